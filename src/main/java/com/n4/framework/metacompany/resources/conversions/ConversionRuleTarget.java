/*
 * Holds one target of a conversion rule: a referenced target resource, an optional target quantity
 * and a stock value conversion factor that defaults to 1. Every constructor except the clone
 * constructor starts from that default, either by calling _setupPropertyDefaults or by reading it
 * inside the raw-attribute branch, and then overlays any values it was given. Setters go through
 * checkImmutable and checkAndSetChangedValue. The strict and loose equality checks share
 * attributesEquals. toNFON writes a type tag and then the non-null fields.
 */
package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is meant to hold all the information for a conversion targets, which together build a conversion rule.
 *
 */

public class ConversionRuleTarget extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_STOCKVALUECONVERSIONFACTOR = "stockValueConversionFactor";
	protected static final String PROPERTY_TARGETQUANTITY = "targetQuantity";
	protected static final String PROPERTY_TARGETRESOURCE = "targetResource";
	

		
	private static final long serialVersionUID = 20190516115223767L;
	/**
	 * Default values shared by every instance. The static block fills it once, and only the stock
	 * value conversion factor has an entry, so targetQuantity and targetResource start as null.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	
	
	@NFON_READ
	private Long m_stockValueConversionFactor;
	@NFON_READ
	private Quantity<?> m_targetQuantity;
	@NFON_READ
	private PDORef<QuantityBasedResource> m_targetResource;

	
	static {
		s_platformDefaultValues.put(PROPERTY_STOCKVALUECONVERSIONFACTOR, Long.valueOf("1"));
		
	}

	/**
	 * Loads the factor from the platform default map through _getPlatformDefaultAndUpdateState, so
	 * a new object starts with a factor of 1 rather than null.
	 */
	private final void _setupPropertyDefaults() {
		m_stockValueConversionFactor = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_STOCKVALUECONVERSIONFACTOR);
		
	}

	public ConversionRuleTarget() {
		_setupPropertyDefaults();
	}

	public ConversionRuleTarget(Long stockValueConversionFactor, PDORef<QuantityBasedResource> targetResource) {
		_setupPropertyDefaults();
		// A null argument keeps the default factor of 1. A non-null one is passed to checkProperty
		// with the default as the old value.
		if (stockValueConversionFactor != null) {
			m_stockValueConversionFactor = checkProperty(PROPERTY_STOCKVALUECONVERSIONFACTOR, m_stockValueConversionFactor, stockValueConversionFactor);
		}
		if (targetResource != null) {
			m_targetResource = checkProperty(PROPERTY_TARGETRESOURCE, m_targetResource, targetResource);
		}
	}

	public ConversionRuleTarget(PDORef<QuantityBasedResource> targetResource) {
		_setupPropertyDefaults();
		if (targetResource != null) {
			m_targetResource = checkProperty(PROPERTY_TARGETRESOURCE, m_targetResource, targetResource);
		}

	}
	
	/**
	 * Standard copy/shallow clone constructor
	 * @param conversionRuleTarget the source to clone from
	 * @param idIndex the generated id
	 */
	protected ConversionRuleTarget(ConversionRuleTarget conversionRuleTarget, int idIndex) {
		// Copies field references only, so the clone and its source share the same Quantity and
		// PDORef instances.
		super(conversionRuleTarget, idIndex);
		
		m_stockValueConversionFactor = conversionRuleTarget.m_stockValueConversionFactor;
		m_targetQuantity = conversionRuleTarget.m_targetQuantity;
		m_targetResource = conversionRuleTarget.m_targetResource;
	}

	@Override
	protected N4Object _createClone(int idIndex) {
		return new ConversionRuleTarget(this, idIndex);
	}
	
	/**
	 * Constructor used by internal Metadata code
	 * @param rawAttributes an attribute map with values not initialized
	 */
	public ConversionRuleTarget(Map<String, Object> rawAttributes) {
		super(rawAttributes);
		
		// An empty map carries no stored values, so the object gets the same defaults as the
		// no-argument constructor and reads nothing else.
		if (rawAttributes.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		
		// remove takes each handled key out of the caller's map. A value of the wrong type fails
		// the cast below with a ClassCastException.
		Object stockValueConversionFactorVal = rawAttributes.remove(PROPERTY_STOCKVALUECONVERSIONFACTOR);
		if (stockValueConversionFactorVal != null) {
			m_stockValueConversionFactor = checkProperty(PROPERTY_STOCKVALUECONVERSIONFACTOR, null, (Long)stockValueConversionFactorVal);
		}
		else {
			// A map without a factor falls back to the platform default of 1, matching objects
			// built by the other constructors.
			m_stockValueConversionFactor = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_STOCKVALUECONVERSIONFACTOR);
		}
		
		Object targetQuantityVal = rawAttributes.remove(PROPERTY_TARGETQUANTITY);
		if (targetQuantityVal != null) {
			// The quantity has no default and stays null when the key is absent.
			m_targetQuantity = checkProperty(PROPERTY_TARGETQUANTITY, null, (Quantity<?>)targetQuantityVal);
		}
		
		Object targetResourceVal = rawAttributes.remove(PROPERTY_TARGETRESOURCE);
		if (targetResourceVal != null) {
			m_targetResource = checkProperty(PROPERTY_TARGETRESOURCE, null, (PDORef<QuantityBasedResource>)targetResourceVal);
		}
		
	}

	/**
	 * A strict equals ( == )
	 */
	@Override
	public boolean strictEquals(Object o) {
		if (this == o) return true;
		// The instanceof test also accepts subclasses, so a subclass instance can compare equal to
		// this object on the shared attributes.
		if (o == null || !(o instanceof ConversionRuleTarget)) {
			return false;
		}		
		return attributesEquals((ConversionRuleTarget)o, true);
	}
	
	/**
	 * A loose equals ( equals() )
	 */
	@Override
	public boolean looseEquals(Object o) {
		if (this == o) return true;
		if (o == null || !(o instanceof ConversionRuleTarget)) {
			return false;
		}		
		return attributesEquals((ConversionRuleTarget)o, false);
	}
	
	/**
	 * Checks if the very basic attribute values of this object are equal.
	 * @param strict check if the values are stricly equal or not
	 * @return <code>true</code> if all values are equal
	 */
	protected boolean attributesEquals(ConversionRuleTarget otherConversionRuleTarget, boolean strict) {
		// Checks the factor, then the quantity, then the resource, stopping at the first mismatch.
		// Only when all three match are the inherited attributes compared.
		if (!CompareHelper.strictOrLooseEquals(this.m_stockValueConversionFactor, otherConversionRuleTarget.m_stockValueConversionFactor, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_targetQuantity, otherConversionRuleTarget.m_targetQuantity, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_targetResource, otherConversionRuleTarget.m_targetResource, strict)) {
			return false;
		}
		
		return super.attributesEquals(otherConversionRuleTarget, strict);
	}
	
	/**
	 * Sets the value for <code>stockValueConversionFactor</code>.
	 * @param stockValueConversionFactor the value for <code>stockValueConversionFactor</code>
	 */
	public void setStockValueConversionFactor(Long stockValueConversionFactor) {
		// Runs before the value is handed to checkAndSetChangedValue, whose lambda performs the
		// actual field write.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STOCKVALUECONVERSIONFACTOR, m_stockValueConversionFactor, stockValueConversionFactor, (x) -> m_stockValueConversionFactor = x);
	}
	
	/**
	 * Gets the value for <code>stockValueConversionFactor</code>.
	 * @return <code>Long</code>
	 */
	public Long getStockValueConversionFactor() {
		return m_stockValueConversionFactor;
	}
	
	/**
	 * Sets the value for <code>targetQuantity</code>.
	 * @param targetQuantity the value for <code>targetQuantity</code>
	 */
	public void setTargetQuantity(Quantity<?> targetQuantity) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TARGETQUANTITY, m_targetQuantity, targetQuantity, (x) -> m_targetQuantity = x);
	}
	
	/**
	 * Gets the value for <code>targetQuantity</code>.
	 * @return <code>Quantity<?></code>
	 */
	public Quantity<?> getTargetQuantity() {
		return m_targetQuantity;
	}
	
	/**
	 * Sets the value for <code>targetResource</code>.
	 * @param targetResource the value for <code>targetResource</code>
	 */
	public void setTargetResource(PDORef<QuantityBasedResource> targetResource) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TARGETRESOURCE, m_targetResource, targetResource, (x) -> m_targetResource = x);
	}
	
	/**
	 * Gets the value for <code>targetResource</code>.
	 * @return <code>PDORef<QuantityBasedResource></code>
	 */
	public PDORef<QuantityBasedResource> getTargetResource() {
		return m_targetResource;
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null fields are left out of the output entirely instead of being written as null.
		if (m_stockValueConversionFactor != null) {
			serializer.serializeValue(PROPERTY_STOCKVALUECONVERSIONFACTOR, m_stockValueConversionFactor);
		}
		if (m_targetQuantity != null) {
			serializer.serializeValue(PROPERTY_TARGETQUANTITY, m_targetQuantity);
		}
		if (m_targetResource != null) {
			serializer.serializeValue(PROPERTY_TARGETRESOURCE, m_targetResource);
		}
		
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written first. serializeToNFON adds no tag of its own, so calling it
		// directly produces untagged fields.
		serializer.serializeValue("@type", "n4.metacompany.resources.conversions.ConversionRuleTarget");
		serializeToNFON(serializer);
	}

}
