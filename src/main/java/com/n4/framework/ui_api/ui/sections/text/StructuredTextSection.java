/*
 * Describes a titled text section whose StructuredText value is held through a two-way binding,
 * with an optional provider for in-place editing. createView builds the matching Android view and
 * passes this section to it via setAPI, so each call returns a new view tied to the same section.
 */
package com.n4.framework.ui_api.ui.sections.text;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.view.section.N4StructuredTextSectionView;

public class StructuredTextSection extends TextSection {
    public BidirectionalBinding<StructuredText> binding;
    public N4StructuredTextEditorProvider inPlaceEditorProvider;

    public N4StructuredTextSectionView createView(Context context) {
        N4StructuredTextSectionView id = new N4StructuredTextSectionView(context);
        id.setAPI(this);
        return id;
    }
}
