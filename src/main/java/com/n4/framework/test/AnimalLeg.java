/*
 * Defines an identifiable data object with fourteen properties, named by the PROPERTY_ constants,
 * and moves its state between constructors, an internal property map and NFON output that uses the
 * same keys. Six properties take platform defaults from a static table when no value is supplied.
 * The array and refSet properties are final collections that are always created and are changed
 * through their getters. Setters pass through checkImmutable and checkAndSetChangedValue, while
 * equality and cloning walk every field. The number property is also tied to a change command,
 * both in getChangeNumberCommand and in the static command mapping.
 */
package com.n4.framework.test;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class AnimalLeg extends IdentifiableDataObject implements SupportsNFON{
    /**
     * Property name for setting and getting the value of the 'array' datatype. 
     */
    protected static final String PROPERTY_ARRAY = "array";
    /**
     * Property name for setting and getting the value of the 'boolData' datatype. 
     */
    protected static final String PROPERTY_BOOLDATA = "boolData";
    /**
     * Property name for setting and getting the value of the 'date' datatype. 
     */
    protected static final String PROPERTY_DATE = "date";
    /**
     * Property name for setting and getting the value of the 'dateTime' datatype. 
     */
    protected static final String PROPERTY_DATETIME = "dateTime";
    /**
     * Property name for setting and getting the value of the 'desc' datatype. 
     */
    protected static final String PROPERTY_DESC = "desc";
    /**
     * Property name for setting and getting the value of the 'duration' datatype. 
     */
    protected static final String PROPERTY_DURATION = "duration";
    /**
     * Property name for setting and getting the value of the 'int64' datatype. 
     */
    protected static final String PROPERTY_INT64 = "int64";
    /**
     * Property name for setting and getting the value of the 'number' datatype. 
     */
    protected static final String PROPERTY_NUMBER = "number";
    /**
     * Property name for setting and getting the value of the 'price' datatype. 
     */
    protected static final String PROPERTY_PRICE = "price";
    /**
     * Property name for setting and getting the value of the 'ref' datatype. 
     */
    protected static final String PROPERTY_REF = "ref";
    /**
     * Property name for setting and getting the value of the 'refSet' datatype. 
     */
    protected static final String PROPERTY_REFSET = "refSet";
    /**
     * Property name for setting and getting the value of the 'status' datatype. 
     */
    protected static final String PROPERTY_STATUS = "status";
    /**
     * Property name for setting and getting the value of the 'type' datatype. 
     */
    protected static final String PROPERTY_TYPE = "type";
    /**
     * Property name for setting and getting the value of the 'valueString' datatype. 
     */
    protected static final String PROPERTY_VALUESTRING = "valueString";
	private static final long serialVersionUID = 201812041227133773L;
	/**
	 * Holds one default per property name for boolData, date, dateTime, number, status and type.
	 * It is filled once in the static block and read only by those keys.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
    static {
        s_platformDefaultValues.put(PROPERTY_BOOLDATA, true);
        // Date, DateTime and Status defaults are stored as Suppliers whose get() builds a new
        // object on each call, while the Boolean true, the Long 0 and the AuthPermissionGroup.ALL
        // constant are stored as plain values.
        s_platformDefaultValues.put(PROPERTY_DATE, new Supplier<Date>() {
            @Override
            public Date get() {
                return new Date();
            }
        });
        s_platformDefaultValues.put(PROPERTY_DATETIME, new Supplier<DateTime>() {
            @Override
            public DateTime get() {
                return new DateTime();
            }
        });
        s_platformDefaultValues.put(PROPERTY_NUMBER, 0L);
        s_platformDefaultValues.put(PROPERTY_STATUS, new Supplier<Status<AuthPermissionGroup>>() {
            @Override
            public Status<AuthPermissionGroup> get() {
                return new Status<>(AuthPermissionGroup.ALL);
            }
        });
        s_platformDefaultValues.put(PROPERTY_TYPE, AuthPermissionGroup.ALL);
    }

    /**
     * Assigns each defaulted property from _getPlatformDefaultAndUpdateState under its property
     * name. These six calls match the six keys put into s_platformDefaultValues, so the two lists
     * have to be kept in step.
     */
    private final void _setupPropertyDefaults() {
        m_boolData = _getPlatformDefaultAndUpdateState(PROPERTY_BOOLDATA);
        m_date = _getPlatformDefaultAndUpdateState(PROPERTY_DATE);
        m_dateTime = _getPlatformDefaultAndUpdateState(PROPERTY_DATETIME);
        m_number = _getPlatformDefaultAndUpdateState(PROPERTY_NUMBER);
        m_status = _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
        m_type = _getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
    }
    
	/**
	 * Final and assigned on every constructor path, so it is never null; there is no setter, and
	 * callers change its contents through getArray.
	 */
	@NFON_READ
	private final DataList<Long> m_array;
	@NFON_READ
	private Boolean m_boolData;
	@NFON_READ
	private Date m_date;
	@NFON_READ
	private DateTime m_dateTime;
	@NFON_READ
	private String m_desc;
	@NFON_READ
	private TimeSpan m_duration;
	@NFON_READ
	private Long m_int64;
	@NFON_READ
	private Long m_number;
	@NFON_READ
	private Currency m_price;
	@NFON_READ
	private PDORef<Animal> m_ref;
	/**
	 * Final and always assigned like m_array, so callers add or remove references through
	 * getRefSet.
	 */
	@NFON_READ
	private final DataSet<PDORef<? extends PersistableDataObject>> m_refSet;
	@NFON_READ
	private Status<AuthPermissionGroup> m_status;
	@NFON_READ
	private AuthPermissionGroup m_type;
	@NFON_READ
	private String m_valueString;

	/**
	 * Applies the defaults before creating the two collections; desc, duration, int64, price, ref
	 * and valueString start out null.
	 */
	public AnimalLeg(){
		super();
		_setupPropertyDefaults();
		m_array = new DataList<>();
		m_refSet = new DataSet<>();
	}

	/**
	 * Starts from the platform defaults and then overrides each non-null argument, passing the
	 * default to checkProperty as the old value. A null argument leaves the default in place: new
	 * AnimalLeg(null, null, null, 5L, null, null) keeps boolData true and sets number to 5.
	 */
	public AnimalLeg(Boolean boolData, Date date, DateTime dateTime, Long number, Status<AuthPermissionGroup> status, AuthPermissionGroup type) {
		super();

		_setupPropertyDefaults();
		m_array = new DataList<>();
		m_refSet = new DataSet<>();

		if (null != boolData) {
			m_boolData = checkProperty(PROPERTY_BOOLDATA, m_boolData, boolData);
		}
		if (null != date) {
			m_date = checkProperty(PROPERTY_DATE, m_date, date);
		}
		if (null != dateTime) {
			m_dateTime = checkProperty(PROPERTY_DATETIME, m_dateTime, dateTime);
		}
		if (null != number) {
			m_number = checkProperty(PROPERTY_NUMBER, m_number, number);
		}
		if (null != status) {
			m_status = checkProperty(PROPERTY_STATUS, m_status, status);
		}
		if (null != type) {
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	/**
	 * Copy constructor used by _createClone; no defaults are applied, and every value comes from
	 * the original. Array, date, dateTime, duration, price, refSet and status go through
	 * N4Object.cloneCopy with the given depth and are registered through checkProperty with no old
	 * value. The boolData, desc, int64, number, ref, type and valueString fields are assigned
	 * directly, so they share the original's references.
	 */
	protected AnimalLeg(AnimalLeg original, int depth) {
		super(original, depth);
		m_array = checkProperty(PROPERTY_ARRAY, null, N4Object.cloneCopy(original.m_array, depth));
		m_boolData = original.m_boolData;
		m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(original.m_date, depth));
		m_dateTime = checkProperty(PROPERTY_DATETIME, null, N4Object.cloneCopy(original.m_dateTime, depth));
		m_desc = original.m_desc;
		m_duration = checkProperty(PROPERTY_DURATION, null, N4Object.cloneCopy(original.m_duration, depth));
		m_int64 = original.m_int64;
		m_number = original.m_number;
		m_price = checkProperty(PROPERTY_PRICE, null, N4Object.cloneCopy(original.m_price, depth));
		m_ref = original.m_ref;
		m_refSet = checkProperty(PROPERTY_REFSET, null, N4Object.cloneCopy(original.m_refSet, depth));
		m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(original.m_status, depth));
		m_type = original.m_type;
		m_valueString = original.m_valueString;
	}

	/**
	 * Routes cloning through the copy constructor so the depth reaches every cloneCopy call.
	 */
	@Override
	protected N4Object _createClone(int depth) {
		return new AnimalLeg(this, depth);
	}

    /**
     * Builds the object from a property map after the superclass has read its own part of it. An
     * empty map gives the same state as the no-argument constructor. Otherwise each key is removed
     * from the caller's map as it is read, so this call changes that map. Values are cast
     * unchecked, so a value of the wrong class fails with ClassCastException.
     */
    public AnimalLeg(Map<String, Object> internalMap) {
        super(internalMap);
        if (internalMap.isEmpty()) {
            _setupPropertyDefaults();
            m_array = new DataList<>();
            m_refSet = new DataSet<>();
            return;
        }
        // A missing or null entry gives an empty collection for array and refSet, the platform
        // default for the six defaulted properties, and null for the rest. For example, the map
        // {"number": 5L} yields number 5, boolData true and desc null.
        Object array = internalMap.remove(PROPERTY_ARRAY);
        m_array = (null != array) ? checkProperty(PROPERTY_ARRAY, null,(DataList) array) : new DataList<>();
        Object boolData = internalMap.remove(PROPERTY_BOOLDATA);
        if (null != boolData) {
            m_boolData = checkProperty(PROPERTY_BOOLDATA, null,(Boolean) boolData);
        } else {
            m_boolData = _getPlatformDefaultAndUpdateState(PROPERTY_BOOLDATA);
        }
        Object date = internalMap.remove(PROPERTY_DATE);
        if (null != date) {
            m_date = checkProperty(PROPERTY_DATE, null,(Date) date);
        } else {
            m_date = _getPlatformDefaultAndUpdateState(PROPERTY_DATE);
        }
        Object dateTime = internalMap.remove(PROPERTY_DATETIME);
        if (null != dateTime) {
            m_dateTime = checkProperty(PROPERTY_DATETIME, null,(DateTime) dateTime);
        } else {
            m_dateTime = _getPlatformDefaultAndUpdateState(PROPERTY_DATETIME);
        }
        Object desc = internalMap.remove(PROPERTY_DESC);
        if (null != desc) {
            m_desc = checkProperty(PROPERTY_DESC, null,(String) desc);
        }
        Object duration = internalMap.remove(PROPERTY_DURATION);
        if (null != duration) {
            m_duration = checkProperty(PROPERTY_DURATION, null,(TimeSpan) duration);
        }
        Object int64 = internalMap.remove(PROPERTY_INT64);
        if (null != int64) {
            m_int64 = checkProperty(PROPERTY_INT64, null,(Long) int64);
        }
        Object number = internalMap.remove(PROPERTY_NUMBER);
        if (null != number) {
            m_number = checkProperty(PROPERTY_NUMBER, null,(Long) number);
        } else {
            m_number = _getPlatformDefaultAndUpdateState(PROPERTY_NUMBER);
        }
        Object price = internalMap.remove(PROPERTY_PRICE);
        if (null != price) {
            m_price = checkProperty(PROPERTY_PRICE, null,(Currency) price);
        }
        Object ref = internalMap.remove(PROPERTY_REF);
        if (null != ref) {
            m_ref = checkProperty(PROPERTY_REF, null,(PDORef) ref);
        }
        Object refSet = internalMap.remove(PROPERTY_REFSET);
        m_refSet = (null != refSet) ? checkProperty(PROPERTY_REFSET, null,(DataSet) refSet) : new DataSet<>();
        Object status = internalMap.remove(PROPERTY_STATUS);
        if (null != status) {
            m_status = checkProperty(PROPERTY_STATUS, null,(Status<AuthPermissionGroup>) status);
        } else {
            m_status = _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
        }
        Object type = internalMap.remove(PROPERTY_TYPE);
        if (null != type) {
            m_type = checkProperty(PROPERTY_TYPE, null,(AuthPermissionGroup) type);
        } else {
            m_type = _getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
        }
        Object valueString = internalMap.remove(PROPERTY_VALUESTRING);
        if (null != valueString) {
            m_valueString = checkProperty(PROPERTY_VALUESTRING, null,(String) valueString);
        }
    }

	/**
	 * Identity is a shortcut. Any other AnimalLeg, including a subclass instance, is compared
	 * field by field with recursive set to true.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof AnimalLeg)) {
			return false;
		}
		return attributesEquals((AnimalLeg) other, true);
	}

	/**
	 * Compares the fourteen properties in declaration order with CompareHelper.strictOrLooseEquals
	 * and returns false at the first difference. Only when all of them match does it defer to the
	 * superclass. The recursive flag is passed through unchanged, so nested values are compared in
	 * the same mode.
	 */
	protected boolean attributesEquals(AnimalLeg other, boolean recursive) {
		if(!(CompareHelper.strictOrLooseEquals(m_array, other.m_array, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_boolData, other.m_boolData, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_date, other.m_date, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_dateTime, other.m_dateTime, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_desc, other.m_desc, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_duration, other.m_duration, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_int64, other.m_int64, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_number, other.m_number, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_price, other.m_price, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_ref, other.m_ref, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_refSet, other.m_refSet, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_status, other.m_status, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_type, other.m_type, recursive))){
			return false;
		}
		if(!(CompareHelper.strictOrLooseEquals(m_valueString, other.m_valueString, recursive))){
			return false;
		}
		return super.attributesEquals(other, recursive);
	}

	/**
	 * Returns the list held by this object rather than a copy, so changes to it go straight into
	 * this object's state.
	 */
	public DataList<Long> getArray(){
		return m_array;
	}

	/**
	 * Each setter calls checkImmutable first and then passes checkAndSetChangedValue the property
	 * name, the current value, the new value and a lambda that writes the field. The assignment
	 * lives in that lambda, so checkAndSetChangedValue decides whether and when it happens.
	 */
	public void setBoolData(Boolean boolData) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BOOLDATA, m_boolData, boolData, _boolData -> m_boolData = _boolData);
	}

	public Boolean getBoolData(){
		return m_boolData;
	}

	public void setDate(Date date) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DATE, m_date, date, _date -> m_date = _date);
	}

	public Date getDate(){
		return m_date;
	}

	public void setDateTime(DateTime dateTime) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DATETIME, m_dateTime, dateTime, _dateTime -> m_dateTime = _dateTime);
	}

	public DateTime getDateTime(){
		return m_dateTime;
	}

	public void setDesc(String desc) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESC, m_desc, desc, _desc -> m_desc = _desc);
	}

	public String getDesc(){
		return m_desc;
	}

	public void setDuration(TimeSpan duration) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DURATION, m_duration, duration, _duration -> m_duration = _duration);
	}

	public TimeSpan getDuration(){
		return m_duration;
	}

	public void setInt64(Long int64) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INT64, m_int64, int64, _int64 -> m_int64 = _int64);
	}

	public Long getInt64(){
		return m_int64;
	}

	/**
	 * Sets the field through the generic path; getChangeNumberCommand builds a command for the
	 * same property without touching this field.
	 */
	public void setNumber(Long number) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NUMBER, m_number, number, _number -> m_number = _number);
	}

	public Long getNumber(){
		return m_number;
	}

	public void setPrice(Currency price) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICE, m_price, price, _price -> m_price = _price);
	}

	public Currency getPrice(){
		return m_price;
	}

	/**
	 * The ref property is typed to Animal, while refSet accepts references to any
	 * PersistableDataObject.
	 */
	public void setRef(PDORef<Animal> ref) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REF, m_ref, ref, _ref -> m_ref = _ref);
	}

	public PDORef<Animal> getRef(){
		return m_ref;
	}

	/**
	 * Returns the set held by this object rather than a copy, so it is the only way to change
	 * refSet.
	 */
	public DataSet<PDORef<? extends PersistableDataObject>> getRefSet(){
		return m_refSet;
	}

	public void setStatus(Status<AuthPermissionGroup> status) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STATUS, m_status, status, _status -> m_status = _status);
	}

	public Status<AuthPermissionGroup> getStatus(){
		return m_status;
	}

	public void setType(AuthPermissionGroup type) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, _type -> m_type = _type);
	}

	public AuthPermissionGroup getType(){
		return m_type;
	}

	public void setValueString(String valueString) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VALUESTRING, m_valueString, valueString, _valueString -> m_valueString = _valueString);
	}

	public String getValueString(){
		return m_valueString;
	}


    /**
     * Passes the seven properties that hold framework objects (array, date, dateTime, duration,
     * price, refSet, status) to checkForObserving under their property names, then lets the
     * superclass handle its own. The boolData, desc, int64, number, ref, type and valueString
     * properties are not passed.
     */
    @Override
    protected void observingChanged(boolean added) {
        checkForObserving(added, PROPERTY_ARRAY, m_array);
        checkForObserving(added, PROPERTY_DATE, m_date);
        checkForObserving(added, PROPERTY_DATETIME, m_dateTime);
        checkForObserving(added, PROPERTY_DURATION, m_duration);
        checkForObserving(added, PROPERTY_PRICE, m_price);
        checkForObserving(added, PROPERTY_REFSET, m_refSet);
        checkForObserving(added, PROPERTY_STATUS, m_status);
        super.observingChanged(added);
    }

    /**
     * Builds the display info by the named JSONTransformator transformation of this object and
     * casts the result to DisplayInfo.
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        DisplayInfo d = (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.test.AnimalLeg##DisplayInfo", this, true, null);
        return d;
    }

    /**
     * Builds the display object the same way, through the transformation named for the
     * DisplayObject form.
     */
    @Override
    public DisplayObject _createDisplayObject() {
        DisplayObject d = (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.test.AnimalLeg##DisplayObject", this, true, null);
        return d;
    }

    /**
     * Builds a command for the changeNumber operation on this object. The new value goes into the
     * parameter map under "number", the operation kind is OTHER, and the command carries the
     * N4_TOKEN_SCOPE permission group. The same value is also attached as the single apply-command
     * parameter. This object's m_number field is not changed here.
     */
    public BatchableQueueableCommand<Void, Void> getChangeNumberCommand(Long number) {
	    Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("number", number);

	    BatchableQueueableCommand<Void, Void> retval = new BatchableQueueableCommand<>(
            this,
            "n4.test.animalleg.ChangeNumberCommand",
            PersistenceOperation.OTHER,
            "changeNumber",
            false,
            parameterMap,
            new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE}
        );
        retval.setApplyCommandParameters(
            new ApplyCommandParameter[] {
                new ApplyCommandParameter(
                    128,
                        null,
                        number
                    )
            }
        );
	    return retval;
    }

    /**
     * Both reference methods ask the superclass for a reference of class AnimalLegDORef; the
     * second one only narrows the return type with a cast.
     */
    @Override
	public IDORef<? extends PersistableDataObject, ? extends AnimalLeg> getDOReference(boolean reduced) {
		return _getDOReference(AnimalLegDORef.class, reduced);
	}

	public AnimalLegDORef getAnimalLegDOReference(boolean reduced) {
		return (AnimalLegDORef) _getDOReference(AnimalLegDORef.class, reduced);
	}

    /**
     * Writes array and refSet without a null check because they are never null, writes every other
     * property only when it is non-null, then adds the superclass fields. The keys match those the
     * map constructor reads. If the output is read back through that constructor, an omitted
     * defaulted property comes back as its default: after setBoolData(null), boolData returns as
     * true, not null.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		s.serializeValue(PROPERTY_ARRAY, m_array);
		if (null != m_boolData) {
			s.serializeValue(PROPERTY_BOOLDATA, m_boolData);
		}
		if (null != m_date) {
			s.serializeValue(PROPERTY_DATE, m_date);
		}
		if (null != m_dateTime) {
			s.serializeValue(PROPERTY_DATETIME, m_dateTime);
		}
		if (null != m_desc) {
			s.serializeValue(PROPERTY_DESC, m_desc);
		}
		if (null != m_duration) {
			s.serializeValue(PROPERTY_DURATION, m_duration);
		}
		if (null != m_int64) {
			s.serializeValue(PROPERTY_INT64, m_int64);
		}
		if (null != m_number) {
			s.serializeValue(PROPERTY_NUMBER, m_number);
		}
		if (null != m_price) {
			s.serializeValue(PROPERTY_PRICE, m_price);
		}
		if (null != m_ref) {
			s.serializeValue(PROPERTY_REF, m_ref);
		}
		s.serializeValue(PROPERTY_REFSET, m_refSet);
		if (null != m_status) {
			s.serializeValue(PROPERTY_STATUS, m_status);
		}
		if (null != m_type) {
			s.serializeValue(PROPERTY_TYPE, m_type);
		}
		if (null != m_valueString) {
			s.serializeValue(PROPERTY_VALUESTRING, m_valueString);
		}
		super.serializeToNFON(s);
	}

	/**
	 * Writes the type tag before any property, so it leads the output.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		s.serializeValue("@type", "n4.test.AnimalLeg");
		this.serializeToNFON(s);
	}

    /**
     * Declares that the number property is changed by value through ChangeNumberCommand, whose
     * single parameter comes from the number path. The command id and the "changeNumber" name are
     * the same strings that getChangeNumberCommand uses.
     */
    private static Mapping getClassCommandMappings() {
        return new Mapping(
            new MappingEntry[] {
                new MappingEntry (
                    PROPERTY_NUMBER,
                    new MappingCommandEntry[] {
                        new MappingCommandEntry (
                            MappingCommandType.VALUE,
                            new MappingCommandDefinition[] {
                                new MappingCommandDefinition (
                                    "n4.test.animalleg.ChangeNumberCommand",
                                    new MappingCommandParameterEntry[] {
                                        new MappingCommandParameterEntry(
                                            MappingCommandParameterType.PATH,
                                            PROPERTY_NUMBER
                                        )
                                    },
                                    MappingCommandHint.ANIMALLEG_CHANGENUMBER,
                                    PersistenceOperation.OTHER,
                                    false,
                                    false,
                                    "changeNumber",
                                    false,
                                    null,
                                    null
                                )
                            },
                            null,
                            null
                        )
                    }
                )

            }
        );
    }

	@Override
	protected String getTypeShortName() {
		return "test_animal_leg";
	}

}
