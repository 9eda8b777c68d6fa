package com.n4.framework.organization.devices;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Used to retrieve the object reference of a persistable data object.
 * 
 */
public class OnboardedApplicationInfoDORef extends IDORef<PersistableDataObject, OnboardedApplicationInfo> {

	private static final long serialVersionUID = 20200512094926493L;

	public OnboardedApplicationInfoDORef() {}

	public OnboardedApplicationInfoDORef(OnboardedApplicationInfo object, DisplayInfo displayInfo,
			DisplayInfo displayInfo2, N4URI uri) {
		super(object, displayInfo, displayInfo2, uri);
	}

	/**
	 * Cloning constructor that makes a clone of {@code other}.
	 * 
	 * @param other
	 *            Reference to clone.
	 * @param cloneMode
	 *            The clone mode.
	 */
	protected OnboardedApplicationInfoDORef(OnboardedApplicationInfoDORef other, int cloneMode) {
		super(other, cloneMode);
	}


	@Override
	public OnboardedApplicationInfoDisplayInfo getDisplayInfo() {
		// The cast succeeds only when the display info held by this reference is an
		// OnboardedApplicationInfoDisplayInfo. Any other DisplayInfo subtype throws
		// ClassCastException here.
		return (OnboardedApplicationInfoDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<OnboardedApplicationInfo> _createClone(int cloneMode) {
		// Cloning goes through this subclass so that the clone keeps the narrowed getDisplayInfo
		// return type.
		return new OnboardedApplicationInfoDORef( this, cloneMode);
	}

}
