/*
 * Lists the products one supplier offers and hands a chosen product with its quantity to the
 * enclosing browse action. setup fetches the supplier and then builds the header and a search
 * toolbar. getContent picks a marketplace catalog-entry query or a query over the supplier's
 * quantity based resources, depending on the supplier role. It also stores a consumer that
 * rewrites that query's filter whenever the search term changes. Activating an item opens a detail
 * action as a popup. When the intent is RETURN_ITEM_AND_QUANTITY and the popup yields a Quantity,
 * that quantity is packed with either a product id or a resource reference and passed to
 * doResolve. The controller serves as its own collection delegate.
 */
package n4.applications.enforePOS.inventory.controller.supplier.catalog;

import com.n4.framework.async.Promise;
import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntriesScope;
import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.function.Consumer;

/**
 * Catalog view. Displays a list of catalog entries when a supplier with role {@link SupplierRole#getIsMarketplaceSupplier} true is set, for 
 * all other suppliers a list of {@link QuantityBasedResource} which they deliver. 
 * 
 */
public class N4SupplierCatalogCollectionViewController extends ContentViewController implements CollectionContentDelegate<ReferenceableDataObject>{
	private static final long serialVersionUID = -6340379264488688659L;
	protected static final TemplateConfig<ContactBase> TEMPLATE_HEADER = new TemplateConfig<ContactBase>("ContactSupplierHeader");
	/**
	 * Template for marketplace catalog entries; every other item uses the supplier-specific
	 * m_templateResource.
	 */
	protected static final TemplateConfig<ReferenceableDataObject> TEMPLATE_CATALOG_ITEM = new TemplateConfig<ReferenceableDataObject>("SupplierCatalogItem");
	/**
	 * Replaced by each getContent call and cleared in dispose; the search listener forwards every
	 * term to whichever consumer is current.
	 */
	private Consumer<String> m_scopeChangeConsumer;
	private final N4SupplierCatalogBrowseIntent m_intent;
	private final PDORef<? extends ContactBase> m_supplierRef;
	/**
	 * Null until the fetch in setup succeeds; getContent treats a null supplier as a
	 * non-marketplace supplier.
	 */
	private ContactBase m_supplier;
	private final TemplateConfig<ReferenceableDataObject> m_templateResource;
	
	
	/**
	 * The second argument is stored as the supplier reference and must be non-null, because its ID
	 * is read below.
	 */
	public N4SupplierCatalogCollectionViewController(N4SupplierCatalogBrowseIntent intent, PDORef<? extends ContactBase> supplyOrderRef){
		m_intent = intent;
		m_supplierRef = supplyOrderRef;
		
		this.title = I18N.translate("n4.applications.enforePOS.inventory.supplierDetailsViewSwitcher.catalog.title");
		// The resource template name is built per supplier from the reference ID. For example, ID
		// 42 gives "PurchaseItem_42".
		m_templateResource = new TemplateConfig<ReferenceableDataObject>(String.format("PurchaseItem_%s",m_supplierRef.getID()));
	}
	/**
	 * Initializes the controller. Must be called prior use
	 */
	@Override
	public Promise<Void, ?> setup() {
		// The header and toolbar are built only after the supplier object is available, because
		// the header template renders it.
		return m_supplierRef.getOrFetchObject().then(
			new N4UIControllerPromiseSuccessHandler<>(this, result -> {
				m_supplier = result;
				updateHeaderAndToolbar();
				return null;
			}),
			Promise.emptyFailureHandler()
		);
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		// release the scope change consumer of the current content
		m_scopeChangeConsumer = null;
		return super.dispose();
	}
    
    private Toolbar createToolbar() {
        SearchComponent searchComponent = new SearchComponent();
        searchComponent.callToAction = I18N.translate(
        		"n4.applications.enforePOS.inventory.supplierDetailsViewSwitcher.catalog.search.cta"
        );
        // Search input goes through m_scopeChangeConsumer, so filtering applies to the content
        // built by the most recent getContent call.
        searchComponent.onSearchTermChanged.add(
                (originator, searchTerm, cause) -> m_scopeChangeConsumer.accept(searchTerm)
        );

        return new Toolbar(
                new AbstractToolbarElement[]{new ToolbarComponentGroup(searchComponent)}
        );
    }

