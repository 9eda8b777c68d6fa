/*
 * Abstract base for the optional report data that SalesReport holds and clones. It declares no
 * fields of its own: the constructors, the NFON output and the attribute comparison all defer to
 * SimpleDataObject. Both strict and loose equality return true for the same instance and false for
 * anything that is not a SalesReportData. Otherwise they compare inherited attributes in the
 * matching mode.
 */
package com.n4.framework.metacompany.reports;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class SalesReportData extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20171213135223710L;

	public SalesReportData() {
		super();
	}
	
	protected SalesReportData(SalesReportData other, int copyMode) {
		super(other, copyMode);
	}

	public SalesReportData(Map<String, Object> state) {
		super(state);
	}
	
	@Override
	public boolean strictEquals(final Object object) {
		if (this == object) {
			return true;
		}
		// A subclass instance passes this check, so any two SalesReportData subclasses are
		// compared only on inherited attributes unless a subclass overrides attributesEquals.
		if (object == null || !(object instanceof SalesReportData)) {
			return false;
		}
		return attributesEquals((SalesReportData) object, true);
	}

	@Override
	public boolean looseEquals(final Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || !(object instanceof SalesReportData)) {
			return false;
		}
		return attributesEquals((SalesReportData) object, false);
	}

	/**
	 * Subclasses that add fields can override this, comparing their own fields before calling up
	 * here.
	 */
	protected boolean attributesEquals(final SalesReportData other, final boolean strictComparison) {

		return super.attributesEquals(other, strictComparison);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		super.serializeToNFON(serializer);
	}


}
