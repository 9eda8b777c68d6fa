/*
 * Public configuration for a scanner info box over a model type T: a function mapping a value to
 * its TemplateConfig, a Binding for the value and an action delegate. impl_createView builds a
 * height-limited template view for T and passes it this object through setAPI.
 */
package com.n4.framework.ui_api.ui.content.scanner;

import android.content.Context;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.widget.scanner.N4ScannerHeightLimitedTemplateView;

import java.util.function.Function;

public class ScannerContentInfoBox<T extends N4Object> {
    public Function<T, TemplateConfig<T>> templateConfigProvider;
    public Binding<T> value;
    public ScannerContentInfoBoxActionDelegate<ScannerContentInfoBox<T>, T> actionDelegate;

    public N4ScannerHeightLimitedTemplateView<T> impl_createView(final Context context) {
        final N4ScannerHeightLimitedTemplateView<T> view = new N4ScannerHeightLimitedTemplateView<>(context);
        view.setAPI(this);
        return view;
    }



}
