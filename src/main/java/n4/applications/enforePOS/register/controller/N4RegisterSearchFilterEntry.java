/*
 * Holds a register search filter's state (free text, tags, browse categories, sales item types and
 * brands) and turns it into a search scope. setEnabled creates the filter lists on enable and sets
 * them to null on disable, and isEmpty, hasFilter and clear depend on that. getSearchScope copies
 * conditions from the resource and service templates into new scopes and adds a condition for each
 * active filter. It then wraps them in an autocomplete scope when text was typed, or a browse
 * scope otherwise. applyChanges calls the change consumer, then sets the clear action's enabled
 * state from isEmpty.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class N4RegisterSearchFilterEntry
{
	private boolean m_enabled;
	private Consumer<Void> m_changeConsumer;
	private IconAction m_clearAction;
	private SearchableQuantityBasedResource m_searchableQBR;
	private SearchableService m_searchableService;
	private String m_userInput;
	private boolean m_tagsFilterDisabled;
	private DataList<PDORef< ? extends PersistableDataObject>> m_tags;
	private boolean m_browseCategpriesFilterDisabled;
	private DataList<PDORef< ? extends AbstractCategory>> m_browseCategories;
	private boolean m_salesItemTypesFilterDisabled;
	private DataList<SalesItemType> m_salesItemTypes;
	private boolean m_brandsFilterDisabled;
	private DataList<PDORef< ? extends AbstractCategory>> m_brands;

	/**
	 * The full list of selectable sales item types. A selection of the same size counts as no type
	 * filter, and enabling or clearing resets the selection to this list.
	 */
	private List<SalesItemType> m_salesItemTypesSearchableOptions;

	public N4RegisterSearchFilterEntry(List<SalesItemType> searchableTypes)
	{
		m_salesItemTypesSearchableOptions = searchableTypes;
	}

	/**
	 * Returns true when disabled, or when nothing narrows the results: no text, tags, categories
	 * or brands, and every type option selected. Only sizes are compared, so 3 of 3 types selected
	 * counts as empty.
	 */
	public boolean isEmpty()
	{
		if (!m_enabled)
		{
			return true;
		}

		if (m_userInput != null && m_userInput.isEmpty() == false)
		{
			return false;
		}
		if (!m_tagsFilterDisabled && m_tags.size() != 0)
		{
			return false;
		}
		if (!m_browseCategpriesFilterDisabled && m_browseCategories.size() != 0)
		{
			return false;
		}
		if (!m_salesItemTypesFilterDisabled && m_salesItemTypes.size() != m_salesItemTypesSearchableOptions.size())
		{
			return false;
		}
		return m_brandsFilterDisabled || m_brands.size() == 0;
	}

	/**
	 * Makes the same checks as isEmpty but ignores the typed text, so text alone makes this false
	 * while isEmpty is also false.
	 */
	public Boolean hasFilter()
	{
		if (!m_enabled)
		{
			return false;
		}
		if (!m_tagsFilterDisabled && m_tags.size() != 0)
		{
			return true;
		}
		if (!m_browseCategpriesFilterDisabled && m_browseCategories.size() != 0)
		{
			return true;
		}
		if (!m_salesItemTypesFilterDisabled && m_salesItemTypes.size() != m_salesItemTypesSearchableOptions.size())
		{
			return true;

		}
		return !m_brandsFilterDisabled && m_brands.size() != 0;
	}

	public void setSearchQBR(SearchableQuantityBasedResource item)
	{
		m_searchableQBR = item;
	}

	public SearchableQuantityBasedResource getSearchQBR()
	{
		return m_searchableQBR;
	}

	public void setSearchService(SearchableService item)
	{
		m_searchableService = item;
	}

	public SearchableService getSearchService()
	{
		return m_searchableService;
	}

	/**
	 * The clear action is updated only when a consumer is set, and only after it runs, so the
	 * action's state reflects the filter after the consumer has reacted.
	 */
	public void applyChanges()
	{
		final Consumer<Void> consumer = m_changeConsumer;
		if (consumer != null)
		{
			consumer.accept(null);

			final IconAction clearAction = m_clearAction;
			if (clearAction != null)
			{
				clearAction.setEnabled(!isEmpty());
			}
		}
	}

	public void setChangeConsumer(Consumer<Void> consumer)
	{
		m_changeConsumer = consumer;
	}

	/**
	 * Returns Object because it yields Collections.EMPTY_LIST instead of a Scope when neither
	 * template is set, or when the selected types leave nothing to search. Callers must check the
	 * type.
	 */
	public Object getSearchScope()
	{

		if (m_searchableQBR == null && m_searchableService == null)
		{
			return Collections.EMPTY_LIST;
		}
		SearchableQuantityBasedResource qbrScope = null;
		SearchableService serviceScope = null;
		// With an active type filter, each selected sales item type maps to resource types, and
		// SERVICE only allows the service scope. For example, INVENTORY plus SERVICE gives PRODUCT
		// and PICKUP_PRODUCT plus a service scope. A disabled entry has null lists and falls to
		// the else branch.
		if (!m_salesItemTypesFilterDisabled && m_salesItemTypes != null)
		{
			List<QuantityBasedResourceType> qbrTypes = new ArrayList<>(QuantityBasedResourceType.values().length);
			boolean allowServices = false;
			for (int i = 0, j = m_salesItemTypes.size(); i < j; i++)
			{
				switch (m_salesItemTypes.get(i))
				{
				case BUILD_TO_ORDER:
					qbrTypes.add(QuantityBasedResourceType.BUILD_TO_ORDER);
					break;
				case INVENTORY:
					qbrTypes.add(QuantityBasedResourceType.PRODUCT);
					qbrTypes.add(QuantityBasedResourceType.PICKUP_PRODUCT);
					break;
				case SERVICE:
					allowServices = true;
					break;
				case ESCROW:
					qbrTypes.add(QuantityBasedResourceType.ESCROW);
					qbrTypes.add(QuantityBasedResourceType.ESCROW_OUT);
					break;
				case SALES_VOUCHER:
					qbrTypes.add(QuantityBasedResourceType.GIFT_CARD);
					qbrTypes.add(QuantityBasedResourceType.PRODUCT_VOUCHER);
					qbrTypes.add(QuantityBasedResourceType.CATEGORY_VOUCHER);
					break;
				default:
					break;
				}
			}

			// no services while a brand filter is set
			if (!m_brandsFilterDisabled)
			{
				if (m_brands != null && m_brands.size() > 0)
				{
					allowServices = false;
				}
			}

			// The template's conditions are pushed into a new scope, so the type condition and
			// later filters are added to the new scope's list and not to the template's.
			if (qbrTypes.size() > 0 && m_searchableQBR != null)
			{
				qbrScope = new SearchableQuantityBasedResource();
				qbrScope.getConditions().pushAll(m_searchableQBR.getConditions());
				SearchScopeHelper.addOrConditionTo(qbrScope.getConditions(), qbrTypes, "type");
			}
			if (allowServices && m_searchableService != null)
			{
				serviceScope = new SearchableService();
				serviceScope.getConditions().pushAll(m_searchableService.getConditions());
			}
			// For example, only SERVICE selected while a brand is set leaves no scope at all.
			if (qbrScope == null && serviceScope == null)
			{
				return Collections.EMPTY_LIST;
			}

		}
		else
		{
			// set both
			if (m_searchableQBR != null)
			{
				qbrScope = new SearchableQuantityBasedResource();
				qbrScope.getConditions().pushAll(m_searchableQBR.getConditions());
			}

			// A brand selection excludes services here as well, since brands are only ever applied
			// to the resource scope.
			boolean allowServices = true;
			if (!m_brandsFilterDisabled)
			{
				if (m_brands != null && m_brands.size() > 0)
				{
					allowServices = false;
				}
			}
			if (allowServices && m_searchableService != null)
			{
				serviceScope = new SearchableService();
				serviceScope.getConditions().pushAll(m_searchableService.getConditions());
			}

		}

		// Brand conditions go only on the resource scope; services were already dropped whenever
		// brands are set.
		if (!m_brandsFilterDisabled)
		{
			if (m_brands != null && m_brands.size() > 0 && qbrScope != null)
			{
				SearchScopeHelper.addOrConditionTo(qbrScope.getConditions(), m_brands, "brand");
			}

		}
		if (!m_tagsFilterDisabled)
		{

			// Tags use addAndConditionTo, while types, brands and categories use addOrConditionTo.
			if (m_tags != null && m_tags.size() > 0)
			{
				if (qbrScope != null)
				{
					SearchScopeHelper.addAndConditionTo(qbrScope.getConditions(), m_tags, "tags");
				}
				if (serviceScope != null)
				{
					SearchScopeHelper.addAndConditionTo(serviceScope.getConditions(), m_tags, "tags");
				}

			}
		}
		if (!m_browseCategpriesFilterDisabled)
		{

			if (m_browseCategories != null && m_browseCategories.size() > 0)
			{
				if (qbrScope != null)
				{
					SearchScopeHelper.addOrConditionTo(qbrScope.getConditions(), m_browseCategories, "browseCategories");
				}
				if (serviceScope != null)
				{
					SearchScopeHelper.addOrConditionTo(serviceScope.getConditions(), m_browseCategories, "browseCategories");
				}
			}
		}

		Scope _searchScope = null;

		// Non-empty text chooses autocomplete: the resource scope adds name and product-identifier
		// targets and the service scope adds a name target, so up to three targets.
		if (!StringHelper.isEmpty(m_userInput))
		{
			final AutocompleteScope2 autoCompleteScope = new AutocompleteScope2();
			autoCompleteScope.setSearchTermFilter(m_userInput);

			final List<SearchTarget> targets = new ArrayList<>(2);
			if (qbrScope != null)
			{
				targets.add(qbrScope.createAutocompleteScopeTargetForName());
				targets.add(qbrScope.createAutocompleteScopeTargetForProductIdentifiers());
			}
			if (serviceScope != null)
			{
				targets.add(serviceScope.createAutocompleteScopeTargetForName());
			}
			autoCompleteScope.targets = targets;
			_searchScope = autoCompleteScope;
		}
		else
		{
			// Without text, each scope that exists adds one browse target.
			final BrowseScope2 browseScope = new BrowseScope2();
			final List<SearchTarget> targets = new ArrayList<>(2);
			if (qbrScope != null)
			{
				targets.add(qbrScope.createBrowseTarget());
			}
			if (serviceScope != null)
			{
				targets.add(serviceScope.createBrowseTarget());
			}
			browseScope.targets = targets;
			_searchScope = browseScope;
		}
		// Both branches sort results by name ascending.
		_searchScope.addSort("name", SortOrder.ASCENDING);
		return _searchScope;

	}

	/**
	 * The text is cleared even when disabled, because the lists are null then. When enabled, tags,
	 * categories and brands are emptied and types are reset to every option. applyChanges is not
	 * called here.
	 */
	public void clear()
	{
		m_userInput = null;
		if (!m_enabled)
		{
			return;
		}
		m_tags.clear();
		m_browseCategories.clear();
		// The types are refilled only when the sizes differ, which matches how isEmpty detects a
		// type filter.
		if (m_salesItemTypesSearchableOptions.size() != m_salesItemTypes.size())
		{

			m_salesItemTypes.clear();
			m_salesItemTypes.pushAll(m_salesItemTypesSearchableOptions);
		}
		m_brands.clear();

	}

	/**
	 * Does nothing for an unchanged value, so repeated calls keep current selections. Otherwise
	 * the text is dropped and the lists are created or set to null, so the getters return null
	 * while disabled.
	 */
	public void setEnabled(boolean enable)
	{
		if (m_enabled == enable)
		{
			return;
		}
		m_enabled = enable;
		m_userInput = null;
		if (m_enabled)
		{
			m_tags = new DataList<>();
			m_browseCategories = new DataList<>();
			// Starts with every searchable type selected, which isEmpty and hasFilter read as no
			// type filter.
			m_salesItemTypes = new DataList<>(m_salesItemTypesSearchableOptions);
			m_brands = new DataList<>();
		}
		else
		{
			m_tags = null;
			m_browseCategories = null;
			m_salesItemTypes = null;
			m_brands = null;
		}

	}

	public boolean getEnabled()
	{
		return m_enabled;
	}

	public void setClearAction(IconAction action)
	{
		m_clearAction = action;
	}

	public IconAction getClearAction()
	{
		return m_clearAction;
	}

	public String getUserInput()
	{
		return m_userInput;
	}

	public void setUserInput(String text)
	{
		m_userInput = text;
	}

	public DataList<PDORef< ? extends PersistableDataObject>> getTags()
	{
		return m_tags;
	}

	public DataList<PDORef< ? extends AbstractCategory>> getBrowseCategories()
	{
		return m_browseCategories;
	}

	public DataList<SalesItemType> getSalesItemTypes()
	{
		return m_salesItemTypes;
	}

	public DataList<PDORef< ? extends AbstractCategory>> getBrands()
	{
		return m_brands;
	}

	/**
	 * Drops any selected tags. No setter here turns the tag filter back on.
	 */
	public void setTagsFilterDisabled()
	{
		if (!m_tagsFilterDisabled)
		{
			m_tagsFilterDisabled = true;
			if (m_tags != null)
			{
				m_tags.clear();
			}
		}
	}

	public boolean getTagsFilterDisabled()
	{
		return m_tagsFilterDisabled;
	}

	/**
	 * Drops selected brands, which also lets getSearchScope include services again.
	 */
	public void setBrandsFilterDisabled()
	{
		if (!m_brandsFilterDisabled)
		{
			m_brandsFilterDisabled = true;
			if (m_brands != null)
			{
				m_brands.clear();
			}
		}
	}

	public boolean getBrandsFilterDisabled()
	{
		return m_brandsFilterDisabled;
	}

	public void setBrowseCategpriesFilterDisabled()
	{
		if (!m_browseCategpriesFilterDisabled)
		{
			m_browseCategpriesFilterDisabled = true;
			if (m_browseCategories != null)
			{
				m_browseCategories.clear();
			}
		}
	}

	/**
	 * Turning the category filter back on also clears any categories left in the list.
	 */
	public void setBrowseCategpriesFilterEnabled()
	{
		if (m_browseCategpriesFilterDisabled)
		{
			m_browseCategpriesFilterDisabled = false;
			if (m_browseCategories != null)
			{
				m_browseCategories.clear();
			}
		}
	}

	public boolean getBrowseCategpriesFilterDisabled()
	{
		return m_browseCategpriesFilterDisabled;
	}

	/**
	 * Resets the selection to all options rather than emptying it, so a list that stays non-null
	 * still reads as unfiltered.
	 */
	public void setSalesItemTypesFilterDisabled()
	{
		if (!m_salesItemTypesFilterDisabled)
		{
			m_salesItemTypesFilterDisabled = true;
			if (m_salesItemTypes != null)
			{
				m_salesItemTypes.clear();
				m_salesItemTypes.pushAll(m_salesItemTypesSearchableOptions);
			}
		}
	}

	public boolean getSalesItemTypesFilterDisabled()
	{
		return m_salesItemTypesFilterDisabled;
	}
}
