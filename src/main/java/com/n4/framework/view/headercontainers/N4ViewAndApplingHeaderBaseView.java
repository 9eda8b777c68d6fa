/*
 * Lays out a view header: a template-based header view that is always present, plus optional left
 * and right action areas, a custom action icon, an identity switcher, a divider and a status
 * indicator. Each optional child is added or removed on demand through _addN4View and
 * _removeN4View with its own number, and onUpdateConfig passes the same numbers to
 * _updateConfigN4View when a new N4ViewHeaderType config arrives. The divider is shown only while
 * both the custom action and the identity switcher exist, placed just before the switcher. Touch
 * events first go to a swipe-in context menu helper, which is rebuilt from
 * getContextMenuActionItems at the start of a gesture when needed.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;
import android.view.MotionEvent;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.uidl.generated.N4ViewHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.content.N4StatusIndicatorView;
import com.n4.framework.view.menu.N4SwipeInContextMenuHandler;
import com.n4.framework.view.menu.N4SwipeInContextMenuHelper;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

public abstract class N4ViewAndApplingHeaderBaseView<T extends N4Object> extends N4FlowLayout implements N4SwipeInContextMenuHandler {
    public N4ViewAndApplingHeaderBaseView(Context context) {
        super(context);
        // The header view is created and added first, so it exists before any optional child and
        // other insert positions can be computed from it.
        m_headerView = new N4HeightLimitedTemplateView<>(context);
        addView(m_headerView);
    }

    protected N4HeightLimitedTemplateView<T> m_headerView;

    public N4HeightLimitedTemplateView<T> getHeaderView() {
        return m_headerView;
    }

    /**
     * Height of the first header image child, 0 while none is shown.
     */
    public int getHeaderImageHeight() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof N4HeaderImageBoxView) {
                return getChildAt(i).getMeasuredHeight();
            }
        }
        return 0;
    }

    private N4ViewHeaderLeftActionAreaView m_leftActionAreaView;

    public N4ViewHeaderLeftActionAreaView showLeftActionAreaView(boolean isShow) {
        // The field takes whatever _addN4View or _removeN4View returns, so callers should use the
        // returned view rather than a view they held before.
        m_leftActionAreaView = isShow ? _addN4View(m_leftActionAreaView, N4ViewHeaderLeftActionAreaView.class, 13,0) : _removeN4View(m_leftActionAreaView);
        return m_leftActionAreaView;
    }

    public N4ViewHeaderLeftActionAreaView getLeftActionAreaView() {
        return m_leftActionAreaView;
    }

    protected N4IconBoxView m_customActionView;
    protected N4DividerView m_dividerView;

    public N4IconBoxView showCustomActionView(boolean isShow) {
        // The custom action is inserted right after the header view, and the divider is
        // re-evaluated because it depends on this view and the switcher.
        m_customActionView = isShow ? _addN4View(m_customActionView, N4IconBoxView.class, 15, indexOfChild(m_headerView)+1) : _removeN4View(m_customActionView);
        showDividerView(m_identitySwitcherView!=null && m_customActionView!=null);
        return m_customActionView;
    }

    private void showDividerView(boolean isShow) {
        // Inserted at the switcher's current index, which places the divider just before the
        // switcher.
        m_dividerView = isShow ? _addN4View(m_dividerView, N4DividerView.class, 16, indexOfChild(m_identitySwitcherView)) : _removeN4View(m_dividerView);
    }

    protected N4IdentitySwitcherView<?, ?> m_identitySwitcherView;

    public <D, IDENTITY> N4IdentitySwitcherView<D,IDENTITY> showIdentitySwitcherView(boolean isShow) {
        // Unchecked cast: the type arguments are whatever the caller asks for and are not checked
        // against an existing switcher.
        m_identitySwitcherView = (N4IdentitySwitcherView<D,IDENTITY>) (isShow ? _addN4View(m_identitySwitcherView, N4IdentitySwitcherView.class, 17, -1) : _removeN4View(m_identitySwitcherView));
        // Showing or hiding the switcher changes whether the divider is needed.
        showDividerView(m_identitySwitcherView!=null && m_customActionView!=null);
        return (N4IdentitySwitcherView<D,IDENTITY>)m_identitySwitcherView;
    }

    public  N4IdentitySwitcherView<?, ?> getIdentitySwitcherView(){
        return m_identitySwitcherView;
    }

    private N4ViewHeaderRightActionAreaView m_rightActionAreaView;

    public N4ViewHeaderRightActionAreaView showRightActionAreaView(boolean isShow) {
        m_rightActionAreaView = (isShow ? _addN4View(m_rightActionAreaView, N4ViewHeaderRightActionAreaView.class, 18, -1) : _removeN4View(m_rightActionAreaView));
        return m_rightActionAreaView;
    }

    public N4ViewHeaderRightActionAreaView getRightActionAreaView() {
        return m_rightActionAreaView;
    }

    private N4StatusIndicatorView m_statusIndicatorView;

    public N4StatusIndicatorView showStatusIndicatorView(boolean isShow) {
        if(isShow) {
            m_statusIndicatorView = _addN4View(m_statusIndicatorView,N4StatusIndicatorView.class,19,-1);
            // The status indicator also receives the number it was added with as its layer
            // identifier.
            m_statusIndicatorView.setLayerIdentifier(19);
        } else {
            m_statusIndicatorView = _removeN4View(m_statusIndicatorView);
        }
        return m_statusIndicatorView;
    }

    public N4StatusIndicatorView getStatusIndicatorView() {
        return m_statusIndicatorView;
    }

    private N4SwipeInContextMenuHelper m_contextMenuHelper;

    public void setContextMenuView(N4SwipeInContextMenuView contextMenuView) {
        // The static helper returns the helper to keep, creating or updating it around the given
        // menu view.
        m_contextMenuHelper= N4SwipeInContextMenuHelper.setContextMenuView(m_contextMenuHelper,contextMenuView,this,this);
    };

    /**
     * Set by resetContextMenu so the next reset request rebuilds the menu even if a helper with a
     * menu view exists.
     */
    private boolean m_resetContextMenu;

    protected void resetContextMenu(){
        m_resetContextMenu = true;
    };

    public N4SwipeInContextMenuHelper getContextMenuHelper(boolean reset) {
        // Rebuilds only when reset is requested and the menu is flagged, missing, or has no menu
        // view. The flag is cleared even when there are no items, and null or empty items keep the
        // existing helper.
        if(reset && (m_resetContextMenu ||m_contextMenuHelper==null || m_contextMenuHelper.getContextMenuView()==null)) {
            m_resetContextMenu = false;
            ActionItem[] actionItems = getContextMenuActionItems();
            if(actionItems!=null && actionItems.length>0) {
                m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuAPI(m_contextMenuHelper,actionItems,this,this);
            }
        }
        return m_contextMenuHelper;
    }

    public abstract ActionItem[] getContextMenuActionItems();

    @Override
    public N4SwipeInContextMenuType getSwipeInContextMenuConfig() {
        N4ViewHeaderType config = (N4ViewHeaderType)getBoxConfig();
        return config!=null ? config.get_contextMenu_ContextMenu() : null ;
    }

    @Override
    public int getSwipeInContextMenuLayerIdentifier() {
        return 20;
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Passes false so forwarding this request never rebuilds the menu.
        N4SwipeInContextMenuHelper contextMenuHelper = getContextMenuHelper(false);
        if(contextMenuHelper!=null) {
            contextMenuHelper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The menu is only rebuilt on ACTION_DOWN, so its items refresh at the start of a gesture
        // and not in the middle of one.
        N4SwipeInContextMenuHelper contextMenuHelper =getContextMenuHelper((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);
        if(contextMenuHelper!=null) {
            if(contextMenuHelper.doInterceptTouchEvent(ev)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        N4SwipeInContextMenuHelper contextMenuHelper =getContextMenuHelper((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);
        if(contextMenuHelper!=null){
            // A null result lets super process the event but still reports it consumed; true
            // consumes it; false leaves the decision to super.
            Boolean contextMenuHandleResult = contextMenuHelper.doTouchEvent(ev);
            if(contextMenuHandleResult==null) {
                super.onTouchEvent(ev);
                return true;
            }else if(contextMenuHandleResult) {
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        // The config must be an N4ViewHeaderType; the header view is updated unconditionally while
        // the other children are updated only when present.
        N4ViewHeaderType config = (N4ViewHeaderType) boxType;
        m_leftActionAreaView = _updateConfigN4View(m_leftActionAreaView,config,13);
        m_headerView.updateConfig(config.get_Header());
        m_identitySwitcherView = _updateConfigN4View(m_identitySwitcherView,config,17);
        m_rightActionAreaView = _updateConfigN4View(m_rightActionAreaView,config,18);
        m_customActionView= _updateConfigN4View(m_customActionView,config,15);
        if(m_dividerView!=null) {
            m_dividerView.updateConfig(config.opt_Divider());
        }
        if(m_statusIndicatorView!=null) {
            m_statusIndicatorView.updateConfig(config.get_statusIndicator_StatusIndicator());
        }
        if(m_contextMenuHelper!=null) {
            m_contextMenuHelper.updateConfig(config.get_contextMenu_ContextMenu());
        }
        // Children are configured before super receives the config.
        super.onUpdateConfig(boxType);
    }
}
