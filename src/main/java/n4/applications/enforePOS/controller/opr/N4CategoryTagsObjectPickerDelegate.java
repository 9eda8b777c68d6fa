/*
 * Supplies an object picker with tag search and tag creation. Searches build an autocomplete scope
 * limited to the category-tag trait, sorted by name and filtered by the typed text. Chosen items
 * are turned into category references, whether they arrive as search results or as data objects.
 * Creating a tag from typed text goes through an optional callback, or else runs a create command
 * for a new TAG category. Either way, the new object's reference becomes the picked value.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;
import java.util.function.Function;

public class N4CategoryTagsObjectPickerDelegate implements ObjectPickerDelegate<PDORef<Category>, Object> {

    /**
     * Null until set; while null, createNewValue uses its built-in create command.
     */
    private Function<String, Promise<PersistableDataObject, ?>> m_createTagWithUserInputCB;
    
    public void setCreateTagWithUserInputCallback(Function<String, Promise<PersistableDataObject, ?>> createTagWithUserInput) {
        m_createTagWithUserInputCB = createTagWithUserInput;
    }
    
    @Override
    public Object getSearchItems(ObjectPicker<PDORef<Category>, Object> picker, String searchText) {
        AutocompleteScope2 scope = new AutocompleteScope2();
        SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Arrays.asList(SearchTrait.Category_Tag), scope, null);
        scope.addSort("name");
        scope.setSearchTermFilter(searchText);
        return scope;
    }
    
    @Override
    public Promise<PDORef<Category>, ?> convertToValue(ObjectPicker<PDORef<Category>, Object> picker, Object item, Object group) {
        if (item instanceof SearchResultObject) {
            return Promise.when(((SearchResultObject)item).getDisplayObject().getReference());
        } else if (item instanceof PersistableDataObject) {
            return Promise.when(((PersistableDataObject)item).getDOReference(false));
        }
        // Any other item type fails the conversion with a null cause.
        return Promise.failure(null);
    }
    
    @Override
    public boolean canQuickCreateItem(ObjectPicker<PDORef<Category>, Object> picker, String searchText) {
        // Quick create is offered for any non-empty text, including text that is only whitespace.
        return !searchText.isEmpty();
    }

    @Override
    public Promise<PDORef<Category>, ?> createNewValue(ObjectPicker<PDORef<Category>, Object> picker, String text, CreateItemOption customCreateItemData) {
        Promise<PersistableDataObject, ?> newTag;
        
        if (m_createTagWithUserInputCB != null) {
            newTag = m_createTagWithUserInputCB.apply(text);
        } else {
            // The command's primaryResult is cast to Category, so the command must yield the
            // created category.
            newTag = CommandExecutor.executeCommand(new Category(text, CategoryType.TAG).getCreateCategoryCommand(null, null))
                    .then(it -> (Category)it.primaryResult, Promise.emptyFailureHandler());
        }
    
        return newTag.then((PersistableDataObject tag) -> {
            return tag.getDOReference(false);
        }, Promise.emptyFailureHandler());
    }

    @Override
    public String getGroupLabel(ObjectPicker<PDORef<Category>, Object> picker, Object familyGroup) {
        // Group headings show the name taken from the group object.
        return N4CoreHelper.nameFromDataObject(familyGroup);
    }

    @Override
    public CreateItemAction getCreateItemAction(ObjectPicker<PDORef<Category>, Object> picker, String text) {
        // No custom create action is supplied.
        return null;
    }    

}
