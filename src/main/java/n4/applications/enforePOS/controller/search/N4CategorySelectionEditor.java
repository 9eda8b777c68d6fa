/*
 * An edit action for picking sales categories in a multi-slot object explorer. Setup pushes a
 * SelectionViewController for resource browse categories onto the top navigation layer. Each slot
 * is a SalesCategoriesSlotContent, which gets its category type and its child query through an
 * ExplorerDelegate built by the controller, so the slots read the controller's state as it is at
 * call time. The first slot lists top-level categories grouped by initial letter. Each later slot
 * lists the name-sorted children of the single category picked in the slot before it. The other
 * lifecycle methods resolve at once with no work.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.categories.query.GlobalCategoryAllGlobalCategoriesScope;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.resources.ResourceSingleton;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerSlotWidth;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

/**
 * Simple category picker which allows to pick either Global Categories or Resource browse categories
 *
 */
public class N4CategorySelectionEditor extends EditAction<DataList<PDORef<? extends AbstractCategory>>, DataList<PDORef<? extends AbstractCategory>>>
{

    /**
     * Custom {@link ObjectExplorerSlotContent} to show the items in slots, it offers that items can not be changed
     */
    @SuppressWarnings("serial")
    private static class SalesCategoriesSlotContent extends ObjectExplorerSlotContent<AbstractCategory> implements ObjectExplorerSlotContentDelegate<AbstractCategory>
    {
        /**
         * This is null for the first slot, which lists top-level categories and is the only slot
         * grouped by first letter.
         */
        private AbstractCategory m_parentCategory;
        /**
         * Decides whether items are cast to Category (browse type) or GlobalCategory in isLeaf and
         * needNextSlot.
         */
        private final CategoryType m_categoryType;

        /**
         * Create a slot content for the supplied category
         * @param parentCategory the parent category
         */
        SalesCategoriesSlotContent(AbstractCategory parentCategory, ExplorerDelegate explorerDelegate)
        {
            m_parentCategory = parentCategory;
            // The slot is identified by its parent category's id, or null for the first slot.
            this.identifier = (m_parentCategory != null ? m_parentCategory.getID() : null);
            m_categoryType = explorerDelegate.getCategoryType();
            this.delegate = this;
            this.selectionMode = CollectionSelectionMode.SINGLE_SELECTION;
            // The slot's collection is a query scope that the controller builds for this parent.
            setCollection(explorerDelegate.getChildCollectionForCategory(parentCategory));
            // Items are shown as a list with translated text for an empty collection and no
            // augmentation row.
            this.displayMode = new CollectionDisplayModeList<AbstractCategory>();
            ((CollectionDisplayModeList<?>)this.displayMode).emptyCollectionText = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.displayMode.emptyText");
            ((CollectionDisplayModeList<?>)this.displayMode).showAugmentationRow = false;
        }

        @Override
        public Promise<Void, ?> handleAddItem(ObjectExplorerSlotContent<AbstractCategory> context, AbstractCategory item)
        {
            // Adding an item does nothing and resolves at once, which keeps the slot's items
            // unchanged.
            return Promise.when(null);
        }

        @Override
        public boolean isLeaf(ObjectExplorerSlotContent<AbstractCategory> context, AbstractCategory item)
        {
            // A category with zero children is a leaf. Browse-type items are read as Category, and
            // any other type as GlobalCategory.
            if (CategoryType.RESOURCE_BROWSE_TYPE == m_categoryType) {
                return ((Category)item).getChildren().size() == 0;
            }
            return ((GlobalCategory)item).getChildren().size() == 0;
        }

        @Override
        public boolean needNextSlot(ObjectExplorerSlotContent<AbstractCategory> context, Iterable<AbstractCategory> parentItems)
        {
            // Only the first parent item is read, which fits single selection. For example,
            // picking a category with three children opens a next slot, and picking one with none
            // does not.
            final AbstractCategory parentCategory = parentItems.iterator().next();
            if (CategoryType.RESOURCE_BROWSE_TYPE == m_categoryType) {
                return ((Category)parentCategory).getChildren().size() > 0;
            }
            return ((GlobalCategory)parentCategory).getChildren().size() > 0;
        }

