/*
 * Keeps an ordered array of tabs and the current tab, and mirrors every change onto an
 * N4ContentSwitcherView held only through a weak reference. Each public method hands off to a
 * private impl_ method, which updates the model first and then pushes the change to the view if
 * one is still alive. Insert and remove build a new array and send the whole array, with the
 * current tab, through updateTabs. The view is created lazily by getOrCreateView, which replays
 * any edit-mode state stored earlier, and a null tab array stands for no tabs throughout.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

import android.content.Context;

import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.switcher.N4ContentSwitcherView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public class ContentSwitcher implements ContentSwitcherBase {
    public ContentSwitcherDisplayMode displayMode = ContentSwitcherDisplayMode.ICON_WITH_LABEL;
    public ContentSwitcherWidthMode widthMode = ContentSwitcherWidthMode.SAME_WIDTH;
    /**
     * Raised only by impl_onSwitchedToTabAfterContentChanged, with this switcher, the new tab and
     * the cause; switchToTab does not raise it.
     */
    public final EventDelegate2<ContentSwitcher, ContentSwitcherTab, UIEventCause> onSwitchedToTab =
        new EventDelegate2<ContentSwitcher, ContentSwitcherTab, UIEventCause>();
    /**
     * Insert and remove put a new array here instead of writing into the old one; a move to the
     * tab's own position leaves it untouched.
     */
    public ContentSwitcherTab[] m_impl_tabs;
    /**
     * switchToTab does not check this against m_impl_tabs, so it can hold a tab that is not in the
     * array.
     */
    public ContentSwitcherTab m_impl_current_tab;
    /**
     * Weak, so this model does not keep the view alive; once the view is collected, getView
     * returns null and model changes reach no view.
     */
    private WeakReference<N4ContentSwitcherView> m_view;
    /**
     * Edit-mode values are kept even without a view, so getOrCreateView can pass them to a view
     * created later.
     */
    private FlatContentSwitcherAddTabAction m_impl_addTabAction;
    private DropDelegate<ContentSwitcher, ContentSwitcherTab> impl_dropDelegate;
    private DragDelegate<ContentSwitcher, ContentSwitcherTab> impl_dragDelegate;

    /**
     * The caller's array is kept by reference, not copied. With a null or empty array and no
     * current_tab, the current tab stays null.
     */
    public ContentSwitcher(ContentSwitcherTab[] tabs, ContentSwitcherTab current_tab) {
        // use the first tab as the current tab if no current_tab is specified and if there's a tab
        if (current_tab == null && tabs != null && tabs.length > 0) {
            current_tab = tabs[0];
        }
        m_impl_tabs = tabs;
        m_impl_current_tab = current_tab;
    }

    public ContentSwitcher(ContentSwitcherTab... tabs) {
        // Called with no tabs, tabs[0] throws ArrayIndexOutOfBoundsException.
        this(tabs, tabs[0]);
    }

    /**
     * Uses PROGRAMMATIC_CHANGE as the cause and does nothing when the tab is already current.
     */
    public void switchToTab(final ContentSwitcherTab tab) {
        impl_switchToTab(tab);
    }

    public ContentSwitcherTab getCurrentTab() {
        return impl_getCurrentTab();
    }

    /**
     * Wraps the array present at call time; later inserts and removes put in new arrays, so a list
     * taken earlier keeps the old tabs.
     */
    public IDataList<ContentSwitcherTab> getCurrentTabs() {
        return impl_getCurrentTabs();
    }

    public void startEditMode(FlatContentSwitcherAddTabAction addTabAction,
        DropDelegate<ContentSwitcher, ContentSwitcherTab> dropDelegate,
        DragDelegate<ContentSwitcher, ContentSwitcherTab> dragDelegate) {
        impl_startEditMode(addTabAction, dropDelegate, dragDelegate);
    }

    public void stopEditMode() {
        impl_stopEditMode();
    }

    public void insertTab(final ContentSwitcherTab tab, final int position) {
        impl_insertTab(tab, position);
    }

    public void removeTab(final int position) {
        impl_removeTab(position);
    }

    private final void impl_switchToTab(ContentSwitcherTab tab) {
        impl_switchToTab(tab, UIEventCause.PROGRAMMATIC_CHANGE);
    }

    /**
     * Compares by identity, so switching to the current tab again neither updates the field nor
     * tells the view.
     */
    private final void impl_switchToTab(ContentSwitcherTab tab, UIEventCause cause) {
        if (m_impl_current_tab != tab) {
            m_impl_current_tab = tab;
            // tell the native component to switch to this tab
            N4ContentSwitcherView viewOpt = getView();
            if (viewOpt != null) {
                viewOpt.switchToTab(tab, cause);
            }
        }
    }

    private final ContentSwitcherTab impl_getCurrentTab() {
        return m_impl_current_tab;
    }

    /**
     * Records the tab without calling the view or raising onSwitchedToTab, so it cannot loop back
     * into impl_switchToTab.
     */
    public @SuppressWarnings("WeakerAccess")
    final void impl_onSwitchedToTabBeforeContentChanged(ContentSwitcherTab tab,
        UIEventCause cause) {
        m_impl_current_tab = tab;
    }

    public @SuppressWarnings("WeakerAccess")
    final void impl_onSwitchedToTabAfterContentChanged(ContentSwitcherTab tab, UIEventCause cause) {
        onSwitchedToTab.onEvent(this, tab, cause);
    }

    /**
     * The values are stored before the view check, so a view made later by getOrCreateView starts
     * in edit mode too.
     */
    private final void impl_startEditMode(FlatContentSwitcherAddTabAction addTabAction,
        DropDelegate<ContentSwitcher, ContentSwitcherTab> dropDelegate,
        DragDelegate<ContentSwitcher, ContentSwitcherTab> dragDelegate) {
        N4ContentSwitcherView viewOpt = getView();
        m_impl_addTabAction = addTabAction;
        this.impl_dropDelegate = dropDelegate;
        this.impl_dragDelegate = dragDelegate;
        if (viewOpt != null) {
            viewOpt.startEditMode(addTabAction, dropDelegate, dragDelegate);
        }
    }

    private final void impl_stopEditMode() {
        N4ContentSwitcherView viewOpt = getView();
        m_impl_addTabAction = null;
        impl_dropDelegate = null;
        impl_dragDelegate = null;
        if (viewOpt != null) {
            viewOpt.stopEditMode();
        }
    }

    /**
     * Accepts positions from 0 through the array length. A tab already present, found by identity,
     * is moved rather than duplicated; otherwise it is inserted and the later tabs shift right.
     */
    private final void impl_insertTab(ContentSwitcherTab tab, int position) {
        if (position < 0) {
            throw new ArrayIndexOutOfBoundsException(position);
        }
        ContentSwitcherTab[] tabs = m_impl_tabs;
        if (tabs != null) {
            if (position > tabs.length) {
                throw new ArrayIndexOutOfBoundsException(position);
            }
            int tabIndex = -1;
            // see if we have to reposition the tab
            for (int i = 0; i < m_impl_tabs.length; ++i) {
                if (tabs[i] == tab) {
                    tabIndex = i;
                    break;
                }
            }

            if (tabIndex == -1) {
                // insert the new tab
                m_impl_tabs = new ContentSwitcherTab[tabs.length + 1];
                System.arraycopy(tabs, 0, m_impl_tabs, 0, position);
                m_impl_tabs[position] = tab;
                System.arraycopy(tabs, position, m_impl_tabs, position + 1, tabs.length - position);
            } else {
                if (tabIndex != position) {
                    m_impl_tabs = new ContentSwitcherTab[tabs.length];
                    // Moving forward, the tab lands at position - 1. [A,B,C,D] with B (1) moved to
                    // 3 copies A, then C into index 1, then D into index 3, and puts B at 2,
                    // giving [A,C,B,D].
                    if (tabIndex < position) {
                        System.arraycopy(tabs, 0, m_impl_tabs, 0, tabIndex);
                        System.arraycopy(tabs, tabIndex + 1, m_impl_tabs, tabIndex,
                            (position - tabIndex - 1));
                        System.arraycopy(tabs, position, m_impl_tabs, position, tabs.length - position);
                        m_impl_tabs[(position - 1)] = tabs[tabIndex];
                    } else {
                        // Moving backward, the tab lands at position itself. [A,B,C,D] with D (3)
                        // moved to 1 copies A, shifts B and C to indices 2 and 3, and puts D at 1,
                        // giving [A,D,B,C].
                        System.arraycopy(tabs, 0, m_impl_tabs, 0, position);
                        System.arraycopy(tabs, position, m_impl_tabs, position + 1,
                            (tabIndex - position));
                        System.arraycopy(tabs, tabIndex + 1, m_impl_tabs, tabIndex + 1,
                            tabs.length - tabIndex - 1);
                        m_impl_tabs[position] = tabs[tabIndex];
                    }
                }

                // make sure there is a current tab if there are any tabs
                if (m_impl_current_tab == null) {
                    // After a move, the current tab changes only when none was set.
                    m_impl_current_tab = m_impl_tabs[0];
                }
            }
            // A new tab fills an empty current selection; after a move, the branch above has
            // already set it.
            if (m_impl_current_tab == null) {
                m_impl_current_tab = tab;
            }
        } else {
            // With no array, positions 0 and 1 are both accepted, and each yields a one-element
            // array whose tab becomes current.
            if (position > 1) {
                throw new ArrayIndexOutOfBoundsException(position);
            }
            m_impl_tabs = new ContentSwitcherTab[1];
            m_impl_tabs[0] = tab;
            m_impl_current_tab = tab;
        }

        // notify the N4ContentSwitcherView
        N4ContentSwitcherView viewOpt = getView();
        if (viewOpt != null) {
            viewOpt.updateTabs(m_impl_tabs, m_impl_current_tab);
        }
    }

    /**
     * Throws for a null array or for a position outside 0 to length - 1. Removing the only tab
     * sets the array and the current tab to null, not to an empty array.
     */
    private final void impl_removeTab(int position) {
        ContentSwitcherTab[] tabs = m_impl_tabs;
        if (tabs == null || position < 0 || position >= tabs.length) {
            throw new ArrayIndexOutOfBoundsException(position);
        }
        if (tabs.length == 1) {
            // no more tabs!
            m_impl_tabs = null;
            m_impl_current_tab = null;
        } else {
            ContentSwitcherTab tab = tabs[position];
            // we have at least one tab left
            m_impl_tabs = new ContentSwitcherTab[tabs.length - 1];
            System.arraycopy(tabs, 0, m_impl_tabs, 0, position);
            // Copies the tail one slot left: [A,B,C] with index 1 removed gives A, then C at index
            // 1, so [A,C].
            System.arraycopy(tabs, position + 1, m_impl_tabs, position, m_impl_tabs.length
                - position);

            // The selection moves only when the removed tab was current. The tab that slides into
            // the same index takes over; if the last tab was removed, the new last tab does, so
            // [A,B,C] with current C (2) removed selects B.
            if (tab == m_impl_current_tab) {
                // adjust current tab
                if (position < m_impl_tabs.length) {
                    m_impl_current_tab = m_impl_tabs[position];
                } else if (position > 0) {
                    m_impl_current_tab = m_impl_tabs[position - 1];
                } else {
                    m_impl_current_tab = null;
                }
            }
        }

        // notify the N4ContentSwitcherView
        N4ContentSwitcherView viewOpt = getView();
        if (viewOpt != null) {
            viewOpt.updateTabs(m_impl_tabs, m_impl_current_tab);
        }
    }

    /**
     * Reuses the view while the weak reference holds it. Otherwise it builds a new view, links it
     * back with setAPI, replays edit mode if any edit value is set, and keeps only a weak
     * reference, so the caller must hold the returned view to keep it alive.
     */
    public @SuppressWarnings("WeakerAccess")
    N4ContentSwitcherView getOrCreateView(Context context) {
        N4ContentSwitcherView viewOpt = ((m_view != null) ? m_view.get() : null);
        if (viewOpt == null) {
            viewOpt = new N4ContentSwitcherView(context);
            viewOpt.setAPI(this);
            if (m_impl_addTabAction != null || this.impl_dropDelegate != null
                || this.impl_dragDelegate != null) {
                viewOpt.startEditMode(m_impl_addTabAction, this.impl_dropDelegate,
                    this.impl_dragDelegate);
            }
            m_view = new WeakReference<N4ContentSwitcherView>(viewOpt);
        }
        return viewOpt;
    }

    /**
     * Null before getOrCreateView runs or after the view is collected; every mutator checks for
     * this and then only updates the model.
     */
    public @SuppressWarnings("WeakerAccess")
    N4ContentSwitcherView getView() {
        return ((m_view != null) ? m_view.get() : null);
    }

    private IDataList<ContentSwitcherTab> impl_getCurrentTabs() {
        return new TabDataList(m_impl_tabs);
    }

    /**
     * Read-only list over the array it was given; a null array acts as empty in size, iterator,
     * findIndex and indexOf.
     */
    private static final class TabDataList implements IDataList<ContentSwitcherTab> {
        private ContentSwitcherTab[] m_impl_tabs;

        public TabDataList(ContentSwitcherTab[] tabs) {
            m_impl_tabs = tabs;
        }

        public int size() {
            ContentSwitcherTab[] tabs = m_impl_tabs;
            return (tabs != null) ? tabs.length : 0;
        }

        public Iterator<ContentSwitcherTab> iterator() {
            ContentSwitcherTab[] tabs = m_impl_tabs;
            return (tabs == null) ? Collections.<ContentSwitcherTab>emptyList().iterator() :
                Arrays.<ContentSwitcherTab>asList(tabs).iterator();
        }

        public boolean strictEquals(Object other) {
            return this.equals(other);
        }

        public boolean looseEquals(Object other) {
            return this.equals(other);
        }

        /**
         * Two tabs match when label, identifier and icon are equal through StringHelper and image
         * is the very same object.
         */
        private static boolean equalsContentSwitcherTab(ContentSwitcherTab a, ContentSwitcherTab b) {
            if (!StringHelper.equals(a.label, b.label)) {
                return false;
            }

            if (!StringHelper.equals(a.identifier, b.identifier)) {
                return false;
            }

            if (!StringHelper.equals(a.icon, b.icon)) {
                return false;
            }

            if (a.image != b.image) {
                return false;
            }

            return true;
        }

        /**
         * The same array, or two null arrays, are equal, while a single null array is not.
         * Otherwise the lengths must match and each pair of tabs must pass
         * equalsContentSwitcherTab, so distinct tab objects with equal fields compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof TabDataList)) {
                return false;
            }
            ContentSwitcherTab[] a = m_impl_tabs;
            ContentSwitcherTab[] b = ((TabDataList) o).m_impl_tabs;

            if (a == b) {
                return true;
            }
            if (a == null) {
                return false;
            }
            if (b == null) {
                return false;
            }
            int length = a.length;
            if (length != b.length) {
                return false;
            }
            for (int i = 0; i < length; ++i) {
                ContentSwitcherTab item_a = a[i];
                ContentSwitcherTab item_b = b[i];

                if (!equalsContentSwitcherTab(item_a, item_b)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns the first index whose tab and index make predicate.check true, or -1 when none
         * does or there are no tabs.
         */
        public int findIndex(Predicate<ContentSwitcherTab> predicate) {
            ContentSwitcherTab[] data = m_impl_tabs;
            if (data == null) {
                return -1;
            }
            for (int i = 0, c = data.length; i < c; ++i) {
                if (predicate.check(data[i], i)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Matches by identity from startIndex on; a startIndex at or past the length returns -1.
         */
        public int indexOf(ContentSwitcherTab entry, int startIndex) {
            ContentSwitcherTab[] data = m_impl_tabs;
            if (data == null) {
                return -1;
            }
            for (int i = startIndex, c = data.length; i < c; ++i) {
                if (entry == data[i]) {
                    return i;
                }
            }
            return -1;
        }

        public ContentSwitcherTab get(int i) {
            return m_impl_tabs[i];
        }
    }
}
