/*
 * Holds the configuration and state of a collection screen and forwards most calls to its view
 * when one exists. Before a view is created, or after the weakly held view has been garbage
 * collected, it buffers state locally: the display mode, the selection, a pending selection edit
 * mode and a pending item editor. createView later replays that state onto the new view. Edit mode
 * and editor requests made without a view return promises whose resolve handlers are kept, and
 * createView hands those handlers to the view so the view settles the same promises. stopEditMode
 * without a view resolves the pending edit mode itself as canceled.
 */
package com.n4.framework.ui_api.ui.collections.content;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.content.N4CollectionContentView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Content that displays a single set of items. Can optionally be divided into sections and use section headings.
 */
public class CollectionContent<T> implements ContentViewContent, GuidedFlowContent, CollectionUI<T> {
    /**
     * Nothing in this class fires this event; it is only handed out through getOnSelectionChanged.
     */
    public EventDelegate2<CollectionUI<T>, Iterable<T>, UIEventCause> onSelectionChanged = new EventDelegate2<>();

    /** Event that is called to notify the application of Notification events generated on the underlying scope object. */
    public EventDelegate1<CollectionContent<T>, Notification> onScopeNotification = new EventDelegate1<>();

    /**
     * Final, so the instance returned by getOnDataStateChanged stays the same for the life of this
     * content.
     */
    public final EventDelegate1<CollectionUI<T>, DataState> onDataStateChanged = new EventDelegate1<>();

    /** Available display modes; the first one is the default. */
    public CollectionDisplayMode<T>[] displayModes;

    public CollectionContentDelegate<T> delegate;

    public DragDelegate<CollectionContent<T>, T> dragDelegate;

    public CollectionUIDropDelegate<CollectionContent<T>, T> dropDelegate;

    public CollectionFilterDelegate<CollectionContent<T>, T> collectionFilterDelegate;

    public CollectionReorderDelegate<CollectionContent<T>, T> reorderDelegate;

    public CollectionCheckmarkDelegate<CollectionContent<T>, T> checkmarkDelegate;

    public int impl_initialCountOfVisibleItems = 20;

    /**
     * Set only by createView. getView returns null until then or after the view has been
     * collected, and that null sends every method down its buffered path.
     */
    private WeakReference<N4CollectionContentView<T>> m_view;
    /**
     * Display mode chosen while no view existed. createView applies it to each new view, and
     * getCurrentDisplayMode falls back to it, but it is never cleared.
     */
    private String m_currDisplayMode;
    /**
     * Selection set outside edit mode while no view existed. createView applies it once and then
     * clears it.
     */
    private Iterable<T> m_selectedItems;

    /**
     * Non-null marks an edit mode started without a view. While it is set, the selection getter
     * and setter use m_editModePreselectedItems instead of m_selectedItems.
     */
    private Promise<EditModeResult<T>, Void> m_editModePromise;
    private ValueEditor<?, T> m_presentEditorEditor;
    private CollectionEditModeDelegate<CollectionContent<T>, T> m_editModeDelegate;
    private boolean m_editModeMultiSelectionMode;
    /**
     * Typed as Object because multi-selection accepts a Scope or an Iterable, while single
     * selection stores a one-element list or null.
     */
    private Object m_editModePreselectedItems;
    private T m_presentEditorItem;

    /**
     * Captured by the executors passed to the Promise constructors below. These handlers are later
     * either passed to the view in createView or called directly by stopEditMode.
     */
    private Promise.PromiseFunction<EditModeResult<T>> m_editModeResolveHandler;
    private Promise.PromiseFunction<ValueEditorResult<T>> m_presentEditorResolveHandler;
    private Promise.PromiseFunction<Exception> m_presentEditorRejectHandler;

    /** True to receive callbacks for collection scope notifications via {@link #onScopeNotification}. */
    private boolean m_enableScopeChangeNotifications;

    /**
     * Defaults to ACTIVATION. The setter only stores the value and does not pass it to the view.
     */
    private CollectionUIInteractionMode m_interactionMode = CollectionUIInteractionMode.ACTIVATION;

    /**
     * Kept even when a view is present, so getCollection returns the last value set either way.
     */
    private Object m_collection;

    /**
     * Stored with a pending edit mode and passed to the view by createView. Neither stopEditMode
     * nor createView resets them.
     */
    private boolean m_customCompletionUI;
    private boolean m_customAllNoneUI;

    //=====================
    // Properties from CollectionUI
    //=====================

    @Override
    public Object getCollection() {
        return m_collection;
    }

    @Override
    public void setCollection(Object value) {
        // The view is updated before the local copy is stored. Without a view, only the local copy
        // changes.
        N4CollectionContentView<T> view = getView();

        if (null != view) {
            view.setCollection(value);
        }
        m_collection = value;
    }

