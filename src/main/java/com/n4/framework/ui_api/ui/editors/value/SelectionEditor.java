package com.n4.framework.ui_api.ui.editors.value;

import android.content.Context;

import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.BasicHeader;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.view.editorspickers.N4PopupSelectionEditorView;

/**
 * A {@link ValueEditor} that lets the end user pick values from a {@link SectionSelection}.
 * Cloning is not supported.
 *
 * @see com.n4.framework.ui_api.ui.selections.section.SectionSelection
 */

public class SelectionEditor<EDITED, RESULT> extends N4Object implements ValueEditor<EDITED, RESULT> {
    /**
     * Pinned so that instances serialized earlier still deserialize; changing it breaks reading
     * those forms.
     */
    private static final long serialVersionUID = 8086434899598115241L;

    /**
     * Callback delegate notified when the editor attempts to close.
     */
    public EditorDelegate<SelectionEditor<EDITED, RESULT>, RESULT> delegate;

    /**
     * Optional header of the selection view.
     */
    public BasicHeader<?> header;

    /**
     * The source of user selection values.
     */
    public SectionSelection<?,?> selection;

    /**
     * Optional title of the selection view.
     */
    public String title;

    /**
     * The value being edited.
     */
    private EDITED value;

    /**
     * Size of the selection editor view to show
     */
    public EditorSize size = EditorSize.MEDIUM;

    /**
     * Whether the height of this editor depends on its content. Defaults to {@code false}.
     */
    public boolean dynamicHeight = false;

    public SelectionEditor() {
    }

    @Override
    public void setValue(EDITED value) {
        // The lambda is the only writer of value, and it runs inside checkAndSetChangedValue under
        // the name "value".
        checkAndSetChangedValue("value",
                this.value, value,
                v->this.value = v);
    }

    @Override
    public EDITED getValue() {
        return this.value;
    }


    /**
     * Creates a popup view presenting this editor for the given context and returns
     * that view. Note that it is the responsibility of the caller to present this
     * view.
     *
     * @param context context in which to present popup view, typically current activity
     * @return a new popup view
     */
    public N4PopupSelectionEditorView<EDITED, RESULT> impl_createPopupView(Context context) {
        // A new view is built on every call, so repeated calls give separate views bound to this
        // same editor.
        N4PopupSelectionEditorView<EDITED, RESULT> view = new N4PopupSelectionEditorView<EDITED, RESULT>(context);
        // setAPI links the view back to this editor. Showing the returned view is left to the
        // caller.
        view.setAPI(this);

        return view;
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        // Always throws, because this editor cannot be cloned; the exception carries the class and
        // the requested depth.
        throw new IllegalCloneCopyCallException( getClass(), depth );
    }
}
