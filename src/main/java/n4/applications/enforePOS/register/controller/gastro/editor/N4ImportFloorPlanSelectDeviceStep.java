/*
 * A guided-flow step in which the user picks one device from the list that the flow controller
 * supplies. getContent builds a single-selection list whose options come from getDeviceList() and
 * preselects the device the flow controller already holds. Every change is written back through
 * setSelectedDevice, followed by invalidateActions. A change caused by the user, or a
 * confirmation, advances the flow with nextStep. isNextOrConfirmPossible reads the selection
 * object kept in m_selection, so getContent must have run before it is asked; setup has no work to
 * do and resolves at once.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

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

public class N4ImportFloorPlanSelectDeviceStep extends N4ImportFloorPlanGuidedFlowStepController implements SectionSelectionDelegate<Device2, Device2> {

	private static final long serialVersionUID = -7806720920267017353L;
	
	private static final TemplateConfig<Device2> TEMPLATE_CONFIG_DEVICE = new TemplateConfig<Device2>("SalesRegisterDeviceFloorPlanImportSelection");

	/**
	 * The selection built by the latest getContent call; isNextOrConfirmPossible reads the current
	 * value from it.
	 */
	private SectionSingleSelection<Device2, Device2> m_selection;

	public N4ImportFloorPlanSelectDeviceStep() {
		super(1);

		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.step.devices"));
	}

	// Setup step content promise

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

		final N4ImportFloorPlanFlowController flowController = (N4ImportFloorPlanFlowController)getGuidedFlowController();
		// Each getContent call creates a new selection and overwrites the stored one, so only the
		// most recently built content drives isNextOrConfirmPossible.
		final SectionSingleSelection<Device2,Device2> selection = m_selection = new SectionSingleSelection<Device2, Device2>();
		final SelectionDisplayModeList displayModeList = new SelectionDisplayModeList();

		displayModeList.noOptionsText = I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.deviceSelection.empty");

		selection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.deviceSelection.title");
		selection.displayMode = displayModeList;
		selection.delegate = this;
		// The options come straight from the flow controller, so this step never loads devices
		// itself; an empty list shows the noOptionsText set above.
		selection.options = flowController.getDeviceList();
		// The chosen device is kept in the flow controller rather than in this step, so it
		// outlives rebuilt content. Changes with any cause other than USER_INTERACTION only record
		// the device and do not advance.
		selection.onSelectionChanged.add( new EventDelegateHandler2<SectionSingleSelection<Device2,Device2>,Device2,UIEventCause>() {
			@Override
			public void onEvent(SectionSingleSelection<Device2,Device2> evtSrc, Device2 select, UIEventCause cause) {
				flowController.setSelectedDevice(select);
				// Lets the flow re-evaluate its actions, such as next or confirm, now that the
				// selection has changed.
				flowController.invalidateActions();
				if(cause == UIEventCause.USER_INTERACTION){
					flowController.nextStep();
				}
			}
		});
		// Confirming advances the flow whether or not the value changed in this interaction.
		selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<Device2,Device2>,Device2>(){
			@Override
			public void onEvent(SectionSingleSelection<Device2,Device2> evtSrc, Device2 select) {
				flowController.nextStep();
			}
		});
		// Restores the device held by the flow controller, so returning to this step shows the
		// earlier choice.
		selection.setSelectedValue(flowController.getSelectedDevice());

		final SelectionSection section = new SelectionSection();
		section.addSelection(selection);

		final DetailContent content = new DetailContent();
		content.addSection(section);

		return content;
	}

	// SectionSelectionDelegate

	@Override
	public TemplateConfig<Device2> getTemplateConfigForOption(SectionSelection<Device2, Device2> selection, Device2 option) {
		// Every device option is rendered with the same template.
		return TEMPLATE_CONFIG_DEVICE;
	}

	@Override
	public Promise<Device2, ?> convertToValue(SectionSelection<Device2, Device2> selection, Device2 option) {
		// Options and values are both Device2, so the option itself is the value, wrapped in a
		// promise that is already resolved.
		return Promise.<Device2, Throwable>when(option);
	}

	@Override
	public boolean isNextOrConfirmPossible() {
		// True once any device is selected in the most recently built selection.
		return m_selection.getSelectedValue() != null;
	}
}
