/*
 * Abstract binding that exposes a layout's VideoView to subclasses, with no observed local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoBinding extends ViewDataBinding {
    public final VideoView videoView;

    public VideoBinding(Object obj, View view, VideoView videoView) {
        super(obj, view, 0);
        this.videoView = videoView;
    }
}
