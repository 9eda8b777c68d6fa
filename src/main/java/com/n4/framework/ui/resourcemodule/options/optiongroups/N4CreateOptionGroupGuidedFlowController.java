/*
 * Runs a two-step guided flow that edits one option group of a quantity-based resource or a
 * service through a resource CDO, then persists the resource and reports the saved option group.
 * The constructor wraps the resource in the matching CDO, picks the option group (by ID, else the
 * first available, else a new one added to the CDO's resource) and sets up a header that shows the
 * resource. Step1 and Step2 reach that shared CDO and group through the owning controller.
 * Completing the flow copies the resource name onto the group, persists and stores the result, and
 * dispose hands that result to the completion handler.
 */
package com.n4.framework.ui.resourcemodule.options.optiongroups;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Acts as its own header delegate so the header can supply a template with an identity-image edit
 * action.
 */
public class N4CreateOptionGroupGuidedFlowController extends StaticGuidedFlowController implements HeaderDelegate<Header<Resource>, Resource>
{
  private static final long serialVersionUID = -9125871192910250107L;

  public N4CreateOptionGroupGuidedFlowController(Resource resource, String optionGroupID)
  {
    // Only these two resource kinds are accepted; any other subtype, or null, throws an
    // IllegalArgumentException whose message names the class or says "null".
    if (resource instanceof QuantityBasedResource)
    {
      m_cdo = new QuantityBasedResourceCDO((QuantityBasedResource)resource);
    }
    else if (resource instanceof Service)
    {
      m_cdo = new ServiceCDO((Service)resource);
    }
    else throw new IllegalArgumentException("Called with unexpected resource; " + (resource != null ? resource.getClass().getName() : "null"));

    // A null ID falls back to the first available group; if neither lookup yields a group, the
    // block below creates one.
    if (optionGroupID != null)
    {
      m_optionGroup = resource.getAvailableOptionGroups().getByID(optionGroupID);
    }
    else
    {
      m_optionGroup = resource.getAvailableOptionGroups().getFirstValue();
    }

    if (m_optionGroup == null)
    {
      // The new group is added to the CDO's resource rather than to the passed resource, so the
      // persist at completion saves it; its name is only provisional, since completion overwrites
      // it with the resource name.
      m_optionGroup = new ResourceOptionGroup();
      m_optionGroup.setName(resource.getName());
      m_cdo.getResourcePDO().getAvailableOptionGroups().add(m_optionGroup);
    }

    Header<Resource> header = new Header<>();
    header.delegate = this;
    header.size = HeaderSize.FLEXIBLE;
    header.value = Bindings.bindConstant(m_cdo.getResourcePDO());

    HeaderArea headerArea = getHeaderArea();
    headerArea.setStyle(HeaderStyle.ACTIVE);
    headerArea.setHeader(header);

    this.stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
    this.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.guidedflow.createGroups.createOptionStep.info.label");
  }

  /**
   * Stays null unless persisting succeeds, which lets dispose tell a completed flow from one
   * closed early.
   */
  private ValueEditorResult<ResourceOptionGroup> m_result;
  private ResourceCDO m_cdo;
  private ResourceOptionGroup m_optionGroup;
  private Consumer<ValueEditorResult<ResourceOptionGroup>> m_completeHandler;

  public void setCompletionHandler(Consumer<ValueEditorResult<ResourceOptionGroup>> completeHandler)
  {
    m_completeHandler = completeHandler;
  }

  @Override
  public Iterable<GuidedFlowStepController> getSteps()
  {
    // Builds fresh step instances on each call; the steps keep no state of their own and read
    // everything from this controller.
    return Arrays.asList(new Step1(), new Step2());
  }

  @Override
  public Promise<Void, ?> setup()
  {
    // The CDO is prepared here before any step builds content from it.
    return N4ResourceUIHelper.setup(m_cdo);
  }

