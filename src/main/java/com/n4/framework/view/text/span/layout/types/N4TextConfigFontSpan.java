/*
 * Holds the font for a text range, given either as an N4Font with an optional size override or as
 * fixed N4FontData, plus optional family and style overrides. On each layout update,
 * onUpdateLayoutSpans turns this into N4FontData and places one reused N4TextLayoutFontSpan over
 * the range. When an N4Font is set, m_fontData also serves as the cache of the resolved result.
 * That cache is rebuilt when a setter clears it or when the layout's reformat index moves on.
 * setFont and setFontData each clear the other's field, so only one source is active at a time.
 */
package com.n4.framework.view.text.span.layout.types;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4FontDefinition;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4FontSize;
import com.n4.framework.view.N4RequestContentSizeConfigViewContextInfo;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.text.N4FontData;
import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutFontSpan;

public class N4TextConfigFontSpan extends N4BaseSpan implements N4TextLayoutSpan
{
    private N4Font m_font = null;
    /**
     * Either data set directly through setFontData, or the cached result resolved from m_font;
     * null means it must be resolved on the next update.
     */
    private N4FontData m_fontData = null;
    private N4FontSize m_fontSizeOverride = null;
    /**
     * Reformat index of the layout when m_fontData was last resolved from m_font; a different
     * index forces a re-resolve.
     */
    private int m_reformatCacheIndex = -1;
    /**
     * Created once on the first update and then refreshed in place, so the text keeps one span
     * object for this range.
     */
    private N4TextLayoutFontSpan m_fontSpan = null;
    private N4FontDefinition.FontFamilyType m_overrideFamily = null;
    private N4FontDefinition.FontStyleType m_overrideStyle = null;

    public N4TextConfigFontSpan()
    {
    }

    public N4TextConfigFontSpan( N4Font font )
    {
        m_font = font;
    }

    public N4TextConfigFontSpan( N4Font font, N4FontSize fontSizeOverride )
    {
        m_font = font;
        m_fontSizeOverride = fontSizeOverride;
    }

    public N4TextConfigFontSpan( N4FontData fontData )
    {
        m_fontData = fontData;
    }

    //*************************************************************
    // Set font: set N4Font
    //*************************************************************
    public boolean setFont( N4Font font )
    {
        // Identity comparison, so only a different reference counts as a change; clearing
        // m_fontData forces resolution on the next update.
        if( m_font != font )
        {
            m_font = font;
            m_fontData = null;

            // Mark as changed:
            setChanged();

            return true;
        }
        return false;
    }

    public boolean setFont( N4Font font, N4FontSize fontSizeOverride )
    {
        // A change to either the font or the size override counts as a change.
        if( m_font != font || m_fontSizeOverride != fontSizeOverride )
        {
            m_font = font;
            m_fontSizeOverride = fontSizeOverride;
            m_fontData = null;

            // Mark as changed:
            setChanged();

            return true;
        }
        return false;
    }

    public N4Font getFont()
    {
        return m_font;
    }

    //*************************************************************
    // Set font: set N4FontData
    //*************************************************************
    public boolean setFontData( N4FontData fontData )
    {
        // Clearing m_font means onUpdateLayoutSpans never replaces this data, even when the
        // reformat index changes.
        if( m_fontData != fontData )
        {
            m_fontData = fontData;
            m_font = null;

            // Mark as changed:
            setChanged();

            return true;
        }
        return false;
    }

    public N4FontData getFontData()
    {
        return m_fontData;
    }

    //*************************************************************
    // Set/Reset override data
    //*************************************************************
    public boolean setOverrideData( N4FontDefinition.FontFamilyType overrideFamily, N4FontDefinition.FontStyleType overrideStyle )
    {
        // Family and style are both compared by reference; passing two nulls turns the overrides
        // off.
        if( m_overrideFamily != overrideFamily || m_overrideStyle != overrideStyle )
        {
            m_overrideFamily = overrideFamily;
            m_overrideStyle = overrideStyle;
            // Fixed font data has no N4Font to resolve again from, so it is kept as given.
            if( m_font != null ) m_fontData = null;

            // Mark as changed:
            setChanged();

            return true;
        }
        return false;
    }

