/*
 * Adds a cache-validity flag to a groups query result; the flag is TRUE unless the input map says
 * otherwise.
 */
package com.n4.framework.model.internal;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.query.GroupsResult;

import java.util.Map;

public class N4GroupsResult<T> extends GroupsResult<T> {
	private static final long serialVersionUID = 1433347592414262645L;
	
	@NFON_READ
	private Boolean m_isCacheValid = Boolean.TRUE;
	
	public N4GroupsResult() {
		super();
	}
	
	public N4GroupsResult(Map<String, Object> inputMap) {
		super(inputMap);
		// The key is removed only after super has read the map, so the caller's map loses it.
		Object isCacheValid = inputMap.remove("isCacheValid");
		if(isCacheValid != null) {
			this.m_isCacheValid = (Boolean)isCacheValid;
		}
	}
	
	public Boolean getIsCacheValid() {
		return this.m_isCacheValid;
	}

}
