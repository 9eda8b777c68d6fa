package com.n4.framework.view.template;

/**
 * interface for graphic cells used in a template
 */
public interface N4TemplateCellGraphicAPI extends N4TemplateCellBaseAPI {

	/**
	 * Typed representation of the enum cellSize in the UIDL.
	 */
	public enum CellSize {
		/**
		 * CellSize not set (error setting)
		 */
		NONE,
		/**
		 * Extra Extra Small (XXS)
		 */
		XXS,
		/**
		 * Extra Small (XS)
		 */
		XS,
		/**
		 * Small (S)
		 */
		S,
		/**
		 * Medium (M)
		 */
		M,
		/**
		 * Large (L)
		 */
		L,
		/**
		 * Extra Large (XL)
		 */
		XL,
		/**
		 * Extra Extra Large (XXL)
		 */
		XXL
	}


	/**
	 * Besides the size there are min and max bounds. NONE marks an unset size and is reported as
	 * an error when a width is computed.
	 */
	public CellSize getCellSize();
	public void setCellSize(CellSize cellSize);
	public CellSize getMaxCellSize();
	public void setMaxCellSize(CellSize maxCellSize);
	public CellSize getMinCellSize();
	public void setMinCellSize(CellSize minCellSize);
}
