/*
 * Abstract drawing base for Android views. Concrete subclasses supply the primitive fills,
 * strokes, text, clipping and the final background painter, and the methods here turn style
 * definitions into plain values for them. Backgrounds, borders, corner radii, collapsed-border
 * flags, gradients, shadows and pinoekel sizes become scaled pixel ints, ARGB colors and shadow or
 * gradient definitions. Every drawing entry point gives up early when nothing visible would
 * result, then calls the abstract drawBackground. Four per-instance scratch arrays are reused by
 * every call, and border values must be filled before corner radii are derived, because the radius
 * checks read the border array.
 */
package com.n4.framework.graphics;

import java.util.Arrays;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.N4GradientType;
import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CornerRadius;
import com.n4.framework.uidl.generated.N4HasInnerShadowTrait;
import com.n4.framework.uidl.generated.N4HasLinearGradientTrait;
import com.n4.framework.uidl.generated.N4HasOuterShadowTrait;
import com.n4.framework.uidl.generated.N4HasPinoekelTrait;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4OuterShadow;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4border;
import com.n4.framework.uidl.generated.N4innerShadow;
import com.n4.framework.uidl.generated.N4pinoekel;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

/**
 * Subclasses implement each abstract primitive; the concrete methods only gather values and decide
 * whether to call them.
 */
public abstract class N4Graphics
{
	/**
	 * Border type codes returned by the getBorderValues overloads. NONE means no border data or
	 * all thicknesses zero. INVISIBLE means a thickness is set but every color has zero alpha.
	 * SIMPLE means four equal sides, and COMPLEX covers everything else that is visible.
	 */
	public static final int BORDER_TYPE_NONE = 0;
	public static final int BORDER_TYPE_INVISIBLE = 1;
	public static final int BORDER_TYPE_SIMPLE = 2;
	public static final int BORDER_TYPE_COMPLEX = 3; 
	
	/**
	 * Slot indices into the eight-int border array: a thickness and an ARGB color for each side,
	 * in the order left, top, right, bottom.
	 */
	public static final int BORDER_LINE_LEFT_THICKNESS = 0;
	public static final int BORDER_LINE_LEFT_COLOR = 1;
	public static final int BORDER_LINE_TOP_THICKNESS = 2;
	public static final int BORDER_LINE_TOP_COLOR = 3;
	public static final int BORDER_LINE_RIGHT_THICKNESS = 4;
	public static final int BORDER_LINE_RIGHT_COLOR = 5;
	public static final int BORDER_LINE_BOTTOM_THICKNESS = 6;
	public static final int BORDER_LINE_BOTTOM_COLOR = 7;
	
	/**
	 * Slot indices into the four-int corner radius array.
	 */
	public static final int CORNER_RADIUS_TOP_LEFT = 0;
	public static final int CORNER_RADIUS_TOP_RIGHT = 1;
	public static final int CORNER_RADIUS_BOTTOM_LEFT = 2;
	public static final int CORNER_RADIUS_BOTTOM_RIGHT = 3;

	/**
	 * Slot indices into the collapsed offset array passed to drawBackground.
	 */
	public static final int COLLAPSED_LEFT = 0;
	public static final int COLLAPSED_TOP = 1;
	public static final int COLLAPSED_RIGHT = 2;
	public static final int COLLAPSED_BOTTOM = 3;
	
	/**
	 * Slot indices into the pinoekel array built by getPinoekelValues.
	 */
	public static final int PINOEKEL_WIDTH = 0;
	public static final int PINOEKEL_HEIGHT = 1;
	public static final int PINOEKEL_MIN_DISTANCE_TO_EDGE = 2;
	public static final int PINOEKEL_POSITION = 3;
	
	public static final int LINE_CAP_STYLE_BUTT = 0;
	public static final int LINE_CAP_STYLE_ROUND =1;

	
	/**
	 * Scratch array returned by the corner radius helpers; a later call on the same instance
	 * overwrites a result an earlier caller still holds.
	 */
	private int[] m_cornerRadiusValues = new int[ 4 ];
	/**
	 * Scratch eight-slot border array laid out by the BORDER_LINE constants and shared by all
	 * background and mask paths.
	 */
	private int[] m_borderValues = new int[8];
	/**
	 * Scratch offsets handed to drawBackground only when a side is collapsed; each slot holds that
	 * side's scaled border thickness or 0.
	 */
	private int[] m_collapsedOffsets = new int[4];
	/**
	 * Scratch array returned by getPinoekelValues; it is overwritten on each call that finds a
	 * pinoekel definition.
	 */
	private int[] m_pinoekelValues = new int[4];
	
	/**
	 * Empty hook that subclasses may override to free drawing resources.
	 */
	public void release()
	{
		
	}
	

	public abstract void fillRect( int x, int y, int width, int height, int argbColor );
	

	public abstract void fillRoundRect( float left, float top, float right, float bottom, float radius, int argbColor );
	

	public abstract void fillArea( int argbColor, float... points );
	

	public abstract void fillEllipse( float x, float y, float width, float height, int argbColor );
	

	/**
	 * Resolves the background into a color and an optional texture, then delegates to the
	 * primitive overload. With a null background the color stays 0 and no texture is loaded, so
	 * nothing is drawn.
	 */
	public void fillSlice( N4ViewOptions viewOptions, int x, int y, int width, int height, float startAngle, float sweepAngle, N4Background background )
	{
		int color = 0;
		int textureOpacity = 0;
		Bitmap texture = null;
		
		if ( null != background )
		{
			color = background.getColor().getARGBColor( viewOptions.getColorList() );
			
			int textureId = background.getTexture();
			
			// Texture id 1 means no texture
			//
			if ( 1 != textureId )
			{
				// The texture is looked up per screen density; a null result leaves textureOpacity
				// at 0, so the texture alone cannot trigger a fill.
				texture = N4Factory.getInstance().getResourceBitmapCache().getTextureBitmap( textureId, viewOptions.getScreenDensitiy() );
				
				if ( null != texture )
				{
					textureOpacity = background.getTextureOpacity();
				}
			}
		}
		
		// If color or texture are defined then fill
		//
		if ( ( ( color & 0xff000000 ) != 0 ) || ( ( null != texture ) && ( textureOpacity > 0 ) ) )
		{
			fillSlice( x, y, width, height, startAngle, sweepAngle, color, texture, textureOpacity );
		}
	}
	

