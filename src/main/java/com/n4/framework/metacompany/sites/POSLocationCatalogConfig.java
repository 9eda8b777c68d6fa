/*
 * Holds the catalog settings for a point-of-sale location. These are five lists of references
 * (featured categories, featured resources, hero images, sale tags and top-level categories) plus
 * four single values: a header configuration, a highlight tag, a mission statement and a store
 * front title. The list fields are final and have getters but no setters, so callers change them
 * through the returned lists. The four single values go through setters that call checkImmutable
 * and checkAndSetChangedValue. Objects are built empty, from an NFON map whose entries are
 * consumed, or as clones in which the lists and the header configuration pass through cloneCopy
 * while the remaining fields are shared by reference.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * POSLocationCatalogConfig
 * 
 */
public class POSLocationCatalogConfig extends SimpleDataObject implements SupportsNFON
{
	/**
	 * The same key serves as the NFON map key when reading, as the property name given to
	 * checkProperty, checkAndSetChangedValue and checkForObserving, and as the key written during
	 * serialization.
	 */
	protected final static String PROPERTY_FEATUREDCATEGORIES = "featuredCategories";
	protected final static String PROPERTY_FEATUREDRESOURCES = "featuredResources";
	protected final static String PROPERTY_HEADERCONFIGURATION = "headerConfiguration";
	protected final static String PROPERTY_HEROIMAGES = "heroImages";
	protected final static String PROPERTY_HIGHLIGHTTAG = "highlightTag";
	protected final static String PROPERTY_MISSIONSTATEMENT = "missionStatement";
	protected final static String PROPERTY_SALETAGS = "saleTags";
	protected final static String PROPERTY_STOREFRONTTITLE = "storeFrontTitle";
	protected final static String PROPERTY_TOPLEVELCATEGORIES = "topLevelCategories";
	private final static long serialVersionUID = 20200615133427640L;
	/**
	 * The five DataList fields are final and each constructor assigns them exactly once. The
	 * default and map constructors substitute a new empty list whenever no list is supplied.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_featuredCategories;
	@NFON_READ
	private final DataList<PDORef<? extends Resource>> m_featuredResources;
	@NFON_READ
	private final DataList<PDORef<Document>> m_heroImages;
	@NFON_READ
	private final DataList<PDORef<Category>> m_saleTags;
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_topLevelCategories;
	/**
	 * The header configuration, highlight tag and two strings are null unless a setter or a map
	 * entry supplies them. None of them has a platform default.
	 */
	@NFON_READ
	private OPRHeaderConfiguration m_headerConfiguration;
	@NFON_READ
	private PDORef<Category> m_highlightTag;
	@NFON_READ
	private String m_missionStatement;
	@NFON_READ
	private String m_storeFrontTitle;

	/**
	 * Constructs an {@code POSLocationCatalogConfig}.
	 */
	public POSLocationCatalogConfig()
	{
		// The defaults hook has an empty body for this class, so every single-valued field starts
		// as null. It still runs first, before the final lists are assigned.
		_setupPropertyDefaults();
		m_featuredCategories = new DataList<>();
		m_featuredResources = new DataList<>();
		m_heroImages = new DataList<>();
		m_saleTags = new DataList<>();
		m_topLevelCategories = new DataList<>();
	}

	/**
	 * Creates a clone or a copy of an {@code POSLocationCatalogConfig}.
	 * 
	 * @param p_source an existing {@code POSLocationCatalogConfig}
	 * @param p_cloneMode clone mode
	 */
	protected POSLocationCatalogConfig(final POSLocationCatalogConfig p_source,
		final int p_cloneMode)
	{
		super(p_source, p_cloneMode);
		// The lists and the header configuration are each copied through cloneCopy with the same
		// clone mode. Each result is then handed to checkProperty with null as the old value.
		m_featuredCategories =
			checkProperty(PROPERTY_FEATUREDCATEGORIES, null, cloneCopy(p_source.m_featuredCategories, p_cloneMode));
		m_featuredResources =
			checkProperty(PROPERTY_FEATUREDRESOURCES, null, cloneCopy(p_source.m_featuredResources, p_cloneMode));
		m_headerConfiguration =
			checkProperty(PROPERTY_HEADERCONFIGURATION, null, cloneCopy(p_source.m_headerConfiguration, p_cloneMode));
		m_heroImages = checkProperty(PROPERTY_HEROIMAGES, null, cloneCopy(p_source.m_heroImages, p_cloneMode));
		// The highlight tag and both strings are assigned by reference, so the clone shares these
		// instances with the source.
		m_highlightTag = p_source.m_highlightTag;
		m_missionStatement = p_source.m_missionStatement;
		m_saleTags = checkProperty(PROPERTY_SALETAGS, null, cloneCopy(p_source.m_saleTags, p_cloneMode));
		m_storeFrontTitle = p_source.m_storeFrontTitle;
		m_topLevelCategories =
			checkProperty(PROPERTY_TOPLEVELCATEGORIES, null, cloneCopy(p_source.m_topLevelCategories, p_cloneMode));
	}

