package com.n4.framework.view.text.span.structuredtext.types;

public class N4StructuredTextSmallSpan extends N4StructuredTextBaseFontSpan
  {
  public N4StructuredTextSmallSpan()
  {
    super("small");
  }

  @Override
  public void onApplyStructuredTextFontTransition(N4StructureTextFontStyleState i_oFontTextState, boolean i_bEnd)
  {
    if (!i_bEnd)
    {
      i_oFontTextState.emphasized = Boolean.FALSE;
    }
  }
}
