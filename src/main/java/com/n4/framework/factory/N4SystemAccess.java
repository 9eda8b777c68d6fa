/*
 * Contract for lifecycle hooks (pause, resume, foreground, background and shutdown) and for
 * exiting the application.
 */
package com.n4.framework.factory;

public interface N4SystemAccess {
    void exitApplication();

    void onPause();

    void onResume();

    void onForeground();

    void onBackground();

    void onShutdown();
}
