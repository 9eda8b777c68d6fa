/*
 * Runs a guided flow that builds up a resource acting as an option, new or existing, and then
 * attaches it to chosen option groups. The constructor wraps the quantity-based resource or
 * service in a matching CDO, which every step reads through the controller, and shows that
 * resource in the header. getSteps always includes the details step, adds the components step only
 * for composite resources and adds the groups step only on request. setup applies defaults to new
 * resources; handleCompleteFlow persists the CDO, adds the option to each selected group and
 * stores the result, which dispose hands to the completion handler once.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.CompositeResource;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class N4CreateResourceOptionGuidedFlowController extends StaticGuidedFlowController
		implements HeaderDelegate<Header<Resource>, Resource> {
	
	private static final long serialVersionUID = 22653916514046080L;
	
	private static final String LOG_TAG = N4CreateResourceOptionGuidedFlowController.class.getSimpleName();

	
	/**
	 * Whether getSteps adds the option-groups step.
	 */
	private boolean                   m_showGroupsStep;
	/**
	 * Option passed through to the details content; it is null when the two-argument constructor
	 * is used.
	 */
	private ResourceOption   m_resourceOption;
	private ResourceCDO       m_cdo;
	/**
	 * Resources picked in the groups step; in handleCompleteFlow each one whose first option group
	 * exists receives the new option.
	 */
	private DataList<Resource> m_optionGroups;
	/**
	 * Stays null until the flow completes, which tells dispose whether the flow finished.
	 */
	private ValueEditorResult<Resource> m_result;
	private Consumer<ValueEditorResult<Resource>> m_completionHandler;
	
	public N4CreateResourceOptionGuidedFlowController(Resource option, boolean showGroupsStep) {
		this(option, showGroupsStep, null);
	}
	
	public N4CreateResourceOptionGuidedFlowController(Resource option, boolean showGroupsStep, ResourceOption resourceOption) {
		super();
		
		m_showGroupsStep = showGroupsStep;
		m_resourceOption = resourceOption;
		
		// A new resource with no gross/net choice starts as gross-priced before the CDO wraps it;
		// setup later registers the same value as a default.
		if ((ObjectState.TRANSIENT == option.getObjectState()) && (option.getPriceIsGross() == null)) {
			option.setPriceIsGross(Boolean.TRUE);
		}
		
		if (option instanceof QuantityBasedResource) {
			m_cdo = new QuantityBasedResourceCDO((QuantityBasedResource) option);
		} else if(option instanceof Service) {
			m_cdo = new ServiceCDO((Service) option);
		} else {
			// Only quantity-based resources and services are accepted, since each of them needs
			// its own CDO type.
			throw new IllegalArgumentException("Called with wrong resource type: " + option.getClass().getName());
		}
		
		Header<Resource> header = new Header<>();
		header.delegate = this;
		header.size     = HeaderSize.FLEXIBLE;
		// The header shows the PDO that the CDO wraps, bound as a constant; its template comes
		// from getTemplateConfigForValue.
		header.value    = Bindings.bindConstant(m_cdo.getResourcePDO());
		
		this.getHeaderArea().setHeader(header);
		
		m_optionGroups = new DataList();
		
		this.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.createResourceOptionGuidedFlowController.title");
		
		this.stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
	}
	
	/**
	 * Opens the flow as a context popup over the current top layer, at size M unless the top layer
	 * is an M-sized layer that is neither a base nor a sheet, in which case S is used; for
	 * example, opening from an M popup gives S, and opening from the base layer gives M.
	 */
	public void present(Navigation navigation) {
		LayerSize size = LayerSize.M;
		
		Layer topLayer = navigation.getTopLayer();
		boolean useShortBuffer =
				LayerType.BASE != topLayer.getType() &&
						LayerType.SHEET != topLayer.getType() &&
						LayerSize.M == topLayer.getSize();
		
		navigation.presentAsContextPopup(
			this,
			topLayer,
			useShortBuffer ? LayerSize.S : size,
			false
		);
	}
	
	public void setCompletionHandler(Consumer<ValueEditorResult<Resource>> completionHandler) {
		m_completionHandler = completionHandler;
	}
	
	/**
	 * Defines steps:
	 *   1. Details (any option)
	 *   2. Components (composites only)
	 *   3. Groups (if requested)
	 *
	 * @return Step controllers
	 */
	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		// The list is rebuilt on every call, so the composite check and the groups flag are read
		// at that moment; the capacity of 3 matches the largest possible step count.
		List<GuidedFlowStepController> stepControllers = new ArrayList<>(3);
		
		stepControllers.add(new DetailsStepController());
		
		if (m_cdo.getResourcePDO() instanceof CompositeResource) {
			stepControllers.add(new RawMaterialStepController());
		}
		
		if (m_showGroupsStep) {
			stepControllers.add(new OptionGroupsStepController());
		}
		
		return stepControllers;
	}
	
	/**
	 * Add validation to details step
	 */
	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController stepController) {
		GuidedFlowNavigationActions actions = super.getActionsForStep(stepController);
		
		if (stepController instanceof DetailsStepController) {
			// Next stays disabled until the resource has a non-empty name; the details step calls
			// invalidateActions on name edits so this check runs again.
			actions.primary.isEnabled = !StringHelper.isEmpty(m_cdo.getResourcePDO().getName());
		}
		
		return actions;
	}
	
	@Override
	public Promise<Void, ?> setup() {
		return N4ResourceUIHelper.setup(m_cdo).then(
			(done) -> {
				Resource option = m_cdo.getResourcePDO();
				
				// Defaults go only onto new resources, after the helper setup: gross pricing, one
				// piece as the unit, and a zero price in the CDO's default currency.
				if (ObjectState.TRANSIENT == option.getObjectState()) {
					FixedPoint6 one = FixedPoint6.fromInt(1);
					option.setDefaultFor("priceIsGross", Boolean.TRUE);
					option.setDefaultFor("unit", new Quantity(UnitOfQuantity.PIECES, one));
					option.setDefaultFor("pricePerUnit", Money.zero(m_cdo.defaultCurrency));
				}
				
				return null;
			},
			Promise.emptyFailureHandler()
		);
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		// The handler is called once and then cleared, so a repeated dispose does not report
		// twice; without a stored result it receives one built with true and no value, while a
		// completed flow gives false and the saved resource.
		if (m_completionHandler != null) {
			m_completionHandler.accept(m_result == null ? new ValueEditorResult<>(true, null) : m_result);
			m_completionHandler = null;
		}
		
		return Promise.when(null);
	}
	
	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		return m_cdo.cmdPersist().then(
			(cdo) -> {
				// Runs only after the persist succeeds, so the option exists before it is grouped;
				// only the first option group of each selected resource receives it, resources
				// without a group are skipped, and these commands are started but not awaited.
				m_optionGroups.forEach((optionGroupResource) -> {
					ResourceOptionGroup firstGroup = optionGroupResource.getAvailableOptionGroups().getFirstValue();
					
					if(firstGroup != null) {
						IDORef groupRef = firstGroup.getDOReference(false);
						ResourceOption opt = ResourcesHelper.resourceOptionFromResource(m_cdo.getResourcePDO());
						CommandExecutor.executeCommand(
							optionGroupResource.getAddGroupedOptionsCommand(new DataList<>(opt), groupRef)
						);
					}
				});
				
				// Stored before super.handleCompleteFlow so that dispose can pass the saved
				// immutable resource to the completion handler.
				m_result = new ValueEditorResult<>(false, m_cdo.getImmutableResourcePDO());
				
				return super.handleCompleteFlow();
			},
			Promise.emptyFailureHandler()
		);
	}
	
	@Override
	public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource value) {
		TemplateConfig<Resource> config = new TemplateConfig<>("SalesOptionsOptionWithIdentityImageEditAction");
		// The custom action ignores its arguments and always opens the identity image editor for
		// the flow's resource, on this flow's navigation.
		config.customActionHandler = (BiConsumer<Resource, String>) (o, selector) -> {
			N4IdentityImagesMediaCDO.presentIdentityImageEditor(
				m_cdo.getResourcePDO(),
				true,
				getAction().getNavigation()
			);
		};
		
		return config;
	}
	
	/**
	 * Details step; being static, it reaches the CDO by casting getGuidedFlowController, and it
	 * keeps the flow's primary action in step with the name.
	 */
	private static class DetailsStepController extends GuidedFlowStepController {
		
		private static final long serialVersionUID = -4315884674795151295L;
		
		private DetailsStepController() {
			info = new GuidedFlowStepInfo();
			info.label =
					I18N.translate("n4.ui.sharedappcomponents.resources.options.createResourceOptionGuidedFlowController.steps.details.title");
		}
		
		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			N4CreateResourceOptionGuidedFlowController controller =
					(N4CreateResourceOptionGuidedFlowController) getGuidedFlowController();
			
			// m_resourceOption may be null here.
			return N4ResourceOptionDetailContent.getCreateContent(controller.m_cdo, controller.m_resourceOption);
		}
		
		@Override
		public void onChanged(Event event) {
			N4CreateResourceOptionGuidedFlowController controller =
					(N4CreateResourceOptionGuidedFlowController) getGuidedFlowController();
			
			if (event instanceof ChangeEvent) {
				ChangeEvent changeEvent = (ChangeEvent) event;
				String field            = changeEvent.selector;
				
				if (field != null) {
					// Only name changes are acted on, since the name alone gates the details
					// step's primary action.
					if ("pdo.name".equals(field)) {
						controller.invalidateActions();
					}
				}
			}
		}
		
		@Override
		public Promise<Void, ?> setup() {
			N4CreateResourceOptionGuidedFlowController controller =
					(N4CreateResourceOptionGuidedFlowController) getGuidedFlowController();
			
			// Registered here and removed in dispose; without that removal the CDO would keep
			// notifying a step that has been disposed.
			controller.m_cdo.addChangeListener(this);
			
			return Promise.when(null);
		}
		
		@Override
		public Promise<Void, ?> dispose() {
			N4CreateResourceOptionGuidedFlowController controller =
					(N4CreateResourceOptionGuidedFlowController) getGuidedFlowController();
			
			controller.m_cdo.removeChangeListener(this);
			
			return super.dispose();
		}
	}
	
	/**
	 * Components step, present only for composite resources; its content edits the flow's CDO
	 * using this step's action.
	 */
	private static class RawMaterialStepController extends GuidedFlowStepController {
		
		private static final long serialVersionUID = 6486641227841832540L;
		
		private RawMaterialStepController() {
			info = new GuidedFlowStepInfo();
			info.label =
					I18N.translate("n4.ui.sharedappcomponents.resources.options.createResourceOptionGuidedFlowController.steps.rawMaterial.title");
		}
		
		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			N4CreateResourceOptionGuidedFlowController controller =
					(N4CreateResourceOptionGuidedFlowController) getGuidedFlowController();
			
			return new N4ResourceOptionRawMaterialContent(controller.m_cdo, this.getAction());
		}
		
		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}
	}
	
	/**
	 * Groups step; the selection lives in the controller's list rather than in the step, so it
	 * survives moving between steps and is still there at completion.
	 */
	private static class OptionGroupsStepController extends GuidedFlowStepController {
		
		private static final long serialVersionUID = -4747280919878065738L;
		
		private OptionGroupsStepController() {
			info = new GuidedFlowStepInfo();
			info.label =
					I18N.translate("n4.ui.sharedappcomponents.resources.options.createResourceOptionGuidedFlowController.steps.groups.title");
		}
		
		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			N4CreateResourceOptionGuidedFlowController controller =
					(N4CreateResourceOptionGuidedFlowController) getGuidedFlowController();
			
			DataList<Resource> optionGroups = controller.m_optionGroups;
			// Preselect the "none" option when no group has been chosen yet
			if(optionGroups.size() == 0) {
				optionGroups.push(N4ResourceOptionOptionGroupsSelectionContent.getNoneOption());
			}
			
			// The content receives the controller's optionGroups binding, the same selection that
			// handleCompleteFlow later reads.
			return new N4ResourceOptionOptionGroupsSelectionContent(
					controller.m_cdo,
					Bindings.bindDataList(
							controller,
							"optionGroups"
					)
			);
		}
		
		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}
	}
	
}
