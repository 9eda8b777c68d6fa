/*
 * A tab switcher that shows ContentSwitcherTab items as icons, labels or fixed-ratio images and
 * drives content changes through a ContentSwitcher API object when a tab is chosen. setAPI passes
 * display mode, width mode and tabs into setData, which keeps a copy of the tabs and appends a
 * synthetic add tab while edit mode holds an add action. Edit mode also installs drag and drop
 * delegates. A long click on a draggable item starts a drag, and the drag callbacks keep per-drag
 * state in m_dragData, show a placeholder at the candidate drop position and pass the final drop
 * to the drop delegate. Display mode, width mode, bottom bar and edit mode are turned into state
 * flags in onUpdateStates.
 */
package com.n4.framework.view.switcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDragSourceInfo;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDropTargetInfo;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.content.FlatContentSwitcherAddTabAction;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSwitcherType;
import com.n4.framework.uidl.generated.N4DraggableTrait;
import com.n4.framework.uidl.generated.N4SwitcherBaseType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.draganddrop.N4DragData;
import com.n4.framework.view.draganddrop.N4DragDropHandler;
import com.n4.framework.view.draganddrop.N4DragSourceInfo;
import com.n4.framework.view.draganddrop.N4DropInfo;
import com.n4.framework.view.draganddrop.N4DropStateType;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.root.N4ActiveBackgroundView;
import com.n4.framework.view.root.N4ActiveBorderView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

/**
 * Acts as both drag source, through the long click listener set on every element item, and drop
 * target, through the N4DragDropHandler callbacks.
 */
public class N4ContentSwitcherView extends N4SwitcherBaseView<ContentSwitcherTab> implements N4DragDropHandler, View.OnLongClickListener
{
  /**
   * Named width-to-height ratios; setImageAspectRation maps each one to a pair of floats for
   * calcImageHeight.
   */
  public enum AspectRatio
  {
    RATIO_1_1,
    RATIO_4_3,
    RATIO_5_4,
    RATIO_3_2,
    RATIO_16_9,
    RATIO_16_10;

  }

  /**
   * Invalidated between the before and after switch callbacks in onTabAction; may stay null, in
   * which case only the callbacks run.
   */
  protected ContentViewController m_contentViewController;

  /**
   * Supplies modes and tabs in setAPI and is passed as the component to both delegates; while it
   * is null, onTabAction skips the switch callbacks.
   */
  private ContentSwitcher m_api;

  /**
   * Together with m_aspectRatioY, read only by calcImageHeight; the 1:1 default gives square
   * images.
   */
  private float m_aspectRatioX = 1f;

  private float m_aspectRatioY = 1f;

  /**
   * Also restored when setDisplayMode receives null.
   */
  private ContentSwitcherDisplayMode m_displayMode = ContentSwitcherDisplayMode.ICON_WITH_LABEL;

  /**
   * Any image display mode forces this back to SAME_WIDTH, see setWidthMode.
   */
  private ContentSwitcherWidthMode m_widthMode = ContentSwitcherWidthMode.SAME_WIDTH;

  private N4ActiveBackgroundView m_backgroundView;

  private N4ActiveBorderView m_borderView;

  private FlatContentSwitcherAddTabAction m_addTabAction;

  /**
   * Set only by startEditMode and cleared only by stopEditMode; both return early when it already
   * has the target value.
   */
  private boolean m_editMode;

  /**
   * Caller's tabs without the add tab, so edit mode can be entered or left by rebuilding from this
   * array.
   */
  private ContentSwitcherTab[] m_originalTabs;

  /**
   * Non-null only between startEditMode and stopEditMode; every drop callback checks it first.
   */
  private DropDelegate<ContentSwitcher, ContentSwitcherTab> m_dropDelegate;

  /**
   * Non-null only during edit mode; onLongClick starts no drag without it.
   */
  private DragDelegate<ContentSwitcher, ContentSwitcherTab> m_dragDelegate;

  /**
   * Created by onDragEntered when absent and set to null by onDragEnded. onDragLocation
   * dereferences it, so it relies on onDragEntered having run first.
   */
  private N4ContentSwitcherDragData m_dragData;

  /**
   * State for one drag over this view, kept from entry until the drag ends.
   */
  private final static class N4ContentSwitcherDragData
  {
    /**
     * Preview from the delegate's drag-over info, used whenever a location supplies no preview of
     * its own.
     */
    public ContentSwitcherTab dragOverPreview;

