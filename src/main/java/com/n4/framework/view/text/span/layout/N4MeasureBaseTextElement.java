/*
 * Base for measure elements that render a run of text in one font, tying the element's [start,
 * end) range to the Android Paint held by fontData. The static helpers feed font metrics into the
 * current line and the layout, and subclasses can call them with other font data. Drawing and
 * clicking delegate to the spannable text's transition scan. The nested scanners install this
 * element's font into the shared N4TextState, move textState.x to each transition offset using
 * measureToPos, and forward span start, apply and end events. Text itself is painted only between
 * transitions.
 */
package com.n4.framework.view.text.span.layout;

import android.graphics.Canvas;

import com.n4.framework.view.text.N4FontData;
import com.n4.framework.view.text.span.N4ScanTransitionsHandler;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionSpan;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutClickableSpan;

public abstract class N4MeasureBaseTextElement extends N4MeasureElement
{
  public CharSequence text;
  public N4FontData fontData;
  
  public N4MeasureBaseTextElement(N4FontData fontData, CharSequence text, int start, int end)
  {
    this.fontData = fontData;
    this.text = text;
    this.start = start;
    this.end = end;
  }

  protected final static void internal_applyLineSizes(N4TextLayout textLayout, N4LineElement textLine, int maxSumHeight, N4FontData fontData)
  {
    boolean fontDescriptorFound = fontData.fontDescriptor != null;
    
    // The condition admits a font with a descriptor, or one without while the line has none, so
    // the line's flag can only turn on. The font with the largest admitted cap height also sets
    // maxFontHeight as its rounded unscaled fontHeight.
    if (fontDescriptorFound || fontDescriptorFound == textLine.fontDescriptorValues)
    {
      textLine.fontDescriptorValues = fontDescriptorFound;
    
      if (fontData.capHeight > textLine.maxCapHeight)
      {
        textLine.maxCapHeight = fontData.capHeight;
        textLine.maxFontHeight = Math.round(textLayout.getViewOptions().unscaleFloat(fontData.fontHeight));
      }
      
      // Layout height plus line cap height, rounded: for example 90.4 + 10 rounds to 100, which
      // flags only when maxSumHeight is below 100.
      if (Math.round(textLayout.height + textLine.maxCapHeight) > maxSumHeight)
      {
        textLayout.largerThanMaxHeight = true;
      }
    }
    
    // Ascent and descent take the maximum over every font, descriptor or not.
    if (fontData.ascent > textLine.maxAscent)
    {
      textLine.maxAscent = fontData.ascent;
    }
    if (fontData.descent > textLine.maxDescent)
    {
      textLine.maxDescent = fontData.descent;
    }
  }

  @Override
  public void applyLineSizes(N4TextLayout textLayout, N4LineElement textLine, int maxSumHeight)
  {
   internal_applyLineSizes(textLayout, textLine, maxSumHeight, fontData);
  }
  
  
  protected final static void internal_calcMaxFontSize(N4TextLayout textLayout, N4FontData fontData)
  {
    boolean fontDescriptorFond = fontData.fontDescriptor != null;

    
    // Only fonts with a descriptor count; the one with the largest cap height sets both
    // maxCapHeight and the rounded unscaled maxFontSize.
    if (fontDescriptorFond && fontData.capHeight > textLayout.maxCapHeight)
    {
      textLayout.maxCapHeight = fontData.capHeight;
      textLayout.maxFontSize = Math.round(textLayout.getViewOptions().unscaleFloat(fontData.fontHeight));
    }
  }

  @Override
  public void calcMaxFontSize(N4TextLayout textLayout)
  {
   internal_calcMaxFontSize(textLayout, fontData);
  }

  public float measureToPos(int textPos)
  {
    // Both ends skip measuring, so they agree exactly with the width used in layout; inner
    // positions are measured over text[start, textPos) with the font's paint.
    if (textPos == end)
    {
      return width;
    }
    else if (textPos == start)
    {
      return 0;
    }
    
    return fontData.paint.measureText(text, start, textPos);
  }

