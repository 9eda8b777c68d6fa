package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4ObjectInputFieldView;

/**
 * Field for a value of type T chosen through picker, with the value itself carried by binding.
 * Editors can be requested before the field has a view; see presentEditor.
 */
public class ObjectInputField<T> extends InputField implements SupportsCustomAction {
    /**
     * picker used to select a value
     */
    public ObjectPicker<T, ?> picker;

    /**
     * delegate used for displaying the selected value
     */
    public ObjectValueDisplayDelegate<ObjectInputField<T>, T> displayModeDelegate;

    /**
     * display mode for selected value
     */
    public ObjectValueDisplayMode displayMode = ObjectValueDisplayMode.DOUBLE_LINE;

    /**
     * observable binding for this field's value.
     */
    public BidirectionalBinding<T> binding;

    /**
     * delegate used to collaborate with the API user
     * (i.e. obtain search strings for items)
     */
    public ObjectInputFieldDelegate<T> delegate;

    @Override
    public void setCustomAction(ActionItem customAction) {
        m_customAction = customAction;
    }

    @Override
    public ActionItem getCustomAction() {
        return m_customAction;
    }

    @Override
    public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty) {
        m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
    }

    @Override
    public boolean getShowCustomActionWhenEmpty() {
        return m_showCustomActionWhenEmpty;
    }

    /**
     * presents the given value editor and resolves with the editor's result.
     * Note that the promise applies to the next editor the field present, i.e. if presentEditor
     * is called twice while the field is not contained within a view hierarchy, the old editor
     * argument is discarded, only the new editor is presented.
     * @param editor the editor to present
     */
    public Promise<ValueEditorResult<T>, ?> presentEditor(ValueEditor<?, T> editor) {
        N4ObjectInputFieldView<T> view = impl_getView();
        // When a view exists, the view presents the editor and supplies the promise itself.
        if(view != null) {
            return view.presentEditor(editor);
        } else {
            // When there is no view yet, the promise's settle functions and the editor are parked
            // in fields. impl_init hands them to the view once one is created.
            Promise<ValueEditorResult<T>, ?> promise = new Promise<>(new Promise.PromiseExecutor<ValueEditorResult<T>, Exception>() {
                @Override
                public void execute(Promise<ValueEditorResult<T>, Exception> self, Promise.PromiseFunction<ValueEditorResult<T>> resolve, Promise.PromiseFunction<Exception> reject) {
                    ObjectInputField.this.m_presentEditorResolveHandler = resolve;
                    ObjectInputField.this.m_presentEditorRejectHandler = reject;
                }
            });
            m_presentEditorEditor = editor;
            return promise;
        }
    }

    private ActionItem m_customAction;
    private boolean m_showCustomActionWhenEmpty;
    private Promise.PromiseFunction<ValueEditorResult<T>> m_presentEditorResolveHandler;
    private Promise.PromiseFunction<Exception> m_presentEditorRejectHandler;
    private ValueEditor<?, T> m_presentEditorEditor;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4ObjectInputFieldView<T> view = new N4ObjectInputFieldView(context);
        view.setAPI(this);
        // This runs after setAPI, so the new view is already bound to this field when a parked
        // editor is replayed.
        impl_init(view);
        return view;
    }

    protected void impl_init(N4ObjectInputFieldView<T> view) {
        // A set resolve handler marks a pending request. All three fields are cleared afterwards
        // so the parked editor is presented only once.
        if(m_presentEditorResolveHandler != null) {
            view.presentEditor(m_presentEditorResolveHandler, m_presentEditorRejectHandler, m_presentEditorEditor);
            m_presentEditorResolveHandler = null;
            m_presentEditorRejectHandler = null;
            m_presentEditorEditor = null;
        }
    }

    /**
     * The narrowing cast holds because impl_createInputFieldView, here and in subclasses, always
     * returns an N4ObjectInputFieldView.
     */
    @Override
    protected N4ObjectInputFieldView<T> impl_getView() {
        return (N4ObjectInputFieldView<T>)super.impl_getView();
    }
}
