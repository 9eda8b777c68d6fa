/*
 * Builds the desktop root view from a sidebar, which starts hidden, and a page area that holds the
 * page switcher and page container, and it adds lock and idle screens on demand. onUpdateConfig
 * splits one desktop config across the page area, the sidebar and whichever screens exist, then
 * applies the desktop's own config, then refreshes every popup tracked in m_popups. Popups shown
 * here are recorded in that list and passed to a shared N4PopupParentHelper. The first instance
 * constructed becomes the static global desktop until resetGlobalDesktopView clears it.
 * Input-method show and hide requests are handled here, and all other context requests go to the
 * superclass.
 */
package com.n4.framework.view.desktop;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DesktopPageContainerType;
import com.n4.framework.uidl.generated.N4DesktopType;
import com.n4.framework.uidl.generated.N4WindowType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.input.N4RequestShowInputMethodViewContextInfo;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4PopupHelper;
import com.n4.framework.view.popup.N4PopupParent;
import com.n4.framework.view.popup.N4PopupParentHelper;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.sidebar.N4SidebarView;

import java.util.ArrayList;

public class N4DesktopView extends N4FlowLayout implements N4PopupParent {
	// 核心区域
	private N4DesktopPageAreaView m_desktopPageAreaView;
	
	private N4SidebarView m_systemSidebarView;
	
	// 当前显示状态
	private boolean m_sidebarViewVisible;
	
	// 锁屏界面
	private N4DesktopLockScreenView m_lockScreen;
	
	// IDLE界面
	private N4DesktopIdleScreenView m_idleScreen;
	
	// 弹出框
	private N4PopupParentHelper m_popupHandler;
	private ArrayList<N4Popup> m_popups;
	
	
	public N4DesktopView(Context context) {
		super(context);

		m_clickOutsideHandling = true;

		// 添加侧边栏，初始为隐藏
		m_systemSidebarView = new N4SidebarView(context);
		// Starts hidden, and m_sidebarViewVisible defaults to false to match; showOrHideSidebar is
		// the only method here that changes either.
		m_systemSidebarView.setViewVisibility(8);
		addView(m_systemSidebarView);

		// 添加页面区域，包含页面切换器和页面容器两部分
		m_desktopPageAreaView = new N4DesktopPageAreaView(context);
		addView(m_desktopPageAreaView);

		m_popupHandler = new N4PopupParentHelper(this);
		
		// 第一个创建的桌面作为全局桌面
		if(N4DesktopView.s_desktopView == null) {
			N4DesktopView.s_desktopView = this;
		}
	}

	/**
	 * Public and mutable; getGlobalDesktopView returns null before any desktop is built or after a
	 * reset.
	 */
	public static N4DesktopView s_desktopView;
	public static N4DesktopView getGlobalDesktopView(){
		return s_desktopView;
	}

	public static void resetGlobalDesktopView(){
		s_desktopView  = null;
	}

	public N4DesktopPageContainerView getPageContainerView() {
		return m_desktopPageAreaView.getPageContainerView();
	}
	
	public N4DesktopPageSwitcherView getPageSwitcherView() {
		return m_desktopPageAreaView.getPageSwitcherView();
	}
	
	public N4ViewHandler getCurrentDesktopPage() {
		return m_desktopPageAreaView.getPageContainerView().getCurrentDesktopPage();
	}
	
	public N4SidebarView getSidebarView() {
		return m_systemSidebarView;
	}
	
	public void showOrHideSidebar(boolean visible, boolean animation) {
		// The flag is recorded even when there is no sidebar, and getChildWidth reads it to size
		// the page area.
		m_sidebarViewVisible = visible;
		
		// 显示或隐藏侧边栏
		N4SidebarView sidebar = getSidebarView();
		if (sidebar != null) {
			sidebar.setViewVisibility(visible ? 0 : 8);
		}
	}
	
