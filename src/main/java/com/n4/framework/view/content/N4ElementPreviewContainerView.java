/*
 * Flow layout that wraps exactly one element preview view, created in the constructor. It forwards
 * the ElementPreview part of the container config to that preview before the base layout applies
 * the rest.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ElementPreviewItemType;
import com.n4.framework.view.N4FlowLayout;

public class N4ElementPreviewContainerView extends N4FlowLayout {

    private N4ElementPreviewView m_previewView;

    public N4ElementPreviewContainerView(final Context context) {
        super(context);
        m_previewView = new N4ElementPreviewView(context);
        addView(m_previewView);
    }

    public N4ElementPreviewView getPreviewView() {
        return m_previewView;
    }

    /**
     * Config
     * ------------------------------------------------------------------------*/
    @Override
    protected void onUpdateConfig(final N4BoxType type) {
        // The cast expects the preview-container config nested in the content box config, which is
        // what the content box passes to this view.
        final N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig config = (N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig)type;

        m_previewView.updateConfig(config.get_ElementPreview());

        super.onUpdateConfig(config);
    }
}
