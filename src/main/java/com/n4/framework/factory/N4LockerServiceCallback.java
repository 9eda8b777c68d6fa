/*
 * Wraps a locker service result or error so that the subclass handlers setResult and showException
 * run through N4UISyncWithUIThread with the view given at construction; service code calls
 * handleResult or handleShowException rather than the handlers directly.
 */
package com.n4.framework.factory;

import android.view.View;

import com.n4.framework.view.util.N4UISyncWithUIThread;

public abstract class N4LockerServiceCallback<T> {
    private View m_view;

    public N4LockerServiceCallback(View view) {
        this.m_view = view;
    }

    public void handleShowException(Exception e) {
        N4UISyncWithUIThread.syncWithUIThread(m_view, () -> {
            showException(e);
        });
    }


    public void handleResult(T result) {
        N4UISyncWithUIThread.syncWithUIThread(m_view, () ->
        {
            setResult(result);
        });
    }

    public abstract void setResult(T result);

    public abstract void showException(Exception e);
}