    @Override
    public CollectionUIInteractionMode getInteractionMode() {
        return m_interactionMode;
    }

    @Override
    public void setInteractionMode(CollectionUIInteractionMode value) {
        // Stores the value only; an existing view is not told about the change.
        m_interactionMode = value;
    }

    @Override
    public void refreshGroupHandling() {
        // This method and the two refresh and reload methods below do nothing when no view exists;
        // the request is not remembered for a later view.
        N4CollectionContentView<T> view = getView();
        if (null != view) {
            view.refreshGroupHandling();
        }
    }

    @Override
    public void refreshItems() {
        N4CollectionContentView<T> view = getView();
        if (null != view) {
            view.refreshItems();
        }
    }

    @Override
    public void reloadItems() {
        final N4CollectionContentView<T> view = getView();
        if (null != view) {
            view.reloadItems();
        }
    }

    @Override
    public EventDelegate2<CollectionUI<T>, Iterable<T>, UIEventCause> getOnSelectionChanged() {
        return onSelectionChanged;
    }

    /**
     * Checks the view first, then the buffered mode, then the first entry of displayModes. For
     * example, with no view and nothing set, the result is displayModes[0].identifier. If
     * displayModes is null or empty, that lookup throws.
     */
    public String getCurrentDisplayMode() {
        N4CollectionContentView<T> view = getView();

        if (null != view) {
            return view.getCurrentDisplayMode();
        }

        if (null != m_currDisplayMode) {
            return m_currDisplayMode;
        } else {
            return displayModes[0].identifier;
        }
    }

    /**
     * With a view, only the view is updated, and m_currDisplayMode keeps any earlier buffered
     * value, which createView would apply to a later view.
     */
    public void setCurrentDisplayMode(String value) {
        N4CollectionContentView<T> view = getView();

        if (null != view) {
            view.setCurrentDisplayMode(value);
        } else {
            m_currDisplayMode = value;
        }
    }

    /**
     * Selected items considering pre-selection and the current actual selection.
     */
    @Override
    public Iterable<T> getSelectedItems() {
        final N4CollectionContentView<T> view = getView();

        if (null != view) {
            return view.getSelectedItems();
        }

        // During a pending edit mode, only an Iterable preselection is returned. A Scope
        // preselection, or a null one, falls through to the empty list, and m_selectedItems is
        // ignored.
        if(null != m_editModePromise) {
            if(m_editModePreselectedItems instanceof Iterable) {
                //noinspection unchecked
                return (Iterable<T>)m_editModePreselectedItems;
            }
        } else if(null != m_selectedItems) {
            return m_selectedItems;
        }

        return Collections.emptyList();
    }

    /**
     * Selected items considering pre-selection and the current actual selection.
     */
    @Override
    public void setSelectedItems(Iterable<T> selectedItems) {
        // Routed the same way as the getter: to the view, else to the pending edit mode's
        // preselection, else to the buffered selection.
        final N4CollectionContentView<T> view = getView();

        if (null != view) {
            view.setSelectedItems(selectedItems);
        } else if(null != m_editModePromise) {
            m_editModePreselectedItems = selectedItems;
        } else {
            m_selectedItems = selectedItems;
        }
    }

    public Promise<EditModeResult<T>, Void> startSingleSelectionEditMode(
        CollectionEditModeDelegate<CollectionContent<T>, T> editModeDelegate,
        T preselectedItem,
        boolean customCompletionUI,
        boolean customAllNoneUI
    ) {
        // With a view, the view creates and returns the promise; the null arguments mean that no
        // existing promise or handler is passed in.
        final N4CollectionContentView<T> view = getView();

        if(null != view) {
            return view.startSingleSelectionEditMode(editModeDelegate, preselectedItem, null, null, null, customCompletionUI, customAllNoneUI);
        }

        // A pending edit mode without a view is detected through m_editModeDelegate, which
        // stopEditMode and createView both clear.
        if(null != m_editModeDelegate) {
            throw new IllegalArgumentException("Still in edit mode");
        }

        // The executor stores only the resolve handler. This promise is never rejected here, so it
        // can only be settled by resolving.
        m_editModePromise = new Promise<>(new Promise.PromiseExecutor<EditModeResult<T>, Void>() {
            @Override
            public void execute(Promise<EditModeResult<T>, Void> promise, Promise.PromiseFunction<EditModeResult<T>> resolveHandler, Promise.PromiseFunction<Void> rejectHandler) {
                m_editModeResolveHandler = resolveHandler;
            }
        });

        m_editModeDelegate = editModeDelegate;
        m_editModeMultiSelectionMode = false;
        // A null item leaves no preselection, so getSelectedItems returns an empty list until a
        // selection is set.
        m_editModePreselectedItems = (null != preselectedItem) ? Collections.singletonList(preselectedItem) : null;
        m_customCompletionUI = customCompletionUI;
        m_customAllNoneUI = customAllNoneUI;

        return m_editModePromise;
    }

