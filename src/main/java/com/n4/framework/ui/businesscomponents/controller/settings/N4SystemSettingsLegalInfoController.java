/*
 * Builds a static legal-information page for system settings. The page holds a company header, a
 * title and subtitle chosen by the N4GlobalConfig system flags, and certification marks. setup has
 * nothing to load, so getContent uses only constants, translated strings and those flags. It
 * builds a new PageContent on every call.
 */
package com.n4.framework.ui.businesscomponents.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.message.MessageLayout;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

public class N4SystemSettingsLegalInfoController extends N4SystemInformationBaseController
{
  private static final long serialVersionUID = 8841442172851112640L;
  
  public N4SystemSettingsLegalInfoController(String title)
  {
    setTitle(title);
  }
  
  @Override
  public Promise<Void, ?> setup()
  {
    // Resolves at once with no value, because the page has no data to fetch before getContent
    // runs.
    return Promise.<Void, Object>when(null);
  }
  
  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
  {
    // Elements appear in the order they are added: the header, the title, the FCC logo section
    // when SYSTEM_IS_DONNER is set, and then the section with the CE mark.
    PageContent content = new PageContent();
    
    { // N4 Header
      MessageSection messageSection = new MessageSection();
      Message numberFourMessage = new Message();
      numberFourMessage.kicker  = new StructuredText("Example Company AG");
      numberFourMessage.message = new StructuredText("Example Street 1, 00000 Example City");
      numberFourMessage.imageIdentifier = "res://images/n4ui/enfore-logo-hand-only.png";
      numberFourMessage.layout = MessageLayout.IMAGE_BELOW;

      messageSection.messages = new Message[] { numberFourMessage };
      content.addElement(messageSection);
    }
    
    { // enforeName + type
      // This section object is filled and added only further down, after the title section.
      MessageSection messageSection = new MessageSection();
      TitleSection<String> titleSection;

      titleSection = new TitleSection<String>();

      // SYSTEM_IS_DONNER is tested before SYSTEM_IS_COMET, so the first branch wins if both are
      // set. With neither flag set, the last branch is the default.
      if (N4GlobalConfig.SYSTEM_IS_DONNER)
      {
        titleSection.title = Bindings.bindConstant(new StructuredText("enfore<em>Donner</em>"));
        titleSection.subtitle = Bindings.bindConstant(new StructuredText("HVN:ED100"));
      }
      else if (N4GlobalConfig.SYSTEM_IS_COMET)
      {
        titleSection.title = Bindings.bindConstant(new StructuredText("enfore<em>Comet</em>"));
        titleSection.subtitle = Bindings.bindConstant(new StructuredText("HVN:C200"));
      }
      else
      {
        titleSection.title = Bindings.bindConstant(new StructuredText("enfore<em>Dasher</em>"));
        titleSection.subtitle = Bindings.bindConstant(new StructuredText("HVN:D200"));
      }

      // The title is added before any message section in this block, so it sits directly under the
      // header.
      content.addElement(titleSection);
      
      // FCC Logo
      if(N4GlobalConfig.SYSTEM_IS_DONNER) {
        Message fccLogoMessage = new Message();
        fccLogoMessage.kicker = new StructuredText(I18N.translate("n4.applications.settings.source.item.legal.info.fccInfo.kicker"));
        fccLogoMessage.message = new StructuredText("FCC ID: 2ANTM-MD44014");
        fccLogoMessage.imageIdentifier = "res://images/n4ui/Global/FCC.png" ;
        fccLogoMessage.layout = MessageLayout.IMAGE_BELOW;
        
        messageSection.messages = new Message[] {fccLogoMessage};
        content.addElement(messageSection);
        
        // A new section is needed because the current one has already been added to the page.
        // Assigning messages to it again below would replace the FCC logo message that is already
        // shown.
        messageSection = new MessageSection();
      }
     
      // CE Logo
      Message ceLogoMessage  = new Message();
      ceLogoMessage.kicker   = new StructuredText(I18N.translate("n4.applications.settings.source.item.legal.info.ceInfo.kicker"));
      ceLogoMessage.imageIdentifier  = "res://images/n4ui/Global/CELogo.png" ;
      
      // With SYSTEM_IS_DONNER set, the last section shows the FCC rules image first and the CE
      // mark second. Otherwise it shows only the CE mark.
      if(N4GlobalConfig.SYSTEM_IS_DONNER) {
        Message fccText   = new Message();
        fccText.kicker = new StructuredText(I18N.translate("n4.applications.settings.source.item.legal.info.fccTextInfo.kicker"));
        fccText.imageIdentifier = "res://images/n4ui/Global/FCCRules.png";
        // Only the rules image gets the XL size; the CE message keeps its default size.
        fccText.size = ItemSize5.XL;
        messageSection.messages = new Message[] {fccText, ceLogoMessage};     
      }
      else {
        messageSection.messages = new Message[] {ceLogoMessage};   
      }
      
      content.addElement(messageSection);
    }
    
    return content;
  }
  
}
