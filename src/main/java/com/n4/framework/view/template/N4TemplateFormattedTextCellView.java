/*
 * Formatted-text content cell that forwards its minimum lines, maximum lines and line spacing to
 * the inherited content view, with a text-specific fallback for vertical alignment.
 */
package com.n4.framework.view.template;

import android.content.Context;

public class N4TemplateFormattedTextCellView extends N4TemplateBaseContentCellView
{
  public N4TemplateFormattedTextCellView(Context context, CellSize cellSize)
  {
    super(context, cellSize, CellContentType.FORMATED_TEXT);

    m_contentView.setClassType(null);
  }

  public void setMinLines(int minLines)
  {
    m_contentView.setMinLineCount(minLines);
  }

  public int getMinLines()
  {
    return m_contentView.getMinLineCount();
  }

  public void setMaxLines(int maxLines)
  {
    m_contentView.setMaxLines(maxLines);
  }

  public int getMaxLines()
  {
    return m_contentView.getMaxLines();
  }

  public void setLineSpacing(int spacing)
  {
    m_contentView.setLineSpacing(spacing);
  }

  public int getLineSpacing()
  {
    return m_contentView.getLineSpacing();
  }

  @Override
  public N4TemplateVerticalAlignment getVerticalAlignment(boolean centerBaseLine)
  {
    N4TemplateVerticalAlignment alignment = super.getVerticalAlignment(centerBaseLine);

    // When the base has no alignment, centered-baseline requests get CENTER and all others get
    // TEXT_BASELINE.
    if (alignment == null)
    {
      if (centerBaseLine)
      {
        alignment = N4TemplateVerticalAlignment.CENTER;
      }
      else
      {
        alignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
      }
    }

    return alignment;
  }
}
