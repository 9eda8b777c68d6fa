/*
 * Popup list of display values, shown under the inherited header in its variant form. The
 * constructor passes true, so initFromGetContent builds a header bound to the variant root.
 * getContent then adds a list bound to the displayValues property of the shared data. The screen
 * is its own collection delegate: each row uses one value template, rows cannot be activated, and
 * the other hooks return null or do nothing. An empty collection shows a translated empty text of
 * its own.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayValueCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

/**
 * Customer Display Info Screen.<br>
 */
public class N4CustomerDisplayListValueInfoScreen extends N4CustomerDisplayInfoScreen implements CollectionContentDelegate<CustomerDisplayValueCDO>
{
    private static final long serialVersionUID = 2200627361731932649L;

    //--------------------------------------------------
    public N4CustomerDisplayListValueInfoScreen(N4CustomerDisplayData data)
    {
        // True makes the inherited header show the variant root instead of the current line item.
        super(data, true);
        // Gives this screen a fixed identifier; the options list screen sets none.
        identifier = "n4_customer_screen_table_info";

	}

    //--------------------------------------------------
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // Builds the variant header before the list, and again on each getContent call.
        initFromGetContent();

        CollectionContent<CustomerDisplayValueCDO> collectionContent = new CollectionContent<CustomerDisplayValueCDO>();
        // Binds the top-level displayValues of m_data.data, not a path under the current line item
        // as the options list does.
        collectionContent.setCollection(Bindings.bind(m_data.data, "displayValues"));
        // Raw array, because Java cannot create generic arrays; one slot, so the list mode is the
        // only display mode.
        CollectionDisplayMode<CustomerDisplayValueCDO>[] displayModeList = new CollectionDisplayMode[1];

        CollectionDisplayModeList<CustomerDisplayValueCDO> listMode = new CollectionDisplayModeList<CustomerDisplayValueCDO>();
        listMode.itemSize = ItemSize3.M;
        // Shown instead of rows when displayValues is empty; it uses a different key from the
        // options list.
        listMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.customerDisplay.listvalueinfo.empty.options");

        displayModeList[0]=listMode;
        collectionContent.displayModes=displayModeList;
        // This screen handles the delegate callbacks below for each value row.
        collectionContent.delegate = this;

        return collectionContent;
    }

    
    // CollectionContentDelegate
	//--------------------------------------------------
	@Override
	public TemplateConfig<CustomerDisplayValueCDO> getTemplateConfigForItem(
		CollectionContent<CustomerDisplayValueCDO> content,
		CustomerDisplayValueCDO cdo, CollectionTemplateUseCase useCase) 
	{
        // Every value row uses this one template, whatever the cdo or use case.
        return new TemplateConfig<CustomerDisplayValueCDO>("template.customer.value.lineitem");
	}

	//--------------------------------------------------
	@Override
	public boolean canActivateItem(CollectionContent<CustomerDisplayValueCDO> content,
		CustomerDisplayValueCDO cdo) 
	{
		// Value rows are display-only and cannot be activated.
		return false;
	}

	//--------------------------------------------------
	@Override
	public ActionItem[] getContextMenu(CollectionContent<CustomerDisplayValueCDO> content,
		CustomerDisplayValueCDO cdo) 
	{
		// From here down the hooks return null or do nothing, so rows have no context menu, images
		// or delegate label, and add and activation requests are ignored.
		return null;
	}

	//--------------------------------------------------
	@Override
	public Object getImageForItem(CollectionContent<CustomerDisplayValueCDO> content,
		CustomerDisplayValueCDO cdo) 
	{
		return null;
	}

	//--------------------------------------------------
	@Override
	public Object getImagesForCompoundItem(CollectionContent<CustomerDisplayValueCDO> content,
		CustomerDisplayValueCDO cdo) 
	{
		return null;
	}

	//--------------------------------------------------
	@Override
	public ComplexLabel getLabelForItem(CollectionContent<CustomerDisplayValueCDO> content,
		CustomerDisplayValueCDO cdo) 
	{
		return null;
	}

	//--------------------------------------------------
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<CustomerDisplayValueCDO> content,
		CustomerDisplayValueCDO cdo) 
	{
		return null;
	}

	//--------------------------------------------------
	@Override
	public void handleCustomMoreItemsAction(CollectionContent<CustomerDisplayValueCDO> content, Object action) 
	{
	}

	//--------------------------------------------------
	@Override
	public void handleItemActivation(CollectionContent<CustomerDisplayValueCDO> content,
		CustomerDisplayValueCDO cdo) 
	{
	}

}
