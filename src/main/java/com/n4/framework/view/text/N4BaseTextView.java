package com.n4.framework.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.graphics.N4Typeface;
import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4HasTextDirectionTrait;
import com.n4.framework.uidl.generated.N4MultilineTrait;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4textAlignment;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.span.layout.N4TextLayout;

/**
 * Base text view that leaves measuring, wrapping and drawing to a text layout, and itself handles
 * rotation, vertical alignment, clipping and the measure spec rules.
 */
public abstract class N4BaseTextView<TEXTLAYOUT extends N4TextLayout> extends View {
	
	public static final int TEXT_ROTATION_NORMAL = 0;
	public static final int TEXT_ROTATION_90 = 90;
	public static final int TEXT_ROTATION_180 = 180;
	public static final int TEXT_ROTATION_270 = 270;
	
	// ellipsis text
	public static final String ELLIPSIS_TEXT_NORMAL = "\u2026";
		
	/**
	 * Used to keep track of text vertical alignment (1 = top, 2 = bottom, 3 = center)
	 */
	private int m_textVerticalAlignment = 1;
	
	/*
	 * Rotation of text, it can be 0, 90, 180 and 270 degree.
	 */
	private int m_rotation = TEXT_ROTATION_NORMAL;
	
	/**
	 * Used to keep track of width-height switch. When the text is rotated 90 or 270 degrees, we need
	 * to switch the width-height of the view in layout algorithm, with this variable, we are able to avoid the same check in different places.
	 */
	private boolean m_switchWidthHeight = false;
	
	protected boolean m_fixedWidth = false;
	
	protected TEXTLAYOUT m_textLayout;

	public N4BaseTextView(Context context, TEXTLAYOUT textlayout) {
		super(context);
		
		m_textLayout = textlayout;
		// The layout keeps a back reference to this view, so one layout instance belongs to one
		// view.
		m_textLayout.view = this;
	}
	
	public void setViewOptions(N4ViewOptions viewOptions) {
		
		m_textLayout.setViewOptions(viewOptions);
	}
	
	public N4ViewOptions getViewOptions() {
		
		return m_textLayout.getViewOptions();
	}
	
	public void setEllipsize(boolean value) {
		
		m_textLayout.setEllipsize(value);
	}
	
	public boolean getEllipsize() {
		
		return m_textLayout.ellipsize;
	}
	
	public void switchToMultiLineMode() {
		
		m_textLayout.switchToMultiLineMode();
	}
	
	public boolean isMultiLineMode() {
		
		return !m_textLayout.singleLine;
	}
	
	public void setMaxLines(int value) {
		
		m_textLayout.setMaxLines(value);
	}
	
	public int getMaxLines() {
		
		return m_textLayout.maxLines;
	}
	
	public int getLineCount() {
		
		return m_textLayout.lines;
	}
	
	public void setLineSpacing(int value) {
		
		m_textLayout.setLineSpacing(value);
	}
	
	public int getLineSpacing() {
		
		return m_textLayout.lineSpacing;
	}
	
	public void setSoftWrapMode(boolean value) {
		
		m_textLayout.setSoftWrapMode(value);
	}
	
	public boolean isSoftWrapMode() {
		
		return m_textLayout.softWrapMode;
	}
	
	public void doRelayout(boolean invalidate) {
	
		m_textLayout.doRelayout();
	}
	
	/**
	 * Expected values are the TEXT_ROTATION constants. Offsets are only corrected for 90, 180 and
	 * 270.
	 */
	public void setTextRotation(final int rotation) {
		
		if (m_rotation != rotation) {
			
    		m_rotation = rotation;		
    		// At 90 and 270 degrees the text runs along the view height, so measure and layout
    		// pass width and height to the layout swapped.
    		m_switchWidthHeight = (rotation == TEXT_ROTATION_90) || (rotation == TEXT_ROTATION_270);
    		
    		// A full layout pass rather than a redraw, because the measured size depends on the
    		// swap.
    		requestLayout();
		}
	}
	
	public int getTextRotation() {
		
		return m_rotation;
	}
	
    public void setTextFont(N4Font textFont) {
		
		m_textLayout.setTextFont(textFont);
	}
	
