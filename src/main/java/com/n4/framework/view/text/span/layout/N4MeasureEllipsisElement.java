/*
 * Stands for an ellipsis in a measured line as one indivisible element that draws its own stored
 * string instead of the characters of the range it covers.
 */
package com.n4.framework.view.text.span.layout;

import android.graphics.Canvas;

import com.n4.framework.view.text.N4FontData;

public class N4MeasureEllipsisElement extends N4MeasureBaseTextElement {
    private String m_ellipsesText;

    public N4MeasureEllipsisElement(N4FontData fontData, CharSequence text, int start, int end, String text2) {
        super(fontData, text, start, end);
        this.m_ellipsesText = text2;
    }

    @Override
    public float measureToPos(int pos) {
    	// The element cannot be split, so any position other than start maps to the full ellipsis
    	// width.
    	return pos == start ? 0 : width;
    }
    
    @Override
	public void drawText(N4TextLayout layout, N4TextState state, N4LineElement line, CharSequence text, int start, int end, Canvas canvas) {
		if (end > start) {
			drawTextInternal(state, m_ellipsesText, state.y, 0, m_ellipsesText.length(), canvas);
		}
	}

	@Override
	public N4MeasureElement createNewMeasureElement(int start, int end) {
		return null;
	}
}
