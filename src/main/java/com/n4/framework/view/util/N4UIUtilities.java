/*
 * Static UI helpers, most of which turn a DateTime or Calendar into a localized phrase such as
 * "right now", "yesterday" or "expires in 3 days". Each date method reads the value in the default
 * time zone, compares it with the current time, and picks an I18N key by thresholds; far-off
 * values fall back to a short formatted date. getDayDiffs is the shared day counter behind
 * getUntilNow, getDueDate and getSmartShortFromDateTime. The remaining helpers build collection
 * display modes, hand out one shared popup editor delegate, add or remove items on a list binding
 * without duplicates, and map null numbers and names to defaults.
 */
package com.n4.framework.view.util;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.AbstractContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.function.Function;

import org.joda.time.Period;

public class N4UIUtilities {

	/**
	 * One stateless instance shared by every caller: confirm resolves with the editor's current
	 * value, cancel resolves with null, and confirming is always allowed.
	 */
	private static EditorDelegate<PopupFieldEditor<Object, Object>, Object> s_defaultPopupFieldEditorDelegate = new EditorDelegate<PopupFieldEditor<Object, Object>, Object>() {

		@Override
		public Promise<Object, ?> confirm(PopupFieldEditor<Object, Object> editor) {
			return Promise.<Object, Object> when(editor.getValue());
		}

		@Override
		public Promise<Void, ?> cancel(PopupFieldEditor<Object, Object> editor) {
			return Promise.<Void, Object> when(null);
		}

		@Override
		public boolean canConfirm(PopupFieldEditor<Object, Object> editor) {
			return true;
		}

	};
	
	public static String getRelativeTimeStamp(DateTime ts) {
		return getRelativeTimeStamp(ts.toCalendar());
	}

