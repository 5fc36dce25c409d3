package app.widget.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The show animation makes the clear icon visible as it starts. */
public final class IconStateSource extends AnimatorListenerAdapter {

  public final ClearTextEndIconDelegate delegate;

  public IconStateSource(ClearTextEndIconDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    delegate.endLayout.setEndIconVisible(true);
  }
}
