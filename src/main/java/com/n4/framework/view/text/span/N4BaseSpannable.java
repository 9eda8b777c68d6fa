/*
 * Stores spans in an array whose first m_spanCount slots are live, and walks them in position
 * order for two kinds of callback handler. scanSpans reports each span's start and end and each
 * stretch between successive boundaries. scanTransitions, at each boundary, first replays every
 * span still covering that position in start order, then reports the spans that start or end
 * there. Both scans share one scratch array from getTempSpans, and subclasses supply the array
 * type and the text length used as the default range.
 */
package com.n4.framework.view.text.span;

/**
 * 可区域部分内容（Span）的基类
 */
public abstract class N4BaseSpannable<SPAN_TYPE extends N4Span> {
    /**
     * Scratch list shared by both scans and only ever grown, so a handler must not start another
     * scan on this object while one is running.
     */
    protected SPAN_TYPE[] m_tempSpans = null;
    protected int m_spanCount = 0;
    protected SPAN_TYPE[] m_spans;

    protected N4BaseSpannable(int initCapacity) {
        m_spans = createSpanArray(initCapacity);
    }

    /**
     * Every slot counts as live, so the array must be filled with spans.
     */
    protected N4BaseSpannable(SPAN_TYPE[] spans) {
        m_spans = spans;
        m_spanCount = spans.length;
    }

    protected abstract SPAN_TYPE[] createSpanArray(int spanCount);

    /**
     * Replaces the scratch array only when it is missing or shorter than count.
     */
    protected SPAN_TYPE[] getTempSpans(int count) {
        SPAN_TYPE[] tempSpans = m_tempSpans;
        if (tempSpans == null || tempSpans.length < count) {
            tempSpans = createSpanArray(count);
            m_tempSpans = tempSpans;
        }
        return tempSpans;
    }

    /**
     * 获得Span数组
     */
    public SPAN_TYPE[] getSpanArray() {
        return m_spans;
    }

    /**
     * 获得Span总数。
     */
    public int getSpanCount() {
        return m_spanCount;
    }

    public <T> void scanSpans(N4ScanSpansHandler<T> scanHandler, Class<T> spanClass) {
        scanSpans(scanHandler, spanClass, 0, length());
    }

    /**
     * Clips every reported range to startPos..endPos and skips spans lying wholly outside it or
     * not instances of spanClass (null means all). Example with range 0..10 and spans A 2..5 and B
     * 4..8: gap 0-2, start A, gap 2-4, start B, gap 4-5, end A, gap 5-8, end B, gap 8-10.
     */
    public <T> void scanSpans(N4ScanSpansHandler<T> scanHandler, Class<T> spanClass,
                              int startPos, int endPos) {
        int spanCount = m_spanCount;
        int tempCount;
        SPAN_TYPE[] tempSpans = getTempSpans(spanCount);
        SPAN_TYPE[] spans = m_spans;
        int lastPos = startPos;
        int nextPos = startPos;
        tempCount = 0;
        // The first pass collects candidates and lowers nextPos to the earliest scan start, which
        // may lie before startPos.
        for (int i = 0; i < spanCount; i++) {
            N4Span span = spans[i];
            int scanStartPos = span.getScanStartPos();
            int scanEndPos = span.getScanEndPos();
            if (scanEndPos < startPos || scanStartPos > endPos) {
                continue;
            }
            if (spanClass != null && !spanClass.isInstance(span)) {
                continue;
            }
            if (scanStartPos < nextPos) {
                nextPos = scanStartPos;
            }
            tempSpans[tempCount] = (SPAN_TYPE) span;
            tempCount++;
        }
        int pos = nextPos;
        int newTempCount;
        // Each round settles boundary pos: spans starting there fire onScanSpanStart, and spans
        // ending there fire onScanSpanEnd and are dropped. nextPos becomes the nearest start or
        // end beyond pos among the spans that are kept.
        while (tempCount > 0) {
            nextPos = Integer.MAX_VALUE;
            newTempCount = 0;
            for (int i = 0; i < tempCount; i++) {
                N4Span span = tempSpans[i];
                int scanStartPos = span.getScanStartPos();
                int scanEndPos = span.getScanEndPos();
                if (pos == scanStartPos) {
                    scanHandler.onScanSpanStart((T) span, scanStartPos < startPos ? startPos : scanStartPos,
                            scanEndPos > endPos ? endPos : scanEndPos);
                } else if (scanStartPos > pos && nextPos > scanStartPos) {
                    nextPos = scanStartPos;
                }
                if (pos == scanEndPos) {
                    if (scanStartPos < startPos) {
                        scanStartPos = startPos;
                    }
                    if (scanEndPos > endPos) {
                        scanEndPos = endPos;
                    }
                    scanHandler.onScanSpanEnd((T) span, scanStartPos, scanEndPos);
                } else if (scanEndPos > pos) {
                    if (scanEndPos < nextPos) {
                        nextPos = scanEndPos;
                    }
                    tempSpans[newTempCount] = (SPAN_TYPE) span;
                    newTempCount++;
                }
            }
            // lastPos only moves forward, so boundaries before startPos give no gap. After the
            // last span ends, nextPos is Integer.MAX_VALUE and the final gap is clipped to endPos.
            if (nextPos != pos && nextPos > lastPos) {
                int betweenEndPos = nextPos;
                if (betweenEndPos > endPos) {
                    betweenEndPos = endPos;
                }
                if (betweenEndPos > lastPos) {
                    scanHandler.onScanBetweenSpans(lastPos, betweenEndPos);
                }
                lastPos = betweenEndPos;
            }
            tempCount = newTempCount;
            pos = nextPos;
        }
        if (endPos > lastPos) {
            scanHandler.onScanBetweenSpans(lastPos, endPos);
        }
    }

