/*
 * Builds the variable maps for sales-report GraphQL queries and turns their untyped result objects
 * into values for dashboard widgets. createDefaultVariables seeds a new map with organization,
 * currency, time period and start date. Callers then add channel limits, a sort key or one-click
 * start dates to that same mutable map. The flag methods map gross/net, after-refund and in/out
 * choices onto fixed result-field and sort names. Result-side methods read values through
 * GraphQLHelper.get, check each value's type first, and return null or leave an entry as it was
 * when a value is missing or of the wrong type.
 */
package n4.applications.enforePOS.shared.graphql;

import com.n4.framework.N4Environment;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static; the two unit-of-measure caches are the only mutable state, and they are
 * filled lazily and never cleared.
 */
public final class SalesReportsGraphQLHelper {

   private static final String      LOG_TAG                                  = SalesReportsGraphQLHelper.class.getSimpleName();

   /**
    * Result field names handed out by the get...FieldForFlags methods, so that a caller can pick
    * the matching value out of a result row.
    */
   private static final String      FIELD_SALES_AMOUNT_GROSS                 = "salesAmountGrossFP6";
   private static final String      FIELD_SALES_AMOUNT_NET                   = "salesAmountNetFP6";
   private static final String      FIELD_REVENUE_AFTER_REFUND_GROSS         = "revenueAfterRefundGrossFP6";
   private static final String      FIELD_REVENUE_AFTER_REFUND_NET           = "revenueAfterRefundNetFP6";
   private static final String      FIELD_REVENUE_BEFORE_DISCOUNTS_GROSS     = "revenueBeforeDiscountGrossFP6";
   private static final String      FIELD_REVENUE_BEFORE_DISCOUNTS_NET       = "revenueBeforeDiscountNetFP6";
   private static final String      FIELD_AVERAGE_SALES_AMOUNT_GROSS         = "averageSalesAmountGrossFP6";
   private static final String      FIELD_AVERAGE_SALES_AMOUNT_NET           = "averageSalesAmountNetFP6";
   private static final String      FIELD_AVERAGE_REVENUE_AFTER_REFUND_GROSS = "averageRevenueAfterRefundGrossFP6";
   private static final String      FIELD_AVERAGE_REVENUE_AFTER_REFUND_NET   = "averageRevenueAfterRefundNetFP6";
   private static final String      FIELD_AVERAGE_ORDER_SALES_AMOUNT_GROSS   = "averageOrderSalesAmountGrossFP6";
   private static final String      FIELD_AVERAGE_ORDER_SALES_AMOUNT_NET     = "averageOrderSalesAmountNetFP6";
   private static final String      FIELD_AVERAGE_ORDER_REVENUE_AFTER_REFUND_GROSS = "averageOrderRevenueAfterRefundGrossFP6";
   private static final String      FIELD_AVERAGE_ORDER_REVENUE_AFTER_REFUND_NET = "averageOrderRevenueAfterRefundNetFP6";
   private static final String      FIELD_NUMBER_OF_SALES_POSITIONS          = "numberOfSalesPositions";
   private static final String      FIELD_NUMBER_OF_SALES_POSITIONS_AFTER_REFUNDS   = "numberOfSalesAfterRefundsPositions";
   private static final String      FIELD_SALES_DISCOUNT_GROSS               = "salesDiscountGrossFP6";
   private static final String      FIELD_SALES_DISCOUNT_NET                 = "salesDiscountNetFP6";
   private static final String      FIELD_REFUND_AMOUNT_GROSS                = "refundAmountGrossFP6";
   private static final String      FIELD_REFUND_AMOUNT_NET                  = "refundAmountNetFP6";
   private static final String      FIELD_UNIT_TYPE                          = "unitType";
   private static final String      FIELD_UNIT_NAME                          = "unitName";
   private static final String      FIELD_SALES_UNITS                        = "salesUnits";
   private static final String      FIELD_REFUND_UNITS                       = "refundUnits";

