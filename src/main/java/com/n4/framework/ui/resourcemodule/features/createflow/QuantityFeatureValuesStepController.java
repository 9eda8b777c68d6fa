/*
 * Drives the values step of the feature flow as a list bound directly to the shared CDO's
 * feature-value list. Items are added through an inline editor, deleted from a context menu, and
 * reordered only for value kinds other than MEASURE, NUMERIC and BOOLEAN. getContent caches the
 * CDO's measure type and value kind in fields, and createInlineEditor reads them each time the add
 * action opens an editor. confirm records the unit of the last confirmed quantity so the next
 * editor starts with it. The step always reports itself as final and always allows moving on.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

/**
 * Step controller for the values step of the create resource feature flow.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
final class QuantityFeatureValuesStepController extends GuidedFlowStepController implements AbstractStep,
	CollectionContentDelegate<AbstractFeatureValue>,
	CollectionReorderDelegate<CollectionContent<AbstractFeatureValue>, AbstractFeatureValue>,
	EditorDelegate<InlineFieldEditor<AbstractFeatureValue, AbstractFeatureValue>, AbstractFeatureValue>
{

	private static final long serialVersionUID = 2187547249008141039L;

	/**
	 * Constructor.
	 *
	 * @param cdo
	 *            The N4ResourceFeatureCDO that should be added to further downstream in the flow.
	 */
	QuantityFeatureValuesStepController(N4ResourceFeatureCDO cdo)
	{
		// The CDO is shared with the other steps, so every list change below writes straight into
		// the flow's result.
		m_cdo = cdo;
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.stepInfo.values"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		// These fields are refreshed on every getContent call, so changes made in earlier steps
		// are picked up. The editor provider reads them later, so getContent has to run before any
		// inline editor is created.
		m_measureType = m_cdo.getCustomMeasureType();
		m_featureValueTypeKind = m_cdo.getFeatureValueTypeKind();

		// scaleType is the suffix of the translation keys for the empty text, the add label and
		// the editor prompt. For example, NUMERIC with no scale type keeps "ABSTRACT", BOOLEAN
		// uses "BOOLEAN", and MEASURE with SIZE uses "SIZE".
		String scaleType = "ABSTRACT";
		boolean withVisualReordering = false;
		switch(m_featureValueTypeKind)
		{
			case MEASURE:
			case NUMERIC:
				if(m_cdo.getScaleType() != null)
				{
					scaleType = m_cdo.getScaleType().name();
				}
				break;
			case BOOLEAN:
				scaleType = "BOOLEAN";
				break;
			default:
				// Only the value kinds that fall through to this branch get visual reordering.
				withVisualReordering = true;
				break;
		}

		CollectionContent<AbstractFeatureValue> collection = new CollectionContent<>();
		collection.displayModes = N4UIUtilities.getListCollectionDisplayModes(ItemSize3.L);
		// The cast relies on the first display mode from getListCollectionDisplayModes being a
		// list mode.
		CollectionDisplayModeList listDisplayMode = (CollectionDisplayModeList)collection.displayModes[0];
		listDisplayMode.showAugmentationRow = false;
		listDisplayMode.emptyCollectionText = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.emptyCollectionText." + scaleType);

		InlineAddItemAction action = new InlineAddItemAction<>();
		action.label = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.inlineAddAction.label." + scaleType);
		action.reopenEditorOnConfirm = true;
		// scaleType is reassigned above, so it is not effectively final and cannot be captured by
		// the lambda; this copy can.
		String editorKey = scaleType;
		action.editorProvider = () -> {
			return createInlineEditor(editorKey);
		};

		listDisplayMode.inlineAddItemAction = action;
		// The collection shows the CDO's own DataList, so add, delete and reorder operations on
		// that list are what the user sees.
		collection.setCollection(m_cdo.getFeatureValues());
		collection.delegate = this;

		if(withVisualReordering)
		{
			collection.reorderDelegate = this;
		}
		return collection;
	}

	private ValueEditor<?, AbstractFeatureValue> createInlineEditor(String key)
	{
		InlineFieldEditor<AbstractFeatureValue, AbstractFeatureValue> inlineFieldEditor = new InlineFieldEditor<>();
		inlineFieldEditor.delegate = this;

		// A one-element array serves as an out parameter. createValueInputFieldForEditor fills it,
		// and its element becomes the editor's starting value. The first existing value is passed
		// as a reference, or null when the list is empty. m_defaultUnit stays null until a
		// quantity has been confirmed.
		AbstractFeatureValue[] conversionContainer = new AbstractFeatureValue[1];
		inlineFieldEditor.field = N4CreateResourceFeatureGuidedFlowController.createValueInputFieldForEditor(
			m_cdo.getName(),
			m_measureType,
			m_featureValueTypeKind,
			m_cdo.getFeatureValues().size() > 0 ? m_cdo.getFeatureValues().get(0) : null,
			m_cdo.getScaleType(),
			m_defaultUnit,
			conversionContainer);

		inlineFieldEditor.field.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.inlineAddAction.prompt." + key);
		inlineFieldEditor.setValue(conversionContainer[0]);
		return inlineFieldEditor;
	}

	private void onReplaceValue(AbstractFeatureValue value)
	{
		String title = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.actions.replace.alert.title",
			I18N.asParameterMap("name", StringHelper.ensureString(N4CoreHelper.nameFromDataObject(value))));
		String message = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.actions.replace.alert.message");
		PopupAlertActions actions = PopupAlertActions.getActionsConfirmCancel();

		PopupAlertTextAction popupReplaceAction = new PopupAlertTextAction();
		popupReplaceAction.identifier = "replace";
		popupReplaceAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.actions.replace.alert.action.label");
		actions.primaryAction = popupReplaceAction;

		PopupAlert alert = PopupAlert.createWithTitleAndMessage(title, message, actions);
		alert.present(this.getAction()).then((String id) -> {
			if("replace".equals(id))
			{
				// Edit a clone so the original value stays untouched until the replacement is confirmed
				m_cdo.setFeatureValue((AbstractFeatureValue)value.cloneObject());
				N4FeatureSingleTemplateValueEditor valueEditor = new N4FeatureSingleTemplateValueEditor(m_cdo, true);
				this.getAction().getNavigation().presentValueEditor(valueEditor).then((result) -> {
					if(!result.wasCanceled)
					{
						m_cdo.willReplaceValue(value, m_cdo.getFeatureValue());
					}
					m_cdo.setFeatureValue(null);
					return null;
				}, (resultOrError) -> {
					m_cdo.setFeatureValue(null);
					return resultOrError;
				});
			}
			return null;
		}, Promise.emptyFailureHandler());

	}

	private void onRemoveValue(AbstractFeatureValue value)
	{
		// A confirmation alert is shown unless a template exists and is still TRANSIENT, in which
		// case the value is deleted at once. Any alert result other than "cancel" deletes the
		// value.
		if(m_cdo.getFeatureValueTemplate() == null || m_cdo.getFeatureValueTemplate().getObjectState() != ObjectState.TRANSIENT)
		{
			String title = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.actions.delete.alert.title",
				I18N.asParameterMap("value", StringHelper.ensureString(N4CoreHelper.nameFromDataObject(value))));
			String message = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.actions.delete.alert.message");
			PopupAlertActions actions = PopupAlertActions.getActionsConfirmCancel(ConfirmActionLabel.DELETE, CancelActionLabel.CANCEL);
			PopupAlert alert = PopupAlert.createWithTitleAndMessage(title, message, actions);
			alert.present(this.getAction()).then((String id) -> {
				if(!"cancel".equals(id))
				{
					m_cdo.getFeatureValues().deleteByValue(value);
				}
				return null;
			}, Promise.emptyFailureHandler());
		}
		else
		{
			m_cdo.getFeatureValues().deleteByValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		// This step has no setup work, so it resolves immediately.
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<AbstractFeatureValue> collectionContent, AbstractFeatureValue value)
	{
		DataList<AbstractFeatureValue> valueList = m_cdo.getFeatureValues();

		// If any existing value matches under strictOrLooseEquals with false, the new value is
		// dropped without notice and the promise still resolves. Otherwise addSorted places it in
		// sorted position rather than at the end.
		boolean alreadyInList = valueList.stream().anyMatch((value2) -> {
			return CompareHelper.strictOrLooseEquals(value2, value, false);
		});

		if(!alreadyInList)
		{
			N4FeaturesHelper.addSorted(value, valueList);
		}

		return Promise.when(null);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<AbstractFeatureValue> collectionContent, AbstractFeatureValue value)
	{
		// Each item gets a single delete entry, and it goes through onRemoveValue so the
		// confirmation rule applies.
		ActionItem deleteAction = new ActionItem();
		deleteAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.quantityFeatureValues.collectionContent.actions.delete.label");
		deleteAction.icon = "delete";
		deleteAction.onTriggered.add((item) -> {
			onRemoveValue(value);
		});

		return new ActionItem[] { deleteAction };
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canConfirm(InlineFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor)
	{
		// A value can be confirmed only if it is a non-empty string, or a quantity, numeric or
		// boolean value whose inner value is non-null. Any other type, or a null editor value,
		// returns false.
		AbstractFeatureValue featureValue = editor.getValue();
		if(featureValue instanceof StringFeatureValue)
		{
			return !StringHelper.isEmpty(((StringFeatureValue)featureValue).getValue());
		}
		else if(featureValue instanceof QuantityFeatureValue)
		{
			return ((QuantityFeatureValue)featureValue).getValue() != null;
		}
		else if(featureValue instanceof NumericFeatureValue)
		{
			return ((NumericFeatureValue)featureValue).getValue() != null;
		}
		else if(featureValue instanceof BooleanFeatureValue)
		{
			return ((BooleanFeatureValue)featureValue).getValue() != null;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Promise<AbstractFeatureValue, ?> confirm(InlineFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor)
	{
		AbstractFeatureValue value = editor.getValue();
		if(value instanceof QuantityFeatureValue)
		{
			// The unit is kept in m_defaultUnit and passed to the next inline editor. Because
			// reopenEditorOnConfirm is set, consecutive entries keep the same unit.
			m_defaultUnit = ((QuantityFeatureValue)value).getValue().getUnit();
		}
		return Promise.when(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Promise<Void, ?> cancel(InlineFieldEditor<AbstractFeatureValue, AbstractFeatureValue> editor)
	{
		// Cancelling leaves the list untouched.
		return Promise.when(null);
	}

	@Override
	public Promise<Boolean, ?> handleReorder(CollectionContent<AbstractFeatureValue> sender, AbstractFeatureValue item,
		ReorderTargetLocation<AbstractFeatureValue> target)
	{
		// The item is removed first so the target index is computed on the list without it. For
		// example, moving a AFTER c in [a,b,c] leaves [b,c]. The index of c is 1, plus 1 gives 2,
		// which equals the size, so the item is pushed and the list becomes [b,c,a].
		DataList<AbstractFeatureValue> values = m_cdo.getFeatureValues();
		values.deleteByValue(item);

		int targetIndex;
		// With no target location, the item goes to the end.
		if(target == null)
		{
			targetIndex = values.size();
		}
		else
		{
			AbstractFeatureValue referenceItem = target.referenceItem;
			PositionType positionType = target.positionType;
			switch(positionType)
			{
				case AFTER:
					targetIndex = N4CoreHelper.findIndexByInstance(referenceItem, values) + 1;
					break;
				case AT_START:
					targetIndex = 0;
					break;
				case BEFORE:
				case BETWEEN:
					// For BEFORE and BETWEEN the item takes the reference item's index, which
					// shifts the reference one place to the right.
					targetIndex = N4CoreHelper.findIndexByInstance(referenceItem, values);
					break;
				default:
					targetIndex = values.size();
					break;
			}
		}

		// insertAt is used only for indices inside the list. An index equal to the size appends
		// with push instead.
		if(targetIndex < values.size())
		{
			values.insertAt(targetIndex, item);
		}
		else
		{
			values.push(item);
		}
		return Promise.when(Boolean.TRUE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getIsFinal()
	{
		// Values are the last step in this flow, so finishing is offered here.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getNextEnabled()
	{
		return true;
	}

	// Unit of the most recently confirmed quantity value. It is null until one has been confirmed.
	private UnitOfMeasure m_defaultUnit;

	/**
	 * The MeasureType of the current N4ResourceFeatureCDO hold by m_CDO .
	 */
	private MeasureType m_measureType;

	/**
	 * The featureValueTypeKind of m_CDO.
	 */
	private N4ResourceFeatureCDO.FeatureValueTypeKind m_featureValueTypeKind = N4ResourceFeatureCDO.FeatureValueTypeKind.MEASURE;

	/**
	 * The shared CDO used to persist the changes in the whole guided flow.
	 */
	private N4ResourceFeatureCDO m_cdo;


}