  public void drawText(N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, CharSequence text, int start, int end, Canvas canvas)
  {
    // Draws text[start, end) at the current textState.x and y; the draw scanner calls this
    // overridable hook.
    drawTextInternal(textState, text, textState.y, start, end, canvas);
  }

  /**
   * Draw text
   */
  protected void drawTextInternal(N4TextState textState, CharSequence text, float y, int start, int end, Canvas canvas) 
  {
    // Both branches paint with textState.paint, which the scanners set to this element's font
    // paint.
    if (textState.shadowType != null)
    {
      textState.getGraphics(canvas).drawText(text, start, end, textState.x, y, textState.paint, textState.shadowType);
    
    }
    else
    {
      canvas.drawText(text, start, end, textState.x, y, textState.paint);
    }
  }
  
  public void draw(int drawType, N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, Canvas canvas) 
  {
    super.draw(drawType, spannableText, textLayout, textState, textLine, canvas);
    
    // Each drawType pass looks up its own span class, so a pass only sees spans of its kind within
    // [start, end).
    Class spanType = N4TextLayout.getDrawTransitionType(drawType);
    
    spannableText.scanTransitions(new N4TextDrawTransitionScanner(drawType, textLayout, textState, textLine, this, canvas), spanType, start, end);
  }

  protected boolean click(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, float xClick, float yClick, boolean longClick)
  {
    N4TextClickTransitionScanner textScanner = new N4TextClickTransitionScanner(textLayout, textState, textLine, this, xClick, yClick, longClick);
    
    spannableText.scanTransitions(textScanner, N4TextLayoutClickableSpan.class, start, end);
    
    if (textScanner.isClicked())
    {
      return true;
    }    
    return super.click(spannableText, textLayout, textState, textLine, xClick, yClick, longClick);
  }
  
  /**
   * Snaps to the nearer end: with width 40, a click 25 past lineX lies beyond the midpoint 20 and
   * gives end, while 15 gives start. It never returns a negative value, so the line's search stops
   * here.
   */
  protected int findTextPos(N4TextLayoutSpannableText spannableText, N4TextLayout textLayout, N4LineElement textLine, float lineX, float xClick)
  {
    return xClick - lineX > width / 2 ? end : start;
  }
  
  
  /**
   * m_clicked latches after the first transition whose endTransitionClickApply reports a hit, and
   * every later callback is then skipped so no other span receives click state.
   */
  private final static class N4TextClickTransitionScanner implements N4ScanTransitionsHandler<N4TextLayoutClickableSpan> 
  {
    private N4TextLayout m_textLayout;
    private N4TextState m_textState;
    private N4LineElement m_textLine;
    private N4MeasureBaseTextElement m_measureTextElement;
    private float m_xClick;
    private float m_yClick; 
    /**
     * Carries the long-click flag.
     */
    private boolean m_extended;
    private boolean m_clicked;
    
    public N4TextClickTransitionScanner(N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, N4MeasureBaseTextElement measureTextElement, float xClick, float yClick, boolean extended)
    {
      m_textLayout = textLayout;
      m_textState = textState;
      m_textLine = textLine;
      m_measureTextElement = measureTextElement;
      m_xClick = xClick;
      m_yClick = yClick;
      m_extended = extended;
      
      // Installing the font at construction gives textState the right paint before the scan's
      // first callback.
      textState.fontData = measureTextElement.fontData;
      textState.paint = textState.fontData.paint;
    }
    
    /**
     * Moves x to the transition: the element's left edge plus the measured width up to textPos.
     */
    protected void onHandleTextPos(int textPos)
    {
      m_textState.x = m_textState.startElementX + m_measureTextElement.measureToPos(textPos);
    }

    @Override
    public void onScanTransitionApplyStart(int textPos)
    {
      if (!m_clicked)
      {
        onHandleTextPos(textPos);
        m_textState.startTransitionClickApply(m_textLayout, m_textLine, m_measureTextElement, m_xClick, m_yClick, m_extended);
      }
    }
    
