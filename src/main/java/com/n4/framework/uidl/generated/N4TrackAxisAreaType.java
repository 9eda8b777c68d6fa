/*
 * Describes the TrackAxisArea resource: it adds one child object under key 2 to
 * N4GridHeaderAreaType and names that key, handing every other key to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * N4TrackAxisAreaType
 */
public class N4TrackAxisAreaType extends N4GridHeaderAreaType 
{
	
	
	// keys
	public static final int KEY_TrackAxisHeader= 2;

	
	//objects
	public N4GridHeaderElementType get_TrackAxisHeader() {
		return (N4GridHeaderElementType) getResourceObject(KEY_TrackAxisHeader);
	}
	

	protected N4ResourceObjectBase createNewInstance() {
        try {
        	// Reflection on the runtime class, so a subclass instance is copied as that subclass,
        	// and it must have a public no-argument constructor.
        	return this.getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
	}

	
	public String getKeyName(int key) {
		switch (key) {
			case KEY_TrackAxisHeader: return "TrackAxisHeader";
			default: return super.getKeyName(key);
		}
	}
	
	public String getUIDLName() { return "TrackAxisArea"; }
}
