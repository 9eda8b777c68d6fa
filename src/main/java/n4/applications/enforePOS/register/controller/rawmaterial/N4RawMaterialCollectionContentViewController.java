/*
 * Shows a name-sorted, searchable list of enabled, non-internal source materials, both plain
 * resources and variant roots, with an add action offering those two kinds and a per-item context
 * menu. setup installs a header toolbar holding the search field. getContent builds the query
 * scope and stores a consumer bound to that scope and content. When the user types, the search
 * listener saves the term and passes it to that consumer, which re-filters the same scope. The
 * order matters: getContent reads the search field that setup creates, and the search listener
 * calls the consumer that getContent sets.
 */
package n4.applications.enforePOS.register.controller.rawmaterial;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.ui.resourcemodule.conversions.N4ConversionExecuteGuidedFlowController;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

import n4.applications.enforePOS.action.salesitems.N4CreateSalesItemAction;
import n4.applications.enforePOS.register.controller.resource.N4ResourceDetailViewSwitcherController;

/**
 *
 * The {@link N4RawMaterialCollectionContentViewController} lists the raw materials
 */
public class N4RawMaterialCollectionContentViewController extends ContentViewController implements CollectionContentDelegate<QuantityBasedResource>
{
	private static final long serialVersionUID = 2693879878550607475L;
	/**
	 * Option identifiers compared in the add action's trigger handler; only the variant-root
	 * identifier selects VARIANT_ROOT, and any other option creates a RESOURCE.
	 */
	private static final String ACTIONOPTION_RAWMATERIAL = "rawMaterial";
	private static final String ACTIONOPTION_VARIANTROOT = "variantRoot";
    /**
     * Last search term typed by the user, null until the first user edit; getContent reapplies it
     * so rebuilt content keeps the filter and the field text.
     */
    private String m_generalLookupFilter;
	/**
	 * Replaced on each getContent call and bound to the scope and content built there, so later
	 * searches refresh only the most recent content.
	 */
	private Consumer<String> m_scopeChangeConsumer;
	private SearchComponent m_searchComponent;

    /**
     * One template shared by every list item, returned regardless of item or use case.
     */
    private TemplateConfig<QuantityBasedResource> TEMPLATE_ITEM = new TemplateConfig<>("SalesItemReducedNoPrice");

    public N4RawMaterialCollectionContentViewController()
    {
        this.title = I18N.translate("n4.applications.enforePOS.sales.rawMaterial.items.title");

        PrimaryActionOption rawMaterialOption = new PrimaryActionOption();
        rawMaterialOption.label = I18N.translate("n4.applications.enforePOS.sales.rawMaterial.items.createRawMaterial.action.rawMaterial.option");
        rawMaterialOption.icon = "identityplaceholderresourcescommodityrawmaterial";
        rawMaterialOption.identifier = N4RawMaterialCollectionContentViewController.ACTIONOPTION_RAWMATERIAL;

        PrimaryActionOption variantRootOption = new PrimaryActionOption();
        variantRootOption.label = I18N.translate("n4.applications.enforePOS.sales.rawMaterial.items.createRawMaterial.action.variantRoot.option");
        variantRootOption.icon = "identityplaceholderresourcescommodityrawmaterialwithvariants";
        variantRootOption.identifier = N4RawMaterialCollectionContentViewController.ACTIONOPTION_VARIANTROOT;

        MultiOptionPrimaryAction mopa = new MultiOptionPrimaryAction();
        mopa.label = I18N.translate("n4.applications.enforePOS.sales.rawMaterial.items.createRawMaterial.action");
        mopa.icon = "add";
        mopa.options = new PrimaryActionOption[] { rawMaterialOption, variantRootOption };
        mopa.isAddAction = true;

        // Example: choosing the option with identifier "rawMaterial" fails the equals check and
        // creates a ResourceClassType.RESOURCE item.
        mopa.onTriggered.add((action, option) -> {
            this.createNewResource(N4RawMaterialCollectionContentViewController.ACTIONOPTION_VARIANTROOT.equals(option.identifier) ? ResourceClassType.VARIANT_ROOT : ResourceClassType.RESOURCE);
        });

        this.actionMenu = new ActionMenu();
        this.actionMenu.primaryAction = mopa;
    }

