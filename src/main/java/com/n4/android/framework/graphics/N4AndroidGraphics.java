/*
 * Implements the framework's drawing operations on an Android Canvas: solid, gradient and rounded
 * fills, stroked outlines, ring-shaped arcs, polylines, pie slices, triangles, styled box
 * backgrounds with borders and shadows, and text with optional shadows. Each instance lazily
 * creates Paint, Path and Rect working objects and reuses them on every call, so their color,
 * shader, alpha and mask settings carry over unless a method resets them. createPath builds the
 * box outline used for background fills, rounded clips and shadow shapes. Shadows are rendered
 * once into alpha-only bitmaps and kept in a static cache of at most 32 entries, ordered by recent
 * use and guarded by one shared lock. Boxes large enough reuse a small shadow bitmap by drawing
 * its corners unscaled and tiling its middle strips along the edges.
 */
package com.n4.android.framework.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.N4GradientType;
import com.n4.framework.uidl.N4ShadowDefinition;
import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.uidl.generated.N4StyledBoxType;

import java.util.HashMap;

/**
 * Because the working paints, paths and rects are instance fields rewritten by each call, one
 * instance should serve one drawing sequence at a time; only the static shadow cache is locked.
 */
public class N4AndroidGraphics extends N4Graphics
{
	/**
	 * Every drawing method writes to this canvas directly, so it must be non-null before any draw
	 * call; the release counter starts at zero.
	 */
	public N4AndroidGraphics(Canvas canvas)
	{
		m_canvas = canvas;
	}

	/**
	 * Attaching the canvas that is already held counts an extra hold instead of replacing it, so
	 * each extra attach needs its own release before the canvas is dropped; attaching a different
	 * canvas swaps it in and leaves the counter unchanged. Example: constructed with c,
	 * attachCanvas(c) gives counter 1, the first release brings it to 0 and the second clears the
	 * canvas.
	 */
	public void attachCanvas(Canvas canvas)
	{
		if (m_canvas == canvas)
		{
			m_releaseCounter++;
		}
		else
		{
			m_canvas = canvas;
		}
	}

	/**
	 * Once the counter is at zero the canvas is dropped, and a canvas has to be attached again
	 * before the next draw call.
	 */
	@Override
	public void release()
	{
		if (m_releaseCounter <= 0)
		{
			m_canvas = null;
		}
		else
		{
			m_releaseCounter--;
		}
	}

	public Canvas getCanvas()
	{
		return m_canvas;
	}

	@Override
	public void fillRect(int x, int y, int width, int height, int backgroundColor)
	{
		fillRectF(x, y, width, height, backgroundColor);
	}

	/**
	 * Takes alpha from the top byte and draws nothing when it is zero. Otherwise it clips to the
	 * rectangle and floods the clip, restoring the saved state afterwards so the clip does not
	 * reach later draws. Example: 0x80FF0000 gives alpha 128, red 255, green 0, blue 0 and goes to
	 * drawARGB; 0xFF00FF00 goes to drawRGB(0, 255, 0).
	 */
	private void fillRectF(float x, float y, float width, float height, int backgroundColor)
	{
		int alpha = (backgroundColor >> 24) & 0xff;
		if (alpha != 0)
		{
			Canvas canvas = m_canvas;
			// The save count taken before clipping is what restoreToCount returns to; without it
			// the rectangle clip would stay on the caller's canvas.
			int saved = canvas.save();
			canvas.clipRect(x, y, x + width, y + height);

			int red   = (backgroundColor >> 16) & 0xff;
			int green = (backgroundColor >>  8) & 0xff;
			int blue  =  backgroundColor        & 0xff;

			// Fully opaque colors use drawRGB, which always paints with alpha 255, so the alpha
			// argument is only passed when it matters.
			if (alpha == 255)
			{
				canvas.drawRGB(red, green, blue);
			}
			else
			{
				canvas.drawARGB(alpha, red, green, blue);
			}

			canvas.restoreToCount(saved);
		}
	}

	/**
	 * Paint the rectangle with a horizontal multi color gradient.
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param alpha - fading between the colors, divided by 200
	 */
	@Override
	public void fillRectWithGradient(int x, int y, int width, int height, int alpha, int... colors)
	{
		// The gradient line runs horizontally from x to x + width at the top edge, so colors
		// change only across the width. The variadic colors are color and percent pairs handed to
		// getLinearGradient; for example alpha 20 gives a fading of 0.1, a blend zone reaching 0.1
		// of the width on each side of every boundary.
		Canvas canvas = m_canvas;
		Paint paint = getFillPaint();
		paint.setShader(getLinearGradient(x, y, x + width, y, ((float) alpha/200), colors));
		canvas.drawRect(x, y, x + width, y + height, paint);
		// The fill paint is shared by most fill methods, so its shader is removed here or the next
		// plain fill would still paint this gradient.
		paint.setShader(null);
	}

	// ------------------------------------------------------------------------------------------
	// Working objects used to avoid garbage collection
	// ------------------------------------------------------------------------------------------

	private Rect getRectInt()
	{
		// Lazily creates one Rect per instance; every caller gets the same object, so its fields
		// hold only what the most recent caller set.
		if (m_rectInt == null)
		{
			m_rectInt = new Rect();
		}
		return m_rectInt;
	}

	/**
	 * Same single shared RectF as above; createPath, createShadowBitmap and the tiled shadow
	 * drawing each overwrite it in turn, which works only because they use it one after another.
	 */
	private RectF getRect()
	{
		if (m_rect == null)
		{
			m_rect = new RectF();
		}
		return m_rect;
	}

	/**
	 * An existing path is reset rather than replaced, so each caller starts from an empty path
	 * with no new allocation; a second getPath call wipes whatever an earlier caller built.
	 */
	private Path getPath()
	{
		if (m_path == null)
		{
			m_path = new Path();
		}
		else
		{
			m_path.reset();
		}
		return m_path;
	}

	/**
	 * Kept apart from getPath so createShadowBitmap can hold the outside region here while the box
	 * outline stays in another path.
	 */
	private Path getPath2()
	{
		if (m_path2 == null)
		{
			m_path2 = new Path();
		}
		else
		{
			m_path2.reset();
		}
		return m_path2;
	}

	/**
	 * Anti-aliased fill paint shared by the color, gradient, image and shadow fills; callers that
	 * set a shader, alpha or mask filter on it clear or restore them afterwards.
	 */
	private Paint getFillPaint()
	{
		if (m_fillPaint == null)
		{
			m_fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			m_fillPaint.setStyle(Paint.Style.FILL);
		}
		return m_fillPaint;
	}

	/**
	 * Flag 0 leaves anti-aliasing off; drawBackground picks this paint for transparency modes
	 * other than 0 and 1.
	 */
	private Paint getFillPaintNoneAntiAlias()
	{
		if (m_fillPaintNoneAntiAlias == null)
		{
			m_fillPaintNoneAntiAlias = new Paint(0);
			m_fillPaintNoneAntiAlias.setStyle(Paint.Style.FILL);
		}
		return m_fillPaintNoneAntiAlias;
	}

	private Paint getColorFillPaint(int color)
	{
		// 0xFF000000
		boolean paint = ((-1 ^ 0xFFFFFF) & color) != 0;
		// A null result tells the caller to skip drawing: only the alpha byte decides, so
		// 0x00FF0000 returns null while 0x01000000 returns the configured paint.
		if (paint)
		{
			Paint fillPaint = getFillPaint();
			fillPaint.setColor(color);
			return fillPaint;
		}
		return null;
	}

	/**
	 * Returns null for fully transparent colors. The single stroke paint is created once and
	 * reconfigured on every call: endForm 1 selects round caps and joins, any other value square
	 * caps and bevel joins, so the previous call's settings never leak through.
	 */
	private Paint getStrokePaint(int color, float lineWidth, int endForm)
	{
		// 0xFF000000
		boolean paint = ((-1 ^ 0xFFFFFF) & color) != 0;
		if (paint)
		{
			Paint paint2 = m_strokePaint;
			if (paint2 == null)
			{
				paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint2.setStyle(Paint.Style.STROKE);
				m_strokePaint = paint2;
			}

			if (1 == endForm)
			{
				paint2.setStrokeCap(Paint.Cap.ROUND);
				paint2.setStrokeJoin(Paint.Join.ROUND);
			}
			else
			{
				paint2.setStrokeCap(Paint.Cap.SQUARE);
				paint2.setStrokeJoin(Paint.Join.BEVEL);
			}

			paint2.setColor(color);
			paint2.setStrokeWidth(lineWidth);
			return paint2;
		}
		return null;
	}

	/**
	 * Unlike the stroke paint, cap and join are fixed when it is created, so border strokes stay
	 * square and beveled whatever endForm other calls used; only color and width change per call,
	 * and fully transparent colors return null.
	 */
	private Paint getBorderPaint(int color, float lineWidth)
	{
		// 0xFF000000
		boolean paint = ((-1 ^ 0xFFFFFF) & color) != 0;
		if (paint)
		{
			Paint paint2 = m_borderPaint;
			if (paint2 == null)
			{
				paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint2.setStyle(Paint.Style.STROKE);
				paint2.setStrokeCap(Paint.Cap.SQUARE);
				paint2.setStrokeJoin(Paint.Join.BEVEL);
				m_borderPaint = paint2;
			}

			paint2.setColor(color);
			paint2.setStrokeWidth(lineWidth);
			return paint2;
		}
		return null;
	}

