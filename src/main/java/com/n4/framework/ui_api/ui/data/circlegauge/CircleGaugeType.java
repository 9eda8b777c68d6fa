/*
 * Lists the gauge shapes: a full circle or a half circle.
 */
package com.n4.framework.ui_api.ui.data.circlegauge;

public enum CircleGaugeType {
    FULL,
    HALF
}
