/*
 * Runs a non-final step of a guided flow in which the user picks one or more feature values. The
 * CDO's "selectedFeatureValues" list is bound as a computed data list: the adder ignores
 * duplicates and keeps the list sorted, and the remover deletes by index. The options come from
 * the CDO's feature value list. The controller is its own selection delegate, its own editor
 * delegate and, except for the boolean kind, its own option-set modification delegate, so the user
 * can create new values in a popup. handleAddOption adds a confirmed value sorted to the options
 * but does not select it. The last confirmed quantity unit is kept and used to seed the next add
 * editor.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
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
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

final class ValuesSelectionStepController extends GuidedFlowStepController
implements
AbstractStep,
SectionSelectionDelegate<AbstractFeatureValue, AbstractFeatureValue>,
OptionSetModificationDelegate<SectionSelection<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue>,
EditorDelegate<PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue>
{
	private static final long serialVersionUID = -5835424325038446326L;

	/**
	 * Shared data object: it supplies the options, kind, name and measure type, and it holds the
	 * selected list that the binding edits.
	 */
	private N4ResourceFeatureCDO m_cdo;
	/**
	 * Null until a quantity editor is confirmed; after that it is passed to the field factory, so
	 * the next add editor starts with the last confirmed unit.
	 */
	private UnitOfMeasure m_defaultUnit;

	ValuesSelectionStepController(N4ResourceFeatureCDO cdo)
	{
		m_cdo = cdo;
		// The step title comes from a translation key specific to multi-value selection.
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.values"));
	}

	//========================================================================

	/** @see GuidedFlowStepController#getContent(ContentUICapabilities) */
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		SectionMultiSelection<AbstractFeatureValue, AbstractFeatureValue> multiSelection = new SectionMultiSelection<>();
		multiSelection.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.selectVariantDefiningFeatureValues.selection.title");
		// The binding has three parts: a getter that reads the selected list from the context, an
		// adder and a remover. The selection widget edits the CDO only through these callbacks.
		multiSelection.binding = Bindings.bindComputedDataList(m_cdo,
			context -> (DataList<AbstractFeatureValue>) context.get("selectedFeatureValues"),
			(context, value, index) ->
			{
				DataList<AbstractFeatureValue> selectedFeatureValues = (DataList<AbstractFeatureValue>) context.get("selectedFeatureValues");
				// The index argument is ignored. A value already present returns false and changes
				// nothing. A new value is inserted sorted and returns true, so selecting the same
				// value twice still leaves one entry.
				if (-1 == selectedFeatureValues.indexOf(value))
				{
					N4FeaturesHelper.addSorted(value, selectedFeatureValues);
					return true;
				}
				return false;
			},
			(context, index) -> ((DataList<AbstractFeatureValue>) context.get("selectedFeatureValues")).delete(index) != null);

		// handleAddOption inserts into the list returned by this same getter.
		multiSelection.options = m_cdo.getFeatureValues();
		multiSelection.delegate = this;

		// For the BOOLEAN kind no modification delegate is set, so users cannot add boolean
		// values.
		if (m_cdo.getFeatureValueTypeKind() != N4ResourceFeatureCDO.FeatureValueTypeKind.BOOLEAN)
			multiSelection.optionSetModificationDelegate = this;
		SelectionDisplayModeList displayModeList = new SelectionDisplayModeList();
		// The list display uses the large item size.
		displayModeList.itemSize = ItemSize3.L;
		multiSelection.displayMode = displayModeList;

		// Each selection change invalidates the flow's actions, so Next can follow getNextEnabled.
		multiSelection.onSelectionChanged.add((selection, item, cause) ->
			getGuidedFlowController().invalidateActions()
		);
		return new DetailContent(Collections.singleton(new SelectionSection(Collections.singleton(multiSelection))));
	}

	//========================================================================

	@Override
	public Promise<Void, ?> setup()
	{
		// No asynchronous preparation is needed; the promise resolves immediately.
		return Promise.when(null);
	}

	@Override
	public boolean getNextEnabled()
	{
		// Next is enabled once at least one value is selected. An empty selection keeps the user
		// on this step.
		return m_cdo.getSelectedFeatureValues().size() > 0;
	}

	@Override
	public boolean getIsFinal()
	{
		// Further steps follow this one.
		return false;
	}

	//========================================================================

	/** @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#convertToValue(com.n4.framework.ui_api.ui.selections.section.SectionSelection, java.lang.Object) */
	@SuppressWarnings("rawtypes")
	@Override
	public Promise<AbstractFeatureValue, ?> convertToValue(SectionSelection<AbstractFeatureValue,
		AbstractFeatureValue> selection, AbstractFeatureValue addItemValue)
	{
		// The parameter is typed AbstractFeatureValue, so this test fails only for null, which
		// gives a failed promise; otherwise the result of cloneObject is used, not the entered
		// instance.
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
		// Each kind gets its own label text. MEASURE uses the custom type's localized name if set
		// and the generic text if not, NUMERIC and BOOLEAN have dedicated texts, and any other
		// kind gets the generic text.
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
			{
				scaleType = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.numericOption");
				break;
			}
			// This branch is not reached through the add action, because booleans get no
			// modification delegate.
			case BOOLEAN:
			{
				scaleType = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.booleanOption");
				break;
			}
			default:
			{
				scaleType = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.abstractOption");
			}
		}

		final PlainAddItemAction action = new PlainAddItemAction();
		action.type = AddItemActionType.CREATE;
		// The chosen text fills the "scaleType" parameter of the label template.
		action.label = I18N.translateWithParams(
			"n4.ui.sharedappcomponents.resources.features.selectVariantDefiningFeatureValues.addItemAction.label",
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
		// The factory builds the field from the feature's settings and the remembered unit, using
		// the first existing option as a template (null if there is none). It stores the initial
		// value in createdFeatureValue[0], which acts as an out-parameter.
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
		// A null value is ignored. The new value is inserted sorted into the options but is not
		// added to the selection.
		if (value != null)
			N4FeaturesHelper.addSorted(value, m_cdo.getFeatureValues());
		return Promise.when(null);
	}

	//========================================================================

	/** @see com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate#canRemoveOption(java.lang.Object, java.lang.Object) */
	@Override
	public boolean canRemoveOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue value)
	{
		// Options can be created but never removed.
		return false;
	}

	//========================================================================

	/** @see com.n4.framework.ui_api.ui.editors.EditorDelegate#canConfirm(com.n4.framework.ui_api.ui.editors.EditorBase) */
	@Override
	public boolean canConfirm(PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor)
	{
		AbstractFeatureValue value = editor.getValue();
		// Text values must be non-empty, and quantity, numeric and boolean values must be
		// non-null. A null value or any other type keeps the confirm action disabled.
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
