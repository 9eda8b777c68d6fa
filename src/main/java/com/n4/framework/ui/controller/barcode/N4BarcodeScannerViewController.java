/*
 * Scans barcodes with a camera content view, and offers an edit action that opens the manual entry
 * controller as a popup. A camera scan and a manual entry both land in m_barcodeResult and go
 * through barcodeDetected, which ignores empty codes, optionally pops this view and passes the
 * result to m_barcodeResultConsumer. The public constructor takes a delegate and sets that
 * consumer. The consumer resolves each result to an item through the delegate, stores it as
 * scannedItem, and a footer bound to that property shows the item and lets the delegate activate
 * it.
 */
package com.n4.framework.ui.controller.barcode;

import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.camera.BarcodeScanContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.headerandfooter.footer.Footer;
import com.n4.framework.ui_api.ui.headerandfooter.footer.FooterActionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.Consumer;

/**
 * A {@link ContentViewController} for barcode scanning. Built with a {@link N4BarcodeScannerDelegate}
 * it stays open: each barcode goes to the delegate, and the item it resolves to is shown in the
 * footer until the next scan.
 */
public class N4BarcodeScannerViewController<T extends N4Object> extends ContentViewController implements EventDelegateHandler<PlainPrimaryAction>, EventDelegateHandler1<BarcodeScanContent, N4BarcodeResult> {
   private static final long serialVersionUID = 5059737585164676711L;

   /**
    * This comes either from the package constructor or, in the delegate constructor, is assigned
    * right after this(...) runs. The delegate path therefore never uses the null passed to
    * this(...).
    */
   private Consumer<N4BarcodeResult> m_barcodeResultConsumer;
   private N4BarcodeMode m_barcodeMode;
   /**
    * This is the last scanned or manually entered result. It is also handed to the manual popup as
    * the edited barcode, so the popup opens with the previous value.
    */
   private N4BarcodeResult m_barcodeResult;

   private boolean m_close;
   private BarcodeScanContent m_content;

   /**
    * Resolves scanned barcodes to the items shown in the footer; the hooks mirror the footer's.
    */
   public interface N4BarcodeScannerDelegate<T extends N4Object> {
      /**
       * The item from the returned promise becomes scannedItem, which drives the footer.
       */
      Promise<T, ?> onHandleBarcodeResult(N4BarcodeResult result, N4BarcodeScannerViewController<T> controller);

      TemplateConfig<T> getTemplateConfigForScannedItem(T item, N4BarcodeScannerViewController<T> controller);

      boolean canActivateScannedItem(T item, N4BarcodeScannerViewController<T> controller);

      void handleActivateScannedItem(T item, N4BarcodeScannerViewController<T> controller);
   }

   private T m_scannedItem;

   /**
    * The constructor
    * 
    * @param barcodeMode the {@link N4BarcodeMode}
    * @param editedBarcode
    * @param barcodeResultConsumer
    * @param close
    */
   N4BarcodeScannerViewController(N4BarcodeMode barcodeMode, N4BarcodeResult editedBarcode, Consumer<N4BarcodeResult> barcodeResultConsumer, boolean close) {
      m_barcodeResultConsumer = barcodeResultConsumer;
      m_barcodeMode = barcodeMode;
      // A null edited barcode is replaced by an empty result, so the manual popup always gets an
      // object. barcodeDetected still rejects it until it holds a code.
      m_barcodeResult = editedBarcode == null ? new N4BarcodeResult() : editedBarcode;
      m_close = close;

      setTitle(I18N.translate("n4.applications.enforePOS.barcode.scanning.camera.editor.title"));

      m_content = new BarcodeScanContent();
      // Scans arrive in onEvent(BarcodeScanContent, N4BarcodeResult).
      m_content.onScanResult.add(this);

      PlainPrimaryAction primaryAction = new PlainPrimaryAction();
      primaryAction.icon = "edit";
      // Triggering the edit action calls onEvent(PlainPrimaryAction), which opens the manual
      // popup.
      primaryAction.onTriggered.add(this);

      ActionMenu actionMenu = new ActionMenu();
      actionMenu.primaryAction = primaryAction;
      setActionMenu(actionMenu);
   }

   /**
    * A scanner that keeps scanning. A failed resolution is shown by asyncUI and leaves the last
    * item in the footer.
    */
   public N4BarcodeScannerViewController(N4BarcodeMode barcodeMode, N4BarcodeResult editedBarcode, N4BarcodeScannerDelegate<T> delegate) {
      // close is false here, so the view stays on the stack after every scan.
      this(barcodeMode, editedBarcode, null, false);
      // Each result is resolved through asyncUI.execute. On success the item replaces scannedItem,
      // and the footer binding picks up the change. A failure goes to emptyFailureHandler and
      // leaves scannedItem unchanged.
      m_barcodeResultConsumer = result -> asyncUI.execute(() -> delegate.onHandleBarcodeResult(result, this), null)
            .then(new N4UIControllerPromiseSuccessHandler<>(this, item -> {
               setScannedItem(item);
               return null;
            }), Promise.emptyFailureHandler());

      Footer<T> footer = new Footer<>();
      // The binding names the same property string that setScannedItem reports through
      // checkAndSetChangedValue.
      footer.value = Bindings.bind(this, "scannedItem");
      footer.templateConfigProvider = item -> delegate.getTemplateConfigForScannedItem(item, this);
      footer.actionDelegate = new FooterActionDelegate<Footer<T>, T>() {
         @Override
         public boolean canActivateFooterValue(Footer<T> sender, T item) {
            // A null item, such as before the first successful scan, is never activatable, and the
            // delegate is not asked.
            return item != null && delegate.canActivateScannedItem(item, N4BarcodeScannerViewController.this);
         }

         @Override
         public void handleFooterValueActivation(Footer<T> sender, T item) {
            delegate.handleActivateScannedItem(item, N4BarcodeScannerViewController.this);
         }
      };
      getFooterArea().setFooter(footer);
   }

   public void setScannedItem(T item) {
      checkAndSetChangedValue("scannedItem", m_scannedItem, item, newValue -> m_scannedItem = newValue);
   }

   public T getScannedItem() {
      return m_scannedItem;
   }

   @Override
   public Promise<Void, ?> setup() {
      // The scan content needs no preparation, so setup resolves at once.
      return Promise.success(null);
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
      return m_content;
   }

   private void barcodeDetected() {
      // A null result or an empty code is ignored. When m_close is set, the view is popped before
      // the consumer runs.
      if (m_barcodeResult != null && !StringHelper.isEmpty(m_barcodeResult.getCode())) {
         if (m_close) {
            getUIStack().pop();
         }

         // The flag is forced to false for both camera and manual results.
         m_barcodeResult.setIsCustomerCardScanner(false);
         m_barcodeResultConsumer.accept(m_barcodeResult);
      }
   }

   @Override
   public void onEvent(PlainPrimaryAction action) {
      // The popup is built with close=true, so it pops itself after a non-empty entry. Its result
      // then replaces m_barcodeResult, and this controller's own barcodeDetected runs with this
      // controller's m_close rule.
      getAction().getNavigation().presentAsPopup(new N4BarcodeManualViewController(m_barcodeMode, m_barcodeResult, new Consumer<N4BarcodeResult>() {

         @Override
         public void accept(N4BarcodeResult t) {
            m_barcodeResult = t;
            barcodeDetected();
         }
      }, true), null, true);
   }

   @Override
   public void onEvent(BarcodeScanContent sender, N4BarcodeResult eventData) {
      // Each scan overwrites the previous result before it is handled.
      m_barcodeResult = eventData;
      barcodeDetected();
   }
}
