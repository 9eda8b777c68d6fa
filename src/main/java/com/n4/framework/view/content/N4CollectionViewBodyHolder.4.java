package com.n4.framework.view.content;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkInfo;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropMode;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.draganddrop.N4DragSourceInfo;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.draganddrop.N4ReorderingHelper;
import com.n4.framework.view.root.N4BaseContentView;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;
import com.n4.framework.view.widget.N4LinkTypeIndicatorView;
import com.n4.framework.view.widget.N4SelectionHandleView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This holder class delegates certain generic body aspects from the collection view into the body views.
 */
public class N4CollectionViewBodyHolder<T, API extends CollectionUI<T>> implements N4ListUIDataAdapterListener<T>, N4CollectionItemUpdateNotifyAPI<T>, BindingChangeListener<Object>,
    N4ReorderingHandler {
  private static final String LOG_TAG = N4CollectionViewBodyHolder.class.getSimpleName();

  private final Callbacks<T, API> m_callbacks;

  public CollectionDisplayMode<T> m_curDisplayMode;
  private int m_curDisplayModeType;

  private Bitmap m_placeholderImage;

  private CollectionUIInteractionMode m_interactionMode;
  private boolean m_checkmarkMode;
  private N4OnActionClickListener m_checkmarkListener;
  private List<T> m_selectedItems;
  private CollectionEditModeDelegate<API, T> m_editDelegate;
  public boolean m_editModeMultiSelection;
  private List<T> m_editModePreselectedItems;
  private List<T> m_editModeNewSelectedItems;
  private List<T> m_editModeNewDeselectedItems;
  private Scope<ReferenceableDataObject> m_editModeScopePreselectedItems;
  private long m_editModeScopePreslectedItemsCount;
  private Promise.PromiseFunction<EditModeResult<T>> m_editModeResolveHandler;
  private List<N4CollectionItemView<T>> m_deletedItemViews;

  private T m_reorderItem;
  private Object m_reorderItemGroupValue;
  private N4ReorderingHelper m_reorderHelper;
  private View.OnTouchListener m_reorderActionHandler;

  private N4CollectionDragData<T> m_dragData;

  private static final class N4CollectionDragData<T> {
    public boolean handleDragLocation;
    public boolean isCompatible;
    public N4BaseContentView contentContainerView;
    public N4ContainerView dragPreviewView;
    public N4DropTargetPlaceholderView dropTargetPlaceholderView;
    public N4ViewGroup lastDropTargetView;
    public CollectionUIDropMode collectionUIDropMode;
    public T dragOverPreview;
    public String dragOverMessage;
    public boolean lastDropValid;
    public String lastDropMessage;
    public T lastDropPreview;
    public N4DragSourceInfo dragSourceInfo;
    public N4DragAndDropHelper dragAndDropHelper;
  }

  /**
   * Binds one item into a recycled item view for the current display mode. Every state that can
   * vary is set on both branches, because the view may still hold another item's state. The casts
   * below need the item view and m_curDisplayMode to match m_curDisplayModeType, or they throw
   * ClassCastException.
   */
  private void updateCollectionItemView(N4CollectionItemView<T> itemView, T item, boolean dragUpdate) {
    if (itemView == null) {
      N4Log.w(LOG_TAG, "Called without valid ItemView");
      return;
    }

    final API api = m_callbacks.getAPI();
    final CollectionDelegateBase<API, T> collectionDelegateBase = m_callbacks.getCollectionDelegateBase();
    final N4Factory n4Factory = N4Factory.getInstance();


    
    if (m_curDisplayMode.highlightProvider != null) {
      itemView.setHighlightColor(m_curDisplayMode.highlightProvider.apply(item));
    } else {
      itemView.setHighlightColor(HighlightColor.NONE);
    }

    // Resolve given StatusLevelProvider in body view mode before calling body view for item view update
    StatusLevel statusLevel = StatusLevel.NONE;
    if (m_curDisplayMode.statusLevelProvider != null) {
      statusLevel = m_curDisplayMode.statusLevelProvider.apply(item);
    }
    itemView.setStateStatusLevel(statusLevel);

    N4SelectionHandleView selectionHandleView = null;


    // Mode codes as used below: 1 list, 2 cards, 3 tiles, 4 previews, 5 buttons. Any other value
    // only gets the shared steps after the switch.
    switch (m_curDisplayModeType) {
      // ### LIST ###
      case 1: {
        N4ListCollectionItemView<T> listItemView = (N4ListCollectionItemView<T>)itemView;
        listItemView.setTemplateConfig(m_callbacks.getTemplateConfigForItem(item, CollectionTemplateUseCase.LIST));

        CollectionDisplayModeList displayModeList = (CollectionDisplayModeList)m_curDisplayMode;

        if (displayModeList.statusIndicatorConfig != null) {
          final StatusIndicatorConfig statusIndicatorConfig = displayModeList.statusIndicatorConfig;
          N4StatusIndicatorView statusIndicatorView = listItemView.showStatusIndicatorView(true);
          statusIndicatorView.setPosition(statusIndicatorConfig.alignment);
          final StatusLevel indicatorStatusLevel;
          if (statusIndicatorConfig.statusLevelProvider != null) {
            indicatorStatusLevel = statusIndicatorConfig.statusLevelProvider.apply(item);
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
          N4IconBoxView checkmarkView = listItemView.getContentBoxView().showCheckmarkView(true);
          checkmarkView.setOnActionClickInternalListener(m_checkmarkListener);
          

          CollectionCheckmarkDelegate<API, T> checkmarkDelegate = m_callbacks.getCheckmarkDelegate();
          CollectionCheckmarkInfo checkmarkInfo = checkmarkDelegate.getCheckmarkInfoForItem(api, item);

          // With no checkmark info, the checked and enabled states are left as the view already
          // has them.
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
        if (selectionHandleView != null) {
          selectionHandleView.setStateMultiSelection(m_editModeMultiSelection);
        }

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
        // A reorder delegate always switches off the link type indicator for list items, whatever
        // the link type state was.
        if (reorderDelegate != null) {
          boolean reorderable = reorderDelegate.isItemReorderable(api, item);
          // One touch listener is created lazily and shared by every reorderable item view. It
          // finds its item view from the touched view on each event.
          if (reorderable && m_reorderActionHandler == null) {
            m_reorderActionHandler = new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                  case MotionEvent.ACTION_DOWN:
                    ViewParent p2 = null;
                    if (v.getParent() != null) {
                      // The reorder icon sits two levels below the list item view, so the
                      // grandparent is the item to drag.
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
                // Every event is consumed, including ones that do not start reordering, so the
                // touch does not reach the item view.
                return true;
              }
            };
          }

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
          if (linkTypeIndicatorRequired) {
            N4LinkTypeIndicatorView linkTypeIndicatorView = listItemView.getContentBoxView().showLinkTypeIndicatorView(true);
            final boolean showIntersectionIcon;

            if (inDeleteMode) {
              showIntersectionIcon = 1 < m_editModePreselectedItems.size() + m_editModeNewSelectedItems.size() - m_editModeNewDeselectedItems.size();
            } else {
              // The intersection icon appears only when more than one item is selected. A null
              // selection counts as none.
              showIntersectionIcon = ((m_selectedItems != null) && (1 < m_selectedItems.size()));
            }
            linkTypeIndicatorView.setShowIntersectionIcon(showIntersectionIcon);
          } else {
            listItemView.getContentBoxView().showLinkTypeIndicatorView(false);
          }
          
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
        N4CardCollectionItemView<T> cardItemView = (N4CardCollectionItemView<T>)itemView;
        cardItemView.setTemplateConfig(m_callbacks.getTemplateConfigForItem(item, CollectionTemplateUseCase.CARD));

        CollectionDisplayModeCards displayModeCards = (CollectionDisplayModeCards)m_curDisplayMode;
        
        if (displayModeCards.statusIndicatorConfig != null) {
          final StatusIndicatorConfig statusIndicatorConfig = displayModeCards.statusIndicatorConfig;
          // Cards show the item's own status level; the indicator config here supplies only the
          // position.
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
        Object imageForItem = m_callbacks.getImageForItem(item);

        N4ImageBoxView imageBoxView = tileCollectionItemView.getContentBoxView().getImageView();
        if (imageForItem == null) {
          // The placeholder bitmap is fetched once, using the view options of the first item view
          // that needs it. Tiles, buttons and element previews then all reuse it.
          if (m_placeholderImage == null) {
            m_placeholderImage = n4Factory.getResourceBitmapCache().getPlaceholderImage(itemView.getViewOptions());
          }
          imageBoxView.setBitmap(m_placeholderImage);
        } else {
          imageBoxView.setImageAndFallbackItem(imageForItem, item, null, ImageLoadSize.LARGE);
        }

        ComplexLabel complexLabel = m_callbacks.getLabelForItem(item);
        // Without a provided label the tile shows the item's toString() as primary info.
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

        String label = m_callbacks.getLabelForButtonItem(item);
        // Without a provided label the button falls back to the data object's name.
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
        // Previews get a label only when the mode has a label config. Otherwise the label view is
        // hidden.
        if (displayModePreviews.labelConfig != null) {
          complexLabel = m_callbacks.getLabelForItem(item);
          if (complexLabel == null) {
            complexLabel = new ComplexLabel();
            complexLabel.primaryInfo = item.toString();
          }
        }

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

    itemView.setItem(item);
    final ActionItem[] contextMenuActions = collectionDelegateBase.getContextMenu(api, item);
    // An empty action array is treated like null, so the view gets no context menu.
    if ((contextMenuActions != null) && (0 < contextMenuActions.length)) {
      itemView.setContextMenu(contextMenuActions);
    } else {
      itemView.setContextMenu(null);
    }

    if (dragUpdate) {
      if ((m_dragData != null) && (m_dragData.dragSourceInfo != null) && (m_dragData.dragAndDropHelper != null)) {
        // Identity, not equality, picks out the dragged item. The group value must also match,
        // because the same item can appear in more than one group and only that one view is the
        // drag source.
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
      m_callbacks.getBodyView().setItemViewToEditMode(true, itemView, m_editModeMultiSelection, (T selectedItem) -> isEditModeItemSelected(selectedItem), this);
    } else {
      // Outside edit mode, any interaction mode other than SINGLE_SELECTION binds the view as
      // multi-selection.
      m_callbacks.getBodyView().setItemViewToEditMode(false, itemView, (CollectionUIInteractionMode.SINGLE_SELECTION != m_interactionMode), (T selectedItem) -> isItemSelected(selectedItem), this);
    }
    m_callbacks.updateCollectionItemView(itemView, m_interactionMode, selectionHandleView);
  }

  /**
   * Membership uses loose equality. A null selection list means nothing is selected.
   */
  private boolean isItemSelected(T item) {
    boolean isItemSelected = false;
    if (m_selectedItems != null) {
      isItemSelected = (-1 != CompareHelper.indexOfByLooseEquals(m_selectedItems, item));
    }
    return isItemSelected;
  }

  /**
   * Precedence is: newly selected, then newly deselected, then preselected, then the preselection
   * scope. An explicit choice made during edit mode overrides the preselection. For example, a
   * preselected item that was deselected reports false.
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
      // Scope membership needs the item to be a PersistableDataObject.
      return m_editModeScopePreselectedItems.isPartOfScope((PersistableDataObject)item);
    }
    return false;
  }

  /**
   * Count of selected items when the preselection is a scope: the scope count, plus new
   * selections, minus deselected or removed items that fall inside the scope. Needs the scope, the
   * three edit lists and m_deletedItemViews to be non-null.
   */
  private int calculateEditModeScopeSelectedSize() {
    // Summed as long so a large scope count cannot overflow before clamping.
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
      // Only removed views still attached to a window count as removed. This matches what
      // _endEditMode reports.
      if (collectionItemView.isAttachedToWindow()) {
        PersistableDataObject dataObject = (PersistableDataObject)collectionItemView.getItem();
        if (m_editModeScopePreselectedItems.isPartOfScope(dataObject)) {
          --countScopedItems;
        }
      }
    }

    // The result is clamped to 0..Integer.MAX_VALUE. For example, a scope count of 3,000,000,000
    // plus 2 new selections gives Integer.MAX_VALUE, and more subtractions than the total gives 0.
    if (0L > countScopedItems) {
      return 0;
    } else if (Integer.MAX_VALUE >= countScopedItems) {
      return (int)countScopedItems;
    }
    return Integer.MAX_VALUE;
  }

  /**
   * Ends edit mode and resolves the pending edit promise. Needs an active edit mode, since the
   * resolve handler is called without a null check.
   */
  public void _endEditMode(boolean cancel) {
    EditModeResult<T> result = new EditModeResult<>();

    result.wasCanceled = cancel;

    if (cancel) {
      // On cancel the hidden item views are shown again, and the result carries only wasCanceled.
      restoreDeletedItemViews();
    } else {
      // The result gets its own copies of the selection lists, independent of the lists this
      // holder works with.
      result.selectedItems = new ArrayList<T>(m_editModeNewSelectedItems);
      result.deselectedItems = new ArrayList<T>(m_editModeNewDeselectedItems);

      final int countDeletedItemViews = m_deletedItemViews.size();
      List<T> removedItems = new ArrayList<T>(countDeletedItemViews);
      for (int idx = 0; idx < countDeletedItemViews; ++idx) {
        N4CollectionItemView collectionItemView = m_deletedItemViews.get(idx);
        if (collectionItemView.isAttachedToWindow()) {
          // Views no longer attached to a window are left out of removedItems.
          removedItems.add((T)collectionItemView.getItem());
        }
      }
      result.removedItems = new ArrayList<T>(removedItems);
    }

    // The handler is called before the edit fields are cleared, so anything it does during the
    // call still sees edit mode as active.
    m_editModeResolveHandler.call(result);
    m_editModeResolveHandler = null;
    m_editModePreselectedItems = null;
    m_editModeNewSelectedItems = null;
    m_editModeNewDeselectedItems = null;
    m_editModeScopePreselectedItems = null;

    switch (m_curDisplayModeType) {
      // list display mode
      case 1:
        N4CollectionViewListBodyView<T> listBodyView = getListBodyView();
        listBodyView.setStateMode(N4CollectionViewListBodyView.Mode.NORMAL);
        break;
    }

    setViewsToEditMode(false);
    // The edit delegate is cleared only after the views are reset. From then on item updates bind
    // views in normal selection mode.
    m_editDelegate = null;

    m_callbacks.endEditMode();
  }

  /**
   * Unhides removed item views that are still attached to a window and restores their dividers.
   * The list is always dropped afterwards, even when it was null.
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
   * Reports the indicator's current state only when it differs from forcedDataState. Without an
   * indicator view the state counts as AVAILABLE, so forcing AVAILABLE then fires nothing.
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
}
