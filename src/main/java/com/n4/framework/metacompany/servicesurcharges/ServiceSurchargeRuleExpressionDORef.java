/*
 * Reference to a ServiceSurchargeRuleExpression that keeps display info for both the owner and the
 * relation along with a path. The copy constructor and _createClone let cloning build a new
 * instance of this exact class.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ServiceSurchargeRuleExpressionDORef extends IDORef<PersistableDataObject, ServiceSurchargeRuleExpression> {

    private static final long serialVersionUID = 20170214175701339L;

    public ServiceSurchargeRuleExpressionDORef() { }

    /**
     * Passes the expression, both display infos and the path straight to IDORef.
     */
    public ServiceSurchargeRuleExpressionDORef(ServiceSurchargeRuleExpression expr, DisplayInfo ownerDisplayInfo, DisplayInfo relationDisplayInfo, N4URI path) {
        super(expr, ownerDisplayInfo, relationDisplayInfo, path);
    }

    /**
     * constructor used by cloneCopy ...
     */
    protected ServiceSurchargeRuleExpressionDORef( final ServiceSurchargeRuleExpressionDORef src, final int cloneMode ) {
        // No fields are added here, so the superclass copy is the whole clone.
        super(src, cloneMode);
    }

    @Override
    protected DORef<ServiceSurchargeRuleExpression> _createClone(final int cloneMode) {
        return new ServiceSurchargeRuleExpressionDORef(this, cloneMode);
    }

}
