package com.n4.framework.view.text.span.structuredtext;

import com.n4.framework.view.text.span.layout.N4TextLayout;

/**
 * Extended text layout with style handler which required by structured text
 */
public class N4StructuredTextLayout extends N4TextLayout {

    /**
     * Public and never assigned here, so it stays null until the owner sets it.
     */
    public N4StructuredTextStyleHandler structuredTextStyleHandler;
}
