package app.scheduling;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.mainview.actions.RetryDelayMessage;
import app.mainview.actions.ScheduleStopRefresh;

import dialog.ContactListDialog;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Fields are shared by unrelated uses, so their names do not describe their roles. In run,
 * getOwner is the Uploader, getItems the events, getSession the transport context, and
 * getTimestamp a delay.
 */
public final class SessionTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, SwipeRefreshLayout.OnRefreshListener {
    public final Object getOwner;
    public final Object getItems;
    public final long getTimestamp;
    public final Object getSession;

    /**
     * This constructor serves handle, which casts the fields back to two Strings and
     * StaticSessionData.
     */
    public SessionTask(String owner, String items, long timestamp, StaticSessionData session) {
        this.getOwner = owner;
        this.getItems = items;
        this.getTimestamp = timestamp;
        this.getSession = session;
    }

    @Override // com.google.firebase.inject.Deferred$DeferredHandler
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((String) this.getOwner, (String) this.getItems, this.getTimestamp, (StaticSessionData) this.getSession, provider);
    }

    @Override
    public final Object run() {
        Uploader uploader = (Uploader) this.getOwner;
        Iterable iterable = (Iterable) this.getItems;
        TransportContext transportContext = (TransportContext) this.getSession;
        EventStore eventStore = uploader.eventStore;
        // Failure is recorded before the next call time is set, and both happen in one critical
        // section.
        eventStore.recordFailure(iterable);
        // getTimestamp is relative here. Example: a clock of 1000 and a value of 5000 store 6000.
        eventStore.recordNextCallTime(uploader.clock.getTime() + this.getTimestamp, transportContext);
        return null;
    }

    /**
     * Argument order differs from the other constructors; the timestamp comes last.
     */
    public SessionTask(Uploader owner, Iterable items, TransportContext session, long timestamp) {
        this.getOwner = owner;
        this.getItems = items;
        this.getSession = session;
        this.getTimestamp = timestamp;
    }

    public SessionTask(ContactListDialog owner, long timestamp, RetryDelayMessage items, ScheduleStopRefresh session) {
        this.getOwner = owner;
        this.getTimestamp = timestamp;
        this.getItems = items;
        this.getSession = session;
    }
}
