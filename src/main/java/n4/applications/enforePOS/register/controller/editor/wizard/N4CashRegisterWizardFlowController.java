/*
 * Runs a guided wizard of one of two types: setting up a cash register definition
 * (WIZARD_DEFINITION_SETUP) or importing whole definitions (WIZARD_IMPORT_DEFINITIONS) from other
 * cash register devices. setup loads every device with a cash register service and keeps those
 * with enough definitions to choose from. internalNextStep then picks step controllers from the
 * current step's index, the wizard type and the chosen flow option. The setters hold choices made
 * across steps, and several of them clear dependent selections so an earlier choice that changes
 * does not leave stale later ones. On completion, the chosen tabs or definitions are added to this
 * register's own definition or service using its item size, and the completion handler receives
 * true; on abort it receives false.
 */
package n4.applications.enforePOS.register.controller.editor.wizard;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabItemSize;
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

import n4.applications.enforePOS.controller.settings.N4SalesRegisterDetailsViewLayoutsContent;

public class N4CashRegisterWizardFlowController extends GuidedFlowController
{
   /**
    * Wizard type values. The constructor stores one of them, and steps, buttons and completion all
    * branch on it.
    */
   public static final int WIZARD_DEFINITION_SETUP = 2;
   public static final int WIZARD_IMPORT_DEFINITIONS = 3;

   /**
    * Flow option values. internalNextStep only checks WIZARD_FLOW_OPTION_RESOURCES directly; any
    * other option leads to device selection.
    */
   public static final int WIZARD_FLOW_OPTION_IMPORT = 1;
   public static final int WIZARD_FLOW_OPTION_IMPORT_DEFINITIONS = 2;
   public static final int WIZARD_FLOW_OPTION_RESOURCES = 3;

   /**
    * deviceID identifies this register's own device, which setup filters specially.
    * cashRegisterService is the service that receives imports and supplies the item size.
    */
   public N4CashRegisterWizardFlowController(int type, String deviceID, CashRegisterService cashRegisterService, CashRegisterDefinition definition)
   {
      m_type = type;
      m_myDeviceID = deviceID;
      m_cashRegisterService = cashRegisterService;
      m_definition = definition;

      stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_BELOW;
      isAbortable = false;
   }

   public int getType()
   {
      return m_type;
   }

   /**
    * The handler is optional. handleCompleteFlow calls it with TRUE after importing, and
    * handleAbortFlow calls it with FALSE.
    */
   public void setCompletionHandler(Consumer<Boolean> completionHandler)
   {
      m_completionHandler = completionHandler;
   }
   public Consumer<Boolean> getCompletionHandler()
   {
      return m_completionHandler;
   }

   /**
    * Registers the definition in the own service's definition list if no definition with its ID is
    * there yet, so tabs imported later land in a listed definition. A null definition is stored
    * without touching the list.
    */
   public void setDefinition(CashRegisterDefinition definition)
   {
      if(definition != null && m_cashRegisterService.getRegisterDefinitions().getByID(definition.getID()) == null)
      {
         m_cashRegisterService.getRegisterDefinitions().add(definition);
      }

      m_definition = definition;
   }

   public List<Device2> getDeviceList()
   {
      return m_deviceList;
   }

   /**
    * Also false while setup's fetch has not finished, because the list is null until then.
    */
   public boolean hasDevices()
   {
      return (m_deviceList != null && m_deviceList.size() > 0);
   }

   /**
    * Setting the same option again keeps the current tab selection. A different option discards
    * it, since the tabs depend on the path taken.
    */
   public void setSelectedFlowOption(int flowOption)
   {
      if(m_selectedFlowOption == flowOption)
      {
         return;
      }

      m_selectedFlowOption = flowOption;
      m_selectedTabs = null;
   }

   public int getSelectedFlowOption()
   {
      return m_selectedFlowOption;
   }

