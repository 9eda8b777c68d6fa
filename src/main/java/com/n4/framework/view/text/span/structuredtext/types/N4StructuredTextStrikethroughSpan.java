/*
 * Draws a strikethrough over strike tags through a cached N4TextLayoutStrikethroughSpan. A
 * non-empty scan range reuses or creates that span and tells updateSpan when it is new. An empty
 * range drops the cached object, so the next non-empty update creates a fresh one and passes true.
 */
package com.n4.framework.view.text.span.structuredtext.types;

import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.N4TextLayoutSpan;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutStrikethroughSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextBaseSpan;

public class N4StructuredTextStrikethroughSpan extends N4StructuredTextBaseSpan implements N4TextLayoutSpan
  {
  public N4StructuredTextStrikethroughSpan()
  {
    super("strike");
  }

  private N4TextLayoutStrikethroughSpan m_strikethroughSpan;
  
  @Override
  public void onUpdateLayoutSpans(Object i_oSpannable, N4TextLayout i_oTextLayout, N4TextLayoutSpannableText i_oSpannableText)
  {
    if (getScanStartPos() != getScanEndPos())
    {
      boolean bNewSpan = false;
      if (m_strikethroughSpan == null)
      {
        m_strikethroughSpan = new N4TextLayoutStrikethroughSpan(0);
        bNewSpan = true;
      }
      
      // The empty check uses the scan positions, while the applied range uses getStartPos and
      // getEndPos.
      i_oSpannableText.updateSpan(m_strikethroughSpan, getStartPos(), getEndPos(), bNewSpan);
    }
    else
    {
      // empty span, delete it
      m_strikethroughSpan = null;
    }
  }
}
