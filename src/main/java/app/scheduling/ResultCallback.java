package app.scheduling;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import herodv.melneren.driver.mobileapp.R;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import app.binding.BaseActivity;
import app.binding.CoroutineErrorHandlers;
import app.camera.upload.PhotoViewModel;
import app.orderdetail.viewmodel.OrderDetailViewModel;
import app.orderdetail.viewmodel.RequestOrderDoneCoroutine;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import mapping.Mapper;
import payment.VanCompany;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import melneren.driver.mobileapp.camera.view.PhotoActivity;
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity;
import melneren.driver.mobileapp.payment.view.PaymentActivity;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.Encoding;

/**
 * Single callback object implementing many unrelated callback interfaces; the constructor stores a
 * target and an integer kind, and each interface method casts the target to the type it needs.
 * Activity results, critical sections and task continuations branch further on kind, while the
 * cursor mapper, calendar title formatter and analytics logger ignore it. The caller must pair
 * each kind with the matching target type and register the object only where that kind applies; a
 * mismatch surfaces as a ClassCastException when the callback runs.
 */
public final class ResultCallback implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Mapper,
        AnalyticsEventLogger, Continuation, androidx.activity.result.ActivityResultCallback, NavigationView.OnNavigationItemSelectedListener, TitleFormatter {
    public final int getKind;
    public final Object getTarget;

    public ResultCallback(Object target, int kind) {
        this.getKind = kind;
        this.getTarget = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult it;
        // Each case returns, so case order does not matter: kinds 8 and 10 are explicit and every
        // other kind reaches the payment branch.
        switch (this.getKind) {
            case 8:
                // Kind 8: obj is a Boolean; true saves the view model's single photoUri as a
                // one-element list, false shows the failed-picture toast.
                PhotoActivity photoActivity = (PhotoActivity) this.getTarget;
                Boolean granted = (Boolean) obj;
                PhotoActivity.Companion companion = PhotoActivity.Companion;
                if (granted.booleanValue()) {
                    PhotoViewModel eventSource = photoActivity.getEventSource();
                    eventSource.savePhotos(CollectionsKt.listOf(eventSource.photoUri));
                    return;
                }
                BaseActivity.showToastResource$default(photoActivity, R.string.failed_take_a_picture, null, 6);
                return;
            default:
                // Default: the target is a PaymentActivity and the returned intent is handed on as
                // a KICC VAN result.
                PaymentActivity paymentActivity = (PaymentActivity) this.getTarget;
                it = (ActivityResult) obj;
                int paymentStable = PaymentActivity.$stable;
                // Only acts when the result code is -1 (RESULT_OK); a null intent is ignored without any message.
                if (it.getResultCode() == -1) {
                    Intent result = it.getData();
                    if (result != null) {
                        paymentActivity.handleVanIntent(result, VanCompany.VAN_KICC);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.getTarget;
                it = (ActivityResult) obj;
                int orderDetailStable = OrderDetailActivity.$stable;
                // Kind 10: on RESULT_OK (-1) the order-done request runs as a coroutine in the
                // view model's scope with the IO error handler, so it is cancelled when that view
                // model is cleared; other result codes do nothing.
                if (it.getResultCode() == -1) {
                    OrderDetailViewModel orderEventSource = orderDetailActivity.getEventSource();
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(orderEventSource), CoroutineErrorHandlers.ioHandler, null,
                (launchScope, launchCont) -> new RequestOrderDoneCoroutine(orderEventSource).invoke(launchCont), 2, null);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Groups cursor rows by the long in column 0: the set under that key is created on first
        // use and gets a Metadata of columns 1 and 2, e.g. rows (5,a,b) and (5,c,d) leave key 5
        // with two entries. Keys are boxed Longs, so the map must be read with Long keys; an empty
        // cursor leaves the map unchanged.
        Map set = (Map) this.getTarget;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.ENCODING;
        while (cursor.moveToNext()) {
            long cpid = cursor.getLong(0);
            Set eidPairs = (Set) set.get(cpid);
            if (eidPairs == null) {
                eidPairs = new HashSet();
                set.put(cpid, eidPairs);
            }
            eidPairs.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final Object execute() {
        // Kind 0 returns the event store's cleanUp result; any other kind treats the target as an
        // Uploader, resets its client metrics and returns null.
        switch (this.getKind) {
            case 0:
                EventStore eventStore = (EventStore) this.getTarget;
                return eventStore.cleanUp();
            default:
                ((Uploader) this.getTarget).metricsStore.resetClientMetrics();
                return null;
        }
    }

    @Override
    public final CharSequence format(CalendarDay calendarDay) {
        // The title is built from the view's current date rather than the calendarDay argument:
        // the year with the Korean year unit, then the month plus one with the Korean month unit.
        MaterialCalendarView this_apply = (MaterialCalendarView) this.getTarget;
        return (this_apply.getCurrentDate().getYear() + "년 ") + (this_apply.getCurrentDate().getMonth() + 1) + "월";
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public final void logEvent(String name, Bundle extras) {
        // The target must be an AnalyticsDeferredProxy; the event name and extras are passed on
        // unchanged together with it.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.getTarget, name, extras);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Kind 6 passes the task on with a SessionReportingCoordinator target, any other kind with
        // a CountDownLatch target; the helper's return value becomes the continuation result.
        switch (this.getKind) {
            case 6:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.getTarget, task);
            default:
                return Utils.c((CountDownLatch) this.getTarget, task);
        }
    }
}
