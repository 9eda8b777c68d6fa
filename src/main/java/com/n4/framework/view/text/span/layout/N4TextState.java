/*
 * Tracks the pen position and decoration state while text lines are drawn or hit-tested, and turns
 * runs of equal colour into filled rectangles and lines. Each pass handles one layer chosen by
 * diffFlags. startLine and startLineDraw reset the position and the open segment, and
 * startTransitionApply clears the layer's pending state so the setters can record the next
 * element's style. endTransitionApply flushes the previous segment when the resolved colour
 * changes, and endLineDraw flushes the last one. The click methods use the same segment scheme
 * with listeners, and graphics are created lazily and released with endDraw.
 */
package com.n4.framework.view.text.span.layout;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4FontData;

public class N4TextState{
    /**
     * Created by the first getGraphics call and shared by all drawing helpers until endDraw
     * releases it and sets it to null.
     */
    public N4Graphics graphics;
    public N4FontData fontData;
    public N4ShadowType shadowType;
    /**
     * Current horizontal pen position; every segment runs from its recorded start up to this
     * value.
     */
    public float x;
    /**
     * Baseline of the current line: backgrounds extend from y minus maxAscent to y plus
     * maxDescent, underlines sit below it and strikethroughs above it.
     */
    public float y;
    public float startElementX;
    public float startLineX;
    public float startX;
    /**
     * Must be set before a text colour pass, because endTransitionApply writes the colour into it.
     */
    public Paint paint;
    
    /**
     * Pending flags for the element being applied; startTransitionApply clears them and the
     * setters fill them again.
     */
    private boolean m_underline;
    private boolean m_strikethrough;
    private boolean m_selection;
    private boolean m_background;

    /**
     * A colour of 0 means none was given, so underline and strikethrough fall back to m_textColor.
     */
    private int m_underlineColor;
    private int m_strikethroughColor;
    private int m_selectionColor;
    private int m_backgroundColor;
    private int m_textColor;

    /**
     * Colour of the segment currently open for each layer, or 0 when none is open; this is the
     * colour drawn when the segment is flushed.
     */
    private int m_usedUnderlineColor;
    private int m_usedStrikethroughColor;
    private int m_usedSelectionColor;
    private int m_usedBackgroundColor;
    /**
     * Releasing here means the next getGraphics call creates fresh graphics for whatever canvas it
     * is given.
     */
    public void endDraw(){
        if(graphics != null){
            graphics.release();
            graphics = null;
        }
    }

    /**
     * The canvas is only used on the first call; later calls return the cached graphics, even for
     * a different canvas, until endDraw runs.
     */
    public N4Graphics getGraphics(Canvas canvas){
        if(graphics == null){
            graphics = N4Factory.getInstance().createGraphics(canvas);
        }
        return graphics;
    }

    public void setFontData(N4FontData fontData){
        this.fontData = fontData;  
    }
    
    public void setShadow(N4ShadowType shadowType){
        this.shadowType = shadowType;  
    }

    public void setUnderline(){
        m_underline = true;
    }

    /**
     * A zero colour leaves m_underlineColor as it was, which is 0 after startTransitionApply, so
     * the text colour is used instead.
     */
    public void setUnderline(int color){
        m_underline = true;
        if(color != 0){
            m_underlineColor = color;
        }
    }

    public void setStrikethrough(){
        m_strikethrough = true;
    }

    public void setStrikethrough(int color){
        m_strikethrough = true;
        if(color != 0){
            m_strikethroughColor = color;
        }
    }

    /**
     * Zero is ignored, so the opaque black default set by startTransitionApply stays in place.
     */
    public void setTextColor(int color){
        if(color != 0){
            m_textColor = color;
        }
    }

    /**
     * Unlike the decoration setters, this stores a zero colour, which endTransitionApply then
     * treats as no selection.
     */
    public void setSelectionColor(int color){
        m_selection = true;
        m_selectionColor = color;
    }

