/*
 * Shows and edits one human resource in a details view built around a HumanResourceCDO. setup runs
 * the service-location check, the sales-channel check and the application data setup in parallel.
 * Once all three finish, it builds the header with its edit action and the five-tab content
 * switcher, then chains the sales price defaulting. getContent builds each tab on demand from the
 * CDO's PDO, using the two flags that setup stored. The header editor works through an
 * InMemoryEditSet: handleHeaderValueEdit persists first and turns auto-persist off, confirm
 * commits the edit set and persists, and cancel drops the set; confirm and cancel both turn
 * auto-persist back on.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.N4AbstractDetailsContentViewController;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.pricingrules.N4PromotionCollectionSection;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesCollectionUI;
import com.n4.framework.ui.resourcemodule.tools.N4DescriptionsContent;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceMediaCollectionSection;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.resourcemodule.tools.N4ServicesProvidedSection;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * Serves as its own header delegate, supplying the template config and the edit handling. It is
 * also the delegate of the name editor it opens, so that editor calls canConfirm, confirm and
 * cancel below.
 */
public class N4PeopleDetailsViewController extends N4AbstractDetailsContentViewController<HumanResourceCDO>
        implements HeaderDelegate<Header<HumanResourceCDO>, HumanResourceCDO>,
        EditorDelegate<ComplexValueEditor<HumanResource, HumanResource>, HumanResource> {

    private static final long serialVersionUID = 4788635553424728128L;
    /**
     * getContent compares the selected tab's identifier with these constants; a tab whose
     * identifier matches none of them gets an empty DetailContent.
     */
    private static final String CONTENTTAB_STAFF_DETAILS = "staffdetails";
    private static final String CONTENTTAB_SALES = "sales";
    private static final String CONTENTTAB_SERVICES = "services";
    private static final String CONTENTTAB_SKILLS = "skills";
    private static final String CONTENTTAB_MEDIA = "media";

    /**
     * Both flags are written by continuations in setup and read by setup's final step and by
     * getContent; they hold false until their check resolves.
     */
    private boolean m_hasMultipleServiceLocations;
    private boolean m_hasMultipleSalesChannels;
    /**
     * Built in setup and returned for every header value by getTemplateConfigForValue, so it is
     * null until setup's final step has run.
     */
    private TemplateConfig<HumanResourceCDO> m_headerTemplateConfig;
    /**
     * Set only while the header editor is open: handleHeaderValueEdit assigns it, and a successful
     * confirm or a cancel clears it back to null.
     */
    private InMemoryEditSet m_headerEditorEditSet;

    /**
     * Hook for subclasses: returning false makes setup leave the header without its edit action,
     * so the name editor can't be opened from the header.
     */
    protected boolean canEditHeaderValue(Header<HumanResourceCDO> header, HumanResourceCDO abstractResourceCDO) {
        return true;
    }

    /**
     * The translated title is a placeholder that setup replaces with the resource's name once its
     * promises resolve.
     */
    public N4PeopleDetailsViewController(HumanResource resource) {
        title = I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.title");
        setCDO(new HumanResourceCDO(resource));
    }

    /**
     * Reached only through the header template's custom action handler assigned in setup, which is
     * separate from the header's edit action.
     */
    private void editIdentityImage() {
        N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_cdo.getPdo(), false, getAction().getNavigation());
    }

    @Override
    protected PersistableDataObject getPDOFromCDO() {
        return m_cdo.getPdo();
    }

    /**
     * The double cast through the raw Promise type is needed because cmdPersist is not declared
     * with the promise type the base class expects; the promise itself is returned as is.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected Promise<HumanResourceCDO, CDOCommandError> persistCDO() {
        return (Promise<HumanResourceCDO, CDOCommandError>) (Promise) m_cdo.cmdPersist();
    }

    @Override
    protected boolean hasCDOChanges() {
        return m_cdo.hasChanges();
    }

    @Override
    public Promise<Void, ?> setup() {
        // The three promises below start together and are joined by Promise.all, so neither flag
        // check waits for the other.
        final List<Promise<?, ?>> promises = new ArrayList<>();
        final N4ApplicationData applicationData = N4ApplicationData.getInstance();

        // Each flag is stored by its own continuation, which runs before Promise.all resolves, so
        // the final step below sees both values.
        promises.add(N4ResourceUIHelper.hasMultipleServiceLocations()
                .then(hasMultipleServiceLocations -> {
                    m_hasMultipleServiceLocations = hasMultipleServiceLocations;
                    return null;
                }, Promise.emptyFailureHandler()));

        promises.add(N4ResourceUIHelper.hasMultipleSalesChannels()
                .then(hasMultipleSalesChannels -> {
                    m_hasMultipleSalesChannels = hasMultipleSalesChannels;
                    return null;
                }, Promise.emptyFailureHandler()));

        // Must finish before the final step, which reads getServiceLocationRef from the
        // application data.
        promises.add(applicationData.setup());

        // Runs only after all three promises resolve; it returns the promise from
        // setupAndDefaultSalesPrice as this continuation's result.
        return Promise.all(promises).then(results -> {

            final HumanResource resource = m_cdo.getPdo();
            title = resource.getName();

            // default setting for service location, if not a multi-location business
            if (!m_hasMultipleServiceLocations && null == resource.getServiceLocation()) {
                resource.setServiceLocation(applicationData.getServiceLocationRef());
            }

            Header<HumanResourceCDO> header = new Header<>();
            // A constant binding to m_cdo, so every later getValue on the header, including the
            // one in the edit action, returns this same CDO.
            header.value = Bindings.bindConstant(m_cdo);
            header.delegate = this;

            // The edit action is attached only when the hook allows it; otherwise
            // header.customAction stays unset.
            if (canEditHeaderValue(header, header.value.getValue())) {
                ActionItem editAction = new ActionItem();
                editAction.title = I18N.translate("n4.ui.generic.actions.edit");
                editAction.icon = "edit";
                editAction.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                                               @Override
                                               public void onEvent(ActionItem event) {
                                                   // header.value is read when the action fires, not
                                                   // when it is built; with the constant binding above
                                                   // it yields m_cdo.
                                                   N4PeopleDetailsViewController.this.handleHeaderValueEdit(header, header.value.getValue());
                                               }
                                           }
                );
                header.customAction = editAction;
            }

            getHeaderArea().setHeader(header);

            m_headerTemplateConfig = new TemplateConfig<>("DetailsHeader");
            // The template's custom action opens the identity image editor, while the header's
            // edit action opens the name editor.
            m_headerTemplateConfig.customActionHandler = (abstractResourceCDO, customAction) -> editIdentityImage();

            ContentSwitcher switcher = new ContentSwitcher(new ContentSwitcherTab[]{
                    new ContentSwitcherTab(CONTENTTAB_STAFF_DETAILS, null, null, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.contentSwitcher.staffdetails.label")),
                    new ContentSwitcherTab(CONTENTTAB_SALES, null, null, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.contentSwitcher.sales.label")),
                    new ContentSwitcherTab(CONTENTTAB_SERVICES, null, null, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.contentSwitcher.services.label")),
                    new ContentSwitcherTab(CONTENTTAB_SKILLS, null, null, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.contentSwitcher.skills.label")),
                    new ContentSwitcherTab(CONTENTTAB_MEDIA, null, null, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.contentSwitcher.media.label"))
            });
            switcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
            // The switcher is assigned only after all five tabs are built. Their identifiers are
            // the constants that getContent matches.
            contentSwitcher = switcher;

            return N4ResourceUIHelper.setupAndDefaultSalesPrice(m_cdo);
        }, Promise.emptyAllAnyFailureHandler());
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab selectedContentTab) {
        final HumanResource humanresource = m_cdo.getPdo();

        // A null tab falls into this branch, so staff details are shown when no tab is selected.
        if (selectedContentTab == null || CONTENTTAB_STAFF_DETAILS.equals(selectedContentTab.identifier)) {

            DetailContent content = new DetailContent();
            InputSection staffSection = new InputSection();

            // The location fields appear only for businesses with several locations;
            // single-location resources rely on the default set in setup.
            if (m_hasMultipleServiceLocations) {
                InputFieldSet serviceLocationSet = new InputFieldSet();
                serviceLocationSet.addField(N4ResourceUIHelper.getServiceLocationAndAreaInputField(humanresource, getAction()));
                serviceLocationSet.addField(N4ResourceUIHelper.getAdditionalServiceLocationInputField(humanresource, getAction()));
                staffSection.addFieldSet(serviceLocationSet);
            }
            staffSection.addFieldSet(N4ResourceUIHelper.getHumanResourceWorkingTimeFieldSet(humanresource, getAction()));
            staffSection.addFieldSet(N4ResourceUIHelper.getWorkingHoursFieldSet(humanresource, getAction()));

            InputFieldSet onlineBookingVisibilityInputFieldSet = new InputFieldSet();
            onlineBookingVisibilityInputFieldSet.addField(N4ResourceUIHelper.getReservableInputField(humanresource));
            onlineBookingVisibilityInputFieldSet.addField(N4ResourceUIHelper.getReservableOnlineInputField(humanresource));
            onlineBookingVisibilityInputFieldSet.addField(N4ResourceUIHelper.getAvailableForResourcePlanningInputField(humanresource));
            staffSection.addFieldSet(onlineBookingVisibilityInputFieldSet);

            content.addSection(staffSection);

            return content;

        } else if (CONTENTTAB_SALES.equals(selectedContentTab.identifier)) {

            DetailContent serviceContent = new DetailContent();

            InputSection salesSection = new InputSection();
            CompoundInputFieldSet inputFieldSet = new CompoundInputFieldSet();
            // Two columns, so the unit and price fields of the compound field below sit side by
            // side.
            inputFieldSet.numberOfColumns = 2;

            InputField accessInputField = N4ResourceUIHelper.createServiceUnitField(humanresource);
            // Any object state other than TRANSIENT locks the service unit, so it can be chosen
            // only before the resource is first persisted, while the price field next to it stays
            // editable.
            if (ObjectState.TRANSIENT != humanresource.getObjectState()) {
                accessInputField.accessLimitation = AccessLimitation.LOCKED;
            }

            SalesPriceInputField priceInputField = N4ResourceUIHelper.createServicePriceField(humanresource, m_cdo.defaultCurrency, m_cdo.orgCountry);

            CompoundInputField compoundInputField = new CompoundInputField();
            compoundInputField.fields = new InputField[]{accessInputField, priceInputField};
            inputFieldSet.addField(compoundInputField);
            salesSection.addFieldSet(inputFieldSet);

            N4ResourceUIHelper.createSalesFields(salesSection, humanresource, m_hasMultipleServiceLocations, m_hasMultipleSalesChannels, false);

            serviceContent.addSection(salesSection);
            // The promotion section is tied to the resource through its reference from
            // getDOReference(false).
            serviceContent.addSection(new N4PromotionCollectionSection(humanresource.getDOReference(false), getAction().getNavigation()));

            return serviceContent;

        } else if (CONTENTTAB_SERVICES.equals(selectedContentTab.identifier)) {

            // On each change the section first writes its values into the PDO and only then
            // schedules a persist, so the persist sees the updated resource.
            N4ServicesProvidedSection p = new N4ServicesProvidedSection(humanresource, section -> {
                section.updatePDO();
                schedulePersist();
            });

            return new DetailContent(Collections.singleton(p));

        } else if (CONTENTTAB_SKILLS.equals(selectedContentTab.identifier)) {

            @SuppressWarnings({"rawtypes", "unchecked"})
            CollectionContent collectionContent = new CollectionContent();

            N4FeaturesCollectionUI collectionUI = new N4FeaturesCollectionUI(collectionContent, m_cdo,
                    false, getAction(),
                    I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.skills.addAction.label"),
                    I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.skills.emptyCollection.text"));
            // Any change to the skills collection schedules a persist of the CDO.
            collectionUI.setChangeHandler(human -> schedulePersist());
            return collectionContent;

        } else if (CONTENTTAB_MEDIA.equals(selectedContentTab.identifier)) {

            ActionBase action = getAction();
            // The media tab combines the description content with a collection of the resource's
            // identity images, built from the immutable PDO.
            return new N4DescriptionsContent(humanresource,
                    "description",
                    "longDescription",
                    "tags",
                    new N4ResourceMediaCollectionSection(humanresource.getIdentityImages(), action,
                            m_cdo.getImmutablePdo(),
                            I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.headerEditor.media.title")),
                    action);

        } else {
            // A tab identifier that matches no constant yields an empty DetailContent rather than
            // null.
            return new DetailContent();
        }
    }

    @Override
    public Promise<Void, ?> resume() {
        // On resume, sync changes are applied to the immutable PDO when it is out of sync. The
        // returned promise resolves immediately in every case.
        HumanResource resource = m_cdo.getImmutablePdo();
        if (resource.isOutOfSync()) {
            resource.tryApplySyncChanges();
        }
        return Promise.when(null);
    }

    @Override
    public TemplateConfig<HumanResourceCDO> getTemplateConfigForValue(
            Header<HumanResourceCDO> header, HumanResourceCDO cdo) {
        // The same config is returned for every header and value; it stays null if setup has not
        // completed.
        return m_headerTemplateConfig;
    }

    /**
     * Builds the name editor over the object handed out by a fresh edit set. confirm later commits
     * that set, and a failed persist clears its changes.
     */
    final void handleHeaderValueEdit(Header<HumanResourceCDO> header, HumanResourceCDO cdo) {
        m_headerEditorEditSet = new InMemoryEditSet();
        HumanResource resource = m_headerEditorEditSet.getMutableObject(m_cdo.getPdo());

        ComplexValueEditor<HumanResource, HumanResource> editor = new ComplexValueEditor<>();
        editor.delegate = this;
        editor.title = I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.headerEditor.title");

        editor.setValue(resource);
        SimpleIdentitySection identity = new SimpleIdentitySection();
        identity.field = N4ResourceUIHelper.createNameField(resource);
        editor.identitySection = identity;

        editor.fields = new InputField[]{
                N4ResourceUIHelper.createShortNameField(resource),
                N4ResourceUIHelper.createPersonOrEquipmentIDField(resource)
        };

        // Pending changes are persisted first. Only on success is auto-persist disabled and the
        // editor shown; if the persist fails, no editor opens and the new edit set stays assigned.
        persist().then(
                persisted -> {
                    disableAutoPersist = true;
                    getAction().getNavigation().presentValueEditor(editor);
                    return null;
                }, Promise.emptyFailureHandler());

    }

    @Override
    public boolean canConfirm(ComplexValueEditor<HumanResource, HumanResource> editor) {
        // Confirm is allowed only when the edited name is not empty, for example a blank name
        // keeps the confirm action disabled.
        return !StringHelper.isEmpty(editor.getValue().getName());
    }

    @Override
    public Promise<HumanResource, ?> confirm(ComplexValueEditor<HumanResource, HumanResource> editor) {
        // Commits the editor's changes and re-enables auto-persist before scheduling the persist.
        // On success the edit set is released and the PDO returned; on failure its changes are
        // cleared and the error is passed on, with the set still assigned.
        m_headerEditorEditSet.commitChanges();
        disableAutoPersist = false;
        return schedulePersist().then(persistedCDO -> {
            m_headerEditorEditSet = null;
            return m_cdo.getPdo();
        }, e -> {
            m_headerEditorEditSet.clearChanges();
            return e;
        });
    }

    @Override
    public Promise<Void, ?> cancel(ComplexValueEditor<HumanResource, HumanResource> editor) {
        // Dropping the edit set without committing discards the editor's changes; auto-persist
        // resumes.
        m_headerEditorEditSet = null;
        disableAutoPersist = false;
        return Promise.when(null);
    }
}
