package app.widget.textfield;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/** Helpers for the end icon button. */
public final class EndIconViewUtils {

  private EndIconViewUtils() {}

  /** Sets the long-click listener and makes the icon clickable/focusable only while it has a listener. */
  public static void setOnLongClickListener(CheckableImageButton view, View.OnLongClickListener listener) {
    view.setOnLongClickListener(listener);
    boolean hasOnClick = view.hasOnClickListeners();
    boolean hasOnLongClick = listener != null;
    boolean clickable = hasOnClick || hasOnLongClick;
    view.setFocusable(clickable);
    view.setClickable(clickable);
    view.setPressable(hasOnClick);
    view.setLongClickable(hasOnLongClick);
  }
}
