/*
 * Measures and places child views either stacked in one padded frame or one after another along a
 * horizontal or vertical flow axis. onMeasureChildren builds the inner frame from padding and
 * minimum and maximum sizes, then picks a path by flow direction. The flow path measures children
 * of known size first, then fills leftover space and matches cross sizes in up to three passes. It
 * stores the content size and visible count in fields that onLayoutChildren reads, so layout
 * relies on the last measure. Collapsed border state between touching children is rebuilt on every
 * flow measure and used by both measure and layout.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4IndexColor;
import com.n4.framework.uidl.generated.N4BorderCollapsingTrait;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FlowBoxType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4Offset;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4border;
import com.n4.framework.view.widget.N4DividerView;

/**
 * Implements N4MinimumMeasureSupport so a parent flow layout can impose a minimum size through the
 * setters below. The imposed value only raises the view's own minimum and never lowers it.
 */
public class N4FlowLayout extends N4ViewGroup implements N4MinimumMeasureSupport {

	/**
	 * Set to the size parts of the incoming measure specs at the start of every measure, before
	 * padding or min/max limits are applied, and exposed to subclasses through the protected
	 * getters.
	 */
	private int m_temporaryMaxChildHeight;
	private int m_temporaryMaxChildWidth;

	private int m_minimumMeasureWidth = 0;
	private int m_minimumMeasureHeight = 0;

	/**
	 * Flow-axis extent of all children, written by the flow-direction measure and read by layout
	 * to work out free space for justification.
	 */
	private int m_flowContentSize = 0;
	/**
	 * Number of children counted as visible in the last flow measure; justification 4 splits the
	 * free space over the gaps between them.
	 */
	private int m_visibleSpaceViews = 0;

	/**
	 * Two-element scratch array with width at index 0 and height at index 1. It takes each child's
	 * size and then the combined result, so a value must be read before the next measure call
	 * overwrites it.
	 */
	private int[] m_sizes = new int[2];

	/**
	 * Kept from the last flow measure so requestCollapsedBorderUpdated only acts when borders were
	 * being collapsed.
	 */
	private boolean m_checkCollapsedBorders = false;

	public N4FlowLayout(Context context) {
		super(context);
	}

	/**
	 * A layout is requested only when the value changes, so a parent that passes the same minimum
	 * on every measure pass does not keep scheduling new layouts.
	 */
	public void setMinimumMeasureWidth(int minimumMeasureWidth) {
		if(m_minimumMeasureWidth != minimumMeasureWidth) {
			m_minimumMeasureWidth = minimumMeasureWidth;
			requestLayout();
		}
	}

	public int getMinimumMeasureWidth() {
		return m_minimumMeasureWidth;
	}

	public void setMinimumMeasureHeight(int minimumMeasureHeight) {
		if(m_minimumMeasureHeight != minimumMeasureHeight) {
			m_minimumMeasureHeight = minimumMeasureHeight;
			requestLayout();
		}
	}

	public int getMinimumMeasureHeight() {
		return m_minimumMeasureHeight;
	}

	/**
	 * The effective minimum is the larger of the imposed minimum and the view's own minimum width;
	 * for example, 120 imposed and 80 own gives 120.
	 */
	private int getMeasureMinimumWidth() {
		return Math.max(m_minimumMeasureWidth, getMinimumWidth());
	}

	private int getMeasureMinimumHeight() {
		return Math.max(m_minimumMeasureHeight, getMinimumHeight());
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		N4ViewOptions viewOptions = getViewOptions();

		N4BoxType boxConfig = getBoxConfig();
		int flowDirection = getFlowDirection(boxConfig);

		// size of parent
		int containerWidth = MeasureSpec.getSize(widthMeasureSpec);
		int containerHeight = MeasureSpec.getSize(heightMeasureSpec);

		// mode
		int containerWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		int containerHeightMode = MeasureSpec.getMode(heightMeasureSpec);

		// inner frame -> independent of wrap content
		m_temporaryMaxChildWidth = containerWidth;
		m_temporaryMaxChildHeight = containerHeight;

		// prepare unigridinfo settings
		reqUniGridInfo = null;

		int flowFrameWidth = 0;
		int flowFrameHeight = 0;

		// prepare padding
		if(boxConfig != null) {
			// Padding comes as left, right, top and bottom; the two sums are what the frame loses
			// on each axis.
			int[] padding = getPadding(viewOptions, boxConfig);

			flowFrameWidth += padding[0] + padding[1];
			flowFrameHeight += padding[2] + padding[3];
		}

		// prepare x frame
		int minimumWidth = getMeasureMinimumWidth();
		int maximumWidth = getMaximumWidth();

		// A set maximum turns an UNSPECIFIED width into AT_MOST so that the maximum bounds the
		// content; otherwise it is clamped to the container. Without a maximum the container size
		// is used, unless the minimum is larger.
		if(maximumWidth != Integer.MAX_VALUE) {
			if(containerWidthMode == MeasureSpec.UNSPECIFIED) {
				containerWidthMode = MeasureSpec.AT_MOST;
			} else if(maximumWidth > containerWidth) {
				maximumWidth = containerWidth;
			}
		} else if(minimumWidth > containerWidth) {
			maximumWidth = minimumWidth;
		} else {
			maximumWidth = containerWidth;
		}

		// The minimum may not exceed the maximum. The frame values below are the minimum and
		// maximum content sizes inside the padding, and they stay 0 when the padding alone is
		// larger.
		int frameMinimumWidth = minimumWidth;
		if(frameMinimumWidth > maximumWidth) {
			frameMinimumWidth = maximumWidth;
		}

		int flowFrameX = 0;
		if(frameMinimumWidth >= flowFrameWidth) {
			flowFrameX = frameMinimumWidth - flowFrameWidth;
		}

		// sizes from 999999 on are capped
		int flowFrameMaxX = 0;
		// Large maxima are capped at 999999 and padding is not subtracted from them. Example:
		// padding 10 and 10, minimum 100, no maximum, container 300 gives maximum 300, flowFrameX
		// 80 and flowFrameMaxX 280.
		if(maximumWidth >= 999999) {
			flowFrameMaxX = 999999;
		} else if(maximumWidth >= flowFrameWidth) {
			flowFrameMaxX = maximumWidth - flowFrameWidth;
		}

		// prepare y frame
		int minimumHeight = getMeasureMinimumHeight();
		int maximumHeight = getMaximumHeight();

		// The same rules as for the width, applied to the vertical axis.
		if(maximumHeight != Integer.MAX_VALUE) {
			if(containerHeightMode == MeasureSpec.UNSPECIFIED) {
				containerHeightMode = MeasureSpec.AT_MOST;
			} else if(maximumHeight > containerHeight) {
				maximumHeight = containerHeight;
			}
		} else if(minimumHeight > containerHeight) {
			maximumHeight = minimumHeight;
		} else {
			maximumHeight = containerHeight;
		}

		int frameMinimumHeight = minimumHeight;
		if(frameMinimumHeight > maximumHeight) {
			frameMinimumHeight = maximumHeight;
		}

		int flowFrameY = 0;
		if(frameMinimumHeight >= flowFrameHeight) {
			flowFrameY = frameMinimumHeight - flowFrameHeight;
		}

		int flowFrameMaxY = 0;
		if(maximumHeight >= 999999) {
			flowFrameMaxY = 999999;
		} else if(maximumHeight >= flowFrameHeight) {
			flowFrameMaxY = maximumHeight - flowFrameHeight;
		}

		// -1: no flow direction; 3 and 4: horizontal flow
		if(flowDirection == -1) {
			// Without a flow direction, each child is measured on its own against the whole frame,
			// and the result is the largest child size.
			onPrepareMeasureWithoutFlowDirection(viewOptions, flowFrameX, flowFrameY, flowFrameMaxX, flowFrameMaxY);
			onMeasureWithoutFlowDirectionNew(viewOptions, flowFrameX, flowFrameY, flowFrameMaxX, flowFrameMaxY, containerWidthMode, containerHeightMode, m_sizes);
		} else {
			boolean horizontal = false;
			// Directions 3 and 4 flow horizontally; every other value flows vertically.
			if(flowDirection == 3 || flowDirection == 4) {
				horizontal = true;
			}
			int interChildSpacing = getInterChildSpacing(boxConfig, viewOptions, horizontal);

			onPrepareMeasureFlowDirection(viewOptions, flowFrameX, flowFrameY, flowFrameMaxX, flowFrameMaxY, interChildSpacing, horizontal);
			onMeasureWithFlowDirectionNew(viewOptions, interChildSpacing, horizontal, flowFrameX, flowFrameY, flowFrameMaxX, flowFrameMaxY, containerWidthMode, containerHeightMode, m_sizes);
		}

		// Content size plus padding. It replaces the minimum only when it is at least as large, so
		// the result is the larger of the two.
		int maxChildWidth = flowFrameWidth + m_sizes[0];
		int maxChildHeight = flowFrameHeight + m_sizes[1];

		if(maxChildWidth >= minimumWidth) {
			minimumWidth = maxChildWidth;
		}
		if(maxChildHeight >= minimumHeight) {
			minimumHeight = maxChildHeight;
		}

		// The content-based size is resolved against the original specs, not against the adjusted
		// modes used for the children.
		int measuredWidth = N4ViewHelper.resolveMeasureWidth(this, this, minimumWidth, widthMeasureSpec);
		int measuredHeight = N4ViewHelper.resolveMeasureHeight(this, this, minimumHeight, heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);

		// Hook for subclasses, called after the measured dimension is set, with both the final
		// size and the content-based size.
		onAfterFlowDirection(viewOptions, measuredWidth, measuredHeight, minimumWidth, minimumHeight);

		// consider case where the virtual parent is used for measurement
		N4ContainerView childView = m_firstContainerChildView;
		while(childView != null) {
			if(childView.isVirtualParentMeasurementUsed() && childView.getVisibility() != View.GONE) {
				measureChildNoneFlowDirection(viewOptions, childView, flowFrameX, flowFrameY, flowFrameMaxX, flowFrameMaxY, MeasureSpec.EXACTLY, MeasureSpec.EXACTLY, null);
			}
			childView = childView.m_nextContainerView;
		}
	}

