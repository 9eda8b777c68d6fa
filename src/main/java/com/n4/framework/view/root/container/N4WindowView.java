/*
 * Hosts one application window. The root content view for the current UI controller sits beneath a
 * startup placeholder, a slide-in sidebar with its dimmer, a floating action menu, a drag-cancel
 * target and popup layers. updateRootView picks or reuses a root view, and setRootViewsBaseView
 * swaps it in. Measure and layout cache the root's net size and place the floating views. Touch
 * dispatch runs registered global click views first, limits them to the topmost modal popup, and
 * drives sidebar swiping through N4SwipeHelper. The window's size state drives its default
 * dimensions, its style states and whether the system bars are hidden for fullscreen.
 */
package com.n4.framework.view.root.container;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4WindowType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4RequestUIControllerContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4SwipeHandler;
import com.n4.framework.view.N4SwipeHelper;
import com.n4.framework.view.N4SwipeInitValues;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.desktop.N4DesktopWindowPageView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.draganddrop.N4CancelDragOperationTargetView;
import com.n4.framework.view.draganddrop.N4DragData;
import com.n4.framework.view.draganddrop.N4DragDropInfoHandler;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4PopupHelper;
import com.n4.framework.view.popup.N4PopupParent;
import com.n4.framework.view.popup.N4PopupParentHelper;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.root.N4RootContentHandler;
import com.n4.framework.view.root.N4RootViewInWindowView;
import com.n4.framework.view.root.N4RootViewsBaseView;
import com.n4.framework.view.root.root.N4RootView;
import com.n4.framework.view.root.rootdashboard.N4RootDashboardView;
import com.n4.framework.view.root.rootedit.N4RootEditView;
import com.n4.framework.view.root.rooteditwithappling.N4RootEditWithApplingView;
import com.n4.framework.view.root.rooteditwithreference.N4RootEditWithReferenceContentView;
import com.n4.framework.view.root.rooteditwithreferenceappling.N4RootEditWithReferenceContentAndApplingView;
import com.n4.framework.view.root.rootsplit.N4RootSplitView;
import com.n4.framework.view.root.rootsplitwithappling.N4RootSplitWithApplingView;
import com.n4.framework.view.root.rootwithappling.N4RootWithApplingView;
import com.n4.framework.view.sidebar.N4SidebarUpdateHandler;
import com.n4.framework.view.sidebar.N4SidebarView;

import java.util.ArrayList;

/**
 * Implements Runnable itself so that a single post(this) can flush every queued view update in one
 * batch.
 */
public class N4WindowView extends N4RootViewContainerView implements N4PopupParent,N4DragDropInfoHandler,N4RootContentHandler,N4SwipeHandler,Runnable{

    /**
     * The window's size mode. It decides getDefaultWidth/getDefaultHeight, the state added in
     * onUpdateStates, and whether checkFullScreenState hides the system bars.
     */
    public static enum StateSize{DEFAULT,MINIMIZED,MAXIMIZED,FULLSCREEN,RESIZED};

    /**
     * Fixed size used for MINIMIZED, and for DEFAULT when the root view reports default window
     * state 2.
     */
    private static final int MINIMIZED_WIDTH=300;
    private static final int MINIMIZED_HEIGHT=50;

    /**
     * Views waiting for onUpdate. The list doubles as the lock for requestUpdateForView and
     * doUpdates, so it may be touched from several threads.
     */
    private ArrayList<N4ViewGroup> m_updateHandler=new ArrayList<>();

    /**
     * Current root content, added at child index 0. It is null while the startup view is shown
     * instead.
     */
    private N4RootViewInWindowView m_rootViewsBaseView;
    private N4AsyncUI m_asyncUI;

    private N4StartupUIView m_startupUIView;
    /**
     * Setup callback from startStartupSetup that is held until the view is attached. It is posted
     * once and then cleared.
     */
    private Runnable m_setupHandler;

    private N4SidebarView m_taskSidebarView;
    private N4View m_dimmerView;
    private N4FloatingViewMenuView m_floatingViewMenuView;
    private N4CancelDragOperationTargetView m_cancelDragOperationTargetView;
    /**
     * Logical sidebar state. It stays true while the sidebar is only INVISIBLE during a swipe
     * drag.
     */
    private boolean m_sidebarViewVisible;
    private int m_sideBarSwipePos;
    private N4SidebarUpdateHandler m_sidebarUpdateHandler;

    private N4PopupParentHelper m_popupHandler;
    //State + Config
    private StateSize m_stateSize=StateSize.DEFAULT;
    /**
     * Geometry used only in the RESIZED state. Width and height feed the default size, and X and Y
     * offset the layout in setLayout.
     */
    private int m_resizedWidth=0,m_resizedHeight=0;
    private int m_resizedX=0,m_resizedY=0;


    /**
     * Height budget for the root content. It is zeroed by requestDynamicCalculation, set net of
     * padding before children are measured, then replaced with the measured height.
     */
    private int m_expectedHeight=0;
    /**
     * Root content width net of horizontal padding. getChildWidth hands it to the root view, and a
     * value of 0 forces a recalculation on the next measure.
     */
    private int m_rootViewWidth=0;

    private UIController m_uiController;

    /**
     * Public and also set through onActivate/onDeactivate. isActive reads it.
     */
    public boolean m_isActive=false;

    //helper
    private N4ApplicationTask m_task;
    private N4SwipeHelper m_swipeHelper;
    /**
     * Popups shown through doShowPopup, in display order, so the last entry is the newest.
     * isTopZOrder and isSidebarSwipePossible walk it from the end.
     */
    private ArrayList<N4Popup> m_popups;

    //global click listener...
    private N4ViewGroup[] m_globalClickViews;
    private int m_globalClickViewsCount;


