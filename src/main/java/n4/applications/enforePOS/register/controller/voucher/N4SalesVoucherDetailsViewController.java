/*
 * Shows one sales voucher. setup places a header built from a shared template config and then
 * refreshes the action menu, and resume refreshes the menu again each time the view returns.
 * Content is served per tab, but the constructor creates only the details tab. That tab holds an
 * activate toggle whose displayed value comes from the voucher's status, or from its initial value
 * and balance when there is no status. Writing the toggle runs the voucher's change-activate-state
 * command asynchronously. Below the toggle are read-only fields for IDs, dates and values, and
 * gift cards get two extra recharge fields.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherCharging;
import com.n4.framework.metacompany.ledger.SalesVoucherStatusType;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.metacompany.ledger.SalesVoucherTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.output.DateTimeOutputField;
import com.n4.framework.ui_api.ui.fields.output.MoneyOutputField;
import com.n4.framework.ui_api.ui.fields.output.NumericOutputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;

public class N4SalesVoucherDetailsViewController extends ContentViewController implements HeaderDelegate<Header<SalesVoucher>, SalesVoucher>{

	private static final long serialVersionUID = -4501191601224256799L;
	
    // Behaviour Constants.
    private static final String CONTENTTAB_DETAILS = "details";
    /**
     * Tab identifiers compared in getContent; only the details tab is given to the switcher in the
     * constructor.
     */
    private static final String CONTENTTAB_CHARGE = "charge";
    private static final String CONTENTTAB_REDEMPTION = "redemption";

    // Action Constants
    private static final String ACTION_RECHARGE = "recharge";

    private final SalesVoucher m_voucher;
    /**
     * Fixed at construction; decides whether getDetailsContent adds the recharge fields.
     */
    private final boolean m_isGiftCard;

    // Header Template
    private static final TemplateConfig<SalesVoucher> s_headerTemplate = new TemplateConfig<SalesVoucher>("SalesVoucherHistory");

    public N4SalesVoucherDetailsViewController(SalesVoucher voucher) {
        super();

        m_voucher = voucher;

        // The voucher must be non-null here, because getType is called on it directly.
        m_isGiftCard = SalesVoucherType.GIFT_CARD == m_voucher.getType();

        // Content Switcher Tabs
        title = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.title");

        ContentSwitcherTab[] tabs = new ContentSwitcherTab[]{
                new ContentSwitcherTab(CONTENTTAB_DETAILS, null, null, I18N.translate(
                        "n4.applications.enforePOS.register.salesVoucherDetails.tab.details")), };

        // A one-tab switcher that shows text only and is as wide as its content.
        contentSwitcher = new ContentSwitcher(tabs);
        contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;

    }

    /**
     * Provides the content of the details tab.
	 * 
	 * @return ContentView content
     */
    private ContentViewContent getDetailsContent() {
        DetailContent detailContent = new DetailContent();

        final InputFieldSet inputFieldSet = new InputFieldSet();
        final BooleanInputField activateIF = new BooleanInputField();
        activateIF.label = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.details.activateIF.label");
        // The getter computes the toggle's value from the voucher's status or money fields, and
        // the setter hands a user change on to onActivateGiftCard.
        activateIF.binding = Bindings
                .bidiBindComputed(m_voucher,
                        context -> {
                                
                                SalesVoucherStatusType giftCardStatus = (SalesVoucherStatusType) StatusHelper.toStatusType((Status) context.get("status"));
                                // Defaults are editable and active; a status that is not in the
                                // switch below changes both.
                                AccessLimitation limitation = AccessLimitation.NO;
                                Boolean value = Boolean.TRUE;

                                if (giftCardStatus != null) {
                                    /*
                                     * Based on the Status of the gift card determine whether the activate field is either "Yes" or "No"
                                     */
                                    switch (giftCardStatus) {

                                        // Issued and partially redeemed vouchers show as active
                                        // and stay editable.
                                        case ISSUED:
                                        case PARTIALLY_REDEEMED:
                                            value = Boolean.TRUE;
                                            break;
                                        case DEACTIVATED:
                                        case REDEEMED:
                                        case EXPIRED:
                                            value = Boolean.FALSE;
                                            break;
                                        // Any other status makes the toggle read-only and shows it
                                        // as inactive.
                                        default:
                                            // Make field read only.
                                            limitation = AccessLimitation.READ_ONLY;
                                            value = Boolean.FALSE;

                                            break;

                                    }
                                }
                                else {
                                    // With no status, the state is worked out from the initial
                                    // value and the current balance.
                                    Money initialValue = (Money) context.get("initialValue");
                                    Money valueBalance = (Money) context.get("valueBalance");

                                    // No activity, set default to be active. Otherwise, if the values are different then something has happened.
                                    // Default to being yes. However, if initial == subtract(bal,initial) then someone has reversed the value change
                                    // on the gift card, and the card is no longer used, in that case default it to be inactive.
                                    if (!CompareHelper.strictOrLooseEquals(initialValue, valueBalance, true)) {
                                        Money unchangedValue = Money.subtractFrom(valueBalance, initialValue);
                                        if (CompareHelper.strictOrLooseEquals(initialValue, unchangedValue, true)) {
                                            value = false;
                                        }
                                    }
                                }

                                // Set on every read of the binding, so read-only follows the
                                // current status each time the value is recomputed.
                                activateIF.setAccessLimitation(limitation);

                                return value;
                        }, (context, value) -> {
                                // Null and false both deactivate. Returning true reports the write
                                // as accepted before the asynchronous command has finished.
                                N4SalesVoucherDetailsViewController.this.onActivateGiftCard(Boolean.TRUE.equals(value));
                                return true;
                        });
        inputFieldSet.addField(activateIF);

        final InputSection inputSection = new InputSection();
        inputSection.addFieldSet(inputFieldSet);
        detailContent.addSection(inputSection);

        // Add the read-only info section
        final OutputSection outputSection = new OutputSection();

        final OutputFieldSet ofsIdFieldSet = new OutputFieldSet();
        // IDs and issue date share a two-column row.
        ofsIdFieldSet.numberOfColumns = 2;
        outputSection.addFieldSet(ofsIdFieldSet);

        // Id
        final TextOutputField voucherID = new TextOutputField();
        voucherID.label = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.details.voucherIDOF.label");
        voucherID.binding = Bindings.bindComputed(m_voucher,
                context -> {
                        String internalVoucherID = (String) context.get("voucherID");
                        String externalVoucherID = (String) context.get("externalVoucherID");

                        if(StringHelper.isEmpty(externalVoucherID)) {
                        	return SalesVoucherTemplateConvertAPI.obfuscateVoucherID(internalVoucherID); 
                        } else {
                        	return SalesVoucherTemplateConvertAPI.obfuscateVoucherID(externalVoucherID); 
                        }
                });

        ofsIdFieldSet.addField(voucherID);

        // Issue Date
        final DateTimeOutputField issueDate = new DateTimeOutputField();
        issueDate.label = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.details.issueDateOF.label");
        issueDate.binding = Bindings.bind(m_voucher, "issueDate");
        issueDate.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
        ofsIdFieldSet.addField(issueDate);

        // Expiration Date
        final OutputFieldSet ofsExpiryFieldSet = new OutputFieldSet();
        // Expiry date sits alone in a one-column row.
        ofsExpiryFieldSet.numberOfColumns = 1;
        outputSection.addFieldSet(ofsExpiryFieldSet);

        final DateTimeOutputField expirationDate = new DateTimeOutputField();
        expirationDate.label = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.details.expirationDateOF.label");
        expirationDate.binding = Bindings.bind(m_voucher, "expirationDate");
        expirationDate.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
        ofsExpiryFieldSet.addField(expirationDate);

        // Initial Value, Value Balance and Spent Values
        final OutputFieldSet ofsValueFieldSet = new OutputFieldSet();
        // Value row: initial value, remaining value, last used and, for gift cards, the two
        // recharge fields.
        ofsValueFieldSet.numberOfColumns = 2;
        outputSection.addFieldSet(ofsValueFieldSet);

        final MoneyOutputField initialValue = new MoneyOutputField();
        initialValue.label = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.details.initialValueOF.label");
        initialValue.binding = Bindings.bind(m_voucher, "initialValue");
        ofsValueFieldSet.addField(initialValue);

        final MoneyOutputField remainingValue = new MoneyOutputField();
        remainingValue.label = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.details.remainingValueOF.label");
        remainingValue.binding = Bindings.bindComputed(m_voucher,
                context -> {
                        Money balance = (Money) context.get("valueBalance");

                        SalesVoucherStatusType giftCardStatus = (SalesVoucherStatusType) StatusHelper.toStatusType((Status) context.get("status"));

                        // A REDEEMED voucher shows zero whatever balance is stored; any other
                        // status, or none, shows the stored balance.
                        return (SalesVoucherStatusType.REDEEMED == giftCardStatus) ? Money.zero() : balance;
                });

        ofsValueFieldSet.addField(remainingValue);

        final DateTimeOutputField lastUsed = new DateTimeOutputField();
        lastUsed.label = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.details.lastUsedDateOF.label");
        lastUsed.binding = Bindings.bind(m_voucher, "lastUsed");
        lastUsed.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
        ofsValueFieldSet.addField(lastUsed);

        if (m_isGiftCard) {
            final NumericOutputField charge = new NumericOutputField();
            charge.label = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.details.rechargesOF.label");
            // Count of chargingHistory entries, e.g. three recorded charges display 3;
            // chargingHistory must be non-null.
            charge.binding = Bindings.bindComputed(m_voucher, context -> {
                    DataSet chargingHistory = (DataSet) context.get("chargingHistory");
                    return new BigDecimal(chargingHistory.size());
            });
            ofsValueFieldSet.addField(charge);

            final DateTimeOutputField chargeDate = new DateTimeOutputField();
            chargeDate.label = I18N.translate("n4.applications.enforePOS.register.salesVoucherDetails.details.lastRechargeDateOF.label");
            chargeDate.binding = Bindings.bindComputed(m_voucher, context -> {
                    final DataSet history = (DataSet) context.get("chargingHistory");
                    SalesVoucherCharging charging = (SalesVoucherCharging) history.getLastValue();
                    return null;
            });
            chargeDate.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
            ofsValueFieldSet.addField(chargeDate);
        }

        detailContent.addSection(outputSection);

        return detailContent;
    }

    /**
     * Provides details for the Recharge Fragment.
     * 
	 * @return ContentView content
     */
    private ContentViewContent getChargeContent() {
        DetailContent detailContent = new DetailContent();
        return detailContent;
    }

    /**
     * Provides details for the Redemption Fragment.
     * 
	 * @return ContentView content
     */
    private ContentViewContent getRedemptionContent() {
        DetailContent detailContent = new DetailContent();
        return detailContent;
    }

    private void onActivateGiftCard(final boolean activate) {

        final N4SalesVoucherDetailsViewController instance = N4SalesVoucherDetailsViewController.this;

        // The command runs through asyncUI. On success, control passes to a handler tied to this
        // controller with an empty success callback, and failures go to an empty failure handler.
        asyncUI.execute(() -> CommandExecutor.executeCommand(m_voucher.getChangeActivateStateCommand(activate)).then(
                        new N4UIControllerPromiseSuccessHandler<>(instance, Promise.emptySuccessHandler()),
                        Promise.emptyFailureHandler()), null);
    }

    @Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        // Anything other than the charge or redemption identifiers, including the details tab,
        // falls through to the details content.
        final String tabIdentifer = tab.identifier;
        ContentViewContent content = null;

        if (CONTENTTAB_CHARGE.equals(tabIdentifer)) {
            content = getChargeContent();
        } else if (CONTENTTAB_REDEMPTION.equals(tabIdentifer)) {
            content = getRedemptionContent();
        } else {
            content = getDetailsContent();
        }

        return content;
    }

    private void refreshActionMenu() {
        // Replaces the controller's action menu with whatever createActionMenuForSalesVoucher
        // builds.
        setActionMenu(createActionMenuForSalesVoucher());
    }

    private ActionMenu createActionMenuForSalesVoucher() {
        return null;
    }

    private void handleOption(final MultiOptionPrimaryAction action, PrimaryActionOption option) {
        
        handlePrimaryOption(option);
    }

    private void handlePrimaryOption(PrimaryActionOption option) {
    }

    @Override
    public Promise<Void, ?> setup() {

        Header<SalesVoucher> voucherHeader = new Header<SalesVoucher>();
        // This controller is the header's delegate, so getTemplateConfigForValue supplies the
        // header template.
        voucherHeader.delegate = N4SalesVoucherDetailsViewController.this;
        // Constant binding: the header is tied to this one voucher object for the controller's
        // lifetime.
        voucherHeader.value = Bindings.bindConstant(m_voucher);
        voucherHeader.size = HeaderSize.FLEXIBLE;
        
        final HeaderArea header2 = getHeaderArea();
        header2.setHeader(voucherHeader);
        header2.setStyle(HeaderStyle.ACTIVE);

        // The menu is built only after the header is in place.
        refreshActionMenu();

        // Setup finishes synchronously, so the promise is already resolved.
        return Promise.success((Void) null);
    }

    @Override
    public Promise<Void, ?> resume() {
        // The menu is rebuilt only after the base resume succeeds; a failed resume goes to an
        // empty failure handler.
        return super.resume().then(result -> {

                refreshActionMenu();
                return null;
        }, Promise.emptyFailureHandler());
    }

    @Override
	public TemplateConfig<SalesVoucher> getTemplateConfigForValue(Header<SalesVoucher> header, SalesVoucher salesVoucher) {
        // The same history template is used for every voucher the header shows.
        return s_headerTemplate;
    }

}
