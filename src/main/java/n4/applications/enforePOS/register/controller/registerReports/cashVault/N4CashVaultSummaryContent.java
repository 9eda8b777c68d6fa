/*
 * Shows a cash account's state for one booking period as one or two summary widgets.
 * updateContent(cashVault, period) stores the account, picks the period's last counted protocol
 * and its system counting protocol, and then rebuilds the sections. A denomination section is
 * added only when a system protocol exists, followed by a summary section titled with the last
 * count's date and counter, or with a never-counted label. Each widget's SummaryComponent calls
 * back into this class as its delegate, and the component's identifier decides which entries are
 * built, synchronously, before being passed to Promise.when.
 */
package n4.applications.enforePOS.register.controller.registerReports.cashVault;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CountingProtocol;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodCashContent;

public class N4CashVaultSummaryContent extends LightDetailContent implements SummaryComponentDelegate {

	/**
	 * Used both as the component identifier and as the key that getSummaryEntries matches to build
	 * denomination entries.
	 */
	private static final String WIDGETID_DENOMINATION = "DENOMINATION";

	private static final String WIDGETID_SUMMARY = "SUMMARY";

	/**
	 * Dereferenced in getSummaryEntries for its currency, so updateContent(cashVault, period) must
	 * set a non-null account before any component asks for entries.
	 */
	private CashAccount m_cashVault;

	private BookingPeriod m_period;

	/**
	 * The last element of the period's counted balances; null when the period is null or has no
	 * counts.
	 */
	private CountingProtocol m_lastCountedProtocol;

	private CountingProtocol m_systemCountedProtocol;

	/**
	 * The component's delegate is this content and its identifier is the widget id, so its entries
	 * later come from getSummaryEntries(forComponent).
	 */
	protected WidgetSection createWidgetSection(String widgetIdentifier, String label) {
		SummaryComponent summaryComponent = new SummaryComponent();
		summaryComponent.delegate = this;
		summaryComponent.identifier = widgetIdentifier;

		SingleComponentWidget summaryComponentWidget = new SingleComponentWidget();
		summaryComponentWidget.component = summaryComponent;
		summaryComponentWidget.title = label;

		WidgetSection section = new WidgetSection();
		section.widget = summaryComponentWidget;
		return section;
	}

	/**
	 * Removes index 0 until no section is left, so repeated refreshes don't stack duplicate
	 * sections; the rebuild reads the cached fields, so the two-argument overload must have run
	 * first.
	 */
	public void updateContent() {
		while (this.getSections().size() > 0 ) {
			this.removeSection(0);
		}
		internalUpdateContent();
	}

	public void updateContent(CashAccount cashVault, BookingPeriod period) {
		m_cashVault = cashVault;
		m_period = period;
		// Both are cleared first so protocols from an earlier period don't survive when the new
		// period is null or has no counts.
		m_lastCountedProtocol = null;
		m_systemCountedProtocol = null;
		if(null != m_period) {
			DataList<CountingProtocol> protocols = m_period.getCountedBalances();
			if(protocols.size() > 0 ) {
				// The last entry of the list is treated as the most recent count.
				m_lastCountedProtocol = protocols.get(protocols.size() - 1);
			}
			m_systemCountedProtocol = m_period.getSystemCountingProtocol();
		}
		updateContent();
	}

	protected void internalUpdateContent() {
		// add extra section for denomination
		if(null != m_systemCountedProtocol) {
			String denominationLabel = I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.summary.denomination");
			WidgetSection denominationSection = this.createWidgetSection(WIDGETID_DENOMINATION, denominationLabel);
			this.addSection(denominationSection);
		}

		// add default section
		String summaryLabel;
		if(null != m_lastCountedProtocol) {
			String countedByName = N4CoreHelper.nameFromDataObject(m_lastCountedProtocol.getCountedBy());
			// The title carries the count's short date-time and the counter's name as the "date"
			// and "from" parameters.
			summaryLabel = I18N.translateWithParams("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.summary.lastCounted", I18N.asParameterMap("date", FormatHelper.formatShortDateTime(m_lastCountedProtocol.getCountedOn()), "from", countedByName));
		} else {
			summaryLabel = I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.summary.neverCounted");
		}
		WidgetSection section = this.createWidgetSection(WIDGETID_SUMMARY, summaryLabel);
		this.addSection(section);

	}

