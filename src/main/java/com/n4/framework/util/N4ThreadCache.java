/*
 * Thread pool with 15 core and 30 maximum threads and a 15-slot queue; when threads and queue are
 * full the submitting thread runs the task itself. Idle threads, core ones included, end after
 * five minutes.
 */
package com.n4.framework.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/*
 * Background thread handling
 * Controls the priority of worker threads (N4BackgroundRunnables => Thread.NORM_PRIORITY - 1, the rest is Thread.NORM_PRIORITY)
 */
public class N4ThreadCache extends ThreadPoolExecutor
{

    public N4ThreadCache(boolean allowDaemonThreads)
    {
        // Beyond 15 busy threads tasks queue; extra threads up to 30 start only once the queue is
        // full.
        super(15, 30, 5 * 60 * 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(15), new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable r)
            {
                Thread t = Executors.defaultThreadFactory().newThread(r);
                // With daemon threads the pool does not keep the JVM alive.
                t.setDaemon(allowDaemonThreads);
                return t;
            }
        }, new ThreadPoolExecutor.CallerRunsPolicy());
        allowCoreThreadTimeOut(true);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r)
    {
        super.beforeExecute(t, r);
        // Set before every task because pool threads are reused for both kinds of runnable.
        t.setPriority(r instanceof N4BackgroundRunnable ? Thread.NORM_PRIORITY - 1 : Thread.NORM_PRIORITY);
    }

}
