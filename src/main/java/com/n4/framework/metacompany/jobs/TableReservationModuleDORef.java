/*
 * Typed reference to a TableReservationModule that passes all construction and cloning to IDORef.
 * Unlike ShiftTemplateDORef, it takes two DisplayInfo values: one for the display object and one
 * for the display info.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference class for TableReservationModule entity
 */
public class TableReservationModuleDORef extends IDORef<PersistableDataObject, TableReservationModule> {
	
	private static final long serialVersionUID = 20170412151959243L;
	
	/**
	* default constructor
	*/
	public TableReservationModuleDORef() {
		super();
	}
	/**
	* constructor with required fields
	*/
	public TableReservationModuleDORef(TableReservationModule referencedDO, DisplayInfo displayObjectInfo, DisplayInfo displayInfo, N4URI targetURI) {
		super(referencedDO, displayObjectInfo, displayInfo, targetURI);
	}
	protected TableReservationModuleDORef(TableReservationModuleDORef source, int cloneType) {
		super(source, cloneType);
	}
	@SuppressWarnings("unchecked")
	@Override
	protected DORef<TableReservationModule> _createClone(int cloneType) {
		// Cloning builds this subclass rather than a plain IDORef, so a copied reference keeps its
		// concrete type.
		return new TableReservationModuleDORef(this, cloneType);
	}
}
