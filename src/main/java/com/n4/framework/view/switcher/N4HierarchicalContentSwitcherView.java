/*
 * Shows one level of a hierarchical selection as a row of tabs, whose items come from a collection
 * loaded through an N4ListUIDataAdapter. updateSelection receives the whole selected path and
 * keeps the first m_level entries as this level's parent path. When this level is the next one to
 * fill, it asks the API delegate for the items to show, and connectToData builds an adapter for
 * them while the view is attached, also listening to Binding sources. Adapter callbacks set the
 * loading and error flags and schedule run(), which rebuilds the tabs through updateTabs either at
 * once or after a 50 ms delay that merges repeated calls. When there is nothing to list, an info
 * text replaces the tabs.
 */
package com.n4.framework.view.switcher;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcher;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterEvent;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("GeneratedMethodNamingConvention")
public class N4HierarchicalContentSwitcherView<T> extends N4ContentSwitcherView implements N4ListUIDataAdapterListener<T>, Runnable {
  /**
   * The size of the data window this switcher will use to retrieve data.
   */
  private static final int ADAPTER_WINDOW_SIZE = 100;

  /**
   * Rebuilt by each connectToData and null after a disconnect; callbacks compare the adapter they
   * receive against this field to ignore older adapters.
   */
  private N4ListUIDataAdapter<T> m_collectionDataAdapter;
  private Binding<Object> m_dbCollection;
  private BindingChangeListener<Object> m_dbListener;
  private HierarchicalContentSwitcher<T> m_api;
  /**
   * Source handed to the adapter, possibly a Binding whose changes are forwarded to it. Null means
   * the parent level has no selection.
   */
  private Object m_collection;
  /**
   * True from connectToData until the current adapter reports onReady or onError; while it is
   * true, updateTabs shows the loading text.
   */
  private boolean m_loading;
  private boolean m_loadingError;
  private String m_errorMessage;
  /**
   * First m_level items of the last selection, shared by every tab built afterwards.
   */
  private List<T> m_selectionPath;
  /**
   * Zero-based depth; it selects the display mode and state flag and sets how many selected items
   * form the parent path.
   */
  private int m_level;
  /**
   * True while a run is queued, so repeated invalidateContent calls queue only one.
   */
  private boolean m_updateRunning;

  /**
   * Levels 0, 1 and 2 get icon-with-label, text-with-icon and text-only; deeper levels keep the
   * base class's display mode. Deselection is allowed and nothing starts selected.
   */
  public N4HierarchicalContentSwitcherView(Context context, int level) {
    super(context);
    m_level = level;
    m_allowDeselection = true;
    updateSelection(-1);
    showBottomBar(false);
    setWidthMode(ContentSwitcherWidthMode.CONTENT_WIDTH);
    if(level == 0) {
      setDisplayMode(ContentSwitcherDisplayMode.ICON_WITH_LABEL);
    } else if(level == 1) {
      setDisplayMode(ContentSwitcherDisplayMode.TEXT_WITH_ICON);
    } else if(level == 2) {
      setDisplayMode(ContentSwitcherDisplayMode.TEXT_ONLY);
    }
    setScrollable(true);
  }

  public void setAPI(HierarchicalContentSwitcher<T> api) {
    m_api = api;
  }

  @Override
  public Promise<Void, ?> onTabAction(ContentSwitcherTab tab, UIEventCause cause) {
    if(m_api != null) {
      m_api.impl_onSwitchedToTabBeforeContentChanged(tab, cause, m_isDeselection);
      if(m_contentViewController != null) {
        m_contentViewController.invalidateContent();
      }
      m_api.impl_onSwitchedToTabAfterContentChanged(tab, cause);
    }
    return Promise.when(null);
  }

