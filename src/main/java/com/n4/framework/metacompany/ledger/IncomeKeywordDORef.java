/*
 * Typed reference to an IncomeKeyword, produced by its reference getters. It narrows the display
 * info and clone types of PDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class IncomeKeywordDORef extends PDORef<IncomeKeyword> {
    private static final long serialVersionUID = 20170214175657976L;

    public IncomeKeywordDORef() {
    }
    
    public IncomeKeywordDORef(IncomeKeyword referencedDO, DisplayInfo displayInfo, N4URI targetURI) {
        super(referencedDO, displayInfo, targetURI);    
    }
    
    protected IncomeKeywordDORef(IncomeKeywordDORef prototype, int cloneMode) {
        super(prototype, cloneMode);
    }
    
    
    /**
     * Casts the parent's display info, so a stored DisplayInfo that is not an
     * IncomeKeywordDisplayInfo throws ClassCastException here.
     */
    public IncomeKeywordDisplayInfo getDisplayInfo() {
        return (IncomeKeywordDisplayInfo) super.getDisplayInfo();    
    }

    
    protected DORef<IncomeKeyword> _createClone(int cloneMode) {
        return new IncomeKeywordDORef(this , cloneMode);
    }
}