	public abstract void fillSlice( int x, int y, int width, int height, float startAngle, float sweepAngle, int argbColor, Bitmap texture, int textureOpacity );
	

	public abstract void fillGradientRect( int x, int y, int width, int height, N4GradientType gradientDefinition, int gradientDirection );

	/**
	 * Same resolution and visibility rule as the slice overload, applied to a triangle.
	 */
	public void fillTriangle( N4ViewOptions viewOptions, int x1, int y1, int x2, int y2, int x3, int y3, N4Background background )
	{
		int color = 0;
		int textureOpacity = 0;
		Bitmap texture = null;
		
		if ( null != background )
		{
			color = background.getColor().getARGBColor( viewOptions.getColorList() );
			
			int textureId = background.getTexture();
			
			// Texture id 1 means no texture
			//
			if ( 1 != textureId )
			{
				texture = N4Factory.getInstance().getResourceBitmapCache().getTextureBitmap( textureId, viewOptions.getScreenDensitiy() );
				
				if ( null != texture )
				{
					textureOpacity = background.getTextureOpacity();
				}
			}
		}
		
		// If color or texture are defined then fill
		//
		if ( ( ( color & 0xff000000 ) != 0 ) || ( ( null != texture ) && ( textureOpacity > 0 ) ) )
		{
			fillTriangle( x1, y1, x2, y2, x3, y3, color, texture, textureOpacity );
		}
	}
	
	public abstract void fillTriangle( int x1, int y1, int x2, int y2, int x3, int y3, int argbColor, Bitmap texture, int textureOpacity );
	
	public abstract void fillRectWithGradient( int x, int y, int width, int height, int gradientDirection, int... colorStops );
	
	public abstract void drawArcWithGradient( final int centerX, final int centerY, final int radius, double startAngle, double sweepAngle, 
			final int thickness, int lineCapPadding, int gradientDirection, int... colors );
	
	public abstract void drawArc( final int centerX, final int centerY, final int radius, double startAngle, double sweepAngle, 
			int color, final int thickness, int lineCapStyle );
	
	public abstract void drawLines( int lineThickness, int argbColor, int lineCapStyle, float... points );
	
	public abstract void drawEllipse( float centerX, float centerY, float radiusX, float radiusY, int color, int thickness );
	
	public abstract void drawRoundRect( float left, float top, float right, float bottom, float radius, int color, int thickness );
	
	public abstract void drawText( CharSequence text, float x, float y, Paint paint, N4ShadowType shadowType );
	
	/**
	 * Cuts the range with subSequence, start inclusive and end exclusive, and reuses the
	 * whole-text overload. An out-of-range start or end throws from subSequence.
	 */
	public void drawText( CharSequence text, int start, int end, float x, float y, Paint paint, N4ShadowType shadowType )
	{
		drawText( text.subSequence( start, end ), x, y, paint, shadowType );
	}
	
	/**
	 * Returns null when the view's box config is null or is not a styled box, so every caller must
	 * handle a null result.
	 */
	public static final N4StyledBoxType getStyledBoxConfig( N4ViewHandler viewHandler )
	{
		N4StyledBoxType styledBoxConfig = null;
	
		N4BoxType boxConfig = viewHandler.getBoxConfig();
		
		if ( boxConfig instanceof N4StyledBoxType )
		{
			styledBoxConfig = (N4StyledBoxType)boxConfig;
		}
		
		return styledBoxConfig;
	}
	
	/**
	 * Clips using the view's border corner radii. The radius array is null when no radius applies,
	 * and the subclass overload receives that null as is.
	 */
	public void setClipBox( N4ViewHandler viewHandler, int left, int top, int width, int height )
	{
		int cornerRadius[] = getCornerRadius( viewHandler );
		
		setClipBox( left, top, width, height, cornerRadius );
	}
	
	public abstract void setClipBox( int left, int top, int width, int height, int[] cornerRadius );
	
	/**
	 * Derives scaled corner radii from a border without looking at collapsed sides. It returns the
	 * passed array filled in, or null when there is no border, no radius field, an empty radius,
	 * or all four radii end at 0. borderValues must already hold the output of getBorderValues for
	 * the same border.
	 */
	public static final int[] getCornerRadiusValues( N4ViewOptions viewOptions, N4border border, int[] borderValues, int borderType, int[] cornerRadiusValues )
	{
		int[] values = null;
		
		// Field 4 of the border is the corner radius
		//
		if ( ( null != border ) && border.has( 4 ) )
		{
			N4CornerRadius cornerRadius = border.get_cornerRadius();
			
			if ( cornerRadius != N4CornerRadius.CORNER_RADIUS_EMPTY )
			{
				int cornerTopLeft = cornerRadius.getTopLeft();
				int cornerTopRight = cornerRadius.getTopRight();
				int cornerBottomLeft = cornerRadius.getBottomLeft();
				int cornerBottomRight = cornerRadius.getBottomRight();

				// With no border at all the radii are kept as given, because there are no side
				// lines to compare.
				if ( BORDER_TYPE_NONE != borderType )
				{
					// Disable a corner radius if the adjoining border lines differ in thickness or color
					//
					if ( ( cornerTopLeft != 0 ) && ( ( borderValues[ BORDER_LINE_TOP_COLOR ] != borderValues[ BORDER_LINE_LEFT_COLOR ] ) || ( borderValues[ BORDER_LINE_TOP_THICKNESS ] != borderValues[ BORDER_LINE_LEFT_THICKNESS ] ) ) )
					{
						cornerTopLeft = 0;
					}
					
					if ( ( cornerTopRight != 0 ) && ( ( borderValues[ BORDER_LINE_TOP_COLOR ] != borderValues[ BORDER_LINE_RIGHT_COLOR ] ) || ( borderValues[ BORDER_LINE_TOP_THICKNESS ] != borderValues[ BORDER_LINE_RIGHT_THICKNESS ] ) ) )
					{
						cornerTopRight = 0;
					}
					
					if ( ( cornerBottomLeft != 0 ) && ( ( borderValues[ BORDER_LINE_BOTTOM_COLOR ] != borderValues[ BORDER_LINE_LEFT_COLOR ] ) || ( borderValues[ BORDER_LINE_BOTTOM_THICKNESS ] != borderValues[ BORDER_LINE_LEFT_THICKNESS ] ) ) )
					{
						cornerBottomLeft = 0;
					}
					
					if ( ( cornerBottomRight != 0 ) && ( ( borderValues[ BORDER_LINE_BOTTOM_COLOR ] != borderValues[ BORDER_LINE_RIGHT_COLOR ] ) || ( borderValues[ BORDER_LINE_BOTTOM_THICKNESS ] != borderValues[ BORDER_LINE_RIGHT_THICKNESS ] ) ) )
					{
						cornerBottomRight = 0;
					}
				}
				
				// Scale values if set
				//
				if ( ( cornerTopLeft != 0 ) || ( cornerTopRight != 0 ) || ( cornerBottomLeft != 0 ) || ( cornerBottomRight != 0 ) )
				{
					values = cornerRadiusValues;
					
					values[ CORNER_RADIUS_TOP_LEFT ] = viewOptions.scale( cornerTopLeft );
					values[ CORNER_RADIUS_TOP_RIGHT ] =  viewOptions.scale( cornerTopRight );
					values[ CORNER_RADIUS_BOTTOM_LEFT ] = viewOptions.scale( cornerBottomLeft );
					values[ CORNER_RADIUS_BOTTOM_RIGHT ] = viewOptions.scale( cornerBottomRight );
				}
			}
		}
		
		return values;
	}
	
