/*
 * Abstract base for the data object held by SalesReport. It declares no fields of its own: its
 * equality methods compare only what SimpleDataObject compares, and its NFON output only calls the
 * superclass. It writes no @type tag itself, because it declares no toNFON.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class SalesReportData extends SimpleDataObject implements SupportsNFON {
	private static final long serialVersionUID = 20171213135223725L;

	public SalesReportData() {
	}

	protected SalesReportData( final SalesReportData salesReportData, final int cloneVersion ) {
		super( salesReportData, cloneVersion );
	}

	public SalesReportData( final Map<String, Object> properties ) {
		super( properties );
	}

	@Override
	public boolean strictEquals( final Object object ) {
		if ( this == object ) {
			return true;
		}
		if ( object == null || !( object instanceof SalesReportData ) ) {
			return false;
		}
		return attributesEquals( (SalesReportData) object, true );
	}

	@Override
	public boolean looseEquals( final Object object ) {
		if ( this == object ) {
			return true;
		}
		if ( object == null || !( object instanceof SalesReportData ) ) {
			return false;
		}
		return attributesEquals( (SalesReportData) object, false );
	}

	/**
	 * No fields are checked here, so the result is exactly the superclass comparison under the
	 * given strict flag.
	 */
	protected boolean attributesEquals( final SalesReportData salesReportData, final boolean strict ) {
		if ( !super.attributesEquals( salesReportData, strict ) ) {
			return false;
		}
		return true;
	}

	@Override
	protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		super.serializeToNFON( serializer );
	}

}
