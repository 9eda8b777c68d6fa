/*
 * Public TimeSpanPattern input method with no fields or methods of its own.
 */
package com.n4.framework.ui_api.ui.input.methods.timespan;

import com.n4.framework.model.common.TimeSpanPattern;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public class TimeSpanPatternFromStartAndQuantityInputMethod implements InputMethod<TimeSpanPattern> {}
