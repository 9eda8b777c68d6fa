/*
 * Hosts a single popup view as its only child, in a full-size layer that registers with the
 * enclosing screen view while attached and gets a visible frame rectangle from it. onLayout
 * measures the popup against that frame minus configured safety distances. It then places the
 * popup next to an anchor view, or by gravity and an optional absolute position when there is no
 * anchor, and clamps it into the frame. doPrepareShow and doAfterHide add and remove the child
 * around showing and hiding, and doUpdatePopupWindow requests a relayout when the frame or the
 * anchor geometry changes. Touches and hovers outside the popup dismiss it, are redirected into it
 * or pass through, depending on the popup flags, and onDraw paints a dimming colour or a window
 * background behind it.
 */
package com.n4.framework.view.root.container;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4WindowType;
import com.n4.framework.uidl.generated.N4safetyDistance;
import com.n4.framework.view.N4ViewFinder;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.popup.N4Popup;

/**
 * wird die einzelnen Popups beinhalten
 */
public class N4PopupLayerView extends ViewGroup {

	/**
	 * Screen view this layer registered with in onAttachedToWindow, kept so onDetachedFromWindow
	 * unregisters from exactly that one; null while unregistered.
	 */
	private N4ScreenView m_attachedScreenView;
	/**
	 * Frame the popup is kept inside during onLayout. It is supplied by the screen view on attach
	 * and replaced through doUpdatePopupWindow.
	 */
	private Rect m_rectPopupVisibleFrame;
	/**
	 * Reusable buffer for getLocationInWindow in onLayout, filled first with this layer's window
	 * position and then with the anchor's.
	 */
	private int[] m_location = new int[2];
	public N4PopupLayerView m_nextView;
	/**
	 * Popup given to the constructor, used for attaching and detaching this layer; unlike m_popup
	 * it is never replaced by updatePopup.
	 */
	protected N4Popup m_attachedPopup;
	private N4Popup m_popup;
	/**
	 * Same object as m_popup, cast to a view group. doAfterHide sets it to null, so a null here
	 * with a non-null m_popup means the popup is hidden and layout, touch and draw skip it.
	 */
	private N4ViewGroup m_popupView;
	/**
	 * Anchor window position and size recorded in the last anchored layout; doUpdatePopupWindow
	 * compares the anchor's current values against these to decide whether a relayout is needed.
	 */
	private int m_lastAnchorX;
	private int m_lastAnchorY;
	private int m_lastAnchorWidth;
	private int m_lastAnchorHeight;
	/**
	 * True only while layoutInWindowBeforeMeasure runs; it makes onMeasure skip size resolution
	 * and onLayout skip placing the popup.
	 */
	private boolean m_ignoreMeasureAndLayout = false;

	public N4PopupLayerView(Context ctx, N4Popup popup) {
		super(ctx);

		m_popup = popup;
		m_popupView = (N4ViewGroup) popup;
		m_attachedPopup = popup;

		// Clipping is off so that children are not cut off at the padding or at this layer's
		// bounds.
		setClipToPadding(false);
		setClipChildren(false);
		
		// modal oder abdunkelnd => selbst zeichnen
		if (popup != null
				&& ((popup.getPopupFlags() & 0xc) != 0)) {
			// View groups skip onDraw by default; drawing must be enabled when bit 4 or bit 8 is
			// set, or onDraw would never paint the dimming or background.
			setWillNotDraw(false);
		}
	}

	/** liefert das IPopup dieses PopupLayerViews */
	public N4Popup getPopup() {
		return m_popup;
	}

	/** liefert den PopupView dieses PopupLayerViews */
	public N4ViewGroup getPopupView() {
		return m_popupView;
	}

	/** updated die Daten des Popup */
	protected void updatePopup(N4Popup popup) {
		// Passing the current popup does nothing. Otherwise the old child is removed before the
		// new popup is stored and added; the new popup must also be an N4ViewGroup, or the cast
		// throws.
		if (m_popup != popup) {

			// View entfernen
			N4ViewGroup popupView = m_popupView;
			if (popupView != null) {
				removeView(popupView);
			}

			// speichern
			m_popup = popup;
			m_popupView = popupView = (N4ViewGroup) popup;

			// View hinzufügen
			if (popupView != null) {
				addView(popupView);
			}

			invalidate();
		}
	}

