package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

public class N4ShadowDefinition {

	private int m_blurRadius;
	private int m_offsetX;
	private int m_offsetY;
	private int m_color;
	private boolean m_inner;

	/**
	 * The stream order is offset X, offset Y, blur radius, color, then the inner flag. Reordering
	 * these reads breaks existing data.
	 */
	public void readData(BinaryReaderWriter candReader, N4ColorList candColorList) {
		m_offsetX = candReader.readInt();
		m_offsetY = candReader.readInt();
		m_blurRadius = candReader.readInt();
		N4Color theColor = N4Color.readColor(candReader);

		// The color is resolved to ARGB once here, using the given color list.
		m_color = theColor.getARGBColor(candColorList);
		m_inner = candReader.readBoolean();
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
