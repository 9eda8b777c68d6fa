/*
 * A spannable with fixed text, backed by a String and paired with a source object of any type that
 * getOriginalText returns. Its spans are stored as N4BaseSpan, and updateText swaps the text and
 * source without moving them.
 */
package com.n4.framework.view.text.span;

/**
 * 可区域部分内容的字符串。
 *
 */
public class N4SpannableString extends N4BaseSpannableText<N4BaseSpan> {
    private Object m_originalText = null;
    protected String m_text = "";

    public N4SpannableString(Object originalText, String text, int initCapacity) {
        super(initCapacity);
        m_originalText = originalText;
        m_text = text;
    }

    public Object getOriginalText() {
        return m_originalText;
    }

    protected N4BaseSpan[] createSpanArray(int initCapacity) {
        return new N4BaseSpan[initCapacity];
    }

    /**
     * Spans keep their old positions, so a shorter text can leave some past length().
     */
    public void updateText(Object originalText, String text) {
        m_originalText = originalText;
        m_text = text;
    }

    /*
     * 获得文本总长度。
     */
    public int length() {
        return m_text.length();
    }

    /**
     * 获得指定字符。
     */
    public char charAt(int idx) {
        return m_text.charAt(idx);
    }

    /**
     * 获得指定范围的文本串。
     */
    public CharSequence getCharSequence(int start, int end) {
        return m_text.subSequence(start, end);
    }

    @Override
    public CharSequence getCharSequence() {
        return m_text;
    }
}
