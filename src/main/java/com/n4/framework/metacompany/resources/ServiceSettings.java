/*
 * Typed accessors for a service's scheduling settings, each read from or written to the inherited
 * settings map under a fixed key, plus booking-slot generation built on top of them.
 * getDefaultBookingTimesForServiceTime prefers the explicitly configured bookingTimes. Otherwise
 * it steps through a service period at the bookingTimeSchedule interval. getNearestBookingTime
 * fills in an 08:00–22:00 period on the requested day when none is given, then picks the first
 * slot at or after the requested time.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.settings.SettingsDataObject;

import java.util.Calendar;

public class ServiceSettings extends SettingsDataObject {

	private static final long serialVersionUID = -5086508481151540928L;

	public ServiceSettings(OrgObjectSettings objectSettings, DataMap<String, String> settingValues) {
      super(objectSettings, settingValues);
   }

   protected ServiceSettings(ServiceSettings other, int cloneMode) {
      super(other, cloneMode);
   }

   @Override
   protected N4Object _createClone(int cloneMode) {
      return new ServiceSettings(this, cloneMode);
   }

   @Override
   public boolean strictEquals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null || !(obj instanceof ServiceSettings))
         return false;
      // The class adds no fields of its own, so strict and loose equality differ only in the flag
      // passed on to the inherited attribute comparison.
      return attributesEquals((ServiceSettings) obj, true);
   }

   @Override
   public boolean looseEquals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null || !(obj instanceof ServiceSettings))
         return false;
      return attributesEquals((ServiceSettings) obj, false);
   }

   // implementation of strictEquals and looseEquals relay on 
   // checks implemented in this method
   protected boolean attributesEquals(ServiceSettings other, boolean strict) {

      return super.attributesEquals(other, strict);
   }

   public Quantity<UnitOfTime> getBookingTimeSchedule() {
      // Unchecked cast of whatever is stored under this key; the result may be null, and slot
      // generation then falls back to 30 minutes.
      return (Quantity<UnitOfTime>)super.getSettingValue("bookingTimeSchedule");
   }

   public void setBookingTimeSchedule(Quantity<UnitOfTime> v) {
      super.setSettingValue("bookingTimeSchedule", v);
   }

   public Quantity<UnitOfTime> getOverlapTime() {
      return (Quantity<UnitOfTime>)super.getSettingValue("overlapTime");
   }

   public void setOverlapTime(Quantity<UnitOfTime> v) {
      super.setSettingValue("overlapTime", v);
   }

   public Quantity<UnitOfTime> getReservationTimeAhead() {
      return (Quantity<UnitOfTime>)super.getSettingValue("reservationTimeAhead");
   }

   public void setReservationTimeAhead(Quantity<UnitOfTime> v) {
      super.setSettingValue("reservationTimeAhead", v);
   }

   public DataList<DateTime> getBookingTimes() {
      return (DataList<DateTime>)super.getSettingValue("bookingTimes");
   }

   public void setBookingTimes(DataList<DateTime> v) {
      super.setSettingValue("bookingTimes", v);
   }
   
   public DataList<DateTime> getDefaultBookingTimesForServiceTime(TimeSpan servicePeriod) {
      
      DataList<DateTime> bookingTimes = this.getBookingTimes();
      // A non-empty configured list wins outright and the given service period is ignored.
      if (null != bookingTimes && bookingTimes.size() > 0)
         return bookingTimes;
      
      bookingTimes = new DataList<DateTime>();
      // A null period yields an empty list rather than an error.
      if (null == servicePeriod) 
         return bookingTimes;
      
      Quantity<UnitOfTime> bookingTimeScheduleQuantity = this.getBookingTimeSchedule();
      if (null == bookingTimeScheduleQuantity)
         bookingTimeScheduleQuantity = new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(30));
      
      // The interval is normalised to whole seconds, for example 30 minutes becomes 1800; a result
      // below 1 returns an empty list, which also stops the loop below from running without
      // advancing.
      int bookingTimeSchedule = bookingTimeScheduleQuantity.convertTo(UnitOfTime.SECONDS).getValue().toInt();
      if (bookingTimeSchedule < 1)
         return bookingTimes;
      
      DateTime startDateTime = servicePeriod.getStart();
      DateTime endDateTime = servicePeriod.getEnd();
      // The Calendar carries the running time, and each step rebuilds the DateTime from it.
      Calendar currentCalendar = startDateTime.toCalendar();
      
      // Slots are half-open: for 08:00–09:00 at 30 minutes the list is 08:00 and 08:30, and 09:00
      // is excluded. A period whose start is not before its end gives an empty list.
      while (startDateTime.compareTo(endDateTime) < 0) {
         bookingTimes.push(startDateTime);
         currentCalendar.add(Calendar.SECOND, bookingTimeSchedule);
         startDateTime = DateTime.fromCalendar(currentCalendar);
      }
      
      return bookingTimes;
   }
   
   public DateTime getNearestBookingTime(DateTime mayBeBookingDateTime, TimeSpan servicePeriod) {
      if (null == servicePeriod){
    	  // Without a period, the window defaults to 08:00–22:00 on the date of the requested
    	  // time; this window is only used when no booking times are configured.
    	  DateTime startTime = new DateTime(mayBeBookingDateTime, new Time(8, 0, 0, 0));
    	  DateTime endTime = new DateTime(mayBeBookingDateTime, new Time(22, 0, 0, 0));
    	  servicePeriod = TimeSpanHelper.createTimeSpan(startTime, endTime);
      }
      
      DataList<DateTime> bookingTimes = this.getDefaultBookingTimesForServiceTime(servicePeriod);
      
      // If no slot is at or after the requested time, the requested time is returned unchanged.
      DateTime result = mayBeBookingDateTime;
      
      int size = bookingTimes.size();
      // Returns the first match in list order, so it is the nearest slot only when the list is
      // ascending, as generated lists are. For slots 08:00 and 08:30, a request at 08:10 gives
      // 08:30 and a request at 08:30 gives 08:30.
      for (int i = 0; i < size; i++) {
         DateTime current = bookingTimes.get(i);
         if (current.compareTo(mayBeBookingDateTime) >= 0) {
            result = current;
            break;
         }
      }
      
      return result;
   }   
}
