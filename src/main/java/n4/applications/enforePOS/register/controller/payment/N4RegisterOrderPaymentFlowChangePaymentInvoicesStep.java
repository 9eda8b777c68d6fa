/*
 * Lets the user pick which items of an existing payment to change. A header shows the original
 * payment, and a multi-selection lists the flow data's multiPaymentsForChangePayments, with a
 * placeholder "full" option selected by default. setup copies paymentInfo from the flow data and
 * seeds the tip from the original payment before the base setup runs. Selections are written to
 * the flow data's selectedPaymentItemOptions and re-evaluate Next, which needs at least one entry.
 * On any custom action, the tip is checked against the original payment's tip, and the flow
 * advances only if that check passes.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.Collections;

import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingIncomeTransactionViewController;
import n4.applications.enforePOS.register.controller.invoicing.N4PaymentInfo;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowChangePaymentInvoicesStep extends N4RegisterOrderPaymentBasePaymentFlowStepController
{
    
    private static final long serialVersionUID = 549942176239988297L;
    /**
     * Set from the flow data in setup. The header and checkConstraints read it, so setup must run
     * before either one.
     */
    private N4PaymentInfo m_paymentInfo;
    /**
     * A blank PaymentItem instance that serves both as the none option, labelled as the full
     * payment, and as the initial selection.
     */
    private PaymentItem m_fullPaymentItemOption = new PaymentItem();
    /**
     * Built in setup and bound to the constant paymentInfo; it is null until setup has run.
     */
    private Header<N4PaymentInfo> m_header;
    
    public N4RegisterOrderPaymentFlowChangePaymentInvoicesStep(N4RegisterData data, N4RegisterPaymentFlowCDO flowCDO)
    {
        super(6, data, flowCDO);
        this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.changePayment"));
    }
    
    public N4PaymentInfo getPaymentInfo()
    {
        return m_paymentInfo;
    }
    
    @Override
    public boolean nextEnabled()
    {
        // Next needs at least one entry in the flow data's selectedPaymentItemOptions, the list
        // the multi-selection binds to.
        if (m_flowCDO.getSelectedPaymentItemOptions().size() > 0)
        {
            return true;
        }
    
        return false;
    }
    
    public Header<?> getHeader()
    {
        return m_header;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        m_paymentInfo = m_flowCDO.paymentInfo;
        
    	m_header = new Header<N4PaymentInfo>();
    	m_header.size = HeaderSize.FLEXIBLE;
    	m_header.value = Bindings.bindConstant(m_paymentInfo);
    	m_header.delegate = new HeaderDelegate<Header<N4PaymentInfo>, N4PaymentInfo>()
    	{
			@Override
			public TemplateConfig<N4PaymentInfo> getTemplateConfigForValue(Header<N4PaymentInfo> header, N4PaymentInfo value)
			{
				// Reuses the invoicing view's payment template for the original payment.
				return N4InvoicingIncomeTransactionViewController.getTemplateConfigForPayment(value.getPayment());
			}
    	};
    	
        // Start with the tip of the original payment
        m_flowCDO.setTip(m_paymentInfo.getTipAmount());
        
        // The base setup runs last, after paymentInfo, the header and the tip are in place.
        return super.setup();
    }
    
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        DetailContent content = new DetailContent();
        
        SelectionSection selectionSection = new SelectionSection();
        selectionSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.changePaymentInvoices.description"));
        
        SectionMultiSelection multiSelection = new SectionMultiSelection<>();
        SelectionDisplayModeList listDisplayMode = new SelectionDisplayModeList();
        listDisplayMode.itemSize = ItemSize3.M;
        multiSelection.displayMode = listDisplayMode;
        // Options come from the flow data. The initial selection is the full-payment placeholder,
        // which is also the none option set below.
        multiSelection.options = m_flowCDO.multiPaymentsForChangePayments;
        multiSelection.binding = Bindings.bindDataList(m_flowCDO, "selectedPaymentItemOptions");
        multiSelection.setSelectedValues(Collections.singletonList(m_fullPaymentItemOption));
        
        multiSelection.onSelectionChanged.add((EventDelegateHandler2<SectionMultiSelection, Iterable, UIEventCause>) (source, values, cause) -> {
        	// Each selection change calls invalidateActions so nextEnabled is evaluated again.
        	getGuidedFlowController().invalidateActions();
        });
        
        multiSelection.delegate = new SectionSelectionDelegate<PaymentItem, PaymentItem>() {

            @Override
            public Promise<PaymentItem, ?> convertToValue(SectionSelection<PaymentItem, PaymentItem> selection, PaymentItem externalValue)
            {
                // Options and values are the same PaymentItem objects, so conversion returns the
                // item unchanged.
                return Promise.when(externalValue);
            }
            
            @Override
            public TemplateConfig<PaymentItem> getTemplateConfigForOption(SectionSelection<PaymentItem, PaymentItem> selection, PaymentItem value)
            {
                DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
                
                PDORef<Transaction> paidTransactionRef = value.getPaidTransaction();
                
                // Primary line: for an income transaction, the translated invoice text with its
                // number; for any other transaction, the display name. The line stays empty
                // without a paid transaction or its display info.
                if (paidTransactionRef != null)
                {
                    DisplayInfo displayInfo = paidTransactionRef.getDisplayInfo();
                    
                    if (displayInfo != null)
                    {
                        if (displayInfo instanceof IncomeTransactionDisplayInfo)
                        {
                            templateValue.setPrimaryInfo(I18N.translateWithParams("n4.applications.enforePOS.register.payment.flow.step.changePaymentInvoices.invoice", 
                                        I18N.asParameterMap("number", ((IncomeTransactionDisplayInfo)displayInfo).getNumber())));
                        }
                        else
                        {
                            templateValue.setPrimaryInfo(displayInfo.getName());
                        }
                    }
                }
                
                Money amount = value.getAmount();
                // The secondary line shows the formatted amount only when the item has one.
                if (amount != null)
                {
                    templateValue.setSecondaryInfo(FormatHelper.formatMoney(amount));
                }

                TemplateConfig<PaymentItem> templateConfig = new TemplateConfig<PaymentItem>();
                templateConfig.templateID = null;
                templateConfig.templateValue = templateValue;
                
                return templateConfig;
            }

            @Override
            public String getIconForOption(SectionSelection<PaymentItem, PaymentItem> selection, PaymentItem option)
            {
                return null;
            }
        };
        
        multiSelection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
        multiSelection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<PaymentItem,PaymentItem>, PaymentItem>() {

            @Override
            public PaymentItem getNoneOption(
                    SectionSelection<PaymentItem, PaymentItem> selection)
            {
                // Returns the same instance that getContent preselects, so choosing "none" gives
                // the default selection value.
                return m_fullPaymentItemOption;
            }

            @Override
            public String getLabelForNoneOption(
                    SectionSelection<PaymentItem, PaymentItem> selection,
                    PaymentItem noneOption)
            {
                return I18N.translate("n4.applications.enforePOS.register.payment.flow.step.changePaymentInvoices.full");
            }

            @Override
            public String getIconForNoneOption(
                    SectionSelection<PaymentItem, PaymentItem> selection,
                    PaymentItem noneOption)
            {
                return null;
            }
        };
        
        selectionSection.addSelection(multiSelection);
        
        content.addSection(selectionSection);
        
        return content;
    }
    
    private Promise<Void, ?> checkConstraints()
    {
    	Money tip = m_flowCDO.getTip();
    	Money paymentTips = m_paymentInfo.getTipAmount();
    	
    	// Fails when a non-zero tip has no original tip to compare against, or exceeds the
    	// original tip. For example, with an original tip of 2.00, a new tip of 3.00 fails with
    	// 2.00 in the message, while 2.00 or 0 passes.
    	if (Money.isNotZero(tip) && (paymentTips == null || tip.greaterThan(paymentTips)))
    	{
    		return Promise.failure(new AsyncFailureInfo(I18N.translateWithParams(
    				"n4.applications.enforePOS.register.payment.flow.step.changePaymentInvoices.error.tipTooLarge", 
    				I18N.asParameterMap("amount", FormatHelper.formatMoney(paymentTips)))));
    	}
    	
    	return Promise.when(null);
    }

    @Override
    public void onCustomAction(GuidedFlowNavigationAction action)
    {
    	// Every action, whatever its identifier, goes through checkConstraints inside asyncUI.
    	// nextStep runs only if the check succeeds; a failure leaves the step in place.
    	asyncUI.execute( () ->
    	{
    		return checkConstraints();
    	}, null).then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this,
    			v -> {
    		getGuidedFlowController().nextStep();    		
    		return null;
    	}), Promise.emptyFailureHandler());
    }   
}
