/*
 * Holds six colors, one per status level from none through problem, at indexes 0 to 5. Each is
 * read through get and cast to N4Color, and getKeyName names the same six indexes.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4statusLevelColor extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_statusLevelNone = 0;
	/**
	 * The order none, inactive, normal, allGood, warning, problem and the indexes 0 to 5 match the
	 * first six keys of N4statusAndHighlightColors. The same index therefore names the matching
	 * level in either resource.
	 */
	public final static int KEY_statusLevelInactive = 1;
	public final static int KEY_statusLevelNormal = 2;
	public final static int KEY_statusLevelAllGood = 3;
	public final static int KEY_statusLevelWarning = 4;
	public final static int KEY_statusLevelProblem = 5;
		/** Property getters  */
	public N4Color get_statusLevelNone() { return (N4Color) get(0); }
	public N4Color get_statusLevelInactive() { return (N4Color) get(1); }
	public N4Color get_statusLevelNormal() { return (N4Color) get(2); }
	public N4Color get_statusLevelAllGood() { return (N4Color) get(3); }
	public N4Color get_statusLevelWarning() { return (N4Color) get(4); }
	public N4Color get_statusLevelProblem() { return (N4Color) get(5); }

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 0: return "statusLevelNone";
		case 1: return "statusLevelInactive";
		case 2: return "statusLevelNormal";
		case 3: return "statusLevelAllGood";
		case 4: return "statusLevelWarning";
		case 5: return "statusLevelProblem";
		}
		// Keys from 6 upward fall through to the superclass, even though index 6 names a highlight
		// color in N4statusAndHighlightColors.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "statusLevelColor";
	}
}
