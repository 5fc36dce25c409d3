/*
 * Clears the view model's tracking state when the map SDK reports that user tracking has stopped.
 * When the mode reported by the SDK is NoTracking and the view model's state is still not
 * NoTracking, it calls toggleTracking once. Other reported modes are ignored, so turning tracking
 * on is left to other code.
 */
package app.map;

import com.talrevia.mapsdk.maps.OnUserTrackingModeChangedListener;
import com.talrevia.mapsdk.maps.UserTrackingMode;

import app.orderdetail.viewmodel.OrderDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingModeListener implements OnUserTrackingModeChangedListener {
    public final InaviMapFragment owner;

    public TrackingModeListener(InaviMapFragment inaviMapFragment) {
        this.owner = inaviMapFragment;
    }

    @Override // com.talrevia.mapsdk.maps.OnUserTrackingModeChangedListener
    public final void onTrackingModeChanged(UserTrackingMode userTrackingMode) {
        InaviMapFragment.Companion companion = InaviMapFragment.companion;
        InaviMapFragment inaviMapFragment = this.owner;
        Intrinsics.checkNotNullParameter(inaviMapFragment, "this$0");
        Intrinsics.checkNotNullParameter(userTrackingMode, "inaviTrackingMode");
        UserTrackingMode userTrackingMode2 = UserTrackingMode.NoTracking;
        // Keeps userTrackingMode2 non-null only when the reported mode is NoTracking.
        if (!(userTrackingMode == userTrackingMode2)) {
            userTrackingMode2 = null;
        }
        if (userTrackingMode2 != null) {
            Object trackingState = inaviMapFragment.getViewModel().getTrackingModeState().getValue();
            // Toggling is skipped when the view model is already at NoTracking, so a second
            // NoTracking report does not turn tracking back on.
            if ((trackingState != OrderDetailViewModel.TrackingState.NoTracking ? trackingState : null) != null) {
                inaviMapFragment.getViewModel().toggleTracking();
            }
        }
    }
}
