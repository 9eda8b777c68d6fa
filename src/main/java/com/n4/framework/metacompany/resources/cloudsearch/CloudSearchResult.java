/*
 * Holds one product found by a search: brand and name strings, a main category reference, and six
 * lists covering browse categories, descriptions, features, images, pricing entries and product
 * identifiers. The list fields are final and assigned in every constructor, so they are never
 * replaced afterwards. Callers change them through the list objects the getters return, while the
 * scalar fields have setters routed through checkImmutable and checkAndSetChangedValue. Equality
 * compares all nine properties before the superclass's. Serialization always writes the six lists
 * but skips null scalars.
 */
package com.n4.framework.metacompany.resources.cloudsearch;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CloudSearchResult extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_BRAND = "brand";
	protected static final String PROPERTY_BROWSECATEGORIES = "browseCategories";
	protected static final String PROPERTY_DESCRIPTIONS = "descriptions";
	protected static final String PROPERTY_FEATURES = "features";
	protected static final String PROPERTY_IMAGES = "images";
	protected static final String PROPERTY_MAINCATEGORY = "mainCategory";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_PRICING = "pricing";
	protected static final String PROPERTY_PRODUCTIDENTIFIERS = "productIdentifiers";
	private static final long serialVersionUID = 20170622175524069L;
	
	@NFON_READ
	private String m_brand;
	
	/**
	 * The no-argument and name constructors build this as a plain DataList without an owner. The
	 * five ContentDataList fields are instead given this object when created.
	 */
	@NFON_READ
	private final DataList<PDORef<GlobalCategory>> m_browseCategories;
	
	@NFON_READ
	private final ContentDataList<CloudSearchDescription> m_descriptions;
	
	@NFON_READ
	private final ContentDataList<CloudSearchFeature> m_features;
	
	@NFON_READ
	private final ContentDataList<CloudSearchImage> m_images;
	
	/**
	 * A single category reference, set through setMainCategory. The clone constructor assigns it
	 * directly rather than copying it, and it is not passed to checkForObserving.
	 */
	@NFON_READ
	private PDORef<GlobalCategory> m_mainCategory;
	
	@NFON_READ
	private String m_name;
	
	@NFON_READ
	private final ContentDataList<CloudSearchPricing> m_pricing;
	
	@NFON_READ
	private final ContentDataList<ProductIdentifier> m_productIdentifiers;
	
	/**
	 * Every constructor must assign all six final lists on every path. That is why the same list
	 * creation appears here, in the name constructor and in the empty-map branch.
	 */
	public CloudSearchResult()
	{
		super();
		_setupPropertyDefaults();
		m_browseCategories = new DataList<PDORef<GlobalCategory>>();
		m_descriptions = new ContentDataList<CloudSearchDescription>(this);
		m_features = new ContentDataList<CloudSearchFeature>(this);
		m_images = new ContentDataList<CloudSearchImage>(this);
		m_pricing = new ContentDataList<CloudSearchPricing>(this);
		m_productIdentifiers = new ContentDataList<ProductIdentifier>(this);
	}
	
	/**
	 * The name is stored only when non-null; all lists start empty.
	 */
	public CloudSearchResult(final String name)
	{
		super();
		_setupPropertyDefaults();
		m_browseCategories = new DataList<PDORef<GlobalCategory>>();
		m_descriptions = new ContentDataList<CloudSearchDescription>(this);
		m_features = new ContentDataList<CloudSearchFeature>(this);
		m_images = new ContentDataList<CloudSearchImage>(this);
		m_pricing = new ContentDataList<CloudSearchPricing>(this);
		m_productIdentifiers = new ContentDataList<ProductIdentifier>(this);
		if (name != null)
		{
			this.m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
		}
	}
	
	/**
	 * Copy constructor used by _createClone. All six lists go through N4Object.cloneCopy with the
	 * given depth and then checkProperty. Brand, name and the main category are assigned directly,
	 * so the clone holds the same category reference object as the original.
	 */
	protected CloudSearchResult(final CloudSearchResult searchResult, final int cloneDepth)
	{
		super(searchResult, cloneDepth);
		this.m_brand = searchResult.m_brand;
		this.m_browseCategories = checkProperty(PROPERTY_BROWSECATEGORIES, null, N4Object.cloneCopy(searchResult.m_browseCategories, cloneDepth));
		this.m_descriptions = checkProperty(PROPERTY_DESCRIPTIONS, null, N4Object.cloneCopy(searchResult.m_descriptions, cloneDepth));
		this.m_features = checkProperty(PROPERTY_FEATURES, null, N4Object.cloneCopy(searchResult.m_features, cloneDepth));
		this.m_images = checkProperty(PROPERTY_IMAGES, null, N4Object.cloneCopy(searchResult.m_images, cloneDepth));
		this.m_mainCategory = searchResult.m_mainCategory;
		this.m_name = searchResult.m_name;
		this.m_pricing = checkProperty(PROPERTY_PRICING, null, N4Object.cloneCopy(searchResult.m_pricing, cloneDepth));
		this.m_productIdentifiers = checkProperty(PROPERTY_PRODUCTIDENTIFIERS, null, N4Object.cloneCopy(searchResult.m_productIdentifiers, cloneDepth));
	}
	
	@Override
	protected N4Object _createClone(int cloneDepth )
	{
		return new CloudSearchResult(this, cloneDepth);
	}
	
	/**
	 * Builds a result from a property map, removing each key it reads. A list missing from the map
	 * becomes a fresh empty list, and the content lists are owned by this object. A list that is
	 * present is cast to DataList and then, after checkProperty, to ContentDataList, so a value
	 * that is only a plain DataList throws ClassCastException. For example, a map holding only
	 * name and images yields that name and that image list, empty lists for the other five, a null
	 * brand and main category, and a map with both keys removed.
	 */
	@SuppressWarnings("unchecked")
	public CloudSearchResult(final Map<String, Object> dataMap)
	{
		super(dataMap);
		// Java rejects a constructor path that leaves a final field unassigned, so this branch
		// must create all six lists before its early return.
		if (dataMap.isEmpty())
		{
			_setupPropertyDefaults();
			m_browseCategories = new DataList<PDORef<GlobalCategory>>();
			m_descriptions = new ContentDataList<CloudSearchDescription>(this);
			m_features = new ContentDataList<CloudSearchFeature>(this);
			m_images = new ContentDataList<CloudSearchImage>(this);
			m_pricing = new ContentDataList<CloudSearchPricing>(this);
			m_productIdentifiers = new ContentDataList<ProductIdentifier>(this);
			return;
		}
		
		Object brandObject = dataMap.remove(PROPERTY_BRAND);
		if ( brandObject != null )
		{
			this.m_brand = checkProperty(PROPERTY_BRAND, null, (String)brandObject);
		}
		Object browseCategoriesObject = dataMap.remove(PROPERTY_BROWSECATEGORIES);
		// Browse categories stay a plain DataList here as well, with no second cast after
		// checkProperty.
		m_browseCategories = browseCategoriesObject != null ? checkProperty(PROPERTY_BROWSECATEGORIES, null, (DataList<PDORef<GlobalCategory>>)browseCategoriesObject) : new DataList<PDORef<GlobalCategory>>();
		Object descriptionsObject = dataMap.remove(PROPERTY_DESCRIPTIONS);
		m_descriptions = descriptionsObject != null ? (ContentDataList<CloudSearchDescription>)checkProperty(PROPERTY_DESCRIPTIONS, null, (DataList<CloudSearchDescription>)descriptionsObject) : new ContentDataList<CloudSearchDescription>(this);
		Object featuresObject = dataMap.remove(PROPERTY_FEATURES);
		m_features = featuresObject != null ? (ContentDataList<CloudSearchFeature>)checkProperty(PROPERTY_FEATURES, null, (DataList<CloudSearchFeature>)featuresObject) : new ContentDataList<CloudSearchFeature>(this);
		Object imagesObject = dataMap.remove(PROPERTY_IMAGES);
		m_images = imagesObject != null ? (ContentDataList<CloudSearchImage>)checkProperty(PROPERTY_IMAGES, null, (DataList<CloudSearchImage>)imagesObject) : new ContentDataList<CloudSearchImage>(this);
		Object mainCategoryObject = dataMap.remove(PROPERTY_MAINCATEGORY);
		if ( mainCategoryObject != null )
		{
			this.m_mainCategory = checkProperty(PROPERTY_MAINCATEGORY, null, (PDORef<GlobalCategory>)mainCategoryObject);
		}
		Object nameObject = dataMap.remove(PROPERTY_NAME);
		if ( nameObject != null )
		{
			this.m_name = checkProperty(PROPERTY_NAME, null, (String)nameObject);
		}
		Object pricingObject = dataMap.remove(PROPERTY_PRICING);
		m_pricing = pricingObject != null ? (ContentDataList<CloudSearchPricing>)checkProperty(PROPERTY_PRICING, null, (DataList<CloudSearchPricing>)pricingObject) : new ContentDataList<CloudSearchPricing>(this);
		Object productIdentifiersObject = dataMap.remove(PROPERTY_PRODUCTIDENTIFIERS);
		m_productIdentifiers = productIdentifiersObject != null ? (ContentDataList<ProductIdentifier>)checkProperty(PROPERTY_PRODUCTIDENTIFIERS, null, (DataList<ProductIdentifier>)productIdentifiersObject) : new ContentDataList<ProductIdentifier>(this);
	}
	
	/**
	 * Differs from looseEquals only in passing true as the strictness flag.
	 */
	@Override
	public boolean strictEquals(final Object other)
	{
		if (this == other)
		{
			return true;
		}
		if ((other == null) || !(other instanceof CloudSearchResult))
		{
			return false;
		}
		return attributesEquals((CloudSearchResult)other, true);
	}
	
	@Override
	public boolean looseEquals(final Object other)
	{
		if (this == other)
		{
			return true;
		}
		if ((other == null) || !(other instanceof CloudSearchResult))
		{
			return false;
		}
		return attributesEquals((CloudSearchResult)other, false);
	}
	
	/**
	 * Compares brand, browse categories, descriptions, features, images, main category, name,
	 * pricing and identifiers in that order via CompareHelper. It stops at the first difference
	 * and otherwise defers to the superclass comparison.
	 */
	protected boolean attributesEquals(final CloudSearchResult other, final boolean usingStrictEquals)
	{
		if (!(CompareHelper.strictOrLooseEquals(this.m_brand, other.m_brand, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_browseCategories, other.m_browseCategories, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_descriptions, other.m_descriptions, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_features, other.m_features, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_images, other.m_images, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_mainCategory, other.m_mainCategory, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_pricing, other.m_pricing, usingStrictEquals)))
		{
			return false;
		}
		if (!(CompareHelper.strictOrLooseEquals(this.m_productIdentifiers, other.m_productIdentifiers, usingStrictEquals)))
		{
			return false;
		}
		return super.attributesEquals(other, usingStrictEquals);
	}
	
	/**
	 * Only brand, main category and name have setters. Each calls checkImmutable first and lets
	 * checkAndSetChangedValue decide whether its lambda writes the field.
	 */
	public void setBrand(final String brand)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BRAND, this.m_brand, brand, (newValue) -> this.m_brand = newValue);
	}
	
	public String getBrand()
	{
		return this.m_brand;
	}
	
	/**
	 * Returns the stored list itself, so changes the caller makes to it land in this result; the
	 * other list getters behave the same way.
	 */
	public DataList<PDORef<GlobalCategory>> getBrowseCategories()
	{
		return this.m_browseCategories;
	}
	
	/**
	 * The return type is DataList although the field is a ContentDataList, so callers see only the
	 * DataList type.
	 */
	public DataList<CloudSearchDescription> getDescriptions()
	{
		return this.m_descriptions;
	}
	
	public DataList<CloudSearchFeature> getFeatures()
	{
		return this.m_features;
	}
	
	public DataList<CloudSearchImage> getImages()
	{
		return this.m_images;
	}
	
	public void setMainCategory( final PDORef<GlobalCategory> mainCategory )
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MAINCATEGORY, this.m_mainCategory, mainCategory, (newValue) -> this.m_mainCategory = newValue);
	}
	
	public PDORef<GlobalCategory> getMainCategory()
	{
		return this.m_mainCategory;
	}
	
	public void setName( final String name )
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, this.m_name, name, (newValue) -> this.m_name = newValue);
	}
	
	public String getName()
	{
		return this.m_name;
	}
	
	public DataList<CloudSearchPricing> getPricing()
	{
		return this.m_pricing;
	}
	
	public DataList<ProductIdentifier> getProductIdentifiers()
	{
		return this.m_productIdentifiers;
	}
	
	/**
	 * Registers the six lists with checkForObserving; brand, name and the main category reference
	 * are not registered. The superclass hook runs after them.
	 */
	@Override
	protected void observingChanged(final boolean observing)
	{
		checkForObserving(observing, PROPERTY_BROWSECATEGORIES, this.m_browseCategories);
		checkForObserving(observing, PROPERTY_DESCRIPTIONS, this.m_descriptions);
		checkForObserving(observing, PROPERTY_FEATURES, this.m_features);
		checkForObserving(observing, PROPERTY_IMAGES, this.m_images);
		checkForObserving(observing, PROPERTY_PRICING, this.m_pricing);
		checkForObserving(observing, PROPERTY_PRODUCTIDENTIFIERS, this.m_productIdentifiers);
		super.observingChanged(observing);
	}
	
	/**
	 * Lists are written on every call, even when empty, while brand, main category and name are
	 * skipped when null. Fields are written in declaration order, before the superclass's.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (this.m_brand != null)
		{
			serializer.serializeValue(PROPERTY_BRAND, this.m_brand);
		}
		serializer.serializeValue(PROPERTY_BROWSECATEGORIES, this.m_browseCategories);
		serializer.serializeValue(PROPERTY_DESCRIPTIONS, this.m_descriptions);
		serializer.serializeValue(PROPERTY_FEATURES, this.m_features);
		serializer.serializeValue(PROPERTY_IMAGES, this.m_images);
		if (this.m_mainCategory != null)
		{
			serializer.serializeValue(PROPERTY_MAINCATEGORY, this.m_mainCategory);
		}
		if (this.m_name != null)
		{
			serializer.serializeValue(PROPERTY_NAME, this.m_name);
		}
		serializer.serializeValue(PROPERTY_PRICING, this.m_pricing);
		serializer.serializeValue(PROPERTY_PRODUCTIDENTIFIERS, this.m_productIdentifiers);
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.resources.cloudsearch.CloudSearchResult");
		serializeToNFON(serializer);
	}
	
	private final void _setupPropertyDefaults() {
	}
}