    public N4Font getTextFont() {
    	
    	return m_textLayout.getTextFont();
    }
    
    public void setTextStyle(N4FontData fontData) {
		
		m_textLayout.setTextStyle(fontData);
	}
    
    public void setTextStyle(N4Typeface typeface, float textSize) {
		
		m_textLayout.setTextStyle(typeface, textSize);
	}
    
    public N4FontData getFontData() {
    	
    	return m_textLayout.getFontData();
    }
    
    public void setTextSize(float textSize) {
		
		m_textLayout.setTextSize(textSize);
	}
    
    public float getTextSize() {
    	
    	return m_textLayout.getTextSize();
    }
    
    public float getCapHeight() {
    	
    	return m_textLayout.getCapHeight();
    }
    
    public void setSquareTextSize(float textSize, String glyph) {
    	
    	m_textLayout.setSquareTextSize(textSize, glyph);
    }
    
	public void setTextCharacterStyle(N4CharacterStyle characterStyle) {
		
		m_textLayout.setTextCharacterStyle(characterStyle);
	}
	
	public void setTextColor(N4Color textColor) {
		
		m_textLayout.setTextColor(textColor);
	}
	
	public N4Color getTextColor() {
		
		return m_textLayout.getTextColor();
	}

	public void setARGBTextColor(int textColor){
		m_textLayout.setARGBTextColor(textColor);
	}

	public int getARGBTextColor() {
		// Resolves the color through the view options' color list, so view options and a text
		// color must be set before this is called.
		return m_textLayout.getTextColor().getARGBColor(m_textLayout.getViewOptions().getColorList());
	}
	
	public void setUnderline(boolean value) {
		
		m_textLayout.setUnderline(value);
	}
	
	public boolean isUnderline() {
		
		return m_textLayout.isUnderline();
	}
	
	public void setStrikeThrough(boolean value) {
		
		m_textLayout.setStrikeThrough(value);
	}
	
	public boolean isStrikeThrough() {
		
		return m_textLayout.isStrikeThrough();
	}
	
	/**
	 * A shadow is always replaced here. An id that maps to a negative definition index also ends
	 * with no shadow.
	 */
	public void setTextEffect(int textEffectId) {
		
		N4ShadowType shadow = null;
		
		// effect id 1 means no shadow
		if (textEffectId != 1) {
			
			int index = N4UIDLTypes.getIconEffectShadowDefinitionId(textEffectId);
			
			if (index >= 0) {
				
				N4ViewOptions viewOptions = getViewOptions();
				
				shadow = viewOptions.getShadowConfig().getShadowDefinition(index);
			}
		}
		
		setShadow(shadow);
	}
	
	public void setShadow(N4ShadowType shadow) {
		
		m_textLayout.setShadow(shadow);
	}
	
	public N4ShadowType getShadowType() {
		
		return m_textLayout.getShadowType();
	}
	
	/**
	 * A null alignment, or a missing part, falls back to 1 for that axis. Both axes are always
	 * set, so no earlier alignment survives.
	 */
	public void setTextAlignment(N4textAlignment textAlignment) {
		
		int alignHorizontal = 1;
		int alignVertical = 1;
		
		if (textAlignment != null) {
			
			// 1 = horizontal part present
			if (textAlignment.has(1)) {
				
				alignHorizontal = textAlignment.get_horizontal();
			}
			
			// 0 = vertical part present
			if (textAlignment.has(0)) {
				
				alignVertical = textAlignment.get_vertical();
			}
		}
		
		setHorizontalTextAlignment(alignHorizontal);
		
		setVerticalTextAlignment(alignVertical);
	}
	
	public void setHorizontalTextAlignment(int value) {
		
		m_textLayout.setTextHorizontalAlignment(value);
	}
	
	public int getHorizontalTextAlignment() {
		
		return m_textLayout.textHorizontalAlignment;
	}
	
	/**
	 * Values as in handleLayout. Any other value leaves the vertical offset at 0, the same as top.
	 */
	public void setVerticalTextAlignment(final int alignment) {
		
		if (m_textVerticalAlignment != alignment) {
		
        	// Change to alignments		
        	m_textVerticalAlignment = alignment;
        	
        	// Lay out again so the vertical offset is recomputed, then redraw
        	requestLayout();
        	invalidate();
		}
	}
	
