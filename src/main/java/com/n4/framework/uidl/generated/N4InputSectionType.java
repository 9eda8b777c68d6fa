package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * This is a generated class type for the UIDL class InputSection.
 */
public class N4InputSectionType extends N4SectionType
{
	/** The tag for the property AnchorFieldSet */
	public static final int KEY_AnchorFieldSet = 19;
	/** The tag for the property CollapsedInputFieldSet */
	public static final int KEY_CollapsedInputFieldSet = 17;
	/** The tag for the property CompoundInputFieldSet */
	public static final int KEY_CompoundInputFieldSet = 18;
	/** The tag for the property Divider */
	public static final int KEY_Divider = 21;
	/** The tag for the property Header */
	public static final int KEY_Header = 14;
	/** The tag for the property InputFieldSet */
	public static final int KEY_InputFieldSet = 15;
	/** The tag for the property OptionalInputFieldSet */
	public static final int KEY_OptionalInputFieldSet = 16;
	/** The tag for the property ValueAnchorFieldSet */
	public static final int KEY_ValueAnchorFieldSet = 20;

	/**
	 * createNewInstance finds this constructor through getConstructor(), so it must stay public
	 * and take no arguments.
	 */
	public N4InputSectionType()
	{
	}
	/**
	 * Eight parts use tags 14 to 21. All eight are read with getResourceObject, and none uses
	 * optResourceObject.
	 */
	public N4SectionHeaderType get_Header()
	{
		 return (N4SectionHeaderType) getResourceObject(KEY_Header);
	}
	public N4InputFieldSetType get_InputFieldSet()
	{
		 return (N4InputFieldSetType) getResourceObject(KEY_InputFieldSet);
	}
	public N4OptionalInputFieldSetType get_OptionalInputFieldSet()
	{
		 return (N4OptionalInputFieldSetType) getResourceObject(KEY_OptionalInputFieldSet);
	}
	public N4CollapsedInputFieldSetType get_CollapsedInputFieldSet()
	{
		 return (N4CollapsedInputFieldSetType) getResourceObject(KEY_CollapsedInputFieldSet);
	}
	public N4CompoundInputFieldSetType get_CompoundInputFieldSet()
	{
		 return (N4CompoundInputFieldSetType) getResourceObject(KEY_CompoundInputFieldSet);
	}
	public N4AnchorFieldSetType get_AnchorFieldSet()
	{
		 return (N4AnchorFieldSetType) getResourceObject(KEY_AnchorFieldSet);
	}
	public N4ValueAnchorFieldSetType get_ValueAnchorFieldSet()
	{
		 return (N4ValueAnchorFieldSetType) getResourceObject(KEY_ValueAnchorFieldSet);
	}
	public N4DividerType get_Divider()
	{
		 return (N4DividerType) getResourceObject(KEY_Divider);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}
	/**
	 * The cases are listed alphabetically by name, not by tag number. Each case returns at once,
	 * so their order has no effect. Tags outside 14 to 21 go to N4SectionType.
	 */
	@Override
	public String getKeyName(int key)
	{
			switch (key)
			{
			case KEY_AnchorFieldSet:
				return "AnchorFieldSet";
			case KEY_CollapsedInputFieldSet:
				return "CollapsedInputFieldSet";
			case KEY_CompoundInputFieldSet:
				return "CompoundInputFieldSet";
			case KEY_Divider:
				return "Divider";
			case KEY_Header:
				return "Header";
			case KEY_InputFieldSet:
				return "InputFieldSet";
			case KEY_OptionalInputFieldSet:
				return "OptionalInputFieldSet";
			case KEY_ValueAnchorFieldSet:
				return "ValueAnchorFieldSet";
			}
			return super.getKeyName(key);
	}
	@Override
	public String getUIDLName()
	{
		return "InputSection";
	}
}
