/*
 * Abstract Screen base that holds the N4ScreenState bound to it and returns that state as the
 * current state. The binding comes from outside: N4ScreenState's constructor calls initScreenState
 * with itself, so getCurrentState returns null until such a state has been built for this screen.
 */
package com.n4.framework.uidl.capabilities;

import com.n4.framework.ui_api.app.environment.ui.Screen;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;

public abstract class N4Screen implements Screen
{
    //----------------------------------------------------------------------
    //  field members
    //----------------------------------------------------------------------
    protected N4ScreenState m_screenState;

    //======================================================================
    //  public methods
    //======================================================================
    public void initScreenState( N4ScreenState p_screenState )
    {
        // A later call replaces the earlier state, and nothing here checks that the state refers
        // back to this screen.
        m_screenState = p_screenState;
    }

    //======================================================================
    //  Overrides for implemented interfaces/abstract base class
    //======================================================================
    @Override
    public ScreenState getCurrentState()
    {
        return m_screenState;
    }

}
