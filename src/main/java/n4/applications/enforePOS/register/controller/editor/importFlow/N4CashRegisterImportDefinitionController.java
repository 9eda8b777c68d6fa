/*
 * Runs a multi-step wizard that copies cash register data from a device into the local cash
 * register service: either whole definitions (FLOW_IMPORT_DEFINITIONS) or one tab into a given
 * target definition (FLOW_IMPORT_TAB). setup() loads the candidate devices asynchronously. The
 * step classes read and write the selected device, definitions and tab through this controller.
 * internalNextStep turns each step's index into the next step, and getActionsForStep decides
 * whether the primary button moves on or finishes. Finishing copies the selection into the target,
 * then calls the completion handler with TRUE. Aborting calls it with FALSE.
 */
package n4.applications.enforePOS.register.controller.editor.importFlow;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/*
 * Guided flow that imports cash register definitions or a single tab from another device.
 * The primary navigation action completes the flow on the last step, the secondary one aborts it on the first step.
 */
public class N4CashRegisterImportDefinitionController
  extends GuidedFlowController
{
  /**
   * Flow type passed to the constructor. A value other than these two is titled like the tab flow,
   * but handleCompleteFlow imports nothing for it.
   */
  public static final int FLOW_IMPORT_DEFINITIONS = 1;
  public static final int FLOW_IMPORT_TAB = 2;

  private static final long serialVersionUID = -4605844878864475170L;
  /**
   * Optional callback. It receives TRUE after a completed import and FALSE on abort, and it may be
   * null.
   */
  private Consumer<Boolean> m_completionHandler;
  /**
   * Null until the promise from setup() resolves, so hasDevices() reports false until then.
   */
  private List<Device2> m_deviceList;
  private DataSet<? extends CashRegisterAbstractTab> m_resourceTabs;
  private CashRegisterDefinition m_selectedCashRegisterDefinition;
  /**
   * Reused by setSelectedCashRegisterDefinitions: it is cleared and refilled rather than replaced,
   * so a reference from the getter sees later changes.
   */
  private List<CashRegisterDefinition> m_selectedCashRegisterDefinitions;
  private Device2 m_selectedDevice;
  private CashRegisterService m_selectedDeviceCashRegisterService;
  private CashRegisterAbstractTab m_selectedTab;
  private int m_type;
  /**
   * ID of the local device. setup() compares it with each fetched device to treat that device
   * specially.
   */
  private String m_myDeviceID;
  /**
   * Target service that receives copied definitions and any definition passed to setDefinition.
   */
  private CashRegisterService m_cashRegisterService;
  /**
   * Target definition that receives the copied tab in the tab flow. It is also handed to the tab
   * selection step.
   */
  private CashRegisterDefinition m_definition;

  public N4CashRegisterImportDefinitionController(int type, String myDeviceID, CashRegisterService cashRegisterService,
    CashRegisterDefinition definition)
  {
    m_type = type;
    m_myDeviceID = myDeviceID;
    m_cashRegisterService = cashRegisterService;
    m_definition = definition;

    this.stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;

    this.isAbortable = true;

    if (type == FLOW_IMPORT_DEFINITIONS) {
      setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.import.title.definition"));
    } else {
      setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.import.title.tab"));
    }
  }

  public int getType()
  {
    return m_type;
  }

  public void setCompletionHandler(Consumer<Boolean> completionHandler)
  {
    m_completionHandler = completionHandler;
  }

  public Consumer<Boolean> getCompletionHandler()
  {
    return m_completionHandler;
  }

  public void setDefinition(CashRegisterDefinition definition)
  {
    // Looks the definition up by ID, so a definition whose ID is already registered is not added a
    // second time. A null definition skips the check and is still stored.
    if (definition != null && m_cashRegisterService.getRegisterDefinitions().getByID(definition.getID()) == null) {
      
      // If its a definition that is not already existing in the cash register service we add it
      m_cashRegisterService.getRegisterDefinitions().add(definition);
    }
    m_definition = definition;  
  }

  public List<Device2> getDeviceList()
  {
    return m_deviceList;
  }

  public boolean hasDevices()
  {
    return m_deviceList != null && m_deviceList.size() > 0;
  }

  public void setSelectedDevice(Device2 device)
  {
    // Reselecting the same instance returns early, so the current definition and tab choices
    // survive.
    if (m_selectedDevice == device) {
      return;
    }

    m_selectedDevice = device;
    // A new device invalidates every downstream choice, because those belong to the previous
    // device's service.
    m_selectedDeviceCashRegisterService = null;
    m_selectedCashRegisterDefinition = null;
    m_selectedCashRegisterDefinitions = null;
    m_selectedTab = null;

    // Keeps the first CashRegisterService found, or null if the device has none. The device is
    // dereferenced here, so it must not be null.
    for (DeviceService service: device.getServices()) {
      if (service instanceof CashRegisterService) {
        m_selectedDeviceCashRegisterService = (CashRegisterService)service;
        break;
      }
    }
  }

  public Device2 getSelectedDevice()
  {
    return m_selectedDevice;
  }

  public CashRegisterService getSelectedDeviceCashRegisterService()
  {
    return m_selectedDeviceCashRegisterService;
  }

  public void setSelectedCashRegisterDefinition(CashRegisterDefinition v)
  {
    m_selectedCashRegisterDefinition = v;
    // The selected tab belongs to a definition, so changing the definition drops it.
    m_selectedTab = null;
  }

  public CashRegisterDefinition getSelectedCashRegisterDefinition()
  {
    return m_selectedCashRegisterDefinition;
  }
  
  public void setSelectedCashRegisterDefinitions(Iterable<CashRegisterDefinition> v)
  {
    if (m_selectedCashRegisterDefinitions == null) {
      m_selectedCashRegisterDefinitions = new ArrayList<CashRegisterDefinition>();
    } else {
      m_selectedCashRegisterDefinitions.clear();
    }
    
    // A null argument leaves an empty, non-null list.
    if (v != null) {
      for (CashRegisterDefinition _crd : v) {
          m_selectedCashRegisterDefinitions.add(_crd);
      }
    }
  }

  public List<CashRegisterDefinition> getSelectedCashRegisterDefinitions()
  {
    return m_selectedCashRegisterDefinitions;
  }
  
  public void setResourceTabs(DataSet<? extends CashRegisterAbstractTab> tabs)
  {
    m_resourceTabs = tabs;
  }

  public DataSet<? extends CashRegisterAbstractTab> getResourceTabs()
  {
    return m_resourceTabs;
  }

  public void setSelectedTab(CashRegisterAbstractTab resourceTab)
  {
    m_selectedTab = resourceTab;
  }

  public CashRegisterAbstractTab getSelectedTab()
  {
    return m_selectedTab;
  }

  @Override
  public Promise<Void, ?> setup()
  {
    // Asynchronously loads all devices having a cash register service; this device comes first if it is useful as a source.
    Device2AllDevicesScope deviceScope = new Device2AllDevicesScope();
    // Limits the fetch to devices that declare a cash register service.
    deviceScope.conditionsServiceType = Collections.singletonList(DeviceServiceType.CASH_REGISTER);

    // Cleared before fetching so that hasDevices() stays false while the request is pending.
    m_deviceList = null;
    return DataSourceHelper.fetchAll(deviceScope)
      .then((list) -> {
        m_deviceList = new ArrayList<Device2>();
        for (Device2 device: list) {
          for (DeviceService service: device.getServices()) {
            if (!(service instanceof CashRegisterService)) {
              continue;
            }
            CashRegisterService crs = (CashRegisterService)service;
            // Devices whose service holds no definitions are skipped entirely.
            int definitionCount = crs.getRegisterDefinitions().size();
            if (definitionCount > 0) {
              boolean isMyDevice = StringHelper.equals(device.getID(), m_myDeviceID);
              boolean usefulDevice = true;

              if (isMyDevice) {
                // The local device counts only if it offers something beyond what the flow works
                // on. For definitions it needs at least two. For a tab it needs two or more
                // definitions, or a first definition with at least one tab. Example: one
                // definition with three tabs makes it useful in the tab flow but not in the
                // definitions flow.
                if (m_type == FLOW_IMPORT_DEFINITIONS
                    ? (definitionCount <= 1)
                    : (definitionCount <= 1 && crs.getRegisterDefinitions().getFirstValue().getTabs().size() <= 0))
                {
                  usefulDevice = false;
                }
                if (usefulDevice) {
                  // Preselects the local device so the device step starts with it chosen.
                  setSelectedDevice(device);

                }
              }
              if (usefulDevice) {
                if (isMyDevice) {
                  // The local device is placed first, and other devices keep their fetch order.
                  m_deviceList.add(0, device);
                } else {
                  m_deviceList.add(device);
                }
              }
            }
            // Only the first CashRegisterService of each device is examined, whether or not it was
            // added.
            break;
          }
        }
        return null;
      }, Promise.emptyFailureHandler());
  }

  @Override
  public GuidedFlowStepController getFirstStep()
  {
    // With no current step the index is taken as 0. That falls to the last branch and builds the
    // device step.
    return internalNextStep(null);
  }

  @Override
  public GuidedFlowStepController getNextStep(GuidedFlowStepController current)
  {
    return internalNextStep(current);
  }

  private N4CashRegisterImportDefinitionGuidedFlowStepController internalNextStep(GuidedFlowStepController controller)
  {
    int step;

    if (controller != null) {
      N4CashRegisterImportDefinitionGuidedFlowStepController definitionController = (N4CashRegisterImportDefinitionGuidedFlowStepController)controller;
      step = definitionController.getStepIndex();
    } else {
      step = 0;
    }

    if (step == N4CashRegisterImportDefinitionGuidedFlowStepController.STEP_IMPORT_DEVICE_SELECTION) {
      return new N4CashRegisterImportDefinitionSelectDefinitionsStep();
    } else if (step == N4CashRegisterImportDefinitionGuidedFlowStepController.STEP_IMPORT_DEFINITION_SELECTION) {
      // The tab step needs a selected definition, which the single selection in the tab flow
      // provides. In the definitions flow, step 2 finishes rather than moving on, so this branch
      // is reached only in the tab flow.
      return new N4CashRegisterImportDefinitionSelectTabStep(m_definition, getSelectedCashRegisterDefinition().getTabs());
    } else {
      // Reached for index 0 and for any index not matched above.
      return new N4CashRegisterImportDefinitionSelectDeviceStep();
    }
  }

  @Override
  public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController controller)
  {
    N4CashRegisterImportDefinitionGuidedFlowStepController step = (N4CashRegisterImportDefinitionGuidedFlowStepController)controller;
    int index = step.getStepIndex();

    // Only the device step, index 1, shows Cancel instead of Previous.
    boolean canPrevious = (index != N4CashRegisterImportDefinitionGuidedFlowStepController.STEP_IMPORT_DEVICE_SELECTION);
    // The last step is 2 for the definitions flow and 3 for the tab flow. Example: the tab flow at
    // index 2 gets Next, while the definitions flow at index 2 gets Finish.
    final boolean canNext = (m_type == FLOW_IMPORT_DEFINITIONS
        ? index != N4CashRegisterImportDefinitionGuidedFlowStepController.STEP_IMPORT_DEFINITION_SELECTION
        : index != N4CashRegisterImportDefinitionGuidedFlowStepController.STEP_IMPORT_TAB_SELECTION);


    // We create a new navigation actions object, that we will fill with the buttons' data.
    GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();

    actions.primary = new GuidedFlowNavigationAction();
    actions.primary.identifier = "primary";
    // We set the primary button as the Next button or the Finish one depending on if there is a next step or not.
    if (canNext) {
      actions.primary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.next");
      actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
    } else {
      actions.primary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.finish");
      actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
    }
    // The step decides whether the primary button is enabled. The base step class always allows it
    // unless a subclass overrides this.
    actions.primary.isEnabled = step.isNextOrConfirmPossible();

    actions.secondary = new GuidedFlowNavigationAction();
    actions.secondary.identifier = "secondary";
    // We set the secondary button as the Previous button or the Cancel one depending on if there is a previous step or not.
    if (canPrevious) {
      actions.secondary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.prev");
      actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
    } else {
      actions.secondary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.cancel");
      actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
    }

    // As some actions depend on the Step Controller rendering, here the step can modify them.
    if (controller instanceof N4CashRegisterImportDefinitionGuidedFlowStepController) {
      step.updateActionsForStep(actions);
    }

    return actions;
  }

  @Override
  public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController controller)
  {
    // At most two titles are ever added. The capacity of 5 only sizes the list.
    List<String> titles = new ArrayList<>(5);
    int currentStep = ((N4CashRegisterImportDefinitionGuidedFlowStepController)controller).getStepIndex();

    // Here we can add all the titles of the steps.
    // Below conditions are added to only create previews for next steps.

    if (m_type == FLOW_IMPORT_DEFINITIONS) {
      // Lists only the steps after the current one. Example: the tab flow at index 1 previews both
      // definitions and tabs, at index 2 only tabs, and at index 3 nothing.
      if (currentStep < N4CashRegisterImportDefinitionGuidedFlowStepController.STEP_IMPORT_DEFINITION_SELECTION) {
        titles.add(I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.step.definitions"));
      }
    } else {
      if (currentStep < N4CashRegisterImportDefinitionGuidedFlowStepController.STEP_IMPORT_DEFINITION_SELECTION) {
        titles.add(I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.step.definitions"));
      }
      if (currentStep < N4CashRegisterImportDefinitionGuidedFlowStepController.STEP_IMPORT_TAB_SELECTION) {
        titles.add(I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.step.tabs"));
      }
    }

    if (titles.size() == 0) {
      // Returns null rather than an empty list when no later steps remain.
      return null;
    }

    // We just have to convert the titles to step preview info objects.
    List<GuidedFlowStepInfo> stepPreviewInfo = new ArrayList<>(titles.size());
    for (String title: titles) {
      GuidedFlowStepInfo info = new GuidedFlowStepInfo();
      info.label = title;
      stepPreviewInfo.add(info);
    }

    return stepPreviewInfo;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void importSelectedTab()
  {
    CashRegisterAbstractTab tab = getSelectedTab();
    if (tab != null) {
      // Adds a copy, so the source device's tab is left untouched. The selection then points at
      // the copy that now lives in m_definition.
      tab = N4Object.copyObject(tab);
      ((DataSet)m_definition.getTabs()).add((Identifiable)tab);
      setSelectedTab(tab);
    }
  }

  private void importSelectedDefinitions()
  {
    List<CashRegisterDefinition> definitions = getSelectedCashRegisterDefinitions();
    
    if (definitions != null) {
      DataSetWithDefaults<CashRegisterDefinition> crsd = m_cashRegisterService.getRegisterDefinitions();  
      for (CashRegisterDefinition _crd : definitions) {
        // Each chosen definition is copied before being added to the target service, and a null
        // selection imports nothing.
        crsd.add(N4Object.copyObject(_crd));
      }
    }
    
  }
  
  @Override
  public Promise<Boolean, ?> handleCompleteFlow()
  {
    // When the complete flow navigation action button is clicked (the one which identifier is primary).
    // It returns a promise so that we can wait or avoid to complete the flow depending on conditions.

    if (m_type == FLOW_IMPORT_TAB) {
      // The import runs before the completion handler, so a handler receiving TRUE already sees
      // the copied data.
      importSelectedTab();
    }else if (m_type == FLOW_IMPORT_DEFINITIONS) {
      importSelectedDefinitions();
    }


    if (m_completionHandler != null) {
      m_completionHandler.accept(Boolean.TRUE);
    }

    return super.handleCompleteFlow();
  }

  @Override
  public Promise<Boolean, ?> handleAbortFlow()
  {
    // When the abort flow navigation action button is clicked (the one which identifier is "secondary").
    // It returns a promise so that we can wait or avoid to abort the flow depending on conditions.
    if (m_completionHandler != null) {
      // Abort copies nothing and only reports FALSE to the handler.
      m_completionHandler.accept(Boolean.FALSE);
    }
    return super.handleAbortFlow();
  }
}
