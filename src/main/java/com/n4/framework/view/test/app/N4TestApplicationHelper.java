/*
 * Fills template row views for tests and decides whether a test item may be dropped into a list.
 * updateTextTemplateView adds one row holding a single text cell. updateListTemplateView adds up
 * to three rows: a first row with an optional image spanning all rows, an emphasized title and a
 * right-aligned caption, followed by one or two label/value rows. When an image is shown, each
 * later row starts with a null cell in the image's column. getDropValidity checks the dropped item
 * against the list both by reference and by identifier.
 */
package com.n4.framework.view.test.app;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public final class N4TestApplicationHelper {

	public static final StructuredText GENERIC_STRUCTURED_TEXT = new StructuredText("The <u>quick</u> <em>brown</em> <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a> <strike>jumps</strike> over the <small>lazy</small> <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a>");

	/**
	 * Adds one row holding an auto-sized, vertically centred primary text cell with textValue.
	 */
	public static final void updateTextTemplateView(N4TemplateRowAPI rowView, String textValue) {
		Context context = rowView.getViewContext();
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplatePortionBuilder titleBuilder = new N4TemplatePortionBuilder(context);
		titleBuilder.appendString(textValue);
		N4TemplateCellView cell  = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellView.setContent(titleBuilder.getSpannableText());
		cellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(cellView);

		row.addCell(cell);

		rowView.addRow(row);

	}

	/**
	 * A null argument leaves out its cell, and the two label/value pairs decide how many rows are
	 * added and how far the image spans.
	 */
	public static final void updateListTemplateView(N4TemplateRowAPI rowView, String imageUri, String title, String caption, String label1, String value1, String label2, String value2) {

		Context context = rowView.getViewContext();
		boolean has2ndLevel = (label2 != null) || (value2 != null);
		boolean has1stLevel = (label1 != null) || (value1 != null);


		// If only the second pair is given, it moves up into the second row so that no blank row
		// appears.
		String rowLevel2LeftText = has1stLevel?label1:label2;
		String rowLevel2RightText = has1stLevel?value1:value2;
		// a third row is only needed when both levels are present
		boolean hasBothLevels = has1stLevel && has2ndLevel;
		// From here on has1stLevel means that either pair is present, so the second row is drawn
		// whenever any pair exists.
		has1stLevel |= has2ndLevel;

		// Example: label1 and value2 set gives 3 rows; only label2 set gives 2 rows with label2 in
		// row two; no pair at all gives 1 row.
		final int rowSpan = hasBothLevels?3:(has1stLevel?2:1);

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell;
		N4TemplateImageCellView imageView;
		N4TemplatePortionBuilder titleBuilder;
		if (imageUri != null){
			//Add imageButtom if exists
		    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		    imageView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			imageView.setImageURI(imageUri);
			cell.setContentView(imageView);
			// The image cell spans every row that this call adds.
			cell.setRowSpan(rowSpan);
			row.addCell(cell);
		}

		if (title != null){
			//Add Title
		    titleBuilder = new N4TemplatePortionBuilder(context);
			titleBuilder.appendEmphasis();
			titleBuilder.appendString(title);
			titleBuilder.endEmphasis();

		    cell  = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cellView.setContent(titleBuilder.getSpannableText());
			// The title is centred vertically only in the single-row layout.
			if (rowSpan == 1){
				cellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			}
			cell.setContentView(cellView);
			row.addCell(cell);
		}
		if (caption != null){
		    titleBuilder = new N4TemplatePortionBuilder(context);
			titleBuilder.appendString(caption);

		    cell  = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cellView.setContent(titleBuilder.getSpannableText());
			if (rowSpan == 1){
				cellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			}
			cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell.setContentView(cellView);
			row.addCell(cell);
		}

		// The first row is always added, and it stays empty if image, title and caption are all
		// null.
		rowView.addRow(row);

		if (rowSpan >= 2){
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			if (imageUri != null){
				// A null cell keeps the image's column occupied in the rows that the image spans.
				row.addCell(null);
			}

			if (has1stLevel) {
			    titleBuilder = new N4TemplatePortionBuilder(context);

				// Nulls become empty strings, so a pair with only one side given still renders
				// both cells.
				titleBuilder.appendString(rowLevel2LeftText == null?"":rowLevel2LeftText);
			    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateValueCellView cellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellView.setContent(titleBuilder.getSpannableText());
				cell.setContentView(cellView);
				row.addCell(cell);

			    titleBuilder = new N4TemplatePortionBuilder(context);
			    titleBuilder.appendString(rowLevel2RightText == null?"":rowLevel2RightText);

			    cell  = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateTextCellView cellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cellView2.setContent(titleBuilder.getSpannableText());
				cellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setContentView(cellView2);
				row.addCell(cell);
			} else {
			    titleBuilder = new N4TemplatePortionBuilder(context);

				titleBuilder.appendString("");
			    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cellView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cellView3.setContent(titleBuilder.getSpannableText());
				cell.setContentView(cellView3);
				row.addCell(cell);
			}

			rowView.addRow(row);
		}

		if (rowSpan >= 3){
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			if (imageUri != null){
				// Add empty columns for image
				row.addCell(null);
			}
			// The third row carries label2 and value2.
			if (hasBothLevels) {
			    titleBuilder = new N4TemplatePortionBuilder(context);

				titleBuilder.appendString(label2 != null?label2:"");
			    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateValueCellView cellView0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellView0.setContent(titleBuilder.getSpannableText());
				cell.setContentView(cellView0);
				row.addCell(cell);

			    titleBuilder = new N4TemplatePortionBuilder(context);
			    titleBuilder.appendString(value2 != null?value2:"");

			    cell  = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateTextCellView cellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cellView2.setContent(titleBuilder.getSpannableText());
				cellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell.setContentView(cellView2);
				row.addCell(cell);
			} else {
			    titleBuilder = new N4TemplatePortionBuilder(context);

				titleBuilder.appendString("");
			    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cellView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cellView3.setContent(titleBuilder.getSpannableText());
				cell.setContentView(cellView3);
				row.addCell(cell);
			}
			rowView.addRow(row);
		}
	}

	/**
	 * Returns INVALID when data is not a test item, has no identifier, or is already in items by
	 * reference; VALID_WITH_CONFLICT when another item shares its identifier; otherwise VALID.
	 */
	public static final DropOperationValidity getDropValidity(Iterable<N4TestItemData> items, Object data) {
		DropOperationValidity ret = DropOperationValidity.INVALID;
		if (data instanceof N4TestItemData) {
			N4TestItemData item = (N4TestItemData)data;
			Integer identifier = item.getIdentifier();
			if (identifier != null) {
				ret =  DropOperationValidity.VALID;
				for (N4TestItemData current : items) {
					// A match by reference ends the scan, so it overrides any conflict found
					// earlier.
					if (current == item) {
						ret= DropOperationValidity.INVALID;
						break;
					}
					// The scan continues after a conflict, because a later match by reference must
					// still win.
					if (identifier.equals(current.getIdentifier())) {
						ret = DropOperationValidity.VALID_WITH_CONFLICT;
					}
				}
			}
		}
		return ret;
	}
}
