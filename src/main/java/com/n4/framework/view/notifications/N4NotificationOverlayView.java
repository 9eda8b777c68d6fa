/*
 * Shows a small notification box over a component's bounds, built from an icon, a text view and an
 * action area that stays hidden until an action is added. Its mode is fixed at creation.
 * Object-activity boxes stretch along the bottom of the bounds, pick full, reduced or minimum text
 * by measured width, and ask their container to close them after a timer. Drag-drop boxes are
 * centered, and checkPosition moves them between the bottom and the top when they overlap the
 * highlighted cell. Callers attach the box with showView and, once it is measured, place it with
 * layoutOverlay.
 */
package com.n4.framework.view.notifications;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NotificationOverlayType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * View that is shown as notification. Usually it is an overlap over a
 * component, e.g. a cell in a tabular box.
 *
 */
public class N4NotificationOverlayView extends N4FlowLayout implements N4OnActionClickListener {
	/**
	 * Set once by whichever factory created the view; it selects the state flags, the text choice
	 * in onMeasure and the layout rule in layoutOverlay.
	 */
	enum NotificationOverlayType {
		OBJECT_ACTIVITY,
		DRAG_DROP_REORDER
	}

	/**
	 * Milliseconds passed to postDelayed before an object-activity notification asks its container
	 * to close it.
	 */
	public static final int SHOW_DELAY = 5000;

	private NotificationOverlayType m_type;
	private boolean m_invalid;

	private StructuredText m_text;
	/**
	 * onMeasure shows this text instead of m_text when the width lies between the two thresholds,
	 * and m_minimumText below the minimum threshold; both are null for drag-drop boxes, which
	 * always show m_text.
	 */
	private StructuredText m_reducedText;
	private StructuredText m_minimumText;

	private N4IconBoxView m_iconView;
	private N4StructuredTextBoxView m_textView;
	private N4NotificationOverlayActionAreaView m_actionAreaView;

	private int m_reducedActivityInformationThreshold;
	private int m_minimumActivityInformationThreshold;

	/**
	 * True puts a drag-drop box at the bottom of the bounds, false at the top; only checkPosition
	 * changes it.
	 */
	private boolean m_showBottom = true;
	private N4NotificationOverlayContainerAPI m_container;
	private N4OnActionClickListener m_showListener;
	private N4OnActionClickListener m_backListener;
	/**
	 * Indexes 0, 1 and 3 hold the left, right and bottom margins that setMargin writes and
	 * layoutOverlay reads.
	 */
	private int[] m_margin = new int[] { 0, 0, 0, 0 };
	private boolean m_multiLine;

	/**
	 * When true, the next drag-drop layoutOverlay copies its additional offsets into the two
	 * fields below; otherwise the stored values are reused.
	 */
	private boolean m_updateAdditionalOffsets = true;
	private int m_currAdditionalTopOffset;
	private int m_currAdditionalBottomOffset;

	/**
	 * Scaled gap kept between the box and the cell; it widens the overlap test and shifts the
	 * drag-drop position.
	 */
	private int m_safetyDistance;

	private Runnable m_closeNotificationHandler;

	/**
	 * -1 when the configuration has no maxWidth attribute; it is only exposed through getMaxWidth
	 * here.
	 */
	private int m_maxWidth;

	private N4NotificationOverlayView(Context context, NotificationOverlayType type, boolean invalid, StructuredText text, StructuredText reducedText,
	                                  StructuredText minimumText) {
		super(context);

		m_type = type;
		m_invalid = invalid;

		m_text = text;
		m_reducedText = reducedText;
		m_minimumText = minimumText;

		m_iconView = new N4IconBoxView(context);
		addView(m_iconView);

		m_textView = new N4StructuredTextBoxView(context);
		m_textView.setText(m_text);
		addView(m_textView);

		m_actionAreaView = new N4NotificationOverlayActionAreaView(context);
		m_actionAreaView.setViewVisibility(GONE);
		addView(m_actionAreaView);
	}

