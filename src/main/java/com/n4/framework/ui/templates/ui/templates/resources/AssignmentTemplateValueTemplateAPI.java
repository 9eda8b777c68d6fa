/*
 * Chooses and builds the card layout for an assignment value shown on the "PLACARD_CARD" placard.
 * getTemplateIDFor evaluates a small JSON transformation on the object to pick either a generic
 * layout or a no-staffs layout, and returns a fill callback for that layout. Each fill method adds
 * a floating top ribbon, spacer rows, a centred shortname row, a divider row and a bottom text row
 * to the row API, then returns an update provider. That provider writes the current object's
 * values into the same cell views each time it runs. The two layouts differ only in the bottom
 * row, which shows either the assigned staffs text or a translated no-assignment message.
 */
package com.n4.framework.ui.templates.ui.templates.resources;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.resources.AssignmentTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFloatingRibbonCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

import java.util.HashMap;
import java.util.Map;

public class AssignmentTemplateValueTemplateAPI extends N4TemplateAPIBase {
	
	/**
	 * Template IDs are compared with the string that the transformation in getTemplateIDFor
	 * returns, so they must match the "generic" and "noStaffs" literals inside that JTL exactly.
	 */
	private static final String TEMPLATE_ID__GENERIC = "generic";
	private static final String TEMPLATE_ID__NO_STAFFS = "noStaffs";


