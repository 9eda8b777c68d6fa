/*
 * Builds the cash part of a register period report: one summary section per booking period,
 * followed by one section per counting protocol of that period. updateContent stores the main
 * period and any extra periods; internalUpdateContent then lays out the sections, each tagged with
 * a widget ID that encodes which period and which counting it shows. getSummaryEntries later
 * receives such an ID, parses it back into a period and a section kind, and fills the rows: start
 * balance, sales, refunds, cash in and out, tips, closing or counted balance with shortfall or
 * overhang, and late drawings. For a counting section, the static
 * getSummaryEntriesForCountingProtocol lists coins, then bills, with subtotals and the counted
 * total.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodMoneyKPI;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.CountingProtocol;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.metacompany.ledger.LateCashDrawingInformation;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Calendar;
import java.util.List;

import n4.applications.enforePOS.register.controller.registerReports.period.counting.CurrencySplitData;

/**
 * Holds the periods shown between updateContent and later entry requests, so the widget IDs
 * created in internalUpdateContent can be resolved against the same objects in getSummaryEntries.
 */
public class N4PeriodCashContent extends N4PeriodSummaryContent
{
	/**
	 * Widget ID of a period's summary section, used as-is for the main period.
	 */
	private static final String	WIDGETID_CASH_SUMMARY	= "SUMMARY";

	/**
	 * Prefix of a counting section ID; the protocol's index in the period's counted balances is
	 * appended, e.g. "COUNTING_#2".
	 */
	private static final String	WIDGETID_CASH_COUNTING	= "COUNTING_#";

	/**
	 * Prefix for sections of additional periods: "ADD_#" + period index + "#" + the plain ID, e.g.
	 * "ADD_#1#SUMMARY" or "ADD_#0#COUNTING_#3".
	 */
	private static final String	WIDGETID_ADDITIONAL		= "ADD_#";

	/**
	 * Main period; may be null, in which case only the additional periods get sections.
	 */
	private BookingPeriod		m_period;

	/**
	 * Extra periods shown after the main one; a non-null, non-empty list switches on multi-period
	 * mode, which adds dates to the section titles.
	 */
	private List<BookingPeriod>	m_additionalPeriods;

	/**
	 * Both fields are assigned before the inherited refresh runs, because the section builder and
	 * getSummaryEntries in this class read them rather than taking parameters.
	 */
	public void updateContent( BookingPeriod period, List<BookingPeriod> additionalPeriods )
	{
		m_period = period;
		m_additionalPeriods = additionalPeriods;

		updateContent();
	}

	/**
	 * In multi-period mode the title gets a separator and the period's time span, so several
	 * "cash" sections can be told apart. The start falls back to the creation date when no start
	 * date is set. An open period with no closed date shows only its start, not a range.
	 */
	private static final String getSummaryTitle( String baseTitle, BookingPeriod period, boolean isMultiPeriodMode )
	{
		String title = baseTitle;
		if( isMultiPeriodMode )
		{
			DateTime dateTo = period.getClosedDate();
			DateTime dateFrom = period.getStartDate();
			if( dateFrom == null )
				dateFrom = period.getCreatedOn();
			String dateText;
			if( dateTo != null )
				dateText = N4TemplateConversionHelper.toShortDateTimeRange( dateFrom, dateTo );
			else
				dateText = FormatHelper.formatShortDateTime( dateFrom );
			title += N4TemplateConversionHelper.separator() + dateText;
		}
		return title;
	}

