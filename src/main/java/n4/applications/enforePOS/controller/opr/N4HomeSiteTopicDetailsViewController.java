/*
 * Details page for the home site topic, built as two input sections over lists in the site's
 * business configuration. The shop section edits featured categories and featured products through
 * limited bindings that cap each list at three entries, with the product field built from the
 * sales channel. The POS locations section edits its list through a plain data-list binding with
 * no cap. The site and channel come from fields the super constructor fills.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.model.PDORef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationsInputField;
import com.n4.framework.ui.resourcemodule.tools.N4SalesCategoryListInputField;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

class N4HomeSiteTopicDetailsViewController extends N4SiteTopicDetailsViewController
{

	private static final long serialVersionUID = -7240602235526852342L;

	N4HomeSiteTopicDetailsViewController(SiteTopic topic, Site site, PDORef<ExternalSalesChannel> salesChannelRef, ExternalSalesChannel channel) {
		super(topic,site,salesChannelRef,channel);		
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab uiHint) {
		
		final DetailContent c = new DetailContent();
		
		// Featured categories and products
		{
			final N4SalesCategoryListInputField listInputField = new N4SalesCategoryListInputField();
			listInputField.label = I18N.translate(
					"n4.applications.enforePOS.ordermanagement.settings.opr.homeTopic.shop.categories.label");
			// A fourth category insert returns FALSE from the limited binding and leaves the list
			// at three entries.
			listInputField.binding = LimitedDataListBinding.bindLimitedDataList(
					m_site, "oprBusinessConfig.homePageFeaturedCategories",3);
			
			
			// The product field is built from the sales channel's reference, so m_channel must be
			// non-null here.
			final N4ResourceListInputField productsListInputField = new N4ResourceListInputField(
					m_channel.getDOReference(true));
			productsListInputField.label = I18N.translate(
					"n4.applications.enforePOS.ordermanagement.settings.opr.homeTopic.shop.products.label");
			// Same cap of three as the categories, applied to a separate list.
			productsListInputField.binding = LimitedDataListBinding.bindLimitedDataList(m_site,
					"oprBusinessConfig.homePageFeaturedResources",3);
			

			final InputSection shopSection = new InputSection();
			shopSection.title = I18N
					.translate("n4.applications.enforePOS.ordermanagement.settings.opr.homeTopic.shop.title");
			final InputFieldSet shopFieldSet = new InputFieldSet();
			shopFieldSet.addField(listInputField);
			shopFieldSet.addField(productsListInputField);
	
			shopFieldSet.intro = new StructuredText(I18N
					.translate("n4.applications.enforePOS.ordermanagement.settings.opr.homeTopic.shop.intro"));
			
			shopSection.addFieldSet(shopFieldSet);
			
			c.addSection(shopSection);
		}
		
		//POS locations
		{
			final N4ServiceLocationsInputField listInputField = new N4ServiceLocationsInputField();
			listInputField.label = I18N.translate(
					"n4.applications.enforePOS.ordermanagement.settings.opr.homeTopic.posLocations.label");
			// Unlike the two shop lists, this binding sets no size limit.
			listInputField.binding =Bindings.bindDataList(m_site,	"oprBusinessConfig.homePagePosLocations");
			// Variable names repeat those of the shop block; the braces keep each block's locals
			// separate.
			final InputSection shopSection = new InputSection();
			shopSection.title = I18N
					.translate("n4.applications.enforePOS.ordermanagement.settings.opr.homeTopic.posLocations.title");
			final InputFieldSet shopFieldSet = new InputFieldSet();	
			shopFieldSet.intro = new StructuredText(I18N
					.translate("n4.applications.enforePOS.ordermanagement.settings.opr.homeTopic.posLocations.intro"));
			shopFieldSet.addField(listInputField);
			shopSection.addFieldSet(shopFieldSet);
			
			c.addSection(shopSection);
		}
		
		
		return c;
	}

}