	public boolean isSidebarVisible() {
		return m_sidebarViewVisible;
	}
	
	/**
	 * Showing is idempotent, so a second call keeps the existing screen. Hiding always rechecks
	 * the current window page's full-screen state, even when no lock screen was shown. Returns the
	 * current lock screen, which is null after hiding.
	 */
	public N4DesktopLockScreenView showLockScreen(boolean show) {
		if (show) {
			if (m_lockScreen == null) {
				m_lockScreen = new N4DesktopLockScreenView(getContext());
				m_lockScreen.setLayerIdentifier(15);
				addView(m_lockScreen);

				// onUpdateConfig configures the lock screen only while m_lockScreen is non-null,
				// so the field is assigned before this config request.
				requestUpdateConfig();
			}
		} else {
			if (m_lockScreen != null) {
				removeView(m_lockScreen);
				
				m_lockScreen = null;
			}
			
			// 可能当前是在全屏显示，检查一下这种情况
			N4ViewHandler viewHandler = getPageContainerView().getCurrentDesktopPage();
			if (viewHandler instanceof N4DesktopWindowPageView) {
				N4DesktopWindowPageView windowPageContainer = (N4DesktopWindowPageView)viewHandler;
				windowPageContainer.checkFullScreenState();
			}
		}

		return m_lockScreen;
	}
	/**
	 * Same show and hide pattern as the lock screen, except that a click on the idle screen calls
	 * this method with false to dismiss it.
	 */
	public N4DesktopIdleScreenView showIDLEScreen( boolean show){
		if(show){
			if(m_idleScreen == null){
				m_idleScreen = new N4DesktopIdleScreenView(getContext());
				m_idleScreen.setLayerIdentifier(16);
				addView(m_idleScreen);
				
				
				requestUpdateConfig();

				// 点击IDLE界面时将其关闭
				m_idleScreen.setOnActionClickInternalListener(sender -> showIDLEScreen(false));
			}
		} else {
			N4DesktopIdleScreenView idleScreen = m_idleScreen;
			if(idleScreen != null) {
				// The field is cleared before removeView, so a repeated hide request during
				// removal finds nothing left to remove.
				m_idleScreen = null;
				removeView(idleScreen);
			}
			
			
			// 可能当前是在全屏显示，检查一下这种情况
			N4ViewHandler viewHandler = getPageContainerView().getCurrentDesktopPage();
			if (viewHandler instanceof N4DesktopWindowPageView) {
				N4DesktopWindowPageView windowPageContainer = (N4DesktopWindowPageView)viewHandler;
				windowPageContainer.checkFullScreenState();
			}

		}
		
		return m_idleScreen;
	}

	public N4DesktopIdleScreenView getIDLEScreen(){
		return m_idleScreen;
	}

	/**
	 * Reads the window config nested in the page container's config, which is cast to
	 * N4DesktopPageContainerType; returns null while the container has no config.
	 */
	public N4WindowType getWindowBoxConfig() {
		N4DesktopPageContainerType config = (N4DesktopPageContainerType)m_desktopPageAreaView.getPageContainerView().getBoxConfig();
		if (config == null)
			return null;
		
		return config.get_WindowPage().get_Window();
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		// Assumes the box config is a desktop config. Children are updated first, the desktop's
		// own config next, and popups last.
		N4DesktopType desktopConfig = (N4DesktopType)boxConfig;
		
		// 更新页面容器
		m_desktopPageAreaView.updateConfig(desktopConfig.get_PageArea());
		
		// 更新侧边栏		
		m_systemSidebarView.updateConfig(desktopConfig.get_SystemSidebar());
		
		// 更新锁屏界面
		if (m_lockScreen != null)
			m_lockScreen.updateConfig(desktopConfig.get_lockScreen_LockScreen());
		
		// 更新IDLE界面
		if(m_idleScreen != null){
			m_idleScreen.updateConfig(desktopConfig.get_idleScreen_IdleScreen());
		}
		
		// 更新自身配置
		super.onUpdateConfig(boxConfig);
		
		// 更新所有popup
		if (m_popups != null) {
			for (N4Popup popup : m_popups) {
				N4PopupHelper.onUpdatePopupConfig(popup);
			}
		}
	}
	
	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
		N4RequestViewContextInfo.ContextInfoType ctrlCode = contextInfo.getContextInfoType();
		
