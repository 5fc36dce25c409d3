/*
 * Copies each animated float from the clear-text icon's fade animators onto the end icon's alpha,
 * serving both the 0-to-1 show fade and the 1-to-0 hide fade.
 */
package app.widget.textfield;

import android.animation.ValueAnimator;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ClearTextEndIconDelegate delegate;

    public FadeUpdateListener(ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.delegate = clearTextEndIconDelegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ClearTextEndIconDelegate clearTextEndIconDelegate = this.delegate;
        clearTextEndIconDelegate.getClass();
        float floatValue = (float) animation.getAnimatedValue();
        clearTextEndIconDelegate.endIconView.setAlpha(floatValue);
    }
}
