package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.TemporalValue;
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
 * Builds the row layouts for SingleLineTemplateValueWithIcon items, one static method per layout
 * variant. Each method creates its views once, adds them to the passed row, and returns an updater
 * that only rebinds data into those same views. Callers are expected to build once per row and
 * call updateTemplate for each item shown in it.
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Two-line text variant with no icon cell. The item's icon identifier is never read here, so
	 * only getPrimaryInfo affects what is shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		// The cast throws ClassCastException at build time if the item is not a
		// SingleLineTemplateValueWithIcon, before any view is created.
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// AUTO_SIZE is used because the text cell is the only cell in this row.
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Equal min and max line counts keep the cell at two lines whether the value is short or
		// long. Row height then stays the same across items.
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		// The row is attached during the build, so updateTemplate below only changes content and
		// never adds views.
		row.addRow(templateRow);

		// The anonymous updater captures cell101 from this build. It must only be called for the
		// row it was built into.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				// Each update casts its own item, so the updater can be reused for any
				// SingleLineTemplateValueWithIcon. Any other type throws ClassCastException.
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				// Temporal value and status level are set on every update, with NONE passed for
				// both alternatives. This way nothing set for a previous item is left behind.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new portion builder per update means text from the previous item is never
				// appended to.
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * Icon plus two-line text. The icon cell is added first, so it sits before the text in the
	 * row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// FIX_SIZE holds the icon cell at its own size, and the AUTO_SIZE text cell after it takes
		// the rest.
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		final N4TemplateCellView cellView102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setMinLines(2);
		cell102.setMaxLines(2);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView102.setContentView(cell102);
		templateRow.addCell(cellView102);
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				// The icon is set from the item on every update, so a reused row never shows the
				// previous item's icon.
				cell101.setIcon(singleLineTemplateValueWithIcon.getIconIdentifier());
				// The icon cell takes a state status level rather than a status level. NONE is
				// passed for both alternatives, as for the text cell.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell102.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * Same layout and binding as the edit two-line variant without an icon. Only the variant key
	 * in the method name differs.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * Same icon-then-text layout as the multi-column variant with an icon, used for the editor
	 * picker box.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		final N4TemplateCellView cellView102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setMinLines(2);
		cell102.setMaxLines(2);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView102.setContentView(cell102);
		templateRow.addCell(cellView102);
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				// Icon and text cells are bound independently, so their order within the update
				// does not affect what is shown.
				cell101.setIcon(singleLineTemplateValueWithIcon.getIconIdentifier());
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell102.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * Editor picker layout without an icon: a single AUTO_SIZE two-line text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * Output variant with the icon leading the two-line text. It is built and bound the same way
	 * as the edit variants with an icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		final N4TemplateCellView cellView102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setMinLines(2);
		cell102.setMaxLines(2);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView102.setContentView(cell102);
		templateRow.addCell(cellView102);
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setIcon(singleLineTemplateValueWithIcon.getIconIdentifier());
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell102.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * Output variant without an icon. Only the primary info is shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * Output variant where the text comes first and the icon trails it. Here cell101 is the text
	 * cell and cell102 is the icon, the reverse of the other icon variants. Keep this in mind when
	 * copying code between them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Right alignment pushes the text toward the trailing icon cell.
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		// The text is aligned to its baseline, while the icon cell after it stays centered.
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		// Added after the text cell, so the icon takes the last column of the row.
		final N4TemplateCellView cellView102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell102 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView102.setContentView(cell102);
		templateRow.addCell(cellView102);
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
				// The icon is bound after the text content. Because the two cells are separate
				// views, moving these lines does not change the result.
				cell102.setIcon(singleLineTemplateValueWithIcon.getIconIdentifier());
				cell102.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			}
		}; 
	}

}
