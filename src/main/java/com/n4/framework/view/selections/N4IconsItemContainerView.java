/*
 * Grid container for icon option items that fits columns from a configured minimum cell width and
 * makes each cell as tall as it is wide. createItemView fills the icon and label at once, using
 * the label config of the nearest icons body view ancestor, so the container must sit under such a
 * view when items are created. onUpdateConfig stores the scaled minimum width that calculateValues
 * reads.
 */
package com.n4.framework.view.selections;

import android.content.Context;
import android.view.ViewParent;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionIconsBodyType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

public class N4IconsItemContainerView<VALUE, OPTION> extends N4SelectionItemContainerGridLayout<VALUE, OPTION> {
	/**
	 * -1 means no minimum width; it is set from key 25 in onUpdateConfig.
	 */
	private int m_minCellWidth = -1;

	public N4IconsItemContainerView(Context context) {
		super(context);
	}

	public N4IconOptionGroupItemView<OPTION> createItemView() {
		return new N4IconOptionGroupItemView<OPTION>(getContext());
	}

	@Override
	public N4IconOptionGroupItemView<OPTION> createItemView(N4SelectionView<VALUE, OPTION> selectionView, OPTION option) {
		N4IconOptionGroupItemView<OPTION> itemView = createItemView();
		N4IconOptionGroupItemContentBoxView contentBoxView = itemView.getContentBoxView();
		contentBoxView.getIconView().setIconIdentifier(selectionView.getIconForOption(option));
		contentBoxView.getLabelView().setAPI(selectionView.getLabelForOption(option),
				getIconsBodyView().getLabelConfig());
		return itemView;
	}

	// nearest ancestor that is an icons body view, or null
	private final N4SelectionIconsBodyView<VALUE, OPTION> getIconsBodyView() {
		// Walks up until a matching ancestor is found or the root is passed, in which case parent
		// ends as null.
		ViewParent parent = getParent();
		while (parent != null) {
			if (parent instanceof N4SelectionIconsBodyView<?,?>) {
				break;
			}
			parent = parent.getParent();
		}
		return (N4SelectionIconsBodyView<VALUE, OPTION>)parent;
	}

	// fits as many columns of at least m_minCellWidth as possible and spreads the leftover width
	@Override
	protected void calculateValues(int availableWidth, int hArg1, int hArg2, int hArg3, int hSpacing, boolean hFlag,
			int hArg6, int maxHSpacing, int vArg0, int vArg1, int vArg2, int vArg3, int vArg4, boolean vFlag,
			int vArg6, int vArg7) {

		if (m_minCellWidth < 0) {
			// No minimum cell width configured: use the grid layout's own calculation.
			super.calculateValues(availableWidth, hArg1, hArg2, hArg3, hSpacing, hFlag, hArg6, maxHSpacing, vArg0, vArg1,
					vArg2, vArg3, vArg4, vFlag, vArg6, vArg7);
			return;
		}
		// Example: availableWidth 320, minimum 64, spacing 8 gives 256/72+1 = 4 columns.
		int count = (availableWidth - m_minCellWidth) / (m_minCellWidth + hSpacing) + 1;

		// Continuing the example, extra = 320-(256+24) = 40, padding 40/4 = 10 and cellW 74, so
		// 4*74+3*8 fills exactly 320.
		int extra = availableWidth - (m_minCellWidth * count + hSpacing * (count - 1));
		int hItemPadding = extra / count;
		int cellW = m_minCellWidth + hItemPadding;

		// The remainder after even padding (0 here) widens the gaps only when there is more than
		// one column.
		extra = extra - hItemPadding * count;
		if (count > 1)
			hSpacing += (extra / (count - 1));

		setHorizontalCalculatedValues(count, cellW, hSpacing <= maxHSpacing ? hSpacing : maxHSpacing);
		// cellW is passed where the height goes, so icon cells are square.
		calculateVerticalValues(vArg0, vArg1, vArg2, cellW, vArg4, vFlag, vArg6,
				vArg7);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler item) {
		N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig typeConfig = (N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig)boxConfig;
		if (item instanceof N4IconOptionGroupItemView) {
			item.updateConfig(typeConfig.get_Item());
		} else if (item instanceof N4SelectionPlaceholderView) {
			item.updateConfig(typeConfig.get_Placeholder());
		} else if (item instanceof N4SelectionMoreView) {
			item.updateConfig(typeConfig.get_More());
		} else
			super.onUpdateItemConfig(boxConfig, item);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig config = (N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig)boxConfig;
		N4ViewOptions viewOpt = getViewOptions();

		// The minimum width is scaled by the view options and reset to -1 when key 25 is absent.
		m_minCellWidth = (config.has(25) ? viewOpt.scale(config.get_minCellWidth()) : -1);
		super.onUpdateConfig(boxConfig);
	}
}
