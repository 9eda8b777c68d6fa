/*
 * Lets callers jump an activity feed to a date or change its time resolution whether or not a view
 * exists yet. Each navigator method forwards to the attached N4ActivityFeedContentView when it is
 * still reachable; otherwise it stores the value on this object. The view can later read the
 * stored values through timeResolution and impl_getJumpToDate. The view is held only weakly, so
 * once it is collected the navigator calls fall back to storing again.
 */
package com.n4.framework.internal_api.content.activityfeed;

import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.activityfeed.N4UIActivityLike;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.view.content.activityfeed.N4ActivityFeedContentView;
import com.n4.framework.view.content.activityfeed.N4TimeResolution;

import java.lang.ref.WeakReference;
import java.util.List;

public class N4ActivityFeedContent implements ContentViewContent {

    public List<DORef<? extends ReferenceableDataObject>> involved;
    public DORef<? extends ReferenceableDataObject> mcLocation;
    public N4TimeResolution timeResolution = N4TimeResolution.HOUR;
    public List<N4UIActivityLike> activities;

    public Object demoCollection;

    /**
     * Written only while no view is reachable; jumps that reach a view leave it unchanged, so it
     * keeps the last pending date.
     */
    private DateTime m_jumpToDate;

    public void navigatorJumpTo (DateTime dt) {
        N4ActivityFeedContentView view = m_view != null ?
                m_view.get () :
                null;

        if (view != null) {
            view.jumpTo (dt);
        } else {
            m_jumpToDate = dt;
        }
    }

    public void navigatorChangeTimeResolution (N4TimeResolution timeResolution) {
        N4ActivityFeedContentView view = m_view != null ?
                m_view.get () :
                null;

        if (view != null) {
            view.changeTimeResolution (timeResolution);
        } else {
            this.timeResolution = timeResolution;
        }
    }

    /**
     * Weak, so this content does not keep the view alive; it stays null until impl_attachView
     * runs, and until then every navigator call stores its value.
     */
    private WeakReference<N4ActivityFeedContentView> m_view;

    public void impl_attachView (N4ActivityFeedContentView view) {
        m_view = new WeakReference<> (view);
    }

    public DateTime impl_getJumpToDate () {
        return m_jumpToDate;
    }
}
