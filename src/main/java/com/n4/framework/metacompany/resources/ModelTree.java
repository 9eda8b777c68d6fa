/*
 * Holds a data object whose named properties (age groups, brand, name, descriptions, category
 * references, size register, config nodes and feature lists) come from constructor arguments, a
 * property map or a clone. These properties are compared field by field and written out as NFON.
 * Each property has a string key constant, and the same key is used in four places: when the value
 * passes through checkProperty at construction, when a setter hands a new value to
 * checkAndSetChangedValue, when observation is toggled, and when the value is serialized. The four
 * list fields are final, so callers change them in place through their getters. Every other field
 * changes only through a setter, and each setter calls checkImmutable first.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.features.AgeGroupFeatureValue;
import com.n4.framework.metacompany.resources.features.SizeTypeFeatureValue;
import com.n4.framework.metacompany.resources.features.StringFeatureValue;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ModelTree extends SimpleDataObject implements SupportsNFON
{
	/**
	 * Property keys, one per field. Each key is read from the property map constructor, passed to
	 * checkProperty, used for observation and passed to serializeValue, so renaming one affects
	 * all of these at once.
	 */
	protected static final String PROPERTY_AGEGROUPS = "ageGroups";
	protected static final String PROPERTY_BRAND = "brand";
	protected static final String PROPERTY_BROWSETYPECATEGORIES = "browseTypeCategories";
	protected static final String PROPERTY_CONFIGNODES = "configNodes";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_DETAILS = "details";
	protected static final String PROPERTY_LONGDESCRIPTION = "longDescription";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_RESOURCETYPECATEGORY = "resourceTypeCategory";
	protected static final String PROPERTY_SIZEREGISTER = "sizeRegister";
	protected static final String PROPERTY_VARIANTDEFINEDFEATURES = "variantDefinedFeatures";

	private static final long serialVersionUID = 20170622175523930L;

	@NFON_READ
	private AgeGroupFeatureValue m_ageGroups;

	@NFON_READ
	private StringFeatureValue m_brand;

	/**
	 * Final list with no setter; every constructor must assign it, and its contents are changed
	 * through getBrowseTypeCategories.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_browseTypeCategories;

	/**
	 * Unlike the plain DataList fields, this list is created with this object as its argument; the
	 * clone and map constructors may instead take a list from elsewhere.
	 */
	@NFON_READ
	private final ContentDataList<TreeConfig> m_configNodes;

	@NFON_READ
	private String m_description;

	@NFON_READ
	private String m_details;

	/**
	 * Final list of strings with no setter; its contents are changed through getLongDescription.
	 */
	@NFON_READ
	private final DataList<String> m_longDescription;

	@NFON_READ
	private String m_name;

	@NFON_READ
	private PDORef<? extends AbstractCategory> m_resourceTypeCategory;

	@NFON_READ
	private SizeTypeFeatureValue m_sizeRegister;

	/**
	 * Final list of strings with no setter; its contents are changed through
	 * getVariantDefinedFeatures.
	 */
	@NFON_READ
	private final DataList<String> m_variantDefinedFeatures;

	/**
	 * Leaves every scalar property null and gives each list field a new empty list;
	 * _setupPropertyDefaults has an empty body, so it sets nothing.
	 */
	public ModelTree()
	{
		super();
		_setupPropertyDefaults();
		m_browseTypeCategories = new DataList<PDORef<? extends AbstractCategory>>();
		m_configNodes = new ContentDataList<TreeConfig>(this);
		m_longDescription = new DataList<String>();
		m_variantDefinedFeatures = new DataList<String>();
	}

	/**
	 * Each scalar is set only when its argument is non-null, and passes through checkProperty with
	 * its key and the current, still null, field value. The two list arguments are not kept: their
	 * elements are pushed into freshly made lists, so later additions to the caller's lists do not
	 * reach this object. Description, details, browse type categories and config nodes are not
	 * taken here, so they stay null or empty.
	 */
	public ModelTree(final AgeGroupFeatureValue pAgeGroups, final StringFeatureValue pBrand,
			final DataList<String> pLongDescription, final String pName,
			final PDORef<? extends AbstractCategory> pResourceTypeCategory,
			final SizeTypeFeatureValue pSizeRegister, final DataList<String> pVariantDefinedFeatures)
	{
		super();
		_setupPropertyDefaults();
		m_browseTypeCategories = new DataList<PDORef<? extends AbstractCategory>>();
		m_configNodes = new ContentDataList<TreeConfig>(this);
		m_longDescription = new DataList<String>();
		m_variantDefinedFeatures = new DataList<String>();
		if (pAgeGroups != null)
		{
			this.m_ageGroups = this.<AgeGroupFeatureValue> checkProperty(PROPERTY_AGEGROUPS, this.m_ageGroups, pAgeGroups);
		}
		if (pBrand != null)
		{
			this.m_brand = this.<StringFeatureValue> checkProperty(PROPERTY_BRAND, this.m_brand, pBrand);
		}
		if (pLongDescription != null)
		{
			m_longDescription.pushAll(pLongDescription);
		}
		if (pName != null)
		{
			this.m_name = this.<String> checkProperty(PROPERTY_NAME, this.m_name, pName);
		}
		if (pResourceTypeCategory != null)
		{
			this.m_resourceTypeCategory = this.<PDORef<? extends AbstractCategory>> checkProperty(PROPERTY_RESOURCETYPECATEGORY,
					this.m_resourceTypeCategory, pResourceTypeCategory);
		}
		if (pSizeRegister != null)
		{
			this.m_sizeRegister = this.<SizeTypeFeatureValue> checkProperty(PROPERTY_SIZEREGISTER, this.m_sizeRegister,
					pSizeRegister);
		}
		if (pVariantDefinedFeatures != null)
		{
			m_variantDefinedFeatures.pushAll(pVariantDefinedFeatures);
		}
	}

	/**
	 * Behaves like the seven-argument constructor without the two list arguments, so all four
	 * lists start empty.
	 */
	public ModelTree(final AgeGroupFeatureValue pAgeGroups, final StringFeatureValue pBrand, final String pName,
			final PDORef<? extends AbstractCategory> pResourceTypeCategory, final SizeTypeFeatureValue pSizeRegister)
	{
		super();
		_setupPropertyDefaults();
		m_browseTypeCategories = new DataList<PDORef<? extends AbstractCategory>>();
		m_configNodes = new ContentDataList<TreeConfig>(this);
		m_longDescription = new DataList<String>();
		m_variantDefinedFeatures = new DataList<String>();
		if (pAgeGroups != null)
		{
			this.m_ageGroups = this.<AgeGroupFeatureValue> checkProperty(PROPERTY_AGEGROUPS, this.m_ageGroups, pAgeGroups);
		}
		if (pBrand != null)
		{
			this.m_brand = this.<StringFeatureValue> checkProperty(PROPERTY_BRAND, this.m_brand, pBrand);
		}
		if (pName != null)
		{
			this.m_name = this.<String> checkProperty(PROPERTY_NAME, this.m_name, pName);
		}
		if (pResourceTypeCategory != null)
		{
			this.m_resourceTypeCategory = this.<PDORef<? extends AbstractCategory>> checkProperty(PROPERTY_RESOURCETYPECATEGORY,
					this.m_resourceTypeCategory, pResourceTypeCategory);
		}
		if (pSizeRegister != null)
		{
			this.m_sizeRegister = this.<SizeTypeFeatureValue> checkProperty(PROPERTY_SIZEREGISTER, this.m_sizeRegister,
					pSizeRegister);
		}
	}

	/**
	 * Copy constructor used by _createClone. Feature values and lists go through
	 * N4Object.cloneCopy at the given depth and then through checkProperty with a null old value.
	 * Description, details, name and the resource type category reference are assigned directly,
	 * so the clone shares that category reference with the source.
	 */
	protected ModelTree(final ModelTree pToClone, final int pCloneDepth)
	{
		super(pToClone, pCloneDepth);
		m_ageGroups = checkProperty(PROPERTY_AGEGROUPS, null, N4Object.<AgeGroupFeatureValue> cloneCopy(pToClone.m_ageGroups,
				pCloneDepth));
		m_brand = checkProperty(PROPERTY_BRAND, null, N4Object.<StringFeatureValue> cloneCopy(pToClone.m_brand, pCloneDepth));
		m_browseTypeCategories = checkProperty(PROPERTY_BROWSETYPECATEGORIES, null, N4Object
				.<DataList<PDORef<? extends AbstractCategory>>> cloneCopy(pToClone.m_browseTypeCategories, pCloneDepth));
		m_configNodes = checkProperty(PROPERTY_CONFIGNODES, null, N4Object.<ContentDataList<TreeConfig>> cloneCopy(
				pToClone.m_configNodes, pCloneDepth));
		m_description = pToClone.m_description;
		m_details = pToClone.m_details;
		m_longDescription = checkProperty(PROPERTY_LONGDESCRIPTION, null,
				N4Object.<DataList<String>> cloneCopy(pToClone.m_longDescription, pCloneDepth));
		m_name = pToClone.m_name;
		m_resourceTypeCategory = pToClone.m_resourceTypeCategory;
		m_sizeRegister = checkProperty(PROPERTY_SIZEREGISTER, null, N4Object.<SizeTypeFeatureValue> cloneCopy(
				pToClone.m_sizeRegister, pCloneDepth));
		m_variantDefinedFeatures = checkProperty(PROPERTY_VARIANTDEFINEDFEATURES, null,
				N4Object.<DataList<String>> cloneCopy(pToClone.m_variantDefinedFeatures, pCloneDepth));
	}

	/**
	 * The superclass cloning hook; it delegates to the copy constructor so each field follows the
	 * copy rules there.
	 */
	@Override
	protected N4Object _createClone(final int pCloneDepth)
	{
		return new ModelTree(this, pCloneDepth);
	}

	/**
	 * The map is handed to the superclass constructor first. Each known key is then removed from
	 * the map as it is read, so the caller's map is changed by this constructor.
	 */
	public ModelTree(final Map<String, Object> pProperties)
	{
		super(pProperties);
		// An empty map gives the same state as the no-argument constructor. The list assignments
		// must be repeated before the early return because the final fields have to be set on
		// every path.
		if (pProperties.isEmpty())
		{
			_setupPropertyDefaults();
			m_browseTypeCategories = new DataList<PDORef<? extends AbstractCategory>>();
			m_configNodes = new ContentDataList<TreeConfig>(this);
			m_longDescription = new DataList<String>();
			m_variantDefinedFeatures = new DataList<String>();
			return;
		}
		Object property;
		// A non-null entry must already hold the field's type; for example, a String stored under
		// ageGroups fails the cast to AgeGroupFeatureValue with ClassCastException.
		property = pProperties.remove(PROPERTY_AGEGROUPS);
		if (property != null)
		{
			this.m_ageGroups = checkProperty(PROPERTY_AGEGROUPS, null, (AgeGroupFeatureValue) property);
		}
		property = pProperties.remove(PROPERTY_BRAND);
		if (property != null)
		{
			this.m_brand = checkProperty(PROPERTY_BRAND, null, (StringFeatureValue) property);
		}
		property = pProperties.remove(PROPERTY_BROWSETYPECATEGORIES);
		// A list property falls back to a new empty list when its key is absent or maps to null,
		// so these four fields are never null after this constructor. Scalar properties are simply
		// left null in that case.
		this.m_browseTypeCategories = property != null ? checkProperty(PROPERTY_BROWSETYPECATEGORIES, null,
				(DataList<PDORef<? extends AbstractCategory>>) property) : new DataList<PDORef<? extends AbstractCategory>>();
		property = pProperties.remove(PROPERTY_CONFIGNODES);
		// The entry is cast to DataList for checkProperty, and the value returned is then cast to
		// ContentDataList, so that value must be a ContentDataList or the outer cast fails. The
		// fallback list is bound to this object, as in the other constructors.
		this.m_configNodes = property != null ? (ContentDataList<TreeConfig>) checkProperty(PROPERTY_CONFIGNODES, null,
				(DataList<TreeConfig>) property) : new ContentDataList<TreeConfig>(this);
		property = pProperties.remove(PROPERTY_DESCRIPTION);
		if (property != null)
		{
			this.m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) property);
		}
		property = pProperties.remove(PROPERTY_DETAILS);
		if (property != null)
		{
			this.m_details = checkProperty(PROPERTY_DETAILS, null, (String) property);
		}
		property = pProperties.remove(PROPERTY_LONGDESCRIPTION);
		this.m_longDescription = property != null ? checkProperty(PROPERTY_LONGDESCRIPTION, null, (DataList<String>) property)
				: new DataList<String>();
		property = pProperties.remove(PROPERTY_NAME);
		if (property != null)
		{
			this.m_name = checkProperty(PROPERTY_NAME, null, (String) property);
		}
		property = pProperties.remove(PROPERTY_RESOURCETYPECATEGORY);
		if (property != null)
		{
			this.m_resourceTypeCategory = checkProperty(PROPERTY_RESOURCETYPECATEGORY, null,
					(PDORef<? extends AbstractCategory>) property);
		}
		property = pProperties.remove(PROPERTY_SIZEREGISTER);
		if (property != null)
		{
			this.m_sizeRegister = checkProperty(PROPERTY_SIZEREGISTER, null, (SizeTypeFeatureValue) property);
		}
		property = pProperties.remove(PROPERTY_VARIANTDEFINEDFEATURES);
		this.m_variantDefinedFeatures = property != null ? checkProperty(PROPERTY_VARIANTDEFINEDFEATURES, null,
				(DataList<String>) property) : new DataList<String>();
	}

	/**
	 * Identity, null and type checks come first; any ModelTree, including a subclass instance,
	 * then goes to attributesEquals in strict mode.
	 */
	@Override
	public boolean strictEquals(final Object pObject)
	{
		if (this == pObject)
		{
			return true;
		}
		if (pObject == null)
		{
			return false;
		}
		if (!(pObject instanceof ModelTree))
		{
			return false;
		}
		return attributesEquals(((ModelTree) pObject), true);
	}

	/**
	 * Uses the same checks as strictEquals, but compares attributes with pStrict set to false.
	 */
	@Override
	public boolean looseEquals(final Object pObject)
	{
		if (this == pObject)
		{
			return true;
		}
		if (pObject == null)
		{
			return false;
		}
		if (!(pObject instanceof ModelTree))
		{
			return false;
		}
		return attributesEquals(((ModelTree) pObject), false);
	}

	/**
	 * Compares the eleven properties in declaration order with CompareHelper.strictOrLooseEquals
	 * and returns false at the first difference; only when all eleven match does it ask the
	 * superclass. A new property must be added here, or equality will ignore it.
	 */
	protected boolean attributesEquals(final ModelTree pObjectToCompareTo, final boolean pStrict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_ageGroups, pObjectToCompareTo.m_ageGroups, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_brand, pObjectToCompareTo.m_brand, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_browseTypeCategories, pObjectToCompareTo.m_browseTypeCategories, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_configNodes, pObjectToCompareTo.m_configNodes, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_description, pObjectToCompareTo.m_description, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_details, pObjectToCompareTo.m_details, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_longDescription, pObjectToCompareTo.m_longDescription, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_name, pObjectToCompareTo.m_name, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_resourceTypeCategory, pObjectToCompareTo.m_resourceTypeCategory, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_sizeRegister, pObjectToCompareTo.m_sizeRegister, pStrict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_variantDefinedFeatures, pObjectToCompareTo.m_variantDefinedFeatures, pStrict))
		{
			return false;
		}
		return super.attributesEquals(pObjectToCompareTo, pStrict);
	}

	/**
	 * checkImmutable runs before anything else. The old value, the new value and a lambda that
	 * writes the field are then handed to checkAndSetChangedValue, and the field is written only
	 * through that lambda.
	 */
	public void setAgeGroups(final AgeGroupFeatureValue pAgeGroups)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AGEGROUPS, m_ageGroups, pAgeGroups, pNewValue -> ModelTree.this.m_ageGroups = pNewValue);
	}

	public AgeGroupFeatureValue getAgeGroups()
	{
		return m_ageGroups;
	}

	public void setBrand(final StringFeatureValue pBrand)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BRAND, m_brand, pBrand, pNewValue -> ModelTree.this.m_brand = pNewValue);
	}

	public StringFeatureValue getBrand()
	{
		return m_brand;
	}

	/**
	 * Returns the field itself, so changes made to the returned list change this object.
	 */
	public DataList<PDORef<? extends AbstractCategory>> getBrowseTypeCategories()
	{
		return m_browseTypeCategories;
	}

	/**
	 * Returns the ContentDataList field typed as a plain DataList; it is the same object, not a
	 * copy.
	 */
	public DataList<TreeConfig> getConfigNodes()
	{
		return m_configNodes;
	}

	public void setDescription(final String pDescription)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, pDescription,
				pNewValue -> ModelTree.this.m_description = pNewValue);
	}

	public String getDescription()
	{
		return m_description;
	}

	public void setDetails(final String pDetails)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DETAILS, m_details, pDetails, pNewValue -> ModelTree.this.m_details = pNewValue);
	}

	public String getDetails()
	{
		return m_details;
	}

	/**
	 * Returns the field itself; there is no setter for this list.
	 */
	public DataList<String> getLongDescription()
	{
		return m_longDescription;
	}

	public void setName(final String pName)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, pName, pNewValue -> ModelTree.this.m_name = pNewValue);
	}

	public String getName()
	{
		return m_name;
	}

	/**
	 * Stores the reference as given; the copy constructor later shares this reference rather than
	 * cloning it.
	 */
	public void setResourceTypeCategory(final PDORef<? extends AbstractCategory> pResourceTypeCategory)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RESOURCETYPECATEGORY, m_resourceTypeCategory, pResourceTypeCategory,
				pNewValue -> ModelTree.this.m_resourceTypeCategory = pNewValue);
	}

	public PDORef<? extends AbstractCategory> getResourceTypeCategory()
	{
		return m_resourceTypeCategory;
	}

	public void setSizeRegister(final SizeTypeFeatureValue pSizeRegister)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SIZEREGISTER, m_sizeRegister, pSizeRegister,
				pNewValue -> ModelTree.this.m_sizeRegister = pNewValue);
	}

	public SizeTypeFeatureValue getSizeRegister()
	{
		return m_sizeRegister;
	}

	/**
	 * Returns the field itself; there is no setter for this list.
	 */
	public DataList<String> getVariantDefinedFeatures()
	{
		return m_variantDefinedFeatures;
	}

	/**
	 * Passes the observing flag, with each property's key, to seven properties (the two feature
	 * values, the size register and the four lists) and then to the superclass. Description,
	 * details, name and the resource type category are not passed.
	 */
	@Override
	protected void observingChanged(final boolean pObserving)
	{
		checkForObserving(pObserving, PROPERTY_AGEGROUPS, m_ageGroups);
		checkForObserving(pObserving, PROPERTY_BRAND, m_brand);
		checkForObserving(pObserving, PROPERTY_BROWSETYPECATEGORIES, m_browseTypeCategories);
		checkForObserving(pObserving, PROPERTY_CONFIGNODES, m_configNodes);
		checkForObserving(pObserving, PROPERTY_LONGDESCRIPTION, m_longDescription);
		checkForObserving(pObserving, PROPERTY_SIZEREGISTER, m_sizeRegister);
		checkForObserving(pObserving, PROPERTY_VARIANTDEFINEDFEATURES, m_variantDefinedFeatures);
		super.observingChanged(pObserving);
	}

	/**
	 * Scalars are written only when non-null, so a key missing on reading stands for null. The
	 * four lists are always written, even when empty, and superclass properties follow last.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI pSerializerAPI) throws IOException
	{
		if (m_ageGroups != null)
		{
			pSerializerAPI.serializeValue(PROPERTY_AGEGROUPS, m_ageGroups);
		}
		if (m_brand != null)
		{
			pSerializerAPI.serializeValue(PROPERTY_BRAND, m_brand);
		}
		pSerializerAPI.serializeValue(PROPERTY_BROWSETYPECATEGORIES, m_browseTypeCategories);
		pSerializerAPI.serializeValue(PROPERTY_CONFIGNODES, m_configNodes);
		if (m_description != null)
		{
			pSerializerAPI.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		if (m_details != null)
		{
			pSerializerAPI.serializeValue(PROPERTY_DETAILS, m_details);
		}
		pSerializerAPI.serializeValue(PROPERTY_LONGDESCRIPTION, m_longDescription);
		if (m_name != null)
		{
			pSerializerAPI.serializeValue(PROPERTY_NAME, m_name);
		}
		if (m_resourceTypeCategory != null)
		{
			pSerializerAPI.serializeValue(PROPERTY_RESOURCETYPECATEGORY, m_resourceTypeCategory);
		}
		if (m_sizeRegister != null)
		{
			pSerializerAPI.serializeValue(PROPERTY_SIZEREGISTER, m_sizeRegister);
		}
		pSerializerAPI.serializeValue(PROPERTY_VARIANTDEFINEDFEATURES, m_variantDefinedFeatures);
		super.serializeToNFON(pSerializerAPI);
	}

	/**
	 * Writes the type tag before any property, then the properties through serializeToNFON.
	 */
	@Override
	public void toNFON(final NFONSerializerAPI pSerializerAPI) throws IOException
	{
		pSerializerAPI.serializeValue("@type", "n4.metacompany.resources.ModelTree");
		serializeToNFON(pSerializerAPI);
	}

	//<editor-fold defaultstate="collapsed" desc="Property Defaults">
	private final void _setupPropertyDefaults()
	{
	}
	//</editor-fold>
}
