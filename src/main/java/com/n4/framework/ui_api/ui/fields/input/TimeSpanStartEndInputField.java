package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TimeSpanStartEndInputFieldView;

/**
 * Input field that edits a TimeSpan through separate start and end controls, with an optional
 * duration length selector. It mirrors the pattern variant, but its formats and input
 * configurations are typed on DateTime rather than SimpleDateTimePattern.
 */
public class TimeSpanStartEndInputField extends InputField implements SupportsCustomAction {

    /**
     * Required. The TimeSpan to be displayed and/or edited.
     */
    public BidirectionalBinding<TimeSpan> binding;

    /**
     * Optional. The format to be used to display the actual time span.
     */
    public Format<DateTime> format;

    /**
     * Optional. For the multi-line variant: The format to be used for the start/end dateTime output fields in the data column
     */
    public Format<DateTime> secondLineFormat;

    /**
     * Optional. The mode in which the value is displayed.
     */
    public ValueDisplayMode displayMode = ValueDisplayMode.SINGLE_LINE ;

    /**
     * Optional. The configuration for the start input control. Provides details such as the type of input control that is used for the start date time.
     */
    public MixedInputConfiguration<DateTime> startInputConfiguration;

    /**
     * Optional. The configuration for the end input control. Provides details such as the type of input control that is used for the end date time.
     */
    public MixedInputConfiguration<DateTime> endInputConfiguration;

    /**
     * Optional. The configuration for the default duration length input control. Provides details such as the type of input control that is used for the default duration.
     */
    public SelectionInputConfiguration<Quantity<UnitOfTime>> durationLengthInputConfiguration;

    /**
     * Optional. For the single-line variant: The format to be used for the default duration length. If no format is specified, the default
     * format is used.
     */
    public Format<Quantity<UnitOfTime>> durationLengthFormat;

    /**
     * Optional. Whether the duration length is shown. Defaults to false.
     */
    public boolean durationLengthShown = false;

    /**
     * Optional. For the single-line variant: The default duration length. This value is editable and defaults to null if not specified.
     * If this value is specified and the duration length is editable, the user is allowed to choose any value (like any other
     * editable value). However, this value initially has the default duration length as selected value.
     */
    public Quantity<UnitOfTime> defaultDurationLength;

    /**
     * Creates the view for this field. The view is linked back to this field with setAPI before it
     * is returned, so callers receive an already bound view.
     */
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4TimeSpanStartEndInputFieldView inputFieldView = new N4TimeSpanStartEndInputFieldView(context);
        inputFieldView.setAPI(this);
        return inputFieldView;
    }

    /**
     * Null until setCustomAction is called. Any value, null included, is stored unchecked.
     */
    private ActionItem m_customAction;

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
}
