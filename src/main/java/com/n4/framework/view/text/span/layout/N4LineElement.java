/*
 * Represents one laid-out line as a node in a doubly linked list of lines, and owns a doubly
 * linked chain of measure elements running from firstMeasureElement to lastMeasureElement. During
 * layout, handleNextMeasureElement appends elements while they fit. When an element, or the
 * remainder left after splitting it, does not fit, it asks the layout for a following line and
 * recurses into that line. ellipsize later trims the chain from the tail. Drawing, click handling
 * and position lookups walk the chain left to right, advancing x by each element's width.
 */
package com.n4.framework.view.text.span.layout;

import android.graphics.Canvas;

public class N4LineElement
{
  /**
   * Head and tail of this line's element chain; both are null while the line is empty.
   */
  public N4MeasureElement firstMeasureElement;
  public N4MeasureElement lastMeasureElement;
  
  /**
   * start comes from the first element appended, end from the last one placed or from ellipsize.
   */
  public int start;
  public int end;
  
  public float lineSpacing;
  public float lineWidth;
  /**
   * Maxima raised by each element's applyLineSizes; maxFontHeight belongs to the font that set
   * maxCapHeight.
   */
  public float maxAscent;
  public float maxDescent;
  public float maxCapHeight;
  public float maxContainerHeight;
  public int maxFontHeight;

  /**
   * Turns on once a font with a descriptor has contributed, after which fonts without one no
   * longer change maxCapHeight.
   */
  public boolean fontDescriptorValues;
  
  public N4LineElement prev;
  
  public N4LineElement next;

  /**
   * Handle next measure element. Returns the line holding the end of the element,
   * or null if no new line could be added for the rest of it.
   */
  public N4LineElement handleNextMeasureElement(N4TextLayout textLayout, N4MeasureElement measureElement, int maxWidth, int maxHeight)
  {
    // Saved so the range can be written back if no further line can be made.
    int saveStart = measureElement.start;
    int saveEnd = measureElement.end;
    
    boolean lastElementInLine = textLayout.isNewLineAllowed(); 
    
    // A result other than the element itself means the element, possibly cut down, belongs here
    // and the result is its remainder or null. newLine is true only when the line already holds
    // something, so with maxWidth 100, lineWidth 80 and width 30 the element comes back and moves
    // on, while on an empty line it is placed even when wider, which stops endless recursion.
    N4MeasureElement splitElement = measureElement.measureAndSplit(textLayout, maxWidth - this.lineWidth, firstMeasureElement != null, lastElementInLine);
   
    if (splitElement != measureElement)
    {
      if (firstMeasureElement == null)
      {
        firstMeasureElement = measureElement;
        this.start = measureElement.start;
      }
      else
      {
        lastMeasureElement.next = measureElement;
      }
      
      measureElement.prev = lastMeasureElement;
      
      lastMeasureElement = measureElement;
      
      measureElement.applyLineSizes(textLayout, this, maxHeight);
       
      lineWidth += measureElement.width;
      
      end = measureElement.end;

      // Cuts any stale link so this element is the chain's tail.
      measureElement.next = null;
    
      measureElement = splitElement;
    }
    
    if (measureElement != null)
    {
      N4LineElement newLine = textLayout.addNewLine(this, maxWidth, maxHeight);
      if (newLine != null)
      {
        return newLine.handleNextMeasureElement(textLayout, measureElement, maxWidth, maxHeight);
      }
    
      // The saved range is written back onto the element still pending, and null tells the caller
      // placement stopped.
      measureElement.start = saveStart;
      measureElement.end = saveEnd;
      
      return null;
    }
    
    return this;
  }

