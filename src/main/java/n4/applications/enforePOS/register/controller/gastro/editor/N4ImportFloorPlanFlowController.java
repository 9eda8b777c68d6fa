/*
 * Runs a guided import wizard that copies floor plans from another cash register device into the
 * cash register service passed to the constructor. The flow has three steps, chosen by step index:
 * pick a device, pick definitions, and (in the tab flow) pick a tab. setup() loads the candidate
 * devices, and the step controllers write the user's choices into this controller's selection
 * fields. On completion, the selected definitions or the selected tab are copied into the target,
 * then the completion handler is told whether the flow finished (true) or was aborted (false).
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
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

public class N4ImportFloorPlanFlowController
		extends GuidedFlowController {
	private static final long	serialVersionUID				= 69895937502956824L;

	/**
	 * Flow types passed as the constructor's type; they decide which step is last and what gets
	 * imported on completion.
	 */
	public static final int		FLOW_IMPORT_DEFINITIONS			= 1;
	public static final int		FLOW_IMPORT_TAB					= 2;

	private int								m_type;
	/**
	 * ID of the device running the editor; setup() puts this device first in the list and
	 * preselects it.
	 */
	private String								m_myDeviceID;
	private List<Device2>						m_deviceList;
	private Device2							m_selectedDevice;
	private CashRegisterService						m_selectedDeviceCashRegisterService;
	private FloorPlanDefinition	m_selectedFloorPlanDefinition;
	private List<FloorPlanDefinition>	m_selectedFloorPlanDefinitions;
	private FloorPlanTab			m_selectedTab;
	private CashRegisterService						m_cashRegisterService;
	/**
	 * Target definition that receives an imported tab in the tab flow; it is also passed to the
	 * tab selection step.
	 */
	private FloorPlanDefinition	m_definition;
	/**
	 * Called exactly once per finished flow, with TRUE after importing or FALSE on abort; it may
	 * stay null.
	 */
	private Consumer<Boolean>	m_completionHandler;

	/**
	 * Any type other than FLOW_IMPORT_DEFINITIONS gets the tab flow title, but only the two
	 * constants drive behaviour elsewhere.
	 */
	public N4ImportFloorPlanFlowController(int type, String selectedDeviceID, CashRegisterService cashRegisterService, FloorPlanDefinition definition) {
		m_type = type;
		m_myDeviceID = selectedDeviceID;
		m_cashRegisterService = cashRegisterService;
		m_definition = definition;

		this.stepDisplayMode=GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
		this.isAbortable = true;
		if (type == FLOW_IMPORT_DEFINITIONS) {
			setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.set.flow.title"));
		} else {
			setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.tab.flow.title"));
		}
	}

	public int getType() {
		return m_type;
	}

	public void setCompletionHandler(Consumer<Boolean> completionHandler) {
		m_completionHandler = completionHandler;
	}

	public Consumer<Boolean> getCompletionHandler() {
		return m_completionHandler;
	}

	/**
	 * The parameter shadows the field. A non-null definition is added to the target service when
	 * no definition with its ID is present, so an ID already there is never added twice; null is
	 * stored as is.
	 */
	public void setDefinition(FloorPlanDefinition m_definition) {
		FloorPlanDefinition definition = m_definition;
		if (definition != null) {
			FloorPlanDefinition def = m_cashRegisterService.getFloorPlanDefinitions().getByID(definition.getID());
			if (def == null) {
				m_cashRegisterService.getFloorPlanDefinitions().add(definition);
			}
		}
		this.m_definition = definition;
	}

	public List<Device2> getDeviceList() {
		return m_deviceList;
	}

	/**
	 * Stays false until setup() has finished fetching, because the list is null until then.
	 */
	public boolean hasDevices() {
		return m_deviceList != null && m_deviceList.size() > 0;
	}

	/**
	 * Device must be non-null, since its services are iterated; the first CashRegisterService
	 * found becomes the import source, or null if there is none.
	 */
	public void setSelectedDevice(Device2 device) {
		// Reselecting the same device keeps the definition and tab choices already made.
		if (m_selectedDevice == device) {
			return;
		}
		m_selectedDevice = device;
		// A new device invalidates every choice that came from the previous device's floor plans.
		m_selectedDeviceCashRegisterService = null;
		m_selectedFloorPlanDefinition = null;
		m_selectedFloorPlanDefinitions = null;
		m_selectedTab = null;
		for (DeviceService service : device.getServices()) {
			if (service instanceof CashRegisterService) {
				m_selectedDeviceCashRegisterService = (CashRegisterService) service;
				break;
			}
		}
	}

	public Device2 getSelectedDevice() {
		return m_selectedDevice;
	}

	public CashRegisterService getSelectedDeviceCashRegisterService() {
		return m_selectedDeviceCashRegisterService;
	}

	/**
	 * Choosing another definition drops the tab, because the tab belonged to the old definition's
	 * tab list.
	 */
	public void setSelectedFloorPlanDefinition(FloorPlanDefinition definition) {
		m_selectedFloorPlanDefinition = definition;
		m_selectedTab = null;
	}

	public FloorPlanDefinition getSelectedFloorPlanDefinition() {
		return m_selectedFloorPlanDefinition;
	}

	/**
	 * Reuses the existing list and empties it first, so the result holds exactly the new values; a
	 * null argument leaves an empty, non-null list.
	 */
	public void setSelectedFloorPlanDefinitions(Iterable<FloorPlanDefinition> definitions) {
		if (m_selectedFloorPlanDefinitions == null) {
			m_selectedFloorPlanDefinitions = new ArrayList<>();
		} else {
			m_selectedFloorPlanDefinitions.clear();
		}
		if (definitions != null) {
			for (FloorPlanDefinition floorPlanDefinition : definitions) {
				m_selectedFloorPlanDefinitions.add(floorPlanDefinition);
			}
		}
	}

	/**
	 * Returns the internal list itself, so later calls to the setter change what callers already
	 * hold.
	 */
	public List<FloorPlanDefinition> getSelectedFloorPlanDefinitions() {
		return m_selectedFloorPlanDefinitions;
	}

	public void setSelectedTab(FloorPlanTab tab) {
		m_selectedTab = tab;
	}

	public FloorPlanTab getSelectedTab() {
		return m_selectedTab;
	}

	@Override
	public Promise<Void, ?> setup() {
		Device2AllDevicesScope deviceScope = new Device2AllDevicesScope();
		// Limits the fetch to devices that offer a cash register service.
		deviceScope.conditionsServiceType = Collections.singletonList(DeviceServiceType.CASH_REGISTER);

		// Cleared before the asynchronous fetch so hasDevices() reports false while it is pending.
		m_deviceList = null;
		return DataSourceHelper.fetchAll(deviceScope).then(devices -> {
			m_deviceList = new ArrayList<>();
			for (Device2 device : devices) {
				for (DeviceService service : device.getServices()) {
					if (service instanceof CashRegisterService) {
						CashRegisterService cr = (CashRegisterService) service;
						// Devices whose cash register has no floor plan definitions are left out,
						// since there would be nothing to import.
						if (cr.getFloorPlanDefinitions().size() > 0) {
							if (StringHelper.equals(device.getID(), m_myDeviceID)) {
								// My device is always the first in the list.
								m_deviceList.add(0, device);
								setSelectedDevice(device);
							} else {
								m_deviceList.add(device);
							}
						}
						// Only the first cash register service of each device is checked, matching
						// setSelectedDevice.
						break;
					}
				}
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public GuidedFlowStepController getFirstStep() {
		return internalNextStep(null);
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep) {
		return internalNextStep(currentStep);
	}

	/**
	 * Maps the current step's index to the next step: no step (index 0) gives device selection, 1
	 * gives definitions, 2 gives tabs, and any other index falls back to device selection. A null
	 * currentStep means the flow is starting.
	 */
	private GuidedFlowStepController internalNextStep(GuidedFlowStepController currentStep) {
		N4ImportFloorPlanGuidedFlowStepController controller = (N4ImportFloorPlanGuidedFlowStepController) currentStep;
		int currentIndex = (controller != null) ? controller.getStepIndex() : 0;
		if (currentIndex == N4ImportFloorPlanGuidedFlowStepController.STEP_IMPORT_DEVICE_SELECTION) {
			return new N4ImportFloorPlanSelectDefinitionsStep();
		}
		if (currentIndex == N4ImportFloorPlanGuidedFlowStepController.STEP_IMPORT_DEFINITION_SELECTION) {
			// Needs a selected definition, which the definitions step requires before it enables
			// the next button in the tab flow.
			return new N4ImportFloorPlanSelectTabsStep(m_definition, getSelectedFloorPlanDefinition().getTabs());
		}
		return new N4ImportFloorPlanSelectDeviceStep();
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController stepController) {
		N4ImportFloorPlanGuidedFlowStepController controller = (N4ImportFloorPlanGuidedFlowStepController) stepController;
		int index = controller.getStepIndex();
		// Every step except the first can go back; the first offers cancel, which aborts the flow.
		boolean previousButton = index != N4ImportFloorPlanGuidedFlowStepController.STEP_IMPORT_DEVICE_SELECTION;
		// The last step depends on the flow type: definitions selection for
		// FLOW_IMPORT_DEFINITIONS, tab selection otherwise. There the primary button confirms
		// instead of advancing.
		boolean nextButton = m_type == FLOW_IMPORT_DEFINITIONS ? index != N4ImportFloorPlanGuidedFlowStepController.STEP_IMPORT_DEFINITION_SELECTION : index != N4ImportFloorPlanGuidedFlowStepController.STEP_IMPORT_TAB_SELECTION;

		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
		actions.primary = new GuidedFlowNavigationAction();
		actions.primary.identifier = "primary";
		if (nextButton) {
			actions.primary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.next");
			actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
		} else {
			actions.primary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.confirm");
			actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
		}
		// Each step decides whether its current selection is enough to go on.
		actions.primary.isEnabled = controller.isNextOrConfirmPossible();
		actions.secondary = new GuidedFlowNavigationAction();
		actions.secondary.identifier = "secondary";
		if (previousButton) {
			actions.secondary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.prev");
			actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
		} else {
			actions.secondary.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.button.cancel");
			actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
		}
		if (stepController instanceof N4ImportFloorPlanGuidedFlowStepController) {
			// The step can still change the prepared actions after the defaults are set.
			controller.updateActionsForStep(actions);
		}
		return actions;
	}

	@Override
	public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController stepController) {
		// Lists the labels of the steps still ahead of the given one. In the tab flow, the device
		// step yields definitions and tabs, the definitions step yields only tabs, and the tab
		// step yields nothing. In the definitions flow, only the device step yields one entry.
		List<String> steps = new ArrayList<String>(3);

		int index = ((N4ImportFloorPlanGuidedFlowStepController) stepController).getStepIndex();
		if (index <= N4ImportFloorPlanGuidedFlowStepController.STEP_IMPORT_DEVICE_SELECTION) {
			steps.add(I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.step.definitions"));
		}
		if (m_type == FLOW_IMPORT_TAB && index <= N4ImportFloorPlanGuidedFlowStepController.STEP_IMPORT_DEFINITION_SELECTION) {
			steps.add(I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.step.tabs"));
		}

		if (steps.size() == 0) {
			// Returns null rather than an empty list when no steps remain.
			return null;
		}

		List<GuidedFlowStepInfo> infos = new ArrayList<>(steps.size());
		for (String step : steps) {
			GuidedFlowStepInfo info = new GuidedFlowStepInfo();
			info.label = step;
			infos.add(info);
		}
		return infos;
	}

	/**
	 * Appends a copy of the chosen tab to the target definition, so the source device's tab is
	 * never shared.
	 */
	private void importSelectedTab() {
		FloorPlanTab selectedTab = getSelectedTab();
		if (selectedTab != null) {
			FloorPlanTab importedTab = N4Object.copyObject(selectedTab);
			m_definition.getTabs().add(importedTab);
			// Selecting the copy lets the completion handler read the imported tab through
			// getSelectedTab().
			setSelectedTab(importedTab);
		}
	}

	/**
	 * Adds a copy of every selected definition to the target service; with no selection nothing
	 * changes.
	 */
	private void importSelectedDefinitions() {
		List<FloorPlanDefinition> selectedDefinitions = getSelectedFloorPlanDefinitions();
		if (selectedDefinitions != null) {
			DataSetWithDefaults<FloorPlanDefinition> dataSet = m_cashRegisterService.getFloorPlanDefinitions();
			for (FloorPlanDefinition definition : selectedDefinitions) {
				FloorPlanDefinition importedDefinition = N4Object.copyObject(definition);
				dataSet.add(importedDefinition);
			}
		}
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		// The import runs before the completion handler, so the handler already sees the new data.
		if (m_type == FLOW_IMPORT_TAB) {
			importSelectedTab();
		} else if (m_type == FLOW_IMPORT_DEFINITIONS) {
			importSelectedDefinitions();
		}

		if (m_completionHandler != null) {
			m_completionHandler.accept(Boolean.TRUE);
		}
		return super.handleCompleteFlow();
	}

	@Override
	public Promise<Boolean, ?> handleAbortFlow() {
		// Abort imports nothing and reports FALSE.
		if (m_completionHandler != null) {
			m_completionHandler.accept(Boolean.FALSE);
		}
		return super.handleAbortFlow();
	}
}
