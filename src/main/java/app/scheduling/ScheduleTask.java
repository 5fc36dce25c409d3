/*
 * Critical section that stores the next call time for a TransportContext as the Uploader clock's
 * current time plus a fixed delay, e.g. time 1000 and delay 500 store 1500; it returns null.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ScheduleTask implements SynchronizationGuard.CriticalSection {

    public final Uploader owner;
    public final TransportContext jobInfo;
    public final long delay;

    public ScheduleTask(Uploader owner, TransportContext jobInfo, long delay) {
        this.owner = owner;
        this.jobInfo = jobInfo;
        this.delay = delay;
    }

    @Override
    public Object execute() {
        long nextRun = owner.clock.getTime() + delay;
        owner.eventStore.recordNextCallTime(jobInfo, nextRun);
        return null;
    }
}
