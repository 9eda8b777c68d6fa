/*
 * Holds one sales report entry tied to a booking period and a sales item, with its figures kept in
 * a SalesReportDataForSalesItem. Values come in through the argument constructor, the property-map
 * constructor, the setters, or the cloning constructor that _createClone calls. Equality,
 * observation and NFON output each handle the fields in a fixed order and then pass on to
 * SimpleDataObject. A new field therefore has to be added to each of these paths.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class BookingPeriodSalesItemSalesReport extends SimpleDataObject implements SupportsNFON {
	// Name constants for properties
	protected static final String PROPERTY_BOOKINGPERIOD = "bookingPeriod";
	/**
	 * Each of these names is both the key taken out of the property map and the name written by
	 * serializeToNFON.
	 */
	protected static final String PROPERTY_DATA = "data";
	protected static final String PROPERTY_SALESITEM = "salesItem";

	private static final long serialVersionUID = 20180214000123395L;

	// FIELDS
	@NFON_READ
	private PDORef<BookingPeriod> m_bookingPeriod;
	/**
	 * This is the only field that goes through cloneCopy and checkForObserving. The two PDORef
	 * fields are assigned as they are.
	 */
	@NFON_READ
	private SalesReportDataForSalesItem m_data;
	@NFON_READ
	private PDORef<?> m_salesItem;

	public BookingPeriodSalesItemSalesReport() {
	}

	/**
	 * A null argument skips checkProperty, so that field stays null.
	 */
	public BookingPeriodSalesItemSalesReport( final PDORef<BookingPeriod> bookingPeriod, final SalesReportDataForSalesItem data, final PDORef<?> salesItem ) {
		if ( bookingPeriod != null ) {
			m_bookingPeriod = checkProperty( PROPERTY_BOOKINGPERIOD, m_bookingPeriod, bookingPeriod );
		}
		if ( data != null ) {
			m_data = checkProperty( PROPERTY_DATA, m_data, data );
		}
		if ( salesItem != null ) {
			m_salesItem = checkProperty( PROPERTY_SALESITEM, m_salesItem, salesItem );
		}
	}

	/**
	 * The two references are assigned directly, so the original and the clone share the same
	 * PDORef objects. m_data goes through cloneCopy with the same cloneVersion and is checked
	 * against null as its prior value.
	 */
	protected BookingPeriodSalesItemSalesReport( final BookingPeriodSalesItemSalesReport bookingPeriodSalesItemSalesReport, final int cloneVersion ) {
		super( bookingPeriodSalesItemSalesReport, cloneVersion );
		m_bookingPeriod = bookingPeriodSalesItemSalesReport.m_bookingPeriod;
		m_data = checkProperty( PROPERTY_DATA, null, N4Object.cloneCopy( bookingPeriodSalesItemSalesReport.m_data, cloneVersion ) );
		m_salesItem = bookingPeriodSalesItemSalesReport.m_salesItem;
	}

	@Override
	protected N4Object _createClone( final int cloneVersion ) {
		return new BookingPeriodSalesItemSalesReport( this, cloneVersion );
	}

	/**
	 * super(properties) runs first. Map.remove then takes each key out of the caller's map, so
	 * those entries are gone afterwards. A value of the wrong type throws ClassCastException at
	 * its cast.
	 */
	public BookingPeriodSalesItemSalesReport( final Map<String, Object> properties ) {
		super( properties );

		if ( properties.isEmpty() ) {
			return;
		}

		final Object bookingPeriod = properties.remove( PROPERTY_BOOKINGPERIOD );
		if ( bookingPeriod != null ) {
			m_bookingPeriod = checkProperty( PROPERTY_BOOKINGPERIOD, null, (PDORef<BookingPeriod>) bookingPeriod );
		}

		final Object data = properties.remove( PROPERTY_DATA );
		if ( data != null ) {
			m_data = checkProperty( PROPERTY_DATA, null, (SalesReportDataForSalesItem) data );
		}

		final Object salesItem = properties.remove( PROPERTY_SALESITEM );
		if ( salesItem != null ) {
			m_salesItem = checkProperty( PROPERTY_SALESITEM, null, (PDORef<?>) salesItem );
		}
	}

	@Override
	public boolean strictEquals( final Object object ) {
		if ( this == object ) {
			return true;
		}
		if ( object == null || !( object instanceof BookingPeriodSalesItemSalesReport ) ) {
			return false;
		}
		return attributesEquals( (BookingPeriodSalesItemSalesReport) object, true );
	}

	@Override
	public boolean looseEquals( final Object object ) {
		if ( this == object ) {
			return true;
		}
		if ( object == null || !( object instanceof BookingPeriodSalesItemSalesReport ) ) {
			return false;
		}
		return attributesEquals( (BookingPeriodSalesItemSalesReport) object, false );
	}

	/**
	 * Fields are compared in declaration order and the method returns false at the first mismatch.
	 * The strict flag, chosen by strictEquals or looseEquals, sets the CompareHelper mode for
	 * every field and for the superclass check, which runs last.
	 */
	protected boolean attributesEquals( final BookingPeriodSalesItemSalesReport bookingPeriodSalesItemSalesReport, final boolean strict ) {
		if ( !CompareHelper.strictOrLooseEquals( m_bookingPeriod, bookingPeriodSalesItemSalesReport.m_bookingPeriod, strict ) ) {
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_data, bookingPeriodSalesItemSalesReport.m_data, strict ) ) {
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_salesItem, bookingPeriodSalesItemSalesReport.m_salesItem, strict ) ) {
			return false;
		}
		if ( !super.attributesEquals( bookingPeriodSalesItemSalesReport, strict ) ) {
			return false;
		}
		return true;
	}

	public void setBookingPeriod( final PDORef<BookingPeriod> bookingPeriod ) {
		// checkImmutable runs before checkAndSetChangedValue, which is given the property name,
		// the old value, the new value and a lambda that writes the field.
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_BOOKINGPERIOD, m_bookingPeriod, bookingPeriod, v -> m_bookingPeriod = v );
	}

	public PDORef<BookingPeriod> getBookingPeriod() {
		return m_bookingPeriod;
	}

	public void setData( final SalesReportDataForSalesItem data ) {
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_DATA, m_data, data, v -> m_data = v );
	}

	public SalesReportDataForSalesItem getData() {
		return m_data;
	}

	public void setSalesItem( final PDORef<?> salesItem ) {
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_SALESITEM, m_salesItem, salesItem, v -> m_salesItem = v );
	}

	public PDORef<?> getSalesItem() {
		return m_salesItem;
	}

	@Override
	protected void observingChanged( final boolean alreadyObserving ) {
		// Only m_data is registered here, and the superclass hook runs after it.
		checkForObserving( alreadyObserving, PROPERTY_DATA, m_data );
		super.observingChanged( alreadyObserving );
	}

	@Override
	protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// Null fields are left out of the output rather than written as null. Superclass
		// properties follow these three.
		if ( m_bookingPeriod != null ) {
			serializer.serializeValue( PROPERTY_BOOKINGPERIOD, m_bookingPeriod );
		}
		if ( m_data != null ) {
			serializer.serializeValue( PROPERTY_DATA, m_data );
		}
		if ( m_salesItem != null ) {
			serializer.serializeValue( PROPERTY_SALESITEM, m_salesItem );
		}
		super.serializeToNFON( serializer );
	}

	@Override
	public void toNFON( final SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// The @type tag goes out before any property.
		serializer.serializeValue( "@type", "n4.metacompany.reports.sales.BookingPeriodSalesItemSalesReport" );
		serializeToNFON( serializer );
	}

}
