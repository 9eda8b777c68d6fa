package com.n4.framework.ui.promotions;

import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.util.I18N;

import java.util.Collections;

/**
 * Locked picker for time spans that only offers a placeholder option
 */
public class N4RevenueTimeSpanInputField extends SingleSelectionInputField<TimeSpan, String> {

    /**
     * Create the field
     */
    public N4RevenueTimeSpanInputField() {
        // The only option is one translated placeholder string, and the locked access keeps users
        // from changing the selection.
        options = Collections.singleton(I18N.translate("n4.ui.generic.controllers.placeholder.info"));
        accessLimitation = AccessLimitation.LOCKED;
    }
}
