/*
 * Grid item for the duration grid's summary that adds no keys and supplies only its UIDL name and
 * a reflective factory for new objects of its runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DurationGridSummaryItemType extends N4GridItemBaseType {


	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		}
		catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "DurationGridSummaryItem";
	}
}