  /**
   * selectedItems must not be null, and nothing happens before setAPI. Example at level 1: with
   * [a, b], the path becomes [a] and the collection is left alone. With [a], size equals the
   * level, so the delegate supplies the items for that selection, unless updateCollection is true,
   * in which case the current collection is kept. With [], the collection becomes null and the
   * no-selection text appears. Only when the collection object changes and the view is attached
   * does it reconnect; otherwise onAttachedToWindow connects later.
   */
  public void updateSelection(List<T> selectedItems, boolean updateCollection) {
    if(m_api == null) {
      return;
    }
    final List<T> newSelection = new ArrayList<T>(m_level);
    int size = selectedItems.size();
    for(int i = 0; i < m_level && i < size; ++i) {
      newSelection.add(selectedItems.get(i));
    }
    m_selectionPath = newSelection;

    if(m_level >= size) {
      final Object newCollection = m_level == size ? (updateCollection ? m_collection : m_api.delegate.getItemsForSelection(m_api, selectedItems)) : null;
      updateSelection(-1);
      if(newCollection != m_collection) {
        m_collection = newCollection;
        if(isAttachedToWindow()) {
          connectToData();
        }
      }
    }

  }

  /**
   * An icon is requested only for modes that show icons and a label only for modes that show text,
   * so IMAGE_WITH_LABEL gets a label but no icon. Without an API, both are null. Only Identifiable
   * items set the identifier; other tabs keep whatever identifier they had.
   */
  private void updateTab(T item, N4HierarchicalContentSwitcherTab<T> tab) {
    String icon = null;
    String label = null;
    if(m_api != null) {
      ContentSwitcherDisplayMode displayMode = getDisplayMode();
      if(displayMode == ContentSwitcherDisplayMode.ICON_ONLY ||
         displayMode == ContentSwitcherDisplayMode.ICON_WITH_LABEL ||
         displayMode == ContentSwitcherDisplayMode.TEXT_WITH_ICON) {

        icon = m_api.delegate.getIconForItem(m_api, item);
      }
      if(displayMode == ContentSwitcherDisplayMode.TEXT_ONLY ||
         displayMode == ContentSwitcherDisplayMode.TEXT_WITH_ICON ||
         displayMode == ContentSwitcherDisplayMode.ICON_WITH_LABEL ||
         displayMode == ContentSwitcherDisplayMode.IMAGE_WITH_LABEL) {

        label = m_api.delegate.getLabelForItem(m_api, item);
      }
    }
    tab.icon = icon;
    tab.label = label;
    tab.item = item;
    if(item instanceof Identifiable) {
      Identifiable itemWithID = (Identifiable) item;
      tab.identifier = itemWithID.getID();
    }
  }

  /**
   * Recomputes icon and label in place for the existing tabs and then redraws; every tab is cast
   * to N4HierarchicalContentSwitcherTab, as updateTabs builds them.
   */
  @SuppressWarnings("unchecked")
  public void refreshTabs() {
    ContentSwitcherTab[] tabs = getTabs();
    if(tabs != null) {
      for(int i = 0, count = tabs.length; i < count; ++i) {
        N4HierarchicalContentSwitcherTab<T> tab = (N4HierarchicalContentSwitcherTab<T>) tabs[i];
        updateTab(tab.item, tab);
      }
      updateTabs();
    }
  }

