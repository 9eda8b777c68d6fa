/*
 * Holds an optional shadow type for a text range and, during layout updates, places a reused
 * N4TextLayoutShadowSpan over that range while a shadow is set.
 */
package com.n4.framework.view.text.span.layout.types;

import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutShadowSpan;

public class N4TextEffectSpan extends N4BaseSpan implements N4TextLayoutSpan
{
    private N4ShadowType m_shadowType = null;
    private N4TextLayoutShadowSpan m_shadowSpan;

    public N4TextEffectSpan()
    {
    }

    public N4TextEffectSpan( N4ShadowType shadowType )
    {
        m_shadowType = shadowType;
    }

    /**
     * Returns true only when a different reference is given; setting null turns the shadow off on
     * the next update.
     */
    public boolean setShadow( N4ShadowType shadowType )
    {
        if( m_shadowType != shadowType )
        {
            m_shadowType = shadowType;

            return true;
        }

        return false;
    }

    public N4ShadowType getShadow()
    {
        return m_shadowType;
    }

    @Override
    public void onUpdateLayoutSpans( Object caller, N4TextLayout layout, N4TextLayoutSpannableText text )
    {
        // Creates the layout span once, then only refreshes its shadow on later updates.
        if( m_shadowType != null )
        {
            boolean newShadowSpan = false;
            if( m_shadowSpan == null )
            {
                m_shadowSpan = new N4TextLayoutShadowSpan( m_shadowType );
                newShadowSpan = true;
            }
            else
            {
                m_shadowSpan.setShadow( m_shadowType );
            }

            text.updateSpan( m_shadowSpan, getStartPos(), getEndPos(), newShadowSpan );
        }
        else
        {
            // Drops the cached span, so a shadow set later is added as a new span; this method
            // does not remove the old span from the text.
            m_shadowSpan = null;
        }
    }
}
