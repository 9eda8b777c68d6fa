/*
 * Draws up to six single-point series as stacked slices of a triangular funnel. The funnel's top
 * spans the view width and its sides meet at the bottom center. setData stores the data, sums the
 * non-negative points with null counting as zero, and notes whether any series has a status level.
 * onDraw reads these values, so setData must run first. Each slice's height is its share of the
 * sum times the view height, and its left and right edges follow the funnel sides.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.generated.N4SimpleFunnelChartType;
import com.n4.framework.uidl.generated.N4chartColorSet;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4SimpleFunnelChartView extends N4ChartBaseView
{
   private final static int[] SEGMENT_COLOR_KEYS = { //
      0, 1, 2, //
      3, 4, 5 //
   };
   private final static int MAX_NUMBER_OF_DATAPOINTS = 6;

   private SinglePointChartData m_data = null;

   /**
    * When this sum is zero, every slice gets zero height.
    */
   private double m_sumOfPoints;
   private boolean m_hasAnyStatusLevel;

   public N4SimpleFunnelChartView(Context context_p)
   {
      super(context_p);
   }

   public void setData(SinglePointChartData data_p)
   {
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
            double currValue = (null == point) ? 0 : Math.max(point, 0);
            m_sumOfPoints += currValue;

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
   protected void onDraw(Canvas canvas_p)
   {
      super.onDraw(canvas_p);

      N4Graphics g = N4Factory.getInstance().createGraphics(canvas_p);
      try
      {
         N4ViewOptions viewOpts = getViewOptions();
         N4SimpleFunnelChartType chartType = (N4SimpleFunnelChartType) getBoxConfig();
         int pointCnt = Math.min(m_data.series.length, MAX_NUMBER_OF_DATAPOINTS);
         int boxHeight = getHeight();
         int halfWidth = (getWidth() >> 1);

         // This is the angle of each side from the vertical, so tan(sideSlope) is halfWidth /
         // boxHeight and the half width at height y is (boxHeight - y) * halfWidth / boxHeight.
         double sideSlope = Math.atan2(halfWidth, boxHeight);

         float centerX = halfWidth;
         // acc holds the top y of the next slice, and the first slice starts at the top edge with
         // the full half width.
         float acc = 0;
         float prevHalf = centerX;
         N4chartColorSet currColors = chartType.get_segmentColor();
         for (int pt = 0; pt < pointCnt; ++pt)
         {
            SinglePointSeries currSeries = m_data.series[pt];

            Double point = currSeries.getPoint();
            double currValue = (null == point) ? 0 : Math.max(point, 0);
            float segmentHeight = (m_sumOfPoints > 0) ? (float) (boxHeight * (currValue / m_sumOfPoints)) : 0;
            // This gives the half width at the slice's bottom edge; width 200, height 100 and
            // points 1 and 1 give slices 50 high with bottom half widths 50 and then 0, so the
            // last slice is a triangle.
            float delta = (float) ((boxHeight - acc - segmentHeight) * Math.tan(sideSlope));
            float currHalf = delta;
            int segmentColor = (m_hasAnyStatusLevel ? N4ViewHelper.getStatusLevelColor(viewOpts, currColors.get_status(),
                                                                                       currSeries.getStatusLevel())
               : currColors.getColor(SEGMENT_COLOR_KEYS[pt % SEGMENT_COLOR_KEYS.length]).getARGBColor(viewOpts.getColorList()));

            // The corners run top-left, top-right, bottom-right, bottom-left, and the assignment
            // to points[5] also moves acc to the slice bottom.
            float[] points = new float[8];
            points[0] = (centerX - prevHalf);
            points[1] = acc;
            points[2] = (centerX + prevHalf);
            points[3] = acc;
            points[4] = (centerX + currHalf);
            points[5] = (acc += segmentHeight);
            points[6] = (centerX - currHalf);
            points[7] = acc;
            g.fillArea(segmentColor, points);

            // The next slice's top width equals this slice's bottom width, so slices join without
            // steps.
            prevHalf = currHalf;
         }
      }
      catch (N4ResourceException ex_p)
      {
         // On a configuration error the view is filled with a fixed fallback color instead of the
         // funnel.
         final int color = 0x40C81237; // fallback color
         g.fillRect(0, 0, getWidth(), getHeight(), color);
      }
      finally
      {
         g.release();
      }
   }
}