   /**
    * Selecting the same device object is a no-op. Otherwise every selection that depends on the
    * device is reset, and the first CashRegisterService among the device's services is kept; if
    * there is none, it stays null. A null device is only accepted when no device is selected yet,
    * because getServices is called on it.
    */
   public void setSelectedDevice(Device2 device)
   {
      if(m_selectedDevice == device)
      {
         return;
      }

      m_selectedDevice = device;
      m_selectedDeviceCashRegisterService = null;
      m_selectedCashRegisterDefinition = null;
      m_selectedCashRegisterDefinitions = null;
      m_selectedTabs = null;

      for(DeviceService item : m_selectedDevice.getServices())
      {
         if(item instanceof CashRegisterService)
         {
            m_selectedDeviceCashRegisterService = (CashRegisterService)item;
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

   /**
    * Always drops the selected tabs, even when the same definition is passed again, since there is
    * no equality check here.
    */
   public void setSelectedCashRegisterDefinition(CashRegisterDefinition definition)
   {
      m_selectedCashRegisterDefinition = definition;
      m_selectedTabs = null;
   }

   public CashRegisterDefinition getSelectedCashRegisterDefinition()
   {
      return m_selectedCashRegisterDefinition;
   }

   /**
    * Reuses the existing list by clearing and refilling it. A null argument leaves an empty list
    * rather than null, and the getter returns this same live list.
    */
   public void setSelectedCashRegisterDefinitions(Iterable<CashRegisterDefinition> definitions)
   {
      if(m_selectedCashRegisterDefinitions == null)
      {
         m_selectedCashRegisterDefinitions = new ArrayList<>();
      }
      else
      {
         m_selectedCashRegisterDefinitions.clear();
      }

      if(definitions != null)
      {
         for(CashRegisterDefinition item : definitions)
         {
            m_selectedCashRegisterDefinitions.add(item);
         }
      }
   }

   public List<CashRegisterDefinition> getSelectedCashRegisterDefinitions()
   {
      return m_selectedCashRegisterDefinitions;
   }

   public void setResourceTabs(DataSet<? extends CashRegisterAbstractTab> resourceTabs)
   {
      m_resourceTabs = resourceTabs;
   }

   public DataSet<? extends CashRegisterAbstractTab> getResourceTabs()
   {
      return m_resourceTabs;
   }

   /**
    * Same pattern as the definitions setter: the list is cleared and refilled in place, and a null
    * argument leaves it empty.
    */
   public void setSelectedTabs(Iterable<CashRegisterAbstractTab> tabs)
   {
      if(m_selectedTabs == null)
      {
         m_selectedTabs = new ArrayList<>();
      }
      else
      {
         m_selectedTabs.clear();
      }

      if(tabs != null)
      {
         for(CashRegisterAbstractTab item : tabs)
         {
            m_selectedTabs.add(item);
         }
      }
   }

   public List<CashRegisterAbstractTab> getSelectedTabs()
   {
      return m_selectedTabs;
   }

   /**
    * Queries all devices offering a cash register service. The device list is reset to null first,
    * so hasDevices reports false until the promise resolves.
    */
   @Override
   public Promise<Void, ?> setup()
   {
      Device2AllDevicesScope scope = new Device2AllDevicesScope();
      scope.conditionsServiceType = Collections.singletonList(DeviceServiceType.CASH_REGISTER);

      m_deviceList = null;

      Promise<Void, ?> promise = DataSourceHelper
         .fetchAll(scope)
         .then((devices) -> {

            m_deviceList = new ArrayList<>();
            for(Device2 item : devices)
            {
               // Other devices qualify with at least one definition (size > 0). The own device is
               // raised to a threshold of 1, so it needs at least two definitions.
               int requiredNumberOfRegisterDefinitions = 0;

               // The own device is only offered in definition setup and needs more than one definition
               if(StringHelper.equals(item.getID(), m_myDeviceID))
               {
                  if(m_type != WIZARD_DEFINITION_SETUP)
                  {
                     continue;
                  }

                  requiredNumberOfRegisterDefinitions = 1;
               }

               for(DeviceService item2 : item.getServices())
               {
                  if(item2 instanceof CashRegisterService)
                  {
                     CashRegisterService cashRegisterService = (CashRegisterService)item2;
                     if(cashRegisterService.getRegisterDefinitions().size() > requiredNumberOfRegisterDefinitions)
                     {
                        m_deviceList.add(item);
                     }

                     // Only the device's first cash register service is checked, whether or not it
                     // qualifies.
                     break;
                  }
               }
            }

            return null;
         }, Promise.emptyFailureHandler());

      return promise;
   }

   @Override
   public GuidedFlowStepController getFirstStep()
   {
      return internalNextStep(null);
   }

   @Override
   public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep)
   {
      GuidedFlowStepController nextStep = internalNextStep(currentStep);
      return nextStep;
   }

   /**
    * Maps the current step's index to the next controller. Index 1 leads to the method step. Index
    * 2 leads to the tabs step (index 8, own definition, no source tabs) for the resources option,
    * and to device selection otherwise. Index 3 leads to definition selection, and index 4 to the
    * tabs step (index 5) with the selected definition's tabs. Any other index falls through to the
    * type-based start step; null is returned only for an unknown type.
    */
   private GuidedFlowStepController internalNextStep(GuidedFlowStepController currentStep)
   {
      N4CashRegisterWizardGuidedFlowStepController wizardStep = (N4CashRegisterWizardGuidedFlowStepController)currentStep;

      // A null current step means the first step is being requested. Index 0 matches none of 1 to
      // 4, so the wizard type picks the opening step.
      int currentStepIndex = (wizardStep != null) ? wizardStep.getStepIndex() : 0;

      if(currentStepIndex == 1)
      {
         return new N4CashRegisterWizardFlowDefinitionMethodSetupStep();
      }
      else if(currentStepIndex == 2)
      {
         int flowOption = m_selectedFlowOption;

         if(flowOption == WIZARD_FLOW_OPTION_RESOURCES)
         {
            return new N4CashRegisterWizardFlowSelectTabsStep(8, m_definition, null);
         }
         else
         {
            return new N4CashRegisterWizardFlowImportSelectDeviceStep();
         }
      }
      else if(currentStepIndex == 3)
      {
         return new N4CashRegisterWizardFlowImportSelectDefinitionsStep();
      }
      else if(currentStepIndex == 4)
      {
         // Requires a definition to have been selected by this point, because getTabs is called on
         // it directly.
         return new N4CashRegisterWizardFlowSelectTabsStep(5, m_definition, getSelectedCashRegisterDefinition().getTabs());
      }
      else if(m_type == WIZARD_DEFINITION_SETUP)
      {
         return new N4CashRegisterWizardFlowDefinitionMethodSetupStep();
      }
      else if(m_type == WIZARD_IMPORT_DEFINITIONS)
      {
         return new N4CashRegisterWizardFlowImportSelectDeviceStep();
      }

      return null;
   }

   /**
    * The secondary button becomes Cancel on a type's entry step (index 2 for setup, 3 for import)
    * and Back everywhere else. The primary button becomes Finish at index 4 for imports, or at 5,
    * 7 or 8 otherwise, and Next elsewhere. Example: a setup wizard on tabs step 8 shows Finish
    * (COMPLETE_FLOW) and Back. Whether the primary button is enabled is left to the step.
    */
   @Override
   public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep)
   {
      N4CashRegisterWizardGuidedFlowStepController wizardStep = (N4CashRegisterWizardGuidedFlowStepController)currentStep;
      int currentStepIndex = wizardStep.getStepIndex();

      boolean isPrevPossible = true;
      boolean isConfirm = true;

      if(m_type == WIZARD_DEFINITION_SETUP)
      {
         isPrevPossible = (currentStepIndex != 2);
      }
      else if(m_type == WIZARD_IMPORT_DEFINITIONS)
      {
         isPrevPossible = (currentStepIndex != 3);
      }

      if(m_type == WIZARD_IMPORT_DEFINITIONS)
      {
         isConfirm = (currentStepIndex == 4);
      }
      else
      {
         isConfirm = (currentStepIndex == 5 || currentStepIndex == 8 || currentStepIndex == 7);
      }

      GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();

      actions.primary = new GuidedFlowNavigationAction();
      actions.primary.identifier = "primary";
      if(!isConfirm)
      {
         actions.primary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.next");
         actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
      }
      else
      {
         actions.primary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.finish");
         actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
      }
      actions.primary.isEnabled = wizardStep.isNextOrConfirmPossible();


      actions.secondary = new GuidedFlowNavigationAction();
      actions.secondary.identifier = "secondary";
      if(isPrevPossible)
      {
         actions.secondary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.prev");
         actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
      }
      else
      {
         actions.secondary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.cancel");
         actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
      }

      if(currentStep instanceof N4CashRegisterWizardGuidedFlowStepController)
      {
         // Runs after the defaults are filled in, so the step can still change labels, types or
         // enablement.
         wizardStep.updateActionsForStep(actions);
      }

      return actions;
   }

   @Override
   public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController currentStep)
   {
      // Indices 1, 3 and 6 each yield one label. Indices 2 and 4 leave the list empty and end up
      // returning null, and every other index returns null immediately. For example, step 3
      // produces a single info labelled with the definitions text.
      List<String> stepLabels = new ArrayList<>(5);

      N4CashRegisterWizardGuidedFlowStepController wizardStep = (N4CashRegisterWizardGuidedFlowStepController) currentStep;

      int stepIndex = wizardStep.getStepIndex();
      switch (stepIndex)
      {
         case 1:
            stepLabels.add(I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.step.method"));
            break;
         case 2:
            break;
         case 3:
            stepLabels.add(I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.step.definitions"));
            break;
         case 4:
            break;
         case 6:
            stepLabels.add(I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.step.tabs"));
            break;

         default:
            return null;
      }

      if (stepLabels.size() == 0)
         return null;

      List<GuidedFlowStepInfo> result = new ArrayList<>(stepLabels.size());
      for (String label : stepLabels)
      {
         GuidedFlowStepInfo info = new GuidedFlowStepInfo();
         info.label = label;
         result.add(info);
      }

      return result;
   }

   private int m_type;
   /**
    * Identifies this register's own device, which setup skips or holds to a higher definition
    * count.
    */
   private String m_myDeviceID;
   /**
    * The own register's service. Imported definitions go into it, and the item size for imports is
    * derived from its definitions.
    */
   private CashRegisterService m_cashRegisterService;
   private List<Device2> m_deviceList;
   /**
    * The definition that importSelectedTabs appends to. It must be non-null when a setup wizard
    * completes with tabs selected.
    */
   private CashRegisterDefinition m_definition;
   private DataSet<? extends CashRegisterAbstractTab> m_resourceTabs;
   private int m_selectedFlowOption;
   private Device2 m_selectedDevice;
   private CashRegisterService m_selectedDeviceCashRegisterService;
   private CashRegisterDefinition m_selectedCashRegisterDefinition;
   private List<CashRegisterDefinition> m_selectedCashRegisterDefinitions;
   private List<CashRegisterAbstractTab> m_selectedTabs;
   private Consumer<Boolean> m_completionHandler;

   /**
    * Each selected tab is passed through N4Object.copyObject, and the result is given the own
    * layout's item size before being added to the own definition. The selected tab objects are not
    * added themselves. Nothing happens when no tabs were selected.
    */
   private void importSelectedTabs()
   {
      final CashRegisterTabItemSize itemSize = N4SalesRegisterDetailsViewLayoutsContent.getCashRegisterTabItemSize(m_cashRegisterService.getRegisterDefinitions());

      List<CashRegisterAbstractTab> selectedTabs = getSelectedTabs();
      if(selectedTabs != null)
      {
         DataSet tabs = m_definition.getTabs();
         for(CashRegisterAbstractTab item : selectedTabs)
         {
            CashRegisterAbstractTab copy = N4Object.copyObject(item);
            copy.setItemSize(itemSize);

            tabs.add(copy);
         }
      }
   }

   /**
    * Each selected definition is passed through N4Object.copyObject, and the item size is applied
    * across the result before it is added to the own service's definitions. The item size is
    * computed before any additions, so it reflects the definitions that existed before the import.
    */
   private void importSelectedDefinitions()
   {
      final CashRegisterTabItemSize itemSize = N4SalesRegisterDetailsViewLayoutsContent.getCashRegisterTabItemSize(m_cashRegisterService.getRegisterDefinitions());

      List<CashRegisterDefinition> selectedDefinitions = getSelectedCashRegisterDefinitions();
      if(selectedDefinitions != null)
      {
         DataSetWithDefaults<CashRegisterDefinition> definitions = m_cashRegisterService.getRegisterDefinitions();
         for(CashRegisterDefinition item : selectedDefinitions)
         {
            CashRegisterDefinition copy = N4Object.copyObject(item);
            N4SalesRegisterDetailsViewLayoutsContent.applyCashRegisterTabItemSize(itemSize, copy);

            definitions.add(copy);
         }
      }
   }

   @Override
   public Promise<Boolean, ?> handleCompleteFlow()
   {
      // The import runs before the completion handler, so the handler sees the updated
      // definitions.
      if(m_type == WIZARD_DEFINITION_SETUP)
      {
         importSelectedTabs();
      }
      else if(m_type == WIZARD_IMPORT_DEFINITIONS)
      {
         importSelectedDefinitions();
      }

      if(m_completionHandler != null)
      {
         m_completionHandler.accept(Boolean.TRUE);
      }
      return super.handleCompleteFlow();
   }

   @Override
   public Promise<Boolean, ?> handleAbortFlow()
   {
      // Aborting imports nothing and reports FALSE to the handler before the framework's own abort
      // handling.
      if(m_completionHandler != null)
      {
         m_completionHandler.accept(Boolean.FALSE);
      }

      return super.handleAbortFlow();
   }

   private static final long serialVersionUID = -4605844878864475170L;
}
