/*
 * Root Android view group of the desktop UI: it hosts the desktop view, container views, a custom
 * input-method container and a notification view, and measures and lays them out itself. It also
 * tracks the part of the screen left visible by system bars and keyboards. Each time that visible
 * rectangle changes, it pushes it to attached popup layers, scroll views and footer spacers, which
 * register through singly linked lists kept in their own next fields. Touch input is recorded so
 * drag-and-drop and reordering helpers can start from the last pointer-down and take over later
 * events. Input events also reset two idle timers: a 500 ms poll over registered idle handlers and
 * a single 60 s lock-or-idle callback.
 */
package com.n4.framework.view.desktop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.n4.android.framework.view.N4BaseScreenView;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Offset;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4IdleHandler;
import com.n4.framework.view.N4LockOrIdleScreenIdleHandler;
import com.n4.framework.view.N4ScrollView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.draganddrop.N4DragSourceInfo;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.draganddrop.N4ReorderingHelper;
import com.n4.framework.view.footercontainers.N4GuidedFlowFooterSpacerView;
import com.n4.framework.view.input.N4ConfigurationInputMethodHandler;
import com.n4.framework.view.input.N4InputMethodContainerView;
import com.n4.framework.view.input.N4InputMethodsAttachViewAPI;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.root.container.N4WindowView;

import java.util.ArrayList;
import java.util.List;

public class N4ScreenView extends N4BaseScreenView implements N4InputMethodsAttachViewAPI, ViewTreeObserver.OnGlobalLayoutListener, Runnable
{

    /**
     * Set by the first constructed instance only; later instances do not replace it until
     * resetGlobalScreenView clears it.
     */
    public static N4ScreenView s_screenView;

    private N4DesktopView m_desktopView;
    private N4InputMethodContainerView m_inputMethodContainerView;
    private N4ViewHandler m_inputView;
    /**
     * Input-method containers waiting for removal; hideInputMethod queues them here and
     * removeInputContainerViews empties the list at the start of the next measure or layout pass.
     */
    private List<N4InputMethodContainerView> m_removeInputContainerViews = new ArrayList<>(4);
    private N4ViewHandler m_notificationView;
    private long m_lastTouchEventTime;
    private float m_lastTouchX;
    private float m_lastTouchY;
    private int m_lastTouchPointerID;
    /**
     * Width and height of the last accepted measure pass; onMeasure compares against them to
     * decide whether a shrunken height is kept at its previous value.
     */
    private int m_lastWidth = 0;
    private int m_lastHeight = 0;
    /**
     * Incremented once per dispatched touch, key and generic motion event, including events a drag
     * or reordering helper consumes.
     */
    private int m_sequenceNumber = 0;
    private boolean m_portrait;
    /**
     * Visible part of this view in its own coordinates, or null before the first update; replaced
     * by a new Rect on each change, so a reference handed out earlier keeps the old bounds.
     */
    private Rect m_rectVisibleFrame;
    /**
     * Scratch objects reused by updateDisplayVisibleRect, updateSpacer and the visible-rect code
     * so no allocation happens per layout; m_location is overwritten by each location query.
     */
    private Rect m_rectTemp = new Rect();
    private Rect m_rectTemp2 = new Rect();
    private int[] m_location = new int[2];
    /**
     * Heads of the registration lists for popup layers, footer spacers, scroll views and container
     * views; new entries are pushed at the head, so each list runs newest first.
     */
    private N4PopupLayerView m_firstAttachedPopupLayerWindow;
    private N4GuidedFlowFooterSpacerView m_firstSpacerView;
    private N4ScrollView m_firstScrollView;
    private N4ContainerView m_firstContainerView;
    private N4RootConfig m_rootConfig;
    /**
     * Group tracked for clicks outside it; replaced through updateClickOutsideView and cleared
     * after every ACTION_UP that reaches the normal dispatch.
     */
    public N4ViewGroup m_clickOutsideView;
    public N4DragAndDropHelper m_dragAndDropHelper;
    public N4ReorderingHelper m_reorderingHelper;
    /**
     * True only after showSoftInput reported success, false after hideSoftInputFromWindow
     * succeeded; onMeasure relies on it to freeze the height while the system keyboard is up.
     */
    private boolean m_systemIMEVisible;
    private N4ViewOptions m_viewOptions;
    /**
     * While true, requestFocus refuses all focus requests on this view.
     */
    private boolean m_ignoreRequestFocus;
    private View m_systemKeyboardEditTextView;

    /**
     * Head and tail of the polled idle handler list; both are null when nothing is registered, and
     * the tail allows appending in constant time.
     */
    private IdleData m_firstIdleData;
    private IdleData m_lastIdleData;
    /**
     * Single Runnable instance so the same object can be posted and later removed with
     * removeCallbacks.
     */
    private final Runnable m_lockOrIdleScreenRunnable = this::handleLockOrIdleScreen;
    private N4LockOrIdleScreenIdleHandler m_lockOrIdleScreenIdleHandler;

    public boolean m_resizeableScreen = false;
    public boolean m_useAutoScreenScale = true;

    public boolean m_forceUpdateConfig;
    public boolean m_noImmersiveFullScreenMode;

    private boolean m_logTouch = false;
    private boolean m_logDraw = false;
    private boolean m_logTestTimes = false;

    /**
     * Value from System.nanoTime, so it can only be compared with other nanoTime readings, not
     * with wall-clock time.
     */
    private long m_lastInputEventTime;
    
    public static N4ScreenView getGlobalScreenView() 
    {
    	return s_screenView;
    }
    
    public static void resetGlobalScreenView()
    {
    	s_screenView = null;
    }
    
