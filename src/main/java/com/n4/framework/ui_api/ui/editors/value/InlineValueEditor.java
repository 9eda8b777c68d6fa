package com.n4.framework.ui_api.ui.editors.value;

import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.Focusable;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.events.EventDelegate;
import com.n4.framework.ui_api.ui.fields.input.InputField;

/**
 * An inline value editor showing a set of fields.
 * Cloning is not supported.
 */
public class InlineValueEditor<EDITED, RESULT> extends N4Object implements ValueEditor<EDITED, RESULT> {

    /**
     * Pinned so that instances serialized earlier still deserialize; changing it breaks reading
     * those forms.
     */
    private static final long serialVersionUID = 7711928468436975766L;

    /**
     * Callback delegate notified when the editor attempts to close.
     */
    public EditorDelegate<InlineValueEditor<EDITED,RESULT>, RESULT> delegate;

    /**
     * The fields shown in this editor.
     */
    public InputField[] fields;

    /**
     * Optional component that receives focus when the editor appears.
     */
    public Focusable initialFocusComponent;

    /**
     * The value being edited.
     */
    private EDITED value;

    /**
     * An event fired when this editor is shown.
     */
    public final EventDelegate<InlineValueEditor<EDITED, RESULT>> onShow = new EventDelegate<InlineValueEditor<EDITED,RESULT>>();

    public InlineValueEditor() {
    }

    @Override
    public void setValue(EDITED value) {
        // The lambda is the only writer of value, and it runs inside checkAndSetChangedValue under
        // the name "value".
        checkAndSetChangedValue("value", this.value, value,
                v->this.value=v);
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