	/**
	 * Reorders the frame arguments into measureChild's per-axis order: minimum, maximum and mode
	 * for x, then the same for y.
	 */
	public void measureChildNoneFlowDirection(N4ViewOptions viewOptions, View child, int flowFrameX, int flowFrameY, int flowFrameMaxX, int flowFrameMaxY, int containerWidthMode, int containerHeightMode, int[] sizes) {
		measureChild(viewOptions, child, flowFrameX, flowFrameMaxX, containerWidthMode, flowFrameY, flowFrameMaxY, containerHeightMode, 1, sizes);
	}

	/**
	 * Measures each visible, non-layered child alone and returns the largest width and the largest
	 * height separately, which may come from different children.
	 */
	private final void onMeasureWithoutFlowDirectionNew(N4ViewOptions viewOptions, int flowFrameX, int flowFrameY, int flowFrameMaxX, int flowFrameMaxY, int containerWidthMode, int containerHeightMode, int[] sizes) {
		int maxChildWidth = 0;
		int maxChildHeight = 0;

		// childSizes and sizes are both m_sizes here. The result is written only after the loop,
		// so the per-child values are read before they are replaced.
		int[] childSizes = m_sizes;
		int childCount = getChildCount();
		for(int index = 0; index < childCount; index++) {
			View child = getChildAt(index);
			if(!isChildMeasurementOrLayoutNecessary(child, false) || !isNoneLayeredChild(child)) {
				continue;
			}

			// get max of container child
			measureChildNoneFlowDirection(viewOptions, child, flowFrameX, flowFrameY, flowFrameMaxX, flowFrameMaxY, handleMeasureSpecWidth(containerWidthMode, child), handleMeasureSpecHeight(containerHeightMode, child), childSizes);

			maxChildWidth = childSizes[0] > maxChildWidth ? childSizes[0] : maxChildWidth;
			maxChildHeight = childSizes[1] > maxChildHeight ? childSizes[1] : maxChildHeight;
		}

		sizes[0] = maxChildWidth;
		sizes[1] = maxChildHeight;
	}

	/**
	 * Hook called right before the no-direction measure with the same frame values; empty by
	 * default.
	 */
	protected void onPrepareMeasureWithoutFlowDirection(N4ViewOptions viewOptions, int flowFrameX, int flowFrameY, int flowFrameMaxX, int flowFrameMaxY) {

	}

	/**
	 * Hook called right before the flow measure with the frame, the spacing and the axis; empty by
	 * default.
	 */
	protected void onPrepareMeasureFlowDirection(N4ViewOptions viewOptions, int flowFrameX, int flowFrameY, int flowFrameMaxX, int flowFrameMaxY, int interChildSpacing, boolean horizontal) {

	}

	/**
	 * Receives the container mode, not a full spec, and lets a subclass change it per child before
	 * measuring without a flow direction; it returns the mode unchanged by default.
	 */
	protected int handleMeasureSpecWidth(int measureSpec, View child) {
		return measureSpec;
	}

	protected int handleMeasureSpecHeight(int measureSpec, View child) {
		return measureSpec;
	}

