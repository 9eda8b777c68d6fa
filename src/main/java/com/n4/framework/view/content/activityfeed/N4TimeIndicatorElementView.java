/*
 * Draws a timestamp marker on an activity-feed timeline. An anchor layout holds the formatted time
 * (a text box inside a time layout) and a blocker view, with a spacer placed next to the anchor.
 * The timeline ending (top, bottom or intermediate) becomes a state flag through
 * requestUpdateStates and onUpdateStates. onUpdateConfig passes the nested anchor, time and spacer
 * config sections to the matching children.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TimeIndicatorElementType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;
import com.n4.framework.view.text.N4TextBoxView;

public class N4TimeIndicatorElementView extends N4ActivityFeedElementView {
    public enum TimelineEnding {
        TOP,
        BOTTOM,
        INTERMEDIATE
    }

    private DateTime m_dateTime;
    /**
     * Starts as TOP, so a view whose ending is never set still gets the TOP state flag.
     */
    private TimelineEnding m_timelineEnding = TimelineEnding.TOP;

    private N4FlowLayout m_anchorView;
    private N4FlowLayout m_timeView;
    private N4TextBoxView m_textView;
    private N4View m_blockerView;
    @SuppressWarnings("FieldCanBeLocal")
    private N4View m_spacerView;

    public N4TimeIndicatorElementView(Context context) {
        super(context);

        m_anchorView = new N4FlowLayout(context);
        addView(m_anchorView);

        m_timeView = new N4FlowLayout(context);
        m_anchorView.addView(m_timeView);

        m_textView = new N4TextBoxView(context);
        m_timeView.addView(m_textView);

        m_blockerView = new N4View(context);
        m_anchorView.addView(m_blockerView);

        m_spacerView = new N4View(context);
        addView(m_spacerView);
    }

    /**
     * Formats the value with the short date style and the short time style; the stored DateTime is
     * kept for getDateTime.
     */
    public void setDateTime(DateTime dateTime) {
        m_dateTime = dateTime;
        DateFormat format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.SHORT, null);
        m_textView.setText(format.format(dateTime));
    }

    public DateTime getDateTime() {
        return m_dateTime;
    }

    public N4TextBoxView getTextView() {
        return m_textView;
    }

    public void setTimelineEnding(TimelineEnding timelineEnding) {
        // The state is recomputed only when the ending really changes.
        if (m_timelineEnding != timelineEnding) {
            m_timelineEnding = timelineEnding;
            requestUpdateStates();
        }
    }

    public TimelineEnding getTimelineEnding() {
        return m_timelineEnding;
    }

    @Override
    protected int getAnchorPosRight() {
        // getRight is measured in the parent's coordinates, so this is the anchor's right edge
        // inside this element.
        return m_anchorView.getRight();
    }

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states) {
        // Each ending adds its own distinct state flag, which styling can target through the
        // config.
        switch (m_timelineEnding) {
            case TOP:
                states.addState(2199023255552L);
                break;
            case BOTTOM:
                states.addState(3298534883328L);
                break;
            case INTERMEDIATE:
                states.addState(1099511627776L);
                break;
        }
        super.onUpdateStates(boxType, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        N4TimeIndicatorElementType timeIndicatorElement = (N4TimeIndicatorElementType) boxType;
        N4TimeIndicatorElementType.N4AnchorConfig anchorConfig = timeIndicatorElement.get_Anchor();
        N4TimeIndicatorElementType.N4AnchorConfig.N4TimeConfig timeConfig = anchorConfig.get_Time();
        // The inner views are configured before their containers, so the text and blocker are set
        // up before the time and anchor layouts.
        m_textView.updateConfig(timeConfig.get_Text());
        m_timeView.updateConfig(timeConfig);
        m_blockerView.updateConfig(anchorConfig.get_Blocker());
        m_anchorView.updateConfig(anchorConfig);
        m_spacerView.updateConfig(timeIndicatorElement.get_Spacer());

        super.onUpdateConfig(boxType);
    }
}
