/*
 * Abstract binding for a layout with one seek bar, leaving setLabel to subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBinding extends ViewDataBinding {
    public final AppCompatSeekBar seekBar;

    public abstract void setLabel(String label);

    public SeekBarBinding(Object obj, View view, AppCompatSeekBar appCompatSeekBar) {
        // No observed local fields, hence the 0.
        super(obj, view, 0);
        this.seekBar = appCompatSeekBar;
    }
}
