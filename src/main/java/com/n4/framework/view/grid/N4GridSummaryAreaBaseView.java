/*
 * Abstract base for grid summary areas, which take their default background from the grid's
 * summary-area config and offer touch and motion input to the grid's content area view first. Each
 * handler passes 1 when the area is horizontal and 2 otherwise. The normal view handling runs only
 * when the content area does not claim the event.
 */
package com.n4.framework.view.grid;

import android.content.Context;
import android.view.MotionEvent;

import com.n4.framework.uidl.generated.N4Background;

public abstract class N4GridSummaryAreaBaseView<GRIDVIEW extends N4GridBaseView>
    extends N4GridAreaBaseView<GRIDVIEW> {

    /**
     * Fixed at construction, this flag chooses the 1 or 2 argument passed to every content-area
     * handler.
     */
    protected boolean m_horizontal;

    public N4GridSummaryAreaBaseView(Context context, GRIDVIEW gridView, boolean horizontal) {
        super(context, gridView);

        m_horizontal = horizontal;
    }

    // ------------------------------------------------------------------------------------
    // Configuration
    // ------------------------------------------------------------------------------------

    @Override
    protected N4Background getDefaultBackground() {
        // Asks the grid for the summary config with false and two nulls and uses only its
        // background.
        return 
            getGridView().getSummaryAreaConfig(false, null, null)
            .get_background();
    }

    // ------------------------------------------------------------------------------------
    // Touch Routing
    // ------------------------------------------------------------------------------------

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The disallow flag reaches the content area before the normal parent chain, so both
        // receive the same request.
        getGridView().getContentAreaView().handleRquestDisallowInterceptTouchEvent(disallowIntercept);
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getGridView().getContentAreaView().handleInterceptTouchEvent(ev, m_horizontal ? 1 : 2)) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A null result consumes the event while still letting the base class see it; true
        // consumes it without the base class; false returns whatever the base class decides.
        Boolean processEventResult =
            getGridView().getContentAreaView().handleTouchEvent(ev, m_horizontal ? 1 : 2);

        if (processEventResult == null) {
            super.onTouchEvent(ev);
            return true;
        }

        if (processEventResult) {
            return true;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent ev) {
        if (getGridView().getContentAreaView().handleGenericMotionEvent(ev, m_horizontal ? 1 : 2)) {
            return true;
        }

        return super.onGenericMotionEvent(ev);
    }
}
