package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Builds the four-row layout for one sales line item once and returns an updater that only
	 * fills content into the views created here. Each cell view is a final local that is assigned
	 * exactly once, before the anonymous updater captures it, so removing a cell block also means
	 * removing its use in the updater.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForGoodsOUTPUT_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object object, Object iconProvider, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType basicStyle) {

		final Context mContext = templateRowAPI.getViewContext();
		final SalesTemplateValue templateValue = (SalesTemplateValue) object;
		// These views are declared without a value so the blocks below can assign them; Java
		// requires each one to be assigned before the updater class captures it.
		final N4TemplateImageCellView image_imageCellView ;
		final N4TemplateTextCellView primaryInfo_textCellView ;
		final N4TemplateValueCellView primaryValue_valueCellView ;
		final N4TemplateTextCellView secondaryInfo_textCellView ;
		final N4TemplateValueCellView secondaryValue_valueCellView ;
		final N4TemplateFormattedTextCellView derivedValue_formattedCellView ;
		final N4TemplateTextCellView context_textCellView ;

		{ //Row;
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.FIX_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateImageCellView cellContentView = new N4TemplateImageCellView(mContext , N4TemplateCellGraphicAPI.CellSize.S ,null ,null);
					image_imageCellView = cellContentView;

					cellContentView.setAspectRatio(AspectRatio.SQUARE_RATIO);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					cellView.setContentView(cellContentView);
				}
				//rowSpan;
				cellView.setRowSpan(2);
				// A row span of 2 makes the image cover both the first and second row. The second
				// row therefore opens with a null placeholder, and changing the span means
				// changing that row as well.
				row.addCell(cellView);
			}

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateTextCellView cellContentView = new N4TemplateTextCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateFormattingClass.PRIMARY);
					primaryInfo_textCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellContentView.setLineSpacing(2);
					// The info and value cells in this row both align to the text baseline so
					// their text lines up.
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateValueCellView cellContentView = new N4TemplateValueCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateValueCellView.FormattingClass.PRIMARY);
					primaryValue_valueCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					// The value is sized to its content but capped at L, so a long value cannot
					// push the info text out of the row.
					cellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			templateRowAPI.addRow(row);
		}

		{ //Row;
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// no cell here: the image above spans this column
			row.addCell(null);

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateTextCellView cellContentView = new N4TemplateTextCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateFormattingClass.SECONDARY);
					secondaryInfo_textCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellContentView.setLineSpacing(2);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateValueCellView cellContentView = new N4TemplateValueCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateValueCellView.FormattingClass.SECONDARY);
					secondaryValue_valueCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			templateRowAPI.addRow(row);
		}

		{ //Row;
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //Cell;
				// This row holds only the divider cell, unlike the rows with info and value
				// columns.
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateHorizontalDividerCellView cellContentView = new N4TemplateHorizontalDividerCellView(mContext , N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT ,N4TemplateCellBaseContentAPI.CellSize.NONE ,false);

					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			templateRowAPI.addRow(row);
		}

		{ //Row;
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateTextCellView cellContentView = new N4TemplateTextCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M ,N4TemplateFormattingClass.CONTEXT);
					context_textCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cellContentView.setLineSpacing(2);
					// The context aligns to the top, while the derived value beside it may wrap to
					// a second line and aligns to the baseline.
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			{ //Cell;
				final N4TemplateCellView cellView = new N4TemplateCellView(mContext,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				{ //Cell;
					//INSTANCES
					final N4TemplateFormattedTextCellView cellContentView = new N4TemplateFormattedTextCellView(mContext , N4TemplateCellBaseContentAPI.CellSize.M);
					derivedValue_formattedCellView = cellContentView;

					cellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					// Between one and two lines of derived value are shown.
					cellContentView.setMinLines(1);
					cellContentView.setMaxLines(2);
					cellContentView.setLineSpacing(2);
					cellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					cellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					cellView.setContentView(cellContentView);
				}
				row.addCell(cellView);
			}

			templateRowAPI.addRow(row);
		}


		// The updater may run many times against the same views. Each call sets every cell from
		// the value passed in, not from the object used when the layout was built.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object iconProvider, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType basicStyle){
				// Any object other than a SalesTemplateValue fails here with a ClassCastException.
				SalesTemplateValue value = (SalesTemplateValue) object;

				{
					// The icon ID is derived from the provider on every update, so it follows
					// whichever provider this call receives.
					final String iconID = N4IconHelper.getIconIDForObject(iconProvider);
					image_imageCellView.setImage(value.getIdentityImage(),iconProvider,iconID);
				}

				
				// Temporal value and status level are set again on every update for each cell, so
				// a cell does not keep the state from a previous fill. The arguments are constant,
				// so the result is the same on each call.
				primaryInfo_textCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,TemporalValue.NONE ,
						 TemporalValue.NONE));
				primaryInfo_textCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,StatusLevel.NONE ,
						 StatusLevel.NONE));
				
				// A new builder is made for each cell on every update, so text never accumulates
				// across calls.
				N4TemplatePortionBuilder primaryInfo_content = new N4TemplatePortionBuilder(value);
				
				primaryInfo_content.appendValue(value.getPrimaryInfo(),null);
  				
  				primaryInfo_textCellView.setContent(primaryInfo_content.getSpannableText());
  				primaryValue_valueCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,TemporalValue.NONE ,
						 TemporalValue.NONE));
				primaryValue_valueCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,StatusLevel.NONE ,
						 StatusLevel.NONE));
				
				N4TemplatePortionBuilder primaryValue_content = new N4TemplatePortionBuilder(value);
				
				primaryValue_content.appendValue(value.getPrimaryValue(),null);
  				
  				primaryValue_valueCellView.setContent(primaryValue_content.getSpannableText());
  				secondaryInfo_textCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,TemporalValue.NONE ,
						 TemporalValue.NONE));
				secondaryInfo_textCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,StatusLevel.NONE ,
						 StatusLevel.NONE));
				
				N4TemplatePortionBuilder secondaryInfo_content = new N4TemplatePortionBuilder(value);
				
				secondaryInfo_content.appendValue(value.getSecondaryInfo(),null);
  				
  				secondaryInfo_textCellView.setContent(secondaryInfo_content.getSpannableText());
  				secondaryValue_valueCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,TemporalValue.NONE ,
						 TemporalValue.NONE));
				secondaryValue_valueCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,StatusLevel.NONE ,
						 StatusLevel.NONE));
				
				N4TemplatePortionBuilder secondaryValue_content = new N4TemplatePortionBuilder(value);
				
				secondaryValue_content.appendValue(value.getSecondaryValue(),null);
  				
  				secondaryValue_valueCellView.setContent(secondaryValue_content.getSpannableText());
  				// Unlike the other cells, the context cell passes null as the second argument and
  				// gives NONE only as the last one.
  				context_textCellView.setTemporalValue( 
						N4TemplateBuilderBase.chooseValue(null ,null ,
						 TemporalValue.NONE));
				context_textCellView.setStatusLevel( 
						N4TemplateBuilderBase.chooseValue(null ,null ,
						 StatusLevel.NONE));
				
				N4TemplatePortionBuilder context_content = new N4TemplatePortionBuilder(value);
				
				context_content.appendValue(value.getContext(),null);
  				
  				context_textCellView.setContent(context_content.getSpannableText());

  				N4TemplatePortionBuilder derivedValue_content = new N4TemplatePortionBuilder(value);
  				// The derived value is wrapped in the CONTEXT text class. Every appendTextClass
  				// needs a matching endTextClass before getSpannableText is called.
  				derivedValue_content.appendTextClass(N4TemplateFormattingClass.CONTEXT);
 				derivedValue_content.appendValue(value.getDerivedValue(),null);
				derivedValue_content.endTextClass();
				// The derived value goes to a formatted text cell, which is why its class markup
				// is built here rather than passed to the constructor.
				derivedValue_formattedCellView.setContent(derivedValue_content.getSpannableText());
			}
		};
	}

}
