/*
 * Specializes the framework Format for TimeSpan values. parse returns a TimeSpan built from a set
 * DateTime and a Quantity of one hour, and format returns a constant message; neither method reads
 * its argument.
 */
package com.n4.framework.text;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;

public class TimeSpanFormat extends com.n4.framework.text.Format<TimeSpan> {

  @Override
  public Object parse(String source) {
    final DateTime dateTime = new DateTime(2015, 10, 6, 10, 30, 0);
    final Quantity quantity = new Quantity(UnitOfTime.HOURS, FixedPoint6.fromInt(1));
    return new TimeSpan(dateTime, quantity);
  }

  @Override
  public String format(Object obj) {
    return "NIY FixedDurationFormat";
  }

}
