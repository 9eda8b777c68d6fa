/*
 * Typed reference to a UsedOffer, built from the object, two DisplayInfo values and an N4URI, with
 * a depth-limited clone.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class UsedOfferDORef extends IDORef<PersistableDataObject, UsedOffer> {

	private static final long serialVersionUID = 20170929172820749L;

	public UsedOfferDORef()
    {
        super();
    }

    public UsedOfferDORef(UsedOffer p_usedOffer, DisplayInfo p_displayInfo, DisplayInfo p_altdisplayinfo, N4URI p_uri)
    {
        super(p_usedOffer, p_displayInfo, p_altdisplayinfo, p_uri);
    }

    protected UsedOfferDORef(UsedOfferDORef source, int depth)
    {
        super(source, depth);
    }

    /**
     * Keeps clones typed as UsedOfferDORef rather than as the base reference class.
     */
    @Override
    protected DORef<UsedOffer> _createClone(int depth)
    {
        return new UsedOfferDORef(this, depth);
    }
}
