/*
 * Shows a self-service register's product catalog as a category browser, with a tile grid of
 * resources filtered by the selected category. The hierarchical switcher asks this controller for
 * the categories at each level through the delegate methods. It calls getContent for the grid,
 * which builds a CollectionContent over the context's shared all-resources promise, or reuses the
 * last one. Choices from the grid, from the highlights view or from grid items passed to accept
 * all end in addLineItemWithResource. A fetch counter ties asynchronous subcategory loading to the
 * latest browse.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterGridItem;
import com.n4.framework.metacompany.devices.cashregister.CategoryBrowserDefinition;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcherDelegate;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Implements Consumer so child views, such as the highlights view, can hand selected grid items,
 * resources or category references back through accept.
 */
class N4SelfServiceRegisterProductListingViewController extends ContentViewController
    implements
        Consumer<Object>,
        HierarchicalContentSwitcherDelegate<AbstractCategory>
{
	private static final long serialVersionUID = 6251602609394373405L;
	
    /**
     * Last content built for a category, kept so that a re-entry after subcategories load can swap
     * its collection instead of building new content.
     */
    protected ContentViewContent m_content;
    private N4SelfServiceRegisterContext m_context;
    
    /**
     * Incremented on every non-highlights content build; a pending subcategory fetch compares its
     * captured value with this one and skips the rebuild if another browse happened meanwhile.
     */
    private int m_categoryBrowseFEetchCounter;
    
    /**
     * Category browser definition from the cash register service, or a default instance when the
     * service returns none.
     */
    private CategoryBrowserDefinition m_cbd;
    /**
     * Either the list the context returns, used directly, or a new list with the synthetic
     * highlights category first and the top-level categories after it.
     */
    private List<Category> m_rootCategories;
    /**
     * Synthetic entry that stays null unless the context has featured categories, featured
     * resources or highlighted resources; it is recognised by identity, not by name.
     */
    private Category m_highlightsCategory;
    /**
     * Template key built from the sales channel ID, for example channel ID 7 gives
     * "SalesItemReduced_7".
     */
    private TemplateConfig<ReferenceableDataObject> m_templateConfig;
    
    N4SelfServiceRegisterProductListingViewController(N4SelfServiceRegisterContext context) 
    {
        m_context = context;
        
        // The highlights entry is added only when at least one of the three lists is non-empty.
        if(m_context.getFeaturedCategories().size() <= 0 && m_context.getFeaturedResources().size() <= 0 && m_context.getHighlightedResources().size() <= 0) 
        {
            m_rootCategories = m_context.getTopLevelCategories();
        } 
        else 
        {
            // Capacity is one more than the top-level count to hold the highlights entry.
            m_rootCategories = new ArrayList<>(m_context.getTopLevelCategories().size()+1);
            m_highlightsCategory = new Category();
            m_highlightsCategory.setIcon("favorites");
            m_highlightsCategory.setName("Highlights");
            m_rootCategories.add(m_highlightsCategory);
            m_rootCategories.addAll(m_context.getTopLevelCategories());
        }
        
        m_templateConfig = new TemplateConfig<>(String.format(
            "SalesItemReduced_%s",
            m_context.getData().salesChannel.getID()));

        // The controller title is the organization's common name.
        title = m_context.getData().applicationData.getOrganizationFile().getOrganizationName().getCommonName();
    }
    
    /**
     * Builds the grid for the tab's selection path. The highlights entry alone opens its own
     * controller. An empty path shows all resources unfiltered. Otherwise resources are kept when
     * their browse categories contain the leaf, a child, or a grandchild of a loaded child.
     * childrenLoaded is true only on the re-entry from the subcategory fetch callback.
     */
    private ContentViewContent contentForCategoryBrowser(ContentSwitcherTab tab, boolean childrenLoaded)
    {
        List<?> selectionPath = tab.getSelectionPath();
        // Applies only when the highlights category is the single selected item.
        if(selectionPath.size() == 1 && selectionPath.get(0) == m_highlightsCategory)
        {
            return new N4SelfServiceRegisterHighlightsContentViewController(m_context, o -> accept(o));
        }
        // Incremented before any fetch starts so the callback below captures this browse's value.
        m_categoryBrowseFEetchCounter++;
        
        m_context.getSalesChannel();
        
        List<PDORef<? extends ReferenceableDataObject>> candidates;
        if(selectionPath.isEmpty()) 
        {
            // Stays empty because the filter further down is skipped for an empty path.
            candidates = Collections.emptyList();
        }
        else 
        {
            Category leaf = (Category) selectionPath.get(selectionPath.size()-1);
            // For a top-level selection whose children are not yet loaded, fetches the child
            // objects so their own children can become filter candidates on re-entry; deeper
            // selections skip the fetch.
            if(!childrenLoaded && 1 == selectionPath.size() && leaf.getChildren().size() > 0) 
            {
                N4MultiFetchHelper mfh = new N4MultiFetchHelper();
                
                leaf.getChildren().forEach(child-> mfh.get(child, null));
                
                int currentFetchCounter = m_categoryBrowseFEetchCounter;
                
                // once the subcategories are loaded, rebuild the content unless another browse happened meanwhile
                mfh.fetch().then(new N4UIControllerPromiseSuccessHandler<>(this, response->
                {
                    if(currentFetchCounter == m_categoryBrowseFEetchCounter) 
                    {
                        // The returned content is discarded; the re-entry instead updates
                        // m_content's collection in place.
                        contentForCategoryBrowser(tab, true);
                    }
                    return response;
                }), 
                Promise.emptyFailureHandler());
            }
            
            // Example: leaf Drinks with loaded child Hot (children Tea, Coffee) and unloaded child
            // Cold yields Drinks, Hot, Tea, Coffee, Cold.
            candidates = new ArrayList<>();
            candidates.add(leaf.getDOReference(false));
            // Effectively final alias so the lambda can add to the list.
            List<PDORef<? extends ReferenceableDataObject>> cl = candidates;
            leaf.getChildren().forEach((child)-> 
            {
                cl.add(child);
                if(child.getObject() != null) 
                {
                    child.getObject().getChildren().forEach((gc)->cl.add(gc));
                }
            });
        }
        
        // Raw cast so the context's promise can be treated as a promise of a list of
        // QuantityBasedResource.
        Promise<List<QuantityBasedResource>, ?> listPromise = (Promise) m_context.getAllResourcesPromise();
        
        if(!selectionPath.isEmpty()) 
        {
            // A resource is kept when any candidate ID is found in its browse categories; the loop
            // returns on the first match, so the cost is at most resources times candidates
            // lookups.
            List<PDORef<? extends ReferenceableDataObject>> filterCandidates = candidates;
            listPromise = listPromise.then((allResources)->
            {
                return allResources.stream().filter((qbr)->
                {
                    for(PDORef<? extends ReferenceableDataObject> ref: filterCandidates) 
                    {
                        if(qbr.getBrowseCategories().getByID(ref.getID()) != null) 
                        {
                            return true;
                        }
                    }
                    return false;
                }).collect(Collectors.toList());
            }, Promise.emptyFailureHandler());
        }
        // Scope resolves lazily from the promise, filtered or not.
        InMemoryScope<QuantityBasedResource> scope = InMemoryScope.createWithPromiseOfList(listPromise); 
        
        // On re-entry the last built content is kept and given the new resource query.
        if(childrenLoaded && m_content instanceof CollectionContent) 
        {
            ((CollectionContent) m_content).setCollection(scope);
            return m_content;
        }
        
        // Tiles show up to three lines of name, one line of price and the description as context,
        // at item size M.
        CollectionDisplayModeTiles tv = new CollectionDisplayModeTiles<>();
        tv.labelConfig.numberOfLinesForPrimaryInfo = 3;
        tv.labelConfig.numberOfLinesForAdditionalInfo = 1;
        tv.labelConfig.showContext = true;
        tv.itemSize = ItemSize5.M;
        CollectionDisplayMode[] displayModes = new CollectionDisplayMode[]{tv};
        
        CollectionContent content = new CollectionContent<>();
        content.displayModes = displayModes;
        
        // With size M set above, the grid starts with 20 visible items; sizes not listed keep the
        // content's default.
        if(tv.itemSize != null) {
            switch(tv.itemSize) 
            {
                case XS:
                    content.impl_initialCountOfVisibleItems = 60;
                    break;
                case S:
                    content.impl_initialCountOfVisibleItems = 30;
                    break;
                case M:
                    content.impl_initialCountOfVisibleItems = 20;
                    break;
            }
        }

        // Activating a tile sends the resource through accept, which routes a Resource straight to
        // addLineItemWithResource.
        content.delegate = new CollectionContentDelegate<Resource>() 
        {
            @Override
            public void handleItemActivation(CollectionContent<Resource> c, Resource resource) 
            {
                N4SelfServiceRegisterProductListingViewController.this.accept(resource);
            }
            
            @Override
            public Object getImageForItem(CollectionContent<Resource> c, Resource resource) 
            {
                // Uses the first identity image; a resource without images gets null.
                if (resource.getIdentityImages().size() > 0) 
                {
                    return resource.getIdentityImages().get(0);
                }
                return null;
            }

            @Override
            public ComplexLabel getLabelForItem(CollectionContent<Resource> collection, Resource resource) 
            {
                ComplexLabel rv = new ComplexLabel();
                rv.primaryInfo = resource.getName();
                
                // Price per unit is taken from the resource and register data and formatted as
                // money.
                rv.additionalInfo = FormatHelper.formatMoney(N4RegisterData.getPricePerUnitFromResource(resource, m_context.getData()));
                rv.context = resource.getDescription();
                return rv;
            }
            @Override
            public boolean canActivateItem(CollectionContent<Resource> collection, Resource resource) 
            {
                // Every tile can be activated.
                return true;
            }
            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<Resource> collection, Resource resource) 
            {
                return null;
            }
        };
        
        content.setCollection(scope);
        
        m_content = content;
        return content;
    }
    
  
    /**
     * Creates the hierarchical content switcher from the browser definition, with this controller
     * as its delegate and translated texts for each level.
     */
    private void setupCategoryBrowser() 
    {
        CategoryBrowserDefinition cbd = m_context.getData().cashRegisterService.getCategoryBrowserDefinition();
        if(cbd == null) {
            cbd = new CategoryBrowserDefinition();
        }
        m_cbd = cbd;
        
        HierarchicalContentSwitcher<AbstractCategory> contentSwitcherNew = new HierarchicalContentSwitcher<>();
        
        // Depth comes from the definition, so a default definition gives whatever depth it
        // defaults to.
        contentSwitcherNew.numberOfLevels = cbd.getNumberOfLevels().intValue();

        contentSwitcherNew.delegate = this;
        
        // Two no-selection texts, one for the category level and one for the subcategory level.
        contentSwitcherNew.noSelectionInfoTexts = Arrays.asList(
                I18N.translate("n4.applications.enforePOS.register.categoryLayout.noSelection.category"),
                I18N.translate("n4.applications.enforePOS.register.categoryLayout.noSelection.subcategory"));
        
        String noItemsCategory = I18N.translate("n4.applications.enforePOS.register.categoryLayout.noItems.category");
        String noItemsSubcategory = I18N.translate("n4.applications.enforePOS.register.categoryLayout.noItems.subcategory");
        
        // Three no-items texts: the category text for the first level, the subcategory text reused
        // for the second and third.
        contentSwitcherNew.noItemsInfoTexts = Arrays.asList(
                noItemsCategory,
                noItemsSubcategory,
                noItemsSubcategory);
        
        // Stores the switcher in the inherited field.
        this.contentSwitcherNew = contentSwitcherNew;
    }
    
    @Override
    public Promise<Void, ?> setup() 
    {
        setupCategoryBrowser();
        // Registers this controller as current for the CART action; resume repeats this so
        // returning to the screen restores it.
        m_context.setCurrentController(this, N4SelfServiceRegisterContext.SelfServiceActionType.CART);
        return Promise.when(null);
    }
    
    @Override
    public Promise<Void, ?> resume() 
    {
        m_context.setCurrentController(this, N4SelfServiceRegisterContext.SelfServiceActionType.CART);
        return Promise.when(null);
    }
    
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) 
    {
        // Branding footer is enabled on every content request, and content is built fresh with
        // childrenLoaded false.
        getFooterArea().setBrandingFooterEnabled(true);
        return contentForCategoryBrowser(tab, false);
    }
    
  
    
    /**
     * Prepares a scope for available, sellable, enabled, non-internal plain resources and variant
     * roots, excluding variants and sorted by name, then presents a selection editor whose
     * confirmation adds the chosen resource as a line item.
     */
    void browseCategory(PDORef<? extends AbstractCategory> categoryRef) 
    {
        QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();

        scope.setExcludeVariantsFilter(Boolean.TRUE);
        
        scope.conditionsAvailabilityStatus = Collections.singletonList(AvailabilityStatusType.AVAILABLE);
        scope.conditionsIntendedUse = Collections.singletonList(IntendedUse.SELL);
        scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
        scope.conditionsIsDisabled = Boolean.FALSE;
        scope.conditionsIsInternal = Boolean.FALSE;
        if(categoryRef != null) 
        {
            // A null reference leaves the scope unrestricted by category tag.
            scope.conditionsTag.add(categoryRef);
        }
        scope.addSort("name", SortOrder.ASCENDING);
        
        SelectionEditor<QuantityBasedResource, QuantityBasedResource> editor = new SelectionEditor<>();
        editor.delegate = new EditorDelegate<SelectionEditor<QuantityBasedResource, QuantityBasedResource>, QuantityBasedResource>() 
        {
            
            @Override
            public Promise<QuantityBasedResource, ?> confirm(SelectionEditor<QuantityBasedResource, QuantityBasedResource> editor) 
            {
                QuantityBasedResource selection = editor.getValue();
                
                // Confirming opens the configuration view for the selected value; the returned
                // promise carries no value.
                N4SelfServiceRegisterProductListingViewController.this.addLineItemWithResource(selection);

                return Promise.when(null);
            }
            
            @Override
            public Promise<Void, ?> cancel(SelectionEditor<QuantityBasedResource, QuantityBasedResource> editor) 
            {
                return Promise.when(null);
            }
            
            @Override
            public boolean canConfirm(SelectionEditor<QuantityBasedResource, QuantityBasedResource> editor) 
            {
                return true;
            }
        };
        getAction().getNavigation().presentValueEditor(editor);
    }

    
    /**
     * Dispatches by type: a grid item is looked up asynchronously in the resource cache by
     * identifier, a resource is added directly, and a PDORef is cast to a category reference and
     * browsed. Any other object is ignored.
     */
    @Override
    public void accept(Object object) 
    {
        if(object instanceof CashRegisterGridItem) 
        {
            CashRegisterGridItem gi = (CashRegisterGridItem)object;
            asyncUI.execute(()-> 
            {
                return m_context.getData().resourceCache.getResource(gi.getIdentifier()).then(new N4UIControllerPromiseSuccessHandler<>(this,resource-> 
                {
                    if (resource != null) 
                    {
                        addLineItemWithResource(resource);
                        return resource;
                    } 
                    else 
                    {
                        // A missing resource becomes a failed promise with a translated not-found
                        // message instead of adding anything.
                        return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.error.notFound")));
                    }

                }), Promise.emptyFailureHandler());
            }, null);
            
        } 
        else if (object instanceof Resource) 
        {
            addLineItemWithResource((Resource) object);
        } 
        else if(object instanceof PDORef) 
        {
            browseCategory((PDORef<? extends AbstractCategory>) object);
        }
    }
    
    /**
     * Opens the product configuration frame set for the resource, pushed on the UI stack in mobile
     * mode and shown as a sheet otherwise.
     */
    void addLineItemWithResource(Resource resource)
    {
        N4SelfServiceRegisterProductConfigurationFrameSetViewController fsVC = new N4SelfServiceRegisterProductConfigurationFrameSetViewController(m_context, resource, null);
        if(N4GlobalConfig.USE_MOBILE_MODE) 
        {
            this.getUIStack().push(fsVC);
            
        } 
        else 
        {
           getAction().getNavigation().presentAsSheet(fsVC);
        }
    }

    /**
     * An empty path yields the root list, highlights entry included; deeper levels yield a scope
     * over the context's cached subcategories of the last selected category.
     */
    @Override
    public Object getItemsForSelection(HierarchicalContentSwitcher<AbstractCategory> contentSwitcher, List<AbstractCategory> selectionPath) 
    {
        if(selectionPath.isEmpty()) 
        {
            return m_rootCategories;
        }
        AbstractCategory c = selectionPath.get(selectionPath.size()-1);
        // The cast assumes every selected item is a Category, which holds for the root list built
        // in the constructor.
        return InMemoryScope.createWithPromiseOfDataList(m_context.fetchSubcategoriesCached((Category)c));
    }
    
    @Override
    public String getIconForItem(HierarchicalContentSwitcher<AbstractCategory> contentSwitcher, AbstractCategory item) 
    {
        // The highlights entry returns its "favorites" icon; other categories return their stored
        // icon.
        return ((Category)item).getIcon();
    }
    
   
   
}
