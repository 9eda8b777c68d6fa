package com.n4.framework.metacompany.recurrences;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Recurrence;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusTrigger;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 *
 * Fachliches Objekt
 *
 *
 * Recurring Object
 *
 *
 */
public class RecurringObject extends PersistableDataObject implements SupportsNFON
{
	/**
	 * Property: {@code condition}. Condition whose fulfillment sets beginning and ending.
	 * of recurrence rules
	 */
	protected static final String PROPERTY_CONDITION = "condition";
	
	/**
	 * Property: {@code conditionObjRef}. The object that participates in the condition.
	 */
	protected static final String PROPERTY_CONDITIONOBJREF = "conditionObjRef";
	
	/**
	 * Property: {@code isActive}. Active Property
	 */
	protected static final String PROPERTY_ISACTIVE = "isActive";
	
	/**
	 * Property: {@code occurrencePdoType}. Typename des PDOs, das
	 * für den Occurrence Event verwendet wird.
	 */
	protected static final String PROPERTY_OCCURRENCEPDOTYPE = "occurrencePdoType";
	
	/**
	 * Property: {@code occurrences}. OccurrenceInfo.RecurringObject
	 */
	protected static final String PROPERTY_OCCURRENCES = "occurrences";
	
	/**
	 * Property: {@code occurrenceTemplateVersionLog}. Speichert alle Änderungen der Werte denen sich die Auftretensmuster unterziehen müssen.
 OccurrenceTemplateVersion.Change to Occurrence Template
	 */
	protected static final String PROPERTY_OCCURRENCETEMPLATEVERSIONLOG = "occurrenceTemplateVersionLog";
	
	/**
	 * Property: {@code precomputationTime}. Zeitpunkt der Vorberechnung
	 */
	protected static final String PROPERTY_PRECOMPUTATIONTIME = "precomputationTime";
	
	/**
	 * Property: {@code precomputationTimeInterval}. Berechnungsintervall für die Vorberechnung
	 */
	protected static final String PROPERTY_PRECOMPUTATIONTIMEINTERVAL = "precomputationTimeInterval";
	
	/**
	 * Property: {@code recurrenceRules}. Wiederholungsregeln
	 */
	protected static final String PROPERTY_RECURRENCERULES = "recurrenceRules";

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 201706221755238733L;
	
	/**
	 * Property: {@code condition}. Condition whose fulfillment sets beginning and ending.
	 * of recurrence rules
	 */
	@NFON_READ
	private StatusTrigger m_condition;
	
	/**
	 * Property: {@code conditionObjRef}. The object that participates in the condition.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_conditionObjRef;
	
	/**
	 * Property: {@code isActive}. Active Property
	 */
	@NFON_READ
	private Boolean m_isActive;
	
	/**
	 * Property: {@code occurrencePdoType}. Typename des PDOs, das
	 * für den Occurrence Event verwendet wird.
	 */
	@NFON_READ
	private String m_occurrencePdoType;
	
	/**
	 * Property: {@code occurrenceTemplateVersionLog}. Speichert alle Änderungen der Werte denen sich die Auftretensmuster unterziehen müssen.
	OccurrenceTemplateVersion.Change to Occurrence Template
	 */
	@NFON_READ
	private final ContentDataList<OccurrenceTemplateVersion> m_occurrenceTemplateVersionLog;
	
	/**
	 * Property: {@code occurrences}. OccurrenceInfo.RecurringObject
	 */
	@NFON_READ
	private final ContentDataList<OccurrenceInfo> m_occurrences;
	
	/**
	 * Property: {@code precomputationTime}. Zeitpunkt der Vorberechnung
	 */
	@NFON_READ
	private AbstractTimeSpan m_precomputationTime;
	
	/**
	 * Property: {@code precomputationTimeInterval}. Berechnungsintervall für die Vorberechnung
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_precomputationTimeInterval;
	
	/**
	 * Property: {@code recurrenceRules}. Wiederholungsregeln
	 */
	@NFON_READ
	private Recurrence m_recurrenceRules;
	
	

