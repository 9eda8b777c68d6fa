/*
 * Holds a margin as four pixel ints filled by readData from a resource file, with value equality,
 * a matching hash and a readable toString. MARGIN_EMPTY is one shared instance whose sides are
 * never filled.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFile;
import com.n4.framework.uidl.N4UIDLResourceStrandardProperty;
import com.n4.framework.util.BinaryReaderWriter;

public final class N4Margin
    extends N4UIDLResourceStrandardProperty
{
  public static final N4Margin MARGIN_EMPTY = new N4Margin();

  private int m_left;
  public int getLeft()
  { return m_left; }

  private int m_top;
  public int getTop()
  { return m_top; }

  private int m_right;
  public int getRight()
  { return m_right; }

  private int m_bottom;
  public int getBottom()
  { return m_bottom; }

  public void readData(N4ResourceFile file, BinaryReaderWriter rhs)
    throws N4ResourceException
  {
    // the shared empty instance stays all zero
    if (this == MARGIN_EMPTY) { return; }
    // Each side comes from readPixelValue in this fixed order, so the stream must store left, top,
    // right and bottom in sequence.
    m_left = readPixelValue(file, rhs);
    m_top = readPixelValue(file, rhs);
    m_right = readPixelValue(file, rhs);
    m_bottom = readPixelValue(file, rhs);
  }

  public boolean equals(Object obj)
  {
    if (this == obj) return true;
    // The class is final, so instanceof accepts only N4Margin itself and equality stays symmetric.
    if (!(obj instanceof N4Margin)) return false;
    N4Margin rhs = (N4Margin) obj;
    if (
      m_left != rhs.m_left ||
      m_top != rhs.m_top ||
      m_right != rhs.m_right ||
      m_bottom != rhs.m_bottom
    ) return false;
    return true;
  }

  public int hashCode()
  {
    // Folds the four sides with multiplier 31 in the same order equals compares them, so equal
    // margins hash alike; for example sides 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
    int result = m_left;
    result = 31 * result + m_top;
    result = 31 * result + m_right;
    result = 31 * result + m_bottom;
    return result;
  }

  public String toString()
  { return "margin{left=" + m_left + ", top=" + m_top + ", right=" + m_right + ", bottom=" + m_bottom + "}"; }

  public String getUIDLName()
  { return "margin"; }
}
