package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.output.N4ElementOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

import java.util.function.Function;

/**
 * A generic field to display information about an already created PDO.
 */
public class ElementOutputField<T> extends OutputField implements SupportsCustomAction {

    /**
     * Required. The object to be displayed.
     */
    public Binding<T> binding;

    /**
     * Optional. The format to construct the fields secondary text from the provided field value.
     */
    public Format<T> format;

    /**
     * Optional. The way in which the value is displayed.
     */
    public ElementDisplayMode displayMode = ElementDisplayMode.TEXT;

    /**
     * Optional. Allows to provide a custom icon ID for the displayed value.
     */
    public Function<T, String> iconIDProvider;

    /**
     * Optional. Allows to provide a custom status level for the displayed value.
     */
    public Function<T, StatusLevel> statusLevelProvider;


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
        // Creates the element view bound to this field. displayMode starts as TEXT. iconIDProvider
        // and statusLevelProvider are optional and may stay null.
        N4ElementOutputFieldView outputFieldView = new N4ElementOutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }
}
