/*
 * Describes an output section whose child objects are stored under integer keys. Each typed getter
 * fetches the object stored under its KEY constant and casts it to the expected class. getKeyName
 * maps the same constants back to names and passes any other key to the parent class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4OutputSectionType extends N4SectionType {

    /**
     * Each getter casts whatever is stored under its key, so an object of another class under that
     * key throws ClassCastException here, not when it was stored.
     */
    public N4SectionHeaderType get_Header() {
        return (N4SectionHeaderType) getResourceObject(KEY_Header);
    }

    public N4OutputFieldSetType get_OutputFieldSet() {
        return (N4OutputFieldSetType) getResourceObject(KEY_OutputFieldSet);
    }

    public N4CompoundOutputFieldSetType get_CompoundOutputFieldSet() {
        return (N4CompoundOutputFieldSetType) getResourceObject(KEY_CompoundOutputFieldSet);
    }

    public N4AnchorFieldSetType get_AnchorFieldSet() {
        return (N4AnchorFieldSetType) getResourceObject(KEY_AnchorFieldSet);
    }

    public N4TableOutputFieldSetType get_TableOutputFieldSet() {
        return (N4TableOutputFieldSetType) getResourceObject(KEY_TableOutputFieldSet);
    }

    public N4DividerType get_Divider() {
        return (N4DividerType) getResourceObject(KEY_Divider);
    }

	@Override
    protected N4ResourceObjectBase createNewInstance() {
		try {
			// Using getClass() rather than a fixed class means a subclass produces its own type.
			// The runtime class needs a public no-argument constructor, and any reflective failure
			// is wrapped in N4ResourceException.
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
        }
    }
	
    public static final int KEY_Header = 14;
    public static final int KEY_OutputFieldSet = 15;
    public static final int KEY_CompoundOutputFieldSet = 16;
    public static final int KEY_AnchorFieldSet = 17;
    public static final int KEY_TableOutputFieldSet = 18;
    public static final int KEY_Divider = 19;

	/**
	 * Keys 14 to 19 are named here: for example, 17 returns AnchorFieldSet, while an undeclared
	 * key such as 3 is resolved by the parent.
	 */
	public String getKeyName(int key) {
		switch (key) {
		case KEY_Header:
			return "Header";
		case KEY_OutputFieldSet:
			return "OutputFieldSet";
		case KEY_CompoundOutputFieldSet:
			return "CompoundOutputFieldSet";
		case KEY_AnchorFieldSet:
			return "AnchorFieldSet";
		case KEY_TableOutputFieldSet:
			return "TableOutputFieldSet";
		case KEY_Divider:
			return "Divider";
		default: return super.getKeyName(key);
		}
    }

    public String getUIDLName() {
        return "OutputSection";
    }
}
