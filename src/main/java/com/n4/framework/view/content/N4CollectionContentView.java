/*
 * Shows a collection as a child view and connects a CollectionContent API object to an
 * N4CollectionViewBodyHolder, which does the list work. The constructor builds the
 * N4CollectionView child and the holder. The holder's callbacks read labels, images and delegates
 * from the API, swap body views and refresh the edit mode bar. setAPI must be called once before
 * most pass-through methods act, because many of them do nothing while the API is null. Starting
 * an edit mode puts an edit mode bar in the header container, or, in object explorer use, an
 * inline add item action. Clicks from bar buttons, add item views, items and augmentation views
 * all arrive at onActionClick, while attach, detach, scrolling, measuring and drag-drop callbacks
 * are forwarded to the holder.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionContentType;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestHeaderFooterContainersViewContextInfo;
import com.n4.framework.view.N4ScrollingHandler;
import com.n4.framework.view.N4TouchAreaConfigView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.augmentation.N4AugmentationIndicatorView;
import com.n4.framework.view.augmentation.N4AugmentationRowCloseButtonView;
import com.n4.framework.view.draganddrop.N4DragData;
import com.n4.framework.view.draganddrop.N4DragDropHandler;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;
import com.n4.framework.view.editorspickers.N4SequencedCompoundEditorView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.widget.N4AddItemActionView;
import com.n4.framework.view.widget.N4CollectionEditModeBarView;
import com.n4.framework.view.widget.N4MoreActionView;
import com.n4.framework.view.widget.N4SelectionHandleView;

import java.util.Arrays;
import java.util.List;

/**
 * This view is the action click listener for body views, items, selection handles, the edit mode
 * bar and the add item view. It is also the scrolling handler of its scroll container, the
 * drag-drop handler, and the long click listener that items get only when the API has a drag
 * delegate.
 */
