/*
 * Bundles template settings for items of type ITEM: an N4Object template value, a template ID
 * string, and a handler that takes an item and a string. Each constructor sets only the fields it
 * names and leaves the rest null. All fields are public and may still be changed after
 * construction.
 */
package com.n4.framework.ui_api.ui.templates;

import com.n4.framework.model.N4Object;

import java.util.function.BiConsumer;

public class TemplateConfig<ITEM> {
    public N4Object templateValue;
    public String templateID;
    public BiConsumer<ITEM, String> customActionHandler;

    public TemplateConfig() {
    }

    public TemplateConfig(String templateID) {
        this.templateID = templateID;
    }

    public TemplateConfig(N4Object templateValue) {
        this.templateValue = templateValue;
    }

    public TemplateConfig(N4Object templateValue, String templateID) {
        this.templateValue = templateValue;
        this.templateID = templateID;
    }

    public TemplateConfig(BiConsumer<ITEM, String> customActionHandler) {
        this.customActionHandler = customActionHandler;
    }

    public TemplateConfig(String templateID, BiConsumer<ITEM, String> customActionHandler) {
        this.templateID = templateID;
        this.customActionHandler = customActionHandler;
    }
}