	/**
	 * Dismissal is delegated to the popup; dispatchTouchEvent calls this for a tap outside the
	 * popup when flag bit 1 is set.
	 */
	public void doDismissPopup() {
		m_popup.dismissPopup();
	}

	/** bereitet das Anzeigen des Popup vor */
	public void doPrepareShow() {

		// PopupLayerView attachen
		m_attachedPopup.doAttachPopupLayerView(this);

		// View hinzufügen
		N4ViewGroup popupView = m_popupView;
		// Calling this twice without doAfterHide would add the same child twice, which ViewGroup
		// rejects with an exception.
		if (popupView != null) {
			addView(popupView);
		}
	}

	/** räumt nach dem Verbergen des Popup auf */
	public void doAfterHide() {

		// PopupLayerView detachen
		m_attachedPopup.doDetachPopupLayerView();

		// View entfernen
		N4ViewGroup popupView = m_popupView;
		// After this, m_popupView stays null until updatePopup installs a different popup, so
		// layout, touch handling and drawing leave the popup out.
		if (popupView != null) {
			removeView(popupView);
			m_popupView = null;
		}
	}

	/** updated das PopupWindow */
	public void doUpdatePopupWindow(View anchorView, Rect rectPopupVisibleFrame) {

		// invalidate if needed
		N4ViewGroup popupView = m_popupView;
		// The frame is compared by reference first and then by value. A new but equal rectangle is
		// only stored, and the first frame (when the old one is null) is stored without a
		// relayout.
		Rect oldrect = m_rectPopupVisibleFrame;
		if (oldrect != rectPopupVisibleFrame) {
			if ((oldrect != null) && !oldrect.equals(rectPopupVisibleFrame)) {
				invalidateLayout();
			}

			// save
			m_rectPopupVisibleFrame = rectPopupVisibleFrame;
		}

		// The anchor check runs only while the popup is shown. It is skipped when
		// N4ViewHelper.isChildFrom is false for the given anchorView and the popup's anchor. For
		// example, an anchor that moved from window position 100,200 to 100,260 triggers a
		// relayout.
		if (popupView != null) {
			View parent = m_popup.getParentAnchorView();
			if (parent != null) {

				// DialogWindow muss gleich bleiben
				if ((anchorView != null)
						&& !N4ViewHelper.isChildFrom(anchorView, parent)) {
					// anderes Window
				} else {

					// 1. nach x und y
					int[] location = new int[] { 0, 0 };
					parent.getLocationInWindow(location);

					if ((m_lastAnchorX != location[0])
							|| (m_lastAnchorY != location[1])
							|| (m_lastAnchorWidth != parent.getWidth())
							|| (m_lastAnchorHeight != parent.getHeight())) {
						invalidateLayout();
					}
				}
			}

		}
	}

	/** invalidiert das Layout */
	private final void invalidateLayout() {
		// Both this layer and the popup request layout, so the popup is measured again in the next
		// onLayout.
		requestLayout();

		N4ViewGroup popupView = m_popupView;
		if (popupView != null) {
			popupView.requestLayout();
		}
	}

	/** sucht den ScreenView */
	private N4ScreenView findScreenView() {
		// The screen view is reached through the nearest N4ViewGroup ancestor; without such an
		// ancestor this returns null and no registration happens.
		N4ViewGroup parent = N4ViewGroup.findNextViewGroupParent(this);
		if (parent != null) {
			return parent.getScreenView();
		}

		return null;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// search root for it...
		N4ScreenView screenView = findScreenView();
		// Registering returns the current visible frame; if no screen view is found, the frame
		// keeps whatever doUpdatePopupWindow last set.
		if (screenView != null) {

			// attach it
			m_rectPopupVisibleFrame = screenView.attachPopupLayer(this);

			// save for detaching
			m_attachedScreenView = screenView;
		}
	}

	@Override
	protected void onDetachedFromWindow() {

		if (m_attachedScreenView != null) {
			m_attachedScreenView.detachPopupLayer(this);
			m_attachedScreenView = null;
		}

		super.onDetachedFromWindow();
	}
	
	/**
	 * Gives the layer its window bounds at once, e.g. 0,0,1080,1920. layout() calls onLayout,
	 * which returns early while the flag is set; the following requestLayout then runs a real
	 * measure and layout pass.
	 */
	public void layoutInWindowBeforeMeasure(int width, int height)
	{
		// layout vorher ausführen...
		m_ignoreMeasureAndLayout = true;
		layout(0, 0, width, height);
		m_ignoreMeasureAndLayout = false;
		
		requestLayout();
	}

