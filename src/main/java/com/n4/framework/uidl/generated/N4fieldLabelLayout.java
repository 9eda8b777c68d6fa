/*
 * Holds five integer label width settings of a resource object under key indexes 0 to 4: one
 * percentage plus minimum and maximum widths for left and right labels. Each getter reads its key
 * through getInt. getKeyName maps indexes to names, and createNewInstance builds new objects
 * reflectively.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

public class N4fieldLabelLayout extends N4UIDLResourceObject
{
	/*
	 * Protected definitions
	 */

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			// Needs a public no-argument constructor on the runtime class; reflective failures are
			// rethrown as N4ResourceException.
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

	public static final int KEY_leftLabelWidthPercentage = 0;
	/**
	 * The min and max pairs are separate keys, and nothing in this class checks that a minimum
	 * stays below its maximum.
	 */
	public static final int KEY_leftLabelMinWidth = 1;
	public static final int KEY_leftLabelMaxWidth = 2;
	public static final int KEY_rightLabelMinWidth = 3;
	public static final int KEY_rightLabelMaxWidth = 4;

	public int get_leftLabelWidthPercentage()
	{
		// Returned as stored; this class does not clamp the percentage to any range.
		return getInt(KEY_leftLabelWidthPercentage);
	}

	public int get_leftLabelMinWidth()
	{
		return getInt(KEY_leftLabelMinWidth);
	}

	public int get_leftLabelMaxWidth()
	{
		return getInt(KEY_leftLabelMaxWidth);
	}

	public int get_rightLabelMinWidth()
	{
		return getInt(KEY_rightLabelMinWidth);
	}

	public int get_rightLabelMaxWidth()
	{
		return getInt(KEY_rightLabelMaxWidth);
	}

	@Override
	public String getKeyName(int keyIndex)
	{
		switch (keyIndex)
		{
			case KEY_leftLabelWidthPercentage:
				return "leftLabelWidthPercentage";
			case KEY_leftLabelMinWidth:
			    return "leftLabelMinWidth";
			case KEY_leftLabelMaxWidth:
			    return "leftLabelMaxWidth";
			case KEY_rightLabelMinWidth:
			    return "rightLabelMinWidth";
			case KEY_rightLabelMaxWidth:
			    return "rightLabelMaxWidth";
			default:
				// Indexes beyond 4 are named by the superclass.
				return super.getKeyName(keyIndex);
		}
	}

	@Override
	public String getUIDLName() {
		return "fieldLabelLayout";
	}
}
