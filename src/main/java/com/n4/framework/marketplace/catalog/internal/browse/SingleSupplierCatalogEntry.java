/*
 * Holds one catalog entry as read through NFON. Its fields are brand, description, GTIN,
 * manufacturer, name, supplier category and supplier product ID as strings, plus a Money price, a
 * Quantity unit and a list of image strings. Scalar fields are nullable and their setters go
 * through checkImmutable and checkAndSetChangedValue. The image list is final and has no setter.
 * Entries come from the no-argument or name constructor, from a property map consumed key by key,
 * or from cloning. strictEquals compares every field in declaration order and then the base class.
 */
package com.n4.framework.marketplace.catalog.internal.browse;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SingleSupplierCatalogEntry extends IdentifiableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20190121144052482L;

	/** Name of the property {@link m_brand} */
	protected static final String PROPERTY_BRAND = "brand";
	
	@NFON_READ
	private String m_brand;

	/** Name of the property {@link m_description} */
	protected static final String PROPERTY_DESCRIPTION = "description";
	
	@NFON_READ
	private String m_description;

	/** Name of the property {@link m_gtin} */
	protected static final String PROPERTY_GTIN = "gtin";
	
	@NFON_READ
	private String m_gtin;

	/** Name of the property {@link m_images} */
	protected static final String PROPERTY_IMAGES = "images";
	
	/**
	 * Because the field is final and has no setter, each constructor assigns it exactly once.
	 * Callers change the images by editing the list returned from getImages.
	 */
	@NFON_READ
	private final DataList<String> m_images;

	/** Name of the property {@link m_manufacturer} */
	protected static final String PROPERTY_MANUFACTURER = "manufacturer";
	
	@NFON_READ
	private String m_manufacturer;

	/** Name of the property {@link m_name} */
	protected static final String PROPERTY_NAME = "name";
	
	@NFON_READ
	private String m_name;

	/** Name of the property {@link m_price} */
	protected static final String PROPERTY_PRICE = "price";
	
	@NFON_READ
	private Money m_price;

	/** Name of the property {@link m_supplierCategory} */
	protected static final String PROPERTY_SUPPLIERCATEGORY = "supplierCategory";
	
	@NFON_READ
	private String m_supplierCategory;

	/** Name of the property {@link m_supplierProductId} */
	protected static final String PROPERTY_SUPPLIERPRODUCTID = "supplierProductId";
	
	@NFON_READ
	private String m_supplierProductId;

	/** Name of the property {@link m_unit} */
	protected static final String PROPERTY_UNIT = "unit";
	
	@NFON_READ
	private Quantity<?> m_unit;

	@SuppressWarnings("unchecked")
	public SingleSupplierCatalogEntry() {
		super();
	
		_setupPropertyDefaults();
		this.m_images = new DataList<String>();
	}

	@SuppressWarnings("unchecked")
	public SingleSupplierCatalogEntry(String name) {
		super();
		
		_setupPropertyDefaults();
		this.m_images = new DataList<String>();

		if (name != null) {
			this.m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
		}
	}

	/** Special constructor for cloning instances only. */
	protected SingleSupplierCatalogEntry(SingleSupplierCatalogEntry prototype, int cloneMode) {
		super(prototype, cloneMode);
	
		this.m_brand = prototype.m_brand;

		this.m_description = prototype.m_description;

		this.m_gtin = prototype.m_gtin;

		// The image list is copied through N4Object.cloneCopy using the same clone mode. The other
		// fields are assigned by reference, so the clone shares the prototype's Money and Quantity
		// objects.
		this.m_images = checkProperty(PROPERTY_IMAGES, null, N4Object.cloneCopy(prototype.m_images, cloneMode));

		this.m_manufacturer = prototype.m_manufacturer;

		this.m_name = prototype.m_name;

		this.m_price = prototype.m_price;

		this.m_supplierCategory = prototype.m_supplierCategory;

		this.m_supplierProductId = prototype.m_supplierProductId;

		this.m_unit = prototype.m_unit;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new SingleSupplierCatalogEntry(this, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public SingleSupplierCatalogEntry(Map<String, Object> map) {
		super(map);
		
		// The empty-map branch must still assign m_images, because the field is final and the
		// early return skips the assignment further down.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			this.m_images = new DataList<String>();
			return;
		}

		// Each key is removed from the caller's map, so entries left over afterwards are ones this
		// class did not consume. A value of the wrong type fails its cast with a
		// ClassCastException.
		Object valueBrand = map.remove(PROPERTY_BRAND);
		if (valueBrand != null) {
			this.m_brand = checkProperty(PROPERTY_BRAND, null, (String) valueBrand);
		}

		Object valueDescription = map.remove(PROPERTY_DESCRIPTION);
		if (valueDescription != null) {
			this.m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) valueDescription);
		}

		Object valueGtin = map.remove(PROPERTY_GTIN);
		if (valueGtin != null) {
			this.m_gtin = checkProperty(PROPERTY_GTIN, null, (String) valueGtin);
		}

		final Object valueImages = map.remove(PROPERTY_IMAGES);
		// An absent or null images entry gives a new empty list rather than null. A list taken
		// from the map is cast unchecked, so its element type is not verified.
		this.m_images = valueImages != null ? checkProperty(PROPERTY_IMAGES, null, (DataList<String>) valueImages)
				: new DataList<String>();

		Object valueManufacturer = map.remove(PROPERTY_MANUFACTURER);
		if (valueManufacturer != null) {
			this.m_manufacturer = checkProperty(PROPERTY_MANUFACTURER, null, (String) valueManufacturer);
		}

		Object valueName = map.remove(PROPERTY_NAME);
		if (valueName != null) {
			this.m_name = checkProperty(PROPERTY_NAME, null, (String) valueName);
		}

		Object valuePrice = map.remove(PROPERTY_PRICE);
		if (valuePrice != null) {
			this.m_price = checkProperty(PROPERTY_PRICE, null, (Money) valuePrice);
		}

		Object valueSupplierCategory = map.remove(PROPERTY_SUPPLIERCATEGORY);
		if (valueSupplierCategory != null) {
			this.m_supplierCategory = checkProperty(PROPERTY_SUPPLIERCATEGORY, null, (String) valueSupplierCategory);
		}

		Object valueSupplierProductId = map.remove(PROPERTY_SUPPLIERPRODUCTID);
		if (valueSupplierProductId != null) {
			this.m_supplierProductId = checkProperty(PROPERTY_SUPPLIERPRODUCTID, null,
					(String) valueSupplierProductId);
		}

		Object valueUnit = map.remove(PROPERTY_UNIT);
		if (valueUnit != null) {
			// Quantity is cast with a wildcard, so a unit of any quantity type in the map is
			// accepted.
			this.m_unit = checkProperty(PROPERTY_UNIT, null, (Quantity<?>) valueUnit);
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) return true;
		if (other != null && other instanceof SingleSupplierCatalogEntry) {
			return attributesEquals((SingleSupplierCatalogEntry) other, true);
		}
		return false;
	}

	/**
	 * Checks fields in declaration order and returns false at the first mismatch, passing the
	 * strict flag to every CompareHelper call and to the base comparison. For example, two entries
	 * that differ only in price pass the first six checks (brand through name) and fail at price.
	 */
	protected boolean attributesEquals(SingleSupplierCatalogEntry other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_brand, other.m_brand, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_gtin, other.m_gtin, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_images, other.m_images, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_manufacturer, other.m_manufacturer, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_price, other.m_price, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_supplierCategory, other.m_supplierCategory, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_supplierProductId, other.m_supplierProductId, strict)) return false;

		if (!CompareHelper.strictOrLooseEquals(m_unit, other.m_unit, strict)) return false;

		return super.attributesEquals(other, strict);
	}

	public void setBrand(String brand) {
		// checkImmutable runs before checkAndSetChangedValue, so the immutability check happens
		// even when the new brand equals the old one.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_BRAND, m_brand, brand, (b) -> m_brand = b);
	}

	public String getBrand() {
		return m_brand;
	}

	public void setDescription(String description) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, (d) -> m_description = d);
	}

	public String getDescription() {
		return m_description;
	}

	public void setGtin(String gtin) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_GTIN, m_gtin, gtin, (g) -> m_gtin = g);
	}

	public String getGtin() {
		return m_gtin;
	}

	/**
	 * Returns the entry's own list, not a copy, so edits made through it change this entry
	 * directly.
	 */
	public DataList<String> getImages() {
		return m_images;
	}

	public void setManufacturer(String manufacturer) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_MANUFACTURER, m_manufacturer, manufacturer, (m) -> m_manufacturer = m);
	}

	public String getManufacturer() {
		return m_manufacturer;
	}

	public void setName(String name) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (n) -> m_name = n);
	}

	public String getName() {
		return m_name;
	}

	public void setPrice(Money price) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PRICE, m_price, price, (p) -> m_price = p);
	}

	public Money getPrice() {
		return m_price;
	}

	public void setSupplierCategory(String supplierCategory) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SUPPLIERCATEGORY, m_supplierCategory, supplierCategory,
				(s) -> m_supplierCategory = s);
	}

	public String getSupplierCategory() {
		return m_supplierCategory;
	}

	public void setSupplierProductId(String supplierProductId) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SUPPLIERPRODUCTID, m_supplierProductId, supplierProductId,
				(s) -> m_supplierProductId = s);
	}

	public String getSupplierProductId() {
		return m_supplierProductId;
	}

	public void setUnit(Quantity<?> unit) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_UNIT, m_unit, unit, (u) -> m_unit = u);
	}

	public Quantity<?> getUnit() {
		return m_unit;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// The image list is the only field handed to checkForObserving here, keyed by its property
		// name, before the base class handles its own properties.
		checkForObserving(observing, PROPERTY_IMAGES, m_images);
		super.observingChanged(observing);
	}

	@Override
	public IDORef<? extends PersistableDataObject, SingleSupplierCatalogEntry> getDOReference(boolean reduced) {
		return _getDOReference(SingleSupplierCatalogEntryDORef.class, reduced);
	}

	public SingleSupplierCatalogEntryDORef getSingleSupplierCatalogEntryDOReference(boolean reduced) {
		return (SingleSupplierCatalogEntryDORef) _getDOReference(SingleSupplierCatalogEntryDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		if (m_brand != null) {
			api.serializeValue(PROPERTY_BRAND, m_brand);
		}
		if (m_description != null) {
			api.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		if (m_gtin != null) {
			api.serializeValue(PROPERTY_GTIN, m_gtin);
		}
		// Written without a null check, so the image list appears in the output even when it is
		// empty.
		api.serializeValue(PROPERTY_IMAGES, m_images);
		if (m_manufacturer != null) {
			api.serializeValue(PROPERTY_MANUFACTURER, m_manufacturer);
		}
		if (m_name != null) {
			api.serializeValue(PROPERTY_NAME, m_name);
		}
		if (m_price != null) {
			api.serializeValue(PROPERTY_PRICE, m_price);
		}
		if (m_supplierCategory != null) {
			api.serializeValue(PROPERTY_SUPPLIERCATEGORY, m_supplierCategory);
		}
		if (m_supplierProductId != null) {
			api.serializeValue(PROPERTY_SUPPLIERPRODUCTID, m_supplierProductId);
		}
		if (m_unit != null) {
			api.serializeValue(PROPERTY_UNIT, m_unit);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The @type tag is written before any field, followed by this class's fields and then the
		// base fields.
		api.serializeValue("@type", "n4.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry");
		serializeToNFON(api);
	}

	private final void _setupPropertyDefaults() {
	
	}

	@Override
	protected String getTypeShortName() {
		return "marketplace_singlesuppliercatalogentry";
	}
}
