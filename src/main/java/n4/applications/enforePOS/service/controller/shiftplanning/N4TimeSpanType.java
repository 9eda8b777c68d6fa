/*
 * Describes one selectable kind of time span: either a plain TimeLogEntryType, or a BLOCK entry
 * qualified by a TimeLogEntryReason, plus a minuteBased flag. getAllValues supplies the fixed
 * option list offered by the type step. getName gives the option's display label, and getStyle
 * gives its colours via N4ShiftPlanningViewController. Equality uses only type and reason.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.metacompany.resources.log.TimeLogEntryReason;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.util.I18N;
import n4.applications.enforePOS.service.controller.shiftplanning.N4ShiftPlanningViewController.N4TimeSpanTypeStyle;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class N4TimeSpanType {
    public TimeLogEntryType type;
    public TimeLogEntryReason reason;
    /**
     * Not part of equals or hashCode, so two spans that differ only in this flag compare equal.
     */
    public boolean minuteBased;

    public N4TimeSpanType(TimeLogEntryType type, boolean minuteBased) {
        this.type = type;
        this.reason = null;
        this.minuteBased = minuteBased;
    }

    /**
     * Reason-based spans always get type BLOCK; for example, new N4TimeSpanType(SICKNESS, false)
     * yields type BLOCK with reason SICKNESS.
     */
    public N4TimeSpanType(TimeLogEntryReason reason, boolean minuteBased) {
        this.type = TimeLogEntryType.BLOCK;
        this.reason = reason;
        this.minuteBased = minuteBased;
    }

    public String getName() {
        // WORK_TIME is checked first, so it gets the translated available label whatever its
        // reason is; a missing or CUSTOM reason yields an empty string.
        if (this.type == TimeLogEntryType.WORK_TIME) {
            return I18N.translate("n4.applications.enforePOS.shiftPlanning.available");
        } else if (reason != null && reason != TimeLogEntryReason.CUSTOM) {
            return reason.getLocalizedString();
        } else {
            return "";
        }
    }

    public N4TimeSpanTypeStyle getStyle() {
        N4TimeSpanTypeStyle res = new N4TimeSpanTypeStyle();
        // Both boolean arguments are false, and strength is set to null rather than copied, so
        // only the status level and highlight colour carry over.
        N4TimeSpanTypeStyle raw = N4ShiftPlanningViewController.getTimeSpanStyle(type, false, reason, false);
        res.statusLevel = raw.statusLevel;
        res.highlightColor = raw.highlightColor;
        res.strength = null;
        return res;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof N4TimeSpanType)) {
            return false;
        }
        N4TimeSpanType other = (N4TimeSpanType) o;
        return type == other.type && reason == other.reason;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, reason);
    }

    public static final List<N4TimeSpanType> getAllValues() {
        // A new fixed-size list is returned on each call; WORK_TIME and TRAINING are the only
        // minute-based options.
        return Arrays.asList(new N4TimeSpanType(TimeLogEntryType.WORK_TIME, true),
                new N4TimeSpanType(TimeLogEntryReason.SICKNESS, false),
                new N4TimeSpanType(TimeLogEntryReason.PAID_VACATION, false),
                new N4TimeSpanType(TimeLogEntryReason.UNPAID_VACATION, false),
                new N4TimeSpanType(TimeLogEntryReason.PERSONAL_TIME, false),
                new N4TimeSpanType(TimeLogEntryReason.PARENTAL_LEAVE, false),
                new N4TimeSpanType(TimeLogEntryReason.TRAINING, true),
                new N4TimeSpanType(TimeLogEntryReason.ORGANIZATIONAL_TIME, false),
                new N4TimeSpanType(TimeLogEntryReason.CHILD_SICK, false)

        );
    }
}