    /**
     * lastDropPreview, lastDropMessage and lastDropValid hold the result of the last evaluated
     * location and are reused while the location stays the same.
     */
    public ContentSwitcherTab lastDropPreview;

    /**
     * Cached preview view, rebuilt in updateDragPreview only when a different preview object
     * arrives.
     */
    public N4ContainerView dragPreviewView;

    /**
     * At most one placeholder exists at a time; showPlaceholderView removes the old one before
     * adding a new one.
     */
    public N4SwitcherPlaceholderView<ContentSwitcherTab> dropTargetPlaceholderView;

    /**
     * cleanupDropVisualization resets its drop target mode to 0 and clears it.
     */
    public N4ViewGroup lastDropTargetView;

    /**
     * When false, onDragLocation marks every location invalid and shows the drag-over message.
     */
    public boolean isCompatible;

    public String dragOverMessage;

    public String lastDropMessage;

    public boolean lastDropValid;

    /**
     * Set on each entry and cleared after the first onDragLocation. This forces the first location
     * to be evaluated even if the old placeholder still matches it.
     */
    public boolean handleDragLocation;
  }

  /**
   * The background and border views are added before any tab views and take the drop state from
   * setDropState. Mobile mode makes the switcher scrollable from the start, matching what
   * stopEditMode restores.
   */
  public N4ContentSwitcherView(Context context)
  {
    super(context);
    m_backgroundView = new N4ActiveBackgroundView(context);
    m_backgroundView.setLayerIdentifier(14);
    addView(m_backgroundView);
    m_borderView = new N4ActiveBorderView(context);
    m_borderView.setLayerIdentifier(15);
    addView(m_borderView);

    if (N4GlobalConfig.USE_MOBILE_MODE)
    {
      setScrollable(true);
    }

  }

  /**
   * Null falls back to ICON_WITH_LABEL.
   */
  public void setDisplayMode(ContentSwitcherDisplayMode displayMode)
  {
    m_displayMode = (displayMode != null) ? displayMode : ContentSwitcherDisplayMode.ICON_WITH_LABEL;
  }

  /**
   * Reads the current display mode through imagesSupported. For image modes the requested value is
   * ignored and SAME_WIDTH is used; otherwise null falls back to SAME_WIDTH.
   */
  public void setWidthMode(ContentSwitcherWidthMode widthMode)
  {
    if (imagesSupported())
    {
      m_widthMode = ContentSwitcherWidthMode.SAME_WIDTH;
    }
    else
    {
      m_widthMode = (widthMode != null) ? widthMode : ContentSwitcherWidthMode.SAME_WIDTH;
    }

  }

  /**
   * Display mode must be set before width mode, because setWidthMode decides through
   * imagesSupported; the true flag forces a tab refresh.
   */
  public void setData(ContentSwitcherDisplayMode displayMode, ContentSwitcherWidthMode widthMode, ContentSwitcherTab[] tabs, ContentSwitcherTab currentTab)
  {
    setDisplayMode(displayMode);
    setWidthMode(widthMode);
    updateTabs(tabs, currentTab, true);
  }

  /**
   * With an add action in edit mode, any index at or past the original tab count is not
   * selectable. With 3 tabs, index 3 is the add tab and returns false; with no original tabs, no
   * index is selectable.
   */
  @Override
  public boolean isSelectable(int index)
  {
    if (m_editMode && m_addTabAction != null)
    {
      if (m_originalTabs == null || index >= m_originalTabs.length)
      {
        return false;
      }
    }
    return super.isSelectable(index);
  }

  @Override
  public void updateTabs(ContentSwitcherTab[] tabs, ContentSwitcherTab currentTab)
  {
    updateTabs(tabs, currentTab, false);
  }

