package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.view.fields.output.N4DateTimeOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

import java.util.function.Function;

/**
 * A field displaying date/time values.
 */
public class DateTimeOutputField extends OutputField implements SupportsCustomAction, SupportsSupplementalValue {

    /**
     * Required. The date value to be displayed.
     */
    public Binding<DateTime> binding;

    /**
     * Optional. The format used to display the date.
     */
    public Format<DateTime> format;

    /**
     * Optional. For the multi-line variant: The second line is formatted using the secondLineFormat.
     */
    public Format<DateTime> secondLineFormat;

    /**
     * Optional. The way in which the value is displayed.
     */
    public ValueDisplayMode displayMode = ValueDisplayMode.SINGLE_LINE;

    /**
     * Optional. Allows to provide a custom status level for the displayed value.
     */
    public Function<DateTime, StatusLevel> statusLevelProvider;


    // Supports the display of a custom action

    private ActionItem m_customAction;

    /**
     * Stored as given, null included. Nothing here validates the action.
     */
    @Override
    public void setCustomAction(ActionItem customAction) {
        m_customAction = customAction;
    }

    @Override
    public ActionItem getCustomAction() {
        return m_customAction;
    }

    /**
     * Defaults to false until set, and is only stored here.
     */
    private boolean m_showCustomActionWhenEmpty;

    @Override
    public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty) {
        m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
    }

    @Override
    public boolean getShowCustomActionWhenEmpty() {
        return m_showCustomActionWhenEmpty;
    }

    // Supports supplemental values

    private SupplementalValueConfig<?> m_supplementalValueConfig;

    /**
     * Wildcard-typed, so a supplemental value of any type fits. A null argument is stored as null.
     */
    @Override
    public void setSupplementalValueConfig(SupplementalValueConfig<?> config) {
        m_supplementalValueConfig = config;
    }

    @Override
    public SupplementalValueConfig<?> getSupplementalValueConfig() {
        return m_supplementalValueConfig;
    }

    // IMPLEMENTATION

    @Override
    protected N4OutputFieldView impl_createOutputFieldView(Context context) {
        // Creates the date/time view bound to this field. displayMode starts as SINGLE_LINE.
        // secondLineFormat is described as used only in the multi-line variant, so it can stay
        // null otherwise.
        N4DateTimeOutputFieldView outputFieldView = new N4DateTimeOutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }

}
