/*
 * Reads four integer layout settings of a resource object under key indexes 0 to 3 through getInt.
 * getKeyName turns each index into its name and defers unknown indexes to the superclass. The
 * keys, indexes and getters match N4collectionSectionLayout, and only the UIDL name differs.
 * createNewInstance builds new objects by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4gridSectionLayout extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// A subclass must keep a public no-argument constructor for this reflective call to
			// succeed; otherwise N4ResourceException is thrown.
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

	public static final int KEY_activationMode = 0;
	public static final int KEY_maxHeightRegular = 1;
	public static final int KEY_maxHeightLarge = 2;
	/**
	 * The highest index here is 3, so getKeyName's cases cover 0 to 3 and everything else goes to
	 * the superclass.
	 */
	public static final int KEY_minHeightForNormalActivation = 3;

	public int get_activationMode()
	{
		return getInt(KEY_activationMode);
	}

	public int get_maxHeightRegular()
	{
		return getInt(KEY_maxHeightRegular);
	}

	public int get_maxHeightLarge()
	{
		return getInt(KEY_maxHeightLarge);
	}

	public int get_minHeightForNormalActivation()
	{
		return getInt(KEY_minHeightForNormalActivation);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_activationMode:
				return "activationMode";
			case KEY_maxHeightRegular:
			    return "maxHeightRegular";
			case KEY_maxHeightLarge:
			    return "maxHeightLarge";
			case KEY_minHeightForNormalActivation:
			    return "minHeightForNormalActivation";
			default:
				// Unknown indexes are named by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "gridSectionLayout";
	}
}