  /**
   * The caller's array is copied, so later changes to it do not reach the switcher. In edit mode
   * with an add action, 2 tabs become an array of 3 with the add tab at index 2, and null tabs
   * become an array holding only the add tab.
   */
  public void updateTabs(ContentSwitcherTab[] tabs, ContentSwitcherTab currentTab, boolean forceUpdate)
  {
    ContentSwitcherTab[] tempTabs = null;
    if (tabs != null)
    {
      tempTabs = new ContentSwitcherTab[tabs.length];
      System.arraycopy(tabs, 0, tempTabs, 0, tabs.length);
    }

    m_originalTabs = tempTabs;

    if (m_editMode && m_addTabAction != null)
    {
      int count = m_originalTabs != null ? m_originalTabs.length : 0;
      tempTabs = new ContentSwitcherTab[count + 1];
      if (count > 0)
      {
        System.arraycopy(m_originalTabs, 0, tempTabs, 0, count);
      }
      tempTabs[count] = new N4AddContentSwitcherTab(m_addTabAction);
    }

    super.setTabs(tempTabs, currentTab, forceUpdate);
  }

  /**
   * api must not be null, because its fields are read at once. In mobile mode SAME_WIDTH is
   * swapped for CONTENT_WIDTH, but setWidthMode still forces SAME_WIDTH for image display modes.
   */
  public void setAPI(ContentSwitcher api)
  {
    m_api = api;

    ContentSwitcherWidthMode widthMode = m_api.widthMode;
    if (N4GlobalConfig.USE_MOBILE_MODE && widthMode == ContentSwitcherWidthMode.SAME_WIDTH)
    {
      widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;
    }

    setData(m_api.displayMode, widthMode, m_api.m_impl_tabs, m_api.m_impl_current_tab);
  }

  public void assignContentViewController(ContentViewController contentViewController)
  {
    m_contentViewController = contentViewController;
  }

  /**
   * Each enum constant maps to its width and height. A null ratio throws NullPointerException in
   * the switch.
   */
  public void setImageAspectRation(AspectRatio ratio)
  {
    switch (ratio)
    {
      case RATIO_1_1:
        setImageAspectRatio(1f, 1f);
        break;
      case RATIO_4_3:
        setImageAspectRatio(4f, 3f);
        break;
      case RATIO_5_4:
        setImageAspectRatio(5f, 4f);
        break;
      case RATIO_3_2:
        setImageAspectRatio(3f, 2f);
        break;
      case RATIO_16_9:
        setImageAspectRatio(16f, 9f);
        break;
      case RATIO_16_10:
        setImageAspectRatio(16f, 10f);
        break;
    }
  }

  /**
   * Values go straight to calcImageHeight; a zero x value makes the division there produce
   * infinity or NaN before the cast to int.
   */
  public void setImageAspectRatio(float xRatio, float yRatio)
  {
    m_aspectRatioX = xRatio;
    m_aspectRatioY = yRatio;
  }

  public ContentSwitcherDisplayMode getDisplayMode()
  {
    return m_displayMode;
  }

  /**
   * A second call while already in edit mode is ignored, so its delegates are not replaced. The
   * add action is stored before updateTabs runs so the rebuild appends the add tab; without an
   * action the tabs are not rebuilt.
   */
  public void startEditMode(FlatContentSwitcherAddTabAction addAction, DropDelegate<ContentSwitcher, ContentSwitcherTab> dropDelegate,
      DragDelegate<ContentSwitcher, ContentSwitcherTab> dragDelegate)
  {
    if (m_editMode)
    {
      return;
    }

    m_addTabAction = addAction;
    m_dropDelegate = dropDelegate;
    m_dragDelegate = dragDelegate;

    m_editMode = true;
    setScrollable(true);
    requestUpdateStates();

    if (addAction != null)
    {
      updateTabs(m_originalTabs, getCurrentTab());
    }
  }

  /**
   * Whether an add action existed is read before the fields are cleared. updateTabs must see a
   * null action so the add tab is dropped. Scrolling goes back to the mobile-mode value the
   * constructor set.
   */
  public void stopEditMode()
  {
    if (!m_editMode)
    {
      return;
    }

    boolean hasAddAction = (m_addTabAction != null);

    m_addTabAction = null;
    m_dropDelegate = null;
    m_dragDelegate = null;

    m_editMode = false;
    setScrollable(N4GlobalConfig.USE_MOBILE_MODE);
    requestUpdateStates();

    if (hasAddAction)
    {
      updateTabs(m_originalTabs, getCurrentTab());
    }
  }

  @Override
  public boolean isInEditMode()
  {
    return m_editMode;
  }

  @Override
  public boolean isItemContentWidth()
  {
    return m_widthMode == ContentSwitcherWidthMode.CONTENT_WIDTH;
  }

