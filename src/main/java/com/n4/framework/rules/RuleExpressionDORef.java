/*
 * Typed reference to a RuleExpression, with PersistableDataObject as the other IDORef type
 * argument; every constructor hands straight to the superclass. _createClone uses the depth-taking
 * copy constructor, so a clone keeps this class.
 */
package com.n4.framework.rules;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class RuleExpressionDORef extends IDORef<PersistableDataObject, RuleExpression> {

    private static final long serialVersionUID = 20170214175703548L;

    public RuleExpressionDORef() {
    }

    public RuleExpressionDORef(RuleExpression reference, DisplayInfo givenDisplayInfo,
            DisplayInfo additionalDisplayInfo, N4URI dataURI) {
        super(reference, givenDisplayInfo, additionalDisplayInfo, dataURI);
    }

    protected RuleExpressionDORef(RuleExpressionDORef other, int depth) {
        super(other, depth);
    }

    @Override
    protected DORef<RuleExpression> _createClone(int depth) {
        return new RuleExpressionDORef(this, depth);
    }

}
