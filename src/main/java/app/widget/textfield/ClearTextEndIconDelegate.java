/*
 * Shows a clear-text end icon that scales and fades in while the edit text is focused and
 * non-empty and fades out otherwise; clicking it empties the text. setUpListeners builds the show
 * set and the hide animator, which animateIcon then starts or cancels against each other, so it
 * must run before any animateIcon call or those fields are still null. shouldShowClear holds the
 * visibility rule that setEditText, initialize and the posted check in onEditTextAttached all
 * apply.
 */
package app.widget.textfield;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;

public final class ClearTextEndIconDelegate extends EndIconDelegate {

  /**
   * Null until setEditText runs; shouldShowClear and the click listener both treat null as having
   * no text to clear.
   */
  public EditText editText;
  public AnimatorSet animatorSet;
  public ValueAnimator clearAnimator;

  /**
   * On click it clears the text and refreshes the icon (MultiClickListener type 0).
   */
  public final MultiClickListener clickListener =
      new MultiClickListener(this, 0);

  /**
   * One instance serves both the end icon and the edit text, so focus changes on either drive the
   * same handler.
   */
  public final ClearTextFocusListener focusListener =
      new ClearTextFocusListener(this);

  public ClearTextEndIconDelegate(
      EndCompoundLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public final void initialize() {
    // Animates only when no suffix text is set; with a suffix set, animation is driven from
    // onEndIconActivated instead.
    if(textInputLayout.suffixText == null){
      animateIcon(shouldShowClear());
    }
  }

  @Override
  public final int getEndIconContentDescriptionResId() {
    return R.string.clear_text_end_icon_content_description;
  }

  @Override
  public final int getEndIconDrawableResId() {
    return R.drawable.mtrl_ic_cancel;
  }

  @Override
  public final View.OnFocusChangeListener getOnFocusChangeListener() {
    return focusListener;
  }

  @Override
  public final View.OnClickListener getOnClickListener() {
    return clickListener;
  }

  @Override
  public final View.OnFocusChangeListener getEditTextFocusListener() {
    return focusListener;
  }

  @Override
  public final void setEditText(EditText editText) {
    this.editText = editText;
    // Sets the initial visibility of the clear text button.
    endLayout.setEndIconVisible(shouldShowClear());
  }

  @Override
  public final void onEndIconActivated(boolean endIconToggled) {
    if(textInputLayout.suffixText != null){
      animateIcon(endIconToggled);
    }
  }

  public final void animateIcon(boolean shouldBeVisible) {
    // True when the icon is already in the requested state; the chosen animation is then jumped
    // straight to its end instead of playing.
    boolean stateChanged = textInputLayout.isEndIconVisible() == shouldBeVisible;

    // If we should be visible and we aren't currently animating, start the animation.
    // When the icon is already in that state, end() finishes the animation at once.
    if (shouldBeVisible && !animatorSet.isRunning()) {
      // Cancels the hide fade first, since both animators write the icon's alpha and would
      // otherwise fight.
      clearAnimator.cancel();

      animatorSet.start();
      if (stateChanged) {
        animatorSet.end();
      }
    } else if (!shouldBeVisible) {
      // Only the show branch checks isRunning, so a hide request restarts the fade even if it is
      // already running.
      animatorSet.cancel();

      clearAnimator.start();
      if (stateChanged) {
        clearAnimator.end();
      }
    }
  }

  @Override
  public final void setUpListeners() {
    // Show: scale 0.8 to 1 over 150 ms together with alpha 0 to 1 over 100 ms, so the fade
    // finishes before the scale does.
    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
    scaleAnimator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    scaleAnimator.setDuration(150);
    scaleAnimator.addUpdateListener(
        new IconAnimationUpdateListener(this,0));

    ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
    fadeAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    fadeAnimator.setDuration(100);
    fadeAnimator.addUpdateListener(new FadeUpdateListener(this));

    animatorSet = new AnimatorSet();
    animatorSet.playTogether(scaleAnimator, fadeAnimator);
    animatorSet.addListener(new IconStateSource(this));

    // Setup opposite animator (in case we want to hide the clear icon)
    fadeAnimator = ValueAnimator.ofFloat(1f, 0f);
    fadeAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    fadeAnimator.setDuration(100);
    fadeAnimator.addUpdateListener(new FadeUpdateListener(this));

    // Hide is a 100 ms fade from 1 to 0 only, with no scaling.
    clearAnimator = fadeAnimator;
    clearAnimator.addListener(new ClearAnimatorListener(this));
  }

  @Override
  public final void onEditTextAttached() {
    if (editText != null) {
      // Re-checks the clear icon's visibility in a posted callback.
      editText.post(
          new Runnable() {
            @Override
            public void run() {
              endLayout.setEndIconVisible(shouldShowClear());
            }
          });
    }
  }

  public final boolean shouldShowClear() {
    // A focused field holding "a" shows the icon; focus on the icon itself also counts, while
    // empty text or focus on neither view hides it.
    return editText != null
        && (editText.hasFocus() || endIconView.hasFocus())
        && editText.getText().length() > 0;
  }
}
