package app.scheduling;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.Priority;

@AutoValue
abstract public class SchedulerConfig {
    public static final class Builder {
        public HashMap<Priority, BackoffValues> values = new HashMap<>();
        public Clock clock;
    }

    /**
     * Precondition: values must hold an entry for the priority, or the getInitialDelay call throws
     * NullPointerException.
     */
    public long nextBackoffDelay(Priority priority, long timestamp, int failureCount) {
        long nowMillis = getClock().getTime();
        // Negative when the timestamp is already past; the later max then keeps the computed seed.
        long oldDelayInMillis = timestamp - nowMillis;
        BackoffValues values = getValues().get(priority);
        long initialDelayMillis = values.getInitialDelay();

        int deltaAttempt = failureCount - 1;

        // The delay grows threefold per attempt, scaled by a logarithmic factor,
        // is at least the time left until the given timestamp and is capped at the max delay.
        final long BASE = initialDelayMillis > 1L ? initialDelayMillis : 2L;
        // Example: initial delay 1000 and failureCount 3 give ln 10000 / ln 2000 ≈ 1.21, so the
        // seed is about 1000 × 9 × 1.21 ≈ 10906. failureCount 1 takes the log of 0, so the factor
        // falls back to 1. Below 1 the log is NaN and the seed casts to 0.
        final double factor = Math.max(1, Math.log(10000L) / Math.log(BASE * deltaAttempt));
        long delaySeed =
            (long) (initialDelayMillis * Math.pow(3, deltaAttempt) * factor);
        long delay = Math.max(delaySeed, oldDelayInMillis);

        long maxDelay = values.getMaxDelay();
        return Math.min(delay, maxDelay);
    }

    @AutoValue
    abstract public static class BackoffValues {

        abstract public long getInitialDelay();

        abstract public long getMaxDelay();

        abstract public Set<Constraint> getConstraints();

        @AutoValue.Builder
        abstract public static class Builder {

        }
    }

    public enum Constraint {
        // The device needs to be on an unmetered network.
        NETWORK_UNMETERED,
        // The device needs to be idle.
        DEVICE_IDLE,
        // The device needs to be charging.
        DEVICE_CHARGING
    }

    abstract public Clock getClock();

    abstract public Map<Priority, BackoffValues> getValues();
}
