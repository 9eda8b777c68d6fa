/*
 * Edits the list of feature values that a variant-defining feature definition allows. The
 * constructor copies the definition's values into a working list and adds a checkmark primary
 * action. setup() fetches the scale, the feature and the feature value template in parallel, then
 * builds a live header and decides the value kind and the pool of values that getContent() offers
 * as a multi-selection. The checkmark runs commit(), which compares the working list with the
 * original values. Removed values lead to a variant scan and possibly a delete-variants warning,
 * and commitAndClose() writes the values back, persisting any values new to the template first.
 * dispose() hands the result, or a cancelled result, to the completion handler.
 */
package com.n4.framework.ui.resourcemodule.features;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValueDefinition;
import com.n4.framework.graph.features.FeatureValueDefinition;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValueDefinition;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.graph.features.UnitFeatureValueDefinition;
import com.n4.framework.graph.features.UnitScale;
import com.n4.framework.graph.features.ValueScale;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.resources.features.query.FeatureValueTemplateAllFeatureValueTemplatesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO.FeatureValueTypeKind;
import com.n4.framework.ui.resourcemodule.features.createflow.N4CreateResourceFeatureGuidedFlowController;
import com.n4.framework.ui.resourcemodule.features.helper.N4DeleteVariantsWarningViewController;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Acts as its own delegate for the selection, option-set changes, the header and the popup value
 * editors, so all those callbacks come back here and share the fields below.
 */
