/*
 * Tracks the selection or cursor of editable text and, during layout updates, emits either a
 * selection highlight over the scan range or a zero-width cursor span at the end position. Nothing
 * is emitted unless the cursor is visible. The blink methods toggle the existing cursor span
 * directly, without marking the span changed or running a layout update. The color and width
 * setters mark the span changed so the next update applies them.
 */
package com.n4.framework.view.text.span.layout.types;

import android.view.View;

import com.n4.framework.view.text.span.N4EditableSpan;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutCursorSpan;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutSelectionSpan;

public class N4TextSelectionSpan extends N4EditableSpan implements N4TextLayoutSpan
{
    private int m_selectionColor = 0xa0b2d7ff;
    private int m_cursorColor = 0xd0404040;
    private int m_cursorWidth = 2;
    /**
     * Whether the cursor or selection is shown at all; m_cursorOn is the current blink phase
     * within that state.
     */
    private boolean m_cursorVisible = false;
    private boolean m_cursorOn = false;
    private N4TextLayoutSelectionSpan m_selectionSpan = null;
    private N4TextLayoutCursorSpan m_cursorSpan = null;

    public N4TextSelectionSpan()
    {
        // Set start pos to 0:
        setPos( 0 );
    }

    /**
     * Sets both the visibility and the blink phase to the same value, so showing the cursor always
     * starts it in the on phase. If the cursor is visible but currently blinked off,
     * showCursor(view, true) still counts as a change and returns true.
     */
    public boolean showCursor( View view, boolean state )
    {
        if( m_cursorVisible != state || m_cursorOn != state )
        {
            m_cursorVisible = state;
            m_cursorOn = m_cursorVisible;

            // Mark as changed:
            setChanged();

            return true;
        }
        return false;
    }

    public void blinkCursor( View view )
    {
        // Has no effect until an update has created a cursor span, for example while a selection
        // is shown.
        if( m_cursorVisible && m_cursorSpan != null )
        {
            m_cursorOn = !m_cursorOn;

            // Invalidate cursor-span without updating:
            m_cursorSpan.updateCursorOn( view, m_cursorOn );
        }
    }

    /**
     * Forces the on phase without toggling, so the cursor appears solid at once.
     */
    public void blinkCursorOn( View view )
    {
        if( m_cursorVisible && m_cursorSpan != null )
        {
            m_cursorOn = true;

            // Invalidate cursor-span without updating:
            m_cursorSpan.updateCursorOn( view, m_cursorOn );
        }
    }

    public boolean isCursorOn( View view )
    {
        return m_cursorOn;
    }

    public boolean setSelectionColor( int selectionColor )
    {
        if( m_selectionColor != selectionColor )
        {
            m_selectionColor = selectionColor;

            // Mark as changed:
            setChanged();

            return true;
        }
        return false;
    }

    public boolean setCursorColor( int cursorColor )
    {
        if( m_cursorColor != cursorColor )
        {
            m_cursorColor = cursorColor;

            // Mark as changed:
            setChanged();

            return true;
        }
        return false;
    }

    public final int getCursorColor()
    {
        return m_cursorColor;
    }

    /**
     * The width is in unscaled units; it is converted with the view options at each update.
     */
    public boolean setCursorWidth( int cursorWidth )
    {
        if( m_cursorWidth != cursorWidth )
        {
            m_cursorWidth = cursorWidth;

            // Mark as changed:
            setChanged();

            return true;
        }
        return false;
    }

    public int getCursorWidth()
    {
        return m_cursorWidth;
    }

    @Override
    public void onUpdateLayoutSpans( Object caller, N4TextLayout layout, N4TextLayoutSpannableText text )
    {
        if( m_cursorVisible )
        {
            int scanStartPos = getScanStartPos();
            int scanEndPos = getScanEndPos();

            boolean newSpan = false;
            // Distinct scan positions mean a selection, and equal positions mean a collapsed
            // cursor.
            if( scanStartPos != scanEndPos )
            {
                // Selection:
                if( m_selectionSpan == null )
                {
                    m_selectionSpan = new N4TextLayoutSelectionSpan( m_selectionColor );
                    newSpan = true;
                }
                else
                {
                    // Update selection-data:
                    m_selectionSpan.setSelectionColor( m_selectionColor );
                }

                // Add span:
                text.updateSpan( m_selectionSpan, scanStartPos, scanEndPos, newSpan );

                // Reset cursor-span:
                m_cursorSpan = null;
            }
            else
            {
                // Cursor:
                int screenCursorWidth = layout.getViewOptions().scale( m_cursorWidth );
                if( m_cursorSpan == null )
                {
                    m_cursorSpan = new N4TextLayoutCursorSpan( m_cursorColor, screenCursorWidth, m_cursorOn );
                    newSpan = true;
                }
                else
                {
                    // Update the cursor-span data:
                    m_cursorSpan.setCursorData( m_cursorColor, screenCursorWidth, m_cursorOn );
                }

                // Add span:
                int endPos = getEndPos();
                // The cursor is a zero-length span at the end position, not at the scan end.
                text.updateSpan( m_cursorSpan, endPos, endPos, newSpan );

                // Reset selection-span:
                m_selectionSpan = null;
            }
        }
        else
        {
            // No cursor: reset all spans:
            m_cursorSpan = null;
            // The old layout spans are only forgotten here; a later show creates new ones.
            m_selectionSpan = null;
        }
    }
}