    public Promise<EditModeResult<T>, Void> startMultiSelectionEditMode(
        CollectionEditModeDelegate<CollectionContent<T>, T> editModeDelegate,
        Object selectedItems,
        boolean customCompletionUI,
        boolean customAllNoneUI
    ) {
        // This check runs before the view branch, so both paths reject bad input, while null is
        // allowed. For example, passing a String throws with java.lang.String in the message.
        if (null != selectedItems && (!(selectedItems instanceof Scope) && !(selectedItems instanceof Iterable<?>))) {
            throw new IllegalArgumentException("Called with invalid type of selectedItems; is "
                    + selectedItems.getClass().getName());
        }

        final N4CollectionContentView<T> view = getView();

        if(null != view) {
            return view.startMultiSelectionEditMode(editModeDelegate, selectedItems, null, null, null, customCompletionUI, customAllNoneUI);
        }

        if(null != m_editModeDelegate) {
            throw new IllegalArgumentException("Still in edit mode");
        }

        m_editModePromise = new Promise<>(new Promise.PromiseExecutor<EditModeResult<T>, Void>() {
            @Override
            public void execute(Promise<EditModeResult<T>, Void> promise, Promise.PromiseFunction<EditModeResult<T>> resolveHandler, Promise.PromiseFunction<Void> rejectHandler) {
                m_editModeResolveHandler = resolveHandler;
            }
        });

        m_editModeDelegate = editModeDelegate;
        m_editModeMultiSelectionMode = true;
        m_editModePreselectedItems = selectedItems;
        m_customCompletionUI = customCompletionUI;
        m_customAllNoneUI = customAllNoneUI;

        return m_editModePromise;
    }

    /**
     * With a view, ending the edit mode is left to the view. Without one, a pending edit mode is
     * resolved here; if none is pending, the call does nothing.
     */
    public void stopEditMode(boolean animated) {
        final N4CollectionContentView<T> view = getView();

        if(null != view) {
            view.endEditMode(animated);
        } else {
            if(null != m_editModePromise) {
                // View is not present - stop by resolving promise manually
                final EditModeResult<T> result = new EditModeResult<>();
                // Only wasCanceled is set; removedItems, selectedItems and deselectedItems stay
                // null in this result.
                result.wasCanceled = true;

                // The handler is called before the fields are cleared, because clearing drops the
                // only reference to it.
                m_editModeResolveHandler.call(result);

                m_editModeResolveHandler = null;
                m_editModePromise = null;
                m_editModeDelegate = null;
                m_editModeMultiSelectionMode = false;
                m_editModePreselectedItems = null;
            }
        }
    }

    /**
     * Only one pending editor is kept without a view. A later call replaces the stored handlers,
     * editor and item.
     */
    public Promise<ValueEditorResult<T>, ?> presentEditorForItem(
        final ValueEditor<?, T> editor,
        final T item
    ) {
        final N4CollectionContentView<T> view = getView();

        if(null != view) {
            return view.presentEditorForItem(editor, item);
        }

        // Unlike the edit mode promises, both handlers are kept, so the view can later reject this
        // promise as well as resolve it.
        Promise<ValueEditorResult<T>, Exception> promise = new Promise<>(new Promise.PromiseExecutor<ValueEditorResult<T>, Exception>() {
            @Override
            public void execute(Promise<ValueEditorResult<T>, Exception> promise, Promise.PromiseFunction<ValueEditorResult<T>> resolveHandler, Promise.PromiseFunction<Exception> rejectHandler) {
              m_presentEditorResolveHandler = resolveHandler;
              m_presentEditorRejectHandler = rejectHandler;
            }
        });

        m_presentEditorEditor = editor;
        m_presentEditorItem = item;

        return promise;
    }

    public void refreshCheckmarks() {
        final N4CollectionContentView<T> view = getView();

        if(null != view) {
            view.refreshCheckmarks();
        }
    }

    /**
     * The flag is always stored, even with a view present, so createView can apply it to any later
     * view.
     */
    public void setEnableScopeChangeNotifications(boolean enable) {
        final N4CollectionContentView<T> view = getView();

        if(null != view) {
            view.setEnableScopeChangeNotifications(enable);
        }

        m_enableScopeChangeNotifications = enable;
    }

    @Override
    public EventDelegate1<CollectionUI<T>, DataState> getOnDataStateChanged() {
        return onDataStateChanged;
    }

