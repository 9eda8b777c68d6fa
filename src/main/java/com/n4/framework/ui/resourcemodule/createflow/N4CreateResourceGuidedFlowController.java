/*
 * Runs the guided flow that creates a new quantity-based resource, optionally pre-filled from an
 * existing one. setup must run first: it creates the CDO, applies defaults or cloned data,
 * installs the header and adds the custom constraints. getSteps then builds the step list from the
 * record's intended use and type, the class type and a config flag, and it records the first and
 * last steps that getActionsForStep compares against. When the flow is completed, it may first ask
 * the user to drop empty option groups, then checks the rules and persists. The optional complete
 * handler is called once, with true after a successful save or with false on dispose.
 */
package com.n4.framework.ui.resourcemodule.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIControllerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class N4CreateResourceGuidedFlowController extends StaticGuidedFlowController
	implements HeaderDelegate<Header<QuantityBasedResource>, QuantityBasedResource>
{
	private static final long serialVersionUID = 6892368721248676374L;
	
	/**
	 * Step controllers are created anew on each getSteps call, and every one of them shares m_cdo.
	 */
	private N4CreateResourceGuidedFlowIdentityStepController m_identityStep;
	private N4CreateResourceGuidedFlowPriceAndAvailabilityStepController m_priceAndAvailabilityStep;
	private N4CreateResourceGuidedFlowOptionalResourcesStepController m_relatedStep;
	private N4CreateResourceGuidedFlowPurchasingStepController m_purchasingStep;
	private N4CreateResourceGuidedFlowFeaturesStepController m_variantDefiningFeaturesStep;
	private N4CreateResourceGuidedFlowOptionsStepController m_optionsStep;
	
	private GuidedFlowStepController m_firstStep;
	private GuidedFlowStepController m_lastStep;
	
	private QuantityBasedResourceCDO m_cdo;
	
	private ResourceClassType m_type;
	private IntendedUse m_intendedUse;
	private QuantityBasedResourceType m_resourceType;
	
	/**
	 * When non-null, the new resource is filled from this one, and its name must differ from it at
	 * completion.
	 */
	private QuantityBasedResource m_clone;
	
	private TemplateConfig<QuantityBasedResource> m_headerTemplateConfig;
	
	/**
	 * Cleared right after its first call, so it fires at most once: true on a successful save,
	 * false on dispose.
	 */
	private Consumer<Boolean> m_completeHandler;
	
	private void init(
			ResourceClassType type,
			IntendedUse intendedUse,
			QuantityBasedResourceType resourceType)
	{
		this.m_type = type;
		this.m_intendedUse = intendedUse;
		this.m_resourceType = resourceType;				
		
		m_headerTemplateConfig = new TemplateConfig<>("CreateFlowHeader");				
		
		// The header's custom action opens the identity image editor for the record. It reads
		// m_cdo only when clicked, so it depends on setup having run.
		this.m_headerTemplateConfig.customActionHandler = (QuantityBasedResource res, String actionName) -> {
			N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_cdo.getPdo(), true, this.getAction().getNavigation());
		};				
	}	
	
	public N4CreateResourceGuidedFlowController(			
			ResourceClassType type,
			IntendedUse intendedUse,
			QuantityBasedResourceType resourceType)
	{
		super();
		
		init(type, intendedUse, resourceType);						
	}
	
	// for cloning:
	public N4CreateResourceGuidedFlowController(			
			ResourceClassType type,
			IntendedUse intendedUse,
			QuantityBasedResourceType resourceType,
			QuantityBasedResource basedOn)
	{
		super();
		
		init(type, intendedUse, resourceType);
		
		this.m_clone = basedOn;
	}
	
	

	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		// Capacity 5 is the most steps this method can add: purchasing needs a non-build-to-order
		// type and options needs build-to-order, so the two never both appear.
		List<GuidedFlowStepController> fields = new ArrayList<GuidedFlowStepController>(5);
		
		// Intended use and type are read from the record rather than the constructor fields; setup
		// copies them from the constructor only when not cloning.
		QuantityBasedResource qbr = m_cdo.getPdo();
		
		m_identityStep = new N4CreateResourceGuidedFlowIdentityStepController (m_cdo);
		fields.add(m_identityStep);
						
		if (IntendedUse.SOURCE_MATERIAL != qbr.getIntendedUse())
		{
			m_priceAndAvailabilityStep = new N4CreateResourceGuidedFlowPriceAndAvailabilityStepController(m_cdo);
			fields.add(m_priceAndAvailabilityStep);			
		}				
		
		if (QuantityBasedResourceType.BUILD_TO_ORDER != qbr.getType())
		{
			if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
			{
				m_purchasingStep = new N4CreateResourceGuidedFlowPurchasingStepController(m_cdo);
				fields.add(m_purchasingStep);				
			}
		}
		
		// Example: a variant root with a non-source-material, non-build-to-order record and the
		// config flag off yields identity, price, purchasing, features and related, which is five
		// steps.
		if (ResourceClassType.VARIANT_ROOT == m_type)
		{
			m_variantDefiningFeaturesStep = new N4CreateResourceGuidedFlowFeaturesStepController(m_cdo, true);
			fields.add(m_variantDefiningFeaturesStep);
		}
		
		// Example: a source-material, build-to-order record that is not a variant root yields only
		// identity and options.
		if (QuantityBasedResourceType.BUILD_TO_ORDER == qbr.getType())
		{
			// for bto							
			m_optionsStep = new N4CreateResourceGuidedFlowOptionsStepController(m_cdo);
			fields.add(m_optionsStep);			
		}
		
		if (IntendedUse.SOURCE_MATERIAL != qbr.getIntendedUse() && !N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
		{
			m_relatedStep = new N4CreateResourceGuidedFlowOptionalResourcesStepController(m_cdo);
			fields.add(m_relatedStep);	
		}						
		
		// The identity step is always added, so the list is never empty and both indexes are
		// valid.
		this.m_firstStep = fields.get(0);
		this.m_lastStep = fields.get(fields.size() - 1);
		return fields;
	}	

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) 
	{		
		GuidedFlowNavigationActions res = new GuidedFlowNavigationActions();
		res.primary = new GuidedFlowNavigationAction();
		res.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
		
		res.secondary = new GuidedFlowNavigationAction();
		res.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
		
		// In a one-step flow the same step is both first and last, so it gets ABORT_FLOW and
		// COMPLETE_FLOW.
		if (step == m_firstStep)
		{
			res.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
		}
		if (step == m_lastStep)
		{
			res.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
			res.primary.label = I18N.translate(
				"n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.action.complete.label");
		}
		
		return res;
	}

	@Override
	public Promise<Void, ?> setup() 
	{

    	// The CDO is created here, so getSteps and every other member that reads m_cdo must run
    	// after setup.
    	m_cdo = new QuantityBasedResourceCDO(m_type);
    	
		QuantityBasedResource qbr = m_cdo.getPdo();
		
		if (IntendedUse.SOURCE_MATERIAL != m_intendedUse)
		{
			// Source materials skip these ordering and unit defaults; other uses default to one
			// piece for the unit, tracking unit and display unit.
			qbr.setDefaultFor("canBeOrdered", true);
			Quantity<UnitOfQuantity> unit = new Quantity<UnitOfQuantity>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1));
	    	qbr.setDefaultFor("unit", unit);
	    	qbr.setDefaultFor("trackingUnit", unit);
	    	
	    	// default unit is pieces for all resource types
	    	UnitOfQuantity defaultUnit = UnitOfQuantity.PIECES;	    	
	    	qbr.setDefaultFor("displayUnit", defaultUnit);
		}
    	
    	if (null != m_clone)
    	{
    		// For variant roots, the variant-defining feature definitions are also appended from
    		// the source after the general data copy.
    		N4ResourceUIHelper.cloneQBRData(qbr, m_clone);
    		
    		if (ResourceClassType.VARIANT_ROOT == m_type)
    		{    		
    			qbr.getVariantDefiningFeatureDefinitions().addAll(m_clone.getVariantDefiningFeatureDefinitions());
    		}
    	}
    	else
    	{    		    		    	
        	// defaults for resources not based on a clone
        	if (IntendedUse.SOURCE_MATERIAL != m_intendedUse)
        	{
        		// OTC is the default sales type
	        	qbr.setSalesTypes(new DataEnumSet<SalesType>(Collections.singletonList(SalesType.OTC)));
        	}
	    	
	    	if (QuantityBasedResourceType.BUILD_TO_ORDER == m_resourceType)	    	
	    	{
	    		qbr.setUnit(new Quantity<UnitOfQuantity>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
	    	}    	
	    	
	    	// Intended use and type are set here only for new resources; in the clone branch they
	    	// are left to the copy helper.
	    	qbr.setIntendedUse(m_intendedUse);
	    	
	    	qbr.setType(m_resourceType);
    	}
    	
    	this.stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
    	    	
    	HeaderArea headerArea = this.getHeaderArea();
    	headerArea.setStyle(HeaderStyle.ACTIVE);
    	Header<QuantityBasedResource> header = new Header<QuantityBasedResource>();    	
    	// The header is bound to this record object as a constant, and its template comes from
    	// getTemplateConfigForValue through the delegate.
    	header.value = Bindings.<QuantityBasedResource>bindConstant(qbr);
    	header.delegate = this;
    	headerArea.setHeader(header);
    	
    	// Each custom constraint names a message key, a property path and a check;
    	// checkConstraints runs them all through validateConstraints at the end.
    	m_cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.sales.constraints.resourceRequiresName", "pdo.name", 
    			(Object[] val) -> {
    				return CustomConstraint.stringRequired(val);
    			}));
    	
    	m_cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.sales.constraints.resourceAvoidNegativePricePerUnit", "pdo.pricePerUnit", 
    			(Object[] val) -> {
    				return CustomConstraint.moneyNotNegative(val);
    			}));
    	
    	if (ResourceClassType.VARIANT_ROOT == m_type)
    	{
	    	// Variant roots must define at least one variant-defining feature, checked through the
	    	// size of the definitions list.
	    	m_cdo.addCustomConstraint(new CustomConstraint("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.constraints.requiresVariantFeatures", "pdo.variantDefiningFeatureDefinitions.size", 
	    			(Object[] val) -> {
	    				return CustomConstraint.valueGreaterZeroRequired(val);
	    			}));
    	}
    	
    	return N4ResourceUIHelper.setupCreate(m_cdo, this.getAction());									
	}
	
		
	public void setCompleteHandler(Consumer<Boolean> handler)
	{
		this.m_completeHandler = handler;
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		// The handler is still set only when no successful save has cleared it, so disposal
		// reports false to it.
		if (null != m_completeHandler)
		{
			m_completeHandler.accept(false);
			m_completeHandler = null;
		}
		
		return super.dispose();
	}
		
	/**
	 * The checks run in a fixed order, and the first failure returns its translated message. Price
	 * without a gross flag comes first, then units, then sales channel and sales type for
	 * non-source materials, then the clone name, and only then the CDO constraints.
	 */
	private Promise<?, ?> checkConstraints()
	{
		QuantityBasedResource qbr = m_cdo.getPdo();
		
		boolean sourceMaterial = IntendedUse.SOURCE_MATERIAL == qbr.getIntendedUse();		
		
		if (qbr.getPricePerUnit() != null && qbr.getPriceIsGross() == null)
		{
			// needs to be present!
			return Promise.failure(I18N.translate(
				"n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.completeError.price.message"));
		}
		
		if (!N4ResourceUIHelper.checkUnits(qbr))
		{
			return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.unitsMustMatch"));			
		}
		
		if (!sourceMaterial)
		{
			if (qbr.getSoldOn().size() == 0)
			{
				return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.requiresSalesChannel"));
			}			
			
			if (qbr.getSalesTypes() == null || qbr.getSalesTypes().size() == 0)
			{
				return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.requiresSalesType"));
			}
		}
		
		if (this.m_clone != null)
		{
			// this is a clone => names must be different!
			if (StringHelper.equals(qbr.getName(), this.m_clone.getName()))
			{
				return Promise.failure(I18N.translate("n4.ui.constraints.requiresUniqueName"));		
			}							
		}			
		
		return m_cdo.validateConstraints();
	}
	
	@Override
	public Promise<Boolean, ?> handleCompleteFlow() 
	{
		N4CreateResourceGuidedFlowController controller = this;
		
		QuantityBasedResource qbr = m_cdo.getPdo();		
		// Option groups with zero options are collected first. Example: "Size" with none and
		// "Color" with two yields just "Size" in the warning message.
		List<ResourceOptionGroup> emptyGroups =				
			qbr.getAvailableOptionGroups().stream().filter(group -> group.getOptions().size() == 0).collect(Collectors.toList());
		
		if (!emptyGroups.isEmpty()) {
			return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>()
			{

				@Override
				public void execute(Promise<Boolean, Object> p, Promise.PromiseFunction<Boolean> resolve,
						Promise.PromiseFunction<Object> reject) {
					N4UIControllerHelper.showMessagePopupWithIcons(
						(GuidedFlowController) controller,
						I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.completeWarning.title"), 
						I18N.translateWithParams("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.completeWarning.message", I18N.<String>asParameterMap("groupNames", 
								emptyGroups.stream().map(group -> group.getName()).collect(Collectors.joining(", ")))), 
						null,
						new Runnable()
						{
	
							@Override
							public void run() {
								// One popup callback deletes the empty groups and resolves true;
								// the other resolves false, and that value is returned so the flow
								// stays open.
								emptyGroups.forEach(group -> {
									qbr.getAvailableOptionGroups().delete(group);
								});
								resolve.call(Boolean.TRUE);
							}
						},
						true,
						null,
						new Runnable() 
						{

							@Override
							public void run() 
							{
								resolve.call(Boolean.FALSE);
							}
						});
					}
				}).then((Boolean confirmed) -> {
					if (Boolean.TRUE.equals(confirmed)) {
						// Calling the method again after deletion finds no empty groups and
						// continues to validation and persisting.
						return controller.handleCompleteFlow();
					}
					return confirmed;
				}, Promise.emptyFailureHandler());
			}
		
		
		// A failed check passes through the empty failure handler, so nothing is persisted.
		return checkConstraints().then(
			(Object unused) -> {			
				return m_cdo.cmdPersist().then(
					new N4UIControllerPromiseSuccessHandler<>(			
							this,
							(newResource) ->{									
							if (null != m_completeHandler)
							{
								// The handler is cleared right after it reports success, so the
								// later dispose does not also report false.
								m_completeHandler.accept(true);
								m_completeHandler = null;
							}
							return true;			
						}
					),
					(Object saveError) -> {
						// Persist errors are passed to the resource helper, which handles
						// identity-related save failures.
						return N4ResourceUIHelper.handleResourceIdentityErrors(saveError);						
					}
				);
			},
			Promise.emptyFailureHandler()
		);			
			
	}

	@Override
	public TemplateConfig<QuantityBasedResource> getTemplateConfigForValue(Header<QuantityBasedResource> sender,	QuantityBasedResource value) 
	{
		// The same header template, with its image-editor action, is returned for every value.
		return m_headerTemplateConfig;
	}	
}