   /**
    * Values written under the "sort" variable by the addSortFor... methods, through the
    * package-private get...SortForFlags helpers.
    */
   private static final String      SORT_SALES_AMOUNT_GROSS                  = "SalesAmountGross";
   private static final String      SORT_SALES_AMOUNT_NET                    = "SalesAmountNet";
   private static final String      SORT_REVENUE_AFTER_REFUND_GROSS          = "RevenueAfterRefundGross";
   private static final String      SORT_REVENUE_AFTER_REFUND_NET            = "RevenueAfterRefundNet";
   private static final String      SORT_REFUND_AMOUNT_GROSS                 = "RefundAmountGross";
   private static final String      SORT_REFUND_AMOUNT_NET                   = "RefundAmountNet";
   private static final String      SORT_NUMBER_OF_SALES_POSITIONS           = "NumberOfSalesPositions";
   private static final String      SORT_NUMBER_OF_SALES_POSITIONS_AFTER_REFUNDS   = "NumberOfSalesAfterRefundsPositions";
   private static final String      SORT_NUMBER_OF_REFUND_POSITIONS          = "NumberOfRefundPositions";

   /**
    * Escrow result field names, chosen by getEscrowAmountFieldForFlags and
    * getEscrowCountFieldForFlags.
    */
   private static final String      FIELD_ESCROW_IN_GROSS                    = "inGrossFP6";
   private static final String      FIELD_ESCROW_IN_NET                      = "inNetFP6";
   private static final String      FIELD_ESCROW_OUT_GROSS                   = "outGrossFP6";
   private static final String      FIELD_ESCROW_OUT_NET                     = "outNetFP6";
   private static final String      FIELD_ESCROW_IN_COUNT                    = "inCount";
   private static final String      FIELD_ESCROW_OUT_COUNT                   = "outCount";

   /**
    * The order is the sort order used by compareByTimeOfDay, so "Morning" comes before "Night"; a
    * value missing from this list compares as equal to anything.
    */
   private static final List<String>TIMES_OF_DAY                             = Arrays.asList("Morning", "Forenoon", "Noon", "Afternoon", "Evening", "Night");

   /**
    * Indexed by a day number from 1 (Monday) to 7 (Sunday), so 7 yields Calendar.SUNDAY; slot 0 is
    * never returned because the converter rejects values of 0 or less.
    */
   private static final int[]       CAL_DAYS_OF_WEEK                         = { -1, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY
                                                                               , Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY };

   /**
    * Uses the same indexing as CAL_DAYS_OF_WEEK, so the two arrays must stay aligned slot by slot.
    */
   private static final DayOfWeek[] IDL_DAYS_OF_WEEK                         = { null, DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY
                                                                               , DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY };

   /**
    * Unit type to resolved class, written only when the class loads and is a UnitOfMeasure; a
    * failed type is not stored, so each later call retries Class.forName for it.
    */
   private static Map<String, Class<? extends UnitOfMeasure>> s_unitOfMeasureClassCache = new HashMap<>();
   /**
    * Unit type, then unit name, to the instance returned by getInstance; the inner map for a type
    * is created on its first successful lookup.
    */
   private static Map<String, Map<String, UnitOfMeasure>>     s_unitOfMeasureUnitCache = new HashMap<>();

   /**
    * An explicit selection in vars wins; when it is null or empty, every channel in dos is used,
    * unless noSelectionIsError is set, in which case nothing is added. dos must be non-null on
    * that fallback path.
    */
   public static void addSalesChannelLimit(Map<String, Object> variables, DataSet<DORef<? extends SalesChannel>> vars, List<DORef<? extends SalesChannel>> dos, boolean noSelectionIsError)
   {
      String[] salesChannels = null;
      if (vars != null && vars.size() != 0)
      {
         salesChannels = vars.stream().map(DORef::getRef).toArray(String[]::new);
      }
      else if (!noSelectionIsError)
      {
         salesChannels = dos.stream().map(DORef::getRef).toArray(String[]::new);
      }
      // Zero channels add no key; one channel is passed as the scalar "salesChannel"; two or more
      // go as a String array under "salesChannels".
      switch (salesChannels == null ? 0 : salesChannels.length)
      {
         case 0:
            break;
         case 1:
            variables.put("salesChannel", salesChannels[0]);
            break;
         default:
            variables.put("salesChannels", salesChannels);
            break;
      }
   }

   /**
    * Follows the same decision as addSalesChannelLimit: the size of vars counts first, otherwise
    * TOTAL when noSelectionIsError is set, otherwise the size of dos. For example, empty vars, the
    * flag false and three entries in dos give SALES_CHANNELS.
    */
   public static SalesReportsGraphQLQueryType getEffectiveQueryType(DataSet<DORef<? extends SalesChannel>> vars, List<DORef<? extends SalesChannel>> dos, boolean noSelectionIsError)
   {
      if (vars != null && vars.size() != 0)
      {
         return vars.size() == 1 ? SalesReportsGraphQLQueryType.SALES_CHANNEL : SalesReportsGraphQLQueryType.SALES_CHANNELS;
      }
      return noSelectionIsError ? SalesReportsGraphQLQueryType.TOTAL : dos.size() == 1 ? SalesReportsGraphQLQueryType.SALES_CHANNEL : SalesReportsGraphQLQueryType.SALES_CHANNELS;
   }

