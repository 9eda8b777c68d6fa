/*
 * Package-private, so only code in this package can name this TimeSpanPattern input method.
 */
package com.n4.framework.ui_api.ui.input.methods.timespan;

import com.n4.framework.model.common.TimeSpanPattern;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

class TimeSpanPatternFromRangeInputMethod implements InputMethod<TimeSpanPattern> {}