	/**
	 * Returns the rectangle with points that are filled with start- and end color on the gradient for an arc.
	 */
	private float[] getArcGradientFlags(double startAngle, double endAngle, float colorX1, float colorY1, float colorX2, float colorY2)
	{
		// Chooses the two end points of a straight gradient across an arc piece from the bounding
		// box of its start and end points. Both coordinates are first sorted so the 1 values are
		// the minimum and the 2 values the maximum; both output points start at the minimum
		// corner, and the sector of the arc's middle angle, with the sweep direction, moves
		// selected coordinates to the maximum side. The result is written into one reused
		// per-instance array: [0],[1] the gradient start, [2],[3] its end.
		float tmpX, tmpY;

		// --- X-coordinaten ---
		if (colorX1 > colorX2)
		{
			tmpX = colorX1;
			colorX1 = colorX2;
			colorX2 = tmpX;
		}

		// --- Y-coordinaten ---
		if (colorY1 > colorY2)
		{
			tmpY = colorY1;
			colorY1 = colorY2;
			colorY2 = tmpY;
		}

		if (m_gradientFlags == null){
			m_gradientFlags = new float[4];
		}

		float[] result = m_gradientFlags;
		result[0] = colorX1; // X1
		result[1] = colorY1; // Y1
		result[2] = colorX1; // X2
		result[3] = colorY1; // Y2

		// Direction is taken before the angles are normalized, since adding a full turn to one of
		// them could reverse their order.
		boolean clockwise = startAngle < endAngle;

		// A negative angle gets one full turn added, so for example -π/2 becomes 3π/2 before the
		// sector is computed.
		if (0d > startAngle)
		{
			startAngle += 2 * Math.PI;
		}

		if (0d > endAngle)
		{
			endAngle += 2 * Math.PI;
		}

		// One of eight 45 degree sectors around the middle of the arc
		int position = (int) (Math.round((startAngle + ((endAngle - startAngle) / 2) + (Math.PI / 8)) / (Math.PI / 4)) % 8);

		// The middle angle plus π/8, divided by π/4 and rounded, picks one of eight sectors.
		// Example: start 0, end π/2 gives middle π/4, (π/4 + π/8) / (π/4) = 1.5, rounded to 2;
		// clockwise case 2 sets the start to (maxX, minY) and leaves the end at (minX, minY).
		if (clockwise)
		{
			switch (position)
			{
			case 0:
				result[3] = colorY2; // Y2
				break;

			case 1:
				result[0] = colorX2; // X1
				result[3] = colorY2; // Y2
				break;

			case 2:
				result[0] = colorX2; // X1
				break;

			case 3:
				result[0] = colorX2; // X1
				result[1] = colorY2; // Y1
				break;

			case 4:
				result[1] = colorY2; // Y1
				break;

			case 5:
				result[1] = colorY2; // Y1
				result[2] = colorX2; // X2
				break;

			case 6:
				result[2] = colorX2; // X2
				break;

			case 7:
				result[2] = colorX2; // X2
				result[3] = colorY2; // Y2
				break;
			}
		}
		else
		{
			// Counter-clockwise sectors mirror the clockwise table, swapping which point moves so
			// the gradient still runs from the arc's start color toward its end color.
			switch (position)
			{
			case 0:
				result[1] = colorY2; // Y1
				break;

			case 1:
				result[1] = colorY2; // Y1
				result[2] = colorX2; // X2
				break;

			case 2:
				result[2] = colorX2; // X2
				break;

			case 3:
				result[2] = colorX2; // X2
				result[3] = colorY2; // Y2
				break;

			case 4:
				result[3] = colorY2; // Y2
				break;

			case 5:
				result[0] = colorX2; // X1
				result[3] = colorY2; // Y2
				break;

			case 6:
				result[0] = colorX2; // X1
				break;

			case 7:
				result[0] = colorX2; // X1
				result[1] = colorY2; // Y1
				break;
			}
		}

		return result;
	}

	/**
	 * Turns alternating color and percent arguments into Android gradient stops; a final color
	 * without a percent ends at 1. With zero fading each color is one stop at its percent divided
	 * by 100, the first forced to 0. Example: (red, 0, blue) gives red at 0 and blue at 1, which
	 * is how drawArcWithGradient asks for a plain two-color blend.
	 */
	private static LinearGradient getLinearGradient(float x1, float y1, float x2, float y2, float fading, int... args)
	{
		int[] colors;
		float[] positions;

		if (0f == fading)
		{
			positions = new float[(args.length >> 1) + 1];
			colors    = new int[positions.length];
			for (int i = 0, c = 0, l = args.length; i < l; i += 2, c++)
			{
				int color = args[i];
				float position = i + 1 < l ? ((float) args[i + 1]) / 100f : 1f;
				colors[c] = color;
				positions[c] = i == 0 ? 0f : position;
			}
		}
		else
		{
			// With fading each color gets two stops, a start and an end, so it stays solid between
			// them and blends into its neighbour across a zone 2 × fading wide. Example: (red, 50,
			// blue) with fading 0.1 gives red at 0 and 0.4, blue at 0.6 and 1.
			positions = new float[args.length + 1];
			colors = new int[positions.length];
			float positionPrev = 0;

			for (int i = 0, l = args.length; i < l; i += 2)
			{
				int color = args[i];
				float position = i + 1 < l ? ((float) args[i + 1]) / 100f : 1f;

				// The first color starts at 0; every later color starts fading past the previous
				// boundary, and a previous boundary of exactly 0 also starts it at 0.
				positions[i] = 0 == positionPrev ? 0f : positionPrev + fading;
				colors[i] = color;

				if (i + 1 >= l)
				{
					positions[i + 1] = 1f;
					colors[i + 1]    = color;
				}
				else
				{
					positions[i + 1] = position - fading;
					colors[i + 1]    = color;
				}

				positionPrev = position;
			}
		}

		// CLAMP keeps the first and last colors beyond the two end points instead of repeating the
		// pattern.
		LinearGradient shader = new LinearGradient(x1, y1, x2, y2, colors, positions, Shader.TileMode.CLAMP);
		return shader;
	}

	/**
	 * Skips fully transparent colors. arcSize is halved because it is taken as the corner diameter
	 * while drawRoundRect wants radii; a size of 0 uses a plain rectangle.
	 */
	@Override
	public void fillRoundRect(float x, float y, float width, float height, float arcSize, int color)
	{
		Paint paint = getColorFillPaint(color);
		if (null != paint)
		{
			Canvas canvas = m_canvas;

			if (arcSize == 0)
			{
				canvas.drawRect(x, y, x + width, y + height, paint);
			}
			else
			{
				arcSize /= 2;
				canvas.drawRoundRect(x, y, x + width, y + height, arcSize, arcSize, paint);
			}
		}
	}

	@Override
	public void drawRoundRect(float x, float y, float width, float height, float arcSize, int color, int lineWidth)
	{
		// Passing endForm 0 gives square caps and bevel joins on the outline.
		Paint paint = getStrokePaint(color, (float) lineWidth, 0);

		if (null != paint)
		{
			Canvas canvas = m_canvas;
			// Android centers strokes on the path, so the rectangle shrinks by half the line width
			// on every side to keep the stroke inside the requested box. Example: lineWidth 4 at x
			// 0 with width 100 puts the path at 2..98 and the stroke covers 0..100.
			float strokeOffset = (float) lineWidth / 2.0f;

			x += strokeOffset;
			y += strokeOffset;
			width  -= strokeOffset * 2;
			height -= strokeOffset * 2;

			if (arcSize == 0)
			{
				canvas.drawRect(x, y, x + width, y + height, paint);
			}
			else
			{
				arcSize /= 2;
				canvas.drawRoundRect(x, y, x + width, y + height, arcSize, arcSize, paint);
			}
		}
	}

	@Override
	public void fillEllipse(float x, float y, float width, float height, int fillColor)
	{
		// Skips fully transparent colors; the oval fills the box from x, y to x + width, y +
		// height.
		Paint painter = getColorFillPaint(fillColor);
		if (null != painter)
		{
			m_canvas.drawOval(x, y, x + width, y + height, painter);
		}
	}

	@Override
	public void drawEllipse(float x, float y, float width, float height, int color, int lineWidth)
	{
		Paint paint = getStrokePaint(color, (float) lineWidth, 0);
		if (null != paint)
		{
			Canvas canvas = m_canvas;
			// Same half-line-width inset as drawRoundRect, so the stroked ellipse stays within the
			// given bounds.
			float strokeOffset = (float) lineWidth / 2.0f;

			x += strokeOffset;
			y += strokeOffset;
			width  -= strokeOffset * 2;
			height -= strokeOffset * 2;

			canvas.drawOval(x, y, x + width, y + height, paint);
		}
	}

	@Override
	public void drawArc(int centerX, int centerY, int radius, double startAngleRadians, double endAngleRadians, int fillColor, int lineWidth, int lineColor)
	{
		// Fills a ring segment with fillColor; nothing is drawn when that color is fully
		// transparent.
		Paint   painter = getColorFillPaint(fillColor);
		boolean drawn   = painter != null;

		if (drawn)
		{
			Canvas canvas = m_canvas;
			float x = centerX;
			float y = centerY;
			// Radians become degrees for the Path arc calls; % 360 keeps both start and sweep
			// inside -360..360 exclusive.
			float startAngle  = (float) (Math.toDegrees(startAngleRadians) % 360);
			float deltaDegree = (float) (Math.toDegrees(endAngleRadians) - Math.toDegrees(startAngleRadians)) % 360;

			// ---------------------------------------
			// -#- Draw inner circle -#-
			// ---------------------------------------

			Path path  = getPath();
			// The ring spans radius ± half the line width, with the half rounded down. Example:
			// radius 50 and lineWidth 10 give an inner radius of 45 and an outer of 55; lineWidth
			// 7 gives 47 and 53.
			int  extra = lineWidth >> 1;
			int  r     = radius - extra;

			// The first arcTo on the empty path starts the contour at the inner arc; the second
			// runs the outer arc backwards, so the joining line and close() seal the ring ends
			// into one fillable shape.
			path.arcTo(x - r, y - r, x + r, y + r, startAngle, deltaDegree, false);

			// ---------------------------------------
			// -#- Draw outer circle -#-
			// ---------------------------------------

			r = radius + extra;
			path.arcTo(x - r, y - r, x + r, y + r, startAngle + deltaDegree, -deltaDegree, false);

			path.close();

			canvas.drawPath(path, painter);
		}
	}

