/*
 * Presents a list of services as large cards that the user can narrow with a two-level category
 * switcher, and reports the chosen service through a completion handler. Before anything is shown,
 * setup loads the services' browse categories and then, one level at a time, their first-parent
 * ancestors into a shared map keyed by category ID. Fetch callbacks write into that map under a
 * lock on it. The switcher lists categories from that map, the card view filters services against
 * the ancestor chains, and activating a card stores the result and pops the view so dispose can
 * deliver it.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcherDelegate;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

class N4ServiceSelectByCategoryBrowseController extends ContentViewController implements HierarchicalContentSwitcherDelegate<Category>, CollectionContentDelegate<Service>
{
	private static final long serialVersionUID = -2969008872982867247L;
	private DataList<Service> m_services;
	private Consumer<ValueEditorResult<Service>> m_completeHandler;
	private List<Service> m_sortedServices;
	private TemplateConfig<Service> m_templateConfig;
	/**
	 * Category ID to loaded category; a null value marks an ID whose fetch has been requested but
	 * not yet delivered, which keeps the same ID from being queued twice.
	 */
	private Map<String, Category> m_categories;
	/**
	 * One fetcher per distance: index 0 holds the services' own browse categories, index n the
	 * parents n levels above them. It is set to null once every level has been fetched.
	 */
	private List<N4MultiFetchHelper> m_parentCategoryFetchers;
	/**
	 * Stays null unless a service was activated, in which case dispose passes it on.
	 */
	private ValueEditorResult<Service> m_result;

	N4ServiceSelectByCategoryBrowseController(DataList<Service> services)
	{
	    m_services = services;
	}

	void setCompleteHandler(Consumer<ValueEditorResult<Service>> completeHandler)
	{
	    m_completeHandler = completeHandler;
	}

	@SuppressWarnings("null")
	boolean prepareCategoryFetching()
	{
		// Starts with room for three levels, but getParentFetcher appends as many levels as the
		// parent chains need.
		m_parentCategoryFetchers = new ArrayList<>(3);
		m_categories = new HashMap<>();
		final N4MultiFetchHelper fetchHelper = getParentFetcher(0);
		m_services.forEach(service ->
		{
			service.getBrowseCategories().forEach(categoryPDORef ->
			{
				// Browse category references whose target class is not Category or a subclass of
				// it are skipped, so they never reach the map.
				if (Category.class.isAssignableFrom(categoryPDORef.getTargetURI().getPdoClass()))
				{
					// Locked because fetch callbacks from categoryFetched read and write the same
					// map.
					synchronized (m_categories)
					{
						if (!m_categories.containsKey((categoryPDORef.getID())))
						{
							m_categories.put(categoryPDORef.getID(), null);
							// The callback starts at distance 1, so each loaded category's parent
							// is queued in the fetcher for the next level.
							fetchHelper.get(categoryPDORef, category -> categoryFetched((Category) category, 1));
						}
					}
				}
			});
		});
		// True when at least one category ID was queued, false when no service has a Category
		// browse reference.
		return !m_categories.isEmpty();
	}
	
	/**
	 * Runs the fetcher for each level in turn. Fetching level n queues the parents into level n+1
	 * through categoryFetched, so the size is checked again only after that fetch completes.
	 * Example: A with parent B with parent C gives fetchers 0, 1 and 2, and the recursion stops at
	 * distance 3.
	 */
	private Promise<Void, ?> handleCategoriesFetched(int parentDistance)
	{
		synchronized (m_categories)
		{
			if (parentDistance < m_parentCategoryFetchers.size())
			{
				return m_parentCategoryFetchers.get(parentDistance).fetch().then(x -> handleCategoriesFetched(parentDistance + 1), Promise.emptyFailureHandler());
			}
			m_parentCategoryFetchers = null;
			return Promise.success(null);
		}
	}
	
	private Promise<Void, ?> categoryFetched(Category category, int parentDistance)
	{
		synchronized (m_categories)
		{
			// Replaces the null placeholder set when this ID was queued.
			m_categories.put(category.getID(), category);
		}
		// Only the first parent is followed upward; other parents are loaded only if they lie on
		// some other category's first-parent chain.
		final PDORef<Category> parentPDORef = category.getParents().getFirstValue();
		if (parentPDORef != null)
		{
			synchronized (m_categories)
			{
				if (!m_categories.containsKey(parentPDORef.getID()))
				{
					m_categories.put(parentPDORef.getID(), null);
					// Queued into the fetcher for the current distance, which
					// handleCategoriesFetched runs after the fetch that delivered this category.
					getParentFetcher(parentDistance).get(parentPDORef, parent -> categoryFetched(parent, parentDistance + 1));
				}
			}
		}
		return Promise.success(null);
	}

	private N4MultiFetchHelper getParentFetcher(int parentDistance)
	{
		if (parentDistance < m_parentCategoryFetchers.size())
		{
			return m_parentCategoryFetchers.get(parentDistance);
		}
		final N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
		m_parentCategoryFetchers.add(fetchHelper);
		return fetchHelper;
	}

	private static int compareCategory(Category category, Category otherCategory)
	{
		return category.getName().compareTo(otherCategory.getName());
	}

	private static void addCategory(List<Category> categories, Category addCategory)
	{
		// The list is kept sorted by name; a category whose name is already present is found and
		// not added again.
		int index = Collections.binarySearch(categories, addCategory, (category, otherCategory) -> compareCategory(category, otherCategory));
		if (index < 0)
		{
			// A miss returns -(insertion point) - 1, so incrementing and negating gives the
			// insertion point: -3 becomes -2, and the category goes in at index 2.
			index++;
			categories.add(-index, addCategory);
		}
	}
	
	private Category getCachedCategory(PDORef<? extends AbstractCategory> pdoRef)
	{
		if (pdoRef != null)
		{
			// Returns null both for an unknown ID and for one whose fetch has not delivered yet,
			// which ends the walk in matchCategoryIDInPath.
			return m_categories.get(pdoRef.getID());
		}
		return null;
	}
	
	/**
	 * True if categoryID is one of the service's browse categories, one of their first-parent
	 * ancestors, or any parent of a category on that path. The walk stops at the first parent that
	 * is not cached.
	 */
	private boolean matchCategoryIDInPath(Service service, String categoryID)
	{
		return service.getBrowseCategories().stream().anyMatch(browseCategoryPDORef ->
		{
			Category category = m_categories.get(browseCategoryPDORef.getID());
	        // Walks upward through first parents until one is not in the map.
	        while (category != null)
	        {
	        	if (categoryID.equals(category.getID()) || category.getParents().getByID(categoryID) != null)
	        	{
	        		return true;
	        	}
		        category = getCachedCategory(category.getParents().getFirstValue());
		    }
	        return false;
	    });
	}

	/**
	 * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities, com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab)
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab selectedTab)
	{
		final List<?> selectionPath = selectedTab.getSelectionPath();
		List<Service> sortedServices;
		// With nothing selected in the switcher, every service is shown in name order.
		if (selectionPath.isEmpty())
		{
			sortedServices = m_sortedServices;
		}
		else
		{
			// Only the deepest selected category filters the list; the order from m_sortedServices
			// is kept.
			String categoryID = ((Category) selectionPath.get(selectionPath.size() - 1)).getID();
			sortedServices = m_sortedServices.stream().filter(service -> matchCategoryIDInPath(service, categoryID)).collect(Collectors.toList());
		}
		CollectionDisplayModeCards displayMode = new CollectionDisplayModeCards<>();
		// Cards are shown at the large item size with a 3:1 aspect ratio.
		displayMode.itemSize = ItemSize5.L;
		displayMode.aspectRatio = AspectRatio.RATIO_3_1;
		CollectionContent<Service> content = new CollectionContent<>();
		content.displayModes = new CollectionDisplayMode[] { displayMode };
		content.delegate = this;
		content.setCollection(sortedServices);
		return content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		title = I18N.translate("n4.applications.enforePOS.reservation.serviceSelectByCategoryBrowse.title");
		// Services are sorted by name once here; getContent reuses this list for every selection.
		m_sortedServices = m_services.stream().sorted((service1, service2) -> service1.getName().compareTo(service2.getName())).collect(Collectors.toList());
		final HierarchicalContentSwitcher<Category> contentSwitcher = new HierarchicalContentSwitcher<>();
		contentSwitcher.numberOfLevels = 2;
		contentSwitcher.delegate = this;
		// One no-selection text for each of the two levels.
		contentSwitcher.noSelectionInfoTexts = Arrays.asList(I18N.translate("n4.applications.enforePOS.reservation.serviceSelectByCategoryBrowse.noSelection.category"), I18N.translate("n4.applications.enforePOS.reservation.serviceSelectByCategoryBrowse.noSelection.subcategory"));
		final String subCategoryNoItemText = I18N.translate("n4.applications.enforePOS.reservation.serviceSelectByCategoryBrowse.noItems.subcategory");
		// The subcategory text fills both the second and the third entry.
		contentSwitcher.noItemsInfoTexts = Arrays.asList(I18N.translate("n4.applications.enforePOS.reservation.serviceSelectByCategoryBrowse.noItems.category"), subCategoryNoItemText, subCategoryNoItemText);
		contentSwitcherNew = contentSwitcher;

		m_templateConfig = new TemplateConfig<>("SalesItemReducedNoPrice");
		
		// The fetch is prepared here only if a caller has not already run prepareCategoryFetching.
		if (m_categories == null)
		{
			prepareCategoryFetching();
		}
		// The setup promise completes once level 0 and every parent level after it have been
		// fetched.
		return getParentFetcher(0).fetch().then(x -> handleCategoriesFetched(1), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// The handler is read into a local and cleared after use, so it runs at most once even if
		// dispose is called again.
		final Consumer<ValueEditorResult<Service>> completeHandler = m_completeHandler;
		if (completeHandler != null)
		{
			// With no activated service, the handler gets a result built with true and no service,
			// unlike the false flag used on activation.
			completeHandler.accept(m_result != null ? m_result : new ValueEditorResult<>(true, null));
			m_completeHandler = null;
		}
		return super.dispose();
	}

	/**
	 * @see com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcherDelegate#getItemsForSelection(com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcher, java.util.List)
	 */
	@Override
	public Object getItemsForSelection(HierarchicalContentSwitcher<Category> contentSwitcher, List<Category> selectionPath)
	{
		final List<Category> categories = new ArrayList<>(m_categories.size());
		if (selectionPath.isEmpty())
		{
			// At the top level, the switcher lists the categories that have no parents, sorted by
			// name.
			m_categories.values().forEach(category -> 
			{
				if (category.getParents().size() == 0) addCategory(categories, category);
			});
		}
		else
		{
			String categoryID = selectionPath.get(selectionPath.size() - 1).getID();
			// Below the top level, the switcher lists every loaded category that has the last
			// selected category among its parents, not just as its first parent.
			m_categories.values().forEach(category -> 
			{
				if (category.getParents().getByID(categoryID) != null) addCategory(categories, category);
			});
		}
		return categories;
	}

	/**
	 * @see com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcherDelegate#getIconForItem(com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcher, java.lang.Object)
	 */
	@Override
	public String getIconForItem(HierarchicalContentSwitcher<Category> contentSwitcher, Category item)
	{
		return item.getIcon();
	}

	/**
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#handleItemActivation(com.n4.framework.ui_api.ui.collections.content.CollectionContent,
	 *      java.lang.Object)
	 */
	@Override
	public void handleItemActivation(CollectionContent<Service> collectionContent, Service activatedItem)
	{
		// Recorded here and handed to the completion handler in dispose.
		m_result = new ValueEditorResult<>(false, activatedItem);
		getUIStack().pop();
	}

	/**
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#handleAddItem(com.n4.framework.ui_api.ui.collections.content.CollectionContent,
	 *      java.lang.Object)
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Service> collectionContent, Service addedItem)
	{
		// Returns null instead of a promise, so no work is scheduled for an added item.
		return null;
	}

	/**
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#getTemplateConfigForItem(com.n4.framework.ui_api.ui.collections.content.CollectionContent,
	 *      java.lang.Object, com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase)
	 */
	@Override
	public TemplateConfig<Service> getTemplateConfigForItem(CollectionContent<Service> collectionContent,
			Service item, CollectionTemplateUseCase templateUsage)
	{
		// Every service uses the one template created in setup, whatever the use case.
		return m_templateConfig;
	}

	/**
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#canActivateItem(com.n4.framework.ui_api.ui.collections.content.CollectionContent,
	 *      java.lang.Object)
	 */
	@Override
	public boolean canActivateItem(CollectionContent<Service> collectionContent, Service item)
	{
		// Every card can be activated, which selects that service and closes the view.
		return true;
	}

}
