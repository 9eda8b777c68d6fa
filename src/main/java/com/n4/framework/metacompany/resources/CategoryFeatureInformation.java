/*
 * Describes one feature category: the definition type name it applies to, its name, a localized
 * name, the list of its string values and a flag for whether it takes part in defining a variant.
 * The flag has a platform default of TRUE registered in a static map. Every constructor except the
 * copy constructor takes that default unless it is given a non-null flag. The value list is final,
 * so each constructor must assign it exactly once. Only the list is passed to the observation
 * hook, and it is always written to NFON, while null scalar fields are skipped.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Feature information.
 */
public class CategoryFeatureInformation extends SimpleDataObject
		implements
			SupportsNFON {
	protected final static String PROPERTY_DEFINITIONTYPENAME = "definitionTypename";
	protected final static String PROPERTY_FEATURECATEGORYNAME = "featureCategoryName";
	protected final static String PROPERTY_FEATUREVALUES = "featureValues";
	protected final static String PROPERTY_ISVARIANTDEFINING = "isVariantDefining";
	protected final static String PROPERTY_LOCALIZEDNAME = "localizedName";

	private static final long serialVersionUID = 20170622175523886L;

	/**
	 * This is the definition type names for which this feature is used.
	 */
	@NFON_READ
	private String m_definitionTypename;

	/**
	 * The name of the feature category.
	 */
	@NFON_READ
	private String m_featureCategoryName;

	/**
	 * All possible values for this feature category.
	 */
	@NFON_READ
	private final DataList<String> m_featureValues;

	/**
	 * States whether this feature takes part when identifying a new Variant DO.
	 */
	@NFON_READ
	private Boolean m_isVariantDefining;

	/**
	 * Contains a localized name for the feature.
	 */
	@NFON_READ
	private String m_localizedName;

	/**
	 * Default values.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	static {
		// Registers TRUE under the same key name that _setupPropertyDefaults and the map
		// constructor pass as a literal string.
		s_platformDefaultValues.put(PROPERTY_ISVARIANTDEFINING, Boolean.TRUE);
	}

	private void _setupPropertyDefaults() {
		// The literal string matches PROPERTY_ISVARIANTDEFINING and the key registered in the
		// static block above.
		m_isVariantDefining = (Boolean)_getPlatformDefaultAndUpdateState("isVariantDefining");
	}

	public CategoryFeatureInformation() {
		super();
		_setupPropertyDefaults();
		// Because m_featureValues is final, every constructor path has to assign it once; here it
		// starts as an empty list.
		m_featureValues = new DataList<String>();
	}

	/**
	 * Defaults are set before the arguments, so a null argument keeps them: a null
	 * isVariantDefining leaves the platform default, while FALSE replaces it.
	 */
	public CategoryFeatureInformation(String definitionTypename, String featureCategoryName, Boolean isVariantDefining, String localizedName) {
		super();
		_setupPropertyDefaults();
		m_featureValues = new DataList<String>();
		// Each argument is applied only when non-null, and checkProperty gets the field's current
		// value as the old value.
		if (definitionTypename != null)
			m_definitionTypename = checkProperty(PROPERTY_DEFINITIONTYPENAME, m_definitionTypename, definitionTypename);
		if (featureCategoryName != null)
			m_featureCategoryName = checkProperty(PROPERTY_FEATURECATEGORYNAME, m_featureCategoryName, featureCategoryName);
		if (isVariantDefining != null)
			m_isVariantDefining = checkProperty(PROPERTY_ISVARIANTDEFINING, m_isVariantDefining, isVariantDefining);
		if (localizedName != null)
			m_localizedName = checkProperty(PROPERTY_LOCALIZEDNAME, m_localizedName, localizedName);
	}

	/**
	 * Same as the four-argument form without a flag, so the flag keeps its platform default.
	 */
	public CategoryFeatureInformation(String definitionTypename, String featureCategoryName, String localizedName) {
		super();
		_setupPropertyDefaults();
		m_featureValues = new DataList<String>();
		if (definitionTypename != null)
			m_definitionTypename = checkProperty(PROPERTY_DEFINITIONTYPENAME, m_definitionTypename, definitionTypename);
		if (featureCategoryName != null)
			m_featureCategoryName = checkProperty(PROPERTY_FEATURECATEGORYNAME, m_featureCategoryName, featureCategoryName);
		if (localizedName != null)
			m_localizedName = checkProperty(PROPERTY_LOCALIZEDNAME, m_localizedName, localizedName);
	}

	protected CategoryFeatureInformation(CategoryFeatureInformation source, int cloneMode) {
		super(source, cloneMode);
		// The strings and the flag are copied by reference, while the list goes through cloneCopy,
		// so the clone mode decides how the list is copied.
		m_definitionTypename = source.m_definitionTypename;
		m_featureCategoryName = source.m_featureCategoryName;
		m_featureValues = checkProperty(PROPERTY_FEATUREVALUES, null, cloneCopy(source.m_featureValues, cloneMode));
		m_isVariantDefining = source.m_isVariantDefining;
		m_localizedName = source.m_localizedName;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new CategoryFeatureInformation(this, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public CategoryFeatureInformation(Map<String, Object> nfonData) {
		super(nfonData);
		// The empty-map path must assign the final list before returning; it also gives the flag
		// its platform default.
		if (nfonData.isEmpty()) {
			_setupPropertyDefaults();
			m_featureValues = new DataList<String>();
			return;
		}
		{
			Object value = nfonData.remove(PROPERTY_DEFINITIONTYPENAME);
			if (value != null) {
				m_definitionTypename = checkProperty(PROPERTY_DEFINITIONTYPENAME, null, (String)value);
			}
		}
		{
			Object value = nfonData.remove(PROPERTY_FEATURECATEGORYNAME);
			if (value != null) {
				m_featureCategoryName = checkProperty(PROPERTY_FEATURECATEGORYNAME, null, (String)value);
			}
		}
		{
			// A missing featureValues key gives a new empty list, so the final field is assigned
			// on this path as well.
			Object value = nfonData.remove(PROPERTY_FEATUREVALUES);
			if (value != null) {
				m_featureValues = checkProperty(PROPERTY_FEATUREVALUES, null, (DataList<String>)value);
			}
			else {
				m_featureValues = new DataList<String>();
			}
		}
		{
			Object value = nfonData.remove(PROPERTY_ISVARIANTDEFINING);
			if (value != null) {
				m_isVariantDefining = checkProperty(PROPERTY_ISVARIANTDEFINING, null, (Boolean)value);
			}
			else {
				// Without a flag in the map the platform default is used, so
				// {"featureCategoryName":"Color"} yields that name, an empty value list and the
				// default flag.
				m_isVariantDefining = (Boolean)_getPlatformDefaultAndUpdateState("isVariantDefining");
			}
		}
		{
			Object value = nfonData.remove(PROPERTY_LOCALIZEDNAME);
			if (value != null) {
				m_localizedName = checkProperty(PROPERTY_LOCALIZEDNAME, null, (String)value);
			}
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof CategoryFeatureInformation))
			return false;
		CategoryFeatureInformation other = (CategoryFeatureInformation)obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof CategoryFeatureInformation))
			return false;
		CategoryFeatureInformation other = (CategoryFeatureInformation)obj;
		return attributesEquals(other, false);
	}

	protected boolean attributesEquals(CategoryFeatureInformation other, boolean strict) {
		// Fields are compared in declaration order, stopping at the first mismatch, and the
		// parent's attributes are compared last.
		if (!CompareHelper.strictOrLooseEquals(m_definitionTypename, other.m_definitionTypename, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_featureCategoryName, other.m_featureCategoryName, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_featureValues, other.m_featureValues, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isVariantDefining, other.m_isVariantDefining, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_localizedName, other.m_localizedName, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public void setDefinitionTypename(String definitionTypename) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEFINITIONTYPENAME, m_definitionTypename, definitionTypename, value -> m_definitionTypename = value);
	}

	public String getDefinitionTypename() {
		return m_definitionTypename;
	}

	public void setFeatureCategoryName(String featureCategoryName) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FEATURECATEGORYNAME, m_featureCategoryName, featureCategoryName, value -> m_featureCategoryName = value);
	}

	public String getFeatureCategoryName() {
		return m_featureCategoryName;
	}

	/**
	 * DO NOT GET A COPY!<br>
	 */
	public DataList<String> getFeatureValues() {
		return m_featureValues;
	}

	public void setIsVariantDefining(Boolean isVariantDefining) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISVARIANTDEFINING, m_isVariantDefining, isVariantDefining, value -> m_isVariantDefining = value);
	}

	public Boolean getIsVariantDefining() {
		return m_isVariantDefining;
	}

	public void setLocalizedName(String localizedName) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOCALIZEDNAME, m_localizedName, localizedName, value -> m_localizedName = value);
	}

	public String getLocalizedName() {
		return m_localizedName;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Only the list is handed to checkForObserving; the string and Boolean properties are not
		// passed to this hook.
		checkForObserving(observing, PROPERTY_FEATUREVALUES, m_featureValues);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		if (m_definitionTypename != null) {
			serializer.serializeValue(PROPERTY_DEFINITIONTYPENAME, m_definitionTypename);
		}
		if (m_featureCategoryName != null) {
			serializer.serializeValue(PROPERTY_FEATURECATEGORYNAME, m_featureCategoryName);
		}
		// The list is written with no null check, so the key appears even when the list is empty.
		serializer.serializeValue(PROPERTY_FEATUREVALUES, m_featureValues);
		if (m_isVariantDefining != null) {
			serializer.serializeValue(PROPERTY_ISVARIANTDEFINING, m_isVariantDefining);
		}
		if (m_localizedName != null) {
			serializer.serializeValue(PROPERTY_LOCALIZEDNAME, m_localizedName);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag goes out before the properties.
		serializer.serializeValue("@type", "n4.metacompany.resources.CategoryFeatureInformation");
		serializeToNFON(serializer);
	}
}
