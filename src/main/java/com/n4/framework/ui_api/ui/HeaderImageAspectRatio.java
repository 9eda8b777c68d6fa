/*
 * Lists named header image aspect ratios: square, then landscape ratios, then the same ratios
 * inverted as portrait.
 */
package com.n4.framework.ui_api.ui;

public enum HeaderImageAspectRatio {
    SQUARE_RATIO,
    RATIO_3_1,
    RATIO_3_2,
    RATIO_4_3,
    RATIO_5_4,
    RATIO_6_5,
    RATIO_9_2,
    RATIO_16_9,
    RATIO_16_10,
    RATIO_21_9,

    RATIO_1_3,
    RATIO_2_3,
    RATIO_2_9,
    RATIO_3_4,
    RATIO_4_5,
    RATIO_5_6,
    RATIO_9_16,
    RATIO_10_16,
    RATIO_9_21;


}
