/*
 * On click, gets the map from the zoom control and applies a zoom-in camera update. getMap is
 * called on every click, so the control must be bound to a map by then.
 */
package map.info;

import android.view.View;

import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.widget.ZoomControlView;

public final class ZoomInClickListener implements View.OnClickListener {
    public final ZoomControlView zoomControl;

    public ZoomInClickListener(ZoomControlView zoomControl) {
        this.zoomControl = zoomControl;
    }

    @Override
    public final void onClick(View view) {
        // Same call as ZoomOutClickListener, but zooming in.
        zoomControl.getMap().moveCamera(CameraUpdate.zoomIn());
    }
}
