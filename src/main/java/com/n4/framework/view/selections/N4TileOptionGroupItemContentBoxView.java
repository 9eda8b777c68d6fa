/*
 * Holds the content of one tile: a flow layout with an image box added first and a complex label
 * after it. Item views use the getters to fill in the image and the text. onUpdateConfig casts the
 * incoming config to the tiles content-box config. It passes the Image and Label sub-configs to
 * the two children, then applies the box's own config through the superclass.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionTilesBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ComplexLabelView;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4TileOptionGroupItemContentBoxView extends N4FlowLayout
{
    private N4ImageBoxView m_imageView;
    private N4ComplexLabelView m_labelView;

    public N4TileOptionGroupItemContentBoxView(Context context)
    {
        super(context);

        m_imageView = new N4ImageBoxView(context);
        addView(m_imageView);

        m_labelView = new N4ComplexLabelView(context);
        addView(m_labelView);
    }

    public N4ImageBoxView getImageView()
    {
        return m_imageView;
    }

    public N4ComplexLabelView getLabelView()
    {
        return m_labelView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType configType)
    {
        // Any other config type throws ClassCastException; N4TileOptionGroupItemView passes its
        // ContentBox sub-config here.
        N4SelectionTilesBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig config = (N4SelectionTilesBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig)configType;

        N4ImageBoxView imageView = m_imageView;
        if (imageView != null) {
            imageView.updateConfig(config.get_Image());
        }
        N4ComplexLabelView labelView = m_labelView;
        if (labelView != null) {
            labelView.updateConfig(config.get_Label());
        }

        // The children are configured before the base handling of this box.
        super.onUpdateConfig(configType);
    }


}
