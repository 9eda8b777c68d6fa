/*
 * Tells the UI layer which screens exist on Android: one primary screen made when the object is
 * built, plus an optional presentation screen that can be set later. Additional screens and a
 * secondary user screen are never offered, so both always return null.
 */
package com.n4.android.framework.ui;

import com.n4.framework.ui_api.app.environment.ui.Screen;
import com.n4.framework.ui_api.app.environment.ui.UIEnvironment;

public class N4AndroidUIEnvironment implements UIEnvironment
{
    private N4AndroidScreen m_primaryScreen;
    private N4AndroidScreen m_presentationScreen;

    public N4AndroidUIEnvironment()
    {
        m_primaryScreen = new N4AndroidScreen();
    }

    public void setPresentationScreen(N4AndroidScreen presentationScreen)
    {
        m_presentationScreen = presentationScreen;
    }

    @Override
    public Screen getPrimaryScreen()
    {
        return m_primaryScreen;
    }

    @Override
    public Screen[] getExternalPresentationScreens()
    {
        // The field is read once into a local, so the null check and the returned array see the
        // same value even if a setter runs at the same time.
        final N4AndroidScreen presentationScreen = m_presentationScreen;
        if( presentationScreen != null )
        {
            return new Screen[] { presentationScreen };
        }

        // Null, not an empty array, means no presentation screen.
        return null;
    }

    @Override
    public Screen[] getAdditionalScreens()
    {
        return null;
    }

    @Override
    public Screen getSecondaryUserScreen()
    {
        return null;
    }
}
