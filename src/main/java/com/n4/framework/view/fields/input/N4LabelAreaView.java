package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldsType.N4StructureConfig.N4FieldConfig.N4LabelAreaConfig;
import com.n4.framework.uidl.generated.N4fieldLabelLayout;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.fields.N4FieldLabelView;

/**
 * N4LabelAreaView displays a label associated with an input field.
 * It performs extra handling in order to ensure that the label reaches
 * the proper size.
 *
 */
public class N4LabelAreaView extends N4FlowLayout {

    private N4FieldLabelView m_labelView;
    private boolean m_labelRight;
    private int m_leftWidthPercentage = -1;

    public N4LabelAreaView(final Context context) {
        super(context);
        m_labelView = new N4FieldLabelView(context);
        addView(m_labelView);
    }

    public N4FieldLabelView getLabelView() {
        return m_labelView;
    }

    void setLabelRight(final boolean labelRight) {
        if (m_labelRight != labelRight) {
            m_labelRight = labelRight;
            // Re-applies sizing with the current config. A null config clears the limits.
            updateWidthSettings(getBoxConfig());
        }
    }

    /**
     * Sizing is applied only when a config with runtime flag 0 is present. Otherwise the limits
     * become 0 and Integer.MAX_VALUE and the percentage is reset to -1.
     */
    private void updateWidthSettings(N4BoxType forceConfig) {
        if (forceConfig != null && forceConfig.hasRuntime(0)) {
            final N4ViewOptions viewOptions = getViewOptions();
            final N4fieldLabelLayout layout = viewOptions.getDeviceContextConfig().get_fieldLabels();
            if (m_labelRight) {
                // Layout widths are scaled through the view options before they are used.
                setMinimumWidth(viewOptions.scale(layout.get_rightLabelMinWidth()));
                setMaximumWidth(viewOptions.scale(layout.get_rightLabelMaxWidth()));
            } else {
                // Only the left layout stores a percentage. Switching to right keeps the stored
                // value, but getWidthPercentage returns -1 for it.
                m_leftWidthPercentage = layout.get_leftLabelWidthPercentage();
                setMinimumWidth(viewOptions.scale(layout.get_leftLabelMinWidth()));
                setMaximumWidth(viewOptions.scale(layout.get_leftLabelMaxWidth()));
            }
        } else {
            m_leftWidthPercentage = -1;
            setMinimumWidth(0);
            setMaximumWidth(Integer.MAX_VALUE);
        }
    }

    /**
     * Returns the width percentage - but only for left justified labels.
     * @return The width percentage of the label area or -1 in case of right justified labels.
     */
    int getWidthPercentage() {
        return m_labelRight ? -1 : m_leftWidthPercentage;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        final N4LabelAreaConfig cfg = (N4LabelAreaConfig) boxConfig;
        // Width limits come from this config and are set before the label and the superclass are
        // updated.
        updateWidthSettings(cfg);
        m_labelView.updateConfig(cfg.get_Label());
        super.onUpdateConfig(boxConfig);
    }

}
