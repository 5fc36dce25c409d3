/*
 * Abstract binding for a seek bar with a text label, plus a rootView field kept apart from the
 * root the superclass holds; it observes no local fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {
    public final View rootView;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView progressText;
    
    public ProgressBarBinding(final Object bindingComponent, final View root, final View rootView, final AppCompatSeekBar seekBar, final AppCompatTextView progressText) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.progressText = progressText;
    }
}
