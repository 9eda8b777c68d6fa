/*
 * Builds an N4TemplateSpannable: text is appended through the N4TemplateBuilderBase buffer while
 * span objects record start and end offsets into it. Each span kind keeps its innermost open span
 * in an m_last field, and nested spans of one kind are chained through m_prev, so each end call
 * closes the innermost span and restores the outer one. getSpannableText closes every span still
 * open, drops spans whose hasSpan is false, snapshots the buffer text and the remaining spans,
 * then re-creates the span list for the next portion. The global span is always the first entry,
 * starting at position -1 and closed one past the text end.
 */
package com.n4.framework.view.template.content;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.text.span.template.N4TemplateActionSpan;
import com.n4.framework.view.text.span.template.N4TemplateBadgeSpan;
import com.n4.framework.view.text.span.template.N4TemplateBaseSpan;
import com.n4.framework.view.text.span.template.N4TemplateCharacterStyleSpan;
import com.n4.framework.view.text.span.template.N4TemplateClassSpan;
import com.n4.framework.view.text.span.template.N4TemplateDeemphasisSpan;
import com.n4.framework.view.text.span.template.N4TemplateEmphasisSpan;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;
import com.n4.framework.view.text.span.template.N4TemplateGlobalSpan;
import com.n4.framework.view.text.span.template.N4TemplateIconSpan;
import com.n4.framework.view.text.span.template.N4TemplateLabelSpan;

import java.util.ArrayList;

public class N4TemplatePortionBuilder extends N4TemplateBuilderBase
{
    /**
     * Spans in the order they were opened, so also in start order; the global span is always at
     * index 0 until filtering.
     */
    private ArrayList<N4TemplateBaseSpan> m_spans;
    private N4TemplateGlobalSpan m_globalSpan;
    /**
     * These fields hold the innermost open span of their kind, or null when none is open.
     */
    private N4TemplateBadgeSpan m_lastBadgeSpan;
    private N4TemplateLabelSpan m_lastLabelSpan;
    private N4TemplateDeemphasisSpan m_lastDeemphasisSpan;
    private N4TemplateEmphasisSpan m_lastEmphasisSpan;
    private N4TemplateCharacterStyleSpan m_lastCharacterStyleSpan;
    private N4TemplateFontSpan m_lastFontSpan;
    private N4TemplateClassSpan m_lastClassSpan;


    public N4TemplatePortionBuilder(final Object p_value)
    {
        super(p_value);
        init();
    }

    private void init()
    {
        m_spans = new ArrayList<N4TemplateBaseSpan>(8);
        m_globalSpan = new N4TemplateGlobalSpan();
        // Placed before the first character; closeAllSpans ends it at length plus one, so it
        // reaches past both ends of the text.
        m_globalSpan.setPos(-1);
        m_spans.add(m_globalSpan);
    }

    /**
     * The start is the current buffer length. A hidden span would also end there with zero width,
     * but every call here passes false. p_prev links the new span to the open span of the same
     * kind it nests inside.
     */
    private <T extends N4TemplateBaseSpan> T addSpan(final T p_span, final T p_prev, final boolean p_hidden)
    {
        int l_length = getLength();
        p_span.initStartPos(l_length);
        if (p_hidden)
            p_span.initEndPos(l_length);
        if (p_prev != null)
            p_span.m_prev = p_prev;
        m_spans.add(p_span);
        return p_span;
    }

    /**
     * Ends the span at the current length, or one further when p_isLast, unlinks it and returns
     * the outer span so the caller can store it back as the innermost one. Each end call therefore
     * needs a matching open call, otherwise a null span arrives here.
     */
    private <T extends N4TemplateBaseSpan> T endSpan(final T p_span, final boolean p_isLast)
    {
        int l_length = getLength();
        p_span.initEndPos(p_isLast ? l_length + 1 : l_length);
        N4TemplateBaseSpan l_prev = p_span.m_prev;
        p_span.m_prev = null;
        return (T) l_prev;
    }