	/**
	 * Draws a thick arc as solid color bands joined by short gradient pieces. args holds color and
	 * end percent pairs; fading is the percent width of each blend zone, split evenly around each
	 * boundary. Example: angles 0 to π, args (red, 50, blue), fading 10: red runs solid 0 to
	 * 0.45π, a red-to-blue gradient ring covers 0.45π to 0.55π, and blue runs from 0.55π to π.
	 */
	@Override
	public void drawArcWithGradient(int centerX, int centerY, int radius, double minAngle, double maxAngle, int lineWidth, int lineColor, int fading, int... args)
	{
		Canvas           canvas = m_canvas;
		Paint            paint2;
		float[]          colorFlags;
		double           startAngle, endAngle, fadeEndAngle, difference;
		int              color, pos;
		int              lastColor = 0;
		int              lastPos   = 0;
		// Integer halving, so an odd fading such as 5 gives 2 percent on each side of a boundary.
		int              width     = fading / 2;
		int              steps     = args.length;

		// Percent positions are measured along the absolute angle span, starting from minAngle.
		difference = Math.abs(maxAngle - minAngle);

		startAngle = minAngle;

		// args holds pairs of color and end position in percent
		for (int step = 0; step < steps; step += 2)
		{
			color = args[step];
			pos   = 100;
			if (step + 1 < steps)
			{
				pos = args[step + 1];
			}

			// Each color's solid part ends half a blend zone before its own percent, leaving room
			// for the next gradient.
			endAngle = minAngle + ((pos - width) / 100f) * difference;

			// The first color has no predecessor to blend from, so it is drawn solid from
			// minAngle.
			if (0 == step)
			{
				// ---------------------------------------
				// -#- Draw first arc without gradient -#-
				// ---------------------------------------

				drawArc(centerX, centerY, radius, startAngle, endAngle, color, lineWidth, lineColor);
			}
			else
			{
				// ---------------------------------------
				// -#- Create and configure paint -#-
				// ---------------------------------------

				fadeEndAngle = minAngle + ((lastPos + width) / 100f) * difference;

				// Gradient end points sit on the centerline circle at the blend zone's two angles,
				// rounded to whole pixels, and getArcGradientFlags turns them into a straight
				// gradient direction.
				long  x      = centerX;
				long  y      = centerY;
				float xStart = Math.round(Math.cos(startAngle) * radius) + x;

				colorFlags = getArcGradientFlags(startAngle, fadeEndAngle, xStart, y + Math.round(Math.sin(startAngle) * radius),
				                                 x + Math.round(Math.cos(fadeEndAngle) * radius), y + Math.round(radius * Math.sin(fadeEndAngle)));

				paint2 = getFillPaint();
				// Three arguments with zero fading yield a two-stop gradient: the previous color
				// at 0 and the current one at 1.
				paint2.setShader(getLinearGradient(colorFlags[0], colorFlags[1], colorFlags[2], colorFlags[3], 0f, lastColor, 0, color));

				float startDegree = (float) (Math.toDegrees(startAngle) % 360);
				float sweepDegree = (float) (Math.toDegrees(fadeEndAngle) - Math.toDegrees(startAngle)) % 360;

				// ---------------------------------------
				// -#- Draw inner circle -#-
				// ---------------------------------------

				Path path  = getPath();
				int  extra = lineWidth >> 1;
				int  r     = radius - extra;

				path.arcTo(centerX - r, centerY - r, centerX + r, r + centerY, startDegree, sweepDegree, false);

				// ---------------------------------------
				// -#- Draw outer circle -#-
				// ---------------------------------------

				r = radius + extra;
				path.arcTo(centerX - r, centerY - r, centerX + r, r + centerY, startDegree + sweepDegree, -sweepDegree, false);

				path.close();

				// ---------------------------------------
				// -#- Draw gradient -#-
				// ---------------------------------------

				canvas.drawPath(path, paint2);

				// ---------------------------------------
				// -#- Remove shader -#-
				// ---------------------------------------

				paint2.setShader(null);

				// ---------------------------------------
				// -#- Draw arc after gradient -#-
				// ---------------------------------------

				if (step + 1 >= steps)
				{
					// The last color runs solid to maxAngle rather than stopping half a blend zone
					// short of 100 percent.
					endAngle = maxAngle;
				}

				drawArc(centerX, centerY, radius, fadeEndAngle, endAngle, color, lineWidth, lineColor);
			}

			// The next band starts where this color's solid part ended, remembering its color and
			// percent for the next blend.
			startAngle = endAngle;
			lastColor  = color;
			lastPos    = pos;
		}
	}

	@Override
	public void fillArea(int fillColor, float... args)
	{
		// args is a flat x, y list: the first pair moves to the start, each later pair adds a
		// straight edge, and a trailing odd value is ignored. Filling treats the open outline as
		// closed; an empty list draws nothing.
		Paint painter = getColorFillPaint(fillColor);

		if (null != painter)
		{
			Canvas canvas = m_canvas;

			Path path = getPath();

			for (int i = 1, l = args.length; i < l; i += 2)
			{
				if (1 == i)
				{
					path.moveTo(args[i - 1], args[i]);
				}
				else
				{
					path.lineTo(args[i - 1], args[i]);
				}
			}

			canvas.drawPath(path, painter);
		}
	}

	@Override
	public void drawLines(int color, int lineWidth, int endForm, float... args)
	{
		// Same flat x, y list as fillArea but stroked as an open polyline; endForm 1 rounds caps
		// and joins.
		Paint paint = getStrokePaint(color, (float) lineWidth, endForm);
		if (null != paint)
		{
			Canvas canvas = m_canvas;

			Path  path  = getPath();

			for (int i = 1, l = args.length; i < l; i += 2)
			{
				if (1 == i)
				{
					path.moveTo(args[i - 1], args[i]);
				}
				else
				{
					path.lineTo(args[i - 1], args[i]);
				}
			}

			canvas.drawPath(path, paint);
		}
	}

	@Override
	public void fillSlice(int x, int y, int width, int height, float sliceStartDegree, float sweepDegree, int sliceFillColor, Bitmap sliceFillImage, int repeateImage)
	{
		// Draws a pie wedge, filled and joined to the center, first in the solid color and then
		// overlaid with the tiled image. A new RectF is allocated on each call.
		Paint   paint   = getFillPaint();
		Canvas  canvas  = m_canvas;
		RectF   sliceRect = new RectF(x, y, x + width, y + height);
		// The color pass runs only when the alpha byte is non-zero.
		boolean drawn   = ((-1 ^ 0xFFFFFF) & sliceFillColor) != 0;

		// <editor-fold desc="- fill with color -">

		if (drawn)
		{
			paint.setColor(sliceFillColor);
			canvas.drawArc(sliceRect, sliceStartDegree, sweepDegree, true, paint);
		}

		// </editor-fold>

		// <editor-fold desc="- fill image -">

		if (null != sliceFillImage && repeateImage > 0)
		{
			BitmapShader bitmapShader = new BitmapShader(sliceFillImage, BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.REPEAT);
			paint.setShader(bitmapShader);
			// Image alpha is 25500 divided by repeateImage, so 100 gives 255 and 200 gives 127;
			// the zero case is excluded by the check above. Alpha and shader are reset after
			// drawing because the fill paint is shared.
			paint.setAlpha(25500 / repeateImage);

			canvas.drawArc(sliceRect, sliceStartDegree, sweepDegree, true, paint);

			paint.setAlpha(255);
			paint.setShader(null);
		}

		// </editor-fold>
	}

