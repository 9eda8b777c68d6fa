/*
 * Value object recording a cash count: who counted and when, the counted entries, expected and
 * total amounts, a link to late cash drawing information, and a protocol type. Every constructor
 * assigns the final entries list, and all but the copy constructor give type its platform default
 * unless a type is supplied. Setters go through checkImmutable and checkAndSetChangedValue, while
 * entries change only through the list from getEntries. The copy constructor clones countedOn and
 * entries via cloneCopy, the same two values observingChanged registers. Serialization writes a
 * type tag, then each property, then the base class fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Protocol of a cash count.
 */
public class CountingProtocol extends SimpleDataObject
	implements SupportsNFON
{

	private static final long serialVersionUID = 20200409212652383L;
	
	/**
	 * Property keys used for map lookup, checkProperty, change tracking and observation;
	 * serializeToNFON repeats them as literals.
	 */
	protected static final String PROPERTY_COUNTEDBY = "countedBy";
	protected static final String PROPERTY_COUNTEDON = "countedOn";
	protected static final String PROPERTY_ENTRIES = "entries";
	protected static final String PROPERTY_EXPECTEDAMOUNT = "expectedAmount";
	protected static final String PROPERTY_LATECASHDRAWING = "lateCashDrawing";
	protected static final String PROPERTY_TOTAL = "total";
	protected static final String PROPERTY_TYPE = "type";
	
	// Property defaults
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	static {
		// The single platform default in this class: type is UNSPECIFIED until set.
		s_platformDefaultValues.put(PROPERTY_TYPE, com.n4.framework.metacompany.ledger.CountingProtocolType.UNSPECIFIED);
	}
	
	private final void _setupPropertyDefaults()
	{
		// Gets type's default through the base class lookup keyed by PROPERTY_TYPE and casts it to
		// the enum; the value registered above is UNSPECIFIED.
		m_type = (CountingProtocolType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
	}
	
	// Constructors
	public CountingProtocol()
	{
		// Force property defaults
		_setupPropertyDefaults();
		
		// Init members
		m_entries = new ContentDataList<com.n4.framework.metacompany.ledger.CountingProtocolEntry>(this);
	}
	
	/**
	 * A new entries list bound to this object is created first and the given entries are pushed
	 * into it, so the caller's list itself is never stored.
	 */
	public CountingProtocol(PDORef<com.n4.framework.metacompany.contacts.IndividualContact> countedBy, com.n4.framework.model.common.DateTime countedOn, DataList<CountingProtocolEntry> entries, com.n4.framework.model.common.Money total)
	{
		// Force property defaults
		_setupPropertyDefaults();
		
		// Init members
		m_entries = new ContentDataList<com.n4.framework.metacompany.ledger.CountingProtocolEntry>(this);
		
		// Null arguments are skipped, leaving the field null, or the entries list empty.
		if (countedBy != null)
		{
			// checkProperty receives the current field value, still null here, and the argument;
			// its result is what gets stored.
			m_countedBy = checkProperty(PROPERTY_COUNTEDBY, m_countedBy, countedBy);
		}
		if (countedOn != null)
		{
			m_countedOn = checkProperty(PROPERTY_COUNTEDON, m_countedOn, countedOn);
		}
		if (entries != null)
		{
			// pushAll adds the items to this object's own list, so later changes to the argument
			// list do not reach m_entries.
			m_entries.pushAll(entries);
		}
		if (total != null)
		{
			m_total = checkProperty(PROPERTY_TOTAL, m_total, total);
		}
	}
	
	/**
	 * Same as the full constructor without entries; the list starts empty.
	 */
	public CountingProtocol(PDORef<com.n4.framework.metacompany.contacts.IndividualContact> countedBy, com.n4.framework.model.common.DateTime countedOn, com.n4.framework.model.common.Money total)
	{
		// Force property defaults
		_setupPropertyDefaults();
		
		// Init members
		m_entries = new ContentDataList<com.n4.framework.metacompany.ledger.CountingProtocolEntry>(this);
		
		if (countedBy != null)
		{
			m_countedBy = checkProperty(PROPERTY_COUNTEDBY, m_countedBy, countedBy);
		}
		if (countedOn != null)
		{
			m_countedOn = checkProperty(PROPERTY_COUNTEDON, m_countedOn, countedOn);
		}
		if (total != null)
		{
			m_total = checkProperty(PROPERTY_TOTAL, m_total, total);
		}
	}
	
	protected CountingProtocol(CountingProtocol proto, int copyMode)
	{
		super (proto, copyMode);
		// countedBy, expectedAmount, lateCashDrawing, total and type are shared by reference with
		// the prototype, while countedOn and entries are cloned below and passed through
		// checkProperty.
		m_countedBy = proto.m_countedBy;
		// cloneCopy receives the caller's copy mode, so how deep the copy goes follows that mode.
		m_countedOn = checkProperty(PROPERTY_COUNTEDON, null,
				com.n4.framework.model.N4Object.cloneCopy(proto.m_countedOn, copyMode));
		// m_entries is final, so every constructor must assign it exactly once; here it receives
		// the cloned list.
		m_entries = checkProperty(PROPERTY_ENTRIES, null,
				com.n4.framework.model.N4Object.cloneCopy(proto.m_entries, copyMode));
		m_expectedAmount = proto.m_expectedAmount;
		m_lateCashDrawing = proto.m_lateCashDrawing;
		m_total = proto.m_total;
		m_type = proto.m_type;
	}
	
	@Override
	protected com.n4.framework.model.N4Object _createClone(int copyMode)
	{
		// Hands the copy mode on to the copy constructor above.
		return new CountingProtocol(this, copyMode);
	}
	
	@SuppressWarnings("unchecked")
	public CountingProtocol(Map<String, Object> valueMap)
	{
		super(valueMap);
		// An empty map gives the no-arg state; otherwise each key is removed as it is read, so
		// leftover keys remain for code that runs later.
		if (valueMap.isEmpty())
		{
			// Force property defaults
			_setupPropertyDefaults();
			
			// Init members
			m_entries = new ContentDataList<com.n4.framework.metacompany.ledger.CountingProtocolEntry>(this);
			
			return;
		}
		// Settable properties
		Object boxed;
		boxed = valueMap.remove(PROPERTY_COUNTEDBY);
		if (boxed != null)
		{
			// A value that is not a PDORef throws ClassCastException; its type argument is not
			// checked at runtime.
			m_countedBy = checkProperty(PROPERTY_COUNTEDBY, null, (PDORef<com.n4.framework.metacompany.contacts.IndividualContact>)boxed);
		}
		boxed = valueMap.remove(PROPERTY_COUNTEDON);
		if (boxed != null)
		{
			m_countedOn = checkProperty(PROPERTY_COUNTEDON, null, (com.n4.framework.model.common.DateTime)boxed);
		}
		boxed = valueMap.remove(PROPERTY_ENTRIES);
		if (boxed != null)
		{
			// The checked value is cast to ContentDataList, so a map entry holding another
			// DataList type throws ClassCastException here.
			m_entries = (ContentDataList<CountingProtocolEntry>)checkProperty(PROPERTY_ENTRIES, null, (DataList<CountingProtocolEntry>)boxed);
		}
		else
		{
			// Init member
			m_entries = new ContentDataList<com.n4.framework.metacompany.ledger.CountingProtocolEntry>(this);
		}
		boxed = valueMap.remove(PROPERTY_EXPECTEDAMOUNT);
		if (boxed != null)
		{
			m_expectedAmount = checkProperty(PROPERTY_EXPECTEDAMOUNT, null, (com.n4.framework.model.common.Money)boxed);
		}
		boxed = valueMap.remove(PROPERTY_LATECASHDRAWING);
		if (boxed != null)
		{
			m_lateCashDrawing = checkProperty(PROPERTY_LATECASHDRAWING, null, (IDORef<com.n4.framework.metacompany.ledger.BookingPeriod, com.n4.framework.metacompany.ledger.LateCashDrawingInformation>)boxed);
		}
		boxed = valueMap.remove(PROPERTY_TOTAL);
		if (boxed != null)
		{
			m_total = checkProperty(PROPERTY_TOTAL, null, (com.n4.framework.model.common.Money)boxed);
		}
		// A missing type falls back to the platform default, matching the empty-map branch.
		boxed = valueMap.remove(PROPERTY_TYPE);
		if (boxed != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, null, (CountingProtocolType)boxed);
		}
		else
		{
			// Set default
			m_type = (CountingProtocolType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
		}
	}
	
	// Standard Object equality
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof CountingProtocol))
	    {
			return false;
	    }
		return attributesEquals((CountingProtocol)obj, true);
	}
	
	/**
	 * Same checks as strictEquals, but attributes are compared in loose mode.
	 */
	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof CountingProtocol))
	    {
			return false;
	    }
		return attributesEquals((CountingProtocol)obj, false);
	}

	@SuppressWarnings("unchecked")
	protected boolean attributesEquals(CountingProtocol proto, boolean strict)
	{
		// Fields are compared in declaration order, stopping at the first mismatch, then the base
		// class attributes.
		if (!CompareHelper.strictOrLooseEquals(m_countedBy, proto.m_countedBy, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_countedOn, proto.m_countedOn, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_entries, proto.m_entries, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_expectedAmount, proto.m_expectedAmount, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_lateCashDrawing, proto.m_lateCashDrawing, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_total, proto.m_total, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_type, proto.m_type, strict))
	    {
	      return false;
	    }
		return super.attributesEquals(proto, strict);
	}
	
	// Property setters and getters
	public void setCountedBy(PDORef<com.n4.framework.metacompany.contacts.IndividualContact> countedBy)
	{
		// checkImmutable runs before any change; the lambda reaches the field only through this.,
		// since its parameter shadows the field.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUNTEDBY, m_countedBy, countedBy, (m_countedBy) -> {
			this.m_countedBy = m_countedBy;			
		});
	}
	
	public PDORef<com.n4.framework.metacompany.contacts.IndividualContact> getCountedBy()
	{
		return m_countedBy;
	}
	
	public void setCountedOn(com.n4.framework.model.common.DateTime countedOn)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUNTEDON, m_countedOn, countedOn, (m_countedOn) -> {
			this.m_countedOn = m_countedOn;			
		});
	}
	
	public com.n4.framework.model.common.DateTime getCountedOn()
	{
		return m_countedOn;
	}
	
	/**
	 * Returns the live list, not a copy; since there is no setter, entries are edited in place.
	 */
	public DataList<CountingProtocolEntry> getEntries()
	{
		return m_entries;
	}
	
	public void setExpectedAmount(com.n4.framework.model.common.Money expectedAmount)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EXPECTEDAMOUNT, m_expectedAmount, expectedAmount, (m_expectedAmount) -> {
			this.m_expectedAmount = m_expectedAmount;			
		});
	}
	
	public com.n4.framework.model.common.Money getExpectedAmount()
	{
		return m_expectedAmount;
	}
	
	public void setLateCashDrawing(IDORef<com.n4.framework.metacompany.ledger.BookingPeriod, com.n4.framework.metacompany.ledger.LateCashDrawingInformation> lateCashDrawing)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LATECASHDRAWING, m_lateCashDrawing, lateCashDrawing, (m_lateCashDrawing) -> {
			this.m_lateCashDrawing = m_lateCashDrawing;			
		});
	}
	
	public IDORef<com.n4.framework.metacompany.ledger.BookingPeriod, com.n4.framework.metacompany.ledger.LateCashDrawingInformation> getLateCashDrawing()
	{
		return m_lateCashDrawing;
	}
	
	public void setTotal(com.n4.framework.model.common.Money total)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TOTAL, m_total, total, (m_total) -> {
			this.m_total = m_total;			
		});
	}
	
	public com.n4.framework.model.common.Money getTotal()
	{
		return m_total;
	}
	
	public void setType(CountingProtocolType type)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (m_type) -> {
			this.m_type = m_type;			
		});
	}
	
	public CountingProtocolType getType()
	{
		return m_type;
	}
	
	// Methods for observable property support
	@Override
	protected void observingChanged(boolean observing)
	{
		// Handle direct references
		checkForObserving(observing, PROPERTY_COUNTEDON, m_countedOn);
		// Only countedOn and entries, the two values the copy constructor clones, are passed to
		// checkForObserving before the base class is told.
		checkForObserving(observing, PROPERTY_ENTRIES, m_entries);
		super.observingChanged(observing);
	}
	
	/**
	 * Serializes the properties to NFON.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Each nullable property is read once into a local and written only when non-null, so
		// unset properties are omitted.
		final PDORef<com.n4.framework.metacompany.contacts.IndividualContact> _countedBy = m_countedBy;
		if(_countedBy != null){
			serializer.<com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact>> serializeValue("countedBy", _countedBy);
		}

		final com.n4.framework.model.common.DateTime _countedOn = m_countedOn;
		if(_countedOn != null){
			serializer.<com.n4.framework.model.common.DateTime> serializeValue("countedOn", _countedOn);
		}

		// Entries are written without a null check, because every constructor assigns the list.
		serializer.<DataList<com.n4.framework.metacompany.ledger.CountingProtocolEntry>> serializeValue("entries", m_entries);

		final com.n4.framework.model.common.Money _expectedAmount = m_expectedAmount;
		if(_expectedAmount != null){
			serializer.<com.n4.framework.model.common.Money> serializeValue("expectedAmount", _expectedAmount);
		}

		final IDORef<com.n4.framework.metacompany.ledger.BookingPeriod, com.n4.framework.metacompany.ledger.LateCashDrawingInformation> _lateCashDrawing = m_lateCashDrawing;
		if(_lateCashDrawing != null){
			serializer.<IDORef<com.n4.framework.metacompany.ledger.BookingPeriod, com.n4.framework.metacompany.ledger.LateCashDrawingInformation>> serializeValue("lateCashDrawing", _lateCashDrawing);
		}

		final com.n4.framework.model.common.Money _total = m_total;
		if(_total != null){
			serializer.<com.n4.framework.model.common.Money> serializeValue("total", _total);
		}

		final com.n4.framework.metacompany.ledger.CountingProtocolType _type = m_type;
		if(_type != null){
			serializer.<com.n4.framework.metacompany.ledger.CountingProtocolType> serializeValue("type", _type);
		}

		super.serializeToNFON(serializer);
	}

	/**
	 * Serializes the type tag followed by the properties.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before all properties.
		serializer.<String> serializeValue("@type",
				"n4.metacompany.ledger.CountingProtocol");
		serializeToNFON(serializer);
	}

	// Property members
	@NFON_READ
	private PDORef<com.n4.framework.metacompany.contacts.IndividualContact> m_countedBy;
	@NFON_READ
	private com.n4.framework.model.common.DateTime m_countedOn;
	/**
	 * Final, so it is assigned in every constructor path, including both branches of the map
	 * constructor.
	 */
	@NFON_READ
	private final com.n4.framework.model.content.ContentDataList<CountingProtocolEntry> m_entries;
	@NFON_READ
	private com.n4.framework.model.common.Money m_expectedAmount;
	@NFON_READ
	private IDORef<com.n4.framework.metacompany.ledger.BookingPeriod, com.n4.framework.metacompany.ledger.LateCashDrawingInformation> m_lateCashDrawing;
	@NFON_READ
	private com.n4.framework.model.common.Money m_total;
	@NFON_READ
	private CountingProtocolType m_type;

	
}
