/*
 * Shows and edits one time-based resource (equipment) on a details screen with an editable header
 * and four content tabs. setup runs three queries in parallel: whether there are multiple service
 * locations, whether there are multiple sales channels, and the application data setup. Once all
 * three finish, it builds the header and the content switcher and defaults the sales price.
 * getContent reads the two flags cached by setup, so it depends on setup having completed. Changes
 * made in the tabs call schedulePersist, while the header editor works on its own InMemoryEditSet
 * and turns auto-persist off from handleHeaderValueEdit until confirm or cancel.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorAction;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorUsage;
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
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4EquipmentDetailsViewController extends N4AbstractDetailsContentViewController<TimeBasedResourceCDO>
                                              implements HeaderDelegate<Header<TimeBasedResourceCDO>, TimeBasedResourceCDO>,
                                                         EditorDelegate<ComplexValueEditor<TimeBasedResource, TimeBasedResource>, TimeBasedResource>
{
  private static final long serialVersionUID = -4684745668490797136L;
  /**
   * Tab identifiers, matched against tab.identifier in getContent to pick which content to build.
   */
  private static final String CONTENTTAB_P_A = "p&a";
  private static final String CONTENTTAB_SERVICES = "services";
  private static final String CONTENTTAB_SKILLS = "skills";
  private static final String CONTENTTAB_MEDIA = "media";


  /**
   * Cached by setup from N4ResourceUIHelper; it stays false if that query does not succeed,
   * because the assignment runs only in the success handler.
   */
  private boolean m_hasMultipleServiceLocations;
  private boolean m_hasMultipleSalesChannels;
  /**
   * Created fresh in handleHeaderValueEdit, committed in confirm and set to null after a
   * successful confirm or after cancel; on a failed confirm it is kept with its changes cleared.
   */
  private InMemoryEditSet m_headerEditorEditSet;
  /**
   * Built in setup and returned by getTemplateConfigForValue for every header; its custom action
   * opens the identity image editor.
   */
  private TemplateConfig<TimeBasedResourceCDO> m_headerTemplateConfig;

  public N4EquipmentDetailsViewController(TimeBasedResource resource)
  {
    // Temporary title that setup replaces with the resource name once loading completes.
    title = I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.title");
    setCDO(new TimeBasedResourceCDO(resource));
  }

  private void editIdentityImage()
  {
    // Opens the identity image editor for the wrapped resource through this controller's
    // navigation; it is reached only from the header template's custom action handler.
    N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_cdo.getPdo(), false, getAction().getNavigation());
  }

  @Override
  protected PersistableDataObject getPDOFromCDO()
  {
    return m_cdo.getPdo();
  }

  @Override
  protected Promise<TimeBasedResourceCDO, CDOCommandError> persistCDO()
  {
    // The cast through raw Promise lets the result of cmdPersist be returned as the typed promise
    // the base class declares; the cast is unchecked.
    return (Promise<TimeBasedResourceCDO, CDOCommandError>) (Promise) m_cdo.cmdPersist();
  }

  @Override
  protected boolean hasCDOChanges()
  {
    return m_cdo.hasChanges();
  }

  @Override
  public Promise<Void, ?> setup()
  {
    // Gathers the independent startup queries so that the header and tabs are built only after
    // every result is in.
    List<Promise<?, ?>> promiseList = new ArrayList<>();

    N4ApplicationData applicationData = N4ApplicationData.getInstance();

    promiseList.add(N4ResourceUIHelper.hasMultipleServiceLocations().then(hasMultiple -> 
    {
      m_hasMultipleServiceLocations = hasMultiple;
      return null;
    }, Promise.emptyFailureHandler()));

    promiseList.add(N4ResourceUIHelper.hasMultipleSalesChannels().then(hasMultiple -> 
    {
      m_hasMultipleSalesChannels = hasMultiple;
      return null;
    }, Promise.emptyFailureHandler()));

    promiseList.add(applicationData.setup());

    // Runs after all three promises complete, so both cached flags and the application data are
    // available here.
    return Promise.all(promiseList).then(results ->
    {
      TimeBasedResource resource = m_cdo.getPdo();

      title = resource.getName();

      // With a single service location and none set, the application's location is filled in; with
      // several, the user picks one through the field on the price-and-availability tab.
      if (!m_hasMultipleServiceLocations && (resource.getServiceLocation() == null))
      {
        resource.setServiceLocation(applicationData.getServiceLocationRef());
      }

      Header<TimeBasedResourceCDO> header = new Header<>();
      header.value = Bindings.bindConstant(m_cdo);
      header.delegate = this;

      // canEditHeaderValue returns true in this class, so the edit action is added unless a
      // subclass overrides it.
      if (canEditHeaderValue(header, header.value.getValue()))
      {
        ActionItem actionItem = new ActionItem();
        actionItem.title = I18N.translate("n4.ui.generic.actions.edit");
        actionItem.icon = "edit";

        actionItem.onTriggered.add(new EventDelegateHandler<ActionItem>()
        {
          @Override
          public void onEvent(ActionItem source)
          {
            // Reads header.value when the action fires rather than capturing the CDO when the
            // action is built.
            handleHeaderValueEdit(header, header.value.getValue());
          }
        });

        header.customAction = actionItem;
      }

      getHeaderArea().setHeader(header);
      m_headerTemplateConfig = new TemplateConfig<>("DetailsHeader");
      // Whatever custom action the header template raises, the handler ignores its arguments and
      // opens the identity image editor.
      m_headerTemplateConfig.customActionHandler = ((cdo, action) ->
      {
        editIdentityImage();
      });

      // Array order is the switcher's tab order; the price-and-availability tab comes first and
      // also serves as the default in getContent.
      ContentSwitcherTab[] tabs =
      {
        new ContentSwitcherTab(CONTENTTAB_P_A, null, null, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.contentSwitcher.priceAndAvailable.label")),
        new ContentSwitcherTab(CONTENTTAB_SERVICES, null, null, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.contentSwitcher.services.label")),
        new ContentSwitcherTab(CONTENTTAB_SKILLS, null, null, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.contentSwitcher.skills.label")),
        new ContentSwitcherTab(CONTENTTAB_MEDIA, null, null, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.contentSwitcher.media.label")),
      };
        
      ContentSwitcher switcher = new ContentSwitcher(tabs);
      switcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
      contentSwitcher = switcher;
      
      // The promise returned by setup resolves only after the sales price has been set up and
      // defaulted for this CDO.
      return N4ResourceUIHelper.setupAndDefaultSalesPrice((ResourceCDO)m_cdo);
      
    }, Promise.emptyAllAnyFailureHandler());
  }


  @Override
  public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab tab)
  {
    TimeBasedResource resource = m_cdo.getPdo();

    
    // A null tab is treated as the price-and-availability tab, so the content still shows before
    // any tab is selected.
    if (tab == null || CONTENTTAB_P_A.equals(tab.identifier))
    {
      DetailContent contentView = new DetailContent();
      InputSection section = new InputSection();
     
      if (m_hasMultipleServiceLocations)
      {
        // The location field appears only when there are multiple service locations, which matches
        // the defaulting done in setup.
        section.addFieldSet(new InputFieldSet(Collections.singleton(N4ResourceUIHelper.getServiceLocationAndAreaInputField(resource, getAction()))));
      }
      
      CompoundInputFieldSet priceAndUnitFieldSet = new CompoundInputFieldSet();
      priceAndUnitFieldSet.numberOfColumns = 2;
      
      InputField unitField = N4ResourceUIHelper.createServiceUnitField(resource);
      // The service unit can be chosen only while the resource is still TRANSIENT; in any other
      // object state the field is locked.
      if (resource.getObjectState() != ObjectState.TRANSIENT)
      {
        unitField.accessLimitation = AccessLimitation.LOCKED;
      }
      
      // The price field uses the CDO's default currency and organisation country.
      SalesPriceInputField priceField = N4ResourceUIHelper.createServicePriceField(resource, m_cdo.defaultCurrency, m_cdo.orgCountry);

      CompoundInputField priceAndUnitField = new CompoundInputField();
      // Unit first, then price, filling the two columns set on the compound field set.
      priceAndUnitField.fields = new InputField[] {unitField, priceField};
      priceAndUnitFieldSet.addField(priceAndUnitField);
      section.addFieldSet(priceAndUnitFieldSet);
      
      N4ResourceUIHelper.createSalesFields(section, resource, m_hasMultipleServiceLocations, m_hasMultipleSalesChannels, false);
      
      contentView.addSection(section);
      // Lists the promotions for this resource, referenced through its DO reference.
      contentView.addSection(new N4PromotionCollectionSection(resource.getDOReference(false), getAction().getNavigation()));

      // The availability hours field is shown only when developer options or the feature preview
      // flag is enabled.
      if(N4Config.DEVELOPER_OPTIONS_ENABLED || N4Config.FEATUREPREVIEW_OPR)
      {
          TemplateAnchorField<DataSet> availabilityHoursField = new TemplateAnchorField<>();
          availabilityHoursField.label = 
                  I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.p_a.availabilityHours.field.label");
          availabilityHoursField.callToAction = 
                  I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.p_a.availabilityHours.field.cta");
          availabilityHoursField.actionType = AnchorFieldAction.INFO_POPOVER;
          // Opens the time-constraints editor on the resource's own availability hours collection,
          // with Equipment usage.
          availabilityHoursField.actionHandler = (set ->
          {
              getAction().getNavigation().presentValueEditor(
                      new N4TimeConstraintsEditorAction(resource.getAvailabilityHours(), N4TimeConstraintsEditorUsage.Equipment,
                              I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.p_a.availabilityHours.editor.title"),
                              I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.p_a.availabilityHours.editor.intro")));
          });

          // On read, a non-empty hours set is copied into a new DataSet and an empty one becomes
          // null, so 3 entries give a 3-entry set and 0 entries give null. On write, a non-null
          // value returns false and nothing changes, while null clears the live collection in
          // place and returns true.
          availabilityHoursField.binding = Bindings.bidiBindComputed(resource, context ->
          {
              DataSet<?> availabilityHours = (DataSet<?>)context.get("availabilityHours");
              return availabilityHours.size() > 0 ? new DataSet<>(availabilityHours) : null;
          }, (context, dataSet) ->
          {
              if (dataSet != null)
              {
                  // Only clearing the availability hours is written back
                  return false;
              }
              ((DataSet<?>)context.get("availabilityHours")).clear();
              return true;
          });
          availabilityHoursField.templateConfigProvider = (set ->
          {
              return new TemplateConfig<>("AvailabilityTimesOutput");
          });

          section.addFieldSet(new AnchorFieldSet(Collections.singleton(availabilityHoursField)));
      }
      
      return contentView;
    }
    else if (CONTENTTAB_SERVICES.equals(tab.identifier))
    {
      // For each change from the services section, the PDO is updated first so that the persist
      // scheduled next includes that change.
      N4ServicesProvidedSection section = new N4ServicesProvidedSection(resource, providedSection ->
      {
        providedSection.updatePDO();
        schedulePersist();
      });
      return new DetailContent(Collections.singleton(section));
    }
    else if (CONTENTTAB_SKILLS.equals(tab.identifier))
    {
      CollectionContent contentView = new CollectionContent<>();

      // The features UI fills contentView with the CDO's features, and every change it reports
      // schedules a persist.
      new N4FeaturesCollectionUI(
          contentView, 
          m_cdo, 
          false, 
          getAction(), 
          I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.skills.addAction.label"), 
          I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.skills.emptyCollection.text"))
          .setChangeHandler(v -> 
          {
              this.schedulePersist();
          }
      );

      return contentView;
    }
    else if (CONTENTTAB_MEDIA.equals(tab.identifier))
    {
      // The same parent action is handed to both the descriptions content and the media section it
      // contains.
      ActionBase parentAction = getAction();
      // The strings name the resource properties that the descriptions content edits.
      return new N4DescriptionsContent( 
          resource, 
          "description", 
          "longDescription", 
          "tags",
          new N4ResourceMediaCollectionSection(
              resource.getIdentityImages(),
              parentAction, 
              m_cdo.getImmutablePdo(),
              I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.headerEditor.media.title")),
          parentAction
      );
    }

    // An unknown tab identifier yields an empty DetailContent rather than an error.
    return new DetailContent();
  }

  @Override
  public Promise<Void, ?> resume()
  {
    // Check resource sync status on resume
    TimeBasedResource resource = m_cdo.getImmutablePdo();
    if (resource.isOutOfSync())
    {
      resource.tryApplySyncChanges();
    }
    
    return Promise.when(null);
  }

  @Override
  public TemplateConfig<TimeBasedResourceCDO> getTemplateConfigForValue(Header<TimeBasedResourceCDO> header, TimeBasedResourceCDO value)
  {
    // The same config is returned whatever header or value is passed in.
    return m_headerTemplateConfig;
  }

  /* ============================================ Header editor and ComplexValueEditor delegation ============================================ */

  final void handleHeaderValueEdit(Header<TimeBasedResourceCDO> header, TimeBasedResourceCDO value)
  {
    // A new edit set for each opening, so leftovers from an earlier session are not reused.
    m_headerEditorEditSet = new InMemoryEditSet();

    // The editor fields bind to the object returned by the edit set; confirm commits those changes
    // and cancel drops them.
    TimeBasedResource mutableResource = m_headerEditorEditSet.getMutableObject(m_cdo.getPdo());
    
    ComplexValueEditor<TimeBasedResource, TimeBasedResource> editor = new ComplexValueEditor<>();
    editor.delegate = this;
    editor.title = I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.headerEditor.title");
    editor.setValue(mutableResource);

    SimpleIdentitySection identitySection = new SimpleIdentitySection();
    identitySection.field = N4ResourceUIHelper.createNameField(mutableResource);
    editor.identitySection = identitySection;

    editor.fields = new InputField[]
    {
      N4ResourceUIHelper.createShortNameField(mutableResource),
      N4ResourceUIHelper.createPersonOrEquipmentIDField(mutableResource),
    };

    // Pending changes are persisted before the editor opens; only if that succeeds is auto-persist
    // turned off and the editor presented.
    persist().then(val ->
    {
      disableAutoPersist = true; // Disable autoPersist while headerEditor is open!
      getAction().getNavigation().presentValueEditor(editor);
      return null;
    }, Promise.emptyFailureHandler());

  }
  
  protected boolean canEditHeaderValue(Header<TimeBasedResourceCDO> header, TimeBasedResourceCDO value)
  {
    return true;
  }

  @Override
  public boolean canConfirm(ComplexValueEditor<TimeBasedResource, TimeBasedResource> editor)
  {
    // Confirm is allowed only when the edited resource has a non-empty name.
    return !StringHelper.isEmpty(editor.getValue().getName());
  }

  @Override
  public Promise<TimeBasedResource, ?> confirm(ComplexValueEditor<TimeBasedResource, TimeBasedResource> editor)
  {
    // The order is commit, then re-enable auto-persist, then persist. On success the edit set is
    // released and the PDO returned; on failure its changes are cleared and the error is passed
    // on.
    m_headerEditorEditSet.commitChanges();
    disableAutoPersist = false;
    return this.schedulePersist().then(resource ->
    {
      m_headerEditorEditSet = null;
      return m_cdo.getPdo();
    },  e ->
    {
      m_headerEditorEditSet.clearChanges();
      return e;
    });
  }

  @Override
  public Promise<Void, ?> cancel(ComplexValueEditor<TimeBasedResource, TimeBasedResource> editor)
  {
    // Drops the edit set without committing and turns auto-persist back on, undoing what
    // handleHeaderValueEdit switched off.
    m_headerEditorEditSet = null;
    disableAutoPersist = false;
    return Promise.when(null);
  }
}