	public int getVerticalTextAlignment() {
		
		return m_textVerticalAlignment;
	}
	
	/**
	 * A trait can implement both the direction and the multiline interface, and then both parts
	 * apply. Other traits change nothing.
	 */
	public void setTextTraits(N4BoxType traits) {
		
		// Check if this is a text direction trait, if so, set the rotation
		if (traits instanceof N4HasTextDirectionTrait) {
			
			try {
				
				N4HasTextDirectionTrait direction = (N4HasTextDirectionTrait)traits;
				
				final int textDirection = direction.get_textDirection();
				
				if (textDirection == 1) {
					
					setTextRotation(TEXT_ROTATION_90);
					
				} else if (textDirection == 2) {
					
					setTextRotation(TEXT_ROTATION_270);
					
				} else if (textDirection == 4) {
					
					setTextRotation(TEXT_ROTATION_180);
					
				} else {
					
					setTextRotation(TEXT_ROTATION_NORMAL);
				}
				
			} catch (Exception e) {
				
				// A direction that cannot be read gives unrotated text instead of an exception.
				setTextRotation(TEXT_ROTATION_NORMAL);
			}
		}

		if (traits instanceof N4MultilineTrait) {
			
			// Multiline mode is switched on before the line limits are applied, and nothing here
			// switches it back.
			switchToMultiLineMode();
			
			N4MultilineTrait multilineTrait = (N4MultilineTrait)traits;
			
			int maxLines;
			try {
				
				maxLines = multilineTrait.get_maxLines();
				
			} catch (N4ResourceException e) {
				
				// UIDL DEFAULT
				maxLines = Integer.MAX_VALUE;
			}
			
			setMaxLines(maxLines);
			
			int lineSpacing;
			
			try {
				
				lineSpacing = multilineTrait.get_lineSpacing();
				
			} catch (N4ResourceException e) {
				
				// UIDL DEFAULT
				lineSpacing = 2;
			}
			
			setLineSpacing(lineSpacing);
		}
	}
	
	public void doRequestLayoutAfterTextChanged() {
		
		// Text has changed, need to call requestLayout to remeasure and layout again
		requestLayout();
	}
	
	/**
	 * Lays out the text layout for the given view size and computes the text offsets from the
	 * alignment and rotation.
	 *  
	 * @param layoutWidth
	 * @param layoutHeight
	 */
	
