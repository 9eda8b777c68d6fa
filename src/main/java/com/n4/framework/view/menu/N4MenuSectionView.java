/*
 * Builds a menu section from its API description: a header with the title and collapse state, and
 * an item container holding one item view per menu item. Static groups become item views at once.
 * A dynamic group gets a hidden placeholder, reads its data source range by range, then on the UI
 * thread swaps the placeholder for the collected views plus an optional add-item entry. Group
 * boundaries are marked by setting the above and below divider states on neighbouring item views.
 * Add-item clicks go through the group delegate's editor or custom promise, and the new item is
 * inserted before the add-item view.
 */
package com.n4.framework.view.menu;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.app.menu.itemgroups.DynamicMenuItemGroup;
import com.n4.framework.ui_api.app.menu.itemgroups.MenuItemGroup;
import com.n4.framework.ui_api.app.menu.itemgroups.StaticMenuItemGroup;
import com.n4.framework.ui_api.app.menu.sections.MenuSection;
import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MenuSectionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.ArrayList;
import java.util.List;

public class N4MenuSectionView extends N4FlowLayout {

    /**
     * Both children are created once in the constructor and kept for the life of the view.
     */
    private N4MenuSectionHeaderView m_headerView;
    private N4MenuSectionItemContainerView m_containerView;

    /**
     * The header is added before the container, so it comes first in the flow.
     */
    public N4MenuSectionView(Context context) {
        super(context);

        m_headerView = new N4MenuSectionHeaderView(context);
        addView(m_headerView);
        m_containerView = new N4MenuSectionItemContainerView(context);
        addView(m_containerView);
    }

