package com.n4.framework.model.internal;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.query.ItemsResult;

import java.util.Map;

public class N4ItemsResult<T> extends ItemsResult<T> {

	private static final long serialVersionUID = -4615378351158298900L;

	@NFON_READ
	private Boolean m_isCacheValid = Boolean.TRUE;

	public N4ItemsResult() {
		super();
	}
	
	public N4ItemsResult(DataList<T> items, Long totalItems, Long remainingItemsEstimate) {
		super(items, totalItems, remainingItemsEstimate);
	}
	
	/**
	 * Unlike N4GroupsResult, this constructor does not read "isCacheValid", so the flag keeps its
	 * default of TRUE here.
	 */
	public N4ItemsResult(Map<String, Object> inputMap) {
		super(inputMap);
	}
	
	public Boolean getIsCacheValid() {
		return this.m_isCacheValid;
	}
}
