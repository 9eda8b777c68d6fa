package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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

/**
 * Builds a two-line template row: a square identity image on the left spanning both lines, a text
 * column in the middle and a value column on the right. The three builder methods below produce
 * the same layout and the same data binding; only their names differ.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {
/**
 * Builds the cell views once and returns an updater that fills them. Rebinding a row to new data
 * goes through the updater, so the layout is not rebuilt. dataObject must be a
 * DoubleLineTemplateValueWithIdentityImageAndValueColumn, or the cast throws ClassCastException.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(
		N4TemplateRowAPI rowAPI, Object dataObject, Object identityObject,
		N4TemplateBoxType styleType,
		N4BasicTemplateStyleSetType templateStyle) {
	Context context = rowAPI.getViewContext();
	final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
// Cell names follow row then column: cell101 is row 1, column 1, and cell203 is row 2, column 3.
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
N4TemplateCellView cellView101 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
// The cells are final because the anonymous updater below captures them and writes content into
// them on every update.
final N4TemplateImageCellView cell101 = new  N4TemplateImageCellView( context,N4TemplateCellGraphicAPI.CellSize.M, 	
null,	 null);

// A square aspect ratio keeps the identity image from stretching when the two lines it spans grow
// taller.
cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER  );
cellView101.setContentView(cell101);
// The image spans both rows. That is why row 2 reserves its first slot with a null cell instead of
// adding a second image.
cellView101.setRowSpan(2);
row1.addCell(cellView101);

N4TemplateCellView cellView102 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell102 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.PRIMARY);

cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell102.setLineSpacing(2);
// The text and value cells in a row use TEXT_BASELINE so their lines share a baseline even though
// they use different cell types. The image is centred instead.
cell102.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView102.setContentView(cell102);
row1.addCell(cellView102);

// Value cells use CONTENT_SIZE and text cells use AUTO_SIZE, so the value column fits its content
// and the text column fills the remaining width.
N4TemplateCellView cellView103 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell103 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.PRIMARY);

cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
// A value cell starts at size M and may grow up to L, so a long value can widen before the text
// column gives up space.
cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell103.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView103.setContentView(cell103);
row1.addCell(cellView103);

// Rows are added top to bottom, so the order of the addRow calls sets the line order.
rowAPI.addRow(row1);

N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
// This null holds column 1 of row 2, which the row-spanning image from row 1 covers. Without it,
// the secondary text would shift under the image and row 2 would have one column fewer than row 1.
row2.addCell( null);

N4TemplateCellView cellView202 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell202 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.SECONDARY);

cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell202.setLineSpacing(2);
cell202.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView202.setContentView(cell202);
row2.addCell(cellView202);

N4TemplateCellView cellView203 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell203 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.SECONDARY);

cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell203.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView203.setContentView(cell203);
row2.addCell(cellView203);

rowAPI.addRow(row2);

// Every call to the updater reads everything from the dataObject it is given, not from the one
// passed to the builder. A reused row therefore shows the latest data.
return new  N4TemplateProvider.TemplateUpdateProvider(){
@Override
public void updateTemplate( Object dataObject, Object identityObject, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType templateStyle) {
// The same cast rule applies here: a dataObject of any other type throws ClassCastException.
final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
// The icon ID is derived from identityObject and passed with the image, so the image cell can
// resolve the identity's icon.
final String identityStyleName = N4IconHelper.getIconIDForObject(identityObject);
cell101.setImage(column.getIdentityImage(),identityObject,identityStyleName);
// No source object is passed, and both alternatives are NONE, so no temporal marking or status
// level comes from the data in this template.
cell102.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell102.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// Each cell gets its own portion builder over the same column. This keeps one cell's text from
// running into another's.
final N4TemplatePortionBuilder  primaryInfoBuilder = new N4TemplatePortionBuilder(column);
// The null second argument adds no extra formatting to the appended value.
primaryInfoBuilder.appendValue(column.getPrimaryInfo(),null);
cell102.setContent(primaryInfoBuilder.getSpannableText());
cell103.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryValueBuilder = new N4TemplatePortionBuilder(column);
primaryValueBuilder.appendValue(column.getPrimaryValue(),null);
// Setting content last applies it after the temporal value and status level of the same cell have
// been set.
cell103.setContent(primaryValueBuilder.getSpannableText());
cell202.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryInfoBuilder = new N4TemplatePortionBuilder(column);
secondaryInfoBuilder.appendValue(column.getSecondaryInfo(),null);
cell202.setContent(secondaryInfoBuilder.getSpannableText());
cell203.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell203.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryValueBuilder = new N4TemplatePortionBuilder(column);
secondaryValueBuilder.appendValue(column.getSecondaryValue(),null);
cell203.setContent(secondaryValueBuilder.getSpannableText());
}};
}
/**
 * Pixel-grid item variant. Its layout and binding match the notification variant above, so a
 * change to one should normally be made to all three.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(
		N4TemplateRowAPI rowAPI, Object dataObject, Object identityObject,
		N4TemplateBoxType styleType,
		N4BasicTemplateStyleSetType templateStyle) {
	Context context = rowAPI.getViewContext();
	final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
// Row 1 holds the image, which spans both rows, then the primary info and primary value.
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
N4TemplateCellView cellView101 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateImageCellView cell101 = new  N4TemplateImageCellView( context,N4TemplateCellGraphicAPI.CellSize.M, 	
null,	 null);

cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER  );
cellView101.setContentView(cell101);
// The row span of 2 must match the null placeholder added to row 2 below.
cellView101.setRowSpan(2);
row1.addCell(cellView101);

N4TemplateCellView cellView102 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell102 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.PRIMARY);

cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell102.setLineSpacing(2);
cell102.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView102.setContentView(cell102);
row1.addCell(cellView102);

N4TemplateCellView cellView103 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell103 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.PRIMARY);

cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell103.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView103.setContentView(cell103);
row1.addCell(cellView103);

rowAPI.addRow(row1);

N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
// This holds the slot covered by the image from row 1.
row2.addCell( null);

N4TemplateCellView cellView202 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell202 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.SECONDARY);

cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell202.setLineSpacing(2);
cell202.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView202.setContentView(cell202);
row2.addCell(cellView202);

N4TemplateCellView cellView203 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell203 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.SECONDARY);

cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell203.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView203.setContentView(cell203);
row2.addCell(cellView203);

rowAPI.addRow(row2);

// The updater writes every cell on each call, so no content survives from earlier data.
return new  N4TemplateProvider.TemplateUpdateProvider(){
@Override
public void updateTemplate( Object dataObject, Object identityObject, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType templateStyle) {
final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
final String identityStyleName = N4IconHelper.getIconIDForObject(identityObject);
cell101.setImage(column.getIdentityImage(),identityObject,identityStyleName);
cell102.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell102.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryInfoBuilder = new N4TemplatePortionBuilder(column);
primaryInfoBuilder.appendValue(column.getPrimaryInfo(),null);
cell102.setContent(primaryInfoBuilder.getSpannableText());
cell103.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryValueBuilder = new N4TemplatePortionBuilder(column);
primaryValueBuilder.appendValue(column.getPrimaryValue(),null);
cell103.setContent(primaryValueBuilder.getSpannableText());
cell202.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryInfoBuilder = new N4TemplatePortionBuilder(column);
secondaryInfoBuilder.appendValue(column.getSecondaryInfo(),null);
cell202.setContent(secondaryInfoBuilder.getSpannableText());
cell203.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell203.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryValueBuilder = new N4TemplatePortionBuilder(column);
secondaryValueBuilder.appendValue(column.getSecondaryValue(),null);
cell203.setContent(secondaryValueBuilder.getSpannableText());
}};
}
/**
 * Menu-item variant. Its layout and binding match the other two variants.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(
		N4TemplateRowAPI rowAPI, Object dataObject, Object identityObject,
		N4TemplateBoxType styleType,
		N4BasicTemplateStyleSetType templateStyle) {
	Context context = rowAPI.getViewContext();
	final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
N4TemplateCellView cellView101 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateImageCellView cell101 = new  N4TemplateImageCellView( context,N4TemplateCellGraphicAPI.CellSize.M, 	
null,	 null);

cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER  );
cellView101.setContentView(cell101);
// The row span of 2 must match the null placeholder added to row 2 below.
cellView101.setRowSpan(2);
row1.addCell(cellView101);

N4TemplateCellView cellView102 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell102 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.PRIMARY);

cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell102.setLineSpacing(2);
cell102.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView102.setContentView(cell102);
row1.addCell(cellView102);

N4TemplateCellView cellView103 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell103 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.PRIMARY);

cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell103.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView103.setContentView(cell103);
row1.addCell(cellView103);

rowAPI.addRow(row1);

N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
// This holds the slot covered by the image from row 1.
row2.addCell( null);

N4TemplateCellView cellView202 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell202 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.SECONDARY);

cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell202.setLineSpacing(2);
cell202.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView202.setContentView(cell202);
row2.addCell(cellView202);

N4TemplateCellView cellView203 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell203 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.SECONDARY);

cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell203.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView203.setContentView(cell203);
row2.addCell(cellView203);

rowAPI.addRow(row2);

// The updater re-reads the data object on every call and overwrites all five cells.
return new  N4TemplateProvider.TemplateUpdateProvider(){
@Override
public void updateTemplate( Object dataObject, Object identityObject, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType templateStyle) {
final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
final String identityStyleName = N4IconHelper.getIconIDForObject(identityObject);
cell101.setImage(column.getIdentityImage(),identityObject,identityStyleName);
cell102.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell102.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryInfoBuilder = new N4TemplatePortionBuilder(column);
primaryInfoBuilder.appendValue(column.getPrimaryInfo(),null);
cell102.setContent(primaryInfoBuilder.getSpannableText());
cell103.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryValueBuilder = new N4TemplatePortionBuilder(column);
primaryValueBuilder.appendValue(column.getPrimaryValue(),null);
cell103.setContent(primaryValueBuilder.getSpannableText());
cell202.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryInfoBuilder = new N4TemplatePortionBuilder(column);
secondaryInfoBuilder.appendValue(column.getSecondaryInfo(),null);
cell202.setContent(secondaryInfoBuilder.getSpannableText());
cell203.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell203.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryValueBuilder = new N4TemplatePortionBuilder(column);
secondaryValueBuilder.appendValue(column.getSecondaryValue(),null);
cell203.setContent(secondaryValueBuilder.getSpannableText());
}};
}
}
