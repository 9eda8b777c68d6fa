/*
 * Template color-context codes for a packed long state word. Each value is a code from 1 to 22
 * shifted left by 27, and MASK, 4160749568 = 31 << 27, isolates bits 27 to 31. The codes do not
 * follow declaration order: glue50 is code 1 and white is code 22. Decode a value by masking it
 * and testing equality, not by position.
 */
package com.n4.framework.uidl.generated;

public interface N4HasTemplateColorContextTrait {
  long STATE_templateColorContext_grey15=402653184L;
  long STATE_templateColorContext_grey30=536870912L;
  long STATE_templateColorContext_grey50=671088640L;
  long STATE_templateColorContext_grey75=805306368L;
  long STATE_templateColorContext_grey100=939524096L;
  long STATE_templateColorContext_grey250=1073741824L;
  long STATE_templateColorContext_grey700=1207959552L;
  /**
   * vanilla25 is 16 << 27 = 2147483648, one above Integer.MAX_VALUE, so this value and the ones
   * above it only fit in a long.
   */
  long STATE_templateColorContext_vanilla25=2147483648L;
  long STATE_templateColorContext_vanilla50=2281701376L;
  long STATE_templateColorContext_vanilla75=2415919104L;
  long STATE_templateColorContext_glue50=134217728L;
  long STATE_templateColorContext_glue1001=268435456L;
  long STATE_templateColorContext_matteWarmGrey500=1744830464L;
  long STATE_templateColorContext_neutralBlue30=2013265920L;
  long STATE_templateColorContext_neutralBlue10=1879048192L;
  long STATE_templateColorContext_warmGrey30=2550136832L;
  long STATE_templateColorContext_warmGrey75=2684354560L;
  long STATE_templateColorContext_warmGrey150=2818572288L;
  long STATE_templateColorContext_matteNeutralBlue460=1610612736L;
  long STATE_templateColorContext_matteNeutralBlue100=1476395008L;
  long STATE_templateColorContext_matteNeutralBlue60=1342177280L;
  long STATE_templateColorContext_white=2952790016L;
  long STATE_templateColorContext_MASK=4160749568L;
}
