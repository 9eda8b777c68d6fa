/*
 * Describes the CollectionOutputField resource, which adds one keyed child, the anchored system
 * popover, to the output field it extends. Each static helper looks up a fixed index path in a
 * given component configuration through findChild. It then casts the node to the type expected at
 * that path, so callers need no instance of this class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4CollectionOutputFieldType extends N4OutputFieldType 

{
	public N4anchoredSystemPopover get_anchoredSystemPopover()
	{
		return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
	}
	
	/**
	 * Paths starting {0,0} reach nodes cast to N4ValuesConfig.N4SingleConfig members, paths
	 * starting {0,1} reach value types, and {1,0} reaches an N4OtherConfig member. A node of
	 * another type at the path raises ClassCastException, a null result passes through the cast
	 * unchanged, and a null comonent throws NullPointerException.
	 */
	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig get_Template(N4OutputFieldComponentConfigurationType comonent)
	{
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig)comonent.findChild(new int[] {0,0,5},null);
	}

	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineListConfig get_SingleLineList(N4OutputFieldComponentConfigurationType comonent)
	{
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineListConfig)comonent.findChild(new int[] {0,0,1},null);
	}

	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineListConfig get_DoubleLineList(N4OutputFieldComponentConfigurationType comonent)
	{
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineListConfig)comonent.findChild(new int[] {0,0,4},null);
	}

	public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedListConfig get_SoftWrappedList(N4OutputFieldComponentConfigurationType comonent)
	{
		return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedListConfig)comonent.findChild(new int[] {0,0,8},null);
	}

	public static N4ImageListValueType get_ImageList(N4OutputFieldComponentConfigurationType comonent)
	{
		// The image list helper reads index 3 and the two enumeration helpers read indices 4 and
		// 5, all under the same {0,1} prefix.
		return (N4ImageListValueType)comonent.findChild(new int[] {0,1,3},null);
	}
	public static N4ObjectEnumerationValueType get_ObjectEnumeration(N4OutputFieldComponentConfigurationType comonent)
	{
		return (N4ObjectEnumerationValueType)comonent.findChild(new int[] {0,1,4},null);
	}

	public static N4ObjectEnumerationValueType get_SoftWrappedObjectEnumeration(N4OutputFieldComponentConfigurationType comonent)
	{
		// Reads index 5, one past the plain ObjectEnumeration at index 4, and returns the same
		// value type.
		return (N4ObjectEnumerationValueType)comonent.findChild(new int[] {0,1,5},null);
	}

	public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType comonent)
	{
		return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)comonent.findChild(new int[] {1,0},null);
	}

	

	/**
	 * Key 0 is the only key this class declares; getKeyName answers it here and hands every other
	 * number to the superclass.
	 */
	public static final int KEY_anchoredSystemPopover = 0;

	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflective copy of the runtime class: a public no-argument constructor is required,
			// and any failure comes back as the unchecked N4ResourceException.
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_anchoredSystemPopover:
			return "anchoredSystemPopover";
		default:
		{
			return super.getKeyName(key);
		}
		}
	}
	public String getUIDLName()
	{
		return "CollectionOutputField";
	}

}
