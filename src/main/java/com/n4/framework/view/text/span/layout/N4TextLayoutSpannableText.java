/*
 * Holds the text and span list that a layout measures, and tracks the lowest text and span
 * positions that changed since the last update. Spans are rebuilt in a cycle: startUpdateSpans
 * moves the current spans to a temporary list, updateSpan re-adds each span and removes it from
 * that list, and endUpdateSpans treats whatever is left as removed. Character edits go to a copy
 * of the text made on the first edit. The same pass records which draw transition types and
 * background spans are present.
 */
package com.n4.framework.view.text.span.layout;

import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.N4BaseSpannable;
import com.n4.framework.view.text.span.N4Span;
import com.n4.framework.view.text.span.layout.types.base.N4TextBackgroundSpan;

public class N4TextLayoutSpannableText extends N4BaseSpannable<N4BaseSpan> {
	
	private CharSequence m_text;
	private StringBuilder m_filteredText;
	private int m_minTextChanged;
	private int m_minSpanChanged;
	private int m_tempCount;
	/**
	 * Bitmask of draw transition types, with bit 4 set again on every reset.
	 */
	private int	m_drawTransitions;
	private boolean m_hasBackground;
	
	public N4TextLayoutSpannableText() {
		super(4);
		m_drawTransitions = 4; 
		m_hasBackground = false;
	}
	
	public void updateText(CharSequence text) {
		// Index of the first differing character. Example: abc to abcd finds no mismatch in three
		// characters but the lengths differ, so the result is 3; identical text leaves
		// Integer.MAX_VALUE, and the first text gives 0.
		int textChanged = Integer.MAX_VALUE;
		
		if (m_text != null) {
			int oldCount = m_text.length();
			int newCount = text.length();
			int count = newCount < oldCount ? newCount : oldCount;
			
			for(int i=0; i<count; i++) {
				if (m_text.charAt(i) != text.charAt(i)) {
					textChanged = i;
					break;
				}
			}
			
			if (newCount != oldCount && count < textChanged) {
				textChanged = count;
			}
		} else {
			textChanged = 0;
		}
		m_minTextChanged = textChanged;
		// A new text drops any edited copy made from the previous one.
		m_filteredText = null;
		m_text = text;
	}
	
	public void updateSpan(N4BaseSpan newSpan, int start, int end, boolean ignoreTempSpanList) {
		boolean addNewSpan = true;
		
		if (!ignoreTempSpanList) {
			N4BaseSpan[] tempSpans = m_tempSpans;
			int tempCount = m_tempCount;
			// A span found in the previous list is kept rather than added. If its start moved, the
			// lower of the old and new start is recorded; if only its end moved, the lower of the
			// old and new end is recorded.
			for(int i=0; i<tempCount; i++) {
				if (tempSpans[i] == newSpan) {
					// found in list
					System.arraycopy(tempSpans, i+1, tempSpans, i, tempCount-i-1);
					tempSpans[tempCount-1] = null;
					m_tempCount--;
					
					addNewSpan = false;
					
					int spanStart = newSpan.getStartPos();
					if (spanStart != start) {
						if (spanStart < m_minSpanChanged) {
							m_minSpanChanged = spanStart;
						}
						if (start < m_minSpanChanged) {
							m_minSpanChanged = start;
						}
					} else {
						int spanEnd = newSpan.getEndPos();
						if (spanEnd != end) {
							// only end changed
							if (spanEnd < m_minSpanChanged) {
								m_minSpanChanged = spanEnd;
							}
							
							if (end < m_minSpanChanged) {
								m_minSpanChanged = end;
							}
						}
					}
					break;
				}
			}
		}
		
		// New spans, and kept spans flagged as changed, lower the mark to their start.
		if (addNewSpan) {
			if (start < m_minSpanChanged) {
				m_minSpanChanged = start;
			}
			newSpan.setSpan(start, end);
		} else {
			if (newSpan.isChanged()) {
				if (start < m_minSpanChanged) {
					m_minSpanChanged = start;
				}
				
				if (end < m_minSpanChanged) {
					m_minSpanChanged = end;
				}
			}
		}

		// Checks bits 1, 2, 4, 8 and 16 against their transition classes and sets each bit whose
		// class matches this span.
		for (int i = 1; i <= 16; i <<= 1) {
			if ((m_drawTransitions & i) == 0) {
				Class<?> clazz = N4TextLayout.getDrawTransitionType(i);
				if (clazz != null && clazz.isInstance(newSpan)) {
					m_drawTransitions |= i;
				}
			}
		}
		
		if (!m_hasBackground && newSpan instanceof N4TextBackgroundSpan) {
			m_hasBackground = true;
		}
		
		newSpan.setSpan(start, end);
		newSpan.resetChanged();
		
		// Grows the array four slots at a time when it is full.
		if (m_spanCount >= m_spans.length) {
			N4BaseSpan[] spans = m_spans;
			m_spans = createSpanArray(m_spanCount + 4);
			System.arraycopy(spans, 0, m_spans, 0, m_spanCount);
		}
		m_spans[m_spanCount] = newSpan;
		m_spanCount++;
	}
	
