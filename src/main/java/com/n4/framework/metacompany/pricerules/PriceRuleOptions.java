/*
 * Holds the option flags and values of a price rule and moves them between Java fields, a property
 * map keyed by the PROPERTY_ names, and NFON output. A static defaults map seeds four properties
 * whenever an instance is built empty or a map lacks them. The redemption flag is set to false
 * directly, and the other three properties stay null. Setters pass every change through
 * checkImmutable and checkAndSetChangedValue, and validity is the one property deep-copied on
 * clone and handed to change observation. Equality and serialization walk the same eight
 * properties in the same fixed order before delegating to the superclass.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.terms.PaymentTerm;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Validity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Options of a price rule.
 */
public class PriceRuleOptions extends SimpleDataObject implements SupportsNFON {

    /**
     * Available Price Rules
     */
    protected static final String PROPERTY_AVAILABLEPRICERULES = "availablePriceRules";
    
    /**
     * Compoundable
     */
    protected static final String PROPERTY_COMPOUNDABLE = "compoundable";
    
    /**
     * Graded quantity amount
     */
    protected static final String PROPERTY_GRADEDQUANTITYAMOUNT = "gradedQuantityAmount";
    
    /**
     * Payment Term
     */
    protected static final String PROPERTY_PAYMENTTERM = "paymentTerm";
    
    /**
     * Preselection
     */
    protected static final String PROPERTY_PRESELECTION = "preselection";
    
    /**
     * Requires Redemption
     */
    protected static final String PROPERTY_REQUIRESREDEMPTION = "requiresRedemption";
    
    /**
     * Show Old Price
     */
    protected static final String PROPERTY_SHOWOLDPRICE = "showOldPrice";
    
    /**
     * Price Rule Option Validity
     */
    protected static final String PROPERTY_VALIDITY = "validity";
    
    /**
     * UID
     */
    private static final long serialVersionUID = 20170825165540720L;
    
    /**
     * Platform default values of properties, filled on creation time of the instance.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    static {
        // Only properties with a platform default appear here; available price rules, graded
        // quantity amount, payment term and the redemption flag have no entry, so their values are
        // set by hand or not at all.
        s_platformDefaultValues.put(PROPERTY_COMPOUNDABLE, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_PRESELECTION, Boolean.TRUE);
        s_platformDefaultValues.put(PROPERTY_SHOWOLDPRICE, Boolean.FALSE);
        // The validity entry is a Supplier rather than a Validity, yet _setupPropertyDefaults
        // casts the looked-up result straight to Validity, so for that cast to succeed the lookup
        // has to produce the Validity from this supplier.
        s_platformDefaultValues.put(PROPERTY_VALIDITY, new Supplier<Validity>() {
            @Override
            public Validity get() {
                // Returns a new default Validity on each call; the static map itself holds no
                // Validity instance.
                return new Validity();
            }
        });
    }
    
    /*
     * Field Declarations
     */
    
    /** Available Price Rules */
    @NFON_READ
    private Boolean m_availablePriceRules;
    
    /** Compoundable */
    @NFON_READ
    private Boolean m_compoundable;
    
    /** Graded quantity amount */
    @NFON_READ
    private Quantity<?> m_gradedQuantityAmount;
    
    /** Payment Term */
    @NFON_READ
    private PDORef<PaymentTerm> m_paymentTerm;
    
    /** Preselection */
    @NFON_READ
    private Boolean m_preselection;
    
    /** Requires Redemption */
    @NFON_READ
    private Boolean m_requiresRedemption;
    
    /** Show Old Price */
    @NFON_READ
    private Boolean m_showOldPrice;
    
    /** Price Rule Option Validity */
    @NFON_READ
    private Validity m_validity;
    
