/*
 * Display information for SalesVoucherCharging that adds only the charged amount to DisplayInfo.
 * The amount comes from a deserialized map or the plain setter and is written back, when non-null,
 * under the "amount" key the map constructor reads, ahead of the superclass data.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

/**
 * Display information for {@link SalesVoucherCharging}
 */
public class SalesVoucherChargingDisplayInfo extends DisplayInfo {


    /** The charged amount */
    @NFON_READ
    private Money m_amount;

    /** Serial version ID of the class */
    private static final long serialVersionUID = 202005121813289663L;

    /** Default No-Arguments Constructor */
    public SalesVoucherChargingDisplayInfo() {
        super();
    }


    // canonical constructor (deserialization) using a map
    public SalesVoucherChargingDisplayInfo(final Map<String, Object> p_jsonObject) {
        super(p_jsonObject);
        // An empty map leaves amount null.
        if (p_jsonObject.isEmpty()) {
            return;
        }

        // remove consumes the key from the passed map; a value that is not a Money throws
        // ClassCastException.
        Object amountObj = p_jsonObject.remove("amount");
        if( amountObj != null) {
            m_amount = (Money) amountObj;
        }

    }



    /** Setter for {@link #m_amount} */
    public void setAmount(final Money p_value) {
        // Plain assignment: unlike SalesVoucherCharging.setAmount there is no immutability check
        // and no change tracking.
        this.m_amount = p_value;
    }

    /** Getter for {@link #m_amount} */
    public Money getAmount() {
        return m_amount;
    }



    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException {
      if( this.m_amount!=null ) {
        p_serializer.serializeValue("amount", this.m_amount);
      }
      super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException {
        // The type tag is written before the properties.
        p_serializer.serializeValue("@type","n4.metacompany.ledger.SalesVoucherChargingDisplayInfo");
        serializeToNFON(p_serializer);
    }





}
