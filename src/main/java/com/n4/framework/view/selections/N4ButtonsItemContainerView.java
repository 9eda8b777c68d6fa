/*
 * A grid container for button items. It creates item views already filled with an icon and label,
 * and routes item config to the item, placeholder or more section based on the handler's type.
 * When a minimum cell width is configured, it replaces the grid's column calculation with its own.
 * That calculation fits as many columns of at least that width as possible, then spreads the
 * leftover width over the cells and then the gaps.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionButtonsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

public class N4ButtonsItemContainerView<VALUE, OPTION>
		extends N4SelectionItemContainerGridLayout<VALUE, OPTION> {

	/**
	 * A value of -1 means no minimum is set. It is recomputed on every config update.
	 */
	private int m_minCellWidth = -1;

	public N4ButtonsItemContainerView(Context context) {
		super(context);
	}

	public N4ButtonOptionGroupItemView<OPTION> createItemView() {
		return new N4ButtonOptionGroupItemView<>(getContext());
	}

	@Override
	public N4ButtonOptionGroupItemView<OPTION> createItemView(N4SelectionView<VALUE, OPTION> selectionView,
			OPTION option) {
		N4ButtonOptionGroupItemView<OPTION> itemView = createItemView();

		N4ButtonOptionGroupItemContentBoxView contentBoxView = itemView.getContentBoxView();
		contentBoxView.getIconView().setIconIdentifier(selectionView.getIconForOption(option));
		contentBoxView.getLabelView().setText(selectionView.getButtonLabelForOption(option));

		return itemView;

	}

	@Override
	protected void calculateHorizontalValues(int availableWidth, int itemWidth, int innerPaddingHorizontal,
			int minVerticalSpace, int minHorizontalSpace, boolean allowHorizontalStretchSpace, int itemHeight,
			int maxHorizontalSpace) {
		int itemMinWidth = m_minCellWidth;
		if (itemMinWidth < 0) {
			// No minimum cell width configured: use the grid layout's own calculation.
			super.calculateHorizontalValues(availableWidth, itemWidth, innerPaddingHorizontal, minVerticalSpace,
					minHorizontalSpace, allowHorizontalStretchSpace, itemHeight, maxHorizontalSpace);
			return;
		}

		// Example with available 503, minimum 100 and gap 20: 403/120 = 3, plus 1 gives 4 columns,
		// which use 460 and leave 43. Each cell gets 10 more, giving 110, which leaves 3, and the
		// gaps get 3/3 = 1 more, giving 21, for 4*110 + 3*21 = 503. When the available width is
		// below the minimum, the division gives 0, so the result is one column shrunk to the
		// available width.
		int columnCount = (availableWidth - itemMinWidth) / (itemMinWidth + minHorizontalSpace) + 1;
		int horizontalSpace = minHorizontalSpace;
		int childWidth = itemMinWidth;
		int remainingSpace = availableWidth - (itemMinWidth * columnCount + horizontalSpace * (columnCount - 1));
		int remainingSpacePerChild = remainingSpace / columnCount;

		childWidth += remainingSpacePerChild;
		remainingSpace -= remainingSpacePerChild * columnCount;
		// spread the leftover width over the gaps between columns
		if (columnCount > 1) {
			horizontalSpace += remainingSpace / (columnCount - 1);
		}

		// limit the space to a maximum
		if (horizontalSpace > maxHorizontalSpace) {
			// The cap is applied after the spreading, so any width above the cap is left unused at
			// the edge.
			horizontalSpace = maxHorizontalSpace;
		}
		setHorizontalCalculatedValues(columnCount, childWidth, horizontalSpace);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxType, N4ViewHandler handler) {
		// Views of none of the three known types fall back to the grid's default item config.
		N4ItemContainerConfig itemConfig = (N4ItemContainerConfig) boxType;
		if (handler instanceof N4ButtonOptionGroupItemView) {
			handler.updateConfig(itemConfig.get_Item());
		} else if (handler instanceof N4SelectionPlaceholderView) {
			handler.updateConfig(itemConfig.get_Placeholder());
		} else if (handler instanceof N4SelectionMoreView) {
			handler.updateConfig(itemConfig.get_More());
		} else {
			super.onUpdateItemConfig(boxType, handler);
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ItemContainerConfig typeConfig = (N4ItemContainerConfig) boxType;

		// A present value is scaled through the view options. An absent value resets the minimum
		// to -1, so removing the property restores the default grid calculation.
		N4ViewOptions options = getViewOptions();
		// 25 is the minCellWidth property
		m_minCellWidth = typeConfig.has(25) ? options.scale(typeConfig.get_minCellWidth())
				: -1;
		super.onUpdateConfig(boxType);
	}
}