    /**
     * Every section type gets its title. Collapse state and items are set up only for MenuSection;
     * a non-collapsible section leaves the header type unchanged.
     */
    public void setAPI(
        ApplicationModule module,
        MenuSectionBase sectionBase
    ) {
        m_headerView.getLabelView().setText(sectionBase.title);

        if (sectionBase instanceof MenuSection) {
            MenuSection section = (MenuSection)sectionBase;
            
            if (section.collapsible) {
                if (section.startCollapsed) {
                    m_headerView.setStateType(N4MenuSectionHeaderView.Type.FOR_COLLAPSED_SECTION);
                } else {
                    m_headerView.setStateType(N4MenuSectionHeaderView.Type.FOR_COLLAPSIBLE_SECTION);
                }
            }
            
            // firstSectionOfGroup stays true only while the first group is handled, so each later
            // group starts with a divider. lastItemView tracks the most recently added view across
            // groups, including a dynamic group's placeholder.
            boolean firstSectionOfGroup = true;
            N4MenuSectionItemView lastItemView = null;
            Context context = getContext();
            for (MenuItemGroup item: section.itemGroups) {
                if (item instanceof StaticMenuItemGroup) {
                    StaticMenuItemGroup group = (StaticMenuItemGroup)item;
                    boolean first = true;
                    for (MenuItemBase menuItem: group.items) {
                        N4MenuSectionItemView itemView = new N4MenuSectionItemView(context);
                        // Only the first item of a group that is not the first, with a view before
                        // it, sets the divider pair. The previous view gets the above flag and
                        // this one gets the below flag. For example, with groups [A, B] and [C], B
                        // gets above and C gets below.
                        if (first && !firstSectionOfGroup && lastItemView != null) {
                            lastItemView.setStateAboveGroupDivider(true);
                            itemView.setStateBelowGroupDivider(true);
                        }
                        itemView.setAPI(module, menuItem);
                        m_containerView.addItem(itemView);
                        lastItemView = itemView;
                        first = false;
                    }
                } else if (item instanceof DynamicMenuItemGroup) {
                    final DynamicMenuItemGroup<ReferenceableDataObject> itemGroup = (DynamicMenuItemGroup<ReferenceableDataObject>)item;
                    // hidden placeholder, replaced by the loaded items
                    N4MenuSectionItemView itemView = new N4MenuSectionItemView(context);
                    // Only the view before the placeholder is marked now. The first loaded item
                    // gets its below flag once loading finishes, because the placeholder itself is
                    // removed.
                    if (lastItemView != null && !firstSectionOfGroup) {
                        lastItemView.setStateAboveGroupDivider(true);
                    }
                    itemView.setViewVisibility(GONE);
                    m_containerView.addItem(itemView);
                    // Collects views across all fetched ranges until handleMenuItems receives them
                    // in one step.
                    final List<N4MenuSectionItemView> menuItemViews = new ArrayList<>();

                    final N4MenuSectionView self = this;
                    // The placeholder is read again when loading ends, because a following group
                    // may have set its above-divider flag in the meantime.
                    final N4MenuSectionItemView addView = itemView;

                    // A final copy is needed because firstSectionOfGroup changes before the
                    // asynchronous handler runs.
                    final boolean isFirstSectionOfGroup = firstSectionOfGroup;
                    // fetches the data source page by page, then adds all collected item views
                    Promise.SuccessHandler<DataSource.FetchResult<ReferenceableDataObject>> successHandler = new Promise.SuccessHandler<DataSource.FetchResult<ReferenceableDataObject>>() {
                        @Override
                        public Object success(DataSource.FetchResult<ReferenceableDataObject> result) {
                            // The next fetch starts one past this result's last index; for
                            // example, from 0 to 99 gives nextFrom 100. If getRange returns null,
                            // this range adds no views but paging still continues.
                            long nextFrom = result.to + 1;
                            DataSource<ReferenceableDataObject> dataSource = result.source;
                            List<ReferenceableDataObject> items = dataSource.getRange(result.from, result.to);
                            if (items != null) {
                                for (ReferenceableDataObject dynamicItem : items) {
                                    MenuItemBase menuItem = itemGroup.delegate.getMenuItemForObject(itemGroup, dynamicItem);
                                    N4MenuSectionItemView itemView = new N4MenuSectionItemView(context);
                                    itemView.setAPI(module, menuItem);
                                    menuItemViews.add(itemView);
                                }
                            }

                            // The same handler is reused for each further range, so views keep
                            // piling up in menuItemViews. For example, if each result covers 100
                            // items, 250 items take fetches starting at 0, 100 and 200. A failed
                            // fetch stops the chain, and the placeholder is then never replaced.
                            if (nextFrom < dataSource.getNumberOfItems()) {
                                dataSource.fetchRange(nextFrom, 100).then(this, Promise.emptyFailureHandler());
                            } else {
                                AddItemAction addItem = itemGroup.delegate.getAddItemAction(itemGroup);
                                // The divider flags move from the placeholder to the real views.
                                // The first loaded item gets the below flag unless its group is
                                // the first. The last loaded item gets the above flag when a later
                                // group marked the placeholder or when an add-item entry follows.
                                if (!menuItemViews.isEmpty()) {
                                    if (!isFirstSectionOfGroup) {
                                        menuItemViews.get(0).setStateBelowGroupDivider(true);
                                    }
                                    boolean needDivider = addView.getStateAboveGroupDivider() || addItem != null;
                                    menuItemViews.get(menuItemViews.size() - 1).setStateAboveGroupDivider(needDivider);
                                }
                                if (addItem != null) {
                                    // The add-item view is framed by dividers on both sides. It
                                    // gets its own click listener that dispatches on the action
                                    // type; action types other than plain and multi-option are
                                    // ignored.
                                    N4MenuSectionItemView addItemView = new N4MenuSectionItemView(context);
                                    addItemView.setAddItemActionAPI(module, addItem);
                                    menuItemViews.add(addItemView);
                                    addItemView.setStateBelowGroupDivider(true);
                                    addItemView.setStateAboveGroupDivider(true);
                                    addItemView.setOnActionClickInternalListener(view -> {
                                        if (addItem instanceof PlainAddItemAction) {
                                            handleAddItem((PlainAddItemAction)addItem, module, itemGroup, addItemView);
                                        } else if (addItem instanceof MultiOptionAddItemAction) {
                                            handleAddItemSubView((MultiOptionAddItemAction)addItem, module, itemGroup, addItemView);
                                        }
                                    });
                                }

                                // The placeholder swap changes the view tree, so it runs through
                                // syncWithUIThread.
                                N4UISyncWithUIThread.syncWithUIThread(self, () -> handleMenuItems(addView, menuItemViews));
                            }
                            return null;
                        }
                    };
                    // Starts the chain at index 0; every further range is requested from inside
                    // successHandler.
                    DataSource<ReferenceableDataObject> dataSource = itemGroup.scope.createDataSource();
                    dataSource
                            .fetchRange(0, 100)
                            .then(successHandler, Promise.emptyFailureHandler());
                    // The placeholder becomes lastItemView, so the next group's divider flag lands
                    // on it and is carried over when loading completes.
                    lastItemView = itemView;
                }

                firstSectionOfGroup = false;
            }
        }
    }

    /**
     * Removes the hidden placeholder, then adds the collected views in list order, which puts the
     * add-item view, when there is one, last.
     */
    private void handleMenuItems(N4MenuSectionItemView removeItemView, List<N4MenuSectionItemView> menuItemViews) {
        m_containerView.removeView(removeItemView);
        for (N4MenuSectionItemView item: menuItemViews) {
            m_containerView.addItem(item);
        }
    }

