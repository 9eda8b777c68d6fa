/*
 * Draws up to twelve single-point series as vertical bars scaled against a maximum. setData must
 * run first: it stores the data, caches the scale maximum and whether any series has a status
 * level, and requests layout. onMeasure and onDraw both read m_data and those cached values.
 * onMeasure sizes a wrap-content width from the bar count. onDraw places bars left to right from a
 * grid-aligned origin, with heights proportional to value over the maximum.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.generated.N4SimpleBarChartType;
import com.n4.framework.uidl.generated.N4chartColorSet;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4SimpleBarChartView extends N4ChartBaseView
{
   /**
    * When no series has a status level, bars take these color-set keys by index, so the seventh
    * bar (index 6) reuses key 0.
    */
   private final static int[] SEGMENT_COLOR_KEYS = { //
      0, 1, 2, //
      3, 4, 5 //
   };
   /**
    * Points past this count are ignored, and more than six bars switch to the narrow width and
    * spacing.
    */
   private final static int MAX_NUMBER_OF_DATAPOINTS = 12;

   private SinglePointChartData m_data = null;

   /**
    * The configured maxPointValue when positive, else the largest non-negative point that setData
    * saw.
    */
   private double m_maxPoints;
   private boolean m_hasAnyStatusLevel;

   public N4SimpleBarChartView(Context context_p)
   {
      super(context_p);
   }

   public void setData(SinglePointChartData data_p)
   {
      // Passing the same instance again does nothing, so cached values are rebuilt only for a
      // different data object.
      if (m_data != data_p)
      {
         m_data = data_p;

         int pointCnt = Math.min(m_data.series.length, MAX_NUMBER_OF_DATAPOINTS);

         // Without a positive configured maximum, the maximum is scanned from the points; null
         // points are skipped and negatives count as zero.
         boolean calcMaxValue = (0 < m_data.maxPointValue);
         m_maxPoints = (calcMaxValue ? m_data.maxPointValue : 0);
         m_hasAnyStatusLevel = false;

         for (int pt = 0; pt < pointCnt; ++pt)
         {
            SinglePointSeries currSeries = m_data.series[pt];

            if (!calcMaxValue)
            {
               Double point = currSeries.getPoint();
               if (null != point)
               {
                  double maxUpdate = Math.max(point.doubleValue(), 0);
                  if (m_maxPoints < maxUpdate)
                  {
                     m_maxPoints = maxUpdate;
                  }
               }
            }

            // One non-null status level among the shown points switches every bar to status
            // colors.
            if (!m_hasAnyStatusLevel && (null != currSeries.getStatusLevel()))
            {
               m_hasAnyStatusLevel = true;
            }
         }

         requestLayout();
      }
   }

   public SinglePointChartData getData()
   {
      return m_data;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec_p, int heightMeasureSpec_p)
   {
      // An exact width is kept; otherwise only a config width of WRAP_CONTENT is computed here,
      // and other cases or a resource error use the base measuring.
      if (MeasureSpec.EXACTLY != MeasureSpec.getMode(widthMeasureSpec_p))
      {
         try
         {
            N4SimpleBarChartType barChartType = (N4SimpleBarChartType) getBoxConfig();
            if (ViewGroup.LayoutParams.WRAP_CONTENT == barChartType.get_width())
            {
               N4ViewOptions viewOpts = getViewOptions();
               int pointCnt = Math.min(m_data.series.length, MAX_NUMBER_OF_DATAPOINTS);
               boolean isNarrow = (6 < pointCnt);
               int width = (isNarrow ? barChartType.get_narrowBarWidth() : barChartType.get_barWidth());
               width = viewOpts.scale(width);
               int spacing = (isNarrow ? barChartType.get_narrowInterBarSpacing() : barChartType.get_interBarSpacing());
               spacing = viewOpts.scale(spacing);

               int[] padding = getPadding(viewOpts, barChartType);
               // Bars plus the gaps between them plus horizontal padding; four bars 10 wide with
               // spacing 4 and padding 2 and 2 need 10*4 + 4*3 + 2 + 2 = 56.
               int requiredWidth = width * pointCnt + spacing * (pointCnt - 1) + padding[0] + padding[1];

               int resolvedWidth = N4ViewHelper.resolveMeasureWidth(this, this, requiredWidth, widthMeasureSpec_p);
               int resolvedHeight = N4ViewHelper.resolveMeasureHeight(this, this, MeasureSpec.getSize(heightMeasureSpec_p),
                                                                      heightMeasureSpec_p);
               super.setMeasuredDimension(resolvedWidth, resolvedHeight);
               return;
            }
         }
         catch (N4ResourceException ex_p)
         {
            // ignore
         }
      }
      super.onMeasure(widthMeasureSpec_p, heightMeasureSpec_p);
   }

   @Override
   protected void onDraw(Canvas canvas_p)
   {
      super.onDraw(canvas_p);

      N4Graphics g = N4Factory.getInstance().createGraphics(canvas_p);
      boolean doClip = false;
      try
      {
         N4ViewOptions viewOpts = getViewOptions();
         N4SimpleBarChartType barChartType = (N4SimpleBarChartType) getBoxConfig();
         int boxHeight = getHeight();
         int pointCnt = Math.min(m_data.series.length, MAX_NUMBER_OF_DATAPOINTS);
         boolean calcMaxValue = (0 < m_data.maxPointValue);
         boolean isNarrow = (6 < pointCnt);

         int width = (isNarrow ? barChartType.get_narrowBarWidth() : barChartType.get_barWidth());
         width = viewOpts.scale(width);
         int spacing = (isNarrow ? barChartType.get_narrowInterBarSpacing() : barChartType.get_interBarSpacing());
         spacing = viewOpts.scale(spacing);
         int[] padding = getPadding(viewOpts, barChartType);

         // This matches onMeasure's width; padding entries 2 and 3 give the vertical space that
         // bars cannot use.
         int requiredWidth = width * pointCnt + spacing * (pointCnt - 1) + padding[0] + padding[1];
         int requiredHeight = padding[2] + padding[3];

         // Content wider than the view is clipped, and doClip pairs this save with the restore in
         // finally.
         if (requiredWidth > getWidth())
         {
            canvas_p.save();
            canvas_p.clipRect(0, 0, getWidth(), boxHeight);
            doClip = true;
         }

         // The long carries the x offset in its low 32 bits and the y offset in its high 32 bits.
         long origin = applyGridAlignment(requiredWidth, boxHeight);
         int originX = (int) origin + padding[0];
         // This is the bars' baseline. It sits the bottom padding above the bottom, and
         // bars grow upward from it.
         int originY = (int) (origin >> 32) + boxHeight - padding[3];

         N4chartColorSet currColors = barChartType.get_barColor();
         for (int pt = 0; pt < pointCnt; ++pt)
         {
            SinglePointSeries currSeries = m_data.series[pt];

            Double point = currSeries.getPoint();
            if (null != point)
            {
               double value = Math.max(point.doubleValue(), 0);
               // Values above a configured maximum are capped, so no bar exceeds the available
               // height.
               if (calcMaxValue)
               {
                  value = Math.min(value, m_data.maxPointValue);
               }
               double valueScale = value / m_maxPoints;

               // For example, value 5 with maximum 20 in a view 100 high with 10 of vertical
               // padding gives round(0.25 * 90) = 23.
               int pointHeight = (int) Math.round(valueScale * (boxHeight - requiredHeight));
               int segmentColor = (m_hasAnyStatusLevel ? N4ViewHelper.getStatusLevelColor(viewOpts, currColors.get_status(),
                                                                                          currSeries.getStatusLevel())
                  : currColors.getColor(SEGMENT_COLOR_KEYS[pt % SEGMENT_COLOR_KEYS.length]).getARGBColor(viewOpts.getColorList()));
               g.fillRect(originX, originY - pointHeight, width, pointHeight, segmentColor);
            }
            // This advances for null points too, so a missing value leaves an empty slot and later
            // bars do not shift.
            originX += (width + spacing);
         }
      }
      catch (N4ResourceException ex_p)
      {
         // On a configuration error the view is filled with a fixed fallback color instead of the
         // chart.
         final int color = 0x40C81237; // fallback color
         g.fillRect(0, 0, getWidth(), getHeight(), color);
      }
      finally
      {
         g.release();

         if (doClip)
         {
            canvas_p.restore();
         }
      }
   }
}
