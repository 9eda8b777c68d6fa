package com.n4.framework.view.text.span.layout.types;

import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;

/**
 * Implemented by spans that add or update their own layout spans in the text during layout.
 */
public interface N4TextLayoutSpan
{
    /**
     * Called by the text layout to update the layout spans of this span.
     */
    public void onUpdateLayoutSpans( Object caller, N4TextLayout layout, N4TextLayoutSpannableText text );
}