	// measure flags of the children:
	// 0x1 = measure again after the first pass, 0x10 = add flow size later,
	// 0x20 = track cross size later, 0x100 = fills the flow, 0x200 = matches parent in cross direction
	protected void onMeasureWithFlowDirectionNew(N4ViewOptions viewOptions, int interChildSpacing, boolean horizontal, int flowFrameX, int flowFrameY, int flowFrameMaxX, int flowFrameMaxY, int containerWidthMode, int containerHeightMode, int[] sizes) {
		// Works in two phases. The first loop measures every child whose size is known and flags
		// the rest; the pass loop then fills the remaining flow space and evens out cross sizes.
		// Borders are collapsed only when children touch, which needs zero spacing and a box
		// config with the collapsing trait.
		boolean checkCollapsedBorders = interChildSpacing == 0 && getBoxConfig() instanceof N4BorderCollapsingTrait;
		int childCount = getChildCount();
		m_checkCollapsedBorders = checkCollapsedBorders;

		// map the frame onto the flow axis and the cross axis
		int flowMin;
		int flowMax;
		int flowMode;
		int crossMin;
		int crossMax;
		int crossMode;
		// Maps the frame onto a flow axis and a cross axis, so the rest of the method handles both
		// orientations with one code path.
		if(horizontal) {
			flowMin = flowFrameX;
			flowMax = flowFrameMaxX;
			flowMode = containerWidthMode;
			crossMin = flowFrameY;
			crossMax = flowFrameMaxY;
			crossMode = containerHeightMode;
		} else {
			flowMin = flowFrameY;
			flowMax = flowFrameMaxY;
			flowMode = containerHeightMode;
			crossMin = flowFrameX;
			crossMax = flowFrameMaxX;
			crossMode = containerWidthMode;
		}

		// crossMatchParentCount counts children that fill the cross axis and flowFillCount those
		// that fill the flow axis. fractionTotal sums their fraction values, and fillBorderSpace
		// sums the collapsed border space of filling children, which is added back to the space
		// they share.
		int crossMatchParentCount = 0;
		int pendingCount = 0;
		int visibleChildsCount = 0;
		int flowFillCount = 0;
		int fillBorderSpace = 0;
		int fractionTotal = 0;

		int maxCrossSize = 0;
		if(crossMin > 0) {
			maxCrossSize = crossMin;
		}

		N4ViewHandler previousViewHandler = null;
		boolean noCrossSizeGiven = true;
		boolean allChildrenIncluded = true;
		int flowContentSize = 0;

		boolean restart;
		// The whole measure restarts if the child count changes while children are being measured.
		// The counters and flow content size start again from their initial values in each round.
		do {
			restart = false;
			crossMatchParentCount = pendingCount = visibleChildsCount = flowFillCount = fillBorderSpace = fractionTotal = flowContentSize = 0;
			// Reset inside the loop as well, since a restart must not keep sizes from the aborted
			// round.
			maxCrossSize = crossMin > 0 ? crossMin : 0;
			previousViewHandler = null;
			noCrossSizeGiven = true;
			allChildrenIncluded = true;

			// pass 1: measure every child whose size does not depend on the others
			for(int childIndex = 0; childIndex < childCount; childIndex++) {
				// A child's measure can add or remove children. The counters would then no longer
				// match, so the round is dropped and repeated with the new count.
				if(childCount != getChildCount()) {
					childCount = getChildCount();
					restart = true;
					break;
				}

				View child = getChildAt(childIndex);
				if(!isChildMeasurementOrLayoutNecessary(child, false) || !isNoneLayeredChild(child)) {
					// Records that a child was skipped, so the pass loop knows it has to repeat
					// this check.
					allChildrenIncluded = false;
					continue;
				}

				visibleChildsCount++;

				// get config
				N4ViewHandler childViewHandler = null;
				N4BoxType childBoxConfig = null;
				if(child instanceof N4ViewHandler) {
					childViewHandler = (N4ViewHandler) child;
					// Flags and collapsed border state from the previous measure are cleared
					// before this child is handled, so the border check with the previous child
					// can set fresh values.
					childViewHandler.setMeasureFlags(0);
					childViewHandler.clearCollapsedBorderSettings();

					childBoxConfig = childViewHandler.getBoxConfig();
					// A handler without a box config is asked to update it with the frame's
					// maximum width and is then read again; the config may still be null.
					if(childBoxConfig == null) {
						childViewHandler.updateComponentConfig(flowFrameMaxX);
						childBoxConfig = childViewHandler.getBoxConfig();
					}
				}

				int crossMargin;
				int crossSize;
				boolean addFlowSize;
				int fixedFlowSize;
				int flowMeasureSpec;
				boolean measureNow;
				boolean trackCrossSize;
				int crossMeasureSpec;
				int collapsedBorderSpace;

				if(childBoxConfig != null) {
					int[] margin = getMargin(viewOptions, childBoxConfig);

					int childWidth = getChildWidth(childViewHandler, viewOptions, childBoxConfig);
					int childHeight = getChildHeight(childViewHandler, viewOptions, childBoxConfig);

					int contentWidthMaxPercentage = -1;
					int contentHeightMaxPercentage = -1;
					if(child instanceof N4FlowLayout) {
						N4FlowLayout childContainerView = (N4FlowLayout) child;
						contentWidthMaxPercentage = childContainerView.getContentWidthMaxPercentage();
						// A percentage of 100 is treated as no limit, -1.
						if(contentWidthMaxPercentage == 100) {
							contentWidthMaxPercentage = -1;
						}
						contentHeightMaxPercentage = childContainerView.getContentHeightMaxPercentage();
						if(contentHeightMaxPercentage == 100) {
							contentHeightMaxPercentage = -1;
						}
					}

					int flowSize;
					int flowPercentage;
					int crossPercentage;
					int flowStartMargin;
					int flowEndMargin;
					if(horizontal) {
						flowSize = childWidth;
						crossSize = childHeight;
						flowPercentage = contentWidthMaxPercentage;
						crossPercentage = contentHeightMaxPercentage;
						flowStartMargin = margin[0];
						flowEndMargin = margin[1];
						crossMargin = margin[2] + margin[3];
					} else {
						flowSize = childHeight;
						crossSize = childWidth;
						flowPercentage = contentHeightMaxPercentage;
						crossPercentage = contentWidthMaxPercentage;
						flowStartMargin = margin[2];
						flowEndMargin = margin[3];
						crossMargin = margin[0] + margin[1];
					}

					// Both flow-axis margins count toward the content size, even for children
					// whose size is added later.
					flowContentSize += flowStartMargin + flowEndMargin;

					// collapse borders of neighbours without margin between them
					if(checkCollapsedBorders && previousViewHandler != null && flowStartMargin == 0) {
						checkBorderCollapsing(viewOptions, previousViewHandler, childViewHandler, horizontal);
					}

					previousViewHandler = flowEndMargin == 0 ? childViewHandler : null;

					// Read after the check, since the check sets this child's space when it shares
					// a border with the previous child.
					collapsedBorderSpace = childViewHandler.getCollapsedBorderSpace();

					// flow size
					int flags;
					// Fractional and MATCH_PARENT flow sizes are not known yet, so the child is
					// deferred with 0x131 and counted for the space split. Fractional children
					// also add their value to fractionTotal.
					if(N4UIDLTypes.hasFractionalFlag(flowSize)) {
						fractionTotal += N4UIDLTypes.getFractionalValue(flowSize);
						flowFillCount++;
						fillBorderSpace += collapsedBorderSpace;

						flags = 0x131;
						measureNow = false;
						addFlowSize = false;
						fixedFlowSize = 0;
						flowMeasureSpec = 0;
					} else if(flowSize == ViewGroup.LayoutParams.MATCH_PARENT) {
						flowFillCount++;
						fillBorderSpace += collapsedBorderSpace;

						flags = 0x131;
						measureNow = false;
						addFlowSize = false;
						fixedFlowSize = 0;
						flowMeasureSpec = 0;
					} else if(flowSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
						flowMeasureSpec = makeContentMeasureSpec(0, flowMax, flowMode, flowPercentage);
						flags = 0x31;
						measureNow = true;
						addFlowSize = true;
						fixedFlowSize = 0;
					} else if(flowSize >= 0) {
						flowMeasureSpec = makeSizeMeasureSpec(flowSize);
						fixedFlowSize = flowSize;
						flags = 0x21;
						measureNow = true;
						addFlowSize = true;
					} else {
						N4Factory.getInstance().errorOccured("Unknown size value: " + flowSize + "; type: " + getClass().getSimpleName());
						flags = 0x31;
						measureNow = true;
						addFlowSize = true;
						fixedFlowSize = 0;
						flowMeasureSpec = 0;
					}

					// cross size
					if(N4UIDLTypes.hasFractionalFlag(crossSize) || crossSize == ViewGroup.LayoutParams.MATCH_PARENT) {
						if(N4UIDLTypes.hasFractionalFlag(crossSize)) {
							N4Factory.getInstance().errorOccured("Fraction values only allowed in FlowLayouts for the FlowDirection; type: " + getClass().getSimpleName());
						}
						crossMatchParentCount++;
						flags |= 0x200;
						measureNow = false;
						trackCrossSize = false;
						crossMeasureSpec = 0;
						crossSize = 0;
					} else if(crossSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
						crossMeasureSpec = makeContentMeasureSpec(0, crossMax - crossMargin, crossMode, crossPercentage);
						crossSize = 0;
						noCrossSizeGiven = false;
						trackCrossSize = true;
					} else if(crossSize >= 0) {
						crossMeasureSpec = MeasureSpec.makeMeasureSpec(crossSize, MeasureSpec.EXACTLY);
						trackCrossSize = true;
						noCrossSizeGiven = false;
						// A fixed cross size is tracked right here, so a later pass does not track
						// it again.
						flags &= ~0x20;
					} else {
						N4Factory.getInstance().errorOccured("Unknown size value: " + crossSize + "; type: " + getClass().getSimpleName());
						trackCrossSize = true;
						crossMeasureSpec = 0;
						crossSize = 0;
					}

					// Children measured now get flags 0 and are skipped by every later pass;
					// pendingCount counts the others.
					if(measureNow) {
						flags = 0;
					} else {
						pendingCount++;
					}
					childViewHandler.setMeasureFlags(flags);
				} else {
					// Children that are not view handlers have no config. They are measured at
					// once without margins and break the border-collapsing chain.
					flowMeasureSpec = makeDefaultMeasureSpec(0, flowMax, MeasureSpec.UNSPECIFIED);
					crossMeasureSpec = makeDefaultMeasureSpec(0, crossMax, crossMode);
					measureNow = true;
					trackCrossSize = true;
					collapsedBorderSpace = 0;
					previousViewHandler = null;
					addFlowSize = true;
					crossSize = 0;
					noCrossSizeGiven = false;
					fixedFlowSize = 0;
					crossMargin = 0;
				}

				// flow measure
				int measuredFlowSize;
				if(measureNow) {
					if(horizontal) {
						child.measure(flowMeasureSpec, crossMeasureSpec);
					} else {
						child.measure(crossMeasureSpec, flowMeasureSpec);
					}
					int childMeasuredWidth = child.getMeasuredWidth();
					int childMeasuredHeight = child.getMeasuredHeight();
					if(horizontal) {
						measuredFlowSize = childMeasuredWidth;
						crossSize = childMeasuredHeight;
					} else {
						measuredFlowSize = childMeasuredHeight;
						crossSize = childMeasuredWidth;
					}
				} else {
					// A deferred child adds only its fixed size here, which is 0 unless the flow
					// size was a fixed number.
					measuredFlowSize = fixedFlowSize;
				}

				if(addFlowSize) {
					// Collapsed border space is the overlap with the previous child. It is removed
					// only when it fits, so the size never goes negative.
					if(collapsedBorderSpace <= measuredFlowSize) {
						measuredFlowSize -= collapsedBorderSpace;
					}
					flowContentSize += measuredFlowSize;
				}

				// The cross size includes the cross margins; deferred cross-filling children are
				// not tracked here.
				if(trackCrossSize && crossSize + crossMargin > maxCrossSize) {
					maxCrossSize = crossSize + crossMargin;
				}
			}

			if(!restart) {
				// Spacing goes only between visible children: three children with spacing 8 add
				// 16.
				if(visibleChildsCount > 1) {
					flowContentSize += (visibleChildsCount - 1) * interChildSpacing;
				}

				// not all children have been measured
				if(pendingCount > 0) {
					// pass 0: cross match parent, pass 1: flow fill, pass 2: measure again on changes
					int pass;
					if(crossMatchParentCount == 0) {
						if(flowFillCount == 0) {
							pass = 2;
						} else {
							pass = 1;
						}
					} else {
						pass = 0;
					}

					// Example: flowMax 300, content 120 and fillBorderSpace 2 leave 182. When the
					// flow axis is not EXACTLY, the space is raised to what the minimum needs if
					// that is larger.
					int availableFlowSpace = flowMax - flowContentSize + fillBorderSpace;
					if(flowMode != MeasureSpec.EXACTLY) {
						int minimumFlowSpace = flowMin - flowContentSize + fillBorderSpace;
						if(availableFlowSpace < minimumFlowSpace) {
							availableFlowSpace = minimumFlowSpace;
						}
					}

					int fillFlowMode = flowMode;
					int crossFillSize = crossMax;
					int crossFillMode = crossMode;
					boolean flowSpaceChanged = false;
					boolean crossSizeMismatch = false;
					int fillSize = 0;
					int fillRest = 0;
					int matchParentCrossSize = -1;

					while(!restart) {
						// divide the available space between the filling children
						if(flowFillCount > 0 && availableFlowSpace > 0) {
							if(fractionTotal > 0) {
								fillSize = availableFlowSpace;
							} else {
								fillSize = availableFlowSpace / flowFillCount;
								fillRest = availableFlowSpace % flowFillCount;
							}
						}

						// Cross-filling children use the largest tracked cross size, or crossMax
						// if no child gave a cross size and the mode is AT_MOST, but never less
						// than crossMin. From pass 2 on, the mode is EXACTLY so that children
						// measured again end at the same size.
						if(crossFillMode != MeasureSpec.EXACTLY) {
							int crossLimit;
							if(noCrossSizeGiven && crossFillMode == MeasureSpec.AT_MOST) {
								crossLimit = crossMax;
							} else {
								crossLimit = maxCrossSize;
							}
							crossFillSize = crossLimit < crossMin ? crossMin : crossLimit;

							if(pass > 1) {
								crossFillMode = MeasureSpec.EXACTLY;
							}
						}

						// deferredFlowSize sums the flow sizes of filling children measured in
						// this pass; keptFlowSize holds the part from those that do not also fill
						// the cross axis.
						int deferredFlowSize = 0;
						int keptFlowSize = 0;

						for(int childIndex = 0; childIndex < childCount; childIndex++) {
							// check for changed children
							if(childCount != getChildCount()) {
								childCount = getChildCount();
								restart = true;
								break;
							}

							View child = getChildAt(childIndex);
							// Children skipped in the first loop are skipped again, and the check
							// is repeated only if one was skipped. Non-handler children carry no
							// flags and were measured already.
							if((!allChildrenIncluded && (!isChildMeasurementOrLayoutNecessary(child, false) || !isNoneLayeredChild(child))) || !(child instanceof N4ViewHandler)) {
								continue;
							}

							N4ViewHandler childViewHandler = (N4ViewHandler) child;
							int flags = childViewHandler.getMeasureFlags();

							// Only children still pending, marked with 0x1, are measured again.
							if((flags & 0x1) != 0x1) {
								continue;
							}

							boolean measureInPass;
							// Pass 0 takes cross-filling children that do not fill the flow, and
							// pass 1 takes every flow-filling child. Pass 2 takes flow-filling
							// children if the space changed, and cross-filling children if their
							// sizes did not match.
							if(pass == 0) {
								measureInPass = (flags & 0x300) == 0x200;
							} else if(pass == 1) {
								measureInPass = (flags & 0x100) == 0x100;
							} else if(pass == 2) {
								measureInPass = (flags & 0x100) != 0 && flowSpaceChanged;
								if((flags & 0x200) != 0 && crossSizeMismatch) {
									measureInPass = true;
								}
							} else {
								measureInPass = false;
							}

							if(!measureInPass) {
								continue;
							}

							N4BoxType boxConfig = childViewHandler.getBoxConfig();

							boolean addFlowSize = (flags & 0x10) == 0x10;
							boolean trackCrossSize = (flags & 0x20) == 0x20;

							int sizeWidth = getChildWidth(childViewHandler, viewOptions, boxConfig);
							int sizeHeight = getChildHeight(childViewHandler, viewOptions, boxConfig);

							int[] margin = getMargin(viewOptions, boxConfig);
							int hgMargin = margin[0] + margin[1];
							int vgMargin = margin[2] + margin[3];

							int collapsedBorderSpace = childViewHandler.getCollapsedBorderSpace();

							int contentWidthMaxPercentage = -1;
							int contentHeightMaxPercentage = -1;
							if(child instanceof N4FlowLayout) {
								N4FlowLayout childContainerView = (N4FlowLayout) child;
								contentWidthMaxPercentage = childContainerView.getContentWidthMaxPercentage();
								if(contentWidthMaxPercentage == 100) {
									contentWidthMaxPercentage = -1;
								}
								contentHeightMaxPercentage = childContainerView.getContentHeightMaxPercentage();
								if(contentHeightMaxPercentage == 100) {
									contentHeightMaxPercentage = -1;
								}
							}

							int flowSize;
							int crossSize;
							int crossMargin;
							int flowPercentage;
							int crossPercentage;
							if(horizontal) {
								flowSize = sizeWidth;
								crossSize = sizeHeight;
								crossMargin = vgMargin;
								flowPercentage = contentWidthMaxPercentage;
								crossPercentage = contentHeightMaxPercentage;
							} else {
								flowSize = sizeHeight;
								crossSize = sizeWidth;
								crossMargin = hgMargin;
								flowPercentage = contentHeightMaxPercentage;
								crossPercentage = contentWidthMaxPercentage;
							}

							// flow measure spec
							int flowMeasureSpec;
							if(N4UIDLTypes.hasFractionalFlag(flowSize)) {
								flowMeasureSpec = makeFillMeasureSpec(0, getFractionSize(fillSize, fractionTotal, N4UIDLTypes.getFractionalValue(flowSize)), fillFlowMode);
							} else if(flowSize == ViewGroup.LayoutParams.MATCH_PARENT) {
								int widthSize = fillSize;
								if(fillRest > 0) {
									widthSize = fillSize + 1;
									fillRest--;
								}
								flowMeasureSpec = makeFillMeasureSpec(0, widthSize, fillFlowMode);
							} else if(flowSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
								flowMeasureSpec = makeContentMeasureSpec(0, flowMax, flowMode, flowPercentage);
							} else if(flowSize >= 0) {
								flowMeasureSpec = MeasureSpec.makeMeasureSpec(flowSize, MeasureSpec.EXACTLY);
							} else {
								flowMeasureSpec = 0;
							}

							// cross measure spec
							int crossMeasureSpec;
							boolean crossFill;
							if(crossSize != ViewGroup.LayoutParams.MATCH_PARENT && !N4UIDLTypes.hasFractionalFlag(crossSize)) {
								crossFill = false;
								if(crossSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
									crossMeasureSpec = makeContentMeasureSpec(0, crossMax - crossMargin, crossMode, crossPercentage);
								} else if(crossSize >= 0) {
									crossMeasureSpec = MeasureSpec.makeMeasureSpec(crossSize, MeasureSpec.EXACTLY);
								} else {
									crossMeasureSpec = 0;
								}
							} else {
								// The cross margin comes off the shared fill size, and the result
								// is clamped at 0.
								int fillCrossSize = crossFillSize - crossMargin;
								if(fillCrossSize < 0) {
									fillCrossSize = 0;
								}
								crossMeasureSpec = makeFillMeasureSpec(0, fillCrossSize, crossFillMode);
								crossFill = true;
							}

							pendingCount--;
							// With no tracked cross size there is nothing to match, so no minimum
							// is forced on the child.
							if(maxCrossSize == 0) {
								crossFill = false;
							}

							// add min constraint
							int widthMeasureSpec;
							int heightSpec;
							if(horizontal) {
								// A child supporting minimum measure gets the fill size as its
								// minimum cross size, so it reaches that size even under a
								// non-EXACTLY spec. Otherwise the minimum is reset to 0, so an
								// earlier value does not linger.
								if(child instanceof N4MinimumMeasureSupport) {
									N4MinimumMeasureSupport minimumMeasureSupport = (N4MinimumMeasureSupport) child;
									if(crossFill) {
										minimumMeasureSupport.setMinimumMeasureHeight(MeasureSpec.getSize(crossMeasureSpec));
									} else {
										minimumMeasureSupport.setMinimumMeasureHeight(0);
									}
								}
								widthMeasureSpec = flowMeasureSpec;
								heightSpec = crossMeasureSpec;
							} else {
								if(child instanceof N4MinimumMeasureSupport) {
									N4MinimumMeasureSupport minimumMeasureSupport = (N4MinimumMeasureSupport) child;
									if(crossFill) {
										minimumMeasureSupport.setMinimumMeasureWidth(MeasureSpec.getSize(crossMeasureSpec));
									} else {
										minimumMeasureSupport.setMinimumMeasureWidth(0);
									}
								}
								widthMeasureSpec = crossMeasureSpec;
								heightSpec = flowMeasureSpec;
							}

							// measure
							child.measure(widthMeasureSpec, heightSpec);
							int childMeasuredWidth = child.getMeasuredWidth();
							int childMeasuredHeight = child.getMeasuredHeight();

							int measuredFlowSize;
							int measuredCrossSize;
							if(horizontal) {
								measuredFlowSize = childMeasuredWidth;
								measuredCrossSize = childMeasuredHeight;
							} else {
								measuredFlowSize = childMeasuredHeight;
								measuredCrossSize = childMeasuredWidth;
							}

							if(addFlowSize) {
								if(collapsedBorderSpace <= measuredFlowSize) {
									measuredFlowSize -= collapsedBorderSpace;
								}

								// Filling children's sizes go into deferredFlowSize and are added
								// only once the pass has settled. Other children are added now and
								// drop 0x10, so they are not added twice.
								if((flags & 0x100) != 0) {
									deferredFlowSize += measuredFlowSize;
									if((flags & 0x200) == 0) {
										keptFlowSize += measuredFlowSize;
									}
								} else {
									flowContentSize += measuredFlowSize;
									flags &= ~0x10;
									childViewHandler.setMeasureFlags(flags);
								}
							}

							// all children matching the parent's cross size have to end up with the same size
							if(trackCrossSize) {
								// The first cross-filling child that reaches the largest size sets
								// the reference. A smaller or different cross-filling child, or a
								// non-filling child larger than the reference, marks a mismatch
								// for pass 2.
								int tempFlowSize = measuredCrossSize + crossMargin;

								if((flags & 0x200) != 0) {
									if(tempFlowSize >= maxCrossSize) {
										if(matchParentCrossSize == -1) {
											matchParentCrossSize = tempFlowSize;
										} else if(matchParentCrossSize != tempFlowSize) {
											crossSizeMismatch = true;
										}
									} else {
										crossSizeMismatch = true;
									}
								} else if(matchParentCrossSize != -1 && tempFlowSize > matchParentCrossSize) {
									crossSizeMismatch = true;
								}

								if(tempFlowSize > maxCrossSize) {
									maxCrossSize = tempFlowSize;
								}
							}
						}

						if(!restart) {
							// After pass 0 with no flow-filling children, the pass number jumps to
							// 2. With them, the space is recomputed, since cross-filling children
							// have now added their flow size.
							if(pass == 0) {
								if(flowFillCount == 0) {
									pass++;
								} else {
									availableFlowSpace = flowMax - flowContentSize + fillBorderSpace;
								}
							} else if(pass == 1) {
								// Outside EXACTLY mode, the filled total must lie between flowMin
								// and flowMax. Example: flowMin 200, content 80 and fill 60 give a
								// total of 140, below 200, so the space is recomputed from flowMin
								// and pass 2 measures again.
								if(fillFlowMode != MeasureSpec.EXACTLY) {
									int totalFlowSize = flowContentSize + deferredFlowSize;
									if(totalFlowSize < flowMin) {
										availableFlowSpace = flowMin - flowContentSize + fillBorderSpace;
										flowSpaceChanged = true;
									} else if(totalFlowSize > flowMax) {
										availableFlowSpace = flowMax - flowContentSize + fillBorderSpace;
										flowSpaceChanged = true;
									}
								}

								// Nothing to redo: the fill sizes are final and measuring ends.
								if(!flowSpaceChanged && !crossSizeMismatch) {
									flowContentSize += deferredFlowSize;
									break;
								}
								// Filling children that pass 2 does not measure again keep their size.
								if(!flowSpaceChanged) {
									flowContentSize += keptFlowSize;
								}
								// Pass 2 measures filling children with EXACTLY, so they end at
								// the computed share.
								fillFlowMode = MeasureSpec.EXACTLY;
							}

							// Sizes of children measured again in pass 2 are added once here.
							if(pass == 2) {
								flowContentSize += deferredFlowSize;
							}
							pass++;
						}

						// Pass 2 is the last pass.
						if(pass >= 3) {
							break;
						}
					}
				}
			}
		} while(restart);

		// update header size
		m_flowContentSize = flowContentSize;
		// Kept for onLayoutChildren, which places children from these values rather than counting
		// again.
		m_visibleSpaceViews = visibleChildsCount;

		// Flow and cross results are mapped back into width and height order.
		if(horizontal) {
			sizes[0] = flowContentSize;
			sizes[1] = maxCrossSize;
		} else {
			sizes[0] = maxCrossSize;
			sizes[1] = flowContentSize;
		}
	}

