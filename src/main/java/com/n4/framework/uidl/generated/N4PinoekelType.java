/*
 * Holds three integer properties, width, height and minDistanceToEdge, keyed 0 to 2 and read
 * through getInt. getKeyName turns those keys into names and passes others to the superclass, and
 * createNewInstance builds the runtime class by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4PinoekelType extends N4UIDLResourceElement
{
	public static final int KEY_width = 0;

	public int get_width()
	{
		// Returns a primitive int via getInt, unlike the object getters elsewhere that use get or
		// getResourceObject.
		return getInt( KEY_width );
	}

	public static final int KEY_height = 1;

	public int get_height()
	{
		return getInt( KEY_height );
	}

	public static final int KEY_minDistanceToEdge = 2;

	public int get_minDistanceToEdge()
	{
		return getInt( KEY_minDistanceToEdge );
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
		case KEY_width:
			return "width";

		case KEY_height:
			return "height";

		case KEY_minDistanceToEdge:
			return "minDistanceToEdge";
		}

		return super.getKeyName( key_ );
	}

	@Override
	public String getUIDLName()
	{
		return "Pinoekel";
	}
}