   /**
    * Each addSortFor... method writes the single "sort" key, so a later call replaces any sort set
    * earlier on the same map.
    */
   public static final void addSortForRevenue(Map<String, Object> variables, boolean afterRefund, boolean gross)
   {
      variables.put("sort", getRevenueSortForFlags(afterRefund, gross));
   }

   public static final void addSortForRefundAmount(Map<String, Object> variables, boolean gross)
   {
      variables.put("sort", getRefundAmountSortForFlags(gross));
   }

   public static final void addSortForSalesPositions(Map<String, Object> variables,boolean afterRefunds)
   {
      variables.put("sort", getNumberOfSalesPositionsSortForFlags(afterRefunds));
   }

   public static final void addSortForRefundPositions(Map<String, Object> variables)
   {
      variables.put("sort", SORT_NUMBER_OF_REFUND_POSITIONS);
   }

   /**
    * A null period is treated like YEAR, and WEEK is sent as "SevenDays" rather than a week name.
    */
   public static final String mappedTimePeriod(SalesReportsGraphQLTimePeriod timePeriod)
   {
      if (timePeriod == null)
      {
         return "Year";
      }
      switch (timePeriod)
      {
         case DAY:
            return "Day";
         case WEEK:
            return "SevenDays";
         case MONTH:
            return "Month";
         case QUARTER:
            return "Quarter";
         case YEAR:
            /* fall */
         default:
            return "Year";
      }
   }

   /**
    * Organization and accounting currency are read from N4Environment at call time, and a fresh
    * HashMap is returned each call, so callers may add to it freely.
    */
   public static final Map<String, Object> createDefaultVariables(SalesReportsGraphQLTimePeriod timePeriod)
   {
      String            organizationID = N4Environment.getCurrentOrganizationContext();
      String            currency       = N4Environment.getAccountingCurrency().name();
      Map<String,Object>variables      = new HashMap<>();
      variables.put("orgID", organizationID);
      variables.put("currency", currency);
      variables.put("timePeriod", mappedTimePeriod(timePeriod));
      variables.put("startDate", startDateOfTimePeriod(timePeriod));
      return variables;
   }

   /**
    * Dates go to numbered keys from startDate0 upward, and the remaining slots up to startDate11
    * get a placeholder. With six dates, startDate0 to startDate5 are real, upTo7 is true, upTo12
    * is false and startDate6 to startDate11 are placeholders. With more than twelve dates, every
    * date is still written and no padding happens.
    */
   public static final void addOneClickStartDates(Map<String, Object> variables, List<Date> startDates)
   {
      int cntr = 0;
      for (Date startDate : startDates)
      {
         variables.put("startDate"+cntr, startDate.toISOString());
         cntr += 1;
      }
      // The flags are set before the padding loop, so they count only real dates: more than 4
      // enables upTo7 and more than 7 enables upTo12.
      variables.put("upTo7", cntr > 4);
      variables.put("upTo12", cntr > 7);
      // fill the remaining slots with a placeholder date
      while (cntr < 12)
      {
         variables.put("startDate"+cntr, "1970-01-01");
         cntr += 1;
      }
   }

