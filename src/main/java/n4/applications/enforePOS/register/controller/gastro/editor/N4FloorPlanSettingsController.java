/*
 * Lets the user set a floor-plan tab's name, grid width and height, and visibility, changing the
 * given tab in place through UI bindings. The constructor fills in the default size when either
 * dimension has no pixel value, and it picks the create or edit wording. When the flow completes,
 * canConfirm checks the name and size. checkTooSmall then tests every item against the new grid,
 * offers to adjust the items that fail, and resolves true only if the user confirms or nothing
 * fails. Only then is the completion handler called with true.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementSplit2InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.Split2InputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.gastro.N4GastroRegisterPixelGridHelper;
import n4.applications.shared.controller.N4SingleContentGuidedFlowController;

public class N4FloorPlanSettingsController extends N4SingleContentGuidedFlowController {

	/**
	 * Both defaults also serve as the default value of the width and height pickers in getContent,
	 * so a fallback size matches what the picker would offer.
	 */
	private static final int DEFAULT_HEIGHT = 40;
	private static final int DEFAULT_WIDTH = 40;
	private static final long serialVersionUID = 6278938009828179831L;

	/**
	 * Optional and called only on a successful completion, so a null handler just means nobody is
	 * notified.
	 */
	private Consumer<Boolean> m_completionHandler;
	/**
	 * Only read, to check that the tab name is unique among its tabs; the tab list is never
	 * changed here.
	 */
	private FloorPlanDefinition m_definition;
	/**
	 * Edited in place by the name, size and visibility bindings, so any change is already on the
	 * tab before the flow completes.
	 */
	private FloorPlanTab m_tab;
	/**
	 * Chooses between the create and edit wording for both the title and the confirm label.
	 */
	private boolean m_edit;

	public N4FloorPlanSettingsController(FloorPlanDefinition definition, FloorPlanTab tab, boolean edit) {
		m_definition = definition;
		m_tab = tab;
		m_edit = edit;
		// A tab whose width has no pixel value (0) gets 40 here, so a new tab starts with a usable
		// size and passes canConfirm's size check unless the user clears it.
		if (N4GastroRegisterPixelGridHelper.getPixelValue(m_tab.getGridWidth()) == 0) {
			m_tab.setGridWidth(Long.valueOf(DEFAULT_WIDTH));
		}
		if (N4GastroRegisterPixelGridHelper.getPixelValue(m_tab.getGridHeight()) == 0) {
			m_tab.setGridHeight(Long.valueOf(DEFAULT_HEIGHT));
		}
		if (edit) {
			setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.edit.title"));
		} else {
			setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.create.title"));
		}
	}

	public void setCompletionHandler(Consumer<Boolean> completionConsumer) {
		m_completionHandler = completionConsumer;
	}

	public Consumer<Boolean> getCompletionHandler() {
		return m_completionHandler;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Nothing needs loading, because all data comes from the constructor arguments.
		return Promise.when(null);
	}

	@Override
	public String getConfirmLabel() {
		if (m_edit) {
			return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.edit.confirm");
		} else {
			return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.create.confirm");
		}
	}

	/**
	 * Gate for completing the flow: a non-empty name, unique within the definition, and a nonzero
	 * width and height.
	 */
	private boolean canConfirm() {
		String name = m_tab.getName();
		if (StringHelper.isEmpty(name)) {
			return false;
		}
		for (FloorPlanTab tab : m_definition.getTabs()) {
			// Tabs with the same ID are skipped, so the edited tab never clashes with itself. For
			// example, with tabs "Bar" (ID 1) and "Terrace" (ID 2), renaming tab 2 to "Bar" fails,
			// but saving tab 2 as "Terrace" passes.
			if (!StringHelper.equals(tab.getID(), m_tab.getID()) && StringHelper.equals(tab.getName(), name)) {
				return false;
			}
		}
		// This checks the raw Long values, while the constructor checks pixel values, so a size
		// the user cleared to null or 0 is caught here.
		if ((m_tab.getGridWidth() == null || m_tab.getGridWidth().longValue() == 0)
				|| (m_tab.getGridHeight() == null || m_tab.getGridHeight().longValue() == 0)) {
			return false;
		}
		return true;
	}

	/**
	 * Converts the item's geometry to pixels and hands the work to adjustItem. With adjust false
	 * it only reports, and with adjust true it may change the item.
	 */
	private static boolean checkOrAdjust(int maxWidth, int maxHeight, FloorPlanItem item, boolean adjust) {
		PixelGridItemGeometry geometry = item.getGeometry();
		int x = N4GastroRegisterPixelGridHelper.getPixelValue(geometry.getX());
		int y = N4GastroRegisterPixelGridHelper.getPixelValue(geometry.getY());
		int w = N4GastroRegisterPixelGridHelper.getPixelValue(geometry.getWidth());
		int h = N4GastroRegisterPixelGridHelper.getPixelValue(geometry.getHeight());
		return N4GastroRegisterFloorPlanEditViewController.adjustItem(maxWidth, maxHeight, item, x, y, w, h, adjust);
	}

	/**
	 * The grid bounds are read once and captured by the popup callback, so adjustment uses the
	 * same limits as the check.
	 */
	private Promise<Boolean, ?> checkTooSmall() {
		int maxHeight = N4GastroRegisterPixelGridHelper.getPixelValue(m_tab.getGridHeight());
		int maxWidth = N4GastroRegisterPixelGridHelper.getPixelValue(m_tab.getGridWidth());
		boolean tooSmall = false;
		// The first pass only checks, so items stay untouched if the user cancels. The loop does
		// not stop at the first hit, and every item is tested.
		for (FloorPlanItem item : m_tab.getGridItems()) {
			if (checkOrAdjust(maxWidth, maxHeight, item, false)) {
				tooSmall = true;
			}
		}
		if (tooSmall) {
			PopupAlertActions actions = PopupAlertActions.impl_getActions(null,
					I18N.translate(
							"n4.applications.enforePOS.register.controller.editor.floorplan.edit.too.small.confirm"),
					"confirm", CancelActionLabel.CANCEL, null, "cancel");
			return PopupAlert
					.createWithMessage(
							I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.too.small"), actions)
					.present(getAction()).then(s -> {
						// Only the "confirm" action id adjusts the items and resolves true. Cancel
						// or any other result resolves false, and the flow does not complete.
						if (StringHelper.equals("confirm", s)) {
							for (FloorPlanItem item : m_tab.getGridItems()) {
								checkOrAdjust(maxWidth, maxHeight, item, true);
							}
							return true;
						}
						return false;
					}, Promise.emptyFailureHandler());
		}
		// No item failed the check, so completion goes ahead with no prompt.
		return Promise.when(true);
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		if (canConfirm()) {
			return checkTooSmall().then((b) -> {
				// Boolean.TRUE.equals also treats a null result as a refusal, so the handler fires
				// only on an explicit true.
				if (Boolean.TRUE.equals(b)) {
					if (m_completionHandler != null) {
						m_completionHandler.accept(true);
					}
				}
				return b;
			}, Promise.emptyFailureHandler());
		}
		return Promise.when(false);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		DetailContent content = new DetailContent();
		{
			// Tab section
			content.identitySection = this.createIdenitySectionForTab();
		}
		{
			// Size
			InputSection section = new InputSection();

			{
				InputFieldSet fieldSet = new InputFieldSet();
				// Both pickers are built from the class defaults, and their number formats are
				// reused below, so display and input agree.
				N4SizeAxisFlagInputDataSource inputDataSourceWidth = new N4SizeAxisFlagInputDataSource(
						DEFAULT_WIDTH, 10, 240, true);
				N4SizeAxisFlagInputDataSource inputDataSourceHeight = new N4SizeAxisFlagInputDataSource(
						DEFAULT_HEIGHT, 10, 240, true);
				ElementSplit2InputField<FloorPlanTab, Long, Long> field = new ElementSplit2InputField<FloorPlanTab, Long, Long>();
				field.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.size.label");
				// The constant binding passes the tab object itself, and the selectors below name
				// the gridWidth and gridHeight properties that the split field writes into.
				field.binding = Bindings.bindConstant(m_tab);
				field.firstPropertySelector = "gridWidth";
				field.secondPropertySelector = "gridHeight";
				field.firstPropertyFormat = inputDataSourceWidth.getNumberFormat();
				field.secondPropertyFormat = inputDataSourceHeight.getNumberFormat();
				field.inputConfiguration = new Split2InputConfiguration<FloorPlanTab, Long, Long>(
						I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.width.label"),
						inputDataSourceWidth,
						I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.length.label"),
						inputDataSourceHeight);
				fieldSet.addField(field);
				section.addFieldSet(fieldSet);
			}

			{
				InputFieldSet fieldSet = new InputFieldSet();
				BooleanInputField field = new BooleanInputField();
				field.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.active.label");
				// Two-way bound, so the switch writes the tab's visibility directly and no
				// separate save step exists for it.
				field.binding = Bindings.bidiBind(m_tab, "isVisible");
				field.displayMode = BooleanValueDisplayMode.SWITCHER;
				fieldSet.addField(field);
				section.addFieldSet(fieldSet);
			}

			content.addSection(section);
		}
		return content;
	}

	private IdentitySection createIdenitySectionForTab() {
		TextInputField nameField = new TextInputField();
		nameField.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.name.label");
		nameField.prompt = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.name.prompt");
		// The typed name lands on the tab at once, and canConfirm checks that value.
		nameField.binding = Bindings.bidiBind(m_tab, "name");

		SimpleIdentitySection section = new SimpleIdentitySection();
		section.field = nameField;
		return section;
	}

	/**
	 * Offers four fixed unit options (meters, inches, feet, yards) in that index order.
	 */
	public static final class N4UnitsInputMethodDataSource implements IndexBasedFlatInputDataSource<UnitOfLength> {
		@SuppressWarnings("unchecked")
		private InputOption<UnitOfLength>[] m_options = new InputOption[] {
				new InputOption<UnitOfLength>(
						FormatHelper.formatShortUnitSymbol(UnitOfLength.METERS), UnitOfLength.METERS),
				new InputOption<UnitOfLength>(
						FormatHelper.formatShortUnitSymbol(UnitOfLength.INCHES), UnitOfLength.INCHES),
				new InputOption<UnitOfLength>(
						FormatHelper.formatShortUnitSymbol(UnitOfLength.FEET), UnitOfLength.FEET),
				new InputOption<UnitOfLength>(
						FormatHelper.formatShortUnitSymbol(UnitOfLength.YARDS), UnitOfLength.YARDS) };

		@Override
		public InputOption<UnitOfLength> getNearestOptionLessThanOrEqualTo(UnitOfLength value) {
			int num = m_options.length;
			for (int i = 0; i < num; i++) {
				InputOption<UnitOfLength> option = m_options[i];
				if (CompareHelper.strictOrLooseEquals(value, option.value, true)) {
					return option;
				}
			}
			return null;
		}

		@Override
		public int getNumberOfOptions() {
			return m_options.length;
		}

		@Override
		public InputOption<UnitOfLength> getOptionFor(int index) {
			// Indexes outside 0 to 3 throw ArrayIndexOutOfBoundsException.
			return m_options[index];
		}

		@Override
		public int getIndexForValue(UnitOfLength value) {
			int num = m_options.length;
			for (int i = 0; i < num; i++) {
				if (CompareHelper.strictOrLooseEquals(value, m_options[i].value, true)) {
					return i;
				}
			}
			// An unmatched value, including null, maps to index 0, the meters option.
			return 0;
		}
	}
}
