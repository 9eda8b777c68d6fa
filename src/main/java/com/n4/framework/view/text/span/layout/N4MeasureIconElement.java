/*
 * Lays out an icon that is drawn as a text string in an icon font, and can borrow a second font's
 * metrics so the icon fits the surrounding line. When that based font is given, it drives line
 * sizing, the maximum font size and vertical placement. Otherwise the base-class behaviour and the
 * line's largest cap height are used.
 */
package com.n4.framework.view.text.span.layout;

import android.graphics.Canvas;

import com.n4.framework.view.text.N4FontData;

public class N4MeasureIconElement extends N4MeasureBaseTextElement {
    private N4FontData m_basedFontData;
    private String m_iconText;
    private int m_iconSize;
	
	public N4MeasureIconElement(N4FontData basedFontData, N4FontData fontData, int size, CharSequence text, int start, int end, String text2) {
		super(fontData, text, start, end);
		
		m_basedFontData = basedFontData;
		m_iconText = text2;
		m_iconSize = size;
		// The width comes from the icon string and replaces whatever the base constructor set for
		// the covered range.
		width = N4FontData.getIconTextWidth(fontData, text2);
	}
	
	@Override
	public void applyLineSizes(N4TextLayout layout, N4LineElement line, int textHeight) {
		if (m_basedFontData != null) {
			internal_applyLineSizes(layout, line, textHeight, m_basedFontData);
		} else {
			super.applyLineSizes(layout, line, textHeight);
		}
	}
	
    @Override
	public void calcMaxFontSize(N4TextLayout layout) {
		if (m_basedFontData != null) {
			internal_calcMaxFontSize(layout, m_basedFontData);
		} else {
			super.calcMaxFontSize(layout);
		}
	}

	@Override
    public float measureToPos(int pos) {
    	return pos == start ? 0 : width;
    }
    
    @Override
	public void drawText(N4TextLayout layout, N4TextState state, N4LineElement line, CharSequence text, int start, int end, Canvas canvas) {
		if (end > start) {
			float capHeight;
			if (m_basedFontData != null) {
				capHeight = m_basedFontData.capHeight;
			} else {
				capHeight = line.maxCapHeight;
			}
			// Top of the cap-height box above the baseline, e.g. a baseline of 40 with a cap
			// height of 12 gives 28. The icon's drawing y is then derived from this box.
			float topY = state.y - capHeight;
			float yPos = N4FontData.getIconPositionY(state.getGraphics(canvas), fontData, m_iconSize, 
					topY, capHeight, 32);
			drawTextInternal(state, m_iconText, yPos, 0, m_iconText.length(), canvas);
		}
	}

	@Override
	public N4MeasureElement createNewMeasureElement(int start, int end) {
		return null;
	}
	
}
