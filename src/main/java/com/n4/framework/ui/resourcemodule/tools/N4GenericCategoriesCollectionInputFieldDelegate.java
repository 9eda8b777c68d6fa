/*
 * Adapts the shared category delegate to a collection input field that holds several category
 * references. The relevant items list, the conversion of picked items and the list label all come
 * from the base class. Each item and the whole collection use the same single-line template.
 * Adding goes through a PICK action whose picker gets a new
 * N4GenericCategoriesObjectPickerDelegate with this delegate's type and noAddActions flag. Items
 * can always be removed, and the add and remove hooks do nothing.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

public class N4GenericCategoriesCollectionInputFieldDelegate extends N4GenericCategoriesBaseDelegate implements RelevantItemsHandlingDelegate<CollectionInputField<PDORef<? extends AbstractCategory>>, Object, PDORef<? extends AbstractCategory>>,
                                                                        CollectionInputFieldDelegate<PDORef<? extends AbstractCategory>>,
                                                                        CollectionValueDisplayDelegate<CollectionInputField<PDORef<? extends AbstractCategory>>, PDORef<? extends AbstractCategory>>
{

    public N4GenericCategoriesCollectionInputFieldDelegate(CategoryType type, boolean noAddActions) {
        super(type, noAddActions);
    }


/**
*   RelevantItemsHandlingDelegate Implementation
*/

    @Override
    public Object getRelevantItems(CollectionInputField<PDORef<? extends AbstractCategory>> field) {
        // The field is ignored. The result is the base class's name-sorted BrowseScope2, returned
        // as Object.
        return super.getRelevantItems();
    }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> convertToTarget(CollectionInputField<PDORef<? extends AbstractCategory>> field, Object item)
    {
        // A picked item that is not a category reference yields a failed promise.
        return super.convertItemToValue(item);
    }

    @Override
    public String getRelevantItemsListLabel(CollectionInputField<PDORef<? extends AbstractCategory>> field) {
        // The localized type name set by setType.
        return m_itemClassName;
    }

/**
*   CollectionValueDisplayDelegate Implementation
*/

    @Override
    public TemplateConfig<PDORef<? extends AbstractCategory>> getTemplateConfigForItem(CollectionInputField<PDORef<? extends AbstractCategory>> field,
        PDORef<? extends AbstractCategory> value) {

        // The value is ignored, so every category is shown with the same single-line template.
        return m_templateConfig;
    }

    @Override
    public TemplateConfig<PDORef<? extends AbstractCategory>> getTemplateConfigForCollection(CollectionInputField<PDORef<? extends AbstractCategory>> field, Iterable<PDORef<? extends AbstractCategory>> value) {
        return m_templateConfig;
    }

    @Override
    public AddItemAction getAddItemAction(CollectionInputField<PDORef<? extends AbstractCategory>> field) {
        // A new PICK action on every call. Which picker it opens comes from getPickerForAddItem.
        PlainAddItemAction result = new PlainAddItemAction();
        result.type = AddItemActionType.PICK;
        return result;
    }

    @Override
    public ObjectPicker<PDORef<? extends AbstractCategory>, ?> getPickerForAddItem(CollectionInputField<PDORef<? extends AbstractCategory>> field, AddItemOption option) {
        // A new picker and delegate are made on every call, so a later setType on this delegate
        // affects only pickers created afterwards. The one delegate serves both as picker delegate
        // and as relevant-items delegate. The prompt fills its "type" parameter with the item
        // class name.
        ObjectPickerWithRelevantItems picker = new ObjectPickerWithRelevantItems<>();
        N4GenericCategoriesObjectPickerDelegate delegate = new N4GenericCategoriesObjectPickerDelegate(m_categoryType, m_noAddActions);
        picker.delegate = delegate;
        picker.relevantItemsDelegate = delegate;
        picker.prompt = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.tools.categoryObjectPickerDelegate.pickerPrompt",
            I18N.asParameterMap("type", m_itemClassName));
        return picker;
    }

    @Override
    public boolean canRemoveItem(
        CollectionInputField<PDORef<? extends AbstractCategory>> field, PDORef<? extends AbstractCategory> value)
    {
       // Every category can be removed from the collection.
       return true;
    }

    /**
     * No extra work on add, and the added reference is not recorded here.
     */
    @Override
    public void handleAddItem(
        CollectionInputField<PDORef<? extends AbstractCategory>> field,
        PDORef<? extends AbstractCategory> categoryDataObjectRef) {
        // nothing to do here
    }

    /**
     * Likewise a no-op on removal.
     */
    @Override
    public void handleRemoveItem(CollectionInputField<PDORef<? extends AbstractCategory>> field, PDORef<? extends AbstractCategory> value) {

    }
}