	/**
	 * Changes the passed calendar's time zone to the local one for the comparison and restores it
	 * in the finally block, even when returning early with "yesterday".
	 */
	public static String getRelativeTimeStamp(Calendar ts) {

		String ret = "";

		Calendar tsNow = Calendar.getInstance();

		TimeZone tzTs = ts.getTimeZone();
		boolean reverseTzWhenFinished = false;
		// When the zones already match, tzTs is cleared so the finally block leaves the calendar
		// untouched.
		if (tsNow.getTimeZone().equals(tzTs)) {
			tzTs = null;
		} else {
			reverseTzWhenFinished = true;
			ts.setTimeZone(tsNow.getTimeZone());
		}

		try {

			long millDiffs = tsNow.getTimeInMillis() - ts.getTimeInMillis();

			// The absolute value makes a future timestamp read the same as a past one at the same
			// distance.
			millDiffs = Math.abs(millDiffs);
			
			long intervall = millDiffs / 1000;

			final long TEN_HOURS_SECS = 10 * 60 * 60;
			final long ONE_HOUR_SECS = 60 * 60;
			final long ONE_MINUTE_SECS = 60;
			final long FIFTEEN_SECS = 15;
			final long ONE_WEEK_SECS = 24 * 60 * 60 * 7;
			final long ONE_DAY_SECS = 24 * 60 * 60;

			// Thresholds in seconds: up to 15 is right now, under 60 is less than a minute, under
			// 3600 counts whole minutes (125 s gives 2), under ten hours counts whole hours.
			if (FIFTEEN_SECS >= intervall) {
				ret = I18N.translate("n4.ui.activity.timestamp.right_now");
			} else if (ONE_MINUTE_SECS > intervall) {
				ret = I18N.translate("n4.ui.activity.timestamp.less_than_a_minute_ago");
			} else if (ONE_HOUR_SECS > intervall) {
				ret = I18N.translateWithParams("n4.ui.activity.timestamp.minutes_ago", I18N.asParameterMap(
						"minutes", (int) Math.floor((double) intervall / (double) (60))));
			} else if (TEN_HOURS_SECS > intervall) {
				ret = I18N.translateWithParams("n4.ui.activity.timestamp.hours_ago", I18N.asParameterMap(
						"hours", (int) Math.floor((double) intervall / (double) (60 * 60))));
			} else {

				// From ten hours on, a DST mismatch between the two instants shifts the interval
				// by the DST offset converted from milliseconds to seconds before the day checks.
				boolean isDST = ts.getTimeZone().inDaylightTime(ts.getTime());
				boolean isNowDST = tsNow.getTimeZone().inDaylightTime(tsNow.getTime());

				if (isDST != isNowDST) {
					if (isNowDST)
						intervall = intervall + ((long) (tsNow.get(Calendar.DST_OFFSET) / 1000));
					else
						intervall = intervall - ((long) (ts.get(Calendar.DST_OFFSET) / 1000));
				}

				// Zeroing the time fields moves tsNow to today's local midnight.
				if (ONE_DAY_SECS > intervall) { // less than 24 hours after DST
												// corrections, backspacing to
												// midnight...
					tsNow.set(tsNow.get(Calendar.YEAR), tsNow.get(Calendar.MONTH), tsNow.get(Calendar.DAY_OF_MONTH),
							0, 0, 0);
					tsNow.set(Calendar.MILLISECOND, 0);
					// Only a timestamp earlier than today's midnight can be yesterday; one after
					// it falls through to the hour count below.
					if (ts.getTimeInMillis() < tsNow.getTimeInMillis()) {
						tsNow.set(Calendar.DAY_OF_MONTH, -1);

						// time stamp within 24 hours backspacing to midnight - 1 day,
						// so we presume 24 hours go back for the yesterday!
						if (ts.getTimeInMillis() > tsNow.getTimeInMillis()) {
							return I18N.translate("n4.ui.activity.timestamp.yesterday");
						}

					}

					double factor = 60 * 60;
					double hours = ((double) (intervall) / factor);
					ret = I18N.translateWithParams("n4.ui.activity.timestamp.hours_ago",
							I18N.asParameterMap("hours", (int) Math.floor(hours)));

				} else if (ONE_WEEK_SECS > intervall) {
					ret = I18N.translateWithParams("n4.ui.activity.timestamp.days_ago", I18N.asParameterMap(
							"days", (int) Math.floor((double) intervall / (double) (60 * 60 * 24))));
				} else {
					// A week or more shows the short date of the timestamp itself.
					ret = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null).format(ts.getTime());
				}
			}

		} finally {
			// Restores the caller's time zone only when it was changed above.
			if (reverseTzWhenFinished && tzTs != null)
				ts.setTimeZone(tzTs);

		}

