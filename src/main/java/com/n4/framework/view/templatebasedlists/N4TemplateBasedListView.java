/*
 * Shows items of type T as template-based item views inside one group container, with optional
 * create-item action, filter bar, add-item action views and a none option entry. Setting a source
 * either builds an empty global group (null source) or hands the source to a data adapter and
 * shows a loading indicator. The base class then produces item views through getItemViewHandler,
 * and this class configures each one from m_dataProvider: selection type, context menu, secondary
 * action and enabled state. Every click arrives in onActionClick, which applies the selection
 * rules of m_interactionType or starts a drill-down into one group before it notifies the
 * registered listeners. A drill-down swaps in a new adapter and scroll content, and a back handler
 * restores the saved ones.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TemplateBasedListType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.data.N4UIScrollContainerPushData;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.widget.N4AddItemActionView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4MoreActionView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;
import com.n4.framework.view.widget.N4NoneOptionView;
import com.n4.framework.view.widget.N4SelectionHandleView;

/**
 * Serves as its own template value provider, returning the none option as the original value. The
 * constructor also registers it as the group container's internal click listener, so clicks on
 * item views inside the container reach onActionClick.
 */
public class N4TemplateBasedListView<T> extends
        N4AbstractBasedListView<T, N4TemplateBasedListItemView<T>> implements
        N4PlatformTemplateValueProvider<T> {

    /**
     * When true, onActionClick drops clicks on item, none option and selection handle views
     * without notifying listeners, and onUpdateStates adds the readonly state.
     */
    private boolean m_stateReadonly;
    /**
     * Starts at 0. Per the notes further down, 3 means single selection and 4 means multi
     * selection; any other value only toggles the clicked item view.
     */
    private int m_interactionType;
    /**
     * When false, single selection refuses to unselect the selected entry, and multi selection
     * refuses to unselect the last remaining selection.
     */
    private boolean m_deselectionEnabled = true;

    /**
     * May be null. Every reader checks for null and falls back to a default label, no grouping, no
     * per-group limit and no per-item configuration.
     */
    private N4TemplateBasedListDataProvider<T> m_dataProvider;
    /**
     * Shown as a none option view only when m_noneOptionDataProvider is also set; matching against
     * it in findViewOfItem is by reference.
     */
    private T m_noneOption;
    private N4NoneOptionDataProvider<T> m_noneOptionDataProvider;

    /**
     * Created once in the constructor and never replaced. removeAllSectionViews empties it of
     * group views but keeps the container itself.
     */
    private N4TemplateBasedListGroupContainerView m_groupContainerView;
    private N4FilterBarView m_filterBarView;
    private N4CreateItemActionView m_createItemActionView;

    public N4TemplateBasedListView(Context context) {
        super(context, N4TemplateBasedListItemView.class);
        m_groupContainerView = new N4TemplateBasedListGroupContainerView(context);
        m_groupContainerView.setOnActionClickInternalListener(this);
        // Index 0 puts the container ahead of any child that already exists at this point, such as
        // one added by the superclass constructor.
        addView(m_groupContainerView, 0);
    }

    /**
     * The field always takes the helper's return value, so later calls and getCreateItemActionView
     * see the result of the most recent show or hide.
     */
    public N4CreateItemActionView showCreateItemActionView(boolean show) {
        m_createItemActionView = show
                ? _addN4View(
                        m_createItemActionView,
                        N4CreateItemActionView.class, 13, 0)
                : _removeN4View(
                        m_createItemActionView);
        return m_createItemActionView;
    }

    public N4CreateItemActionView getCreateItemActionView() {
        return m_createItemActionView;
    }

    /**
     * Has no effect and stores nothing unless showCreateItemActionView(true) ran first.
     */
    public <TemplateT> void setCreateItemActionTemlateValueProvider(N4PlatformTemplateValueProvider<TemplateT> valueProvider) {
        if (null != m_createItemActionView) {
            m_createItemActionView.getTemplateView().setTemplateValueProvider(valueProvider);
        }
    }

    public N4TemplateBasedListGroupContainerView getGroupContainerView() {
        return m_groupContainerView;
    }

    public void setStateReadonly(boolean stateReadonly) {
        // Only a real change calls requestUpdateStates, which leads onUpdateStates to add or omit
        // the readonly state.
        if (m_stateReadonly != stateReadonly) {
            m_stateReadonly = stateReadonly;
            requestUpdateStates();
        }
    }

    public boolean getStateReadonly() {
        return m_stateReadonly;
    }

    /**
     * The insertion index is one past the create-item action view when that view exists, and 0
     * otherwise. For example, with the create-item view at child index 1, the filter bar goes to
     * index 2. Show the create-item view first to get this order.
     */
    public N4FilterBarView showFilterBarView(boolean show) {
        m_filterBarView = show
                ? _addN4View(
                m_filterBarView,
                        N4FilterBarView.class, 14,
                m_createItemActionView != null ? (indexOfChild(m_createItemActionView) + 1) : 0)
                : _removeN4View(
                m_filterBarView);
        return m_filterBarView;
    }

    public N4FilterBarView getFilterBarView() {
        return m_filterBarView;
    }

    /**
     * Only stores the values. The none option view is built later in createNoneOptionGroup, so no
     * view already on screen changes here.
     */
    public void setNoneOption(T noneOption, N4NoneOptionDataProvider<T> noneOptionDataProvider) {
        m_noneOption = noneOption;
        m_noneOptionDataProvider = noneOptionDataProvider;
        if (m_isInLoading) {
            // NOTE: nothing to do while loading
        }
    }

    public void setSource(Object source) {
        m_source = source;

        // The scroll position is reset for every new source, null or not.
        N4ScrollContainerView scrollable = getScrollContainerView();
        if (scrollable != null) {
            scrollable.resetScrollablePosition();
        }

        String l = null;
        // A null source leaves the adapter untouched. The list gets a single group whose header
        // shows the provider's global label (or an empty string) and global action, followed by
        // the add-item actions.
        if (source == null) {
            removeAllSectionViews();
            Context context = getContext();
            N4TemplateBasedListGroupContainerView groupContainer = getGroupContainerView();
            N4TemplateBasedListGroupView groupView =
                    new N4TemplateBasedListGroupView(context);
            groupContainer.addItem(groupView);

            groupView.setShowGroupHeaderBack(m_showGroupHeaderBack, m_showGroupHeaderBackCB);
            l = (m_dataProvider != null) ? m_dataProvider.getGlobalListLabel() : null;
            N4ItemListGroupHeaderView headerView = groupView.showGroupHeaderView(true);
            headerView.getTitleView().setLabel((l != null) ? l : "");
            if (null != m_dataProvider) {
                headerView.setActionItem(m_dataProvider.getGlobalGroupAction());
            }

            appendAddItemActions();
        } else {
            // The loading and grouping flags are reset before the adapter is pointed at the new
            // source, so that results arriving afterwards start from a clean state.
            m_viewportHeight = 0;
            m_isInLoading = true;
            m_dataIsGrouped = false;

            // An existing adapter is reused. A new one is created with window argument 0 and is
            // connected only when the view is already attached to a window.
            if (m_dataAdapter != null) {
                m_dataAdapter.setNewSource(source);
            } else {
                m_dataAdapter = new N4ListUIDataAdapter<T>(this, this, source, 0);
                if (isAttachedToWindow()) {
                    connectToSource(true, true);
                }
            }

            // Only Scope sources set the grouping flag and show the loading indicator. Inside
            // setListIndicator the list label replaces the "title" token of the loading text.
            if (source instanceof Scope) {
                m_dataIsGrouped = (((Scope) source).isGroupedScope());

                l = I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text");
                String listLabel = (m_dataProvider != null) ? m_dataProvider.getGlobalListLabel() : null;
                setListIndicator(l, listLabel, DataState.LOADING);
            }
        }
    }

    /**
     * Custom grouping is recomputed on every call and is true only when the provider, delegator
     * and delegate are all non-null and the delegate agrees. Existing views are not rebuilt. The
     * values take effect the next time getItemViewHandler builds a handler.
     */
    public <D> void setListDataProvider(
            N4TemplateBasedListDataProvider<T> dataProvider,
            D groupDelegator, GroupHandlingDelegate<D, T> groupHandlingDelegate) {
        m_dataProvider = dataProvider;
        m_performCustomGrouping = false;

        m_groupDelegator = groupDelegator;
        m_groupingDelegate = (GroupHandlingDelegate<Object, T>) groupHandlingDelegate;
        if ((m_dataProvider != null) && (m_groupingDelegate != null) && (m_groupDelegator != null)) {
            m_performCustomGrouping = m_groupingDelegate.shouldPerformCustomGrouping(m_groupDelegator);
        }
    }

    public void setShowGroupHeaderBack(boolean show, N4OnActionClickListener showGroupHeaderBackCB) {
        // The callback is stored only when the flag changes. A call that keeps the same flag but
        // passes a new callback therefore keeps the old callback.
        if (m_showGroupHeaderBack != show) {
            m_showGroupHeaderBack = show;
            m_showGroupHeaderBackCB = showGroupHeaderBackCB;
            propagateBack();
        }
    }

    public N4OnActionClickListener getGroupHeaderBackActionListener() {
        return m_showGroupHeaderBackCB;
    }

    public boolean getGroupHeaderBackVisible() {
        return m_showGroupHeaderBack;
    }

    /**
     * Item views are touched only when switching to or from 4. For example, 3 to 0 changes nothing
     * visible, while 0 to 4 puts every item's selection handle into multi selection mode. Existing
     * selections are kept either way.
     */
    public void setInteractionType(int interactionType) {
        if (m_interactionType != interactionType) {
            int oldInteractionType = m_interactionType;
            m_interactionType = interactionType;

            // NOTE: interaction type 4 is multi selection
            if ((4 == m_interactionType) ||
                    (4 == oldInteractionType)) {
                // Only direct children of each group view are visited, so item views nested deeper
                // inside a group are not updated here.
                N4TemplateBasedListGroupContainerView groupContainer = getGroupContainerView();
                int groupCount = groupContainer.getChildCount();
                for (int groupIndex = 0 ; groupIndex < groupCount ; ++groupIndex) {
                    View groupView = groupContainer.getChildAt(groupIndex);
                    if (groupView instanceof N4TemplateBasedListGroupView) {
                        N4TemplateBasedListGroupView group = (N4TemplateBasedListGroupView)groupView;
                        int childCount = group.getChildCount();
                        for (int childIndex = 0 ; childIndex < childCount ; ++childIndex) {
                            View childView = group.getChildAt(childIndex);
                            if (childView instanceof N4TemplateBasedListItemView) {
                                N4TemplateBasedListItemView itemView = (N4TemplateBasedListItemView)childView;
                                itemView.getSelectionHandleView().setStateMultiSelection(4 == m_interactionType);
                            }
                        }
                    }
                }
            }
        }
    }

    public int getInteractionType() {
        return m_interactionType;
    }

    public void setDeselectionEnabled(boolean enabled) {
        m_deselectionEnabled = enabled;
    }

    public boolean getDeselectionEnabled() {
        return m_deselectionEnabled;
    }

    /**
     * Returns the first direct child of a group, visible, enabled and passing isNoneLayeredChild,
     * whose item is the same reference as the argument. A none option view can match only when a
     * none option is set. Returns null if nothing matches.
     */
    public View findViewOfItem(T item) {
        int groupCount = m_groupContainerView.getChildCount();
        for (int groupIndex = 0 ; groupIndex < groupCount ; ++groupIndex) {
            final View groupView = m_groupContainerView.getChildAt(groupIndex);
            if (groupView instanceof N4ViewGroup) {
                N4ViewGroup group = (N4ViewGroup)groupView;
                int childCount = group.getChildCount();
                for (int childIndex = 0 ; childIndex < childCount ; ++childIndex) {
                    View child = group.getChildAt(childIndex);
                    // Children that are gone, disabled or rejected by isNoneLayeredChild are never
                    // matched, even when they hold the item.
                    if ((View.GONE != child.getVisibility()) &&
                            isNoneLayeredChild(child) && child.isEnabled()) {
                        if (child instanceof N4TemplateBasedListItemView) {
                            N4TemplateBasedListItemView itemView = (N4TemplateBasedListItemView)child;
                            if (itemView.getItem() == item) {
                                return itemView;
                            }
                        } else if (m_noneOption != null) {
                            if (child instanceof N4NoneOptionView) {
                                N4NoneOptionView noneOptionView = (N4NoneOptionView)child;
                                if (noneOptionView.getNoneOption() == item) {
                                    return noneOptionView;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Replaces every group with one group that holds a header and a state indicator. A null title
     * goes to the header as is, but is replaced by an empty string inside the message. For
     * example, a message containing the title token with a null title gets an empty string at that
     * token.
     */
    private void setListIndicator(String message, String title, DataState indicatorState) {
        removeAllSectionViews();

        N4TemplateBasedListGroupView groupView = new N4TemplateBasedListGroupView(getContext());
        N4ItemListGroupHeaderView groupHeaderView = groupView.showGroupHeaderView(true);
        groupHeaderView.getTitleView().setLabel(title);
        N4ListStateIndicatorView stateIndicator = groupView.showListStateIndicatorView(true);
        stateIndicator.setState(indicatorState);
        title = (title == null) ? "" : title;
        String msg = I18N.replaceToken(message, "title", title);
        stateIndicator.getTextView().setText(msg);

        getGroupContainerView().addItem(groupView);

        // The state is recorded only after the indicator group has been added;
        // removeAllSectionViews resets it to null.
        m_listStateIndicatorState = indicatorState;
    }

    /**
     * Inserts the new group at index 0 of the container, so it comes before every existing group.
     * It registers the group's top placeholder as the list's top placeholder before filling in the
     * header.
     */
    private N4TemplateBasedListGroupView createGlobalSectionView(Context context, N4ViewGroup container) {
        N4TemplateBasedListGroupView groupView = new N4TemplateBasedListGroupView(context);
        container.addItem(groupView, 0);

        setTopPlaceholderView(groupView.getTopPlaceholderView());

        updateGlobalGroupView(groupView);

        return groupView;
    }

    /**
     * Walks the ancestors up to the nearest N4GroupingViewGroupView and returns its group value.
     * Returns null when no such ancestor exists.
     */
    private static Object getGroupValueFromView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof N4GroupingViewGroupView) {
                N4GroupingViewGroupView groupView = (N4GroupingViewGroupView)parent;
                return groupView.getGroupValue();
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Drills into one group by replacing source, adapter and scroll content with a scope limited
     * to that group. Before that it saves everything the back handler needs to restore the
     * previous list.
     */
    private void handleMoreAction(GroupInfo drillDownInGroup) {
        if (drillDownInGroup == null) {
            return;
        }

        // No drill-down takes place when the current scope yields no scope for the group value.
        Scope drillDownScope = m_dataAdapter.getScope().getScopeForGroupValue(drillDownInGroup.groupValue);
        if (drillDownScope == null) {
            return;
        }

        Object oldCollection = m_source;
        // The window start and item count are captured before they are reset to 0 below, so going
        // back can reposition the old window.
        final long oldItemStartIndex = getItemStartIndex();
        final long oldItemCount = getItemCount();
        final N4ListUIDataAdapter<T> oldAdapter = m_dataAdapter;

        N4ScrollContainerView scroll = getScrollContainerView();
        // The current scroll content is pushed away with null, and the returned data is kept for
        // restoreScrollableContentView in the back handler.
        final N4UIScrollContainerPushData oldScrollViewData = scroll.pushScrollableContentView(null);

        // The old adapter is disconnected before the views are cleared and replaced.
        disconnectFromSource();

        m_dataIsGrouped = false;
        m_isInLoading = true;
        m_viewportHeightChanged = true;
        removeAllSectionViews();
        setItemStartIndex(0);
        setItemCount(0);

        // Must be set before getItemViewHandler is called below, because a non-null drill-down
        // group lifts the per-group limit to Integer.MAX_VALUE.
        m_drillDownInGroup = drillDownInGroup;
        // Going back marks the data as grouped and not loading, reconnects the saved adapter and
        // source, and restores the window and scroll content. It then regenerates the item views
        // from the adapter's window start.
        m_drillDownInGroupBackHandler = new N4OnActionClickListener() {
            @Override
            public void onActionClick(View view) {
                m_dataIsGrouped = true;
                m_isInLoading = false;
                m_drillDownInGroup = null;
                m_drillDownInGroupBackHandler = null;
                m_viewportHeightChanged = true;
                m_dataAdapter = oldAdapter;
                m_source = oldCollection;

                connectToSource(false, false);
                removeAllSectionViews();
                setItemStartIndex(oldItemStartIndex);
                setItemCount(oldItemCount);

                N4ScrollContainerView scroll = getScrollContainerView();
                scroll.restoreScrollableContentView(oldScrollViewData);
                generateItemViews(m_dataAdapter, true, m_dataAdapter.getWindowStartIndex(), 0);
                // Requests a viewport check once data has loaded again after going back.
                m_checkViewPortAfterLoadData = true;
            }
        };
        // A fresh handler is built for this call, and the back handler is registered with the
        // drilled-down group value.
        getItemViewHandler().addDrillDownGroup(drillDownInGroup.groupValue, m_drillDownInGroupBackHandler);

        m_source = drillDownScope;
        // The drill-down adapter is created with window argument 20 and connected at once, unlike
        // setSource, which connects only when attached.
        m_dataAdapter = new N4ListUIDataAdapter<T>(this, this, drillDownScope, 20);
        connectToSource(true, true);
    }

    /**
     * Finds the group value of the group that encloses the more action view and drills into the
     * first GroupInfo whose value is equal to it. Nothing happens when there is no enclosing group
     * or no match.
     */
    private void handleMoreAction(View moreActionView) {
        Object groupValue = getGroupValueFromView(moreActionView);
        if (groupValue != null) {
            for (GroupInfo current : m_dataAdapter.getGroups()) {
                if (groupValue.equals(current.groupValue)) {
                    handleMoreAction(current);
                    break;
                }
            }
        }
    }

    /**
     * A null argument for selected means toggle; true or false forces that state. Returning false
     * rejects the request, which makes onActionClick stop before it notifies listeners. Every
     * other path returns true, including targets that are ignored.
     */
    protected boolean handleSelectionChange(View selectionTarget, Boolean selected) {
        // NOTE: interaction type 3 is single selection, 4 is multi selection
        if (3 == m_interactionType) {
            // In single selection, a target that is neither an item view nor a none option view
            // changes nothing.
            if (selectionTarget instanceof N4TemplateBasedListItemView ||
                    selectionTarget instanceof N4NoneOptionView)
            {
                int groupCount = m_groupContainerView.getChildCount();
                for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                    final View groupView = m_groupContainerView.getChildAt(groupIndex);
                    if (groupView instanceof N4ViewGroup) {
                        N4ViewGroup group = (N4ViewGroup) groupView;
                        int childCount = group.getChildCount();
                        for (int childIndex = 0; childIndex < childCount; ++childIndex) {
                            View child = group.getChildAt(childIndex);
                            if ((View.GONE != child.getVisibility()) &&
                                    isNoneLayeredChild(child) && child.isEnabled()) {
                                if (child == selectionTarget) {
                                    if (child.isSelected()) {
                                        // With the target already selected, a forced select is a
                                        // no-op that returns false, and so is any unselect while
                                        // deselection is disabled. A toggle with deselection
                                        // enabled unselects it.
                                        if (((selected != null) && selected) || !m_deselectionEnabled) {
                                            return false;
                                        }
                                        child.setSelected(false);
                                    } else if ((selected == null) || selected.booleanValue()) {
                                        child.setSelected(true);
                                    }
                                } else if (child.isSelected()) {
                                    if ((child instanceof N4TemplateBasedListItemView)
                                            || (child instanceof N4NoneOptionView))
                                    {
                                        child.setSelected(false);
                                    }
                                }
                            } else {
                                // Children that are gone, disabled or rejected by
                                // isNoneLayeredChild are always unselected in single selection
                                // mode.
                                child.setSelected(false);
                            }
                        }
                    }
                }
            }
        }
        else if (4 == m_interactionType) {
            if (selectionTarget instanceof N4TemplateBasedListItemView) {
                // A toggle request is turned into the opposite of the target's current state.
                boolean toSelect = (selected == null) ? !selectionTarget.isSelected() : selected;
                // Example: deselection disabled and exactly one item selected, so unselecting it
                // returns false and it stays selected.
                if (!toSelect && !m_deselectionEnabled && isOnlyOneItemSelected()) {
                    return false;
                }
                selectionTarget.setSelected(toSelect);
                // The state is read back after setSelected, and only a selected result leads to
                // the none option handling.
                if (selectionTarget.isSelected()) {
                    if (m_noneOption != null) {
                        int groupCount = m_groupContainerView.getChildCount();
                        for (int groupIndex = 0 ; groupIndex < groupCount ; ++groupIndex) {
                            View groupView = m_groupContainerView.getChildAt(groupIndex);
                            if (groupView instanceof N4ViewGroup) {
                                N4ViewGroup group = (N4ViewGroup)groupView;
                                // Each group's toggleSelection receives this list and the none
                                // option view class once the item is selected.
                                group.toggleSelection(this, N4NoneOptionView.class);
                            }
                        }
                    }
                }
            } else if (selectionTarget instanceof N4NoneOptionView) {
                // A none option target is handed with the item view class to each group's
                // toggleSelection. The none option view itself is not changed here.
                int groupCount = m_groupContainerView.getChildCount();
                for (int groupIndex = 0 ; groupIndex < groupCount ; ++groupIndex) {
                    View groupView = m_groupContainerView.getChildAt(groupIndex);
                    if (groupView instanceof N4ViewGroup) {
                        N4ViewGroup group = (N4ViewGroup)groupView;
                        group.toggleSelection(selectionTarget, N4TemplateBasedListItemView.class);
                    }
                }
            }
        }
        else if (selectionTarget instanceof N4TemplateBasedListItemView) {
            // For any other interaction type, only item views toggle or take the forced state, and
            // none option views are ignored.
            if (selected == null) {
                selectionTarget.setSelected(!selectionTarget.isSelected());
            } else {
                selectionTarget.setSelected(selected.booleanValue());
            }
        }
        return true;
    }

    /**
     * Counts selected children that are visible, enabled and pass isNoneLayeredChild, and stops as
     * soon as a second one is found. Zero selected also returns true.
     */
    private boolean isOnlyOneItemSelected() {
        int selectionCount = 0;
        int groupCount = m_groupContainerView.getChildCount();
        for (int groupIndex = 0 ; groupIndex < groupCount ; ++groupIndex) {
            final View groupView = m_groupContainerView.getChildAt(groupIndex);
            if (groupView instanceof N4ViewGroup) {
                N4ViewGroup group = (N4ViewGroup)groupView;
                int childCount = group.getChildCount();
                for (int childIndex = 0 ; childIndex < childCount ; ++childIndex) {
                    View child = group.getChildAt(childIndex);
                    if ((View.GONE != child.getVisibility()) &&
                            isNoneLayeredChild(child) && child.isEnabled()) {
                        if (child.isSelected()) {
                            ++selectionCount;
                            if (1 < selectionCount) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Generated item content goes into the group container.
     */
    @Override
    public N4ViewGroup getContentContainerView() {
        return m_groupContainerView;
    }

    @Override
    public N4TemplateBasedListItemView<T> createItemView() {
        return new N4TemplateBasedListItemView<T>(getContext());
    }

    /**
     * The title comes from the provider, or else from the translated default. The header is filled
     * in only when the title is non-empty; the back header state is applied in every case.
     */
    @Override
    public void updateGlobalGroupView(N4GroupingViewGroupView groupView) {
        N4TemplateBasedListGroupView scrollableGroupView = (N4TemplateBasedListGroupView) groupView;

        String globalTitle = null;
        if (m_dataProvider != null) {
            globalTitle = m_dataProvider.getGlobalListLabel();
        }
        if (globalTitle == null) {
            globalTitle = I18N.translate("n4.ui.generic.collections.templatebasedlist.group.title.default");
        }

        if ((globalTitle != null) && !globalTitle.isEmpty()) {
            // The count is appended only when the provider asks for it and the adapter reports
            // more than 0 items. For example, title "Tasks" with 12 items is passed as count 12
            // and title "Tasks" to the withCount translation.
            if ((m_dataProvider != null) && m_dataProvider.appendCountToListLabel()) {
                long totalNumberOfItems = (m_dataAdapter != null) ? m_dataAdapter.totalNumberOfItems() : 0;
                if (0 < totalNumberOfItems) {
                    globalTitle = I18N.translateWithParams(
                            "n4.ui.generic.collections.templatebasedlist.group.title.withCount",
                            I18N.asParameterMap("count", totalNumberOfItems, "title", globalTitle));
                }
            }

            N4ItemListGroupHeaderView headerView = scrollableGroupView.showGroupHeaderView(true);
            headerView.getTitleView().setLabel(globalTitle);
            String iconIdentifier = (m_dataProvider != null) ? m_dataProvider.getGlobalListIcon() : null;
            if (iconIdentifier != null) {
                headerView.getTitleView().showIconView(true).setIconIdentifier(iconIdentifier, true);
            }
            if (m_dataProvider != null) {
                headerView.setActionItem(m_dataProvider.getGlobalGroupAction());
            }
        }

        scrollableGroupView.setShowGroupHeaderBack(m_showGroupHeaderBack, m_showGroupHeaderBackCB);
    }

    /**
     * Re-applies updateItemView to every item view of every grouping group, passing that group's
     * value. The items themselves are not set again.
     */
    @Override
    public void refreshItems() {
        int groupCount = m_groupContainerView.getChildCount();
        for (int groupIdx = 0; groupIdx < groupCount; ++groupIdx) {
            View groupView = m_groupContainerView.getChildAt(groupIdx);
            if (groupView instanceof N4GroupingViewGroupView) {
                N4GroupingViewGroupView groupingView = (N4GroupingViewGroupView) groupView;
                Object groupValue = groupingView.getGroupValue();

                N4ViewGroup itemContentView = groupingView.getItemContentView();

                int itemCount = itemContentView.getChildCount();
                for (int itemIdx = 0; itemIdx < itemCount; ++itemIdx) {
                    View itemView = itemContentView.getChildAt(itemIdx);
                    if (itemView instanceof N4TemplateBasedListItemView) {
                        updateItemView((N4TemplateBasedListItemView)itemView, groupValue);
                    }
                }
            }
        }
    }

    /**
     * A new handler is built on every call, so changes to the provider, the delegates or
     * drill-down show up the next time it is fetched.
     */
    @Override
    protected N4BasedListItemViewHandler<T, N4TemplateBasedListItemView<T>> getItemViewHandler() {
        N4BasedListItemViewHandler<T, N4TemplateBasedListItemView<T>> viewHandler = null;
        // Custom grouping is used only when provider, delegator and delegate are all present.
        // Otherwise there is no grouping and no per-group limit.
        if ((m_dataProvider != null) && (m_groupDelegator != null) && (m_groupingDelegate != null)) {
            Object groupDelegator = m_groupDelegator;
            GroupHandlingDelegate groupingDelegate = m_groupingDelegate;
            boolean performCustomGrouping = m_performCustomGrouping;
            // During a drill-down the whole group is shown; otherwise the provider's per-group
            // limit applies.
            int maxItemsShownPerGroup = (m_drillDownInGroup != null) ? Integer.MAX_VALUE : m_dataProvider.getMaxItemsShownPerGroup();

            viewHandler = new N4BasedListItemViewHandler<T, N4TemplateBasedListItemView<T>>(
                    this, N4TemplateBasedListItemView.class,
                    groupDelegator, groupingDelegate, performCustomGrouping, maxItemsShownPerGroup);
        } else {
            viewHandler = new N4BasedListItemViewHandler<T, N4TemplateBasedListItemView<T>>(
                    this, N4TemplateBasedListItemView.class, null, null, false, Integer.MAX_VALUE);
        }
        return viewHandler;
    }

    /**
     * Clears groups, appended add-item actions and dividers, placeholder and indicator state. The
     * create-item action view, the filter bar and the container are kept.
     */
    @Override
    protected void removeAllSectionViews() {
        // NOTE: the group container view itself is kept, only its group views are removed
        N4TemplateBasedListGroupContainerView container = getGroupContainerView();
        // The loop runs backwards so each removal shifts only children that have already been
        // visited.
        for (int childIndex = container.getChildCount(); 0 < childIndex; ) {
            View child = container.getChildAt(--childIndex);
            if (child instanceof N4TemplateBasedListGroupView) {
                container.removeView(child);
            }
        }

        // NOTE: remove the N4AddItemActionViews appended to this list and their dividers
        for (int childIndex = getChildCount(); 0 < childIndex; ) {
            View child = getChildAt(--childIndex);
            if (child instanceof N4AddItemActionView || child instanceof N4DividerView) {
                removeView(child);
            }
        }

        // Dropping the top placeholder and emptying the bottom one makes the next group created by
        // createGlobalSectionView supply a new top placeholder.
        m_topPlaceholderView = null;
        if (m_bottomPlaceholderView != null) {
            m_bottomPlaceholderView.setSpace(-1, 0);
        }
        m_listStateIndicatorState = null;
        m_itemCount = 0;
    }

    /**
     * Uses the provider's global list label as the title, or null when there is no provider.
     */
    @Override
    protected void setListIndicator(String listIndicatorMsgFormat, DataState dataState) {
        String listName = (m_dataProvider != null) ? m_dataProvider.getGlobalListLabel() : null;
        setListIndicator(listIndicatorMsgFormat, listName, dataState);
    }

    /**
     * The item must be set first, because the following update reads it back from the view.
     */
    @Override
    protected void updateItemView(N4TemplateBasedListItemView<T> view, T item, Object groupValue) {
        view.setItem(item, m_dataProvider);
        updateItemView(view, groupValue);
    }

    /**
     * The selection handle's multi selection mode is set even when there is no provider.
     * Everything else depends on the provider.
     */
    @Override
    protected void updateItemView(N4TemplateBasedListItemView<T> itemView, Object groupValue) {
        T item = itemView.getItem();

        itemView.getSelectionHandleView().setStateMultiSelection(4 == m_interactionType);
        if (m_dataProvider != null) {
            itemView.setContextMenu(m_dataProvider.getContextMenu(item));

            switch (m_dataProvider.getSelectionType(item)) {
                case NONE: {
                    // Unselecting goes through handleSelectionChange, so in single selection with
                    // deselection disabled a selected item of type NONE stays selected because the
                    // request is rejected.
                    if (itemView.isSelected()) {
                        handleSelectionChange(itemView, false);
                    }
                    break;
                }
                case PRESELECTION: {
                    itemView.setPreSelected();
                    break;
                }
                // Forcing selection here also unselects the other entries when in single selection
                // mode.
                case SELECTION: {
                    handleSelectionChange(itemView, true);
                    break;
                }
                default: {
                    // NOTE: nothing todo here
                    break;
                }
            }

            // When there is no secondary action, only the state is cleared, and any earlier
            // listener is left on the view.
            if (m_dataProvider.hasSecondaryAction(item)) {
                itemView.setStateWithSecondaryAction(true);
                itemView.setSecondaryActionClickListener(m_secondaryActionClickListener);
            } else {
                itemView.setStateWithSecondaryAction(false);
            }

            // The enabled state depends on the group the item is shown in, and disabled items are
            // skipped by selection and findViewOfItem.
            boolean isEnabled = m_dataProvider.isEnabled(item, groupValue);
            itemView.setEnabled(isEnabled);
        }
    }

    /**
     * Replaces this list with the provider's target list inside the same overlay body, and gives
     * the target a back header whose callback swaps the two back.
     */
    @Override
    protected void handleSecondaryActionClick(N4TemplateBasedListItemView<T> itemView) {
        // NOTE: if no data-provider available for this list nothing to do here
        if (m_dataProvider == null) {
            return;
        }

        // NOTE: only handled when hosted directly in a list overlay body
        if (!(getParent() instanceof N4ListOverlayBodyView)) {
            return;
        }

        // Also requires that this list is the overlay's content view; otherwise nothing is
        // swapped.
        final N4ListOverlayBodyView home = (N4ListOverlayBodyView) getParent();
        if (this != home.getContentView()) {
            return;
        }

        // NOTE: ask data provider for target view of secondary item action
        final N4TemplateBasedListView<?> next = m_dataProvider.getSecondaryActionTemplateBasedListViewFor(itemView.getItem());
        if (next == null) {
            return;
        }

        // NOTE: finally show secondary action target view
        home.addItem(next);
        // The target is added before this list is removed, so the overlay body always holds at
        // least one of them.
        home.removeView(this);

        // NOTE: set a back handler to home for next
        final N4TemplateBasedListView<T> current = this;
        // The lambda captures home, this list and the target, so going back needs no state stored
        // on either list.
        next.setShowGroupHeaderBack(true, (backView) -> {
            home.addItem(current);
            home.removeView(next);
        });
    }

    /**
     * Returns false when no none option or no none option provider is set, and true once the group
     * has a none option view, whether new or already present.
     */
    @Override
    protected boolean createNoneOptionGroup() {
        if ((m_noneOption != null) && (m_noneOptionDataProvider != null))
        {
            Context context = getContext();
            N4TemplateBasedListGroupView noneOptionGroup = null;

            // Picks the first group whose item content holds template item views.
            int groupCount = m_groupContainerView.getChildCount();
            for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                View groupView = m_groupContainerView.getChildAt(groupIndex);
                if (groupView instanceof N4GroupingViewGroupView) {
                     N4GroupingViewGroupView possibleNoneOptionGroup = (N4GroupingViewGroupView) groupView;
                    N4ViewGroup itemContentView = possibleNoneOptionGroup.getItemContentView();
                    if (itemContentView != null) {
                        boolean hasContentViews = N4BasedListItemViewHandler.hasContentViews(itemContentView, N4TemplateBasedListItemView.class);
                        if (hasContentViews) {
                            noneOptionGroup = (N4TemplateBasedListGroupView) possibleNoneOptionGroup;
                            break;
                        }
                    }
                }
            }
            // A new global section is created at index 0 when no group holds items or when the
            // found group has a non-null group value.
            if ((noneOptionGroup == null) || (noneOptionGroup.getGroupValue() != null)) {
                final N4ViewGroup container = m_groupContainerView;
                noneOptionGroup = createGlobalSectionView(context, container);
            }

            // The view is not added again when the group already has one, so repeated calls do not
            // add duplicates.
            if (noneOptionGroup.getNoneOptionView() != null) {
                return true;
            }

            N4NoneOptionView noneOptionView = new N4NoneOptionView<T>(context);
            noneOptionGroup.addItem(noneOptionView);
            // This list is passed to the none option view together with the mode, and as template
            // value provider it returns the none option.
            NoneOptionDisplayMode displayMode = m_noneOptionDataProvider.getNoneOptionDisplayMode();
            noneOptionView.setNoneOptionDisplayMode(displayMode, this);
            switch (displayMode) {
                case LABEL: {
                    String customLabel = m_noneOptionDataProvider.getLabelForNoneOption(m_noneOption);
                    if (customLabel == null) {
                        customLabel = I18N.translate("n4.ui.generic.selections.label");
                    }
                    noneOptionView.getLabelView().setText(customLabel);
                    break;
                }
                case ICON_AND_LABEL: {
                    String customLabel = m_noneOptionDataProvider.getLabelForNoneOption(m_noneOption);
                    if (customLabel == null) {
                        customLabel = I18N.translate("n4.ui.generic.selections.label");
                    }
                    noneOptionView.getLabelView().setText(customLabel);

                    String customIcon = m_noneOptionDataProvider.getIconForNoneOption(m_noneOption);
                    if (customIcon == null) {
                        // ICON_AND_LABEL falls back to the "cross" icon and the translated default
                        // label when the provider returns null.
                        customIcon = "cross";
                    }
                    noneOptionView.getIconView().setIconIdentifier(customIcon, true);
                    break;
                }
                case TEMPLATE: {
                    noneOptionView.getTemplateView().setTemplateConfig(
                            m_noneOptionDataProvider.getTemplateConfigForNoneOption(m_noneOption));
                    break;
                }
                default: {
                    break;
                }

            }

            noneOptionView.setNoneOption(m_noneOption);

            // The none option starts selected when the provider reports any selection type other
            // than NONE for it.
            if ((m_dataProvider != null) && (N4SelectionObjectType.NONE != m_dataProvider.getSelectionType(m_noneOption))) {
                noneOptionView.setSelected(true);
            }

            return true;
        }

        return false;
    }

    /**
     * Adds one add-item action view per provider entry, in the order of the provider's array.
     */
    @Override
    protected void appendAddItemActions() {
        if (null != m_dataProvider) {
            Context context = getContext();
            N4AddItemActionItem[] items = m_dataProvider.getAddItemActions();
            if (null != items && items.length > 0) {
                for (N4AddItemActionItem item : items) {
                    N4AddItemActionView addItemActionView = new N4AddItemActionView(context);
                    if (null != item.icon) {
                        addItemActionView.getIconView().setIconIdentifier(item.icon, true);
                    }
                    addItemActionView.getLabelView().setText(item.title);
                    // A null navigation flag shows no indicator, TRUE shows slide out and FALSE
                    // shows slide in.
                    if (null != item.slideInOutNavigation) {
                        N4NavigationIndicatorView navIndicator = addItemActionView.showNavigationIndicatorView(true);
                        if (Boolean.TRUE.equals(item.slideInOutNavigation)) {
                            navIndicator.showSlideOutNavigation();
                        } else {
                            navIndicator.showSlideInNavigation();
                        }
                    }
                    // The action item object itself receives the view's internal clicks.
                    addItemActionView.setOnActionClickInternalListener(item);
                    // Goes through this class's addItem, which moves the view to the end and adds
                    // dividers between actions.
                    addItem(addItemActionView);
                }
            }
        }
    }

    /**
     * Only the first group view in the container shows the back header with its callback; every
     * later group view has it cleared.
     */
    @Override
    protected void propagateBack() {
        boolean first = true;
        int groupCount = m_groupContainerView.getChildCount();
        for (int groupIndex = 0 ; groupIndex < groupCount ; ++groupIndex) {
            View groupView = m_groupContainerView.getChildAt(groupIndex);
            if (groupView instanceof N4TemplateBasedListGroupView) {
                if (first) {
                    ((N4TemplateBasedListGroupView)groupView).setShowGroupHeaderBack(m_showGroupHeaderBack, m_showGroupHeaderBackCB);
                    first = false;
                } else {
                    ((N4TemplateBasedListGroupView)groupView).setShowGroupHeaderBack(false, null);
                }
            }
        }
    }

    /**
     * Walks the groups backwards so the first group view met is the last one; only it is told it
     * is last.
     */
    @Override
    protected void checkForGroupDividers() {
        N4TemplateBasedListGroupContainerView container = getGroupContainerView();

        int childCount = container.getChildCount();
        boolean isLast = true;
        while (0 < childCount) {
            View child = container.getChildAt(--childCount);
            if (child instanceof N4TemplateBasedListGroupView) {
                N4TemplateBasedListGroupView groupView = (N4TemplateBasedListGroupView)child;
                // Non-group children are skipped and do not reset the flag, so the last group view
                // is found even when other views follow it.
                groupView.checkForLastDivider(isLast);
                // NOTE: reset flag after passing last group instance
                isLast = false;
            }
        }
    }

    @Override
    public void addItem(N4ViewHandler item, int index) {
        // NOTE: ensure that always all 'add-item'-views do appear at bottom of
        //       N4TemplateBasedListView
        if (item instanceof N4AddItemActionView) {
            // Whatever index the caller passed is replaced by -1 for add-item action views.
            index = -1;

            int childCount = getChildCount();
            if (0 < childCount) {
                View child = getChildAt(--childCount);
                // Only the last child is checked, so a divider goes in only when an add-item
                // action view already ends the list.
                if (child instanceof N4AddItemActionView) {
                    // NOTE: add a N4DividerView before all subsequent add-item-action-views
                    addItem(new N4DividerView(getContext()));
                }
            }
        }

        // All other views keep the index the caller passed.
        super.addItem(item, index);
    }

    /**
     * Readonly blocks the click completely. A more action starts a drill-down. Other clicks go
     * through handleSelectionChange, and a rejected selection stops the click before any listener
     * is notified.
     */
    @Override
    public void onActionClick(View actionView) {
        if (m_stateReadonly && (actionView instanceof N4TemplateBasedListItemView ||
                actionView instanceof N4NoneOptionView || actionView instanceof N4SelectionHandleView)) {
            return;
        }

        View selectionTarget = actionView;
        if (actionView instanceof N4MoreActionView) {
            handleMoreAction(actionView);
        } else {
            // A selection handle click is redirected to the nearest enclosing item view or none
            // option view. When there is none, selection is skipped but listeners are still
            // notified.
            if (actionView instanceof N4SelectionHandleView) {
                selectionTarget = null;
                ViewParent parent = actionView.getParent();
                while (parent != null) {
                    if ((parent instanceof N4TemplateBasedListItemView) ||
                            (parent instanceof N4NoneOptionView)) {
                        selectionTarget = (View)parent;
                        break;
                    }
                    parent = parent.getParent();
                }
            }

            if (selectionTarget != null) {
                // Disabled targets skip selection but still reach the listeners; a request
                // rejected by handleSelectionChange returns before them.
                if (selectionTarget.isEnabled() && !handleSelectionChange(selectionTarget, null)) {
                    return;
                }
            }
        }

        // The internal listener is notified before the public listener.
        if (m_onActionClickInternalListener != null) {
            m_onActionClickInternalListener.onActionClick(actionView);
        }
        if (m_onActionClickListener != null) {
            m_onActionClickListener.onActionClick(actionView);
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // The readonly state is added before the superclass adds its own states.
        if (m_stateReadonly) {
            // NOTE: readonly state
            states.addState(1099511627776L);
        }
        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler item) {
        final N4TemplateBasedListType listConfig = (N4TemplateBasedListType)config;
        // The create-item view, the group container and the filter bar are left out here because
        // onUpdateConfig configures them itself.
        if (m_createItemActionView == item) {
        } else if (m_groupContainerView == item) {
        } else if (m_filterBarView == item) {
        } else if (item instanceof N4AddItemActionView) {
            item.updateConfig(listConfig.get_AddItemAction());
        } else if (item instanceof N4DividerView) {
            item.updateConfig(listConfig.get_Divider());
        } else {
            super.onUpdateItemConfig(config, item);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        final N4TemplateBasedListType listConfig = (N4TemplateBasedListType)config;
        // The create-item view is configured only when shown; the filter bar field takes the
        // helper's result, and the container is always configured before the superclass.
        if (null != m_createItemActionView) {
            m_createItemActionView.updateConfig(listConfig.get_CreateItemAction());
        }
        m_filterBarView = _updateConfigN4View(m_filterBarView, listConfig, 14);
        m_groupContainerView.updateConfig(listConfig.get_GroupContainer());

        super.onUpdateConfig(config);
    }

    /*
        N4PlatformTemplateValueProvider -- start
     */

    @Override
    public T getTemplateOriginalValue() {
        // Returns the none option, or null when none is set.
        return m_noneOption;
    }

    /*
        N4PlatformTemplateValueProvider -- end
     */
}
