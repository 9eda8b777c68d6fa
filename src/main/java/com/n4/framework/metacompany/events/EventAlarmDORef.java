package com.n4.framework.metacompany.events;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 *	A reference to store the {@link EventAlarm} and the related display information.
 */
public class EventAlarmDORef extends IDORef<PersistableDataObject, EventAlarm>
{
	/** The class version for enabling Java serialization. */
	private static final long serialVersionUID = 20170214175655429L;


	/**
	 *	Creates a DO reference without DO instance or display information.
	 */
	public EventAlarmDORef()
	{
	}


	/**
	 *	Creates a DO reference with the passed DO instance and display information.
	 *	@param _do The data object instance for this reference.
	 *	@param _displayInfo The display information for the passed identifiable data object.
	 *	@param _historicDisplayInfo The historical display information for the passed identifiable data object.
	 *	@param _displayReference The URI reference for display.
	 */
	public EventAlarmDORef(EventAlarm _do, DisplayInfo _displayInfo, DisplayInfo _historicDisplayInfo, N4URI _displayReference)
	{
		// All four parts are handed to the superclass unchanged. Any of them may be null.
		super(_do, _displayInfo, _historicDisplayInfo, _displayReference);
	}


	/**
	 *	The copy constructor to create a clone from the passed object.
	 *	@param _cloneFrom Clone possible root object to clone from.
	 *	@param _depth The depth of deep cloning.
	 *	@see #_createClone(int)
	 */
	protected EventAlarmDORef(EventAlarmDORef _cloneFrom, int _depth)
	{
		// There is no state of its own to copy, so all cloning is done by the superclass.
		super(_cloneFrom, _depth);
	}


	@SuppressWarnings("unchecked")
	@Override
	public EventAlarmDisplayInfo getDisplayInfo()
	{
		// Assumes the stored display info is an EventAlarmDisplayInfo. Any other DisplayInfo fails
		// here with ClassCastException.
		return (EventAlarmDisplayInfo)super.getDisplayInfo();
	}


	@Override
	protected DORef<EventAlarm> _createClone(int _depth)
	{
		// Returns an EventAlarmDORef, not the base type, so getDisplayInfo keeps its typed result
		// on clones.
		return new EventAlarmDORef(this, _depth);
	}
}