    /**
     * Method to setup platform default values while instantiating this object.
     */
    private final void _setupPropertyDefaults() {
        // Runs from the no-argument constructor and from the map constructor when the map is
        // empty; the three fields without a default (available price rules, graded quantity
        // amount, payment term) are left null.
        m_compoundable = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_COMPOUNDABLE);
        m_preselection = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_PRESELECTION);
        // The redemption flag bypasses the defaults map and _getPlatformDefaultAndUpdateState is
        // not called for it, unlike the neighbouring lines.
        m_requiresRedemption = Boolean.FALSE;
        m_showOldPrice = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOWOLDPRICE);
        m_validity = (Validity) _getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
    }
    
    /**
     * Creates a new default instance of type {@link PriceRuleOptions}.
     */
    public PriceRuleOptions() {
		// After this call compoundable is false, preselection true, show-old-price false,
		// redemption false and validity a default Validity, while the three undefaulted fields are
		// null.
		_setupPropertyDefaults();
    }

    /**
     * Mask-copy constructor.
     * 
     * @param source The source instance. Must not be {@code null}.
     * @param mode The clone mode.
     */
    protected PriceRuleOptions(PriceRuleOptions source, int mode) {
        // The superclass copies its own state with the same mode before this class copies its
        // fields.
        super(source, mode);
        // These seven fields are copied by reference, so source and copy share the same Quantity
        // and PDORef objects; within this class the mode only affects the validity below.
        m_availablePriceRules = source.m_availablePriceRules;
        m_compoundable = source.m_compoundable;
        m_gradedQuantityAmount = source.m_gradedQuantityAmount;
        m_paymentTerm = source.m_paymentTerm;
        m_preselection = source.m_preselection;
        m_requiresRedemption = source.m_requiresRedemption;
        m_showOldPrice = source.m_showOldPrice;
        // Validity is the only field passed through cloneCopy with the clone mode and then through
        // checkProperty, matching its place as the one observed property in observingChanged.
        m_validity = checkProperty(PROPERTY_VALIDITY, null, N4Object.cloneCopy(source.m_validity, mode));
    }

    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int mode) {
        // Cloning in any mode goes through the mask-copy constructor, so a field added to this
        // class must also be copied there or clones will lose it.
        return new PriceRuleOptions(this, mode);
    }
    
    /**
     * Internal constructor to create an instance from a map of properties.
     *
     * @param attributes The map of properties. Must not be {@code null}.
     */
    public PriceRuleOptions(Map<String, Object> attributes) {
        // The superclass receives the same map first; this constructor then consumes its own keys
        // with remove, so the caller's map is changed and keys this class does not read remain in
        // it.
        super(attributes);
        // An empty map yields the same state as the no-argument constructor; the emptiness check
        // runs only after the superclass has seen the map.
        if (attributes.isEmpty()) {
	        _setupPropertyDefaults();
			return;
		}
        {
            // Each block removes one key and casts its value, so a value of the wrong type fails
            // with a ClassCastException; a missing or null entry leaves available price rules null
            // because it has no default.
            Object v = attributes.remove(PROPERTY_AVAILABLEPRICERULES);
            if (v != null) {
                m_availablePriceRules = checkProperty(PROPERTY_AVAILABLEPRICERULES, null, (Boolean) v);
            }
        }
        {
            Object v = attributes.remove(PROPERTY_COMPOUNDABLE);
            if (v != null) {
                m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, null, (Boolean) v);
            } else {
				// A present key with a null value is treated like an absent key and falls back to
				// the platform default; for example, a map holding only showOldPrice=true ends
				// with compoundable false, preselection true, redemption false, show-old-price
				// true and a default validity.
				m_compoundable = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_COMPOUNDABLE);
			}
        }
        {
            Object v = attributes.remove(PROPERTY_GRADEDQUANTITYAMOUNT);
            if (v != null) {
                m_gradedQuantityAmount = checkProperty(PROPERTY_GRADEDQUANTITYAMOUNT, null, (Quantity<?>) v);
            }
        }
        {
            Object v = attributes.remove(PROPERTY_PAYMENTTERM);
            if (v != null) {
                // The cast to PDORef<PaymentTerm> is unchecked; only the raw PDORef type is
                // verified at runtime, so the generic argument is not checked here.
                m_paymentTerm = checkProperty(PROPERTY_PAYMENTTERM, null, (PDORef<PaymentTerm>) v);
            }
        }
        {
            Object v = attributes.remove(PROPERTY_PRESELECTION);
            if (v != null) {
                m_preselection = checkProperty(PROPERTY_PRESELECTION, null, (Boolean) v);
            } else {
				m_preselection = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_PRESELECTION);
			}
        }
        {
            Object v = attributes.remove(PROPERTY_REQUIRESREDEMPTION);
            if (v != null) {
                m_requiresRedemption = checkProperty(PROPERTY_REQUIRESREDEMPTION, null, (Boolean) v);
            } else {
				// As in _setupPropertyDefaults, the redemption flag defaults to false without
				// consulting the defaults map.
				m_requiresRedemption = Boolean.FALSE;
			}
        }
        {
            Object v = attributes.remove(PROPERTY_SHOWOLDPRICE);
            if (v != null) {
                m_showOldPrice = checkProperty(PROPERTY_SHOWOLDPRICE, null, (Boolean) v);
            } else {
				m_showOldPrice = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SHOWOLDPRICE);
			}
        }
        {
            Object v = attributes.remove(PROPERTY_VALIDITY);
            if (v != null) {
                m_validity = checkProperty(PROPERTY_VALIDITY, null, (Validity) v);
            } else {
				m_validity = (Validity) _getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
			}
        }
    }

    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(Object other) {
        // Identity short-circuits before the null and type checks; instanceof also accepts
        // subclasses, and the strict flag is passed on to every property comparison.
        if (this == other)
			return true;
        if (other == null)
			return false;
        if (!(other instanceof PriceRuleOptions))
			return false;
        return attributesEquals((PriceRuleOptions) other, true);
    }
    
    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
     */
    @Override
    public boolean looseEquals(Object other) {
        // Same gate as strictEquals, differing only in the false strict flag given to
        // attributesEquals.
        if (this == other)
			return true;
        if (other == null)
			return false;
        if (!(other instanceof PriceRuleOptions))
			return false;
        return attributesEquals((PriceRuleOptions) other, false);
    }
    
    /**
     * Compares the attributes of this with the attributes of the specified other.
     * 
     * @param other The other object. Must not be {@code null}.
     * @param strict {@code true} for strictly equals, {@code false} for loose equals.
     * @return {@code true} if this is attributes-wise equal with the other object,
     *      {@code false} otherwise.
     */
    protected boolean attributesEquals(PriceRuleOptions other, boolean strict) {
        // Properties are compared in declaration order and the first mismatch returns false, so
        // the superclass comparison runs only when all eight properties here match.
        if (!CompareHelper.strictOrLooseEquals(m_availablePriceRules, other.m_availablePriceRules, strict)) {
			return false;
		}
        if (!CompareHelper.strictOrLooseEquals(m_compoundable, other.m_compoundable, strict)) {
			return false;
		}
        if (!CompareHelper.strictOrLooseEquals(m_gradedQuantityAmount, other.m_gradedQuantityAmount, strict)) {
			return false;
		}
        if (!CompareHelper.strictOrLooseEquals(m_paymentTerm, other.m_paymentTerm, strict)) {
			return false;
		}
        if (!CompareHelper.strictOrLooseEquals(m_preselection, other.m_preselection, strict)) {
			return false;
		}
        if (!CompareHelper.strictOrLooseEquals(m_requiresRedemption, other.m_requiresRedemption, strict)) {
			return false;
		}
        if (!CompareHelper.strictOrLooseEquals(m_showOldPrice, other.m_showOldPrice, strict)) {
			return false;
		}
        if (!CompareHelper.strictOrLooseEquals(m_validity, other.m_validity, strict)) {
			return false;
		}
        return super.attributesEquals(other, strict);
    }
    
    /**
     * Sets the availablePriceRules.
     *
     * @param availablePriceRules The new value.
     */
    public void setAvailablePriceRules(Boolean availablePriceRules) {
        // checkImmutable runs before any write; the lambda is the only path that assigns the
        // field, and checkAndSetChangedValue receives both the old and the new value along with
        // the property key.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AVAILABLEPRICERULES, m_availablePriceRules, availablePriceRules, v -> m_availablePriceRules = v);
    }

    /**
     * @return The available price rules
     */
    public Boolean getAvailablePriceRules() {
        return m_availablePriceRules;
    }
    
    /**
     * Sets compoundable.
     *
     * @param compoundable The new value.
     */
    public void setCompoundable(Boolean compoundable) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COMPOUNDABLE, m_compoundable, compoundable, v -> m_compoundable = v);
    }

    /**
     * @return Compoundable
     */
    public Boolean getCompoundable() {
        return m_compoundable;
    }
    
    /**
     * Sets the gradedQuantityAmount.
     *
     * @param gradedQuantityAmount The new value.
     */
    public void setGradedQuantityAmount(Quantity<?> gradedQuantityAmount) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GRADEDQUANTITYAMOUNT, m_gradedQuantityAmount, gradedQuantityAmount, v -> m_gradedQuantityAmount = v);
    }

    /**
     * @return The graded quantity amount.
     */
    public Quantity<?> getGradedQuantityAmount() {
        return m_gradedQuantityAmount;
    }
    
    /**
     * Sets the paymentTerm.
     *
     * @param paymentTerm The new value.
     */
    public void setPaymentTerm(PDORef<PaymentTerm> paymentTerm) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PAYMENTTERM, m_paymentTerm, paymentTerm, v -> m_paymentTerm = v);
    }

    /**
     * @return The payment term.
     */
    public PDORef<PaymentTerm> getPaymentTerm() {
        return m_paymentTerm;
    }
    
    /**
     * Sets the preselection.
     *
     * @param preselection The new value.
     */
    public void setPreselection(Boolean preselection) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRESELECTION, m_preselection, preselection, v -> m_preselection = v);
    }

    /**
     * @return The preselection.
     */
    public Boolean getPreselection() {
        return m_preselection;
    }
    
    /**
     * @return Requires Redemption
     */
    public Boolean getRequiresRedemption() {
        // No setter exists in this class, so the flag is set only by the constructors and the copy
        // constructor.
        return m_requiresRedemption;
    }
    
    /**
     * Sets the showOldPrice.
     *
     * @param showOldPrice The new value.
     */
    public void setShowOldPrice(Boolean showOldPrice) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SHOWOLDPRICE, m_showOldPrice, showOldPrice, v -> m_showOldPrice = v);
    }

    /**
     * @return The showOldPrice.
     */
    public Boolean getShowOldPrice() {
        return m_showOldPrice;
    }
    
    
    /**
     * Sets the validity.
     *
     * @param validity The new value.
     */
    public void setValidity(Validity validity) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALIDITY, m_validity, validity, v -> m_validity = v);
    }

    /**
     * @return the validity.
     */
    public Validity getValidity() {
        return m_validity;
    }
    
    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#observingChanged(boolean)
     */
    @Override
    protected void observingChanged(boolean state) {
        // Validity is the only property of this class passed to checkForObserving, and it is
        // handled before the superclass processes its own properties.
        checkForObserving(state, PROPERTY_VALIDITY, m_validity);
        super.observingChanged(state);
    }

    /**
     * Writes each non-null property under its PROPERTY_ key in a fixed order, omitting null ones
     * rather than writing nulls, then appends the superclass properties; the map constructor
     * treats omitted keys as absent and refills the defaulted ones.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        {
            Boolean v = m_availablePriceRules;
            if (v != null) {
                serializer.serializeValue(PROPERTY_AVAILABLEPRICERULES, v);
            }
        }
        {
            Boolean v = m_compoundable;
            if (v != null) {
                serializer.serializeValue(PROPERTY_COMPOUNDABLE, v);
            }
        }
        {
            Quantity<?> v = m_gradedQuantityAmount;
            if (v != null) {
                serializer.serializeValue(PROPERTY_GRADEDQUANTITYAMOUNT, v);
            }
        }
        {
            PDORef<PaymentTerm> v = m_paymentTerm;
            if (v != null) {
                serializer.serializeValue(PROPERTY_PAYMENTTERM, v);
            }
        }
        {
            Boolean v = m_preselection;
            if (v != null) {
                serializer.serializeValue(PROPERTY_PRESELECTION, v);
            }
        }
        {
            Boolean v = m_requiresRedemption;
            if (v != null) {
                serializer.serializeValue(PROPERTY_REQUIRESREDEMPTION, v);
            }
        }
        {
            Boolean v = m_showOldPrice;
            if (v != null) {
                serializer.serializeValue(PROPERTY_SHOWOLDPRICE, v);
            }
        }
        {
            Validity v = m_validity;
            if (v != null) {
                serializer.serializeValue(PROPERTY_VALIDITY, v);
            }
        }
        super.serializeToNFON(serializer);
    }

    /*
     * (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property, so it leads the output ahead of the fields
        // from serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.pricerules.PriceRuleOptions");
        serializeToNFON(serializer);
    }
}
