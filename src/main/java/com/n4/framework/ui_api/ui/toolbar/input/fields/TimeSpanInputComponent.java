/*
 * Configures a field for a TimeSpan value and builds an N4TimeSpanInputFieldView wired through
 * setAPI to a wrapper around this component. Besides the span binding, its formats and its input
 * configuration, it carries settings for a separate duration length typed as Quantity<UnitOfTime>
 * rather than TimeSpan. It also holds a display mode defaulting to SINGLE_LINE and a flag for
 * showing that length.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4TimeSpanInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TimeSpanInputFieldView;

public class TimeSpanInputComponent extends InputComponent
{
    // data
    
    public BidirectionalBinding<TimeSpan> binding;
    
    // format
    
    public Format<TimeSpan> format;
    
    /**
     * A second Format over the same TimeSpan type as format, so two renderings of the span can be
     * configured independently.
     */
    public Format<TimeSpan> secondLineFormat;
    
    public Format<Quantity<UnitOfTime>> durationLengthFormat;
    
    // input configuration
    
    public MixedInputConfiguration<TimeSpan> inputConfiguration;
    
    /**
     * Typed on Quantity<UnitOfTime> like durationLengthFormat, so the length is entered and
     * formatted as a quantity with a time unit, not as a span.
     */
    public SelectionInputConfiguration<Quantity<UnitOfTime>> durationLengthInputConfiguration;

    // configuration
    
    public ValueDisplayMode displayMode = ValueDisplayMode.SINGLE_LINE;
    
    /**
     * Starts false; unlike the format and configuration fields, which start as null, it has a
     * definite value from construction.
     */
    public boolean durationLengthShown = false;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4TimeSpanInputFieldView inputComp = new N4TimeSpanInputFieldView(context);
        
        inputComp.setAPI(new N4TimeSpanInputComponent2FieldWrapper(this));
        
        return inputComp;
    }
}