	protected void handleLayout(int layoutWidth, int layoutHeight) {
		
		// Whether we should use max text content width, if so, we need to use the text content width to set width
		// as big as possible, if not, we need only set it as layout width
		int width = useMaxWidth() ? Integer.MAX_VALUE : layoutWidth;
		// Whether we should use max text content height, if so, we need to use the text content height to set height
		// as big as possible, if not, we need only set it as layout height
		int height = useMaxHeight() ? Integer.MAX_VALUE : layoutHeight;
		
		/**
		 * This will take text direction (value of m_switchWidthHeight) into account when trying to call
		 * text layout layout algorithm.
		 */
		
		if (m_switchWidthHeight) {
				
			// The layout always works in text direction, so rotated text gets the view height as
			// its width.
			m_textLayout.doLayout(height, width);
			
		} else {

			m_textLayout.doLayout(width, height);
		}
		
		// The available width in text direction
		int contentWidth;
		// The available height in text direction
		int contentHeight;
		
		/**
		 * In the following steps, we need the available width and height in text direction,
		 * so for rotated text they are switched.
		 */
		if (m_switchWidthHeight) {
			
			contentWidth = layoutHeight;
			contentHeight = layoutWidth;
			
		} else {
			
			contentWidth = layoutWidth;
			contentHeight = layoutHeight;
		}

		// Text extent found by doLayout above. It can be larger than the content size, and then
		// right or center alignment gives negative offsets.
		float textWidth = m_textLayout.width;
		float textHeight = m_textLayout.height;
		
		// Graphics translation offsetX
		float offsetX = 0;
		// Graphics translation offsetY
		float offsetY = 0;
		
		/**
		 * The following steps, handles horizontal alignment of text (1 = left, 2 = right, 3 = center)
		 */
		
		if (m_textLayout.textHorizontalAlignment == 1) {
			
			offsetX += 0;
			
		} else if (m_textLayout.textHorizontalAlignment == 2) {
			
			// E.g. content width 100 and text width 60 give offsetX 40 here, and 20 for center.
			offsetX += (contentWidth - textWidth) ;
			
		} else if (m_textLayout.textHorizontalAlignment == 3) {

			offsetX += (contentWidth - textWidth) / 2; 
		}
		
		
		
		/**
		 * The following steps, handles vertical alignment of text (1 = top, 2 = bottom, 3 = center)
		 */
		if (m_textVerticalAlignment == 1) {
			
			offsetY += 0;
			
		} else if (m_textVerticalAlignment == 2) {
			
			offsetY += (contentHeight - textHeight) ;
			
		} else if (m_textVerticalAlignment == 3) {
			
			offsetY += (contentHeight - textHeight) / 2;
						
		} 
		
		// The text layout assumes unrotated text, so the offsets are corrected for the rotation
		// applied while drawing.
		if (m_rotation != TEXT_ROTATION_NORMAL) {			
			
			// onDraw rotates the canvas clockwise about the origin, which moves the text out of
			// the view. At 90 degrees a point (x, y) lands at screen (-y, x), so y is shifted by
			// -contentHeight to bring it back. The other cases follow the same rule.
			if (m_rotation == TEXT_ROTATION_90) {
				
				offsetY += -(float)contentHeight;
				
			} else if (m_rotation == TEXT_ROTATION_180) {
				
				offsetX += -(float)contentWidth;
				offsetY += -(float)contentHeight;
				
			} else if (m_rotation == TEXT_ROTATION_270) {
				
				offsetX += -(float)contentWidth;
			}
			
		}
		
		m_textLayout.xOff = offsetX;
		m_textLayout.yOff = offsetY;
	}
	
	/**
	 * Measures the text layout, taking the text rotation into account, and sets the measured dimensions.
	 */
	
