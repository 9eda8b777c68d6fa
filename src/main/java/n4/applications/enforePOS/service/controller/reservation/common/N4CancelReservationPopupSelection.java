/*
 * Shows a small popup that lists five predefined cancellation reasons plus one custom entry, and
 * returns the chosen N4CancelReservationData on confirm. The instance acts as its own editor
 * delegate, section-selection delegate and option-customization delegate, so confirming, the
 * confirm check, option labels and custom editing all run through the methods below. The selection
 * is bound both ways to this editor's "value", so getValue() reflects the option currently picked.
 * The custom entry has a null reason and gets its note from a nested popup text field. Confirming
 * needs either a reason or a non-empty note.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.header.BasicHeader;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Special purpose popup selection for cancelling a reservation:
 * it allows to specify a cancellation reason either by selecting one of the predefined list entries or by specifying a custom one.
 */
public class N4CancelReservationPopupSelection extends SelectionEditor<N4CancelReservationData, N4CancelReservationData>
										implements SectionSelectionDelegate<N4CancelReservationData, N4CancelReservationData>,
														OptionCustomizationDelegate<SectionSelection<N4CancelReservationData, N4CancelReservationData>, N4CancelReservationData>,
														EditorDelegate<SelectionEditor<N4CancelReservationData, N4CancelReservationData>, N4CancelReservationData>
{

	private static final long serialVersionUID = -7552138917424026453L;
	
	/**
	 * The reservation is used only to fill the header; the popup's result comes from the
	 * selection, not from this CDO.
	 */
	public N4CancelReservationPopupSelection(TimeBasedResourceReservationCDO reservationCDO) {
		super();
		title = I18N.translate("n4.applications.enforePOS.service.reservation.cancelSelection.title");
		size = EditorSize.SMALL;
		dynamicHeight = true;
		
		SectionSingleSelection<N4CancelReservationData, N4CancelReservationData> selection = new SectionSingleSelection<>();
		selection.displayMode = new SelectionDisplayModeList();
		// The last entry, with both fields null, is the custom option; the customization methods
		// and the label builder recognise it by its null reason.
		selection.options = Arrays.asList(new N4CancelReservationData[]{
				new N4CancelReservationData(LineItemCancelationReason.NO_SHOW), new N4CancelReservationData(LineItemCancelationReason.CUSTOMER_CANCEL),
				new N4CancelReservationData(LineItemCancelationReason.UNAVAILABLE), new N4CancelReservationData(LineItemCancelationReason.CORRECTION),
				new N4CancelReservationData(LineItemCancelationReason.TYPING_ERROR),  new N4CancelReservationData(null, null)
		});
		selection.delegate = this;
		selection.optionCustomizationDelegate = this;
		// Two-way binding to this editor's "value" lets confirm and canConfirm read the selected
		// option through getValue().
		selection.binding = Bindings.bidiBind(this, "value");
		this.selection = selection;
		this.delegate = this;
		
		BasicHeader<TimeBasedResourceReservationCDO> header = new BasicHeader<>();
		header.value = Bindings.bindConstant(reservationCDO);
		TemplateConfig<TimeBasedResourceReservationCDO> headerTemplate = new TemplateConfig<TimeBasedResourceReservationCDO>("ReservationHeader");
		// The provider ignores its argument and returns the same "ReservationHeader" template for
		// every value.
		header.templateConfigProvider = _cdo -> headerTemplate;
		this.header = header;
	}

	/**
	 * Options already are the editor's value type, so the selected option is passed through
	 * unchanged.
	 */
	@Override
	public Promise<N4CancelReservationData, ?> convertToValue(
			SectionSelection<N4CancelReservationData, N4CancelReservationData> _selection, N4CancelReservationData _underlyingValue) {
		return Promise.when(_underlyingValue);
	}
	
	@Override
	public Promise<Void, ?> cancel(SelectionEditor<N4CancelReservationData, N4CancelReservationData> _editor) {
		return Promise.when(null);
	}

	@Override
	public Promise<N4CancelReservationData, ?> confirm(SelectionEditor<N4CancelReservationData, N4CancelReservationData> _editor) {
		return Promise.when(getValue());
	}
	
	/**
	 * Example: selecting CUSTOMER_CANCEL gives true; selecting the custom option with a null or
	 * empty note gives false until some text is entered.
	 */
	@Override
	public boolean canConfirm(SelectionEditor<N4CancelReservationData, N4CancelReservationData> _editor) {
		N4CancelReservationData curValue = getValue();
		return curValue != null && (curValue.reason != null || !StringHelper.isEmpty(curValue.note));
	}

	@Override
	public TemplateConfig<N4CancelReservationData> getTemplateConfigForOption(
			SectionSelection<N4CancelReservationData, N4CancelReservationData> selection, N4CancelReservationData _option) {
		
		// Predefined reasons use their localized text; the custom option shows the translated
		// custom label, followed by the note after a separator once a note exists.
		String str;
		if (_option.reason != null) {
			str = _option.reason.getLocalizedString();
		} else {
			StringBuilder builder = new StringBuilder(40);
			builder.append(I18N.translate("n4.applications.enforePOS.service.reservation.cancelSelection.customOption.label"));
			if (!StringHelper.isEmpty(_option.note)) {
				N4TemplateConversionHelper.appendWithSeparator(builder, _option.note);
			}
			str = builder.toString();
		}
		return new TemplateConfig<N4CancelReservationData>(new SingleLineTemplateValue(str));
	}
		
	@Override
	public OptionCustomizationState getCustomizationStateForOption(
			SectionSelection<N4CancelReservationData, N4CancelReservationData> _selection, N4CancelReservationData _option) {
		// Only the custom option (null reason) can be customized. It is CUSTOMIZABLE while its
		// note is null and CUSTOMIZED once the note is non-null, even if the note is empty. Null
		// or predefined options are NOT_CUSTOMIZABLE.
		return _option != null && _option.reason == null ?
					(_option.note == null ? OptionCustomizationState.CUSTOMIZABLE : OptionCustomizationState.CUSTOMIZED) : OptionCustomizationState.NOT_CUSTOMIZABLE;
	} 
	
	@Override
	public ValueEditor<?, N4CancelReservationData> getCustomizationEditorForOption(
			SectionSelection<N4CancelReservationData, N4CancelReservationData> _selection, N4CancelReservationData _option) {
		
		PopupFieldEditor<N4CancelReservationData, N4CancelReservationData> ed = new PopupFieldEditor<>();
		// The editor starts with the custom option as its value, so the field's "value.note"
		// binding edits that option's note.
		ed.setValue(_option);
		
		ed.delegate = new EditorDelegate<PopupFieldEditor<N4CancelReservationData, N4CancelReservationData>, N4CancelReservationData>() {

			@Override
			public Promise<N4CancelReservationData, ?> confirm(PopupFieldEditor<N4CancelReservationData, N4CancelReservationData> _editor) {
				return Promise.when(_editor.getValue());
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<N4CancelReservationData, N4CancelReservationData> _editor) {
				return Promise.when(null);
			}

			@Override
			public boolean canConfirm(PopupFieldEditor<N4CancelReservationData, N4CancelReservationData> _editor) {
				// The nested editor can always be confirmed; an empty note is rejected only later
				// by the outer canConfirm.
				return true;
			}
		};

		// text field editing the note of the custom option
		TextInputField field = new TextInputField();
		field.label = I18N.translate("n4.applications.enforePOS.service.reservation.cancelSelection.customEditor.label");
		// The binding path goes through the editor's value to its note, so typed text updates the
		// note of the current value.
		field.binding = Bindings.bidiBind(ed, "value.note");
		
		ed.field = field; 
		return ed;
	}
	
}