	/**
	 * Returns null for any placard other than "PLACARD_CARD", for any area other than null or the
	 * assignmentCard area, for a null transformation result, and for an ID matching neither
	 * constant, so callers must handle a null fill callback.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int depth, String templatePlacard, int index, String templateArea) {
		// The constant comes first, so a null placard compares as false instead of throwing.
		if("PLACARD_CARD".equals(templatePlacard)) {
			// A null area is handled the same way as the assignmentCard area.
			if(templateArea == null || templateArea.equals("n4.ui.templates.resources.AssignmentTemplateValue.assignmentCard")) {
				// The expression yields "noStaffs" when obj's assignedStaffs is not defined, and
				// "generic" otherwise. For example, an object without assignedStaffs takes the
				// no-staffs layout. The JTL is parsed again on every call.
				JSONTransformator.JTLElement placeholderTemplate = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Not\":{\"IsDefined\":{\"Select\":\"obj##assignedStaffs\"}}},\"noStaffs\",\"generic\"]}");
				// A parse failure throws instead of falling back to a layout.
				if(placeholderTemplate == null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
				}
				// Binding "obj" here lets the "obj##assignedStaffs" selector resolve against the
				// object being laid out.
				Map<String, Object> parameters = new HashMap<>();
				parameters.put("obj", obj);
				Object val = JSONTransformator.transform(placeholderTemplate, obj, parameters);
				if(val != null) {
					// The cast assumes the transformation yields a String; any other non-null type
					// would throw ClassCastException.
					String templateIdToAssign = (String)val;
					if(TEMPLATE_ID__GENERIC.equals(templateIdToAssign)) {
						// The lambda only defers the build: the views are created when the
						// framework calls it with its row API and values.
						return (rowAPI, val1, val2, val3, val4) -> fillGenericTemplateView(rowAPI, val1, val2, val3, val4);
					}					
					if(TEMPLATE_ID__NO_STAFFS.equals(templateIdToAssign)) {
						return (rowAPI, val1, val2, val3, val4) -> fillNoStaffsTemplateView(rowAPI, val1, val2, val3, val4);
					}					
				}
			}
			
		}
		return null;
	}
	
	/**
	 * Builds the views once and keeps their cells in final locals, so the returned provider can
	 * refill them many times without rebuilding rows. The order of setFloatingCell and addRow
	 * calls sets the on-screen order: spacer, shortname, spacer, divider, staffs text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillGenericTemplateView(N4TemplateRowAPI api, Object value, Object value2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context ctx = api.getViewContext();
		AssignmentTemplateValue it = (AssignmentTemplateValue)value;
		// These three cells are each assigned once inside the blocks below and captured by the
		// anonymous provider, which is why they are final.
		final N4TemplateFloatingRibbonCellView cellfloating;
		final N4TemplateFormattedTextCellView valueText;
		final N4TemplateTextCellView classText;

		{
			// Add Top ribbon
			// --------------
			N4TemplateCellView floatingCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cellfloating = new N4TemplateFloatingRibbonCellView(ctx);
			
			// The ribbon is capped at size M and pinned to the top of the card.
			cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			floatingCell.setContentView(cellfloating);
			// The ribbon is attached as the floating cell rather than added as a row, so it takes
			// no place in the row sequence.
			api.setFloatingCell(floatingCell);
		}
		
		{
			// Spacer row
			// ----------
			api.addSpacerRow();
		}

		
		{
			// Add Row
			// -------
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				// Add value (service provider shortname)
				// --------------------------------------
				N4TemplateCellView cellHolder = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// A formatted text cell is used because the update sets spannable content carrying
				// value-class and font spans.
				final N4TemplateFormattedTextCellView cell = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
				
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
				cell.setLineSpacing(2);
				
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellHolder.setContentView(cell);
				row.addCell(cellHolder);
				
				// Setup value text
				valueText = cell;
			}
			
			{
				// Add the row
				// -----------
				api.addRow(row);
			}
		}
		
		{
			// Spacer row
			// ----------
			api.addSpacerRow();
		}

		
		{
			// Add Row
			// -------
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				// Add divider
				// -----------
				N4TemplateCellView cellHolder = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The divider takes its size from its content and has size NONE; it is the only
				// cell in its row.
				final N4TemplateHorizontalDividerCellView cell = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellHolder.setContentView(cell);
				row.addCell(cellHolder);
				
			}
			
			{
				// Add the row
				// -----------
				api.addRow(row);
			}
		}
		
		{
			// Add Row
			// -------
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				// Add value (assigned staffs)
				// ---------------------------
				N4TemplateCellView cellHolder = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// A plain text cell with the ADDITIONAL formatting class holds the assigned staffs
				// text.
				final N4TemplateTextCellView cell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellHolder.setContentView(cell);
				row.addCell(cellHolder);
				
				// Setup value text
				classText = cell;
			}
			
			{
				// Add the row
				// -----------
				api.addRow(row);
			}
		}
		
		// The framework passes the object to show into updateTemplate, which casts it again, so
		// every object given must be an AssignmentTemplateValue.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			
			@Override
			public void updateTemplate(Object obj, Object obj1, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicType) {
				AssignmentTemplateValue it = (AssignmentTemplateValue)obj;
				{
					// Top ribbon
					// ----------
					cellfloating.setText(null, N4TemplateBuilderBase.objectToString(it.getCapacity()), null);
					cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// The ribbon state comes from the item's status level, with StatusLevel.NONE
					// passed as the third choice.
					cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(it.getStatusLevel(), null, StatusLevel.NONE));
					cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
				}
				
				{
					// Value text
					// ----------
					// Set the content
					final N4TemplatePortionBuilder value_ = new N4TemplatePortionBuilder(it);
					// The value class is opened first and the font second, then they are closed in
					// reverse order, so the shortname sits inside both spans. Keep each append/end
					// pair balanced when editing.
					value_.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
										N4TemplateBuilderBase.chooseValue(it.getServiceProviderStatusLevel(), null, StatusLevel.NONE),
										N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					value_.appendFont(null, null, N4TemplateFontSpan.FontSize.XXL);
                    // The shortname is the only text inside the XXL font span.
                    value_.appendValue(it.getServiceProviderShortname(), null);
					value_.endFont();
					value_.endValueClass();
					// Each update replaces the cell's content with freshly built spannable text,
					// so earlier content does not accumulate.
					valueText.setContent(value_.getSpannableText());
				}
				
				{
					// Assigned staffs text
					// --------------------
					// Set the state
					classText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					classText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					
					// Set the content
					final N4TemplatePortionBuilder classText_ = new N4TemplatePortionBuilder(it);
					// A fresh builder per update appends the assigned staffs value with no extra
					// formatting spans.
					classText_.appendValue(it.getAssignedStaffs(), null);
					classText.setContent(classText_.getSpannableText());
				}
				
			}
			
		};
	}
	
	/**
	 * Mirrors fillGenericTemplateView in every row and in the ribbon and shortname updates. Only
	 * the bottom row's content differs, so changes to the shared parts must be made in both
	 * methods to keep the two cards aligned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillNoStaffsTemplateView(N4TemplateRowAPI api, Object value, Object value2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context ctx = api.getViewContext();
		AssignmentTemplateValue it = (AssignmentTemplateValue)value;
		final N4TemplateFloatingRibbonCellView cellfloating;
		final N4TemplateFormattedTextCellView valueText;
		final N4TemplateTextCellView classText;

		{
			// Add Top ribbon
			// --------------
			N4TemplateCellView floatingCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// The ribbon setup matches the generic layout: size capped at M, aligned to the top.
			cellfloating = new N4TemplateFloatingRibbonCellView(ctx);
			
			cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
			floatingCell.setContentView(cellfloating);
			api.setFloatingCell(floatingCell);
		}
		
		{
			// Spacer row
			// ----------
			api.addSpacerRow();
		}

		
		{
			// Add Row
			// -------
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				// Add value (service provider shortname)
				// --------------------------------------
				N4TemplateCellView cellHolder = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Formatted text cell for the shortname, built the same way as in the generic
				// layout.
				final N4TemplateFormattedTextCellView cell = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
				
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
				cell.setLineSpacing(2);
				
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellHolder.setContentView(cell);
				row.addCell(cellHolder);
				
				// Setup value text
				valueText = cell;
			}
			
			{
				// Add the row
				// -----------
				api.addRow(row);
			}
		}
		
		{
			// Spacer row
			// ----------
			api.addSpacerRow();
		}

		
		{
			// Add Row
			// -------
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				// Add divider
				// -----------
				N4TemplateCellView cellHolder = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The divider row is identical to the one in the generic layout.
				final N4TemplateHorizontalDividerCellView cell = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellHolder.setContentView(cell);
				row.addCell(cellHolder);
				
			}
			
			{
				// Add the row
				// -----------
				api.addRow(row);
			}
		}
		
		{
			// Add Row
			// -------
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			
			{
				// Add value (no assignment text)
				// ------------------------------
				N4TemplateCellView cellHolder = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// This cell has the same styling as the staffs cell in the generic layout, but
				// here it holds the no-assignment message.
				final N4TemplateTextCellView cell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				
				cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell.setLineSpacing(2);
				
				cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellHolder.setContentView(cell);
				row.addCell(cellHolder);
				
				// Setup value text
				classText = cell;
			}
			
			{
				// Add the row
				// -----------
				api.addRow(row);
			}
		}
		
		// Same update flow as the generic provider; obj must again be an AssignmentTemplateValue.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			
			@Override
			public void updateTemplate(Object obj, Object obj1, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicType) {
				AssignmentTemplateValue it = (AssignmentTemplateValue)obj;
				{
					// Top ribbon
					// ----------
					cellfloating.setText(null, N4TemplateBuilderBase.objectToString(it.getCapacity()), null);
					cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// The ribbon state uses the item's status level, as in the generic layout.
					cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(it.getStatusLevel(), null, StatusLevel.NONE));
					cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
				}
				
				{
					// Value text
					// ----------
					// Set the content
					final N4TemplatePortionBuilder value_ = new N4TemplatePortionBuilder(it);
					// The value class and font spans nest around the shortname and are closed in
					// reverse order of opening.
					value_.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,
										N4TemplateBuilderBase.chooseValue(it.getServiceProviderStatusLevel(), null, StatusLevel.NONE),
										N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					value_.appendFont(null, null, N4TemplateFontSpan.FontSize.XXL);
                    value_.appendValue(it.getServiceProviderShortname(), null);
					value_.endFont();
					value_.endValueClass();
					valueText.setContent(value_.getSpannableText());
				}
				
				{
					// No assignment text
					// ------------------
					// Set the state
					classText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					classText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					
					// Set the content
					final N4TemplatePortionBuilder classText_ = new N4TemplatePortionBuilder(it);
					// The translation key is used instead of item data, because this layout is
					// chosen exactly when assignedStaffs is not defined.
					classText_.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_resources_AssignmentTemplateValue.noAssignment");
					classText.setContent(classText_.getSpannableText());
				}
				
			}
			
		};
	}
}
