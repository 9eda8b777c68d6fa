/*
 * Top-level expression builder bar that holds one output container and passes the output-container
 * part of the bar's config to it before the base class applies the bar config.
 */
package com.n4.framework.view.headercontainers.expressionbuilder;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ExpressionBuilderBarType;
import com.n4.framework.view.N4FlowLayout;

public class N4ExpressionBuilderBarView extends N4FlowLayout {


    private N4ExpressionBuilderBarOutputContainerView m_outputContainerView;


    public N4ExpressionBuilderBarView(Context context) {
        super(context);

        m_outputContainerView = new N4ExpressionBuilderBarOutputContainerView(context);
        addView(m_outputContainerView);
    }


    /**
     * Callers reach the output view and the mode toggle through this container.
     */
    public N4ExpressionBuilderBarOutputContainerView getOutputContainerView() {
        return m_outputContainerView;
    }


    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The cast requires the bar's own config type.
        N4ExpressionBuilderBarType expressionBuilderConfig = (N4ExpressionBuilderBarType) config;
        m_outputContainerView.updateConfig(expressionBuilderConfig.get_OutputContainer());
        super.onUpdateConfig(expressionBuilderConfig);
    }


}
