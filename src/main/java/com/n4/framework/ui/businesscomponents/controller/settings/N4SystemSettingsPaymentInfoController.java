/*
 * Shows payment-terminal details in system settings and offers a configuration update, device
 * decommissioning and, behind a feature flag, refunds. setup fetches terminal information into
 * m_info. getContent then reads m_info to decide whether to show the self-test and
 * system-information parts, so content built before setup finishes lacks them. The constructor
 * installs the refund menu once, and the button and menu handlers call into the
 * N4SystemIntegration obtained from N4Factory. requestStatus is a separate static entry point that
 * pushes terminal status into a settings context.
 */
package com.n4.framework.ui.businesscomponents.controller.settings;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4PaymentSelfTestInformation;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.factory.N4SystemPaymentInformation;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.output.ObjectOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

public class N4SystemSettingsPaymentInfoController extends N4SystemInformationBaseController
{
  private static final long serialVersionUID = 2640679505933355433L;
  
  /**
   * Holds the terminal information from setup. It stays null when the request fails, and
   * getContent then shows only the two action sections.
   */
  private N4SystemPaymentInformation m_info;
  
  public N4SystemSettingsPaymentInfoController(String title)
  {
    setTitle(title);
    // The menu depends on N4Config.FEATUREPREVIEW_L3CERT and on whether a terminal is present at
    // construction time; nothing here rebuilds it later.
    setPaymentTerminalActionMenu();
  }
  
  @Override
  public Promise<Void, ?> setup()
  {
    // The failure handler resolves with no value, so setup still completes when the terminal
    // cannot be queried, and m_info keeps whatever it held (null the first time).
    return N4Factory.getInstance().getSystemIntegration().getPaymentTerminalInformation().then(info -> {
      N4SystemSettingsPaymentInfoController.this.m_info = info;
      return null;
    }, error -> Promise.<Void, Object> when(null));
  }
  
  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
  {
    DetailContent content = new DetailContent();
    
    // Without info there is no self-test, and the section below is skipped.
    final N4PaymentSelfTestInformation selfTest = (m_info != null) ? m_info.getSelfTest() : null;
    
    if (selfTest != null) {
      OutputSection outputContent = new OutputSection();
      
      OutputFieldSet fieldSet = new OutputFieldSet();
      fieldSet.numberOfColumns = 1;
      
      ObjectOutputField<N4PaymentSelfTestInformation> outputRequest = new ObjectOutputField<>();
      outputRequest.label = I18N.translate("n4.applications.settings.payment.item.selftest");
      outputRequest.binding = Bindings.<N4PaymentSelfTestInformation> bindConstant(selfTest);
      outputRequest.displayMode = ObjectValueDisplayMode.DOUBLE_LINE_NO_IMAGE;
      // The template reads the captured selfTest rather than the object argument. It puts the
      // result on the primary line and the date-time on the secondary line.
      outputRequest.displayModeDelegate = new ObjectValueDisplayDelegate<ObjectOutputField<N4PaymentSelfTestInformation>, N4PaymentSelfTestInformation>() {
        @Override
        public TemplateConfig<N4PaymentSelfTestInformation> getTemplateConfigForObject(ObjectOutputField<N4PaymentSelfTestInformation> field,
            N4PaymentSelfTestInformation object)
        {
          DoubleLineTemplateValue doubleLine = new DoubleLineTemplateValue();
          doubleLine.setPrimaryInfo(selfTest.getResult());
          doubleLine.setSecondaryInfo(selfTest.getDateTime());
          
          TemplateConfig<N4PaymentSelfTestInformation> t = new TemplateConfig<>();
          t.templateValue = doubleLine;
          return t;
        }
      };
      
      fieldSet.addField(outputRequest);
      outputContent.addFieldSet(fieldSet);
      content.addSection(outputContent);
    }
    
    // System information, when available, follows the self-test section, whether or not that
    // section was added.
    if (m_info != null)
    {
      addSystemInformation(content, m_info.getInfo());
    }

    // The configuration-update and decommission buttons are always added, whether or not terminal
    // information was loaded.
    TextButtonAction updateConfigAction = new TextButtonAction();
    updateConfigAction.label = I18N.translate("n4.applications.businessAccount.deviceViewController.action.updateConfiguration.title");
    updateConfigAction.type = ActionType.NORMAL;
    updateConfigAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
    {
      @Override
      public void onEvent(GenericActionBase source)
      {
        // Runs without confirmation, and the outcome of the configuration update is not observed
        // here.
        doConfigUpdate();
      }
    });
    