    @Override
    public void onScanTransitionApplySpan(N4TextLayoutClickableSpan span, int nextSpanStart, boolean nextSpan)
    {
      if (!m_clicked)
      {
        span.onTransitionClickApplyState(m_textLayout, m_textState, m_textLine, m_measureTextElement);
      }
    }
    
    @Override
    public void onScanTransitionApplyEnd(int currStart)
    {
      if (!m_clicked)
      {
        if (m_textState.endTransitionClickApply(m_textLayout, m_textLine, m_measureTextElement, m_xClick, m_yClick, m_extended))
        {
          m_clicked = true;
        }
      }
    }

    @Override
    public void onScanBetweenTransitions(int start, int end)
    {
    }

    @Override
    public void onScanTransitionsSpanStart(N4TextLayoutClickableSpan span, int start)
    {
      if (!m_clicked)
      {
        span.onTransitionClickStart(m_textLayout, m_textState, m_textLine, m_measureTextElement);
      }
    }

    @Override
    public void onScanTransitionsSpanEnd(N4TextLayoutClickableSpan span, int start)
    {
      if (!m_clicked)
      {
        span.onTransitionClickEnd(m_textLayout, m_textState, m_textLine, m_measureTextElement);
      }
    }

    public boolean isClicked() 
    {
      return m_clicked;
    }
  }
  
  /**
   * For each transition, x is moved first, then start, apply and end events go to the state and
   * the spans.
   */
  private final static class N4TextDrawTransitionScanner implements N4ScanTransitionsHandler<N4TextTransitionSpan> 
  {
    private int m_drawTransitionType;
    private N4TextLayout m_textLayout;
    private N4TextState m_textState;
    private N4LineElement m_textLine;
    private N4MeasureBaseTextElement m_measureTextElement;
    private Canvas m_canvas;
    
    public N4TextDrawTransitionScanner(int drawTransitionType, N4TextLayout textLayout, N4TextState textState, N4LineElement textLine, N4MeasureBaseTextElement measureTextElement, Canvas canvas)
    {
      m_drawTransitionType = drawTransitionType;
      m_textLayout = textLayout;
      m_textState = textState;
      m_textLine = textLine;
      m_measureTextElement = measureTextElement;
      m_canvas = canvas;
      
      textState.fontData = measureTextElement.fontData;
      textState.paint = textState.fontData.paint;
    }
    
    protected void onHandleTextPos(int textPos)
    {
      m_textState.x = m_textState.startElementX + m_measureTextElement.measureToPos(textPos);
    }

    @Override
    public void onScanTransitionApplyStart(int textPos)
    {
      onHandleTextPos(textPos);
      m_textState.startTransitionApply(m_drawTransitionType, m_textLayout, m_textLine, m_measureTextElement, m_canvas);
    }
    
    @Override
    public void onScanTransitionApplySpan(N4TextTransitionSpan span, int nextSpanStart, boolean nextSpan)
    {
      span.onTransitionApplyState(m_textLayout, m_textState, m_textLine, m_measureTextElement, m_canvas);
    }
    
    @Override
    public void onScanTransitionApplyEnd(int currStart)
    {
      m_textState.endTransitionApply(m_drawTransitionType, m_textLayout, m_textLine, m_measureTextElement, m_canvas);
    }

    @Override
    public void onScanBetweenTransitions(int start, int end)
    {
      // Glyphs are painted only in the pass with draw type 4; other passes just forward span
      // events.
      if (m_drawTransitionType == 4)
      {
        m_measureTextElement.drawText(m_textLayout, m_textState, m_textLine, m_measureTextElement.text, start, end, m_canvas);
      }
    }

    @Override
    public void onScanTransitionsSpanStart(N4TextTransitionSpan span, int start)
    {
      span.onTransitionStart(m_textLayout, m_textState, m_textLine, m_measureTextElement, m_canvas);
    }

    @Override
    public void onScanTransitionsSpanEnd(N4TextTransitionSpan span, int start)
    {
      span.onTransitionEnd(m_textLayout, m_textState, m_textLine, m_measureTextElement, m_canvas);
    }

  }
  
}