	/**
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(final int p_cloneMode)
	{
		return new POSLocationCatalogConfig(this, p_cloneMode);
	}

	/**
	 * Creates a {@code POSLocationCatalogConfig} from an NFON map.
	 * 
	 * @param p_values all element values of the {@code POSLocationCatalogConfig}. The map entries are
	 *        removed according to the consumed values.
	 */
	public POSLocationCatalogConfig(final Map<String, Object> p_values)
	{
		super(p_values);
		// Tested after the superclass constructor has had the map. An empty map is treated exactly
		// like the no-argument constructor.
		if (p_values.isEmpty())
		{
			_setupPropertyDefaults();
			m_featuredCategories = new DataList<>();
			m_featuredResources = new DataList<>();
			m_heroImages = new DataList<>();
			m_saleTags = new DataList<>();
			m_topLevelCategories = new DataList<>();
		}
		else
		{
			// For each list key, a missing entry yields a fresh empty list rather than null. Keys
			// are removed as read to mark them consumed, and a value of the wrong type throws
			// ClassCastException at its cast.
			Object value = p_values.remove(PROPERTY_FEATUREDCATEGORIES);
			m_featuredCategories = (value != null) ? checkProperty(PROPERTY_FEATUREDCATEGORIES, null,
				(DataList<PDORef<? extends PersistableDataObject>>) value)
				: new DataList<>();
			value = p_values.remove(PROPERTY_FEATUREDRESOURCES);
			m_featuredResources = (value != null) ? checkProperty(PROPERTY_FEATUREDRESOURCES, null,
				(DataList<PDORef<? extends Resource>>) value)
				: new DataList<>();
			// Single-valued properties that are absent from the map stay null, unlike the lists,
			// which fall back to empty ones.
			value = p_values.remove(PROPERTY_HEADERCONFIGURATION);
			if (value != null)
			{
				m_headerConfiguration =
					checkProperty(PROPERTY_HEADERCONFIGURATION, null, (OPRHeaderConfiguration) value);
			}
			value = p_values.remove(PROPERTY_HEROIMAGES);
			m_heroImages = (value != null) ? checkProperty(PROPERTY_HEROIMAGES, null,
				(DataList<PDORef<Document>>) value)
				: new DataList<>();
			value = p_values.remove(PROPERTY_HIGHLIGHTTAG);
			if (value != null)
			{
				m_highlightTag = checkProperty(PROPERTY_HIGHLIGHTTAG, null, (PDORef<Category>) value);
			}
			value = p_values.remove(PROPERTY_MISSIONSTATEMENT);
			if (value != null)
			{
				m_missionStatement = checkProperty(PROPERTY_MISSIONSTATEMENT, null, (String) value);
			}
			value = p_values.remove(PROPERTY_SALETAGS);
			m_saleTags =
				(value != null) ? checkProperty(
					PROPERTY_SALETAGS, null, (DataList<PDORef<Category>>) value)
					: new DataList<>();
			value = p_values.remove(PROPERTY_STOREFRONTTITLE);
			if (value != null)
			{
				m_storeFrontTitle = checkProperty(PROPERTY_STOREFRONTTITLE, null, (String) value);
			}
			value = p_values.remove(PROPERTY_TOPLEVELCATEGORIES);
			m_topLevelCategories = (value != null) ? checkProperty(PROPERTY_TOPLEVELCATEGORIES, null,
				(DataList<PDORef<? extends PersistableDataObject>>) value)
				: new DataList<>();
		}
	}

