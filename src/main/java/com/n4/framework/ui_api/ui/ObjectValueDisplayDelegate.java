package com.n4.framework.ui_api.ui;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Display Delegate for a Object Value UI like a label where the passed object
 * should be displayed as text or a image based on the implementation of this delegate.
 */

public interface ObjectValueDisplayDelegate<D, T> {

    /**
     * This method will be called to check weather there is a template assigned to the object. Returns null if there is no template config.
     *
     * @return Template Config when there is one otherwise null.
     */
    default TemplateConfig<T> getTemplateConfigForObject(D component, T value) {
        // Null signals that there is no template, so by default no object gets one.
        return null;
    }

}
