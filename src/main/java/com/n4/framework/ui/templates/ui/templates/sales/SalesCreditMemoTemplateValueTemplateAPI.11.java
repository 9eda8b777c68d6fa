package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesCreditMemoTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for the sales credit memo header placard, in the variant its method name spells
 * out: not refunded and with no invoice address.
 */
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {
	// Builds the rows and cells of the sales credit memo header and attaches them
	// to the row API; the returned updater fills their content and status from
	// the credit memo value.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefunded_noInvoiceAddressVariant1(
		N4TemplateRowAPI env,		
		Object object,
		Object objectSubType,
		N4TemplateBoxType box,
		N4BasicTemplateStyleSetType style
	) {
		final Context viewContext = env.getViewContext();
		final SalesCreditMemoTemplateValue value = (SalesCreditMemoTemplateValue)object;
		
		// These cell views are declared final outside the row blocks so that the anonymous updater
		// returned at the end can capture them. Java lets inner classes read only final or
		// effectively final locals, so moving a declaration into its block would hide it from the
		// updater.
		final N4TemplateTextCellView leftText;	
		final N4TemplateTextCellView rightText;	
		
		{
		
			// Rows go to env in the order they are built: merchant and number, divider, customer
			// and amount, date, divider, then invoice/staff and refund. Reordering these blocks
			// reorders the rows.
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				leftText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					 leftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); leftText.setLineSpacing(2); 
						leftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(leftText);
					row.addCell(templateCellView);
			}
			
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
					
				rightText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
					 rightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); rightText.setLineSpacing(2); 
						rightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(rightText);
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		{
		
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					{
						// Divider rows hold a single cell with no text, and the updater never
						// touches them.
						final N4TemplateHorizontalDividerCellView cell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false ); cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						templateCellView.setContentView(cell);
					}
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		final N4TemplateTextCellView customerText;	
		final N4TemplateValueCellView amountValue;	
		
		{
		
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				customerText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
					 customerText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); customerText.setLineSpacing(2); 
						customerText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(customerText);
					row.addCell(templateCellView);
			}
			
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
					
				amountValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
					 amountValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						amountValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(amountValue);
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		final N4TemplateValueCellView dateValue;	
		
		{
		
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				// This row has only one cell, so the date stands alone with right alignment.
				dateValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
					 dateValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						dateValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(dateValue);
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		{
		
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					{
						final N4TemplateHorizontalDividerCellView cell = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false ); cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						templateCellView.setContentView(cell);
					}
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
		final N4TemplateTextCellView staffText;	
		final N4TemplateTextCellView refundText;	
		
		{
		
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
					
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				staffText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
					 staffText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT); staffText.setLineSpacing(2); 
						staffText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(staffText);
					row.addCell(templateCellView);
			}
			
			{
				final N4TemplateCellView templateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
					
				refundText = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
					 refundText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT); refundText.setLineSpacing(2); 
						refundText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
					templateCellView.setContentView(refundText);
					row.addCell(templateCellView);
			}
			
			env.addRow(row);
		}
			
	
		// The cells are built once. Each call to updateTemplate rewrites all six text and value
		// cells from the value it is given, so the same layout serves successive credit memos.
		return new N4TemplateProvider.TemplateUpdateProvider() {
	
	      @Override
	      public void updateTemplate(final Object object, final Object objectSubType, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType style) {
	      	// This parameter shadows the outer object. The cast throws ClassCastException for any
	      	// other type, while null passes the cast and only fails at the first getter.
	      	final SalesCreditMemoTemplateValue value = (SalesCreditMemoTemplateValue)object;
					
		 leftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE )); leftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			// Each update uses a new builder, so the content it sets replaces what the cell showed
			// before.
			final N4TemplatePortionBuilder leftText_b = new N4TemplatePortionBuilder(value);				
				leftText_b.appendValue( value.getMerchantName(), null );
			leftText.setContent(leftText_b.getSpannableText());
			
		 
		 rightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE )); rightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder rightText_b = new N4TemplatePortionBuilder(value);				
				// The compiler does not check these string paths, so renaming a property of
				// SalesCreditMemoTemplateValue means changing these strings too. As whenSetOrNot
				// is used here, the middle argument names a path that must be set and the last a
				// path that must be absent, with null adding no condition. This line and the next
				// therefore show either the number or the fallback message, and the translation
				// receives the number under the key "number".
				if( N4TemplateBuilderBase.whenSetOrNot(value, "creditMemoNumber", null) ) { rightText_b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "creditMemoNumber"))) ; } 
				if( N4TemplateBuilderBase.whenSetOrNot(value, null, "creditMemoNumber") ) { rightText_b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber") ; } 
				
			rightText.setContent(rightText_b.getSpannableText());
			
		 customerText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE )); customerText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder customerText_b = new N4TemplatePortionBuilder(value);				
				// The conditions that follow cover separate cases. With both names set, the row
				// reads name, dot, then the deemphasised company. With only one name set, that
				// name appears alone. With neither, the credit memo number is shown, or the
				// fallback message when that is missing too.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null)  && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null) ) { 
					customerText_b.appendValue( value.getCustomerName(), null );
						customerText_b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							// Keep appendDeemphasis and endDeemphasis paired around the company
							// name.
							customerText_b.appendDeemphasis();
								customerText_b.appendValue( value.getCustomerCompanyName(), null );
								
							  customerText_b.endDeemphasis();
						
				}
				if( N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName") ) { customerText_b.appendValue( value.getCustomerName(),null); } 
				if( N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName") ) { customerText_b.appendValue( value.getCustomerCompanyName(),null); } 
				if( N4TemplateBuilderBase.whenSetOrNot(value, "creditMemoNumber","customerName")  && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") ) { customerText_b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.creditMemoNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "creditMemoNumber"))) ; } 
				if( N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName")  && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName")  && N4TemplateBuilderBase.whenSetOrNot(value, null, "creditMemoNumber") ) { customerText_b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noCreditMemoNumber") ; } 
				
			customerText.setContent(customerText_b.getSpannableText());
			
		 
		 amountValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE )); amountValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
			final N4TemplatePortionBuilder amountValue_b = new N4TemplatePortionBuilder(value);				
				
								amountValue_b.appendValue( value.getUnpaidAmount(),
	null);
						
				
			amountValue.setContent(amountValue_b.getSpannableText());
			
		 dateValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE )); dateValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			final N4TemplatePortionBuilder dateValue_b = new N4TemplatePortionBuilder(value);				
				
								dateValue_b.appendValue( value.getCreditMemoDate(),
	null);
						
				
			dateValue.setContent(dateValue_b.getSpannableText());
			
		 staffText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE )); staffText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder staffText_b = new N4TemplatePortionBuilder(value);				
				if( N4TemplateBuilderBase.whenSetOrNot(value, "invoiceNumber", null) ) { 
					staffText_b.appendIcon("Invoice",false); 
					
					staffText_b.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.invoiceNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "invoiceNumber")));
				}
				// The dot is added only when both the invoice number and the staff name are
				// present, so neither part ends up with a separator of its own.
				if( N4TemplateBuilderBase.whenSetOrNot(value, "invoiceNumber", null)  && N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null) ) { staffText_b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT); } 
				if( N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null) ) { staffText_b.appendIcon("UserAccount",false); 
					staffText_b.appendValue( value.getStaffMemberName(), null ); } 
				
			staffText.setContent(staffText_b.getSpannableText());
			
		 refundText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE )); refundText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			final N4TemplatePortionBuilder refundText_b = new N4TemplatePortionBuilder(value);				
				
								refundText_b.appendValue( value.getRefundInfo(),
	null);
						
				
			refundText.setContent(refundText_b.getSpannableText());
			
		
	      }
	    };
	}


}
