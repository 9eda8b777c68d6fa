/*
 * Builds a collection section widget from a header view (add, confirm and cancel actions) and a
 * body view, and hands list content, selection, edit mode, drag and drop and scrolling to an
 * N4CollectionViewBodyHolder. The holder calls back into this view through a Callbacks object,
 * which forwards item label, image and template requests to the delegates of the CollectionSection
 * API. setAPI must run once before most operations; until then the refresh and query methods do
 * nothing or return null. The section switches between an inactive, height-limited state and an
 * active one. Edit mode is started through the single or multi selection methods. Clicks from the
 * header, body, edit bar, items and selection handles all reach onActionClick, which tries each
 * handler in a fixed order.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionSectionType;
import com.n4.framework.uidl.generated.N4collectionSectionLayout;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestCollectionSectionLayoutContextInfo;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4ScrollingHandler;
import com.n4.framework.view.N4TouchAreaConfigView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.augmentation.N4AugmentationIndicatorView;
import com.n4.framework.view.augmentation.N4AugmentationRowCloseButtonView;
import com.n4.framework.view.content.N4ActivationActionView;
import com.n4.framework.view.content.N4CollectionItemView;
import com.n4.framework.view.content.N4CollectionViewBodyBaseView;
import com.n4.framework.view.content.N4CollectionViewBodyHolder;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.draganddrop.N4DragData;
import com.n4.framework.view.draganddrop.N4DragDropHandler;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;
import com.n4.framework.view.editorspickers.N4SequencedCompoundEditorView;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.headercontainers.N4HeaderFooterFullContentMode;
import com.n4.framework.view.popup.N4SystemOverlayGridContentGridView;
import com.n4.framework.view.popup.N4SystemOverlayGridContentPageContainerView;
import com.n4.framework.view.popup.N4SystemOverlayGridContentPageItemContainerItemView;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4AddItemActionView;
import com.n4.framework.view.widget.N4CollectionEditModeBarView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;
import com.n4.framework.view.widget.N4MoreActionView;
import com.n4.framework.view.widget.N4SelectionHandleView;

import java.util.Collections;
import java.util.List;

/**
 * N4 Collection Section Widget
 */
