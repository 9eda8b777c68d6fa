/*
 * Concrete OrderSplitCDO_gen subclass that supplies the fromPDO, clone and NFON hooks; fromPDO and
 * toNFON have empty bodies and _createClone returns null.
 */
package com.n4.framework.cdo.metacompany.jobs.orders;

import com.n4.framework.model.N4Object;

import java.io.IOException;

public class OrderSplitCDO extends OrderSplitCDO_gen
{
	private static final long serialVersionUID = -8029141800444550144L;

	@Override
	protected void fromPDO() {
	}
	
	@Override
	protected N4Object _createClone(int cloneKind) 
	{
		return null;
	}

    @Override
    public void toNFON (NFONSerializerAPI serializer) throws IOException
    {

    }

}
