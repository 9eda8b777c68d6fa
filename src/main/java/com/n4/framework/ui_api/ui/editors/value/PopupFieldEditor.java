package com.n4.framework.ui_api.ui.editors.value;

import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.fields.input.InputField;

/**
 * A one-field editor that pops up from a specific field.
 * Cloning is not supported.
 */
public class PopupFieldEditor<EDITED,RESULT> extends N4Object implements ValueEditor<EDITED,RESULT> {

    /**
     * Pinned so that instances serialized earlier still deserialize; changing it breaks reading
     * those forms.
     */
    private static final long serialVersionUID = -2110233429347095347L;

    /**
     * Callback delegate notified when the editor attempts to close.
     */
    public EditorDelegate<PopupFieldEditor<EDITED,RESULT>, RESULT> delegate;

    /**
     * The field shown in this popup editor.
     */
    public InputField field;

    /**
     * The value being edited.
     */
    private EDITED value;

    /**
     * The label of the confirm action. Defaults to {@link ConfirmActionLabel#CONFIRM}.
     */
    public ConfirmActionLabel confirmActionLabel = ConfirmActionLabel.CONFIRM;

    public PopupFieldEditor() {
    }

    @Override
    public void setValue(EDITED value) {
        // The lambda is the only writer of value, and it runs inside checkAndSetChangedValue under
        // the name "value".
        checkAndSetChangedValue("value", this.value, value,
                v->this.value = v);
    }

    @Override
    public EDITED getValue() {
        return this.value;
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        // Always throws, because this editor cannot be cloned; the exception carries the class and
        // the requested depth.
        throw new IllegalCloneCopyCallException( getClass(), depth );
    }
}
