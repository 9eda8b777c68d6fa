/*
 * Base of every item placed on a line, with a [start, end) text range, a measured width, and
 * prev/next links that form the chains in lines and containers. By default an element never
 * splits, maps between x and position linearly, and draws and clicks nothing.
 */
package com.n4.framework.view.text.span.layout;

import android.graphics.Canvas;

public abstract class N4MeasureElement
{
  public int start;
  public int end;
  public float width;
  public N4MeasureElement prev;
  public N4MeasureElement next;
  
  public final N4MeasureElement setSpan(int start, int end, boolean createNew)
  {
    // A range starting at this end extends it in place, so 0–5 given 5–9 becomes 0–9; any other
    // range comes from createNewMeasureElement, and without createNew the range is replaced.
    if (createNew)
    {
      if (start == this.end)
      {
        this.end = end;  
        
        return this;
      }
      
      return createNewMeasureElement(start, end);
    }
    else
    {
      this.start = start;
      this.end = end;
    }
    
    return this;
  }

  public abstract N4MeasureElement createNewMeasureElement(int start, int end);
  
  public N4MeasureElement measureAndSplit(N4TextLayout textLayout, float maxWidth, boolean newLine, boolean lastElementInLine)
  {
    if (width > maxWidth && newLine)
    {
      return this;
    }
   
    return null;
  }
  
  protected int findTextPos(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4LineElement textLine, float lineX, float xClick)
  {
    // Start 10, end 20, width 50, click 12 past lineX: 12 × 10 / 50 = 2.4, plus 0.5 truncates to
    // 2, giving 12.
    return start + (int)(((xClick - lineX) * (end - start) / width) + 0.5f);
  }
  
  protected float getXFromPosition(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4LineElement textLine, float lineX, int pos)
  {
    return lineX + (width / (end - start)) * (pos - start);
  }
  
  public void draw(int drawType, N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, Canvas canvas)
  {
  }
  
  protected boolean click(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, float xClick, float yClick, boolean longClick)
  {
    return false;
  }
  
  public void applyLineSizes(N4TextLayout textLayout, N4LineElement textLine, int maxSumHeight)
  {
  }

  public void calcMaxFontSize(N4TextLayout textLayout)
  {
  }

  public N4MeasureEllipsisElement ellipsize(N4TextLayout textLayout, float dotsWidth, boolean lastMeasure)
  {
    return null;
  }

  public N4MeasureElement combineWithNextMeasureElement(N4MeasureElement nextMeasureElement)
  {
    return nextMeasureElement;
  }

}