	/**
	 * A periodIdx of -1 marks the main period and yields unprefixed IDs; zero or more yields
	 * "ADD_#<idx>#" IDs, so getSummaryEntries can find the right list entry.
	 */
	private void addSection( int periodIdx, String title, BookingPeriod period, boolean isMultiPeriodMode )
	{
		String summaryTitle = getSummaryTitle( title, period, isMultiPeriodMode );
		// The index goes between the two '#' characters; getSummaryEntries relies on this exact
		// layout when it parses the ID.
		String widgetID = periodIdx >= 0 ? WIDGETID_ADDITIONAL + String.valueOf( periodIdx ) + "#" + WIDGETID_CASH_SUMMARY : WIDGETID_CASH_SUMMARY;
		addSection( createWidgetSection( widgetID, summaryTitle ) );

		DataList<CountingProtocol> countedBalances = period.getCountedBalances();
		// add each counting protocol as an additional section, in reverse order
		for( int counting = countedBalances.size() - 1; counting >= 0; counting-- )
		{
			// The loop runs backwards through the list, but the ID below keeps the protocol's real
			// list index, so lookups in getSummaryEntries stay correct whatever the display order.
			CountingProtocol protocol = countedBalances.get( counting );

			DateTime date = protocol.getCountedOn();
			DateTime dateNow = new DateTime();
			String dateText;

			Calendar dateCal = date.toCalendar();
			Calendar dateNowCal = dateNow.toCalendar();

			// A count made on today's calendar date shows only its time; day, month and year must
			// all match, so the same day in another month still shows the full date.
			if( ( dateCal.get( Calendar.DAY_OF_MONTH ) == dateNowCal.get( Calendar.DAY_OF_MONTH ) ) && ( dateCal.get( Calendar.MONTH ) == dateNowCal.get( Calendar.MONTH ) )
					&& ( dateCal.get( Calendar.YEAR ) == dateNowCal.get( Calendar.YEAR ) ) )
				dateText = FormatHelper.formatShortDateTimeNoDate( date );
			else
				dateText = FormatHelper.formatShortDateTime( date );

			String countedByText = N4CoreHelper.nameFromDataObject( protocol.getCountedBy() );

			String title2;
			// A protocol linked to a late cash drawing gets a different title that also states the
			// drawn amount.
			if( protocol.getLateCashDrawing() != null )
			{
				// get the amount of the drawing from the period's late cash drawings
				LateCashDrawingInformation lateCashDrawing = period.getLateCashDrawings().getByID( protocol.getLateCashDrawing().getID() );

				String amountEntry = FormatHelper.formatMoney( lateCashDrawing.getAmount() );

				title2 = I18N.translateWithParams( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.drawing.section.title",
						I18N.asParameterMap( "from", countedByText, "date", dateText, "amount", amountEntry ) );
			}
			else
				title2 = I18N.translateWithParams( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.title",
						I18N.asParameterMap( "from", countedByText, "date", dateText ) );

			// The protocol index is appended to the counting prefix, and the additional-period
			// prefix is added in front when this is not the main period.
			String countingID = WIDGETID_CASH_COUNTING + String.valueOf( counting );
			String widgetID2 = periodIdx >= 0 ? WIDGETID_ADDITIONAL + String.valueOf( periodIdx ) + "#" + countingID : countingID;
			addSection( createWidgetSection( widgetID2, title2 ) );
		}
	}

	/**
	 * The main period is laid out first under the same translated title as every additional
	 * period. Additional periods follow in list order with indexes 0, 1, 2, which become part of
	 * their widget IDs.
	 */
	@Override
	protected void internalUpdateContent()
	{
		boolean isMultiPeriodMode = m_additionalPeriods != null && m_additionalPeriods.size() > 0;

		String title = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.title" );

		if( m_period != null )
			addSection( -1, title, m_period, isMultiPeriodMode );

		if( isMultiPeriodMode )
		{
			int cntPeriods = m_additionalPeriods.size();
			for( int periodIndex = 0; periodIndex < cntPeriods; periodIndex++ )
				addSection( periodIndex, title, m_additionalPeriods.get( periodIndex ), isMultiPeriodMode );
		}
	}

	/**
	 * Prefers the currency's own denomination label for this coin or bill value, if the split data
	 * has one, and falls back to the formatted money amount otherwise.
	 */
	private static final String getDenominationLabel( CountingProtocolEntry entry, CurrencySplitData[] currencySplitDataArr )
	{
		Money denomination = entry.getDenomination();

		String splitData = CurrencySplitData.getCurrencySplitDataLabel( currencySplitDataArr, entry.getIsCoin(), denomination.getAmount() );
		if( splitData == null )
			splitData = FormatHelper.formatMoney( denomination );
		return splitData;
	}

