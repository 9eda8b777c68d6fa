/*
 * Shows a header followed by up to a maximum number of activity rows, with dividers placed between
 * rows as children are added. Rows are rebuilt from the last activity list whenever the list
 * reference or the maximum changes. If no list has been passed yet, a change of maximum instead
 * shows or hides the rows and dividers that already exist. The m_inRemoveAllViews flag links
 * removeAllViews to onChildViewRemoved, so divider cleanup is skipped during a full clear. Header
 * and list-state indicator get their config sections in onUpdateConfig, while other children get
 * theirs through onUpdateItemConfig.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui.activityfeed.N4UIActivitySummary;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TopActivitiesContainerType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4TouchAreaView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

import java.util.List;

public class N4TopActivitiesContainerView
        extends N4FlowLayout
        
{
    private N4TopActivitiesHeaderView m_headerView;
    
    private N4ListStateIndicatorView m_listStateIndicatorView;
    
    /**
     * Activities the rows were built from. It stays null until a list is passed, and while it is
     * null, setMaxActivitiesShown only toggles the visibility of existing children.
     */
    private List<N4UIActivitySummary> m_topActivities;
    
    /**
     * Upper bound on activity rows. It starts at 0, and building rows from a list is skipped while
     * it is 0 or less.
     */
    private int m_maxActivitiesShown;
    
    /** suppresses divider handling during removeAllViews */
    private boolean m_inRemoveAllViews;
    
    /** N4TopActivitiesContainerView constructor. */
    public N4TopActivitiesContainerView(Context a_context)
    {
        super(a_context);
        m_headerView = new N4TopActivitiesHeaderView(a_context);
        // add header view
        addView(m_headerView);
    }
    
    void updateViews(List<N4UIActivitySummary> a_topActivities)
    {
        // Lists are compared by reference, so passing the same list object again, even with
        // changed contents, rebuilds nothing.
        if (m_topActivities != a_topActivities)
        {
            m_topActivities = a_topActivities;
            if  (m_topActivities != null && m_maxActivitiesShown > 0)
                updateViews();
        }
    }
    
    private void updateViews()
    {
        // Every child is cleared, header included, with divider cleanup suppressed. The header is
        // re-added first so that rows and dividers follow it.
        removeAllViews();
        // add header view
        addView(m_headerView);
        // The indicator was removed with the other children, so the stale reference is dropped and
        // showListStateIndicatorView must be called again to bring it back.
        m_listStateIndicatorView = null; // for now just rebuild
        Context a_context = getContext();
        // add activities
        int activitySize = m_topActivities.size();
        int activitiesToShow = m_maxActivitiesShown;
        // Example: a maximum of 3 with 5 activities shows the header action and builds 3 rows; a
        // maximum of 5 with 3 activities hides the action and builds all 3.
        if (activitiesToShow < activitySize)
        {
            m_headerView.showActionView(true);
            activitySize = activitiesToShow;
        }
        else
            m_headerView.showActionView(false);
    
        for (int index = 0; index < activitySize; index++)
        {
            N4ActivityElementView activityElementView = new N4ActivityElementView(a_context);
            activityElementView.updateViews(m_topActivities.get(index));
            // add activity element
            addItem(activityElementView);
        }
    }
    
    public N4TopActivitiesHeaderView getTopActivitiesHeaderView()
    {
        return m_headerView;
    }
    
    public N4ListStateIndicatorView showListStateIndicatorView(boolean a_show)
    {
        N4ListStateIndicatorView listStateIndicatorView;
        if (a_show)
        {
            // The indicator goes directly after the header, or at the front when there is no
            // header.
            listStateIndicatorView =
                _addN4View(m_listStateIndicatorView,
                                N4ListStateIndicatorView.class, 
                                16,
                                m_headerView != null ? indexOfChild(m_headerView)+1 : 0);
        }
        else
            listStateIndicatorView = _removeN4View(m_listStateIndicatorView);
    
        m_listStateIndicatorView = listStateIndicatorView;
        return m_listStateIndicatorView;
    }
    
    public N4ListStateIndicatorView getListStateIndicatorView()
    {
        return m_listStateIndicatorView; // can be null
    }
    
    void setMaxActivitiesShown(int a_max)
    {
        if (m_maxActivitiesShown != a_max)
        {
            m_maxActivitiesShown = a_max;
            // rebuild from the activities, or apply the visibility to the existing views
            if (m_topActivities != null)
                updateViews();
            else
            {
                // Children are walked in order. Rows and dividers get VISIBLE until the maximum-th
                // row, then GONE. With a maximum of 2 and children header, A1, D, A2, D, A3, the
                // entries A1, the first D and A2 stay visible, while the second D and A3 become
                // GONE. A3 is past the limit, so the header action is shown. With a maximum of 0
                // or less, all rows and dividers become GONE.
                int newActivityVisibility = m_maxActivitiesShown <= 0 ? View.GONE : View.VISIBLE;
                int childCount = getChildCount();
                int activityCount = 0;
                boolean addShowAllLink = false;
                for (int childIdx = 0; childIdx < childCount; ++childIdx)
                {
                    View childView = getChildAt(childIdx);
                    if (childView instanceof N4ActivityElementView)
                    {
                        N4ActivityElementView activityView = (N4ActivityElementView)childView;
                        activityView.setViewVisibility(newActivityVisibility);
                        ++activityCount;
                        if (activityCount == m_maxActivitiesShown) 
                        {
                            if (newActivityVisibility == View.VISIBLE)
                               // first gone activity
                               newActivityVisibility = View.GONE;       
                        }
                        else if (activityCount > m_maxActivitiesShown)
                            addShowAllLink = true;
                    }
                    else if (childView instanceof N4DividerView)
                    {
                        N4DividerView dividerView = (N4DividerView)childView;
                        dividerView.setViewVisibility(newActivityVisibility);                    
                    }
                }
                // The action is only turned on here, never off.
                if (addShowAllLink)
                    m_headerView.showActionView(true);
            }
        }
    }
    
    @Override
    protected void onUpdateItemConfig(N4BoxType a_config, N4ViewHandler a_child)
    {
        N4TopActivitiesContainerType config = (N4TopActivitiesContainerType)a_config;
        // Header and indicator get their sections from onUpdateConfig, so they are skipped here.
        if (m_headerView != a_child && m_listStateIndicatorView != a_child) // we declare them custom
        {
            // if not handled above, use custom handling
            if (a_child instanceof N4ActivityElementView)
                a_child.updateConfig(config.get_Activity());
            else if (a_child instanceof N4DividerView)
                a_child.updateConfig(config.get_Divider());
            else    // no custom handling?
                super.onUpdateItemConfig(a_config, a_child);
        }
    }
    
    private void addItemDividerHandling(View a_view)
    {
        // Only item rows get dividers. Header, dividers, touch areas and the indicator are
        // skipped, so an N4DividerView added from here does not trigger more dividers.
        if (a_view != m_headerView &&  !(a_view instanceof N4DividerView) && !(a_view instanceof N4TouchAreaView) &&
                    !(a_view instanceof N4ListStateIndicatorView))
        {
            int itemIndex = indexOfChild(a_view);
            boolean suceeded = false;
            // A divider goes after the item when a non-divider follows it. Otherwise one goes
            // before it, unless the previous child is a divider or the header. Example: with
            // header and A1 present, appending A2 at index 2 finds no next child and A1 before it,
            // so a divider is inserted at index 2, giving header, A1, divider, A2.
            if (itemIndex+1 < getChildCount())
            {
                if  (!(getChildAt(itemIndex+1) instanceof N4DividerView))
                {
                    // we are not at the last index so we can add a divider
                    addDivider(itemIndex+1);
                    suceeded = true;
                }
            }
            if (!suceeded && itemIndex > 0)
            {
                // only if prev view is not a divider add it here
                View prevView = getChildAt(itemIndex-1);
                if (!(prevView instanceof N4DividerView) && !(prevView instanceof N4TopActivitiesHeaderView) )
                    addDivider(itemIndex);
            }
        }
    }
    
    @Override
    public void removeAllViews()
    {
        // While this flag is set, onChildViewRemoved skips per-child divider cleanup, since every
        // child is going anyway.
        m_inRemoveAllViews = true;
        super.removeAllViews();
        m_inRemoveAllViews = false;
    }
    
    @Override
    public void onChildViewAdded(View parent, View child)
    {
        super.onChildViewAdded(parent, child);
        // Every child reported as added passes through divider handling, which ignores children
        // that are not rows.
        addItemDividerHandling(child);
    }
    
    @Override
    public void onChildViewRemoved(View parent, View child)
    {
        if (!m_inRemoveAllViews)
            N4ViewHelper.removeItemDividerHandling(this, child);
        super.onChildViewRemoved(parent, child);
    }
    
    @Override
    protected void onUpdateConfig(N4BoxType a_config)
    {
        N4TopActivitiesContainerType config = (N4TopActivitiesContainerType)a_config;
        // Header and indicator are configured here because onUpdateItemConfig skips them; the
        // indicator is only configured while it is shown.
        if (m_headerView != null)
            m_headerView.updateConfig(config.opt_Header());
        if (m_listStateIndicatorView != null)
            m_listStateIndicatorView.updateConfig(config.opt_ListStateIndicator());
        // call super at end
        super.onUpdateConfig(a_config);
    }
    
}
