/*
 * Shows a numeric keypad screen that collects one number and hands it, together with the chosen
 * input kind, to a completion callback. The constructor fixes the mode and title. setup() adds a
 * toolbar for switching the input kind and, in keypad mode, attaches a barcode scanner.
 * getContent() builds the calculator view. A confirmed value or a scanned barcode marks the
 * controller completed, pops it off the UI stack and calls the completion handler. Otherwise
 * dispose() reports a cancellation. In keypad mode, suspend()/dispose() detach the scanner and
 * setup()/resume() re-attach it.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.ui_api.ui.content.calculator.NumpadStyle;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSize;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;

public class N4RegisterCalculatorController
extends ContentViewController
implements EventDelegateHandler1<CalculatorContent, BigDecimal>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler
{

  /**
   * Mode passed to the constructor; it decides the initial input kind, whether a unit suffix
   * appears in the title, which options setup() offers, and whether the barcode scanner is used
   * (MODE_KEYPAD only).
   */
  public static final int MODE_KEYPAD = 1;
  public static final int MODE_PRICE = 2;
  public static final int MODE_QUANTITY = 3;
  public static final int MODE_EDIT = 4;
  public static final int MODE_EDIT_QUANTITY = 5;
  public static final int MODE_EDIT_PRICE = 6;

  /**
   * Chooses the header template in showHeader: PURCHASE_ORDER uses the purchase line item
   * template, and both other values use the sales item template.
   */
  public enum N4CalculatorHeaderType
  {
    PURCHASE_ORDER, SELF_SERVICE_TERMINAL, OTHER
  }

  private static final TemplateConfig<LineItemCDO> TEMPLATE_ID_SALES_ITEM = new TemplateConfig<>("RegisterSalesItem");
  private static final TemplateConfig<LineItemCDO> TEMPLATE_ID_PURCHASE_LINE_ITEM = new TemplateConfig<>("PurchaseOrderLineItemHeader");

  public enum N4CalculatorKeyPadMode
  {
    QUANTITY, PRICE, AMOUNT, ARTICLE, CUSTOMER_ACCOUNT, BARCODE
  }

  /**
   * Local storage key under which the last input kind picked in MODE_KEYPAD is kept, so the next
   * keypad opens with the same selection.
   */
  private static final String MODE_KEY = "RegisterCalculatorKeyPadMode";
  private static final long serialVersionUID = -3461984341646765756L;

  /**
   * Read only by getContent, where it picks the number format.
   */
  private boolean m_allowFractions;
  private BiConsumer<BigDecimal, N4CalculatorKeyPadMode> m_completionHandler;
  /**
   * One of the MODE_* constants; it is set once in the constructor and checked again in setup,
   * dispose, resume and suspend.
   */
  private int m_mode;
  /**
   * Current input kind; it is null after construction in MODE_KEYPAD or an unknown mode until
   * setup() restores or picks one. It is passed unchanged to the completion handler.
   */
  private N4CalculatorKeyPadMode m_calculatorKeyPadMode;
  /**
   * Suffix such as " (unit name)", appended to the title only while the input kind is QUANTITY.
   */
  private String m_unitAddition;
  private BigDecimal m_initialValue;
  private Runnable m_cancelationHandler;
  /**
   * Set before the UI stack pop in onEvent and barcodeDetected so that dispose() does not also run
   * the cancellation handler.
   */
  private boolean m_completed;
  /**
   * Defaults to true and is read in setup(), so the setter must be called before setup() to hide
   * or downgrade the price and amount choices.
   */
  private boolean m_hasUserDefinedPriceAmountAccessRights = true;

  public N4RegisterCalculatorController(int mode, UnitOfMeasure unitOfMeasure, boolean allowFractions, BiConsumer<BigDecimal, N4CalculatorKeyPadMode> completionHandler)
  {
    m_mode = mode;
    m_allowFractions = allowFractions;
    m_completionHandler = completionHandler;
    UnitOfMeasure effectiveUoM;
    // MODE_EDIT starts as QUANTITY and gets the same input kind and unit as MODE_EDIT_QUANTITY.
    // MODE_KEYPAD leaves the input kind null so that setup() can restore it from storage.
    switch (mode)
    {
      case MODE_KEYPAD:
        effectiveUoM = null;
        break;
      case MODE_PRICE:
        m_calculatorKeyPadMode = N4CalculatorKeyPadMode.PRICE;
        effectiveUoM = null;
        break;
      case MODE_QUANTITY:
        m_calculatorKeyPadMode = N4CalculatorKeyPadMode.QUANTITY;
        effectiveUoM = unitOfMeasure;
        break;
      case MODE_EDIT:
      case MODE_EDIT_QUANTITY:
      case MODE_EDIT_PRICE:
        if (mode == MODE_EDIT_PRICE)
        {
          m_calculatorKeyPadMode = N4CalculatorKeyPadMode.PRICE;
          effectiveUoM = unitOfMeasure;
        }
        else if (mode == MODE_EDIT_QUANTITY)
        {
          m_calculatorKeyPadMode = N4CalculatorKeyPadMode.QUANTITY;
          effectiveUoM = unitOfMeasure;
        }
        else
        {
          m_calculatorKeyPadMode = N4CalculatorKeyPadMode.QUANTITY;
          effectiveUoM = unitOfMeasure;
        }
        break;
      default:
        effectiveUoM = null;
        break;
    }

    // The unit suffix is added only when there is a unit and it is not pieces. Example:
    // MODE_QUANTITY with a named non-piece unit gives the title "<quantity edit text> (<unit
    // name>)", while MODE_PRICE never gets a suffix because its unit is null.
    if (effectiveUoM != null && UnitOfQuantity.PIECES != effectiveUoM && unitOfMeasure instanceof N4NamedInstance)
    {
      m_unitAddition = " (" + ((N4NamedInstance) effectiveUoM).getLocalizedString() + ")";
    }
    updateTitle();
  }

  /**
   * Called again whenever the input kind changes. With no input kind set it falls back to the
   * "quantity.editor.new" text.
   */
  private void updateTitle()
  {
    String title = null;
    if (m_calculatorKeyPadMode != null)
    {
      switch (m_calculatorKeyPadMode)
      {
        case QUANTITY:
          title = I18N.translate("n4.applications.enforePOS.register.quantity.editor.edit");
          if (m_unitAddition != null)
          {
            title += m_unitAddition;
          }
          break;
        case PRICE:
          title = I18N.translate("n4.applications.enforePOS.register.price.editor.edit");
          break;
        case AMOUNT:
          title = I18N.translate("n4.applications.enforePOS.register.amount.editor.edit");
          break;
        case ARTICLE:
          title = I18N.translate("n4.applications.enforePOS.register.article.editor.edit");
          break;
        case CUSTOMER_ACCOUNT:
          title = I18N.translate("n4.applications.enforePOS.register.chargeCustomerAccount.editor.edit");
          break;
        case BARCODE:
          title = I18N.translate("n4.applications.enforePOS.register.barcode.editor.edit");
          break;
      }
    }
    setTitle(title != null ? title : I18N.translate("n4.applications.enforePOS.register.quantity.editor.new"));
  }

  public void setCancelationHandler(Runnable cancelationHandler)
  {
    m_cancelationHandler = cancelationHandler;
  }

  public Runnable getCancelationHandler()
  {
    return m_cancelationHandler;
  }

  public void setHasUserDefinedPriceAmountAccessRights(boolean hasUserDefinedPriceAmountAccessRights)
  {
    m_hasUserDefinedPriceAmountAccessRights = hasUserDefinedPriceAmountAccessRights;
  }

  /**
   * This overload yields only PURCHASE_ORDER or OTHER, never SELF_SERVICE_TERMINAL.
   */
  public void showHeader(OrderCDO order, LineItemCDO lineItem)
  {
    showHeader(lineItem, order.isPurchase() ?
                         N4CalculatorHeaderType.PURCHASE_ORDER :
                         N4CalculatorHeaderType.OTHER);
  }

  public void showHeader(LineItemCDO item, N4CalculatorHeaderType type)
  {
    HeaderArea headerArea = getHeaderArea();
    headerArea.setStyle(HeaderStyle.ACTIVE);

    Header<LineItemCDO> header = new Header<>();
    header.size = HeaderSize.FLEXIBLE;
    header.value = Bindings.bindConstant(item);
    header.templateSize = TemplateSize.SMALL;
    // The delegate captures type, so the template choice stays fixed for the life of this header
    // whatever item value it is asked about.
    header.delegate = new HeaderDelegate<Header<LineItemCDO>, LineItemCDO>()
    {
      @Override
      public TemplateConfig<LineItemCDO> getTemplateConfigForValue(Header<LineItemCDO> header, LineItemCDO value)
      {
        if (N4CalculatorHeaderType.PURCHASE_ORDER == type)
        {
          return TEMPLATE_ID_PURCHASE_LINE_ITEM;
        }
        else
        {
          return TEMPLATE_ID_SALES_ITEM;
        }
      }
    };
    headerArea.setHeader(header);
  }

  /**
   * Does nothing unless the running application is an N4EnforePOSApplication. This controller is
   * passed as both handler arguments. On detach the scanning service argument is unused, which is
   * why callers pass null.
   */
  private void handleBarcodeScanning(boolean attach, BarcodeScanningService scanningService)
  {
    Application app = getAction().getApplication();
    if (app instanceof N4EnforePOSApplication)
    {
      N4EnforePOSApplication n4app = (N4EnforePOSApplication) app;
      if (attach)
      {
        n4app.attachToBarcodeScanner(getAction().getNavigation(), this, this, scanningService);
      }
      else
      {
        n4app.detachFromBarcodeScanner(this, this);
      }
    }
  }

  /**
   * Read in getContent, so it must be set before the content is built to show up as the starting
   * value.
   */
  public void setInitialValue(BigDecimal initialValue)
  {
    m_initialValue = initialValue;
  }

  @Override
  public Promise<Void, ?> setup()
  {
    Promise<Void, ?> job;
    // In keypad mode the application data is set up first, then the scanner object is fetched and
    // attached. Failures at either step are swallowed by the empty failure handlers, so the keypad
    // still opens without a scanner.
    if (m_mode == MODE_KEYPAD)
    {
      N4ApplicationData ad = N4ApplicationData.getInstance();
      job = ad.setup().then((Promise.SuccessHandler<Void>) ignored ->
      {
        CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(ad.getDevice());
        if (cashRegisterService != null && cashRegisterService.getBarcodeScanner() != null)
        {
          return cashRegisterService.getBarcodeScanner().getOrFetchObject().then((Promise.SuccessHandler<BarcodeScanningService>) scanningService ->
          {
            handleBarcodeScanning(true, scanningService);
            return null;
          }, Promise.emptyFailureHandler());
        }
        return null;
      }, Promise.<Void>emptyFailureHandler());
    }
    else
    {
      job = Promise.when(null);
    }

    // MODE_PRICE and MODE_QUANTITY skip the mode toolbar entirely and keep the input kind set by
    // the constructor.
    if (m_mode == MODE_KEYPAD || m_mode == MODE_EDIT ||
        m_mode == MODE_EDIT_QUANTITY || m_mode == MODE_EDIT_PRICE)
    {
      // Only MODE_KEYPAD reaches this with a null input kind, because the edit modes already set
      // one in the constructor.
      if (m_calculatorKeyPadMode == null)
      {
        N4CalculatorKeyPadMode mode = N4CalculatorKeyPadMode.QUANTITY;

        String s = N4Factory.getInstance().getLocalStorageAccess().getStringItem(MODE_KEY, null);
        if (s != null)
        {
          try
          {
            mode = N4CalculatorKeyPadMode.valueOf(s);
          }
          catch (Exception e)
          {
            // unknown stored mode, keep the default
          }
        }
        // A stored PRICE choice is downgraded to QUANTITY when the user may not enter prices,
        // matching the option list built below.
        if (mode == N4CalculatorKeyPadMode.PRICE && !m_hasUserDefinedPriceAmountAccessRights)
        {
          mode = N4CalculatorKeyPadMode.QUANTITY;
        }
        m_calculatorKeyPadMode = mode;
        updateTitle();
      }

      SingleSelectionComponent<N4CalculatorKeyPadMode> modeSelectionComponent = new SingleSelectionComponent<>();
      // QUANTITY is always offered, so the list never ends up empty. Example counts: MODE_KEYPAD
      // offers 5 options with price rights and 4 without. MODE_EDIT offers QUANTITY, PRICE and
      // AMOUNT with rights and only QUANTITY without. MODE_EDIT_PRICE offers QUANTITY and PRICE
      // with rights.
      List<SelectionOption<N4CalculatorKeyPadMode>> options = new ArrayList<>();
      SelectionOption<N4CalculatorKeyPadMode> option = new SelectionOption<N4CalculatorKeyPadMode>();
      option.label = I18N.translate("n4.applications.enforePOS.register.quantity.editor.quantity");
      option.value = N4CalculatorKeyPadMode.QUANTITY;
      options.add(option);
      if (m_hasUserDefinedPriceAmountAccessRights)
      {
        option = new SelectionOption<N4CalculatorKeyPadMode>();
        option.label = I18N.translate("n4.applications.enforePOS.register.quantity.editor.price");
        option.value = N4CalculatorKeyPadMode.PRICE;
        options.add(option);
      }
      if (m_mode != MODE_EDIT_QUANTITY && m_mode != MODE_EDIT_PRICE)
      {
        if (m_mode == MODE_KEYPAD)
        {
          option = new SelectionOption<N4CalculatorKeyPadMode>();
          option.label = I18N.translate("n4.applications.enforePOS.register.quantity.editor.chargeCustomerAccount");
          option.value = N4CalculatorKeyPadMode.CUSTOMER_ACCOUNT;
          options.add(option);
          option = new SelectionOption<N4CalculatorKeyPadMode>();
          option.label = I18N.translate("n4.applications.enforePOS.register.quantity.editor.articleID");
          option.value = N4CalculatorKeyPadMode.ARTICLE;
          options.add(option);
          option = new SelectionOption<N4CalculatorKeyPadMode>();
          option.label = I18N.translate("n4.applications.enforePOS.register.quantity.editor.barcode");
          option.value = N4CalculatorKeyPadMode.BARCODE;
          options.add(option);
        }
        else if (m_hasUserDefinedPriceAmountAccessRights)
        {
          option = new SelectionOption<N4CalculatorKeyPadMode>();
          option.label = I18N.translate("n4.applications.enforePOS.register.quantity.editor.amount");
          option.value = N4CalculatorKeyPadMode.AMOUNT;
          options.add(option);
        }
      }

      // The toolbar appears only when there is a real choice, and it preselects the current input
      // kind.
      if (options.size() > 1)
      {
        SelectionOption<N4CalculatorKeyPadMode>[] optionsAry = new SelectionOption[options.size()];
        options.toArray(optionsAry);
        modeSelectionComponent.label = I18N.translate("n4.applications.enforePOS.register.quantity.editor.mode");
        modeSelectionComponent.displayMode = SelectionComponentDisplayMode.TEXT;
        modeSelectionComponent.itemSize = ItemSize3.S;
        modeSelectionComponent.deselectionEnabled = false;
        modeSelectionComponent.options = optionsAry;
        modeSelectionComponent.setSelectedValue(m_calculatorKeyPadMode);
        modeSelectionComponent.onSelectionChanged.add(new EventDelegateHandler2<SingleSelectionComponent<N4CalculatorKeyPadMode>, N4CalculatorKeyPadMode, UIEventCause>()
        {
          @Override
          public void onEvent(SingleSelectionComponent<N4CalculatorKeyPadMode> component, N4CalculatorKeyPadMode n4CalculatorKeyPadMode, UIEventCause uiEventCause)
          {
            // The choice is persisted only in keypad mode, so editing an existing line never
            // changes the keypad's remembered kind.
            if (m_mode == MODE_KEYPAD)
            {
              N4Factory.getInstance().getLocalStorageAccess().setStringItem(MODE_KEY, n4CalculatorKeyPadMode.name());
            }
            m_calculatorKeyPadMode = n4CalculatorKeyPadMode;
            updateTitle();
          }
        });

        AbstractToolbarElement[] elements = new AbstractToolbarElement[]
            {
                new ToolbarSpacer(), new ToolbarComponentGroup(modeSelectionComponent), new ToolbarSpacer()
            };
        Toolbar toolbar = new Toolbar(elements);
        toolbar.size = ToolbarSize.LARGE;
        getHeaderArea().addToolbar(toolbar);
      }
      else if (options.size() == 1)
      {
        m_calculatorKeyPadMode = options.get(0).value;
        updateTitle();
      }
    }
    return job;
  }

  @Override
  public Promise<Void, ?> dispose()
  {
    // Pairs with the attach in setup/resume, so the scanner stops delivering to a discarded
    // controller.
    if (m_mode == MODE_KEYPAD)
    {
      handleBarcodeScanning(false, null);
    }
    // Runs only when neither a confirmed value nor a barcode completed the controller. The handler
    // is deferred through impl_postCallback rather than run inline during disposal.
    if (!m_completed && m_cancelationHandler != null)
    {
      impl_postCallback(() -> m_cancelationHandler.run());
    }
    return super.dispose();
  }

  @Override
  public Promise<Void, ?> resume()
  {
    Promise<Void, ?> job;
    // Same scanner attach chain as setup(), repeated because suspend() detached it.
    if (m_mode == MODE_KEYPAD)
    {
      N4ApplicationData ad = N4ApplicationData.getInstance();
      job = ad.setup().then((Promise.SuccessHandler<Void>) ignored ->
      {
        CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(ad.getDevice());
        if (cashRegisterService != null && cashRegisterService.getBarcodeScanner() != null)
        {
          return cashRegisterService.getBarcodeScanner().getOrFetchObject().then((Promise.SuccessHandler<BarcodeScanningService>) scanningService ->
          {
            handleBarcodeScanning(true, scanningService);
            return null;
          }, Promise.emptyFailureHandler());
        }
        return null;
      }, Promise.<Void>emptyFailureHandler());
    }
    else
    {
      job = Promise.when(null);
    }

    // The parent resume runs only after the scanner chain has finished, and the chain's own
    // failures are already swallowed.
    return job.then((Promise.SuccessHandler<Void>) ignored -> super.resume(), Promise.<Void>emptyFailureHandler());
  }

  @Override
  public Promise<Void, ?> suspend()
  {
    // Detaches on suspend so that a covered keypad does not consume scans meant for another
    // screen.
    if (m_mode == MODE_KEYPAD)
    {
      handleBarcodeScanning(false, null);
    }
    return super.suspend();
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab)
  {
    CalculatorContent content = new CalculatorContent();
    if (m_initialValue != null)
    {
      content.setValue(m_initialValue);
    }

    // The only difference between the two formats is the second argument, 6 when fractions are
    // allowed and 0 otherwise.
    if (m_allowFractions)
    {
      content.format = NumberFormat.getEnhancedNumberFormat(0, 6, true, null);
    }
    else
    {
      content.format = NumberFormat.getEnhancedNumberFormat(0, 0, true, null);
    }
    content.inputMode = NumericInputMode.DEFAULT;
    content.numpadStyle = NumpadStyle.BASIC_NO_MATH;

    // This controller is the value-confirmed listener; its onEvent below receives the confirmed
    // number.
    content.onValueConfirmed.add(this);
    return content;
  }

  /**
   * Handles the calculator's confirm event. The handler receives the number together with
   * whichever input kind is selected at that moment.
   */
  @Override
  public void onEvent(CalculatorContent calculatorContent, BigDecimal bigDecimal)
  {
    m_completed = true;
    getUIStack().pop();
    if (m_completionHandler != null)
    {
      m_completionHandler.accept(bigDecimal, m_calculatorKeyPadMode);
    }
  }

  /**
   * Handles a scanned barcode. The result goes to the same completion handler as typed input,
   * tagged with the currently selected input kind, which need not be BARCODE.
   */
  @Override
  public void barcodeDetected(BarcodeType barcodeType, String barcode)
  {
    // The controller counts as completed and is popped before parsing, so a barcode that fails to
    // parse closes the keypad without calling either the completion or the cancellation handler.
    m_completed = true;
    getUIStack().pop();
    if (m_completionHandler != null)
    {
      try
      {
        // Only decimal digits within long range parse. Example: "0042" becomes 42, dropping the
        // leading zeros. Letters or more than 19 digits throw NumberFormatException, which is
        // caught below.
        long value = Long.parseLong(barcode);
        m_completionHandler.accept(BigDecimal.valueOf(value), m_calculatorKeyPadMode);
      }
      catch (Exception e)
      {
        // ignore invalid number
      }
    }
  }
}
