/*
 * Holds six optional display properties of a service template entry: an identity image reference
 * and five strings. They can be filled from a property map, by setters or by cloning, and written
 * out as NFON. The map constructor takes its keys out of the caller's map, and the clone path
 * copies every field. toNFON emits a type tag, then serializeToNFON writes each non-null field
 * followed by the superclass properties.
 */
package com.n4.framework.ui.templates.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ServiceTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	private static final long serialVersionUID = 20170630124329617L;
	/**
	 * Map keys read by the map constructor; each equals the literal key that serializeToNFON
	 * writes for the same field.
	 */
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_PRICE = "price";
	protected static final String PROPERTY_SERVICECATEGORY = "serviceCategory";
	protected static final String PROPERTY_SERVICECLASS = "serviceClass";
	protected static final String PROPERTY_VARIANTS = "variants";

	@NFON_READ
	private PDORef<Document> m_identityImage;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private String m_price;
	@NFON_READ
	private String m_serviceCategory;
	@NFON_READ
	private String m_serviceClass;
	@NFON_READ
	private String m_variants;
	/**
	 * Leaves every property null, so serializeToNFON writes none of this class's fields for such a
	 * value.
	 */
	public ServiceTemplateValue() {
	}

	public ServiceTemplateValue(PDORef<Document> identityImage) {
		super();
		// A null image is never passed to checkProperty, so the field simply stays null.
		if (identityImage != null) {
			m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
		}
	}

	/**
	 * Field-by-field copy used by _createClone; only references are copied, so the clone holds the
	 * same PDORef object as the source, and the mode value goes only to the superclass.
	 */
	protected ServiceTemplateValue(ServiceTemplateValue object, int mode) {
		super(object, mode);
		m_identityImage = object.m_identityImage;
		m_name = object.m_name;
		m_price = object.m_price;
		m_serviceCategory = object.m_serviceCategory;
		m_serviceClass = object.m_serviceClass;
		m_variants = object.m_variants;
	}

	// Takes the known properties out of the map; absent or null entries keep their current value.
	@SuppressWarnings("unchecked")
	public ServiceTemplateValue(Map<String, Object> map) {
		super(map);
		// An empty map has nothing to take, so every field stays null.
		if (map.isEmpty()) {
			return;
		}
		// remove both reads and deletes the entry, so the caller's map keeps only keys not
		// consumed here or by the superclass; for example {name=A, x=1} sets m_name to A and
		// leaves x behind. A value of the wrong type fails its cast with a ClassCastException.
		Object identityImage = map.remove(PROPERTY_IDENTITYIMAGE);
		if (identityImage != null) {
			m_identityImage = (PDORef<Document>) identityImage;
		}
		Object name = map.remove(PROPERTY_NAME);
		if (name != null) {
			m_name = (String) name;
		}
		Object price = map.remove(PROPERTY_PRICE);
		if (price != null) {
			m_price = (String) price;
		}
		Object serviceCategory = map.remove(PROPERTY_SERVICECATEGORY);
		if (serviceCategory != null) {
			m_serviceCategory = (String) serviceCategory;
		}
		Object serviceClass = map.remove(PROPERTY_SERVICECLASS);
		if (serviceClass != null) {
			m_serviceClass = (String) serviceClass;
		}
		Object variants = map.remove(PROPERTY_VARIANTS);
		if (variants != null) {
			m_variants = (String) variants;
		}
	}

	public void setIdentityImage(PDORef<Document> identityImage) {
		// Assigns only when the helper reports the stored and new values as different; the same
		// guard is used by every setter below, and null is accepted as a new value.
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {
			m_identityImage = identityImage;
		}
	}

	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}

	public void setName(String name) {
		if (!CompareHelper.strictOrLooseEquals(m_name, name, true)) {
			m_name = name;
		}
	}

	public String getName() {
		return m_name;
	}

	public void setPrice(String price) {
		if (!CompareHelper.strictOrLooseEquals(m_price, price, true)) {
			m_price = price;
		}
	}

	public String getPrice() {
		return m_price;
	}

	public void setServiceCategory(String serviceCategory) {
		if (!CompareHelper.strictOrLooseEquals(m_serviceCategory, serviceCategory, true)) {
			m_serviceCategory = serviceCategory;
		}
	}

	public String getServiceCategory() {
		return m_serviceCategory;
	}

	public void setServiceClass(String serviceClass) {
		if (!CompareHelper.strictOrLooseEquals(m_serviceClass, serviceClass, true)) {
			m_serviceClass = serviceClass;
		}
	}

	public String getServiceClass() {
		return m_serviceClass;
	}

	public void setVariants(String variants) {
		if (!CompareHelper.strictOrLooseEquals(m_variants, variants, true)) {
			m_variants = variants;
		}
	}

	public String getVariants() {
		return m_variants;
	}

	@Override
	protected N4Object _createClone(int mode) {
		// Delegates to the copy constructor so every field carries over into the clone.
		return new ServiceTemplateValue(this, mode);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Null fields are skipped rather than written as null, so a value holding only a name
		// writes a single key before the superclass's properties.
		PDORef<Document> identityImage = m_identityImage;
		if (identityImage != null) {
			api.serializeValue("identityImage", identityImage);
		}
		String name = m_name;
		if (name != null) {
			api.serializeValue("name", name);
		}
		String price = m_price;
		if (price != null) {
			api.serializeValue("price", price);
		}
		String serviceCategory = m_serviceCategory;
		if (serviceCategory != null) {
			api.serializeValue("serviceCategory", serviceCategory);
		}
		String serviceClass = m_serviceClass;
		if (serviceClass != null) {
			api.serializeValue("serviceClass", serviceClass);
		}
		String variants = m_variants;
		if (variants != null) {
			api.serializeValue("variants", variants);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written before any property, so it always comes first in this object's
		// output.
		api.serializeValue("@type","n4.ui.templates.resources.ServiceTemplateValue");
			serializeToNFON(api);
	}

}
