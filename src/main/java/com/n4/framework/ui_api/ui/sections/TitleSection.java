/*
 * Holds a section header: kicker, title and subtitle as structured-text bindings, a summary bound
 * to type T, a size that starts at M and a condensed flag. impl_createView builds a new view and
 * hands it this object, keeping no reference to the view.
 */
package com.n4.framework.ui_api.ui.sections;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.section.N4TitleSectionView;

import java.util.function.Function;

public class TitleSection<T> {

    public ItemSize3 size = ItemSize3.M;

    public Binding<StructuredText> kicker;
    public Binding<StructuredText> title;
    public Binding<StructuredText> subtitle;
    public Binding<T> summary;
    /**
     * Maps a summary value to the template config for it; T ties it to the summary binding's type.
     */
    public Function<T, TemplateConfig<T>> summaryTemplateConfigProvider;

    public boolean isCondensed;

    // impl

    public N4TitleSectionView<T> impl_createView(Context ctx) {
        N4TitleSectionView<T> view = new N4TitleSectionView<>(ctx);
        view.setAPI(this);
        return view;
    }


    

}
