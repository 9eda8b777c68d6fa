/*
 * Hosts the features step, which shows a features collection for the resource being created and
 * labels the step for people or equipment. The flow may build the step before any CDO exists and
 * hand the CDO over later through setCDO. Content is therefore built from whichever CDO the step
 * holds at that moment.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesCollectionUI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

public class N4CreatePeopleAndEquipmentFeaturesStep extends GuidedFlowStepController {
	private static final long serialVersionUID = 37121340166768843L;

	private N4FeaturesCollectionUI m_collectionUI;
	private AbstractTimeBasedResourceCDO m_cdo;

	N4CreatePeopleAndEquipmentFeaturesStep(AbstractTimeBasedResourceCDO cdo) {
		setCDO(cdo);
	}

	/**
	 * The flow that lets the user pick people or equipment first hands its CDO over only then.
	 */
	void setCDO(AbstractTimeBasedResourceCDO cdo) {
		m_cdo = cdo;
		// Any CDO that is not a TimeBasedResourceCDO gets the people label, including null in the
		// untyped flow before the user has chosen.
		info = new GuidedFlowStepInfo(I18N.translate(m_cdo instanceof TimeBasedResourceCDO ?
				"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.featuresStep.equipment.label" :
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.featuresStep.people.label"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		// Each call wires a new collection UI to a new content object, so the collection always
		// reflects the current m_cdo.
		CollectionContent content = new CollectionContent<>();
		m_collectionUI = new N4FeaturesCollectionUI(content, m_cdo, false, getAction());
		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}
}
