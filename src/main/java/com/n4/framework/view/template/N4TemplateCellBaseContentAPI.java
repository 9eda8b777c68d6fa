package com.n4.framework.view.template;

/**
 * Content cells only use XS to XL; unlike icon and graphic cells there is no XXS or XXL.
 */
public interface N4TemplateCellBaseContentAPI extends N4TemplateCellBaseAPI {

	/**
	 * Typed representation of the enum cellSize in the UIDL.
	 */
	public enum CellSize {
		/**
		 * CellSize not set (error setting)
		 */
		NONE,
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
		XL
	}

	public CellSize getCellSize();
	public void setCellSize(CellSize cellSize);

	public CellSize getMaxCellSize();
	public void setMaxCellSize(CellSize maxCellSize);

	public CellSize getMinCellSize();

	public void setMinCellSize(CellSize minCellSize);


}
