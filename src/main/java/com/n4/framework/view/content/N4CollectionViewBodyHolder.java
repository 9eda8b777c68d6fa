/*
 * Connects one collection UI to a windowed N4ListUIDataAdapter and turns its data into item views
 * for one of five display modes: list, cards, tiles, previews and buttons. setup resolves the
 * collection, builds the body view through Callbacks.setBodyView and connects to the data. Adapter
 * callbacks such as onReady, onNewSource and onChange then build, patch or remove item views,
 * while viewport and layout callbacks move or resize the adapter window. Selection, edit mode,
 * checkmarks, inline editors, augmentation rows, drag and drop and reordering keep their state in
 * fields these paths share, and all access to views, API and delegates goes through the Callbacks
 * object given to the constructor.
 */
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
import android.view.ViewGroup;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.widget.N4LinkTypeIndicatorView;
import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.util.N4ListUIDataAdapter.EmptyGroupItem;
import com.n4.framework.view.widget.N4ComplexLabelView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import android.view.MotionEvent;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkInfo;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDragSourceInfo;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;
import com.n4.framework.view.widget.N4SelectionHandleView;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui.model.N4AugmentationItemType;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.augmentation.N4AugmentationRowElementView;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.data.N4UIScrollContainerPushData;
import com.n4.framework.view.widget.N4AddItemActionView;
import com.n4.framework.view.widget.N4CollectionEditModeBarView;
import java.util.function.Function;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.uidl.generated.N4DraggableTrait;
import com.n4.framework.view.N4TouchAreaConfigView;
import com.n4.framework.view.augmentation.N4AugmentationIndicatorView;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.widget.N4LabelBoxView;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;
import com.n4.framework.view.draganddrop.N4DragData;
import com.n4.framework.view.draganddrop.N4ReorderingData;
import com.n4.framework.view.util.N4ListUIDataAdapterEvent;
import com.n4.framework.view.util.N4UISyncWithUIThread;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropLocationType;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropTargetInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.draganddrop.N4DropInfo;
import com.n4.framework.view.draganddrop.N4DropStateType;
import com.n4.framework.view.draganddrop.N4Reorderable;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;


