package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Attributes of a resource variant
 */
public class VariantAttributes extends SimpleDataObject implements SupportsNFON {



	private static final long			serialVersionUID= 20170622175524062L;

	protected static final String PROPERTY_ARTICLEID= "articleID";

	protected static final String PROPERTY_COSTPERQUANTITYUNIT= "costPerQuantityUnit";

	protected static final String PROPERTY_DESCRIPTION= "description";

	protected static final String PROPERTY_FEATURES= "features";

	protected static final String PROPERTY_MAKEAVAILABLE= "makeAvailable";

	protected static final String PROPERTY_NAME= "name";

	protected static final String PROPERTY_PRICEISGROSS= "priceIsGross";

	protected static final String PROPERTY_PRICEPERQUANTITYUNIT= "pricePerQuantityUnit";

	/**
	 * Article ID
	 */
	@NFON_READ private String			m_articleID;

	/**
	 * Cost per quantity unit
	 */
	@NFON_READ private Money			m_costPerQuantityUnit;

	/**
	 * Description
	 */
	@NFON_READ private String			m_description;

	/**
	 * Features
	 */
	@NFON_READ private final ContentDataList<ResourceFeature>			m_features;

	/**
	 * Available
	 */
	@NFON_READ private Boolean			m_makeAvailable;

	/**
	 * Name
	 */
	@NFON_READ private String			m_name;

	/**
	 * Price is gross
	 */
	@NFON_READ private Boolean			m_priceIsGross;

	/**
	 * Price per quantiyt unit
	 */
	@NFON_READ private Money			m_pricePerQuantityUnit;

	/**
	 * Only makeAvailable has a platform default here, Boolean.TRUE. Every other property starts as
	 * null.
	 */
	private final static Map<String, Object>	s_platformDefaultValues= new HashMap<>();
	static {

		s_platformDefaultValues.put(PROPERTY_MAKEAVAILABLE, Boolean.TRUE);
	}

	/**
	 * Shared by the no-arg constructor and the empty-map path, so both start with makeAvailable
	 * set from the platform default.
	 */
	private final void _setupPropertyDefaults() {

		m_makeAvailable= (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_MAKEAVAILABLE);
	}

	/**
	 * Creates a new VariantAttributes with default values for all properties.
	 */
	public VariantAttributes() {

		// m_features is final, so every constructor must assign it exactly once. The list is
		// created with this object as its owner.
		_setupPropertyDefaults();
		m_features= new ContentDataList<ResourceFeature>(this);
	}

	/**
	 * Creates a clone instance of the given VariantAttributes
	 * 
	 * @param original Instance to clone
	 */
	protected VariantAttributes(final VariantAttributes original, int deep) {

		// The scalar and Money fields are copied by reference whatever deep is. Only the features
		// list is cloned, with deep passed on.
		super(original, deep);

		m_articleID= original.m_articleID;
		m_costPerQuantityUnit= original.m_costPerQuantityUnit;
		m_description= original.m_description;
		m_features= checkProperty(PROPERTY_FEATURES, null, N4Object.cloneCopy(original.m_features, deep));
		m_makeAvailable= original.m_makeAvailable;
		m_name= original.m_name;
		m_priceIsGross= original.m_priceIsGross;
		m_pricePerQuantityUnit= original.m_pricePerQuantityUnit;
	}

	@Override
	protected N4Object _createClone(int deep) {

		return new VariantAttributes(this, deep);
	}

