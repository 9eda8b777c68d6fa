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
 * Builds the row layouts that show a TripleLineTemplateValueWithIcon in several template styles.
 * Each builder adds its rows to the row API once and returns an update provider. The provider only
 * writes values into cells it has already created, so the layout is never rebuilt when a different
 * element is bound.
 */
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

		/**
		 * Placard header layout: three text rows (primary, secondary, context) with one icon on
		 * the left. The icon is created in the first row and spans all three rows. The footer
		 * variant below builds exactly the same layout and bindings, so a change to one likely
		 * belongs in both.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						Context context = rowApi.getViewContext();
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									N4TemplateCellView cell_异常编码_类型图_RowSpan = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
									N4TemplateIconCellView cell_异常编码_类型图;
									{
									cell_异常编码_类型图 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
									cell_异常编码_类型图.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									}
									cell_异常编码_类型图_RowSpan.setContentView(cell_异常编码_类型图);
									// This span of 3 matches the three rows added below (tmpl_4,
									// tmpl_6, tmpl_10). Adding or removing a row means changing
									// this count too.
									cell_异常编码_类型图_RowSpan.setRowSpan(3);
									tmpl_4.addCell(cell_异常编码_类型图_RowSpan);

									N4TemplateCellView cell_5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									N4TemplateTextCellView cell_primary_5;
									{
									cell_primary_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_primary_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_primary_5.setLineSpacing(2);
									cell_primary_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_5_1.setContentView(cell_primary_5);
									tmpl_4.addCell(cell_5_1);

									rowApi.addRow(tmpl_4);

								N4TemplateRow tmpl_6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// The null first cell keeps the text cell in the second
									// position, lining it up with the primary text in row one,
									// where the spanning icon takes the first position.
									tmpl_6.addCell(null);
									N4TemplateCellView cell_8_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

									N4TemplateTextCellView cell_results_8;
									{
									cell_results_8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
									cell_results_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_results_8.setLineSpacing(2);
									cell_results_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_8_1.setContentView(cell_results_8);
									tmpl_6.addCell(cell_8_1);

                                    rowApi.addRow(tmpl_6);

								N4TemplateRow tmpl_10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// This is the same null first cell as in the row above, so the
									// context text lines up under the primary and secondary text.
									tmpl_10.addCell(null);
									N4TemplateCellView cell_11_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									N4TemplateTextCellView cell_context_11;
									{
									cell_context_11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
									cell_context_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_context_11.setLineSpacing(2);
									cell_context_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_11_1.setContentView(cell_context_11);
									tmpl_10.addCell(cell_11_1);

									rowApi.addRow(tmpl_10);
            // The returned provider captures the cell views created above. Every call overwrites
            // their icon, state and text, so a view reused for another element keeps nothing from
            // the previous one.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    // The bound value must be a TripleLineTemplateValueWithIcon. Any other type
                    // fails here with a ClassCastException before any cell is touched.
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
                    cell_异常编码_类型图.setIcon((ownerEle.getIconIdentifier()));

										// Temporal value and status level are set again on every
										// update, not once at build time. Otherwise a reused cell
										// could keep whatever an earlier bind had set.
										cell_异常编码_类型图.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
										cell_primary_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_primary_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		
									{
									// Each cell gets its own new portion builder, so its text
									// holds only the one value appended for it. Nothing carries
									// over from another cell or another update.
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_primary_5.setContent(b.getSpannableText());
									}

					                    cell_results_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					                    cell_results_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    								{
					                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
					                    b.appendValue(ownerEle.getSecondaryInfo(), null);
					                    cell_results_8.setContent(b.getSpannableText());
				                  }



									// Unlike the primary and secondary cells, the second argument
									// to chooseValue is null here. Only the third argument
									// supplies a NONE value.
									cell_context_11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
									cell_context_11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
									{
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getContext()),null);
									cell_context_11.setContent(b.getSpannableText());
									}

                }
            };
		}

		/**
		 * Placard footer layout, identical to the header: three text rows with an icon spanning
		 * all three, bound to primary info, secondary info and context.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						Context context = rowApi.getViewContext();
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

									N4TemplateCellView cell_异常编码_类型图_RowSpan = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
									N4TemplateIconCellView cell_异常编码_类型图;
									{
									cell_异常编码_类型图 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
									cell_异常编码_类型图.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									}
									cell_异常编码_类型图_RowSpan.setContentView(cell_异常编码_类型图);
									// The span of 3 must track the three rows added in this
									// method, just as in the header.
									cell_异常编码_类型图_RowSpan.setRowSpan(3);
									tmpl_4.addCell(cell_异常编码_类型图_RowSpan);

									N4TemplateCellView cell_5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									N4TemplateTextCellView cell_primary_5;
									{
									cell_primary_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_primary_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_primary_5.setLineSpacing(2);
									cell_primary_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_5_1.setContentView(cell_primary_5);
									tmpl_4.addCell(cell_5_1);

									rowApi.addRow(tmpl_4);

								N4TemplateRow tmpl_6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// The null first cell keeps the secondary text in the second
									// position, under the primary text and beside the spanning
									// icon.
									tmpl_6.addCell(null);
									N4TemplateCellView cell_8_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

									N4TemplateTextCellView cell_results_8;
									{
									cell_results_8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
									cell_results_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_results_8.setLineSpacing(2);
									cell_results_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_8_1.setContentView(cell_results_8);
									tmpl_6.addCell(cell_8_1);

                                    rowApi.addRow(tmpl_6);

								N4TemplateRow tmpl_10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// This null first cell aligns the context text with the two
									// text rows above it.
									tmpl_10.addCell(null);
									N4TemplateCellView cell_11_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									N4TemplateTextCellView cell_context_11;
									{
									cell_context_11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
									cell_context_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_context_11.setLineSpacing(2);
									cell_context_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_11_1.setContentView(cell_context_11);
									tmpl_10.addCell(cell_11_1);

									rowApi.addRow(tmpl_10);
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    // Throws ClassCastException if the bound value is not a
                    // TripleLineTemplateValueWithIcon.
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
                    cell_异常编码_类型图.setIcon((ownerEle.getIconIdentifier()));
										cell_异常编码_类型图.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
										cell_primary_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_primary_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
									{
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_primary_5.setContent(b.getSpannableText());
									}
                  cell_results_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                  cell_results_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                  {
									{
					                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
					                    b.appendValue(ownerEle.getSecondaryInfo(), null);
					                    cell_results_8.setContent(b.getSpannableText());
				                  }
										}

									cell_context_11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
									cell_context_11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                  {
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getContext()),null);
									cell_context_11.setContent(b.getSpannableText());
									}

                }
            };
		}

		/**
		 * Single-line edit layout: one row with an icon and the primary text. Secondary info and
		 * context are never read, so only the icon and primary info show.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						Context context = rowApi.getViewContext();
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									N4TemplateCellView cell_image5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
									N4TemplateIconCellView cell_image_5;
									{
									cell_image_5 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
									cell_image_5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									}
									cell_image5_1.setContentView(cell_image_5);
									// With only one row there is no row span to set on the icon
									// cell.
									tmpl_4.addCell(cell_image5_1);

									N4TemplateCellView cell_desc6_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									N4TemplateTextCellView cell_desc_6;
									{
									cell_desc_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_desc_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_desc_6.setLineSpacing(2);
									cell_desc_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_desc6_1.setContentView(cell_desc_6);
									tmpl_4.addCell(cell_desc6_1);

									rowApi.addRow(tmpl_4);
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
                    // The icon is taken from the element on every update and is not fixed at build
                    // time.
                    cell_image_5.setIcon((ownerEle.getIconIdentifier()));
										cell_image_5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
										cell_desc_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_desc_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
									{
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_desc_6.setContent(b.getSpannableText());
									}

                }
            };
		}

		/**
		 * Single-line edit layout without an icon. No icon cell is built, so getIconIdentifier is
		 * never read and only the primary info is shown.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						Context context = rowApi.getViewContext();
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									N4TemplateCellView cell_desc5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									N4TemplateTextCellView cell_desc_5;
									{
									cell_desc_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_desc_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_desc_5.setLineSpacing(2);
									cell_desc_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_desc5_1.setContentView(cell_desc_5);
									tmpl_4.addCell(cell_desc5_1);

									rowApi.addRow(tmpl_4);
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    // Throws ClassCastException if the bound value is not a
                    // TripleLineTemplateValueWithIcon. The cast stays even though only primary
                    // info is read.
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
										cell_desc_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_desc_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
									{
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_desc_5.setContent(b.getSpannableText());
									}

                }
            };
		}

		/**
		 * Double-line edit layout: the icon spans two rows, with primary text in the first row and
		 * secondary text in the second. Context is never read here.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						Context context = rowApi.getViewContext();
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									N4TemplateCellView cell_desc5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
									N4TemplateIconCellView cell_desc_5;
									{
									cell_desc_5 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
									cell_desc_5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									}
									cell_desc5_1.setContentView(cell_desc_5);
									// This span of 2 matches the two rows added in this method
									// (tmpl_4 and tmpl_7). A third row would need this count
									// raised.
									cell_desc5_1.setRowSpan(2);
									tmpl_4.addCell(cell_desc5_1);

									N4TemplateCellView cell_desc6_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									N4TemplateTextCellView cell_desc_6;
									{
									cell_desc_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_desc_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_desc_6.setLineSpacing(2);
									cell_desc_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_desc6_1.setContentView(cell_desc_6);
									tmpl_4.addCell(cell_desc6_1);

									rowApi.addRow(tmpl_4);

								N4TemplateRow tmpl_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// The null first cell keeps the secondary text in the second
									// position, under the primary text and beside the icon
									// spanning both rows.
									tmpl_7.addCell(null);
									N4TemplateCellView cell_desc_9_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

									N4TemplateTextCellView cell_desc_9;
									{
									cell_desc_9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
									cell_desc_9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_desc_9.setLineSpacing(2);
									cell_desc_9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_desc_9_1.setContentView(cell_desc_9);
									tmpl_7.addCell(cell_desc_9_1);

                                    rowApi.addRow(tmpl_7);
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    // Throws ClassCastException if the bound value is not a
                    // TripleLineTemplateValueWithIcon.
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
                    cell_desc_5.setIcon((ownerEle.getIconIdentifier()));

										cell_desc_5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
										cell_desc_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_desc_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
									{
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_desc_6.setContent(b.getSpannableText());
									}

                  // The secondary cell's temporal value and status level are reset on each update,
                  // in the same way as the primary cell's.
                  cell_desc_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                  cell_desc_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                  {
									{
					                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
					                    b.appendValue(ownerEle.getSecondaryInfo(), null);
					                    cell_desc_9.setContent(b.getSpannableText());
				                  }
										}

                }
            };
		}

}
