/*
 * Container for two picker resources, ObjectPicker and PlacePicker, keyed 0 and 1 and both read
 * with getResourceObject. getKeyName maps those keys back to names and defers any other key to
 * N4UIDLResourceElement, while createNewInstance builds the runtime class by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4PickersType extends N4UIDLResourceElement
{
	public static final int KEY_ObjectPicker = 0;

	public N4ObjectPickerType get_ObjectPicker()
	{
		return (N4ObjectPickerType)getResourceObject( KEY_ObjectPicker );
	}

	public static final int KEY_PlacePicker = 1;

	public N4PlacePickerType get_PlacePicker()
	{
		return (N4PlacePickerType)getResourceObject( KEY_PlacePicker );
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch( Exception exc )
		{
			throw new N4ResourceException( exc );
		}
	}

	@Override
	public String getKeyName( int key_ )
	{
		switch( key_ )
		{
		case KEY_ObjectPicker:
			return "ObjectPicker";

		case KEY_PlacePicker:
			return "PlacePicker";
		}

		return super.getKeyName( key_ );
	}

	@Override
	public String getUIDLName()
	{
		return "Pickers";
	}
}