	/**
	 * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
	 */
	@Override
	public boolean strictEquals(final Object p_obj)
	{
		if (this == p_obj)
		{
			return true;
		}
		if ((p_obj == null) || !(p_obj instanceof POSLocationCatalogConfig))
		{
			return false;
		}
		// Both equality methods share attributesEquals and differ only in the strictness flag
		// passed along.
		return attributesEquals((POSLocationCatalogConfig) p_obj, true);
	}

	/**
	 * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
	 */
	@Override
	public boolean looseEquals(final Object p_obj)
	{
		if (this == p_obj)
		{
			return true;
		}
		if ((p_obj == null) || !(p_obj instanceof POSLocationCatalogConfig))
		{
			return false;
		}
		return attributesEquals((POSLocationCatalogConfig) p_obj, false);
	}

	/**
	 * @see com.n4.framework.model.SimpleDataObject#attributesEquals
	 */
	protected boolean attributesEquals(final POSLocationCatalogConfig p_other, final boolean p_strict)
	{
		// All nine fields are compared in declaration order, returning false on the first
		// mismatch. Lists are compared as whole DataList values by CompareHelper, and the
		// superclass attributes are checked last.
		if (!CompareHelper.strictOrLooseEquals(m_featuredCategories, p_other.m_featuredCategories, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_featuredResources, p_other.m_featuredResources, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_headerConfiguration, p_other.m_headerConfiguration, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_heroImages, p_other.m_heroImages, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_highlightTag, p_other.m_highlightTag, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_missionStatement, p_other.m_missionStatement, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_saleTags, p_other.m_saleTags, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_storeFrontTitle, p_other.m_storeFrontTitle, p_strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_topLevelCategories, p_other.m_topLevelCategories, p_strict))
		{
			return false;
		}
		return super.attributesEquals(p_other, p_strict);
	}

	/**
	 * getter Featured Categories to be used for displaying them to customers
	 * 
	 * @return value
	 */
	public DataList<PDORef<? extends PersistableDataObject>> getFeaturedCategories()
	{
		// Returns the field itself rather than a copy. With no setter, changing featured
		// categories means modifying this returned list.
		return m_featuredCategories;
	}

	/**
	 * getter Featured Resources to be used for displaying them to customers
	 * 
	 * @return value
	 */
	public DataList<PDORef<? extends Resource>> getFeaturedResources()
	{
		return m_featuredResources;
	}

