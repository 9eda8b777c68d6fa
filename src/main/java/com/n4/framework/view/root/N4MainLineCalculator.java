/*
 * Shares a window width among an ordered list of traits, each with an initial width, a scale
 * factor, a minimum and a maximum, where -1 means no bound. Traits are added once with addTrait.
 * Then either calculate or calculateSplit writes one width per trait into m_results, and getResult
 * reads those widths back. Both methods return the width still unassigned. Both also mark traits
 * that hit a bound as frozen, so reset must run before the same traits are computed again.
 */
package com.n4.framework.view.root;

@SuppressWarnings({"unused","WeakerAccess"})
public class N4MainLineCalculator
{
  // Column indices into each five-element trait row; the IGNORE column is set to 1 once a trait
  // hits a bound, and later steps leave it at its clamped result.
  private static final int SCALE_FACTOR = 1;
  private static final int INITIAL_WIDTH = 0;
  private static final int MIN_WIDTH = 2;
  private static final int MAX_WIDTH = 3;
  private static final int IGNORE = 4;

  private int   m_windowWidth;
  private int   m_count;

  // m_traits and m_results always have the same length and share the index of a trait; m_count is
  // how many slots are in use.
  private int[][] m_traits;
  private int[]   m_results;

  public N4MainLineCalculator(int windowWidth)
  {
    m_windowWidth = windowWidth;
    m_traits      = new int[4][];
    m_results     = new int[4];
    m_count       = 0;
  }

  public void addTrait(int initialWidth, int scaleFactor, int minWidth, int maxWidth)
  {
    // Both arrays grow together by four slots so an index stays valid in each.
    if (m_count == m_traits.length)
    {
      int[][] t = new int[m_count + 4][];
      System.arraycopy(m_traits, 0, t, 0, m_count);
      m_traits = t;
      int[] r = new int[m_count + 4];
      System.arraycopy(m_results, 0, r, 0, m_count);
      m_results = r;
    }
    m_traits[m_count] = new int[]{ initialWidth, scaleFactor, minWidth, maxWidth, 0 };
    m_results[m_count] = 0;
    ++m_count;
  }

  // Spreads the surplus over unfrozen traits in proportion to scale factor, freezes any trait that
  // clamps, and repeats until a pass clamps nothing; then hands out the integer rounding loss.
  public int calculate()
  {
    int     level_width     = m_windowWidth;

    int     count           = 1;
    boolean firstPass       = true;
    while (0 != count)
    {
      count          = 0;
      int sumTotal   = 0;
      int factorSum  = 0;
      for (int i = 0; i < m_count; ++i)
      {
        int[] t = m_traits[i];
        if (0 == t[IGNORE])
          factorSum += t[SCALE_FACTOR];
        // The first pass sums initial widths; later passes sum the results of clamped traits and
        // the initial widths of free ones.
        sumTotal += (firstPass || 0 == t[IGNORE]) ? t[INITIAL_WIDTH] : m_results[i];
      }
      // Example: window 300, two free traits of initial width 100 with factors 1 and 2 give
      // tolerance 100/3; the widths are 133 and 166, leaving 1 for the second loop.
      double tolerance = (double)(m_windowWidth - sumTotal) / (double)factorSum;
      for (int i = 0; i < m_count; ++i)
      {
        int[] t = m_traits[i];
        if (0 == t[IGNORE])
        {
          int mw = t[INITIAL_WIDTH] + (int)((double)t[SCALE_FACTOR] * tolerance);
          int c = clamp(mw, t[MIN_WIDTH], t[MAX_WIDTH]);

          // A clamp changes the sum the others must share, so another full pass follows.
          if (mw != c)
          {
            ++count;
            t[IGNORE] = 1;
          }
          m_results[i] = c;
        }
      }
      firstPass = false;
    }
    // Subtracts every result from the window width and counts the traits still free.
    count       = 0;
    for (int i = 0; i < m_count; ++i)
    {
      level_width -= m_results[i];
      if (0 == m_traits[i][IGNORE])
        ++count;
    }
    // Distribute the remaining width over the entries that are not yet clamped
    while ((0 != level_width) && (0 < count))
    {
      int mw    = level_width / count;
      int total = 0;
      int j      = count;
      int done   = 0;
      for (int i = 0; i < m_count; ++i)
      {
        int[] t = m_traits[i];
        if (0 == t[IGNORE])
        {
          int mw2       = m_results[i] + mw;
          int c         = clamp(mw2, t[MIN_WIDTH], t[MAX_WIDTH]);
          total        += mw;
          if (mw2 != c)
          {
            total   -= mw2 - c;
            t[IGNORE] = 1;
            --j;
          }
          m_results[i] = c;
          ++done;
          // The last entry receives the rounding remainder
          if (done + 1 == count)
            mw = level_width - (mw * done);
        }
      }
      // total only counts width actually added, so width refused by a clamp stays in level_width
      // for the next round with fewer free traits.
      level_width -= total;
      count        = j;
    }
    // Zero when everything fitted; positive or negative when every trait froze first.
    return level_width;
  }

