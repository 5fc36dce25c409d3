/*
 * Abstract base for the header layout binding. A subclass constructor passes in the seven header
 * views, which are kept as final fields. Title, subtitle, icon, checked and model are bindable
 * values, and each subclass must implement their setters. WebApprovalBinding uses this type for
 * its included header and calls setChecked and setModel on it during its own binding pass.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ActionCallback;

public abstract class HeaderBinding extends ViewDataBinding {

  public String title;

  public final ConstraintLayout headerLayout;

  /**
   * This is a boxed Boolean, so it can hold null as well as true or false.
   */
  public Boolean checked;

  public final View commonSettingHeader;

  public final AppCompatImageView headerBorder;

  public final AppCompatImageView headerButtonIcon;

  public final LinearLayout orderDetailBack;

  public final AppCompatTextView headerButtonLayout;

  public final AppCompatTextView headerButtonText;

  public Drawable icon;

  public String subtitle;

  public ActionCallback model;

  public HeaderBinding(Object component, View root, ConstraintLayout headerLayout,
      View commonSettingHeader, AppCompatImageView headerBorder, AppCompatImageView headerButtonIcon,
      LinearLayout orderDetailBack, AppCompatTextView headerButtonLayout,
      AppCompatTextView headerButtonText) {
    // The trailing 0 tells ViewDataBinding that this binding observes no local fields of its own.
    super(component, root, 0);
    this.headerLayout = headerLayout;
    this.commonSettingHeader = commonSettingHeader;
    this.headerBorder = headerBorder;
    this.headerButtonIcon = headerButtonIcon;
    this.orderDetailBack = orderDetailBack;
    this.headerButtonLayout = headerButtonLayout;
    this.headerButtonText = headerButtonText;
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setIcon(Drawable icon);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setModel(ActionCallback model);

}
