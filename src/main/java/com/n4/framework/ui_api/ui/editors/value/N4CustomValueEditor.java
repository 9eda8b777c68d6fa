package com.n4.framework.ui_api.ui.editors.value;

import android.view.View;

import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;

/**
 * A simple {@link N4ValueEditorView} implementation.
 * Subclasses implement {@link #presentEditor()}.
 */
public abstract class N4CustomValueEditor<EDITED, RESULT> extends N4Object implements ValueEditor<EDITED,RESULT>, N4SubViewDone, N4ValueEditorView<EDITED,RESULT> {


    /**
     * Pinned so that instances serialized earlier still deserialize; changing it breaks reading
     * those forms.
     */
    private static final long serialVersionUID = -2038265231162875453L;

    /**
     * Callback delegate notified when the editor attempts to close.
     */
    public EditorDelegate<N4CustomValueEditor<EDITED,RESULT>, RESULT> delegate;

    private N4SubViewDoneHandler m_impl_handler;
    private RESULT resultValue;

    /**
     * The value being edited.
     */
    private EDITED value;

    /**
     * False until done(...) sets it, so getResult() before completion reports not canceled with a
     * null result.
     */
    private boolean wasCanceled;


    @Override
    public void setValue(EDITED value) {
        checkAndSetChangedValue("value", this.value, value,
                v->this.value=v);
    }

    @Override
    public EDITED getValue() {
        return this.value;
    }


    /**
     * Retrieve the result of this editor if one was created.
     *
     * @return session result
     */
    public RESULT getResultValue() {
        return this.resultValue;
    }

    /**
     * Query if this editor was canceled.
     *
     * @return true if canceled
     */
    public boolean wasCanceled() {
        return this.wasCanceled;
    }

    
	/**
	 * Ends this editor session with the given result and notifies the handler, if any.
	 * @param wasCanceled whether the session was canceled
	 * @param resultValue the result of the editor session.
	 */
	public void done(boolean wasCanceled, RESULT resultValue) {
		// Both fields are stored before the handler runs, so the handler can already read them
		// through getResult().
		this.resultValue = resultValue;
		this.wasCanceled = wasCanceled;
		
		// The handler receives the inverse of wasCanceled: FALSE for a canceled session and TRUE
		// otherwise. With no handler, the outcome is only stored.
		if(m_impl_handler != null)
			m_impl_handler.subViewDone(this, wasCanceled ? Boolean.FALSE : Boolean.TRUE);
	}

    @Override
    public void setSubViewDoneHandler(N4SubViewDoneHandler handler) {
        m_impl_handler = handler;
    }
    
    @Override
    public N4SubViewDoneHandler getSubViewDoneHandler() {
        return m_impl_handler;
    }


    @Override
    public void showEditor(N4SubViewDoneHandler subViewDoneHandler, View sourceView) {
        // The handler is set before presentEditor(), so a done() call made synchronously from
        // presentEditor() still reaches it. sourceView is not used.
        setSubViewDoneHandler(subViewDoneHandler);
        presentEditor();
    }

    @Override
    public ValueEditorResult<RESULT> getResult() {
        // Builds a new result object on every call from the current flag and value.
        return new ValueEditorResult<RESULT>(wasCanceled, resultValue);
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        // Always throws, because this editor cannot be cloned; the exception carries the class and
        // the requested depth.
        throw new IllegalCloneCopyCallException( getClass(), depth );
    }

    /**
     * Presents the editor. Implementations call {@link #done(boolean, Object)} when finished.
     */
    public abstract void presentEditor();
}
