/*
 * Lets an object picker search, browse, match and quick-create categories of one configured
 * category type, and hands back DORef values. The constructor picks a search trait from the
 * category type, which getSearchItems uses to build an autocomplete scope from user input.
 * getRelevantItems builds a browse scope over the active, non-global categories of that type.
 * Picked search results or category objects become references through convertItemToValue.
 * createNewValue either runs the optional callback or creates a TAG category through a command,
 * then resolves to the new object's reference.
 */
package com.n4.framework.ui.businesscomponents.delegates;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableCategory;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerTemplateUseCase;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * This implementation of {@link ObjectPickerDelegate} is for selecting categories of a given type and also supports quickcreate
 *
 * @param <T>
 *            , must be of type DORef of - AbstractCategory
 */
public class N4CategoryObjectPickerDelegate<T extends DORef<? extends AbstractCategory>> implements ObjectPickerDelegate<T, Object>
{
	/**
	 * One template config is shared by every instance and returned for every item, whatever the
	 * use case.
	 */
	private static final TemplateConfig<?>	TEMPLATE_CONFIG = new TemplateConfig<>("SingleLineNoImage");

	/**
	 * Optional quick-create override set through setCreateCategoryWithUserInputCallback; while it
	 * is null, createNewValue creates a TAG category instead.
	 */
	private Function<String, Promise<PersistableDataObject, ?>> m_createTagWithUserInputCB;

	private CategoryType m_categoryType;
	private SearchTrait m_searchTrait;

	/**
	 * @param categoryType
	 *            type of the desired category
	 */
	public N4CategoryObjectPickerDelegate(CategoryType categoryType)
	{
		m_categoryType = categoryType;
		// Only RESOURCE_BROWSE_TYPE and BRAND map to a search trait; for any other type
		// m_searchTrait stays null, and that null is what getSearchItems puts in its trait list.
		if(categoryType == CategoryType.RESOURCE_BROWSE_TYPE)
		{
			m_searchTrait = SearchTrait.Category_Resource_Browse_Type;
		}
		else if(categoryType == CategoryType.BRAND)
		{
			m_searchTrait = SearchTrait.Category_Brand;
		}
	}

	/**
	 * Optional callback to override the default category quickcreate functionality
	 *
	 * @param createCategoryWithUserInputCB
	 */
	public void setCreateCategoryWithUserInputCallback(Function<String, Promise<PersistableDataObject, ?>> createCategoryWithUserInputCB)
	{
		m_createTagWithUserInputCB = createCategoryWithUserInputCB;
	}

	@Override
	public Object getSearchItems(ObjectPicker<T, Object> objectPicker, String userInput) {
		final AutocompleteScope2 scope = new AutocompleteScope2();
		scope.setSearchTermFilter(userInput);
		// The trait limits autocomplete to the configured category kind; only the autocomplete
		// scope is filled, and the browse scope argument is null.
		SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Collections.singletonList(m_searchTrait), scope, null);
		return scope;
	}

	public Promise<T, ?> convertItemToValue(Object value)
	{
		if(value instanceof SearchResultObject)
		{
			// A search hit carries a display object whose reference becomes the value; the cast to
			// T is unchecked.
			return Promise.when((T)((SearchResultObject) value).getDisplayObject().getReference());
		}
		else if(value instanceof AbstractCategory)
		{
			return Promise.when((T)((AbstractCategory)value).getDOReference(false));
		}
		// Anything else, including null, yields a failed promise that carries no error value.
		return Promise.failure(null);
	}

	@Override
	public Promise<T, ?> convertToValue(ObjectPicker<T, Object> picker, Object item, Object groupId) {
		return convertItemToValue(item);
	}

	public Object getRelevantItems() {
		/* We define our relevant items list to be a browse query for all the active, non-global categories of the configured type */
		final BrowseScope2 browseScope = new BrowseScope2();
		browseScope.targets = Collections.singletonList(new SearchableCategory().matchIsActive(true).matchType(m_categoryType).matchIsGlobal(false).createBrowseTarget());

		return browseScope;
	}

	public Iterable<T> getMatchingValues(Object item, Iterable<T> currentValues) {
		// Returns the current values whose name equals the item's name, so an item named "red"
		// keeps only values named "red". An item without a name yields null rather than an empty
		// list.
		String tagName = N4CoreHelper.nameFromDataObject(item);
		if(StringHelper.isEmpty(tagName))
		{
			return null;
		}
		List<T> ret = new ArrayList<T>();
		for(T value : currentValues)
		{
			if(StringHelper.equals(tagName, N4CoreHelper.nameFromDataObject(value)))
			{
				ret.add(value);
			}
		}
		return ret;
	}

	public TemplateConfig<?> getTemplateConfigForItem(Object ignored)
	{
		return TEMPLATE_CONFIG;
	}

	@Override
	public TemplateConfig<Object> getTemplateConfigForItem(ObjectPicker<T, Object> picker, Object item, ObjectPickerTemplateUseCase templateUseCase) {
		return (TemplateConfig<Object>)getTemplateConfigForItem(item);
	}

	@Override
	public boolean canQuickCreateItem(final ObjectPicker<T, Object> picker, final String userInput) {
		// Quick-create is offered for any non-null input of at least one character, so even a
		// single space qualifies.
		return userInput != null && userInput.length() >= 1;
	}

	@Override
	public Promise<T, ?> createNewValue(ObjectPicker<T, Object> picker, String name, CreateItemOption targetUseCase) {
		Promise<? extends PersistableDataObject, ?> quickCreateCategoryPromise;

		/* Check to see if the delegate supplied an alternate way to create the category, if so run this instead of the default quickcreate behavior */
		if(m_createTagWithUserInputCB != null)
		{
			// The callback receives the raw typed name and fully replaces the default creation.
			quickCreateCategoryPromise = m_createTagWithUserInputCB.apply(name);
		}
		else
		{
			/* default behavior create a TAG */
			Category newTag = new Category(name, CategoryType.TAG);
			// Runs the create command and casts its primary result to the created Category, with
			// the empty failure handler supplied for the failure path.
			quickCreateCategoryPromise = CommandExecutor.executeCommand(newTag.getCreateCategoryCommand(null, null))
					.then(commandResult -> (PersistableDataObject) ((Category)commandResult.primaryResult), Promise.<CommandResult, PersistableDataObject>emptyFailureHandler());

		}

		// Whichever path ran, the created object is turned into its DO reference, so the caller
		// receives T rather than the object itself.
		return quickCreateCategoryPromise.<T, Promise<T, ?>>then(persistableAbstractCategory -> Promise.<T, Object>when((T)persistableAbstractCategory.getDOReference(false)), Promise.emptyFailureHandler());
	}

	@Override
	public CreateItemAction getCreateItemAction(final ObjectPicker<T, Object> objectPicker, final String searchTerm) {
		// No create-item action is supplied for any search term.
		return null;
	}

}