	/**
	 * Subclasses can override this to supply another divider view; both addDivider methods use it.
	 */
	public N4DividerView createDivider() {
		return new N4DividerView(getContext());
	}

	protected void onAfterFlowDirection(N4ViewOptions viewOptions, int resultMeasuredWidth, int resultMeasuredHeight, int resultLineWidth, int resultLineHeight) {

	}

	/**
	 * Creates a divider through createDivider, adds it like any other item and returns it for
	 * further setup.
	 */
	public N4DividerView addDivider() {
		N4DividerView divider = createDivider();
		addItem(divider);
		return divider;
	}

	public N4DividerView addDivider(int index) {
		N4DividerView divider = createDivider();
		addItem(divider, index);
		return divider;
	}

	/**
	 * Returns -1 when the config is not a flow box or lacks the value, and the missing case is
	 * also printed to standard error. Layout places -1 like start.
	 */
	protected int getContentJustification(N4BoxType boxConfig) {
		if(boxConfig != null && boxConfig instanceof N4FlowBoxType) {
			N4FlowBoxType config = (N4FlowBoxType) boxConfig;
			// 11: content justification
			if(config.has(11)) {
				return config.get_contentJustification();
			} else {
				System.err.println(getClass().getSimpleName() + " has FlowBox Config without ContentJustification value");
			}
		}
		return -1;
	}

