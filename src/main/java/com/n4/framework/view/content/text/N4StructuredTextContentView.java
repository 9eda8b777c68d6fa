package com.n4.framework.view.content.text;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.content.text.StructuredTextContent;

/**
 * Default N4 implementation for a {@link StructuredTextContent} component.
 *
 */
public class N4StructuredTextContentView extends N4TextContentView implements BindingChangeListener<StructuredText> {
    private StructuredTextContent    m_api;
    
    /**
     * Construct the object.
     * 
     * @param context The context
     */
    public N4StructuredTextContentView(Context context) {
        // content type 2: structured text block
        super(context, 2);
    }
    
    /**
     * Set the {@link StructuredTextContent} API linked to this instance of {@link N4StructuredTextContentView}.
     * 
     * @param api The {@link StructuredTextContent} API linked to this instance of {@link N4StructuredTextContentView}
     */
    public void setAPI(StructuredTextContent api) {
        // api.binding must be non-null. It is read below and in addDataChangeListener without a
        // check.
        super.setAPI(api);
        m_api = api;
        // If the view is not attached yet, onAttachedToWindow adds the listener later.
        if (isAttachedToWindow()) {
            addDataChangeListener();
        }
        
        getStructuredTextBlockView().setPromptText(api.clearText);
        updateTextContent(api.binding.getValue());
    }
    
    public N4TextContentStructuredTextView getStructuredTextBlockView() {
        // Reached through the body view. Returns null unless the container was built for content
        // type 2.
        return this.getBodyView().getContentContainerView().getStructuredTextBlockView();
    }

    private void addDataChangeListener() {
        if (null != m_api) {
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

    private final void updateTextContent(StructuredText content) {
       getStructuredTextBlockView().setText(content);
    }

    @Override
    public void onChanged(BindingChangeEvent<StructuredText> e) {
        updateTextContent(e.getValue());
    }
    
}
