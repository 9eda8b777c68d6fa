package com.n4.framework.view.fields;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ClearOverlayType;
import com.n4.framework.view.N4SwipeBaseView;
import com.n4.framework.view.N4SwipeHandler;
import com.n4.framework.view.N4SwipeHelper;
import com.n4.framework.view.N4SwipeInitValues;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * N4ClearOverlayView displays a view for clearing fields longer text.
 * <p/>
 * It displays a button which can be used to clear a longer text value.
 */
public class N4ClearOverlayView extends N4SwipeBaseView implements N4SwipeHandler {

    /**
     * The width the overlay opens to. It is measured on the first swipe touch, and 0 means it is
     * not measured yet.
     */
    private int m_clearOverlayCalcWidth = 0;
    private N4ClearOverlayViewAPI m_clearOverlayAPI;
    private N4IconBoxView m_iconBoxView;

    private N4SwipeHelper m_swipeHelper;


    /**
     * Constructs a new N4 clear overlay view.
     *
     * @param context           the context of the class
     * @param clearOverlayAPI   The API for communication between the views.
     */
    public N4ClearOverlayView(final Context context, N4ClearOverlayViewAPI clearOverlayAPI) {
        super(context);
        m_clearOverlayAPI = clearOverlayAPI;

        m_iconBoxView = new N4IconBoxView(context);
        addView(m_iconBoxView);
    }

    /**
     * Set the API for communication between the views.
     * @param clearOverlayAPI
     */
    public void setClearOverlayAPI(N4ClearOverlayViewAPI clearOverlayAPI){
        m_clearOverlayAPI = clearOverlayAPI;
    }
    /**
     * Getter for the N4IconBoxView.
     *
     * @return The m_iconBox instance.
     */
    public N4IconBoxView getIconBoxView() {
        return m_iconBoxView;
    }


    @Override
    protected void onUpdateConfig(final N4BoxType config) {
        final N4ClearOverlayType clearOverlayConfig = (N4ClearOverlayType) config;

        m_iconBoxView.updateConfig(clearOverlayConfig.get_Icon());
        super.onUpdateConfig(config);
    }

    /**
     * This method calls the clearField method and it forces the overlay to close
     */
    @Override
    public void dispatchActionClick() {
        // The overlay is hidden before the field is cleared and before the click is passed on.
        final boolean isPopupViewModal = true;
        hide(isPopupViewModal);
        m_clearOverlayAPI.clearField();
        super.dispatchActionClick();

    }

    /**
     * Before the first intercept or touch event there is no helper yet, so this request is
     * dropped.
     */
    public void handleRequestDisallowInterceptTouchEvent(final boolean disallow) {
        if (m_swipeHelper != null) {
            m_swipeHelper.doRequestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * The helper is built on first use with the parent at that moment. It keeps that parent even
     * if the view is moved later.
     */
    public boolean handleInterceptTouchEvent(final MotionEvent ev) {
        if (m_swipeHelper == null) {
            m_swipeHelper = new N4SwipeHelper((View) getParent(), this);
        }
        return m_swipeHelper.doInterceptTouchEvent(ev);
    }

    /**
     * Same lazy creation as in handleInterceptTouchEvent. Whichever runs first binds the helper to
     * the parent.
     */
    public Boolean handleTouchEvent(final MotionEvent ev) {
        if (m_swipeHelper == null) {
            m_swipeHelper = new N4SwipeHelper((View) getParent(), this);
        }
        return m_swipeHelper.doTouchEvent(ev);
    }

    @Override
    public int getAllowedSwipeDirection() {
        return 1;
    }

    @Override
    public boolean isSwipePositionInside(final int x, final int y, final int firstIndex) {
        // Every position counts as inside, so a swipe may start anywhere on the view.
        return true;
    }

    @Override
    public void onSwipeTouchInit(final N4SwipeInitValues initValues) {
        // The measurement runs until it yields a positive width. A result of 0 is measured again
        // on the next swipe.
        if (m_clearOverlayCalcWidth <= 0) {
            final int[] measure = new int[2];

            final int oldVisibility = getVisibility();
            // The view is made invisible while the API measures it, then its earlier visibility is
            // restored.
            setVisibility(View.INVISIBLE);
            m_clearOverlayAPI.measureClearOverlay(this, measure);

            setVisibility(oldVisibility);
            m_clearOverlayCalcWidth = measure[0];
        }
        // The drag starts from the current swiped width, negated to match the sign of the drag
        // distance.
        initValues.setHorizontalStartDistance(-getSwipedWidth());
    }

    @Override
    public void onSwipeInit() {

    }

    @Override
    public void onSwipeStartDrag() {

    }

    @Override
    protected void close(final boolean isPopupViewModal) {
        // Always hides with true, whatever the argument.
        hide(true);
    }

    @Override
    public void onSwipeDrag(final float distanceX, final float distanceY) {
        // A leftward drag (negative distanceX) gives a positive width. At or below zero it becomes
        // -1, and above the measured width it is clamped. With width 120: distanceX -150 gives
        // 120, and distanceX 30 gives -1.
        int newSwipeDist = -(int) (distanceX);
        boolean endExact = false;
        if (newSwipeDist <= 0) {
            newSwipeDist = -1; // if width where 0 a open process could close the view directly
            endExact = true;
        }
        final int count = m_clearOverlayCalcWidth;
        if (!endExact && newSwipeDist > count) {
            newSwipeDist = count;
        }
        setSwipedWidth(newSwipeDist);
    }

    @Override
    public void onSwipeEndDrag(final float distanceX, final float distanceY, final float velocityX, final float velocityY,
                               final int outwardsDrag, final int inwardsDrag) {
        // Snaps fully open or closed. With width 100, distanceX -40 and distanceY 300:
        // velocityCalc is 0.2, float1 is -40 + 20 = -20, and translatedVelocity 20 is below 50, so
        // the overlay closes.
        final int swipedWidth = m_clearOverlayCalcWidth;
        final float velocityCalc = distanceY / (swipedWidth * 15.0F);

        final int float1 = (int) (distanceX + swipedWidth * velocityCalc);
        final int translatedVelocity = -float1;
        // Snap open when at least half of the overlay width is reached
        if (translatedVelocity >= swipedWidth >> 1) {
            setSwipedWidth(swipedWidth);
        } else {
            setSwipedWidth(-1);
        }
    }

    public void hideClearOverlay() {
        // Unlike the clear click, this hides with the non-modal flag.
        final boolean isPopupViewModal = false;
        hide(isPopupViewModal);

    }
}
