/*
 * Holds the options of a loyalty points earning rule: a compoundable flag, an optional payment
 * term reference and a validity, and writes them to NFON. Its three constructors share one default
 * rule: compoundable falls back to FALSE and validity to a new Validity from the static default
 * table, while the payment term has no default and stays null. Every setter calls checkImmutable
 * and then hands the property name, old value and new value to checkAndSetChangedValue, whose
 * lambda stores the value. Equality, observing and serialization each handle the own fields first
 * and then delegate to the superclass.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.terms.PaymentTerm;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Validity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class LoyaltyPointsEarningRuleOptions extends SimpleDataObject
        implements SupportsNFON
{
    protected static final String PROPERTY_COMPOUNDABLE = "compoundable";

    protected static final String PROPERTY_PAYMENTTERM = "paymentTerm";

    protected static final String PROPERTY_VALIDITY = "validity";

    private static final long serialVersionUID = 20170622175523754L;

    /**
     * Maps a property name to its platform default; PROPERTY_PAYMENTTERM has no entry, so only
     * compoundable and validity get defaults.
     */
    private final static Map<String,Object> s_platformDefaultValues;
    @NFON_READ
    private Boolean m_compoundable;
    @NFON_READ
    private PDORef<PaymentTerm> m_paymentTerm;
    /**
     * Lifetime for this Rule. Defines from when to when this rule is valid.
     */
    @NFON_READ
    private Validity m_validity;

    // Platform default values per property; a Supplier yields a fresh instance each time
    static
    {
        s_platformDefaultValues = new HashMap<>();
        // Boolean.FALSE is immutable, so one shared instance can serve as the default for every
        // object.
        s_platformDefaultValues.put(PROPERTY_COMPOUNDABLE, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_VALIDITY, new Supplier<Validity>()
        {
            public Validity get()
            {
                return new Validity();
            }
        });
    }

    /**
     * Used by the no-arg constructor and by the map constructor for an empty map; the fields are
     * written directly, so the setters and their checkImmutable call are bypassed.
     */
    private final void _setupPropertyDefaults()
    {
        m_compoundable = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_COMPOUNDABLE);
        m_validity = (Validity)_getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
    }

    public LoyaltyPointsEarningRuleOptions()
    {
        _setupPropertyDefaults();
    }

    /**
     * Copy constructor for cloning: compoundable and the payment term reference are shared with
     * the source, while validity goes through N4Object.cloneCopy with the same cloneKind; null is
     * passed as the previous value because the field is still unset at this point.
     */
    protected LoyaltyPointsEarningRuleOptions(LoyaltyPointsEarningRuleOptions source, int cloneKind)
    {
        super(source, cloneKind);
        this.m_compoundable = source.m_compoundable;
        this.m_paymentTerm = source.m_paymentTerm;
        this.m_validity = checkProperty(PROPERTY_VALIDITY, null, N4Object.cloneCopy(source.m_validity, cloneKind));
    }

    protected N4Object _createClone(int cloneKind)
    {
        return new LoyaltyPointsEarningRuleOptions(this, cloneKind);
    }

    /**
     * Builds an instance from a property map, consuming each known key with remove, so the
     * caller's map loses every key this class reads; the full map is handed to the superclass
     * constructor first.
     */
    public LoyaltyPointsEarningRuleOptions(Map<String, Object> definedProps)
    {
        super(definedProps);
        // An empty map yields the same state as the no-arg constructor.
        if (definedProps.isEmpty())
        {
            _setupPropertyDefaults();
        }
        else
        {
            Object value;

            // A missing or null entry falls back to the platform default: a map holding only
            // paymentTerm ends with compoundable FALSE and a fresh Validity.
            value = definedProps.remove(PROPERTY_COMPOUNDABLE);
            if (value != null)
            {
                this.m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, null, (Boolean)value);
            }
            else
            {
                this.m_compoundable = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_COMPOUNDABLE);
            }

            // No else branch here: without this key the payment term stays null.
            value = definedProps.remove(PROPERTY_PAYMENTTERM);
            if (value != null)
            {
                this.m_paymentTerm = checkProperty(PROPERTY_PAYMENTTERM, null, (PDORef<PaymentTerm>)value);
            }

            value = definedProps.remove(PROPERTY_VALIDITY);
            if (value != null)
            {
                this.m_validity = checkProperty(PROPERTY_VALIDITY, null, (Validity)value);
            }
            else
            {
                this.m_validity = (Validity)_getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
            }
        }
    }

    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof LoyaltyPointsEarningRuleOptions))
        {
            return false;
        }
        return attributesEquals((LoyaltyPointsEarningRuleOptions)other, true);
    }

    public boolean looseEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof LoyaltyPointsEarningRuleOptions))
        {
            return false;
        }
        return attributesEquals((LoyaltyPointsEarningRuleOptions)other, false);
    }

    /**
     * Compares the three fields in declaration order through CompareHelper, returning false at the
     * first mismatch, and only then asks the superclass; strictCompare is passed through
     * unchanged, so strictEquals and looseEquals differ only in that flag.
     */
    protected boolean attributesEquals(LoyaltyPointsEarningRuleOptions other, boolean strictCompare)
    {
        if (!CompareHelper.strictOrLooseEquals(this.m_compoundable, other.m_compoundable, strictCompare))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_paymentTerm, other.m_paymentTerm, strictCompare))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_validity, other.m_validity, strictCompare))
        {
            return false;
        }
        if (!super.attributesEquals(other, strictCompare))
        {
            return false;
        }

        return true;
    }

    /**
     * Whether points earned by purchasing/performing an action covered by this rule can
     * be compounded or not.
     */
    public void setCompoundable(Boolean compoundable)
    {
        // Called before the change is applied; keep this order so the immutability check comes
        // ahead of any write.
        checkImmutable();

        // The lambda is the only place the field is stored; checkAndSetChangedValue receives the
        // property name together with the current and the new value.
        checkAndSetChangedValue(PROPERTY_COMPOUNDABLE, this.m_compoundable, compoundable,
                value -> this.m_compoundable = value);
    }

    /**
     * Whether points earned by purchasing/performing an action covered by this rule can
     * be compounded or not.
     */
    public Boolean getCompoundable()
    {
        return this.m_compoundable;
    }

    /**
     * Payment term to be assigned to an order which was paired with this rule.
     */
    public void setPaymentTerm(PDORef<PaymentTerm> value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_PAYMENTTERM, this.m_paymentTerm, value,
                newValue -> this.m_paymentTerm = newValue);
    }

    /**
     * Payment term to be assigned to an order which was paired with this rule.
     */
    public PDORef<PaymentTerm> getPaymentTerm()
    {
        return this.m_paymentTerm;
    }

    /**
     * Lifetime for this Rule. Defines from when to when this rule is valid.
     */
    public void setValidity(Validity value)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_VALIDITY, this.m_validity, value,
                newValue -> this.m_validity = newValue);
    }

    /**
     * Lifetime for this Rule. Defines from when to when this rule is valid.
     */
    public Validity getValidity()
    {
        return this.m_validity;
    }

    protected void observingChanged(boolean observing)
    {
        // Of the three fields only m_validity is handed to checkForObserving, before the
        // superclass is told of the change.
        checkForObserving(observing, PROPERTY_VALIDITY, this.m_validity);
        super.observingChanged(observing);
    }

    /**
     * Null fields are skipped rather than written, so a null payment term produces no paymentTerm
     * key; the superclass properties follow the three own ones.
     */
    protected void serializeToNFON(NFONSerializerAPI serializerApi)
            throws IOException
    {
        if (this.m_compoundable != null)
        {
            serializerApi.serializeValue(PROPERTY_COMPOUNDABLE, this.m_compoundable);
        }
        if (this.m_paymentTerm != null)
        {
            serializerApi.serializeValue(PROPERTY_PAYMENTTERM, this.m_paymentTerm);
        }
        if (this.m_validity != null)
        {
            serializerApi.serializeValue(PROPERTY_VALIDITY, this.m_validity);
        }
        super.serializeToNFON(serializerApi);
    }

    public void toNFON(NFONSerializerAPI apiAdaptor)
            throws IOException
    {
        // The @type entry is written before any property, so it leads the output.
        apiAdaptor.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleOptions");

        serializeToNFON(apiAdaptor);
    }
}
