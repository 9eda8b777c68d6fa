/*
 * Editable text whose spans move with each insert or delete. It records the lowest text and span
 * positions touched since the last resetChanged, so callers can redo work from getMinChanged
 * onwards. applySpan merges a new span with overlapping spans of its class, or with revert cuts
 * its range out of them. While an edit loop walks the span array, m_spanInUse makes add and remove
 * calls reallocate the array instead of shifting it.
 */
package com.n4.framework.view.text.span;

import com.n4.framework.util.StringHelper;

import java.util.ArrayList;

/**
 * 可区域部分内容的Buffer符串。
 *
 * @see com.n4.framework.view.text.span.N4Span
 */
public class N4SpannableStringBuilder extends N4BaseSpannableText<N4EditableSpan> {
    protected StringBuilder m_text;
    /**
     * -1 means no text edit since the last reset; otherwise it holds the smallest insert or delete
     * position.
     */
    private int m_minTextChanged = -1;
    /**
     * The same for spans: the lowest scan start of any span added, removed or dropped by a delete,
     * or -1.
     */
    private int m_minSpanChanged = -1;
    protected boolean m_spanInUse = false;
    /*
     * 初始化一个空的编辑字符串。
     */
    public N4SpannableStringBuilder() {
        super(4);
        m_text = new StringBuilder(128);
    }


    protected N4EditableSpan[] createSpanArray(int initCapacity) {
        return new N4EditableSpan[initCapacity];
    }

    /**
     * Returns false with no change when the text is equal. Otherwise it deletes everything and
     * then inserts, so spans get normal edit handling: a span kept at 0..0 ends up at
     * length..length.
     */
    public boolean setTextString(String text) {
        if (StringHelper.equals(m_text.toString(), text)) {
            return false;
        }
        deleteText(0, m_text.length());
        insertText(text, 0);
        return true;
    }

    public String getTextString() {
        return m_text.toString();
    }

    public String getTextString(int startPos, int endPos) {
        return m_text.substring(startPos, endPos);
    }

    public CharSequence getCharSequence(int startPos, int endPos) {
        return m_text.subSequence(startPos, endPos);
    }

    @Override
    public CharSequence getCharSequence() {
        return m_text;
    }

    public int length() {
        return m_text.length();
    }

    public char charAt(int idx) {
        return m_text.charAt(idx);
    }

    /**
     * Scans existing spans of span's runtime class over the whole text and lets the handler pick
     * which to remove or trim. It then sets span's range and adds it unless revert found an exact
     * match.
     */
    public void applySpan(N4EditableSpan span, boolean revert) {
        N4TextApplyScan applyScan = new N4TextApplyScan(this, span, revert);
        scanSpans(applyScan, (Class<N4EditableSpan>) span.getClass());
        if (applyScan.applySpan(span)) {
            addSpan(span);
        }
    }

    /**
     * 独立添加文本。
     */
    public void insertText(CharSequence text, int insPos) {
        if (text.length() > 0) {
            int insLen = text.length();
            m_text.insert(insPos, text);
            if (m_minTextChanged < 0 || insPos < m_minTextChanged) {
                m_minTextChanged = insPos;
            }
            onInsertText(insPos, insLen);
        }
    }

    /**
     * 删除文本。
     */
    public void deleteText(int delPos, int delLen) {
        if (delLen > 0) {
            m_text.delete(delPos, delPos + delLen);
            if (m_minTextChanged < 0 || delPos < m_minTextChanged) {
                m_minTextChanged = delPos;
            }
            onDeleteText(delPos, delLen);
        }
    }

    /**
     * m_spanInUse stays set while each span sees the insert, so add or remove calls from span
     * callbacks copy the array.
     */
    protected void onInsertText(int insPos, int insLen) {
        m_spanInUse = true;
        N4EditableSpan[] spans = m_spans;
        int spanCount = m_spanCount;
        for (int i = 0; i < spanCount; i++) {
            N4EditableSpan span = spans[i];
            span.onInsertText(insPos, insLen);
        }
        m_spanInUse = false;
    }


    protected void onDeleteText(int delPos, int delLen) {
        m_spanInUse = true;
        N4EditableSpan[] spans = m_spans;
        int spanCount = m_spanCount;
        for (int i = 0; i < spanCount; ) {
            N4EditableSpan span = spans[i];
            if (span.onDeleteText(delPos, delLen)) {
                // If no callback replaced m_spans, the span is cut out of the walked array in
                // place and i stays the same. Otherwise the walked array is stale, and removeSpan
                // works on the current one.
                if (spans == m_spans) {
                    int startPos = span.getScanStartPos();
                    if (m_minSpanChanged < 0 || startPos < m_minSpanChanged) {
                        m_minSpanChanged = startPos;
                    }
                    spanCount--;
                    System.arraycopy(spans, i + 1, spans, i, spanCount - i);
                    spans[spanCount] = null;
                    m_spanCount--;
                    continue;
                } else {
                    removeSpan(span);
                }
            }
            i++;
        }
        m_spanInUse = false;
    }

