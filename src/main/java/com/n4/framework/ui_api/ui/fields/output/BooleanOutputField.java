package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.fields.output.N4BooleanOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

import java.util.function.Function;

/**
 * A field displaying a boolean value.
 */
public class BooleanOutputField extends OutputField {

    /**
     * Required. The boolean value to be displayed.
     */
    public Binding<Boolean> binding;

    /**
     * Optional. The format used to display the boolean value.
     */
    public Format<Boolean> format;

    /**
     * Optional. Allows to provide a custom status level for the displayed value.
     */
    public Function<Boolean, StatusLevel> statusLevelProvider;

    /**
     * Creates the boolean view and links it to this field with setAPI before returning it. The
     * caller gets a bound view and needs no further setup. statusLevelProvider may stay null.
     */
    @Override
    protected N4OutputFieldView impl_createOutputFieldView(Context context) {
        N4BooleanOutputFieldView outputFieldView = new N4BooleanOutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }
}
