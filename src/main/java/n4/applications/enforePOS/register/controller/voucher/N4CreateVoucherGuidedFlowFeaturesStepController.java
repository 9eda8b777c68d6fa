/*
 * Shows the variant-defining features step of the voucher creation flow as a collection of
 * features. The collection edits the shared voucher CDO it is given, in variant-defining mode.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesCollectionUI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

public class N4CreateVoucherGuidedFlowFeaturesStepController extends GuidedFlowStepController {
	private static final long serialVersionUID = 3070091027488117718L;
	
	private N4FeaturesCollectionUI m_collectionUI;
	/**
	 * Always true, because this step is only built for a flow that defines variants.
	 */
	private boolean                m_isVariantDefining;
	private N4VoucherCDO            m_cdo;
	
	public N4CreateVoucherGuidedFlowFeaturesStepController(
			final N4VoucherCDO cdo
	) {
		m_cdo = cdo;
		// The flow controller includes this step only for variant roots.
		m_isVariantDefining = true;
		info = getStepInfo();
	}
	
	/**
	 * Static so the flow controller can list this step in its preview without creating it.
	 */
	public static final GuidedFlowStepInfo getStepInfo() {
		return new GuidedFlowStepInfo( I18N.translate(
				"n4.ui.sharedappcomponents.resources.create.guidedflow.featuresStepController.info.variantDefinition.label"
		));
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// Needs no preparation; the returned promise is already resolved.
		return Promise.when(null);
	}
	
	@Override
    public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
		CollectionContent content = new CollectionContent<>();
		// A new collection UI is built on every content request and replaces the one held before.
		m_collectionUI = new N4FeaturesCollectionUI( content, m_cdo, m_isVariantDefining, getAction() );
		return content;
	}
}
