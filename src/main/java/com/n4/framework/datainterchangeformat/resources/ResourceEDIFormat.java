/*
 * Holds one resource record as a flat set of optional properties: scalar values that may be null,
 * and seven list properties that are never null. An instance is filled by a constructor, by the
 * setters, or from a map keyed by the PROPERTY_ constants, which that constructor consumes entry
 * by entry. strictEquals and looseEquals both run one field-by-field comparison that ends with the
 * superclass's own attributes. serializeToNFON writes these properties under the same constant
 * names, then defers to the superclass; toNFON puts a type tag ahead of all of them.
 */
package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This data class wraps an ResourceEDIFormat.
 * 
 */
public class ResourceEDIFormat extends EDIFormat implements SupportsNFON {

	/**
	 * Property name constants
	 */
	protected static final String PROPERTY_AVAILABLESINCE = "availableSince";
	/**
	 * Each constant is both the key the map constructor removes and the name serializeToNFON
	 * writes, so renaming one changes the input and output keys together.
	 */
	protected static final String PROPERTY_CANBEORDERED = "canBeOrdered";
	protected static final String PROPERTY_CATEGORY = "category";
	protected static final String PROPERTY_CLASSTYPE = "classType";
	protected static final String PROPERTY_COSTPERUNIT = "costPerUnit";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_DESCRIPTIONDETAILS = "descriptionDetails";
	protected static final String PROPERTY_DISCONTINUATIONDATE = "discontinuationDate";
	protected static final String PROPERTY_EXTERNALID = "externalID";
	protected static final String PROPERTY_FEATURES = "features";
	protected static final String PROPERTY_IMAGEURLS = "imageURLs";
	protected static final String PROPERTY_MAINIMAGEURL = "mainImageURL";
	protected static final String PROPERTY_METAORIGINHINT = "metaOriginHint";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_OBJECTID = "objectID";
	protected static final String PROPERTY_OPTIONALFEATURES = "optionalFeatures";
	protected static final String PROPERTY_OPTIONGROUPS = "optionGroups";
	protected static final String PROPERTY_OPTIONS = "options";
	protected static final String PROPERTY_PACKAGEQUANTITYUNIT = "packageQuantityUnit";
	protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
	protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
	protected static final String PROPERTY_RESOURCEID = "resourceID";
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
	protected static final String PROPERTY_SWATCHIMAGEURL = "swatchImageURL";
	protected static final String PROPERTY_TAGS = "tags";
	protected static final String PROPERTY_TAKEAWAYPRICEPERUNIT = "takeAwayPricePerUnit";
	protected static final String PROPERTY_TAXCATEGORY = "taxCategory";
	protected static final String PROPERTY_TAXEXEMPTION = "taxExemption";
	protected static final String PROPERTY_VARIANTROOT = "variantRoot";
	protected static final String PROPERTY_VISIBLESINCE = "visibleSince";

	/**
	 * Java serialization compares this value between the writing and reading class, so changing it
	 * breaks reading of previously serialized instances.
	 */
	private static final long serialVersionUID = 20200506082221493L;
	/**
	 * Member attributes to store property values
	 */

	@NFON_READ
	private DateTime m_availableSince;

	/**
	 * Starts as TRUE from every constructor path; only setCanBeOrdered(null) can make it null, and
	 * serializeToNFON then omits it.
	 */
	@NFON_READ
	private Boolean m_canBeOrdered;

	@NFON_READ
	private String m_category;

	@NFON_READ
	private ResourceClassType m_classType;

	@NFON_READ
	private Money m_costPerUnit;

	@NFON_READ
	private String m_description;

	/**
	 * The list fields are final and have no setters, so each constructor path must assign every
	 * one exactly once, and callers change contents through the getters instead of replacing the
	 * list.
	 */
	@NFON_READ
	private final DataList<String> m_descriptionDetails;

	@NFON_READ
	private DateTime m_discontinuationDate;

	@NFON_READ
	private String m_externalID;

	@NFON_READ
	private final DataList<ResourceFeatureEDIFormat> m_features;

	@NFON_READ
	private final DataList<String> m_imageURLs;

	@NFON_READ
	private String m_mainImageURL;

	@NFON_READ
	private String m_metaOriginHint;

	@NFON_READ
	private String m_name;

	@NFON_READ
	private String m_objectID;

	@NFON_READ
	private final DataList<ResourceOptionGroupEDIFormat> m_optionGroups;

