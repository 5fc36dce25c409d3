package app.scheduling;

import java.util.Map;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.Priority;

/**
 * Immutable value implementation of SchedulerConfig holding a Clock and a map of backoff values
 * per Priority, both rejected with NullPointerException when null at construction; equality,
 * hashing and toString use both fields.
 */
public final class AutoValue_SchedulerConfig extends SchedulerConfig {
  public final Clock clock;
  public final Map<Priority, BackoffValues> values;

  public AutoValue_SchedulerConfig(
      final Clock clock,
      final Map<Priority, BackoffValues> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  public Clock getClock() {
    return clock;
  }

  @Override
  public Map<Priority, BackoffValues> getValues() {
    return values;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SchedulerConfig, not only this class, compares equal when its getters return equal clock
    // and values.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return clock.equals(that.getClock()) && values.equals(that.getValues());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Mixes both field hashes with the multiplier 1000003: the result is ((1 * 1000003) ^ clock
    // hash) * 1000003 ^ values hash, with int overflow wrapping silently.
    h *= 1000003;
    h ^= clock.hashCode();
    h *= 1000003;
    h ^= values.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
  }
}
