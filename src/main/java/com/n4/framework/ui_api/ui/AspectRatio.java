/*
 * Lists the allowed ratios; names give width then height, for example RATIO_16_9.
 */
package com.n4.framework.ui_api.ui;

/**
 * Enumeration of allowed aspect ratio values.
 */
public enum AspectRatio {
    SQUARE_RATIO,
    RATIO_3_1,
    RATIO_3_2,
    RATIO_4_3,
    RATIO_5_4,
    RATIO_9_2,
    RATIO_16_9,
    RATIO_16_10,
    RATIO_1_3,
    RATIO_2_3,
    RATIO_2_9,
    RATIO_3_4,
    RATIO_4_5,
    RATIO_9_16,
    RATIO_10_16
}
