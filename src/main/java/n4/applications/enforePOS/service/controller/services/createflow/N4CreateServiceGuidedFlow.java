/*
 * Runs a step-by-step flow that creates a new service, optionally prefilled from an existing
 * service passed as the clone. setup builds the ServiceCDO, copies the clone's values, registers
 * constraints and installs the header; getSteps then builds every step controller on that same
 * CDO, so setup must run before getSteps. getActionsForStep blocks the provided-by step until a
 * provider type is set and turns the last step's primary action into "create". handleCompleteFlow
 * handles empty option groups, validates, fills missing provider locations and persists, while
 * dispose reports FALSE to the complete handler if creation never finished.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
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
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIControllerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Also acts as the delegate of its own header, so the header's template comes from
 * getTemplateConfigForValue.
 */
public class N4CreateServiceGuidedFlow extends StaticGuidedFlowController implements HeaderDelegate<Header<Service>, Service> 
{       
    private static final long serialVersionUID = 3817069250908653943L;
    
    private ResourceClassType m_classType;
    private boolean m_isSalesItem;
    /**
     * Built in setup and shared by reference with every step, so edits made in any step land on
     * the same PDO.
     */
    private ServiceCDO m_cdo;
    /**
     * Copied onto the new PDO in setup before the clone's own provider type is applied.
     */
    private ServiceProviderType m_serviceProviderType;
    /**
     * Service whose values seed the new one, or null for a fresh service; checkConstraints also
     * rejects a name equal to its name.
     */
    private Service m_clone;

    /**
     * Created at the end of setup and returned for every header value.
     */
    private TemplateConfig<Service> m_headerTemplateConfig;
    private N4CreateServiceGuidedFlowProvidedByStepController m_providedByStep;
    private N4CreateServiceGuidedFlowIdentityStep m_identityStep;
    private N4CreateServiceGuidedFlowPriceAndAvailabilityStep m_priceAndAvailabilityStep;    
    /**
     * Only assigned when the class type is VARIANT_ROOT; otherwise it stays null.
     */
    private N4CreateServiceGuidedFlowFeaturesStep m_variantDefiningFeaturesStep;
    private N4CreateServiceGuidedFlowOptionsStep m_optionsStep;
    private N4CreateServiceGuidedFlowSelectServiceProviderStep m_serviceProviderStep;
    private N4CreateServiceGuidedFlowReservableFeaturesStep m_featuresStep;
    private N4CreateServiceGuidedFlowRelatedStep m_relatedStep;
    
    private GuidedFlowStepController m_first_step;
    /**
     * Compared by identity in getActionsForStep to decide where the "create" action appears.
     */
    private GuidedFlowStepController m_last_step;
    
    /**
     * Invoked at most once: with TRUE after a successful persist, or with FALSE from dispose. Each
     * path clears it after the call, so the other path cannot fire it again.
     */
    private Consumer<Boolean> m_completeHandler;

    /**
     * Only stores the arguments; the CDO and all steps are built later, in setup and getSteps.
     */
    public N4CreateServiceGuidedFlow(ResourceClassType classType, boolean isSalesItem, Service clone) 
    {
        m_classType = classType;
        m_isSalesItem = isSalesItem;
        m_clone = clone;
    }
    
