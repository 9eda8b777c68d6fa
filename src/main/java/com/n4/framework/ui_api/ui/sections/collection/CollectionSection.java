/*
 * Acts as the program-side model of a titled collection section, which callers can configure and
 * call whether or not an Android view exists yet. While a view built by createView is still
 * reachable through the weak reference, most calls go straight to it. Without one, the selection,
 * a pending single- or multi-selection edit mode, a pending value-editor request and the
 * scope-notification flag are kept in fields. createView hands them to the new view and clears all
 * but the flag. Refresh, reload, data-state override and first/last item calls are not buffered;
 * without a view they do nothing or return null.
 */
package com.n4.framework.ui_api.ui.sections.collection;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.HasOtherActions;
import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsProvider;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.ui_api.ui.sections.TitledSection;
import com.n4.framework.view.section.N4CollectionSectionView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * T is the item type; the delegate, drag, drop, reorder and checkmark fields are public slots that
 * this class stores but never calls itself.
 */
public class CollectionSection<T> extends TitledSection implements CollectionUI<T>, HasOtherActions {

    /**
     * setInteractionMode only stores the mode here and does not push it to an existing view.
     */
    private CollectionUIInteractionMode m_interactionMode = CollectionUIInteractionMode.ACTIVATION;
    /**
     * Kept whether or not a view exists, so getCollection returns the last value set; createView
     * does not pass it to a view built later.
     */
    private Object m_collection;

    /**
     * Selection set while there is no view and no pending edit mode; createView gives it to the
     * new view and then nulls it, so it is applied once.
     */
    private Iterable<T> m_selectedItems;
    /**
     * The next six fields describe one edit mode requested while there was no view, and a non-null
     * m_editModePromise marks it as pending. The preselected items are a Scope, an Iterable or
     * null, and the resolve function is the one captured by the promise's executor.
     */
    private Promise<EditModeResult<T>, Void> m_editModePromise;
    private Promise.PromiseFunction<EditModeResult<T>> m_editModeResolveHandler;
    private CollectionEditModeDelegate<CollectionSection<T>, T> m_editModeDelegate;
    private boolean m_editModeMultiSelection;
    private Object m_editModePreselectedItems;
    private boolean m_customCompletionU;
    /**
     * The next four fields hold a value-editor request made without a view; a non-null resolve
     * handler marks it as pending for createView.
     */
    private ValueEditor<?, T> m_presentEditorEditor;
    private T m_presentEditorItem;
    private Promise.PromiseFunction<ValueEditorResult<T>> m_presentEditorResolveHandler;
    private Promise.PromiseFunction<Exception> m_presentEditorRejectHandler;
    /**
     * Defaults to false, which createView applies to the view when this was never set.
     */
    private boolean m_enableScopeChangeNotifications;

    /* BEGIN UI */
    public CollectionDisplayMode<T> displayMode;

    public CollectionSectionSize size = CollectionSectionSize.REGULAR;

    /* BEGIN DELEGATE */
    public CollectionSectionDelegate<T> delegate;
    public DragDelegate<CollectionSection<T>, T> dragDelegate;
    public CollectionUIDropDelegate<CollectionSection<T>, T> dropDelegate;
    public CollectionReorderDelegate<CollectionSection<T>, T> reorderDelegate;
    public CollectionCheckmarkDelegate<CollectionSection<T>, T> checkmarkDelegate;

    /* BEGIN OTHER ACTIONS provider */
    public OtherActionsProvider otherActionsProvider;
    @Override public void setOtherActionsProvider(OtherActionsProvider provider) { this.otherActionsProvider = provider; }
    @Override public OtherActionsProvider getOtherActionsProvider() { return this.otherActionsProvider; }
    /* END OTHER ACTIONS provider */

    /* BEGIN EVENTS */
    public EventDelegate2<CollectionUI<T>, Iterable<T>, UIEventCause> onSelectionChanged = new EventDelegate2<>();
    public EventDelegate1<CollectionSection<T>, Notification> onScopeNotification = new EventDelegate1<>();
    /* END EVENTS */
    /* END UI */

    @Override public Object getCollection() {
        return m_collection;
    }

    @Override public void setCollection(Object collection) {
        // m_view is null until createView runs, and get() yields null once the view has been
        // collected; both count as having no view, the same test repeated throughout this class.
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            view.setCollection(collection);
        }

