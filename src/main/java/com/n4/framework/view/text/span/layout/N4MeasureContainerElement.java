/*
 * Measures, draws and hit-tests an inline box that holds a chain of child elements, sized by a
 * fixed height, a minimum width and four paddings. measureAndSplit must run before draw or click,
 * because it measures the children and records the content height, the horizontal offset and the
 * box width. draw, click and the position lookups shift textState or lineX by those offsets,
 * recomputing the vertical one against the current line on each call. The box never splits; since
 * ellipsize returns null, line ellipsizing removes it whole.
 */
package com.n4.framework.view.text.span.layout;

import android.graphics.Canvas;

public class N4MeasureContainerElement extends N4MeasureElement
{
  public N4MeasureElement m_firstMeasureElement;
  public N4MeasureElement m_currMeasureElement;
  
  public N4MeasureContainerElement m_prevContainer;
  
  private float m_height;
  private float m_minWidth;
  
  private float m_paddingLeft;
  private float m_paddingTop;
  private float m_paddingRight;
  private float m_paddingBottom;
  
  private float m_contentHeight;
  
  private float m_offX;
  private float m_offY;
  
  public N4MeasureContainerElement(float height, float minWidth, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom)
  {
    m_height = height;
    m_minWidth = minWidth;
    m_paddingLeft = paddingLeft;
    m_paddingTop = paddingTop;
    m_paddingRight = paddingRight;
    m_paddingBottom = paddingBottom;
  }
  
  /**
   * Returns true only when a value differs; if all are equal the fields are left untouched.
   */
  public boolean setData(float height, float minWidth, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom)
  {
    if (m_height != height || m_minWidth != minWidth || m_paddingLeft != paddingLeft || m_paddingTop != paddingTop 
        || m_paddingRight != paddingRight || m_paddingBottom != paddingBottom)
    {
      m_height = height;
      m_minWidth = minWidth;
      m_paddingLeft = paddingLeft;
      m_paddingTop = paddingTop;
      m_paddingRight = paddingRight;
      m_paddingBottom = paddingBottom;

      return true;
    }
    
    return false;
  }
  
  @Override
  public N4MeasureElement createNewMeasureElement(int start, int end)
  {
    return null;
  }
  
  @Override
  public N4MeasureEllipsisElement ellipsize(N4TextLayout textLayout, float dotsWidth, boolean lastMeasure)
  {
    return null;
  }

  
  
  @Override
  public void applyLineSizes(N4TextLayout textLayout, N4LineElement textLine, int maxSumHeight)
  {
    // The box's full height, not its content, competes for the line's cap height.
    if (m_height > textLine.maxCapHeight)
    {
      textLine.maxCapHeight = m_height;
    }
      
    if (Math.round(textLayout.height + textLine.maxCapHeight) > maxSumHeight)
    {
      textLayout.largerThanMaxHeight = true;
    }
  }

  @Override
  public void calcMaxFontSize(N4TextLayout textLayout)
  {
  }

  @Override
  public N4MeasureElement combineWithNextMeasureElement(N4MeasureElement nextMeasureElement)
  {
    return nextMeasureElement;
  }
  
  
  @Override
  public N4MeasureElement measureAndSplit(N4TextLayout textLayout, float maxWidth, boolean newLine, boolean lastElementInLine)
  {
    float addWidth = m_paddingLeft + m_paddingRight;
    
    float measureMaxWidth = maxWidth - addWidth;
    
    N4LineElement tempLine = new N4LineElement();

    for (N4MeasureElement runMeasure = m_firstMeasureElement;runMeasure != null;runMeasure = runMeasure.next)
    {
      // newLine is false, so a child is never handed back, and any result is ignored.
      runMeasure.measureAndSplit(textLayout, measureMaxWidth, false, false);

      // The throwaway line collects the content height, and with Integer.MAX_VALUE as the limit
      // the rounded sum never exceeds it, so measuring never sets largerThanMaxHeight.
      runMeasure.applyLineSizes(textLayout, tempLine, Integer.MAX_VALUE);
      
      addWidth += runMeasure.width;
      
      measureMaxWidth -= runMeasure.width;
    }
    
    m_contentHeight = tempLine.maxCapHeight;
    
    
    
    m_offX = m_paddingLeft;

    // Paddings 4 and 4 plus 30 of children make 38; with a minimum of 50 the content is centred at
    // 4 + 6 = 10 and the width becomes 50.
    if (addWidth < m_minWidth)
    {
      m_offX += (m_minWidth - addWidth) / 2.0f;
      addWidth = m_minWidth;
    }
    
    width = addWidth;
    
    if (width > maxWidth && newLine)
    {
      return this;
    }
    
    return null;
  }