    /**
     * Opens the image editor on the resource being created; reached through the action of the
     * header template made in setup.
     */
    private void editIdentityImage()
    {
        N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_cdo.getResourcePDO(), true, getAction().getNavigation());
    }
    
    public void setCompleteHandler(Consumer<Boolean> completeHandler)
    {
        m_completeHandler = completeHandler;
    }
    
    /**
     * Builds a fresh list of steps on each call and records the first and last. Order:
     * provided-by, identity, price and availability, variant features (variant roots only),
     * options, service provider, reservable features, related.
     */
    @Override
    public Iterable<GuidedFlowStepController> getSteps()
    {
        // Only an initial capacity: a non-variant service yields 7 steps, a variant root yields 8,
        // and the list simply grows.
        final int stepCount = 7;
        List<GuidedFlowStepController> steps = new ArrayList<>(stepCount);
        m_providedByStep = new N4CreateServiceGuidedFlowProvidedByStepController(m_cdo);
        steps.add(m_providedByStep);
        m_identityStep = new N4CreateServiceGuidedFlowIdentityStep(m_cdo);
        steps.add(m_identityStep);
        m_priceAndAvailabilityStep = new N4CreateServiceGuidedFlowPriceAndAvailabilityStep(m_cdo);
        steps.add(m_priceAndAvailabilityStep);
        if (ResourceClassType.VARIANT_ROOT == m_classType)
        {
            m_variantDefiningFeaturesStep = new N4CreateServiceGuidedFlowFeaturesStep(m_cdo);
            steps.add(m_variantDefiningFeaturesStep);
        }
        m_optionsStep = new N4CreateServiceGuidedFlowOptionsStep(m_cdo);
        steps.add(m_optionsStep);        
        m_serviceProviderStep = new N4CreateServiceGuidedFlowSelectServiceProviderStep(m_cdo);
        steps.add(m_serviceProviderStep);
        m_featuresStep = new N4CreateServiceGuidedFlowReservableFeaturesStep(m_cdo);
        steps.add(m_featuresStep);        
        m_relatedStep = new N4CreateServiceGuidedFlowRelatedStep(m_cdo);
        steps.add(m_relatedStep);
                
        m_first_step = steps.get(0);
        // This is always the related step, because it is added last whatever the class type.
        m_last_step = steps.get(steps.size() - 1);

        return steps;
    }
    
    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step)
    {
        // Starts from the default actions and replaces only the primary action when one of the two
        // cases below applies.
        GuidedFlowNavigationActions navigationActions = super.getActionsForStep(step);
        
        // The user cannot advance past the provided-by step until a service provider type has been
        // chosen on the PDO; the Next action is shown disabled instead.
        if (step == m_providedByStep && null == m_cdo.getPdo().getServiceProviderType())
        {
            GuidedFlowNavigationAction next = new GuidedFlowNavigationAction();
            next.type = GuidedFlowNavigationActionType.NEXT_STEP;
            next.isEnabled = false;
            navigationActions.primary = next;            
        }
        else if (step == m_last_step)
        {
            GuidedFlowNavigationAction next = new GuidedFlowNavigationAction();
            next.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
            next.label = I18N.translate("n4.applications.enforePOS.actions.service.createService.create.action");
            navigationActions.primary = next;
        }
        
        return navigationActions;
    }
    
    /**
     * Returns the first failing check as a failed promise with a translated message, in this
     * order: name, clone name, sales channel, service location; only if all pass does it defer to
     * the CDO's own constraints.
     */
    private Promise<?, ?> checkConstraints()
    {
        Service resource = m_cdo.getPdo();
        
        if (StringHelper.isEmpty(resource.getName()))
        {
            return Promise.failure(I18N.translate("n4.applications.enforePOS.actions.service.createService.constraints.requiresName.text"));
        }
        
        // When copying, a name left identical to the source's name fails. For example, cloning
        // "Haircut" and keeping "Haircut" is rejected until the user renames it.
        if (null != m_clone)
        {
            if (StringHelper.equals(resource.getName(), m_clone.getName()))
            {
                return Promise.failure(I18N.translate("n4.ui.constraints.requiresUniqueName"));
            }
        }

        if (0 == resource.getSoldOn().size())
        {
            return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.requiresSalesChannel"));
        }

        if (0 == resource.getServiceLocations().size())
        {
            return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.requiresServiceLocation"));
        }
        
        // This includes the custom constraints registered in setup, such as the non-negative price
        // and the variant-feature count.
        return m_cdo.validateConstraints();
    }
    
    /**
     * Works in two passes. If any option group has no options, the user is asked first, and on
     * confirmation the method calls itself again with those groups removed; otherwise it
     * validates, sets locations, persists and reports success.
     */
    @Override
    public Promise<Boolean, ?> handleCompleteFlow() 
    {
        Service pdo = m_cdo.getPdo();
              
        // Collects option groups with zero options. With groups "Size" (empty) and "Extras" (two
        // options), only "Size" is collected and named in the warning.
        final List<ResourceOptionGroup> emptyGroups = pdo.getAvailableOptionGroups().stream().filter(g -> g.getOptions().size() == 0).collect(Collectors.toList());
        final N4CreateServiceGuidedFlow self = this;
        if (emptyGroups.isEmpty() == false)
        {
            // Resolves TRUE after the first runnable deletes the empty groups from the PDO, or
            // FALSE through the second runnable.
            Promise<Boolean, Object> promise = new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>()
            {
                @Override
                public void execute(final Promise<Boolean, Object> promise, final Promise.PromiseFunction<Boolean> resolve, Promise.PromiseFunction<Object> reject)
                {                    
                    N4UIControllerHelper.showMessagePopupWithIcons(
                            self,
                            I18N.translate("n4.applications.enforePOS.actions.service.createService.emptyOptionGroupWarning.title"),
                            I18N.translateWithParams("n4.applications.enforePOS.actions.service.createService.emptyOptionGroupWarning.message",
                                    I18N.asParameterMap("groups", emptyGroups.stream().map(group -> group.getName()).collect(Collectors.joining(", ")))),
                            null,
                            new Runnable() 
                            {         
                                @Override
                                public void run()
                                {
                                    emptyGroups.forEach(g -> pdo.getAvailableOptionGroups().delete(g));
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
            });
            
            // On TRUE the flow re-enters handleCompleteFlow, which now finds no empty groups and
            // continues to validation; FALSE is passed through without persisting.
            return promise.then(b -> { if (Boolean.TRUE.equals(b)) return self.handleCompleteFlow(); return b; }, Promise.emptyFailureHandler()); 
                
        }
        
        // Runs before validation so that the constraints check the trimmed feature set.
        m_cdo.removeUnprovidedDependingFeatures();
        
        final N4CreateServiceGuidedFlow flow = this;
        // Each stage starts only after the previous promise succeeds: constraint check, then
        // filling provider locations, then cmdPersist, then the success handler.
        return checkConstraints().then(o -> 
                    setMissingServiceLocations().then(v -> 
                        m_cdo.cmdPersist().then(new N4UIControllerPromiseSuccessHandler<>(flow, cdo -> 
                                {
                                    // Read into a local and cleared after the call, so a later
                                    // dispose does not also report FALSE for a flow that did
                                    // complete.
                                    Consumer<Boolean> completeHandler = m_completeHandler;
                                    
                                    if (null != completeHandler)
                                    {
                                        completeHandler.accept(Boolean.TRUE);
                                        m_completeHandler = null;
                                    }
                                    
                                    return Boolean.TRUE; 
                                }), 
                                    Promise.emptyFailureHandler()), 
                    Promise.emptyFailureHandler()), 
        Promise.emptyFailureHandler());
    }
        
    /**
     * When the service has exactly one location entry whose location is set, gives that location
     * to every service provider that has none. It then waits for all the resulting commands; in
     * every other case it resolves immediately.
     */
    private Promise<Void,?> setMissingServiceLocations()
    {
        Service service = m_cdo.getPdo();

        // With two or more locations there is no single choice, so nothing is filled in.
        if (1 == service.getServiceLocations().size())
        {
            ServiceLocationAndArea serviceLocation = service.getServiceLocations().getFirstValue();
            PDORef location = serviceLocation.getLocation();
            
            if (null != location)
            {
                List<Promise<?,?>> promises = new ArrayList<>();

                m_cdo.getServiceProvider().forEach(resource -> { 
                    // Providers that already have a location keep it. For example, with one
                    // location L, provider A (none) and provider B (location M), only A gets L and
                    // only one command is issued.
                    if (null == resource.getServiceLocation())
                    {
                        // The location is set on the local object and also sent as a command, and
                        // the returned promise waits for all of these commands.
                        resource.setServiceLocation(location);
                        
                        promises.add(CommandExecutor.executeCommand(resource.getSetServiceLocationCommand(location, null)));
                    }
                });
                
                return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            }
        }
        
        return Promise.when(null);
    }
                                
    /**
     * Creates the CDO and PDO, seeds them from the class type, sales flag and optional clone,
     * registers constraints and builds the header. It returns the promise from the helper's create
     * setup.
     */
    @Override
    public Promise<Void, ?> setup() 
    {
        ServiceCDO cdo = new ServiceCDO();
        Service pdo =  cdo.getPdo();
        // Set first so that a clone can overwrite the provider type below.
        pdo.setClassType(m_classType);
        pdo.setServiceProviderType(m_serviceProviderType);
        pdo.setIsSalesItem(m_isSalesItem);
        
        // Copies scalar settings and collection contents from the source; the variant-defining
        // features are copied only when the new service is itself a variant root.
        if (null != m_clone)
        {
            pdo.setAssetAccount(m_clone.getAssetAccount());
            pdo.setAvailabilityStatus(m_clone.getAvailabilityStatus());
            pdo.setCanBeOrdered(m_clone.getCanBeOrdered());
            pdo.setCategory(m_clone.getCategory());
            pdo.setDescription(m_clone.getDescription());
            pdo.setExpenseAccount(m_clone.getExpenseAccount());
            pdo.setIncomeAccount(m_clone.getIncomeAccount());
            pdo.setLongDescription(m_clone.getLongDescription());
            pdo.setName(m_clone.getName());
            pdo.setPriceIsGross(m_clone.getPriceIsGross());
            pdo.setPricePerUnit(m_clone.getPricePerUnit());
            pdo.setRequiresReservation(m_clone.getRequiresReservation());
            pdo.setServiceDuration(m_clone.getServiceDuration());
            pdo.setServiceProviderType(m_clone.getServiceProviderType());
            pdo.setTaxCategory(m_clone.getTaxCategory());
            pdo.setUnit(m_clone.getUnit());
            pdo.getAvailableOptionalResources().addAll(m_clone.getAvailableOptionalResources());
            pdo.getAvailableOptionGroups().addAll(m_clone.getAvailableOptionGroups());
            pdo.getAvailableOptions().addAll(m_clone.getAvailableOptions());
            pdo.getBrowseCategories().pushAll(m_clone.getBrowseCategories());
            pdo.getFeatures().addAll(m_clone.getFeatures());
            pdo.getOptionalFeatures().addAll(m_clone.getOptionalFeatures());
            pdo.getServiceLocations().addAll(m_clone.getServiceLocations());
            pdo.getSoldOn().addAll(m_clone.getSoldOn());
            pdo.getSoldOnSalesChannels().addAll(m_clone.getSoldOnSalesChannels());
            
            if (ResourceClassType.VARIANT_ROOT == m_classType)
            {
                pdo.getVariantDefiningFeatureDefinitions().addAll(m_clone.getVariantDefiningFeatureDefinitions());
            }
        }
        
        // Assigned only after the PDO is filled, and before getSteps hands it to the steps.
        m_cdo = cdo;
        
        // Sales items get defaults of a gross price and a unit of one hour. Other services always
        // require reservation, overriding any value copied from a clone.
        if (m_isSalesItem)
        {
            pdo.setDefaultFor("priceIsGross", Boolean.TRUE);
            pdo.setDefaultFor("unit", new Quantity(UnitOfTime.HOURS, FixedPoint6.fromInt(1)));
        }
        else
        {
            pdo.setRequiresReservation(Boolean.TRUE);
        }
        
        // Name required, price per unit not negative, and for variant roots at least one
        // variant-defining feature; each is tied to a PDO path and checked in checkConstraints.
        m_cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.actions.service.createService.constraints.requiresName.text", 
                                                       "pdo.name", 
                                                       CustomConstraint::stringRequired));

        m_cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.sales.constraints.resourceAvoidNegativePricePerUnit",
                "pdo.pricePerUnit",
                CustomConstraint::moneyNotNegative));

        if (ResourceClassType.VARIANT_ROOT == m_classType)
        {
            m_cdo.addCustomConstraint(new CustomConstraint("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.constraints.requiresVariantFeatures", 
                                                           "pdo.variantDefiningFeatureDefinitions.size", 
                                                           CustomConstraint::valueGreaterZeroRequired));
        }

        stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;        

        /* create the flow header */
        Header<Service> header = new Header<>();
        // The header always shows this one PDO, so edits to it in the steps are what the header
        // displays.
        header.value = Bindings.bindConstant(pdo);
        header.delegate = this;        
        HeaderArea headerArea = getHeaderArea();
        headerArea.setStyle(HeaderStyle.ACTIVE);
        headerArea.setHeader(header);
        
        // The template's action opens the identity image editor for the new service.
        m_headerTemplateConfig = new TemplateConfig<Service>("CreateFlowHeader", (c, a) -> editIdentityImage());
        
        return N4ResourceUIHelper.setupCreate(cdo, getAction());
    }
    
    /**
     * A handler still set here means the flow ended without a successful persist, so the caller is
     * told FALSE before the superclass disposes.
     */
    @Override
    public Promise<Void,?> dispose()
    {
        Consumer<Boolean> completeHandler = m_completeHandler;
        
        if (null != completeHandler)
        {
            completeHandler.accept(Boolean.FALSE);
            m_completeHandler = null;
        }
        
        return super.dispose();
    }
    
    /**
     * Ignores both arguments and always returns the single template built in setup.
     */
    @Override
    public TemplateConfig<Service> getTemplateConfigForValue(Header<Service> header, Service value)
    {
        return m_headerTemplateConfig;
    }
}
