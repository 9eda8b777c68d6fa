/*
 * Collects how a floor plan item is laid out and repeated: an optional size section for an
 * existing item, then a repeat count, a direction and a distance. The step itself is the binding
 * target of every input field. Each setter reports its change under the same property name that
 * its field binds to. setup registers the step as its own change listener, so changing the repeat
 * count re-runs updateAccessLimitations. That method makes the direction and distance fields
 * editable only while at least one repetition is requested, and it only affects those fields after
 * getContent has created and stored them.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementSplit2InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.Split2InputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.ArrayList;

import n4.applications.enforePOS.register.controller.gastro.N4GastroRegisterPixelGridHelper;

public class N4CreateFloorPlanItemLayoutStep extends GuidedFlowStepController
{

	private static final long serialVersionUID = -8308871374206973110L;

	/**
	 * With an item, the step starts from the item's geometry and a repeat count of zero. Without
	 * one, it starts at one repetition and leaves width, length and the same-size flag unset.
	 * Either way it starts with direction RIGHT, distance PIXEL_2 and no rotation.
	 */
	public N4CreateFloorPlanItemLayoutStep(FloorPlanTab tab, FloorPlanItem item) {
		m_tab = tab;
		m_item = item;
		m_repeat = item != null ? BigDecimal.ZERO : BigDecimal.ONE;
		m_direction = Direction.RIGHT;
		m_distance = Distance.PIXEL_2;
		m_rotate = false;

		if (item != null) {
			PixelGridItemGeometry geometry = item.getGeometry();
			m_width = geometry.getWidth();
			m_length = geometry.getHeight();
			// This flag decides which size editor getContent shows. A square item, for example 4
			// by 4, gets one shared size field, while a 4 by 2 item gets separate width and length
			// fields plus the rotate switch.
			m_sameSize = CompareHelper.equalsValueTo(m_width, m_length);
			info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.step.layout.title"));
		}
		else {
			info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.title"));
		}

		// Registers the same starting values as defaults under the property names the bindings
		// use, matching the assignments at the top of the constructor.
		setDefaultFor("direction", Direction.RIGHT);
		setDefaultFor("distance", Distance.PIXEL_2);
		setDefaultFor("rotate", false);
		observe(true);
	}

	@Override
	public Promise<Void, ?> setup() {
		// Listening to itself is what lets onChanged receive the change events raised by this
		// step's own setters.
		addChangeListener(this);
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose() {
		// The listener is removed before the inherited disposal runs, reversing what setup did.
		removeChangeListener(this);
		return super.dispose();
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		DetailContent detailContent = new DetailContent();

		// The size section appears only when an existing item was given, because width, length and
		// the same-size flag are only filled in that case.
		if (m_item != null) {
			// ITEM SIZE
			InputSection item = new InputSection();
			InputFieldSet itemFieldSet = new InputFieldSet();
			// Both grid dimensions are converted to pixel values and passed to the size data
			// sources built below.
			int gridWidth = N4GastroRegisterPixelGridHelper.getPixelValue(m_tab.getGridWidth());
			int gridHeight = N4GastroRegisterPixelGridHelper.getPixelValue(m_tab.getGridHeight());
			// A non-square item edits width and length together in one split field bound to the
			// "width" and "length" properties. Each axis gets a data source built from its own
			// grid dimension.
			if (!m_sameSize) {
				item.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.element.section.rectangle.label");
				N4SizeAxisFlagInputDataSource widthDataSource = new N4SizeAxisFlagInputDataSource(3L, 1L, gridWidth, false);
				N4SizeAxisFlagInputDataSource heightDataSource = new N4SizeAxisFlagInputDataSource(3L, 1L, gridHeight, false);
				ElementSplit2InputField element = new ElementSplit2InputField<>();
				element.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.element.size.label");
				element.binding = Bindings.bindConstant(this);
				element.firstPropertySelector = "width";
				element.secondPropertySelector = "length";
				element.firstPropertyFormat = widthDataSource.getNumberFormat();
				element.secondPropertyFormat = heightDataSource.getNumberFormat();
				element.inputConfiguration = new Split2InputConfiguration<>(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.rectangular.width.label"), widthDataSource, I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.rectangular.length.label"),
						heightDataSource);
				itemFieldSet.addField(element);

				BooleanInputField orientation = new BooleanInputField();
				orientation.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.orientation.label");
				orientation.displayMode = BooleanValueDisplayMode.SWITCHER;
				// Rotation is offered only for non-square items. For a square item, no rotate
				// field exists and m_rotate keeps its starting value of false.
				orientation.binding = Bindings.bidiBind(this, "rotate");
				itemFieldSet.addField(orientation);
			}
			else {
				item.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.element.section.label");
				// A square item's single size uses the smaller grid dimension, so a grid of 800 by
				// 600 pixels gives the data source 600.
				int min = gridWidth >= gridHeight ? gridHeight : gridWidth;
				N4SizeAxisFlagInputDataSource dataSource = new N4SizeAxisFlagInputDataSource(1L, 3L, min, false);
				ElementInputField element = new ElementInputField<>();
				element.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.element.size.label");
				// Only width is bound here, so this field never writes m_length.
				element.binding = Bindings.bidiBind(this, "width");
				element.format = dataSource.getNumberFormat();
				element.inputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(dataSource, FlatSelectionInputDisplayMode.LIST));
				itemFieldSet.addField(element);
			}

			item.addFieldSet(itemFieldSet);
			detailContent.addSection(item);
		}

		// LAYOUT
		InputSection section = new InputSection();
		section.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.title");
		InputFieldSet fieldSet = new InputFieldSet();
		NumericInputField repeat = new NumericInputField();
		repeat.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.number.label");
		// The "repeat" binding name is also the selector that onChanged watches to refresh the
		// field limitations.
		repeat.binding = Bindings.bidiBind(this, "repeat");
		// Zero fraction digits, so the count is shown as a whole number.
		repeat.format = NumberFormat.getEnhancedNumberFormat(0, 0, false, null);
		repeat.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ZERO, null));
		fieldSet.addField(repeat);

		// Both selection fields are kept in members so that updateAccessLimitations can later
		// switch them between editable and read-only.
		m_directionInputField = new ElementInputField<>();
		m_directionInputField.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.direction.label");
		m_directionInputField.binding = Bindings.bidiBind(this, "direction");
		m_directionInputField.inputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(new N4DirectionDataSource(), FlatSelectionInputDisplayMode.LIST));
		m_directionInputField.displayMode = ElementDisplayMode.TEXT;
		fieldSet.addField(m_directionInputField);

		m_distanceInputField = new ElementInputField<>();
		m_distanceInputField.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.distance.label");
		m_distanceInputField.binding = Bindings.bidiBind(this, "distance");
		m_distanceInputField.inputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(new N4DistanceDataSource(), FlatSelectionInputDisplayMode.LIST));
		m_distanceInputField.displayMode = ElementDisplayMode.TEXT;
		fieldSet.addField(m_distanceInputField);

		section.addFieldSet(fieldSet);

		detailContent.addSection(section);
		// Applies the current repeat count to the freshly built fields. With the starting count of
		// zero for an existing item, both fields begin read-only.
		updateAccessLimitations();

		return detailContent;
	}

	@Override
	public void onChanged(Event event) {
		if (event instanceof ChangeEvent) {
			ChangeEvent changeEvent = (ChangeEvent) event;
			String selector = changeEvent.selector;
			if ("repeat".equals(selector)) {
				// Only a repeat change affects the limitations, and that update is posted through
				// impl_postCallback instead of running inline. Every event, matched or not, is
				// still passed to the superclass.
				impl_postCallback(() -> updateAccessLimitations());
			}
		}
		super.onChanged(event);
	}

	public boolean isSameSize() {
		return m_sameSize;
	}

	public void setRepeat(BigDecimal repeat) {
		// The property name passed here must match the bound selector. For "repeat", it is the
		// name that onChanged reacts to.
		checkAndSetChangedValue("repeat", m_repeat, repeat, (value) -> m_repeat = value);
	}

	public BigDecimal getRepeat() {
		return m_repeat;
	}

	public void setDirection(Direction direction) {
		checkAndSetChangedValue("direction", m_direction, direction, (value) -> m_direction = value);
	}

	public Direction getDirection() {
		return m_direction;
	}

	public void setDistance(Distance distance) {
		checkAndSetChangedValue("distance", m_distance, distance, (value) -> m_distance = value);
	}

	public Distance getDistance() {
		return m_distance;
	}

	public void setRotate(Boolean rotate) {
		checkAndSetChangedValue("rotate", m_rotate, rotate, (value) -> m_rotate = value);
	}

	public Boolean getRotate() {
		return m_rotate;
	}

	public void setWidth(Long width) {
		checkAndSetChangedValue("width", m_width, width, (value) -> m_width = value);
	}

	public Long getWidth() {
		return m_width;
	}

	public void setLength(Long length) {
		checkAndSetChangedValue("length", m_length, length, (value) -> m_length = value);
	}

	public Long getLength() {
		return m_length;
	}

	/**
	 * The FlatInputDataSource used to provide the selectable direction. {@link Direction}
	 */
	private static final class N4DirectionDataSource implements IndexBasedFlatInputDataSource<Direction> {

		/**
		 * Builds one option per constant, labelled with its localized text, in declaration order:
		 * LEFT, UP, RIGHT, DOWN.
		 */
		public N4DirectionDataSource() {
			for (Direction object : Direction.values()) {
				String name = object.getLocalizedString();
				m_inputOptions.add(new InputOption<Direction>(name, object));
			}
		}

		/**
		 * No ordering comparison is made. The exact match is returned, and any value not in the
		 * list, such as null, falls back to the first option, LEFT.
		 */
		@Override
		public InputOption<Direction> getNearestOptionLessThanOrEqualTo(Direction requestValue) {
			int index = getIndexForValue(requestValue);

			if (index >= 0) {
				return getOptionFor(index);
			}

			return getOptionFor(0);
		}

		@Override
		public int getNumberOfOptions() {
			return m_inputOptions.size();
		}

		@Override
		public InputOption<Direction> getOptionFor(int index) {
			return m_inputOptions.get(index);
		}

		/**
		 * Scans the options linearly and compares by identity, which is enough for enum constants.
		 * Returns -1 when nothing matches.
		 */
		@Override
		public int getIndexForValue(Direction requestValue) {
			int index = 0;
			for (InputOption<Direction> element : m_inputOptions) {
				if (requestValue == element.value) {
					return index;
				}

				++index;
			}

			return -1;
		}

		/**
		 * Filled once in the constructor; 64 is only the initial capacity.
		 */
		private ArrayList<InputOption<Direction>> m_inputOptions = new ArrayList<>(64);
	}

	/**
	 * The direction options. {@link N4EnumObject}
	 */
	public enum Direction implements N4EnumObject {
		/**
		 * Declaration order sets the order of the direction list and which option is the fallback.
		 */
		LEFT,
		UP,
		RIGHT,
		DOWN;

		/*
		 * (non-Javadoc)
		 * @see com.n4.framework.lang.N4EnumObject#getLocalizedString()
		 */
		@Override
		public String getLocalizedString() {
			switch (this) {
				case LEFT:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.direction.left");
				case RIGHT:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.direction.right");
				case UP:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.direction.up");
				case DOWN:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.direction.down");
				// Reached only by a constant added without its own case, which then shows its raw
				// name.
				default:
					return name();
			}
		}
	}

	/**
	 * The FlatInputDataSource used to provide the selectable distance. {@link Distance}
	 */
	public class N4DistanceDataSource implements IndexBasedFlatInputDataSource<Distance> {

		/**
		 * Builds one option per constant in declaration order, so NONE is listed first.
		 */
		public N4DistanceDataSource() {
			for (Distance object : Distance.values()) {
				String name = object.getLocalizedString();
				m_inputOptions.add(new InputOption<Distance>(name, object));
			}
		}

		@Override
		public InputOption<Distance> getNearestOptionLessThanOrEqualTo(Distance requestValue) {
			int index = getIndexForValue(requestValue);

			if (index >= 0) {
				return getOptionFor(index);
			}

			// A value not found, such as null, falls back to NONE, the first option.
			return getOptionFor(0);
		}

		@Override
		public int getNumberOfOptions() {
			return m_inputOptions.size();
		}

		@Override
		public InputOption<Distance> getOptionFor(int index) {
			return m_inputOptions.get(index);
		}

		/**
		 * Same linear identity scan as for directions, returning -1 when there is no match.
		 */
		@Override
		public int getIndexForValue(Distance requestValue) {
			int index = 0;
			for (InputOption<Distance> element : m_inputOptions) {
				if (requestValue == element.value) {
					return index;
				}

				++index;
			}

			return -1;
		}

		private ArrayList<InputOption<Distance>> m_inputOptions = new ArrayList<>(64);
	}

	/**
	 * The distance options. {@link N4EnumObject}
	 */
	public enum Distance implements N4EnumObject {
		/**
		 * Declaration order runs from NONE up to PIXEL_6 and fixes both the list order and the
		 * fallback option.
		 */
		NONE,
		PIXEL_1,
		PIXEL_2,
		PIXEL_3,
		PIXEL_4,
		PIXEL_5,
		PIXEL_6;

		/*
		 * (non-Javadoc)
		 * @see com.n4.framework.lang.N4EnumObject#getLocalizedString()
		 */
		@Override
		public String getLocalizedString() {
			switch (this) {
				case NONE:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.distance.none");
				case PIXEL_1:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.distance.1");
				case PIXEL_2:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.distance.2");
				case PIXEL_3:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.distance.3");
				case PIXEL_4:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.distance.4");
				case PIXEL_5:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.distance.5");
				case PIXEL_6:
					return I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.distance.6");
				default:
					return name();
			}
		}
	}

	/**
	 * intValue truncates toward zero, so a count of 2.7 gives 2, and a null count gives 0.
	 */
	public int getRepeatCount() {
		if (m_repeat != null) {
			return m_repeat.intValue();
		}

		return 0;
	}

	private void updateAccessLimitations() {
		// Direction and distance matter only when at least one repetition is requested. A count of
		// 0, or 0.5 (which intValue turns into 0), leaves both fields read-only, while 1 or more
		// makes them editable.
		boolean repeat = m_repeat != null && m_repeat.intValue() >= 1;
		// These null checks cover calls made before getContent has built the fields.
		if (m_directionInputField != null) {
			m_directionInputField.setAccessLimitation(repeat ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
		}

		if (m_distanceInputField != null) {
			m_distanceInputField.setAccessLimitation(repeat ? AccessLimitation.NO : AccessLimitation.READ_ONLY);
		}
	}

	private ElementInputField<Direction> m_directionInputField;
	private ElementInputField<Distance> m_distanceInputField;
	/**
	 * m_tab supplies the grid size for the size choices. m_item is null when no existing item was
	 * given.
	 */
	private FloorPlanTab m_tab;
	private FloorPlanItem m_item;
	/**
	 * A null count is treated as no repetition by both getRepeatCount and updateAccessLimitations.
	 */
	private BigDecimal m_repeat;
	private Direction m_direction;
	private Distance m_distance;
	private Boolean m_rotate;
	/**
	 * Width and length are copied from the item's geometry width and height, and stay null when
	 * there is no item.
	 */
	private Long m_width;
	private Long m_length;
	/**
	 * This flag stays false unless an item was given whose width and height compare equal.
	 */
	private boolean m_sameSize;
}