public class N4CollectionContentView<T> extends N4DynamicContentSizeView implements N4OnActionClickListener,
        N4ScrollingHandler, N4DragDropHandler, View.OnLongClickListener {

    /**
     * Created in the constructor and never replaced; body views are added into it through the
     * holder's setBodyView callback.
     */
    private N4CollectionView<T> m_collectionView;
    /**
     * Set once by setAPI and null until then; many methods and callbacks skip their work or return
     * null or false while it is null.
     */
    private CollectionContent<T> m_api;
    /**
     * Inline add action given for one edit session; while non-null it takes precedence over the
     * current display mode's action in getInlineAddItemAction, and the endEditMode callback clears
     * it.
     */
    private InlineAddItemAction<T> m_editModeInlineAddItemAction;

    /**
     * Set only by setUseInObjectExplorer. It replaces the header edit mode bar with an inline add
     * item action, makes item clicks track link-type indicator counts, and is passed on to list
     * body views.
     */
    private boolean m_useInObjectExplorer;
    /**
     * Stays false until the first detach, so onAttachedToWindow can tell connectToCollection
     * whether this is the first attach or a re-attach.
     */
    private boolean m_wasAttachedBefore;
    /**
     * Owns body views, selection, edit mode, inline editors, augmentation rows and scroll
     * bookkeeping; this class mostly forwards to it.
     */
    private N4CollectionViewBodyHolder<T, CollectionContent<T>> m_viewBodyHolder;

    public N4CollectionContentView(Context context) {
        super(context, 4);

        /********************************************************************************************
         * Content view
         *******************************************************************************************/
        m_collectionView = new N4CollectionView<T>(context);
        // The collection view becomes a child before the holder exists, so the getBodyView and
        // setBodyView callbacks always have a container to use.
        addView(m_collectionView);

        // Captured so the anonymous callbacks can register this outer view as listener and return
        // it as the consuming view.
        final N4CollectionContentView<T> self = this;
        // The callbacks read m_api when they are called rather than at construction, because the
        // API is only set later by setAPI; until then most lookups return null or false.
        m_viewBodyHolder = new N4CollectionViewBodyHolder<T, CollectionContent<T>>(
                context, new N4CollectionViewBodyHolder.Callbacks<T, CollectionContent<T>>() {
            @SuppressWarnings("unchecked")
            @Override
            public N4CollectionViewBodyBaseView<T> getBodyView() {
                return m_collectionView.getBaseBodyView();
            }

            @Override
            public void setBodyView(N4CollectionViewBodyBaseView<T> view) {
                // Removes any previous body first, so the collection view holds one body at a time
                // after a display mode switch.
                N4CollectionViewBodyBaseView<?> prev = m_collectionView.getBaseBodyView();
                if (prev != null)
                    m_collectionView.removeView(prev);
                m_collectionView.addItem(view);

                // Each new body is wired again: its clicks go to onActionClick, its add item view
                // is shown or hidden for the current inline action, and list bodies learn the
                // object explorer state.
                view.setOnActionClickInternalListener(self);
                setupInlineAddItemAction(view);
                if (m_useInObjectExplorer && view instanceof N4CollectionViewListBodyView) {
                    ((N4CollectionViewListBodyView) view).setStateInObjectExplorer(m_useInObjectExplorer);
                }
            }

            @Override
            public N4ViewGroup getConsumingView() {
                return self;
            }

            @Override
            public CollectionContent<T> getAPI() {
                return m_api != null ? m_api : null;
            }

            @Override
            public CollectionDelegateBase<CollectionContent<T>, T> getCollectionDelegateBase() {
                return m_api != null ? m_api.delegate : null;
            }

            @Override
            public DragDelegate<CollectionContent<T>, T> getDragDelegate() {
                return m_api != null ? m_api.dragDelegate : null;
            }

            @Override
            public DropDelegate<CollectionContent<T>, T> getDropDelegate() {
                return m_api != null ? m_api.dropDelegate : null;
            }

            @Override
            public CollectionReorderDelegate<CollectionContent<T>, T> getReorderDelegate() {
                return m_api != null ? m_api.reorderDelegate : null;
            }

            @Override
            public CollectionCheckmarkDelegate<CollectionContent<T>, T> getCheckmarkDelegate() {
                return m_api != null ? m_api.checkmarkDelegate : null;
            }

            @Override
            public void selectedItemsChanged(List<T> selectedItems, UIEventCause cause) {
                // Relies on setAPI having run, since m_api is dereferenced directly. The selection
                // event is fired with its cause, and then the edit mode bar, if any, is refreshed.
                m_api.onSelectionChanged.onEvent(m_api, selectedItems, cause);
                updateEditModeBar();
            }


            @Override
            public void triggerUpdateEditModeBar() {
                updateEditModeBar();
            }

            @Override
            public TemplateConfig<T> getTemplateConfigForItem(T item, CollectionTemplateUseCase useCase) {
                // All item lookups go through the API's main delegate with the API passed as first
                // argument; with no API they yield null.
                return m_api != null ? m_api.delegate.getTemplateConfigForItem(m_api, item, useCase) : null;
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
            public boolean getShowLinkTypeIndicatorState(T item) {
                // Asks the API itself rather than a delegate; without an API no link type
                // indicator is shown.
                return m_api != null ? m_api.impl_showLinkTypeIndicator(item) : false;
            }

            @Override
            public void updateCollectionItemView(N4CollectionItemView<T> view, CollectionUIInteractionMode interactionMode, N4SelectionHandleView selectionHandleView) {
                // long clicks are only needed when dragging is supported
                if (m_api != null && m_api.dragDelegate != null)
                    view.attachLongClickListener(self);

                // In ACTIVATION interaction mode the item gets no action click listener from here,
                // so its clicks never reach onActionClick. In other modes they do, and selection
                // handles are wired whenever one exists.
                if (CollectionUIInteractionMode.ACTIVATION != interactionMode) {
                    view.setOnActionClickInternalListener(self);
                }
                if (selectionHandleView != null) {
                    selectionHandleView.setOnActionClickInternalListener(self);
                }
            }

            @Override
            public void endEditMode() {
                // Detaches the bar from the header container only if that is its current parent,
                // then drops the bar so updateEditModeBar and onActionClick ignore it.
                if (m_collectionEditModeBarView != null) {
                    ViewParent headerContainerParent = m_collectionEditModeBarView.getParent();
                    if (headerContainerParent != null && headerContainerParent instanceof N4HeaderContainerView) {
                        N4HeaderContainerView headerContainerView = (N4HeaderContainerView)headerContainerParent;
                        headerContainerView.setCollectionEditModeBarView(null);
                    }
                    m_collectionEditModeBarView = null;
                }
                if (m_editModeInlineAddItemAction != null) {
                    // Cleared before setupInlineAddItemAction so getInlineAddItemAction falls back
                    // to the display mode's action, restoring the add item view shown outside edit
                    // mode.
                    m_editModeInlineAddItemAction = null;
                    setupInlineAddItemAction(m_collectionView.getBaseBodyView());
                }
                // Stops outside-click routing, so onGlobalClick no longer gets clicks for this
                // edit session.
                m_viewBodyHolder.attachOrDetachOutsideClick(false);
            }

            @Override
            public void onNotificationReceived(Notification notification) {
                if (m_api != null) {
                    // Scope notifications reach the API's event only once an API is set; earlier
                    // ones are dropped.
                    m_api.onScopeNotification.onEvent(m_api, notification);
                }
            }

            @Override
            public boolean previewIsCompoundPreview(T item) {
                // Compound preview queries also go through the main delegate; without an API the
                // item is treated as not compound.
                return m_api != null ? m_api.delegate.isCompoundPreview(m_api, item) : false;
            }

            @Override
            public Object previewImagesForCompoundItem(T item) {
                return m_api != null ? m_api.delegate.getImagesForCompoundItem(m_api, item) : false;
            }

        });
    }

    /********************************************************************************************
     *
     * Setup
     *
     *******************************************************************************************/
    public void setAPI(CollectionContent<T> api) {
        // Only one API per view: a second call throws, even when given the same API object.
        if (m_api != null)
            throw new IllegalArgumentException("API still defined for this element; can't set twice");

        m_api = api;

        // The holder receives this view, the API's collection, its interaction mode, its display
        // modes as a list and the initial count of visible items.
        m_viewBodyHolder.setup(
                this,
                m_api.getCollection(),
                api.getInteractionMode(),
                Arrays.asList(m_api.displayModes),
                m_api.impl_initialCountOfVisibleItems);
    }

    public CollectionContent<T> getAPI() {
        return m_api;
    }

    public boolean updateAll(DataList<T> list) {
        // While detached, the list is not applied and false tells the caller so; the holder only
        // sees updates while attached.
        if (!isAttachedToWindow())
            return false;
        m_viewBodyHolder.updateAll(list);
        return true;
    }

    public void setUseInObjectExplorer() {
        m_useInObjectExplorer = true;
    }

    /**
     * Searches display modes in array order and applies the first whose identifier equals id, then
     * returns. With an API and no match it throws; with no API it does nothing. id must be
     * non-null, since equals is called on it.
     */
    public void setCurrentDisplayMode(String id) {
        if (m_api != null) {
            for (CollectionDisplayMode mode : m_api.displayModes) {
                if (id.equals(mode.identifier)) {
                    m_viewBodyHolder.setupDisplayMode(mode);
                    return;
                }
            }
            throw new IllegalArgumentException("Can't find displayMode with ID: " + id);
        }
    }

    public String getCurrentDisplayMode() {
        return m_viewBodyHolder.getCurrentDisplayMode();
    }

    /********************************************************************************************
     *
     * Edit mode
     *
     *******************************************************************************************/
    public Promise<EditModeResult<T>, Void> startSingleSelectionEditMode(
            CollectionEditModeDelegate<CollectionContent<T>, T> editModeDelegate,
            T initialSelection,
            InlineAddItemAction<T> inlineAddItemAction,
            Promise<EditModeResult<T>, Void> promise,
            Promise.PromiseFunction<EditModeResult<T>> resolve,
            boolean isSinglePropertyEdit,
            boolean isSingleEdits) {
        // The holder starts single selection and returns the promise, and the shared setup adds
        // the bar or inline action; the last flag is named isSingleEdits here and is passed as
        // isLayerArrangement.
        return _startSelectionEditMode(m_viewBodyHolder.startSingleSelectionEditMode(
                editModeDelegate, initialSelection, promise, resolve, isSinglePropertyEdit),
                inlineAddItemAction, isSinglePropertyEdit, isSingleEdits);
    }

    public Promise<EditModeResult<T>, Void> startMultiSelectionEditMode(
            CollectionEditModeDelegate<CollectionContent<T>, T> editModeDelegate,
            Object initialSelection,
            InlineAddItemAction<T> inlineAddItemAction,
            Promise<EditModeResult<T>, Void> promise,
            Promise.PromiseFunction<EditModeResult<T>> resolve,
            boolean isPropertyEdit,
            boolean isLayerArrangement) {
        // Same flow as single selection, but the holder switches to multi selection, so the shared
        // setup sees m_editModeMultiSelection set.
        return _startSelectionEditMode(m_viewBodyHolder.startMultiSelectionEditMode(
                editModeDelegate, initialSelection, promise, resolve, isPropertyEdit),
                inlineAddItemAction, isPropertyEdit, isLayerArrangement);
    }

    /************************************************************************************************
     * This private method setup the collection views for
     * multiselection mode and single selection mode
     ************************************************************************************************/
    private Promise<EditModeResult<T>, Void> _startSelectionEditMode(
            Promise<EditModeResult<T>, Void> promise,
            InlineAddItemAction<T> inlineAddItemAction,
            boolean isPropertyEdit,
            boolean isLayerArrangement) {

        // No edit mode bar in Object Explorer; otherwise the bar is shown in the HeaderContainerView
        if (!m_useInObjectExplorer) {
            // A new bar is built on every edit start; onActionClick later recognizes its buttons
            // by identity.
            m_collectionEditModeBarView = new N4CollectionEditModeBarView(getContext());
            m_collectionEditModeBarView.setOnActionClickInternalListener(this);
            // Based on what kind of editing is happen, show or hide some buttons
            if (!m_viewBodyHolder.m_editModeMultiSelection) {
                // single selection edit mode
                m_collectionEditModeBarView.showMultiSelection(false);

            } else {
                // If it's used for property content editing
                // then hide the edit mode bar's completing button.
                if (isPropertyEdit) {
                    m_collectionEditModeBarView.showFinishButtonsSelection(false);
                }
                if (isLayerArrangement) {
                    // In a layer arrangement the multi-selection controls are hidden even though
                    // the holder is in multi selection, and this can combine with hidden finish
                    // buttons from a property edit.
                    m_collectionEditModeBarView.showMultiSelection(false);
                }
            }
            // Fills the new bar from the current selection so counts and buttons are right before
            // it is shown.
            updateEditModeBar();
        } else if (inlineAddItemAction != null) {
            // Object explorer path: no bar is made, and the given action is stored and shown right
            // away by rebuilding the current body's add item view.
            m_editModeInlineAddItemAction = inlineAddItemAction;
            setupInlineAddItemAction(m_collectionView.getBaseBodyView());
        }

        // When attached, the header container is found through ancestor context info and given the
        // current bar. When detached, onAttachedToWindow does the same later, so the bar appears
        // either way.
        if (isAttachedToWindow()) {
            N4RequestHeaderFooterContainersViewContextInfo headerFooterContainerInfo = new N4RequestHeaderFooterContainersViewContextInfo(1);
            if (N4ViewHelper.requestViewContextInfo(this, headerFooterContainerInfo)) {
                if (headerFooterContainerInfo.getHeaderContainerView() != null) {
                    headerFooterContainerInfo.getHeaderContainerView().setCollectionEditModeBarView(m_collectionEditModeBarView);
                }
            }
        }

        // Outside-click routing is turned on before views switch to edit mode, so clicks outside
        // reach onGlobalClick for the whole session.
        m_viewBodyHolder.attachOrDetachOutsideClick(true);
        m_viewBodyHolder.setViewsToEditMode(true);

        // Returns the same promise the holder produced, so callers resolve or await the holder's
        // edit session.
        return promise;
    }

    // finishes edit mode
    public void endEditMode(boolean isCancel) {
        // Ends the holder's edit session; isCancel tells whether the edit is cancelled or
        // confirmed.
        m_viewBodyHolder.endEditMode(isCancel);
    }

    // get selected items
    public Iterable<T> getSelectedItems() {
        return m_viewBodyHolder.getSelectedItems();
    }

    // set selected items
    public void setSelectedItems(Iterable<T> selectedItems) {
        m_viewBodyHolder.setSelectedItems(selectedItems);
    }


    public Promise<ValueEditorResult<T>, ?> presentEditorForItem(final ValueEditor<?, T> editor, final T item) {
        // Wraps the callback overload in a Promise: the executor passes the promise's resolve and
        // reject functions on, and the holder's editor decides when either is called.
        return new Promise<ValueEditorResult<T>, Exception>(new Promise.PromiseExecutor<ValueEditorResult<T>, Exception>() {
            @Override
            public void execute(Promise<ValueEditorResult<T>, Exception> promise, Promise.PromiseFunction<ValueEditorResult<T>> resolutionCallback, Promise.PromiseFunction<Exception> rejectionCallback) {
                presentEditorForItem(resolutionCallback, rejectionCallback, editor, item);
            }
        });
    }

    public void presentEditorForItem(Promise.PromiseFunction<ValueEditorResult<T>> resolve, Promise.PromiseFunction<Exception> reject, ValueEditor<?, T> editor,
            T item) {
        m_viewBodyHolder.presentEditorForItem(resolve, reject, editor, item);
    }

    /********************************************************************************************
     *
     * Misc methods
     *
     *******************************************************************************************/
    public N4CollectionView<T> getCollectionView() {
        return m_collectionView;
    }

    /********************************************************************************************
     *
     * Pass through from API to
     *
     *******************************************************************************************/
    public void setEnableScopeChangeNotifications(boolean isEnableScopeChangeNotifications) {
        m_viewBodyHolder.setEnableScopeChangeNotifications(isEnableScopeChangeNotifications);
    }

    public void setCollection(Object collection) {
        // Reuses the API's display modes when changing collections; without an API the call is
        // ignored.
        if (m_api != null)
            m_viewBodyHolder.setCollection(collection, Arrays.asList(m_api.displayModes));
    }

    public void refreshGroupHandling() {
        if (m_api != null)
            m_viewBodyHolder.refreshGroupHandling();
    }

    public void refreshCheckmarks() {
        if (m_api != null)
            m_viewBodyHolder.refreshCheckmarks();
    }

    public void refreshItems() {
        if (m_api != null)
            m_viewBodyHolder.refreshItems();
    }

    public void reloadItems() {
        if (m_api != null)
            m_viewBodyHolder.reloadItems();
    }

    public void setDataStateEmptyOverride(DataState dataState) {
        if (m_api != null)
            m_viewBodyHolder.setDataStateEmptyOverride(dataState);
    }

    /**
     * Both item getters return null before setAPI, without asking the holder.
     */
    public T getFirstAvailableItem() {
        return m_api != null ? m_viewBodyHolder.getFirstAvailableItem() : null;
    }

    public T getLastAvailableItem() {
        return m_api != null ? m_viewBodyHolder.getLastAvailableItem() : null;
    }

    /********************************************************************************************
     *
     * Inline add item from outside
     *
     *******************************************************************************************/
    private InlineAddItemAction<T> getInlineAddItemAction() {
        // An edit session's action wins. Otherwise the current display mode's action is used, and
        // if that is null the add item view is hidden. m_curDisplayMode must be set whenever no
        // edit action is stored.
        return m_editModeInlineAddItemAction == null ? m_viewBodyHolder.m_curDisplayMode.inlineAddItemAction : m_editModeInlineAddItemAction;
    }

    private void setupInlineAddItemAction(N4CollectionViewBodyBaseView<T> targetView) {
        InlineAddItemAction<T> inlineAddItemAction = getInlineAddItemAction();
        if (inlineAddItemAction != null) {
            // Showing the add item view returns it, so its label can be set from the action and
            // its clicks routed to onActionClick, which matches it by identity.
            N4AddItemActionView addItemActionView = targetView.showAddItemActionView(true);
            addItemActionView.getLabelView().setText(inlineAddItemAction.label);
            addItemActionView.setOnActionClickInternalListener(this);
        } else {
            targetView.showAddItemActionView(false);
        }
    }

    /********************************************************************************************
     *
     * Special events
     *
     *******************************************************************************************/
    public void endEditModeInObjectExplorer(boolean isCancel) {
        // Only acts in object explorer use, where no bar buttons exist to end editing, and calls
        // the same holder method that the cancel and confirm buttons use.
        if (m_useInObjectExplorer) {
            m_viewBodyHolder._endEditMode(isCancel);
        }
    }

    private N4ListGroupHeaderView m_synchronizedListGroupHeaderView;
    /**
     * Non-null only during a header edit session: set in _startSelectionEditMode and cleared by
     * the holder's endEditMode callback.
     */
    private N4CollectionEditModeBarView m_collectionEditModeBarView;

    /********************************************************************************************
     *
     * Private Functions
     *
     *******************************************************************************************/

    private void updateEditModeBar() {
        // Does nothing when no bar exists, as in object explorer use or outside edit mode.
        if (m_collectionEditModeBarView != null) {
            m_viewBodyHolder.updateEditModeBar(m_api, m_collectionEditModeBarView);
        }
    }

    public void synchronizeGroup(Object x) {
        // Turns off the synchronized state of the remembered group header, if any, and forgets it.
        if (m_synchronizedListGroupHeaderView != null) {
            m_synchronizedListGroupHeaderView.setStateSynchronized(false);
            m_synchronizedListGroupHeaderView = null;
        }
    }

    @Override
    public void onActionClick(View targetView) {
        // The checks below run in order and the first match sets handled, so later branches skip
        // that click.
        boolean handled = false;

        // edit mode bar buttons
        if (m_collectionEditModeBarView != null) {
            // Bar buttons are matched by view identity: cancel ends with true, confirm ends with
            // false, and All or None select or clear every item.
            if (m_collectionEditModeBarView.getCancelView() == targetView) {
                m_viewBodyHolder._endEditMode(true);
                handled = true;
            } else if (m_collectionEditModeBarView.getConfirmView() == targetView) {
                m_viewBodyHolder._endEditMode(false);
                handled = true;
            } else if (m_collectionEditModeBarView.getAllTextView() == targetView) {
                m_viewBodyHolder.selectAllItems(true);
                handled = true;
            } else if (m_collectionEditModeBarView.getNoneTextView() == targetView) {
                m_viewBodyHolder.selectAllItems(false);
                handled = true;
            }
        }

        // The add item view counts only when an inline action currently applies; it is matched by
        // identity with the current body's add item view.
        if (!handled && getInlineAddItemAction() != null && m_collectionView.getBaseBodyView().getAddItemActionView() == targetView) {
            m_viewBodyHolder.quickAddItem((N4AddItemActionView)targetView, getInlineAddItemAction());
            handled = true;
        }

        if (!handled && targetView instanceof N4MoreActionView) {
            m_viewBodyHolder.handleMoreAction(this, targetView);
            handled = true;
        }

        // change selection handle to the overall wrapper
        if (!handled && m_viewBodyHolder.getEditDelegate() != null && targetView instanceof N4SelectionHandleView) {
            // In edit mode a click on a selection handle is redirected to the list item view two
            // parents up, so the item branch below handles it as an item click.
            ViewParent parentView = (targetView.getParent() != null) ? targetView.getParent().getParent() : null;
            if (parentView instanceof N4ListCollectionItemView)
                targetView = (View) parentView;
        }
        if (!handled && targetView instanceof N4CollectionItemView) {
            N4CollectionItemView collectionItemView = (N4CollectionItemView) targetView;
            // for the selection handler for Object Explorer
            int lastSelectCount = -1;

            if (m_useInObjectExplorer && m_api != null) {
                lastSelectCount = m_api.impl_getMultiLinkTypeIndicatorCount();
            }

            m_viewBodyHolder.handleClickOnCollectionItemView(collectionItemView);

            if (lastSelectCount != -1) {
                int newSelectCount = m_api.impl_getMultiLinkTypeIndicatorCount();
                if (lastSelectCount != newSelectCount) {
                    // Example: the count going from 1 to 2 gives true and item states are updated;
                    // going from 2 to 2 changes nothing.
                    boolean hasMultipleSelected = newSelectCount > 1 ? true : false;
                    m_viewBodyHolder.updateViewSelectionStatesInEditMode(false, hasMultipleSelected);
                }
            }

            handled = true;
        }

        // Augmentation rows open only outside edit mode, with an API, when the current display
        // mode allows them, and from a touch area or augmentation indicator view.
        if (!handled && m_api != null && m_viewBodyHolder.getEditDelegate() == null && m_viewBodyHolder.m_curDisplayMode.showAugmentationRow &&
                (targetView instanceof N4TouchAreaConfigView || targetView instanceof N4AugmentationIndicatorView)) {
            m_viewBodyHolder.showAugmentationRow(targetView, this);
            handled = true;
        }

        if (!handled && m_api != null && targetView instanceof N4AugmentationRowCloseButtonView) {
            // Close button clicks are the last branch and hide the row that holds the button.
            m_viewBodyHolder.hideAugmentationRow(targetView);
        }
    }

    @Override
    public boolean onLongClick(View targetView) {
        m_viewBodyHolder.handleLongClick(targetView);
        // Returns false, so Android does not treat the long click as consumed after the holder has
        // handled it.
        return false;
    }

    /*********************************************************************************************
     * Global click handler for clicks outside this view and its anchored popups.
     * Returns true if the click is consumed.
     ********************************************************************************************/
    @Override
    public boolean onGlobalClick(boolean isDown, int globalX, int globalY) {
        // Up events and clicks inside this view or its anchored popups are never consumed.
        if (!isDown || isWindowPositionInViewOrInAnchoredPopups(globalX, globalY))
            return false;

        if (m_viewBodyHolder.getEditDelegate() != null) {
            // a click outside the edit mode bar makes the bar wriggle
            if (!m_useInObjectExplorer && !m_collectionEditModeBarView.isWindowPositionInViewOrInAnchoredPopups(globalX, globalY)) {
                if (m_collectionEditModeBarView != null) {
                    m_collectionEditModeBarView.getActionContainerView().wriggle();
                }
                return true;
            }
        } else {
            // Outside edit mode each branch returns true, so a down click outside this view is
            // consumed whether or not an inline editor is active or dirty.
            N4ViewGroup activeInlineEditor = m_viewBodyHolder.m_activeInlineEditorView;
            if (activeInlineEditor instanceof N4InlineFieldEditorView) {
                N4InlineFieldEditorView activeFieldEditorView = (N4InlineFieldEditorView) activeInlineEditor;
                boolean isDirty = activeFieldEditorView.getStateIsDirty();
                if (isDirty) {
                    return true;
                }
            } else if (activeInlineEditor instanceof N4SequencedCompoundEditorView) {
                return true;
            }
            return true;
        }
        return false;
    }

    /********************************************************************************************
     *
     * Scrolling
     *
     *******************************************************************************************/
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registering as scrolling handler is what routes viewport moves and measure and layout
        // hooks to this view.
        getScrollContainerView().setScrollingHandler(this);

        // Covers a bar created while detached: it is handed to the header container as soon as one
        // can be found.
        if (m_collectionEditModeBarView != null) {
            N4RequestHeaderFooterContainersViewContextInfo headerFooterContainerInfo = new N4RequestHeaderFooterContainersViewContextInfo(1);
            if (N4ViewHelper.requestViewContextInfo(this, headerFooterContainerInfo)) {
                if (headerFooterContainerInfo.getHeaderContainerView() != null) {
                    headerFooterContainerInfo.getHeaderContainerView().setCollectionEditModeBarView(m_collectionEditModeBarView);
                }
            }
        }

        // True only on the first attach, because m_wasAttachedBefore is set in
        // onDetachedFromWindow.
        m_viewBodyHolder.connectToCollection(!m_wasAttachedBefore, false);
        // Outside-click routing is on only while an edit delegate exists, matching the state
        // _startSelectionEditMode and endEditMode leave behind.
        m_viewBodyHolder.attachOrDetachOutsideClick(m_viewBodyHolder.getEditDelegate() == null ? false : true);

    }

    @Override
    protected void onDetachedFromWindow() {
        // The holder is disconnected and outside clicks detached before the superclass detaches,
        // and the flag is set afterwards, so the next attach counts as a re-attach.
        m_viewBodyHolder.disconnectFromCollection();
        m_viewBodyHolder.attachOrDetachOutsideClick(false);
        super.onDetachedFromWindow();
        m_wasAttachedBefore = true;
    }

    @Override
    public void onViewportMovedBy(final int curMovedPosX, final int movedPosY, final int lastMovedPosX, final int lastMovedPosY) {
        // Only vertical movement is passed on; the visible-on-screen index is reset first so the
        // holder works it out again for the new viewport.
        m_viewBodyHolder.resetVisibleOnScreenIndex();
        m_viewBodyHolder.handleViewportMoves(movedPosY, lastMovedPosY);
    }

    @Override
    public void onAfterMeasureContent() {

    }

    @Override
    public void onBeforeLayoutContent(int widthMeasureSpec, int heightMeasureSpec) {

    }

    @Override
    public void onBeforeMeasureContent(int widthMeasureSpec, int heightMeasureSpec) {
        // Gives the holder the height spec before measuring, so a changed viewport height is seen
        // before the content is measured.
        m_viewBodyHolder.checkViewPortHeightChanged(heightMeasureSpec);
    }

    @Override
    public void onAfterLayoutContent() {
        // Runs after every content layout so the holder can check the viewport once data has
        // loaded.
        m_viewBodyHolder.checkViewPortAfterLoadData();
    }

    @Override
    public void getRealScrollRange(int[] realScrollRange) {
        // Both scroll queries fill the caller's array in place, with values taken from the holder
        // rather than from the child views.
        m_viewBodyHolder.getRealScrollRange(realScrollRange);
    }

    @Override
    public void getRealScrollPosition(int[] realScrollPos) {
        m_viewBodyHolder.getRealScrollPosition(realScrollPos);
    }

    @Override
    protected void onLayoutChildren(int width, int height) {
        super.onLayoutChildren(width, height);
        // Post-layout work needs the API, so layouts before setAPI only run the superclass layout.
        if (m_api != null)
            m_viewBodyHolder.afterLayoutChildren(this, m_collectionView);
    }

    /********************************************************************************************
     *
     * DragDrop Methods
     *
     *******************************************************************************************/
    @Override
    public void onDragStarted(N4DragData dragData) {
        // Every drag and drop callback is forwarded unchanged to the holder, which gets the API's
        // drag, drop and reorder delegates through the callbacks.
        m_viewBodyHolder.onDragStarted(dragData);
    }

    @Override
    public void onDragEnded(N4DragData dragData, boolean wasDropped) {
        m_viewBodyHolder.onDragEnded(dragData, wasDropped);
    }

    @Override
    public void onDragEntered(N4DragData dragData) {
        m_viewBodyHolder.onDragEntered(dragData);
    }

    @Override
    public Boolean isDragExtendedHitTest(float x, float y) {
        return m_viewBodyHolder.isDragExtendedHitTest(x, y);
    }

    @Override
    public boolean onDragLocation(float x, float y, N4DragData dragData, boolean isExtendedHitTest) {
        return m_viewBodyHolder.onDragLocation(x, y, dragData, isExtendedHitTest);
    }

    @Override
    public void onDragLeft(N4DragData dragData) {
        m_viewBodyHolder.onDragLeft(dragData);
    }

    /********************************************************************************************
     *
     * Configure
     *
     *******************************************************************************************/
    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The config must be a collection content type, or the cast throws; the collection view
        // gets its sub-config before the superclass applies the rest.
        N4CollectionContentType contentTypeConfig = (N4CollectionContentType) boxConfig;
        m_collectionView.updateConfig(contentTypeConfig.get_CollectionView());
        super.onUpdateConfig(contentTypeConfig);
    }
}
