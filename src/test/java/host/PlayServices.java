/*
 * Replaces the parts of Google Play services that the app's Firebase messaging and fused location
 * calls reach, through Robolectric shadows. install registers a package whose granted permission
 * Firebase messaging checks. It must run before the app first talks to messaging. Messaging
 * answers every Rpc request with one token per install and keeps the subscribed topics in a
 * private preferences file. deliver reads that same file, so a push reaches the app only after a
 * subscription request for its topic. Every fused location client reads and registers with the GPS
 * provider of the shadowed LocationManager, and all clients share one static listener map.
 */
package host;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Google Play services, a device's service absent from this host (shadows named in
 * robolectric.properties); the app's own calls to Firebase messaging and the fused location provider
 * stay as they are.
 */
public final class PlayServices {
    /**
     * Only a holder for the nested shadows and install, so it is never instantiated.
     */
    private PlayServices() {}

    /** Play services installed on the phone, its package holding the right to send the app its pushes (Firebase messaging checks it). */
    static void install() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
        // The flags array is matched to requestedPermissions by index, so its one entry marks the
        // send permission as granted.
        gms.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    /**
     * The messaging part of Play services, which answers Firebase messaging's requests (Rpc): the token
     * (and the topic subscriptions made with it) is one made once per install and kept in the app's data,
     * as are the topics the app subscribes to.
     */
    @Implements(value = Rpc.class, isInAndroidSdk = false)
    public static class Messaging {
        /**
         * Every request, whether a token fetch or a subscribe or unsubscribe, gets the same token
         * back. The key it is put under depends on whether the request carries "delete".
         */
        @Implementation
        protected Task<Bundle> send(Bundle request) {
            SharedPreferences kept = kept();
            String token = kept.getString("token", null);
            // The first request of an install creates the token, and commit writes it at once so
            // the next request reads the same value.
            if (token == null) {
                token = "fcm-" + UUID.randomUUID();
                kept.edit().putString("token", token).commit();
            }
            String topic = request.getString("gcm.topic");
            if (topic != null) {
                // The set that SharedPreferences returns must not be changed in place, so a copy
                // is edited and written back.
                Set<String> topics = new HashSet<>(kept.getStringSet("topics", Set.of()));
                // The topic name arrives as the app sent it. For example, "/topics/orders" is
                // added, and it is removed again when the request also holds "delete".
                if (request.containsKey("delete")) topics.remove(topic); else topics.add(topic);
                kept.edit().putStringSet("topics", topics).commit();
            }
            Bundle answer = new Bundle();
            answer.putString(request.containsKey("delete") ? "unregistered" : "registration_id", token);
            return Tasks.forResult(answer);
        }

        /**
         * A push the back-end sends to a topic reaches the app when it subscribed to it: as Play services
         * does, a foreground broadcast to Firebase's receiver, the notification's fields as gcm.notification.* extras.
         */
        public static void deliver(String topic, Map<String, String> notification) {
            Context app = RuntimeEnvironment.getApplication();
            // Topics are kept with their "/topics/" prefix, so deliver("orders") goes ahead only
            // if "/topics/orders" was subscribed. Otherwise the push is dropped without a trace.
            if (!kept().getStringSet("topics", Set.of()).contains("/topics/" + topic)) return;
            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                    .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                    .putExtra("from", "/topics/" + topic)
                    .putExtra("google.message_id", "0:" + UUID.randomUUID())
                    .putExtra("google.sent_time", System.currentTimeMillis());
            // Each notification field becomes its own extra. For example, a "title" key arrives as
            // "gcm.notification.title".
            notification.forEach((key, value) -> push.putExtra("gcm.notification." + key, value));
            // The broadcast is posted rather than sent directly, so the receiver runs on the main
            // looper when that looper next runs, whatever thread calls deliver.
            new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(push));
        }