	/**
	 * Creates a notification for activities (e.g. editing) that are available
	 * for a certain time period.
	 */
	public static final N4NotificationOverlayView createObjectActivityNotificationOverlap(Context context, StructuredText text, StructuredText reducedText,
	                                                                                      StructuredText minimumText) {
		N4NotificationOverlayView view;
		view = new N4NotificationOverlayView(context, NotificationOverlayType.OBJECT_ACTIVITY, false, text, reducedText, minimumText);
		return view;

	}

	/**
	 * Creates a notification for drag and drop reordering.
	 */
	public static final N4NotificationOverlayView createDragDropReorderNotificationOverlap(Context context, String text, boolean invalid) {
		N4NotificationOverlayView view;
		// Drag-drop boxes have no reduced or minimum text, so onMeasure always uses the full text
		// for them.
		view = new N4NotificationOverlayView(context, NotificationOverlayType.DRAG_DROP_REORDER, invalid, new StructuredText(text), null, null);
		return view;
	}

	public int getSafetyDistance() {
		return m_safetyDistance;
	}

	public int getMaxWidth() {
		return m_maxWidth;
	}

	public void addUndoAction(N4OnActionClickListener listener) {
		N4NotificationOverlapActionItemView undoActionView;
		undoActionView = new N4NotificationOverlapActionItemView(getContext(), I18N.translate("n4.ui.N4ObjectActivityNotificationActionItem.UndoLabel"),
		13);
		// Index 0 keeps undo ahead of any show or back item. The caller's listener is set on the
		// item itself, while this view also gets the click so it can close the notification.
		m_actionAreaView.addItem(undoActionView, 0);
		m_actionAreaView.setViewVisibility(VISIBLE);

		undoActionView.setOnActionClickListener(listener);
		undoActionView.setOnActionClickInternalListener(this);
	}

	public void addShowAction(N4OnActionClickListener listener, N4OnActionClickListener backListener) {
		N4NotificationOverlapActionItemView showActionView;
		showActionView = new N4NotificationOverlapActionItemView(getContext(), I18N.translate("n4.ui.N4ObjectActivityNotificationActionItem.ShowLabel"),
		14);
		// A single item serves as both show and back, because onActionClick swaps its label and
		// key on each click, so both listeners are stored here.
		m_actionAreaView.addItem(showActionView);
		m_actionAreaView.setViewVisibility(VISIBLE);

		showActionView.setOnActionClickInternalListener(this);
		m_showListener = listener;
		m_backListener = backListener;
	}

	public void addBackAction(N4OnActionClickListener listener, N4OnActionClickListener showListener) {
		N4NotificationOverlapActionItemView backActionView;
		backActionView = new N4NotificationOverlapActionItemView(getContext(), I18N.translate("n4.ui.N4ObjectActivityNotificationActionItem.BackLabel"),
		15);
		m_actionAreaView.addItem(backActionView);
		m_actionAreaView.setViewVisibility(VISIBLE);

		backActionView.setOnActionClickInternalListener(this);
		// This stores the same pair as addShowAction with the argument roles swapped, because this
		// item starts in the back state.
		m_showListener = showListener;
		m_backListener = listener;
	}

	private void startNotificationTimer() {
		// Posts only while no runnable is stored, so a second call does not queue a second close;
		// stopNotificationTimer clears the field, so stop followed by start posts a fresh full
		// delay.
		if (m_closeNotificationHandler == null) {
			m_closeNotificationHandler = new Runnable() {
				@Override
				public void run() {
					closeNotification();
				}
			};
			postDelayed(m_closeNotificationHandler, SHOW_DELAY);
		}
	}

	private void stopNotificationTimer() {
		if (m_closeNotificationHandler != null) {
			removeCallbacks(m_closeNotificationHandler);
			m_closeNotificationHandler = null;
		}
	}

	private void closeNotification() {
		// Does nothing until showView has set the container.
		if (m_container != null) {
			m_container.removeObjectActivityNotification();
		}
	}

	void setMargin(int left, int right, int bottom) {
		int[] margin = m_margin;
		margin[0] = left;
		margin[1] = right;
		margin[3] = bottom;
	}

	int[] getMargin() {
		return m_margin;
	}

