/*
 * Builds a discount footer whose layout depends on how many discount entries the value holds.
 * getTemplateIDFor checks the template type and class name, evaluates a JSON transformation on the
 * object's discounts.length, and returns a callback bound to one of five builders. Each builder
 * adds rows to the given N4TemplateRowAPI in order: one two-cell text row per entry with a divider
 * row after each, then a two-cell total row. The builder then returns an updater that holds the
 * text cells and later writes content into them from selector paths on the footer value. Building
 * always runs before the updater exists, so the cells are in place before any content is set.
 */
package com.n4.framework.ui.templates.ui.templates.register;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.register.RegisterBonDiscountFooterTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateCellView.TemplateType;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView.CellSizeType;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRow.RowSpacing;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;

/**
 * The class has no fields and every builder is static, so all per-view state lives in the final
 * cell locals that each returned updater captures; one instance can serve any number of lookups.
 */
public class RegisterBonDiscountFooterTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns null when templateType is not OUTPUT_FOOTER, when className is neither null nor the
	 * footer's qualified name, or when the transformation yields a string that matches none of the
	 * five variant keys. On a match no view is built yet; the returned callback does that work
	 * when the caller invokes it with a row listener.
	 */
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int mode, String templateType,int flags, String className) {
		// A null className matches like a wildcard, so a caller that passes no class still gets
		// this footer for OUTPUT_FOOTER; a non-null name must match the literal exactly, including
		// case.
		if("OUTPUT_FOOTER".equals(templateType) && (className == null || className.equals("n4.ui.templates.register.RegisterBonDiscountFooterTemplateValue.RegisterBonDiscountFooter"))) {
			// As the string reads, the expression compares obj##discounts.length with 1, 2, 3 and
			// 4 in turn and otherwise yields with_5_entries. For example a length of 3 fails the
			// tests for 1 and 2 and yields with_3_entries, while a length of 0 or 7 matches none
			// of the four tests and takes the final value. The literal is parsed again on every
			// call, so nothing is cached between lookups.
			JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Is\":[{\"Select\":\"obj##discounts.length\"},1]},\"with_1_entry\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},2]},\"with_2_entries\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},3]},\"with_3_entries\",{\"Is\":[{\"Select\":\"obj##discounts.length\"},4]},\"with_4_entries\",\"with_5_entries\"]}");
			// A null parse result means the literal is not a usable transformation; throwing
			// IllegalArgumentException keeps a malformed expression from looking like an ordinary
			// no-match, which would also return null.
			if(jtl == null)
				throw new IllegalArgumentException("Generated JTL is invalid");
			// The key obj matches the obj## prefix used by the selectors in the expression; the
			// same object is also passed as the transformation's own input on the next call.
			HashMap<String,Object> variables = new HashMap<String,Object>();
			variables.put("obj", object);
			
			// The cast expects a String, and every result value written in the literal is a string
			// key; any other result type would raise ClassCastException here. A null result fails
			// each equals test below and ends in the final null return.
			String ret = (String) JSONTransformator.transform(jtl, object, variables);
			// Calling equals on the string literal rather than on ret keeps each comparison
			// null-safe, so a null result falls through the branches instead of throwing.
			if("with_1_entry".equals(ret)) {
				// The lambda parameter is called object2 because Java does not let a lambda
				// parameter shadow the enclosing method's parameter named object. The fill method
				// receives the object handed in at fill time, not necessarily the one whose length
				// picked this variant.
				return (listener, object2, attachedObject, boxType, styleSetType) -> 
					fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_1_entryVariant1(listener, object2, attachedObject, boxType, styleSetType);

			}
			else if("with_2_entries".equals(ret)) {
				// Selected when the length test for 2 succeeds; like every branch it returns a new
				// lambda on each call, and the builder it names adds five rows when invoked.
				return (listener, object2, attachedObject, boxType, styleSetType) -> 
					fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_2_entriesVariant1(listener, object2, attachedObject, boxType, styleSetType);

			}
			else if("with_3_entries".equals(ret)) {
				// Selected for a length of 3; the builder it forwards to adds seven rows, three
				// entries plus dividers plus the total.
				return (listener, object2, attachedObject, boxType, styleSetType) -> 
					fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_3_entriesVariant1(listener, object2, attachedObject, boxType, styleSetType);

			}
			else if("with_4_entries".equals(ret)) {
				// Selected for a length of 4; the forwarded builder adds nine rows and fills
				// entries 0 to 3 before the total.
				return (listener, object2, attachedObject, boxType, styleSetType) -> 
					fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_4_entriesVariant1(listener, object2, attachedObject, boxType, styleSetType);

			}
			else if("with_5_entries".equals(ret)) {
				// Reached for the expression's final value, which covers every length the four
				// tests before it do not match; the builder it names lays out five entry rows.
				return (listener, object2, attachedObject, boxType, styleSetType) -> 
					fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_5_entriesVariant1(listener, object2, attachedObject, boxType, styleSetType);

			}
		}
		// Reached for a non-matching template type or class name, or for a result string outside
		// the five keys; callers have to treat null as no template from this class.
		return null;
	}
	
	/**
	 * One-entry layout: adds three rows in order (entry 0, divider, total) and returns an updater
	 * that fills the four text cells. The rows are added to listener as soon as this runs, before
	 * any content exists, so the cells stay empty until the updater is first called.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_1_entryVariant1(N4TemplateRowAPI listener, Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Every cell and divider below is created with this single context taken from the
		// listener.
		Context context = listener.getViewContext();
		// The cast runs before any row is added, so an object of another type throws
		// ClassCastException and leaves the listener without partial rows.
		RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
		
		// These four are final and each is assigned exactly once inside the blocks below, which
		// lets the anonymous updater capture them; Java only allows capturing locals that are
		// final or effectively final and definitely assigned.
		final N4TemplateTextCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateTextCellView cell301;
		final N4TemplateTextCellView cell302;
		{
			// Each row lives in its own block so the names row and cell can be declared again for
			// the next row; RowSpacing.M is used for every row in this file, dividers included.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				// The text view is not added to the row directly; it becomes the content of this
				// AUTO_SIZE wrapper cell, and the wrapper is what the row holds.
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				// Every text cell in this file uses CellSize.M with ADDITIONAL formatting, so
				// entry rows and the total row share one size and class; the total differs only
				// through emphasis added by the builder.
				cell101 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell101.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				// Both cells of every text row get line spacing 2 and TEXT_BASELINE alignment, so
				// the left and right texts of one row are aligned on a common baseline.
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{
				// The second cell added to the row; addCell order puts it after the left cell, and
				// it reads the right part of the same entry.
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell102.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			// The order of addRow calls is the order of rows on the listener: this entry row, then
			// the divider, then the total row.
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				// The divider row holds a single cell with a horizontal divider and no text; it is
				// not captured by the updater, so nothing changes it after it is built.
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				// The divider is centred vertically within its row, unlike the text cells, which
				// align to the text baseline.
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// The total row is built the same way as an entry row; only the content the updater
			// writes into it differs.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell301 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell301.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell301);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell302 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell302.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell302.setLineSpacing(2);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell302);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		// The updater keeps references to the four text cells only. Each call rewrites all four
		// from the object it is given, which may be a different footer value from the one passed
		// to the builder.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// The object is cast again on every update; a value of another type throws
				// ClassCastException before any cell is changed.
				final RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
				{
					// Temporal value and status level are set on every update, each from
					// chooseValue with no candidate values and NONE as the last argument, so they
					// are set afresh each time rather than kept from an earlier call.
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					// A new builder per cell keeps spans from one cell out of the next; it
					// resolves the selector strings below against discount_footer.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// The icon and the left text are appended only when whenSetOrNot passes for
			// discounts[0]; otherwise the cell still gets the builder's text, with nothing
			// appended.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
	    {
			// The icon is appended before the left text, so it comes first in the same spannable.
			builder.appendIconWithSelector("discounts[0].icon", false);
		}
		builder.appendSelector("discounts[0].left", null);
	}
					// Content is set whether or not the guard passed, so text from an earlier
					// update is always replaced.
					cell101.setContent(builder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
		// The right cell appends text only, with no icon, under the same discounts[0] check as the
		// left cell, so both halves of an entry are filled under one condition.
		builder.appendSelector("discounts[0].right", null);
	}
					cell102.setContent(builder.getSpannableText());
				}
				{
					cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    // The total has no guard and is appended on every update; appendEmphasis and endEmphasis
	    // bracket only total.left inside this cell.
	    builder.appendEmphasis();
			builder.appendSelector("total.left", null);
			// The emphasis is closed before getSpannableText is read; anything appended after
			// endEmphasis would be outside the emphasised part.
			builder.endEmphasis();
	}
					cell301.setContent(builder.getSpannableText());
				}
				{
					cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    builder.appendEmphasis();
			// The same emphasis bracket as the left total cell, applied to total.right.
			builder.appendSelector("total.right", null);
			builder.endEmphasis();
	}
					cell302.setContent(builder.getSpannableText());
				}
			}
		};
	}
	
	/**
	 * Two-entry layout: adds five rows (entry 0, divider, entry 1, divider, total) and returns an
	 * updater for six text cells. A divider follows each entry row, including the last one before
	 * the total, so n entries give 2n+1 rows; here 2·2+1 = 5.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_2_entriesVariant1(N4TemplateRowAPI listener, Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = listener.getViewContext();
		RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
		
		// Six captured cells: two per entry row and two for the total; no cell is kept for either
		// divider.
		final N4TemplateTextCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateTextCellView cell301;
		final N4TemplateTextCellView cell302;
		// Here cell501 and cell502 hold the total, while the one-entry variant puts the total in
		// cell301 and cell302; the same name carries different content depending on the variant.
		final N4TemplateTextCellView cell501;
		final N4TemplateTextCellView cell502;
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell101 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell101.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell102.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// First divider, placed between entry 0 and entry 1.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell301 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell301.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell301);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell302 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell302.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell302.setLineSpacing(2);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell302);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// Second divider; it separates the last entry row from the total row.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// The total row is the fifth and last row added in this variant.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell501 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell501.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell501.setLineSpacing(2);
				cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell501);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell502 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell502.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell502.setLineSpacing(2);
				cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell502);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		// The updater writes six cells per call: the left and right halves of entries 0 and 1,
		// then both halves of the total.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				final RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
				{
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// Entry 0 is filled exactly as in the one-entry variant, icon first and then the left
			// text, under its own check.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
	    {
			builder.appendIconWithSelector("discounts[0].icon", false);
		}
		builder.appendSelector("discounts[0].left", null);
	}
					cell101.setContent(builder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
		builder.appendSelector("discounts[0].right", null);
	}
					cell102.setContent(builder.getSpannableText());
				}
				{
					cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// cell301 reads discounts[1] in this variant, while the one-entry variant uses cell301
			// for the emphasised total.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[1]", null)) {
	    {
			builder.appendIconWithSelector("discounts[1].icon", false);
		}
		builder.appendSelector("discounts[1].left", null);
	}
					cell301.setContent(builder.getSpannableText());
				}
				{
					cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// The right half of entry 1 shares its left half's discounts[1] check, so both halves
			// are filled under one condition.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[1]", null)) {
		builder.appendSelector("discounts[1].right", null);
	}
					cell302.setContent(builder.getSpannableText());
				}
				{
					cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    // The total moves to cell501 here and is still wrapped in emphasis with no guard.
	    builder.appendEmphasis();
			builder.appendSelector("total.left", null);
			builder.endEmphasis();
	}
					cell501.setContent(builder.getSpannableText());
				}
				{
					cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    builder.appendEmphasis();
			// The right total cell is the last cell written in each update of this variant.
			builder.appendSelector("total.right", null);
			builder.endEmphasis();
	}
					cell502.setContent(builder.getSpannableText());
				}
			}
		};
	}
	
	/**
	 * Three-entry layout: seven rows (three entries, each followed by a divider, then the total)
	 * and an updater for eight text cells. Worked count: 2·3+1 = 7 rows, 2·3+2 = 8 text cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_3_entriesVariant1(N4TemplateRowAPI listener, Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = listener.getViewContext();
		RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
		
		final N4TemplateTextCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateTextCellView cell301;
		final N4TemplateTextCellView cell302;
		final N4TemplateTextCellView cell501;
		final N4TemplateTextCellView cell502;
		// cell701 and cell702 hold the total in this variant; in the four- and five-entry variants
		// the same names hold entry 3.
		final N4TemplateTextCellView cell701;
		final N4TemplateTextCellView cell702;
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell101 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell101.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell102.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// The first of three divider rows; all three are built the same way and none is
			// referenced after building.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell301 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell301.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell301);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell302 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell302.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell302.setLineSpacing(2);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell302);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// The entry row for discounts[2], the row that the two-entry variant uses for the
			// total.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell501 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell501.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell501.setLineSpacing(2);
				cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell501);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell502 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell502.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell502.setLineSpacing(2);
				cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell502);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// The seventh row, which carries the emphasised total.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell701 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell701.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell701.setLineSpacing(2);
				cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell701);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell702 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell702.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell702.setLineSpacing(2);
				cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell702);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		// The updater fills entries 0, 1 and 2 with their index checks, then the total, in the
		// same order as the rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				final RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
				{
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
	    {
			builder.appendIconWithSelector("discounts[0].icon", false);
		}
		builder.appendSelector("discounts[0].left", null);
	}
					cell101.setContent(builder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
		builder.appendSelector("discounts[0].right", null);
	}
					cell102.setContent(builder.getSpannableText());
				}
				{
					cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[1]", null)) {
	    {
			builder.appendIconWithSelector("discounts[1].icon", false);
		}
		builder.appendSelector("discounts[1].left", null);
	}
					cell301.setContent(builder.getSpannableText());
				}
				{
					cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[1]", null)) {
		builder.appendSelector("discounts[1].right", null);
	}
					cell302.setContent(builder.getSpannableText());
				}
				{
					cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// The index rises by one for each entry row; cell501 reads discounts[2] here, and this
			// is the first variant in which it does.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[2]", null)) {
	    {
			builder.appendIconWithSelector("discounts[2].icon", false);
		}
		builder.appendSelector("discounts[2].left", null);
	}
					cell501.setContent(builder.getSpannableText());
				}
				{
					cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// The right half of entry 2 uses the same discounts[2] check as its left half.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[2]", null)) {
		builder.appendSelector("discounts[2].right", null);
	}
					cell502.setContent(builder.getSpannableText());
				}
				{
					cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    // The total comes last, after every entry cell, and uses the same emphasis bracket as in
	    // the smaller variants.
	    builder.appendEmphasis();
			builder.appendSelector("total.left", null);
			builder.endEmphasis();
	}
					cell701.setContent(builder.getSpannableText());
				}
				{
					cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    builder.appendEmphasis();
			builder.appendSelector("total.right", null);
			builder.endEmphasis();
	}
					cell702.setContent(builder.getSpannableText());
				}
			}
		};
	}
	
	/**
	 * Four-entry layout: nine rows (four entries, four dividers, one total) and an updater for ten
	 * text cells. Worked count: 2·4+1 = 9 rows, 2·4+2 = 10 text cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_4_entriesVariant1(N4TemplateRowAPI listener, Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = listener.getViewContext();
		RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
		
		final N4TemplateTextCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateTextCellView cell301;
		final N4TemplateTextCellView cell302;
		final N4TemplateTextCellView cell501;
		final N4TemplateTextCellView cell502;
		final N4TemplateTextCellView cell701;
		final N4TemplateTextCellView cell702;
		// cell901 and cell902 hold the total here, while the five-entry variant uses them for
		// discounts[4].
		final N4TemplateTextCellView cell901;
		final N4TemplateTextCellView cell902;
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell101 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell101.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell102.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell301 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell301.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell301);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell302 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell302.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell302.setLineSpacing(2);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell302);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// Dividers sit at the even row positions (second, fourth, sixth and eighth), between
			// consecutive text rows.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell501 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell501.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell501.setLineSpacing(2);
				cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell501);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell502 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell502.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell502.setLineSpacing(2);
				cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell502);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// Seventh row: the entry row for discounts[3].
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell701 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell701.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell701.setLineSpacing(2);
				cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell701);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell702 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell702.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell702.setLineSpacing(2);
				cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell702);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// The fourth divider separates the last entry row from the total row.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// The total row is the ninth and last row of this variant.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell901 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell901.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell901.setLineSpacing(2);
				cell901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell901);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell902 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell902.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell902.setLineSpacing(2);
				cell902.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell902);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		// The updater fills entries 0 to 3 under their index checks and then the total, ten cells
		// per call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				final RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
				{
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
	    {
			builder.appendIconWithSelector("discounts[0].icon", false);
		}
		builder.appendSelector("discounts[0].left", null);
	}
					cell101.setContent(builder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
		builder.appendSelector("discounts[0].right", null);
	}
					cell102.setContent(builder.getSpannableText());
				}
				{
					cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[1]", null)) {
	    {
			builder.appendIconWithSelector("discounts[1].icon", false);
		}
		builder.appendSelector("discounts[1].left", null);
	}
					cell301.setContent(builder.getSpannableText());
				}
				{
					cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[1]", null)) {
		builder.appendSelector("discounts[1].right", null);
	}
					cell302.setContent(builder.getSpannableText());
				}
				{
					cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[2]", null)) {
	    {
			builder.appendIconWithSelector("discounts[2].icon", false);
		}
		builder.appendSelector("discounts[2].left", null);
	}
					cell501.setContent(builder.getSpannableText());
				}
				{
					cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[2]", null)) {
		builder.appendSelector("discounts[2].right", null);
	}
					cell502.setContent(builder.getSpannableText());
				}
				{
					cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// cell701 reads discounts[3] in this variant, whereas in the three-entry variant it
			// carries the total.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[3]", null)) {
	    {
			builder.appendIconWithSelector("discounts[3].icon", false);
		}
		builder.appendSelector("discounts[3].left", null);
	}
					cell701.setContent(builder.getSpannableText());
				}
				{
					cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// The right half of entry 3 is filled under the same check as the left half, with no
			// icon.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[3]", null)) {
		builder.appendSelector("discounts[3].right", null);
	}
					cell702.setContent(builder.getSpannableText());
				}
				{
					cell901.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell901.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    // The total in cell901 is always appended and emphasised, regardless of how many entry
	    // checks passed.
	    builder.appendEmphasis();
			builder.appendSelector("total.left", null);
			builder.endEmphasis();
	}
					cell901.setContent(builder.getSpannableText());
				}
				{
					cell902.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell902.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    builder.appendEmphasis();
			builder.appendSelector("total.right", null);
			builder.endEmphasis();
	}
					cell902.setContent(builder.getSpannableText());
				}
			}
		};
	}
	
	/**
	 * Five-entry layout: eleven rows (five entries, five dividers, one total) and an updater for
	 * twelve text cells. It is also the builder reached by the expression's final value, and it
	 * reads discounts[0] through discounts[4]; whenSetOrNot decides for each of those indexes
	 * whether text is appended.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterOUTPUT_FOOTERn4_ui_templates_register_RegisterBonDiscountFooterTemplateValue_RegisterBonDiscountFooterwith_5_entriesVariant1(N4TemplateRowAPI listener, Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = listener.getViewContext();
		RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
		
		final N4TemplateTextCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateTextCellView cell301;
		final N4TemplateTextCellView cell302;
		final N4TemplateTextCellView cell501;
		final N4TemplateTextCellView cell502;
		final N4TemplateTextCellView cell701;
		final N4TemplateTextCellView cell702;
		final N4TemplateTextCellView cell901;
		final N4TemplateTextCellView cell902;
		// cell1101 and cell1102 exist only in this variant and hold its total row.
		final N4TemplateTextCellView cell1101;
		final N4TemplateTextCellView cell1102;
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell101 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell101.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell102.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell301 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell301.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell301);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell302 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell302.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell302.setLineSpacing(2);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell302);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell501 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell501.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell501.setLineSpacing(2);
				cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell501);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell502 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell502.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell502.setLineSpacing(2);
				cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell502);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell701 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell701.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell701.setLineSpacing(2);
				cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell701);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell702 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell702.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell702.setLineSpacing(2);
				cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell702);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell901 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell901.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell901.setLineSpacing(2);
				cell901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell901);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell902 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell902.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell902.setLineSpacing(2);
				cell902.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell902);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// The fifth divider, between the entry row for discounts[4] and the total.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				N4TemplateHorizontalDividerCellView contentView = new N4TemplateHorizontalDividerCellView(context, CellSizeType.CONTENT, CellSize.NONE, false);
				contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(contentView);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		{
			// The eleventh and last row, the total row.
			N4TemplateRow row = new N4TemplateRow(RowSpacing.M);
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell1101 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell1101.setHorizontalAlignment(HorizontalAligmnent.LEFT);
				cell1101.setLineSpacing(2);
				cell1101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell1101);
				row.addCell(cell);
			}
			{
				N4TemplateCellView cell = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
				cell1102 = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				cell1102.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
				cell1102.setLineSpacing(2);
				cell1102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cell1102);
				row.addCell(cell);
			}
			listener.addRow(row);
		}
		// The updater writes twelve cells per call in row order: five entries, each with a left
		// and a right cell, then the two total cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object attachedObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				final RegisterBonDiscountFooterTemplateValue discount_footer = (RegisterBonDiscountFooterTemplateValue)object;
				{
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
	    {
			builder.appendIconWithSelector("discounts[0].icon", false);
		}
		builder.appendSelector("discounts[0].left", null);
	}
					cell101.setContent(builder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[0]", null)) {
		builder.appendSelector("discounts[0].right", null);
	}
					cell102.setContent(builder.getSpannableText());
				}
				{
					cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[1]", null)) {
	    {
			builder.appendIconWithSelector("discounts[1].icon", false);
		}
		builder.appendSelector("discounts[1].left", null);
	}
					cell301.setContent(builder.getSpannableText());
				}
				{
					cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[1]", null)) {
		builder.appendSelector("discounts[1].right", null);
	}
					cell302.setContent(builder.getSpannableText());
				}
				{
					cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[2]", null)) {
	    {
			builder.appendIconWithSelector("discounts[2].icon", false);
		}
		builder.appendSelector("discounts[2].left", null);
	}
					cell501.setContent(builder.getSpannableText());
				}
				{
					cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[2]", null)) {
		builder.appendSelector("discounts[2].right", null);
	}
					cell502.setContent(builder.getSpannableText());
				}
				{
					cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[3]", null)) {
	    {
			builder.appendIconWithSelector("discounts[3].icon", false);
		}
		builder.appendSelector("discounts[3].left", null);
	}
					cell701.setContent(builder.getSpannableText());
				}
				{
					cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[3]", null)) {
		builder.appendSelector("discounts[3].right", null);
	}
					cell702.setContent(builder.getSpannableText());
				}
				{
					cell901.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell901.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// cell901 reads discounts[4] here, while the four-entry variant uses cell901 for the
			// emphasised total.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[4]", null)) {
	    {
			builder.appendIconWithSelector("discounts[4].icon", false);
		}
		builder.appendSelector("discounts[4].left", null);
	}
					cell901.setContent(builder.getSpannableText());
				}
				{
					cell902.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell902.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			// The right half of entry 4 shares the discounts[4] check with its left half.
			if(N4TemplateBuilderBase.whenSetOrNot(discount_footer, "discounts[4]", null)) {
		builder.appendSelector("discounts[4].right", null);
	}
					cell902.setContent(builder.getSpannableText());
				}
				{
					cell1101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell1101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    // The total is wrapped in emphasis and has no guard, as in every variant, so it is written
	    // on each update.
	    builder.appendEmphasis();
			builder.appendSelector("total.left", null);
			builder.endEmphasis();
	}
					cell1101.setContent(builder.getSpannableText());
				}
				{
					cell1102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					cell1102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(discount_footer);
			{
	    builder.appendEmphasis();
			// The right total cell is the last cell written, so after each call every captured
			// cell holds content from that same object.
			builder.appendSelector("total.right", null);
			builder.endEmphasis();
	}
					cell1102.setContent(builder.getSpannableText());
				}
			}
		};
	}
	
}