    private <T extends N4TemplateBaseSpan> T endSpan(final T p_span)
    {
        return endSpan(p_span, false);
    }

    /**
     * Walks the whole chain, so every nested span of one kind ends at the same position; the loop
     * only stops at null, so the result is always null.
     */
    private <T extends N4TemplateBaseSpan> T closeSpan(T p_span, final boolean p_isLast)
    {
        while (p_span != null)
        {
            p_span = endSpan(p_span, p_isLast);
        }
        return p_span;
    }

    private void closeAllSpans()
    {
        m_lastBadgeSpan = closeSpan(m_lastBadgeSpan, false);
        m_lastLabelSpan = closeSpan(m_lastLabelSpan, false);
        m_lastDeemphasisSpan = closeSpan(m_lastDeemphasisSpan, false);
        m_lastEmphasisSpan = closeSpan(m_lastEmphasisSpan, false);
        m_lastCharacterStyleSpan = closeSpan(m_lastCharacterStyleSpan, false);
        m_lastFontSpan = closeSpan(m_lastFontSpan, false);
        m_lastClassSpan = closeSpan(m_lastClassSpan, false);

        // Last, because only the global span gets the extra position; afterwards m_globalSpan is
        // null until init runs again.
        m_globalSpan = closeSpan(m_globalSpan, true);
    }

    /**
     * Unmatched classes map to null, and a null argument throws in the enum switch.
     */
    public static N4TemplateClassType getTemplateClassTypeFromTemplateTextClass(final N4TemplateFormattingClass p_ntfc)
    {
        switch (p_ntfc)
        {
            case PRIMARY:
                return N4TemplateClassType.PRIMARY;
            case SECONDARY:
                return N4TemplateClassType.SECONDARY;
            case ADDITIONAL:
                return N4TemplateClassType.ADDITIONAL;
            case CONTEXT:
                return N4TemplateClassType.CONTEXT;

            default:
                return null;
        }
    }

    /**
     * Maps value formatting classes onto the value variants of N4TemplateClassType.
     */
    public static N4TemplateClassType getTemplateClassTypeFromTemplateValueClass(final N4TemplateValueCellView.FormattingClass p_ntfc)
    {
        switch (p_ntfc)
        {
            case PRIMARY:
                return N4TemplateClassType.VALUE;
            case SECONDARY:
                return N4TemplateClassType.SECONDARY_VALUE;
            case DERIVED:
                return N4TemplateClassType.DERIVED_VALUE;

            default:
                return null;
        }
    }

    public N4TemplateSpannable getSpannableText()
    {
        closeAllSpans();

        int l_size = m_spans.size();
        int l_i = 0;

        // Removal happens in place; the index is not advanced after a removal because the next
        // span shifts into that slot.
        while (l_i < l_size)
        {
            N4TemplateBaseSpan l_span = m_spans.get(l_i);
            if (!l_span.hasSpan())
            {
                m_spans.remove(l_i);
                l_size--;
            }
            else
                l_i++;
        }
        String jText = getBufferContent();
        N4TemplateBaseSpan[] jArray = new N4TemplateBaseSpan[l_size];
        m_spans.toArray(jArray);

        // Runs after the snapshot, so later appends cannot alter the spans in the returned array.
        init();

        // The empty flag is the inverse of the base class's m_notEmpty, which appendIcon sets.
        return new N4TemplateSpannable(jText, jArray, m_value, !m_notEmpty);
    }

    /**
     * The icon occupies a single em-space character and its span covers exactly that character.
     * Spacing and the not-empty flag are left to callers: appendIcon adds them, while appendAction
     * calls this directly.
     */
    public N4TemplatePortionBuilder appendIconInternal(final String p_iconID, final boolean p_large)
    {
        N4TemplateIconSpan l_span = new N4TemplateIconSpan(p_iconID, p_large);
        addSpan(l_span, null, false);
        appendChar('\u2003');
        endSpan(l_span);
        return this;
    }