    private void updateHeaderAndToolbar() {
    	// Even without a supplier, the header is cleared and the toolbar is still replaced below.
    	if (m_supplier == null) {
            getHeaderArea().setHeader(null);
        } else {
            Header<ContactBase> header = new Header<ContactBase>();
            header.delegate =  new HeaderDelegate<Header<ContactBase>, ContactBase>() {
            	
            	@Override
            	public TemplateConfig<ContactBase> getTemplateConfigForValue(
            			Header<ContactBase> header, ContactBase value) {
            		return TEMPLATE_HEADER;
            	}
            };
            header.value = Bindings.<ContactBase>bindConstant(m_supplier);

            getHeaderArea().setStyle(HeaderStyle.PASSIVE);
            getHeaderArea().setHeader(header);
        }

        // Removing the toolbars before adding keeps repeated calls from stacking several search
        // toolbars.
        getHeaderArea().removeAllToolbars();
        getHeaderArea().addToolbar(createToolbar());
    }


	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities,
			ContentSwitcherTab tab) {
		
		final Scope scope;
		SupplierRole role = m_supplier != null ? m_supplier.getSupplierRole() : null;
		// A supplier that could not be loaded, a missing role, or a null or false marketplace flag,
		// shows the supplier's resources instead of marketplace entries.
		if(role != null && Boolean.TRUE.equals(role.getIsMarketplaceSupplier())){
			// show catalog entries of the marketplace
			SingleSupplierCatalogEntriesScope ccatalogEntriesScope = new SingleSupplierCatalogEntriesScope();
			scope = ccatalogEntriesScope;
			// Marketplace entries are limited to this supplier and sorted by name.
			ccatalogEntriesScope.targetsN4SupplierContactRef = Collections.singletonList(m_supplierRef);
			ccatalogEntriesScope.addSort("name", SortOrder.ASCENDING);			
		}
		else{
			// show the purchaseable items of the supplier
			QuantityBasedResourceAllQuantityBasedResourcesScope resourceScope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
			scope = resourceScope;
			// For other suppliers, the resources are those whose supplier condition is this
			// supplier, sorted by name.
			resourceScope.conditionsSupplier = Collections.singletonList(m_supplierRef);
			resourceScope.addSort("name", SortOrder.ASCENDING);		
		}
		
    	
		
        CollectionContent<ReferenceableDataObject> collectionContent = new CollectionContent<ReferenceableDataObject>();
        // This controller answers template, activation and context-menu requests for the list.
        collectionContent.delegate = this;
        collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        collectionContent.setCollection(scope);

        // The consumer captures this scope and content. A non-empty term sets the filter that
        // belongs to the scope type, and an empty term clears it. For example, typing "milk" for a
        // marketplace supplier calls setProductSearchStringFilter("milk"), and clearing the box
        // calls clearProductSearchStringFilter.
        m_scopeChangeConsumer = searchTerm -> {
        	if(scope instanceof SingleSupplierCatalogEntriesScope){
        		if (!StringHelper.isEmpty(searchTerm)) {
	                ((SingleSupplierCatalogEntriesScope) scope).setProductSearchStringFilter(searchTerm);
	            } else {
	                ((SingleSupplierCatalogEntriesScope) scope).clearProductSearchStringFilter();
	            }
        		
        	}
        	else{
	            // The cast holds because scope is one of exactly the two types created above.
	            if (!StringHelper.isEmpty(searchTerm)) {
	                ((QuantityBasedResourceAllQuantityBasedResourcesScope) scope).setGeneralLookupFilter(searchTerm);
	            } else {
	                ((QuantityBasedResourceAllQuantityBasedResourcesScope) scope).clearGeneralLookupFilter();
	            }
        	}
        	
            // Setting the same scope again makes the collection pick up the changed filter.
            collectionContent.setCollection(scope);
        };

        return collectionContent;
    }
    
    
    @Override
    public void handleItemActivation(CollectionContent<ReferenceableDataObject> collectionContent, ReferenceableDataObject item) {
    	// Exactly one of productId or qbr is filled below, depending on the item type, and the
    	// result handler uses it to build the returned pair.
    	PDORef<QuantityBasedResource> qbr = null;
    	String productId = null;
    	N4SupplierCatalogDetailAction catalogAction = null;
    	LayerSize size = null;
		if (item instanceof SingleSupplierCatalogEntry) {
			// marketplace catalog entry
			SingleSupplierCatalogEntry entry = (SingleSupplierCatalogEntry) item;
			productId = entry.getSupplierProductId();
			catalogAction = new N4SupplierCatalogDetailAction(m_intent, m_supplierRef, entry);
			// Catalog entries open in a medium popup, and resources open in an extra-large one.
			size = LayerSize.M;
		} else {
			// its a quantity based resource
			qbr = ((QuantityBasedResource) item).getDOReference(false);
			catalogAction = new N4SupplierCatalogDetailAction(m_intent, m_supplierRef, qbr);
			size = LayerSize.XL;
		}
		// the qbr variable MUST be final when promise returns, so we make a final variable out of it
		final PDORef<QuantityBasedResource> fqbr = qbr;
		final String pid = productId; 
		catalogAction.invokeAsPopup(size, false).then(
			new N4UIControllerPromiseSuccessHandler<>(this, result -> {
				// return the selected entry with its quantity and resolve the action
				if (m_intent == N4SupplierCatalogBrowseIntent.RETURN_ITEM_AND_QUANTITY
					&& result instanceof Quantity){
					
					Quantity quantity = (Quantity) result;
					ProductAndQuantity productAndQuantity;
					// A product id means a marketplace entry was chosen; otherwise the pair
					// carries the resource reference.
					if(pid != null){
						productAndQuantity = new ProductAndQuantity(pid, quantity);
					}
					else {
						productAndQuantity = new ProductAndQuantity(fqbr,quantity);
					}
					// The cast relies on this controller having been pushed by
					// N4SupplierCatalogBrowseAction, which is what that action's setup does.
					N4SupplierCatalogBrowseAction action = (N4SupplierCatalogBrowseAction) getAction();
					action.doResolve(productAndQuantity);
				}
				// With ADD_TO_PURCHASE_LIST, or with a result that is not a Quantity, the popup
				// closes without resolving the browse action.
				return null;
			}), 
			Promise.emptyFailureHandler()
		);
    }
    
    @Override
    public ActionItem[] getContextMenu(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
    	// No context menu is offered for any item.
    	return null;
    }
    
	@Override
	public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(
			CollectionContent<ReferenceableDataObject> content,
			ReferenceableDataObject item, CollectionTemplateUseCase useCase) {
		// Catalog entries get the shared catalog template, and resources get the per-supplier
		// template.
		if(item instanceof SingleSupplierCatalogEntry){
			return TEMPLATE_CATALOG_ITEM;
		}
		else{
			return m_templateResource;
		}
	}
	
	@Override
	public Promise<Void, ?> handleAddItem(
		CollectionContent<ReferenceableDataObject> content,
		ReferenceableDataObject item
	) {
		return null;
	}
	
	@Override
	public boolean canActivateItem(
			CollectionContent<ReferenceableDataObject> content,
			ReferenceableDataObject item) {
		// Every item can be activated, so each one opens the detail popup.
		return true;
	}
}