	/**
	 * -1 means no flow direction and selects the frame-stacking path in both measure and layout.
	 */
	public int getFlowDirection(N4BoxType boxConfig) {
		if(boxConfig != null && boxConfig instanceof N4FlowBoxType) {
			return ((N4FlowBoxType) boxConfig).get_flowDirection();
		}
		return -1;
	}

	/**
	 * The spacing may be given in universal grid units. Those are converted with the grid's gutter
	 * and unit width, fetching grid info on first use after each measure reset, and then scaled by
	 * the view options. Returns 0 when not set.
	 */
	public int getInterChildSpacing(N4BoxType boxConfig, N4ViewOptions viewOptions, boolean nextLine) {
		int horizontalSpacing = 0;

		N4FlowBoxType flowBoxConfig = boxConfig instanceof N4FlowBoxType ? (N4FlowBoxType) boxConfig : null;
		if(flowBoxConfig != null) {
			// 12: inter child spacing
			if(flowBoxConfig.has(12)) {
				horizontalSpacing = flowBoxConfig.get_interChildSpacing();

				// context info
				if(N4UIDLTypes.hasAnyUniversalGridFlags(horizontalSpacing)) {
					if(reqUniGridInfo == null) {
						getUniversalGridViewContextInfo();
					}
					horizontalSpacing = N4UIDLTypes.calcUniveralGridValue(horizontalSpacing, reqUniGridInfo.getGutterWidth(), reqUniGridInfo.getUnitWidth());
				}
				horizontalSpacing = viewOptions.scale(horizontalSpacing);
			}
		}

		return horizontalSpacing;
	}

