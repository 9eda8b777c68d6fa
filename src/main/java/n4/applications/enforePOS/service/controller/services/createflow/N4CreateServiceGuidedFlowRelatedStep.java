/*
 * Shows the related-entities step of the service creation flow as a collection view. getContent
 * creates a new N4OptionalResourcesCollectionUI over the cdo and the current action. It then takes
 * the collection's delegate and its single display mode from that object. setup has nothing to
 * load.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.ui.resourcemodule.options.N4OptionalResourcesCollectionUI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

/**
 * Related entities guided flow step
 */
public class N4CreateServiceGuidedFlowRelatedStep extends GuidedFlowStepController
{
	/**
	 * Constructor
	 */
	N4CreateServiceGuidedFlowRelatedStep(ServiceCDO cdo)
	{
		m_cdo = cdo;
		info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedStepController.info.label"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities)
	{
		final CollectionContent collectionContent = new CollectionContent<>();

		// A new collection UI is built on every getContent call and replaces any earlier one held
		// in m_collectionUI.
		m_collectionUI          = new N4OptionalResourcesCollectionUI(collectionContent, m_cdo, getAction());
		collectionContent.delegate = m_collectionUI.getCollectionContentDelegate();
		// Exactly one display mode is offered, the one the collection UI provides.
		collectionContent.displayModes = new CollectionDisplayMode[]{m_collectionUI.getDisplayMode()};

		return collectionContent;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Resolves immediately, since the step needs no preparation.
		return Promise.when(null);
	}

	/*------------------------------ Member variables --------------------------------------------*/

	/**
	 * reference to the optional resources collection ui
	 */
	private N4OptionalResourcesCollectionUI m_collectionUI;

	/**
	 * reference to the model
	 */
	private ServiceCDO m_cdo;

	/**
	 * serial version uid
	 */
	private static final long serialVersionUID = -6251424910084302707L;
}
