/*
 * Holds the text and spans produced by N4TemplatePortionBuilder, together with the value it was
 * built for and the builder's empty flag. The span array goes to N4BaseSpannable, while the text
 * stays here and can be replaced through updateText. Character access reads m_text directly, and
 * only length treats a null text as zero.
 */
package com.n4.framework.view.template.content;

import com.n4.framework.view.text.span.N4BaseSpannable;
import com.n4.framework.view.text.span.template.N4TemplateBaseSpan;

public class N4TemplateSpannable extends N4BaseSpannable<N4TemplateBaseSpan>
{
    protected String m_text;
    protected Object m_value;
    /**
     * Set from the builder when no content marked the portion as non-empty; it can be true while
     * the text still has characters.
     */
    protected boolean m_empty;

    public N4TemplateSpannable(final String p_text, final N4TemplateBaseSpan[] p_spans, final Object p_value, final boolean p_emptySpan)
    {
        super(p_spans);
        m_text = p_text;
        m_value = p_value;
        m_empty = p_emptySpan;
    }

    public boolean isEmpty()
    {
        return m_empty;
    }

    @Override
    protected N4TemplateBaseSpan[] createSpanArray(final int p_length)
    {
        return new N4TemplateBaseSpan[p_length];
    }

    public void updateText(final String p_text)
    {
        m_text = p_text;
    }

    @Override
    public CharSequence getCharSequence(final int p_start, final int p_end)
    {
        return m_text.subSequence(p_start, p_end);
    }

    @Override
    public CharSequence getCharSequence()
    {
        return m_text;
    }

    @Override
    public int length()
    {
        return m_text != null ? m_text.length() : 0;
    }

    @Override
    public char charAt(final int p_index)
    {
        return m_text.charAt(p_index);
    }

    public Object getValue()
    {
        return m_value;
    }
}
