/*
 * Picks a label family name from a label's size. The two arguments are swapped internally, so the
 * split happens only when labelWidth exceeds labelHeight. For example, getLabelFamily(30, 60)
 * gives width 30 and height 60, which yields SMALL_LANDSCAPE.
 */
package n4.applications.enforePOS.labelprinting;

public class LabelStyleHelper
{
  public static final String BIG_LANDSCAPE   = "bigLandScape";
  private static final String JEWELRY        = "jewelry";
  public static final String SMALL_LANDSCAPE = "smallLandScape";

  public static String getLabelFamily(int labelHeight, int labelWidth)
  {
    String labelSize = SMALL_LANDSCAPE;
    int width = labelHeight;
    int height = labelWidth;

    if (height > width) // only this orientation is split further
    {
      if (height >= 100)
        labelSize = BIG_LANDSCAPE;
      else if (height >= 50 && width >= 20)
        labelSize = SMALL_LANDSCAPE;
      else
        labelSize = JEWELRY;
    }

    return labelSize;
  }
}
