/*
 * Shows one indicator icon whose glyph, color and visibility come from fixed values or from path
 * selectors applied to a bound object. The owning block calls updateWithIconConfig on each
 * measure; it stores the state-applied icon config and sets the color unless a status selector
 * decides it. setObjectValue uses the whenSet and whenNotSet strings to decide visibility,
 * resolves the status level and icon identifier, and records the pixel size that onMeasure applies
 * before the base measurement.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4TemplateIndicatorBlockType;
import com.n4.framework.uidl.generated.N4assetSizeDefinition;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.text.N4IconTextView;
import com.n4.framework.view.util.N4IconMapping;

public class N4TemplateIndicatorIconView extends N4IconTextView
{
    private String m_iconIdentifier, m_iconSelector, m_statusSelector;
    private StatusLevel m_statusLevel;
    private String m_whenSet, m_whenNotSet;
    private N4TemplateIndicatorBlockType.N4IconConfig m_iconConfig;
    /**
     * Set only in setObjectValue when a non-empty icon identifier resolves. It stays 0 until then,
     * and an empty identifier keeps the previous value.
     */
    private int m_iconPixelSize;

    /**
     * Constructor for a N4TemplateIndicatorIconView built with a fix status and an always visible icon.
     */
    public N4TemplateIndicatorIconView( Context context_p, String iconIdentifier_p, StatusLevel statusLevel_p )
    {
        this( context_p, iconIdentifier_p, null, statusLevel_p, null, null, null );
    }

    /**
     * Constructor for a N4TemplateIndicatorIconView with the possibility to built them suppressed or with a dynamic status/icon
     */
    public N4TemplateIndicatorIconView( Context context_p
                                      , String iconIdentifier_p
                                      , String iconSelector_p
                                      , StatusLevel statusLevel_p
                                      , String statusLevelSelector_p
                                      , String whenSet_p
                                      , String whenNotSet_p
                                      )
    {
        super( context_p );
        m_iconIdentifier = iconIdentifier_p;
        m_iconSelector = iconSelector_p;
        m_statusSelector = statusLevelSelector_p;
        // A missing status level becomes NONE, so later state calls receive a non-null level.
        m_statusLevel = null != statusLevel_p
                        ? statusLevel_p
                        : StatusLevel.NONE;
        m_whenSet = whenSet_p;
        m_whenNotSet = whenNotSet_p;
    }

    public String getIconIndifier()
    {
        return m_iconIdentifier;
    }

    public String getIconSelector()
    {
        return m_iconSelector;
    }

    public StatusLevel getStatusLevel()
    {
        return m_statusLevel;
    }

    public String getStatusLevelSelector()
    {
        return m_statusSelector;
    }

    public String getWhenSet()
    {
        return m_whenSet;
    }

    public String getWhenNotSet()
    {
        return m_whenNotSet;
    }

    /**
     * Called on every measure of the block, where the color is resolved from the fixed status
     * level unless a status selector is set. The first call, when there is no previous config, also runs setObjectValue with false
     * as the object value, so that the icon and its pixel size exist before any object is bound.
     */
    void updateWithIconConfig( final N4TemplateIndicatorBlockType.N4IconConfig iconCfg_p, final N4ViewOptions viewOptions_p )
    {
        setAlignment( 34 );

        N4States states = new N4States();
        N4ViewHelper.addStatusLevelStates( m_statusLevel, states );
        // The states are applied to the config passed in, so each call starts again from the
        // block's config.
        N4TemplateIndicatorBlockType.N4IconConfig iconCfg = iconCfg_p.applyStates( states );

        // With a status selector the color depends on the bound object and is set in
        // setObjectValue instead.
        if( null == m_statusSelector || m_statusSelector.isEmpty())
        {
            setIconColor( iconCfg.get_color().getARGBColor( viewOptions_p.getColorList()));
        }
        boolean updateIconSize = null == m_iconConfig;

        m_iconConfig = iconCfg;
        if( updateIconSize )
        {
            setObjectValue( false, viewOptions_p );
        }
    }

    void setObjectValue( Object object_p, final N4ViewOptions viewOptions_p )
    {
        // A hidden icon skips the rest, so its color and glyph keep their last values and it takes
        // no space in the block's measure and layout.
        boolean visible = N4TemplateBuilderBase.whenSetOrNot( object_p, m_whenSet, m_whenNotSet );
        setVisibility( visible
                     ? View.VISIBLE
                     : View.GONE
                     );

        if( visible )
        {
            N4States states = new N4States();
            // The selector result is cast to StatusLevel. A null result falls back to NONE below.
            StatusLevel sl = null != m_statusSelector && !m_statusSelector.isEmpty()
                           ? (StatusLevel)PathSelector.select( object_p, m_statusSelector )
                           : m_statusLevel;
            N4ViewHelper.addStatusLevelStates( ( null != sl
                                               ? sl
                                               : StatusLevel.NONE
                                               )
                                             , states
                                             );
            // The status states are applied to the stored config, which updateWithIconConfig
            // replaced with a fresh state-applied copy; size and color are read from the result.
            m_iconConfig = m_iconConfig.applyStates( states );
            setIconColor( m_iconConfig.get_color().getARGBColor( viewOptions_p.getColorList()));

            String iconIdentifier = null != m_iconSelector && !m_iconSelector.isEmpty()
                                  ? (String)PathSelector.select( object_p, m_iconSelector )
                                  : m_iconIdentifier;

            // A missing or empty identifier clears the glyph.
            if( null == iconIdentifier || iconIdentifier.isEmpty())
            {
                setIconText( null );
            }
            else
            {
                final N4assetSizeDefinition iconAssetSizeDefinition = N4ViewHelper.getIconAssetSizeDefinition( viewOptions_p, m_iconConfig.get_size() );
                m_iconPixelSize = viewOptions_p.scale( iconAssetSizeDefinition.get_size());

                setIconText( N4IconMapping.iconIdentifierToString( iconIdentifier
                                                                 , iconAssetSizeDefinition.get_fidelity()
                                                                 )
                                 );
            }
        }
    }

    @Override
    protected void onMeasure( int widthMeasureSpec_p, int heightMeasureSpec_p )
    {
        // The pixel size must be set before the base measurement so that the measured size matches
        // the glyph.
        setIconSize( m_iconPixelSize );
        super.onMeasure( widthMeasureSpec_p, heightMeasureSpec_p );
    }
}
