/*
 * Turns a row template ID and an optional item class name into a factory that lays out cells for a
 * DoubleLineTemplateValue, and returns an updater that fills those cells with text.
 * getTemplateIDFor checks the ID against four groups of row templates. For the first group it also
 * runs a JSON transformation on the item to choose between two layouts; the other groups each map
 * to one fixed layout. Each private builder first creates rows and cells, adds them to the given
 * row and keeps the content views in final locals. The TemplateUpdateProvider it returns then
 * writes spans into those captured cells every time it is handed an item, so a layout must be
 * built before it can be updated.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Template API for DoubleLineTemplateValue items, which keeps no fields; all per-row state lives
 * in the locals that each builder's anonymous updater captures.
 */
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * The result depends only on rowTemplateID, itemClassName and, for the first group, the item
	 * itself. A matching ID whose class name is neither null nor the name expected for that group
	 * falls through to the later branches, which test other IDs, so it ends in null; for example
	 * "OUTPUT_LIST" with the "...SingleLine" class name returns null.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int screenWidth, String rowTemplateID, int templateType, String itemClassName) {

		// First group: placard and general output row templates. A null itemClassName is accepted
		// with any ID in the group, so only a non-null name has to equal the Generic class name.
		if (("PLACARD_CARD".equals(rowTemplateID)
				|| "PLACARD_LIST".equals(rowTemplateID)
				|| "PLACARD_FOOTER".equals(rowTemplateID)
				|| "PLACARD_HEADER".equals(rowTemplateID)
				|| "OUTPUT_SUMMARY".equals(rowTemplateID)
				|| "OUTPUT_LABEL".equals(rowTemplateID)
				|| "OUTPUT_BUTTON".equals(rowTemplateID)
				|| "OUTPUT_DATAGRID_ITEM".equals(rowTemplateID)
				|| "OUTPUT_FOOTER".equals(rowTemplateID)
				|| "OUTPUT_ANCHOR".equals(rowTemplateID)
				|| "OUTPUT_LIST".equals(rowTemplateID)
				|| "OUTPUT_LIST_MULTI_COLUMN".equals(rowTemplateID)
				|| "OUTPUT_NOTIFICATION".equals(rowTemplateID)
				|| "OUTPUT_PIXELGRID_ITEM".equals(rowTemplateID)
				|| "OUTPUT_MENUITEM".equals(rowTemplateID)
				|| "OUTPUT_TABLEOUTPUTFIELD".equals(rowTemplateID)
				|| "OUTPUT_TEMPLATE_ACTIONLIST".equals(rowTemplateID)
				|| "OUTPUT_LIST_ADDITEM".equals(rowTemplateID)
				|| "OUTPUT_ACTIVITY_OBJECT".equals(rowTemplateID)
				|| "OUTPUT_ACTIVITY_VALUE".equals(rowTemplateID)
				|| "OUTPUT_SELECTION".equals(rowTemplateID)
				|| "OUTPUT_SELECTION_CUSTOMIZABLE".equals(rowTemplateID)
				|| "OUTPUT_CONVERSATION_HEADER".equals(rowTemplateID)
				|| "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(rowTemplateID))

				&&

				(itemClassName == null || itemClassName.equals("n4.ui.templates.generic.DoubleLineTemplateValue.Generic"))
				) {

			// Picks the variant depending on whether a past primary value is set
			JSONTransformator.JTLElement xlator = JSONTransformator.transformationFromJSON(
							"{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValuePast\"}},\"withPastValue\",\"noPastValue\"]}");
			// transformationFromJSON yields null when it cannot parse the expression. Since that
			// expression is a constant in this method, a null here stops the call with an
			// IllegalArgumentException instead of handing a null element to transform.
			if (xlator == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}

			// The binding makes "obj" in the Select path resolve to the item, so the condition
			// tests the item's primaryValuePast property; the item is also passed as the transform
			// input.
			Map<String, Object> bindings = new HashMap<>();
			bindings.put("obj", item);
			// The cast assumes the transformation yields a String; the IfThenElse can only produce
			// one of its two literal branches.
			String xlatorOutput = (String) JSONTransformator.transform(xlator, item, bindings);
			// Any output other than the two literals drops through to the final return null, so no
			// builder is returned for this item.
			if ("withPastValue".equals(xlatorOutput)) {
				// The variant is fixed from the item seen here, while the lambda builds from
				// whatever row and t its caller passes later; the two past-value layouts differ
				// only in their first row's right-hand cell.
				return (row,  t,  extra,  constantValueBoxType, constantValueCustomStyleSet ) -> {
					return fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineTemplateValue_GenericwithPastValueVariant1(row, t, extra,  constantValueBoxType, constantValueCustomStyleSet );
				};
			} else if ("noPastValue".equals(xlatorOutput)) {
				return (row,  t,  extra,  constantValueBoxType, constantValueCustomStyleSet ) -> {
					return fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineTemplateValue_GenericnoPastValueVariant1(row, t, extra,  constantValueBoxType, constantValueCustomStyleSet );
				};
			}
		} else if (("EDIT_SINGLE_LINE".equals(rowTemplateID)
		|| "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(rowTemplateID)
		|| "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(rowTemplateID)
		|| "OUTPUT_SINGLE_LINE".equals(rowTemplateID)
		|| "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(rowTemplateID)
		|| "EDIT_SINGLE_LINE_NO_IMAGE".equals(rowTemplateID)
		|| "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(rowTemplateID)
		|| "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(rowTemplateID)
		|| "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(rowTemplateID)
		|| "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(rowTemplateID))

		&&

		(itemClassName == null || itemClassName.equals("n4.ui.templates.generic.DoubleLineTemplateValue.SingleLine"))
		) {

			// Single-line row templates take a fixed one-cell layout; the item is not inspected to
			// pick it.
			return (row,  t,  extra,  constantValueBoxType, constantValueCustomStyleSet ) -> {
				return fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_SingleLineEDIT_SINGLE_LINEVariant1(row, t, extra,  constantValueBoxType, constantValueCustomStyleSet );
			};
		} else if (("EDIT_DOUBLE_LINE".equals(rowTemplateID)
		|| "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(rowTemplateID)
		|| "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(rowTemplateID)
		|| "OUTPUT_DOUBLE_LINE".equals(rowTemplateID)
		|| "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(rowTemplateID)
		|| "EDIT_DOUBLE_LINE_NO_IMAGE".equals(rowTemplateID)
		|| "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(rowTemplateID)
		|| "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(rowTemplateID)
		|| "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(rowTemplateID)
		|| "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(rowTemplateID))

		&&

		(itemClassName == null || itemClassName.equals("n4.ui.templates.generic.DoubleLineTemplateValue.DoubleLine"))
		) {

			// Double-line row templates take a fixed two-row layout of text cells, with no value
			// cells.
			return (row,  t,  extra,  constantValueBoxType, constantValueCustomStyleSet ) -> {
				return fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_DoubleLineEDIT_DOUBLE_LINEVariant1(row, t, extra,  constantValueBoxType, constantValueCustomStyleSet );
			};
		} else if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(rowTemplateID)

		&&

		(itemClassName == null || itemClassName.equals("n4.ui.templates.generic.DoubleLineTemplateValue.DoubleLineRightAligned"))
		) {

			// Only this one ID maps to the right-aligned double-line layout.
			return (row,  t,  extra,  constantValueBoxType, constantValueCustomStyleSet ) -> {
				return fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(row, t, extra,  constantValueBoxType, constantValueCustomStyleSet );
			};
		}

		// null tells the caller that this API offers no layout for the given ID and class name.
		return null;
	}

	/**
	 * Builds two rows. The first holds a left primary text cell plus a right formatted-text cell
	 * that carries the label, past value and current value as separate spans. The second holds a
	 * left secondary text cell plus a right secondary value cell. The four cell views are kept in
	 * final locals so the returned updater can write into them on every update without rebuilding
	 * the layout.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineTemplateValue_GenericwithPastValueVariant1(N4TemplateRowAPI row, Object t, Object extra, N4TemplateBoxType constantValueBoxType, N4BasicTemplateStyleSetType constantValueCustomStyleSet) {
			// Every cell view in this layout is created with the row's own view context.
			Context context = row.getViewContext();
			// The cast runs before any view is built, so a t of another type fails with a
			// ClassCastException and leaves row untouched.
			final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;
			final N4TemplateTextCellView cell101;
			final N4TemplateFormattedTextCellView cell102;
			final N4TemplateTextCellView cell201;
			final N4TemplateValueCellView cell202;

			{
			// Cells are added in order, so the AUTO_SIZE cell comes first (left) and the
			// CONTENT_SIZE cell second (right) in each row.
			N4TemplateRow rowNumber0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					// Primary text cell for the info line; it is left-aligned and aligned on the
					// text baseline so it lines up with the value cell beside it.
					N4TemplateTextCellView cell101View = new N4TemplateTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateFormattingClass.PRIMARY);
			cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101View.setLineSpacing(2);
			cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Each final cell local is assigned exactly once inside its block, which Java requires
			// before the anonymous updater below can capture it.
			cell101 = cell101View;

					cell.setContentView(cell101View);
					rowNumber0.addCell(cell);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					// A formatted-text cell rather than a value cell, because its content is built
					// from several value-class spans, each with its own status and temporal
					// setting.
					N4TemplateFormattedTextCellView cell102View = new N4TemplateFormattedTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M);
			cell102View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell102View.setLineSpacing(2);
			cell102View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell102 = cell102View;

					cell.setContentView(cell102View);
					rowNumber0.addCell(cell);
				}
				// The row is attached only after both cells are in it; this and the second row are
				// added in order, which sets their top-to-bottom position.
				row.addRow(rowNumber0);
			}

			{
			N4TemplateRow rowNumber1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					N4TemplateTextCellView cell201View = new N4TemplateTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateFormattingClass.SECONDARY);
			cell201View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell201View.setLineSpacing(2);
			cell201View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell201 = cell201View;

					cell.setContentView(cell201View);
					rowNumber1.addCell(cell);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					// Secondary value cell on the right of the second row; value cells get
					// alignment but, unlike text cells, no line spacing call.
					N4TemplateValueCellView cell202View = new N4TemplateValueCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateValueCellView.FormattingClass.SECONDARY);
			cell202View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell202View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell202 = cell202View;

					cell.setContentView(cell202View);
					rowNumber1.addCell(cell);
				}
				row.addRow(rowNumber1);
			}

			// The updater may run many times over the same cells; each section makes a fresh
			// N4TemplatePortionBuilder, so every call rebuilds the text from the current item.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object t,
						Object extra,
						N4TemplateBoxType boxType,
						N4BasicTemplateStyleSetType customStyleSet) {
					// This item shadows the outer one and comes from the t of this update call, so
					// the captured cells show the latest item, not the one seen at build time.
					final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;

				// Temporal value and status level of the text cell are set before its content;
				// here every chooseValue call gets null as its first argument and NONE for both
				// others.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					// The leading icon is placed before the primary info and the trailing icon
					// after it, each only when whenSetOrNot reports the named property for the
					// item.
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoLeadingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
					}
					builder.appendValue(item.getPrimaryInfo(), null);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoTrailingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
					}
					// The deemphasised suffix is wrapped between appendDeemphasis and
					// endDeemphasis, with a DOT separator in front. For example, info "A" with
					// deemphasised "B" yields A, a dot, then B inside the deemphasised span.
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoDeemphasised", null)) {
							builder.appendDeemphasis();
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							builder.appendValue(item.getPrimaryInfoDeemphasised(), null);
							builder.endDeemphasis();
					}
					cell101.setContent(builder.getSpannableText());
				}
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
						// cell102 gets three consecutive PRIMARY value-class spans, each closed by
						// endValueClass before the next opens: the optional label, then the past
						// value, then the current value.
						builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

					// Here the label is optional and its span may stay empty, whereas the
					// no-past-value layout always writes label markers.
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryValueLabel", null)) {
							builder.appendLabel();
							builder.appendValue(item.getPrimaryValueLabel(), null);
							builder.endLabel();
					}
						builder.endValueClass();
						// The past value span differs from the others in passing
						// TemporalValue.PAST as the second argument to chooseValue.
						builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
						builder.appendValue(item.getPrimaryValuePast(), null);
						builder.endValueClass();
						// The item's primary status level is applied to the current value span
						// only; cell102 itself never gets setStatusLevel or setTemporalValue in
						// this updater.
						builder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(item.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						builder.appendValue(item.getPrimaryValue(), null);
						builder.endValueClass();
					cell102.setContent(builder.getSpannableText());
				}
				// Same icon and text sequence as the primary line, but for the secondary fields
				// and with no deemphasised part.
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "secondaryInfoLeadingIcon", null)) {
						builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
					}
					builder.appendValue(item.getSecondaryInfo(), null);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "secondaryInfoTrailingIcon", null)) {
						builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
					}
					cell201.setContent(builder.getSpannableText());
				}
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The secondary value cell takes its status level from the item's
				// secondaryValueStatusLevel, with NONE as the last argument to chooseValue.
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(item.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					// The label markers wrap secondaryValueLabel with no whenSetOrNot check, and
					// the value follows the closing label marker in the same cell.
					builder.appendLabel();
					builder.appendValue(item.getSecondaryValueLabel(), null);
					builder.endLabel();
					builder.appendValue(item.getSecondaryValue(), null);
					cell202.setContent(builder.getSpannableText());
				}
				}
			};
			}

	/**
	 * Same two-row layout as the past-value variant, except the first row's right cell is a
	 * PRIMARY value cell that holds only the label and current value. That cell's status level is
	 * set on the cell itself rather than on a span.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineTemplateValue_GenericnoPastValueVariant1(N4TemplateRowAPI row, Object t, Object extra, N4TemplateBoxType constantValueBoxType, N4BasicTemplateStyleSetType constantValueCustomStyleSet) {
			Context context = row.getViewContext();
			// The cast comes before any view is built, so a wrong t type leaves row unchanged.
			final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;
			final N4TemplateTextCellView cell101;
			final N4TemplateValueCellView cell102;
			final N4TemplateTextCellView cell201;
			final N4TemplateValueCellView cell202;

			{
			N4TemplateRow rowNumber0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					N4TemplateTextCellView cell101View = new N4TemplateTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateFormattingClass.PRIMARY);
			cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101View.setLineSpacing(2);
			cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101 = cell101View;

					cell.setContentView(cell101View);
					rowNumber0.addCell(cell);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					// A value cell with PRIMARY formatting takes the place of the formatted-text
					// cell, since only one value is shown here.
					N4TemplateValueCellView cell102View = new N4TemplateValueCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell102View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell102View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell102 = cell102View;

					cell.setContentView(cell102View);
					rowNumber0.addCell(cell);
				}
				row.addRow(rowNumber0);
			}

			{
			N4TemplateRow rowNumber1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					N4TemplateTextCellView cell201View = new N4TemplateTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateFormattingClass.SECONDARY);
			cell201View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell201View.setLineSpacing(2);
			cell201View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell201 = cell201View;

					cell.setContentView(cell201View);
					rowNumber1.addCell(cell);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
					N4TemplateValueCellView cell202View = new N4TemplateValueCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateValueCellView.FormattingClass.SECONDARY);
			cell202View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell202View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell202 = cell202View;

					cell.setContentView(cell202View);
					rowNumber1.addCell(cell);
				}
				row.addRow(rowNumber1);
			}

			// Each call rebuilds every cell's content from the item passed to it, using a new
			// builder per cell.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object t,
						Object extra,
						N4TemplateBoxType boxType,
						N4BasicTemplateStyleSetType customStyleSet) {
					// Shadows the build-time item, so updates always read the t of the current
					// call.
					final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoLeadingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
					}
					builder.appendValue(item.getPrimaryInfo(), null);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoTrailingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoDeemphasised", null)) {
							builder.appendDeemphasis();
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							builder.appendValue(item.getPrimaryInfoDeemphasised(), null);
							builder.endDeemphasis();
					}
					cell101.setContent(builder.getSpannableText());
				}
				// Status for the primary value cell comes from the item's primaryValueStatusLevel,
				// passed as the first argument to chooseValue.
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(item.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					// The label markers are written even when primaryValueLabel has no value,
					// unlike the optional label in the past-value variant.
					builder.appendLabel();
					builder.appendValue(item.getPrimaryValueLabel(), null);
					builder.endLabel();
					builder.appendValue(item.getPrimaryValue(), null);
					cell102.setContent(builder.getSpannableText());
				}
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "secondaryInfoLeadingIcon", null)) {
						builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
					}
					builder.appendValue(item.getSecondaryInfo(), null);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "secondaryInfoTrailingIcon", null)) {
						builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
					}
					cell201.setContent(builder.getSpannableText());
				}
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Mirrors the first row: the secondary value cell gets its status from
				// secondaryValueStatusLevel, then the label markers, then the value.
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(item.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					builder.appendLabel();
					builder.appendValue(item.getSecondaryValueLabel(), null);
					builder.endLabel();
					builder.appendValue(item.getSecondaryValue(), null);
					cell202.setContent(builder.getSpannableText());
				}
				}
			};
			}

	/**
	 * One row with a single left primary text cell showing only the primary info line; value,
	 * secondary and past fields of the item are not displayed.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_SingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI row, Object t, Object extra, N4TemplateBoxType constantValueBoxType, N4BasicTemplateStyleSetType constantValueCustomStyleSet) {
			Context context = row.getViewContext();
			final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;
			final N4TemplateTextCellView cell101;

			{
			N4TemplateRow rowNumber0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					N4TemplateTextCellView cell101View = new N4TemplateTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateFormattingClass.PRIMARY);
			cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101View.setLineSpacing(2);
			// Vertically centred rather than baseline-aligned, since no cell sits beside it to
			// share a baseline.
			cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell101 = cell101View;

					cell.setContentView(cell101View);
					rowNumber0.addCell(cell);
				}
				row.addRow(rowNumber0);
			}

			// The updater fills only cell101, with the same icon, info and deemphasis sequence as
			// the other layouts.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object t,
						Object extra,
						N4TemplateBoxType boxType,
						N4BasicTemplateStyleSetType customStyleSet) {
					// The cast uses the t of this update call, not the item captured when the
					// layout was built.
					final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoLeadingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
					}
					builder.appendValue(item.getPrimaryInfo(), null);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoTrailingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoDeemphasised", null)) {
							builder.appendDeemphasis();
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							builder.appendValue(item.getPrimaryInfoDeemphasised(), null);
							builder.endDeemphasis();
					}
					cell101.setContent(builder.getSpannableText());
				}
				}
			};
			}

	/**
	 * Two rows, each with one AUTO_SIZE left-aligned text cell: primary info above, secondary info
	 * below. Neither value cell exists, so the item's values and labels are not shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_DoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI row, Object t, Object extra, N4TemplateBoxType constantValueBoxType, N4BasicTemplateStyleSetType constantValueCustomStyleSet) {
			Context context = row.getViewContext();
			final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;
			final N4TemplateTextCellView cell101;
			final N4TemplateTextCellView cell201;

			{
			N4TemplateRow rowNumber0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					N4TemplateTextCellView cell101View = new N4TemplateTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateFormattingClass.PRIMARY);
			cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101View.setLineSpacing(2);
			cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101 = cell101View;

					cell.setContentView(cell101View);
					rowNumber0.addCell(cell);
				}
				row.addRow(rowNumber0);
			}

			{
			// Second row, added after the first, so the secondary line sits below the primary one.
			N4TemplateRow rowNumber1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					N4TemplateTextCellView cell201View = new N4TemplateTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateFormattingClass.SECONDARY);
			cell201View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell201View.setLineSpacing(2);
			cell201View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell201 = cell201View;

					cell.setContentView(cell201View);
					rowNumber1.addCell(cell);
				}
				row.addRow(rowNumber1);
			}

			// Each call rebuilds both text cells from the current item with a fresh builder per
			// cell.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object t,
						Object extra,
						N4TemplateBoxType boxType,
						N4BasicTemplateStyleSetType customStyleSet) {
					final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoLeadingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
					}
					builder.appendValue(item.getPrimaryInfo(), null);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoTrailingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoDeemphasised", null)) {
							builder.appendDeemphasis();
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							builder.appendValue(item.getPrimaryInfoDeemphasised(), null);
							builder.endDeemphasis();
					}
					cell101.setContent(builder.getSpannableText());
				}
				// The secondary line has icons but no deemphasised suffix.
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "secondaryInfoLeadingIcon", null)) {
						builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
					}
					builder.appendValue(item.getSecondaryInfo(), null);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "secondaryInfoTrailingIcon", null)) {
						builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
					}
					cell201.setContent(builder.getSpannableText());
				}
				}
			};
			}

	/**
	 * Same cells and updater as the double-line layout; only the horizontal alignment of both text
	 * cells is RIGHT instead of LEFT.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI row, Object t, Object extra, N4TemplateBoxType constantValueBoxType, N4BasicTemplateStyleSetType constantValueCustomStyleSet) {
			Context context = row.getViewContext();
			final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;
			final N4TemplateTextCellView cell101;
			final N4TemplateTextCellView cell201;

			{
			N4TemplateRow rowNumber0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					N4TemplateTextCellView cell101View = new N4TemplateTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateFormattingClass.PRIMARY);
			// Right alignment applies to both the primary and secondary lines, so the two lines
			// stay flush on the right edge.
			cell101View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell101View.setLineSpacing(2);
			cell101View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell101 = cell101View;

					cell.setContentView(cell101View);
					rowNumber0.addCell(cell);
				}
				row.addRow(rowNumber0);
			}

			{
			N4TemplateRow rowNumber1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					N4TemplateTextCellView cell201View = new N4TemplateTextCellView(context,
							N4TemplateCellBaseContentAPI.CellSize.M,
							N4TemplateFormattingClass.SECONDARY);
			cell201View.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell201View.setLineSpacing(2);
			cell201View.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell201 = cell201View;

					cell.setContentView(cell201View);
					rowNumber1.addCell(cell);
				}
				row.addRow(rowNumber1);
			}

			// The content sequence matches the plain double-line updater, so a change to one
			// usually needs the same change in the other.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object t,
						Object extra,
						N4TemplateBoxType boxType,
						N4BasicTemplateStyleSetType customStyleSet) {
					// Reads the item from the current update call, not the one given at build
					// time.
					final DoubleLineTemplateValue item = (DoubleLineTemplateValue) t;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoLeadingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
					}
					builder.appendValue(item.getPrimaryInfo(), null);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoTrailingIcon", null)) {
						builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(item, "primaryInfoDeemphasised", null)) {
							builder.appendDeemphasis();
							builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							builder.appendValue(item.getPrimaryInfoDeemphasised(), null);
							builder.endDeemphasis();
					}
					cell101.setContent(builder.getSpannableText());
				}
				// The secondary line is set the same way as the primary one: temporal value and
				// status level first, then the content.
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(item);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "secondaryInfoLeadingIcon", null)) {
						builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
					}
					builder.appendValue(item.getSecondaryInfo(), null);
					if (N4TemplateBuilderBase.whenSetOrNot(item, "secondaryInfoTrailingIcon", null)) {
						builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
					}
					cell201.setContent(builder.getSpannableText());
				}
				}
			};
			}

}
