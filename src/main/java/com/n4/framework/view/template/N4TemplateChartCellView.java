/*
 * Hosts one chart widget inside a template grid cell and sizes it from the cell size and a
 * per-chart aspect ratio. Each set* method replaces the child chart view and records m_chartType,
 * which onUpdateConfig later uses to pick both the aspect ratio and the child's config section, so
 * the data must be set before the config is applied for the ratio to take effect. onMeasure then
 * forces an exact width and derives the height from that ratio or from a fixed height. Clicks
 * reach onActionClick only after setAction registers this view as its own listener, and setValue
 * supplies the payload for a custom handler.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4TemplateChartCellType;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ProgressBarValueView;
import com.n4.framework.view.widget.N4SimpleBarChartView;
import com.n4.framework.view.widget.N4SimpleDoughnutChartView;
import com.n4.framework.view.widget.N4SimpleFunnelChartView;
import com.n4.framework.view.widget.N4SimpleLineChartView;

import java.util.function.BiConsumer;

public class N4TemplateChartCellView extends N4FlowLayout implements N4TemplateCellGraphicAPI, N4OnActionClickListener
{
  private final static String LOG_TAG = N4TemplateChartCellView.class.getSimpleName();

  /**
   * Chosen at construction or by setCellSize; it selects the state added in onUpdateStates, the
   * UIDL name and the fixed content width.
   */
  private N4TemplateCellGraphicAPI.CellSize m_cellSize;
  /**
   * Min and max sizes are only stored and returned in this class; both start as NONE.
   */
  private N4TemplateCellGraphicAPI.CellSize m_minCellSize = N4TemplateCellGraphicAPI.CellSize.NONE;
  private N4TemplateCellGraphicAPI.CellSize m_maxCellSize = N4TemplateCellGraphicAPI.CellSize.NONE;

  private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;

  /**
   * Filled per chart type in onUpdateConfig and read by onMeasure and getBaseHeight; it stays 0
   * until a config is applied while a chart is present.
   */
  private int m_aspectRatio;

  private enum ChartType
  {
    BAR_CHART,
    DOUGHNUT_CHART,
    LINE_CHART,
    FUNNEL_CHART,
    CIRCLE_GAUGE,
    PROGRESS_BAR;
  }

  /**
   * Records which widget m_chartView holds, so onUpdateConfig can cast it and read the matching
   * config section.
   */
  private ChartType m_chartType;

  /**
   * Payload handed to the custom action handler; setAction(null) clears it together with the
   * action.
   */
  private Object m_value;
  private N4TemplateAction m_action;

  /**
   * The single chart child; every setter removes the previous one before adding its own, so a
   * reused cell never shows two charts.
   */
  private N4FlowLayout m_chartView;

  public N4TemplateChartCellView(Context context, CellSize cellSize)
  {
    super(context);

    m_cellSize = cellSize;

    // The cell starts non-actionable; setAction only installs the click listener.
    setActionable(false);
  }

  public void setProgressBar(ProgressBarData progBarData)
  {
    m_chartType = ChartType.PROGRESS_BAR;

    if (m_chartView != null)
    {
      removeView(m_chartView);
    }

    m_chartView = new N4ProgressBarValueView(getContext());

    ((N4ProgressBarValueView) m_chartView).setData(progBarData);

    addView(m_chartView);
  }

  public void setCircleGauge(CircleGaugeData circleGaugeData, boolean halfCircle)
  {
    m_chartType = ChartType.CIRCLE_GAUGE;

    if (m_chartView != null)
    {
      removeView(m_chartView);
    }

    m_chartView = new N4TemplateCircleGaugeView(getContext(), halfCircle);

    ((N4TemplateCircleGaugeView) m_chartView).setData(circleGaugeData);

    addView(m_chartView);
  }

  /**
   * BAR, DOUGHNUT and FUNNEL map to their widgets; any other value leaves m_chartView null, adds
   * nothing and keeps the earlier m_chartType, so onUpdateConfig then runs only the base handling.
   */
  public void setSimpleSeriesChart(SinglePointChartType chartType, SinglePointChartData chartData)
  {
    if (m_chartView != null)
    {
      removeView(m_chartView);
      // Nulling here lets the check after the switch skip addView when no case matches.
      m_chartView = null;
    }

    switch (chartType)
    {
      case BAR:
        m_chartType = ChartType.BAR_CHART;
        m_chartView = new N4SimpleBarChartView(getContext());
        ((N4SimpleBarChartView) m_chartView).setData(chartData);
        break;

      case DOUGHNUT:
        m_chartType = ChartType.DOUGHNUT_CHART;
        m_chartView = new N4SimpleDoughnutChartView(getContext());
        ((N4SimpleDoughnutChartView) m_chartView).setData(chartData);
        break;

      case FUNNEL:
        m_chartType = ChartType.FUNNEL_CHART;
        m_chartView = new N4SimpleFunnelChartView(getContext());
        ((N4SimpleFunnelChartView) m_chartView).setData(chartData);
        break;
    }

    if (m_chartView != null)
    {
      addView(m_chartView);
    }
  }

  public void setLineChart(LineChartData lineChartData)
  {
    m_chartType = ChartType.LINE_CHART;

    if (m_chartView != null)
    {
      removeView(m_chartView);
    }

    m_chartView = new N4SimpleLineChartView(getContext());

    ((N4SimpleLineChartView) m_chartView).setData(lineChartData);

    addView(m_chartView);
  }

  /**
   * A non-null action makes this view its own click listener; null drops the listener and also
   * clears the stored value, so a later action needs setValue again.
   */
  public void setAction(N4TemplateAction action)
  {
    if (action != null)
    {
      m_action = action;
      setOnActionClickInternalListener(this);
    }
    else
    {
      m_action = null;
      m_value = null;
      setOnActionClickInternalListener(null);
    }
  }

  public void setValue(Object value)
  {
    m_value = value;
  }

  @Override
  public void onActionClick(View view)
  {
    if (m_action != null)
    {
      // A custom handler found for this view takes precedence over the action's own call and
      // receives the stored value plus the action's event ID.
      BiConsumer<Object, String> customActionHandler = N4TemplateCellAPIHelper.getCustomActionHandler(this);
      if (customActionHandler != null)
      {
        // Anything the custom handler throws is logged and swallowed, so the click never
        // propagates an exception.
        try
        {
          customActionHandler.accept(m_value, m_action.getEventID());
        }
        catch (Throwable t)
        {
          N4Log.e(LOG_TAG, t);
        }
      }
      else
      {
        m_action.call();
      }
    }
  }

  @Override
  public void updateViewWithConfig(N4ViewOptions options, N4TemplateCellView parentView, N4TemplateGridInfo context)
  {
    // Uses the ChartCell section of the grid's template style set, the type that onUpdateConfig
    // casts to N4TemplateChartCellType.
    updateConfig(context.getTemplateStyleSetConfig().get_ChartCell());
  }

  @Override
  protected void onUpdateStates(N4BoxType cfg, N4States states)
  {
    // state bit per cell size
    switch (m_cellSize)
    {
      // A size without a case here, such as NONE, adds no state.
      case XXS:
        states.addState(1099511627776L);
        break;

      case XS:
        states.addState(2199023255552L);
        break;

      case S:
        states.addState(3298534883328L);
        break;

      case M:
        states.addState(4398046511104L);
        break;

      case L:
        states.addState(5497558138880L);
        break;

      // XL and XXL add the same state, so styles keyed on it cannot tell them apart.
      case XL:
      case XXL:
        states.addState(6597069766656L);
        break;
    }

    // The size state is added before delegating, so the base handler receives a set that already
    // contains it.
    super.onUpdateStates(cfg, states);

  }

  /**
   * The config must be an N4TemplateChartCellType. Each chart type reads its own aspect ratio and
   * child config. Without a chart view only the base handling runs.
   */
  @Override
  protected void onUpdateConfig(N4BoxType cfg)
  {
    if (m_chartView == null)
    {
      super.onUpdateConfig(cfg);
      return;
    }

    N4TemplateChartCellType chartCfg = (N4TemplateChartCellType) cfg;

    switch (m_chartType)
    {
      case BAR_CHART:
        m_aspectRatio = chartCfg.get_aspectRatioForBarChart();
        m_chartView.updateConfig(chartCfg.get_BarChart());
        break;

      case CIRCLE_GAUGE:
        // A circle gauge chooses between two ratios by asking the gauge view whether it was built
        // as a half circle.
        if (((N4TemplateCircleGaugeView) m_chartView).isHalfCircleGauge())
        {
          m_aspectRatio = chartCfg.get_aspectRatioForHalfCircleGauge();
        }
        else
        {
          m_aspectRatio = chartCfg.get_aspectRatioForFullCircleGauge();
        }

        m_chartView.updateConfig(chartCfg.get_CircleGauge());
        break;

      case DOUGHNUT_CHART:
        m_aspectRatio = chartCfg.get_aspectRatioForDoughnutChart();
        m_chartView.updateConfig(chartCfg.get_DoughnutChart());
        break;

      case FUNNEL_CHART:
        m_aspectRatio = chartCfg.get_aspectRatioForFunnelChart();
        m_chartView.updateConfig(chartCfg.get_FunnelChart());
        break;

      case LINE_CHART:
        m_aspectRatio = chartCfg.get_aspectRatioForLineChart();
        m_chartView.updateConfig(chartCfg.get_LineChart());
        break;

      case PROGRESS_BAR:
        m_aspectRatio = chartCfg.get_aspectRatioForProgressBar();
        m_chartView.updateConfig(chartCfg.get_ProgressBar());
        break;
    }

    // Base handling runs only after the child is configured and the ratio is stored.
    super.onUpdateConfig(cfg);
  }

  @Override
  public int getFixCellSizesContentWidth(N4ViewOptions options, N4TemplateGridInfo context)
  {
    // Width comes from the image-cell helper, the same width getNaturalWidth and getBaseHeight
    // use.
    return N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(options,
      context.contentSizeCfg, m_cellSize, context.unitWidth);
  }

  @Override
  public String getUIDLName()
  {
    // The name follows the graphic-cell naming for the current size.
    return N4TemplateCellAPIHelper.getGraphicCellUIDLName(m_cellSize);
  }

  @Override
  public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlign)
  {
    if (m_vertAlignment != vertAlign)
    {
      m_vertAlignment = vertAlign;
    }
  }

  @Override
  public N4TemplateVerticalAlignment getVerticalAlignment(boolean centerBaseLine)
  {
    return m_vertAlignment;
  }

  @Override
  public void setCellSize(N4TemplateCellGraphicAPI.CellSize cellSize)
  {
    if (m_cellSize != cellSize)
    {
      m_cellSize = cellSize;
    }
  }

  @Override
  public N4TemplateCellGraphicAPI.CellSize getCellSize()
  {
    return m_cellSize;
  }

  @Override
  public void setMinCellSize(N4TemplateCellGraphicAPI.CellSize cellSize)
  {
    if (m_minCellSize != cellSize)
    {
      m_minCellSize = cellSize;
    }
  }

  @Override
  public N4TemplateCellGraphicAPI.CellSize getMinCellSize()
  {
    return m_minCellSize;
  }

  @Override
  public void setMaxCellSize(N4TemplateCellGraphicAPI.CellSize cellSize)
  {
    if (m_maxCellSize != cellSize)
    {
      m_maxCellSize = cellSize;
    }
  }

  @Override
  public N4TemplateCellGraphicAPI.CellSize getMaxCellSize()
  {
    return m_maxCellSize;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = View.MeasureSpec.getSize(widthMeasureSpec);

    int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
    // Any non-exact width, for example AT_MOST 300, becomes EXACTLY 300, so the cell fills the
    // width it is offered and the ratio has a definite width to work from.
    if (View.MeasureSpec.EXACTLY != widthMode)
    {
      widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    }

    // height

    N4BoxType boxCfg = getBoxConfig();

    // Without a box config the parent's height spec passes through unchanged.
    if (boxCfg != null)
    {
      // With runtime flag 1 set, height follows width through the aspect ratio; otherwise a
      // positive configured height is used unscaled, and zero or less leaves the height
      // unspecified so the content decides.
      if (boxCfg.hasRuntime(1))
      {
        int height = N4ViewHelper.calcAspectRatio(m_aspectRatio, width);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
      }
      else
      {
        int fixedHeight = boxCfg.get_height();
        if (fixedHeight > 0)
        {
          heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.EXACTLY);
        }
        else
        {
          heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
      }
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }


  @Override
  public int getBaseHeight(N4ViewOptions options, N4TemplateCellView.TemplateType templateType, N4ContentSizeConfig contentSizeCfg,
                           int unitWidth)
  {
    // Computes a height without measuring: the fixed content width for the current size run
    // through the aspect ratio, the same path onMeasure takes when runtime flag 1 is set.
    int baseWidth = N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(options, contentSizeCfg, m_cellSize, unitWidth);

    int height = N4ViewHelper.calcAspectRatio(m_aspectRatio, baseWidth);

    return height;
  }

  @Override
  public int getNaturalWidth(N4ViewOptions options,
                             N4TemplateCellView.TemplateType templateType, TemplateSize templateSize, N4ContentSizeConfig templateContentSizes,
                             int unitWidth, int requestedModifications, int requestedModificationsOutBit)
  {
    // Template type, template size and modification requests are ignored; the result is the fixed
    // image-cell width for m_cellSize.
    return N4TemplateCellAPIHelper.getImageCellFixSizesContentWidth(options, templateContentSizes,
      m_cellSize, unitWidth);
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
