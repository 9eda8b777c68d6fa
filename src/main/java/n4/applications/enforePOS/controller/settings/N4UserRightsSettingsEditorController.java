/*
 * Edits who may access an object: the user picks one access mode (owner only, everyone, chosen
 * staff, or user access levels plus extra staff) and, depending on that mode, staff members or a
 * level. The constructor splits an incoming reference list into the owner, a level reference and
 * staff references. getContent builds the sections and binds their selections to this controller's
 * properties, and handleStaffMemberSelectionVisibility adds or removes the second and third
 * sections whenever the mode changes. The confirm button turns the mode and selections back into a
 * reference list through N4UserRightsSettingsViewController.getValueForAccessMode and resolves the
 * editor's action with it; cancel only pops the UI stack.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationDepartment;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.InputSection;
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
import java.util.List;

public class N4UserRightsSettingsEditorController extends ContentViewController
{
	private static final long serialVersionUID = -1591671950724828663L;

	/**
	 * Reference to the contact owning the edited value; it is removed from the selectable staff
	 * and handed back when the result list is rebuilt.
	 */
	private final PDORef<? extends ContactBase> m_orgOwner;

	/**
	 * Candidate staff contacts; they are the options of both staff pickers and the filter that
	 * drops incoming references matching none of them.
	 */
	private final List<IndividualContact> m_staffMembers;

	/**
	 * Current access mode, one of the ACCESS_MODE constants of N4UserRightsSettingsViewController;
	 * bound two-way to the main selection under the name mainOption.
	 */
	private Integer m_mainOption;

	/**
	 * Staff picked in the selected-staff mode; in the levels mode the constructor replaces it with
	 * an empty list.
	 */
	private DataList<DORef<? extends ReferenceableDataObject>> m_selectedStaff;

	/**
	 * Extra staff granted access alongside a level in the levels mode; not null once the
	 * constructor has finished.
	 */
	private DataList<DORef<? extends ReferenceableDataObject>> m_additionalStaff;

	/**
	 * Chosen user access level reference, or null when none has been chosen.
	 */
	private IDORef<OrganizationFile, UserAccessLevel> m_selectedLevel;

	/**
	 * Content built by getContent; handleStaffMemberSelectionVisibility edits its section list, so
	 * getContent must have run before that method is called.
	 */
	private DetailContent m_content;

	/**
	 * Kept so the staff and level sections can take turns at index one of m_content without being
	 * rebuilt.
	 */
	private SelectionSection m_staffSelectionSection;

	private SelectionSection m_levelSelectionSection;

	/**
	 * Section holding the additional-staff field, shown third and only in the levels mode.
	 */
	private InputSection m_additionStaffSection;

	/**
	 * Derives the starting mode from the current value, then copies the value and sorts its
	 * references into staff, level and dropped entries so the bound lists start out consistent
	 * with the mode. For example, a levels-mode value holding the owner, one level and two staff
	 * references ends with m_selectedLevel set, the two staff references in m_additionalStaff and
	 * m_selectedStaff empty.
	 */
	N4UserRightsSettingsEditorController(final DataList<DORef<? extends ReferenceableDataObject>> p_currentValue,
			final String p_objectName, final PDORef<? extends ContactBase> p_orgOwner,
			final List<IndividualContact> p_staffMembers)
	{
		m_orgOwner = p_orgOwner;
		m_staffMembers = p_staffMembers;

		m_mainOption = N4UserRightsSettingsViewController.getAccessModeForValue(p_currentValue, p_orgOwner);

		// Works on a clone so deleting entries leaves the caller's list as it was.
		m_selectedStaff = (DataList<DORef<? extends ReferenceableDataObject>>) p_currentValue.cloneObject();
		// The predicate returns true for entries to delete; each entry is handled by the first
		// case below that matches it.
		m_selectedStaff.deleteByPredicate((p_item, p_index) -> {
			if (CompareHelper.looseEqualsDOOrRef(p_item, m_orgOwner))
			{
				// the owner of the value object should not be selectable
				return true;
			}

			N4URI uri = p_item.getTargetURI();
			// A target URI without an IDO class skips this test. If several level references are
			// present, each one overwrites m_selectedLevel, so whichever is visited last is kept.
			if (uri.getIdoClass() != null && UserAccessLevel.class.isAssignableFrom(uri.getIdoClass()))
			{
				// in case a user access level is in here, we will pick it for the level selection
				m_selectedLevel = (IDORef) p_item;
				return true;
			}

			// Anything that is neither the owner, a level nor a listed staff member is removed, so
			// an empty staff list removes every remaining entry.
			if (!m_staffMembers.stream().anyMatch((contact) -> CompareHelper.looseEqualsDOOrRef(p_item, contact.getDOReference(true))))
			{
				// if selected items are not contained into staff members, drop it
				return true;
			}
			return false;
		});

		// Only the number of levels matters here, to tell whether the levels mode is still
		// possible.
		final DataSet<UserAccessLevel> accessLevels = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile().getUserAccessLevels();

		// A selected-staff value whose staff were all filtered out falls back to owner only, the
		// same fallback the confirm action applies.
		if (m_mainOption == N4UserRightsSettingsViewController.ACCESS_MODE_SELECTED_STAFF && m_selectedStaff.size() == 0)
		{
			// no staff in the list
			m_mainOption = N4UserRightsSettingsViewController.ACCESS_MODE_OWNER_ONLY;
		}
		else if (m_mainOption == N4UserRightsSettingsViewController.ACCESS_MODE_LEVELS)
		{
			// In the levels mode the surviving staff references are the extra staff, so that list
			// object moves to m_additionalStaff and the staff picker starts empty.
			m_additionalStaff = m_selectedStaff;
			m_selectedStaff = new DataList<>();
			// getContent does not offer the levels option when no levels are defined, so the mode
			// falls back to owner only; the extra staff still stay in m_additionalStaff.
			if (accessLevels.size() == 0)
			{
				// no level means we do not have to select it
				m_mainOption = N4UserRightsSettingsViewController.ACCESS_MODE_OWNER_ONLY;
			}
		}

		// Covers every other mode, so the additional-staff binding and the confirm action never
		// see null.
		if (m_additionalStaff == null)
		{
			m_additionalStaff = new DataList<>();
		}

		// The title is also inserted as the name parameter of the main section's description.
		this.title = p_objectName;
	}

	/**
	 * Builds the three selections and the additional-staff field, puts only the main section into
	 * a fresh DetailContent and lets handleStaffMemberSelectionVisibility add the sections the
	 * current mode needs. Each call rebuilds the sections and replaces the ones remembered in the
	 * fields.
	 */
	@Override
	public ContentViewContent getContent(final ContentUICapabilities p_contentUICapabilities, final ContentSwitcherTab p_currentTab)
	{
		// One display mode instance is shared by all three selections.
		final SelectionDisplayModeList selectionDisplayModeList = new SelectionDisplayModeList();

		final DataSet<UserAccessLevel> accessLevels = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile().getUserAccessLevels();

		final SectionSingleSelection<Integer, Integer> selectionMode = new SectionSingleSelection<>();
		// The two-way binding keeps m_mainOption equal to the chosen option through getMainOption
		// and setMainOption.
		selectionMode.binding = Bindings.bidiBind(this, "mainOption");

		// create options
		final List<Integer> options = new ArrayList<>(4);
		// Owner only and everyone are always offered; the other two modes are offered only when
		// staff members or defined levels exist.
		options.add(N4UserRightsSettingsViewController.ACCESS_MODE_OWNER_ONLY);
		options.add(N4UserRightsSettingsViewController.ACCESS_MODE_EVERYONE);
		if (m_staffMembers.size() > 0)
		{
			// staff members are available, option is possible
			options.add(N4UserRightsSettingsViewController.ACCESS_MODE_SELECTED_STAFF);
		}

		if (accessLevels.size() > 0)
		{
			// user access levels are available, option is possible
			options.add(N4UserRightsSettingsViewController.ACCESS_MODE_LEVELS);
		}

		selectionMode.options = options;
		selectionMode.displayMode = selectionDisplayModeList;
		// The options are the mode integers themselves, so convertToValue passes them through
		// unchanged and the template maps each constant to its translated label.
		selectionMode.delegate = new SectionSelectionDelegate<Integer, Integer>()
		{
			@Override
			public Promise<Integer, ?> convertToValue(final SectionSelection<Integer, Integer> p_selection, final Integer p_selectedItem)
			{
				return Promise.success(p_selectedItem);
			}

			@Override
			public TemplateConfig<Integer> getTemplateConfigForOption(final SectionSelection<Integer, Integer> p_selection, final Integer p_item)
			{
				final SingleLineTemplateValue value = new SingleLineTemplateValue();
				if (N4UserRightsSettingsViewController.ACCESS_MODE_EVERYONE.equals(p_item))
				{
					value.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.userAccessRights.editor.mainSection.option.everyone"));
				}
				else if (N4UserRightsSettingsViewController.ACCESS_MODE_OWNER_ONLY.equals(p_item))
				{
					value.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.userAccessRights.editor.mainSection.option.owner_only"));
				}
				else if (N4UserRightsSettingsViewController.ACCESS_MODE_SELECTED_STAFF.equals(p_item))
				{
					value.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.userAccessRights.editor.mainSection.option.selected_staff"));
				}
				else if (N4UserRightsSettingsViewController.ACCESS_MODE_LEVELS.equals(p_item))
				{
					value.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.userAccessRights.editor.mainSection.option.levels"));
				}

				return new TemplateConfig<>(value);
			}
		};

		// The layout reads the mode from m_mainOption, not from the event arguments.
		selectionMode.onSelectionChanged
				.add((p_changedSelection, p_index, p_cause) -> handleStaffMemberSelectionVisibility());

		final SectionMultiSelection<PDORef<? extends ContactBase>, IndividualContact> selectedStaff = new SectionMultiSelection<>();
		// The options are contacts, but the bound list holds their references from
		// getDOReference(false).
		selectedStaff.binding = Bindings.bindDataList(this, "selectedStaff");
		selectedStaff.options = m_staffMembers;
		selectedStaff.displayMode = selectionDisplayModeList;
		selectedStaff.delegate = new SectionSelectionDelegate<PDORef<? extends ContactBase>, IndividualContact>()
		{
			@Override
			public Promise<PDORef<? extends ContactBase>, ?> convertToValue(final SectionSelection<PDORef<? extends ContactBase>, IndividualContact> p_selection,
					final IndividualContact p_selectedItem)
			{
				return Promise.success(p_selectedItem.getDOReference(false));
			}

			@Override
			public TemplateConfig<IndividualContact> getTemplateConfigForOption(final SectionSelection<PDORef<? extends ContactBase>, IndividualContact> p_selection,
					final IndividualContact p_item)
			{
				final DoubleLineTemplateValueWithIdentityImage value = new DoubleLineTemplateValueWithIdentityImage();
				value.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(p_item));
				value.setPrimaryInfo(p_item.getName().getFullName());

				// The secondary line prefers the job title description from the contact's
				// professional identity for the current organization and falls back to the name of
				// that identity's first department; with no such identity only the full name is
				// shown.
				final ProfessionalIdentity professionalIdentity = ContactsHelper
						.getProfessionalIdentityForOrganizationContact(p_item, N4Environment.getCurrentAccessInfo().getOrganizationContact().getID(), false);
				if (professionalIdentity != null)
				{
					final IDORef<OrganizationContact, OrganizationDepartment> department = professionalIdentity
							.getDepartments().getFirstValue();
					final JobTitle jobTitle = professionalIdentity.getJobTitle();
					final String departmentName = N4CoreHelper.nameFromDataObject(department);
					final String secondaryInfo = jobTitle == null ? null : jobTitle.getDescription();

					if (secondaryInfo != null)
					{
						value.setSecondaryInfo(secondaryInfo);
					}
					else
					{
						value.setSecondaryInfo(departmentName);
					}
				}

				return new TemplateConfig<>(value);
			}
		};

		// Level options come in the order given by getOrderedValues and resolve to their
		// references, which end up in m_selectedLevel.
		final SectionSingleSelection<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> selectedLevel = new SectionSingleSelection<>();
		selectedLevel.binding = Bindings.bidiBind(this, "selectedLevel");
		selectedLevel.options = accessLevels.getOrderedValues();
		selectedLevel.displayMode = selectionDisplayModeList;
		selectedLevel.delegate = new SectionSelectionDelegate<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel>()
		{
			@Override
			public Promise<IDORef<OrganizationFile, UserAccessLevel>, ?> convertToValue(
					final SectionSelection<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> p_selection, final UserAccessLevel p_selectedItem)
			{
				return Promise.success((IDORef<OrganizationFile, UserAccessLevel>) p_selectedItem.getDOReference(false));
			}
		};

		// Reassigned on every getContent call, like the staff and level sections stored further
		// down.
		m_additionStaffSection = new InputSection();

		final InputFieldSet additionalStaffSet = new InputFieldSet();
		final MultiSelectionInputField<PDORef<? extends ContactBase>, IndividualContact> additionlStaffField = new MultiSelectionInputField<>();
		additionlStaffField.label = I18N.translate("n4.applications.enforePOS.userAccessRights.editor.mainSection.additionalStaffs.label");
		// Bound to m_additionalStaff, which the constructor filled in the levels mode, so extra
		// staff already present show as selected.
		additionlStaffField.binding = Bindings.bindDataList(this, "additionalStaff");
		additionlStaffField.options = m_staffMembers;
		additionlStaffField.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<? extends ContactBase>, IndividualContact>, PDORef<? extends ContactBase>, IndividualContact>()
		{
			@Override
			public Promise<PDORef<? extends ContactBase>, ?> convertToValue(
					final SelectionInputField<PDORef<? extends ContactBase>, IndividualContact> p_input, final IndividualContact p_selectedItem)
			{
				return Promise.success(p_selectedItem.getDOReference(false));
			}

			@Override
			public String getOptionListLabel(final SelectionInputField<PDORef<? extends ContactBase>, IndividualContact> p_input)
			{
				// The option list uses the field label as its heading.
				return p_input.label;
			}
		};
		// Selected staff are displayed as a single line of enumerated text.
		additionlStaffField.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		additionlStaffField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<? extends ContactBase>, IndividualContact>, PDORef<? extends ContactBase>>()
		{
			// refer to defaults
		};

		additionalStaffSet.addField(additionlStaffField);
		additionalStaffSet.footer = new TextInlineFooter(
				Bindings.bindConstant(new StructuredText(I18N.translate("n4.applications.enforePOS.userAccessRights.editor.mainSection.additionalStaffs.footer"))));
		m_additionStaffSection.addFieldSet(additionalStaffSet);

		final SelectionSection mainSection = new SelectionSection();
		mainSection.title = I18N.translate("n4.applications.enforePOS.userAccessRights.editor.mainSection.title");
		mainSection.description = new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.userAccessRights.editor.mainSection.description",
				I18N.asParameterMap("name", this.title)));
		mainSection.addSelection(selectionMode);

		final SelectionSection staffSection = new SelectionSection();
		staffSection.title = I18N.translate("n4.applications.enforePOS.userAccessRights.editor.staffSection.title");
		staffSection.addSelection(selectedStaff);

		final SelectionSection levelSection = new SelectionSection();
		levelSection.title = I18N.translate("n4.applications.enforePOS.userAccessRights.editor.levelSection.title");
		levelSection.addSelection(selectedLevel);

		// Only the main section is added here; the other sections depend on the mode.
		final DetailContent content = new DetailContent();
		content.addSection(mainSection);

		// remember some stuff for later
		m_content = content;
		m_staffSelectionSection = staffSection;
		m_levelSelectionSection = levelSection;

		// Must run after the three fields above are set, because it reads all of them.
		handleStaffMemberSelectionVisibility();

		return content;
	}

	/**
	 * Keeps the sections of m_content as the main section followed by the staff section in the
	 * selected-staff mode, or by the level section and then the additional-staff section in the
	 * levels mode, or by nothing in any other mode. It fixes index one if the wrong section sits
	 * there, appends what is missing and then trims everything from currentIndex onward. Example:
	 * going from levels (main, level, additional) to selected staff swaps index one for the staff
	 * section and trims index two, leaving main and staff.
	 */
	private void handleStaffMemberSelectionVisibility()
	{
		// this stuff makes sure that the right selection section is visible

		int currentIndex;
		if (m_mainOption == N4UserRightsSettingsViewController.ACCESS_MODE_SELECTED_STAFF)
		{
			// option two selection staff members should be shown

			if (m_content.getSections().size() == 1)
			{
				// no staff member selection yet - right now
				m_content.addSection(m_staffSelectionSection);
			}
			else if (2 <= m_content.getSections().size())
			{
				// address switch of user access levels to selected staffs
				if (m_staffSelectionSection != m_content.getSections().get(1))
				{
					// Replaces whatever sits at index one, in this layout the level section, so
					// the staff section stays second.
					m_content.removeSection(1);
					m_content.addSection(m_staffSelectionSection, 1);
				}
			}

			currentIndex = 2;
		}
		else if (N4UserRightsSettingsViewController.ACCESS_MODE_LEVELS == m_mainOption)
		{
			// user access levels are selectable here

			if (m_content.getSections().size() == 1)
			{
				// no level selection yet - right now
				m_content.addSection(m_levelSelectionSection);
			}
			else if (2 == m_content.getSections().size())
			{
				// maybe we had the switch from selected staffs to user access levels
				if (m_levelSelectionSection != m_content.getSections().get(1))
				{
					// With exactly two sections, index one holds the staff section; removing it
					// leaves only the main section, so appending puts the level section second.
					m_content.removeSection(1);
					m_content.addSection(m_levelSelectionSection);
				}
			}

			// Appended every time; if it was already third, the extra copy lands fourth and the
			// trim below removes it. Example: main, level, additional grows to four sections and
			// is cut back to three.
			m_content.addSection(m_additionStaffSection);

			currentIndex = 3;
		}
		else
		{
			// Owner only and everyone need no further section, so everything after the main
			// section is trimmed.
			currentIndex = 1;
		}

		// Removing at the same index shifts later sections down, so the loop stops once the size
		// has shrunk to currentIndex.
		while (currentIndex < m_content.getSections().size())
		{
			m_content.removeSection(currentIndex);
		}
	}

	/**
	 * Only installs the toolbar; the returned promise is already fulfilled.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		setupToolbar();

		return Promise.success(null);
	}

	private void setupToolbar()
	{
		final TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		// Cancel leaves the editor without resolving its action, so the edited value stays as it
		// was.
		cancelAction.onTriggered.add((p_trigger) -> getUIStack().pop());

		final TextButtonAction confirmAction = new TextButtonAction();
		confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
		confirmAction.type = ActionType.PRIMARY;
		// Confirm converts the UI state into a value list and resolves the editor's action with
		// it.
		confirmAction.onTriggered.add((p_trigger) -> {

			// make the UI model a value object
			DataList value = m_selectedStaff;
			// The list handed on defaults to m_selectedStaff; an empty staff selection, or the
			// levels mode without a level, falls back to owner only.
			Integer option;
			if (m_mainOption == N4UserRightsSettingsViewController.ACCESS_MODE_SELECTED_STAFF && m_selectedStaff.size() == 0)
			{
				// selected Staff option was chosen but no one was selected
				// default to owner_only
				option = N4UserRightsSettingsViewController.ACCESS_MODE_OWNER_ONLY;
			}
			else
			{

				if (N4UserRightsSettingsViewController.ACCESS_MODE_LEVELS == m_mainOption)
				{
					if (m_selectedLevel == null)
					{
						// no access level was chosen but selected as option
						// default to owner_only
						option = N4UserRightsSettingsViewController.ACCESS_MODE_OWNER_ONLY;
					}
					else
					{
						// selected level plus any additional staffs
						value = new DataList(m_selectedLevel);
						// The result starts with the level reference, followed by the extra staff;
						// a level plus two staff members gives a three-entry list.
						if (m_additionalStaff.size() > 0)
						{
							value.pushAll(m_additionalStaff);
						}
						option = m_mainOption;
					}
				}
				else
				{
					// just take the selected main option mode
					option = m_mainOption;
				}
			}

			// convert to usable value by using default mechanism
			final DataList valueObject = N4UserRightsSettingsViewController.getValueForAccessMode(option, m_orgOwner, value);

			((N4UserRightsSettingsEditorAction) getAction()).doResolve(valueObject);
		});

		// Cancel sits on the left and confirm on the right, separated by a spacer; both are large,
		// text-only buttons.
		final TextButtonActionComponent cancelButton = new TextButtonActionComponent();
		cancelButton.actions = new TextButtonAction[] { cancelAction };
		cancelButton.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
		cancelButton.actionSize = ItemSize3.L;

		final TextButtonActionComponent confirmButton = new TextButtonActionComponent();
		confirmButton.actions = new TextButtonAction[] { confirmAction };
		confirmButton.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
		confirmButton.actionSize = ItemSize3.L;

		final Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(cancelButton), new ToolbarSpacer(),
				new ToolbarComponentGroup(confirmButton) });

		getFooterArea().addToolbar(toolbar);
	}

	/**
	 * These accessors back the properties mainOption, selectedStaff, additionalStaff and
	 * selectedLevel named in the bindings of getContent.
	 */
	public Integer getMainOption()
	{
		return m_mainOption;
	}

	public void setMainOption(final Integer p_mainOption)
	{
		m_mainOption = p_mainOption;
	}

	public DataList<DORef<? extends ReferenceableDataObject>> getSelectedStaff()
	{
		return m_selectedStaff;
	}

	/**
	 * Takes a raw List but casts it, so only a DataList may be passed; any other List throws a
	 * ClassCastException.
	 */
	public void setSelectedStaff(final List p_selectedStaff)
	{
		m_selectedStaff = (DataList) p_selectedStaff;
	}

	public DataList<DORef<? extends ReferenceableDataObject>> getAdditionalStaff()
	{
		return m_additionalStaff;
	}

	/**
	 * The same cast rule as in setSelectedStaff applies.
	 */
	public void setAdditionalStaff(final List p_additionalStaff)
	{
		m_additionalStaff = (DataList) p_additionalStaff;
	}

	public IDORef<OrganizationFile, UserAccessLevel> getSelectedLevel()
	{
		return m_selectedLevel;
	}

	/**
	 * Set through the selectedLevel binding with the reference produced by the level delegate's
	 * convertToValue.
	 */
	public void setSelectedLevel(IDORef<OrganizationFile, UserAccessLevel> p_selectedLevel)
	{
		m_selectedLevel = p_selectedLevel;
	}
}
