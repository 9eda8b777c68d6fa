/*
 * Describes the UserIdentity resource, an N4FlowBoxType with an image child under key 13 and a
 * Content child under key 14. Content has its own nested class, which holds two structured-text
 * children. createResourceObject returns that nested class for one uiType value, and each level
 * resolves its key names before falling back to N4FlowBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * N4UserIdentityType
 */
public class N4UserIdentityType extends N4FlowBoxType 
{
	
	
	// keys
	public static final int KEY_Image= 13;
	public static final int KEY_Content= 14;

	
	//objects
	public N4ThumbnailImageBoxType get_Image() {
		return (N4ThumbnailImageBoxType) getResourceObject(KEY_Image);
	}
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
			case KEY_Image: return "Image";
			case KEY_Content: return "Content";
			default: return super.getKeyName(key);
		}
	}
	
	protected N4ResourceObjectBase createResourceObject(int uiType) {
		// Only this exact value yields N4ContentConfig, and any other value is left to
		// N4FlowBoxType.
		if (uiType == 0x2d2) return new N4ContentConfig();
		return super.createResourceObject(uiType);
	}
	
	public String getUIDLName() { return "UserIdentity"; }
	
	/**
	 * Static and final, so it holds no reference to an enclosing UserIdentity and cannot be
	 * subclassed. Its keys 13 and 14 repeat the outer class's numbers, which works because each
	 * object answers getKeyName from its own class.
	 */
	public static final class N4ContentConfig extends N4FlowBoxType {
		// keys
		public static final int KEY_MyEnfore= 13;
		public static final int KEY_Name= 14;
		
		//objects
		public N4StructuredTextBoxType get_MyEnfore() {
			return (N4StructuredTextBoxType) getResourceObject(KEY_MyEnfore);
		}
		public N4StructuredTextBoxType get_Name() {
			return (N4StructuredTextBoxType) getResourceObject(KEY_Name);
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
				case KEY_MyEnfore: return "MyEnfore";
				case KEY_Name: return "Name";
				default: return super.getKeyName(key);
			}
		}
		
		public String getUIDLName() { return "Content"; }
	}

}
