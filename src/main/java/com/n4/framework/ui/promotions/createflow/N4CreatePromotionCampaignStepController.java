/*
 * Step that shows the campaign content for the promotion held in the shared creation CDO.
 * getContent builds a new N4PromotionCampaignContent on every call and keeps no reference to it,
 * so this step has nothing of its own to dispose.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.ui.promotions.N4PromotionCampaignContent;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

/**
 * 
 *  <PRE>
 * <b>NOT PUBLIC CLASS</b>
 * 
 * 
 *         Step of the promotion creation flow showing the campaign content.
 *         </PRE>
 * 
 */
class N4CreatePromotionCampaignStepController extends N4CreatePromotionAbstractStepController {

    private static final long serialVersionUID = -6043102274412418268L;

    /**
     * Static, so that the constructor can pass the step info to super before the instance exists.
     */
    static GuidedFlowStepInfo getStepInfo() {
        return new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.title"));
    }

    N4CreatePromotionCampaignStepController(N4CreatePromotionCDO cdo) {
        super(cdo, getStepInfo());
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities cui) {
        return new N4PromotionCampaignContent(m_cdo.getPromotion());
    }
}
