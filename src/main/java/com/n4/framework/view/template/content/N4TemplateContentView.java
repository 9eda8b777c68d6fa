/*
 * A text view that shows one N4TemplateSpannable through an N4TemplateTextLayout, and forwards
 * class type, status level, temporal value and layout configuration to that layout. setContentText
 * stores the spannable and, when the held reference changes, asks the layout to refresh its text
 * and spans. onUpdateTextLayoutText hands the layout the spannable's characters and span array, or
 * empty content when there is none. getBaseHeight reads the view options that updateViewWithConfig
 * passes to the layout, so that call has to come first.
 */
package com.n4.framework.view.template.content;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4LineAndRowSpacing;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateGridInfo;
import com.n4.framework.view.text.N4BaseTextView;
import com.n4.framework.view.text.span.template.N4TemplateTextLayout;

public class N4TemplateContentView extends N4BaseTextView<N4TemplateTextLayout>
{
    private N4TemplateSpannable m_templateSpannableText;
    /**
     * Minimum line count used by getBaseHeight; the default zero, like any value of one or less,
     * yields a single cap height.
     */
    private int m_minLines;

    public N4TemplateContentView(final Context p_context)
    {
        super(p_context, new N4TemplateTextLayout());
    }

    public void setMinLineCount(final int p_lines)
    {
        // Setting a minimum also switches the layout to multi-line mode, and nothing in this class
        // switches it back.
        m_textLayout.switchToMultiLineMode();
        m_minLines = p_lines;
    }

    public int getMinLineCount()
    {
        return m_minLines;
    }

    public void setClassType(final N4TemplateClassType p_classType)
    {
        m_textLayout.setClassType(p_classType);
    }

    public N4TemplateClassType getClassType()
    {
        return m_textLayout.classType;
    }

    public void setStatusLevel(final StatusLevel p_statusLevel)
    {
        m_textLayout.setStatusLevel(p_statusLevel);
    }

    public StatusLevel getStatusLevel()
    {
        return m_textLayout.statusLevel;
    }

    public void setTemporalValue(final TemporalValue p_temporalValue)
    {
        m_textLayout.setTemporalValue(p_temporalValue);
    }

    public TemporalValue getTemporalValue()
    {
        return m_textLayout.temporalValue;
    }

    public void setContentText(final N4TemplateSpannable p_templateSpannableText)
    {
        // Changes are detected by reference, so passing the same instance again, even after its
        // text was replaced through updateText, does not refresh the layout.
        boolean l_modified = false;

        if (p_templateSpannableText == null)
        {
            if (m_templateSpannableText != null)
            {
                m_templateSpannableText = null;
                l_modified = true;
            }
        }
        else if (p_templateSpannableText != m_templateSpannableText)
        {
            m_templateSpannableText = p_templateSpannableText;
            l_modified = true;
        }

        if (l_modified)
        {
            // Both the layout text and its spans are refreshed only when the held spannable was
            // replaced or cleared.
            m_textLayout.doUpdateText();
            m_textLayout.doUpdateSpans(true);
        }
    }

    public boolean isEmptyText()
    {
        // Checks character length only, unlike N4TemplateSpannable.isEmpty, which reports the flag
        // set by the builder.
        return m_templateSpannableText == null || m_templateSpannableText.length() == 0;
    }

    public void updateViewWithConfig(final N4ViewOptions p_viewOptions, final N4TemplateCellView p_containerView,
                                     final N4TemplateBaseContentCellView p_contentCellView, final N4TemplateGridInfo p_templateGridInfo)
    {
        m_textLayout.setViewOptions(p_viewOptions);
        // The style set comes from the grid info, so p_templateGridInfo has to be non-null.
        m_textLayout.setTemplateStyleSetConfig(p_templateGridInfo.getBasicTemplateStyleSetConfig());

        m_textLayout.setContainerView(p_containerView);
        m_textLayout.setContentCellView(p_contentCellView);
        m_textLayout.setTemplateGridInfo(p_templateGridInfo);
    }

    public void doUpdateConfig()
    {
        // Reapplies spans against the current configuration without touching the text.
        m_textLayout.doUpdateSpans(true);
    }

    @Override
    public void onUpdateTextLayoutText()
    {
        if (m_templateSpannableText != null)
        {
            m_textLayout.doUpdateTextLayoutText(m_templateSpannableText,
                                                m_templateSpannableText.getCharSequence(),
                                                m_templateSpannableText.getSpanArray(),
                                                m_templateSpannableText.getSpanCount(),
                                                false);
        }
        else
        {
            // With no spannable the layout gets empty strings, a null span array and a count of
            // zero, so earlier content is replaced rather than kept.
            m_textLayout.doUpdateTextLayoutText("", "", null, 0, false);
        }
    }

    public int getMaxFontSize()
    {
        return m_textLayout.getMaxFontSize();
    }

    public float getMaxCapHeight()
    {
        return m_textLayout.getMaxCapHeight();
    }

    public int getBaseHeight()
    {
        final int l_minLines = getMinLineCount();
        final float l_maxCapHeight = getMaxCapHeight();

        if (1 >= l_minLines)
        {
            return Math.round(l_maxCapHeight);
        }

        final int l_maxFontSize = getMaxFontSize();
        // The maximum font size is passed for both font arguments, and the spacing is scaled by
        // the view options before it is added once per gap between lines.
        final float l_lineAndRowSpacing = N4LineAndRowSpacing.getLineAndRowSpacing(getLineSpacing(),
                                                                                   l_maxFontSize,
                                                                                   false,
                                                                                   l_maxFontSize,
                                                                                   false,
                                                                                   m_textLayout.viewOptions.getResolutionFactor());
        return Math.round(
                l_maxCapHeight * l_minLines +
                m_textLayout.viewOptions.scaleFloat(l_lineAndRowSpacing) * (l_minLines - 1));
    }
}