	/**
	 * Must come before the updateSpan calls. The new list has room for the larger of the expected
	 * and current span counts plus four.
	 */
	public void startUpdateSpans(int spanCount) {
		m_minSpanChanged = Integer.MAX_VALUE;
		m_drawTransitions = 4;
		m_hasBackground = false;
		int count;
		if (spanCount > m_spanCount) {
			count = spanCount;
		} else {
			count = m_spanCount;
		}
		count += 4;
		N4BaseSpan[] spans = getTempSpans(count);

		// keep the current spans as temporary list and start with an empty span list
		m_tempSpans = m_spans;
		m_tempCount = m_spanCount;
		m_spans = spans;
		m_spanCount = 0;
	}
	
	public void endUpdateSpans() {
		// Spans still in the temporary list were not re-added, so their lowest position lowers the
		// mark and their slots are cleared.
		while(m_tempCount > 0) {
			int index = m_tempCount-1;
			m_tempCount = index;
			N4BaseSpan span = m_tempSpans[index];
			m_tempSpans[index] = null;
			
			int start = span.getMinPos();
			if (start < m_minSpanChanged) {
				m_minSpanChanged = start;
			}
		}
	}

	/**
	 * Only same-length replacements are accepted, which keeps character and span positions
	 * unchanged; any other length returns false. The first edit copies the text into a
	 * StringBuilder that then serves as the text.
	 */
	public boolean replaceText(CharSequence text, int start, int end) {
		
		int len = (end - start);
		if (text.length() != len) {
			return false;
		}
		if (m_filteredText == null) {
			m_filteredText = new StringBuilder(m_text.length());
			m_filteredText.append(m_text);
			m_text = m_filteredText;
		}
		m_filteredText.replace(start, end, text.toString());
		return true;
	}
	
	public void replaceChar(char ch, int pos) {
		if (m_filteredText == null) {
			m_filteredText = new StringBuilder(m_text.length());
			m_filteredText.append(m_text);
			m_text = m_filteredText;
		}
		m_filteredText.setCharAt(pos, ch);
	}

	/**
	 * Returns the index of the first ch in [startPos, endPos), or -1. A String is searched with
	 * String.indexOf, and hits at or beyond endPos are discarded.
	 */
	public static final int indexOf(CharSequence text, char ch, int startPos, int endPos) {
		if (text instanceof String) {
			int pos = ((String)text).indexOf(ch, startPos);
			if (pos < 0 || pos >= endPos) {
				return -1;
			}
			return pos;
		}
		for(int i=startPos;i<endPos; i++) {
			char ch2 = text.charAt(i);
			if (ch2 == ch) {
				return i;
			}
		}
		return -1;
	}

	
	public void update(CharSequence text, N4Span[] spans, int spanCount) {
		m_filteredText = null;
		m_text = text;
	}
	
	/**
	 * Both isShared checks compare by identity, not by content.
	 */
	public boolean isShared(N4Span[] spans) {
		return (m_spans == spans);
	}
	
	public boolean isShared(CharSequence text) {
		return (m_text == text);
	}
	
	@Override
	public CharSequence getCharSequence(int start, int end) {
		return m_text.subSequence(start, end);
	}

	@Override
	public CharSequence getCharSequence() {
		return m_text;
	}
	
	@Override
	public int length() {
		return m_text.length();
	}
	
	@Override
	public char charAt(int pos) {
		return m_text.charAt(pos);
	}

	@Override
	protected N4BaseSpan[] createSpanArray(int count) {
		return new N4BaseSpan[count];
	}

	public int getDrawTransitions() {
		return m_drawTransitions;
	}

	public boolean hasBackgroundSpans() {
		return m_hasBackground;
	}
}
