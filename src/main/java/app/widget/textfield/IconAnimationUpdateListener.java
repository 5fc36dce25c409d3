/*
 * Applies an animator's float value to an end icon, with type choosing what it drives: 0 scales a
 * ClearTextEndIconDelegate's icon, and any other value sets a DropdownEndIconDelegate's icon
 * alpha.
 */
package app.widget.textfield;

import android.animation.ValueAnimator;

public final class IconAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final EndIconDelegate target;

    public IconAnimationUpdateListener(EndIconDelegate endIconDelegate,int type) {
        this.type = type;
        this.target = endIconDelegate;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (type){
            case 0:
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) target;
                float animatedValue = (float) animator.getAnimatedValue();
                // X and Y get the same value so the icon scales evenly, e.g. 0.8 to 1 in the clear
                // icon's show set.
                clearTextEndIconDelegate.endIconView.setScaleX(animatedValue);
                clearTextEndIconDelegate.endIconView.setScaleY(animatedValue);
                break;
            default:
                // The target must be a DropdownEndIconDelegate here, or the cast throws
                // ClassCastException.
                DropdownEndIconDelegate dropdownEndIconDelegate = (DropdownEndIconDelegate) target;
                float animatedValue1 = (float) animator.getAnimatedValue();
                dropdownEndIconDelegate.endIconView.setAlpha(animatedValue1);
                break;
        }

    }
}
