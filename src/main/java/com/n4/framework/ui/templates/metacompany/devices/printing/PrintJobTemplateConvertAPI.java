/*
 * Renders a print job as a generic print job cell, but only when the template ID is
 * "GenericPrintJob"; every other ID returns null. The cell gets a document name and the short
 * creation date from the job. It also gets an icon chosen from the business document type and a
 * badge whose text, colour and emphasis follow the job status. The result names its own full
 * template ID.
 */
package com.n4.framework.ui.templates.metacompany.devices.printing;

import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.devices.printing.PrintJobStatus;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentDisplayInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.devicemanagement.printing.GenericPrintJobTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class PrintJobTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
	{
		/**
		 * The document context is always set to null. The document reference is optional, and the
		 * display info is read only when the reference exists.
		 */
		private static N4TemplateValueWithTemplateID convertInstanceForTemplateGenericPrintJob( final PrintJob print )
			{
				final PDORef<Document> doc = print.getDocument();
				DisplayInfo info = null;
				final GenericPrintJobTemplateValue printValue = new GenericPrintJobTemplateValue();
				printValue.setDocumentName(N4CoreHelper.nameFromPrintJob( print) );
				printValue.setPrintJobCreationDate(FormatHelper.formatShortDateTime( print.getCreatedOn() ) );
				printValue.setDocumentContext( null );
				if( doc != null )
					{
						info = doc.getDisplayInfo();
					}
				N4BusinessDocumentClassType type = null;
				// The document type comes from the display info when that info is a
				// DocumentDisplayInfo. Otherwise it falls back to the print job's own type. A
				// missing document leaves info null, and instanceof is false for null, so that
				// case also uses the job's type.
				if( info instanceof DocumentDisplayInfo )
					{
						type = ( ( DocumentDisplayInfo )info ).getBizDocumentType();
					}
				else
					{
						type = print.getBizDocumentType();
					}
				// Sales invoices and order assembly slips get their own icons. Any other type,
				// including null, gets the generic document icon.
				if( type == N4BusinessDocumentClassType.SALES_INVOICE )
					{
						printValue.setIdentityIcon( "invoice" );
					}
				else if( type == N4BusinessDocumentClassType.ORDER_ASSEMBLY_SLIP )
					{
						printValue.setIdentityIcon( "orderassembly" );
					}
				else
					{
						printValue.setIdentityIcon( "documenttypegeneric" );
					}
				final PrintJobStatus status = print.getStatus();
				// A null status makes this switch throw NullPointerException. Done and failed jobs
				// get normal badges in blue and red, and cancelled jobs get a grey one. Queued
				// jobs show a de-emphasised blue badge, while acquired jobs show an emphasised
				// blue "printing" badge.
				switch( status )
					{
						case CANCELED:
							printValue.setBadgeText(I18N.translate(
								"n4.ui.templates.templatevalues.n4_ui_templates_devicemanagement_printing_GenericPrintJobTemplateValue.status.canceled" ) );
							printValue.setBadgeStatusLevel( StatusLevel.GREY );
							printValue.setBadgeDisplayMode( RibbonAndBadgeCellDisplayMode.NORMAL );
							break;
						case DONE:
							printValue.setBadgeText(
								I18N.translate( "n4.ui.templates.templatevalues.n4_ui_templates_devicemanagement_printing_GenericPrintJobTemplateValue.status.printed" ) );
							printValue.setBadgeStatusLevel( StatusLevel.BLUE );
							printValue.setBadgeDisplayMode( RibbonAndBadgeCellDisplayMode.NORMAL );
							break;
						case FAILED:
							printValue.setBadgeText(
								I18N.translate( "n4.ui.templates.templatevalues.n4_ui_templates_devicemanagement_printing_GenericPrintJobTemplateValue.status.failed" ) );
							printValue.setBadgeStatusLevel( StatusLevel.RED );
							printValue.setBadgeDisplayMode( RibbonAndBadgeCellDisplayMode.NORMAL );
							break;
						case QUEUED:
							printValue.setBadgeText(
								I18N.translate( "n4.ui.templates.templatevalues.n4_ui_templates_devicemanagement_printing_GenericPrintJobTemplateValue.status.queued" ) );
							printValue.setBadgeStatusLevel( StatusLevel.BLUE );
							printValue.setBadgeDisplayMode( RibbonAndBadgeCellDisplayMode.DEEMPHASISED );
							break;
						case ACQUIRED:
							printValue.setBadgeText(I18N.translate(
								"n4.ui.templates.templatevalues.n4_ui_templates_devicemanagement_printing_GenericPrintJobTemplateValue.status.printing" ) );
							printValue.setBadgeStatusLevel( StatusLevel.BLUE );
							printValue.setBadgeDisplayMode( RibbonAndBadgeCellDisplayMode.EMPHASISED );
							break;
						// Any other status leaves the badge text, level and display mode unset.
						default:
							break;
					}
				// Unlike the tab converters, which pass null, this one returns an explicit full
				// template ID for the cell.
				return new N4TemplateValueWithTemplateID( printValue ,
						"n4.ui.templates.devicemanagement.printing.GenericPrintJobTemplateValue.GenericPrintJob" );
			}

		@Override
		public N4TemplateValueWithTemplateID convertInstanceForTemplate( final String templateId, final Object templateValue )
			{
				// The cast fails with ClassCastException for values that are not PrintJob. A null
				// value reaches the helper and throws there, at getDocument.
				if( "GenericPrintJob".equals( templateId ) )
					{
						return convertInstanceForTemplateGenericPrintJob( ( PrintJob )templateValue );
					}
				return null;
			}
	}
