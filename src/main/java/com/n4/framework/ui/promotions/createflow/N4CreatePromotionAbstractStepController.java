/*
 * Shared base for the step controllers of the promotion creation flow: every step gets the same
 * N4CreatePromotionCDO, so choices made in one step are visible to the others, and the step's
 * GuidedFlowStepInfo is stored in the inherited info field when the step is built.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;

/**
 * 
 *  <PRE>
 * <b>NOT PUBLIC CLASS</b>
 * 
 * 
 *         Base class for the steps of the promotion creation flow.
 *         </PRE>
 * 
 */
abstract class N4CreatePromotionAbstractStepController extends GuidedFlowStepController {

    private static final long serialVersionUID = 8987157711039020767L;

    protected N4CreatePromotionCDO m_cdo;

    protected N4CreatePromotionAbstractStepController(N4CreatePromotionCDO cdo, GuidedFlowStepInfo info) {
        super();
        this.m_cdo = cdo;
        this.info = info;
    }

    /**
     * Boxed Boolean, so the default answer can be null, which is distinct from both true and
     * false.
     */
    Boolean nextEnabled() {
        // default behaviour
        return null;
    }

    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }
}
