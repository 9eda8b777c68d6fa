/*
 * Drives a form for creating a new order. The constructor fills defaults on the order's PDO and
 * sorts its type into an invoicing, purchasing or other context. getContent then builds fields
 * bound two-way to that same order, choosing which fields appear from the context and the order
 * type. setup waits for the application data before it defaults the responsible contact to the
 * current staff member. canConfirm requires an entity, and confirm checks sales orders and
 * estimates for a blocked customer. The success handler runs on dispose unless cancel has cleared
 * it first.
 */
package n4.applications.enforePOS.ordermgmt;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.businesscomponents.fields.N4CustomerInputField;
import com.n4.framework.ui.businesscomponents.fields.N4EnumValueSingleSelectionInputField;
import com.n4.framework.ui.businesscomponents.fields.N4ResonsibleContactInputField;
import com.n4.framework.ui.businesscomponents.fields.N4SalesChannelInputField;
import com.n4.framework.ui.businesscomponents.fields.N4SupplierEntityInputField;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.customer.N4CustomerHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4NewOrderEditViewController extends EditViewController
{
   private static final long serialVersionUID = 4101794429474563855L;
   /**
    * Callback invoked by dispose with a null argument; cancel sets it to null, so it fires only
    * when the view closes without being cancelled.
    */
   private Consumer<Void> m_successHandler;
   /**
    * Order being edited: every field binding in getContent reads and writes through it, and its
    * PDO receives defaults in the constructor and in setup.
    */
   private OrderCDO m_order;
   /**
    * Read only in the constructor, to take the cash register's sales channel for invoicing orders.
    */
   private N4RegisterData m_registerData;

   /**
    * Groups order types by which fields the form offers: Purchasing swaps the customer field for a
    * supplier field and drops sales channel and origin, and only Invoicing gets the net-amount
    * toggle.
    */
   private enum Context
   {
      Invoicing,
      Purchasing,
      Other
   };

   /**
    * Set once in the constructor from the order type and read by getContent to decide which fields
    * to build.
    */
   private Context m_context;

   public N4NewOrderEditViewController(OrderCDO order, String title, N4ApplicationData applicationData, N4RegisterData registerData)
   {
      super();
      this.title = title;
      m_order = order;
      m_registerData = registerData;

      // Order date and origin are given defaults through setDefaultFor, the same call setup uses
      // for the responsible contact, whereas the sales channel below is set directly.
      m_order.getPdo().setDefaultFor("orderDate", new DateTime());
      m_order.getPdo().setDefaultFor("orderOrigin", OrderOriginType.UNSPECIFIED);
      // The credit-memo type field binds to this property, so RESOURCE starts out selected and is
      // shown with the mixed-value label.
      m_order.setDefaultLineItemType(LineItemType.RESOURCE);

      // For example, PURCHASE_CREDIT_MEMO maps to Purchasing and SALES_ESTIMATE to Invoicing; any
      // type not listed falls to Other, which still gets the sales channel and origin fields but
      // no net-amount toggle.
      switch (order.getPdo().getType())
      {
         case SALES_ESTIMATE:
         case SALES_ORDER:
         case SALES_CREDIT_MEMO:
            m_context = Context.Invoicing;
            break;
         case PURCHASE_ESTIMATE:
         case PURCHASE_ORDER:
         case PURCHASE_CREDIT_MEMO:
            m_context = Context.Purchasing;
            break;
         default:
            m_context = Context.Other;
            break;
      }

      if (m_context == Context.Invoicing)
      {
         // Fills the sales channel only when the order has none and the register supplies one, so
         // a channel already on the order is kept; Purchasing and Other orders are left untouched.
         if (m_order.getPdo().getSalesChannel() == null && m_registerData.cashRegisterService.getSalesChannel() != null)
         {
            PDORef salesChannel = m_registerData.cashRegisterService.getSalesChannel();
            m_order.getPdo().setSalesChannel(salesChannel);
         }
      }
   }

   /**
    * Must be set before dispose runs to have any effect, and a later cancel discards it.
    */
   public void setSuccessHandler(Consumer<Void> successHandler)
   {
      m_successHandler = successHandler;
   }

   public Consumer<Void> getSuccessHandler()
   {
      return m_successHandler;
   }

   /**
    * Builds a fresh content object on each call; the fields hold no values of their own, since all
    * data lives in the bound order.
    */
   @Override
   public EditViewContent getContent(ContentUICapabilities capabilities)
   {
      LightFormContent content = new LightFormContent(null);

      // Both branches bind their field to pdo.entity, the value canConfirm checks, so choosing a
      // supplier or a customer is what enables confirmation.
      if (m_context == Context.Purchasing)
      {
         N4SupplierEntityInputField customerField = new N4SupplierEntityInputField();
         customerField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.supplierField.label");
         customerField.callToAction = I18N
               .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.supplierField.cta");
         customerField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.supplierField.prompt");
         customerField.binding = Bindings.bidiBind(m_order, "pdo.entity");

         SimpleIdentitySection identitySection = new SimpleIdentitySection();
         identitySection.field = customerField;
         content.identitySection = identitySection;
      }
      else
      {
         N4CustomerInputField customerField = new N4CustomerInputField(65536);
         customerField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.entityField.label");
         customerField.binding = Bindings.bidiBind(m_order, "pdo.entity");
         customerField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;

         SimpleIdentitySection identitySection = new SimpleIdentitySection();
         identitySection.field = customerField;
         content.identitySection = identitySection;
      }

      // The order type, not the context, decides the credit-memo field and the section title and
      // date label below.
      OrderType orderType = m_order.getPdo().getType();
      List<InputField> fieldsForSection = new ArrayList<>();
      // Always the first field; its label is assigned later in the type switch, and a type with no
      // matching case leaves it unlabeled.
      DateTimeInputField orderDate = new DateTimeInputField();
      orderDate.binding = Bindings.bidiBind(m_order, "pdo.orderDate");
      fieldsForSection.add(orderDate);

      // Offered for Invoicing and Other orders and restricted to POS sales channels; the
      // constructor may already have filled it from the register.
      if (m_context != Context.Purchasing)
      {
         N4SalesChannelInputField salesField = new N4SalesChannelInputField(Arrays.asList(SalesChannelType.POS));
         salesField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.salesChannel.label");
         salesField.prompt = I18N
               .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.salesChannel.prompt");
         salesField.callToAction = I18N
               .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.salesChannel.callToAction");
         salesField.binding = Bindings.bidiBind(m_order, "pdo.salesChannel");
         fieldsForSection.add(salesField);
      }

      N4ResonsibleContactInputField responsibleContactField = new N4ResonsibleContactInputField();
      responsibleContactField.label = I18N
            .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.responsible.label");
      responsibleContactField.callToAction = I18N
            .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.responsible.callToAction");
      responsibleContactField.prompt = I18N
            .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.responsible.prompt");
      responsibleContactField.binding = Bindings.bidiBind(m_order, "pdo.responsibleContact");
      fieldsForSection.add(responsibleContactField);

      // Credit memos of either side get a selector for the order's default line item type; the
      // purchasing list leaves out REFUND, so a purchase credit memo has three options and a sales
      // credit memo four.
      if (orderType == OrderType.PURCHASE_CREDIT_MEMO || orderType == OrderType.SALES_CREDIT_MEMO)
      {
         SingleSelectionInputField<LineItemType, LineItemType> creditMemoTypeField = new SingleSelectionInputField<>();
         creditMemoTypeField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
         if (m_context == Context.Purchasing)
         {
            creditMemoTypeField.options = Arrays.asList(LineItemType.RESOURCE, LineItemType.RETURN, LineItemType.REPLACEMENT);
         }
         else
         {
            creditMemoTypeField.options = Arrays.asList(LineItemType.RESOURCE, LineItemType.REFUND, LineItemType.RETURN, LineItemType.REPLACEMENT);
         }
         creditMemoTypeField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.typeSelectionStep.title");
         creditMemoTypeField.binding = Bindings.bidiBind(m_order, "defaultLineItemType");

         // Shared by the option list and the selected-value display so both show the same text:
         // RESOURCE uses the mixedValue label, REFUND the CREDIT_REQUEST key, and any other type a
         // key built from its name, e.g. RETURN becomes "...typeSelectionStep.RETURN"; a null
         // option yields a template with no primary info.
         Function<LineItemType, TemplateConfig> getTemplateConfigForOption = (optionType) ->
         {
            SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
            if (optionType == LineItemType.RESOURCE)
            {
               templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.typeSelectionStep.mixedValue.label"));
            }
            else if (optionType == LineItemType.REFUND)
            {
               templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.typeSelectionStep.CREDIT_REQUEST"));
            }
            else if (optionType != null)
            {
               templateValue.setPrimaryInfo(
                     I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.typeSelectionStep." + optionType.name()));
            }
            return new TemplateConfig(templateValue);
         };

         creditMemoTypeField.delegate = new SelectionInputFieldDelegate<SelectionInputField<LineItemType, LineItemType>, LineItemType, LineItemType>()
         {

            @Override
            public Promise<LineItemType, ?> convertToValue(SelectionInputField<LineItemType, LineItemType> selectionField, LineItemType value)
            {
               // Options and values have the same type, so the chosen option is passed through
               // unchanged, only wrapped in a promise.
               return Promise.when(value);
            }

            @Override
            public TemplateConfig<LineItemType> getTemplateConfigForOption(SelectionInputField<LineItemType, LineItemType> field,
                  LineItemType option)
            {
               return getTemplateConfigForOption.apply(option);
            }

         };

         // Uses the same mapping as the delegate so the collapsed field shows the same label as
         // the picked option.
         creditMemoTypeField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<LineItemType, LineItemType>, LineItemType>()
         {
            @Override
            public TemplateConfig<LineItemType> getTemplateConfigForObject(SingleSelectionInputField<LineItemType, LineItemType> field,
                  LineItemType object)
            {
               return getTemplateConfigForOption.apply(object);
            }

         };

         // Lands after the responsible contact and before the origin field, since fields appear in
         // the order they are added.
         fieldsForSection.add(creditMemoTypeField);
      }

      // The origin field lists every OrderOriginType value; the constructor defaulted it to
      // UNSPECIFIED.
      if (m_context != Context.Purchasing)
      {
         N4EnumValueSingleSelectionInputField<OrderOriginType> viaField = new N4EnumValueSingleSelectionInputField<>(Arrays.asList(OrderOriginType.values()));
         viaField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.viaField.label");
         viaField.callToAction = I18N
               .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.viaField.callToAction");
         viaField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.viaField.prompt");
         viaField.binding = Bindings.bidiBind(m_order, "pdo.orderOrigin");
         fieldsForSection.add(viaField);
      }

      // Only Invoicing orders get this toggle; Other orders do not, even though they share the
      // sales channel and origin fields.
      if (Context.Invoicing == m_context)
      {
         BooleanInputField invoiceNetAmountsField = new BooleanInputField();
         invoiceNetAmountsField.label = I18N
               .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.invoiceNetAmountsField.label");
         invoiceNetAmountsField.binding = Bindings.bidiBind(m_order, "pdo.invoiceNetAmounts");
         fieldsForSection.add(invoiceNetAmountsField);
      }

      // All collected fields go into a single field set inside one section, in the order they were
      // added.
      InputSection inputSection = new InputSection(Collections.singletonList(new InputFieldSet(fieldsForSection)));
      // Each known type sets a matching section title and date label; the default branch leaves
      // both unset.
      switch (orderType)
      {
         case SALES_ESTIMATE:
            inputSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.salesOfferTitle");
            orderDate.label = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.dateField.offer.Label");
            break;
         case SALES_ORDER:
            inputSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.title");
            orderDate.label = I18N.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.dateField.label");
            break;
         case SALES_CREDIT_MEMO:
            inputSection.title = I18N
                  .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.creditMemoTitle");
            orderDate.label = I18N
                  .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.dateField.creditMemo.Label");
            break;
         case PURCHASE_ESTIMATE:
            inputSection.title = I18N
                  .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.purchaseEstimateTitle");
            orderDate.label = I18N
                  .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.dateField.purchaseEstimate.Label");
            break;
         case PURCHASE_ORDER:
            inputSection.title = I18N
                  .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.purchaseOrderTitle");
            orderDate.label = I18N
                  .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.dateField.purchaseOrder.Label");
            break;
         case PURCHASE_CREDIT_MEMO:
            inputSection.title = I18N
                  .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.purchaseCreditMemoTitle");
            orderDate.label = I18N
                  .translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.inputSection.dateField.purchaseCreditMemo.Label");
            break;
         default:
            break;
      }

      content.addSection(inputSection);

      return content;
   }

   /**
    * Becomes true as soon as a customer or supplier has been chosen through the identity field.
    */
   @Override
   public boolean canConfirm()
   {
      return m_order.getPdo().getEntity() != null;
   }

   @Override
   public Promise<Object, ?> confirm()
   {
      OrderType orderType = m_order.getPdo().getType();
      // Only sales orders and sales estimates run the blocked-customer check; credit memos,
      // purchase types and others succeed at once with null.
      if (orderType == OrderType.SALES_ORDER || orderType == OrderType.SALES_ESTIMATE)
      {
         // The check's promise, chained through the framework's empty success and failure
         // handlers, becomes the result of confirm.
         Promise<Object, ?> promise = N4CustomerHelper.checkForBlockedCustomer(m_order.getPdo().getEntity(), getAction())
               .then(Promise.emptySuccessHandler(), Promise.emptyFailureHandler());
         return promise;
      }
      return Promise.success(null);
   }

   @Override
   public Promise<Object, ?> cancel()
   {
      // Clearing the handler makes the later dispose skip it, so a cancelled view does not report
      // success.
      m_successHandler = null;
      return Promise.when(null);
   }

   /**
    * The application data must finish its own setup first, because the current staff member's
    * contact is read from it to default the responsible contact.
    */
   @Override
   public Promise<Void, ?> setup()
   {
      return N4ApplicationData.getInstance().setup().then((v) ->
      {
         // Set as a default, like the order date and origin, rather than as a value.
         m_order.getPdo().setDefaultFor("responsibleContact", N4ApplicationData.getInstance().getCurrentStaffMemberContactRef());
         return null;
      }, Promise.emptyFailureHandler());
   }

   /**
    * Calls the success handler, if one is still set, with null, then resolves at once.
    */
   @Override
   public Promise<Void, ?> dispose()
   {
      if (m_successHandler != null)
         m_successHandler.accept(null);
      return Promise.when(null);
   }

}
