/*
 * Turns a custom grid tab into a two-line cell with an icon for the "SelectCashRegisterTab"
 * template: the tab name comes first, then a translated custom-grid type label, with the tab's
 * icon or image. Other template IDs return null, so callers can try further converters.
 */
package com.n4.framework.ui.templates.metacompany.devices.cashregister;

import com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTab;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class CashRegisterCustomGridTabTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
	{
		@Override
		public N4TemplateValueWithTemplateID convertInstanceForTemplate( final String templateId, final Object templateValue )
			{
				if( "SelectCashRegisterTab".equals( templateId ) )
					{
						// The cast requires a CashRegisterCustomGridTab. A null value gets through
						// the cast and then throws NullPointerException at getName.
						final CashRegisterCustomGridTab customGridTab = ( CashRegisterCustomGridTab )templateValue;
						final DoubleLineTemplateValueWithIcon templateCell = new DoubleLineTemplateValueWithIcon();
						templateCell.setPrimaryInfo( customGridTab.getName() );
						templateCell.setSecondaryInfo( I18N.translate( "n4.applications.enforePOS.register.template.cashRegisterTab.type.customGrid" ) );
						templateCell.setIconIdentifier( customGridTab.getIconOrImage() );
						return new N4TemplateValueWithTemplateID( templateCell, null );
					}
				return null;
			}
	}