	public void setDragDropReorderData(String text, boolean invalid) {
		boolean updateViewStates = false;

		StructuredText newText = new StructuredText(text);

		// Text and the invalid flag are checked separately, and setText plus a state refresh run
		// only if either changed; m_invalid is updated at once, m_text only inside the update
		// block.
		if (m_text == null || !m_text.equals(newText)) {
			updateViewStates = true;
		}

		if (m_invalid != invalid) {
			updateViewStates = true;
			m_invalid = invalid;
		}

		if (updateViewStates) {
			m_text = newText;
			m_textView.setText(newText);
			requestUpdateStates();
		}
	}

	/**
	 * Rotates the point (px, py) about (cx, cy) by angRad and widens retRect, held as minX, minY,
	 * maxX, maxY, to include it. Example: corner (0, 0) about (5, 5) by 90 degrees has distance
	 * 7.07 and angle -135 degrees, which becomes -45 degrees, so it lands at (10, 0).
	 */
	private static final void calcCorner(float cx, float cy, double angRad, float px, float py, double[] retRect) {
		double ox = px - cx;
		double oy = py - cy;
		double cdistance = Math.sqrt(ox * ox + oy * oy);
		double cangle = Math.atan2(oy, ox) + angRad;

		double rx = cx + Math.cos(cangle) * cdistance;
		double ry = cy + Math.sin(cangle) * cdistance;

		if (rx < retRect[0]) {
			retRect[0] = rx;
		}
		if (rx > retRect[2]) {
			retRect[2] = rx;
		}
		if (ry < retRect[1]) {
			retRect[1] = ry;
		}
		if (ry > retRect[3]) {
			retRect[3] = ry;
		}
	}

	/**
	 * Replaces retRect by the bounding rectangle of the rect rotated around the
	 * given center.
	 */
	private static final void calculateRotatedBoundedRect(Rect retRect, float cx, float cy, float _deg) {
		final double deg = Math.toRadians(_deg);
		float aLeft = retRect.left;
		float aTop = retRect.top;
		float aRight = retRect.right;
		float aBottom = retRect.bottom;

		// The bounds start inverted at plus and minus max, so the first corner sets all four.
		double cmin[] = new double[] { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };

		calcCorner(cx, cy, deg, aLeft, aTop, cmin);
		calcCorner(cx, cy, deg, aRight, aTop, cmin);
		calcCorner(cx, cy, deg, aLeft, aBottom, cmin);
		calcCorner(cx, cy, deg, aRight, aBottom, cmin);

		// Left and top are truncated while right and bottom are rounded, so a far edge such as
		// 9.9999 from floating error still becomes 10.
		retRect.left = (int) cmin[0];
		retRect.top = (int) cmin[1];
		retRect.right = (int) Math.round(cmin[2]);
		retRect.bottom = (int) Math.round(cmin[3]);
	}

	/**
	 * Flips a drag-drop box between top and bottom when the box, enlarged by the safety distance,
	 * overlaps the parent container in window coordinates. If the container is rotated, its
	 * rotated bounding box is used instead.
	 */
	public void checkPosition(N4ViewGroup rootView, N4ContainerView parentContainerView) {
		int[] locationScratch = new int[2];
		parentContainerView.getLocationInWindow(locationScratch);
		final int left = locationScratch[0];
		final int top = locationScratch[1];
		Rect cellRect = new Rect(left, top, left + parentContainerView.getWidth(), top + parentContainerView.getHeight());
		float rotation = parentContainerView.getRotation();
		if (rotation != 0) {
			calculateRotatedBoundedRect(cellRect, left + parentContainerView.getPivotX(), top + parentContainerView.getPivotY(), rotation);
		}

		getLocationInWindow(locationScratch);
		final int notLeft = locationScratch[0];
		final int notTop = locationScratch[1];
		Rect ownRect = new Rect(notLeft - m_safetyDistance, notTop - m_safetyDistance, notLeft + getWidth() + m_safetyDistance, notTop
		        + getHeight() + m_safetyDistance);

		// intersects cell with notification view
		if (Rect.intersects(ownRect, cellRect)) {
			// An overlap means the current side is blocked, so the default is the opposite side.
			boolean needsMove = !m_showBottom;

			// check if should be moved
			Rect visibleRect = new Rect();
			rootView.calcVisibleRect(visibleRect);
			rootView.getLocationInWindow(locationScratch);
			visibleRect.offset(locationScratch[0], locationScratch[1]);
			// Example: a box 60 high with distance 10 gives an ownRect 80 high, and a cell 300
			// high plus 10 makes 390, so a visible height of 390 or less forces the bottom.
			if (ownRect.height() + cellRect.height() + m_safetyDistance >= visibleRect.height()) {
				// can not be placed over highlight view nor under. move to
				// bottom
				needsMove = true;
			}

			// A side change re-arms the offset capture, so layoutOverlay takes fresh additional
			// offsets for the new side.
			if (needsMove != m_showBottom) {
				m_showBottom = needsMove;

				m_updateAdditionalOffsets = true;
				requestLayout();
			}
		}
	}