   /**
    * Sums revenue per tax rate: a ref-to-rate map is built from taxDefinitions first, then each
    * revenue entry's value is added to the bucket of its ref's rate. Entries that fail conversion
    * or whose ref has no rate are dropped. For example, refs A and B both at rate 0.19 with values
    * 100 and 50 give {0.19: 150}. Keys compare with BigDecimal.equals, so equal rates with
    * different scales would land in separate buckets.
    */
   public static final Map<BigDecimal,BigDecimal> createRate2RevenueMap(List<Object> revenueData, List<Tax> taxDefinitions, boolean afterRefund, boolean includeTax)
   {
      final Map<BigDecimal,BigDecimal>result   = new HashMap<BigDecimal, BigDecimal>();
      final Map<String, BigDecimal>   ref2rate = new HashMap<String,BigDecimal>();
      for (final Tax tax : taxDefinitions)
      {
         final String     ref             = tax.getDOReference(true).getRef();
         final FixedPoint6 taxValueRate;
         // A tax whose value carries no rate is left out of ref2rate, so revenue entries for it
         // are dropped below.
         if ((taxValueRate = tax.getValue().getRate()) != null)
         {
            ref2rate.put(ref, taxValueRate.toBigDecimal());
         }
      }
      for (final Object taxObject : revenueData)
      {
         final RefWithValue ref2revenue;
         if ((ref2revenue = taxObject2refWithValue(taxObject, afterRefund, includeTax)) != null)
         {
            final BigDecimal         rate;
            if ((rate = ref2rate.get(ref2revenue.ref)) != null)
            {
               // Adds to an existing bucket so that several taxes sharing one rate merge into a
               // single total.
               if (result.containsKey(rate))
                  result.put(rate, result.get(rate).add(ref2revenue.value));
               else
                  result.put(rate, ref2revenue.value);
            }
         }
      }
      return result;
   }

   /**
    * The value is the taxed amount, plus the tax amount when includeTax is set, kept in the same
    * raw long units as the result. Null is returned unless ref is a String and both amounts are
    * Long.
    */
   public static final RefWithValue taxObject2refWithValue(Object taxObject, boolean afterRefund, boolean includeTax)
   {
      final Object rawRef        = GraphQLHelper.get(taxObject, "ref");
      final Object rawTaxAmount    = GraphQLHelper.get(taxObject, "taxAmountFP6");
      final Object rawTaxedAmount  = GraphQLHelper.get(taxObject, "taxedAmountFP6");

      if ((rawRef instanceof String) && (rawTaxAmount instanceof Long) && (rawTaxedAmount instanceof Long))
      {
         final BigDecimal         taxAmount        = BigDecimal.valueOf((Long) rawTaxAmount)
           ,               taxedAmount      = BigDecimal.valueOf((Long) rawTaxedAmount)
           ,               value            = includeTax == true ? taxedAmount.add(taxAmount) : taxedAmount
           ;
         // Without afterRefund the refund fields are never read, so a result row lacking them
         // still converts.
         if (afterRefund == false)
         {
            return new RefWithValue((String) rawRef, value);
         }
         final Object rawTaxAmountRefunds      = GraphQLHelper.get(taxObject, "refundTaxAmountFP6");
         final Object rawTaxedAmountRefunds    = GraphQLHelper.get(taxObject, "refundTaxedAmountFP6");
         // In after-refund mode, refund amounts that are missing or not Long yield null instead of
         // the unrefunded value. For example, taxed 1000, tax 190, refund taxed 200 and refund tax
         // 38 with includeTax give 1190 - 238 = 952.
         if ((rawTaxAmountRefunds instanceof Long) && (rawTaxedAmountRefunds instanceof Long))
         {
            final BigDecimal     taxAmountRefunds      = BigDecimal.valueOf((Long) rawTaxAmountRefunds)
              ,               taxedAmountRefunds    = BigDecimal.valueOf((Long) rawTaxedAmountRefunds)
              ,               valueRefunds          = includeTax == true ? taxedAmountRefunds.add(taxAmountRefunds) : taxedAmountRefunds
              ;
            return new RefWithValue((String) rawRef,value.subtract(valueRefunds));
         }
      }
      return null;
   }

   /**
    * Orders result rows by where their timeOfDay falls in TIMES_OF_DAY; for example, "Noon" (index
    * 2) against "Morning" (index 0) returns 2, placing Noon after Morning.
    */
   public static final int compareByTimeOfDay(final Object pos1, final Object pos2)
   {
      final Object      timeOfDay1   = GraphQLHelper.get(pos1, "timeOfDay")
        ,               timeOfDay2   = GraphQLHelper.get(pos2, "timeOfDay");
      if ((timeOfDay1 instanceof String) && (timeOfDay2 instanceof String))
      {
         final int up1       = TIMES_OF_DAY.indexOf(timeOfDay1)
           ,               up2       = TIMES_OF_DAY.indexOf(timeOfDay2);
         // If either value is not a String or not in the list, the result is 0 and the two rows
         // count as equal.
         if ((up1 >= 0) && (up2 >= 0))
         {
            return up1 - up2;
         }
      }
      return 0;
   }