    @Override
    public void onUpdateLayoutSpans( Object caller, N4TextLayout layout, N4TextLayoutSpannableText text )
    {
        // Check if font data has to be reset:
        if( m_fontData == null || m_reformatCacheIndex != layout.getReformatIndex() )
        {
            if( m_font != null )
            {
                // The override, when present, replaces both the size value and the flag that says
                // whether that value is an index.
                int fontSizeIndex = m_font.getSize();
                boolean isFontSize = m_font.isEnumSize();
                if( m_fontSizeOverride != null )
                {
                    fontSizeIndex = m_fontSizeOverride.getSize();
                    isFontSize = m_fontSizeOverride.isEnumSize();
                }

                int unscaledFontSize = fontSizeIndex;
                // An index-type size is looked up in the content-size table of the nearest parent
                // view group. If there is no such parent, or the request fails, the index value
                // itself is used as the unscaled size.
                if( isFontSize )
                {
                    // Get view-context-info for the current view:
                    N4ViewGroup viewContextParent = N4ViewGroup.findNextViewGroupParent( layout.view );
                    if( viewContextParent != null )
                    {
                        N4RequestContentSizeConfigViewContextInfo contextInfo = new N4RequestContentSizeConfigViewContextInfo();
                        if( N4ViewHelper.requestViewContextInfo( viewContextParent, contextInfo ) )
                        {
                            unscaledFontSize = contextInfo.getContentSizeConfig().get_fontSizes().getInt( fontSizeIndex );
                        }
                    }
                }
                // Scaled by the layout's view options; for a plain, non-index size of 14 the
                // result is scaleFloat(14).
                float fontSize = layout.getViewOptions().scaleFloat( unscaledFontSize );

                // Create font data using creator:
                m_fontData = N4FontData.getFontData( N4Factory.getInstance().getGraphicsCreator().createTypefaceFromFont( m_font ), fontSize );

                // Test for overrides:
                if( m_overrideFamily != null || m_overrideStyle != null )
                {
                    N4FontDefinition.FontFamilyType family = m_overrideFamily;
                    N4FontDefinition.FontStyleType style = m_overrideStyle;

                    // Resolve null-values:
                    N4FontDefinition fd = m_fontData.fontDefinition;
                    if( fd != null )
                    {
                        if( family == null ) family = fd.familyType;
                        if( style == null ) style = fd.styleType;
                    }

                    // Find font-definition using the given family/style:
                    fd = N4FontDefinition.findBestFontDefinition( null, family, style );

                    // Create font data from this definition:
                    m_fontData = N4FontData.getFontData( N4Factory.getInstance().getGraphicsCreator().createTypefaceFromFontDefinition( fd ), fontSize );
                }

                // Remember format-index for caching:
                m_reformatCacheIndex = layout.getReformatIndex();
            }
        }

        // This is reached when no source resolved, for example with the no-argument constructor.
        // The fallback stays in m_fontData, so later updates reuse it without logging again unless
        // a setter clears it.
        if( m_fontData == null )
        {
            // Debug: font has not been resolved as expected!
            System.out.println( "TextView without Font-Configuration: " + layout.view.getParent().getClass().getName() + "; parent=" + layout.view.getParent().getParent().getClass().getName() );

            m_fontData = N4FontData.getFontData( N4FontData.getIconFontTypeface(), 68.0f );
        }

        // Add span:
        boolean newFontSpan = false;
        if( m_fontSpan == null )
        {
            m_fontSpan = new N4TextLayoutFontSpan( m_fontData );
            newFontSpan = true;
        }
        else
        {
            m_fontSpan.setFontData( m_fontData );
        }

        // The flag tells the text whether this span is being added for the first time or only
        // moved and updated.
        text.updateSpan( m_fontSpan, getStartPos(), getEndPos(), newFontSpan );
    }
}