        m_collection = collection;
    }

    @Override public CollectionUIInteractionMode getInteractionMode() {
        return m_interactionMode;
    }

    @Override public void setInteractionMode(CollectionUIInteractionMode mode) {
        m_interactionMode = mode;
    }

    @Override public void refreshGroupHandling() {
        N4CollectionSectionView view = m_view != null ? m_view.get() : null;

        if (view != null) {
            view.refreshGroupHandling();
        }
    }

    @Override public void refreshItems() {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            view.refreshItems();
        }
    }

    @Override public void reloadItems() {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            view.reloadItems();
        }
    }

    @Override public EventDelegate2<CollectionUI<T>, Iterable<T>, UIEventCause> getOnSelectionChanged() {
        return onSelectionChanged;
    }

    /**
     * With a view, the request goes straight to it with null for the promise and resolve function,
     * so the view supplies its own. Without one, the request is buffered and a new promise is
     * returned, and its executor keeps the resolve function so stopEditMode or createView can
     * complete it. A second buffered request replaces the first, whose promise this class then no
     * longer references.
     */
    public Promise<EditModeResult<T>, Void> startSingleSelectionEditMode(
            CollectionEditModeDelegate<CollectionSection<T>, T> editModeDelegate,
            T selectedItem, boolean options) {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            return view.startSingleSelectionEditMode(editModeDelegate, selectedItem, null, null, options);
        }

        m_editModePromise = new Promise<>(new Promise.PromiseExecutor<EditModeResult<T>, Void>() {
            @Override
            public void execute(Promise<EditModeResult<T>, Void> promise, Promise.PromiseFunction<EditModeResult<T>> resolve, Promise.PromiseFunction<Void> reject) {
                m_editModeResolveHandler = resolve;
            }
        });
        m_editModeDelegate = editModeDelegate;
        m_editModeMultiSelection = false;
        // Wrapped in a one-element list; createView unwraps it again by taking its first element.
        m_editModePreselectedItems = selectedItem != null ? Collections.singletonList(selectedItem) : null;
        m_customCompletionU = options;

        return m_editModePromise;
    }

    public Promise<EditModeResult<T>, Void> startMultiSelectionEditMode(
            CollectionEditModeDelegate<CollectionSection<T>, T> editModeDelegate,
            Object selectedItems,
            boolean options) {
        // Checked before the view test, so both paths refuse other types: null, a Scope or any
        // Iterable passes, while a String, for example, throws IllegalArgumentException naming
        // java.lang.String.
        if (selectedItems != null
                && !(selectedItems instanceof Scope)
                && !(selectedItems instanceof Iterable)) {
            throw new IllegalArgumentException("Called with invalid type of selectedItems; is " + selectedItems.getClass().getName());
        }

        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            return view.startMultiSelectionEditMode(editModeDelegate, selectedItems, null, null, options);
        }

        m_editModePromise = new Promise<>(new Promise.PromiseExecutor<EditModeResult<T>, Void>() {
            @Override
            public void execute(Promise<EditModeResult<T>, Void> promise, Promise.PromiseFunction<EditModeResult<T>> resolve, Promise.PromiseFunction<Void> reject) {
                m_editModeResolveHandler = resolve;
            }
        });
        m_editModeDelegate = editModeDelegate;
        m_editModeMultiSelection = true;
        m_editModePreselectedItems = selectedItems;
        m_customCompletionU = options;

        return m_editModePromise;
    }

    /**
     * Without a view, a buffered edit mode is completed here by resolving, not rejecting, its
     * promise with a result marked canceled, then clearing the buffer so createView will not start
     * it; with nothing buffered the call does nothing.
     */
    public void stopEditMode(boolean cancel) {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            view.endEditMode(cancel);
        } else if (m_editModePromise != null) {
            EditModeResult<T> result = new EditModeResult<>();

            result.wasCanceled = true;
            m_editModeResolveHandler.call(result);

            m_editModeResolveHandler = null;
            m_editModePromise = null;
            m_editModeDelegate = null;
            m_editModeMultiSelection = false;
            m_editModePreselectedItems = null;
        }
    }

    /**
     * Precedence without a view: a pending edit mode wins and yields its preselection only when
     * that is an Iterable, so a mode started with a Scope or null yields an empty list. Otherwise
     * the stored selection is returned, else an empty list. m_selectedItems is ignored while an
     * edit mode is pending.
     */
    @Override public Iterable<T> getSelectedItems() {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            return view.getSelectedItems();
        } else {
            if (m_editModePromise != null) {
                if (m_editModePreselectedItems instanceof Iterable) {
                    return (Iterable<T>)m_editModePreselectedItems;
                }
            } else if (m_selectedItems != null) {
                return m_selectedItems;
            }
        }

        return Collections.emptyList();
    }

    /**
     * Without a view, a pending edit mode takes the new selection as its preselection; for a
     * single-selection mode, setting [a, b] leads createView to preselect only a.
     */
    @Override public void setSelectedItems(Iterable<T> selectedItems) {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            view.setSelectedItems(selectedItems);
        } else if (m_editModePromise != null) {
            m_editModePreselectedItems = selectedItems;
        } else {
            m_selectedItems = selectedItems;
        }
    }

    /** Presents a value editor for changing a property of an item and returns a promise that resolves when the user completes or rejects it */
    public Promise<ValueEditorResult<T>, ?> presentEditorForItem(ValueEditor<?, T> editor, T item) {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            return view.presentEditorForItem(editor, item);
        } else {
            // The executor captures both resolve and reject so createView can hand them to the
            // view; a second call without a view overwrites the first request's handlers and
            // editor.
            Promise<ValueEditorResult<T>, Exception> promise =
                    new Promise<>(new Promise.PromiseExecutor<ValueEditorResult<T>, Exception>() {
                        @Override
                        public void execute(Promise<ValueEditorResult<T>, Exception> promise, Promise.PromiseFunction<ValueEditorResult<T>> resolve, Promise.PromiseFunction<Exception> reject) {
                            m_presentEditorResolveHandler = resolve;
                            m_presentEditorRejectHandler = reject;
                        }
                    });

            m_presentEditorEditor = editor;
            m_presentEditorItem = item;

            return promise;
        }
    }

    public void refreshCheckmarks() {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            view.refreshCheckmarks();
        }
    }

    /**
     * Forwarded and also stored, since createView applies the stored value to each new view.
     */
    public void setEnableScopeChangeNotifications(boolean enabled) {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            view.setEnableScopeChangeNotifications(enabled);
        }

        m_enableScopeChangeNotifications = enabled;
    }

    public final EventDelegate1<CollectionUI<T>, DataState> onDataStateChanged = new EventDelegate1<>();
    @Override public EventDelegate1<CollectionUI<T>, DataState> getOnDataStateChanged() {
        return onDataStateChanged;
    }

    /**
     * Not buffered: an override set before createView, or after the view is gone, is lost.
     */
    @Override public void setDataStateEmptyOverride(DataState emptyOverride) {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        if (view != null) {
            view.setDataStateEmptyOverride(emptyOverride);
        }
    }
    /**
     * Returns null without a view; nothing is derived from buffered state.
     */
    @Override public T getFirstAvailableItem() {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        return view != null ? view.getFirstAvailableItem() : null;
    }
    @Override public T getLastAvailableItem() {
        N4CollectionSectionView<T> view = m_view != null ? m_view.get() : null;

        return view != null ? view.getLastAvailableItem() : null;
    }

    /**
     * Weak, so this object does not keep the view alive; after it is collected, calls fall back to
     * buffering until createView runs again.
     */
    private WeakReference<N4CollectionSectionView<T>> m_view;
    /**
     * Binds the view, then replays buffered state in this order: selection, edit mode,
     * value-editor request, scope-notification flag. m_view is assigned only at the end, so during
     * replay this object still refers to any earlier view.
     */
    public N4CollectionSectionView<T> createView(Context parent) {
        N4CollectionSectionView<T> view = new N4CollectionSectionView<>(parent);

        view.setAPI(this);

        if (m_selectedItems != null) {
            view.setSelectedItems(m_selectedItems);
            m_selectedItems = null;
        }

        if (m_editModePromise != null) {
            if (m_editModeMultiSelection) {
                // The stored promise and resolve function are passed on, so the view completes the
                // very promise returned by startMultiSelectionEditMode.
                view.startMultiSelectionEditMode(m_editModeDelegate, m_editModePreselectedItems,
                        m_editModePromise, m_editModeResolveHandler, m_customCompletionU);
            } else {
                // Single-selection mode stored an Iterable or null, so its first element, if any,
                // is the preselected item.
                Iterator<T> preselected = m_editModePreselectedItems != null ? ((Iterable<T>)m_editModePreselectedItems).iterator() : null;
                // For example, a stored [a] gives a, and a stored null or empty list gives null.
                T selectedItem = preselected != null && preselected.hasNext() ? preselected.next() : null;

                view.startSingleSelectionEditMode(m_editModeDelegate, selectedItem, m_editModePromise,
                        m_editModeResolveHandler, m_customCompletionU);
            }

            // Cleared after handing over, so a later createView does not start the same edit mode
            // again.
            m_editModePromise = null;
            m_editModeResolveHandler = null;
            m_editModeDelegate = null;
            m_editModeMultiSelection = false;
            m_editModePreselectedItems = null;
        }

        // Keyed on the resolve handler, which is set only by the executor inside
        // presentEditorForItem.
        if (m_presentEditorResolveHandler != null) {
            view.presentEditorForItem(m_presentEditorResolveHandler, m_presentEditorRejectHandler,
                    m_presentEditorEditor, m_presentEditorItem);

            m_presentEditorResolveHandler = null;
            m_presentEditorRejectHandler = null;
            m_presentEditorEditor = null;
            m_presentEditorItem = null;
        }

        // Applied to every new view, unlike the selection and edit state, which are handed over
        // once.
        view.setEnableScopeChangeNotifications(m_enableScopeChangeNotifications);

        m_view = new WeakReference<>(view);

        return view;
    }
}