	/**
	 * Reads the view's border, fills m_borderValues and derives radii from it. Java evaluates
	 * arguments left to right, so the nested getBorderValues call writes m_borderValues before the
	 * radius overload reads it.
	 */
	public final int[] getCornerRadius( N4ViewHandler viewHandler )
	{
		int[] cornerRadiusValues = null;
		
		N4StyledBoxType styledBoxConfig = getStyledBoxConfig( viewHandler );
		
		// Field 9 of the styled box is the border
		//
		if ( ( null != styledBoxConfig ) && styledBoxConfig.has( 9 ) )
		{
			N4border border = styledBoxConfig.get_border();
			
			cornerRadiusValues = getCornerRadiusValues( viewHandler, border, m_borderValues,
					getBorderValues( viewHandler, border, m_borderValues ), m_cornerRadiusValues );
		}
		
		return cornerRadiusValues;
	}
	
	/**
	 * Like the view-options overload, but first clears the radius of every corner next to a
	 * collapsed or overridden side, using the view handler's collapsed flags. The radius array is
	 * returned filled in, or null when nothing remains.
	 */
	public static final int[] getCornerRadiusValues( N4ViewHandler viewHandler, N4border border, int[] borderValues, int borderType, int[] cornerRadiusValues )
	{
		int[] values = null;
		
		// Field 4 of the border is the corner radius
		//
		if ( ( null != border ) && border.has( 4 ) )
		{
			N4CornerRadius cornerRadius = border.get_cornerRadius();
			
			if ( cornerRadius != N4CornerRadius.CORNER_RADIUS_EMPTY )
			{
				int cornerTopLeft = cornerRadius.getTopLeft();
				int cornerTopRight = cornerRadius.getTopRight();
				int cornerBottomLeft = cornerRadius.getBottomLeft();
				int cornerBottomRight = cornerRadius.getBottomRight();
			
				// The low nibble of bits 16 to 19 marks sides whose color is cleared (left, right,
				// top, bottom), and bits 20 to 23 mark sides replaced by the first or last
				// collapsed line.
				int collapsedFlags = viewHandler.getCollapsedBorderFlags();
				
				// Collapsed left side
				//
				if ( ( collapsedFlags & 0x110000 ) != 0 )
				{
					cornerTopLeft = 0;
					cornerBottomLeft = 0;
				}
				
				// Collapsed right side
				//
				if ( ( collapsedFlags & 0x220000 ) != 0 )
				{
					cornerTopRight = 0;
					cornerBottomRight = 0;
				}
				
				// Collapsed top side
				//
				if ( ( collapsedFlags & 0x440000 ) != 0 )
				{
					cornerTopLeft = 0;
					cornerTopRight = 0;
				}
				
				// Collapsed bottom side
				//
				if ( ( collapsedFlags & 0x880000 ) != 0 )
				{
					cornerBottomLeft = 0;
					cornerBottomRight = 0;
				}

				if ( BORDER_TYPE_NONE != borderType )
				{
					// Disable a corner radius if the adjoining border lines differ in thickness or color
					//
					if ( ( cornerTopLeft != 0 ) && ( ( borderValues[ BORDER_LINE_TOP_COLOR ] != borderValues[ BORDER_LINE_LEFT_COLOR ] ) || ( borderValues[ BORDER_LINE_TOP_THICKNESS ] != borderValues[ BORDER_LINE_LEFT_THICKNESS ] ) ) )
					{
						cornerTopLeft = 0;
					}
					
					if ( ( cornerTopRight != 0 ) && ( ( borderValues[ BORDER_LINE_TOP_COLOR ] != borderValues[ BORDER_LINE_RIGHT_COLOR ] ) || ( borderValues[ BORDER_LINE_TOP_THICKNESS ] != borderValues[ BORDER_LINE_RIGHT_THICKNESS ] ) ) )
					{
						cornerTopRight = 0;
					}
					
					if ( ( cornerBottomLeft != 0 ) && ( ( borderValues[ BORDER_LINE_BOTTOM_COLOR ] != borderValues[ BORDER_LINE_LEFT_COLOR ] ) || ( borderValues[ BORDER_LINE_BOTTOM_THICKNESS ] != borderValues[ BORDER_LINE_LEFT_THICKNESS ] ) ) )
					{
						cornerBottomLeft = 0;
					}
					
					if ( ( cornerBottomRight != 0 ) && ( ( borderValues[ BORDER_LINE_BOTTOM_COLOR ] != borderValues[ BORDER_LINE_RIGHT_COLOR ] ) || ( borderValues[ BORDER_LINE_BOTTOM_THICKNESS ] != borderValues[ BORDER_LINE_RIGHT_THICKNESS ] ) ) )
					{
						cornerBottomRight = 0;
					}
				}
				
				// Scale values if set
				//
				if ( ( cornerTopLeft != 0 ) || ( cornerTopRight != 0 ) || ( cornerBottomLeft != 0 ) || ( cornerBottomRight != 0 ) )
				{
					// The view options are fetched only here, since no scaling is needed when
					// every radius ended at 0.
					values = cornerRadiusValues;
					
					N4ViewOptions viewOptions = viewHandler.getViewOptions();
					
					values[ CORNER_RADIUS_TOP_LEFT ] = viewOptions.scale( cornerTopLeft );
					values[ CORNER_RADIUS_TOP_RIGHT ] =  viewOptions.scale( cornerTopRight );
					values[ CORNER_RADIUS_BOTTOM_LEFT ] = viewOptions.scale( cornerBottomLeft );
					values[ CORNER_RADIUS_BOTTOM_RIGHT ] = viewOptions.scale( cornerBottomRight );
				}
			}
		}
		
		return values;
	}
	
