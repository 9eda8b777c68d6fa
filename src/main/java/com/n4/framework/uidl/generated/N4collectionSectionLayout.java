/*
 * Exposes four integer settings of a resource object under key indexes 0 to 3, each read by a
 * getter through the inherited getInt. getKeyName gives the text name for each index and falls
 * back to the superclass for others. createNewInstance builds new instances reflectively.
 * N4gridSectionLayout in this document uses the same keys, indexes and getters under a different
 * UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4collectionSectionLayout extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Reflection on getClass() means a subclass creates its own type, provided it keeps a
			// public no-argument constructor.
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
	public static final int KEY_minHeightForNormalActivation = 3;

	public int get_activationMode()
	{
		// Returns the raw integer at index 0; any meaning of particular values is decided by the
		// code that reads it.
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
				// Indexes other than 0 to 3 are named by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "collectionSectionLayout";
	}
}
