/*
 * Callback contract for a template component. An implementation must supply the object
 * asynchronously and handle activation, while template lookup and the activation check have
 * defaults.
 */
package com.n4.framework.ui_api.ui.widgets.components.template;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public interface TemplateComponentDelegate<T> {

    Promise<T, ?> getObject(TemplateComponent<T> component);

    default TemplateConfig<T> getTemplateConfigForObject(TemplateComponent<T> component, T object) {
        return null;
    }

    /**
     * By default activation is refused, independent of the component.
     */
    default boolean canActivateComponent(TemplateComponent<T> component) {
        return false;
    }
    void handleComponentActivation(TemplateComponent<T> component);

}