    public N4WindowView(Context context) {
        super(context);

        // These inherited flags are switched on for every window, and the window also reports
        // every touch as consumed.
        m_clickOutsideHandling=true;
        m_catchTouchEvents=true;
        m_overlapView=true;

        //sidebar...
        m_taskSidebarView=new N4SidebarView(context);
        // The sidebar is created hidden and is never removed, so onUpdateConfig can configure it
        // and the dimmer without null checks.
        m_taskSidebarView.setLayerIdentifier(15);
        m_taskSidebarView.setViewVisibility(View.GONE);
        addView(m_taskSidebarView);

        //dimmer...
        m_dimmerView =new N4View(context);
        m_dimmerView.setLayerIdentifier(14);
        m_dimmerView.setClickable(true);
        // Tapping the dimmer behind an open sidebar closes the sidebar.
        m_dimmerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideSidebar(false,true);
            }
        });
        m_dimmerView.setViewVisibility(View.GONE);
        addView(m_dimmerView);

        //working with overlays...
        m_popupHandler=new N4PopupParentHelper(this);
        m_asyncUI=new N4AsyncUI(this);

        // Kept in a field so onResume and onPause can cancel the same instance with
        // removeCallbacks before reposting it.
        m_checkFullScreenHandler=new Runnable() {
            @Override
            public void run() {
                N4WindowView.this.checkFullScreenState();
            }
        };
    }
    /**
     * Queues a view for onUpdate and removes duplicates by identity. Only the call that finds the
     * queue empty posts this runnable, so later calls join that pending batch instead of posting
     * again. Example: A then B then A queues [A, B] with one post.
     */
    public void requestUpdateForView(N4ViewGroup view){
        synchronized (m_updateHandler){
            int i,size=m_updateHandler.size();
            if(size==0){
                m_updateHandler.add(view);
                post(this);
            }else {
                for(i=0;i<size;i++){
                    if(view==m_updateHandler.get(i)){
                        return;
                    }
                }
                m_updateHandler.add(view);
            }
        }
    }
    /**
     * Runs onUpdate on every queued view, then empties the queue. The size is read on every pass,
     * so a view queued from inside onUpdate on the same thread joins this loop, because the lock
     * is reentrant. It is also called at the start of measuring, which can leave the posted run
     * with nothing to do.
     */
    private void doUpdates(){
        synchronized (m_updateHandler){
            N4ViewGroup view;
            for(int i=0;i<m_updateHandler.size();i++){
                 view=m_updateHandler.get(i);
                 view.onUpdate();
            }
            m_updateHandler.clear();
        }
    }
    public void run(){
        doUpdates();
    }
    public void setOnUpdateSidebarHandler(N4SidebarUpdateHandler handler){
        m_sidebarUpdateHandler=handler;
    }
    public N4SidebarUpdateHandler getOnUpdateSidebarHandler(){
        return m_sidebarUpdateHandler;
    }
    public void setTask(N4ApplicationTask task){
        m_task=task;
    }
    public N4ApplicationTask getTask(){
        return m_task;
    }

    public N4AsyncUI getAsyncUI(){
        return m_asyncUI;
    }

    //Activation Handling
    public void onActivate(){
        m_isActive=true;
        checkFullScreenState();
    }
    public void onDeactivate(){
        m_isActive=false;
    }
    public boolean isActive(){
        return m_isActive;
    }
    /**
     * Appends without checking for duplicates. The backing array starts at 8 slots and grows by 8
     * when full, so the ninth add copies into a 16-slot array.
     */
    public void addGlobalClickListenerView(N4ViewGroup view) {
        if (m_globalClickViews == null) {
            m_globalClickViews = new N4ViewGroup[8];
            m_globalClickViewsCount = 0;
        }
        int count = m_globalClickViewsCount;
        if (count >= m_globalClickViews.length) {
            N4ViewGroup[] edit = new N4ViewGroup[count + 8];
            System.arraycopy(m_globalClickViews, 0, edit, 0, count);
            m_globalClickViews = edit;
        }
        m_globalClickViews[count] = view;
        m_globalClickViewsCount++;
    }
    /**
     * Scans from the end and removes only the last matching entry, shifting the tail left and
     * nulling the freed slot. Example: [A,B,C] minus B becomes [A,C] with slot 2 set to null.
     */
    public void removeGlobalClickListenerView(N4ViewGroup view) {
        int count = m_globalClickViewsCount;
        while (count > 0) {
            count--;
            if (view == m_globalClickViews[count]) {
                System.arraycopy(m_globalClickViews, count + 1, m_globalClickViews, count, m_globalClickViewsCount - count - 1);
                m_globalClickViewsCount--;
                m_globalClickViews[m_globalClickViewsCount] = null;
                break;
            }
        }
    }

    //ViewTree
    @Override
    public void onAttachedToWindow() {
        // The helper gets this window before super runs, presumably so that code reached during
        // attachment can already find it.
        m_helper.setWindowView(this);
        super.onAttachedToWindow();

        // With no root content yet, the startup view is shown so the window is not blank.
        if(m_rootViewsBaseView==null){
            showStartupUIView(true);
        }
        onActivate();

        if(m_setupHandler!=null){
            // The field is cleared before posting, so the setup runs at most once even if the view
            // is attached again. Posting delays it until after the current attach pass.
            final Runnable setupHandler=m_setupHandler;
            m_setupHandler=null;
            post(setupHandler);
        }
    }

    @Override
    public N4PopupParentHelper getPopupParentHandler() {
        return m_popupHandler;
    }


    //root content handler...
    public void setRootViewsBaseView(N4RootViewInWindowView rootViewsBaseView){
        // Does nothing when the same view is passed again. Otherwise the old root is removed and
        // the new one goes in at index 0, behind the sidebar, dimmer and floating views. The
        // current window config is applied to it, and the cached sizes are reset so the next
        // measure recalculates them. Passing null brings the startup view back.
        if(m_rootViewsBaseView!=rootViewsBaseView){
            if(m_rootViewsBaseView!=null){
                removeView(m_rootViewsBaseView);
            }
            m_rootViewsBaseView=rootViewsBaseView;
            if(m_rootViewsBaseView!=null){
                showStartupUIView(false);
                addView(m_rootViewsBaseView,0);
                N4WindowType configBox=(N4WindowType)getBoxConfig();
                if(configBox!=null) {
                    rootViewsBaseView.applyRootConfig(configBox.get_RootViews_Root());
                }
                requestDynamicCalculation();
            }else{
                showStartupUIView(true);
            }
        }
    }
    public N4RootViewsBaseView getRootViewsBaseView(){
        return m_rootViewsBaseView;
    }
    /**
     * Creates the startup view lazily and requests a config update so it gets styled. Hiding
     * removes and forgets it, so the return value is null in that case.
     */
    public N4StartupUIView showStartupUIView(boolean show){
        if(show){
            if(m_startupUIView==null){
                m_startupUIView=new N4StartupUIView(getContext());
                addView(m_startupUIView);
                requestUpdateConfig();
            }
        }else{
            if(m_startupUIView!=null){
                removeView(m_startupUIView);
                m_startupUIView=null;
            }
        }
        return m_startupUIView;
    }
    public N4StartupUIView getStartupUIView(){
        return m_startupUIView;
    }
    /**
     * Shows the startup view with its actions disabled. The setup runs right away if the view is
     * attached; otherwise it is held for onAttachedToWindow, replacing any setup held earlier.
     */
    public void startStartupSetup(Runnable setupHandler){
        N4StartupUIView startupView=showStartupUIView(true);
        startupView.enableActions(false);
        if(isAttachedToWindow()){
            setupHandler.run();
        }else{
            m_setupHandler=setupHandler;
        }
    }
    //size + config
    public void setStateSize(StateSize state){
        // A change refreshes the style states, which also reapplies the fullscreen flags through
        // onUpdateStates, and then relayouts.
        if(m_stateSize!=state){
            m_stateSize=state;
            requestUpdateStates();
            requestLayout();//so that children are layouted again immediately
        }
    }
    public StateSize getStateSize(){
        return m_stateSize;
    }
    public void setResizedWidth(int resizedWidth){
        // The stored value always changes, but a config update and relayout happen only while in
        // RESIZED. In any other state the new value waits until RESIZED is chosen. The other three
        // resized setters work the same way.
        if(m_resizedWidth!=resizedWidth){
            m_resizedWidth=resizedWidth;
            if(StateSize.RESIZED==m_stateSize){
                requestUpdateConfig();
                //so that children are layouted again immediately
                requestLayout();
            }
        }
    }
    public int getResizedWidth(){
        return m_resizedWidth;
    }
    public void setResizedHeight(int resizedHeight){
        if(m_resizedHeight!=resizedHeight){
            m_resizedHeight=resizedHeight;
            if(StateSize.RESIZED==m_stateSize){
                requestUpdateConfig();
                //so that children are layouted again immediately
                requestLayout();
            }
        }
    }
    public int getResizedHeight(){
        return m_resizedHeight;
    }
    public void setResizedX(int resizedX){
        if(m_resizedX!=resizedX){
            m_resizedX=resizedX;
            if(StateSize.RESIZED==m_stateSize){
                requestUpdateConfig();
                //so that children are layouted again immediately
                requestLayout();
            }
        }
    }
    public int getResizedX(){
        return m_resizedX;
    }
    public void setResizedY(int resizedY){
        if(m_resizedY!=resizedY){
            m_resizedY=resizedY;
            if(StateSize.RESIZED==m_stateSize){
                requestUpdateConfig();
                //so that children are layouted again immediately
                requestLayout();
            }
        }
    }
    public int getResizedY(){
        return m_resizedY;
    }

    //top level views...
    public void showOrHideSidebar(boolean show,boolean animate){
        // Always applies the change through internalSetSideBarVisibility, with GONE for hide.
        internalSetSideBarVisibility(show?View.VISIBLE:View.GONE);
    }
    public void updateSideBar(){
        updateSideBar(false);
    }
    /**
     * Skips the work while the sidebar is hidden unless forced. The external handler fills the
     * sidebar first, and then its branding is refreshed.
     */
    public void updateSideBar(boolean force){
        if(m_taskSidebarView!=null){
            if(force||m_taskSidebarView.getVisibility()==View.VISIBLE){
                if(m_sidebarUpdateHandler!=null){
                    m_sidebarUpdateHandler.onUpdateSidebar(m_taskSidebarView);
                }
                m_taskSidebarView.updateBrandingUI();
            }
        }
    }
    /**
     * VISIBLE and INVISIBLE both count as logically open. The sidebar is filled before it is shown
     * so it does not appear stale, and the dimmer always follows the sidebar's visibility.
     * Clipping of children is switched only when the sidebar is not always visible.
     */
    private void internalSetSideBarVisibility(int visibility){
        m_sidebarViewVisible=(visibility!=View.GONE);
        if(m_taskSidebarView!=null){
            //update sidebar before it becomes visible...
            if(visibility!=View.GONE){
                updateSideBar(true);
            }
            m_taskSidebarView.setViewVisibility(visibility);
            m_dimmerView.setViewVisibility(visibility);

            if(!m_taskSidebarView.isAlwaysVisible()){
                setClipChildren(visibility!=View.GONE?true:false);
            }
        }
    }
    public boolean isSidebarVisible(){
        return m_sidebarViewVisible;
    }
    public N4SidebarView getSidebarView(){
        return m_taskSidebarView;
    }
    public void setFloatingMenu(ActionItem[] actionItems){
        // A null or empty array removes the floating menu entirely rather than showing an empty
        // one.
        if(actionItems==null||actionItems.length==0){
            showFloatingViewMenuView(false,null);
        }else{
            showFloatingViewMenuView(true,actionItems);
        }
    }
    /**
     * Creates the menu lazily, adds it above the existing children and requests a config update so
     * it gets styled. An existing menu only gets its actions replaced, and only when new ones are
     * given.
     */
    private N4FloatingViewMenuView showFloatingViewMenuView(boolean show,ActionItem[] actionItems){
        if(show){
            if(m_floatingViewMenuView==null){
                m_floatingViewMenuView=new N4FloatingViewMenuView(getContext());
                if(actionItems!=null) {
                    m_floatingViewMenuView.setAPI(actionItems);
                }
                addView(m_floatingViewMenuView);
                requestUpdateConfig();
            }else if(actionItems!=null){
                m_floatingViewMenuView.setAPI(actionItems);
            }

        }else{
            if(m_floatingViewMenuView!=null){
                removeView(m_floatingViewMenuView);
                m_floatingViewMenuView=null;
            }
        }
        return m_floatingViewMenuView;
    }
    public N4FloatingViewMenuView getFloatingViewMenuView(){
        return m_floatingViewMenuView;
    }
    /**
     * While the drag-cancel target is shown, the floating menu is set to GONE because both sit in
     * the same bottom-right corner. The menu is made VISIBLE again when the target goes away.
     */
    private N4CancelDragOperationTargetView showCancelDragOperationTargetView(boolean show){
        if(show){
            if(m_cancelDragOperationTargetView==null){
                m_cancelDragOperationTargetView=new N4CancelDragOperationTargetView(getContext());
                addView(m_cancelDragOperationTargetView);
                requestUpdateConfig();
            }
            if(m_floatingViewMenuView!=null){
                m_floatingViewMenuView.setVisibility(GONE);
            }
        }else{
            if(m_cancelDragOperationTargetView!=null){
                removeView(m_cancelDragOperationTargetView);
                m_cancelDragOperationTargetView=null;
            }
            if(m_floatingViewMenuView!=null){
                m_floatingViewMenuView.setVisibility(VISIBLE);
            }
        }
        return m_cancelDragOperationTargetView;
    }
    public N4CancelDragOperationTargetView getCancelDragOperationTargetView(){
        return m_cancelDragOperationTargetView;
    }
    public int getExpectedWindowHeight(){
        return m_expectedHeight;
    }
    public int getNetContentHeight(){
        // Delegates to the root view, so it must not be called while the startup view stands in
        // for a missing root.
        return m_rootViewsBaseView.getNetContentHeight();
    }


    @Override
    protected void onUpdateStates(N4BoxType boxType,N4States states){
        // Reapplying the fullscreen flags here keeps them in step with every state refresh,
        // including the one setStateSize requests.
        checkFullScreenState();

        //size state...
        switch(m_stateSize){
            case DEFAULT:states.addState(1099511627776L);break;
            case FULLSCREEN:states.addState(4398046511104L);break;
            case MAXIMIZED:states.addState(3298534883328L);break;
            case MINIMIZED:states.addState(2199023255552L);break;
            case RESIZED:states.addState(5497558138880L);break;
        }
        super.onUpdateStates(boxType,states);
    }
    @Override
    protected void onUpdateConfig(N4BoxType boxType){
        //update config...
        N4WindowType viewType=(N4WindowType)boxType;
        //root...
        if(m_rootViewsBaseView!=null){
            m_rootViewsBaseView.applyRootConfig(viewType.get_RootViews_Root());
        }

        //startup...
        if(m_startupUIView!=null){
            m_startupUIView.updateConfig(viewType.opt_StartupUI());
        }

        //sidebar...
        m_taskSidebarView.updateConfig(viewType.get_sidebar_TaskSidebar());
        //dimmer...
        m_dimmerView.updateConfig(viewType.get_dimmer_Dimmer());
        //floating...
        if(m_floatingViewMenuView!=null){
            m_floatingViewMenuView.updateConfig(viewType.get_floatingElements_FloatingViewMenu());
        }
        if(m_cancelDragOperationTargetView!=null){
            m_cancelDragOperationTargetView.updateConfig(viewType.get_floatingElements_CancelDragOperationTarget());
        }
        //rest...
        super.onUpdateConfig(boxType);

        if(m_popups!=null&&m_popups.size()>0){
            //update popup configs...
            for(N4Popup popup:m_popups){
                N4PopupHelper.onUpdatePopupConfig(popup);
            }
        }
    }

    //RootContentProvider...

    @Override
    public int getDefaultWidth(){
        // In DEFAULT the root view's default window state chooses the width. Any other value, or
        // no root view, leaves 0, and 0 is returned as -1. Example: RESIZED with m_resizedWidth 0
        // also returns -1.
        int width=0;
        switch(m_stateSize){
            case DEFAULT:{
                if(m_rootViewsBaseView!=null){
                    switch (m_rootViewsBaseView.getDefaultWindowState()) {
                        case 1:
                            width = 0;
                            break;
                        case 2:
                            width = MINIMIZED_WIDTH;
                            break;
                        case 3:
                            width = -1;
                            break;
                        case 4:
                            width = -1;
                            break;
                    }
                }
                break;
            }
            case MINIMIZED:width=MINIMIZED_WIDTH;break;
            case MAXIMIZED:
            case FULLSCREEN:width=-1;break;
            case RESIZED:width=m_resizedWidth;break;
        }
        return width==0?-1:width;
    }
    @Override
    public int getDefaultHeight(){
        // Mirrors getDefaultWidth, but state 1 and an unknown state map to -2, and a leftover 0
        // becomes -2 rather than -1. Example: DEFAULT with root state 2 returns 50.
        int height=0;
        switch(m_stateSize){
            case DEFAULT:{
                if(m_rootViewsBaseView!=null){
                    switch (m_rootViewsBaseView.getDefaultWindowState()) {
                        case 1:
                            height = -2;
                            break;
                        case 2:
                            height = MINIMIZED_HEIGHT;
                            break;
                        case 3:
                            height = -1;
                            break;
                        case 4:
                            height = -1;
                            break;
                    }
                }
                break;
            }
            case MINIMIZED:height=MINIMIZED_HEIGHT;break;
            case MAXIMIZED:
            case FULLSCREEN:height=-1;break;
            case RESIZED:height=m_resizedHeight;break;
        }
        return height==0?-2:height;
    }

    @Override
    public void setLayout(int l,int t,int r,int b){
        //resized case...
        if(StateSize.RESIZED==m_stateSize&&l==0&&t==0){
            l+=m_resizedX;
            r+=m_resizedX;
            t+=m_resizedY;
            b+=m_resizedY;
        }
        super.layout(l,t,r,b);
    }
    @Override
    protected void onMeasureChildren(int widthMeasureSpec,int heightMeasureSpec){
        //Handle pending updates....
        doUpdates();

        final int width=MeasureSpec.getSize(widthMeasureSpec);
        final int height=MeasureSpec.getSize(heightMeasureSpec);

        //calc dynamic components early, only if the size has changed...
        if(m_rootViewsBaseView!=null) {
            // Dynamic widths are recalculated only when the spec size differs from the cached
            // values. Those values are stored net of padding. Example: a 1080x1920 spec with
            // padding {10,10,20,20} gives a root width of 1060 and a height budget of 1880.
            if(width!=m_rootViewWidth||height!=m_expectedHeight){
                m_expectedHeight=height;
                m_rootViewWidth=width;
                int[] borderPadding = getPadding(getViewOptions(),getBoxConfig());
                m_expectedHeight-=(borderPadding[2]+borderPadding[3]);
                m_rootViewWidth-=(borderPadding[0]+borderPadding[1]);
                m_rootViewsBaseView.calculateDynamicComponentsWidth(m_rootViewWidth, m_expectedHeight);
            }
        }
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
        // After the superclass measures, the height budget is replaced by this view's measured
        // height. That value is what getExpectedWindowHeight reports and what the next comparison
        // uses.
        m_expectedHeight=getMeasuredHeight();

        //floating views
        if(m_floatingViewMenuView!=null){
            // The floating views may use up to the full window size and are measured apart from
            // the superclass pass, which does not cover them here.
            m_floatingViewMenuView.measure(MeasureSpec.makeMeasureSpec(width,MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height,MeasureSpec.AT_MOST));
        }
        if(m_cancelDragOperationTargetView!=null){
            m_cancelDragOperationTargetView.measure(MeasureSpec.makeMeasureSpec(width,MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height,MeasureSpec.AT_MOST));
        }
    }
    @Override
    protected void onLayoutChildren(int w,int h){
        super.onLayoutChildren(w,h);
        //floating views...
        if(m_floatingViewMenuView!=null){
            int width,height;
            width=m_floatingViewMenuView.getMeasuredWidth();
            height=m_floatingViewMenuView.getMeasuredHeight();
            // Both floating views are pinned to the bottom-right corner. Example: w 1080, h 1920
            // and a 200x150 menu give (880,1770,1080,1920).
            int x=w-width;
            int y=h-height;
            m_floatingViewMenuView.layout(x,y,x+width,y+height);
        }
        if(m_cancelDragOperationTargetView!=null){
            int width,height;
            width=m_cancelDragOperationTargetView.getMeasuredWidth();
            height=m_cancelDragOperationTargetView.getMeasuredHeight();
            int x=w-width;
            int y=h-height;
            m_cancelDragOperationTargetView.layout(x,y,x+width,y+height);
        }
    }
    @Override
    public int getChildWidth(N4ViewHandler handler,N4ViewOptions viewOptions,N4BoxType boxType){
        // The root content is given the padding-reduced width cached during measure, not the width
        // the superclass would compute.
        if(handler==m_rootViewsBaseView){
            return m_rootViewWidth;
        }
        return super.getChildWidth(handler,viewOptions,boxType);
    }
    @Override
    public void requestDynamicCalculation(){
        //clear last constraint, because a relayout is now requested
        m_expectedHeight=0;
        m_rootViewWidth=0;
        super.requestDynamicCalculation();
    }
    //Pop-ups + Tool-Tips...
    @Override
    public void doShowPopup(N4Popup popup){
        // When the first popup arrives while the list is empty and its flags masked with 0xc are
        // non-zero, the root view switches to a hardware layer. It goes back to no layer once
        // doHidePopup empties the list.
        if(m_popups==null){
            m_popups=new ArrayList<>(8);
        }
        if(m_popups.size()==0&&(popup.getPopupFlags()&0xc)!=0){
            if(m_rootViewsBaseView!=null&&m_rootViewsBaseView.getLayerType()!=View.LAYER_TYPE_HARDWARE){
                m_rootViewsBaseView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            }
        }
        m_popups.add(popup);
        m_popupHandler.doShowPopup(popup);
    }
    @Override
    public void doHidePopup(N4Popup popup){
        // Removes the popup from local tracking before the helper hides it. The layer type resets
        // only when no tracked popup is left.
        if(m_popups!=null){
            m_popups.remove(popup);
            if(m_popups.size()==0){
                if(m_rootViewsBaseView!=null&&m_rootViewsBaseView.getLayerType()!=View.LAYER_TYPE_NONE){
                    m_rootViewsBaseView.setLayerType(View.LAYER_TYPE_NONE,null);
                }
            }
        }
        m_popupHandler.doHidePopup(popup);
    }
    public ArrayList<N4Popup> getVisiblePopus(){
        return m_popups;
    }
    @Override
    public void addPopupLayer(N4PopupLayerView layerView){
        // Adding at the index of the cancel-drag target, or else of the floating menu, puts the
        // popup layer just below that view in child order, so the floating views stay on top. With
        // neither present, the helper chooses the position.
        if(m_cancelDragOperationTargetView!=null){
            addView(layerView,indexOfChild(m_cancelDragOperationTargetView));
        }else if(m_floatingViewMenuView!=null){
            addView(layerView,indexOfChild(m_floatingViewMenuView));
        }else{
            m_popupHandler.handleAddPopupLayer(this,layerView);
        }
        // The layer is laid out against the current window size before it is measured.
        layerView.layoutInWindowBeforeMeasure(getWidth(),getHeight());

        //close sidebar?
        if(!(layerView instanceof N4AsyncLayerView) && !isSidebarPopupView(layerView.getPopupView()) && !isSidebarSwipePossible()){
            showOrHideSidebar(false,true);
        }

        // Pending input is cancelled after both adding and removing a layer, so events already
        // queued do not reach views the layer now covers or uncovers.
        cancelPendingInputEvents();
    }
    private boolean isSidebarPopupView(N4ViewGroup popupView){
        // A popup counts as belonging to the sidebar only if it is a system popover whose anchor
        // view lies inside the sidebar.
        if(m_taskSidebarView!=null&&popupView instanceof N4SystemPopoverView){
            return N4ViewHelper.isChildFrom(m_taskSidebarView,((N4SystemPopoverView)popupView).getParentAnchorView());
        }
        return false;
    }
    @Override
    public void removePopupLayer(N4PopupLayerView layerView){
        m_popupHandler.handleRemovePopupLayer(this,layerView);
        cancelPendingInputEvents();
    }
    //touch support + special behavior...
    private boolean isTopZOrder(N4ViewGroup view){
        // Walks popups from newest to oldest. Popups whose flags masked with 3 are zero, and that
        // are not sheets, are skipped. The first remaining popup with a visible attached view
        // decides whether the view passes the isChildFrom check, and with no such popup the view
        // counts as on top.
        ArrayList<N4Popup> popupList=getVisiblePopus();
        if(popupList!=null){
            int count=popupList.size();
            N4PopupLayerView layerView;
            N4ViewGroup viewToCheck;
            while(count>0){
                count--;
                N4Popup popup=popupList.get(count);
                if((popup.getPopupFlags()&3)==0&&!(popup instanceof N4SheetRVContainerView)){//only modal views are allowed ...
                    continue;
                }
                layerView=popup.getAttachedPopupLayerView();
                if(layerView!=null&&(viewToCheck=layerView.getPopupView())!=null&&viewToCheck.getVisibility()==VISIBLE){
                    return N4ViewHelper.isChildFrom(viewToCheck,view);
                }
            }
        }
        return true;
    }
    private boolean handleGlobalListener(boolean downState,float x,float y){
        boolean result=false;
        if(m_globalClickViewsCount>0) {
            //iterate over a copy, listeners may remove themselves while handling the click
            int[] location=new int[2];
            getLocationInWindow(location);
            int positionX=(int)(x+location[0]);
            int positionY=(int)(y+location[1]);
            N4ViewGroup editingView;
            int count=m_globalClickViewsCount;
            N4ViewGroup[] views=new N4ViewGroup[count];
            System.arraycopy(m_globalClickViews,0,views,0,count);
            // Walks a snapshot from last to first. Each entry is called only if it is still
            // registered in the live array and on top of any modal popup. Every qualifying
            // listener is called even after one returns true.
            while(count>0){
                count--;
                editingView=views[count];
                int i=m_globalClickViewsCount;
                while(i>0){
                    i--;
                    if(editingView==m_globalClickViews[i]){
                        if(isTopZOrder(editingView)&&editingView.onGlobalClick(downState,positionX,positionY)){
                            result=true;//do not break, go through all listeners
                        }
                        break;
                    }
                }
            }
        }
        return result;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        int action=event.getAction()&MotionEvent.ACTION_MASK;
        boolean downEvent=false;
        boolean upEvent=false;
        switch(action){
            case MotionEvent.ACTION_DOWN:
                downEvent=true;
                //fall through
            case MotionEvent.ACTION_POINTER_DOWN:
                // Down and pointer-down events bring this window to the front of a desktop page
                // and reapply the fullscreen flags, which a touch may have changed.
                if(getParent() instanceof N4DesktopWindowPageView){
                    ((N4DesktopWindowPageView)getParent()).bringWindowToFront(this);
                }
                checkFullScreenState();
                break;
            case MotionEvent.ACTION_UP:
                upEvent=true;
                break;
        }
        if(downEvent){
            // Only on the first down can a global view claim the gesture. It then becomes the
            // screen's click-outside view, and children never see the event.
            if(handleGlobalListener(true,event.getX(),event.getY())){//only allow down...
                N4ScreenView screenView=getScreenView();
                screenView.updateClickOutsideView(this);
                return true;
            }
        }
        // Up events reach children before the global views see them. The global result is ignored,
        // and every event is reported as consumed.
        super.dispatchTouchEvent(event);
        if(upEvent){
            if(handleGlobalListener(false,event.getX(),event.getY())){//only allow up...
                //nothing to do here...
            }
        }
        return true;
    }


    @Override
    protected boolean dispatchHoverEvent(MotionEvent event){
        // Hover and generic motion events are always reported as consumed, so they do not pass
        // beyond this window.
        super.dispatchHoverEvent(event);
        return true;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event){
        return true;
    }
    @Override
    public void onDragStarted(N4DragData dragData){
        showCancelDragOperationTargetView(true);
    }
    @Override
    public void onDragEnded(N4DragData dragData,boolean dropped){
        showCancelDragOperationTargetView(false);
    }

    //Sidebar support...
    private boolean isSidebarSwipePossible(){
        // Swiping is ruled out while the startup view shows, when the root disallows a sidebar, or
        // when any popup has flags masked with 3 set or is a sheet.
        if(m_startupUIView!=null){
            //no current support
            return false;
        }
        if(m_rootViewsBaseView!=null&&!m_rootViewsBaseView.isSideBarPossible()){
            return false;
        }
        ArrayList<N4Popup> popupList=getVisiblePopus();
        if(popupList!=null){
            int count=popupList.size();
            while(count>0){
                count--;
                N4Popup popup=popupList.get(count);
                if((popup.getPopupFlags()&3)!=0||popup instanceof N4SheetRVContainerView){
                    //not allowed for modal popups and sheets...
                    return false;
                }
            }
        }
        //allowed...
        return true;
    }
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept){
        // The swipe helper learns about disallow requests from children before the normal
        // handling, so it can stop intercepting too.
        if(m_swipeHelper!=null){
            m_swipeHelper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        // The swipe helper is created lazily on first use, in either this method or onTouchEvent,
        // whichever runs first.
        if(m_swipeHelper==null){
            m_swipeHelper=new N4SwipeHelper(this,this);
        }
        if(m_swipeHelper.doInterceptTouchEvent(event)){
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        if(m_swipeHelper==null){
            m_swipeHelper=new N4SwipeHelper(this,this);
        }
        //use tri-state: null: let super handle but report not consumed, false: let super handle, true: processed...
        Boolean result=m_swipeHelper.doTouchEvent(event);
        if(result==null){
            super.onTouchEvent(event);
            return false;
        }
        if(result){
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean isSwipePositionInside(int initialX,int initialY,int hotZone){
        N4ViewOptions viewOptions=getViewOptions();
        // Only touches that start near the left edge can open the sidebar. The limit is the scaled
        // 64-unit zone plus the hot zone, capped at the view width. Example: if the scaled zone is
        // 128 and the hot zone 20, initialX must be below 148.
        int allowedSwipeSize=(int)viewOptions.scaleFloat(viewOptions.getResolutionFactor()*64);
        int swipeLimit=allowedSwipeSize+hotZone;
        if(swipeLimit>getWidth()){
            swipeLimit=getWidth();
        }
        return initialX<swipeLimit;
    }
    @Override
    public void onSwipeInit(){
    }
    @Override
    public int getAllowedSwipeDirection(){
        // Returns direction 1 while a sidebar swipe is possible, otherwise 0.
        return isSidebarSwipePossible()?1:0;
    }
    @Override
    public void onSwipeTouchInit(N4SwipeInitValues initValues){
        // Seeds the helper's horizontal start distance from the stored swipe position.
        initValues.setHorizontalStartDistance(m_sideBarSwipePos);
    }
    @Override
    public void onSwipeStartDrag(){
        //hide sidebar only visibly, not yet logically, so the info that a swipe is happening will be kept...
        internalSetSideBarVisibility(View.INVISIBLE);
    }
    @Override
    public void onSwipeDrag(float absDisplacementX,float absDisplacementY){
        // The sidebar slides in with the finger. Example: width 300 and a displacement of 120
        // leave 180 pixels hidden, so the translation is -180. A displacement of 300 or more gives
        // no offset. Nothing happens before the sidebar has been measured.
        int width=m_taskSidebarView.getMeasuredWidth();
        if(width>0){
            internalSetSideBarVisibility(View.VISIBLE);//make visible again
            float visibleWidth=width;
            float intermediate=absDisplacementX;
            if(intermediate<visibleWidth){
                intermediate=visibleWidth-intermediate;//distToHide
                int visiblePixelsToScroll=(int)Math.ceil(intermediate);
                m_taskSidebarView.setTranslationX(-visiblePixelsToScroll);
            }else{
                m_taskSidebarView.setTranslationX(0);//nothing to do
            }
            m_dimmerView.setAlpha(1f);//full visible...
        }
    }
    @Override
    public void onSwipeEndDrag(float absDisplacementX,float velocityX,float absDisplacementY,float velocityY,int swipeDirection,int allowedSwipeDirection){
        int width=m_taskSidebarView.getMeasuredWidth();
        if(width>0){
            float visibleWidth=width;
            float swipeVelocity=velocityX;
            // Velocity adds a fling bonus: width*(v/(15*width)) reduces to v/15. Example: width
            // 300, displacement 80 and velocity 600 give 120, above the integer third of 100, so
            // the sidebar stays open. 100 or less, or a sidebar that is not VISIBLE, closes it.
            float distance=absDisplacementX+visibleWidth*(swipeVelocity/(15f*visibleWidth));
            if(m_taskSidebarView.getViewVisibility()!=View.VISIBLE||distance<=(width/3)){
                //make invisible again...
                internalSetSideBarVisibility(View.GONE);
            }
            // The translation is always reset, because open or closed the sidebar rests at its
            // normal layout position.
            m_taskSidebarView.setTranslationX(0);//restore positioning...
            m_dimmerView.setAlpha(1f);//full visible...
        }
    }
    public void onResume(){
        // Fullscreen is reapplied 300 ms after resume, and any earlier pending run is cancelled
        // first so only one is queued. onPause cancels it.
        removeCallbacks(m_checkFullScreenHandler);
        postDelayed(m_checkFullScreenHandler,300);
    }
    public void onPause(){
        removeCallbacks(m_checkFullScreenHandler);
    }
    private Runnable m_checkFullScreenHandler;
    public void checkFullScreenState(){
        // The mask holds the layout flags and the flags that hide the status and navigation bars.
        // Sticky immersive is added unless the screen view turns it off.
        int fullscreenVisibility=View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN;
        boolean useImmersiveMode=true;
        N4ScreenView screenView=getScreenView();
        if(screenView!=null&&screenView.m_noImmersiveFullScreenMode){
            useImmersiveMode=false;
        }
        if (useImmersiveMode) {
            fullscreenVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        int sysUiVisibility=getSystemUiVisibility();
        // Only these bits are set or cleared, and all other system UI flags already present are
        // kept.
        if(StateSize.FULLSCREEN==m_stateSize){
            sysUiVisibility|=fullscreenVisibility;
        }else{
            sysUiVisibility&=~fullscreenVisibility;
        }
        setSystemUiVisibility(sysUiVisibility);
    }




    //hook for other stuff...
    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo){
        N4RequestViewContextInfo.ContextInfoType type=contextInfo.getContextInfoType();
        // Answers the controller request with the current controller, which may be null, and marks
        // the editor context as ROOT. Any other request goes to the superclass.
        if(N4RequestViewContextInfo.ContextInfoType.UI_CONTROLLER_CONTEXT==type){
            ((N4RequestUIControllerContextInfo)contextInfo).setUIController(m_uiController);
            return true;
        }
        if(N4RequestViewContextInfo.ContextInfoType.EDITOR_CONTEXT==type){
            ((N4RequestEditorContextViewContextInfo)contextInfo).setContext(N4RequestEditorContextViewContextInfo.ContextType.ROOT);
            return true;
        }
        return super.requestViewContextInfo(contextInfo);
    }

    //implements rootContent provider...
    @Override
    public void updateRootView(UIController uiController,boolean animate){
        //handles root creation
        m_uiController=uiController;
        if(uiController==null){
            //special case...
            setFloatingMenu(null);
            setRootViewsBaseView(null);
        }else{
            N4RootViewInWindowView rootViewsBaseView=null;
            // A root view is built once per controller and cached on it, so showing the same
            // controller again reuses its view and that view's state.
            if(uiController.m_impl_root_base_view!=null){
                rootViewsBaseView=(N4RootViewInWindowView) uiController.m_impl_root_base_view;
            }else{
                rootViewsBaseView=(N4RootViewInWindowView) createRootViewForUIController(uiController,animate);
                uiController.m_impl_root_base_view=rootViewsBaseView;
            }
            //handle floating view menu...
            ActionItem[] actionItems=null;
            // A floating menu appears only for a view controller with no nav bar whose action menu
            // has a static provider with at least one action. In every other case the menu is
            // removed.
            if(uiController instanceof ViewController&&((ViewController)uiController).impl_getNavBar()==null&&uiController instanceof HasActionMenu){
                ActionMenu actionMenu=((HasActionMenu) uiController).getActionMenu();
                if(actionMenu!=null){
                    OtherActionsProvider otherActionsProvider=actionMenu.otherActionsProvider;
                    if(otherActionsProvider!=null){
                        if(otherActionsProvider instanceof StaticOtherActionsProvider){
                            ActionItem[] currentActions=((StaticOtherActionsProvider) otherActionsProvider).actions;
                            if(currentActions.length>0){
                                actionItems=currentActions;
                            }
                        }
                    }
                }
            }
            // The floating menu is set before the root content, so both are present when
            // setRootViewsBaseView requests a new calculation.
            setFloatingMenu(actionItems);

            //handle content...
            setRootViewsBaseView(rootViewsBaseView);
        }
    }

    //handle here fallback from requested uiController not allowed...
    public boolean isRootViewAllowed(String rootViewName){
        // Checks the name against the device context's list of root views allowed in a window.
        return StringHelper.isIn(rootViewName, getViewOptions().getDeviceContextConfig().get_allowedRootViewsInWindow());
    }
    public N4RootViewsBaseView createRootViewForUIController(UIController uiController,boolean animate){
        Context context=getContext();
        // The root view type depends on the controller type and on whether its name is allowed,
        // falling back step by step. Example: an edit controller with referenced content and an
        // appling, on a device that allows only "RootEdit", gets an N4RootEditView.
        if(uiController instanceof DashboardController){
            DashboardController dashboardController =(DashboardController)uiController;
            if(isRootViewAllowed("RootDashboard")){
                N4RootDashboardView rootDashboardView=new N4RootDashboardView(context);
                rootDashboardView.setAPI(dashboardController);
                return rootDashboardView;
            }
        }else if(uiController instanceof SplitViewController){
            SplitViewController splitViewController =(SplitViewController)uiController;
            if(splitViewController.shouldShowAppling()){
                if(isRootViewAllowed("RootSplitWithAppling")) {
                    N4RootSplitWithApplingView rootSplitWithApplingView = new N4RootSplitWithApplingView(context);
                    rootSplitWithApplingView.setAPI(uiController, animate);
                    return rootSplitWithApplingView;
                }
                //fallback
                N4RootWithApplingView rootWithApplingView = new N4RootWithApplingView(context);
                rootWithApplingView.setAPI(uiController, animate);
                return rootWithApplingView;
            }
            if(isRootViewAllowed("RootSplit")) {
                N4RootSplitView rootSplitView = new N4RootSplitView(context);
                rootSplitView.setAPI(uiController, animate);
                return rootSplitView;
            }
            //fallback
            N4RootView rootView = new N4RootView(context);
            rootView.setAPI(uiController, animate);
            return rootView;
        }else if(uiController instanceof EditViewController){
            EditViewController editViewController =(EditViewController)uiController;
            if(editViewController.shouldShowReferencedContent()){
                if (editViewController.shouldShowAppling()) {
                    if(isRootViewAllowed("RootEditWithReferenceContentAndAppling")) {
                        N4RootEditWithReferenceContentAndApplingView rootEditWithReferenceContentAndApplingView = new N4RootEditWithReferenceContentAndApplingView(context);
                        rootEditWithReferenceContentAndApplingView.setAPI(uiController, animate);
                        return rootEditWithReferenceContentAndApplingView;
                    }
                }
                //fallback
                if(isRootViewAllowed("RootEditWithReferenceContent")) {
                    N4RootEditWithReferenceContentView rootEditWithReferenceContentView = new N4RootEditWithReferenceContentView(context);
                    rootEditWithReferenceContentView.setAPI(uiController, animate);
                    return rootEditWithReferenceContentView;
                }
            }
            if(editViewController.shouldShowAppling()){
                if(isRootViewAllowed("RootEditWithAppling")) {
                    N4RootEditWithApplingView rootEditWithApplingView = new N4RootEditWithApplingView(context);
                    rootEditWithApplingView.setAPI(uiController, animate);
                    return rootEditWithApplingView;
                }
                //fallback
            }
            if(isRootViewAllowed("RootEdit")) {
                N4RootEditView rootEditView = new N4RootEditView(context);
                rootEditView.setAPI(uiController, animate);
                return rootEditView;
            }
        }else if(uiController instanceof ApplingProvider){
            // Casts to ViewController to ask about the appling, so this branch relies on the
            // provider also being a view controller.
            if(((ViewController) uiController).shouldShowAppling()){
                if(isRootViewAllowed("RootWithAppling")) {
                    N4RootWithApplingView rootWithApplingView = new N4RootWithApplingView(context);
                    rootWithApplingView.setAPI(uiController, animate);
                    return rootWithApplingView;
                }
            }
            if(isRootViewAllowed("Root")) {
                //fallback
                N4RootView rootView = new N4RootView(context);
                rootView.setAPI(uiController, animate);
                return rootView;
            }
        }else if(isRootViewAllowed("Root")) {
                N4RootView rootView = new N4RootView(context);
                rootView.setAPI(uiController, animate);
                return rootView;
        }
        //fallback in case of not allowed
        showStartupUIView(true);//at least show sth...
        throw new IllegalArgumentException("Not allowed uiController in Window: "+uiController.getClass().getName());
    }
}