        @Override
        public boolean canActivateItem(ObjectExplorerSlotContent<AbstractCategory> context, AbstractCategory category)
        {
            // No category can be activated, so picking one only drives navigation between slots.
            return false;
        }

        @Override
        public boolean shouldPerformCustomGrouping(ObjectExplorerSlotContent<AbstractCategory> context)
        {
            // Custom grouping applies only in the first slot, where there is no parent category.
            return m_parentCategory == null;
        }

        @Override
        public String getGroupValueForItem(ObjectExplorerSlotContent<AbstractCategory> context, AbstractCategory item)
        {
            // Items are grouped by their first character in upper case, so "snacks" falls under
            // "S". Empty names go under a translated no-name group.
            String name = item.getName();
            if (StringHelper.isEmpty(name)) {
                return I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.slotcontent.customgrouping.noName");
            }
            return Character.toString(Character.toUpperCase(name.charAt(0)));
        }

        @Override
        public String getGroupLabel(ObjectExplorerSlotContent<AbstractCategory> context, Object groupValue)
        {
            // The group value is already the display text, so it is used as the label.
            return (String)groupValue;
        }
    }

    /**
     * Gives each slot content access to the controller's type, navigation and child query without
     * passing it the controller.
     */
    private interface ExplorerDelegate
    {
        boolean isMiscCategory(AbstractCategory item);

        CategoryType getCategoryType();

        ActionBase getActionBase();

        Navigation getNavigation();

        Scope<?> getChildCollectionForCategory(AbstractCategory parentCategory);
    }

    /**
     * Customized List explorer for categories (global and resource)
     */
    private static class SelectionViewController extends ObjectExplorerViewController
    {
        private static final long serialVersionUID = -4282168090881127029L;

        private CategoryType m_type = null;
        /**
         * A null list from the caller is replaced by an empty list.
         */
        private DataList<PDORef<? extends AbstractCategory>> m_selectedCategories = null;
        /**
         * Set asynchronously in setup, so isMiscCategory returns false until the resource
         * singleton has loaded.
         */
        private PDORef<Category> m_miscSalesCategory;

        private final ExplorerDelegate m_delegate;

        /**
         * @param type the type of categories to handle in this VC
         * @param categories the list of already selected categories
         */
        private SelectionViewController(CategoryType type, DataList<PDORef<? extends AbstractCategory>> categories)
        {
            // The anonymous delegate reads m_type at call time, so assigning the type after
            // building the delegate still works.
            m_delegate = new ExplorerDelegate(){

                @Override
                public boolean isMiscCategory(AbstractCategory item)
                {
                    return (m_miscSalesCategory != null) ? m_miscSalesCategory.looseEquals(item) : false;
                }

                @Override
                public CategoryType getCategoryType()
                {
                    return m_type;
                }

                @Override
                public Navigation getNavigation()
                {
                    return getActionBase().getNavigation();
                }

                @Override
                public ActionBase getActionBase()
                {
                    return SelectionViewController.this.getAction();
                }

                @Override
                public Scope<?> getChildCollectionForCategory(AbstractCategory item)
                {
                    return SelectionViewController.this._getChildCollectionForCategory(item);
                }
            };
            m_type = type;
            m_selectedCategories = categories == null ? new DataList<>() : categories;
            this.slotWidth = ObjectExplorerSlotWidth.S;
            // Only RESOURCE_TYPE and RESOURCE_BROWSE_TYPE are accepted. Any other type throws
            // before the controller exists.
            switch (m_type)
            {
                case RESOURCE_TYPE:
                    this.title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.class.title");
                    break;
                case RESOURCE_BROWSE_TYPE:
                    this.title = I18N.translate("n4.applications.enforePOS.actions.sales.category.categoriesExplorerVC.browse.title");
                    break;
                default:
                    throw new IllegalArgumentException("Unhandeled category type!");
            }
        }

