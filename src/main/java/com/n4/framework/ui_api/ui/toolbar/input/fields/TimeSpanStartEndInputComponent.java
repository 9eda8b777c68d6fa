/*
 * Holds the public settings for editing a TimeSpan through separate start and end inputs, and
 * produces the matching Android input view. The binding carries the whole TimeSpan. The formats
 * and the start and end input configurations are typed on DateTime, so each end point is handled
 * as its own DateTime. impl_createInputFieldView creates an N4TimeSpanStartEndInputFieldView and
 * hands it a wrapper built from this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4TimeSpanStartEndInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TimeSpanStartEndInputFieldView;

public class TimeSpanStartEndInputComponent
extends InputComponent
{
    // properties
    public BidirectionalBinding<TimeSpan> binding;
    public Format<Quantity<UnitOfTime>> durationLengthFormat;
    public Format<DateTime> format;
    public Format<DateTime> secondLineFormat;
    public MixedInputConfiguration<DateTime> startInputConfiguration;
    public MixedInputConfiguration<DateTime> endInputConfiguration;
    public SelectionInputConfiguration<Quantity<UnitOfTime>> durationLengthInputConfiguration;

    /**
     * Left null unless a caller assigns a duration.
     */
    public Quantity<UnitOfTime> defaultDurationLength;

    public ValueDisplayMode displayMode = ValueDisplayMode.SINGLE_LINE;

    public boolean durationLengthShown = false;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        // Each call builds a new view and a new wrapper around this component.
        N4TimeSpanStartEndInputFieldView v = new N4TimeSpanStartEndInputFieldView(context);
        v.setAPI(new N4TimeSpanStartEndInputComponent2FieldWrapper(this));
        return v;
    }
}