	protected void onMeasureText(int widthMeasureSpec, int heightMeasureSpec) {
		
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		
		// Whether we should use max text content width to measure, in this scenario, will always set layout
		// width as Integer.MAX_VALUE
		boolean useMaxWidth = useMaxWidth();
		// Whether we should use max text content height to measure, in this scenario, will always set layout
		// height as Integer.MAX_VALUE
		boolean useMaxHeight = useMaxHeight();
		
		// Text content width used in measure
		int layoutWidth = (useMaxWidth || (widthMode == MeasureSpec.UNSPECIFIED)) ? Integer.MAX_VALUE : widthSize;
		// Text content height used in measure
		int layoutHeight = (useMaxHeight || (heightMode == MeasureSpec.UNSPECIFIED)) ? Integer.MAX_VALUE : heightSize;
		
		// Measured dimensions should be integers, since it's easier and accuracy does not matter
		// that much for this
		int maxMeasuredWidth;
		int maxMeasuredHeight;
		
		// Text direction
		if (m_switchWidthHeight) {
			
			// With swapped axes the text width runs along the view height, so an exact height
			// counts as a fixed width.
			m_fixedWidth = (heightMode == MeasureSpec.EXACTLY) ? true : false;
			
			// We will also switch layout width and height here
			m_textLayout.doMeasure(layoutHeight, layoutWidth);
			
			// Text height now is the measured width
			maxMeasuredWidth = (int)(m_textLayout.maxContentHeight+ 0.5f);
			// Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 12.4 gives 12 and
			// 12.5 gives 13. The text height becomes the view width and the text width the view
			// height.
			maxMeasuredHeight = (int)(m_textLayout.width + 0.5f);				
			
			// Text taller than its maximum, with an upper bound from the parent, takes the whole
			// bound. When rotated, that bound is the width.
			if (m_textLayout.largerThanMaxHeight && widthMode == MeasureSpec.AT_MOST) {
				
				maxMeasuredWidth = widthSize;			
			}
			
			final int minWidth = getMinContentWidth(); 
			
			// The minimum content width applies in text direction, which is the view height here.
			maxMeasuredHeight = maxMeasuredHeight < minWidth ? minWidth : maxMeasuredHeight;
			
		} else {
			
			m_fixedWidth = (widthMode == MeasureSpec.EXACTLY) ? true : false;
			
			m_textLayout.doMeasure(layoutWidth, layoutHeight);
			
			maxMeasuredWidth = (int)(m_textLayout.width + 0.5f);
			maxMeasuredHeight = (int)(m_textLayout.maxContentHeight + 0.5f);
			
			if (m_textLayout.largerThanMaxHeight && heightMode == MeasureSpec.AT_MOST) {
				
				maxMeasuredHeight = heightSize;
			}
			
			final int minWidth = getMinContentWidth(); 
			
			maxMeasuredWidth = maxMeasuredWidth < minWidth ? minWidth : maxMeasuredWidth;
		}
		
		// Just in case
		final int minWidth = getMinimumWidth();
		// The view's own minimums apply last, in screen axes, after the content minimum.
		maxMeasuredWidth = maxMeasuredWidth < minWidth ? minWidth : maxMeasuredWidth;
		
		final int minHeight = getMinimumHeight();
		maxMeasuredHeight = maxMeasuredHeight < minHeight ? minHeight : maxMeasuredHeight;		
		
		// Set measured dimensions, with resolveSize to do a proper MeasureSpec -> size mapping
		setMeasuredDimension(resolveSize(maxMeasuredWidth, widthMeasureSpec), resolveSize(maxMeasuredHeight, heightMeasureSpec));
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		onMeasureText(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		
		super.onLayout(changed, left, top, right, bottom);
		
		int width = right - left;
		int height = bottom - top;
		
		// Screen-axis size. handleLayout swaps it itself for rotated text.
		handleLayout(width, height);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		int w = getWidth();
		int h = getHeight();
		
		int saveOffset = -1;
		
		// Horizontal padding added to the clip rectangle
		int padding = 2;
		
		int widthCheck = Math.round(m_textLayout.width);
		int heightCheck = Math.round(m_textLayout.height);
		
		// Clip only if the text does not fit into the view
		if ((w < widthCheck) || (h < heightCheck)) {
			
			// The clip reaches 2 px past each side and past the layout's top and bottom offsets
			// plus one pixel. newWidth and newHeight are right and bottom edges, as clipRect
			// expects, not sizes.
			saveOffset = canvas.save();
			
			final int scrollX = getScrollX();
			final int scrollY = getScrollY();
			
			int offsetTop = -1 - Math.round(m_textLayout.offsetTop + 0.5f);
			int offsetBottom = Math.round(m_textLayout.offsetBottom + 0.5f) + 1;
			
			int newX = scrollX - padding;			
			int newY = offsetTop + scrollY;			
			int newWidth = w + padding + scrollX;			
			int newHeight = h + offsetBottom + scrollY;
			
			canvas.clipRect(newX, newY, newWidth, newHeight);			
		}
		
		// Check if text is rotated
		if (m_rotation != TEXT_ROTATION_NORMAL) {

			// Reuse the save taken for clipping, so a single restoreToCount undoes both the clip
			// and the rotation.
			if (saveOffset < 0) {
				saveOffset = canvas.save();
			}
			
			canvas.rotate(m_rotation, 0, 0);
		}
		
		// Draw the text layout
		m_textLayout.doDraw(canvas);
		
		// Restore canvas if it was saved
		if (saveOffset >= 0) {
			
			canvas.restoreToCount(saveOffset);
		}
	}
	
	/**
	 * for those views need a minContentWidth, we can override this method, by default, it's 0
	 */
	public int getMinContentWidth() {
		
		return 0;
	}
	
	public abstract void onUpdateTextLayoutText();
	
	/**
	 * @return true if the view should use the maximum content width as the layout width, false by default
	 */
	
	public boolean useMaxWidth() {
		
		return false;
	}
	
	/**
	 * Same as useMaxWidth but for height
	 */
	
	public boolean useMaxHeight() {
		
		return false;
	}
}
