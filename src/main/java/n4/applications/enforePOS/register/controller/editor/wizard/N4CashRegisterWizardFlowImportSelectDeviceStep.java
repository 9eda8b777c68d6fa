/*
 * Builds the wizard step where the user picks one device to import from, listing the controller's
 * device list with a fixed template. The selection created in getContent is kept in m_selection so
 * that isNextOrConfirmPossible allows moving on only while a device is selected, which means
 * getContent has to run before that check. Each change stores the device on the shared controller
 * and asks the controller to recompute its actions when the selection switches between having and
 * not having a device. The step is its own selection delegate, returning one template for every
 * device and each device as its own value.
 */
package n4.applications.enforePOS.register.controller.editor.wizard;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

public class N4CashRegisterWizardFlowImportSelectDeviceStep  extends N4CashRegisterWizardGuidedFlowStepController
	implements SectionSelectionDelegate<Device2, Device2>
{
	private static final long serialVersionUID = -7806720920267017353L;
	/**
	 * One template configuration serves every device row.
	 */
	private static final TemplateConfig<Device2> TEMPLATE_CONFIG_DEVICE = new TemplateConfig<Device2>("SalesRegisterDeviceRegisterLayoutImportSelection");
	
	/**
	 * Set anew each time getContent runs, and read by isNextOrConfirmPossible.
	 */
	private SectionSingleSelection<Device2, Device2> m_selection;

	public N4CashRegisterWizardFlowImportSelectDeviceStep()
	{
		super(STEP_IMPORT_DEVICE_SELECTION);
		
		info = new GuidedFlowStepInfo(I18N.translate(
			"n4.applications.enforePOS.register.controller.editor.wizard.flow.step.devices"));
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities)
	{
		final N4CashRegisterWizardFlowController controller;
		final SectionSingleSelection<Device2, Device2> deviceSelection;
		final SelectionSection deviceSection;
		final SelectionDisplayModeList displayMode;
		
		controller = (N4CashRegisterWizardFlowController) getGuidedFlowController();
		deviceSelection = new SectionSingleSelection<Device2, Device2>();
		m_selection = deviceSelection; // used to determine enabled state
		displayMode = new SelectionDisplayModeList();
		deviceSelection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.deviceSelection.title");
		deviceSelection.displayMode = displayMode;
		deviceSelection.delegate = this;
		deviceSelection.options = controller.getDeviceList();
		deviceSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<Device2, Device2>, Device2, UIEventCause>() 
		{
			@Override
			public void onEvent(SectionSingleSelection<Device2, Device2> selection, Device2 element, UIEventCause cause)
			{
				final boolean invalidateActions;
				
				// Computed before the controller is updated, because it compares the old and new
				// nullness. Going from none to device A, or from A to none, gives true; going from
				// A to B gives false, since only a switch between null and non-null changes
				// whether Next is possible.
				invalidateActions = (controller.getSelectedDevice() == null) != (element == null);
				
				controller.setSelectedDevice(element);
				
				if (invalidateActions)
				{
					controller.invalidateActions();
				}
			}
		});
		
		Device2 selectedDevice = controller.getSelectedDevice();
		
		// If nothing was chosen yet and devices exist, the first device is preselected; otherwise
		// the earlier choice is restored, which stays null when the list is empty.
		deviceSelection.setSelectedValue((selectedDevice == null) && (controller.getDeviceList().size() > 0) ? controller.getDeviceList().get(0) : selectedDevice);
		
		deviceSection = new SelectionSection();
		deviceSection.addSelection(deviceSelection);
		
		final DetailContent detailContent;
		
		detailContent = new DetailContent();
		detailContent.addSection(deviceSection);
		
		return detailContent;
	}
	
	@Override
	public TemplateConfig<Device2> getTemplateConfigForOption(SectionSelection<Device2, Device2> selection, Device2 device)
	{
		return TEMPLATE_CONFIG_DEVICE;
	}

	@Override
	public Promise<Device2, ?> convertToValue(SectionSelection<Device2, Device2> selection, Device2 element)
	{
		return Promise.when(element);
	}
	
	@Override
	public boolean isNextOrConfirmPossible()
	{
		// Keeps Next or Confirm disabled until a device is selected, using the selection from the
		// latest getContent.
		return m_selection.getSelectedValue() != null;
	}
}
