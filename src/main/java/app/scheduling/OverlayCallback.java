/*
 * Two-role callback: as a map overlay click listener it selects a MultiOrderOverlay's order in a
 * LanvoNexFragment's view model, and as a critical section it runs one Uploader event-store or
 * metrics-store operation chosen by kind. Owner and argument are cast to the types each role
 * needs.
 */
package app.scheduling;

import com.naver.maps.map.overlay.Overlay;

import java.util.Map;
import java.util.Set;

import app.minotec.LanvoNexFragment;
import app.overlay.MultiOrderOverlay;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class OverlayCallback implements SynchronizationGuard.CriticalSection, Overlay.OnClickListener {
    public final int getKind;
    public final Object getOwner;
    public final Object getArgument;

    public OverlayCallback(int kind, Object owner, Object argument) {
        this.getKind = kind;
        this.getOwner = owner;
        this.getArgument = argument;
    }

    @Override // com.naver.maps.map.overlay.Overlay.OnClickListener
    public final boolean onClick(Overlay overlay) {
        // Kind is ignored here; owner must be a LanvoNexFragment and argument a MultiOrderOverlay.
        LanvoNexFragment lanvoNexFragment = (LanvoNexFragment) this.getOwner;
        MultiOrderOverlay multiOrder = (MultiOrderOverlay) this.getArgument;
        LanvoNexFragment.Companion companion = LanvoNexFragment.Companion;
        lanvoNexFragment.getViewModel().selectOrder(multiOrder.orderItem);
        return true;
    }

    @Override
    public final Object execute() {
        switch (this.getKind) {
            // Kind 0 returns the batch loaded for the TransportContext argument; kind 1 records
            // success for the given events and returns null.
            case 0: {
                Uploader uploader = (Uploader) this.getOwner;
                TransportContext transportContext = (TransportContext) this.getArgument;
                return uploader.eventStore.loadBatch(transportContext);
            }
            case 1: {
                Uploader uploader = (Uploader) this.getOwner;
                Iterable iterable = (Iterable) this.getArgument;
                uploader.eventStore.recordSuccess(iterable);
                return null;
            }
            // Any other kind: the argument maps String keys to Integer counts, and each entry is
            // recorded as that many dropped events with reason INVALID_PAYLOD under its key, e.g.
            // {"k": 3} records 3 drops for "k"; an empty map records nothing.
            default: {
                Uploader uploader = (Uploader) this.getOwner;
                Map map = (Map) this.getArgument;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    uploader.metricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }
}