	/**
	 * Callers in onLayout pass plain pixel sizes, not encoded specs, and for non-negative sizes
	 * MeasureSpec.getSize returns them unchanged. The popup's default width and height are read as
	 * -1 (fill), -2 (wrap) or a fixed size. Exceptions are reported to the factory and not
	 * rethrown, so a failed measure leaves the popup's previous measured size in place.
	 */
	private final void measurePopupView(int widthMeasureSpec, int heightMeasureSpec, int parentWidthMode, int parentHeightMode, boolean fillScreenHeight) {
		try {
			N4ViewGroup v = m_popupView;
			if ((v != null) && (v.getVisibility() != View.GONE)) 
			{
				N4ViewOptions viewOptions = v.getViewOptions();
				
				int viewportWidth = MeasureSpec.getSize(widthMeasureSpec);
				int heightII = MeasureSpec.getSize(heightMeasureSpec);
				
				// A bounded parent mode becomes AT_MOST, so wrapped sizes may shrink but not
				// exceed the given space.
				int wMode = (parentWidthMode == MeasureSpec.UNSPECIFIED)?MeasureSpec.UNSPECIFIED:MeasureSpec.AT_MOST;
				int hMode = (parentHeightMode == MeasureSpec.UNSPECIFIED)?MeasureSpec.UNSPECIFIED:MeasureSpec.AT_MOST;
				
				N4BoxType boxType = v.getBoxConfig();
				int n4Width = ((N4Popup)v).getDefaultWidth(viewOptions, boxType); 
				int n4Height = ((N4Popup)v).getDefaultHeight(viewOptions, boxType);
				
				if (N4UIDLTypes.hasFractionalFlag(n4Width)) {
					N4Factory.getInstance().errorOccured("Fraction values only allowed in FlowLayouts with ContentAlignment and FlowDirection; type: "+getClass().getSimpleName()); 
				}
				
				// -1: Parent ausfüllen
				if (n4Width == -1)
				{
					// For a fill width with a bounded parent, the anchor's measured width replaces
					// the viewport. For example, an anchor measured at 300 px gives an exact 300
					// px spec; without an anchor, the full given width is used exactly.
					if (parentWidthMode == MeasureSpec.UNSPECIFIED)
					{
						// nicht optimal, aber besser als Fehler
						widthMeasureSpec = MeasureSpec.makeMeasureSpec(viewportWidth, wMode);
					}
					else
					{
						// Breite des Ankers übernehmen
						View parent = m_popup.getParentAnchorView();
						
						if (parent != null)
						{
							viewportWidth = parent.getMeasuredWidth();
						}
						
						widthMeasureSpec = MeasureSpec.makeMeasureSpec(viewportWidth, MeasureSpec.EXACTLY);
					}
				}
				// -2: Inhalt umschließen
				else if (n4Width == -2)
				{
					widthMeasureSpec = MeasureSpec.makeMeasureSpec(viewportWidth, wMode);
				}
				else if (n4Width >= 0)
				{
					// Fixed widths are scaled with screenScaleX before being used as an exact
					// size.
					widthMeasureSpec = MeasureSpec.makeMeasureSpec(viewOptions.screenScaleX(n4Width), MeasureSpec.EXACTLY);
				}
				else
				{
					N4Factory.getInstance().errorOccured("Unknown width value: "+n4Width+"; type: "+getClass().getSimpleName());
					widthMeasureSpec = viewportWidth;
				}

				if (N4UIDLTypes.hasFractionalFlag(n4Height)) {
					N4Factory.getInstance().errorOccured("Fraction values only allowed in FlowLayouts with ContentAlignment and FlowDirection; type: "+getClass().getSimpleName()); 
				}
				
				// für FullWidth
				if (fillScreenHeight)
				{
					// fillScreenHeight overrides the popup's own height value, so the popup gets
					// exactly the height passed in, e.g. reducedHeight from onLayout.
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY);
				}
				else if (n4Height == -1)
				{
					if (parentHeightMode == MeasureSpec.UNSPECIFIED)
					{
						// nicht optimal, aber besser als Fehler
						heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightII, hMode);
					}
					else
					{
						heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightII, MeasureSpec.EXACTLY);
					}
				}
				else if (n4Height == -2)
				{
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightII, hMode);
				}
				else if (n4Height >= 0)
				{
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(n4Height, MeasureSpec.EXACTLY);
				}
				else
				{
					N4Factory.getInstance().errorOccured("Unknown height value: "+n4Height+"; type: "+getClass().getSimpleName());
					heightMeasureSpec = heightII;
				}

				v.measure(widthMeasureSpec, heightMeasureSpec);
			}
		} catch (Exception e) {
			N4Factory.getInstance().errorOccured("Exception while measure popup", e);
			e.printStackTrace();
		}

	}

	/**
	 * The layer always takes the full size offered; the popup is measured later in onLayout, where
	 * the anchor and frame are known.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// ignore some times
		if (m_ignoreMeasureAndLayout)
		{
			// Größe merken
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		}
		else
		{
			// Größe merken... für Dim-Layer muss es der Screen sein!
			int viewportWidth = MeasureSpec.getSize(widthMeasureSpec);
			int viewportHeight = MeasureSpec.getSize(heightMeasureSpec);
			setMeasuredDimension(resolveSize(viewportWidth, widthMeasureSpec), resolveSize(viewportHeight, heightMeasureSpec));
		}
	}



	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (m_ignoreMeasureAndLayout)
		{
			return;
		}
		
		final N4ViewGroup popupView = m_popupView;
		if ((popupView != null) && (popupView.getVisibility() != View.GONE)) {
			
			final int width = right - left;
			final int height = bottom - top;
			
			final N4Popup popup = m_popup;
			int popupFlags = popup.getPopupFlags();

			// popupPosition
			int popupGravity = popup.getPopupGravity();

			// popup position offset
			int popupOffsetX = popup.getPopupOffsetX();
			int popupOffsetY = popup.getPopupOffsetY();

			// anchor frame
			View parent = popup.getParentAnchorView();

			// dann nehmen wir mal 'ne vernüftige Anzeigenzone
			final N4ViewOptions viewOptions = popupView.getViewOptions();

			// eingrenzen
			int frameScreenX = 0;
			int frameScreenY = 0;
			int frameScreenWidth = width;
			int frameScreenHeight = height;

			// Toolbar bzw. AdAppearence-Bereich
			if (((popupFlags & 0x200) == 0) && (m_rectPopupVisibleFrame != null)) {
				// With bit 0x200 clear and a known frame, the frame's origin is used and its size
				// is capped at the layer size. For example, frame 0,100,1080,1800 in a 1080x1920
				// layer gives origin 0,100 and size 1080x1700.
				frameScreenX = m_rectPopupVisibleFrame.left;
				frameScreenY = m_rectPopupVisibleFrame.top;
				frameScreenWidth = m_rectPopupVisibleFrame.width() < width ? m_rectPopupVisibleFrame.width() : width;
				frameScreenHeight = m_rectPopupVisibleFrame.height() < height ? m_rectPopupVisibleFrame.height() : height;
			}

			// Prüfen, ob spezielle Bereiche nicht verdeckt werden dürfen
			int safetyLeft = 0;
			int safetyTop = 0;
			int safetyRight = 0;
			int safetyBottom = 0;
			// Unless bit 0x400 is set, the configured safety distances shrink the inner box. While
			// any input method is shown, the keyboard distance replaces the bottom one.
			if (((popupFlags & 0x400) == 0)) {
				// dann wird die Safetyporportion berücksichtigt
				N4safetyDistance distances = viewOptions.getDeviceContextConfig().get_overlaySafetyDistance();
				if (distances != null) {
					safetyLeft = viewOptions.scale(distances.get_left());
					safetyTop = viewOptions.scale(distances.get_top());
					safetyRight = viewOptions.scale(distances.get_right());
					safetyBottom = viewOptions.scale(distances.get_bottom());

					int keyboardSafetyBottom = viewOptions.scale(distances.get_keyboard());
					
					// wenn die Tastatur angezeigt wird, gilt deren Abstand unten
					N4ScreenView screenView = findScreenView();
					if (screenView != null)
					{
						if (screenView.isInputMethodShown() || screenView.isSystemInputMethodShown())
						{
							safetyBottom = keyboardSafetyBottom;
						}
					}
				}
			}

			// The inner box is the frame minus the safety distances and is only used for clamping
			// when bit 0x40 is set. For example, a frame 0..1080 with 16 px left and right
			// distances gives a box from 16 to 1064.
			int boxX0 = frameScreenX + safetyLeft;
			int boxY0 = frameScreenY + safetyTop;
			int boxX1 = frameScreenX + frameScreenWidth - safetyRight;
			int boxY1 = frameScreenY + frameScreenHeight - safetyBottom;

			// die ganze Breite
			int outerX0 = frameScreenX;
			// The outer area is the whole frame; the popup is always clamped into it at the end.
			int outerY0 = frameScreenY;
			int outerX1 = frameScreenX + frameScreenWidth;
			int outerY1 = frameScreenY + frameScreenHeight;

			// eigene Position im Window
			getLocationInWindow(m_location);
			// The layer's own window position; anchor coordinates are made relative to the layer
			// by subtracting it.
			int popupModalFactorX1 = m_location[0];
			int popupModalFactorY1 = m_location[1];

			int x;
			int y;
			int w;
			int h;
			if (parent != null) {

				// x/y
				parent.getLocationInWindow(m_location);
				int anchorX = m_location[0];
				int anchorY = m_location[1];
				int offsetX = anchorX - popupModalFactorX1;
				int offsetY = anchorY - popupModalFactorY1;

				int parentWidth = parent.getWidth();
				int parentHeight = parent.getHeight();

				// anchor position/dimension
				int parentY0 = offsetY;
				int parentY1 = offsetY + parentHeight;

				// distance to top/bottom
				int topHeight = parentY0 - boxY0 - popupOffsetY;
				// Free space above and below the anchor inside the box, both reduced by the
				// vertical offset; ties go below, and popupOnTop is true when the popup goes
				// below. Example: box 0..1700, anchor 400..460, offset 10 gives top 390 and bottom
				// 1230, so the popup goes below with at most 1230 px.
				int bottomHeight = boxY1 - parentY1 - popupOffsetY;

				// which is more free?
				boolean popupOnTop = bottomHeight >= topHeight;
				int maxHeightPopup = popupOnTop ? bottomHeight : topHeight;

				// remember for invalidating layout
				m_lastAnchorX = anchorX;
				// Recorded for the change check in doUpdatePopupWindow.
				m_lastAnchorY = anchorY;
				m_lastAnchorWidth = parentWidth;
				m_lastAnchorHeight = parentHeight;
				
				// messen
				measurePopupView(width, maxHeightPopup, MeasureSpec.AT_MOST, MeasureSpec.AT_MOST, false);
				
				w = popupView.getMeasuredWidth();
				h = popupView.getMeasuredHeight();

				// unterhalb oder oberhalb des Ankers
				y = popupOnTop ? parentY1 + popupOffsetY : parentY0 - popupOffsetY - h;

				// incl. popupGravity
				int hpopupgravity = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
				// Right gravity aligns the right edges. With bit 0x40, if that pushes the popup
				// left of boxX0, the left-aligned position is used instead, but only if it still
				// ends by boxX1.
				if (hpopupgravity == Gravity.RIGHT) {
					x = offsetX + parentWidth - w - popupOffsetX;

					// gespiegelt
					if (((popupFlags & 0x40) != 0) && (boxX0 > x)) {
						int mirroredX = offsetX + popupOffsetX;

						// wenn noch Platz für Breite ist...
						if ((mirroredX + w) <= boxX1) {
							x = mirroredX;
						}
					}
				} else if (hpopupgravity == Gravity.CENTER_HORIZONTAL) {
					// Centred on the anchor, with +1 rounding an odd difference up. For example,
					// an anchor 301 px wide and a popup 200 px wide give offsetX + 51.
					x = offsetX + ((parentWidth - w + 1) >> 1);
				} else {
					// Left gravity aligns the left edges. With bit 0x40, a popup running past
					// boxX1 is switched to right alignment if that position is not left of boxX0.
					x = offsetX + popupOffsetX;

					// gespiegelt
					if (((popupFlags & 0x40) != 0) && (x + w > boxX1)) {
						int mirroredX = offsetX + parentWidth - w - popupOffsetX;

						// wenn noch Platz für Breite ist...
						if (boxX0 <= mirroredX) {
							x = mirroredX;
						}
					}
				}
			} else {
				int hpopupgravity = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
				int vpopupgravity = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;

				// With bit 0x10, a non-negative absolute Y from the popup is used as is and
				// disables gravity offsets; a negative value means unset and starts from 0.
				boolean shouldAnchored = true;
				if ((popupFlags & 0x10) != 0) {
					// absolute bestimmen
					y = popup.getPopupAbsolutePositionY();

					// if not set
					if (y >= 0) {
						shouldAnchored = false;
					} else {
						y = 0;
					}
				} else {
					y = 0;
				}

				// zu weit oben?
				if (y < boxY0) {
					// The start is never above the inner box.
					y = boxY0;
				}

				// aktuelle Höhe
				int reducedHeight = boxY1 - boxY0;

				// Bit 0x100 makes measurePopupView give the popup exactly reducedHeight.
				boolean isFullWidth = ((popupFlags & 0x100) != 0);
				
				// measure and prepare layout
				measurePopupView(width, reducedHeight, MeasureSpec.AT_MOST, MeasureSpec.AT_MOST, isFullWidth);
				
				w = popupView.getMeasuredWidth();
				h = popupView.getMeasuredHeight();

				// wenn am Boden kein Platz mehr ist...
				if (((y + h) > reducedHeight) && ((popupFlags & 0x80) != 0)) {

					// Reached when y + h exceeds the box height and bit 0x80 is set. The absolute
					// Y is read again after the notification, and the height is cut to the space
					// from y to boxY1. Example: box 0..1700, y 1200, h 800 gives reducedHeight
					// 500, so the popup is measured again at exactly 500 px.
					popup.onPopupPushed();

					// absolute Position erneut bestimmen
					if ((popupFlags & 0x10) != 0) {
						int absoluteY = popup.getPopupAbsolutePositionY();

						// if set
						if (absoluteY >= 0) {
							y = absoluteY;
							shouldAnchored = false;
						}
					}

					if (y < boxY0) {
						y = boxY0;
					}

					if ((y + h) > boxY1) {
						reducedHeight = boxY1 - y;
					}

					// wenn kleiner als im Default
					if (reducedHeight < h) {
						
						// neu messen
						measurePopupView(width, reducedHeight, MeasureSpec.AT_MOST, MeasureSpec.EXACTLY, true);
						
						w = popupView.getMeasuredWidth();
						h = popupView.getMeasuredHeight();
					}
				}

				if (hpopupgravity == Gravity.RIGHT) {
					// These positions are computed from 0 over the frame width, not from
					// frameScreenX; the outer clamp below pulls a popup that starts left of the
					// frame back into it.
					x = 0 + (frameScreenWidth - w - popupOffsetX);
				} else if (hpopupgravity == Gravity.CENTER_HORIZONTAL) {
					x = 0 + ((frameScreenWidth - w + 1) >> 1);
				} else {
					x = 0 + popupOffsetX;
				}

				if (shouldAnchored) {
					// Vertical gravity is added to the current y, e.g. bottom gravity gives y +
					// frameScreenHeight - h - popupOffsetY.
					if (vpopupgravity == Gravity.BOTTOM) {
						y += (frameScreenHeight - h - popupOffsetY);
					} else if (vpopupgravity == Gravity.CENTER_VERTICAL) {
						y += (frameScreenHeight - h + 1) >> 1;
					} else {
						y += popupOffsetY;
					}
				}
			}

			// am rechten Rand oder Boden angekommen?
			if ((popupFlags & 0x40) != 0) {
				// rechts
				if (x + w > boxX1) {
					// With bit 0x40, the popup is clamped into the inner box, right and bottom
					// first and then left and top, so a popup larger than the box keeps its
					// top-left edge at the box corner.
					x = boxX1 - w;
				}

				// unten oder oben
				if (y + h > boxY1) {
					y = boxY1 - h;
				}

				// nicht füher, als der erhabene Frame starten
				if (x < boxX0) {
					x = boxX0;
				}

				// nicht füher, als der erhabene Frame starten
				if (y < boxY0) {
					y = boxY0;
				}
			}

			// außerhalb des Outer-Bereiches
			if (x + w > outerX1) {
				// The outer clamp always runs in the same order; a popup wider than the frame ends
				// up at outerX0.
				x = outerX1 - w;
			}

			// unten oder oben
			if (y + h > outerY1) {
				y = outerY1 - h;
			}

			// nicht füher, als der erhabene Frame starten
			if (x < outerX0) {
				x = outerX0;
			}

			// nicht füher, als der erhabene Frame starten
			if (y < outerY0) {
				y = outerY0;
			}

			// layout it
			popupView.layout(x, y, x + w, y + h);
		}
	}

	/** checks if the given point is in the region of a childView */
	protected boolean isPointInChild(View child, float x, float y) {
		// Hit test in scrolled content coordinates. Edges are inclusive, so a point exactly on the
		// right or bottom edge counts as inside.
		float transformedX = x + getScrollX();
		float transformedY = y + getScrollY();
		if ((transformedX >= child.getLeft()) && (transformedY >= child.getTop()) && (transformedX <= child.getRight())
				&& (transformedY <= child.getBottom())) {
			return true;
		}

		return false;
	}

	/**
	 * Offset applied to the rest of a gesture whose DOWN outside the popup was redirected into it
	 * under bit 2; it is kept until UP or CANCEL.
	 */
	private float[] m_touchOffsetMode;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		N4ViewGroup child = m_popupView;

		// konsumieren
		boolean consumed = true;
		boolean reset = false;

		// Only ACTION_DOWN is checked for outside taps, so secondary pointers
		// (ACTION_POINTER_DOWN) never dismiss or redirect.
		int action = (event.getAction() & MotionEvent.ACTION_MASK);
		if (child != null) {
			// on the popup, ... if not: dismiss
			if (action == MotionEvent.ACTION_DOWN) {

				int idx = event.getActionIndex();

				// relative Position
				float x = event.getX(idx);
				float y = event.getY(idx);

				// if not directly on it
				boolean isInChild = isPointInChild(child, x, y);
				if (!isInChild) {

					boolean doAction = true;

					// Klicks auf den Anker ggf. ignorieren
					int flags = m_popup.getPopupFlags();
					// With bit 0x800, a tap on an N4ViewGroup anchor neither dismisses nor
					// redirects. The point is turned into window coordinates by adding this
					// layer's window position.
					if ((flags & 0x800) != 0)
					{
						View parent = m_popup.getParentAnchorView();
						if ((parent != null) && (parent instanceof N4ViewGroup))
						{
							N4ViewGroup groupParent = (N4ViewGroup)parent;
							
							// relative Position
							int[] location = new int[2];
							getLocationInWindow(location);
							
							// window position
							int sx = (int)(x+location[0]);
							int sy = (int)(y+location[1]);
							
							if (groupParent.isWindowPositionInView(sx, sy))
							{
								doAction = false;
							}
						}
					}
					
					if (doAction)
					{
						// Bit 1 dismisses the popup. Bit 2 instead asks N4ViewFinder for a target
						// near the touch within the minimum touch area and dispatches the event
						// shifted by the returned offset, then shifts it back. The offset is
						// stored only if that dispatch was handled.
						if ((flags & 1) != 0) {
							doDismissPopup();

							// nur wenn auch gecancelt wird
							reset = true;
						} else if ((flags & 2) != 0) {
							// bisherigen Fokus löschen
							N4ViewGroup.doResetClearFocusFromChildView(child);

							// Touch-Ziel im Popup ermitteln und dorthin versetzt weiterreichen
							N4ViewOptions viewOptions = m_popupView.getViewOptions();

							float[] touchOffsetMode = N4ViewFinder.findTouchTargetView(m_popupView, getScrollX() + event.getX()
									- m_popupView.getLeft(), getScrollY() + event.getY() - m_popupView.getTop(),
									viewOptions.getMinimumTouchAreaWidth(), viewOptions.getMinimumTouchAreaHeight(), null);

							if (touchOffsetMode != null) {
								event.offsetLocation(touchOffsetMode[0], touchOffsetMode[1]);

								if (super.dispatchTouchEvent(event)) {
									m_touchOffsetMode = touchOffsetMode;
								}
								event.offsetLocation(-touchOffsetMode[0], -touchOffsetMode[1]);
							}

							reset = true;
						}
					}
				} else {
					consumed = false;
				}
			}

			// überprüfen, ob consumiert werden muss oder nicht
			if (reset) {
				// After a dismiss or a redirect, focus is cleared and the event counts as handled,
				// skipping the normal dispatch below.
				N4ViewGroup.doResetClearFocusFromChildView(child);
				return true;
			}

		} else {
			// With neither a popup view nor a popup, every event is swallowed.
			if (m_popup == null) {
				// ist ein Event, nichts mehr zu tun!
				return true;
			}
		}

		// The return value is !consumed: true when the DOWN landed on the popup or a child handled
		// the event. For example, a DOWN outside with neither bit 1 nor 2 set and no child
		// handling it returns false, so it goes to views behind the layer.
		if (m_touchOffsetMode != null) {
			event.offsetLocation(m_touchOffsetMode[0], m_touchOffsetMode[1]);

			// dispatch
			if (super.dispatchTouchEvent(event)) {
				consumed = false;
			}
			event.offsetLocation(-m_touchOffsetMode[0], -m_touchOffsetMode[1]);

			// The redirect offset ends with its gesture, so the next DOWN is hit-tested afresh.
			if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
				m_touchOffsetMode = null;
			}
		} else {
			if (super.dispatchTouchEvent(event)) {
				// return false => pass-through
				consumed = false;
			}
		}

		// muss true zurückliefern; sonst wird MOVE/UP auf der
		// Viewgruppe nicht erkannt
		return !consumed;
	}

	@Override
	protected boolean dispatchHoverEvent(MotionEvent event) {

		// A hover outside the popup with bit 1 or 2 set returns true without reaching the
		// children. A hover outside without these bits goes to normal dispatch and returns false
		// unless a child handles it; over the popup, true is always returned.
		boolean consumed = true;

		N4ViewGroup v = m_popupView;
		if (v != null) {
			boolean dismiss = false;

			if (!isPointInChild(v, event.getX(), event.getY())) {
				if ((m_popup.getPopupFlags() & 3) != 0) {
					dismiss = true;
				}
			} else {
				consumed = false;
			}

			// now dismiss or finish
			if (dismiss) {
				// preventing mirrorOut on other targets
				return true;
			}
		} else {
			// With neither a popup view nor a popup, hover events are swallowed as well.
			if (m_popup == null) {
				// for screenshot... and side effects while popups closing
				return true;
			}
		}

		if (super.dispatchHoverEvent(event)) {
			return true;
		}

		return !consumed;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		N4Popup popup = m_popup;
		if (popup != null) {
			// Bit 4 fills the whole layer with the dimming colour, but only if its alpha byte is
			// nonzero: 0x80000000 draws half-transparent black, while 0x00FFFFFF draws nothing.
			if ((popup.getPopupFlags() & 4) != 0) {
				int color = m_popup.getPopupDimmingColor();
				if ((color & 0xff << 24) != 0) {
					// Untergrund abdunkeln
					N4Graphics g = N4Factory.getInstance().createGraphics(canvas);
					g.fillRect(0, 0, getWidth(), getHeight(), color);
					g.release();
				} 
			} else if ((m_popup.getPopupFlags() & 8) != 0) {
				
				// Bit 8 is only checked when bit 4 is clear. It draws, over the whole layer, the
				// background that the popup's window config gives for one fixed state.
				N4ViewGroup popupView = m_popupView;
				if (popupView != null)
				{
					N4WindowView window = popupView.getWindowView();
					if (window != null)
					{
						N4BoxType boxConfig = window.getStatelessBoxConfig();
						if (boxConfig instanceof N4WindowType)
						{
							N4WindowType windowConfig = (N4WindowType) boxConfig;
							// A fresh state set with that one state is passed through the window's
							// dispatchUpdateStates before being applied to the config.
							N4States states = new N4States();
							states.addState(8796093022208L);
							
							window.dispatchUpdateStates(windowConfig, states);
							N4Background background = windowConfig.applyStates(states).get_background();
							if (background != null)
							{
								N4Graphics g = N4Factory.getInstance().createGraphics(canvas);
								g.drawBackground(m_popupView.getViewOptions(), 0, 0, this.getWidth(), this.getHeight(), background);
								g.release();
							}
						}
					}
				}
			}
		}

		// The dimming or background is painted before the default drawing, so it lies beneath
		// everything else.
		super.onDraw(canvas);
	}

	/**
	 * Any generic motion event that reaches this layer's own handler is reported as handled, so it
	 * goes no further.
	 */
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		// dafür ist onInterceptGenericMotionEvent nicht vorhanden
		// zZ cosumed und nicht an andere weiterreichen
		return true;
	}

}
