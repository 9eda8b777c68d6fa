/*
 * A drop-target placeholder shaped like a button cell, with an image placeholder and a label
 * placeholder. As in the content box, the image placeholder's height is taken from the width
 * offered at measure time. The label placeholder's height comes from the attached measure view, if
 * there is one. Config updates must pass an N4PlaceholderConfig, which splits into
 * image-placeholder and label-placeholder parts.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewButtonsBodyType;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;

public class N4ButtonDropTargetPlaceholderView extends N4DropTargetPlaceholderView
{
    private N4ButtonImagePlaceholderView m_imagePlaceholderView;
    private N4View m_labelPlaceholderView;

    private int m_imageHeight;


    public N4ButtonDropTargetPlaceholderView(Context a_context)
    {
        super(a_context);

        m_imagePlaceholderView = new N4ButtonImagePlaceholderView(a_context);
        addView(m_imagePlaceholderView);

        m_labelPlaceholderView = new N4View(a_context);
        addView(m_labelPlaceholderView);
    }

    @Override
    protected void onMeasureChildren(int a_widthMeasureSpec, int a_heightMeasureSpec)
    {
        // The width is recorded before the base measures the children, so getChildHeight can
        // return it for the image placeholder during that pass.
        m_imageHeight = MeasureSpec.getSize(a_widthMeasureSpec);
        super.onMeasureChildren(a_widthMeasureSpec, a_heightMeasureSpec);
    }

    @Override
    public int getChildHeight(N4ViewHandler a_view, N4ViewOptions a_options, N4BoxType a_boxConfig)
    {
        // For a measured width of 100, the image placeholder reports a height of 100.
        if(m_imagePlaceholderView == a_view && -1 != m_imageHeight)
        {
            return m_imageHeight;
        }
        else if(m_labelPlaceholderView == a_view)
        {
            N4ContainerView measureView = getAttachedMeasureView();
            if(null != measureView)
            {
                // Measuring with UNSPECIFIED on both axes lets the attached view report its
                // natural height without any limit. That height is then used for the label
                // placeholder.
                measureView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                return measureView.getMeasuredHeight();
            }
            else
            {
                // default to a dummy value
                return 24;
            }
        }
        else
        {
            return super.getChildHeight(a_view, a_options, a_boxConfig);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig)
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4PlaceholderConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4PlaceholderConfig) a_boxConfig;
        m_imagePlaceholderView.updateConfig(config.get_ImagePlaceholder());
        m_labelPlaceholderView.updateConfig(config.get_LabelPlaceholder());
        // The children are configured before the base class handles the full placeholder config.
        super.onUpdateConfig(config);
    }
}
