package com.n4.framework.uidl.generated;

/**
 * The space between two lines of text, or between two template rows, in unscaled units. The
 * callers scale the result with their view options.
 * <p>
 * The space type is 1 for a large (L), 2 for the medium default (M) and 3 for a small (S) space;
 * any other value is taken as M. The font sizes are the unscaled font heights of the line above
 * and the line below; a cell without text reports 2048, so the smaller of the two sizes, limited
 * to MAX_TEXT_HEIGHT, decides the space. A line that may overflow its cap height (noOverflow
 * false) needs room for descenders when it is above and for accents when it is below.
 */
public final class N4LineAndRowSpacing
{
	/**
	 * Font heights above this one are treated as this one.
	 */
	public static final int MAX_TEXT_HEIGHT = 64;

	private static final float FACTOR_L = 0.35f;
	private static final float FACTOR_M = 0.2f;
	private static final float FACTOR_S = 0.1f;
	private static final float DESCENT_SHARE = 0.2f;
	private static final float ACCENT_SHARE = 0.1f;

	private N4LineAndRowSpacing()
	{
	}

	/**
	 * For example, type 2 with font heights 15 and 20, both overflowing, gives
	 * 15 * (0.2 + 0.2 + 0.1) = 7.5, rounded to 8. The result is at least one device pixel, that is
	 * 1 / resolutionFactor units rounded up.
	 */
	public static int getLineAndRowSpacing(int spaceType, int fontSizeAbove, boolean noOverflowAbove, int fontSizeBelow, boolean noOverflowBelow, float resolutionFactor)
	{
		float factor;

		switch (spaceType)
		{
			case 1:
				factor = FACTOR_L;
				break;
			case 3:
				factor = FACTOR_S;
				break;
			default:
				factor = FACTOR_M;
				break;
		}

		int fontSize = Math.max(0, Math.min(MAX_TEXT_HEIGHT, Math.min(fontSizeAbove, fontSizeBelow)));
		float spacing = fontSize * factor;

		if (!noOverflowAbove)
		{
			spacing += fontSize * DESCENT_SHARE;
		}
		if (!noOverflowBelow)
		{
			spacing += fontSize * ACCENT_SHARE;
		}

		int minimum = (resolutionFactor > 0) ? (int) Math.ceil(1f / resolutionFactor) : 1;

		return Math.max(minimum, Math.round(spacing));
	}
}
