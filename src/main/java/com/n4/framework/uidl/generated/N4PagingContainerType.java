/*
 * Marks a paging container as a flow box with no keys or children of its own; it only supplies its
 * UIDL name and a reflective factory for the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PagingContainerType extends N4FlowBoxType {


	@Override
    protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
        }
    }
	


	
    public String getUIDLName() {
        return "PagingContainer";
    }
}
