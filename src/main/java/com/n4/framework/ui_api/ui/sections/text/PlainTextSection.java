/*
 * Describes a titled text section whose plain string value is held through a two-way binding, with
 * an optional provider for in-place editing, and builds its Android view by creating it and
 * passing this section to it via setAPI.
 */
package com.n4.framework.ui_api.ui.sections.text;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.view.section.N4PlainTextSectionView;

public class PlainTextSection extends TextSection {
    public BidirectionalBinding<String> binding;
    public N4PlainTextEditorProvider inPlaceEditorProvider;

    public N4PlainTextSectionView createView(Context context) {
        N4PlainTextSectionView id = new N4PlainTextSectionView(context);
        id.setAPI(this);
        return id;
    }
}
