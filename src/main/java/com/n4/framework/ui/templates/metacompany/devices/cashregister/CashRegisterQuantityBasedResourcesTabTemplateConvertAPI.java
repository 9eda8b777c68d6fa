/*
 * Turns a quantity-based resources tab into a two-line cell with an icon for the
 * "SelectCashRegisterTab" template. The tab name is the primary line, a translated resource type
 * label is the secondary line, and the icon is the tab's icon or image. All other template IDs
 * give null.
 */
package com.n4.framework.ui.templates.metacompany.devices.cashregister;

import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class CashRegisterQuantityBasedResourcesTabTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
	{
		@Override
		public N4TemplateValueWithTemplateID convertInstanceForTemplate( final String templateId, final Object templateValue )
			{
				if( "SelectCashRegisterTab".equals( templateId ) )
					{
						// A value of any other type throws ClassCastException. A null value throws
						// NullPointerException at getName.
						final CashRegisterQuantityBasedResourcesTab quantityResourceTab = ( CashRegisterQuantityBasedResourcesTab )templateValue;
						final DoubleLineTemplateValueWithIcon templateCell = new DoubleLineTemplateValueWithIcon();
						templateCell.setPrimaryInfo( quantityResourceTab.getName() );
						templateCell.setSecondaryInfo( I18N.translate( "n4.applications.enforePOS.register.template.cashRegisterTab.type.resource" ) );
						templateCell.setIconIdentifier( quantityResourceTab.getIconOrImage() );
						return new N4TemplateValueWithTemplateID( templateCell, null );
					}
				return null;
			}
	}
