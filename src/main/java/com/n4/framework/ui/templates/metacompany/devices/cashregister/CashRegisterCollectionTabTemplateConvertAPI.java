/*
 * Turns a cash register collection tab into a two-line cell with an icon for the
 * "SelectCashRegisterTab" template. The first line holds the tab's name, the second a fixed
 * translated label for the collection type, and the icon comes from the tab's icon or image. Any
 * other template ID gets null back.
 */
package com.n4.framework.ui.templates.metacompany.devices.cashregister;

import com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class CashRegisterCollectionTabTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
	{
		@Override
		public N4TemplateValueWithTemplateID convertInstanceForTemplate( final String templateId, final Object templateValue )
			{
				if( "SelectCashRegisterTab".equals( templateId ) )
					{
						// Any value that is not a CashRegisterCollectionTab throws
						// ClassCastException here. A null value passes the cast but then fails at
						// getName.
						final CashRegisterCollectionTab collectionTab = ( CashRegisterCollectionTab )templateValue;
						final DoubleLineTemplateValueWithIcon templateCell = new DoubleLineTemplateValueWithIcon();
						templateCell.setPrimaryInfo( collectionTab.getName() );
						templateCell.setSecondaryInfo( I18N.translate( "n4.applications.enforePOS.register.template.cashRegisterTab.type.collection" ) );
						templateCell.setIconIdentifier( collectionTab.getIconOrImage() );
						return new N4TemplateValueWithTemplateID( templateCell, null );
					}
				return null;
			}
	}
