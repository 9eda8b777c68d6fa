package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * A DisplayInfo object of a StoredValueAccount, carrying its money account purpose.
 * 
 */
public class StoredValueAccountDisplayInfo extends DisplayInfo
{
    /**
     * Changing this value makes instances serialized with Java serialization under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 20171207185520048L;

    @NFON_READ
    private MoneyAccountPurpose m_moneyAccountPurpose;

    /**
     * Constructor
     */
    public StoredValueAccountDisplayInfo()
    {
        super();
    }


    /**
     * Constructor used to read an instance from its NFON properties. Do not use directly in other code.
     * 
     * @param nfonProperties_p the NFON properties; the ones read here are removed from the map.
     */
    public StoredValueAccountDisplayInfo(Map<String, Object> nfonProperties_p)
    {
        super(nfonProperties_p);
        // After the superclass constructor has removed its own keys, an empty map means nothing
        // remains for this class, so the lookups are skipped.
        if(nfonProperties_p.isEmpty()) {
            return;
        }

        // The key is removed rather than read, so it is consumed. An absent or null value leaves
        // the field null, and a value of another type fails the cast with a ClassCastException.
        Object __moneyAccountPurpose = nfonProperties_p.remove("moneyAccountPurpose");
        if(__moneyAccountPurpose != null) {
            m_moneyAccountPurpose = (MoneyAccountPurpose)__moneyAccountPurpose;
        }

    }

    // getters/setters ---------------------------------------------------
    
    /**
     * Setter for the money account purpose.
     * 
     * @param moneyAccountPurpose_p the MoneyAccountPurpose to set.
     */
    public void setMoneyAccountPurpose(MoneyAccountPurpose moneyAccountPurpose_p) {
        m_moneyAccountPurpose = moneyAccountPurpose_p;
    }
    
    /**
     * Getter for the money account purpose.
     * 
     * @return the MoneyAccountPurpose value.
     */
    public MoneyAccountPurpose getMoneyAccountPurpose() {
        return m_moneyAccountPurpose;
    }
      
    // ------------------------------------------------ Serialization

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api_p) throws IOException {
        // A null purpose is left out of the output instead of being written as null. Reading it
        // back yields null again, so the round trip is preserved.
        if (m_moneyAccountPurpose != null) {
            api_p.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
        }

        super.serializeToNFON(api_p);

    }

    /**
     * Serializes this instance to NFON.<br>
     * <br>
     * This class has nfonTypeRef "n4.metacompany.ledger.StoredValueAccountDisplayInfo"
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api_p) throws IOException {
        // The type tag is written before any property. It equals this class's nfonTypeRef named
        // above.
        api_p.serializeValue("@type", "n4.metacompany.ledger.StoredValueAccountDisplayInfo");

        serializeToNFON(api_p);
    }
    
}
