/*
 * Answers screen-capability questions for one screen from its N4DeviceContextConfig. The aspect
 * ratio comes from the screen width and height, the relative size from an integer code, and each
 * supports check from whether a given root view id is in the config's allowed list. Construction
 * links both sides, so an N4Screen gets this object back from getCurrentState once the constructor
 * has run. Aspect ratio and relative size are read from the config on each call, while the allowed
 * root view list is captured at construction.
 */
package com.n4.framework.uidl.capabilities;

import com.n4.framework.ui.configuration.RelativeScreenSize;
import com.n4.framework.ui_api.app.environment.ui.Screen;
import com.n4.framework.ui_api.app.environment.ui.ScreenAspectRatio;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.util.StringHelper;

/**
 * Provides N4 specific implementation of <i>ScreenState</i>
 * 
 * @see com.n4.framework.ui_api.app.environment.ui.ScreenState
 */
public class N4ScreenState implements ScreenState
{
    //======================================================================
    //  field members
    //======================================================================
    private Screen m_screen;
    private N4DeviceContextConfig m_deviceContextConfig;
    private String[] m_allowedRootViews;

    //======================================================================
    //  constructor/destructor
    //======================================================================
    public N4ScreenState( Screen p_screen, N4DeviceContextConfig p_deviceContextConfig )
    {
        m_screen = p_screen;
        m_deviceContextConfig = p_deviceContextConfig;
        // p_deviceContextConfig must not be null. The allowed root view ids are read once here,
        // and every supports check uses this array.
        m_allowedRootViews = p_deviceContextConfig.get_allowedRootViewsInWindow();
        // The fields are assigned before this object is handed to the screen, so the screen never
        // sees a half-initialized state. A screen that is not an N4Screen is still stored but is
        // not told about this object.
        if( p_screen instanceof N4Screen )
        {
            ((N4Screen)p_screen).initScreenState( this );
        }
    }

    //======================================================================
    //  Overrides for implemented interfaces/abstract base class
    //======================================================================
    @Override
    public Screen getScreen()
    {
        return m_screen;
    }

    @Override
    public ScreenAspectRatio getAspectRatio()
    {
        int screenWidth = m_deviceContextConfig.get_screenWidth();
        int screenHeight = m_deviceContextConfig.get_screenHeight();
        // The comparisons are strict: 1280 by 800 gives LANDSCAPE and 800 by 1280 gives PORTRAIT.
        // Only equal sides, such as 800 by 800, fall through to SQUARE.
        if( screenWidth > screenHeight ) return ScreenAspectRatio.LANDSCAPE;
        if( screenHeight > screenWidth ) return ScreenAspectRatio.PORTRAIT;
        return ScreenAspectRatio.SQUARE;
    }

    @Override
    public RelativeScreenSize getRelativeSize()
    {
        int relativeScreenSize = m_deviceContextConfig.get_relativeScreenSize();
        // Only codes 1 and 3 have their own values; 2 and any other value, such as 0 or 4, map to
        // MEDIUM.
        if( relativeScreenSize == 1 ) return RelativeScreenSize.SMALL;
        if( relativeScreenSize == 3 ) return RelativeScreenSize.LARGE;
        // fallback to MEDIUM
        return RelativeScreenSize.MEDIUM;
    }

    @Override
    public boolean supportsSplitViews()
    {
        return isRootViewAllowed( "RootSplit" );
    }

    @Override
    public boolean supportsApplingForContentView()
    {
        return isRootViewAllowed( "RootWithAppling" );
    }

    @Override
    public boolean supportsApplingForEditView()
    {
        return isRootViewAllowed( "RootEditWithAppling" );
    }

    /**
     * The content, split and frameset appling checks all ask for the same id, so they are always
     * true or false together.
     */
    @Override
    public boolean supportsApplingForSplitView()
    {
        return isRootViewAllowed( "RootWithAppling" );
    }

    @Override
    public boolean supportsApplingForFrameset()
    {
        return isRootViewAllowed( "RootWithAppling" );
    }

    @Override
    public boolean supportsReferencedContentForEditView()
    {
        return isRootViewAllowed( "RootEditWithReferenceContent" );
    }

    //======================================================================
    //  private methods
    //======================================================================
    private final boolean isRootViewAllowed( String p_viewId )
    {
        return StringHelper.isIn( p_viewId, m_allowedRootViews );
    }
}
