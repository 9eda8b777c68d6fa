/*
 * Draws up to six single-point series as segments of a ring with an outer and an inner radius.
 * setData stores the data, sums the non-negative points, notes whether any series has a status
 * level and requests layout. onDraw reads these cached values, so setData must run first.
 * onMeasure turns a wrap-content width or height into an exact size of twice the outer radius.
 * onDraw centers the ring on a grid-aligned origin and draws each segment as an arc whose sweep is
 * its share of the sum, starting at north.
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
import com.n4.framework.uidl.generated.N4SimpleDoughnutChartType;
import com.n4.framework.uidl.generated.N4chartColorSet;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4SimpleDoughnutChartView extends N4ChartBaseView
{
   /**
    * Segments take these color-set keys by index when no series has a status level, wrapping after
    * six.
    */
   private final static int[] SEGMENT_COLOR_KEYS = { //
      0, 1, 2, //
      3, 4, 5 //
   };
   private final static int MAX_NUMBER_OF_DATAPOINTS = 6;

   private SinglePointChartData m_data = null;

   /**
    * Null points add nothing and negative points count as zero.
    */
   private double m_sumOfPoints;
   private boolean m_hasAnyStatusLevel;

   public N4SimpleDoughnutChartView(Context context_p)
   {
      super(context_p);
   }

   public void setData(SinglePointChartData data_p)
   {
      // Passing the same instance again skips the recalculation.
      if (m_data != data_p)
      {
         m_data = data_p;

         int pointCnt = Math.min(m_data.series.length, MAX_NUMBER_OF_DATAPOINTS);

         m_sumOfPoints = 0;
         m_hasAnyStatusLevel = false;

         for (int pt = 0; pt < pointCnt; ++pt)
         {
            SinglePointSeries currSeries = m_data.series[pt];

            Double point = currSeries.getPoint();
            if (null != point)
            {
               double currValue = Math.max(point.doubleValue(), 0);
               m_sumOfPoints += currValue;
            }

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
      int widthMode = MeasureSpec.getMode(widthMeasureSpec_p);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec_p);
      // With both dimensions exact, the base measuring is used directly.
      if (MeasureSpec.EXACTLY != widthMode || MeasureSpec.EXACTLY != heightMode)
      {
         try
         {
            N4ViewOptions viewOpts = getViewOptions();
            N4SimpleDoughnutChartType chartType = (N4SimpleDoughnutChartType) getBoxConfig();

            int outerRadius = viewOpts.scale(chartType.get_outerRadius());
            boolean resolveSize = false;
            if (ViewGroup.LayoutParams.WRAP_CONTENT == chartType.get_width())
            {
               // A wrap-content dimension becomes exactly the ring diameter, so an outer radius of
               // 40 gives 80.
               widthMeasureSpec_p = MeasureSpec.makeMeasureSpec(outerRadius * 2, MeasureSpec.EXACTLY);
               resolveSize = true;
            }
            if (ViewGroup.LayoutParams.WRAP_CONTENT == chartType.get_height())
            {
               heightMeasureSpec_p = MeasureSpec.makeMeasureSpec(outerRadius * 2, MeasureSpec.EXACTLY);
               resolveSize = true;
            }
            // If neither config dimension is wrap-content, or a resource error occurs, the base
            // measuring gets the specs as received.
            if (resolveSize)
            {
               int resolvedWidth = N4ViewHelper.resolveMeasureWidth(this, this, MeasureSpec.getSize(widthMeasureSpec_p),
                                                                    widthMeasureSpec_p);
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
         N4SimpleDoughnutChartType chartType = (N4SimpleDoughnutChartType) getBoxConfig();

         int outerRadius = viewOpts.scale(chartType.get_outerRadius());
         int innerRadius = viewOpts.scale(chartType.get_innerRadius());
         // The stroke is centered on the ring's middle: outer 50 and inner 30 give a stroke 20
         // wide on radius 40.
         int stroke = (outerRadius - innerRadius);
         int centerLineRadius = (outerRadius - (stroke >> 1));

         int fullSize = outerRadius << 1;
         // The ring is clipped when its diameter exceeds either view side, and doClip pairs this
         // save with the restore in finally.
         if (fullSize > getWidth() || fullSize > getHeight())
         {
            canvas_p.save();
            canvas_p.clipRect(0, 0, getWidth(), getHeight());
            doClip = true;
         }

         // The low 32 bits hold the x offset and the high 32 bits the y offset; adding the radius
         // moves from the ring's corner to its center.
         long origin = applyGridAlignment(fullSize, fullSize);
         int radiusAdd = (fullSize >> 1);
         int originX = (int) origin + radiusAdd;
         int originY = (int) (origin >> 32) + radiusAdd;

         double start = -Math.PI / 2; // north
         int pointCnt = Math.min(m_data.series.length, MAX_NUMBER_OF_DATAPOINTS);
         N4chartColorSet currColors = chartType.get_segmentColor();
         for (int pt = 0; pt < pointCnt; ++pt)
         {
            SinglePointSeries currSeries = m_data.series[pt];

            Double point = currSeries.getPoint();
            if (null != point)
            {
               double value = Math.max(point.doubleValue(), 0);
               // For example, points 1 and 3 sweep a quarter and three quarters of the circle.
               double portion = value / m_sumOfPoints;
               double sweep = portion * (2 * Math.PI);

               int segmentColor = (m_hasAnyStatusLevel ? N4ViewHelper.getStatusLevelColor(viewOpts, currColors.get_status(),
                                                                                          currSeries.getStatusLevel())
                  : currColors.getColor(SEGMENT_COLOR_KEYS[pt % SEGMENT_COLOR_KEYS.length]).getARGBColor(viewOpts.getColorList()));

               // A segment covering the full circle within a small tolerance is drawn as a whole
               // ellipse of the outer diameter with the same stroke, and a zero sweep draws
               // nothing.
               if (1e-07 > (2 * Math.PI - sweep))
               {
                  g.drawEllipse(originX - outerRadius, originY - outerRadius, (float) fullSize, (float) fullSize, segmentColor,
                                stroke);
               }
               else if (0 < sweep)
               {
                  g.drawArc(originX, originY, centerLineRadius, start, (start + sweep), segmentColor, stroke, 0);
                  // Each arc begins where the previous one ended.
                  start += sweep;
               }
            }
         }
      }
      catch (N4ResourceException ex_p)
      {
         // On a configuration error the view is filled with a fixed fallback color instead of the
         // ring.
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