    private Toolbar createHeaderToolbar()
    {
        String SEARCH_CTA = I18N.translate("n4.applications.enforePOS.sales.rawMaterial.search.cta");
        SearchComponent searchComponent = new SearchComponent();
		// Only user-caused term changes update the stored filter and re-filter the list; changes
		// with any other cause are ignored.
		searchComponent.onSearchTermChanged.add( (search, searchTerm, cause) -> {
			if (UIEventCause.USER_INTERACTION == cause)
			{
				this.m_generalLookupFilter = searchTerm;
				this.m_scopeChangeConsumer.accept(searchTerm);
			}
		});
		searchComponent.callToAction = SEARCH_CTA;
		this.m_searchComponent = searchComponent;

		return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(searchComponent) });
    }

    private void createNewResource (ResourceClassType type)
    {
    	// Both creation kinds go through the sales-item action with IntendedUse.SOURCE_MATERIAL,
    	// so new items match the scope's intended-use condition in getContent.
    	new N4CreateSalesItemAction(type,
									IntendedUse.SOURCE_MATERIAL)
					.invoke(this.getAction().getNavigation(), null);


    }

		/**
	     * {@inheritDoc}
	     */
		@Override
		public ContentViewContent getContent(ContentUICapabilities forUICapabilities, ContentSwitcherTab forTab)
		{
			// The scope keeps resources and variant roots intended as source material, excludes
			// disabled and internal ones, and sorts by name.
			QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
			scope.conditionsClassType = Arrays.asList( ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT );
			scope.conditionsIntendedUse = Collections.singletonList( IntendedUse.SOURCE_MATERIAL );
			scope.conditionsIsDisabled = Boolean.FALSE;
			scope.conditionsIsInternal = Boolean.FALSE;
			scope.addSort("name");

			// A null or empty stored term leaves the scope without a lookup filter.
			if(!StringHelper.isEmpty(this.m_generalLookupFilter))
			{
				scope.setGeneralLookupFilter( m_generalLookupFilter );
			}

			// Copies the stored term back into the search field; m_searchComponent is set only by
			// setup, so setup has to run first.
			this.m_searchComponent.setSearchTerm( this.m_generalLookupFilter );

			CollectionContent<QuantityBasedResource> collectionContent = new CollectionContent<QuantityBasedResource>();
			collectionContent.setCollection(scope);
			collectionContent.delegate = this;
			collectionContent.setEnableScopeChangeNotifications(true);
			collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();

			// Each new search term modifies the scope captured here: a non-empty term sets it as
			// the filter, and an empty or null term calls the no-argument overload. The scope is
			// then re-assigned to the same content.
			this.m_scopeChangeConsumer = (newSearchTerm) -> {

				if(!StringHelper.isEmpty(newSearchTerm))
				{
					scope.setGeneralLookupFilter(newSearchTerm);
				}
				else
				{
					scope.setGeneralLookupFilter();
				}

				collectionContent.setCollection(scope);
			};

			return collectionContent;
		}

    /**
     * {@inheritDoc}
     */
	@Override
	public Promise<Void, ?> setup()
	{
		// Clearing existing toolbars first keeps repeated setup calls from stacking several search
		// toolbars.
		if(this.getHeaderArea().getNumberOfToolbars() > 0)
		{
			this.getHeaderArea().removeAllToolbars();
		}

		// A new search field is created on each setup and replaces the one getContent writes into.
		this.getHeaderArea().addToolbar(this.createHeaderToolbar());

		return Promise.when(null);
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public Promise<Void, ?> dispose()
	{
		// After dispose, getContent needs another setup call before it can restore the search
		// term.
		this.m_searchComponent = null;

		return Promise.when(null);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void handleItemActivation(CollectionContent<QuantityBasedResource> content, QuantityBasedResource item)
	{
		// Opens the detail view for the activated item by pushing it onto the UI stack.
		this.getUIStack().push(new N4ResourceDetailViewSwitcherController(item, false, null));
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public boolean canActivateItem(CollectionContent<QuantityBasedResource> content, QuantityBasedResource with)
	{
		// Every item can be activated, with no per-item check.
		return true;
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<QuantityBasedResource> content, QuantityBasedResource on)
	{
		ActionItem unbundleAction = null;
		ActionItem bundleAction = null;

    	// Bundle and unbundle appear only for PRODUCT or COMMODITY items that have at least one
    	// storage location and whose outgoing-conversion flag is exactly TRUE. Example: a
    	// commodity with two storage locations and a null flag gets only delete and clone.
    	if(on instanceof QuantityBasedResource &&
    			(on.getType() == QuantityBasedResourceType.PRODUCT || on.getType() == QuantityBasedResourceType.COMMODITY) &&
    			on.getStorageLocations().size() > 0 &&
    			Boolean.TRUE.equals(on.getHasOutgoingConversionRules()))
    	{
    		unbundleAction = new ActionItem();
    		unbundleAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.action.unbundle");
    		unbundleAction.icon = "unbundleaction";
    		unbundleAction.onTriggered.add( (item) -> {
    			// The boolean selects the conversion direction: true unbundles, false bundles.
    			this.executeConversionRule(on, true);
    		});

    		bundleAction = new ActionItem();
    		bundleAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.action.bundle");
    		bundleAction.icon = "bundleaction";
    		bundleAction.onTriggered.add( (item) -> {
    			this.executeConversionRule(on, false);
    		});
    	}

    	ActionItem deleteItem = new ActionItem();
		deleteItem.icon = "delete";
		deleteItem.title = I18N.translate("n4.ui.generic.fields.basic.collection.contextmenu.action.delete");
		deleteItem.destructive = true;
		deleteItem.onTriggered.add ( (item) -> this.handleDeleteResource(on) );

		ActionItem cloneItem = new ActionItem();
		cloneItem.icon = "clone";
		cloneItem.title = I18N.translate("n4.applications.enforePOS.actions.service.services.action.duplicate");
		cloneItem.onTriggered.add( (item) -> this.handleCloneResource(on) );

		// Conversion actions come first, followed by delete and clone; both conversion actions are
		// either present together or absent together.
		if(unbundleAction != null && bundleAction != null)
		{
			return new ActionItem[] {unbundleAction, bundleAction, deleteItem, cloneItem};
		}

		return new ActionItem[] {deleteItem, cloneItem};
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<QuantityBasedResource> forContent, QuantityBasedResource addItem)
	{
		// Adding items directly to the collection does nothing and resolves immediately.
		return Promise.when(null);
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public TemplateConfig<QuantityBasedResource> getTemplateConfigForItem(CollectionContent<QuantityBasedResource> forContent, QuantityBasedResource item, CollectionTemplateUseCase useCase)
	{
		return this.TEMPLATE_ITEM;
	}

    /**
     * @param item - item to clone
     */
    private Promise<Boolean, ?> handleCloneResource(QuantityBasedResource item)
    {
		// The promise is fulfilled only when the guided flow's complete handler reports the new
		// resource; the context-menu handler discards the promise.
		return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>(){
			@Override
			public void execute(Promise<Boolean, Object> promise, Promise.PromiseFunction<Boolean> fulfill, Promise.PromiseFunction<Object> reject)
			{
				QuantityBasedResource toClone = item;
				// The flow copies the source item's class type, intended use and type, and also
				// receives the item itself to clone from.
				N4CreateResourceGuidedFlowController c = new N4CreateResourceGuidedFlowController( toClone.getClassType(),
																								   toClone.getIntendedUse(),
																								   toClone.getType(),
																								   item );
				c.setCompleteHandler( (newResource) -> fulfill.call(newResource) );
				// The clone flow opens as a medium popup and the conversion flow as a small one,
				// both through this controller's action navigation.
				getAction().getNavigation().presentAsPopup( c, LayerSize.M, false );
			}
    	});
    }

    private void handleDeleteResource(QuantityBasedResource item)
    {
    	// Deletion is handed to the shared resource helper together with this controller's action.
    	N4ResourceUIHelper.deleteResourceWithQuery(this.getAction(), item);
    }

    private void executeConversionRule(QuantityBasedResource item, boolean unbundle)
    {
		// The unbundle flag and the item pass straight into the conversion flow; the third
		// argument is null.
		N4ConversionExecuteGuidedFlowController flow = new N4ConversionExecuteGuidedFlowController(unbundle, item, null);
		this.getAction().getNavigation().presentAsPopup(flow, LayerSize.S, false);
	}
}
