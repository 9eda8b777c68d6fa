/*
 * Lightweight preview of an earned amount that carries only a quantity and a resource name, as a
 * simple data object with no identity or reference class. Like the full class, it takes values
 * through constructors, guarded setters or a property map. It compares field by field in strict or
 * loose mode, and it serializes its non-null fields after a type tag.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class EarnedLineItemAmountPreview extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_QUANTITY = "quantity";
	protected static final String PROPERTY_RESOURCENAME = "resourceName";
	
	private static final long serialVersionUID = 20181109120125420L;

	@NFON_READ
	private Quantity <?> m_quantity;
	
	@NFON_READ
	private String m_resourceName;

	public EarnedLineItemAmountPreview() {
		super();

	}
	
	public EarnedLineItemAmountPreview(String resourceName) {
		super();

		// A null name is skipped, and the field stays null.
		if (resourceName != null) {
			m_resourceName = checkProperty(PROPERTY_RESOURCENAME, m_resourceName, resourceName);
		}
	}

	/**
	 * Copy Constructor
	 */
	protected EarnedLineItemAmountPreview(EarnedLineItemAmountPreview original, int cloneMode) {
		super(original, cloneMode);

		// Both fields are assigned by reference; there is no owned list to clone to cloneMode.
		m_quantity = original.m_quantity;
		m_resourceName = original.m_resourceName;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new EarnedLineItemAmountPreview(this, cloneMode);
	}


	/**
	 * A constructor for properties structure serialization.
	 * 
	 * @param properties
	 *            the attribute values
	 */
	public EarnedLineItemAmountPreview(Map<String, Object> properties) {
		// Keys are removed from the map as they are read; an empty map leaves both fields null.
		super(properties);

		if (properties.isEmpty()) {
			return;
		}

		Object value;

		// quantity (Quantity <?>)
		value = properties.remove(PROPERTY_QUANTITY);
		if (value != null) {
			m_quantity = checkProperty(PROPERTY_QUANTITY, null, (Quantity <?>)value);
		}

		// resourceName (String)
		value = properties.remove(PROPERTY_RESOURCENAME);
		if (value != null) {
			m_resourceName = checkProperty(PROPERTY_RESOURCENAME, null, (String)value);
		}
	}

	@Override
	public boolean strictEquals(Object an_object) {
		if (this == an_object) return true;
		if ((an_object == null) || !(an_object instanceof EarnedLineItemAmountPreview)) return false;
		// strictEquals and looseEquals differ only in the flag they pass to attributesEquals.
		return attributesEquals((EarnedLineItemAmountPreview)an_object, true);
	}

	@Override
	public boolean looseEquals(Object an_object) {
		if (this == an_object) return true;
		if ((an_object == null) || !(an_object instanceof EarnedLineItemAmountPreview)) return false;
		// Same type test as strictEquals, then attributesEquals with isStrict set to false.
		return attributesEquals((EarnedLineItemAmountPreview)an_object, false);
	}

	/**
	 * Quantity is compared before resourceName; the first mismatch returns false, and otherwise
	 * the superclass decides.
	 */
	protected boolean attributesEquals(EarnedLineItemAmountPreview an_object, boolean isStrict) {
		if (!CompareHelper.strictOrLooseEquals(m_quantity, an_object.m_quantity, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_resourceName, an_object.m_resourceName, isStrict)) return false;


		return super.attributesEquals(an_object, isStrict);
	}

	public void setQuantity(Quantity <?> quantity) {
		checkImmutable();

		// checkImmutable runs first, then checkAndSetChangedValue writes the field through the
		// lambda, casting back to the wildcard Quantity type.
		checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, quantity, o -> m_quantity = (Quantity <?>)o );
	}
	
	public Quantity <?> getQuantity() {
		return m_quantity;
	}

	public void setResourceName(String resourceName) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_RESOURCENAME, m_resourceName, resourceName, o -> m_resourceName = o );
	}
	
	public String getResourceName() {
		return m_resourceName;
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Each field is written only when non-null, and the superclass properties follow.
		if (m_quantity != null) {
			serializer.serializeValue(PROPERTY_QUANTITY, m_quantity);
		}
		if (m_resourceName != null) {
			serializer.serializeValue(PROPERTY_RESOURCENAME, m_resourceName);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.ledger.EarnedLineItemAmountPreview");
		serializeToNFON(serializer);
	}
}
