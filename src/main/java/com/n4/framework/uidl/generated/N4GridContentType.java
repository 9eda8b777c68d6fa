/*
 * Typed view of GridContent, a styled box holding four grid children on keys 10 to 13, each
 * fetched by key and cast to its grid type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4GridContentType
   extends N4StyledBoxType
{
	public static final int KEY_DurationGrid = 10;
	public static final int KEY_DataGrid = 11;
	public static final int KEY_AssemblyGrid = 12;
	public static final int KEY_PixelGrid = 13;

	/**
	 * No createResourceObject override exists here, so these children come from the inherited
	 * factory. A stored child of another type makes the cast throw ClassCastException.
	 */
	public N4DurationGridType get_DurationGrid()
	{
		return (N4DurationGridType)getResourceObject(10);
	}

	public N4DataGridType get_DataGrid()
	{
		return (N4DataGridType)getResourceObject(11);
	}

	public N4AssemblyGridType get_AssemblyGrid()
	{
		return (N4AssemblyGridType)getResourceObject(12);
	}

	public N4PixelGridType get_PixelGrid() {
		return (N4PixelGridType)getResourceObject(13);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception ex) {
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 10:
			return "DurationGrid";
		case 11:
			return "DataGrid";
		case 12:
			return "AssemblyGrid";
		case 13:
			return "PixelGrid";
		}
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "GridContent";
	}
}
