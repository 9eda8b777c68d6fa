/*
 * Presents resource categories, either class categories or browse categories, as a multi-slot
 * object explorer. Each slot lists the children of the category picked in the previous slot, and a
 * right-hand content area lists the active sales items and services assigned to the last picked
 * category. The outer controller creates a SalesCategoriesSlotContent for each slot and a
 * SearchableCategoryViewController for the content area. Both nested classes are static, so they
 * reach back through the private ExplorerDelegate to report a selection, a trashed category or
 * slot invalidation, and to register for notifications. The selected category is kept in
 * m_contentAreaCategory, and per-slot notification listeners are kept in m_notificationDelegates.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.categories.query.GlobalCategoryAllGlobalCategoriesScope;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.CategoryDORef;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDORef;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceSingleton;
import com.n4.framework.metacompany.resources.ServiceDORef;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.NotCondition;
import com.n4.framework.search.SearchCondition;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ContentAreaLocation;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerSlotWidth;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

/**
 * Object explorer for resource categories, either of type {@link CategoryType#RESOURCE_TYPE}
 * or {@link CategoryType#RESOURCE_BROWSE_TYPE}.
 */
public class N4ResourceCategoriesExplorerViewController extends ObjectExplorerViewController {

    private static final long serialVersionUID = -1352015045628340898L;

    /**
     * Intended uses that quantity-based resources must have in order to be listed or picked. Only
     * quantity-based targets get this OR filter on "intendedUse", so services are listed whatever
     * their intended use.
     */
    private static final List<IntendedUse> s_indentedUses = Arrays.asList(IntendedUse.SELL, IntendedUse.RESELL);

    /**
     * Starting slot width. setSlotWidth later compares the inherited slotWidth against the
     * requested width and only relayouts when they differ.
     */
    private static final ObjectExplorerSlotWidth INITIAL_SLOTSIZE = ObjectExplorerSlotWidth.M;
    /**
     * Category whose items the content area shows. While it is null, getContentAreaController
     * returns null and getContentAreaPrompt returns the prompt text instead. It is written only by
     * _selectionChanged and cleared by _trashed.
     */
    private AbstractCategory m_contentAreaCategory;
    /**
     * Reference to the misc sales category, filled asynchronously by setup. Until that promise
     * resolves it is null, so isMiscCategory answers false for every category.
     */
    private PDORef<Category> m_miscSalesCategory;

    /**
     * Callback surface for the static nested slot and content classes. They hold no outer
     * instance, so this is their only route to the explorer's navigation, current action,
     * selection state and notification registry.
     */
    private interface ExplorerDelegate {

        /**
         * Asks the explorer to rebuild every slot from the given index onward.
         */
        void invalidateSlotsFrom(int index);

        /**
         * Reports that a category was deactivated, so the content area can be cleared if it shows
         * that category.
         */
        void trashed(AbstractCategory category);

        /**
         * Reports the category now selected in a slot. Null resets the content area to its prompt.
         */
        void selectionChanged(AbstractCategory category);

        Navigation getNavigation();

        ActionBase getActionBase();

        CategoryType getCategoryType();

        /**
         * True only when the category loosely equals the misc sales category loaded in setup.
         */
        boolean isMiscCategory(AbstractCategory category);

        /**
         * The index is a slot index and doubles as the position in m_notificationDelegates.
         */
        Promise<?, ?> registerDelegate(CategoryChildrenChangedDelegate delegate, Scope<Category> scope, int index);

        /**
         * Unregisters and clears every stored listener from the given slot index to the end of the
         * array.
         */
        Promise<?, ?> unregisterDelegate(int index);

    }

    /**
     * Create a new N4ResourceCategoriesExplorerViewController with the {@link CategoryType}
     *
     * @param categoryType - {@link CategoryType}
     */
    public N4ResourceCategoriesExplorerViewController(final CategoryType categoryType) {
        // The type must be stored before the switch below, and any type other than the two
        // resource types aborts construction with IllegalArgumentException.
        m_categoryType = categoryType;
        slotWidth = INITIAL_SLOTSIZE;

        switch (this.m_categoryType) {
            case RESOURCE_TYPE:
                title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.class.title");
                break;
            case RESOURCE_BROWSE_TYPE:
                title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.browse.title");
                break;
            default:
                throw new IllegalArgumentException("Unhandeled category type!");
        }

        // Both actions are guarded by the same condition, so the list ends up holding either both
        // the export and import items or neither.
        List<ActionItem> actions = new ArrayList<>();

        if (N4Config.FEATUREPREVIEW_IMPORTEXPORT && N4Factory.getInstance().getFileChooser() != null) {
            final ActionItem itemExport = new ActionItem();
            itemExport.title = I18N.translate("n4.applications.enforePOS.sales.category.list.action.exportSalesCategories");
            itemExport.icon = "export";
            // getAction() is called when the item is triggered, not while the constructor runs, so
            // the export uses whichever action is current at that moment.
            itemExport.onTriggered.add(x -> exportSalesCategories(getAction()));
            actions.add(itemExport);
        }

        if (N4Config.FEATUREPREVIEW_IMPORTEXPORT && N4Factory.getInstance().getFileChooser() != null) {
            final ActionItem itemImport = new ActionItem();
            itemImport.title = I18N.translate("n4.applications.enforePOS.sales.category.list.action.importSalesCategories");
            itemImport.icon = "import";
            itemImport.onTriggered.add(x -> presentExternalSalesCategoriesImportCSVUI());
            actions.add(itemImport);
        }

        // No menu is set when the list is empty. Otherwise the helper decides how the collected
        // items are laid out on the menu.
        if (actions.size() > 0) {
            final ActionMenu menu = new ActionMenu();
            N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(menu, actions);
            setActionMenu(menu);
        }
    }

