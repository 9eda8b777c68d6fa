package com.n4.framework.view.text.util;

import java.text.CharacterIterator;

/**
 * Character iterator over a CharSequence, such as the editable text of an edit view. It reads the
 * sequence itself, not a copy, so the end index follows the text's current length.
 */
public class CharacterSequenceIterator implements CharacterIterator {
	private final CharSequence m_text;
	private int m_pos;

	public CharacterSequenceIterator(CharSequence text) {
		m_text = text;
		m_pos = 0;
	}

	@Override
	public char first() {
		m_pos = 0;
		return current();
	}

	/**
	 * An empty text leaves the position at 0 and gives DONE.
	 */
	@Override
	public char last() {
		int length = m_text.length();
		m_pos = (length > 0) ? length - 1 : 0;
		return current();
	}

	@Override
	public char current() {
		if (m_pos >= 0 && m_pos < m_text.length())
			return m_text.charAt(m_pos);
		return DONE;
	}

	/**
	 * Stops at the end index, where it gives DONE.
	 */
	@Override
	public char next() {
		int length = m_text.length();
		if (m_pos < length)
			m_pos++;
		if (m_pos >= length) {
			m_pos = length;
			return DONE;
		}
		return m_text.charAt(m_pos);
	}

	/**
	 * At the begin index it stays there and gives DONE.
	 */
	@Override
	public char previous() {
		if (m_pos <= 0)
			return DONE;
		m_pos = Math.min(m_pos, m_text.length()) - 1;
		return current();
	}

	@Override
	public char setIndex(int position) {
		if (position < 0 || position > m_text.length())
			throw new IllegalArgumentException("Invalid index " + position);
		m_pos = position;
		return current();
	}

	@Override
	public int getBeginIndex() {
		return 0;
	}

	@Override
	public int getEndIndex() {
		return m_text.length();
	}

	@Override
	public int getIndex() {
		return m_pos;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}