   /**
    * Returns the first date of the current period as an ISO date string; null and any unhandled
    * constant give the fixed string "1970-01-01". The calendar starts at the present moment in the
    * I18N locale.
    */
   public static final String startDateOfTimePeriod(SalesReportsGraphQLTimePeriod timePeriod)
   {
      if (timePeriod == null)
      {
         return "1970-01-01";
      }
      final Calendar calendar = Calendar.getInstance(I18N.getLocale());
      switch (timePeriod)
      {
         case DAY:
            return new Date().toISOString();
         case WEEK:
            // The first day of the week comes from the locale, so the result may be a Monday or a
            // Sunday of the current week.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            return Date.fromCalendar(calendar).toISOString();
         case MONTH:
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            return Date.fromCalendar(calendar).toISOString();
         case QUARTER:
            // Integer division rounds down to the quarter's first zero-based month; May (4) gives
            // 4 / 3 * 3 = 3, which is April.
            final int quarterStartMonth = (calendar.get(Calendar.MONTH) / 3) * 3;
            // Day 1 is also set so that a date such as the 31st cannot roll into the following
            // month when the month changes.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, quarterStartMonth);
            return Date.fromCalendar(calendar).toISOString();
         case YEAR:
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            return Date.fromCalendar(calendar).toISOString();
         default:
            return "1970-01-01";
      }
   }

   /**
    * Maps a day number from 1 (Monday) to 7 (Sunday) onto java.util.Calendar constants; any other
    * value, including 0, gives -1.
    */
   public static int convertToCalendarDayOfWeek(final int dayOfWeek)
   {
      return dayOfWeek <= 0 || dayOfWeek >= CAL_DAYS_OF_WEEK.length ? -1 : CAL_DAYS_OF_WEEK[dayOfWeek];
   }

   /**
    * Same mapping and range as convertToCalendarDayOfWeek, but returns null for values out of
    * range.
    */
   public static DayOfWeek convertToIDLDayOfWeek(final int dayOfWeek)
   {
      return dayOfWeek <= 0 || dayOfWeek >= IDL_DAYS_OF_WEEK.length ? null : IDL_DAYS_OF_WEEK[dayOfWeek];
   }

   /**
    * Returns null unless all three arguments are present, the unit resolves and the units divide
    * by its multiplier into a terminating decimal.
    */
   public static Quantity<UnitOfMeasure> convertToIDLQuantity(BigDecimal units, String unitsType, String unitsName)
   {
      if (units != null && unitsType != null && unitsName != null)
      {
         // Resolved through the static caches, so only the first lookup of a given type and name
         // pair uses reflection.
         final UnitOfMeasure unitOfMeasure = getUnitOfMeasure(unitsType, unitsName);
         if (unitOfMeasure != null)
         {
            BigDecimal normalizedUnits;
            try
            {
               // A plain BigDecimal.divide throws ArithmeticException both for a zero divisor and
               // for a non-terminating quotient; for example, 2500 over a multiplier of 1000 gives
               // 2.5.
               normalizedUnits = units.divide(unitOfMeasure.getMultiplier().toBigDecimal());
            }
            catch (ArithmeticException e)
            {
               return null;
            }
            return new Quantity<UnitOfMeasure>(unitOfMeasure, FixedPoint6.fromBigDecimal(normalizedUnits));
         }
      }
      return null;
   }

