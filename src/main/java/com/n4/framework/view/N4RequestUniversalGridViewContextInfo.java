package com.n4.framework.view;

/**
 * Request universal grid view context info to find out about containing unit and gutter width
 * for using grid in inner content
 */
public class N4RequestUniversalGridViewContextInfo extends N4RequestViewContextInfo
{
	/**
	 * All four values stay 0 until a parent answers the request through setValues, so 0 means no
	 * grid info was supplied.
	 */
	private int m_unitWidth;
	private int m_gutterWidth;
	private int m_gridMarginLeft;
	private int m_gridMarginRight;

	public N4RequestUniversalGridViewContextInfo()
	{
		super(ContextInfoType.UNIVERSAL_GRID);
	}

	public int getUnitWidth()
	{
		return m_unitWidth;
	}

	public int getGutterWidth()
	{
		return m_gutterWidth;
	}

	public int getGridMarginLeft() {
		return m_gridMarginLeft;
	}

	public int getGridMarginRight() {
		return m_gridMarginRight;
	}

	/**
	 * Called by the answering parent; the margins are in the same scaled units as unit and gutter
	 * width.
	 */
	public void setValues(int unitWidth, int gutterWidth, int gridMarginLeft, int gridMarginRight)
	{
		m_unitWidth = unitWidth;
		m_gutterWidth = gutterWidth;
		m_gridMarginLeft = gridMarginLeft;
		m_gridMarginRight = gridMarginRight;
	}
}
