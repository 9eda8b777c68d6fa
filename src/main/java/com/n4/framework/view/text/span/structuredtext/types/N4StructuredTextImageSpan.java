package com.n4.framework.view.text.span.structuredtext.types;

import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.N4TextLayoutSpan;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutIconSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextBaseSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextExportScanner;

public class N4StructuredTextImageSpan extends N4StructuredTextBaseSpan implements N4TextLayoutSpan
  {
  private String m_src;
  
  public N4StructuredTextImageSpan(String i_sSrc)
  {
    super("img");
    m_src = i_sSrc;
  }

  @Override
  public void exportStart(N4StructuredTextExportScanner i_oScanner, StringBuilder io_oBuilder)
  {
    addStartTagStart(io_oBuilder, m_tagName);
    addStartTagAttr(io_oBuilder, "src", m_src);
    addStartTagEndEmpty(io_oBuilder);
    i_oScanner.setIgnoreText(true);
  }
  
  @Override
  public void exportEnd(N4StructuredTextExportScanner i_oScanner, StringBuilder io_oBuilder)
  {
    i_oScanner.setIgnoreText(false);
  }

  private N4TextLayoutIconSpan m_iconSpan;

  @Override
  public void onUpdateLayoutSpans(Object i_oSpannable, N4TextLayout i_oTextLayout, N4TextLayoutSpannableText i_oSpannableText)
  {
    if (m_src.startsWith("icon://"))
    {
      String sIconText = m_src.substring(7);
      
      // An empty scan range drops the cached icon span. A non-empty range reuses or creates it,
      // and bNewSpan tells updateSpan whether this object is being added for the first time.
      if (getScanStartPos() != getScanEndPos())
      {
        boolean bNewSpan = false;
        if (m_iconSpan == null)
        {
          bNewSpan = true;
          m_iconSpan = new N4TextLayoutIconSpan(sIconText, false);
        }
        else
        {
          m_iconSpan.setIconText(sIconText);
        }
        
        i_oSpannableText.updateSpan(m_iconSpan, getStartPos(), getEndPos(), bNewSpan);
      }
      else
      {
        // empty span, delete it
        m_iconSpan = null;
      }
    }
    else
    {
      // A src without the icon prefix produces no icon span.
      m_iconSpan = null;
    }
  }
}
