/*
 * Customer-facing screen, shown before payment, that displays the amount to pay for the current
 * order in one vertically centred title section. Each call to getContent reads the current order
 * from the shared display data, so the amount shown is the total at the time the content is built.
 * With no order or no total it shows zero in the current currency. The title bar and appling are
 * turned off, and setup has nothing to load.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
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

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayOrderCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

public class N4CustomerDisplayPaymentIntroScreen
		extends ContentViewController {

	private static final long serialVersionUID = -8634823715903793396L;

	/*************************************************************************
	 * member
	 ************************************************************************/
	protected N4CustomerDisplayData m_data;

	/*************************************************************************
	 * constructor
	 ************************************************************************/
	public N4CustomerDisplayPaymentIntroScreen(
			N4CustomerDisplayData data) {

		/* pass on */
		super();

		// Fixed identifier for this screen; the receipt screen sets none.
		this.identifier = "n4_customer_screen_payment_intro";
		// Hidden because the title section in the content carries all the text.
		this.titleShown = false;

		/* store reference to display data */
		this.m_data = data;
	}

	/*************************************************************************
	 * content provider
	 ************************************************************************/
	@Override
	public Promise<Void, ?> setup() {
		// Nothing to load ahead of time; the content is built from the data on each getContent
		// call.
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities ctx, ContentSwitcherTab currentTab) {

		/* get current order cdo */
		CustomerDisplayOrderCDO currentOrder = 
				m_data.data.getCurrentOrder();
		
		/* prepare model */
		Money moneyAmount;
		// No current order leaves the amount null so the zero fallback below takes over.
		if (currentOrder != null) {
			moneyAmount = currentOrder.getTotalAmount();
		} else {
			moneyAmount = null;
		}

		/* fall back to zero in the current currency */
		if (moneyAmount == null) {
			// For example, a missing order or a null total both end up as a formatted zero in the
			// currency named by I18N.getCurrentCurrencyCode.
			moneyAmount = new Money(FixedPoint6.fromInt(0), 
					Currency.getInstance(I18N.getCurrentCurrencyCode(null)));
		}

		/* prepare title section */
		@SuppressWarnings({ "rawtypes", "unchecked" })
		TitleSection titleSection = new TitleSection();

		/* prepare title */
		titleSection.kicker = Bindings.bindConstant(new StructuredText(I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.pay.amount.title")));
		// The formatted amount is the prominent title, with translated text as kicker above it and
		// subtitle below it.
		titleSection.title = Bindings.bindConstant(new StructuredText(FormatHelper.formatMoney(moneyAmount)));
		titleSection.subtitle = Bindings.bindConstant(new StructuredText(I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.pay.title")));

		/* page content */
		PageContent pageContent = new PageContent();
		// Centres the single title section vertically on the page.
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
		// This screen has no appling, which shouldShowAppling also reports.
		return null;
	}

	@Override
	public boolean shouldShowAppling() {
		// Keeps the appling hidden, matching the null controller above.
		return false;
	}
}
