/*
 * Guided-flow step that lets the user pick one device from the flow controller's device list and
 * stores the choice back on that controller. getContent builds a single-selection section whose
 * options come from getDeviceList and which starts at getSelectedDevice, so coming back to the
 * step shows the earlier choice. A change made by the user stores the device, refreshes the
 * navigation actions and moves straight to the next step. Confirming the selection also moves on.
 * isNextOrConfirmPossible reads the selection that getContent built, so getContent must run before
 * it.
 */
package n4.applications.enforePOS.register.controller.editor.importFlow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

public class N4CashRegisterImportDefinitionSelectDeviceStep extends N4CashRegisterImportDefinitionGuidedFlowStepController implements SectionSelectionDelegate<Device2, Device2> {

	private static final long serialVersionUID = -7806720920267017353L;

	private static final TemplateConfig<Device2> TEMPLATE_CONFIG_DEVICE = new TemplateConfig<>("SalesRegisterDeviceRegisterLayoutImportSelection");

	/**
	 * Replaced on every getContent call and read by isNextOrConfirmPossible, so it stays null
	 * until content has been built once.
	 */
	private SectionSingleSelection<Device2, Device2> m_selection;

	public N4CashRegisterImportDefinitionSelectDeviceStep() {
		// Passes 1 to the shared import-step base constructor; the tab step of the same flow
		// passes 3.
		super(1);
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.step.devices"));
	}

	@Override
	public Promise<Void, ?> setup() {
		// The device list comes from the flow controller when content is built, so there is
		// nothing to prepare and the promise resolves at once.
		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
		N4CashRegisterImportDefinitionController flowController = (N4CashRegisterImportDefinitionController)getGuidedFlowController();
		SectionSingleSelection<Device2, Device2> selection = new SectionSingleSelection<>();
		m_selection = selection;

		SelectionDisplayModeList selectionDisplayModeList = new SelectionDisplayModeList();

		/* selection specific configuration */
		selection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.deviceSelection.title");
		selection.displayMode = selectionDisplayModeList;
		selection.delegate = this;
		selection.options = flowController.getDeviceList();
		// The device is stored on every change, including non-user ones. Only a change caused by
		// user interaction advances the flow, so a single tap both selects and moves on.
		selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<Device2, Device2>, Device2, UIEventCause>() {
			@Override
			public void onEvent(SectionSingleSelection<Device2, Device2> sender, Device2 value, UIEventCause cause) {
				flowController.setSelectedDevice(value);
				// Invalidated after storing the device so the flow's actions are recomputed
				// against the new selection.
				flowController.invalidateActions();
				if (cause == UIEventCause.USER_INTERACTION)
					flowController.nextStep();
			}
		});

		selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<Device2, Device2>, Device2>() {
			@Override
			public void onEvent(SectionSingleSelection<Device2, Device2> sender, Device2 value) {
				flowController.nextStep();			}
		});

		// Set after both handlers are attached; on the first visit the controller's device may
		// still be null.
		selection.setSelectedValue(flowController.getSelectedDevice());

		/* build selection section */
		SelectionSection section = new SelectionSection();

		section.addSelection(selection);

		/* build content for controller */
		DetailContent content = new DetailContent();

		content.addSection(section);

		return content;
	}

	@Override
	public TemplateConfig<Device2> getTemplateConfigForOption(SectionSelection<Device2, Device2> selection, Device2 option) {
		// Every device option is rendered with the same layout template.
		return TEMPLATE_CONFIG_DEVICE;
	}

	@Override
	public Promise<Device2, ?> convertToValue(SectionSelection<Device2, Device2> selection, Device2 option) {
		// The option itself is the selected value, so no conversion or lookup happens.
		return Promise.when(option);
	}

	@Override
	public boolean isNextOrConfirmPossible(){
		// Next or confirm is allowed only once a device is selected in the selection built by
		// getContent.
		return m_selection.getSelectedValue() != null;
	}
}
