package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4MultiSelectionInputFieldView;

public class MultiSelectionInputField<VALUE, OPTION> extends SelectionInputField<VALUE, OPTION> {

    /**
     * Data binding definition.
     */
    public DataListBinding<VALUE> binding;

    /**
     * The mode to use for displaying collection values. Defaults to a single line text
     * enumeration.
     */
    public CollectionValueDisplayMode displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;

    /**
     * Delegate for determining the display mode of the collection value.
     */
    public CollectionValueDisplayDelegate<MultiSelectionInputField<VALUE, OPTION>, VALUE> displayModeDelegate;

    /**
     * Event raised when the selection has changed. Carries the newly selected values and the
     * cause of the change.
     */
    public final EventDelegate2<MultiSelectionInputField<VALUE, OPTION>, Iterable<VALUE>, UIEventCause> onSelectionChanged
            = new EventDelegate2<MultiSelectionInputField<VALUE, OPTION>, Iterable<VALUE>, UIEventCause>();

    /**
     * Deselection is enabled for every multi-selection field at construction; callers may still
     * turn it off afterwards.
     */
    public MultiSelectionInputField() {
        deselectionEnabled = true;
    }

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4MultiSelectionInputFieldView view = new N4MultiSelectionInputFieldView<VALUE, OPTION>(context);
        view.setAPI(this);
        // A request to present an editor made before a view existed is replayed on the new view.
        // Only the resolve handler is checked; the other three values are passed as stored.
        if (m_presentEditorResolveHandler != null) {
            view.presentEditorForItem(m_presentEditorResolveHandler, m_presentEditorRejectHandler, m_presentEditorEditor, m_presentEditorOption);
            // Cleared so the pending request runs on only one view.
            m_presentEditorResolveHandler = null;
            m_presentEditorRejectHandler = null;
            m_presentEditorEditor = null;
            m_presentEditorOption = null;
        }
        return view;
    }

}
