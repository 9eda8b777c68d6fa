/*
 * Arranges child views left to right in horizontal lanes, starting a new lane when the next child
 * would pass the content width, up to a lane limit, and hides every child beyond that limit.
 * onMeasureChildren measures the children, records each lane's height in m_lanesHeight, the lane
 * count in m_lanes and the total height in m_contentHeight. onLayoutChildren reads those fields,
 * so it relies on a measure pass having run first. onUpdateConfig fills the two spacing fields
 * used by both passes, and the getRuntime methods are overridable hooks that supply values when
 * the config marks a key as runtime.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FlowBoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4WrappingFlowBoxType;
import com.n4.framework.util.N4Log;

public class N4WrappingFlowBoxView extends N4ViewGroup {
	private static final String LOG_TAG = N4WrappingFlowBoxView.class.getSimpleName();

	/**
	 * Number of lanes actually used by the last measure pass; layout stops placing children once
	 * it passes this count.
	 */
	private int m_lanes;
	/**
	 * Counts children that passed the size checks during measure, including one hidden because the
	 * lanes ran out.
	 */
	private int m_childsInLanes;
	/**
	 * Summed lane heights, gaps between lanes and vertical padding; layout compares it with the
	 * real height to decide justification.
	 */
	private int m_contentHeight;
	private int m_interChildSpacing;
	private int m_interLaneSpacing;
	/**
	 * Tallest child (with vertical margins) per lane, sized to the lane limit during measure.
	 */
	private int[] m_lanesHeight;

	public N4WrappingFlowBoxView(Context context) {
		super(context);
	}

	/**
	 * Takes the value from the runtime hook when config key 13 is flagged as runtime, otherwise
	 * from the config.
	 */
	public int getNumberOfLanes(
			N4ViewOptions viewOptions, 
			N4WrappingFlowBoxType wrappingBox, 
			int mainAxisSize, 
			int crossAxisSize, 
			int interLaneSpacing) {
		if (wrappingBox.hasRuntime(13)) {
			return getRuntimeNumberOfLanes(viewOptions, wrappingBox, mainAxisSize, crossAxisSize, interLaneSpacing);
		}
		return wrappingBox.get_numberOfLanes();
	}

	/**
	 * Same choice as getNumberOfLanes, using config key 14 and the max-lanes hook.
	 */
	public int getMaxNumberOfLanes(
			N4ViewOptions viewOptions, 
			N4WrappingFlowBoxType wrappingBox, 
			int mainAxisSize, 
			int crossAxisSize, 
			int interLaneSpacing) {
		if (wrappingBox.hasRuntime(14)) {
			return getRuntimeMaxNumberOfLanes(viewOptions, wrappingBox, mainAxisSize, crossAxisSize, interLaneSpacing);
		}
		return wrappingBox.get_maxNumberOfLanes();
	}

	public int getRuntimeNumberOfLanes(
			N4ViewOptions viewOptions, 
			N4WrappingFlowBoxType wrappingBox, 
			int mainAxisSize, 
			int crossAxisSize, 
			int interLaneSpacing) {
		// Default is a single lane; subclasses may override to compute the number of lanes at runtime
		return 1;
	}

	/**
	 * By default the maximum equals whatever the runtime lane count returns, so overriding only
	 * that hook changes both.
	 */
	public int getRuntimeMaxNumberOfLanes(
			N4ViewOptions viewOptions, 
			N4WrappingFlowBoxType wrappingBox, 
			int mainAxisSize, 
			int crossAxisSize, 
			int interLaneSpacing) {
		return getRuntimeNumberOfLanes(viewOptions, wrappingBox, mainAxisSize, crossAxisSize, interLaneSpacing);
	}

	/**
	 * Default runtime spacings are zero pixels; onUpdateConfig stores these directly, without
	 * scaling.
	 */
	public int getRuntimeInterLaneSpacing() {
		return 0;
	}

	public int getRuntimeInterChildSpacing() {
		return 0;
	}

	/**
	 * -1 makes onLayoutChildren skip content justification entirely.
	 */
	public int getRuntimeContentJustification() {
		return -1;
	}

	public int getCountChildsInLanes() {
		return m_childsInLanes;
	}

	/*------------------------------------------------------------------------*/
	// Update / Resolve Methods
	/*------------------------------------------------------------------------*/
	public int getFlowDirection(N4WrappingFlowBoxType wrappingBox) {
		// Without a config there is no direction, and -1 matches neither of the values that select
		// the primary dimension.
		if (null != wrappingBox) {
			return wrappingBox.get_flowDirection();
		}
		return -1;
	}

	// ////////////////////////////////////////////////////////////////////
	// Measure / Layout Methods
	// ////////////////////////////////////////////////////////////////////

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		int innerWidth = 0;
		int innerHeight = 0;
		int outerWidth = 0;

		int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

		reqUniGridInfo = null;

		N4WrappingFlowBoxType wrappingBox = (N4WrappingFlowBoxType) getBoxConfig();
		N4ViewOptions viewOptions = getViewOptions();
		if (null != wrappingBox) {
			int[] padding = getPadding(viewOptions, wrappingBox);
			// Padding
			innerWidth = padding[0] + padding[1];
			innerHeight = padding[2] + padding[3];
		}
		// Space left for children after horizontal and vertical padding.
		int parentWidthChild = parentWidth - innerWidth;
		int parentHeightChild = parentHeight - innerHeight;

		int[] childDimension = new int[2];
		int maxWidth = 0;

		int flowDirection = getFlowDirection(wrappingBox);

		int startLanePosX = 0;
		int lanePosX = startLanePosX;

		// Only flow directions 3 and 4 make the lane-count axis the content width; every other
		// value, including -1, uses the height branch.
		boolean primaryDimension = (flowDirection == 3 || flowDirection == 4);

		int sizeBigAxis = (primaryDimension ? parentWidthChild : parentHeightChild);

		// The cross-axis size handed to the lane getters becomes Integer.MAX_VALUE when the
		// relevant parent dimension is UNSPECIFIED; in the other branch it takes the content
		// width.
		if (primaryDimension) {
			if (parentHeightMode == MeasureSpec.UNSPECIFIED) {
				parentHeightChild = Integer.MAX_VALUE;
			}
		}
		else {
			if (parentWidthMode != MeasureSpec.UNSPECIFIED) {
				parentHeightChild = parentWidthChild;
			}
			else {
				parentHeightChild = Integer.MAX_VALUE;
			}
		}

		// get number of lanes out of numberOfLanes attribute
		int lanes = getNumberOfLanes(viewOptions, wrappingBox, sizeBigAxis, parentHeightChild, m_interLaneSpacing);
		int maxLanes = getMaxNumberOfLanes(viewOptions, wrappingBox, sizeBigAxis, parentHeightChild, m_interLaneSpacing);
		// The larger of the lane count and the maximum lane count is the limit used for wrapping.
		lanes = Math.max(lanes, maxLanes);

		m_lanesHeight = new int[lanes];
		m_childsInLanes = 0;
		int interChildSpacing = 0;

		int countChildViews = getChildCount();
		View view;
		View lastView = null;
		int nStripe = 1;

		int index;

		N4BoxType boxChild;

		N4ViewHandler handler;

		// Labelled so the overflow case can leave the whole loop once the last lane is full.
		reduceLane: for (index = 0; index < countChildViews; index++) {
			view = getChildAt(index);

			if (View.GONE == view.getVisibility()) {
				continue;
			}
			if (!isNoneLayeredChild(view)) {
				continue;
			}
			// Get Child Dimension
			boxChild = null;
			handler = null;
			boolean boxInvalid = false;
			if (view instanceof N4ViewHandler) {
				handler = (N4ViewHandler)view;
				boxChild = handler.getBoxConfig();
				handler.clearCollapsedBorderSettings();
				// A child without a box config is asked to build one for the content width; if it
				// still has none it falls through and is hidden below.
				if (null == boxChild) {
					handler.updateComponentConfig(parentWidthChild);
					boxChild = handler.getBoxConfig();
				}
			}
			if (null != boxChild) {
				int[] margin = getMargin(viewOptions, boxChild);
				int childMarginHor = margin[0] + margin[1];
				int childMarginVert = margin[2] + margin[3];
				int widthChildSpec;
				int heightChildSpec;
				int childWidth = getChildWidth(handler, viewOptions, boxChild);
				int childHeight = getChildHeight(handler, viewOptions, boxChild);
				// A child is rejected if either size carries the fractional flag or is negative
				// other than -2; rejected children are logged and set to GONE.
				if (N4UIDLTypes.hasFractionalFlag(childWidth) || N4UIDLTypes.hasFractionalFlag(childHeight)) {
					boxInvalid = true;
				}
				else if (childWidth < 0 && -2 != childWidth) {
					boxInvalid = true;
				}
				else if (childHeight < 0 && -2 != childHeight) {
					boxInvalid = true;
				}
				if (!boxInvalid) {
					m_childsInLanes++;
					// A non-negative size is measured exactly, while -2 lets the child pick its
					// own size under UNSPECIFIED.
					if (childWidth >= 0) {
						widthChildSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
					}
					else {
						widthChildSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
					}
					if (childHeight >= 0) {
						heightChildSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
					}
					else {
						heightChildSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
					}
					
				   view.measure(widthChildSpec, heightChildSpec);

					
					childDimension[0] = view.getMeasuredWidth();
					// Test if ContentWidth is Possible
					if (parentWidthChild < lanePosX + childMarginHor + interChildSpacing + childDimension[0]) {
						if (lanePosX == 0) {
							// Child Width > ContentWidth
							// Start Work with parentCondition
							int newChildWidth = parentWidthChild - childMarginHor;
							// A child too wide even for an empty lane stays in that lane and is
							// re-measured to exactly the content width minus its margins.
							widthChildSpec = MeasureSpec.makeMeasureSpec(newChildWidth, MeasureSpec.EXACTLY);
	
							view.measure(widthChildSpec, heightChildSpec);
							childDimension[0] = view.getMeasuredWidth();
						}
						else {
							// Set Lane Size (continue)
							if (maxWidth < lanePosX) {
								// Before wrapping, the finished lane's used width can raise the
								// overall content width.
								maxWidth = lanePosX;
							}
							// All lanes are in use, so this child and every later one must be
							// hidden.
							if (nStripe >= lanes) {
								// Lane is full >> no more child elements can be placed
								lastVisibleView(lastView, m_childsInLanes - 1, parentWidthChild - lanePosX - interChildSpacing);
								// The hook may have changed the last placed view; if it is still
								// visible it is re-measured exactly at its current size so later
								// layout uses a settled measurement.
								if (View.VISIBLE == ((N4ViewHandler)lastView).checkVisibility()) {
									childWidth = lastView.getMeasuredWidth();
									childHeight = lastView.getMeasuredHeight();
									lastView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
								}
								// handler is not null here, because only children with a box
								// config reach this branch.
								handler.setViewVisibility(View.GONE);
								// Hide all other
								int resetIndex;
								N4ViewHandler settingsView;
								View viewReset = null;
								// Later children that are already GONE or layered are left alone;
								// the rest are hidden through the handler when there is one.
								for (resetIndex = index + 1; resetIndex < countChildViews; resetIndex++) {
									viewReset = getChildAt(resetIndex);
									if (View.GONE == viewReset.getVisibility()) {
										continue;
									}
									if (!isNoneLayeredChild(viewReset)) {
										continue;
									}
									if (viewReset instanceof N4ViewHandler) {
										settingsView = (N4ViewHandler)viewReset;
										settingsView.setViewVisibility(View.GONE);
									}
									else {
										viewReset.setVisibility(View.GONE);
									}
								}
								
								break reduceLane;
							} // end if no more lanes
							// Start the next lane; spacing is reset so the first child of a lane
							// has no leading gap.
							nStripe++;
							lanePosX = startLanePosX;
							interChildSpacing = 0;
						} // end else child fits into rest lane
					}

					// Example: content width 300, children 100 wide, no margins, spacing 10: the
					// lane reaches 100 and then 210; the third child needs 320, so it wraps and
					// the new lane reaches 100, leaving maxWidth at 210.
					lanePosX += childDimension[0] + childMarginHor + interChildSpacing;
					interChildSpacing = m_interChildSpacing;
					// A lane is as tall as its tallest child plus that child's vertical margins.
					if (m_lanesHeight[nStripe - 1] < view.getMeasuredHeight() + childMarginVert) {
						m_lanesHeight[nStripe - 1] = view.getMeasuredHeight() + childMarginVert;
					}
					lastView = view;
					continue;
				}
				else {
					N4Log.d(LOG_TAG, "Ignore childView in measure - invalid size values: " + childWidth + "," + childHeight);
				}
			}
			// Invalid children and children without a box config are hidden, so layout never sees
			// them.
			if (null != handler) {
				handler.setViewVisibility(View.GONE);
			}
			else {
				view.setVisibility(View.GONE);
			}
			continue;
			
		} // end for (all child's)

		// nStripe starts at 1, so even with no visible children one lane of height zero is
		// recorded.
		m_lanes = nStripe;

		if (maxWidth < lanePosX) {
			maxWidth = lanePosX;
		}
		
		// Spacing is added only between lanes: lanes of 40 and 30 with spacing 8 give 78.
		int height = 0;
		for (int i = 0; i < nStripe; i++) {
			height += m_lanesHeight[i];
			if (i > 0) {
				height += m_interLaneSpacing;
			}
		}
		m_contentHeight = innerHeight + height;

		outerWidth = innerWidth + maxWidth;
		
		// The helper reconciles the wanted size with the parent's measure spec.
		int widthOuter = N4ViewHelper.resolveMeasureWidth(this, this, outerWidth, widthMeasureSpec);
		int heightOuter = N4ViewHelper.resolveMeasureHeight(this, this, m_contentHeight, heightMeasureSpec);
		
		setMeasuredDimension(widthOuter, heightOuter);
	} // end onMeasureChildren

	@Override
	protected void onLayoutChildren(int width, int height) {
		int offsetX = 0;
		int offsetY = 0;
		int innerHeight = 0;
		int paddingRight = 0;

		int jSpacing = 0;
		// remaining pixels of the justification space, spread one by one over the lanes
		int jSpacingRest = 0;

		// Padding moves the start point; the right padding limits where children may end.
		N4WrappingFlowBoxType wrappingBox = (N4WrappingFlowBoxType) getBoxConfig();
		N4ViewOptions viewOptions = getViewOptions();
		int contentJustification = -1;
		if (null != wrappingBox) {
			int[] padding = getPadding(viewOptions, wrappingBox);
			offsetX += padding[0];
			offsetY += padding[2];
			innerHeight += (padding[2] + padding[3]);
			paddingRight = padding[1];
			// Config key 11 selects runtime justification through the hook, otherwise the
			// configured value is used.
			if (wrappingBox.hasRuntime(11)) {
				contentJustification = getRuntimeContentJustification();
			}
			else {
				contentJustification = wrappingBox.get_contentJustification();
			}
		}

		// If Height larger as List.Children >> realize Content Justification
		if (height > m_contentHeight && -1 != contentJustification) {
			// Justification only uses space left over below the measured content.
			int spaceToJustify = height - m_contentHeight;
			// Set Center / BOTTOM
			if (2 == contentJustification) {
				// Get Center Position
				offsetY += (spaceToJustify + 1) >> 1;
			}
			else if (3 == contentJustification) {
				// Value 2 centres with half the spare space rounded up (7 spare pixels give 4);
				// value 3 pushes everything down by the full amount.
				offsetY += spaceToJustify;
			}
			else if (4 == contentJustification) {
				// Value 4 spreads spare space over the gaps between lanes: 10 pixels over 4 lanes
				// gives 3 per gap plus 1 leftover, and a single lane gets nothing, which also
				// avoids dividing by zero.
				jSpacing = m_lanes > 1 ? spaceToJustify / (m_lanes - 1) : 0;
				jSpacingRest = m_lanes > 1 ? spaceToJustify % (m_lanes - 1) : 0;
			}
		} // Content no CENTER / BOTTOM

		// set Position

		int interLaneSpacing = m_interLaneSpacing + jSpacing;

		// Each new lane returns to the left padding edge.
		int startPositionX = offsetX;

		int positionX = offsetX;
		int positionY = offsetY;

		int childWidth;
		int childHeight;
		// Lane heights come from the last measure pass, so measure must run first.
		int laneHeight = m_lanesHeight[0];
		int laneCounter = 0;

		getFlowDirection(wrappingBox);

		int index;
		int countChildViews = getChildCount();
		View view;
		// The same visibility, layered and size checks as in measure are repeated, so the same
		// children are skipped.
		for (index = 0; index < countChildViews; index++) {
			view = getChildAt(index);
			if (View.GONE == view.getVisibility()) {
				continue;
			}
			if (!isNoneLayeredChild(view)) {
				continue;
			}
			// Get Child Dimension
			N4BoxType boxChild = null;
			boolean boxInvalid = false;
			N4ViewHandler viewHandler = null;
			if (view instanceof N4ViewHandler) {
				viewHandler = (N4ViewHandler)view;
				boxChild = viewHandler.getBoxConfig();
			}
			if (null != boxChild) {
				childWidth = getChildWidth(viewHandler, viewOptions, boxChild);
				childHeight = getChildHeight(viewHandler, viewOptions, boxChild);
				if (N4UIDLTypes.hasFractionalFlag(childWidth) || N4UIDLTypes.hasFractionalFlag(childHeight)) {
					boxInvalid = true;
				}
				else if (childWidth < 0 && -2 != childWidth) {
					boxInvalid = true;
				}
				else if (childHeight < 0 && -2 != childHeight) {
					boxInvalid = true;
				}
				if (!boxInvalid) {
					// Placement uses the measured size, not the configured one.
					childWidth = view.getMeasuredWidth();
					childHeight = view.getMeasuredHeight();
					int[] margin = getMargin(viewOptions, boxChild);
					int childEndX = positionX + (margin[0] + margin[1] + childWidth);
					// Wrapping is decided again here against the actual width minus right padding,
					// independently of the lane breaks found in measure.
					if (childEndX > width - paddingRight) {
						// Write next Lane Height
						laneCounter++;
						// Children past the lanes counted during measure are not positioned at
						// all.
						if (laneCounter >= m_lanes) {
							return;
						}
						// New Position Y (with last Lane Height)
						positionY += laneHeight + interLaneSpacing;
						// Each leftover justification pixel adds one to a lane gap, starting with
						// the first gap.
						if (jSpacingRest > 0) {
							positionY++;
							jSpacingRest--;
						}
						laneHeight = m_lanesHeight[laneCounter];
						// Moves the end point computed for the old position to the start of the
						// new lane.
						childEndX += startPositionX - positionX;
						positionX = startPositionX;
					}
					// Inter-child spacing is added only after a child, never before the first one
					// in a lane.
					int nextPositionX = childEndX + m_interChildSpacing;

					// Bit 0x20 centres the child in its lane, bit 0x40 aligns it to the bottom,
					// otherwise it sits at the top margin.
					int alignment = getChildAlignmentInParent(viewHandler, boxChild);
					int childPositionX = margin[0] + positionX;
					int childPositionY;
					// Centre example: lane 50, child 20, top margin 2, bottom margin 4:
					// (50-20-2-4+1)>>1 is 12, so the child sits 14 below the lane top; bottom
					// alignment puts it at 50-(20+4), which is 26.
					if (0 != (alignment & 0x20)) {
						// center within the lane
						childPositionY = margin[2] + ((laneHeight - childHeight - margin[2] - margin[3] + 1) >> 1) + positionY;
					}
					else if (0 != (alignment & 0x40)) {
						// align to the bottom of the lane
						childPositionY = (laneHeight - (childHeight + margin[3])) + positionY;
					}
					else {
						childPositionY = margin[2] + positionY;
					}

					setChildLayout(view, childPositionX, childPositionY, childWidth, childHeight);
					positionX = nextPositionX;
				} // child not gone
			} // end if (for all childs)
		} // finish all child's
	}

	/**
	 * checkRelayoutConfig checks if view must be re-layout as UIDL config
	 * changed.
	 * 
	 * @param oldConfig
	 *            previous set config
	 * @param newConfig
	 *            new set config
	 */
	@Override
	public boolean checkRelayoutConfig(N4BoxType oldConfig, N4BoxType newConfig) {

		// For flow-box configs a change to any of these six keys forces a relayout; otherwise the
		// superclass decides.
		if (newConfig instanceof N4FlowBoxType) {
			if (!N4ViewHelper.equalsConfigKey(15, oldConfig, newConfig)) {
				return true;
			}
			if (!N4ViewHelper.equalsConfigKey(14, oldConfig, newConfig)) {
				return true;
			}
			if (!N4ViewHelper.equalsConfigKey(13, oldConfig, newConfig)) {
				return true;
			}
			if (!N4ViewHelper.equalsConfigKey(11, oldConfig, newConfig)) {
				return true;
			}
			if (!N4ViewHelper.equalsConfigKey(10, oldConfig, newConfig)) {
				return true;
			}
			if (!N4ViewHelper.equalsConfigKey(12, oldConfig, newConfig)) {
				return true;
			}
		}
		return super.checkRelayoutConfig(oldConfig, newConfig);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		// Both spacings are stored in pixels: configured values are converted and scaled, runtime
		// values are used as returned.
		N4WrappingFlowBoxType wrappingBox = (N4WrappingFlowBoxType) config;
		N4ViewOptions viewOptions = getViewOptions();
		// Inter-lane spacing falls back to zero when the key is neither runtime nor present.
		if (wrappingBox.hasRuntime(15)) {
			m_interLaneSpacing = getRuntimeInterLaneSpacing();
		}
		else if (wrappingBox.has(15)) {
			m_interLaneSpacing = viewOptions.scale(getSpacingPixel(wrappingBox.get_interLaneSpacing()));
		}
		else {
			m_interLaneSpacing = 0;
		}
		// Inter-child spacing has no presence check and always reads the configured value when it
		// is not runtime.
		if (wrappingBox.hasRuntime(12)) {
			m_interChildSpacing = getRuntimeInterChildSpacing();
		}
		else {
			m_interChildSpacing = viewOptions.scale(getSpacingPixel(wrappingBox.get_interChildSpacing()));
		}
		// The spacing fields are set before the superclass handles the new config.
		super.onUpdateConfig(config);
	}

	/**
	 * Empty hook called during measure when the lanes run out, with the last placed view, the
	 * number of children placed before the overflowing one, and the width left in the last lane.
	 */
	protected void lastVisibleView(View view, int childCount, int remaingWidth) {
	}
}