  /**
   * Drops elements from the tail until one returns an ellipsis element, re-reads that element's
   * width after its ellipsize call, and appends the ellipsis after it; if none succeeds the line
   * ends empty.
   */
  public void ellipsize(N4TextLayout textLayout, float dotsWidth)
  {
    for (N4MeasureElement runMeasure = lastMeasureElement;runMeasure != null;)
    {
      lineWidth -= runMeasure.width;
      
      N4MeasureElement nextMeasure = runMeasure.prev;
      
      // Provisional end if runMeasure is dropped: the previous element's end, or runMeasure's own
      // start when it was first.
      end = nextMeasure != null ? nextMeasure.end : runMeasure.start;
      
      N4MeasureEllipsisElement newElement = runMeasure.ellipsize(textLayout, dotsWidth, nextMeasure == null);
      
      if (newElement != null)
      {
        lineWidth += runMeasure.width;
        
        if (firstMeasureElement == null)
        {
          this.firstMeasureElement = newElement;
        }
        else
        {
          lastMeasureElement.next = newElement;
        }
        
        newElement.prev = lastMeasureElement;
        lastMeasureElement = newElement;
        
        lineWidth += newElement.width;
        
        end = runMeasure.end;
        newElement.next = null;

        break;
      }
      else
      {
        if (nextMeasure != null)
        {
          runMeasure.prev = null;
          nextMeasure.next = null;
        }
        else
        {
          firstMeasureElement = null;
        }
        lastMeasureElement = nextMeasure;
      }
      
      runMeasure = nextMeasure;
    }
  }

  /**
   * x is reset to each element's start plus its width, so whatever an element does to textState.x
   * while drawing cannot shift the next one.
   */
  public void draw(int drawType, N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4TextState textState, Canvas canvas) 
  {
    textState.startLineDraw(drawType, textLayout, this, canvas);
    
    for (N4MeasureElement runMeasure = firstMeasureElement;runMeasure != null;runMeasure = runMeasure.next)
    {
      textState.startElementX = textState.x; 
      
      runMeasure.draw(drawType, spannableText, textLayout, textState, this, canvas);
      
      textState.x = textState.startElementX + runMeasure.width;
    }
    

    textState.endLineDraw(drawType, textLayout, this, canvas); 
  }

  protected boolean click(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, float xClick, float yClick, boolean longClick)
  {
    textState.startLineClick(textLayout, this, xClick, yClick, longClick);
    
    for (N4MeasureElement runMeasure = firstMeasureElement;runMeasure != null;runMeasure = runMeasure.next)
    {
      textState.startElementX = textState.x; 
      
      if (runMeasure.click(spannableText, textLayout, textState, this, xClick, yClick, longClick))
      {
        return true;
      }
      
      textState.x = textState.startElementX + runMeasure.width;
    }
    
    
    return textState.endLineClick(textLayout, this, xClick, yClick, longClick);
  }

  /**
   * A negative answer from an element means it declined and the walk continues; a click past every
   * element gives end.
   */
  protected int findTextPos(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4LineElement textLine, float lineX, float xClick)
  {
    if (xClick < lineX)
    {
      return start;
    }
    
    for (N4MeasureElement runMeasure = firstMeasureElement;runMeasure != null;runMeasure = runMeasure.next)
    {
      if (xClick >= lineX && xClick <= lineX + runMeasure.width)
      {
        int posRet = runMeasure.findTextPos(spannableText, textLayout, this, lineX, xClick);
        
        if (posRet >= 0)
        {
          return posRet;
        }
      }
      
      lineX += runMeasure.width;
    }
    
    return end;
  }

  /**
   * A position in a gap before an element gives that element's left edge; one past all elements
   * gives the right edge lineX + lineWidth.
   */
  protected float getXFromPosition(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4LineElement textLine, float lineX, int pos)
  {
    if (pos < start)
    {
      return lineX;
    }
    
    float posX = lineX;
    
    for (N4MeasureElement runMeasure = firstMeasureElement;runMeasure != null;runMeasure = runMeasure.next)
    {
      if (pos < runMeasure.start)
      {
        return posX;
      }
      if (pos <= runMeasure.end)
      {
        return runMeasure.getXFromPosition(spannableText, textLayout, this, posX, pos);
      }
      
      posX += runMeasure.width;
    }
    
    return lineX + lineWidth;
  }

}
