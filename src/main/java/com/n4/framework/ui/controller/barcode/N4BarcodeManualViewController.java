/*
 * Collects a barcode typed in by hand, inside a view whose confirm action submits the entry. The
 * content's own submit callback and the confirm action both pass the result through
 * barcodeDetected. That method ignores an empty code, optionally pops this view, marks the result
 * as not coming from a customer card scanner and hands it to the consumer. The lifecycle calls
 * setup, resume, suspend and dispose are forwarded to the content with this controller's action.
 */
package com.n4.framework.ui.controller.barcode;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.Consumer;

public class N4BarcodeManualViewController extends ContentViewController {

   private static final long serialVersionUID = -5109686862919608117L;

   private N4BarcodeManualContent m_content;

   private Consumer<N4BarcodeResult> m_resolveOKConsumer;
   private boolean m_close;

   /**
    * Constructor of a new barcode manual view controller .
    * 
    * @param mode - the {@link N4BarcodeMode}
    * @param editedBarcode - the edited barcode
    * @param resolveOKConsumer - the {@link Consumer}
    * @param close - {@code true} iff after barcode entry, pop current view from UIStack
    */
   public N4BarcodeManualViewController(N4BarcodeMode mode, N4BarcodeResult editedBarcode,
         Consumer<N4BarcodeResult> resolveOKConsumer, boolean close) {
      m_content = new N4BarcodeManualContent(mode, false, null, editedBarcode, result -> barcodeDetected(result));

      this.m_resolveOKConsumer = resolveOKConsumer;
      this.m_close = close;

      this.title = I18N.translate("n4.applications.enforePOS.barcode.scanning.editor.title");
      this.titleIcon = "barcode";

      PlainPrimaryAction confirmAction = new PlainPrimaryAction();
      confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
      confirmAction.icon = "checkmark2";
      // The result is read from the content when the action fires, not when the controller is
      // built, so it carries whatever was typed by then.
      confirmAction.onTriggered.add((act) -> barcodeDetected(m_content.getResult()));

      ActionMenu actionMenu = new ActionMenu();
      actionMenu.primaryAction = confirmAction;
      this.actionMenu = actionMenu;
   }

   private void barcodeDetected(N4BarcodeResult barcode) {
      // A code that StringHelper treats as empty is dropped. There is no pop and no consumer call,
      // so the view stays open for another try.
      if (!StringHelper.isEmpty(barcode.getCode())) {
         if (m_close) {
            // The pop runs before the consumer, so the consumer runs with this view already
            // removed from the stack.
            getUIStack().pop();
         }
         // The flag is forced to false whatever value the incoming result had, which marks the
         // code as manually entered.
         barcode.setIsCustomerCardScanner(false);
         m_resolveOKConsumer.accept(barcode);
      }
   }

   @Override
   public Promise<Void, ?> setup() {
      return m_content.setupContent(getAction(), this);
   }

   @Override
   public Promise<Void, ?> dispose() {
      m_content.disposeContent(getAction(), this);
      return super.dispose();
   }

   @Override
   public Promise<Void, ?> resume() {
      // super.resume runs only after the content has resumed successfully. A failure goes to
      // Promise.emptyFailureHandler, and the controller's own resume is then skipped.
      return m_content.resumeContent(getAction(), this).then((Void) -> super.resume(), Promise.emptyFailureHandler());
   }

   @Override
   public Promise<Void, ?> suspend() {
      // The content's suspend promise is not awaited; the super call follows right away.
      m_content.suspendContent(getAction(), this);
      return super.suspend();
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
      return m_content;
   }
}
