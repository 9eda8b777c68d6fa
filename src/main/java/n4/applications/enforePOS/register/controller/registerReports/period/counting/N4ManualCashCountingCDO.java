/*
 * Editable model behind the manual cash count holds the counted amount, the expected balance and
 * the header's identity texts, and renders them as a three-line header value. The object listens
 * to its own change events: setting the amount recomputes its validity and then calls the optional
 * change handler, so the owning screen can react to each edit. Cloning is refused.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.counting;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

public class N4ManualCashCountingCDO extends N4Object implements N4TemplateConvertAPIGetTemplateValue{

	private static final long serialVersionUID = 500545804977294466L;

	private Runnable m_changeHandler;
	private Money m_amount;
	/**
	 * False only while the entered amount is negative; it starts true so that an empty form is not
	 * invalid.
	 */
	private boolean m_valid = true;
	private boolean m_showExpectedCashAmount;
	private Money m_currentBalance;

	// identification values
	private PDORef<Document>  m_identityImage;
	private String            m_identityIcon;
	private String            m_primaryText;
	private String            m_secondaryText;

	public N4ManualCashCountingCDO(boolean showExpectedCashAmount, Money currentBalance
			, PDORef<Document> identityImage, final String identityIcon, final String primaryText, final String secondaryText){
		super(false);
		m_showExpectedCashAmount = showExpectedCashAmount;
		m_currentBalance = currentBalance;
		m_identityImage = identityImage;
		m_identityIcon = identityIcon;
		m_primaryText = primaryText;
		m_secondaryText = secondaryText;

		// Observing itself routes the change events of its own properties back into onChanged
		// below.
		observe(true);
		addChangeListener(this);
	}

	public void setChangeHandler(Runnable changeHandler){
		m_changeHandler = changeHandler;
	}

	/**
	 * A negative amount is always invalid; a missing amount is invalid only when amountIsRequired,
	 * which the controller sets in COUNT mode.
	 */
	public boolean isValid(boolean amountIsRequired){
		if( !m_valid){
			return false;
		}
		return !amountIsRequired || m_amount != null;
	}

	public void setAmount(Money amount) {
		// Goes through the change mechanism instead of a plain assignment so that an "amount"
		// change event can reach onChanged.
		checkAndSetChangedValue("amount", m_amount, amount, newValue -> m_amount= newValue);
	}

	public Money getAmount() {
		return m_amount;
	}

	public Money getCurrentBalance() {
		return m_currentBalance;
	}

	@Override
	public void onChanged(Event e) {
		if(e instanceof ChangeEvent){
			final String selector = ((ChangeEvent)e).selector;
			if("amount".equals(selector)){
				// Validity is refreshed before the handler runs, so the handler already sees the
				// new isValid result. A cleared amount counts as valid here, and the required
				// check is left to isValid.
				if(m_amount != null) {
					m_valid = !m_amount.isNegative();
				} else {
					m_valid = true;
				}
				if(m_changeHandler != null){
					m_changeHandler.run();
				}
			}
		}
		super.onChanged(e);
	}

	@Override
	protected N4Object _createClone(int n4objectContext) {
		// Not Allowed
		throw new IllegalCloneCopyCallException(this.getClass(), n4objectContext);
	}

	public Promise<Void, ?> validate() {
		return super.validateConstraints();
	}

	@Override
	public TemplateValue getTemplateValue(Object dataType) {
		// dataType is expected to be this class: the counted amount is read from it, while the
		// balance and the identity values come from this instance.
		final N4ManualCashCountingCDO controller = (N4ManualCashCountingCDO) dataType;
		TripleLineWithIdentityImageTemplateValue retval = new TripleLineWithIdentityImageTemplateValue();

		final Money amount = controller.getAmount();
		final Money currentBalance = m_currentBalance;

		retval.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.header.expectedAmountLabel"));
		retval.setSecondaryValue(FormatHelper.formatMoney(currentBalance));

		retval.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.header.countedAmountLabel"));
		// By default the secondary line shows the expected balance. When a different amount is
		// counted it shows the difference instead, labelled shortfall when negative and overhang
		// otherwise. A missing amount shows a placeholder text as the primary value.
		if (amount != null) {
			retval.setPrimaryValue(FormatHelper.formatMoney(amount));
			if (!amount.equals(currentBalance)) {
				// Unlike the header messages, this diff is not negated, so a shortfall is shown
				// with its minus sign.
				Money diff = Money.subtractFrom(currentBalance, amount);
				if (diff.isNegative()) {
					retval.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.header.shortfallAmountLabel"));
				} else {

					retval.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.header.overhangAmountLabel"));
				}
				retval.setSecondaryValue(FormatHelper.formatMoney(diff));
			}
		} else {
			retval.setPrimaryValue(I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItem.priceNotAvailable.text"));
		}

		retval.setIdentityImageReference(this.m_identityImage);
		retval.setIdentityIcon(this.m_identityIcon);
		retval.setPrimaryInfo(this.m_primaryText);
		retval.setSecondaryInfo(this.m_secondaryText);

		return retval;
	}

	public boolean getShowExpectedCashAmount() {
		return m_showExpectedCashAmount;
	}


}
