/*
 * Describes a gauge scale as status levels alternating with transition values and is built only
 * through the static factories. The two-threshold factories make five entries: createROGConfig(30,
 * 70) gives [RED, 30.0, ORANGE, 70.0, GREEN]. The one-threshold factories make three entries:
 * createORConfig(50) gives [ORANGE, 50.0, RED]. Thresholds are not checked for order.
 */
package com.n4.framework.ui_api.ui.data.circlegauge;

import com.n4.framework.model.common.StatusLevel;

public class CircleGaugeScaleStatusLevelConfig {
    public static CircleGaugeScaleStatusLevelConfig createROGConfig(double value1, double value2) {
        return new CircleGaugeScaleStatusLevelConfig(StatusLevel.RED, value1, StatusLevel.ORANGE, value2, StatusLevel.GREEN);
    }

    public static CircleGaugeScaleStatusLevelConfig createGORConfig(double value1, double value2) {
        return new CircleGaugeScaleStatusLevelConfig(StatusLevel.GREEN, value1, StatusLevel.ORANGE, value2, StatusLevel.RED);
    }

    public static CircleGaugeScaleStatusLevelConfig createROConfig(double value) {
        return new CircleGaugeScaleStatusLevelConfig(StatusLevel.RED, value, StatusLevel.ORANGE);
    }

    public static CircleGaugeScaleStatusLevelConfig createGOConfig(double value) {
        return new CircleGaugeScaleStatusLevelConfig(StatusLevel.GREEN, value, StatusLevel.ORANGE);
    }

    public static CircleGaugeScaleStatusLevelConfig createORConfig(double value) {
        return new CircleGaugeScaleStatusLevelConfig(StatusLevel.ORANGE, value, StatusLevel.RED);
    }

    public static CircleGaugeScaleStatusLevelConfig createOGConfig(double value) {
        return new CircleGaugeScaleStatusLevelConfig(StatusLevel.ORANGE, value, StatusLevel.GREEN);
    }

    // Status levels alternating with the transition values between them
    private CircleGaugeScaleStatusLevelConfig(Object... colorsAndTransitions) {
        this.colorsAndTransitions = colorsAndTransitions;
    }

    private Object[] colorsAndTransitions;

    /**
     * Returns the stored array itself, so changing its elements changes this configuration.
     */
    public Object[] impl_getColorsAndTransitions() {
        return this.colorsAndTransitions;
    }
}
