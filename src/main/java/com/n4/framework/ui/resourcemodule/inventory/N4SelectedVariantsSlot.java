/*
 * Lists the variant rows from an N4InventorySetInventoryCDO in a collection that opens directly in
 * multi-selection edit mode, and reports each selection change to the view controller. Each row is
 * drawn with the template value from N4InventoryVariantsTV.convertInstanceForTemplate2Columns,
 * which uses the same controller for formatting. handleAddItem returns null.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;
import com.n4.framework.view.util.N4UIUtilities;

final class N4SelectedVariantsSlot extends ContentViewController
    implements CollectionEditModeDelegate<CollectionContent<N4InventoryVariantsTV>, N4InventoryVariantsTV>,
               CollectionContentDelegate<N4InventoryVariantsTV>
{
    private static final long serialVersionUID = 7934237512228473903L;

    /**
     * The first argument becomes m_delegate, used for formatting and the selection callback; the
     * second becomes m_cdo, which supplies the variants list.
     */
    public N4SelectedVariantsSlot(N4InventoryManagmentViewController cdo, N4InventorySetInventoryCDO parent)
    {
        m_delegate = cdo;
        m_cdo = parent;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab tab)
    {
        final DataList<N4InventoryVariantsTV> variants = m_cdo.getVariants();
        final CollectionContent<N4InventoryVariantsTV> content = new CollectionContent<>();
        // The same variants list is used both as the collection and in the edit-mode call below.
        content.setCollection(variants);
        content.delegate = this;
        content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        content.startMultiSelectionEditMode(this, variants, true, false);
        content.onSelectionChanged.add(new EventDelegateHandler2<CollectionUI<N4InventoryVariantsTV>, Iterable<N4InventoryVariantsTV>, UIEventCause>() {
            @Override
            public void onEvent(CollectionUI<N4InventoryVariantsTV> sender, Iterable<N4InventoryVariantsTV> value, UIEventCause cause) {
                // Forwards each new selection as the collection reports it, with no filtering
                // here.
                m_delegate.selectionChanged(value);
            }
        });

        return content;
    }

    @Override
    public TemplateConfig<N4InventoryVariantsTV> getTemplateConfigForItem(CollectionContent<N4InventoryVariantsTV> collectionContent, N4InventoryVariantsTV n4InventoryVariantsTV, CollectionTemplateUseCase useCase)
    {
        final TemplateConfig<N4InventoryVariantsTV> templateConfig = new TemplateConfig<>();
        // The converter builds a new template value on each call, so every redraw of a row
        // reflects the row's current fields.
        final N4TemplateValueWithTemplateID templateWithID = N4InventoryVariantsTV.convertInstanceForTemplate2Columns(n4InventoryVariantsTV, m_delegate);
        templateConfig.templateID = templateWithID.templateID;
        templateConfig.templateValue = (N4Object)templateWithID.templateValue;
        return templateConfig;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<N4InventoryVariantsTV> collectionContent, N4InventoryVariantsTV n4InventoryVariantsTV)
    {
        return null;
    }

    private N4InventoryManagmentViewController m_delegate;
    private N4InventorySetInventoryCDO m_cdo;
}