  @Override
  public boolean imagesSupported()
  {
    return m_displayMode == ContentSwitcherDisplayMode.IMAGE_ONLY || m_displayMode == ContentSwitcherDisplayMode.IMAGE_WITH_LABEL;
  }

  /**
   * Images always take the full maximum width; only the height follows the aspect ratio.
   */
  @Override
  public int calcImageWidth(int maxWidth, int maxHeight, int availableWidth, boolean shrink)
  {
    return maxWidth;
  }

  @Override
  public int calcImageHeight(int maxWidth, int maxHeight, int availableWidth, boolean shrink)
  {
    // Height is maxWidth * y / x, truncated toward zero. For example, 300 at 4:3 gives 225, and
    // 100 at 16:9 gives 56.
    return (int) (maxWidth * m_aspectRatioY / m_aspectRatioX);
  }

  /**
   * Image modes load the tab image through the factory's URI lookup when the item has an image
   * view; other modes set the icon. Every element item gets this view as its long click listener,
   * and onLongClick then decides whether a drag may start.
   */
  @Override
  public void onFillElementTab(ContentSwitcherTab tab, N4SwitcherItemView<ContentSwitcherTab> itemView)
  {
    if (imagesSupported())
    {
      N4ImageBoxView imageView = itemView.getImageView();
      if (imageView != null)
      {
        imageView.getImageView().setImageURI(N4Factory.getInstance().getImageURI(tab.image));
      }
      itemView.getLabelView().setText(tab.label);
    }
    else
    {
      itemView.getIconView().setIconIdentifier(tab.icon);
      itemView.getLabelView().setText(tab.label);
    }

    itemView.setOnLongClickListener(this);
  }

  /**
   * List items show an icon only outside image modes and get no long click listener, so they
   * cannot start a drag.
   */
  @Override
  public void onFillListTab(ContentSwitcherTab tab, N4LabelBasedListItemView<ContentSwitcherTab> itemView)
  {
    if (!imagesSupported())
    {
      itemView.getIconView().setIconIdentifier(tab.icon);
    }
    itemView.getLabelView().setText(tab.label);
  }

  /**
   * The add tab fires its action's onTriggered and returns a failed promise instead of switching.
   * For real tabs the before callback, the content invalidation and the after callback run in that
   * order; success is returned even when m_api is null.
   */
  @Override
  public Promise<Void, ?> onTabAction(ContentSwitcherTab item, UIEventCause eventCause)
  {
    if (item instanceof N4AddContentSwitcherTab)
    {
      N4AddContentSwitcherTab tab = (N4AddContentSwitcherTab) item;
      tab.m_tabAction.onTriggered.onEvent(tab.m_tabAction);
      return Promise.failure(null);
    }

    if (m_api != null)
    {
      m_api.impl_onSwitchedToTabBeforeContentChanged(item, eventCause);
      if (m_contentViewController != null)
      {
        m_contentViewController.invalidateContent();
      }
      m_api.impl_onSwitchedToTabAfterContentChanged(item, eventCause);
    }

    return Promise.success(null);
  }

  /**
   * Both views always get the same state; null clears it, as resetDropState does.
   */
  public void setDropState(N4DropStateType dropState)
  {
    m_borderView.setDropState(dropState);
    m_backgroundView.setDropState(dropState);
  }

  public void resetDropState()
  {
    setDropState(null);
  }

  @Override
  public Boolean isDragExtendedHitTest(float x, float y)
  {
    return null;
  }

  /**
   * A drag starts only in edit mode, which keeps m_dragDelegate set, for a real tab whose box
   * config has the draggable trait and which the delegate accepts. The method always returns
   * false.
   */
  @Override
  public boolean onLongClick(View v)
  {
    if (v instanceof N4SwitcherItemView && m_dragDelegate != null)
    {
      @SuppressWarnings("unchecked")
      N4SwitcherItemView<ContentSwitcherTab> itemView = (N4SwitcherItemView<ContentSwitcherTab>) v;
      ContentSwitcherTab item = itemView.getItem();

      if (item instanceof N4AddContentSwitcherTab)
      {
        return false;
      }

      N4BoxType itemConfig = itemView.getBoxConfig();
      if (itemConfig instanceof N4DraggableTrait)
      {
        // The source position comes from the item view and is handed to the delegate checks and
        // later to the drop delegate.
        ContentSwitcherDragSourceInfo dragSourceInfo = new ContentSwitcherDragSourceInfo();
        dragSourceInfo.component = m_api;
        dragSourceInfo.position = itemView.getPosition();

        if (m_dragDelegate.isItemDraggable(m_api, item, dragSourceInfo))
        {
          N4DragSourceInfo dragInfo = new N4DragSourceInfo();
          dragInfo.dragItem = item;
          dragInfo.dragSourceInfo = dragSourceInfo;
          dragInfo.dragMessage = m_dragDelegate.getDragInfoMessage(m_api, item, dragSourceInfo);
          // The dragged view is a fresh copy of the item, not the item view itself.
          startDrag(itemView, createDragItemView(itemView, item), dragInfo);
        }
      }
    }
    return false;
  }

