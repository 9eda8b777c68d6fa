/*
 * Guided-flow step that lets the user pick one POS location from the onboarding CDO's posLocations
 * list, or create a new one. The single selection's options and value are both bound to CDO
 * properties by name. A delegate renders each option and returns the option itself as the value.
 * An add-option delegate opens N4CreateSalesChannelEditAction and pushes the created location into
 * the same list. A user selection or a confirmation moves the flow forward, and Next stays
 * disabled until a location is chosen.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.shared.N4CreateSalesChannelEditAction;

public class N4OnboardingPOSLocationSelectionStep extends GuidedFlowStepController implements N4OnboardingAbstractStep {

	private static final long serialVersionUID = -3632963108111724980L;

	private N4OnboardingPOSCDO m_cdo;
	
	public N4OnboardingPOSLocationSelectionStep(N4OnboardingPOSCDO cdo) {
		m_cdo = cdo;
		info = new GuidedFlowStepInfo();
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		SectionSingleSelection<InternalSalesChannel, InternalSalesChannel> selection = new SectionSingleSelection<InternalSalesChannel, InternalSalesChannel>();
		selection.title = I18N.translate("n4.applications.enforePOS.onboarding.controller.locationSelection.step.title");
		StructuredText intro = new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.onboarding.controller.locationSelection.step.intro", 
				I18N.asParameterMap("device", DeviceHelper.getDeviceType().getLocalizedString())));
		selection.intro = intro;
		
		selection.displayMode  = new SelectionDisplayModeList();
		// The strings must match the CDO's property names: the list behind getPosLocations and the
		// value written by setPosLocation.
		selection.options = Bindings.bindDataList(m_cdo, "posLocations");
		selection.binding = Bindings.bidiBind(m_cdo, "posLocation");
		// Every option uses the "SalesChannel" template, and conversion resolves at once with the
		// option unchanged, so the chosen value is the channel object itself.
		selection.delegate = new SectionSelectionDelegate<InternalSalesChannel, InternalSalesChannel>(){

			@Override
			public TemplateConfig<InternalSalesChannel> getTemplateConfigForOption(SectionSelection<InternalSalesChannel, InternalSalesChannel> selection, InternalSalesChannel option) {
				return new TemplateConfig<InternalSalesChannel>("SalesChannel");
			}

			@Override
			public Promise<InternalSalesChannel, ?> convertToValue(SectionSelection<InternalSalesChannel, InternalSalesChannel> selection, InternalSalesChannel option) {
				return Promise.when(option);
			}};
			
		// Offers one CREATE-type add action. Its editor is a new N4CreateSalesChannelEditAction,
		// and the resulting channel is appended to the CDO list that the options are bound to.
		// Removing an option is always refused.
		selection.optionSetModificationDelegate = new OptionSetModificationDelegate<SectionSelection<InternalSalesChannel, InternalSalesChannel>, InternalSalesChannel>() {
			@Override
			public AddItemAction getAddOptionAction(SectionSelection<InternalSalesChannel, InternalSalesChannel> selection) {
				PlainAddItemAction action = new PlainAddItemAction();
				action.label = I18N.translate("n4.applications.enforePOS.onboarding.salesChannelSelectionEditor.addAction.label");
				action.type = AddItemActionType.CREATE;
				return action;
			}

			@Override
			public ValueEditor<?, InternalSalesChannel> getEditorForAddOption(SectionSelection<InternalSalesChannel, InternalSalesChannel> selection, AddItemOption option) {
				return new N4CreateSalesChannelEditAction();
			}

			@Override
			public Promise<Void, ?> handleAddOption(SectionSelection<InternalSalesChannel, InternalSalesChannel> selection, InternalSalesChannel option) {
				// Pushes into the live list returned by the CDO rather than setting posLocation,
				// so the new channel appears as an option; selecting it is a separate step.
				m_cdo.getPosLocations().push(option);
				return Promise.when(null);
			}

			@Override
			public boolean canRemoveOption(SectionSelection<InternalSalesChannel, InternalSalesChannel> selection, InternalSalesChannel option) {
				return false;
			}
		};

		// Selecting a location by the user, or confirming one, also continues to the next step
		selection.onSelectionChanged.add((s, selected, cause) -> {
			// Only USER_INTERACTION advances the flow; a selection change with any other cause
			// leaves the user on this step.
			if (cause == UIEventCause.USER_INTERACTION) {
				getGuidedFlowController().nextStep();
			}
		});		
		selection.onSelectionConfirmed.add((s, value) -> {
			// Confirmation advances the flow whatever caused it, with no check of the confirmed
			// value.
			getGuidedFlowController().nextStep();
		});
		
		SelectionSection section = new SelectionSection();
		section.addSelection(selection);

		DetailContent content = new DetailContent();
		content.addSection(section);
		return content;
	}

	@Override
	public boolean nextEnabled() {
		// Next depends only on posLocation being set; an empty options list therefore keeps it
		// disabled.
		return m_cdo.getPosLocation() != null;
	}
	
}
