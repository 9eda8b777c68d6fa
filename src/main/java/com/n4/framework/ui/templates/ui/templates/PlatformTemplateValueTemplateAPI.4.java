package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import java.util.function.Function;

/**
 * Builds cell layouts for a PlatformTemplateValue in several output styles. Each method adds its
 * rows to the given api once and returns a provider that refills those same cells whenever a value
 * is bound.
 */
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * One row with medium spacing: a square image cell carrying the edit-image action, then the
	 * primary info as left-aligned text. The image is centred vertically because nothing spans
	 * below it.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_anchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// cell1
		cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The lambda is applied at once, here, so a single action object is built with the layout
		// and every later update reuses it. It fires the event "editIdentityImage" and reads
		// nothing from the bound value.
		cell1.setActions(((Function<Void, N4TemplateAction>) (avoid) -> {
			return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
		}).apply(null), null);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		view1.setContentView(cell1);
		row1.addCell(view1);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row1.addCell(view2);

		api.addRow(row1);
		// The layout above is built once per call. The returned provider holds the final cell
		// references and only refills their content, so updateTemplate never adds rows or cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				// Any object other than a PlatformTemplateValue throws ClassCastException here. A
				// null value passes the cast and then throws NullPointerException at
				// getFallbackIconID.
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;
				// This is read on every update, not at build time, because one provider serves
				// whatever value is bound next.
				String fallbackIconID = basic.getFallbackIconID();

				cell1.setImage(basic.getIdentityImage(), uniqueValue, fallbackIconID);
				cell1.setValue(uniqueValue);

				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder per cell and per update means each cell's text holds only this
				// value's info, with nothing carried over from an earlier call.
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell2.setContent(pb1.getSpannableText());

			}
		};
	}

	/**
	 * Two rows with small spacing. The image spans both rows; the primary info fills row 1, and
	 * the secondary info fills row 2 in the additional formatting class.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_buttonOUTPUT_BUTTONVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// cell1
		cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The lambda is applied immediately, so the action is built once with the layout and
		// shared by all updates.
		cell1.setActions(((Function<Void, N4TemplateAction>) (avoid) -> {
			return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
		}).apply(null), null);
		// Top alignment goes with the two-row span, keeping the image at the top of the block. The
		// single-row anchor layout centres it instead.
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		view1.setContentView(cell1);
		// This span and the null placeholder added first to row 2 depend on each other, because
		// the placeholder stands in for this cell's share of the second row. Keep both or remove
		// both together.
		view1.setRowSpan(2);
		row1.addCell(view1);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row1.addCell(view2);

		api.addRow(row1);
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
		// the image cell of the first row spans into this row
		row2.addCell(null);

		final N4TemplateCellView view3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		// cell3
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view3.setContentView(cell3);
		row2.addCell(view3);

		api.addRow(row2);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				// Any object other than a PlatformTemplateValue throws ClassCastException here. A
				// null value fails at getFallbackIconID.
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;
				String fallbackIconID = basic.getFallbackIconID();

				cell1.setImage(basic.getIdentityImage(), uniqueValue, fallbackIconID);
				cell1.setValue(uniqueValue);

				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell2.setContent(pb1.getSpannableText());

				// Here only the last argument is NONE and the second is null, unlike every other
				// text cell in this class. Check this before making the variants match.
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// A separate builder from pb1 keeps the secondary info out of cell2's text.
				N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(basic);
				pb2.appendValue(basic.getSecondaryInfo(), null);
				cell3.setContent(pb2.getSpannableText());

			}
		};
	}

	/**
	 * Same shape as the button layout, but with medium row spacing and the secondary info in the
	 * secondary formatting class.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_lineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// cell1
		cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The lambda is applied immediately, so the action is built once with the layout and
		// shared by all updates.
		cell1.setActions(((Function<Void, N4TemplateAction>) (avoid) -> {
			return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
		}).apply(null), null);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		view1.setContentView(cell1);
		// This span and the null placeholder in row 2 go together. Changing one without the other
		// changes which column the secondary text cell lands in.
		view1.setRowSpan(2);
		row1.addCell(view1);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row1.addCell(view2);

		api.addRow(row1);
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// the image cell of the first row spans into this row
		row2.addCell(null);

		final N4TemplateCellView view3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// cell3
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view3.setContentView(cell3);
		row2.addCell(view3);

		api.addRow(row2);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				// Any object other than a PlatformTemplateValue throws ClassCastException here. A
				// null value fails at getFallbackIconID.
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;
				String fallbackIconID = basic.getFallbackIconID();

				cell1.setImage(basic.getIdentityImage(), uniqueValue, fallbackIconID);
				cell1.setValue(uniqueValue);

				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell2.setContent(pb1.getSpannableText());

				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(basic);
				pb2.appendValue(basic.getSecondaryInfo(), null);
				cell3.setContent(pb2.getSpannableText());

			}
		};
	}

	/**
	 * Two text-only rows, primary info then secondary, both left aligned. With no image column,
	 * row 2 needs no placeholder and no fallback icon is read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_line_no_imageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell1
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view1.setContentView(cell1);
		row1.addCell(view1);

		api.addRow(row1);
		// No placeholder goes in this row, because row 1 has no spanning cell to reserve a column
		// for.
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row2.addCell(view2);

		api.addRow(row2);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				// Any object other than a PlatformTemplateValue throws ClassCastException here.
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;

				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell1.setContent(pb1.getSpannableText());

				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(basic);
				pb2.appendValue(basic.getSecondaryInfo(), null);
				cell2.setContent(pb2.getSpannableText());

			}
		};
	}

	/**
	 * Like the no-image layout, except that both text cells are right aligned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_line_right_alignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell1
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view1.setContentView(cell1);
		row1.addCell(view1);

		api.addRow(row1);
		// No placeholder goes in this row, because row 1 has no spanning cell to reserve a column
		// for.
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row2.addCell(view2);

		api.addRow(row2);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				// Any object other than a PlatformTemplateValue throws ClassCastException here.
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;

				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell1.setContent(pb1.getSpannableText());

				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(basic);
				pb2.appendValue(basic.getSecondaryInfo(), null);
				cell2.setContent(pb2.getSpannableText());

			}
		};
	}

}
