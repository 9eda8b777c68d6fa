/*
 * Lays out card option items in a grid whose columns are fitted from a configured minimum cell
 * width and whose cell height follows the aspect ratio of the enclosing cards body view.
 * onUpdateConfig stores scaled sizes from the config, and calculateValues reads the minimum width
 * during layout, using the base grid calculation when none is set. createItemView gives each new
 * card the selection view's template config provider. onUpdateItemConfig hands item, placeholder
 * and more views their own sub-configs.
 */
package com.n4.framework.view.selections;

import android.content.Context;
import android.view.ViewParent;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionCardsBodyType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4CardsItemContainerView<VALUE, OPTION> extends N4SelectionItemContainerGridLayout<VALUE, OPTION> {
	/**
	 * -1 means no minimum width is configured; onUpdateConfig replaces it with a scaled value only
	 * when key 25 is present.
	 */
	private int m_minCellWidth = -1;
	private int m_minCellHeight = -1;
	private int m_maxCellHeight = -1;

	public N4CardsItemContainerView(Context context) {
		super(context);
	}

	public N4CardOptionGroupItemView<OPTION> createItemView() {
		return new N4CardOptionGroupItemView<OPTION>(getContext());
	}

	@Override
	public N4CardOptionGroupItemView<OPTION> createItemView(N4SelectionView<VALUE, OPTION> selectionView, OPTION option) {
		N4CardOptionGroupItemView<OPTION> itemView = createItemView();
		itemView.setTemplateConfigProvider(selectionView.getTemplateConfigProvider());
		return itemView;
	}

	// the cards body view is the third ancestor of this container
	private final N4SelectionCardsBodyView<VALUE, OPTION> getCardsBodyView() {
		// Climbs exactly three parents. A null link yields null, and a third ancestor that is not
		// a cards body view makes the cast throw ClassCastException.
		ViewParent parent = getParent();
		if (parent != null) {
			parent = parent.getParent();
			if (parent != null)
				parent = parent.getParent();
		}
		return (N4SelectionCardsBodyView<VALUE, OPTION>)parent;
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
		// Example: availableWidth 500, minimum 100, spacing 10 gives (500-100)/110+1 = 4 columns.
		// If availableWidth is below the minimum, the division truncates to 0, so one column
		// remains.
		int count = (availableWidth - m_minCellWidth) / (m_minCellWidth + hSpacing) + 1;

		// Continuing the example, extra = 500-(400+30) = 70, padding = 70/4 = 17 and cellW = 117.
		// With one column narrower than the minimum, extra is negative and cellW shrinks to
		// availableWidth.
		int extra = availableWidth - (m_minCellWidth * count + hSpacing * (count - 1));
		int hItemPadding = extra / count;
		int cellW = m_minCellWidth + hItemPadding;

		// The remainder left after even padding (70-68 = 2 here) widens the gaps. With 3 gaps, 2/3
		// adds 0, and with a single column the remainder is dropped.
		extra = extra - hItemPadding * count;
		if (count > 1)
			hSpacing += (extra / (count - 1));

		// The widened spacing is capped at maxHSpacing.
		setHorizontalCalculatedValues(count, cellW, hSpacing <= maxHSpacing ? hSpacing : maxHSpacing);

		N4SelectionCardsBodyView<VALUE, OPTION> bodyView = getCardsBodyView();
		// Cells are square when no body view is found three levels up.
		AspectRatio aspectRatio = AspectRatio.SQUARE_RATIO;
		if (bodyView != null)
			aspectRatio = bodyView.getStateAspectRatio();
		// Row height is derived from the final cell width, so wider columns give taller cards.
		int cellHeight = N4ViewHelper.calcAspectRatio(aspectRatio, cellW);

		calculateVerticalValues(vArg0, vArg1, vArg2, cellHeight, vArg4, vFlag, vArg6, vArg7);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler item) {
		// The cast requires a cards item-container config. Each known child type gets its matching
		// sub-config, and anything else goes to the base class.
		N4SelectionCardsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig typeConfig = (N4SelectionCardsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig)boxConfig;
		if (item instanceof N4CardOptionGroupItemView) {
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
		N4SelectionCardsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig config = (N4SelectionCardsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig)boxConfig;
		N4ViewOptions viewOpt = getViewOptions();

		// Each size is taken only when its key is present and is scaled by the view options;
		// otherwise it is reset to -1. A later config without the key therefore removes an earlier
		// minimum.
		m_minCellWidth = (config.has(25) ? viewOpt.scale(config.get_minCellWidth()) : -1);
		m_minCellHeight = (config.has(26) ? viewOpt.scale(config.get_minCellHeight()) : -1);
		m_maxCellHeight = (config.has(27) ? viewOpt.scale(config.get_maxCellHeight()) : -1);
		super.onUpdateConfig(boxConfig);
	}
}
