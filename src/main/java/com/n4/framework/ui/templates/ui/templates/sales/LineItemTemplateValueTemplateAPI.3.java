package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds one list-placard layout for LineItemTemplateValue: a square identity image on the left,
 * five rows of label and value pairs beside it, then a divider and a context line below.
 */
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase
{

	/**
	 * Builds the rows and cells once and returns an updater that writes a bound object's values
	 * into those same cells. Calling this again adds a second set of rows to pTemplate, so it
	 * should run only once per template.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithActionableIdentityImagePLACARD_LISTVariant1(
			N4TemplateRowAPI pTemplate, Object boundObject, Object boundContext, N4TemplateBoxType pBoxType, N4BasicTemplateStyleSetType pStyleSet )
	{
		Context vc = pTemplate.getViewContext();
		final LineItemTemplateValue model = (LineItemTemplateValue) boundObject;

		// The first row has three columns: image, primary info (AUTO_SIZE takes the free width)
		// and the value column (CONTENT_SIZE fits its text).
		N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		// Cell 100 -->
		N4TemplateCellView cell100 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The cells are final so the anonymous updater below can capture them. Each update writes
		// into these view instances rather than creating new ones.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(vc, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// Tapping the identity image fires the "identityImage" event
		cell101.setActions(new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
				null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null), null);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell100.setContentView(cell101);
		// A span of 5 covers this row and the four rows after it. Each of those four rows starts
		// with a null cell in this column, so if the span changes, the number of null placeholders
		// must change with it.
		cell100.setRowSpan(5);
		firstRow.addCell(cell100);
		// <-- Cell 100
		// Cell 200 -->
		N4TemplateCellView cell200 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell200.setContentView(cell201);
		firstRow.addCell(cell200);
		// <-- Cell 200
		// Cell 400 -->
		N4TemplateCellView cell400 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// This is a formatted text cell, not a value cell, because it receives several value
		// portions built into one spannable text.
		final N4TemplateFormattedTextCellView cell401 = new N4TemplateFormattedTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M);
		cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell401.setLineSpacing(2);
		cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell400.setContentView(cell401);
		firstRow.addCell(cell400);
		// <-- Cell 400
		pTemplate.addRow(firstRow);

		// The null first cell keeps the image column free while the spanning image occupies it.
		// Without it, the label would shift into the image column.
		N4TemplateRow rows1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 600 -->
		rows1.addCell(null);
		// <-- Cell 600
		// Cell 700 -->
		N4TemplateCellView cell700 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell701.setLineSpacing(2);
		cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell700.setContentView(cell701);
		rows1.addCell(cell700);
		// <-- Cell 700
		// Cell 800 -->
		N4TemplateCellView cell800 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell801 = new N4TemplateValueCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell801.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell800.setContentView(cell801);
		rows1.addCell(cell800);
		// <-- Cell 800
		pTemplate.addRow(rows1);

		N4TemplateRow rows2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 900 -->
		rows2.addCell(null);
		// <-- Cell 900
		// Cell 1000 -->
		N4TemplateCellView cell1000 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1001 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1001.setLineSpacing(2);
		cell1001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1000.setContentView(cell1001);
		rows2.addCell(cell1000);
		// <-- Cell 1000
		// Cell 1100 -->
		N4TemplateCellView cell1100 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell1101 = new N4TemplateValueCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell1101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1100.setContentView(cell1101);
		rows2.addCell(cell1100);
		// <-- Cell 1100
		pTemplate.addRow(rows2);

		N4TemplateRow rows3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 1200 -->
		rows3.addCell(null);
		// <-- Cell 1200
		// Cell 1300 -->
		N4TemplateCellView cell1300 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1301 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1301.setLineSpacing(2);
		cell1301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1300.setContentView(cell1301);
		rows3.addCell(cell1300);
		// <-- Cell 1300
		// Cell 1400 -->
		N4TemplateCellView cell1400 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell1401 = new N4TemplateValueCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell1401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1400.setContentView(cell1401);
		rows3.addCell(cell1400);
		// <-- Cell 1400
		pTemplate.addRow(rows3);

		N4TemplateRow rows4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 1500 -->
		rows4.addCell(null);
		// <-- Cell 1500
		// Cell 1600 -->
		N4TemplateCellView cell1600 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1601 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell1601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1601.setLineSpacing(2);
		cell1601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1600.setContentView(cell1601);
		rows4.addCell(cell1600);
		// <-- Cell 1600
		// Cell 1700 -->
		N4TemplateCellView cell1700 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// DERIVED gives the derived value its own formatting class, separate from the SECONDARY
		// values in the rows above.
		final N4TemplateValueCellView cell1701 = new N4TemplateValueCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cell1701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1700.setContentView(cell1701);
		rows4.addCell(cell1700);
		// <-- Cell 1700
		pTemplate.addRow(rows4);

		// This row and the next have no null placeholder. They sit below the five rows spanned by
		// the image and start at its column.
		N4TemplateRow rows5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 1800 -->
		N4TemplateCellView cell1800 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// A content-sized divider with size NONE separates the value rows from the context line.
		final N4TemplateHorizontalDividerCellView cell1801 = new N4TemplateHorizontalDividerCellView(vc, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell1801.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1800.setContentView(cell1801);
		rows5.addCell(cell1800);
		// <-- Cell 1800
		pTemplate.addRow(rows5);

		N4TemplateRow rows6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell 1900 -->
		N4TemplateCellView cell1900 = new N4TemplateCellView(vc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1901 = new N4TemplateTextCellView(vc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell1901.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1901.setLineSpacing(2);
		cell1901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1900.setContentView(cell1901);
		rows6.addCell(cell1900);
		// <-- Cell 1900
		pTemplate.addRow(rows6);

		// This can run many times against the same cells, each time with a different bound object.
		// Everything is read from boundObject2 and boundContext2, not from the objects passed when
		// the layout was built.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate( Object boundObject2, Object boundContext2, N4TemplateBoxType boundBoxType, N4BasicTemplateStyleSetType boundCommonStyleSet )
			{
				// Set the data for item 0 in the cell
				{
					// This throws ClassCastException if anything other than a
					// LineItemTemplateValue is bound to this template.
					final LineItemTemplateValue boundData = (LineItemTemplateValue) boundObject2;
					// The icon selector comes from the bound context, not from the line item. The
					// image then receives both the line item's identity image and that context.
					final String iconSelector = N4IconHelper.getIconIDForObject(boundContext2);
					cell101.setImage(boundData.getIdentityImage(), boundContext2, iconSelector);
					cell101.setValue(boundContext2);
					cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					// A new builder is made for each cell on every update. Portions from an
					// earlier bind are therefore never carried into the new text.
					final N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(boundData);
					builder201.appendValue(boundData.getPrimaryInfo(),null);
					cell201.setContent(builder201.getSpannableText());
					final N4TemplatePortionBuilder builder401 = new N4TemplatePortionBuilder(boundData);
					{
						// Add the value portions
						builder401.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.RED,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
						// Each portion is wrapped by appendValueClass and endValueClass. Every
						// appendValueClass needs its matching endValueClass before the next
						// portion begins.
						builder401.appendValue(boundData.getVoidPrimaryValue(),null);
						builder401.endValueClass();
					}
					{
						// Add the value portions
						builder401.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.PAST,TemporalValue.NONE));
						builder401.appendValue(boundData.getPastPrimaryValue(),null);
						builder401.endValueClass();
					}
					{
						// Add the value portions
						builder401.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
						builder401.appendValue(boundData.getPrimaryValue(),null);
						builder401.endValueClass();
					}
					cell401.setContent(builder401.getSpannableText());
					cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder701 = new N4TemplatePortionBuilder(boundData);
					builder701.appendValue(boundData.getSecondaryInfo(),null);
					cell701.setContent(builder701.getSpannableText());
					cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder801 = new N4TemplatePortionBuilder(boundData);
					builder801.appendValue(boundData.getSecondaryValue(),null);
					cell801.setContent(builder801.getSpannableText());
					cell1001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1001.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1001 = new N4TemplatePortionBuilder(boundData);
					builder1001.appendValue(boundData.getSecondaryInfo2(),null);
					cell1001.setContent(builder1001.getSpannableText());
					cell1101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1101 = new N4TemplatePortionBuilder(boundData);
					builder1101.appendValue(boundData.getSecondaryValue2(),null);
					cell1101.setContent(builder1101.getSpannableText());
					cell1301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1301 = new N4TemplatePortionBuilder(boundData);
					builder1301.appendValue(boundData.getSecondaryInfo3(),null);
					cell1301.setContent(builder1301.getSpannableText());
					cell1401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1401 = new N4TemplatePortionBuilder(boundData);
					builder1401.appendValue(boundData.getSecondaryValue3(),null);
					cell1401.setContent(builder1401.getSpannableText());
					// Unlike the other text cells, this one and the context cell pass null rather
					// than NONE as the second choice to chooseValue.
					cell1601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell1601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1601 = new N4TemplatePortionBuilder(boundData);
					// The icon is appended before the text, so when the check passes it renders
					// ahead of the additional info in the same cell.
					if(N4TemplateBuilderBase.whenSetOrNot(boundData,"additionalInfoIcon",null))
					{
						builder1601.appendIconWithSelector("additionalInfoIcon",false);
					}
					builder1601.appendValue(boundData.getAdditionalInfo(),null);
					cell1601.setContent(builder1601.getSpannableText());
					cell1701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1701 = new N4TemplatePortionBuilder(boundData);
					builder1701.appendValue(boundData.getDerivedValue(),null);
					cell1701.setContent(builder1701.getSpannableText());
					cell1901.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell1901.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1901 = new N4TemplatePortionBuilder(boundData);
					builder1901.appendValue(boundData.getContext(),null);
					cell1901.setContent(builder1901.getSpannableText());
				}
			}
		};
	}
}
