/*
 * Memberless input method whose value type is TimeSpanPattern rather than TimeSpan.
 */
package com.n4.framework.ui_api.ui.input.methods.timespan;

import com.n4.framework.model.common.TimeSpanPattern;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public class TimeSpanPatternFromQuantityInputMethod implements InputMethod<TimeSpanPattern> {}