  @SuppressWarnings("unchecked")
  private void updateTabs(long alignToAbsolute) {
    N4ListUIDataAdapter<T> adapter = m_collectionDataAdapter;
    N4SwitcherElementContainerView<ContentSwitcherTab> container = getContainerView();
    // The info text wins in this order: load error, then loading, then no collection, then an
    // empty adapter.
    if(m_loading || m_loadingError || m_collection == null || 0 == adapter.size()) {

      N4StructuredTextBoxView infoText = container.showInfoTextView(true);
      final String message;
      if(m_loadingError) {
        message = m_errorMessage;
      } else if(m_loading) {
        message = I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text");
      } else if(m_collection == null) {
        // No-selection texts are indexed by m_level - 1, so level 0 never shows one, and level 2
        // uses entry 1.
        if(m_level > 0 && m_api != null &&
           m_api.noSelectionInfoTexts != null && m_level - 1 < m_api.noSelectionInfoTexts.size()) {

          message = m_api.noSelectionInfoTexts.get(m_level - 1);
        } else {
          message = null;
        }
      } else if(0 == adapter.size()) {
        // No-items texts are indexed by m_level itself, so level 0 uses entry 0.
        if(m_api != null &&
          m_api.noItemsInfoTexts != null && m_level < m_api.noItemsInfoTexts.size()) {

          message = m_api.noItemsInfoTexts.get(m_level);
        } else {
          message = null;
        }
      } else {
        message = null;
      }

      // Tabs are cleared so that old ones do not remain next to the info text.
      setTabsDirect(null);
      infoText.setText(new StructuredText(message == null ? "" : message));

    } else {
      container.showInfoTextView(false);
      ContentSwitcherTab currentTab = getCurrentTab();
      // The previous selection is found again by identity (==) among the new items; if it is gone,
      // selectedIndex stays -1 and the selection is cleared.
      T selectedItem = currentTab != null ? ((N4HierarchicalContentSwitcherTab<T>) currentTab).item : null;
      int selectedIndex = -1;
      // At most the adapter's window is turned into tabs, starting at alignToAbsolute, which run
      // always passes as 0, so only the first ADAPTER_WINDOW_SIZE items can appear.
      int size = adapter.getEffectiveWindowSize();
      List<ContentSwitcherTab> tabs = new ArrayList<ContentSwitcherTab>(size);
      long absPos = alignToAbsolute;
      for(int i = 0; i < size; ++i, ++absPos) {
        T item = adapter.get(absPos);
        if(selectedItem == item) {
          selectedIndex = i;
        }
        N4HierarchicalContentSwitcherTab<T> tab = new N4HierarchicalContentSwitcherTab<T>();
        updateTab(item, tab);
        tab.selectionPath = m_selectionPath;
        tabs.add(tab);
      }

      ContentSwitcherTab[] tabArray = new ContentSwitcherTab[tabs.size()];
      tabs.toArray(tabArray);
      setTabsDirect(tabArray);
      updateSelection(selectedIndex);
    }
  }

  private void onDataBridgeChanged(BindingChangeEvent<Object> event) {
    Object newEntity = event.getValue();
    N4ListUIDataAdapter<T> adapter = m_collectionDataAdapter;
    if(adapter != null) {
      // FILLED, REPLACED or MODIFIED with a different object become the adapter's new source, and
      // REMOVED swaps in an empty list; other change types are ignored.
      if((BindingChangeEvent.ChangeType.FILLED == event.getChangeType() ||
          BindingChangeEvent.ChangeType.REPLACED == event.getChangeType() ||
          BindingChangeEvent.ChangeType.MODIFIED == event.getChangeType()) &&
          adapter.getIterable() != newEntity) {
        adapter.setNewSource(newEntity);
      } else if(BindingChangeEvent.ChangeType.REMOVED == event.getChangeType()) {
        adapter.setNewSource(Collections.<T>emptyList());
      }
    }
  }

  @SuppressWarnings("unchecked")
  private void connectToData() {
    // Disconnecting first ensures only one adapter and one Binding listener exist at a time.
    disconnectFromData();
    if(m_api == null) {
      return;
    }
    final Object collection = m_collection;
    if(collection == null) {
      // With no collection, the rebuild runs at once and shows the no-selection text.
      m_loading = false;
      run();
      return;
    }

    if(collection instanceof Binding) {
      m_dbCollection = (Binding<Object>) collection;
      m_dbListener = new BindingChangeListener<Object>() {
        @Override
        public void onChanged(BindingChangeEvent<Object> event) {
          onDataBridgeChanged(event);
        }
      };
      m_dbCollection.addListener(m_dbListener);
    }

    m_loading = true;
    m_loadingError = false;
    m_collectionDataAdapter = new N4ListUIDataAdapter<T>(this, this, collection, 0);
    m_collectionDataAdapter.setShowEmptyGroups(false);
    m_collectionDataAdapter.setActiveWindow(0, ADAPTER_WINDOW_SIZE, null);

    // onReady or onError may already have run inside setActiveWindow and cleared m_loading; if
    // loading is still pending, the loading text is drawn now.
    if(m_loading) {
      run();
    }
  }