	public int getFlowDirection() {
		return getFlowDirection(getBoxConfig());
	}

	/**
	 * Only directions 1 and 2 count as vertical; -1 and unknown values fall back to horizontal.
	 */
	public final int getInterChildSpacing() {
		int flowDirection = getFlowDirection(getBoxConfig());
		boolean horizontal = false;
		if(flowDirection == 3 || flowDirection == 4) {
			horizontal = true;
		} else if(flowDirection == -1) {
			horizontal = true;
		} else if(flowDirection == 1 || flowDirection == 2) {
			horizontal = false;
		} else {
			horizontal = true;
		}
		return getInterChildSpacing(getBoxConfig(), getViewOptions(), horizontal);
	}

	/**
	 * Places children using the sizes from the last measure. Without a flow direction, each child
	 * is laid out in the padded frame. Otherwise children follow one another along the flow axis,
	 * shifted by justification, margins, alignment, item offsets and collapsed borders.
	 */
	@Override
	protected void onLayoutChildren(int containerWidth, int containerHeight) {
		N4ViewOptions viewOptions = getViewOptions();

		// configuration
		N4BoxType boxConfig = getBoxConfig();
		int flowDirection = getFlowDirection(boxConfig);
		int contentJustification = getContentJustification(boxConfig);

		int contentOffsetX = 0;
		int contentOffsetY = 0;

		// get padding
		if(boxConfig != null) {
			// Padding moves the origin and shrinks the area the children are placed in.
			int[] padding = getPadding(viewOptions, boxConfig);

			contentOffsetX = padding[0];
			contentOffsetY = padding[2];

			containerWidth -= padding[0] + padding[1];
			containerHeight -= padding[2] + padding[3];
		}

		int childCount = getChildCount();
		if(flowDirection == -1) {
			for(int index = 0; index < childCount; index++) {
				View child = getChildAt(index);
				if(isChildMeasurementOrLayoutNecessary(child, true) && isNoneLayeredChild(child)) {
					layoutChild(viewOptions, child, contentOffsetX, contentOffsetY, containerWidth, containerHeight, null);
				}
			}
			return;
		}

		// 3/4: horizontal flow, 1/2: vertical flow; 2 and 4 start from the back
		boolean horizontal;
		boolean startsFromBack;
		if(flowDirection == 3) {
			horizontal = true;
			startsFromBack = false;
		} else if(flowDirection == 4) {
			horizontal = true;
			startsFromBack = true;
		} else if(flowDirection == 1) {
			horizontal = false;
			startsFromBack = false;
		} else if(flowDirection == 2) {
			horizontal = false;
			startsFromBack = true;
		} else {
			N4Factory.getInstance().errorOccured("Unknown flow direction: " + flowDirection);
			horizontal = false;
			startsFromBack = false;
		}

		int flowContainerSize;
		// Starting from the back means the offset begins at the far edge and incOffset subtracts,
		// so every step runs toward the origin.
		if(horizontal) {
			if(startsFromBack) {
				contentOffsetX += containerWidth;
			}
			flowContainerSize = containerWidth;
		} else {
			if(startsFromBack) {
				contentOffsetY += containerHeight;
			}
			flowContainerSize = containerHeight;
		}

		// Uses the content size from the last flow measure. It can be negative when the content is
		// larger, which then moves centered or end content the other way.
		int freeSpace = flowContainerSize - m_flowContentSize;

		// process justification
		int justifySize = 0;
		int justifyAdditional = 0;

		switch (contentJustification) {
		case 1:
			// start
			break;
		case 2:
			// center
			if(horizontal) {
				// Half of the free space, rounded up: 11 gives 6.
				contentOffsetX = incOffset(contentOffsetX, freeSpace + 1 >> 1, startsFromBack);
			} else {
				contentOffsetY = incOffset(contentOffsetY, freeSpace + 1 >> 1, startsFromBack);
			}
			break;
		case 4:
			// distribute the free space between the children
			if(m_visibleSpaceViews > 1) {
				// Example: free space 10 with 4 visible children gives 3 per gap and a rest of 1,
				// which goes to the first gap.
				justifySize = freeSpace / (m_visibleSpaceViews - 1);
				justifyAdditional = freeSpace % (m_visibleSpaceViews - 1);
			}
			break;
		case 3:
			// end
			if(horizontal) {
				contentOffsetX = incOffset(contentOffsetX, freeSpace, startsFromBack);
			} else {
				contentOffsetY = incOffset(contentOffsetY, freeSpace, startsFromBack);
			}
			break;
		case -1:
			break;
		default:
			N4Factory.getInstance().errorOccured("Unknown contentJusitification: " + contentJustification);
			break;
		}

		// The justification share is added to the configured spacing between each pair of
		// children.
		int childGap = justifySize + getInterChildSpacing(boxConfig, viewOptions, horizontal);

		for(int index = 0; index < childCount; index++) {
			View child = getChildAt(index);
			// GONE and layered children take no place in the flow.
			if(child.getVisibility() == View.GONE || !isNoneLayeredChild(child)) {
				continue;
			}

			// get dimension
			int childViewWidth = child.getMeasuredWidth();
			int childViewHeight = child.getMeasuredHeight();

			// get config
			N4BoxType childBoxConfig = null;
			if(child instanceof N4ViewHandler) {
				childBoxConfig = ((N4ViewHandler) child).getBoxConfig();
			}

			// position of the next child
			int nextOffsetX;
			int nextOffsetY;
			// The next position starts from the measured size plus the gap, before margins and
			// collapsed borders adjust it.
			if(horizontal) {
				nextOffsetX = incOffset(contentOffsetX, childViewWidth + childGap, startsFromBack);
				if(justifyAdditional > 0) {
					nextOffsetX = incOffset(nextOffsetX, 1, startsFromBack);
					justifyAdditional--;
				}
				nextOffsetY = contentOffsetY;
			} else {
				nextOffsetY = incOffset(contentOffsetY, childViewHeight + childGap, startsFromBack);
				if(justifyAdditional > 0) {
					nextOffsetY = incOffset(nextOffsetY, 1, startsFromBack);
					justifyAdditional--;
				}
				nextOffsetX = contentOffsetX;
			}

			if(childBoxConfig != null) {
				int[] margin = getMargin(viewOptions, childBoxConfig);

				N4ViewHandler childViewHandler = (N4ViewHandler) child;

				int alignChildInParentType = getChildAlignmentInParent(childViewHandler, childBoxConfig);

				N4Offset iteOffset = childBoxConfig.get_offset();

				int childItemBorderSize = childViewHandler.getCollapsedBorderSpace();

				// calc offset
				int offsetX = 0;
				int offsetY = 0;

				if(iteOffset != null) {
					offsetX = viewOptions.scale(iteOffset.getX());
					offsetY = viewOptions.scale(iteOffset.getY());
				}

				// Offsets are scaled and may then be adjusted by the child. They shift only this
				// child, since the next position was computed without them.
				offsetX = childViewHandler.adjustOffsetX(offsetX);
				offsetY = childViewHandler.adjustOffsetY(offsetY);

				// collapsed borders overlap the previous child
				if(childItemBorderSize > 0) {
					// The current and the next position both move back by the border space, so the
					// two children overlap by exactly that amount.
					if(horizontal) {
						nextOffsetX = incOffset(nextOffsetX, -childItemBorderSize, startsFromBack);
						contentOffsetX = incOffset(contentOffsetX, -childItemBorderSize, startsFromBack);
					} else {
						nextOffsetY = incOffset(nextOffsetY, -childItemBorderSize, startsFromBack);
						contentOffsetY = incOffset(contentOffsetY, -childItemBorderSize, startsFromBack);
					}
				}

				// Both flow margins are added to the step; the start margin also moves this child
				// through childOffset below.
				if(horizontal) {
					nextOffsetX = incOffset(nextOffsetX, margin[0] + margin[1], startsFromBack);
				} else {
					nextOffsetY = incOffset(nextOffsetY, margin[2] + margin[3], startsFromBack);
				}

				// horizontal alignment: 0x1 left, 0x2 centered, 0x4 right
				int childOffsetX;
				// Only the cross axis is aligned, so in horizontal flow x always takes the left
				// margin. Example: container width 100, child 40 and no margins give 30 when
				// centered and 60 when right-aligned.
				if(!horizontal && (alignChildInParentType & 0x1) == 0) {
					if((alignChildInParentType & 0x2) != 0) {
						childOffsetX = incOffset(contentOffsetX, margin[0] + (containerWidth - childViewWidth - margin[0] - margin[1] + 1 >> 1), horizontal && startsFromBack);
					} else if((alignChildInParentType & 0x4) != 0) {
						childOffsetX = incOffset(contentOffsetX, containerWidth - (margin[1] + childViewWidth), horizontal && startsFromBack);
					} else {
						childOffsetX = incOffset(contentOffsetX, margin[0], horizontal && startsFromBack);
					}
				} else {
					childOffsetX = incOffset(contentOffsetX, margin[0], horizontal && startsFromBack);
				}

				// vertical alignment: 0x10 top, 0x20 centered, 0x40 bottom
				int childOffsetY;
				// The same rules for y in horizontal flow. Example: container height 50, child 20
				// and no margins give 15 when centered and 30 at the bottom.
				if(horizontal && (alignChildInParentType & 0x10) == 0) {
					if((alignChildInParentType & 0x20) != 0) {
						childOffsetY = incOffset(contentOffsetY, margin[2] + (containerHeight - childViewHeight - margin[2] - margin[3] + 1 >> 1), !horizontal && startsFromBack);
					} else if((alignChildInParentType & 0x40) != 0) {
						childOffsetY = incOffset(contentOffsetY, containerHeight - (childViewHeight + margin[3]), !horizontal && startsFromBack);
					} else {
						childOffsetY = incOffset(contentOffsetY, margin[2], !horizontal && startsFromBack);
					}
				} else {
					childOffsetY = incOffset(contentOffsetY, margin[2], !horizontal && startsFromBack);
				}

				// The reverse flag is passed only for the flow axis, so cross-axis offsets always
				// grow from the top-left.
				contentOffsetX = incOffset(childOffsetX, offsetX, horizontal && startsFromBack);
				contentOffsetY = incOffset(childOffsetY, offsetY, !horizontal && startsFromBack);
			}

			// layout -> start
			if(startsFromBack) {
				if(horizontal) {
					contentOffsetX -= childViewWidth;
				} else {
					contentOffsetY -= childViewHeight;
				}
			}

			// set layout dimension
			setChildLayout(child, contentOffsetX, contentOffsetY, childViewWidth, childViewHeight);

			contentOffsetX = nextOffsetX;
			contentOffsetY = nextOffsetY;
		}
	}

