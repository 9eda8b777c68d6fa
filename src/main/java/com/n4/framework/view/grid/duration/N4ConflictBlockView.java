/*
 * Draws a conflict block in a duration grid: one stripe per overlapping item, laid out across the
 * track with time running along the block's length, plus a content view showing the conflict
 * message. setData stores the block's time range, items and conflict info, and derives the alert
 * and actionable flags from it. onUpdateConfig scales the inter-stripe spacing candidates, and
 * onDrawContent uses them with the stored data to place each stripe. Each stripe takes its border
 * and background from the stripe config, with index-1 colors replaced by colors from the duration
 * item config once that config is resolved against the item's status and highlight states. The
 * layout setters only store values for the grid to read back.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;
import android.view.View;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridConflictBlockInfo;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridConflictBlockInteractionMode;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridConflictBlockType;
import com.n4.framework.ui_api.ui.grids.duration.content.DurationGrid;
import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ConflictBlockType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4CornerRadius;
import com.n4.framework.uidl.generated.N4DurationItemType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4border;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

import java.util.List;

public class N4ConflictBlockView<TrackIdentifierT, ItemT> extends N4FlowLayout
	implements N4DurationGridElementView<TrackIdentifierT, ItemT> {

	/**
	 * When horizontal is true, time runs along the width and stripes stack vertically; otherwise
	 * the axes swap. setWillNotDraw(false) is needed because Android skips a ViewGroup's own
	 * drawing by default, and this layout's own draw pass must run for the stripes to appear.
	 */
	public N4ConflictBlockView(final Context context, final boolean horizontal) {
		super(context);
		m_horizontal = horizontal;
		m_contentView = new N4ConflictBlockContentView(context);
		addView(m_contentView);
		setWillNotDraw(false);
		setClipChildren(true);
	}

	/**
	 * Stores everything onDrawContent and callHandler read, so it must run before either of them.
	 * itemDatas must hold at least one element, because the first element's count gives the number
	 * of stripe slots and each element's index picks its slot.
	 */
	public void setData(final DurationGrid<TrackIdentifierT, ItemT> api, final TrackIdentifierT trackID, final TimeSpan d,
			final long startTimeMillies, final long endTimeMillies, final Iterable<ItemT> items,
			final List<N4DurationItemData<TrackIdentifierT, ItemT>> itemDatas, final DurationGridConflictBlockInfo conflictBlockInfo) {
		if (itemDatas.get(0).count > itemDatas.size())		
			System.out.println("count=" + itemDatas.get(0).count + "; size=" + itemDatas.size());
		
		m_api = api;
		m_trackID = trackID;
		m_duration = d;
		m_startTimeMillies = startTimeMillies;
		m_endTimeMillies = endTimeMillies;
		m_items = items;
		m_itemDatas = itemDatas;
		m_conflictBlockInfo = conflictBlockInfo;
		// ALERT sets the alert flag and every other type clears it, so reusing the view for a
		// different block resets the flag.
		if (conflictBlockInfo.type == DurationGridConflictBlockType.ALERT) {
			setAlert(true);
		} else {
			setAlert(false);
		}
		m_contentView.getTextView().setText(conflictBlockInfo.message);
		DurationGridConflictBlockInteractionMode interactionMode = conflictBlockInfo.interactionMode;
		// Both CUSTOM and POP_OUT make the block actionable; any other mode, including null, makes
		// it not actionable.
		if (interactionMode == DurationGridConflictBlockInteractionMode.CUSTOM) {
			setActionable(Boolean.TRUE);
		} else if (interactionMode == DurationGridConflictBlockInteractionMode.POP_OUT) {
			setActionable(Boolean.TRUE);
		} else {
			setActionable(Boolean.FALSE);
		}
	}

	@Override
	public long getStartTimeMillies() {
		return m_startTimeMillies;
	}

	@Override
	public long getEndTimeMillies() {
		return m_endTimeMillies;
	}

	@Override
	public void setOffset(final long offset) {
		m_offset = offset;
	}

	@Override
	public long getOffset() {
		return m_offset;
	}

	@Override
	public void setSize(final long size) {
		m_size = size;
	}

	@Override
	public long getSize() {
		return m_size;
	}

	@Override
	public void setRealTrackOffset(final int trackOffset) {
		m_realTrackOffset = trackOffset;
	}

	@Override
	public int getRealTrackOffset() {
		return m_realTrackOffset;
	}

	@Override
	public void setTrackOffset(final int trackOffset) {
		m_trackOffset = trackOffset;
	}

	@Override
	public int getTrackOffset() {
		return m_trackOffset;
	}

	@Override
	public void setTrackSize(final int trackSize) {
		m_trackSize = trackSize;
	}

	@Override
	public int getTrackSize() {
		return m_trackSize;
	}

	/**
	 * A conflict block counts as a single element at index 0, however many items it covers.
	 */
	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public int getIndex() {
		return 0;
	}

	public void setDurationItemConfig(final N4DurationItemType durationItemConfig) {
		m_durationItemConfig = durationItemConfig;
	}

	/**
	 * Like the other flag setters, it requests a state update only when the value actually
	 * changes, so repeated calls with the same value trigger no update.
	 */
	public void setAlert(final boolean alert) {
		if (m_alert != alert) {
			m_alert = alert;
			requestUpdateStates();
		}
	}

	@Override
	public void setOnlySingleTimeUnitShard(final boolean onlySingleTimeUnitShard) {
		if (m_onlySingleTimeUnitShard != onlySingleTimeUnitShard) {
			m_onlySingleTimeUnitShard = onlySingleTimeUnitShard;
			requestUpdateStates();
		}
	}

	public boolean getOnlySingleTimeUnitShard() {
		return m_onlySingleTimeUnitShard;
	}

	@Override
	public void setOnlyPartialTrack(final boolean onlyPartialTrack) {
		if (m_onlyPartialTrack != onlyPartialTrack) {
			m_onlyPartialTrack = onlyPartialTrack;
			requestUpdateStates();
		}
	}

	public boolean getOnlyPartialTrack() {
		return m_onlyPartialTrack;
	}

	public boolean getAlert() {
		return m_alert;
	}

	@Override
	public View getView() {
		return this;
	}

	/**
	 * Only CUSTOM mode forwards to the grid delegate, passing the block identifier, track, time
	 * span and items stored by setData; every other mode does nothing here.
	 */
	public void callHandler() {
		if (m_conflictBlockInfo.interactionMode == DurationGridConflictBlockInteractionMode.CUSTOM) {
			m_api.delegate.handleCustomConflictBlockInteraction(m_api, m_conflictBlockInfo.identifier, m_trackID, m_duration, m_items);
		}
	}

	@Override
	protected void onDrawContent(final N4Graphics graphics) {
		// Finds the content box by subtracting the stripe margin and the box padding from the view
		// size, then maps time along one axis and stacks stripes along the other.
		final N4ViewOptions viewOptions = getViewOptions();
		final N4ConflictBlockType config = (N4ConflictBlockType) getBoxConfig();
		final N4ConflictBlockType.N4StripeConfig stripeConfig = config.get_stripes_Stripe();
		final N4border border = stripeConfig.get_border();
		final N4Background background = stripeConfig.get_background();
		final N4Margin rawMargin = stripeConfig.get_margin();
		// Both the margin and padding arrays are ordered left, right, top, bottom, which is why
		// their indices are read out of order.
		final int[] margin = getMargin(viewOptions, rawMargin);
		final int marginLeft = margin[0], marginTop = margin[2], marginRight = margin[1], marginBottom = margin[3];
		final int[] padding = getPadding(viewOptions, config);
		final int paddingLeft = padding[0], paddingTop = padding[2], paddingRight = padding[1], paddingBottom = padding[3];
		final int width = getWidth() - paddingLeft - paddingRight - marginLeft - marginRight;
		final int height = getHeight() - paddingTop - paddingBottom - marginTop - marginBottom;
		final int offsetX = paddingLeft + marginLeft;
		final int offsetY = paddingTop + marginTop;
		// v is the length of the time axis in content units, and unitPerMilliSec maps block time
		// onto it. Example: a block of 0..1000 ms drawn over v = 200 gives 0.2 per millisecond.
		final int v = m_horizontal ? width : height;
		final float unitPerMilliSec = v / ((float) (m_endTimeMillies - m_startTimeMillies));
		// stripes are stacked across the time axis
		final int s = m_horizontal ? height : width;
		// count is the number of stripe slots and must be at least 1, since availableSize is later
		// divided by it.
		final int count = m_itemDatas.get(0).count;
		// Target spacing if stripes and gaps were all equal, with count stripes and count + 1
		// gaps. Example: s = 101 and count = 3 give 101 / 7 = 14.
		final int preferredSpacing = s / (count + count + 1);
		final int m = m_interStripeSpacingValues.length;
		int spacing = 0;
		// Picks the first candidate at least as large as the target. If none qualifies, the last
		// candidate is kept, and with no candidates spacing stays 0. With candidates {4, 8, 16}
		// and a target of 14, spacing becomes 16.
		for (int i = 0; i < m; i++) {
			spacing = m_interStripeSpacingValues[i];
			if (spacing >= preferredSpacing) {
				break;
			}
		}
		// Space left for the stripes after count + 1 gaps, split evenly, with preferredTotalSize
		// holding the remainder units. Continuing the example: 101 - 16 * 4 = 37, so each stripe
		// is 12 and the remainder is 1.
		final int availableSize = s - spacing * (count + 1);
		final int preferredSize = availableSize / count;
		final int preferredTotalSize = availableSize - count * preferredSize;
		final int n = m_itemDatas.size();
		for (int i = 0; i < n; i++) {
			final N4DurationItemData<TrackIdentifierT, ItemT> itemData = m_itemDatas.get(i);
			// Resolves the duration item config against this item's status and highlight states,
			// then takes its top-border color and background color to tint the stripe.
			final N4States states = new N4States();
			N4ViewHelper.addStatusAndHighlightLevelStates(itemData.displayConfig.statusLevel, itemData.displayConfig.highlightColor,
					states);
			final N4DurationItemType durationItemConfigThisItem = m_durationItemConfig.applyStates(states);
			final N4Color color = durationItemConfigThisItem.get_border().get_top().getColor();
			final N4border borderThisItem = getBorder(border, color);
			final N4Color itemColor = durationItemConfigThisItem.get_background().getColor();
			final N4Background backgroundThisItem = getBackground(background, itemColor);
			// Item times are clamped to the block, so a stripe never starts before 0 or ends past
			// v. At 0.2 per millisecond, an item from 250 to 1500 ms in a 0..1000 ms block spans
			// 50 to 200.
			final int startPos = (itemData.startTimeMillies > m_startTimeMillies) ? (int) (unitPerMilliSec * (itemData.startTimeMillies - m_startTimeMillies)) : 0;
			final int endPos = (itemData.endTimeMillies < m_endTimeMillies) ? (int) (unitPerMilliSec * (itemData.endTimeMillies - m_startTimeMillies)) : v;
			final int stripeOffset = startPos;
			final int stripeSize = endPos - stripeOffset;
			// Offset across the track: index + 1 gaps plus the index stripes that come before this
			// one.
			final int itemSpacing = spacing * (itemData.index + 1) + itemData.index * preferredSize;
			final int itemSize = preferredSize;
			final int itemOffset;
			// Stripe i is shifted by min(i, remainder), so each of the first remainder gaps grows
			// by one while all stripes keep the same size. Example with remainder 1: indices 0, 1
			// and 2 land at 16, 45 and 73, each 12 wide, leaving 16 after the last.
			if (itemData.index < preferredTotalSize) {
				itemOffset = itemSpacing + itemData.index;
			} else {
				itemOffset = itemSpacing + preferredTotalSize;
			}
			// The time axis and the stacking axis swap between the two orientations; both calls
			// pass the same stripe and item extents.
			if (m_horizontal) {
				graphics.drawBackground(viewOptions, offsetX + stripeOffset, offsetY + itemOffset, stripeSize, itemSize, backgroundThisItem, borderThisItem, 0);
			} else {
				graphics.drawBackground(viewOptions, offsetX + itemOffset, offsetY + stripeOffset, itemSize, stripeSize, backgroundThisItem, borderThisItem, 0);
			}
		}
	}

	@Override
	protected void onUpdateStates(final N4BoxType boxConfig, final N4States states) {
		final N4ConflictBlockType config = (N4ConflictBlockType) boxConfig;
		// Adds one state flag for each active boolean before the base class applies the states, so
		// config variants keyed on these flags take effect.
		if (m_alert) {
			states.addState(1099511627776L);
		}
		if (m_onlySingleTimeUnitShard) {
			states.addState(2199023255552L);
		}
		if (m_onlyPartialTrack) {
			states.addState(4398046511104L);
		}
		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateConfig(final N4BoxType boxConfig) {
		final N4ConflictBlockType config = (N4ConflictBlockType) boxConfig;
		final N4ViewOptions viewOptions = getViewOptions();
		// Spacing candidates are converted through viewOptions.scale once per config change, and
		// onDrawContent searches them in this order, so this must run before drawing.
		final int[] values = config.get_interStripeSpacingValues();
		final int[] realValues = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			realValues[i] = viewOptions.scale(values[i]);
		}
		m_interStripeSpacingValues = realValues;
		// The content view, which shows the conflict message, gets its own sub-config.
		m_contentView.updateConfig(config.get_Content());
		super.onUpdateConfig(config);
	}

	// Replaces dynamic (index 1) line colors of the border with the given color.
	private static N4border getBorder(final N4border border, final N4Color color) {
		// Each edge present in the source border is carried over. Only lines whose color index is
		// 1 and whose thickness is non-zero get a new color, keeping their own alpha and taking
		// only the given color's index.
		boolean modified = false;
		N4Line topLine = null;
		N4Line leftLine = null;
		N4Line rightLine = null;
		N4Line bottomLine = null;
		N4CornerRadius cornerRadius = null;
		
		// Edge numbers map as 0 top, 1 left, 2 bottom, 3 right and 4 corner radius, the same
		// mapping N4OverrideBorder.has uses.
		if (border.has(1)) {
			leftLine = border.get_left();
			N4Color leftColor = leftLine.getColor();
			if (leftColor.getIndex() == 1) {
				if (leftLine.getThickness() != 0) {
					leftColor = new N4Color(leftColor.getAlpha(), color.getIndex());
					leftLine = N4Line.createFromValues(leftColor, leftLine.getThickness());
					modified = true;
				}
			}
		}
		
		if (border.has(0)) {
			topLine = border.get_top();
			N4Color topColor = topLine.getColor();
			if (topColor.getIndex() == 1) {
				if (topLine.getThickness() != 0) {
					topColor = new N4Color(topColor.getAlpha(), color.getIndex());
					topLine = N4Line.createFromValues(topColor, topLine.getThickness());
					modified = true;
				}
			}
		}
		
		if (border.has(3)) {
			rightLine = border.get_right();
			N4Color rightColor = rightLine.getColor();
			if (rightColor.getIndex() == 1) {
				if (rightLine.getThickness() != 0) {
					rightColor = new N4Color(rightColor.getAlpha(), color.getIndex());
					rightLine = N4Line.createFromValues(rightColor, rightLine.getThickness());
					modified = true;
				}
			}
		}
		
		if (border.has(2)) {
			bottomLine = border.get_bottom();
			N4Color bottomColor = bottomLine.getColor();
			if (bottomColor.getIndex() == 1) {
				if (bottomLine.getThickness() != 0) {
					bottomColor = new N4Color(bottomColor.getAlpha(), color.getIndex());
					bottomLine = N4Line.createFromValues(bottomColor, bottomLine.getThickness());
					modified = true;
				}
			}
		}
		
		// When no line was recolored, the original border is returned as is. Otherwise the corner
		// radius is copied only if the source has one.
		if (modified) {
			if (border.has(4)) {
				cornerRadius = border.get_cornerRadius();
			}
			return new N4OverrideBorder(leftLine, topLine, rightLine, bottomLine, cornerRadius);
		}
		
		return border;
	}

	/**
	 * Unlike getBorder, an index-1 background takes the given color whole, including its alpha;
	 * texture and texture opacity are kept.
	 */
	private static N4Background getBackground(final N4Background background, final N4Color color) {
		if (background.getColor().getIndex() == 1) {
			return N4Background.createFromValues(color, background.getTexture(), background.getTextureOpacity());
		}
		return background;
	}
	
	private Iterable<ItemT> m_items;
	/**
	 * One entry per stripe; the first entry's count sets the number of slots.
	 */
	private List<N4DurationItemData<TrackIdentifierT, ItemT>> m_itemDatas;
	private N4ConflictBlockContentView m_contentView;
	private DurationGridConflictBlockInfo m_conflictBlockInfo;
	private DurationGrid<TrackIdentifierT, ItemT> m_api;
	private TrackIdentifierT m_trackID;
	private TimeSpan m_duration;
	/**
	 * True when time runs horizontally; fixed at construction.
	 */
	private boolean m_horizontal;
	private long m_startTimeMillies;
	private long m_endTimeMillies;
	private long m_offset;
	private long m_size;
	private int m_realTrackOffset;
	private int m_trackOffset;
	private int m_trackSize;
	private N4DurationItemType m_durationItemConfig;
	private boolean m_alert;
	private boolean m_onlySingleTimeUnitShard;
	private boolean m_onlyPartialTrack;
	/**
	 * Scaled spacing candidates set by onUpdateConfig; null until the first config update.
	 */
	private int[] m_interStripeSpacingValues;

	/**
	 * Border whose edges and corner radius are fixed values; a null field reports its edge as
	 * absent through has.
	 */
	private static final class N4OverrideBorder extends N4border {
		
		public N4OverrideBorder(final N4Line leftLine, final N4Line topLine, final N4Line rightLine, final N4Line bottomLine, final N4CornerRadius cornerRadius) {
			m_leftLine = leftLine;
			m_topLine = topLine;
			m_rightLine = rightLine;
			m_bottomLine = bottomLine;
			m_cornerRadius = cornerRadius;
		}
		
		/**
		 * Any edge number outside 0 to 4 reports false.
		 */
		@Override
		public boolean has(final int edge) {
			if (edge == 1) {
				return m_leftLine != null;
			} else if (edge == 0) {
				return m_topLine != null;
			} else if (edge == 3) {
				return m_rightLine != null;
			} else if (edge == 2) {
				return m_bottomLine != null;
			} else if (edge == 4) {
				return m_cornerRadius != null;
			}
			return false;
		}
		
		@Override
		public N4CornerRadius get_cornerRadius() {
			return m_cornerRadius; 
		}
		
		@Override
		public N4Line get_top() { 
			return m_topLine; 
		}
		
		@Override 
		public N4Line get_left() { 
			return m_leftLine; 
		}
		
		@Override 
		public N4Line get_bottom() { 
			return m_bottomLine; 
		}
		
		@Override 
		public N4Line get_right() { 
			return m_rightLine; 
		}
		
		private N4CornerRadius m_cornerRadius;
		private N4Line m_topLine;
		private N4Line m_leftLine;
		private N4Line m_bottomLine;
		private N4Line m_rightLine;
	}
}