    public void setBackgroundColor(int color){
        m_background = true;
        m_backgroundColor = color;
    }

    // diffFlags: 4 = text color, 8 = underline/strikethrough, 1 = background, 2 = selection
    public void startTransitionApply(int diffFlags,N4TextLayout textLayout,N4LineElement currentElement,N4MeasureElement measureElement,Canvas canvas){
        if(diffFlags == 4){
            // Opaque black is the text colour whenever no element sets one.
            m_textColor = 0xFF000000;
        } else if(diffFlags == 8){
            m_underline = false;
            m_underlineColor = 0;
            m_strikethrough = false;
            m_strikethroughColor = 0;
        } else if(diffFlags == 1){
            m_background = false;
        } else if(diffFlags == 2){
            m_selection = false;
        }
    }
    
    /**
     * Resolves the pending state into colours and, wherever a colour differs from the open
     * segment's, draws that segment up to the current x and opens a new one there. Example: an
     * underline is open in red from x 10, and the next element has no underline at x 50. The
     * resolved 0 differs, so a red line is drawn from 10 to 50 and the used colour becomes 0.
     */
    public void endTransitionApply(int diffFlags,N4TextLayout textLayout,N4LineElement currentElement,N4MeasureElement measureElement,Canvas canvas){
        if(diffFlags == 4){
            paint.setColor(m_textColor);
        } else if (diffFlags == 8){
            int underlineColor = 0;
            if(m_underline){
                // With no explicit colour, the underline takes the text colour as last set or
                // reset.
                underlineColor = m_underlineColor;
                if(underlineColor == 0){
                    underlineColor =  m_textColor;
                }
            }
            if(underlineColor != m_usedUnderlineColor){
                // Must run before m_usedUnderlineColor changes, since handleUnderline draws with
                // the old colour.
                handleUnderline(textLayout,currentElement,canvas);
                m_usedUnderlineColor = underlineColor;
                m_underlineStart = x;
            }

            int strikethroughColor = 0;
            if(m_strikethrough){
                strikethroughColor = m_strikethroughColor;
                if(strikethroughColor == 0){
                    strikethroughColor = m_textColor;
                }
            }
            if(strikethroughColor != m_usedStrikethroughColor){
                handleStrikethrough(textLayout,currentElement,canvas);
                m_usedStrikethroughColor = strikethroughColor;
                m_strikethroughStart = x;
            }
        } else if(diffFlags == 1){
            int color = 0;
            if(m_background){
                color = m_backgroundColor;
            }
            if(color != m_usedBackgroundColor){
                handleBackground(textLayout,currentElement,canvas);
                m_usedBackgroundColor = color;
                m_backgroundColorStart = x;
            }
        } else if(diffFlags == 2){
            int color = 0;
            if(m_selection){
                color = m_selectionColor;
            }
            if(color != m_usedSelectionColor){
                handleSelection(textLayout,currentElement,canvas);
                m_usedSelectionColor = color;
                m_selectionStart = x;
            }
        }
    }

    /**
     * Moves the element start as well, but leaves the startX field untouched.
     */
    public void startLine(float startX){
        this.x = startX;
        this.startLineX = startX;
        this.startElementX = startX;
    }

    /**
     * Clears the open segment for the layer, so a new line never continues drawing from the
     * previous line's start position; the text colour layer has nothing to reset.
     */
    public void startLineDraw(int diffFlags,N4TextLayout textLayout,N4LineElement currentElement,Canvas canvas){
        if(diffFlags == 4){
        } else if(diffFlags == 8){
            m_usedUnderlineColor = 0;
            m_usedStrikethroughColor = 0;
        } else if(diffFlags == 1){
            m_usedBackgroundColor = 0;
        } else if(diffFlags == 2){
            m_usedSelectionColor = 0;
        }
    }
    