  /**
   * Any placeholder already shown is removed first. A null item view leaves none shown. Otherwise
   * the new placeholder goes before the item or, when before is false, after it: an item at child
   * index 2 gives index 3.
   */
  private void showPlaceholderView(N4SwitcherItemView<ContentSwitcherTab> itemView, boolean before, boolean conflict, ContentSwitcherTab preview)
  {
    N4SwitcherPlaceholderView<ContentSwitcherTab> placeholderView = m_dragData.dropTargetPlaceholderView;
    if (placeholderView != null)
    {
      N4ViewGroup parent = (N4ViewGroup) placeholderView.getParent();
      parent.removeViewAt(parent.indexOfChild(placeholderView));
    }

    Context context = getContext();
    N4ViewGroup parent = null;
    int index = -1;

    if (itemView != null)
    {
      parent = (N4ViewGroup) itemView.getParent();
      index = parent.indexOfChild(itemView);
      if (!before)
      {
        ++index;
      }
    }
    else
    {
      m_dragData.dropTargetPlaceholderView = null;
      return;
    }

    N4TextBoxView label = new N4TextBoxView(context);
    // The label takes the switcher's item label config, so the placeholder is measured with the
    // same label setup as a real item.
    N4SwitcherBaseType config = (N4SwitcherBaseType) getBoxConfig();
    label.updateConfig(config.get_SwitcherBody().get_ElementContainer().get_Item().get_Label());

    placeholderView = new N4SwitcherPlaceholderView<ContentSwitcherTab>(context, getContainerView());
    N4ContainerView containerView = new N4ContainerView(context, null, label);
    containerView.setUseVirtualParentMeasurement(false);
    placeholderView.attachMeasureView(containerView);
    m_dragData.dropTargetPlaceholderView = placeholderView;

    // The target item and side are stored so onDragLocation can tell whether a later location
    // points at the same slot.
    placeholderView.setTargetInfo(itemView, before);
    parent.addItem(placeholderView, index);
    if (conflict)
    {
      placeholderView.setDroptargetMode(8192);
    }
    else
    {
      placeholderView.setDroptargetMode(4096);
    }
  }

  /**
   * Does nothing when no placeholder is shown, so it may be called on every location and on
   * cleanup.
   */
  private final void removePlaceholderView()
  {
    if (m_dragData.dropTargetPlaceholderView != null)
    {
      ViewGroup parent = (ViewGroup) m_dragData.dropTargetPlaceholderView.getParent();
      parent.removeView(m_dragData.dropTargetPlaceholderView);
      m_dragData.dropTargetPlaceholderView = null;
    }
  }

