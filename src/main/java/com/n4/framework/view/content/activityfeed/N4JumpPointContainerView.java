/*
 * Builds the activity feed's jump points: a column of navigator elements, each covering one time
 * period stepping backwards from a current time, followed by an "older" element. The period size
 * comes from the time resolution: hour ranges of a day, days then weeks, weeks, months, or
 * quarters then years. Each element's date is the exclusive end of its period, which equals the
 * start of the next newer one. A change of resolution, current time or configured maximum count
 * clears and rebuilds the children, but nothing is built while that maximum is zero or below. Each
 * added element reports clicks here, where selection moves to it and the click is forwarded.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4ActivityFeedNavigatorType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4DividerView;

import java.util.Calendar;
import java.util.Map;

public class N4JumpPointContainerView extends N4FlowLayout implements N4OnActionClickListener {
    /**
     * These are the exclusive upper hours of four ranges of the day: [0,8), [8,12), [12,18) and
     * [18,24). HOUR_I18N_KEY_PART names the ranges at the same index.
     */
    private static int[]    HOUR_RANGES           = { 8,
                                                      12,
                                                      18,
                                                      24 };
    private static String[] HOUR_I18N_KEY_PART    = { "night",
                                                      "morning",
                                                      "afternoon",
                                                      "evening" };

    public N4JumpPointContainerView(Context context) {
        super(context);
    }

    // timeResolution

    private N4TimeResolution m_timeResolution      = N4TimeResolution.HOUR;

    /* package */ void setTimeResolution(N4TimeResolution timeResolution) {
        // The stored value is used on the next rebuild. While the maximum count is still zero,
        // this rebuild does nothing.
        m_timeResolution = timeResolution;

        updateJumpPointViews();
    }
    /* package */ N4TimeResolution getTimeResulutin() {
        return m_timeResolution;
    }

    // n4dmlCurrentTime

    private Calendar         m_n4dmlCurrentTime;

    /* package */ void setN4DMLCurrentTime(Calendar          n4dmlCurrentTime,
                                           N4TimeResolution timeResolution) {
        // The Calendar is kept by reference; each rebuild works on a copy, so neither it nor the
        // caller's object moves.
        m_n4dmlCurrentTime = n4dmlCurrentTime;
        m_timeResolution   = timeResolution;

        updateJumpPointViews();
    }

    // jump point layouts

    private void updateHourJumpPointViews(Calendar currentCal) {
        final Context context = getContext();

        // find the hour range of the current time and move to its end
        int idx = 0;
        // Finds the first range whose upper bound exceeds the current hour, then moves the
        // calendar to that range's end. For example, 14:30 gives index 2 (14 < 18), so the
        // calendar becomes 18:00 the same day; 20:00 gives index 3.
        for (int sz = HOUR_RANGES.length,
             hh = currentCal.get(Calendar.HOUR_OF_DAY); ;
                                                        ) {
            if (idx == sz || hh < HOUR_RANGES[idx]) {
                currentCal.set(currentCal.get(Calendar.YEAR),
                               currentCal.get(Calendar.MONTH),
                               currentCal.get(Calendar.DAY_OF_MONTH),
                               /*hourOfDay*/0,
                               /*minute*/0,
                               /*second*/0);
                currentCal.set(Calendar.MILLISECOND,
                               /*value*/0);

                // The last range ends at hour 24, so instead of setting an hour the calendar
                // advances to 00:00 of the next day.
                if (idx + 1 == HOUR_RANGES.length) {
                    currentCal.add(Calendar.DAY_OF_YEAR,
                                   1/*amount*/);
                } else {
                    currentCal.set(Calendar.HOUR_OF_DAY,
                                   HOUR_RANGES[idx]);
                }

                break;
            }

            ++idx;
        }

        // day walks the ranges backwards from the current one, wrapping from night to the previous
        // day's evening. dayCount counts the midnights crossed.
        int day = idx;
        int dayCount = 0;
        // Builds the maximum minus one period elements, leaving room for the older element. With a
        // maximum of 1, only that older element is added.
        for (int i = 1, limit = m_maxJumpPointsShown;
             i < limit;
             ++i) {
            final String hours  = HOUR_I18N_KEY_PART[day];
            // The first element is labelled "now"; later ones say which day they fall on. Every
            // day from the second midnight back shares "other".
            final String period = 1         ==        i ? "now"
                                : 0         == dayCount ? "today"
                                : 1         == dayCount ? "yday"
                                :                         "other";

            // The period's end is kept as the element date before the calendar moves back by the
            // range length to the period's start, which becomes startDate. For the afternoon the
            // step is 12 - 18 = -6 hours, from 18:00 to 12:00; for night it is 0 - 8 = -8.
            final Calendar   indexCal           = (Calendar)currentCal.clone();
                             currentCal.add(Calendar.HOUR_OF_DAY,
                                  (day == 0
                                  ? 0
                                  : HOUR_RANGES[day - 1]) - HOUR_RANGES[day]);

            final Map        layoutParametersMap
                              = I18N.asParameterMap("day",       period,
                                                    "startDate", currentCal.getTime());

            final String     i18nTitle            = I18N.translateWithParams("n4.ui.activity.jumppoint.hour." + hours + ".title", layoutParametersMap);
            final String     i18nLabel            = I18N.translateWithParams("n4.ui.activity.jumppoint.hour." + hours + ".label", layoutParametersMap);

            N4ActivityFeedNavigatorElementView view = new N4ActivityFeedNavigatorElementView(context);

            view.getFirstLineView()  .setText(i18nTitle);
            view.showSecondLineView(true)
                .setText(i18nLabel);
            view.setDate(indexCal);

            addItem(view);

            if (1 == i) {
                view.setSelected(true);
            }

            // After night, the walk continues with the evening of the previous day. day is set to
            // 4 so the decrement below yields 3, and the calendar already sits at the midnight
            // where that evening ends.
            if (day == 0) {
                ++dayCount;

                day = HOUR_RANGES.length;
            }
            --day;
        }

        // The calendar now holds the start of the oldest listed range, which is the end of
        // everything older. Trace for 14:30 with a maximum of 4: afternoon "now" ends 18:00,
        // morning "today" ends 12:00, night "today" ends 08:00, and older ends at 00:00.
        N4ActivityFeedNavigatorElementView older = new N4ActivityFeedNavigatorElementView(context);

        older.getFirstLineView().setText(I18N.translate("n4.ui.activity.jumppoint.hour.older.title"));
        older.setDate(currentCal);

        addItem(older);
    }

    private void updateDayJumpPointViews(Calendar currentCal) {
        final Context context          = getContext();
        final int     maxJumpPointsLeft = m_maxJumpPointsShown;

        currentCal.set(currentCal.get(Calendar.YEAR),
                       currentCal.get(Calendar.MONTH),
                       currentCal.get(Calendar.DAY_OF_MONTH),
                       /*hourOfDay*/0,
                       /*minute*/0,
                       /*second*/0);
        currentCal.set(Calendar.MILLISECOND,
                       /*value*/0);

        // Day periods start at midnight. todayCal and tomorrowCal bound the current day, and the
        // "today" element takes tomorrow's midnight as its date.
        final Calendar todayCal  = (Calendar)currentCal.clone();
        final Calendar tomorrowCal = (Calendar)todayCal.clone();
                    tomorrowCal.add(Calendar.DAY_OF_YEAR,
                                    1/*amount*/);

        final Map      translationParams
                        = I18N.asParameterMap("startDate",       todayCal.getTime(),
                                              "startDayOfMonth", todayCal.get(Calendar.DAY_OF_MONTH));

        N4ActivityFeedNavigatorElementView today = new N4ActivityFeedNavigatorElementView(context);

        today         .getFirstLineView().setText(I18N.translate("n4.ui.activity.jumppoint.day.today.title"));
        today         .showSecondLineView(true)
                      .setText(I18N.translateWithParams("n4.ui.activity.jumppoint.day.today.label", translationParams));
        today          .setSelected(true);
        today         .setDate(tomorrowCal);

        addItem(today);

        // One element is already used by today and one is reserved for the older element. The loop
        // below therefore runs the maximum minus two times, and not at all when the maximum is 2
        // or less.
        int day        = maxJumpPointsLeft - 1;
        currentCal.add(Calendar.DAY_OF_YEAR,
                       -1/*amount*/);
        int dayOfWeek  = currentCal.get(Calendar.DAY_OF_WEEK);
        int dayOfFWeek = currentCal.getFirstDayOfWeek();
        // Counts the days from the calendar's first day of the week to yesterday, wrapped into
        // 0..6. With a week starting Monday (2) and yesterday a Thursday (5) this gives 3, so
        // Wednesday, Tuesday and Monday are listed as single days after yesterday before whole
        // weeks begin.
        int weeksBack  = dayOfWeek < dayOfFWeek ? (7 - dayOfFWeek + dayOfWeek)
                                                 : (    dayOfWeek - dayOfFWeek);

        boolean yesterday
                       = true;
        int week       = 0;

        while (1 < day) {
            Calendar currentCalCopy = (Calendar)currentCal.clone();
            Calendar toCal          = (Calendar)currentCalCopy.clone();

            // While week is 0, each element covers one day, so its start and end are the same
            // date. From the first full week on, the period spans seven days.
            if (week != 0) {
                toCal.add(Calendar.DAY_OF_YEAR,
                          6);
            }

            String      titleKey = "n4.ui.activity.jumppoint.day.";
            // Only the first element is titled "yesterday". Later single days use this_week, and
            // whole weeks then step through last_week and earlier_week.
            if (yesterday) {
                titleKey += "yesterday";
            } else {
                titleKey += week == 0
                      ? "this_week"
                      : 1 == week
                        ? "last_week"
                        : "earlier_week";
            }

            titleKey += ".title";
            // The label key is the title key with its trailing "title" replaced by "label".
            String      labelKey = titleKey.substring(0,
                                              titleKey.length() - "title".length())
                                 + "label";

            Map         params   = I18N.asParameterMap("startDate",       currentCalCopy.getTime(),
                                                       "startDayOfMonth", currentCalCopy.get(Calendar.DAY_OF_MONTH),
                                                       "endDayOfMonth",   toCal         .get(Calendar.DAY_OF_MONTH));

            String      title    = I18N.translateWithParams(titleKey, params);
            String      label    = I18N.translateWithParams(labelKey, params);

            // One day past the last day gives the exclusive end, which is used as the element
            // date.
            toCal.add(Calendar.DAY_OF_YEAR,
                                    1/*amount*/);

            N4ActivityFeedNavigatorElementView elementView = new N4ActivityFeedNavigatorElementView(context);

            elementView      .getFirstLineView().setText(title);
            elementView      .showSecondLineView(true)
                             .setText(label);
            elementView      .setDate(toCal);

            addItem(elementView);

            --day;
            // Steps back one day at a time until the first day of the current week has been
            // listed, then by whole weeks. The first -7 from that first day lands on the start of
            // last week.
            if (weeksBack > 0) {
                --weeksBack;

                currentCal.add(Calendar.DAY_OF_YEAR,
                                                 -1/*amount*/);
            } else {
                ++week;

                currentCal.add(Calendar.DAY_OF_YEAR,
                                                 -7/*amount*/);
            }

            yesterday = false;
        }

        N4ActivityFeedNavigatorElementView older = new N4ActivityFeedNavigatorElementView(context);

        older.getFirstLineView().setText(I18N.translate("n4.ui.activity.jumppoint.day.older.title"));
        older.setDate(currentCal);

        addItem(older);
    }

    private void updateWeekJumpPointViews(Calendar currentCal) {
        final Context context = getContext();

        // Aligns the calendar to midnight on the first day of the current week, using the same
        // wrap as the day layout.
        currentCal.set(currentCal.get(Calendar.YEAR),
                       currentCal.get(Calendar.MONTH),
                       currentCal.get(Calendar.DAY_OF_MONTH),
                       /*hourOfDay*/0,
                       /*minute*/0,
                       /*second*/0);
        currentCal.set(Calendar.MILLISECOND,
                       /*value*/0);

        int dayOfWeek  = currentCal.get(Calendar.DAY_OF_WEEK);
        int dayOfFWeek = currentCal.getFirstDayOfWeek();

        if (dayOfWeek < dayOfFWeek) {
            currentCal.add(Calendar.DAY_OF_WEEK,
                          - (7 - dayOfFWeek + dayOfWeek));
        } else {
            currentCal.add(Calendar.DAY_OF_WEEK,
                          - (dayOfWeek - dayOfFWeek));
        }

        int week = 0;
        // Each pass lists one seven-day week from the current start, newest first, and selects the
        // first one. The maximum minus one weeks come before the older element.
        for (int i = 1,
                 j = m_maxJumpPointsShown;
                 i < j;
                 ++i) {
            Calendar currentCalCopy = (Calendar)currentCal.clone();
            Calendar toCal          = (Calendar)currentCalCopy.clone();
                toCal.add(Calendar.DAY_OF_YEAR,
                                        6/*amount*/);

            final String      key = "n4.ui.activity.jumppoint.week."
                                  + (week == 0 ? "this_week" : 1 == week ? "last_week" : "earlier_week");

            final Map         i18nParameters
                               = I18N.asParameterMap("startDate",       currentCalCopy.getTime(),
                                                     "startDayOfMonth", currentCalCopy.get(Calendar.DAY_OF_MONTH),
                                                     "endDayOfMonth",   toCal         .get(Calendar.DAY_OF_MONTH));

            final String      title = I18N.translateWithParams(key + ".title",
                                                                i18nParameters);
            final String      label = I18N.translateWithParams(key + ".label",
                                                                i18nParameters);
                        // Moves from the week's last day to the next week's start, which is the
                        // exclusive end set as the date.
                        toCal.add(Calendar.DAY_OF_YEAR,
                                                1/*amount*/);

            N4ActivityFeedNavigatorElementView elementView = new N4ActivityFeedNavigatorElementView(context);

            elementView.getFirstLineView().setText(title);
            elementView.showSecondLineView(true)
                       .setText(label);

            elementView.setDate(toCal);

            addItem(elementView);

            if (1 == i) {
                elementView.setSelected(true);
            }

            currentCal.add(Calendar.DAY_OF_YEAR,
                                       -7/*amount*/);

            ++week;
        }

        N4ActivityFeedNavigatorElementView older = new N4ActivityFeedNavigatorElementView(context);

        older.getFirstLineView().setText(I18N.translate("n4.ui.activity.jumppoint.week.older.title"));
        older.setDate(currentCal);

        addItem(older);
    }

    private void updateMonthJumpPointViews(Calendar currentCal) {
        final Context context = getContext();

        // Month periods start on day 1 at midnight.
        currentCal.set(currentCal.get(Calendar.YEAR),
                       currentCal.get(Calendar.MONTH),
                       1,
                       /*hourOfDay*/0,
                       /*minute*/0,
                       /*second*/0);
        currentCal.set(Calendar.MILLISECOND,
                       /*value*/0);

        int month = 0;
        for (int i = 1,
                 j = m_maxJumpPointsShown;
                 i < j;
                 ++i) {
            Calendar from = (Calendar)currentCal.clone(); // set to start of month
            // One month ahead minus one day gives the month's last day for endDayOfMonth. One more
            // day then gives the next month's first day for the element date. From 1 March, to is
            // 31 March and the date is 1 April.
            Calendar to   = (Calendar)from       .clone();
                        to          .add(Calendar.MONTH,
                                      1/*amount*/);
                        to          .add(Calendar.DAY_OF_YEAR,
                                     -1/*amount*/); // last day of the month

            final String key = "n4.ui.activity.jumppoint.month."
                             + (month == 0 ? "this_month" : 1 == month ? "last_month" : "earlier_month");

            final Map    i18nParameters
                             = I18N.asParameterMap("startDate",       from.getTime(),
                                                   "startDayOfMonth", from.get(Calendar.DAY_OF_MONTH),
                                                   "endDayOfMonth",   to  .get(Calendar.DAY_OF_MONTH));

            final String title = I18N.translateWithParams(key + ".title",
                                                          i18nParameters);
            final String label = I18N.translateWithParams(key + ".label",
                                                          i18nParameters);

            to.add(Calendar.DAY_OF_YEAR,
                   1/*amount*/);

            N4ActivityFeedNavigatorElementView elementView = new N4ActivityFeedNavigatorElementView(context);

            elementView .getFirstLineView().setText(title);
            elementView .showSecondLineView(true)
                      .setText(label);

            elementView.setDate(to);    // set to beginning of next month.

            addItem(elementView);

            if (1 == i) {
                elementView.setSelected(true);
            }

            currentCal.add(Calendar.MONTH,
                          -1/*amount*/);

            ++month;
        }

        N4ActivityFeedNavigatorElementView older = new N4ActivityFeedNavigatorElementView(context);

        older.getFirstLineView().setText(I18N.translate("n4.ui.activity.jumppoint.month.older.title"));
        older.setDate(currentCal);

        addItem(older);
    }

    private void updateQuarterJumpPointViews(Calendar currentCal) {
        final Context context = getContext();

        // This is the zero-based quarter of the current month: 0 for January to March, up to 3 for
        // October to December.
        int quarter                = currentCal.get(Calendar.MONTH) / 3;

        // Periods start on the first of the current month, and each spans three months from there.
        currentCal.set(currentCal.get(Calendar.YEAR),
                       currentCal.get(Calendar.MONTH),
                       1,
                       /*hourOfDay*/0,
                       /*minute*/0,
                       /*second*/0);
        currentCal.set(Calendar.MILLISECOND,
                       /*value*/0);

        // quarter counts the remaining three-month steps: quarter + 1 such periods are listed
        // before one-year periods take over, subject to the maximum. May gives 1, raised to 5, so
        // six three-month periods come before the yearly ones; August gives 2, so three.
        if (2 > quarter) {
            quarter += 4;
        }

        for (int i = 1,
                 j = m_maxJumpPointsShown;
                 i < j;
                 ++i) {
            Calendar from = (Calendar)currentCal.clone();
            Calendar to   = (Calendar)from       .clone();

            // A negative count switches the period to a full year. In both cases one day is then
            // taken off to get the inclusive last day used as endDate.
            if (0 <= quarter) {
                              to          .add(Calendar.MONTH,
                                            3/*amount*/);
            } else {
                            to          .add(Calendar.YEAR,
                                          1/*amount*/);
            }
                        to          .add(Calendar.DAY_OF_YEAR,
                                     -1/*amount*/); // last day of the period

            // The first two elements are this quarter and last quarter by position. Later ones are
            // earlier quarters until the count goes negative, then earlier years.
            final String key = "n4.ui.activity.jumppoint.month_with_quarter."
                             + (1 == i  ? "this_quarter"
                                      : 2 == i  ? "last_quarter"
                                      : 0 <= quarter ? "earlier_quarter" : "earlier_year");

            final Map    i18nParameters
                             = I18N.asParameterMap("startDate", from.getTime(),
                                                   "endDate",   to  .getTime());

            final String title = I18N.translateWithParams(key + ".title",
                                                          i18nParameters);
            final String label = I18N.translateWithParams(key + ".label",
                                                          i18nParameters);

            to.add(Calendar.DAY_OF_YEAR,
                   1/*amount*/);

            N4ActivityFeedNavigatorElementView elementView = new N4ActivityFeedNavigatorElementView(context);

            elementView .getFirstLineView().setText(title);
            elementView .showSecondLineView(true)
                        .setText(label);

            elementView.setDate(to);    // set to beginning of the next period.

            addItem(elementView);

            if (1 == i) {
                elementView.setSelected(true);
            }

            // The count is decremented before the test, so each step back matches the length of
            // the next period: three months while the count stays non-negative, a year after that.
            // A year stepped back from a quarter start ends exactly where that quarter began.
            if (--quarter >= 0) {
                currentCal.add(Calendar.MONTH,
                              -3/*amount*/);
            } else {
                currentCal.add(Calendar.YEAR,
                              -1/*amount*/);
            }
        }

        N4ActivityFeedNavigatorElementView older = new N4ActivityFeedNavigatorElementView(context);

        older.getFirstLineView().setText(I18N.translate("n4.ui.activity.jumppoint.month_with_quarter.older.title"));
        older.setDate(currentCal);

        addItem(older);
    }

    private void updateJumpPointViews() {
        // Nothing is cleared or built until a positive maximum is configured, so setter calls made
        // before that only store their values.
        if (m_maxJumpPointsShown > 0) {
            removeAllViews();

            // Without an explicit current time, the current time in the default time zone and
            // locale is used. Either way, the builders change only this fresh instance.
            Calendar current = m_n4dmlCurrentTime != null ? (Calendar)m_n4dmlCurrentTime.clone()
                                                           : Calendar.getInstance();
            switch (m_timeResolution) {
            case MONTH:                 updateMonthJumpPointViews    (current); break;
            case MONTH_WITH_QUARTER:    updateQuarterJumpPointViews  (current); break;
            case WEEK:                  updateWeekJumpPointViews     (current); break;
            case DAY:                   updateDayJumpPointViews      (current); break;
            case HOUR:                  updateHourJumpPointViews     (current); break;
            default:                                                            break;
            }
        }
    }

    // m_maxJumpPointsShown

    private int m_maxJumpPointsShown;

    /**
     * Rebuilds only when the count actually changes, so repeating a configuration with the same
     * value keeps the existing children and selection.
     */
    private void setMaxJumpPointsShown(int maxJumpPointsShown) {
        if (m_maxJumpPointsShown != maxJumpPointsShown) {
            m_maxJumpPointsShown  = maxJumpPointsShown;

            updateJumpPointViews();
        }
    }

    // View Delegate Implementation

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Every child gets divider handling, and navigator elements report their clicks to this
        // container's onActionClick.
        super.onChildViewAdded(parent, child);

        N4ViewHelper.addItemDividerHandling(this, child);

        if (child instanceof N4ActivityFeedNavigatorElementView) {
            ((N4ActivityFeedNavigatorElementView)child).setOnActionClickInternalListener(this);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Divider handling is removed before the base class processes the removal.
        N4ViewHelper.removeItemDividerHandling(this, child);

        super.onChildViewRemoved(parent, child);
    }

    // N4OnActionClickListener Implementation

    @Override
    public void onActionClick(View view) {
        // Clicking an unselected element moves the selection to it. The click is forwarded in
        // every case, including other view types and an already selected element.
        if (view instanceof N4ActivityFeedNavigatorElementView &&
                           !view.isSelected()) {
            toggleSelection(view,
                            N4ActivityFeedNavigatorElementView.class);
        }

        forwardOnActionClick(view);
    }

    // update configuration

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler item) {
        // Navigator elements take the jump point config and dividers take the divider config; any
        // other item falls back to the base class.
        N4ActivityFeedNavigatorType.N4TimelineSettingsContainerConfig.N4JumpPointContainerConfig jumpPointConfig = (N4ActivityFeedNavigatorType.N4TimelineSettingsContainerConfig.N4JumpPointContainerConfig)config;

        if (item instanceof N4ActivityFeedNavigatorElementView) {
            item.updateConfig(jumpPointConfig.get_JumpPoint());
        } else if (item instanceof N4DividerView) {
            item.updateConfig(jumpPointConfig.get_Divider());
        } else {
            super.onUpdateItemConfig(config, item);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4ActivityFeedNavigatorType.N4TimelineSettingsContainerConfig.N4JumpPointContainerConfig config = (N4ActivityFeedNavigatorType.N4TimelineSettingsContainerConfig.N4JumpPointContainerConfig)boxConfig;

        // The count is applied before the base class sees the configuration, so a rebuild caused
        // by a new count happens first.
        setMaxJumpPointsShown(config.get_maxJumpPointsShown());

        super.onUpdateConfig(boxConfig);
    }
}