	@NFON_READ
	private final DataList<ResourceFeatureEDIFormat> m_optionalFeatures;

	@NFON_READ
	private final DataList<ResourceOptionEDIFormat> m_options;

	/**
	 * Any Quantity parameterisation is accepted; neither the constructors nor the setter check the
	 * unit.
	 */
	@NFON_READ
	private Quantity<?> m_packageQuantityUnit;

	@NFON_READ
	private Boolean m_priceIsGross;

	@NFON_READ
	private Money m_pricePerUnit;

	@NFON_READ
	private String m_resourceID;

	@NFON_READ
	private String m_salesChannel;

	@NFON_READ
	private String m_swatchImageURL;

	@NFON_READ
	private final DataList<String> m_tags;

	@NFON_READ
	private Money m_takeAwayPricePerUnit;

	@NFON_READ
	private String m_taxCategory;

	@NFON_READ
	private TaxExemption m_taxExemption;

	@NFON_READ
	private String m_variantRoot;

	@NFON_READ
	private DateTime m_visibleSince;

	/**
	 * Setup default values for data class properties.
	 */
	private final void _setupPropertyDefaults() {

		// These two are the only non-null scalar defaults; every other scalar field starts null
		// and is skipped by serializeToNFON until set.
		m_canBeOrdered = Boolean.TRUE;
		// Starting from an empty string rather than null means the salesChannel key is written by
		// serializeToNFON even when no channel was given.
		m_salesChannel = "";
	}

	/**
	 * Default constructor initializing property defaults and empty lists.
	 */
	public ResourceEDIFormat() {
		// The defaults and lists are set after super() returns, so nothing the superclass
		// constructor does can see them assigned.
		super();

		_setupPropertyDefaults();

		// Prepare list members
		m_descriptionDetails = new DataList<String>();

		// Each constructor builds its own fresh lists, so two instances never share a list unless
		// one was passed in through the map constructor.
		m_features = new DataList<ResourceFeatureEDIFormat>();

		m_imageURLs = new DataList<String>();

		m_optionGroups = new DataList<ResourceOptionGroupEDIFormat>();

		m_optionalFeatures = new DataList<ResourceFeatureEDIFormat>();

		m_options = new DataList<ResourceOptionEDIFormat>();

		m_tags = new DataList<String>();
	}

	/**
	 * Constructor initializing property defaults and empty lists; non-null arguments override the defaults.
	 */
	public ResourceEDIFormat(ResourceClassType classType, String salesChannel) {
		super();
		_setupPropertyDefaults();

		// Prepare list members
		m_descriptionDetails = new DataList<String>();

		m_features = new DataList<ResourceFeatureEDIFormat>();

		m_imageURLs = new DataList<String>();

		m_optionGroups = new DataList<ResourceOptionGroupEDIFormat>();

		m_optionalFeatures = new DataList<ResourceFeatureEDIFormat>();

		m_options = new DataList<ResourceOptionEDIFormat>();

		m_tags = new DataList<String>();

		// A null argument leaves the default in place: new ResourceEDIFormat(null, null) ends with
		// classType null, salesChannel empty and canBeOrdered TRUE.
		if (classType != null) {
			m_classType = classType;
		}

		// Only a non-null salesChannel replaces the empty-string default, so this constructor can
		// never leave the field null.
		if (salesChannel != null) {
			m_salesChannel = salesChannel;
		}
	}

	/**
	 * Constructor initializing property defaults and empty lists; a non-null argument overrides the default.
	 */
	public ResourceEDIFormat(ResourceClassType classType) {
		super();
		_setupPropertyDefaults();

		// Prepare list members
		m_descriptionDetails = new DataList<String>();

		m_features = new DataList<ResourceFeatureEDIFormat>();

		m_imageURLs = new DataList<String>();

		m_optionGroups = new DataList<ResourceOptionGroupEDIFormat>();

		m_optionalFeatures = new DataList<ResourceFeatureEDIFormat>();

		m_options = new DataList<ResourceOptionEDIFormat>();

		m_tags = new DataList<String>();

		// Same as the two-argument form without a sales channel, so salesChannel keeps its
		// empty-string default.
		if (classType != null) {
			m_classType = classType;
		}
	}

