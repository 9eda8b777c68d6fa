package com.n4.framework.cdo.metacompany.ledger;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

/**
 *  
 * <b>Custom Data Object</b>.<br> 
 * For a <b>IncomeTransaction</b>
 */
public class IncomeTransactionCDO extends IncomeTransactionCDO_gen 
{
    private static final long serialVersionUID = -1681320678593585131L;

    public IncomeTransactionCDO() 
    { 
        super(); 
    }
    
    /**
     * <p>
     * Non-public copy-CTOR
     * </p>
     * 
     * @param source 
     * 			<p>The clone to create <i>this</i> from</p>
     * @param cloneMode
     * 			<p>The clone mode used to create the CDO-clone</p>
     */
    protected IncomeTransactionCDO(IncomeTransactionCDO source, int cloneMode) {
    	super(source, cloneMode);
    }
    
    /**
     * <p>
     * {@inheritDoc}
     * </p>
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
    	// Each subclass must return its own type here, otherwise clones lose the subclass.
    	return new IncomeTransactionCDO(this, cloneMode);
    }
    
    /**
     * 
     * {@inheritDoc}
     * 
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
    public void toNFON(SupportsNFON.NFONSerializerAPI n) throws IOException
    {
	    // The type name is a fixed string; renaming or moving this class does not change what is
	    // written.
	    n.serializeValue("@type", "n4.cdo.metacompany.ledger.IncomeTransactionCDO");
	    serializeToNFON(n);
    }
	
	/**
	 * Called from the base constructors before this class's own fields are initialized; copying
	 * nothing leaves the properties at their defaults.
	 */
	@Override
	protected void fromPDO()
	{
	}	
}
