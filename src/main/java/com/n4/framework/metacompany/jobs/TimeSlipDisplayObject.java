package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

/**
 * @n4.pdo identity="n4.metacompany.jobs.TimeSlipDisplayObject"
 */
public class TimeSlipDisplayObject extends DisplayObject
{
	/**
	 * Display fields for a time slip. Holds the same four strings as TimeSlipDisplayInfo plus
	 * type, start and completion dates, and billing status. All are optional.
	 */
	private static final long serialVersionUID = 201907231946231873L;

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
	 * @n4.property name="type" type="reference" refersTo="n4.metacompany.jobs.TimeSheetType"
	 */

	@NFON_READ
	private TimeSheetType m_type;


	/**
	 * @n4.property name="startDate" type="datetime"
	 */

	@NFON_READ
	private DateTime m_startDate;


	/**
	 * @n4.property name="completionDate" type="datetime"
	 */

	@NFON_READ
	private DateTime m_completionDate;


	/**
	 * @n4.property name="billingStatus" type="reference" refersTo="n4.metacompany.jobs.BillingStatus"
	 */

	@NFON_READ
	private BillingStatus m_billingStatus;


	/**
	 * @n4.property name="number" type="string"
	 */

	@NFON_READ
	private String m_number;


	/**
	 * Creates a new instance.
	 */
	public TimeSlipDisplayObject()
	{
		super();
	}

	/**
	 * Constructs a new TimeSlipDisplayObject with the given seed.
	 *
	 * @param seed
	 */
	public TimeSlipDisplayObject( Map<String,Object> seed )
	{
		super( seed );

		// An empty seed returns right after the superclass constructor, leaving every field null.
		if ( seed.isEmpty() )
			return;

		Object value;

		// Each key is removed from the caller's map as it is read. A null or missing value leaves
		// the field null.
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

		// The seed must already hold a TimeSheetType object here; any other type throws
		// ClassCastException.
		value = seed.remove( "type" );
		if ( value != null )
		{
			this.m_type = (TimeSheetType)value;
		}

		// Dates must arrive as DateTime objects, not strings, or the cast throws
		// ClassCastException.
		value = seed.remove( "startDate" );
		if ( value != null )
		{
			this.m_startDate = (DateTime)value;
		}

		value = seed.remove( "completionDate" );
		if ( value != null )
		{
			this.m_completionDate = (DateTime)value;
		}

		// Must be a BillingStatus instance; any other type throws ClassCastException.
		value = seed.remove( "billingStatus" );
		if ( value != null )
		{
			this.m_billingStatus = (BillingStatus)value;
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
	 * Sets the value of property type.
	 *
	 * @param type
	 */
	public void setType( TimeSheetType type )
	{
		this.m_type = type;
	}

	/**
	 * Returns the value of property type.
	 *
	 * @return
	 */
	public TimeSheetType getType()
	{
		return this.m_type;
	}


	/**
	 * Sets the value of property startDate.
	 *
	 * @param startDate
	 */
	public void setStartDate( DateTime startDate )
	{
		this.m_startDate = startDate;
	}

	/**
	 * Returns the value of property startDate.
	 *
	 * @return
	 */
	public DateTime getStartDate()
	{
		return this.m_startDate;
	}


	/**
	 * Sets the value of property completionDate.
	 *
	 * @param completionDate
	 */
	public void setCompletionDate( DateTime completionDate )
	{
		this.m_completionDate = completionDate;
	}

	/**
	 * Returns the value of property completionDate.
	 *
	 * @return
	 */
	public DateTime getCompletionDate()
	{
		return this.m_completionDate;
	}


	/**
	 * Sets the value of property billingStatus.
	 *
	 * @param billingStatus
	 */
	public void setBillingStatus( BillingStatus billingStatus )
	{
		this.m_billingStatus = billingStatus;
	}

	/**
	 * Returns the value of property billingStatus.
	 *
	 * @return
	 */
	public BillingStatus getBillingStatus()
	{
		return this.m_billingStatus;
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
	 * Null fields are skipped, so a reader sees the key absent rather than null. This class's
	 * fields are written before the superclass's.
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

		if ( this.m_type != null )
		{
			handler.serializeValue( "type", this.m_type );
		}

		if ( this.m_startDate != null )
		{
			handler.serializeValue( "startDate", this.m_startDate );
		}

		if ( this.m_completionDate != null )
		{
			handler.serializeValue( "completionDate", this.m_completionDate );
		}

		if ( this.m_billingStatus != null )
		{
			handler.serializeValue( "billingStatus", this.m_billingStatus );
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
		// "@type" is written first, before any field.
		handler.serializeValue( "@type", "n4.metacompany.jobs.TimeSlipDisplayObject" );
		serializeToNFON( handler );
	}
}
