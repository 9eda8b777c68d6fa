/*
 * Draws a single icon-font string as a square icon of m_iconSize pixels, with a chosen color,
 * alignment and optional shadow. Changing the text or the size clears the cached font data and
 * requests layout. onMeasure then fetches font data scaled so the glyph width matches the icon
 * size, and onDraw uses that data, so nothing is drawn until a measure pass has run after such a
 * change. Color, alignment and shadow changes only invalidate.
 */
package com.n4.framework.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.graphics.N4Typeface;
import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.util.StringHelper;

public class N4IconTextView extends View {
	
	private String m_iconText;	
	private int m_iconColor = 0xFFCD11CD;
	// horizontal center (2) and vertical center (0x20)
	private int m_iconAlignment = 0x22;
	private int m_iconSize = 0;
	
	// Data for font and font size
	protected N4FontData m_fontData = null;
	
	private N4ShadowType m_shadowType = null;
	
	public N4IconTextView(Context context) {
		super(context);
	}
	
    public void setIconSize(int iconSize) {
		
    	if (m_iconSize != iconSize) {
    		
    		m_iconSize = iconSize;
    		// Cleared so the next onMeasure rebuilds the square font data for the new size.
    		m_fontData = null;
    		
    		requestLayout();
    	}
	}
    
    public int getIconSize() {
    	
    	return m_iconSize;
    }
    
	public void setIconText(String iconText) {
		
		if (!StringHelper.equals(m_iconText, iconText)) {
			
    		m_iconText = iconText;
    		m_fontData = null;
    		
    		requestLayout();
    		invalidate();
		}
	}
	
	public String getIconText() {
		
		return m_iconText;
	}
	
	public void setIconColor(int iconColor) {
		
		if (m_iconColor != iconColor) {
			
    		m_iconColor = iconColor;
    		
    		invalidate();
		}
	}
	
	public int getIconColor() {
		
		return m_iconColor;
	}
	
	public void setShadow(N4ShadowType shadowType) {
		
		if (m_shadowType != shadowType) {
		
	    	m_shadowType = shadowType;
	    	
	    	invalidate();
		}
	}
	
	public N4ShadowType getShadowType() {
		
		return m_shadowType;
	}
	
	public void setAlignment(int iconAlignment) {
		
		if (m_iconAlignment != iconAlignment) {
			
    		m_iconAlignment = iconAlignment;
    		
    		invalidate();
		}
	}
	
	public int getAlignment() {
		
		return m_iconAlignment;
	}
	
	protected Paint getDrawPaint(final int color) {
		// paint should always be available before calling this method, if not, something wrong
		if (m_fontData == null) {
			return null;
		}
		
		// The paint belongs to font data returned by the static font cache, which other callers
		// with the same typeface and size also receive, so the color is set right before each
		// draw.
		final Paint paint = m_fontData.paint;
		paint.setColor(color);
		
		return paint;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		// Font data is reset whenever icon text or size changes
		if ((m_iconText != null) && (m_fontData == null)) {
						
			N4Typeface typeface = N4FontData.getIconFontTypeface();
			
			// Example: for size 24, if the glyph measures 30 wide, the scale factor is 24/30 = 0.8
			// and the font is fetched again at 19.2, which makes the glyph about 24 wide.
			m_fontData = N4FontData.getSquareFontData(typeface, m_iconSize, m_iconText);
		}
			
		// The measured size is a square of m_iconSize, raised to the view's minimum width and
		// height and then resolved against the measure specs.
		int w = m_iconSize;
		int h = w;
		
		int minWidth = getMinimumWidth();
		int minHeight = getMinimumHeight();
		
		w = w < minWidth ? minWidth : w;
		h = h < minHeight ? minHeight : h;
		
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		// Font data is only available after measuring
		if ((m_iconText != null) && (m_fontData != null)) {
			
			float x = 0;
			float y = 0;
			
			int w = getWidth();
			int h = getHeight();
			
			if ((w <= 0) || (h <= 0)) {
				return;
			}
			
			// 2 = horizontal center, 4 = right
			if ((m_iconAlignment & 2) != 0) {
				
				// Example: a 100-pixel-wide view with a 24-pixel icon places it at x = 38, while
				// left alignment leaves x at 0.
				x += (w - m_iconSize) /2.0f;
				
			} else if ((m_iconAlignment & 4) != 0) {
				
				x += w - m_iconSize;
			}
			
			final N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
			
			float iconY = N4FontData.getIconPositionY(graphics, m_fontData, m_iconSize, y, h, m_iconAlignment);
			
			// The getIconPositionY will take baseline offset into account, so no +m_fontData.ascent
			
			if (m_shadowType != null) {
				
				graphics.drawText(m_iconText, x, iconY, getDrawPaint(m_iconColor), m_shadowType);
				
			} else {
				
				canvas.drawText(m_iconText, x, iconY, getDrawPaint(m_iconColor));
			}
			
			graphics.release();
		}
	}
}
