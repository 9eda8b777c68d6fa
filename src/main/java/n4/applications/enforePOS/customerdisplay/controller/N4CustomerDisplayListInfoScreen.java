/*
 * Popup list of the options of the current line item on the customer display. The constructor sets
 * the base class to its non-variant header. getContent first builds a header showing the current
 * line item and then a list bound to that item's bottomUpOptions. The screen acts as its own
 * collection delegate: every row uses one option template, rows cannot be activated, and the other
 * delegate hooks return null or do nothing. When the collection is empty, the list shows a
 * translated empty-options text instead of rows.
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

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayOptionCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

/**
 * Customer Display Info Screen.<br>
 */
public class N4CustomerDisplayListInfoScreen extends N4CustomerDisplayInfoScreen implements CollectionContentDelegate<CustomerDisplayOptionCDO>
{
    private static final long serialVersionUID = 7323764675060093279L;

    //--------------------------------------------------
    public N4CustomerDisplayListInfoScreen(N4CustomerDisplayData data)
    {
        // False makes the inherited initHeader show the current line item rather than the variant
        // root.
        super(data, false);

	}

    //--------------------------------------------------
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // Sets up the header before the content is returned, and rebuilds it on every getContent
        // call.
        initFromGetContent();

        CollectionContent<CustomerDisplayOptionCDO> collectionContent = new CollectionContent<CustomerDisplayOptionCDO>();
        // Nested path: the list follows bottomUpOptions of whichever line item is current in
        // m_data.data, the same item the header shows.
        collectionContent.setCollection(Bindings.bind(m_data.data, "currentLineItem.bottomUpOptions"));
        // Raw array, because Java cannot create generic arrays; its single slot makes the list the
        // only display mode.
        CollectionDisplayMode<CustomerDisplayOptionCDO>[] displayModeList = new CollectionDisplayMode[1];

        CollectionDisplayModeList<CustomerDisplayOptionCDO> listMode = new CollectionDisplayModeList<CustomerDisplayOptionCDO>();
        listMode.itemSize = ItemSize3.M;
        // Text shown in place of rows when the bound collection holds no options.
        listMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.customerDisplay.listinfo.empty.options");

        displayModeList[0]=listMode;
        collectionContent.displayModes=displayModeList;
        // This screen answers the delegate callbacks below for every row.
        collectionContent.delegate = this;

        return collectionContent;
    }

    
    // CollectionContentDelegate
	//--------------------------------------------------
	@Override
	public TemplateConfig<CustomerDisplayOptionCDO> getTemplateConfigForItem(
		CollectionContent<CustomerDisplayOptionCDO> content,
		CustomerDisplayOptionCDO cdo, CollectionTemplateUseCase useCase) 
	{
        // One template for all options, whatever the cdo and use case.
        return new TemplateConfig<CustomerDisplayOptionCDO>("template.customer.option.lineitem");
	}

	//--------------------------------------------------
	@Override
	public boolean canActivateItem(CollectionContent<CustomerDisplayOptionCDO> content,
		CustomerDisplayOptionCDO cdo) 
	{
		// Rows are display-only, so no option can be activated.
		return false;
	}

	//--------------------------------------------------
	@Override
	public ActionItem[] getContextMenu(CollectionContent<CustomerDisplayOptionCDO> content,
		CustomerDisplayOptionCDO cdo) 
	{
		// From here down the hooks return null or do nothing. Rows get no context menu, images or
		// delegate label, and add and activation requests have no effect here.
		return null;
	}

	//--------------------------------------------------
	@Override
	public Object getImageForItem(CollectionContent<CustomerDisplayOptionCDO> content,
		CustomerDisplayOptionCDO cdo) 
	{
		return null;
	}

	//--------------------------------------------------
	@Override
	public Object getImagesForCompoundItem(CollectionContent<CustomerDisplayOptionCDO> content,
		CustomerDisplayOptionCDO cdo) 
	{
		return null;
	}

	//--------------------------------------------------
	@Override
	public ComplexLabel getLabelForItem(CollectionContent<CustomerDisplayOptionCDO> content,
		CustomerDisplayOptionCDO cdo) 
	{
		return null;
	}

	//--------------------------------------------------
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<CustomerDisplayOptionCDO> content,
		CustomerDisplayOptionCDO cdo) 
	{
		return null;
	}

	//--------------------------------------------------
	@Override
	public void handleCustomMoreItemsAction(CollectionContent<CustomerDisplayOptionCDO> content, Object action) 
	{
	}

	//--------------------------------------------------
	@Override
	public void handleItemActivation(CollectionContent<CustomerDisplayOptionCDO> content,
		CustomerDisplayOptionCDO cdo) 
	{
	}

}
