/*
 * Describes the ValueAnchorFieldSet resource, an N4FieldSetType whose Content child under key 18
 * is the nested N4ContentConfig, produced by createResourceObject for one uiType. That nested
 * config extends N4FieldSetContentType and holds one N4ValueAnchorFieldType under key 13, which
 * links this set to the field class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * N4ValueAnchorFieldSetType
 */
public class N4ValueAnchorFieldSetType extends N4FieldSetType 
{
	
	
	// keys
	public static final int KEY_Content= 18;

	
	//objects
	public N4ContentConfig get_Content() {
		return (N4ContentConfig) getResourceObject(KEY_Content);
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
			case KEY_Content: return "Content";
			default: return super.getKeyName(key);
		}
	}
	
	protected N4ResourceObjectBase createResourceObject(int uiType) {
		// An exact match creates the nested config, and other uiType values go to N4FieldSetType.
		if (uiType == 0x353) return new N4ContentConfig();
		return super.createResourceObject(uiType);
	}
	
	public String getUIDLName() { return "ValueAnchorFieldSet"; }
	
	public static final class N4ContentConfig extends N4FieldSetContentType {
		// keys
		public static final int KEY_ValueAnchorField= 13;
		
		//objects
		public N4ValueAnchorFieldType get_ValueAnchorField() {
			// A child of any other class throws ClassCastException here, while a null result
			// passes the cast.
			return (N4ValueAnchorFieldType) getResourceObject(KEY_ValueAnchorField);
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
				case KEY_ValueAnchorField: return "ValueAnchorField";
				default: return super.getKeyName(key);
			}
		}
		
		public String getUIDLName() { return "Content"; }
	}

}
