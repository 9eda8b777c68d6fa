/*
 * MoreAction resource: a flow box with text at key 13 and a navigation indicator at key 14, both
 * built by the superclass because there is no createResourceObject override. It reports hasStates
 * as true and reads a state map, but declares no state constants and no checkStates, so state
 * checks are those of N4FlowBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4MoreActionType extends N4FlowBoxType implements N4ActionableTrait
{
	public static final int KEY_Text = 13;
	public static final int KEY_NavigationIndicator = 14;

	
	public N4TextBoxType get_Text() { return (N4TextBoxType) getResourceObject(13); } 
	
	public N4NavigationIndicatorType get_NavigationIndicator() { return (N4NavigationIndicatorType) getResourceObject(14); } 
	
	@Override
	protected N4ResourceObjectBase createNewInstance() throws N4ResourceException
	{
		try 
		{ 
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
		} 
		catch (Exception ex)
		{
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public void readStateMapData(BinaryReaderWriter stream) throws N4ResourceException 
	{ 
		readStateMap(stream); 
	}

	@Override
	public N4MoreActionType applyStates(N4States states) throws N4ResourceStateException 
	{ 
		// Narrows the inherited result to N4MoreActionType; another runtime type would fail the
		// cast.
		return (N4MoreActionType) super.applyStates(states); 
	}

	@Override
	public boolean hasStates() { return true; }
	
	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 13:
			return "Text";
		case 14:
			return "NavigationIndicator";
		default:
			return super.getKeyName(key);
		}
	}
	
	@Override
	public String getUIDLName() { return "MoreAction"; }

	
}
