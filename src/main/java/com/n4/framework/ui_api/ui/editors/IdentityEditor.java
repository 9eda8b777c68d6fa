package com.n4.framework.ui_api.ui.editors;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.Focusable;
import com.n4.framework.ui_api.ui.events.EventDelegate;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OptionalInputFieldSet;

/**
 * An identity editor uses a fieldset for relevant identity information and optionally another
 * fieldset for other optional information.
 *
 * @param <EDITED>
 * @param <IDENTITY>
 */
public class IdentityEditor<EDITED, IDENTITY> {

    /**
     * The title of the editor; optional but usually recommended.
     */
    public String title;

    /**
     * The description of the editor; optional but usually recommended.
     */
    public StructuredText description;

    /**
     * The fieldset containing relevant fields to identify this object
     */
    public InputFieldSet fieldSet;

    /**
     * Another field set for optional information.
     */
    public OptionalInputFieldSet optionalFieldSet;

    /**
     * The delegate that is responsible to create the object from the edited object/filled values
     */
    public EditorDelegate<IdentityEditor<EDITED, IDENTITY>, IDENTITY> delegate;

    /**
     * The edited value.
     */
    public EDITED value;

    /**
     * The default component to focus once the editor is shown.
     */
    public Focusable initialFocusComponent;

    /**
     * Use this event to customize the fieldSet before showing.
     */
    public final EventDelegate<IdentityEditor<EDITED, IDENTITY>> onShow = new EventDelegate<>();
}
