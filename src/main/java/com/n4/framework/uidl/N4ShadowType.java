/*
 * Reads a list of shadow definitions from a binary stream and works out how far, in pixels, their
 * combined drawing reaches past each edge of the shadowed area. readData scales each shadow's blur
 * radius and offsets by a pixel factor, then widens the four insets until they cover the largest
 * reach on each side. The getters expose the definitions and insets, which stay null or zero until
 * readData has run.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

public class N4ShadowType {

	public N4ShadowType(int aUniqueId)
	{
		m_uniqueId = aUniqueId;
	}
	
	public int getUniqueId()
	{
		return m_uniqueId;
	}
	
	public N4ShadowDefinition[] getShadowDefinitions()
	{
		return m_shadowDefinitions;
	}
	public int getLeftInset()
	{
		return m_leftInset;
	}
	public int getTopInset()
	{
		return m_topInset;
	}
	public int getRightInset()
	{
		return m_rightInset;
	}
	public int getBottomInset()
	{
		return m_bottomInset;
	}
	/**
	 * Reads a count, then that many definitions whose colors are resolved through colorList, and
	 * keeps for each side the largest reach found.
	 */
	public void readData(BinaryReaderWriter brw, float pixelFactor, N4ColorList colorList)
	{
		int shadows = brw.readInt();
		N4ShadowDefinition shadowDefinitions[] = new N4ShadowDefinition[shadows];
		int leftInset = 0;
		int topInset = 0;
		int rightInset = 0;
		int bottomInset = 0;
		for (int i=0;i<shadows;i++)
		{
			N4ShadowDefinition shadowDefinition = new N4ShadowDefinition();
			shadowDefinition.readData(brw, colorList);
			shadowDefinitions[i] = shadowDefinition;
			
			int blurRadius = shadowDefinition.getBlurRadius();
			int xOff = shadowDefinition.getOffsetX();
			int yOff = shadowDefinition.getOffsetY();
			// With a factor of 1 the stored values are used unchanged; otherwise each is rounded
			// to the nearest pixel, e.g. blur 3 at factor 1.5 gives 4.5, rounded to 5.
			if (pixelFactor != 1) {
				blurRadius = Math.round(blurRadius*pixelFactor);
				xOff = Math.round(xOff*pixelFactor);
				yOff = Math.round(yOff*pixelFactor);
			}
			
			
			// Blur spreads both ways, so a shadow with offset 4 and blur 3 needs 7 on the right
			// but still 3 on the left.
			if (xOff >= 0)
			{
				int extent = xOff + blurRadius;
				if (extent>rightInset)
				{
					rightInset = extent;
				}
				if (blurRadius>leftInset)
				{
					leftInset = blurRadius;
				}
			}
			else
			{
				// A negative offset mirrors the case above: offset -4 and blur 3 needs 7 on the
				// left and 3 on the right.
				int extent = -xOff + blurRadius;
				if (extent>leftInset)
				{
					leftInset = extent;
				}
				if (blurRadius>rightInset)
				{
					rightInset = blurRadius;
				}
			}
			if (yOff >= 0)
			{
				int extent = yOff + blurRadius;
				if (extent>bottomInset)
				{
					bottomInset = extent;
				}
				if (blurRadius>topInset)
				{
					topInset = blurRadius;
				}
			}
			else
			{
				int extent = -yOff + blurRadius;
				if (extent>topInset)
				{
					topInset = extent;
				}
				if (blurRadius>bottomInset)
				{
					bottomInset = blurRadius;
				}
			}
		}
		// Fields are assigned only after the loop, so an exception while reading leaves the
		// previous definitions and insets in place.
		m_shadowDefinitions = shadowDefinitions;
		m_leftInset = leftInset;
		m_topInset = topInset;
		m_rightInset = rightInset;
		m_bottomInset = bottomInset;
	}
	
	private int m_uniqueId;
	private N4ShadowDefinition m_shadowDefinitions[];
	private int m_leftInset;
	private int m_topInset;
	private int m_rightInset;
	private int m_bottomInset;
}
