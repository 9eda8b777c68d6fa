/*
 * Drives an object picker for categories of one type. getSearchItems turns typed text into a
 * name-sorted autocomplete scope for the type's trait, and getRelevantItems supplies the base
 * class's browse scope. Either kind of item is converted into a category reference by the shared
 * base helper. When add actions are allowed, typed text that matches nothing can be offered as a
 * direct create, and the category is then fetched or created through the cached-category helper.
 * doesSuggestionMatchValue compares by name only.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.metacompany.categories.CategoriesHelper;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4GenericCategoriesObjectPickerDelegate extends N4GenericCategoriesBaseDelegate implements ObjectPickerDelegate<PDORef<? extends AbstractCategory>, Object>,
                                                                                                     RelevantItemsHandlingDelegate<ObjectPicker<PDORef<? extends AbstractCategory>, Object>, Object, PDORef<? extends AbstractCategory>>
{

    public N4GenericCategoriesObjectPickerDelegate(CategoryType type, boolean noAddActions) {
        super(type, noAddActions);
    }

    @Override
    public boolean doesSuggestionMatchValue(ObjectPicker<PDORef<? extends AbstractCategory>, Object> picker, Object item, PDORef<? extends AbstractCategory> value) {
        // A null value never matches any suggestion.
        if (value == null) {
            return false;
        } else {
            // Matching is by name alone, so two distinct categories with the same name count as a
            // match.
            return StringHelper.equals(N4CoreHelper.nameFromDataObject(value), N4CoreHelper.nameFromDataObject(item));
        }
    }

    @Override
    public Object getSearchItems(ObjectPicker<PDORef<? extends AbstractCategory>, Object> picker, String searchTerm) {

            // Unlike getRelevantItems, only the autocomplete scope is filled here and the browse
            // scope argument is null. The search term filters results, the trait restricts them to
            // this type, and they are sorted by name.
            AutocompleteScope2 scope = new AutocompleteScope2();
            scope.setSearchTermFilter(searchTerm);
            SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Collections.singletonList(m_searchTrait), scope, null);
            scope.addSort("name");
            return scope;
        }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> convertToValue(ObjectPicker<PDORef<? extends AbstractCategory>, Object> picker, Object item, Object connection) {
        // The connection argument is ignored. Conversion is the same as for relevant items.
        return super.convertItemToValue(item);
    }

    @Override
    public CreateItemAction getCreateItemAction(ObjectPicker<PDORef<? extends AbstractCategory>, Object> picker, String newInputValue) {
        // Returning null means no create option is offered for the typed text.
        if (m_noAddActions) {
            return null;
        }
        // A DIRECT create action whose preview shows the typed text as the primary line, a
        // localized line naming the type as the secondary line, and the "feature" icon.
        PlainCreateItemAction action = new PlainCreateItemAction();
        action.type = CreateItemActionType.DIRECT;

        CreateItemPreviewValue preview = new CreateItemPreviewValue();
        preview.setPrimaryInfo(newInputValue);
        preview.setSecondaryInfo(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.tools.categoryObjectPickerDelegate.createItemAction.secondaryInfo",
            I18N.asParameterMap("type", m_itemClassName)));

        preview.setIconIdentifier("feature");
        action.preview = preview;
        return action;
    }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> createNewValue(ObjectPicker<PDORef<? extends AbstractCategory>, Object> picker, String newInputValue, CreateItemOption option) {

        // Unlike the base createCategory, this looks up the metacompany cached category for the
        // name and type and creates it only when needed. It resolves with the found or created
        // category's reference. The option argument is ignored.
        return CategoriesHelper.getOrCreateCachedCategory(newInputValue,
                m_categoryType)
                .then(category -> category.getDOReference(false),
                        Promise.<AbstractCategory, PDORef<? extends AbstractCategory>>emptyFailureHandler());
    }


   @Override
   public Object getRelevantItems(ObjectPicker<PDORef<? extends AbstractCategory>, Object> picker)
   {
       // The picker is ignored. The result is the base class's browse scope, returned as Object.
       return super.getRelevantItems();
   }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> convertToTarget(ObjectPicker<PDORef<? extends AbstractCategory>, Object> picker, Object item)
    {
        // Same conversion as convertToValue.
        return super.convertItemToValue(item);
    }

    @Override
    public String getRelevantItemsListLabel(ObjectPicker<PDORef<? extends AbstractCategory>, Object> picker)
    {
        // The localized type name, also used in the create preview.
        return m_itemClassName;
    }
}
