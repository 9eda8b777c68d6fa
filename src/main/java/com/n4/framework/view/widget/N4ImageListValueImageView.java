/*
 * A thumbnail image box that carries an arbitrary data object and can overlay a "more" count. The
 * overlay is a text box plus a dimmer view, each created on demand by showMoreCount and configured
 * from the N4ImageConfig sub-configs. hideMoreCount removes and forgets both views, and
 * onUpdateConfig re-applies config to whichever exist before the base update.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ImageListValueType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.text.N4TextBoxView;

public class N4ImageListValueImageView extends N4ThumbnailImageBoxView
{
    private N4TextBoxView m_moreCount;
    private N4View m_dimmerView;
    private Object m_data;

    public N4ImageListValueImageView(Context context)
    {
        super(context);
    }

    public void setData(Object data)
    {
        m_data = data;
    }

    public Object getData()
    {
        return m_data;
    }

    /**
     * The text is set only when the text box is first created, so a later call with a different
     * string while it exists leaves the old text. The text box is inserted at index 0 and the
     * dimmer appended last.
     */
    public void showMoreCount(String countString)
    {
        N4ImageListValueType.N4ImageConfig boxConfig = (N4ImageListValueType.N4ImageConfig) getBoxConfig();

        if (m_moreCount == null)
        {
            m_moreCount = new N4TextBoxView(getContext());
            m_moreCount.setText(countString);
            m_moreCount.setLayerIdentifier(16); // more count text layer
            // With no config yet, the later onUpdateConfig configures the view instead.
            if (boxConfig != null)
            {
                m_moreCount.updateConfig(boxConfig.get_more_MoreCount());
            }
            addView(m_moreCount, 0);
        }

        if (m_dimmerView == null)
        {
            m_dimmerView = new N4View(getContext());
            m_dimmerView.setLayerIdentifier(15); // more count dimmer layer
            if(boxConfig != null)
            {
                m_dimmerView.updateConfig(boxConfig.get_dimmer_Dimmer());
            }
            addView(m_dimmerView);
        }
    }

    public void hideMoreCount()
    {
        if (m_moreCount != null)
        {
            // The field is cleared before removal, so a second hide call finds nothing to remove.
            N4TextBoxView v = m_moreCount;
            m_moreCount = null;
            removeView(v);
        }

        if (null != m_dimmerView)
        {
            N4View v = m_dimmerView;
            m_dimmerView = null;
            removeView(v);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType componentConfig)
    {
        // The component config must be an N4ImageConfig for this cast to succeed.
        N4ImageListValueType.N4ImageConfig boxConfig = (N4ImageListValueType.N4ImageConfig) componentConfig;

        if (null != m_moreCount)
        {
            m_moreCount.updateConfig(boxConfig.get_more_MoreCount());
        }

        if (null != m_dimmerView)
        {
            m_dimmerView.updateConfig(boxConfig.get_dimmer_Dimmer());
        }

        super.onUpdateConfig(componentConfig);
    }

}
