/*
 * One tile item in a selection: it wraps a single content box and fills that box from the
 * selection view for its own option. On refresh it loads the option's image at the large load
 * size, with the option as fallback item. It also sets the option's label using the label config
 * of the enclosing tiles body. A config update passes the ContentBox sub-config down before the
 * base item handling runs.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionTilesBodyType;

public class N4TileOptionGroupItemView<T> extends N4SelectionItemView<T>
{
    private N4TileOptionGroupItemContentBoxView m_contentBoxView;

    public N4TileOptionGroupItemView(Context context)
    {
        super(context);

        m_contentBoxView = new N4TileOptionGroupItemContentBoxView(context);
        addView(m_contentBoxView);
    }

    public N4TileOptionGroupItemContentBoxView getContentBoxView() {
        return m_contentBoxView;
    }

    @Override
    public void onRefresh(N4SelectionView<?, T> selectionView, N4SelectionBodyBaseView<?, T, ?, ?> bodyView)
    {
        N4TileOptionGroupItemContentBoxView contentBoxView = m_contentBoxView;
        // The image and the label are looked up again on every refresh, so changes in the
        // selection view's data show up here.
        Object image = selectionView.getImageForOption(getOption());
        contentBoxView.getImageView().setImageAndFallbackItem(image, getOption(), null, ImageLoadSize.LARGE);

        // bodyView must be a N4SelectionTilesBodyView; any other body type throws
        // ClassCastException here.
        contentBoxView.getLabelView().setAPI(selectionView.getLabelForOption(getOption()), ((N4SelectionTilesBodyView)bodyView).getLabelConfig());
    }

    @Override
    protected void onUpdateConfig(N4BoxType configType)
    {
        // Expects the tiles item config; the content box then receives only its ContentBox part.
        N4SelectionTilesBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig config = (N4SelectionTilesBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig)configType;

        m_contentBoxView.updateConfig(config.get_ContentBox());

        super.onUpdateConfig(configType);
    }

}
