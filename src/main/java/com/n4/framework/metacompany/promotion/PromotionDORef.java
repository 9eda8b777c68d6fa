/*
 * A typed reference to a Promotion that supports construction and cloning but never loads its
 * target.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class PromotionDORef extends PDORef<Promotion> {
    private static final long serialVersionUID = 20170720153124638L;


    public PromotionDORef() {
    }

    public PromotionDORef(Promotion promotion, DisplayInfo displayInfo, N4URI targetURI) {
        super(promotion, displayInfo, targetURI);
    }

    protected PromotionDORef(PromotionDORef source, int mode) {
        super(source, mode);
    }

    /**
     * Fetching always returns a failed promise with a no-read-access message, so only the data
     * held by the reference itself is available.
     */
    public Promise<Promotion, ?> fetch() {
        return Promise.failure("PDO has no read access");
    }

    protected DORef<Promotion> _createClone(int mode) {
        return new PromotionDORef(this, mode);
    }
}
