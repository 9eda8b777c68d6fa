/*
 * Step of the promotion creation flow that shows the media content for the promotion held by the
 * shared CDO, titled by a translated string.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.ui.promotions.N4PromotionMediaContent;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

class N4CreatePromotionMediaStepController extends N4CreatePromotionAbstractStepController
{
    private static final long serialVersionUID = 5560556818743289593L;

    N4CreatePromotionMediaStepController(N4CreatePromotionCDO cdo)
    {
        // getStepInfo is static because it is called in the super constructor call, before the
        // instance exists.
        super(cdo, getStepInfo());
    }

    static GuidedFlowStepInfo getStepInfo()
    {
        return new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.media.title"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities caps)
    {
        // Hands the media content the current action's navigation together with the promotion.
        return new N4PromotionMediaContent(m_cdo.getPromotion(), getAction().getNavigation());
    }
}
