package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.output.N4ElementSplit2OutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

/**
 * A field consisting of an element divided into two parts.
 */
public class ElementSplit2OutputField<T, SUB1, SUB2> extends OutputField implements SupportsCustomAction {

    /**
     * Required. Value to be displayed in two parts.
     */
    public Binding<T> binding;

    /**
     * Optional. Identifies which icon to be used to separate the two properties.
     */
    public String separatorIconIdentifier;

    /**
     * Required. Selects the primary part of the T instance to be displayed in the UI.
     */
    public String firstPropertySelector;

    /**
     * Optional. If provided, the first property will be pass through this format.
     */
    public Format<SUB1> firstPropertyFormat;

    /**
     * Required. Selects the secondary part of the T instance to be displayed in the UI.
     */
    public String secondPropertySelector;

    /**
     * Optional. If provided, the second property will be pass through this format.
     */
    public Format<SUB2> secondPropertyFormat;

    /**
     * Optional. Allows to provide a custom status level for the displayed value.
     */
    public StatusLevelProvider<T, SUB1, SUB2> statusLevelProvider;

    /**
     * Receives the whole value together with both sub-properties, so a status can depend on either
     * part or on their combination. The selectors are plain strings, so the compiler does not
     * check that the selected properties actually have the types SUB1 and SUB2.
     */
    public interface StatusLevelProvider<T, SUB1, SUB2> {
        /**
         * Requires a custom status level for the display value
         * @param value is the value that represents the whole field
         * @param firstSubProperty represents a value of the first sub property of the field
         * @param secondSubProperty represents a value of the second sub property of the field
         * @return custom status level for any of the field values
         */
        StatusLevel getStatusLevel(T value, SUB1 firstSubProperty, SUB2 secondSubProperty);
    }

    // Supports the display of a custom action

    private ActionItem m_customAction;

    /**
     * Stored unchecked, null included.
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

    // IMPLEMENTATION

    @Override
    protected N4OutputFieldView impl_createOutputFieldView(Context context) {
        // Creates the split view bound to this field. Both property selectors are required, while
        // the separator icon, the two formats and the status provider may all stay null.
        N4ElementSplit2OutputFieldView outputFieldView = new N4ElementSplit2OutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }
}
