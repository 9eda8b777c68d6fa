/*
 * Typed reference to a Device, holding the device, display info, alternative display info and
 * alternative URI through IDORef. The clone constructor and _createClone keep the DeviceDORef
 * subtype when a reference is copied.
 */
package com.n4.framework.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class DeviceDORef extends IDORef<PersistableDataObject, Device>
{

	private static final long serialVersionUID = 20170214175652374L;

	/**
	 * Public no-arg constructor used for reflection if instantiating objects.
	 */
	public DeviceDORef()
	{
	}

	public DeviceDORef(Device doRef, DisplayInfo displayInfo, DisplayInfo altDisplayInfo, N4URI altReference)
	{
		super(doRef, displayInfo, altDisplayInfo, altReference);
	}

	/**
	 * Clone constructor for DeviceDORef
	 */
	protected DeviceDORef(DeviceDORef prototype, int cloneMode)
	{
		super(prototype, cloneMode);
	}

	@Override
	protected DORef<Device> _createClone(int cloneMode)
	{
		// Builds the copy through the clone constructor, so the returned DORef is still a
		// DeviceDORef.
		return new DeviceDORef(this, cloneMode);
	}

}