    ActionSection updateConfigActionSection = new ActionSection();
    updateConfigActionSection.actionSize = ItemSize3.L;
    updateConfigActionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
    updateConfigActionSection.actions = new TextButtonAction[] { updateConfigAction };
    content.addSection(updateConfigActionSection);
    
    //--------------------------------------------------------------------------------------------
    
    TextButtonAction decommissionAction = new TextButtonAction();
    decommissionAction.label = I18N.translate("n4.applications.settings.payment.action.decommissionDevice.label");
    // The DESTRUCTIVE type only sets how the button is presented; the confirmation step lives in
    // onDecommissionDevice.
    decommissionAction.type = ActionType.DESTRUCTIVE;
    decommissionAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
    {
      @Override
      public void onEvent(GenericActionBase source)
      {
        onDecommissionDevice();
      }
    });
    
    ActionSection decommissionActionSection = new ActionSection();
    decommissionActionSection.title = I18N.translate("n4.applications.settings.payment.action.decommissionDevice.title");
    decommissionActionSection.actionSize = ItemSize3.L;
    decommissionActionSection.description = new StructuredText(I18N.translate("n4.applications.settings.payment.action.decommissionDevice.description"));
    decommissionActionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
    decommissionActionSection.actions = new TextButtonAction[] { decommissionAction };
    content.addSection(decommissionActionSection);
    
    return content;
  }
  
  // PaymentTerminalConfig
  //--------------------------------------------------------------------------------------------
  
  private static void doConfigUpdate()
  {
    // Does nothing when no system integration is available. Otherwise it asks for a configuration
    // update from the host that N4Environment resolves for the "api" argument.
    N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration();
    if (systemIntegration != null)
    {
      systemIntegration.updateConfiguration(N4Environment.getAPIEnforeHost("api"));
    }
  }
  
  // DecommissionDevice
  //--------------------------------------------------------------------------------------------
  
  private void onDecommissionDevice()
  {
    // The confirm action carries the id "decommission" and the cancel action carries "cancel". The
    // check below compares against that exact id, so renaming one requires renaming the other.
    PopupAlertActions popupAlertActions = PopupAlertActions.impl_getActions(null, I18N.translate("n4.applications.settings.payment.action.decommissionDevice.message.action"), "decommission", CancelActionLabel.CANCEL, null, "cancel");
    // Any other result, including cancel, does nothing, and failures of the popup are absorbed by
    // the empty failure handler.
    PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.settings.payment.action.decommissionDevice.message.title"), I18N.translate("n4.applications.settings.payment.action.decommissionDevice.message"), popupAlertActions).present(getAction()).then(actionId -> {
      if ("decommission".equals(actionId))
      {
        doDecommissionDevice();
      }
      return null;
    }, Promise.<Object> emptyFailureHandler());
  }
  
  private void doDecommissionDevice()
  {
    // Runs the decommission request through the inherited asyncUI helper rather than calling it
    // directly.
    asyncUI.<Void, Object> execute(() -> doDecommissionDeviceInternal(), null);
  }
  
  private static Promise<Void, ?> doDecommissionDeviceInternal()
  {
    return N4Factory.getInstance().getSystemIntegration().decommissionDevice();
  }
  
  // ----------------------
  
  public static final void requestStatus(N4SystemSettingsContext context)
  {
    // Updates the context only on success. A failed request leaves the context unchanged and
    // reports nothing.
    N4Factory.getInstance().getSystemIntegration().getPaymentTerminalStatus().then(info -> {
      context.setPaymentTerminalInfo(info);
      return null;
    }, Promise.<Object> emptyFailureHandler());
  }
  
  // Refund
  //--------------------------------------------------------------------------------------------
  
  public PopupFieldEditor<Money, Money> getAmountEditor()
  {
    PopupFieldEditor<Money, Money> editor = new PopupFieldEditor<Money, Money>();
    MoneyInputField amountInput = new MoneyInputField();
    amountInput.label = I18N.translate("n4.applications.businessAccount.deviceViewController.refund.label");
    amountInput.callToActionIcon = "refund";
    // Binds the field both ways to the editor's "value" property, so confirm reads the typed
    // amount through getValue.
    amountInput.binding = Bindings.bidiBind(editor, "value");
    // Entry defaults to EUR with accounting-style numeric input.
    amountInput.defaultCurrency = Currency.EUR;
    amountInput.numericInputMode = NumericInputMode.ACCOUNTING;
    editor.field = amountInput;
    editor.delegate = new EditorDelegate<PopupFieldEditor<Money, Money>, Money>()
    {
      @Override
      public Promise<Money, ?> confirm(PopupFieldEditor<Money, Money> theEditor)
      {
        Money value = theEditor.getValue();
        // Rejects a missing value or a zero amount. For example, 0.00 fails with the translated
        // refund error, while any non-zero amount is passed through unchanged.
        if ((value != null) && (!value.getAmount().isZero()))
        {
          return Promise.<Money, Object> when(value);
        }
        else
        {
          return Promise.<Money, AsyncFailureInfo> failure(new AsyncFailureInfo(I18N.translate("n4.applications.businessAccount.deviceViewController.refund.error")));
        }
      }
      
      @Override
      public Promise<Void, ?> cancel(PopupFieldEditor<Money, Money> theEditor)
      {
        return Promise.<Void, Object> when(null);
      }
      
      @Override
      public boolean canConfirm(PopupFieldEditor<Money, Money> theEditor)
      {
        // Always true, so confirmation is never blocked up front and validation happens only in
        // confirm.
        return true;
      }
      
    };
    return editor;
  }
  
  private void setPaymentTerminalActionMenu()
  {
    // Requires both the feature flag and a present terminal; otherwise no action menu is set.
    if (N4Config.FEATUREPREVIEW_L3CERT)
    {
      N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration(); 
      if (systemIntegration != null && systemIntegration.hasPaymentTerminal() )
      {
        PrimaryActionOption refundActionOption = new PrimaryActionOption();
        refundActionOption.icon = "refund";
        refundActionOption.label = I18N.translate("n4.applications.businessAccount.deviceViewController.action.refund.title");
        refundActionOption.identifier = "REFUND";
        
        MultiOptionPrimaryAction primaryAction = new MultiOptionPrimaryAction();
        // The primary action reuses the refund label and shows an ellipsis icon, with refund as
        // its single option.
        primaryAction.label = refundActionOption.label;
        primaryAction.icon = "ellipsis";
        primaryAction.options = new PrimaryActionOption[] { refundActionOption };
        
        primaryAction.onTriggered.add((mfe, sfe) -> {
          // Only the identifier "REFUND" is handled, matching the identifier given to the option
          // above.
          if ("REFUND".equals(sfe.identifier))
          {      
            PopupFieldEditor<Money, Money> refundAmountEditor = getAmountEditor();
            getAction().getNavigation().presentValueEditor(refundAmountEditor).then(r -> {
              // A canceled editor skips the refund. Otherwise the editor's value is passed to
              // refund, and that call's result is not observed.
              if (!r.wasCanceled)
              {
                systemIntegration.refund(r.value);
              }
              return null;
            }, Promise.<Object> emptyFailureHandler());
          }
        });
        
        // The menu is stored in the inherited actionMenu field as well as passed to setActionMenu.
        actionMenu = new ActionMenu();
        actionMenu.primaryAction = primaryAction;
        setActionMenu(actionMenu);
      }
    }
  }
  
}