    public N4TemplatePortionBuilder appendIcon(final String p_iconID, final boolean p_large)
    {
        checkAddSpace();
        appendIconInternal(p_iconID, p_large);
        setAddSpace();
        m_notEmpty = true;
        return this;
    }

    public N4TemplatePortionBuilder appendIconWithSelector(final String p_selector, final boolean p_large)
    {
        // Falls back to "??" when there is no template value or the selected value is not a
        // String.
        String l_iconID = "??";
        if (m_templateValue != null)
        {
            Object l_iconValue = PathSelector.select(m_templateValue, p_selector);
            if (l_iconValue instanceof String)
                l_iconID = (String) l_iconValue;
        }
        appendIcon(l_iconID, p_large);
        return this;
    }

    public N4TemplatePortionBuilder appendIconWithObject(final Object p_dataObject, final boolean p_large)
    {
        appendIcon(N4IconHelper.getIconIDForObject(p_dataObject), p_large);
        return this;
    }

    public N4TemplatePortionBuilder appendAction(final N4TemplateAction p_action)
    {
        checkAddSpace();

        N4TemplateActionSpan l_span = new N4TemplateActionSpan(p_action);
        addSpan(l_span, null, false);

        // TEXT_ONLY skips the icon and ICON_ONLY skips the label; any other variant gets both
        // inside the same action span.
        if (N4TemplateAction.Variant.TEXT_ONLY != p_action.getVariant())
        {
            appendIconInternal(p_action.getIconID(), p_action.isLargeIcon());
        }
        if (N4TemplateAction.Variant.ICON_ONLY != p_action.getVariant())
        {
            appendStringInternal(p_action.getLabelText());
        }
        endSpan(l_span);

        setAddSpace();
        return this;
    }

    @Override
    protected void appendMoreAction(final String p_title, final N4TemplateAction p_action)
    {
        // Everything the base class appends for the more action lies inside this action span.
        N4TemplateActionSpan l_span = new N4TemplateActionSpan(p_action);
        addSpan(l_span, null, false);
        super.appendMoreAction(p_title, p_action);
        endSpan(l_span);
    }

    public N4TemplatePortionBuilder appendEmphasis()
    {
        m_lastEmphasisSpan = addSpan(new N4TemplateEmphasisSpan(), m_lastEmphasisSpan, false);
        return this;
    }

    public N4TemplatePortionBuilder endEmphasis()
    {
        m_lastEmphasisSpan = endSpan(m_lastEmphasisSpan);
        return this;
    }

    public N4TemplatePortionBuilder appendDeemphasis()
    {
        m_lastDeemphasisSpan = addSpan(new N4TemplateDeemphasisSpan(), m_lastDeemphasisSpan, false);
        return this;
    }

    public N4TemplatePortionBuilder endDeemphasis()
    {
        m_lastDeemphasisSpan = endSpan(m_lastDeemphasisSpan);
        return this;
    }

    public N4TemplatePortionBuilder appendFont(final N4TemplateFontSpan.FontFamily p_fontFamily,
                                               final N4TemplateFontSpan.FontTypeface p_fontTypeface,
                                               final N4TemplateFontSpan.FontSize p_fontSize)
    {
        m_lastFontSpan = addSpan(new N4TemplateFontSpan(p_fontFamily, p_fontTypeface, p_fontSize), m_lastFontSpan, false);
        return this;
    }

    public N4TemplatePortionBuilder endFont()
    {
        m_lastFontSpan = endSpan(m_lastFontSpan);
        return this;
    }

    public N4TemplatePortionBuilder appendCharacterStyle(final int p_textStrike,
                                                         final int p_textUnderline,
                                                         final Boolean p_textBlink,
                                                         final Boolean p_textUpSuperscript,
                                                         final Boolean p_textDownSuperscript,
                                                         final Boolean p_textRecolor)
    {
        m_lastCharacterStyleSpan = addSpan(new N4TemplateCharacterStyleSpan(p_textStrike, p_textUnderline, p_textBlink, p_textUpSuperscript, p_textDownSuperscript, p_textRecolor),
                                           m_lastCharacterStyleSpan,
                                           false);
        return this;
    }

