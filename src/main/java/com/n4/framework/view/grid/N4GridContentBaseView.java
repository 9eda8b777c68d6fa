/*
 * Draws the grid lines of a scrollable content area and an edge glow on each side that can still
 * scroll while the grid view reports active scrolling. It also turns touch swipes, flings and
 * mouse-wheel events into scrolling. Subclasses supply the content size, the row and column
 * counts, the row heights and the group ends. Every scroll request is clamped to the content
 * bounds and then passed to the grid view's scrollViewsBy. A drag that ends moves on in a
 * decelerating flying animation, and when that animation finishes, handleSnap aligns scrollX to
 * the nearest column boundary. The swipe state fields link the swipe callbacks, the animation and
 * its end listener.
 */
package com.n4.framework.view.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.animation.N4AnimationEndListener;
import com.n4.framework.animation.transformation.N4Transformation;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.N4GradientType;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.view.N4SwipeHandler;
import com.n4.framework.view.N4SwipeHelper;
import com.n4.framework.view.N4SwipeInitValues;
import com.n4.framework.view.N4ViewOptions;

/**
 * Base-Class for all grid views who contain the real data.
 */
public abstract class N4GridContentBaseView<GRIDVIEW extends N4GridBaseView> extends N4GridAreaBaseView<GRIDVIEW>
		implements N4SwipeHandler, N4AnimationEndListener, Runnable {
	/**
	 * Creates a new base view where GRIDVIEW specified the view class to use as grid view.
	 */
	public N4GridContentBaseView(Context context, GRIDVIEW gridView) {
		super(context, gridView);
	}

	/**
	 * Vertical scrolling is possible only when the content is strictly taller than the view, so
	 * equal heights give false.
	 */
	public boolean isVerticalScrollingAllowed() {
		return getAreaHeight() > getHeight();
	}

	public boolean isHorizontalScrollingAllowed() {
		return getAreaWidth() > getWidth();
	}

	public boolean isLeftScrollingAllowed() {
		return getScrollX() > 0;
	}

	/**
	 * True while some content is still hidden on the right. For example, with area width 1000,
	 * view width 400 and scrollX 600, the test is 600 > 600, which is false: the view is at the
	 * right edge.
	 */
	public boolean isRightScrollingAllowed() {
		return getAreaWidth() - getWidth() > getScrollX();
	}

	public boolean isTopScrollingAllowed() {
		return getScrollY() > 0;
	}

	public boolean isBottomScrollingAllowed() {
		return getAreaHeight() - getHeight() > getScrollY();
	}

	/**
	 * A global scrolling line is needed only when this side can scroll and has no additional
	 * offset. With a positive offset, dispatchDraw draws its own separator line beside the glow
	 * instead.
	 */
	public boolean needGlobalLeftScrollingLine() {
		return isLeftScrollingAllowed() && m_additionalLeftOffset == 0;
	}

	public boolean needGlobaRightScrollingLine() {
		return isRightScrollingAllowed() && m_additionalRightOffset == 0;
	}

	public boolean needGlobaTopScrollingLine() {
		return isTopScrollingAllowed() && m_additionalTopOffset == 0;
	}

	public boolean needGlobalBottomScrollingLine() {
		return isBottomScrollingAllowed() && m_additionalBottomOffset == 0;
	}

	// scrolling direction flags: 1 = horizontal, 2 = vertical, 3 = both
	public boolean isScrollingPossible(int scrollingDirection) {
		// && binds tighter than ||, so each flag bit is paired with its own axis check. Direction
		// 3 is true if either axis can scroll.
		return (scrollingDirection & 2) == 2 && isVerticalScrollingAllowed()
				|| (scrollingDirection & 1) == 1
						&& isHorizontalScrollingAllowed();
	}

	/**
	 * Clamps a requested horizontal distance so that the resulting scrollX stays within 0 and
	 * areaWidth - width. The lower bound is checked last, so content narrower than the view clamps
	 * to 0.
	 */
	private int checkHorizontalRange(int horizontalDistance) {
		int newScrollX = getScrollX() + horizontalDistance;
		int lastScrollX = getAreaWidth() - getWidth();
		if (newScrollX > lastScrollX)
			newScrollX = lastScrollX;
		if (newScrollX < 0)
			newScrollX = 0;
		// The result equals newScrollX - getScrollX(). For example, with scrollX 550, a last
		// position of 600 and a request of 100, the new position 650 is clamped to 600 and the
		// distance becomes 100 + (600 - 650) = 50.
		horizontalDistance += newScrollX - (getScrollX() + horizontalDistance);
		return horizontalDistance;
	}

	/**
	 * Vertical counterpart of checkHorizontalRange, bounding scrollY to 0 and areaHeight - height.
	 */
	private int checkVerticalRange(int verticalDistance) {
		int newScrollY = getScrollY() + verticalDistance;
		int lastScrollY = getAreaHeight() - getHeight();
		if (newScrollY > lastScrollY)
			newScrollY = lastScrollY;
		if (newScrollY < 0)
			newScrollY = 0;
		verticalDistance += newScrollY - (getScrollY() + verticalDistance);
		return verticalDistance;
	}

	/**
	 * Empty hook that subclasses can override; onDraw calls it before it draws any grid line.
	 */
	public void onDrawBackground(N4Graphics graphics, Canvas canvas) {
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// While the grid is loading for the first time or after a load error, only super.onDraw
		// runs and no lines are drawn.
		if (getGridView().isInitialLoading() || getGridView().isLoadingError()) {
			return;
		}
		N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
		onDrawBackground(graphics, canvas);
		GRIDVIEW gridView = getGridView();
		int nHorizontalGroupLineThickness = gridView.getHorizontalGroupLineThickness();
		int cHorizontalGroupLineColor = gridView.getHorizontalGroupLineColor();
		int nHorizontalGridLineThickness = gridView.getHorizontalGridLineThickness();
		int cHorizontalGridLineColor = gridView.getHorizontalGridLineColor();
		int nHorizontalSubLineThickness = gridView.getHorizontalSubLineThickness();
		int cHorizontalSubLineColor = gridView.getHorizontalSubLineColor();
		int nVerticalGroupLineThickness = gridView.getVerticalGroupLineThickness();
		int cVerticalGroupLineColor = gridView.getVerticalGroupLineColor();
		int nVerticalGridLineThickness = gridView.getVerticalGridLineThickness();
		int cVerticalGridLineColor = gridView.getVerticalGridLineColor();
		int nVerticalSubLineThickness = gridView.getVerticalSubLineThickness();
		int cVerticalSubLineColor = gridView.getVerticalSubLineColor();
		int nColumnWidth = gridView.getColumnWidth();
		int nColumns = getColumnCount();
		int nRows = getRowCount();
		// Every column counts with its separator thickness here, group or normal.
		int nHorizontalLinesLength = 0;
		// Every column has the same width and is followed by its separator. For example, 3 columns
		// of width 100 with grid thickness 1 and a group end at the last column (thickness 2) give
		// 100+1+100+1+100+2 = 304 pixels.
		for (int n = 0; n < nColumns; n++) {
			nHorizontalLinesLength += nColumnWidth + (isColumnGroupEnd(n) ? nVerticalGroupLineThickness : nVerticalGridLineThickness);
		}
		int y = 0;
		int nVerticalLinesHeight = 0;
		// Total height of the vertical lines: the row heights, each plus the thickness of the
		// separator below it.
		for (int n = 0; n < nRows; n++) {
			nVerticalLinesHeight += getRowHeight(n) + (isRowGroupEnd(n) ? nHorizontalGroupLineThickness : nHorizontalGridLineThickness);
		}

		/*
		 * First of all we draw all vertical lines, including the vertical sub item lines.
		 */
		int x = 0;
		// For each column, its sub lines are drawn inside the cell first, then its separator line
		// right after the cell. x advances past both, so separators never overlap cell pixels.
		for (int nColumnIdx = 0; nColumnIdx < nColumns; nColumnIdx++) {
			int nForegroudPixels = nColumnWidth; // initial each pixel of the cell is empty
			int nSubLines = getVerticalSubItemLines();
			if (nSubLines > 0) { // is there a sub item grid to draw?
				// Splits the free cell width into nSubLines+1 equal gaps. For example, width 100
				// with 3 sub lines of thickness 1 gives (100-3)/4 = 24, so the lines start at
				// x+24, x+48 and x+72.
				int nSubLineStep = (nForegroudPixels - (nSubLines * nVerticalSubLineThickness)) / (nSubLines + 1);
				// calc initial x
				int xx = x;
				while (nSubLines > 0) {
					xx += nSubLineStep;
					drawLine(graphics, cVerticalSubLineColor, xx, y, nVerticalSubLineThickness, nVerticalLinesHeight);
					nSubLines--;
				}
			}
			x += nColumnWidth; // next vertical line starts after the cell finished
			// A group end uses the group line color and thickness; any other column uses the
			// normal grid line.
			if (isColumnGroupEnd(nColumnIdx)) {
				drawLine(graphics, cVerticalGroupLineColor, x, y, nVerticalGroupLineThickness, nVerticalLinesHeight);
				x += nVerticalGroupLineThickness;
			} else {
				drawLine(graphics, cVerticalGridLineColor, x, y, nVerticalGridLineThickness, nVerticalLinesHeight);
				x += nVerticalGridLineThickness;
			}
		}

		/*
		 * Now we draw all horizontal lines, including the horizontal sub item lines. The
		 * length is the column width * number of columns.
		 */
		y = 0;
		// Mirrors the column loop for rows, using each row's own height. Every horizontal line
		// spans the full nHorizontalLinesLength.
		for (int r = 0; r < nRows; r++) {
			int nRowHeight = getRowHeight(r); // get height of this row = total number of pixel for inner lines
			int nSubLines = getHorizontalSubItemLines();
			if (nSubLines > 0) {
				// For example, a row of height 40 with one sub line of thickness 2 gives a step of
				// (40-2)/2 = 19, so the line starts at y+19.
				int nSubLineStep = (nRowHeight - (nSubLines * nHorizontalSubLineThickness)) / (nSubLines + 1);
				// calc initial y
				int yy = y;
				while (nSubLines > 0) {
					yy += nSubLineStep;
					drawLine(graphics, cHorizontalSubLineColor, 0, yy, nHorizontalLinesLength, nHorizontalSubLineThickness);
					nSubLines--;
				}
			}
			y += nRowHeight;
			if (isRowGroupEnd(r)) {
				drawLine(graphics, cHorizontalGroupLineColor, 0, y, nHorizontalLinesLength, nHorizontalGroupLineThickness);
				y += nHorizontalGroupLineThickness;
			} else {
				drawLine(graphics, cHorizontalGridLineColor, 0, y, nHorizontalLinesLength, nHorizontalGridLineThickness);
				y += nHorizontalGridLineThickness;
			}
		}
		// Releases the graphics object created at the start of this draw pass.
		graphics.release();
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		// The glows are drawn after the children, so they appear on top of the cell content.
		super.dispatchDraw(canvas);
		N4ViewOptions viewOptions = getViewOptions();
		N4DeviceContextConfig.N4ScrollingConfig scrollingConfig = getViewOptions().getScrollingConfig();
		// The glow is only drawn while the grid view reports active scrolling, and only if
		// gradient definition id 2 resolves to a gradient.
		boolean bIsMovingViewport = getGridView().isActiveScrolling();
		N4Graphics graphics = null;
		N4GradientType gradientDefenition = null;
		if (bIsMovingViewport) {
			gradientDefenition = viewOptions.getGradientConfig().getGradientDefinition(N4UIDLTypes.getGradientDefinitionId(2));
		}
		// gradient directions: 1 = top, 2 = bottom, 3 = left, 4 = right
		if (gradientDefenition != null) {
			if (scrollingConfig != null) {
				int nWidth = getWidth();
				int nHeight = getHeight();
				// The canvas is in scrolled content coordinates, so adding scrollX and scrollY
				// pins the glows to the visible viewport.
				int nScrollX = getScrollX();
				int nScrollY = getScrollY();
				if (isLeftScrollingAllowed()) {
					// The graphics object is created lazily for the first edge that needs drawing,
					// shared by the other edges, and released once at the end.
					graphics = N4Factory.getInstance().createGraphics(canvas);
					int size = viewOptions.scale(scrollingConfig.get_scrollGlowSize());
					// The left glow starts at the viewport's left edge, moved inward by the
					// additional left offset, and uses gradient direction 3.
					int xx = 0 + nScrollX + m_additionalLeftOffset;
					int yy = 0 + nScrollY;
					// left glow
					graphics.fillGradientRect(xx, yy, size, nHeight, gradientDefenition, 3);
					// draw line beside
					if (m_additionalLeftOffset > 0) {
						// With a left offset, a separator line in the configured scroll line style
						// is drawn one pixel left of the glow, using the scaled line thickness. A
						// thickness that scales to zero draws nothing.
						N4Line line = scrollingConfig.get_scrollLineStyle();
						size = viewOptions.scale(line.getThickness());
						if (size > 0) {
							int color = line.getColor().getARGBColor(viewOptions.getColorList());
							graphics.fillRect(xx - 1, yy, size, nHeight, color);
						}
					}
				}
				if (isRightScrollingAllowed()) {
					if (graphics == null)
						graphics = N4Factory.getInstance().createGraphics(canvas);
					int size = viewOptions.scale(scrollingConfig.get_scrollGlowSize());
					int xx = 0 + nWidth;
					int yy = 0 + nScrollY;
					// The right glow ends at the viewport's right edge minus the offset. For
					// example, with width 400, glow size 20, scrollX 100 and offset 0, it covers x
					// 480 to 500.
					graphics.fillGradientRect(xx - size + nScrollX - m_additionalRightOffset, yy, size, nHeight, gradientDefenition,
							4);
					// draw line beside
					if (m_additionalRightOffset > 0) {
						N4Line line = scrollingConfig.get_scrollLineStyle();
						size = viewOptions.scale(line.getThickness());
						if (size > 0) {
							int color = line.getColor().getARGBColor(viewOptions.getColorList());
							// size now holds the line thickness rather than the glow size, so the
							// line's position is computed from the line width.
							graphics.fillRect(xx - size + nScrollX - m_additionalRightOffset + 1, yy, size, nHeight, color);
						}
					}
				}
				if (isTopScrollingAllowed()) {
					if (graphics == null)
						graphics = N4Factory.getInstance().createGraphics(canvas);
					int size = viewOptions.scale(scrollingConfig.get_scrollGlowSize());
					int xx = 0 + nScrollX;
					int yy = 0 + nScrollY + m_additionalTopOffset;
					// top line
					graphics.fillGradientRect(xx, yy, nWidth, size, gradientDefenition, 1);
					// draw line beside
					if (m_additionalTopOffset > 0) {
						N4Line line = scrollingConfig.get_scrollLineStyle();
						size = viewOptions.scale(line.getThickness());
						if (size > 0) {
							int color = line.getColor().getARGBColor(viewOptions.getColorList());
							graphics.fillRect(xx, yy - 1, nWidth, size, color);
						}
					}
				}
				if (isBottomScrollingAllowed()) {
					if (graphics == null)
						graphics = N4Factory.getInstance().createGraphics(canvas);
					int size = viewOptions.scale(scrollingConfig.get_scrollGlowSize());
					int xx = 0 + nScrollX;
					int yy = 0 + nHeight;
					// The bottom glow ends at the viewport's bottom edge minus the bottom offset
					// and uses gradient direction 2.
					graphics.fillGradientRect(xx, yy - size + nScrollY - m_additionalBottomOffset, nWidth, size, gradientDefenition,
							2);
					// draw line beside
					if (m_additionalBottomOffset > 0) {
						N4Line line = scrollingConfig.get_scrollLineStyle();
						size = viewOptions.scale(line.getThickness());
						if (size > 0) {
							int color = line.getColor().getARGBColor(viewOptions.getColorList());
							graphics.fillRect(xx, yy - size + nScrollY - m_additionalBottomOffset + 1, nWidth, size, color);
						}
					}
				}
				if (graphics != null)
					graphics.release();
			}
		}
	}

	// ------------------------------------------------------------------------------------
	// Swipe Support
	// ------------------------------------------------------------------------------------
	private int m_additionalLeftOffset;
	/**
	 * Per-side insets in pixels. A positive value moves that side's glow inward and adds a
	 * separator line; zero makes the matching need...ScrollingLine method report true.
	 */
	private int m_additionalRightOffset;
	private int m_additionalTopOffset;
	private int m_additionalBottomOffset;

	/**
	 * Created on the first intercepted or handled touch event, and only if scrolling is possible
	 * at that time.
	 */
	private N4SwipeHelper m_swipeHelper;
	/**
	 * Direction flags from the latest touch handling call, reported to the swipe helper through
	 * getAllowedSwipeDirection.
	 */
	private int m_currentScrollDirection;
	/**
	 * The running flying animation; onAnimationEnd resets it to null.
	 */
	private N4Animation m_swipeFlyingAnimation;
	private N4ScrollFlyingTransformation m_swipeFlyingTransformation;
	/**
	 * The cumulative drag distances last reported, kept so onSwipeDrag can turn cumulative
	 * distances into per-event deltas.
	 */
	private float m_lastHorizontalDistance;
	private float m_lastVerticalDistance;
	/**
	 * True from the start of a drag until the flight ends. It is also set when a touch stops a
	 * flight, so that touch is treated as a drag and not as a tap.
	 */
	private boolean m_inDrag;

	@Override
	public void onSwipeInit() {
	}

	@Override
	public boolean isSwipePositionInside(int viewX, int viewY, int pointerIndex) {
		// The whole view area accepts swipes.
		return true;
	}

	@Override
	public void onSwipeTouchInit(N4SwipeInitValues swipeInfo) {
		// check for fly stuff
		N4Animation swipeFlyingAnimation = m_swipeFlyingAnimation;
		// A finger touching down while content is flying stops the animation and forces drag mode,
		// so the touch does not trigger a link.
		if (swipeFlyingAnimation != null && swipeFlyingAnimation.isStartedOrRunning()) {
			// we have to stop all swipe stuff because it is an active animation
			swipeFlyingAnimation.stop();
			// first finger down while flying should _not_ trigger link!
			// -> use InDragMode for swipeHelper...
			m_inDrag = true;
		}
		swipeInfo.setInDragMode(m_inDrag);
	}

	@Override
	public int getAllowedSwipeDirection() {
		return m_currentScrollDirection;
	}
	@Override
	public void onSwipeStartDrag() {
		// Resets the drag baseline so the first onSwipeDrag measures from the start of the drag.
		m_lastHorizontalDistance = 0;
		m_lastVerticalDistance = 0;
		m_inDrag = true;
	}

	@Override
	public void onSwipeDrag(float horizontalDistance, float verticalDistance) {
		// Scrolls by the previous distance minus the current one. For example, with a last
		// distance of 10 and a current distance of 25, the view scrolls by -15.
		int nHorizontalDistance = (int) (m_lastHorizontalDistance - horizontalDistance);
		int nVerticalDistance = (int) (m_lastVerticalDistance - verticalDistance);
		internalScrollBy(nHorizontalDistance, nVerticalDistance);
		m_lastHorizontalDistance = horizontalDistance;
		m_lastVerticalDistance = verticalDistance;
	}

	@Override
	public void onSwipeEndDrag(float horizontalDistance, float horizontalVelocity, float verticalDistance, float verticalVelocity,
			int fingerDownCount, int completeFingerDownCount) {
		int width = getWidth();
		int height = getHeight();
		// finish dragging
		float fXOffset = horizontalDistance + width * (horizontalVelocity / (float) (width * 2));
		float fYOffset = verticalDistance + height * (verticalVelocity / (float) (height * 2));
		// The fling's remaining movement is measured from the last drag position and animated with
		// a base duration of 100.
		int nHorizontalDistance = (int) (m_lastHorizontalDistance - fXOffset);
		int nVerticalDistance = (int) (m_lastVerticalDistance - fYOffset);
		m_lastHorizontalDistance = 0;
		m_lastVerticalDistance = 0;
		if (nHorizontalDistance != 0 || nVerticalDistance != 0) {
			internalScrollByWithAnimation(nHorizontalDistance, nVerticalDistance, 100);
		}
		N4Animation swipeFlyingAnimation = m_swipeFlyingAnimation;
		// If no flight was started, because the clamped distance was zero, the drag ends here and
		// the snap runs now. Otherwise onAnimationEnd finishes it.
		if (swipeFlyingAnimation == null || !swipeFlyingAnimation.isStartedOrRunning()) {
			m_inDrag = false;
			handleSnap();
		}
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		// Child pressed states are delayed because touches on this view may turn into scrolls.
		return true;
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// The swipe helper hears about the disallow request before the framework handles it.
		handleRquestDisallowInterceptTouchEvent(disallowIntercept);
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// 3 allows swiping on both axes.
		if (handleInterceptTouchEvent(event, 3))
			return true;
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Boolean b = handleTouchEvent(event, 3);
		// null means no axis can scroll. super still sees the event, but the event is reported as
		// consumed.
		if (b == null) {
			super.onTouchEvent(event);
			return true;
		}
		if (b)
			return true;
		return super.onTouchEvent(event);
	}
		
	public void handleRquestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		N4SwipeHelper swipeHelper = m_swipeHelper;
		// Does nothing until a touch event has created the helper.
		if (swipeHelper != null) {
			swipeHelper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
		}
	}

	/**
	 * Returns false without touching any state when nothing can scroll. Otherwise it records the
	 * direction so the helper sees it through getAllowedSwipeDirection.
	 */
	public boolean handleInterceptTouchEvent(MotionEvent event, int swipeDirection) {
		// check if swiping is possible
		if (!isScrollingPossible(swipeDirection))
			return false;
		m_currentScrollDirection = swipeDirection;
		if (m_swipeHelper == null)
			m_swipeHelper = new N4SwipeHelper(this, this);
		if (m_swipeHelper.doInterceptTouchEvent(event))
			return true;
		return false;
	}

	/**
	 * Hand on touch event to swipe helper and consume it if possible
	 * Return null--> this does not handle scrolling and super should be called,
	 * Return true--> scroll event was consumed and super should not be called,
	 * Return false-->  scroll event was not consumed but maybe somebody else want to use scrolling and super should be called!
	 */
	public Boolean handleTouchEvent(MotionEvent event, int swipeDirection) {
		// check if swiping is possible
		if (!isScrollingPossible(swipeDirection))
			return null;
		m_currentScrollDirection = swipeDirection;
		if (m_swipeHelper == null)
			m_swipeHelper = new N4SwipeHelper(this, this);
		return m_swipeHelper.doTouchEvent(event);
	}
	
	public boolean handleGenericMotionEvent(MotionEvent event, int swipeDirection) {
		// check if swiping is possible
		if (!isScrollingPossible(swipeDirection))
			return false;
		// Only wheel scrolls from pointer-class devices are handled. Positive AXIS_VSCROLL means
		// the wheel moved up, so the value is negated to lower scrollY.
		if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_SCROLL: {
				float hscroll = 0F, vscroll = 0F;
				if ((event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0) {
					// with shift the vertical wheel scrolls horizontally
					hscroll = -event.getAxisValue(MotionEvent.AXIS_VSCROLL);
				} else {
					hscroll = -event.getAxisValue(MotionEvent.AXIS_HSCROLL);
					vscroll = -event.getAxisValue(MotionEvent.AXIS_VSCROLL);
				}
				// Use resolution factor as reference for scrolling speed
				N4ViewOptions options = getViewOptions();
				// Horizontal steps are 12 and vertical steps 48 times the resolution factor. For
				// example, one vertical wheel notch at factor 1.5 gives -72 pixels.
				hscroll *= 12 * options.getResolutionFactor();
				vscroll *= 48 * options.getResolutionFactor();
				// Drops any axis that swipeDirection does not allow.
				if ((swipeDirection & 1) != 1)
					hscroll = 0;
				if ((swipeDirection & 2) != 2)
					vscroll = 0;
				if (hscroll != 0 || vscroll != 0) {
					// Scrolls only when no layout is pending. Then it removes any pending snap and
					// posts a new one, so the snap runs 750 ms after the last wheel step that
					// moved the view.
					if (!isLayoutRequested() && internalScrollBy(Math.round(hscroll), Math.round(vscroll))) {
						removeCallbacks(this);
						postDelayed(this, 750L);
						return true;
					}
				}
			}
			}
		}
		return false;
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		if (handleGenericMotionEvent(event, 3))
			return true;
		return super.onGenericMotionEvent(event);
	}

	@Override
	public void run() {
		// Runs the snap that the mouse-wheel handling posts with a delay.
		handleSnap();
	}

	// ------------------------------------------------------------------------------------
	// Access to grid data and view for subclasses
	// ------------------------------------------------------------------------------------
	public abstract int getAreaWidth();

	/**
	 * Along with getAreaWidth, this is compared with the view size to decide whether scrolling is
	 * possible and to bound it.
	 */
	public abstract int getAreaHeight();

	public abstract int getRowCount();

	public abstract int getColumnCount();

	public abstract boolean hasRowMultiLineElements(int rowIdx);

	/**
	 * Zero draws no sub lines; a subclass can override it to draw that many evenly spaced lines
	 * inside each cell.
	 */
	public int getVerticalSubItemLines() {
		return 0;
	}

	public int getHorizontalSubItemLines() {
		return 0;
	}

	public abstract int getRowHeight(int rowIdx);

	/**
	 * A group end selects the group line color and thickness for the separator after that column;
	 * isRowGroupEnd does the same for rows.
	 */
	public abstract boolean isColumnGroupEnd(int columnIdx);

	public abstract boolean isRowGroupEnd(int rowIdx);

	// ------------------------------------------------------------------------------------
	// Internal scrolling implementation
	// ------------------------------------------------------------------------------------
	/**
	 * Internal implementation for scrolling by given values
	 */
	public final boolean internalScrollBy(int horizontalDistance, int verticalDistance) {
		// Clamps both distances first and then moves the grid views. Returns true only if some
		// movement is left after clamping.
		horizontalDistance = checkHorizontalRange(horizontalDistance);
		verticalDistance = checkVerticalRange(verticalDistance);
		if (horizontalDistance != 0 || verticalDistance != 0) {
			getGridView().scrollViewsBy(horizontalDistance, verticalDistance);
			return true;
		}
		return false;
	}

	/**
	 * Uses the same clamping as internalScrollBy, but moves through a flying animation instead of
	 * in one step.
	 */
	private final boolean internalScrollByWithAnimation(int horizontalDistance, int verticalDistance, int duration) {
		// check max offsets
		horizontalDistance = checkHorizontalRange(horizontalDistance);
		verticalDistance = checkVerticalRange(verticalDistance);
		// no scrolling happens
		if (horizontalDistance == 0 && verticalDistance == 0)
			return false;
		startFlyingAnimation(duration, horizontalDistance, verticalDistance);
		return true;
	}

	private final boolean handleSnap() {
		// snap...
		int nDistanceX = getScrollX();
		// The cell pitch is the column width plus the scaled normal vertical line thickness, so
		// group lines count with the normal thickness.
		int nLineThickness = getViewOptions().scale(getGridView().getVerticalGridLinesConfig().get_normal().getThickness());
		int nMainCellWidth = getGridView().getColumnWidth();
		int nCellWidth = (nMainCellWidth + nLineThickness);
		nDistanceX = nDistanceX % nCellWidth;
		int nYDistance = 0;
		// Rounds to the nearest column start. For example, with width 100, thickness 1 and scrollX
		// 260, 260 % 101 = 58 > 50, so the view scrolls +43 to 303. With scrollX 220, the
		// remainder is 18, so it scrolls -18 to 202.
		if (nDistanceX > (nMainCellWidth >> 1)) {
			nDistanceX = nCellWidth - nDistanceX;
		} else {
			nDistanceX = -nDistanceX;
		}
		// snap only if there are X differences -
		// vertical snaps are not defined
		if (nDistanceX != 0) {
			// do scrolling with a short animation
			return internalScrollByWithAnimation(nDistanceX, nYDistance, 35);
		}
		return false;
	}

	/**
	 * Start a sliding animation
	 * 
	 * @param duration
	 *            base duration of animation
	 * @param horizontalDistance
	 *            sliding distance in X direction
	 * @param verticalDistance
	 *            sliding distance in Y direction
	 */
	private final boolean startFlyingAnimation(int duration, int horizontalDistance, int verticalDistance) {
		boolean isActive = false;
		if (horizontalDistance != 0 || verticalDistance != 0) {
			if (m_swipeFlyingAnimation != null) {
				// Any running flight is stopped before a new one replaces it.
				m_swipeFlyingAnimation.stop();
			}
			// calculate additional time to animate longer distances
			int nAdditionalDuration = 0;
			int nHeight = getHeight();
			if (nHeight > 0)
				nAdditionalDuration = Math.abs(verticalDistance) / nHeight;
			int nWidth = getWidth();
			if (nWidth > 0) {
				int sX2 = Math.abs(horizontalDistance) / nWidth;
				if (sX2 > nAdditionalDuration)
					nAdditionalDuration = sX2;
			}
			m_swipeFlyingAnimation = new N4Animation();
			m_swipeFlyingTransformation = new N4ScrollFlyingTransformation(horizontalDistance, verticalDistance);
			m_swipeFlyingTransformation.setInterpolator(new DecelerateInterpolator());
			m_swipeFlyingAnimation.addTransformation(m_swipeFlyingTransformation);
			m_swipeFlyingAnimation.setDuration(duration + (nAdditionalDuration * 15));
			// Auto reset plus this view as end listener lets onAnimationEnd clear the animation
			// state.
			m_swipeFlyingAnimation.setAutoResetAfterEnd(true);
			// set finished listener for reset animation after all attached transformations are invoked
			m_swipeFlyingAnimation.setAnimationEndListener(this);
			m_swipeFlyingAnimation.start();
			isActive = true;
		}
		return isActive;
	}

	/**
	 * Turns the interpolated fraction into incremental scrolls. It keeps the total applied so far
	 * and scrolls only by the difference at each step.
	 */
	private class N4ScrollFlyingTransformation extends N4Transformation {
		public N4ScrollFlyingTransformation(int startX, int startY) {
			m_scrollX = startX;
			m_scrollY = startY;
		}

		@Override
		protected float applyInterpolation(float t) {
			return super.applyInterpolation(t);
		}

		private int m_lastScrollY;
		private int m_lastScrollX;
		private int m_scrollY;
		private int m_scrollX;

		@Override
		public void onTransformation(float transform) {
			// For example, with a total of 200 and a fraction of 0.5, the target is 100; if 80 has
			// already been applied, the view scrolls by 20.
			int nScrollX = (int) (m_scrollX * transform);
			int nScrollY = (int) (m_scrollY * transform);
			// move at least one pixel in the scrolling direction
			if (nScrollX == 0 && m_scrollX != 0) {
				if (m_scrollX < 0)
					nScrollX = -1;
				else
					nScrollX = 1;
			}
			if (nScrollY == 0 && m_scrollY != 0) {
				if (m_scrollY < 0)
					nScrollY = -1;
				else
					nScrollY = 1;
			}
			int diffX = nScrollX - m_lastScrollX;
			int diffY = nScrollY - m_lastScrollY;
			// Scrolls only on frames where the integer position changed, and remembers that
			// position as the new baseline.
			if (diffX != 0 || diffY != 0) {
				m_lastScrollX = nScrollX;
				m_lastScrollY = nScrollY;
				internalScrollBy(diffX, diffY);
			}
		}
	}

	@Override
	public void onAnimationEnd(N4Animation animation, boolean reset) {
		// flying animation is finished
		m_inDrag = false;
		// Clearing the fields marks that no flight is active, which onSwipeTouchInit and
		// onSwipeEndDrag check.
		m_swipeFlyingAnimation = null;
		m_swipeFlyingTransformation = null;
		// A normal end snaps to a column; a reset end does not snap.
		if (!reset) {
			// finish Animation With Snap
			handleSnap();
		}
	}

}