	/**
	 * Called when a child's border changes. The neighbours are invalidated and the child is laid
	 * out again so that the collapsed borders are recomputed; nothing happens when collapsing was
	 * off in the last measure.
	 */
	protected void requestCollapsedBorderUpdated(View child) {
		if(m_checkCollapsedBorders) {
			int index = indexOfChild(child);
			if(index > 0) {
				View leftChild = getChildAt(index - 1);
				leftChild.invalidate();
			}
			if(++index < getChildCount()) {
				View rightChild = getChildAt(index);
				rightChild.invalidate();
			}

			child.requestLayout();
		}
	}

	/**
	 * Decides the shared border of two touching children; docked groups are left alone, and both
	 * facing lines must exist. The winning color comes from the higher color group priority, then
	 * the higher alpha, then the thicker line, and otherwise the second view's line. The merged
	 * line uses the larger thickness.
	 */
	private static void checkBorderCollapsing(N4ViewOptions viewOptions, N4ViewHandler leftView, N4ViewHandler rightView, boolean horizontal) {
		// check for docked states
		if(leftView instanceof N4ViewGroup && ((N4ViewGroup) leftView).getStateDocking() == N4DockingState.DOCKED) {
			return;
		}
		if(rightView instanceof N4ViewGroup && ((N4ViewGroup) rightView).getStateDocking() == N4DockingState.DOCKED) {
			return;
		}

		N4BoxType boxConfigLeft = leftView.getBoxConfig();
		N4BoxType boxConfigRight = rightView.getBoxConfig();

		// get trailing line of the first view (9: border, 3: right, 2: bottom)
		N4Line lineLeft = null;
		if(boxConfigLeft instanceof N4StyledBoxType && boxConfigLeft.has(9)) {
			N4border border = ((N4StyledBoxType) boxConfigLeft).get_border();
			if(horizontal) {
				if(border.has(3)) {
					lineLeft = border.get_right();
				}
			} else {
				if(border.has(2)) {
					lineLeft = border.get_bottom();
				}
			}
		}

		// get leading line of the second view (1: left, 0: top)
		N4Line lineRight = null;
		if(boxConfigRight instanceof N4StyledBoxType && boxConfigRight.has(9)) {
			N4border border = ((N4StyledBoxType) boxConfigRight).get_border();
			if(horizontal) {
				if(border.has(1)) {
					lineRight = border.get_left();
				}
			} else {
				if(border.has(0)) {
					lineRight = border.get_top();
				}
			}
		}

		// calc
		if(lineRight == null || lineLeft == null) {
			return;
		}

		N4Line dominantLine = null;

		N4Color lineColorRight = lineRight.getColor();
		N4Color lineColorLeft = lineLeft.getColor();

		// fully resolve right and left indexcolor
		N4IndexColor indexColorRight = lineColorRight.getIndexColor(viewOptions.getColorList());
		N4IndexColor indexColorLeft = lineColorLeft.getIndexColor(viewOptions.getColorList());

		// the line with the higher group priority wins
		int rightGroupPriority = indexColorRight.getGroup().getPriority();
		int leftGroupPriority = indexColorLeft.getGroup().getPriority();

		if(rightGroupPriority != leftGroupPriority) {
			if(rightGroupPriority < leftGroupPriority) {
				dominantLine = lineLeft;
			} else {
				dominantLine = lineRight;
			}
		}

		// then the line with the higher alpha
		if(dominantLine == null) {
			// Alpha is masked to 0 to 255 so that it compares as an unsigned value.
			int rightColorAlpha = lineColorRight.getAlpha() & 0xFF;
			int leftColorAlpha = lineColorLeft.getAlpha() & 0xFF;
			if(rightColorAlpha != leftColorAlpha) {
				if(rightColorAlpha < leftColorAlpha) {
					dominantLine = lineLeft;
				} else {
					dominantLine = lineRight;
				}
			}
		}

		// then the thicker line
		if(dominantLine == null && lineRight.getThickness() != lineLeft.getThickness()) {
			if(lineRight.getThickness() > lineLeft.getThickness()) {
				dominantLine = lineRight;
			} else {
				dominantLine = lineLeft;
			}
		}

		// collapse
		N4Line collapsedBorderLine = N4Line.createFromValues((dominantLine == null ? lineRight : dominantLine).getColor(), Math.max(lineRight.getThickness(), lineLeft.getThickness()));
		// The thicker side keeps the merged line. If the first view's line is thicker, it stores
		// the line as its last line; otherwise, including equal thickness, the second view stores
		// it as its first line. Each view gets a flag bit chosen by axis.
		if(lineLeft.getThickness() > lineRight.getThickness()) {
			// mark left view
			leftView.setCollapsedBorderFlags(leftView.getCollapsedBorderFlags() | (horizontal ? 0x200000 : 0x800000));
			leftView.setCollapsedBorderLastLine(collapsedBorderLine);

			// mark right view
			rightView.setCollapsedBorderFlags(rightView.getCollapsedBorderFlags() | (horizontal ? 0x10000 : 0x40000));
		} else {
			// mark right view
			rightView.setCollapsedBorderFlags(rightView.getCollapsedBorderFlags() | (horizontal ? 0x100000 : 0x400000));
			rightView.setCollapsedBorderFirstLine(collapsedBorderLine);

			// mark left view
			leftView.setCollapsedBorderFlags(leftView.getCollapsedBorderFlags() | (horizontal ? 0x20000 : 0x80000));
		}
		// The second view overlaps the first by the thinner thickness, scaled. Measure subtracts
		// this from its flow size and layout shifts it back, so lines of 2 and 1 overlap by 1.
		int borderSpacing = Math.min(lineRight.getThickness(), lineLeft.getThickness());
		rightView.setCollapsedBorderSpace(horizontal ? viewOptions.scale(borderSpacing) : viewOptions.scale(borderSpacing));
	}

