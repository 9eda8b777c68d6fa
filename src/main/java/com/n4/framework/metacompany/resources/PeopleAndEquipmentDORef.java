/*
 * Typed reference to a PeopleAndEquipment, handed out by its two getDOReference methods. It
 * narrows the display info getter and clones into its own class.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class PeopleAndEquipmentDORef extends IDORef<PersistableDataObject, PeopleAndEquipment>
{
	static private final long serialVersionUID = 20170214175659756l;
	
	public PeopleAndEquipmentDORef()
	{
		
	}
	
	public PeopleAndEquipmentDORef(PeopleAndEquipment dataObject, DisplayInfo displayInfo,DisplayInfo overlayDisplayInfo,N4URI possibleN4URI)
	{
		super(dataObject, displayInfo,overlayDisplayInfo, possibleN4URI);
	}
	protected PeopleAndEquipmentDORef(PeopleAndEquipmentDORef original, int level)
	{
		super(original, level);		
	}
	/**
	 * The cast requires the stored display info to be a PeopleAndEquipmentDisplayInfo; any other
	 * DisplayInfo throws ClassCastException.
	 */
	@Override
	public PeopleAndEquipmentDisplayInfo getDisplayInfo()
	{
		return (PeopleAndEquipmentDisplayInfo)super.getDisplayInfo();
	}
	
	/** Superclass override **/
	@Override
	protected DORef<PeopleAndEquipment> _createClone(int level)
	{
		// Keeps clones in this concrete class so the narrowed getter still applies to them.
		return new PeopleAndEquipmentDORef(this, level);
	}
}
