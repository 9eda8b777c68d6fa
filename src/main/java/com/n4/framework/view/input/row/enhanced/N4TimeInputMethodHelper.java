/*
 * Keeps the state and rules behind a wheel-style time picker whose rows are hour, minute and, when
 * seconds are enabled, second, and is shared by the two-row and three-row time views. Each row
 * shows one option built from a Time value, and stepping up or down wraps within that row's range.
 * A view first calls init with its value handler, then updateContent to load the minute and second
 * step sizes; only after that may options be requested. Picks go to the handler through
 * onInputAction, and the handler can overrule which options are selectable and which value
 * results.
 */
package com.n4.framework.view.input.row.enhanced;

import com.n4.framework.model.common.Time;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMethod;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DateTimeNames;
import com.n4.framework.view.input.N4InputMethodValueHandler;
import com.n4.framework.view.input.selection.N4InputOption;

import java.util.Locale;

public class N4TimeInputMethodHelper {

  /**
   * When false, every option built by getInputOption has its second set to zero.
   */
  private boolean m_withSeconds;
  /**
   * Both step amounts start at zero and are only set by updateContent, so it must run before any
   * option is built, because getNextStepValue divides by them.
   */
  private int m_secondStepAmount;
  private int m_minuteStepAmount;
  private Locale m_locale;
  private boolean m_hourFormat24;
  /**
   * The locale, the 24-hour flag and these names are read once in the constructor and stay fixed
   * for the helper's lifetime.
   */
  private N4DateTimeNames m_dateTimeNames;

  /**
   * May be null, either because init was never called or because the view passed null; selection
   * and actions then fall back to the option's own value.
   */
  private N4InputMethodValueHandler<Time> m_inputHandler;

  public N4TimeInputMethodHelper(boolean withSeconds) {
    m_withSeconds = withSeconds;
    m_locale = I18N.getLocale();
    m_hourFormat24 = I18N.is24HoursFormat(m_locale);
    m_dateTimeNames = new N4DateTimeNames(m_locale);
  }

  public void init(N4InputMethodValueHandler<Time> inputHandler) {
    m_inputHandler = inputHandler;
  }

  /**
   * Takes the step sizes from the handler's current input method when it is a TimeInputMethod, and
   * otherwise steps one minute and one second at a time.
   */
  public void updateContent() {
    InputMethod inputMethod = m_inputHandler.getCurrentInputMethod();
    TimeInputMethod timeInputMethod = null;
    if (inputMethod instanceof TimeInputMethod) {
      timeInputMethod = (TimeInputMethod) inputMethod;
    }

    if (timeInputMethod != null) {
      m_minuteStepAmount = timeInputMethod.minuteStepAmount;
      m_secondStepAmount = timeInputMethod.secondStepAmount;
    } else {
      m_minuteStepAmount = 1;
      m_secondStepAmount = 1;
    }
  }

  public String getInputHeader() {
    return "Pick Time";
  }

  /**
   * Only the hour row in 12-hour mode has info text: hours 0 to 11 give AM/PM name 0, and 12 to 23
   * give name 1.
   */
  public String getPrimaryInfoText(int row, Time value) {
    if (row == 0 && !m_hourFormat24)  {
      long hour = value.getHour().longValue();
      if ( (int) hour < 12) {
        return m_dateTimeNames.getAMPM(0);
      } else {
        return m_dateTimeNames.getAMPM(1);
      }
    }

    return null;
  }

    public String getSecondaryInfoText(int row, Time value) {
        return null;
    }

  public Object getInputDefaultValue() {
    return new Time();
  }

  /**
   * Without a handler, every option counts as selectable.
   */
  public boolean isInputOptionSelectable(int row, N4InputOption<Object> option) {
    if (m_inputHandler != null) {
      return m_inputHandler.isInputMethodValueSelectable((Time) option.inputOption.value);
    }
    return true;
  }

  /**
   * The handler is told about the picked time and then asked for its value, which replaces the
   * picked time when it is not null, so the handler can adjust the result.
   */
  public Object onInputAction(int row, N4InputOption<Object> option) {
    Time time = (Time) option.inputOption.value;
    if (m_inputHandler != null) {
      m_inputHandler.onInputMethodAction(time);
      Time time2 = m_inputHandler.getInputMethodValue();
      if (time2 != null) {
        time = time2;
      }
    }
    return time;
  }

  /**
   * Pads single digits with a leading zero, so 5 becomes "05" and 42 stays "42".
   */
  private static String get2NumberLabel(int num) {
    String numString = String.valueOf(num);
    if (numString.length() < 2) {
      numString = "0" + numString;
    }
    return numString;
  }

