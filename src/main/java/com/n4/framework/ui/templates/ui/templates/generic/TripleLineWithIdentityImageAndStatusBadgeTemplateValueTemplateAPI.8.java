package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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

/**
 * Builds the three-row card layouts for TripleLineWithIdentityImageAndStatusBadgeTemplateValue.
 * Each builder adds its rows to templateRowAPI once and returns an updater that later writes one
 * data object into the cells it kept.
 */
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * The grid has three columns: identity image, text, and a right column holding the value or
	 * badge. The image spans all three rows and the badge spans rows two and three, so later rows
	 * pass null for the columns those spans cover. In this variant the image's fallback icon is
	 * derived from rowDataParameter.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndSecondaryValueVariant1(final N4TemplateRowAPI templateRowAPI, final Object dataObject, final Object rowDataParameter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
			final Context context = templateRowAPI.getViewContext();
			// These are declared final and assigned exactly once inside the cell blocks below,
			// which lets the anonymous updater capture them. A missing or second assignment fails
			// to compile.
			final N4TemplateImageCellView view2;
			final N4TemplateTextCellView view4;
			final N4TemplateValueCellView view6;
			final N4TemplateTextCellView view9;
			final N4TemplateBadgeCellView view11;
			final N4TemplateTextCellView view14;
			// The cast runs before any row is added, so a data object of another type throws
			// ClassCastException before templateRowAPI receives a row.
			TripleLineWithIdentityImageAndStatusBadgeTemplateValue uiModel = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) dataObject;
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateImageCellView cellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
					cellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view1.setContentView(cellView);
					view2 = cellView;
				}
				// Paired with the null placeholders at the start of rows two and three. Changing
				// the span without changing those placeholders shifts the later cells out of their
				// columns.
				view1.setRowSpan(3);
				row.addCell(view1);
				N4TemplateCellView view3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					// The primary text and the secondary value (view6) both use baseline
					// alignment, so the two texts in the first row sit on one baseline.
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					view3.setContentView(cellView);
					view4 = cellView;
				}
				row.addCell(view3);
				// CONTENT_SIZE makes the right column follow the width of its value or badge,
				// while the text cells are AUTO_SIZE.
				N4TemplateCellView view5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);{
					N4TemplateValueCellView cellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					view5.setContentView(cellView);
					view6 = cellView;
				}
				row.addCell(view5);
				templateRowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// covered by the row-spanning image
				row.addCell(null);
				N4TemplateCellView view8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view8.setContentView(cellView);
					view9 = cellView;
				}
				row.addCell(view8);
				N4TemplateCellView view10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);{
					N4TemplateBadgeCellView cellView = new N4TemplateBadgeCellView(context);
					cellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view10.setContentView(cellView);
					view11 = cellView;
				}
				// Paired with the trailing null in row three, which is the cell this span covers.
				view10.setRowSpan(2);
				row.addCell(view10);
				templateRowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// covered by the row-spanning image
				row.addCell(null);
				N4TemplateCellView view13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view13.setContentView(cellView);
					view14 = cellView;
				}
				row.addCell(view13);
				// covered by the row-spanning badge
				row.addCell(null);
				templateRowAPI.addRow(row);
			}
			// Called with the data object to show. It casts its own dataObject argument, which
			// shadows the one the layout was built with, so the same cells can be filled from
			// another object later. Every captured cell is written on each call.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object dataObject, Object rowDataParameter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
					final TripleLineWithIdentityImageAndStatusBadgeTemplateValue uiModel = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) dataObject;
					// The icon id comes from the row parameter, not the model, and is passed to
					// setImage next to the image reference.
					final String identityImageFallbackIconId = N4IconHelper.getIconIDForObject(rowDataParameter);
					view2.setImage(uiModel.getIdentityImageReference(), rowDataParameter, identityImageFallbackIconId);
					{
						view4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						view4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// Portions are appended in this order: leading icon, primary info,
						// trailing icon, then the de-emphasised part. Each property name string is
						// passed both to whenSetOrNot and to appendIconWithSelector, so the two
						// uses must stay identical.
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							boolean evaluateCondition2 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoLeadingIcon", null);
							if (evaluateCondition2) {
								value.appendIconWithSelector("primaryInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getPrimaryInfo(), null);
						{
							boolean evaluateCondition3 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoTrailingIcon", null);
							if (evaluateCondition3) {
								value.appendIconWithSelector("primaryInfoTrailingIcon", false);
							}
						}
						{
							boolean evaluateCondition4 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoDeemphasised", null);
							if (evaluateCondition4) {
								// The dot separator is appended inside the condition and inside
								// the de-emphasis span. It therefore appears only together with
								// primaryInfoDeemphasised and takes its style. appendDeemphasis
								// and endDeemphasis must stay paired.
								value.appendDeemphasis();
								value.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								value.appendValue(uiModel.getPrimaryInfoDeemphasised(), null);
								value.endDeemphasis();
							}
						}
						view4.setContent(value.getSpannableText());
					}
					{
						view6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						// Only this value cell and the badge take a status level from the model.
						// The plain text cells pass no model value here.
						view6.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiModel.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							// The label span wraps only the secondary value label. The secondary
							// value itself is appended after endLabel and stays outside that span.
							value.appendLabel();
							value.appendValue(uiModel.getSecondaryValueLabel(), null);
							value.endLabel();
						}
						value.appendValue(uiModel.getSecondaryValue(), null);
						view6.setContent(value.getSpannableText());
					}
					{
						view9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						view9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							boolean evaluateCondition8 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "secondaryInfoLeadingIcon", null);
							if (evaluateCondition8) {
								value.appendIconWithSelector("secondaryInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getSecondaryInfo(), null);
						{
							boolean evaluateCondition9 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "secondaryInfoTrailingIcon", null);
							if (evaluateCondition9) {
								value.appendIconWithSelector("secondaryInfoTrailingIcon", false);
							}
						}
						view9.setContent(value.getSpannableText());
					}
					{
						// The badge's status level is set through setStateStatusLevel rather than
						// setStatusLevel. Its display mode comes from the model, with
						// RibbonAndBadgeCellDisplayMode.NORMAL passed as the last choice.
						view11.setText(null, N4TemplateBuilderBase.objectToString(uiModel.getStatusBadgeText()), null);
						view11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						view11.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(uiModel.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
						view11.setDisplayMode(N4TemplateBuilderBase.chooseValue(uiModel.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
					}
					{
						view14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
						view14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							boolean evaluateCondition15 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "additionalInfoLeadingIcon", null);
							if (evaluateCondition15) {
								value.appendIconWithSelector("additionalInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getAdditionalInfo(), null);
						{
							boolean evaluateCondition16 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "additionalInfoTrailingIcon", null);
							if (evaluateCondition16) {
								value.appendIconWithSelector("additionalInfoTrailingIcon", false);
							}
						}
						view14.setContent(value.getSpannableText());
					}
				}
			};
		}

	/**
	 * Builds the same rows and fills the same cells as the variant above. The only difference is
	 * the image fallback icon, which is taken from the model's identity icon instead of being
	 * derived from rowDataParameter.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndSecondaryValueVariant1(final N4TemplateRowAPI templateRowAPI, final Object dataObject, final Object rowDataParameter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
			final Context context = templateRowAPI.getViewContext();
			final N4TemplateImageCellView view2;
			final N4TemplateTextCellView view4;
			final N4TemplateValueCellView view6;
			final N4TemplateTextCellView view9;
			final N4TemplateBadgeCellView view11;
			final N4TemplateTextCellView view14;
			// The cast runs before any row is added, so a data object of another type fails before
			// templateRowAPI receives a row.
			TripleLineWithIdentityImageAndStatusBadgeTemplateValue uiModel = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) dataObject;
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateImageCellView cellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
					cellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view1.setContentView(cellView);
					// Captured by the updater below, so it must be assigned exactly once here.
					view2 = cellView;
				}
				// Paired with the null placeholders at the start of rows two and three.
				view1.setRowSpan(3);
				row.addCell(view1);
				N4TemplateCellView view3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					view3.setContentView(cellView);
					view4 = cellView;
				}
				row.addCell(view3);
				N4TemplateCellView view5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);{
					N4TemplateValueCellView cellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					view5.setContentView(cellView);
					view6 = cellView;
				}
				row.addCell(view5);
				templateRowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// covered by the row-spanning image
				row.addCell(null);
				N4TemplateCellView view8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view8.setContentView(cellView);
					view9 = cellView;
				}
				row.addCell(view8);
				N4TemplateCellView view10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);{
					N4TemplateBadgeCellView cellView = new N4TemplateBadgeCellView(context);
					cellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view10.setContentView(cellView);
					view11 = cellView;
				}
				// Paired with the trailing null in row three.
				view10.setRowSpan(2);
				row.addCell(view10);
				templateRowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// covered by the row-spanning image
				row.addCell(null);
				N4TemplateCellView view13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);{
					N4TemplateTextCellView cellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
					cellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellView.setLineSpacing(2);
					cellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					view13.setContentView(cellView);
					view14 = cellView;
				}
				row.addCell(view13);
				// covered by the row-spanning badge
				row.addCell(null);
				templateRowAPI.addRow(row);
			}
			// Each call writes every captured cell from its own dataObject argument, which shadows
			// the one used to build the layout.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				@Override
				public void updateTemplate(Object dataObject, Object rowDataParameter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
					final TripleLineWithIdentityImageAndStatusBadgeTemplateValue uiModel = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) dataObject;
					// In this variant the fallback icon depends only on the model.
					// rowDataParameter is still passed to setImage but does not choose the icon.
					final String identityImageFallbackIconId = uiModel.getIdentityIcon
						();
					view2.setImage(uiModel.getIdentityImageReference(), rowDataParameter, identityImageFallbackIconId);
					{
						view4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						view4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// Portion order and the property name strings match the variant above;
						// each name given to whenSetOrNot must equal the one given to
						// appendIconWithSelector.
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							boolean evaluateCondition1 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoLeadingIcon", null);
							if (evaluateCondition1) {
								value.appendIconWithSelector("primaryInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getPrimaryInfo(), null);
						{
							boolean evaluateCondition2 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoTrailingIcon", null);
							if (evaluateCondition2) {
								value.appendIconWithSelector("primaryInfoTrailingIcon", false);
							}
						}
						{
							boolean evaluateCondition3 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "primaryInfoDeemphasised", null);
							if (evaluateCondition3) {
								// The dot separator belongs to the de-emphasised span and appears
								// only when the condition holds. Keep appendDeemphasis and
								// endDeemphasis paired.
								value.appendDeemphasis();
								value.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								value.appendValue(uiModel.getPrimaryInfoDeemphasised(), null);
								value.endDeemphasis();
							}
						}
						view4.setContent(value.getSpannableText());
					}
					{
						view6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						// Only this value cell and the badge take a status level from the model.
						view6.setStatusLevel(N4TemplateBuilderBase.chooseValue(uiModel.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							// The label span covers only the label. The secondary value follows
							// outside it.
							value.appendLabel();
							value.appendValue(uiModel.getSecondaryValueLabel(), null);
							value.endLabel();
						}
						value.appendValue(uiModel.getSecondaryValue(), null);
						view6.setContent(value.getSpannableText());
					}
					{
						view9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						view9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							boolean evaluateCondition7 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "secondaryInfoLeadingIcon", null);
							if (evaluateCondition7) {
								value.appendIconWithSelector("secondaryInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getSecondaryInfo(), null);
						{
							boolean evaluateCondition8 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "secondaryInfoTrailingIcon", null);
							if (evaluateCondition8) {
								value.appendIconWithSelector("secondaryInfoTrailingIcon", false);
							}
						}
						view9.setContent(value.getSpannableText());
					}
					{
						view11.setText(null, N4TemplateBuilderBase.objectToString(uiModel.getStatusBadgeText()), null);
						view11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						// The badge uses setStateStatusLevel, and its display mode is passed
						// NORMAL as the last choice.
						view11.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(uiModel.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));
						view11.setDisplayMode(N4TemplateBuilderBase.chooseValue(uiModel.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
					}
					{
						view14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
						view14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder value = new N4TemplatePortionBuilder(uiModel);
						{
							boolean evaluateCondition14 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "additionalInfoLeadingIcon", null);
							if (evaluateCondition14) {
								value.appendIconWithSelector("additionalInfoLeadingIcon", false);
							}
						}
						value.appendValue(uiModel.getAdditionalInfo(), null);
						{
							boolean evaluateCondition15 = N4TemplateBuilderBase.whenSetOrNot(uiModel, "additionalInfoTrailingIcon", null);
							if (evaluateCondition15) {
								value.appendIconWithSelector("additionalInfoTrailingIcon", false);
							}
						}
						view14.setContent(value.getSpannableText());
					}
				}
			};
		}

}