    public boolean isTextChanged() {
        return m_minTextChanged != -1;
    }

    public int getTextChanged() {
        return m_minTextChanged;
    }

    public boolean isSpanChanged() {
        return m_minSpanChanged != -1;
    }

    public int getSpanChanged() {
        return m_minSpanChanged;
    }

    /**
     * For example, with length 20, a text edit at 7 and a span change at 3 this gives 3; with
     * nothing recorded it gives 20.
     */
    public int getMinChanged() {
        int changed = m_text.length();
        if (m_minTextChanged >= 0 && m_minTextChanged < changed) {
            changed = m_minTextChanged;
        }
        if (m_minSpanChanged >= 0 && m_minSpanChanged < changed) {
            changed = m_minSpanChanged;
        }
        return changed;
    }

    public void resetChanged() {
        m_minTextChanged = -1;
        m_minSpanChanged = -1;
    }


    /**
     * Records each added or removed span's position, and forces a copy only while an edit loop
     * walks the array.
     */
    protected boolean checkSpanChanged(int startPos) {
        if (m_minSpanChanged < 0 || startPos < m_minSpanChanged) {
            m_minSpanChanged = startPos;
        }
        return m_spanInUse;
    }

    /**
     * Merges the new span's range with every existing span that overlaps or touches it, and
     * collects those spans for removal. In revert mode a span containing the whole range is cut
     * instead. For an old span 2..8, reverting 2..5 removes it and leaves the new span as 8..5,
     * scanning 5..8. Reverting 4..6 trims it to 2..4 and makes the new span 6..8, while an exact
     * match removes it without adding.
     */
    private static final class N4TextApplyScan implements N4ScanSpansHandler<N4EditableSpan> {
        private N4SpannableStringBuilder m_editText;
        private int m_startPos;
        private int m_endPos;
        private boolean m_revert;
        private boolean m_add;
        private N4EditableSpan m_removeSpan = null;
        private ArrayList<N4EditableSpan> m_removedSpans = null;
        private N4EditableSpan m_changeSpan = null;
        private int m_changeStartPos;
        private int m_changeEndPos;

        public N4TextApplyScan(N4SpannableStringBuilder editText,
                               N4EditableSpan span, boolean revert) {
            m_editText = editText;
            m_startPos = span.getScanStartPos();
            m_endPos = span.getScanEndPos();
            m_revert = revert;
            m_add = true;
        }

        @Override
        public void onScanSpanStart(N4EditableSpan span, int spanStartPos, int spanEndPos) {
            // 新跨度范围在原跨度中。
            if (spanStartPos <= m_startPos && spanEndPos >= m_endPos) {
                if (m_revert) {
                    if (spanStartPos == m_startPos && spanEndPos == m_endPos) {
                        m_removeSpan = span;
                        m_add = false;
                    }
                    if (spanStartPos == m_startPos) {
                        m_removeSpan = span;
                        m_startPos = spanEndPos;
                    } else if (spanEndPos == m_endPos) {
                        m_removeSpan = span;
                        m_endPos = spanStartPos;
                    } else {
                        m_changeSpan = span;
                        m_changeStartPos = spanStartPos;
                        m_changeEndPos = m_startPos;
                        m_startPos = m_endPos;
                        m_endPos = spanEndPos;
                    }
                    return;
                }
            }
            // A revert whose range is not inside this span also ends up in this ordinary merge.
            if (spanStartPos <= m_endPos && spanEndPos >= m_startPos) {
                //新跨度在原范围中或与原范围有交集。
                if (spanStartPos < m_startPos) {
                    m_startPos = spanStartPos;
                }
                if (spanEndPos > m_endPos) {
                    m_endPos = spanEndPos;
                }
                if (m_removeSpan == null) {
                    m_removeSpan = span;
                } else {
                    if (m_removedSpans == null) {
                        m_removedSpans = new ArrayList<N4EditableSpan>(4);
                    }
                    m_removedSpans.add(span);
                }
            }
        }

        /**
         * Must run after the scan: removes the collected spans, applies the trimmed range, then
         * gives span its final positions; the result tells applySpan whether to add it.
         */
        public boolean applySpan(N4EditableSpan span) {
            if (m_removeSpan != null) {
                m_editText.removeSpan(m_removeSpan);
                m_removeSpan = null;
            }
            if (m_removedSpans != null) {
                for (N4EditableSpan removeSpan : m_removedSpans) {
                    m_editText.removeSpan(removeSpan);
                }
                m_removedSpans = null;
            }
            if (m_changeSpan != null) {
                m_changeSpan.setSpan(m_changeStartPos, m_changeEndPos);
                m_changeSpan = null;
            }
            span.setSpan(m_startPos, m_endPos);
            return m_add;
        }

        @Override
        public void onScanSpanEnd(N4EditableSpan span, int startPos, int endPos) {
        }

        @Override
        public void onScanBetweenSpans(int startPos, int endPos) {
        }
    }
}