   /**
    * Resolves a unit in three stages: the per-name instance cache first, then the class from the
    * class cache or from NFONClassMapper with Class.forName, and finally a reflective call of the
    * class's public static getInstance(String) with unitName. Only an instance that is a
    * UnitOfMeasure is cached and returned. Every other outcome returns null, and the failure is
    * logged when an exception occurs.
    */
   static final UnitOfMeasure getUnitOfMeasure(String unitType, String unitName)
   {
      // Only instances that passed the instanceof check are ever stored, so a hit never returns
      // null.
      if (s_unitOfMeasureUnitCache.containsKey(unitType) == true)
      {
         Map<String, UnitOfMeasure> unitCache = s_unitOfMeasureUnitCache.get(unitType);
         if (unitCache.containsKey(unitName) == true)
         {
            return unitCache.get(unitName);
         }
      }
      Class unitOfMeasureClass = null;
      if (s_unitOfMeasureClassCache.containsKey(unitType) == true)
      {
         unitOfMeasureClass = s_unitOfMeasureClassCache.get(unitType);
      }
      else
      {
         String className;
         // A null unitType skips resolution entirely and ends in null; HashMap accepts the null
         // key in the lookups above.
         if (unitType != null && (className = NFONClassMapper.toClassTypeName(unitType, null)) != null)
         {
            try
            {
               Class bogus;
               // A class that loads but is not a UnitOfMeasure is neither cached nor logged, so
               // the method returns null for it.
               if (UnitOfMeasure.class.isAssignableFrom(bogus = Class.forName(className)) == true)
               {
                  s_unitOfMeasureClassCache.put(unitType, unitOfMeasureClass = bogus);
               }
            }
            catch (ClassNotFoundException cnfe)
            {
               N4Log.e(LOG_TAG, cnfe, "Failed to resolve unit of measure class: %s", unitType);
            }
         }
      }
      if (unitOfMeasureClass != null)
      {
         try
         {
            // getMethod sees only public methods and throws rather than returning null when none
            // matches. Invoking with a null receiver works only for a static method; anything else
            // throws, and the catch below logs it.
            Method method = unitOfMeasureClass.getMethod("getInstance", String.class);
            if (method != null)
            {
               Object unitOfMeasure;
               // A null or wrongly typed result is not cached, so the same pair is resolved again
               // on the next call.
               if ((unitOfMeasure = method.invoke(null, unitName)) instanceof UnitOfMeasure)
               {
                  if (s_unitOfMeasureUnitCache.containsKey(unitType) == true)
                  {
                     s_unitOfMeasureUnitCache.get(unitType).put(unitName, (UnitOfMeasure) unitOfMeasure);
                  }
                  else
                  {
                     Map<String, UnitOfMeasure> map = new HashMap<>();
                     map.put(unitName, (UnitOfMeasure) unitOfMeasure);
                     s_unitOfMeasureUnitCache.put(unitType, map);
                  }
                  return (UnitOfMeasure) unitOfMeasure;
               }
            }
         }
         catch (Exception e)
         {
            N4Log.e(LOG_TAG, e, "Failed to resolve unit of measure: %s - %s", unitType, unitName);
         }
      }
      return null;
   }

