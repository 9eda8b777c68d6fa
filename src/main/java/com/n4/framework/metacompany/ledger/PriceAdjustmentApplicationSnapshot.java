package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Abstract snapshot of an applied price adjustment. Property changes go through checkProperty or
 * checkAndSetChangedValue, never through direct assignment after construction.
 */
public abstract class PriceAdjustmentApplicationSnapshot extends IdentifiableDataObject implements SupportsNFON {
	private static final long serialVersionUID = 202006161807239393L;

	/**
	 * These names are the keys for the attribute map, the NFON output and change tracking.
	 * Renaming one stops existing data with the old key from being read into that property.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_CALCULATEDEXTERNALLY = "calculatedExternally";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_EXTERNALDATA = "externalData";
	protected static final String PROPERTY_EXTERNALREFERENCE = "externalReference";
	protected static final String PROPERTY_RULE = "rule";

	@NFON_READ
	private PriceAdjustmentAmount m_amount;
	@NFON_READ
	private Boolean m_calculatedExternally;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_externalData;
	@NFON_READ
	private String m_externalReference;
	@NFON_READ
	private PDORef<PriceRule> m_rule;

	/**
	 * Setup property default values.
	 */
	private final void _setupPropertyDefaults() {
		// calculatedExternally is the only property that gets a platform default. All the others
		// start as null.
		m_calculatedExternally = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CALCULATEDEXTERNALLY);
	}

	/**
	 * Constructor for class
	 * com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshot.
	 */
	public PriceAdjustmentApplicationSnapshot() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Constructor for class
	 * com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshot.
	 * 
	 * @param amount property of type
	 *        com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount
	 */
	public PriceAdjustmentApplicationSnapshot(PriceAdjustmentAmount amount) {
		super();
		_setupPropertyDefaults();
		
		// A null amount is skipped, so the field stays null and checkProperty is not called.
		if (amount != null) {
			m_amount = this.checkProperty(PROPERTY_AMOUNT, this.m_amount, amount);
		} 
	}

	/**
	 * Clone constructor for class
	 * com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshot.
	 * 
	 * @param obj obj PriceAdjustmentApplicationSnapshot
	 * @param cloneMode the clone mode
	 */
	protected PriceAdjustmentApplicationSnapshot(PriceAdjustmentApplicationSnapshot obj, int cloneMode) {
		super(obj, cloneMode);		
		// Only amount is copied to the given depth and registered through checkProperty. The rule
		// reference and the other fields are shared with obj, not copied.
		m_amount = this.checkProperty(PROPERTY_AMOUNT, (PriceAdjustmentAmount)null, N4Object.cloneCopy(obj.m_amount, cloneMode));
		m_calculatedExternally = obj.m_calculatedExternally;
		m_description = obj.m_description;
		m_externalData = obj.m_externalData;
		m_externalReference = obj.m_externalReference;
		m_rule = obj.m_rule;
	}

	/**
	 * Constructor for class
	 * com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshot
	 * with given attributes.
	 * 
	 * @param attributes Map<String, Object>
	 */
	public PriceAdjustmentApplicationSnapshot(Map<String,Object> attributes) {
		super(attributes);
		// An empty map gets the same defaults as the no-argument constructor.
		if (attributes.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		Object amountAttr = attributes.remove(PROPERTY_AMOUNT);
		if(amountAttr != null) {
			m_amount = this.checkProperty(PROPERTY_AMOUNT, (PriceAdjustmentAmount)null, (PriceAdjustmentAmount)amountAttr);
		} 
		Object calculatedExternallyAttr = attributes.remove(PROPERTY_CALCULATEDEXTERNALLY);
		if(calculatedExternallyAttr != null) {
			m_calculatedExternally = this.checkProperty(PROPERTY_CALCULATEDEXTERNALLY, (Boolean)null, (Boolean)calculatedExternallyAttr);
		} 	
		else {
			m_calculatedExternally = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CALCULATEDEXTERNALLY);
		}
		Object descriptionAttr = attributes.remove(PROPERTY_DESCRIPTION);
		if(descriptionAttr != null) {
			m_description = this.checkProperty(PROPERTY_DESCRIPTION, (String)null, (String)descriptionAttr);
		} 
		Object externalDataAttr = attributes.remove(PROPERTY_EXTERNALDATA);
		if(externalDataAttr != null) {
			m_externalData = this.checkProperty(PROPERTY_EXTERNALDATA, (String)null, (String)externalDataAttr);
		} 
		Object externalReferenceAttr = attributes.remove(PROPERTY_EXTERNALREFERENCE);
		if(externalReferenceAttr != null) {
			m_externalReference = this.checkProperty(PROPERTY_EXTERNALREFERENCE, (String)null, (String)externalReferenceAttr);
		} 
		Object ruleAttr = attributes.remove(PROPERTY_RULE);
		if(ruleAttr != null) {
			m_rule = this.checkProperty(PROPERTY_RULE, (PDORef<PriceRule>)null, (PDORef<PriceRule>)ruleAttr);
		} 
	}

	 @Override
	  public boolean strictEquals(Object o) {
		// Strict equality compares every attribute with an exact match. The same instance returns
		// true without comparing anything.
		if (this == o) {
			return true;
		}
  
	    // Any subclass instance passes this check. The attribute comparison then decides the
	    // result.
	    if (o == null || !(o instanceof PriceAdjustmentApplicationSnapshot)) {
	    	return false;
	    }
  
	    return attributesEquals((PriceAdjustmentApplicationSnapshot)o, true);
	  }	

	/**
	 * Check when equals for the class attributes.
	 * 
	 * @param other PriceAdjustmentApplicationSnapshot to compare with
	 * @param requireExactMatch requireExactMatch true if PriceAdjustmentApplicationSnapshot is required to be an
	 *        exact match false otherwise
	 * @return boolean
	 */
	protected boolean attributesEquals(PriceAdjustmentApplicationSnapshot other, boolean requireExactMatch) {
		// Properties are compared in the order they are declared, and the first mismatch returns
		// false. The superclass attributes are compared last.
		if(!CompareHelper.strictOrLooseEquals(m_amount, other.m_amount, requireExactMatch)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_calculatedExternally, other.m_calculatedExternally, requireExactMatch)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_description, other.m_description, requireExactMatch)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_externalData, other.m_externalData, requireExactMatch)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_externalReference, other.m_externalReference, requireExactMatch)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_rule, other.m_rule, requireExactMatch)) {
			return false;
		}
		
		return super.attributesEquals((IdentifiableDataObject)other, requireExactMatch);
	}
	
  	/**
	 * Setter for amount
	 *
	 * @param amount amount com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount
	 */
	public void setAmount(PriceAdjustmentAmount amount) {
		// checkImmutable runs before the value is changed, in every setter.
		checkImmutable();
		
		// The old value and an assigning lambda are passed in, so the field changes only through
		// change tracking under this property name.
		this.checkAndSetChangedValue(PROPERTY_AMOUNT, this.m_amount, amount, val -> m_amount = val);
	}
  	
	/**
	 * Getter for amount
	 *
	 * @return com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount
	 */
	public PriceAdjustmentAmount getAmount() {
		return m_amount;
	}
  	/**
	 * Setter for calculatedExternally
	 *
	 * @param calculatedExternally calculatedExternally java.lang.Boolean
	 */
	public void setCalculatedExternally(Boolean calculatedExternally) {
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_CALCULATEDEXTERNALLY, this.m_calculatedExternally, calculatedExternally, val -> m_calculatedExternally = val);
	}
  	
	/**
	 * Getter for calculatedExternally
	 *
	 * @return java.lang.Boolean
	 */
	public Boolean getCalculatedExternally() {
		return m_calculatedExternally;
	}
  	/**
	 * Setter for description
	 *
	 * @param description description java.lang.String
	 */
	public void setDescription(String description) {
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description, val -> m_description = val);
	}
  	
	/**
	 * Getter for description
	 *
	 * @return java.lang.String
	 */
	public String getDescription() {
		return m_description;
	}
  	/**
	 * Setter for externalData
	 *
	 * @param externalData externalData java.lang.String
	 */
	public void setExternalData(String externalData) {
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_EXTERNALDATA, this.m_externalData, externalData, val -> m_externalData = val);
	}
  	
	/**
	 * Getter for externalData
	 *
	 * @return java.lang.String
	 */
	public String getExternalData() {
		return m_externalData;
	}
  	/**
	 * Setter for externalReference
	 *
	 * @param externalReference externalReference java.lang.String
	 */
	public void setExternalReference(String externalReference) {
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_EXTERNALREFERENCE, this.m_externalReference, externalReference, val -> m_externalReference = val);
	}
  	
	/**
	 * Getter for externalReference
	 *
	 * @return java.lang.String
	 */
	public String getExternalReference() {
		return m_externalReference;
	}
  	/**
	 * Setter for rule
	 *
	 * @param rule rule com.n4.framework.model.PDORef<com.n4.framework.metacompany.pricerules.PriceRule>
	 */
	public void setRule(PDORef<PriceRule> rule) {
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_RULE, this.m_rule, rule, val -> m_rule = val);
	}
  	
	/**
	 * Getter for rule
	 *
	 * @return com.n4.framework.model.PDORef<com.n4.framework.metacompany.pricerules.PriceRule>
	 */
	public PDORef<PriceRule> getRule() {
		return m_rule;
	}
 
  	/**
	 * Called when the observing state of the object changes; updates the
	 * observing state of the amount property.
	 *
	 * @param observing boolean when true object becomes observed
	 */
	@Override
	protected void observingChanged(boolean observing) {
		// amount is the only property whose observing state is passed on. A new property holding a
		// nested object would need its own call here.
		checkForObserving(observing, PROPERTY_AMOUNT, m_amount);
		super.observingChanged(observing);
	}
	
  	
	@Override
	public IDORef<? extends PersistableDataObject, ? extends PriceAdjustmentApplicationSnapshot> getDOReference(boolean reduced) {
		// Both reference getters use PriceAdjustmentApplicationSnapshotDORef. The typed getter
		// below casts the same result.
		return _getDOReference(PriceAdjustmentApplicationSnapshotDORef.class, reduced);
	}

	/**
	 * Getter for a reference to this object.
	 * 
	 * @param reduced true to create the reference without display infos
	 * @return com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshotDORef
	 */
	public PriceAdjustmentApplicationSnapshotDORef getPriceAdjustmentApplicationSnapshotDOReference(boolean reduced) {
		return (PriceAdjustmentApplicationSnapshotDORef)_getDOReference(PriceAdjustmentApplicationSnapshotDORef.class, reduced);
	}	
	
	/**
	 * Serializes the non-null properties of this object, then those of the
	 * super class.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Null properties write no key. The map constructor then leaves them null on read, except
		// calculatedExternally, which falls back to its platform default.
		if (m_amount != null) {
			api.serializeValue(PROPERTY_AMOUNT, m_amount);
		}
		if (m_calculatedExternally != null) {
			api.serializeValue(PROPERTY_CALCULATEDEXTERNALLY, m_calculatedExternally);
		}
		if (m_description != null) {
			api.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		if (m_externalData != null) {
			api.serializeValue(PROPERTY_EXTERNALDATA, m_externalData);
		}
		if (m_externalReference != null) {
			api.serializeValue(PROPERTY_EXTERNALREFERENCE, m_externalReference);
		}
		if (m_rule != null) {
			api.serializeValue(PROPERTY_RULE, m_rule);
		}
		super.serializeToNFON(api);
	}
  
    @Override
    protected String getTypeShortName() {
    	// The short type name is a fixed string, so renaming the class does not change it.
    	return "ledger_priceadjustmentapplicationsnapshot";
    }
}
