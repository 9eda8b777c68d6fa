/*
 * Lets the user pick staff contacts for one time-based resource and writes their staff resources
 * back into a shift template that maps resource IDs to lists of staff-resource references. The
 * constructor derives the initial selection and, per contact, how many other template resources
 * already list them. setup installs the header and the footer toolbar, and getContent builds a
 * single- or multi-selection list whose change handlers keep m_selectedStaff current. Option
 * templates read that set and the counts to show each contact's total. Completing writes the
 * template, calls the completion handler and pops this controller; the multi-selection handler
 * updates labels on actions that setup creates, so it relies on setup having run.
 */
package n4.applications.enforePOS.service.controller.assignments;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Acts as delegate for both the staff selection list (template and value for each option) and the
 * header (template for the shown resource).
 */
public class N4StaffPickerViewController extends ContentViewController
    implements SectionSelectionDelegate<IndividualContact, IndividualContact>,
        HeaderDelegate<Header<TimeBasedResource>, TimeBasedResource> {

  private static final long serialVersionUID = 8785228890290537237L;

  /**
   * Shared by every instance; returned for any header value.
   */
  private static final TemplateConfig<TimeBasedResource> s_headerTemplateCfg =
      new TemplateConfig<>("ShiftAssignmentHeader");

  private TextButtonAction m_clearAction;
  private TextButtonAction m_completeAction;
  /**
   * Holds whichever selection getContent last built, so the clear action can reset it.
   */
  private SectionSelection<IndividualContact, IndividualContact> m_sectionSelection;

  private boolean m_useSingleSelection;
  /**
   * Written to in completeSelection, so the caller sees the result through the same map it passed
   * in.
   */
  private DataMap<String, DataList<PDORef<HumanResource>>> m_shiftTemplate;
  private List<IndividualContact> m_staffResources;
  private TimeBasedResource m_resource;
  private Consumer<Void> m_completeHandler;
  /**
   * Replaced by a new set in each selection-change handler, and read by option templates to decide
   * the "selected" count.
   */
  private Set<IndividualContact> m_selectedStaff;
  /**
   * Keyed by contact ID; resources whose references match no contact are tallied under a null key.
   */
  private Map<String, Integer> m_staffAssignedResourceCount;

  N4StaffPickerViewController(boolean useSingleSelection,
      DataMap<String, DataList<PDORef<HumanResource>>> shiftTemplate,
      List<IndividualContact> staffResources, TimeBasedResource resource,
      Consumer<Void> completeHandler) {
    m_useSingleSelection = useSingleSelection;
    m_shiftTemplate = shiftTemplate;
    // Copied, so later changes to the caller's list do not alter the options shown.
    m_staffResources = new ArrayList<>(staffResources);
    m_resource = resource;
    m_completeHandler = completeHandler;

    title = I18N.translate("n4.applications.enforePOS.resourceAssignment.staffPicker.title");

    // Without a template nothing is preselected.
    DataList<PDORef<HumanResource>> selectedRefs =
        (m_shiftTemplate != null) ? m_shiftTemplate.get(m_resource.getID()) : null;
    if ((selectedRefs != null) && (selectedRefs.size() > 0)) {
      Set<String> selectedResourceIds =
          selectedRefs.stream().map(f -> f.getID()).collect(Collectors.toSet());
      // A contact is preselected when its staff role's staff resource ID appears among the
      // template references for this resource; contacts with no staff resource never match.
      m_selectedStaff = m_staffResources.stream().filter(f -> {
        PDORef<HumanResource> humanResourceRef = f.getStaffRole().getStaffResource();
        return ((humanResourceRef != null) && selectedResourceIds.contains(humanResourceRef.getID()));
      }).collect(Collectors.toSet());
    } else {
      m_selectedStaff = Collections.emptySet();
    }

    // counts, per staff contact, how many other resources of the shift template they are already
    // assigned to; this is only displayed and does not prevent re-assignment.
    m_staffAssignedResourceCount = new HashMap<>();
    if (m_shiftTemplate != null) {
      // Reverse lookup from staff-resource ID to contact ID; if two contacts share a staff
      // resource, the later one in the list wins.
      Map<String, String> staffResourceIdToStaffId = new HashMap<>();
      m_staffResources.forEach(f -> {
        PDORef<HumanResource> staffRole = f.getStaffRole().getStaffResource();
        if (staffRole != null) {
          staffResourceIdToStaffId.put(staffRole.getID(), f.getID());
        }
      });
      String resourceId = m_resource.getID();
      for (String resId : m_shiftTemplate.keys()) {
        // The current resource is skipped so the count covers only other resources;
        // getTemplateConfigForOption adds one back when the contact is selected. Example: template
        // {A:[r1,r2], B:[r1], C:[r1]} with current resource A gives r1's contact a count of 2 and
        // r2's contact no entry.
        if (!resId.equals(resourceId)) {
          DataList<PDORef<HumanResource>> staffResRefs = m_shiftTemplate.get(resId);
          staffResRefs.forEach(f -> {
            String staffId = staffResourceIdToStaffId.get(f.getID());
            Integer count = m_staffAssignedResourceCount.get(staffId);
            if (count == null) {
              m_staffAssignedResourceCount.put(staffId, 1);
            } else {
              m_staffAssignedResourceCount.put(staffId, count + 1);
            }
          });
        }
      }
    }
  }

  /**
   * Single selection shows fixed texts; multi-selection passes the selected count to both labels,
   * so 3 picked contacts give count=3.
   */
  private void updateCountOnAction() {
    if (m_useSingleSelection) {
      m_clearAction.setLabel(I18N.translate(
          "n4.applications.enforePOS.resourceAssignment.staffPicker.clearAction.noCount.label"));
      m_completeAction.setLabel(I18N.translate(
          "n4.applications.enforePOS.resourceAssignment.staffPicker.completeAction.noCount.label"));
    } else {
      Map<String, Object> paramMap = I18N.asParameterMap("count", m_selectedStaff.size());
      m_completeAction.setLabel(
          I18N.translateWithParams("n4.applications.enforePOS.resourceAssignment.staffPicker.completeAction.label",
              paramMap));
      m_clearAction
          .setLabel(I18N.translateWithParams("n4.applications.enforePOS.resourceAssignment.staffPicker.clearAction.label",
              paramMap));
    }
  }

  /**
   * Pops only when this controller is on top of the stack, so a second exit, or one after another
   * controller was pushed, leaves the stack untouched.
   */
  private void normalExit() {
    UIStack uiStack = this.getUIStack();
    if (uiStack != null) {
      if ((uiStack.getSize() > 0) && (this == uiStack.getControllerAtIndex(uiStack.getSize() - 1))) {
        uiStack.pop();
      }
    }
  }

  /**
   * An empty selection removes the resource's key rather than storing an empty list. Otherwise
   * contacts without a staff resource are dropped, so 3 picked contacts with one lacking a staff
   * resource store a list of 2. The handler runs before the exit.
   */
  private void completeSelection() {
    if (m_selectedStaff.isEmpty()) {
      m_shiftTemplate.delete(m_resource.getID());
    } else {
      DataList<PDORef<HumanResource>> selectedStaffResources = m_selectedStaff.stream().map(f -> {
        return f.getStaffRole().getStaffResource();
      }).filter(f -> f != null).collect(DataList.toDataList());
      m_shiftTemplate.set(m_resource.getID(), selectedStaffResources);
    }
    if (m_completeHandler != null) {
      m_completeHandler.accept(null);
    }
    normalExit();
  }

  /**
   * Builds cancel, clear and complete buttons in that order, separated by spacers; both stored
   * actions must exist before the label update below runs.
   */
  private Toolbar createFooterToolbar() {
    TextButtonAction cancelAction = new TextButtonAction();
    cancelAction.label =
        I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
    // Cancel exits without touching the shift template.
    cancelAction.onTriggered.add(ev -> normalExit());
    TextButtonActionComponent cancelComp = new TextButtonActionComponent();
    cancelComp.actions = new TextButtonAction[] {cancelAction};
    cancelComp.actionSize = ItemSize3.S;

    m_clearAction = new TextButtonAction();
    m_clearAction.type = ActionType.DESTRUCTIVE;
    // Single selection resets the widget's value to null; multi-selection empties the set and then
    // pushes it to the widget so both agree.
    m_clearAction.onTriggered.add(ev -> {
      if (m_useSingleSelection) {
        ((SectionSingleSelection) m_sectionSelection).setSelectedValue(null);
        m_selectedStaff.clear();
      } else {
        m_selectedStaff.clear();
        ((SectionMultiSelection) m_sectionSelection).setSelectedValues(m_selectedStaff);
      }
      // refresh the action labels
      updateCountOnAction();
    });

    TextButtonActionComponent clearSelectionComp = new TextButtonActionComponent();
    clearSelectionComp.actions = new TextButtonAction[] {m_clearAction};
    clearSelectionComp.actionSize = ItemSize3.S;

    m_completeAction = new TextButtonAction();
    m_completeAction.type = ActionType.PRIMARY;
    m_completeAction.onTriggered.add(ev -> completeSelection());

    TextButtonActionComponent completeAction = new TextButtonActionComponent();
    completeAction.actions = new TextButtonAction[] {m_completeAction};
    completeAction.actionSize = ItemSize3.S;

    // set the initial action labels
    updateCountOnAction();

    return new Toolbar(new AbstractToolbarElement[] {
        new ToolbarComponentGroup(cancelComp), new ToolbarSpacer(),
        new ToolbarComponentGroup(clearSelectionComp), new ToolbarSpacer(),
        new ToolbarComponentGroup(completeAction)});
  }

  /**
   * Builds a new selection on each call and keeps it in m_sectionSelection for the clear action.
   */
  @Override
  public ContentViewContent getContent(ContentUICapabilities caps, ContentSwitcherTab tab) {
    SelectionSection selectionSection = new SelectionSection();
    SectionSelection staffSelection;
    if (m_useSingleSelection) {
      SectionSingleSelection<IndividualContact, IndividualContact> singleSelection = new SectionSingleSelection<>();
      staffSelection = singleSelection;
      singleSelection.onSelectionChanged.add((src, value, cause) -> {
        // The single selection yields a value or null, turned into a one-element or empty set.
        m_selectedStaff = (value != null) ? Collections.singleton(value) : Collections.emptySet();
        // a pick made by the user completes the selection right away
        if (UIEventCause.USER_INTERACTION == cause) {
          completeSelection();
        } else {
          // keep the option templates in sync with the selected state
          singleSelection.refreshItems();
        }
      });
      // The handler is registered first, so if this call reports a change it arrives with a
      // non-user cause and only refreshes. Only the first preselected contact is used; if the
      // template matched several, which one comes first depends on set iteration order.
      if (!m_selectedStaff.isEmpty()) {
        singleSelection.setSelectedValue(m_selectedStaff.iterator().next());
      }
    } else {
      SectionMultiSelection<IndividualContact, IndividualContact> multiSelection = new SectionMultiSelection<>();
      staffSelection = multiSelection;
      multiSelection.onSelectionChanged.add((src, value, cause) -> {
        // The handler receives an Iterable of the selected values, which is copied into a set.
        m_selectedStaff =
            StreamSupport.stream(value.spliterator(), false).collect(Collectors.toSet());
        // update the action labels with the new count
        updateCountOnAction();
        // Refreshing lets each option's template recompute its assigned count against the new
        // selection.
        multiSelection.refreshItems();
      });
      multiSelection.setSelectedValues(m_selectedStaff);
    }
    staffSelection.displayMode = new SelectionDisplayModeList();
    staffSelection.delegate = this;
    // Options are the copied contact list; with the delegate above, each option converts to
    // itself.
    staffSelection.options = m_staffResources;

    selectionSection.addSelection(staffSelection);
    m_sectionSelection = staffSelection;
    return new DetailContent(Collections.singleton(selectionSection));
  }

  @Override
  public Promise<Void, ?> setup() {
    Header staffShiftHeader = new Header<>();
    staffShiftHeader.delegate = this;
    staffShiftHeader.value = Bindings.bindConstant(m_resource);
    staffShiftHeader.size = HeaderSize.FLEXIBLE;
    this.getHeaderArea().setHeader(staffShiftHeader);
    this.getFooterArea().addToolbar(createFooterToolbar());
    // Nothing asynchronous is awaited, so setup resolves at once.
    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> dispose() {
    // References are dropped before the superclass disposes the controller.
    m_selectedStaff = null;
    m_sectionSelection = null;
    return super.dispose();
  }

  @Override
  public TemplateConfig<TimeBasedResource> getTemplateConfigForValue(
      Header<TimeBasedResource> header, TimeBasedResource resource) {
    // The same header template is used whatever resource is passed.
    return s_headerTemplateCfg;
  }

  @Override
  public Promise<IndividualContact, ?> convertToValue(
      SectionSelection<IndividualContact, IndividualContact> selectionHeader,
      IndividualContact item) {
    // the option itself is the value
    return Promise.when(item);
  }

  /**
   * Builds a three-line template: name, assigned count and, when available, job title. Example: a
   * contact with a count of 2 shows 3 while selected; an unselected contact with no entry shows 0.
   */
  @Override
  public TemplateConfig<IndividualContact> getTemplateConfigForOption(
      SectionSelection<IndividualContact, IndividualContact> selection,
      IndividualContact entry) {

    // the displayed count includes the current resource when the contact is selected
    Integer resourceCount = m_staffAssignedResourceCount.get(entry.getID());
    if (m_selectedStaff.contains(entry)) {
      resourceCount = (resourceCount != null) ? (resourceCount + 1) : 1;
    } else {
      if (resourceCount == null) {
        resourceCount = 0;
      }
    }

    TripleLineWithIdentityImageTemplateValue tv =
        new TripleLineWithIdentityImageTemplateValue();
    // The identity image comes from the contact's data object reference.
    tv.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(entry.getDOReference(false)));
    tv.setPrimaryInfo(N4CoreHelper.nameFromDataObject(entry));
    tv.setSecondaryInfo(
        I18N.translateWithParams("n4.applications.enforePOS.resourceAssignment.staffPicker.template.assignedCount",
            I18N.asParameterMap("count", resourceCount)));

    // show the job title for the current organization, if there is one, on the third line
    PDORef orgContactRef =
        N4Environment.getCurrentAccessInfo().getOrganizationContact();
    // Picks any professional identity whose organization loosely matches the organization of the
    // current access info.
    ProfessionalIdentity identity = entry.getProfessionalIdentitySet().stream().filter(f -> {
      return CompareHelper.looseEqualsDOOrRef(orgContactRef, f.getOrganizationContact());
    }).findAny().orElse(null);
    // With no matching identity or no job title, the third line stays unset.
    if (identity != null) {
      if (identity.getJobTitle() != null) {
        tv.setAdditionalInfo(identity.getJobTitle().getDescription());
      }
    }

    TemplateConfig<IndividualContact> config = new TemplateConfig<>();
    config.templateValue = tv;
    return config;
  }

}
