/*
 * Wraps a list of LineItemEDIFormat entries on top of the assembly-slip group base class, with map
 * loading, equality and NFON output. The list field is final and every constructor path assigns
 * it, so it is never null. There is no setter, so callers change its contents through
 * getLineItems.
 */
package com.n4.framework.datainterchangeformat.jobs.orderassemblyslip;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.jobs.BaseAssemblySlipLineItemGroupEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.LineItemEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class LineItemGroupEDIFormat extends BaseAssemblySlipLineItemGroupEDIFormat implements SupportsNFON {
	protected static final String PROPERTY_LINEITEMS = "lineItems";
	
	/**
	 * serialVersionUID for this class.
	 */
	private static final long serialVersionUID = 20191209163423672L;

	@NFON_READ
	private final DataList<LineItemEDIFormat> m_lineItems;

	public LineItemGroupEDIFormat() {
		super();
		_setupPropertyDefaults();
		m_lineItems = new DataList<LineItemEDIFormat>();
	}

	/**
	 * Adds the given items into a new list owned by this object instead of keeping the caller's
	 * list reference. A null argument yields an empty list.
	 */
	public LineItemGroupEDIFormat(DataList<LineItemEDIFormat> p_lineItems) {
		super();
		_setupPropertyDefaults();
		m_lineItems = new DataList<LineItemEDIFormat>();

		if (p_lineItems != null) {
			m_lineItems.pushAll(p_lineItems);
		}
	}

	public LineItemGroupEDIFormat(Map<String,Object> map) {
		super(map);

		// A final field must be assigned on every path, so the early return for an empty map still
		// creates an empty list.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			m_lineItems = new DataList<LineItemEDIFormat>();
			return;
		}

		Object __tmp_lineItems = map.remove(PROPERTY_LINEITEMS);
		// A present list is kept as the map's own object, not copied, so later changes to that
		// object show up here. A missing or null value yields an empty list, and a value that is
		// not a DataList throws ClassCastException.
		m_lineItems = (__tmp_lineItems == null) ? new DataList<LineItemEDIFormat>() : (DataList<LineItemEDIFormat>)__tmp_lineItems;
	}

	/* ==============================================
	 * ===          equals(Object)                ===
	 * ============================================== */

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (obj instanceof LineItemGroupEDIFormat) {
			return attributesEquals((LineItemGroupEDIFormat)obj, true);
		}

		return false;
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (obj instanceof LineItemGroupEDIFormat) {
			return attributesEquals((LineItemGroupEDIFormat)obj, false);
		}

		return false;
	}

	protected boolean attributesEquals(LineItemGroupEDIFormat obj, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_lineItems, obj.m_lineItems, strict)) {
			return false;
		}

		return super.attributesEquals(obj, strict);
	}

	/* ==============================================
	 * ===          Property Accessors            ===
	 * ============================================== */

	public DataList<LineItemEDIFormat> getLineItems() {
		// Returns the live list, not a copy. Edits through it change this object, its equality and
		// its serialized output.
		return m_lineItems;
	}

	/* ==============================================
	 * ===          SupportsNFON                  ===
	 * ============================================== */

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Written with no null check because the list is never null, so an empty group still emits
		// the lineItems key.
		api.serializeValue(PROPERTY_LINEITEMS, m_lineItems);

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.datainterchangeformat.jobs.orderassemblyslip.LineItemGroupEDIFormat");

		serializeToNFON(api);
	}

	/* ==============================================
	 * ===          Property Defaulting           ===
	 * ============================================== */

	private final void _setupPropertyDefaults() {
	}
}
