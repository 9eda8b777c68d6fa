/*
 * Marks text inside em tags as emphasized by setting the shared font state to TRUE; an ending
 * transition leaves it unchanged.
 */
package com.n4.framework.view.text.span.structuredtext.types;

public class N4StructuredTextEMSpan extends N4StructuredTextBaseFontSpan
  {
  public N4StructuredTextEMSpan()
  {
    super("em");
  }

  @Override
  public void onApplyStructuredTextFontTransition(N4StructureTextFontStyleState i_oFontTextState, boolean i_bEnd)
  {
    if (!i_bEnd)
    {
      i_oFontTextState.emphasized = Boolean.TRUE;
    }
  }
}
