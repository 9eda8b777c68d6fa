/*
 * Describes a data grid summary item: an actionable grid item whose one two-bit state field names
 * its special use.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DataGridSummaryItemType extends N4GridItemBaseType implements N4ActionableTrait
{



	/**
	 * exportedVar config.specialUsage
	 */
	public static final long STATE_specialUsage_MASK = 0x300000000000L;
	/**
	 * The field holds 1, 2 or 3 in bits 44–45. This value is 3, both bits, so a bitwise test for
	 * either spans value also matches it; compare (states & STATE_specialUsage_MASK) with each
	 * value instead.
	 */
	public static final long STATE_specialUsage_isAxisIntersection = 0x300000000000L;
	public static final long STATE_specialUsage_spansMultipleColumns = 0x200000000000L;
	public static final long STATE_specialUsage_spansMultipleRows = 0x100000000000L;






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
	public String getUIDLName() { return "DataGridSummaryItem"; }
}
