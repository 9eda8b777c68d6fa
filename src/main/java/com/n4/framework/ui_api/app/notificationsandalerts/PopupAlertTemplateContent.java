/*
 * Alert content made of a value plus a function that gives its template config; the whole object
 * is handed to showTemplateView.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.function.Function;

public class PopupAlertTemplateContent<T> extends PopupAlertContent
{
    public T value;
    public Function<T, TemplateConfig<T>> valueTemplateConfigProvider;

    public PopupAlertTemplateContent() {
    }
}