	public void setMultiLineMode(boolean mode) {
		if (m_multiLine != mode) {
			m_multiLine = mode;
			requestUpdateStates();
			requestLayout();
		}
	}

	public boolean isMultiLineMode() {
		return m_multiLine;
	}

	/**
	 * Re-arms only when the offsets were already taken, so repeated calls before the next layout
	 * request a single layout.
	 */
	public void adjustOffsets() {
		if (!m_updateAdditionalOffsets) {
			m_updateAdditionalOffsets = true;
			requestLayout();
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States states) {
		if (m_type == NotificationOverlayType.OBJECT_ACTIVITY) {
			// One type state, exactly one of the two line-mode states, and the invalid state when
			// set are added before the superclass adds its own.
			states.addState(1099511627776L);
		} else if (m_type == NotificationOverlayType.DRAG_DROP_REORDER) {
			states.addState(2199023255552L);
		}

		// multi line is set dynamically therefore handled here
		if (m_multiLine) {
			states.addState(8796093022208L);
		} else {
			states.addState(4398046511104L);
		}

		if (m_invalid) {
			states.addState(17592186044416L);
		}

		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4NotificationOverlayType cfgType = (N4NotificationOverlayType) config;
		N4ViewOptions viewOptions = getViewOptions();

		// The thresholds are stored as given, while maxWidth and the safety distance pass through
		// viewOptions.scale.
		m_reducedActivityInformationThreshold = cfgType.get_reducedActivityInformationThreshold();
		m_minimumActivityInformationThreshold = cfgType.get_minimumActivityInformationThreshold();
		// 18: maxWidth attribute
		if (cfgType.has(18)) {
			m_maxWidth = viewOptions.scale(cfgType.get_maxWidth());
		} else {
			m_maxWidth = -1;
		}
		m_safetyDistance = viewOptions.scale(cfgType.get_safetyDistance());

		// Each child view gets its own section of this configuration before the superclass applies
		// the rest.
		m_iconView.updateConfig(cfgType.get_Icon());
		m_textView.updateConfig(cfgType.get_Text());
		m_actionAreaView.updateConfig(cfgType.get_ActionArea());

		super.onUpdateConfig(config);
	}

	// N4FlowLayout overrides

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (m_type == NotificationOverlayType.OBJECT_ACTIVITY) {
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			// Example with thresholds 300 and 150: a width of 400 or an unspecified width shows
			// m_text, 200 shows m_reducedText, and 100 shows m_minimumText and switches the action
			// area to state-action mode. The text is set before super.onMeasure, so the chosen
			// text is what gets measured.
			if (widthMode == MeasureSpec.UNSPECIFIED || widthSize >= m_reducedActivityInformationThreshold) {
				m_textView.setText(m_text);
				m_actionAreaView.setStateActionMode(false);
			} else if (widthSize < m_minimumActivityInformationThreshold) {
				m_textView.setText(m_minimumText);
				m_actionAreaView.setStateActionMode(true);
			} else {
				m_textView.setText(m_reducedText);
				m_actionAreaView.setStateActionMode(false);
			}
		} else {
			m_textView.setText(m_text);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	// N4OnActionClickListener

	@Override
	public void onActionClick(View view) {
		if (view instanceof N4NotificationOverlapActionItemView) {
			N4NotificationOverlapActionItemView actionView = (N4NotificationOverlapActionItemView) view;
			// Show and back clicks restart the close timer, while undo closes the notification
			// instead.
			boolean resetTimer = true;
			int iconCfgKey = actionView.getIconConfigKey();
			// 13: undo, 14: show, 15: back
			if (14 == iconCfgKey) {
				if (m_showListener != null) {
					m_showListener.onActionClick(view);
				}
				// The item turns into back after show and into show after back, so the next click
				// calls the other listener.
				actionView.setLabelAndIconCfgKey(I18N.translate("n4.ui.N4ObjectActivityNotificationActionItem.BackLabel"),
				15);
			} else if (15 == iconCfgKey) {
				if (m_backListener != null) {
					m_backListener.onActionClick(view);
				}
				actionView.setLabelAndIconCfgKey(I18N.translate("n4.ui.N4ObjectActivityNotificationActionItem.ShowLabel"),
				14);
			} else if (13 == iconCfgKey) {
				resetTimer = false;
				closeNotification();
			}
			if (resetTimer) {
				// reset close timer
				stopNotificationTimer();
				startNotificationTimer();
			}
		}
	}

	// ANDROID

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only object-activity boxes close on a timer; drag-drop boxes stay until they are
		// removed.
		if (m_type == NotificationOverlayType.OBJECT_ACTIVITY) {
			startNotificationTimer();
		}
	}

	// IN-PROCESS VIEW SUPERCLASS

	@Override
	public void onRemoveFromParent(N4ViewGroup parentContainer) {
		// always close on remove from parent
		closeNotification();
		super.onRemoveFromParent(parentContainer);
	}

	// DYNAMIC VIEW API

	public void showView(N4NotificationOverlayContainerAPI container, N4ViewGroup viewParent) {
		// Stored before addView, so the timer started on attach and any later removal can reach
		// the container.
		m_container = container;
		viewParent.addView(this);
	}

	/**
	 * Layout this box as overlap to given bounds.
	 *
	 * @param width
	 *            width of the bounds
	 * @param left
	 *            x-position of the bounds
	 * @param top
	 *            y-position of the top of the bounds
	 * @param bottom
	 *            y-position of the bottom of the bounds
	 */
	public void layoutOverlay(int width, int left, int top, int bottom, int additionalTopOffset, int additionalBottomOffset) {
		if (m_type == NotificationOverlayType.OBJECT_ACTIVITY) {
			// align to bottom and stretch to left and right border
			int[] margin = getMargin();
			// Example: width 400 with margins 8 and 8 gives 384; with bottom 500, measured height
			// 40 and bottom margin 4, the top is 456.
			int cellWidth = width - (margin[0] + margin[1]);
			int boxHeight = getMeasuredHeight();
			int psLeft, psTop;
			psLeft = left + margin[0];
			psTop = bottom - boxHeight - margin[3];
			setLayout(psLeft, psTop, psLeft + cellWidth, psTop + boxHeight);
		} else {
			int boxWidth = getMeasuredWidth();
			int boxHeight = getMeasuredHeight();
			int cellWidth = width;

			// center
			int psLeft, psTop;

			// Centers the box and rounds the half gap up: width 101 and box 50 give (101 - 50 + 1)
			// >> 1 = 26.
			psLeft = left + ((cellWidth - boxWidth + 1) >> 1);

			// adjust top
			if (m_updateAdditionalOffsets) {
				// Offsets are captured only after checkPosition or adjustOffsets re-arms the flag;
				// other layouts reuse the stored values.
				m_currAdditionalTopOffset = additionalTopOffset;
				m_currAdditionalBottomOffset = additionalBottomOffset;
				m_updateAdditionalOffsets = false;
			}

			// At the bottom the box ends above the bounds' bottom by the bottom offset plus the
			// safety distance; at the top it starts below the bounds' top by the top offset plus
			// the same distance.
			if (m_showBottom) {
				psTop = bottom - m_currAdditionalBottomOffset - boxHeight - m_safetyDistance;
			} else {
				psTop = top + m_currAdditionalTopOffset + m_safetyDistance;
			}
			setLayout(psLeft, psTop, psLeft + boxWidth, psTop + boxHeight);

		}
	}

}
