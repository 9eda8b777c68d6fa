/*
 * Guided-flow step that shows the shared create-sales-channel form for a N4CreateSalesChannelCDO,
 * not for the POS onboarding CDO. setup resolves at once. Next is allowed only when a location
 * name and an address are both present.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.shared.N4CreateSalesChannelEditAction;

class N4OnboardingPOSLocationCreateStep extends GuidedFlowStepController implements N4OnboardingAbstractStep {
	private static final long serialVersionUID = 568221554267853999L;

	private N4CreateSalesChannelEditAction.N4CreateSalesChannelCDO m_cdo;
	
	N4OnboardingPOSLocationCreateStep(N4CreateSalesChannelEditAction.N4CreateSalesChannelCDO cdo) {
		m_cdo = cdo;
		info = new GuidedFlowStepInfo();
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		return N4CreateSalesChannelEditAction.contentForCreateSalesChannel(m_cdo, getAction());
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	@Override
	public boolean nextEnabled() {
		// Next is disabled if the name is empty, as judged by StringHelper.isEmpty, or if the
		// address is null; both must hold to go on.
		return !(StringHelper.isEmpty(m_cdo.getLocationName()) || m_cdo.getAddress() == null);
	}
	
}
