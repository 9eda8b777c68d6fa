/*
 * Shows one counting protocol, either alone or as part of a ledger transaction, as a passive
 * header plus one summary widget. With the protocol-only constructor, the header is a
 * counting-protocol template. With the transaction constructor, the header renders the transaction
 * through a template chosen by the reference account, and the protocol is present only when the
 * transaction is a `MoneyTransfer`. `setup` must run before display to install the header. The
 * summary widget calls back into this controller as its delegate, which fills the entries from the
 * protocol when there is one.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.CountingProtocol;
import com.n4.framework.metacompany.ledger.MoneyTransfer;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodCashContent;

public class N4CountingProtocolViewController extends ContentViewController
		implements SummaryComponentDelegate
{
	private static final long serialVersionUID = 9217726155167148160L;

	/**
	 * Null for a transaction that is not a money transfer, or for a transfer without a protocol.
	 * In that case the summary stays empty.
	 */
	private CountingProtocol m_countingProtocol;
	/**
	 * When set, this takes priority over the protocol for the header and decides the widget title.
	 */
	private Transaction m_transaction;
	/**
	 * Its reference is part of the transaction header's template name, so it must be non-null
	 * whenever a transaction is given.
	 */
	private PDORef<? extends Account> m_referenceAccount;

	public N4CountingProtocolViewController(CountingProtocol countingProtocol)
	{
		m_countingProtocol = countingProtocol;
		setTitle(I18N.translate("n4.applications.enforePOS.reports.controller.countingProtocolViewController.title"));
	}

	/**
	 * The title is the transaction title even when a counting protocol is found on the transfer.
	 */
	public N4CountingProtocolViewController(Transaction transaction, PDORef<? extends Account> referenceAccount)
	{
		if (transaction instanceof MoneyTransfer)
		{
			m_countingProtocol = ((MoneyTransfer)transaction).getCountingProtocol();
		}
		m_transaction = transaction;
		m_referenceAccount = referenceAccount;
		setTitle(I18N.translate("n4.applications.enforePOS.reports.controller.transactionViewController.title"));
	}

	private void updateHeader()
	{
		final HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.PASSIVE);

		if (m_transaction != null)
		{
			// The template name depends on the reference account, for example
			// "TransactionInReport_" followed by that account's reference. The same transaction
			// can therefore be shown differently depending on which account's report opened it.
			final TemplateConfig<Transaction> config = new TemplateConfig<>(
					"TransactionInReport_" + m_referenceAccount.getRef());
			final Header<Transaction> header = new Header<>();
			header.size = HeaderSize.FLEXIBLE;
			header.value = Bindings.bindConstant(m_transaction);
			header.templateSize = TemplateSize.MEDIUM;
			header.delegate = new HeaderDelegate<Header<Transaction>, Transaction>()
			{
				@Override
				public TemplateConfig<Transaction> getTemplateConfigForValue(Header<Transaction> header, Transaction value)
				{
					return config;
				}
			};
			headerArea.setHeader(header);
		}
		else if (m_countingProtocol != null)
		{
			final DoubleLineWithIdentityImageTemplateValue templateValue = getTemplateValue(m_countingProtocol);
			final TemplateConfig<DoubleLineWithIdentityImageTemplateValue> config = new TemplateConfig<>();
			final Header<DoubleLineWithIdentityImageTemplateValue> header= new Header<>();
			header.size = HeaderSize.FLEXIBLE;
			header.value = Bindings.bindConstant(templateValue);
			header.templateSize = TemplateSize.MEDIUM;
			header.delegate = new HeaderDelegate<Header<DoubleLineWithIdentityImageTemplateValue>, DoubleLineWithIdentityImageTemplateValue>()
			{
				@Override
				public TemplateConfig<DoubleLineWithIdentityImageTemplateValue> getTemplateConfigForValue(Header<DoubleLineWithIdentityImageTemplateValue> header, DoubleLineWithIdentityImageTemplateValue value)
				{
					return config;
				}
			};
			headerArea.setHeader(header);
		}

	}
	@Override
	public Promise<Void, ?> setup()
	{
		updateHeader();
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab lastTab)
	{
		final LightDetailContent content = new LightDetailContent();

		SummaryComponent countingProtocolComponent = new SummaryComponent();
		// This controller supplies the entries through `getSummaryEntries(SummaryComponent)`.
		countingProtocolComponent.delegate = this;
		countingProtocolComponent.identifier = "1";

		final SingleComponentWidget countingProtocolWidget = new SingleComponentWidget();
		countingProtocolWidget.component = countingProtocolComponent;
		// For a transaction, the title states whether a counting protocol exists. Without a
		// transaction, the widget repeats the controller title.
		if (m_transaction != null)
		{
			if (m_countingProtocol != null)
			{
				countingProtocolWidget.title = I18N
						.translate("n4.applications.enforePOS.reports.controller.transactionViewController.section.counting.title");
			}
			else
			{
				countingProtocolWidget.title = I18N
						.translate("n4.applications.enforePOS.reports.controller.transactionViewController.section.notCounted.title");
			}
		}
		else
		{
			countingProtocolWidget.title = this.title;
		}

		final WidgetSection section = new WidgetSection();
		section.widget = countingProtocolWidget;
		content.addSection(section);

		return content;
	}


	//
	// #####################################################################
	// SUMMARY
	// #########################
	//

	protected void getSummaryEntries(String identifier, List<SummaryComponentEntry> entries)
	{
		if (m_countingProtocol != null)
		{
			// The zero placeholder uses the unit of the protocol total, so empty lines are shown
			// in the protocol's own currency.
			String noValue = FormatHelper.formatMoney(Money.zero(m_countingProtocol.getTotal().getUnit()));
			N4PeriodCashContent.getSummaryEntriesForCountingProtocol(m_countingProtocol, entries, noValue);
		}
	}

	/**
	 * Returns an empty array when there is no counting protocol. The identifier is passed through
	 * but not used by the overload above.
	 */
	protected SummaryComponentEntry[] getSummaryEntries(String identifier)
	{
		final List<SummaryComponentEntry> entries = new ArrayList<>();
		getSummaryEntries(identifier, entries);
		return entries.toArray(new SummaryComponentEntry[entries.size()]);
	}

	@Override
	public Promise<com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry[], ?> getSummaryEntries(
			SummaryComponent component)
	{
		return Promise.when(getSummaryEntries(component.identifier));
	}


	//
	// #####################################################################
	// TEMPLATES
	// #########################
	//


	/**
	 * Returns the template value displaying a counting protocol.
	 * 
	 * @param countingProtocol
	 *        the counting protocol
	 * @return the template value
	 */
	public final static DoubleLineWithIdentityImageTemplateValue getTemplateValue(CountingProtocol countingProtocol)
	{
		DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();

		templateValue.setIdentityIcon("countingprotocol");

		templateValue.setPrimaryInfo(FormatHelper.formatLongDateTime(countingProtocol.getCountedOn()));
		templateValue.setSecondaryInfo(N4CoreHelper.nameFromDataObject(countingProtocol.getCountedBy()));
		templateValue.setPrimaryValue(FormatHelper.formatMoney(countingProtocol.getTotal()));
		final Money expected = countingProtocol.getExpectedAmount();
		final Money counted = countingProtocol.getTotal();
		// When the counted total matches the expected amount, no secondary value is set and the
		// row shows only the counted total.
		if (!CompareHelper.strictOrLooseEquals(expected, counted, true))
		{
			// Expected above counted is treated as a shortfall; for example, 100 expected and 90
			// counted takes this branch. Otherwise counted exceeds expected and the difference is
			// shown as an overhang. Both cases are marked red.
			if (expected.compareTo(counted) > 0)
			{
				final Money shortfall = Money.subtractFrom(counted, expected);
				templateValue.setSecondaryValueLabel(
						I18N.translate("n4.applications.enforePOS.reports.controller.countingProtocol.template.shortfall"));
				templateValue.setSecondaryValue(FormatHelper.formatMoney(shortfall));
				templateValue.setSecondaryValueStatusLevel(StatusLevel.RED);
			}
			else
			{
				final Money overhang = Money.subtractFrom(expected, counted);
				templateValue.setSecondaryValueLabel(
						I18N.translate("n4.applications.enforePOS.reports.controller.countingProtocol.template.overhang"));
				templateValue.setSecondaryValue(FormatHelper.formatMoney(overhang));
				templateValue.setSecondaryValueStatusLevel(StatusLevel.RED);
			}
		}
		return templateValue;
	}

}
