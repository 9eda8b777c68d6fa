/*
 * Public-field configuration for a footer bound to an N4Object value. Size and template size start
 * at REGULAR and MEDIUM, while the binding, template provider and action delegate stay null until
 * assigned.
 */
package com.n4.framework.ui_api.ui.headerandfooter.footer;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;

import java.util.function.Function;

public class Footer<T extends N4Object> {
    public FooterSize size = FooterSize.REGULAR;
    public Function<T, TemplateConfig<T>> templateConfigProvider;
    public TemplateSize templateSize = TemplateSize.MEDIUM;
    public Binding<T> value;
    public FooterActionDelegate<Footer<T>, T> actionDelegate;
}
