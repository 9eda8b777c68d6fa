/*
 * Holds one shadow's offsets, blur radius, ARGB color and inner flag, all set by a single readData
 * call. The getters return zero or false until that call has run.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

public class N4ShadowDefinition {

	private int m_blurRadius;
	private int m_offsetX;
	private int m_offsetY;
	private int m_color;
	private boolean m_inner;

	public void readData(BinaryReaderWriter p_reader, N4ColorList p_colorList) {
		m_offsetX = p_reader.readInt();
		m_offsetY = p_reader.readInt();
		m_blurRadius = p_reader.readInt();
		N4Color theColor = N4Color.readColor(p_reader);

		// The color is resolved through the list once, here, so the stored int does not follow
		// later changes to that list.
		m_color = theColor.getARGBColor(p_colorList);
		m_inner = p_reader.readBoolean();
	}

	public int getOffsetX() {
		return m_offsetX;
	}

	public int getOffsetY() {
		return m_offsetY;
	}

	public int getBlurRadius() {
		return m_blurRadius;
	}

	public int getColor() {
		return m_color;
	}

	public boolean isInner() {
		return m_inner;
	}

}