	/**
	 * Fills the rows of one section. widgetId is one of the IDs built in addSection: an "ADD_#"
	 * prefix selects an additional period by index, and anything else means the main period. The
	 * rest of the ID, "SUMMARY" or "COUNTING_#n", then picks between the period summary and a
	 * single counting protocol.
	 */
	@Override
	protected void getSummaryEntries( String widgetId, List<SummaryComponentEntry> entries )
	{
		N4PeriodViewController.N4PeriodViewContentController contentController = getPeriodViewContentController();
		// The zero amount and its formatted text stand in for every missing money value below, so
		// rows never show an empty amount.
		Money zeroMoney = contentController.getZeroMoney();
		String zeroMoneyFormat = FormatHelper.formatMoney( zeroMoney );

		BookingPeriod bookingPeriod = null;
		String widgetIdLocal = widgetId;
		if( widgetId.startsWith( WIDGETID_ADDITIONAL ) )
		{
			// The search starts after "ADD_#" (5 characters) to find the '#' closing the index.
			// For "ADD_#12#COUNTING_#0", pos is 7, the index is "12" and the local ID is
			// "COUNTING_#0".
			int pos = widgetId.indexOf( '#', WIDGETID_ADDITIONAL.length() );
			int indexPeriod = Integer.valueOf( widgetId.substring( WIDGETID_ADDITIONAL.length(), pos ) );
			bookingPeriod = m_additionalPeriods.get( indexPeriod );
			widgetIdLocal = widgetId.substring( pos + 1 );
		}
		else
			bookingPeriod = m_period;

		if( WIDGETID_CASH_SUMMARY.equals( widgetIdLocal ) )
		{
			BookingPeriodStatusType periodState = StatusHelper.toStatusType( bookingPeriod.getStatus() );

			boolean isExpectedCashVisible = false;

			// Expected amounts are always shown in administration mode and for periods in
			// reconciliation or closed. NEW and OPEN periods follow the controller's
			// show-expected-cash setting, and any other state shows them.
			if( getPeriodViewContentController().isAdministrationMode() || periodState == BookingPeriodStatusType.IN_RECONCILIATION
					|| periodState == BookingPeriodStatusType.CLOSED )
				isExpectedCashVisible = true;
			else
				isExpectedCashVisible = periodState == BookingPeriodStatusType.NEW || periodState == BookingPeriodStatusType.OPEN ? contentController.getShowExpectedCashAmount() : true;

			// Without a money KPI every cash figure stays zero, but the rows are still produced.
			BookingPeriodMoneyKPI kpi = bookingPeriod.getKpi() instanceof BookingPeriodMoneyKPI ? (BookingPeriodMoneyKPI)bookingPeriod.getKpi() : null;

			Money paymentIn = zeroMoney;
			Money paymentOut = zeroMoney;
			Money expenseOut = zeroMoney;
			Money transferOut = zeroMoney;
			Money transferIn = zeroMoney;
			Money tipIn = zeroMoney;
			String cashCode = PaymentMethod.CASH.name();
			Money cashIn = null;
			Money cashOut = null;
			Money cashSales = null;
			Money cashRefunds = null;
			if( kpi != null )
			{
				// On-account movements are read from the same KPI maps under the cash payment
				// method's name, and a missing key counts as zero.
				Money onAccountOut = kpi.getOnAccountOut().get( cashCode ) != null ? kpi.getOnAccountOut().get( cashCode ) : zeroMoney;
				Money onAccountIn = kpi.getOnAccountIn().get( cashCode ) != null ? kpi.getOnAccountIn().get( cashCode ) : zeroMoney;
				// Cash sales are cash payments in plus cash on-account payments in; refunds are
				// built the same way from the outgoing maps. Example: 100 paid in plus 20 on
				// account gives 120 as cash sales.
				paymentIn = getSumInMap( kpi.getPaymentIn(), cashCode, zeroMoney );
				paymentIn = Money.addTo( paymentIn, onAccountIn );
				paymentOut = getSumInMap( kpi.getPaymentOut(), cashCode, zeroMoney );
				paymentOut = Money.addTo( paymentOut, onAccountOut );

				expenseOut = getSumInMap( kpi.getExpenseOut(), cashCode, zeroMoney );

				// Cash out includes cash expenses: transfers out of 30 plus expenses of 10 show as
				// 40 under cash out.
				transferOut = getCashInMap( kpi.getTransferOut(), zeroMoney );
				transferOut = Money.addTo( transferOut, expenseOut );

				transferIn = getCashInMap( kpi.getTransferIn(), zeroMoney );

				tipIn = kpi.getTipIn().get( cashCode ) != null ? kpi.getTipIn().get( cashCode ) : zeroMoney;

				cashSales = paymentIn;
				cashRefunds = paymentOut;
				cashIn = transferIn;
				cashOut = transferOut;
			}
			else
			{
				cashSales = zeroMoney;
				cashRefunds = zeroMoney;
				cashIn = zeroMoney;
				cashOut = zeroMoney;
			}

			SummaryComponentEntry entry;
			// Start balance, sales and refunds are expected figures, so they are hidden whenever
			// expected cash is hidden; cash in and cash out below are always listed.
			if( isExpectedCashVisible )
			{
				entry = new SummaryComponentEntry(
						null,
						I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.startBalance" ),
						null,
						bookingPeriod.getStartBalance() != null ? FormatHelper.formatMoney( bookingPeriod.getStartBalance() ) : zeroMoneyFormat,
						StatusLevel.NONE,
						SummaryEntryStrength.NORMAL,
						false );
				entries.add( entry );

				entries.add( new SummaryComponentEntry(
						null,
						I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.cashSales" ),
						null,
						FormatHelper.formatMoney( cashSales ),
						StatusLevel.NONE,
						SummaryEntryStrength.NORMAL,
						false ) );

				entries.add( new SummaryComponentEntry(
						null,
						I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.cashRefunds" ),
						null,
						FormatHelper.formatMoney( cashRefunds ),
						StatusLevel.NONE,
						SummaryEntryStrength.NORMAL,
						false ) );
			}

			// cash in
			entry = new SummaryComponentEntry(
					null,
					I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.cashIn" ),
					null,
					FormatHelper.formatMoney( cashIn ),
					StatusLevel.NONE,
					SummaryEntryStrength.NORMAL,
					false );
			entries.add( entry );

			// cash out
			entry = new SummaryComponentEntry(
					null,
					I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.cashOut" ),
					null,
					FormatHelper.formatMoney( cashOut ),
					StatusLevel.NONE,
					SummaryEntryStrength.NORMAL,
					false );
			entries.add( entry );

			// The tip row appears only when some cash tip was recorded.
			if( Money.isNotZero( tipIn ) )
			{
				// tip
				entry = new SummaryComponentEntry(
						null,
						I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.tip" ),
						null,
						FormatHelper.formatMoney( tipIn ),
						StatusLevel.NONE,
						SummaryEntryStrength.NORMAL,
						false );
				entries.add( entry );
			}

			periodState = StatusHelper.toStatusType( bookingPeriod.getStatus() );
			// Only reconciled or closed periods compare the counted cash with the book balance;
			// open periods just show the running balance, if expected cash is visible.
			if( periodState == BookingPeriodStatusType.IN_RECONCILIATION || periodState == BookingPeriodStatusType.CLOSED )
			{
				Money closingBalance = bookingPeriod.getClosingBalance();

				// get the last counting protocol of the period
				Money currentBalance = bookingPeriod.getCurrentBalance();
				// The last counting protocol is fetched against the current balance, and its total
				// is compared with that same balance.
				CountingProtocol protocol = N4PeriodViewController.N4PeriodViewContentController.getLastCountingProtocolFromPeriod( bookingPeriod, currentBalance, true );

				Money countedBalance = null;
				Money deltaBalance = null;
				if( protocol != null )
				{
					Money totalAmount = protocol.getTotal();
					if( totalAmount != null )
					{
						countedBalance = totalAmount;
						// The delta stays null when there is no protocol or no total, and the next
						// check then treats it like a zero delta.
						deltaBalance = Money.subtractFrom( currentBalance, totalAmount );
					}
				}

				// With no difference the closing balance is shown. Otherwise the counted amount is
				// shown, followed by a red shortfall or overhang row.
				if( !( Money.isNotZero( deltaBalance ) ) ) // no delta
				{
					entry = new SummaryComponentEntry(
							null,
							I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.closedBalance" ),
							null,
							closingBalance != null ? FormatHelper.formatMoney( closingBalance ) : zeroMoneyFormat,
							StatusLevel.NONE,
							SummaryEntryStrength.EMPHASISED,
							false );
					entries.add( entry );
				}
				else
				{
					entry = new SummaryComponentEntry(
							null,
							I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.countedBalance" ),
							null,
							countedBalance != null ? FormatHelper.formatMoney( countedBalance ) : zeroMoneyFormat,
							StatusLevel.NONE,
							SummaryEntryStrength.EMPHASISED,
							false );
					entries.add( entry );

					String shortFallText = null;
					// A negative delta is labelled as shortfall and negated, so the row always
					// shows a positive amount; any other non-zero delta is an overhang.
					if( deltaBalance.isNegative() )
					{
						shortFallText = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.shortfall" );
						deltaBalance = deltaBalance.negate();
					}
					else
						shortFallText = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.overhang" );

					entry = new SummaryComponentEntry(
							null,
							shortFallText,
							null,
							deltaBalance != null ? FormatHelper.formatMoney( deltaBalance ) : zeroMoneyFormat,
							StatusLevel.RED,
							SummaryEntryStrength.EMPHASISED,
							false );
					entries.add( entry );
				}

				// entries for late cash drawings
				if( bookingPeriod.getLateCashDrawings().size() > 0 )
				{
					// The sum starts as null and is built up with Money.addTo; if it is still null
					// afterwards, the zero text is shown.
					Money totalDrawings = null;
					for( LateCashDrawingInformation lateCashDrawing : bookingPeriod.getLateCashDrawings() )
					{
						totalDrawings = Money.addTo( lateCashDrawing.getAmount(), totalDrawings );
					}
					entry = new SummaryComponentEntry(
							null,
							I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.drawingsAfterClose" ),
							null,
							totalDrawings != null ? FormatHelper.formatMoney( totalDrawings ) : zeroMoneyFormat,
							StatusLevel.NONE,
							SummaryEntryStrength.EMPHASISED,
							false );
					entries.add( entry );

					Money balance = bookingPeriod.getCurrentBalance();
					entry = new SummaryComponentEntry(
							null,
							I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.balanceAfterCloseAndDrawings" ),
							null,
							balance != null ? FormatHelper.formatMoney( balance ) : zeroMoneyFormat,
							StatusLevel.NONE,
							SummaryEntryStrength.EMPHASISED,
							false );
					entries.add( entry );
				}
			}
			else
			{
				if( isExpectedCashVisible )
				{
					Money currentBalance = bookingPeriod.getCurrentBalance();
					entry = new SummaryComponentEntry(
							null,
							I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.cash.section.currentBalance" ),
							null,
							currentBalance != null ? FormatHelper.formatMoney( currentBalance ) : zeroMoneyFormat,
							StatusLevel.NONE,
							SummaryEntryStrength.EMPHASISED,
							false );
					entries.add( entry );
				}
			}
		}
		else
			if( widgetIdLocal.startsWith( WIDGETID_CASH_COUNTING ) )
			{
				// The text after "COUNTING_#" (10 characters) is the protocol's index in the
				// resolved period's counted balances, as written by addSection.
				int indexCounting = Integer.valueOf( widgetIdLocal.substring( WIDGETID_CASH_COUNTING.length() ) );
				DataList<CountingProtocol> countings = bookingPeriod.getCountedBalances();

				CountingProtocol protocol = countings.get( indexCounting );
				getSummaryEntriesForCountingProtocol( protocol, entries, zeroMoneyFormat );
			}
	}