    /**
     * Not buffered: without a view the override is dropped, and createView does not replay it.
     */
    @Override
    public void setDataStateEmptyOverride(DataState dataState) {
        N4CollectionContentView<T> view = getView();
        if (null != view) {
            view.setDataStateEmptyOverride(dataState);
        }
    }

    @Override
    public T getFirstAvailableItem() {
        // Returns null when there is no view. This method and getLastAvailableItem cannot tell
        // that case apart from a view that has no item.
        N4CollectionContentView<T> view = getView();
        if (null != view) {
            return view.getFirstAvailableItem();
        }
        return null;
    }

    @Override
    public T getLastAvailableItem() {
        N4CollectionContentView<T> view = getView();
        if (null != view) {
            return view.getLastAvailableItem();
        }
        return null;
    }


    /**
     * Setup order: the object explorer flag, then setAPI, then the buffered display mode,
     * selection, edit mode, editor and notification flag. The weak reference is stored last.
     * Because the selection is applied before any pending edit mode starts, the edit mode's own
     * preselection is given to the view after it.
     */
    public N4CollectionContentView<T> createView(Context context) {
        N4CollectionContentView<T> view = new N4CollectionContentView<>(context);

        if(impl_isObjectExplorerContent()) {
            view.setUseInObjectExplorer();
        }

        view.setAPI(this);

        if (null != m_currDisplayMode) {
            view.setCurrentDisplayMode(m_currDisplayMode);
        }

        if (null!= m_selectedItems) {
            view.setSelectedItems (m_selectedItems);
            // selectedItems is consumed by view
            m_selectedItems = null;
        }

        // The pending promise and its resolver are passed along, so the promise that the caller
        // already holds is settled by the view.
        if(null != m_editModePromise) {
            if(m_editModeMultiSelectionMode) {
                view.startMultiSelectionEditMode(m_editModeDelegate, m_editModePreselectedItems, null, m_editModePromise, m_editModeResolveHandler, m_customCompletionUI, m_customAllNoneUI);
            } else {
                // startSingleSelectionEditMode stored the preselection as a one-element list, and
                // setSelectedItems may have replaced it with any Iterable; its first item is used.
                final Iterator<?> preselectedIterator = (m_editModePreselectedItems instanceof Iterable) ? ((Iterable<?>)m_editModePreselectedItems).iterator() : null;
                // Only the first element is used: a preselection of [a, b] passes a, while an
                // empty list passes null.
                final Object preselectedItem = (null != preselectedIterator && preselectedIterator.hasNext()) ? preselectedIterator.next() : null;
                //noinspection unchecked
                view.startSingleSelectionEditMode(m_editModeDelegate, (T)preselectedItem, null, m_editModePromise, m_editModeResolveHandler, m_customCompletionUI, m_customAllNoneUI);
            }

            // Cleared so that later edit mode calls go through the view and a new edit mode is not
            // refused as still running.
            m_editModePromise = null;
            m_editModeResolveHandler = null;
            m_editModeDelegate = null;
            m_editModeMultiSelectionMode = false;
            m_editModePreselectedItems = null;
        }

        // A pending editor is detected through its resolve handler, which presentEditorForItem
        // always sets when there is no view.
        if(null != m_presentEditorResolveHandler) {
            view.presentEditorForItem(m_presentEditorResolveHandler, m_presentEditorRejectHandler, m_presentEditorEditor, m_presentEditorItem);

            m_presentEditorResolveHandler = null;
            m_presentEditorRejectHandler = null;
            m_presentEditorEditor = null;
            m_presentEditorItem = null;
        }

        // Always applied, using false when the flag was never set.
        view.setEnableScopeChangeNotifications(m_enableScopeChangeNotifications);

        // A weak reference does not keep the view alive on its own. Calling createView again
        // replaces this reference, and calls then reach only the newest view.
        m_view = new WeakReference<>(view);

        return view;
    }

    protected N4CollectionContentView<T> getView() {
        return (null != m_view) ? m_view.get() : null;
    }

    /**
     * Returns false without a view; otherwise it returns whatever the view's updateAll reports.
     */
    public boolean impl_updateAll(DataList<T> newData) {
        final N4CollectionContentView<T> view = getView();

        if(null != view) {
            return view.updateAll(newData);
        }

        return false;
    }

    /**
     * The base class reports no multi-link type indicators, and impl_showLinkTypeIndicator below
     * hides the indicator for every item.
     */
    public int impl_getMultiLinkTypeIndicatorCount() {
        return 0;
    }

    public boolean impl_showLinkTypeIndicator(T item) { return false; }

    // Override by subclass to obtain 'explorer behavior'
    protected boolean impl_isObjectExplorerContent() { return false; }

}