    public <T> void scanTransitions(N4ScanTransitionsHandler<T> scanHandler, Class<T> spanClass) {
        scanTransitions(scanHandler, spanClass, 0, length());
    }

    /**
     * Reuses startPos as the current boundary. Each round brackets an apply phase, in which every
     * remaining span that starts at or before the boundary and reaches past it, or is empty, is
     * passed in ascending start order; it then reports the spans starting and ending exactly
     * there. With A 2..5 and B 4..8, the round at 4 applies A then B and starts B, and the round
     * at 5 applies only B and ends A.
     */
    public <T> void scanTransitions(N4ScanTransitionsHandler<T> scanHandler, Class<T> spanClass,
                                    int startPos, int endPos) {
        int spanCount = m_spanCount;
        int tempCount;
        SPAN_TYPE[] tempSpans = getTempSpans(spanCount);
        SPAN_TYPE[] spans = m_spans;
        int lastPos = startPos;
        int nextPos = startPos;
        N4Span span;
        tempCount = 0;
        for (int i = 0; i < spanCount; i++) {
            span = spans[i];
            int scanStartPos = span.getScanStartPos();
            int scanEndPos = span.getScanEndPos();
            if (scanEndPos < startPos || scanStartPos > endPos) {
                continue;
            }
            if (spanClass != null && !spanClass.isInstance(span)) {
                continue;
            }

            if (scanStartPos < nextPos) {
                nextPos = scanStartPos;
            }
            tempSpans[tempCount] = (SPAN_TYPE) span;
            tempCount++;
        }
        // 所有候选Span中最小的起始位置，每轮应用扫描都从此处开始
        int pos = nextPos;
        boolean singleChar;
        int newTempCount;
        while (tempCount > 0 && startPos <= endPos) {
            scanHandler.onScanTransitionApplyStart(startPos);
            int scanPos = pos;
            // Steps scanPos upward through the distinct scan starts from pos, the earliest
            // candidate start, and stops once the next start lies beyond the boundary.
            while (true) {
                nextPos = Integer.MAX_VALUE;
                int nextScanPos = Integer.MAX_VALUE;
                for (int i = 0; i < tempCount; i++) {
                    span = tempSpans[i];
                    int scanStartPos = span.getScanStartPos();
                    int scanEndPos = span.getScanEndPos();
                    // A span ending exactly at the boundary is applied only if it is empty, since
                    // otherwise it covers nothing from the boundary on.
                    if (scanPos == scanStartPos && (startPos < scanEndPos || scanEndPos == scanStartPos)) {
                        singleChar = scanStartPos == scanEndPos;
                        scanHandler.onScanTransitionApplySpan((T) span, startPos, singleChar);
                    } else if (scanStartPos > scanPos && scanStartPos < nextScanPos) {
                        nextScanPos = scanStartPos;
                    }
                }
                if (nextScanPos <= startPos) {
                    scanPos = nextScanPos;
                    continue;
                }
                scanHandler.onScanTransitionApplyEnd(startPos);
                newTempCount = 0;
                for (int i = 0; i < tempCount; i++) {
                    span = tempSpans[i];
                    int scanStartPos = span.getScanStartPos();
                    if (scanStartPos == startPos) {
                        scanHandler.onScanTransitionsSpanStart((T) span, startPos);
                    } else if (scanStartPos > startPos && scanStartPos < nextPos) {
                        nextPos = scanStartPos;
                    }
                    int scanEndPos = span.getScanEndPos();
                    if (scanEndPos == startPos) {
                        scanHandler.onScanTransitionsSpanEnd((T) span, startPos);
                    } else if (scanEndPos > startPos) {
                        if (scanEndPos < nextPos) {
                            nextPos = scanEndPos;
                        }
                        tempSpans[newTempCount] = (SPAN_TYPE) span;
                        newTempCount++;
                    }
                }
                break;
            }
            if (nextPos != startPos && nextPos > lastPos) {
                int betweenEndPos = nextPos;
                if (betweenEndPos > endPos) {
                    betweenEndPos = endPos;
                }
                if (betweenEndPos > lastPos) {
                    scanHandler.onScanBetweenTransitions(lastPos, betweenEndPos);
                }
                lastPos = betweenEndPos;
            }
            tempCount = newTempCount;
            startPos = nextPos;
        }
        if (endPos > lastPos) {
            scanHandler.onScanBetweenTransitions(lastPos, endPos);
        }
    }


    /**
     * 获得文本总长度。
     */
    public abstract int length();

    /**
     * 获得指定字符。
     */
    public abstract char charAt(int index);

    /**
     * 获得指定范围的文本串。
     */
    public abstract CharSequence getCharSequence(int start, int end);

    /**
     * 获得文本内容
     */
    public abstract CharSequence getCharSequence();
}
