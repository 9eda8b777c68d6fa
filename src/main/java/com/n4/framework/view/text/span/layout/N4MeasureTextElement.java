/*
 * Measures a run of text in one font and splits it to fit a line width, picking break points with
 * a small set of character rules. measureAndSplit shrinks this element to what fits and returns a
 * new element for the rest, or null when nothing is left. ellipsize trims the element to leave
 * room for an ellipsis and returns the ellipsis element. findPos and getXFromPosition convert
 * between x offsets and character positions.
 */
package com.n4.framework.view.text.span.layout;

import android.graphics.Paint;

import com.n4.framework.view.text.N4FontData;

public class N4MeasureTextElement extends N4MeasureBaseTextElement {

	public N4MeasureTextElement(N4FontData fontData, CharSequence text, int start, int end) {
		super(fontData, text, start, end);
	}

    
	@Override
	public N4MeasureElement createNewMeasureElement(int start, int end) {
		// The new element shares this font and text and covers only the given subrange.
		return new N4MeasureTextElement(fontData, text, start, end);
	}

	@Override
	public N4MeasureElement combineWithNextMeasureElement(N4MeasureElement newElement) {
		if (newElement instanceof N4MeasureTextElement) {
			N4MeasureTextElement newTextElement = (N4MeasureTextElement)newElement;
			// Fonts are compared by identity, so an equal but distinct font object still falls
			// through to the base class.
			if (newTextElement.fontData == this.fontData) {
				// nothing to do
				return null;
			}
		}
		return super.combineWithNextMeasureElement(newElement);
	}
	
	@Override
	public N4MeasureElement measureAndSplit(N4TextLayout layout, float allowedWidth, boolean allowSplitInWord, boolean applySize) {
		int end = this.end;
		int textEnd = end;
		int newTextPos = -1;
		
		// When line breaks are kept, the first newline ends this element and the text after it
		// becomes the returned remainder, e.g. for ab, newline, cd the element keeps ab and the
		// remainder starts at c.
		if (!layout.replaceLineBreaksWithSpaces()) {
			int lineBreakPos = N4TextLayoutSpannableText.indexOf(text, '\n', start, end);
			if (lineBreakPos >= 0) {
				textEnd = lineBreakPos;
				newTextPos = lineBreakPos + 1;
			}
		}
		
		if (textEnd == start) {
			this.end = textEnd;
			width = 0;
		} else {
			Paint paint = fontData.paint;
			// Without applySize the whole segment is measured and kept, even when it is wider than
			// allowedWidth.
			if (applySize == false) {
				this.end = textEnd;
				width = paint.measureText(text, start, textEnd);
			} else {
				float[] floatTemp = layout.floatArray2;
				// breakText counts the leading characters that fit allowedWidth and stores their
				// width in floatTemp[0].
				int count = paint.breakText(text, start, textEnd, true, allowedWidth, floatTemp);
				int elementTextCount = textEnd - start;
				width = floatTemp[0];
				if (count < elementTextCount) {
					// find next breakable character
					int pos = start + count;
					// pos is the first character that did not fit, and the loop walks back from
					// it, passing each character and its follower to isLineBreak. Example: for ab
					// cd with four characters fitting, d and c give null and the space gives true,
					// so this element keeps ab and the remainder starts at c, dropping the space.
					int nextChar = -1;
					int posTmp = pos + 1;					
					if (posTmp < end) {
						nextChar = text.charAt(posTmp); 
					}
					for (; pos > start; pos--) {
						char ch = text.charAt(pos);
						Boolean next = isLineBreak(ch, nextChar);
						if (next != null) {
							// true breaks before the character and drops it; false breaks after it
							// and keeps it on this line.
							if (next == true) {
								this.end = pos;
							} else {
								this.end = pos + 1;
							}
							width = paint.measureText(this.text, start, this.end);
							pos++;
							if (pos < end) {
								return new N4MeasureTextElement(fontData, text, pos, end);
							} else {
								return null;
							}
						}
						nextChar = ch;
					}
					// When no break point was found and splitting inside a word is allowed, this
					// element itself is returned. Its start first moves past one leading space,
					// control character or zero-width space if text remains after it.
					if (allowSplitInWord) {
						if (pos < this.end) {
							char ch = text.charAt(pos);
							if (ch <= 32 || (ch == 0x200B)) {
								pos++;
							}
							if (pos < this.end) {
								start = pos;
							}
						}
						return this;
					}
					// search breakable character
					pos = start + count;
					// Cuts at the first character that did not fit unless it is a combining mark
					// or low surrogate, in which case the cut steps back.
					for (; pos > start; pos--) {
						if (isBreakableCharacter(text.charAt(pos))) {
							this.end = pos;
							width = paint.measureText(this.text, start, this.end);
							if (pos < end) {
								return new N4MeasureTextElement(fontData, text, pos, end);
							} else {
								return null;
							}
						}
					}
					// Reached when nothing before the cut is breakable, e.g. when zero characters
					// fit. The element then keeps up to the first breakable position after start,
					// usually a single character, even if that is wider than allowedWidth.
					for(pos=start+1; pos<this.end; pos++) {
						if (isBreakableCharacter(text.charAt(pos))) {
							this.end = pos;
							width = paint.measureText(this.text, start, this.end);
							if (pos < end) {
								return new N4MeasureTextElement(fontData, text, pos, end);
							} else {
								return null;
							}
						}
					}
				} else {
					this.end = textEnd;
				}
			}
		}
		// Reached when no split returned earlier; a newline cut still yields the text after the
		// newline.
		if (newTextPos >= 0) {
			return new N4MeasureTextElement(fontData, text, newTextPos, end);
		}
		return null;
	}
	
