/*
 * Describes the DimmedActionTemplateBox resource type. It adds one child slot, key 18, which holds
 * a styled box returned by get_dimmer_Dimmer. It also adds a layer over that slot to the layers
 * the parent type declares. getKeyName resolves key 18 itself and passes every other key to the
 * parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DimmedActionTemplateBoxType extends N4ActionTemplateBoxType
{
	public static final int KEY_dimmer_Dimmer = 18;

	/**
	 * A single layer that lists key 18, the dimmer slot. getLayers merges it with the inherited
	 * layers through N4Layer.combine rather than replacing them.
	 */
	private static final N4Layer[] m_layers = new N4Layer[] { new N4Layer(1, 2, new int[] { 18 }) };

	public N4StyledBoxType get_dimmer_Dimmer()
	{
		return ((N4StyledBoxType)(this.getResourceObject(18)));
	}

	@Override
	public String getUIDLName()
	{
		return "DimmedActionTemplateBox";
	}

	/**
	 * Get UIDL Layers defined by this resource object type, if any.
	 *
	 * @return The layers.
	 */
	@Override
	public N4Layer[] getLayers()
	{
		return (N4Layer.combine((super.getLayers()), m_layers));
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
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
		case KEY_dimmer_Dimmer:
			return "dimmer_Dimmer";

		default:
			return super.getKeyName(key);
		}
	}
}
