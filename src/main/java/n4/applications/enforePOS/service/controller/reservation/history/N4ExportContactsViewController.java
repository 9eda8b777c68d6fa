package n4.applications.enforePOS.service.controller.reservation.history;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationFilterSingleSelectionField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

import n4.applications.enforePOS.app.N4ApplicationData;

class N4ExportContactsViewController extends ContentViewController
{

  private final static long serialVersionUID = -2453517052362195370L;

  private static final String SETTINGS_KEY = N4ExportContactsViewController.class.getName();

  private Date m_fromDate;
  private Date m_toDate;
  private PDORef<ServiceLocation> m_location;
  private boolean m_hasMultipleLocations;
  private String m_receiver;

  N4ExportContactsViewController ()
  {
    title = I18N.translate("n4.applications.enforePOS.service.history.exportContactsController.title");

    addCustomConstraint(new CustomConstraint("n4.ui.constraints.requiresEmail", "receiver", CustomConstraint::emailRequired));
    addCustomConstraint(
            new CustomConstraint(
                    "n4.applications.enforePOS.service.history.exportContactsController.error.noValues",
                    new String[] {"fromDate", "toDate"},
                    ( values ) -> Promise.success(values[0] == null || values[1] == null ? Boolean.FALSE : Boolean.TRUE)));

    addCustomConstraint(
            new CustomConstraint(
                    "n4.applications.enforePOS.service.history.exportContactsController.error.endBeforeStart",
                    new String[] {"fromDate", "toDate"},
                    ( values ) -> Promise.success(
                            values[0] != null && values[1] != null
                                    && ((Date) values[1]).compareTo((Date) values[0]) < 0 ? Boolean.FALSE : Boolean.TRUE)));

    PlainPrimaryAction primaryAction = new PlainPrimaryAction();
    primaryAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
    primaryAction.icon = "checkmark2";
    primaryAction.onTriggered.add(( event ) -> startExport());

    ActionMenu actionMenu = new ActionMenu();
    actionMenu.primaryAction = primaryAction;
    setActionMenu(actionMenu);
  }

  private void startExport ()
  {
    asyncUI.execute(() ->{
      return validateConstraints().then((valid) -> {
        saveFilterSetings();
        return PopupAlert.createWithMessage("Wait on server implementation", PopupAlertActions.getActionsConfirm()).present(getAction());
      }, Promise.emptyFailureHandler()).then(new N4UIControllerPromiseSuccessHandler<>(this, (r) -> {
        getUIStack().pop();
        return r;
      }), Promise.emptyFailureHandler());
    }, null);
  }

  @Override
  public ContentViewContent getContent (ContentUICapabilities contentUICapabilities, ContentSwitcherTab inMenu)
  {
    InputSection mainSection = new InputSection();

    InputFieldSet filterSet = new InputFieldSet();
    mainSection.addFieldSet(filterSet);

    if (m_hasMultipleLocations)
    {
      N4ServiceLocationFilterSingleSelectionField locationField = new N4ServiceLocationFilterSingleSelectionField();
      locationField.deselectionEnabled = false;
      locationField.binding = Bindings.bidiBind(this, "location");
      filterSet.addField(locationField);
    }

    InputFieldSet dateSet = new InputFieldSet();
    mainSection.addFieldSet(dateSet);
    dateSet.title = I18N.translate("n4.applications.enforePOS.service.history.exportContactsController.dates.section.title");

    MixedInputConfiguration dateInputConfiguration =
            new MixedInputConfiguration<>(new DateInputMethod());

    DateInputField fromField = new DateInputField();
    fromField.label = I18N.translate("n4.applications.enforePOS.service.history.exportContactsController.dates.from.label");
    fromField.binding = Bindings.bidiBind(this, "fromDate");
    fromField.format = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null);
    fromField.inputConfiguration = dateInputConfiguration;

    dateSet.addField(fromField);
    
    DateInputField toField = new DateInputField();
    toField.label = I18N.translate("n4.applications.enforePOS.service.history.exportContactsController.dates.to.label");
    toField.binding = Bindings.bidiBind(this, "toDate");
    toField.format = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null);
    toField.inputConfiguration = dateInputConfiguration;

    dateSet.addField(toField);

    InputFieldSet receiverSet = new InputFieldSet();
    mainSection.addFieldSet(receiverSet);

    TextInputField receiverField = new TextInputField();
    receiverField.label = I18N.translate("n4.applications.enforePOS.service.history.exportContactsController.receiver.label");
    receiverField.binding = Bindings.bidiBind(this, "receiver");
    receiverSet.addField(receiverField);

    LightDetailContent editor = new LightDetailContent();
    editor.addSection(mainSection);
    
    return editor;
  }

  private void restoreFilterSettings()
  {
    String settings = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, null);
    if (settings != null && 0 != settings.length())
    {
      // format version, receiver, from date, to date and location, separated by \u0001
      String[] parts = StringHelper.split(settings, '\u0001');
      if (parts != null && 1 < parts.length && StringHelper.equals("1",
              parts[0]))
      {
        m_receiver = parts[1];
        m_fromDate = Date.fromNFON(I18N.asParameterMap("value", parts[2]));
        m_toDate = Date.fromNFON(I18N.asParameterMap("value", parts[3]));
        m_location = (PDORef<ServiceLocation>) PDORef.fromURI(parts[4]);      
      }
    }
  }

  private void saveFilterSetings ()
  {
    StringBuilder buf = new StringBuilder(120);
    buf.append("1");
    buf.append('\u0001');
    buf.append(m_receiver);
    buf.append('\u0001');
    buf.append(m_fromDate.toISOString());
    buf.append('\u0001');
    buf.append(m_toDate.toISOString());
    buf.append('\u0001');
    buf.append(m_location.getRef());
    buf.append('\u0001');
    N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, buf.toString());
  }

  @Override
  public Promise<Void, ?> setup ()
  {
    restoreFilterSettings();
    N4ApplicationData appData = N4ApplicationData.getInstance();
    return Promise.all(Arrays.asList(
            appData.setup()
            , N4ResourceUIHelper.hasMultipleServiceLocations()
            , m_location!=null ? m_location.fetch().then(Promise.emptySuccessHandler(), (a)-> Promise.success(null)) : Promise.success(null)
      )
    ).then((params) -> {
        m_hasMultipleLocations = Boolean.TRUE.equals(params.get(1));
        ServiceLocation loc = (ServiceLocation) params.get(2);
        if(loc!=null && ObjectState.ACTIVE==loc.getObjectState())
        {
          m_location = loc.getDOReference(false);
        }
        else
        {
          m_location = appData.getServiceLocationRef();
        }
        if (m_fromDate == null)
        {
          m_toDate = new Date();
          m_fromDate = new Date(-7);        
        }
        return null;        
      },  Promise.emptyFailureHandler());
  }
}