	/**
	 * Called by the default and mandatory-property constructors, and by the map constructor only
	 * when the map is empty. The cloning constructor copies isActive from the source instead.
	 */
	private final void _setupPropertyDefaults()
	{
		m_isActive = Boolean.TRUE;
	}
	

	/**
	 * Default constructor.
	 */
	public RecurringObject()
	{
		super();
		
		_setupPropertyDefaults();
		
		// Both lists are final and must be assigned on every constructor path. Each is created
		// with this object as its owner, so neither is ever null.
		m_occurrenceTemplateVersionLog = new ContentDataList<>(this);
		m_occurrences = new ContentDataList<>(this);
	}
	

	/**
	 * Constructor overwrites auto-generated constructor. Only 'mandatory' properties are used as constructor arguments:
	 * {@code precomputationTime}, {@code precomputationTimeInterval}, {@code recurrenceRules}.
	 */
	public RecurringObject(AbstractTimeSpan paramPrecomputationTime, Quantity<UnitOfTime> paramPrecomputationTimeInterval, Recurrence paramRecurrenceRules)
	{
		super();
		
		_setupPropertyDefaults();
		
		m_occurrenceTemplateVersionLog = new ContentDataList<>(this);
		m_occurrences = new ContentDataList<>(this);
		
	
		// A null argument is skipped and leaves the field null. checkProperty receives the current
		// field value, which is still null at this point.
		if (paramPrecomputationTime != null)
			m_precomputationTime = checkProperty(PROPERTY_PRECOMPUTATIONTIME, m_precomputationTime, paramPrecomputationTime);
		if (paramPrecomputationTimeInterval != null)
			m_precomputationTimeInterval = checkProperty(PROPERTY_PRECOMPUTATIONTIMEINTERVAL, m_precomputationTimeInterval, paramPrecomputationTimeInterval);
		if (paramRecurrenceRules != null)
			m_recurrenceRules = checkProperty(PROPERTY_RECURRENCERULES, m_recurrenceRules, paramRecurrenceRules);
	}
	