    /**
     * Flushes the segments still open at the end of the line, up to the current x.
     */
    public void endLineDraw(int diffFlags,N4TextLayout textLayout,N4LineElement currentElement,Canvas canvas){
        if(diffFlags == 4){
        } else if (diffFlags == 8){
            handleUnderline(textLayout,currentElement,canvas);
            handleStrikethrough(textLayout,currentElement,canvas);
        } else if(diffFlags == 1){
            handleBackground(textLayout,currentElement,canvas);
        } else if(diffFlags == 2){
            handleSelection(textLayout,currentElement,canvas);
        }
    }

    private float m_backgroundColorStart;
    /**
     * The top works out to y minus maxAscent, because the cap height terms cancel. With y 100,
     * maxAscent 20, maxDescent 5.4 and x 40.6, the rows run from 80 to floor(105.9), which is 105,
     * giving a height of 25; the right edge is (int)41.1, which is 41.
     */
    private void handleBackground(N4TextLayout textLayout,N4LineElement currentElement,Canvas canvas){
        int color = m_usedBackgroundColor;
        if(color != 0){
            int startX = (int )m_backgroundColorStart;
            // Adding 0.5 before the cast rounds a non-negative x to the nearest pixel.
            int endX = (int )(x + 0.5f);
            float startY =  y - currentElement.maxCapHeight - ( currentElement.maxAscent - currentElement.maxCapHeight); 
            float endY =  y + (currentElement.maxDescent + 0.5f);
            int roundedStartY =  (int )Math.floor(startY);
            int roundedEndY =  (int )Math.floor(endY);
            getGraphics(canvas).fillRect(startX, roundedStartY, endX - startX, roundedEndY-roundedStartY, color);
        }
    }

    private float m_selectionStart;
    private void handleSelection(N4TextLayout textLayout,N4LineElement currentElement,Canvas canvas){
        int color = m_usedSelectionColor;
        if(color != 0){
            int startX = (int )m_selectionStart;
            int endX = (int )(x + 0.5f);

            // When there is a line before, the top reaches half of that line's lineSpacing above
            // the cap height; the first line stops at the top of its ascent instead.
            float startDecent; 
            if(currentElement.prev != null){
                startDecent = currentElement.prev.lineSpacing / 2.0f;
            } else {
                startDecent =  currentElement.maxAscent - currentElement.maxCapHeight; 
            }
            float startY =  y - currentElement.maxCapHeight - startDecent; 
            
            float endDecent;
            // Likewise, the bottom reaches half of this line's lineSpacing below the baseline, or
            // the descent on the last line.
            if(currentElement.next != null){
                endDecent = currentElement.lineSpacing / 2.0f;
            } else {
                endDecent =  currentElement.maxDescent + 0.5f; 
            }
            float endY =  y + endDecent;

            int roundedStartY =  (int )Math.floor(startY);
            int roundedEndY =  (int )Math.floor(endY);
            getGraphics(canvas).fillRect(startX, roundedStartY, endX - startX, roundedEndY-roundedStartY, color);
        }
    }

    /**
     * Thickness scales with cap height: Math.round of capHeight/9 + 0.5 gives 3 for a cap height
     * of 18 and 1 for a cap height of 0, so any non-negative height yields at least 1.
     */
    private static final int getLineThickness(N4TextLayout textLayout,N4LineElement currentElement,Canvas canvas){
        int thickness = Math.round((currentElement.maxCapHeight / 9.0f)+0.5f);
        return thickness;
    }

    private float m_underlineStart;
    public void handleUnderline(N4TextLayout textLayout,N4LineElement currentElement,Canvas canvas){
        if(m_usedUnderlineColor != 0){
            int thickness = getLineThickness(textLayout,currentElement,canvas);
            // The line sits a quarter of the descent plus one pixel below the baseline, and ends
            // at the rounded pen position.
            float y =  this.y + ( currentElement.maxDescent / 4.0f) + 1.0f;
            getGraphics(canvas).drawLines(m_usedUnderlineColor,thickness,1,m_underlineStart,y,x+0.5f,y);
        }
    }

