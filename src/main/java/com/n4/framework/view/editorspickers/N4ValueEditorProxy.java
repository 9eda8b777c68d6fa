/*
 * Wraps a ValueEditor and classifies it once, by its runtime type, into a ValueEditorType.
 * canConfirm, confirm and cancel switch on that type and pass the editor to its own delegate.
 * getFields builds the editor's input fields into one cached array on first use. createView builds
 * the view for a requested editor type: the inline views take editor config found in the given
 * field type data, and each view gets this proxy as its API. Value access goes straight to the
 * wrapped editor, and cloning is refused.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EditorsType;
import com.n4.framework.view.N4ViewGroup;

public class N4ValueEditorProxy<EDITED,RESULT> extends N4Object {
    private static final long serialVersionUID = -2895061436203994129L;

    public final ValueEditor<EDITED,RESULT> invocationEditor;
    public final ValueEditorType editorType;
    /**
     * Stays null for an overlay-value editor without fields and for selection editors, so for
     * those getFields rebuilds nothing and returns null on each call.
     */
    private InputField[] m_fields; // lazily resolved field array

    public <EDITOR extends ValueEditor<EDITED,RESULT>> N4ValueEditorProxy(EDITOR editor) {
        invocationEditor = editor;
        // The checks run in this order and the first match wins; a null editor or one of no listed
        // kind throws IllegalArgumentException, and the message shows "<null>" for null.
        if (invocationEditor instanceof InlineFieldEditor) editorType = ValueEditorType.INLINE_FIELD;
        else if (invocationEditor instanceof InlineValueEditor) editorType = ValueEditorType.INLINE_VALUE;
        else if (invocationEditor instanceof ComplexValueEditor) editorType = ValueEditorType.OVERLAY_VALUE;
        else if (invocationEditor instanceof PopupFieldEditor) editorType = ValueEditorType.POPUP_FIELD;
        else if (invocationEditor instanceof SelectionEditor) editorType = ValueEditorType.OVERLAY_SELECTION;
        else throw new IllegalArgumentException("Called with unknow ValueEditor: "+(editor!=null?editor.getClass().getSimpleName():"<null>"));
    }

    public InputField[] getFields() {
        if (m_fields == null) {
            switch (editorType) {
                case INLINE_FIELD:
                    final InlineFieldEditor valInlineFieldEDITOR = (InlineFieldEditor)invocationEditor;
                    // The primary field comes first and the alternates follow; for example two
                    // alternate fields give a length of 3, with the primary at index 0 and the
                    // alternates at 1 and 2.
                    int l = valInlineFieldEDITOR.alternateFields != null ? valInlineFieldEDITOR.alternateFields.length +1 : 1;
                    m_fields = new InputField[l];
                    m_fields[0] = valInlineFieldEDITOR.field;
                    // The copy runs only when alternates exist, so a null alternates array is
                    // never read.
                    if (1 < l )System.arraycopy(valInlineFieldEDITOR.alternateFields, 0, m_fields,1,l-1);
                    break;
                case INLINE_VALUE:
                    final InlineValueEditor valInlineValueEDITOR = (InlineValueEditor) invocationEditor;
                    // Unlike the overlay case, fields is read without a null check, so it must be
                    // non-null for inline value editors.
                    int vl = valInlineValueEDITOR.fields.length;
                    m_fields = new InputField[vl];
                    System.arraycopy(valInlineValueEDITOR.fields, 0, m_fields, 0,vl);
                    break;
                case OVERLAY_VALUE:
                    final ComplexValueEditor valOverlayValueEDITOR = (ComplexValueEditor) invocationEditor;
                    // Null fields leave m_fields null rather than becoming an empty array.
                    if (valOverlayValueEDITOR.fields != null) {
                        vl = valOverlayValueEDITOR.fields.length;
                        m_fields = new InputField[vl];
                        System.arraycopy(valOverlayValueEDITOR.fields, 0, m_fields, 0,vl);
                    }
                    break;
                case POPUP_FIELD:
                    final PopupFieldEditor valPopupFieldVIEW = (PopupFieldEditor)invocationEditor;
                    m_fields = new InputField[1];
                    m_fields[0] = valPopupFieldVIEW.field;
                    // Selection editors have no case here, so their fields stay null.
                    break;
            }
        }
        return m_fields;
    }

    public boolean canConfirm() {
        switch (editorType) {
            // Each case casts to the class matched in the constructor, so the cast matches the
            // stored editorType.
            case INLINE_FIELD: {
                final InlineFieldEditor valInlineField = ((InlineFieldEditor) invocationEditor);
                return valInlineField.delegate.canConfirm(valInlineField);
            }
            case INLINE_VALUE: {
                final InlineValueEditor valInlineField = ((InlineValueEditor) invocationEditor);
                return valInlineField.delegate.canConfirm(valInlineField);
            }
            case OVERLAY_VALUE: {
                final ComplexValueEditor valValueEDITOR = (ComplexValueEditor) invocationEditor;
                return valValueEDITOR.delegate.canConfirm(valValueEDITOR);
            }
            case POPUP_FIELD: {
                final PopupFieldEditor valPopupFieldEDITOR = (PopupFieldEditor) invocationEditor;
                return valPopupFieldEDITOR.delegate.canConfirm(valPopupFieldEDITOR);
            }
            case OVERLAY_SELECTION: {
                final SelectionEditor valSelectionEDITOR = (SelectionEditor) invocationEditor;
                return valSelectionEDITOR.delegate.canConfirm(valSelectionEDITOR);
            }
            // All five types have their own case, so this default is reached only by a type with
            // no case above.
            default:
                return false;
        }
    }

    /**
     * The delegate's promise is returned as it is; the proxy adds no handling of its own.
     */
    public Promise<RESULT,?> confirm() {
        switch (editorType) {
            case INLINE_FIELD: {
                final InlineFieldEditor valInlineField = ((InlineFieldEditor) invocationEditor);
                return valInlineField.delegate.confirm(valInlineField);
            }
            case INLINE_VALUE: {
                final InlineValueEditor valInlineField = ((InlineValueEditor) invocationEditor);
                return valInlineField.delegate.confirm(valInlineField);
            }
            case OVERLAY_VALUE: {
                final ComplexValueEditor valValueEDITOR = (ComplexValueEditor) invocationEditor;
                return valValueEDITOR.delegate.confirm(valValueEDITOR);
            }
            case POPUP_FIELD: {
                final PopupFieldEditor valPopupFieldEDITOR = (PopupFieldEditor) invocationEditor;
                return valPopupFieldEDITOR.delegate.confirm(valPopupFieldEDITOR);
            }
            case OVERLAY_SELECTION: {
                final SelectionEditor valSelectionEDITOR = (SelectionEditor) invocationEditor;
                return valSelectionEDITOR.delegate.confirm(valSelectionEDITOR);
            }
            default:
                return null;
        }
    }

    /**
     * Cancel follows the same dispatch as confirm, but its promise carries no value.
     */
    public Promise<Void, ?> cancel() {
        switch (editorType) {
            case INLINE_FIELD: {
                final InlineFieldEditor valInlineField = ((InlineFieldEditor) invocationEditor);
                return valInlineField.delegate.cancel(valInlineField);
            }
            case INLINE_VALUE: {
                final InlineValueEditor valInlineField = ((InlineValueEditor) invocationEditor);
                return valInlineField.delegate.cancel(valInlineField);
            }
            case OVERLAY_VALUE: {
                final ComplexValueEditor valValueEDITOR = (ComplexValueEditor) invocationEditor;
                return valValueEDITOR.delegate.cancel(valValueEDITOR);
            }
            case POPUP_FIELD: {
                final PopupFieldEditor valPopupFieldEDITOR = (PopupFieldEditor) invocationEditor;
                return valPopupFieldEDITOR.delegate.cancel(valPopupFieldEDITOR);
            }
            case OVERLAY_SELECTION: {
                final SelectionEditor valSelectionEDITOR = (SelectionEditor) invocationEditor;
                return valSelectionEDITOR.delegate.cancel(valSelectionEDITOR);
            }
            default:
                return null;
        }
    }

    public String getConfirmText() {
        // Only popup-field editors supply their own confirm label; all other types use CONFIRM.
        return getConfirmText(editorType == ValueEditorType.POPUP_FIELD ? ((PopupFieldEditor)invocationEditor).confirmActionLabel : ConfirmActionLabel.CONFIRM);
    }

    public String getCancelText() {
        // The cancel label is always CANCEL, whatever the editor type.
        return getCancelText(CancelActionLabel.CANCEL);
    }

    public static String getConfirmText(ConfirmActionLabel label) {
        return label.getLocalizedString();
    }

    public static String getCancelText(CancelActionLabel label) {
        return label.getLocalizedString();
    }

    public N4ViewGroup createView(Context context, ValueEditorType newEditorType, N4BoxType fieldTypeData) {
        // The requested type can differ from the editor's own type, so the view built may not
        // match the wrapped editor.
        switch (newEditorType) {
            case INLINE_FIELD: {
                // Editor config is looked up in the field type data; if none is found, no view is
                // created and null is returned.
                final N4BoxType editorData = (N4BoxType) fieldTypeData.findPath(N4EditorsType.class, new int[]{1}, null);
                if (editorData == null) return null;

                final N4InlineFieldEditorView view = new N4InlineFieldEditorView(context);
                view.setAPI(this);

                view.updateConfig(editorData);

                // The view is registered back on the editor only when the requested type matches
                // the editor's own, because only then is the editor an InlineFieldEditor.
                if (newEditorType == editorType) ((InlineFieldEditor)invocationEditor).setView(view);

                return view;
            }
            case INLINE_VALUE: {
                final N4BoxType editorData = (N4BoxType) fieldTypeData.findPath(N4EditorsType.class,new int[]{0},null);
                if (editorData == null) return null;

                final N4SequencedCompoundEditorView<EDITED,RESULT> view = new N4SequencedCompoundEditorView<>(context);
                view.setAPI(this);

                view.updateConfig(editorData);

                return view;
            }
            // The overlay-value and popup-field views get no config here, only the proxy.
            case OVERLAY_VALUE: {
                final N4PopupCompoundEditorView<EDITED,RESULT> view = new N4PopupCompoundEditorView<>(context);
                view.setProxyAPI(this);

                return view;
            }
            case POPUP_FIELD: {
                final N4PopupFieldEditorView view = new N4PopupFieldEditorView(context);
                view.setAPI(this);

                return view;
            }
            case OVERLAY_SELECTION: {
                // The selection view is created by the editor itself; this cast throws
                // ClassCastException if the wrapped editor is not a SelectionEditor.
                final N4PopupSelectionEditorView view = ((SelectionEditor<?,?>)invocationEditor).impl_createPopupView(context);
                view.setProxyAPI(this);

                return view;
            }
            default:
                return null;
        }
    }

    /**
     * Reads and writes go directly to the wrapped editor, with no caching in the proxy.
     */
    public EDITED getValue() {
        return invocationEditor.getValue();
    }

    public void setValue(EDITED value) {
        invocationEditor.setValue(value);
    }

    public enum ValueEditorType {
        INLINE_FIELD,
        INLINE_VALUE,
        OVERLAY_VALUE,
        POPUP_FIELD,
        OVERLAY_SELECTION;
    }

    @Override
    protected N4Object _createClone(int flags) {
        // Every clone request throws, whatever the flags.
        throw new IllegalCloneCopyCallException(getClass(), flags);
    }
}
