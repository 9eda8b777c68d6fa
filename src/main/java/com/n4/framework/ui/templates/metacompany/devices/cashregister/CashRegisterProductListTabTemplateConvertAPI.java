/*
 * Turns a product list tab into a two-line cell with an icon for the "SelectCashRegisterTab"
 * template. The cell shows the tab name, a translated product-list type label and the tab's icon
 * or image. Any other template ID yields null.
 */
package com.n4.framework.ui.templates.metacompany.devices.cashregister;

import com.n4.framework.metacompany.devices.cashregister.CashRegisterProductListTab;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class CashRegisterProductListTabTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
	{
		@Override
		public N4TemplateValueWithTemplateID convertInstanceForTemplate( final String templateId, final Object templateValue )
			{
				if( "SelectCashRegisterTab".equals( templateId ) )
					{
						// Only CashRegisterProductListTab values pass this cast. A null value
						// fails later, at getName.
						final CashRegisterProductListTab productListTab = ( CashRegisterProductListTab )templateValue;
						final DoubleLineTemplateValueWithIcon templateCell = new DoubleLineTemplateValueWithIcon();
						templateCell.setPrimaryInfo( productListTab.getName() );
						templateCell.setSecondaryInfo( I18N.translate( "n4.applications.enforePOS.register.template.cashRegisterTab.type.productList" ) );
						templateCell.setIconIdentifier( productListTab.getIconOrImage() );
						return new N4TemplateValueWithTemplateID( templateCell, null );
					}
				return null;
			}
	}