  /**
   * Builds a new item view filled by onFillElementTab and measures it at exactly the source item's
   * current width and height.
   */
  private N4ContainerView createDragItemView(N4SwitcherItemView<ContentSwitcherTab> itemView, ContentSwitcherTab tab)
  {
    Context context = getContext();
    N4SwitcherItemView<ContentSwitcherTab> dragItemView = new N4SwitcherItemView<ContentSwitcherTab>(context, getContainerView(), imagesSupported());
    onFillElementTab(tab, dragItemView);
    dragItemView.setItem(tab);

    N4ContainerView containerView = new N4ContainerView(context, (N4ViewGroup) itemView.getParent(), dragItemView);
    containerView.setMeasureValues(false, View.MeasureSpec.makeMeasureSpec(itemView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(itemView.getHeight(),
        View.MeasureSpec.EXACTLY));
    return containerView;
  }

  /**
   * A null message falls back to the drag-over message from onDragEntered.
   */
  public void updateDragMessage(N4DragData dragData, String message, boolean invalidDrop)
  {
    N4NotificationOverlayView notificationView = updateNotificationMessage((message == null) ? m_dragData.dragOverMessage : message, invalidDrop);
    dragData.updateNotificationOverlayView(this, notificationView);
  }

  /**
   * Falls back to the drag-over preview. With no preview at all the cached view is dropped;
   * otherwise a new view is built only when the cached view's user data is not the same object as
   * the preview.
   */
  public void updateDragPreview(N4DragData dragData, ContentSwitcherTab preview, boolean invalidDrop)
  {
    if (preview == null)
    {
      preview = m_dragData.dragOverPreview;
    }

    if (preview == null)
    {
      m_dragData.dragPreviewView = null;
    }
    else if (m_dragData.dragPreviewView == null || (m_dragData.dragPreviewView.getUserData() != preview))
    {
      Context context = getContext();
      N4SwitcherItemView<ContentSwitcherTab> dragItemView = new N4SwitcherItemView<ContentSwitcherTab>(context, getContainerView(), imagesSupported());
      dragItemView.setDraggableMode(256);
      onFillElementTab(preview, dragItemView);
      dragItemView.setItem(preview);

      N4ContainerView containerView = new N4ContainerView(context, getContainerView(), dragItemView);
      m_dragData.dragPreviewView = containerView;
    }

    dragData.updateDragView(m_dragData.dragPreviewView, invalidDrop);
  }

  public N4NotificationOverlayView updateNotificationMessage(String message, boolean invalidDrop)
  {
    return null;
  }

  public void removeNotificationMessage()
  {
  }

  /**
   * At drag end the drop state is cleared. When the drag only leaves, the container highlight
   * stays because the drag is still running. Without a drop delegate only drag end removes the
   * message.
   */
  private void cleanupDropVisualization(boolean isDragEnd)
  {
    if (m_dropDelegate != null)
    {
      if (isDragEnd)
      {
        resetDropState();
      }
      else
      {
        setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
      }

      if (m_dragData != null)
      {
        if (m_dragData.lastDropTargetView != null)
        {
          m_dragData.lastDropTargetView.setDroptargetMode(0);
          m_dragData.lastDropTargetView = null;
        }

        removePlaceholderView();
        m_dragData.dragPreviewView = null;
      }

      removeNotificationMessage();
    }
    else if (isDragEnd)
    {
      removeNotificationMessage();
    }

  }

  /**
   * The container is highlighted as soon as any drag starts while a drop delegate is set.
   */
  @Override
  public void onDragStarted(N4DragData dragData)
  {
    if (m_dropDelegate != null)
    {
      setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
    }
  }

  /**
   * m_dragData is discarded after cleanup, so the next entry starts with fresh state.
   */
  @Override
  public void onDragEnded(N4DragData dragData, boolean inside)
  {
    cleanupDropVisualization(true);
    m_dragData = null;
  }

  /**
   * Compatibility, message and preview are fetched once per entry and reused for every location
   * until the drag leaves or ends.
   */
  @Override
  public void onDragEntered(N4DragData dragData)
  {
    if (m_dropDelegate != null)
    {
      if (m_dragData == null)
      {
        m_dragData = new N4ContentSwitcherDragData();
      }

      m_dragData.handleDragLocation = true;

      N4DragSourceInfo dragSourceInfo = dragData.getDragSourceInfo();

      DragOverInfo dragOverInfo = m_dropDelegate.getDragOverInfo(m_api, dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo);
      m_dragData.isCompatible = dragOverInfo.isCompatible;
      m_dragData.dragOverMessage = dragOverInfo.message;
      m_dragData.dragOverPreview = (ContentSwitcherTab) dragOverInfo.preview;
    }
  }

  @Override
  public void onDragLeft(N4DragData dragData)
  {
    cleanupDropVisualization(false);
  }

  /**
   * Runs on each move and once more with performDragDrop true for the drop. It finds the item
   * under the point, decides whether the slot changed, asks the delegate about changed slots,
   * updates the placeholder and feedback, and calls handleDrop only for a valid drop.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean onDragLocation(float x, float y, N4DragData dragData, boolean performDragDrop)
  {
    if (m_dropDelegate != null)
    {
      boolean validDropLocation = true;

      N4DragSourceInfo dragSourceInfo = dragData.getDragSourceInfo();
      ContentSwitcherDropTargetInfo dropTargetInfo = new ContentSwitcherDropTargetInfo();
      dropTargetInfo.component = m_api;

      String message = null;
      ContentSwitcherTab preview = null;

      if (m_dragData.isCompatible)
      {
        N4ViewGroup currentDropTarget = null;
        N4SwitcherItemView<ContentSwitcherTab> itemView = null;
        boolean dropBefore = true;

        int dropPosition = -1;
        boolean locationChanged = true;
        boolean invalidLocation = false;

        // Finds the item view nearest the point and whether the drop falls before or after it;
        // null means no item was found.
        N4DropInfo dropInfo = dragData.getHelper().findDropableItemView(this, x, y, true);

        if (dropInfo != null)
        {
          currentDropTarget = (N4ViewGroup) dropInfo.itemView;
          dropBefore = dropInfo.before;

          if (currentDropTarget instanceof N4SwitcherItemView)
          {
            itemView = (N4SwitcherItemView<ContentSwitcherTab>) currentDropTarget;

            // Dropping after the add tab targets the nearest preceding item instead
            if (itemView.getItem() instanceof N4AddContentSwitcherTab && !dropBefore)
            {
              ViewGroup parent = (ViewGroup) itemView.getParent();
              int index = parent.indexOfChild(itemView);
              while (--index >= 0)
              {
                View child = parent.getChildAt(index);
                if (child instanceof N4SwitcherItemView)
                {
                  itemView = (N4SwitcherItemView<ContentSwitcherTab>) child;
                  break;
                }
              }
            }
          }

          // A slot at the source item's own position counts as an invalid location.
          invalidLocation = N4DragAndDropHelper.isSourceItemPosition(dragData.getSourceItemView(), dropInfo);
        }

        // If a placeholder was shown it is removed and the drag-over message and preview are
        // shown. If none was shown, nothing changed and the cached result is reused.
        if (invalidLocation)
        {
          if (m_dragData.dropTargetPlaceholderView != null)
          {
            removePlaceholderView();
            message = m_dragData.dragOverMessage;
            preview = m_dragData.dragOverPreview;
            validDropLocation = false;
          }
          else
          {
            locationChanged = false;
          }
        }
        else
        {
          // Pointing at the placeholder itself, or at the same item and side it already marks,
          // keeps the placeholder's target. The first location after entry skips this check.
          if (m_dragData.dropTargetPlaceholderView != null && !m_dragData.handleDragLocation
              && (currentDropTarget == m_dragData.dropTargetPlaceholderView
                  || (m_dragData.dropTargetPlaceholderView.getTargetItemView() == itemView
                      && m_dragData.dropTargetPlaceholderView.isTargetPositionBefore() == dropBefore)))
          {
            locationChanged = false;
            itemView = (N4SwitcherItemView<ContentSwitcherTab>) m_dragData.dropTargetPlaceholderView.getTargetItemView();
            dropBefore = m_dragData.dropTargetPlaceholderView.isTargetPositionBefore();
          }

          // The drop position is also computed for an unchanged slot when dropping. An item at
          // position 4 with the drop after it gives 5; no item gives 0.
          if (locationChanged || performDragDrop)
          {
            if (itemView != null)
            {
              dropPosition = itemView.getPosition();
              if (!dropBefore)
              {
                ++dropPosition;
              }
            }
            else
            {
              dropPosition = 0;
            }
            dropTargetInfo.position = dropPosition;
          }

          if (locationChanged)
          {
            DropOperationInfo opInfo = m_dropDelegate.getDropOperationInfo(m_api, dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);
            DropOperationValidity opValidity = opInfo.validity;
            message = opInfo.message;
            preview = (ContentSwitcherTab) opInfo.preview;

            // The placeholder gets the location's preview, or else the drag-over preview.
            ContentSwitcherTab placeholderPreview = (preview != null) ? preview : m_dragData.dragOverPreview;

            switch (opValidity)
            {
              case INVALID:
                removePlaceholderView();
                validDropLocation = false;
                break;
              case VALID_WITH_CONFLICT:
                showPlaceholderView(itemView, dropBefore, true, placeholderPreview);
                break;
              case VALID:
                showPlaceholderView(itemView, dropBefore, false, placeholderPreview);
                break;
            }
          }
        }

        // Cleared after the first location so later unchanged slots use the cache.
        m_dragData.handleDragLocation = false;
        // A changed slot stores its result; an unchanged one reads back the stored message,
        // preview and validity.
        if (locationChanged)
        {
          m_dragData.lastDropMessage = message;
          m_dragData.lastDropPreview = preview;
          m_dragData.lastDropValid = validDropLocation;
        }
        else
        {
          message = m_dragData.lastDropMessage;
          preview = m_dragData.lastDropPreview;
          validDropLocation = m_dragData.lastDropValid;
        }

      }
      else
      {
        validDropLocation = false;
        message = m_dragData.dragOverMessage;
      }

      boolean invalidDrop = !validDropLocation;
      boolean invalidPreview = !validDropLocation;
      // Over the switcher the drag came from, the state shows whether the slot is invalid. Without
      // a message the source's drag message is shown and not marked invalid, and the preview is
      // never marked invalid.
      if (dragData.getSourceContainerView() == this)
      {
        if (!validDropLocation)
        {
          setDropState(N4DropStateType.DROP_SOURCE_INVALID);
        }
        else
        {
          setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
        }

        if (message == null)
        {
          message = dragSourceInfo.dragMessage;
          invalidDrop = false;
        }

        invalidPreview = false;
      }

      // Message and preview are refreshed only while hovering, not on the drop itself.
      if (!performDragDrop)
      {
        updateDragMessage(dragData, message, invalidDrop);
        updateDragPreview(dragData, preview, invalidPreview);
      }

      // The delegate receives the position computed above, which a drop always sets when the slot
      // is valid.
      if (validDropLocation && performDragDrop)
      {
        m_dropDelegate.handleDrop(m_api, dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);
      }

    }

    return false;
  }

  /**
   * Synthetic last tab shown in edit mode. It keeps its action for onTabAction and falls back to a
   * "plus" icon and a translated label when the action gives none.
   */
  private static final class N4AddContentSwitcherTab extends ContentSwitcherTab
  {
    private FlatContentSwitcherAddTabAction m_tabAction;

    public N4AddContentSwitcherTab(FlatContentSwitcherAddTabAction tabAction)
    {
      super();
      m_tabAction = tabAction;

      if (tabAction.icon != null)
      {
        icon = tabAction.icon;
      }
      else
      {
        icon = "plus";
      }

      if (tabAction.label != null)
      {
        label = tabAction.label;
      }
      else
      {
        label = I18N.translate("n4.ui.generic.contentswitcher.tab.addAction.label");
      }
    }
  }

  /**
   * Adds one flag for the display mode, one of two width flags, one of two bottom bar flags and,
   * in edit mode, an edit flag, then lets the base class add its own.
   */
  @Override
  protected void onUpdateStates(N4BoxType config, N4States states)
  {
    switch (m_displayMode)
    {
      case IMAGE_ONLY:
        states.addState(2199023255552L);
        break;
      case IMAGE_WITH_LABEL:
        states.addState(1099511627776L);
        break;
      case ICON_ONLY:
        states.addState(4398046511104L);
        break;
      case ICON_WITH_LABEL:
        states.addState(3298534883328L);
        break;
      case TEXT_ONLY:
        states.addState(6597069766656L);
        break;
      case TEXT_WITH_ICON:
        states.addState(5497558138880L);
        break;
    }

    if (m_widthMode == ContentSwitcherWidthMode.SAME_WIDTH)
    {
      states.addState(8796093022208L);
    }
    else
    {
      states.addState(17592186044416L);
    }

    if (hasBottomBar())
    {
      states.addState(35184372088832L);
    }
    else
    {
      states.addState(70368744177664L);
    }

    if (isInEditMode())
    {
      states.addState(562949953421312L);
    }

    super.onUpdateStates(config, states);
  }

  /**
   * The config must be an N4ContentSwitcherType, or the cast throws; the active background and
   * border views are configured before the base class.
   */
  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    N4ContentSwitcherType c = (N4ContentSwitcherType) config;
    m_backgroundView.updateConfig(c.get_activeBackground_Background());
    m_borderView.updateConfig(c.get_activeBorder_Border());

    super.onUpdateConfig(config);
  }

}
