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
 * Template builders for the triple-line value-with-icon template. Each builder lays out an icon
 * cell and three text rows on the API and returns a provider that later fills those cells from a
 * TripleLineTemplateValueWithIcon.
 */
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the output-anchor variant of the template: a small fixed-size icon cell spanning three
	 * rows on the left, followed by a primary, a secondary and a context text row, all of medium size.
	 * The icon, texts and states are wired up later by the returned update provider.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI template, Object initialTemplateData,
			Object initialContextData, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

		final Context context = template.getViewContext();
		// A wrong type fails here at build time with a ClassCastException. A null passes the cast.
		TripleLineTemplateValueWithIcon tripleLinevalueI = (TripleLineTemplateValueWithIcon)initialTemplateData;

		// These views are declared final and left unassigned so the anonymous update provider
		// below can capture them. Java requires each to be assigned exactly once, in the blocks
		// below, before the provider is created.
		final N4TemplateIconCellView anIconView;
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateTextCellView contextTextCell;

		// layout => icon / primary info / secondary infos
		final N4TemplateRow rowP = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			// The icon column has a fixed size, while the text cells in the following rows are
			// auto-sized.
			N4TemplateCellView leftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// cell icon
			// create an icon view
			anIconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			anIconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			leftCell.setContentView(anIconView);
			// The span of 3 covers rowP, rowS and rowC. The second and third rows each start with
			// a null cell for this column, so adding or removing a text row means changing both
			// this span and those placeholders.
			leftCell.setRowSpan(3);
			rowP.addCell(leftCell);

			N4TemplateCellView rightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// All three text cells share size M, left alignment, line spacing 2 and baseline
			// alignment. Only the formatting class differs: PRIMARY, SECONDARY, CONTEXT.
			primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			rightCell.setContentView(primaryTextCell);
			rowP.addCell(rightCell);
			template.addRow(rowP);
		}

		// second row
		final N4TemplateRow rowS = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null fills the first column of this row, which the icon cell in the first row
		// already covers through its row span. It keeps the secondary text in the same column as
		// the primary text.
		rowS.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(secondaryTextCell);
			rowS.addCell(cell);
			template.addRow(rowS);
		}

		// third row
		final N4TemplateRow rowC = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder for the spanned icon column as in the second row.
		rowC.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextTextCell.setLineSpacing(2);
			contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(contextTextCell);
			rowC.addCell(cell);
			template.addRow(rowC);
		}

		// The provider keeps references to the four views built above and only writes data into
		// them. It never adds rows or cells, so it can be called again and again on the same
		// layout.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object o1, Object o2, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

				// A value of another type fails here with a ClassCastException. A null passes the
				// cast but fails on the first getter below.
				TripleLineTemplateValueWithIcon doubleLineValueI = (TripleLineTemplateValueWithIcon)o1;

				// The icon given to the constructor is replaced here on every update.
				anIconView.setIcon(doubleLineValueI.getIconIdentifier());
				// The state is written on every update, not only at build time, so each call
				// overwrites whatever a previous update left on this view.
				anIconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getPrimaryInfo(), null);

				primaryTextCell.setContent(portionBuilder.getSpannableText());

				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A fresh builder for each cell keeps each cell's text to its own value. Reusing
				// the previous builder would carry the primary text into this cell as well.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getSecondaryInfo(), null);

				secondaryTextCell.setContent(portionBuilder.getSpannableText());

				// Unlike the primary and secondary rows, the context row passes null as the middle
				// choice here and in the status level below. NONE is given only as the last
				// choice.
				contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getContext(), null);

				contextTextCell.setContent(portionBuilder.getSpannableText());
			}
		};

	}

	/**
	 * Builds the output-list variant: a small fixed-size icon cell spanning three rows on the left,
	 * followed by a primary, a secondary and a context text row, all of medium size. The returned
	 * update provider wires the icon, texts and states.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI template, Object initialTemplateData, Object initialContextData, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

		// The layout and update code below match the output-anchor variant line for line. A change
		// to one builder has to be repeated in all four to keep the variants matching.
		final Context context = template.getViewContext();
		TripleLineTemplateValueWithIcon tripleLinevalueI = (TripleLineTemplateValueWithIcon)initialTemplateData;

		final N4TemplateIconCellView anIconView;
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateTextCellView contextTextCell;

		// layout => icon / primary info / secondary infos
		final N4TemplateRow rowP = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView leftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// cell icon
			// create an icon view
			anIconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			anIconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			leftCell.setContentView(anIconView);
			// The span covers the three rows added below. It must change together with the null
			// placeholders if a text row is added or removed.
			leftCell.setRowSpan(3);
			rowP.addCell(leftCell);

			N4TemplateCellView rightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			rightCell.setContentView(primaryTextCell);
			rowP.addCell(rightCell);
			template.addRow(rowP);
		}

		// second row
		final N4TemplateRow rowS = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null fills the column covered by the icon cell's row span of 3.
		rowS.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(secondaryTextCell);
			rowS.addCell(cell);
			template.addRow(rowS);
		}

		// third row
		final N4TemplateRow rowC = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder for the spanned icon column as in the second row.
		rowC.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextTextCell.setLineSpacing(2);
			contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(contextTextCell);
			rowC.addCell(cell);
			template.addRow(rowC);
		}

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object o1, Object o2, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

				// A value of another type fails here with a ClassCastException. A null fails on
				// the first getter below.
				TripleLineTemplateValueWithIcon doubleLineValueI = (TripleLineTemplateValueWithIcon)o1;

				anIconView.setIcon(doubleLineValueI.getIconIdentifier());
				anIconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getPrimaryInfo(), null);

				primaryTextCell.setContent(portionBuilder.getSpannableText());

				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A fresh builder keeps this cell's text to the secondary value only.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getSecondaryInfo(), null);

				secondaryTextCell.setContent(portionBuilder.getSpannableText());

				// The context row passes null as the middle choice, unlike the other rows.
				contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getContext(), null);

				contextTextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the multi-column output-list variant: the same icon / primary / secondary / context
	 * layout as the output-list variant. The returned update provider wires the icon, texts and states.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI template, Object initialTemplateData, Object initialContextData, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

		// The layout and update code below match the output-list variant line for line. Keep all
		// four builders in step when changing one.
		final Context context = template.getViewContext();
		TripleLineTemplateValueWithIcon tripleLinevalueI = (TripleLineTemplateValueWithIcon)initialTemplateData;

		final N4TemplateIconCellView anIconView;
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateTextCellView contextTextCell;

		// layout => icon / primary info / secondary infos
		final N4TemplateRow rowP = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView leftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// cell icon
			// create an icon view
			anIconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			anIconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			leftCell.setContentView(anIconView);
			// The span covers the three rows added below. It must change together with the null
			// placeholders if a text row is added or removed.
			leftCell.setRowSpan(3);
			rowP.addCell(leftCell);

			N4TemplateCellView rightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			rightCell.setContentView(primaryTextCell);
			rowP.addCell(rightCell);
			template.addRow(rowP);
		}

		// second row
		final N4TemplateRow rowS = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null fills the column covered by the icon cell's row span of 3.
		rowS.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(secondaryTextCell);
			rowS.addCell(cell);
			template.addRow(rowS);
		}

		// third row
		final N4TemplateRow rowC = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder for the spanned icon column as in the second row.
		rowC.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextTextCell.setLineSpacing(2);
			contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(contextTextCell);
			rowC.addCell(cell);
			template.addRow(rowC);
		}

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object o1, Object o2, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

				// A value of another type fails here with a ClassCastException. A null fails on
				// the first getter below.
				TripleLineTemplateValueWithIcon doubleLineValueI = (TripleLineTemplateValueWithIcon)o1;

				anIconView.setIcon(doubleLineValueI.getIconIdentifier());
				anIconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getPrimaryInfo(), null);

				primaryTextCell.setContent(portionBuilder.getSpannableText());

				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A fresh builder keeps this cell's text to the secondary value only.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getSecondaryInfo(), null);

				secondaryTextCell.setContent(portionBuilder.getSpannableText());

				// The context row passes null as the middle choice, unlike the other rows.
				contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getContext(), null);

				contextTextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the notification variant: a small fixed-size icon cell spanning three rows on the left,
	 * followed by a primary, a secondary and a context text row, all of medium size. The returned
	 * update provider wires the icon, texts and states.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI template, Object initialTemplateData, Object initialContextData, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

		// The layout and update code below match the other three variants line for line. Keep all
		// four builders in step when changing one.
		final Context context = template.getViewContext();
		TripleLineTemplateValueWithIcon tripleLinevalueI = (TripleLineTemplateValueWithIcon)initialTemplateData;

		final N4TemplateIconCellView anIconView;
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateTextCellView contextTextCell;

		// layout => icon / primary info / secondary infos
		final N4TemplateRow rowP = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView leftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// cell icon
			// create an icon view
			anIconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			anIconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			leftCell.setContentView(anIconView);
			// The span covers the three rows added below. It must change together with the null
			// placeholders if a text row is added or removed.
			leftCell.setRowSpan(3);
			rowP.addCell(leftCell);

			N4TemplateCellView rightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			rightCell.setContentView(primaryTextCell);
			rowP.addCell(rightCell);
			template.addRow(rowP);
		}

		// second row
		final N4TemplateRow rowS = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null fills the column covered by the icon cell's row span of 3.
		rowS.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(secondaryTextCell);
			rowS.addCell(cell);
			template.addRow(rowS);
		}

		// third row
		final N4TemplateRow rowC = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder for the spanned icon column as in the second row.
		rowC.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextTextCell.setLineSpacing(2);
			contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(contextTextCell);
			rowC.addCell(cell);
			template.addRow(rowC);
		}

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object o1, Object o2, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

				// A value of another type fails here with a ClassCastException. A null fails on
				// the first getter below.
				TripleLineTemplateValueWithIcon doubleLineValueI = (TripleLineTemplateValueWithIcon)o1;

				anIconView.setIcon(doubleLineValueI.getIconIdentifier());
				anIconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getPrimaryInfo(), null);

				primaryTextCell.setContent(portionBuilder.getSpannableText());

				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A fresh builder keeps this cell's text to the secondary value only.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getSecondaryInfo(), null);

				secondaryTextCell.setContent(portionBuilder.getSpannableText());

				// The context row passes null as the middle choice, unlike the other rows.
				contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getContext(), null);

				contextTextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}
}