        private Scope<?> _getChildCollectionForCategory(AbstractCategory parentCategory)
        {
            // Global categories are filtered by type and parent only, with no active condition.
            if (CategoryType.RESOURCE_TYPE == m_type) {
                GlobalCategoryAllGlobalCategoriesScope scope = new GlobalCategoryAllGlobalCategoriesScope();
                scope.setNameFilter("");
                scope.type = Collections.singletonList(CategoryType.RESOURCE_TYPE);
                scope.addSort("name");
                // With a parent, the scope targets that parent's children. Without one, it keeps
                // only categories that have no parents, which are the top-level entries.
                if (parentCategory != null) {
                    scope.targetsParent = Collections.singletonList((PDORef)parentCategory.getDOReference(false));
                }
                else {
                    scope.conditionsHasParents = false;
                }
                return scope;
            }

            if (CategoryType.RESOURCE_BROWSE_TYPE == m_type) {
                CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
                scope.setNameFilter("");
                scope.type = Collections.singletonList(CategoryType.RESOURCE_BROWSE_TYPE);
                // Unlike global categories, browse categories are also restricted to active ones.
                scope.conditionsIsActive = true;
                scope.addSort("name");
                if (parentCategory != null) {
                    scope.targetsParent = Collections.singletonList((PDORef)parentCategory.getDOReference(false));
                }
                else {
                    scope.conditionsHasParents = false;
                }
                return scope;
            }
            return null;
        }

        @Override
        public ObjectExplorerSlotContent<?> getContentForSlot(int slotIndex, Iterable<?> parentItems)
        {
            // Null parent items mean the first slot. Otherwise only the first item is used as the
            // parent.
            final AbstractCategory parentItem = (parentItems != null ? (AbstractCategory)parentItems.iterator().next() : null);
            final SalesCategoriesSlotContent slotContent = new SalesCategoriesSlotContent(parentItem, m_delegate);
            return slotContent;
        }

        @Override
        public Promise<Void, ?> setup()
        {
            // Loads the resource singleton asynchronously to cache the misc sales category.
            // Failures go to the empty failure handler.
            return ResourceSingleton.getSingleton().then(promise -> {
                ResourceSingleton resourceSingleton = (ResourceSingleton)promise.primaryResult;
                //Cache the misc sales category
                m_miscSalesCategory = resourceSingleton.getMiscSalesCategory();
                return null;
            },Promise.emptyFailureHandler());
        }
    }

    /**
     * List of already selected categories
     */
    private DataList<PDORef<? extends AbstractCategory>> m_list;

    /**
     * Default constructor
     */
    public N4CategorySelectionEditor()
    {
        super();
        // The action asks for a large layer with a fixed height.
        preferredLayerSize = LayerSize.L;
        preferredLayerWithDynamicHeight = false;
    }

    @Override
    public void setValue(DataList<PDORef<? extends AbstractCategory>> value)
    {
        // The list is stored as given, and setup hands this same reference to the controller. If
        // it is still null at setup, the controller works on its own empty list instead.
        this.m_list = value;
    }

    @Override
    public DataList<PDORef<? extends AbstractCategory>> getValue()
    {
        return m_list;
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        // The explorer always opens for resource browse categories, using the list currently held
        // in m_list.
        Navigation navigation = getNavigation();
        navigation.getTopLayer().push(new SelectionViewController(CategoryType.RESOURCE_BROWSE_TYPE, m_list));
        // Setup resolves with the action itself once the controller is pushed.
        return Promise.when(this);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> suspend()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result)
    {
        return Promise.when(this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist()
    {
        // Persisting resolves at once with the action itself as the state.
        return Promise.when(this);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state)
    {
        return Promise.when(this);
    }

    @Override
    public String getOperationDescription()
    {
        // No operation description is supplied.
        return null;
    }

    @Override
    public String getIdentifier()
    {
        // The fully qualified class name serves as the action identifier.
        return N4CategorySelectionEditor.class.getName();
    }
}
