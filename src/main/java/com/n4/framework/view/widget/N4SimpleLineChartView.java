/*
 * Draws up to three line series, an optional comparator series included, each with up to twelve
 * points, as polylines scaled to the view. setData stores the data and caches the longest data
 * series length, the value maximum and whether a non-positive value was seen. drawSeries and
 * onDraw read these, so setData must come first. onDraw draws each data series in its status
 * color, filling the area below only when there is exactly one, then draws the comparator on top
 * as a plain line.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui.data.chart.series.MultiPointSeries;
import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4SimpleLineChartType;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4SimpleLineChartView extends N4ChartBaseView
{
   private final static int MAX_NUMBER_OF_DATAPOINTS = 12;
   /**
    * A comparator series takes one of these slots, leaving two for data series.
    */
   private final static int MAX_NUMBER_OF_SERIES = 3;

   private LineChartData m_data = null;

   private double m_maxPointValue;
   /**
    * This is the longest capped data series length, used to space x positions for every series,
    * the comparator included, though the comparator's own length is not counted.
    */
   private int m_maxPointCnt;
   /**
    * This is set only while the maximum is being scanned, not when a maximum is configured.
    */
   private boolean m_hasNegativeValues;

   public N4SimpleLineChartView(Context context_p)
   {
      super(context_p);
   }

   public void setData(LineChartData data_p)
   {
      if (m_data != data_p)
      {
         m_data = data_p;

         int dataSeriesCnt = (m_data.dataSeries.length);
         int seriesCnt = Math.min(dataSeriesCnt, //
                                  (MAX_NUMBER_OF_SERIES - (null != m_data.comparatorSeries ? 1 : 0)));

         m_maxPointCnt = 0;
         m_hasNegativeValues = false;
         // A positive configured maximum is used as is; otherwise it is scanned from both the data
         // and comparator points.
         final boolean calcMaxValue = (0 < m_data.maxPointValue);
         m_maxPointValue = (calcMaxValue ? m_data.maxPointValue : 0);
         for (int s = 0; s < seriesCnt; ++s)
         {
            MultiPointSeries currSeries = m_data.dataSeries[s];
            int pointCnt = Math.min(currSeries.getPoints().size(), MAX_NUMBER_OF_DATAPOINTS);
            if (m_maxPointCnt < pointCnt)
            {
               m_maxPointCnt = pointCnt;
            }

            if (!calcMaxValue)
            {
               calcMaxPointValue(currSeries.getPoints(), pointCnt);
            }
         }

         if (null != m_data.comparatorSeries)
         {
            int pointCnt = Math.min(m_data.comparatorSeries.getPoints().size(), MAX_NUMBER_OF_DATAPOINTS);
            if (!calcMaxValue)
            {
               calcMaxPointValue(m_data.comparatorSeries.getPoints(), pointCnt);
            }
         }

         requestLayout();
      }
   }

   public LineChartData getData()
   {
      return m_data;
   }

   /**
    * Raises m_maxPointValue to any larger non-null point; a value at or below zero that does not
    * raise it sets m_hasNegativeValues.
    */
   private void calcMaxPointValue(DataList<Double> points_p, int pointCnt_p)
   {
      for (int pt = 0; pt < pointCnt_p; ++pt)
      {
         Double value = points_p.get(pt);
         if (null != value)
         {
            if (m_maxPointValue < value)
            {
               m_maxPointValue = value;
            }
            else if (0 >= value)
            {
               m_hasNegativeValues = true;
            }
         }
      }
   }

   private void drawSeries(N4Graphics graphics_p, DataList<Double> points_p, boolean fillArea_p, int lineColor_p,
                           int lineWidth, int areaColor_p)
   {
      int boxHeight = getHeight();
      int boxWidth = getWidth();

      // Each series, the comparator included, is capped at the longest capped data series length.
      int maxPtCnt = Math.min(m_maxPointCnt, points_p.size());
      // The extra pair holds the starting point at the bottom-left corner, (0, boxHeight).
      float[] points = new float[(maxPtCnt + 1) * 2];
      points[0] = 0;
      points[1] = boxHeight;
      for (int pt = 0, i = 2; pt < maxPtCnt; ++pt, i += 2)
      {
         Double value = points_p.get(pt);

         // Integer division spreads points so the last reaches the right edge: width 300 with four
         // points gives x 75, 150, 225, 300, and a single point sits at the center.
         points[i] = (1 == m_maxPointCnt) ? boxWidth / 2 : boxWidth * (pt + 1) / m_maxPointCnt;
         // Null values and a non-positive maximum put the point on the bottom edge; otherwise y
         // rises from the bottom in proportion to value over maximum.
         points[i + 1] = (null == value || 0 >= m_maxPointValue) ? boxHeight
                  : (float) (boxHeight - (boxHeight * value / m_maxPointValue));
      }
      graphics_p.drawLines(lineColor_p, lineWidth, 0, points);
      if (fillArea_p)
      {
         // This indexes the last y; when that point is above the bottom, a bottom-right corner is
         // appended so the filled shape closes along the bottom edge.
         int lastLineX = points.length - 1;
         if (points[lastLineX] != boxHeight)
         {
            float[] ends = new float[points.length + 2];
            System.arraycopy(points, 0, ends, 0, points.length);
            ends[lastLineX + 1] = boxWidth;
            ends[lastLineX + 2] = boxHeight;
            points = ends;
         }
         graphics_p.fillArea(areaColor_p, points);
      }
   }

   @Override
   protected void onDraw(Canvas canvas_p)
   {
      super.onDraw(canvas_p);

      N4Graphics g = N4Factory.getInstance().createGraphics(canvas_p);
      // Recorded so restoreToCount in finally undoes any clip save on every path.
      final int saveCount = canvas_p.getSaveCount();
      try
      {
         N4ViewOptions viewOpts = getViewOptions();
         N4SimpleLineChartType chartType = (N4SimpleLineChartType) getBoxConfig();

         int dataSeriesCnt = m_data.dataSeries.length;
         int seriesCnt = Math.min(dataSeriesCnt, //
                                  (MAX_NUMBER_OF_SERIES - (null != m_data.comparatorSeries ? 1 : 0)));
         // Clipping applies when points can leave the view, above the top past a configured
         // maximum or below the bottom for non-positive values.
         boolean doClip = ((0 < m_data.maxPointValue) || m_hasNegativeValues);
         if (doClip)
         {
            canvas_p.save();
            canvas_p.clipRect(0, 0, getWidth(), getHeight());
         }
         int valueLineWidth = viewOpts.scale(chartType.get_valueLineThickness());
         for (int s = 0; s < seriesCnt; ++s)
         {
            MultiPointSeries currSeries = m_data.dataSeries[s];
            // Area fill is drawn only for a single data series, and both its line and area colors
            // come from the series status level.
            drawSeries(g, currSeries.getPoints(), (1 == seriesCnt), N4ViewHelper.getStatusLevelColor(viewOpts,
                                                                                                     chartType.get_valueLineColor(),
                                                                                                     currSeries.getStatusLevel()),
                       valueLineWidth, N4ViewHelper.getStatusLevelColor(viewOpts, chartType.get_valueAreaColor(),
                                                                        currSeries.getStatusLevel()));
         }

         if (null != m_data.comparatorSeries)
         {
            N4Line compLine = chartType.get_comparatorLine();
            // The comparator is drawn last, without fill, in the configured comparator color and
            // scaled thickness.
            drawSeries(g, m_data.comparatorSeries.getPoints(), false, compLine.getColor().getARGBColor(viewOpts.getColorList()),
                       viewOpts.scale(compLine.getThickness()), 0);
         }
      }
      catch (N4ResourceException ex_p)
      {
         // On a configuration error the view is filled with a fixed fallback color instead of the
         // lines.
         final int color = 0x40C81237; // fallback color
         g.fillRect(0, 0, getWidth(), getHeight(), color);
      }
      finally
      {
         canvas_p.restoreToCount(saveCount);
         g.release();
      }
   }
}