    /**
     * Captures the navigation right away, then builds the CSV import guided flow on the UI thread
     * after a delayed sync and presents it as a popup. The flow receives translation keys for its
     * title, success count message and subject, the "salesCategory" identifier also used by the
     * export, and the Category type URI.
     */
    private void presentExternalSalesCategoriesImportCSVUI() {
        Navigation navigation = getAction().getNavigation();

        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> {
            N4CommonImportCSVGuidedFlowController guidedFlowController = new N4CommonImportCSVGuidedFlowController("n4.applications.enforePOS.sales.category.import.flow.guidedFlowController.title",
                    "n4.applications.enforePOS.sales.category.import.flow.success.message.count",
                    "n4.applications.enforePOS.sales.category.import.subject",
                    "salesCategory",
                    Category.getN4URI());
            navigation.presentAsPopup(guidedFlowController, null, false);
        });
    }

    /**
     * Static, so it only needs the parent action. The scope always exports browse categories,
     * whatever type this explorer shows. It is limited to active categories that have no parents,
     * so only top-level browse categories are exported.
     */
    private static void exportSalesCategories(ActionBase parent) {
        CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
        scope.type = Collections.singletonList(CategoryType.RESOURCE_BROWSE_TYPE);
        scope.conditionsHasParents = false;
        scope.conditionsIsActive = true;
        scope.setNameFilter("");

        N4CSVExporterUI.export(parent, I18N.translate("n4.applications.enforePOS.sales.category.export.subject"), Category.getN4URI(), scope.getTransportObject(), "salesCategory");
    }


    /**
     * Slot 0 receives a null iterable and therefore a null parent, which makes the slot list root
     * categories. For later slots only the first selected object is used as the parent, and any
     * further selections are ignored.
     */
    @Override
    public ObjectExplorerSlotContent<?> getContentForSlot(int slotIndex, Iterable<?> selectedObjectsFromPreviousSlot) {

        AbstractCategory parent = null;
        if (selectedObjectsFromPreviousSlot != null) {
            Object first = selectedObjectsFromPreviousSlot.iterator().next();
            parent = (AbstractCategory) first;
        }
        return new SalesCategoriesSlotContent(parent, m_delegate, slotIndex);
    }


    /**
     * Anonymous delegate that forwards to the private underscore methods. The same instance also
     * serves as the lock for every read and write of m_notificationDelegates.
     */
    private final ExplorerDelegate m_delegate = new ExplorerDelegate() {

        @Override
        public CategoryType getCategoryType() {
            return m_categoryType;
        }

        @Override
        public boolean isMiscCategory(AbstractCategory category) {
            // Uses looseEquals, so a category object and a reference to the same category both
            // match.
            return m_miscSalesCategory != null ? m_miscSalesCategory.looseEquals(category) : false;
        }

        @Override
        public Navigation getNavigation() {
            // Navigation is looked up through the current action on every call instead of being
            // cached.
            return getActionBase().getNavigation();
        }

        @Override
        public ActionBase getActionBase() {
            return getAction();
        }

        @Override
        public void selectionChanged(AbstractCategory category) {
            _selectionChanged(category);
        }

        @Override
        public void trashed(AbstractCategory category) {
            _trashed(category);
        }

        @Override
        public void invalidateSlotsFrom(int index) {
            _invalidateSlotsFrom(index);
        }

        @Override
        public Promise<?, ?> registerDelegate(CategoryChildrenChangedDelegate delegate, Scope<Category> scope, int index) {
            return _registerDelegate(delegate, scope, index);
        }

        @Override
        public Promise<?, ?> unregisterDelegate(int index) {
            return _unregisterDelegate(index);
        }
    };

    /**
     * Set once in the constructor. It decides titles, slot scopes, menus and how items are cast,
     * either to Category for browse type or to GlobalCategory for class type.
     */
    private CategoryType m_categoryType;

    /**
     * Setup this controller
     */
    @Override
    public Promise<Void, ?> setup() {
        // Clears any previous selection first, so the content area shows its prompt. The returned
        // promise resolves only after the misc category reference has been read from the resource
        // singleton.
        _selectionChanged(null);
        return ResourceSingleton.getSingleton().then(resourceSingletonResult -> {
            // The singleton's primaryResult is cast to ResourceSingleton to read the misc sales
            // category reference.
            m_miscSalesCategory = ((ResourceSingleton) resourceSingletonResult.primaryResult).getMiscSalesCategory();
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Root slots get a fixed title. Deeper class-type slots pass the slot index as "level", so
     * slot 2 becomes level 2. All deeper browse-type slots share one title, and other types get
     * null.
     */
    @Override
    public String getTitleForSlot(int slotIndex) {
        switch (m_categoryType) {
            case RESOURCE_TYPE:
                if (slotIndex == 0) {
                    return I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.slotcontent.class.title.noParent");
                }
                return I18N.translateWithParams("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.slotcontent.class.title.withParents", I18N.asParameterMap("level", slotIndex));
            case RESOURCE_BROWSE_TYPE:
                if (slotIndex == 0) {
                    return I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.slotcontent.browse.title.noParent");
                }
                return I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.slotcontent.browse.title.withParents");
            default:
                return null;
        }
    }

    /**
     * Only the first slot offers the width switchers. All three share one icon, differ in title
     * and target width, and every later slot gets no actions.
     */
    @Override
    public ActionItem[] getActionsForSlot(int slotIndex) {
        // slotWidth actions
        if (slotIndex == 0) {
            ActionItem small = new ActionItem();
            small.title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.action.title.small");
            small.icon = "viewtypesplitviewwithframeset";
            small.onTriggered.add(x -> setSlotWidth(ObjectExplorerSlotWidth.S));

            ActionItem medium = new ActionItem();
            medium.title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.action.title.medium");
            medium.icon = "viewtypesplitviewwithframeset";
            medium.onTriggered.add(x -> setSlotWidth(ObjectExplorerSlotWidth.M));

            ActionItem large = new ActionItem();
            large.title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.action.title.large");
            large.icon = "viewtypesplitviewwithframeset";
            large.onTriggered.add(x -> setSlotWidth(ObjectExplorerSlotWidth.L));

            return new ActionItem[]{small, medium, large};
        } else {
            return null;
        }
    }

    @Override
    public ContentAreaLocation getContentAreaLocation() {
        return ContentAreaLocation.RIGHT;
    }

    /**
     * Builds a fresh content controller for the current selection on each call. It returns null
     * exactly when getContentAreaPrompt returns its text, so either the controller or the prompt
     * is shown.
     */
    @Override
    public ContentViewController getContentAreaController() {
        if (m_contentAreaCategory == null) {
            return null;
        }
        return new SearchableCategoryViewController(m_contentAreaCategory, m_delegate);
    }

    @Override
    public StructuredText getContentAreaPrompt() {
        if (m_contentAreaCategory == null) {
            return new StructuredText(I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.contentArea.prompt"));
        }

        return null;
    }

    /**
     * The comparison skips invalidateSlotWidth when the width is already active, for example when
     * medium is chosen while M is current.
     */
    private void setSlotWidth(ObjectExplorerSlotWidth newWidth) {
        if (slotWidth != newWidth) {
            slotWidth = newWidth;
            invalidateSlotWidth();
        }
    }

    /**
     * Grows the array when needed, stores the listener under the m_delegate lock and then
     * registers it with the notification center outside the lock. The registration ID is written
     * into the listener only when that promise resolves, so it stays null until then. Whatever was
     * stored at the index before is overwritten here, not unregistered.
     */
    private Promise<?, ?> _registerDelegate(CategoryChildrenChangedDelegate delegate, Scope<Category> scope, int index) {
        synchronized (m_delegate) {
            if (m_notificationDelegates == null || index >= m_notificationDelegates.length) {
                // expand
                int newsize = (index / 10 + 1) * 10;
                CategoryChildrenChangedDelegate[] newarray = new CategoryChildrenChangedDelegate[newsize];
                if (m_notificationDelegates != null) {
                    // Keeps listeners already stored for lower slots when the array is replaced by
                    // a larger one.
                    System.arraycopy(m_notificationDelegates, 0, newarray, 0, m_notificationDelegates.length);
                }
                m_notificationDelegates = newarray;
            }
            m_notificationDelegates[index] = delegate;
        }
        Promise<?, ?> registerDelegate = NotificationCenter.getInstance().registerDelegate(delegate, scope, false, true).then(ra -> {
            delegate.m_registrationID = ra;
            return null;
        }, Promise.emptyFailureHandler());
        return registerDelegate;
    }

    /**
     * Walks from indexfrom to the end of the array, unregisters each non-null listener with the ID
     * it holds at that moment and clears its position. The result is Promise.all over those
     * unregister calls. When the array was never created or indexfrom is beyond its length, the
     * list is empty.
     */
    private Promise<?, ?> _unregisterDelegate(int indexfrom) {
        final List<Promise<?, ?>> promises = new ArrayList<>();
        synchronized (m_delegate) {
            NotificationCenter notificationCenter = NotificationCenter.getInstance();
            if (m_notificationDelegates != null) {
                for (int i = indexfrom; i < m_notificationDelegates.length; i++) {
                    CategoryChildrenChangedDelegate notificationCenterDelegate = m_notificationDelegates[i];
                    if (notificationCenterDelegate != null) {
                        promises.add(notificationCenter.unregisterDelegate(notificationCenterDelegate, notificationCenterDelegate.getRegistractionID()));
                        m_notificationDelegates[i] = null;
                    }
                }
            }
        }
        return Promise.all(promises);
    }

    /**
     * Storing the category and invalidating the content area makes the framework call
     * getContentAreaController and getContentAreaPrompt again. A null category therefore brings
     * the prompt back.
     */
    private void _selectionChanged(AbstractCategory category) {
        m_contentAreaCategory = category;

        invalidateContentArea();
    }


    private void _trashed(AbstractCategory category) {
        // Clears the content area only when the trashed category is the one on display. The
        // comparison accepts a category or a reference to it on either side.
        if (CompareHelper.looseEqualsDOOrRef(m_contentAreaCategory, category)) {
            m_contentAreaCategory = null;
            invalidateContentArea();
        }
    }

    private void _invalidateSlotsFrom(int index) {
        invalidateFromSlot(index);
    }

    /**
     * Value object edited by the inline add editor in the content area. Its only state is the
     * search result picked in the object picker, exposed as a bindable property.
     */
    private static class ResourcePickerCDO extends CustomDataObject {
        private static final long serialVersionUID = 8819439820753870710L;

        /**
         * Property name shared by the change notification in the setter and by Bindings.bidiBind
         * in createAddActionEditor. Both must use this same key for the picked value to reach the
         * binding.
         */
        private static final String RESOURCEPICKERCDO_SEARCHRESULTOBJECT = "searchResultObject";

        private SearchResultObject m_searchResultObject;


        ResourcePickerCDO() {
        }

        public void setSearchResultObject(SearchResultObject searchResultObject) {
            // Goes through checkAndSetChangedValue with the property key, so the field binding is
            // told about the new value rather than the field being assigned directly.
            checkAndSetChangedValue(RESOURCEPICKERCDO_SEARCHRESULTOBJECT, this.m_searchResultObject, searchResultObject, x -> this.m_searchResultObject = x);
        }

        public SearchResultObject getSearchResultObject() {
            return m_searchResultObject;
        }


        @Override
        protected N4Object _createClone(int cloningMode) {
            return null;
        }

        @Override
        public boolean looseEquals(Object o) {
            return false;
        }

        @Override
        public boolean strictEquals(Object o) {
            return false;
        }

        @Override
        public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {

        }
    }

    /**
     * Content-area controller for one category. It lists the category's active sales items and
     * services, offers an inline add editor with a resource picker, and for browse categories a
     * per-item remove entry. It also serves as its own picker, relevant-items, editor and header
     * delegate.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static class SearchableCategoryViewController extends ContentViewController
            implements
            ObjectPickerDelegate<SearchResultObject, SearchResultObject>,
            RelevantItemsHandlingDelegate<ObjectPicker<SearchResultObject, SearchResultObject>, SearchResultObject, SearchResultObject>,
            EditorDelegate<InlineFieldEditor<ResourcePickerCDO, SearchResultObject>, SearchResultObject>,
            HeaderDelegate<Header<AbstractCategory>, AbstractCategory>,
            HeaderActionDelegate<Header<AbstractCategory>, AbstractCategory> {

        private static final long serialVersionUID = 5402954657120540879L;
        // Every listed item and every picker use case uses this one template.
        protected final static TemplateConfig<SearchResultObject> TEMPLATE_SALES_ITEM = new TemplateConfig<>("SalesItemReduced");

        private final CategoryType m_categoryType;
        // Category whose items are listed. Because getContentAreaController only builds this
        // controller for a non-null selection, the methods below dereference it without checks.
        private AbstractCategory m_parentCategory;

        SearchableCategoryViewController(AbstractCategory parent, ExplorerDelegate delegate) {
            m_parentCategory = parent;
            m_categoryType = delegate.getCategoryType();

            final Header<AbstractCategory> header = new Header<>();
            // The header shows the parent category as a constant. Activating it goes through
            // canActivateHeaderValue and handleHeaderValueActivation below.
            header.value = Bindings.bindConstant(parent);
            header.delegate = this;
            header.actionDelegate = this;
            getHeaderArea().setHeader(header);
        }

        // Builds two search targets. One holds active quantity-based resources of class RESOURCE
        // or VARIANT_ROOT with intended use SELL or RESELL. The other holds active services of
        // those classes. Class type matches items by their category, while browse type matches
        // them by their browse categories. Both targets go into one browse scope sorted by name.
        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentSwitcherTab) {


            final SearchableQuantityBasedResource searchableQuantityBasedResource = new SearchableQuantityBasedResource();
            searchableQuantityBasedResource.matchIsActive(true);
            // addOrConditionTo ORs the listed values on the named field, so either class type is
            // accepted within one target.
            SearchScopeHelper.addOrConditionTo(searchableQuantityBasedResource.getConditions(), Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT), "classType");
            SearchScopeHelper.addOrConditionTo(searchableQuantityBasedResource.getConditions(), s_indentedUses, "intendedUse");
            SearchableService searchableService = new SearchableService();
            searchableService.matchIsActive(true);
            SearchScopeHelper.addOrConditionTo(searchableService.getConditions(), Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT), "classType");

            BrowseScope2 browseScope = null;

            // For any type other than the two handled here, browseScope stays null and the
            // collection falls back to an empty list.
            switch (m_categoryType) {
                case RESOURCE_TYPE:
                    final PDORef<Category> parentRef = (PDORef<Category>) m_parentCategory.getDOReference(false);
                    searchableQuantityBasedResource.matchCategory(parentRef);
                    searchableService.matchCategory(parentRef);
                    browseScope = new BrowseScope2();
                    break;
                case RESOURCE_BROWSE_TYPE:
                    final PDORef<Category> parentBrowseRef = (PDORef<Category>) m_parentCategory.getDOReference(false);
                    searchableQuantityBasedResource.matchBrowseCategories(parentBrowseRef);
                    searchableService.matchBrowseCategories(parentBrowseRef);
                    browseScope = new BrowseScope2();
                    break;
            }

            final CollectionContent<SearchResultObject> collectionContent = new CollectionContent<>();

            if (browseScope != null) {
                browseScope.addSort("name");
                browseScope.targets = Arrays.asList(searchableQuantityBasedResource.createBrowseTarget(), searchableService.createBrowseTarget());
                collectionContent.setCollection(browseScope);
            } else {
                collectionContent.setCollection(Collections.emptyList());
            }

            final CollectionContentDelegate delegateContent = new CollectionContentDelegate<SearchResultObject>() {

                // Reloads the whole collection from its scope instead of inserting the given item,
                // so the list reflects the category assignment already written by confirm. It
                // resolves at once.
                @Override
                public Promise<Void, ?> handleAddItem(CollectionContent content, SearchResultObject item) {

                    content.reloadItems();

                    return Promise.when(null);
                }

                @Override
                public TemplateConfig<SearchResultObject> getTemplateConfigForItem(CollectionContent content, SearchResultObject item, CollectionTemplateUseCase useCase) {
                    {
                        return TEMPLATE_SALES_ITEM;
                    }
                }

                @Override
                public ActionItem[] getContextMenu(final CollectionContent content, final SearchResultObject item) {
                    // The remove entry exists only for browse categories. Class-type items get no
                    // context menu at all.
                    if (CategoryType.RESOURCE_BROWSE_TYPE != m_categoryType) {
                        return null;
                    }
                    final ActionItem item2 = new ActionItem();
                    item2.title = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DELETE");
                    item2.icon = "trash";
                    item2.destructive = true;
                    item2.onTriggered.add(x -> {
                        // Removes only this category from the item's browse categories. The
                        // command is chosen by reference type, and for any other reference type p
                        // stays null and nothing runs.
                        final PDORef<Category> ref = (PDORef<Category>) m_parentCategory.getDOReference(false);
                        final DORef<?> doref = item.getDisplayObject().getReference();
                        Promise<?, ?> p = null;
                        if (doref instanceof ServiceDORef) {
                            p = asyncUI.execute(() -> CommandExecutor.executeCommand(((ServiceDORef) doref).getRemoveBrowseCategoriesCommand(new DataList<>(ref))), null);
                        } else if (doref instanceof QuantityBasedResourceDORef) {
                            p = asyncUI.execute(() -> CommandExecutor.executeCommand(((QuantityBasedResourceDORef) doref).getRemoveBrowseCategoriesCommand(new DataList<>(ref))), null);
                        }
                        if (p != null) {
                            // On success the list is reloaded through a handler tied to this
                            // controller, so the removed item disappears from the content area.
                            p.then(new N4UIControllerPromiseSuccessHandler<>((UIController) SearchableCategoryViewController.this, y -> {
                                content.reloadItems();
                                return null;
                            }), Promise.emptyFailureHandler());
                        }
                    });

                    return new ActionItem[]{item2};
                }
            };
            collectionContent.delegate = delegateContent;

            // A single list display mode, whose inline add row names the parent category in its
            // label.
            final CollectionDisplayModeList displayMode = new CollectionDisplayModeList<>();

            final InlineAddItemAction<SearchResultObject> addAction = new InlineAddItemAction<>();
            addAction.label = I18N.translateWithParams("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.contentAreaVC.displayMode.inlineAddAction", I18N.asParameterMap("name", m_parentCategory.getName()));
            // The provider builds a new editor with an empty ResourcePickerCDO each time it is
            // called, so a previous pick never carries over.
            addAction.editorProvider = () -> createAddActionEditor();

            displayMode.inlineAddItemAction = addAction;

            displayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.contentAreaVC.displayMode.emptyText");
            displayMode.showAugmentationRow = false;

            collectionContent.displayModes = new CollectionDisplayMode[]{displayMode};

            return collectionContent;
        }


        @Override
        public Promise<Void, ?> setup() {
            return Promise.when(null);
        }


        // Wires the add editor. The editor value is a ResourcePickerCDO, and the field is bound
        // two ways to its search result property. The picker asks this controller for search and
        // relevant items, and the editor asks it for canConfirm, confirm and cancel.
        private ValueEditor<ResourcePickerCDO, SearchResultObject> createAddActionEditor() {
            final InlineFieldEditor<ResourcePickerCDO, SearchResultObject> addEditor = new InlineFieldEditor<>();
            addEditor.setValue(new ResourcePickerCDO());

            addEditor.delegate = this;
            final ObjectInputField<SearchResultObject> field = new ObjectInputField<>();

            field.label = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.contentAreaVC.editor.field.label");
            field.binding = Bindings.bidiBind(addEditor.getValue(), ResourcePickerCDO.RESOURCEPICKERCDO_SEARCHRESULTOBJECT);
            final ObjectPickerWithRelevantItems<SearchResultObject, SearchResultObject, SearchResultObject> picker = new ObjectPickerWithRelevantItems<>();
            picker.delegate = this;
            picker.relevantItemsDelegate = this;
            field.picker = picker;
            addEditor.field = field;
            return addEditor;
        }

        /**
         * Excludes items already assigned to the parent category when using {@link CategoryType#RESOURCE_TYPE}.
         */
        private SearchCondition filterCondition() {
            // For browse type no exclusion applies. Items already in this browse category, or in
            // any other, stay pickable, and confirm then moves them.
            switch (m_categoryType) {
                case RESOURCE_TYPE:
                    // One condition instance keeps items whose category already equals this
                    // category out of the picker for class type.
                    return new NotCondition(new ValueCondition("category", m_parentCategory.getDOReference(false)));
                default:
                    return null;
            }
        }

        // Autocomplete for the picker over four targets: quantity-based RESOURCE, quantity-based
        // VARIANT_ROOT, service RESOURCE and service VARIANT_ROOT. All are non-internal and
        // active. Unlike getContent, each class type has its own target, and only the
        // quantity-based ones get the intended-use filter.
        @Override
        public Object getSearchItems(ObjectPicker<SearchResultObject, SearchResultObject> picker, String word) {
            final AutocompleteScope2 autocompleteScope = new AutocompleteScope2();
            autocompleteScope.setSearchTermFilter(word);

            final SearchableResource searchableQuantityBasedResource
                    = new SearchableQuantityBasedResource()
                    .matchClassType(ResourceClassType.RESOURCE)
                    .matchIsInternal(false)
                    .matchIsActive(true);
            SearchScopeHelper.addOrConditionTo(searchableQuantityBasedResource.getConditions(), s_indentedUses, "intendedUse");

            final SearchableResource searchableQuantityBasedResourceVR
                    = new SearchableQuantityBasedResource()
                    .matchClassType(ResourceClassType.VARIANT_ROOT)
                    .matchIsInternal(false)
                    .matchIsActive(true);
            SearchScopeHelper.addOrConditionTo(searchableQuantityBasedResourceVR.getConditions(), s_indentedUses, "intendedUse");

            final SearchableResource searchableService
                    = new SearchableService()
                    .matchClassType(ResourceClassType.RESOURCE)
                    .matchIsInternal(false)
                    .matchIsActive(true);

            final SearchableResource searchableServiceVR
                    = new SearchableService()
                    .matchClassType(ResourceClassType.VARIANT_ROOT)
                    .matchIsInternal(false)
                    .matchIsActive(true);

            SearchCondition condition = filterCondition();

            // The same exclusion condition is pushed into all four condition lists, so no target
            // shows items already in the category.
            if (condition != null) {
                searchableQuantityBasedResource.getConditions().push(condition);
                searchableQuantityBasedResourceVR.getConditions().push(condition);
                searchableService.getConditions().push(condition);
                searchableServiceVR.getConditions().push(condition);
            }

            autocompleteScope.targets = Arrays.asList(
                    searchableQuantityBasedResource.createAutocompleteScopeTargetForName(),
                    searchableQuantityBasedResourceVR.createAutocompleteScopeTargetForName(),
                    searchableService.createAutocompleteScopeTargetForName(),
                    searchableServiceVR.createAutocompleteScopeTargetForName()
            );

            // The group values come from the RESOURCE targets. The VARIANT_ROOT targets are built
            // from the same searchable classes.
            GroupDefinition salesItemsGroupDefinition = new GroupDefinition(I18N.translate("n4.ui.sharedappcomponents.resources.tools.optionPickerDelegate.searchScope.salesIems.group.label"));
            salesItemsGroupDefinition.getValues().push(searchableQuantityBasedResource.getType());

            GroupDefinition serviceGroupDefinition = new GroupDefinition(I18N.translate("n4.ui.sharedappcomponents.resources.options.quantityBasedResourceOptionPickerDelegate.service.group.label"));
            serviceGroupDefinition.getValues().push(searchableService.getType());


            // At most five hits are shown for each group. If twelve services match, only five
            // appear under the service group.
            autocompleteScope.itemLimitPerGroup = 5;

            GroupByConfiguration groupByConfiguration = new GroupByConfiguration("config");
            groupByConfiguration.getGroups().push(salesItemsGroupDefinition);
            groupByConfiguration.getGroups().push(serviceGroupDefinition);

            autocompleteScope.groupBy = groupByConfiguration;
            return autocompleteScope;
        }

        // The picker's target and value types are both SearchResultObject, so the conversion
        // resolves with the target unchanged.
        @Override
        public Promise<SearchResultObject, ?> convertToValue(ObjectPicker<SearchResultObject, SearchResultObject> picker, SearchResultObject target, SearchResultObject currentValue) {
            return Promise.when(target);
        }

        @Override
        public String getGroupLabel(ObjectPicker<SearchResultObject, SearchResultObject> picker, Object groupKey) {
            // Group keys are shown by their string form.
            return groupKey.toString();
        }

        // Same four targets, filters and grouping as getSearchItems, but as a browse scope with no
        // search term and no sort.
        @Override
        public Object getRelevantItems(ObjectPicker<SearchResultObject, SearchResultObject> picker) {
            final BrowseScope2 browseScope = new BrowseScope2();

            final SearchableResource searchableQuantityBasedResource
                    = new SearchableQuantityBasedResource()
                    .matchClassType(ResourceClassType.RESOURCE)
                    .matchIsInternal(false)
                    .matchIsActive(true);
            SearchScopeHelper.addOrConditionTo(searchableQuantityBasedResource.getConditions(), s_indentedUses, "intendedUse");

            final SearchableResource searchableQuantityBasedResourceVR
                    = new SearchableQuantityBasedResource()
                    .matchClassType(ResourceClassType.VARIANT_ROOT)
                    .matchIsInternal(false)
                    .matchIsActive(true);
            SearchScopeHelper.addOrConditionTo(searchableQuantityBasedResourceVR.getConditions(), s_indentedUses, "intendedUse");

            final SearchableResource searchableService
                    = new SearchableService()
                    .matchClassType(ResourceClassType.RESOURCE)
                    .matchIsInternal(false)
                    .matchIsActive(true);

            final SearchableResource searchableServiceVR
                    = new SearchableService()
                    .matchClassType(ResourceClassType.VARIANT_ROOT)
                    .matchIsInternal(false)
                    .matchIsActive(true);

            SearchCondition condition = filterCondition();

            if (condition != null) {
                searchableQuantityBasedResource.getConditions().push(condition);
                searchableQuantityBasedResourceVR.getConditions().push(condition);
                searchableService.getConditions().push(condition);
                searchableServiceVR.getConditions().push(condition);
            }

            browseScope.targets = Arrays.asList(
                    searchableQuantityBasedResource.createBrowseTarget(),
                    searchableQuantityBasedResourceVR.createBrowseTarget(),
                    searchableService.createBrowseTarget(),
                    searchableServiceVR.createBrowseTarget()
            );

            GroupDefinition salesItemsGroupDefinition = new GroupDefinition(I18N.translate("n4.ui.sharedappcomponents.resources.tools.optionPickerDelegate.searchScope.salesIems.group.label"));
            salesItemsGroupDefinition.getValues().push(searchableQuantityBasedResource.getType());

            GroupDefinition serviceGroupDefinition = new GroupDefinition(I18N.translate("n4.ui.sharedappcomponents.resources.options.quantityBasedResourceOptionPickerDelegate.service.group.label"));
            serviceGroupDefinition.getValues().push(searchableService.getType());


            browseScope.itemLimitPerGroup = 5;

            GroupByConfiguration groupByConfiguration = new GroupByConfiguration("config");
            groupByConfiguration.getGroups().push(salesItemsGroupDefinition);
            groupByConfiguration.getGroups().push(serviceGroupDefinition);

            browseScope.groupBy = groupByConfiguration;

            return browseScope;
        }

        @Override
        public Promise<SearchResultObject, ?> convertToTarget(ObjectPicker<SearchResultObject, SearchResultObject> picker, SearchResultObject value) {
            return Promise.when(value);
        }

        // Confirm is allowed only when the picked result refers to a service or a quantity-based
        // resource. With nothing picked, the reference is null and the instanceof checks fail.
        @Override
        public boolean canConfirm(InlineFieldEditor<ResourcePickerCDO, SearchResultObject> editor) {
            SearchResultObject searchResult = editor.getValue().getSearchResultObject();
            DORef<?> ref = searchResult != null ? searchResult.getDisplayObject().getReference() : null;
            return ref instanceof ServiceDORef || ref instanceof QuantityBasedResourceDORef;
        }

        // Fetches the full resource, then writes the category according to the type. Class type
        // sets the resource's category. Browse type adds this browse category, first removing any
        // existing ones. The promise resolves with the picked search result, and other types fail
        // with a message.
        @Override
        public Promise<SearchResultObject, ?> confirm(InlineFieldEditor<ResourcePickerCDO, SearchResultObject> editor) {
            final SearchResultObject searchResult = editor.getValue().getSearchResultObject();
            final PDORef<Category> ref = (PDORef<Category>) m_parentCategory.getDOReference(false);
            return ((PDORef) searchResult.getDisplayObject().getReference()).getOrFetchObject().then(resource -> {
                switch (m_categoryType) {
                    case RESOURCE_TYPE:
                        return CommandExecutor.executeCommand(((Resource) resource).getSetCategoryCommand(ref)).then(r -> searchResult, Promise.emptyFailureHandler());
                    case RESOURCE_BROWSE_TYPE:
                        // A resource already in browse categories A and B that is added to C ends
                        // up in C only. The batch removes A and B and then adds C.
                        if (((Resource) resource).getBrowseCategories().size() > 0) {

                            // Removal and addition are sent together as one batch.
                            final CommandBatch batch = new CommandBatch(((Resource) resource));
                            batch.addCommand(((Resource) resource).getRemoveBrowseCategoriesCommand(((Resource) resource).getBrowseCategories()));
                            batch.addCommand(((Resource) resource).getAddBrowseCategoriesCommand(new DataList<>(ref)));
                            return CommandExecutor.executeCommand(batch).then(r -> searchResult, Promise.emptyFailureHandler());
                        }
                        else {
                            return CommandExecutor.executeCommand(((Resource) resource).getAddBrowseCategoriesCommand(new DataList<>(ref))).then(r -> searchResult, Promise.emptyFailureHandler());
                        }
                    default:
                        return Promise.failure("Unhandled CategoryType");
                }
            }, Promise.emptyFailureHandler());
        }

        @Override
        public Promise<Void, ?> cancel(InlineFieldEditor<ResourcePickerCDO, SearchResultObject> editor) {
            return Promise.when(null);
        }

        // Only Category headers can be activated. A GlobalCategory header stays inert.
        @Override
        public boolean canActivateHeaderValue(Header<AbstractCategory> header, AbstractCategory abstractCategory) {
            return abstractCategory instanceof Category;
        }

        @Override
        public void handleHeaderValueActivation(Header<AbstractCategory> header, AbstractCategory abstractCategory) {

            // Opens the category view as a medium context popup above the current top layer.
            N4ResourceCategoryViewController ctrl = new N4ResourceCategoryViewController((Category) abstractCategory);
            final Navigation n = getAction().getNavigation();
            n.presentAsContextPopup(ctrl, n.getTopLayer(), LayerSize.M, false);
        }

        // The picker offers no way to create a new item.
        @Override
        public CreateItemAction getCreateItemAction(ObjectPicker<SearchResultObject, SearchResultObject> picker, String createAction) {
            return null;
        }
    }

    /**
     * One explorer slot that lists the child categories of its parent, or the root categories when
     * the parent is null. It is also its own delegate for templates, leaves, next-slot decisions,
     * context menus and grouping. Class-type slots and browse root slots use server scopes. Browse
     * child slots fetch the children into m_categories and filter them to active ones.
     */
    private static class SalesCategoriesSlotContent extends ObjectExplorerSlotContent<AbstractCategory> implements ObjectExplorerSlotContentDelegate<AbstractCategory> {

        /**
         * Backing list for browse child slots only. It stays null for other slots, so _added and
         * trashCategory skip local list updates there.
         */
        private DataList<Category> m_categories;
        private AbstractCategory m_parentCategory;
        private ExplorerDelegate m_explorerDelegate;
        private final CategoryType m_categoryType;
        private final int m_slotIndex;
        private final static String LOG_TAG = SalesCategoriesSlotContent.class.getSimpleName();

        SalesCategoriesSlotContent(AbstractCategory parent, ExplorerDelegate explorerDelegate, int index) {
            m_parentCategory = parent;
            m_explorerDelegate = explorerDelegate;

            // The slot is identified by the parent's ID, or by null for the root slot.
            this.identifier = m_parentCategory != null ? m_parentCategory.getID() : null;
            this.m_categoryType = m_explorerDelegate.getCategoryType();
            delegate = this;
            m_slotIndex = index;
            // getChildCollectionForCategory reads m_categoryType and may write m_categories, which
            // is why the type is assigned before this call.
            setCollection(getChildCollectionForCategory(parent, m_slotIndex));
            displayMode = new CollectionDisplayModeList<>();

            // The inline add row appears only for browse categories. Its editor gets the parent
            // category, which is null in the root slot.
            if (CategoryType.RESOURCE_BROWSE_TYPE == m_categoryType) {
                String addActionLabel = null;

                if (m_parentCategory != null) {
                    addActionLabel = I18N.translateWithParams("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.inlineAddAction.browse.withParents", I18N.asParameterMap("parent", m_parentCategory.getName()));
                } else {
                    addActionLabel = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.inlineAddAction.browse.noParent");
                }

                final InlineAddItemAction<Category> addAction = new InlineAddItemAction<>();
                addAction.label = addActionLabel;
                addAction.editorProvider = () -> new N4ResourceCategoryEditAction(CategoryType.RESOURCE_BROWSE_TYPE, (Category) this.m_parentCategory);
                ((CollectionDisplayModeList) displayMode).inlineAddItemAction = addAction;
            }

            ((CollectionDisplayModeList) displayMode).emptyCollectionText = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.emptyText");
            ((CollectionDisplayModeList) displayMode).showAugmentationRow = false;
        }

        /**
         * Create the matching scope for given parent category.
         */
        private Scope<?> getChildCollectionForCategory(AbstractCategory parent, int slotIndex) {

            // Class type: a server scope of RESOURCE_TYPE global categories sorted by name. It is
            // limited to children of the parent, or to categories without parents in the root
            // slot.
            if (CategoryType.RESOURCE_TYPE == m_categoryType) {
                GlobalCategoryAllGlobalCategoriesScope globalCategoryAllGlobalCategoriesScope = new GlobalCategoryAllGlobalCategoriesScope();
                globalCategoryAllGlobalCategoriesScope.setNameFilter("");
                globalCategoryAllGlobalCategoriesScope.type = Collections.singletonList(CategoryType.RESOURCE_TYPE);
                globalCategoryAllGlobalCategoriesScope.addSort("name");
                if (parent != null) {
                    globalCategoryAllGlobalCategoriesScope.targetsParent = Collections.singletonList((PDORef) parent.getDOReference(false));
                } else {
                    globalCategoryAllGlobalCategoriesScope.conditionsHasParents = Boolean.FALSE;
                }
                return globalCategoryAllGlobalCategoriesScope;

            } else if (CategoryType.RESOURCE_BROWSE_TYPE == m_categoryType) {
                // Browse root slot: a server scope of active browse categories without parents,
                // sorted by name.
                if (parent == null) {
                    CategoryAllCategoriesScope allCategoriesScope = new CategoryAllCategoriesScope();
                    allCategoriesScope.setNameFilter("");
                    allCategoriesScope.type = Collections.singletonList(CategoryType.RESOURCE_BROWSE_TYPE);
                    allCategoriesScope.conditionsIsActive = Boolean.TRUE;
                    allCategoriesScope.addSort("name");
                    allCategoriesScope.conditionsHasParents = Boolean.FALSE;

                    return allCategoriesScope;
                } else {
                    // Browse child slot: builds one fetch entry for each child reference of the
                    // parent and fetches them all in one multi-fetch.
                    Category parent1 = (Category) parent;

                    final DataList<MultiFetchObjectInfo> objectInfos = parent1.getChildren().stream().map(ref -> new MultiFetchObjectInfo(ref.getRef())).collect(DataList.toDataList());

                    // A new list replaces any earlier one. It is filled only when the fetch
                    // resolves, and it is also the list the in-memory scope shows.
                    m_categories = new DataList<>();
                    // The fetch is started inside a then on an already resolved promise. The
                    // in-memory scope receives the promise of the finished list.
                    return InMemoryScope.createWithPromiseOfDataList(Promise.success(null).then(nil -> Promise.all(Arrays.asList(MultiFetch.fetchObjects(objectInfos))).then(
                            result -> {

                                // all parts finished
                                final DataMap<String, N4Object> rmap = (DataMap<String, N4Object>) ((CommandResult) result.get(0)).primaryResult;

                                // Walks the parent's children in their stored order, so this slot
                                // follows the parent's child order, not the name sort used
                                // elsewhere. Inactive children are skipped, and every kept child
                                // is registered with the persistence coordinator.
                                for (PDORef<Category> category : parent1.getChildren().getOrderedValues()) {
                                    final Category cat = (Category) rmap.get(category.getRef());
                                    if (Boolean.TRUE.equals(cat.getIsActive())) {
                                        PersistenceCoordinator.registerPDO(cat);
                                        m_categories.push(cat);
                                    }
                                }
                                return m_categories;
                            }, Promise.emptyFailureHandler()
                    ), Promise.emptyFailureHandler()));
                }
            }
            return null;
        }

        /**
         * Only adds locally in browse child slots. addUnique keeps a category from being listed
         * twice.
         */
        private void _added(AbstractCategory category) {

            if (category instanceof Category) {
                if (m_categories != null) {
                    m_categories.addUnique((Category) category);
                }
            }
        }

        /**
         * Creates an unsaved category of the same type with the given category as its only parent
         * and opens it for editing. On completion it only logs, and only when the editor was not
         * cancelled.
         */
        private void handleAddSubCategory(Category category) {

            final Category newCategory = new Category();
            newCategory.setType(category.getType());

            newCategory.getParents().add(category.getDOReference(false));
            N4ResourceCategoryViewController ctrl = new N4ResourceCategoryViewController(newCategory);
            ctrl.setCompletionHandler(result -> {
                if (!result.wasCanceled) {
                    N4Log.i(LOG_TAG, "invalidate something");
                }
            });
            final Navigation n = m_explorerDelegate.getNavigation();
            n.presentAsContextPopup(ctrl, n.getTopLayer(), LayerSize.M, false);

        }

        /**
         * Opens the existing category as a medium context popup above the top layer.
         */
        private void editCategory(Category category) {
            N4ResourceCategoryViewController ctrl = new N4ResourceCategoryViewController(category);
            final Navigation n = m_explorerDelegate.getNavigation();
            n.presentAsContextPopup(ctrl, n.getTopLayer(), LayerSize.M, false);

        }

        @SuppressWarnings("rawtypes")
        private void addCategoryTo(AbstractCategory category) {
            // The popup editor's setup must finish before it is presented, and presentation is
            // moved onto the UI thread.
            N4AddCategoryToResourcePopupEditor addCategoryToResourcePopupEditor = new N4AddCategoryToResourcePopupEditor(category);
            addCategoryToResourcePopupEditor.setup().then(x -> {
                N4UISyncWithUIThread.syncWithUIThread(m_explorerDelegate.getActionBase(), () -> m_explorerDelegate.getNavigation().presentValueEditor(addCategoryToResourcePopupEditor));
                return null;
            }, Promise.emptyFailureHandler());
        }

        /**
         * Deactivates the category instead of deleting it. On success the category is removed from
         * the local list by ID, the explorer is told so the content area can clear, and later
         * slots are invalidated if the parent now reports no children.
         */
        private void trashCategory(Category category) {

            final ActionBase action = m_explorerDelegate.getActionBase();

            action.asyncUI.execute(() -> CommandExecutor.executeCommand(category.getSetActiveCommand(Boolean.FALSE)).then(new N4UIActionPromiseSuccessHandler<CommandResult, Void>(action, ok -> {
                if (m_categories != null) {
                    m_categories.deleteByPredicate((category1, index) -> category.getID().equals(category1.getID()));
                }
                m_explorerDelegate.trashed(category);
                // invalidate the following slots if the parent category has no children left
                if (m_parentCategory instanceof Category && ((Category) m_parentCategory).getChildren().size() == 0) {
                    m_explorerDelegate.invalidateSlotsFrom(m_slotIndex);
                }
                return null;
            }), Promise.emptyFailureHandler()), null);
        }

        /**
         * Browse categories without children use the "WithAdd" template, whose custom action
         * starts adding a subcategory. Every other item uses the default template.
         */
        @Override
        public TemplateConfig<AbstractCategory> getTemplateConfigForItem(ObjectExplorerSlotContent<AbstractCategory> content, AbstractCategory item) {
            if (CategoryType.RESOURCE_BROWSE_TYPE == m_categoryType) {
                if (((Category) item).getChildren().size() == 0) {
                    final TemplateConfig<AbstractCategory> config = new TemplateConfig<>("WithAdd");
                    config.customActionHandler = (category, actionName) -> handleAddSubCategory((Category) category);
                    return config;
                }
            }
            return null;
        }

        /**
         * Called for a newly added category. Only the local browse list is updated, and the
         * promise resolves at once.
         */
        @Override
        public Promise<Void, ?> handleAddItem(ObjectExplorerSlotContent<AbstractCategory> content, AbstractCategory item) {
            _added(item);
            return Promise.when(null);
        }

        /**
         * Items are cast by type, Category for browse and GlobalCategory for class. A category
         * without children counts as a leaf.
         */
        @Override
        public boolean isLeaf(ObjectExplorerSlotContent<AbstractCategory> content, AbstractCategory item) {

            if (CategoryType.RESOURCE_BROWSE_TYPE == m_categoryType) {
                return ((Category) item).getChildren().size() == 0;
            } else {
                return ((GlobalCategory) item).getChildren().size() == 0;
            }
        }

        /**
         * Also reports the first selected category to the explorer, which refreshes the content
         * area. A next slot is requested only when that category has children.
         */
        @Override
        public boolean needNextSlot(ObjectExplorerSlotContent<AbstractCategory> content, Iterable<AbstractCategory> selectedItems) {

            Object first = selectedItems.iterator().next();

            AbstractCategory parent = (AbstractCategory) first;

            m_explorerDelegate.selectionChanged(parent);

            if (CategoryType.RESOURCE_BROWSE_TYPE == m_categoryType) {
                return ((Category) parent).getChildren().size() > 0;
            } else {
                return ((GlobalCategory) parent).getChildren().size() > 0;
            }
        }

        /**
         * Every item gets "add to resource". Browse categories other than the misc one also get
         * delete and edit, ordered delete, add, edit. Until setup has loaded the misc reference,
         * the misc category is not held back.
         */
        @Override
        public ActionItem[] getContextMenu(ObjectExplorerSlotContent<AbstractCategory> content, AbstractCategory item) {

            final ActionItem itemAddToParent = new ActionItem();
            itemAddToParent.title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.slotcontent.contextmenu.action.add");
            itemAddToParent.icon = "addsalesitemtosalescategory";
            itemAddToParent.onTriggered.add(x -> addCategoryTo(item));

            if (CategoryType.RESOURCE_BROWSE_TYPE == m_categoryType && !m_explorerDelegate.isMiscCategory(item)) {
                final ActionItem itemTrash = new ActionItem();
                itemTrash.title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.slotcontent.contextmenu.action.delete");
                itemTrash.icon = "delete";
                itemTrash.onTriggered.add(x -> trashCategory((Category) item));

                final ActionItem itemEdit = new ActionItem();
                itemEdit.title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.slotcontent.contextmenu.action.edit");
                itemEdit.icon = "edit";
                itemEdit.onTriggered.add(x -> editCategory((Category) item));

                return new ActionItem[]{itemTrash, itemAddToParent, itemEdit};
            } else {
                return new ActionItem[]{itemAddToParent};
            }
        }

        /**
         * Custom letter grouping applies only to the root slot, where there is no parent.
         */
        @Override
        public boolean shouldPerformCustomGrouping(ObjectExplorerSlotContent<AbstractCategory> content) {

            return m_parentCategory == null;
        }

        /**
         * First slot. Group per upper-cased first letter of the name.
         * @return String value to identify group later in {@link ObjectExplorerSlotContentDelegate#getGroupLabel(ObjectExplorerSlotContent, Object)}
         */
        @Override
        public String getGroupValueForItem(ObjectExplorerSlotContent<AbstractCategory> content, AbstractCategory item) {
            // "apple" groups under "A" and "Zebra" under "Z". An empty name goes under the
            // translated no-name group.
            String name = item.getName();
            return StringHelper.isEmpty(name) ?
                    I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.slotcontent.customgrouping.noName")
                    : Character.toString(Character.toUpperCase(name.charAt(0)));
        }

        @Override
        public String getGroupLabel(ObjectExplorerSlotContent<AbstractCategory> content, Object value) {
            // The group value is already the display text, so it is returned as is.
            return (String) value;
        }
    }

    /**
     * Notification listener tied to one slot. It keeps the registration ID needed to unregister,
     * and it acts only on notifications about category references that carry display info.
     */
    private static class CategoryChildrenChangedDelegate implements NotificationCenterDelegate {
        private String m_registrationID;

        private String getRegistractionID() {
            return m_registrationID;
        }

        @Override
        public void handleNotification(NotificationCenter center, Notification notification, NotificationCenterApplicationState state) {

            // Notifications without an object, without display info, or about anything other than
            // a category are ignored.
            final DORef<?> notifiedObject = notification.getNotifiedForObject();
            if (notifiedObject == null) {
                return;
            }

            if (notifiedObject.getDisplayInfo() == null) {
                return;
            }

            if (!(notifiedObject instanceof CategoryDORef)) {
                return;
            }

            final DataList<Change> changeGroup = notification.getChanges();
            // Each change's selector is printed to standard output.
            for (Change change : changeGroup) {
                System.out.println("Selector: " + change.getSelector());
            }
        }

        /**
         * The ID is replaced only when it matches the old one, so a change meant for another
         * registration leaves this listener alone.
         */
        @Override
        public void registrationIdentifierChanged(String oldId, String newId) {
            // NotificationCenter changed the registration id.
            if (StringHelper.equals(m_registrationID, oldId)) {
                m_registrationID = newId;
            }
        }
    }

    /**
     * Notification listeners indexed by slot. The array is created and grown in steps of ten by
     * _registerDelegate, cleared from a given index by _unregisterDelegate, and only touched while
     * holding the m_delegate lock.
     */
    private CategoryChildrenChangedDelegate[] m_notificationDelegates;
}
