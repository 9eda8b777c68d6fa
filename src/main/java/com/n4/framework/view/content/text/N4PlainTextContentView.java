package com.n4.framework.view.content.text;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.content.text.PlainTextContent;

/**
 * Default N4 implementation for a {@link PlainTextContent} component.
 *
 */
public class N4PlainTextContentView extends N4TextContentView implements BindingChangeListener<String> {
    private PlainTextContent    m_api;
    
    /**
     * Construct the object.
     * 
     * @param context The context
     */
    public N4PlainTextContentView(Context context) {
        // content type 1: plain text block
        super(context, 1);
    }
    
    /**
     * Set the {@link PlainTextContent} API linked to this instance of {@link N4PlainTextContentView}.
     * 
     * @param api The {@link PlainTextContent} API linked to this instance of {@link N4PlainTextContentView}
     */
    public void setAPI(PlainTextContent api) {
        // No binding means no divider. This is set before super.setAPI, so the flag is already in
        // place during the common setup.
        m_ignoreDivider = (api.binding == null);
        super.setAPI(api);
        m_api = api;
        // If the view is not attached yet, onAttachedToWindow registers the listener later.
        if (isAttachedToWindow()) {
            addDataChangeListener();
        }
        getPlainTextBlockView().setPromptText(api.clearText);
        // A null binding is allowed here; the text is then never set.
        if (api.binding != null) {
            updateTextContent(api.binding.getValue());
        }
    }

    /**
     * Returns the text view used to render the plain content.
     * @return the plain text view
     */
    public N4TextContentPlainTextView getPlainTextBlockView() {
        return this.getContainerView().getPlainTextBlockView();
    }

    private void addDataChangeListener() {
        if (null != m_api && m_api.binding != null) {
            m_api.binding.addListener(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addDataChangeListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != m_api && m_api.binding != null) {
            m_api.binding.removeListener(this);
        }
        super.onDetachedFromWindow();
    }

    private final void updateTextContent(String content) {
        getPlainTextBlockView().setText(content);
    }

    @Override
    public void onChanged(BindingChangeEvent<String> e) {
        updateTextContent(e.getValue());
    }

}
