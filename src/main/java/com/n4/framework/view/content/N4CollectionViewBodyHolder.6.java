package com.n4.framework.view.content;
import android.graphics.Rect;
import android.view.View;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkInfo;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.uidl.generated.N4DraggableTrait;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4TouchAreaConfigView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.augmentation.N4AugmentationIndicatorView;
import com.n4.framework.view.draganddrop.N4DragSourceInfo;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.widget.N4LabelBoxView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared delegation helper hosting the body content for N4CollectionView-s
 */
public class N4CollectionViewBodyHolder<T, API extends CollectionUI<T>> implements N4ListUIDataAdapterListener<T>,
    N4CollectionItemUpdateNotifyAPI<T>, BindingChangeListener<Object>, N4ReorderingHandler
{
  /**
   * Callbacks to the owning collection view
   */
  private final Callbacks<T, API> m_callbacks;

  /** defines that we are only in the middle of loading data */
  private boolean m_isInLoading;

  /** current display mode */
  public CollectionDisplayMode<T> m_curDisplayMode;

  /** current display mode type */
  private int m_curDisplayModeType;

  /** defines that we have to trigger a visibility check of trailing items after loading all of them */
  private boolean m_checkViewPortAfterLoadData;

  /** defines the pure binding source to the collectionview */
  private N4ListUIDataAdapter<T> m_dataAdapter;

  /** defines if data is grouped */
  private boolean m_dataIsGrouped;

  /** define interaction mode (activation, single- or multi-selection) */
  private CollectionUIInteractionMode m_interactionMode;

  /** flag if edit mode for selection is active */
  public boolean m_editModeMultiSelection;

  /** list of preselected items (only valid in edit mode) */
  private List<T> m_editModePreselectedItems;

  /** list of newly selected items (only valid in edit mode) */
  private List<T> m_editModeNewSelectedItems;

  /** list of newly deselected items (only valid in edit mode) */
  private List<T> m_editModeNewDeselectedItems;

  /** list of currently selected items (for stateless multi-selection mode only) */
  private List<T> m_selectedItems;

  /** the current user-defined edit delegate in edit mode */
  private CollectionEditModeDelegate<API, T> m_editDelegate;

  /** last selected item view */
  private N4CollectionItemView<T> m_lastSelectedView;

  /** defines that we have to take the view which was on screen to keep it on screen */
  private boolean m_makeVisibleOnScreen;

  /** defines the index of the view that has to be on screen after reloading */
  private long m_makeVisibleOnScreenIndex = -1;

  /** defines the scroll offset of the view that has to be on screen after reloading */
  private int m_adapterWindowOffset;

  /** flag for init feed with bottom direction */
  private boolean m_initAtBottom;

  /** flag if we attached an outside click handling to the window */
  private boolean m_attachedOutsideClick;

  /** checkmark mode: flag if we are in checkmark mode */
  private boolean m_checkmarkMode;
  
  /** flag if we configured multi-selection with an explicit completion UI */
  private boolean m_customCompletionUI;

  /** number of selectable items */
  private int m_maxSelectableItems;


  /**
   * Handles more action of a specific group (header)
   */
  public void handleMoreAction(View source, View groupView)
  {
    // Group drill-down is ignored while an edit delegate is active.
    if (m_editDelegate == null)
    {
      Object groupValue = getGroupValueFromView(groupView);

      if (groupValue != null)
      {
        GroupInfo m_drillDownInGroup = null;

        for (GroupInfo group : m_dataAdapter.getGroups())
        {
          // The first group that loosely matches wins. With no match, nothing happens.
          if (CompareHelper.strictOrLooseEquals(groupValue, group.groupValue, true))
          {
            m_drillDownInGroup = group;
            break;
          }
        }

        if (m_drillDownInGroup != null)
        {
          handleMoreAction(source, m_drillDownInGroup);
        }
      }
    }
  }

  /**
   * Handle item view click inside collection
   */
  public void handleClickOnCollectionItemView(N4CollectionItemView<T> view)
  {
    // The cast is reached only for display mode type 1, which the accessors below pair with the
    // list body view. A tap on a list item with an inline editor open is ignored entirely.
    if (!(1 == m_curDisplayModeType && ((N4ListCollectionItemView<T>) view).getStateInlineEditorPresent()))
    {
      T item = view.getItem();

      if (m_editDelegate != null)
      {
        // allow editing
        API api = m_callbacks.getAPI();

        if (m_editDelegate.canSelectItem(api, item))
        {
          if (N4CollectionItemSelectionState.NONE == view.getStateSelection())
          {
            // Entering item selection, do we have to go single-selection?
            if (!m_editModeMultiSelection)
            {
              // deactivate and session-unselect the last selected item
              if (m_lastSelectedView != null)
              {
                // Only the previously tracked view is reset. Other views still showing a selection
                // are not touched here.
                m_lastSelectedView.setStateSelection(N4CollectionItemSelectionState.NONE);
              }

              m_lastSelectedView = view;

              // clear out (new) selection lists
              m_editModeNewDeselectedItems.clear();
              m_editModeNewSelectedItems.clear();

              // Re-tapping a preselected item leaves both session lists empty, so the net change
              // is nothing. With preselected [A], tapping A gives selected [] and deselected [].
              // Tapping B instead gives deselected [A] and selected [B].
              if (-1 != CompareHelper.indexOfByLooseEquals(m_editModePreselectedItems, item))
              {
                // re-selection of a preselected item
                m_editModeNewDeselectedItems.clear();
                m_editModeNewSelectedItems.clear();
              }
              else
              {
                // really new selection, so deselect all preselected elements and select the given item
                m_editModeNewDeselectedItems.clear();

                if (!m_editModePreselectedItems.isEmpty())
                {
                  m_editModeNewDeselectedItems.addAll(m_editModePreselectedItems);
                }

                m_editModeNewSelectedItems.clear();
                m_editModeNewSelectedItems.add(item);
              }

              // In single-selection edit mode, one tap both selects the item and ends the edit
              // mode.
              view.setStateSelection(N4CollectionItemSelectionState.SINGLE_SELECTED);

              // no more editing, we have our single-selection item
              _endEditMode(false);
            }
            else
            {
              // multi-selection edit mode: toggle selection state of the given item
              int existingIndex = CompareHelper.indexOfByLooseEquals(m_editModeNewDeselectedItems, item);

              // Toggling an item that was deselected earlier in this session just removes it from
              // the deselection list, restoring its preselected state. Any other item is appended
              // to the new selection list.
              if (-1 != existingIndex)
              {
                // we found it in the de-selection array, so just remove it from there
                m_editModeNewDeselectedItems.remove(existingIndex);
              }
              else
              {
                // not found in the de-selection array, so we have to change the new selection array for new selection
                m_editModeNewSelectedItems.add(item);
              }

              view.setStateSelection(N4CollectionItemSelectionState.MULTI_SELECTED);
            }
          }
          else
          {
            // deselect
            // find in session or data
            int existingIndex = CompareHelper.indexOfByLooseEquals(m_editModeNewSelectedItems, item);

            // This mirrors the selection toggle: an item selected earlier in this session is
            // removed from the new selection list, and any other item is recorded as newly
            // deselected.
            if (-1 != existingIndex)
            {
              // we found it in the new selection array, so just remove it from there
              m_editModeNewSelectedItems.remove(existingIndex);
            }
            else
            {
              // not found in the newly selected array, so we have to add it to the de-selection array
              m_editModeNewDeselectedItems.add(item);
            }

            view.setStateSelection(N4CollectionItemSelectionState.NONE);
          }

          // after every state change, send out a change event for the new selected items
          m_callbacks.selectedItemsChanged(getSelectedItemsList(), UIEventCause.USER_INTERACTION);
        }
      }
      else
      {
        // no active edit delegate, handle according to mode
        API api = m_callbacks.getAPI();

        if (null != api)
        {
          CollectionDelegateBase<API, T> collectionDelegate = m_callbacks.getCollectionDelegateBase();

          // In activation mode, the base delegate decides and nothing is selected.
          if (m_interactionMode == CollectionUIInteractionMode.ACTIVATION)
          {
            // activation mode, let the base delegate activate
            if (collectionDelegate.canActivateItem(api, item))
            {
              collectionDelegate.handleItemActivation(api, item);
            }
          }
          else if (m_interactionMode == CollectionUIInteractionMode.SINGLE_SELECTION)
          {
            // single-selection
            if (m_lastSelectedView != null)
            {
              m_lastSelectedView.setStateSelection(N4CollectionItemSelectionState.NONE);
            }

            if (m_selectedItems == null)
            {
              // A capacity of 1 is enough, because single selection keeps exactly one item.
              m_selectedItems = new ArrayList<T>(1);
            }
            else
            {
              m_selectedItems.clear();
            }

            m_selectedItems.add(view.getItem());

            m_lastSelectedView = view;
            m_lastSelectedView.setStateSelection(N4CollectionItemSelectionState.SINGLE_SELECTED);

            // The field list itself is passed, the same instance that is cleared and refilled on
            // the next tap.
            m_callbacks.selectedItemsChanged(m_selectedItems, UIEventCause.USER_INTERACTION);
          }
          else
          {
            // stateless multi-selection
            // toggle selection state of the given item
            if (view.getStateSelection() == N4CollectionItemSelectionState.MULTI_SELECTED)
            {
              // new state none: disable multi-selection
              view.setStateSelection(N4CollectionItemSelectionState.NONE);

              // The selection list is created lazily on the first selection, so it may still be
              // null.
              if (m_selectedItems != null)
              {
                int indexInSelected = CompareHelper.indexOfByLooseEquals(m_selectedItems, view.getItem());

                if (-1 != indexInSelected)
                {
                  m_selectedItems.remove(indexInSelected);
                }
              }
            }
            else
            {
              // new state multi-selection at this item: enable multi-selection
              view.setStateSelection(N4CollectionItemSelectionState.MULTI_SELECTED);

              if (m_selectedItems == null)
              {
                m_selectedItems = new ArrayList<T>();
              }
              
              m_selectedItems.add(view.getItem());
            }

            // If no item has been selected yet and a MULTI_SELECTED view is toggled off, the
            // selection list is still null here and null is passed.
            m_callbacks.selectedItemsChanged(m_selectedItems, UIEventCause.USER_INTERACTION);
          }
        }
      }
    }
  }

  /**
   * LongClick handling for starting D&D
   * 
   * @return true if the long click has been handled
   */
  public boolean handleLongClick(View view)
  {
    // drag an item
    if (view instanceof N4TouchAreaConfigView || view instanceof N4AugmentationIndicatorView)
    {
      // Long clicks on the touch area or the augmentation indicator are redirected to the
      // enclosing item view. If none is found, the original view fails the item view check below.
      N4CollectionItemView<T> itemView = findCollectionItem(view);

      if (itemView != null)
      {
        view = itemView;
      }
    }

    if (view instanceof N4CollectionItemView<?>)
    {
      API api = m_callbacks.getAPI();

      if (api != null)
      {
        N4CollectionItemView<T> itemView = (N4CollectionItemView<T>) view;

        // check if view config supports DnD
        if (itemView.getBoxConfig() instanceof N4DraggableTrait)
        {
          // check if we are already in D&D from incoming (we can not be drop source and destination)
          if (itemView.getParent() instanceof N4ContainerView)
          {
            // no support for hybrid states
            return false;
          }

          DragDelegate<API, T> dragDelegate=m_callbacks.getDragDelegate();
          
          // now fill info of source for user callback
          CollectionUIDragSourceInfo<API, T> dragSourceInfo = new CollectionUIDragSourceInfo<API, T>();
          dragSourceInfo.component = api;
          dragSourceInfo.groupValue = getGroupValueFromView(itemView);

          T item = itemView.getItem();

          // check if allowed to drag that item
          if (dragDelegate.isItemDraggable(api, item, dragSourceInfo))
          {
            N4DragSourceInfo dragInfo = new N4DragSourceInfo();
            dragInfo.dragItem = item;
            dragInfo.dragSourceInfo = dragSourceInfo;
            dragInfo.dragMessage = dragDelegate.getDragInfoMessage(api, item, dragSourceInfo);
            
            m_callbacks.getConsumingView().startDrag(itemView, createDragItemView(itemView, false), dragInfo);

            return true;
          }
        }
      }
    }

    // Non-item views, non-draggable configs and refused items all fall through here, so other
    // handlers can take the long click.
    return false;
  }

  /**
   * API call from the owning N4CollectionView: setup collection data with all relevant aspects
   */
  public void setCollection(Object newData, List<CollectionDisplayMode<T>> displayModes)
  {
    // prepare the views
    boolean dataGroupingNowPresent = false;
    // Captured before initializeCollection, because the comparison below relies on that call
    // possibly changing m_dataIsGrouped.
    boolean dataGroupingPresentBefore = m_dataIsGrouped;
    Object initValue = initializeCollection(newData, displayModes);

    if (dataGroupingPresentBefore != m_dataIsGrouped)
    {
      // Due to data change grouping has changed and display mode may be invalid -> setup new display mode
      setupDisplayMode();
    }

    if (initValue instanceof Scope)
    {
      Scope<T, ?> scope = (Scope<T, ?>) initValue;

      if (scope.isGroupedScope())
      {
        dataGroupingNowPresent = true;
      }
    }

    // reset loading state
    m_isInLoading = true;

    // setupDisplayMode has already run at this point, so the configurer reads the up-to-date
    // m_curDisplayMode group settings. The configurer is passed only for grouped scopes; otherwise
    // the argument is null.
    m_dataAdapter.setNewSource(initValue, dataGroupingNowPresent
        ? (dataAdapter, newDataAdapter) -> {
          newDataAdapter.setShowEmptyGroups(m_curDisplayMode.showEmptyGroups);
          newDataAdapter.setMaxItemsPerGroup(m_curDisplayMode.maxItemsShownPerGroup);
        }
        : null);
  }

  /**
   * Attach or remove outside window click if needed
   */
  public void attachOrDetachOutsideClick(boolean attach)
  {
    N4ViewGroup consumingView = m_callbacks.getConsumingView();
    N4WindowView windowView = consumingView.getWindowView();

    if (null != windowView)
    {
      // With a custom completion UI, outside clicks are never attached or detached. Without a
      // window view, the flag stays unchanged.
      if (!m_customCompletionUI)
      {
        if (attach)
        {
          // The flag keeps the window from getting the same listener view twice. Detach removes it
          // only if it was attached here.
          if (!m_attachedOutsideClick)
          {
            m_attachedOutsideClick = true;

            windowView.addGlobalClickListenerView(consumingView);
          }
        }
        else if (m_attachedOutsideClick)
        {
          m_attachedOutsideClick = false;

          windowView.removeGlobalClickListenerView(consumingView);
        }
      }
    }
  }

  /**
   * Relayout the item views based on the current item values, so that item views can update their visual states
   * according to the current model attribute values
   */
  public void refreshItems()
  {
    API api = m_callbacks.getAPI();
    N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

    // loop over all willing sub views
    int groupCount = bodyView.getChildCount();

    for (int i = 0; i < groupCount; i++)
    {
      View groupCandidate = bodyView.getChildAt(i);

      if (groupCandidate instanceof N4GroupingViewGroupView<?>)
      {
        N4ViewGroup groupView = ((N4GroupingViewGroupView<?>) groupCandidate).getItemContentView();

        if (groupView != null)
        {
          // loop over potential item views
          int itemCount = groupView.getChildCount();

          for (int j = 0; j < itemCount; j++)
          {
            View itemCandidate = groupView.getChildAt(j);

            // Only direct children of a group's item content view are refreshed. Items outside
            // grouping views are not reached.
            if (itemCandidate instanceof N4CollectionItemView<?>)
            {
              @SuppressWarnings("unchecked")
              N4CollectionItemView<T> itemView = (N4CollectionItemView<T>) itemCandidate;
              updateCollectionItemView(itemView, itemView.getItem());
            }
          }
        }
      }
    }
  }

  /**
   * Group support: Refreshes the group handling contents of a possibly already rendered collection view
   */
  public void refreshGroupHandling()
  {
    API api = m_callbacks.getAPI();
    CollectionDelegateBase<API, T> base = m_callbacks.getCollectionDelegateBase();
    N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

    // loop over all willing sub views
    int groupCount = bodyView.getChildCount();

    for (int i = 0; i < groupCount; i++)
    {
      View groupCandidate = bodyView.getChildAt(i);

      if (groupCandidate instanceof N4GroupingViewGroupView<?>)
      {
        N4GroupingViewGroupView<?> groupElement = (N4GroupingViewGroupView<?>) groupCandidate;
        Object groupValue = groupElement.getGroupValue();
        N4ItemListGroupHeaderView headerView = null;

        // get the group header view of the group view
        switch (m_curDisplayModeType)
        {
        // Each display mode type maps to its group view class. An unknown type leaves the header
        // null, so that group is skipped.
        case 1:
          headerView = ((N4ListGroupView) groupElement).getHeaderView();
          break;
        case 2:
          headerView = ((N4CardGroupView) groupElement).getHeaderView();
          break;
        case 3:
          headerView = ((N4TileGroupView) groupElement).getHeaderView();
          break;
        case 4:
          headerView = ((N4PreviewGroupView) groupElement).getHeaderView();
          break;
        case 5:
          headerView = ((N4ButtonGroupView) groupElement).getHeaderView();
          break;
        default:
          break;
        }

        if (headerView != null)
        {
          String groupLabel = base.getGroupLabel(api, groupValue);
          String groupIcon = base.getGroupIcon(api, groupValue);

          // apply label and icon to the header title
          N4LabelBoxView labelView = headerView.getTitleView();
          // A null label is shown as empty text; the icon is passed on as it is.
          labelView.setLabel(groupLabel == null ? "" : groupLabel);
          labelView.setIcon(groupIcon);

          // also ask for group action again
          headerView.setActionItem(base.getGroupAction(api, groupValue));
        }
      }
    }
  }

  /**
   * Looping over all displayed and rendered items, ask the checkmark handler (if present) for an updated info and
   * apply it in each items' state checked flag
   */
  public void refreshCheckmarks()
  {
    // Checkmarks apply only in list mode (type 1) with checkmark mode on.
    if ((1 == m_curDisplayModeType) && m_checkmarkMode)
    {
      API api = m_callbacks.getAPI();
      N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

      // loop over all willing sub views
      int groupCount = bodyView.getChildCount();

      for (int i = 0; i < groupCount; i++)
      {
        View groupCandidate = bodyView.getChildAt(i);

        if (groupCandidate instanceof N4GroupingViewGroupView<?>)
        {
          N4ViewGroup groupView = ((N4GroupingViewGroupView<?>) groupCandidate).getItemContentView();

          if (groupView != null)
          {
            // loop over potential item views
            int itemCount = groupView.getChildCount();

            for (int j = 0; j < itemCount; j++)
            {
              View itemCandidate = groupView.getChildAt(j);

              if (itemCandidate instanceof N4ListCollectionItemView<?>)
              {
                N4ListCollectionItemView<T> itemView = (N4ListCollectionItemView<T>) itemCandidate;
                CollectionCheckmarkInfo checkmarkInfo =
                    m_callbacks.getCheckmarkDelegate().getCheckmarkInfoForItem(api, itemView.getItem());

                // A null info leaves the item's checked and enabled state unchanged.
                if (checkmarkInfo != null)
                {
                  itemView.setStateChecked(checkmarkInfo.marked);
                  itemView.setEnabled(checkmarkInfo.enabled);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Reload the data adapter according to the current view and setup the first window
   */
  public void reloadItems()
  {
    // The window start is read before the reload and applied to the body view, so item indices
    // stay aligned with the adapter window.
    long itemStartIndex = m_dataAdapter.getWindowStartIndex();
    N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

    // get first client coordinate
    if (-1 == m_makeVisibleOnScreenIndex)
    {
      // use the index which will be the first
      m_makeVisibleOnScreenIndex = bodyView.getFirstVisibleItemIndex();
    }

    // find view at index, if available (may not be inited at all)
    N4CollectionItemView<T> makeVisibleOnScreenView = findViewAtItemIndex(m_makeVisibleOnScreenIndex);

    // Index 0 is excluded, so an anchor at the very first item gets no scroll correction. The
    // delta moves the scroll position so that the anchor view lands back at its stored offset: a
    // stored offset of 120 with the view now at top 80 gives a correction of 40.
    if (null != makeVisibleOnScreenView && 0 < m_makeVisibleOnScreenIndex)
    {
      // we have found the view at the index we need to be constantly visible on screen
      // apply corrected scroll offset to fit the index after the reload
      int delta = m_adapterWindowOffset - bodyView.getDynamicViewsTopOfView(makeVisibleOnScreenView);
      m_callbacks.getConsumingView().correctScrollOffset(delta);

      m_makeVisibleOnScreen = true;
    }

    // prepare the window area start index
    bodyView.setItemStartIndex(itemStartIndex);

    // The viewport is captured before the async reload, so the reload context uses the offset from
    // the time of the call.
    final Rect dynamicViewsViewportRect = bodyView.getDynamicViewsViewportRect();

    // The reload runs on the async UI executor. Its results arrive through onReady, which checks
    // this offset again.
    bodyView.getWindowView().getAsyncUI().execute(() -> m_dataAdapter.reloadItems(true, new N4ListUIAdapterContextInfo(
        dynamicViewsViewportRect.top, Integer.MIN_VALUE, true, false)), null);
  }

  /**
   * Set the data state overriding the current empty data state hint
   */
  public void setDataStateEmptyOverride(DataState hint)
  {
    N4ListStateIndicatorView listStateIndicatorView = m_callbacks.getBodyView().getListStateIndicatorView();

    if (hint != null && listStateIndicatorView != null)
    {
      // The hint replaces only an EMPTY indicator state. A null hint, an EMPTY hint or any other
      // current state leaves the indicator unchanged.
      if (DataState.EMPTY == listStateIndicatorView.getState() && DataState.EMPTY != hint)
      {
        String text;

        switch (hint)
        {
        case LOADING:
          text = I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text");
          break;
        case ERROR:
          text = I18N.translate("n4.ui.generic.collections.liststateindicator.failure.text");
          break;
        // Hints other than loading and error get an empty text.
        default:
          text = "";
          break;
        }

        listStateIndicatorView.setState(hint);
        listStateIndicatorView.getTextView().setText(text);
      }
    }
  }

  /**
   * @return the first item available in the data adapter, or null if there is no data adapter
   */
  public T getFirstAvailableItem()
  {
    // Null is returned both without an adapter and when the adapter itself has no item.
    return m_dataAdapter != null ? m_dataAdapter.getFirstAvailableItem() : null;
  }

  /**
   * @return the last item available in the data adapter, or null if there is no data adapter
   */
  public T getLastAvailableItem()
  {
    return m_dataAdapter != null ? m_dataAdapter.getLastAvailableItem() : null;
  }

  @SuppressWarnings("unchecked")
  private N4CollectionViewListBodyView<T> getListBodyView()
  {
    // Each accessor returns null unless the current display mode type matches its body view.
    return 1 == m_curDisplayModeType ? (N4CollectionViewListBodyView<T>) m_callbacks.getBodyView() : null;
  }

  @SuppressWarnings("unchecked")
  private N4CollectionViewCardsBodyView<T> getCardsBodyView()
  {
    return 2 == m_curDisplayModeType ? (N4CollectionViewCardsBodyView<T>) m_callbacks.getBodyView() : null;
  }

  @SuppressWarnings("unchecked")
  private N4CollectionViewTilesBodyView<T> getTilesBodyView()
  {
    return 3 == m_curDisplayModeType ? (N4CollectionViewTilesBodyView<T>) m_callbacks.getBodyView() : null;
  }

  @SuppressWarnings("unchecked")
  private N4CollectionViewPreviewBodyView<T> getPreviewBodyView()
  {
    return 4 == m_curDisplayModeType ? (N4CollectionViewPreviewBodyView<T>) m_callbacks.getBodyView() : null;
  }

  @SuppressWarnings("unchecked")
  private N4CollectionViewButtonsBodyView<T> getButtonsBodyView()
  {
    return 5 == m_curDisplayModeType ? (N4CollectionViewButtonsBodyView<T>) m_callbacks.getBodyView() : null;
  }

  /**********************************************************************
   * BindingChangeListener implementation
   **********************************************************************/

  /**
   * BindingChangeListener callback onChanged implementation
   */
  @Override
  public void onChanged(BindingChangeEvent<Object> event)
  {
    Object newData = event.getValue();

    // Filled data always replaces the source and marks loading, so a later error is reported.
    if (BindingChangeEvent.ChangeType.FILLED == event.getChangeType())
    {
      setUpInitAtBottom(newData);

      // reset loading state
      m_isInLoading = true;

      // new data source
      m_dataAdapter.setNewSource(newData);
    }
    else if (BindingChangeEvent.ChangeType.REMOVED == event.getChangeType())
    {
      // The loading flag is not set here, so an error while clearing to the empty list is not
      // shown.
      m_initAtBottom = false;

      // remove all old content
      m_dataAdapter.setNewSource(Collections.emptyList());
    }
    else if ((BindingChangeEvent.ChangeType.REPLACED == event.getChangeType())
        || (BindingChangeEvent.ChangeType.MODIFIED == event.getChangeType()))
    {
      // The instance is compared by reference, so a replace or modify event that carries the
      // adapter's current iterable does not reload.
      if (m_dataAdapter.getIterable() != newData)
      {
        setUpInitAtBottom(newData);

        // reset loading state
        m_isInLoading = true;

        // new data source
        m_dataAdapter.setNewSource(newData);
      }
    }
  }

  /**********************************************************************
   * N4CollectionItemUpdateNotifyAPI implementation
   **********************************************************************/

  @Override
  public void incSelectableItems()
  {
    // Counts selectable items one call at a time.
    m_maxSelectableItems++;
  }

  @Override
  public void setLastSelectedItem(N4CollectionItemView<T> lastSelectedItem)
  {
    m_lastSelectedView = lastSelectedItem;
  }

  /**********************************************************************
   * N4ListUIDataAdapterListener implementation
   **********************************************************************/

  /**
   * N4ListUIDataAdapter callback when load new items is finished.
   */
  @Override
  public void onReady(N4ListUIDataAdapter<T> adapter, long itemWindowStartIndex, long itemWindowEndIndex,
      Object userData)
  {
    // possibly initially feed the container view
    N4ViewGroup consumingView = m_callbacks.getConsumingView();

    // only if we are still displayed and have context info
    if ((consumingView.isAttachedToWindow()) && (null != userData))
    {
      N4ListUIAdapterContextInfo contextInfo = (N4ListUIAdapterContextInfo) userData;

      // only if offset is unchanged
      if ((contextInfo.scrollOffset == m_callbacks.getBodyView().getDynamicViewsViewportRect().top)
          || (contextInfo.scrollOffset == Integer.MIN_VALUE))
      {
        // generate all missing item views
        generateItemViews(adapter, contextInfo.createNewViews, itemWindowEndIndex, contextInfo.scrollOffsetCorrect);

        // store the information if trailing views should be rechecked on visibility after loading data is finished
        m_checkViewPortAfterLoadData = contextInfo.checkViewPortAfterLoadData;
      }
    }

    // reset loading state
    m_isInLoading = false;
  }

  /**
   * N4ListUIDataAdapter callback when error on loading new items is occurred.
   */
  @Override
  public void onError(N4ListUIDataAdapter<T> adapter, String errorMessage)
  {
    // Errors are reported only while a load started by setCollection or onChanged is pending.
    // Errors outside a load leave the indicator untouched.
    if (m_isInLoading)
    {
      N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

      // hide activation action view
      bodyView.showActivationActionView(false);

      // show error indicator view
      bodyView.setListIndicator(I18N.translate("n4.ui.generic.collections.liststateindicator.failure.text"),
          DataState.ERROR);

      // declare data as error
      notifyDataStateChanged(DataState.ERROR);

      // end data loading state
      m_isInLoading = false;
    }
  }

  /**
   * N4ListUIDataAdapter callback when a new item is added at the end
   */
  @Override
  public void onItemAddedAtEnd(N4ListUIDataAdapter<T> adapter)
  {
    Rect dynamicViewsViewportRect = m_callbacks.getBodyView().getDynamicViewsViewportRect();
    // Shifts the active window by one item to include the appended item, using the current
    // viewport top as context.
    adapter.moveActiveWindow(1, new N4ListUIAdapterContextInfo(dynamicViewsViewportRect.top, 0, false, false));
  }

  @Override
  public void onAdapterStartMoved(N4ListUIDataAdapter<T> adapter, long delta)
  {
    // align the item start index to the moved adapter start
    N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

    // simply add the delta move starting from the current start index
    bodyView.setItemStartIndex(delta + bodyView.getItemStartIndex());
  }
}
