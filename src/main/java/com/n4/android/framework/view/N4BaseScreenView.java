/*
 * Base Android view group for screen content; subclasses must turn an N4RootConfig into views
 * through updateContent. After each draw pass it logs how many config objects exist, and on the
 * first pass after startup it also logs the startup time.
 */
package com.n4.android.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.n4.android.app.app.N4Application;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.util.TimeLog;

public abstract class N4BaseScreenView extends ViewGroup
{
    public N4BaseScreenView(Context context)
    {
        super(context);
    }

    public abstract void updateContent(final N4RootConfig content);

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        // Logs the startup time once, on the first draw after startup
        if (N4Application.s_startupTime > 0)
        {
            TimeLog.printLog("Startup Time (Config objects=" + N4ResourceObject.s_created + ")", N4Application.s_startupTime);
            // Setting the start time to -1 makes later draws take the else branch, so the startup
            // time is logged only once.
            N4Application.s_startupTime = -1;
        }
        else
        {
            System.out.println("Config objects=" + N4ResourceObject.s_created + ")");
        }
    }

    /**
     * Always returns 1.
     */
    public static final int getSystemType()
    {
        return 1;
    }


}
