/*
 * Duration input for how far ahead a reservation may be made, either as an upper bound (maxAhead
 * true) or a lower bound. The flag chooses the preset list passed to the superclass and the
 * default set of units offered for a custom duration. The unit set and the default unit can be set
 * from outside through the setters. Each preset or entered quantity is labelled with a translated
 * text for its unit, with the whole-number count as a parameter.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.businesscomponents.fields.N4CustomizeableDurationInputField;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class N4ReservableAheadInputField extends N4CustomizeableDurationInputField
{
    private static final Quantity<UnitOfTime> SIX_MONTHS = new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(6));
    private static final Quantity<UnitOfTime> THREE_MONTHS = new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(3));
    private static final Quantity<UnitOfTime> SIX_WEEKS = new Quantity<>(UnitOfTime.WEEKS, FixedPoint6.fromInt(6));
    private static final Quantity<UnitOfTime> ONE_MONTH = new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(1));
    private static final Quantity<UnitOfTime> TWO_WEEKS = new Quantity<>(UnitOfTime.WEEKS, FixedPoint6.fromInt(2));
    private static final Quantity<UnitOfTime> ONE_WEEK = new Quantity<>(UnitOfTime.WEEKS, FixedPoint6.fromInt(1));
    private static final Quantity<UnitOfTime> THREE_DAYS = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(3));

    private static final Quantity<UnitOfTime> HALF_HOUR = new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(30));
    private static final Quantity<UnitOfTime> ONE_HOUR = new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromInt(1));
    private static final Quantity<UnitOfTime> TWO_HOURS = new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromInt(2));
    private static final Quantity<UnitOfTime> SIX_HOURS = new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromInt(6));
    private static final Quantity<UnitOfTime> ONE_DAY = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(1));
    /**
     * Upper-bound presets run from six months down to one day.
     */
    private static final List<Quantity<UnitOfTime>> MAX_AHEAD = Arrays.asList(SIX_MONTHS, THREE_MONTHS, SIX_WEEKS, ONE_MONTH, TWO_WEEKS, ONE_WEEK, THREE_DAYS, ONE_DAY);
    /**
     * Lower-bound presets run from half an hour up to one day.
     */
    private static final List<Quantity<UnitOfTime>> MIN_AHEAD = Arrays.asList(HALF_HOUR, ONE_HOUR, TWO_HOURS, SIX_HOURS, ONE_DAY);

    /**
     * Stays null until setDefaultUnit is called, and getDefaultUnit hands it back unchanged.
     */
    private UnitOfTime m_dfltUnit;
    /**
     * When set, this list replaces the built-in unit lists in getUnitConfiguration.
     */
    private List<UnitOfTime> m_unitConfiguration;
    private boolean m_maxAhead;

    protected N4ReservableAheadInputField(
            final N4Object n4Object,
            final String propPath,
            final boolean maxAhead)
    {
        // The flag must be known here because the preset list is given to the superclass
        // constructor.
        super(maxAhead ? MAX_AHEAD : MIN_AHEAD, propPath, n4Object);
        m_maxAhead = maxAhead;
        setAddCustomDurationLabel(
                I18N.translate(
                        "n4.applications.enforePOS.promotions.detailContent.targetSection.couponExpirationPeriod.addCustomDuration.label"));
        label = I18N.translate(
                "n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.ahead.label");
    }

    @Override
    protected List<UnitOfTime> getUnitConfiguration()
    {
        // A unit list set from outside wins over both built-in lists.
        if (null != m_unitConfiguration)
        {
            return m_unitConfiguration;
        }
        if (m_maxAhead)
        {
            // Upper-bound units start at hours and include years.
            return Arrays.asList(UnitOfTime.HOURS, UnitOfTime.DAYS, UnitOfTime.WEEKS, UnitOfTime.MONTHS, UnitOfTime.YEARS);
        }
        else
        {
            // Lower-bound units stop at days.
            return Arrays.asList(UnitOfTime.MINUTES, UnitOfTime.HOURS, UnitOfTime.DAYS);
        }
    }

    @Override
    protected UnitOfTime getDefaultUnit()
    {
        return m_dfltUnit;
    }

    @Override
    protected String getLabel(Quantity<UnitOfTime> quantity)
    {
        // The count is the quantity's value as a long; for TWO_WEEKS this is 2, which goes into
        // the week text.
        final Map<String, Object> parameters = I18N.asParameterMap("count", quantity.getValue().toLong());

        final UnitOfTime unit = quantity.getUnit();

        if (UnitOfTime.MONTHS == unit)
        {
            return I18N.translateWithParams(
                    "n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.ahead.option.month",
                    parameters);
        }
        if (UnitOfTime.WEEKS == unit)
        {
            return I18N.translateWithParams(
                    "n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.ahead.option.week",
                    parameters);
        }
        if (UnitOfTime.DAYS == unit)
        {
            return I18N.translateWithParams(
                    "n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.ahead.option.day",
                    parameters);
        }
        if (UnitOfTime.HOURS == unit)
        {
            return I18N.translateWithParams(
                    "n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.ahead.option.hours",
                    parameters);
        }
        if (UnitOfTime.MINUTES == unit)
        {
            return I18N.translateWithParams(
                    "n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.ahead.option.minutes",
                    parameters);
        }

        // A unit without its own text, such as YEARS from the upper-bound unit list, gets the
        // generic quantity format instead.
        return FormatHelper.formatQuantity(quantity);
    }

    public void setUnitConfiguration(List<UnitOfTime> configuration)
    {
        m_unitConfiguration = configuration;
    }

    public void setDefaultUnit(UnitOfTime defaultUnit)
    {
        m_dfltUnit = defaultUnit;
    }
}
