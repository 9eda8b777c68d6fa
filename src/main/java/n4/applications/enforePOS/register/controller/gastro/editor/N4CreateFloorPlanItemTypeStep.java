/*
 * Shows a grid of tiles for predefined floor-plan shapes and turns the user's pick into a new
 * FloorPlanItem with a rectangle or ellipse geometry sized in grid cells. The shapes are tables
 * grouped by seat count, virtual tables and room elements. getContent builds the option list and a
 * single-selection section, and registers this class as its delegate, so the overrides below
 * supply each tile's image, label, value and group. When the selection changes,
 * updateItemFromSelection replaces m_item, the flow's actions are invalidated, and the flow moves
 * to the next step. canGoForward stays false until that first pick, and getItem hands the built
 * item to later readers. m_data supplies the take-away and in-house settings used only for virtual
 * tables.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanAreaItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanResourceItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanVirtualTableItem;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.ui.data.pixelgrid.PixelGridEllipseItemGeometry;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui.data.pixelgrid.PixelGridRectangleItemGeometry;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.SelectionTileDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Both type arguments are N4ShapeTypeDefinition, so each selectable option is also the value the
 * selection produces, and convertToValue just passes the option through.
 */
public class N4CreateFloorPlanItemTypeStep extends GuidedFlowStepController implements SectionSelectionDelegate<N4ShapeTypeDefinition, N4ShapeTypeDefinition> {
    
    // ***************************************************************************************************************************************************************************************************
    // Fields
    // ***************************************************************************************************************************************************************************************************
    
    private static final long serialVersionUID = -491057248574985373L;
    /**
     * Null until the user picks a tile. Each pick replaces it with a new item, and nothing resets
     * it to null again.
     */
    private FloorPlanItem m_item;
    /**
     * Register settings, read only when a virtual table is picked, to choose its delivery type.
     */
    private N4RegisterData m_data;

    // ***************************************************************************************************************************************************************************************************
    // Constructors
    // ***************************************************************************************************************************************************************************************************
    
    public N4CreateFloorPlanItemTypeStep(N4RegisterData data) {
        super();
        
        // Sets the inherited step info, which carries the translated title the guided flow shows
        // for this step.
        this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.step.type.title"));

        // set fields
        m_data = data;
    }
    
    // ***************************************************************************************************************************************************************************************************
    // Methods
    // ***************************************************************************************************************************************************************************************************

    public boolean canGoForward() {
        // Keeps forward navigation disabled until a tile has been picked. Because m_item is never
        // cleared, this stays true for every later pick.
        return m_item != null;
    }
    
    /**
     * Returns null before any pick. Otherwise it returns the item built from the most recent pick,
     * with its geometry already set.
     */
    public FloorPlanItem getItem() {
        return m_item;
    }

    // ***************************************************************************************************************************************************************************************************
    // Overrides
    // ***************************************************************************************************************************************************************************************************

    @Override
    public Promise<Void, ?> setup() {
        // The step needs no asynchronous preparation, so the promise is resolved immediately with
        // null.
        return Promise.when((Void)null);
    }
    
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
        // The content and the full option list are rebuilt on every call, so any change to the
        // definitions below takes effect the next time the step is rendered.
        DetailContent content = new DetailContent();

        // create group labels
        String table2Label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.1_2");
        // Each translated label below serves as both the group key and the group heading (see
        // getGroupValueForItem and getGroupLabel). Definitions that share a label object therefore
        // appear under the same heading.
        String table4Label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.3_4");
        String table6Label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.5_6");
        String table8Label = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.7_8");
        String virtualTableLabel = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.virtualTable");
        String elementLabel = I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.element");
        
        // create definitions list
        List<N4ShapeTypeDefinition> definitions = new ArrayList<>();
                