    private static boolean s_destroyMode;
    
    private View m_dummyFocusViewToPreventAutoFocus;

    /**
     * Every constructor call resets the shared destroy flag, even for instances that do not become
     * the global screen view.
     */
    public N4ScreenView(Context context)
    {
        super(context);

        if (s_screenView == null) {
            s_screenView = this;
        }


        s_destroyMode = false;
        // The view draws nothing itself and lets children extend past its bounds.
        setWillNotDraw(true);
        setClipChildren(false);
        // A focusable view kept as the last child and parked off-screen in onLayout, so the
        // framework's automatic focus lands on it instead of on a real control.
        m_dummyFocusViewToPreventAutoFocus = new View(context);
        m_dummyFocusViewToPreventAutoFocus.setFocusableInTouchMode(true);
    }

    public N4RootConfig getRootConfig()
    {
        return m_rootConfig;
    }

    public boolean isPortrait()
    {
        return m_portrait;
    }

    public void setViewOptions(N4ViewOptions viewOptions)
    {
        m_viewOptions = viewOptions;
    }

    public N4ViewOptions getViewOptions()
    {
        return m_viewOptions;
    }

    public int getSequenceNumber() 
    {
    	return m_sequenceNumber;
    }
    
    @Override
    public void updateContent(N4RootConfig rootConfig)
    {
        m_rootConfig = rootConfig;
    }

    /**
     * Swaps the desktop view; the old one and the dummy focus view are removed before the new ones
     * are added, so the dummy view never appears twice.
     */
    public void setDesktopView(N4DesktopView desktopView)
    {
        if (m_desktopView != desktopView)
        {
            if (m_desktopView != null)
            {
                removeView(m_dummyFocusViewToPreventAutoFocus);
                removeView(m_desktopView);
            }

            m_desktopView = desktopView;

            if (m_desktopView != null)
            {
                // Index 0 places the desktop view below the input method, notification and
                // container children in drawing order.
                addView(m_desktopView, 0);
                addView(m_dummyFocusViewToPreventAutoFocus);
            }
        }
    }

    public N4DesktopView getDesktopView()
    {
        return m_desktopView;
    }

    public final static void setDestroyMode()
    {
        s_destroyMode = true;
    }
    
    public final static boolean isDestroyMode()
    {
    	return s_destroyMode;
    }
    
    /**
     * Creates the helper on first use and starts the drag from the pointer-down recorded in
     * dispatchTouchEvent; while the helper exists, isInDragMode is true and touch events go to it
     * first.
     */
    public void internalStartDrag(N4ViewGroup fromTargetViewGroup, N4ViewGroup fromReorderingGroupView, N4ContainerView fromContainer, N4DragSourceInfo dragSourceInfo)
    {
        if (m_dragAndDropHelper == null)
        {
            m_dragAndDropHelper = new N4DragAndDropHelper();
        }

        m_dragAndDropHelper.startDrag(this, fromTargetViewGroup, fromReorderingGroupView, fromContainer, dragSourceInfo, m_lastTouchEventTime, m_lastTouchX, m_lastTouchY, m_lastTouchPointerID);
    }

    /**
     * Dropping the helper is what ends drag mode; later touch events go back to normal dispatch or
     * to the reordering helper.
     */
    public void internalEndDrag()
    {
        m_dragAndDropHelper = null;
    }

    /**
     * Same pattern as internalStartDrag, using the last recorded pointer-down; drag-and-drop takes
     * precedence over reordering whenever both helpers exist.
     */
    public void internalStartReordering(N4ReorderingHandler reorderableViewGroup, N4ViewGroup startReorderingViewGroup, N4ViewGroup reorderingViewGroup, N4ContainerView fromContainer)
    {
        if (m_reorderingHelper == null)
        {
            m_reorderingHelper = new N4ReorderingHelper();
        }

        m_reorderingHelper.startReordering(this, reorderableViewGroup, startReorderingViewGroup, reorderingViewGroup, fromContainer, m_lastTouchEventTime, m_lastTouchX, m_lastTouchY, m_lastTouchPointerID);
    }

    public void internalEndReordering()
    {
        m_reorderingHelper = null;
    }

    /**
     * Forwards only during a drag; outside drag mode the call does nothing.
     */
    public void checkAttachedView(View target)
    {
        if (m_dragAndDropHelper != null)
        {
            m_dragAndDropHelper.checkAttachedView(target);
        }
    }

    public boolean isInDragMode()
    {
        return m_dragAndDropHelper != null;
    }

    /**
     * Pushes the container at the head of the screen container list and adds it as a child;
     * onMeasure walks this list.
     */
    public void addContainerView(N4ContainerView containerView)
    {
        containerView.m_nextScreenContainerView = m_firstContainerView;
        m_firstContainerView = containerView;
        addView(containerView);
    }

    /**
     * Unlinks the container by identity and removes it from the view tree; a container that is not
     * in the list is left untouched and stays a child if it was one.
     */
    public void removeContainerView(N4ContainerView containerView)
    {
        N4ContainerView entry = m_firstContainerView;
        N4ContainerView prev = null;
        while (entry != null)
        {
            if (entry == containerView)
            {
                if (prev != null)
                {
                    prev.m_nextScreenContainerView = containerView.m_nextScreenContainerView;
                }
                else
                {
                    m_firstContainerView = containerView.m_nextScreenContainerView;
                }
                removeView(containerView);
                break;
            }

            prev = entry;
            entry = entry.m_nextScreenContainerView;
        }
    }