	/**
	 * True when all four radii are equal. The array must be non-null with at least four slots, so
	 * callers test the getCornerRadius result for null first.
	 */
	public static final boolean isSimpleCornerRadius( int[] cornerRadiusValues )
	{
		int firstValue = cornerRadiusValues[ CORNER_RADIUS_TOP_LEFT ];
		
		return ( ( firstValue == cornerRadiusValues[ CORNER_RADIUS_TOP_RIGHT ] )
				&& ( firstValue == cornerRadiusValues[ CORNER_RADIUS_BOTTOM_LEFT ] )
				&& ( firstValue == cornerRadiusValues[ CORNER_RADIUS_BOTTOM_RIGHT ] ) ); 
	}
	
	/**
	 * Fills borderValues from the four optional side lines of a border and classifies it. A
	 * missing side keeps thickness and color 0. A null border returns NONE without writing the
	 * array, so stale values from an earlier call remain.
	 */
	public static final int getBorderValues( N4ViewOptions viewOptions, N4border border, int[] borderValues )
	{
		int borderType = BORDER_TYPE_NONE;
		
		if ( null != border )
		{
			// Need to parse left, right, top and bottom
			//
			int leftThickness = 0;
			int leftColor = 0;
			
			int rightThickness = 0;
			int rightColor = 0;
			
			int topThickness = 0;
			int topColor = 0;
			
			int bottomThickness = 0;
			int bottomColor = 0;
			
			// Border fields: 0 top, 1 left, 2 bottom, 3 right
			//
			if ( border.has( 1 ) )
			{
				N4Line left = border.get_left();
				
				leftThickness = left.getThickness();
				leftColor = left.getColor().getARGBColor( viewOptions.getColorList() );
			}
			
			if ( border.has( 3 ) )
			{
				N4Line right = border.get_right();
				
				rightThickness = right.getThickness();
				rightColor = right.getColor().getARGBColor( viewOptions.getColorList() );
			}
			
			if ( border.has( 0 ) )
			{
				N4Line top = border.get_top();
				
				topThickness = top.getThickness();
				topColor = top.getColor().getARGBColor( viewOptions.getColorList() );
			}
			
			if ( border.has( 2 ) )
			{
				N4Line bottom = border.get_bottom();
				
				bottomThickness = bottom.getThickness();
				bottomColor = bottom.getColor().getARGBColor( viewOptions.getColorList() );
			}
			
			// Thicknesses are scaled only when at least one side is nonzero. When all are 0 the
			// type stays NONE even if colors are set.
			if ( ( leftThickness != 0 ) || ( rightThickness != 0 ) || ( topThickness != 0 ) || ( bottomThickness != 0 ) )
			{
				// Scale values and set border type
				//
				leftThickness = viewOptions.scale( leftThickness );
				rightThickness = viewOptions.scale( rightThickness );
				topThickness = viewOptions.scale( topThickness );
				bottomThickness = viewOptions.scale( bottomThickness );
				
				if ( ( ( leftColor & 0xff000000 ) != 0 ) || ( ( rightColor & 0xff000000 ) != 0 ) || ( ( topColor & 0xff000000 ) != 0 ) || ( ( bottomColor & 0xff000000 ) != 0 ) )
				{
					// Check which complex cases can be treated as simple cases
					//
					if ( ( leftThickness == rightThickness ) && ( leftThickness == topThickness ) && ( leftThickness == bottomThickness )
							&& ( leftColor == rightColor ) && ( leftColor == topColor ) && ( leftColor == bottomColor ) )
					{
						borderType = BORDER_TYPE_SIMPLE;
					}
					else
					{
						borderType = BORDER_TYPE_COMPLEX;
					}
				}
				else
				{
					borderType = BORDER_TYPE_INVISIBLE;
				}
			}
			
			// Written in the BORDER_LINE slot order, left, top, right, bottom, which differs from
			// the border's field order.
			borderValues[0] = leftThickness;
			borderValues[1] = leftColor;
			borderValues[2] = topThickness;
			borderValues[3] = topColor;
			borderValues[4] = rightThickness;
			borderValues[5] = rightColor;
			borderValues[6] = bottomThickness;
			borderValues[7] = bottomColor;
		}
		
		return borderType;
	}
	
