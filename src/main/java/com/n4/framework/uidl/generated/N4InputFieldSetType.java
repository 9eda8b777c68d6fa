/*
 * Describes the InputFieldSet, a field set with a Fields child (key 18) and a Content group (key
 * 19). The Content group finds its input field by class through findPath instead of by key.
 * createResourceObject builds Content for type id 847 and leaves every other id, including the one
 * for Fields, to N4FieldSetType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class  N4InputFieldSetType

	extends N4FieldSetType {

	public N4InputFieldsType get_Fields() {
		return (N4InputFieldsType) getResourceObject(KEY_Fields);
	}

	public N4ContentConfig get_Content() {
		return (N4ContentConfig) getResourceObject(KEY_Content);
	}



	/**
	 * <code>'Content'</code> Type (AttributeGroup)
	 */
	public static final class N4ContentConfig
		extends N4FieldSetContentType {

		public N4InputFieldType get_InputField() {
			// Looks up the input field by class, with null path and states, so the group needs no
			// KEY constants of its own.
			return (N4InputFieldType) findPath(N4InputFieldType.class, null, null);
		}

		
		
		
	    /** {@inheritDoc} */
	    @Override
	    protected N4ResourceObjectBase createNewInstance() {
			try {
	            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
	        }
	        catch (Exception e) {
	            throw new N4ResourceException(e);
	        }
	    }
		

	    /** {@inheritDoc} */
		public String getUIDLName() {
			return "Content";
		}
	

	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
			// Only the Content group has a local case; the Fields child, typed N4InputFieldsType,
			// is built by the parent factory.
			case 847 : return new N4ContentConfig();
		}
		return super.createResourceObject(key);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
			// Keys 18 and 19 follow the parent's key range; other keys go to N4FieldSetType.
			case KEY_Fields :
				return "Fields";
			case KEY_Content :
				return "Content";
		}
		return super.getKeyName(key);
	}


	/**
	 * <code>'Fields'</code> Key
	 */
	public static final int KEY_Fields = 18;

	/**
	 * <code>'Content'</code> Key
	 */
	public static final int KEY_Content = 19;



	/** {@inheritDoc} */
	@Override
	public String getUIDLName() {
		return "InputFieldSet";
	}
	


}
