/*
 * Weighing error codes, each carrying a fixed int from 0 to 12. getValue gives that number, and
 * findByValue maps a number back to its constant.
 */
package com.n4.framework.servicemessage.weighing;

public enum ErrorCode
{
  ERR_NONE(0), 

  ERR_INTERNAL(1), 

  ERR_OPEN(2), 

  ERR_BLOCKING(3), 

  ERR_TIMEOUT(4), 

  ERR_CALIBRATION_REQUIRED(5), 

  ERR_NEED_REZERO(6), 

  ERR_NO_MINIMAL_WEIGHT(7), 

  ERR_NEGATIVE_WEIGHT(8), 

  ERR_OVERWEIGHT(9), 

  ERR_INVALID_WEIGHT(10), 

  ERR_NO_CHANGE_SINCE_LAST_WEIGHT(11), 

  ERR_PRICE_TOO_HIGH(12);

  /**
   * Numeric code fixed per constant; findByValue matches it through an explicit switch, not
   * through ordinal().
   */
  private final int value;

  private ErrorCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  /**
   * Values 0 through 12 map to constants; anything else, such as 13 or -1, falls through to return
   * null, so callers must handle null.
   */
  public static ErrorCode findByValue(int value) { switch (value) {
    case 0:
      return ERR_NONE;
    case 1:
      return ERR_INTERNAL;
    case 2:
      return ERR_OPEN;
    case 3:
      return ERR_BLOCKING;
    case 4:
      return ERR_TIMEOUT;
    case 5:
      return ERR_CALIBRATION_REQUIRED;
    case 6:
      return ERR_NEED_REZERO;
    case 7:
      return ERR_NO_MINIMAL_WEIGHT;
    case 8:
      return ERR_NEGATIVE_WEIGHT;
    case 9:
      return ERR_OVERWEIGHT;
    case 10:
      return ERR_INVALID_WEIGHT;
    case 11:
      return ERR_NO_CHANGE_SINCE_LAST_WEIGHT;
    case 12:
      return ERR_PRICE_TOO_HIGH;
    }
    return null;
  }
}
