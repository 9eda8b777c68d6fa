/*
 * Holds the public settings for editing a TimeSpanPattern value and produces the Android input
 * view for it. Callers fill in the plain public fields. impl_createInputFieldView then creates an
 * N4TimeSpanPatternInputFieldView and attaches an N4TimeSpanPatternInputComponent2FieldWrapper
 * built from this component, so the view reaches these settings through that wrapper rather than
 * through the component directly.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpanPattern;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4TimeSpanPatternInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TimeSpanPatternInputFieldView;

public class TimeSpanPatternInputComponent
extends InputComponent
{
    // properties
    public BidirectionalBinding<TimeSpanPattern> binding;
    public Format<Quantity<UnitOfTime>> durationLengthFormat;
    public Format<TimeSpanPattern> format;
    public Format<TimeSpanPattern> secondLineFormat;
    public MixedInputConfiguration<TimeSpanPattern> inputConfiguration;
    public SelectionInputConfiguration<Quantity<UnitOfTime>> durationLengthInputConfiguration;

    /**
     * Starts as SINGLE_LINE; only an explicit assignment changes it.
     */
    public ValueDisplayMode displayMode = ValueDisplayMode.SINGLE_LINE;

    /**
     * Starts false; only an explicit assignment turns it on.
     */
    public boolean durationLengthShown = false;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        // Each call builds a fresh view and a fresh wrapper around this component.
        N4TimeSpanPatternInputFieldView v = new N4TimeSpanPatternInputFieldView(context);
        v.setAPI(new N4TimeSpanPatternInputComponent2FieldWrapper(this));
        return v;
    }
}