	/**
	 * setter Header Configuration
	 * 
	 * @param p_headerConfiguration value to set
	 * 
	 */
	public void setHeaderConfiguration(final OPRHeaderConfiguration p_headerConfiguration)
	{
		// Rejects changes on an immutable object first, then passes the old value and a
		// field-writing lambda to checkAndSetChangedValue, so the field changes only if that
		// lambda runs.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HEADERCONFIGURATION, m_headerConfiguration,
			p_headerConfiguration, (value) -> {
				m_headerConfiguration = value;
			});
	}

	/**
	 * getter Header Configuration
	 * 
	 * @return value
	 */
	public OPRHeaderConfiguration getHeaderConfiguration()
	{
		return m_headerConfiguration;
	}

	/**
	 * getter Hero Images
	 * 
	 * @return value
	 */
	public DataList<PDORef<Document>> getHeroImages()
	{
		return m_heroImages;
	}

	/**
	 * setter Tag that indicates a product is on sale
	 * 
	 * @param p_highlightTag value to set
	 * 
	 */
	public void setHighlightTag(final PDORef<Category> p_highlightTag)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HIGHLIGHTTAG, m_highlightTag, p_highlightTag,
			(value) -> {
				m_highlightTag = value;
			});
	}

	/**
	 * getter Tag that indicates a product is on sale
	 * 
	 * @return value
	 */
	public PDORef<Category> getHighlightTag()
	{
		return m_highlightTag;
	}

	/**
	 * setter Advertise a promotional message written by the business or organization about its purpose
	 * 
	 * @param p_missionStatement value to set
	 * 
	 */
	public void setMissionStatement(final String p_missionStatement)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MISSIONSTATEMENT, m_missionStatement, p_missionStatement,
			(value) -> {
				m_missionStatement = value;
			});
	}

	/**
	 * getter Advertise a promotional message written by the business or organization about its
	 * purpose
	 * 
	 * @return value
	 */
	public String getMissionStatement()
	{
		return m_missionStatement;
	}

	/**
	 * getter Sale tags applicable at this location
	 * 
	 * @return value
	 */
	public DataList<PDORef<Category>> getSaleTags()
	{
		return m_saleTags;
	}

	/**
	 * setter Store Front Title to be used for displaying customers' value
	 * 
	 * @param p_storeFrontTitle value to set
	 * 
	 */
	public void setStoreFrontTitle(final String p_storeFrontTitle)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STOREFRONTTITLE, m_storeFrontTitle, p_storeFrontTitle,
			(value) -> {
				m_storeFrontTitle = value;
			});
	}

	/**
	 * getter Store Front Title to be used for displaying customers' value
	 * 
	 * @return value
	 */
	public String getStoreFrontTitle()
	{
		return m_storeFrontTitle;
	}

	/**
	 * getter Top level categories avaiable for adding into catalog
	 * 
	 * @return value
	 */
	public DataList<PDORef<? extends PersistableDataObject>> getTopLevelCategories()
	{
		return m_topLevelCategories;
	}

	/**
	 * @see com.n4.framework.model.SimpleDataObject#observingChanged(boolean)
	 */
	@Override
	protected void observingChanged(final boolean p_isObserving)
	{
		// Observation state is forwarded only to the five lists and the header configuration; the
		// highlight tag and the strings are not passed. The superclass is notified after these
		// values.
		checkForObserving(p_isObserving, PROPERTY_FEATUREDCATEGORIES, m_featuredCategories);
		checkForObserving(p_isObserving, PROPERTY_FEATUREDRESOURCES, m_featuredResources);
		checkForObserving(p_isObserving, PROPERTY_HEADERCONFIGURATION, m_headerConfiguration);
		checkForObserving(p_isObserving, PROPERTY_HEROIMAGES, m_heroImages);
		checkForObserving(p_isObserving, PROPERTY_SALETAGS, m_saleTags);
		checkForObserving(p_isObserving, PROPERTY_TOPLEVELCATEGORIES, m_topLevelCategories);
		super.observingChanged(p_isObserving);
	}

	/**
	 * @see com.n4.framework.model.SimpleDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI p_serializerAPI)
		throws IOException
	{
		// Lists are written even when empty, whereas the header configuration, highlight tag,
		// mission statement and title are skipped when null. Keys are emitted in the alphabetical
		// order of the property constants.
		p_serializerAPI.serializeValue(PROPERTY_FEATUREDCATEGORIES, m_featuredCategories);
		p_serializerAPI.serializeValue(PROPERTY_FEATUREDRESOURCES, m_featuredResources);
		OPRHeaderConfiguration headerConfiguration = m_headerConfiguration;
		if (headerConfiguration != null)
		{
			p_serializerAPI.serializeValue(PROPERTY_HEADERCONFIGURATION, headerConfiguration);
		}
		p_serializerAPI.serializeValue(PROPERTY_HEROIMAGES, m_heroImages);
		PDORef<Category> highlightTag = m_highlightTag;
		if (highlightTag != null)
		{
			p_serializerAPI.serializeValue(PROPERTY_HIGHLIGHTTAG, highlightTag);
		}
		String missionStatement = m_missionStatement;
		if (missionStatement != null)
		{
			p_serializerAPI.serializeValue(PROPERTY_MISSIONSTATEMENT, missionStatement);
		}
		p_serializerAPI.serializeValue(PROPERTY_SALETAGS, m_saleTags);
		String storeFrontTitle = m_storeFrontTitle;
		if (storeFrontTitle != null)
		{
			p_serializerAPI.serializeValue(PROPERTY_STOREFRONTTITLE, storeFrontTitle);
		}
		p_serializerAPI.serializeValue(PROPERTY_TOPLEVELCATEGORIES, m_topLevelCategories);
		// Superclass properties follow this class's own properties in the output.
		super.serializeToNFON(p_serializerAPI);
	}

	/**
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(final NFONSerializerAPI p_serializerAPI)
		throws IOException
	{
		// The type tag precedes every property, so the output names its concrete type before any
		// values.
		p_serializerAPI.serializeValue("@type", "n4.metacompany.sites.POSLocationCatalogConfig");
		this.serializeToNFON(p_serializerAPI);
	}

	/**
	 * Has an empty body, yet the no-argument constructor and the empty-map path still call it as
	 * their first step.
	 */
	private final void _setupPropertyDefaults()
	{
	}
}
