/*
 * Runs a guided onboarding flow that sets up the current device as a cash register or a plain
 * device of the organization, keeping every user choice in one shared N4OnboardingPOSCDO that all
 * step controllers read and write. setup() loads the organization contact, POS locations,
 * cash-register devices and configuration in parallel before any step is shown. getFirstStep and
 * getNextStep then pick steps from the context (DEVICE or REGISTER) and from the register, replace
 * and clone choices, while getActionsForStep configures the buttons and routes some Next presses
 * to asynchronous handlers. On completion, performOnboarding either creates a new Device2 or
 * reclaims an existing one through command batches, then starts cash management, decommissions a
 * replaced device and auto-pairs internal devices before the completion handler receives the
 * result.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.factory.N4DMLRuntimeConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.devices.AssemblySlipConfiguration;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.LocalConnection;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.query.Device2AllCashRegistersScope;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.RegisterConfiguration;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.OnboardedApplicationInfo;
import com.n4.framework.organization.devices.PaymentTransactionService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.shared.N4CreateSalesChannelEditAction;

/**
 * Step navigation, button state and final persistence for the onboarding flow; as header delegate
 * it returns the same sales channel header template for every value.
 */
public class N4OnboardingGuidedFlowController extends GuidedFlowController
  implements HeaderDelegate<Header<SalesChannel>, SalesChannel>
{

  private static final long serialVersionUID = -7255073846501395972L;
  /**
   * Returned by getTemplateConfigForValue for every header and value, so all sales channel headers
   * share one template.
   */
  private static final TemplateConfig<SalesChannel> TEMPLATE_ID_SALES_CHANNEL_HEADER = new TemplateConfig<SalesChannel>("SalesChannelHeader");
  /**
   * Active devices that carry a CashRegisterService, sorted by name and appended by
   * fetchDeviceList; the which-device and choice steps pick source devices from it.
   */
  private List<Device2> m_deviceList = new ArrayList<Device2>();

  /**
   * Set once getFirstStep starts with POS location creation; getActionsForStep then disables
   * Previous on the register choice step, because the new location is already persisted before
   * that step is reached.
   */
  private boolean m_firstOnboarding = false;
  /**
   * DEVICE for the no-argument constructors, REGISTER when built from register data; it selects
   * where setup takes its data and which branches getFirstStep, performOnboarding and
   * reclaimDevice follow.
   */
  private OnboardingContext m_context;
  /**
   * Only set in REGISTER context; setup takes its sales channel as the preselected POS location.
   */
  private N4RegisterData m_registerData;
  /**
   * Created lazily by getFirstStep when a new POS location has to be created, and persisted by
   * handleNextStepForPOSLocationCreateStep before the flow moves on.
   */
  private N4CreateSalesChannelEditAction.N4CreateSalesChannelCDO m_salesChannelCDO;
  /**
   * State shared by every step of the flow; created in setupImpl and set to null by dispose, so
   * nothing may touch it after disposal.
   */
  private N4OnboardingPOSCDO m_cdo;
  /**
   * Collects change notifications from both CDOs and calls invalidateActions once per batch, so
   * button state follows edits without a refresh per event.
   */
  private N4BatchUpdater m_updater;
  /**
   * A single actions object reused for every step; getActionsForStep overwrites all fields it
   * needs on each call.
   */
  private GuidedFlowNavigationActions m_actions;
  /**
   * Set only after a successful completion; when still null, dispose reports a result built from
   * true and null instead.
   */
  private ValueEditorResult<Device2> m_result;
  /**
   * Called at most once: both call sites set it to null right after invoking it.
   */
  private Consumer<ValueEditorResult<Device2>> m_completionHandler;
  /**
   * Gives the account currency used as default currency; from the fetched organization file in
   * DEVICE context, from the application data in REGISTER context.
   */
  private OrganizationFile m_organizationFile;
  /**
   * Its register configuration supplies in-house consumption and take-away defaults when a
   * register is set up without a template device.
   */
  private OrderSingleton m_orderSingleton;
  /**
   * Transient devices found by auto-pairing in createDevice2AndDeviceAccounts;
   * doFinalAutopairDevices hands them back to the device manager after persistence and gets null
   * on the reclaim path.
   */
  private List<Device2> m_internalDevices;
  /**
   * The onboarded device put into the completion result; in REGISTER context setup presets it to
   * this device unless its register service is decommissioned, and reclaimDevice works on it
   * there.
   */
  private Device2 m_device;
  private UseCase m_useCase;
  /**
   * When set, setup fetches this device and stores it as the CDO's thisDevice.
   */
  private PDORef<Device2> m_deviceRef;

  /**
   * DEVICE flow; the title names the local device type. setupImpl has to run before the CDO is
   * touched, since it is what creates m_cdo.
   */
  public N4OnboardingGuidedFlowController()
  {
    // set flow title
    title = I18N.translateWithParams("n4.applications.enforePOS.onboarding.controller.onboardDevice.title",
                                     I18N.asParameterMap("device", DeviceHelper.getDeviceType().getLocalizedString()));
    m_context = OnboardingContext.DEVICE;
    setupImpl();
    // Observation is turned on before the listener is added, so edits made by the steps reach
    // onChanged and through it the batch updater.
    m_cdo.observe(true);
    m_cdo.addChangeListener(this);
  }

  /**
   * REGISTER flow for the register data's device; it preselects an ACTIVE register so the
   * following steps treat the device as a register.
   */
  public N4OnboardingGuidedFlowController(N4RegisterData registerData)
  {
    title = I18N.translate("n4.applications.enforePOS.onboarding.controller.onboardRegister.title");
    m_registerData = registerData;
    m_context = OnboardingContext.REGISTER;
    setupImpl();
    m_cdo.setRegisterChoice(CashRegisterServiceStatus.ACTIVE);
    m_cdo.observe(true);
    m_cdo.addChangeListener(this);
  }

  /**
   * A device onboarding flow for the given use case. The given device, when set, is taken as this
   * device, so its name is the default register or device name.
   */
  public N4OnboardingGuidedFlowController(UseCase useCase, PDORef<Device2> deviceRef)
  {
    // The fields below are assigned after the DEVICE setup has run; that works because setup and
    // getFirstStep, which read them, are only called later by the flow.
    this();
    m_useCase = useCase;
    m_deviceRef = deviceRef;
  }

  /**
   * A device onboarding flow for the given application: a device created by the flow gets it as
   * its active and onboarded application.
   */
  public static N4OnboardingGuidedFlowController createForApplicationOnboarding(PDORef<EnforeApplication> application)
  {
    // The application lands in the CDO, where createDevice2AndDeviceAccounts reads it when
    // building the new device.
    N4OnboardingGuidedFlowController controller = new N4OnboardingGuidedFlowController();
    controller.m_cdo.setApplication(application);
    return controller;
  }

  /**
   * Shared by both constructors: hides the step indicator, creates the batch updater and CDO, and
   * resets choices whenever a step becomes active.
   */
  public void setupImpl()
  {
    stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
    m_updater = new N4BatchUpdater(this, () -> invalidateActions());
    m_cdo = new N4OnboardingPOSCDO();
    // Runs for every activation, including backward navigation, so choices from an abandoned path
    // are cleared before the step shows them.
    onStepActivated.add((oldStep, newStep, userInitiated) -> {
      handleStepActivation(newStep);
    });
  }

  public void setCompletionHandler(Consumer<ValueEditorResult<Device2>> completionHandler)
  {
    m_completionHandler = completionHandler;
  }

  /**
   * Preselects the POS location; getFirstStep only offers the selection step when fetched
   * locations exist and the use case is not INITIAL_SETUP.
   */
  public void setSelectedSalesChannel(InternalSalesChannel channel)
  {
    m_cdo.setPosLocation(channel);
  }

  /**
   * REGISTER starts at the register step when this device's register service is decommissioned,
   * else at the settings choice. DEVICE starts by creating a POS location when none exists or the
   * use case is INITIAL_SETUP, else by selecting one.
   */
  @Override
  public GuidedFlowStepController getFirstStep()
  {
    if (m_context == OnboardingContext.REGISTER)
    {
      CashRegisterService service = DeviceHelper.getCashRegisterService(m_cdo.thisDevice);
      if (service != null && service.getStatus() == CashRegisterServiceStatus.DECOMMISSIONED)
      {
        return new N4OnboardingPOSRegisterStep(m_cdo);
      }
      return new N4OnboardingSettingsChoice(m_cdo);
    }
    // check if we have any salesLocation and in case create one; an initial setup always creates
    // its own
    if (m_cdo.getPosLocations().size() == 0 || m_useCase == UseCase.INITIAL_SETUP)
    {
      // Reused when it already exists, so calling getFirstStep again does not register a second
      // change listener on a new CDO.
      if (m_salesChannelCDO == null)
      {
        m_salesChannelCDO = new N4CreateSalesChannelEditAction.N4CreateSalesChannelCDO();
        // The new sales channel belongs to the organization contact loaded in setup.
        m_salesChannelCDO.setOrgContact(m_cdo.getOrgContact());
        m_salesChannelCDO.observe(true);
        m_salesChannelCDO.addChangeListener(this);
      }
      m_firstOnboarding = true;
      return new N4OnboardingPOSLocationCreateStep(m_salesChannelCDO);
    }
    else
    {
      return new N4OnboardingPOSLocationSelectionStep(m_cdo);
    }
  }

  /**
   * Maps the current step to the next one. Location create or selection leads to the register
   * choice; that choice leads to type choice, settings choice, register step or device details;
   * summary returns null to end the flow, and cash, device details and decommission warning fall
   * through to summary.
   */
  @Override
  public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStepController)
  {
    if (currentStepController instanceof N4OnboardingPOSLocationCreateStep)
    {
      return new N4OnboardingPOSRegisterChoiceStep(m_cdo);
    }
    else if (currentStepController instanceof N4OnboardingPOSLocationSelectionStep)
    {
      return new N4OnboardingPOSRegisterChoiceStep(m_cdo);
    }
    else if (currentStepController instanceof N4OnboardingPOSRegisterChoiceStep)
    {
      // The type choice step is offered only when getPossibleSourceDevices returns at least one
      // device for the first call; otherwise the flow goes on to the clone check below.
      if (N4OnboardingWhichDeviceStep.getPossibleSourceDevices(m_deviceList, true, m_cdo.getRegisterChoice() == CashRegisterServiceStatus.ACTIVE)
                                                                                                                    .size() > 0)
      {
        // change register type
        return new N4OnboardingTypeChoiceStep(m_cdo);
      }
      // An explicit FALSE instead of null, so performOnboarding and later steps see a decided
      // answer when the replace question was skipped.
      m_cdo.setReplaceChoice(Boolean.FALSE);
      // The same device list queried with false as second argument decides whether cloning
      // settings can be offered at all.
      if (N4OnboardingWhichDeviceStep.getPossibleSourceDevices(m_deviceList, false, m_cdo.getRegisterChoice() == CashRegisterServiceStatus.ACTIVE)
                                                                                                                      .size() > 0)
      {
        // clone settings
        return new N4OnboardingSettingsChoice(m_cdo);
      }
      // Cloning is impossible without source devices, so the choice is fixed to FALSE here.
      m_cdo.setCloneChoice(Boolean.FALSE);

      // UNCONFIGURED means a plain device without a register, which gets device details instead of
      // register settings.
      return m_cdo.getRegisterChoice() != CashRegisterServiceStatus.UNCONFIGURED ? new N4OnboardingPOSRegisterStep(m_cdo)
                                                                     : new N4OnboardingDeviceDetailsStep(m_cdo);
    }
    else if (currentStepController instanceof N4OnboardingTypeChoiceStep)
    {
      // The name is cleared so the which-device branch can fill it from the reference device; the
      // currency goes back to the account currency.
      m_cdo.setRegisterName(null);
      m_cdo.setDefaultCurrency(m_organizationFile.getAccountCurrency());
      if (Boolean.TRUE.equals(m_cdo.getReplaceChoice()))
      {
        return new N4OnboardingWhichDeviceStep(m_cdo, m_deviceList);
      }
      else
      {
        return new N4OnboardingSettingsChoice(m_cdo);
      }
    }
    else if (currentStepController instanceof N4OnboardingSettingsChoice)
    {
      if (Boolean.TRUE.equals(m_cdo.getCloneChoice()))
      {
        return new N4OnboardingWhichDeviceStep(m_cdo, m_deviceList);
      }
      else
      {
        return m_cdo.getRegisterChoice() != CashRegisterServiceStatus.UNCONFIGURED ? new N4OnboardingPOSRegisterStep(m_cdo)
                                                                       : new N4OnboardingDeviceDetailsStep(m_cdo);
      }
    }
    else if (currentStepController instanceof N4OnboardingWhichDeviceStep)
    {
      // take over name, type and sales settings of the selected reference device
      boolean match = (m_cdo.getRegisterChoice() != CashRegisterServiceStatus.UNCONFIGURED);
      // The reference device is used without a null check, so this branch needs the which-device
      // step to have had a device selected.
      Device2 referenceDevice = m_cdo.getReferenceDevice();
      CashRegisterService referenceService = DeviceHelper.getCashRegisterService(referenceDevice);
      // This status is only refreshed by handleNextStepForWhichDeviceSelection. That runs as the
      // step's CUSTOM primary action.
      CashRegisterServiceStatus referenceDeviceStatus = m_cdo.refernceDeviceCashRegisterServiceStatus;
      // The new register or device takes the reference device's name as its default name.
      m_cdo.setRegisterName(referenceDevice.getName());
      if (match)
      {
        // Cleared first so sales types from an earlier pass through this step do not pile up.
        m_cdo.getRegisterSalesTypes().clear();
        m_cdo.setDefaultCurrency(m_organizationFile.getAccountCurrency());
        // Only an ACTIVE reference supplies type, sales types and currency; any other status falls
        // back to a SALES register with OTC.
        if (referenceDeviceStatus == CashRegisterServiceStatus.ACTIVE)
        {
          m_cdo.setRegisterType(referenceService.getCashRegisterType());
          m_cdo.getRegisterSalesTypes().pushAll(referenceService.getSalesTypes());
          if (referenceService.getDefaultCurrency() != null)
          {
            m_cdo.setDefaultCurrency(referenceService.getDefaultCurrency());
          }
        }
        else
        {
          m_cdo.setRegisterType(CashRegisterType.SALES);
          m_cdo.getRegisterSalesTypes().addUnique(SalesType.OTC);
        }
      }

      if (Boolean.TRUE.equals(m_cdo.getReplaceChoice()))
      {
        // Equality of two booleans: match true with an ACTIVE reference is false==true, so pos is
        // false; match true with a non-active reference is true, leading to the register step;
        // match false with ACTIVE is true, leading to the warning; match false with non-active is
        // false, leading to the summary.
        boolean pos = !match == (referenceDeviceStatus == CashRegisterServiceStatus.ACTIVE);
        if (pos)
        {
          if (referenceDeviceStatus == CashRegisterServiceStatus.ACTIVE)
          {
            return new N4OnboardingDecomissionWarningStep(m_cdo);
          }
          else
          {
            return new N4OnboardingPOSRegisterStep(m_cdo);
          }
        }
        else
        {
          return new N4OnboardingSummaryStep(m_cdo);
        }
      }
      else if (m_cdo.getRegisterChoice() != CashRegisterServiceStatus.UNCONFIGURED)
      {
        return new N4OnboardingPOSRegisterStep(m_cdo);
      }
      else
      {
        return new N4OnboardingDeviceDetailsStep(m_cdo);
      }
    }
    else if (currentStepController instanceof N4OnboardingPOSRegisterStep)
    {
      // Register setup is always followed by the cash step, whose Next then falls through to the
      // summary below.
      return new N4OnboardingCashStep(m_cdo);
    }
    else if (currentStepController instanceof N4OnboardingSummaryStep)
    {
      return null;
    }
    return new N4OnboardingSummaryStep(m_cdo);
  }

  /**
   * Resets the choices that belong to the step being entered, so a reference device or register
   * type from a previous visit does not carry over; the register choice itself is never reset
   * here.
   */
  private void handleStepActivation(GuidedFlowStepController newStep)
  {
    if (newStep instanceof N4OnboardingPOSRegisterChoiceStep)
    {
      // Clone and replace return to null, meaning undecided, until getNextStep or the steps set
      // them again.
      m_cdo.setCloneChoice(null);
      m_cdo.setReplaceChoice(null);
      m_cdo.setReferenceDevice(null);
      m_cdo.setRegisterType(CashRegisterType.SALES);
    }
    if (newStep instanceof N4OnboardingTypeChoiceStep)
    {
      m_cdo.setRegisterType(CashRegisterType.SALES);
      m_cdo.setReferenceDevice(null);
    }
    if (newStep instanceof N4OnboardingSettingsChoice)
    {
      m_cdo.setRegisterType(CashRegisterType.SALES);
      m_cdo.setReferenceDevice(null);
    }
    if (newStep instanceof N4OnboardingWhichDeviceStep)
    {
      m_cdo.setReferenceDevice(null);
      m_cdo.setRegisterType(CashRegisterType.SALES);
    }
  }

  /**
   * Waits for all seven loads, then fills the CDO and the organization file and order singleton
   * fields; the step logic reads them afterwards.
   */
  @Override
  public Promise<Void, ?> setup()
  {
    // Each slot's position in the list decides which data.get index reads it, so the slot order
    // cannot change independently of the reads below.
    N4ApplicationData app = N4ApplicationData.getInstance();
    // Result indexes are positional: 0 org contact, 1 app setup, 2 POS locations, 3 device list, 4
    // organization file, 5 order singleton, 6 the given device. Keep this order in step with the
    // data.get(4), data.get(5) and data.get(6) casts below. Slots not used in the current context
    // resolve to null.
    return Promise.all(Arrays.asList(N4Environment.getCurrentAccessInfo().getOrganizationContact().getOrFetchObject(),
                                     m_context == OnboardingContext.REGISTER ? app.setup() : Promise.when(null),
                                     fetchPosLocations(),
                                     fetchDeviceList(),
                                     m_context == OnboardingContext.DEVICE ? OrganizationFile.getForCurrentOrganization()
                                                                                                                        .then(results -> results.primaryResult,
                                                                                                                              Promise.emptyFailureHandler())
                                                                                                                              : Promise.when(null),
                                     m_context == OnboardingContext.DEVICE ? JobsHelper.getOrFetchOrderSingleton(0)
                                                                                                                                                    : Promise.when(null),
                                     m_deviceRef != null ? m_deviceRef.getOrFetchObject() : Promise.when(null)))
                                                                                                                                                                          .then(data -> {
                                                                                                                                                                            // Slot 0 is always fetched, in both contexts.
                                                                                                                                                                            OrganizationContact orgContact = (OrganizationContact) data.get(0);
                                                                                                                                                                            m_cdo.setOrgContact(orgContact);
                                                                                                                                                                            // In REGISTER context slots 4 and 5 are null, and
                                                                                                                                                                            // app.setup() in slot 1 is what provides the
                                                                                                                                                                            // application's organization file and order
                                                                                                                                                                            // singleton instead.
                                                                                                                                                                            m_organizationFile = m_context == OnboardingContext.DEVICE ? (OrganizationFile) data.get(4)
                                                                                                                                                                                                                                       : app.getOrganizationFile();
                                                                                                                                                                            m_orderSingleton = m_context == OnboardingContext.DEVICE ? (OrderSingleton) data.get(5)
                                                                                                                                                                                                                                     : app.getOrderSingleton();
                                                                                                                                                                            // The account currency is the starting default;
                                                                                                                                                                            // register settings and the which-device branch may
                                                                                                                                                                            // replace it later.
                                                                                                                                                                            m_cdo.setDefaultCurrency(m_organizationFile.getAccountCurrency());
                                                                                                                                                                            // Slot 6 is only non-null when a device reference
                                                                                                                                                                            // was given, and it then stands for this device.
                                                                                                                                                                            if (data.get(6) != null)
                                                                                                                                                                            {
                                                                                                                                                                              m_cdo.thisDevice = (Device2) data.get(6);
                                                                                                                                                                            }
                                                                                                                                                                            // REGISTER context always preselects cloning and
                                                                                                                                                                            // takes name, POS location and this device from the
                                                                                                                                                                            // application; it overrides any device taken from
                                                                                                                                                                            // slot 6.
                                                                                                                                                                            if (m_context == OnboardingContext.REGISTER)
                                                                                                                                                                            {
                                                                                                                                                                              Device2 thisDevice = app.getDevice();
                                                                                                                                                                              m_cdo.setRegisterName(thisDevice.getName());
                                                                                                                                                                              m_cdo.setPosLocation((InternalSalesChannel) m_registerData.salesChannel);
                                                                                                                                                                              m_cdo.thisDevice = thisDevice;
                                                                                                                                                                              CashRegisterService service = DeviceHelper.getCashRegisterService(thisDevice);
                                                                                                                                                                              m_cdo.setCloneChoice(Boolean.TRUE);
                                                                                                                                                                              // A device whose register service is not
                                                                                                                                                                              // decommissioned is reclaimed in place through
                                                                                                                                                                              // m_device; a decommissioned one instead gets an
                                                                                                                                                                              // ACTIVE register choice, and performOnboarding then
                                                                                                                                                                              // creates a new device in its place.
                                                                                                                                                                              if (service == null
                                                                                                                                                                                  || service.getStatus() != CashRegisterServiceStatus.DECOMMISSIONED)
                                                                                                                                                                              {
                                                                                                                                                                                m_device = thisDevice;
                                                                                                                                                                              }
                                                                                                                                                                              else
                                                                                                                                                                              {
                                                                                                                                                                                m_cdo.setRegisterChoice(CashRegisterServiceStatus.ACTIVE);
                                                                                                                                                                              }
                                                                                                                                                                            }
                                                                                                                                                                            return null;
                                                                                                                                                                          }, Promise.emptyFailureHandler());
  }

  /**
   * Queries active devices whose cash register status is one of four values, sorted by name, and
   * appends to m_deviceList each one that has a CashRegisterService among its services.
   */
  Promise<Void, ?> fetchDeviceList()
  {
    Device2AllCashRegistersScope deviceQuery = new Device2AllCashRegistersScope();
    deviceQuery.conditionsCashRegisterStatus = Arrays.asList(CashRegisterServiceStatus.LEGACY,
                                                             CashRegisterServiceStatus.UNCONFIGURED,
                                                             CashRegisterServiceStatus.ACTIVE,
                                                             CashRegisterServiceStatus.DECOMMISSIONED);
    deviceQuery.objectState = Arrays.asList(ObjectState.ACTIVE);
    deviceQuery.addSort("name");

    return DataSourceHelper.fetchAll(deviceQuery).then(devices -> {
      {
        for (Device2 device : devices)
        {
          // The labelled break leaves the service loop after the first matching service, so each
          // device is added at most once.
          NEXT_DEVICE :
          for (DeviceService service : device.getServices())
          {
            if (service instanceof CashRegisterService)
            {
              m_deviceList.add(device);
              break NEXT_DEVICE;
            }
          }
        }
        return null;
      }
    }, Promise.emptyFailureHandler());
  }

  /**
   * Pushes every POS-type internal sales channel into the CDO's list; getFirstStep decides from
   * its size whether a new location must be created.
   */
  Promise<Void, ?> fetchPosLocations()
  {
    InternalSalesChannelAllInternalSalesChannelsScope scope = new InternalSalesChannelAllInternalSalesChannelsScope();
    scope.type = Collections.singletonList(SalesChannelType.POS);
    return DataSourceHelper.fetchAll(scope).then(posLocations -> {
      posLocations.forEach(posLocation -> m_cdo.getPosLocations().push(posLocation));
      return null;
    }, Promise.emptyFailureHandler());
  }

  /**
   * Called when the flow closes: delivers a result if the completion handler has not been called
   * yet, then detaches from both CDOs and releases them.
   */
  @Override
  public Promise<Void, ?> dispose()
  {
    if (m_completionHandler != null)
    {
      // Reached with m_result still null when the flow ends without completing, so the handler
      // gets a result built from true and null.
      m_completionHandler.accept(m_result != null ? m_result : new ValueEditorResult<>(true, null));
      m_completionHandler = null;
    }
    m_cdo.removeChangeListener(this);
    m_cdo = null;
    if (m_salesChannelCDO != null)
    {
      m_salesChannelCDO.removeChangeListener(this);
      m_salesChannelCDO = null;
    }
    return Promise.when(null);
  }

  /**
   * The five listed steps get a CUSTOM primary action whose identifier is the step's simple class
   * name; handleCustomAction matches on that name, so renaming a step class keeps working on both
   * sides.
   */
  @Override
  public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStepController)
  {
    if (m_actions == null)
    {
      m_actions = new GuidedFlowNavigationActions();
      m_actions.primary = new GuidedFlowNavigationAction();
      m_actions.secondary = new GuidedFlowNavigationAction();
    }
    if (currentStepController instanceof N4OnboardingSummaryStep)
    {
      m_actions.primary.label = I18N.translate("n4.applications.enforePOS.onboarding.controller.doneLabel");
      m_actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
    }
    else
    {
      m_actions.primary.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
      if (currentStepController instanceof N4OnboardingWhichDeviceStep
          || currentStepController instanceof N4OnboardingCashStep
          || currentStepController instanceof N4OnboardingDeviceDetailsStep
          || currentStepController instanceof N4OnboardingDecomissionWarningStep
          || currentStepController instanceof N4OnboardingPOSLocationCreateStep)
      {
        m_actions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
        m_actions.primary.identifier = currentStepController.getClass().getSimpleName();
      }
      else
      {
        m_actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
      }
    }
    // The location create step comes first in its flow, so its secondary button aborts instead of
    // going back.
    if (currentStepController instanceof N4OnboardingPOSLocationCreateStep)
    {
      m_actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
      m_actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
    }
    else
    {
      m_actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
      m_actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
    }

    // Steps derived from N4OnboardingAbstractStep decide themselves whether Next is enabled; all
    // others always allow it.
    if (currentStepController instanceof N4OnboardingAbstractStep)
    {
      m_actions.primary.isEnabled = ((N4OnboardingAbstractStep) currentStepController).nextEnabled();
    }
    else
    {
      m_actions.primary.isEnabled = true;
    }
    // Example: after a new POS location was created, Previous on the register choice is disabled;
    // in every other case Previous is enabled.
    m_actions.secondary.isEnabled = !(m_firstOnboarding && currentStepController instanceof N4OnboardingPOSRegisterChoiceStep);
    return m_actions;
  }

  /**
   * Fetches the computed register status of the chosen reference device and stores it in the CDO
   * before advancing; getNextStep and performOnboarding both read that stored status, so advancing
   * any other way would leave it stale.
   */
  public void handleNextStepForWhichDeviceSelection()
  {
    asyncUI.execute(() -> {
      return DeviceHelper.fetchComputedCashRegisterSericeStatus(m_cdo.getReferenceDevice()).then(status -> {
        m_cdo.refernceDeviceCashRegisterServiceStatus = status;
        // The promise may complete off the UI thread, so the step change is moved onto it.
        N4UISyncWithUIThread.syncWithUIThread(this, () -> nextStep());
        return null;
      }, Promise.emptyFailureHandler());
    }, null);
  }

  /**
   * Persists the new POS location first and selects the persisted channel in the CDO, so later
   * steps and the device's service location refer to a stored sales channel.
   */
  public void handleNextStepForPOSLocationCreateStep()
  {
    asyncUI.execute(() -> {
      return m_salesChannelCDO.persist().then(posLocation -> {
        m_cdo.setPosLocation(posLocation);
        N4UISyncWithUIThread.syncWithUIThread(this, () -> nextStep());
        return null;
      }, Promise.emptyFailureHandler());
    }, null);
  }

  /**
   * Custom actions from the which-device and location create steps run their asynchronous
   * handlers; every other CUSTOM action, from the cash, device details and decommission warning
   * steps, advances directly.
   */
  @Override
  public void handleCustomAction(GuidedFlowNavigationAction actionController)
  {
    if (actionController.identifier.equals(N4OnboardingWhichDeviceStep.class.getSimpleName()))
    {
      handleNextStepForWhichDeviceSelection();
      return;
    }
    if (actionController.identifier.equals(N4OnboardingPOSLocationCreateStep.class.getSimpleName()))
    {
      handleNextStepForPOSLocationCreateStep();
      return;
    }
    nextStep();
  }

  /**
   * Returns value unless it is null; used to turn missing template flags into explicit false.
   */
  private static <T> T valueOrDefault(T value, T defaultValue)
  {
    if (value != null)
    {
      return value;
    }
    return defaultValue;
  }

  /**
   * Copies register settings from the template service onto the target. Some Boolean flags become
   * false when the template leaves them null, others are copied as they are, null included;
   * category browser and dining option are only overwritten when the template has them.
   */
  private static void applyCashRegisterServiceImportData(CashRegisterService cashRegisterService, CashRegisterService register)
  {
    cashRegisterService.setAllowPayLaterWithoutContact(valueOrDefault(register.getAllowPayLaterWithoutContact(), false));
    cashRegisterService.setAllowTakeAway(valueOrDefault(register.getAllowTakeAway(), false));
    cashRegisterService.setCreditLimitPerInvoice(register.getCreditLimitPerInvoice());
    cashRegisterService.setExplicitlyCloseOrdersInProcessingRegister(register.getExplicitlyCloseOrdersInProcessingRegister());
    cashRegisterService.setHasCourseManagement(valueOrDefault(register.getHasCourseManagement(), false));
    cashRegisterService.setHasTipping(register.getHasTipping());
    cashRegisterService.setManageOrdersByTags(register.getManageOrdersByTags());
    cashRegisterService.setMergeBTOItemsOnAdd(valueOrDefault(register.getMergeBTOItemsOnAdd(), false));
    cashRegisterService.setShowGrossAmounts(register.getShowGrossAmounts());
    cashRegisterService.setShowLineItemEditor(register.getShowLineItemEditor());
    cashRegisterService.setCustomDiscountsAvailable(register.getCustomDiscountsAvailable());
    // Without a template value, GASTRO registers start with an active order and all other types do
    // not; callers set the register type before calling so this fallback sees it.
    if (register.getStartWithActiveOrder() != null)
    {
      cashRegisterService.setStartWithActiveOrder(register.getStartWithActiveOrder());
    }
    else
    {
      cashRegisterService.setStartWithActiveOrder(cashRegisterService.getCashRegisterType() == CashRegisterType.GASTRO ? Boolean.TRUE : Boolean.FALSE);
    }
    cashRegisterService.setHasInhouseConsumption(valueOrDefault(register.getHasInhouseConsumption(), false));
    cashRegisterService.setAllowTakeAway(valueOrDefault(register.getAllowTakeAway(), false));
    // supersedes TakeAwayIsDefault if present
    if (register.getDiningOptionDefault() != null)
    {
      cashRegisterService.setDiningOptionDefault(register.getDiningOptionDefault());
    }
    else
    {
      if (Boolean.TRUE.equals(register.getTakeAwayIsDefault()))
      {
        cashRegisterService.setDiningOptionDefault(DiningOptionDefault.TAKEAWAY_IS_DEFAULT);
      }
    }
    cashRegisterService.setTrackOTCDelivery(register.getTrackOTCDelivery());
    cashRegisterService.setTracksOrderPerSeat(valueOrDefault(register.getTracksOrderPerSeat(), false));
    cashRegisterService.setUsesReservations(valueOrDefault(register.getUsesReservations(), false));
    if (register.getCategoryBrowserDefinition() != null)
    {
      cashRegisterService.setCategoryBrowserDefinition(register.getCategoryBrowserDefinition());
    }
    cashRegisterService.setAllowAccountPayments(register.getAllowAccountPayments());
    cashRegisterService.setAllowManualCardPayments(register.getAllowManualCardPayments());
    cashRegisterService.setAllowGiftCardPayments(register.getAllowGiftCardPayments());
    cashRegisterService.setAllowPayLater(register.getAllowPayLater());
    cashRegisterService.setEnableTipForCashPayments(register.getEnableTipForCashPayments());
    cashRegisterService.setEnableTipForAccountPayments(register.getEnableTipForAccountPayments());
    cashRegisterService.setEnableTipForGiftCardPayments(register.getEnableTipForGiftCardPayments());
    cashRegisterService.setEnableTipForManualCardPayments(register.getEnableTipForManualCardPayments());
    cashRegisterService.setEnableCashierCanInputTipForCardPayments(register.getEnableCashierCanInputTipForCardPayments());
    cashRegisterService.setLockScreenAfterUserCardPayment(register.getLockScreenAfterUserCardPayment());
    cashRegisterService.setReceiptIsRequired(register.getReceiptIsRequired());
    // Register and floor plan definitions are replaced by the template's lists instead of merged.
    cashRegisterService.getRegisterDefinitions().replaceValues(register.getRegisterDefinitions(), false);
    cashRegisterService.getFloorPlanDefinitions().replaceValues(register.getFloorPlanDefinitions(), false);
  }

  /**
   * Detaches the change listeners while persisting, so model updates during onboarding do not
   * refresh the buttons; on failure they are attached again and the failure is passed on, leaving
   * the flow usable.
   */
  @Override
  public Promise<Boolean, ?> handleCompleteFlow()
  {
    m_cdo.removeChangeListener(this);
    if (m_salesChannelCDO != null)
    {
      m_salesChannelCDO.removeChangeListener(this);
    }
    return performOnboarding().then(v -> {
      return doFinalAutopairDevices().then(r -> {
        // In REGISTER context m_device is this device unless setup found it decommissioned; in
        // DEVICE context performOnboarding set it to the created or reclaimed device.
        m_result = new ValueEditorResult<>(false, m_device);
        // In REGISTER context with a handler, the handler is given the result here and the flow
        // resolves FALSE instead of TRUE; dispose then finds the handler already cleared.
        if (m_context == OnboardingContext.REGISTER)
        {
          if (m_completionHandler != null)
          {
            m_completionHandler.accept(m_result != null ? m_result : new ValueEditorResult<>(true, null));
            m_completionHandler = null;
            return Promise.when(Boolean.FALSE);
          }
        }
        return Promise.when(Boolean.TRUE);
      }, Promise.emptyFailureHandler());
    }, res -> {

          m_cdo.addChangeListener(this);
          if (m_salesChannelCDO != null)
          {
            m_salesChannelCDO.addChangeListener(this);
          }
          return res;
        });
  }

  /**
   * Pairs the onboarded device with the transient internal devices collected at creation; its
   * outcome is reduced to success and carries no value.
   */
  private Promise<Void, ?> doFinalAutopairDevices()
  {
    return NFDeviceManagerService.autoPairInternalDevices(m_device, m_internalDevices)
                                                                                      .then(Promise.emptyVoidSuccessHandler(),
                                                                                            Promise.emptyFailureHandler());
  }

  /**
   * Looks up a payment service device only when the three global configuration flags match and a
   * serial number exists; otherwise it resolves to null.
   */
  private static Promise<Device2, ?> requestPaymentServiceDevice()
  {
    if (N4GlobalConfig.SYSTEM_IS_DONNER && N4GlobalConfig.SYSTEM_TYPE == 1 && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE)
    {
      String serialNo = DeviceHelper.getSerialNumber();
      if (serialNo != null)
      {
        // DeviceHelper fills the array; its first entry is used as the hardware ID.
        String[] uniqueID = new String[2];
        DeviceHelper.getDeviceHardwareAndUniqueID(uniqueID);
        String hardwareID = uniqueID[0];
        int brand = hardwareID.indexOf(':');
        int typeIndex = hardwareID.indexOf('#');

        // Rewritten only when a ':' comes before a '#': for "abc:x#y" with serial "S9" the result
        // is "abc:" plus the fixed segment in the code plus "#S9"; any other form is looked up
        // unchanged.
        if (brand >= 0 && typeIndex > brand)
        {
          hardwareID = hardwareID.substring(0, brand + 1) + "1002" + '#' + serialNo;
        }
        return DeviceHelper.findDevice(hardwareID, false, false);
      }
    }
    return Promise.when(null);
  }

  /**
   * Derives from the CDO and context whether to create a new device or reclaim an existing one,
   * then runs cash management and, for a replaced active device, its decommission, one after
   * another.
   */
  private Promise<Void, ?> performOnboarding()
  {
    // Device creation and reclaiming read the location object synchronously, so it is fetched
    // first and the method runs again once it is present.
    if (m_cdo.getPosLocation() != null && m_cdo.getPosLocation().getLocation() != null
        && m_cdo.getPosLocation().getLocation().getObject() == null)
    {
      return m_cdo.getPosLocation().getLocation().getOrFetchObject().then(o -> {
        return performOnboarding();
      }, Promise.emptyFailureHandler());
    }

    // True for every register onboarding; only a plain device has the UNCONFIGURED choice.
    boolean templateExistingDevice = m_cdo.getRegisterChoice() != CashRegisterServiceStatus.UNCONFIGURED;
    boolean reuseDecommissionedService = m_context == OnboardingContext.REGISTER
                                         && DeviceHelper.getCashRegisterService(m_cdo.thisDevice) != null
                                         && DeviceHelper.getCashRegisterService(m_cdo.thisDevice)
                                                        .getStatus() == CashRegisterServiceStatus.DECOMMISSIONED;
    // In REGISTER context an existing, not decommissioned device is updated in place instead of a
    // new one being created.
    boolean setupNewDevice = !reuseDecommissionedService && m_context == OnboardingContext.REGISTER;
    // The conditional applies to the whole && expression, so the result is true when
    // reuseDecommissionedService is true, or when a plain device replaces a reference whose status
    // is ACTIVE; every other case gives false.
    boolean replaceActiveDevice = !reuseDecommissionedService && (templateExistingDevice
                                                                  || !Boolean.TRUE.equals(m_cdo.getReplaceChoice())
                                                                  || m_cdo.refernceDeviceCashRegisterServiceStatus != CashRegisterServiceStatus.ACTIVE) ? false : true;
    // Example: replacing a non-active reference reuses that reference device, so reclaimDevice
    // updates it instead of creating a device.
    boolean updateExistingDevice = Boolean.TRUE.equals(m_cdo.getReplaceChoice()) && !replaceActiveDevice;
    boolean cloneSettings = Boolean.TRUE.equals(m_cdo.getCloneChoice()) || replaceActiveDevice;
    // Example: a decommissioned register in REGISTER context makes replaceActiveDevice and
    // cloneSettings true, so a new device is created from this device's settings, and this device
    // is deleted afterwards.
    Device2 templateDevice = reuseDecommissionedService ? m_cdo.thisDevice : m_cdo.getReferenceDevice();
    return requestPaymentServiceDevice()
            .then(paymentServiceDevice -> ((!updateExistingDevice && !setupNewDevice)
                                            ? createDevice2AndDeviceAccounts(paymentServiceDevice,
                                                                             cloneSettings ? templateDevice : null)
                                            : reclaimDevice(paymentServiceDevice))
                              .then(device -> {
                              // Only then does the local device take over the onboarded device's
                              // UUID; in REGISTER context without reuse m_device already holds
                              // this device.
                              if (m_context == OnboardingContext.DEVICE || reuseDecommissionedService)
                              {
                                m_device = device;
                                DeviceHelper.setThisDeviceUUID(device.getDeviceIdentifier().getUuid());
                              }
                              return handleCashManagment(device).then(o -> {
                                if (replaceActiveDevice)
                                {
                                  // The device whose place was taken is deleted, and
                                  // decommissioned when it is not yet.
                                  return handleDecomission(reuseDecommissionedService ? m_cdo.thisDevice
                                                                                     : templateDevice);
                                }
                                return null;
                              }, Promise.emptyFailureHandler());
                            }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
  }

  /**
   * For registers with a cash container type other than NONE whose service does not yet manage a
   * container, runs the start command with a retry dialog; any final failure is turned into
   * success so onboarding goes on.
   */
  private Promise<Void, ?> handleCashManagment(Device2 device)
  {
    if (m_cdo.getRegisterChoice() != CashRegisterServiceStatus.UNCONFIGURED)
    {
      CashContainerType cashContainerType = m_cdo.getCashContainerType();
      if (cashContainerType != null && cashContainerType != CashContainerType.NONE)
      {
        CashRegisterService service = DeviceHelper.getCashRegisterService(device);
        if (service != null && !Boolean.TRUE.equals(service.getHasManagedCashContainer()))
        {
          // On failure asyncUI gets the error message and a retry handler that repeats the same
          // command.
          return asyncUI.execute(() -> CommandExecutor.executeCommand(service.getStartCashManagementCommand())
                                                                                                              .then(Promise.emptyVoidSuccessHandler(),
                                                                                                                    error -> {
                                                                                                                      AsyncFailureInfoWithRetry<Void, Void> failureInfo = new AsyncFailureInfoWithRetry<Void, Void>();
                                                                                                                      failureInfo.message = N4AsyncUI.getErrorMessage(error);
                                                                                                                      failureInfo.retryHandler = (v) -> CommandExecutor
                                                                                                                                                                                .executeCommand(service.getStartCashManagementCommand())
                                                                                                                                                                                .then(Promise.emptyVoidSuccessHandler(),
                                                                                                                                                                                      Promise.emptyFailureHandler());
                                                                                                                      return failureInfo;
                                                                                                                    }),
                                     null)
                                                                                                                        .then(Promise.emptyVoidSuccessHandler(),
                                                                                                                              cause -> Promise.success(null));
        }
      }
    }
    return Promise.when(null);
  }

  /**
   * Deletes the device and decommissions its register service unless it is already decommissioned,
   * both in one batch; a failure offers a retry and is otherwise swallowed. The device must carry
   * a CashRegisterService, since its status is read without a check.
   */
  private Promise<Void, ?> handleDecomission(Device2 device)
  {
    CashRegisterService service = DeviceHelper.getCashRegisterService(device);
    CommandBatch cmd = new CommandBatch(device);
    cmd.addCommand(device.getDeleteObjectCommand());
    if (service.getStatus() != CashRegisterServiceStatus.DECOMMISSIONED)
    {
      cmd.addCommand(service.getDecommissionCommand());
    }
    return asyncUI.execute(() -> CommandExecutor.executeCommand(cmd)
                                                                      .then(Promise.emptyVoidSuccessHandler(),
                                                                            error1 -> {
                                                                              AsyncFailureInfoWithRetry<Void, Void> failureInfo1 = new AsyncFailureInfoWithRetry<Void, Void>();
                                                                              failureInfo1.message = N4AsyncUI.getErrorMessage(error1);
                                                                              failureInfo1.retryHandler = (v) -> CommandExecutor.executeCommand(cmd)
                                                                                                                                                        .then(Promise.emptyVoidSuccessHandler(),
                                                                                                                                                              Promise.emptyFailureHandler());
                                                                              return failureInfo1;
                                                                            }),
                   null).then(Promise.emptyVoidSuccessHandler(), cause -> Promise.success(null));
  }

  /**
   * Assigns auto-paired devices' services to the register's drawer, receipt printer, barcode
   * scanner, payment device and assembly slip printer; when several devices share a type, the last
   * one seen is kept. With a batch it also queues the commands that store these changes.
   */
  private static void setupAutopairedDevices(CashRegisterService cashRegisterService,
                                             CommandBatch batchCommand,
                                             List<Device2> autopairedDevices)
  {
    // Null or empty input leaves the register service unchanged and queues nothing.
    if (autopairedDevices == null || autopairedDevices.size() == 0)
    {
      return;
    }
    IDORef assemblyPrinter = null;
    boolean updateRegisterServices = false;

    for (Device2 device : autopairedDevices)
    {
      for (DeviceService service : device.getServices())
      {
        if (service.getDeviceServiceType() == DeviceServiceType.CASH_DRAWER)
        {
          cashRegisterService.setCashDrawer((IDORef) service.getDOReference(false));
          updateRegisterServices = true;
        }
        else if (service.getDeviceServiceType() == DeviceServiceType.RECEIPT_PRINTING)
        {
          cashRegisterService.setReceiptPrinter((IDORef) service.getDOReference(false));
          updateRegisterServices = true;
        }
        else if (service.getDeviceServiceType() == DeviceServiceType.ASSEMBLY_SLIP_PRINTING)
        {
          assemblyPrinter = service.getDOReference(false);
        }
        else if (service.getDeviceServiceType() == DeviceServiceType.RESOURCE_BARCODESCANNING)
        {
          cashRegisterService.setBarcodeScanner((IDORef) service.getDOReference(false));
          updateRegisterServices = true;
        }
        else if (service instanceof PaymentTransactionService)
        {
          cashRegisterService.setPaymentDevice((IDORef) service.getDOReference(false));
          updateRegisterServices = true;
        }
      }
    }

    // The slip configuration is created when missing, so the printer can always be set on it.
    AssemblySlipConfiguration assemblySlipConfiguration = null;
    // Auto set assembly slip printer
    if (assemblyPrinter != null)
    {
      assemblySlipConfiguration = cashRegisterService.getAssemblySlipConfiguration();
      if (assemblySlipConfiguration == null)
      {
        assemblySlipConfiguration = new AssemblySlipConfiguration();
        cashRegisterService.setAssemblySlipConfiguration(assemblySlipConfiguration);
      }

      assemblySlipConfiguration.setAssemblyPrinter(assemblyPrinter);
      // A null batch is passed for a device not yet stored, whose create command carries the
      // mutated fields.
      if (batchCommand != null)
      {
        batchCommand.addCommand(cashRegisterService.getSetAssemblySlipConfigurationCommand(assemblySlipConfiguration));
      }
    }
    if (updateRegisterServices && batchCommand != null)
    {
      // All other service slots are passed along with their current values, since the command sets
      // them all together.
      batchCommand.addCommand(cashRegisterService.getSetOtherServicesCommand(cashRegisterService.getCustomerDisplay(),
                                                                             cashRegisterService.getCashDrawer(),
                                                                             cashRegisterService.getPaymentDevice(),
                                                                             cashRegisterService.getPagePrinter(),
                                                                             cashRegisterService.getReceiptPrinter(),
                                                                             cashRegisterService.getBarcodeScanner(),
                                                                             cashRegisterService.getCheckoutScale(),
                                                                             cashRegisterService.getPackageScale()));
    }
  }

  /**
   * Only ChangeEvents mark the updater; other events are ignored.
   */
  @Override
  public void onChanged(Event changeEvent)
  {
    if (changeEvent instanceof ChangeEvent)
    {
      m_updater.setNeedsUpdate();
    }
  }

  @Override
  public TemplateConfig<SalesChannel> getTemplateConfigForValue(Header<SalesChannel> header, SalesChannel value)
  {
    return TEMPLATE_ID_SALES_CHANNEL_HEADER;
  }

  /**
   * Which constructor built the flow: DEVICE for a device onboarding, REGISTER for an existing
   * register.
   */
  private enum OnboardingContext
  {
    DEVICE, REGISTER
  };

  /**
   * What a device onboarding is run for: INITIAL_SETUP creates a new POS location for the device,
   * ADDITIONAL_DEVICE places it at an existing one (preselected through setSelectedSalesChannel).
   */
  public enum UseCase
  {
    INITIAL_SETUP, ADDITIONAL_DEVICE
  };

  /**
   * Builds a transient Device2 with a new UNCONFIGURED cash register service at the chosen POS
   * location, auto-pairs internal devices, fills the register settings and persists everything
   * with one create command; resolves to the created device.
   */
  private Promise<Device2, ?> createDevice2AndDeviceAccounts(Device2 currentETDevice, Device2 templateDevice)
  {
    Device2 device2 = new Device2();
    // With an application set, it becomes both the active application and an entry in the
    // onboarded applications list.
    if (m_cdo.getApplication() != null)
    {
      device2.setActiveApplication(m_cdo.getApplication());
      OnboardedApplicationInfo onboardedApplication = new OnboardedApplicationInfo();
      onboardedApplication.setApplication(m_cdo.getApplication());
      device2.getOnboardedApplications().add(onboardedApplication);
    }
    InternalSalesChannel posLocation = m_cdo.getPosLocation();
    // getObject is safe here because performOnboarding fetched the location before calling.
    ServiceLocation location = posLocation.getLocation().getObject();
    device2.setDeviceType(DeviceHelper.getDeviceType());

    // An existing identifier is reused and a new one is made when none exists; either way the UUID
    // is replaced below.
    Device2Identifier ident = DeviceHelper.getDeviceIdentifier();

    if (ident == null)
    {
      ident = new Device2Identifier();
    }

    String serialNo = DeviceHelper.getSerialNumber();
    if (!StringHelper.isEmpty(serialNo))
    {
      ident.setSerialNumber(serialNo);
    }
    device2.setDeviceIdentifier(ident);
    // Each run gets a fresh random UUID, used both as the identifier's UUID and as hardware ID.
    String newUUID = UUID.randomUUID().toString();
    ident.setUuid(newUUID);
    device2.setHardwareID(newUUID);
    // Name order: the register name from the CDO, then the runtime's device name, then the default
    // prefix followed by the serial number, or the prefix alone when there is no serial.
    if (!StringHelper.isEmpty(m_cdo.getRegisterName()))
    {
      device2.setName(m_cdo.getRegisterName());
    }
    else
    {
      N4DMLRuntimeConfig runtimeConfig = N4Factory.getInstance().getRuntimeConfig();
      String deviceName = runtimeConfig.getDeviceName();
      if (deviceName != null)
      {
        device2.setName(deviceName);
      }
      else
      {
        device2.setName(runtimeConfig.getDefaultDeviceNamePrefix() + (StringHelper.isEmpty(serialNo) ? "" : serialNo));
      }
    }
    device2.setDeviceType(DeviceHelper.getDeviceType());

    CashRegisterService cashRegisterService = new CashRegisterService(CashRegisterServiceStatus.UNCONFIGURED,
                                                                      DeviceServiceType.CASH_REGISTER);
    device2.getServices().add(cashRegisterService);

    // The device's service location only names the location, while the register service below also
    // lists all of its areas.
    ServiceLocationAndArea assignedLocation = new ServiceLocationAndArea();
    assignedLocation.setLocation(location.getDOReference(false));

    device2.setServiceLocation(assignedLocation);

    ServiceLocationAndAreas serviceAreas = new ServiceLocationAndAreas();

    serviceAreas.setLocation(location.getDOReference(false));
    location.getAreas().forEach((f) -> {
      IDORef areaDORef = f.getDOReference(false);

      serviceAreas.getAreas().push(areaDORef);
    });
    cashRegisterService.setServiceLocations(serviceAreas);
    // Called with a null list so the device manager finds the internal devices; the returned list
    // then drives the service assignments and create commands.
    return NFDeviceManagerService.autoPairInternalDevices(device2, null)
                                                                            .then(autopairedDevices -> {
                                                                              // One more slot than the paired devices, for the
                                                                              // payment device added below.
                                                                              List<Device2> allDevices = new ArrayList<>(autopairedDevices
                                                                                                                                         .size() + 1);
                                                                              allDevices.addAll(autopairedDevices);
                                                                              // Computed before the payment device is added, so
                                                                              // m_internalDevices holds only transient auto-paired
                                                                              // devices.
                                                                              m_internalDevices = allDevices
                                                                                                               .stream()
                                                                                                               .filter((de) -> ObjectState.TRANSIENT == de
                                                                                                                                                          .getObjectState())
                                                                                                               .collect(Collectors
                                                                                                                                  .toList());
                                                                              if (currentETDevice != null)
                                                                              {
                                                                                allDevices.add(currentETDevice);
                                                                              }

                                                                              if (templateDevice != null)
                                                                              {
                                                                                CashRegisterService templateService = DeviceHelper
                                                                                                                                  .getCashRegisterService(templateDevice);
                                                                                // The type is set before the import so the GASTRO
                                                                                // fallback for starting with an active order sees
                                                                                // the chosen type.
                                                                                cashRegisterService.setCashRegisterType(m_cdo.getRegisterType());
                                                                                applyCashRegisterServiceImportData(cashRegisterService,
                                                                                                                   templateService);
                                                                              }
                                                                              else
                                                                              {

                                                                                // Without a template only in-house consumption and
                                                                                // take-away come from the order singleton's register
                                                                                // configuration, when it has one.
                                                                                RegisterConfiguration registerConfiguration = m_orderSingleton
                                                                                                                                               .getRegisterConfiguration();
                                                                                if (registerConfiguration != null)
                                                                                {
                                                                                  cashRegisterService
                                                                                                     .setHasInhouseConsumption(registerConfiguration
                                                                                                                                                    .getHasInhouseConsumption());
                                                                                  cashRegisterService
                                                                                                     .setAllowTakeAway(registerConfiguration
                                                                                                                                            .getAllowTakeAway());
                                                                                }
                                                                              }

                                                                              cashRegisterService
                                                                                                 .setSalesChannel(posLocation
                                                                                                                             .getDOReference(false));
                                                                              // Set after either branch, so the CDO's type applies
                                                                              // whatever the template had.
                                                                              cashRegisterService
                                                                                                 .setCashRegisterType(m_cdo
                                                                                                                           .getRegisterType());
                                                                              cashRegisterService
                                                                                                 .setDefaultCurrency(m_cdo
                                                                                                                          .getDefaultCurrency());
                                                                              cashRegisterService
                                                                                                 .setSalesTypes(new DataEnumSet<SalesType>(m_cdo
                                                                                                                                                .getRegisterSalesTypes()));

                                                                              // Registers get a default register definition when
                                                                              // neither the template import nor anything else
                                                                              // supplied one.
                                                                              if (m_cdo
                                                                                       .getRegisterChoice() != CashRegisterServiceStatus.UNCONFIGURED
                                                                                  && cashRegisterService
                                                                                                        .getRegisterDefinitions()
                                                                                                        .size() == 0)
                                                                              {
                                                                                // add default register definition
                                                                                N4OnboardingAction.addDefaultCashRegisterDefinition(cashRegisterService);
                                                                              }

                                                                              // The null batch works because these assignments are
                                                                              // stored through the device's create command below.
                                                                              setupAutopairedDevices(cashRegisterService,
                                                                                                     null,
                                                                                                     allDevices);

                                                                              // The device's create command is primary; creates
                                                                              // for transient paired devices and, for an ACTIVE
                                                                              // choice, register activation run as its secondary
                                                                              // commands.
                                                                              PrimarySecondaryQueueCommand<Device2, Void> deviceCommand = device2
                                                                                                                                  .getCreateCommand();
                                                                              if (allDevices.size() > 0)
                                                                              {
                                                                                allDevices
                                                                                          .forEach((device) -> {
                                                                                            if (device
                                                                                                      .getObjectState() == ObjectState.TRANSIENT)
                                                                                            {
                                                                                              deviceCommand
                                                                                                           .addSecondaryCommand(device
                                                                                                                                      .getCreateCommand());
                                                                                            }
                                                                                          });
                                                                              }
                                                                              if (m_cdo
                                                                                       .getRegisterChoice() == CashRegisterServiceStatus.ACTIVE)
                                                                              {
                                                                                deviceCommand
                                                                                             .addSecondaryCommand(cashRegisterService
                                                                                                                                     .getActivateCommand());
                                                                              }
                                                                              // Resolves to the command's primary result, the
                                                                              // created device.
                                                                              return CommandExecutor
                                                                                                    .executeCommand(deviceCommand)
                                                                                                    .then(commandResult -> commandResult.primaryResult, Promise.emptyAllAnyFailureHandler());
                                                                            }, Promise.emptyFailureHandler());
  }

  /**
   * Updates an existing device in place: the reference device in DEVICE context, m_device in
   * REGISTER context. It queues changes to type, name, identifiers, location and register service
   * in one batch, only where values differ, and resolves to that device.
   */
  private Promise<Device2, ?> reclaimDevice(Device2 dev2)
  {
    InternalSalesChannel posLocation = m_cdo.getPosLocation();

    ServiceLocation slocation = m_cdo.getPosLocation().getLocation().getObject();
    Device2 device2 = m_context == OnboardingContext.DEVICE ? m_cdo.getReferenceDevice() : m_device;
    String serialNo = DeviceHelper.getSerialNumber();
    // Internal devices come from local connections or the legacy hardware ID match;
    // migrateInternalDevices returns the list to keep and pair.
    return fetchInternalDevicesForDevice(device2).then(devices -> {
      List<Device2> deviceList = NFDeviceManagerService.migrateInternalDevices(device2, devices);
      CommandBatch commandBatch = new CommandBatch(device2);
      if (device2.getDeviceType() != DeviceHelper.getDeviceType())
      {
        commandBatch.addCommand(device2.getSetDeviceTypeCommand(DeviceHelper.getDeviceType()));
        // The local object is updated too, so later reads in this method see the new type.
        device2.setDeviceType(DeviceHelper.getDeviceType());
      }
      // The register name must be non-null here; setup sets it in REGISTER context and the
      // which-device branch in DEVICE context.
      if (!m_cdo.getRegisterName().equals(device2.getName()))
      {
        commandBatch.addCommand(device2.getRenameCommand(m_cdo.getRegisterName()));
      }
      Device2Identifier deviceIdent = DeviceHelper.getDeviceIdentifier();
      if (deviceIdent != null && deviceIdent.getProductIdentifiers() != null)
      {
        deviceIdent.getProductIdentifiers()
                   .forEach((id) -> commandBatch.addCommand(device2.getAddProductIdentifierCommand(id)));
      }
      if (m_cdo.getPosLocation().getLocation() != null)
      {
        IDORef<OrganizationContact, OrganizationLocation> orgLocation = m_cdo.getPosLocation()
                                                                                 .getLocation().getObject()
                                                                                                            .getLocation();
        if (orgLocation != null)
        {
          commandBatch.addCommand(device2.getSetLocationCommand(orgLocation));
        }
      }
      ServiceLocationAndArea assignedLocation = new ServiceLocationAndArea();
      assignedLocation.setLocation(slocation.getDOReference(false));
      device2.setServiceLocation(assignedLocation);
      commandBatch.addCommand(device2.getSetServiceLocationCommand(assignedLocation));

      // In DEVICE context the reclaimed device gets a new UUID, and its internal devices are
      // created, linked to it as "Internal", given the local serial number and restored when
      // deleted, all as secondaries of the UUID command.
      if (m_context == OnboardingContext.DEVICE)
      {
        // assign a new UUID to the reclaimed device and re-link its internal devices
        PrimaryBatchQueueCommand<Void, Void> changeUUIDCommand = device2
                                                                        .getSetUUIDCommand(UUID.randomUUID()
                                                                                               .toString());

        device2.clearDisplayObjectOrInfo();
        PDORef<Device2> device2Ref = device2.getDOReference(false);

        int size = deviceList.size();
        if (size > 0)
        {
          for (Device2 dev : deviceList)
          {
            if (dev.getObjectState() == ObjectState.TRANSIENT)
            {
              changeUUIDCommand
                               .addSecondaryCommand(dev.getCreateCommand());
            }
            else
            {
              changeUUIDCommand
                               .addSecondaryCommand(dev.getUpdateLocalConnectionCommand(new LocalConnection(device2Ref,
                                                                                                            "Internal")));
              // Set when either side has a serial: the local serial when known, otherwise an empty
              // string that replaces the device's own.
              if (serialNo != null || (dev.getDeviceIdentifier() != null && dev
                                                                               .getDeviceIdentifier()
                                                                               .getSerialNumber() != null))
              {
                changeUUIDCommand.addSecondaryCommand(dev
                                                             .getSetSerialNumberCommand((serialNo != null)
                                                                                            ? serialNo
                                                                                            : ""));
              }
              if (dev.getObjectState() == ObjectState.DELETED)
              {
                changeUUIDCommand.addSecondaryCommand(dev.getRestoreCommand());
              }
            }
          }
        }

        // Devices found earlier but dropped by migration are linked to this device and then
        // deleted.
        for (Device2 dev : devices)
        {
          if (!deviceList.contains(dev))
          {
            changeUUIDCommand
                             .addSecondaryCommand(dev
                                                         .getUpdateLocalConnectionCommand(new LocalConnection(device2Ref,
                                                                                                                  "Internal")));
            changeUUIDCommand.addSecondaryCommand(dev.getDeleteObjectCommand());
          }
        }
        commandBatch.addCommand(changeUUIDCommand);
        // Same serial rule as for the internal devices, applied to the reclaimed device itself.
        if (serialNo != null || (device2.getDeviceIdentifier() != null && device2
                                                                               .getDeviceIdentifier()
                                                                               .getSerialNumber() != null))
        {
          commandBatch.addCommand(device2.getSetSerialNumberCommand((serialNo != null)
                                                                                           ? serialNo
                                                                                           : ""));
        }

      }

      // The register service always ends up with the selected location and all of its areas.
      ServiceLocationAndAreas serviceAreas = new ServiceLocationAndAreas();

      serviceAreas.setLocation(slocation.getDOReference(false));
      slocation.getAreas().forEach((serviceArea) -> {
        IDORef areaDORef = serviceArea.getDOReference(false);

        serviceAreas.getAreas().push(areaDORef);
      });
      // A device without a register service gets a new UNCONFIGURED one built from the CDO, with
      // template settings when cloning, appended to its services.
      CashRegisterService cashService = DeviceHelper.getCashRegisterService(device2);
      if (cashService == null)
      {
        // create new
        cashService = new CashRegisterService();
        cashService.setStatus(CashRegisterServiceStatus.UNCONFIGURED);
        cashService.setDefaultCurrency(m_cdo.getDefaultCurrency());
        cashService.setCashRegisterType(m_cdo.getRegisterType());

        cashService.setSalesTypes(new DataEnumSet<SalesType>(m_cdo.getRegisterSalesTypes()));
        cashService.setServiceLocations(serviceAreas);
        if (Boolean.TRUE.equals(m_cdo.getCloneChoice()))
        {
          CashRegisterService template = DeviceHelper.getCashRegisterService(m_cdo.getReferenceDevice());
          applyCashRegisterServiceImportData(cashService, template);
        }
        else
        {
          RegisterConfiguration registerConfiguration = m_orderSingleton.getRegisterConfiguration();
          if (registerConfiguration != null)
          {
            cashService.setHasInhouseConsumption(registerConfiguration.getHasInhouseConsumption());
            cashService.setAllowTakeAway(registerConfiguration.getAllowTakeAway());
          }
        }
        cashService.setSalesChannel(posLocation.getDOReference(false));
        // The default definition is added even for an UNCONFIGURED choice, unlike the
        // existing-service branch below.
        if (cashService.getRegisterDefinitions().size() == 0)
        {
          // add default register definition
          N4OnboardingAction.addDefaultCashRegisterDefinition(cashService);
        }
        setupAutopairedDevices(cashService, null, deviceList);

        commandBatch.addCommand(device2
                                       .getUpdateServicesCommand(new DataList<>(new SetAddOperation(new PositionedItems(new DataList<>(cashService),
                                                                                                                        new NewPosition(PositionType.AT_END))))));
      }
      else
      {
        // Cloning onto an existing service goes through an edit set, so only fields that actually
        // change produce commands.
        if (m_context == OnboardingContext.REGISTER && Boolean.TRUE.equals(m_cdo.getCloneChoice()))
        {
          CashRegisterService template = DeviceHelper.getCashRegisterService(m_cdo.getReferenceDevice());
          if (template != null)
          {
            PersistingEditSet edits = new PersistingEditSet();
            CashRegisterService updateServiceForEdit = edits.getMutableObject(cashService);
            applyCashRegisterServiceImportData(updateServiceForEdit, template);
            // When seat tracking, course management or OTC delivery changed, nulls in the first
            // two are replaced by FALSE so both hold defined values.
            if (edits.hasChangesForPrefix(updateServiceForEdit, "tracksOrderPerSeat")
                || edits.hasChangesForPrefix(updateServiceForEdit, "hasCourseManagement")
                || edits.hasChangesForPrefix(updateServiceForEdit, "trackOTCDelivery"))
            {
              if (updateServiceForEdit.getTracksOrderPerSeat() == null)
              {
                updateServiceForEdit.setTracksOrderPerSeat(Boolean.FALSE);
              }
              if (updateServiceForEdit.getHasCourseManagement() == null)
              {
                updateServiceForEdit.setHasCourseManagement(Boolean.FALSE);
              }
            }
            try
            {
              for (CommandBatch batch : edits.getCommands())
              {
                commandBatch.addAllCommands(batch);
              }
            }
            catch (EditSetMultipleMappingException e)
            {
              // The trace is printed and the reclaim goes on with the commands already collected.
              e.printStackTrace();
            }
          }
        }

        // Only an UNCONFIGURED service is activated; a service with any other status keeps it.
        if (m_cdo.getRegisterChoice() == CashRegisterServiceStatus.ACTIVE
            && cashService.getStatus() == CashRegisterServiceStatus.UNCONFIGURED)
        {
          commandBatch.addCommand(cashService.getActivateCommand());
        }
        // Each setting below is only queued when it differs from the stored service, so unchanged
        // values add no commands.
        if (!CompareHelper.strictOrLooseEquals(m_cdo.getDefaultCurrency(), cashService.getDefaultCurrency(), true))
        {
          commandBatch.addCommand(cashService.getSetDefaultCurrencyCommand(m_cdo.getDefaultCurrency()));

        }
        if (m_cdo.getRegisterType() != cashService.getCashRegisterType())
        {
          commandBatch.addCommand(cashService.getSetCashRegisterTypeCommand(m_cdo.getRegisterType()));

        }
        if (!CompareHelper.looseEqualsDOOrRef(posLocation, cashService.getSalesChannel()))
        {
          // The local service is updated too, so it matches what the command stores.
          cashService.setSalesChannel(posLocation.getDOReference(false));
          commandBatch.addCommand(cashService.getSetSalesChannelCommand(posLocation.getDOReference(false)));

        }
        DataEnumSet<SalesType> salesTypes = new DataEnumSet<SalesType>(m_cdo.getRegisterSalesTypes());
        if (!CompareHelper.strictOrLooseEquals(salesTypes, cashService.getSalesTypes(), true))
        {
          commandBatch.addCommand(cashService.getSetSalesTypesCommand(salesTypes));
        }

        CashContainerType cashContainerType = m_cdo.getCashContainerType();
        if (cashContainerType != null && cashContainerType != CashContainerType.NONE)
        {
          if (!Boolean.TRUE.equals(cashService.getHasManagedCashContainer()))
          {
            commandBatch.addCommand(cashService.getStartCashManagementCommand());
          }
        }

        // Here the helper's returned command is queued, since the service already exists and must
        // be changed through a command.
        if (m_cdo.getRegisterChoice() != CashRegisterServiceStatus.UNCONFIGURED
            && cashService.getRegisterDefinitions().size() == 0)
        {
          commandBatch.addCommand(N4OnboardingAction.addDefaultCashRegisterDefinition(cashService));
        }

        // The batch is passed so service slot changes on the stored service are persisted.
        setupAutopairedDevices(cashService, commandBatch, deviceList);
        ServiceLocationAndAreas currlocations = cashService.getServiceLocations();
        if (currlocations == null || !currlocations.strictEquals(serviceAreas))
        {
          cashService.setServiceLocations(serviceAreas);
          commandBatch.addCommand(cashService.getSetServiceLocationsCommand(serviceAreas));
        }
      }
      // Resolves to the reclaimed device once the whole batch has run.
      return CommandExecutor.executeCommand(commandBatch).then(cmdResult -> device2, Promise.emptyFailureHandler());
    }, Promise.emptyFailureHandler());
  }

  /**
   * Prefers devices locally connected to the given device; only when there are none does it fall
   * back to the legacy hardware ID match.
   */
  private static Promise<List<Device2>, ?> fetchInternalDevicesForDevice(Device2 dev)
  {
    return Device2.getLocallyConnectedDevices(dev.getDOReference(false)).then(ret -> {
      DataList<Device2> deviceList = ret.primaryResult;
      if (deviceList.size() == 0)
      {
        return fetchInternalLegacyDevicesForDevice(dev);
      }
      return deviceList.stream().collect(Collectors.toList());
    }, Promise.emptyFailureHandler());
  }

  /**
   * Finds legacy internal devices by the part of the hardware ID after its first '#'. Example:
   * "abc#XY12" gives "XY12", which matches a GENERIC device with receipt printing, ID barcode
   * scanning or cash drawer service, no local connection and a hardware ID containing "XY12".
   */
  private static Promise<List<Device2>, ?> fetchInternalLegacyDevicesForDevice(Device2 device)
  {
    String hardwareID = device.getHardwareID();
    int index = hardwareID.indexOf("#");
    // Without a '#' there is no suffix to match, so the result is an empty list.
    if (index == -1)
    {
      return Promise.when(Collections.EMPTY_LIST);
    }
    String uniqueSuffix = hardwareID.substring(index + 1);
    Device2AllDevicesScope query = new Device2AllDevicesScope();
    query.conditionsServiceType = Arrays.asList(DeviceServiceType.RECEIPT_PRINTING,
                                                DeviceServiceType.ID_BARCODESCANNING,
                                                DeviceServiceType.CASH_DRAWER);
    return DataSourceHelper.fetchAll(query).then(devices -> {
      return devices.stream().filter(internalDev -> {
        if (internalDev.getDeviceType() == DeviceType.GENERIC
            && (internalDev.getDeviceIdentifier() == null || internalDev.getDeviceIdentifier()
                                                                        .getLocalConnection() == null))
        {
          if (internalDev.getHardwareID().contains(uniqueSuffix))
          {
            return true;
          }
        }
        return false;
      }).collect(Collectors.toList());
    }, Promise.emptyFailureHandler());
  }
}
