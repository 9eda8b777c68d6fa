package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances represent the possible exemption types in relation to taxes of transactions by groups of countries (EU).
 */
public class TaxExemption extends ValueObject implements N4NamedInstance {
    
    /**
     * Changing this value breaks Java deserialization of instances written under the old value.
     */
    private static final long serialVersionUID = 20180929171620113L;
    
    /**
     * Delivery through the universal postal service (DE). Deductions are not allowed; not valid for the whole EU.
     * 
     */
    public static final TaxExemption UNIVERSAL_POSTAL_SERVICE_DE = new TaxExemption(Boolean.FALSE, "UNIVERSAL_POSTAL_SERVICE_DE", Boolean.FALSE);
    /**
     * Intra-community trade within the EU. Deductions are allowed; valid for the whole EU.
     * 
     */
    public static final TaxExemption INTRA_COMMUNITY_TRADE_EU = new TaxExemption(Boolean.TRUE, "INTRA_COMMUNITY_TRADE_EU", Boolean.TRUE);
    /**
     * Delivery to a third-party country. Deductions are allowed; valid for the whole EU.
     * 
     */
    public static final TaxExemption THIRD_PARTY_COUNTRY_DELIVERY_EU = new TaxExemption(Boolean.TRUE, "THIRD_PARTY_COUNTRY_DELIVERY_EU", Boolean.TRUE);
    /**
     * Reverse charge within the EU. Deductions are allowed; valid for the whole EU.
     * 
     */
    public static final TaxExemption REVERSE_CHARGE_EU = new TaxExemption(Boolean.TRUE, "REVERSE_CHARGE_EU", Boolean.TRUE);
    
    /**
     * The names follow the same order as s_allInstances and equal each constant's name field.
     */
    private static final String[] s_instanceNames = new String[] {
            "UNIVERSAL_POSTAL_SERVICE_DE",
            "INTRA_COMMUNITY_TRADE_EU",
            "THIRD_PARTY_COUNTRY_DELIVERY_EU",
            "REVERSE_CHARGE_EU" };

    private static final TaxExemption[] s_allInstances = new TaxExemption[] {
            UNIVERSAL_POSTAL_SERVICE_DE,
            INTRA_COMMUNITY_TRADE_EU,
            THIRD_PARTY_COUNTRY_DELIVERY_EU,
            REVERSE_CHARGE_EU };

    /**
     * A capacity of 8 with the default load factor of 0.75 holds 6 entries before resizing, which
     * covers the four constants.
     */
    private static final Map<String, TaxExemption> s_nameToInstance = new HashMap<String, TaxExemption>(8);
    /**
     * Static initializers run in textual order. This block must stay below the constants, or it
     * would store nulls.
     */
    static
    {
        s_nameToInstance.put("UNIVERSAL_POSTAL_SERVICE_DE", UNIVERSAL_POSTAL_SERVICE_DE);
        s_nameToInstance.put("INTRA_COMMUNITY_TRADE_EU", INTRA_COMMUNITY_TRADE_EU);
        s_nameToInstance.put("THIRD_PARTY_COUNTRY_DELIVERY_EU", THIRD_PARTY_COUNTRY_DELIVERY_EU);
        s_nameToInstance.put("REVERSE_CHARGE_EU", REVERSE_CHARGE_EU);
    }

    /**
     * Method to return the instance for the given name (constant name).
     * @param name_p the name of the instance to return
     * @return the instance with the given name
     */
    public static TaxExemption getInstance(String name_p) {
        // An unknown or null name returns null.
        return s_nameToInstance.get(name_p);
    }

    /**
     * Returns all declared instance names for this class.
     * 
     * @return all declared instance names for this class.
     */
    public static String[] getInstanceNames() {
        return s_instanceNames;
    }

    /**
     * Returns all declared instances for this class.
     * 
     * @return All declared instances for this class.
     */
    public static TaxExemption[] getAllInstances() {
        return s_allInstances;
    }
    
    public final String name;
    public final Boolean deductionsAllowed;
    public final Boolean validForWholeEU;

    /**
     * Instances built with this constructor are not in the lookup map. Under identity equality
     * they equal only themselves.
     */
    public TaxExemption(
            Boolean deductionsAllowed_p,
            String name_p,
            Boolean validForWholeEU_p) {
        
        deductionsAllowed = deductionsAllowed_p;
        name = name_p;
        validForWholeEU = validForWholeEU_p;
    }


    // Serializes the instance by name so that deserialization resolves to the declared constant.
    private Object writeReplace() {
        return new N4NamedInstanceNameResolver(this.getClass(), this.name());
    }

    @Override
    public boolean looseEquals(Object otherValueObject_p) {
        // Equality is identity for both loose and strict comparison, so only the declared
        // constants compare equal to themselves.
        return this == otherValueObject_p;
    }
    
    @Override
    public boolean strictEquals(Object otherValueObject_p) {
        return this == otherValueObject_p;
    }

    @Override
    public String name() {
        return name;
    }
}
