/*
 * Critical section that asks the Uploader's work scheduler to schedule the given TransportContext
 * again with the attempt number raised by one, e.g. attempt 2 schedules attempt 3; it returns
 * null.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryTask implements SynchronizationGuard.CriticalSection {

    public final Uploader scheduler;
    public final TransportContext jobInfo;
    public final int attempt;

    public RetryTask(Uploader scheduler, TransportContext jobInfo, int attempt) {
        this.scheduler = scheduler;
        this.jobInfo = jobInfo;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        scheduler.workScheduler.schedule(jobInfo, attempt + 1);
        return null;
    }
}
