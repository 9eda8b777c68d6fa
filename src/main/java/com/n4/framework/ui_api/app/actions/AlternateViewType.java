package com.n4.framework.ui_api.app.actions;

/**
 * Kinds of alternate view; every plain kind except FORM also has a SPLIT_WITH_ counterpart.
 */
public enum AlternateViewType{
	DETAIL,
	FORM,
	COLLECTION,
	ASSEMBLY_GRID,
	DATA_GRID,
	DURATION_GRID,
	FRAMESET,
	
	SPLIT_WITH_DETAIL,
	SPLIT_WITH_COLLECTION,
	SPLIT_WITH_ASSEMBLY_GRID,
	SPLIT_WITH_DATA_GRID,
	SPLIT_WITH_DURATION_GRID,
	SPLIT_WITH_FRAMESET,
	
}