	/**
	 * Protected cloning constructor. Prefer {@code clone()} and
	 * {@link com.n4.framework.model.N4Object#cloneCopy N4Object.cloneCopy()} for creating a copy of an object.
	 * 
	 * @param source
	 *            object to clone.
	 * @param cloneDepth
	 *            level of cloning depth.
	 * 
	 */
	protected RecurringObject(RecurringObject source, int cloneDepth)
	{
		// The superclass copies its own state first. condition, both lists, precomputationTime and
		// recurrenceRules are passed through N4Object.cloneCopy at cloneDepth.
		super(source, cloneDepth);
		
	
		m_condition = checkProperty(PROPERTY_CONDITION, null, N4Object.cloneCopy(source.m_condition, cloneDepth));
		// These four fields are assigned directly, so the clone and the source hold the same
		// instances.
		m_conditionObjRef = source.m_conditionObjRef;
		m_isActive = source.m_isActive;
		m_occurrencePdoType = source.m_occurrencePdoType;
		m_occurrenceTemplateVersionLog = checkProperty(PROPERTY_OCCURRENCETEMPLATEVERSIONLOG, null, N4Object.cloneCopy(source.m_occurrenceTemplateVersionLog, cloneDepth));
		m_occurrences = checkProperty(PROPERTY_OCCURRENCES, null, N4Object.cloneCopy(source.m_occurrences, cloneDepth));
		m_precomputationTime = checkProperty(PROPERTY_PRECOMPUTATIONTIME, null, N4Object.cloneCopy(source.m_precomputationTime, cloneDepth));
		m_precomputationTimeInterval = source.m_precomputationTimeInterval;
		m_recurrenceRules = checkProperty(PROPERTY_RECURRENCERULES, null, N4Object.cloneCopy(source.m_recurrenceRules, cloneDepth));
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4ObjectBase#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int cloneDepth)
	{
		// The clone's type is always RecurringObject, so a subclass needs its own override to
		// clone as itself.
		return new RecurringObject(this, cloneDepth);
	}
	

	/**
	 * Constructor creates an object instance from NFON or NJSON.
	 * 
	 * @param argumentsMap
	 *            values to create a new instance form, not {@code null}, modifiable.
	 */
	public RecurringObject(Map<String, Object> argumentsMap)
	{
		// The superclass reads the map first, before this class takes its own keys.
		super(argumentsMap);
		
		// An empty map gives the same state as the default constructor: isActive is TRUE and both
		// lists are empty. The early return still has to assign both final lists.
		if (argumentsMap.isEmpty())
		{
			_setupPropertyDefaults();
			m_occurrenceTemplateVersionLog = new ContentDataList<>(this);
			m_occurrences = new ContentDataList<>(this);
			return;
		}
		

		// Each key is removed from the map as it is read, so callers can tell which entries were
		// used. A value of the wrong type throws ClassCastException at its cast.
		Object condition = argumentsMap.remove(PROPERTY_CONDITION);
		if (condition != null)
			m_condition = checkProperty(PROPERTY_CONDITION, null, (StatusTrigger) condition);
		Object conditionObjRef = argumentsMap.remove(PROPERTY_CONDITIONOBJREF);
		if (conditionObjRef != null)
			m_conditionObjRef = checkProperty(PROPERTY_CONDITIONOBJREF, null, (PDORef<? extends PersistableDataObject>) conditionObjRef);
		// A missing or null isActive becomes TRUE, while an explicit FALSE is kept. So a
		// serialized object whose isActive was null reads back as TRUE.
		Object isActive = argumentsMap.remove(PROPERTY_ISACTIVE);
		if (isActive != null)
			m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean) isActive);
		else
			m_isActive = Boolean.TRUE; // Default value: Active Property
		Object occurrencePdoType = argumentsMap.remove(PROPERTY_OCCURRENCEPDOTYPE);
		if (occurrencePdoType != null)
			m_occurrencePdoType = checkProperty(PROPERTY_OCCURRENCEPDOTYPE, null, (String) occurrencePdoType);
		Object occurrenceTemplateVersionLog = argumentsMap.remove(PROPERTY_OCCURRENCETEMPLATEVERSIONLOG);
		// A present value must be a ContentDataList, or the outer cast fails. A missing value
		// gives a new empty list owned by this object.
		m_occurrenceTemplateVersionLog = (occurrenceTemplateVersionLog != null) ? (ContentDataList<OccurrenceTemplateVersion>) checkProperty(PROPERTY_OCCURRENCETEMPLATEVERSIONLOG, null, (DataList<OccurrenceTemplateVersion>) occurrenceTemplateVersionLog) : new ContentDataList<>(this); // Default value: empty list
		Object occurrences = argumentsMap.remove(PROPERTY_OCCURRENCES);
		m_occurrences = (occurrences != null) ? (ContentDataList<OccurrenceInfo>) checkProperty(PROPERTY_OCCURRENCES, null, (DataList<OccurrenceInfo>) occurrences) : new ContentDataList<>(this); // Default value: empty list
		Object precomputationTime = argumentsMap.remove(PROPERTY_PRECOMPUTATIONTIME);
		if (precomputationTime != null)
			m_precomputationTime = checkProperty(PROPERTY_PRECOMPUTATIONTIME, null, (AbstractTimeSpan) precomputationTime);
		Object precomputationTimeInterval = argumentsMap.remove(PROPERTY_PRECOMPUTATIONTIMEINTERVAL);
		if (precomputationTimeInterval != null)
			m_precomputationTimeInterval = checkProperty(PROPERTY_PRECOMPUTATIONTIMEINTERVAL, null, (Quantity<UnitOfTime>) precomputationTimeInterval);
		Object recurrenceRules = argumentsMap.remove(PROPERTY_RECURRENCERULES);
		if (recurrenceRules != null)
			m_recurrenceRules = checkProperty(PROPERTY_RECURRENCERULES, null, (Recurrence) recurrenceRules);
	}
	

	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4ObjectBase#strictEquals(java.lang.Object)
	 */
	@Override
	public boolean strictEquals(Object object)
	{
		// instanceof lets subclass instances through. They are then compared by this class's
		// attributes and the superclass's.
		if (this == object)
			return true;
		
		if (object == null || !(object instanceof RecurringObject))
			return false;
		
		return attributesEquals((RecurringObject) object, true);
	}
	

	/* (non-Javadoc)
	 * @see com.n4.framework.model.PersistableDataObject#attributesEquals(com.n4.framework.model.PersistableDataObject, boolean)
	 */
	protected boolean attributesEquals(RecurringObject object, boolean strictEquals)
	{
		// Fields are compared in declaration order, and the first mismatch returns false. Any new
		// property must be added here as well as to the map constructor, the cloning constructor,
		// observingChanged and serializeToNFON.
		if (!CompareHelper.strictOrLooseEquals(m_condition, object.m_condition, strictEquals))
			return false;
		

		if (!CompareHelper.strictOrLooseEquals(m_conditionObjRef, object.m_conditionObjRef, strictEquals))
			return false;
		

		if (!CompareHelper.strictOrLooseEquals(m_isActive, object.m_isActive, strictEquals))
			return false;
		

		if (!CompareHelper.strictOrLooseEquals(m_occurrencePdoType, object.m_occurrencePdoType, strictEquals))
			return false;
		

		if (!CompareHelper.strictOrLooseEquals(m_occurrenceTemplateVersionLog, object.m_occurrenceTemplateVersionLog, strictEquals))
			return false;
		

		if (!CompareHelper.strictOrLooseEquals(m_occurrences, object.m_occurrences, strictEquals))
			return false;
		

		if (!CompareHelper.strictOrLooseEquals(m_precomputationTime, object.m_precomputationTime, strictEquals))
			return false;
		

		if (!CompareHelper.strictOrLooseEquals(m_precomputationTimeInterval, object.m_precomputationTimeInterval, strictEquals))
			return false;
		

		if (!CompareHelper.strictOrLooseEquals(m_recurrenceRules, object.m_recurrenceRules, strictEquals))
			return false;
		

		// The superclass attributes are compared only after every field of this class has matched.
		return super.attributesEquals(object, strictEquals);
	}
	

	/**
	 * Set condition.
	 * 
	 * @param paramCondition
	 *            condition whose fulfillment sets beginning and ending.
	 */
	public void setCondition(final StatusTrigger paramCondition)
	{
		// The immutability check runs before any change. checkAndSetChangedValue receives the old
		// value and a setter lambda that assigns the field.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONDITION, m_condition, paramCondition, value -> m_condition = value);
	}
	
	/**
	 * Returns condition.
	 * 
	 * @return condition whose fulfillment sets beginning and ending.
	 */
	public StatusTrigger getCondition()
	{
		return m_condition;
	}
	
	/**
	 * Set conditionObjRef.
	 * 
	 * @param paramConditionObjRef
	 *            the object that participates in the condition.
	 */
	public void setConditionObjRef(final PDORef<? extends PersistableDataObject> paramConditionObjRef)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONDITIONOBJREF, m_conditionObjRef, paramConditionObjRef, value -> m_conditionObjRef = value);
	}
	
	/**
	 * Returns conditionObjRef.
	 * 
	 * @return the object that participates in the condition.
	 */
	public PDORef<? extends PersistableDataObject> getConditionObjRef()
	{
		return m_conditionObjRef;
	}
	
	/**
	 * Returns isActive.
	 * 
	 * @return Active Property
	 */
	public Boolean getIsActive()
	{
		return m_isActive;
	}
	
	/**
	 * Returns occurrencePdoType.
	 * 
	 * @return Typename des PDOs, das
	 * für den Occurrence Event verwendet wird.
	 */
	public String getOccurrencePdoType()
	{
		return m_occurrencePdoType;
	}
	
	/**
	 * Returns occurrenceTemplateVersionLog.
	 * 
	 * @return Speichert alle Änderungen der Werte denen sich die Auftretensmuster unterziehen müssen.
	OccurrenceTemplateVersion.Change to Occurrence Template
	 */
	public DataList<OccurrenceTemplateVersion> getOccurrenceTemplateVersionLog()
	{
		// This returns the field itself, so changes made by the caller go straight into this
		// object's log. The list has no setter because the field is final.
		return m_occurrenceTemplateVersionLog;
	}
	
	/**
	 * Returns occurrences.
	 * 
	 * @return OccurrenceInfo.RecurringObject
	 */
	public DataList<OccurrenceInfo> getOccurrences()
	{
		// This returns the live list. As with the log, the list is replaced only by the
		// constructors.
		return m_occurrences;
	}
	
	/**
	 * Set precomputationTime.
	 * 
	 * @param paramPrecomputationTime
	 *            Zeitpunkt der Vorberechnung
	 */
	public void setPrecomputationTime(final AbstractTimeSpan paramPrecomputationTime)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRECOMPUTATIONTIME, m_precomputationTime, paramPrecomputationTime, value -> m_precomputationTime = value);
	}
	
	/**
	 * Returns precomputationTime.
	 * 
	 * @return Zeitpunkt der Vorberechnung
	 */
	public AbstractTimeSpan getPrecomputationTime()
	{
		return m_precomputationTime;
	}
	
	/**
	 * Set precomputationTimeInterval.
	 * 
	 * @param paramPrecomputationTimeInterval
	 *            Berechnungsintervall für die Vorberechnung
	 */
	public void setPrecomputationTimeInterval(final Quantity<UnitOfTime> paramPrecomputationTimeInterval)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRECOMPUTATIONTIMEINTERVAL, m_precomputationTimeInterval, paramPrecomputationTimeInterval, value -> m_precomputationTimeInterval = value);
	}
	
	/**
	 * Returns precomputationTimeInterval.
	 * 
	 * @return Berechnungsintervall für die Vorberechnung
	 */
	public Quantity<UnitOfTime> getPrecomputationTimeInterval()
	{
		return m_precomputationTimeInterval;
	}
	
	/**
	 * Set recurrenceRules.
	 * 
	 * @param paramRecurrenceRules
	 *            Wiederholungsregeln
	 */
	public void setRecurrenceRules(final Recurrence paramRecurrenceRules)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RECURRENCERULES, m_recurrenceRules, paramRecurrenceRules, value -> m_recurrenceRules = value);
	}
	
	/**
	 * Returns recurrenceRules.
	 * 
	 * @return Wiederholungsregeln
	 */
	public Recurrence getRecurrenceRules()
	{
		return m_recurrenceRules;
	}
	

	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4Object#observingChanged(boolean)
	 */
	@Override
	protected void observingChanged(boolean doObserve)
	{
		// Only these five properties are passed to checkForObserving. conditionObjRef, isActive,
		// occurrencePdoType and precomputationTimeInterval are not.
		checkForObserving(doObserve, PROPERTY_CONDITION, m_condition);
		checkForObserving(doObserve, PROPERTY_OCCURRENCETEMPLATEVERSIONLOG, m_occurrenceTemplateVersionLog);
		checkForObserving(doObserve, PROPERTY_OCCURRENCES, m_occurrences);
		checkForObserving(doObserve, PROPERTY_PRECOMPUTATIONTIME, m_precomputationTime);
		checkForObserving(doObserve, PROPERTY_RECURRENCERULES, m_recurrenceRules);
		
		// The superclass is notified after this class's properties.
		super.observingChanged(doObserve);
	}
	

	

	/* (non-Javadoc)
	 * @see com.n4.framework.model.PersistableDataObject#_createDisplayInfo()
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// The transformation is looked up by this literal name, so the name does not follow a
		// rename or move of the class.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.recurrences.RecurringObject##DisplayInfo", this, true, null);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.PersistableDataObject#_createDisplayObject()
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		// This works like _createDisplayInfo, with the literal suffix "##DisplayObject".
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.recurrences.RecurringObject##DisplayObject", this, true, null);
	}
	
	// ---------- reference handling ----------


	 /**
	 * Creates a DORef to this object.
	 * 
	 * @return the resulting DORef.
	 * @see com.n4.framework.model.N4Object#getDOReference(boolean)
	 */
	@Override
	public PDORef<RecurringObject> getDOReference(boolean copyDisplayInfo)
	{
		// Both reference getters build a RecurringObjectDORef through _getDOReference.
		return _getDOReference(RecurringObjectDORef.class, copyDisplayInfo);
	}

	/**
	 * Creates a RecurringObjectDORef for {@code this} object.
	 * 
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return RecurringObjectDORef ref.
	 */
	public RecurringObjectDORef getRecurringObjectDOReference(boolean copyDisplayInfo)
	{
		return _getDOReference(RecurringObjectDORef.class, copyDisplayInfo);
	}

	/**
	 * Returns URI of this recurring object.
	 * 
	 * @return Object URI.
	 */
	@Override
	public N4URI getTargetURI()
	{
		// This uses the object's own space organization. The type segment must match getN4URI and
		// getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "recurrences_recurringobject", getID());
	}

	/**
	 * Returns the N4 URI of the recurrences_recurringobject type.
	 * 
	 * @return the configured N4 URI
	 */
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/recurrences_recurringobject";
	}

	/**
	 * Load the object by it's object identifier.
	 * 
	 * @param objID
	 *            the object identifier
	 * @return the promise which results in the loaded object
	 */
	public static Promise<RecurringObject, ?> loadByID(String objID)
	{
		// The object is loaded from the current organization context's type URI.
		return PersistableDataObject._loadByID(RecurringObject.getN4URI(), objID);
	}
	

	
	// ---------- serialization ----------
	

	/* (non-Javadoc)
	 * @see com.n4.framework.model.PersistableDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException
	{
		// Null scalar properties are left out, and the map constructor reads a missing key the
		// same as null. The exception is isActive, which reads back as TRUE.
		if (m_condition != null)
			serializerAPI.serializeValue(PROPERTY_CONDITION, m_condition);
		if (m_conditionObjRef != null)
			serializerAPI.serializeValue(PROPERTY_CONDITIONOBJREF, m_conditionObjRef);
		if (m_isActive != null)
			serializerAPI.serializeValue(PROPERTY_ISACTIVE, m_isActive);
		if (m_occurrencePdoType != null)
			serializerAPI.serializeValue(PROPERTY_OCCURRENCEPDOTYPE, m_occurrencePdoType);
		// Both lists are always written, even when empty, because they are never null.
		serializerAPI.serializeValue(PROPERTY_OCCURRENCETEMPLATEVERSIONLOG, m_occurrenceTemplateVersionLog);
		serializerAPI.serializeValue(PROPERTY_OCCURRENCES, m_occurrences);
		if (m_precomputationTime != null)
			serializerAPI.serializeValue(PROPERTY_PRECOMPUTATIONTIME, m_precomputationTime);
		if (m_precomputationTimeInterval != null)
			serializerAPI.serializeValue(PROPERTY_PRECOMPUTATIONTIMEINTERVAL, m_precomputationTimeInterval);
		if (m_recurrenceRules != null)
			serializerAPI.serializeValue(PROPERTY_RECURRENCERULES, m_recurrenceRules);
		
		// This class's properties are written before the superclass's.
		super.serializeToNFON(serializerAPI);
	}
	

	/* (non-Javadoc)
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException
	{
		// "@type" is written before all properties.
		serializerAPI.serializeValue("@type", "n4.metacompany.recurrences.RecurringObject");
		serializeToNFON(serializerAPI);
	}
	

	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4ObjectBase#getTypeShortName()
	 */
	@Override
	protected String getTypeShortName()
	{
		// This must match the type segment used in getTargetURI and getN4URI.
		return "recurrences_recurringobject";
	}
}
