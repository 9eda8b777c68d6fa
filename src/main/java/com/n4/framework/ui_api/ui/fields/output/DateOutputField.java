/*
 * Describes a date output field for its view: the binding, format and status level provider are
 * public settings, while the custom action, the show-when-empty flag and the supplemental value
 * config sit in private fields reached only through the SupportsCustomAction and
 * SupportsSupplementalValue accessors. Creating the view passes this object to it through setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.view.fields.output.N4DateOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

import java.util.function.Function;

/**
 * A field displaying date values.
 */
public class DateOutputField extends OutputField implements SupportsCustomAction, SupportsSupplementalValue {

    /**
     * Required. The date value to be displayed.
     */
    public Binding<Date> binding;

    /**
     * Optional. The format used to display the date.
     */
    public Format<Date> format;

    /**
     * Optional. Allows to provide a custom status level for the displayed value.
     */
    public Function<Date, StatusLevel> statusLevelProvider;


    // Supports the display of a custom action

    private ActionItem m_customAction;

    @Override
    public void setCustomAction(ActionItem customAction) {
        // Overwrites any earlier action; null is stored as given.
        m_customAction = customAction;
    }

    @Override
    public ActionItem getCustomAction() {
        return m_customAction;
    }

    /**
     * Starts false until the setter is called.
     */
    private boolean m_showCustomActionWhenEmpty;

    @Override
    public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty) {
        // Stored only; this class does not read the flag itself.
        m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
    }

    @Override
    public boolean getShowCustomActionWhenEmpty() {
        return m_showCustomActionWhenEmpty;
    }

    // Supports supplemental values

    private SupplementalValueConfig<?> m_supplementalValueConfig;

    /**
     * The wildcard type accepts a config of any value type; the getter returns it unchanged.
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
        // Each call builds a new view; nothing here keeps or reuses an earlier one.
        N4DateOutputFieldView outputFieldView = new N4DateOutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }
}
