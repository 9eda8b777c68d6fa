/*
 * Provides the name that getFullUIDLPath joins with dots into a full path.
 */
package com.n4.framework.uidl;

public interface N4UIDLResourceType {
	
	public String getUIDLName();

}
