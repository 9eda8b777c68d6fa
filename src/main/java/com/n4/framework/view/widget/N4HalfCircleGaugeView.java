/*
 * Draws a half-circle gauge on the view's canvas: a scale arc over the upper half of a circle,
 * shown either as a flat background with a value arc or as a status-level gradient with a pointer
 * line. setData stores the CircleGaugeData and requests a layout. onMeasure sizes the view from
 * the box config's radius and scale thickness when a dimension is WRAP_CONTENT, and onDraw reads
 * the same config together with the data to place and paint the arcs. Both methods cast
 * getBoxConfig() to N4HalfCircleGaugeType and treat an N4ResourceException as a configuration that
 * could not be resolved.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.generated.N4HalfCircleGaugeType;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4HalfCircleGaugeView extends N4ChartBaseView
{
	// ===========================================================
	// Fields
	// ===========================================================
	private CircleGaugeData m_data;

	// ===========================================================
	// Constructor
	// ===========================================================
	public N4HalfCircleGaugeView(Context context)
	{
		super(context);
		// Clearing the will-not-draw flag lets the view system call onDraw for this view.
		setWillNotDraw(false);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void setData(CircleGaugeData data)
	{
		// The check compares references, so changing the same data object and passing it in again
		// requests no new layout.
		if (m_data == data)
		{
			return;
		}

		m_data = data;

		requestLayout();
	}

	public CircleGaugeData getData()
	{
		return m_data;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// Keep explicit exact measure
		if (MeasureSpec.EXACTLY == widthMode && MeasureSpec.EXACTLY == heightMode)
		{
			// When the parent fixes both dimensions, the config is never read.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		try
		{
			boolean hasOwnMeasure = false;
			N4ViewOptions viewOptions = getViewOptions();
			N4HalfCircleGaugeType config = (N4HalfCircleGaugeType) getBoxConfig();

			int radius = config.get_radius();
			int scaleThickness = config.get_scaleThickness();

			if (ViewGroup.LayoutParams.WRAP_CONTENT == config.get_width())
			{
				// The gauge spans the full circle width plus one stroke thickness, half of it
				// sticking out on each side: radius 50 and thickness 10 give 110 units before
				// scaling.
				int spec = radius * 2 + scaleThickness;
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(viewOptions.scale(spec), MeasureSpec.EXACTLY);

				hasOwnMeasure = true;
			}

			if (ViewGroup.LayoutParams.WRAP_CONTENT == config.get_height())
			{
				// Only the upper half is drawn, so the height is the radius plus half the stroke:
				// radius 50 and thickness 10 give 55.
				int spec = radius + (scaleThickness >> 1);
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewOptions.scale(spec), MeasureSpec.EXACTLY);

				hasOwnMeasure = true;
			}

			// only own measure when needed.
			if (hasOwnMeasure)
			{
				// The computed sizes go to the N4ViewHelper resolvers as exact specs, while a
				// dimension that is not WRAP_CONTENT keeps the parent's spec.
				setMeasuredDimension(
						N4ViewHelper.resolveMeasureWidth(this, this, MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
						N4ViewHelper.resolveMeasureHeight(this, this, MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec));
				return;
			}
		}
		catch (N4ResourceException ignore)
		{
		}

		// Reached when neither dimension is WRAP_CONTENT or when the config could not be resolved.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		N4Graphics g = N4Factory.getInstance().createGraphics(canvas);

		boolean clipped = false;

		try
		{
			N4ViewOptions viewOptions = getViewOptions();
			N4HalfCircleGaugeType config = (N4HalfCircleGaugeType) getBoxConfig();

			int scaleThickness = viewOptions.scale(config.get_scaleThickness());
			int radius = viewOptions.scale(config.get_radius());

			// This is the same box as in onMeasure: the full circle width and the upper-half
			// height.
			int width = radius * 2 + scaleThickness;
			int height = (scaleThickness >> 1) + radius;

			// The clipped flag makes sure the finally block only calls restore when save was
			// called.
			if (width > getWidth() || height > getHeight())
			{
				// The gauge does not fit into the view, so clip it to the view bounds.
				clipped = true;
				canvas.save();
				canvas.clipRect(0, 0, getWidth(), getHeight());
			}

			// The packed result is read as x in the low 32 bits (through the int cast) and y in
			// the high 32 bits. The centre sits at mid-width on the box's bottom edge, because
			// only the upper half circle is drawn.
			long cp = applyGridAlignment(width, height);
			int cx = (int) (cp & 0xFFFFFFFF) + (width >> 1);
			int cy = (int) (cp >> 32) + height;

			double value = m_data.value;
			double min = m_data.min;
			double max = m_data.max;
			// The value is clamped to [min, max] and mapped onto a half turn starting at -PI: with
			// min 0, max 100 and value 25 this gives -PI + 0.25 * PI = -0.75 PI, and out-of-range
			// values pin to the ends.
			double angleEnd = -Math.PI + (Math.min(max, Math.max(min, value)) - min)
					/ (max - min) * Math.PI;

			// Draw background
			if (null == m_data.scaleStatusLevelConfig)
			{
				// The full background arc is painted first so that the value arc up to angleEnd
				// lands on top of it.
				g.drawArc(cx, cy, radius, -Math.PI, 0, N4ViewHelper.getStatusLevelColor(
						viewOptions, config.get_scaleColor(), StatusLevel.NONE), scaleThickness,
						0);
				// Draw value
				g.drawArc(cx, cy, radius, -Math.PI, angleEnd, N4ViewHelper.getStatusLevelColor(
						viewOptions, config.get_valueColor(), m_data.valueStatusLevel), scaleThickness,
						0);
				// Without a status level config no pointer is drawn.
				return;
			}
			else
			{
				// The entries alternate status levels and transition values. Three entries give
				// two colours with one transition, and five give three colours with two. With any
				// other length no scale is drawn, but the pointer still is.
				Object[] arrColors = m_data.scaleStatusLevelConfig.impl_getColorsAndTransitions();
				if (arrColors.length == 3)
				{
					StatusLevel status = (StatusLevel) arrColors[0];
					double trans = (Double) arrColors[1];
					StatusLevel status2 = (StatusLevel) arrColors[2];

					// The transition is clamped and normalised like the value, then passed on as a
					// percentage: with min 0, max 200 and trans 50, the fraction 0.25 becomes 25.
					trans = (Math.min(max, Math.max(min, trans)) - min) / (max - min);

					g.drawArcWithGradient(cx, cy, radius, -Math.PI, 0, scaleThickness, 0, config.get_gradientBlendWidthPercentage(), N4ViewHelper.getStatusLevelColor(
							viewOptions, config.get_valueColor(), status), (int) (100d * trans),
							N4ViewHelper.getStatusLevelColor(viewOptions, config.get_valueColor(), status2));
				}
				else if (arrColors.length == 5)
				{

					StatusLevel status = (StatusLevel) arrColors[0];
					double trans1 = (Double) arrColors[1];
					StatusLevel status2 = (StatusLevel) arrColors[2];
					double trans2 = (Double) arrColors[3];
					StatusLevel status3 = (StatusLevel) arrColors[4];

					// Each transition is normalised separately, and their relative order is passed
					// on unchanged.
					trans1 = (Math.min(max, Math.max(min, trans1)) - min) / (max - min);
					trans2 = (Math.min(max, Math.max(min, trans2)) - min) / (max - min);

					g.drawArcWithGradient(cx, cy, radius, -Math.PI, 0, scaleThickness, 0, config.get_gradientBlendWidthPercentage(), N4ViewHelper.getStatusLevelColor(
							viewOptions, config.get_valueColor(), status), (int) (100d * trans1),
							N4ViewHelper.getStatusLevelColor(viewOptions, config.get_valueColor(), status2), (int) (100d * trans2),
							N4ViewHelper.getStatusLevelColor(viewOptions, config.get_valueColor(), status3));
				}

			}

			// Draw pointer
			int pointerLength = viewOptions.scale(config.get_pointerLength());
			int pointerWidth = viewOptions.scale(config.get_pointerWidth());

			// Half of the pointer lies inside the arc radius and half outside: radius 100 and
			// length 20 give a segment from 90 to 110 along angleEnd. The canvas y-axis points
			// down, so a negative sine places points above the centre and -PI/2 points straight
			// up.
			double tempR = radius - pointerLength / 2f;
			double x1 = cx + tempR * Math.cos(angleEnd);
			double y1 = cy + tempR * Math.sin(angleEnd);
			tempR +=pointerLength;
			double x2 = cx + tempR * Math.cos(angleEnd);
			double y2 = cy + tempR * Math.sin(angleEnd);

			g.drawLines(config.get_pointerColor().getARGBColor(viewOptions.getColorList()),
					pointerWidth, 0, new float[] { (float) x1, (float) y1, (float) x2, (float) y2 });

		}
		catch (N4ResourceException ignore)
		{
			// Mark the view area when the configuration could not be resolved.
			g.fillRect(0, 0, getWidth(), getHeight(), 0x40C81237);
		}
		finally
		{
			// Runs on every path, including the early return after the plain value arc and the
			// error fill.
			g.release();
			if (clipped)
			{
				canvas.restore();
			}
		}

	}
}
