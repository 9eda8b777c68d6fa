/*
 * Customer-facing screen shown after a payment, displaying the change due for a cash payment or
 * the charged amount for any other payment. Each call to getContent reads the payment from the
 * shared display data and builds one vertically centred title section with a translated kicker,
 * the formatted amount and a translated question as subtitle. Unlike the intro screen there is no
 * null check, so a payment must be present in the data whenever this content is built. The title
 * bar and appling are turned off, and setup has nothing to load.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.servicemessage.customerdisplay.PaymentType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayPaymentCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

public class N4CustomerDisplayPaymentReceiptScreen
		extends ContentViewController {

	private static final long serialVersionUID = -6329151469675215745L;

	/*************************************************************************
	 * member
	 ************************************************************************/
	protected N4CustomerDisplayData m_data;

	/*************************************************************************
	 * constructor
	 ************************************************************************/
	public N4CustomerDisplayPaymentReceiptScreen(
			N4CustomerDisplayData data) {

		/* pass on */
		super();

		/* disable title */
		this.titleShown = false;

		/* store reference to display data */
		this.m_data = data;
	}

	/*************************************************************************
	 * content provider
	 ************************************************************************/
	@Override
	public Promise<Void, ?> setup() {
		// Nothing to prepare; getContent reads the payment fresh on each call.
		return Promise.when(null);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ContentViewContent getContent(ContentUICapabilities ctx, ContentSwitcherTab currentTab) {

		/* prepare title section */
		TitleSection titleSection = new TitleSection();

		/* get current payment cdo */
		CustomerDisplayPaymentCDO currentPayment = 
				m_data.data.getPayment();

		/* check if cash */
		if (currentPayment.getPaymentType() == PaymentType.CASH) {
			/* prepare title section */
			titleSection.kicker = Bindings.bindConstant(new StructuredText(I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.receipt.cash.change")));
			// For cash the title is the requested change, the money handed back to the customer.
			titleSection.title = Bindings.bindConstant(new StructuredText(FormatHelper.formatMoney(currentPayment.getRequestedChange())));
		} else {
			/* prepare title */
			titleSection.kicker = Bindings.bindConstant(new StructuredText(I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.receipt.charged.amount")));
			// Any non-cash type, including a null payment type, which fails the equality check,
			// shows the charged amount.
			titleSection.title = Bindings.bindConstant(new StructuredText(FormatHelper.formatMoney(currentPayment.getChargedAmount())));
		}

		/* prepare title */
		titleSection.subtitle = Bindings.bindConstant(new StructuredText(I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.receipt.question")));

		/* page content */
		PageContent pageContent = new PageContent();
		// Centres the title section vertically, as on the intro screen.
		pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

		/* build content */
		pageContent.addElement(titleSection);

		/* return */
		return pageContent;
	}

	/*************************************************************************
	 * appling
	 ************************************************************************/
	@Override
	public ApplingController getApplingController() {
		// No appling is provided for this screen.
		return null;
	}

	@Override
	public boolean shouldShowAppling() {
		// Keeps the appling hidden, matching the null controller above.
		return false;
	}
}
