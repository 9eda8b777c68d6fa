/*
 * Holds thirty-two integer properties named icn12 through icn120, each at a fixed index from 0 to
 * 31. Typed getters read them through getInt, and getKeyName maps an index back to its name.
 * getUIDLName gives the resource type name, and createNewInstance lets the base class build new
 * objects of the same runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4iconSizeForPixelSizeMapping extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_icn12 = 0;
	/**
	 * Indexes grow by one, but the number in each name grows by two up to icn32 and by four after
	 * it. So the index never equals the number in the name: KEY_icn36 is 10, not 36.
	 */
	public final static int KEY_icn16 = 1;
	public final static int KEY_icn18 = 2;
	public final static int KEY_icn20 = 3;
	public final static int KEY_icn22 = 4;
	public final static int KEY_icn24 = 5;
	public final static int KEY_icn26 = 6;
	public final static int KEY_icn28 = 7;
	public final static int KEY_icn30 = 8;
	public final static int KEY_icn32 = 9;
	public final static int KEY_icn36 = 10;
	public final static int KEY_icn40 = 11;
	public final static int KEY_icn44 = 12;
	public final static int KEY_icn48 = 13;
	public final static int KEY_icn52 = 14;
	public final static int KEY_icn56 = 15;
	public final static int KEY_icn60 = 16;
	public final static int KEY_icn64 = 17;
	public final static int KEY_icn68 = 18;
	public final static int KEY_icn72 = 19;
	public final static int KEY_icn76 = 20;
	public final static int KEY_icn80 = 21;
	public final static int KEY_icn84 = 22;
	public final static int KEY_icn88 = 23;
	public final static int KEY_icn92 = 24;
	public final static int KEY_icn96 = 25;
	public final static int KEY_icn100 = 26;
	public final static int KEY_icn104 = 27;
	public final static int KEY_icn108 = 28;
	public final static int KEY_icn112 = 29;
	public final static int KEY_icn116 = 30;
	public final static int KEY_icn120 = 31;
		/** Property getters  */
	public int get_icn12() { return getInt(0); }
	/**
	 * Each getter passes a literal index rather than its KEY_ constant. Renumbering a constant
	 * therefore also means editing the matching getter and getKeyName case, since nothing else
	 * ties the three together.
	 */
	public int get_icn16() { return getInt(1); }
	public int get_icn18() { return getInt(2); }
	public int get_icn20() { return getInt(3); }
	public int get_icn22() { return getInt(4); }
	public int get_icn24() { return getInt(5); }
	public int get_icn26() { return getInt(6); }
	public int get_icn28() { return getInt(7); }
	public int get_icn30() { return getInt(8); }
	public int get_icn32() { return getInt(9); }
	public int get_icn36() { return getInt(10); }
	public int get_icn40() { return getInt(11); }
	public int get_icn44() { return getInt(12); }
	public int get_icn48() { return getInt(13); }
	public int get_icn52() { return getInt(14); }
	public int get_icn56() { return getInt(15); }
	public int get_icn60() { return getInt(16); }
	public int get_icn64() { return getInt(17); }
	public int get_icn68() { return getInt(18); }
	public int get_icn72() { return getInt(19); }
	public int get_icn76() { return getInt(20); }
	public int get_icn80() { return getInt(21); }
	public int get_icn84() { return getInt(22); }
	public int get_icn88() { return getInt(23); }
	public int get_icn92() { return getInt(24); }
	public int get_icn96() { return getInt(25); }
	public int get_icn100() { return getInt(26); }
	public int get_icn104() { return getInt(27); }
	public int get_icn108() { return getInt(28); }
	public int get_icn112() { return getInt(29); }
	public int get_icn116() { return getInt(30); }
	public int get_icn120() { return getInt(31); }

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// getClass() resolves to the runtime class, so a subclass gets an instance of itself.
			// getConstructor() needs a public no-argument constructor, which this class has
			// implicitly because it declares none.
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			// Any reflective failure, such as a missing constructor or one that throws, is
			// rethrown wrapped in N4ResourceException, so callers see one exception type.
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		// For example, getKeyName(10) returns "icn36" and getKeyName(31) returns "icn120".
		switch (key)
		{
		case 0: return "icn12";
		case 1: return "icn16";
		case 2: return "icn18";
		case 3: return "icn20";
		case 4: return "icn22";
		case 5: return "icn24";
		case 6: return "icn26";
		case 7: return "icn28";
		case 8: return "icn30";
		case 9: return "icn32";
		case 10: return "icn36";
		case 11: return "icn40";
		case 12: return "icn44";
		case 13: return "icn48";
		case 14: return "icn52";
		case 15: return "icn56";
		case 16: return "icn60";
		case 17: return "icn64";
		case 18: return "icn68";
		case 19: return "icn72";
		case 20: return "icn76";
		case 21: return "icn80";
		case 22: return "icn84";
		case 23: return "icn88";
		case 24: return "icn92";
		case 25: return "icn96";
		case 26: return "icn100";
		case 27: return "icn104";
		case 28: return "icn108";
		case 29: return "icn112";
		case 30: return "icn116";
		case 31: return "icn120";
		}
		// Keys outside 0 to 31, such as 32 or -1, fall through to the superclass implementation.
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		// The resource type name is the class name without its N4 prefix.
		return "iconSizeForPixelSizeMapping";
	}
}
