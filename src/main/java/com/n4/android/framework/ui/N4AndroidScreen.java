/*
 * Describes one Android display for the UI layer: it holds a screen type and a string identifier,
 * and it always reports a fixed aspect ratio and a fixed size.
 */
package com.n4.android.framework.ui;

import com.n4.framework.ui_api.app.environment.ui.ScreenType;
import com.n4.framework.uidl.capabilities.N4Screen;

public class N4AndroidScreen extends N4Screen
{
    private ScreenType m_screenType;
    private String m_identifier;

    public N4AndroidScreen()
    {
        // The no-argument form stands for the primary screen, identified as "MAIN".
        this(ScreenType.PRIMARY, "MAIN");
    }

    public N4AndroidScreen(ScreenType type, String identifier)
    {
        m_screenType = type;
        m_identifier = identifier;
    }

    @Override
    public String getIdentifier()
    {
        return m_identifier;
    }

    @Override
    public ScreenType getType()
    {
        return m_screenType;
    }


    @Override
    public boolean hasFixedAspectRatio()
    {
        return true;
    }


    @Override
    public boolean hasFixedSize()
    {
        return true;
    }
}
