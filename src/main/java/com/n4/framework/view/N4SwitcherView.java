/*
 * Abstract page switcher that shows one page at a time and moves to a neighbour page by touch
 * swipe, mouse wheel or a programmatic call. Neighbour pages come from getPageView and are kept as
 * invisible children; while caching is enabled they are created one per idle callback. During a
 * drag, onSwipeDrag feeds the distance as direct frames to one of two animations: the page
 * transition when a neighbour exists, otherwise a short overscroll of the current page. On release
 * the animation starts from the last fraction. Frame callbacks swap current and target page at the
 * halfway point, and the reset callback rotates the cached neighbours and restarts caching.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.animation.N4AnimationFrameListener;
import com.n4.framework.animation.N4AnimationSetupListener;
import com.n4.framework.animation.transformation.N4ViewOffsetXTransformation;
import com.n4.framework.animation.transformation.N4ViewTransformationSet;

public abstract class N4SwitcherView extends N4FlowLayout implements N4IdleHandler, N4AnimationSetupListener, N4AnimationFrameListener, N4SwipeHandler
{
    private static final boolean USE_HARDWARE_LAYER_WHILE_SWIPE = false;
    
    /**
     * True while this view is registered as idle handler; it stops startPageCaching from
     * registering twice and is cleared when onIdle reports no more work or caching is cancelled.
     */
    private boolean m_idleRequested;
    /**
     * Cached neighbour pages, created lazily by getPrevPageView/getNextPageView and added as
     * invisible children; null means not created yet or no page available.
     */
    private View m_prevPageView;
    private View m_nextPageView;
    /**
     * Transition targets: initNewPage assigns the outgoing and the incoming page to these two sets
     * depending on swipe direction.
     */
    private N4ViewTransformationSet m_transitionTop;
    private N4ViewTransformationSet m_transitionBottom;
    private N4Animation m_pageAnimation;
    /**
     * Animation driven by the current swipe: m_pageAnimation when a neighbour exists,
     * m_overscrollAnimation when the drag goes past the first or last page.
     */
    private N4Animation m_currAnimation;
    /**
     * Overscroll sets; they start disabled and onSwipeDrag enables one of them for the current
     * page and disables the other.
     */
    private N4ViewTransformationSet m_overscrollTopmost;
    private N4ViewTransformationSet m_overscrollBottommost;
    private N4Animation m_overscrollAnimation;
    private N4SwipeHelper m_swipeHelper;
    private boolean m_horizontalSwiping;
    /**
     * Direction of the current swipe: 1 for positive distance (previous page), -1 for negative
     * distance (next page), 0 while no target is chosen.
     */
    private int m_currSwipeDirection;
    /**
     * Page counted as current during the swipe and the page being swiped in;
     * onAnimationFrameBefore swaps these two when progress crosses half way.
     */
    private View m_swipeCurrPageView;
    private View m_swipePageView;
    /**
     * Former target, kept when the drag direction flips so it can be hidden once the swipe
     * settles.
     */
    private View m_swipePageView2;
    private boolean m_pageChanged;
    /**
     * Fraction last applied by doAnimationFrame; onSwipeEndDrag starts the animation from it and
     * then sets it to NaN.
     */
    private float m_lastFraction;
    /**
     * Set around the reset in onSwipeDrag so onAnimationReset does not treat that reset as the end
     * of a swipe.
     */
    private boolean m_ignoreReset;
    /**
     * Accumulated wheel scroll; m_completeDistance is the distance along the swipe axis and
     * m_viewSize the width or height it is divided by.
     */
    private float m_scroll;
    private float m_viewSize;
    private float m_completeDistance;
    
    public N4SwitcherView(Context context)
    {
        super(context);
        
        // Animation to transition view from current to next page
        N4ViewTransformationSet transTop = new N4ViewTransformationSet();
        transTop.addTransformation(new N4ViewOffsetXTransformation(1, -1, 0));
        m_transitionTop = transTop;
        N4ViewTransformationSet transBottom = new N4ViewTransformationSet();
        transBottom.addTransformation(new N4ViewOffsetXTransformation(1, 0, 1));
        m_transitionBottom = transBottom;
        N4Animation anim = new N4Animation();
        anim.addTransformation(m_transitionTop);
        anim.addTransformation(m_transitionBottom);
        anim.setAnimationSetupListener(this);
        anim.setAnimationFrameListener(this);
        anim.setAutoResetAfterEnd(true);
        anim.setDuration(125);
        m_pageAnimation = anim;
        m_currAnimation = anim;
        
        // Animation to overscroll a transition
        N4ViewTransformationSet osTopmost = new N4ViewTransformationSet();
        osTopmost.addTransformation(new N4ViewOffsetXTransformation(1, 0, .05f));
        osTopmost.setInterpolator(new DecelerateInterpolator());
        osTopmost.enableTransformation(false);
        m_overscrollTopmost = osTopmost;
        N4ViewTransformationSet osBottommost = new N4ViewTransformationSet();
        osBottommost.addTransformation(new N4ViewOffsetXTransformation(1, -.05f, 0));
        osBottommost.setInterpolator(new DecelerateInterpolator());
        osBottommost.enableTransformation(false);
        m_overscrollBottommost = osBottommost;
        anim = new N4Animation();
        anim.addTransformation(m_overscrollTopmost);
        anim.addTransformation(m_overscrollBottommost);
        anim.setAnimationSetupListener(this);
        anim.setAnimationFrameListener(this);
        anim.setAutoResetAfterEnd(true);
        anim.setDuration(35);
        m_overscrollAnimation = anim;
    }

    /**
     * Drops both cached neighbours so they are fetched again from getPageView; a view is only
     * removed from this layout if it is still a child of it.
     */
    protected void resetCachedViews()
    {
        // Remove all cached views from parent if attached...
        View prevPageView = m_prevPageView;
        if (prevPageView != null)
        {
            if (prevPageView.getParent() == this)
                removeView(m_prevPageView);
            m_prevPageView = null;
        }
        View nextPageView = m_nextPageView;
        if (nextPageView != null)
        {
            if (nextPageView.getParent() == this)
                removeView(m_nextPageView);
            m_nextPageView = null;
        }
        
        // ...and recreate them
        startPageCaching();
    }

    /**
     * Views implementing N4ViewHandler receive the change through their own method; other views
     * get plain setVisibility.
     */
    private static final void setViewVisibility(View view, int visibility)
    {
        if (view instanceof N4ViewHandler)
            ((N4ViewHandler) view).setViewVisibility(visibility);
        else
            view.setVisibility(visibility);
    }

    /**
     * Fetches the previous page via getPageView(false) only while the field is null, so a null
     * result is asked for again on the next call. A new view without parent is added invisible
     * after the existing children.
     */
    private final View getPrevPageView()
    {
        if (m_prevPageView == null)
        {
            // Create new page view (usually the previous page)
            m_prevPageView = getPageView(false);
            
            if (m_prevPageView != null && m_prevPageView.getParent() == null)
            {
                // Prepare view: It will be used for the next page transition
                setViewVisibility(m_prevPageView, View.INVISIBLE);
                addView(m_prevPageView);
            }
        }
        return m_prevPageView;
    }
    /**
     * Same as getPrevPageView for the next page, but the new view is inserted at index 0 of the
     * child list.
     */
    private final View getNextPageView()
    {
        if (m_nextPageView == null)
        {
            // Create new page view (usually the next page)
            m_nextPageView = getPageView(true);
            
            if (m_nextPageView != null && m_nextPageView.getParent() == null)
            {
                // Prepare view: It will be used for the next page transition
                setViewVisibility(m_nextPageView, View.INVISIBLE);
                addView(m_nextPageView, 0);
            }
        }
        return m_nextPageView;
    }

    /**
     * One caching step per idle call: at most one missing neighbour is created and true is
     * returned so onIdle asks to be called again; once no neighbour is created, the subclass hook
     * decides.
     */
    public boolean doPageCaching()
    {
        // Cache required views (if swiping support is active and they aren't cached yet)
        if (m_nextPageView == null && getNextPageView() != null) return true;
        if (m_prevPageView == null && getPrevPageView() != null) return true;
        
        // Perform additional page caching...
        return doAdditionalPageCaching();
    }
    
    public void startPageCaching()
    {
        // Registers only once and only when the subclass enables caching.
        if (!m_idleRequested && isPageCachingSupported())
        {
            // Start idle handler...
            m_idleRequested = true;
            addIdleHandler(this, true);
        }
    }

    private void cancelPageCaching()
    {
        // Cancel currently running idle handler...
        if (m_idleRequested)
        {
            m_idleRequested = false;
            removeIdleHandler(this);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        
        // (Re)start page caching...
        startPageCaching();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Cancel page caching...
        cancelPageCaching();
        
        super.onDetachedFromWindow();
    }
    
    /**
     * The swipe helper is told about the request before the normal ViewGroup handling.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {
        // Disallow swipes...
        if (m_swipeHelper != null) m_swipeHelper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
        
        // Forward request...
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Subclass hooks: caching is off unless overridden, and doAdditionalPageCaching returns true
     * while it still has idle work.
     */
    public boolean isPageCachingSupported()
    {
        return false;
    }

    public boolean doAdditionalPageCaching()
    {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (!isSwipingSupported())
        {
            return super.onInterceptTouchEvent(event);
        }
        else
        {
            // The helper is created on first use and gets this view both as host and as swipe
            // handler.
            if (m_swipeHelper == null) m_swipeHelper = new N4SwipeHelper(this, this);
            
            if (m_swipeHelper.doInterceptTouchEvent(event))
            {
                return true;
            }
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!isSwipingSupported())
        {
            return super.onTouchEvent(event);
        }
        else
        {
            if (m_swipeHelper == null) m_swipeHelper = new N4SwipeHelper(this, this);

            // Null from the helper means the event goes to the default handling but is still
            // reported as consumed; true consumes it outright.
            Boolean processed = m_swipeHelper.doTouchEvent(event);
            if (processed == null)
            {
                super.onTouchEvent(event);
                return true;
            }
            else if (processed)
            {
                return true;
            }
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        // Only pointer wheel scrolls are handled, and the event is never reported as consumed.
        if ( ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) && event.getAction() == MotionEvent.ACTION_SCROLL)
        {
            // Switch pages if required...
            float dist;
            // With meta-state bit 0x00000001 set, the raw vertical axis value is used, otherwise
            // its negation.
            if ((event.getMetaState() & 0x00000001) != 0)
                dist = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            else
                dist = -event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            // Wheel input is ignored while an animation runs. Example: m_viewSize 5 and two steps
            // with dist 1 give m_scroll 2, ratio 0.4, so switchPage(-1, true) runs and the sum
            // restarts at 0.
            if (!m_currAnimation.isRunning())
            {
                m_scroll += dist;
                // m_horizontalSwiping is only refreshed in getAllowedSwipeDirection, so until that
                // is called the height is used here.
                m_viewSize = m_horizontalSwiping ? getWidth() : getHeight();
                if ((Math.abs(m_scroll / m_viewSize) >= .4f))
                {
                    switchPage((m_scroll > 0) ? -1 : 1, true);
                   
                    m_scroll = 0;
                }
            }
        }
        return false;
    }

    public boolean isSwipingSupported()
    {
        return false;
    }

    public boolean isHorizontalSwiping()
    {
        return true;
    }
    
    @Override
    public int getAllowedSwipeDirection()
    {
        if (!isSwipingSupported()) return 0;

        // Caches the axis for the other swipe methods, which read m_horizontalSwiping instead of
        // calling isHorizontalSwiping.
        m_horizontalSwiping = isHorizontalSwiping();
        
        // 1 = horizontal, 2 = vertical
        return m_horizontalSwiping ? 1 : 2;
    }

    @Override
    public boolean isSwipePositionInside(int x, int y, int direction)
    {
        // Return true if swipe is allowed...
        return true;
    }

    @Override
    public void onSwipeTouchInit(N4SwipeInitValues initValues)
    {
        // Refreshed first because the fractions below divide by it.
        m_viewSize = m_horizontalSwiping ? getWidth() : getHeight();
        
        // Check for playing animation...
        boolean isRunning = m_currAnimation.isRunning();
        boolean playReverse = m_currAnimation.isPlayingReverse();
        m_currAnimation.stop();
        // A touch during a running animation takes it over where it stopped: cache bookkeeping is
        // settled and dragging starts at the matching distance.
        if (isRunning)
        {
            doSwipeStop();
            
            // Start drag mode directly...
            initValues.setInDragMode(true);
            
            // Keep current animation position...
            float fraction = m_currAnimation.getCurrentTimeFraction();
            // Past half way the current and target views were already swapped, so the direction is
            // reversed and the transition retargeted to the swapped pair.
            if (m_pageChanged)
            {
                // Page switch detected...
                m_currSwipeDirection *= -1;
                m_pageChanged = false;
                initNewPage(m_swipeCurrPageView, m_swipePageView, m_currSwipeDirection);
            }
            else
            {
                if (playReverse) fraction = 1-fraction;
                if (m_currSwipeDirection != -1) fraction = 1-fraction;
            }
            
            // Calculate and apply fraction (range: [-1,0] for prev page and [0,1] for next page)
            float newFraction;
            // Converts the time fraction into a start distance. Example: direction 1, stopped at
            // 0.3 playing forward: fraction becomes 0.7, newFraction 0.3, distance 0.3 ×
            // m_viewSize, the value doAnimationFrame maps back to fraction 0.3.
            if (m_currSwipeDirection != -1)
                newFraction = 1-fraction;
            else
                newFraction = (1-fraction) * (-1);
            m_lastFraction = newFraction;
            m_completeDistance = newFraction * m_viewSize;
            if (isHorizontalSwiping())
                initValues.setHorizontalStartDistance(m_completeDistance);
            else
                initValues.setVerticalStartDistance(m_completeDistance);

            System.out.println("onSwipeTouchInit(true): lastFraction=" + m_lastFraction + "; playReverse=" + playReverse + "; completeDistance=" + m_completeDistance + "; currSwipeDirection=" + m_currSwipeDirection);
        }
        else
        {
            // Reset swipe state
            m_currSwipeDirection = 0;
            m_lastFraction = 0;
        }
    }

    @Override
    public void onSwipeStartDrag()
    {
        // Swipe: Start
        m_swipeCurrPageView = getCurrPageView();
        
        // We are doing something big, so cancel page caching to avoid performance issues
        cancelPageCaching();
    }

    public abstract View getCurrPageView();

    /**
     * Hook called each time the halfway point is crossed in either direction, with the page now
     * counted as current.
     */
    public void onPageChanged(View newCurrentPage)
    {
    }

    @Override
    public void onSwipeDrag(float distanceX, float distanceY)
    {
        // Swipe: Update
        if (!isHorizontalSwiping()) distanceX = distanceY;
        m_completeDistance = distanceX;
        int direction = (distanceX < 0) ? -1 : 1;
        // A direction change, including the first drag step after a plain touch, resets the
        // animation and picks a new target.
        if (direction != m_currSwipeDirection)
        {
            // Reset animation...
            m_ignoreReset = true;
            m_currAnimation.reset();
            m_ignoreReset = false;
            
            // Direction changed: Reset animation and switch page if required...
            m_currSwipeDirection = direction;
            m_pageChanged = false;
            View prevView = m_swipeCurrPageView;
            View newView = (direction == -1) ? getNextPageView() : getPrevPageView();
            // If the neighbour is the current page itself there is nothing to switch and the
            // targets stay.
            if (prevView != newView)
            {
                // Hide previous view...
                View oldView = m_swipePageView;
                if (oldView != null) setViewVisibility(oldView, View.INVISIBLE);
                
                m_swipeCurrPageView = prevView;
                // The displaced target is kept and hidden; doSwipeStop or doSwipeReset release it
                // later.
                m_swipePageView2 = m_swipePageView;
                m_swipePageView = newView;
                
                if (newView != null)
                {
                    // Set transition animation...
                    m_currAnimation = m_pageAnimation;
                    initNewPage(prevView, newView, direction);
                }
                else
                {
                    // Set overscroll animation...
                    m_currAnimation = m_overscrollAnimation;

                    // No neighbour: direction 1 means nothing before the current page, so
                    // m_overscrollTopmost moves it, otherwise m_overscrollBottommost.
                    if (direction == 1)
                    {
                        m_overscrollTopmost.setTarget(prevView);
                        m_overscrollTopmost.enableTransformation(true);
                        m_overscrollBottommost.enableTransformation(false);
                    }
                    else
                    {
                        m_overscrollBottommost.setTarget(prevView);
                        m_overscrollBottommost.enableTransformation(true);
                        m_overscrollTopmost.enableTransformation(false);
                    }
                }
            }

            // Switch to "drag again" state so that we can change animation without stop...
            doAnimationFrame();
        }
        else
        {
            // Update animation frame
            doAnimationFrame();
        }
    }

    @Override
    public void onSwipeEndDrag(float distanceX, float velocityX, float distanceY, float velocityY, int screenX, int screenY)
    {
        // Swipe: End
        if (!isHorizontalSwiping())
        {
            // Vertical swipes use the Y values.
            velocityX = velocityY;
            distanceX = distanceY;
        }

        // Calculate additional distance based on velocity (and make sure it's not too large)
        float addDistance = m_viewSize * (velocityX / (2.5f * m_viewSize));
        System.out.println("Distance: " + distanceX + "; addDistance=" + addDistance);
        m_completeDistance = distanceX + addDistance;
        
        // Check if view is complete...
        float progress = Math.abs(m_completeDistance / m_viewSize);
        // The swipe is undone in overscroll (no target page) or when the total is under half the
        // view size.
        boolean restore = (m_swipePageView == null) || (progress < .5f);
        
        // Initialize animation...
        float startFraction = m_lastFraction;
        // Rest is fraction 0 for direction 1 and 1 for -1, so completing plays forward for 1 and
        // backward for -1; a total opposite to the drag direction flips it again. Example:
        // direction 1, total -480 at size 800: progress 0.6, restore false, the second flip sets
        // playReverse and the page slides back.
        boolean playReverse = restore ? true : false;
        boolean reverseDirection = (m_completeDistance < 0) ? true : false;
        if (m_currSwipeDirection == -1) playReverse = !playReverse;
        if (m_currSwipeDirection != (reverseDirection ? -1 : 1)) playReverse = !playReverse;

        System.out.println("onSwipeEndDrag(): distance=" + m_completeDistance + "; startFraction=" + startFraction + "; playReverse=" + playReverse + "; currSwipeDirection=" + m_currSwipeDirection);
        
        // Reset swipe state...
        m_completeDistance = 0;
        m_lastFraction = Float.NaN;

        // Start animation...
        m_currAnimation.start(startFraction, playReverse);
    }

    /**
     * Direction 1 maps to distance / size (0 at rest, 1 when complete), direction -1 adds 1 (1 at
     * rest, 0 when complete). Example: size 800, distance -200 gives 0.75. Nothing happens while
     * no direction is chosen.
     */
    private final void doAnimationFrame()
    {
        int direction = m_currSwipeDirection;
        if (direction == 0) return;
        float fraction = m_completeDistance / m_viewSize;
        if (direction == -1) fraction += 1;
        m_lastFraction = fraction;
        m_currAnimation.directFrame(fraction);
    }

    public void onSwipeFinished()
    {
    }

    @Override
    public void onSwipeInit()
    {
    }
    
    /**
     * When the swipe switched pages, the shown page equals one cached neighbour: the former
     * current page becomes the opposite neighbour, the view it replaces is removed unless it is
     * the same one, and the used slot is cleared for caching to refill. Otherwise neither branch
     * matches.
     */
    private final void handlePrevNextPage()
    {
        View swipePageView = m_swipePageView;
        View swipeCurrPageView = m_swipeCurrPageView;
        if (m_nextPageView == swipeCurrPageView)
        {
            View prevPageView = m_prevPageView;
            if ((prevPageView != null) && (prevPageView != swipePageView)) removeView(prevPageView);
            m_prevPageView = swipePageView;
            m_nextPageView = null;
        }
        else if (m_prevPageView == swipeCurrPageView)
        {
            View nextPageView = m_nextPageView;
            if ((nextPageView != null) && (nextPageView != swipePageView)) removeView(nextPageView);
            m_nextPageView = swipePageView;
            m_prevPageView = null;
        }
    }
    
    /**
     * Used when a touch interrupts a running animation: the cache is settled but the swipe views
     * stay, since the drag continues with them.
     */
    private final void doSwipeStop()
    {
        // Animation finished with swipe: Set actual current and next page...
        handlePrevNextPage();
        
        // Release 2nd swipe page...
        if (m_pageChanged)
        {
            View prevSwipePageView = m_swipePageView2;
            if (prevSwipePageView != null)
            {
                setViewVisibility(prevSwipePageView, View.INVISIBLE);
                m_swipePageView2 = null;
            }
        }
    }
    
    /**
     * End of a page transition: hides the page left off screen (after a switch that is the former
     * current page, swapped in by onAnimationFrameBefore), settles the cache, clears all swipe
     * state and calls onSwipeFinished.
     */
    private final void doSwipeReset()
    {
        // Animation finished with swipe reset: Reset temporary next page...
        if (m_swipePageView != null) setViewVisibility(m_swipePageView, View.INVISIBLE);
        
        // Release 2nd swipe page...
        if (m_swipePageView2 != null)
        {
            setViewVisibility(m_swipePageView2, View.INVISIBLE);
            m_swipePageView2 = null;
        }
        
        // Remember current view...
        View swipeCurrPageView = m_swipeCurrPageView;
        
        // Find out which is the actual next page...
        handlePrevNextPage();

        // Reset...
        m_swipeCurrPageView = null;
        m_swipePageView = null;
        m_swipePageView2 = null;
        m_currSwipeDirection = 0;
        m_pageChanged = false;
        
        // Fire swipe finished...
        onSwipeFinished();
    }
    
    /**
     * Direction 1 (previous page) gives m_transitionBottom the outgoing page and m_transitionTop
     * the incoming one; direction -1 swaps the roles. Also makes the page transition the current
     * animation.
     */
    private void initNewPage(View prevView, View newView, int direction)
    {
        m_currAnimation = m_pageAnimation;
        if (direction == 1)
        {
            // User wants prev page: Place old view in front...
            m_transitionBottom.setTarget(prevView);
            m_transitionTop.setTarget(newView);
        }
        else
        {
            // User wants next page: Place new view in front...
            m_transitionBottom.setTarget(newView);
            m_transitionTop.setTarget(prevView);
        }
    }

    /**
     * Switch without touch, where direction 1 means the next page. Ignored while an animation is
     * started or running; nothing starts if that neighbour is missing.
     */
    protected void switchPageAnimated(int direction)
    {
                // Get next page view if available ...
                if (m_currAnimation.isStartedOrRunning()) return;
                
                m_completeDistance = 0;
                m_lastFraction = 0;
                
                View newView = (direction == 1) ? getNextPageView() : getPrevPageView();
                if (newView != null)
                {
                    m_viewSize = m_horizontalSwiping ? getWidth() : getHeight();
                    // Stored in drag convention: the next page is swipe direction -1, starting at
                    // fraction 1 and playing backward to 0; the previous page starts at 0 and
                    // plays forward.
                    m_currSwipeDirection = -direction;
                    View prevView = m_swipeCurrPageView = getCurrPageView();
                    m_swipePageView = newView;
                    initNewPage(prevView, newView, m_currSwipeDirection);
                    boolean reverse = false;
                    float startFraction = m_lastFraction;
                    if (m_currSwipeDirection == -1)
                    {
                        startFraction += 1;
                        reverse = true;
                    }
                    m_currAnimation.start(startFraction, reverse);
                }
                m_lastFraction = Float.NaN;
    }

    public abstract boolean switchPage(int direction, boolean animate);

    /**
     * Returns whichever animation the current swipe drives, transition or overscroll.
     */
    protected N4Animation getSwipeAnimation()
    {
        return m_currAnimation;
    }

    @Override
    public boolean onIdle()
    {
        // True asks for another idle call; an exception from caching is printed and ends caching
        // like finished work.
        try
        {
            // Perform required page caching...
            if (isPageCachingSupported() && doPageCaching()) return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        // Caching done...
        m_idleRequested = false;
        return false;
    }

    @Override
    public void onAnimationFrameBefore(N4Animation sender, float fraction)
    {
        boolean pageChanged;
        // Converts to progress of the target page and swaps current and target views whenever
        // progress crosses 0.5 either way, notifying each time. Example: direction -1 at fraction
        // 0.4 gives progress 0.6, so the target becomes current. With no target the flag stays
        // false.
        if (m_currSwipeDirection == -1) fraction = 1-fraction;
        if ((m_swipePageView != null) && (fraction >= .5f))
            pageChanged = true;
        else
            pageChanged = false;
        if (m_pageChanged != pageChanged)
        {
            // Page change detected...
            m_pageChanged = pageChanged;
            View oldCurrPageView = m_swipeCurrPageView;
            m_swipeCurrPageView = m_swipePageView;
            m_swipePageView = oldCurrPageView;
            
            // Notify...
            onPageChanged(m_swipeCurrPageView);
        }
    }

    @Override
    public void onAnimationSetup(N4Animation sender)
    {
    }

    @Override
    public void onAnimationFrameAfter(N4Animation sender, float fraction)
    {
        // Targets are added invisible; this makes the swipe page visible on its first frame.
        if (m_swipePageView != null && m_swipePageView.getVisibility() != View.VISIBLE) setViewVisibility(m_swipePageView, View.VISIBLE);
    }

    @Override
    public void onAnimationReset(N4Animation sender)
    {
        // Only resets of the page transition outside onSwipeDrag clear the swipe and restart
        // caching; overscroll resets are not handled here.
        if (m_currAnimation == m_pageAnimation)
        {
            if (!m_ignoreReset)
            {
                // Animation finished with swipe reset: Reset temporary page...
                doSwipeReset();
                
                // Start caching again...
                startPageCaching();
            }
            return;
        }
    }

    /**
     * Returns the next page for true and the previous one for false, or null when none exists,
     * which leads to overscroll; a returned view without parent is added by the cached getters.
     */
    public abstract View getPageView(boolean goToNext);
}
