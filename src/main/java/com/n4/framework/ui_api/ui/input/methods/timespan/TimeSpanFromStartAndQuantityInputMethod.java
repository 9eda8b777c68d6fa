/*
 * TimeSpan input method declaring no members, so it carries no configuration.
 */
package com.n4.framework.ui_api.ui.input.methods.timespan;

import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public class TimeSpanFromStartAndQuantityInputMethod implements InputMethod<TimeSpan> {}
