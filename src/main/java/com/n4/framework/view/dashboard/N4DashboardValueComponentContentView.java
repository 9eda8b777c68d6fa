/*
 * Lays out the content of a value component: a value label that is always present, an optional
 * title before it and an optional additional value after it. The show methods create the optional
 * text views on demand and drop them when hidden. onUpdateConfig configures only the optional
 * views that currently exist. The status level is kept as view state, and a change triggers a
 * state refresh.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardValueComponentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4LabelBoxView;

public class N4DashboardValueComponentContentView extends N4FlowLayout implements N4HasStatusLevelTraitAPI {
    
    /**
     * It starts at NONE, so a first setStateStatusLevel with NONE triggers no state refresh.
     */
    private StatusLevel m_statusLevel = StatusLevel.NONE;
    private N4TextBoxView m_tileView;
    private N4LabelBoxView m_valueView;
    private N4TextBoxView m_additionalValueView;

    public N4DashboardValueComponentContentView(Context context) {
        super(context);
        m_valueView = new N4LabelBoxView(context);
        addView(m_valueView);
    }

    public N4LabelBoxView getLabelView() {
        return m_valueView;
    }
    
    public N4TextBoxView showTitleView(boolean show) {
        if (show) {
            if (m_tileView == null) {
                m_tileView = new N4TextBoxView(getContext());
                // Index 0 puts the title ahead of the value label.
                addView(m_tileView, 0);
                // A newly created view has no config yet, so a config pass is requested to style
                // it.
                requestUpdateConfig();
            }
        } else {
            if (m_tileView != null) {
                removeView(m_tileView);
                // Once the field is cleared, onUpdateConfig skips the removed view and a call with
                // false returns null.
                m_tileView = null;
            }
        }
        return m_tileView;
    }

    public N4TextBoxView getTitleView() {
        return m_tileView;
    }

    public N4TextBoxView showAdditionalValueView(boolean show) {
        if (show) {
            if (m_additionalValueView == null) {
                m_additionalValueView = new N4TextBoxView(getContext());
                // Appended after the value label, and after the title when one exists.
                addView(m_additionalValueView);
                requestUpdateConfig();
            }
        } else {
            if (m_additionalValueView != null) {
                removeView(m_additionalValueView);
                m_additionalValueView = null;
            }
        }
        return m_additionalValueView;

    }

    public N4TextBoxView getAdditionalValueView() {
        return m_additionalValueView;
    }

    @Override
    public void setStateStatusLevel(StatusLevel statusLevel) {
        // An unchanged level skips the state refresh.
        if (m_statusLevel != statusLevel) {
            m_statusLevel = statusLevel;
            // refresh states
            requestUpdateStates();
        }
    }
    
    @Override
    public StatusLevel getStateStatusLevel() {
        return m_statusLevel;
    }
    
    @Override
    public void onUpdateConfig(N4BoxType config) {
        final N4DashboardValueComponentType.N4ValueConfig configuration = (N4DashboardValueComponentType.N4ValueConfig) config;

        // set config
        if (m_tileView!=null){
            m_tileView.updateConfig(configuration.opt_Title());    
        }
    
        m_valueView.updateConfig(configuration.get_Value());

        if (m_additionalValueView!=null){
            m_additionalValueView.updateConfig(configuration.opt_AdditionalValue());    
        }
        
        // handle base class.
        super.onUpdateConfig(config);
    }

}
