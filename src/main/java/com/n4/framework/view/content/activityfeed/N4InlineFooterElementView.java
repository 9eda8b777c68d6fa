/*
 * Lays out an activity-feed element made of a spacer followed by a section footer. Each of the two
 * gets its own part of the inline footer configuration before the base class handles the rest.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InlineFooterElementType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.section.N4FieldSetAndSectionFooterView;

public class N4InlineFooterElementView extends N4ActivityFeedElementView {
    private N4View                            m_spacerView;
    private N4FieldSetAndSectionFooterView    m_footerView;

    public N4InlineFooterElementView(Context context) {
        super(context);

        // The spacer is added before the footer, so it comes first in child order.
        m_spacerView = new N4View(context);
        addView(m_spacerView);

        m_footerView = new N4FieldSetAndSectionFooterView(context);
        addView(m_footerView);
    }

    public N4FieldSetAndSectionFooterView getFooterView() {
        return m_footerView;
    }

    @Override
    protected int getAnchorPosRight() {
        return -1;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The config must be an inline footer element type; any other box type fails this cast.
        N4InlineFooterElementType footerConfig = (N4InlineFooterElementType)config;

        m_spacerView.updateConfig(footerConfig.get_Spacer());
        m_footerView.updateConfig(footerConfig.get_Footer());

        super.onUpdateConfig(config);
    }
}
