/*
 * Lets the user pick one POS-type internal sales channel for the device being onboarded, or create
 * or customize one through an onboarding flow editor. The editor is its own delegate for the
 * section selection, adding options, customizing options and confirm or cancel, so the overrides
 * below are the callbacks the framework drives. The constructor builds a single-selection list,
 * binds it both ways to the editor's "value" property and fills it from a scope limited to POS
 * channels. A picked or newly created internal channel becomes the value as a reference, and
 * confirming is allowed only once a value exists. The device reference from the constructor is
 * passed to both flow editors this class creates.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4OnboardingSalesChannelSelectionEditor
		extends
		SelectionEditor<PDORef<InternalSalesChannel>, PDORef<InternalSalesChannel>>
		implements
		SectionSelectionDelegate<PDORef<InternalSalesChannel>, SalesChannel>,
		OptionSetModificationDelegate<SectionSelection<PDORef<InternalSalesChannel>, SalesChannel>, SalesChannel>,
		EditorDelegate<SelectionEditor<PDORef<InternalSalesChannel>, PDORef<InternalSalesChannel>>, PDORef<InternalSalesChannel>>,
		OptionCustomizationDelegate<SectionSelection<PDORef<InternalSalesChannel>, SalesChannel>, SalesChannel> {


	private static final long serialVersionUID = -1915128989795360927L;

	/**
	 * One template config shared by all option rows; getTemplateConfigForOption returns it
	 * whatever the channel.
	 */
	private static final TemplateConfig<SalesChannel> TEMPLATE_ID_SALES_CHANNEL = new TemplateConfig<>("SalesChannel");

	/**
	 * Not used to filter the options; only passed on to the flow editors opened for adding or
	 * customizing a channel.
	 */
	private PDORef<Device2> m_deviceRef;
	
	@SuppressWarnings("unchecked")
	public N4OnboardingSalesChannelSelectionEditor(PDORef<Device2> deviceRef) {
		
		this.title = 
				I18N.translate(
						"n4.applications.enforePOS.onboarding.salesChannelSelectionEditor.title");
		
		this.m_deviceRef = deviceRef;
		// A single selection, so at most one channel can be the editor's value at a time.
		SectionSingleSelection<PDORef<InternalSalesChannel>, SalesChannel> singleSelection = new SectionSingleSelection<>();
		singleSelection.displayMode = new SelectionDisplayModeList();

		// The editor fills all three selection delegate roles itself, which wires in the
		// conversion, add and customization overrides below.
		singleSelection.delegate = this;
		singleSelection.optionCustomizationDelegate = this;
		singleSelection.optionSetModificationDelegate = this;

		// Two-way binding to "value": choosing an option updates getValue, which canConfirm
		// checks, and setValue in handleAddOption is tied back to the list.
		singleSelection.binding = Bindings.bidiBind(this, "value");
		
		InternalSalesChannelAllInternalSalesChannelsScope optionsScope = 
				new InternalSalesChannelAllInternalSalesChannelsScope();

		// Only POS-type channels are offered; channels of other types never appear as options.
		optionsScope.type = 
				Collections.singletonList(
						SalesChannelType.POS);

		singleSelection.options = optionsScope;

		this.selection = singleSelection;

		// Making the editor its own delegate routes canConfirm, confirm and cancel to the methods
		// below.
		this.delegate = this;
	}
	
	@Override
	public Promise<PDORef<InternalSalesChannel>, ?> convertToValue(
			SectionSelection<PDORef<InternalSalesChannel>, SalesChannel> sectionSelection,
			SalesChannel source) {

		// Options are typed as SalesChannel, so any other subtype is turned away with a failed
		// promise instead of becoming a value.
		if (!(source instanceof InternalSalesChannel)) {
			return Promise.failure(
					"CashRegisterService requires an InternalSalesChannel");
		}

		// The reference from getDOReference(false) becomes the selected value.
		return Promise.when(source.getDOReference(false));
	}

	@Override
	public TemplateConfig<SalesChannel> getTemplateConfigForOption(
			SectionSelection<PDORef<InternalSalesChannel>, SalesChannel> sectionSelection, 
			SalesChannel source) {

		return TEMPLATE_ID_SALES_CHANNEL;
	}

	@Override
	public AddItemAction getAddOptionAction(
			SectionSelection<PDORef<InternalSalesChannel>, SalesChannel> sectionSelection) {

		// A CREATE action with a translated label; getEditorForAddOption supplies the editor it
		// opens.
		PlainAddItemAction action = new PlainAddItemAction();
		action.label = I18N.translate("n4.applications.enforePOS.onboarding.salesChannelSelectionEditor.addAction.label");
		action.type = AddItemActionType.CREATE;
		return action;
	}

	@Override
	public ValueEditor<?, SalesChannel> getEditorForAddOption(
			SectionSelection<PDORef<InternalSalesChannel>, SalesChannel> sectionSelection,
			AddItemOption option) {

		// A new channel is set up with the INITIAL_SETUP use case and a null channel, since none
		// exists yet.
		return new N4OnboardingFlowEditAction(
				N4OnboardingGuidedFlowController.UseCase.INITIAL_SETUP,
				this.m_deviceRef,
				null);
	}

	@Override
	public Promise<Void, ?> handleAddOption(
			SectionSelection<PDORef<InternalSalesChannel>, SalesChannel> sectionSelection,
			SalesChannel channel) {

		// Same guard as convertToValue: only an internal channel can become the value.
		if (!(channel instanceof InternalSalesChannel)) {
			return Promise.failure(
					"CashRegisterService requires an InternalSalesChannel");
		}

		// Makes the newly created channel the value directly; the two-way binding from the
		// constructor ties it to the selection.
		this.setValue(
				(PDORef<InternalSalesChannel>) channel.getDOReference(false));
		
		// Completes at once with no result once the value is set.
		return Promise.when(null);
	}

	@Override
	public boolean canConfirm(
			SelectionEditor<PDORef<InternalSalesChannel>, PDORef<InternalSalesChannel>> editor) {

		// Confirm stays unavailable until a channel has been chosen or created.
		return this.getValue() != null;
	}

	@Override
	public Promise<PDORef<InternalSalesChannel>, ?> confirm(
			SelectionEditor<PDORef<InternalSalesChannel>, PDORef<InternalSalesChannel>> editor) {

		// Resolves with the value of the editor passed in, which is this instance because it is
		// its own delegate.
		return Promise.when(editor.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(
			SelectionEditor<PDORef<InternalSalesChannel>, PDORef<InternalSalesChannel>> editor) {

		// Nothing to undo on cancel, so this resolves immediately.
		return Promise.when(null);
	}

	@Override
	public OptionCustomizationState getCustomizationStateForOption(
			SectionSelection<PDORef<InternalSalesChannel>, SalesChannel> sectionSelection, 
			SalesChannel channel) {

		// Matches getCustomizationEditorForOption: only internal channels get a customization
		// editor.
		if(channel instanceof InternalSalesChannel) {
			return OptionCustomizationState.CUSTOMIZABLE;
		} else { 
			return OptionCustomizationState.NOT_CUSTOMIZABLE;
		}
	}

	@Override
	public ValueEditor<?, SalesChannel> getCustomizationEditorForOption(
			SectionSelection<PDORef<InternalSalesChannel>, SalesChannel> sectionSelection,
			SalesChannel channel) {
		
		if (channel instanceof InternalSalesChannel) {
			
			InternalSalesChannel deviceChannel =
					(InternalSalesChannel) channel;
			
			// Customizing an existing channel opens the flow with the ADDITIONAL_DEVICE use case
			// and that channel.
			return new N4OnboardingFlowEditAction(
					N4OnboardingGuidedFlowController.UseCase.ADDITIONAL_DEVICE,
					this.m_deviceRef,
					deviceChannel);
		}
		
		// Other channel types have no editor, in line with their NOT_CUSTOMIZABLE state.
		return null;
	}

	@Override
	public boolean canRemoveOption(
			SectionSelection<PDORef<InternalSalesChannel>, SalesChannel> sectionSelection,
			SalesChannel channel) {
		// No option can be removed from this list.
		return false;
	}
}