public class N4CollectionSectionView<T> extends N4TitledSectionView implements N4OnActionClickListener,
                                                                               N4OnSectionHeaderStateChangeListener,
                                                                               N4ScrollingHandler,
                                                                               N4DragDropHandler,
                                                                               View.OnLongClickListener {
    /**
     * API object set once by setAPI. It stays null until then, and many methods below check for
     * null before they touch it or the holder.
     */
    CollectionSection<T> m_api;

    /**
     * Layout settings that onMeasureChildren refreshes from the view context on each measure pass.
     * setActive and onMeasureChildren read the activation mode and the max height percentages from
     * it.
     */
    private N4collectionSectionLayout m_collectionSectionLayout;
    /**
     * Add action fetched from the delegate in setAPI. Its runtime type (multi option or plain)
     * decides what a click on the header add action does, and a null value hides that action.
     */
    private AddItemAction m_addItemAction;
    /**
     * Set to true on the first detach, so every later attach passes false as the first argument of
     * connectToCollection.
     */
    private boolean m_wasAttachedBefore;
    /**
     * Created lazily by getAddItemSubViewDoneHandler and shared by every overlay editor that add
     * actions open.
     */
    private N4SubViewDoneHandler m_addItemSubViewDoneHandler;

    private N4CollectionSectionHeaderView m_headerView;
    private N4CollectionSectionBodyView<T> m_bodyView;
    /**
     * Owns the list logic. Every public collection operation on this view is forwarded to it.
     */
    private N4CollectionViewBodyHolder<T, CollectionSection<T>> m_viewBodyHolder;


    /**
     * Creates the header and body subviews at once and registers this view as their click and
     * header state listener. The holder's callbacks read m_api each time they are called, so they
     * can exist before setAPI but return null or do nothing until it runs.
     */
    public N4CollectionSectionView(final Context context) {
        super(context);
        m_headerView = new N4CollectionSectionHeaderView(context);
        m_headerView.setOnActionClickInternalListener(this);
        m_headerView.setSectionHeaderStateChangeListener(this);
        this.addSectionHeaderView(m_headerView);
        m_bodyView = new N4CollectionSectionBodyView<T>(context);
        addView(m_bodyView);

        // Inside the anonymous Callbacks class, "this" means the callbacks object, so the section
        // is captured here to register it as a listener and consuming view.
        final N4CollectionSectionView<T> self = this;
        m_viewBodyHolder = new N4CollectionViewBodyHolder<>(context, new N4CollectionViewBodyHolder.Callbacks<T, CollectionSection<T>>() {
            @Override
            public N4CollectionViewBodyBaseView<T> getBodyView() {
                return m_bodyView.getBodyView();
            }

            @Override
            public void setBodyView(final N4CollectionViewBodyBaseView<T> bodyView) {
                // When the holder swaps in a new body view, the click listener and the inline add
                // action are registered on it again, because the earlier registrations only
                // reached the old body view.
                m_bodyView.setBodyView(bodyView);
                bodyView.setOnActionClickInternalListener(self);
                setupInlineAddItemAction(bodyView);
            }

            @Override
            public N4ViewGroup getConsumingView() {
                return self;
            }

            @Override
            public CollectionSection<T> getAPI() {
                return m_api!=null ? m_api : null;
            }

            @Override
            public CollectionDelegateBase<CollectionSection<T>, T> getCollectionDelegateBase() {
                return m_api!=null ? m_api.delegate : null;
            }

            @Override
            public DragDelegate<CollectionSection<T>, T> getDragDelegate() {
                return m_api!=null ? m_api.dragDelegate : null;
            }

            @Override
            public DropDelegate<CollectionSection<T>, T> getDropDelegate() {
                return m_api!=null ? m_api.dropDelegate : null;
            }

            @Override
            public CollectionReorderDelegate<CollectionSection<T>, T> getReorderDelegate() {
                return m_api!=null ? m_api.reorderDelegate : null;
            }

            @Override
            public CollectionCheckmarkDelegate<CollectionSection<T>, T> getCheckmarkDelegate() {
                return m_api!=null ? m_api.checkmarkDelegate : null;
            }


            @Override
            public void selectedItemsChanged(final List<T> items, final UIEventCause cause) {
                // API listeners are told first, then the edit mode bar is refreshed so its counts
                // and buttons follow the new selection.
                m_api.onSelectionChanged.onEvent(m_api, items, cause);
                updateEditModeBar();
            }

            @Override
            public void triggerUpdateEditModeBar() {
                updateEditModeBar();
            }

            @Override
            public TemplateConfig<T> getTemplateConfigForItem(final T item, final CollectionTemplateUseCase templateUseCase) {
                return m_api!=null ? m_api.delegate.getTemplateConfigForItem(m_api, item, templateUseCase) : null;
            }

            @Override
            public Object getImageForItem(final T item) {
                return m_api!=null ? m_api.delegate.getImageForItem(m_api, item) : null;
            }

            @Override
            public ComplexLabel getLabelForItem(final T item) {
                return m_api!=null ? m_api.delegate.getLabelForItem(m_api, item) : null;
            }

            @Override
            public String getLabelForButtonItem(final T item) {
                return m_api!=null ? m_api.delegate.getLabelForButtonItem(m_api, item) : null;
            }

            @Override
            public boolean getShowLinkTypeIndicatorState(final T item) {
                // This section always reports no link type indicator for its items.
                return false;
            }

            @Override
            public void updateCollectionItemView(final N4CollectionItemView<T> collectionItemView, final CollectionUIInteractionMode collectionUIInteractionMode, final N4SelectionHandleView selectionHandle) {
                if (m_api!=null && m_api.dragDelegate!=null) {
                    // only attach long click if drag is supported
                    collectionItemView.attachLongClickListener(self);
                }

                // take care of clicks for collection items unless in activation mode
                if (CollectionUIInteractionMode.ACTIVATION != collectionUIInteractionMode) {
                    collectionItemView.setOnActionClickInternalListener(self);
                }

                // Selection handle clicks come here as well, so that onActionClick can map them to
                // the surrounding list item row.
                if (selectionHandle != null) {
                    selectionHandle.setOnActionClickInternalListener(self);
                }
            }

            @Override
            public void endEditMode() {
                // reset header area
                m_headerView.showConfirmActionView(false);
                // Only the header actions and the edit bar are reset here. The activation state is
                // restored separately, by the promise handlers attached in _startEditMode.
                m_headerView.showCancelActionView(false);
                // hide edit mode bar
                m_bodyView.getHeaderAreaView().getCollectionEditModeBarView().setViewVisibility(View.GONE);
            }

            @Override
            public void onNotificationReceived(final Notification scopeNotification) {
                // Scope notifications that arrive before an API is set are dropped.
                if (m_api != null) {
                    m_api.onScopeNotification.onEvent(m_api, scopeNotification);
                }
            }

            @Override
            public boolean previewIsCompoundPreview(final T item) {
                return m_api != null ? m_api.delegate.isCompoundPreview(m_api, item) : false;
            }

            @Override
            public Object previewImagesForCompoundItem(final T item) {
                return m_api != null ? m_api.delegate.getImagesForCompoundItem(m_api, item) : false;
            }
        });
    }

    /**
     * Throws IllegalArgumentException on a second call. m_api is assigned before super.setAPI and
     * before holder setup, so any callback the holder makes during setup, such as
     * setupInlineAddItemAction reading m_api.displayMode, finds the API already set.
     */
    public void setAPI(final CollectionSection<T> api) {
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = api;
        super.setAPI(api);

        // The holder gets a one-element list holding only the API's display mode; setCollection
        // later passes the same kind of list.
        m_viewBodyHolder.setup(this, m_api.getCollection(), api.getInteractionMode(), Collections.singletonList(m_api.displayMode), 20);

        m_addItemAction = m_api.delegate.getAddItemAction(m_api);
        // The header add action is shown only when the delegate returns an add action.
        m_headerView.showAddActionView(m_addItemAction != null);
    }

    /**
     * Start editmode in a single selection mode
     */
    public Promise<EditModeResult<T>, Void> startSingleSelectionEditMode(final CollectionEditModeDelegate<CollectionSection<T>, T> editModeDelegate, final T initiallySelectedObject,
                                                                         final Promise<EditModeResult<T>, Void> objectPromise,
                                                                         final Promise.PromiseFunction<EditModeResult<T>> confirmationFunction, final boolean showExplicitFinishButtons) {
        // Activation is sampled before the holder starts edit mode, so _startEditMode can bring an
        // inactive section back to inactive once edit mode ends.
        final boolean wasActive = m_bodyView.getIsActive();
        final Promise<EditModeResult<T>, Void> editModePromise = m_viewBodyHolder.startSingleSelectionEditMode(editModeDelegate, initiallySelectedObject, objectPromise, confirmationFunction, showExplicitFinishButtons);
        return _startEditMode(editModePromise, showExplicitFinishButtons, wasActive);
    }

    /**
     * Start editmode in a multi selection mode
     */
    public Promise<EditModeResult<T>, Void> startMultiSelectionEditMode(final CollectionEditModeDelegate<CollectionSection<T>, T> editModeDelegate,
                                                                        Object initiallySelectedObjects,
                                                                        final Promise<EditModeResult<T>, Void> objectPromise,
                                                                        final Promise.PromiseFunction<EditModeResult<T>> confirmationFunction, final boolean showExplicitFinishButtons) {
        // Same sequence as the single selection variant. The initial selection is passed through
        // untyped for the holder to read.
        final boolean wasActive = m_bodyView.getIsActive();
        final Promise<EditModeResult<T>, Void> editModePromise = m_viewBodyHolder.startMultiSelectionEditMode(editModeDelegate, initiallySelectedObjects, objectPromise, confirmationFunction, showExplicitFinishButtons);
        return _startEditMode(editModePromise, showExplicitFinishButtons, wasActive);
    }

    /**
     * Attaches handlers for both success and failure, so a section that was inactive before edit
     * mode is deactivated again however the promise settles, while one that was already active
     * stays active. It then shows and configures the edit bar, switches the header to confirm and
     * cancel, puts the item views into edit mode and activates the section. The handlers return
     * null so the chained result carries no value.
     */
    private Promise<EditModeResult<T>, Void> _startEditMode(final Promise<EditModeResult<T>, Void> editModePromise, final boolean showExplicitFinishButtons, final boolean wasActive) {
        editModePromise.then(result -> {
            // restore state before edit mode has begun
            if (!wasActive) {
                setActive(false);
            }
            return null;
        }, throwable -> {
            // restore state before edit mode has begun
            if (!wasActive) {
                setActive(false);
            }
            return null;
        });

        // show edit mode sub area
        final N4CollectionEditModeBarView editModeBarView = m_bodyView.getHeaderAreaView().getCollectionEditModeBarView();
        editModeBarView.setViewVisibility(View.VISIBLE);

        // register for clicks at edit mode bar as well as for handling click on collection items
        editModeBarView.setOnActionClickInternalListener(this);
        // Reads the holder's multi selection flag, so the holder's start call in the caller must
        // already have set it. Single selection hides the multi selection controls.
        if (!m_viewBodyHolder.m_editModeMultiSelection) {
            editModeBarView.showMultiSelection(false);
        } else if (showExplicitFinishButtons) {
            editModeBarView.showFinishButtonsSelection(false);
        }
        // updateEditModeBar only acts while the bar is visible, so it has to come after the
        // visibility change above.
        updateEditModeBar();

        // flip modes in header
        m_headerView.showConfirmActionView(true);
        m_headerView.showCancelActionView(true);

        // Item views switch to edit mode only after the header and bar are ready.
        m_viewBodyHolder.setViewsToEditMode(true);

        // Activation comes last. setActive returns early when the section is already active, so a
        // section that was active keeps its scroll position.
        setActive(true);

        return editModePromise;
    }


    public void endEditMode(final boolean cancel) {
        // The cancel flag tells the holder whether to discard or confirm the edit.
        m_viewBodyHolder.endEditMode(cancel);
    }

    public Iterable<T> getSelectedItems() {
        return m_viewBodyHolder.getSelectedItems();
    }

    public void setSelectedItems(final Iterable<T> selectedObjects) {
        m_viewBodyHolder.setSelectedItems(selectedObjects);
    }


    /**
     * Wraps the callback-based overload in a Promise. The executor hands its success and reject
     * functions to the holder, which settles the promise once the editor finishes or fails.
     */
    public Promise<ValueEditorResult<T>, ?> presentEditorForItem(final ValueEditor<?, T> editor, final T item) {
        return new Promise<>(new Promise.PromiseExecutor<ValueEditorResult<T>, Exception>() {
            @Override
            public void execute(Promise<ValueEditorResult<T>, Exception> promise, Promise.PromiseFunction<ValueEditorResult<T>> success, Promise.PromiseFunction<Exception> reject) {
                presentEditorForItem(success, reject, editor, item);
            }
        });
    }

    public void presentEditorForItem(final Promise.PromiseFunction<ValueEditorResult<T>> result, final Promise.PromiseFunction<Exception> error, final ValueEditor<?, T> editor, final T item) {
        m_viewBodyHolder.presentEditorForItem(result, error, editor, item);
    }


    public void setEnableScopeChangeNotifications(final boolean enable) {
        m_viewBodyHolder.setEnableScopeChangeNotifications(enable);
    }


    public N4CollectionSectionHeaderView getHeaderView() {
        return m_headerView;
    }

    public N4CollectionSectionBodyView<T> getBodyView() {
        return m_bodyView;
    }

    /**
     * Ignored until an API is set. The display mode list is rebuilt from the API in the same way
     * as in setAPI.
     */
    public void setCollection(final Object collection) {
        if (m_api != null) {
            m_viewBodyHolder.setCollection(collection, Collections.singletonList(m_api.displayMode));
        }
    }

    /**
     * Like the other refresh methods below, this does nothing while no API is set.
     */
    public void refreshGroupHandling() {
        if (m_api != null) {
            m_viewBodyHolder.refreshGroupHandling();
        }
    }

    public void refreshItems() {
        if (m_api != null) {
            m_viewBodyHolder.refreshItems();
        }
    }

    public void reloadItems() {
        if (m_api != null) {
            m_viewBodyHolder.reloadItems();
        }
    }

    public void refreshCheckmarks() {
        if (m_api != null) {
            m_viewBodyHolder.refreshCheckmarks();
        }
    }

    public void setDataStateEmptyOverride(final DataState state) {
        if (m_api != null) {
            m_viewBodyHolder.setDataStateEmptyOverride(state);
        }
    }

    /**
     * Return the first available item in the collection view.
     */
    public T getFirstAvailableItem() {
        // Returns null when no API is set, without asking the holder.
        if (m_api != null) {
            return m_viewBodyHolder.getFirstAvailableItem();
        } else {
            return null;
        }
    }

    /**
     * Return the last available item in the collection view.
     */
    public T getLastAvailableItem() {
        // Returns null when no API is set, like getFirstAvailableItem.
        if (m_api != null) {
            return m_viewBodyHolder.getLastAvailableItem();
        } else {
            return null;
        }
    }


    /**
     * Runs only when the display mode defines an inline add action. The action view shows the
     * action's label, and its clicks come back to onActionClick, where the inline add branch
     * matches it against the body's add item view.
     */
    private void setupInlineAddItemAction(final N4CollectionViewBodyBaseView<T> bodyView) {
        if (m_api.displayMode.inlineAddItemAction != null) {
            final InlineAddItemAction<T> addItemAction = m_api.displayMode.inlineAddItemAction;
            final N4AddItemActionView actionView = bodyView.showAddItemActionView(true);
            actionView.getLabelView().setText(addItemAction.label);
            actionView.setOnActionClickInternalListener(this);
        }
    }


    /**
     * Does nothing while the edit bar is hidden, which is the case outside edit mode.
     */
    private void updateEditModeBar() {
        // for the case that the edit bar is still visible
        final N4CollectionEditModeBarView editModeBarView = m_bodyView.getHeaderAreaView().getCollectionEditModeBarView();
        if (editModeBarView.getViewVisibility() == View.VISIBLE) {
            m_viewBodyHolder.updateEditModeBar(m_api, editModeBarView);
        }
    }

    /**
     * Returns at once when the requested state equals the current one, so repeated calls neither
     * reset the scroll position nor request layout. Otherwise it toggles the body state, the
     * outside-click listener, the full content mode of the container's header and footer, the
     * scrolling mode and the scroll handler, then requests layout.
     */
    private void setActive(final boolean active) {
        if (m_bodyView.getIsActive() != active) {
            m_bodyView.setIsActive(active);
            // attach or detach outside click
            m_viewBodyHolder.attachOrDetachOutsideClick(active);


            if (active) {
                // The activation action is hidden while active. When the section deactivates,
                // setEnableShowActivationAction below allows it to show again.
                m_bodyView.getBodyView().showActivationActionView(false);
            }
            // in activation mode 2 the header and footer of the scroll container switch to full content mode while the section is active
            if (2 == m_collectionSectionLayout.get_activationMode()) {
                // Header and footer change mode only when they are the container subclasses that
                // support full content mode; other area views are left as they are.
                final N4ScrollContainerView scrollContainerView = getScrollContainerView();
                if (scrollContainerView != null) {
                    final N4HeaderAreaView headerAreaView = scrollContainerView.getHeaderAreaView();
                    final N4FooterAreaView footerAreaView = scrollContainerView.getFooterAreaView();
                    N4HeaderFooterFullContentMode fullContentMode = active ? N4HeaderFooterFullContentMode.COLLECTION_SECTION : N4HeaderFooterFullContentMode.NONE;
                    if (headerAreaView instanceof N4HeaderContainerView) {
                        ((N4HeaderContainerView) headerAreaView).setFullContentMode(fullContentMode);
                    }
                    if (footerAreaView instanceof N4FooterContainerView) {
                        ((N4FooterContainerView) footerAreaView).setFullContentMode(fullContentMode);
                    }
                }
            }
            // switch the scrolling mode of the body view according to activation
            m_bodyView.setActiveScrollingMode(active);

            // since we have custom scrolling handling in non-active mode, take care about resetting scrolling and scroll position
            if (!active) {
                // The scrollable body is fetched before the scroll reset so that both the section
                // body and the inner view can be re-laid out.
                final N4CollectionViewBodyBaseView<T> scrollableView = m_bodyView.getBodyView();
                // reset scroll position
                m_bodyView.resetScrollablePosition();
                m_bodyView.requestLayout();
                // flag collection view to show the activation action again
                scrollableView.setEnableShowActivationAction(true);
                scrollableView.requestLayout();
            }

            if (active) {
                // While active, the body's scroll container reports measure, layout and viewport
                // moves to this view through the N4ScrollingHandler methods below. The viewport
                // flag makes the next layout account for the changed height.
                m_bodyView.getScrollContainerView().setScrollingHandler(this);
                // mark that a viewport height change needs to be considered when layout children is taking place
                m_viewBodyHolder.setViewportHeightChanged(true);
            }
            // Layout is requested so that onMeasureChildren recomputes the maximum height for the
            // new activation state.
            this.requestLayout();

            if (active) {
                // take care that section is visible to user
                makeVisibleOnScreen();
            }
        }
    }


    /**
     * Three add types are handled. CUSTOM asks the delegate for an item asynchronously under
     * executeLock and passes it to handleAddItem, ignoring failures through the empty failure
     * handler. CREATE opens the delegate's editor as an overlay. PICK wraps the delegate's picker
     * in a popup field editor. For CREATE and PICK the result reaches handleAddItem through the
     * shared subview done handler. With no API, or any other type, nothing happens.
     */
    private void handleAddObject(final AddItemActionType type, final AddItemOption option) {
        if (m_api != null) {
            if (type == AddItemActionType.CUSTOM) {
                executeLock(() -> m_api.delegate.getItemForAddItem(m_api, option)
                                                .then(new Promise.SuccessHandler()   {
                                                    @Override
                                                    public Object success(final Object item) {
                                                        m_api.delegate.handleAddItem(m_api, (T) item);
                                                        return item;
                                                    }
                                                }, Promise.emptyFailureHandler()), true);
            } else if (type == AddItemActionType.CREATE) {
                final ValueEditor<?, T> valueEditor = m_api.delegate.getEditorForAddItem(m_api, option);
                // A null editor means the delegate offers no create editor, and no overlay is
                // shown.
                if (valueEditor != null) {
                    N4EditorContextHandler.showOverlayEditor(valueEditor, getAddItemSubViewDoneHandler(), this);
                }
            } else if (type == AddItemActionType.PICK) {
                final ObjectPicker<T,?> picker = m_api.delegate.getPickerForAddItem(m_api, option);
                // A null picker means no picker is offered, and no overlay is shown.
                if (picker != null) {
                    final ObjectInputField field = new ObjectInputField<>();
                    field.picker = picker;
                    final PopupFieldEditor<T, T>  editor = new PopupFieldEditor<>();
                    editor.field = field;
                    // The field is bound both ways to the editor's "value" property, so the object
                    // chosen in the picker becomes the editor value that confirm returns.
                    field.binding = Bindings.bidiBind(editor, "value");
                    // The popup editor's delegate always allows confirm, resolves confirm with the
                    // current value and resolves cancel with null.
                    editor.delegate = new EditorDelegate<PopupFieldEditor<T, T>, T>() {
                        @Override
                        public Promise<T, ?> confirm(final PopupFieldEditor<T, T> popupFieldEditor) {
                            return Promise.when(popupFieldEditor.getValue());
                        }

                        @Override
                        public Promise<Void, ?> cancel(final PopupFieldEditor<T, T> popupFieldEditor) {
                            return Promise.when(null);
                        }

                        @Override
                        public boolean canConfirm(final PopupFieldEditor<T, T> popupFieldEditor) {
                            return true;
                        }
                    };
                    N4EditorContextHandler.showOverlayEditor(editor, getAddItemSubViewDoneHandler(), this);
                }
            }
        }
    }

    /**
     * On each overlay result the handler first clears focus from the subview when it is a View.
     * Only Boolean.TRUE counts as positive; false or null add nothing. A positive result casts the
     * subview to N4ValueEditorView, so every subview reported this way must be one, and its result
     * value goes to the delegate's handleAddItem.
     */
    private N4SubViewDoneHandler getAddItemSubViewDoneHandler() {
        if(m_addItemSubViewDoneHandler == null) {
            m_addItemSubViewDoneHandler = new N4SubViewDoneHandler() {
                @Override
                public void subViewDone(final N4SubViewDone subView, final Boolean isPositiveResult) {
                    if (subView instanceof View) {
                        N4ViewGroup.doClearFocusFromChildView((View)subView);
                    }
                    if (Boolean.TRUE.equals(isPositiveResult)) {
                        final N4ValueEditorView valueEditor = (N4ValueEditorView)subView;
                        m_api.delegate.handleAddItem(m_api, (T) valueEditor.getResult().value);
                    }
                }
            };
        }
        return m_addItemSubViewDoneHandler;
    }

    /**
     * Tries the handlers in a fixed order, and the first match sets handled so later checks are
     * skipped: header actions, activation action, edit bar buttons (only while the holder has an
     * edit delegate), inline add, more action, selection handle remapping, item click,
     * augmentation row opening (read mode only) and augmentation row closing.
     */
    @Override
    public void onActionClick(View view) {
        boolean handled = false;


        // handled is still false here, so the header checks always run first.
        if (!handled) {
            // handle confirm/cancel/add actions from header
            if (view == m_headerView.getCancelActionView()) {
                // cancel edit mode
                m_viewBodyHolder._endEditMode(true);
                handled = true;
            } else if (view == m_headerView.getConfirmActionView()) {
                // confirm edit mode
                m_viewBodyHolder._endEditMode(false);
                handled = true;
            } else if (view == m_headerView.getAddActionView()) {
                // A multi option action opens a popover listing its options; a plain action starts
                // adding at once.
                if (m_addItemAction instanceof MultiOptionAddItemAction) {
                    // create and initialize a popover view
                    final Context context = getContext();
                    final MultiOptionAddItemAction addItemActionOptions = (MultiOptionAddItemAction)m_addItemAction;

                    // The last argument selects the grid layout of the popover when the options
                    // are shown as a grid.
                    final N4SystemPopoverView  popupView = new N4SystemPopoverView(context, view, MultiOptionDisplayMode.GRID == addItemActionOptions.displayMode);
                    // The popover is not modal.
                    popupView.setStateModal(false);

                    if (MultiOptionDisplayMode.GRID == addItemActionOptions.displayMode) {
                        // initialize the grid overlay view
                        final N4SystemOverlayGridContentGridView gridOverlayView = popupView.getGridView();
                        final N4SystemOverlayGridContentPageContainerView  gridContainerView = gridOverlayView.getPagingContainerView().getPageContainerView();
                        // Each option becomes a grid item with its icon and label. A click
                        // dismisses the popover before passing that option and its type to
                        // handleAddObject.
                        for (final AddItemOption addItemOption : addItemActionOptions.options) {
                            final N4SystemOverlayGridContentPageItemContainerItemView<T> gridItemView = new N4SystemOverlayGridContentPageItemContainerItemView<>(context);
                            gridItemView.showIconView(true).setIconIdentifier(addItemOption.icon, true );
                            gridItemView.showLabelView(true).setText(addItemOption.label);
                            gridItemView.setOnActionClickInternalListener(actionView -> {
                                popupView.dismissPopup();
                                handleAddObject(addItemOption.type, addItemOption);
                            });
                            gridContainerView.addItemView(gridItemView);
                        }
                        gridOverlayView.showHeaderView(true).setText(addItemActionOptions.label);
                    } else {
                        // Without the grid layout, the options are shown in a label-based list.
                        // The provider takes each label and icon from the option, uses the
                        // action's optionListLabel as the list title and supplies no group action,
                        // global icon or add item actions.
                        final N4LabelBasedActionListView  labelListView = new N4LabelBasedActionListView<>(context);
                        labelListView.setListDataProvider(new N4LabelBasedListDataProvider<AddItemOption>(){

                            @Override
                            public String getGlobalListLabel() {
                                return addItemActionOptions.optionListLabel;
                            }

                            @Override
                            public ActionItem getGlobalGroupAction() {
                                return null;
                            }

                            @Override
                            public String getGlobalListIcon() {
                                return null;
                            }

                            @Override
                            public String getLabelFor(final AddItemOption addItemOption) {
                                return addItemOption.label;
                            }

                            @Override
                            public String getIconIDFor(final AddItemOption addItemOption) {
                                return addItemOption.icon;
                            }

                            @Override
                            public int getMaxItemsShownPerGroup() {
                                return 0;
                            }

                            @Override
                            public boolean appendCountToListLabel() { return true; }

                            @Override
                            public N4AddItemActionItem[] getAddItemActions() {
                                return null;
                            }
                        }, null, null);
                        // The options become the list source. Item clicks are resolved by the
                        // overlay body listener below, not by the list itself.
                        labelListView.setSource(new DataList<>(addItemActionOptions.options));
                        final N4ListOverlayBodyView overlayBodyView = popupView.getListOverlayBodyView();
                        overlayBodyView.addItem(labelListView);
                        overlayBodyView.setOnActionClickInternalListener(new N4OnActionClickListener() {
                            @Override
                            public void onActionClick(final View clickedView) {
                                // Only clicks on list item views pick an option; any other click
                                // inside the overlay is ignored.
                                if (clickedView instanceof N4LabelBasedListItemView) {
                                    final N4LabelBasedListItemView<AddItemOption> itemView = (N4LabelBasedListItemView<AddItemOption>)clickedView;
                                    popupView.dismissPopup();
                                    final AddItemOption option = itemView.getItem();
                                    handleAddObject(option.type, option);
                                }
                            }
                        });
                    }
                    popupView.showPopover();
                } else if (m_addItemAction instanceof PlainAddItemAction) {
                    final PlainAddItemAction plainAddAction = ((PlainAddItemAction)m_addItemAction);
                    // A plain action has no options, so handleAddObject gets a null option, which
                    // it passes on to the delegate.
                    handleAddObject(plainAddAction.type, null);
                }
                // A click on the add view counts as handled even when the add action is neither a
                // multi option nor a plain action.
                handled = true;
            }
        }

        // handle activation action
        if (!handled && view == m_bodyView.getBodyView().getActivationActionView()) {
            // A tap on the activation action activates the section.
            setActive(true);
            handled = true;
        }

        // Edit bar buttons are checked only while the holder reports an edit delegate.
        if (!handled && m_viewBodyHolder.getEditDelegate() != null) {

            final N4CollectionEditModeBarView editModeBarView = m_bodyView.getHeaderAreaView().getCollectionEditModeBarView();
            if (editModeBarView != null) {
                // handle confirm/cancel edit mode
                if (editModeBarView.getCancelView() == view) {
                    m_viewBodyHolder._endEditMode(true);
                    handled = true;
                } else if (editModeBarView.getConfirmView() == view) {
                    m_viewBodyHolder._endEditMode(false);
                    handled = true;
                } else if (editModeBarView.getAllTextView() == view) {
                    // All selects every item and None clears the selection, through the same
                    // holder call with the flag flipped.
                    m_viewBodyHolder.selectAllItems(true);
                    handled = true;
                } else if (editModeBarView.getNoneTextView() == view) {
                    m_viewBodyHolder.selectAllItems(false);
                    handled = true;
                }
            }
        }

        // inline add
        if (!handled && m_api.displayMode.inlineAddItemAction != null) {
            if (m_bodyView.getBodyView().getAddItemActionView() == view) {
                // Only the body's add item view triggers the quick add, using the display mode's
                // inline action.
                m_viewBodyHolder.quickAddItem((N4AddItemActionView)view, m_api.displayMode.inlineAddItemAction);
                handled = true;
            }
        }

        if (!handled && view instanceof N4MoreActionView) {
            // just in case a more action was clicked it needs to be handled
            m_viewBodyHolder.handleMoreAction(this, view);
            handled = true;
        }

        // check if the view to handle is the selection handle; in such a case we consider the surrounding view to be the clicked item
        if (!handled && m_viewBodyHolder.getEditDelegate() != null && view instanceof N4SelectionHandleView) {
            // The selection handle's grandparent is checked, with a null guard on its parent. If
            // it is a list collection item view, view is replaced so that the item click branch
            // below treats the tap as a tap on that row.
            final ViewParent parent =  view.getParent() == null ? null : view.getParent().getParent();
            if (parent instanceof N4ListCollectionItemView) {
                view = (View) parent;
            }
        }

        if (!handled && view instanceof N4CollectionItemView) {
            // handle clicking on one of the items in the body
            final N4CollectionItemView<T> itemView = (N4CollectionItemView<T>)view;

            // The holder decides what an item click means, for example selection in edit mode or
            // activation otherwise.
            m_viewBodyHolder.handleClickOnCollectionItemView(itemView);
            handled = true;
        }

        // check for showing the augmentation row if in read mode
        if (!handled && m_api != null && m_viewBodyHolder.getEditDelegate() == null && m_api.displayMode != null && m_api.displayMode.showAugmentationRow) {
            if (view instanceof N4TouchAreaConfigView || view instanceof N4AugmentationIndicatorView) {
                m_viewBodyHolder.showAugmentationRow(view, this);
                handled = true;
            }
        }

        // take care to hide the augmentation row
        if (!handled && m_api != null && view instanceof N4AugmentationRowCloseButtonView) {
            // The close button hides the row. handled is not set here because no check follows.
            m_viewBodyHolder.hideAugmentationRow(view);
        }
    }



    /**
     * Only touches outside this view and its anchored popups are handled, and for those it returns
     * true even when the section stays active. The section stays active during edit mode, while an
     * inline field editor holds unsaved changes, or while a sequenced compound editor is open.
     * Example: a touch outside while inactive calls setActive(false), which returns early, and the
     * method still returns true.
     */
    @Override
    public boolean onGlobalClick(final boolean touched, final int windowX, final int windowY) {
        if (touched) {
            if (!isWindowPositionInViewOrInAnchoredPopups(windowX, windowY)) {
                boolean doOutSize = true;

                if (m_bodyView.getIsActive()) {
                    if (m_viewBodyHolder.getEditDelegate() != null) {
                        doOutSize = false;
                    } else if (m_viewBodyHolder.m_activeInlineEditorView instanceof N4InlineFieldEditorView) {
                        final N4InlineFieldEditorView inlineFieldEditor = (N4InlineFieldEditorView)m_viewBodyHolder.m_activeInlineEditorView;
                        if (inlineFieldEditor.getStateIsDirty()) {
                            doOutSize = false;
                        }
                    } else if (m_viewBodyHolder.m_activeInlineEditorView instanceof N4SequencedCompoundEditorView) {
                        doOutSize = false;
                    }
                }
                if (doOutSize) {
                    setActive(false);
                }
                return true;
            }
        }
        return false;
    }



    /**
     * The first attach passes true to connectToCollection and every later one passes false. The
     * outside-click listener is attached again only if the section is active.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        m_viewBodyHolder.connectToCollection(!m_wasAttachedBefore, false);
        m_viewBodyHolder.attachOrDetachOutsideClick(m_bodyView.getIsActive());
    }

    @Override
    protected void onDetachedFromWindow() {
        // The collection link and the outside-click listener are removed before super detaches.
        // The flag is set afterwards, so the next attach is treated as a reattach.
        m_viewBodyHolder.disconnectFromCollection();
        m_viewBodyHolder.attachOrDetachOutsideClick(false);
        super.onDetachedFromWindow();
        m_wasAttachedBefore = true;
    }


    @Override
    public void onHeaderStateChanged(final boolean visible) {
        // The flag is inverted: when the section header is visible, the body leaves its header
        // state, and when the header is hidden, the body takes it on.
        m_bodyView.setStateIsHeader(!visible);
    }

    /**
     * Refreshes the layout settings, keeping the old ones if the context request fails, and caps
     * the section height. The base is the scroll container's net content height, or the window's
     * when there is no container. An active section in activation mode 2 gets the full height.
     * Otherwise the large or regular value is applied as a percentage: base 1000 with regular 40
     * gives 1000*40/100 = 400. The base is a long, so the multiplication happens before the
     * division and does not lose precision.
     */
    @Override
    protected void onMeasureChildren(final int widthMeasureSpec, final int heightMeasureSpec) {
        // load layouting details from context; needed to determine height size to fill screen space or not
        final N4RequestCollectionSectionLayoutContextInfo collectionSectionRequest = new N4RequestCollectionSectionLayoutContextInfo();
        if (N4ViewHelper.requestViewContextInfo(this, collectionSectionRequest)) {
            m_collectionSectionLayout = collectionSectionRequest.getCollectionSectionLayout();
        }
        final boolean isActive = m_bodyView.getIsActive();
        final N4ScrollContainerView scrollView = getScrollContainerView();
        final long windowHeight = scrollView != null ? scrollView.getNetContentHeight() : getWindowView().getNetContentHeight();
        long maxHeight = windowHeight;
        if (isActive && 2 == m_collectionSectionLayout.get_activationMode()) {
            // no height set since fill content
        } else {
            // get maximum height based on layout settings
            maxHeight *= ((m_api != null && CollectionSectionSize.LARGE == m_api.size) ? m_collectionSectionLayout.get_maxHeightLarge() : m_collectionSectionLayout.get_maxHeightRegular());
            maxHeight /= 100;
        }

        // The activation action may show only while the section is inactive.
        m_bodyView.getBodyView().setEnableShowActivationAction(!isActive);
        // set maximum height
        setMaximumHeight((int)maxHeight);


        // Children are measured against the capped height, keeping the mode of the parent's height
        // spec.
        super.onMeasureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)maxHeight, MeasureSpec.getMode(heightMeasureSpec)));

        if (!isActive) {
            // update labels for activation action in case not active
            final N4ActivationActionView  activationActionView = m_bodyView.getBodyView().getActivationActionView();
            if (activationActionView != null) {
                // The activation label is translated again on each inactive measure pass and set
                // with a slide-out navigation indicator.
                final String label=I18N.translate("n4.ui.generic.collections.activationaction.label");
                activationActionView.getTextView().setText(label);
                activationActionView.getNavigationIndicatorView().showSlideOutNavigation();
            }
        }
    }



    /**
     * The holder handles the long click, which is only attached when drag is supported. Returning
     * false leaves the event unconsumed.
     */
    @Override
    public boolean onLongClick(final View view) {
        m_viewBodyHolder.handleLongClick(view);
        return false;
    }


    @Override
    public void onViewportMovedBy(final int dx, final int dy, final int absdx, final int absdy) {
        // reset the first visible on screen index during scrolling
        m_viewBodyHolder.resetVisibleOnScreenIndex();
        // Only the vertical deltas go to the holder; horizontal movement is ignored.
        m_viewBodyHolder.handleViewportMoves(dy, absdy);
    }

    // N4ScrollingHandler
    @Override
    public void onBeforeMeasureContent(final int allowedWidth, final int allowedHeight) {
        // The holder compares the allowed height with its last viewport height. This works with
        // the viewport-changed flag set in setActive.
        m_viewBodyHolder.checkViewPortHeightChanged(allowedHeight);
    }

    // N4ScrollingHandler
    @Override
    public void onAfterMeasureContent() {
    }

    // N4ScrollingHandler
    @Override
    public void onBeforeLayoutContent(final int viewportWidth, final int viewportHeight) {
    }

    // N4ScrollingHandler
    @Override
    public void onAfterLayoutContent() {
        // After each layout pass the holder checks the viewport again once data has loaded.
        m_viewBodyHolder.checkViewPortAfterLoadData();
    }

    // N4ScrollingHandler
    @Override
    public void getRealScrollRange(final int[] range) {
        // The holder fills the caller's array with the scroll range; this view adds nothing.
        m_viewBodyHolder.getRealScrollRange(range);
    }

    @Override
    public void getRealScrollPosition(final int[] range) {
        // The holder fills the caller's array with the current scroll position.
        m_viewBodyHolder.getRealScrollPosition(range);
    }



    @Override
    protected void onLayoutChildren(final int parentWidthSize, final int parentHeightSize) {
        // The superclass layout always runs; the holder's post-layout step runs only once an API
        // is set.
        super.onLayoutChildren(parentWidthSize, parentHeightSize);
        if (m_api == null) {
            return;
        }
        if (m_api != null) {
            m_viewBodyHolder.afterLayoutChildren(this, m_bodyView);
        }
    }

    // N4DragDropHandler

    @Override
    public void onDragStarted(final N4DragData dragData) {
        // This and the other drag and drop callbacks below pass straight to the holder, which uses
        // the API's drag and drop delegates.
        m_viewBodyHolder.onDragStarted(dragData);
    }

    @Override
    public void onDragEnded(final N4DragData dragData, final boolean copy) {
        m_viewBodyHolder.onDragEnded(dragData, copy);
    }

    @Override
    public void onDragEntered(final N4DragData dragData) {
        m_viewBodyHolder.onDragEntered(dragData);
    }

    @Override
    public Boolean isDragExtendedHitTest(final float x, final float y) {
        return m_viewBodyHolder.isDragExtendedHitTest(x, y);
    }

    @Override
    public boolean onDragLocation(final float x, final float y, final N4DragData dragData, boolean isConsumedByOtherView) {
        // The result is the holder's, and it reports whether this section takes the drag at that
        // location.
        return m_viewBodyHolder.onDragLocation(x, y, dragData, isConsumedByOtherView);
    }


    @Override
    public void onDragLeft(final N4DragData dragData) {
        m_viewBodyHolder.onDragLeft(dragData);
    }


    /**
     * The box type must be an N4CollectionSectionType, or the cast throws ClassCastException.
     * Header and body are configured from their sub-configs before the superclass applies the
     * rest.
     */
    @Override
    protected void onUpdateConfig(final N4BoxType boxType) {
        final N4CollectionSectionType collectionSectionType = (N4CollectionSectionType)boxType;
        m_headerView.updateConfig(collectionSectionType.get_Header());
        m_bodyView.updateConfig(collectionSectionType.get_Body());

        super.onUpdateConfig(boxType);
    }


}
