/*
 * Promise executor for a period view that, after a 100 ms delay on the UI thread, reloads the time
 * tracking content for the current time slip and action. On success it updates status, header and
 * footer and then resolves; on failure it rejects with the error.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;

class TimeTrackingUpdateExecutor implements Promise.PromiseExecutor<Void, Object> {
    /**
     * Supplies the time tracking content, current time slip and action; these are read only when
     * the delayed task runs.
     */
    final N4PeriodViewController.N4PeriodViewContentController outer;
    // Controller the UI thread work is bound to
    final N4PeriodViewController.N4PeriodViewContentController self;

    TimeTrackingUpdateExecutor(N4PeriodViewController.N4PeriodViewContentController thisOuter,
                               N4PeriodViewController.N4PeriodViewContentController thisSelf) {
        outer = thisOuter;
        self = thisSelf;
    }

    @Override
    public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject) {
        // Updates the time tracking content on the UI thread after a short delay
        N4UISyncWithUIThread.syncDelayedWithUIThread(self, 100L, (() -> outer.m_timeTrackingContent.updateContent(outer.m_currentTimeSlip, outer.getAction()).then(new N4UIControllerPromiseSuccessHandler<>(self, v -> {

            // Status, header and footer are refreshed only after the content update succeeds, so
            // they match the new time tracking data.
            outer.updateStatus();
            outer.updateHeader();
            outer.updateFooter();
            resolve.call(null);
            return null;
        }), o -> {
            // Passing the failure to reject lets callers chaining on this promise see why the
            // update failed.
            reject.call(o);
            return o;
        })));
    }
}