	/** creates a new object with the given properties.
	 * @param properties	initial values for object properties
	 */
	@SuppressWarnings("unchecked")
	public VariantAttributes(Map<String, Object> properties) {

		super(properties);
		// An empty map gives the same state as the no-arg constructor, and the method returns
		// before any key is read.
		if( properties.isEmpty() ) {

			_setupPropertyDefaults();
			m_features= new ContentDataList<ResourceFeature>(this);

			return;
		}

		// Each known key is removed from the caller's map, so the map is changed.
		// super(properties) has already run and saw every key.
		Object o= properties.remove(PROPERTY_ARTICLEID);
		if( o != null ) m_articleID= checkProperty(PROPERTY_ARTICLEID, null, (String)o);

		o= properties.remove(PROPERTY_COSTPERQUANTITYUNIT);
		if( o != null ) m_costPerQuantityUnit= checkProperty(PROPERTY_COSTPERQUANTITYUNIT, null, (Money)o);

		o= properties.remove(PROPERTY_DESCRIPTION);
		if( o != null ) m_description= checkProperty(PROPERTY_DESCRIPTION, null, (String)o);

		o= properties.remove(PROPERTY_FEATURES);
		// A missing or null features entry gives a fresh empty list owned by this object. A
		// supplied value is cast to ContentDataList, so any other DataList type throws
		// ClassCastException.
		m_features= o != null ? (ContentDataList<ResourceFeature>) checkProperty(PROPERTY_FEATURES, null, (DataList<ResourceFeature>)o) : new ContentDataList<ResourceFeature>(this);

		o= properties.remove(PROPERTY_MAKEAVAILABLE);
		// A missing or null makeAvailable falls back to the platform default. The other properties
		// stay null in that case.
		if( o != null ) m_makeAvailable= checkProperty(PROPERTY_MAKEAVAILABLE, null, (Boolean)o);
		else m_makeAvailable= (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_MAKEAVAILABLE);

		o= properties.remove(PROPERTY_NAME);
		if( o != null ) m_name= checkProperty(PROPERTY_NAME, null, (String)o);

		o= properties.remove(PROPERTY_PRICEISGROSS);
		if( o != null ) m_priceIsGross= checkProperty(PROPERTY_PRICEISGROSS, null, (Boolean)o);

		o= properties.remove(PROPERTY_PRICEPERQUANTITYUNIT);
		if( o != null ) m_pricePerQuantityUnit= checkProperty(PROPERTY_PRICEPERQUANTITYUNIT, null, (Money)o);
	}

	@Override
	public boolean strictEquals(final Object obj) {

		if( this == obj ) return true;
		if( obj == null || !(obj instanceof VariantAttributes) ) return false;

		return attributesEquals((VariantAttributes) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj) {

		if( this == obj ) return true;
		if( obj == null || !(obj instanceof VariantAttributes) ) return false;

		return attributesEquals((VariantAttributes) obj, false);
	}

	/**
	 * Fields are compared in declaration order and the first mismatch returns false. The
	 * superclass attributes are checked last.
	 */
	protected boolean attributesEquals(final VariantAttributes obj, final boolean strict) {

		if( !CompareHelper.strictOrLooseEquals(m_articleID, obj.m_articleID, strict) ) return false;
		if( !CompareHelper.strictOrLooseEquals(m_costPerQuantityUnit, obj.m_costPerQuantityUnit, strict) ) return false;
		if( !CompareHelper.strictOrLooseEquals(m_description, obj.m_description, strict) ) return false;
		if( !CompareHelper.strictOrLooseEquals(m_features, obj.m_features, strict) ) return false;
		if( !CompareHelper.strictOrLooseEquals(m_makeAvailable, obj.m_makeAvailable, strict) ) return false;
		if( !CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strict) ) return false;
		if( !CompareHelper.strictOrLooseEquals(m_priceIsGross, obj.m_priceIsGross, strict) ) return false;
		if( !CompareHelper.strictOrLooseEquals(m_pricePerQuantityUnit, obj.m_pricePerQuantityUnit, strict) ) return false;
		return super.attributesEquals(obj, strict);
	}

	/**
	 * Sets a new value of Article ID
	 * @param articleID New value
	 */
	public void setArticleID(final String articleID) {

		// Runs before checkAndSetChangedValue, so the immutability check comes before any
		// assignment or change tracking.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ARTICLEID,  m_articleID, articleID, (v) -> m_articleID= v);
	}

	/**
	 * Article ID
	 * @return Value of Article ID
	 */
	public String getArticleID() {

		return m_articleID;
	}

