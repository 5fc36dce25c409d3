/*
 * Multipurpose callback whose behavior depends on which interface method is called and, for
 * polygon clicks, on an integer kind; owner and argument are untyped and cast to what each method
 * expects. Map clicks either select an order in a shared view model or switch a driver view model
 * to the orders tab for the clicked driver. The other methods check pending transport events,
 * store a token task's result, and start the messaging service. A wrong owner or argument type
 * shows up only as a ClassCastException when the callback fires.
 */
package app.scheduling;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.talrevia.mapsdk.style.shapes.InvShape;
import com.naver.maps.map.overlay.Overlay;

import app.minotec.OrderMapFragment;
import app.overlay.GeoPoint;
import app.overlay.MultiOrderOverlay;
import driverlist.DriverListTab;
import drivermap.DriverMapFragment;
import drivermap.DriversMapFragment;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelProvider;
import lanvonex.LanvoNexViewModel;
import driver.login.LoginInfo;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import ui.Services;
import caldador.viewmodel.WatchAroundDriverViewModel;

public final class ClickHandler implements SynchronizationGuard.CriticalSection, Continuation, InvShape.OnClickListener,
        Overlay.OnClickListener, OnCompleteListener {
    /**
     * Only onClick(InvShape) reads the kind: 2 takes the order branch, and any other value takes
     * the driver branch.
     */
    public final int getKind;
    public final Object getOwner;
    public final Object getArgument;

    public ClickHandler(int kind, Object owner, Object argument) {
        this.getKind = kind;
        this.getOwner = owner;
        this.getArgument = argument;
    }

    @Override // com.talrevia.mapsdk.style.shapes.InvShape.OnClickListener
    public final boolean onClick(InvShape polygon) {
        switch (this.getKind) {
            case 2:
                OrderMapFragment orderMapFragment = (OrderMapFragment) this.getOwner;
                MultiOrderOverlay multiOrderOverlay = (MultiOrderOverlay) this.getArgument;
                OrderMapFragment.Companion orderMapCompanion = OrderMapFragment.Companion;
                // The view model is scoped to the fragment's activity, so the selected order is
                // seen by everything sharing that activity's LanvoNexViewModel.
                new ViewModelProvider(orderMapFragment.requireActivity()).get(LanvoNexViewModel.class).selectOrder(multiOrderOverlay.orderItem);
                return true;
            default:
                DriverMapFragment driverMapFragment = (DriverMapFragment) this.getOwner;
                GeoPoint overlay = (GeoPoint) this.getArgument;
                DriverMapFragment.Companion driverMapCompanion = DriverMapFragment.Companion;
                WatchAroundDriverViewModel watchAroundDriverViewModel = driverMapFragment.getViewModel();
                // The argument must be a GeoPoint.Driver; any other GeoPoint throws
                // ClassCastException here.
                int id = ((GeoPoint.Driver) overlay).id;
                DriverListTab driverListTab = DriverListTab.ORDERS;
                watchAroundDriverViewModel.mode.setValue(driverListTab);
                watchAroundDriverViewModel.selectedDriverId.setValue(id);
                return true;
        }
    }

    @Override // com.naver.maps.map.overlay.Overlay.OnClickListener
    public final boolean onClick(Overlay overlay) {
        DriversMapFragment driversMapFragment = (DriversMapFragment) this.getOwner;
        GeoPoint overlayItem = (GeoPoint) this.getArgument;
        DriversMapFragment.Companion companion = DriversMapFragment.Companion;
        // Same effect as the default polygon branch, but the view model is the activity-scoped one
        // of a DriversMapFragment rather than the fragment's getViewModel.
        WatchAroundDriverViewModel watchAroundDriverViewModel = new ViewModelProvider(driversMapFragment.requireActivity()).get(WatchAroundDriverViewModel.class);
        int id = ((GeoPoint.Driver) overlayItem).id;
        DriverListTab driverListTab = DriverListTab.ORDERS;
        watchAroundDriverViewModel.mode.setValue(driverListTab);
        watchAroundDriverViewModel.selectedDriverId.setValue(id);
        return true;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.getOwner;
        TransportContext transportContext = (TransportContext) this.getArgument;
        // Owner is an Uploader and argument a TransportContext; the boolean answer is returned
        // boxed as the critical section's result.
        return uploader.eventStore.hasPendingEventsFor(transportContext);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Function2<Boolean, String, ?> callback = (Function2<Boolean, String, ?>) this.getOwner;
        Services services = (Services) this.getArgument;
        // On success the task result is cast to String and written to services.loginInfo.language
        // before the callback gets (true, ""); on failure it gets false with a fixed Korean
        // message about the FCM token.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            String token = (String) result;
            LoginInfo loginInfo = services.loginInfo;
            loginInfo.language = token;
            callback.invoke(Boolean.TRUE, "");
            return;
        }
        callback.invoke(Boolean.FALSE, "FCM Token 획득에 실패하였습니다.");
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The task's own result is ignored; owner serves both to build the FcmBroadcastProcessor
        // and as the context for startMessagingService, with the argument as the Intent.
        return new FcmBroadcastProcessor((Context) this.getOwner).startMessagingService((Context) this.getOwner, (Intent) this.getArgument);
    }
}
