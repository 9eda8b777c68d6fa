/*
 * Represents a mark tag whose style name selects a status or highlight background color. The
 * constructor converts the style to a key once. Each layout update looks up the structured-text
 * config at the span's scan start and reads the color stored under that key. It resolves that
 * color to ARGB through the view's color list and applies it through a reused background span.
 */
package com.n4.framework.view.text.span.structuredtext.types;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.generated.N4StructuredTextBoxType;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.N4TextLayoutSpan;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutTextBackgroundSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextBaseSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextExportScanner;

public class N4StructuredTextMarkSpan extends N4StructuredTextBaseSpan implements N4TextLayoutSpan
  {
  public N4StructuredTextMarkSpan(String i_sStyle)
  {
    super("mark");
    m_style = i_sStyle;
    m_configStatusAndHighlightColorsKey = getMarkStatusKey(m_style);
  }
  
  /**
   * Maps known style names to keys 1 to 8 and 10. Any other name, including null, falls back to 9,
   * the highlight key; for example, "golden" gives 10 and "teal" gives 6.
   */
  public static int getMarkStatusKey(String i_sStyle)
  {
    if ("inactive".equals(i_sStyle))
    {
      return 1;
    }
    if ("normal".equals(i_sStyle))
    {
      return 2;
    }
    if ("allgood".equals(i_sStyle))
    {
      return 3;
    }
    if ("warning".equals(i_sStyle))
    {
      return 4;
    }
    if ("problem".equals(i_sStyle))
    {
      return 5;
    }
    if ("teal".equals(i_sStyle))
    {
      return 6;
    }
    if ("glue".equals(i_sStyle))
    {
      return 7;
    }
    if ("purple".equals(i_sStyle))
    {
      return 8;
    }
    if ("golden".equals(i_sStyle))
    {
      return 10;
    }
    
    // highlight
    return 9;
  }

  private String m_style;
  private int m_configStatusAndHighlightColorsKey;
  
  private N4TextLayoutTextBackgroundSpan m_backgroundSpan = null;

  @Override
  public void exportStart(N4StructuredTextExportScanner i_oScanner, StringBuilder io_oBuilder)
  {
    addStartTagStart(io_oBuilder, m_tagName);
    addStartTagAttr(io_oBuilder, "style", m_style);
    addStartTagEnd(io_oBuilder);
  }

  @Override
  public void onUpdateLayoutSpans(Object i_oSpannable, N4TextLayout i_oTextLayout, N4TextLayoutSpannableText i_oSpannableText)
  {
    N4StructuredTextBoxType.N4TextConfig oJsonConfig = N4StructuredTextBaseFontSpan.getStructuredTextConfig(i_oSpannable, i_oTextLayout, getScanStartPos());

    // Without a config the color stays 0, but the background span is still created and updated.
    // Unlike the other spans in these files, no empty-range check removes it.
    int nColor = 0; // no background color
    
    if (oJsonConfig != null)
    {
      N4Color oColor = (N4Color)oJsonConfig.get_statusAndHighlightColors().get(m_configStatusAndHighlightColorsKey);
      nColor = oColor.getARGBColor(i_oTextLayout.getViewOptions().getColorList());
    }

    boolean bNewSpan = false;
    
    if (m_backgroundSpan == null)
    {
      m_backgroundSpan = new N4TextLayoutTextBackgroundSpan(nColor);
      bNewSpan = true;
    }
    else
    {
      m_backgroundSpan.setBackgroundColor(nColor);
    }
    
    // The range comes from getStartPos and getEndPos, not the scan positions used for the config
    // lookup.
    i_oSpannableText.updateSpan(m_backgroundSpan, getStartPos(), getEndPos(), bNewSpan);
  }
}