   /**
    * Starts from GraphQLHelper's entry and, when unit type, unit name and salesUnits are present,
    * rewrites its value through a translation template that combines a quantity with the original
    * amount. With soldItems the refunded units are subtracted, so salesUnits 5.0 and refundUnits
    * 2.0 show 3.
    */
   public static SummaryComponentEntry resultObject2summaryComponentEntryWithSoldQuantity(Object data, String keyAttribute, Currency currency, boolean soldItems)
   {
      SummaryComponentEntry entry = GraphQLHelper.resultObject2summaryComponentEntry(data, keyAttribute, currency);
      if (entry != null)
      {
         Object        unitType    = GraphQLHelper.get(data, FIELD_UNIT_TYPE);
         Object        unitName    = GraphQLHelper.get(data, FIELD_UNIT_NAME);
         Object        salesUnits  = GraphQLHelper.get(data, FIELD_SALES_UNITS);
         if (salesUnits instanceof Double && unitType instanceof String && unitName instanceof String)
         {
            BigDecimal netUnits;
            if (soldItems == true)
            {
               Object refundUnits = GraphQLHelper.get(data, FIELD_REFUND_UNITS);
               // A missing refundUnits makes netUnits null; convertToIDLQuantity then returns null
               // and the entry keeps its plain amount. BigDecimal.valueOf(double) goes through
               // Double.toString, so 0.1 stays 0.1 rather than its binary expansion.
               netUnits = refundUnits instanceof Double ? BigDecimal.valueOf((Double)salesUnits).subtract(BigDecimal.valueOf((Double)refundUnits)) : null;
            }
            else
            {
               netUnits = BigDecimal.valueOf((Double)salesUnits);
            }
            Quantity<UnitOfMeasure> netQuantity = convertToIDLQuantity(netUnits, (String)unitType, (String)unitName);

            // If the unit cannot be resolved or the division does not terminate, the value stays
            // as the amount alone.
            if (netQuantity != null)
            {
               entry.value = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.generic.quantityAndAmountFormat",
                                                        I18N.asParameterMap(
                                                                           "quantity", FormatHelper.formatQuantityWithXForPieces(netQuantity),
                                                                           "amount", entry.value
                                                                           ));
            }
         }
      }
      return entry;
   }

   /**
    * Same rewriting as the sold-quantity variant, but it shows refundUnits on their own, with
    * nothing subtracted.
    */
   public static SummaryComponentEntry resultObject2summaryComponentEntryWithRefundQuantity(Object data, String keyAttribute, Currency currency)
   {
      SummaryComponentEntry entry = GraphQLHelper.resultObject2summaryComponentEntry(data, keyAttribute, currency);
      if (entry != null)
      {
         Object unitType    = GraphQLHelper.get(data, FIELD_UNIT_TYPE);
         Object unitName    = GraphQLHelper.get(data, FIELD_UNIT_NAME);
         Object refundUnits  = GraphQLHelper.get(data, FIELD_REFUND_UNITS);
         if (refundUnits instanceof Double && unitType instanceof String && unitName instanceof String)
         {
            Quantity<UnitOfMeasure> refundQuantity = convertToIDLQuantity(BigDecimal.valueOf((Double)refundUnits), (String)unitType, (String)unitName);
            if (refundQuantity != null)
            {
               entry.value = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.generic.quantityAndAmountFormat",
                                                        I18N.asParameterMap(
                                                                           "quantity", FormatHelper.formatQuantityWithXForPieces(refundQuantity),
                                                                           "amount", entry.value
                                                                           ));
            }
         }
      }
      return entry;
   }

   /**
    * Truncates reference to midnight, aligns it to the start of its period in the locale's
    * calendar, then records count starts, stepping one period backward when past is set and
    * forward otherwise. For example, a mid-May reference with QUARTER, count 3 and past gives 1
    * April, 1 January and 1 October of the year before. A count of zero or less gives an empty
    * list.
    */
   public static List<Date> computeTimePeriodStarts(DateTime reference, SalesReportsGraphQLTimePeriod timePeriod, int count, boolean past)
   {
      Calendar calendar = Calendar.getInstance(I18N.getLocale());
      calendar.setTime(reference.toDate());
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.clear(Calendar.MINUTE);
      calendar.clear(Calendar.SECOND);
      calendar.clear(Calendar.MILLISECOND);
      int direction = past == true ? -1 : 1;
      // MONTH is the default field, which both the MONTH and QUARTER cases use; QUARTER moves
      // three months per step.
      int calendarField = Calendar.MONTH;
      java.util.Date candidate;
      int step;
      switch (timePeriod)
      {
         case DAY:
            candidate = calendar.getTime();
            step = direction;
            calendarField = Calendar.DAY_OF_MONTH;
            break;
         case WEEK:
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            candidate = calendar.getTime();
            step = direction;
            calendarField = Calendar.WEEK_OF_YEAR;
            break;
         case MONTH:
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            candidate = calendar.getTime();
            step = direction;
            break;
         case QUARTER:
            int month = calendar.get(Calendar.MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // month % 3 is the offset into the current quarter, so May (4) moves back one month to
            // April, matching startDateOfTimePeriod.
            calendar.add(Calendar.MONTH, (month % 3) * -1);
            candidate = calendar.getTime();
            step = direction * 3;
            break;
         case YEAR:
            /* fall */
         default:
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, 0);
            candidate = calendar.getTime();
            step = direction;
            calendarField = Calendar.YEAR;
            break;
      }
      List<Date> result = new ArrayList<>();
      calendar.setTime(candidate);
      // Each date is recorded before stepping, so the first element is always the reference's own
      // period start.
      while (count-- > 0)
      {
         result.add(Date.fromCalendar(calendar));
         calendar.add(calendarField, step);
      }
      return result;
   }

   /**
    * Walks one level down from YEAR to QUARTER to MONTH to WEEK to DAY; DAY and any other constant
    * stay at DAY.
    */
   public static SalesReportsGraphQLTimePeriod getNextSmallerTimePeriod(SalesReportsGraphQLTimePeriod timePeriod)
   {
      switch (timePeriod)
      {
         default:
            /* fall */
         case DAY:
            return SalesReportsGraphQLTimePeriod.DAY;
         case WEEK:
            return SalesReportsGraphQLTimePeriod.DAY;
         case MONTH:
            return SalesReportsGraphQLTimePeriod.WEEK;
         case QUARTER:
            return SalesReportsGraphQLTimePeriod.MONTH;
         case YEAR:
            return SalesReportsGraphQLTimePeriod.QUARTER;
      }
   }

   /**
    * afterRefund picks the refund-adjusted average-order field and gross picks gross over net; the
    * other two-flag getters follow the same pattern.
    */
   public static final String getAverageOrderRevenueFieldForFlags(boolean afterRefund, boolean gross)
   {
      if (afterRefund)
         return gross ? FIELD_AVERAGE_ORDER_REVENUE_AFTER_REFUND_GROSS : FIELD_AVERAGE_ORDER_REVENUE_AFTER_REFUND_NET;
      else
         return gross ? FIELD_AVERAGE_ORDER_SALES_AMOUNT_GROSS : FIELD_AVERAGE_ORDER_SALES_AMOUNT_NET;
   }

   public static final String getAverageRevenueFieldForFlags(boolean afterRefund, boolean gross)
   {
      if (afterRefund)
         return gross ? FIELD_AVERAGE_REVENUE_AFTER_REFUND_GROSS : FIELD_AVERAGE_REVENUE_AFTER_REFUND_NET;
      else
         return gross ? FIELD_AVERAGE_SALES_AMOUNT_GROSS : FIELD_AVERAGE_SALES_AMOUNT_NET;
   }


   public static final String getAverageSalesAmountFieldForFlags(boolean gross)
   {
      return gross ? FIELD_AVERAGE_SALES_AMOUNT_GROSS : FIELD_AVERAGE_SALES_AMOUNT_NET;
   }

   public static final String getDiscountFieldForFlags(boolean gross)
   {
      return gross ? FIELD_SALES_DISCOUNT_GROSS : FIELD_SALES_DISCOUNT_NET;
   }

   /**
    * in selects the inbound escrow amount over the outbound one, and gross selects gross over net.
    */
   public static String getEscrowAmountFieldForFlags(final boolean in, final boolean gross)
   {
      if (in)
         return gross ? FIELD_ESCROW_IN_GROSS   : FIELD_ESCROW_IN_NET;
      else
         return gross ? FIELD_ESCROW_OUT_GROSS  : FIELD_ESCROW_OUT_NET;
   }

   public static String getEscrowCountFieldForFlags(final boolean in)
   {
      return in ? FIELD_ESCROW_IN_COUNT : FIELD_ESCROW_OUT_COUNT;
   }

   public static String getNumberOfPositionsField(boolean afterRefunds)
   {
      return afterRefunds ? FIELD_NUMBER_OF_SALES_POSITIONS_AFTER_REFUNDS : FIELD_NUMBER_OF_SALES_POSITIONS;
   }

   /**
    * Package-private helpers read only by the addSortFor... methods above.
    */
   static final String getNumberOfSalesPositionsSortForFlags(boolean afterRefunds)
   {
      return afterRefunds ? SORT_NUMBER_OF_SALES_POSITIONS_AFTER_REFUNDS : SORT_NUMBER_OF_SALES_POSITIONS;
   }

   static final String getRefundAmountSortForFlags(boolean gross)
   {
      return gross ? SORT_REFUND_AMOUNT_GROSS  : SORT_REFUND_AMOUNT_NET;
   }

   public static final String getRefundFieldForFlags(boolean gross)
   {
      return ( gross ? FIELD_REFUND_AMOUNT_GROSS : FIELD_REFUND_AMOUNT_NET);
   }

   public static final String getRevenueBeforeDiscountsFieldForFlags(boolean gross)
   {
      return gross ? FIELD_REVENUE_BEFORE_DISCOUNTS_GROSS : FIELD_REVENUE_BEFORE_DISCOUNTS_NET;
   }

   /**
    * Without afterRefund, revenue maps to the plain sales-amount fields, so revenue before refunds
    * and sales amount share one field.
    */
   public static final String getRevenueFieldForFlags(boolean afterRefund, boolean gross)
   {
      if (afterRefund)
         return gross ? FIELD_REVENUE_AFTER_REFUND_GROSS : FIELD_REVENUE_AFTER_REFUND_NET;
      else
         return gross ? FIELD_SALES_AMOUNT_GROSS         : FIELD_SALES_AMOUNT_NET;
   }

   /**
    * Sort counterpart of getRevenueFieldForFlags, with the same choice of flags.
    */
   public static final String getRevenueSortForFlags(boolean afterRefund, boolean gross)
   {
      if (afterRefund)
         return gross ? SORT_REVENUE_AFTER_REFUND_GROSS  : SORT_REVENUE_AFTER_REFUND_NET;
      else
         return gross ? SORT_SALES_AMOUNT_GROSS          : SORT_SALES_AMOUNT_NET;
   }

}