	/**
	 * Classifies a single line used as the border on all four sides, so the result is never
	 * COMPLEX. A null line returns NONE without touching the array.
	 */
	public static final int getBorderValues( N4ViewHandler viewHandler, N4Line border, int[] borderValues )
	{
		int borderType = BORDER_TYPE_NONE;
		
		if ( null != border )
		{
			N4ViewOptions viewOptions = viewHandler.getViewOptions();
			
			int thickness = border.getThickness();
			int color = border.getColor().getARGBColor( viewOptions.getColorList() );
			
			// A zero thickness leaves the type at NONE, but the unscaled 0 and the resolved color
			// are still written to all four sides.
			if ( thickness != 0 )
			{
				// Scale value and set border type
				//
				thickness = viewOptions.scale( thickness );
				
				if ( ( color & 0xff000000 ) != 0 )
				{
					borderType = BORDER_TYPE_SIMPLE;
				}
				else
				{
					borderType = BORDER_TYPE_INVISIBLE;
				}
			}
			
			// The same line is used on all four sides
			//
			borderValues[0] = thickness;
			borderValues[1] = color;
			borderValues[2] = thickness;
			borderValues[3] = color;
			borderValues[4] = thickness;
			borderValues[5] = color;
			borderValues[6] = thickness;
			borderValues[7] = color;
		}
		
		return borderType;
	}
	
	/**
	 * Full border resolution for a view: reads the four sides, then applies the view handler's
	 * collapsed flags. Collapsed sides keep their thickness but lose their color, and override
	 * bits replace a side with the handler's first or last collapsed line. Classification then
	 * follows the same rules as the view-options overload.
	 */
	public static final int getBorderValues( N4ViewHandler viewHandler, N4border border, int[] borderValues )
	{
		int borderType = BORDER_TYPE_NONE;
		
		// Returns before writing, so callers that need a clean array clear it first.
		if ( null == border ) return borderType;
		
		// Need to parse left, right, top and bottom
		//
		N4ViewOptions viewOptions = viewHandler.getViewOptions();
		int leftThickness = 0;
		int leftColor = 0;
		
		int rightThickness = 0;
		int rightColor = 0;
		
		int topThickness = 0;
		int topColor = 0;
		
		int bottomThickness = 0;
		int bottomColor = 0;
		
		int collapsedFlags = viewHandler.getCollapsedBorderFlags();
		
		// Border fields: 0 top, 1 left, 2 bottom, 3 right
		//
		if ( border.has( 1 ) )
		{
			N4Line left = border.get_left();
			
			leftThickness = left.getThickness();
			
			// Collapsed left side
			//
			if ( ( collapsedFlags & 0x10000 ) != 0 )
			{
				leftColor = 0;
			}
			else
			{
				leftColor = left.getColor().getARGBColor( viewOptions.getColorList() );
			}
		}
		
		if ( border.has( 3 ) ) 
		{
			N4Line right = border.get_right();
			
			rightThickness = right.getThickness();
			
			// Collapsed right side
			//
			if ( ( collapsedFlags & 0x20000 ) != 0 )
			{
				rightColor = 0;
			}
			else
			{
				rightColor = right.getColor().getARGBColor( viewOptions.getColorList() );
			}
		}
		
		if ( border.has( 0 ) ) 
		{
			N4Line top = border.get_top();
			
			topThickness = top.getThickness();
			
			// Collapsed top side
			//
			if ( ( collapsedFlags & 0x40000 ) != 0 )
			{
				topColor = 0;
			}
			else
			{
				topColor = top.getColor().getARGBColor( viewOptions.getColorList() );
			}
		}
		
		if ( border.has( 2 ) )
		{
			N4Line bottom = border.get_bottom();
			
			bottomThickness = bottom.getThickness();
			
			// Collapsed bottom side
			//
			if ( ( collapsedFlags & 0x80000 ) != 0 )
			{
				bottomColor = 0;
			}
			else
			{
				bottomColor = bottom.getColor().getARGBColor( viewOptions.getColorList() );
			}
		}
		
		// Handle collapsed borders if needed (overrule border settings)
		//
		if ( ( collapsedFlags & 0x100000 ) != 0 )
		{
			N4Line lineHGrowth = viewHandler.getCollapsedBorderFirstLine();
				
			leftThickness = lineHGrowth.getThickness();
			leftColor = lineHGrowth.getColor().getARGBColor( viewOptions.getColorList() );
		}
		
		if ( ( collapsedFlags & 0x200000 ) != 0 )
		{
			N4Line lineHGrowth = viewHandler.getCollapsedBorderLastLine();
			
			rightThickness = lineHGrowth.getThickness();
			rightColor = lineHGrowth.getColor().getARGBColor( viewOptions.getColorList() );
		}
		
		if ( ( collapsedFlags & 0x400000 ) != 0 )
		{
			N4Line lineVGrouwth = viewHandler.getCollapsedBorderFirstLine();
			
			topThickness = lineVGrouwth.getThickness();
			topColor = lineVGrouwth.getColor().getARGBColor( viewOptions.getColorList() );
		}
			
		if ( ( collapsedFlags & 0x800000 ) != 0 )
		{
			N4Line lineVGrouwth = viewHandler.getCollapsedBorderLastLine();
					
			bottomThickness = lineVGrouwth.getThickness();
			bottomColor = lineVGrouwth.getColor().getARGBColor( viewOptions.getColorList() );
		}
			
		if ( ( leftThickness != 0 ) || ( rightThickness != 0 ) || ( topThickness != 0 ) || ( bottomThickness != 0 ) )
		{
			// Scale values and set border type
			//
			leftThickness = viewOptions.scale( leftThickness );
			rightThickness = viewOptions.scale( rightThickness );
			topThickness = viewOptions.scale( topThickness );
			bottomThickness = viewOptions.scale( bottomThickness );
			
			if ( ( ( leftColor & 0xff000000 ) != 0 ) || ( ( rightColor & 0xff000000 ) != 0 ) || ( ( topColor & 0xff000000 ) != 0 ) || ( ( bottomColor & 0xff000000 ) != 0 ) )
			{
				// Check which complex cases can be treated as simple cases
				//
				if ( ( leftThickness == rightThickness ) && ( leftThickness == topThickness ) && ( leftThickness == bottomThickness )
						&& ( leftColor == rightColor ) && ( leftColor == topColor ) && ( leftColor == bottomColor ) )
				{
					borderType = BORDER_TYPE_SIMPLE;
				}
				else
				{
					borderType = BORDER_TYPE_COMPLEX;
				}
			}
			else
			{
				borderType = BORDER_TYPE_INVISIBLE;
			}
		}

		// Slots follow the BORDER_LINE constants. Thicknesses are scaled only when the type is not
		// NONE.
		borderValues[0] = leftThickness;
		borderValues[1] = leftColor;
		borderValues[2] = topThickness;
		borderValues[3] = topColor;
		borderValues[4] = rightThickness;
		borderValues[5] = rightColor;
		borderValues[6] = bottomThickness;
		borderValues[7] = bottomColor;
			
		return borderType;
	}
	
