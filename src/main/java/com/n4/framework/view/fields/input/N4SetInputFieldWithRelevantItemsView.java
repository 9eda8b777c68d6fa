/*
 * Turns a set input field into one where the user can pick from a list of relevant items that the
 * API's relevant-items delegate supplies. getRelevantItemsActionItem offers an action only when
 * that delegate exists, and activating it runs handleRelevantItems. That method saves the current
 * anchored view and popover state, then anchors a relevant-items list in their place; the list's
 * back header restores what was saved. While m_subViewType is RELEVANTITEMS, onActionClick treats
 * clicks on list rows or their selection handles as toggles. Selecting converts the item into a
 * value and adds it, and deselecting removes the values the delegate matches to that item.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SetInputFieldWithRelevantItems;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4BasedListBackData;
import com.n4.framework.view.templatebasedlists.N4RelevantItemsListView;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.widget.N4SelectionHandleView;

public class N4SetInputFieldWithRelevantItemsView<T extends Identifiable,RELEVANTITEMS> extends N4SetInputFieldView<T>  {
  
  public N4SetInputFieldWithRelevantItemsView(Context context) {
    super(context);
  }
  
  @Override
  public void setAPI(InputField p_api) {
    // Only this API type is accepted, so the unchecked cast in _getAPI holds. A null argument
    // fails here with a NullPointerException, because instanceof is false and getClass is then
    // called on null.
    if(!(p_api instanceof SetInputFieldWithRelevantItems)) {
      throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + p_api.getClass().getSimpleName());
    }
    super.setAPI(p_api);
  }
  
  /**
   * The generic arguments are not checked at runtime; setAPI only checks the raw type.
   */
  private SetInputFieldWithRelevantItems<T, RELEVANTITEMS> _getAPI() {
    return (SetInputFieldWithRelevantItems<T, RELEVANTITEMS>) m_api;
  }


  @Override
  protected N4AddItemActionItem getRelevantItemsActionItem() {
    // Stays null, and so is returned as null, when the API has no relevant-items delegate.
    N4AddItemActionItem result = null;
    
    final SetInputFieldWithRelevantItems<T, RELEVANTITEMS> api = _getAPI();
    if(api.relevantItemsDelegate != null) {
      String label = api.relevantItemsDelegate.getRelevantItemsActionLabel(api);
      // A null or empty label from the delegate is replaced by the translated default label.
      if(label == null || label.length() == 0) {
        label = I18N.translate("n4.ui.N4CollectionInputField.RelevantItems.Empty.Label");
      }
      result = new N4AddItemActionItem(label, false);
      result.onActivated.add(new EventDelegateHandler<N4AddItemActionItem>() {
        @Override
        public void onEvent(final N4AddItemActionItem p_payload) {
          handleRelevantItems();
        }
      });
    }
    
    return result;
  }
  
  
  private void handleRelevantItems() {
    // Does nothing unless the field's access limitation is exactly NO.
    if(AccessLimitation.NO != this.getAccessLimitation()) {
      return;
    }
    
    final SetInputFieldWithRelevantItems<T, RELEVANTITEMS> api = _getAPI();
    // Captures the anchored view and popover before setAnchoredView below replaces them, so the
    // back handler can put them back.
    final N4BasedListBackData savedData = new N4BasedListBackData(m_anchoredView, m_systemPopoverView);
    
    // Kept so the back handler can undo the switch to RELEVANTITEMS below.
    final N4CollectionInputFieldView.SubViewType oldSubViewType = m_subViewType;
    
    Iterable<RELEVANTITEMS> relevantItems = (Iterable<RELEVANTITEMS>) api.relevantItemsDelegate.getRelevantItems(api);
    // A null result from the delegate is treated as an empty list.
    if(relevantItems == null) {
      relevantItems = new DataList<RELEVANTITEMS>();
    }
    
    final N4RelevantItemsListView relevantItemsView = new N4RelevantItemsListView<>(getContext());
    relevantItemsView.showCreateItemActionView(false);
    relevantItemsView.setStateUsedByCollectionInputField(true);
    
    // Must be set before any row is clicked, because onActionClick only routes clicks to the
    // relevant-items logic in this mode.
    m_subViewType = N4CollectionInputFieldView.SubViewType.RELEVANTITEMS;
    
    // Each item is its own template object and gets its template config and list label from the
    // delegate. There is no context menu, group action, icon or add action, and the item count is
    // appended to the label.
    relevantItemsView.setListDataProvider(new N4TemplateBasedListDataProvider<RELEVANTITEMS>() {
      @Override
      public ActionItem[] getContextMenu(final RELEVANTITEMS item) {
        return null;
      }

      @Override
      public ActionItem getGlobalGroupAction() {
        return null;
      }

      @Override
      public String getGlobalListLabel() {
        return api.relevantItemsDelegate.getRelevantItemsListLabel(api);
      }

      @Override
      public String getGlobalListIcon() {
        return null;
      }

      @Override
      public PlatformTemplateValue getTemplateValueFor(final RELEVANTITEMS item) {
        return null;
      }

      @Override
      public Object getTemplateObjectFor(final RELEVANTITEMS item) {
        return item;
      }

      @Override
      public TemplateConfig<RELEVANTITEMS> getTemplateConfigFor(final RELEVANTITEMS item) {
        return api.relevantItemsDelegate.getTemplateConfigForRelevantItem(api, item);
      }
      
      @Override
      public boolean appendCountToListLabel() {
        return true;
      }

      @Override
      public N4AddItemActionItem[] getAddItemActions() {
        return null;
      }

      @Override
      public N4SelectionObjectType getSelectionType(final RELEVANTITEMS item) {
        // A row is shown as selected when the delegate matches at least one bound value to it. For
        // example, if the binding holds A and B and getMatchingValues returns [B], the result is
        // SELECTION. A null or empty result gives NONE.
        N4SelectionObjectType result = N4SelectionObjectType.NONE;
        final Iterable<T> value = api.binding.getValue();
        final Iterable<T> matching = api.relevantItemsDelegate.getMatchingValues(api, item, value);
        if(matching != null && matching.iterator().hasNext()) {
          result = N4SelectionObjectType.SELECTION;
        }
        return result;
      }

      @Override
      public int getMaxItemsShownPerGroup() {
        return -1;
      }
      
    }, api, api.relevantItemsDelegate);
    
    relevantItemsView.setSource(relevantItems);

    // When the object picker is attached, the handler re-anchors the popover to the picker if it
    // was anchored to the value-and-action area. It then shows and focuses the picker and hides
    // that area. In every case it restores the old sub view type, the saved anchored view and the
    // saved data.
    relevantItemsView.setShowGroupHeaderBack(true, new N4OnActionClickListener() {
      @Override
      public void onActionClick(final View p_view) {
        if (m_objectPickerView != null && m_objectPickerView.getParent() != null) {
          // check if we are in the same anchor field
          final N4ValueAndActionAreaView newParent = getValueAndActionAreaView();
          if (newParent == m_systemPopoverView.getParentAnchorView()) {
            m_systemPopoverView.setParentAnchorView(m_objectPickerView);
          }
          m_objectPickerView.setViewVisibility(View.VISIBLE);
          m_objectPickerView.requestFocus();
          newParent.setViewVisibility(View.GONE);
        }
        m_subViewType = oldSubViewType;
        setAnchoredView(savedData.templateBasedListView, savedData.embeddedFlag);
        savedData.restoreData();
      }
    });
    // The reverse of the back handler: the value-and-action area is shown, focused and made the
    // popover's anchor, and the object picker is hidden.
    if (m_objectPickerView != null && m_objectPickerView.getParent() != null) {
      final N4ValueAndActionAreaView newParentView = getValueAndActionAreaView();
      newParentView.setViewVisibility(View.VISIBLE);
      if (newParentView != m_systemPopoverView.getParentAnchorView()) {
        m_systemPopoverView.setParentAnchorView(newParentView);
      }
      
      newParentView.requestFocus();
      m_objectPickerView.setViewVisibility(View.GONE);
    }
    
    setAnchoredView(relevantItemsView, true);
    
    relevantItemsView.setInteractionType(4);
  }
  
  @Override
  public void onActionClick(final View view) {
    N4TemplateBasedListItemView templateBasedListItem = null;
    // Outside RELEVANTITEMS mode no row is looked up, so the click goes to the superclass.
    if(N4CollectionInputFieldView.SubViewType.RELEVANTITEMS == m_subViewType) {
      if (view instanceof N4TemplateBasedListItemView) {
        templateBasedListItem = (N4TemplateBasedListItemView) view;
      }
      else if (view instanceof N4SelectionHandleView) {
        // A selection handle sits inside a row, so the loop walks up the parents to the row. If no
        // row is found, templateBasedListItem stays null and the click goes to the superclass.
        ViewParent parent = view.getParent();
        while (parent != null) {
          if (parent instanceof N4TemplateBasedListItemView) {
            templateBasedListItem = (N4TemplateBasedListItemView) parent;
            break;
          }
          parent = parent.getParent();
        }
      }
    }
    
    if(templateBasedListItem != null) {
      // With no API the click is dropped here and is not passed on to the superclass.
      if (m_api != null) {
        final RELEVANTITEMS relevantItem = (RELEVANTITEMS) templateBasedListItem.getItem();
        final SetInputFieldWithRelevantItems<T, RELEVANTITEMS> api = _getAPI();
        final DataSet<T> value = api.binding.getValue();
        // The clicked view's selected state picks the branch. When selected, the delegate converts
        // the item asynchronously, and the result is added only in the success handler. When not
        // selected, every bound value that the delegate matches to the item is removed.
        if(view.isSelected()) {
          api.relevantItemsDelegate.convertToTarget(api, relevantItem).then(new N4UIPromiseSuccessHandler<>(N4SetInputFieldWithRelevantItemsView.this, new Promise.SuccessHandler<T>() {
            @Override
            public Object success(final T p_input) {
              addNewValue(p_input);
              return null;
            }
          }), null);
        }
        else {
          final Iterable<T> matches = api.relevantItemsDelegate.getMatchingValues(api, relevantItem, value);
          if(matches != null) {
            for(final T i : matches) {
              removeValue(i);
            }
          }
        }
      }
    }
    else {
      super.onActionClick(view);
    }
  }

}