    /**
     * Hides any custom input method first, so the system keyboard and the custom container are not
     * shown together; the view is recorded only if the input method manager reports success.
     */
    public void showSystemInputMethod(View view)
    {
        hideInputMethod(null);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            if (imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT))
            {
                m_systemIMEVisible = true;
                m_systemKeyboardEditTextView = view;
            }
            else
            {
                System.out.println("SHOW SYSTEM INPUT METHOD FAILED: " + m_systemIMEVisible);
            }
        }
    }

    /**
     * The view argument is not used; hiding goes through this view's window token, and the state
     * is cleared only when the manager reports that the keyboard was actually hidden.
     */
    public boolean hideSystemInputMethod(View view)
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            if (imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY))
            {
                m_systemIMEVisible = false;
                m_systemKeyboardEditTextView = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the system keyboard only when it was opened for this exact view, so a stale caller
     * cannot close a keyboard shown for another field.
     */
    public boolean hideSystemInputMethodWhenMatching(View view)
    {
        if (m_systemKeyboardEditTextView ==  view)
        {
            return hideSystemInputMethod(view);
        }

        return false;
    }

    @Override
    public void showInputMethod(N4ViewHandler viewHandler, N4ConfigurationInputMethodHandler inputMethodHandler)
    {
        // Returns true only if a system keyboard was really hidden, which is the only case where
        // the window's fullscreen state is checked again.
        if (hideSystemInputMethod(null))
        {
            // the system keyboard was hidden: re-evaluate the fullscreen state of the window
            if (viewHandler instanceof N4ViewGroup)
            {
                final N4WindowView windowView = ((N4ViewGroup) viewHandler).getWindowView();
                if (windowView != null)
                {
                    windowView.checkFullScreenState();
                }
            }
        }

        // Same handler with a container already present: the container is switched to the new
        // mode, and if it rejects that mode the whole input method is closed.
        if (m_inputView == viewHandler && m_inputMethodContainerView != null)
        {
            if (!m_inputMethodContainerView.setInputMethodMode(inputMethodHandler))
            {
                hideInputMethod(m_inputView);
            }
        }
        else
        {
            // different input view handler
            hideInputMethod(m_inputView);

            // create and show new one
            N4InputMethodContainerView inputMethodContainerView = new N4InputMethodContainerView(getContext());

            // The new container is adopted only when it accepts the mode; otherwise it is dropped
            // and no input method is shown.
            if (inputMethodContainerView.setInputMethodMode(inputMethodHandler))
            {
                m_inputView = viewHandler;
                m_inputMethodContainerView = inputMethodContainerView;

                viewHandler.attachInputMethod(this);

                // Must follow the field assignments, since initAndAddInputMethod reads m_inputView
                // and m_inputMethodContainerView.
                initAndAddInputMethod();
            }
        }
    }

    /**
     * A null handler hides whatever is shown; a non-null handler hides only its own input method,
     * so one view cannot close another view's keyboard.
     */
    @Override
    public void hideInputMethod(N4ViewHandler viewHandler)
    {
        if (isInputMethodShown())
        {
            if (m_inputMethodContainerView != null)
            {
                if (viewHandler == null || m_inputView == viewHandler)
                {
                    if (m_inputMethodContainerView.getParent() != null)
                    {
                        // the view gets removed on the next measure or layout pass
                        m_removeInputContainerViews.add(m_inputMethodContainerView);

                        // Removal is deferred to the next measure or layout pass rather than done
                        // here, and requestLayout makes sure such a pass happens.
                        requestLayout();

                        m_inputMethodContainerView.onInputMethodClosed();
                    }

                    m_inputView.detachInputMethod();

                    m_inputView = null;
                    m_inputMethodContainerView = null;
                }
            }
        }
    }

    /**
     * Posts the hide to the message queue; nothing is posted in destroy mode or when no input
     * method is shown, and the handler match is checked again when the post runs.
     */
    @Override
    public void hideInputMethodAsync(final N4ViewHandler viewHandler)
    {
        if (isInputMethodShown() && !s_destroyMode)
        {
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    hideInputMethod(viewHandler);
                }
            });
        }
    }

    public void hideAllInputMethods()
    {
        hideSystemInputMethod(null);
        hideInputMethod(null);
    }

    public boolean isSystemInputMethodShown()
    {
        return m_systemIMEVisible;
    }

    @Override
    public boolean isInputMethodShown()
    {
        // True as soon as a container is assigned, even if initAndAddInputMethod found no
        // configuration and never added it as a child.
        return m_inputMethodContainerView != null;
    }

    @Override
    public void updateInputMethod()
    {
        initAndAddInputMethod();
    }

    /**
     * Reads the container configuration from the handler's own box config, falling back to the
     * global screen view's root config, and adds the container as a child only once; with no
     * config at all the container stays detached.
     */
    private void initAndAddInputMethod()
    {
        if (m_inputMethodContainerView != null && m_inputView != null)
        {
            N4BoxType boxDefinition = m_inputView.getBoxConfig();
            if (boxDefinition != null)
            {
                N4InputMethodsType inputMethodsType = (N4InputMethodsType) boxDefinition.findType(N4InputMethodsType.class);
                if (inputMethodsType == null)
                {
                    N4ScreenView globalScreenView = N4ScreenView.getGlobalScreenView();
                    N4RootConfig rootConfig = globalScreenView.getRootConfig();
                    if (rootConfig != null)
                    {
                        inputMethodsType = rootConfig.get_InputMethods();
                    }
                }

                if (inputMethodsType != null)
                {
                    m_inputMethodContainerView.updateConfig(inputMethodsType.get_InputMethodContainer());

                    if (m_inputMethodContainerView.getParent() == null)
                    {
                        addView(m_inputMethodContainerView);
                    }
                }
            }
        }
    }

    /**
     * Removes from the front until the list is empty, so each queued container is removed exactly
     * once.
     */
    private void removeInputContainerViews()
    {
        while (m_removeInputContainerViews.size() > 0)
        {
            removeView(m_removeInputContainerViews.remove(0));
        }
    }

    /**
     * Only one notification is kept; a previous one is hidden before the new one is added on top
     * of the other children.
     */
    public void showNotification(N4ViewHandler notificationView)
    {
        if (m_notificationView != null)
        {
            hideNotification();
        }

        m_notificationView = notificationView;
        addView((View) m_notificationView);
    }

    public void hideNotification()
    {
        // In destroy mode hiding does nothing, leaving the notification field and the child
        // untouched.
        if (s_destroyMode)
            return;
        
        if (m_notificationView != null)
        {
            final ViewParent parent = ((View) m_notificationView).getParent();
            if (parent != null)
            {
                removeView((View) m_notificationView);
            }

            m_notificationView = null;
        }
    }

    /**
     * Clears the pending down-focus view of the group being replaced so it does not act on a stale
     * press.
     */
    public void updateClickOutsideView(N4ViewGroup viewGroup)
    {
        if (m_clickOutsideView != null)
        {
            m_clickOutsideView.m_downFocusView = null;
        }

        m_clickOutsideView = viewGroup;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Registered here and removed in onDetachedFromWindow, so visible-area updates only run
        // while attached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Stamping the time on attach gives getLastInputEventTime a starting value before any
        // input arrives.
        updateLastInputEventTime();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Closes the custom input method and the notification before detaching, so they do not
        // stay linked to a detached screen.
        hideInputMethod(null);
        hideNotification();

        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        try
        {
            // Queued input containers are removed before super.onMeasure so they are not measured
            // again.
            removeInputContainerViews();

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // Zero-size passes keep the size super.onMeasure already set and skip the rest,
            // including the stored sizes.
            if (widthSize <= 0 || heightSize <= 0)
                return;

            N4ViewGroup.measureId++;
            long time = m_logTestTimes ? System.currentTimeMillis() : 0;

            // Worked case: after a 1080x1920 pass, a 1080x1200 pass on a non-resizeable screen
            // keeps 1920, so the UI is not squeezed by a keyboard; a 1080x2000 pass stores 2000.
            // While the system keyboard is shown the stored height is always used.
            if (m_lastWidth == widthSize)
            {
                if (isSystemInputMethodShown())
                {
                    heightSize = m_lastHeight;
                }
                else if (!m_resizeableScreen && heightSize <= m_lastHeight)
                {
                    // keep the previous height unless the screen is resizeable or the height grew
                    heightSize = m_lastHeight;
                }
                else
                {
                    m_lastHeight = heightSize;
                }
            }
            else if (!isSystemInputMethodShown())
            {
                m_lastWidth = widthSize;
                m_lastHeight = heightSize;
            }

            final N4ViewOptions viewOptions = getViewOptions();

            // scale the UI via the measured widthSize and heightSize
            if (m_useAutoScreenScale && viewOptions.setScreenScale(widthSize, heightSize))
            {
                if (m_desktopView != null) {
                    // The flag is true only for the duration of requestUpdateConfig, so code run
                    // from that call can tell it was triggered by a scale change.
                    m_forceUpdateConfig = true;
                    m_desktopView.requestUpdateConfig();
                    m_forceUpdateConfig = false;
                }
            }

            // apply measure to m_desktopView which will propagate measurement down the whole tree
            // whose root is m_desktopView
            if (m_desktopView != null)
            {
                // The desktop view always gets exact specs from the adjusted size, while the input
                // method and notification use the original parent specs.
                m_desktopView.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));

                if (m_inputMethodContainerView != null && super.indexOfChild(m_inputMethodContainerView) >= 0)
                {
                    measureChildView(m_inputMethodContainerView, widthMeasureSpec, heightMeasureSpec, 0, 0, widthSize, heightSize);
                }

                if (m_notificationView != null && super.indexOfChild((View)m_notificationView) >= 0)
                {
                    // A default height of 0 gives the input method a fallback of half the free
                    // height, while the notification passes -2 as its fallback instead.
                    measureChildView(m_notificationView, widthMeasureSpec, heightMeasureSpec, 0, -2, widthSize, heightSize);
                }
            }

            // Containers get the original parent specs, not the adjusted height, and hidden (GONE)
            // containers are skipped.
            N4ContainerView containerView = m_firstContainerView;
            while (containerView != null)
            {
                if (containerView.getVisibility() != GONE)
                {
                    // containers measured via their virtual parent are skipped here
                    if (!containerView.isVirtualParentMeasurementUsed())
                         containerView.measure(widthMeasureSpec, heightMeasureSpec);
                }
                containerView = containerView.m_nextScreenContainerView;
            }

            setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(heightSize, heightMeasureSpec));

            if (m_logTestTimes)
            {

                time = System.currentTimeMillis() - time;
                System.out.println("MeasureEvent: time=" + String.valueOf(time) + "; widthMeasureSpec=" + String.valueOf(MeasureSpec.getSize(widthMeasureSpec)) + "; heightMeasureSpec=" + String.valueOf(MeasureSpec.getSize(heightMeasureSpec) + "; ResourceObject-Created: " + N4ResourceObject.s_created));
            }
            
        }
        catch (Exception e)
        {
            // Exceptions are reported to the factory and not rethrown, so a failing pass does not
            // crash the UI thread.
            N4Factory.getInstance().errorOccured("Exception in measurement", e);
        }
    }

    /**
     * Turns a child's box configuration into measure specs: getChildWidth and getChildHeight get a
     * fallback from the lambdas, where a default of 0 means full width minus margins or half of
     * height minus margins. For example, height 1920 with 20 px of vertical margin gives a
     * fallback of 950.
     */
    private void measureChildView(N4ViewHandler childView, int parentWidthMeasureSpec, int parentHeightMeasureSpec, int defaultWidth, int defaultHeight, int width, int height)
    {
        int widthSize = MeasureSpec.getSize(parentWidthMeasureSpec);
        int heightSize = MeasureSpec.getSize(parentHeightMeasureSpec);
        int widthMode = MeasureSpec.getMode(parentWidthMeasureSpec);
        int heightMode = MeasureSpec.getMode(parentHeightMeasureSpec);

        // Wrap-style sizes are limited to the parent size, unless the parent itself is
        // unspecified, in which case no limit is passed on.
        int innerWidthMode = widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST;
        int innerHeightMode = heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST;

        final N4ViewOptions viewOptions = getViewOptions();
        final N4BoxType boxType = childView.getBoxConfig();
        final N4Margin margin = boxType.get_margin();
        final int marginWidth = viewOptions.scale(margin.getLeft()) + viewOptions.scale(margin.getRight());
        final int marginHeight = viewOptions.scale(margin.getTop()) + viewOptions.scale(margin.getBottom());

        final int w = N4ViewGroup.getChildWidth(null, viewOptions, boxType, childViewHandler -> defaultWidth == 0 ? widthSize - marginWidth : defaultWidth);
        final int h = N4ViewGroup.getChildHeight(null, viewOptions, boxType, childViewHandler -> defaultHeight == 0 ? (heightSize - marginHeight) >> 1 : defaultHeight);

        final int widthMeasureSpec;
        final int heightMeasureSpec;

        if (w == -1)
        {
            // match the parent
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        else if (w == -2)
        {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, innerWidthMode);
        }
        else if (w >= 0)
        {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        }
        else
        {
            widthMeasureSpec = width;
            N4Factory.getInstance().errorOccured("Unknown width value: " + w+ "; type: " + childView.getClass().getSimpleName());
        }


        if (h == -1)
        {
            // match the parent
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        else if (h == -2)
        {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, innerHeightMode);
        }
        else if (h >= 0)
        {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        else
        {
            heightMeasureSpec = height;
            N4Factory.getInstance().errorOccured("Unknown height value: " + h + "; type: " + childView.getClass().getSimpleName());
        }

        View view = (View)childView;
        view.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // Important: remove focusable View from current position so that auto focus mechanism does not trigger!
        m_dummyFocusViewToPreventAutoFocus.layout(-50, -50, -49, -49);

        try
        {
            removeInputContainerViews();

            int width = right - left;
            int height = bottom - top;

            if (width <= 0 || height <= 0)
                return;

            // Square sizes count as landscape.
            m_portrait = width < height;

            long time = m_logTestTimes ? System.currentTimeMillis() : 0;

            if (m_desktopView != null)
            {
                if (m_inputMethodContainerView != null && super.indexOfChild(m_inputMethodContainerView) >= 0)
                {
                    layoutChildView(m_inputMethodContainerView, 0, 0, width, height);
                }

                if (m_notificationView != null && super.indexOfChild((View)m_notificationView) >= 0)
                {
                    layoutChildView(m_notificationView, 0, 0, width, height);
                }

                // Runs once with the input method placed, since its top clips the visible rect,
                // and again after the desktop layout; each run notifies listeners only if the rect
                // actually changed.
                updateGlobalPositionsAndVisibleAreas();

                N4ViewHelper.setViewLayout(m_desktopView, 0, 0, width, height);

                updateGlobalPositionsAndVisibleAreas();
            }

            // Only one helper gets the new screen size, and drag-and-drop wins over reordering,
            // matching the touch dispatch order.
            if (m_dragAndDropHelper != null)
            {
                m_dragAndDropHelper.onLayoutScreen(width, height);
            }
            else if (m_reorderingHelper != null)
            {
                m_reorderingHelper.onLayoutScreen(width, height);
            }

            if (m_logTestTimes)
            {

                time = System.currentTimeMillis() - time;
                System.out.println("LayoutEvent: time=" + String.valueOf(time) + "; changed=" + String.valueOf(changed) + "; l=" + String.valueOf(left) + ", t=" + String.valueOf(top) + ", r=" + String.valueOf(right) + ", b=" + String.valueOf(bottom));
            }
        }
        catch (Exception e)
        {
            N4Factory.getInstance().errorOccured("Exception in layout", e);
        }
    }

    /**
     * Places a measured child inside the given box using its scaled margins, alignment bits and
     * offset; the offset is added after alignment.
     */
    private void layoutChildView(N4ViewHandler childView, int left, int top, int width, int height)
    {
        View view = (View)childView;

        int childWidth = view.getMeasuredWidth();
        int childHeight = view.getMeasuredHeight();

        final N4ViewOptions viewOptions = getViewOptions();
        final N4BoxType boxType = childView.getBoxConfig();
        final N4Margin margin = boxType.get_margin();
        final int marginLeft = viewOptions.scale(margin.getLeft());
        final int marginTop = viewOptions.scale(margin.getTop());
        final int marginRight = viewOptions.scale(margin.getRight());
        final int marginBottom = viewOptions.scale(margin.getBottom());

        final int alignmentInParent = boxType.get_alignmentInParent();
        final N4Offset offset = boxType.get_offset();
        final int offsetX = viewOptions.scale(offset.getX());
        final int offsetY = viewOptions.scale(offset.getY());

        int dy;
        int dx;

        // Bit 0x1 puts the child at the left margin; bit 0x4 puts it against the right margin, for
        // example 1080 - 300 - 10 = 770; otherwise it is centered.
        if ((alignmentInParent & 0x1) != 0)
        {
            dx = left + marginLeft;
        }
        else if ((alignmentInParent & 0x4) != 0)
        {
            dx = left + (width - (childWidth + marginRight)); // no rounding!
        }
        else
        {
            // Centering rounds up: width 1080, child 300 and margins 10 + 10 leave 760, giving 380
            // and dx 390; with 761 left over, 762 >> 1 gives 381.
            int horzDiff = width - childWidth - marginLeft - marginRight;
            horzDiff++;
            horzDiff >>= 1;
            dx = left + marginLeft + horzDiff;
        }

        // Bit 0x10 puts the child at the top margin, a clear 0x20 bit puts it against the bottom
        // margin, and the remaining case centers it with the same rounding as above.
        if ((alignmentInParent & 0x10) != 0)
        {
            dy = top + marginTop;
        }
        else if ((alignmentInParent & 0x20) == 0)
        {
            dy = top + (height - (childHeight + marginBottom)); // no rounding!
        }
        else
        {
            int vertDiff = height - childHeight - marginTop - marginBottom;
            vertDiff++;
            vertDiff >>= 1;
            dy = top + marginTop + vertDiff;
        }

        dx += offsetX;
        dy += offsetY;

        N4ViewHelper.setViewLayout(view, dx, dy, dx + childWidth, dy + childHeight);
    }

    @Override
    public void onGlobalLayout()
    {
        updateGlobalPositionsAndVisibleAreas();
    }

    /**
     * Popups, scroll views and spacers are updated only when the visible rect differs from the
     * stored one, so repeated global layouts with no change do no work.
     */
    private final void updateGlobalPositionsAndVisibleAreas()
    {
        if (updateDisplayVisibleRect())
        {
            updatePopupPositions(this);
            updateScrollView();
            updateSpacer();
        }
    }

    /**
     * Returns true and stores a copy when the visible area changed. For example, with the view at
     * screen y 80 and 1840 tall and a visible frame ending at 1200, the intersection is 80..1200,
     * which the offset turns into local 0..1120.
     */
    private final boolean updateDisplayVisibleRect()
    {
        // Detect Size change of display
        Rect rectVisible = m_rectTemp;
        getWindowVisibleDisplayFrame(rectVisible);

        Rect rect = m_rectTemp2;
        getLocationOnScreen(m_location);
        rect.left = m_location[0];
        rect.top = m_location[1];
        rect.right = rect.left + getWidth();
        rect.bottom = rect.top + getHeight();

        rectVisible.intersect(rect);

        rectVisible.offset(-m_location[0], -m_location[1]);

        // Reduce the visible area by the input method, if one is shown
        if (m_inputMethodContainerView != null)
        {
            // The container's window position caps the bottom, so area covered by the custom input
            // method counts as not visible.
            m_inputMethodContainerView.getLocationInWindow(m_location);
            if (m_location[1] < rectVisible.bottom)
            {
                rectVisible.bottom = m_location[1];
            }
        }

        if (m_rectVisibleFrame != null && m_rectVisibleFrame.equals(rectVisible))
        {
            return false;
        }

        m_rectVisibleFrame = new Rect(rectVisible);
        return true;
    }

    /**
     * Pushes the popup layer at the head of the list and returns the current visible rect, which
     * is null before the first update.
     */
    public Rect attachPopupLayer(N4PopupLayerView popupLayerView)
    {
        popupLayerView.m_nextView = m_firstAttachedPopupLayerWindow;
        m_firstAttachedPopupLayerWindow = popupLayerView;

        return m_rectVisibleFrame;
    }

    /**
     * Unlinks by identity and clears the entry's next field; layers that are not in the list are
     * ignored.
     */
    public void detachPopupLayer(N4PopupLayerView popupLayerView)
    {
        N4PopupLayerView entry = m_firstAttachedPopupLayerWindow;
        N4PopupLayerView prev = null;

        while (entry != null)
        {
            if (entry == popupLayerView)
            {
                if (prev != null)
                {
                    prev.m_nextView = entry.m_nextView;
                }
                else
                {
                    m_firstAttachedPopupLayerWindow = entry.m_nextView;
                }

                entry.m_nextView = null;
                break;
            }

            prev = entry;
            entry = entry.m_nextView;
        }
    }

    /**
     * The next entry is read before each update, so a layer can detach itself during
     * doUpdatePopupWindow without breaking the walk.
     */
    public void updatePopupPositions(View parent)
    {
        N4PopupLayerView view = m_firstAttachedPopupLayerWindow;

        if (view == null)
            return;

        Rect rectVisible = m_rectVisibleFrame;

        while (view != null)
        {
            N4PopupLayerView next = view.m_nextView;
            view.doUpdatePopupWindow(parent, rectVisible);
            view = next;
        }
    }

    /**
     * A newly attached spacer is sized right away from the current visible rect.
     */
    public void attachSpacer(N4GuidedFlowFooterSpacerView spacer)
    {
        spacer.m_nextSpacerView = m_firstSpacerView;
        m_firstSpacerView = spacer;

        updateSpacer(spacer);
    }

    public void detachSpacer(N4GuidedFlowFooterSpacerView spacer)
    {
        N4GuidedFlowFooterSpacerView entry = m_firstSpacerView;
        N4GuidedFlowFooterSpacerView prev = null;
        while (entry != null)
        {
            if (entry == spacer)
            {
                if (prev != null)
                {
                    prev.m_nextSpacerView = entry.m_nextSpacerView;
                }
                else
                {
                    m_firstSpacerView = entry.m_nextSpacerView;
                }

                entry.m_nextSpacerView = null;
                break;
            }

            prev = entry;
            entry = entry.m_nextSpacerView;
        }
    }

    /**
     * The spacer height is how far this view's bottom extends below the visible bottom, clamped at
     * 0. For example, window y 0, height 1920 and visible bottom 1200 give 720; with nothing
     * hidden it is 0. Nothing happens before the first visible-rect update.
     */
    public void updateSpacer(N4GuidedFlowFooterSpacerView spacer)
    {
        Rect rectVisible = m_rectVisibleFrame;
        if (rectVisible != null)
        {
            getLocationInWindow(m_location);

            int diff = m_location[1] + getHeight() - rectVisible.bottom;
            if (diff < 0)
            {
               diff = 0;
            }
            spacer.updateSpacerHeight(diff);
        }
    }

    /**
     * Walks newest first and reads the next entry before each update, so a spacer may detach
     * during the call.
     */
    public void updateSpacer()
    {
        N4GuidedFlowFooterSpacerView view = m_firstSpacerView;

        if (view == null)
            return;
    
        while (view != null)
        {
            N4GuidedFlowFooterSpacerView next = view.m_nextSpacerView;
            updateSpacer(view);
            view = next;
        }
    }

    /**
     * A newly attached scroll view gets the current visible rect at once, if one exists.
     */
    public void attachScrollView(N4ScrollView scrollView)
    {
        scrollView.m_nextScrollView = m_firstScrollView;
        m_firstScrollView = scrollView;

        updateScrollView(scrollView);
    }

    public void detachScrollView(N4ScrollView scrollView)
    {
        N4ScrollView entry = m_firstScrollView;
        N4ScrollView prev = null;
        while (entry != null)
        {
            if (entry == scrollView)
            {
                if (prev != null)
                {
                    prev.m_nextScrollView = entry.m_nextScrollView;
                }
                else
                {
                    m_firstScrollView = entry.m_nextScrollView;
                }

                entry.m_nextScrollView = null;
                break;
            }

            prev = entry;
            entry = entry.m_nextScrollView;
        }
    }

    /**
     * Passes the shared stored rect itself, not a copy; it is replaced rather than changed on the
     * next update.
     */
    public void updateScrollView(N4ScrollView scrollView)
    {
        Rect rectVisible = m_rectVisibleFrame;
        if (rectVisible != null)
        {
            scrollView.updateScrollViewVisibleRect(rectVisible);
        }
    }

    public void updateScrollView()
    {
        N4ScrollView view = m_firstScrollView;

        if (view == null)
            return;

        while (view != null)
        {
            N4ScrollView next = view.m_nextScrollView;
            updateScrollView(view);
            view = next;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        m_sequenceNumber++;
    
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (m_logTouch)
        {
            if (action == MotionEvent.ACTION_DOWN)
            {
                N4Log.d("TOUCH", "ACTION_DOWN");
            }
            else if (action == MotionEvent.ACTION_UP)
            {
                N4Log.d("TOUCH", "ACTION_UP");
            }
            else if (action == MotionEvent.ACTION_MOVE)
            {
                N4Log.d("TOUCH", "ACTION_MOVE x=" + event.getX() + "y=" + event.getY());
            }
        }
        // Pointer-down is always dispatched normally and records the time, position and first
        // pointer id later used to start drags and reordering; it also pauses both idle timers
        // until the gesture ends.
        if (action == MotionEvent.ACTION_DOWN)
        {
            m_lastTouchEventTime = event.getEventTime();
            m_lastTouchX = event.getX();
            m_lastTouchY = event.getY();
            m_lastTouchPointerID = event.getPointerId(0);
            
            // stop timers for our idle screen support
            stopIdle();
        }
        else if (m_dragAndDropHelper != null)
        {
            if (m_dragAndDropHelper.handleTouchEvent(event))
            {
                return true;
            }
        }
        else if (m_reorderingHelper != null)
        {
            if (m_reorderingHelper.handleTouchEvent(event))
            {
                return true;
            }
        }

        boolean result = super.dispatchTouchEvent(event);

        // Ending a gesture forgets the click-outside group and restarts both idle timers.
        if (action == MotionEvent.ACTION_UP)
        {
            m_clickOutsideView = null;
            
            // restart timers for our lock or idle screen support
            restartIdle();
        }

        return result;
    }

    /**
     * Key events never pause the timers; each one just restarts them after dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) 
    { 
        m_sequenceNumber++;
        boolean result = super.dispatchKeyEvent(event); 
        
        // restart (implicit) input timers for our lock or idle screen support
        restartIdle();
        
        return result;
    	       
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event)
    {
        m_sequenceNumber++;
        boolean result = super.dispatchGenericMotionEvent(event);

        // restart (implicit) input timers for our lock or idle screen support
        restartIdle();

        return result;
    }

    @Override
    public void dispatchDraw(Canvas canvas) 
    {
    	if (m_logDraw)
    	{
    		N4Log.d("DRAW", "draw");
    	}
    	super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
    	super.onDraw(canvas);
    }

    public void setRequestIgnoreFocus(boolean ignore)
    {
        m_ignoreRequestFocus = ignore;
    }
    
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect)
    {
        if (m_ignoreRequestFocus)
        {
            return false;
        }

        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public long getLastInputEventTime()
    {
        return m_lastInputEventTime;
    }

    private void updateLastInputEventTime()
    {
        m_lastInputEventTime = System.nanoTime();
    }

    /**
     * A lock-or-idle handler replaces any earlier one and fires once after 60 s without input.
     * Other handlers are polled every 500 ms: internal ones go to the front of the list and others
     * to the end, and the poll is posted only when the list was empty.
     */
    public void addIdle(N4IdleHandler handler, boolean internal)
    {
        if (handler instanceof N4LockOrIdleScreenIdleHandler)
        {
            removeCallbacks(m_lockOrIdleScreenRunnable);

            m_lockOrIdleScreenIdleHandler = (N4LockOrIdleScreenIdleHandler)handler;

            if (m_lockOrIdleScreenIdleHandler != null)
            {
                postDelayed(m_lockOrIdleScreenRunnable, 60000); // TODO such times should go into UIDL
            }
        }
        else
        {
            IdleData idleData = new IdleData(handler);

            if (m_firstIdleData == null)
            {
                m_firstIdleData = idleData;
                m_lastIdleData = idleData;

                postDelayed(this, 500); // TODO such times should go into UIDL
            }
            else if (internal)
            {
                idleData.next = m_firstIdleData;
                m_firstIdleData = idleData;
            }
            else
            {
                m_lastIdleData.next = idleData;
                m_lastIdleData = idleData;
            }
        }
    }

    /**
     * Removes the lock-or-idle handler only if it is the registered one; otherwise it unlinks the
     * first matching node, fixes the tail, and cancels polling when the list becomes empty.
     */
    public void removeIdle(N4IdleHandler handler)
    {
        if (handler instanceof N4LockOrIdleScreenIdleHandler)
        {
            if (handler == m_lockOrIdleScreenIdleHandler)
            {
                removeCallbacks(m_lockOrIdleScreenRunnable);

                m_lockOrIdleScreenIdleHandler = null;
            }
        }
        else
        {
            IdleData forward = m_firstIdleData;
            IdleData backward = null;

            while (forward != null)
            {
                IdleData next = forward.next;

                if (forward.handler == handler)
                {
                    if (backward == null)
                    {
                        m_firstIdleData = next;
                    }
                    else
                    {
                        backward.next = next;
                    }

                    if (m_lastIdleData == forward)
                    {
                        m_lastIdleData = backward;
                    }
                    else
                    {
                        forward.next = null;
                    }

                    if (m_firstIdleData == null)
                    {
                        // Nothing left? -> stop handling idle events
                        removeCallbacks(this);
                    }

                    break;
                }

                backward = forward;
                forward = next;
            }
        }
    }

    /**
     * Calls every handler once; a handler returning false is unlinked. For example, in A, B, C
     * where B returns false, A stays as backward and A.next becomes C. Polling is posted again
     * only while handlers remain.
     */
    private final void handleIdle()
    {
        IdleData forward = m_firstIdleData;
        IdleData backward = null;

        while (forward != null)
        {
            IdleData next = forward.next;

            if (!forward.handler.onIdle())
            {
                // The removed node's link is cleared after next has been saved, so the walk
                // continues past it.
                forward.next = null;

                if (forward == m_firstIdleData)
                {
                    m_firstIdleData = next;
                }
                else
                {
                    backward.next = next;

                    if (forward == m_lastIdleData)
                    {
                        m_lastIdleData = backward;
                    }
                }
            }
            else
            {
                backward = forward;
            }

            forward = next;
        }

        if (m_firstIdleData != null)
        {
            postDelayed(this, 500); // TODO such times should go into UIDL
        }
        else
        {
            // When every handler was removed, the tail is reset too, which also covers removing
            // the first node while it was also the tail.
            m_lastIdleData = null;
        }    
    }

    /**
     * Cancels pending callbacks without touching the lists, so restartIdle can resume them later.
     */
    private void stopIdle()
    {
        if (m_firstIdleData != null)
        {
            removeCallbacks(this);
        }

        if (m_lockOrIdleScreenIdleHandler != null)
        {
            removeCallbacks(m_lockOrIdleScreenRunnable);
        }
    }

    /**
     * Restarts both timers from now, so idle handlers only run after a full quiet period following
     * the last input.
     */
    private void restartIdle()
    {
        updateLastInputEventTime();

        if (m_firstIdleData != null)
        {
            // handle idle input events for our idle screen support
            removeCallbacks(this);
            postDelayed(this, 500); // TODO such times should go into UIDL
        }

        if (m_lockOrIdleScreenIdleHandler != null)
        {
            // handle idle input events for our lock or idle screen support
            removeCallbacks(m_lockOrIdleScreenRunnable);
            postDelayed(m_lockOrIdleScreenRunnable, 60000); // TODO such times should go into UIDL
        }
    }

    /**
     * Runs once per quiet period; it is not posted again here, only by the next addIdle or
     * restartIdle.
     */
    private void handleLockOrIdleScreen()
    {
        if (m_lockOrIdleScreenIdleHandler != null)
        {
            m_lockOrIdleScreenIdleHandler.onIdle();
        }
    }

    /**
     * The Runnable entry point used by the 500 ms idle polling posts.
     */
    @Override
    public void run()
    {
        handleIdle();
    }

    public N4ScreenView getScreenView()
    {
        return this;
    }

    /**
     * Node of the idle handler list; next is null at the tail.
     */
    private static final class IdleData
    {
        public IdleData next;

        public N4IdleHandler handler;

        public IdleData(N4IdleHandler handler)
        {
            this.handler = handler;
        }
    }
}
