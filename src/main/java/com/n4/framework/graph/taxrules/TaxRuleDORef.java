/*
 * Defines a typed reference to a TaxRule. It is built from the rule, its display info and a URI,
 * and clones by mode through a copy constructor. getDisplayInfo narrows the stored display info to
 * TaxRuleDisplayInfo.
 */
package com.n4.framework.graph.taxrules;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DOReference to a TaxRule
 */
public class TaxRuleDORef
        extends PDORef<TaxRule> {

    private static final long serialVersionUID = 20170214175653073L;

    public TaxRuleDORef() {
    }

    public TaxRuleDORef(TaxRule object,
                        DisplayInfo displayInfo,
                        N4URI uri) {
        super (object, displayInfo, uri);
    }

    protected TaxRuleDORef(TaxRuleDORef src,
                           int mode) {
        super (src, mode);
    }

    protected DORef<TaxRule> _createClone(int mode) {
        return new TaxRuleDORef (this, mode);
    }

    /**
     * The cast throws ClassCastException if the stored display info is some other DisplayInfo
     * subtype. A null value passes through as null.
     */
    public TaxRuleDisplayInfo getDisplayInfo() {
        return (TaxRuleDisplayInfo) super.getDisplayInfo();
    }

}
