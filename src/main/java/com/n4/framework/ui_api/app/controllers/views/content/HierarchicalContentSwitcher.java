/*
 * Keeps one shared selection path for a tree of items and mirrors it into a set of switcher views,
 * one per level, which the controller reaches only through weak references. The views are built or
 * reused by impl_getOrCreateViews, and each one gets this object through setAPI. A tab switch
 * comes in through impl_onSwitchedToTabBeforeContentChanged, which rebuilds the path in
 * m_currentTab and pushes it to every live view. impl_onSwitchedToTabAfterContentChanged then
 * raises onSelectionChanged with that stored path.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.switcher.N4HierarchicalContentSwitcherTab;
import com.n4.framework.view.switcher.N4HierarchicalContentSwitcherView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HierarchicalContentSwitcher<T> implements ContentSwitcherBase
{
    /**
     * Starts with two levels and no views; m_currentTab holds the identifier and path that every
     * view is synced from.
     */
    public HierarchicalContentSwitcher()
    {
        this.numberOfLevels = 2;
        this.onSelectionChanged = new EventDelegate2<>();

        m_views = new ArrayList<>();
        m_currentTab = new N4HierarchicalContentSwitcherTab<>();
    }

    // region Properties

    public List<T> getSelectedPath() { return impl_getSelectedPath(); }

    // endregion


    // region Methods

    public void reloadHierarchy() { impl_reloadHierarchy(); }

    public void refreshTabs() { impl_refreshTabs(); }

    // endregion


    // region Privates Methods

    private List<T> impl_getSelectedPath()
    {
        // The cast is unchecked, so the list's elements are only assumed to be of type T.
        return (List<T>)m_currentTab.getSelectionPath();
    }

    private void impl_reloadHierarchy()
    {
        // A null tab clears the identifier and sets an empty path, which is then sent to every
        // live view.
        impl_handleSelection(null, false);
    }

    private void impl_refreshTabs()
    {
        // Views that have been garbage collected leave cleared references behind, and these are
        // skipped.
        for(WeakReference<N4HierarchicalContentSwitcherView<T>> ref : m_views)
        {
            N4HierarchicalContentSwitcherView<T> view = ref.get();
            if(null != view)
            {
                view.refreshTabs();
            }
        }
    }

    // endregion


    // region Implementation Methods

    public ContentSwitcherTab impl_getCurrentTab() { return m_currentTab; }

    /**
     * Returns exactly impl_getNumberOfLevels() views, in level order, and replaces m_views with
     * fresh weak references to them, so entries past the new level count are dropped.
     */
    public List<N4HierarchicalContentSwitcherView<T>> impl_getOrCreateViews(Context context)
    {
        int numberOfLevels = impl_getNumberOfLevels();
        List<WeakReference<N4HierarchicalContentSwitcherView<T>>> oldViews = m_views;
        List<N4HierarchicalContentSwitcherView<T>> views = new ArrayList<N4HierarchicalContentSwitcherView<T>>(numberOfLevels);

        m_views = new ArrayList<>(numberOfLevels);

        for(int i = 0; i < numberOfLevels; ++i)
        {
            N4HierarchicalContentSwitcherView<T> view = null;

            if(i < oldViews.size())
            {
                // A view is reused only if it sat at the same level index and is still reachable.
                view = oldViews.get(i).get();
            }

            if(null == view)
            {
                view = new N4HierarchicalContentSwitcherView<>(context, i);
                view.setAPI(this);

                // A newly created view starts on the current path with exactly set to false, so it
                // matches the views that already exist.
                view.updateSelection(m_currentTab.impl_getSelectionPath(), false);
            }

            views.add(view);

            m_views.add(new WeakReference<>(view));
        }

        return views;
    }

    /**
     * Example: a tab whose own path is [a] and whose item is b gives the path [a, b]; with exactly
     * set to true the path stays [a]. The same list instance is stored and handed to each view.
     */
    private void impl_handleSelection(N4HierarchicalContentSwitcherTab<T> tab, boolean exactly)
    {
        // build selection path
        List<T> selectionPath = new ArrayList<>();

        if(null == tab)
        {
            m_currentTab.identifier = null;
        }
        else
        {
            // add existing selection path
            selectionPath.addAll(tab.impl_getSelectionPath());

            // add new selection if not exactly
            if(false == exactly)
            {
                selectionPath.add(tab.item);
            }

            // set current identifier
            m_currentTab.identifier = tab.identifier;
        }

        // set selection path
        m_currentTab.selectionPath = selectionPath;

        // update all views
        for(WeakReference<N4HierarchicalContentSwitcherView<T>> ref : m_views)
        {
            N4HierarchicalContentSwitcherView<T> view = ref.get();
            if(null != view)
            {
                view.updateSelection(selectionPath, exactly);
            }
        }
    }


    public final void impl_onSwitchedToTabBeforeContentChanged(ContentSwitcherTab tab, UIEventCause cause, boolean animated)
    {
        N4HierarchicalContentSwitcherTab<T> t = (N4HierarchicalContentSwitcherTab<T>)tab;

        impl_handleSelection(t, animated);
    }

    public final void impl_onSwitchedToTabAfterContentChanged(ContentSwitcherTab tab, UIEventCause cause)
    {
        List<T> selectionPath = m_currentTab.impl_getSelectionPath();

        // Runs after the content change, so listeners get the path that was stored during the
        // before-change step.
        this.onSelectionChanged.onEvent(this, selectionPath, cause);
    }

    // endregion


    // region Methods

    private int impl_getNumberOfLevels()
    {
        int number = this.numberOfLevels;

        // Any value outside 1 to 3 falls back to 2; for example 0 or 4 gives two levels.
        if(false == (1 <= number && number <= 3))
        {
            number = 2;
        }

        return number;
    }

    // endregion


    // region Variables

    public HierarchicalContentSwitcherDelegate<T> delegate;

    public int numberOfLevels;

    public List<String> noItemsInfoTexts;
    public List<String> noSelectionInfoTexts;

    private List<WeakReference<N4HierarchicalContentSwitcherView<T>>> m_views;
    private N4HierarchicalContentSwitcherTab<T> m_currentTab;

    // endregion


    // region Events

    public final EventDelegate2<HierarchicalContentSwitcher<T>, List<T>, UIEventCause> onSelectionChanged;

    // endregion
}
