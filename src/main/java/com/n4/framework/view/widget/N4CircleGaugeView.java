/*
 * A gauge made of a half-circle or full-circle chart chosen at construction, a value text and an
 * optional additional-value text. setData forwards the data to the chart and the value text. It
 * creates or removes the additional-value view depending on whether the data has an additional
 * value. onUpdateConfig gives each part its sub-config from N4CircleGaugeType and removes the
 * additional-value view when attribute 13 is absent.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CircleGaugeType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4CircleGaugeView extends N4FlowLayout {

    /**
     * Fixed at construction. It decides which chart subclass m_circleGaugeView holds, so the casts
     * in setData and the choice of sub-config in onUpdateConfig match it.
     */
    private boolean m_halfCircleGauge;
    private N4ChartBaseView m_circleGaugeView;
    private N4TextBoxView m_valueView;
    private N4TextBoxView m_additionalValueView;

    public N4CircleGaugeView(Context ctx, boolean halfCircleGauge) {
        super(ctx);
        m_halfCircleGauge = halfCircleGauge;
        m_circleGaugeView = halfCircleGauge ?
                new N4HalfCircleGaugeView(ctx) :
                new N4FullCircleGaugeView(ctx);
        addView(m_circleGaugeView);
        m_valueView = new N4TextBoxView(ctx);
        addView(m_valueView);
    }

    public boolean isHalfCircleGauge() {
        return m_halfCircleGauge;
    }

    public void setData(CircleGaugeData data) {
        if(m_halfCircleGauge) {
            ((N4HalfCircleGaugeView)m_circleGaugeView).setData(data);
        } else {
            ((N4FullCircleGaugeView)m_circleGaugeView).setData(data);
        }
        m_valueView.setText(data.valueString);
        if(data.additionalValue != null) {
            // The current field is passed in and replaced by the returned view before the text is
            // set.
            m_additionalValueView = _addN4View(m_additionalValueView,
                    N4TextBoxView.class,
                    13,
                    -1);
            m_additionalValueView.setText(data.additionalValue);
        } else {
            // With no additional value, the view is removed and the field takes the returned
            // value.
            m_additionalValueView = _removeN4View(m_additionalValueView);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4CircleGaugeType type = (N4CircleGaugeType)config;
        m_circleGaugeView.updateConfig(m_halfCircleGauge ?
                type.get_HalfCircle() :
                type.get_FullCircle()
        );
        m_valueView.updateConfig(type.get_Value());
        // 13: AdditionalValue attribute
        if(type.has(13)) {
            // An existing additional-value view is only restyled here; it is created only by
            // setData.
            if(m_additionalValueView != null) {
                m_additionalValueView.updateConfig(type.opt_AdditionalValue());
            }
        } else {
            // Without attribute 13 the view is dropped even if the data had an additional value;
            // the next setData with one adds it again.
            if(m_additionalValueView != null) {
                m_additionalValueView = _removeN4View(m_additionalValueView);
            }
        }

        super.onUpdateConfig(config);
    }
}
