/*
 * Success handler holding twelve values given to its constructor; when the promise succeeds it
 * passes all of them, in constructor order, plus the success value cast to Void, to
 * N4ApplicationTask's _lambda$impl_switchToApplicationModule$41$N4ApplicationTask method and
 * returns that method's result.
 */
package com.n4.framework.app.task;

import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.actions.ActionBase;

public final class _$$Lambda$N4ApplicationTask$TdTGnTh2SZEz3x_vYyUhq1POKzo implements Promise.SuccessHandler {
    private final N4ApplicationTask f$0;
    private final ApplicationModule f$1;
    private final N4ApplicationTask.ImplTaskData f$2;
    private final ActionBase f$3;
    private final View f$4;
    private final boolean f$5;
    private final boolean f$6;
    private final String f$7;
    private final SupportsNFON f$8;
    private final N4ApplicationTask.ImplTaskData f$9;
    private final String f$10;
    private final ApplicationModule f$11;

    /**
     * Argument order matters: two ApplicationModule and two ImplTaskData parameters share types,
     * so swapping them compiles but changes which value reaches each slot of the call.
     */
    public _$$Lambda$N4ApplicationTask$TdTGnTh2SZEz3x_vYyUhq1POKzo(N4ApplicationTask n4ApplicationTask, ApplicationModule applicationModule, N4ApplicationTask.ImplTaskData implTaskData, ActionBase actionBase, View view, boolean z, boolean z2, String str, SupportsNFON supportsNFON, N4ApplicationTask.ImplTaskData implTaskData2, String str2, ApplicationModule applicationModule2) {
        this.f$0 = n4ApplicationTask;
        this.f$1 = applicationModule;
        this.f$2 = implTaskData;
        this.f$3 = actionBase;
        this.f$4 = view;
        this.f$5 = z;
        this.f$6 = z2;
        this.f$7 = str;
        this.f$8 = supportsNFON;
        this.f$9 = implTaskData2;
        this.f$10 = str2;
        this.f$11 = applicationModule2;
    }

    @Override
    public final Object success(Object obj) {
        // Since Void has no instances, the cast only passes null; any other success value throws
        // ClassCastException.
        return this.f$0._lambda$impl_switchToApplicationModule$41$N4ApplicationTask(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, (Void) obj);
    }
}
