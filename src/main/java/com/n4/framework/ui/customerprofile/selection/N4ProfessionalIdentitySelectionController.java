/*
 * Lets the user choose between an individual contact and its active professional identities in a
 * single-selection list, or add a new identity, and passes an entity reference for the choice to a
 * completion handler. getContent builds the options and reacts only to selections the user makes;
 * m_completeBeforeExit decides whether the handler runs before or after the controller is popped.
 * The add path presents a customer creation flow over the top layer on the UI thread and forwards
 * the reference it yields to the same handler, while handleAddOption pops this controller.
 */
package com.n4.framework.ui.customerprofile.selection;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.createflow.N4CreateCustomerFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;
import java.util.function.Consumer;

public class N4ProfessionalIdentitySelectionController extends ContentViewController
    implements
      SectionSelectionDelegate<ReferenceableDataObject, ReferenceableDataObject>,
      OptionSetModificationDelegate<SectionSelection<ReferenceableDataObject, ReferenceableDataObject>, ReferenceableDataObject>
{

  /**
   * Version
   */
  private static final long serialVersionUID = 1859213963520766838L;

  /**
   * Its name becomes the title, its identities become the options, and it is passed to the
   * creation flow.
   */
  private IndividualContact m_contact;

  /**
   * One template config is shared by every option, whether contact or identity.
   */
  private TemplateConfig<ReferenceableDataObject> m_templateConfig;

  /**
   * Called without a null check, so callers must supply a handler.
   */
  private Consumer<EntityRef> m_completionHandler;

  /**
   * True runs the handler and then pops; false pops first and then runs the handler.
   */
  private boolean m_completeBeforeExit;

  public N4ProfessionalIdentitySelectionController(IndividualContact contact, Consumer<EntityRef> completionHandler, boolean completeBeforeExit)
  {
    super();

    this.title = N4CoreHelper.nameFromDataObject(contact);
    this.m_templateConfig = new TemplateConfig<>("ContactIdentitySelection");
    this.m_contact = contact;
    this.m_completionHandler = completionHandler;
    this.m_completeBeforeExit = completeBeforeExit;
  }

  private void normalExit()
  {
    UIStack uiStack = getUIStack();
    // Pops only when this controller is on top, so a covered controller is left in place.
    if ((uiStack != null) && (uiStack.getSize() > 0) && uiStack.getControllerAtIndex(uiStack.getSize() - 1) == this)
    {
      uiStack.pop();
    }
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentSwitcherTab)
  {
    SectionSingleSelection<ReferenceableDataObject, ReferenceableDataObject> selection = new SectionSingleSelection<>();
    selection.displayMode = new SelectionDisplayModeList();
    selection.delegate = this;
    selection.optionSetModificationDelegate = this;

    // Keeps only identities whose active flag is Boolean.TRUE, dropping null and false; the
    // contact is then put at index 0, so two active identities and one inactive give three options
    // with the contact first.
    DataList<ReferenceableDataObject> options = m_contact.getProfessionalIdentitySet()
        .stream()
        .filter(p -> Boolean.TRUE.equals(p.getIsActive()))
        .collect(DataList.toDataList());
    options.insertAt(0, m_contact);
    selection.options = options;

    selection.onSelectionChanged.add((CurrentSelection, object, type) -> {
      // Selection changes not caused by the user are ignored, so setting options programmatically
      // reports nothing.
      if (UIEventCause.USER_INTERACTION == type)
      {
        EntityRef result = null;

        if (object instanceof ProfessionalIdentity)
        {
          ProfessionalIdentity identity = (ProfessionalIdentity) object;
          // An identity yields a reference built from its parent contact plus the identity, while
          // the contact option yields one with a null identity.
          result = ContactsHelper.getIndividualEntityRef((IndividualContact) identity.getParentPDO(), identity, null, null, false);
        }
        else if (object instanceof IndividualContact)
        {
          result = ContactsHelper.getIndividualEntityRef((IndividualContact) object, null, null, null, false);
        }

        if (m_completeBeforeExit)
        {
          m_completionHandler.accept(result);
          normalExit();
        }
        else
        {
          normalExit();
          m_completionHandler.accept(result);
        }
      }
    });

    SelectionSection section = new SelectionSection(Collections.singleton(selection));
    return new DetailContent(Collections.singleton(section));
  }

  @Override
  public Promise<Void, ?> setup()
  {
    // Nothing to load, since the contact is passed in already.
    return Promise.when(null);
  }

  @Override
  public Promise<ReferenceableDataObject, ?> convertToValue(SectionSelection<ReferenceableDataObject, ReferenceableDataObject> selection, ReferenceableDataObject option)
  {
    // Each option is its own value, resolved immediately.
    return Promise.when(option);
  }

  @Override
  public TemplateConfig<ReferenceableDataObject> getTemplateConfigForOption(SectionSelection<ReferenceableDataObject, ReferenceableDataObject> selection,
      ReferenceableDataObject option)
  {
    return m_templateConfig;
  }

  @Override
  public AddItemAction getAddOptionAction(SectionSelection<ReferenceableDataObject, ReferenceableDataObject> selection)
  {
    PlainAddItemAction addAction = new PlainAddItemAction();
    addAction.label = I18N.translate("n4.applications.enforePOS.customer.selection.professionalIdentitySelection.addAction.representation.label");
    // The CUSTOM type leaves adding to getOptionForAddOption rather than a built-in editor.
    addAction.type = AddItemActionType.CUSTOM;
    return addAction;
  }

  @Override
  public Promise<ReferenceableDataObject, ?> getOptionForAddOption(SectionSelection<ReferenceableDataObject, ReferenceableDataObject> selection, AddItemOption additionOption)
  {
    ActionBase action = getAction();

    //define the completionHandler so it can be used by the delayed method in the next instructions
    Consumer completionHandler = m_completionHandler;
    // The zero-delay sync defers presenting the creation flow to the UI thread; its result
    // reference reaches the handler through a second deferred step.
    N4UISyncWithUIThread.syncDelayedWithUIThread(action, 0L, () -> 
    {
      action.getNavigation().presentAsContextPopup(new N4CreateCustomerFlowController(m_contact, true, ref -> {
        N4UISyncWithUIThread.syncDelayedWithUIThread(action, 0L, () -> 
        {
          completionHandler.accept(ref);
        });
      }), action.getNavigation().getTopLayer(), LayerSize.XS, false);
    });
    // Resolves null at once; the new identity is never returned as an option and reaches the
    // caller only through the handler.
    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> handleAddOption(SectionSelection<ReferenceableDataObject, ReferenceableDataObject> selection, ReferenceableDataObject option)
  {
    // Pops this controller after an add, leaving the creation flow in charge of reporting.
    normalExit();
    return Promise.when(null);
  }

  @Override
  public boolean canRemoveOption(SectionSelection<ReferenceableDataObject, ReferenceableDataObject> selection, ReferenceableDataObject option)
  {
    // No option can ever be removed from the list.
    return false;
  }
}
