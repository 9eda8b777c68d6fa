package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.view.fields.output.N4ButtonOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

/**
 * A field displaying a button.
 */
public class ButtonOutputField extends OutputField {

    /**
     * Optional.
     * The actions that can be executed by this field.
     */
    public TextButtonAction[] actions;

    /**
     * The displayed size of actions belonging to this field.
     * Defaults to ItemSize3.M.
     */
    public ItemSize3 actionSize = ItemSize3.M;

    /**
     * The way in which actions belonging to this field are displayed.
     * Defaults to {@link TextButtonActionDisplayMode#TEXT_ONLY}.
     */
    public TextButtonActionDisplayMode actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

    /**
     * Creates the button view bound to this field. The actions array is optional and may be null.
     * actionSize and actionDisplayMode start as M and TEXT_ONLY, so they are null only if a caller
     * sets them to null.
     */
    @Override
    protected N4OutputFieldView impl_createOutputFieldView(Context context) {
        N4ButtonOutputFieldView outputFieldView = new N4ButtonOutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }
}