  /**
   * Removes the Binding listener and detaches the adapter, leaving both fields null so that later
   * callbacks fail the identity checks.
   */
  private void disconnectFromData() {
    if(m_dbCollection!= null) {
      if(m_dbListener != null) {
        m_dbCollection.removeListener(m_dbListener);
        m_dbListener = null;
      }
      m_dbCollection = null;
    }
    if(m_collectionDataAdapter != null) {
      m_collectionDataAdapter.onDetach();
      m_collectionDataAdapter = null;
    }
  }

  @Override
  public void onAdapterStartMoved(N4ListUIDataAdapter<T> adapter, long newStart) {
  }

  /**
   * Only the current adapter clears the loading flag, but a redraw happens for any adapter while
   * the view is attached.
   */
  @Override
  public void onReady(N4ListUIDataAdapter<T> adapter, long index, long windowSize, Object collection) {
    if(adapter == m_collectionDataAdapter) {
      m_loading = false;
    }
    if(isAttachedToWindow()) {
      invalidateContentDirect();
    }
  }

  @Override
  public void onError(N4ListUIDataAdapter<T> adapter, String errorText) {
    // Only the first error reported during loading is recorded; errors from older adapters or
    // after loading are ignored.
    if(adapter == m_collectionDataAdapter && m_loading) {
      m_loading = false;
      m_loadingError = true;
      m_errorMessage = errorText;
      invalidateContentDirect();
    }
  }

  /**
   * Merged through invalidateContent, so a burst of changes causes one rebuild.
   */
  @Override
  public void onChange(N4ListUIDataAdapter<T> adapter, N4ListUIDataAdapterEvent evt) {
    if(isAttachedToWindow() && adapter == m_collectionDataAdapter) {
      invalidateContent();
    }
  }

  @Override
  public void onTotalNumberOfItemsChanged(N4ListUIDataAdapter<T> adapter, long newTotalNumberOfItems) {
  }

  @Override
  public void onItemAddedAtEnd(N4ListUIDataAdapter<T> adapter) {
    if(isAttachedToWindow() && adapter == m_collectionDataAdapter) {
      invalidateContent();
    }
  }

  @Override
  public void onNewSource(N4ListUIDataAdapter<T> adapter) {
    if(isAttachedToWindow() && adapter == m_collectionDataAdapter) {
      invalidateContent();
    }
  }

  @Override
  public void onNotificationReceived(N4ListUIDataAdapter<T> adapter, Notification notification) {
    // Unlike the other change callbacks, this one does not check whether the view is attached.
    if(adapter == m_collectionDataAdapter) {
      invalidateContent();
    }
  }

  /**
   * Example: three changes arriving within 50 ms queue a single run, since the flag stays set
   * until run clears it.
   */
  private void invalidateContent() {
    if(!m_updateRunning) {
      m_updateRunning = true;
      postDelayed(this, 50);
    }
  }

  private void invalidateContentDirect() {
    // Any delayed run is cancelled first; the rebuild then happens at once on the UI thread, or is
    // posted once from any other thread.
    removeCallbacks(this);
    if(N4UISyncWithUIThread.isUIThread(this)) {
      run();
    } else {
      m_updateRunning = true;
      post(this);
    }
  }

  @Override
  public void run() {
    // The flag is cleared before rebuilding, so invalidations made during updateTabs queue a fresh
    // run.
    m_updateRunning = false;
    updateTabs(0);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Data is only connected while attached; updateSelection relies on this to connect later.
    connectToData();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Disconnecting before the base detach stops adapter and Binding callbacks reaching a detached
    // view.
    disconnectFromData();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onUpdateStates(N4BoxType type, N4States states) {
    // Levels 0 to 2 each add their own state flag; deeper levels add none.
    if(m_level == 0) {
      states.addState(140737488355328L);
    } else if(m_level == 1) {
      states.addState(281474976710656L);
    } else if(m_level == 2) {
      states.addState(422212465065984L);
    }
    super.onUpdateStates(type, states);
  }
}
