/*
 * Badge cell tagged as floating through N4TemplateFloatingCell; the single-argument constructor
 * uses the NORMAL display mode, and both pass the mode to the badge base class.
 */
package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;

public class N4TemplateFloatingBadgeCellView extends N4TemplateBadgeCellView implements N4TemplateFloatingCell
{
  public N4TemplateFloatingBadgeCellView(Context context)
  {
    this(context, RibbonAndBadgeCellDisplayMode.NORMAL);
  }

  public N4TemplateFloatingBadgeCellView(Context context, RibbonAndBadgeCellDisplayMode mode)
  {
    super(context, mode);
  }

}