	/**
	 * Sets a new value of Cost per quantity unit
	 * @param costPerQuantityUnit New value
	 */
	public void setCostPerQuantityUnit(final Money costPerQuantityUnit) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_COSTPERQUANTITYUNIT,  m_costPerQuantityUnit, costPerQuantityUnit, (v) -> m_costPerQuantityUnit= v);
	}

	/**
	 * Cost per quantity unit
	 * @return Value of Cost per quantity unit
	 */
	public Money getCostPerQuantityUnit() {

		return m_costPerQuantityUnit;
	}

	/**
	 * Sets a new value of Description
	 * @param description New value
	 */
	public void setDescription(final String description) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_DESCRIPTION,  m_description, description, (v) -> m_description= v);
	}

	/**
	 * Description
	 * @return Value of Description
	 */
	public String getDescription() {

		return m_description;
	}

	/**
	 * Features
	 * @return Value of Features
	 */
	public DataList<ResourceFeature> getFeatures() {

		// There is no setter for features. Callers get the live final list and change it in place.
		return m_features;
	}

	/**
	 * Sets a new value of Available
	 * @param makeAvailable New value
	 */
	public void setMakeAvailable(final Boolean makeAvailable) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_MAKEAVAILABLE,  m_makeAvailable, makeAvailable, (v) -> m_makeAvailable= v);
	}

	/**
	 * Available
	 * @return Value of Available
	 */
	public Boolean getMakeAvailable() {

		return m_makeAvailable;
	}

	/**
	 * Sets a new value of Name
	 * @param name New value
	 */
	public void setName(final String name) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_NAME,  m_name, name, (v) -> m_name= v);
	}

	/**
	 * Name
	 * @return Value of Name
	 */
	public String getName() {

		return m_name;
	}

	/**
	 * Sets a new value of Price is gross
	 * @param priceIsGross New value
	 */
	public void setPriceIsGross(final Boolean priceIsGross) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PRICEISGROSS,  m_priceIsGross, priceIsGross, (v) -> m_priceIsGross= v);
	}

	/**
	 * Price is gross
	 * @return Value of Price is gross
	 */
	public Boolean getPriceIsGross() {

		return m_priceIsGross;
	}

	/**
	 * Sets a new value of Price per quantiyt unit
	 * @param pricePerQuantityUnit New value
	 */
	public void setPricePerQuantityUnit(final Money pricePerQuantityUnit) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PRICEPERQUANTITYUNIT,  m_pricePerQuantityUnit, pricePerQuantityUnit, (v) -> m_pricePerQuantityUnit= v);
	}

	/**
	 * Price per quantiyt unit
	 * @return Value of Price per quantiyt unit
	 */
	public Money getPricePerQuantityUnit() {

		return m_pricePerQuantityUnit;
	}

	/**
	 * The features list is the only nested property forwarded here. The superclass is notified
	 * after it.
	 */
	@Override
	protected void observingChanged(final boolean enabled) {

		checkForObserving(enabled, PROPERTY_FEATURES, m_features);
		super.observingChanged(enabled);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {

		// Null properties are left out of the output. Features is always written, even when empty.
		if( m_articleID != null ) api.serializeValue(PROPERTY_ARTICLEID, m_articleID);
		if( m_costPerQuantityUnit != null ) api.serializeValue(PROPERTY_COSTPERQUANTITYUNIT, m_costPerQuantityUnit);
		if( m_description != null ) api.serializeValue(PROPERTY_DESCRIPTION, m_description);
		api.serializeValue(PROPERTY_FEATURES, m_features);
		if( m_makeAvailable != null ) api.serializeValue(PROPERTY_MAKEAVAILABLE, m_makeAvailable);
		if( m_name != null ) api.serializeValue(PROPERTY_NAME, m_name);
		if( m_priceIsGross != null ) api.serializeValue(PROPERTY_PRICEISGROSS, m_priceIsGross);
		if( m_pricePerQuantityUnit != null ) api.serializeValue(PROPERTY_PRICEPERQUANTITYUNIT, m_pricePerQuantityUnit);
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException {

		// The type tag is written before any property.
		api.serializeValue("@type", "n4.metacompany.resources.VariantAttributes");
		serializeToNFON(api);
	}
}
