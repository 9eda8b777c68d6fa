package com.n4.framework.cdo.metacompany.ledger;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

/**
 * This adds no fields. Its properties come from PaymentTransactionCDO_gen.
 */
public class PaymentTransactionCDO extends PaymentTransactionCDO_gen
{
    private static final long serialVersionUID = -2504519759249568798L;

    public PaymentTransactionCDO()
    {
        super();
    }

    /**
     * @param aObj Object to be cloned.
     * @param aCloneMode Clone mode.
     */
    protected PaymentTransactionCDO(PaymentTransactionCDO aObj, int aCloneMode)
    {
        super(aObj, aCloneMode);
    }

    /**
     * @param aCloneMode mode to clone in  
     * @return new clone of the object
     */
    @Override
    protected N4Object _createClone(int aCloneMode)
    {
        // This builds this subclass so a clone keeps its runtime type.
        return new PaymentTransactionCDO(this, aCloneMode);
    }

    @Override
    protected void fromPDO() {}
    

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI aSerializerAPI) throws IOException
    {
        // The type tag names this subclass, not the _gen base.
        aSerializerAPI.serializeValue("@type", "n4.cdo.metacompany.ledger.PaymentTransactionCDO");
        serializeToNFON(aSerializerAPI);
    }
}
