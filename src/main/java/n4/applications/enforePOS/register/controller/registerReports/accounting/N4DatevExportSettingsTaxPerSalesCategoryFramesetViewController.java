/*
 * Shows a two-pane editor that assigns revenue accounts per sales category for a set of tax cases.
 * The left (source) slot lists the categories, and each row shows how many accounts are set for
 * it. The right (target) slot shows one text field per tax case for the selected category. Both
 * panes share m_taxCategoryMaps, a list of maps from category id to account, one map per tax case,
 * held as a mutable copy in an in-memory edit set. Selecting a category calls back into the
 * frameset, which rebuilds the target slot. A change to the maps fires events that make the source
 * list redraw the affected rows. The checkmark action commits the edit set and closes the view.
 */
package n4.applications.enforePOS.register.controller.registerReports.accounting;

import com.n4.framework.async.Promise;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.CollectionChangedItemsEntryPositionType;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.categories.CategoryDisplayObject;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

class N4DatevExportSettingsTaxPerSalesCategoryFramesetViewController extends FramesetViewController
{
    private static final String FRAMESLOT_TARGET = "target";

    private static final String FRAMESLOT_SOURCE = "source";
    /**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 669367838760182013L;
	/**
	 * Categories shown in the source list, in the order given to the constructor.
	 */
	private List<CategoryDisplayObject> m_salesCategories;
    /**
     * Category shown in the target slot; null until the source pane reports a selection.
     */
    private CategoryDisplayObject m_currentDisplayObject;
    private InMemoryEditSet m_editSet;
    /**
     * Mutable copy of the caller's maps, obtained from m_editSet. The index of each map in the
     * list is the tax case that the target fields use, from 0 to 8.
     */
    private DataList<DataMap<String, String>> m_taxCategoryMaps;

    N4DatevExportSettingsTaxPerSalesCategoryFramesetViewController(List<CategoryDisplayObject> salesCategories, DataList<DataMap<String, String>> taxCategoryMaps)
    {
        super();
        m_salesCategories = salesCategories;
        m_editSet = new InMemoryEditSet();
        m_taxCategoryMaps = m_editSet.getMutableObject(taxCategoryMaps);

        final PlainPrimaryAction primaryAction = new PlainPrimaryAction();
        primaryAction.icon = "checkmark2";
        primaryAction.onTriggered.add(a -> normalClose());
        final ActionMenu actionMenu = new ActionMenu();
        actionMenu.primaryAction = primaryAction;
        setActionMenu(actionMenu);
    }

    /**
     * Commits the recorded edits first, then closes the view. The stack is popped only when the
     * top navigation layer is not the base layer.
     */
    private void normalClose()
    {
        m_editSet.commitChanges();
        if (LayerType.BASE != getAction().getNavigation().getTopLayer().getType())
        {
            getUIStack().pop();
        }
    }

    @Override
    public Promise<Void, ?> setup()
    {

        return Promise.when(null);
    }

    @Override
    public FramesetLayout getFramesetLayout()
    {
        // A single row with two slots, source and target. Their definitions differ only in the
        // second value, 1 and 2.
        final FramesetLayout layout = new FramesetLayout(new RowLayout[] { RowLayout.LA });
        layout.addSlot(new SlotDefinition(FRAMESLOT_SOURCE, 1, 1, 1));
        layout.addSlot(new SlotDefinition(FRAMESLOT_TARGET, 1, 2, 1));
        return layout;
    }

    @Override
    public FramesetSlotController getControllerForSlot(String slotName)
    {
        if (FRAMESLOT_TARGET.equals(slotName))
        {
            // A new target controller is built on each call, so the current category is read at
            // the time the slot is (re)created.
            return new TaxPerSalesCateroyTargetViewController(m_currentDisplayObject, m_taxCategoryMaps);
        }
        else if (FRAMESLOT_SOURCE.equals(slotName))
        {
            // Each item the source pane activates is passed on to invalidateTargetSlot.
            return new TaxPerSalesCateroySourceViewController(m_salesCategories, m_taxCategoryMaps, displayObject -> invalidateTargetSlot(displayObject));
        }
        return null;
    }

