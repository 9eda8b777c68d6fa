/*
 * Builds the customer-display page shown while a sale is being paid or refunded. On each call,
 * getContent reads the payment record from the shared display data and picks a kicker, a large
 * amount title and a subtitle from the due amount, payment mode, requested change and charged
 * amount. It then puts them in a centered page. When the payment carries a QR code bitmap, a
 * message section pairing the image with a translated hint takes the subtitle's place. The screen
 * has no setup work, no appling and no framework title.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import android.graphics.Bitmap;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.message.MessageLayout;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayPaymentCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

public class N4CustomerDisplayPaymentScreen extends ContentViewController {

   private static final long serialVersionUID = -2003963274911804267L;

   protected N4CustomerDisplayData m_data;

   public N4CustomerDisplayPaymentScreen(N4CustomerDisplayData data) {
      identifier = "n4_customer_screen_payment";
      titleShown = false;
      m_data = data;
   }

   @Override
   public Promise<Void, ?> setup() {
      // Resolves at once with null, because nothing has to be prepared before content is
      // requested.
      return Promise.when(null);
   }

   @Override
   public ApplingController getApplingController() {
      return null;
   }

   @Override
   public boolean shouldShowAppling() {
      return false;
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab) {
      // The payment is dereferenced without a null check, so the display data must hold a payment
      // whenever this screen renders.
      CustomerDisplayPaymentCDO payment = m_data.data.getPayment();
      CustomerDisplayPaymentMode paymentMode = payment.getPaymentMode();
      Money dueAmount = payment.getDueAmount();

      String kicker;
      String title;
      String subtitle;

      // A negative due amount means a refund and takes priority over any payment mode. The title
      // shows it negated, so a due amount of -12.50 is displayed as 12.50. The null check keeps a
      // missing amount out of this branch.
      if (dueAmount != null && dueAmount.isNegative()) {
         kicker = I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.refund.amount.title");
         subtitle = I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.refund.title");
         title = FormatHelper.formatMoney(dueAmount.negate());
      }
      else if (paymentMode == CustomerDisplayPaymentMode.INTRO || paymentMode == CustomerDisplayPaymentMode.PAYMENT) {
         kicker = I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.pay.amount.title");
         subtitle = I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.pay.title");
         title = FormatHelper.formatMoney(dueAmount);
      }
      else {
         Money requestedChange = payment.getRequestedChange();
         // Nonzero change, for example 3.00 back on a cash payment, is shown instead of the
         // charged amount. Otherwise the charged amount is shown.
         if (Money.isNotZero(requestedChange)) {
            kicker = I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.receipt.cash.change");
            title = FormatHelper.formatMoney(requestedChange);
         }
         else {
            kicker = I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.receipt.charged.amount");
            title = FormatHelper.formatMoney(payment.getChargedAmount());
         }
         subtitle = I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.receipt.question");
      }

      TitleSection titleSection = new TitleSection();
      titleSection.kicker = Bindings.bindConstant(new StructuredText(kicker));
      titleSection.title = Bindings.bindConstant(new StructuredText(title));

      MessageSection messageSection = null;

      // With a QR code the title shrinks to size S and the subtitle is never set, so the subtitle
      // chosen above only reaches the page in the else branch.
      Bitmap qrCode = payment.getQrCode();
      if (qrCode != null) {
         titleSection.size = ItemSize3.S;

         messageSection = new MessageSection();

         Message message = new Message();
         message.layout = MessageLayout.IMAGE_LEFT;
         message.size = ItemSize5.L;
         message.kicker = null;
         message.message = new StructuredText(I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.qrcodeInfo"));
         // The Bitmap itself is stored as the image identifier and is laid out on the left at size
         // L, next to the translated hint.
         message.imageIdentifier = qrCode;

         messageSection.messages = new Message[] { message };
      }
      else {
         titleSection.subtitle = Bindings.bindConstant(new StructuredText(subtitle));
      }

      PageContent content = new PageContent();
      content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
      content.addElement(titleSection);
      // The message section exists only in the QR case, so the page holds one or two elements,
      // with the title always first.
      if (messageSection != null) {
         content.addElement(messageSection);
      }

      return content;
   }
}
