/*
 * Builds the payment part of a sales register's detail view. It is one input section holding field
 * sets for general, cash, card, manual card, account, pay later and gift card settings. Each field
 * is bound two-way to a path under "service" on the shared settings object. Several switches use
 * computed bindings whose setters first make dependent fields editable or read-only and then write
 * the value. The constructor sets the same access limits once from the current service values, so
 * the form opens in a state that matches the stored settings.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.model.common.Currency;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Detail content for register payment settings; all edited state lives in the settings object, and
 * fields read and write it only through bindings or the service it returns.
 */
class N4SalesRegisterDetailsViewPaymentContent extends DetailContent {
    private N4SalesRegisterDetailsCDO m_cdo;
    private N4RegisterData m_data;

    /**
     * The settings object is the root of every "service." binding path, and the register data
     * supplies only the money field's currency. The service is read here to set the first access
     * limits, because computed setters change them only when a value is written.
     */
    N4SalesRegisterDetailsViewPaymentContent(N4SalesRegisterDetailsCDO settings, N4RegisterData data) {
        m_cdo = settings;
        m_data = data;
        CashRegisterService service = m_cdo.getService();

        // GENERAL
        InputSection inputSection = new InputSection();
        // Every field set below is added to this single section in the order it is created.
        this.addSection(inputSection);

        {
            InputFieldSet generalFieldSet = new InputFieldSet();
            generalFieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.general.title");
            inputSection.addFieldSet(generalFieldSet);
            {
                SingleSelectionInputField defaultCurrency = new SingleSelectionInputField();
                defaultCurrency.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.defaultCurrency.label");
                // Two-way binding to the service's default currency; the options list holds every
                // Currency instance.
                defaultCurrency.binding = Bindings.bidiBind(m_cdo, "service.defaultCurrency");
                defaultCurrency.options = Arrays.asList(Currency.getAllInstances());
                defaultCurrency.displayModeDelegate =
                        new ObjectValueDisplayDelegate<SingleSelectionInputField<Currency, Currency>, Currency>() {
                        };
                // Options and values are both Currency, so conversion just wraps the chosen
                // currency in an already resolved promise.
                defaultCurrency.delegate = new SelectionInputFieldDelegate<SelectionInputField<Currency, Currency>, Currency, Currency>() {
                    @Override
                    public Promise<Currency, ?> convertToValue(SelectionInputField<Currency, Currency> lastField, Currency currency) {
                        return Promise.when(currency);
                    }
                };

                generalFieldSet.addField(defaultCurrency);
            }
        }
        // CASH
        {
            InputFieldSet cashFieldSet = new InputFieldSet();
            cashFieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.cash.title");
            inputSection.addFieldSet(cashFieldSet);
            {
                BooleanInputField allowTips = new BooleanInputField();
                allowTips.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.allowTipping.label");

                BooleanInputField requireCashier = new BooleanInputField();
                requireCashier.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.cash.field.require.label");
                // Writing the cash tip switch first makes the second checkbox editable for TRUE
                // and read-only for FALSE or null, then stores the value and returns the result of
                // the set call.
                allowTips.binding = Bindings.bidiBindComputed(m_cdo,
                        c -> (Boolean)c.get("service.enableTipForCashPayments"),
                        (c, o) -> {
                            requireCashier.setAccessLimitation(Boolean.TRUE.equals(o) ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
                            return c.set("service.enableTipForCashPayments", o);
                        });

                requireCashier.binding = Bindings.bidiBind(m_cdo, "service.hasTipping");
                // Starting state mirrors the setter: an enableTipForCashPayments of null or FALSE
                // leaves this field read-only until the tip switch is turned on.
                requireCashier.setAccessLimitation(Boolean.TRUE.equals(service.getEnableTipForCashPayments()) ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
                cashFieldSet.addField(allowTips);
                cashFieldSet.addField(requireCashier);
            }
        }
        // CARD
        {
            InputFieldSet cardFieldSet = new InputFieldSet();
            cardFieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.card.title");
            inputSection.addFieldSet(cardFieldSet);
            {
                BooleanInputField allowMerchantTipping = new BooleanInputField();
                allowMerchantTipping.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.card.field.allowMerchantTipping.label");
                // A missing value reads as TRUE, so a service that never stored this flag shows
                // the box checked; the setter stores the new value and returns TRUE.
                allowMerchantTipping.binding = Bindings.bidiBindComputed(m_cdo,
                        c -> {
                            Boolean o = (Boolean)c.get("service.enableCashierCanInputTipForCardPayments");
                            return o == null ? Boolean.TRUE : o;
                        },
                        (c, o) -> {
                            c.set("service.enableCashierCanInputTipForCardPayments", o);
                            return Boolean.TRUE;
                        });
                cardFieldSet.addField(allowMerchantTipping);
            }

            // The lock-screen option is built only for registers of this device type; other
            // registers get just the merchant tipping field in this set.
            if (m_cdo.getDevice().getDeviceType() == DeviceType.DONNER) {
                BooleanInputField lockScreen = new BooleanInputField();
                lockScreen.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.general.donner.lockScreen");
                CashRegisterService entity = m_cdo.getService();
                if (N4GlobalConfig.SYSTEM_IS_DONNER) {
                    // take over the locally stored value if the service has none yet, otherwise drop the local copy
                    N4DefaultLocalStorageAccess localStorageAccess = N4Factory.getInstance().getSystemLocalStorageAccess();
                    // Read with a null default, so null here means no local item exists.
                    String paymentLockScreen = localStorageAccess.getStringItem("PaymentLockScreen", null);
                    if (entity.getLockScreenAfterUserCardPayment() == null) {
                        // For example, a stored "1" yields TRUE, while any other stored text or no
                        // item at all yields FALSE.
                        entity.setLockScreenAfterUserCardPayment("1".equals(paymentLockScreen));
                    } else if (paymentLockScreen != null) {
                        localStorageAccess.removeItem("PaymentLockScreen");
                    }
                }
                // Same pattern as merchant tipping: null displays as TRUE, and the setter stores
                // the value and returns TRUE.
                lockScreen.binding = Bindings.bidiBindComputed(m_cdo,
                        c -> {
                            Boolean o = (Boolean)c.get("service.lockScreenAfterUserCardPayment");
                            return o == null ? Boolean.TRUE : o;
                        },
                        (c, o) -> {
                            c.set("service.lockScreenAfterUserCardPayment", o);
                            return Boolean.TRUE;
                        });
                cardFieldSet.addField(lockScreen);
            }
        }

        // Manual CARD
        {
            InputFieldSet manualCardFieldSet = new InputFieldSet();
            manualCardFieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.manualCard.title");
            inputSection.addFieldSet(manualCardFieldSet);
            {
                BooleanInputField allowManualEntry = new BooleanInputField();
                allowManualEntry.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.manualCard.field.allow.label");

                BooleanInputField allowTips = new BooleanInputField();
                allowTips.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.allowTipping.label");
                // Same dependency as for cash: enabling manual card entry unlocks its tip field,
                // and disabling it makes the field read-only while the tip value itself is kept.
                allowManualEntry.binding = Bindings.bidiBindComputed(m_cdo,
                        c -> (Boolean)c.get("service.allowManualCardPayments"),
                        (c, o) -> {
                            allowTips.setAccessLimitation(Boolean.TRUE.equals(o) ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
                            return c.set("service.allowManualCardPayments", o);
                        });

                allowTips.binding = Bindings.bidiBind(m_cdo, "service.enableTipForManualCardPayments");
                allowTips.setAccessLimitation(Boolean.TRUE.equals(service.getAllowManualCardPayments()) ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
                manualCardFieldSet.addField(allowManualEntry);
                manualCardFieldSet.addField(allowTips);
            }

        }

        // ACCOUNT
        {
            InputFieldSet accountFieldSet = new InputFieldSet();
            accountFieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.account.title");
            inputSection.addFieldSet(accountFieldSet);
            {
                BooleanInputField allowAccount = new BooleanInputField();
                allowAccount.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.account.field.allow.label");
                // No dependent fields here, so the computed setter only forwards the write.
                allowAccount.binding = Bindings.bidiBindComputed(m_cdo,
                        c -> (Boolean)c.get("service.allowAccountPayments"),
                        (c, o) -> {
                            return c.set("service.allowAccountPayments", o);
                        });
                accountFieldSet.addField(allowAccount);
            }

        }

        // PAY LATER
        {
            InputFieldSet payLaterFieldSet = new InputFieldSet();
            payLaterFieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.payLater.title");
            inputSection.addFieldSet(payLaterFieldSet);
            {
                BooleanInputField allowPayLater = new BooleanInputField();
                allowPayLater.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.payLater.field.allow.label");

                BooleanInputField allowPayLaterWithoutCusomter = new BooleanInputField();
                allowPayLaterWithoutCusomter.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.settings.customerRequiredForPayLater.label");

                MoneyInputField allowPayLaterWithoutCusomterLimit = new MoneyInputField();
                allowPayLaterWithoutCusomterLimit.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.settings.transactionLimitForPayLater.label");
                allowPayLaterWithoutCusomterLimit.contextualPrompt = new StructuredText(I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.settings.transactionLimitForPayLater.contextualPrompt"));
                // Bound to the service's credit limit per invoice; the amount is entered in
                // accounting mode with the register's default currency.
                allowPayLaterWithoutCusomterLimit.binding = Bindings.bidiBind(m_cdo, "service.creditLimitPerInvoice");
                allowPayLaterWithoutCusomterLimit.defaultCurrency = m_data.defaultCurrency;
                allowPayLaterWithoutCusomterLimit.numericInputMode = NumericInputMode.ACCOUNTING;


                // The payment term picker is built from the order singleton and settings; its
                // access is driven by the pay-later switch below.
                N4RegisterPaymentTermsInputField paymentTerm = new N4RegisterPaymentTermsInputField(m_cdo.getOrderSingleton(), m_cdo.getSettings(), true);
                paymentTerm.label = I18N.translate("n4.applications.enforePOS.register.controller.settings.register.section.device.settings.payLaterPaymentTerms.label");


                // Shared by the pay-later setter and by the first setup. Pay later off makes the
                // customer switch, term and limit read-only. Pay later on makes the first two
                // editable, and the limit is editable only if the service's
                // allowPayLaterWithoutContact is TRUE.
                final Consumer<Boolean> setAccessLimitationOfSubFields = (allowEnabled) -> {
                    final AccessLimitation allowLimitation = Boolean.TRUE.equals(allowEnabled) ? AccessLimitation.NO : AccessLimitation.READ_ONLY;

                    allowPayLaterWithoutCusomter.setAccessLimitation(allowLimitation);
                    paymentTerm.setAccessLimitation(allowLimitation);
                    allowPayLaterWithoutCusomter.setAccessLimitation(allowLimitation);

                    //# override default access limitation
                    AccessLimitation allowLater = allowLimitation;
                    // When pay later is on, the limit follows the stored without-contact flag, not
                    // the checkbox widget. For example, allowPayLater TRUE with
                    // allowPayLaterWithoutContact null gives a read-only limit.
                    if (AccessLimitation.NO == allowLimitation) {
                        allowLater = Boolean.TRUE.equals(m_cdo.getService().getAllowPayLaterWithoutContact()) ? AccessLimitation.NO : AccessLimitation.READ_ONLY;

                    }
                    allowPayLaterWithoutCusomterLimit.setAccessLimitation(allowLater);
                };

                //# enable/disable paylater in general
                allowPayLater.binding = Bindings.bidiBindComputed(m_cdo,
                        c -> (Boolean)c.get("service.allowPayLater"),
                        (c, o) -> {
                            // Access limits are set before the value is written. They use the new
                            // value o, while the limit rule reads the without-contact flag already
                            // stored in the service.
                            setAccessLimitationOfSubFields.accept(o);
                            return c.set("service.allowPayLater", o);
                        });

                //# disable/enable limit
                allowPayLaterWithoutCusomter.binding = Bindings.bidiBindComputed(m_cdo,
                        c -> (Boolean)c.get("service.allowPayLaterWithoutContact"),
                        (c, o) -> {
                            // Turning the without-contact switch on unlocks the limit and turning
                            // it off locks it; this setter itself does not look at the pay-later
                            // flag.
                            allowPayLaterWithoutCusomterLimit.setAccessLimitation(Boolean.TRUE.equals(o) ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
                            return c.set("service.allowPayLaterWithoutContact", o);
                        });


                // init settings
                setAccessLimitationOfSubFields.accept(service.getAllowPayLater());

                // refine limit access
                if (AccessLimitation.NO == allowPayLaterWithoutCusomter.accessLimitation) {
                    // Runs only when the customer switch ended up editable, which means pay later
                    // is on; the limit then follows the stored without-contact flag.
                    allowPayLaterWithoutCusomterLimit.setAccessLimitation(Boolean.TRUE.equals(m_cdo.getService().getAllowPayLaterWithoutContact()) ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
                }

                payLaterFieldSet.addField(allowPayLater);
                payLaterFieldSet.addField(allowPayLaterWithoutCusomter);
                payLaterFieldSet.addField(allowPayLaterWithoutCusomterLimit);
                payLaterFieldSet.addField(paymentTerm);
            }

        }

        // GIFT CARD
        {
            InputFieldSet giftCardFieldSet = new InputFieldSet();
            giftCardFieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.giftCard.title");
            inputSection.addFieldSet(giftCardFieldSet);
            {
                BooleanInputField allowManualEntry = new BooleanInputField();
                allowManualEntry.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.giftCard.field.allow.label");

                BooleanInputField allowTips = new BooleanInputField();
                allowTips.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.payment.allowTipping.label");

                // Gift cards follow the manual-card pattern: the allow switch controls whether the
                // tip field is editable.
                allowManualEntry.binding = Bindings.bidiBindComputed(m_cdo,
                        c -> (Boolean)c.get("service.allowGiftCardPayments"),
                        (c, o) -> {
                            allowTips.setAccessLimitation(Boolean.TRUE.equals(o) ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
                            return c.set("service.allowGiftCardPayments", o);
                        });

                allowTips.binding = Bindings.bidiBind(m_cdo, "service.enableTipForGiftCardPayments");
                // The starting tip access comes from the stored gift-card flag, and null counts as
                // not allowed.
                allowTips.setAccessLimitation(Boolean.TRUE.equals(service.getAllowGiftCardPayments()) ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
                giftCardFieldSet.addField(allowManualEntry);
                giftCardFieldSet.addField(allowTips);
            }

        }
    }
}
