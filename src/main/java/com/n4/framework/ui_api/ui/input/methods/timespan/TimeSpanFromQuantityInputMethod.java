/*
 * Memberless input method for TimeSpan values, differing from its siblings only by type.
 */
package com.n4.framework.ui_api.ui.input.methods.timespan;

import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public class TimeSpanFromQuantityInputMethod implements InputMethod<TimeSpan> {}
