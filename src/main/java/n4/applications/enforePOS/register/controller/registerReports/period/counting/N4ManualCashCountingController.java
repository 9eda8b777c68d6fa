/*
 * Guided flow step for entering a counted cash amount by hand. The constructor creates the
 * N4ManualCashCountingCDO and binds it as a constant to the header, and this class serves as the
 * header delegate. getContent binds a money input field in both directions to the CDO's "amount"
 * property. run refreshes the header message and the confirm state from the CDO.
 * handleCompleteFlow passes the entered amount to the ConfirmHandler, or the current balance if
 * nothing was entered and the user agrees.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.counting;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import n4.applications.shared.controller.N4SingleContentGuidedFlowController;

public class N4ManualCashCountingController extends N4SingleContentGuidedFlowController
implements HeaderDelegate<Header<N4ManualCashCountingCDO>, N4ManualCashCountingCDO>, Runnable {

	private static final long serialVersionUID = -3987471464452244140L;

	private N4ManualCashCountingCDO m_cdo;
	/**
	 * Starts false, so confirming is not possible until run has evaluated the CDO.
	 */
	private boolean m_confirmPossible;

	private Currency m_currency;
	private N4CountingHelper.CountMode m_countMode;
	private N4CountingHelper.ConfirmHandler m_confirmHandler;
	private boolean m_isLateCashDrawing;

	public N4ManualCashCountingController(final boolean showExpectedCashAmount, N4CountingHelper.CountMode countMode
			, boolean isLateCashDrawing, final Money currentBalance, final Currency currency
			, N4CountingHelper.ConfirmHandler confirmHandler
			, PDORef<Document> identityImage, final String identityIcon
			, final String primaryText, final String secondaryText){
		super();

        final String title = I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawer.count.title");
        setTitle(title);

		m_cdo = new N4ManualCashCountingCDO(showExpectedCashAmount, currentBalance, identityImage, identityIcon, primaryText, secondaryText);
		m_countMode = countMode;
		m_isLateCashDrawing = isLateCashDrawing;
		m_currency = currency;
		m_confirmHandler = confirmHandler;

		final HeaderArea countingHeaderArea = getHeaderArea();
		countingHeaderArea.setStyle(HeaderStyle.ACTIVE);

		final Header<N4ManualCashCountingCDO> headerDefinition = new Header<N4ManualCashCountingCDO>();
		headerDefinition.size = HeaderSize.FLEXIBLE;
		headerDefinition.templateSize = TemplateSize.MEDIUM;
		// The header value is the CDO itself, bound as a constant because m_cdo is assigned only
		// here; the header's display comes from the CDO's getTemplateValue.
		headerDefinition.value = Bindings.bindConstant(m_cdo);
		headerDefinition.delegate = this;
		countingHeaderArea.setHeader(headerDefinition);
	}

	@Override
	public String getConfirmLabel() {
		return N4CountingHelper.getConfirmButtonLabel(m_countMode);
	}

	@Override
	public boolean isConfirmPossible() {
		return m_confirmPossible;
	}

	@Override
	protected GuidedFlowContent getContent(ContentUICapabilities capabilities) {

		final DetailContent detailContent = new DetailContent();
		final InputSection section = new InputSection();
		final InputFieldSet fieldSet = new InputFieldSet();

		MoneyInputField moneyInputField = new MoneyInputField();
		moneyInputField.label = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.amount.label");
		// The bidirectional binding writes each edit into the CDO's amount property, which
		// triggers the CDO's change handling.
		moneyInputField.binding = Bindings.bidiBind(m_cdo, "amount");
		moneyInputField.numericInputMode = NumericInputMode.ACCOUNTING;
		moneyInputField.defaultCurrency = m_currency;

		// The footer shows the expected balance as constant text, formatted once when the content
		// is built.
		fieldSet.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.info", I18N.asParameterMap("amount", FormatHelper.formatMoney(m_cdo.getCurrentBalance()))))));

		fieldSet.addField(moneyInputField);
		section.addFieldSet(fieldSet);
		detailContent.addSection(section);

		return detailContent;
	}

	@Override
	public void run() {
		N4CountingHelper.handleAmountChanged(m_cdo.getShowExpectedCashAmount(),m_countMode, m_isLateCashDrawing, getHeaderArea(), m_cdo.getCurrentBalance(), m_cdo.getAmount(), false);

		final boolean wasConfirmPossible = m_confirmPossible;
		// An amount is required only in COUNT mode; actions are invalidated only when the confirm
		// state actually flips.
		m_confirmPossible = m_cdo.isValid(m_countMode == N4CountingHelper.CountMode.COUNT);
		if (wasConfirmPossible != m_confirmPossible) {
			invalidateActions();
		}
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		// The null check is taken once, before the popup, and reused below to pick which amount is
		// confirmed.
		final boolean isAmountNull = m_cdo.getAmount() == null;
		return N4CountingHelper.askForUseCurrentBalance(getAction(), m_countMode, isAmountNull , m_cdo.getCurrentBalance())
				.then(result -> {
					// Only a true answer reaches the handler. With no amount entered the current
					// balance is confirmed in its place, and both entry lists are passed as null.
					// A false answer, or a missing handler, is returned unchanged.
					if(Boolean.TRUE.equals(result) && m_confirmHandler != null) {
						return m_confirmHandler.confirm(isAmountNull ? m_cdo.getCurrentBalance() : m_cdo.getAmount()
								, null
								, null);
					}
					return result;
				}, Promise.emptyFailureHandler());
	}
}
