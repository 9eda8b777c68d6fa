/*
 * Lays out the output area of the expression builder bar: an output text view that exists from
 * construction and a mode toggle created on first request. Config from the output container config
 * is passed to each existing child before the base class applies it.
 */
package com.n4.framework.view.headercontainers.expressionbuilder;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ExpressionBuilderBarType;
import com.n4.framework.view.N4FlowLayout;

public class N4ExpressionBuilderBarOutputContainerView extends N4FlowLayout {


    private N4ExpressionBuilderBarModeToggleView<?> m_modeToggleView;
    private N4ExpressionBuilderBarOutputView m_outputView;


    public N4ExpressionBuilderBarOutputContainerView(Context context) {
        super(context);

        m_outputView = new N4ExpressionBuilderBarOutputView(context);
        addView(m_outputView);
    }


    public N4ExpressionBuilderBarModeToggleView<?> showToggleView() {
        if (m_modeToggleView == null) {
            // Created on first call only and inserted at index 0 so it sits before the output
            // view; requestUpdateConfig lets the new toggle get its mode-toggle config, which
            // onUpdateConfig skips while the toggle is absent.
            m_modeToggleView = new N4ExpressionBuilderBarModeToggleView(getContext());
            addView(m_modeToggleView, 0);
            requestUpdateConfig();
        }
        return m_modeToggleView;
    }


    /**
     * Returns null until showToggleView has been called.
     */
    public N4ExpressionBuilderBarModeToggleView<?> getToggleView() {
        return m_modeToggleView;
    }


    public N4ExpressionBuilderBarOutputView getOutputView() {
        return m_outputView;
    }


    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ExpressionBuilderBarType.N4OutputContainerConfig outputConfig = (N4ExpressionBuilderBarType.N4OutputContainerConfig) config;

        if (m_modeToggleView != null) {
            m_modeToggleView.updateConfig(outputConfig.get_ModeToggle());
        }
        m_outputView.updateConfig(outputConfig.get_Output());

        super.onUpdateConfig(outputConfig);
    }


}