	/**
	 * Builds the instance from a property map, removing each key it reads, so the caller's map is
	 * modified and ends holding only keys neither this class nor the superclass consumed.
	 */
	public ResourceEDIFormat(Map<String, Object> dataMap) {
		super(dataMap);
		// The emptiness test sees the map as left by the superclass constructor; on this branch
		// all defaults and empty lists are applied in one go.
		if (dataMap.isEmpty()) {
			_setupPropertyDefaults();
			// Prepare list members
			m_descriptionDetails = new DataList<String>();
			m_features = new DataList<ResourceFeatureEDIFormat>();
			m_imageURLs = new DataList<String>();
			m_optionGroups = new DataList<ResourceOptionGroupEDIFormat>();
			m_optionalFeatures = new DataList<ResourceFeatureEDIFormat>();
			m_options = new DataList<ResourceOptionEDIFormat>();
			m_tags = new DataList<String>();
		} else {
			// On this branch _setupPropertyDefaults is not called, so each default is repeated
			// inline beside its key; a new default has to be added here as well as in that method.
			Object value = dataMap.remove(PROPERTY_AVAILABLESINCE);
			if (value != null) {
				// Casts are unchecked at this point: a value of the wrong type throws
				// ClassCastException and aborts construction.
				m_availableSince = (DateTime) value;
			}

			// A missing key and a key mapped to null both give TRUE, so the map cannot set
			// canBeOrdered to null.
			value = dataMap.remove(PROPERTY_CANBEORDERED);
			if (value != null) {
				m_canBeOrdered = (Boolean) value;
			} else {
				m_canBeOrdered = Boolean.TRUE;
			}

			value = dataMap.remove(PROPERTY_CATEGORY);
			if (value != null) {
				m_category = (String) value;
			}

			value = dataMap.remove(PROPERTY_CLASSTYPE);
			if (value != null) {
				m_classType = (ResourceClassType) value;
			}

			value = dataMap.remove(PROPERTY_COSTPERUNIT);
			if (value != null) {
				m_costPerUnit = (Money) value;
			}

			value = dataMap.remove(PROPERTY_DESCRIPTION);
			if (value != null) {
				m_description = (String) value;
			}

			value = dataMap.remove(PROPERTY_DESCRIPTIONDETAILS);
			if (value != null) {
				// The list from the map is stored as is, not copied, so later changes through
				// getDescriptionDetails also show in the caller's list, and the reverse.
				m_descriptionDetails = (DataList<String>) value;
			} else {
				m_descriptionDetails = new DataList<String>();
			}

			value = dataMap.remove(PROPERTY_DISCONTINUATIONDATE);
			if (value != null) {
				m_discontinuationDate = (DateTime) value;
			}

			value = dataMap.remove(PROPERTY_EXTERNALID);
			if (value != null) {
				m_externalID = (String) value;
			}

			value = dataMap.remove(PROPERTY_FEATURES);
			if (value != null) {
				// The generic cast is erased at run time, so a DataList holding other element
				// types is accepted here and only fails later where an element is used.
				m_features = (DataList<ResourceFeatureEDIFormat>) value;
			} else {
				m_features = new DataList<ResourceFeatureEDIFormat>();
			}

			value = dataMap.remove(PROPERTY_IMAGEURLS);
			if (value != null) {
				m_imageURLs = (DataList<String>) value;
			} else {
				m_imageURLs = new DataList<String>();
			}

			value = dataMap.remove(PROPERTY_MAINIMAGEURL);
			if (value != null) {
				m_mainImageURL = (String) value;
			}

			value = dataMap.remove(PROPERTY_METAORIGINHINT);
			if (value != null) {
				m_metaOriginHint = (String) value;
			}

			value = dataMap.remove(PROPERTY_NAME);
			if (value != null) {
				m_name = (String) value;
			}

			value = dataMap.remove(PROPERTY_OBJECTID);
			if (value != null) {
				m_objectID = (String) value;
			}

			value = dataMap.remove(PROPERTY_OPTIONGROUPS);
			if (value != null) {
				m_optionGroups = (DataList<ResourceOptionGroupEDIFormat>) value;
			} else {
				m_optionGroups = new DataList<ResourceOptionGroupEDIFormat>();
			}

			value = dataMap.remove(PROPERTY_OPTIONALFEATURES);
			if (value != null) {
				m_optionalFeatures = (DataList<ResourceFeatureEDIFormat>) value;
			} else {
				m_optionalFeatures = new DataList<ResourceFeatureEDIFormat>();
			}

			value = dataMap.remove(PROPERTY_OPTIONS);
			if (value != null) {
				m_options = (DataList<ResourceOptionEDIFormat>) value;
			} else {
				m_options = new DataList<ResourceOptionEDIFormat>();
			}

			value = dataMap.remove(PROPERTY_PACKAGEQUANTITYUNIT);
			if (value != null) {
				m_packageQuantityUnit = (Quantity<?>) value;
			}

			value = dataMap.remove(PROPERTY_PRICEISGROSS);
			if (value != null) {
				m_priceIsGross = (Boolean) value;
			}

			value = dataMap.remove(PROPERTY_PRICEPERUNIT);
			if (value != null) {
				m_pricePerUnit = (Money) value;
			}

			value = dataMap.remove(PROPERTY_RESOURCEID);
			if (value != null) {
				m_resourceID = (String) value;
			}

			// As with canBeOrdered, an absent or null salesChannel falls back to the empty string,
			// so this path also never leaves it null.
			value = dataMap.remove(PROPERTY_SALESCHANNEL);
			if (value != null) {
				m_salesChannel = (String) value;
			} else {
				m_salesChannel = "";
			}

			value = dataMap.remove(PROPERTY_SWATCHIMAGEURL);
			if (value != null) {
				m_swatchImageURL = (String) value;
			}

			value = dataMap.remove(PROPERTY_TAGS);
			if (value != null) {
				m_tags = (DataList<String>) value;
			} else {
				m_tags = new DataList<String>();
			}

			value = dataMap.remove(PROPERTY_TAKEAWAYPRICEPERUNIT);
			if (value != null) {
				m_takeAwayPricePerUnit = (Money) value;
			}

			value = dataMap.remove(PROPERTY_TAXCATEGORY);
			if (value != null) {
				m_taxCategory = (String) value;
			}

			value = dataMap.remove(PROPERTY_TAXEXEMPTION);
			if (value != null) {
				m_taxExemption = (TaxExemption) value;
			}

			value = dataMap.remove(PROPERTY_VARIANTROOT);
			if (value != null) {
				m_variantRoot = (String) value;
			}

			value = dataMap.remove(PROPERTY_VISIBLESINCE);
			if (value != null) {
				m_visibleSince = (DateTime) value;
			}

		}

	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Any ResourceEDIFormat instance, subclasses included, passes the type test and is
		// compared field by field with strict set to true.
		if ((obj == null) || !(obj instanceof ResourceEDIFormat)) {
			return false;
		}
		return attributesEquals((ResourceEDIFormat) obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Same guard as strictEquals; only the strict flag passed to attributesEquals differs.
		if ((obj == null) || !(obj instanceof ResourceEDIFormat)) {
			return false;
		}
		return attributesEquals((ResourceEDIFormat) obj, false);
	}

	/**
	 * Compares every property in the order declared and returns false at the first mismatch,
	 * leaving what strict and loose mean for each value to CompareHelper. A property added to this
	 * class also needs a check here, or two instances differing only in it will compare equal.
	 */
	protected boolean attributesEquals(ResourceEDIFormat other, boolean strict) {

		if (!CompareHelper.strictOrLooseEquals(m_availableSince, other.m_availableSince, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_canBeOrdered, other.m_canBeOrdered, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_category, other.m_category, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_classType, other.m_classType, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_costPerUnit, other.m_costPerUnit, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) {
			return false;
		}

		// List properties go through the same helper call as scalars, so any element-wise
		// comparison is up to CompareHelper.
		if (!CompareHelper.strictOrLooseEquals(m_descriptionDetails, other.m_descriptionDetails, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_discontinuationDate, other.m_discontinuationDate, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_externalID, other.m_externalID, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_features, other.m_features, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_imageURLs, other.m_imageURLs, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_mainImageURL, other.m_mainImageURL, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_metaOriginHint, other.m_metaOriginHint, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_objectID, other.m_objectID, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_optionGroups, other.m_optionGroups, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_optionalFeatures, other.m_optionalFeatures, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_options, other.m_options, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_packageQuantityUnit, other.m_packageQuantityUnit, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_priceIsGross, other.m_priceIsGross, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, other.m_pricePerUnit, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_resourceID, other.m_resourceID, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_salesChannel, other.m_salesChannel, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_swatchImageURL, other.m_swatchImageURL, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_tags, other.m_tags, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_takeAwayPricePerUnit, other.m_takeAwayPricePerUnit, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_taxCategory, other.m_taxCategory, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_taxExemption, other.m_taxExemption, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_variantRoot, other.m_variantRoot, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_visibleSince, other.m_visibleSince, strict)) {
			return false;
		}

		// Reached only when every property of this class matched; the inherited attributes then
		// decide the result.
		return super.attributesEquals(other, strict);
	}

	/**
	 * The setters store the argument directly, with no validation and no copy, and accept null; a
	 * null scalar is then left out by serializeToNFON.
	 */
	@SuppressWarnings("unchecked")
	public void setAvailableSince(DateTime availableSince) {
		m_availableSince = availableSince;
	}

	@SuppressWarnings("unchecked")
	public DateTime getAvailableSince() {
		return m_availableSince;
	}

	/**
	 * Passing null here is allowed even though no constructor produces it; the value is then
	 * omitted from serialized output, and a map lacking the key rebuilds it as TRUE.
	 */
	public void setCanBeOrdered(Boolean canBeOrdered)

	{
		m_canBeOrdered = canBeOrdered;
	}

	public Boolean getCanBeOrdered() {
		return m_canBeOrdered;
	}

	@SuppressWarnings("unchecked")
	public void setCategory(String category) {
		m_category = category;
	}

	@SuppressWarnings("unchecked")
	public String getCategory() {
		return m_category;
	}

	/**
	 * Unlike the constructors, which ignore a null classType, this setter will clear the field.
	 */
	public void setClassType(ResourceClassType classType)

	{
		m_classType = classType;
	}

	public ResourceClassType getClassType() {
		return m_classType;
	}

	@SuppressWarnings("unchecked")
	public void setCostPerUnit(Money costPerUnit) {
		m_costPerUnit = costPerUnit;
	}

	@SuppressWarnings("unchecked")
	public Money getCostPerUnit() {
		return m_costPerUnit;
	}

	@SuppressWarnings("unchecked")
	public void setDescription(String description) {
		m_description = description;
	}

	@SuppressWarnings("unchecked")
	public String getDescription() {
		return m_description;
	}

	/**
	 * Returns the live list held by this instance, the only way to change its contents since there
	 * is no setter.
	 */
	@SuppressWarnings("unchecked")
	public DataList<String> getDescriptionDetails() {
		return m_descriptionDetails;
	}

	@SuppressWarnings("unchecked")
	public void setDiscontinuationDate(DateTime discontinuationDate) {
		m_discontinuationDate = discontinuationDate;
	}

	@SuppressWarnings("unchecked")
	public DateTime getDiscontinuationDate() {
		return m_discontinuationDate;
	}

	@SuppressWarnings("unchecked")
	public void setExternalID(String externalID) {
		m_externalID = externalID;
	}

	@SuppressWarnings("unchecked")
	public String getExternalID() {
		return m_externalID;
	}

	/**
	 * Returns the live list; elements added through it are what serializeToNFON later writes under
	 * features.
	 */
	@SuppressWarnings("unchecked")
	public DataList<ResourceFeatureEDIFormat> getFeatures() {
		return m_features;
	}

	@SuppressWarnings("unchecked")
	public DataList<String> getImageURLs() {
		return m_imageURLs;
	}

	@SuppressWarnings("unchecked")
	public void setMainImageURL(String mainImageURL) {
		m_mainImageURL = mainImageURL;
	}

	@SuppressWarnings("unchecked")
	public String getMainImageURL() {
		return m_mainImageURL;
	}

	@SuppressWarnings("unchecked")
	public void setMetaOriginHint(String metaOriginHint) {
		m_metaOriginHint = metaOriginHint;
	}

	@SuppressWarnings("unchecked")
	public String getMetaOriginHint() {
		return m_metaOriginHint;
	}

	@SuppressWarnings("unchecked")
	public void setName(String name) {
		m_name = name;
	}

	@SuppressWarnings("unchecked")
	public String getName() {
		return m_name;
	}

	@SuppressWarnings("unchecked")
	public void setObjectID(String objectID) {
		m_objectID = objectID;
	}

	@SuppressWarnings("unchecked")
	public String getObjectID() {
		return m_objectID;
	}

	/**
	 * Returns the live list of option groups, kept apart from the plain options list returned by
	 * getOptions.
	 */
	@SuppressWarnings("unchecked")
	public DataList<ResourceOptionGroupEDIFormat> getOptionGroups() {
		return m_optionGroups;
	}

	@SuppressWarnings("unchecked")
	public DataList<ResourceFeatureEDIFormat> getOptionalFeatures() {
		return m_optionalFeatures;
	}

	@SuppressWarnings("unchecked")
	public DataList<ResourceOptionEDIFormat> getOptions() {
		return m_options;
	}

	/**
	 * The wildcard lets any Quantity type be stored; callers reading it back have to cast to the
	 * unit type they expect.
	 */
	@SuppressWarnings("unchecked")
	public void setPackageQuantityUnit(Quantity<?> packageQuantityUnit) {
		m_packageQuantityUnit = packageQuantityUnit;
	}

	@SuppressWarnings("unchecked")
	public Quantity<?> getPackageQuantityUnit() {
		return m_packageQuantityUnit;
	}

	@SuppressWarnings("unchecked")
	public void setPriceIsGross(Boolean priceIsGross) {
		m_priceIsGross = priceIsGross;
	}

	@SuppressWarnings("unchecked")
	public Boolean getPriceIsGross() {
		return m_priceIsGross;
	}

	/**
	 * Whether this price includes tax is recorded only by the separate priceIsGross flag; this
	 * setter does not look at that flag.
	 */
	@SuppressWarnings("unchecked")
	public void setPricePerUnit(Money pricePerUnit) {
		m_pricePerUnit = pricePerUnit;
	}

	@SuppressWarnings("unchecked")
	public Money getPricePerUnit() {
		return m_pricePerUnit;
	}

	@SuppressWarnings("unchecked")
	public void setResourceID(String resourceID) {
		m_resourceID = resourceID;
	}

	@SuppressWarnings("unchecked")
	public String getResourceID() {
		return m_resourceID;
	}

	/**
	 * Setting null here is the only way salesChannel becomes null; serializeToNFON then skips the
	 * key that is otherwise always written.
	 */
	public void setSalesChannel(String salesChannel)

	{
		m_salesChannel = salesChannel;
	}

	public String getSalesChannel() {
		return m_salesChannel;
	}

	@SuppressWarnings("unchecked")
	public void setSwatchImageURL(String swatchImageURL) {
		m_swatchImageURL = swatchImageURL;
	}

	@SuppressWarnings("unchecked")
	public String getSwatchImageURL() {
		return m_swatchImageURL;
	}

	/**
	 * Returns the live tags list; duplicates and null elements are not filtered by this class.
	 */
	@SuppressWarnings("unchecked")
	public DataList<String> getTags() {
		return m_tags;
	}

	@SuppressWarnings("unchecked")
	public void setTakeAwayPricePerUnit(Money takeAwayPricePerUnit) {
		m_takeAwayPricePerUnit = takeAwayPricePerUnit;
	}

	@SuppressWarnings("unchecked")
	public Money getTakeAwayPricePerUnit() {
		return m_takeAwayPricePerUnit;
	}

	@SuppressWarnings("unchecked")
	public void setTaxCategory(String taxCategory) {
		m_taxCategory = taxCategory;
	}

	@SuppressWarnings("unchecked")
	public String getTaxCategory() {
		return m_taxCategory;
	}

	/**
	 * Stores the exemption reference as given; this class reads nothing from it beyond comparing
	 * and serializing it.
	 */
	@SuppressWarnings("unchecked")
	public void setTaxExemption(TaxExemption taxExemption) {
		m_taxExemption = taxExemption;
	}

	@SuppressWarnings("unchecked")
	public TaxExemption getTaxExemption() {
		return m_taxExemption;
	}

	@SuppressWarnings("unchecked")
	public void setVariantRoot(String variantRoot) {
		m_variantRoot = variantRoot;
	}

	@SuppressWarnings("unchecked")
	public String getVariantRoot() {
		return m_variantRoot;
	}

	/**
	 * Like the other DateTime setters, no ordering against availableSince or discontinuationDate
	 * is checked.
	 */
	@SuppressWarnings("unchecked")
	public void setVisibleSince(DateTime visibleSince) {
		m_visibleSince = visibleSince;
	}

	@SuppressWarnings("unchecked")
	public DateTime getVisibleSince() {
		return m_visibleSince;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
		if (m_availableSince != null) {
			serializerAPI.serializeValue(PROPERTY_AVAILABLESINCE, m_availableSince);
		}
		if (m_canBeOrdered != null) {
			serializerAPI.serializeValue(PROPERTY_CANBEORDERED, m_canBeOrdered);
		}
		if (m_category != null) {
			serializerAPI.serializeValue(PROPERTY_CATEGORY, m_category);
		}
		if (m_classType != null) {
			serializerAPI.serializeValue(PROPERTY_CLASSTYPE, m_classType);
		}
		if (m_costPerUnit != null) {
			serializerAPI.serializeValue(PROPERTY_COSTPERUNIT, m_costPerUnit);
		}
		if (m_description != null) {
			serializerAPI.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		// List properties are written without a null check because every constructor path assigns
		// a non-null list and the fields are final; an empty list is still written.
		serializerAPI.serializeValue(PROPERTY_DESCRIPTIONDETAILS, m_descriptionDetails);
		if (m_discontinuationDate != null) {
			serializerAPI.serializeValue(PROPERTY_DISCONTINUATIONDATE, m_discontinuationDate);
		}
		if (m_externalID != null) {
			serializerAPI.serializeValue(PROPERTY_EXTERNALID, m_externalID);
		}
		serializerAPI.serializeValue(PROPERTY_FEATURES, m_features);
		serializerAPI.serializeValue(PROPERTY_IMAGEURLS, m_imageURLs);
		if (m_mainImageURL != null) {
			serializerAPI.serializeValue(PROPERTY_MAINIMAGEURL, m_mainImageURL);
		}
		if (m_metaOriginHint != null) {
			serializerAPI.serializeValue(PROPERTY_METAORIGINHINT, m_metaOriginHint);
		}
		if (m_name != null) {
			serializerAPI.serializeValue(PROPERTY_NAME, m_name);
		}
		if (m_objectID != null) {
			serializerAPI.serializeValue(PROPERTY_OBJECTID, m_objectID);
		}
		// optionGroups is written before optionalFeatures, matching the constant order, so output
		// key order follows the source order here rather than a sort.
		serializerAPI.serializeValue(PROPERTY_OPTIONGROUPS, m_optionGroups);
		serializerAPI.serializeValue(PROPERTY_OPTIONALFEATURES, m_optionalFeatures);
		serializerAPI.serializeValue(PROPERTY_OPTIONS, m_options);
		if (m_packageQuantityUnit != null) {
			serializerAPI.serializeValue(PROPERTY_PACKAGEQUANTITYUNIT, m_packageQuantityUnit);
		}
		if (m_priceIsGross != null) {
			serializerAPI.serializeValue(PROPERTY_PRICEISGROSS, m_priceIsGross);
		}
		if (m_pricePerUnit != null) {
			serializerAPI.serializeValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit);
		}
		if (m_resourceID != null) {
			serializerAPI.serializeValue(PROPERTY_RESOURCEID, m_resourceID);
		}
		// Normally always true, because constructors never leave salesChannel null; only
		// setSalesChannel(null) skips this key.
		if (m_salesChannel != null) {
			serializerAPI.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
		}
		if (m_swatchImageURL != null) {
			serializerAPI.serializeValue(PROPERTY_SWATCHIMAGEURL, m_swatchImageURL);
		}
		serializerAPI.serializeValue(PROPERTY_TAGS, m_tags);
		if (m_takeAwayPricePerUnit != null) {
			serializerAPI.serializeValue(PROPERTY_TAKEAWAYPRICEPERUNIT, m_takeAwayPricePerUnit);
		}
		if (m_taxCategory != null) {
			serializerAPI.serializeValue(PROPERTY_TAXCATEGORY, m_taxCategory);
		}
		if (m_taxExemption != null) {
			serializerAPI.serializeValue(PROPERTY_TAXEXEMPTION, m_taxExemption);
		}
		if (m_variantRoot != null) {
			serializerAPI.serializeValue(PROPERTY_VARIANTROOT, m_variantRoot);
		}
		if (m_visibleSince != null) {
			serializerAPI.serializeValue(PROPERTY_VISIBLESINCE, m_visibleSince);
		}
		// Inherited properties follow all of this class's keys; moving this call changes the key
		// order of the output.
		super.serializeToNFON(serializerAPI);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException {
		// The type tag is written ahead of every property, so it leads the object's output; the
		// string has to match the name that readers of this output expect.
		serializerAPI.serializeValue("@type", "n4.datainterchangeformat.resources.ResourceEDIFormat");
		serializeToNFON(serializerAPI);
	}

}
