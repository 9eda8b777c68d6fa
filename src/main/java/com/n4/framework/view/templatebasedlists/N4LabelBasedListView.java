/*
 * Shows items as labelled rows grouped into section views inside one group container, with
 * optional add-item action rows and dividers after it. A data provider supplies labels, icons,
 * selection state, enablement, secondary lists and add-item actions. The adapter created in
 * setSource loads the items, and the base class calls back into createItemView, updateItemView,
 * updateGlobalGroupView and setListIndicator to build the rows. Clicks reach onActionClick, which
 * applies single or multi selection according to the interaction type and then forwards the click
 * to the internal listener. The back-button flag and listener are kept in fields and applied only
 * to the first group view.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4LabelBasedListType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.widget.N4AddItemActionView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;
import com.n4.framework.view.widget.N4NoneOptionView;

public class N4LabelBasedListView<T>
    extends N4AbstractBasedListView<T, N4LabelBasedListItemView<T>> {

  /**
   * Holds the group views, and each group view holds its item views; every traversal in this class
   * walks container, then group, then item.
   */
  private N4LabelBasedListGroupContainerView m_groupContainerView;
  private N4LabelBasedListDataProvider<T>    m_dataProvider;
  /**
   * Compared only against 3 and 4: type 3 keeps at most one item selected, type 4 toggles items
   * independently, and any other value leaves selection to the views.
   */
  private int                                m_interactionType;

  /**
   * Set once by hideItemIcons and never cleared here; while true, updateItemView hides each row's
   * icon instead of applying the provider's icon.
   */
  private boolean                            m_hideItemIcons;

  /**
   * While true, connectToSource calls are skipped; set after n4dmlConnectToSource connects and
   * reset on detach.
   */
  private boolean                            m_n4dmlConnectedToSource;

  public N4LabelBasedListView(Context context) {
    super(context, N4LabelBasedListItemView.class);
    m_groupContainerView = new N4LabelBasedListGroupContainerView(context);
    m_groupContainerView.setOnActionClickInternalListener(this);
    // The container is inserted at index 0 so add-item actions, which are always appended, stay
    // below it. removeAllSectionViews removes only add-item actions and their dividers from this view, so the
    // container is never removed.
    addView(m_groupContainerView, 0);
  }

  public N4LabelBasedListGroupContainerView getGroupContainerView() {
    return m_groupContainerView;
  }

  @Override
  protected boolean createNoneOptionGroup() {
    // this list never creates a none-option group
    return false;
  }

  public void hideItemIcons() {
    m_hideItemIcons = true;
  }

  /**
   * Sets the source of the list. Without a source only the global group and the add item
   * actions are shown; with a source the data adapter is (re)connected.
   * @param source
   */
  public void setSource(Object source) {
    // With no source, only the global group and the add-item actions are built; a non-null source
    // goes through the data adapter instead.
    m_source = source;
    String listLabel = null;
    if (null == m_source) {
      removeAllSectionViews();
      // without a source we create only the global group view

      Context ctx = getContext();
      N4LabelBasedListGroupContainerView groupContainer = getGroupContainerView();
      N4LabelBasedListGroupView globalGroupView = new N4LabelBasedListGroupView(ctx);
      groupContainer.addItem(globalGroupView);
      // The back state is applied directly because no propagateBack runs for this freshly built
      // group.
      globalGroupView.setShowGroupHeaderBack(m_showGroupHeaderBack, m_showGroupHeaderBackCB);

      if(m_dataProvider != null) {
       listLabel = m_dataProvider.getGlobalListLabel();
      }
      N4ItemListGroupHeaderView itemListGroupHeaderView = globalGroupView.showGroupHeaderView(true);
      // A missing provider or provider label gives an empty header title, unlike
      // updateGlobalGroupView, which falls back to a translated default.
      itemListGroupHeaderView.getTitleView().setLabel(listLabel == null ? "" : listLabel);

      if (m_dataProvider != null) {
        itemListGroupHeaderView.setActionItem(m_dataProvider.getGlobalGroupAction());
      }

      appendAddItemActions();
    } else {
      // The viewport height is reset and the loading flag set before the adapter is fed so the
      // base class treats the new source as loading from scratch.
      m_viewportHeight = 0;
      m_isInLoading = true;
      if (null != m_dataAdapter) {
        // An existing adapter is reused and only switched to the new source; a new one connects
        // right away only when the view is already attached.
        m_dataAdapter.setNewSource(source);
      } else {
        m_dataAdapter = new N4ListUIDataAdapter<>(this, this, m_source, 0);
        if (isAttachedToWindow()) {
          connectToSource(true, false);
        }
      }

      // Only Scope sources get the loading indicator immediately, titled with the provider's
      // global label if there is one.
      if (source instanceof Scope) {
        String loadingTxt = I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text");
        if (m_dataProvider != null) {
          listLabel = m_dataProvider.getGlobalListLabel();
        }
        setListIndicator(loadingTxt, listLabel, DataState.LOADING);
      }
    }
  }

  /**
   * Sets the DataProvider, GroupDelegator & GroupingDelegate.
   * This method does not update any group sections but only the DataProvider, GroupDelegator & GroupingDelegate.
   * @param dataProvider The new DataProvider
   * @param <D> The Group Delegator type
   * @param delegator The individual delegator used for looking up the group & its value
   */
  public <D extends Object> void setListDataProvider(N4LabelBasedListDataProvider<T> dataProvider,
      D delegator, GroupHandlingDelegate<D, T> groupingDelegate) {

    m_dataProvider = dataProvider;
    // Custom grouping is reset first and turned back on only when the provider, delegator and
    // delegate are all non-null, so clearing any one of them turns grouping off.
    m_performCustomGrouping = false;

    m_groupDelegator = delegator;
    // Unchecked cast: the delegate is stored with its delegator type erased to Object so it can be
    // handed on to the item view handler.
    m_groupingDelegate = (GroupHandlingDelegate<Object, T>) groupingDelegate;

    if(m_dataProvider != null && m_groupingDelegate != null && m_groupDelegator != null) {
      m_performCustomGrouping = m_groupingDelegate.shouldPerformCustomGrouping(m_groupDelegator);
    }
  }

  public void setShowGroupHeaderBack(boolean flag, N4OnActionClickListener actionListener) {
    // The listener is stored only when the flag changes; calling again with the same flag and a
    // different listener keeps the old listener.
    if (m_showGroupHeaderBack != flag) {
      m_showGroupHeaderBack = flag;
      m_showGroupHeaderBackCB = actionListener;
      propagateBack();
    }
  }

  public N4OnActionClickListener getGroupHeaderBackActionListener() {
    return m_showGroupHeaderBackCB;
  }

  public boolean getGroupHeaderBackVisible() {
    return m_showGroupHeaderBack;
  }

  public void setInteractionType(int interactionType) {
    int oldType = m_interactionType;
    if (oldType != interactionType) {
      m_interactionType = interactionType;

      // Only a change into or out of type 4 touches the selection handles; switching between other
      // types leaves them as they are.
      if (4 == m_interactionType ||
          4 == oldType) {
        // We are switching between the Interaction Types from or to Multi Selection so we
        // need to adjust the selection handle views of the selectable items

        N4LabelBasedListGroupContainerView groupContainer = getGroupContainerView();
        int groupViewCount = groupContainer.getChildCount();
        for (int i = 0; i < groupViewCount; i++) {
          View view = groupContainer.getChildAt(i);
          if (view instanceof N4LabelBasedListGroupView) {
            N4LabelBasedListGroupView group = (N4LabelBasedListGroupView)view;
            int itemViewCount = group.getChildCount();
            for (int j = 0; j < itemViewCount; j++) {
              View itemView = group.getChildAt(j);

              if(itemView instanceof N4LabelBasedListItemView) {
                N4LabelBasedListItemView itemListViewItem = (N4LabelBasedListItemView)itemView;
                // Each item's handle is put into multi-selection mode exactly when the new type is
                // 4.
                itemListViewItem.getSelectionHandleView().setStateMultiSelection(4 == m_interactionType);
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

  /**
   * Will remove all sections and item views.
   * Will create one Global Section with the List Indicator only
   */
  private void setListIndicator(String indicatorText, String label, DataState state) {
    // Every group, action and divider is removed first, so afterwards the list holds a single
    // global group carrying the header and the state indicator.
    removeAllSectionViews();

    Context ctx = getContext();
    N4LabelBasedListGroupView globalGroupView = new N4LabelBasedListGroupView(ctx);
    globalGroupView.showGroupHeaderView(true).getTitleView().setLabel(label);
    N4ListStateIndicatorView itemListViewStateIndicator = globalGroupView.showListStateIndicatorView(true);
    itemListViewStateIndicator.setState(state);

    // The title token in the indicator text is replaced with the label, or with an empty string
    // when there is none.
    String txt = I18N.replaceToken(indicatorText, "title", label == null ? "" : label);
    itemListViewStateIndicator.getTextView().setText(txt);

    N4LabelBasedListGroupContainerView sectionContainer = getGroupContainerView();
    sectionContainer.addItem(globalGroupView);

    // Recorded so the base class can tell which indicator state is currently on screen;
    // removeAllSectionViews clears it back to null.
    m_listStateIndicatorState = state;
  }

  /**
   * Only needed to be invoked from n4dml code!
   */
  public void n4dmlConnectToSource() {
    // The connection is made before the flag is set, so this call itself still reaches the base
    // implementation.
    connectToSource(true, false);
    m_n4dmlConnectedToSource = true;
  }

  @Override
  protected void connectToSource(boolean orientationChange, boolean fallbackToInLoading) {
    // After n4dmlConnectToSource, later connection requests from setSource or the base class are
    // ignored until the view is detached.
    if(!m_n4dmlConnectedToSource) {
      super.connectToSource(orientationChange, fallbackToInLoading);
    }
  }

  private N4LabelBasedListGroupView createGlobalSectionView(Context ctx, N4ViewGroup groupContainer) {
    N4LabelBasedListGroupView globalGroupView = new N4LabelBasedListGroupView(ctx);
    // The group is added to the container before being filled, so updateGlobalGroupView works on a
    // view that is already part of the hierarchy.
    groupContainer.addItem(globalGroupView);
    updateGlobalGroupView(globalGroupView);
    return globalGroupView;
  }

  /**
   * Finds the view at the given item index
   * @param itemIndex The item index to find the view for
   * @return The item view for the given index or null if not found. A null is possible if the
   *         requested item has not yet been loaded (eg displaying a Loading Indicator View instead)
   *         or the given index was not found, eg because it is out of range.
   */
  private N4LabelBasedListItemView<T> findViewAtItemIndex(int itemIndex) {
    // we shift the item index to the item index range of this view
    int itemIndexInt = (int)(itemIndex - m_itemStartIndex);
    // An index below the start index lies before the loaded range, so there is no view for it.
    if (itemIndexInt < 0) {
      return null;
    } else {
      int groupCount = m_groupContainerView.getChildCount();
      // Only item views are counted across groups, in container order, skipping headers and other
      // children; with start index 10 and itemIndex 12 the third item view found is returned.
      for (int i=0; i<groupCount; i++) {
        View view = m_groupContainerView.getChildAt(i);
        if (view instanceof N4LabelBasedListGroupView) {
          N4LabelBasedListGroupView section = (N4LabelBasedListGroupView)view;
          int elementCount = section.getChildCount();
          for (int j=0; j<elementCount; j++) {
            view = section.getChildAt(j);
            if (view instanceof N4LabelBasedListItemView) {
              N4LabelBasedListItemView<T> itemView = (N4LabelBasedListItemView<T>)view;
              if (itemIndexInt == 0) {
                return itemView;
              }
              itemIndexInt--;
            }
          }
        }
      }
    }
    return null; // nothing found at the index, eg it has not yet been loaded, or index was out of range
  }

  @Override
  public N4ViewGroup getContentContainerView() {
    return m_groupContainerView;
  }

  @Override
  public N4LabelBasedListItemView<T> createItemView() {
    return new N4LabelBasedListItemView<T>(getContext());
  }

  // May be overwritten by sub-classes
  @Override
  public void updateGlobalGroupView(N4GroupingViewGroupView groupView) {
    N4LabelBasedListGroupView globalGroupView = (N4LabelBasedListGroupView)groupView;
    String listLabel = null;
    String iconID = null;

    if(m_dataProvider != null) {
      listLabel = m_dataProvider.getGlobalListLabel();
    }

    // Without a provider label the translated default title is used, so the header check below
    // normally sees a non-empty label.
    if(listLabel == null) {
      listLabel = I18N.translate("n4.ui.generic.collections.labelbasedlist.group.title.default");
    }

    if (listLabel != null && !listLabel.isEmpty()) {
      if (m_dataProvider != null) {
        // The count is appended only when the provider asks for it and the adapter reports at
        // least one item; a title of Tasks with 5 items goes through the withCount translation,
        // while 0 items keeps the plain title.
        if (m_dataProvider.appendCountToListLabel()) {
          long listTotalCount = 0;

          if (null != m_dataAdapter) {
            listTotalCount = m_dataAdapter.totalNumberOfItems();
          }

          if (0 < listTotalCount) {
            listLabel = I18N.translateWithParams("n4.ui.generic.collections.labelbasedlist.group.title.withCount",
                I18N.asParameterMap("count", listTotalCount, "title", listLabel));
          }
        }
        // Header title, icon and action are only set when there is a provider; without one, only
        // the back state below is applied.
        N4ItemListGroupHeaderView itemListGroupHeaderView = globalGroupView.showGroupHeaderView(true);
        itemListGroupHeaderView.getTitleView().setLabel(listLabel);
        iconID = m_dataProvider.getGlobalListIcon();
        if (iconID != null) {
          itemListGroupHeaderView.getTitleView().showIconView(true).setIconIdentifier(iconID, true);
        }

        itemListGroupHeaderView.setActionItem(m_dataProvider.getGlobalGroupAction());
      }
    }
    // The back state is applied whether or not a header was configured above.
    globalGroupView.setShowGroupHeaderBack(m_showGroupHeaderBack, m_showGroupHeaderBackCB);
  }

  /**
   * Re-applies label, icon, selection and enablement to every existing item view in each group's
   * content view, using the group's value, without rebinding the items.
   */
  @Override
  public void refreshItems() {
    N4LabelBasedListGroupContainerView groupContainer = m_groupContainerView;
    int groupViewCount = groupContainer.getChildCount();
    for (int groupIdx = 0; groupIdx < groupViewCount; groupIdx++) {
      View view = groupContainer.getChildAt(groupIdx);
      if (view instanceof N4GroupingViewGroupView) {
        N4GroupingViewGroupView group = (N4GroupingViewGroupView)view;
        Object groupValue = group.getGroupValue();
        N4ViewGroup groupContent = group.getItemContentView();

        int itemViewCount = groupContent.getChildCount();
        for (int i = 0; i < itemViewCount; i++) {
          View itemView = groupContent.getChildAt(i);

          if (itemView instanceof N4LabelBasedListItemView) {
            N4LabelBasedListItemView<T> listViewItem = (N4LabelBasedListItemView<T>)itemView;

            updateItemView(listViewItem, groupValue);
          }
        }
      }
    }
  }

  @Override
  protected N4BasedListItemViewHandler<T, N4LabelBasedListItemView<T>> getItemViewHandler() {
    // Grouping arguments are passed only when the provider and both delegates exist; otherwise no
    // grouping is done and Integer.MAX_VALUE leaves the items per group without a practical limit.
    if(m_dataProvider != null && m_groupDelegator != null && m_groupingDelegate != null) {
      return new N4BasedListItemViewHandler<>(this, N4LabelBasedListItemView.class, m_groupDelegator, m_groupingDelegate, m_performCustomGrouping, m_dataProvider.getMaxItemsShownPerGroup());
    } else {
      return new N4BasedListItemViewHandler<>(this, N4LabelBasedListItemView.class, null, null, false, Integer.MAX_VALUE);
    }
  }

  @Override
  protected void removeAllSectionViews() {
    // Only the group views are removed from the group container, other children stay in place.
    // The group views hold the item views by themselves.
    N4LabelBasedListGroupContainerView groupContainer = getGroupContainerView();
    int groupViewCount = groupContainer.getChildCount();
    // Children are removed from the last index down so that each removal does not shift the
    // indices still to be visited.
    for (int i = groupViewCount - 1; i >= 0; i--) {
      View view = groupContainer.getChildAt(i);
      if (view instanceof N4LabelBasedListGroupView) {
        groupContainer.removeView(view);
      }
    }

    int childCount = getChildCount();
    // Only add-item actions and their dividers are removed from this view itself; the group
    // container stays, which the constructor relies on.
    for (int i = childCount - 1; i >= 0; i--) {
      View childView = getChildAt(i);
      if (childView instanceof N4AddItemActionView || childView instanceof N4DividerView) {
        removeView(childView);
      }
    }

    // Placeholder spacing and the item counter are reset so the next build starts from an empty
    // list.
    m_topPlaceholderView = null;
    if (m_bottomPlaceholderView != null) {
      m_bottomPlaceholderView.setSpace(-1, 0);
    }

    m_listStateIndicatorState = null;
    m_itemCount = 0;
  }

  /**
   * Will remove all sections and item views.
   * Will create one Global Section with the List Indicator only
   */
  @Override
  protected void setListIndicator(String indicatorText, DataState state) {
    String title = null;
    if(m_dataProvider != null) {
      title = m_dataProvider.getGlobalListLabel();
    }

    setListIndicator(indicatorText, title, state);
  }

  @Override
  protected void updateItemView(N4LabelBasedListItemView<T> targetView, T item, Object groupValue) {
    // The item is stored on the view first because the two-argument overload reads it back from
    // the view.
    targetView.setItem(item);
    updateItemView(targetView, groupValue);
  }

  @Override
  protected void updateItemView(N4LabelBasedListItemView<T> view, Object groupValue) {
    T item = view.getItem();
    String label = null;
    String iconID = null;

    // Without a provider only the text is set, from item.toString(), and selection, secondary
    // action and enabled state are left unchanged.
    if(m_dataProvider != null) {
      label = m_dataProvider.getLabelFor(item);
      iconID = m_dataProvider.getIconIDFor(item);

      switch (m_dataProvider.getSelectionType(item)) {
        // NONE clears the selection only when the view is currently selected, so an unselected row
        // is not touched.
        case NONE:
          if (view.isSelected()) {
            view.setSelected(false);
          }
          break;
        case PRESELECTION:
          view.setPreSelected();
          break;
        case SELECTION:
          view.setSelected(true);
          break;
        default:
          break;
      }

      if (m_dataProvider.hasSecondaryAction(item)) {
        view.setStateWithSecondaryAction(true);
        // The listener is attached only when a secondary action exists; with none, only the state
        // is switched off and any earlier listener is kept on the view.
        view.setSecondaryActionClickListener(m_secondaryActionClickListener);
      } else {
        view.setStateWithSecondaryAction(false);
      }

      view.setEnabled(m_dataProvider.isEnabled(item, groupValue));
    }

    // The provider's label wins; a null label falls back to the item's own string form.
    label = label == null ? item.toString() : label;

    view.getLabelView().setText(label);
    if (m_hideItemIcons) {
      view.showIconView(false);
    } else {
      // An empty or null icon ID leaves whatever icon the view already shows.
      if (iconID != null && iconID.length() > 0) {
        view.getIconView().setIconIdentifier(iconID, true);
      }
    }
  }

  @Override
  protected void handleSecondaryActionClick(N4LabelBasedListItemView<T> view) {
    // Each guard below returns quietly: no provider, no overlay body as parent, this list not
    // being the body's current content, or no secondary list for the item.
    if (m_dataProvider == null) {
      return;
    }

    // Do we have somewhere to switch to?
    // The parent of this view should be some kind of N4ListOverlayBodyView which handles
    // switching between list views
    if(!(getParent() instanceof N4ListOverlayBodyView)) {
      return;
    }

    N4ListOverlayBodyView listBody = (N4ListOverlayBodyView)getParent();

    if(this != listBody.getContentView()) {
      return;
    }

    N4LabelBasedListView<?> secondaryList = m_dataProvider.getSecondaryActionLabelBasedListViewFor(view.getItem());

    if(secondaryList == null) {
      return;
    }

    // Show the secondary list in place of this list
    listBody.addItem(secondaryList);
    listBody.removeView(this);

    // On a back action we switch back to this list and remove the secondary list again
    N4LabelBasedListView<T> listView = this;
    // The back handler captures the body and this list, swapping this list back in and dropping
    // the secondary list when back is clicked.
    secondaryList.setShowGroupHeaderBack(true, actionClickedEvent -> {
      listBody.addItem(listView);
      listBody.removeView(secondaryList);
    });
  }

  @Override
  protected void appendAddItemActions() {
    if(m_dataProvider == null) {
      return;
    }

    Context ctx = getContext();

    // Without a provider, or with a null or empty array, no action rows are created.
    N4AddItemActionItem[] actions = m_dataProvider.getAddItemActions();

    if(actions == null || actions.length <= 0) {
      return;
    }

    for(N4AddItemActionItem action: actions) {
      N4AddItemActionView addItemActionView = new N4AddItemActionView(ctx);
      if (action.icon != null) {
        addItemActionView.getIconView().setIconIdentifier(action.icon, true);
      }
      addItemActionView.getLabelView().setText(action.title);

      // A null slideInOutNavigation shows no indicator; TRUE shows slide-out, and any other value
      // shows slide-in.
      if (action.slideInOutNavigation != null) {
        N4NavigationIndicatorView navIndicator = addItemActionView.showNavigationIndicatorView(true);
        if (Boolean.TRUE.equals(action.slideInOutNavigation)) {
          navIndicator.showSlideOutNavigation();
        } else {
          navIndicator.showSlideInNavigation();
        }
      }
      addItemActionView.setOnActionClickInternalListener(action);
      // Routed through addItem, which puts a divider in front of each action that directly follows
      // another, so three actions end up as action, divider, action, divider, action.
      addItem(addItemActionView);
    }
  }

  // Make sure that only the first group is the one that is showing the back button
  @Override
  protected void propagateBack() {
    // Only the first group view in the container gets the stored flag and listener; all later
    // groups are set to no back button and a null listener.
    boolean first = true;
    int childCount = m_groupContainerView.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view = m_groupContainerView.getChildAt(i);
      if (view instanceof N4LabelBasedListGroupView) {
        if (first) {
          first = false;
          ((N4LabelBasedListGroupView)view).setShowGroupHeaderBack(m_showGroupHeaderBack, m_showGroupHeaderBackCB);
        } else {
          ((N4LabelBasedListGroupView)view).setShowGroupHeaderBack(false, null);
        }
      }
    }
  }

  @Override
  protected void checkForGroupDividers() {
    boolean first = true;
    N4LabelBasedListGroupContainerView groupContainer = getGroupContainerView();
    int childCount = groupContainer.getChildCount();
    // Walking from the end marks the last group view with true and all earlier ones with false.
    for (int i = childCount - 1; i >= 0; i--) {

      View view = groupContainer.getChildAt(i);
      if (view instanceof N4LabelBasedListGroupView) {
        N4LabelBasedListGroupView groupView = (N4LabelBasedListGroupView)view;
        groupView.checkForLastDivider(first);
        first = false;
      }
    }
  }

  @Override
  public void onActionClick(View v) {
    // Type 3: every child of every group is walked; hidden, disabled or not none-layered children
    // are deselected, the clicked view toggles, and any other selected item or none-option is
    // deselected, leaving at most one selected.
    if (3 == m_interactionType) {
      if ((v instanceof N4LabelBasedListItemView) || (v instanceof N4NoneOptionView)) {
        // we only need to handle the single selection / reset all item views to not selected
        int groupCount = m_groupContainerView.getChildCount();
        for (int i = 0; i < groupCount; i++) {
          View groupView = m_groupContainerView.getChildAt(i);
          if (groupView instanceof N4ViewGroup) {
            N4ViewGroup nOPViewGrp = (N4ViewGroup)groupView;
            int itemCount = nOPViewGrp.getChildCount();
            for (int j = 0; j < itemCount; j++) {
              View itemView = nOPViewGrp.getChildAt(j);
              if ((View.GONE == itemView.getVisibility()) || (!isNoneLayeredChild(itemView)) || !itemView.isEnabled()) {
                itemView.setSelected(false);
              } else if (itemView == v) {
                itemView.setSelected(!itemView.isSelected());
              } else if (itemView.isSelected()) {
                if ((itemView instanceof N4LabelBasedListItemView) ||
                    (itemView instanceof N4NoneOptionView)) {
                  itemView.setSelected(false);
                }
              }
            }
          }
        }
      }
    } else if (4 == m_interactionType){
      // Type 4: an item toggles on its own, while a none-option click is passed to every group's
      // toggleSelection for the item view class.
      if (v instanceof N4LabelBasedListItemView) {
        v.setSelected(!(v.isSelected()));
      } else if (v instanceof N4NoneOptionView) {
        int groupCount = m_groupContainerView.getChildCount();
        for (int i = 0; i < groupCount; i++) {
          View groupView = m_groupContainerView.getChildAt(i);
          if (groupView instanceof N4ViewGroup) {
            ((N4ViewGroup)groupView).toggleSelection(v, N4LabelBasedListItemView.class);
          }
        }
      }
    }

    // Notify the internal listener after the above selection/deselection changes are made.
    if (m_onActionClickInternalListener != null) {
      // Called after the selection changes above, so the listener sees the updated selection
      // state.
      m_onActionClickInternalListener.onActionClick(v);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Resetting here means that after reattaching, connection requests pass through again until
    // n4dmlConnectToSource is called once more.
    m_n4dmlConnectedToSource = false;
  }

  @Override
  public void addItem(N4ViewHandler handler, int index) {
    int count = getChildCount();

    if (handler instanceof N4AddItemActionView) {
      // Any requested index is replaced with -1 for add-item actions.
      index = -1;

      // The constructor adds the group container, so the view always has at least one child; a
      // divider is added only when the last child is already an add-item action.
      View childView = getChildAt(count - 1);
      if (childView instanceof N4AddItemActionView) {
        N4DividerView divider = new N4DividerView(getContext());
        addItem(divider);
      }
    }

    super.addItem(handler, index);
  }

  @Override
  protected void onUpdateItemConfig(N4BoxType template, N4ViewHandler handler) {
    N4LabelBasedListType labelBasedListTemplate = (N4LabelBasedListType)template;

    // The container is skipped here because onUpdateConfig gives it its own section of the
    // template.
    if (m_groupContainerView == handler) {
      return; // the group container is configured in onUpdateConfig
    } else if (handler instanceof N4AddItemActionView) {
      handler.updateConfig(labelBasedListTemplate.get_AddItemAction());
    } else if (handler instanceof N4DividerView) {
      handler.updateConfig(labelBasedListTemplate.get_Divider());
    } else {
      super.onUpdateItemConfig(template, handler);
    }
  }

  @Override
  protected void onUpdateConfig(N4BoxType template) {
    N4LabelBasedListType labelBasedListTemplate = (N4LabelBasedListType)template;
    // The container takes the template's group container section before the base class applies the
    // rest of the template.
    m_groupContainerView.updateConfig(labelBasedListTemplate.get_GroupContainer());
    super.onUpdateConfig(template);
  }
}
