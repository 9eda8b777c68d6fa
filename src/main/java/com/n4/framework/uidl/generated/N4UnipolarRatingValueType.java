/*
 * Describes the UnipolarRatingValue resource, which adds one child element under key 13 to
 * N4RatingValueType and names that key, deferring all others to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * N4UnipolarRatingValueType
 */
public class N4UnipolarRatingValueType extends N4RatingValueType 
{
	
	
	// keys
	public static final int KEY_Element= 13;

	
	//objects
	public N4RatingValueElementType get_Element() {
		// The stored object is cast, so an object of another type throws ClassCastException.
		return (N4RatingValueElementType) getResourceObject(KEY_Element);
	}
	

	protected N4ResourceObjectBase createNewInstance() {
        try {
        	return this.getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
	}

	
	public String getKeyName(int key) {
		switch (key) {
			case KEY_Element: return "Element";
			default: return super.getKeyName(key);
		}
	}
	
	public String getUIDLName() { return "UnipolarRatingValue"; }
}