public class N4EditFeatureDefinitionViewController extends ContentViewController
	implements SectionSelectionDelegate<AbstractFeatureValue, AbstractFeatureValue>,
	OptionSetModificationDelegate<SectionSelection<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue>,
	HeaderDelegate<Header<DataList<AbstractFeatureValue>>, DataList<AbstractFeatureValue>>,
	EditorDelegate<PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue>
{
	private static final long												serialVersionUID	= -2479586092365490076L;
	/**
	 * Pool of selectable options for scales that are not a ValueScale; built in setup() and grown
	 * by handleAddOption().
	 */
	private DataList<AbstractFeatureValue>									m_availableFeatureValues;
	/**
	 * Invoked at most once, from dispose(), and cleared afterwards.
	 */
	private Consumer<ValueEditorResult<DataList<AbstractFeatureValue>>>		m_completionHandler;
	/**
	 * Unit preselected in the input field for a new quantity value. It comes from the template's
	 * first value or the first existing value, and is then replaced by the unit of each confirmed
	 * quantity field.
	 */
	private UnitOfMeasure													m_defaultUnit;
	private AbstractFeature													m_feature;
	private FeatureValueTemplate											m_featureValueTemplate;
	private MeasureType														m_measureType;
	/**
	 * Stays MEASURE unless setup() finds a template or an existing value that decides otherwise.
	 */
	private FeatureValueTypeKind											m_featureValueTypeKind	= FeatureValueTypeKind.MEASURE;
	/**
	 * Stays null until commitAndClose() finishes; dispose() treats null as a cancelled edit.
	 */
	private ValueEditorResult<DataList<AbstractFeatureValue>>				m_result;
	private AbstractScale													m_scale;
	private VariantDefiningFeatureDefinition								m_definition;
	private Supplier<Promise<DataList<? extends Resource>, ?>>				m_variantsSupplier;
	/**
	 * Working list that the selection binding and the header both read. The definition's own list
	 * is only overwritten in commitAndClose().
	 */
	private DataList<AbstractFeatureValue>									m_featureValues;

	public N4EditFeatureDefinitionViewController(VariantDefiningFeatureDefinition definition, Supplier<Promise<DataList<? extends Resource>, ?>> variantsSupplier)
	{
		m_definition = definition;
		m_variantsSupplier = variantsSupplier;
		title = I18N.translate("n4.ui.sharedappcomponents.resources.features.editVariantDefinition.title");
		// Collects into a new DataList, so selecting and deselecting changes this list and not the
		// definition's list; the value objects themselves are the same ones.
		m_featureValues = definition.getFeatureValues().stream().collect(DataList.toDataList());

		PlainPrimaryAction primaryAction = new PlainPrimaryAction();
		primaryAction.label = I18N.translate("n4.ui.generic.guidedflow.complete.label");
		primaryAction.icon = "checkmark";
		// The primary action is the only route to commit(); leaving the view any other way ends
		// with no result set.
		primaryAction.onTriggered.add(event -> commit());
		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = primaryAction;
		this.actionMenu = actionMenu;
	}

	/**
	 * Sets the completion handler that receives the editor result when this controller is disposed.
	 *
	 * @param completionHandler the handler receiving the editor result
	 */
	public void setCompletionHandler(Consumer<ValueEditorResult<DataList<AbstractFeatureValue>>> completionHandler)
	{
		m_completionHandler = completionHandler;
	}

	private void commit()
	{
		// Detect original values of the definition that have been removed
		boolean missingValues = false;
		// Both scans below use looseEquals in both directions. For example, original [A, B] and
		// working [A, C] give missingValues true (B is gone) and hasNewValues true (C is new).
		DataList<? extends AbstractFeatureValue> originalValues = m_definition.getFeatureValues();
		for (AbstractFeatureValue originalValue : originalValues) {
			boolean found = false;
			for (AbstractFeatureValue ownedValue : m_featureValues){
			    if (originalValue.looseEquals(ownedValue)) {
				found = true;
				break;
			    }
			}
			if (!found) {
				missingValues = true;
				break;
			}
		}

		// Detect new values that have been added
		boolean hasNewValues = false;
		for (AbstractFeatureValue ownedValue : m_featureValues) {
		    boolean found = false;
		    for (AbstractFeatureValue originalValue : originalValues) {
			if (ownedValue.looseEquals(originalValue)) {
				found = true;
				break;
			}
		    }
		    if (!found) {
			hasNewValues = true;
			break;
		    }
		}

		// Check if the editor is unchanged
		if (!missingValues && !hasNewValues) {
			// Nothing changed, so the view closes without setting m_result, and dispose() reports
			// a cancelled result.
			getUIStack().pop();
			return;
		}

		// Check if any variants still use removed values
		if (missingValues) {
			N4EditFeatureDefinitionViewController controller = this;
			// Variants are fetched on demand and scanned once the promise succeeds. The failure
			// handler does nothing, so a failed fetch leaves the editor open and unsaved.
			asyncUI.execute(() -> m_variantsSupplier.get().then(new N4UIControllerPromiseSuccessHandler<>(controller, variants -> {
				checkForDeletedVariants(variants);
				return null;
			}), Promise.emptyFailureHandler()), null);
		} else {
			// Only additions happened, so no variant can be invalidated and the save goes ahead
			// directly.
			commitAndClose();
		}
	}

	private void commitAndClose()
	{
		// Add any new values to the feature value template
		if (m_featureValueTemplate != null) {
			// New values are working values with no looseEquals match in the template. They are
			// cloned so the persisted template does not hold the objects bound to the selection.
			List<AbstractFeatureValue> newValues = m_featureValues.stream()
				.filter(value -> !m_featureValueTemplate.getFeatureValues().stream().anyMatch(superItem -> superItem.looseEquals(value)))
				.map(value -> (AbstractFeatureValue) value.cloneObject()).collect(Collectors.toList());
			if (!newValues.isEmpty()) {
				// persist the modified feature value template
				asyncUI.execute(() -> {
					N4ResourceFeatureCDO featureCDO = new N4ResourceFeatureCDO();
					featureCDO.setFeatureValueTemplate(m_featureValueTemplate);
					featureCDO.setFeature((Feature) m_feature);
					DataList<AbstractFeatureValue> featureValues = featureCDO.getFeatureValues();
					for (AbstractFeatureValue defaultValue : m_featureValueTemplate.getFeatureValues())
						N4FeaturesHelper.addSorted(defaultValue, featureValues);
					newValues.forEach(value -> N4FeaturesHelper.addSorted(value, featureValues));
					return featureCDO.persistEditFeatureTemplate();
				}, null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
					// update and complete this editor
					DataList modelFeatureValues = m_definition.getFeatureValues();
					// Clears and refills the definition's existing list object in place, so
					// anything holding that list sees the new values.
					modelFeatureValues.clear();
					modelFeatureValues.pushAll(m_featureValues);
					// Uses the opposite flag from the one dispose() uses for a missing result,
					// which marks this as a completed edit.
					m_result = new ValueEditorResult<>(false, m_featureValues);
					getUIStack().pop();
					return null;
				}), Promise.emptyFailureHandler());
				// Returns early so the synchronous update below does not also run and pop the
				// stack a second time.
				return;
			}
		}
		// update and complete this editor
		DataList modelFeatureValues = m_definition.getFeatureValues();
		modelFeatureValues.clear();
		modelFeatureValues.pushAll(m_featureValues);
		m_result = new ValueEditorResult<>(false, m_featureValues);
		getUIStack().pop();
	}

	private void checkForDeletedVariants(DataList<? extends Resource> variants)
	{
		// Scan through the variants checking for any using a removed value, if so trigger a warning with affected resources
		List<Resource> variantsToDelete = new ArrayList<>();
		// Only feature entries that refer to the same feature as this definition are checked;
		// other features of a variant are ignored.
		PDORef featureRef = m_definition.getFeature();
		// For example, if the definition keeps [S, M] and a variant's entry for this feature holds
		// L, that variant is collected. A variant is added once for each matching entry whose
		// value is missing.
		variants.forEach(variant -> variant.getFeatures().forEach(feature -> {
			if (featureRef.looseEquals(feature.getFeature())) {
				// Check if the variants values doesn't match
				AbstractFeatureValue variantValue = feature.getFeatureValue();
				boolean found = false;
				for (int r = 0, rSize = m_featureValues.size(); r < rSize; r++) {
				    AbstractFeatureValue definedValue = m_featureValues.get(r);
				    if (variantValue.looseEquals(definedValue)) {
					found = true;
					break;
				    }
				}
				if (!found) {
					// Mark the variant as needing deletion
					variantsToDelete.add(variant);
				}
			}
		}));

		// Removed values that no variant uses need no confirmation.
		if (variantsToDelete.isEmpty()) {
			// No warning needed, process
			commitAndClose();
		} else {
			presentDeletedVariantsWarning(variantsToDelete);
		}
	}

	private void presentDeletedVariantsWarning(List<Resource> variantsToDelete)
	{
		// The action is read now because the warning callback runs later and needs it for the
		// delayed UI sync.
		ActionBase action = getAction();
		N4DeleteVariantsWarningViewController controller = new N4DeleteVariantsWarningViewController(new DataList<>(variantsToDelete), result -> {
			// Any answer other than Boolean.TRUE, including null, continues with the save;
			// Boolean.TRUE leaves this editor open without saving.
			if (!Boolean.TRUE.equals(result)) {
				// Proceed with the edit save after a short delay
				N4UISyncWithUIThread.syncDelayedWithUIThread(action, 150, () -> {
					commitAndClose();
				});
			}
		});
		Navigation navigation = action.getNavigation();
		// Shown as a small, context popup on the current top layer of the same navigation.
		navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.S, false);
	}

	// ---------- Overrides of ContentViewController ----------

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab activeTab)
	{
		SectionMultiSelection<AbstractFeatureValue, AbstractFeatureValue> selection = new SectionMultiSelection<>();
		selection.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.selectFeatureValue.selection.title");
		selection.delegate = this;
		boolean scaleIsManaged;
		// For a ValueScale, the options are exactly the scale's string values. Where the working
		// list already holds a matching StringFeatureValue, that object is reused; otherwise a new
		// one is created. No add action is offered in this case.
		if (m_scale instanceof ValueScale) {
			scaleIsManaged = false;
			DataList<AbstractFeatureValue> options = new DataList<>();
			((ValueScale) m_scale).getValues().forEach(value -> options.push(m_featureValues.stream()
				.filter(featureValue -> featureValue instanceof StringFeatureValue && value.equals(((StringFeatureValue) featureValue).getValue())).findAny()
				.orElse(new StringFeatureValue(value))));
			selection.options = options;
		} else {
			scaleIsManaged = true;
			selection.options = this.m_availableFeatureValues;
		}
		// Reads the "featureValues" list from the binding context. Additions are rejected when a
		// looseEquals match already exists, otherwise a clone is pushed; removal reports true only
		// when delete returned the removed item.
		selection.binding = Bindings.bindComputedDataList(this, context -> (DataList<AbstractFeatureValue>) context.get("featureValues"),
				(context, value, index) -> {
					DataList<AbstractFeatureValue> featureValues = (DataList<AbstractFeatureValue>) context.get("featureValues");
					// check for pre-existing match in adding
					if (featureValues.stream().anyMatch(item -> item.looseEquals(value)))
						return false;
					featureValues.push((AbstractFeatureValue) value.cloneObject());
					return true;
				}, (context, item) -> ((DataList<?>) context.get("featureValues")).delete(item) != null);
		// The empty text is shown when there are no options, for example when there is no template
		// and no existing values.
		SelectionDisplayModeList displayModeList = new SelectionDisplayModeList();
		displayModeList.noOptionsText = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.emptyText");
		displayModeList.itemSize = ItemSize3.L;
		selection.displayMode = displayModeList;
		if (scaleIsManaged)
			selection.optionSetModificationDelegate = this;

		SelectionSection section = new SelectionSection();
		section.addSelection(selection);

		DetailContent content = new DetailContent();
		content.addSection(section);

		return content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Fetch any scale and feature definition
		List<Promise<?, ?>> promises = new ArrayList<>(3);
		if (m_definition.getScale() != null)
			promises.add(m_definition.getScale().getOrFetchObject().then(scale -> {
				m_scale = scale;
				return null;
			}, Promise.emptyFailureHandler()));
		if (m_definition.getFeature() != null) {
			promises.add(m_definition.getFeature().getOrFetchObject().then(feature -> {
				m_feature = feature;
				return null;
			}, Promise.emptyFailureHandler()));
			// Fetch the feature value template of the feature
			FeatureValueTemplateAllFeatureValueTemplatesScope queryScope = new FeatureValueTemplateAllFeatureValueTemplatesScope();
			// Restricts the template query to templates that target this definition's feature.
			queryScope.targetsFeature = Collections.singletonList(m_definition.getFeature());
			promises.add(queryScope.createDataSource().fetchRange(0, 0).then(result -> {
				// Only the first returned template is used.
				m_featureValueTemplate = result.source.get(0);
				return null;
			}, Promise.emptyFailureHandler()));
		}

		// Runs after all fetches, so the scale, feature and template fields are set before the
		// value kind is decided.
		return Promise.all(promises).then(new N4UIControllerPromiseSuccessHandler<>(this, results -> {
			DataList<AbstractFeatureValue> localCopy = m_featureValues;
			localCopy.observe(true); // -> ensure live binding for the header info view
			Header<DataList<AbstractFeatureValue>> header = new Header<>();
			header.size = HeaderSize.FLEXIBLE;
			// Binds the header to the same observed working list, so its display follows selection
			// changes.
			header.value = Bindings.bindConstant(localCopy);
			header.delegate = this;
			HeaderArea headerArea = getHeaderArea();
			headerArea.setStyle(HeaderStyle.ACTIVE);
			headerArea.setHeader(header);

			// Determine value type
			if (m_featureValueTemplate != null) {
				FeatureValueDefinition valueDefinition = m_featureValueTemplate.getValueDefinition();
				if (valueDefinition instanceof UnitFeatureValueDefinition) {
					m_measureType = ((UnitFeatureValueDefinition) valueDefinition).getAllowedUnitGroup();
					m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
				} else if (valueDefinition instanceof NumericFeatureValueDefinition) {
					m_measureType = null;
					m_featureValueTypeKind = FeatureValueTypeKind.NUMERIC;
				} else if (valueDefinition instanceof BooleanFeatureValueDefinition) {
					m_measureType = null;
					m_featureValueTypeKind = FeatureValueTypeKind.BOOLEAN;
				} else if (m_scale instanceof UnitScale) { // Obtain type directly from defining scale
					m_measureType = ((UnitScale) m_scale).getAllowedUnitGroup();
					m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
				} else {
					m_measureType = null;
					m_featureValueTypeKind = FeatureValueTypeKind.ABSTRACT;
				}

				// Pool = template values, cloned and kept sorted, plus clones of any working
				// values the template lacks. This keeps existing selections visible as options.
				DataList<AbstractFeatureValue> featureValues = new DataList<>();
				m_featureValueTemplate.getFeatureValues().forEach(featureValue -> N4FeaturesHelper.addSorted((AbstractFeatureValue) featureValue.cloneObject(), featureValues));
				// Keep any values of the definition that are missing from the template
				localCopy.forEach(item -> {
					if (!featureValues.stream().anyMatch(it -> it.looseEquals(item)))
						N4FeaturesHelper.addSorted((AbstractFeatureValue) item.cloneObject(), featureValues);
				});
				m_availableFeatureValues = featureValues;
				// Takes the default unit only from a first template value that is a quantity with
				// a non-null value.
				if (m_featureValueTemplate.getFeatureValues().size() > 0) {
					AbstractFeatureValue firstValue = (AbstractFeatureValue) m_featureValueTemplate.getFeatureValues().get(0);
					if (firstValue instanceof QuantityFeatureValue) {
						QuantityFeatureValue v = (QuantityFeatureValue) firstValue;
						if (v.getValue() != null)
							m_defaultUnit = v.getValue().getUnit();
					}
				}
			} else {
				// Without a template, the pool is just the existing values, and the kind comes
				// from the first of them. An empty list keeps the MEASURE default, a null measure
				// type and an empty pool.
				m_availableFeatureValues = new DataList<>();
				// Derive the value type from the first existing value
				if (m_featureValues.size() > 0) {
					AbstractFeatureValue firstValue = m_featureValues.get(0);
					if (firstValue instanceof QuantityFeatureValue) {
						m_defaultUnit = ((QuantityFeatureValue) firstValue).getValue().getUnit();
						m_measureType = N4FeaturesHelper.getMeasureType(firstValue);
						m_featureValueTypeKind = FeatureValueTypeKind.MEASURE;
					} else if (firstValue instanceof NumericFeatureValue)
						m_featureValueTypeKind = FeatureValueTypeKind.NUMERIC;
					else if (firstValue instanceof BooleanFeatureValue)
						m_featureValueTypeKind = FeatureValueTypeKind.BOOLEAN;
					else
						m_featureValueTypeKind = FeatureValueTypeKind.ABSTRACT;
					m_availableFeatureValues.pushAll(m_featureValues);
				}
			}

			return null;
		}), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// Copied to a local and cleared after the call, so the handler fires only once even if
		// dispose runs again.
		Consumer<ValueEditorResult<DataList<AbstractFeatureValue>>> handler = m_completionHandler;
		if (handler != null) {
			ValueEditorResult<DataList<AbstractFeatureValue>> result = m_result;
			// A missing result becomes a cancelled result with a null value.
			handler.accept(result == null ? new ValueEditorResult<>(true, null) : result);
			m_completionHandler = null;
		}
		return super.dispose();
	}

	// ---------- Implementation of SectionSelectionDelegate ----------

	@Override
	public Promise<AbstractFeatureValue, ?> convertToValue(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> option, AbstractFeatureValue itemValue)
	{
		// Options and values are the same type, so the option is passed through unchanged.
		return Promise.when(itemValue);
	}

	// ---------- Implementation of OptionSetModificationDelegate ----------

	@Override
	public AddItemAction getAddOptionAction(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection)
	{
		// Labels the add action with the measure type's name, or the abstract-option text when
		// there is no measure type (numeric, boolean, abstract).
		String scaleTypeLabel = m_measureType != null ? m_measureType.getLocalizedString()
			: I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.abstractOption");
		String actionLabel = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.editVariantDefinition.addItemAction.label",
				I18N.asParameterMap("scaleType", scaleTypeLabel));
		PlainAddItemAction action = new PlainAddItemAction();
		action.type = AddItemActionType.CREATE;
		action.label = actionLabel;
		return action;
	}

	@Override
	public ValueEditor<?, AbstractFeatureValue> getEditorForAddOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AddItemOption option)
	{
		PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor = new PopupFieldEditor<>();
		editor.delegate = this;
		// One-element holder through which the field factory returns an initial value along with
		// the field; that value seeds the editor below.
		AbstractFeatureValue[] holder = new AbstractFeatureValue[1];
		String namePrefix = m_featureValueTemplate != null ? m_featureValueTemplate.getName() : null;
		MeasureType measureType = m_measureType;
		FeatureValueTypeKind contentType = m_featureValueTypeKind;
		// The first working value, if any, is passed as the previous value for the new input
		// field.
		AbstractFeatureValue previousValue = m_featureValues.size() > 0 ? m_featureValues.get(0) : null;
		ScaleType scaleType = m_featureValueTemplate != null ? m_featureValueTemplate.getScaleType() : null;
		editor.field = N4CreateResourceFeatureGuidedFlowController.createValueInputFieldForEditor(namePrefix, measureType, contentType, previousValue, scaleType, m_defaultUnit, holder);
		editor.setValue(holder[0]);
		return editor;
	}

	@Override
	public Promise<Void, ?> handleAddOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue option)
	{
		// Adds the confirmed value to the pool in sorted order unless a looseEquals match exists.
		// The working list is changed only through the selection binding.
		if (!m_availableFeatureValues.stream().anyMatch(item -> item.looseEquals(option)))
			N4FeaturesHelper.addSorted(option, m_availableFeatureValues);

		return Promise.when(null);
	}

	@Override
	public boolean canRemoveOption(SectionSelection<AbstractFeatureValue, AbstractFeatureValue> selection, AbstractFeatureValue option)
	{
		// Do not allow removing options
		return false;
	}

	// ---------- Implementation of EditorDelegate ----------

	@Override
	public boolean canConfirm(PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor)
	{
		// Confirmation needs a value of one of the four known types with content: a non-empty
		// string, or a non-null quantity, number or boolean. Null or any other type returns false.
		AbstractFeatureValue value = editor.getValue();
		if (value instanceof StringFeatureValue)
			return !StringHelper.isEmpty(((StringFeatureValue) value).getValue());
		if (value instanceof QuantityFeatureValue)
			return ((QuantityFeatureValue) value).getValue() != null;
		if (value instanceof NumericFeatureValue)
			return ((NumericFeatureValue) value).getValue() != null;
                if (value instanceof BooleanFeatureValue)
                        return ((BooleanFeatureValue) value).getValue() != null;
		return false;
	}

	@Override
	public Promise<AbstractFeatureValue, ?> confirm(PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> value)
	{
            // Remembers the unit the user chose, so the next added quantity starts with it.
            if (value.field instanceof QuantityInputField){
		QuantityInputField field = (QuantityInputField) value.field;
		m_defaultUnit = field.defaultUnit;
            }
            return Promise.when(value.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(PopupFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor)
	{
		// Nothing was changed before confirming, so cancelling has nothing to undo.
		return Promise.when(null);
	} 

	// ---------- Implementation of HeaderDelegate ----------

	@Override
	public TemplateConfig<DataList<AbstractFeatureValue>> getTemplateConfigForValue(Header<DataList<AbstractFeatureValue>> context, DataList<AbstractFeatureValue> value)
	{
		TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
		// The primary line shows the name of the feature the definition refers to.
		templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(m_definition.getFeature()));
		ScaleType scaleType = m_definition.getScaleType();
		if (scaleType != null) {
			templateValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.header.template.specification",
				I18N.asParameterMap("scale", scaleType.getLocalizedString())));
		}
		// The icon is chosen from both the scale type and the measure type, and either may be
		// null.
		templateValue.setIdentityIcon(N4IconHelper.getIconID(scaleType, m_measureType));
		// Only capacity and size scales show the measure type name, or the abstract-option text,
		// as additional info; other scales get a single space.
		if (ScaleType.CAPACITY==scaleType || ScaleType.SIZE==scaleType) {
			String scale = m_measureType != null ? m_measureType.getLocalizedString()
				: I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.customUnitsSelection.selection.abstractOption");
			templateValue.setAdditionalInfo(scale);
		} else {
			templateValue.setAdditionalInfo(" ");
		}

		TemplateConfig<DataList<AbstractFeatureValue>> templateConfig = new TemplateConfig<>();
		templateConfig.templateValue = templateValue;
		return templateConfig;
	}


}
