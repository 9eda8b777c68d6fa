package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.ObjectType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * The template for Platform components.
 */
public class PlatformTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	// region PROPERTY constants

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_additionalInfos}.
	 */
	protected static final String PROPERTY_ADDITIONALINFOS = "additionalInfos";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_fallbackIconID}.
	 */
	protected static final String PROPERTY_FALLBACKICONID = "fallbackIconID";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_identityImage}.
	 */
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_objectType}.
	 */
	protected static final String PROPERTY_OBJECTTYPE = "objectType";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_primaryInfo}.
	 */
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_secondaryInfo}.
	 */
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_secondaryValues}.
	 */
	protected static final String PROPERTY_SECONDARYVALUES = "secondaryValues";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_secondaryValuesLabel}.
	 */
	protected static final String PROPERTY_SECONDARYVALUESLABEL = "secondaryValuesLabel";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_statusLevel}.
	 */
	protected static final String PROPERTY_STATUSLEVEL = "statusLevel";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_temporalValue}.
	 */
	protected static final String PROPERTY_TEMPORALVALUE = "temporalValue";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_values}.
	 */
	protected static final String PROPERTY_VALUES = "values";

	/**
	 * The name of the Property {@link PlatformTemplateValue#m_valuesLabel}.
	 */
	protected static final String PROPERTY_VALUESLABEL = "valuesLabel";

	// endregion

	private static final long serialVersionUID = 20171215151023735L;

	// region Properties

	/**
	 * The additional infos of this Object.
	 */
	@NFON_READ
	private DataList<String> m_additionalInfos;

	/**
	 * The fallbackIconID for this Platform
	 */
	@NFON_READ
	private String m_fallbackIconID;

	/**
	 * The identityImage of this Platform
	 */
	@NFON_READ
	private PDORef<Document> m_identityImage;

	/**
	 * The type of the Object.
	 */
	@NFON_READ
	private ObjectType m_objectType;

	/**
	 * The primaryInfo of this Object.
	 */
	@NFON_READ
	private String m_primaryInfo;

	/**
	 * The secondaryInfo of this Object.
	 */
	@NFON_READ
	private String m_secondaryInfo;

	/**
	 * The secondary values of this Object.
	 */
	@NFON_READ
	private DataList<String> m_secondaryValues;

	/**
	 * The secondary values label of this Object.
	 */
	@NFON_READ
	private String m_secondaryValuesLabel;

	/**
	 * The StatusLevel affecting the Platform.
	 */
	@NFON_READ
	private StatusLevel m_statusLevel;

	/**
	 * The TemporalValue affecting the Platform.
	 */
	@NFON_READ
	private TemporalValue m_temporalValue;

	/**
	 * The values of this Object.
	 */
	@NFON_READ
	private DataList<String> m_values;

	/**
	 * The values label of this Object.
	 */
	@NFON_READ
	private String m_valuesLabel;

	// endregion

	/**
	 * Initialize the properties with default values.
	 */
	private final void _setupPropertyDefaults() {
		// The three lists start empty rather than null, and status and temporal value start at
		// GREY and NONE. The struct constructor repeats these same defaults for absent keys, so a
		// change here must be made there too.
		m_additionalInfos = new DataList<String>();
		m_secondaryValues = new DataList<String>();
		m_statusLevel = StatusLevel.GREY;
		m_temporalValue = TemporalValue.NONE;
		m_values = new DataList<String>();
	}

	/**
	 * Constructor create new Instance of {@link PlatformTemplateValue}
	 */
	public PlatformTemplateValue() {
		super();

		// Only the no-argument path and an empty struct get these defaults. The copy constructor
		// takes every field from the source instead, nulls included.
		_setupPropertyDefaults();
	}

	/**
	 * Copy Constructor for {@link PlatformTemplateValue}.
	 * 
	 * @param aOther
	 *            The EObject to copy of.
	 * @param aDepth
	 *            The Depth to clone the object.
	 */
	protected PlatformTemplateValue(final PlatformTemplateValue aOther, final int aDepth) {
		super(aOther, aDepth);

		// copy all properties.
		m_additionalInfos = N4Object.cloneCopy( aOther.m_additionalInfos, aDepth );
		// Apart from the three lists passed through cloneCopy with aDepth, fields are assigned
		// directly, so the copy and the source hold the same object references, the PDORef among
		// them.
		m_fallbackIconID = aOther.m_fallbackIconID;
		m_identityImage = aOther.m_identityImage;
		m_objectType = aOther.m_objectType;
		m_primaryInfo = aOther.m_primaryInfo;
		m_secondaryInfo = aOther.m_secondaryInfo;
		m_secondaryValues = N4Object.cloneCopy( aOther.m_secondaryValues, aDepth );
		m_secondaryValuesLabel = aOther.m_secondaryValuesLabel;
		m_statusLevel = aOther.m_statusLevel;
		m_temporalValue = aOther.m_temporalValue;
		m_values = N4Object.cloneCopy( aOther.m_values, aDepth );
		m_valuesLabel = aOther.m_valuesLabel;
	}

	/**
	 * Constructor create new Instance of PlatformTemplateValue using the given NFONStruct.
	 * 
	 * @param aStructOfObject
	 *            the NFONStruct to init PlatformTemplateValue.
	 */
	public PlatformTemplateValue(final Map<String, Object> aStructOfObject) {
		// The super constructor receives the full map before any of this class's keys are removed
		// below.
		super(aStructOfObject);

		// if deserialized Object has no other Attributes, set defaults and leave.
		if (aStructOfObject.isEmpty()) {
			// An empty map gets the same defaults as the no-argument constructor, and the return
			// skips every lookup below.
			_setupPropertyDefaults();

			return;
		}

		// init all Properties from the struct or with default values.

		final Object tmpAdditionalInfos = aStructOfObject.remove(PROPERTY_ADDITIONALINFOS);
		// Keys are removed rather than read, so afterwards the map holds only keys this class does
		// not own. A missing list becomes a new empty list, a present one goes through
		// checkProperty, and a value that is not a DataList fails the cast with a
		// ClassCastException.
		m_additionalInfos = (tmpAdditionalInfos != null) ? checkProperty(PROPERTY_ADDITIONALINFOS, null,
				(DataList<String>)tmpAdditionalInfos) : new DataList<String>();

		// Absent string, reference and type keys leave the field null, since no default is applied
		// for them; a value of the wrong type fails its cast.
		final Object tmpFallbackIconID = aStructOfObject.remove(PROPERTY_FALLBACKICONID);
		if (tmpFallbackIconID != null) {
			m_fallbackIconID = (String)tmpFallbackIconID;
		}

		final Object tmpIdentityImage = aStructOfObject.remove(PROPERTY_IDENTITYIMAGE);
		if (tmpIdentityImage != null) {
			m_identityImage = (PDORef<Document>)tmpIdentityImage;
		}

		final Object tmpObjectType = aStructOfObject.remove(PROPERTY_OBJECTTYPE);
		if (tmpObjectType != null) {
			m_objectType = (ObjectType)tmpObjectType;
		}

		final Object tmpPrimaryInfo = aStructOfObject.remove(PROPERTY_PRIMARYINFO);
		if (tmpPrimaryInfo != null) {
			m_primaryInfo = (String)tmpPrimaryInfo;
		}

		final Object tmpSecondaryInfo = aStructOfObject.remove(PROPERTY_SECONDARYINFO);
		if (tmpSecondaryInfo != null) {
			m_secondaryInfo = (String)tmpSecondaryInfo;
		}

		final Object tmpSecondaryValues = aStructOfObject.remove(PROPERTY_SECONDARYVALUES);
		m_secondaryValues = (tmpSecondaryValues != null) ? checkProperty(PROPERTY_SECONDARYVALUES, null,
				(DataList<String>)tmpSecondaryValues) : new DataList<String>();

		final Object tmpSecondaryValuesLabel = aStructOfObject.remove(PROPERTY_SECONDARYVALUESLABEL);
		if (tmpSecondaryValuesLabel != null) {
			m_secondaryValuesLabel = (String)tmpSecondaryValuesLabel;
		}

		// A missing status falls back to GREY and a missing temporal value to NONE below, matching
		// _setupPropertyDefaults.
		final Object tmpStatusLevel = aStructOfObject.remove(PROPERTY_STATUSLEVEL);
		if (tmpStatusLevel != null) {
			m_statusLevel = (StatusLevel)tmpStatusLevel;
		} else {
			m_statusLevel = StatusLevel.GREY;
		}

		final Object tmpTemporalValue = aStructOfObject.remove(PROPERTY_TEMPORALVALUE);
		if (tmpTemporalValue != null) {
			m_temporalValue = (TemporalValue)tmpTemporalValue;
		} else {
			m_temporalValue = TemporalValue.NONE;
		}

		final Object tmpValues = aStructOfObject.remove(PROPERTY_VALUES);
		m_values = (tmpValues != null) ? checkProperty(PROPERTY_VALUES, null, (DataList<String>)tmpValues)
				: new DataList<String>();

		final Object tmpValuesLabel = aStructOfObject.remove(PROPERTY_VALUESLABEL);
		if (tmpValuesLabel != null) {
			m_valuesLabel = (String)tmpValuesLabel;
		}
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_additionalInfos}.
	 * 
	 * @param aAdditionalInfos
	 *            The Value for the Property.
	 */
	public void setAdditionalInfos(final DataList<String> aAdditionalInfos) {
		// The field changes only when CompareHelper reports a difference. The list is stored as
		// given, not copied, so later changes by the caller show through here. Null is accepted.
		if (!CompareHelper.strictOrLooseEquals(m_additionalInfos, aAdditionalInfos, true)) {
			m_additionalInfos = aAdditionalInfos;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_additionalInfos}.
	 * 
	 * @return The Value of the Property.
	 */
	public DataList<String> getAdditionalInfos() {
		return m_additionalInfos;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_fallbackIconID}.
	 * 
	 * @param aFallbackIconID
	 *            The Value for the Property.
	 */
	public void setFallbackIconID(final String aFallbackIconID) {
		if (!CompareHelper.strictOrLooseEquals(m_fallbackIconID, aFallbackIconID, true)) {
			m_fallbackIconID = aFallbackIconID;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_fallbackIconID}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getFallbackIconID() {
		return m_fallbackIconID;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_identityImage}.
	 * 
	 * @param anIdentityImage
	 *            The Value for the Property.
	 */
	public void setIdentityImage(final PDORef<Document> anIdentityImage) {
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, anIdentityImage, true)) {
			m_identityImage = anIdentityImage;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_identityImage}.
	 * 
	 * @return The Value of the Property.
	 */
	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_objectType}.
	 * 
	 * @param aObjectType
	 *            The Value for the Property.
	 */
	public void setObjectType(final ObjectType aObjectType) {
		if (!CompareHelper.strictOrLooseEquals(m_objectType, aObjectType, true)) {
			m_objectType = aObjectType;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_objectType}.
	 * 
	 * @return The Value of the Property.
	 */
	public ObjectType getObjectType() {
		return m_objectType;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_primaryInfo}.
	 * 
	 * @param aPrimaryInfo
	 *            The Value for the Property.
	 */
	public void setPrimaryInfo(final String aPrimaryInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, aPrimaryInfo, true)) {
			m_primaryInfo = aPrimaryInfo;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_primaryInfo}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getPrimaryInfo() {
		return m_primaryInfo;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_secondaryInfo}.
	 * 
	 * @param aSecondaryInfo
	 *            The Value for the Property.
	 */
	public void setSecondaryInfo(final String aSecondaryInfo) {
		if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, aSecondaryInfo, true)) {
			m_secondaryInfo = aSecondaryInfo;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_secondaryInfo}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getSecondaryInfo() {
		return m_secondaryInfo;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_secondaryValues}.
	 * 
	 * @param aSecondaryValues
	 *            The Value for the Property.
	 */
	public void setSecondaryValues(final DataList<String> aSecondaryValues) {
		if (!CompareHelper.strictOrLooseEquals(m_secondaryValues, aSecondaryValues, true)) {
			m_secondaryValues = aSecondaryValues;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_secondaryValues}.
	 * 
	 * @return The Value of the Property.
	 */
	public DataList<String> getSecondaryValues() {
		return m_secondaryValues;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_secondaryValuesLabel}.
	 * 
	 * @param aSecondaryValuesLabel
	 *            The Value for the Property.
	 */
	public void setSecondaryValuesLabel(final String aSecondaryValuesLabel) {
		if (!CompareHelper.strictOrLooseEquals(m_secondaryValuesLabel, aSecondaryValuesLabel, true)) {
			m_secondaryValuesLabel = aSecondaryValuesLabel;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_secondaryValuesLabel}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getSecondaryValuesLabel() {
		return m_secondaryValuesLabel;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_statusLevel}.
	 * 
	 * @param aStatusLevel
	 *            The Value for the Property.
	 */
	public void setStatusLevel(final StatusLevel aStatusLevel) {
		// Null is accepted but does not survive a round trip: setStatusLevel(null) makes
		// serializeToNFON write no statusLevel key, and the struct constructor then sets GREY.
		if (!CompareHelper.strictOrLooseEquals(m_statusLevel, aStatusLevel, true)) {
			m_statusLevel = aStatusLevel;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_statusLevel}.
	 * 
	 * @return The Value of the Property.
	 */
	public StatusLevel getStatusLevel() {
		return m_statusLevel;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_temporalValue}.
	 * 
	 * @param aTemporalValue
	 *            The Value for the Property.
	 */
	public void setTemporalValue(final TemporalValue aTemporalValue) {
		if (!CompareHelper.strictOrLooseEquals(m_temporalValue, aTemporalValue, true)) {
			m_temporalValue = aTemporalValue;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_temporalValue}.
	 * 
	 * @return The Value of the Property.
	 */
	public TemporalValue getTemporalValue() {
		return m_temporalValue;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_values}.
	 * 
	 * @param aValues
	 *            The Value for the Property.
	 */
	public void setValues(final DataList<String> aValues) {
		// As with status, null becomes something else after a round trip: setValues(null) omits
		// the values key, and reading the struct back yields a new empty list.
		if (!CompareHelper.strictOrLooseEquals(m_values, aValues, true)) {
			m_values = aValues;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_values}.
	 * 
	 * @return The Value of the Property.
	 */
	public DataList<String> getValues() {
		return m_values;
	}

	/**
	 * The setter for the Property {@link PlatformTemplateValue#m_valuesLabel}.
	 * 
	 * @param aValuesLabel
	 *            The Value for the Property.
	 */
	public void setValuesLabel(final String aValuesLabel) {
		if (!CompareHelper.strictOrLooseEquals(m_valuesLabel, aValuesLabel, true)) {
			m_valuesLabel = aValuesLabel;
		}
	}

	/**
	 * The getter for the Property {@link PlatformTemplateValue#m_valuesLabel}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getValuesLabel() {
		return m_valuesLabel;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(final int aDepth) {
		// Cloning goes through the copy constructor, so the depth only affects the three lists.
		return new PlatformTemplateValue(this, aDepth);
	}

	/**
	 * Serialize all Properties of this Class and forward to the Super-Class to serialize the Properties.
	 * 
	 * @param aTarget
	 *            the Target to serialize into.
	 * @throws IOException
	 *             the Exception for an IO-Error.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI aTarget) throws IOException {
		// "additionalInfos"
		final DataList<String> additionalInfos = m_additionalInfos;
		// Each field is read once into a local. Null properties are left out entirely rather than
		// written as null, and the struct constructor treats them as absent. All own properties go
		// out before the super class adds its own.
		if (additionalInfos != null) {
			aTarget.serializeValue(PROPERTY_ADDITIONALINFOS, additionalInfos);
		}

		// "fallbackIconID"
		final String fallbackIconID = m_fallbackIconID;
		if (fallbackIconID != null) {
			aTarget.serializeValue(PROPERTY_FALLBACKICONID, fallbackIconID);
		}

		// "identityImage"
		final PDORef<Document> identityImage = m_identityImage;
		if (identityImage != null) {
			aTarget.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
		}

		// "objectType"
		final ObjectType objectType = m_objectType;
		if (objectType != null) {
			aTarget.serializeValue(PROPERTY_OBJECTTYPE, objectType);
		}

		// "primaryInfo"
		final String primaryInfo = m_primaryInfo;
		if (primaryInfo != null) {
			aTarget.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);
		}

		// "secondaryInfo"
		final String secondaryInfo = m_secondaryInfo;
		if (secondaryInfo != null) {
			aTarget.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);
		}

		// "secondaryValues"
		final DataList<String> secondaryValues = m_secondaryValues;
		if (secondaryValues != null) {
			aTarget.serializeValue(PROPERTY_SECONDARYVALUES, secondaryValues);
		}

		// "secondaryValuesLabel"
		final String secondaryValuesLabel = m_secondaryValuesLabel;
		if (secondaryValuesLabel != null) {
			aTarget.serializeValue(PROPERTY_SECONDARYVALUESLABEL, secondaryValuesLabel);
		}

		// "statusLevel"
		final StatusLevel statusLevel = m_statusLevel;
		if (statusLevel != null) {
			aTarget.serializeValue(PROPERTY_STATUSLEVEL, statusLevel);
		}

		// "temporalValue"
		final TemporalValue temporalValue = m_temporalValue;
		if (temporalValue != null) {
			aTarget.serializeValue(PROPERTY_TEMPORALVALUE, temporalValue);
		}

		// "values"
		final DataList<String> values = m_values;
		if (values != null) {
			aTarget.serializeValue(PROPERTY_VALUES, values);
		}

		// "valuesLabel"
		final String valuesLabel = m_valuesLabel;
		if (valuesLabel != null) {
			aTarget.serializeValue(PROPERTY_VALUESLABEL, valuesLabel);
		}

		// call the super implementation when all own Properties are serialized to add all other Values and Properties
		super.serializeToNFON(aTarget);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(final NFONSerializerAPI aTarget) throws IOException {
		// The type tag is written before any property. It is a fixed string, not derived from the
		// Java class, so moving or renaming the class does not change it.
		aTarget.serializeValue("@type", "n4.ui.templates.PlatformTemplateValue");

		serializeToNFON(aTarget);
	}

}
