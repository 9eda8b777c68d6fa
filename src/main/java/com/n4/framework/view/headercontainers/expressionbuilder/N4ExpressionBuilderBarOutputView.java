/*
 * Text view for the expression builder output that takes its prompt-or-preset character style from
 * the output config before the base text box applies the rest of that config.
 */
package com.n4.framework.view.headercontainers.expressionbuilder;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ExpressionBuilderBarType;
import com.n4.framework.view.text.N4TextBoxView;

public class N4ExpressionBuilderBarOutputView extends N4TextBoxView {


    public N4ExpressionBuilderBarOutputView(Context context) {
        super(context);
    }


    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // Any config other than an output config makes this cast throw.
        N4ExpressionBuilderBarType.N4OutputContainerConfig.N4OutputConfig outputConfig = (N4ExpressionBuilderBarType.N4OutputContainerConfig.N4OutputConfig) config;
        setPromptCharacterStyle(outputConfig.get_promptOrPresetCharacterStyle());
        super.onUpdateConfig(outputConfig);
    }


}