	/**
	 * Returns scaled width, height and minimum edge distance plus the handler's pinoekel offset.
	 * It returns null when the view has no styled box, lacks the pinoekel trait, or has no
	 * pinoekel definition.
	 */
	public final int[] getPinoekelValues( N4ViewHandler viewHandler )
	{
		int[] values = null;
		
		N4StyledBoxType styledBoxConfig = getStyledBoxConfig( viewHandler );
		
		if ( styledBoxConfig instanceof N4HasPinoekelTrait )
		{
			N4HasPinoekelTrait pinoekel = (N4HasPinoekelTrait)styledBoxConfig;
			
			N4pinoekel pinoekelDefinition = pinoekel.get_pinoekel();
			
			if ( null != pinoekelDefinition )
			{
				N4ViewOptions viewOptions = viewHandler.getViewOptions();
				
				values = m_pinoekelValues;
				
				values[ PINOEKEL_WIDTH ] = viewOptions.scale( pinoekelDefinition.get_width() );
				values[ PINOEKEL_HEIGHT ] = viewOptions.scale( pinoekelDefinition.get_height() );
				values [ PINOEKEL_MIN_DISTANCE_TO_EDGE ] = viewOptions.scale( pinoekelDefinition.get_minDistanceToEdge() );
				// The position is taken as is from the view handler and is not passed through
				// scale like the other three values.
				values[ PINOEKEL_POSITION ] = viewHandler.getPinoekelOffset();
			}
		}
		
		return values;
	}
	
	/**
	 * Main styled-box path: gathers border, radii, pinoekel, background, collapsed offsets,
	 * gradient and shadows for the view, then calls the abstract painter once if anything is
	 * visible. It does nothing for a non-positive size or a view without a styled box.
	 */
	public void drawBackground( N4ViewHandler viewHandler, int left, int top, int width, int height )
	{
		// If width or height is not positive return immediately
		//
		if ( ( width > 0 ) && ( height > 0 ) )
		{
			N4StyledBoxType styledBoxConfig = getStyledBoxConfig( viewHandler );
			
			if ( null == styledBoxConfig ) return;
			
			N4ViewOptions viewOptions = viewHandler.getViewOptions();
			
			// Field 8 of the styled box is the background, field 9 the border
			//
			N4Background background = styledBoxConfig.has( 8 ) ? styledBoxConfig.get_background() : null;
			
			N4border border = styledBoxConfig.has( 9 ) ? styledBoxConfig.get_border() : null;
			
			int backgroundColor = 0;
			int textureOpacity = 0;
			Bitmap texture = null;
			
			int[] borderValues = m_borderValues;
			// Cleared first because getBorderValues returns without writing when the border is
			// null, which would otherwise leave a previous view's values in the shared array.
			Arrays.fill( borderValues, 0 );
			int borderType = getBorderValues( viewHandler, border, borderValues );
			// Must follow getBorderValues, since the corner checks compare the side colors and
			// thicknesses just written into borderValues.
			int[] cornerRadiusValues = getCornerRadiusValues( viewHandler, border, borderValues, borderType, m_cornerRadiusValues );
			int transparency = viewHandler.getBackgroundTransparency();
			
			int[] pinoekelValues = getPinoekelValues( viewHandler );
			
			if ( null != background )
			{
				backgroundColor = background.getColor().getARGBColor( viewOptions.getColorList() );
				
				int textureId = background.getTexture();
				
				// Texture id 1 means no texture
				//
				if ( 1 != textureId )
				{
					texture = N4Factory.getInstance().getResourceBitmapCache().getTextureBitmap( textureId, viewOptions.getScreenDensitiy() );
					
					if ( null != texture )
					{
						textureOpacity = background.getTextureOpacity();
					}
				}
			}
			
			int collapseValues[] = null;
			int collapsedFlags =viewHandler.getCollapsedBorderFlags();
			// 0xf0000 covers the four collapsed-side bits. When none is set, collapseValues stays
			// null, and the painter receives null rather than an array of zeros.
			if ( ( collapsedFlags & 0xf0000) != 0)
			{
				collapseValues = m_collapsedOffsets;
				
				if ( ( collapsedFlags & 0x10000 ) != 0 )
				{
					// Offsets come from borderValues, so they are scaled thicknesses; a collapsed
					// side's thickness survives even though its color was cleared.
					collapseValues[COLLAPSED_LEFT] = borderValues[ BORDER_LINE_LEFT_THICKNESS ];
				}
				else
				{
					collapseValues[COLLAPSED_LEFT] = 0;
				}
				
				if ( ( collapsedFlags & 0x20000 ) != 0 )
				{
					collapseValues[COLLAPSED_RIGHT] = borderValues[ BORDER_LINE_RIGHT_THICKNESS ];
				}
				else
				{
					collapseValues[COLLAPSED_RIGHT] = 0;
				}
				
				if ( ( collapsedFlags & 0x40000 ) != 0 )
				{
					collapseValues[COLLAPSED_TOP] = borderValues[ BORDER_LINE_TOP_THICKNESS ];
				}
				else
				{
					collapseValues[COLLAPSED_TOP] = 0;
				}
				
				if ( ( collapsedFlags & 0x80000 ) != 0 )
				{
					collapseValues[COLLAPSED_BOTTOM] = borderValues[ BORDER_LINE_BOTTOM_THICKNESS ];
				}
				else
				{
					collapseValues[COLLAPSED_BOTTOM] = 0;
				}	
			}
			
			N4GradientType gradientDefinition = null;
			int gradientDirection = -1;

			// Get gradient definitions if used by style
			//
			if ( styledBoxConfig instanceof N4HasLinearGradientTrait )
			{
				N4HasLinearGradientTrait hasGradient = (N4HasLinearGradientTrait)styledBoxConfig;
				
				// Extract gradient definition if set
				//
				int gradient = hasGradient.get_gradient();
				
				// A gradient value of 1 skips the lookup, as does a definition id of -1; either
				// way gradientDefinition stays null and gradientDirection stays -1.
				if ( 1 != gradient )
				{
					int gradientDefinitionId = N4UIDLTypes.getGradientDefinitionId( gradient );
					
					if ( -1 != gradientDefinitionId )
					{
						gradientDefinition = viewOptions.getGradientConfig().getGradientDefinition( gradientDefinitionId );
						
						gradientDirection = hasGradient.get_gradientDirection();
					}
				}
			}
			
			// Get inner shadow
			//
			N4ShadowType innerShadow = null;
			
			if ( styledBoxConfig instanceof N4HasInnerShadowTrait )
			{
				N4HasInnerShadowTrait hasShadow = (N4HasInnerShadowTrait)styledBoxConfig;
				
				N4innerShadow shadow = hasShadow.get_innerShadow();
				
				// A shadow type of 1 skips the inner shadow lookup, and a definition id of -1
				// leaves it null.
				int shadowType = shadow.get_type();
				
				if ( 1 != shadowType )
				{
					int innerShadowDefinitionId = N4UIDLTypes.getInnerShadowDefinitionId( shadow.get_strength() );
					
					if ( -1 != innerShadowDefinitionId )
					{
						innerShadow = viewOptions.getShadowConfig().getShadowDefinition( innerShadowDefinitionId );
					}
				}
			}
			
			// Get outer shadow
			//
			N4ShadowType outerShadow = null;
			
			if ( styledBoxConfig instanceof N4HasOuterShadowTrait )
			{
				// The outer shadow type comes from the view handler, while its strength comes from
				// the style; both feed the definition id lookup.
				int shadowType = viewHandler.getOuterShadowType();
				
				if ( 1 != shadowType )
				{
					int outerShadowDefinitionId = N4UIDLTypes.getOuterShadowDefinitionId( shadowType, ( (N4HasOuterShadowTrait)styledBoxConfig ).get_outerShadow().getStrength() );
		
					if ( -1 != outerShadowDefinitionId )
					{
						outerShadow = viewOptions.getShadowConfig().getShadowDefinition( outerShadowDefinitionId );
					}
				}
			}
			
			// Transparency is a percentage taken off the background alpha. Example: alpha 200 at
			// transparency 25 gives 200 - 50 = 150, and at 100 the alpha becomes 0.
			if ( transparency > 0 )
			{
				// The mask is needed because the shift on an int is arithmetic and copies the sign
				// bit into the upper bits for alpha values of 128 and above.
				int alpha = ( backgroundColor >> 24 ) & 0xff;
				
				alpha -= ( alpha * transparency / 100 );
				alpha &= 0xff;
				
				// The RGB bits are kept and only the top byte is replaced with the reduced alpha.
				backgroundColor = ( backgroundColor & 0xffffff ) | ( alpha << 24 );
			}
			
			// Gradients and shadows count as background even when the color is fully transparent
			// and there is no texture.
			boolean hasBackground = ( backgroundColor & 0xff000000 ) != 0 ||
				( ( null != texture ) && ( textureOpacity > 0 ) ) || ( null != gradientDefinition ) ||
				( null != innerShadow ) || ( null != outerShadow );
			
			// If background will be drawn or border is visible then draw
			//
			if ( hasBackground || ( 	( BORDER_TYPE_SIMPLE == borderType ) || 
										( BORDER_TYPE_COMPLEX == borderType ) ) )
			{
				drawBackground( left, top, width, height, collapseValues, styledBoxConfig, borderValues, borderType, cornerRadiusValues,
						pinoekelValues,	hasBackground, backgroundColor, texture, textureOpacity, gradientDefinition, gradientDirection,
						innerShadow, outerShadow, -1 );
			}
		}
	}
	