  // Gives trait 0 a percent of the window and lets traits 1 and 2 share the rest minus splitWidth
  // by scale factor. This needs at least two traits; with three or more, only traits 0 to 2 are
  // sized.
  public int calculateSplit(int percent, int splitWidth)
  {
    int mw        = (m_windowWidth * percent) / 100;
    int c         = clamp(mw, m_traits[0][MIN_WIDTH], m_traits[0][MAX_WIDTH]);
    if (c != mw)
      mw = c;
    m_results[0]  = mw;
    int remainder;
    // At its maximum, trait 0 keeps the percent ratio instead of ceding all remaining width: max
    // 200 at 30 percent gives 200/30*70 = 466.
    if (mw == m_traits[0][MAX_WIDTH])
      remainder = (int)(((double)mw / (double)percent) * (100 - percent));
    else
      remainder = m_windowWidth - mw;
    if (2 < m_count)
    {
      int count     = 0;
      double scale  = (double)(remainder - splitWidth) / (m_traits[1][SCALE_FACTOR] + m_traits[2][SCALE_FACTOR]);
      for (int i = 1; i < 3; ++i)
      {
        mw      = (int)(m_traits[i][SCALE_FACTOR] * scale);
        c       = clamp(mw, m_traits[i][MIN_WIDTH], m_traits[i][MAX_WIDTH]);
        if (mw != c)
        {
          m_traits[i][IGNORE] = 1;
          ++count;
        }
        m_results[i] = c;
      }
      mw = m_results[1] + m_results[2] + splitWidth;
      // When exactly one side clamped, the other absorbs the difference so the sides fill the
      // remainder.
      if ((1 == count) && (mw != remainder))
      {
        int diff = remainder - mw;
        for (int i = 1; i < 3; ++i)
        {
          if (0 == m_traits[i][IGNORE])
          {
            mw          = m_results[i] + diff;
            c           = clamp(mw, m_traits[i][MIN_WIDTH], m_traits[i][MAX_WIDTH]);
            if (mw != c)
              m_traits[i][IGNORE] = 1;
            m_results[i] = c;
          }
        }
        mw = m_results[1] + m_results[2] + splitWidth;
      }
      // The sides fell short: trait 0 grows by the gap, unless both sides sit at finite maxima, in
      // which case it is rescaled to the percent ratio of their total.
      if (remainder > mw)
      {
        if ((-1 == m_traits[1][MAX_WIDTH]) || (-1 == m_traits[2][MAX_WIDTH]) || (mw != (m_traits[1][MAX_WIDTH] + m_traits[2][MAX_WIDTH] + splitWidth)))
          mw = m_results[0] + (remainder - mw);
        else
          mw = (int)(((double)mw / (double)(100 - percent)) * (double)percent);
        c  = clamp(mw, m_traits[0][MIN_WIDTH], m_traits[0][MAX_WIDTH]);
        if (c != mw)
          mw = c;
        m_results[0] = mw;
      }
      else
      {
        // The sides overshoot, so trait 0 shrinks by the excess.
        mw = mw - remainder;
        mw = m_results[0] - mw;
        c  = clamp(mw, m_traits[0][MIN_WIDTH], m_traits[0][MAX_WIDTH]);
        if (c != mw)
          mw = c;
        m_results[0] = mw;
      }
    }
    else
    {
      // With two traits, trait 1 takes the whole remainder, clamped to its bounds.
      c = clamp(remainder, m_traits[1][MIN_WIDTH], m_traits[1][MAX_WIDTH]);
      if (c != remainder)
        remainder = c;
      m_results[1] = remainder;
    }
    // Nonzero when clamping left a gap or an overflow.
    remainder = m_windowWidth - splitWidth;
    for (int i = 0; i < m_count; ++i)
      remainder -= m_results[i];
    return remainder;
  }

  public int getResult(int index)
  {
    // Returns -1 for an index with no trait.
    return (index < m_count) ? m_results[index] : -1;
  }

  private int clamp(int number, int minNumber, int maxNumber)
  {
    // A bound of -1 is skipped; the minimum is checked first, so it wins when the minimum exceeds
    // the maximum.
    if ((-1 != minNumber) && (number <= minNumber))
      return minNumber;
    if ((-1 != maxNumber) && (number >= maxNumber))
      return maxNumber;
    return number;
  }

  // Keeps the traits but clears their results and freeze flags; without this, traits frozen by an
  // earlier run would keep their old widths.
  public void reset(int maxWidth)
  {
    m_windowWidth = maxWidth;
    for (int i = 0; i < m_count; ++i)
    {
      m_results[i]      = 0;
      m_traits[i][IGNORE] = 0;
    }
  }
}
