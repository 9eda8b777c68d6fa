/*
 * Holds the data for one template value: nineteen named properties, covering text, numbers, dates,
 * contacts, chart series, web addresses, a status level and a temporal value, and writes them out
 * in NFON form. An instance is built in one of three ways. The no-argument constructor applies
 * defaults. The map constructor takes each known key out of a map. The protected copy constructor
 * is reached through _createClone. Every setter replaces its field only when CompareHelper reports
 * the new value as different. serializeToNFON writes each non-null field under its key and then
 * hands over to the superclass, and toNFON puts a type marker in front of all of that.
 */
package com.n4.framework.ui.templates.test;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.ui.data.chart.series.MultiPointSeries;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Extends TemplateValue and also implements SupportsNFON and Serializable, so an instance can be
 * written in NFON form and also through standard Java serialization.
 */
@SuppressWarnings({"serial", "unused"})
public class TestTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    // These key strings are read by the map constructor and written by serializeToNFON. Renaming
    // one on only one side means a field written out is no longer picked up again when an instance
    // is rebuilt from a map.
    protected static final String PROPERTY_ADDITIONALINFOS = "additionalInfos";
    protected static final String PROPERTY_CONTACTS = "contacts";
    protected static final String PROPERTY_DATE = "date";
    protected static final String PROPERTY_DATETIME = "dateTime";
    protected static final String PROPERTY_DBLE = "dble";
    protected static final String PROPERTY_FALLBACKICON = "fallbackIcon";
    protected static final String PROPERTY_FP6 = "fp6";
    protected static final String PROPERTY_IDENTIFIER = "identifier";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_INTEGER = "integer";
    protected static final String PROPERTY_INTEGERVALUES = "integerValues";
    protected static final String PROPERTY_MULTIPOINTSERIES = "multiPointSeries";
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
    protected static final String PROPERTY_SINGLEPOINTSERIES = "singlePointSeries";
    protected static final String PROPERTY_STATUSLEVEL = "statusLevel";
    protected static final String PROPERTY_TEMPORALVALUE = "temporalValue";
    protected static final String PROPERTY_VALUES = "values";
    protected static final String PROPERTY_WEBADDRESS = "webAddress";

    // Seven of the fields are DataLists. Both public constructors start those out non-empty
    // references, and they also give the status and temporal fields a value. The remaining scalar
    // fields start as null unless the map supplies them.
    @NFON_READ
    private DataList<String> m_additionalInfos;

    @NFON_READ
    private DataList<IndividualContact> m_contacts;

    @NFON_READ
    private Date m_date;

    @NFON_READ
    private DateTime m_dateTime;

    @NFON_READ
    private Double m_dble;

    @NFON_READ
    private String m_fallbackIcon;

    @NFON_READ
    private FixedPoint6 m_fp6;

    @NFON_READ
    private String m_identifier;

    @NFON_READ
    private PDORef<Document> m_identityImage;

    @NFON_READ
    private Long m_integer;

    @NFON_READ
    private DataList<Long> m_integerValues;

    @NFON_READ
    private DataList<MultiPointSeries> m_multiPointSeries;

    @NFON_READ
    private String m_primaryInfo;

    @NFON_READ
    private String m_secondaryInfo;

    @NFON_READ
    private DataList<SinglePointSeries> m_singlePointSeries;

    @NFON_READ
    private StatusLevel m_statusLevel;

    @NFON_READ
    private TemporalValue m_temporalValue;

    @NFON_READ
    private DataList<String> m_values;

    @NFON_READ
    private DataList<WebAddress> m_webAddress;

    // Java serialization checks this value when reading a stored instance. Changing it makes
    // instances stored under the old value fail to load with an InvalidClassException.
    private static final long serialVersionUID = 20181025110850964L;

    /**
     * Method is used to set and initialize properties with an empty map based on defaults.
     */
    private final void _setupPropertyDefaults() {
        // The lists start out empty rather than null, so a caller can add entries straight away.
        // The scalar fields such as m_date and m_dble are left null here.
        m_additionalInfos = new DataList<String>();
        m_contacts = new DataList<IndividualContact>();
        m_integerValues = new DataList<Long>();
        m_multiPointSeries = new DataList<MultiPointSeries>();
        m_singlePointSeries = new DataList<SinglePointSeries>();

        // The map constructor falls back to these same two values when its keys are missing, so
        // both public constructors agree on the defaults.
        m_statusLevel = StatusLevel.GREY;
        m_temporalValue = TemporalValue.NONE;

        m_values = new DataList<String>();
        m_webAddress = new DataList<WebAddress>();
    }

    /**
     * Creates a new, empty instance.
     */
    public TestTemplateValue() {
        _setupPropertyDefaults();
    }

    // Reached from _createClone. The lists and the two date fields go through cloneCopy with the
    // same depth. Every other field is assigned directly, so for those the copy refers to the same
    // objects as the source.
    protected TestTemplateValue(TestTemplateValue source, int depth) {
        // The superclass copies its own state first, before this class copies its fields.
        super(source, depth);

        m_additionalInfos = cloneCopy(source.m_additionalInfos, depth);
        m_contacts = cloneCopy(source.m_contacts, depth);
        m_date = cloneCopy(source.m_date, depth);
        m_dateTime = cloneCopy(source.m_dateTime, depth);
        m_dble = source.m_dble;
        m_fallbackIcon = source.m_fallbackIcon;
        m_fp6 = source.m_fp6;
        m_identifier = source.m_identifier;
        m_identityImage = source.m_identityImage;
        m_integer = source.m_integer;
        m_integerValues = cloneCopy(source.m_integerValues, depth);
        m_multiPointSeries = cloneCopy(source.m_multiPointSeries, depth);
        m_primaryInfo = source.m_primaryInfo;
        m_secondaryInfo = source.m_secondaryInfo;
        m_singlePointSeries = cloneCopy(source.m_singlePointSeries, depth);
        m_statusLevel = source.m_statusLevel;
        m_temporalValue = source.m_temporalValue;
        m_values = cloneCopy(source.m_values, depth);
        m_webAddress = cloneCopy(source.m_webAddress, depth);
    }

    /**
     * Creates a new instance from the given map.
     * @param map a map of values that should be set on the newly created instance (without <code>@type</code> property), must not be null. Parsed values are removed from the given map during processing.
     */
    public TestTemplateValue(Map<String, Object> map) {
        // The emptiness test below sees the map as it stands after super(map) has run.
        super(map);
        // An empty map takes the same default path as the no-argument constructor. A non-empty map
        // that holds none of this class's keys ends up the same way through the else branch: the
        // lists are empty, the status is GREY and the temporal value is NONE.
        if ((map.isEmpty())) {
            _setupPropertyDefaults();
        } else {
            Object m;

            // Each key is removed as it is read, so keys this class does not know stay in the map
            // for the caller to inspect. A value of the wrong type fails with a
            // ClassCastException. The generic casts are unchecked, so the element types of a list
            // are not verified here.
            m = map.remove(PROPERTY_ADDITIONALINFOS);
            // A supplied list goes through checkProperty with a null second argument, and its
            // result is stored. A missing list becomes a new empty list, never null.
            m_additionalInfos = (m != null) ? checkProperty(PROPERTY_ADDITIONALINFOS, null, ((DataList<String>) m)) : new DataList<String>();
            m = map.remove(PROPERTY_CONTACTS);
            m_contacts = (m != null) ? checkProperty(PROPERTY_CONTACTS, null, ((DataList<IndividualContact>) m)) : new DataList<IndividualContact>();
            m = map.remove(PROPERTY_DATE);
            // A missing scalar key leaves the field null. The date, double, string, fixed-point,
            // reference and long fields below follow the same rule.
            if (m != null) {
                m_date = ((Date) m);
            }
            m = map.remove(PROPERTY_DATETIME);
            if (m != null) {
                m_dateTime = ((DateTime) m);
            }
            m = map.remove(PROPERTY_DBLE);
            if (m != null) {
                m_dble = ((Double) m);
            }
            m = map.remove(PROPERTY_FALLBACKICON);
            if (m != null) {
                m_fallbackIcon = ((String) m);
            }
            m = map.remove(PROPERTY_FP6);
            if (m != null) {
                m_fp6 = ((FixedPoint6) m);
            }
            m = map.remove(PROPERTY_IDENTIFIER);
            if (m != null) {
                m_identifier = ((String) m);
            }
            m = map.remove(PROPERTY_IDENTITYIMAGE);
            if (m != null) {
                m_identityImage = ((PDORef<Document>) m);
            }
            m = map.remove(PROPERTY_INTEGER);
            if (m != null) {
                m_integer = ((Long) m);
            }
            m = map.remove(PROPERTY_INTEGERVALUES);
            m_integerValues = (m != null) ? checkProperty(PROPERTY_INTEGERVALUES, null, ((DataList<Long>) m)) : new DataList<Long>();
            m = map.remove(PROPERTY_MULTIPOINTSERIES);
            m_multiPointSeries = (m != null) ? checkProperty(PROPERTY_MULTIPOINTSERIES, null, ((DataList<MultiPointSeries>) m)) : new DataList<MultiPointSeries>();
            m = map.remove(PROPERTY_PRIMARYINFO);
            if (m != null) {
                m_primaryInfo = ((String) m);
            }
            m = map.remove(PROPERTY_SECONDARYINFO);
            if (m != null) {
                m_secondaryInfo = ((String) m);
            }
            m = map.remove(PROPERTY_SINGLEPOINTSERIES);
            m_singlePointSeries = (m != null) ? checkProperty(PROPERTY_SINGLEPOINTSERIES, null, ((DataList<SinglePointSeries>) m)) : new DataList<SinglePointSeries>();
            // map.remove returns null both for an absent key and for a key mapped to null. In
            // either case the status falls back to GREY, just as the temporal value below falls
            // back to NONE.
            m = map.remove(PROPERTY_STATUSLEVEL);
            if (m != null) {
                m_statusLevel = ((StatusLevel) m);
            } else {
                m_statusLevel = StatusLevel.GREY;
            }
            m = map.remove(PROPERTY_TEMPORALVALUE);
            if (m != null) {
                m_temporalValue = ((TemporalValue) m);
            } else {
                m_temporalValue = TemporalValue.NONE;
            }
            m = map.remove(PROPERTY_VALUES);
            m_values = (m != null) ? checkProperty(PROPERTY_VALUES, null, ((DataList<String>) m)) : new DataList<String>();
            m = map.remove(PROPERTY_WEBADDRESS);
            m_webAddress = (m != null) ? checkProperty(PROPERTY_WEBADDRESS, null, ((DataList<WebAddress>) m)) : new DataList<WebAddress>();
        }
    }

    /**
     * Property setter for <code>additionalInfos</code>.
     */
    public void setAdditionalInfos(DataList<String> value) {
        // When strictOrLooseEquals reports the old and new value as equal, the field keeps its
        // current object, even if the argument is a different list. Every setter in this class
        // passes true as the third argument.
        if (!(CompareHelper.strictOrLooseEquals(m_additionalInfos, value, true))) {
            m_additionalInfos = value;
        }
    }

    /**
     * Property getter for <code>additionalInfos</code>.
     */
    public DataList<String> getAdditionalInfos() {
        // The stored list itself is returned, not a copy, so changes made through it change this
        // instance and what it later serializes.
        return m_additionalInfos;
    }

    /**
     * Property setter for <code>contacts</code>.
     */
    public void setContacts(DataList<IndividualContact> value) {
        // Same rule as the other setters: the contacts list is swapped only when the comparison
        // reports a difference.
        if (!(CompareHelper.strictOrLooseEquals(m_contacts, value, true))) {
            m_contacts = value;
        }
    }

    /**
     * Property getter for <code>contacts</code>.
     */
    public DataList<IndividualContact> getContacts() {
        return m_contacts;
    }

    /**
     * Property setter for <code>date</code>.
     */
    public void setDate(Date value) {
        // Date and DateTime are replaced as whole objects. Because the copy constructor passes
        // these two through cloneCopy, a clone may hold a separate object from the source's.
        if (!(CompareHelper.strictOrLooseEquals(m_date, value, true))) {
            m_date = value;
        }
    }

    /**
     * Property getter for <code>date</code>.
     */
    public Date getDate() {
        return m_date;
    }

    /**
     * Property setter for <code>dateTime</code>.
     */
    public void setDateTime(DateTime value) {
        if (!(CompareHelper.strictOrLooseEquals(m_dateTime, value, true))) {
            m_dateTime = value;
        }
    }

    /**
     * Property getter for <code>dateTime</code>.
     */
    public DateTime getDateTime() {
        return m_dateTime;
    }

    /**
     * Property setter for <code>dble</code>.
     */
    public void setDble(Double value) {
        // The value is a boxed Double, so null is a possible state. serializeToNFON skips the
        // property while it is null.
        if (!(CompareHelper.strictOrLooseEquals(m_dble, value, true))) {
            m_dble = value;
        }
    }

    /**
     * Property getter for <code>dble</code>.
     */
    public Double getDble() {
        return m_dble;
    }

    /**
     * Property setter for <code>fallbackIcon</code>.
     */
    public void setFallbackIcon(String value) {
        if (!(CompareHelper.strictOrLooseEquals(m_fallbackIcon, value, true))) {
            m_fallbackIcon = value;
        }
    }

    /**
     * Property getter for <code>fallbackIcon</code>.
     */
    public String getFallbackIcon() {
        return m_fallbackIcon;
    }

    /**
     * Property setter for <code>fp6</code>.
     */
    public void setFp6(FixedPoint6 value) {
        if (!(CompareHelper.strictOrLooseEquals(m_fp6, value, true))) {
            m_fp6 = value;
        }
    }

    /**
     * Property getter for <code>fp6</code>.
     */
    public FixedPoint6 getFp6() {
        return m_fp6;
    }

    /**
     * Property setter for <code>identifier</code>.
     */
    public void setIdentifier(String value) {
        // The identifier is an ordinary property here. Nothing in this class enforces that it is
        // unique or present.
        if (!(CompareHelper.strictOrLooseEquals(m_identifier, value, true))) {
            m_identifier = value;
        }
    }

    /**
     * Property getter for <code>identifier</code>.
     */
    public String getIdentifier() {
        return m_identifier;
    }

    /**
     * Property setter for <code>identityImage</code>.
     */
    public void setIdentityImage(PDORef<Document> value) {
        // Holds a PDORef to a Document rather than the document itself. The copy constructor
        // shares this reference between the clone and the source.
        if (!(CompareHelper.strictOrLooseEquals(m_identityImage, value, true))) {
            m_identityImage = value;
        }
    }

    /**
     * Property getter for <code>identityImage</code>.
     */
    public PDORef<Document> getIdentityImage() {
        return m_identityImage;
    }

    /**
     * Property setter for <code>integer</code>.
     */
    public void setInteger(Long value) {
        if (!(CompareHelper.strictOrLooseEquals(m_integer, value, true))) {
            m_integer = value;
        }
    }

    /**
     * Property getter for <code>integer</code>.
     */
    public Long getInteger() {
        return m_integer;
    }

    /**
     * Property setter for <code>integerValues</code>.
     */
    public void setIntegerValues(DataList<Long> value) {
        // When the comparison reports a change, the incoming list is stored as given, so later
        // changes the caller makes to that list show up in this instance.
        if (!(CompareHelper.strictOrLooseEquals(m_integerValues, value, true))) {
            m_integerValues = value;
        }
    }

    /**
     * Property getter for <code>integerValues</code>.
     */
    public DataList<Long> getIntegerValues() {
        return m_integerValues;
    }

    /**
     * Property setter for <code>multiPointSeries</code>.
     */
    public void setMultiPointSeries(DataList<MultiPointSeries> value) {
        // Replaces the whole list of multi-point series. The copy constructor runs this list
        // through cloneCopy with the clone depth.
        if (!(CompareHelper.strictOrLooseEquals(m_multiPointSeries, value, true))) {
            m_multiPointSeries = value;
        }
    }

    /**
     * Property getter for <code>multiPointSeries</code>.
     */
    public DataList<MultiPointSeries> getMultiPointSeries() {
        return m_multiPointSeries;
    }

    /**
     * Property setter for <code>primaryInfo</code>.
     */
    public void setPrimaryInfo(String value) {
        if (!(CompareHelper.strictOrLooseEquals(m_primaryInfo, value, true))) {
            m_primaryInfo = value;
        }
    }

    /**
     * Property getter for <code>primaryInfo</code>.
     */
    public String getPrimaryInfo() {
        return m_primaryInfo;
    }

    /**
     * Property setter for <code>secondaryInfo</code>.
     */
    public void setSecondaryInfo(String value) {
        if (!(CompareHelper.strictOrLooseEquals(m_secondaryInfo, value, true))) {
            m_secondaryInfo = value;
        }
    }

    /**
     * Property getter for <code>secondaryInfo</code>.
     */
    public String getSecondaryInfo() {
        return m_secondaryInfo;
    }

    /**
     * Property setter for <code>singlePointSeries</code>.
     */
    public void setSinglePointSeries(DataList<SinglePointSeries> value) {
        // Replaces the whole list of single-point series. Like the multi-point list, it is cloned
        // with the requested depth when this object is copied.
        if (!(CompareHelper.strictOrLooseEquals(m_singlePointSeries, value, true))) {
            m_singlePointSeries = value;
        }
    }

    /**
     * Property getter for <code>singlePointSeries</code>.
     */
    public DataList<SinglePointSeries> getSinglePointSeries() {
        return m_singlePointSeries;
    }

    /**
     * Property setter for <code>statusLevel</code>.
     */
    public void setStatusLevel(StatusLevel value) {
        // The constructors never leave this field null, but this setter does not check for null
        // itself.
        if (!(CompareHelper.strictOrLooseEquals(m_statusLevel, value, true))) {
            m_statusLevel = value;
        }
    }

    /**
     * Property getter for <code>statusLevel</code>.
     */
    public StatusLevel getStatusLevel() {
        return m_statusLevel;
    }

    /**
     * Property setter for <code>temporalValue</code>.
     */
    public void setTemporalValue(TemporalValue value) {
        // Same comparison rule as the other setters. The constructors default this field to
        // TemporalValue.NONE, and the copy constructor shares the source's value.
        if (!(CompareHelper.strictOrLooseEquals(m_temporalValue, value, true))) {
            m_temporalValue = value;
        }
    }

    /**
     * Property getter for <code>temporalValue</code>.
     */
    public TemporalValue getTemporalValue() {
        return m_temporalValue;
    }

    /**
     * Property setter for <code>values</code>.
     */
    public void setValues(DataList<String> value) {
        if (!(CompareHelper.strictOrLooseEquals(m_values, value, true))) {
            m_values = value;
        }
    }

    /**
     * Property getter for <code>values</code>.
     */
    public DataList<String> getValues() {
        return m_values;
    }

    /**
     * Property setter for <code>webAddress</code>.
     */
    public void setWebAddress(DataList<WebAddress> value) {
        // Despite the singular property name, the field is a list of WebAddress entries and is
        // replaced as a whole.
        if (!(CompareHelper.strictOrLooseEquals(m_webAddress, value, true))) {
            m_webAddress = value;
        }
    }

    /**
     * Property getter for <code>webAddress</code>.
     */
    public DataList<WebAddress> getWebAddress() {
        return m_webAddress;
    }

    @Override
    @SuppressWarnings("CloneDeclaresCloneNotSupported")
    protected N4Object _createClone(int depth) {
        // Copies are made through the protected copy constructor, which receives depth unchanged
        // and applies it to each cloneCopy call.
        return new TestTemplateValue(this, depth);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Each field is written only when non-null, in the order of the key constants. For
        // example, an instance fresh from the no-argument constructor writes nine entries: the
        // seven empty lists, statusLevel GREY and temporalValue NONE. All ten scalar fields are
        // omitted because they are null.
        Object value;

        value = m_additionalInfos;
        if (value != null) {
            // Each value is cast back to its field's own type before the call, so the
            // serializeValue overload matching that type is the one used.
            api.serializeValue(PROPERTY_ADDITIONALINFOS, ((DataList<String>) value));
        }

        value = m_contacts;
        if (value != null) {
            api.serializeValue(PROPERTY_CONTACTS, ((DataList<IndividualContact>) value));
        }

        value = m_date;
        if (value != null) {
            api.serializeValue(PROPERTY_DATE, ((Date) value));
        }

        value = m_dateTime;
        if (value != null) {
            api.serializeValue(PROPERTY_DATETIME, ((DateTime) value));
        }

        value = m_dble;
        if (value != null) {
            api.serializeValue(PROPERTY_DBLE, ((Double) value));
        }

        value = m_fallbackIcon;
        if (value != null) {
            api.serializeValue(PROPERTY_FALLBACKICON, ((String) value));
        }

        value = m_fp6;
        if (value != null) {
            api.serializeValue(PROPERTY_FP6, ((FixedPoint6) value));
        }

        value = m_identifier;
        if (value != null) {
            api.serializeValue(PROPERTY_IDENTIFIER, ((String) value));
        }

        value = m_identityImage;
        if (value != null) {
            api.serializeValue(PROPERTY_IDENTITYIMAGE, ((PDORef<Document>) value));
        }

        value = m_integer;
        if (value != null) {
            api.serializeValue(PROPERTY_INTEGER, ((Long) value));
        }

        value = m_integerValues;
        if (value != null) {
            api.serializeValue(PROPERTY_INTEGERVALUES, ((DataList<Long>) value));
        }

        value = m_multiPointSeries;
        if (value != null) {
            api.serializeValue(PROPERTY_MULTIPOINTSERIES, ((DataList<MultiPointSeries>) value));
        }

        value = m_primaryInfo;
        if (value != null) {
            api.serializeValue(PROPERTY_PRIMARYINFO, ((String) value));
        }

        value = m_secondaryInfo;
        if (value != null) {
            api.serializeValue(PROPERTY_SECONDARYINFO, ((String) value));
        }

        value = m_singlePointSeries;
        if (value != null) {
            api.serializeValue(PROPERTY_SINGLEPOINTSERIES, ((DataList<SinglePointSeries>) value));
        }

        value = m_statusLevel;
        if (value != null) {
            api.serializeValue(PROPERTY_STATUSLEVEL, ((StatusLevel) value));
        }

        value = m_temporalValue;
        if (value != null) {
            api.serializeValue(PROPERTY_TEMPORALVALUE, ((TemporalValue) value));
        }

        value = m_values;
        if (value != null) {
            api.serializeValue(PROPERTY_VALUES, ((DataList<String>) value));
        }

        value = m_webAddress;
        if (value != null) {
            api.serializeValue(PROPERTY_WEBADDRESS, ((DataList<WebAddress>) value));
        }

        // The superclass writes its own properties only after all of this class's properties have
        // been written.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api)
            throws IOException {
        // The @type entry is written before any property from serializeToNFON. The map constructor
        // expects a map without @type, so whoever rebuilds an instance from this output has to
        // take that entry out first.
        api.serializeValue("@type", "n4.ui.templates.test.TestTemplateValue");
        serializeToNFON(api);
    }
}
