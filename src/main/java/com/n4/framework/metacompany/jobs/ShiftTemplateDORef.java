package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference class for ShiftTemplate entity
 */
public class ShiftTemplateDORef extends PDORef<ShiftTemplate> {
	
	/**
	 * The typed reference returned by ShiftTemplate.getShiftTemplateDOReference.
	 */
	private static final long serialVersionUID = 20170214175656257L;
	
	/**
	* default constructor
	*/
	public ShiftTemplateDORef() {
		super();
	}
	/**
	* constructor with required fields
	*/
	public ShiftTemplateDORef(ShiftTemplate referencedDO, DisplayInfo displayInfo, N4URI targetURI) {
		super(referencedDO, displayInfo, targetURI);
	}
	protected ShiftTemplateDORef(ShiftTemplateDORef source, int cloneType) {
		super(source, cloneType);
	}
	/**
	 * @return loaded reference to DisplayInfo object, could return null if not loaded.
	 */
	@Override
	public ShiftTemplateDisplayInfo getDisplayInfo() {
		// This returns null when nothing is loaded. It throws ClassCastException if the stored
		// display info is not a ShiftTemplateDisplayInfo.
		return (ShiftTemplateDisplayInfo)super.getDisplayInfo();
	}
	@SuppressWarnings("unchecked")
	@Override
	protected DORef<ShiftTemplate> _createClone(int cloneType) {
		// Cloning keeps the concrete reference type.
		return new ShiftTemplateDORef(this, cloneType);
	}
}
