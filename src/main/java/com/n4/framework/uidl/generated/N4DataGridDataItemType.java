/*
 * Describes a data grid item that adds only the actionable trait and the UIDL name
 * "DataGridDataItem" to the grid item base; new instances come from its public no-argument
 * constructor by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DataGridDataItemType extends N4GridItemBaseType implements N4ActionableTrait
{







	// helper methods

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e); // should never occur
		}
	}


	@Override
	public String getUIDLName() { return "DataGridDataItem"; }
}