    /**
     * The target slot is rebuilt only when the selection actually changes. Selecting the category
     * that is already shown (same reference id) returns early, and so does a null selection when
     * nothing is shown. Any other change updates the title and invalidates only the target slot.
     */
    private void invalidateTargetSlot(CategoryDisplayObject displayObject)
    {
        if (displayObject != null)
        {
            if ((m_currentDisplayObject != null) && StringHelper.equals(m_currentDisplayObject.getReference().getID(), displayObject.getReference().getID()))
            {
                return;
            }
            m_currentDisplayObject = displayObject;
        }
        else if (m_currentDisplayObject != null)
        {
            m_currentDisplayObject = null;
        }
        else
        {
            return;
        }
        setTitle(I18N.translateWithParams("n4.applications.enforePOS.reports.datevAccountsSettingsAction.vatPerCategoryController.title", //$NON-NLS-1$
            I18N.asParameterMap("name", m_currentDisplayObject != null ? m_currentDisplayObject.getName() : "")));//$NON-NLS-1$ //$NON-NLS-2$
        invalidateSlots(Collections.singleton(FRAMESLOT_TARGET));
    }
    
    private static class TaxPerSalesCateroySourceViewController extends ContentViewController
            implements CollectionContentDelegate<CategoryDisplayObject>
    {
        /**
		 * Serial Version UID
		 */
		private static final long serialVersionUID = 7243610174360984552L;
		/**
		 * Wraps the given categories in a DataList so they can be used as the collection content
		 * and iterated in onChanged.
		 */
		private DataList<CategoryDisplayObject> m_salesCategories;
        private DataList<DataMap<String, String>> m_taxCategoryMaps;
        /**
         * Callback into the frameset, called with each activated category and with the default
         * first category.
         */
        private Consumer<CategoryDisplayObject> m_itemActivationHandler;
        private CollectionContent<CategoryDisplayObject> m_content;

        private TaxPerSalesCateroySourceViewController(List<CategoryDisplayObject> salesCategories,
                                                       DataList<DataMap<String, String>> taxCategoryMaps, Consumer<CategoryDisplayObject> itemActivationHandler)
        {
            super();
            m_salesCategories = new DataList<>(salesCategories);
            m_taxCategoryMaps = taxCategoryMaps;
            m_itemActivationHandler = itemActivationHandler;
        }

        @Override
        public void onChanged(Event event)
        {
            // The maps are observed through setup() and dispose(). Only nested collection changes
            // are handled; each entry positioned by KEY gives a category id whose account changed.
            if (event instanceof CollectionChangeEvent)
            {
                final CollectionChangeEvent ce = (CollectionChangeEvent) event;
                if ((ce.rootCause instanceof CollectionChangeEvent))
                {
                    // notify the categories whose tax accounts changed so their items get refreshed
                    final Set<String> idSet = new HashSet<>();
                    for (final CollectionChangedItemsEntry item : ((CollectionChangeEvent) ce.rootCause).items)
                    {
                        if (CollectionChangedItemsEntryPositionType.KEY == item.positionType)
                        {
                            idSet.add((String) item.getKey());
                        }
                    }
                    if (!idSet.isEmpty())
                    {
                        m_salesCategories.forEach(catDO -> {
                            if (idSet.contains(catDO.getReference().getID()))
                            {
                                // A property change on the category itself is what makes the list
                                // render that row again, and so recompute its account count in
                                // getTemplateConfigForItem.
                                catDO.callListeners(new PropertyChangeEvent(catDO, "dummy", null, null)); //$NON-NLS-1$
                            }
                        });
                    }
                }
            }
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
        {
            // The content is rebuilt on every call. The first category is selected and reported to
            // the frameset, so the target pane opens showing it. This needs at least one sales
            // category, because get(0) is called.
            CollectionContent<CategoryDisplayObject> content = new CollectionContent<>();
            content.setCollection(m_salesCategories);
            content.delegate = this;
            content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
            m_content = content;
            final CategoryDisplayObject defaultCategory = m_salesCategories.get(0);
            m_content.setSelectedItems(Collections.singleton(defaultCategory));
            m_itemActivationHandler.accept(defaultCategory);
            return content;
        }

        @Override
        public Promise<Void, ?> setup()
        {
            // Registers for map changes so onChanged can refresh the rows; dispose() removes the
            // same listener.
            m_taxCategoryMaps.addChangeListener(this);
            return Promise.when(null);
        }

        @Override
        public Promise<Void, ?> dispose()
        {
            m_taxCategoryMaps.removeChangeListener(this);
            return Promise.when(null);
        }

        @Override
        public Promise<Void, ?> handleAddItem(CollectionContent<CategoryDisplayObject> content, CategoryDisplayObject item)
        {
            // no action for static list
            return Promise.when(null);
        }

        @Override
        public TemplateConfig<CategoryDisplayObject> getTemplateConfigForItem(CollectionContent<CategoryDisplayObject> content, CategoryDisplayObject item,
                                                                              CollectionTemplateUseCase useCase)
        {
            // The secondary line counts how many tax-case maps hold a non-empty account for this
            // category. For example, entries under this id in maps 0 and 6 and an empty string in
            // map 2 give a count of 2.
            DoubleLineTemplateValue tValue = new DoubleLineTemplateValue();
            tValue.setPrimaryInfo(item.getName());
            final String catId = item.getReference().getID();
            int found = 0;
            for (int i = 0, len = m_taxCategoryMaps.size(); i < len; i++)
            {
                final DataMap<String, String> taxMap = m_taxCategoryMaps.get(i);
                final String value = taxMap.get(catId);
                if (!StringHelper.isEmpty(value))
                {
                    ++found;
                }
            }
            tValue.setSecondaryInfo(I18N.translateWithParams("n4.applications.enforePOS.reports.datevAccountsSettingsAction.vatPerCategoryController.source.template" //$NON-NLS-1$
                + ".accounts", I18N.asParameterMap("count", found))); //$NON-NLS-1$ //$NON-NLS-2$
            TemplateConfig<CategoryDisplayObject> config = new TemplateConfig<CategoryDisplayObject>();
            config.templateValue = tValue;
            return config;
        }

        @Override
        public void handleItemActivation(CollectionContent<CategoryDisplayObject> content, CategoryDisplayObject item)
        {
            // A null activation only clears the selection and does not notify the frameset.
            if (item == null)
            {
                content.setSelectedItems(Collections.<CategoryDisplayObject> emptyList());
            }
            else
            {
                // The frameset is told about the activation before the list selection is updated.
                m_itemActivationHandler.accept(item);
                content.setSelectedItems(Collections.singleton(item));
            }
        }

        @Override
        public boolean canActivateItem(CollectionContent<CategoryDisplayObject> content, CategoryDisplayObject item)
        {
            // Null items cannot be activated, so the null branch in handleItemActivation is
            // reached only if it is called directly.
            return item != null;
        }

    }

    private static class TaxPerSalesCateroyTargetViewController extends ContentViewController
    {

        /**
		 * Serial Version UID
		 */
		private static final long serialVersionUID = 1028519799797883892L;
		/**
		 * Category whose accounts are edited; may be null, in which case the content is empty.
		 */
		private CategoryDisplayObject m_displayObject;
        private DataList<DataMap<String, String>> m_taxCategoryMaps;


        private TaxPerSalesCateroyTargetViewController(CategoryDisplayObject displayObject, DataList<DataMap<String, String>> taxCategoryMaps)
        {
            super();
            m_displayObject = displayObject;
            m_taxCategoryMaps = taxCategoryMaps;
            // Without a category the controller identifier is "0". Otherwise it is the category's
            // reference id and the title is its name.
            String id = "0";//$NON-NLS-1$
            if (displayObject != null)
            {
                id = displayObject != null ? displayObject.getReference().getID() : id;
                title = displayObject.getName();
            }
            identifier = id;
        }

        private TextInputField createInputField(String name, String callToAction, String prompt, int index)
        {
            return impl_createInputField(I18N.translate(name), I18N.translate(callToAction), I18N.translate(prompt), index);
        }

        /**
         * The label gets the rate appended in parentheses, for example a translated label followed
         * by " (19%)". The rate is only displayed and plays no part in the binding.
         */
        private TextInputField createRateInputField(String name, int percent, String callToAction, String prompt, int index)
        {
            return impl_createInputField(I18N.translate(name) + " (" + String.valueOf(percent) + "%)", I18N.translate(callToAction), I18N.translate(prompt), index); //$NON-NLS-1$
        }

        private TextInputField impl_createInputField(String name, String callToAction, String prompt, int index)
        {
            // Key for the computed binding, built from the map index and the category id. For
            // example, index 2 and id "abc" give "[2][abc]". Reads and non-empty writes go through
            // this key on m_taxCategoryMaps.
            final String catId = m_displayObject.getReference().getID();
            final String mapKey = new StringBuilder(40).append('[')
                                                       .append(index).append("][").append(catId).append(']').toString(); //$NON-NLS-1$
            final TextInputField inputField = new TextInputField();
            inputField.label = name;
            inputField.callToAction = callToAction;
            inputField.prompt = prompt;
            inputField.binding =
                               Bindings
                                       .bidiBindComputed(m_taxCategoryMaps,
                                                         readContext -> ((String) readContext.get(mapKey)),
                                                         (writeContext, value) -> {
                                                             // Empty input removes catId from the map at this
                                                             // index instead of storing an empty value. That
                                                             // keeps the account count in the source list
                                                             // correct, because it counts only non-empty entries.
                                                             if (StringHelper.isEmpty(value))
                                                             {
                                                                 // we store only non empty values
                                                                 m_taxCategoryMaps.get(index).delete(catId);
                                                             }
                                                             else
                                                             {
                                                                 writeContext.set(mapKey, value);
                                                             }
                                                             // The write is reported as accepted in both
                                                             // branches.
                                                             return true;
                                                         });
            return inputField;
        }


        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
        {
            DetailContent content = new DetailContent();
            // Nothing is added without a category, and impl_createInputField is never reached
            // without one, since it dereferences m_displayObject.
            if (m_displayObject != null)
            {
                InputSection section = new InputSection();
                section.title = I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.inbound.revenue.title"); //$NON-NLS-1$

                // Nine fields with indices 0 to 8; each index selects the map in m_taxCategoryMaps
                // for that tax case. Indices 0 to 5 use the rate labels and 6 to 8 use plain
                // labels.
                section.addFieldSet(new InputFieldSet(Arrays.asList(createRateInputField("n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.label", //$NON-NLS-1$
                    19, "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.callToAction", //$NON-NLS-1$
                    "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.prompt", 0), //$NON-NLS-1$
                    createRateInputField("n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.label", //$NON-NLS-1$
                        16, "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.callToAction", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.prompt", 1), //$NON-NLS-1$
                    createRateInputField("n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.label", //$NON-NLS-1$
                        7, "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.callToAction", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.prompt", 2), //$NON-NLS-1$
                    createRateInputField("n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.label", //$NON-NLS-1$
                        5, "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.callToAction", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.prompt", 3), //$NON-NLS-1$
                    createRateInputField("n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.label", //$NON-NLS-1$
                        7, "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.callToAction", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.prompt", 4), //$NON-NLS-1$
                    createRateInputField("n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.label", //$NON-NLS-1$
                        5, "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.callToAction", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.prompt", 5), //$NON-NLS-1$
                    createInputField("n4.applications.enforePOS.reports.datevAccountsSettingsAction.agricultureTax.label", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.agricultureTax.callToAction", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.agricultureTax.prompt", 6), //$NON-NLS-1$
                    createInputField("n4.applications.enforePOS.reports.datevAccountsSettingsAction.sylvicultureTax.label", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.sylvicultureTax.callToAction", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.sylvicultureTax.prompt", 7), //$NON-NLS-1$
                    createInputField("n4.applications.enforePOS.reports.datevAccountsSettingsAction.noVatField.label", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.noVatField.callToAction", //$NON-NLS-1$
                        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.noVatField.prompt", 8) //$NON-NLS-1$
                                                                                             ))); //$NON-NLS-1$

                content.addSection(section);
            }
            return content;
        }

        @Override
        public Promise<Void, ?> setup()
        {
            return Promise.when(null);
        }

    }

}
