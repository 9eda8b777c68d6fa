/*
 * Wraps a single complex-value widget in a template content cell. setTextValue or setIconValue
 * creates the widget and must run before any member that delegates to it, including
 * onUpdateConfig, the line and status accessors and isEmpty. Configuration arrives through
 * updateViewWithConfig as the ComplexValueCell section, whose ComplexValue part is forwarded to
 * the widget. Width comes from the content-cell helper for m_cellSize, and getBaseHeight measures
 * the cell at that width to report its height.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4TemplateComplexValueCellType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ComplexValueView;

public class N4TemplateComplexValueCellView extends N4FlowLayout implements N4TemplateCellBaseContentAPI
{
  private CellSize m_cellSize;
  private CellSize m_minCellSize = CellSize.NONE;
  private CellSize m_maxCellSize = CellSize.NONE;

  private N4ComplexValueView m_complexValueView;

  private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;

  /**
   * Double-line flag given at construction; it reaches a widget only when setTextValue or
   * setIconValue creates one, and afterwards setStateDoubleLine changes the widget directly.
   */
  private boolean m_stateDoubleLine;

  public N4TemplateComplexValueCellView(Context context, N4TemplateCellBaseContentAPI.CellSize cellSize, boolean doubleline)
  {
    super(context);


    m_cellSize = cellSize;
    m_stateDoubleLine = doubleline;

  }

  /**
   * Builds the widget from primary text, additional text and a value; if a box config is already
   * present its ComplexValue section is applied at once, otherwise onUpdateConfig styles the
   * widget later.
   */
  public void setTextValue(String primaryText, String additionalText, String value)
  {
    m_complexValueView = new N4ComplexValueView(getContext(), primaryText, additionalText, value);
    m_complexValueView.setStateDoubleLine(m_stateDoubleLine);
    addView(m_complexValueView);

    N4TemplateComplexValueCellType complexValueCfg = (N4TemplateComplexValueCellType) getBoxConfig();
    if (complexValueCfg != null)
    {
      m_complexValueView.updateConfig(complexValueCfg.get_ComplexValue());
    }
  }

  /**
   * Same flow as setTextValue, with an icon in place of additional text and value.
   */
  public void setIconValue(String primaryText, String icon)
  {
    m_complexValueView = new N4ComplexValueView(getContext(), primaryText, icon);
    m_complexValueView.setStateDoubleLine(m_stateDoubleLine);
    addView(m_complexValueView);

    N4TemplateComplexValueCellType complexValueCfg = (N4TemplateComplexValueCellType) getBoxConfig();
    if (complexValueCfg != null)
    {
      m_complexValueView.updateConfig(complexValueCfg.get_ComplexValue());
    }
  }

  /**
   * These accessors delegate to the widget, so they need one created by setTextValue or
   * setIconValue first.
   */
  public void setStateDoubleLine(boolean doubleLine)
  {
    m_complexValueView.setStateDoubleLine(doubleLine);
  }

  public boolean getStateDoubleLine()
  {
    return m_complexValueView.getStateDoubleLine();
  }

  public void setStateStatusLevel(StatusLevel statusLevel)
  {
    m_complexValueView.setStateStatusLevel(statusLevel);
  }

  public StatusLevel getStateStatusLevel()
  {
    return m_complexValueView.getStateStatusLevel();
  }

  @Override
  public void updateViewWithConfig(N4ViewOptions options, N4TemplateCellView parentView, N4TemplateGridInfo context)
  {
    updateConfig(context.getTemplateStyleSetConfig().get_ComplexValueCell());

  }

  @Override
  protected void onUpdateConfig(N4BoxType cfg)
  {
    N4TemplateComplexValueCellType cellCfg = (N4TemplateComplexValueCellType) cfg;
    // The ComplexValue part of the cell config goes to the widget before base handling runs.
    m_complexValueView.updateConfig(cellCfg.get_ComplexValue());

    super.onUpdateConfig(cfg);
  }

  @Override
  public int getFixCellSizesContentWidth(N4ViewOptions options, N4TemplateGridInfo context)
  {
    return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(options,
      context.contentSizeCfg, m_cellSize, context.unitWidth);
  }

  @Override
  public String getUIDLName()
  {
    return N4TemplateCellAPIHelper.getContentCellUIDLName(m_cellSize);
  }

  @Override
  public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlign)
  {
    m_vertAlignment = vertAlign;
  }

  @Override
  public N4TemplateVerticalAlignment getVerticalAlignment(boolean centerBaseLine)
  {
    return m_vertAlignment;
  }

  @Override
  public void setCellSize(CellSize cellSize)
  {
    m_cellSize = cellSize;
  }

  @Override
  public CellSize getCellSize()
  {
    return m_cellSize;
  }

  @Override
  public void setMaxCellSize(CellSize cellSize)
  {
    m_maxCellSize = cellSize;
  }

  @Override
  public CellSize getMaxCellSize()
  {
    return m_maxCellSize;
  }

  @Override
  public void setMinCellSize(CellSize cellSize)
  {
    m_minCellSize = cellSize;
  }

  @Override
  public CellSize getMinCellSize()
  {
    return m_minCellSize;
  }

  @Override
  public int getBaseHeight(N4ViewOptions options, N4TemplateCellView.TemplateType templateType, N4ContentSizeConfig contentSizeCfg, int unitWidth)
  {
    // The width spec is exact at the content-cell fixed width for the current size.
    int widthSpec = View.MeasureSpec.makeMeasureSpec(N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(options, contentSizeCfg, m_cellSize, unitWidth),
        View.MeasureSpec.EXACTLY);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    N4BoxType cfg = getBoxConfig();

    int fixedHeight;
    // With runtime flag 1 set, WRAP_CONTENT is negative and fails the positive check below, so the
    // height stays unspecified and the content decides it.
    if (cfg.hasRuntime(1))
    {
      fixedHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    } else
    {
      fixedHeight = cfg.get_height();
    }

    // A positive configured height is scaled by the view options, e.g. a height of 40 becomes
    // EXACTLY options.scale(40).
    if (fixedHeight > 0)
    {
      heightSpec = View.MeasureSpec.makeMeasureSpec(options.scale(fixedHeight), View.MeasureSpec.EXACTLY);
    }

    // Measures this view itself, so its measured size changes as a side effect; the measured
    // height is the result.
    measure(widthSpec, heightSpec);
    return getMeasuredHeight();
  }

  @Override
  public int getNaturalWidth(N4ViewOptions options,
                             N4TemplateCellView.TemplateType templateType, TemplateSize templateSize, N4ContentSizeConfig templateContentSizes,
                             int unitWidth, int requestedModifications, int requestedModificationsOutBit)
  {
    // An empty widget reports width 0 instead of the fixed content width.
    if (isEmpty())
    {
      return 0;
    }

    return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(options, templateContentSizes,
      m_cellSize, unitWidth);
  }

  @Override
  public boolean isEmpty()
  {
    return m_complexValueView.isEmpty();
  }

  @Override
  public boolean getNoOverflow()
  {
    return false;
  }

  @Override
  public int getTemplateFontSize()
  {
    return 2048;
  }
}
