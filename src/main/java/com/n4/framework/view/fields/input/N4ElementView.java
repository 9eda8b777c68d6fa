/*
 * Text box view for one mask element. When a new box configuration arrives, it casts it to the
 * element configuration, takes the mask style only when the configuration carries one, and then
 * lets the text box apply the rest.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineMaskedConfig.N4ElementConfig;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * Mask element
 * -> keeps the mask style of its configuration.
 */
public class N4ElementView extends N4TextBoxView {

    private N4CharacterStyle m_maskStyle;

    public N4ElementView(final Context context) {
        super(context);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        final N4ElementConfig cfg = (N4ElementConfig) boxConfig;
        // 14: mask style is set
        if (cfg.has(14)) {
            // Without that flag the previously stored style is kept rather than reset.
            m_maskStyle = cfg.get_mask();
        }
        super.onUpdateConfig(boxConfig);
    }

}
