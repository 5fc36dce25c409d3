package host;

import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Queue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The app's requests to start and stop its services, in the order it makes them (Robolectric keeps starts
 * and stops in two lists), for the host to run them as the system does ({@link Host}); a shadow named in
 * robolectric.properties, Robolectric's own context shadow otherwise.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ServiceRequests extends ShadowContextImpl {
    /** A start (true) or stop (false) of the service intent names. */
    record Request(boolean start, Intent intent) {}

    static final Queue<Request> requests = new ArrayDeque<>();

    @Override
    @Implementation
    protected ComponentName startService(Intent service) {
        synchronized (requests) { requests.add(new Request(true, new Intent(service))); }
        return super.startService(service);
    }

    @Override
    @Implementation
    protected boolean stopService(Intent name) {
        synchronized (requests) { requests.add(new Request(false, new Intent(name))); }
        return super.stopService(name);
    }

    static Request next() {
        synchronized (requests) { return requests.poll(); }
    }
}
