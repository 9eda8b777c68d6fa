package com.n4.framework.view.template;

import com.n4.framework.model.common.StatusLevel;

/**	interface for icon cells used in a template
 */
public interface N4TemplateCellIconAPI extends N4TemplateCellBaseAPI {

	/**
	 * Same values as the graphic cell sizes, but a separate type, so the helper needs its own
	 * mapping for each.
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
	 * Icon cells carry only a size and a status level, with no min or max bounds.
	 */
	public CellSize getCellSize();
	public void setCellSize(CellSize cellSize);
	public StatusLevel getStatusLevel();
	public void setStatusLevel(StatusLevel statusLevel);
}
