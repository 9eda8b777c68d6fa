/*
 * Shows the items of a CollectionComponent in a scrollable collection view and routes all the work
 * through one N4CollectionViewBodyHolder. The constructor gives the holder a callbacks object.
 * Through it the holder can swap the body view and read delegates, templates, images and labels
 * from the API. In the other direction, this view forwards clicks, long clicks, drag events,
 * scrolling and the measure and layout hooks to the holder. setAPI has to run once before the
 * guarded methods do anything; until then they return early or return null. Attaching connects the
 * holder to the collection and detaching disconnects it, and m_wasAttachedBefore records whether a
 * connection is the first one.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;
import android.view.View;

import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.toolbox.CollectionComponent;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionComponentType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4ScrollingHandler;
import com.n4.framework.view.N4TouchAreaConfigView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.augmentation.N4AugmentationIndicatorView;
import com.n4.framework.view.augmentation.N4AugmentationRowCloseButtonView;
import com.n4.framework.view.content.N4CollectionItemView;
import com.n4.framework.view.content.N4CollectionView;
import com.n4.framework.view.content.N4CollectionViewBodyBaseView;
import com.n4.framework.view.content.N4CollectionViewBodyHolder;
import com.n4.framework.view.draganddrop.N4DragData;
import com.n4.framework.view.draganddrop.N4DragDropHandler;
import com.n4.framework.view.widget.N4MoreActionView;
import com.n4.framework.view.widget.N4SelectionHandleView;

import java.util.Collections;
import java.util.List;

public class N4CollectionComponentView<T> extends N4ScrollContainerView implements N4OnActionClickListener, N4ScrollingHandler, N4DragDropHandler, View.OnLongClickListener {
    private N4CollectionView<T> m_collectionView;
    private N4CollectionViewBodyHolder<T, CollectionComponent<T>> m_viewBodyHolder;
    private CollectionComponent<T> m_api;
    /**
     * Set only after the first detach, so every later attach tells the holder this is not an
     * initial connection.
     */
    private boolean m_wasAttachedBefore;

    public N4CollectionComponentView(Context context) {
        super(context);

        m_collectionView = new N4CollectionView<T>(context);
        // The collection view becomes the scrolled content, so the body views the holder installs
        // scroll with this container.
        super.setScrollableContent(m_collectionView);

        // Keeps a reference to this outer view for the anonymous callbacks, which register it as
        // their click, long-click and consuming view.
        final N4CollectionComponentView<T> concreteOwner = this;

        m_viewBodyHolder = new N4CollectionViewBodyHolder<T, CollectionComponent<T>>(context, new N4CollectionViewBodyHolder.Callbacks<T, CollectionComponent<T>>() {
            @Override
            public N4CollectionViewBodyBaseView<T> getBodyView() {
                return m_collectionView.getBaseBodyView();
            }

            @Override
            public void setBodyView(N4CollectionViewBodyBaseView<T> bodyBaseView) {
                N4CollectionViewBodyBaseView<T> oldBodyView = m_collectionView.getBaseBodyView();
                if (oldBodyView != null) {
                    m_collectionView.removeView(oldBodyView);
                }
                m_collectionView.addItem(bodyBaseView);
                bodyBaseView.setOnActionClickInternalListener(concreteOwner);
            }

            @Override
            public N4ViewGroup getConsumingView() {
                return concreteOwner;
            }

            @Override
            public CollectionComponent<T> getAPI() {
                // Before setAPI this returns null, as do the delegate getters below.
                return m_api != null ? m_api : null;
            }

            @Override
            public CollectionDelegateBase<CollectionComponent<T>, T> getCollectionDelegateBase() {
                // Checkmark and reorder delegates are always null here, so only the general
                // delegate and the drag and drop delegates reach the holder.
                return m_api != null ? m_api.delegate : null;
            }

            @Override
            public CollectionCheckmarkDelegate<CollectionComponent<T>, T> getCheckmarkDelegate() {
                return null;
            }

            @Override
            public CollectionReorderDelegate<CollectionComponent<T>, T> getReorderDelegate() {
                return null;
            }

            @Override
            public DragDelegate<CollectionComponent<T>, T> getDragDelegate() {
                return m_api != null ? m_api.dragDelegate : null;
            }

            @Override
            public DropDelegate<CollectionComponent<T>, T> getDropDelegate() {
                return m_api != null ? m_api.dropDelegate: null;
            }

            @Override
            public boolean getShowLinkTypeIndicatorState(T item) {
                return false;
            }

            @Override
            public void selectedItemsChanged(List<T> selectedItems, UIEventCause cause) {
                m_api.onSelectionChanged.onEvent(m_api, selectedItems, cause);
            }

            @Override
            public TemplateConfig<T> getTemplateConfigForItem(T item, CollectionTemplateUseCase useCase) {
                // The use case is not passed on; the delegate chooses a template from the item
                // alone.
                return m_api != null ? m_api.delegate.getTemplateConfigForItem(m_api, item) : null;
            }

            @Override
            public Object getImageForItem(T item) {
                return m_api != null ? m_api.delegate.getImageForItem(m_api, item) : null;
            }

            @Override
            public ComplexLabel getLabelForItem(T item) {
                return m_api != null ? m_api.delegate.getLabelForItem(m_api, item) : null;
            }

            @Override
            public String getLabelForButtonItem(T item) {
                return m_api != null ? m_api.delegate.getLabelForButtonItem(m_api, item) : null;
            }

            @Override
            public void updateCollectionItemView(N4CollectionItemView<T> collectionItemView, CollectionUIInteractionMode interactionMode, N4SelectionHandleView selectionHandleView) {
                if (m_api != null && m_api.dragDelegate != null) {
                    collectionItemView.attachLongClickListener(concreteOwner);
                }
                if (CollectionUIInteractionMode.ACTIVATION != interactionMode) {
                    collectionItemView.setOnActionClickInternalListener(concreteOwner);
                }
                if (selectionHandleView != null) {
                    selectionHandleView.setOnActionClickInternalListener(concreteOwner);
                }
            }

            @Override
            public void onNotificationReceived(Notification notification) {
            }

            @Override
            public void endEditMode() {
            }

            @Override
            public boolean previewIsCompoundPreview(T item) {
                return m_api != null ? m_api.delegate.isCompoundPreview(m_api, item) : false;
            }

            @Override
            public Object previewImagesForCompoundItem(T item) {
                return m_api != null ? m_api.delegate.getImagesForCompoundItem(m_api, item) : false;
            }

            @Override
            public void triggerUpdateEditModeBar() {
            }
        });
    }

    public N4CollectionView<T> getCollectionContentView() {
        return m_collectionView;
    }

    /**
     * Stores the API and sets up the holder with the API's collection, its interaction mode and a
     * single display mode. A second call throws, so a view is bound to one API for its whole life;
     * passing null fails when the collection is read.
     */
    public void setAPI(CollectionComponent<T> api){
        if(m_api != null){
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = api;

        // The display mode list has one entry, and the same single-entry list is rebuilt in
        // setCollection.
        m_viewBodyHolder.setup(this, m_api.getCollection(), api.getInteractionMode(), Collections.singletonList(m_api.displayMode), 20);
    }

    /**
     * Ignored until setAPI has run; the holder receives the raw collection together with the
     * current display mode.
     */
    public void setCollection(Object rawCollection){
        if (m_api != null){
            m_viewBodyHolder.setCollection(rawCollection, Collections.singletonList(m_api.displayMode));
        }
    }

    public void refreshGroupHandling(){
        if(m_api != null){
            m_viewBodyHolder.refreshGroupHandling();
        }
    }

    public void refreshItems(){
        if(m_api != null){
            m_viewBodyHolder.refreshItems();
        }
    }

    public void reloadItems(){
        if (m_api != null) {
            m_viewBodyHolder.reloadItems();
        }
    }

    /**
     * Both edge-item getters return null before setAPI instead of asking the holder.
     */
    public T getFirstAvailableItem() {
        return m_api != null ? m_viewBodyHolder.getFirstAvailableItem() : null;
    }

    public T getLastAvailableItem() {
        return m_api != null ? m_viewBodyHolder.getLastAvailableItem() : null;
    }

    /**
     * Unlike the methods above, the selection accessors pass straight to the holder without
     * checking m_api.
     */
    public void setSelectedItems(Iterable<T> items) {
        m_viewBodyHolder.setSelectedItems(items);
    }

    public Iterable<T> getSelectedItems() {
        return m_viewBodyHolder.getSelectedItems();
    }

    @Override
    public void onActionClick(View view) {
        boolean handled = false;
        if (view instanceof N4MoreActionView) {
            handled = true;
            m_viewBodyHolder.handleMoreAction(this, view);
        }
        // A click on an item view leaves handled false, so the augmentation checks below still run
        // for the same view.
        if (!handled && view instanceof N4CollectionItemView) {
            N4CollectionItemView<T> collectionItemView = (N4CollectionItemView<T>) view;
            m_viewBodyHolder.handleClickOnCollectionItemView(collectionItemView);
        }
        if (!handled && m_api != null && m_viewBodyHolder.m_curDisplayMode.showAugmentationRow) {
            if (view instanceof N4TouchAreaConfigView || view instanceof N4AugmentationIndicatorView) {
                handled = true;
                m_viewBodyHolder.showAugmentationRow(view, this);
            }
        }
        if (!handled && m_api != null && view instanceof N4AugmentationRowCloseButtonView) {
            handled = true;
            m_viewBodyHolder.hideAugmentationRow(view);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        m_viewBodyHolder.handleLongClick(view);
        return false;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getScrollContainerView().setScrollingHandler(this);
        m_viewBodyHolder.connectToCollection(!m_wasAttachedBefore, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        m_viewBodyHolder.disconnectFromCollection();
        super.onDetachedFromWindow();
        m_wasAttachedBefore = true;
    }

    @Override
    public void onViewportMovedBy(int dx, int dy, int totalX, int totalY) {
        m_viewBodyHolder.resetVisibleOnScreenIndex();
        m_viewBodyHolder.handleViewportMoves(dy, totalY);
    }

    @Override
    public void onBeforeMeasureContent(int widthSpec, int heightSpec) {
        m_viewBodyHolder.checkViewPortHeightChanged(heightSpec);
    }

    @Override
    public void onAfterMeasureContent() {

    }

    @Override
    public void onBeforeLayoutContent(int contentWidth, int contentHeight) {

    }

    @Override
    public void onAfterLayoutContent() {
        m_viewBodyHolder.checkViewPortAfterLoadData();
    }

    @Override
    public void getRealScrollRange(int[] scrollRange) {
        m_viewBodyHolder.getRealScrollRange(scrollRange);
    }

    @Override
    public void getRealScrollPosition(int[] scrollPosition) {
        m_viewBodyHolder.getRealScrollPosition(scrollPosition);
    }

    @Override
    protected void onLayoutChildren(int childLeft, int childTop) {
        super.onLayoutChildren(childLeft, childTop);

        if(m_api != null) {
            m_viewBodyHolder.afterLayoutChildren(this, m_collectionView);
        }
    }

    @Override
    public void onDragStarted(N4DragData event) {
        m_viewBodyHolder.onDragStarted(event);
    }

    @Override
    public void onDragEnded(N4DragData event, boolean success) {
        m_viewBodyHolder.onDragEnded(event, success);
    }

    @Override
    public void onDragEntered(N4DragData ev) {
        m_viewBodyHolder.onDragEntered(ev);
    }

    @Override
    public Boolean isDragExtendedHitTest(float x, float y) {
        return m_viewBodyHolder.isDragExtendedHitTest(x, y);
    }

    @Override
    public boolean onDragLocation(float x, float y, N4DragData ev, boolean isDragExtended) {
        return m_viewBodyHolder.onDragLocation(x, y, ev, isDragExtended);
    }

    @Override
    public void onDragLeft(N4DragData ev) {
        m_viewBodyHolder.onDragLeft(ev);
    }


    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4CollectionComponentType config = (N4CollectionComponentType)boxConfig;

        getCollectionContentView().updateConfig(config.get_CollectionView());

        super.onUpdateConfig(boxConfig);
    }



}
