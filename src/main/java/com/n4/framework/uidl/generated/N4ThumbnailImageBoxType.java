/*
 * Defines the ThumbnailImageBox resource, an image box that adds one integer, thumbnailSize, read
 * by key 14 and named by getKeyName, with every other key left to N4ImageBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ThumbnailImageBoxType extends N4ImageBoxType
{
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch(Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "ThumbnailImageBox";
	}

	public static final int KEY_thumbnailSize = 14;

	public int get_thumbnailSize()
	{
		return getInt(KEY_thumbnailSize);
	}


	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
		case KEY_thumbnailSize:
			return "thumbnailSize";
		}
		return super.getKeyName(key);
	}

}
