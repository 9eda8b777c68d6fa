/*
 * Picks references to taggable objects. It autocompletes either across a wide set of search traits
 * or, in reduced mode, across resources, human resources and tag categories, sorted by name in
 * both cases. Picked search results and persistable objects become DORef values. Quick-create
 * either runs an optional callback or creates a TAG category through a command, then resolves to
 * the new object's reference.
 */
package com.n4.framework.ui.businesscomponents.delegates;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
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

public class N4TagsObjectPickerDelegate implements ObjectPickerDelegate<DORef<?>, Object>
{
	/**
	 * Optional quick-create override; while it is null, createNewValue creates a TAG category.
	 */
	private Function<String, Promise<PersistableDataObject, ?>> m_createTagWithUserInputCB;
	/**
	 * Fixed at construction; the no-argument constructor keeps the full trait list.
	 */
	private boolean	m_reduced = false;

	public N4TagsObjectPickerDelegate() {
	}

	/**
	 * @param reduced
	 *            if true, only resources, human resources and tags are searched
	 */
	public N4TagsObjectPickerDelegate(boolean reduced)
	{
		m_reduced = reduced;
	}

	/**
	 * Optional callback to override the default tag quickcreate functionality
	 *
	 * @param createTagWithUserInputCB
	 */
	public void setCreateTagWithUserInputCallback(Function<String, Promise<PersistableDataObject, ?>> createTagWithUserInputCB)
	{
		m_createTagWithUserInputCB = createTagWithUserInputCB;
	}

	@Override
	public Object getSearchItems(final ObjectPicker<DORef<?>, Object> picker, final String searchTerm) {
		// Both branches build the same kind of scope, ordered by name and filtered by the search
		// term, and differ only in their trait list.
		if(!m_reduced)
		{
			final AutocompleteScope2 scope = new AutocompleteScope2();
			SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Arrays.asList(SearchTrait.Category,
					SearchTrait.IndividualContact, SearchTrait.OrganizationContact,
					SearchTrait.Document, SearchTrait.Event, SearchTrait.Group, SearchTrait.Resource,
					SearchTrait.Site, SearchTrait.DocumentFolderTypeFolder), scope, null);
			scope.addSort("name");
			scope.setSearchTermFilter(searchTerm);
			return scope;
		}
		else
		{
			final AutocompleteScope2 scope = new AutocompleteScope2();
			SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Arrays.asList(SearchTrait.Resource, SearchTrait.HumanResource, SearchTrait.Category_Tag), scope, null);
			scope.addSort("name");
			scope.setSearchTermFilter(searchTerm);
			return scope;
		}

	}

	@Override
	public Promise<DORef<?>, ?> convertToValue(final ObjectPicker<DORef<?>, Object> picker, final Object item, final Object groupId) {
		// A search hit becomes its display object's reference and a persistable object gets
		// getDOReference(false); anything else, including null, fails with no error value.
		if(item instanceof SearchResultObject)
		{
			return Promise.<DORef<?>, Object>when(((SearchResultObject) item).getDisplayObject().getReference());
		}
		else if(item instanceof PersistableDataObject)
		{
			return Promise.<DORef<?>, Object>when(((PersistableDataObject) item).getDOReference(false));
		}
		return Promise.failure(null);
	}


	@Override
	public boolean canQuickCreateItem(final ObjectPicker<DORef<?>, Object> picker, final String name) {
		// Quick-create is offered for any non-empty name, so a single space counts.
		return !name.isEmpty();
	}

	@Override
	public Promise<DORef<?>, ?> createNewValue(final ObjectPicker<DORef<?>, Object> picker, final String name, final CreateItemOption targetUseCase) {

		Promise<? extends PersistableDataObject,?> quickCreateTagPromise = null;
		/* Check to see if the delegate supplied an alternate way to create the tag, if so run this instead of the default quickcreate behavior */
		if(m_createTagWithUserInputCB != null)
		{
			// The callback gets the typed name and replaces the default creation entirely.
			quickCreateTagPromise = m_createTagWithUserInputCB.apply(name);
		}
		else
		{
			/* default behavior create a TAG */
			Category newTag = new Category(name, CategoryType.TAG);
			// Creates the tag through a command and casts the command's primary result to
			// Category.
			quickCreateTagPromise = CommandExecutor.executeCommand(newTag.getCreateCategoryCommand(null, null)).then(commandResult -> (PersistableDataObject) ((Category)commandResult.primaryResult), Promise.<CommandResult, PersistableDataObject>emptyFailureHandler());
		}
		// Whichever path ran, the result is mapped to the created object's DO reference, which is
		// this picker's value type.
		return quickCreateTagPromise.<DORef<?>, Promise<DORef<?>, ?>>then(persistableCat -> Promise.<DORef<?>, Object>when(persistableCat.getDOReference(false)), Promise.emptyFailureHandler());
	}

		@Override
	public CreateItemAction getCreateItemAction(final ObjectPicker<DORef<?>, Object> picker, final String name) {
		// No create-item action is offered for any name.
		return null;
	}
	@Override
	public String getGroupLabel(final ObjectPicker<DORef<?>, Object> picker, final Object item) {
		// The group label is the item's generic data-object name.
		return N4CoreHelper.nameFromDataObject(item);
	}
}