	public abstract void drawBackground( int left, int top, int width, int height,
			int[] collapsedOffsets, N4StyledBoxType styledBoxConfig,
			int[] borderValues, int borderType, int[] cornerRadiusValues,
			int[] pinoekelValues, boolean hasBackground,
			int backgroundColor, Bitmap texture, int textureOpacity,
			N4GradientType gradientDefinition, int gradientDirection,
			N4ShadowType innerShadow, N4ShadowType outerShadow, int rotationPoint );



	/**
	 * Draws a box whose corners are fully rounded, with one line as the border on every side and
	 * shadows passed directly instead of read from a style. No styled box, collapsed offsets,
	 * pinoekel or gradient reach the painter.
	 */
	public void drawRoundBackground( N4ViewHandler viewHandler, int left, int top, int width, int height, N4Line line, N4Background background, N4innerShadow innerShadow, N4OuterShadow outerShadow )
	{
		// If width or height is not positive return immediately
		//
		if ( ( width > 0 ) && ( height > 0 ) )
		{
			N4ViewOptions viewOptions = viewHandler.getViewOptions();
			
			int backgroundColor = 0;
			int textureOpacity = 0;
			Bitmap texture = null;
			
			int[] borderValues = m_borderValues;
			// A null line returns NONE without writing the array, so the painter may see values
			// left in m_borderValues by an earlier call.
			int borderType = getBorderValues( viewHandler, line, borderValues );
			int[] cornerRadiusValues = m_cornerRadiusValues;
			// Every corner gets half the shorter side, e.g. 80 by 40 gives 20. Width and height are
			// positive here, so the shift halves and rounds down.
			cornerRadiusValues[ CORNER_RADIUS_TOP_LEFT ] = cornerRadiusValues[ CORNER_RADIUS_TOP_RIGHT ] =
				cornerRadiusValues[ CORNER_RADIUS_BOTTOM_LEFT ] = cornerRadiusValues[ CORNER_RADIUS_BOTTOM_RIGHT ] = Math.min( width, height ) >> 1;
			
			if ( null != background )
			{
				backgroundColor = background.getColor().getARGBColor( viewOptions.getColorList() );
				
				int textureId = background.getTexture();
				
				// Texture id 1 means no texture
				//
				if ( 1 != textureId )
				{
					texture = N4Factory.getInstance().getResourceBitmapCache().getTextureBitmap( textureId, viewOptions.getScreenDensitiy() );
					
					if ( null != texture )
					{
						textureOpacity = background.getTextureOpacity();
					}
				}
			}
			
			N4ShadowType localInnerShadow = null;
			
			if ( null != innerShadow )
			{
				int shadowType = innerShadow.getType();
				
				if ( 1 != shadowType )
				{
					int innerShadowDefinitionId = N4UIDLTypes.getInnerShadowDefinitionId( innerShadow.get_strength() );
					
					if ( -1 != innerShadowDefinitionId )
					{
						localInnerShadow = viewOptions.getShadowConfig().getShadowDefinition( innerShadowDefinitionId );
					}
				}
			}
			
			N4ShadowType localOuterShadow = null;
			
			if ( null != outerShadow )
			{
				int shadowType = outerShadow.getType();
				
				if ( 1 != shadowType )
				{
					int outerShadowDefinitionId = N4UIDLTypes.getOuterShadowDefinitionId( shadowType, outerShadow.getStrength() );
					
					if ( -1 != outerShadowDefinitionId )
					{
						localOuterShadow = viewOptions.getShadowConfig().getShadowDefinition( outerShadowDefinitionId );
					}
				}
			}
			
			boolean hasBackground = ( backgroundColor & 0xff000000 ) != 0 ||
				( ( null != texture ) && ( textureOpacity > 0 ) ) ||
				( null != localInnerShadow ) || ( null != localOuterShadow );
			
			// Draw only if a background, texture or shadow is present
			//
			if ( hasBackground )
			{
				drawBackground( left, top, width, height, null, null, borderValues, borderType, cornerRadiusValues,
						null, hasBackground, backgroundColor, texture, textureOpacity, null, -1,
						localInnerShadow, localOuterShadow, -1 );
			}
		}
	}

