/*
 * Holds direct references to the views of a bottom sheet layout, so callers reach them without
 * looking them up by id. Each field is final and set once in the constructor, and the class stays
 * abstract so a concrete binding supplies the binding work.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final View bottomSheet;
	public final AppCompatTextView bottomSheetBar;
	public final AppCompatTextView bottomSheetContent;
	public final AppCompatButton bottomSheetSubTitle;
	public final AppCompatButton bottomSheetTitle;
	public final CoordinatorLayout buttonConfirm;

	public BottomSheetBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, View bottomSheet, AppCompatTextView bottomSheetBar, AppCompatTextView bottomSheetContent, AppCompatButton bottomSheetSubTitle, AppCompatButton bottomSheetTitle, CoordinatorLayout buttonConfirm) {
		// A local field count of 0 means this base observes no fields of its own.
		super(bindingComponent, root, 0);
		this.rootLayout = rootLayout;
		this.bottomSheet = bottomSheet;
		this.bottomSheetBar = bottomSheetBar;
		this.bottomSheetContent = bottomSheetContent;
		this.bottomSheetSubTitle = bottomSheetSubTitle;
		this.bottomSheetTitle = bottomSheetTitle;
		this.buttonConfirm = buttonConfirm;
	}
}