  /**
   * In 12-hour mode 13 becomes 1 and 0 becomes 12, while 12 stays 12, and the hour is not padded.
   * In 24-hour mode the hour is padded, so 7:05 shows as "07:05".
   */
  private String getHourString(Time time) {
    String minuteString = ":" + get2NumberLabel((int) time.getMinute().longValue());

    int hour = (int) time.getHour().longValue();
    if (!m_hourFormat24) {
      if (hour > 12) {
        hour -= 12;
      }
      if (hour == 0) {
        hour = 12;
      }
    }

    String hourString = String.valueOf(hour);
    if (m_hourFormat24) {
      if (hourString.length() < 2) {
        hourString = "0" + hourString;
      }
    }
    hourString += minuteString;

    return hourString;
  }

  /**
   * Row 0 shows hour and minute, row 1 shows the minute, and any other row shows the second.
   */
  private N4InputOption<Object> createInputOption(int row, Time value) {
    String label;
    if (row == 0) {
      long hour = value.getHour().longValue();
      label = getHourString(value);
    } else if (row == 1) {
      label = get2NumberLabel((int) value.getMinute().longValue());
    } else {
      label = get2NumberLabel((int) value.getSecond().longValue());
    }
    InputOption inputOption = new InputOption(label, value);
    N4InputOption<Object> inputOption2 = new N4InputOption<Object>(inputOption);
    return inputOption2;
  }

  /**
   * Works in units of stepAmount, wrapping modulo the step count, and stepAmount must be above
   * zero. Example with value 37, step 15 and range 60: steps is 4, so increment 1 gives
   * (2+1+4)%4=3, which is 45; increment 0 snaps down to 30; and from 0, increment -1 wraps to 45.
   * With step 7, steps is 9 because 8*7=56 is under 60.
   */
  private static int getNextStepValue(int value, int increment, int range, int stepAmount) {
    int steps = range / stepAmount;

    // If the range is not evenly divisible by the step amount, one more (partial) step is needed
    if (steps * stepAmount < range) {
      steps++;
    }

    // Adding steps keeps the sum non-negative for increment -1, so the modulo never goes negative.
    return ((value / stepAmount + increment + steps) % steps) * stepAmount;
  }

  /**
   * Snaps the current minute, and the second when seconds are enabled, down to a step boundary
   * before building the option, so the wheel starts on a reachable value.
   */
  public N4InputOption<Object> getInputOption(int row, Time time) {
    Time nextTime = new Time( (int) time.getHour().longValue(), getNextStepValue((int) time.getMinute().longValue(), 0, 60, m_minuteStepAmount),
      m_withSeconds ? getNextStepValue((int) time.getSecond().longValue(), 0, 60, m_secondStepAmount) : 0);
    return createInputOption(row, nextTime);
  }

  public N4InputOption<Object> getPrevInputOption(int row, N4InputOption<Object> option) {
    Time time = (Time) option.inputOption.value;

    Time prevTime;
    if (row == 0) {
      // Adding 24 before taking the modulo wraps hour 0 back to 23 instead of giving -1.
      prevTime = new Time( ((int) time.getHour().longValue() + 24 - 1) % 24, (int) time.getMinute().longValue(), (int) time.getSecond().longValue());
    } else if (row == 1) {
      prevTime = new Time( (int) time.getHour().longValue(),
                           getNextStepValue((int) time.getMinute().longValue(), -1, 60, m_minuteStepAmount),
                           (int) time.getSecond().longValue());
    } else {
      prevTime = new Time( (int) time.getHour().longValue(), (int) time.getMinute().longValue(), getNextStepValue((int) time.getSecond().longValue(), -1, 60, m_secondStepAmount));
    }
    return createInputOption(row, prevTime);
  }

  /**
   * The hour row steps by one hour and wraps 23 to 0; the minute and second rows step by their
   * step amounts.
   */
  public N4InputOption<Object> getNextInputOption(int row, N4InputOption<Object> option) {
    Time time = (Time) option.inputOption.value;

    Time nextTime;
    if (row == 0) {
      nextTime = new Time( ((int) time.getHour().longValue() + 1) % 24, (int) time.getMinute().longValue(), (int) time.getSecond().longValue());
    } else if (row == 1) {
      nextTime = new Time( (int) time.getHour().longValue(),
                           getNextStepValue((int) time.getMinute().longValue(), 1, 60, m_minuteStepAmount),
                           (int) time.getSecond().longValue());
    } else {
      nextTime = new Time( (int) time.getHour().longValue(), (int) time.getMinute().longValue(), getNextStepValue((int) time.getSecond().longValue(), 1, 60, m_secondStepAmount));
    }
    return createInputOption(row, nextTime);
  }
}
