package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize;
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

// Builds the purchase return header template: lays out the rows and cells of
// the header view, then returns an updater that fills those cells from a
// PurchaseReturnTemplateValue.
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Builds the header layout once and returns an updater that refills the same cells on each
	 * call. Rows show in the order they are added to rootRow: merchant and number, divider,
	 * supplier and value, line items and return types, spacer and status badge, divider, then
	 * delivery address and date.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderActive_noSupplierDeliveryAddressVariant1( N4TemplateRowAPI rootRow, Object parentModule, Object callbackListener, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType customTheme )
	{
		Context ctx = rootRow.getViewContext();
		PurchaseReturnTemplateValue parent = ((PurchaseReturnTemplateValue) parentModule);

		// first row
		N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		// On the first row, the merchant cell is AUTO_SIZE and left aligned, and the number cell
		// is CONTENT_SIZE and right aligned. The rows below follow the same pattern.
		N4TemplateCellView merchant_mc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		final N4TemplateTextCellView merchant_mcContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		merchant_mcContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		merchant_mcContent.setLineSpacing( 2 );
		merchant_mcContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			merchant_mc.setContentView( merchant_mcContent );
		}
		row1.addCell( merchant_mc );

		N4TemplateCellView prnumber_cc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		final N4TemplateTextCellView prnumber_ccContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		prnumber_ccContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		prnumber_ccContent.setLineSpacing( 2 );
		prnumber_ccContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			prnumber_cc.setContentView( prnumber_ccContent );
		}
		row1.addCell( prnumber_cc );

		rootRow.addRow( row1 );

		// horizontal divider
		N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView horizontaldividerRef_auto = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		// Divider rows hold a single cell with no text. The updater never touches them, so they
		// stay as built.
		final N4TemplateHorizontalDividerCellView horizontaldividerRef_autoContent = new N4TemplateHorizontalDividerCellView( ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, CellSize.NONE, false );
		horizontaldividerRef_autoContent.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
		{
			horizontaldividerRef_auto.setContentView( horizontaldividerRef_autoContent );
		}
		row2.addCell( horizontaldividerRef_auto );

		rootRow.addRow( row2 );

		// second row
		N4TemplateRow row27 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView supplier_ac = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		final N4TemplateTextCellView supplier_acContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.PRIMARY );
		supplier_acContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		supplier_acContent.setLineSpacing( 2 );
		supplier_acContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			supplier_ac.setContentView( supplier_acContent );
		}
		row27.addCell( supplier_ac );

		N4TemplateCellView primaryvalue_cc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		// Value cells take their own FormattingClass enum rather than N4TemplateFormattingClass,
		// and they are given no line spacing.
		final N4TemplateValueCellView primaryvalue_ccContent = new N4TemplateValueCellView( ctx, CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
		primaryvalue_ccContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		primaryvalue_ccContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			primaryvalue_cc.setContentView( primaryvalue_ccContent );
		}
		row27.addCell( primaryvalue_cc );

		rootRow.addRow( row27 );

		// third row
		N4TemplateRow row34 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView ac = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		final N4TemplateTextCellView acContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		acContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		acContent.setLineSpacing( 2 );
		acContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			ac.setContentView( acContent );
		}
		row34.addCell( ac );

		N4TemplateCellView cc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		final N4TemplateValueCellView ccContent = new N4TemplateValueCellView( ctx, CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
		ccContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		ccContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			cc.setContentView( ccContent );
		}
		row34.addCell( cc );

		rootRow.addRow( row34 );

		// fourth row
		N4TemplateRow row41 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		// The spacer aligns to TOP while the badge beside it is centred. The spacer is a text
		// cell, so it takes the same ADDITIONAL formatting and line spacing as the other text
		// cells.
		N4TemplateCellView spacer_mc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		final N4TemplateTextCellView spacer_mcContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
		spacer_mcContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		spacer_mcContent.setLineSpacing( 2 );
		spacer_mcContent.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
		{
			spacer_mc.setContentView( spacer_mcContent );
		}
		row41.addCell( spacer_mc );

		N4TemplateCellView statusbadge_cc = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE );
		final N4TemplateBadgeCellView statusbadge_ccContent = new N4TemplateBadgeCellView( ctx );
		statusbadge_ccContent.setMaxCellSize( CellSize.M );
		statusbadge_ccContent.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
		{
			statusbadge_cc.setContentView( statusbadge_ccContent );
		}
		row41.addCell( statusbadge_cc );

		rootRow.addRow( row41 );

		// horizontal divider
		N4TemplateRow row47 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView horizontaldividerRef_auto2 = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		final N4TemplateHorizontalDividerCellView horizontaldividerRef_auto2Content = new N4TemplateHorizontalDividerCellView( ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, CellSize.NONE, false );
		horizontaldividerRef_auto2Content.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
		{
			horizontaldividerRef_auto2.setContentView( horizontaldividerRef_auto2Content );
		}
		row47.addCell( horizontaldividerRef_auto2 );

		rootRow.addRow( row47 );

		// fifth row
		N4TemplateRow row52 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

		N4TemplateCellView deliveryaddress_ac = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		final N4TemplateTextCellView deliveryaddress_acContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.CONTEXT );
		deliveryaddress_acContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		deliveryaddress_acContent.setLineSpacing( 2 );
		deliveryaddress_acContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			deliveryaddress_ac.setContentView( deliveryaddress_acContent );
		}
		row52.addCell( deliveryaddress_ac );

		// Both cells in the last row are AUTO_SIZE, and the date is right aligned opposite the
		// delivery address.
		N4TemplateCellView date_ac = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
		final N4TemplateTextCellView date_acContent = new N4TemplateTextCellView( ctx, CellSize.M, N4TemplateFormattingClass.CONTEXT );
		date_acContent.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		date_acContent.setLineSpacing( 2 );
		date_acContent.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
		{
			date_ac.setContentView( date_acContent );
		}
		row52.addCell( date_ac );

		rootRow.addRow( row52 );

		// The updater writes only into the content views captured above and never adds rows or
		// cells. Those locals must stay final or effectively final for this anonymous class to
		// capture them.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate( final Object parentModule, Object callbackListener, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType customTheme )
			{
				// A parentModule that is not a PurchaseReturnTemplateValue throws
				// ClassCastException here, before any cell is touched.
				final PurchaseReturnTemplateValue parentTemplate = ((PurchaseReturnTemplateValue) parentModule);

				{
					// Temporal value and status level are set again on every update, together with
					// the content. A reused view therefore keeps nothing from an earlier value.
					merchant_mcContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					merchant_mcContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//merchantname
					N4TemplatePortionBuilder builderMerchantNameValue = new N4TemplatePortionBuilder( parentTemplate );

					builderMerchantNameValue.appendValue( parentTemplate.getMerchantName(), null );

					merchant_mcContent.setContent( builderMerchantNameValue.getSpannableText() );
				}
				{
					prnumber_ccContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					prnumber_ccContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//purchasereturnnr
					N4TemplatePortionBuilder builderPurchasereturnnrValue = new N4TemplatePortionBuilder( parentTemplate );

					{
						// "prNumber" is resolved by path at runtime, so renaming the property
						// breaks this lookup without a compile error. The translation is expected
						// to take a "number" parameter.
						builderPurchasereturnnrValue.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap( "number", PathSelector.select( parentTemplate, "prNumber" ) ) );
					}

					prnumber_ccContent.setContent( builderPurchasereturnnrValue.getSpannableText() );
				}
				{
					supplier_acContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					supplier_acContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					//supplier
					N4TemplatePortionBuilder builderSupplierValue = new N4TemplatePortionBuilder( parentTemplate );

					// Picks the supplier text from which of supplierName and supplierCompanyName
					// are passed as set or not set. The first three branches are: both set, only
					// the name, only the company name. The property names are strings, so the
					// compiler does not check them against the getters.
					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "supplierName", null ) && N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "supplierCompanyName", null ) ) )
					{
						builderSupplierValue.appendValue( parentTemplate.getSupplierCompanyName(), null );
						// Deemphasis opens after the company name and closes after the supplier
						// name. Only the dot and the name are deemphasised, so endDeemphasis must
						// stay after the second appendValue.
						builderSupplierValue.appendDeemphasis();
						builderSupplierValue.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );

						builderSupplierValue.appendValue( parentTemplate.getSupplierName(), null );
						builderSupplierValue.endDeemphasis();
					}

					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "supplierName", "supplierCompanyName" ) ) )
					{
						builderSupplierValue.appendValue( parentTemplate.getSupplierName(), null );
					}

					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "supplierCompanyName", "supplierName" ) ) )
					{
						builderSupplierValue.appendValue( parentTemplate.getSupplierCompanyName(), null );
					}

					// With neither supplier field passed as set, this cell falls back to the
					// purchase return number. It uses the same translation key and "number"
					// parameter as the first row.
					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, null, "supplierName" ) && N4TemplateBuilderBase.whenSetOrNot( parentTemplate, null, "supplierCompanyName" ) ) )
					{
						{
							builderSupplierValue.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap( "number", PathSelector.select( parentTemplate, "prNumber" ) ) );
						}

					}

					supplier_acContent.setContent( builderSupplierValue.getSpannableText() );
				}
				{
					primaryvalue_ccContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					primaryvalue_ccContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					//primaryvalue
					N4TemplatePortionBuilder builderPrimarycurrencyValue = new N4TemplatePortionBuilder( parentTemplate );

					builderPrimarycurrencyValue.appendValue( parentTemplate.getPrimaryValue(), null );

					primaryvalue_ccContent.setContent( builderPrimarycurrencyValue.getSpannableText() );
				}
				{
					acContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					acContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//lineitems
					N4TemplatePortionBuilder builderLineitemsValue = new N4TemplatePortionBuilder( parentTemplate );

					builderLineitemsValue.appendValue( parentTemplate.getLineItems(), null );

					acContent.setContent( builderLineitemsValue.getSpannableText() );
				}
				{
					ccContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					ccContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					//returntypes
					N4TemplatePortionBuilder builderRemarksValue = new N4TemplatePortionBuilder( parentTemplate );

					builderRemarksValue.appendValue( parentTemplate.getReturnTypes(), null );

					ccContent.setContent( builderRemarksValue.getSpannableText() );
				}
				{
					spacer_mcContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					spacer_mcContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//spacer
					N4TemplatePortionBuilder builderSpacerValue = new N4TemplatePortionBuilder( parentTemplate );

					// The spacer cell holds only a medium space, so the status badge has a left
					// neighbour in its row.
					builderSpacerValue.appendSpace( N4TemplateBuilderBase.SpaceSizeType.M );

					spacer_mcContent.setContent( builderSpacerValue.getSpannableText() );
				}
				{
					//status
					statusbadge_ccContent.setText( null, N4TemplateBuilderBase.objectToString( parentTemplate.getPrStatus() ), null );

					// The badge text is set first from prStatus turned into a string. Unlike the
					// text cells, its status is set through setStateStatusLevel, and it also gets
					// a display mode.
					statusbadge_ccContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					statusbadge_ccContent.setStateStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					statusbadge_ccContent.setDisplayMode( N4TemplateBuilderBase.chooseValue( null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ) );
				}
				{
					deliveryaddress_acContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					deliveryaddress_acContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//deliveryaddress
					N4TemplatePortionBuilder builderDeliveryaddressValue = new N4TemplatePortionBuilder( parentTemplate );

					// Each part of the delivery line is added only when its field is set, so
					// either part can appear without the other.
					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "deliveryAddress", null ) ) )
					{
						builderDeliveryaddressValue.appendIcon( "DeliveryAddress", false );
						builderDeliveryaddressValue.appendValue( parentTemplate.getDeliveryAddress(), null );
					}

					// The dot goes between the two parts only when both are set, so a lone address
					// or a lone purchaser name never shows a stray separator. It must stay between
					// the address block and the purchaser block.
					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "deliveryAddress", null ) && N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "purchaserName", null ) ) )
					{
						builderDeliveryaddressValue.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
					}

					if ( ( N4TemplateBuilderBase.whenSetOrNot( parentTemplate, "purchaserName", null ) ) )
					{
						builderDeliveryaddressValue.appendIcon( "UserAccount", false );
						builderDeliveryaddressValue.appendValue( parentTemplate.getPurchaserName(), null );
					}

					deliveryaddress_acContent.setContent( builderDeliveryaddressValue.getSpannableText() );
				}
				{
					date_acContent.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					date_acContent.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					//date
					N4TemplatePortionBuilder builderDateValue = new N4TemplatePortionBuilder( parentTemplate );

					builderDateValue.appendValue( parentTemplate.getPrDate(), null );

					date_acContent.setContent( builderDateValue.getSpannableText() );
				}
			}
		};
	}
}
