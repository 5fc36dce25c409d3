/*
 * On click, gets the map from the zoom control and applies a zoom-out camera update. getMap is
 * called on every click, so the control must be bound to a map by then.
 */
package map.info;

import android.view.View;

import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.widget.ZoomControlView;

public final class ZoomOutClickListener implements View.OnClickListener {
    public final ZoomControlView zoomControl;

    public ZoomOutClickListener(ZoomControlView zoomControl) {
        this.zoomControl = zoomControl;
    }

    @Override
    public final void onClick(View view) {
        // Same call as ZoomInClickListener, but zooming out.
        zoomControl.getMap().moveCamera(CameraUpdate.zoomOut());
    }
}
