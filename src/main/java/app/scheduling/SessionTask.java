/*
 * Reuses four untyped fields for three unrelated jobs, each set up by its own constructor:
 * preparing a native Crashlytics session, recording an upload failure while pushing back the next
 * call time, and throttling pull-to-refresh. Each job's method casts the fields to the types its
 * own constructor stored, so calling a method on an instance built by another constructor fails
 * with ClassCastException.
 */
package app.scheduling;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.mainview.actions.RetryDelayMessage;
import app.mainview.actions.ScheduleStopRefresh;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SessionTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, SwipeRefreshLayout.OnRefreshListener {
    public final Object getOwner;
    public final Object getItems;
    public final long getTimestamp;
    public final Object getSession;

    /**
     * Deferred-handler form: owner and items are the two strings and session the StaticSessionData
     * passed to prepareNativeSession along with the timestamp once handle receives the provider.
     */
    public SessionTask(String owner, String items, long timestamp, StaticSessionData session) {
        this.getOwner = owner;
        this.getItems = items;
        this.getTimestamp = timestamp;
        this.getSession = session;
    }

    @Override // com.google.firebase.inject.Deferred$DeferredHandler
    public final void handle(Provider provider) {
        ((CrashlyticsNativeComponent) provider.get()).prepareNativeSession((String) this.getOwner, (String) this.getItems, this.getTimestamp, (StaticSessionData) this.getSession);
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.getOwner;
        Iterable iterable = (Iterable) this.getItems;
        TransportContext transportContext = (TransportContext) this.getSession;
        EventStore eventStore = uploader.eventStore;
        // The failure is recorded before the next call time is set to clock time plus
        // getTimestamp, e.g. time 1000 and getTimestamp 300 store 1300.
        eventStore.recordFailure(iterable);
        eventStore.recordNextCallTime(transportContext, uploader.clock.getTime() + this.getTimestamp);
        return null;
    }

    /**
     * Critical-section form: getTimestamp is the delay added to the Uploader clock's time, not an
     * absolute time.
     */
    public SessionTask(Uploader owner, Iterable items, TransportContext session, long timestamp) {
        this.getOwner = owner;
        this.getItems = items;
        this.getSession = session;
        this.getTimestamp = timestamp;
    }

    /**
     * Parameter order differs from the other constructors; the LongRef is updated in place by
     * onRefresh, so instances sharing one LongRef throttle together.
     */
    public SessionTask(Ref.LongRef owner, long timestamp, ScheduleStopRefresh session, RetryDelayMessage items) {
        this.getOwner = owner;
        this.getTimestamp = timestamp;
        this.getItems = items;
        this.getSession = session;
    }

    /**
     * Pull-to-refresh (the LongRef constructor): within getTimestamp ms of the last accepted refresh,
     * getItems gets the ms still to wait; otherwise the refresh (getSession) runs and its time is kept.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        Ref.LongRef lastRefreshed = (Ref.LongRef) this.getOwner;
        long now = System.currentTimeMillis();
        long passed = now - lastRefreshed.element;
        // A gap exactly equal to getTimestamp still counts as too soon; e.g. getTimestamp 3000,
        // last refresh 10000, now 11000 gives passed 1000 and a remaining wait of 2000 passed to
        // items.
        if (passed <= this.getTimestamp) {
            ((Function1) this.getItems).invoke(this.getTimestamp - passed);
            return;
        }
        // The time is stored before the refresh runs, so a refresh that throws still starts a new
        // throttle window.
        lastRefreshed.element = now;
        ((Function0) this.getSession).invoke();
    }
}
