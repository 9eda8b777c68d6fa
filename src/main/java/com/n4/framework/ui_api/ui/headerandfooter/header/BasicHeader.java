/*
 * Minimal header configuration holding a value binding, a function that produces a TemplateConfig
 * per value, a template size defaulting to MEDIUM, and an activation delegate that receives this
 * header as delegator.
 */
package com.n4.framework.ui_api.ui.headerandfooter.header;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;

import java.util.function.Function;

public class BasicHeader<T extends N4Object> {
    public Binding<T> value;
    public Function<T, TemplateConfig<T>> templateConfigProvider;
    public TemplateSize templateSize = TemplateSize.MEDIUM;
    public HeaderActionDelegate<BasicHeader<T>,T> actionDelegate;
}
