package com.n4.framework.metacompany.drafts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * One entry of a DraftObject's version log: a snapshot of the drafted content, a version date and
 * a version number. The number has no setter and is set only by constructors.
 */
public class DraftVersion  extends com.n4.framework.model.IdentifiableDataObject
 implements SupportsNFON
{


	protected static final String PROPERTY_DRAFT = "draft";
	protected static final String PROPERTY_VERSIONDATE = "versionDate";
	protected static final String PROPERTY_VERSIONNUMBER = "versionNumber";


	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = 20181025110848709L;
	/**
	 * Suppliers of the platform default values, keyed by property name
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	/**
	 * Drafted content snapshot of this draft version
	 */
	@NFON_READ
	private com.n4.framework.model.SimpleDataObject m_draft;
	/**
	 * Date of this draft version
	 */
	@NFON_READ
	private com.n4.framework.model.common.DateTime m_versionDate;
	/**
	 * Number of this version in the version log (read-only)
	 */
	@NFON_READ
	private Long m_versionNumber;


	/**
	 * Initializes the property defaults of {@link DraftVersion}.
	 */
	private final void _setupPropertyDefaults()
	{
		// These defaults must stay in step with the fallbacks in the map constructor. The date
		// comes from the supplier registered below, and the number starts at 1.
		m_versionDate = (com.n4.framework.model.common.DateTime) _getPlatformDefaultAndUpdateState(PROPERTY_VERSIONDATE);
		m_versionNumber = (java.lang.Long) 1L;
	}


	static
	{
		// The supplier builds a new DateTime on each call, so versions never share a default date
		// instance.
		s_platformDefaultValues.put(PROPERTY_VERSIONDATE, new java.util.function.Supplier<com.n4.framework.model.common.DateTime>()
		{

			@Override
			public com.n4.framework.model.common.DateTime get()
			{
				return new com.n4.framework.model.common.DateTime();
			}
		});
	}


	/**
	 * Default constructor
	 */
	public DraftVersion()
	{
		_setupPropertyDefaults();
	}


	/**
	 * Constructor with the draft property
	 * @param draft Drafted content snapshot of this draft version
	 */
	public DraftVersion(com.n4.framework.model.SimpleDataObject draft)
	{
		// Defaults are set first. A null draft is skipped and leaves m_draft null.
		_setupPropertyDefaults();

		if(draft != null)
		{
			m_draft = checkProperty(PROPERTY_DRAFT, m_draft, draft);
		}
	}


	/**
	 * Clone constructor.
	 * @param source source object to copy values from
	 * @param cloneType clone type
	 */
	protected DraftVersion(DraftVersion source, int cloneType)
	{
		super(source, cloneType);

		m_draft = checkProperty(PROPERTY_DRAFT, null, cloneCopy(source.m_draft, cloneType));
		// Draft and date are copied per clone type, while versionNumber is an immutable Long
		// shared as is.
		m_versionDate = checkProperty(PROPERTY_VERSIONDATE, null, cloneCopy(source.m_versionDate, cloneType));
		m_versionNumber = source.m_versionNumber;
	}


	@Override
	protected N4Object _createClone(int cloneType)
	{
		return new DraftVersion(this, cloneType);
	}


	/**
	 * Constructor for member values as map
	 * @param values properties as map
	 */
	public DraftVersion(Map<String, Object> values)
	{
		super(values);

		// An empty map behaves like the default constructor. A non-empty map without a date or
		// number falls back to the same defaults, but the draft has no default and stays null.
		if(values.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		Object draftValue = values.remove(PROPERTY_DRAFT);
		if(draftValue != null)
		{
			m_draft = checkProperty(PROPERTY_DRAFT, null, (com.n4.framework.model.SimpleDataObject) draftValue);
		}
		Object versionDateValue = values.remove(PROPERTY_VERSIONDATE);
		if(versionDateValue != null)
		{
			m_versionDate = checkProperty(PROPERTY_VERSIONDATE, null, (com.n4.framework.model.common.DateTime) versionDateValue);
		}
		else
		{
			m_versionDate = (com.n4.framework.model.common.DateTime) _getPlatformDefaultAndUpdateState(PROPERTY_VERSIONDATE);
		}
		Object versionNumberValue = values.remove(PROPERTY_VERSIONNUMBER);
		if(versionNumberValue != null)
		{
			// The value must already be a Long. An Integer, for example 3 instead of 3L, throws
			// ClassCastException.
			m_versionNumber = checkProperty(PROPERTY_VERSIONNUMBER, null, (java.lang.Long) versionNumberValue);
		}
		else
		{
			m_versionNumber = (java.lang.Long) 1L;
		}
	}


	@Override
	public boolean strictEquals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(obj != null && obj instanceof DraftVersion)
		{
			return attributesEquals((DraftVersion) obj, true);
		}
		return false;
	}


	/**
	 * Compares the attribute values only to the given {@link DraftVersion}.
	 * @param anyObject The {@link DraftVersion} to compare with
	 * @param strict Whether strict comparison needs to be used or not
	 * @return true if all attribute values are equal among both {@link DraftVersion}s otherwise false
	 */
	protected boolean attributesEquals(DraftVersion anyObject, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_draft, anyObject.m_draft, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_versionDate, anyObject.m_versionDate, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_versionNumber, anyObject.m_versionNumber, strict))
		{
			return false;
		}
		return super.attributesEquals(anyObject, strict);
	}


	/**
	 * Setter for property <code>draft</code>.
	 * @param draft the value to set
	 */
	public void setDraft(com.n4.framework.model.SimpleDataObject draft)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DRAFT, m_draft, draft, x -> m_draft = x);
	}


	/**
	 * Getter for property <code>draft</code>.
	 * @return the <code>draft</code> property value or null, if draft was not set.
	 */
	public com.n4.framework.model.SimpleDataObject getDraft()
	{
		return m_draft;
	}


	/**
	 * Setter for property <code>versionDate</code>.
	 * @param versionDate the value to set
	 */
	public void setVersionDate(com.n4.framework.model.common.DateTime versionDate)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VERSIONDATE, m_versionDate, versionDate, x -> m_versionDate = x);
	}


	/**
	 * Getter for property <code>versionDate</code>.
	 * @return the <code>versionDate</code> property value or null, if versionDate was not set.
	 */
	public com.n4.framework.model.common.DateTime getVersionDate()
	{
		return m_versionDate;
	}


	/**
	 * Getter for property <code>versionNumber</code>.
	 * @return the <code>versionNumber</code> property value or null, if versionNumber was not set.
	 */
	public Long getVersionNumber()
	{
		// No setter exists, so the number can change only through constructors or cloning.
		return m_versionNumber;
	}


	@Override
	protected void observingChanged(boolean observing)
	{
		// Only the draft and the date take part in observing; the number is a plain Long.
		checkForObserving(observing, PROPERTY_DRAFT, m_draft);
		checkForObserving(observing, PROPERTY_VERSIONDATE, m_versionDate);
		super.observingChanged(observing);
	}


	/**
	 * Factory method of the {@link DisplayInfo} related to this {@link DraftVersion} type. Internal (framework) purpose only!
	 * @return {@link DisplayInfo} instance with set initial properties relative to this current instance.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo) com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.drafts.DraftVersion##DisplayInfo", this, true,
				null);
	}


	@Override
	public com.n4.framework.model.IDORef<? extends PersistableDataObject, DraftVersion> getDOReference(boolean reduced)
	{
		// Both reference getters ask for DraftVersionDORef.class. The typed variant only adds the
		// cast.
		return _getDOReference(DraftVersionDORef.class, reduced);
	}


	public DraftVersionDORef getDraftVersionDOReference(boolean reduced)
	{
		return (DraftVersionDORef) _getDOReference(DraftVersionDORef.class, reduced);
	}


	@Override
	protected String getTypeShortName()
	{
		return "drafts_draftversion";
	}


	/**
	 * Serialize the content of this class to NFON.
	 * @param serializer The serializer to use
	 * @throws IOException Whenever there is a problem serializing the data
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException
	{
		com.n4.framework.model.SimpleDataObject draft = m_draft;
		if(draft != null)
		{
			serializer.serializeValue(PROPERTY_DRAFT, draft);
		}
		com.n4.framework.model.common.DateTime versionDate = m_versionDate;
		if(versionDate != null)
		{
			serializer.serializeValue(PROPERTY_VERSIONDATE, versionDate);
		}
		Long versionNumber = m_versionNumber;
		// Null fields are omitted. On reading, a missing date or number is replaced by the
		// defaults, so a null number round-trips as 1.
		if(versionNumber != null)
		{
			serializer.serializeValue(PROPERTY_VERSIONNUMBER, versionNumber);
		}
		super.serializeToNFON(serializer);
	}


	/**
	 * Main NFON serialization method
	 * @param serializer The serializer to use
	 * @throws IOException Whenever there is a problem serializing the data
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer)
			throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.drafts.DraftVersion");
		serializeToNFON(serializer);
	}
}
