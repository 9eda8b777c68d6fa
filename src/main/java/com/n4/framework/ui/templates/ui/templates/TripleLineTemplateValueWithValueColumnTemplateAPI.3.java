package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * 
 * Template API for TripleLineTemplateValueWithValueColumn
 * 
 */

@SuppressWarnings({ "unchecked","deprecation","unused" })
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends
		N4TemplateAPIBase {
	
	// Builds the placard footer layout of three rows. The first two rows each pair a left text
	// cell with a right-aligned value cell, and the third row holds one text cell. The layout is
	// built here once, but no item text reaches the cells until the returned updater runs, because
	// the item getters are only called inside updateTemplate.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(
				final N4TemplateRowAPI builder,
				Object itemDes,
				Object correspondingObjectDes,
				final N4TemplateBoxType boxType,
				final N4BasicTemplateStyleSetType styleSet
    ){
		// Every view in this layout is created with the builder's context, so all cells share it.
		final Context ctx = builder.getViewContext();
		// This cast runs before any row is added, so an item of the wrong type fails before
		// builder is changed. A null item passes the cast here.
		final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemDes;
		// The cell views are declared final and assigned exactly once inside the row blocks so
		// that the anonymous updater can capture them. Java rejects capturing a local that could
		// be reassigned.
		final N4TemplateValueCellView cell102;
		final N4TemplateTextCellView cell101;
		final N4TemplateValueCellView cell202;
		final N4TemplateTextCellView cell201;
		final N4TemplateTextCellView cell301;
		
		{ // ROW 1
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					cell101 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY
					);
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell101.setLineSpacing(2);
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					// Value cells take their formatting class from
					// N4TemplateValueCellView.FormattingClass, a different type from the
					// N4TemplateFormattingClass used by the text cells.
					cell102 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY
					);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					// The value view starts at size M with a ceiling of L, inside a CONTENT_SIZE
					// cell, while the text cell beside it is AUTO_SIZE.
					cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			// The updater reaches cells through their variables, not their position in the
			// builder. Reordering the addRow calls therefore does not change which getter fills
			// which cell.
			builder.addRow(row);
		}
		{ // ROW 2
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					cell201 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY
					);
					cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell201.setLineSpacing(2);
					cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell201);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					cell202 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY
					);
					cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell202);
				row.addCell(cell);
			}
			builder.addRow(row);
		}
		{ // ROW 3
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					// Row 3 has a single cell with CONTEXT formatting and no value column, so the
					// updater sets nothing on the right side of this row.
					cell301 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT
					);
					cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell301.setLineSpacing(2);
					cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell301);
				row.addCell(cell);
			}
			builder.addRow(row);
		}
			// The returned updater holds the five cell views created above and writes into them on
			// every updateTemplate call. It belongs to the rows this same call added to builder; a
			// second call creates new views that this updater never touches.
			return new N4TemplateProvider.TemplateUpdateProvider(){
				@Override
				
				public void updateTemplate(Object itemReference, Object correspondingObjectReference, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
						// itemReference must be a TripleLineTemplateValueWithValueColumn, or this
						// cast throws ClassCastException. A null reference passes the cast and
						// then fails with a NullPointerException at the first getter call below.
						final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemReference;
						{ // ROW 1
							{ // cell_contents
								// Temporal value and status level are set again on every update,
								// not only when the view is built. A view that is updated
								// repeatedly is reset to these values each time.
								cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									// A new portion builder is made for each cell on each call, so
									// text appended for another cell or an earlier update never
									// carries into this one.
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryInfo(), null);
									cell101.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryValue(), null);
									cell102.setContent(textBuilder1.getSpannableText());
								}
							}
						}
						{ // ROW 2
							{ // cell_contents
								cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getSecondaryInfo(), null);
									cell201.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getSecondaryValue(), null);
									cell202.setContent(textBuilder1.getSpannableText());
								}
							}
						}
						{ // ROW 3
							{ // cell_contents
								// Unlike every other cell in this class, the second chooseValue
								// argument here is null, so only the last argument supplies NONE.
								// Keep that difference when copying cell setup between rows.
								cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
								cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getContext(), null);
									cell301.setContent(textBuilder1.getSpannableText());
								}
							}
						}
				}
			};
	}

	// This layout repeats the placard footer's first row but uses CENTER vertical alignment and
	// adds no second or third row. As a result, getSecondaryInfo, getSecondaryValue and getContext
	// are never read in this variant.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(
				final N4TemplateRowAPI builder,
				Object itemDes,
				Object correspondingObjectDes,
				final N4TemplateBoxType boxType,
				final N4BasicTemplateStyleSetType styleSet
    ){
		final Context ctx = builder.getViewContext();
		final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemDes;
		final N4TemplateValueCellView cell102;
		final N4TemplateTextCellView cell101;
		
		{ // ROW 1
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					cell101 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY
					);
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell101.setLineSpacing(2);
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					cell102 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY
					);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			builder.addRow(row);
		}
			// This updater writes only cell101 and cell102, matching the single row built above.
			return new N4TemplateProvider.TemplateUpdateProvider(){
				@Override
				
				public void updateTemplate(Object itemReference, Object correspondingObjectReference, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
						final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemReference;
						{ // ROW 1
							{ // cell_contents
								cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryInfo(), null);
									cell101.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryValue(), null);
									cell102.setContent(textBuilder1.getSpannableText());
								}
							}
						}
				}
			};
	}

	// The layout and the item getters read are identical to the EDIT_SINGLE_LINE variant above,
	// including CENTER alignment and the single row.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
				final N4TemplateRowAPI builder,
				Object itemDes,
				Object correspondingObjectDes,
				final N4TemplateBoxType boxType,
				final N4BasicTemplateStyleSetType styleSet
    ){
		final Context ctx = builder.getViewContext();
		final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemDes;
		final N4TemplateValueCellView cell102;
		final N4TemplateTextCellView cell101;
		
		{ // ROW 1
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					cell101 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY
					);
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell101.setLineSpacing(2);
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					cell102 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY
					);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			builder.addRow(row);
		}
			return new N4TemplateProvider.TemplateUpdateProvider(){
				@Override
				
				public void updateTemplate(Object itemReference, Object correspondingObjectReference, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
						final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemReference;
						{ // ROW 1
							{ // cell_contents
								cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryInfo(), null);
									cell101.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryValue(), null);
									cell102.setContent(textBuilder1.getSpannableText());
								}
							}
						}
				}
			};
	}

	// This layout is the placard footer's first two rows without the third, context row. Alignment
	// stays TEXT_BASELINE as in the footer, unlike the two single-line edit variants.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
				final N4TemplateRowAPI builder,
				Object itemDes,
				Object correspondingObjectDes,
				final N4TemplateBoxType boxType,
				final N4BasicTemplateStyleSetType styleSet
    ){
		final Context ctx = builder.getViewContext();
		final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemDes;
		final N4TemplateValueCellView cell102;
		final N4TemplateTextCellView cell101;
		final N4TemplateValueCellView cell202;
		final N4TemplateTextCellView cell201;
		
		{ // ROW 1
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					cell101 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY
					);
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell101.setLineSpacing(2);
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell101);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					cell102 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY
					);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell102);
				row.addCell(cell);
			}
			builder.addRow(row);
		}
		{ // ROW 2
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //cell1
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ // cell contents
					cell201 = new N4TemplateTextCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY
					);
					cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell201.setLineSpacing(2);
					cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell201);
				row.addCell(cell);
			}
			{ //cell2
				final N4TemplateCellView cell = new N4TemplateCellView(
						ctx,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ // cell contents
					cell202 = new N4TemplateValueCellView(
						ctx,
						N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY
					);
					cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell.setContentView(cell202);
				row.addCell(cell);
			}
			builder.addRow(row);
		}
			// This updater fills the same four cells as rows 1 and 2 of the placard footer
			// updater, with the same chooseValue arguments, and never calls getContext.
			return new N4TemplateProvider.TemplateUpdateProvider(){
				@Override
				
				public void updateTemplate(Object itemReference, Object correspondingObjectReference, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
						final TripleLineTemplateValueWithValueColumn item = (TripleLineTemplateValueWithValueColumn)itemReference;
						{ // ROW 1
							{ // cell_contents
								cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryInfo(), null);
									cell101.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getPrimaryValue(), null);
									cell102.setContent(textBuilder1.getSpannableText());
								}
							}
						}
						{ // ROW 2
							{ // cell_contents
								cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getSecondaryInfo(), null);
									cell201.setContent(textBuilder1.getSpannableText());
								}
							}
							{ // cell_contents
								cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
								cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

								{
									N4TemplatePortionBuilder textBuilder1 = new N4TemplatePortionBuilder(item);
									textBuilder1.appendValue(
													item
														.getSecondaryValue(), null);
									cell202.setContent(textBuilder1.getSpannableText());
								}
							}
						}
				}
			};
	}

}
