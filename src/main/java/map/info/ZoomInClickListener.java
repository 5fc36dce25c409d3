package map.info;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public final class ZoomInClickListener implements View.OnClickListener {
    public final ZoomControlView zoomControl;

    public ZoomInClickListener(ZoomControlView zoomControl) {
        this.zoomControl = zoomControl;
    }

    @Override
    public final void onClick(View view) {
        // Same call as ZoomOutClickListener, but with argument 1 instead of 2.
        ZoomControlView.c(zoomControl, 1);
    }
}
