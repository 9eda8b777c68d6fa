/*
 * Chooses and builds a one-row display layout for a SingleLineTemplateValue, based on a template
 * id and an optional style id. getTemplateIDFor matches the template id against three disjoint id
 * groups, each paired with one style id. It returns a lambda that, once given a row API, runs one
 * of four private fill methods. Each fill method adds a single row of cells to the row API and
 * returns an updater whose updateTemplate writes text into those same cells. Building happens once
 * per row, while updateTemplate may run many times and only replaces cell contents, never adding
 * rows.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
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
 * Stateless template API for SingleLineTemplateValue data. Every layout detail lives in the static
 * fill methods and the per-row updaters they return.
 */
public class SingleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object $data, int width, String templateId, int width2, String styleId) {
		// For the placard and generic output ids, the layout is chosen again by whether the data
		// defines primaryValuePast. If the id matches here but styleId is some other non-null
		// value, the else-if chain is still tried, but those groups hold different ids, so the
		// method ends at the final null.
		if ((("PLACARD_CARD".equals(templateId)) || ("PLACARD_LIST".equals(templateId)) || ("PLACARD_FOOTER".equals(templateId))
				|| ("PLACARD_HEADER".equals(templateId)) || ("OUTPUT_SUMMARY".equals(templateId)) || ("OUTPUT_LABEL".equals(templateId))
				|| ("OUTPUT_BUTTON".equals(templateId)) || ("OUTPUT_DATAGRID_ITEM".equals(templateId)) || ("OUTPUT_FOOTER".equals(templateId))
				|| ("OUTPUT_ANCHOR".equals(templateId)) || ("OUTPUT_LIST".equals(templateId)) || ("OUTPUT_LIST_MULTI_COLUMN".equals(templateId))
				|| ("OUTPUT_NOTIFICATION".equals(templateId)) || ("OUTPUT_PIXELGRID_ITEM".equals(templateId))
				|| ("OUTPUT_MENUITEM".equals(templateId)) || ("OUTPUT_TABLEOUTPUTFIELD".equals(templateId))
				|| ("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateId)) || ("OUTPUT_LIST_ADDITEM".equals(templateId))
				|| ("OUTPUT_ACTIVITY_OBJECT".equals(templateId)) || ("OUTPUT_ACTIVITY_VALUE".equals(templateId))
				|| ("OUTPUT_SELECTION".equals(templateId)) || ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateId))
				|| ("OUTPUT_CONVERSATION_HEADER".equals(templateId)) || ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateId)))
				&& ((styleId == null) || (styleId.equals("n4.ui.templates.generic.SingleLineTemplateValue.Generic")))) {
			String $tmp;
			// The rule reads: if the selector obj##primaryValuePast is defined, yield
			// "withPastValue", else "noPastValue". It is parsed again on every call to this
			// method.
			JSONTransformator.JTLElement $la = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValuePast\"}},\"withPastValue\",\"noPastValue\"]}");
			// A null parse result is treated as a broken rule and reported by an exception rather
			// than as "no template", so callers can tell the two apart.
			if ($la == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// Binds the name "obj" to the data, so the "obj##" prefix in the selector resolves
			// against $data.
			Map<String, Object> $ctx = new HashMap<String, Object>();
			$ctx.put("obj", $data);
			// The cast assumes the rule yields a String; the IfThenElse branches are both string
			// literals.
			$tmp = (String)JSONTransformator.transform($la, $data, $ctx);
			// The choice is fixed at this point, from this call's $data. The returned updater does
			// not check primaryValuePast again on later updates.
			if ("withPastValue".equals($tmp)) {
				// Row building is deferred until the caller supplies a row API. This
				// PLACARD_CARD-named method serves every id in the first group.
				return (N4TemplateRowAPI rowApi,Object data,Object objecttype,N4TemplateBoxType boxtype,N4BasicTemplateStyleSetType stylesetType)->fillTemplateView_n4_ui_templates_generic_SingleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineTemplateValue_GenericwithPastValueVariant1(rowApi,data,objecttype,boxtype,stylesetType);
			}
			// If the rule returns neither string, control leaves this branch and the method
			// returns null, because the later else-if groups are skipped.
			if ("noPastValue".equals($tmp)) {
				return (N4TemplateRowAPI rowApi,Object data,Object objecttype,N4TemplateBoxType boxtype,N4BasicTemplateStyleSetType stylesetType)->fillTemplateView_n4_ui_templates_generic_SingleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineTemplateValue_GenericnoPastValueVariant1(rowApi,data,objecttype,boxtype,stylesetType);
			}
		}
		else if ((("EDIT_DOUBLE_LINE".equals(templateId)) || ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateId))
				|| ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateId)) || ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateId))
				|| ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateId)) || ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateId))
				|| ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateId)) || ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateId))
				|| ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateId)) || ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateId))
				|| ("EDIT_SINGLE_LINE".equals(templateId)) || ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateId))
				|| ("OUTPUT_DOUBLE_LINE".equals(templateId)) || ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateId))
				|| ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateId)) || ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateId))
				|| ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateId)) || ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateId))
				|| ("OUTPUT_SINGLE_LINE".equals(templateId)) || ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateId)))
				&& ((styleId == null) || (styleId.equals("n4.ui.templates.generic.SingleLineTemplateValue.WithoutValueColumn")))) {
			// A single-cell layout with no value column, shared by every edit and output id in
			// this group.
			return (N4TemplateRowAPI rowApi,Object data,Object objecttype,N4TemplateBoxType boxtype,N4BasicTemplateStyleSetType stylesetType)->fillTemplateView_n4_ui_templates_generic_SingleLineTemplateValue_WithoutValueColumnEDIT_DOUBLE_LINEVariant1(rowApi,data,objecttype,boxtype,stylesetType);
		}
		else if (("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateId)) && ((styleId == null) || (styleId.equals("n4.ui.templates.generic.SingleLineTemplateValue.RightAligned")))) {
			// Only one template id is accepted for the right-aligned style.
			return (N4TemplateRowAPI rowApi,Object data,Object objecttype,N4TemplateBoxType boxtype,N4BasicTemplateStyleSetType stylesetType)->fillTemplateView_n4_ui_templates_generic_SingleLineTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(rowApi,data,objecttype,boxtype,stylesetType);
		}
		
		// Reached when no group matched, or when the first group's rule produced an unrecognised
		// result.
		return null;
	}
	
	/**
	 * Two-cell layout used when a past value exists. A left text cell holds the info line, and a
	 * right formatted-text cell holds label, past value and current value as separately styled
	 * runs. The cells are final locals so the anonymous updater below can capture them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineTemplateValue_GenericwithPastValueVariant1(N4TemplateRowAPI rowApi, Object $data, Object $extra, N4TemplateBoxType $boxtype, N4BasicTemplateStyleSetType $stylesetType) {
		final N4TemplateTextCellView cell1;
		final N4TemplateFormattedTextCellView cell2;
		Context ctx = rowApi.getViewContext();
		SingleLineTemplateValue $obj = (SingleLineTemplateValue)$data;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The left cell is AUTO_SIZE and the right cell is CONTENT_SIZE. This pairing decides how
		// the row's width is split between info and values.
		N4TemplateCellView cell1view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		cell1 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1.setLineSpacing(2);
		
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		// Each content view is attached to its cell view before that cell view joins the row. The
		// row is added to rowApi only after both cells are in place.
		cell1view.setContentView(cell1);
		row.addCell(cell1view);
		N4TemplateCellView cell2view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		
		cell2 = new N4TemplateFormattedTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M);
		
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell2.setLineSpacing(2);
		
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell2view.setContentView(cell2);
		row.addCell(cell2view);
		// This is the only place a row is added for this layout, so repeated updateTemplate calls
		// reuse the same two cells.
		rowApi.addRow(row);
		
		// The updater keeps references to cell1 and cell2 and rewrites their content from whatever
		// data it is later given.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("null")
			@Override
			public void updateTemplate(Object $data, Object $extra, N4TemplateBoxType $boxtype, N4BasicTemplateStyleSetType $stylesetType) {
				// The data is cast again on each update, because it can be a different object from
				// the one seen at build time.
				final SingleLineTemplateValue $obj = (SingleLineTemplateValue)$data;
				// The info cell's temporal value and status level come from constant arguments
				// only, so they never depend on $obj.
				cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The builder is bound to $obj so that appendIconWithSelector can look up an icon
				// by field name, such as "primaryInfoLeadingIcon", on that object.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder($obj);
				// Without braces, only the next append is conditional. The info line always
				// follows the order: leading icon, info, trailing icon, then the optional
				// de-emphasised part.
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoLeadingIcon", null))
				portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				portionBuilder.appendValue($obj.getPrimaryInfo(), null);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoTrailingIcon", null))
				portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				// The de-emphasis run is opened, filled with a dot separator and the extra text,
				// then closed. The begin and end calls must stay paired, or the styling would
				// spill into later text.
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoDeemphasised", null)) {
					portionBuilder.appendDeemphasis();
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder.appendValue($obj.getPrimaryInfoDeemphasised(), null);
					portionBuilder.endDeemphasis();
				}
				
				// Takes the finished text for the info cell. A fresh builder follows so that none
				// of these runs carry into the value cell.
				cell1.setContent(portionBuilder.getSpannableText());
				portionBuilder = new N4TemplatePortionBuilder($obj);
				// The value cell is built as three consecutive value classes: label, past value,
				// current value. Each is opened and ended before the next begins.
				portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The label text is only added when primaryValueLabel passes the whenSetOrNot
				// check. The empty value class is still opened and closed either way.
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryValueLabel", null)) {
					portionBuilder.appendLabel();
					portionBuilder.appendValue($obj.getPrimaryValueLabel(), null);
					portionBuilder.endLabel();
				}
				
				portionBuilder.endValueClass();
				// This is the only run in the file whose temporal argument is PAST, which sets the
				// past value apart from the current one.
				portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				// The past value is appended unconditionally, on the assumption that the layout
				// was chosen because primaryValuePast was defined.
				portionBuilder.appendValue($obj.getPrimaryValuePast(), null);
				portionBuilder.endValueClass();
				// Only the current value takes its status level from the data, via
				// getPrimaryValueStatusLevel with NONE as the last argument.
				portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue($obj.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portionBuilder.appendValue($obj.getPrimaryValue(), null);
				portionBuilder.endValueClass();
				cell2.setContent(portionBuilder.getSpannableText());
			}
		};
		
		
	}
	
	/**
	 * Two-cell layout used when no past value exists. The right cell is a value cell whose own
	 * status level and temporal value are set, instead of styling inline runs inside formatted
	 * text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_SingleLineTemplateValue_GenericnoPastValueVariant1(N4TemplateRowAPI rowApi, Object $data, Object $extra, N4TemplateBoxType $boxtype, N4BasicTemplateStyleSetType $stylesetType) {
		final N4TemplateTextCellView cell1;
		final N4TemplateValueCellView cell2;
		Context ctx = rowApi.getViewContext();
		SingleLineTemplateValue $obj = (SingleLineTemplateValue)$data;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		cell1 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1.setLineSpacing(2);
		
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1view.setContentView(cell1);
		row.addCell(cell1view);
		N4TemplateCellView cell2view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		
		// Unlike the past-value variant, this right cell gets no line spacing and has its
		// formatting class fixed to PRIMARY at construction.
		cell2 = new N4TemplateValueCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell2view.setContentView(cell2);
		row.addCell(cell2view);
		rowApi.addRow(row);
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("null")
			@Override
			public void updateTemplate(Object $data, Object $extra, N4TemplateBoxType $boxtype, N4BasicTemplateStyleSetType $stylesetType) {
				final SingleLineTemplateValue $obj = (SingleLineTemplateValue)$data;
				cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder($obj);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoLeadingIcon", null))
				portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				portionBuilder.appendValue($obj.getPrimaryInfo(), null);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoTrailingIcon", null))
				portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoDeemphasised", null)) {
					portionBuilder.appendDeemphasis();
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder.appendValue($obj.getPrimaryInfoDeemphasised(), null);
					portionBuilder.endDeemphasis();
				}
				
				cell1.setContent(portionBuilder.getSpannableText());
				// The status level is applied to the whole value cell, so label and value share
				// the styling derived from getPrimaryValueStatusLevel.
				cell2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue($obj.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				// A new builder is created so that the value cell's text starts empty rather than
				// continuing the info text.
				portionBuilder = new N4TemplatePortionBuilder($obj);
				// Here the label is wrapped and appended without a whenSetOrNot check, unlike in
				// the past-value layout.
				portionBuilder.appendLabel();
				portionBuilder.appendValue($obj.getPrimaryValueLabel(), null);
				portionBuilder.endLabel();
				// The value follows the label inside the same cell, giving text of the form "label
				// value".
				portionBuilder.appendValue($obj.getPrimaryValue(), null);
				cell2.setContent(portionBuilder.getSpannableText());
			}
		};
		
		
	}
	
	/**
	 * Single-cell layout for edit and line-style outputs. It shows only the info line (icons, info
	 * and de-emphasised text) and never writes primaryValue or its label.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineTemplateValue_WithoutValueColumnEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowApi, Object $data, Object $extra, N4TemplateBoxType $boxtype, N4BasicTemplateStyleSetType $stylesetType) {
		final N4TemplateTextCellView cell1;
		Context ctx = rowApi.getViewContext();
		SingleLineTemplateValue $obj = (SingleLineTemplateValue)$data;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		cell1 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1.setLineSpacing(2);
		
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1view.setContentView(cell1);
		row.addCell(cell1view);
		// With just one cell, the row takes its size from the AUTO_SIZE info cell alone.
		rowApi.addRow(row);
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("null")
			@Override
			public void updateTemplate(Object $data, Object $extra, N4TemplateBoxType $boxtype, N4BasicTemplateStyleSetType $stylesetType) {
				final SingleLineTemplateValue $obj = (SingleLineTemplateValue)$data;
				cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder($obj);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoLeadingIcon", null))
				portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				portionBuilder.appendValue($obj.getPrimaryInfo(), null);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoTrailingIcon", null))
				portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoDeemphasised", null)) {
					portionBuilder.appendDeemphasis();
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder.appendValue($obj.getPrimaryInfoDeemphasised(), null);
					portionBuilder.endDeemphasis();
				}
				
				// The update writes only cell1, since this layout builds no value cell.
				cell1.setContent(portionBuilder.getSpannableText());
			}
		};
		
		
	}
	
	/**
	 * Same single-cell content as the layout without a value column. The only difference is that
	 * the info cell is aligned right instead of left.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_SingleLineTemplateValue_RightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI rowApi, Object $data, Object $extra, N4TemplateBoxType $boxtype, N4BasicTemplateStyleSetType $stylesetType) {
		final N4TemplateTextCellView cell1;
		Context ctx = rowApi.getViewContext();
		SingleLineTemplateValue $obj = (SingleLineTemplateValue)$data;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		cell1 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		
		// RIGHT alignment is the one setting that sets this layout apart from the one above.
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1.setLineSpacing(2);
		
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1view.setContentView(cell1);
		row.addCell(cell1view);
		rowApi.addRow(row);
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("null")
			@Override
			public void updateTemplate(Object $data, Object $extra, N4TemplateBoxType $boxtype, N4BasicTemplateStyleSetType $stylesetType) {
				final SingleLineTemplateValue $obj = (SingleLineTemplateValue)$data;
				cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder($obj);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoLeadingIcon", null))
				portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				portionBuilder.appendValue($obj.getPrimaryInfo(), null);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoTrailingIcon", null))
				portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				if (N4TemplateBuilderBase.<String>whenSetOrNot($obj, "primaryInfoDeemphasised", null)) {
					portionBuilder.appendDeemphasis();
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder.appendValue($obj.getPrimaryInfoDeemphasised(), null);
					portionBuilder.endDeemphasis();
				}
				
				// As in the other single-cell layout, only the info line is written, and nothing
				// from the value fields is shown.
				cell1.setContent(portionBuilder.getSpannableText());
			}
		};
		
		
	}
	
}