	@Override
	public N4MeasureEllipsisElement ellipsize(N4TextLayout layout, float maxWidth, boolean allowEmpty) {
    	Paint paint = fontData.paint;
    	String ellipsizeText = layout.getEllipsisText();
    	float ellipsizeWidth;
		// Example: a maxWidth of 100 and an ellipsis width of 12 leave 88 for text, so a run 120
		// wide is cut to the characters fitting in 88.
		ellipsizeWidth = paint.measureText(ellipsizeText);
    	if (maxWidth < ellipsizeWidth) {
    		// only ellipsis
    		if (allowEmpty) {
    			width = 0;
    			this.end = this.start;
    		} else {
    			return null;
    		}
    	} else {
    		float textMax = maxWidth - ellipsizeWidth;
    		if (width > textMax) {
    			int textCount = end - start;
    			float[] floatTemp = layout.floatArray2;
    			int count = paint.breakText(text, start, end, true, textMax, floatTemp);
	    		width = floatTemp[0];
                if (count < textCount) {
                	end = start + count;
                }
    		}
    	}

    	// The ellipsis gets a one-character range just past the kept text so that its drawText
    	// check end > start passes; the range does not choose the drawn string.
    	int elementStart = end + 1;
    	int elementEnd = elementStart + 1;
    	N4MeasureEllipsisElement ellipsisElement = new N4MeasureEllipsisElement(fontData, text, elementStart, elementEnd, ellipsizeText);
    	ellipsisElement.width = ellipsizeWidth;
    	return ellipsisElement;
    }
    
    /**
     * Hit-tests an x offset relative to the element start by counting the characters that fit
     * rel_x, then rounding up when rel_x lies past the middle of the next character. Example:
     * characters 10 wide and rel_x 27 give a count of 2, and 27 > 25, so the result is start + 3.
     */
    public int findPos(float rel_x) {
    	Paint paint = fontData.paint;
    	float[] widths = new float[1];
    	int count = paint.breakText(text, this.start, this.end, true, rel_x, widths);
    	int pos = this.start + count;
    	if (pos < end) {
    		float width = paint.measureText(text, pos, pos + 1);
    		if (rel_x > widths[0] + width / 2) {
    			pos++;
    		}
    	}
    	return pos;
    }
    
    @Override
    protected int findTextPos(N4TextLayoutSpannableText layoutText, N4TextLayout layout, N4LineElement lineElement, float x, float rel_x) {
		int textPos =this.findPos(rel_x - x);
		return textPos;
	}
    
    @Override
	protected float getXFromPosition(N4TextLayoutSpannableText layoutText, N4TextLayout layout, N4LineElement lineElement, float x, int pos) {
		// Adds the width of the text from start to pos to the element's x.
		return x + fontData.paint.measureText(this.text, this.start, pos);
	}
    
