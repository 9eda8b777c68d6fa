package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * @n4.pdo identity="n4.metacompany.jobs.TimeSlipDisplayInfo"
 */
public class TimeSlipDisplayInfo extends DisplayInfo
{
	/**
	 * Display fields for a time slip: four optional strings. Each one is serialized only when it
	 * is not null.
	 */
	private static final long serialVersionUID = 20190723194623187L;

	/**
	 * @n4.property name="belongsTo" type="string"
	 */

	@NFON_READ
	private String m_belongsTo;


	/**
	 * @n4.property name="recordedAt" type="string"
	 */

	@NFON_READ
	private String m_recordedAt;


	/**
	 * @n4.property name="recordedFor" type="string"
	 */

	@NFON_READ
	private String m_recordedFor;


	/**
	 * @n4.property name="number" type="string"
	 */

	@NFON_READ
	private String m_number;


	/**
	 * Creates a new instance.
	 */
	public TimeSlipDisplayInfo()
	{
		super();
	}

	/**
	 * Constructs a new TimeSlipDisplayInfo with the given seed.
	 *
	 * @param seed
	 */
	public TimeSlipDisplayInfo( Map<String,Object> seed )
	{
		super( seed );

		// An empty seed returns right after the superclass constructor, leaving all four fields
		// null.
		if ( seed.isEmpty() )
			return;

		Object value;

		// remove takes each key out of the caller's map, so the map no longer holds it after
		// construction. A value that is not a String throws ClassCastException. The superclass
		// constructor runs first and still sees these keys.
		value = seed.remove( "belongsTo" );
		if ( value != null )
		{
			this.m_belongsTo = (String)value;
		}

		value = seed.remove( "recordedAt" );
		if ( value != null )
		{
			this.m_recordedAt = (String)value;
		}

		value = seed.remove( "recordedFor" );
		if ( value != null )
		{
			this.m_recordedFor = (String)value;
		}

		value = seed.remove( "number" );
		if ( value != null )
		{
			this.m_number = (String)value;
		}
	}

	/**
	 * Sets the value of property belongsTo.
	 *
	 * @param belongsTo
	 */
	public void setBelongsTo( String belongsTo )
	{
		this.m_belongsTo = belongsTo;
	}

	/**
	 * Returns the value of property belongsTo.
	 *
	 * @return
	 */
	public String getBelongsTo()
	{
		return this.m_belongsTo;
	}


	/**
	 * Sets the value of property recordedAt.
	 *
	 * @param recordedAt
	 */
	public void setRecordedAt( String recordedAt )
	{
		this.m_recordedAt = recordedAt;
	}

	/**
	 * Returns the value of property recordedAt.
	 *
	 * @return
	 */
	public String getRecordedAt()
	{
		return this.m_recordedAt;
	}


	/**
	 * Sets the value of property recordedFor.
	 *
	 * @param recordedFor
	 */
	public void setRecordedFor( String recordedFor )
	{
		this.m_recordedFor = recordedFor;
	}

	/**
	 * Returns the value of property recordedFor.
	 *
	 * @return
	 */
	public String getRecordedFor()
	{
		return this.m_recordedFor;
	}


	/**
	 * Sets the value of property number.
	 *
	 * @param number
	 */
	public void setNumber( String number )
	{
		this.m_number = number;
	}

	/**
	 * Returns the value of property number.
	 *
	 * @return
	 */
	public String getNumber()
	{
		return this.m_number;
	}


	/**
	 * Null fields are omitted rather than written as null. This class's fields are written before
	 * the superclass's.
	 */
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI handler)
			throws IOException
	{
		if ( this.m_belongsTo != null )
		{
			handler.serializeValue( "belongsTo", this.m_belongsTo );
		}

		if ( this.m_recordedAt != null )
		{
			handler.serializeValue( "recordedAt", this.m_recordedAt );
		}

		if ( this.m_recordedFor != null )
		{
			handler.serializeValue( "recordedFor", this.m_recordedFor );
		}

		if ( this.m_number != null )
		{
			handler.serializeValue( "number", this.m_number );
		}

		super.serializeToNFON( handler );
	}

	public void toNFON( SupportsNFON.NFONSerializerAPI handler )
			throws IOException
	{
		// "@type" is written before any field, so the type name comes first in the output.
		handler.serializeValue( "@type", "n4.metacompany.jobs.TimeSlipDisplayInfo" );
		serializeToNFON( handler );
	}
}
