/*
 * Drives an object picker for browse categories. Relevant items and search results fill the list,
 * a chosen item becomes a category reference, and a typed term can be turned into a category.
 * Search and relevant items apply the same filters (active, non-global, RESOURCE_BROWSE_TYPE), and
 * both sort by name; search matches the term against the name. Choosing an item goes through the
 * inherited convertItemToValue, while creating one goes through
 * CategoriesHelper.getOrCreateCachedCategory.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.metacompany.categories.CategoriesHelper;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchableCategory;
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

/**
 * Delegate for picking and creating a AbstractCategory.
 *
 * 
 */
public class N4BrowseCategoryObjectPickerDelegate extends N4BrowseCategoryBaseDelegate implements ObjectPickerDelegate<PDORef<? extends AbstractCategory>, Object>, RelevantItemsHandlingDelegate<ObjectPicker<PDORef<? extends AbstractCategory>, Object>, Object, PDORef<? extends AbstractCategory>> {

    @Override
    public Object getRelevantItems(ObjectPicker<PDORef<? extends AbstractCategory>, Object> __picker) {
        // Uses the inherited scope, which has no search term; the picker argument is ignored.
        return getRelevantItems();
    }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> convertToTarget(ObjectPicker<PDORef<? extends AbstractCategory>, Object> __picker, Object __item) {
        return convertItemToValue(__item);
    }

    @Override
    public String getRelevantItemsListLabel(ObjectPicker<PDORef<? extends AbstractCategory>, Object> __picker) {
        return m_relevantListLabel;
    }

    @Override
    public Object getSearchItems(ObjectPicker<PDORef<? extends AbstractCategory>, Object> __picker, String __searchTerm) {
        // search is done by name
        AutocompleteScope2 scope = new AutocompleteScope2();
        scope.targets = Collections.singletonList(new SearchableCategory().
        		matchIsActive(Boolean.TRUE).
        		matchType(CategoryType.RESOURCE_BROWSE_TYPE).
        		matchIsGlobal(Boolean.FALSE). 
        		createAutocompleteScopeTargetForName()); 
        // The raw search term becomes the filter of the name-based autocomplete target built
        // above.
        scope.setSearchTermFilter(__searchTerm);
        scope.addSort("name");

        return scope;
    }

    @Override
    public boolean doesSuggestionMatchValue(ObjectPicker<PDORef<? extends AbstractCategory>, Object> __field, Object __option, PDORef<? extends AbstractCategory> __value) {
        // A null value matches no suggestion, so no name is read from a null reference.
        if (__value == null) {
            return false;
        }
        else {
            // Matching compares the names from N4CoreHelper.nameFromDataObject rather than
            // identity. For example, a suggestion named "Tools" matches a value whose category is
            // named "Tools", whichever object each one is.
            return StringHelper.equals(N4CoreHelper.nameFromDataObject(__value), N4CoreHelper.nameFromDataObject(__option));
        }
    }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> convertToValue(ObjectPicker<PDORef<? extends AbstractCategory>, Object> __picker, Object __item, Object __searchItem) {
        // __searchItem is ignored; the conversion is the same one used for relevant items and the
        // collection field.
        return convertItemToValue(__item);
    }

    @Override
    public CreateItemAction getCreateItemAction(ObjectPicker<PDORef<? extends AbstractCategory>, Object> __picker, String __searchTerm) {
    	// Builds a DIRECT create action whose preview shows the typed term as its main line, a
    	// translated secondary line and the "add" icon.
    	PlainCreateItemAction ret = new PlainCreateItemAction();
      
		ret.type = CreateItemActionType.DIRECT;
		CreateItemPreviewValue value = new CreateItemPreviewValue();
		value.setPrimaryInfo(__searchTerm);

		value.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.tools.brwoseCategoryObjectPickerDelegate.createItemAction.secondaryInfo"));

		value.setIconIdentifier("add");
		ret.preview = value;

        return ret;
    }

    @Override
    public Promise<PDORef<? extends AbstractCategory>, ?> createNewValue(ObjectPicker<PDORef<? extends AbstractCategory>, Object> __picker, String __searchTerm, CreateItemOption __option) {
        // The helper resolves a category for the term with RESOURCE_BROWSE_TYPE, and the result is
        // mapped to its reference with getDOReference(false). Failures go to
        // Promise.emptyFailureHandler().
        return CategoriesHelper.getOrCreateCachedCategory(__searchTerm, CategoryType.RESOURCE_BROWSE_TYPE)
                .then(category -> category.getDOReference(false), Promise.emptyFailureHandler());
    }
}
