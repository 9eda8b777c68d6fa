/*
 * A flow layout holding a button's image, always at child index 0, and an optional text label.
 * During measurement it records the width it is offered. The image's height then equals that
 * width, so the image is as tall as the box is wide. Config updates must pass an
 * N4ContentBoxConfig, whose image part and label part go to the two children.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewButtonsBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4TextBoxView;

public class N4ButtonContentBoxView extends N4FlowLayout
{
    private N4ButtonImageView m_imageView;
    private N4TextBoxView m_labelView; //Fixed identifier 14
    private int m_imageHeight;

    public N4ButtonContentBoxView(Context a_context)
    {
        super(a_context);

        m_imageView = new N4ButtonImageView(a_context);
        // Inserting at index 0 keeps the image ahead of the label, even if the label was added
        // earlier.
        addView(m_imageView, 0);
    }

    public N4ButtonImageView getImageView()
    {
        return m_imageView;
    }

    public N4TextBoxView showLabelView(boolean a_show)
    {
        // The label is created on demand and removed when hidden. The field holds whatever the
        // helper returns, so callers may get a different instance after toggling.
        m_labelView = a_show ? _addN4View(m_labelView, N4TextBoxView.class, 14, -1) :
                               _removeN4View(m_labelView);
        return m_labelView;
    }

    public N4TextBoxView getLabelView()
    {
        return m_labelView;
    }

    void showMultiSelectCheckMark(boolean a_show)
    {
        m_imageView.showMultiSelectCheckMark(a_show);
    }

    @Override
    protected void onMeasureChildren(int a_widthMeasureSpec, int a_heightMeasureSpec)
    {
        // The width is stored as the image height before the children are measured. For a width
        // spec of size 120, the image is measured 120 tall.
        m_imageHeight = MeasureSpec.getSize(a_widthMeasureSpec);
        super.onMeasureChildren(a_widthMeasureSpec, a_heightMeasureSpec);
    }

    @Override
    public int getChildHeight(N4ViewHandler a_view, N4ViewOptions a_options, N4BoxType a_boxConfig)
    {
        // Only the image uses the stored size. The label and any other child fall back to the base
        // class.
        if(m_imageView == a_view && -1 != m_imageHeight)
        {
            return m_imageHeight;
        }
        else
        {
            return super.getChildHeight(a_view, a_options, a_boxConfig);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig)
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig) a_boxConfig;

        m_imageView.updateConfig(config.get_Image());
        // Identifier 14 matches showLabelView, so the config reaches the same label created there.
        m_labelView = _updateConfigN4View(m_labelView, config, 14);
        super.onUpdateConfig(a_boxConfig);
    }
}
