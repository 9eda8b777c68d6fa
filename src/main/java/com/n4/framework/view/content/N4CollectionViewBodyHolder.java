package com.n4.framework.view.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.collections.ListGroupHeaderStyle;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropMode;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.draganddrop.N4DragSourceInfo;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.draganddrop.N4ReorderingHelper;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerAPI;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.root.N4BaseContentView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the state behind a collection body: the active display mode, the data adapter, edit mode
 * selection, reordering and drag data. The body view itself is recreated on every display mode
 * change.
 */
public class N4CollectionViewBodyHolder<T, API extends CollectionUI<T>> implements N4ListUIDataAdapterListener<T>,
    N4CollectionItemUpdateNotifyAPI<T>, BindingChangeListener<Object>, N4ReorderingHandler {
  /**
   * Helper Class used to hold all view items relevant for drag & drop during a drag operation.
   */
  private static final class N4CollectionDragData<T> {
    /**
     * The N4DragAndDropHelper currently collecting data.
     */
    public N4DragAndDropHelper dragAndDropHelper;

    /**
     * The view that displays the data drag preview.
     */
    public N4ContainerView dragPreviewView;

    /**
     * Is 'true' iff the drag preview was checked for compatibility and it is actually
     * compatible with the underlying collection.
     */
    public boolean isCompatible;

    /**
     * Is true iff the last drop validation was 'true'. Only valid if {@link #lastDropTargetView} is not null.
     */
    public boolean lastDropValid;

    /**
     * Last validated drop target view or null.
     */
    public N4ViewGroup lastDropTargetView;

    /**
     * The last drop preview value.
     */
    public T lastDropPreview;

    /**
     * The message shown on the collection drop placeholder.
     */
    public String lastDropMessage;

    /**
     * The CollectionUIDropMode determines if or how elements can be dropped in the collection.
     */
    public CollectionUIDropMode collectionUIDropMode;

    /**
     * The placeholder view displayed at the location a drop is planned.
     */
    public N4DropTargetPlaceholderView dropTargetPlaceholderView;

    /**
     * The N4ContentView of the collection or null.
     */
    public N4BaseContentView contentContainerView;

    /**
     * Is set to 'true' iff the drag location was handled for the current drag action.
     */
    public boolean handleDragLocation;

    /**
     * A message to show when dragging over the collection.
     */
    public String dragOverMessage;

    /**
     * The preview value for the current drag over location.
     */
    public T dragOverPreview;

    /**
     * The N4DragSourceInfo data of the data drag source if it is a collection otherwise
     * it is null.
     */
    public N4DragSourceInfo dragSourceInfo;
  }

  private static final String LOG_TAG = N4CollectionViewBodyHolder.class.getSimpleName();

  /**
   * Type codes kept in m_curDisplayModeType; setupDisplayMode() sets one per display mode class.
   */
  private static final int LIST_DISPLAY = 1;
  private static final int CARDS_DISPLAY = 2;
  private static final int TILES_DISPLAY = 3;
  private static final int PREVIEWS_DISPLAY = 4;
  private static final int BUTTONS_DISPLAY = 5;

  /**
   * The definition of the 'fuzzy position'.
   */
  public static final int FUZZYOFFSET = 20;

  private final Context m_context;

  /**
   * One of the *_DISPLAY codes, or 0 until setupDisplayMode() has run.
   */
  private int m_curDisplayModeType;

  /**
   * The current used display mode.
   */
  public CollectionDisplayMode<T> m_curDisplayMode;

  /**
   * The data adapter used with this display mode.
   */
  private N4ListUIDataAdapter<T> m_dataAdapter;

  /**
   * The interaction mode of the underlying collection.
   */
  private CollectionUIInteractionMode m_interactionMode;

  /**
   * Is 'true' if the underlying scope or collection is grouped, otherwise it is 'false'.
   */
  private boolean m_dataIsGrouped;

  /**
   * Is 'true' if the collection delegate requested custom grouping of the data.
   */
  private boolean m_performCustomGrouping;

  /**
   * Lets new items appear at bottom of list instead of top when showing first page of the data.
   */
  private boolean m_initAtBottom;

  /**
   * If > 0 this is the amount of initial visible items if the underlying data is > this number.
   */
  private int m_initialCountOfVisibleItems;

  /**
   * Is 'true' if the checkmark listeners are activated for the collection.
   */
  private boolean m_checkmarkMode;

  /**
   * During updates of the collection control when data are loaded in background the loader is activated through this flag.
   */
  private boolean m_isInLoading;

  /**
   * Counter used to detect changes of the underlying adapter window.
   */
  private int m_requireAdapterWindowUpdateDetector;

  private N4NotificationOverlayContainerAPI m_notificationOverlayAPI;

  private N4NotificationOverlayView m_notificationOverlayView;

  /**
   * When data is changed in the underlying adapter this member is set to 'true', otherwise to 'false'.
   */
  private boolean m_createNewViewsInWindowUpdate;

  /**
   * Is set to true if the scope updated when the items view port was visible (at least some part of it).
   */
  private boolean m_checkViewPortAfterLoadData;

  /**
   * Is set to 'true' when the viewport height must be re-evaluated, e.g. after a display mode change.
   */
  private boolean m_viewportHeightChanged;

  /**
   * The window height of the adapter according to the proposed items height in current viewport.
   */
  private int m_adapterWindowHeight;

  /**
   * The position offset depending on current scrolling position (starting with '0' at the beginning).
   */
  private int m_adapterWindowOffset;

  /**
   * The last known value of the scrollable viewport's height.
   */
  private int m_viewportHeight;

  /**
   * The index of the item that shall keep its viewport position when switching from one display mode to another,
   * or '-1L' if not yet determined.
   */
  private long m_makeVisibleOnScreenIndex = -1;

  /**
   * Is set to 'true' after the scrolling position is set to the new position determined after a view mode change.
   */
  private boolean m_makeVisibleOnScreen;

  /**
   * If > 0 this is the actual amount of items that can be selected in the data set.
   */
  private int m_maxSelectableItems;

  /**
   * The currently selected items within the edit mode.
   */
  private List<T> m_selectedItems;

  /**
   * Is 'true' if a custom completion button is shown otherwise 'false'.
   */
  private boolean m_customCompletionUI;

  /**
   * While in Edit Mode, this field holds the last manually selected CollectionView. (Via tap/click action)
   * This is needed for shift-tap/click selection.
   */
  private N4CollectionItemView<T> m_lastSelectedView;

  /**
   * The reordering helper object responsible for performing an operation.
   */
  private N4ReorderingHelper m_reorderHelper;

  /**
   * The item being reordered within {@link #m_reorderHelper} at the moment or 'null' if no reordering is performed.
   */
  private T m_reorderItem;

  /**
   * The GroupValue used for dragging {@link #m_reorderItem}.
   */
  private Object m_reorderItemGroupValue;

  /**
   * The Action Handler passed to the list view when displaying a reorderable Cell-Template.
   */
  private View.OnTouchListener m_reorderActionHandler;

  private N4OnActionClickListener m_checkmarkListener;

  /**
   * The reordering group view being the last one visited.
   */
  private N4ListGroupContentView<T> m_lastReorderingGroupContentView;

  private boolean m_attachedOutsideClick;

  private N4OnActionClickListener m_editModeTrashActionHandler;

  /**
   * The delegate for the current edit mode or 'null' if not in edit mode.
   */
  private CollectionEditModeDelegate<API, T> m_editDelegate;

  /**
   * The resolve handler of the edit mode promise. Can be 'null' if not in edit mode.
   */
  private Promise.PromiseFunction<EditModeResult<T>> m_editModeResolveHandler;

  /**
   * The list of previously selected items when entering edit mode.
   */
  private List<T> m_editModePreselectedItems;

  /**
   * The new selected items since we entered edit mode. This list does only contain 'new selected' items - not the ones
   * that were selected when entering edit mode!
   */
  private List<T> m_editModeNewSelectedItems;

  /**
   * The new deselected items since we entered edit mode. This list does only contain 'new deselected' items - not the ones
   * that were selected when entering edit mode!
   */
  private List<T> m_editModeNewDeselectedItems;

  private Scope<ReferenceableDataObject> m_editModeScopePreselectedItems;

  private long m_editModeScopePreslectedItemsCount;

  /**
   * The list of views previously set to invisible because of a delete event. A delete will be deferred when performed in
   * edit mode. The views are restored when the edit mode ends.
   */
  private List<N4CollectionItemView<T>> m_deletedItemViews;

  /**
   * Is 'true' iff the current edit mode session supports multi selection; otherwise it is 'false'.
   */
  public boolean m_editModeMultiSelection;

  public N4ViewGroup m_activeInlineEditorView;

  private N4CollectionDragData<T> m_dragData;

  /**
   * Is set to the groups base data if the collection currently applies a drill down in group.
   */
  private GroupInfo m_drillDownInGroup;

  /**
   * Is set if the collection currently applies a drill down in group otherwise null.
   */
  private N4OnActionClickListener m_drillDownInGroupBackHandler;

  private Bitmap m_placeholderImage;

  private final Callbacks<T, API> m_callbacks;

  public N4CollectionViewBodyHolder(Context context, Callbacks<T, API> callbacks) {
    m_context = context;
    m_callbacks = callbacks;
  }

  /**
   * This method must be called to connect the data holder with the view it is placed to.
   *
   * @param anchorView
   *          is the base view the DataSource is joined to.
   * @param initialData
   *          is the initialData to be displayed.
   * @param interactionMode
   *          the interactionMode the DataSource is joined to.
   * @param displayModes1
   *          is the displayModes to be displayed starting with the first in list as the current active one.
   * @param initialCountOfVisibleItems
   *          If > 0 this is the amount of initial visible items if the underlying data is > this number.
   */
  public void setup(View anchorView, Object initialData, CollectionUIInteractionMode interactionMode,
      List<CollectionDisplayMode<T>> displayModes1, int initialCountOfVisibleItems) {
    m_checkmarkMode = false;
    m_isInLoading = false;
    m_initAtBottom = false;

    m_interactionMode = interactionMode;
    m_initialCountOfVisibleItems = initialCountOfVisibleItems;

    // The first mode in the list becomes active. An empty list throws here.
    m_curDisplayMode = displayModes1.get(0);

    // Must run before the adapter is created, so the adapter gets the resolved value rather than a
    // Binding. It must also run before setupDisplayMode, which reads m_dataIsGrouped.
    initialData = this.initializeCollection(initialData, displayModes1);

    // The adapter reports its data changes back to this holder as its listener.
    final N4ListUIDataAdapter<T> listUiDataAdapter = m_dataAdapter = new N4ListUIDataAdapter<T>(
        anchorView, this, initialData, initialCountOfVisibleItems);

    boolean isScope = initialData instanceof Scope;
    if (isScope && ((Scope<?>)initialData).isGroupedScope()) {
      listUiDataAdapter.setShowEmptyGroups(m_curDisplayMode.showEmptyGroups);
      listUiDataAdapter.setMaxItemsPerGroup(m_curDisplayMode.maxItemsShownPerGroup);
    }

    // setupDisplayMode may switch m_checkmarkMode on, so the checkmark check must come after it.
    final N4CollectionViewBodyBaseView<T> dynamicBodyView = this.setupDisplayMode();

    // The listener is created once and kept across later display mode switches.
    if (m_checkmarkMode && m_checkmarkListener == null) {
      this.setupCheckmarkListener();
    }

    // Scopes load in the background, so the body starts with the loading indicator and
    // m_isInLoading set.
    if (isScope) {
      m_isInLoading = true;
      dynamicBodyView.showActivationActionView(false);
      dynamicBodyView.setListIndicator(
          I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text"), DataState.LOADING
      );
      notifyDataStateChanged(DataState.AVAILABLE);
    }

    // Connecting happens here only if the anchor is already attached to a window.
    if (anchorView.isAttachedToWindow()) {
      connectToCollection(true, false);
    }
  }

  /**
   * Attach checkmark click listener to list item template.
   */
  private void setupCheckmarkListener() {
    m_checkmarkListener = new N4OnActionClickListener() {
      @Override
      public void onActionClick(View checkboxActionView) {
        // The checkbox's grandparent is expected to be the item view. A checkbox without a parent
        // gives null, and the click is ignored.
        ViewParent itemContentView =
            checkboxActionView.getParent() == null ? null : checkboxActionView.getParent().getParent();

        if (itemContentView instanceof N4ListCollectionItemView) {
          final N4ListCollectionItemView itemView = (N4ListCollectionItemView)itemContentView;

          // Set new check-state and invalidate contentTemplate.
          Object item = itemView.getItem();
          // The check state is flipped before the delegate is asked, so the UI reacts at once. The
          // failure handler below flips it back. With no delegate, or a null promise, the new
          // state stays unconfirmed.
          boolean checked = !itemView.getStateChecked();
          itemView.setStateChecked(checked);
          itemView.getContentBoxView().getTemplateView().setTempateInvalid();

          // Perform item checked state update.
          CollectionCheckmarkDelegate delegate = m_callbacks.getCheckmarkDelegate();
          if (delegate != null) {
            Promise update = delegate.setCheckmarkForItem(m_callbacks.getAPI(), checked, item);
            if (update != null) {
              update.then(new N4UIPromiseSuccessHandler<>(itemView, input -> {
                // User callback was successful, since the checked state was set already, we must only keep list item
                // state and UI update.
                itemView.getContentBoxView().getTemplateView().setTempateInvalid();
                return null;
              }), new N4UIPromiseFailureHandler<>(itemView, reason -> {
                // User callback was failed - we update UI back to initial checked state.
                itemView.setStateChecked(!itemView.getStateChecked());
                itemView.getContentBoxView().getTemplateView().setTempateInvalid();
                // Returning the reason passes the failure on to later handlers in the chain.
                return reason;
              }));
            }
          }
        }
      }
    };
  }

  private void setUpInitAtBottom(Object data) {
    AddAnchorPosition initAddAnchorPosition = AddAnchorPosition.TOP;
    // Only the list mode carries an add anchor position; every other mode uses TOP.
    if (N4CollectionViewBodyHolder.LIST_DISPLAY == m_curDisplayModeType)
      initAddAnchorPosition = ((CollectionDisplayModeList)m_curDisplayMode).addAnchorPosition;
    // Lets new items appear at bottom of list instead of top when showing first page of the data
    m_initAtBottom = !m_dataIsGrouped && AddAnchorPosition.BOTTOM == initAddAnchorPosition &&
        data instanceof DataSet; 
  }

  /**
   * Resolves a binding to its value and initializes the grouping state for the given data.
   *
   * @param initialData
   *          the data or binding to be displayed.
   * @param displayModes
   *          the available display modes.
   * @return the resolved data.
   */
  private Object initializeCollection(Object initialData, List<CollectionDisplayMode<T>> displayModes) {
    if (initialData instanceof Binding) {
      Object dataValue = ((Binding)initialData).getValue();
      // A null binding value becomes an empty list, so the adapter never receives null.
      dataValue = dataValue == null ? Collections.emptyList() : dataValue;
      initialData = dataValue;
    }

    if (initialData instanceof Scope<?>) {
      @SuppressWarnings("unchecked")
      final Scope<ReferenceableDataObject> initialScope = (Scope<ReferenceableDataObject>)initialData;
      m_dataIsGrouped = initialScope.isGroupedScope();

      if (m_dataIsGrouped) {
        // Applies the largest per-group limit of all display modes, so any mode can be switched to
        // without a smaller limit on the scope. For example, modes with 3, 0 and 5 give 5. If
        // every mode is 0 or less, the scope is left unchanged.
        int maxItemsPerGroup = 0;
        for (final CollectionDisplayMode<T> displayMode : displayModes) {
          if (maxItemsPerGroup < displayMode.maxItemsShownPerGroup) {
            maxItemsPerGroup = displayMode.maxItemsShownPerGroup;
          }
        }

        if (maxItemsPerGroup > 0) {
          initialScope.setMaxItemsPerGroup(maxItemsPerGroup);
        }
      }
      else {
        // Ask the delegate whether custom grouping is required.
        final CollectionUI<T> api2 = m_callbacks.getAPI();
        // For ungrouped scopes, the delegate's custom grouping decides m_dataIsGrouped.
        m_performCustomGrouping =
            ((CollectionDelegateBase)m_callbacks.getCollectionDelegateBase()).shouldPerformCustomGrouping(api2);

        m_dataIsGrouped = m_performCustomGrouping;
      }
    }
    else {
      // Ask the delegate whether custom grouping is required.
      final CollectionUI<T> api2 = m_callbacks.getAPI();
      m_performCustomGrouping =
          ((CollectionDelegateBase)m_callbacks.getCollectionDelegateBase()).shouldPerformCustomGrouping(api2);

      m_dataIsGrouped = m_performCustomGrouping;

      // Bottom anchoring is only evaluated for data that is not a Scope.
      setUpInitAtBottom(initialData);
    }
    return initialData;
  }

  /**
   * Changes the view to use the specified display mode. This method can be called to switch the display mode on the fly. The scrolling
   * position will be also preserved in most of the cases!
   *
   * @param displayMode
   *          the display mode to switch to.
   */
  public void setupDisplayMode(CollectionDisplayMode<T> displayMode) {
    // Store current 1st element index of the data source to reset it.
    long itemStartIndex = m_dataAdapter.getWindowStartIndex();

    final N4CollectionViewBodyBaseView<T> currentBody = m_callbacks.getBodyView();

    // -1 means not yet determined. Only the first switch records the first visible index; later
    // switches reuse it until _startEditMode resets it.
    if (-1L == m_makeVisibleOnScreenIndex)
      m_makeVisibleOnScreenIndex = currentBody.getFirstVisibleItemIndex();

    N4CollectionItemView<T> view = this.findViewAtItemIndex(m_makeVisibleOnScreenIndex);
    // Index 0 and items without a current view get no scroll correction. For example, a window
    // offset of 120 and a view top of 200 give a correction of -80.
    if (null != view && 0L < m_makeVisibleOnScreenIndex) {
      int correctionOffset =
          m_adapterWindowOffset - currentBody.getDynamicViewsTopOfView(view);
      m_callbacks.getConsumingView().correctScrollOffset(correctionOffset);

      // mark view transition wanted (that offset will be made visible)
      m_makeVisibleOnScreen = true;
    }

    // Must be assigned before setupDisplayMode(), which builds the body from m_curDisplayMode.
    m_curDisplayMode = displayMode;

    // This also ends any active edit mode and replaces the body view registered with the
    // callbacks.
    final N4CollectionViewBodyBaseView<T> newDynamicBody = this.setupDisplayMode();

    // The new body view requires the viewport height to be re-evaluated.
    m_viewportHeightChanged = true;

    newDynamicBody.setItemStartIndex(itemStartIndex);

    // With the display mode changed the grouping behaviour may be changed also as the old display mode
    // may be grouped but the new one is not and vice versa.
    // That group definitions may have changed the maximum of items shown per group.
    if (m_dataAdapter.setShowEmptyGroups(m_curDisplayMode.showEmptyGroups) ||
        m_dataAdapter.setMaxItemsPerGroup(m_curDisplayMode.maxItemsShownPerGroup)) {
      // Grouping settings have changed, we have to refetch the data from the start.
      Rect viewportRect = newDynamicBody.getDynamicViewsViewportRect();
      m_dataAdapter.moveActiveWindow(0L, new N4ListUIAdapterContextInfo(
          viewportRect.top, Integer.MIN_VALUE, true, false));
    }
    else {
      // We have changed to another display mode, but the grouping behaviour is the same in both cases.
      this.generateItemViews(m_dataAdapter, true, itemStartIndex, Integer.MIN_VALUE);
    }
  }

  /**
   * A query method for the current CollectionDisplayMode Identifier.
   *
   * @return The Identifier of the current CollectionDisplayMode
   */
  public String getCurrentDisplayMode() {
    // Null before setup has chosen a display mode.
    return (m_curDisplayMode == null) ? null : m_curDisplayMode.identifier;
  }

  /**
   * Method to change the current display mode to use with the content.
   *
   * @return The newly setup (and thus to be filled) body view.
   */
  private N4CollectionViewBodyBaseView<T> setupDisplayMode() {
    // Cancel edit mode if active.
    if (m_editDelegate != null)
      _endEditMode(true);

    // Reset the bottom anchoring.
    m_initAtBottom = false;

    final Context context = m_context;
    CollectionDisplayMode<T> displayMode = m_curDisplayMode;

    // Determine the type of displayMode we have to use.
    N4CollectionViewBodyBaseView<T> dynamicBodyView;
    if (displayMode instanceof CollectionDisplayModeList) {
      m_curDisplayModeType = N4CollectionViewBodyHolder.LIST_DISPLAY;
      final N4CollectionViewListBodyView<T> listBodyView = new N4CollectionViewListBodyView<>(context);
      dynamicBodyView = listBodyView;

      final CollectionDisplayModeList rawDisplayMode = (CollectionDisplayModeList)m_curDisplayMode;
      listBodyView.setStateItemSize(rawDisplayMode.itemSize);
      listBodyView.setStateAddAnchorPosition(m_initAtBottom ? AddAnchorPosition.BOTTOM : AddAnchorPosition.TOP);
      // Set the grouping behaviour.
      if (m_dataIsGrouped) {
        listBodyView.setStateGrouping(ListGroupHeaderStyle.TEXT_HEADER == rawDisplayMode.groupStyle
            ? N4CollectionViewListBodyView.Grouping.TEXT_STYLE
            : N4CollectionViewListBodyView.Grouping.ICON_STYLE);
      }

      // Checkmark mode needs the list mode with text headers and a checkmark delegate. Once set it
      // stays true here; only setup resets it.
      if (ListGroupHeaderStyle.TEXT_HEADER == rawDisplayMode.groupStyle &&
          m_callbacks.getCheckmarkDelegate() != null) {
        // Set list mode to checkboxes.
        listBodyView.setStateMode(N4CollectionViewListBodyView.Mode.CHECKBOXES);
        m_checkmarkMode = true;
      }
    }
    else if (displayMode instanceof CollectionDisplayModeCards) {
      m_curDisplayModeType = N4CollectionViewBodyHolder.CARDS_DISPLAY;
      final N4CollectionViewCardsBodyView<T> cardsBodyView = new N4CollectionViewCardsBodyView<>(context);
      dynamicBodyView = cardsBodyView;

      final CollectionDisplayModeCards rawDisplayMode = (CollectionDisplayModeCards)m_curDisplayMode;
      cardsBodyView.setStateItemSize(rawDisplayMode.itemSize);
      cardsBodyView.setStateAspectRatio(rawDisplayMode.aspectRatio);
      // Set the grouping behaviour.
      cardsBodyView.setStateGrouping(m_dataIsGrouped);
    }
    else if (displayMode instanceof CollectionDisplayModeTiles) {
      m_curDisplayModeType = N4CollectionViewBodyHolder.TILES_DISPLAY;
      final N4CollectionViewTilesBodyView<T> tilesBodyView = new N4CollectionViewTilesBodyView<>(context);
      dynamicBodyView = tilesBodyView;

      final CollectionDisplayModeTiles rawDisplayMode = (CollectionDisplayModeTiles)m_curDisplayMode;
      tilesBodyView.setStateItemSize(rawDisplayMode.itemSize);
      tilesBodyView.setStateAspectRatio(rawDisplayMode.aspectRatio);
      // Set the grouping behaviour.
      tilesBodyView.setStateGrouping(m_dataIsGrouped);
    }
    else if (displayMode instanceof CollectionDisplayModePreviews) {
      m_curDisplayModeType = N4CollectionViewBodyHolder.PREVIEWS_DISPLAY;
      final N4CollectionViewPreviewBodyView<T> previewBodyView = new N4CollectionViewPreviewBodyView<>(context);
      dynamicBodyView = previewBodyView;

      final CollectionDisplayModePreviews rawDisplayMode = (CollectionDisplayModePreviews)m_curDisplayMode;
      previewBodyView.setStateItemSize(rawDisplayMode.itemSize);
      previewBodyView.setStateAspectRatio(rawDisplayMode.aspectRatio);
      // Set the grouping behaviour.
      previewBodyView.setStateGrouping(m_dataIsGrouped);
    }
    else if (displayMode instanceof CollectionDisplayModeButtons) {
      m_curDisplayModeType = N4CollectionViewBodyHolder.BUTTONS_DISPLAY;
      final N4CollectionViewButtonsBodyView<T> buttonsBodyView = new N4CollectionViewButtonsBodyView<>(context);
      dynamicBodyView = buttonsBodyView;

      final CollectionDisplayModeButtons rawDisplayMode = (CollectionDisplayModeButtons)m_curDisplayMode;
      buttonsBodyView.setStateItemSize(rawDisplayMode.itemSize);
      // Set the grouping behaviour.
      buttonsBodyView.setStateGrouping(m_dataIsGrouped);
    }
    else {
      // Reached only for a display mode subclass not handled above. By then edit mode has already
      // been ended.
      throw new IllegalArgumentException("Unknown CollectionDisplayMode");
    }

    if (m_curDisplayMode.footer != null) {
      dynamicBodyView.showFooterView(true).setFooterAPI(m_curDisplayMode.footer);
    }

    // From here on, m_callbacks.getBodyView() returns the new body.
    m_callbacks.setBodyView(dynamicBodyView);

    return dynamicBodyView;
  }

  /**
   * Request a single selection edit mode.
   *
   * @param editModeDelegate
   *          The delegate for the edit mode.
   * @param previouslySelectedItem
   *          The previously selected item or null if no item is selected.
   * @param previouslySelectedItems
   *          If this value contains an already selected promise instance that one will be used, otherwise a new one will be created.
   * @param doneHandler
   *          The 'done handler' called when the promise's function is called.
   * @param customCompletionUI
   *          'true' if a custom completion UI is shown instead of the system default completion solution (Done button).
   * @return The promise with the selection result. Any subscriber will get the resolve finally when the user tapped the 'Done'-button.
   */
  public Promise<EditModeResult<T>, Void> startSingleSelectionEditMode(
      CollectionEditModeDelegate<API, T> editModeDelegate, T previouslySelectedItem,
      Promise<EditModeResult<T>, Void> previouslySelectedItems, Promise.PromiseFunction<EditModeResult<T>> doneHandler, boolean customCompletionUI) {
    // Verify we're not in Edit Mode.
    if (m_editDelegate != null) {
      // Edit modes cannot nest; the current one must end first.
      throw new IllegalArgumentException("Still in edit mode");
    }

    m_editModeMultiSelection = false;
    m_editModePreselectedItems = new ArrayList<T>();
    // A null item means the edit mode starts with nothing preselected.
    if (previouslySelectedItem != null) {
      m_editModePreselectedItems.add(previouslySelectedItem);
    }

    return _startEditMode(editModeDelegate, previouslySelectedItems, doneHandler, customCompletionUI);
  }

  /**
   * Request a multi selection edit mode.
   *
   * @param editModeDelegate
   *          The delegate for the edit mode.
   * @param previouslySelectedItems
   *          The previously selected items; can be a simple list of all selected items or a scope
   *          of type ReferenceableDataObject. When no items are previously selected simply set the value to null. If the value is neither null, a
   *          scope nor an iterable one of these types a IllegalArgumentException will be thrown.
   * @param activationPromise
   *          If this value contains an already selected promise instance that one will be used, otherwise a new one will be created.
   * @param doneHandler
   *          The 'done handler' called when the promise's function is called.
   * @param customCompletionUI
   *          'true' if a custom completion UI is shown instead of the system default completion solution (Done button).
   * @return The promise with the selection result. Any subscriber will get the resolve finally when the user tapped the 'Done'-button.
   */
  @SuppressWarnings("unchecked")
  public Promise<EditModeResult<T>, Void> startMultiSelectionEditMode(CollectionEditModeDelegate<API, T> editModeDelegate,
      Object previouslySelectedItems, Promise<EditModeResult<T>, Void> activationPromise,
      Promise.PromiseFunction<EditModeResult<T>> doneHandler, boolean customCompletionUI) {
    // Verify we're not in Edit Mode.
    if (m_editDelegate != null)
      throw new IllegalArgumentException("Still in edit mode");
    // Null, a Scope or an Iterable are accepted; any other type is rejected before any edit mode
    // state changes.
    if (previouslySelectedItems != null && !(previouslySelectedItems instanceof Scope<?>)
        && !(previouslySelectedItems instanceof Iterable<?>)) {
      throw new IllegalArgumentException(
          "Called with invalid type of selectedItems; is " + previouslySelectedItems.getClass().getName());
    }

    m_editModeMultiSelection = true;
    m_editModePreselectedItems = new ArrayList<T>();
    // The elements are copied without a type check, so the caller must supply elements of type T.
    if (previouslySelectedItems instanceof Iterable<?>) {
      final Iterable<T> previouslySelectedIterable = (Iterable<T>)previouslySelectedItems;
      for (T s : previouslySelectedIterable) {
        m_editModePreselectedItems.add(s);
      }
    }
    else {
      // Here we have a Scope or null (other types were rejected above)
      Scope<ReferenceableDataObject> scope = (Scope<ReferenceableDataObject>)previouslySelectedItems;
      m_editModeScopePreselectedItems = scope;
      m_editModeScopePreslectedItemsCount = 0;

      // Grouped scopes are not counted, so their preselected count stays 0.
      if (scope != null && !scope.isGroupedScope()) {
        final DataSource dataSource = scope.createDataSource();
        // A block size of 1 and a fetch of range 0..0 keep the request minimal. The fetch only
        // serves to learn the total count via getNumberOfItems.
        dataSource.setBlockSize(1);
        dataSource.observe(false);
        dataSource.fetchRange(0L, 0L).then(new N4UIPromiseSuccessHandler<>(m_callbacks.getBodyView(), result -> {
          // If edit mode ended before the fetch resolved, the count is dropped. On failure the
          // count stays 0.
          if (m_editDelegate != null) {
            m_editModeScopePreslectedItemsCount = dataSource.getNumberOfItems();
            m_callbacks.triggerUpdateEditModeBar();
          }
          return null;
        }), Promise.emptyFailureHandler());
      }
    }

    return _startEditMode(editModeDelegate, activationPromise, doneHandler, customCompletionUI);
  }

  private Promise<EditModeResult<T>, Void> _startEditMode(CollectionEditModeDelegate<API, T> editModeDelegate,
      Promise<EditModeResult<T>, Void> activationPromise, Promise.PromiseFunction<EditModeResult<T>> doneHandler,
      boolean customCompletionUI) {
    // Store if we have custom completion UI
    m_customCompletionUI = customCompletionUI;

    // Reset the pending scroll position index.
    m_makeVisibleOnScreenIndex = -1L;

    // Remember the delegate.
    m_editDelegate = editModeDelegate;

    // Reset the last selected view.
    m_lastSelectedView = null;

    m_maxSelectableItems = 0;

    m_deletedItemViews = new ArrayList<N4CollectionItemView<T>>();

    m_editModeNewSelectedItems = new ArrayList<T>();
    m_editModeNewDeselectedItems = new ArrayList<T>();

    final N4CollectionViewBodyBaseView<T> bv = m_callbacks.getBodyView();
    if (null != bv) {
      final N4WindowView wView = bv.getWindowView();
      if (null != wView) {
        // Input events queued before edit mode started are cancelled, so they are not handled as
        // edit mode taps.
        wView.cancelPendingInputEvents();
      }
    }

    this.createTrashActionHandler();

    // If a promise and a done handler were passed in use them, otherwise create a new promise.
    Promise<EditModeResult<T>, Void> startEditModePromise;
    // A passed promise is used only together with its done handler. If either is missing, a new
    // promise is created and its resolve handler is kept for ending the edit mode.
    if (activationPromise == null || doneHandler == null) {
      // Create a new promise and remember its resolve handler.
      startEditModePromise = new Promise<EditModeResult<T>, Void>(new Promise.PromiseExecutor<EditModeResult<T>, Void>() {
        @Override
        public void execute(Promise<EditModeResult<T>, Void> promise, Promise.PromiseFunction<EditModeResult<T>> resolveHandler,
            Promise.PromiseFunction<Void> rejectHandler) {
          N4CollectionViewBodyHolder.this.m_editModeResolveHandler = resolveHandler;
        }
      });
    }
    else {
      // Use the passed promise and remember the done handler.
      startEditModePromise = activationPromise;
      m_editModeResolveHandler = doneHandler;
    }

    // Views hidden by deferred deletes are restored whether the edit mode resolves or fails.
    startEditModePromise.then(new Promise.SuccessHandler<EditModeResult<T>>() {
      @Override
      public Object success(EditModeResult<T> result) {
        N4CollectionViewBodyHolder.this.restoreDeletedItemViews();

        return null;
      }
    }, new Promise.FailureHandler<Void>() {
      @Override
      public Object failure(Void error) {
        N4CollectionViewBodyHolder.this.restoreDeletedItemViews();

        return null;
      }
    });

    return startEditModePromise;
  }
}