	/**
	 * Public and static so a counting protocol can be listed without a period view; it reads only
	 * the protocol and appends to entries. The expected, counted and difference rows come first,
	 * then coin rows with a coin subtotal, bill rows with a bill subtotal, and finally the counted
	 * total.
	 */
	public static final void getSummaryEntriesForCountingProtocol( CountingProtocol protocol, List<SummaryComponentEntry> entries, String zeroMoneyFormat )
	{
		Money totalAmount = protocol.getTotal();
		// The currency unit of the counted total decides which denomination labels are used;
		// without a total, or with a unit that is not a Currency, plain money amounts are used
		// instead.
		AccountingUnit currencyUnit = totalAmount != null ? totalAmount.getUnit() : null;

		// add short fall / over hang
		Money currentBalance = protocol.getExpectedAmount();

		SummaryComponentEntry entry;
		// The three comparison rows appear only when both the expected amount and the total exist
		// and they differ; a count that matches adds no comparison rows.
		if( currentBalance != null )
		{
			Money deltaBalance = null;
			Money countedBalance = protocol.getTotal();

			if( countedBalance != null )
			{
				deltaBalance = Money.subtractFrom( currentBalance, countedBalance );
				if( !deltaBalance.isZero() )
				{
					entry = new SummaryComponentEntry(
							null,
							I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.currentBalance" ),
							null,
							FormatHelper.formatMoney( currentBalance ),
							StatusLevel.NONE,
							SummaryEntryStrength.EMPHASISED,
							false );
					entries.add( entry );

					entry = new SummaryComponentEntry(
							null,
							I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.countedBalance" ),
							null,
							FormatHelper.formatMoney( countedBalance ),
							StatusLevel.NONE,
							SummaryEntryStrength.EMPHASISED,
							false );
					entries.add( entry );

					// A negative difference is shown as a shortfall with its sign removed; a
					// positive one is shown as an overhang. Both are marked red.
					if( deltaBalance.isNegative() )
					{
						entries.add( new SummaryComponentEntry(
								null,
								I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.shortfall" ),
								null,
								FormatHelper.formatMoney( deltaBalance.negate() ),
								StatusLevel.RED,
								SummaryEntryStrength.EMPHASISED,
								false ) );
					}
					else
					{
						entries.add( new SummaryComponentEntry(
								null,
								I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.overhang" ),
								null,
								FormatHelper.formatMoney( deltaBalance ),
								StatusLevel.RED,
								SummaryEntryStrength.EMPHASISED,
								false ) );
					}
				}
			}
		}

		CurrencySplitData[] currencySplitDataArr = null;
		if( currencyUnit instanceof Currency )
			currencySplitDataArr = CurrencySplitData.getCurrencyData( (Currency)currencyUnit );

		DataList<CountingProtocolEntry> countingEntries = protocol.getEntries();

		Money coinsTotal = null;

		// add the coins first
		for( CountingProtocolEntry countingEntry : countingEntries )
		{
			// Only entries explicitly flagged as coins go here; entries whose coin flag is null
			// are listed with the bills in the second loop.
			if( Boolean.TRUE.equals( countingEntry.getIsCoin() ) )
			{
				Long countValue = countingEntry.getCount();

				long count = 0;
				if( countValue != null )
					count = countValue;

				// Denominations with a null or zero count are left out, so the list shows only
				// what was actually counted.
				if( count > 0 )
				{
					String entryText = I18N.translateWithParams( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.entry",
							I18N.asParameterMap(
									"count",
									String.valueOf( count ),
									"denomination",
									getDenominationLabel( countingEntry, currencySplitDataArr ) ) );

					// The line amount is denomination times count, e.g. 3 coins of 2.00 give 6.00,
					// and it is added to the running coin subtotal.
					Money coinValue = countingEntry.getDenomination().multiply( countValue );
					coinsTotal = Money.addTo( coinValue, coinsTotal );
					entry = new SummaryComponentEntry(
							null,
							entryText,
							null,
							FormatHelper.formatMoney( coinValue ),
							StatusLevel.NONE,
							SummaryEntryStrength.NORMAL,
							false );
					entries.add( entry );
				}
			}
		}

		// The subtotal starts as null and is set by the first counted coin, so the coins row
		// appears only if at least one coin line was added.
		if( coinsTotal != null )
		{
			entry = new SummaryComponentEntry(
					null,
					I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.coins" ),
					null,
					FormatHelper.formatMoney( coinsTotal ),
					StatusLevel.NONE,
					SummaryEntryStrength.EMPHASISED,
					false );
			entries.add( entry );
		}

		// add the bills
		Money billsTotal = null;
		for( CountingProtocolEntry countingEntry : countingEntries )
		{
			// Everything not flagged as a coin counts as a bill here, including entries whose coin
			// flag is null.
			if( !Boolean.TRUE.equals( countingEntry.getIsCoin() ) )
			{
				Long countValue = countingEntry.getCount();

				long count = 0;
				if( countValue != null )
					count = countValue;

				if( count > 0 )
				{
					String entryText = I18N.translateWithParams( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.entry",
							I18N.asParameterMap(
									"count",
									String.valueOf( count ),
									"denomination",
									getDenominationLabel( countingEntry, currencySplitDataArr ) ) );

					Money billValue = countingEntry.getDenomination().multiply( countValue );
					billsTotal = Money.addTo( billValue, billsTotal );
					entry = new SummaryComponentEntry(
							null,
							entryText,
							null,
							FormatHelper.formatMoney( billValue ),
							StatusLevel.NONE,
							SummaryEntryStrength.NORMAL,
							false );
					entries.add( entry );
				}
			}
		}

		// As with coins, the bills subtotal row appears only when at least one bill line had a
		// positive count.
		if( billsTotal != null )
		{
			entry = new SummaryComponentEntry(
					null,
					I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.bills" ),
					null,
					FormatHelper.formatMoney( billsTotal ),
					StatusLevel.NONE,
					SummaryEntryStrength.EMPHASISED,
					false );
			entries.add( entry );
		}

		// The last row is the protocol's own total, not the sum of the coin and bill subtotals,
		// and it falls back to the zero text when no total is set.
		entry = new SummaryComponentEntry(
				null,
				I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.cash.count.section.amount" ),
				null,
				totalAmount != null ? FormatHelper.formatMoney( totalAmount ) : zeroMoneyFormat,
				StatusLevel.NONE,
				SummaryEntryStrength.EMPHASISED,
				false );
		entries.add( entry );
	}
}
