/*
 * Runs one step of a guided flow in which the user picks exactly one feature value for the shared
 * CDO. The chosen value is bound both ways to the CDO's "featureValue" property, and the options
 * come from the CDO's feature value list. The controller is its own selection delegate, its own
 * editor delegate and, except for the boolean kind, its own option-set modification delegate.
 * Adding an option goes getAddOptionAction, then getEditorForAddOption, then canConfirm and
 * confirm on the popup, then handleAddOption, which inserts the value sorted into the options
 * list. The last unit confirmed in a quantity field is kept and used to seed the next add editor.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

final class ValueSelectionStepController extends GuidedFlowStepController
implements
AbstractStep,
SectionSelectionDelegate<AbstractFeatureValue, AbstractFeatureValue>,
OptionSetModificationDelegate<SectionSelection<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue>,
EditorDelegate<PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue>
{
	private static final long serialVersionUID = 639242521774135119L;

	/**
	 * Shared data object for the flow: it supplies the options, kind, name and measure type, and
	 * it receives the selection through the binding.
	 */
	private N4ResourceFeatureCDO m_cdo;
	/**
	 * Null until a quantity editor is confirmed; after that it is handed to the field factory, so
	 * the next add editor starts with the last confirmed unit.
	 */
	private UnitOfMeasure m_defaultUnit;

	ValueSelectionStepController(N4ResourceFeatureCDO cdo)
	{
		m_cdo = cdo;
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.value"));
	}

	//========================================================================

	/** @see GuidedFlowStepController#getContent(ContentUICapabilities) */
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		SectionSingleSelection<AbstractFeatureValue, AbstractFeatureValue> singleSelection = new SectionSingleSelection<>();
		singleSelection.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.selectFeatureValue.selection.title");
		// The two-way binding writes the chosen option into the CDO's featureValue, which
		// getNextEnabled reads.
		singleSelection.binding = Bindings.bidiBind(m_cdo, "featureValue");
		// handleAddOption inserts into the list returned by this same getter.
		singleSelection.options = m_cdo.getFeatureValues();
		singleSelection.delegate = this;
		singleSelection.displayMode = new SelectionDisplayModeList();
		// For the BOOLEAN kind no modification delegate is set, so the add-option methods below
		// are never consulted for booleans.
		if (m_cdo.getFeatureValueTypeKind() != N4ResourceFeatureCDO.FeatureValueTypeKind.BOOLEAN)
			singleSelection.optionSetModificationDelegate = this;
		// Each selection change invalidates the flow's actions, so the Next state can follow
		// getNextEnabled.
		singleSelection.onSelectionChanged.add((selection, item, cause) ->
			getGuidedFlowController().invalidateActions()
		);
		return new DetailContent(Collections.singleton(new SelectionSection(Collections.singleton(singleSelection))));
	}

	//========================================================================

	@Override
	public Promise<Void, ?> setup()
	{
		// This step needs no asynchronous preparation, so it returns an already resolved promise.
		return Promise.when(null);
	}

	@Override
	public boolean getNextEnabled()
	{
		// Next stays disabled until the binding has stored a value.
		return m_cdo.getFeatureValue() != null;
	}

	@Override
	public boolean getIsFinal()
	{
		// This is the last step of the flow.
		return true;
	}

	//========================================================================

	/** @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#convertToValue(com.n4.framework.ui_api.ui.selections.section.SectionSelection, java.lang.Object) */
	@SuppressWarnings("rawtypes")
	@Override
	public Promise<AbstractFeatureValue, ?> convertToValue(SectionSelection<AbstractFeatureValue,
		AbstractFeatureValue> selection, AbstractFeatureValue addItemValue)
	{
		// The parameter is already typed AbstractFeatureValue, so this test is false only for
		// null, which gives a failed promise; otherwise the result of cloneObject is used, not the
		// entered instance.
		if (addItemValue instanceof AbstractFeatureValue)
			return Promise.when(addItemValue.cloneObject());
		else
			return Promise.failure(null);
	}

	/** @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#doesOptionMatchValue(com.n4.framework.ui_api.ui.selections.section.SectionSelection, java.lang.Object, java.lang.Object) */
	@Override
	public boolean doesOptionMatchValue(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection,
		AbstractFeatureValue option, AbstractFeatureValue value)
	{
		// Option-to-value matching is left to CompareHelper.strictOrLooseEquals, with the flag
		// false.
		return CompareHelper.strictOrLooseEquals(option, value, false);
	}

	//========================================================================

	/** @see com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate#getAddOptionAction(java.lang.Object) */
	@Override
	public AddItemAction getAddOptionAction(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection)
	{
		String scaleType;
		// MEASURE uses the custom measure type's localized name if one is set, and the generic
		// text if not. Every other kind uses the generic text. For example, a measure feature with
		// a custom type gets that type's name in the label.
		switch (m_cdo.getFeatureValueTypeKind())
		{
			case MEASURE:
			{
				if (m_cdo.getCustomMeasureType() != null)
					scaleType = m_cdo.getCustomMeasureType().getLocalizedString();
				else
					scaleType = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.abstractOption");
				break;
			}
			case NUMERIC:
			// BOOLEAN is listed but never reaches this method in practice, because no modification
			// delegate is set for booleans.
			case BOOLEAN:
			default:
			{
				scaleType = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.abstractOption");
			}
		}

		final PlainAddItemAction action = new PlainAddItemAction();
		action.type = AddItemActionType.CREATE;
		// The chosen text fills the "scaleType" parameter of the label template.
		action.label = I18N.translateWithParams(
			"n4.ui.sharedappcomponents.resources.features.selectFeatureValue.selection.addItemAction.label",
		I18N.asParameterMap("scaleType", scaleType));

		return action;
	}

	//========================================================================

	/** @see com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate#getEditorForAddOption(java.lang.Object, com.n4.framework.ui_api.ui.actions.additem.AddItemOption) */
	@Override
	public ValueEditor<?, AbstractFeatureValue> getEditorForAddOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection,
		AddItemOption addItemOption)
	{
		// receives the initial value created together with the input field
		AbstractFeatureValue[] createdFeatureValue = new AbstractFeatureValue[1];
		// The factory builds the input field from the feature's settings. It takes the first
		// existing option as a template, or null if the list is empty, plus the remembered unit.
		// It writes the initial value into createdFeatureValue[0], which acts as an out-parameter.
		InputField inputField = N4CreateResourceFeatureGuidedFlowController.createValueInputFieldForEditor(m_cdo.getName(),
			m_cdo.getCustomMeasureType(),
			m_cdo.getFeatureValueTypeKind(),
			m_cdo.getFeatureValues().size() > 0 ? m_cdo.getFeatureValues().get(0) : null,
			m_cdo.getScaleType(),
			m_defaultUnit,
			createdFeatureValue);

		PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> popupEditor = new PopupFieldEditor<>();
		popupEditor.field = inputField;
		// Seeding the editor with the created value gives canConfirm a value of the right type to
		// check.
		popupEditor.setValue(createdFeatureValue[0]);
		// Routes canConfirm, confirm and cancel of the popup back to this controller.
		popupEditor.delegate = this;

		return popupEditor;
	}

	//========================================================================

	/** @see com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate#handleAddOption(java.lang.Object, java.lang.Object) */
	@Override
	public Promise<Void, ?> handleAddOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection,
		AbstractFeatureValue value)
	{
		// A null value is ignored. addSorted keeps the options list ordered instead of appending
		// at the end.
		if (value != null)
			N4FeaturesHelper.addSorted(value, m_cdo.getFeatureValues());
		return Promise.when(null);
	}

	//========================================================================

	/** @see com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate#canRemoveOption(java.lang.Object, java.lang.Object) */
	@Override
	public boolean canRemoveOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue value)
	{
		// Options can be added here but never removed.
		return false;
	}

	//========================================================================

	/** @see com.n4.framework.ui_api.ui.editors.EditorDelegate#canConfirm(com.n4.framework.ui_api.ui.editors.EditorBase) */
	@Override
	public boolean canConfirm(PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor)
	{
		AbstractFeatureValue value = editor.getValue();
		// Text values must be non-empty, and quantity, numeric and boolean values must be
		// non-null. A null value or any other type blocks confirmation.
		if (value instanceof StringFeatureValue)
			return !StringHelper.isEmpty(((StringFeatureValue) value).getValue());
		else if (value instanceof QuantityFeatureValue)
		{
			QuantityFeatureValue quantityValue = (QuantityFeatureValue) value;
			return quantityValue.getValue() != null;
		}
		else if (value instanceof NumericFeatureValue)
		{
			NumericFeatureValue numericValue = (NumericFeatureValue) value;
			return numericValue.getValue() != null;
		}
		else if (value instanceof BooleanFeatureValue)
		{
			BooleanFeatureValue booleanValue = (BooleanFeatureValue) value;
			return booleanValue.getValue() != null;
		}
		else
			return false;
	}

	/** @see com.n4.framework.ui_api.ui.editors.EditorDelegate#confirm(com.n4.framework.ui_api.ui.editors.EditorBase) */
	@Override
	public Promise<AbstractFeatureValue, ?> confirm(PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor)
	{
		// Remembers the unit from a quantity field so that the next add editor starts with it.
		if (editor.field instanceof QuantityInputField)
			m_defaultUnit = ((QuantityInputField) editor.field).defaultUnit;
		return Promise.when(editor.getValue());
	}

	/** @see com.n4.framework.ui_api.ui.editors.EditorDelegate#cancel(com.n4.framework.ui_api.ui.editors.EditorBase) */
	@Override
	public Promise<Void, ?> cancel(PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor)
	{
		// Cancelling needs no cleanup and resolves at once.
		return Promise.when(null);
	}

	//========================================================================
}
