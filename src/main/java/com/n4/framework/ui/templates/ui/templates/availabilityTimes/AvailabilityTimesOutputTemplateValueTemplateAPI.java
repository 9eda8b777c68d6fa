/*
 * Builds and refreshes the table for an AvailabilityTimesOutputTemplateValue answering the
 * OUTPUT_ANCHOR query. getTemplateIDFor hands back a fill function. Calling that function builds
 * seventeen rows of cells on the supplied N4TemplateRowAPI once and returns a
 * TemplateUpdateProvider. The provider's updateTemplate rewrites the content of those same cell
 * objects from whatever value object it is given, because setup and provider share the cells as
 * captured final locals. Rows 1 to 14 show regularHours entries 0 to 6, two rows each; row 15 is a
 * divider; rows 16 and 17 show the special-hours and block-out-times values.
 */
package com.n4.framework.ui.templates.ui.templates.availabilityTimes;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.availabilityTimes.AvailabilityTimesOutputTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds no fields. Every view and cell lives in locals of the static fill method, so each
 * invocation of the returned fill function builds its own independent set of rows and cells and
 * its own provider.
 */
public class AvailabilityTimesOutputTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Chooses the fill function for a query. The decision rests only on queryName and aTypeId. A
	 * non-null result is a lambda, so nothing is built until the caller invokes it with a row API,
	 * object, template value, box and style.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object aObject,
			int aId, String queryName, int aNumItems, String aTypeId) {
		// The literal is the receiver of equals, so a null queryName fails the test and falls
		// through to the null return instead of throwing.
		if ("OUTPUT_ANCHOR".equals(queryName)) {
			// A null type id counts as a match. Any other id must equal the full qualified string
			// exactly, because String.equals is case-sensitive and does no prefix matching. For
			// example, the same string without its trailing AvailabilityTimesOutput segment leads
			// to the null return.
			if (aTypeId == null
					|| aTypeId.equals("n4.ui.templates.availabilityTimes.AvailabilityTimesOutputTemplateValue.AvailabilityTimesOutput")) {
				// The lambda forwards its five arguments unchanged and in order to the static fill
				// method. The cast of the object and all view building therefore happen when the
				// lambda is invoked, not when getTemplateIDFor returns.
				return (templateRowAPI, object, templateValue, box, style) -> fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue_AvailabilityTimesOutputOUTPUT_ANCHORVariant1(
						templateRowAPI,object,templateValue,box,style);
			}
		}
		// Reached for every query name other than OUTPUT_ANCHOR, and for a non-null type id that
		// differs from the one above. Callers must treat null as this class offering no template
		// for that request.
		return null;
	}
	/**
	 * Works in two phases. Setup creates every row and cell once and adds the rows to
	 * templateRowAPI in display order. The returned provider then fills those same cells whenever
	 * updateTemplate is called. The object passed here must be an
	 * AvailabilityTimesOutputTemplateValue or null, or the cast below throws. The setup phase
	 * reads only templateRowAPI and object; templateValue, box and style do not change what is
	 * built.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue_AvailabilityTimesOutputOUTPUT_ANCHORVariant1(
			N4TemplateRowAPI templateRowAPI, Object object, Object templateValue, N4TemplateBoxType box ,N4BasicTemplateStyleSetType style
			) {
		//------------- VIEW SETUP CODE BEGIN ---------------
		
		final N4TemplateTextCellView cell101;
		// cell101 above and the variables below are final and declared without initializers so the
		// anonymous provider can capture them. Java then requires each to be assigned exactly once
		// before the provider is created, which the setup blocks do. Names read cell, then row,
		// then column: cell1203 is row 12, column 3, and cell1601 is the only cell of row 16.
		final N4TemplateTextCellView cell102;
		final N4TemplateTextCellView cell103;
		final N4TemplateTextCellView cell104;
		final N4TemplateTextCellView cell201;
		final N4TemplateTextCellView cell202;
		final N4TemplateTextCellView cell203;
		// In every even hours row the fourth column is a formatted text cell, not a plain text
		// cell. At update its content is built from a PRIMARY and a SECONDARY segment rather than
		// from one selector, and it receives no setTemporalValue or setStatusLevel call. cell404
		// through cell1404 follow the same pattern.
		final N4TemplateFormattedTextCellView cell204;
		final N4TemplateTextCellView cell301;
		final N4TemplateTextCellView cell302;
		final N4TemplateTextCellView cell303;
		final N4TemplateTextCellView cell304;
		final N4TemplateTextCellView cell401;
		final N4TemplateTextCellView cell402;
		final N4TemplateTextCellView cell403;
		final N4TemplateFormattedTextCellView cell404;
		final N4TemplateTextCellView cell501;
		final N4TemplateTextCellView cell502;
		final N4TemplateTextCellView cell503;
		final N4TemplateTextCellView cell504;
		final N4TemplateTextCellView cell601;
		final N4TemplateTextCellView cell602;
		final N4TemplateTextCellView cell603;
		final N4TemplateFormattedTextCellView cell604;
		final N4TemplateTextCellView cell701;
		final N4TemplateTextCellView cell702;
		final N4TemplateTextCellView cell703;
		final N4TemplateTextCellView cell704;
		final N4TemplateTextCellView cell801;
		final N4TemplateTextCellView cell802;
		final N4TemplateTextCellView cell803;
		final N4TemplateFormattedTextCellView cell804;
		final N4TemplateTextCellView cell901;
		final N4TemplateTextCellView cell902;
		final N4TemplateTextCellView cell903;
		final N4TemplateTextCellView cell904;
		final N4TemplateTextCellView cell1001;
		final N4TemplateTextCellView cell1002;
		final N4TemplateTextCellView cell1003;
		final N4TemplateFormattedTextCellView cell1004;
		final N4TemplateTextCellView cell1101;
		final N4TemplateTextCellView cell1102;
		final N4TemplateTextCellView cell1103;
		final N4TemplateTextCellView cell1104;
		final N4TemplateTextCellView cell1201;
		final N4TemplateTextCellView cell1202;
		final N4TemplateTextCellView cell1203;
		final N4TemplateFormattedTextCellView cell1204;
		final N4TemplateTextCellView cell1301;
		final N4TemplateTextCellView cell1302;
		final N4TemplateTextCellView cell1303;
		final N4TemplateTextCellView cell1304;
		final N4TemplateTextCellView cell1401;
		final N4TemplateTextCellView cell1402;
		final N4TemplateTextCellView cell1403;
		final N4TemplateFormattedTextCellView cell1404;
		// Rows 16 and 17 have one captured cell each. Row 15 has none, since the divider built for
		// it is never referenced after setup.
		final N4TemplateTextCellView cell1601;
		final N4TemplateTextCellView cell1701;
		
		// Every view constructor below takes this one context, so all rows and cells of one fill
		// share it.
		Context viewContext = templateRowAPI.getViewContext();
		// AvailabilityTimesOutputTemplateValue is the data hook.
		final AvailabilityTimesOutputTemplateValue value = (AvailabilityTimesOutputTemplateValue)object;		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 1 is the first row of the pair for regularHours[0]: a label column followed by
			// three time columns that receive list[0], list[1] and list[2] at update. Every row
			// built in this method uses RowSpacing M.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// The first column of each hours row is a FIX_SIZE wrapper holding a size L cell
				// with the ADDITIONAL formatting class. Columns 2 to 4 are AUTO_SIZE wrappers with
				// size M cells. Each content view is attached to its wrapper before the wrapper is
				// added to the row.
				N4TemplateCellView viewCell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Every text cell built here gets line spacing 2, LEFT horizontal alignment and
				// TEXT_BASELINE vertical alignment. A new cell meant to match its neighbours needs
				// the same three calls.
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell101.setContentView(cell101);
				// Cells join the row in the order addCell is called. That order fixes the column
				// numbering used in the variable names, so this wrapper is column 1.
				row.addCell(viewCell101);
			}
			{
				// Column 2 receives list[0] of the group at update. It and the next two columns
				// are built identically and differ only in the variable they assign.
				N4TemplateCellView viewCell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell102.setContentView(cell102);
				row.addCell(viewCell102);
			}
			{
				N4TemplateCellView viewCell103 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell103.setLineSpacing(2);
				cell103.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell103.setContentView(cell103);
				row.addCell(viewCell103);
			}
			{
				N4TemplateCellView viewCell104 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell104 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell104.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell104.setLineSpacing(2);
				cell104.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell104.setContentView(cell104);
				row.addCell(viewCell104);
			}
			// Rows appear in the order addRow is called. The update code reaches cells through
			// their variables rather than by position, so moving a row block changes where it sits
			// in the table but not what text it receives.
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 2 completes the pair for regularHours[0]. It holds an empty first column,
			// list[3] and list[4] in columns 2 and 3, and a formatted column 4 that shows list[5]
			// and, when its checks pass, a translated more-times text.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// Built with the same FIX_SIZE, L and ADDITIONAL settings as row 1's label cell,
				// even though it only receives appendNoSpace at update. This keeps both rows of a
				// pair assembled alike, column for column.
				N4TemplateCellView viewCell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell201.setContentView(cell201);
				row.addCell(viewCell201);
			}
			{
				N4TemplateCellView viewCell202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Column 2 of an even row continues the group's list at list[3], where row 1's
				// column 4 stopped at list[2].
				cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell202.setLineSpacing(2);
				cell202.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell202.setContentView(cell202);
				row.addCell(viewCell202);
			}
			{
				N4TemplateCellView viewCell203 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell203 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell203.setLineSpacing(2);
				cell203.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell203.setContentView(cell203);
				row.addCell(viewCell203);
			}
			{
				N4TemplateCellView viewCell204 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The formatted cell's constructor takes no formatting class. PRIMARY and
				// SECONDARY are applied per segment by appendTextClass when the content is built.
				cell204 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
				cell204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell204.setLineSpacing(2);
				cell204.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell204.setContentView(cell204);
				row.addCell(viewCell204);
			}
			// With this row added, regularHours[0] occupies rows 1 and 2. Each later pair repeats
			// the same four-plus-four layout for the next index.
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 3 opens the pair for regularHours[1] and is built exactly like row 1. Cells 301
			// to 304 receive regularHours[1].label and list[0] to list[2].
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell301 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell301.setContentView(cell301);
				row.addCell(viewCell301);
			}
			{
				N4TemplateCellView viewCell302 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell302.setLineSpacing(2);
				cell302.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell302.setContentView(cell302);
				row.addCell(viewCell302);
			}
			{
				N4TemplateCellView viewCell303 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell303 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell303.setLineSpacing(2);
				cell303.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell303.setContentView(cell303);
				row.addCell(viewCell303);
			}
			{
				N4TemplateCellView viewCell304 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell304 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell304.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell304.setLineSpacing(2);
				cell304.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell304.setContentView(cell304);
				row.addCell(viewCell304);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 4 closes the pair for regularHours[1], mirroring row 2. Its formatted cell404
			// carries regularHours[1].list[5] and the more-times text.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell401 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell401.setLineSpacing(2);
				cell401.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell401.setContentView(cell401);
				row.addCell(viewCell401);
			}
			{
				N4TemplateCellView viewCell402 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell402 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell402.setLineSpacing(2);
				cell402.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell402.setContentView(cell402);
				row.addCell(viewCell402);
			}
			{
				N4TemplateCellView viewCell403 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell403 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell403.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell403.setLineSpacing(2);
				cell403.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell403.setContentView(cell403);
				row.addCell(viewCell403);
			}
			{
				N4TemplateCellView viewCell404 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell404 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
				cell404.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell404.setLineSpacing(2);
				cell404.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell404.setContentView(cell404);
				row.addCell(viewCell404);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 5 opens the pair for regularHours[2]. Group index g maps to rows 2g+1 and 2g+2,
			// so g = 2 gives rows 5 and 6.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell501 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell501 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell501.setLineSpacing(2);
				cell501.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell501.setContentView(cell501);
				row.addCell(viewCell501);
			}
			{
				N4TemplateCellView viewCell502 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell502 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell502.setLineSpacing(2);
				cell502.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell502.setContentView(cell502);
				row.addCell(viewCell502);
			}
			{
				N4TemplateCellView viewCell503 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell503 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell503.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell503.setLineSpacing(2);
				cell503.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell503.setContentView(cell503);
				row.addCell(viewCell503);
			}
			{
				N4TemplateCellView viewCell504 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell504 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell504.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell504.setLineSpacing(2);
				cell504.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell504.setContentView(cell504);
				row.addCell(viewCell504);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 6 closes the pair for regularHours[2]. cell601 is blank, cell602 and cell603 get
			// list[3] and list[4], and cell604 is the formatted column.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell601 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell601 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell601.setLineSpacing(2);
				cell601.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell601.setContentView(cell601);
				row.addCell(viewCell601);
			}
			{
				N4TemplateCellView viewCell602 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell602 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell602.setLineSpacing(2);
				cell602.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell602.setContentView(cell602);
				row.addCell(viewCell602);
			}
			{
				N4TemplateCellView viewCell603 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell603 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell603.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell603.setLineSpacing(2);
				cell603.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell603.setContentView(cell603);
				row.addCell(viewCell603);
			}
			{
				N4TemplateCellView viewCell604 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell604 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
				cell604.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell604.setLineSpacing(2);
				cell604.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell604.setContentView(cell604);
				row.addCell(viewCell604);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 7 opens the pair for regularHours[3]: 2 × 3 + 1 = 7. cell701 is the label and
			// cell702 to cell704 hold list[0] to list[2].
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell701 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell701 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell701.setLineSpacing(2);
				cell701.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell701.setContentView(cell701);
				row.addCell(viewCell701);
			}
			{
				N4TemplateCellView viewCell702 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell702 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell702.setLineSpacing(2);
				cell702.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell702.setContentView(cell702);
				row.addCell(viewCell702);
			}
			{
				N4TemplateCellView viewCell703 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell703 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell703.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell703.setLineSpacing(2);
				cell703.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell703.setContentView(cell703);
				row.addCell(viewCell703);
			}
			{
				N4TemplateCellView viewCell704 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell704 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell704.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell704.setLineSpacing(2);
				cell704.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell704.setContentView(cell704);
				row.addCell(viewCell704);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 8 closes the pair for regularHours[3]. As in every even hours row, column 4 is
			// an N4TemplateFormattedTextCellView rather than a plain text cell.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell801 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell801 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell801.setLineSpacing(2);
				cell801.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell801.setContentView(cell801);
				row.addCell(viewCell801);
			}
			{
				N4TemplateCellView viewCell802 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell802 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell802.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell802.setLineSpacing(2);
				cell802.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell802.setContentView(cell802);
				row.addCell(viewCell802);
			}
			{
				N4TemplateCellView viewCell803 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell803 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell803.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell803.setLineSpacing(2);
				cell803.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell803.setContentView(cell803);
				row.addCell(viewCell803);
			}
			{
				N4TemplateCellView viewCell804 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell804 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
				cell804.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell804.setLineSpacing(2);
				cell804.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell804.setContentView(cell804);
				row.addCell(viewCell804);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 9 opens the pair for regularHours[4], which covers rows 9 and 10 by the 2g+1,
			// 2g+2 rule.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell901 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell901 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell901.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell901.setLineSpacing(2);
				cell901.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell901.setContentView(cell901);
				row.addCell(viewCell901);
			}
			{
				N4TemplateCellView viewCell902 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell902 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell902.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell902.setLineSpacing(2);
				cell902.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell902.setContentView(cell902);
				row.addCell(viewCell902);
			}
			{
				N4TemplateCellView viewCell903 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell903 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell903.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell903.setLineSpacing(2);
				cell903.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell903.setContentView(cell903);
				row.addCell(viewCell903);
			}
			{
				N4TemplateCellView viewCell904 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell904 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell904.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell904.setLineSpacing(2);
				cell904.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell904.setContentView(cell904);
				row.addCell(viewCell904);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 10 closes the pair for regularHours[4]. cell1004 is its formatted column.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell1001 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell1001 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell1001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1001.setLineSpacing(2);
				cell1001.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1001.setContentView(cell1001);
				row.addCell(viewCell1001);
			}
			{
				N4TemplateCellView viewCell1002 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1002 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1002.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1002.setLineSpacing(2);
				cell1002.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1002.setContentView(cell1002);
				row.addCell(viewCell1002);
			}
			{
				N4TemplateCellView viewCell1003 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1003 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1003.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1003.setLineSpacing(2);
				cell1003.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1003.setContentView(cell1003);
				row.addCell(viewCell1003);
			}
			{
				N4TemplateCellView viewCell1004 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1004 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
				cell1004.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1004.setLineSpacing(2);
				cell1004.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1004.setContentView(cell1004);
				row.addCell(viewCell1004);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 11 opens the pair for regularHours[5]: 2 × 5 + 1 = 11. cell1101 holds the label
			// and cell1102 to cell1104 hold list[0] to list[2].
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell1101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell1101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell1101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1101.setLineSpacing(2);
				cell1101.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1101.setContentView(cell1101);
				row.addCell(viewCell1101);
			}
			{
				N4TemplateCellView viewCell1102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1102.setLineSpacing(2);
				cell1102.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1102.setContentView(cell1102);
				row.addCell(viewCell1102);
			}
			{
				N4TemplateCellView viewCell1103 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1103.setLineSpacing(2);
				cell1103.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1103.setContentView(cell1103);
				row.addCell(viewCell1103);
			}
			{
				N4TemplateCellView viewCell1104 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1104 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1104.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1104.setLineSpacing(2);
				cell1104.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1104.setContentView(cell1104);
				row.addCell(viewCell1104);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 12 closes the pair for regularHours[5], with cell1204 as the formatted column.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell1201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell1201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell1201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1201.setLineSpacing(2);
				cell1201.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1201.setContentView(cell1201);
				row.addCell(viewCell1201);
			}
			{
				N4TemplateCellView viewCell1202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1202.setLineSpacing(2);
				cell1202.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1202.setContentView(cell1202);
				row.addCell(viewCell1202);
			}
			{
				N4TemplateCellView viewCell1203 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1203 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1203.setLineSpacing(2);
				cell1203.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1203.setContentView(cell1203);
				row.addCell(viewCell1203);
			}
			{
				N4TemplateCellView viewCell1204 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1204 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
				cell1204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1204.setLineSpacing(2);
				cell1204.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1204.setContentView(cell1204);
				row.addCell(viewCell1204);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 13 opens the last pair, for regularHours[6]. No row or selector refers to a
			// higher index, so entries from regularHours[7] onward are not shown by this template.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell1301 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell1301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell1301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1301.setLineSpacing(2);
				cell1301.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1301.setContentView(cell1301);
				row.addCell(viewCell1301);
			}
			{
				N4TemplateCellView viewCell1302 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1302.setLineSpacing(2);
				cell1302.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1302.setContentView(cell1302);
				row.addCell(viewCell1302);
			}
			{
				N4TemplateCellView viewCell1303 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1303 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1303.setLineSpacing(2);
				cell1303.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1303.setContentView(cell1303);
				row.addCell(viewCell1303);
			}
			{
				N4TemplateCellView viewCell1304 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1304 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1304.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1304.setLineSpacing(2);
				cell1304.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1304.setContentView(cell1304);
				row.addCell(viewCell1304);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 14 closes the pair for regularHours[6] and is the last hours row before the
			// divider.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell1401 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell1401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.ADDITIONAL);
				cell1401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1401.setLineSpacing(2);
				cell1401.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1401.setContentView(cell1401);
				row.addCell(viewCell1401);
			}
			{
				N4TemplateCellView viewCell1402 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1402 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1402.setLineSpacing(2);
				cell1402.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1402.setContentView(cell1402);
				row.addCell(viewCell1402);
			}
			{
				N4TemplateCellView viewCell1403 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1403 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell1403.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1403.setLineSpacing(2);
				cell1403.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1403.setContentView(cell1403);
				row.addCell(viewCell1403);
			}
			{
				N4TemplateCellView viewCell1404 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1404 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
				cell1404.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1404.setLineSpacing(2);
				cell1404.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1404.setContentView(cell1404);
				row.addCell(viewCell1404);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 15 holds only a horizontal divider, placed between the fourteen hours rows and
			// the two information rows.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// The divider's wrapper is AUTO_SIZE, unlike the FIX_SIZE first column of the
				// hours rows. No variable keeps a reference to it, so updateTemplate never changes
				// this row.
				N4TemplateCellView viewCell1501 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				{
					N4TemplateHorizontalDividerCellView horizontalDividerCellView = new N4TemplateHorizontalDividerCellView(viewContext,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,  N4TemplateCellBaseContentAPI.CellSize.NONE, false);
					// The divider is aligned vertically to CENTER, whereas every text cell aligns
					// on TEXT_BASELINE.
					horizontalDividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					viewCell1501.setContentView(horizontalDividerCellView);
				}
				row.addCell(viewCell1501);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 16 has a single AUTO_SIZE cell with size M and the SECONDARY class. At update it
			// shows the value's special-hours info.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// Unlike the hours rows, this row has no FIX_SIZE label column; its one cell is
				// AUTO_SIZE.
				N4TemplateCellView viewCell1601 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1601 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell1601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1601.setLineSpacing(2);
				cell1601.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1601.setContentView(cell1601);
				row.addCell(viewCell1601);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
		{
			// Row 17 repeats row 16's shape for the block-out-times info and is the last row
			// added.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView viewCell1701 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell1701 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				cell1701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell1701.setLineSpacing(2);
				cell1701.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
				viewCell1701.setContentView(cell1701);
				row.addCell(viewCell1701);
			}
			templateRowAPI.addRow(row);
		}
		//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
		//------------- VIEW SETUP CODE END ---------------
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Refreshes the cells created during setup. Only the object argument is read;
			// templateValue, box and style do not affect the output. Each cell block creates its
			// own builder, so no text from another cell or from an earlier call carries over, and
			// every captured cell is given new content on every call.
			@Override
			public void updateTemplate(Object object, Object templateValue, N4TemplateBoxType box , N4BasicTemplateStyleSetType style) {
				// This local shadows the setup-time value, so content always comes from the object
				// passed to this call. The cast throws for another type. A null object fails at
				// the latest at the getSpecialHoursInfo call near the end, which dereferences it
				// directly.
				final AvailabilityTimesOutputTemplateValue value = (AvailabilityTimesOutputTemplateValue)object;

				//------------- TEXT CELL FACTORY FILLING CODE BEGIN ---------------
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Plain text cells get a temporal value and a status level before their
					// content. The first column of each hours row passes null as the second
					// argument to chooseValue, while the other plain cells pass NONE. Every call
					// passes NONE as the last argument.
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					// The builder is bound to the current value so that the selector paths below
					// are resolved against it.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						// Column 1 of row 1 shows the label of regularHours[0]. The same path with
						// index g fills cell (2g+1)01; for example, regularHours[4].label fills
						// cell901.
						builder.appendSelector("regularHours[0].label",null);
					}
					cell101.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// The time columns pass NONE rather than null as chooseValue's second
					// argument. The formatted columns pass the same NONE pair to appendTextClass
					// instead.
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						// Columns 2 to 4 of row 1 take list[0], list[1] and list[2] of
						// regularHours[0]. Together with row 2, this puts at most six entries,
						// list[0] to list[5], on screen for each group.
						builder.appendSelector("regularHours[0].list[0]",null);
					}					
					cell102.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[0].list[1]",null);
					}					
					cell103.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell104.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell104.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[0].list[2]",null);
					}					
					cell104.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						// Even rows have no label, so the first column receives appendNoSpace
						// instead of a selector. The cell is still assigned content and its
						// temporal value and status level, like its odd-row counterpart.
						builder.appendNoSpace();
					}
					cell201.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						// Row 2 continues the list where row 1 stopped: list[3] in column 2 and
						// list[4] in column 3. Read left to right, row 1 then row 2 gives the
						// group's entries in index order.
						builder.appendSelector("regularHours[0].list[3]",null);
					}					
					cell202.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[0].list[4]",null);
					}					
					cell203.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- LENGTH FUNCTION FORMATING FOR LIST BEGIN
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Column 4 of row 2 is built from two styled segments in one builder, and
					// setContent is called once with the combined text. No setTemporalValue or
					// setStatusLevel call is made here; the status and temporal values go into
					// appendTextClass instead.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					// The PRIMARY segment is opened unconditionally and closed by endTextClass, so
					// it exists even when the check below fails and it stays empty.
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					// whenSetOrNot receives the group's label path and its list[6] path, and
					// list[5] is appended only when it returns true. list[6] itself is never
					// displayed by this template; it is only passed to checks.
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[0].label","regularHours[0].list[6]")) {
						{
							builder.appendSelector("regularHours[0].list[5]",null);
						}						
					}
					// Every appendTextClass in these formatted blocks is matched by an
					// endTextClass before the next segment opens and before the text is read.
					builder.endTextClass();

					// The SECONDARY segment likewise opens unconditionally and may end up empty.
					builder.appendTextClass(N4TemplateFormattingClass.SECONDARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					// The translated text needs two nested checks to pass. The first is
					// whenSetOrNot on list[6] with no second path; the second is whenSetOrNot on
					// the label. If either returns false, the SECONDARY segment contributes no
					// text.
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[0].list[6]",null)) {
						if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[0].label",null)) {
								// The moreTimesFormat key is translated with one parameter, count.
								// Its value is whatever PathSelector.select returns for
								// regularHours[0].list.length, read from the whole list and not
								// from the number of entries shown in rows 1 and 2.
								builder.appendTranslateWithParams(
									"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.moreTimesFormat",
									N4TemplateBuilderBase.toHashMap("count",PathSelector.select(value,"regularHours[0].list.length")
								));
						}
					}
					builder.endTextClass();
					// getSpannableText is read only after both segments are closed, so the cell
					// receives the PRIMARY text followed by the SECONDARY text.
					cell204.setContent(builder.getSpannableText());
				}
				//--- LENGTH FUNCTION FORMATING FOR LIST END
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Rows 3 and 4 are filled from regularHours[1] in the same order as rows 1 and
					// 2: label, list[0] to list[2], blank, list[3], list[4], then the formatted
					// column.
					cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[1].label",null);
					}					
					cell301.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[1].list[0]",null);
					}					
					cell302.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[1].list[1]",null);
					}					
					cell303.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell304.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell304.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[1].list[2]",null);
					}					
					cell304.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell401 is the blank first column of row 4. Like cell201, it gets
					// appendNoSpace rather than a selector.
					cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendNoSpace();
					}
					cell401.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[1].list[3]",null);
					}					
					cell402.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell403.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[1].list[4]",null);
					}					
					cell403.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- LENGTH FUNCTION FORMATING FOR LIST BEGIN
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Same two-segment construction as cell204, with index 1 throughout. Every
					// path in one formatted block must use the same regularHours index; otherwise
					// the checks, list[5] and the count would come from different groups.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[1].label","regularHours[1].list[6]")) {
						{
							builder.appendSelector("regularHours[1].list[5]",null);
						}						
					}
					builder.endTextClass();

					builder.appendTextClass(N4TemplateFormattingClass.SECONDARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[1].list[6]",null)) {
						if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[1].label",null)) {
								// For this group, count comes from regularHours[1].list.length.
								builder.appendTranslateWithParams(
									"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.moreTimesFormat",
									N4TemplateBuilderBase.toHashMap("count",PathSelector.select(value,"regularHours[1].list.length")
								));
						}
					}
					builder.endTextClass();
					cell404.setContent(builder.getSpannableText());
				}
				//--- LENGTH FUNCTION FORMATING FOR LIST END
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Group 2 fills rows 5 and 6. cell501 gets the label and cell502 to cell504
					// get list[0] to list[2] of regularHours[2].
					cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[2].label",null);
					}					
					cell501.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[2].list[0]",null);
					}					
					cell502.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell503.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell503.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[2].list[1]",null);
					}					
					cell503.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell504.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell504.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[2].list[2]",null);
					}					
					cell504.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell601 is row 6's blank first column, filled with appendNoSpace like every
					// even-row first column.
					cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendNoSpace();
					}
					cell601.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell602.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell602.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[2].list[3]",null);
					}					
					cell602.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell603.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell603.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[2].list[4]",null);
					}					
					cell603.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- LENGTH FUNCTION FORMATING FOR LIST BEGIN
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell604 repeats the formatted construction with regularHours[2] in both
					// checks, in the list[5] selector and in the count path.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[2].label","regularHours[2].list[6]")) {
						{
							builder.appendSelector("regularHours[2].list[5]",null);
						}						
					}
					builder.endTextClass();

					builder.appendTextClass(N4TemplateFormattingClass.SECONDARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[2].list[6]",null)) {
						if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[2].label",null)) {
								builder.appendTranslateWithParams(
									"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.moreTimesFormat",
									N4TemplateBuilderBase.toHashMap("count",PathSelector.select(value,"regularHours[2].list.length")
								));
						}
					}
					builder.endTextClass();
					cell604.setContent(builder.getSpannableText());
				}
				//--- LENGTH FUNCTION FORMATING FOR LIST END
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Group 3 fills rows 7 and 8 from regularHours[3], starting with the label in
					// cell701.
					cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[3].label",null);
					}					
					cell701.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[3].list[0]",null);
					}					
					cell702.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell703.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell703.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[3].list[1]",null);
					}					
					cell703.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell704.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell704.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[3].list[2]",null);
					}					
					cell704.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell801 is row 8's blank first column.
					cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendNoSpace();
					}
					cell801.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell802.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell802.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[3].list[3]",null);
					}					
					cell802.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell803.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell803.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[3].list[4]",null);
					}					
					cell803.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- LENGTH FUNCTION FORMATING FOR LIST BEGIN
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell804 applies the formatted construction to regularHours[3]. If the first
					// check fails and only the nested pair passes, the cell shows the more-times
					// text without list[5].
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[3].label","regularHours[3].list[6]")) {
						{
							builder.appendSelector("regularHours[3].list[5]",null);
						}						
					}
					builder.endTextClass();

					builder.appendTextClass(N4TemplateFormattingClass.SECONDARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[3].list[6]",null)) {
						if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[3].label",null)) {
								builder.appendTranslateWithParams(
									"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.moreTimesFormat",
									N4TemplateBuilderBase.toHashMap("count",PathSelector.select(value,"regularHours[3].list.length")
								));
						}
					}
					builder.endTextClass();
					cell804.setContent(builder.getSpannableText());
				}
				//--- LENGTH FUNCTION FORMATING FOR LIST END
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Group 4 fills rows 9 and 10 from regularHours[4], starting with the label in
					// cell901.
					cell901.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell901.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[4].label",null);
					}					
					cell901.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell902.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell902.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[4].list[0]",null);
					}					
					cell902.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell903.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell903.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[4].list[1]",null);
					}					
					cell903.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell904.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell904.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[4].list[2]",null);
					}					
					cell904.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell1001 is row 10's blank first column.
					cell1001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell1001.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendNoSpace();
					}
					cell1001.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1002.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1002.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[4].list[3]",null);
					}					
					cell1002.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1003.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1003.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[4].list[4]",null);
					}					
					cell1003.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- LENGTH FUNCTION FORMATING FOR LIST BEGIN
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell1004 applies the formatted construction to regularHours[4]. If every
					// check fails, both segments stay empty and the cell is set to the resulting
					// empty text.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[4].label","regularHours[4].list[6]")) {
						{
							builder.appendSelector("regularHours[4].list[5]",null);
						}						
					}
					builder.endTextClass();

					builder.appendTextClass(N4TemplateFormattingClass.SECONDARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[4].list[6]",null)) {
						if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[4].label",null)) {
								builder.appendTranslateWithParams(
									"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.moreTimesFormat",
									N4TemplateBuilderBase.toHashMap("count",PathSelector.select(value,"regularHours[4].list.length")
								));
						}
					}
					builder.endTextClass();
					cell1004.setContent(builder.getSpannableText());
				}
				//--- LENGTH FUNCTION FORMATING FOR LIST END
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Group 5 fills rows 11 and 12 from regularHours[5], starting with the label
					// in cell1101.
					cell1101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell1101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[5].label",null);
					}					
					cell1101.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[5].list[0]",null);
					}					
					cell1102.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[5].list[1]",null);
					}					
					cell1103.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1104.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1104.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[5].list[2]",null);
					}					
					cell1104.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell1201 is row 12's blank first column.
					cell1201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell1201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendNoSpace();
					}
					cell1201.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[5].list[3]",null);
					}					
					cell1202.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[5].list[4]",null);
					}					
					cell1203.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- LENGTH FUNCTION FORMATING FOR LIST BEGIN
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell1204 applies the formatted construction to regularHours[5], with count
					// taken from regularHours[5].list.length.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[5].label","regularHours[5].list[6]")) {
						{
							builder.appendSelector("regularHours[5].list[5]",null);
						}						
					}
					builder.endTextClass();

					builder.appendTextClass(N4TemplateFormattingClass.SECONDARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[5].list[6]",null)) {
						if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[5].label",null)) {
								builder.appendTranslateWithParams(
									"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.moreTimesFormat",
									N4TemplateBuilderBase.toHashMap("count",PathSelector.select(value,"regularHours[5].list.length")
								));
						}
					}
					builder.endTextClass();
					cell1204.setContent(builder.getSpannableText());
				}
				//--- LENGTH FUNCTION FORMATING FOR LIST END
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Group 6, the last, fills rows 13 and 14 from regularHours[6], starting with
					// the label in cell1301.
					cell1301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell1301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[6].label",null);
					}					
					cell1301.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[6].list[0]",null);
					}					
					cell1302.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[6].list[1]",null);
					}					
					cell1303.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1304.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1304.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[6].list[2]",null);
					}					
					cell1304.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell1401 is row 14's blank first column.
					cell1401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
					cell1401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendNoSpace();
					}
					cell1401.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[6].list[3]",null);
					}					
					cell1402.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					cell1403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1403.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendSelector("regularHours[6].list[4]",null);
					}					
					cell1403.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- LENGTH FUNCTION FORMATING FOR LIST BEGIN
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// cell1404 is the last formatted cell and uses regularHours[6] in every path
					// of the block.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[6].label","regularHours[6].list[6]")) {
						{
							builder.appendSelector("regularHours[6].list[5]",null);
						}						
					}
					builder.endTextClass();

					builder.appendTextClass(N4TemplateFormattingClass.SECONDARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[6].list[6]",null)) {
						if(N4TemplateBuilderBase.whenSetOrNot(value,"regularHours[6].label",null)) {
								builder.appendTranslateWithParams(
									"n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesOutputTemplateValue.moreTimesFormat",
									N4TemplateBuilderBase.toHashMap("count",PathSelector.select(value,"regularHours[6].list.length")
								));
						}
					}
					builder.endTextClass();
					cell1404.setContent(builder.getSpannableText());
				}
				//--- LENGTH FUNCTION FORMATING FOR LIST END
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Row 16 is filled through appendValue with the result of getSpecialHoursInfo
					// rather than through a selector path, so it does not read regularHours at
					// all.
					cell1601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						// The getter is called directly on value, which is why a null object
						// cannot reach past this point of the update.
						builder.appendValue(value.getSpecialHoursInfo(),null);
					}					
					cell1601.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//--- 'LETS MAKE ANY SPACE ROW' CODE BEGIN ---
				{
					// Row 17 is filled the same way from getBlockOutTimesInfo and is the last cell
					// written on each update.
					cell1701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
					cell1701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					{
						builder.appendValue(value.getBlockOutTimesInfo(),null);
					}					
					cell1701.setContent(builder.getSpannableText());
				}
				//--- 'LETS MAKE ANY SPACE ROW' CODE END ---
				//------------- TEXT CELL FACTORY FILLING CODE END ---------------
			}
		};
	}
}
