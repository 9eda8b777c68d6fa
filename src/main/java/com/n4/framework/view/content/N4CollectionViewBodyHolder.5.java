package com.n4.framework.view.content;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.model.N4AugmentationItemType;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.ListGroupHeaderStyle;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.augmentation.N4AugmentationRowElementView;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.data.N4UIScrollContainerPushData;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.widget.N4AddItemActionView;
import com.n4.framework.view.widget.N4CollectionEditModeBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

// Display mode types: 1 list, 2 cards, 3 tiles, 4 preview, 5 buttons.
public class N4CollectionViewBodyHolder<T, API extends CollectionUI<T>>
        implements N4ListUIDataAdapterListener<T>, N4CollectionItemUpdateNotifyAPI<T>, BindingChangeListener<Object>, N4ReorderingHandler {

    private final Callbacks<T,API> m_callbacks;
    private final Context m_context;
    private N4ListUIDataAdapter<T> m_dataAdapter;

    private long m_makeVisibleOnScreenIndex = -1;
    private boolean m_isInLoading;
    private int m_initialCountOfVisibleItems;
    private boolean m_viewportHeightChanged;
    private boolean m_makeVisibleOnScreen;
    private boolean m_initAtBottom;
    private List<N4CollectionItemView<T>> m_deletedItemViews;

    public CollectionDisplayMode<T> m_curDisplayMode;
    private int m_curDisplayModeType;

    public boolean m_editModeMultiSelection;
    private List<T> m_editModePreselectedItems;
    private Scope<ReferenceableDataObject> m_editModeScopePreselectedItems;
    private List<T> m_editModeNewSelectedItems;
    private List<T> m_editModeNewDeselectedItems;
    private N4CollectionItemView<T> m_lastSelectedView;
    private N4OnActionClickListener m_editModeTrashActionHandler;

    private int m_maxSelectableItems;
    private CollectionEditModeDelegate<API,T> m_editDelegate;
    private GroupInfo m_drillDownInGroup;
    private N4OnActionClickListener m_drillDownInGroupBackHandler;

    private boolean m_checkViewPortAfterLoadData;
    private CollectionUIInteractionMode m_interactionMode;
    private boolean m_dataIsGrouped;
    private boolean m_performCustomGrouping;

    public void selectAllItems(final boolean selected) {
        // Starts the selection over. Preselected items and any preselected scope are dropped, and
        // fresh change lists are created.
        m_editModePreselectedItems.clear();
        m_editModeScopePreselectedItems = null;
        m_editModeNewSelectedItems = new ArrayList<T>();
        m_editModeNewDeselectedItems = new ArrayList<T>();

        N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
        final int childCount = bodyView.getChildCount();
        // Only item views that currently exist inside grouping views are visited. Items outside
        // the adapter's active window keep their selection state.
        for (int i = 0; i < childCount; i++) {
            final View childView = bodyView.getChildAt(i);

            if (childView instanceof N4GroupingViewGroupView) {
                N4ViewGroup contentView = ((N4GroupingViewGroupView)childView).getItemContentView();
                final int contentChildCount = contentView.getChildCount();
                for (int j = 0; j < contentChildCount; j++) {
                    final View contentChildView = contentView.getChildAt(j);

                    if (contentChildView instanceof N4CollectionItemView) {
                        N4CollectionItemView<T> rowView = (N4CollectionItemView<T>) contentChildView;
                        T item = rowView.getItem();

                        // Items the delegate refuses keep their current state and are never
                        // reported.
                        if (m_editDelegate.canSelectItem(m_callbacks.getAPI(), item)) {
                            if (selected) {
                                rowView.setStateSelection(N4CollectionItemSelectionState.MULTI_SELECTED);
                                m_editModeNewSelectedItems.add(item);

                            } else {
                                if (N4CollectionItemSelectionState.NONE != rowView.getStateSelection()) {
                                    rowView.setStateSelection(N4CollectionItemSelectionState.NONE);
                                    m_editModeNewDeselectedItems.add(item);
                                }
                            }
                        }
                    }
                }

            }
        }
        // When deselecting, the reported list is always empty. The deselected items are only
        // collected in m_editModeNewDeselectedItems.
        m_callbacks.selectedItemsChanged(m_editModeNewSelectedItems, UIEventCause.USER_INTERACTION);

    }

    public void setViewsToEditMode(boolean editMode) {
        m_lastSelectedView = null;
        m_maxSelectableItems = 0;

        boolean multiSelection;
        Function<T,Boolean> isSelected;
        CollectionEditModeDelegate<API,T> editDelegate;
        if (editMode) {
            // In edit mode the delegate and the edit-mode selection apply. Otherwise the delegate
            // is null and the interaction mode decides, with multi-selection for every mode except
            // SINGLE_SELECTION.
            multiSelection = m_editModeMultiSelection;
            isSelected = this::isEditModeItemSelected;
            editDelegate = m_editDelegate;
        } else {
            multiSelection = m_interactionMode != CollectionUIInteractionMode.SINGLE_SELECTION;
            isSelected = this::isItemSelected;
            editDelegate = null;
        }
        switch (m_curDisplayModeType) {
            case 1:
                // Only the list body gets the trash action handler. A display mode type outside 1
                // to 5 leaves the views unchanged.
                getListBodyView().setViewsToEditMode(editDelegate, m_callbacks.getAPI(), multiSelection,
                        isSelected, this, m_editModeTrashActionHandler);
                break;

            case 2:
                getCardsBodyView().setViewsToEditMode(editDelegate, m_callbacks.getAPI(), multiSelection,
                        isSelected, this);
                break;

            case 5:
                getButtonsBodyView().setViewsToEditMode(editDelegate, m_callbacks.getAPI(), multiSelection,
                        isSelected, this);
                break;

            case 3:
                getTilesBodyView().setViewsToEditMode(editDelegate, m_callbacks.getAPI(), multiSelection,
                        isSelected, this);
                break;

            case 4:
                getPreviewBodyView().setViewsToEditMode(editDelegate, m_callbacks.getAPI(), multiSelection,
                        isSelected, this);
                break;
        }
    }

    public void updateEditModeBar(API api, N4CollectionEditModeBarView editModeBarView) {
        if (editModeBarView != null) {
            List<T> selectedItems = getSelectedItemsList();
            // When a scope-based preselection exists, the count comes from the scope rather than
            // from the item list.
            int selectedItemsSize = m_editModeScopePreselectedItems != null ? calculateEditModeScopeSelectedSize() : selectedItems.size();
            String info = selectedItemsSize == 0 ?
                    m_editDelegate.getMultiSelectionPrompt(api) :
                    m_editDelegate.getMultiSelectionInfo(api, selectedItemsSize, selectedItems);
            if (StringHelper.isEmpty(info)) {
                // An empty delegate text falls back to the translated default, which receives the
                // count as "count".
                info = I18N.translateWithParams("n4.ui.generic.collections.editmodebar.title.defaultInfo", I18N.asParameterMap("count", selectedItemsSize));
            }
            editModeBarView.getTextView().setText(info);
            // "All" stays enabled only while the limit covers deleted views plus the current
            // selection. For example, with a limit of 10 and 2 deleted views, 8 selected keeps it
            // enabled (10 >= 10), but 9 selected disables it.
            editModeBarView.getAllTextView().setEnabled(m_maxSelectableItems >= m_deletedItemViews.size() + selectedItemsSize);
            editModeBarView.getNoneTextView().setEnabled(selectedItemsSize != 0);
        }
    }

    public void quickAddItem(final N4AddItemActionView addItemActionView, InlineAddItemAction<T> action) {
        final InlineAddItemAction<T> finalAction = action;
        ValueEditor<?, T> editor = action.editorProvider.getEditor();
        if (editor instanceof ValueEditor) {
            N4EditorContextHandler.replaceViewByEditor(addItemActionView, (ValueEditor<?, T>)editor, new N4EditorContextHandler.EditorHandler<T>() {
                @Override
                public void editorGetVisible(N4ViewGroup view) {
                    if (view instanceof N4InlineFieldEditorView) {
                        ((N4InlineFieldEditorView)view).setStateAddMode(true);
                        ((N4InlineFieldEditorView)view).startEditing();
                    }
                    if (view != null) {
                        view.makeVisibleOnScreen();
                    }
                }

                @Override
                public Promise<Void, Void> editorCanDone(T value, Boolean confirmed) {
                    // A null confirmation counts as not confirmed. Both outcomes of handleAddItem
                    // are mapped to a null result.
                    if (Boolean.TRUE.equals(confirmed)) {
                        return m_callbacks.getCollectionDelegateBase().handleAddItem(m_callbacks.getAPI(), value).then(
                                result -> null,
                                error -> null);
                    } else {
                        return Promise.when(null);
                    }
                }

                @Override
                public void editorDone(ValueEditorResult<T> result, Boolean confirmed) {
                    // After a confirmed add, the editor can reopen in the same place so several
                    // items can be added in a row.
                    if (finalAction.reopenEditorOnConfirm && Boolean.TRUE.equals(confirmed)) {
                        quickAddItem(addItemActionView, finalAction);
                    }
                }
            });
        }
    }

    @Override
    public void updateAll(DataList<T> iterable) {
        // Marks loading before handing the new source to the adapter.
        m_isInLoading = true;
        m_dataAdapter.setNewSource(iterable);
    }

    public void connectToCollection(boolean reloadItems, boolean multipleContexts) {
        API api = m_callbacks.getAPI();
        if (api != null) {
            Object collection = api.getCollection();
            boolean collectionIsBinding = false;
            if (collection instanceof Binding) {
                collectionIsBinding = true;
                Binding binding = (Binding) collection;
                // Every call registers this holder on the binding again. disconnectFromCollection
                // removes the registration.
                binding.addListener(this);
                collection = binding.getValue();
                if (collection == null) {
                    // A binding that holds null is treated as an empty list, so the adapter never
                    // receives a null source.
                    collection = Collections.emptyList();
                }
            }

            int bodyViewportTop = Integer.MIN_VALUE;
            if (reloadItems) {
                N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
                // The viewport top is measured only when the body has been laid out and there is
                // one context. Otherwise it stays Integer.MIN_VALUE.
                if (bodyView.getHeight() != 0 && !multipleContexts) {
                    Rect r = bodyView.getDynamicViewsViewportRect();
                    bodyViewportTop = r.top;
                }
                // The source is replaced only when the bound value is a different object from the
                // adapter's current one, compared by identity.
                if (collectionIsBinding && collection != m_dataAdapter.getIterable()) {
                    m_dataAdapter.setNewSource(collection);
                }
                if (m_initAtBottom) {
                    // With m_initAtBottom set, the window starts at the adapter's size, at the end
                    // of the data, rather than at 0.
                    m_dataAdapter.setActiveWindow(m_dataAdapter.size(), m_initialCountOfVisibleItems, new N4ListUIAdapterContextInfo(bodyViewportTop, 0, false, false));
                } else {
                    m_dataAdapter.setActiveWindow(0, m_initialCountOfVisibleItems, new N4ListUIAdapterContextInfo(bodyViewportTop, 0, false, false));
                }

            } else {
                N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
                // The re-attach path keeps the adapter's current window. The body is only told
                // where that window starts.
                bodyView.setItemStartIndex(m_dataAdapter.getWindowStartIndex());

                int viewportTop = Integer.MIN_VALUE;
                if (bodyView.getHeight() != 0) {
                    Rect r = bodyView.getDynamicViewsViewportRect();
                    // A viewport of zero height is treated like an unmeasured one.
                    if (r.height() != 0) {
                        viewportTop = r.top;
                    }
                }

                // onReAttach runs before reloadItems so the reload works on the re-attached
                // adapter.
                m_dataAdapter.onReAttach();
                m_dataAdapter.reloadItems(false, new N4ListUIAdapterContextInfo(viewportTop, Integer.MIN_VALUE, true, false));
            }

        }

    }

    public void disconnectFromCollection() {
        API api = m_callbacks.getAPI();
        if (api != null) {
            Object collection = api.getCollection();
            if (collection instanceof Binding) {
                ((Binding) collection).removeListener(this);
            }
        }
        // The adapter is detached even when no API is available.
        m_dataAdapter.onDetach();
    }

    public N4CollectionItemView<T> findCollectionItem(View itemComponent) {
        // The search starts at the parent, so the given view itself never matches. Returns null if
        // no ancestor is an item view.
        ViewParent parent = itemComponent.getParent();
        while (parent != null) {
            if (parent instanceof N4CollectionItemView) {
                return (N4CollectionItemView<T>) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private void handleAugmentationRowHelpers(N4CollectionItemView<T> itemView) {
        itemView.showAugmentationRowTouchAreaView();
    }

    public void hideAugmentationRow(View itemComponent) {
        N4CollectionItemView<T> itemView = findCollectionItem(itemComponent);
        // Views outside any collection item are ignored.
        if (itemView == null) {
            return;
        }
        switch (m_curDisplayModeType) {
            case 1:
                getListBodyView().hideAugmentationRow(itemView);
                break;

            case 2:
                getCardsBodyView().hideAugmentationRow(itemView);
                break;

            case 5:
                getButtonsBodyView().hideAugmentationRow(itemView);
                break;

            case 3:
                getTilesBodyView().hideAugmentationRow(itemView);
                break;

            case 4:
                getPreviewBodyView().hideAugmentationRow(itemView);
                break;
        }

        // Once the row is hidden, the item's touch area is shown again.
        handleAugmentationRowHelpers(itemView);
    }


    public void showAugmentationRow(View itemComponent, N4OnActionClickListener actionClickListener) {
        N4CollectionItemView<T> itemView = findCollectionItem(itemComponent);
        N4AugmentationRowView<N4CollectionItemView<T>> augmentationRowView = null;

        // The cast assumes that list mode (type 1) always holds list item views. Items with an
        // inline editor open get no augmentation row.
        boolean isListInlineEditor = itemView != null && m_curDisplayModeType == 1 && ((N4ListCollectionItemView)itemView).getStateInlineEditorPresent();

        if (!isListInlineEditor && itemView != null) {
            itemView.getItem();

            List<AugmentationItemType> enabledAugmentationItems = m_curDisplayMode.enabledAugmentationItems;

            if (enabledAugmentationItems != null) {

                for (AugmentationItemType augmentationItemType : enabledAugmentationItems) {
                    String itemTypeIconLigature = null;
                    N4AugmentationItemType itemType = null;

                    switch (augmentationItemType) {
                        case STAR:
                            itemType = N4AugmentationItemType.STAR;
                            itemTypeIconLigature = "star";
                            break;
                        case LIKE:
                            itemType = N4AugmentationItemType.LIKE;
                            itemTypeIconLigature = "like";
                            break;
                        case NOTES:
                            itemType = N4AugmentationItemType.NOTE;
                            itemTypeIconLigature = "notebook";
                            break;
                        case ATTACHMENTS:
                            itemType = N4AugmentationItemType.ATTACHMENT;
                            itemTypeIconLigature = "attachment";
                            break;
                        case COMMENTS:
                            itemType = N4AugmentationItemType.COMMENT;
                            itemTypeIconLigature = "comment";
                            break;
                        case TODOS:
                            itemType = N4AugmentationItemType.TODO;
                            itemTypeIconLigature = "todo";
                            break;
                        case ALERTS:
                            itemTypeIconLigature = "alarm";
                            break;
                        case TAGS:
                            itemType = N4AugmentationItemType.TAG;
                            itemTypeIconLigature = "tagoutline";
                            break;
                        case ARCHIVE:
                            itemType = N4AugmentationItemType.ARCHIVE;
                            itemTypeIconLigature = "archive";
                            break;
                    }

                    if (itemTypeIconLigature != null) {
                        N4AugmentationRowElementView rowElementView = new N4AugmentationRowElementView(m_context);
                        rowElementView.setItemType(itemType);
                        rowElementView.setText("xxx");

                        // The row is created lazily with the first icon. If no enabled type yields
                        // an icon, nothing is shown and the close button stays hidden.
                        if (augmentationRowView == null) {
                            augmentationRowView = new N4AugmentationRowView<>(m_context);
                            augmentationRowView.setOnActionClickInternalListener(actionClickListener);
                            augmentationRowView.setItem(itemView);
                            augmentationRowView.setOutsideClickListener(new N4OnActionClickListener() {
                                @Override
                                public void onActionClick(View v) {
                                    N4AugmentationRowView<N4CollectionItemView<T>> augmentationRowView = (N4AugmentationRowView<N4CollectionItemView<T>>) v;
                                    // Hides the row through the item it was attached to, not
                                    // through the view that was clicked.
                                    hideAugmentationRow((View) augmentationRowView.getItem());
                                }
                            });
                        }

                        augmentationRowView.addItem(rowElementView);
                    }
                }

            }

        }

        if (augmentationRowView != null) {
            itemView.showAugmentationRowCloseButtonView();

            N4AugmentationRowView<N4CollectionItemView<T>> shownRowView = null;
            switch (m_curDisplayModeType) {
                case 1:
                    shownRowView = getListBodyView().showAugmentationRow(itemView, augmentationRowView);
                    break;

                case 2:
                    shownRowView = getCardsBodyView().showAugmentationRow(itemView, augmentationRowView);
                    break;

                case 5:
                    shownRowView = getButtonsBodyView().showAugmentationRow(itemView, augmentationRowView);
                    break;

                case 3:
                    shownRowView = getTilesBodyView().showAugmentationRow(itemView, augmentationRowView);
                    break;

                case 4:
                    shownRowView = getPreviewBodyView().showAugmentationRow(itemView, augmentationRowView);
                    break;
            }

            // The helpers run only if the body actually returned a shown row.
            if (shownRowView != null) {
                handleAugmentationRowHelpers(shownRowView.getItem());
            }
        }

    }


    private static Object getGroupValueFromView(View itemView) {
        ViewParent parent = itemView.getParent();
        while (parent != null) {
            if (parent instanceof N4GroupingViewGroupView) {
                // Returns the group value of the nearest grouping ancestor, or null when the view
                // is not inside a group.
                return ((N4GroupingViewGroupView)parent).getGroupValue();
            }
            parent = parent.getParent();
        }
        return null;
    }

    private void handleMoreAction(View itemView, GroupInfo groupInfo) {
        if (groupInfo == null) {
            return;
        }

        // A custom more-items action replaces the built-in drill-down entirely. In that case no
        // adapter or view state is touched.
        if (m_curDisplayMode.useCustomMoreItemsAction) {
            m_callbacks.getCollectionDelegateBase().handleCustomMoreItemsAction(m_callbacks.getAPI(), groupInfo.groupValue);
            return;
        }

        Scope scopeForGroup = this.m_dataAdapter.getScope().getScopeForGroupValue(groupInfo.groupValue);
        // If the scope has no sub-scope for this group value, nothing happens.
        if (scopeForGroup == null) {
            return;
        }

        API api = m_callbacks.getAPI();
        N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

        final Object oldCollection = api.getCollection();
        final long oldItemStartIndex = bodyView.getItemStartIndex();
        final long oldItemCount = bodyView.getItemCount();
        // The old adapter, collection, window, scroll content and first visible index are captured
        // before disconnecting and clearing the body, because the back handler restores all of
        // them from these finals.
        final N4ListUIDataAdapter<T> oldAdapter = m_dataAdapter;
        // Passing null detaches the current scrollable content. The returned data is what the back
        // handler hands to restoreScrollableContentView.
        final N4UIScrollContainerPushData oldScrollViewData = bodyView.getScrollContainerView().pushScrollableContentView(null);
        final long firstVisibleOnScreenIndex = bodyView.getFirstVisibleItemIndex();

        disconnectFromCollection();

        // Grouping is off while inside a drilled-down group and is switched on again only by the
        // back handler.
        m_dataIsGrouped = false;
        m_isInLoading = true;
        m_viewportHeightChanged = true;

        bodyView.removeAllGroupViews();
        bodyView.setItemStartIndex(0);
        bodyView.setItemCount(0);

        m_drillDownInGroup = groupInfo;
        m_drillDownInGroupBackHandler = new N4OnActionClickListener() {
            @Override
            public void onActionClick(View view) {
                if (m_editDelegate != null) {
                    // don't leave drill down group while in edit mode
                    return;
                }
                m_dataIsGrouped = true;
                m_isInLoading = false;
                m_drillDownInGroup = null;
                m_drillDownInGroupBackHandler = null;
                m_viewportHeightChanged = true;

                // The old adapter is put back before the collection is reset, so
                // connectToCollection(false, false) re-attaches and reloads its existing window
                // instead of starting a new one at index 0.
                m_dataAdapter = oldAdapter;
                api.setCollection(oldCollection);
                connectToCollection(false, false);

                N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
                bodyView.removeAllGroupViews();
                // Start index and count are restored only after removeAllGroupViews, which would
                // otherwise undo them.
                bodyView.setItemStartIndex(oldItemStartIndex);
                bodyView.setItemCount(oldItemCount);

                bodyView.getScrollContainerView().restoreScrollableContentView(oldScrollViewData);

                // Asks for a scroll back to the item that was first on screen before the
                // drill-down.
                m_makeVisibleOnScreen = true;
                m_makeVisibleOnScreenIndex = firstVisibleOnScreenIndex;

                if (1 == m_curDisplayModeType) {
                    // The list grouping style follows the display mode again: TEXT_HEADER maps to
                    // TEXT_STYLE, any other style to ICON_STYLE.
                    N4CollectionViewListBodyView.Grouping grouping = ((CollectionDisplayModeList)m_curDisplayMode).groupStyle == ListGroupHeaderStyle.TEXT_HEADER ? N4CollectionViewListBodyView.Grouping.TEXT_STYLE : N4CollectionViewListBodyView.Grouping.ICON_STYLE;
                    ((N4CollectionViewListBodyView)bodyView).setStateGrouping(grouping);
                }
                generateItemViews(m_dataAdapter, true, m_dataAdapter.getWindowStartIndex(), 0);
                m_checkViewPortAfterLoadData = true;
            }
        };
        // While drilled down, a list body always shows text-style grouping, whatever the display
        // mode says.
        if (1 == m_curDisplayModeType) {
            ((N4CollectionViewListBodyView)bodyView).setStateGrouping(N4CollectionViewListBodyView.Grouping.TEXT_STYLE);
        }
        // Adds the drill-down header for the group, with the back handler wired to it.
        new N4CollectionItemViewHandler<T,API>(bodyView, api, m_callbacks.getCollectionDelegateBase(), m_performCustomGrouping, 0, m_callbacks::previewIsCompoundPreview).addDrillDownGroup(m_drillDownInGroup.groupValue, m_drillDownInGroupBackHandler);
        api.setCollection(scopeForGroup);
        m_dataAdapter = new N4ListUIDataAdapter<T>(itemView, this, scopeForGroup, m_initialCountOfVisibleItems);
        // Passing multipleContexts as true skips measuring the viewport top, so the new window
        // starts with Integer.MIN_VALUE as its top.
        connectToCollection(true, true);
    }

}