    /**
     * Returns null for no break at c, true for a break before c that drops c, and false for a
     * break after c. Code points from '0' to 0x2000 never break. A slash or hyphen breaks after
     * itself unless a digit follows or no follower is known yet.
     */
    private static Boolean isLineBreak(int c, int nextChar) {
    	if (c >= '0' && c <= 0x2000) {
    		return null;
    	}
    	if (c <= 0x0020) {
    		return true;
    	}
    	if (c == 0x200B) { // zero width space
    		return true;
    	}
    	if (c == '/' || c == '-') {
    		// find / or - within a number
    		return (nextChar < 0 || Character.isDigit(nextChar)) ? null : false;
    	}
    	// The second call tests the next character, in the stricter mode that leaves out the
    	// listed code points.
    	if (isIdeographic(c, true)) {
    		if (nextChar >= 0 && isIdeographic(nextChar, false)) {
        		return false;
        	}
    	} 
    	return null;
    }
    
    /**
     * Allows a cut at any code point except low surrogates and the combining-mark ranges below, so
     * a cut does not land on a trailing surrogate or on a mark in those ranges.
     */
    public static final boolean isBreakableCharacter(int c) {
    	// low surrogate
    	if (c >= 0xdc00 && c <= 0xdfff) {
			return false;
		}    	
    	// check for combining characters
    	if (c >= 0x0300 && c <= 0x036F) {
			return false;
		}
		if (c >= 0x1AB0 && c <= 0x1AFF) {
			return false;
		}
		if (c >= 0x1DC0 && c <= 0x1DFF) {
			return false;
		}
		if (c >= 0x20D0 && c <= 0x20FF) {
			return false;
		}
		if (c >= 0xFE20 && c <= 0xFE2F) {
			return false;
		}
    	return true;
    }
    
    /**
     * Checks c against fixed code point ranges, and anything up to and including 0x2E80 is
     * rejected. In the blocks starting at 0x3040 and 0x30A0, checkEndLine true accepts every code
     * point, while false rejects the listed ones.
     */
    private static final boolean isIdeographic(int c, boolean checkEndLine) {
    	if (c <= 0x2E80) {
    		return false;
    	}
    	if (c <= 0x2FFF) {
    		return true;
    	}
    	if (c == 0x3000) {
    		return true;
    	}
    	if (c >= 0x3040 && c <= 0x309F) {
    		if (checkEndLine) {
    			return true;
    		}
    		switch (c) {
	    	case 0x3041:
	    	case 0x3043:
	    	case 0x3045:
	    	case 0x3047:
	    	case 0x3049:
	    	case 0x3063:
	    	case 0x3083:
	    	case 0x3085:
	    	case 0x3087:
	    	case 0x308E:
	    	case 0x3095:
	    	case 0x3096:
	    	case 0x309B:
	    	case 0x309C:
	    	case 0x309D:
	    	case 0x309E:
	    		return false;
	    	default:
	    		return true;
    		}
    	} else if (c >= 0x30A0 && c <= 0x30FF) {
    		if (checkEndLine) {
    			return true;
    		}
    		switch (c) {
	    	case 0x30A0:
	    	case 0x30A1:
	    	case 0x30A3:
	    	case 0x30A5:
	    	case 0x30A7:
	    	case 0x30A9:
	    	case 0x30C3:
	    	case 0x30E3:
	    	case 0x30E5:
	    	case 0x30E7:
	    	case 0x30EE:
	    	case 0x30F5:
	    	case 0x30F6:
	    	case 0x30FB:
	    	case 0x30FC:
	    	case 0x30FD:
	    	case 0x30FE:
	    		return false;
	    	default:
	    		return true;
    		}
    	} else if (c >= 0x3400 && c <= 0x4DB5) {
    		return true;
    	} else if (c >= 0x4E00 && c <= 0x9FBB) {
    		return true;
    	} else if (c >= 0xF900 && c <= 0xFAD9) {
    		return true;
    	} else if (c >= 0xA000 && c <= 0xA48F) {
    		return true;
    	} else if (c >= 0xA490 && c <= 0xA4CF) {
    		return true;
    	} else if (c >= 0xFE62 && c <= 0xFE66) {
    		return true;
    	} else if (c >= 0xFF10 && c <= 0xFF19) {
    		return true;
    	}
    	
    	return false;
    }
}
