package com.n4.framework.ui_api.ui.editors.value;

import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;

import java.lang.ref.WeakReference;

/**
 * An editor for a single field that opens up in place of the field's value.
 * The presentation is handled by a {@link N4InlineFieldEditorView}.
 */
public class InlineFieldEditor<EDITED, RESULT> extends N4Object implements ValueEditor<EDITED, RESULT> {

    /**
     * Pinned so that instances serialized earlier still deserialize; changing it breaks reading
     * those forms.
     */
    private static final long serialVersionUID = -4965863211780497423L;

    /**
     * Optional alternate fields.
     */
    public InputField[] alternateFields;

    /**
     * Callback delegate notified when the editor attempts to close.
     */
    public EditorDelegate<InlineFieldEditor<EDITED,RESULT>, RESULT> delegate;

    /**
     * The field being edited.
     */
    public InputField field;

    /**
     * The view presenting this editor, held weakly.
     */
    private WeakReference<N4InlineFieldEditorView<EDITED, RESULT>> m_view;

    /**
     * The value being edited.
     */
    private EDITED value;

    public InlineFieldEditor() {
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

    /**
     * Returns the view's current field if a view is attached, otherwise {@link #field}.
     */
    public InputField getCurrentField() {
        // Falls back to field when no view was ever set, when setView got null, or when the view
        // has been collected.
        N4InlineFieldEditorView<EDITED, RESULT> view = m_view != null ? m_view.get() : null;
        if (view != null)
            return view.getCurrentField();

        return field;
    }

    public void setView(N4InlineFieldEditorView<EDITED, RESULT> view) {
        // Held weakly so the editor does not keep its view alive. Each call replaces the previous
        // view.
        m_view = new WeakReference<>(view);
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        // Always throws, because this editor cannot be cloned; the exception carries the class and
        // the requested depth.
        throw new IllegalCloneCopyCallException( getClass(), depth );
    }
}
