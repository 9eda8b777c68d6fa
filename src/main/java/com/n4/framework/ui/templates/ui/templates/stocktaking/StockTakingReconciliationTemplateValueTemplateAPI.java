/*
 * Builds the placard views for a stock-taking reconciliation value, as a list entry and as a
 * header. getTemplateIDFor matches the template ID and class name, evaluates a JTL condition
 * against the object and, when it yields "Generic", returns a lambda that calls one of the two
 * fill methods. Each fill method lays out three rows of cells on the row API once. It then returns
 * an update provider that keeps those cells and rewrites their content from each new value passed
 * to updateTemplate. The header layout repeats the list layout and adds a badge cell on the right
 * of rows two and three.
 */
package com.n4.framework.ui.templates.ui.templates.stocktaking;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingReconciliationTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Template API for StockTakingReconciliationTemplateValue: it picks and fills the "PLACARD_LIST"
 * and "PLACARD_HEADER" layouts and returns null for any other template ID.
 */
public class StockTakingReconciliationTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a fill callback for the requested template ID, or null; typeID and
	 * elementWidthPixels are not read. Only the template ID, the class name and the JTL result
	 * decide which layout is used.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int typeID, String templateID, int elementWidthPixels, String className) {
		// A null className matches the list branch, so callers that do not name a class still get
		// the list layout for "PLACARD_LIST".
		if ("PLACARD_LIST".equals(templateID) && (className == null || className.equals("n4.ui.templates.stocktaking.StockTakingReconciliationTemplateValue.StockTakingReconciliation"))) {
			// The JTL is parsed again on each call; its expression holds only string literals
			// around "Generic". A null parse result is reported as an IllegalArgumentException
			// instead of failing later in transform.
			JSONTransformator.JTLElement condition = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
			if (condition == null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// The object is also put in the transform context under "obj", next to being passed
			// directly as the source.
			Map<String, Object> templatematchingContext = new HashMap<String, Object>();
			templatematchingContext.put("obj", obj);
			Object templateMatchingValueObject = JSONTransformator.transform(condition, obj, templatematchingContext);
			// A non-String result from the transform makes this cast throw a ClassCastException; a
			// null result passes the cast and then fails the "Generic" check, so the method
			// returns null.
			String templateMatchingValue = (String) templateMatchingValueObject;
			if("Generic".equals(templateMatchingValue)) {
				// The returned lambda defers the build until the caller supplies the row API and
				// value; the fill method runs on each call of the lambda, not here.
				return (api, value, identity, ribbonSize, presenterStyle)->{
					return fillPlacardListView(api, value, identity, ribbonSize, presenterStyle);
				};
			}
		}
		else if ("PLACARD_HEADER".equals(templateID) && (className == null || className.equals("n4.ui.templates.stocktaking.StockTakingReconciliationTemplateValue.StockTakingReconciliationHeader"))) {
			// The header branch repeats the list branch's checks, but the class name must end in
			// StockTakingReconciliationHeader and the match leads to fillPlacardHeaderView.
			JSONTransformator.JTLElement condition = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
			if (condition == null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> templatematchingContext = new HashMap<String, Object>();
			templatematchingContext.put("obj", obj);
			Object templateMatchingValueObject = JSONTransformator.transform(condition, obj, templatematchingContext);
			String templateMatchingValue = (String) templateMatchingValueObject;
			if("Generic".equals(templateMatchingValue)) {
				return (api, value, identity, ribbonSize, presenterStyle)->{
					return fillPlacardHeaderView(api, value, identity, ribbonSize, presenterStyle);
				};
			}
		}
		// Reached for an unknown template ID, a class name that does not match, or a JTL result
		// other than "Generic"; callers get no filler in those cases.
		return null;
	}

	/**
	 * Builds the list placard on templateRowAPI: three rows, with the image on the left spanning
	 * all three. It returns an update provider that fills the text cells, the value cell and the
	 * image on every update. The value cast fails with a ClassCastException for any other type.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillPlacardListView(final N4TemplateRowAPI templateRowAPI, final Object templateValue, final Object identityImage, final N4TemplateBoxType ribbonSize, final N4BasicTemplateStyleSetType presenterStyle) {
		Context $context = templateRowAPI.getViewContext();
		final StockTakingReconciliationTemplateValue $value = (StockTakingReconciliationTemplateValue) templateValue;
		// Row one: a fixed-size image cell, an auto-size primary text cell and a content-size
		// value cell aligned right. Cells are added in column order.
		final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView1111 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell1111 = new N4TemplateImageCellView($context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
		cell1111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell1111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView1111.setContentView(cell1111);
		// The image spans three rows, so rows two and three start with a null cell that holds its
		// column and keeps their text in line with the title.
		cellView1111.setRowSpan(3);
		row101.addCell(cellView1111);
		final N4TemplateCellView cellView1121 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1121 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell1121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1121.setLineSpacing(2);
		cell1121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1121.setContentView(cell1121);
		row101.addCell(cellView1121);
		// CONTENT_SIZE sizes the value cell to its text, and the AUTO_SIZE title cell next to it
		// takes the rest of the row width.
		final N4TemplateCellView cellView1131 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell1131 = new N4TemplateValueCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell1131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1131.setContentView(cell1131);
		row101.addCell(cellView1131);
		templateRowAPI.addRow(row101);
		// Row two carries the secondary text, which the update provider fills with the storage
		// location names.
		final N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row201.addCell(null);
		final N4TemplateCellView cellView2121 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell2121 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell2121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2121.setLineSpacing(2);
		cell2121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2121.setContentView(cell2121);
		row201.addCell(cellView2121);
		templateRowAPI.addRow(row201);
		// Row three carries the additional-style text, which shows the responsible staff line when
		// that property is set.
		final N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row301.addCell(null);
		final N4TemplateCellView cellView3121 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell3121 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell3121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3121.setLineSpacing(2);
		cell3121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3121.setContentView(cell3121);
		row301.addCell(cellView3121);
		templateRowAPI.addRow(row301);
		// The provider captures the final cell references, so each later updateTemplate call
		// rewrites these same views and never rebuilds the layout. Every call builds its text from
		// new N4TemplatePortionBuilder instances, so no text from an earlier value is kept.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(Object templateValue, Object identityImage, N4TemplateBoxType ribbonSize, N4BasicTemplateStyleSetType presenterStyle) {
				final StockTakingReconciliationTemplateValue $value = (StockTakingReconciliationTemplateValue) templateValue;
				// The identity image comes from the update call, not from the value; "StockTaking"
				// is passed alongside it, as in the image cell's constructor.
				cell1111.setIdentityImage(null, identityImage, "StockTaking");
				// Every chooseValue call in this provider passes null as its first argument; only
				// the second and third arguments differ between cells.
				cell1121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder2101 = new N4TemplatePortionBuilder($value);
				// The two guards pass "stockTakingDescription" in opposite argument positions of
				// whenSetOrNot. The first branch shows the description, then a deemphasised dot
				// separator and the ID; the second appends the ID alone.
				if (N4TemplateBuilderBase.whenSetOrNot($value, "stockTakingDescription", null)) {
					portionBuilder2101.appendValue($value.getStockTakingDescription(), null);
					portionBuilder2101.appendDeemphasis();
					portionBuilder2101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder2101.appendValue($value.getStockTakingID(), null);
					portionBuilder2101.endDeemphasis();
				}
				// With a description "Main hall" and ID "ST-7", the first branch gives "Main hall
				// · ST-7" with the separator and ID deemphasised; the second branch gives just
				// "ST-7".
				if (N4TemplateBuilderBase.whenSetOrNot($value, null,  "stockTakingDescription")) {
					portionBuilder2101.appendValue($value.getStockTakingID(), null);
				}
				cell1121.setContent(portionBuilder2101.getSpannableText());
				cell1131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// This is the only cell here whose chooseValue call has StatusLevel.RED as its
				// second argument; the other cells pass NONE there.
				cell1131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder2105 = new N4TemplatePortionBuilder($value);
				// The value cell shows a translated "unreconciled" label, closed by endLabel
				// before the count, then the unreconciled count. The label and the number
				// therefore get separate formatting in one spannable text.
				portionBuilder2105.appendLabel();
				portionBuilder2105.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingReconciliationTemplateValue.valueLabels.unreconciled");
				portionBuilder2105.endLabel();
				portionBuilder2105.appendValue($value.getCountUnreconciled(), null);
				cell1131.setContent(portionBuilder2105.getSpannableText());
				cell2121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder2109 = new N4TemplatePortionBuilder($value);
				// The storage location names are appended unconditionally, with no set-or-not
				// guard, unlike the title and staff lines.
				portionBuilder2109.appendValue($value.getStorageLocationNames(), null);
				cell2121.setContent(portionBuilder2109.getSpannableText());
				// Unlike the other cells, both earlier chooseValue arguments are null here, so
				// only the third argument is non-null.
				cell3121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell3121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder2113 = new N4TemplatePortionBuilder($value);
				// The staff line is a translated format string with a "name" parameter read by
				// path from the value. When the guard fails, the builder stays empty and an empty
				// text is set, which clears the line from an earlier update.
				if (N4TemplateBuilderBase.whenSetOrNot($value, "responsibleStaffName", null)) {
					portionBuilder2113.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingReconciliationTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select($value, "responsibleStaffName")));
				}
				cell3121.setContent(portionBuilder2113.getSpannableText());
			}
		};
	}

	/**
	 * Builds the header placard, with the same three rows and the same update rules as
	 * fillPlacardListView. It adds a badge cell on the right that spans rows two and three, and
	 * row two's text lane is positioned at the top.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillPlacardHeaderView(final N4TemplateRowAPI templateRowAPI, final Object templateValue, final Object identityImage, final N4TemplateBoxType ribbonSize, final N4BasicTemplateStyleSetType presenterStyle) {
		Context $context = templateRowAPI.getViewContext();
		final StockTakingReconciliationTemplateValue $value = (StockTakingReconciliationTemplateValue) templateValue;
		final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView1111 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cell1111 = new N4TemplateImageCellView($context, N4TemplateCellGraphicAPI.CellSize.M, null, "StockTaking");
		cell1111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell1111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView1111.setContentView(cell1111);
		cellView1111.setRowSpan(3);
		row101.addCell(cellView1111);
		final N4TemplateCellView cellView1121 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1121 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell1121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1121.setLineSpacing(2);
		cell1121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1121.setContentView(cell1121);
		row101.addCell(cellView1121);
		final N4TemplateCellView cellView1131 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell1131 = new N4TemplateValueCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell1131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1131.setContentView(cell1131);
		row101.addCell(cellView1131);
		templateRowAPI.addRow(row101);
		final N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Only the header's second row sets a text lane position; the list layout leaves it unset.
		row201.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);
		row201.addCell(null);
		final N4TemplateCellView cellView2121 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell2121 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell2121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2121.setLineSpacing(2);
		cell2121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2121.setContentView(cell2121);
		row201.addCell(cellView2121);
		final N4TemplateCellView cellView2131 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The badge cell is sized by a maximum cell size instead of a fixed size, and it is
		// top-aligned like the image cell.
		final N4TemplateBadgeCellView cell2131 = new N4TemplateBadgeCellView($context);
		cell2131.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		cell2131.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cellView2131.setContentView(cell2131);
		// Spanning two rows means row three needs a trailing null cell in the badge's column, as
		// it needs a leading one for the image.
		cellView2131.setRowSpan(2);
		row201.addCell(cellView2131);
		templateRowAPI.addRow(row201);
		final N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row301.addCell(null);
		final N4TemplateCellView cellView3121 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell3121 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell3121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3121.setLineSpacing(2);
		cell3121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3121.setContentView(cell3121);
		row301.addCell(cellView3121);
		// This trailing null holds the badge's column in row three, so the staff text stays in the
		// middle column.
		row301.addCell(null);
		templateRowAPI.addRow(row301);
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(Object templateValue, Object identityImage, N4TemplateBoxType ribbonSize, N4BasicTemplateStyleSetType presenterStyle) {
				final StockTakingReconciliationTemplateValue $value = (StockTakingReconciliationTemplateValue) templateValue;
				cell1111.setIdentityImage(null, identityImage, "StockTaking");
				cell1121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder2101 = new N4TemplatePortionBuilder($value);
				if (N4TemplateBuilderBase.whenSetOrNot($value, "stockTakingDescription", null)) {
					portionBuilder2101.appendValue($value.getStockTakingDescription(), null);
					portionBuilder2101.appendDeemphasis();
					portionBuilder2101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder2101.appendValue($value.getStockTakingID(), null);
					portionBuilder2101.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot($value, null,  "stockTakingDescription")) {
					portionBuilder2101.appendValue($value.getStockTakingID(), null);
				}
				cell1121.setContent(portionBuilder2101.getSpannableText());
				cell1131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder2105 = new N4TemplatePortionBuilder($value);
				portionBuilder2105.appendLabel();
				portionBuilder2105.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingReconciliationTemplateValue.valueLabels.unreconciled");
				portionBuilder2105.endLabel();
				portionBuilder2105.appendValue($value.getCountUnreconciled(), null);
				cell1131.setContent(portionBuilder2105.getSpannableText());
				cell2121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder2109 = new N4TemplatePortionBuilder($value);
				portionBuilder2109.appendValue($value.getStorageLocationNames(), null);
				cell2121.setContent(portionBuilder2109.getSpannableText());
				// The badge always shows the same translated "in reconciliation" text and does not
				// read the value.
				cell2131.setText(null,I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingReconciliationTemplateValue.badgeLabels.inReconciliation"), null);
				cell2131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2131.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Display mode goes through chooseValue like the status fields, with DEEMPHASISED
				// as the second argument and NORMAL as the third.
				cell2131.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));
				cell3121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell3121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder2113 = new N4TemplatePortionBuilder($value);
				// The same guarded staff line as in the list provider; it is set after the badge,
				// but each cell is set on its own, so the order between cells does not matter.
				if (N4TemplateBuilderBase.whenSetOrNot($value, "responsibleStaffName", null)) {
					portionBuilder2113.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingReconciliationTemplateValue.responsibleStaff.format", N4TemplateBuilderBase.toHashMap("name", PathSelector.select($value, "responsibleStaffName")));
				}
				cell3121.setContent(portionBuilder2113.getSpannableText());
			}
		};
	}

}
