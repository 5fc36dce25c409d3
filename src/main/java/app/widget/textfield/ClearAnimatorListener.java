package app.widget.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The hide animation hides the clear icon once it has faded out. */
public final class ClearAnimatorListener extends AnimatorListenerAdapter {

  public final ClearTextEndIconDelegate delegate;

  public ClearAnimatorListener(ClearTextEndIconDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    delegate.endLayout.setEndIconVisible(false);
  }
}
