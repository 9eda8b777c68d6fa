/*
 * Lists the known terminal models with fixed integer codes 0 to 6, which getValue returns and
 * findByValue maps back to constants.
 */
package com.n4.ServiceMessage.ZVT;

public enum ZVTTerminalModel {
    Unknown (0),
    CCVMobilePremium (1),
    CCV_OPP_C60S (2),
    CCV_OPP_C60C (3),
    VerifoneH5000 (4),
    IngenicoMove5000 (5),
    WorldlineYomova (6),
    ;

  private final int value;

  private ZVTTerminalModel(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  /**
   * Finds the enum constant by its integer value; returns null for unknown values.
   */
  public static ZVTTerminalModel findByValue(int value) { 
    // Each case must match a constructor value; findByValue(7) yields null rather than Unknown
    // (code 0).
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return CCVMobilePremium;
      case 2:
        return CCV_OPP_C60S;
      case 3:
        return CCV_OPP_C60C;
      case 4:
        return VerifoneH5000;
      case 5:
        return IngenicoMove5000;
      case 6:
        return WorldlineYomova;
      default:
        return null;
    }
  }
}
