/*
 * Shows the fiscal memory of one cash register, with a header bound to the register's parent
 * device. Building the content and the action menu is handed to N4FiscalMemoryContent. getContent
 * relies on m_content, which only setup creates, so setup has to finish before content is
 * requested.
 */
package n4.applications.enforePOS.register.controller.registerReports.fiscalMemory;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4FiscalMemoryViewController extends ContentViewController implements HeaderDelegate<Header<Device2>, Device2> {

   private final CashRegisterService m_cashRegisterService;
   private final N4RegisterData m_registerData;
   private TemplateConfig<Device2> m_headerTemplate;
   private N4FiscalMemoryContent m_content;

   private static final long serialVersionUID = 8552348469796905104L;

   public N4FiscalMemoryViewController(CashRegisterService cashRegisterService, String title, N4RegisterData registerData) {

      this.title = title;
      m_cashRegisterService = cashRegisterService;
      m_registerData = registerData;
      m_headerTemplate = new TemplateConfig<Device2>("SalesRegisterDeviceHeader");

      Header<Device2> header = new Header<Device2>();
      // The parent PDO is cast to Device2, so a parent of any other type throws ClassCastException
      // while this controller is being built.
      header.value = Bindings.bindConstant((Device2)m_cashRegisterService.getParentPDO());
      header.delegate = this;

      HeaderArea headerArea = getHeaderArea();
      headerArea.setHeader(header);
      headerArea.setStyle(HeaderStyle.ACTIVE);
   }


   @Override
   public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab) {
      return m_content.getContent(contentUICapabilities, contentSwitcherTab);
   }


   @Override
   public Promise<Void, ?> setup() {
      // The content object gets this controller and its action; its action menu is installed
      // before setupContent starts, and the returned promise is the content's own setup promise.
      m_content = new N4FiscalMemoryContent(m_cashRegisterService, m_registerData, this, getAction());
      setActionMenu(m_content.getActionMenu());
      return m_content.setupContent();
   }


   @Override
   public TemplateConfig<Device2> getTemplateConfigForValue(Header<Device2> header, Device2 value) {

      // Returns the same template for any header and value.
      return m_headerTemplate;
   }
}
