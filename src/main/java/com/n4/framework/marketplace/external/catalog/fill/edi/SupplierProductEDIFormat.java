/*
 * Holds one supplier product record for catalog data interchange: text and money fields, a VAT
 * type, a base unit quantity and four list fields. The NFON_READ marks sit on every field. An
 * instance is built empty, from seven scalar values, or from a property map whose known keys it
 * removes as it reads them. Equality checks every field through CompareHelper with a strict or
 * loose flag and then hands off to the superclass. Serialization writes a type tag, then each
 * non-null scalar and every list under the same keys the map constructor reads, then the
 * superclass properties.
 */
package com.n4.framework.marketplace.external.catalog.fill.edi;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.marketplace.catalog.external.fill.edi.SupplierProductFeatureEDIFormat;
import com.n4.framework.marketplace.external.fill.edi.VatType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SupplierProductEDIFormat extends EDIFormat implements SupportsNFON {

	/**
	 * Property keys shared by the map constructor and serializeToNFON, so renaming one changes the
	 * key that is both read and written.
	 */
	protected static final String PROPERTY_BASEPRICE = "basePrice";
	protected static final String PROPERTY_BASEUNIT = "baseUnit";
	protected static final String PROPERTY_BRAND = "brand";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_FEATURES = "features";
	protected static final String PROPERTY_GTIN = "gtin";
	protected static final String PROPERTY_IMAGES = "images";
	protected static final String PROPERTY_MANUFACTURER = "manufacturer";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_ORIGINS = "origins";
	protected static final String PROPERTY_SALESUNITMULTIPLIER = "salesUnitMultiplier";
	protected static final String PROPERTY_SUBSUPPLIERID = "subSupplierId";
	protected static final String PROPERTY_SUPPLIERCATEGORY = "supplierCategory";
	protected static final String PROPERTY_SUPPLIERGROUPID = "supplierGroupId";
	protected static final String PROPERTY_SUPPLIERPRODUCTID = "supplierProductId";
	protected static final String PROPERTY_VATTYPE = "vatType";

	private static final long serialVersionUID = 20190611184920822L;

	/**
	 * The four list fields are final and non-null after every constructor. They have no setters,
	 * so callers fill them through the getters.
	 */
	@NFON_READ
	private final DataList<SupplierProductFeatureEDIFormat> m_features;
	@NFON_READ
	private final DataList<String> m_images;
	@NFON_READ
	private final DataList<String> m_origins;
	@NFON_READ
	private final DataList<String> m_supplierCategory;
	/**
	 * Scalar fields stay null until set. Null means absent: serializeToNFON skips it, and
	 * CompareHelper compares it like any other value.
	 */
	@NFON_READ
	private Quantity<?> m_baseUnit;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private Long m_salesUnitMultiplier;
	@NFON_READ
	private String m_subSupplierId;
	@NFON_READ
	private String m_supplierGroupId;
	@NFON_READ
	private String m_supplierProductId;
	@NFON_READ
	private VatType m_vatType;
	@NFON_READ
	private Money m_basePrice;
	@NFON_READ
	private String m_brand;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_gtin;
	@NFON_READ
	private String m_manufacturer;

	public SupplierProductEDIFormat() {
		super();
		// Runs before the lists are assigned, so any code added to it would see them as null.
		this._setupPropertyDefaults();
		this.m_features = new DataList<SupplierProductFeatureEDIFormat>();
		this.m_images = new DataList<String>();
		this.m_origins = new DataList<String>();
		this.m_supplierCategory = new DataList<String>();
	}

	/**
	 * Each argument is applied only when non-null. Because fields start as null, passing null
	 * leaves that field absent, the same as not passing it.
	 */
	public SupplierProductEDIFormat(final Quantity<?> baseUnit, final String name, final Long salesUnitMultiplier,
			final String subSupplierId, final String supplierGroupId, final String supplierProductId,
			final VatType vatType) {
		super();
		this._setupPropertyDefaults();
		this.m_features = new DataList<SupplierProductFeatureEDIFormat>();
		this.m_images = new DataList<String>();
		this.m_origins = new DataList<String>();
		this.m_supplierCategory = new DataList<String>();
		if (baseUnit != null) {
			this.m_baseUnit = baseUnit;
		}
		if (name != null) {
			this.m_name = name;
		}
		if (salesUnitMultiplier != null) {
			this.m_salesUnitMultiplier = salesUnitMultiplier;
		}
		if (subSupplierId != null) {
			this.m_subSupplierId = subSupplierId;
		}
		if (supplierGroupId != null) {
			this.m_supplierGroupId = supplierGroupId;
		}
		if (supplierProductId != null) {
			this.m_supplierProductId = supplierProductId;
		}
		if (vatType != null) {
			this.m_vatType = vatType;
		}
	}

	/**
	 * An empty map gives the same state as the no-arg constructor. A non-empty map is changed:
	 * each known key is removed as it is read, and unknown keys stay in the caller's map. The map
	 * is handed to the superclass before any key is removed here.
	 */
	public SupplierProductEDIFormat(final Map<String, Object> map) {
		super(map);
		// A null map fails here at the latest with a NullPointerException, unless the superclass
		// constructor has already rejected it.
		if (map.isEmpty()) {
			this._setupPropertyDefaults();
			this.m_features = new DataList<SupplierProductFeatureEDIFormat>();
			this.m_images = new DataList<String>();
			this.m_origins = new DataList<String>();
			this.m_supplierCategory = new DataList<String>();
		} else {
			Object value = null;
			// Removes and tests in one step. A key mapped to null is still removed and leaves the
			// field null. The cast is unchecked against the key, so a value of another type throws
			// ClassCastException.
			if ((value = map.remove(PROPERTY_BASEPRICE)) != null) {
				this.m_basePrice = (Money) value;
			}
			if ((value = map.remove(PROPERTY_BASEUNIT)) != null) {
				this.m_baseUnit = (Quantity<?>) value;
			}
			if ((value = map.remove(PROPERTY_BRAND)) != null) {
				this.m_brand = (String) value;
			}
			if ((value = map.remove(PROPERTY_DESCRIPTION)) != null) {
				this.m_description = (String) value;
			}
			// A missing or null entry yields a fresh empty list, which keeps the field non-null. A
			// supplied list is stored by reference, so later changes to it through the caller also
			// show up here.
			value = map.remove(PROPERTY_FEATURES);
			this.m_features = (value != null) ? (DataList<SupplierProductFeatureEDIFormat>) value
					: new DataList<SupplierProductFeatureEDIFormat>();
			if ((value = map.remove(PROPERTY_GTIN)) != null) {
				this.m_gtin = (String) value;
			}
			value = map.remove(PROPERTY_IMAGES);
			this.m_images = (value != null) ? (DataList<String>) value : new DataList<String>();
			if ((value = map.remove(PROPERTY_MANUFACTURER)) != null) {
				this.m_manufacturer = (String) value;
			}
			if ((value = map.remove(PROPERTY_NAME)) != null) {
				this.m_name = (String) value;
			}
			value = map.remove(PROPERTY_ORIGINS);
			this.m_origins = (value != null) ? (DataList<String>) value : new DataList<String>();
			// The cast needs exactly a Long. An Integer 5 under this key throws
			// ClassCastException, while a Long 5L is stored.
			if ((value = map.remove(PROPERTY_SALESUNITMULTIPLIER)) != null) {
				this.m_salesUnitMultiplier = (Long) value;
			}
			if ((value = map.remove(PROPERTY_SUBSUPPLIERID)) != null) {
				this.m_subSupplierId = (String) value;
			}
			value = map.remove(PROPERTY_SUPPLIERCATEGORY);
			this.m_supplierCategory = (value != null) ? (DataList<String>) value : new DataList<String>();
			if ((value = map.remove(PROPERTY_SUPPLIERGROUPID)) != null) {
				this.m_supplierGroupId = (String) value;
			}
			if ((value = map.remove(PROPERTY_SUPPLIERPRODUCTID)) != null) {
				this.m_supplierProductId = (String) value;
			}
			if ((value = map.remove(PROPERTY_VATTYPE)) != null) {
				this.m_vatType = (VatType) value;
			}
		}
	}

	@Override
	public boolean strictEquals(final Object object) {
		if (this == object) {
			return true;
		}
		if (object == null) {
			return false;
		}
		if (!(object instanceof SupplierProductEDIFormat)) {
			return false;
		}
		return this.attributesEquals((SupplierProductEDIFormat) object, true);
	}

	@Override
	public boolean looseEquals(final Object object) {
		if (this == object) {
			return true;
		}
		if (object == null) {
			return false;
		}
		if (!(object instanceof SupplierProductEDIFormat)) {
			return false;
		}
		return this.attributesEquals((SupplierProductEDIFormat) object, false);
	}

	/**
	 * Checks fields in key order and returns false at the first mismatch; the superclass fields
	 * are checked only when all of these match. A field added to this class needs a clause here, a
	 * branch in the map constructor and a write in serializeToNFON.
	 */
	protected boolean attributesEquals(final SupplierProductEDIFormat supplierProductEDIFormat, final boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_basePrice, supplierProductEDIFormat.m_basePrice, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_baseUnit, supplierProductEDIFormat.m_baseUnit, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_brand, supplierProductEDIFormat.m_brand, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_description, supplierProductEDIFormat.m_description, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_features, supplierProductEDIFormat.m_features, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_gtin, supplierProductEDIFormat.m_gtin, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_images, supplierProductEDIFormat.m_images, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_manufacturer, supplierProductEDIFormat.m_manufacturer, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_name, supplierProductEDIFormat.m_name, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_origins, supplierProductEDIFormat.m_origins, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_salesUnitMultiplier, supplierProductEDIFormat.m_salesUnitMultiplier,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_subSupplierId, supplierProductEDIFormat.m_subSupplierId, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_supplierCategory, supplierProductEDIFormat.m_supplierCategory,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_supplierGroupId, supplierProductEDIFormat.m_supplierGroupId,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_supplierProductId, supplierProductEDIFormat.m_supplierProductId,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_vatType, supplierProductEDIFormat.m_vatType, strict)) {
			return false;
		}
		// Called with the same strict flag, so loose mode also applies to the superclass fields.
		return super.attributesEquals(supplierProductEDIFormat, strict);
	}

	/**
	 * Setters accept null, which drops the field from the serialized output. No value is checked
	 * or copied.
	 */
	public void setBasePrice(final Money basePrice) {
		this.m_basePrice = basePrice;
	}

	public Money getBasePrice() {
		return this.m_basePrice;
	}

	public void setBaseUnit(final Quantity<?> baseUnit) {
		this.m_baseUnit = baseUnit;
	}

	public Quantity<?> getBaseUnit() {
		return this.m_baseUnit;
	}

	public void setBrand(final String brand) {
		this.m_brand = brand;
	}

	public String getBrand() {
		return this.m_brand;
	}

	public void setDescription(final String description) {
		this.m_description = description;
	}

	public String getDescription() {
		return this.m_description;
	}

	/**
	 * Returns the live list. Adding to or removing from it changes this object's equality and
	 * serialized output.
	 */
	public DataList<SupplierProductFeatureEDIFormat> getFeatures() {
		return this.m_features;
	}

	public void setGtin(final String gtin) {
		this.m_gtin = gtin;
	}

	public String getGtin() {
		return this.m_gtin;
	}

	public DataList<String> getImages() {
		return this.m_images;
	}

	public void setManufacturer(final String manufacturer) {
		this.m_manufacturer = manufacturer;
	}

	public String getManufacturer() {
		return this.m_manufacturer;
	}

	public void setName(final String name) {
		this.m_name = name;
	}

	public String getName() {
		return this.m_name;
	}

	public DataList<String> getOrigins() {
		return this.m_origins;
	}

	/**
	 * No range check: zero or a negative count is stored and serialized as given.
	 */
	public void setSalesUnitMultiplier(final Long salesUnitMultiplier) {
		this.m_salesUnitMultiplier = salesUnitMultiplier;
	}

	public Long getSalesUnitMultiplier() {
		return this.m_salesUnitMultiplier;
	}

	public void setSubSupplierId(final String subSupplierId) {
		this.m_subSupplierId = subSupplierId;
	}

	public String getSubSupplierId() {
		return this.m_subSupplierId;
	}

	public DataList<String> getSupplierCategory() {
		return this.m_supplierCategory;
	}

	public void setSupplierGroupId(final String supplierGroupId) {
		this.m_supplierGroupId = supplierGroupId;
	}

	public String getSupplierGroupId() {
		return this.m_supplierGroupId;
	}

	public void setSupplierProductId(final String supplierProductId) {
		this.m_supplierProductId = supplierProductId;
	}

	public String getSupplierProductId() {
		return this.m_supplierProductId;
	}

	public void setVatType(final VatType vatType) {
		this.m_vatType = vatType;
	}

	public VatType getVatType() {
		return this.m_vatType;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
		if (this.m_basePrice != null) {
			serializerAPI.serializeValue(PROPERTY_BASEPRICE, this.m_basePrice);
		}
		if (this.m_baseUnit != null) {
			serializerAPI.serializeValue(PROPERTY_BASEUNIT, this.m_baseUnit);
		}
		if (this.m_brand != null) {
			serializerAPI.serializeValue(PROPERTY_BRAND, this.m_brand);
		}
		if (this.m_description != null) {
			serializerAPI.serializeValue(PROPERTY_DESCRIPTION, this.m_description);
		}
		// Written unconditionally. A map built from this output therefore has the key, and the map
		// constructor takes this list instead of creating an empty one.
		serializerAPI.serializeValue(PROPERTY_FEATURES, this.m_features);
		if (this.m_gtin != null) {
			serializerAPI.serializeValue(PROPERTY_GTIN, this.m_gtin);
		}
		serializerAPI.serializeValue(PROPERTY_IMAGES, this.m_images);
		if (this.m_manufacturer != null) {
			serializerAPI.serializeValue(PROPERTY_MANUFACTURER, this.m_manufacturer);
		}
		if (this.m_name != null) {
			serializerAPI.serializeValue(PROPERTY_NAME, this.m_name);
		}
		serializerAPI.serializeValue(PROPERTY_ORIGINS, this.m_origins);
		if (this.m_salesUnitMultiplier != null) {
			serializerAPI.serializeValue(PROPERTY_SALESUNITMULTIPLIER, this.m_salesUnitMultiplier);
		}
		if (this.m_subSupplierId != null) {
			serializerAPI.serializeValue(PROPERTY_SUBSUPPLIERID, this.m_subSupplierId);
		}
		serializerAPI.serializeValue(PROPERTY_SUPPLIERCATEGORY, this.m_supplierCategory);
		if (this.m_supplierGroupId != null) {
			serializerAPI.serializeValue(PROPERTY_SUPPLIERGROUPID, this.m_supplierGroupId);
		}
		if (this.m_supplierProductId != null) {
			serializerAPI.serializeValue(PROPERTY_SUPPLIERPRODUCTID, this.m_supplierProductId);
		}
		if (this.m_vatType != null) {
			serializerAPI.serializeValue(PROPERTY_VATTYPE, this.m_vatType);
		}
		super.serializeToNFON(serializerAPI);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.marketplace.external.catalog.fill.edi.SupplierProductEDIFormat");
		this.serializeToNFON(api);
	}

	/**
	 * Empty hook. The no-arg constructor, the scalar constructor and the empty-map path call it,
	 * but the non-empty map path does not.
	 */
	private final void _setupPropertyDefaults() {
	}
}
