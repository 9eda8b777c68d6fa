/*
 * Guided-flow step that shows the feature collection of the resource held by a shared N4EscrowCDO.
 * The constructor flag picks the step label (variant definition or plain features) and is passed
 * to N4FeaturesCollectionUI. getContent creates a CollectionContent, lets N4FeaturesCollectionUI
 * fill it from the CDO, and returns it. setup has nothing to load and resolves at once.
 */
package n4.applications.enforePOS.register.controller.escrow;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesCollectionUI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

public class N4CreateEscrowGuidedFlowFeaturesStepController extends GuidedFlowStepController {

	private static final long serialVersionUID = 3070091027488117718L;

	private N4EscrowCDO m_cdo;
	private boolean m_isVariantDefining;

	/**
	 * Replaced on each getContent call; the step keeps the latest instance.
	 */
	private N4FeaturesCollectionUI m_collectionUI;

	public N4CreateEscrowGuidedFlowFeaturesStepController(N4EscrowCDO cdo, boolean isVariantDefining){
		m_cdo = cdo;
		m_isVariantDefining = isVariantDefining;

		this.info = new GuidedFlowStepInfo(isVariantDefining ? I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.featuresStepController.info.variantDefinition.label"):
																I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.featuresStepController.info.features.label"));
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
		CollectionContent content = new CollectionContent<>();

		// The UI object is given the content to fill, and this same content object is what the
		// step returns.
		m_collectionUI = new N4FeaturesCollectionUI(content, m_cdo, m_isVariantDefining, this.getAction());

		return content;
	}
}