	/**
	 * Convenience form with no border and no round rect type.
	 */
	public void drawBackground( N4ViewOptions viewOptions, int left, int top, int width, int height, N4Background background ) 
	{
		drawBackground( viewOptions, left, top, width, height, background, null, -1 );
	}

	/**
	 * Draws a background and border from explicit definitions rather than a view's style, so no
	 * collapsed flags, shadows, gradient or pinoekel apply. roundRectType is passed to the painter
	 * as the rotationPoint argument.
	 */
	public void drawBackground( N4ViewOptions viewOptions, int left, int top, int width, int height, N4Background background, N4border border, int roundRectType ) 
	{
		// If width or height is not positive return immediately
		//
		if ( ( width > 0 ) && ( height > 0 ) )
		{
			int backgroundColor = 0;
			int textureOpacity = 0;
			Bitmap texture = null;
			
			int[] borderValues = m_borderValues;
			int borderType = getBorderValues( viewOptions, border, borderValues );
			int[] cornerRadiusValues = getCornerRadiusValues( viewOptions, border, borderValues, borderType, m_cornerRadiusValues );
			
			if ( null != background )
			{
				backgroundColor = background.getColor().getARGBColor( viewOptions.getColorList() );
				
				int textureId = background.getTexture();
				
				// Texture id 1 means no texture
				//
				if ( 1 != textureId )
				{
					texture = N4Factory.getInstance().getResourceBitmapCache().getTextureBitmap( textureId, viewOptions.getScreenDensitiy() );
					
					if ( null != texture )
					{
						textureOpacity = background.getTextureOpacity();
					}
				}
			}
			
			// A simple border is drawn as complex border when a round rect type is given
			//
			if ( ( BORDER_TYPE_SIMPLE == borderType ) && ( -1 != roundRectType ) )
			{
				borderType = BORDER_TYPE_COMPLEX;
			}
			
			// Unlike the styled path, a visible border counts as background here, so hasBackground
			// is true for a border with no fill.
			boolean hasBackground = ( backgroundColor & 0xff000000 ) != 0 ||
				( ( null != texture ) && ( textureOpacity > 0 ) ) ||
				( BORDER_TYPE_SIMPLE == borderType ) || ( BORDER_TYPE_COMPLEX == borderType );
			
			// If background or visible border will be drawn then draw
			//
			if ( hasBackground )
			{
				drawBackground( left, top, width, height, null, null, borderValues, borderType, cornerRadiusValues,
						null, hasBackground, backgroundColor, texture, textureOpacity, null, -1,
						null, null, roundRectType );
			}
		}
	}

	/**
	 * Paints a solid mask color inside a border's shape with no texture, gradient or shadow. The
	 * mask color is passed in the background color slot.
	 */
	public void drawMask( N4ViewOptions viewOptions, int left, int top, int width, int height, N4border border, int argbColor ) 
	{
		// If width or height is not positive return immediately
		//
		if ( ( width > 0 ) && ( height > 0 ) )
		{
			
			int[] borderValues = m_borderValues;
			int borderType = getBorderValues( viewOptions, border, borderValues );
			int[] cornerRadiusValues = getCornerRadiusValues( viewOptions, border, borderValues, borderType, m_cornerRadiusValues );
			
			// A mask color with zero alpha draws only when the border itself is SIMPLE or COMPLEX.
			boolean hasBackground = ( argbColor & 0xff000000 ) != 0;

			// If mask color is visible or border is visible then draw
			//
			if ( hasBackground || ( 	( BORDER_TYPE_SIMPLE == borderType ) || 
										( BORDER_TYPE_COMPLEX == borderType ) ) )
			{
				drawBackground( left, top, width, height, null, null, borderValues, borderType, cornerRadiusValues,
						null, hasBackground, argbColor, null, 0, null, -1, null, null, -1 );
			}
		}
	}
	
	
	public abstract float getIconFontOffset( int iconChar, float textSize, float requiredPadding );

	/**
	 * Default divider fill ignores the view handler and fills a plain rectangle; subclasses may
	 * override it to use the handler.
	 */
	public void fillDividerRect( N4ViewHandler viewHandler, int x, int y, int width, int height, int argbColor )
	{
		fillRect( x, y, width, height, argbColor );
	}

}