    /**
     * Dispatches on the plain action type: CREATE opens the delegate's editor, PICK passes the
     * delegate's picker on, and CUSTOM waits for the delegate's promise and inserts the resolved
     * object. A null or failed promise adds nothing.
     */
    private void handleAddItem(
        PlainAddItemAction addItem,
        ApplicationModule module,
        DynamicMenuItemGroup<ReferenceableDataObject> itemGroup,
        N4MenuSectionItemView addItemView)
    {
        switch (addItem.type) {
            case CREATE:
                handleEditorForAddItem(itemGroup.delegate.getEditorForAddItem(itemGroup, null), module, itemGroup, addItemView);
                break;
            case PICK:
                handlePickerForAddItem(itemGroup.delegate.getPickerForAddItem(itemGroup, null), module, itemGroup, addItemView);
                break;
            case CUSTOM: {
                Promise<ReferenceableDataObject, ?> createOrPickPromise = itemGroup.delegate.getItemForAddItem(itemGroup, null);
                if (createOrPickPromise != null) {
                    createOrPickPromise.then(value -> {
                        handleAddItem(value, module, itemGroup, addItemView);
                        return null;
                    }, Promise.emptyFailureHandler());
                }
                break;
            }
        }
    }

    private void handleEditorForAddItem(
        ValueEditor<?, ReferenceableDataObject> valueEditor,
        ApplicationModule module,
        DynamicMenuItemGroup<ReferenceableDataObject> itemGroup,
        N4MenuSectionItemView addItemView)
    {
        // With no editor from the delegate, nothing is shown and nothing is added.
        if (valueEditor == null) {
            return;
        }

        final N4MenuSectionView self = this;
        N4EditorContextHandler.showOverlayEditor(
            valueEditor,
            new N4SubViewDoneHandler()
            {
                @Override
                public void subViewDone(final N4SubViewDone editorView, Boolean done) {
                    // The result is used only when done is exactly Boolean.TRUE; false or null
                    // adds nothing. The finished sub view is cast to the value editor view to read
                    // its result.
                    N4UISyncWithUIThread.syncWithUIThread(self, () -> {
                        if (Boolean.TRUE.equals(done)) {
                            N4ValueEditorView v = (N4ValueEditorView)editorView;
                            handleAddItem((ReferenceableDataObject) v.getResult().value, module, itemGroup, addItemView);
                        }
                    });
                }
            },
            this);
    }

    private void handlePickerForAddItem(
        ObjectPicker<ReferenceableDataObject, ?> picker,
        ApplicationModule module,
        DynamicMenuItemGroup<ReferenceableDataObject> itemGroup,
        N4MenuSectionItemView addItemView)
    {
    }

    /**
     * Maps a created or picked object to a menu item through the delegate and inserts its view at
     * the add-item view's current index, which pushes the add-item view down by one. For example,
     * with the add-item view at 5, the new item lands at 5. A null object is ignored.
     */
    private void handleAddItem(
        ReferenceableDataObject result,
        ApplicationModule module,
        DynamicMenuItemGroup<ReferenceableDataObject> itemGroup,
        N4MenuSectionItemView addItemView)
    {
        if (result == null) {
            return;
        }
        MenuItemBase menuItem = itemGroup.delegate.getMenuItemForObject(itemGroup, result);
        N4MenuSectionItemView itemView = new N4MenuSectionItemView(getContext());
        itemView.setAPI(module, menuItem);
        m_containerView.addItem(itemView, m_containerView.indexOfChild(addItemView));
    }

    private void handleAddItemSubView(
        MultiOptionAddItemAction addItem,
        ApplicationModule module,
        DynamicMenuItemGroup<ReferenceableDataObject> itemGroup,
        N4MenuSectionItemView addItemView)
    {
    }

    /**
     * Selection is decided per item by the container, so the section only forwards the call.
     */
    public void selectWorkflow(String moduleIdentifier, String workflowIdentifier, SupportsNFON parameters) {
        getItemContainerView().selectWorkflow(moduleIdentifier, workflowIdentifier, parameters);
    }

    public N4MenuSectionHeaderView getHeaderView() {
        return m_headerView;
    }

    public N4MenuSectionItemContainerView getItemContainerView() {
        return m_containerView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType desc) {
        // The header config is read with opt_ and the container config with get_; both children
        // are configured before the superclass handles the section config.
        N4MenuSectionType conf = (N4MenuSectionType)desc;

        m_headerView.updateConfig(conf.opt_Header());
        m_containerView.updateConfig(conf.get_ItemContainer());

        super.onUpdateConfig(desc);
    }
}
