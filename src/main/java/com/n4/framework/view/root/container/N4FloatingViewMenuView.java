/*
 * Draws and drives a quarter-circle menu anchored at the view's bottom-right corner: a round
 * handle and, for two or three actions, an outer ring split into slices with one icon box each.
 * setAPI binds the action array and creates or removes the ring icon boxes, updateConfig loads the
 * handle and ring style, and updateCurrHandle rebuilds the handle style from the inactive,
 * pressed, hover and ring flags. Touch and hover events go through isIn, which maps a point to the
 * handle (0), a slice (1..3) or nothing (-1). handlePressed and handleHover store that id and
 * restyle the affected parts, and a release runs onMainAction or onOuterAction. updateConfig must
 * run before anything calls updateCurrHandle, because that method applies states to the stored
 * handle config.
 */
package com.n4.framework.view.root.container;

import android.content.Context;
import android.view.MotionEvent;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4FloatingViewMenuType;
import com.n4.framework.uidl.generated.N4FloatingViewMenuType.N4OuterRingConfig.N4SliceConfig;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4CornerBaseView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4FloatingViewMenuView extends N4CornerBaseView implements
		N4ViewBindingChangeListener {
	private boolean m_handleInactive;
	private boolean m_handleHover;
	/**
	 * Region under the hover pointer: -1 none, 0 the handle, 1..3 an outer slice, as returned by
	 * isIn.
	 */
	private int m_hoverId = -1;
	private boolean m_handlePressed;
	/**
	 * Region under the dragging pointer, using the same encoding as m_hoverId; it drives the
	 * pressed styling.
	 */
	private int m_pressedId = -1;
	private N4FloatingViewMenuType m_config;
	private ActionItem[] m_menu;
	private N4FloatingViewMenuType.N4HandleConfig m_handleConfig;
	/**
	 * Handle config with the current state flags applied; onDrawBackground and onMeasureChildren
	 * read it.
	 */
	private N4FloatingViewMenuType.N4HandleConfig m_currHandleConfig;
	private N4FloatingViewMenuType.N4OuterRingConfig m_outerRingConfig;
	/**
	 * Where ring icons sit between the handle edge and the outer edge, in percent; 0 places them
	 * on the handle radius and 100 on the outer radius.
	 */
	private int m_outerIconOffsetPercentage;
	/**
	 * Length of the bound menu, or 0 when it is null; 2 and 3 select the ring geometry used in
	 * isIn, layout and drawing.
	 */
	private int m_actionCount;
	private boolean m_menuVisible;
	private N4IconBoxView m_mainIconBoxView;
	private N4IconBoxView m_actionIconBoxView1;
	private N4IconBoxView m_actionIconBoxView2;
	private N4IconBoxView m_actionIconBoxView3;
	private boolean m_inDrag = false;
	private boolean m_singleAction;
	/**
	 * Pointer id (not index) of the pointer that owns the current drag, or -1 when none is
	 * tracked.
	 */
	private int m_dragPointerId = -1;

	public N4FloatingViewMenuView(Context context) {
		super(context);

		this.m_mainIconBoxView = new N4IconBoxView(context);
		addView(this.m_mainIconBoxView);
	}

	public void setAPI(ActionItem[] menu) {
		// Detaching before the swap makes the old items drop this view; detach also runs when only
		// the new menu is non-null.
		if ((menu != null) || (m_menu != null)) {
			notifyAPIDetachment();
		}
		m_menu = menu;

		int menuCount = (menu != null) ? menu.length : 0;
		m_actionCount = menuCount;
		m_singleAction = (menuCount == 1);

		// Only two or three actions get ring icon boxes; existing boxes are reused and only their
		// icons change.
		if ((menuCount > 1) && (menuCount < 4)) {
			Context context = getContext();
			// New boxes copy the ring's current visibility so they do not show up while the ring
			// is closed.
			int iconBoxViewVisibility = m_outerRingVisible ? VISIBLE
					: GONE;

			ActionItem actionItem1 = menu[0];
			N4IconBoxView actionIconBoxView1 = m_actionIconBoxView1;
			if (actionIconBoxView1 == null) {
				actionIconBoxView1 = new N4IconBoxView(context);
				actionIconBoxView1
						.setViewVisibility(iconBoxViewVisibility);
				addView(actionIconBoxView1);
				actionIconBoxView1 = m_actionIconBoxView1 = actionIconBoxView1;
			}
			actionIconBoxView1.setIconIdentifier(actionItem1.icon, true);

			ActionItem actionItem2 = menu[1];
			N4IconBoxView actionIconBoxView2 = m_actionIconBoxView2;
			if (actionIconBoxView2 == null) {
				actionIconBoxView2 = new N4IconBoxView(context);
				actionIconBoxView2
						.setViewVisibility(iconBoxViewVisibility);
				addView(actionIconBoxView2);
				actionIconBoxView2 = m_actionIconBoxView2 = actionIconBoxView2;
			}
			actionIconBoxView2.setIconIdentifier(actionItem2.icon, true);

			// With two actions a leftover third box from an earlier three-item menu is removed;
			// actionIconBoxView2 is reused here as a temporary for the third slot.
			if (menuCount == 2) {
				actionIconBoxView2 = m_actionIconBoxView3;
				if (actionIconBoxView2 != null) {
					removeView(actionIconBoxView2);
					m_actionIconBoxView3 = null;
				}
			} else {
				ActionItem actionItem3 = menu[2];
				actionIconBoxView2 = m_actionIconBoxView3;
				if (actionIconBoxView2 == null) {
					actionIconBoxView2 = new N4IconBoxView(context);
					actionIconBoxView2
							.setViewVisibility(iconBoxViewVisibility);
					addView(actionIconBoxView2);
					actionIconBoxView2 = m_actionIconBoxView3 = actionIconBoxView2;
				}
				actionIconBoxView2.setIconIdentifier(actionItem3.icon, true);
			}
			// With a ring menu the handle itself shows no icon.
			m_mainIconBoxView.setIconIdentifier(null);
		} else {
			// One action puts its icon on the handle. With 0 or 4+ actions the handle icon is left
			// as it was, and every ring box is removed.
			if (menuCount == 1) {
				final ActionItem actionItem = menu[0];
				m_mainIconBoxView.setIconIdentifier(actionItem.icon, true);
			}
			N4IconBoxView actionIconBoxView = m_actionIconBoxView1;
			if (actionIconBoxView != null) {
				removeView(actionIconBoxView);
				m_actionIconBoxView1 = null;
			}
			actionIconBoxView = m_actionIconBoxView2;
			if (actionIconBoxView != null) {
				removeView(actionIconBoxView);
				m_actionIconBoxView2 = null;
			}
			actionIconBoxView = m_actionIconBoxView3;
			if (actionIconBoxView != null) {
				removeView(actionIconBoxView);
				m_actionIconBoxView3 = null;
			}
		}
		// Attach runs even for a null menu, in which case onAttachToAPI does nothing.
		notifyAPIAttachment();
		requestLayout();
	}

	@Override
	public void onAttachToAPI() {
		ActionItem[] menu = m_menu;
		if (menu != null) {
			// A single-action handle mirrors that action's enabled flag; with several actions the
			// handle always stays active.
			if (menu.length == 1) {
				m_handleInactive = menu[0].isEnabled() ? false : true;
			} else {
				m_handleInactive = false;
			}

			for (ActionItem actionItem : menu) {
				actionItem.impl_attachView(this);
			}
		}
	}

	@Override
	public void onDetachFromAPI() {
		ActionItem[] menu = m_menu;
		if (menu != null) {
			for (ActionItem actionItem : menu) {
				actionItem.impl_detachView(this);
			}
		}
	}

	@Override
	public void onUpdateView(Object source, int eventId, Object attributeType) {
		// Restyles only when event id 1 needs an update and updateConfig has already supplied a
		// config.
		if (N4ViewBinding.needUpdate(eventId, 1)
				&& (m_config != null)) {
			updateOuterRingConfig();
			updateCurrHandle();
		}
	}

	protected void onMainAction() {
		int menuCount = m_actionCount;
		// One action fires directly if enabled; two or three toggle the ring; 0 or 4+ do nothing.
		if (menuCount > 0) {
			if (menuCount == 1) {
				ActionItem actionItem = m_menu[0];
				if (actionItem.isEnabled()) {
					actionItem.onTriggered.onEvent(actionItem);
				}
			} else if (menuCount <= 3) {
				showOuterRing(!this.m_outerRingVisible, true);
			}
		}
	}

	// slice indices are 1-based
	private ActionItem getActionItemFromSlideIndex(int sliceIndex) {
		int actionCount = m_actionCount;
		if ((actionCount > 0) && (sliceIndex <= actionCount)) {
			return m_menu[sliceIndex - 1];
		}
		return null;
	}

	/**
	 * A slice without an action does nothing. Otherwise the ring closes after the tap even when
	 * the action is disabled and did not fire.
	 */
	protected void onOuterAction(int sliceIndex) {
		ActionItem actionItem = getActionItemFromSlideIndex(sliceIndex);
		if (actionItem != null) {
			if (actionItem.isEnabled()) {
				actionItem.onTriggered.onEvent(actionItem);
			}
			showOuterRing(false, true);
		}
	}

	@Override
	protected void onShowOuterRing(boolean show) {
		updateCurrHandle();

		// All three ring boxes follow the ring's visibility; icon configs are refreshed only on
		// show, since hidden boxes need no style.
		int visibility = show ? VISIBLE : GONE;
		N4IconBoxView actionIconBoxView = m_actionIconBoxView1;
		if (actionIconBoxView != null) {
			actionIconBoxView.setViewVisibility(visibility);
		}
		actionIconBoxView = m_actionIconBoxView2;
		if (actionIconBoxView != null) {
			actionIconBoxView.setViewVisibility(visibility);
		}
		actionIconBoxView = m_actionIconBoxView3;
		if (actionIconBoxView != null) {
			actionIconBoxView.setViewVisibility(visibility);
		}
		if (show) {
			updateOuterRingConfig();
		}
	}

	/**
	 * A slice with no action counts as enabled, so only a bound, disabled action gets the disabled
	 * state.
	 */
	private N4SliceConfig getSliceConfig(int sliceIndex) {
		ActionItem actionItem = getActionItemFromSlideIndex(sliceIndex);
		return this.getSliceConfig(actionItem == null || actionItem.isEnabled(),
				this.m_pressedId == sliceIndex, this.m_hoverId == sliceIndex);
	}

	/**
	 * States are applied only while the slice is pressed or hovered, so an idle disabled slice
	 * keeps the base slice config. The checks run in priority order: disabled over pressed over
	 * hovered.
	 */
	private N4SliceConfig getSliceConfig(boolean isEnabled, boolean isPressed, boolean isHovered) {
		N4SliceConfig sliceConfig = m_outerRingConfig.get_Slice();
		if (isPressed || isHovered) {
			N4States m5nStates = new N4States();
			if (!isEnabled) {
				m5nStates.addState(12L);
			} else if (isPressed) {
				m5nStates.addState(8L);
			} else if (isHovered) {
				m5nStates.addState(4L);
			}
			sliceConfig = sliceConfig.applyStates(m5nStates);
		}
		return sliceConfig;
	}

	private N4IconBoxType geSliceIconConfig(int sliceIndex) {
		return this.getSliceConfig(sliceIndex).get_Icon();
	}

	/**
	 * Returns the slice's divider colour override only when property 1 is reported by has and not
	 * by hasRuntime; otherwise it returns defVal.
	 */
	private int getSliceColor(int sliceIndex, int defVal) {
		N4SliceConfig sliceConfig = getSliceConfig(sliceIndex);
		if (sliceConfig.has(1) && !sliceConfig.hasRuntime(1)) {
			N4ViewOptions viewOptions = getViewOptions();
			return sliceConfig.get_dividerLineColorOverride()
					.getARGBColor(viewOptions.getColorList());
		}
		return defVal;
	}

	/**
	 * Refreshes every existing ring icon from its own slice state; it does nothing before
	 * updateConfig sets the ring config.
	 */
	private void updateOuterRingConfig() {
		if (m_outerRingConfig != null) {
			N4IconBoxView actionIconBoxView = m_actionIconBoxView1;
			if (actionIconBoxView != null) {
				actionIconBoxView
						.updateConfig(geSliceIconConfig(1));
			}
			actionIconBoxView = m_actionIconBoxView2;
			if (actionIconBoxView != null) {
				actionIconBoxView
						.updateConfig(geSliceIconConfig(2));
			}
			actionIconBoxView = m_actionIconBoxView3;
			if (actionIconBoxView != null) {
				actionIconBoxView.updateConfig(geSliceIconConfig(3));
			}
		}
	}

	/**
	 * Single-slice variant used by hover and press changes, so only the slices that changed are
	 * restyled.
	 */
	private void updateOuterRingIconConfig(int sliceIndex) {
		if (m_outerRingConfig != null) {
			if (sliceIndex == 1) {
				N4IconBoxView actionIconBoxView = m_actionIconBoxView1;
				if (actionIconBoxView != null) {
					actionIconBoxView
							.updateConfig(geSliceIconConfig(sliceIndex));
				}
			} else if (sliceIndex == 2) {
				N4IconBoxView actionIconBoxView = m_actionIconBoxView2;
				if (actionIconBoxView != null) {
					actionIconBoxView
							.updateConfig(geSliceIconConfig(sliceIndex));
				}
			} else if (sliceIndex == 3) {
				N4IconBoxView actionIconBoxView = m_actionIconBoxView3;
				if (actionIconBoxView != null) {
					actionIconBoxView
							.updateConfig(geSliceIconConfig(sliceIndex));
				}
			}
		}
	}

	// returns 0 for the handle, 1..3 for an outer slice, -1 if outside
	public int isIn(float x, float y) {
		// Coordinates are flipped so they measure leftward and upward from the bottom-right
		// corner; distance is then the radius from that corner.
		if ((x >= 0) && (x < getWidth()) && (y >= 0) && (y < getHeight())) {
			x = getWidth() - x;
			y = getHeight() - y;
			double distance = Math.sqrt(x * x + y * y);
			if (distance <= m_radius) {
				return 0;
			} else if (m_outerRingVisible && distance < m_outerRadius) {
				// Inside the view the flipped x and y are both positive, so the angle always lies
				// strictly between 90 (straight up) and 180 (straight left). Example: a point 30
				// left and 30 up gives 135, which is slice 1 with two actions and slice 2 with
				// three.
				double angle = Math.atan2(y, -x) * (180 / Math.PI);
				// Slice 1 borders the bottom edge and the last slice borders the right edge; two
				// actions split the quarter at 135, three split it at 150 and 120.
				if (angle >= 90 && angle <= 180) {
					if (m_actionCount == 2) {
						if (angle >= 135) {
							return 1;
						} else {
							return 2;
						}
					} else {
						if (angle >= 150) {
							return 1;
						} else if (angle >= 120) {
							return 2;
						} else {
							return 3;
						}
					}
				}
			}
		}
		return -1;
	}

	public void updateConfig(N4FloatingViewMenuType config) {
		this.m_config = config;
		this.m_handleConfig = config.get_Handle();
		// Must run after m_handleConfig is set, because updateCurrHandle applies states to it.
		updateCurrHandle();
		this.m_outerRingConfig = config.get_OuterRing();
		N4ViewOptions viewOptions = this.getViewOptions();
		// The ring radius in pixels is the scaled config radius rounded to an int.
		float radius = m_outerRingConfig.get_radius();
		m_outerRadius = Math.round((viewOptions.scaleFloat(radius) + viewOptions
				.scaleFloat(radius)) / 2f);
		m_outerIconOffsetPercentage = m_outerRingConfig
				.get_iconOffsetPercentage();
		updateOuterRingConfig();
	}

	/**
	 * Exactly one interaction state is added (inactive over pressed over hover, or none) plus
	 * exactly one mode flag chosen by ring visible, menu visible, single action or otherwise.
	 */
	private final void updateCurrHandle() {
		N4States m5nStates = new N4States();
		if (this.m_handleInactive) {
			m5nStates.addState(12L);
		} else if (this.m_handlePressed) {
			m5nStates.addState(8L);
		} else if (this.m_handleHover) {
			m5nStates.addState(4L);
		}

		if (m_outerRingVisible) {
			m5nStates.addState(3298534883328L);
		} else {
			if (this.m_menuVisible) {
				m5nStates.addState(4398046511104L);
			} else if (this.m_singleAction) {
				m5nStates.addState(1099511627776L);
			} else {
				m5nStates.addState(2199023255552L);
			}
		}

		N4FloatingViewMenuType.N4HandleConfig handleConfig = this.m_handleConfig
				.applyStates(m5nStates);
		m_currHandleConfig = handleConfig;
		N4ViewOptions viewOptions = this.getViewOptions();
		float radius = handleConfig.get_radius();
		// The handle radius is the scaled config radius rounded. For example, a scaled value of
		// 23.6 gives round(47.2 / 2) = 24.
		this.m_radius = Math.round((viewOptions.scaleFloat(radius) + viewOptions
				.scaleFloat(radius)) / 2f);
		this.m_mainIconBoxView.updateConfig(handleConfig.get_Icon());
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		// The desired square side is one radius, since only the quarter circle in the corner is
		// visible: the outer radius while the ring shows, the handle radius otherwise, and 0
		// before any config.
		int w = 0;
        int h  = 0;
		N4ViewOptions viewOptions = this.getViewOptions();
		if (m_outerRingVisible && m_outerRingConfig != null) {
			w = m_outerRadius;
			h  = m_outerRadius;
		} else {
            if (m_currHandleConfig != null) {
                w = m_radius;
                h  = m_radius;
            }
		}
		// resolveSize lets the parent's measure spec cap or override the desired radius.
		int resolveSize = resolveSize(w, widthMeasureSpec);
		int resolveSize2 = resolveSize(h, heightMeasureSpec);
		measureChildOld(viewOptions, this.m_mainIconBoxView, resolveSize,
				resolveSize2, 0, 0, 0, 0, null);
		// Ring boxes are measured only while the ring is visible; onLayoutChildren lays them out
		// under the same condition.
		if (this.m_outerRingVisible) {
			N4IconBoxView actionIconBoxView = this.m_actionIconBoxView1;
			if (actionIconBoxView != null) {
				measureChildOld(viewOptions, actionIconBoxView, resolveSize,
						resolveSize2, 0, 0, 0, 0, null);
			}
			actionIconBoxView = this.m_actionIconBoxView2;
			if (actionIconBoxView != null) {
				measureChildOld(viewOptions, actionIconBoxView, resolveSize,
						resolveSize2, 0, 0, 0, 0, null);
			}
			actionIconBoxView = this.m_actionIconBoxView3;
			if (actionIconBoxView != null) {
				measureChildOld(viewOptions, actionIconBoxView, resolveSize,
						resolveSize2, 0, 0, 0, 0, null);
			}
		}
		super.setMeasuredDimension(resolveSize, resolveSize2);
	}

	/**
	 * Centres the child on the point at the given angle and radius from (startL, startT). Negating
	 * the cosine makes angles above 90 land to the left, for example 157.5 puts dX at about 0.92
	 * of the radius.
	 */
	private static final void layoutIconBoxView(N4IconBoxView iconBoxView,
			double angle, double radius, int startL, int startT,
			boolean offsetPercentage, int outerRadius, float animationOffset) {
		int widthChild = iconBoxView.getMeasuredWidth();
		int heightChild = iconBoxView.getMeasuredHeight();
		double dX = Math.cos(angle * (Math.PI / 180)) * -radius;
		double dY = Math.sin(angle * (Math.PI / 180)) * radius;
		int left = (int) Math.round(startL - dX - (widthChild / 2D));
		int top = (int) Math.round(startT - dY - (heightChild / 2D));
		// The animation shift is outerRadius - round(outerRadius * animationOffset). For example,
		// with radius 100 and offset 0.5 the shift is 50, moving the icon 50 px right and down
		// toward the corner; at offset 1 there is no shift.
		if (offsetPercentage) {
			int offset = outerRadius
					- Math.round(outerRadius * animationOffset);
			left += offset;
			top += offset;
		}
		iconBoxView.layout(left, top, left + widthChild, top + heightChild);
	}

	@Override
	protected void onLayoutChildren(int width, int height) {
		N4IconBoxView actionIconBoxView = this.m_mainIconBoxView;
		layoutHandleIconBoxView(actionIconBoxView, width, height);
		if (this.m_outerRingVisible) {
			// Distance of ring icons from the corner. For example, outer 120, handle 40 and 50
			// percent give 80 * 0.5 + 40 = 80.
			double offset = ((this.m_outerRadius - this.m_radius) * (this.m_outerIconOffsetPercentage / 100f))
					+ this.m_radius;
			// Icon angles are the midpoints of isIn's slices: 157.5 and 112.5 for two actions,
			// 165, 135 and 105 for three.
			if (this.m_actionCount == 2) {
				actionIconBoxView = this.m_actionIconBoxView1;
				if (actionIconBoxView != null) {
					layoutIconBoxView(actionIconBoxView, 180 - 22.5, offset,
							width, height, true, this.m_outerRadius,
							this.m_animationOffset);
				}
				actionIconBoxView = this.m_actionIconBoxView2;
				if (actionIconBoxView != null) {
					layoutIconBoxView(actionIconBoxView, 180 - 67.5, offset,
							width, height, true, this.m_outerRadius,
							this.m_animationOffset);
				}
			} else {
				actionIconBoxView = this.m_actionIconBoxView1;
				if (actionIconBoxView != null) {
					layoutIconBoxView(actionIconBoxView, 180 - 15, offset,
							width, height, true, this.m_outerRadius,
							this.m_animationOffset);
				}
				actionIconBoxView = this.m_actionIconBoxView2;
				if (actionIconBoxView != null) {
					layoutIconBoxView(actionIconBoxView, 180 - 45, offset,
							width, height, true, this.m_outerRadius,
							this.m_animationOffset);
				}
				actionIconBoxView = this.m_actionIconBoxView3;
				if (actionIconBoxView != null) {
					layoutIconBoxView(actionIconBoxView, 180 - 75, offset,
							width, height, true, this.m_outerRadius,
							this.m_animationOffset);
				}
			}
		}
	}

	@Override
	public boolean onHoverEvent(MotionEvent event) {
		// Any other hover action leaves id at -1, so handleHover clears the hover highlight.
		int id = -1;
		boolean handled = false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_HOVER_MOVE:
			id = isIn(event.getX(), event.getY());
			if (id >= 0) {
				handled = true;
			}
			break;
		case MotionEvent.ACTION_HOVER_ENTER:
			id = isIn(event.getX(), event.getY());
			if (id >= 0) {
				handled = true;
			}
			break;
		// Exit always clears the hover highlight; it reports handled only if something was
		// highlighted.
		case MotionEvent.ACTION_HOVER_EXIT:
			if (this.m_hoverId >= 0) {
				handled = true;
			}
			break;
		default:
			break;
		}
		handleHover(id);

		return handled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		try {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Down returns its own result at once and skips the fallback to the base class
				// below.
				return doTouchDown(event);
			case MotionEvent.ACTION_POINTER_DOWN:
				handled = doSecondaryPointerDown(event);
				break;
			case MotionEvent.ACTION_MOVE:
				handled = doTouchMove(event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				handled = doSecondaryPointerUp(event);
				break;
			case MotionEvent.ACTION_CANCEL:
				handled = m_inDrag;
				m_inDrag = false;
				m_dragPointerId = -1;
				handlePressed(-1);
				break;
			case MotionEvent.ACTION_UP:
				handled = doTouchEndDrag(event);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// While a drag is active every event is consumed, even when the handler returned false.
		if (!handled && !m_inDrag) {
			return super.onTouchEvent(event);
		}
		return true;
	}

	/**
	 * Converts the tracked pointer id to this event's pointer index; findPointerIndex yields -1
	 * when that pointer is not in the event.
	 */
	public int getPointerIndex(MotionEvent event) {
		int pointerIndex = m_dragPointerId;
		if (pointerIndex == -1) {
			return -1;
		}
		pointerIndex = event.findPointerIndex(pointerIndex);
		return pointerIndex;
	}

	private final Boolean doTouchDown(MotionEvent event) {
		boolean isDrag = m_inDrag;
		if (isDrag) {
			return Boolean.valueOf(isDrag);
		}
		// The first pointer becomes the drag owner whether or not it hits the menu.
		int pointerId = event.getPointerId(0);
		m_dragPointerId = pointerId;
		pointerId = getPointerIndex(event);
		float x = event.getX(pointerId);
		float y = event.getY(pointerId);
		int id = isIn(x, y);
		// A hit clears hover and marks the hit region pressed; a miss leaves m_inDrag false, so
		// the event falls through to the base class.
		if (id >= 0) {
			handleHover(-1);
			handlePressed(id);
			m_inDrag = true;
		}
		return m_inDrag;
	}

	private final boolean doTouchMove(MotionEvent event) {
		boolean isDrag = m_inDrag;
		if (!isDrag)
			return isDrag;
		int pointerIndex = getPointerIndex(event);
		if (pointerIndex == -1) {
			return m_inDrag;
		}
		if (m_inDrag) {
			float x = event.getX(pointerIndex);
			float y = event.getY(pointerIndex);
			// Pressed follows the pointer, so moving off every region sets it to -1 and clears the
			// highlight.
			int id = isIn(x, y);
			handleHover(-1);
			handlePressed(id);
		}
		return m_inDrag;
	}

	private final boolean doTouchEndDrag(MotionEvent event) {
		boolean handled = true;
		boolean isDrag = m_inDrag;
		if (!isDrag) {
			return false;
		}

		int pointerIndex = getPointerIndex(event);
		if (pointerIndex == -1) {
			return m_inDrag;
		}
		float x = event.getX(pointerIndex);
		float y = event.getY(pointerIndex);

		// The drag ends before the actions run, so a ring toggle or trigger sees no active drag.
		m_inDrag = false;
		m_dragPointerId = -1;
		int sliceIndex = isIn(x, y);
		// Releasing over a region moves the highlight from pressed to hover and runs the handle or
		// slice action; releasing outside triggers nothing.
		if (sliceIndex >= 0) {
			handlePressed(-1);
			handleHover(sliceIndex);
			if (sliceIndex == 0) {
				onMainAction();
			} else if (sliceIndex > 0) {
				onOuterAction(sliceIndex);
			}
		}

		return handled;
	}

	/**
	 * A new pointer takes over the drag, and later moves follow it.
	 */
	private boolean doSecondaryPointerDown(MotionEvent event) {
		int pointerIndex = event.getActionIndex();
		updatePointerId(pointerIndex, event);
		return m_inDrag;
	}

	private boolean doSecondaryPointerUp(MotionEvent event) {
		int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

		int pointerId = event.getPointerId(pointerIndex);
		// When the owning pointer lifts, ownership moves to whichever of the first two pointers
		// was not lifted.
		if (pointerId == m_dragPointerId) {
			// the dragging pointer went up, continue with another one
			pointerIndex = (pointerIndex == 0 ? 1 : 0);
			updatePointerId(pointerIndex, event);
		}

		return m_inDrag;
	}

	private final void updatePointerId(int pointerIndex, MotionEvent event) {
		m_dragPointerId = event.getPointerId(pointerIndex);
	}

	/**
	 * Handle changes (to or from 0) restyle the handle; slice changes restyle both the old and the
	 * new slice icons. For example, going from 0 to 2 clears handle hover and refreshes slice 2.
	 */
	private final void handleHover(int index) {
		int sliceIndex = this.m_hoverId;
		if (index != sliceIndex) {

			if ((index == 0) || (sliceIndex == 0)) {
				this.m_handleHover = (index == 0);
				updateCurrHandle();
				invalidate();
			}
			// The id is stored before the slice refresh because getSliceConfig reads m_hoverId.
			this.m_hoverId = index;
			if ((index > 0) || (sliceIndex > 0)) {
				if (index > 0) {
					updateOuterRingIconConfig(index);
				}
				if (sliceIndex > 0) {
					updateOuterRingIconConfig(sliceIndex);
				}
				invalidate();
			}
		}
	}

	private final void handlePressed(int index) {
		int sliceIndex = this.m_pressedId;
		if (index != sliceIndex) {
			if ((index == 0) || (sliceIndex == 0)) {
				this.m_handlePressed = (index == 0);
				updateCurrHandle();
				invalidate();
			}
			// The id is stored before the slice refresh because getSliceConfig reads m_pressedId.
			this.m_pressedId = index;
			if ((index > 0) || (sliceIndex > 0)) {
				if (index > 0) {
					updateOuterRingIconConfig(index);
				}
				if (sliceIndex > 0) {
					updateOuterRingIconConfig(sliceIndex);
				}
				invalidate();
			}
		}
	}

	private final void drawDividerLine(N4Graphics graphics, int color,
			int thickness, double angle, int percentage, double radius,
			int startIndex, int width, int height) {
		int width2 = getWidth();
		int height2 = getHeight();
		// The override of slice startIndex applies first, and an override from slice startIndex +
		// 1 takes precedence over it.
		color = getSliceColor(startIndex + 1, getSliceColor(startIndex, color));
		// The start is the point on the outer radius at the given angle from the corner. For
		// example, at 135 it is about 0.707 of the radius left of and above (width, height).
		double dX = Math.cos(angle * (Math.PI / 180)) * -radius;
		double dY = Math.sin(angle * (Math.PI / 180)) * radius;
		float startL = (float) Math.ceil(width2 - dX);
		float startT = (float) Math.ceil(height2 - dY);
		// A single segment runs from that point, shifted by the animation offset, to the given
		// width and height.
		graphics.drawLines(color, thickness, 1, new float[] {
				startL + percentage, startT + percentage, width, height });
	}

	private final void fillPie(N4ViewOptions options, N4Graphics graphics,
			N4Background background, int startAngle, int sweepAngle,
			int innerRadius) {
		graphics.fillSlice(options, innerRadius, innerRadius, getWidth() << 1,
				getHeight() << 1, startAngle, sweepAngle, background);
	}

	@Override
	public void onDrawBackground(N4Graphics graphics) {
		N4ViewOptions viewOptions = getViewOptions();
		int width = getWidth();
		int height = getHeight();
		if (m_outerRingVisible) {
			N4SliceConfig sliceConfig;
			// draw outer ring background
			sliceConfig = m_outerRingConfig.get_Slice();
			N4Background sliceBackground = sliceConfig.get_background();
			int outerRadius = m_outerRadius;
			// The ring is drawn at width minus setup with a diameter of twice the radius. At
			// full animation its centre lands on the bottom-right corner; otherwise the centre
			// moves outward and less of the ring shows.
			int setup = Math.round(outerRadius * m_animationOffset);
			// The shift is outerRadius * animation offset rounded. At an offset of 1 the ring's
			// centre is on the corner; smaller offsets move the centre outward, so less of the
			// ring shows.
			int size = outerRadius << 1;
			graphics.drawRoundBackground(this, width - setup, height
					- setup, size, size, null, sliceBackground,
					null, m_outerRingConfig.get_outerShadow());
			// draw divider lines
			N4Line dividerLine = m_outerRingConfig.get_dividerLines();
			int m_color = dividerLine.getColor().getARGBColor(viewOptions.getColorList());
			int m_thickness = getViewOptions().scale(dividerLine.getThickness());
			// The same shift used for ring icons. For example, radius 100 and offset 0.75 give 25.
			int animSetup = outerRadius - Math.round(outerRadius * m_animationOffset);
			N4Background enableSliceBg;
			N4Background disableSliceBg;
			// 2 menu slices
			if (m_actionCount == 2) {
				// slice menu 1
				disableSliceBg = sliceBackground;
				enableSliceBg = getSliceConfig(1).get_background();
				// A slice is filled only when its state config returns a different background
				// object from the base slice; idle slices rely on the ring background already
				// drawn.
				if (disableSliceBg != enableSliceBg) {
					// The two 45-degree sweeps from 180 and 225 cover the quarter, with one
					// divider at 135 between them.
					fillPie(viewOptions, graphics, enableSliceBg, 180, 45,
							animSetup);
				}
				// slice menu 2
				disableSliceBg = sliceBackground;
				enableSliceBg = getSliceConfig(2).get_background();
				if (disableSliceBg != enableSliceBg) {
					fillPie(viewOptions, graphics, enableSliceBg, 225, 45,
							animSetup); 
				}
				drawDividerLine(graphics, m_color, m_thickness, 135,
						animSetup, outerRadius, 1, width, height);
			}
			// 3 menu slices
			else {
				// slice menu 1
				disableSliceBg = sliceBackground;
				enableSliceBg = getSliceConfig(1).get_background();
				if (disableSliceBg != enableSliceBg) {
					// Three 30-degree sweeps from 180, 210 and 240 cover the quarter, with
					// dividers at 150 and 120.
					fillPie(viewOptions, graphics, enableSliceBg, 180, 30,
							animSetup); 
				}
				// slice menu 2
				disableSliceBg = sliceBackground;
				enableSliceBg = getSliceConfig(2).get_background();
				if (disableSliceBg != enableSliceBg) {
					fillPie(viewOptions, graphics, enableSliceBg, 210, 30,
							animSetup); 
				}
				// slice menu 3
				disableSliceBg = sliceBackground;
				enableSliceBg  = getSliceConfig(3).get_background();
				if (disableSliceBg != enableSliceBg) {
					fillPie(viewOptions, graphics, enableSliceBg, 240, 30,
							animSetup); 
				}
				// draw divider lines
				drawDividerLine(graphics, m_color, m_thickness, 150,
						animSetup, outerRadius, 1, width, height);
				drawDividerLine(graphics, m_color, m_thickness, 120,
						animSetup, outerRadius, 2, width, height);
			}
		}
		// The handle is drawn last so it sits on top of the ring, as a circle of diameter 2 *
		// radius centred on the corner.
		int radius = m_radius;
		int size = radius << 1;
		graphics.drawRoundBackground(this, width - radius, height
				- radius, size, size, null,
				m_currHandleConfig.get_background(), null,
				m_currHandleConfig.get_outerShadow());
	}
}
