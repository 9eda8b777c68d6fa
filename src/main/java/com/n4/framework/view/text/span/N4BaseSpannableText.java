/*
 * Adds span management for text on top of N4BaseSpannable: appending, removing by identity or by
 * class, and membership tests. Every add or remove first reports the span's scan start to
 * checkSpanChanged, which does nothing here. When a subclass makes it return true, the array is
 * copied rather than changed in place.
 */
package com.n4.framework.view.text.span;

public abstract class N4BaseSpannableText<SPAN_TYPE extends N4Span> extends N4BaseSpannable<SPAN_TYPE> {
    public N4BaseSpannableText(int initCapacity) {
        super(initCapacity);
    }

    public void addSpan(N4Span span) {
        // checkSpanChanged always runs for its side effect before the capacity test, and a new
        // array is sized to the count plus four.
        if (checkSpanChanged(span.getScanStartPos()) || m_spanCount >= m_spans.length) {
            N4Span[] spans = m_spans;
            m_spans = createSpanArray(m_spanCount + 4);
            System.arraycopy(spans, 0, m_spans, 0, m_spanCount);
        }
        m_spans[m_spanCount] = (SPAN_TYPE) span;
        m_spanCount++;
    }


    public void removeSpan(N4Span span) {
        N4Span[] spans = m_spans;
        int spanCount = m_spanCount;
        for (int i = 0; i < spanCount; i++) {
            if (spans[i] == span) {
                // Compacts in place only when no copy is forced and the array has at most 32 slots
                // beyond the count. Otherwise it copies the other spans into a fresh array of the
                // count plus four and leaves the old array unchanged.
                if (!checkSpanChanged(span.getScanStartPos()) && m_spanCount + 32 >= m_spans.length) {
                    System.arraycopy(spans, i + 1, spans, i, spanCount - i - 1);
                    spanCount--;
                    spans[spanCount] = null;
                } else {
                    m_spans = createSpanArray(spanCount + 4);
                    System.arraycopy(spans, 0, m_spans, 0, i);
                    System.arraycopy(spans, i + 1, m_spans, i, spanCount - i - 1);
                    spans = m_spans;
                }
                m_spanCount--;
                break;
            }
        }
    }

    public <T> void removeAllSpans(Class<T> clazz) {
        N4Span[] spans = m_spans;
        int spanCount = m_spanCount;
        // i is not advanced after a removal because the next span has shifted into slot i.
        for (int i = 0; i < spanCount; ) {
            N4Span span = spans[i];
            if (clazz.isInstance(span)) {
                if (!checkSpanChanged(span.getScanStartPos()) && m_spanCount + 32 >= m_spans.length) {
                    System.arraycopy(spans, i + 1, spans, i, spanCount - i - 1);
                    spans[spanCount - 1] = null;
                } else {
                    m_spans = createSpanArray(spanCount + 4);
                    System.arraycopy(spans, 0, m_spans, 0, i);
                    System.arraycopy(spans, i + 1, m_spans, i, spanCount - i - 1);
                    spans = m_spans;
                }
                m_spanCount--;
                spanCount--;
                continue;
            }
            i++;
        }
    }


    /**
     * Matches subclasses too through isInstance, while the overload below compares references
     * only.
     */
    public <T> boolean hasSpan(Class<T> clazz) {
        N4Span[] spans = m_spans;
        int spanCount = m_spanCount;
        for (int i = 0; i < spanCount; i++) {
            N4Span span = spans[i];
            if (clazz.isInstance(span)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSpan(N4Span span) {
        N4Span[] spans = m_spans;
        int spanCount = m_spanCount;
        for (int i = 0; i < spanCount; i++) {
            N4Span checkSpan = spans[i];
            if (checkSpan == span) {
                return true;
            }
        }
        return false;
    }


    protected boolean checkSpanChanged(int startPos) {
        return false;
    }
}
