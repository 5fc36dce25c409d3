/*
 * Abstract base for a compliance screen's binding. It holds the screen's buttons, check boxes,
 * text, edit and spinner views as final references fixed at construction. It also holds a
 * SafetyAndHealthViewModel field that only a subclass's setViewModel can fill. It reserves 20
 * observable local fields with ViewDataBinding. The constructor only copies its arguments, so each
 * view reference is exactly the object the subclass passes in.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.lorrora.SafetyAndHealthViewModel;

public abstract class ComplianceBinding extends ViewDataBinding {
    public final AppCompatButton buttonBack;

    public final AppCompatImageButton buttonConfirm;

    public final AppCompatImageButton buttonLicense;

    public final AppCompatImageButton buttonSafetyHelmet;

    /**
     * Declared as a check box, like the three caption fields that follow. Use the declared widget
     * type, not the name, when calling view methods.
     */
    public final AppCompatCheckBox buttonTrainingCompletionDate;

    public final AppCompatCheckBox captionLicense;

    public final AppCompatCheckBox captionSafetyHelmet;

    public final AppCompatCheckBox captionTrainingCompletionDate;

    public final AppCompatCheckBox checkboxCompliance01;

    public final AppCompatCheckBox checkboxCompliance02;

    public final AppCompatCheckBox checkboxCompliance03;

    public final AppCompatCheckBox checkboxCompliance04;

    public final AppCompatCheckBox checkboxCompliance05;

    public final AppCompatCheckBox checkboxCompliance06;

    public final AppCompatCheckBox checkboxCompliance07;

    public final AppCompatCheckBox checkboxCompliance08;

    public final AppCompatCheckBox checkboxComplianceAll;

    public final AppCompatCheckBox checkboxVehicleInspection01;

    public final AppCompatCheckBox checkboxVehicleInspection02;

    /**
     * The vehicle-inspection fields differ in type. 01 and 02 are check boxes, 03 and 05 are text
     * views, 04 is an edit text and the "All" field is a spinner.
     */
    public final AppCompatTextView checkboxVehicleInspection03;

    public final AppCompatEditText checkboxVehicleInspection04;

    public final AppCompatTextView checkboxVehicleInspection05;

    public final AppCompatSpinner checkboxVehicleInspectionAll;

    /**
     * Starts null, and nothing in this class assigns it. Until a subclass's setViewModel runs, any
     * code reading it must handle null.
     */
    public SafetyAndHealthViewModel mViewModel;

    public ComplianceBinding(Object _bindingComponent, View _root,
            AppCompatButton buttonBack, AppCompatImageButton buttonConfirm,
            AppCompatImageButton buttonLicense, AppCompatImageButton buttonSafetyHelmet,
            AppCompatCheckBox buttonTrainingCompletionDate, AppCompatCheckBox captionLicense,
            AppCompatCheckBox captionSafetyHelmet, AppCompatCheckBox captionTrainingCompletionDate,
            AppCompatCheckBox checkboxCompliance01, AppCompatCheckBox checkboxCompliance02,
            AppCompatCheckBox checkboxCompliance03, AppCompatCheckBox checkboxCompliance04,
            AppCompatCheckBox checkboxCompliance05, AppCompatCheckBox checkboxCompliance06,
            AppCompatCheckBox checkboxCompliance07, AppCompatCheckBox checkboxCompliance08,
            AppCompatCheckBox checkboxComplianceAll, AppCompatCheckBox checkboxVehicleInspection01,
            AppCompatCheckBox checkboxVehicleInspection02, AppCompatTextView checkboxVehicleInspection03,
            AppCompatEditText checkboxVehicleInspection04, AppCompatTextView checkboxVehicleInspection05,
            AppCompatSpinner checkboxVehicleInspectionAll) {
        // The third argument is the number of observable local fields the base class tracks, here
        // 20. Subclasses must register observables only within slots 0 to 19.
        super(_bindingComponent, _root, 20);
        // Arguments are stored without null checks, so a null view passed here shows up later as a
        // NullPointerException wherever the field is used.
        this.buttonBack = buttonBack;
        this.buttonConfirm = buttonConfirm;
        this.buttonLicense = buttonLicense;
        this.buttonSafetyHelmet = buttonSafetyHelmet;
        this.buttonTrainingCompletionDate = buttonTrainingCompletionDate;
        this.captionLicense = captionLicense;
        this.captionSafetyHelmet = captionSafetyHelmet;
        this.captionTrainingCompletionDate = captionTrainingCompletionDate;
        this.checkboxCompliance01 = checkboxCompliance01;
        this.checkboxCompliance02 = checkboxCompliance02;
        this.checkboxCompliance03 = checkboxCompliance03;
        this.checkboxCompliance04 = checkboxCompliance04;
        this.checkboxCompliance05 = checkboxCompliance05;
        this.checkboxCompliance06 = checkboxCompliance06;
        this.checkboxCompliance07 = checkboxCompliance07;
        this.checkboxCompliance08 = checkboxCompliance08;
        this.checkboxComplianceAll = checkboxComplianceAll;
        this.checkboxVehicleInspection01 = checkboxVehicleInspection01;
        this.checkboxVehicleInspection02 = checkboxVehicleInspection02;
        this.checkboxVehicleInspection03 = checkboxVehicleInspection03;
        this.checkboxVehicleInspection04 = checkboxVehicleInspection04;
        this.checkboxVehicleInspection05 = checkboxVehicleInspection05;
        this.checkboxVehicleInspectionAll = checkboxVehicleInspectionAll;
    }

  /**
   * Subclasses implement this to store the model and schedule a rebind. This class defines only
   * the signature.
   */
  public abstract void setViewModel(SafetyAndHealthViewModel viewModel);
}
