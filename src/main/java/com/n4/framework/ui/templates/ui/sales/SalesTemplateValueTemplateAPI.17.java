package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFloatingRibbonCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Builds the list placard layout once. The first row holds the primary text and a badge, the
	 * second the secondary text, and the third the additional text beside the derived value. The
	 * returned provider fills those cells and can be called again with new data without rebuilding
	 * the rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableAndOrderSwitcherPLACARD_LISTVariant1(final N4TemplateRowAPI api, Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = api.getViewContext();
		// The cast throws ClassCastException for any other type. A null data passes the cast, but
		// each provider call casts its own argument and fails at the first getter if that is null.
		final SalesTemplateValue value = (SalesTemplateValue) data;

		// cells filled in by the update provider below
		final N4TemplateTextCellView cell0;
		final N4TemplateBadgeCellView cell2;
		final N4TemplateTextCellView cell4;
		final N4TemplateTextCellView cell6;
		final N4TemplateTextCellView cell7;

		{
			// Each block assigns its cell exactly once. The cells must stay final so that the
			// anonymous provider returned at the end can capture them.
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell0 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
					cell0.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell0.setLineSpacing( 2 );
					cell0.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell0 );

					row0.addCell( cellView );
				}
			}

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
				{
					cell2 = new N4TemplateBadgeCellView( context );
					cell2.setMaxCellSize( N4TemplateCellBaseContentAPI.CellSize.M );
					cell2.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
					cellView.setContentView( cell2 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell4 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
					cell4.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell4.setLineSpacing( 2 );
					cell4.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell4 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell6 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell6.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell6.setLineSpacing( 2 );
					cell6.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell6 );

					row0.addCell( cellView );
				}
			}

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.FIX_SIZE );
				{
					cell7 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell7.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell7.setLineSpacing( 2 );
					cell7.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell7 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}
		// The provider keeps references to the cells created above. Each update only sets content
		// and state on them, so the rows stay as built.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate( Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
				// This local shadows the outer value, so each update reads the data passed to
				// updateTemplate rather than the object the layout was built with.
				SalesTemplateValue value = (SalesTemplateValue) data;

				{
					cell0.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					cell0.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

					// A fresh builder per cell keeps one cell's text and spans out of the next
					// cell.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getPrimaryInfo(), null );
					cell0.setContent( builder.getSpannableText() );
				}

				{
					// value.getContext() is a getter on the sales value and is unrelated to the
					// Android Context used to create the views.
					cell2.setText( null, N4TemplateBuilderBase.objectToString( value.getContext() ), null );
					cell2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					cell2.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					cell2.setDisplayMode( N4TemplateBuilderBase.chooseValue( null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ) );
				}

				{
					cell4.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					cell4.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getSecondaryInfo(), null );
					cell4.setContent( builder.getSpannableText() );
				}

				{
					cell6.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell6.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getAdditionalInfo(), null );
					cell6.setContent( builder.getSpannableText() );
				}

				{
					cell7.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell7.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getDerivedValue(), null );
					cell7.setContent( builder.getSpannableText() );
				}

			}
		};
	}

	/**
	 * Builds the card placard layout once. It has a floating ribbon with the count, a spacer, a
	 * centred title with the primary text, a spacer, and a divider row. Two rows of paired text
	 * cells follow. The returned provider fills the cells on each update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_tableReservationCardPLACARD_CARDVariant1(final N4TemplateRowAPI api, Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = api.getViewContext();
		final SalesTemplateValue value = (SalesTemplateValue) data;

		// cells filled in by the update provider below
		final N4TemplateFloatingRibbonCellView cellfloating;
		final N4TemplateFormattedTextCellView cell0;
		final N4TemplateTextCellView cell6;
		final N4TemplateTextCellView cell7;
		final N4TemplateTextCellView cell10;
		final N4TemplateTextCellView cell11;

		{
			N4TemplateCellView templateView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );
			{
				cellfloating = new N4TemplateFloatingRibbonCellView( context );
				cellfloating.setMaxCellSize( N4TemplateCellBaseContentAPI.CellSize.M );
				cellfloating.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
				templateView.setContentView( cellfloating );
				// The ribbon is handed to setFloatingCell instead of being added to a row, so it
				// is not one of the rows added after it.
				api.setFloatingCell( templateView );

			}
		}

		{
			api.addSpacerRow();
		}


		{
			final N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				cell0 = new N4TemplateFormattedTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M );
				cell0.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER );
				cell0.setLineSpacing( 2 );
				cell0.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
				cellView.setContentView( cell0 );
				row0.addCell( cellView );

			}

			api.addRow( row0 );
		}

		{
			api.addSpacerRow();
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
					divider.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
					cellView.setContentView( divider );

				}
				row0.addCell( cellView );
			}
			api.addRow( row0 );
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell6 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell6.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell6.setLineSpacing( 2 );
					cell6.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell6 );

					row0.addCell( cellView );
				}
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell7 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell7.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell7.setLineSpacing( 2 );
					cell7.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell7 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}

		{
			N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell10 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell10.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell10.setLineSpacing( 2 );
					cell10.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell10 );

					row0.addCell( cellView );
				}
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
				{
					cell11 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					cell11.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
					cell11.setLineSpacing( 2 );
					cell11.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
					cellView.setContentView( cell11 );

					row0.addCell( cellView );
				}
			}

			api.addRow( row0 );
		}
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate( Object data, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
				// This shadows the outer value in the same way as the list variant, so updates
				// read the data passed here.
				SalesTemplateValue value = (SalesTemplateValue) data;

				{
					cellfloating.setText( null, N4TemplateBuilderBase.objectToString( value.getCount() ), null );
					cellfloating.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					// The ribbon takes its state level from getStatusLevel(), while the title
					// below takes its own from getSecondStatusLevel(). Changing one does not
					// affect the other.
					cellfloating.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( value.getStatusLevel(), null, StatusLevel.NONE ) );
					cellfloating.setDisplayMode( N4TemplateBuilderBase.chooseValue( null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL ) );
				}

				{
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					// The open and end calls nest, with the value class outside and the title font
					// inside. They are closed innermost first. The primary info is the only text
					// inside both pairs, so it alone gets the title size and the value class
					// styling.
					builder.appendValueClass(
							N4TemplateValueCellView.FormattingClass.PRIMARY,
							N4TemplateBuilderBase.chooseValue( value.getSecondStatusLevel(), null, StatusLevel.NONE ),
							N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					builder.appendFont( null, null, N4TemplateFontSpan.FontSize.TITLE );
					builder.appendValue( value.getPrimaryInfo(), null );
					builder.endFont();
					builder.endValueClass();

					cell0.setContent( builder.getSpannableText() );
				}

				{
					cell6.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell6.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getSecondaryInfo(), null );
					cell6.setContent( builder.getSpannableText() );
				}

				{
					cell7.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell7.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					builder.appendValue( value.getAdditionalInfo(), null );
					cell7.setContent( builder.getSpannableText() );
				}

				{
					cell10.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell10.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					// Only the context value sits inside the emphasis pair. Appending it after
					// endEmphasis would leave it unemphasised. This value.getContext() is the
					// sales value's own getter, not the Android Context.
					builder.appendEmphasis();
					builder.appendValue( value.getContext(), null );
					builder.endEmphasis();
					cell10.setContent( builder.getSpannableText() );
				}

				{
					cell11.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					cell11.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder( value );
					// The derived value is emphasised the same way as the context cell beside it,
					// so the two cells in this row match.
					builder.appendEmphasis();
					builder.appendValue( value.getDerivedValue(), null );
					builder.endEmphasis();
					cell11.setContent( builder.getSpannableText() );
				}

			}
		};
	}

}