    public N4TemplatePortionBuilder endCharacterStyle()
    {
        m_lastCharacterStyleSpan = endSpan(m_lastCharacterStyleSpan);
        return this;
    }

    public N4TemplatePortionBuilder appendTextClass(final N4TemplateFormattingClass p_ntfc)
    {
        m_lastClassSpan = addSpan(new N4TemplateClassSpan(getTemplateClassTypeFromTemplateTextClass(p_ntfc), null, null), m_lastClassSpan, false);
        return this;
    }

    public N4TemplatePortionBuilder appendTextClass(final N4TemplateFormattingClass p_ntfc, final StatusLevel p_statusLevel, final TemporalValue p_temporalValue)
    {
        m_lastClassSpan = addSpan(new N4TemplateClassSpan(getTemplateClassTypeFromTemplateTextClass(p_ntfc), p_statusLevel, p_temporalValue), m_lastClassSpan, false);
        return this;
    }

    public N4TemplatePortionBuilder endTextClass()
    {
        m_lastClassSpan = endSpan(m_lastClassSpan);
        return this;
    }

    public N4TemplatePortionBuilder appendValueClass(final N4TemplateValueCellView.FormattingClass p_ntfc, final StatusLevel p_statusLevel, final TemporalValue p_temporalValue)
    {
        m_lastClassSpan = addSpan(new N4TemplateClassSpan(getTemplateClassTypeFromTemplateValueClass(p_ntfc), p_statusLevel, p_temporalValue), m_lastClassSpan, false);
        return this;
    }

    public N4TemplatePortionBuilder endValueClass()
    {
        m_lastClassSpan = endSpan(m_lastClassSpan);
        return this;
    }

    /**
     * The pending space is written before the badge opens, so it stays outside the badge;
     * resetAddSpace stops the first content inside from getting a leading space, and endBadge
     * re-arms spacing for whatever follows.
     */
    public N4TemplatePortionBuilder appendBadge(final boolean p_isColored)
    {
        checkAddSpace();
        m_lastBadgeSpan = addSpan(new N4TemplateBadgeSpan(p_isColored), m_lastBadgeSpan, false);
        resetAddSpace();
        return this;
    }

    public N4TemplatePortionBuilder endBadge()
    {
        m_lastBadgeSpan = endSpan(m_lastBadgeSpan);
        setAddSpace();
        return this;
    }

    public N4TemplatePortionBuilder appendLabel()
    {
       m_lastLabelSpan = addSpan(new N4TemplateLabelSpan(), m_lastLabelSpan, false);
       return this;
    }

    public N4TemplatePortionBuilder endLabel()
    {
        m_lastLabelSpan = endSpan(m_lastLabelSpan);
        return this;
    }

    @Override
    protected boolean isInsideLabel()
    {
        // True while any label span is open, including nested ones.
        return m_lastLabelSpan != null;
    }

    /**
     * The base class may append a separator space. Spans that started at the old end are moved
     * past it so the space is not included. Example: length 5, a span opened at 5, a space is
     * added, length becomes 6, and the span start becomes 6. The global span starts at -1 and is
     * never moved.
     */
    @Override
    protected void checkAddSpace()
    {
        final int l_lastLength = (m_buffer == null) ? 0 : m_buffer.length();
        super.checkAddSpace();
        final int l_length = (m_buffer == null) ? 0 : m_buffer.length();
        if (l_length > l_lastLength)
        {
            for(N4TemplateBaseSpan l_span : m_spans)
            {
                if (l_span.getStartPos() == l_lastLength)
                    l_span.initStartPos(l_length);
            }
        }
    }
}