        // add table for 2 persons
        definitions.add(new N4ShapeTypeDefinition(table2Label, "res://cliparts/n4applications/enforePOS/FloorPlan/2_persons_tight_square_3x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.2.tight.square.3_3", 3, 3, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        // In each entry, the two numbers after the label key repeat the grid size in the image
        // name (here 4 and 4 for a 4x4 tile), and the boolean is true only for circle shapes.
        definitions.add(new N4ShapeTypeDefinition(table2Label, "res://cliparts/n4applications/enforePOS/FloorPlan/2_persons_comfortable_square_4x4.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.2.comfortable.square.4_4", 4, 4, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table2Label, "res://cliparts/n4applications/enforePOS/FloorPlan/2_persons_tight_circle_3x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.2.tight.circle.3_3", 3, 3, true, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table2Label, "res://cliparts/n4applications/enforePOS/FloorPlan/2_persons_comfortable_circle_4x4.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.2.comfortable.circle.4_4", 4, 4, true, N4ShapeTypeDefinition.N4ElementType.Resource));
        
        // add table for 4 persons
        definitions.add(new N4ShapeTypeDefinition(table4Label, "res://cliparts/n4applications/enforePOS/FloorPlan/4_persons_tight_square_4x4.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.4.tight.square.4_4", 4, 4, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table4Label, "res://cliparts/n4applications/enforePOS/FloorPlan/4_persons_comfortable_square_5x5.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.4.comfortable.square.5_5", 5, 5, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table4Label, "res://cliparts/n4applications/enforePOS/FloorPlan/4_persons_tight_around_rectangle_5x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.4.tight.rectangle.5_3", 5, 3, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table4Label, "res://cliparts/n4applications/enforePOS/FloorPlan/4_persons_tight_counterpart_rectangle_6x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.4.tight.rectangle.6_3", 6, 3, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table4Label, "res://cliparts/n4applications/enforePOS/FloorPlan/4_persons_comfortable_counterpart_rectangle_7x4.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.4.comfortable.rectangle.7_4", 7, 4, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        // The 3-person circle is filed under the 3–4 seat group. The same pattern places the
        // 5-person circles in the 5–6 group and the 7-person circles in the 7–8 group.
        definitions.add(new N4ShapeTypeDefinition(table4Label, "res://cliparts/n4applications/enforePOS/FloorPlan/3_persons_comfortable_circle_4x4.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.3.comfortable.circle.4_4", 4, 4, true, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table4Label, "res://cliparts/n4applications/enforePOS/FloorPlan/4_persons_tight_circle_4x4.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.4.tight.circle.4_4", 4, 4, true, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table4Label, "res://cliparts/n4applications/enforePOS/FloorPlan/4_persons_comfortable_circle_5x5.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.4.comfortable.circle.5_5", 5, 5, true, N4ShapeTypeDefinition.N4ElementType.Resource));
        
        // add table for 6 persons
        definitions.add(new N4ShapeTypeDefinition(table6Label, "res://cliparts/n4applications/enforePOS/FloorPlan/6_persons_tight_rectangle_7x4.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.6.tight.rectangle.7_4", 7, 4, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table6Label, "res://cliparts/n4applications/enforePOS/FloorPlan/6_persons_comfortable_rectangle_9x4.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.6.comfortable.rectangle.9_4", 9, 4, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        // Circle entries use equal width and height, so a 5x5 entry produces an ellipse geometry
        // that is a circle 5 cells across.
        definitions.add(new N4ShapeTypeDefinition(table6Label, "res://cliparts/n4applications/enforePOS/FloorPlan/5_persons_tight_circle_5x5.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.5.tight.circle.5_5", 5, 5, true, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table6Label, "res://cliparts/n4applications/enforePOS/FloorPlan/5_persons_comfortable_circle_6x6.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.5.comfortable.circle.6_6", 6, 6, true, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table6Label, "res://cliparts/n4applications/enforePOS/FloorPlan/6_persons_comfortable_circle_7x7.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.6.comfortable.circle.7_7", 7, 7, true, N4ShapeTypeDefinition.N4ElementType.Resource));

        // add table for 8 persons
        definitions.add(new N4ShapeTypeDefinition(table8Label, "res://cliparts/n4applications/enforePOS/FloorPlan/8_persons_tight_rectangle_10x4.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.8.tight.rectangle.10_4", 10, 4, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        // The widest option in the list is 12x5 cells. That 12 becomes the geometry width
        // unchanged when this tile is picked.
        definitions.add(new N4ShapeTypeDefinition(table8Label, "res://cliparts/n4applications/enforePOS/FloorPlan/8_persons_comfortable_rectangle_12x5.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.8.comfortable.rectangle.12_5", 12, 5, false, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table8Label, "res://cliparts/n4applications/enforePOS/FloorPlan/7_persons_tight_circle_7x7.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.7.tight.circle.7_7", 7, 7, true, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table8Label, "res://cliparts/n4applications/enforePOS/FloorPlan/7_persons_comfortable_circle_8x8.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.7.comfortable.circle.8_8", 8, 8, true, N4ShapeTypeDefinition.N4ElementType.Resource));
        definitions.add(new N4ShapeTypeDefinition(table8Label, "res://cliparts/n4applications/enforePOS/FloorPlan/8_persons_comfortable_circle_9x9.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.table.8.comfortable.circle.9_9", 9, 9, true, N4ShapeTypeDefinition.N4ElementType.Resource));

        // add virtual tables
        definitions.add(new N4ShapeTypeDefinition(virtualTableLabel, "res://cliparts/n4applications/enforePOS/FloorPlan/roomelement_square_3x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.element.square.3_3", 3, 3, false, N4ShapeTypeDefinition.N4ElementType.VirtualTable));
        definitions.add(new N4ShapeTypeDefinition(virtualTableLabel, "res://cliparts/n4applications/enforePOS/FloorPlan/roomelement_rectangle_6x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.element.rectangle.6_3", 6, 3, false, N4ShapeTypeDefinition.N4ElementType.VirtualTable));
        definitions.add(new N4ShapeTypeDefinition(virtualTableLabel, "res://cliparts/n4applications/enforePOS/FloorPlan/roomelement_circle_3x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.element.circle.3_3", 3, 3, true, N4ShapeTypeDefinition.N4ElementType.VirtualTable));

        // add room elements
        definitions.add(new N4ShapeTypeDefinition(elementLabel, "res://cliparts/n4applications/enforePOS/FloorPlan/roomelement_square_3x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.element.square.3_3", 3, 3, false, N4ShapeTypeDefinition.N4ElementType.RoomElement));
        definitions.add(new N4ShapeTypeDefinition(elementLabel, "res://cliparts/n4applications/enforePOS/FloorPlan/roomelement_rectangle_6x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.element.rectangle.6_3", 6, 3, false, N4ShapeTypeDefinition.N4ElementType.RoomElement));
        definitions.add(new N4ShapeTypeDefinition(elementLabel, "res://cliparts/n4applications/enforePOS/FloorPlan/roomelement_circle_3x3.png", "n4.applications.enforePOS.register.controller.editor.floorplan.create.flow.element.circle.3_3", 3, 3, true, N4ShapeTypeDefinition.N4ElementType.RoomElement));
        
        SelectionSection section = new SelectionSection();
        SectionSingleSelection<N4ShapeTypeDefinition, N4ShapeTypeDefinition> selection = new SectionSingleSelection<>();
        SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
        // Tiles show both the image from getImageForOption and the label from getLabelForOption,
        // in small square cells.
        displayMode.displayMode = SelectionTileDisplayMode.IMAGE_AND_LABEL;
        displayMode.aspectRatio = AspectRatio.SQUARE_RATIO;
        displayMode.itemSize = ItemSize5.S;
        selection.displayMode = displayMode;
        // The selection asks this step for each option's image, label, value and group through the
        // SectionSelectionDelegate overrides below.
        selection.delegate = this;
        // Options are shown in list order within each group: smaller seat counts first, then
        // virtual tables, then room elements.
        selection.options = definitions;
        selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<N4ShapeTypeDefinition, N4ShapeTypeDefinition>, N4ShapeTypeDefinition, UIEventCause>() {
            @Override
            public void onEvent(SectionSingleSelection<N4ShapeTypeDefinition, N4ShapeTypeDefinition> sender, N4ShapeTypeDefinition value, UIEventCause cause) {
                // The item must be built before invalidateActions, so that the re-evaluated
                // actions see canGoForward return true for the new m_item.
                updateItemFromSelection(value);
                getGuidedFlowController().invalidateActions();
                // Advancing right away means a single tap both chooses the shape and moves the
                // flow on, with no separate forward action needed.
                getGuidedFlowController().nextStep();
            }
        });
        section.addSelection(selection);
        content.addSection(section);
        
        return content;
    }

    @Override
    public Promise<N4ShapeTypeDefinition, ?> convertToValue(SectionSelection<N4ShapeTypeDefinition, N4ShapeTypeDefinition> field, N4ShapeTypeDefinition option) {
        // The option already is the value, so it is wrapped in an already-resolved promise.
        return Promise.when(option);
    }

    @Override
    public Object getImageForOption(SectionSelection<N4ShapeTypeDefinition, N4ShapeTypeDefinition> field, N4ShapeTypeDefinition option) {
        return option.getImageFileName();
    }

    @Override
    public ComplexLabel getLabelForOption(SectionSelection<N4ShapeTypeDefinition, N4ShapeTypeDefinition> field, N4ShapeTypeDefinition option) {
        ComplexLabel label = new ComplexLabel();
        // Only the primary line is filled, so each tile carries a single line of text under its
        // image.
        label.primaryInfo = option.getLabel();
        return label;
    }

    @Override
    public String getGroupValueForItem(SectionSelection<N4ShapeTypeDefinition, N4ShapeTypeDefinition> field, N4ShapeTypeDefinition item) {
        // Grouping is keyed by the translated group string. If two group labels translated to the
        // same text, their tiles would be compared as one group key.
        return item.getGroup();
    }

    @Override
    public boolean shouldPerformCustomGrouping(SectionSelection<N4ShapeTypeDefinition, N4ShapeTypeDefinition> field) {
        // Returning true makes the selection group the options with getGroupValueForItem instead
        // of showing one flat list.
        return true;
    }

    @Override
    public String getGroupLabel(SectionSelection<N4ShapeTypeDefinition, N4ShapeTypeDefinition> field, Object groupValue) {
        // The group value is the translated string from getGroup, so toString returns that heading
        // unchanged.
        return groupValue.toString();
    }
    
    // ***************************************************************************************************************************************************************************************************
    // Internals
    // ***************************************************************************************************************************************************************************************************

    private void updateItemFromSelection(N4ShapeTypeDefinition definition) {
        // The element type alone decides the item class. A type matched by none of these cases
        // would leave m_item as it was before this call.
        switch (definition.getType()) {
            case RoomElement: {
                FloorPlanAreaItem item = new FloorPlanAreaItem();
                // A new room element starts with no highlight color.
                item.setColor(HighlightColor.NONE);
                m_item = item;
            } break;
            case VirtualTable: {
                FloorPlanVirtualTableItem item = new FloorPlanVirtualTableItem();
                // The delivery type is set only when the register allows both take-away and
                // in-house consumption; otherwise the item keeps whatever its class sets by
                // default. For example, with both allowed and TAKEAWAY_IS_DEFAULT, the table gets
                // DIRECT_SALE, and with any other default it gets INHOUSE_CONSUMPTION.
                if (m_data.allowTakeAway && m_data.hasInhouseConsumption) {
                    item.setDeliveryType(m_data.diningOptionDefault == DiningOptionDefault.TAKEAWAY_IS_DEFAULT ? DeliveryType.DIRECT_SALE : DeliveryType.INHOUSE_CONSUMPTION);
                }
                m_item = item;
            } break;
            case Resource:
                // Every table entry in the seat-count groups uses the Resource type and lands
                // here.
                m_item = new FloorPlanResourceItem();
                break;
        }
        
        // create geometry
        PixelGridItemGeometry geometry;
        // Circle definitions get an ellipse geometry and all others get a rectangle, so a 6x3
        // rectangle stays 6 wide and 3 high.
        if (definition.isEllipse()) {
            geometry = new PixelGridEllipseItemGeometry();
        }
        else {
            geometry = new PixelGridRectangleItemGeometry();
        }
        // Width and height are given in grid cells taken straight from the definition, for example
        // 7 and 4 for the 7x4 table. The geometry set on the item has no position set here.
        geometry.setWidth((long)definition.getWidth());
        geometry.setHeight((long)definition.getHeight());
        
        // set geometry
        m_item.setGeometry(geometry);
    }
}
