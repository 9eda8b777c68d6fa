/*
 * Turns a conversation item into the header value shown above a message bubble. Polls get their
 * own name, their privacy setting, and a context line saying either that the poll has expired or
 * how much time is left in the largest whole unit. Votes take their name, originator and send date
 * from the root item, and other items use their own name. In every case the originator name and
 * send date, falling back to the item's own, are pushed onto the secondary infos when present.
 */
package com.n4.framework.ui.templates.ui.templates.chatcontent;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemDisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertToTemplateValue;
import com.n4.framework.ui.templates.chatcontent.MessageBubbleHeaderTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Calendar;

public class MessageBubbleHeaderTemplateValueTemplateConvertAPI implements N4TemplateConvertAPIConvertToTemplateValue {

  public Object convertToTemplateValue(Object aDataObject) {

    ConversationItem item = (ConversationItem) aDataObject;

    // Both stay null unless a vote's root supplies them, and are filled from the item itself
    // further down.
    ContactRef originatorRef = null;
    DateTime sendDate = null;

    MessageBubbleHeaderTemplateValue value = new MessageBubbleHeaderTemplateValue();

    if (item.getPoll() != null) {
      value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(item));
      value.setAdditionalInfo(item.getPoll().getPrivacy().getLocalizedString());
      DateTime expirationDate = item.getExpirationDate();
      if (expirationDate != null) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar expirationCalendar = expirationDate.toCalendar();

        // Aligning the time zone makes the field-wise adds below count units in the same zone as
        // now.
        expirationCalendar.setTimeZone(nowCalendar.getTimeZone());

        // An expiration exactly equal to now is not expired and ends in the seconds branch with a
        // count of 0.
        if (expirationCalendar.getTimeInMillis() < nowCalendar.getTimeInMillis()) {
          value.setContextInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.messagebubbleheadertemplatevalue.expired"));
        } else {
          String diffField;
          // Tries years, then months, days, hours and minutes, and keeps the first unit with at
          // least one whole step left; for an expiration 90 minutes away, years, months and days
          // give 0 and hours gives 1, so the hour key is used with a count of 1.
          int diffValue = calcCalendarDiff(expirationCalendar, nowCalendar, Calendar.YEAR, Calendar.DAY_OF_YEAR);
          if (diffValue > 0) {
            diffField = "year";
          } else {
            diffValue = calcCalendarDiff(expirationCalendar, nowCalendar, Calendar.MONTH, Calendar.DAY_OF_MONTH);
            if (diffValue > 0) {
              diffField = "month";
            } else {
              diffValue = calcCalendarDiff(expirationCalendar, nowCalendar, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY);
              if (diffValue > 0) {
                diffField = "day";
              } else {
                diffValue = calcCalendarDiff(expirationCalendar, nowCalendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
                if (diffValue > 0) {
                  diffField = "hour";
                } else {
                  diffValue = calcCalendarDiff(expirationCalendar, nowCalendar, Calendar.MINUTE, Calendar.SECOND);
                  if (diffValue > 0) {
                    diffField = "minute";
                  } else {
                    // With under one minute left, the millisecond gap is cut to whole seconds;
                    // 59.9 seconds gives 59.
                    diffValue = (int) ((expirationCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis()) / 1000);
                    diffField = "second";
                  }
                }
              }
            }
          }
          // The chosen unit becomes the key's suffix, and the number is passed as the count
          // parameter.
          value.setContextInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.messagebubbleheadertemplatevalue.datediff." + diffField, I18N.asParameterMap("count", diffValue)));
        }
      }
    } else if (item.getVote() != null) {
      PDORef root = item.getRoot();
      // Set primary info to the name of the root item.
      value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(root));
      // Only when a root is present are its originator and send date read from its display info.
      if (item.getRoot() != null) {
        ConversationItemDisplayInfo rootDisplayInfo = (ConversationItemDisplayInfo) root.getDisplayInfo();
        originatorRef = rootDisplayInfo.getOriginator();
        sendDate = rootDisplayInfo.getSendDate();
      }
    } else {
      value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(item));
    }

    // Without a value from a vote's root, the item's own originator is used.
    if (originatorRef == null) {
      originatorRef = item.getOriginator();
    }

    if (originatorRef != null) {
      // The originator is pushed before the send date.
      value.getSecondaryInfos().push(N4CoreHelper.nameFromDataObject(originatorRef));
    }

    if (sendDate == null) {
      sendDate = item.getSendDate();
    }

    if (sendDate != null) {
      value.getSecondaryInfos().push(DateFormat.getDateTimeFormat(null).format(sendDate));
    }

    return value;
  }

  /**
   * Whole units of calendarField1 that can be added to now without passing the expiration; the
   * finer units, as named by calendarField2, are covered by that comparison. Example: expiration
   * month 4 day 5 and now month 2 day 10 give 1, because adding two months to now passes it.
   */
  private static int calcCalendarDiff(Calendar expirationCalendar, Calendar nowCalendar, int calendarField1, int calendarField2) {
    int diffValue = 0;
    // The probe is a clone so the caller's now calendar stays unchanged for the later unit checks.
    Calendar probeCalendar = (Calendar) nowCalendar.clone();
    probeCalendar.add(calendarField1, 1);
    while (!probeCalendar.after(expirationCalendar)) {
      diffValue++;
      // Each probe adds the full count to a fresh clone of now instead of stepping the previous
      // probe, so day-of-month clamping from one step, such as a 31st day shrinking in a shorter
      // month, does not carry into later steps.
      probeCalendar = (Calendar) nowCalendar.clone();
      probeCalendar.add(calendarField1, diffValue + 1);
    }
    return diffValue;
  }
}
