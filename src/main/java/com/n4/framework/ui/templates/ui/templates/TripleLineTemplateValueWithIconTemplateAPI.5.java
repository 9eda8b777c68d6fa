package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds template layouts for TripleLineTemplateValueWithIcon. Each method adds its rows to the
 * given row API once and returns an updater that fills in icon, status and text from a model.
 */
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Two rows: a fixed-size icon spanning both rows, with the primary text in row 1 and the
	 * secondary text in row 2. The uidlObject, boxType and styleSet parameters are not read here.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		// These are final, and assigned exactly once in the blocks below, so the returned updater
		// can capture them. The layout is built once here; only values change on each update.
		final N4TemplateIconCellView iconCell;
		final N4TemplateTextCellView primaryCell;
		final N4TemplateTextCellView secondaryCell;
		{
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
					// iconPosition
					{
						// The third argument is the text "null", not a null reference. The shown
						// icon comes from the model in updateTemplate.
						iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
						iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						cell.setContentView(iconCell);
					}
					
					// The icon fills two rows, so it stays beside both text lines. The second row
					// must then start with a null placeholder cell to keep the text columns
					// aligned.
					cell.setRowSpan(2);
					row.addCell(cell);
				}
				
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				rowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					// Null holds the first column of this row empty, because the icon cell above
					// already covers it with its row span of 2. Without it, the secondary text
					// would shift into the icon column instead of sitting under the primary text.
					row.addCell(null);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
						secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						secondaryCell.setLineSpacing(2);
						secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(secondaryCell);
					}
					
					row.addCell(cell);
				}
				
				rowAPI.addRow(row);
			}
		}
		// The returned updater only sets values on the cells built above; it adds no rows or
		// cells. Callers may call it again with another model of the same type.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// This casts the model passed to this call, not the one given when the layout was
				// built. One layout can therefore be filled with different models. A model of
				// another type throws ClassCastException here; a null model passes the cast and
				// fails at the first getter.
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					// set image, with default value NONE
					iconCell.setIcon(modelObjectSetter.getIconIdentifier());
					// Status and temporal values are set on every call. Nothing from an earlier
					// update stays on the cells.
					iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// Each cell gets its own new builder. Reusing one would carry the primary
						// text into the secondary cell.
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
					secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// Same as the primary cell: a fresh builder, filled only from
						// getSecondaryInfo.
						portionBuilder.appendValue(modelObjectSetter.getSecondaryInfo(), null);
						secondaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * Two rows of text with no icon column. With no spanned cell there is no placeholder, so each
	 * row holds only its text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		final N4TemplateTextCellView primaryCell;
		final N4TemplateTextCellView secondaryCell;
		{
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				rowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
						secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						secondaryCell.setLineSpacing(2);
						secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(secondaryCell);
					}
					
					row.addCell(cell);
				}
				
				rowAPI.addRow(row);
			}
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
					secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						portionBuilder.appendValue(modelObjectSetter.getSecondaryInfo(), null);
						secondaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * One row: the icon and then the primary text. Only getPrimaryInfo is shown; the secondary
	 * value is not used.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		final N4TemplateIconCellView iconCell;
		final N4TemplateTextCellView primaryCell;
		{
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
					// iconPosition
					{
						iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
						iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						cell.setContentView(iconCell);
					}
					
					// No row span here, as this layout has only one row.
					row.addCell(cell);
				}
				
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				rowAPI.addRow(row);
			}
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					// set image, with default value NONE
					iconCell.setIcon(modelObjectSetter.getIconIdentifier());
					// Set on every update, like the text cell values, so nothing from an earlier
					// model stays on the icon.
					iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * One row holding only the primary text cell, with no icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		final N4TemplateTextCellView primaryCell;
		{
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				rowAPI.addRow(row);
			}
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * Same layout as the double-line editor picker: an icon spanning two rows, primary text in row
	 * 1, secondary text in row 2.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		final N4TemplateIconCellView iconCell;
		final N4TemplateTextCellView primaryCell;
		final N4TemplateTextCellView secondaryCell;
		{
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
					// iconPosition
					{
						iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
						iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						cell.setContentView(iconCell);
					}
					
					// Spans both rows, which requires the null first cell in the second row below.
					cell.setRowSpan(2);
					row.addCell(cell);
				}
				
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				rowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					// Null placeholder for the column the spanned icon cell covers; it keeps the
					// secondary text under the primary text.
					row.addCell(null);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
						secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						secondaryCell.setLineSpacing(2);
						secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(secondaryCell);
					}
					
					row.addCell(cell);
				}
				
				rowAPI.addRow(row);
			}
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					// set image, with default value NONE
					iconCell.setIcon(modelObjectSetter.getIconIdentifier());
					iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
					secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						portionBuilder.appendValue(modelObjectSetter.getSecondaryInfo(), null);
						secondaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * One row holding only the primary text cell, filled from getPrimaryInfo.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		final N4TemplateTextCellView primaryCell;
		{
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				rowAPI.addRow(row);
			}
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

}
