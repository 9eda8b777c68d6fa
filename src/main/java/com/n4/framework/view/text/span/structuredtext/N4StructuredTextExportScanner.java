/*
 * Rebuilds markup from spanned text as a span scan reports events: at each span start and end it
 * lets the span write its own tags, and for each gap between spans it copies that part of the
 * source text, all into one StringBuilder read back by getExportString.
 */
package com.n4.framework.view.text.span.structuredtext;

import com.n4.framework.view.text.span.N4ScanSpansHandler;

public class N4StructuredTextExportScanner implements N4ScanSpansHandler<N4StructuredTextSpan> {

    public N4StructuredTextExportScanner(CharSequence text, int spanCount) {
        m_text = text;
        // Reserves about 12 extra characters per span for tags; 100 characters and 3 spans reserve
        // 136.
        m_textResult = new StringBuilder(m_text.length() + (spanCount > 0 ? spanCount * 12 : 0));
    }

    public String getExportString() {
        return m_textResult.toString();
    }

    @Override
    public void onScanSpanStart(N4StructuredTextSpan span, int start, int end) {
        span.exportStart(this, m_textResult);
    }

    @Override
    public void onScanSpanEnd(N4StructuredTextSpan span, int start, int end) {
        span.exportEnd(this, m_textResult);
    }

    @Override
    public void onScanBetweenSpans(int start, int end) {
        if (!m_ignoreText)
            m_textResult.append(m_text, start, end);
    }

    /**
     * Returns the previous value so it can be put back after a region.
     */
    public boolean setIgnoreText(boolean ignore) {
        boolean oldValue = m_ignoreText;
        m_ignoreText = ignore;
        return oldValue;
    }

    private CharSequence m_text;
    private StringBuilder m_textResult;
    private boolean m_ignoreText;
}
