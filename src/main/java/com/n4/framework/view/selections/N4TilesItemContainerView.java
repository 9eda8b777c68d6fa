/*
 * Tile grid container: it creates tile item views, finds the nearest tiles body to read its
 * settings, and replaces the grid calculation when a minimum cell width is set. onUpdateConfig
 * reads that width, scaled by the view options, or stores -1. Until that happens, calculateValues
 * falls back to the base grid logic. With a minimum set, it works out the columns, the cell width
 * and the horizontal spacing itself. The item height comes from the aspect ratio, plus the
 * non-image space measured on a sample item that is added for the measurement and then removed.
 * onUpdateItemConfig sends the item, placeholder and more sub-configs to the matching child types.
 */
package com.n4.framework.view.selections;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.selections.SelectionTileDisplayMode;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionTilesBodyType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4TilesItemContainerView<VALUE, OPTION> extends N4SelectionItemContainerGridLayout<VALUE, OPTION>
{
    /**
     * -1 means no minimum is set, and calculateValues then uses the base calculation.
     */
    private int m_minCellWidth = -1;

    public N4TilesItemContainerView(Context context)
    {
        super(context);
    }

    /**
     * Returns an empty item; the overload below fills in its image and label.
     */
    public N4TileOptionGroupItemView<OPTION> createItemView()
    {
        return new N4TileOptionGroupItemView<OPTION>(getContext());
    }

    @Override
    public N4TileOptionGroupItemView<OPTION> createItemView(N4SelectionView<VALUE, OPTION> selectionView, OPTION option)
    {
        N4TileOptionGroupItemView<OPTION> itemView = createItemView();
        N4TileOptionGroupItemContentBoxView contentBoxView = itemView.getContentBoxView();

        Object image = selectionView.getImageForOption(option);
        contentBoxView.getImageView().setImageAndFallbackItem(image, option, null, ImageLoadSize.LARGE);

        // getTilesBodyView returns null when no N4SelectionTilesBodyView is an ancestor, and
        // getLabelConfig on null throws, so this container must be attached under a tiles body.
        contentBoxView.getLabelView().setAPI(selectionView.getLabelForOption(option), getTilesBodyView().getLabelConfig());

        return itemView;
    }

    /**
     * Walks up the parents and returns the nearest tiles body, or null when it reaches the root
     * without finding one.
     */
    private final N4SelectionTilesBodyView<VALUE, OPTION> getTilesBodyView() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof N4SelectionTilesBodyView<?, ?>) {
                return ((N4SelectionTilesBodyView<VALUE, OPTION>)parent);
            }

            parent = parent.getParent();
        }

        return null;
    }

    @Override
    protected void calculateValues(int measuredWidth, int innerWidth, int widthMode, int jv, int hf, boolean dir, int hs, int mhs, int measuredHeight, int paddingTop, int paddingBottom, int maxItemWidth, int minItemWidth, boolean ignoreAspectRatio, int widthVerticalPadding, int itemHeight)
    {
        int minCellWidth = m_minCellWidth;
        if (minCellWidth < 0) {
            // No minimum cell width configured: use the grid layout's own calculation.
            super.calculateValues(measuredWidth, innerWidth, widthMode, jv, hf, dir, hs, mhs, measuredHeight, paddingTop, paddingBottom, maxItemWidth, minItemWidth, ignoreAspectRatio, widthVerticalPadding, itemHeight);
            return;
        }
        // Example: measuredWidth 1003, minCellWidth 200 and hf 20 give 803/220 = 3, plus 1, so 4
        // columns. extraWidth is 1003 - (800 + 60) = 143, extraCellWidth is 35, cellWidth is 235
        // and remaining is 3. A width below the minimum, such as 100, gives -100/220 = 0, so 1
        // column of width 100.
        int numColumns = (measuredWidth - minCellWidth) / (minCellWidth + hf) + 1;
        int numHSpaces = numColumns - 1;

        int extraWidth = measuredWidth - (m_minCellWidth * numColumns + numHSpaces * hf);

        int extraCellWidth = extraWidth / numColumns;
        int cellWidth = m_minCellWidth + extraCellWidth;
        int remaining = extraWidth - extraCellWidth * numColumns;

        // The leftover pixels are shared among the gaps, so 3/3 = 1 makes hf 21, and 4*235 + 3*21
        // = 1003. With a single column there are no gaps and remaining is always 0.
        if (numColumns > 1) {
            hf += remaining / (numColumns - 1);
        }

        // The spacing passed on is capped at mhs.
        setHorizontalCalculatedValues(numColumns, cellWidth, hf > mhs ? mhs : hf);
        AspectRatio aspectRatio;
        int effectiveItemHeight;

        final N4SelectionTilesBodyView<VALUE, OPTION> tilesBodyView = getTilesBodyView();
        if (tilesBodyView != null) {
            aspectRatio = tilesBodyView.getStateAspectRatio();
            // Label-only tiles have no image, so the whole cell width goes into the aspect-ratio
            // height.
            if (tilesBodyView.getDisplayMode() == SelectionTileDisplayMode.LABEL_ONLY) {
                effectiveItemHeight = N4ViewHelper.calcAspectRatio(aspectRatio, cellWidth);
            } else {
                // Measure a sample item to find the space taken besides the image
                N4TileOptionGroupItemView<OPTION> itemView = new N4TileOptionGroupItemView<OPTION>(getContext());
                // The sample item is added only for this measurement and is removed right after,
                // so it does not stay among the items.
                addItem(itemView);
                itemView.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.UNSPECIFIED));
                N4ImageBoxView imageBoxView = itemView.getContentBoxView().getImageView();
                // The sample is measured at an exact width of 50. padding is the width in that
                // item not taken by the image, and extraHeight is the height not taken by the
                // image. For example, an image of 42x42 in an item 90 high gives padding 8 and
                // extraHeight 48. With cellWidth 235 this becomes calcAspectRatio(aspectRatio,
                // 227) + 48.
                int padding = 50 - imageBoxView.getMeasuredWidth();
                int extraHeight = itemView.getMeasuredHeight() - imageBoxView.getMeasuredHeight();
                removeItem(itemView);

                effectiveItemHeight = N4ViewHelper.calcAspectRatio(aspectRatio, cellWidth - padding) + extraHeight;
            }
        } else {
            // Without a tiles body, a square ratio over the full cell width is used.
            aspectRatio = AspectRatio.SQUARE_RATIO;
            effectiveItemHeight = N4ViewHelper.calcAspectRatio(aspectRatio, cellWidth);
        }

        calculateVerticalValues(measuredHeight, paddingTop, paddingBottom, effectiveItemHeight, minItemWidth, ignoreAspectRatio, widthVerticalPadding, itemHeight);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType configType, N4ViewHandler itemView)
    {
        N4SelectionTilesBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig config = (N4SelectionTilesBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig)configType;

        // Items, placeholders and more-views each get their own sub-config, and any other child
        // type falls back to the base handling.
        if (itemView instanceof N4TileOptionGroupItemView<?>) {
            itemView.updateConfig(config.get_Item());
        } else if (itemView instanceof N4SelectionPlaceholderView) {
            itemView.updateConfig(config.get_Placeholder());
        } else if (itemView instanceof N4SelectionMoreView) {
            itemView.updateConfig(config.get_More());
        } else {
            super.onUpdateItemConfig(configType, itemView);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType configType)
    {
        N4SelectionTilesBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig config = (N4SelectionTilesBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig)configType;

        N4ViewOptions options = getViewOptions();

        // The minimum cell width is set only when the config has field 25; otherwise -1 brings
        // back the base calculation.
        m_minCellWidth = config.has(25) ? options.scale(config.get_minCellWidth()) : -1;

        super.onUpdateConfig(configType);
    }
}
