/*
 * Represents an a tag with an href. It acts as a font span that sets the link flag for style
 * lookup, adds a clickable layout span over its range, and handles clicks on it.
 * onUpdateLayoutSpans stores the spannable it receives, and onTextClick later reads it to reach
 * the StructuredText behind it. A click before any layout update finds no text and falls through
 * to printing.
 */
package com.n4.framework.view.text.span.structuredtext.types;

import com.n4.framework.text.StructuredText;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.text.span.N4SpannableString;
import com.n4.framework.view.text.span.layout.N4TextClickListener;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutClickableSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextExportScanner;

public class N4StructuredTextLinkSpan extends N4StructuredTextBaseFontSpan implements N4TextClickListener
  {
  private String m_href;
  private N4TextLayoutClickableSpan m_clickableSpan;
  private Object m_originalText;
  
  public N4StructuredTextLinkSpan(String i_sHref)
  {
    super("a");
    m_href = i_sHref;
  }
  
  @Override
  public void exportStart(N4StructuredTextExportScanner i_oScanner, StringBuilder io_oBuilder)
  {
    addStartTagStart(io_oBuilder, m_tagName);
    addStartTagAttr(io_oBuilder, "href", m_href);
    addStartTagEnd(io_oBuilder);
  }

  @Override
  public void onApplyStructuredTextFontTransition(N4StructureTextFontStyleState i_oFontTextState, boolean i_bEnd)
  {
    if (!i_bEnd)
    {
      i_oFontTextState.link = true;
    }
  }
  
  @Override
  public void onUpdateLayoutSpans(Object i_oSpannable,
      N4TextLayout i_oTextLayout, N4TextLayoutSpannableText i_oSpannableText)
  {
    // The superclass applies the font, character style and effect spans before the clickable span
    // is handled.
    super.onUpdateLayoutSpans(i_oSpannable, i_oTextLayout, i_oSpannableText);
    
    m_originalText = i_oSpannable;

    // The clickable span uses the scan positions, while the font children use getStartPos and
    // getEndPos.
    int nStartPos = getScanStartPos();
    int nEndPos = getScanEndPos();
    
    if (nStartPos != nEndPos)
    {
      boolean bNewSpan = false;
  
      if (m_clickableSpan == null)
      {
        bNewSpan = true;
        m_clickableSpan = new N4TextLayoutClickableSpan(this);
      }
      
      i_oSpannableText.updateSpan(m_clickableSpan, nStartPos, nEndPos, bNewSpan);
    }
    else
    {
      m_clickableSpan = null;
    }
  }

  @Override
  public boolean onTextClick(float i_nX, float i_nY)
  {
    if (m_originalText instanceof N4SpannableString)
    {
      Object oOriginal = ((N4SpannableString)m_originalText).getOriginalText();
      
      if (oOriginal instanceof StructuredText)
      {
        if (StringHelper.toLowerCaseAscii(m_href).startsWith("action://"))
        {
          StructuredText oStructuredText = (StructuredText)oOriginal;
          String sAction = m_href.substring(9);
          oStructuredText.onAction.apply(sAction);
          return true;
        }
      }
    }
    
    // Any other href, or a spannable that is not an N4SpannableString over StructuredText, is only
    // printed, and the click is still reported as handled.
    System.out.println("Click: " + m_href);
    return true;
  }
}
