/*
 * Draws a mask over its whole area with an optional border and a background color. updateConfig
 * reads both values from a mask config. setViewOptions must run first when a background is
 * present, because the background color is resolved through the options' color list; onDraw uses
 * the same options.
 */
package com.n4.framework.view.draganddrop;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4border;
import com.n4.framework.uidl.generated.N4mask;
import com.n4.framework.view.N4ViewOptions;

public class N4MaskView extends View
{
    public enum MaskType
    {
        DRAGGABLE,
        DROPTARGET,
    }

    private N4ViewOptions m_viewOptions;

    private MaskType m_maskType;
    private N4border m_border;
    private int m_backgroundColor;


    public N4MaskView(Context context, MaskType maskType)
    {
        super(context);
        m_maskType = maskType;
    }

    public MaskType getMaskType()
    {
        return m_maskType;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        int width = getWidth();
        int height = getHeight();
        // A graphics wrapper is created for each draw and released right after it.
        N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
        graphics.drawMask(getViewOptions(), 0, 0, width, height, m_border, m_backgroundColor);
        graphics.release();
    }

    public void setViewOptions(N4ViewOptions viewOptions)
    {
        m_viewOptions = viewOptions;
    }

    public N4ViewOptions getViewOptions()
    {
        return m_viewOptions;
    }

    public void updateConfig(N4mask maskConfig)
    {
        // attribute index 0: background color
        if(maskConfig.has(0))
        {
            N4ViewOptions viewOptions = getViewOptions();
            // Needs view options that were set earlier.
            m_backgroundColor = maskConfig.get_backgroundColor().getARGBColor( viewOptions.getColorList() );
        }
        else
            m_backgroundColor = 0;

        // attribute index 1: border
        if(maskConfig.has(1))
            m_border = maskConfig.get_border();
        else
            m_border = null;
    }
}
