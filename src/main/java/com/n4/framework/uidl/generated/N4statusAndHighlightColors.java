/*
 * Holds eleven colors: six status levels at indexes 0 to 5 and five highlight colors at indexes 6
 * to 10, all read through get and cast to N4Color. As its name shows, index 0 is shared by the
 * none case of both groups, so together they take eleven slots. getKeyName names each of the
 * eleven indexes.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4statusAndHighlightColors extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_statusLevelNoneAndHighlightColorNone = 0;
	/**
	 * Indexes 1 to 5 carry the same status names as in N4statusLevelColor. Index 0 is named
	 * statusLevelNoneAndHighlightColorNone here but statusLevelNone there.
	 */
	public final static int KEY_statusLevelInactive = 1;
	public final static int KEY_statusLevelNormal = 2;
	public final static int KEY_statusLevelAllGood = 3;
	public final static int KEY_statusLevelWarning = 4;
	public final static int KEY_statusLevelProblem = 5;
	/**
	 * The highlight colors follow the status levels, so KEY_highlightColorTeal is 6 and the last
	 * one, KEY_highlightColorGolden, is 10.
	 */
	public final static int KEY_highlightColorTeal = 6;
	public final static int KEY_highlightColorGlue = 7;
	public final static int KEY_highlightColorPurple = 8;
	public final static int KEY_highlightColorYellow = 9;
	public final static int KEY_highlightColorGolden = 10;
		/** Property getters  */
	public N4Color get_statusLevelNoneAndHighlightColorNone() { return (N4Color) get(0); }
	/**
	 * Each getter casts the result of get to N4Color. A null from get stays null, and a value of
	 * another type throws ClassCastException.
	 */
	public N4Color get_statusLevelInactive() { return (N4Color) get(1); }
	public N4Color get_statusLevelNormal() { return (N4Color) get(2); }
	public N4Color get_statusLevelAllGood() { return (N4Color) get(3); }
	public N4Color get_statusLevelWarning() { return (N4Color) get(4); }
	public N4Color get_statusLevelProblem() { return (N4Color) get(5); }
	public N4Color get_highlightColorTeal() { return (N4Color) get(6); }
	public N4Color get_highlightColorGlue() { return (N4Color) get(7); }
	public N4Color get_highlightColorPurple() { return (N4Color) get(8); }
	public N4Color get_highlightColorYellow() { return (N4Color) get(9); }
	public N4Color get_highlightColorGolden() { return (N4Color) get(10); }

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
		case 0: return "statusLevelNoneAndHighlightColorNone";
		case 1: return "statusLevelInactive";
		case 2: return "statusLevelNormal";
		case 3: return "statusLevelAllGood";
		case 4: return "statusLevelWarning";
		case 5: return "statusLevelProblem";
		case 6: return "highlightColorTeal";
		case 7: return "highlightColorGlue";
		case 8: return "highlightColorPurple";
		case 9: return "highlightColorYellow";
		case 10: return "highlightColorGolden";
		}
		// For example, getKeyName(6) returns "highlightColorTeal"; keys above 10 fall through to
		// the superclass.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "statusAndHighlightColors";
	}
}
