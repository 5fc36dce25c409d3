package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * What the upload tasks of this package work on: the event store, the clock their times are
 * taken from, the scheduler of the next attempt and the store of dropped-event counts.
 */
public class Uploader {
    public final EventStore eventStore;
    public final Clock clock;
    public final WorkScheduler workScheduler;
    public final ClientHealthMetricsStore metricsStore;

    public Uploader(EventStore eventStore, Clock clock, WorkScheduler workScheduler, ClientHealthMetricsStore metricsStore) {
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
        this.metricsStore = metricsStore;
    }
}
