/*
 * Reads four layout settings of a resource object: two integers (rows and columns) at indexes 0
 * and 1, and two boolean flags at 2 and 3. Each getter passes its key constant to the inherited
 * getInt or getBoolean. getKeyName maps the same indexes back to names, and createNewInstance
 * creates new objects of this runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4dashboardLayout extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Wraps any reflective exception in N4ResourceException, so callers handle a single
			// exception type.
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	/*
	 * Public API
	 */

	public static final int KEY_numberOfRows = 0;
	public static final int KEY_numberOfColumns = 1;
	public static final int KEY_suppressWidgetFooter = 2;
	public static final int KEY_isNarrowContext = 3;

	public int get_numberOfRows()
	{
		return getInt(KEY_numberOfRows);
	}

	public int get_numberOfColumns()
	{
		return getInt(KEY_numberOfColumns);
	}

	public boolean get_suppressWidgetFooter()
	{
		// Read through getBoolean, unlike the integer keys 0 and 1 above it.
		return getBoolean(KEY_suppressWidgetFooter);
	}

	public boolean get_isNarrowContext()
	{
		return getBoolean(KEY_isNarrowContext);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_numberOfRows:
				return "numberOfRows";
			case KEY_numberOfColumns:
			    return "numberOfColumns";
			case KEY_suppressWidgetFooter:
			    return "suppressWidgetFooter";
			case KEY_isNarrowContext:
			    return "isNarrowContext";
			default:
				// Indexes outside 0 to 3 are named by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "dashboardLayout";
	}
}