/**
 * Plays four listener roles at once. It receives window and change events from
 * N4ListUIDataAdapter, binding change events from a bound collection, selectable-count callbacks
 * through N4CollectionItemUpdateNotifyAPI, and reorder steps through N4ReorderingHandler. T is the
 * item type and API the collection UI type whose delegates are queried through m_callbacks.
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

  /**
   * Tag for the N4Log verbose and warning output written by this class.
   */
  private static final String LOG_TAG = N4CollectionViewBodyHolder.class.getSimpleName();

  /**
   * Values stored in m_curDisplayModeType. Most switches below compare against the raw literals 1
   * to 5 rather than these names, so the numbers must not change unless those switches change with
   * them.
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

  /**
   * Used to construct every view this class creates, from body views to drag previews,
   * placeholders and augmentation rows.
   */
  private final Context m_context;

  /**
   * Set by setupDisplayMode from the concrete class of m_curDisplayMode. It holds the int default
   * 0 until the first setupDisplayMode call, and 0 matches no case in the switches.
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

  /**
   * Handle returned by showNotificationOverlay. removeNotificationMessage uses it to take the
   * overlay down and then clears it.
   */
  private N4NotificationOverlayContainerAPI m_notificationOverlayAPI;

  /**
   * Overlay view reused across drag and reorder updates. While it is set,
   * updateNotificationMessage changes its text instead of creating a new overlay.
   */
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

  /**
   * Created by setupCheckmarkListener and attached to the checkmark icon of every list item view
   * while m_checkmarkMode is on.
   */
  private N4OnActionClickListener m_checkmarkListener;

  /**
   * The reordering group view being the last one visited.
   */
  private N4ListGroupContentView<T> m_lastReorderingGroupContentView;

  /**
   * Tracks whether the consuming view is registered as a global click listener, so
   * attachOrDetachOutsideClick adds it and removes it at most once each.
   */
  private boolean m_attachedOutsideClick;

  /**
   * Created once by createTrashActionHandler and kept across edit sessions. Only the list body
   * receives it, in setViewsToEditMode.
   */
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

  /**
   * Scope given as the previous selection to startMultiSelectionEditMode. isEditModeItemSelected
   * tests membership with isPartOfScope instead of holding the items in a list.
   */
  private Scope<ReferenceableDataObject> m_editModeScopePreselectedItems;

  /**
   * Number of items in m_editModeScopePreselectedItems, filled in by the asynchronous fetch in
   * startMultiSelectionEditMode. It stays 0 for a grouped scope and until that fetch resolves.
   */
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

  /**
   * The inline editor view currently shown in place of a list item's template. It is set in
   * editorGetVisible and cleared in editorDone.
   */
  public N4ViewGroup m_activeInlineEditorView;

  /**
   * Per-drag state, created on demand in onDragStarted, onDragEntered or onDragLocation and set
   * back to null in onDragEnded.
   */
  private N4CollectionDragData<T> m_dragData;

  /**
   * Is set to the groups base data if the collection currently applies a drill down in group.
   */
  private GroupInfo m_drillDownInGroup;

  /**
   * Is set if the collection currently applies a drill down in group otherwise null.
   */
  private N4OnActionClickListener m_drillDownInGroupBackHandler;

  /**
   * Placeholder bitmap loaded from the resource cache the first time an item has no image. Every
   * later item without an image reuses it, whatever its display mode.
   */
  private Bitmap m_placeholderImage;

  /**
   * Owner-side hooks for the body view, the API and the delegates; every view and delegate access
   * in this class goes through it.
   */
  private final Callbacks<T, API> m_callbacks;

  /**
   * Only stores its arguments. setup must run before any other method, since most of them use
   * m_dataAdapter and m_curDisplayMode.
   */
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
    // Clears flags that setupDisplayMode and initializeCollection may set again below. Checkmark
    // mode in particular is only switched on inside setupDisplayMode.
    m_checkmarkMode = false;
    m_isInLoading = false;
    m_initAtBottom = false;

    m_interactionMode = interactionMode;
    m_initialCountOfVisibleItems = initialCountOfVisibleItems;

    // The first entry becomes the active mode, so the list must hold at least one mode; get(0) on
    // an empty list throws IndexOutOfBoundsException.
    m_curDisplayMode = displayModes1.get(0);

    // Must run before setupDisplayMode. It unwraps a Binding into its value and sets
    // m_dataIsGrouped and m_performCustomGrouping, which the new body view reads for its grouping
    // style.
    initialData = this.initializeCollection(initialData, displayModes1);

    // The adapter is created on the resolved value, not on the Binding, and starts with the
    // requested number of initially visible items.
    final N4ListUIDataAdapter<T> listUiDataAdapter = m_dataAdapter = new N4ListUIDataAdapter<T>(
        anchorView, this, initialData, initialCountOfVisibleItems);

    boolean isScope = initialData instanceof Scope;
    // Per-group limits go to the adapter only for scopes that are grouped on the data side. Custom
    // grouping is passed to N4CollectionItemViewHandler instead.
    if (isScope && ((Scope<?>)initialData).isGroupedScope()) {
      listUiDataAdapter.setShowEmptyGroups(m_curDisplayMode.showEmptyGroups);
      listUiDataAdapter.setMaxItemsPerGroup(m_curDisplayMode.maxItemsShownPerGroup);
    }

    // Builds the body for the first mode and registers it with the owner through
    // Callbacks.setBodyView, so later getBodyView calls return this body.
    final N4CollectionViewBodyBaseView<T> dynamicBodyView = this.setupDisplayMode();

    // The listener can only be built after setupDisplayMode, because that call is what switches
    // checkmark mode on for a text-header list that has a checkmark delegate.
    if (m_checkmarkMode && m_checkmarkListener == null) {
      this.setupCheckmarkListener();
    }

    // Scopes load asynchronously, so the body starts with a loading indicator. m_isInLoading lets
    // onError show the failure text if that load fails.
    if (isScope) {
      m_isInLoading = true;
      dynamicBodyView.showActivationActionView(false);
      dynamicBodyView.setListIndicator(
          I18N.translate("n4.ui.generic.collections.liststateindicator.loading.text"), DataState.LOADING
      );
      // Passing AVAILABLE as the previous state makes notifyDataStateChanged report the LOADING
      // state just set, since it fires only when the current state differs from its argument.
      notifyDataStateChanged(DataState.AVAILABLE);
    }

    // Data is only requested while the anchor view is attached to a window. With reloadItems true
    // the adapter window is set to the data start or, for bottom anchoring, to its end.
    if (anchorView.isAttachedToWindow()) {
      connectToCollection(true, false);
    }
  }

  /**
   * Attach checkmark click listener to list item template.
   */
  private void setupCheckmarkListener() {
    // Toggles the check state optimistically before the delegate answers, so the checkbox reacts
    // at once; a rejected delegate promise flips it back.
    m_checkmarkListener = new N4OnActionClickListener() {
      @Override
      public void onActionClick(View checkboxActionView) {
        // The checkbox sits two levels below the list item view, so its grandparent is expected to
        // be an N4ListCollectionItemView. With any other grandparent the click is left unhandled.
        ViewParent itemContentView =
            checkboxActionView.getParent() == null ? null : checkboxActionView.getParent().getParent();

        if (itemContentView instanceof N4ListCollectionItemView) {
          final N4ListCollectionItemView itemView = (N4ListCollectionItemView)itemContentView;

          // Set new check-state and invalidate contentTemplate.
          Object item = itemView.getItem();
          // Example: an unchecked item becomes checked here and is redrawn immediately; if the
          // delegate later rejects, the failure handler inverts it back to unchecked.
          boolean checked = !itemView.getStateChecked();
          itemView.setStateChecked(checked);
          itemView.getContentBoxView().getTemplateView().setTempateInvalid();

          // Perform item checked state update.
          CollectionCheckmarkDelegate delegate = m_callbacks.getCheckmarkDelegate();
          // Without a delegate, or when the delegate returns no promise, the new check state
          // simply stays as set.
          if (delegate != null) {
            Promise update = delegate.setCheckmarkForItem(m_callbacks.getAPI(), checked, item);
            if (update != null) {
              // The success path only redraws the template, since the view already shows the new
              // state.
              update.then(new N4UIPromiseSuccessHandler<>(itemView, input -> {
                // User callback was successful, since the checked state was set already, we must only keep list item
                // state and UI update.
                itemView.getContentBoxView().getTemplateView().setTempateInvalid();
                return null;
              }), new N4UIPromiseFailureHandler<>(itemView, reason -> {
                // User callback was failed - we update UI back to initial checked state.
                itemView.setStateChecked(!itemView.getStateChecked());
                itemView.getContentBoxView().getTemplateView().setTempateInvalid();
                return reason;
              }));
            }
          }
        }
      }
    };
  }

  /**
   * Bottom anchoring needs all of these: list display mode with addAnchorPosition BOTTOM,
   * ungrouped data, and a value that is a DataSet. Example: a plain DataSet in a list mode set to
   * BOTTOM turns it on, while the same data in cards mode, or any grouped data, leaves it off.
   */
  private void setUpInitAtBottom(Object data) {
    AddAnchorPosition initAddAnchorPosition = AddAnchorPosition.TOP;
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
    // A Binding is replaced by its current value, and a null value becomes an empty list, so the
    // adapter never receives null from here.
    if (initialData instanceof Binding) {
      Object dataValue = ((Binding)initialData).getValue();
      dataValue = dataValue == null ? Collections.emptyList() : dataValue;
      initialData = dataValue;
    }

    // Scope data decides grouping itself when it is grouped. Any other collection type asks the
    // delegate whether it wants custom grouping.
    if (initialData instanceof Scope<?>) {
      @SuppressWarnings("unchecked")
      final Scope<ReferenceableDataObject> initialScope = (Scope<ReferenceableDataObject>)initialData;
      m_dataIsGrouped = initialScope.isGroupedScope();

      if (m_dataIsGrouped) {
        // For a grouped scope, the per-group limit set on the scope is the largest
        // maxItemsShownPerGroup over all given modes, so each mode's own limit fits inside it.
        // Example: limits 3, 5 and 0 set 5 on the scope; if every limit is 0 the scope keeps its
        // own setting.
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
        // Custom grouping also counts as grouped data. That selects a grouping style for the body,
        // while generateItemViews skips the index-to-group conversion for it.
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

      // Bottom anchoring is evaluated only on this non-scope path.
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

    // The index of the item to keep in place is taken from the current body only when none is set
    // yet. -1 means no anchor has been chosen, and a pending value from an earlier switch is kept.
    if (-1L == m_makeVisibleOnScreenIndex)
      m_makeVisibleOnScreenIndex = currentBody.getFirstVisibleItemIndex();

    // When the anchor item has a rendered view, the scroll position is shifted by the gap between
    // the window offset and that view's top. Example: window offset 0 and view top 240 give a
    // correction of -240. No correction is applied for index 0.
    N4CollectionItemView<T> view = this.findViewAtItemIndex(m_makeVisibleOnScreenIndex);
    if (null != view && 0L < m_makeVisibleOnScreenIndex) {
      int correctionOffset =
          m_adapterWindowOffset - currentBody.getDynamicViewsTopOfView(view);
      m_callbacks.getConsumingView().correctScrollOffset(correctionOffset);

      // mark view transition wanted (that offset will be made visible)
      m_makeVisibleOnScreen = true;
    }

    // The mode is switched only after the old body has been measured; setupDisplayMode below
    // replaces the body view with a new, empty one.
    m_curDisplayMode = displayMode;

    final N4CollectionViewBodyBaseView<T> newDynamicBody = this.setupDisplayMode();

    // The new body view requires the viewport height to be re-evaluated.
    m_viewportHeightChanged = true;

    // The new body starts at the same adapter index the old window began at, captured before the
    // switch.
    newDynamicBody.setItemStartIndex(itemStartIndex);

    // With the display mode changed the grouping behaviour may be changed also as the old display mode
    // may be grouped but the new one is not and vice versa.
    // That group definitions may have changed the maximum of items shown per group.
    if (m_dataAdapter.setShowEmptyGroups(m_curDisplayMode.showEmptyGroups) |
        m_dataAdapter.setMaxItemsPerGroup(m_curDisplayMode.maxItemsShownPerGroup)) {
      // Grouping settings have changed, we have to refetch the data from the start.
      Rect viewportRect = newDynamicBody.getDynamicViewsViewportRect();
      // Both setters are joined with the non-short-circuit |, so each runs even if the first
      // reports a change. If either setting changed, the window is restarted at index 0 with a new
      // fetch. Otherwise the current window is turned into views of the new type with a full
      // rebuild and no scroll correction (Integer.MIN_VALUE).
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
    // Returns null before setup has chosen a mode.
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

    // Edit mode was cancelled and bottom anchoring cleared just above, so a list body built here
    // is always anchored at TOP.
    final Context context = m_context;
    CollectionDisplayMode<T> displayMode = m_curDisplayMode;

    // Determine the type of displayMode we have to use.
    N4CollectionViewBodyBaseView<T> dynamicBodyView;
    // The concrete CollectionDisplayMode subclass picks the body view class and the value of
    // m_curDisplayModeType. Each branch copies the mode's item size and, where the mode has one,
    // its aspect ratio onto the new body.
    if (displayMode instanceof CollectionDisplayModeList) {
      m_curDisplayModeType = N4CollectionViewBodyHolder.LIST_DISPLAY;
      final N4CollectionViewListBodyView<T> listBodyView = new N4CollectionViewListBodyView<>(context);
      dynamicBodyView = listBodyView;

      final CollectionDisplayModeList rawDisplayMode = (CollectionDisplayModeList)m_curDisplayMode;
      listBodyView.setStateItemSize(rawDisplayMode.itemSize);
      listBodyView.setStateAddAnchorPosition(m_initAtBottom ? AddAnchorPosition.BOTTOM : AddAnchorPosition.TOP);
      // Set the grouping behaviour.
      if (m_dataIsGrouped) {
        // A TEXT_HEADER group style gives text headers; any other style falls back to icon
        // headers.
        listBodyView.setStateGrouping(ListGroupHeaderStyle.TEXT_HEADER == rawDisplayMode.groupStyle
            ? N4CollectionViewListBodyView.Grouping.TEXT_STYLE
            : N4CollectionViewListBodyView.Grouping.ICON_STYLE);
      }

      // Checkbox mode needs both a TEXT_HEADER group style and a checkmark delegate. When both
      // hold, m_checkmarkMode is switched on for later item updates.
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
      // A display mode of any other class ends in this exception, and so does a null mode, since
      // it fails every instanceof test.
      throw new IllegalArgumentException("Unknown CollectionDisplayMode");
    }

    // The footer view is created only when the mode defines a footer.
    if (m_curDisplayMode.footer != null) {
      dynamicBodyView.showFooterView(true).setFooterAPI(m_curDisplayMode.footer);
    }

    // Registers the new body with the owner. From here on every getBodyView call, and each typed
    // getter such as getListBodyView, returns it.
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
      // Starting a second edit session while one is active is rejected instead of replacing the
      // running delegate.
      throw new IllegalArgumentException("Still in edit mode");
    }

    // A single-selection session starts with zero or one preselected item.
    // handleClickOnCollectionItemView ends the session on the first new selection.
    m_editModeMultiSelection = false;
    m_editModePreselectedItems = new ArrayList<T>();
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
    // Only null, a Scope or an Iterable is accepted; anything else throws before any edit state is
    // changed.
    if (previouslySelectedItems != null && !(previouslySelectedItems instanceof Scope<?>)
        && !(previouslySelectedItems instanceof Iterable<?>)) {
      throw new IllegalArgumentException(
          "Called with invalid type of selectedItems; is " + previouslySelectedItems.getClass().getName());
    }

    m_editModeMultiSelection = true;
    m_editModePreselectedItems = new ArrayList<T>();
    // An Iterable is read item by item into a new list, so later changes to the caller's list do
    // not affect the session.
    if (previouslySelectedItems instanceof Iterable<?>) {
      final Iterable<T> previouslySelectedIterable = (Iterable<T>)previouslySelectedItems;
      for (T s : previouslySelectedIterable) {
        m_editModePreselectedItems.add(s);
      }
    }
    else {
      // Here we have a Scope or null (other types were rejected above)
      Scope<ReferenceableDataObject> scope = (Scope<ReferenceableDataObject>)previouslySelectedItems;
      // A Scope is kept as it is and its size is fetched separately. A null value lands here as
      // well and just clears the scope fields.
      m_editModeScopePreselectedItems = scope;
      m_editModeScopePreslectedItemsCount = 0;

      // Only an ungrouped scope is counted. A data source with block size 1 and observation off
      // fetches the range 0..0, and getNumberOfItems is then read. The count is stored only if
      // edit mode is still active when the fetch resolves, and the edit mode bar is refreshed.
      if (scope != null && !scope.isGroupedScope()) {
        final DataSource dataSource = scope.createDataSource();
        dataSource.setBlockSize(1);
        dataSource.observe(false);
        dataSource.fetchRange(0L, 0L).then(new N4UIPromiseSuccessHandler<>(m_callbacks.getBodyView(), result -> {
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

  /**
   * Shared tail of both start methods. It resets the per-session lists and counters, prepares the
   * trash handler and returns the promise that _endEditMode settles through
   * m_editModeResolveHandler. The caller must already have set m_editModeMultiSelection and
   * m_editModePreselectedItems.
   */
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

    // Recounted through incSelectableItems after the views are put into edit mode;
    // updateEditModeBar compares it with the selection size.
    m_maxSelectableItems = 0;

    // Views hidden by the trash action are collected here and stay in the view tree until the
    // session ends.
    m_deletedItemViews = new ArrayList<N4CollectionItemView<T>>();

    m_editModeNewSelectedItems = new ArrayList<T>();
    m_editModeNewDeselectedItems = new ArrayList<T>();

    final N4CollectionViewBodyBaseView<T> bv = m_callbacks.getBodyView();
    // Input events already queued on the window are cancelled, so taps or long presses queued
    // before edit mode began are not delivered to it.
    if (null != bv) {
      final N4WindowView wView = bv.getWindowView();
      if (null != wView) {
        wView.cancelPendingInputEvents();
      }
    }

    // The handler is built only once and reused by later sessions.
    this.createTrashActionHandler();

    // If a promise and a done handler were passed in use them, otherwise create a new promise.
    Promise<EditModeResult<T>, Void> startEditModePromise;
    // A fresh promise is made unless both a promise and a done handler were passed. Its executor
    // only captures the resolve function for later use.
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
      // With a caller-supplied promise, ending edit mode calls the caller's done handler instead
      // of a resolve function created here.
      m_editModeResolveHandler = doneHandler;
    }

    // However the promise settles, the views hidden by the trash action are made visible again and
    // the list is dropped.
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

	/**
	 * A trash click hides the item's view instead of deleting data. The view goes into
	 * m_deletedItemViews and is set to GONE with its separators adjusted, and the item leaves
	 * every selection list.
	 */
	private void createTrashActionHandler() {
		if(m_editModeTrashActionHandler == null) {
			m_editModeTrashActionHandler = new N4OnActionClickListener() {
				@Override
				public void onActionClick(View actionButton) {
					boolean notify = false;
					ViewParent viewParent = null;
					// The trash button sits two levels below the list item view; clicks whose
					// grandparent is anything else are ignored.
					if(actionButton.getParent() != null) {
						viewParent = actionButton.getParent().getParent();
					}
					if(viewParent instanceof N4ListCollectionItemView) {
						N4ListCollectionItemView listCollectionItem = (N4ListCollectionItemView) viewParent;
						m_deletedItemViews.add(listCollectionItem);
						listCollectionItem.setViewVisibility(View.GONE);
						// handle the item separators
						ViewGroup parent = (ViewGroup) listCollectionItem.getParent();
						N4ViewHelper.hideItemDividerHandling(parent, listCollectionItem);
						Object item = listCollectionItem.getItem();
						// Selection bookkeeping for the trashed item. Example: item B, preselected
						// and newly deselected, is dropped from the deselected list and then from
						// the preselected list, which sets notify. Item C, newly selected, is
						// removed from that list, which also sets notify.
						int index = CompareHelper.indexOfByLooseEquals(m_editModeNewDeselectedItems, item);
						if(-1 != index) {
							m_editModeNewDeselectedItems.remove(index);
						} else {
							index = CompareHelper.indexOfByLooseEquals(m_editModeNewSelectedItems, item);
							if(-1 != index) {
								m_editModeNewSelectedItems.remove(index);
								notify = true;
							}
						}
						index = CompareHelper.indexOfByLooseEquals(m_editModePreselectedItems, item);
						if(-1 != index) {
							m_editModePreselectedItems.remove(index);
							notify = true;
						}
						// Listeners are notified when the item was removed from the newly selected
						// list or the preselected list.
						if(notify) {
							m_callbacks.selectedItemsChanged(getSelectedItemsList(), UIEventCause.PROGRAMMATIC_CHANGE);
						}

					}
				}
			};
		}
	}

	/**
	 * Public entry that requires an active session; _endEditMode itself does not check.
	 */
	public void endEditMode(boolean cancel) {
		if(m_editDelegate != null) {
			_endEditMode(cancel);
		} else {
			throw new IllegalArgumentException("Only allowed to call if in edit mode");
		}
	}

	public CollectionEditModeDelegate<API, T> getEditDelegate() {
		return m_editDelegate;
	}

	/**
	 * In edit mode this returns a freshly built list. Outside edit mode it returns m_selectedItems
	 * itself, which can be null.
	 */
	public Iterable<T> getSelectedItems() {
		return getSelectedItemsList();
	}

	private List<T> getSelectedItemsList() {
		if(m_editDelegate != null) {
			// Merges the preselected and newly selected items, then drops each item found in the
			// newly deselected list by loose equality. Example: preselected [A, B], new [C] and
			// deselected [B] give [A, C].
			return Stream.of(m_editModePreselectedItems, m_editModeNewSelectedItems).flatMap(Collection::stream).filter(i -> -1 == CompareHelper.indexOfByLooseEquals(m_editModeNewDeselectedItems, i)).collect(Collectors.toList());
		} else {
			return m_selectedItems;
		}
	}

	/**
	 * Replaces the whole selection. In edit mode the given items become the new preselected list
	 * and both change lists are emptied; outside edit mode they become m_selectedItems.
	 */
	public void setSelectedItems(Iterable<T> selectedItems) {
		List<T> listToChange;
		if(m_editDelegate != null) {
			listToChange = m_editModePreselectedItems = new ArrayList<T>();
			m_editModeNewSelectedItems = new ArrayList<T>();
			m_editModeNewDeselectedItems = new ArrayList<T>();
		} else {
			listToChange = m_selectedItems = new ArrayList<T>();
		}
		if(selectedItems != null) {
			for(T item : selectedItems) {
				listToChange.add(item);
			}
		}

		// update the item views
		if(m_editDelegate != null) {
			// check if we have more than one item for a non multi selection
			if(!m_editModeMultiSelection && 1 < m_editModePreselectedItems.size()) {
				// A single-selection session with more than one item clears the list before
				// throwing, which leaves the session without a preselection list.
				m_editModePreselectedItems = null;
				throw new IllegalArgumentException("Multiple preselected items defined");
			}
			// reset the selection states of the item views
			updateViewSelectionStatesInEditMode(true, false);
		} else {
			// check if we have more than one item for a single selection
			if(CollectionUIInteractionMode.SINGLE_SELECTION == m_interactionMode && 1 < listToChange.size()) {
				// The same rule applies outside edit mode for SINGLE_SELECTION, checked after the
				// list has been filled.
				m_selectedItems = null;
				throw new IllegalArgumentException("Multiple preselected items defined");
			}
			// Re-applies the normal selection states to the views of the current body.
			setViewsToEditMode(false);
		}
		// Reports the list that was just filled, with PROGRAMMATIC_CHANGE as cause.
		m_callbacks.selectedItemsChanged(listToChange, UIEventCause.PROGRAMMATIC_CHANGE);
	}

	/**
	 * Works in list mode only. It walks each group's content view and, with updateAll, fully
	 * resets each item view; it always refreshes the link type intersection icon, which is shown
	 * only when showIntersectionIcon is true and the item is selected.
	 */
	public final void updateViewSelectionStatesInEditMode(boolean updateAll, boolean showIntersectionIcon) {
		if(1 == m_curDisplayModeType) {
			N4CollectionViewListBodyView<T> listBodyView = getListBodyView();
			for(int i=0,cn=listBodyView.getChildCount(); i<cn ; i++) {
				View child = listBodyView.getChildAt(i);
				if(child instanceof N4ListGroupView) {
					N4ListGroupContentView groupView = ((N4ListGroupView) child).getContentView();
					for(int j=0,sn=groupView.getChildCount(); j<sn ; j++) {
						View subChild = groupView.getChildAt(j);
						if(subChild instanceof N4CollectionItemView) {
							N4ListCollectionItemView<T> collectionItem = (N4ListCollectionItemView<T>) subChild;
							// Resetting to NONE and unchecked first lets updateCollectionItemView
							// recompute the selection from the session lists through
							// setItemViewToEditMode.
							if(updateAll) {
								collectionItem.setStateSelection(N4CollectionItemSelectionState.NONE);
								collectionItem.setStateChecked(false);
								updateCollectionItemView(collectionItem, collectionItem.getItem(), true);
							}
							N4LinkTypeIndicatorView linkTypeIndicatorView = collectionItem.getContentBoxView().getLinkTypeIndicatorView();
							if(linkTypeIndicatorView != null) {
								linkTypeIndicatorView.setShowIntersectionIcon(showIntersectionIcon && N4CollectionItemSelectionState.NONE != collectionItem.getStateSelection());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Shows a value editor for an item that currently has a rendered view. In list mode the editor
	 * replaces the item's template inline; other modes show an overlay attached to the item view.
	 * The item is found by identity, so an equal but different object is not matched.
	 */
	public void presentEditorForItem(Promise.PromiseFunction<ValueEditorResult<T>> resolve, Promise.PromiseFunction<Exception> reject, ValueEditor<?, T> editor, T item) {
		N4CollectionItemView<T> itemView = findViewOfItem(item);
		if(itemView != null) {
			if(1 == m_curDisplayModeType) {
				// list view
				N4ListCollectionItemView listCollectionItemView = (N4ListCollectionItemView) itemView;
				// Marks the view so clicks and augmentation rows ignore it while the editor is
				// open.
				listCollectionItemView.setStateInlineEditorPresent(true);
				N4EditorContextHandler.replaceViewByEditor(listCollectionItemView.getContentBoxView().getTemplateView(), editor, new N4EditorContextHandler.EditorHandler<T>() {
					private ActionItem[] contextMenu;
					@Override
					public void editorGetVisible(N4ViewGroup editor) {
						m_activeInlineEditorView = editor;
						if(editor instanceof N4InlineFieldEditorView) {
							N4InlineFieldEditorView inlineEditor = (N4InlineFieldEditorView) editor;
							inlineEditor.setStateAddMode(false);
							inlineEditor.startEditing();
						}
						// The item's context menu is stashed and removed while editing, and
						// editorDone puts it back.
						contextMenu = listCollectionItemView.getContextMenu();
						if(contextMenu != null) {
							listCollectionItemView.setContextMenu(null);
						}
						editor.makeVisibleOnScreen();
                    }

					@Override
					public Promise<Void, Void> editorCanDone(T value, Boolean canceled) {
						// The inline editor may always finish; no check is made on the value.
						return Promise.when(null);
					}

					@Override
					public void editorDone(ValueEditorResult<T> result, Boolean canceled) {
						// Clears the editor state before resolving, so listeners see the item back
						// in its normal state.
						m_activeInlineEditorView = null;
						listCollectionItemView.setStateInlineEditorPresent(false);
						listCollectionItemView.getContextMenuView();
						if(contextMenu != null) {
							listCollectionItemView.setContextMenu(contextMenu);
						}
						resolve.call(result);
					}
				});
			} else {
				N4EditorContextHandler.showOverlayEditor(editor, new N4SubViewDoneHandler() {
					@Override
					public void subViewDone(N4SubViewDone editorView, Boolean canceled) {
						// The overlay editor's result is read back from the finished view and
						// passed to resolve, whether or not it was cancelled.
						ValueEditorResult result = ((N4ValueEditorView) editorView).getResult();
						resolve.call(result);
					}
				}, itemView);
			}
		} else {
			// Items outside the rendered window have no view, so the request is rejected.
			reject.call(new RuntimeException("can't find any view for the given item"));
		}
	}

	/**
	 * Does nothing before setup has created the adapter.
	 */
	public void setEnableScopeChangeNotifications(boolean setEnable) {
		if(m_dataAdapter != null) {
			m_dataAdapter.setEnableScopeChangeNotifications(setEnable);
		}
	}


	/**
	 * Turns the adapter window of requestedAdapterCount items, beginning at beginWindowIndex, into
	 * item views. With forceRebuild every group view is dropped and rebuilt; otherwise the
	 * existing views are patched by comparing their range with the new window. scrollOffsetCorrect
	 * is Integer.MIN_VALUE when no scroll correction is wanted.
	 */
	private void generateItemViews(N4ListUIDataAdapter<T> adapter, boolean forceRebuild, long beginWindowIndex, int scrollOffsetCorrect)
	{
		N4CollectionViewBodyBaseView<T> view = m_callbacks.getBodyView();
		// The state before this update is kept, so notifyDataStateChanged fires only if it
		// changes.
		DataState oldDataState = view.getListStateIndicatorView() != null ? view.getListStateIndicatorView().getState() : DataState.AVAILABLE; 

			if (forceRebuild) {
				view.showListStateIndicatorView(false);
			} else {
				// Without a forced rebuild, a rebuild is still needed when hiding the state
				// indicator returns a different view than was present before, or when the adapter
				// has collected change events.
				boolean lookingForAreaChanged = view.getListStateIndicatorView() != view.showListStateIndicatorView(false);
				forceRebuild = lookingForAreaChanged;
				if (!forceRebuild) {
					forceRebuild = m_dataAdapter.hasChangeEvents();
				}
			}


		

		boolean wasInOverflowMode;
		if (forceRebuild) {
			// Overflow mode means the top placeholder has height and the list is scrolled into it.
			// The scroll is pulled back by 10000 before the views are cleared and restored further
			// down when the new window does not start at the data start.
			wasInOverflowMode = view.getTopPlaceholderView() != null && view.getTopPlaceholderView().getHeight() > 0 && view.getDynamicViewsViewportRect().top > 0;
			if (wasInOverflowMode) {
				view.correctScrollOffset(-10000);
			}
			view.removeAllGroupViews();
			
			// List bodies take their row mode from the session: EDIT while an edit delegate
			// exists, else CHECKBOXES in checkmark mode, else NORMAL.
			if (1 == m_curDisplayModeType) {
				((N4CollectionViewListBodyView) view).setStateMode(m_editDelegate != null ? N4CollectionViewListBodyView.Mode.EDIT : (m_checkmarkMode ? N4CollectionViewListBodyView.Mode.CHECKBOXES : N4CollectionViewListBodyView.Mode.NORMAL));
			}

			// The collected change events are discarded because the rebuild covers them.
			m_dataAdapter.clearCollectedEvents();
		} else {
			wasInOverflowMode = false;
		}
		view.showActivationActionView(false);

		// An empty adapter shows the empty indicator and returns early, leaving the placeholders
		// and m_adapterWindowOffset as they were.
		if (0 == adapter.size()) {
			//no items -> empty indicator
			if (!forceRebuild) {
				view.removeAllGroupViews();
			}

			view.setListIndicator(getEmptyGroupMessage(null), DataState.EMPTY);

			notifyDataStateChanged(oldDataState);
			return;
		}

		long requestedAdapterCount = adapter.getEffectiveWindowSize();
		long oldViewBeginIndex = view.getItemStartIndex();
		boolean oldViewIncludesAdapterStart = view.getHasItemsBeforeStart();
		boolean newViewIncludesAdapterStart = m_dataAdapter.existsDataBeforeCurrentStart();
		view.setHasItemsBeforeStart(newViewIncludesAdapterStart);
		// The window counts as including the data start only when it begins at 0 and the adapter
		// reports no data before its current start. This decides the top placeholder space and
		// m_adapterWindowOffset below.
		boolean includesAdapterWindowStart = ((0 == beginWindowIndex) && !newViewIncludesAdapterStart);

		String emptyMsg = null;
		int overlaps;

		if (!forceRebuild) {
			// overlapsRange codes, as the log line names them: 0 no overlap, 1 left, 2 right, 3
			// inside, 4 outside. An empty body counts as no overlap.
			overlaps = 0 == view.getItemCount() ? 0 : N4ListUIAdapterRangeHelper.overlapsRange(beginWindowIndex, requestedAdapterCount, view.getItemStartIndex(), view.getItemCount());
			N4Log.v(LOG_TAG, "overlaps: %s, adapter: (%d->%d), view: (%d->%d), scrollOffsetCorrect: %d",
					(0 == overlaps ? "NOT" : (1 == overlaps ? "LEFT" : (2 == overlaps ? "RIGHT" : (4 == overlaps ? "OUTSIDE" : (3 == overlaps ? "INSIDE" : "??"))))),
					beginWindowIndex, beginWindowIndex + requestedAdapterCount - 1, view.getItemStartIndex(), view.getItemStartIndex() + view.getItemCount() - 1,
					-scrollOffsetCorrect);
			if (0 == overlaps) {
				//no overlap in ranges -> rebuild all
				if (0 != m_adapterWindowHeight && 0 != scrollOffsetCorrect && Integer.MIN_VALUE != scrollOffsetCorrect) {
					// With no overlap the whole range is rebuilt; the scroll correction is applied
					// only when the window height is known and a real correction was given.
					view.correctScrollOffset(-scrollOffsetCorrect);
				}
        view.removeAllGroupViews();
				forceRebuild = true;
			} else {

				// In a drill-down the group shows every item, so the per-group limit becomes
				// Integer.MAX_VALUE.
				N4CollectionItemViewHandler<API, T> adapterHandler = new N4CollectionItemViewHandler<>(view, m_callbacks.getAPI(), m_callbacks.getCollectionDelegateBase(), m_performCustomGrouping, this.m_drillDownInGroup != null ? Integer.MAX_VALUE : m_curDisplayMode.maxItemsShownPerGroup,
						m_callbacks::previewIsCompoundPreview);
				// Case 1 appends the items after the current view end up to the window end, then
				// removes the views before the window start. Example: view 10..29 and window
				// 15..34 append 30..34 and shift 5 views off the front.
				if (1 == overlaps) {//view begins before adapter begins -> append adapter start to view
					long adapterInsert = view.getItemStartIndex() + view.getItemCount();
					for (long aDpt = adapterInsert;aDpt < beginWindowIndex + requestedAdapterCount; ++aDpt) {
						Object anItem =adapter.get(aDpt);
						// Empty-group markers from the adapter become empty-group views. The
						// message is resolved once and reused for every marker in this call.
						if (anItem instanceof EmptyGroupItem) {
							EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
							emptyMsg = getEmptyGroupMessage(emptyMsg);
							adapterHandler.pushEmptyGroup(dummyItem.groupValue, emptyMsg);
						} else {
							if (anItem != null) {
								long groupIndex = aDpt;
								GroupInfo groupInfo = m_drillDownInGroup;
								// For scope grouping the global adapter index is turned into the
								// index inside its group. Custom grouping and drill-down keep the
								// global index and pass m_drillDownInGroup, which is null outside
								// a drill-down.
								if (m_dataIsGrouped && !m_performCustomGrouping) {
									groupInfo = adapter.getGroupInfoOfIndex(groupIndex);
									if (groupInfo != null) {
										groupIndex = adapter.getIndexInGroup(groupInfo, groupIndex);
									}
								}
								final N4CollectionItemView<T> itemView = adapterHandler.pushItemView((T) anItem, groupInfo, groupIndex);
								updateCollectionItemView(itemView, (T) anItem);
							}
						}
					}

					//remove the view items before the adapter window
					long prependView = beginWindowIndex - view.getItemStartIndex();
					// The boolean passed tells the handler whether a real scroll correction was
					// requested.
					if (0 < prependView) {
						adapterHandler.shiftItemViews(prependView, Integer.MIN_VALUE != scrollOffsetCorrect);
					}
				} else if (2 == overlaps) {//view ends after adapter ends -> prepend adapter end to view
					long adapterIdx = view.getItemStartIndex();
					while (beginWindowIndex < adapterIdx) {
						long idxAt = adapterIdx - 1;
						adapterIdx = idxAt;
						Object anItem = adapter.get(idxAt);
						if (anItem instanceof EmptyGroupItem) {
							EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
							emptyMsg = getEmptyGroupMessage(emptyMsg);
							adapterHandler.unshiftEmptyGroup(dummyItem.groupValue, emptyMsg, Integer.MIN_VALUE != scrollOffsetCorrect);
						} else {
							long groupIdx = idxAt;
							GroupInfo groupInfo = m_drillDownInGroup;
							if (m_dataIsGrouped && !m_performCustomGrouping) {
								groupInfo = adapter.getGroupInfoOfIndex(groupIdx);
								if (groupInfo != null) {
									groupIdx = adapter.getIndexInGroup(groupInfo, groupIdx);
								}
							}
							final N4CollectionItemView<T> itemView = adapterHandler.unshiftItemView((T) anItem, groupInfo, groupIdx, Integer.MIN_VALUE != scrollOffsetCorrect);
							updateCollectionItemView(itemView, (T) anItem);
						}
					}
					//remove rest of view
					long adapterLeft = view.getItemStartIndex() + view.getItemCount() - (beginWindowIndex + requestedAdapterCount);
					if (0 < adapterLeft) {
						adapterHandler.popItemViews(adapterLeft);
					}
				} else if (3 == overlaps) {//view begins before and ends after adapter -> prepend and append
					long adapterIdx =  view.getItemStartIndex();
					while (beginWindowIndex < adapterIdx) {
						long idxAt = adapterIdx - 1;
						adapterIdx = idxAt;
						Object anItem = adapter.get(idxAt);
						if (anItem instanceof EmptyGroupItem) {
							EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
							emptyMsg = getEmptyGroupMessage(emptyMsg);
							adapterHandler.unshiftEmptyGroup(dummyItem.groupValue, emptyMsg, Integer.MIN_VALUE != scrollOffsetCorrect);
						} else {
							long groupIdx = idxAt;
							GroupInfo groupInfo = m_drillDownInGroup;
							if (m_dataIsGrouped && !m_performCustomGrouping) {
								groupInfo = adapter.getGroupInfoOfIndex(groupIdx);
								if (groupInfo != null) {
									groupIdx = adapter.getIndexInGroup(groupInfo, groupIdx);
								}
							}
							final N4CollectionItemView<T> itemView = adapterHandler.unshiftItemView((T) anItem, groupInfo, groupIdx, Integer.MIN_VALUE != scrollOffsetCorrect);
							updateCollectionItemView(itemView, (T) anItem);
						}
					}

					long adapterInsert = view.getItemStartIndex() + view.getItemCount();
					for (long aDpt = adapterInsert;aDpt < beginWindowIndex + requestedAdapterCount; ++aDpt) {
						Object anItem = adapter.get(aDpt);
						if (anItem instanceof EmptyGroupItem) {
							EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
							emptyMsg = getEmptyGroupMessage(emptyMsg);
							adapterHandler.pushEmptyGroup(dummyItem.groupValue, emptyMsg);
						} else {
							if (anItem != null) {
								long groupIndex = aDpt;
								GroupInfo groupInfo = m_drillDownInGroup;
								if (m_dataIsGrouped && !m_performCustomGrouping) {
									groupInfo = adapter.getGroupInfoOfIndex(groupIndex);
									if (groupInfo != null) {
										groupIndex = adapter.getIndexInGroup(groupInfo, groupIndex);
									}
								}
								final N4CollectionItemView<T> itemView = adapterHandler.pushItemView((T) anItem, groupInfo, groupIndex);
								updateCollectionItemView(itemView, (T) anItem);
							}
						}
					}
				} else {//adapter is complete subset of view -> cut view
					//remove the view items before the adapter window
					long prependView = beginWindowIndex - view.getItemStartIndex();
					// The remaining case 4 only trims: views before the window start are shifted
					// off and views past its end popped. Example: view 0..39 and window 10..29
					// remove 10 views at each end.
					if (0 < prependView) {
						adapterHandler.shiftItemViews(prependView, Integer.MIN_VALUE != scrollOffsetCorrect);
					}
					//remove rest of view
					long adapterLeft = view.getItemStartIndex() + view.getItemCount() - (beginWindowIndex + requestedAdapterCount);
					if (0 < adapterLeft) {
						adapterHandler.popItemViews(adapterLeft);
					}
				}
				// The top placeholder takes 10000 of space while data exists before the window,
				// and 0 at the data start. When that status differs from the old view's, the
				// scroll moves by the same 10000, down only if the viewport top is above 0, so the
				// visible items stay where they were.
				if (view.getTopPlaceholderView() != null) {
					// placeholder space stands for data before the adapter window
					view.getTopPlaceholderView().setSpace(-1, includesAdapterWindowStart ? 0 : 10000);
					if (includesAdapterWindowStart != (0 == oldViewBeginIndex && !oldViewIncludesAdapterStart)) {
						if (includesAdapterWindowStart) {
							if (view.getDynamicViewsViewportRect().top > 0) {
								view.correctScrollOffset(-10000);
							}
						} else {
							view.correctScrollOffset(10000);
						}
					}
				}

				if (view.getBottomPlaceholderView() != null) {
					// The bottom placeholder collapses once the window reaches the last item.
					// Example: start 80 with 20 items and size 100 gives 100 >= 100, so its space
					// is 0.
					boolean includesAdapterWindowEnd = m_dataAdapter.getWindowStartIndex() + requestedAdapterCount >= m_dataAdapter.size();
					view.getBottomPlaceholderView().setSpace(-1, includesAdapterWindowEnd ? 0 : 10000);
				}
			}
		}

			// Full rebuild: the body restarts at beginWindowIndex with an item count of 0 before
			// the views are pushed.
			if (forceRebuild) {
				view.setItemStartIndex(beginWindowIndex);
				view.setItemCount(0);

				N4CollectionItemViewHandler<API, T> viewAdder = new N4CollectionItemViewHandler<>(view, m_callbacks.getAPI(), m_callbacks.getCollectionDelegateBase(), m_performCustomGrouping, this.m_drillDownInGroup == null ? m_curDisplayMode.maxItemsShownPerGroup : Integer.MAX_VALUE,
						m_callbacks::previewIsCompoundPreview);

				// Pushes exactly requestedAdapterCount entries in order; null entries are skipped
				// and get no view.
				for (long adapterIndex = beginWindowIndex,adapterCount = 0;adapterCount < requestedAdapterCount;++adapterIndex, ++adapterCount) {
					Object anItem =adapter.get(adapterIndex);

					if (anItem instanceof EmptyGroupItem) {
						EmptyGroupItem dummyItem = (EmptyGroupItem) anItem;
						emptyMsg = getEmptyGroupMessage(emptyMsg);

						viewAdder.pushEmptyGroup(dummyItem.groupValue, emptyMsg);
					} else {
						if (anItem != null) {
							long groupIdx = adapterIndex;
							GroupInfo groupInfo = m_drillDownInGroup;
							if (m_dataIsGrouped && !m_performCustomGrouping) {
								groupInfo = adapter.getGroupInfoOfIndex(groupIdx);
								if (groupInfo != null) {
									groupIdx = adapter.getIndexInGroup(groupInfo, groupIdx);
								}
							}
							final N4CollectionItemView<T> itemView = viewAdder.pushItemView((T) anItem, groupInfo, groupIdx);
							updateCollectionItemView(itemView, (T) anItem);
						}
					}
				}
				if (view.getTopPlaceholderView() != null) {
					view.getTopPlaceholderView().setSpace(-1, includesAdapterWindowStart ? 0 : 10000);
					// Besides a change in start inclusion, a body that was in overflow mode and
					// still does not start at index 0 gets back the 10000 removed above. The
					// downward move also happens when a real scroll correction was passed.
					if (includesAdapterWindowStart != (0 == oldViewBeginIndex && !oldViewIncludesAdapterStart) || (wasInOverflowMode && !includesAdapterWindowStart)) {
						if (includesAdapterWindowStart) {
							if (view.getDynamicViewsViewportRect().top > 0) {
								view.correctScrollOffset(-10000);
							}
						} else if (Integer.MIN_VALUE != scrollOffsetCorrect || wasInOverflowMode) {
							view.correctScrollOffset(10000);
						}
					}
				}

				if (view.getBottomPlaceholderView() != null) {
					boolean includesAdapterWindowEnd = m_dataAdapter.getWindowStartIndex() + requestedAdapterCount >= m_dataAdapter.size();
					view.getBottomPlaceholderView().setSpace(-1, includesAdapterWindowEnd ? 0 : 10000);
				}


				// The drill-down header is rebuilt with the views, so its back listener has to be
				// attached again here.
				if (this.m_drillDownInGroup != null && m_drillDownInGroupBackHandler != null) {
					viewAdder.setDrillDownBackListener(m_drillDownInGroupBackHandler);
				}
			}

		// Stores the window's top y inside the dynamic views, equal to the top placeholder space:
		// 0 at the data start, 10000 otherwise. handleViewportMoves, checkViewPortAfterLoadData
		// and afterLayoutChildren measure the viewport against it.
		m_adapterWindowOffset = includesAdapterWindowStart ? 0 : 10000;

		dumpViewPort("after generateViews", null);

		// Reports the data state only if it differs from the one captured at the start.
		notifyDataStateChanged(oldDataState);

		// Developer check. It counts item views, plus state indicators inside groups with a group
		// value, and reports an error if the body's item count disagrees.
		if (N4Config.DEVELOPER_OPTIONS_ENABLED) {

			int childCount = view.getChildCount();
			int count = 0;
			for (int childIdx = 0; childIdx < childCount; ++childIdx) {
				View child = view.getChildAt(childIdx);
				if (child instanceof N4GroupingViewGroupView) {
					N4GroupingViewGroupView container = (N4GroupingViewGroupView) child;
					ViewGroup itemContainer = container.getItemContentView();
					int itemCount = itemContainer.getChildCount();
					for (int itemIdx = 0; itemIdx < itemCount;++itemIdx) {
						View itemChild = itemContainer.getChildAt(itemIdx);
						if (itemChild instanceof N4CollectionItemView
							|| (itemChild instanceof N4ListStateIndicatorView && container.getGroupValue() != null)
							) {
							++count;
						}
					}
				}
			}

			if (view.getItemCount() != count) {
				N4Factory.getInstance().errorOccured("invalid count of items: expected: " + view.getItemCount() + ", is: " + count);
			}
		}
	}


	/**
	 * Callers pass the previous result so the message is resolved once per pass. A non-null
	 * argument is returned unchanged; otherwise the mode's emptyCollectionText is used or, without
	 * one, the translated default.
	 */
	private String getEmptyGroupMessage(String userMsg)
	{
		if (null == userMsg) {
			userMsg = null != m_curDisplayMode.emptyCollectionText ? m_curDisplayMode.emptyCollectionText : I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text");
		}
		return userMsg;
	}

	/**
	 * Applies label and config to the label view in one call.
	 */
	private static void setComplexLabel(N4ComplexLabelView targetView, ComplexLabel label, ComplexLabelConfig config)
	{
		targetView.setAPI(label, config);
	}


	/**
	 * Scans the item containers of each rendered group for a view whose item is the same object
	 * (==). Returns null when the item lies outside the rendered window.
	 */
	private N4CollectionItemView<T> findViewOfItem(T item)
	{
		N4CollectionViewBodyBaseView<T> view = m_callbacks.getBodyView();
		int childCount = view.getChildCount();
		for (int childIdx = 0; childIdx < childCount; ++childIdx) {
			View child = view.getChildAt(childIdx);
			if (child instanceof N4GroupingViewGroupView) {
				N4GroupingViewGroupView container = (N4GroupingViewGroupView) child;
				N4ViewGroup itemContainer = container.getItemContentView();
				int itemCount = itemContainer.getChildCount();
				for (int itemIdx = 0; itemIdx < itemCount;++itemIdx) {
					View itemChild = itemContainer.getChildAt(itemIdx);
					if (itemChild instanceof N4CollectionItemView) {
						@SuppressWarnings("unchecked") N4CollectionItemView<T> possibleView = (N4CollectionItemView<T>) itemChild;
						if (possibleView.getItem() == item) {
							return possibleView;
						}
					}
				}
			}
		}
		return null;
	}


	/**
	 * Maps a global adapter index to a rendered view by counting item views and state indicators
	 * from the body's start index, so an empty group occupies one index. Example: start index 100
	 * and index 103 select the fourth counted child. Indexes before the start, or past the last
	 * counted view, give null.
	 */
	private N4CollectionItemView<T> findViewAtItemIndex(long itemIndex)
	{
		N4CollectionViewBodyBaseView<T> view = m_callbacks.getBodyView();
		long currentIndex = itemIndex - view.getItemStartIndex();
		if (0 > currentIndex) {
			return null;
		}
		int childCount = view.getChildCount();
		for (int childIdx = 0; childIdx < childCount; ++childIdx) {
			View child = view.getChildAt(childIdx);
			if (child instanceof N4GroupingViewGroupView) {
				N4GroupingViewGroupView container = (N4GroupingViewGroupView) child;
				N4ViewGroup itemContainer = container.getItemContentView();
				if (itemContainer != null) {
					int itemCount = itemContainer.getChildCount();
					for (int itemIdx = 0; itemIdx < itemCount;++itemIdx) {
						View itemChild = itemContainer.getChildAt(itemIdx);
						if (itemChild instanceof N4CollectionItemView
						 || itemChild instanceof N4ListStateIndicatorView
							) {
							if (0 == currentIndex) {
								return (N4CollectionItemView<T>)itemChild;
							} else {
								--currentIndex;
							}
						}
					}
				}
			}
		}
		return null;
	}


	/**
	 * Default update used when building views; it also re-registers drag and reorder source views.
	 */
	private void updateCollectionItemView(N4CollectionItemView<T> view, T object)
	{
		updateCollectionItemView(view, object, true);
	}

  /**
   * Refreshes one item view from the current display mode and delegates: highlight, status level,
   * mode-specific content, item and context menu, drag or reorder source registration, and finally
   * the selection state through the body. A null view only logs a warning.
   */
  private void updateCollectionItemView(N4CollectionItemView<T> itemView, T item, boolean dragUpdate) {
    if (itemView == null) {
      N4Log.w(LOG_TAG, "Called without valid ItemView");
      return;
    }

    final API api = m_callbacks.getAPI();
    final CollectionDelegateBase<API, T> collectionDelegateBase = m_callbacks.getCollectionDelegateBase();
    final N4Factory n4Factory = N4Factory.getInstance();


    
    // Without a highlight provider every item is set to HighlightColor.NONE, so an earlier
    // highlight is cleared.
    if (m_curDisplayMode.highlightProvider != null) {
      itemView.setHighlightColor(m_curDisplayMode.highlightProvider.apply(item));
    } else {
      itemView.setHighlightColor(HighlightColor.NONE);
    }

    // Resolve given StatusLevelProvider in body view mode before calling body view for item view update
    StatusLevel statusLevel = StatusLevel.NONE;
    // The resolved level is also the default for the list status indicator and the only level the
    // cards indicator uses.
    if (m_curDisplayMode.statusLevelProvider != null) {
      statusLevel = m_curDisplayMode.statusLevelProvider.apply(item);
    }
    itemView.setStateStatusLevel(statusLevel);

    N4SelectionHandleView selectionHandleView = null;


    // Cases use the raw type values: 1 list, 2 cards, 3 tiles, 4 previews, 5 buttons.
    switch (m_curDisplayModeType) {
      // ### LIST ###
      case 1: {
        N4ListCollectionItemView<T> listItemView = (N4ListCollectionItemView<T>)itemView;
        // List rows take their template from the owner for the LIST use case.
        listItemView.setTemplateConfig(m_callbacks.getTemplateConfigForItem(item, CollectionTemplateUseCase.LIST));

        CollectionDisplayModeList displayModeList = (CollectionDisplayModeList)m_curDisplayMode;

        // The list status indicator uses its own provider when it has one, otherwise the item's
        // status level computed above.
        if (displayModeList.statusIndicatorConfig != null) {
          final StatusIndicatorConfig statusIndicatorConfig = displayModeList.statusIndicatorConfig;
          N4StatusIndicatorView statusIndicatorView = listItemView.showStatusIndicatorView(true);
          statusIndicatorView.setPosition(statusIndicatorConfig.alignment);
          final StatusLevel indicatorStatusLevel;
          if (statusIndicatorConfig.statusLevelProvider != null) {
            indicatorStatusLevel = (StatusLevel) statusIndicatorConfig.statusLevelProvider.apply(item);
          } else {
            // default, use same status level as item highlight
            indicatorStatusLevel = statusLevel;
          }
          statusIndicatorView.setStateStatusLevel(indicatorStatusLevel);
        } else {
          listItemView.showStatusIndicatorView(false);
        }

        // #############################################
        // ##### CHECKBOX HANDLING #####################
        // #############################################
        if (m_checkmarkMode) {
          // Checkmark mode is only switched on together with a checkmark delegate, so the delegate
          // is asked for each item. A null info leaves the view's check state as it was.
          N4IconBoxView checkmarkView = listItemView.getContentBoxView().showCheckmarkView(true);
          checkmarkView.setOnActionClickInternalListener(m_checkmarkListener);
          

          CollectionCheckmarkDelegate<API, T> checkmarkDelegate = m_callbacks.getCheckmarkDelegate();
          CollectionCheckmarkInfo checkmarkInfo = checkmarkDelegate.getCheckmarkInfoForItem(api, item);

          if (checkmarkInfo != null) {
            listItemView.setStateChecked(checkmarkInfo.marked);
            checkmarkView.setEnabled(checkmarkInfo.enabled);
          }
        }

        // #############################################
        // ##### LINK TYPE INDICATOR HANDLING ##########
        // #############################################
        boolean linkTypeIndicatorRequired = false;

        // #############################################
        // ##### TRASH / MULTI SELECT HANDLING #########
        // #############################################
        final boolean inDeleteMode = (m_editDelegate != null);

        // #############################################
        // ##### SELECTION HANDLE HANDLING #############
        // #############################################
        selectionHandleView = listItemView.getContentBoxView().showSelectionHandleView(inDeleteMode);
        // The selection handle is requested only in edit mode and reflects whether the session
        // allows multi-selection.
        if (selectionHandleView != null) {
          selectionHandleView.setStateMultiSelection(m_editModeMultiSelection);
        }

        // In edit mode the delegate is asked canRemoveItem, but its answer is not evaluated here.
        // Outside edit mode the owner decides whether the link type indicator is shown.
        if (inDeleteMode) {
          // result is not evaluated, all items can be removed
          m_editDelegate.canRemoveItem(api, item);
        }else{
           linkTypeIndicatorRequired = m_callbacks.getShowLinkTypeIndicatorState(item);
        }

        // #############################################
        // ##### REORDER HANDLING ##########
        // #############################################
        CollectionReorderDelegate<API, T> reorderDelegate = m_callbacks.getReorderDelegate();
        // One touch listener is created the first time any item is reorderable and is then shared
        // by all list items. On ACTION_DOWN it finds the list item view two levels up and starts
        // reordering, unless that view already sits inside an N4ContainerView; in that case it
        // returns false, and true otherwise.
        if (reorderDelegate != null) {
          boolean reorderable = reorderDelegate.isItemReorderable(api, item);
          if (reorderable && m_reorderActionHandler == null) {
            m_reorderActionHandler = new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                  case MotionEvent.ACTION_DOWN:
                    ViewParent p2 = null;
                    if (v.getParent() != null) {
                      p2 = v.getParent().getParent();
                    }
                    if (p2 instanceof N4ListCollectionItemView) {
                      N4ListCollectionItemView<T> listItemView = (N4ListCollectionItemView)p2;

                      if (listItemView.getParent() instanceof N4ContainerView) {
                        // Item is currently being sorted elsewhere
                        return false;
                      }

                      startReordering(listItemView);
                      break;
                    }
                    break;
                }
                return true;
              }
            };
          }

          // The reorder handle view exists only for reorderable items. With a reorder delegate
          // present, the link type indicator is suppressed for every item.
          N4IconBoxView reorderView = listItemView.setReorderable(reorderable);
          if(reorderView != null) {
            reorderView.setOnTouchListener(m_reorderActionHandler);
          }
          linkTypeIndicatorRequired = false;
        }

        // #############################################
        // ##### CLASSIC CALLBACK TO CONTENTUI #########
        // #############################################
        if (api != null) {
          // The intersection icon appears when more than one item is selected. Example in edit
          // mode: 2 preselected + 1 new - 1 deselected = 2, which is more than 1, so it is shown.
          if (linkTypeIndicatorRequired) {
            N4LinkTypeIndicatorView linkTypeIndicatorView = listItemView.getContentBoxView().showLinkTypeIndicatorView(true);
            final boolean showIntersectionIcon;

            if (inDeleteMode) {
              showIntersectionIcon = 1 < m_editModePreselectedItems.size() + m_editModeNewSelectedItems.size() - m_editModeNewDeselectedItems.size();
            } else {
              showIntersectionIcon = ((m_selectedItems != null) && (1 < m_selectedItems.size()));
            }
            linkTypeIndicatorView.setShowIntersectionIcon(showIntersectionIcon);
          } else {
            listItemView.getContentBoxView().showLinkTypeIndicatorView(false);
          }
          
          // A null action array hides the action area.
          ActionItem[] actionItems = collectionDelegateBase.getActionsForItem(api, item);
          if (actionItems != null) {
            listItemView.getContentBoxView().showActionAreaView(true).setActions(actionItems);
          } else {
            listItemView.getContentBoxView().showActionAreaView(false);
          }
        }

        break;
      }

      // ### CARDS ###
      case 2: {
        // Cards take their template for the CARD use case, and their status indicator always uses
        // the item's status level.
        N4CardCollectionItemView<T> cardItemView = (N4CardCollectionItemView<T>)itemView;
        cardItemView.setTemplateConfig(m_callbacks.getTemplateConfigForItem(item, CollectionTemplateUseCase.CARD));

        CollectionDisplayModeCards displayModeCards = (CollectionDisplayModeCards)m_curDisplayMode;
        
        if (displayModeCards.statusIndicatorConfig != null) {
          final StatusIndicatorConfig statusIndicatorConfig = displayModeCards.statusIndicatorConfig;
          N4StatusIndicatorView statusIndicatorView = cardItemView.showStatusIndicatorView(true);
          statusIndicatorView.setPosition(statusIndicatorConfig.alignment);
          statusIndicatorView.setStateStatusLevel(statusLevel);
        }else{
           cardItemView.showStatusIndicatorView(false);
        }

        break;
      }

      // ### TILES ###
      case 3: {
        N4TileCollectionItemView<T> tileCollectionItemView = (N4TileCollectionItemView<T>)itemView;
        // Tiles show the owner's image or, without one, the shared placeholder bitmap. The label
        // falls back to the item's toString when the owner supplies none.
        Object imageForItem = m_callbacks.getImageForItem(item);

        N4ImageBoxView imageBoxView = tileCollectionItemView.getContentBoxView().getImageView();
        if (imageForItem == null) {
          if (m_placeholderImage == null) {
            // Only the first missing image loads the placeholder, using that item view's options;
            // later views reuse the same bitmap.
            m_placeholderImage = n4Factory.getResourceBitmapCache().getPlaceholderImage(itemView.getViewOptions());
          }
          imageBoxView.setBitmap(m_placeholderImage);
        } else {
          imageBoxView.setImageAndFallbackItem(imageForItem, item, null, ImageLoadSize.LARGE);
        }

        ComplexLabel complexLabel = m_callbacks.getLabelForItem(item);
        if (complexLabel == null) {
          complexLabel = new ComplexLabel();
          complexLabel.primaryInfo = item.toString();
        }

        N4ComplexLabelView labelView = tileCollectionItemView.getContentBoxView().showLabelView(true);
        setComplexLabel(labelView, complexLabel, ((CollectionDisplayModeTiles)m_curDisplayMode).labelConfig);
        break;
      }

      // ### BUTTONS ###
      case 5: {
        N4ButtonCollectionItemView<T> buttonCollectionItemView = (N4ButtonCollectionItemView<T>)itemView;
        Object imageForItem = m_callbacks.getImageForItem(item);

        N4ImageBoxView imageBoxView = buttonCollectionItemView.getContentBoxView().getImageView();
        if (imageForItem == null) {
          if (m_placeholderImage == null) {
            m_placeholderImage = n4Factory.getResourceBitmapCache().getPlaceholderImage(itemView.getViewOptions());
          }
          imageBoxView.setBitmap(m_placeholderImage);
        } else {
          imageBoxView.setImageAndFallbackItem(imageForItem, item, null, ImageLoadSize.LARGE);
        }

        // Button text comes from the owner, or else from N4CoreHelper.nameFromDataObject for the
        // item.
        String label = m_callbacks.getLabelForButtonItem(item);
        if (label == null) {
          label = N4CoreHelper.nameFromDataObject(item);
        }

        buttonCollectionItemView.getContentBoxView().showLabelView(true).setText(label);
        break;
      }

      // ### PREVIEWS ###
      case 4: {
        CollectionDisplayModePreviews displayModePreviews = (CollectionDisplayModePreviews)m_curDisplayMode;

        ComplexLabel complexLabel = null;
        // A label is built only when the mode has a label config; without one the label view is
        // hidden.
        if (displayModePreviews.labelConfig != null) {
          complexLabel = m_callbacks.getLabelForItem(item);
          if (complexLabel == null) {
            complexLabel = new ComplexLabel();
            complexLabel.primaryInfo = item.toString();
          }
        }

        // Folder preview views show the owner's compound preview images. Any other view here is
        // treated as an element preview with a single image.
        if (itemView instanceof N4FolderPreviewCollectionItemView) {
          // ### FOLDER PREVIEW
          N4FolderPreviewCollectionItemView<T> folderPreviewItemView = (N4FolderPreviewCollectionItemView<T>)itemView;
          folderPreviewItemView.setImages(m_callbacks.previewImagesForCompoundItem(item));
          if (complexLabel != null) {
            N4ComplexLabelView labelView = folderPreviewItemView.getContentBoxView().showLabelView(true);
            setComplexLabel(labelView, complexLabel, displayModePreviews.labelConfig);
          } else {
            folderPreviewItemView.getContentBoxView().showLabelView(false);
          }
        } else {
          // ### ELEMENT PREVIEW
          N4ElementPreviewCollectionItemView<T> elementPreviewItemView = (N4ElementPreviewCollectionItemView<T>)itemView;

          Object imageForItem = m_callbacks.getImageForItem(item);

          N4ImageBoxView previewImageBoxView = elementPreviewItemView.getContentBoxView().getPreviewContainerView().getPreviewView();
          if (imageForItem == null) {
            if (m_placeholderImage == null) {
              m_placeholderImage = n4Factory.getResourceBitmapCache().getPlaceholderImage(itemView.getViewOptions());
            }
            previewImageBoxView.setBitmap(m_placeholderImage);
          } else {
            previewImageBoxView.setImageAndFallbackItem(imageForItem, item, null, ImageLoadSize.LARGE);
          }

          if (complexLabel != null) {
            N4ComplexLabelView labelView = elementPreviewItemView.getContentBoxView().showLabelView(true);
            setComplexLabel(labelView, complexLabel, displayModePreviews.labelConfig);
          } else {
            elementPreviewItemView.getContentBoxView().showLabelView(false);
          }
        }
        break;
      }

      default:
        break;
    }

    final boolean showAugmentationRow = m_curDisplayMode.showAugmentationRow;

    // The item is set only after the mode-specific parts, and then the context menu; an empty menu
    // array is treated like no menu.
    itemView.setItem(item);
    final ActionItem[] contextMenuActions = collectionDelegateBase.getContextMenu(api, item);
    if ((contextMenuActions != null) && (0 < contextMenuActions.length)) {
      itemView.setContextMenu(contextMenuActions);
    } else {
      itemView.setContextMenu(null);
    }

    // When this item is the one being dragged or reordered and its view lies in the same group as
    // the source, the helper is handed this freshly updated view, so it tracks the view now
    // showing the item.
    if (dragUpdate) {
      if ((m_dragData != null) && (m_dragData.dragSourceInfo != null) && (m_dragData.dragAndDropHelper != null)) {
        if (item == m_dragData.dragSourceInfo.dragItem) {
          CollectionUIDragSourceInfo dragSourceInfo = (CollectionUIDragSourceInfo)m_dragData.dragSourceInfo.dragSourceInfo;
          Object itemGroupValue = getGroupValueFromView(itemView);
          if (CompareToResult.EQUAL == CompareHelper.compareValueTo(itemGroupValue, dragSourceInfo.groupValue)) {
            m_dragData.dragAndDropHelper.updateSourceItemView(itemView);
          }
        }
      }
      if ((m_reorderItem != null) && (m_reorderHelper != null)) {
        if (item == m_reorderItem) {
          Object itemGroupValue = getGroupValueFromView(itemView);
          if (CompareToResult.EQUAL == CompareHelper.compareValueTo(itemGroupValue, m_reorderItemGroupValue)) {
            m_reorderHelper.updateSourceItemView(itemView);
          }
        }
      }
    }

    if (m_editDelegate != null) {
      // Selection state is applied last. In edit mode it follows the session lists and
      // multi-selection flag; otherwise it follows m_selectedItems, with multi-selection for every
      // interaction mode except SINGLE_SELECTION.
      m_callbacks.getBodyView().setItemViewToEditMode(true, itemView, m_editModeMultiSelection, (T selectedItem) -> isEditModeItemSelected(selectedItem), this);
    } else {
      m_callbacks.getBodyView().setItemViewToEditMode(false, itemView, (CollectionUIInteractionMode.SINGLE_SELECTION != m_interactionMode), (T selectedItem) -> isItemSelected(selectedItem), this);
    }
    // The owner gets the final pass over the view, with the list selection handle or null.
    m_callbacks.updateCollectionItemView(itemView, m_interactionMode, selectionHandleView);
  }

  /**
   * Loose-equality lookup in m_selectedItems; false when nothing has been selected.
   */
  private boolean isItemSelected(T item) {
    boolean isItemSelected = false;
    if (m_selectedItems != null) {
      isItemSelected = (-1 != CompareHelper.indexOfByLooseEquals(m_selectedItems, item));
    }
    return isItemSelected;
  }

  /**
   * Checks in a fixed order: newly selected wins, then newly deselected, then the preselected
   * list, then membership in a preselected scope. Example: an item both preselected and newly
   * deselected reports false.
   */
  private boolean isEditModeItemSelected(T item) {
    if (-1 != CompareHelper.indexOfByLooseEquals(m_editModeNewSelectedItems, item)) {
      return true;
    }
    if (-1 != CompareHelper.indexOfByLooseEquals(m_editModeNewDeselectedItems, item)) {
      return false;
    }
    if (-1 != CompareHelper.indexOfByLooseEquals(m_editModePreselectedItems, item)) {
      return true;
    }
    if (m_editModeScopePreselectedItems != null) {
      return m_editModeScopePreselectedItems.isPartOfScope((PersistableDataObject)item);
    }
    return false;
  }

  /**
   * Selected count when the preselection is a scope: scope count plus new selections, minus
   * deselected items and still-attached trashed items that belong to the scope, clamped to
   * 0..Integer.MAX_VALUE. Example: 10 + 2 - 1 - 1 = 10.
   */
  private int calculateEditModeScopeSelectedSize() {
    long countScopedItems = m_editModeScopePreslectedItemsCount + m_editModeNewSelectedItems.size();

    final int countDeselectedItems = m_editModeNewDeselectedItems.size();
    for (int idx = 0; idx < countDeselectedItems; ++idx) {
      PersistableDataObject dataObject = (PersistableDataObject)m_editModeNewDeselectedItems.get(idx);
      if (m_editModeScopePreselectedItems.isPartOfScope(dataObject)) {
        --countScopedItems;
      }
    }

    final int countDeletedItems = m_deletedItemViews.size();
    for (int idx = 0; idx < countDeletedItems; ++idx) {
      N4CollectionItemView collectionItemView = m_deletedItemViews.get(idx);
      if (collectionItemView.isAttachedToWindow()) {
        PersistableDataObject dataObject = (PersistableDataObject)collectionItemView.getItem();
        if (m_editModeScopePreselectedItems.isPartOfScope(dataObject)) {
          --countScopedItems;
        }
      }
    }

    if (0L > countScopedItems) {
      return 0;
    } else if (Integer.MAX_VALUE >= countScopedItems) {
      return (int)countScopedItems;
    }
    return Integer.MAX_VALUE;
  }

  /**
   * Ends the session and resolves its promise with the result. Cancel restores trashed views and
   * reports only wasCanceled; otherwise the result carries copies of the new selections, the new
   * deselections and the items of trashed views still attached to a window.
   */
  public void _endEditMode(boolean cancel) {
    EditModeResult<T> result = new EditModeResult<>();

    result.wasCanceled = cancel;

    if (cancel) {
      restoreDeletedItemViews();
    } else {
      result.selectedItems = new ArrayList<T>(m_editModeNewSelectedItems);
      result.deselectedItems = new ArrayList<T>(m_editModeNewDeselectedItems);

      final int countDeletedItemViews = m_deletedItemViews.size();
      List<T> removedItems = new ArrayList<T>(countDeletedItemViews);
      for (int idx = 0; idx < countDeletedItemViews; ++idx) {
        N4CollectionItemView collectionItemView = m_deletedItemViews.get(idx);
        // Only views still attached to a window are counted as removed.
        if (collectionItemView.isAttachedToWindow()) {
          removedItems.add((T)collectionItemView.getItem());
        }
      }
      result.removedItems = new ArrayList<T>(removedItems);
    }

    // The resolve handler runs before any session list is cleared. m_deletedItemViews is not
    // cleared here.
    m_editModeResolveHandler.call(result);
    m_editModeResolveHandler = null;
    m_editModePreselectedItems = null;
    m_editModeNewSelectedItems = null;
    m_editModeNewDeselectedItems = null;
    m_editModeScopePreselectedItems = null;

    // Only list bodies have a separate edit row mode to reset.
    switch (m_curDisplayModeType) {
      // list display mode
      case 1:
        N4CollectionViewListBodyView<T> listBodyView = getListBodyView();
        listBodyView.setStateMode(N4CollectionViewListBodyView.Mode.NORMAL);
        break;
    }

    // Views return to the normal selection display before m_editDelegate is cleared and the owner
    // is told that edit mode ended.
    setViewsToEditMode(false);
    m_editDelegate = null;

    m_callbacks.endEditMode();
  }

  /**
   * Makes trashed views visible again, with their separators, if they are still attached, then
   * drops the list; detached views are skipped.
   */
  private void restoreDeletedItemViews() {
    if (m_deletedItemViews != null) {
      final int countDeletedItemViews = m_deletedItemViews.size();
      for (int idx = 0; idx < countDeletedItemViews; ++idx) {
        N4CollectionItemView collectionItemView = m_deletedItemViews.get(idx);
        if (collectionItemView.isAttachedToWindow()) {
          collectionItemView.setViewVisibility(View.VISIBLE);
          ViewGroup parent = (ViewGroup)collectionItemView.getParent();
          N4ViewHelper.showItemDividerHandling(parent, collectionItemView);
        }
      }
    }

    m_deletedItemViews = null;
  }

  /**
   * Fires the API's data state event with the body's current state only when it differs from the
   * state passed in; a body without an indicator counts as AVAILABLE. Example: EMPTY before and
   * AVAILABLE now reports AVAILABLE; EMPTY before and after reports nothing.
   */
  private void notifyDataStateChanged(DataState forcedDataState) {
    CollectionUI api = m_callbacks.getAPI();
    if (api != null) {
      N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
      DataState currentState = DataState.AVAILABLE;
      if (bodyView.getListStateIndicatorView() != null) {
        currentState = bodyView.getListStateIndicatorView().getState();
      }
      if (currentState != forcedDataState) {
        api.getOnDataStateChanged().onEvent(api, currentState);
      }
    }
  }

    /**
     * Needs an active edit session, because it uses m_editDelegate and the preselected list. It
     * drops the preselection and change lists, then marks or unmarks only the item views currently
     * rendered that the delegate allows to be selected. With selected false, items already showing
     * NONE are not added to the deselected list.
     */
    public void selectAllItems(final boolean selected) {
        m_editModePreselectedItems.clear();
        m_editModeScopePreselectedItems = null;
        m_editModeNewSelectedItems = new ArrayList<T>();
        m_editModeNewDeselectedItems = new ArrayList<T>();

        N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
        final int childCount = bodyView.getChildCount();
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
        // Reports only the newly selected list, which is empty after a deselect-all.
        m_callbacks.selectedItemsChanged(m_editModeNewSelectedItems, UIEventCause.USER_INTERACTION);

    }

    /**
     * Re-applies the selection display to all rendered views through the current body. It resets
     * the last selected view and the selectable count, which incSelectableItems rebuilds since
     * this holder is passed to the body as its notify target. Only list bodies receive the trash
     * handler.
     */
    public void setViewsToEditMode(boolean editMode) {
        m_lastSelectedView = null;
        m_maxSelectableItems = 0;

        boolean multiSelection;
        Function<T,Boolean> isSelected;
        CollectionEditModeDelegate<API,T> editDelegate;
        if (editMode) {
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

    /**
     * Shows the delegate's prompt when nothing is selected and its info text otherwise, falling
     * back to a translated default with the count. A scope preselection uses the computed scope
     * count instead of the list size.
     */
    public void updateEditModeBar(API api, N4CollectionEditModeBarView editModeBarView) {
        if (editModeBarView != null) {
            List<T> selectedItems = getSelectedItemsList();
            int selectedItemsSize = m_editModeScopePreselectedItems != null ? calculateEditModeScopeSelectedSize() : selectedItems.size();
            String info = selectedItemsSize == 0 ?
                    m_editDelegate.getMultiSelectionPrompt(api) :
                    m_editDelegate.getMultiSelectionInfo(api, selectedItemsSize, selectedItems);
            if (StringHelper.isEmpty(info)) {
                info = I18N.translateWithParams("n4.ui.generic.collections.editmodebar.title.defaultInfo", I18N.asParameterMap("count", selectedItemsSize));
            }
            editModeBarView.getTextView().setText(info);
            // Select-all stays enabled while the selectable count covers trashed plus selected
            // items. Example: 5 selectable, 1 trashed and 3 selected give 5 >= 4, so it is
            // enabled.
            editModeBarView.getAllTextView().setEnabled(m_maxSelectableItems >= m_deletedItemViews.size() + selectedItemsSize);
            editModeBarView.getNoneTextView().setEnabled(selectedItemsSize != 0);
        }
    }

    /**
     * Opens an inline add editor in place of the add action view. A confirmed value goes to the
     * delegate's handleAddItem, whose success and failure both map to null, so the editor may
     * close either way. With reopenEditorOnConfirm the method calls itself to open a fresh editor
     * after each confirmed add.
     */
    public void quickAddItem(final N4AddItemActionView addItemActionView, InlineAddItemAction<T> action) {
        final InlineAddItemAction<T> finalAction = action;
        ValueEditor<?, T> editor = action.editorProvider.getEditor();
        // A null editor fails this check, so nothing is opened.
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
                    if (finalAction.reopenEditorOnConfirm && Boolean.TRUE.equals(confirmed)) {
                        quickAddItem(addItemActionView, finalAction);
                    }
                }
            });
        }
    }

    /**
     * m_isInLoading is set before the source changes, so a load error shows the failure indicator.
     */
    public void updateAll(DataList<T> iterable) {
        m_isInLoading = true;
        m_dataAdapter.setNewSource(iterable);
    }

    /**
     * Binds the holder to the API's collection. A Binding gets this holder as listener and is
     * replaced by its value. reloadItems true starts a new window at the data start or, with
     * bottom anchoring, at its end; false re-attaches the adapter and reloads its current window.
     */
    public void connectToCollection(boolean reloadItems, boolean multipleContexts) {
        API api = m_callbacks.getAPI();
        if (api != null) {
            Object collection = api.getCollection();
            boolean collectionIsBinding = false;
            if (collection instanceof Binding) {
                collectionIsBinding = true;
                Binding binding = (Binding) collection;
                binding.addListener(this);
                collection = binding.getValue();
                if (collection == null) {
                    collection = Collections.emptyList();
                }
            }

            // Integer.MIN_VALUE marks an unknown viewport top. It is also used when several
            // contexts share the body, as in a drill-down.
            int bodyViewportTop = Integer.MIN_VALUE;
            if (reloadItems) {
                N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
                if (bodyView.getHeight() != 0 && !multipleContexts) {
                    Rect r = bodyView.getDynamicViewsViewportRect();
                    bodyViewportTop = r.top;
                }
                // The adapter switches source only when the binding's value is a different object
                // than the one it iterates.
                if (collectionIsBinding && collection != m_dataAdapter.getIterable()) {
                    m_dataAdapter.setNewSource(collection);
                }
                // Bottom anchoring asks for the window at index size(), the end of the data.
                if (m_initAtBottom) {
                    m_dataAdapter.setActiveWindow(m_dataAdapter.size(), m_initialCountOfVisibleItems, new N4ListUIAdapterContextInfo(bodyViewportTop, 0, false, false));
                } else {
                    m_dataAdapter.setActiveWindow(0, m_initialCountOfVisibleItems, new N4ListUIAdapterContextInfo(bodyViewportTop, 0, false, false));
                }

            } else {
                N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
                // The body is re-aligned with the adapter's window start before re-attaching, and
                // a zero-height viewport counts as unknown.
                bodyView.setItemStartIndex(m_dataAdapter.getWindowStartIndex());

                int viewportTop = Integer.MIN_VALUE;
                if (bodyView.getHeight() != 0) {
                    Rect r = bodyView.getDynamicViewsViewportRect();
                    if (r.height() != 0) {
                        viewportTop = r.top;
                    }
                }

                m_dataAdapter.onReAttach();
                m_dataAdapter.reloadItems(false, new N4ListUIAdapterContextInfo(viewportTop, Integer.MIN_VALUE, true, false));
            }

        }

    }

    /**
     * Counterpart of connectToCollection: removes the binding listener and detaches the adapter.
     */
    public void disconnectFromCollection() {
        API api = m_callbacks.getAPI();
        if (api != null) {
            Object collection = api.getCollection();
            if (collection instanceof Binding) {
                ((Binding) collection).removeListener(this);
            }
        }
        m_dataAdapter.onDetach();
    }

    /**
     * Walks up from the component's parent to the nearest item view; the component itself is not
     * tested. Returns null when there is none.
     */
    public N4CollectionItemView<T> findCollectionItem(View itemComponent) {
        ViewParent parent = itemComponent.getParent();
        while (parent != null) {
            if (parent instanceof N4CollectionItemView) {
                return (N4CollectionItemView<T>) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Restores the touch area that opens the augmentation row.
     */
    private void handleAugmentationRowHelpers(N4CollectionItemView<T> itemView) {
        itemView.showAugmentationRowTouchAreaView();
    }

    /**
     * Hides the row in the current body type and brings back the item's touch area; components
     * outside any item are ignored.
     */
    public void hideAugmentationRow(View itemComponent) {
        N4CollectionItemView<T> itemView = findCollectionItem(itemComponent);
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

        handleAugmentationRowHelpers(itemView);
    }


    /**
     * Builds an augmentation row for the item holding the component, with one element per enabled
     * augmentation type. Nothing is shown for a list item with an inline editor open, for a
     * component outside any item, or when no type is enabled.
     */
    public void showAugmentationRow(View itemComponent, N4OnActionClickListener actionClickListener) {
        N4CollectionItemView<T> itemView = findCollectionItem(itemComponent);
        N4AugmentationRowView<N4CollectionItemView<T>> augmentationRowView = null;

        boolean isListInlineEditor = itemView != null && m_curDisplayModeType == 1 && ((N4ListCollectionItemView)itemView).getStateInlineEditorPresent();

        if (!isListInlineEditor && itemView != null) {
            itemView.getItem();

            Collection<AugmentationItemType> enabledAugmentationItems = m_curDisplayMode.enabledAugmentationItems;

            if (enabledAugmentationItems != null) {

                for (AugmentationItemType augmentationItemType : enabledAugmentationItems) {
                    String itemTypeIconLigature = null;
                    N4AugmentationItemType itemType = null;

                    // Each type maps to an icon ligature and an item type; ALERTS gets an icon but
                    // no item type, so its element has a null type.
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

                        // The row itself is created with the first element, and its outside-click
                        // listener hides the row again for the item it holds.
                        if (augmentationRowView == null) {
                            augmentationRowView = new N4AugmentationRowView<>(m_context);
                            augmentationRowView.setOnActionClickInternalListener(actionClickListener);
                            augmentationRowView.setItem(itemView);
                            augmentationRowView.setOutsideClickListener(new N4OnActionClickListener() {
                                @Override
                                public void onActionClick(View v) {
                                    N4AugmentationRowView<N4CollectionItemView<T>> augmentationRowView = (N4AugmentationRowView<N4CollectionItemView<T>>) v;
                                    hideAugmentationRow((View) augmentationRowView.getItem());
                                }
                            });
                        }

                        augmentationRowView.addItem(rowElementView);
                    }
                }

            }

        }

        // The close button appears on the item, and the current body decides where to show the
        // row.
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

            // The touch area helper is applied to the item of the row the body actually returned.
            if (shownRowView != null) {
                handleAugmentationRowHelpers(shownRowView.getItem());
            }
        }

    }


    /**
     * Group value of the nearest N4GroupingViewGroupView ancestor, or null when the view is not
     * inside a group.
     */
    private static Object getGroupValueFromView(View itemView) {
        ViewParent parent = itemView.getParent();
        while (parent != null) {
            if (parent instanceof N4GroupingViewGroupView) {
                return ((N4GroupingViewGroupView)parent).getGroupValue();
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Drills down into one group: the list is switched to that group's own scope, ungrouped and
     * unlimited, under a header with a back action. Collection, body window, adapter, scroll
     * container and first visible index are captured first for that back action. A custom
     * more-items action, or a group without its own scope, skips the drill-down.
     */
    private void handleMoreAction(View itemView, GroupInfo groupInfo) {
        if (groupInfo == null) {
            return;
        }

        if (m_curDisplayMode.useCustomMoreItemsAction) {
            m_callbacks.getCollectionDelegateBase().handleCustomMoreItemsAction(m_callbacks.getAPI(), groupInfo.groupValue);
            return;
        }

        Scope scopeForGroup = this.m_dataAdapter.getScope().getScopeForGroupValue(groupInfo.groupValue);
        if (scopeForGroup == null) {
            return;
        }

        API api = m_callbacks.getAPI();
        N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

        final Object oldCollection = api.getCollection();
        final long oldItemStartIndex = bodyView.getItemStartIndex();
        final long oldItemCount = bodyView.getItemCount();
        final N4ListUIDataAdapter<T> oldAdapter = m_dataAdapter;
        final N4UIScrollContainerPushData oldScrollViewData = bodyView.getScrollContainerView().pushScrollableContentView(null);
        final long firstVisibleOnScreenIndex = bodyView.getFirstVisibleItemIndex();

        // The current adapter is detached but kept in oldAdapter, so the back action can reuse it
        // unchanged.
        disconnectFromCollection();

        m_dataIsGrouped = false;
        m_isInLoading = true;
        m_viewportHeightChanged = true;

        bodyView.removeAllGroupViews();
        bodyView.setItemStartIndex(0);
        bodyView.setItemCount(0);

        m_drillDownInGroup = groupInfo;
        // Back action, ignored during edit mode. It restores the old adapter and collection,
        // reconnects without a reload, restores the window and scroll container, and schedules the
        // previously first visible item to be put back on screen before fully rebuilding the
        // views.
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

                m_dataAdapter = oldAdapter;
                api.setCollection(oldCollection);
                connectToCollection(false, false);

                N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
                bodyView.removeAllGroupViews();
                bodyView.setItemStartIndex(oldItemStartIndex);
                bodyView.setItemCount(oldItemCount);

                bodyView.getScrollContainerView().restoreScrollableContentView(oldScrollViewData);

                m_makeVisibleOnScreen = true;
                m_makeVisibleOnScreenIndex = firstVisibleOnScreenIndex;

                if (1 == m_curDisplayModeType) {
                    N4CollectionViewListBodyView.Grouping grouping = ((CollectionDisplayModeList)m_curDisplayMode).groupStyle == ListGroupHeaderStyle.TEXT_HEADER ? N4CollectionViewListBodyView.Grouping.TEXT_STYLE : N4CollectionViewListBodyView.Grouping.ICON_STYLE;
                    ((N4CollectionViewListBodyView)bodyView).setStateGrouping(grouping);
                }
                // Rebuilds at the adapter's current window with a correction of 0, and asks for
                // the viewport to be checked again after loading.
                generateItemViews(m_dataAdapter, true, m_dataAdapter.getWindowStartIndex(), 0);
                m_checkViewPortAfterLoadData = true;
            }
        };
        // The drill-down list uses text headers regardless of the mode's group style.
        if (1 == m_curDisplayModeType) {
            ((N4CollectionViewListBodyView)bodyView).setStateGrouping(N4CollectionViewListBodyView.Grouping.TEXT_STYLE);
        }
        // Adds the drill-down header, with its back listener, before the group's data arrives.
        new N4CollectionItemViewHandler<API, T>(bodyView, api, m_callbacks.getCollectionDelegateBase(), m_performCustomGrouping, 0, m_callbacks::previewIsCompoundPreview).addDrillDownGroup(m_drillDownInGroup.groupValue, m_drillDownInGroupBackHandler);
        api.setCollection(scopeForGroup);
        // The new adapter is anchored on the view that triggered the more action. It is connected
        // with multipleContexts true, so no viewport top is recorded.
        m_dataAdapter = new N4ListUIDataAdapter<T>(itemView, this, scopeForGroup, m_initialCountOfVisibleItems);
        connectToCollection(true, true);
    }


  /**
   * Handles more action of a specific group (header)
   */
  public void handleMoreAction(View source, View groupView)
  {
    // More actions are ignored in edit mode. The group view's value is matched against the
    // adapter's groups by strict or loose equality; the local variable shadows the field of the
    // same name, which only the private overload sets.
    if (m_editDelegate == null)
    {
      Object groupValue = getGroupValueFromView(groupView);

      if (groupValue != null)
      {
        GroupInfo m_drillDownInGroup = null;

        for (GroupInfo group : m_dataAdapter.getGroups())
        {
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
    // List items with an open inline editor ignore clicks.
    if (!(1 == m_curDisplayModeType && ((N4ListCollectionItemView<T>) view).getStateInlineEditorPresent()))
    {
      T item = view.getItem();

      if (m_editDelegate != null)
      {
        // allow editing
        API api = m_callbacks.getAPI();

        // Items the delegate refuses are left untouched, and no event is sent.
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
                // Single-selection session: the previous selection is cleared, then the change
                // lists are rebuilt so the clicked item is the only selection. Example:
                // preselected [A] and a click on B give deselected [A] and selected [B]; a click
                // on A itself leaves both lists empty. The session then ends at once with that
                // result.
                m_lastSelectedView.setStateSelection(N4CollectionItemSelectionState.NONE);
              }

              m_lastSelectedView = view;

              // clear out (new) selection lists
              m_editModeNewDeselectedItems.clear();
              m_editModeNewSelectedItems.clear();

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

              view.setStateSelection(N4CollectionItemSelectionState.SINGLE_SELECTED);

              // no more editing, we have our single-selection item
              _endEditMode(false);
            }
            else
            {
              // multi-selection edit mode: toggle selection state of the given item
              int existingIndex = CompareHelper.indexOfByLooseEquals(m_editModeNewDeselectedItems, item);

              // Multi-selection: an item deselected earlier in this session is only removed from
              // the deselected list, which restores its preselected state; otherwise it is added
              // as a new selection.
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

            // Deselect mirrors this: it undoes a new selection if there is one, and otherwise
            // records a deselection of a preselected or scoped item.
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

          // Outside edit mode, ACTIVATION passes the item to the delegate if it can be activated,
          // SINGLE_SELECTION replaces the selection with this item, and every other mode toggles
          // it in m_selectedItems.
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
              // Single selection keeps a one-element list and the view that shows it, so the next
              // click can clear that view.
              m_selectedItems = new ArrayList<T>(1);
            }
            else
            {
              m_selectedItems.clear();
            }

            m_selectedItems.add(view.getItem());

            m_lastSelectedView = view;
            m_lastSelectedView.setStateSelection(N4CollectionItemSelectionState.SINGLE_SELECTED);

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

              // Removal uses loose equality; an item not found leaves the list unchanged.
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
      // Long clicks on a touch area or augmentation indicator are redirected to the enclosing item
      // view.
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
        // Only item views whose box config is draggable can start a drag, and not views already
        // placed inside an N4ContainerView.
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
          CollectionUIDragSourceInfo<T> dragSourceInfo = new CollectionUIDragSourceInfo<T>();
          // The source info records this API and the item's group value, so the drag delegate and
          // later drop targets know where the item came from.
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
            
            // The drag shows a copy of the item view built by createDragItemView, not the view
            // itself; the method returns true once the drag has started.
            m_callbacks.getConsumingView().startDrag(itemView, createDragItemView(itemView, false), dragInfo);

            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * API call from the owning N4CollectionView: setup collection data with all relevant aspects
   */
  public void setCollection(Object newData, List<CollectionDisplayMode<T>> displayModes)
  {
    // prepare the views
    boolean dataGroupingNowPresent = false;
    // A change in grouping between the old and new data rebuilds the body, because group headers
    // depend on it.
    boolean dataGroupingPresentBefore = m_dataIsGrouped;
    Object initValue = initializeCollection(newData, displayModes);

    if (dataGroupingPresentBefore != m_dataIsGrouped)
    {
      // Due to data change grouping has changed and display mode may be invalid -> setup new display mode
      setupDisplayMode();
    }

    if (initValue instanceof Scope)
    {
      Scope<?> scope = (Scope<?>) initValue;

      if (scope.isGroupedScope())
      {
        dataGroupingNowPresent = true;
      }
    }

    // reset loading state
    m_isInLoading = true;

    // For a grouped scope the new adapter receives the current mode's empty-group and per-group
    // settings through the callback; other data passes null.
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
    // Registers or unregisters the consuming view for window-wide clicks. It is skipped when a
    // custom completion UI is shown or no window view exists, and the flag keeps it from being
    // added or removed twice.
    N4ViewGroup consumingView = m_callbacks.getConsumingView();
    N4WindowView windowView = consumingView.getWindowView();

    if (null != windowView)
    {
      if (!m_customCompletionUI)
      {
        if (attach)
        {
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
    // Re-runs updateCollectionItemView on every rendered item view, leaving the window and
    // grouping untouched.
    API api = m_callbacks.getAPI();
    N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

    // loop over all willing sub views
    int groupCount = bodyView.getChildCount();

    for (int i = 0; i < groupCount; i++)
    {
      View groupCandidate = bodyView.getChildAt(i);

      if (groupCandidate instanceof N4GroupingViewGroupView)
      {
        N4ViewGroup groupView = ((N4GroupingViewGroupView) groupCandidate).getItemContentView();

        if (groupView != null)
        {
          // loop over potential item views
          int itemCount = groupView.getChildCount();

          for (int j = 0; j < itemCount; j++)
          {
            View itemCandidate = groupView.getChildAt(j);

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
    // Re-reads group label, icon and action from the delegate for every rendered group header; a
    // null label is shown as an empty string.
    API api = m_callbacks.getAPI();
    CollectionDelegateBase<API, T> base = m_callbacks.getCollectionDelegateBase();
    N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

    // loop over all willing sub views
    int groupCount = bodyView.getChildCount();

    for (int i = 0; i < groupCount; i++)
    {
      View groupCandidate = bodyView.getChildAt(i);

      if (groupCandidate instanceof N4GroupingViewGroupView)
      {
        N4GroupingViewGroupView groupElement = (N4GroupingViewGroupView) groupCandidate;
        Object groupValue = groupElement.getGroupValue();
        N4ItemListGroupHeaderView headerView = null;

        // get the group header view of the group view
        switch (m_curDisplayModeType)
        {
        // The group view class depends on the display type, so each cast matches its
        // m_curDisplayModeType value.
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
    // Only list bodies in checkmark mode show checkmarks. Each rendered row asks the delegate
    // again and keeps its state when the answer is null.
    if ((1 == m_curDisplayModeType) && m_checkmarkMode)
    {
      API api = m_callbacks.getAPI();
      N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

      // loop over all willing sub views
      int groupCount = bodyView.getChildCount();

      for (int i = 0; i < groupCount; i++)
      {
        View groupCandidate = bodyView.getChildAt(i);

        if (groupCandidate instanceof N4GroupingViewGroupView)
        {
          N4ViewGroup groupView = ((N4GroupingViewGroupView) groupCandidate).getItemContentView();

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

                if (checkmarkInfo != null)
                {
                  itemView.setStateChecked(checkmarkInfo.marked);
                  itemView.getContentBoxView().showCheckmarkView(true).setEnabled(checkmarkInfo.enabled);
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
    // Works like a display mode switch without changing the mode. The first visible item becomes
    // the anchor and the scroll is corrected to it; the adapter then reloads its window later on
    // the window's async UI executor, using the viewport top captured now.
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

    final Rect dynamicViewsViewportRect = bodyView.getDynamicViewsViewportRect();

    bodyView.getWindowView().getAsyncUI().execute(() -> m_dataAdapter.reloadItems(true, new N4ListUIAdapterContextInfo(
        dynamicViewsViewportRect.top, Integer.MIN_VALUE, true, false)), null);
  }

  /**
   * Set the data state overriding the current empty data state hint
   */
  public void setDataStateEmptyOverride(DataState hint)
  {
    // Only an EMPTY indicator is replaced, and only by a hint other than EMPTY. LOADING and ERROR
    // get their translated texts; any other hint, such as AVAILABLE, sets that state with an empty
    // text.
    N4ListStateIndicatorView listStateIndicatorView = m_callbacks.getBodyView().getListStateIndicatorView();

    if (hint != null && listStateIndicatorView != null)
    {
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
    // Null only before setup has created the adapter.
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
    // Each typed getter returns the body cast to its class, or null when another display type is
    // active.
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
    // FILLED always installs the new value; REMOVED installs an empty list; REPLACED and MODIFIED
    // install the value only when it is a different object than the adapter's current iterable.
    // FILLED, REPLACED and MODIFIED re-evaluate bottom anchoring first.
    Object newData = event.getValue();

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
      m_initAtBottom = false;

      // remove all old content
      m_dataAdapter.setNewSource(Collections.emptyList());
    }
    else if ((BindingChangeEvent.ChangeType.REPLACED == event.getChangeType())
        || (BindingChangeEvent.ChangeType.MODIFIED == event.getChangeType()))
    {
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
    // Counts selectable views after setViewsToEditMode has reset the total to 0.
    m_maxSelectableItems++;
  }

  @Override
  public void setLastSelectedItem(N4CollectionItemView<T> lastSelectedItem)
  {
    // Records the view used as anchor for the next selection change.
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
      // Loaded data is applied only while the consuming view is attached and the request carried
      // context info, and only if the viewport top still equals the recorded offset or that offset
      // was Integer.MIN_VALUE. Otherwise the result is dropped; the loading flag is cleared in
      // every case.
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
    // Errors are ignored unless a load is in progress. During one, the body shows the failure
    // indicator and the loading flag is cleared.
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
    // Moves the window forward by one item, passing the current viewport top as context.
    Rect dynamicViewsViewportRect = m_callbacks.getBodyView().getDynamicViewsViewportRect();
    adapter.moveActiveWindow(1, new N4ListUIAdapterContextInfo(dynamicViewsViewportRect.top, 0, false, false));
  }

  /**
   * Keeps the body's start index aligned when the adapter shifts its start. Example: start 40 and
   * delta -5 give 35.
   */
  @Override
  public void onAdapterStartMoved(N4ListUIDataAdapter<T> adapter, long delta)
  {
    // align the item start index to the moved adapter start
    N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();

    // simply add the delta move starting from the current start index
    bodyView.setItemStartIndex(delta + bodyView.getItemStartIndex());
  }

    /**
     * A new source cancels any make-visible anchor. If the view is attached, the whole window is
     * rebuilt from index 0 at offset 0.
     */
    @Override
    public void onNewSource(N4ListUIDataAdapter<T> adapter) {

        // clear any pending make-visible index
        m_makeVisibleOnScreenIndex = -1;

        View consumingView = m_callbacks.getConsumingView();
        if (consumingView.isAttachedToWindow()) {
            // we do a complete initial fill of the window
            m_adapterWindowOffset = 0;
            generateItemViews(adapter, true, 0L, 0);
        }
        m_isInLoading = false;
    }

    @Override
    public void onNotificationReceived(N4ListUIDataAdapter<T> adapter, Notification notification) {
        m_callbacks.onNotificationReceived(notification);
    }

    /**
     * Debounces window refreshes. Each call bumps the counter and schedules a check 50 ms later
     * that runs only if no newer call came in. Example: three calls in a row move the window once,
     * for the last. That run consumes and resets m_createNewViewsInWindowUpdate.
     */
    private void requestUpdateWindow(N4ListUIDataAdapter<T> adapter) {
        // increment the counter, only the latest delayed request performs the update
        m_requireAdapterWindowUpdateDetector++;
        final N4CollectionViewBodyBaseView<T> boxView = m_callbacks.getBodyView();
        final int checkUpdateDetector = m_requireAdapterWindowUpdateDetector;
        N4UISyncWithUIThread.syncDelayedWithUIThread(boxView, 50L, () -> {
            if (m_requireAdapterWindowUpdateDetector == checkUpdateDetector) {
                Rect visWindow = boxView.getDynamicViewsViewportRect();
                adapter.moveActiveWindow(0L, new N4ListUIAdapterContextInfo(visWindow.top, 0, m_createNewViewsInWindowUpdate, false));
                m_createNewViewsInWindowUpdate = false;
            }
        });
    }

    /**
     * Applies single-item adapter changes to the rendered views; nothing happens while the
     * consuming view is detached.
     */
    @Override
    public void onChange(N4ListUIDataAdapter<T> adapter, N4ListUIDataAdapterEvent event) {

        View consumingView = m_callbacks.getConsumingView();
        if (!consumingView.isAttachedToWindow()) {
            return;
        }

        N4Log.v(LOG_TAG, "onChange start - type: %s", event.type.toString());
        final N4CollectionViewBodyBaseView<T> boxView = m_callbacks.getBodyView();
        switch (event.type) {
            case ADDED: {
                // Any insertion cancels a pending make-visible anchor. The event index is relative
                // to the window start, so it is turned into a global index first.
                m_makeVisibleOnScreenIndex = -1;
                long index = adapter.getWindowStartIndex() + event.index;
                N4CollectionItemViewHandler<API, T> addedItemView = new N4CollectionItemViewHandler<>(
                        boxView,
                        m_callbacks.getAPI(),
                        m_callbacks.getCollectionDelegateBase(),
                        m_performCustomGrouping,
                        m_drillDownInGroup == null ? m_curDisplayMode.maxItemsShownPerGroup : Integer.MAX_VALUE,
                        m_callbacks::previewIsCompoundPreview);
                GroupInfo groupInfo = null;
                long groupIndex = index;
                // Here the group position is computed whenever the data is grouped, custom
                // grouping included.
                if (m_dataIsGrouped) {
                    groupInfo = adapter.getGroupInfoOfIndex(index);
                    if (groupInfo != null) {
                        groupIndex = adapter.getIndexInGroup(groupInfo, index);
                    }
                }
                // First item into an empty body: the indicator and stale groups go away, the last
                // selected view and selectable count reset, and the body restarts at this index.
                if (0 == boxView.getItemCount()) {
                    // we had no items, so we must hide the list state indicator view
                    boxView.showListStateIndicatorView(false);
                    boxView.removeAllGroupViews();
                    m_lastSelectedView = null;
                    m_maxSelectableItems = 0;
                    boxView.setItemStartIndex(index);

                    T objectToAdd = (T) event.item;
                    if (objectToAdd instanceof N4ListUIDataAdapter.EmptyGroupItem) {
                        addedItemView.pushEmptyGroup(((N4ListUIDataAdapter.EmptyGroupItem)objectToAdd).groupValue, getEmptyGroupMessage(null));
                    } else {
                        N4CollectionItemView<T> v = addedItemView.pushItemView(objectToAdd, groupInfo, groupIndex);
                        updateCollectionItemView(v, objectToAdd);
                    }
                } else {
                    // insert the item at the appropriate index
                    T objectToAdd = (T) event.item;
                    if (objectToAdd instanceof N4ListUIDataAdapter.EmptyGroupItem) {
                        addedItemView.insertEmptyGroup(index, ((N4ListUIDataAdapter.EmptyGroupItem)objectToAdd).groupValue, getEmptyGroupMessage(null));
                    } else {
                        N4CollectionItemView<T> v = addedItemView.insertItemViewAt(index, objectToAdd, groupInfo, groupIndex);
                        updateCollectionItemView(v, objectToAdd);
                    }
                }
                // The window is refilled after the insert through the debounced update.
                requestUpdateWindow(adapter);
            }
            break;

            case MODIFIED: {
                // update the data view at the adapter index
                N4CollectionItemView<T> view = findViewAtItemIndex(adapter.getWindowStartIndex() + event.index);
                if (view != null) {
                    updateCollectionItemView(view, (T) event.item);
                }
            }
            break;

            case MOVED: {
                // A move removes the view from its old place, lowers the count, handles a group
                // left empty, then inserts a new view at the target index.
                m_makeVisibleOnScreenIndex = -1;
                long startIndex = adapter.getWindowStartIndex();
                // find the view item and remove it from its current place
                N4CollectionItemView<T> view = findViewAtItemIndex(startIndex + event.index);
                if (view != null) {
                    N4ViewGroup fromPath = (N4ViewGroup) view.getParent();
                    // remove view
                    fromPath.removeItem(view);
                    boxView.setItemCount(boxView.getItemCount() - 1L);
                    // check if fromPath is now empty
                    if (!N4CollectionItemViewHandler.hasContentViews(fromPath)) {
                        // find first parent that is a N4GroupingViewGroupView
                        ViewParent parent = fromPath.getParent();
                        while (parent != null) {
                            if (parent instanceof N4GroupingViewGroupView) {
                                // A group left empty either shows the empty message, when the mode
                                // keeps empty groups, or is removed from the body.
                                if (m_curDisplayMode.showEmptyGroups) {
                                    N4ListStateIndicatorView ind = ((N4GroupingViewGroupView)parent).showListStateIndicatorView(true);
                                    if (ind != null) {
                                        ind.getTextView().setText(getEmptyGroupMessage(null));
                                        ind.setState(DataState.EMPTY);
                                    }
                                } else {
                                    boxView.removeView((View) parent);
                                }
                                break;
                            } else {
                                parent = parent.getParent();
                            }
                        }
                    }
                    long toIndex = startIndex + event.moveTo;
                    // add it at the new index
                    N4CollectionItemViewHandler<API, T> addedItemView = new N4CollectionItemViewHandler<>(
                            boxView,
                            m_callbacks.getAPI(),
                            m_callbacks.getCollectionDelegateBase(),
                            m_performCustomGrouping,
                            m_drillDownInGroup == null ? m_curDisplayMode.maxItemsShownPerGroup : Integer.MAX_VALUE,
                            m_callbacks::previewIsCompoundPreview);
                    GroupInfo groupInfo = null;
                    long groupAdapterIndex = toIndex;
                    if (m_dataIsGrouped) {
                        groupInfo = adapter.getGroupInfoOfIndex(toIndex);
                        if (groupInfo != null) {
                            groupAdapterIndex = adapter.getIndexInGroup(groupInfo, toIndex);
                        }
                    }
                    T objectToAdd = (T) event.item;
                    N4CollectionItemView<T> toView = addedItemView.insertItemViewAt(toIndex, objectToAdd, groupInfo, groupAdapterIndex);
                    updateCollectionItemView(toView, objectToAdd);
                }
            }
            break;

            case REMOVED: {
                m_makeVisibleOnScreenIndex = -1;
                // find the view item and remove it
                N4CollectionItemView<T> view = findViewAtItemIndex(boxView.getItemStartIndex() + event.index);
                if (view != null) {
                    N4ViewGroup fromPath = (N4ViewGroup) view.getParent();
                    Rect visWindow = boxView.getDynamicViewsViewportRect();
                    // When a view above the viewport is removed, the next window update is told to
                    // create new views.
                    if ((long)view.getTop() < visWindow.top) {
                        // we remove a view that is above the current view port, we will have to add items at the bottom
                        m_createNewViewsInWindowUpdate = true;
                    }
                    // do the view removing
                    fromPath.removeItem(view);

                    // if we have no items left, show the empty data message
                    if (0 == m_dataAdapter.totalNumberOfItems()) {
                        // Last item removed: an overflow scroll is undone, groups are cleared and
                        // the empty indicator shown at start index 0, and no window update
                        // follows.
                        if (boxView.getTopPlaceholderView() != null &&
                                boxView.getTopPlaceholderView().getHeight() > 0 &&
                                boxView.getDynamicViewsViewportRect().top > 0) {
                            // we had at one point been scrolled down
                            // so reset scroll position
                            boxView.correctScrollOffset(-10000);
                        }
                        // remove all old groups
                        boxView.removeAllGroupViews();
                        // reset the list state indicator
                        boxView.setListIndicator(getEmptyGroupMessage(null), DataState.EMPTY);
                        // reset the item start index
                        boxView.setItemStartIndex(0);
                        notifyDataStateChanged(DataState.EMPTY);
                        // make sure we do not need an update
                        m_createNewViewsInWindowUpdate = false;
                        m_adapterWindowOffset = 0;
                    } else {
                        // Otherwise the count drops by one, an emptied group is handled as in
                        // MOVED, and the window is refilled through the debounced update.
                        boxView.setItemCount(boxView.getItemCount() - 1L);
                        // check if fromPath is now empty
                        if (!N4CollectionItemViewHandler.hasContentViews(fromPath)) {
                            // find first parent that is a N4GroupingViewGroupView
                            ViewParent parent = fromPath.getParent();
                            while (parent != null) {
                                if (parent instanceof N4GroupingViewGroupView) {
                                    if (m_curDisplayMode.showEmptyGroups) {
                                        N4ListStateIndicatorView ind = ((N4GroupingViewGroupView)parent).showListStateIndicatorView(true);
                                        if (ind != null) {
                                            ind.getTextView().setText(getEmptyGroupMessage(null));
                                            ind.setState(DataState.EMPTY);
                                        }
                                    } else {
                                        boxView.removeView((View) parent);
                                    }
                                    break;
                                } else {
                                    parent = parent.getParent();
                                }
                            }
                        }
                        // fill up the view again
                        requestUpdateWindow(adapter);
                    }
                }
            }
            break;

            case REPLACED: {
                // REPLACED reads the new item from the adapter at the global index, not from the
                // event.
                Object newItem = adapter.get(adapter.getWindowStartIndex() + event.index);
                N4CollectionItemView<T> view = findViewAtItemIndex(adapter.getWindowStartIndex() + event.index);
                if (view != null) {
                    updateCollectionItemView(view, (T) newItem);
                }

            }
            break;

            default:
                break;
        }
        N4Log.v(LOG_TAG, "onChange end");
    }

    /**
     * After a drop or reorder, data that is not an IDataCollection gets its cache refreshed and
     * the window moved by 0 to refresh it; IDataCollection sources are left alone.
     */
    private final void updateViewsWhenNecessary() {
        Iterable<T> it = m_dataAdapter.getIterable();
        // if the iterable is the cache data, we may need to cleanup windows
        if (it != null && !(it instanceof IDataCollection)) {
            // update the cache data, to optimize window handling
            m_dataAdapter.updateCacheData();
            final N4CollectionViewBodyBaseView<T> boxView = m_callbacks.getBodyView();
            Rect visWindow = boxView.getDynamicViewsViewportRect();
            // trigger window move by resetting the window
            m_dataAdapter.moveActiveWindow(0L, new N4ListUIAdapterContextInfo(visWindow.top, 0, true, true));
        }
    }

    /**
     * Builds a separate item view of the current type and fills it; previews always use element
     * previews. The third argument feeds updateCollectionItemView's dragUpdate flag, and an
     * unknown type yields null.
     */
    private N4CollectionItemView<T> createItemView(T item, boolean reorderablePreview, boolean compoundMode) {

        N4CollectionItemView<T> v;
        // display mode types: 1 list, 2 cards, 3 tiles, 4 previews, 5 buttons
        switch (m_curDisplayModeType) {
            case 1: {
                N4ListCollectionItemView<T> itemView = new N4ListCollectionItemView<>(m_context);
                itemView.setReorderablePreview(reorderablePreview);
                v = itemView;
            }
            break;

            case 2:
                v = new N4CardCollectionItemView<>(m_context);
                break;

            case 3:
                v = new N4TileCollectionItemView<>(m_context);
                break;

            case 4:
                v = new N4ElementPreviewCollectionItemView<>(m_context);
                break;

            case 5:
                v = new N4ButtonCollectionItemView<>(m_context);
                break;

            default:
                v = null;
                break;
        }

        updateCollectionItemView(v, item, compoundMode);
        return v;
    }

    /**
     * Drag copy of an item view: the copy gets draggable mode 512 for reordering and 256 for
     * drags, and is wrapped in a container whose virtual parent is the source's parent. It is
     * measured at exactly the source width and at most the source height.
     */
    private N4ContainerView createDragItemView(N4CollectionItemView<T> sourceView, boolean reorderablePreview) {

        N4CollectionItemView<T> otv = createItemView(sourceView.getItem(), reorderablePreview, false);
        otv.setDraggableMode(reorderablePreview ? 512 : 256);
        N4ViewGroup viewGroup = (N4ViewGroup)sourceView.getParent();
        // add a virtual parent and add the virtual draggable view to it, to replicate the view structure
        N4ContainerView ctv = new N4ContainerView(m_context, viewGroup, otv);
        // set the measurement values to simulate the real measurements
        ctv.setMeasureValues(
                false,
                View.MeasureSpec.makeMeasureSpec(sourceView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(sourceView.getHeight(), View.MeasureSpec.AT_MOST)
        );
        return ctv;
    }

    /**
     * Shows the drop placeholder before or after relToItemView, first removing any old
     * placeholder. With no target item a new empty group of the current type is appended and the
     * placeholder is added at index -1. The placeholder mode is 8192 for a conflict and 4096
     * otherwise.
     */
    private void showPlaceholderView(N4CollectionItemView<T> relToItemView, boolean beforeRelToItemView, boolean compoundPreview, T item) {

        N4DropTargetPlaceholderView placeHolderView = m_dragData.dropTargetPlaceholderView;

        if (placeHolderView != null) {
            // remove the old placeHolderView
            N4ViewGroup viewGroup = (N4ViewGroup) placeHolderView.getParent();
            viewGroup.removeViewAt(viewGroup.indexOfChild(placeHolderView));
            placeHolderView = null;
        }

        int offsetOfRelToItemView;
        N4ViewGroup targetViewGroup;
        final N4CollectionViewBodyBaseView<T> boxView = m_callbacks.getBodyView();
        if (relToItemView == null) {
            // we add a non-attached droptarget to the list, this will signalize that you can drop the element at the end
            offsetOfRelToItemView = -1;
            // The list group receives the height of the state indicator that is hidden here.
            int tmpYOffset = 0;
            View listStateIndicatorView = boxView.getListStateIndicatorView();
            if (listStateIndicatorView != null) {
                tmpYOffset = listStateIndicatorView.getHeight();
            }
            boxView.showListStateIndicatorView(false);
            switch (m_curDisplayModeType) {
                case 2: {
                    N4CardGroupView groupView = new N4CardGroupView<>(m_context);
                    targetViewGroup = groupView.getContentView();
                    boxView.addItem(groupView);
                }
                break;

                case 1: {
                    N4ListGroupView groupView = new N4ListGroupView<>(m_context);
                    groupView.getContentView().setGlobalListStateIndicatorViewHeight(tmpYOffset);
                    targetViewGroup = groupView.getContentView();
                    boxView.addItem(groupView);
                }
                break;

                case 3: {
                    N4TileGroupView groupView = new N4TileGroupView<>(m_context);
                    targetViewGroup = groupView.getContentView();
                    boxView.addItem(groupView);
                }
                break;

                case 4: {
                    N4PreviewGroupView groupView = new N4PreviewGroupView<>(m_context);
                    targetViewGroup = groupView.getContentView();
                    boxView.addItem(groupView);
                }
                break;

                case 5: {
                    N4ButtonGroupView buttonGroupView = new N4ButtonGroupView<>(m_context);
                    targetViewGroup = buttonGroupView.getContentView();
                    boxView.addItem(buttonGroupView);
                }
                break;

                default:
                    targetViewGroup = null;
                    break;
            }
        } else {
            targetViewGroup = (N4ViewGroup) relToItemView.getParent();
            // The placeholder takes the target's index, or the next one for a drop after it.
            offsetOfRelToItemView = targetViewGroup.indexOfChild(relToItemView);
            // let's see if we have to add the item before or after the drop target
            if (!beforeRelToItemView) {
                offsetOfRelToItemView++;
            }
        }

        switch (m_curDisplayModeType) {
            case 2: {
                placeHolderView = new N4DropTargetPlaceholderView(m_context);
            }
            break;

            case 1: {
                N4ListDropTargetPlaceholderView placeholderView = new N4ListDropTargetPlaceholderView(m_context);
                placeHolderView = placeholderView;
                // List placeholders are sized by a measure view holding a row built for the
                // preview item.
                if (item != null) {
                    N4ListCollectionItemView<T> itemView = new N4ListCollectionItemView<>(m_context);
                    updateCollectionItemView(itemView, item, false);
                    N4ContainerView containerView = new N4ContainerView(m_context, targetViewGroup, itemView);
                    containerView.setUseVirtualParentMeasurement(false);
                    placeholderView.attachMeasureView(containerView);
                }
            }
            break;

            case 4: {
                placeHolderView = new N4DropTargetPlaceholderView(m_context);
            }
            break;

            case 3: {
                N4TileDropTargetPlaceholderView placeholderView = new N4TileDropTargetPlaceholderView(m_context);
                placeHolderView = placeholderView;
                // Tile placeholders are sized by a label built from the preview item's label, or
                // an empty one.
                ComplexLabel labelInfo = null;
                if (item != null) {
                    labelInfo = m_callbacks.getLabelForItem(item);
                }
                if (labelInfo == null) {
                    labelInfo = new ComplexLabel();
                    labelInfo.primaryInfo = "";
                }
                N4ComplexLabelView labelView = new N4ComplexLabelView(m_context);
                N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig boxConfig = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig) targetViewGroup.getBoxConfig();
                labelView.updateConfig(boxConfig.get_Item().get_ContentBox().opt_Label());
                CollectionDisplayModeTiles displayModeTiles = (CollectionDisplayModeTiles) m_curDisplayMode;
                setComplexLabel(labelView, labelInfo, displayModeTiles.labelConfig);
                N4ContainerView containerView = new N4ContainerView(m_context, null, labelView);
                containerView.setUseVirtualParentMeasurement(false);
                placeholderView.attachMeasureView(containerView);
            }
            break;

            case 5: {
                placeHolderView = new N4DropTargetPlaceholderView(m_context);
            }
            break;

            default:
                break;
        }
        m_dragData.dropTargetPlaceholderView = placeHolderView;
        placeHolderView.setTargetInfo(relToItemView, beforeRelToItemView);
        // add the new placeHolderView
        targetViewGroup.addItem(placeHolderView, offsetOfRelToItemView);
        placeHolderView.setDroptargetMode(compoundPreview ? 8192 : 4096);
    }

    /**
     * Removes the placeholder. When the adapter is missing or empty, the empty indicator comes
     * back and the data state is reported.
     */
    private final void removePlaceholderView() {
        if (m_dragData.dropTargetPlaceholderView != null) {
            ViewGroup viewGroup = (ViewGroup) m_dragData.dropTargetPlaceholderView.getParent();
            viewGroup.removeView(m_dragData.dropTargetPlaceholderView);
            m_dragData.dropTargetPlaceholderView = null;

            if (m_dataAdapter == null || m_dataAdapter.size() == 0) {
                String emptyText = m_curDisplayMode.emptyCollectionText;
                if (null == emptyText) {
                    emptyText = I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text");
                }
                m_callbacks.getBodyView().setListIndicator(emptyText, DataState.EMPTY);
                notifyDataStateChanged(DataState.AVAILABLE);
            }
        }
    }

    /**
     * Returns the overlay now in use: a non-null message updates the existing overlay or creates
     * and shows one, and a null message removes it and returns null.
     */
    private N4NotificationOverlayView updateNotificationMessage(String dragDropMessage, boolean addingIntent) {
        N4NotificationOverlayView notificationView = m_notificationOverlayView;
        if (dragDropMessage != null) {
            if (notificationView != null) {
                notificationView.setDragDropReorderData(dragDropMessage, addingIntent);
            } else {
                // create a notification overlay view and add it
                notificationView = N4NotificationOverlayView.createDragDropReorderNotificationOverlap(m_context, dragDropMessage, addingIntent);
                m_notificationOverlayView = notificationView;
                m_notificationOverlayAPI = m_callbacks.getBodyView().showNotificationOverlay(m_notificationOverlayView);
            }
        } else if (notificationView != null) {
            removeNotificationMessage();
            notificationView = null;
        }
        return notificationView;
    }

    /**
     * A null message falls back to the drag-over message of the current drag.
     */
    private void updateDragMessage(N4DragData dragData, String message, boolean addingIntent) {
        // update our drag over message
        if (message == null) {
            message = m_dragData.dragOverMessage;
        }
        N4ViewGroup consumingView = m_callbacks.getConsumingView();
        N4NotificationOverlayView notificationView = updateNotificationMessage(message, addingIntent);
        dragData.updateNotificationOverlayView(consumingView, notificationView);
    }

    /**
     * Reorder messages never use the adding style.
     */
    private void updateReorderingMessage(N4ReorderingData reorderingData, String message) {
        N4ViewGroup consumingView = m_callbacks.getConsumingView();
        N4NotificationOverlayView notificationView = updateNotificationMessage(message, false);
        reorderingData.updateNotificationOverlayView(consumingView, notificationView);
    }

    /**
     * Calling it again without an overlay only clears the view field.
     */
    public void removeNotificationMessage() {
        if (m_notificationOverlayAPI != null) {
            m_notificationOverlayAPI.removeNotificationOverlay();
            m_notificationOverlayAPI = null;
        }
        m_notificationOverlayView = null;
    }

    /**
     * The preview falls back to the drag-over preview; with none, the preview view is dropped. A
     * new preview view is built only when the item differs from the shown one: the item view gets
     * a new group's content view as virtual parent and that group view gets the body, mirroring
     * the real nesting.
     */
    public void updateDragPreview(N4DragData state, T preview, boolean animate) {
        if (preview == null) {
            preview = m_dragData.dragOverPreview;
        }

        if (preview == null) {
            m_dragData.dragPreviewView = null;
        } else if (m_dragData.dragPreviewView == null || m_dragData.dragPreviewView.getUserData() != preview) {
            N4CollectionViewBodyBaseView<T> view = m_callbacks.getBodyView();
            N4ViewGroup rootContainerView = null;
            N4CollectionItemView<T> itemView = null;
            N4FlowLayout contentView = null;
            switch (m_curDisplayModeType) {
                case 1:
                    N4ListGroupView listView = new N4ListGroupView(m_context);
                    contentView = listView;
                    rootContainerView = listView.getContentView();
                    itemView = new N4ListCollectionItemView(m_context);
                    break;
                case 2:
                    N4CardGroupView cardView = new N4CardGroupView(m_context);
                    contentView = cardView;
                    rootContainerView = cardView.getContentView();
                    itemView = new N4CardCollectionItemView(m_context);
                    break;

                case 3:
                    N4TileGroupView tileView = new N4TileGroupView(m_context);
                    contentView = tileView;
                    rootContainerView = tileView.getContentView();
                    itemView = new N4TileCollectionItemView(m_context);
                    break;

                case 4:
                    N4PreviewGroupView previewView = new N4PreviewGroupView(m_context);
                    contentView = previewView;
                    rootContainerView = previewView.getContentView();
                    itemView = new N4ElementPreviewCollectionItemView(m_context);
                    break;
                case 5:
                    N4ButtonGroupView buttonView = new N4ButtonGroupView(m_context);
                    contentView = buttonView;
                    rootContainerView = buttonView.getContentView();
                    itemView = new N4ButtonCollectionItemView(m_context);
                    break;
            }

            updateCollectionItemView(itemView, preview, false);

            N4ContainerView rootContainerView2 = new N4ContainerView(m_context, view, contentView);
            N4ContainerView rootContainerView1 = new N4ContainerView(m_context, rootContainerView, itemView);
            rootContainerView1.addView(rootContainerView2);

            m_dragData.dragPreviewView = rootContainerView1;
        }

        state.updateDragView(m_dragData.dragPreviewView, animate);
    }
    /**
     * With a drop delegate, an abort resets the container's drop state while a normal exit
     * highlights it as a container again; both clear the target highlight, placeholder and
     * preview. Without a delegate only an abort removes the message.
     */
    private void cleanupDropVisualization(boolean aborted) {

        if (m_callbacks.getDropDelegate() != null) {
            N4BaseContentView rootContentView = m_callbacks.getConsumingView().findContentContainerView();
            if (rootContentView != null) {
                if (aborted)
                    rootContentView.resetDropState();
                else
                    rootContentView.setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
            }
            if (m_dragData != null) {
                if (m_dragData.lastDropTargetView != null) {
                    m_dragData.lastDropTargetView.setDroptargetMode(0);
                    m_dragData.lastDropTargetView = null;
                }
                removePlaceholderView();

                m_dragData.dragPreviewView = null;
            }

            removeNotificationMessage();
        } else if (aborted) {

            removeNotificationMessage();
        }
    }

    /**
     * Drag data is created here only when this collection is the source. Any collection with a
     * drop delegate highlights its container.
     */
    public void onDragStarted(N4DragData state) {

        if (m_callbacks.getAPI() != null) {
            N4ViewGroup consumingView = m_callbacks.getConsumingView();
            if (state.getSourceContainerView() == consumingView) {
                m_dragData = new N4CollectionDragData<T>();

                m_dragData.dragSourceInfo = state.getDragSourceInfo();
                m_dragData.dragAndDropHelper = state.getHelper();
            }

            if (m_callbacks.getDropDelegate() != null) {
                N4BaseContentView rootContentView = consumingView.findContentContainerView();
                if (rootContentView != null) {
                    rootContentView.setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
                }
            }
        }
    }

    /**
     * Every drag end is cleaned up as an abort, then all drag data is dropped.
     */
    public void onDragEnded(N4DragData state, boolean canceled) {

        cleanupDropVisualization(true);
        m_dragData = null;
    }

    /**
     * Only CollectionUIDropDelegate delegates take part. handleDragLocation forces the first
     * location event after entering to be evaluated, and compatibility, message and preview come
     * once from getDragOverInfo.
     */
    public void onDragEntered(N4DragData state) {

        DropDelegate<API, T> dropDelegate = m_callbacks.getDropDelegate();
        if (dropDelegate instanceof CollectionUIDropDelegate) {
            CollectionUIDropDelegate<API, T> collectionDropDelegate = (CollectionUIDropDelegate<API, T>) dropDelegate;
            API component = m_callbacks.getAPI();

            if (m_dragData == null) {
                m_dragData = new N4CollectionDragData<T>();
            }
            m_dragData.handleDragLocation = true;

            N4DragSourceInfo dragSourceInfo = state.getDragSourceInfo();
            CollectionUIDropMode supportedDropMode = collectionDropDelegate.getDropMode(component);
            m_dragData.contentContainerView = m_callbacks.getConsumingView().findContentContainerView();
            m_dragData.collectionUIDropMode = supportedDropMode;

            @SuppressWarnings("unchecked")
            DragOverInfo<T> dragOverInfo = collectionDropDelegate.getDragOverInfo(component, (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo);

            m_dragData.isCompatible = dragOverInfo.isCompatible;
            m_dragData.dragOverMessage = dragOverInfo.message;
            m_dragData.dragOverPreview = dragOverInfo.preview;
        }
    }

    public void onDragLeft(N4DragData state) {

        cleanupDropVisualization(false);
    }
    /**
     * Evaluates the drop at a position and, with commit, performs it. The delegate is asked only
     * when the target changes, right after entering, or on commit; in between the last message,
     * preview and validity are reused. Always returns false.
     */
    @SuppressWarnings("rawtypes")
    public boolean onDragLocation(float x, float y, N4DragData state, boolean commit) {

        API component = m_callbacks.getAPI();
        if (component == null) {
            return false;
        }

        N4ViewGroup rootView = m_callbacks.getConsumingView();

        DropDelegate<API, T> dropDelegate = m_callbacks.getDropDelegate();
        String infoMessage = null;
        if (dropDelegate != null) {
            N4BaseContentView rootContentView = m_dragData.contentContainerView;

            N4DragSourceInfo dragSourceInfo = state.getDragSourceInfo();
            CollectionUIDropTargetInfo<T> dropTargetInfo = new CollectionUIDropTargetInfo<T>();
            dropTargetInfo.component = component;

            T preview;
            boolean dropValid;
            if (m_dragData.isCompatible) {
                CollectionUIDropMode dropMode = m_dragData.collectionUIDropMode;
                dropValid = true;
                boolean updateDropLocation;
                // ON_COLLECTION: only drags from another view can drop here. The whole collection
                // is the target, and the content view shows the validity.
                if (dropMode == CollectionUIDropMode.ON_COLLECTION) {
                    if (state.getSourceContainerView() != rootView) {
                        if (m_dragData.handleDragLocation || commit) {
                            dropTargetInfo.dropLocationType = CollectionUIDropLocationType.COLLECTION;
                            dropTargetInfo.groupValue = null;
                            dropTargetInfo.targetItem = null;

                            @SuppressWarnings("unchecked")
                            DropOperationInfo<T> dropOperationInfo = dropDelegate.getDropOperationInfo(component,
                                    (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);

                            infoMessage = dropOperationInfo.message;
                            preview = dropOperationInfo.preview;

                            if (rootContentView != null) {
                                DropOperationValidity validity = dropOperationInfo.validity;
                                switch (validity) {
                                    case INVALID:
                                        dropValid = false;
                                        break;
                                    case VALID:
                                        rootContentView.setDropState(N4DropStateType.DROP_TARGET_VALID);
                                        break;
                                    case VALID_WITH_CONFLICT:
                                        rootContentView.setDropState(N4DropStateType.DROP_TARGET_VALID_WITH_CONFLICT);
                                        break;
                                }
                            }

                            m_dragData.handleDragLocation = false;
                            updateDropLocation = true;
                        } else {
                            preview = null;
                            updateDropLocation = false;
                        }
                    } else {
                        // A drag that started in this same view cannot drop onto it as a
                        // collection.
                        preview = null;
                        dropValid = false;
                        updateDropLocation = true;
                    }
                } else if (dropMode == CollectionUIDropMode.ON_GROUP) {
                    // ON_GROUP is valid with no preview.
                    preview = null;
                    updateDropLocation = true;
                } else if (dropMode == CollectionUIDropMode.ON_ITEM) {
                    // ON_ITEM: the item under the pointer, other than the source, is the target
                    // and is marked 16384 when invalid, 4096 when valid and 8192 on conflict; the
                    // previous target goes back to 0.
                    N4DropInfo dropInfo = state.getHelper().findDropableItemView(rootView, x, y, false);
                    if (dropInfo != null && dropInfo.itemView != state.getSourceItemView()) {
                        N4ViewGroup drop = (N4ViewGroup) dropInfo.itemView;
                        N4CollectionItemView<T> itemView = (drop instanceof N4CollectionItemView) ? (N4CollectionItemView<T>) drop : null;
                        if (m_dragData.lastDropTargetView != drop || m_dragData.handleDragLocation || commit) {
                            T targetItem = itemView.getItem();
                            dropTargetInfo.dropLocationType = CollectionUIDropLocationType.ITEM;
                            dropTargetInfo.groupValue = null;
                            dropTargetInfo.targetItem = targetItem;

                            @SuppressWarnings("unchecked")
                            DropOperationInfo<T> dropOperationInfo = dropDelegate.getDropOperationInfo(component,
                                    (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);
                            DropOperationValidity validity = dropOperationInfo.validity;
                            switch (validity) {
                                case INVALID:
                                    drop.setDroptargetMode(16384);
                                    dropValid = false;
                                    break;
                                case VALID:
                                    drop.setDroptargetMode(4096);
                                    break;
                                case VALID_WITH_CONFLICT:
                                    drop.setDroptargetMode(8192);
                                    break;
                            }

                            infoMessage = dropOperationInfo.message;
                            preview = dropOperationInfo.preview;

                            if (m_dragData.lastDropTargetView != null) {
                                m_dragData.lastDropTargetView.setDroptargetMode(0);
                            }
                            m_dragData.lastDropTargetView = drop;
                            updateDropLocation = true;
                        } else {
                            preview = null;
                            updateDropLocation = false;
                        }
                    } else if (m_dragData.lastDropTargetView != null || m_dragData.handleDragLocation) {
                        // Leaving all items falls back to the drag-over message and preview and
                        // counts as invalid.
                        if (m_dragData.lastDropTargetView != null) {
                            m_dragData.lastDropTargetView.setDroptargetMode(0);
                            m_dragData.lastDropTargetView = null;
                        }
                        infoMessage = m_dragData.dragOverMessage;
                        preview = m_dragData.dragOverPreview;
                        dropValid = false;
                        updateDropLocation = true;
                    } else {
                        preview = null;
                        updateDropLocation = false;
                    }
                } else if (dropMode == CollectionUIDropMode.BETWEEN_ITEMS) {
                    // BETWEEN_ITEMS: the hit test gives the item and whether the drop is before
                    // it. Finding nothing means a drop on the collection, with before set to true.
                    N4DropInfo dropInfo = state.getHelper().findDropableItemView(rootView, x, y, true);
                    N4ViewGroup dropItemView;
                    N4CollectionItemView<T> targetItemView;
                    boolean beforeItem;
                    boolean isSourcePosition;
                    if (dropInfo != null) {
                        dropItemView = (N4ViewGroup) dropInfo.itemView;
                        targetItemView = (dropItemView instanceof N4CollectionItemView) ? (N4CollectionItemView<T>) dropItemView : null;
                        beforeItem = dropInfo.before;
                        isSourcePosition = N4DragAndDropHelper.isSourceItemPosition(state.getSourceItemView(), dropInfo);
                    } else {
                        dropItemView = null;
                        targetItemView = null;
                        beforeItem = true;
                        isSourcePosition = false;
                    }

                    // Over the source's own position the placeholder is removed and the drop is
                    // invalid.
                    if (isSourcePosition) {
                        if (m_dragData.dropTargetPlaceholderView != null) {
                            removePlaceholderView();

                            infoMessage = m_dragData.dragOverMessage;
                            preview = m_dragData.dragOverPreview;
                            dropValid = false;
                            updateDropLocation = true;
                        } else {
                            preview = null;
                            updateDropLocation = false;
                        }
                    } else {
                        CollectionUIDropLocationType type = null;
                        updateDropLocation = true;
                        if (m_dragData.dropTargetPlaceholderView != null) {

                            if (!m_dragData.handleDragLocation) {
                                // Unless a new evaluation is forced, the placeholder is kept while
                                // the pointer is over it or still targets the same item and side.
                                updateDropLocation = (dropItemView != m_dragData.dropTargetPlaceholderView
                                        && (m_dragData.dropTargetPlaceholderView.getTargetItemView() != targetItemView
                                        || m_dragData.dropTargetPlaceholderView.isTargetPositionBefore() != beforeItem));
                            }

                            // unchanged position: keep the placeholder's current target
                            if (!updateDropLocation) {
                                targetItemView = (N4CollectionItemView<T>) m_dragData.dropTargetPlaceholderView.getTargetItemView();
                                beforeItem = m_dragData.dropTargetPlaceholderView.isTargetPositionBefore();
                            }
                        }

                        // The target info is filled on change or commit; without a target item the
                        // drop location is COLLECTION.
                        if (updateDropLocation || commit) {
                            if (targetItemView != null) {
                                T targetItem = targetItemView.getItem();
                                if (beforeItem) {
                                    type = CollectionUIDropLocationType.BEFORE_ITEM;
                                } else {
                                    type = CollectionUIDropLocationType.AFTER_ITEM;
                                }
                                dropTargetInfo.dropLocationType = type;
                                dropTargetInfo.groupValue = null;
                                dropTargetInfo.targetItem = targetItem;
                            } else {
                                type = CollectionUIDropLocationType.COLLECTION;
                                dropTargetInfo.dropLocationType = type;
                                dropTargetInfo.groupValue = null;
                            }
                        }

                        if (updateDropLocation) {
                            @SuppressWarnings("unchecked")
                            DropOperationInfo<T> dropOperationInfo = dropDelegate.getDropOperationInfo(component,
                                    (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);
                            DropOperationValidity validity = dropOperationInfo.validity;

                            infoMessage = dropOperationInfo.message;
                            preview = dropOperationInfo.preview;
                            T placeholderPreview = preview;
                            // The placeholder shows the delegate's preview, or the drag-over
                            // preview when there is none. INVALID removes it, while VALID and
                            // VALID_WITH_CONFLICT show it.
                            if (placeholderPreview == null) {
                                placeholderPreview = m_dragData.dragOverPreview;
                            }

                            boolean showPlaceholder = false;

                            switch (validity) {
                                case INVALID:
                                    removePlaceholderView();
                                    dropValid = false;
                                    break;
                                case VALID:
                                    showPlaceholder = true;
                                    break;
                                case VALID_WITH_CONFLICT:
                                    showPlaceholder = true;
                                    break;
                            }

                            if (showPlaceholder) {
                                showPlaceholderView(targetItemView, beforeItem, validity == DropOperationValidity.VALID_WITH_CONFLICT, placeholderPreview);
                            }
                        } else {
                            preview = null;
                        }
                    }
                } else {
                    // Any other drop mode is valid with no preview.
                    preview = null;
                    updateDropLocation = true;
                }

                // Fresh results are stored; otherwise the stored ones are used.
                m_dragData.handleDragLocation = false;
                if (updateDropLocation) {
                    m_dragData.lastDropMessage = infoMessage;
                    m_dragData.lastDropPreview = preview;
                    m_dragData.lastDropValid = dropValid;
                } else {

                    infoMessage = m_dragData.lastDropMessage;
                    preview = m_dragData.lastDropPreview;
                    dropValid = m_dragData.lastDropValid;
                }
            } else {
                // An incompatible drag always shows the drag-over message and is invalid.
                infoMessage = m_dragData.dragOverMessage;
                preview = null;
                dropValid = false;
            }

            boolean invalidPreview = !dropValid;
            boolean invalidMessage = !dropValid;
            // Within the source view, the content view shows source-invalid or the container
            // highlight. When no drop message exists, the source's drag message is shown in normal
            // style.
            if (state.getSourceContainerView() == rootView) {
                // dragging within the same view
                if (!dropValid) {
                    rootContentView.setDropState(N4DropStateType.DROP_SOURCE_INVALID);
                } else {
                    rootContentView.setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
                }

                if (infoMessage == null) {
                    infoMessage = dragSourceInfo.dragMessage;
                    invalidPreview = false;
                    invalidMessage = false;
                } else {
                    invalidPreview = false;
                }
            }

            // Visual feedback is skipped on commit.
            if (!commit) {
                updateDragMessage(state, infoMessage, invalidMessage);
                updateDragPreview(state, preview, invalidPreview);
            }

            // A valid commit calls handleDrop. Without a promise the views refresh at once;
            // otherwise they refresh after it succeeds.
            if (dropValid && commit) {
                @SuppressWarnings("unchecked")
                final Promise<Boolean, ?> promise = dropDelegate.handleDrop(component,
                        (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);
                if (promise == null) {
                   updateViewsWhenNecessary();
                } else if (promise != null) {
                    promise.then(new N4UIPromiseSuccessHandler<>(rootView, new Promise.SuccessHandler<Boolean>() {
                        @Override
                        public Object success(Boolean result) {
                            updateViewsWhenNecessary();

                            return Boolean.TRUE;
                        }
                    }), null);
                }
            }

        } else {
            // Without a drop delegate, only the source collection shows its drag message.
            if (state.getSourceContainerView() == rootView) {
                if (m_dragData == null) {
                    m_dragData = new N4CollectionDragData<T>();
                }
                updateDragMessage(state, state.getDragSourceInfo().dragMessage, false);
            }
        }

        return false;
    }
    /**
     * Remembers the item and its group so updateCollectionItemView can hand a rebuilt view to the
     * reorder helper, then starts reordering with a reorder-style copy.
     */
    private void startReordering(N4CollectionItemView<T> itemView) {
        m_reorderItem = itemView.getItem();
        m_reorderItemGroupValue = getGroupValueFromView(itemView);

        m_callbacks.getConsumingView().startReordering(this, itemView, createDragItemView(itemView, true));
    }

    /**
     * Called for each reorder step and once with commit. reorderable is the neighbor row; without
     * one there is no target, and a commit reports false.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Promise<Void, ?> onReordering(N4ReorderingData state, N4Reorderable reorderable, int gap, boolean before, boolean commit) {

        // The helper is stored anew on every step.
        m_reorderHelper = state.getHelper();

        Promise reorderingPromise;
        CollectionReorderDelegate<API, T> reorderDelegate = m_callbacks.getReorderDelegate();
        if (reorderDelegate != null) {
            API component = m_callbacks.getAPI();
            // Reordering works on list rows only; both source and neighbor are cast to
            // N4ListCollectionItemView.
            final T reorderItem = (T) ((N4ListCollectionItemView) state.getSourceItemView()).getItem();

            T referenceItem = null;
            PositionType positionType = null;
            ReorderTargetLocation<T> targetLocation = null;
            N4ListCollectionItemView reorderable1 = reorderable != null ? (N4ListCollectionItemView) reorderable : null;
            if (reorderable1 != null) {
                referenceItem = (T) reorderable1.getItem();

                targetLocation = new ReorderTargetLocation<T>();
                positionType = before ? PositionType.BEFORE : PositionType.AFTER;
                targetLocation.referenceItem = referenceItem;
                targetLocation.positionType = positionType;
            }

            if (!commit) {
                N4ListGroupContentView lastGroupContentView = null;
                if (reorderable1 != null) {
                    // The marker belongs to the neighbor's group content view; moving into another
                    // group hides the old marker first.
                    for (ViewParent parent = reorderable1.getParent(); parent != null; parent = parent.getParent()) {
                        if (parent instanceof N4ListGroupContentView) {
                            lastGroupContentView = (N4ListGroupContentView) parent;
                            break;
                        }
                    }
                }

                N4ListGroupContentView updateGroupContentView = m_lastReorderingGroupContentView;
                boolean updateContentView = (lastGroupContentView != updateGroupContentView);

                if (updateContentView) {
                    if (updateGroupContentView != null) {
                        updateGroupContentView.hideReorderPositionMarkerView();
                    }
                    m_lastReorderingGroupContentView = lastGroupContentView;
                }

                updateGroupContentView = lastGroupContentView;

                if (updateGroupContentView != null) {
                    // Marker y is the neighbor's top, plus its height for a drop after it. A gap
                    // between 1 and 15 moves the marker outward by half the gap, rounded up.
                    // Example: top 120, height 40, after, gap 5 give 160 + 3 = 163.
                    int[] location = new int[2];
                    N4ViewHelper.calcViewPosInView(updateGroupContentView, reorderable1, location);
                    int top = location[1];


                    if (!before) {
                        top += reorderable1.getHeight();
                    }

                    // move the marker into the middle of a small gap
                    if (gap > 0 && gap < 16) {
                        if (before) {
                            top -= (gap + 1) >> 1;
                        } else {
                            top += (gap + 1) >> 1;
                        }
                    }
                    updateGroupContentView.showReorderPositionMarkerView(top);
                }

                // Each step also updates the delegate's info message.
                final String reorderInfoMessage = reorderDelegate.getReorderInfoMessage(component, reorderItem, targetLocation);
                updateReorderingMessage(state, reorderInfoMessage);
                reorderingPromise = Promise.success(null);
            } else {
                Promise<Boolean, ?> handleReorderPromise;
                // Commit hands the move to the delegate. Cleanup runs when its promise settles,
                // and views refresh only when the result is true.
                if (targetLocation != null) {
                    handleReorderPromise = reorderDelegate.handleReorder(component, reorderItem, targetLocation);

                } else {
                    handleReorderPromise = Promise.success(Boolean.FALSE);
                }
                N4ViewGroup rootView = m_callbacks.getConsumingView();
                reorderingPromise = handleReorderPromise.then(
                        new N4UIPromiseSuccessHandler<>(rootView, result -> {
                            cleanupReordering(Boolean.TRUE.equals(result));
                            return null;
                        }),
                        new N4UIPromiseFailureHandler<>(rootView, error -> {
                            cleanupReordering(false);
                            return error;
                        }));
            }
        } else {
            // Without a reorder delegate the steps do nothing.
            reorderingPromise = Promise.success(null);
        }
        return reorderingPromise;
    }

  /**
   * Hooks the owning collection view implements: access to the body and consuming view, the API
   * and delegates, per-item content, and notifications for selection and edit mode changes and for
   * adapter notifications.
   */
  public interface Callbacks<T, API> {
    void triggerUpdateEditModeBar();

    void selectedItemsChanged(List<T> selectedItems, UIEventCause uiEventCause);

    N4CollectionViewBodyBaseView<T> getBodyView();

    void setBodyView(N4CollectionViewBodyBaseView<T> bodyView);

    N4ViewGroup getConsumingView();

    API getAPI();

    CollectionDelegateBase<API, T> getCollectionDelegateBase();

    TemplateConfig<T> getTemplateConfigForItem(T item, CollectionTemplateUseCase useCase);

    void updateCollectionItemView(
      N4CollectionItemView<T> item,
      CollectionUIInteractionMode mode,
      N4SelectionHandleView handleView);

    String getLabelForButtonItem(T item);

    ComplexLabel getLabelForItem(T item);

    Object getImageForItem(T item);

    Object previewImagesForCompoundItem(T item);

    boolean previewIsCompoundPreview(T item);

    DragDelegate<API, T> getDragDelegate();

    DropDelegate<API, T> getDropDelegate();

    CollectionReorderDelegate<API, T> getReorderDelegate();

    boolean getShowLinkTypeIndicatorState(T item);

    void endEditMode();

    void onNotificationReceived(Notification notification);

    CollectionCheckmarkDelegate<API, T> getCheckmarkDelegate();
  } // interface Callbacks

  /**
   * Hides the marker and message, refreshes the views when the reorder reported success, and
   * clears the reorder state.
   */
  private void cleanupReordering(boolean update) {
    if (null != m_lastReorderingGroupContentView) {
      m_lastReorderingGroupContentView.hideReorderPositionMarkerView();
      m_lastReorderingGroupContentView = null;
    }
    removeNotificationMessage();
    if (update) {
      updateViewsWhenNecessary();
    }
    m_reorderHelper = null;
    m_reorderItem = null;
    m_reorderItemGroupValue = null;
  }

  /**
   * Uses the last known viewport height.
   */
  public void handleViewportMoves(int y) {
    handleViewportMoves(y, m_viewportHeight);
  }

  /**
   * Moves the adapter window as the viewport scrolls by y. A viewport inside the window, with 20
   * px tolerance, shifts the window by half a viewport once it comes within a third of the
   * viewport height of an edge. A viewport outside the window jumps to the start, the end or an
   * estimated index.
   */
  public void handleViewportMoves(int y, int viewportHeight) {
    final API collectionUI = m_callbacks.getAPI();
    if (null == collectionUI) {
        return;
    }
    final N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
    final Rect itemsInViewport = bodyView.getDynamicViewsViewportRect();
    if (0 == itemsInViewport.height()) {
        return;
    }
    final int adapterWindowTopY = m_adapterWindowOffset;
    final int adapterWindowBottomY = adapterWindowTopY + m_adapterWindowHeight;

    final int scrollThresholdY = viewportHeight / 3;

    dumpViewPort("movedBy", ", y: " + y + ", viewportHeight: " + viewportHeight + ", limit: " + scrollThresholdY);

    int x;
    long delta;
    int threshold = 20;
    boolean updatePlaceholder = true, updateWindow = false;
    if (adapterWindowTopY - threshold <= itemsInViewport.top && itemsInViewport.bottom <= adapterWindowBottomY + threshold) {
        // viewport is still inside the adapter window: shift the window when nearing its edges
        final boolean needUp = 0 >= y && 0 != adapterWindowTopY
                && scrollThresholdY + adapterWindowTopY
                >= itemsInViewport.top;
        // needUp requires scrolling up, a window not at the data start, and the viewport top
        // within scrollThresholdY of the window top; needDown mirrors this at the bottom.
        final boolean needDown = 0 <= y
                && adapterWindowBottomY - scrollThresholdY
                <= itemsInViewport.bottom;
        if (needUp || needDown) {
            final int singleItemHeight
                    = m_adapterWindowHeight
                    /m_dataAdapter.getWindowSize();

            // Example: a window height of 3000 over 30 items gives 100 px per item, so a 900 px
            // viewport moves 450 / 100 = 4 items.
            final int movedX = (viewportHeight / 2) / singleItemHeight;
            x = needUp && 0 >= y
                    ? -movedX
                    : movedX;
            // The delta is measured against the adapter's window start, from the body's start
            // index plus the move.
            delta = (bodyView.getItemStartIndex() + x)
                    - m_dataAdapter.getWindowStartIndex();
            if (0 != delta) {
                m_dataAdapter.moveActiveWindow(
                        delta,
                        new N4ListUIAdapterContextInfo(
                                itemsInViewport.top/*keepScrollOffsetInto*/,
                                0/*keepListScrollOffsetInit*/,
                                false/*m_resetCursorPosition*/,
                                true/*m_restorePosition*/
                        )
                );
            }
        }
    } else {
        // viewport has left the adapter window: jump to start, end or the estimated position
        long windowStartIndex;
        int unadjustedTargetPosY;
        // Scrolled to the very top: the window resets to index 0.
        if (0 == itemsInViewport.top) {
            updatePlaceholder = false;
            windowStartIndex = 0L;
            unadjustedTargetPosY = 0;
            updateWindow = true;
        } else if (itemsInViewport.bottom == bodyView.getDynamicViewsHeight()) {
            // Scrolled to the bottom: the window goes to the end of the data.
            updatePlaceholder = false;
            windowStartIndex = m_dataAdapter.size();
            unadjustedTargetPosY = Integer.MIN_VALUE;
            updateWindow = true;
        } else {
            // Otherwise the distance beyond the window plus half a viewport is turned into items,
            // negative above the window. Example: window top 10000, viewport top 7000 and viewport
            // 900 give -(3000 + 450) = -3450 px, which is -34 items at 100 px each.
            if (adapterWindowTopY > itemsInViewport.top) {
                unadjustedTargetPosY
                        = -(adapterWindowTopY - itemsInViewport.top + viewportHeight / 2);
            } else {
                unadjustedTargetPosY
                        = itemsInViewport.bottom - adapterWindowBottomY + viewportHeight / 2;
            }

            final int paramWindowSize = m_dataAdapter.getWindowSize();
            final int effectiveWindowSize = m_dataAdapter.getEffectiveWindowSize();
            // Uses the smaller of the configured and effective window sizes, or the configured
            // size when the effective one is 0.
            final int windowSize = 0 == effectiveWindowSize || paramWindowSize < effectiveWindowSize
                ? paramWindowSize
                : effectiveWindowSize;

            final int singleItemHeight = m_adapterWindowHeight/windowSize;

            x = 0 < singleItemHeight
                    ? unadjustedTargetPosY/singleItemHeight
                    : 0;

            windowStartIndex = bodyView.getItemStartIndex() + x;

            final long listSize = m_dataAdapter.size();
            // The start is clamped so a full window fits before the end. Example: size 100, window
            // 30 and an estimated start of 90 become 70.
            if (windowStartIndex + paramWindowSize > listSize) {
                windowStartIndex = Math.max(0L, listSize - paramWindowSize);
            }
        }
        delta = windowStartIndex - m_dataAdapter.getWindowStartIndex();
        if (updateWindow || 0L != delta) {
            m_dataAdapter.moveActiveWindow(delta,
                new N4ListUIAdapterContextInfo(
                    itemsInViewport.top/*keepScrollOffsetInto*/,
                    unadjustedTargetPosY/*keepListScrollOffsetInit*/,
                    updateWindow,
                    updatePlaceholder
                )
            );
        }
    }
  }

  /**
   * Height changes under 100 px are ignored. Example: from 800, 850 is ignored while 950 is stored
   * and flagged.
   */
  public void checkViewPortHeightChanged(int measureSpec) {
    final int height = View.MeasureSpec.getSize(measureSpec);
    // only react to significant changes of the viewport height
    if (100 <= Math.abs(m_viewportHeight - height)) {
        m_viewportHeightChanged = true;
        m_viewportHeight = height;
    }
  }

  /**
   * Runs once after a load that asked for it, unless a make-visible is pending. If the viewport
   * extends more than 20 px beyond the window, the window moves by that distance in items plus one
   * in its direction. Example: 250 px below at 100 px per item moves 1 + 2 = 3 items.
   */
  public void checkViewPortAfterLoadData() {
    if (m_checkViewPortAfterLoadData && !m_makeVisibleOnScreen) {
        m_checkViewPortAfterLoadData = false;
        final N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
        final Rect itemsInViewport = bodyView.getDynamicViewsViewportRect();
        int diff;
        int direction;
        if (itemsInViewport.top < m_adapterWindowOffset) {
            diff = -(m_adapterWindowOffset - itemsInViewport.top);
            direction = -1;
        } else if (itemsInViewport.bottom > m_adapterWindowOffset + m_adapterWindowHeight) {
            diff = itemsInViewport.bottom - (m_adapterWindowOffset + m_adapterWindowHeight);
            direction = 1;
        } else {
            diff = 0;
            direction = 0;
        }
        if (0 != diff && Math.abs(diff) > 20) {
            dumpViewPort("after layout of generateViews - need to correct " + (1 == direction ? "bottom" : "top"),
                    ", diff: " + diff);
            final int singleItemHeight = m_adapterWindowHeight / m_dataAdapter.getWindowSize();
            final int x = 0 < singleItemHeight
                    ? direction + diff / singleItemHeight
                    : direction;
            final long windowStartIndex = bodyView.getItemStartIndex() + x;
            m_dataAdapter.moveActiveWindow(
                    windowStartIndex - m_dataAdapter.getWindowStartIndex(),
                    new N4ListUIAdapterContextInfo(
                            itemsInViewport.top/*keepScrollOffsetInto*/,
                            diff/*keepListScrollOffsetInit*/,
                            false/*m_resetCursorPosition*/,
                            false/*m_restorePosition*/
                    )
            );
        }
    }
  }

  ///////////////////
  ///////////////////
  //
  // hierachy change notifications
  //
  //

    public void afterLayoutChildren(final N4ViewGroup contentContainer, final N4ViewGroup contentScroller) {
      // Applies any scroll offset queued by views added above the viewport, then clears it.
      final N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
      final N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews = bodyView.getScrollOffsetIncrementingViews();
      if (null != scrollOffsetIncrementingViews) {
          bodyView.setScrollOffsetIncrementingViews(null);
          final int scrollOffset = scrollOffsetIncrementingViews.getViewsHeight();
          contentScroller.correctScrollOffset(scrollOffset);
          dumpViewPort("after layout", ", scrollOffset: " + scrollOffset);
      }
      boolean windowResizePending;
      // After a viewport change the window is sized to three viewports. Example: 900 px at 60 px
      // per item gives 2700 / 60 = 45 items. A different size is applied later through
      // setActiveWindow.
      if (m_viewportHeightChanged) {
          if (0 < bodyView.getItemCount()) {
              final N4CollectionItemViewHandler<API, T> itemViewHandler
                  = new N4CollectionItemViewHandler<API, T>(
                      bodyView,
                      m_callbacks.getAPI(),
                      m_callbacks.getCollectionDelegateBase(),
                      m_performCustomGrouping,
                      m_curDisplayMode.maxItemsShownPerGroup,
                      m_callbacks::previewIsCompoundPreview
              );

              final int averageItemHeight = itemViewHandler.getAverageItemHeight();
              // With no measured item height yet the method returns and leaves the flag set, so
              // the next layout tries again.
              if (0 == averageItemHeight) {
                  return;
              }
              final int allItemsHeight = m_viewportHeight*3;
              windowResizePending = true;
              final int newWindowSize = 0 == averageItemHeight ? 1 : allItemsHeight / averageItemHeight;
              if (newWindowSize != m_dataAdapter.getWindowSize()) {
                  N4UISyncWithUIThread.syncDelayedWithUIThread(
                      bodyView,
                      0L,
                      () -> {
                          final Rect itemsInViewport = bodyView.getDynamicViewsViewportRect();

                          long windowStartIndex = bodyView.getItemStartIndex();

                          final long listSize = m_dataAdapter.size();
                          int keepAnchorOffset = 0;
                          // A pending make-visible index centers the new window on it. Example:
                          // index 100 and size 45 start at 78.
                          if (-1L != m_makeVisibleOnScreenIndex) {
                              // center the window around the item that has to become visible
                              keepAnchorOffset = Integer.MIN_VALUE;
                              windowStartIndex = m_makeVisibleOnScreenIndex - newWindowSize/2;
                              if (0L > windowStartIndex) windowStartIndex = 0L;
                          }
                          // The start is clamped to fit the list, and a start not beyond the
                          // window size drops to 0.
                          if (windowStartIndex + newWindowSize > listSize) {
                              windowStartIndex = windowStartIndex > newWindowSize
                                  ? Math.max(0L, listSize - newWindowSize)
                                  : 0L;
                          }
                          m_dataAdapter.setActiveWindow(
                              windowStartIndex,
                              newWindowSize,
                              new N4ListUIAdapterContextInfo(
                                      itemsInViewport.top/*keepScrollOffsetInto*/,
                                      keepAnchorOffset,
                                      false/*m_resetCursorPosition*/,
                                      false/*m_restorePosition*/
                              )
                          );
                      }
                  );
              } else {
                  windowResizePending = false;
              }
              m_adapterWindowHeight = allItemsHeight;
              m_viewportHeightChanged = false;
          } else {
              windowResizePending = false;
          }
      } else {
          final N4CollectionItemViewHandler<API, T> itemViewHandler
              = new N4CollectionItemViewHandler<API, T>(
                      bodyView,
                      m_callbacks.getAPI(),
                      m_callbacks.getCollectionDelegateBase(),
                      m_performCustomGrouping,
                      m_curDisplayMode.maxItemsShownPerGroup,
                      m_callbacks::previewIsCompoundPreview
          );

          // Without a viewport change the window height is measured from the rendered views.
          m_adapterWindowHeight = itemViewHandler.getItemsHeight();
          windowResizePending = false;
      }
      // Make-visible runs only when no resize is pending; a rendered anchor item then has its top
      // scrolled to m_adapterWindowOffset, and the request is cleared.
      if (m_makeVisibleOnScreen && !windowResizePending) {
          if (-1L != m_makeVisibleOnScreenIndex && 0L != m_makeVisibleOnScreenIndex) {
              final long itemStartIndex = bodyView.getItemStartIndex();
              final long itemCount = itemStartIndex + bodyView.getItemCount();
              if (itemStartIndex <= m_makeVisibleOnScreenIndex
                  && m_makeVisibleOnScreenIndex < itemCount) {
                  final N4CollectionItemView<T> view
                      = findViewAtItemIndex(m_makeVisibleOnScreenIndex);
                  if (null != view) {
                      final int top = bodyView.getDynamicViewsTopOfView(view);
                      contentContainer.correctScrollOffset(top - m_adapterWindowOffset);
                  }
              }
          }
          m_makeVisibleOnScreen = false;
      }
    } // method afterLayoutChildren

  /**
   * Zero when the top placeholder is missing or GONE.
   */
  private final int getTopPlaceholderHeight() {
      final N4ScrollPlaceholderView view = m_callbacks.getBodyView().getTopPlaceholderView();
      return null == view || View.GONE == view.getVisibility()
          ? 0
          : view.getMeasuredHeight();
  }

  /**
   * Removes the top placeholder height from element 1 of the range. With items before the start, a
   * value equal to the height is reduced too, to 0. Example: height 10000 turns 10500 into 500.
   */
  public void getRealScrollRange(final int scrollRange[]) {
      final int offset = getTopPlaceholderHeight();
      if (m_callbacks.getBodyView().getHasItemsBeforeStart()
          ? scrollRange[1] >= offset
          : scrollRange[1] > offset) {
          scrollRange[1] -= offset;
      }
  }

  /**
   * Same correction applied to the scroll position in element 1.
   */
  public void getRealScrollPosition(final int scrollRange[]) {
      final int offset = getTopPlaceholderHeight();
      if (m_callbacks.getBodyView().getHasItemsBeforeStart()
          ? scrollRange[1] >= offset
          : scrollRange[1] > offset) {
          scrollRange[1] -= offset;
      }
  }

  public void setViewportHeightChanged(boolean viewportHeightChanged) {
      m_viewportHeightChanged = viewportHeightChanged;
  }

  /**
   * Clears any pending make-visible index.
   */
  public void resetVisibleOnScreenIndex() {
      m_makeVisibleOnScreenIndex = -1L;
  }

  ///////////////////
  ///////////////////
  //
  // drag and drop
  //
  //

     public Boolean isDragExtendedHitTest(float x, float y) {
         // Gives no hit test answer; it always returns null.
         return null;
     }

  //Dataadapterlistener interface

  @Override
  public void onTotalNumberOfItemsChanged(N4ListUIDataAdapter<T> adapter, long newTotalNumberOfItems) {
  }

    /**
     * Diagnostic hook called with a message and suffix; its body is empty, so those calls have no
     * effect.
     */
    public void dumpViewPort(String message, String suffix) {
    }
}