  /**
   * Calculate y offset according to line
   */
  private void calcYOff(N4TextLayout textLayout, N4TextState textState, N4LineElement textLine)
  {
    // The box is centred in a taller line, then raised by half its unused inner height and by the
    // bottom padding. With line cap 20, height 30, paddings 2 and 2 and content 16, this gives 0 −
    // (10 / 2) − 2 = −7.
    if (m_height < textLine.maxCapHeight)
    {
      m_offY = (textLine.maxCapHeight - m_height) / 2.0f;
    }
    else
    {
      m_offY = 0;
    }
    
    m_offY -= ((m_height - m_paddingTop - m_paddingBottom - m_contentHeight) / 2.0f);
    
    m_offY -= m_paddingBottom;
  }

  @Override
  public void draw(int drawType, N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, Canvas canvas)
  {
    calcYOff(textLayout, textState, textLine);
    
    float saveX = textState.x;
    float saveY = textState.y;
    // The children's loop overwrites startElementX, and restoring it lets the line advance x from
    // the box's start by the box width.
    float saveStartX = textState.startElementX;
    
    textState.x += m_offX;
    textState.y += m_offY;
    
    for (N4MeasureElement runMeasure = m_firstMeasureElement;runMeasure != null;runMeasure = runMeasure.next)
    {
      textState.startElementX = textState.x; 
      
      runMeasure.draw(drawType, spannableText, textLayout, textState, textLine, canvas);
      
      textState.x = textState.startElementX + runMeasure.width;
    }
    
    textState.x = saveX;
    textState.y = saveY;
    textState.startElementX = saveStartX;
  }
  
  
  
  @Override
  protected boolean click(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, float xClick, float yClick, boolean longClick)
  {
    calcYOff(textLayout, textState, textLine);
    
    float saveX = textState.x;
    float saveY = textState.y;
    float saveStartX = textState.startElementX;
    
    textState.x += m_offX;
    textState.y += m_offY;

    for (N4MeasureElement runMeasure = m_firstMeasureElement;runMeasure != null;runMeasure = runMeasure.next)
    {
      textState.startElementX = textState.x; 
      
      if (runMeasure.click(spannableText, textLayout, textState, textLine, xClick, yClick, longClick))
      {
        return true;
      }
      
      textState.x = textState.startElementX + runMeasure.width;
    }
    
    textState.x = saveX;
    textState.y = saveY;
    textState.startElementX = saveStartX;

    // Reached only when no child claims the click, after the state has been restored.
    return false;
  }
  
  @Override
  protected int findTextPos(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4LineElement textLine, float lineX, float xClick)
  {
    // Children begin after the left padding and any centring offset.
    lineX += m_offX;
    
    for (N4MeasureElement runMeasure = m_firstMeasureElement;runMeasure != null;runMeasure = runMeasure.next)
    {
      if (xClick >= lineX && xClick <= lineX + runMeasure.width)
      {
        int posRet = runMeasure.findTextPos(spannableText, textLayout, textLine, lineX, xClick);
        
        if (posRet >= 0)
        {
          return posRet;
        }
      }
      
      lineX += runMeasure.width;
    }
    
    return end;
  }
  
  @Override
  protected float getXFromPosition(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4LineElement textLine, float lineX, int pos)
  {
    if (pos < start)
    {
      return lineX;
    }
    
    float posX = lineX + m_offX;
    
    for (N4MeasureElement runMeasure = m_firstMeasureElement;runMeasure != null;runMeasure = runMeasure.next)
    {
      if (pos < runMeasure.start)
      {
        return posX;
      }
      // A position exactly at a child's end falls through to the next child or to the box's right
      // edge, padding and minimum width included.
      if (pos < runMeasure.end)
      {
        return runMeasure.getXFromPosition(spannableText, textLayout, textLine, posX, pos);
      }
      
      posX += runMeasure.width;
    }
    
    return lineX + width;
  }

}
