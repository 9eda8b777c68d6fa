/*
 * Span that writes its own opening and closing markup during export.
 */
package com.n4.framework.view.text.span.structuredtext;

public interface N4StructuredTextSpan {

    void exportStart(N4StructuredTextExportScanner context, StringBuilder result);

    void exportEnd(N4StructuredTextExportScanner context, StringBuilder result);
}