	@Override
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int fillColor, Bitmap fillImage, int repeateImage)
	{
		// Same color-then-image layering as fillSlice; the triangle path is allocated fresh on
		// each call and closed back to the first point.
		Paint   paint     = getFillPaint();
		Canvas  canvas    = m_canvas;
		Path    trianglePath = new Path();

		trianglePath.setFillType(Path.FillType.EVEN_ODD);
		trianglePath.moveTo(x1, y1);
		trianglePath.lineTo(x2, y2);
		trianglePath.lineTo(x3, y3);
		trianglePath.close();

		if (((-1 ^ 0x00FFFFFF) & fillColor) != 0)
		{
			paint.setColor(fillColor);
			canvas.drawPath(trianglePath, paint);
		}

		if (null != fillImage && repeateImage > 0)
		{
			BitmapShader bitmapShader = new BitmapShader(fillImage, BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.REPEAT);
			paint.setShader(bitmapShader);
			paint.setAlpha(25500 / repeateImage);

			canvas.drawPath(trianglePath, paint);

			paint.setAlpha(255);
			paint.setShader(null);
		}
	}

	/**
	 * Appends a box outline to the caller's path, clockwise. cornerRadius is read as top-left,
	 * top-right, bottom-left, bottom-right; a null array always gives a plain rectangle, even when
	 * pinoekelAngle is set. Without a pennon tip Android round-rect shapes are used; with one the
	 * outline is built edge by edge with cubic corner curves.
	 */
	public void createPath(Path path, float left, float top, float width, float height, int[] cornerRadius, int pinoekelAngle)
	{
		RectF rect = getRect();
		rect.left = left;
		rect.top = top;
		float right = left + width;
		rect.right = right;
		float bottom = top + height;
		rect.bottom = bottom;

		if (null != cornerRadius)
		{
			// A pinoekel angle of -1 means a plain box without pennon tip
			if (isSimpleCornerRadius(cornerRadius) && -1 == pinoekelAngle)
			{
				// One radius serves all four corners when the array passes isSimpleCornerRadius
				// and no tip is wanted.
				float radius = cornerRadius[0];
				path.addRoundRect(rect, radius, radius, Path.Direction.CW);
			}
			else
			{
				float topLeft     = cornerRadius[0];
				float topRight    = cornerRadius[1];
				float bottomLeft  = cornerRadius[2];
				float bottomRight = cornerRadius[3];

				// Traces top, right, bottom, then a left edge bent inward to a tip at mid-height,
				// whose horizontal depth is height / (2 · tan(angle / 2)). Example: height 40 and
				// angle 90 give tan 45° = 1, so the tip lies 20 right of left and 20 below top.
				if (-1 != pinoekelAngle)
				{
					float startX = left + topLeft;
					path.moveTo(startX, top);
					path.lineTo(right - topRight, top);
					if (0 != topRight)
					{
						// cp is the corner-to-control-point distance; with arcControlComplement
						// near 0.448 and radius 10 the control points sit about 4.48 from the
						// corner, about 5.52 from each arc end.
						float cp = arcControlComplement * topRight;
						path.cubicTo(right - cp, top, right, top + cp, right, top + topRight);
					}
					path.lineTo(right, bottom - bottomRight);
					if (bottomRight != 0)
					{
						float cp = bottomRight * arcControlComplement;
						path.cubicTo(right, bottom - cp, right - cp, bottom, right - bottomRight, bottom);
					}
					path.lineTo(left + bottomLeft, bottom);
					if (bottomLeft != 0)
					{
						float cp = bottomLeft * arcControlComplement;
						path.cubicTo(left + cp, bottom, left, bottom - cp, left, bottom - bottomLeft);
					}

					// Pennon tip on the left edge
					path.lineTo((float) (height / (Math.tan(Math.toRadians(pinoekelAngle / 2)) * 2.0)) + left, height / 2.0f + top);
					path.lineTo(left, top + topLeft);
					if (topLeft != 0)
					{
						float cp = topLeft * arcControlComplement;
						path.cubicTo(left, top + cp, left + cp, top, startX, top);
					}
					path.close();
				}
				else
				{
					// Android wants eight values in clockwise corner order (top-left, top-right,
					// bottom-right, bottom-left), each as an x and y radius, so bottom-right is
					// read from index 3 before bottom-left from index 2. The array is kept per
					// instance to avoid reallocating.
					float[] corners = m_corners;
					if (corners == null)
					{
						corners = new float[8];
						m_corners = corners;
					}
					corners[0] = topLeft;
					corners[1] = topLeft;
					corners[2] = topRight;
					corners[3] = topRight;
					corners[4] = bottomRight;
					corners[5] = bottomRight;
					corners[6] = bottomLeft;
					corners[7] = bottomLeft;
					path.addRoundRect(rect, corners, Path.Direction.CW);
				}
			}
		}
		else
		{
			path.addRect(rect, Path.Direction.CW);
		}
	}

	@Override
	public void setClipBox(int left, int top, int width, int height, int[] cornerRadius)
	{
		// Uses the shared path with no pennon tip. The clip intersects the canvas's current clip
		// and is not saved here, so it stays in force until the caller restores an earlier save.
		if (null != cornerRadius)
		{
			Path path = getPath();

			createPath(path, left, top, width, height, cornerRadius, -1);

			m_canvas.clipPath(path);
		}
		else
		{
			m_canvas.clipRect(left, top, left + width, height + top);
		}
	}

	@Override
	public void fillGradientRect(int x, int y, int width, int height, N4GradientType gradient, int gradientDirection)
	{
		// Only gradient type 0 is painted; any other type draws nothing.
		if (gradient.getType() == 0)
		{
			Paint paint = getFillPaint();
			Canvas canvas = m_canvas;
			Rect bounds = new Rect(x, y, x + width, y + height);
			float x1, x2, y1, y2;
			x1 = x;
			y1 = y;
			x2 = x + width;
			y2 = y + height;

			// Left to right
			if (gradientDirection == 3)
			{
				x2 = x + width;
				y2 = y;
			}
			// Right to left
			else if (gradientDirection == 4)
			{
				x1 = x + width;
				x2 = x;
				y2 = y;
			}
			// Top to bottom
			else if (gradientDirection == 1)
			{
				x2 = x;
				y2 = y + height;
			}
			// Bottom to top
			else
			{
				x2 = x;
				y1 = y + height;
				y2 = y;
			}
			// Exactly two stops use the two-color constructor; other counts pass the full color
			// and position arrays.
			if (gradient.getStopCount() == 2)
			{
				paint.setShader(new LinearGradient(x1, y1, x2, y2, gradient.getStopColor(0), gradient.getStopColor(1), Shader.TileMode.CLAMP));
			}
			else
			{
				paint.setShader(new LinearGradient(x1, y1, x2, y2, gradient.getStopColors(), gradient.getStopPositions(), Shader.TileMode.CLAMP));
			}
			canvas.drawRect(bounds, paint);
			// Cleared because the fill paint is shared with the other fill methods.
			paint.setShader(null);
		}
	}

	@Override
	public void drawBackground(
			int                posX, 
			int                posY,     
			int                width,
			int                height,
			int[]              margins,
			N4StyledBoxType    borderType,
			int[]              borderWidths,
			int                transparency,
			int[]              cornerRadius,
			int[]              pinoekelSize,
			boolean            fillBackground,
			int                backgroundColor,
			Bitmap             backgroundImage,
			int                backgroundImageAlpha,
			N4GradientType     gradientPaintMethod,
			int                gradientDirection,
			N4ShadowType       doBackgroundInnershadow,
			N4ShadowType       doBackgroundShadow,
			int                pinoekelAngle)
	{

		Canvas canvas = m_canvas;
		// Modes other than 0 and 1 paint a border and fill without anti-aliasing
		boolean disableAntiAlias = (transparency != 0 && transparency != 1);

		// ---------------------------------------
		// -#- Fill background -#-
		// ---------------------------------------

		if (fillBackground)
		{
			Paint  paint  = disableAntiAlias ? getFillPaintNoneAntiAlias() : getFillPaint();
			Path path = null;
			float x      = posX;
			float y      = posY;
			float w      = width;
			float h      = height;

			// <editor-fold desc="- fill with margin -">
				
			if (null != margins)
			{
				// margins are read as left, top, right, bottom; for example margins 4, 2, 4, 2 on
				// a 100 × 50 box fill 92 × 46 starting at 4, 2.
				x += margins[0];
				y += margins[1];
				w -= (margins[0] + margins[2]);
				h -= (margins[1] + margins[3]);
			}
			
			// </editor-fold>

			// ---------------------------------------
			// -#- Fill with single color -#-
			// ---------------------------------------

			boolean fillBg = ((-1 ^ 0xFFFFFF) & backgroundColor) != 0;

			if (fillBg)
			{
				// Without corner radii the color goes through fillRectF, leaving path null so the
				// next stage builds it.
				if (null != cornerRadius)
				{
					path = getPath();
					createPath(path, x, y, w, h, cornerRadius, pinoekelAngle);
					paint.setColor(backgroundColor);
					canvas.drawPath(path, paint);
				}
				else
				{
					fillRectF(x, y, w, h, backgroundColor);
				}
			}

			// ---------------------------------------
			// -#- Fill with image -#-
			// ---------------------------------------

			if (null != backgroundImage && backgroundImageAlpha > 0)
			{
				// createPath also accepts a null cornerRadius, giving a plain rectangle for the
				// image and gradient stages.
				if (null == path)
				{
					path = getPath();
					createPath(path, x, y, w, h, cornerRadius, pinoekelAngle);
				}

				BitmapShader bitmapShader = new BitmapShader(backgroundImage, BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.REPEAT);
				paint.setShader(bitmapShader);
				// 100 gives full alpha 255 and 200 gives 127; zero never reaches the division
				// because of the check above.
				paint.setAlpha(25500 / backgroundImageAlpha);
				canvas.drawPath(path, paint);
				paint.setAlpha(255);
				paint.setShader(null);
			}

			// ---------------------------------------
			// -#- Paint gradient -#-
			// ---------------------------------------

			if (gradientPaintMethod != null)
			{
				float x1, x2, y1, y2;
				int   gradientType = gradientPaintMethod.getType();

				if (gradientType == 0)
				{
					// Both gradient points start at the top-left corner and one coordinate moves:
					// 3 gives (x, y) to (x + w, y), 4 (x + w, y) to (x, y), 1 (x, y) to (x, y +
					// h), anything else (x, y + h) to (x, y).
					x1 = x2 = x;
					y1 = y2 = y;

					// Left to right
					if (gradientDirection == 3)
					{
						x2 = x + w;
					}

					// Right to left
					else if (gradientDirection == 4)
					{
						x1 = x + w;
					}

					else
					{
						// Top to bottom
						if (gradientDirection == 1)
						{
							y2 = y + h;
						}

						// Bottom to top
						else
						{
							y1 = y + h;
						}
					}

					if (null == path)
					{
						path = getPath();
						createPath(path, x, y, w, h, cornerRadius, pinoekelAngle);
					}

					LinearGradient shader = null;

					if (gradientPaintMethod.getStopCount() == 2)
					{
						shader = new LinearGradient(x1, y1, x2, y2, gradientPaintMethod.getStopColor(0), gradientPaintMethod.getStopColor(1), Shader.TileMode.CLAMP);
					}
					else
					{
						shader = new LinearGradient(x1, y1, x2, y2, gradientPaintMethod.getStopColors(), gradientPaintMethod.getStopPositions(), Shader.TileMode.CLAMP);
					}

					paint.setShader(shader);
					canvas.drawPath(path, paint);
					paint.setShader(null);
				}
				else
				{
					// Unsupported gradient types are reported on standard output and skipped; the
					// rest of the background is still painted.
					System.out.println("Unknown gradient type: " + gradientType);
				}
			}

			// ---------------------------------------
			// -#- Paint outer shadow -#-
			// ---------------------------------------

			if (doBackgroundShadow != null)
			{
				// The outer shadow is positioned around the margin-inset box; drawShadowBitmap
				// widens it by the shadow's own insets.
				drawShadowBitmap(canvas, doBackgroundShadow, x, y, (int) w, (int) h, cornerRadius, pinoekelSize, pinoekelAngle);
			}

			// ---------------------------------------
			// -#- Paint inner shadow -#-
			// ---------------------------------------

			if (doBackgroundInnershadow != null)
			{
				if (transparency != 0)
				{
					// borderWidths is read as width and color pairs: left at 0, 1, top at 2, 3,
					// right at 4, 5, bottom at 6, 7. With a non-zero transparency mode the inner
					// shadow sits inside the border widths.
					x += borderWidths[0];
					y += borderWidths[2];
					w -= (borderWidths[0] + borderWidths[4]);
					h -= (borderWidths[2] + borderWidths[6]);
				}

				drawShadowBitmap(canvas, doBackgroundInnershadow, x, y, (int) w, (int) h, cornerRadius, pinoekelSize, pinoekelAngle);
			}

			if (path != null)
			{
				// Reset so the shared path does not keep this outline for the next getPath caller.
				path.reset();
			}
		}

		// ---------------------------------------
		// -#- Paint border -#-
		// ---------------------------------------

		if (disableAntiAlias)
		{
			float x         = posX;
			float y        = posY;
			float w         = width;
			float h        = height;

			// <editor-fold desc="- with single border -">

			if (transparency == 2)
			{
				// Mode 2 strokes one border using only the first width and color pair. The outline
				// is inset by half the width, rounded up, so the stroke lies inside the box: width
				// 3 insets by 2 and shrinks each dimension by 4.
				int     borderWidth    = borderWidths[0];
				int     borderColor    = borderWidths[1];
				int     border         = (borderWidth >> 1) + (borderWidth & 1);
				int     doubleBorder   = border << 1;

				Paint   paint           = getBorderPaint(borderColor, borderWidth);
				Path    path;

				if (paint != null)
				{
					path = getPath();

					createPath(path, x + border, y + border, w - doubleBorder, h - doubleBorder, cornerRadius, pinoekelAngle);
					canvas.drawPath(path, paint);

					path.reset();
				}
			}

			// </editor-fold>

			// <editor-fold desc="- with separate borders -">

			else
			{
				// Every other mode strokes each side with its own width and color, walking
				// clockwise from the top-left corner through top, right, bottom and left.
				int   leftWidth   = borderWidths[0];
				int   leftColor   = borderWidths[1];
				int   rightWidth  = borderWidths[4];
				int   rightColor  = borderWidths[5];
				int   topWidth    = borderWidths[2];
				int   topColor    = borderWidths[3];
				int   bottomWidth = borderWidths[6];
				int   bottomColor = borderWidths[7];
				int   leftHalf;
				int   rightHalf;
				int   topHalf;
				int   bottomHalf;
				float cr0;
				float cr1;
				float cr2;
				float cr3;
				Paint paint;
				Path  path;
				
				// Each side's inset is half its width rounded up, e.g. 5 gives 3, so the centered
				// stroke stays inside the box.
				leftHalf   = (leftWidth >> 1) + (leftWidth & 1);
				rightHalf  = (rightWidth >> 1) + (rightWidth & 1);
				topHalf    = (topWidth >> 1) + (topWidth & 1);
				bottomHalf = (bottomWidth >> 1) + (bottomWidth & 1);
				cr0 = cr1 = cr2 = cr3 = 0f;

				if (cornerRadius != null)
				{
					cr0 = cornerRadius[0];
					cr1 = cornerRadius[1];
					cr2 = cornerRadius[2];
					cr3 = cornerRadius[3];
				}

				x += leftHalf;
				y += topHalf;
				w -= (leftHalf + rightHalf);
				h -= (topHalf + bottomHalf);

				// ---------------------------------------
				// -#- Paint top border -#-
				// ---------------------------------------

				// Color and width of the path collected so far
				int     nc = topColor, ni = topWidth;
				float   fx, fy;

				// Sides with zero width or a fully transparent color are skipped, which ends the
				// current path; a path is started only at a visible side.
				if (topWidth > 0 && ((-1 ^ 0xFFFFFF) & topColor) != 0)
				{
					path = getPath();

					fx = x + cr0;
					fy = y;

					path.moveTo(fx, fy);

					fx = x + w;
					fy = y;

					path.lineTo(fx - cr1, fy);

					if (cr1 != 0)
					{
						fx = x + w;
						fy = y;
						float cp = arcControlComplement * cr1;
						path.cubicTo(fx - cp, fy, fx, fy + cp, fx, fy + cr1);
					}
				}
				else
				{
					path = null;
				}

				// ---------------------------------------
				// -#- Paint right border -#-
				// ---------------------------------------

				if (path != null && (rightColor != nc || rightWidth != ni))
				{
					// When the next side differs in color or width, the path gathered so far is
					// stroked with the previous side's settings and ended, so the next side starts
					// a path at its own corner. Example: top and right both red and 2 wide form
					// one continuous path; a blue bottom then flushes it and starts anew.
					paint = getBorderPaint(nc, ni);

					canvas.drawPath(path, paint);
					
					path.reset();
					path       = null;
				}

				// If the top was stroked separately or skipped, the right side starts below the
				// top-right corner curve.
				if (rightWidth > 0 && ((-1 ^ 0xFFFFFF) & rightColor) != 0)
				{
					if (null == path)
					{
						path = getPath();

						fx = x + w;
						fy = y + cr1;

						path.moveTo(fx, fy);
					}

					fx = x + w;
					fy = y + h;

					path.lineTo(fx, fy - cr3);

					if (cr3 != 0)
					{
						fx = x + w;
						fy = y + h;
						float cp = arcControlComplement * cr3;
						path.cubicTo(fx, fy - cp, fx - cp, fy, fx - cr3, fy);
					}

					nc = rightColor;
					ni = rightWidth;
				}

				// ---------------------------------------
				// -#- Paint bottom border -#-
				// ---------------------------------------

				if (path != null && (bottomColor != nc || bottomWidth != ni))
				{
					paint = getBorderPaint(nc, ni);

					canvas.drawPath(path, paint);
					
					path.reset();
					path       = null;
				}

				// The bottom side runs right to left, starting after the bottom-right corner when
				// it begins a new path.
				if (bottomWidth > 0 && ((-1 ^ 0xFFFFFF) & bottomColor) != 0)
				{
					if (null == path)
					{
						path = getPath();

						fx = x + w - cr3;
						fy = y + h;

						path.moveTo(fx, fy);
					}

					fx = x;
					fy = y + h;
					path.lineTo(fx + cr2, fy);
					if (cr2 != 0)
					{
						fx = x;
						fy = y + h;
						float cp = arcControlComplement * cr2;
						path.cubicTo(fx + cp, fy, fx, fy - cp, fx, fy - cr2);
					}

					nc = bottomColor;
					ni = bottomWidth;
				}

				// ---------------------------------------
				// -#- Paint left border -#-
				// ---------------------------------------

				if (path != null && (leftColor != nc || leftWidth != ni))
				{
					paint = getBorderPaint(nc, ni);

					canvas.drawPath(path, paint);
					
					path.reset();
					path       = null;
				}

				if (leftWidth > 0 && ((-1 ^ 0xFFFFFF) & leftColor) != 0)
				{
					if (null == path)
					{
						path = getPath();

						fx = x;
						fy = y + h - cr2;

						path.moveTo(fx, fy);
					}

					// The left side bends to the pennon tip using the box's unadjusted position
					// and height, the same depth formula createPath uses.
					if (-1 != pinoekelAngle)
					{
						fx = posX + (float)(height / (2.0 * (Math.tan(Math.toRadians(pinoekelAngle / 2)))));
						fy = posY + height / 2;

						path.lineTo(fx, fy);
					}

					fx = x;
					fy = y + cr0;

					path.lineTo(fx, fy);

					if (cr0 != 0)
					{
						fx = x;
						fy = y;
						float cp = arcControlComplement * cr0;
						path.cubicTo(fx, fy + cp, fx + cp, fy, fx + cr0, fy);
					}

					nc = leftColor;
					ni = leftWidth;
				}

				// Strokes whatever path is still open after the left side, so the last collected
				// run of sides is always drawn.
				if (path != null)
				{
					paint = getBorderPaint(nc, ni);

					canvas.drawPath(path, paint);

					path.reset();
				}
			}

			// </editor-fold>
		}
	}

	@Override
	public void drawText(CharSequence text, float x, float y, Paint paint, N4ShadowType doTextShadow)
	{
		// Draws the whole sequence from index 0 to its length.
		drawText(text, 0, text.length(), x, y, paint, doTextShadow);
	}

	@Override
	public void drawText(CharSequence text, int startIndex, int endIndex, float x, float y, Paint paint, N4ShadowType doTextShadow)
	{
		// Without shadows the text is drawn once with the caller's paint.
		if (doTextShadow == null)
		{
			m_canvas.drawText(text, startIndex, endIndex, x, y, paint);
		}
		else
		{
			N4ShadowDefinition[] shadowDefinitions = doTextShadow.getShadowDefinitions();
			int                  color,       blurRadius;
			int                  offsetX,     offsetY;
			int                  shadowColor;
			boolean              isBlurShadow = false;

			// The caller's color is saved because every shadow overrides it on the same Paint; it
			// is set back before the real text is drawn.
			color = paint.getColor();

			// One blurred definition is enough to send every shadow through the offscreen bitmap
			// path.
			for (int i = 0; i < shadowDefinitions.length; i++)
			{
				if (shadowDefinitions[i].getBlurRadius() > 0)
				{
					isBlurShadow = true;
				}
			}

			// Blurred shadows and the text are drawn into a new ARGB bitmap allocated on every
			// call and then placed on the canvas in one drawBitmap call.
			if (isBlurShadow)
			{
				final int offsetFix              = blurRadius = 24;
				final int offsetFix2             = offsetFix >> 1;
				final int offsetFixX2            = offsetFix << 1;

				// <editor-fold desc="- create empty bitmap -">

				float  textWidth   = paint.measureText(text, startIndex, endIndex);
				Paint.FontMetrics fontMetrics = paint.getFontMetrics();
				float  textHeight  = -fontMetrics.top + fontMetrics.bottom;
				float  baseline    = offsetFix2 - fontMetrics.top;
				// The bitmap is padded 24 on each side horizontally and 24 vertically in total.
				// The text baseline lies at (24, 12 plus the font's top extent) inside it, so
				// drawing at (x − 24, y − baseline) puts it on x, y.
				int    imageWidth  = Math.round(textWidth + offsetFixX2);
				int    imageHeight = Math.round(textHeight + offsetFix);
				Bitmap bitmap      = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
				Canvas canvas      = new Canvas(bitmap);

				// </editor-fold>

				// <editor-fold desc="- draw blur text -">

				for (int i = 0; i < shadowDefinitions.length; i++)
				{
					N4ShadowDefinition shadowDefinition = shadowDefinitions[i];
					offsetX      = shadowDefinition.getOffsetX();
					offsetY      = shadowDefinition.getOffsetY();
					blurRadius   = shadowDefinition.getBlurRadius();
					shadowColor  = shadowDefinition.getColor();

					if (blurRadius > 0)
					{
						// The mask filter is set per definition so an unblurred shadow in the list
						// is drawn sharp, and it is cleared before the real text.
						paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
					}
					else
					{
						paint.setMaskFilter(null);
					}

					paint.setColor(shadowColor);
					// Each shadow is offset from where the text itself lands inside the bitmap, at
					// offsetFix and the baseline.
					canvas.drawText(text, startIndex, endIndex, offsetFix + offsetX, baseline + offsetY, paint);
				}

				// </editor-fold>

				// <editor-fold desc="- draw text -">

				paint.setMaskFilter(null);
				paint.setColor(color);
				canvas.drawText(text, startIndex, endIndex, offsetFix, baseline, paint);

				// </editor-fold>

				m_canvas.drawBitmap(bitmap, x - offsetFix, y - baseline, null);
			}
			else
			{
				// <editor-fold desc="- draw mono shadow text -">

				for (int i = 0; i < shadowDefinitions.length; i++)
				{
					// Without blur each shadow is drawn directly on the canvas at its offset, in
					// definition order, so later shadows cover earlier ones; the text then goes on
					// top.
					N4ShadowDefinition shadowDefinition = shadowDefinitions[i];

					offsetX       = shadowDefinition.getOffsetX();
					offsetY       = shadowDefinition.getOffsetY();
					shadowColor   = shadowDefinition.getColor();

					paint.setColor(shadowColor);
					m_canvas.drawText(text, startIndex, endIndex, x + offsetX, y + offsetY, paint);
				}

				// </editor-fold>

				// <editor-fold desc="- draw text -">

				paint.setColor(color);
				m_canvas.drawText(text, startIndex, endIndex, x, y, paint);

				// </editor-fold>
			}
		}
	}

	/**
	 * Extra pixels added to every shadow corner tile beyond the corner radius and largest inset.
	 */
	private final static int SHADOW_EGDE_EXTRA             = 6;
	/**
	 * Maximum number of cached shadow bitmaps before the least recently used is evicted.
	 */
	private final static int SHADOW_CACHE_COUNT             = 32;
	/**
	 * Smallest box side at which the corner-and-edge tiling replaces a full-size shadow bitmap.
	 */
	private final static int SHADOW_FULL_BITMAP_CACHE_SIZE = 240;
	/**
	 * Width of the middle strip of a tiled shadow bitmap that is repeated along each edge.
	 */
	private final static int SHADOW_REPEAT                 = 24;

	private final void drawShadowBitmap(
			Canvas           canvas, 
			N4ShadowType     shadowData, 
			float            posX, 
			float            posY, 
			int              width, 
			int              height, 
			int[]            cornerRadius,
			int[]            pinoekelSize,
			int              pinoekelAngle)
	{
		// Finds the largest corner radius and the largest shadow inset; their sum plus 6 gives the
		// corner tile size. Example: radius 8 and largest inset 10 give borderSize 24 and fullSize
		// 72; the minimum box side stays 240 because 72 is below it.
		int                  leftSize   = shadowData.getLeftInset();
		int                  topSize    = shadowData.getTopInset();
		int                  rightSize  = shadowData.getRightInset();
		int                  bottomSize = shadowData.getBottomInset();
		int                  radius     = 0;
		Bitmap               shadowBitmap;

		// <editor-fold desc="- get max corner radius -">
			
		if (null != cornerRadius)
		{
			radius = cornerRadius[0];
			if (cornerRadius[1] > radius)
			{
				radius = cornerRadius[1];
			}
			if (cornerRadius[2] > radius)
			{
				radius = cornerRadius[2];
			}
			if (cornerRadius[3] > radius)
			{
				radius = cornerRadius[3];
			}
		}
		
		// </editor-fold>

		// <editor-fold desc="- determine max rim size -">
		
		int maxSize = leftSize;
		if (topSize > maxSize)
		{
			maxSize = topSize;
		}
		if (rightSize > maxSize)
		{
			maxSize = rightSize;
		}
		if (bottomSize > maxSize)
		{
			maxSize = bottomSize;
		}
		
		// </editor-fold>

		// <editor-fold desc="- setup full size bitmap size -">
			
		// Large boxes use a small cached bitmap whose edges are repeated
		int borderSize = SHADOW_EGDE_EXTRA + radius + maxSize;
		// fullSize holds two corner tiles plus the repeated middle strip; a larger fullSize raises
		// the minimum box side to match.
		int fullSize   = borderSize + borderSize + SHADOW_REPEAT;
		int minSize    = (fullSize < SHADOW_FULL_BITMAP_CACHE_SIZE ? SHADOW_FULL_BITMAP_CACHE_SIZE : fullSize);

		// Both sides must reach the minimum, so a 300 × 250 box renders a 72-pixel source bitmap
		// while 200 × 300 renders the whole box.
		boolean useFullSize = width >= minSize && height >= minSize;
		int     bitmapWidth = width;
		int bitmapHeight = height;

		if (useFullSize)
		{
			bitmapWidth = fullSize;
			bitmapHeight = fullSize;
		}
		
		// </editor-fold>

		synchronized (s_sync)
		{
			// <editor-fold desc="- read shadow bitmap in cache -">

			ShadowBitmapData shadowBitmapData = getShadowBitmapData(shadowData, bitmapWidth, bitmapHeight, cornerRadius, pinoekelSize, pinoekelAngle);
			// A null bitmap marks an entry just inserted by getShadowBitmapData; it is rendered
			// while the lock is still held, so no other thread sees it empty.
			if (null == shadowBitmapData.bitmap)
			{
				if (null == s_shadowPath)
				{
					s_shadowPath = new Path();
				}
				else
				{
					s_shadowPath.reset();
				}

				// The static path is shared by every instance, which is why it is built only
				// inside the lock.
				createPath(s_shadowPath, 0, 0, bitmapWidth, bitmapHeight, cornerRadius, pinoekelAngle);

				createShadowBitmap(shadowBitmapData, s_shadowPath, shadowData, bitmapWidth, bitmapHeight);
			}
			shadowBitmap = shadowBitmapData.bitmap;
			
			// </editor-fold>
		}

		if (useFullSize)
		{
			// The painted area is the box plus the shadow insets on each side; the corners are
			// copied unscaled at borderSize and the gaps between them are tiled.
			int     destWidth               = width  + leftSize + rightSize;
			int     destHeight              = height + topSize + bottomSize;
			int     imageWidth              = shadowBitmap.getWidth();
			int     imageHeight             = shadowBitmap.getHeight();
			int     y;
			int     bx;
			float   dx;
			float   dy;
			float   edgeSize                = borderSize;

			Rect    shadowImageSrcRect      = getRectInt();
			RectF   shadowDestRect          = getRect();

			// shadowWidth and shadowHeight hold the right and bottom coordinates of the top-left
			// corner tile, not sizes.
			float   shadowPosX     = posX   - leftSize;
			float   shadowPosY    = posY    - topSize;
			float   shadowWidth     = shadowPosX + edgeSize;
			float   shadowHeight    = shadowPosY + edgeSize;
			// The repeatable middle strip of the source bitmap is its width minus both corner
			// tiles, i.e. SHADOW_REPEAT plus the left and right insets.
			int     edgeWidth  = imageWidth  - borderSize - borderSize;
			int     edgeHeight = imageHeight - borderSize - borderSize;

			shadowImageSrcRect.left     = shadowImageSrcRect.top    = 0;
			shadowImageSrcRect.right    = shadowImageSrcRect.bottom = borderSize;
			shadowDestRect.left         = shadowPosX;
			shadowDestRect.top          = shadowPosY;
			shadowDestRect.right        = shadowWidth;
			shadowDestRect.bottom       = shadowHeight;

			// ---------------------------------------
			// -#- Top-Left -#-
			// ---------------------------------------

			canvas.drawBitmap(shadowBitmap, shadowImageSrcRect, shadowDestRect, s_shadowDestPaint);

			// ---------------------------------------
			// -#- Top-Right -#-
			// ---------------------------------------

			bx = imageWidth - borderSize;
			// The right-hand corners sit flush with the right end of the painted area, borderSize
			// wide.
			dx = destWidth + shadowPosX - edgeSize;

			shadowImageSrcRect.left = bx;
			shadowImageSrcRect.right = bx + borderSize;
			shadowDestRect.left = dx;
			shadowDestRect.right = dx + edgeSize;

			canvas.drawBitmap(shadowBitmap, shadowImageSrcRect, shadowDestRect, s_shadowDestPaint);

			// ---------------------------------------
			// -#- Bottom-Left -#-
			// ---------------------------------------

			y = imageHeight - borderSize;
			dy = destHeight + shadowPosY - edgeSize;

			shadowImageSrcRect.left = 0;
			shadowImageSrcRect.top = y;
			shadowImageSrcRect.right = borderSize;
			shadowImageSrcRect.bottom = y + borderSize;
			shadowDestRect.left = shadowPosX;
			shadowDestRect.top = dy;
			shadowDestRect.right = shadowWidth;
			shadowDestRect.bottom = dy + edgeSize;

			canvas.drawBitmap(shadowBitmap, shadowImageSrcRect, shadowDestRect, s_shadowDestPaint);

			// ---------------------------------------
			// -#- Bottom-Right -#-
			// ---------------------------------------

			shadowImageSrcRect.left = bx;
			shadowImageSrcRect.right = bx + borderSize;
			shadowDestRect.left = dx;
			shadowDestRect.right = dx + edgeSize;

			canvas.drawBitmap(shadowBitmap, shadowImageSrcRect, shadowDestRect, s_shadowDestPaint);

			// ---------------------------------------
			// -#- Top -#-
			// ---------------------------------------

			shadowImageSrcRect.left = borderSize;
			shadowDestRect.left = shadowWidth;

			// bsw is the gap between the two corner tiles. Example: box 300, insets 10 each,
			// borderSize 24: destWidth 320, imageWidth 92, edgeWidth 44, gap 272, filled by six
			// 44-pixel pieces and one 8-pixel piece.
			int bsw = destWidth - imageWidth + edgeWidth;
			int dsw;

			// Each piece is copied at 1:1 scale and drawn at both the top and the bottom edge
			// before moving right.
			while (bsw > 0)
			{
				dsw = bsw > edgeWidth ? edgeWidth : bsw;
				shadowImageSrcRect.right = shadowImageSrcRect.left + dsw;
				shadowDestRect.right = shadowDestRect.left + dsw;
				shadowImageSrcRect.top = 0;
				shadowImageSrcRect.bottom = borderSize;
				shadowDestRect.top = shadowPosY;
				shadowDestRect.bottom = shadowHeight;

				canvas.drawBitmap(shadowBitmap, shadowImageSrcRect, shadowDestRect, s_shadowDestPaint);

				// ---------------------------------------
				// -#- Bottom -#-
				// ---------------------------------------

				shadowImageSrcRect.top = y;
				shadowImageSrcRect.bottom = y + borderSize;
				shadowDestRect.top = dy;
				shadowDestRect.bottom = dy + edgeSize;

				canvas.drawBitmap(shadowBitmap, shadowImageSrcRect, shadowDestRect, s_shadowDestPaint);

				shadowDestRect.left += dsw;
				bsw -= dsw;
			}

			// ---------------------------------------
			// -#- Left -#-
			// ---------------------------------------

			shadowImageSrcRect.top = borderSize;
			shadowDestRect.top = shadowHeight;

			// The same tiling fills the vertical gap, drawing left and right edge pieces together.
			bsw = destHeight - imageHeight + edgeHeight;

			while (bsw > 0)
			{
				dsw = bsw > edgeHeight ? edgeHeight : bsw;
				shadowImageSrcRect.bottom = shadowImageSrcRect.top + dsw;
				shadowDestRect.bottom = shadowDestRect.top + dsw;
				shadowImageSrcRect.left = 0;
				shadowImageSrcRect.right = borderSize;
				shadowDestRect.left = shadowPosX;
				shadowDestRect.right = shadowWidth;

				canvas.drawBitmap(shadowBitmap, shadowImageSrcRect, shadowDestRect, s_shadowDestPaint);

				// ---------------------------------------
				// -#- Right -#-
				// ---------------------------------------

				shadowImageSrcRect.left = bx;
				shadowImageSrcRect.right = bx + borderSize;
				shadowDestRect.left = dx;
				shadowDestRect.right = dx + edgeSize;

				canvas.drawBitmap(shadowBitmap, shadowImageSrcRect, shadowDestRect, s_shadowDestPaint);

				shadowDestRect.top += dsw;
				bsw -= dsw;
			}
		}
		else
		{
			// Smaller boxes have a bitmap of their own full size, placed so its top-left shadow
			// inset lies outside the box.
			canvas.drawBitmap(shadowBitmap, posX - leftSize, posY - topSize, s_shadowDestPaint);
		}
	}

	private void createShadowBitmap(
			ShadowBitmapData  bitmapData,
			Path              path,
			N4ShadowType      shadowData,
			int               width,
			int               height)
	{
		// <editor-fold desc="- variables -">

		Paint                paint;
		Path                 path2;
		Path                 shadowPath;
		RectF                rect2D;
		N4ShadowDefinition[] shadowDefinitions;
		Bitmap               bitmap;

		// -1: no clip set yet, 0: outer shadow, 1: inner shadow
		int                  lastInner   = -1;

		// <editor-fold desc="- egde sizes -">

		int       leftSize    = shadowData.getLeftInset();
		int       topSize     = shadowData.getTopInset();
		int       rightSize   = shadowData.getRightInset();
		int       bottomSize  = shadowData.getBottomInset();

		// </editor-fold>

		int       bitmapWidth = width  + leftSize + rightSize;
		// The alpha-only bitmap covers the box plus its shadow insets; the box itself sits at the
		// left and top inset.
		int       bitmapHeight = height + topSize + bottomSize;

		shadowDefinitions = shadowData.getShadowDefinitions();

		// </editor-fold>

		// <editor-fold desc="- setup empty bitmap-image -">

		bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ALPHA_8);
		// The shared fill paint draws the shadows; its color's alpha becomes the coverage stored
		// in the bitmap.
		Canvas canvas = new Canvas(bitmap);
		paint = getFillPaint();

		// </editor-fold>

		// <editor-fold desc="- setup canvas -">

		path2 = getPath2();
		rect2D = getRect();

		rect2D.left = 0f;
		rect2D.top = 0f;
		rect2D.right = bitmapWidth;
		rect2D.bottom = bitmapHeight;

		// The outline is shifted into bitmap coordinates here and shifted back at the end, so the
		// caller's path keeps its own coordinates.
		path.offset(leftSize, topSize);

		// path2 covers everything outside the shape
		path2.reset();
		// Subtracting the box from the full bitmap rectangle leaves path2 as the region outside
		// the box.
		path2.addRect(rect2D, Path.Direction.CW);
		path2.op(path, Path.Op.DIFFERENCE);

		// </editor-fold>

		// <editor-fold desc="- draw shadow(s) -">

		shadowPath = path;
		for (int i = 0; i < shadowDefinitions.length; i++)
		{
			// <editor-fold desc="- get properties -">

			N4ShadowDefinition shadowDefinition = shadowDefinitions[i];

			int offsetX = shadowDefinition.getOffsetX();
			int offsetY = shadowDefinition.getOffsetY();
			int blurRadius = shadowDefinition.getBlurRadius();
			int color = shadowDefinition.getColor();
			int inner = shadowDefinition.isInner() ? 1 : 0;

			// </editor-fold>

			// Outer shadows draw the shape clipped to the outside, inner shadows the outside clipped to the shape
			if (inner != lastInner)
			{
				// The clip changes only when the inner flag changes between neighbouring
				// definitions, so runs of outer or inner shadows share one save.
				if (lastInner != -1)
				{
					canvas.restore();
				}
				canvas.save();
				if (inner == 0)
				{
					canvas.clipPath(path2);
					shadowPath = path;
				}
				else
				{
					canvas.clipPath(path);
					shadowPath = path2;
				}

				lastInner = inner;
			}

			// <editor-fold desc="- setup blur -">
			if (blurRadius > 0)
			{
				paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
			}
			else
			{
				paint.setMaskFilter(null);
			}

			// </editor-fold>

			// <editor-fold desc="- do offset and draw shadow -">

			canvas.translate(offsetX, offsetY);
			// Translation moves both the shape and its blur by the definition's offset, while the
			// clip set above stays where it is.
			paint.setColor(color);

			canvas.drawPath(shadowPath, paint);

			canvas.translate(-offsetX, -offsetY);

			// </editor-fold>
		}

		// Undoes the offset and clears the mask filter, since the fill paint is used by later
		// fills; path2 is emptied as well.
		path.offset(-leftSize, -topSize);
		paint.setMaskFilter(null);
		path2.reset();

		// </editor-fold>

		// <editor-fold desc="- cache bitmap -">

		bitmapData.bitmap = bitmap;

		// </editor-fold>
	}

	/**
	 * Lock for the shadow cache, its count, the recent-use list and the shared shadow path, which
	 * all instances share.
	 */
	private static       Object                                  s_sync                = new Object();
	private static       Path                                    s_shadowPath          = null;
	/**
	 * Paint without anti-aliasing used for every copy of a cached shadow bitmap onto the target
	 * canvas.
	 */
	private static       Paint                                   s_shadowDestPaint     = new Paint(0);
	/**
	 * Initial capacity 64 for at most 32 entries keeps the map from resizing.
	 */
	private static       HashMap<ShadowCacheEntry, ShadowBitmapData> s_shadowCache         = new HashMap<ShadowCacheEntry, ShadowBitmapData>(64);
	private static       int                                     s_shadowCacheCount    = 0;
	/**
	 * Head of the recent-use list is the latest used bitmap; the tail is the next one to evict.
	 */
	private static       ShadowBitmapData                            s_firstShadowLRU     = null;
	private static       ShadowBitmapData                            s_lastShadowLRU      = null;

	static
	{
		// Shadow bitmaps are alpha only; this filter paints them black
		s_shadowDestPaint.setColorFilter(new LightingColorFilter(0xFF000000, 0));
	}

	private static final class ShadowCacheEntry
	{
		/**
		 * Cache key made of the shadow's unique id, the bitmap size, the four corner radii, the
		 * pinoekel size and the pennon angle; absent radius or pinoekel arrays leave those fields
		 * at 0.
		 */
		public ShadowCacheEntry(N4ShadowType shadowData, int width, int height, int[] cornerRadius, int[] pinoekelSize, int pennonAngle)
		{
			int sizes = 0;
			m_uniqueId = shadowData.getUniqueId();
			m_width = width;
			m_height = height;

			if (null != cornerRadius)
			{
				m_cornerRadiusTopLeft = cornerRadius[0];
				m_cornerRadiusTopRight = cornerRadius[1];
				m_cornerRadiusBottomLeft = cornerRadius[2];
				m_cornerRadiusBottomRight = cornerRadius[3];
				sizes += m_cornerRadiusTopLeft + m_cornerRadiusTopRight + m_cornerRadiusBottomLeft + m_cornerRadiusBottomRight;
			}

			if (null != pinoekelSize)
			{
				m_pinoekelWidth = pinoekelSize[0];
				m_pinoekelHeight = pinoekelSize[1];
				sizes += m_pinoekelWidth + m_pinoekelHeight;
			}

			m_pennonAngle = pennonAngle;

			// Packs sizes, shadow id, width and height into the hash key
			int v0 = (m_pennonAngle < 0 ? 0 : m_pennonAngle);

			// Masked bits of each value are shifted into one int; bits pushed past the top are
			// lost, but equal fields always give equal keys, which is all HashMap needs, and
			// equals settles collisions.
			int v1 = (sizes + v0) & 0x2f;
			int v2 = (m_uniqueId & 0x2f) << 6;   
			int v3 = (v2 | v1) << 6;   
			int v4 = (v3 | (m_width & 0x2ff)) << 10;   
			int v5 = (v4 | (m_height & 0x2ff)) << 10;   
			
			m_hashKey = v5;
		}

		@Override
		public int hashCode()
		{
			return m_hashKey;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o) return true;
			if (null == o) return false;
			if (!(o instanceof ShadowCacheEntry)) return false;

			ShadowCacheEntry s = (ShadowCacheEntry) o;

			// The hash is compared first as a cheap early reject before the field-by-field check.
			if (m_hashKey != s.m_hashKey) return false;
			if (m_uniqueId != s.m_uniqueId) return false;
			if (m_width != s.m_width) return false;
			if (m_height != s.m_height) return false;
			if (m_cornerRadiusTopLeft != s.m_cornerRadiusTopLeft) return false;
			if (m_cornerRadiusTopRight != s.m_cornerRadiusTopRight) return false;
			if (m_cornerRadiusBottomLeft != s.m_cornerRadiusBottomLeft) return false;
			if (m_cornerRadiusBottomRight != s.m_cornerRadiusBottomRight) return false;
			if (m_pinoekelWidth != s.m_pinoekelWidth) return false;
			if (m_pinoekelHeight != s.m_pinoekelHeight) return false;
			if (m_pennonAngle != s.m_pennonAngle) return false;

			return true;
		}

		private int m_hashKey;
		private int m_uniqueId;
		private int m_width;
		private int m_height;
		private int m_cornerRadiusTopLeft, m_cornerRadiusTopRight, m_cornerRadiusBottomLeft, m_cornerRadiusBottomRight;
		private int m_pinoekelWidth, m_pinoekelHeight, m_pennonAngle;
	}

	private final static class ShadowBitmapData
	{
		/**
		 * Node of both the cache map and a doubly linked recent-use list; bitmap stays null until
		 * createShadowBitmap fills it, and cacheKey lets eviction remove the map entry.
		 */
		public ShadowCacheEntry  cacheKey;
		public Bitmap            bitmap;
		public ShadowBitmapData  m_prev, m_next;
	}

	private final static ShadowBitmapData getShadowBitmapData(
			N4ShadowType       shadowData,
			int                width,
			int                height,
			int[]              cornerRadius,
			int[]              pinoekelSize,
			int                pennonAngle)
	{
		// Must be called with s_sync held; a fresh key is built for every lookup.
		ShadowCacheEntry tmpKey       = new ShadowCacheEntry(shadowData, width, height, cornerRadius, pinoekelSize, pennonAngle);
		ShadowBitmapData shadowBitmap = s_shadowCache.get(tmpKey);

		if (null != shadowBitmap)
		{
			// ---------------------------------------
			// -#- Update LRU -#-
			// ---------------------------------------

			if (null != shadowBitmap.m_prev)
			{
				// A hit that is not already the head is unlinked, with the tail pointer moved back
				// if it was the tail, then put at the front.
				shadowBitmap.m_prev.m_next = shadowBitmap.m_next;
				if (null == shadowBitmap.m_next)
				{
					s_lastShadowLRU = shadowBitmap.m_prev;
				}
				else
				{
					shadowBitmap.m_next.m_prev = shadowBitmap.m_prev;
				}

				ShadowBitmapData firstShadowLRU = s_firstShadowLRU;

				s_firstShadowLRU = shadowBitmap;
				shadowBitmap.m_next = firstShadowLRU;
				firstShadowLRU.m_prev = shadowBitmap;
				shadowBitmap.m_prev = null;
			}
		}
		else
		{
			shadowBitmap = new ShadowBitmapData();
			shadowBitmap.cacheKey = tmpKey;

			// ---------------------------------------
			// -#- Delete old cache entries -#-
			// ---------------------------------------

			while (s_shadowCacheCount >= SHADOW_CACHE_COUNT)
			{
				// Evicts from the tail until there is room; at 32 entries one is dropped, so the
				// count returns to 31 before the new entry makes it 32 again.
				s_shadowCache.remove(s_lastShadowLRU.cacheKey);

				s_lastShadowLRU = s_lastShadowLRU.m_prev;
				s_lastShadowLRU.m_next.m_prev = null;
				s_lastShadowLRU.m_next = null;
				s_shadowCacheCount--;
			}

			// ---------------------------------------
			// -#- Add new cache entry -#-
			// ---------------------------------------

			ShadowBitmapData firstShadowLRU = s_firstShadowLRU;

			// The new node becomes the head; in an empty list it is also the tail.
			shadowBitmap.m_next = firstShadowLRU;
			s_firstShadowLRU = shadowBitmap;

			if (null != firstShadowLRU)
			{
				firstShadowLRU.m_prev = shadowBitmap;
			}
			else
			{
				s_lastShadowLRU = shadowBitmap;
			}

			s_shadowCache.put(tmpKey, shadowBitmap);
			s_shadowCacheCount++;
		}

		return shadowBitmap;
	}
	
	public static void doBackground()
	{
		// Drops every cached shadow bitmap under the lock; later draws render them again on
		// demand.
		synchronized (s_sync)
		{
			s_shadowCache.clear();
			s_shadowCacheCount = 0;
			s_firstShadowLRU   = null;
			s_lastShadowLRU    = null;
		}
	}

	public static void doShutdown()
	{
		
	}

	@Override
	public float getIconFontOffset(int index, float width, float height)
	{
		// Returns the given width unchanged; index and height are not used.
		return width;
	}

	/**
	 * Working paths handed out by getPath and getPath2.
	 */
	private Path                     m_path;
	private Path                     m_path2;

	private Canvas                   m_canvas;

	private Rect                     m_rectInt;
	private RectF                    m_rect;
	private Paint                    m_fillPaint;
	private Paint                    m_fillPaintNoneAntiAlias;
	private Paint                    m_borderPaint;
	private Paint                    m_strokePaint;

	/**
	 * Counts extra attaches of the current canvas still waiting for a release.
	 */
	private int                      m_releaseCounter = 0;

	/**
	 * Eight-value corner array reused by createPath for per-corner rounded rectangles.
	 */
	private float[]                  m_corners;
	private float[]                  m_gradientFlags = null;

	/**
	 * Derives the cubic Bézier control distance for a quarter circle: arcInset = 1 − cos 45° ≈
	 * 0.2929, arcTangent = 1, arcScale = √2 − 1 + 0.2929 ≈ 0.7071, arcControl = (4/3 · 0.2929 · 1)
	 * / 0.7071 ≈ 0.5523, so the complement ≈ 0.4477 is the control points' distance from the
	 * corner as a fraction of the radius.
	 */
	private static final double angle = Math.PI / 4;
	private static final double arcInset = 1 - Math.cos(angle);
	private static final double arcTangent = Math.tan(angle);

	private static final double arcScale = Math.sqrt(arcTangent * arcTangent + 1) - 1 + arcInset;
	private static final double arcControl = (4. / 3 * arcInset * arcTangent) / arcScale;
	private static final float arcControlComplement = (float) (1 - arcControl);
}
