/*
 * Collects preview image sizes for seven steps, xxs through xxl, at indexes 0 to 6, each a nested
 * N4assetSizeDefinition. An N4singleRowAutoPreviewImageSizeOffset follows at index 7. All eight
 * values are read through getResourceObject and cast to their declared type, and getKeyName maps
 * indexes 0 to 7 back to the same names.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/** Auto-generated resource class. */
public class N4previewImageSizes extends N4UIDLResourceObject
{
	/** Key constants for the keys of this resource. */
	public final static int KEY_xxs = 0;
	public final static int KEY_xs = 1;
	public final static int KEY_s = 2;
	public final static int KEY_m = 3;
	public final static int KEY_l = 4;
	public final static int KEY_xl = 5;
	public final static int KEY_xxl = 6;
	/**
	 * Index 7 holds an N4singleRowAutoPreviewImageSizeOffset rather than an N4assetSizeDefinition,
	 * so reading it as a size definition would fail the cast.
	 */
	public final static int KEY_singleRowAutoExtra = 7;
		/** Property getters  */
	public N4assetSizeDefinition get_xxs() { return (N4assetSizeDefinition) getResourceObject(0); }
	public N4assetSizeDefinition get_xs() { return (N4assetSizeDefinition) getResourceObject(1); }
	public N4assetSizeDefinition get_s() { return (N4assetSizeDefinition) getResourceObject(2); }
	public N4assetSizeDefinition get_m() { return (N4assetSizeDefinition) getResourceObject(3); }
	public N4assetSizeDefinition get_l() { return (N4assetSizeDefinition) getResourceObject(4); }
	public N4assetSizeDefinition get_xl() { return (N4assetSizeDefinition) getResourceObject(5); }
	public N4assetSizeDefinition get_xxl() { return (N4assetSizeDefinition) getResourceObject(6); }
	/**
	 * The result of getResourceObject is cast to the declared type, so a stored object of another
	 * type throws ClassCastException rather than returning null.
	 */
	public N4singleRowAutoPreviewImageSizeOffset get_singleRowAutoExtra() { return (N4singleRowAutoPreviewImageSizeOffset) getResourceObject(7); }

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
		case 0: return "xxs";
		case 1: return "xs";
		case 2: return "s";
		case 3: return "m";
		case 4: return "l";
		case 5: return "xl";
		case 6: return "xxl";
		case 7: return "singleRowAutoExtra";
		}
		return super.getKeyName(key);
	}

	@Override
	public String getUIDLName()
	{
		return "previewImageSizes";
	}
}