        /**
         * A separate preferences file, so the token and topics do not mix with the app's own
         * preferences.
         */
        private static SharedPreferences kept() {
            return RuntimeEnvironment.getApplication().getSharedPreferences("play-services", Context.MODE_PRIVATE);
        }
    }

    /** The fused location provider of Play services: the device's location, as the LocationManager (Robolectric's ShadowLocationManager) has it. */
    @Implements(value = LocationServices.class, isInAndroidSdk = false)
    public static class FusedLocation {
        /**
         * Each call builds a new client. Registrations survive across clients only through the
         * static listener map.
         */
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return new FusedClient(context);
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return new FusedClient(activity);
        }
    }

    /** A fused client over the device's GPS provider; a request's callback gets the last known location at once, then each new one. */
    static final class FusedClient implements FusedLocationProviderClient {
        /** The listeners registered for each callback, kept across clients (the app removes updates through a new client). */
        private static final Map<Object, android.location.LocationListener> listeners = Collections.synchronizedMap(new WeakHashMap<>());
        /**
         * Taken from the application context, so clients built from an activity or from the app
         * use the same LocationManager and the same GPS provider.
         */
        private final LocationManager manager;

        FusedClient(Context context) {
            manager = context.getApplicationContext().getSystemService(LocationManager.class);
        }

        private android.location.Location last() {
            return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        private Task<Void> request(LocationRequest request, Object key, Looper looper, java.util.function.Consumer<android.location.Location> deliver) {
            // Callbacks run on the looper the app passed. Without one they run on the calling
            // thread's looper, and without that on the main looper.
            Handler handler = new Handler(looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            android.location.LocationListener listener = deliver::accept;
            // The app's callback or listener object is the key, which is how a later remove on any
            // client finds this registration.
            listeners.put(key, listener);
            // The request's interval goes to the GPS provider with a minimum distance of 0, so
            // each location set on the provider is passed on.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f, listener, handler.getLooper());
            android.location.Location last = last();
            // The last known location is posted rather than delivered at once. The check skips it
            // if the registration was removed or replaced before the handler ran.
            if (last != null) handler.post(() -> { if (listeners.get(key) == listener) deliver.accept(last); });
            return Tasks.forResult(null);
        }

        /**
         * Removing a key that was never registered, or was already removed, still succeeds with
         * nothing to undo.
         */
        private Task<Void> remove(Object key) {
            android.location.LocationListener listener = listeners.remove(key);
            if (listener != null) manager.removeUpdates(listener);
            return Tasks.forResult(null);
        }

        /**
         * An already completed task, whose result is null when the GPS provider has no location
         * yet.
         */
        @Override public Task<android.location.Location> getLastLocation() { return Tasks.forResult(last()); }
        @Override public Task<android.location.Location> getLastLocation(LastLocationRequest request) { return getLastLocation(); }
        /**
         * Current-location requests ignore priority, request and token, and answer with the last
         * known location.
         */
        @Override public Task<android.location.Location> getCurrentLocation(int priority, CancellationToken token) { return getLastLocation(); }
        @Override public Task<android.location.Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { return getLastLocation(); }
        @Override public Task<LocationAvailability> getLocationAvailability() { return Tasks.forException(new UnsupportedOperationException()); }

        @Override public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            // Each location is wrapped as a one-element LocationResult.
            return request(request, callback, looper, location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            // The executor overloads listen on the main looper and hand each location to the
            // executor from there.
            return request(request, callback, Looper.getMainLooper(), location -> executor.execute(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)))));
        }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
            return request(request, listener, looper, listener::onLocationChanged);
        }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
            return request(request, listener, Looper.getMainLooper(), location -> executor.execute(() -> listener.onLocationChanged(location)));
        }
        @Override public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) { return Tasks.forException(new UnsupportedOperationException()); }
        @Override public Task<Void> removeLocationUpdates(LocationCallback callback) { return remove(callback); }
        @Override public Task<Void> removeLocationUpdates(LocationListener listener) { return remove(listener); }
        /**
         * PendingIntent requests fail without registering anything, so removing one has nothing to
         * do.
         */
        @Override public Task<Void> removeLocationUpdates(PendingIntent intent) { return Tasks.forResult(null); }
        @Override public Task<Void> flushLocations() { return Tasks.forResult(null); }
        @Override public Task<Void> setMockMode(boolean mockMode) { return Tasks.forException(new UnsupportedOperationException()); }
        @Override public Task<Void> setMockLocation(android.location.Location location) { return Tasks.forException(new UnsupportedOperationException()); }
        @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) { return Tasks.forException(new UnsupportedOperationException()); }
        @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) { return Tasks.forException(new UnsupportedOperationException()); }
        @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) { return Tasks.forResult(null); }
        @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { return null; }
    }
}
