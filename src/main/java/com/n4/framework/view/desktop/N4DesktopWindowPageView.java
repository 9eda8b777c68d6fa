/*
 * Keeps a desktop page's windows in an activation stack, m_windows, whose last entry is the active
 * window. Adding a window deactivates the previous top and pushes the new one. Removing a window
 * deactivates it if it is active, then activates the new top when the top has changed.
 * getChildDrawingOrder draws windows in stack order, so the active window is painted last.
 * bringWindowToFront moves a window to the end of the stack, and the top window's size state
 * decides full-screen checks and background overlay.
 */
package com.n4.framework.view.desktop;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DesktopWindowPageType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.root.container.N4WindowView;

import java.util.ArrayList;

/*
 * desktop的窗口页容器视图，管理子窗口的激活状态和绘制顺序
 */
public class N4DesktopWindowPageView extends N4FlowLayout {

    public N4DesktopWindowPageView(Context context) {
        super(context);
        // Without this, Android never consults getChildDrawingOrder, and windows would draw in
        // child-index order.
        setChildrenDrawingOrderEnabled(true);
    }

    // 每个子窗口的视图都被管理，最后一个为当前窗口
    private ArrayList<N4WindowView> m_windows = new ArrayList<N4WindowView>(8);

    // 当子窗口加入到窗口管理中
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof N4WindowView) {
            // 如果当前界面里已经有窗口了，那么停止之前的窗口的交互
            if (m_windows.size() > 0) {
                N4WindowView fromWindowView = m_windows.get(m_windows.size() - 1);
                fromWindowView.onDeactivate();
            }

            // 放到集合的最后，表示当前窗口
            N4WindowView successWindowView = (N4WindowView) child;
            m_windows.add(successWindowView);
        }

        super.onChildViewAdded(parent, child);
    }

    // 当子窗口从窗口管理中移除
    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (child instanceof N4WindowView) {
            N4WindowView fromWindowView = null;
            // Records the top before removal so a change of active window can be detected
            // afterwards.
            if (m_windows.size() > 0) {
                fromWindowView = m_windows.get(m_windows.size() - 1);
            }

            N4WindowView successWindowView = (N4WindowView) child;

            // 如果是active的，那么先deactivate
            if (successWindowView.isActive()) {
                successWindowView.onDeactivate();
            }

            // 从窗口管理中移除
            m_windows.remove(successWindowView);

            // 调整一下当前active的窗口
            N4WindowView toWindowView = null;
            // With windows [A, B], removing A leaves B on top, the same as before, so no call is
            // made. Removing B makes A the new top, so A is activated.
            if (fromWindowView != null && m_windows.size() > 0) {
                toWindowView = m_windows.get(m_windows.size() - 1);
                if (fromWindowView != toWindowView) {
                    toWindowView.onActivate();
                }
            }
        }

        super.onChildViewRemoved(parent, child);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // With windows A and B at child indices 1 and 0, draw slot 0 returns 1 (A) and slot 1
        // returns 0 (B). Slots past the window count map to themselves.
        if (i < m_windows.size()) {
            N4WindowView windowView = m_windows.get(i);

            return indexOfChild(windowView);
        } else {
            return i;
        }
    }

    /*
     * 将指定窗口移到最前并激活
     */
    public void bringWindowToFront(N4WindowView windowView) {
        // With zero or one window there is nothing to reorder, so the method returns without
        // invalidating.
        if( m_windows.size()<=1){
            return;
        }
        // 核心逻辑
        if( m_windows.size()>1) {
            View fromActiveView = m_windows.get(m_windows.size() - 1 );

            if(fromActiveView==windowView){
                return;
            }
            else{
                if (fromActiveView != null ) {
                    ((N4WindowView) fromActiveView).onDeactivate();
                }
                // The window is appended only if it was in the list; then it becomes the active
                // top.
                if(m_windows.remove(windowView)){
                    m_windows.add(windowView);
                    windowView.onActivate();
                }
            }
        }
        // 更新界面绘制
        this.invalidate();
    }

    public void checkFullScreenState() {
        // Only the active (last) window is asked to check its full-screen state.
        if( m_windows.size()>=1) {
            View activeWindow = m_windows.get(m_windows.size() - 1);
            ((N4WindowView)activeWindow).checkFullScreenState();
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler memberView) {
        // 把config信息分解一下，分别给各子窗口
        if (memberView instanceof N4WindowView) {
            // Each window member receives only the Window section of the page config.
            N4DesktopWindowPageType windowConfig = (N4DesktopWindowPageType) boxConfig;
            memberView.updateConfig(windowConfig.get_Window());
        } else {
            super.onUpdateItemConfig(boxConfig, memberView);
        }
    }

    @Override
    protected boolean isBackgroundOverlain() {
        // 当前窗口为全屏时，背景被覆盖
        if (m_windows.size() > 0) {
            N4WindowView windowView = m_windows.get(m_windows.size() - 1);
            if (windowView.getStateSize() == N4WindowView.StateSize.FULLSCREEN) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getDefaultWidth() {
        return -1;
    }

}