	protected int getTemporaryMaxChildWidth() {
		return m_temporaryMaxChildWidth;
	}

	protected int getTemporaryMaxChildHeight() {
		return m_temporaryMaxChildHeight;
	}

	/**
	 * Changes to keys 12, 11 or 10 in a flow box config need a new layout; otherwise the
	 * superclass decides.
	 */
	@Override
	public boolean checkRelayoutConfig(N4BoxType oldBoxConfig, N4BoxType boxConfig) {
		if(boxConfig instanceof N4FlowBoxType) {
			// inter child spacing
			if(!N4ViewHelper.equalsConfigKey(12, oldBoxConfig, boxConfig)) {
				return true;
			}

			// content justification
			if(!N4ViewHelper.equalsConfigKey(11, oldBoxConfig, boxConfig)) {
				return true;
			}

			if(!N4ViewHelper.equalsConfigKey(10, oldBoxConfig, boxConfig)) {
				return true;
			}
		}
		return super.checkRelayoutConfig(oldBoxConfig, boxConfig);
	}

	/**
	 * -1 by default. A parent flow layout passes any value other than 100 into the content measure
	 * spec it builds for this child.
	 */
	protected int getContentHeightMaxPercentage() {
		return -1;
	}

	protected int getContentWidthMaxPercentage() {
		return -1;
	}

	/**
	 * Truncated share of one fraction: a total of 300, a fraction sum of 3 and a fraction of 2
	 * give 200.
	 */
	private static final int getFractionSize(int total, int totalMax, int measure) {
		int fractionSize = 0;

		fractionSize = (int) (((float) total / totalMax) * measure);

		return fractionSize;
	}

	/**
	 * Moves an offset forward, or backward when the direction is reversed.
	 */
	private static int incOffset(int offset, int size, boolean reverseDirection) {
		return reverseDirection ? offset - size : offset + size;
	}
}