		return ret;
	}
	
	public static String getUntilNow(DateTime dateTime) {
		return getUntilNow(dateTime, null);
	}
	
	/**
	 * Counts calendar days between the field values, not elapsed time. The result is negative when
	 * cal falls later in the same year, and Integer.MAX_VALUE stands for any gap not covered here.
	 */
	private final static int getDayDiffs(Calendar now, Calendar cal) {
		int ret = Integer.MAX_VALUE;
		int nowYear = now.get(Calendar.YEAR);
		int calYear =  cal.get(Calendar.YEAR);
		
		int nowDayVal = 0;
		int calDayVal = 0;
		
		// Within one year the day-of-year numbers subtract directly.
		if (nowYear == calYear) {
			nowDayVal = now.get(Calendar.DAY_OF_YEAR);
			calDayVal = cal.get(Calendar.DAY_OF_YEAR);
		} else if (nowYear == calYear +1 && now.get(Calendar.MONTH) == Calendar.JANUARY && Calendar.DECEMBER == cal.get(Calendar.MONTH)) {
			nowDayVal = now.get(Calendar.DAY_OF_MONTH) + 31;
			calDayVal = cal.get(Calendar.DAY_OF_MONTH);
		} else {
			return ret;
		}
		
		ret = nowDayVal - calDayVal;
		
		return ret;
	}

	/**
	 * When optDetailsOut is non-null, it needs at least one slot, and slot 0 receives a coarser
	 * category such as today, this week or last month.
	 */
	public static String getUntilNow(DateTime dateTime, String[] optDetailsOut) {

		String ret = "";
		Calendar cal = dateTime.toCalendar();
		Calendar now = Calendar.getInstance();
		// Switching cal to the local zone makes its day and hour fields comparable with now.
		cal.setTimeZone(now.getTimeZone());
		int dayDiff = 0;
		
		dayDiff = getDayDiffs(now, cal);
		
		if (dayDiff == 0) { // Today

			if (optDetailsOut != null) {
				optDetailsOut[0] = I18N.translate("n4.ui.communication.untilnow.today");
			}

			// Seconds since midnight for each side; the difference is only meaningful because both
			// are on the same day.
			int calSecs = ((cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)) * 60 + cal.get(Calendar.SECOND));
			int nowSecs = ((now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) * 60 + now.get(Calendar.SECOND));

			int diffSec = nowSecs - calSecs;

			final int TWO_HOURS_SECS = 60 * 60 * 2;
			final int FIVE_SECONDS = 5;
			final int ONE_MINUTE_SECS = 60;

			// Two hours or more shows just "today"; under five seconds, including a negative
			// difference, is right now; under a minute shows the seconds; under an hour shows
			// whole minutes (150 s gives 2); one to two hours always reports 1 hour.
			if (TWO_HOURS_SECS <= diffSec) {

				ret = I18N.translate("n4.ui.communication.untilnow.today");
			
			} else if (FIVE_SECONDS > diffSec) {

				ret = I18N.translate("n4.ui.communication.untilnow.right_now");

			} else if (ONE_MINUTE_SECS > diffSec) {

				ret = I18N.translateWithParams("n4.ui.communication.untilnow.seconds_ago",
						I18N.asParameterMap("seconds", diffSec));

			} else if (ONE_MINUTE_SECS * 60 > diffSec) {

				ret = I18N.translateWithParams("n4.ui.communication.untilnow.minutes_ago",
						I18N.asParameterMap("minutes", diffSec / 60));

			} else {

				ret = I18N.translateWithParams("n4.ui.communication.untilnow.hours_ago", I18N.asParameterMap("hours",
						1));

			}

		} else if (1 == dayDiff) {

			ret = I18N.translate("n4.ui.communication.untilnow.yesterday");

			if (optDetailsOut != null) {
				optDetailsOut[0] = ret;
			}

		} else if (2 == dayDiff) {

			ret = I18N.translateWithParams("n4.ui.communication.untilnow.days_ago", I18N.asParameterMap("days", 2));

			if (optDetailsOut != null) {
				optDetailsOut[0] = ret;
			}

		} else {

			// Three or more days back, or any later day or an uncounted gap, shows the short date,
			// and the detail goes on to week, month and year.
			ret = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null).format(cal.getTime());
			
			if (optDetailsOut != null) {
				
				
				// A different era gives no comparable week or year, so the detail slot is left
				// unset.
				if (cal.get(Calendar.ERA) != now.get(Calendar.ERA))
					return ret;
					
				
				int nowMon = now.get(Calendar.MONTH);
				int calMon = cal.get(Calendar.MONTH);
				
				int nowCalWeek = now.get(Calendar.WEEK_OF_YEAR);
				int calCalWeek = cal.get(Calendar.WEEK_OF_YEAR);
				
				int nowCalWeekYear = now.getWeekYear();
				int calCalWeekYear = cal.getWeekYear();
				
				// Stays Integer.MAX_VALUE for gaps over a week year, which skips the week phrases.
				int weekDiff = Integer.MAX_VALUE;
				if (nowCalWeekYear == calCalWeekYear) {
					
					weekDiff = nowCalWeek - calCalWeek;
					
				} else if (nowCalWeekYear == calCalWeekYear+1) {
				
					// Across a week-year boundary the weeks of cal's week year are added: cal in
					// week 52 of a 52-week year and now in week 1 give 52 + 1 - 52 = 1, last week.
					weekDiff = (cal.getWeeksInWeekYear() + nowCalWeek) - calCalWeek;
				
				} 

				
				if (weekDiff == 0) {
					optDetailsOut[0] =  I18N.translate("n4.ui.communication.untilnow.this_week");
				} else if (1 == weekDiff) {
					optDetailsOut[0] = I18N.translate("n4.ui.communication.untilnow.last_week");
				} else {
					
					
					int monDiff = Integer.MAX_VALUE;
					int nowYear = now.get(Calendar.YEAR);
					int calYear = cal.get(Calendar.YEAR);
					
					if (nowYear == calYear) {
						monDiff = nowMon - calMon;
					} else if (nowYear == calYear+1) {
						// Months across one year boundary wrap by 12: now January (0) and cal
						// December (11) give 12 - 11 = 1, last month.
						monDiff = (nowMon + 12) - calMon;
					} 
					
					if (monDiff == 0) {
						optDetailsOut[0] = I18N.translate("n4.ui.communication.untilnow.this_month");
					} else if (1 == monDiff) {
						optDetailsOut[0] = I18N.translate("n4.ui.communication.untilnow.last_month");
					} else {
						// Falls back to calendar years: 0 this year, 1 last year, otherwise the
						// count, e.g. 3 years ago.
						int yearDiff = nowYear - calYear;
						if (yearDiff == 0) {
							optDetailsOut[0] = I18N.translate("n4.ui.communication.untilnow.this_year");
						} else if (1 == yearDiff) {
							optDetailsOut[0] = I18N.translate("n4.ui.communication.untilnow.last_year");
						} else {
							optDetailsOut[0] = I18N.translateWithParams("n4.ui.communication.untilnow.years_ago",I18N.asParameterMap("years",yearDiff));
						}
					}
				}
				
			}

		}

		return ret;
	}
	
	public static String getDueDate(DateTime dateTime) {
		return getDueDate(dateTime, null);
	}
	
	/**
	 * Unlike getUntilNow, phrases depend on direction, and when isFutureOut is non-null its slot 0
	 * receives whether the due date lies after now.
	 */
	public static String getDueDate(DateTime dateTime, boolean[] isFutureOut) {
		String ret = "";
		Calendar cal = dateTime.toCalendar();
		Calendar now = Calendar.getInstance();
		cal.setTimeZone(now.getTimeZone());
		int dayDiff = 0;
		
		
		boolean isFuture = cal.getTimeInMillis() > now.getTimeInMillis();
		
		Calendar later = null;
		Calendar earlier = null;
		// Ordering the pair by instant keeps getDayDiffs non-negative for neighbouring days in
		// either direction.
		if (isFuture) {
			later = cal;
			earlier = now;
		} else {
			later = now;
			earlier = cal;
		}
		
		dayDiff = getDayDiffs(later, earlier);

		
		if (dayDiff == 0) { // Today
			
			// On the same day diffSec is laterSecs minus earlierSecs: two hours or more gives
			// today, under a minute right now, under an hour whole minutes before or ago,
			// otherwise 1 hour.
			int laterSecs = ((later.get(Calendar.HOUR_OF_DAY) * 60 + later.get(Calendar.MINUTE)) * 60 + later.get(Calendar.SECOND));
			int earlierSecs = ((earlier.get(Calendar.HOUR_OF_DAY) * 60 + earlier.get(Calendar.MINUTE)) * 60 + earlier.get(Calendar.SECOND));

			int diffSec = laterSecs - earlierSecs;

			final int TWO_HOURS_SECS = (60 * 60) * 2;
			final int ONE_MINUTE_SECS = 60;

			if (TWO_HOURS_SECS <= diffSec) {

				ret = I18N.translate("n4.ui.communication.duedate.today");

			} else if (ONE_MINUTE_SECS > diffSec) {

				ret = I18N.translate("n4.ui.communication.duedate.right_now");

			} else if ((ONE_MINUTE_SECS * 60) > diffSec) {

				ret = I18N.translateWithParams(	(isFuture ? "n4.ui.communication.duedate.minutes_before" : "n4.ui.communication.duedate.minutes_ago"),
																							I18N.asParameterMap("minutes", diffSec / 60));

			} else {

				ret = I18N.translateWithParams((isFuture ? "n4.ui.communication.duedate.hours_before" : "n4.ui.communication.duedate.hours_ago"), I18N.asParameterMap("hours", 1));

			}

		} else if (1 == dayDiff) {

			ret = I18N.translate(isFuture ? "n4.ui.communication.duedate.tomorrow" : "n4.ui.communication.duedate.yesterday" );

			

		} else if (2 == dayDiff) {

			ret = I18N.translateWithParams(isFuture ?  "n4.ui.communication.duedate.days_before" : "n4.ui.communication.duedate.days_ago" , I18N.asParameterMap("days", 2));

		} else {
			
			// Both branches pick cal, the due date, for the short date.
			Date date = isFuture ? later.getTime() : earlier.getTime();

			ret = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null).format(date);

		}

		if (isFutureOut != null)
			isFutureOut[0] = isFuture;
		
		return ret;
	}
	
	public final static String getSmartShortFromDateTime(final DateTime dt, final boolean outputTime) {
	
		String dt0 = null;
		{
			Calendar cal = dt.toCalendar();
			Calendar now = Calendar.getInstance();
			cal.setTimeZone(now.getTimeZone());
	
			// With now first, 1 means yesterday and -1 tomorrow within one year; Math.abs of the
			// Integer.MAX_VALUE marker stays large, so far dates skip to the date format.
			int diffDays = getDayDiffs(now, cal);
	
			if (Math.abs(diffDays) <= 1) {
				String key = null;
				if (diffDays == 0) {
					key = "n4.ui.communication.duedate.today";
				} else if (diffDays == 1) {
					key = "n4.ui.communication.duedate.yesterday";
				} else if (diffDays == -1) {
					key = "n4.ui.communication.duedate.tomorrow";
				}
	
				if (key != null) {
					if (outputTime) {
						// Puts the time first, then the day word, separated by a comma.
						dt0 = FormatHelper.formatShortDateTimeNoDate(dt) + ", " + I18N.translate(key);
					} else {
						dt0 = I18N.translate(key);
					}
	
				}
			}
	
		}
	
		if (dt0 == null) {
	
			// Any date outside today, yesterday or tomorrow shows only its short date.
			dt0 = FormatHelper.formatShortDateTimeNoTime(dt);
	
		}
	
		return dt0;
	
	}
	
	public static String getExpiresIn(DateTime ts) {
		
		Calendar now = Calendar.getInstance();
		Calendar dt = ts.toCalendar();
		dt.setTimeZone(now.getTimeZone());

		
		// A time at or before now counts as expired.
		if (dt.getTimeInMillis() <= now.getTimeInMillis()) {
			return I18N.translate("n4.applications.enforePOS.common.coupon.expired");
		} else {
			
			
			// A Joda Period with the standard type splits the span into fields, and only the
			// largest non-zero one from years down to hours is reported: 10 days become 1 week and
			// 3 days, so the weeks phrase with count 1 is returned.
			Period p = new Period(now.getTimeInMillis(), dt.getTimeInMillis());
			
			int n = p.getYears();
			
			if (n > 0) {
				return I18N.translateWithParams("n4.applications.enforePOS.common.coupon.expiresIn.year", I18N.asParameterMap("count", n));
			}
			
			n = p.getMonths();
			if (n > 0) {
				return I18N.translateWithParams("n4.applications.enforePOS.common.coupon.expiresIn.month", I18N.asParameterMap("count", n));
			}
			
			n = p.getWeeks();
			if (n > 0) {
				return I18N.translateWithParams("n4.applications.enforePOS.common.coupon.expiresIn.weeks", I18N.asParameterMap("count", n));
			}
			
			n = p.getDays();
			if (n > 0) {
				return I18N.translateWithParams("n4.applications.enforePOS.common.coupon.expiresIn.days", I18N.asParameterMap("count", n));
			}
			
			n = p.getHours();
			
			if (n > 0) {
				return I18N.translateWithParams("n4.applications.enforePOS.common.coupon.expiresIn.hours", I18N.asParameterMap("count", n));
			}
			
			// Less than one hour left reports expiring now.
			return I18N.translate("n4.applications.enforePOS.common.coupon.expiresIn.now");
		}
	}
	
	public static <T> CollectionDisplayMode<T>[] getListCollectionDisplayModes(ItemSize3 itemSize) {

		CollectionDisplayModeList<T> adl = new CollectionDisplayModeList<T>();
		adl.itemSize = itemSize;

		@SuppressWarnings("unchecked")
		CollectionDisplayMode<T>[] ret = (CollectionDisplayMode<T>[]) Array.newInstance(CollectionDisplayMode.class, 1);
		ret[0] = adl;

		return ret;
	}

	public static <T> CollectionDisplayMode<T>[] getListCollectionDisplayModes() {
		return getListCollectionDisplayModes(ItemSize3.M);
	}
	
	@SuppressWarnings({ "unchecked" })
	public static <T> EditorDelegate<PopupFieldEditor<T, T>, T> getDefaultPopupFieldEditorDelegate() {
		// Casting through the wildcard type lets the single delegate serve any T; it only passes
		// the editor's value through, so the unchecked cast holds.
		return (EditorDelegate<PopupFieldEditor<T, T>, T>) (EditorDelegate<?, ?>) s_defaultPopupFieldEditorDelegate;
	}
	
	public static <T> void handleAddItemDefault(DataListBinding<T> binding, T itemData) {
		
		DataList<T> dl = binding.getValue();
		if (dl != null) {
			// Adds the item only when indexOf finds no equal element, so repeated calls create no
			// duplicate.
			if (-1 == dl.indexOf(itemData)) {
				binding.addValue(itemData);
			}
		} else {
			// With no list yet, the item goes through the indexed addValue with index 0.
			binding.addValue(itemData, 0);
		}
		
	}
	
	public static <T> void handleRemoveItemDefault(DataListBinding<T> binding, T itemData) {
		
		DataList<T> dl = binding.getValue();
		
		if (dl != null) {
		
			// Removes the first equal element by position; a missing item or null list changes
			// nothing.
			int pos = dl.indexOf(itemData);
			if (-1 != pos) {
				binding.removeValue(pos);
			}
			
		}
		
	}
	
	
	public static boolean matchesCurrentUser(AbstractContactRef contactRef) {
		// Asks the user configuration from the factory singleton whether the reference denotes the
		// current user.
		return N4Factory.getInstance().getUserConfig().matchesCurrentUser(contactRef);
	}
	
	public static long toLong(Long l) {
		return l != null ? l.longValue() : 0;
	}
	
	public static <T> String ensureName(T ref, Function<T, Object>resolver) {
		// A null ref yields an empty string without calling the resolver; otherwise the resolver's
		// result is turned into a name.
		return StringHelper.ensureString(ref != null ? N4CoreHelper.nameFromDataObject(resolver.apply(ref)) : "");
	}
	
	public static Long ensureLong(Long val, final long d) {
		return val != null ? val.longValue() : d;
	}
	
	public static boolean isZero(BigDecimal dat) {
		// compareTo ignores scale, so 0.00 counts as zero; a null argument throws
		// NullPointerException.
		return BigDecimal.ZERO.compareTo(dat) == 0;
	}
	
	
}
