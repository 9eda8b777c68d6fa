/*
 * Stash area that always holds a trash drop target icon plus, at most one at a time, either a
 * usage hint or an item grid. showUsageHint and showItemGrid each remove the other view before
 * creating their own through setViewMemberHelper, passing a static callback that picks the
 * matching sub-config out of the stash config. onUpdateConfig pushes sub-configs only to whichever
 * of the two is present, and always to the trash target.
 */
package com.n4.framework.view.footercontainers;

import android.content.Context;

import com.n4.framework.ui_api.ui.headerandfooter.stash.Stash;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4StashType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewMemberHelperGetConfigCallback;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4StashView<T> extends N4FlowLayout {
    public N4StashView(Context context) {
        super(context);
        m_trashDropTargetView = new N4IconBoxView(context);
        addView(m_trashDropTargetView);
    }

    /**
     * Returns the existing hint when it is already shown, so repeated calls create nothing new and
     * keep the grid removed.
     */
    public N4StashUsageHintView showUsageHint() {
        if (m_usageHintView==null) {
            if (m_itemGridView!=null) {
                removeView(m_itemGridView);
                m_itemGridView=null;
            }
            // m_usageHintCB tells the helper how to pull the usage hint config out of the stash
            // config.
            m_usageHintView = (N4StashUsageHintView) setViewMemberHelper(m_usageHintView, new N4StashUsageHintView(getContext()), m_usageHintCB, 0);
        }
        return m_usageHintView;
    }
    public N4StashItemGridView showItemGrid() {
        if (m_itemGridView==null) {
            if (m_usageHintView!=null) {
                removeView(m_usageHintView);
                m_usageHintView=null;
            }
            m_itemGridView = (N4StashItemGridView) setViewMemberHelper(m_itemGridView, new N4StashItemGridView(getContext()), m_itemGridCB, 0);
        }
        return m_itemGridView;
    }

    public N4IconBoxView getTrashDropTarget() {
        return m_trashDropTargetView;
    }


    protected void onUpdateConfig(N4BoxType config) {
        N4StashType stashType = (N4StashType)config;

        // Both checks are needed because at most one of hint and grid exists at a time, and
        // neither exists until a show method is called.
        if (m_usageHintView!=null) {
            m_usageHintView.updateConfig(stashType.get_UsageHint());
        }
        if (m_itemGridView!=null) {
            m_itemGridView.updateConfig(stashType.get_ItemGrid());
        }
        m_trashDropTargetView.updateConfig(stashType.get_TrashDropTarget());

        super.onUpdateConfig(config);
    }

    /**
     * Static because it holds no view state; it only casts the parent config and returns its usage
     * hint part.
     */
    static private final N4ViewMemberHelperGetConfigCallback m_usageHintCB = new N4ViewMemberHelperGetConfigCallback() {
        public N4BoxType getConfig(N4BoxType parentBoxConfig) {
            return ((N4StashType)parentBoxConfig).get_UsageHint();
        }
    };
    static private final N4ViewMemberHelperGetConfigCallback m_itemGridCB = new N4ViewMemberHelperGetConfigCallback() {
        public N4BoxType getConfig(N4BoxType parentBoxConfig) {
            return ((N4StashType)parentBoxConfig).get_ItemGrid();
        }
    };


    public void setAPI(Stash<T> api) {

    }

    private N4IconBoxView m_trashDropTargetView;
    private N4StashUsageHintView m_usageHintView;
    private N4StashItemGridView m_itemGridView;}
