/*
 * Chooses and builds the PLACARD_LIST layout for a ResourceVariantInventoryTemplateValue item, in
 * a three-column form or a two-column form. getTemplateIDFor runs a JTL decision tree over the
 * item to get a control key with one letter per column: d when that column's additional value is
 * defined and s when it is not. It then returns a lambda that calls the private fill method for
 * that key. Each fill method creates two rows of cells on the given N4TemplateRowAPI once and
 * returns a TemplateUpdateProvider, whose updateTemplate writes the name, column titles, size and
 * column values of the item it receives into the captured cells. A d column gets a formatted cell
 * holding the value and, after a line break, the additional value; an s column gets a single plain
 * text cell.
 */
package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.ResourceVariantInventoryTemplateValue;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses N4TemplateAPIBase and overrides only getTemplateIDFor. Every other member is a
 * private static fill method, and the only references to them are inside the lambdas that
 * getTemplateIDFor returns, so code outside this class reaches a layout through the returned
 * callback.
 */
public class ResourceVariantInventoryTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Returns a fill callback for PLACARD_LIST items, or null. It first picks the three-column or
   * the two-column branch from templateVariant and originalItemType. It then evaluates a JTL
   * expression over templateItem to build a control key and maps that key to exactly one fill
   * method. The returned lambda does no work when it is created; rows and cells are built only
   * when it is later invoked with a row API.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object templateItem, int templateItemPriority,
					 String templateVariant, int templateVariantPriority, String originalItemType) {
	// Besides the exact three-column type name, a null originalItemType is accepted here. So with
	// variant PLACARD_LIST a null type always takes this branch and never reaches the two-column
	// branch below. Writing the literal first in "PLACARD_LIST".equals(templateVariant) keeps a
	// null templateVariant from throwing; it just makes the test false.
	if ("PLACARD_LIST".equals(templateVariant) && (
		originalItemType == null || originalItemType.equals("n4.ui.templates.inventory.ResourceVariantInventoryTemplateValue.columns3"))) {
      // The nested IfThenElse nodes test, in order, whether column1AdditionalValue,
      // column2AdditionalValue and column3AdditionalValue are defined on obj. The n-th letter of
      // the key is d when column n is defined and s when it is not. Trace for an item with only
      // the column1 and column3 values: the outer test is true; the column2 test in its
      // then-branch is false; its else-branch tests column3, which is true, giving dsd. Each of
      // the eight combinations appears once as a leaf.
      final String jtl = "{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column1AdditionalValue\"}},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column2AdditionalValue\"}},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column3AdditionalValue\"}},\"ddd\",\"dds\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column3AdditionalValue\"}},\"dsd\",\"dss\"]}]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column2AdditionalValue\"}},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column3AdditionalValue\"}},\"sdd\",\"sds\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column3AdditionalValue\"}},\"ssd\",\"sss\"]}]}]}";
      // The constant text is parsed again on every call. Because the string never changes, the
      // parsed tree is the same each time, and the null check that follows can only fire if the
      // parser rejects this exact string.
      JSONTransformator.JTLElement jtlRoot = JSONTransformator.transformationFromJSON(jtl);
      if (jtlRoot == null) {
        // Throwing here, rather than returning null, keeps a broken expression from being mistaken
        // for the ordinary null result that means no template matches this item.
        throw new IllegalArgumentException("Generated JTL is invalid");
      }
      String controlKey;
      // Every Select path in the expression starts with obj, so the item is put into the data map
      // under exactly that key. The map key and the path prefix have to be changed together.
      Map<String, Object> data = new HashMap<>();
      data.put("obj", templateItem);
      // The item is passed both as the transform input and through data. The cast expects the tree
      // to produce a String; every leaf above is a string literal, so the result is one of the
      // eight three-letter codes tested next.
      controlKey = (String) JSONTransformator.transform(jtlRoot, templateItem, data);
    // sss means no column has an additional value, so every value cell is plain text. The lambda's
    // second parameter is called templateItem1 because Java forbids a lambda parameter from
    // reusing the enclosing method's parameter name templateItem. The lambda forwards its own
    // arguments, not the ones given to getTemplateIDFor.
    if ("sss".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3sssVariant1(templateContext, templateItem1, templateItem2, media, style);
// dss: only column1 carries an additional value, so only the first value cell of the second row
// becomes a formatted two-line cell.
if ("dss".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3dssVariant1(templateContext, templateItem1, templateItem2, media, style);
// sds: only column2 carries an additional value, so the middle value cell is the formatted one and
// the outer two stay plain.
if ("sds".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3sdsVariant1(templateContext, templateItem1, templateItem2, media, style);
// ssd: only column3 carries an additional value, so the last value cell is formatted and the first
// two stay plain.
if ("ssd".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3ssdVariant1(templateContext, templateItem1, templateItem2, media, style);
// dds: columns 1 and 2 carry additional values, so the first two value cells are formatted and the
// third stays plain.
if ("dds".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3ddsVariant1(templateContext, templateItem1, templateItem2, media, style);
// dsd: columns 1 and 3 are formatted, and the middle value cell stays plain.
if ("dsd".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3dsdVariant1(templateContext, templateItem1, templateItem2, media, style);
// sdd: columns 2 and 3 are formatted, and the first value cell stays plain.
if ("sdd".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3sddVariant1(templateContext, templateItem1, templateItem2, media, style);
// ddd: all three value cells are formatted. If the key matched none of these eight tests, control
// leaves this block and goes straight to the final return null; the two-column branch is not
// tried.
if ("ddd".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3dddVariant1(templateContext, templateItem1, templateItem2, media, style);

}
    else if ("PLACARD_LIST".equals(templateVariant) && (
		originalItemType == null || originalItemType.equals("n4.ui.templates.inventory.ResourceVariantInventoryTemplateValue.columns2"))) {
      // Reached only when templateVariant is PLACARD_LIST and originalItemType is exactly the
      // two-column type name, because the branch above already takes a null type. This tree tests
      // only column1AdditionalValue and column2AdditionalValue and yields a two-letter key.
      // Example: column1 undefined and column2 defined takes the outer else-branch, then the
      // then-branch of its column2 test, giving sd.
      final String jtl = "{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column1AdditionalValue\"}},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column2AdditionalValue\"}},\"dd\",\"ds\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##column2AdditionalValue\"}},\"sd\",\"ss\"]}]}";
      // Parsed afresh on each call, like the three-column expression, and checked by the same null
      // guard.
      JSONTransformator.JTLElement jtlRoot = JSONTransformator.transformationFromJSON(jtl);
      if (jtlRoot == null) {
        throw new IllegalArgumentException("Generated JTL is invalid");
      }
      String controlKey;
      // As in the three-column branch, the obj key in data must match the obj prefix of both
      // Select paths.
      Map<String, Object> data = new HashMap<>();
      data.put("obj", templateItem);
      // The key depends on the first two columns only; a column3AdditionalValue on the item has no
      // effect on this branch.
      controlKey = (String) JSONTransformator.transform(jtlRoot, templateItem, data);
    // ss: neither column has an additional value, so both value cells are plain text.
    if ("ss".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2ssVariant1(templateContext, templateItem1, templateItem2, media, style);
// ds: only column1 has an additional value, so the first value cell is formatted and the second
// stays plain.
if ("ds".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2dsVariant1(templateContext, templateItem1, templateItem2, media, style);
// sd: only column2 has an additional value, so the second value cell is formatted.
if ("sd".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2sdVariant1(templateContext, templateItem1, templateItem2, media, style);
// dd: both value cells are formatted. An unmatched key falls through to return null.
if ("dd".equals(controlKey)) return 	(templateContext, templateItem1, templateItem2, media, style) -> 	fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2ddVariant1(templateContext, templateItem1, templateItem2, media, style);

}
    // The result is null in three cases: the variant is not PLACARD_LIST; originalItemType is
    // neither null nor one of the two handled type names; or the control key matched none of the
    // listed codes.
    return null;
  }

  /**
   * Builds the three-column layout for key sss. The first row holds the name cell and three title
   * cells. The second row holds the size cell and three plain value cells. Views are created and
   * wired here only once; the returned provider sets their text. The row API must supply a view
   * context, because every view below is constructed from it.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3sssVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	// This one Context from the row API is shared by all eight cell views and all eight content
	// views made below.
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	// Both rows of every layout in this class use RowSpacing.M.
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// The name cell is the only AUTO_SIZE cell in the first row; the three title cells that follow
	// are FIX_SIZE.
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// content1 shows the item's name, using cell size M and formatting class PRIMARY.
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
// Left alignment and baseline vertical alignment are set on the name cell and also on the size
// cell in the second row; the title cells are centred both ways.
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Each content view is attached to its cell before the cell is added to a row, and every cell in
// this file follows that order.
cellView1.setContentView(content1);
// Cells are added in left-to-right order. The n-th title cell and the n-th value cell added in the
// second row therefore hold the title and value of the same column.
row.addCell(cellView1);
	// content2, content3 and content4 hold the three column titles. They are fixed-size cells with
	// size S and class CONTEXT, centred horizontally and vertically.
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	// The second title cell is built exactly like the first, so the three title columns share one
	// look.
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	// The third title cell completes the first row: one name cell plus three title cells, four
	// cells in all.
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView4.setContentView(content4);
row.addCell(cellView4);
	// The first row is handed to the row API before row2 is built, and row2 is handed over at the
	// end.
	fillTemplateViewAPI.addRow(row);
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// content5 shows the item's size. It is the AUTO_SIZE cell of the second row, like the name
	// cell above it, with size M and class ADDITIONAL.
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	// For key sss every value cell is a plain N4TemplateTextCellView of class SECONDARY, centred
	// both ways, because no column has a second line to show.
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	// The second value cell sits under the second title cell.
	final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content7.setLineSpacing(2);
content7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView7.setContentView(content7);
row2.addCell(cellView7);
	// The third value cell sits under the third title cell, which makes four cells in the second
	// row as well.
	final N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content8.setLineSpacing(2);
content8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView8.setContentView(content8);
row2.addCell(cellView8);
	// From here on the method keeps only the final content view references, and the provider below
	// captures them.
	fillTemplateViewAPI.addRow(row2);
	// The anonymous provider captures content1 to content8. They are declared final so that the
	// inner class may refer to them.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		// updateTemplate refills all eight cells from the item it receives, in creation order. It
		// does not re-run the key expression, so the mix of plain and formatted cells stays as
		// chosen when the layout was built.
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			// This cast uses updateTemplate's own templateItem parameter, which shadows the fill
			// method's parameter, so the cells show the item passed now. Any object that is not a
			// ResourceVariantInventoryTemplateValue throws ClassCastException here, before any
			// cell changes.
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			// For the name cell, the temporal value and the status level each come from
			// chooseValue with null first, NONE second and NONE as the last argument.
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// A new builder, seeded with the typed item, is created for each cell on every call.
			// Its spannable text then replaces the cell's content.
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// The second argument of appendValue is null in every call in this class.
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			// Title cells pass null in both of the first two positions of chooseValue, while the
			// name and value cells pass NONE second. The last argument is NONE everywhere.
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// The title getters run in the order Column1, Column2, Column3, the same order in
			// which the title cells were added to the first row.
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// The second title goes to content3, the middle title cell.
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// The third title goes to content4, the last cell of the first row.
			content4Builder.appendValue(templateItemTyped.getColumn3Title(), null);
			content4.setContent(content4Builder.getSpannableText());
			// The size cell calls chooseValue with the same null, null, NONE arguments as the
			// title cells.
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// getSize fills the left cell of the second row.
			content5Builder.appendValue(templateItemTyped.getSize(), null);
			content5.setContent(content5Builder.getSpannableText());
			// Value cells pass NONE as the second chooseValue argument, like the name cell.
			content6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// getColumn1Value goes into content6, which sits under the Column1 title.
			content6Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content6.setContent(content6Builder.getSpannableText());
			content7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// getColumn2Value goes into content7, under the Column2 title.
			content7Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content7.setContent(content7Builder.getSpannableText());
			content8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// getColumn3Value goes into content8, under the Column3 title.
			content8Builder.appendValue(templateItemTyped.getColumn3Value(), null);
			content8.setContent(content8Builder.getSpannableText());
		}
	};
}

/**
 * Three-column layout for key dss, chosen when only column1AdditionalValue is defined. It matches
 * the sss layout except for content6: the first value cell is a formatted cell showing
 * column1Value and, on a second line, column1AdditionalValue. content7 and content8 stay plain.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3dssVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	// The row API's context again feeds every view constructor in this method.
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	// The first row is identical in every three-column layout: an AUTO_SIZE PRIMARY name cell
   	// followed by three FIX_SIZE CONTEXT title cells.
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView4.setContentView(content4);
row.addCell(cellView4);
	// Only the second row differs between the three-column layouts, so all changes for key dss
	// come after this call.
	fillTemplateViewAPI.addRow(row);
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// The size cell keeps the same AUTO_SIZE, M, ADDITIONAL setup in every layout.
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 is an N4TemplateFormattedTextCellView. Its constructor takes no formatting class,
// because updateTemplate assigns classes span by span.
final N4TemplateFormattedTextCellView content6 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
// The minimum of one line and maximum of two match the content written later: the value on the
// first line and the additional value after the inserted line break.
content6.setMinLines(1);
content6.setMaxLines(2);
content6.setLineSpacing(2);
// Formatted cells use baseline vertical alignment, whereas the plain value cells beside them are
// centred vertically.
content6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content7 stays a plain SECONDARY cell because column2 has no additional value under key dss.
final N4TemplateTextCellView content7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content7.setLineSpacing(2);
content7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView7.setContentView(content7);
row2.addCell(cellView7);
	final N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content8 is plain for the same reason: column3 has no additional value.
final N4TemplateTextCellView content8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content8.setLineSpacing(2);
content8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView8.setContentView(content8);
row2.addCell(cellView8);
	fillTemplateViewAPI.addRow(row2);
	// The provider captures one formatted cell, content6, alongside seven plain text cells.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			// As in every provider here, the cast targets the item given to updateTemplate, not
			// the one the layout was built for.
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getColumn3Title(), null);
			content4.setContent(content4Builder.getSpannableText());
			// The size cell is filled in the same way as in the sss layout.
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendValue(templateItemTyped.getSize(), null);
			content5.setContent(content5Builder.getSpannableText());
			// content6 gets no setTemporalValue or setStatusLevel call. For a formatted cell,
			// those choices are passed into the SECONDARY span below.
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// appendTextClass takes the status level before the temporal value, the reverse of the
			// order in which plain cells call their two setters. The chooseValue arguments are the
			// same null, NONE, NONE in both cases.
			content6Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			// column1Value is written inside the SECONDARY span, the class the plain value cells
			// use, so its first line matches the value cells next to it.
			content6Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			// The SECONDARY span closes before the CONTEXT span opens. Each appendTextClass in
			// this class is followed by exactly one endTextClass.
			content6Builder.endTextClass();
			// The CONTEXT span, the class of the title cells, is opened without status or temporal
			// arguments.
			content6Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			// The line break sits inside the CONTEXT span, just before the additional value, so
			// the additional value starts the cell's second line.
			content6Builder.appendLineBreak();
			// column1AdditionalValue, whose presence put the d first in the key, fills the second
			// line.
			content6Builder.appendValue(templateItemTyped.getColumn1AdditionalValue(), null);
			content6Builder.endTextClass();
			// The finished two-span text becomes content6's content.
			content6.setContent(content6Builder.getSpannableText());
			// content7 is filled as a plain cell with its own temporal and status setters, as in
			// the sss layout.
			content7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content7Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content7.setContent(content7Builder.getSpannableText());
			// content8 follows the same plain-cell pattern for column3.
			content8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content8Builder.appendValue(templateItemTyped.getColumn3Value(), null);
			content8.setContent(content8Builder.getSpannableText());
		}
	};
}

/**
 * Three-column layout for key sds, chosen when only column2AdditionalValue is defined. content7,
 * the middle value cell, is formatted and shows column2Value and then column2AdditionalValue on a
 * second line. content6 and content8 stay plain.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3sdsVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView4.setContentView(content4);
row.addCell(cellView4);
	fillTemplateViewAPI.addRow(row);
	// The second row is where this layout differs from sss: its middle value cell is a formatted
	// cell.
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 stays plain SECONDARY and vertically centred, because column1 has no additional value
// under key sds.
final N4TemplateTextCellView content6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content7 is the formatted cell in this layout. No class is passed to its constructor; its spans
// carry the classes.
final N4TemplateFormattedTextCellView content7 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
// It is set to a minimum of one and a maximum of two lines, enough for the value plus its
// additional value.
content7.setMinLines(1);
content7.setMaxLines(2);
content7.setLineSpacing(2);
// Baseline alignment on the middle cell differs from the CENTER alignment of the plain cells on
// either side.
content7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView7.setContentView(content7);
row2.addCell(cellView7);
	final N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content8 stays plain, because column3 has no additional value here.
final N4TemplateTextCellView content8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content8.setLineSpacing(2);
content8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView8.setContentView(content8);
row2.addCell(cellView8);
	fillTemplateViewAPI.addRow(row2);
	// The captured views are the same eight as in every three-column layout; only content7 has a
	// different type.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getColumn3Title(), null);
			content4.setContent(content4Builder.getSpannableText());
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendValue(templateItemTyped.getSize(), null);
			content5.setContent(content5Builder.getSpannableText());
			// content6 is refreshed as a plain cell, with temporal and status setters called
			// before its text is set.
			content6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content6Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content6.setContent(content6Builder.getSpannableText());
			// content7 is built from two spans instead of setter calls: a SECONDARY span around
			// column2Value, then a CONTEXT span around a line break and column2AdditionalValue.
			final N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// The status level comes before the temporal value here, the order that
			// appendTextClass takes.
			content7Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content7Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			// Closing SECONDARY here keeps the class from running into the second line.
			content7Builder.endTextClass();
			content7Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			// The break opens the second of content7's at most two lines.
			content7Builder.appendLineBreak();
			// column2AdditionalValue is the field whose presence put the d in the middle of the
			// key.
			content7Builder.appendValue(templateItemTyped.getColumn2AdditionalValue(), null);
			content7Builder.endTextClass();
			content7.setContent(content7Builder.getSpannableText());
			// content8 goes back to the plain pattern, with setters and a single appended value.
			content8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content8Builder.appendValue(templateItemTyped.getColumn3Value(), null);
			content8.setContent(content8Builder.getSpannableText());
		}
	};
}

/**
 * Three-column layout for key ssd, chosen when only column3AdditionalValue is defined. The last
 * value cell, content8, is formatted and holds column3Value and, after a line break,
 * column3AdditionalValue. content6 and content7 stay plain.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3ssdVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView4.setContentView(content4);
row.addCell(cellView4);
	fillTemplateViewAPI.addRow(row);
	// The first row is unchanged; the second row makes only its rightmost value cell a formatted
	// cell.
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 stays a plain SECONDARY cell centred both ways, since column1 has no additional value
// under this key.
final N4TemplateTextCellView content6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content7 is plain as well, because column2 has no additional value here either.
final N4TemplateTextCellView content7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content7.setLineSpacing(2);
content7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView7.setContentView(content7);
row2.addCell(cellView7);
	final N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content8 is the formatted cell, with the same one-to-two-line setting as every formatted cell in
// this class.
final N4TemplateFormattedTextCellView content8 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content8.setMinLines(1);
content8.setMaxLines(2);
content8.setLineSpacing(2);
// Baseline alignment is used only for this last value cell in the row.
content8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView8.setContentView(content8);
row2.addCell(cellView8);
	fillTemplateViewAPI.addRow(row2);
	// The provider writes the first seven cells with the plain pattern and builds spans only for
	// content8.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getColumn3Title(), null);
			content4.setContent(content4Builder.getSpannableText());
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendValue(templateItemTyped.getSize(), null);
			content5.setContent(content5Builder.getSpannableText());
			// The first two value cells get plain text and call their own temporal and status
			// setters.
			content6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content6Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content6.setContent(content6Builder.getSpannableText());
			content7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content7Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content7.setContent(content7Builder.getSpannableText());
			// content8 passes its status and temporal choices through the SECONDARY span rather
			// than through setters.
			final N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content8Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			// column3Value sits inside SECONDARY, matching the class of the two plain value cells
			// to its left.
			content8Builder.appendValue(templateItemTyped.getColumn3Value(), null);
			content8Builder.endTextClass();
			// A CONTEXT span then holds both the line break and the additional value.
			content8Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content8Builder.appendLineBreak();
			// column3AdditionalValue is the value whose presence put the d in the last position of
			// the key.
			content8Builder.appendValue(templateItemTyped.getColumn3AdditionalValue(), null);
			content8Builder.endTextClass();
			// The two-span text replaces content8's previous content on every refresh.
			content8.setContent(content8Builder.getSpannableText());
		}
	};
}

/**
 * Three-column layout for key dds, chosen when column1 and column2 have additional values and
 * column3 does not. content6 and content7 are formatted two-line cells; content8 for column3 stays
 * plain.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3ddsVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView4.setContentView(content4);
row.addCell(cellView4);
	fillTemplateViewAPI.addRow(row);
	// Two of the three value cells in the second row are formatted here.
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 is formatted for column1's value and additional value.
final N4TemplateFormattedTextCellView content6 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
// It is set to one or two lines, the second line being for column1AdditionalValue.
content6.setMinLines(1);
content6.setMaxLines(2);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content7 is formatted in the same way for column2, with the same line limits and baseline
// alignment.
final N4TemplateFormattedTextCellView content7 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content7.setMinLines(1);
content7.setMaxLines(2);
content7.setLineSpacing(2);
content7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView7.setContentView(content7);
row2.addCell(cellView7);
	final N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content8 is the one plain SECONDARY value cell in this layout, centred vertically.
final N4TemplateTextCellView content8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content8.setLineSpacing(2);
content8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView8.setContentView(content8);
row2.addCell(cellView8);
	fillTemplateViewAPI.addRow(row2);
	// The provider builds spans for content6 and content7 and uses setters only on the plain
	// cells.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getColumn3Title(), null);
			content4.setContent(content4Builder.getSpannableText());
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendValue(templateItemTyped.getSize(), null);
			content5.setContent(content5Builder.getSpannableText());
			// content6 gets the SECONDARY span with column1Value, then the CONTEXT span with a
			// line break and column1AdditionalValue.
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// Status comes before temporal in appendTextClass, as in every formatted cell here.
			content6Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content6Builder.endTextClass();
			content6Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content6Builder.appendLineBreak();
			// column1AdditionalValue fills content6's second line.
			content6Builder.appendValue(templateItemTyped.getColumn1AdditionalValue(), null);
			content6Builder.endTextClass();
			content6.setContent(content6Builder.getSpannableText());
			// content7 repeats the same span sequence with the column2 getters. Changing the
			// sequence in one cell and not the other would style the two formatted columns
			// differently.
			final N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content7Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content7Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content7Builder.endTextClass();
			content7Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content7Builder.appendLineBreak();
			// column2AdditionalValue goes on content7's second line, after the break inside its
			// CONTEXT span.
			content7Builder.appendValue(templateItemTyped.getColumn2AdditionalValue(), null);
			content7Builder.endTextClass();
			content7.setContent(content7Builder.getSpannableText());
			// content8 is filled as a plain cell for column3, with setters and one appended value.
			content8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content8Builder.appendValue(templateItemTyped.getColumn3Value(), null);
			content8.setContent(content8Builder.getSpannableText());
		}
	};
}

/**
 * Three-column layout for key dsd, chosen when column1 and column3 have additional values but
 * column2 does not. The outer value cells content6 and content8 are formatted; the middle cell
 * content7 stays plain.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3dsdVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView4.setContentView(content4);
row.addCell(cellView4);
	fillTemplateViewAPI.addRow(row);
	// In the second row the formatted and plain value cells alternate: formatted, plain,
	// formatted.
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 is formatted for column1, with one or two lines and baseline alignment.
final N4TemplateFormattedTextCellView content6 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setMinLines(1);
content6.setMaxLines(2);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content7 is plain SECONDARY and vertically centred, because column2 has no additional value
// under this key.
final N4TemplateTextCellView content7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content7.setLineSpacing(2);
content7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView7.setContentView(content7);
row2.addCell(cellView7);
	final N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content8 is formatted for column3 and configured exactly like content6.
final N4TemplateFormattedTextCellView content8 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content8.setMinLines(1);
content8.setMaxLines(2);
content8.setLineSpacing(2);
content8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView8.setContentView(content8);
row2.addCell(cellView8);
	fillTemplateViewAPI.addRow(row2);
	// The provider refills the outer value cells with spans and the middle one with setters.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getColumn3Title(), null);
			content4.setContent(content4Builder.getSpannableText());
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendValue(templateItemTyped.getSize(), null);
			content5.setContent(content5Builder.getSpannableText());
			// content6 is built from a SECONDARY span with column1Value and a CONTEXT span with a
			// break and column1AdditionalValue.
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content6Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content6Builder.endTextClass();
			content6Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content6Builder.appendLineBreak();
			// column1AdditionalValue is the second line of the left value cell.
			content6Builder.appendValue(templateItemTyped.getColumn1AdditionalValue(), null);
			content6Builder.endTextClass();
			content6.setContent(content6Builder.getSpannableText());
			// content7 keeps the plain pattern: temporal and status setters, then column2Value.
			content7.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content7.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content7Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content7.setContent(content7Builder.getSpannableText());
			// content8 repeats the span sequence with the column3 getters.
			final N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content8Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content8Builder.appendValue(templateItemTyped.getColumn3Value(), null);
			content8Builder.endTextClass();
			content8Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content8Builder.appendLineBreak();
			// column3AdditionalValue fills the second line of the right value cell.
			content8Builder.appendValue(templateItemTyped.getColumn3AdditionalValue(), null);
			content8Builder.endTextClass();
			content8.setContent(content8Builder.getSpannableText());
		}
	};
}

/**
 * Three-column layout for key sdd, chosen when column2 and column3 have additional values and
 * column1 does not. content6 is plain, and content7 and content8 are formatted two-line cells.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3sddVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView4.setContentView(content4);
row.addCell(cellView4);
	fillTemplateViewAPI.addRow(row);
	// In the second row the first value cell is plain and the last two are formatted.
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 stays a plain SECONDARY cell, because column1 has no additional value under this key.
final N4TemplateTextCellView content6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content7 is formatted for column2, with one to two lines and baseline alignment.
final N4TemplateFormattedTextCellView content7 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content7.setMinLines(1);
content7.setMaxLines(2);
content7.setLineSpacing(2);
content7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView7.setContentView(content7);
row2.addCell(cellView7);
	final N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content8 is formatted for column3 with the same settings.
final N4TemplateFormattedTextCellView content8 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content8.setMinLines(1);
content8.setMaxLines(2);
content8.setLineSpacing(2);
content8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView8.setContentView(content8);
row2.addCell(cellView8);
	fillTemplateViewAPI.addRow(row2);
	// The provider uses setters for content6 and spans for content7 and content8.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getColumn3Title(), null);
			content4.setContent(content4Builder.getSpannableText());
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendValue(templateItemTyped.getSize(), null);
			content5.setContent(content5Builder.getSpannableText());
			// content6 gets the plain treatment, with setters and column1Value.
			content6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content6Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content6.setContent(content6Builder.getSpannableText());
			// content7 builds the two-span text for column2: SECONDARY value, then CONTEXT break
			// and additional value.
			final N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content7Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content7Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content7Builder.endTextClass();
			content7Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content7Builder.appendLineBreak();
			// column2AdditionalValue becomes content7's second line.
			content7Builder.appendValue(templateItemTyped.getColumn2AdditionalValue(), null);
			content7Builder.endTextClass();
			content7.setContent(content7Builder.getSpannableText());
			// content8 repeats the same span order for column3.
			final N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content8Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content8Builder.appendValue(templateItemTyped.getColumn3Value(), null);
			content8Builder.endTextClass();
			content8Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content8Builder.appendLineBreak();
			// column3AdditionalValue becomes content8's second line.
			content8Builder.appendValue(templateItemTyped.getColumn3AdditionalValue(), null);
			content8Builder.endTextClass();
			content8.setContent(content8Builder.getSpannableText());
		}
	};
}

/**
 * Three-column layout for key ddd, chosen when all three additional values are defined. Every
 * value cell in the second row is formatted. No value cell calls setTemporalValue or
 * setStatusLevel; all of their status and temporal choices go into spans.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns3dddVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView4.setContentView(content4);
row.addCell(cellView4);
	fillTemplateViewAPI.addRow(row);
	// Every value cell in this second row is a formatted cell.
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 is formatted for column1, set to one to two lines and baseline aligned.
final N4TemplateFormattedTextCellView content6 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setMinLines(1);
content6.setMaxLines(2);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content7 is formatted for column2 with identical settings.
final N4TemplateFormattedTextCellView content7 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content7.setMinLines(1);
content7.setMaxLines(2);
content7.setLineSpacing(2);
content7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView7.setContentView(content7);
row2.addCell(cellView7);
	final N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content8 is formatted for column3 with identical settings, so no value cell in this layout is
// vertically centred.
final N4TemplateFormattedTextCellView content8 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content8.setMinLines(1);
content8.setMaxLines(2);
content8.setLineSpacing(2);
content8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView8.setContentView(content8);
row2.addCell(cellView8);
	fillTemplateViewAPI.addRow(row2);
	// The provider sets plain text only for the name, title and size cells; all three value cells
	// are built from spans.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getColumn3Title(), null);
			content4.setContent(content4Builder.getSpannableText());
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendValue(templateItemTyped.getSize(), null);
			content5.setContent(content5Builder.getSpannableText());
			// content6: a SECONDARY span with column1Value, closed before a CONTEXT span holding a
			// line break and column1AdditionalValue.
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content6Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content6Builder.endTextClass();
			content6Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content6Builder.appendLineBreak();
			content6Builder.appendValue(templateItemTyped.getColumn1AdditionalValue(), null);
			content6Builder.endTextClass();
			content6.setContent(content6Builder.getSpannableText());
			// content7 follows the same span sequence with the column2 getters.
			final N4TemplatePortionBuilder content7Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content7Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content7Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content7Builder.endTextClass();
			content7Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content7Builder.appendLineBreak();
			// column2AdditionalValue is content7's second line.
			content7Builder.appendValue(templateItemTyped.getColumn2AdditionalValue(), null);
			content7Builder.endTextClass();
			content7.setContent(content7Builder.getSpannableText());
			// content8 follows the same sequence with the column3 getters, completing the three
			// formatted cells.
			final N4TemplatePortionBuilder content8Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content8Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content8Builder.appendValue(templateItemTyped.getColumn3Value(), null);
			content8Builder.endTextClass();
			content8Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content8Builder.appendLineBreak();
			// column3AdditionalValue is content8's second line.
			content8Builder.appendValue(templateItemTyped.getColumn3AdditionalValue(), null);
			content8Builder.endTextClass();
			content8.setContent(content8Builder.getSpannableText());
		}
	};
}

/**
 * Two-column layout for key ss. The first row holds the name cell and two title cells; the second
 * row holds the size cell and two plain value cells. Cell numbers are lower than in the
 * three-column layouts: content4 is the size cell, and content5 and content6 are the value cells.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2ssVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	// The first row has three cells here: name, Column1 title and Column2 title.
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	// content3 is the last title cell, since this layout has no third column.
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	// The first row is complete with three cells and is handed to the row API.
	fillTemplateViewAPI.addRow(row);
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	// content4 starts the second row as the AUTO_SIZE size cell, with class ADDITIONAL and left
	// alignment.
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView4.setContentView(content4);
row2.addCell(cellView4);
	// content5 is the plain SECONDARY value cell under the Column1 title.
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	// content6 is the plain SECONDARY value cell under the Column2 title.
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	// The second row ends with three cells, like the first.
	fillTemplateViewAPI.addRow(row2);
	// The provider captures six content views instead of eight.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			// The cast uses updateTemplate's own item, as in the three-column providers.
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// The two titles fill content2 and content3 in column order.
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			// In this layout content4 receives getSize, not a title. The cell numbering differs
			// from the three-column methods, so their code cannot be copied here unchanged.
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getSize(), null);
			content4.setContent(content4Builder.getSpannableText());
			// content5 is a plain value cell, so its setters get NONE as the second chooseValue
			// argument.
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// getColumn1Value fills content5.
			content5Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content5.setContent(content5Builder.getSpannableText());
			content6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			// getColumn2Value fills content6. None of the column3 getters are called in the
			// two-column layouts.
			content6Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content6.setContent(content6Builder.getSpannableText());
		}
	};
}

/**
 * Two-column layout for key ds, chosen when only column1AdditionalValue is defined. content5, the
 * column1 value cell, is formatted; content6 stays plain.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2dsVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	fillTemplateViewAPI.addRow(row);
	// The second row of this layout has one formatted value cell followed by one plain value cell.
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView4.setContentView(content4);
row2.addCell(cellView4);
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content5 is the formatted cell, with one to two lines and baseline alignment.
final N4TemplateFormattedTextCellView content5 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content5.setMinLines(1);
content5.setMaxLines(2);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 stays a plain SECONDARY cell centred vertically, because column2 has no additional
// value here.
final N4TemplateTextCellView content6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	fillTemplateViewAPI.addRow(row2);
	// The provider builds spans for content5 and uses setters for every other cell.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getSize(), null);
			// content4 holds the size, as in every two-column layout.
			content4.setContent(content4Builder.getSpannableText());
			// content5 gets a SECONDARY span with column1Value, then a CONTEXT span with a line
			// break and column1AdditionalValue.
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content5Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content5Builder.endTextClass();
			content5Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content5Builder.appendLineBreak();
			// column1AdditionalValue is content5's second line.
			content5Builder.appendValue(templateItemTyped.getColumn1AdditionalValue(), null);
			content5Builder.endTextClass();
			content5.setContent(content5Builder.getSpannableText());
			// content6 is refreshed as a plain cell with column2Value.
			content6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content6Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content6.setContent(content6Builder.getSpannableText());
		}
	};
}

/**
 * Two-column layout for key sd, chosen when only column2AdditionalValue is defined. content5 stays
 * plain, and content6, the column2 value cell, is formatted.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2sdVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	fillTemplateViewAPI.addRow(row);
	// In the second row the plain value cell comes before the formatted one.
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView4.setContentView(content4);
row2.addCell(cellView4);
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content5 is plain SECONDARY, because column1 has no additional value under this key.
final N4TemplateTextCellView content5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.SECONDARY);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 is the formatted cell, with one to two lines and baseline alignment.
final N4TemplateFormattedTextCellView content6 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setMinLines(1);
content6.setMaxLines(2);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	fillTemplateViewAPI.addRow(row2);
	// The provider uses setters for five cells and builds spans only for content6.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getSize(), null);
			content4.setContent(content4Builder.getSpannableText());
			// content5 keeps the plain pattern, with column1Value.
			content5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content5.setContent(content5Builder.getSpannableText());
			// content6 builds the two-span text: SECONDARY around column2Value, then CONTEXT
			// around a break and column2AdditionalValue.
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content6Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content6Builder.endTextClass();
			content6Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content6Builder.appendLineBreak();
			// column2AdditionalValue fills content6's second line.
			content6Builder.appendValue(templateItemTyped.getColumn2AdditionalValue(), null);
			content6Builder.endTextClass();
			content6.setContent(content6Builder.getSpannableText());
		}
	};
}

/**
 * Two-column layout for key dd, chosen when both column1 and column2 have additional values. Both
 * value cells, content5 and content6, are formatted two-line cells.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2PLACARD_LISTn4_ui_templates_inventory_ResourceVariantInventoryTemplateValue_columns2ddVariant1(final N4TemplateRowAPI fillTemplateViewAPI,
	Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
	final Context context = fillTemplateViewAPI.getViewContext();
final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
   	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content1.setLineSpacing(2);
content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView1.setContentView(content1);
row.addCell(cellView1);
	final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content2.setLineSpacing(2);
content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView2.setContentView(content2);
row.addCell(cellView2);
	final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.CONTEXT);
content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content3.setLineSpacing(2);
content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
cellView3.setContentView(content3);
row.addCell(cellView3);
	fillTemplateViewAPI.addRow(row);
	// Both value cells of this second row are formatted.
	final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
content4.setLineSpacing(2);
content4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView4.setContentView(content4);
row2.addCell(cellView4);
	final N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content5 is formatted for column1, with one to two lines and baseline alignment.
final N4TemplateFormattedTextCellView content5 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content5.setMinLines(1);
content5.setMaxLines(2);
content5.setLineSpacing(2);
content5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView5.setContentView(content5);
row2.addCell(cellView5);
	final N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
// content6 is formatted for column2 with identical settings.
final N4TemplateFormattedTextCellView content6 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.S);
content6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
content6.setMinLines(1);
content6.setMaxLines(2);
content6.setLineSpacing(2);
content6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
cellView6.setContentView(content6);
row2.addCell(cellView6);
	fillTemplateViewAPI.addRow(row2);
	// The provider uses setters only for the name, title and size cells.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object templateItem, Object templateItem2, N4TemplateBoxType media, N4BasicTemplateStyleSetType style) {
			final ResourceVariantInventoryTemplateValue templateItemTyped = (ResourceVariantInventoryTemplateValue) templateItem;
			content1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content1Builder.appendValue(templateItemTyped.getName(), null);
			content1.setContent(content1Builder.getSpannableText());
			content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content2Builder.appendValue(templateItemTyped.getColumn1Title(), null);
			content2.setContent(content2Builder.getSpannableText());
			content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content3Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content3Builder.appendValue(templateItemTyped.getColumn2Title(), null);
			content3.setContent(content3Builder.getSpannableText());
			content4.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
			content4.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder content4Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content4Builder.appendValue(templateItemTyped.getSize(), null);
			content4.setContent(content4Builder.getSpannableText());
			// content5 gets a SECONDARY span with column1Value, then a CONTEXT span with a line
			// break and column1AdditionalValue.
			final N4TemplatePortionBuilder content5Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content5Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content5Builder.appendValue(templateItemTyped.getColumn1Value(), null);
			content5Builder.endTextClass();
			content5Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content5Builder.appendLineBreak();
			// column1AdditionalValue fills content5's second line.
			content5Builder.appendValue(templateItemTyped.getColumn1AdditionalValue(), null);
			content5Builder.endTextClass();
			content5.setContent(content5Builder.getSpannableText());
			// content6 repeats that span sequence with the column2 getters.
			final N4TemplatePortionBuilder content6Builder = new N4TemplatePortionBuilder(templateItemTyped);
			content6Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			content6Builder.appendValue(templateItemTyped.getColumn2Value(), null);
			content6Builder.endTextClass();
			content6Builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
			content6Builder.appendLineBreak();
			// column2AdditionalValue fills content6's second line.
			content6Builder.appendValue(templateItemTyped.getColumn2AdditionalValue(), null);
			content6Builder.endTextClass();
			// The last write of this provider; every captured cell now shows the current item.
			content6.setContent(content6Builder.getSpannableText());
		}
	};
}

}