		//简单起见，直接在这里处理输入法的显示和隐藏
		if (N4RequestViewContextInfo.ContextInfoType.SHOW_INPUT_METHOD_VIEW == ctrlCode) {
			N4ScreenView screenView = getScreenView();
			
			N4RequestShowInputMethodViewContextInfo reqInputMethodViewInfo = (N4RequestShowInputMethodViewContextInfo)contextInfo;
			
			//先隐藏系统键盘
			screenView.hideSystemInputMethod(null);

			//要求反转可见性且输入法已显示时，改为隐藏输入法
			if (reqInputMethodViewInfo.m_reverseInputMethodVisibility && screenView.isInputMethodShown()) {
				screenView.hideInputMethod(reqInputMethodViewInfo.m_inputView);
			} else {
				screenView.showInputMethod(reqInputMethodViewInfo.m_inputView, reqInputMethodViewInfo.m_inputMethodHandler);
			}
		} else if (N4RequestViewContextInfo.ContextInfoType.HIDE_INPUT_METHOD_VIEW == ctrlCode) {
			N4ScreenView screenView = getScreenView();
			screenView.hideInputMethod(null);
		} else {
			// 其它都是交由父类处理
			return super.requestViewContextInfo(contextInfo);
		}
		
		// Both input-method branches report the request as handled.
		return true;
	}
	
	@Override
	public int getChildWidth(N4ViewHandler child, N4ViewOptions options, N4BoxType visualConfig) {
		// 如果侧边栏可见且不常驻，核心页面区域使用整个桌面的宽度
		if (m_sidebarViewVisible && child == m_desktopPageAreaView) {
			N4SidebarView sideBar = getSidebarView();
			if (sideBar != null && !sideBar.isAlwaysVisible())
				return getBoxConfig().get_width();
		}
			
		return super.getChildWidth(child, options, visualConfig);
	}
	
	// N4PopupParent相关代码
	// popup相关函数实现
	@Override
	public N4PopupParentHelper getPopupParentHandler() {
		return m_popupHandler;
	}

	@Override
	public void doShowPopup(N4Popup popup) {
		// 保存新的Popup到本地缓存
		if (m_popups == null)
			m_popups = new ArrayList<N4Popup>(8);
		
		m_popups.add(popup);
		
		m_popupHandler.doShowPopup(popup);
	}

	@Override
	public void doHidePopup(N4Popup popup) {
		if (m_popups != null)
			m_popups.remove(popup);
		m_popupHandler.doHidePopup(popup);
	}
	
	@Override
	public void addPopupLayer(N4PopupLayerView layerView) {
		m_popupHandler.handleAddPopupLayer(this, layerView);
	}
	
	@Override
	public void removePopupLayer(N4PopupLayerView layerView) {
		m_popupHandler.handleRemovePopupLayer(this, layerView);
	}
	
	@Override
	protected boolean isBackgroundOverlain() {
		// 只有当前页为窗口页时，由窗口页判断是否覆盖
		N4ViewHandler viewHandler = m_desktopPageAreaView.getPageContainerView().getCurrentDesktopPage();
		
		if (viewHandler instanceof N4DesktopWindowPageView) {
			N4DesktopWindowPageView windowPageView = (N4DesktopWindowPageView)viewHandler;
			return windowPageView.isBackgroundOverlain();
		}
		
		return false;
	}

	@Override
	public N4DesktopView getDesktopView() {
		return this;
	}
}
