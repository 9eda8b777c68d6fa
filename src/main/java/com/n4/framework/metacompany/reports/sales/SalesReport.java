/*
 * Describes one sales report: a context kind with an optional referenced context object, a time
 * period given by its start date and a period type, and the report data. The four-argument
 * constructor cannot set the context object; only setContextObject or the property-map constructor
 * fill it. Cloning, equality, observation and NFON output each walk the five fields in the same
 * order and then defer to SimpleDataObject. Any new field must be added to all of them.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SalesReport extends SimpleDataObject implements SupportsNFON {
	// Name constants for properties
	protected static final String PROPERTY_CONTEXTOBJECT = "contextObject";
	/**
	 * These constants serve as both the map keys read by the property constructor and the property
	 * names written to NFON.
	 */
	protected static final String PROPERTY_CONTEXTTYPE = "contextType";
	protected static final String PROPERTY_DATA = "data";
	protected static final String PROPERTY_TIMEPERIODSTART = "timePeriodStart";
	protected static final String PROPERTY_TIMEPERIODTYPE = "timePeriodType";

	private static final long serialVersionUID = 20181025110849760L;

	// FIELDS
	@NFON_READ
	private PDORef<?> m_contextObject;
	@NFON_READ
	private SalesReportContextType m_contextType;
	/**
	 * m_data and m_timePeriodStart are the two fields that are cloned through cloneCopy and
	 * registered with checkForObserving. The reference and the two enums are shared or assigned
	 * directly.
	 */
	@NFON_READ
	private SalesReportData m_data;
	@NFON_READ
	private Date m_timePeriodStart;
	@NFON_READ
	private SalesReportTimePeriodType m_timePeriodType;

	public SalesReport() {
	}

	/**
	 * Each argument is stored only when it is non-null, so a null keeps the field's default of
	 * null. The context object stays unset here.
	 */
	public SalesReport( final SalesReportContextType contextType, final SalesReportData data, final Date timePeriodStart, final SalesReportTimePeriodType timePeriodType ) {
		if ( contextType != null ) {
			m_contextType = checkProperty( PROPERTY_CONTEXTTYPE, m_contextType, contextType );
		}
		if ( data != null ) {
			m_data = checkProperty( PROPERTY_DATA, m_data, data );
		}
		if ( timePeriodStart != null ) {
			m_timePeriodStart = checkProperty( PROPERTY_TIMEPERIODSTART, m_timePeriodStart, timePeriodStart );
		}
		if ( timePeriodType != null ) {
			m_timePeriodType = checkProperty( PROPERTY_TIMEPERIODTYPE, m_timePeriodType, timePeriodType );
		}
	}

	/**
	 * The context object and both enum values are assigned directly. The data and the start date
	 * are passed through cloneCopy with the caller's cloneVersion, then checked with null as the
	 * prior value.
	 */
	protected SalesReport( final SalesReport salesReport, final int cloneVersion ) {
		super( salesReport, cloneVersion );
		m_contextObject = salesReport.m_contextObject;
		m_contextType = salesReport.m_contextType;
		m_data = checkProperty( PROPERTY_DATA, null, N4Object.cloneCopy( salesReport.m_data, cloneVersion ) );
		m_timePeriodStart = checkProperty( PROPERTY_TIMEPERIODSTART, null,
				N4Object.cloneCopy( salesReport.m_timePeriodStart, cloneVersion ) );
		m_timePeriodType = salesReport.m_timePeriodType;
	}

	@Override
	protected N4Object _createClone( final int cloneVersion ) {
		return new SalesReport( this, cloneVersion );
	}

	/**
	 * The superclass reads the map first. Each of the five keys is then removed from the same map,
	 * which changes the caller's map in place. A value of an unexpected type fails with
	 * ClassCastException when it is cast.
	 */
	public SalesReport( final Map<String, Object> properties ) {
		super( properties );

		// With an empty map, no lookups run and every field stays null.
		if ( properties.isEmpty() ) {
			return;
		}

		final Object contextObject = properties.remove( PROPERTY_CONTEXTOBJECT );
		if ( contextObject != null ) {
			m_contextObject = checkProperty( PROPERTY_CONTEXTOBJECT, null, (PDORef<?>) contextObject );
		}

		final Object contextType = properties.remove( PROPERTY_CONTEXTTYPE );
		if ( contextType != null ) {
			m_contextType = checkProperty( PROPERTY_CONTEXTTYPE, null, (SalesReportContextType) contextType );
		}

		final Object data = properties.remove( PROPERTY_DATA );
		if ( data != null ) {
			m_data = checkProperty( PROPERTY_DATA, null, (SalesReportData) data );
		}

		final Object timePeriodStart = properties.remove( PROPERTY_TIMEPERIODSTART );
		if ( timePeriodStart != null ) {
			m_timePeriodStart = checkProperty( PROPERTY_TIMEPERIODSTART, null, (Date) timePeriodStart );
		}

		final Object timePeriodType = properties.remove( PROPERTY_TIMEPERIODTYPE );
		if ( timePeriodType != null ) {
			m_timePeriodType = checkProperty( PROPERTY_TIMEPERIODTYPE, null, (SalesReportTimePeriodType) timePeriodType );
		}
	}

	@Override
	public boolean strictEquals( final Object object ) {
		if ( this == object ) {
			return true;
		}
		if ( object == null || !( object instanceof SalesReport ) ) {
			return false;
		}
		return attributesEquals( (SalesReport) object, true );
	}

	@Override
	public boolean looseEquals( final Object object ) {
		if ( this == object ) {
			return true;
		}
		if ( object == null || !( object instanceof SalesReport ) ) {
			return false;
		}
		return attributesEquals( (SalesReport) object, false );
	}

	/**
	 * Fields are compared in the same order in which they are serialized, and the first difference
	 * returns false. The strict flag picks the CompareHelper mode for each field and for the final
	 * superclass comparison.
	 */
	protected boolean attributesEquals( final SalesReport salesReport, final boolean strict ) {
		if ( !CompareHelper.strictOrLooseEquals( m_contextObject, salesReport.m_contextObject, strict ) ) {
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_contextType, salesReport.m_contextType, strict ) ) {
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_data, salesReport.m_data, strict ) ) {
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_timePeriodStart, salesReport.m_timePeriodStart, strict ) ) {
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_timePeriodType, salesReport.m_timePeriodType, strict ) ) {
			return false;
		}
		if ( !super.attributesEquals( salesReport, strict ) ) {
			return false;
		}
		return true;
	}

	public void setContextObject( final PDORef<?> contextObject ) {
		// checkImmutable is called before checkAndSetChangedValue. The latter receives the old and
		// new values plus a lambda that stores the new value, and the other setters follow the
		// same pattern.
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_CONTEXTOBJECT, m_contextObject, contextObject, v -> m_contextObject = v );
	}

	public PDORef<?> getContextObject() {
		return m_contextObject;
	}

	public void setContextType( final SalesReportContextType contextType ) {
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_CONTEXTTYPE, m_contextType, contextType, v -> m_contextType = v );
	}

	public SalesReportContextType getContextType() {
		return m_contextType;
	}

	public void setData( final SalesReportData data ) {
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_DATA, m_data, data, v -> m_data = v );
	}

	public SalesReportData getData() {
		return m_data;
	}

	public void setTimePeriodStart( final Date timePeriodStart ) {
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_TIMEPERIODSTART, m_timePeriodStart, timePeriodStart, v -> m_timePeriodStart = v );
	}

	public Date getTimePeriodStart() {
		return m_timePeriodStart;
	}

	public void setTimePeriodType( final SalesReportTimePeriodType timePeriodType ) {
		checkImmutable();
		checkAndSetChangedValue( PROPERTY_TIMEPERIODTYPE, m_timePeriodType, timePeriodType, v -> m_timePeriodType = v );
	}

	public SalesReportTimePeriodType getTimePeriodType() {
		return m_timePeriodType;
	}

	@Override
	protected void observingChanged( final boolean alreadyObserving ) {
		checkForObserving( alreadyObserving, PROPERTY_DATA, m_data );
		// Only the two object-valued fields are registered for observation. The PDORef and the
		// enums are not, and the superclass hook runs last.
		checkForObserving( alreadyObserving, PROPERTY_TIMEPERIODSTART, m_timePeriodStart );
		super.observingChanged( alreadyObserving );
	}

	@Override
	protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// Any field that is null is skipped, so a report built from the empty constructor writes
		// only what the superclass writes.
		if ( m_contextObject != null ) {
			serializer.serializeValue( PROPERTY_CONTEXTOBJECT, m_contextObject );
		}
		if ( m_contextType != null ) {
			serializer.serializeValue( PROPERTY_CONTEXTTYPE, m_contextType );
		}
		if ( m_data != null ) {
			serializer.serializeValue( PROPERTY_DATA, m_data );
		}
		if ( m_timePeriodStart != null ) {
			serializer.serializeValue( PROPERTY_TIMEPERIODSTART, m_timePeriodStart );
		}
		if ( m_timePeriodType != null ) {
			serializer.serializeValue( PROPERTY_TIMEPERIODTYPE, m_timePeriodType );
		}
		super.serializeToNFON( serializer );
	}

	@Override
	public void toNFON( final SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
		// The type tag is written first, and then every property through serializeToNFON.
		serializer.serializeValue( "@type", "n4.metacompany.reports.sales.SalesReport" );
		serializeToNFON( serializer );
	}

}