	protected void getSummaryEntries(final String widgetIdentifier, final List<SummaryComponentEntry> summaryEntries) {

		// A formatted zero in the vault's currency, shown wherever an amount is missing.
		String none = FormatHelper.formatMoney(Money.zero(m_cashVault.getCurrency()));

		if(WIDGETID_SUMMARY.equals(widgetIdentifier)) {
			// get last counted
			if(null != m_lastCountedProtocol && m_lastCountedProtocol.getExpectedAmount() != null) {

				Money expectedAmount = m_lastCountedProtocol.getExpectedAmount();
				Money countedAmount = m_lastCountedProtocol.getTotal();

				SummaryComponentEntry expectedEntry = new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.summary.lastCounted.expected"), null, (expectedAmount != null ? FormatHelper.formatMoney(expectedAmount) : none), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false);
				summaryEntries.add(expectedEntry);

				SummaryComponentEntry countedEntry = new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.summary.lastCounted.balance"), null, (countedAmount != null ? FormatHelper.formatMoney(countedAmount) : none), StatusLevel.NONE, SummaryEntryStrength.NORMAL, false);
				summaryEntries.add(countedEntry);

				// A third, red and emphasised entry appears only when a counted total exists and
				// differs from the expected amount; for example, expected 100.00 with counted
				// 95.00 takes the shortfall branch, while counted 105.00 takes the overhand
				// branch.
				if(countedAmount != null && !CompareHelper.strictOrLooseEquals(expectedAmount, countedAmount, true) ) {
					// red info
					if(expectedAmount.compareTo(countedAmount) > 0) {
						// Kasse offen
						Money diff = Money.subtractFrom(countedAmount, expectedAmount);
						SummaryComponentEntry balance = new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.summary.lastCountedBalance.shortfall"), null, FormatHelper.formatMoney(diff), StatusLevel.RED, SummaryEntryStrength.EMPHASISED, false);
						summaryEntries.add(balance);
					} else {
						// Überhand
						Money diff = Money.subtractFrom(expectedAmount, countedAmount);
						SummaryComponentEntry balance = new SummaryComponentEntry(null, I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.summary.lastCountedBalance.overhand"), null, FormatHelper.formatMoney(diff), StatusLevel.RED, SummaryEntryStrength.EMPHASISED, false);
						summaryEntries.add(balance);
					}

				}
			}
		}
		// Checked separately from the summary id, so an identifier matching neither adds no
		// entries.
		if(WIDGETID_DENOMINATION.equals(widgetIdentifier)) {
			// add system counted
			if(null != m_systemCountedProtocol) {
				// Builds the denomination rows through the period report's shared helper, with the
				// formatted zero as its fallback text.
				N4PeriodCashContent.getSummaryEntriesForCountingProtocol(m_systemCountedProtocol, summaryEntries, none);
			}
		}
	}

	/**
	 * Collects into a list and copies it into an array; an unknown identifier gives an empty
	 * array.
	 */
	protected SummaryComponentEntry[] getSummaryEntries(String identifier) {
		List<SummaryComponentEntry> summaryEntries = new ArrayList<>();
		getSummaryEntries(identifier, summaryEntries);
		return summaryEntries.toArray(new SummaryComponentEntry[summaryEntries.size()]);
	}

	@Override
	public Promise<SummaryComponentEntry[], ?> getSummaryEntries(SummaryComponent forComponent) {
		// The entries are computed before Promise.when is called, so the component receives them
		// in the returned promise.
		return Promise.when(getSummaryEntries(forComponent.identifier));
	}

}
