/*
 * Shows the services in the shared guided-flow data as large cards and reacts when one is
 * activated. A variant root clears any earlier pick, stores the root, loads its enabled variants
 * asynchronously into the shared data and then advances to the next step. Any other service is
 * stored directly as the selection and passed to the flow controller through handleCustomAction.
 * Because the variant step reads rootCDO and variants from the same data object, those fields must
 * be set here before that step runs. Next is never enabled, so this step moves on only through
 * item activation.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.query.ServiceVariantsNewScope;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

public class N4NewReservationGuidedFlowSelectStepController extends GuidedFlowStepController
                                                            implements GuidedFlowStepHandler,
                                                                       CollectionContentDelegate<Service>
{
	private static final long serialVersionUID = -1681955112340588451L;
	
	/**
	 * The same data instance can be handed to other step controllers; this step writes
	 * selectedService, rootCDO and variants on it.
	 */
	private N4NewReservationGuidedFlowData m_data;
	private TemplateConfig<Service> m_templateConfig;

	N4NewReservationGuidedFlowSelectStepController(N4NewReservationGuidedFlowData data)
	{
		m_data = data;
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.step.select.title"));
		
		// A single template config is built once and returned for every item and every use case by
		// getTemplateConfigForItem.
		m_templateConfig = new TemplateConfig<Service>("SalesItemReducedNoPrice");
	}

	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		CollectionContent<Service> result = new CollectionContent<Service>();
		// The collection is the services list held in the shared data; if it is empty, the
		// emptyCollectionText set below is shown instead.
		result.setCollection(m_data.services);
		result.delegate = this;
		
		CollectionDisplayModeCards mode = new CollectionDisplayModeCards<Service>();
		mode.itemSize = ItemSize5.L;
		mode.aspectRatio = AspectRatio.RATIO_3_1;
		mode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.service.newreservation.guidedflow.step.select.emptyText");
		// This card mode is the only display mode offered for the list.
		result.displayModes = new CollectionDisplayMode[] { mode };
		return result;
	}

	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}
	
	public TemplateConfig<Service> getTemplateConfigForItem(CollectionContent<Service> content, Service item, CollectionTemplateUseCase useCase)
	{
		return m_templateConfig;
	}

	public Promise<Void, ?> handleAddItem(CollectionContent<Service> content, Service item)
	{
		return Promise.when(null);
	}

	public void handleItemActivation(CollectionContent<Service> content, Service item)
	{
		// Variant-root branch: the old selection and old variants are cleared first, so the
		// variant step never sees data left over from an earlier pick.
		if (ResourceClassType.VARIANT_ROOT == item.getClassType())
		{
			m_data.selectedService = null;
			m_data.variants = null;

			m_data.rootCDO = new ServiceCDO(item);

			// load the variants of the root before moving on to the variant selection step
			asyncUI.execute(() -> {
				// Queries the variants of the activated root, with the disabled condition set to
				// false.
				ServiceVariantsNewScope ds = new ServiceVariantsNewScope();
				ds.conditionsIsDisabled = Boolean.FALSE;
				ds.conditions = item.getDOReference(false);
				return ds.createDataSource().fetchAll()
						.then(data -> {
							DataList<Service> variants = new DataList<Service>();
							// Null entries are skipped, so the variants list holds only the
							// services that were actually returned.
							for (long i = 0L, cnt = data.getNumberOfItems(); i < cnt; i++)
							{
								Service variant = data.get(i);
								if (variant != null)
								{
									variants.push(variant);
								}
							}
							// The list is stored only after the whole fetch completes, and
							// nextStep below runs only after this async task resolves, so the
							// variant step always finds the new list.
							m_data.variants = variants;
							return null;
						}, Promise.emptyFailureHandler());
			}, null).then(o -> {
				getGuidedFlowController().nextStep();
				return null;
			}, Promise.emptyFailureHandler());
		}
		else
		{
			// Plain-service branch: the service becomes the selection, and root and variants are
			// cleared so nothing from a previous variant pick remains.
			m_data.selectedService = new ServiceCDO(item);
			m_data.rootCDO = null;
			m_data.variants = null;

			getGuidedFlowController().handleCustomAction(null);
		}
	}

	public boolean canActivateItem(CollectionContent<Service> content, Service item)
	{
		return true;
	}

	public boolean isFinal()
	{
		return false;
	}

	public boolean nextEnabled()
	{
		// Always false, because progress comes from handleItemActivation and not from the Next
		// button.
		return false;
	}

}