  @Override
  public Promise<Void, ?> dispose()
  {
    // A flow closed without a successful persist reports a result built with true and no value;
    // the handler is cleared afterwards so a repeated dispose cannot report twice.
    if (m_completeHandler != null)
    {
      m_completeHandler.accept(m_result != null ? m_result : new ValueEditorResult<>(true, null));
      m_completeHandler = null;
    }

    return super.dispose();
  }

  // control creation allowed to get localized button caption
  @Override
  public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step)
  {
    GuidedFlowNavigationActions actions = super.getActionsForStep(step);

    if (step instanceof Step2)
    {
      actions.primary.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.action.create.label");
      // The create button is enabled only when the resource has a non-empty name and the group
      // holds at least one option, so a resource named "Color" with zero options leaves it
      // disabled; Step2 invalidates the actions on each change so this is re-evaluated.
      actions.primary.isEnabled = !StringHelper.isEmpty(m_cdo.getResourcePDO().getName()) && m_optionGroup.getOptions().size() > 0;
    }

    return actions;
  }



  @Override
  public Promise<Boolean, ?> handleCompleteFlow()
  {
    // Keeps the group's name equal to the resource name, whatever it was when the flow started.
    m_optionGroup.setName(m_cdo.getResourcePDO().getName());

    return m_cdo.cmdPersist().then(
      new N4UIControllerPromiseSuccessHandler<>(this, cdo -> {

        Resource resource = cdo.getResourcePDO();
        // The result holds the persisted resource's instance of the option group created or
        // edited in this flow.
        m_result = new ValueEditorResult<>(
          false,
          resource.getAvailableOptionGroups().getByID(m_optionGroup.getID())
        );

        // The base completion runs only inside the success handler, after the persist has
        // finished.
        return super.handleCompleteFlow();
      }),
      Promise.emptyFailureHandler()
    );
  }

  @Override
  public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource resource)
  {
    TemplateConfig<Resource> templateConfig = new TemplateConfig<>("SalesOptionsOptionGroupWithIdentityImageEditAction");

    // The action key is ignored; any custom action opens the identity image editor for the
    // header's resource on this flow's navigation.
    templateConfig.customActionHandler = (BiConsumer<Resource, String>) (value, actionKey) -> {
      N4IdentityImagesMediaCDO.presentIdentityImageEditor(value, true, getAction().getNavigation());
    };

    return templateConfig;
  }

  /**
   * Static nested step that reaches the controller's CDO and option group by casting its guided
   * flow controller.
   */
  private static class Step1 extends GuidedFlowStepController
  {
    private static final long serialVersionUID = 2933861576966723941L;

    private Step1()
    {
      this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step1.info"));
    }

    @Override
    public Promise<Void, ?> setup()
    {
      // Nothing to load, so setup resolves at once.
      return Promise.when(null);
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
      N4CreateOptionGroupGuidedFlowController controller = (N4CreateOptionGroupGuidedFlowController)getGuidedFlowController();
      return new N4ResourceOptionGroupDetailsContent(controller.m_cdo, controller.m_optionGroup);
    }
  }

  private static class Step2 extends GuidedFlowStepController
  {
    private static final long serialVersionUID = 882872492629308041L;

    private Step2()
    {
      this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupGuidedFlowController.step2.info"));
    }

    @Override
    public Promise<Void, ?> setup()
    {
      return Promise.when(null);
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
      N4CreateOptionGroupGuidedFlowController controller = (N4CreateOptionGroupGuidedFlowController)getGuidedFlowController();
      // The options editor works on the same CDO and group as the other step, and prices in the
      // CDO's default currency.
      N4ResourceOptionGroupOptionsContent content = new N4ResourceOptionGroupOptionsContent(controller.m_cdo.getResourcePDO(), controller.m_cdo, controller.m_optionGroup, controller.m_cdo.defaultCurrency, this.getAction());
      // Each edit refreshes the navigation actions so the create button's enabled state follows
      // the current options.
      content.setOnChangeHandler(v -> {
        controller.invalidateActions();
      });

      return content;
    }
  }
}
