package com.n4.framework.ui_api.app.controllers.appling;

public interface ApplingProvider
{
    // region Public API

    /**
     * Always show appling if one is provided, regardless of how much horizontal
     * space is available.
     */
    default boolean shouldShowAppling()
    {
        // Defaults to false; implementers override to force the appling to show.
        return false;
    }

    default ApplingController getApplingController()
    {
        // Null means this provider offers no appling.
        return null;
    }

    // endregion
}
