/*
 * Resolves a structured-text style config (font, character style and an optional shadow effect)
 * for a tagged span and mirrors it into layout spans over the same range. getStructuredTextConfig
 * scans the font spans at one position. Each span writes its emphasis or link flag into a shared
 * state object, and the structured-text layout's style handler then returns the matching config.
 * On each layout update, onUpdateLayoutSpans first rebuilds or reuses the three child spans
 * through updateSpans, then positions each non-null child and forwards the update to it.
 * Subclasses only decide how their tag changes the shared state.
 */
package com.n4.framework.view.text.span.structuredtext.types;

import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4StructuredTextBoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.view.text.span.N4BaseSpannable;
import com.n4.framework.view.text.span.N4ScanTransitionsHandler;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.N4TextCharacterStyleSpan;
import com.n4.framework.view.text.span.layout.types.N4TextConfigFontSpan;
import com.n4.framework.view.text.span.layout.types.N4TextEffectSpan;
import com.n4.framework.view.text.span.layout.types.N4TextLayoutSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextBaseSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextLayout;

public abstract class N4StructuredTextBaseFontSpan extends N4StructuredTextBaseSpan implements N4TextLayoutSpan
  {
  public N4StructuredTextBaseFontSpan(String sTagName)
  {
    super(sTagName);
  }
  
  /**
   * Returns null for any spannable that is not an N4BaseSpannable, and updateSpans and the mark
   * span treat that as no config. Otherwise i_oTextLayout is cast to N4StructuredTextLayout
   * without a check, so callers must pass that layout type.
   */
  public static final N4StructuredTextBoxType.N4TextConfig getStructuredTextConfig(Object i_oSpannable, N4TextLayout i_oTextLayout, int i_nSearchPos)
  {
    if (!(i_oSpannable instanceof N4BaseSpannable))
    {
      return null;
    }
    
    N4StructuredTextLayout oStructuredTextLayout = (N4StructuredTextLayout)i_oTextLayout;
    
    N4StructureTextFontStyleState oFontTextState = new N4StructureTextFontStyleState();
    
    N4StructuredTextFontScanner oScanner = new N4StructuredTextFontScanner(oFontTextState);
    
    N4BaseSpannable oSpannable = (N4BaseSpannable)i_oSpannable;
    // Start and end are both i_nSearchPos and the span class is N4StructuredTextBaseFontSpan, so
    // the scanner's callbacks fill oFontTextState from the font spans found at that single point.
    oSpannable.scanTransitions(oScanner, N4StructuredTextBaseFontSpan.class, i_nSearchPos, i_nSearchPos);
   
    // emphasized stays null when no span set it, so the handler gets three cases: TRUE from em,
    // FALSE from small, and null for neither.
    return oStructuredTextLayout.structuredTextStyleHandler.applyConfig(oFontTextState.emphasized, oFontTextState.link);
  }
  
  /**
   * Mutable state shared between the scanner and each span's onApplyStructuredTextFontTransition.
   * emphasized is a Boolean so that null can mean unset.
   */
  static final class N4StructureTextFontStyleState
  {
    public Boolean emphasized;
    public boolean link;
    
    /**
     * Resets both fields at the start of each apply pass, so values from an earlier pass never
     * carry over. If em and small both apply in one pass, the one applied later wins.
     */
    public void startTransitionApply()
    {
      link = false;
      emphasized = null;      
    }
    
    public void endTransitionApply()
    {
    }
  }
  
  /**
   * Forwards only the apply-phase callbacks. Apply start resets the state, each applied span
   * writes into it, and apply end does nothing. Span start, span end and between-transition
   * callbacks are ignored.
   */
  private static final class N4StructuredTextFontScanner implements N4ScanTransitionsHandler<N4StructuredTextBaseFontSpan>
  {
    private N4StructureTextFontStyleState m_fontTextState;
    
    public N4StructuredTextFontScanner(N4StructureTextFontStyleState i_oFontTextState)
    {
      m_fontTextState = i_oFontTextState;
    }
    
    @Override
    public void onScanTransitionsSpanStart(N4StructuredTextBaseFontSpan value, int pos)
    {
    }

    @Override
    public void onScanTransitionApplyStart(int pos)
    {
      m_fontTextState.startTransitionApply();      
    }

    @Override
    public void onScanTransitionApplySpan(N4StructuredTextBaseFontSpan value, int pos, boolean end)
    {
      value.onApplyStructuredTextFontTransition(m_fontTextState, end);
    }

    @Override
    public void onScanTransitionApplyEnd(int pos)
    {
      m_fontTextState.endTransitionApply();      
    }

    @Override
    public void onScanBetweenTransitions(int startPos, int endPos)
    {
    }

    @Override
    public void onScanTransitionsSpanEnd(N4StructuredTextBaseFontSpan value, int pos)
    {
    }
  }
  
  /**
   * Called through the scanner for each font span in an apply pass, with that pass's end flag.
   * Implementations record their tag's effect on the shared state.
   */
  public abstract void onApplyStructuredTextFontTransition(N4StructureTextFontStyleState i_oFontTextState, boolean i_bEnd);
  
  /**
   * Child layout spans are cached across updates and reused by setting new values on them. All
   * three become null when no config is found.
   */
  private N4TextConfigFontSpan m_fontSpan;
  private N4TextCharacterStyleSpan m_characterStyleSpan;
  private N4TextEffectSpan m_textEffectSpan;
  
  private void updateSpans(Object i_oSpannable, N4TextLayout i_oTextLayout)
  {
    // The config is looked up at the scan start position, so the style found at the span's first
    // character decides the whole range.
    N4StructuredTextBoxType.N4TextConfig oJsonConfig = getStructuredTextConfig(i_oSpannable, i_oTextLayout, getScanStartPos());
    
    if (oJsonConfig == null)
    {
      // no config..
      m_fontSpan = null;
      m_characterStyleSpan = null;
      m_textEffectSpan = null;
      return;
    }
    
    N4Font oFont = oJsonConfig.get_font();

    if (m_fontSpan == null)
    {
      m_fontSpan = new N4TextConfigFontSpan(oFont);
    }
    else
    {
      m_fontSpan.setFont(oFont);
    }
    
    N4CharacterStyle oCharacterStyle = oJsonConfig.get_characterStyle();
    
    if (m_characterStyleSpan == null)
    {
      m_characterStyleSpan = new N4TextCharacterStyleSpan(oCharacterStyle);
    }
    else
    {
      m_characterStyleSpan.initFromCharacterStyle(oCharacterStyle);
    }

    // member 2 is the effect; 1 means no effect
    int nEffect = oJsonConfig.has(2) ? oJsonConfig.get_effect() : 1;
    
    if (nEffect != 1)
    {
      N4ShadowType oShadowType = getShadowType(i_oTextLayout, nEffect);
      // A null shadow comes from effect ids that map to a negative shadow index or to a missing
      // definition, and it drops the effect span just like effect 1 does.
      if (oShadowType != null)
      {
        if (m_textEffectSpan == null)
        {
          m_textEffectSpan = new N4TextEffectSpan(oShadowType);
        }
        else
        {
          m_textEffectSpan.setShadow(oShadowType);
        }
      }
      else
      {
        m_textEffectSpan = null;
      }
    }
    else
    {
      m_textEffectSpan = null;
    }
  }

  /**
   * Maps an icon effect id to a shadow definition from the layout's view options. Returns null for
   * id 1 or when getIconEffectShadowDefinitionId gives a negative index.
   */
  private static N4ShadowType getShadowType(N4TextLayout i_oTextLayout, int i_nIconEffect)
  {
    if (i_nIconEffect != 1)
    {
      int nShadowIndex = N4UIDLTypes.getIconEffectShadowDefinitionId(i_nIconEffect);
      if (nShadowIndex >= 0)
      {
        return i_oTextLayout.viewOptions.getShadowConfig().getShadowDefinition(nShadowIndex);
      }
    }
    
    return null;
  }

  @Override
  public void onUpdateLayoutSpans(Object i_oSpannable, N4TextLayout i_oTextLayout, N4TextLayoutSpannableText i_oSpannableText)
  {
    // Must run first so the child spans reflect the current config. Each child then gets this
    // span's start and end and receives the same update call.
    updateSpans(i_oSpannable, i_oTextLayout);
    
    int nStartPos = getStartPos();
    int nEndPos = getEndPos();
    
    if (m_fontSpan != null)
    {
      m_fontSpan.setSpan(nStartPos, nEndPos);
      m_fontSpan.onUpdateLayoutSpans(i_oSpannable, i_oTextLayout, i_oSpannableText);
    }
    
    if (m_characterStyleSpan != null)
    {
      m_characterStyleSpan.setSpan(nStartPos, nEndPos);
      m_characterStyleSpan.onUpdateLayoutSpans(i_oSpannable, i_oTextLayout, i_oSpannableText);
    }
    
    if (m_textEffectSpan != null)
    {
      m_textEffectSpan.setSpan(nStartPos, nEndPos);
      m_textEffectSpan.onUpdateLayoutSpans(i_oSpannable, i_oTextLayout, i_oSpannableText);
    }
  }
}