    private float m_strikethroughStart;
    public void handleStrikethrough(N4TextLayout textLayout,N4LineElement currentElement,Canvas canvas){
        if(m_usedStrikethroughColor != 0){
            int thickness = getLineThickness(textLayout,currentElement,canvas);
            // Placed a third of the cap height above the baseline.
            float y = this.y - ( currentElement.maxCapHeight / 3.0f);
            getGraphics(canvas).drawLines(m_usedStrikethroughColor,thickness,1,m_strikethroughStart,y,x+0.5f,y);
        }
    }

    /**
     * Holds the start x and listener of the clickable segment currently open, and the listener the
     * current element set.
     */
    private float m_clickableStart;
    private N4TextClickListener m_usedClickableElement;
    private N4TextClickListener m_clickableElement;
    /**
     * Hit-tests the point (x, y) against the open segment, from m_clickableStart to the x field
     * and from the ascent to the descent around the baseline; the parameters shadow the fields.
     * With expandArea, a small box is padded equally on both sides up to the minimum touch size,
     * so a 10-wide segment with a minimum of 48 gains 19 on each side. A hit calls the listener
     * and clears the segment, so it cannot fire again at line end.
     */
    public boolean handleClickable(N4TextLayout textLayout,N4LineElement currentElement,float x,float y,boolean expandArea){
        boolean result = false;
        if(m_usedClickableElement != null){
            float startX = m_clickableStart;
            float endX = this.x;
            float startY = this.y - currentElement.maxAscent;
            float endY = this.y + currentElement.maxDescent;
            if(expandArea){
                N4ViewOptions viewOptions = textLayout.viewOptions;
                float minimumWidth = viewOptions.getMinimumTouchAreaWidth();
                float minimumHeight = viewOptions.getMinimumTouchAreaHeight();
                float width =  endX - startX;
                if(width < minimumWidth){
                   float pad = (minimumWidth - width) / 2.0f; 
                   startX -= pad;
                   endX += pad; 
                }
                float height = endY - startY;
                if(height < minimumHeight){
                   float pad = (minimumHeight - height) / 2.0f; 
                   startY -= pad;
                   endY += pad;
                }
            }
            float px = x;
            float py = y;
            if(px >= startX && px <= endX && py >= startY && py <= endY){
                result = true;
            }
            if(result){
                m_usedClickableElement.onTextClick(x,y);
                m_usedClickableElement = null;
            }
        }
        return result;
    }

    public void setClickable(N4TextClickListener clickable){
        m_clickableElement = clickable;
    }

    public boolean endLineClick(N4TextLayout textLayout,N4LineElement currentElement,float x,float y,boolean expandArea){
        return handleClickable(textLayout,currentElement,x,y,expandArea);
    }

    /**
     * Restarts the open segment at the line's pen position but keeps its listener, so a segment
     * that continues across lines is tested once per line.
     */
    public void startLineClick(N4TextLayout textLayout,N4LineElement currentElement,float x,float y,boolean expandArea){
        m_clickableStart = this.x;
    }

    /**
     * Clears the element listener, so only a setClickable call made before endTransitionClickApply
     * marks the next element clickable.
     */
    public void startTransitionClickApply(N4TextLayout textLayout,N4LineElement currentElement,N4MeasureElement measureElement,float x,float y,boolean expandArea){
        m_clickableElement = null;
    }
    
    /**
     * When the listener changes, the finished segment is tested first. On a hit this returns true
     * without opening a new segment; otherwise the new listener, possibly null, opens a segment at
     * the current x.
     */
    public boolean endTransitionClickApply(N4TextLayout textLayout,N4LineElement currentElement,N4MeasureElement measureElement,float x,float y,boolean expandArea){
        boolean result = false;
        N4TextClickListener element = m_clickableElement;
        if(element != m_usedClickableElement){
            if(handleClickable(textLayout,currentElement,x,y,expandArea)){
                result = true;
            } else {
                m_usedClickableElement = element;
                m_clickableStart = this.x;
            }
        }
        return result; 
    }

}
