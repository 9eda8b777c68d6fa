/*
 * Supplies a collection input field for browse category references with its relevant items, add
 * action, picker and item rules. Relevant items come from the inherited scope, which covers
 * active, non-global resource browse categories sorted by name. Each chosen item goes through
 * convertItemToValue, which accepts only PDO references to AbstractCategory subclasses and marks
 * them used. Adding opens a picker driven by a new N4BrowseCategoryObjectPickerDelegate, which can
 * also create categories from a search term.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.PDORef;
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
import com.n4.framework.util.I18N;

/**
 * Delegate for CollectionInputField&lt;PDORef&lt;? extends AbstractCategory&gt;&gt;.
 * The field should be used to pick multiple browse categories that were already saved
 * as well as create new ones.
 *
 * 
 */
public class N4BrowseCategoryCollectionInputFieldDelegate extends N4BrowseCategoryBaseDelegate implements RelevantItemsHandlingDelegate<CollectionInputField<PDORef<? extends AbstractCategory>>, Object, PDORef<? extends AbstractCategory>>, CollectionInputFieldDelegate<PDORef<? extends AbstractCategory>>, CollectionValueDisplayDelegate<CollectionInputField<PDORef<? extends AbstractCategory>>, PDORef<? extends AbstractCategory>> {

    @Override
    public Object getRelevantItems(CollectionInputField<PDORef<? extends AbstractCategory>> __field) {
        // Calls the inherited no-argument overload rather than itself, so the field argument has
        // no effect on the scope.
        return getRelevantItems();
    }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> convertToTarget(CollectionInputField<PDORef<? extends AbstractCategory>> __field, Object __item) {
        // Items that are not PDO references to a category class produce a failed promise with a
        // null reason instead of a value.
        return convertItemToValue(__item);
    }

    @Override
    public String getRelevantItemsListLabel(CollectionInputField<PDORef<? extends AbstractCategory>> __field) {
        return m_relevantListLabel;
    }

    @Override
    public AddItemAction getAddItemAction(CollectionInputField<PDORef<? extends AbstractCategory>> __field) {
        PlainAddItemAction action = new PlainAddItemAction();
        // Only a pick-type add action is offered.
        action.type = AddItemActionType.PICK;
        return action;
    }

    /**
     * The AddItemOption is ignored, so every add uses an identically configured picker.
     */
    @Override
    public ObjectPicker<PDORef<? extends AbstractCategory>, ?> getPickerForAddItem(CollectionInputField<PDORef<? extends AbstractCategory>> __field, AddItemOption __option) {
        ObjectPickerWithRelevantItems objectPicker = new ObjectPickerWithRelevantItems();

        // One delegate instance fills both roles, so search, relevant items and creation all apply
        // the same category filters.
        N4BrowseCategoryObjectPickerDelegate delegate = new N4BrowseCategoryObjectPickerDelegate();
        objectPicker.delegate = delegate;
        objectPicker.relevantItemsDelegate = delegate;
        objectPicker.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.tools.brwoseCategoryObjectPickerDelegate.pickerPrompt");

        return objectPicker;
    }

    /**
     * Every item may be removed, and the add and remove hooks below do no extra work in this
     * delegate.
     */
    @Override
    public boolean canRemoveItem(CollectionInputField<PDORef<? extends AbstractCategory>> __field, PDORef<? extends AbstractCategory> __item) {
        // all items can be removed
        return true;
    }

    @Override
    public void handleAddItem(CollectionInputField<PDORef<? extends AbstractCategory>> __field, PDORef<? extends AbstractCategory> __item) {
    }

    @Override
    public void handleRemoveItem(CollectionInputField<PDORef<? extends AbstractCategory>> __field, PDORef<? extends AbstractCategory> __item) {
    }
}
