/*
 * Step that shows the promotion's detail editor, keeps the content instance it created last, and
 * offers an extra action that opens the limitations editor in that content. Before the content is
 * shown, the chosen target and type are written onto the promotion so the editor sees them. Each
 * getContent call disposes of the previous content before building and setting up a new one, and
 * disposing of the step also disposes of the current content.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.promotions.N4PromotionsDetailContent;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

import java.util.Collections;

/**
 * 
 *  <PRE>
 *         Step of the promotion creation flow showing the promotion
 *         configuration.
 *         </PRE>
 * 
 */
public class N4CreatePromotionConfigurationStepController extends N4CreatePromotionAbstractStepController {

    private static final long serialVersionUID = -1253160865145833891L;

    static GuidedFlowStepInfo getStepInfo() {
        return new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.configuration.title"));
    }

    private N4PromotionsDetailContent m_content;

    N4CreatePromotionConfigurationStepController(N4CreatePromotionCDO cdo) {
        super(cdo, getStepInfo());

        // apply the selected target and type to the promotion before the content is shown
        onShowContent.add((obj, content) -> m_cdo.updateTypeAndTarget());
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities cui) {
        if (m_content != null) {
            m_content.dispose();
        }

        // Needs getAction() to be available by this point, because its navigation is passed to the
        // content.
        m_content = new N4PromotionsDetailContent(m_cdo.getPromotion(), m_cdo.getClassType(), m_cdo.getTargetType(), m_cdo.getType(), getAction().getNavigation());
        m_content.setup();

        return m_content;
    }

    @Override
    public Promise<Void, ?> dispose() {
        if (m_content != null) {
            m_content.dispose();
        }

        return super.dispose();
    }

    @Override
    public Iterable<ActionItem> getAdditionalActions() {
        ActionItem action = new ActionItem();
        action.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.configuration.action.title");
        action.icon = "add";
        action.onTriggered.add((obj) -> {
            editLimitations();
        });

        return Collections.singleton(action);
    }

    /**
     * Does nothing when the action fires before any content has been created.
     */
    private void editLimitations() {
        if (m_content != null) {
            m_content.editLimitations();
        }
    }
}
