/*
 * Holds the public settings for editing a TimeSpanPattern through separate start and end inputs,
 * and produces the matching Android input view. The binding carries the whole TimeSpanPattern. The
 * formats and the two input configurations are typed on SimpleDateTimePattern, so each end point
 * is formatted and entered on its own. impl_createInputFieldView creates an
 * N4TimeSpanPatternStartEndInputFieldView and hands it a wrapper built from this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SimpleDateTimePattern;
import com.n4.framework.model.common.TimeSpanPattern;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4TimeSpanPatternStartEndInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TimeSpanPatternStartEndInputFieldView;

public class TimeSpanPatternStartEndInputComponent
extends InputComponent
{
    // properties
    public BidirectionalBinding<TimeSpanPattern> binding;
    public Format<Quantity<UnitOfTime>> durationLengthFormat;
    public Format<SimpleDateTimePattern> format;
    public Format<SimpleDateTimePattern> secondLineFormat;
    public MixedInputConfiguration<SimpleDateTimePattern> startInputConfiguration;
    public MixedInputConfiguration<SimpleDateTimePattern> endInputConfiguration;
    public SelectionInputConfiguration<Quantity<UnitOfTime>> durationLengthInputConfiguration;

    /**
     * Left null unless a caller assigns a duration.
     */
    public Quantity<UnitOfTime> defaultDurationLength;

    /**
     * Starts as SINGLE_LINE; only an explicit assignment changes it.
     */
    public ValueDisplayMode displayMode = ValueDisplayMode.SINGLE_LINE;

    public boolean durationLengthShown = false;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        // Each call builds a new view and a new wrapper around this component.
        N4TimeSpanPatternStartEndInputFieldView v = new N4TimeSpanPatternStartEndInputFieldView(context);
        v.setAPI(new N4TimeSpanPatternStartEndInputComponent2FieldWrapper(this));
        return v;
    }
}
