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
	 * Like N4GroupsResult, the key is removed after the superclass has read the map, and an absent
	 * key keeps TRUE.
	 */
	public N4ItemsResult(Map<String, Object> inputMap) {
		super(inputMap);
		Object isCacheValid = inputMap.remove("isCacheValid");
		if(isCacheValid != null) {
			this.m_isCacheValid = (Boolean)isCacheValid;
		}
	}
	
	public Boolean getIsCacheValid() {
		return this.m_isCacheValid;
	}
}
