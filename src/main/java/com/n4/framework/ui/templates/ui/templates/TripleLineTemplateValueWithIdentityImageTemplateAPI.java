/*
 * Builds the cell layouts that show a TripleLineTemplateValueWithIdentityImage and returns code
 * that fills them. getTemplateIDFor matches a variant name and an action string against a fixed
 * list and returns a lambda that forwards to one private static fill method, or returns null. Each
 * fill method works in two phases. When called, it creates and configures cell views and adds its
 * rows to the given N4TemplateRowAPI. It then returns a TemplateUpdateProvider that keeps those
 * cells and, on every updateTemplate call, rewrites the identity image and the primary, secondary
 * and context text from the value it is given. Building therefore always comes before any update.
 */
package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.N4TemplateAction;
import java.util.function.Function;

/**
 * The class has no fields and every fill method is static, so instances share no state. Its only
 * override is getTemplateIDFor, and each layout lives in its own private method that is reached
 * through that dispatcher. Each fill method creates its views from scratch on every call, so two
 * calls never share cells.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Picks a fill method using only variant and actionstring; orm, ormType and valueType do not
	 * affect the choice. The blocks are tested top to bottom, and the first one whose variant test
	 * and action test both pass returns. With a null variant, the earliest block that lists the
	 * action string wins. Nothing is built here: the returned lambda calls the fill method only
	 * when the caller invokes it. When no block matches, the result is null.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor( final Object orm, final int ormType, final String actionstring, final int valueType, final String variant )
	{
		// A null variant passes every variant test in this method, so null means "take whatever
		// the action string selects". A non-null variant must equal the full dotted name exactly,
		// because String.equals is case-sensitive and compares the whole string.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardList") )
		{
			// The string literal is the receiver of equals, so a null actionstring just fails
			// every action test. The method then reaches the final return null instead of
			// throwing.
			if ( "PLACARD_LIST".equals( actionstring ) )
			{
				// The five lambda arguments are passed on unchanged and in the same order. They
				// land in the fill method's row API, instance, value, box type and style-set
				// parameters, so the lambda's names orm1, ormType1 and so on do not say what
				// actually arrives at call time.
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardListPLACARD_LISTVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// PLACARD_CARD has its own block here. A null variant with that action therefore reaches
		// the card builder, never the withAdditionalInfo branch near the end.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardCard") )
		{
			if ( "PLACARD_CARD".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardCardPLACARD_CARDVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// Two blocks accept PLACARD_HEADER. With a null variant this earlier block always wins, so
		// the action-enabled header below is returned only when the caller names its variant
		// explicitly.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardHeader") )
		{
			if ( "PLACARD_HEADER".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardHeaderPLACARD_HEADERVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// This block is reached for PLACARD_HEADER only when variant equals this exact name. It
		// selects the only layout whose image cell carries an "editIdentityImage" event action and
		// receives the item through setValue.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardHeaderWithIdentityImageAction") )
		{
			if ( "PLACARD_HEADER".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardHeaderWithIdentityImageActionPLACARD_HEADERVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// PLACARD_FOOTER selects a three-row builder with the same cell settings as the list, card
		// and header builders. It is a separate copy, so changing one placard layout leaves the
		// others as they are.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardFooter") )
		{
			if ( "PLACARD_FOOTER".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardFooterPLACARD_FOOTERVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// From here on, most blocks pair one variant name with one action string. The NO_IMAGE
		// action strings select builders that add no image cell, and their updaters never read the
		// identity image.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditSingleLine") )
		{
			if ( "EDIT_SINGLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditSingleLineNoImage") )
		{
			if ( "EDIT_SINGLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// EDIT_DOUBLE_LINE selects a builder whose image spans two rows, with the primary text in
		// the first row and the secondary text in the second. getContext() is not read there.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditDoubleLine") )
		{
			if ( "EDIT_DOUBLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditDoubleLineEDIT_DOUBLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditDoubleLineNoImage") )
		{
			if ( "EDIT_DOUBLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditMultiColumnSingleLine") )
		{
			if ( "EDIT_MULTI_COLUMN_SINGLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditMultiColumnSingleLineNoImage") )
		{
			if ( "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// This variant name is paired with the EDIT_MULTI_COLUMN_DOUBLE_LINE action, and the
		// builder behind it adds two rows. A caller that passes this variant with any other action
		// string falls through to later blocks.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditMultiColumnTripleLine") )
		{
			if ( "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnTripleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditMultiColumnDoubleLineNoImage") )
		{
			if ( "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// This variant name is paired with EDIT_EDITOR_PICKER_SINGLE_LINE. The builder behind it
		// adds one row that holds an image cell followed by the primary text.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditEditorDoubleSingleLine") )
		{
			if ( "EDIT_EDITOR_PICKER_SINGLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorDoubleSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditEditorPickerSingleLineNoImage") )
		{
			if ( "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditEditorPickerDoubleLine") )
		{
			if ( "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditEditorPickerDoubleLineNoImage") )
		{
			if ( "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// OUTPUT_SINGLE_LINE builds one row with image then primary text, the same cell settings
		// as the editor-picker single line. Only the primary info is written on update.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputSingleLine") )
		{
			if ( "OUTPUT_SINGLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputSingleLineNoImage") )
		{
			if ( "OUTPUT_SINGLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputDoubleLine") )
		{
			if ( "OUTPUT_DOUBLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputDoubleLineNoImage") )
		{
			if ( "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// Selects the only layout in this file that puts the image to the right of the text. Both
		// of its text cells are right-aligned.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputDoubleLineRightAligned") )
		{
			if ( "OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputMultiColumnSingleLine") )
		{
			if ( "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputMultiColumnSingleLineNoImage") )
		{
			if ( "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputMultiColumnDoubleLine") )
		{
			if ( "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputMultiColumnDoubleLineNoImage") )
		{
			if ( "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// OUTPUT_SUMMARY and OUTPUT_LABEL, the next block, lead to builders with identical
		// three-row layouts beside an image spanning three rows.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputSummary") )
		{
			if ( "OUTPUT_SUMMARY".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSummaryOUTPUT_SUMMARYVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputLabel") )
		{
			if ( "OUTPUT_LABEL".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputLabelOUTPUT_LABELVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// OUTPUT_BUTTON is the only action here whose builder uses the small row spacing S. Its
		// image spans two rows and it shows no context line.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputButton") )
		{
			if ( "OUTPUT_BUTTON".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputButtonOUTPUT_BUTTONVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputFooter") )
		{
			if ( "OUTPUT_FOOTER".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputFooterOUTPUT_FOOTERVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputAnchor") )
		{
			if ( "OUTPUT_ANCHOR".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputAnchorOUTPUT_ANCHORVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// OUTPUT_LIST also appears in the withAdditionalInfo action list below. With a null
		// variant, however, this block matches first and returns the standard list builder.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputList") )
		{
			if ( "OUTPUT_LIST".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputListOUTPUT_LISTVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputListMultiColumn") )
		{
			if ( "OUTPUT_LIST_MULTI_COLUMN".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputNotification") )
		{
			if ( "OUTPUT_NOTIFICATION".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputNotificationOUTPUT_NOTIFICATIONVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputPixelgridItem") )
		{
			if ( "OUTPUT_PIXELGRID_ITEM".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputMenuitem") )
		{
			if ( "OUTPUT_MENUITEM".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMenuitemOUTPUT_MENUITEMVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// OUTPUT_TABLEOUTPUTFIELD selects a layout of two right-aligned text rows with no image
		// cell.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputTableoutputfield") )
		{
			if ( "OUTPUT_TABLEOUTPUTFIELD".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputTemplateActionlist") )
		{
			if ( "OUTPUT_TEMPLATE_ACTIONLIST".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputListAdditem") )
		{
			if ( "OUTPUT_LIST_ADDITEM".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputActivityObject") )
		{
			if ( "OUTPUT_ACTIVITY_OBJECT".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputActivityValue") )
		{
			if ( "OUTPUT_ACTIVITY_VALUE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// OUTPUT_SELECTION and OUTPUT_SELECTION_CUSTOMIZABLE lead to builders that build exactly
		// the same rows and write the same content.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputSelection") )
		{
			if ( "OUTPUT_SELECTION".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSelectionOUTPUT_SELECTIONVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputSelectionCustomizable") )
		{
			if ( "OUTPUT_SELECTION_CUSTOMIZABLE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputConversationHeader") )
		{
			if ( "OUTPUT_CONVERSATION_HEADER".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// The collapsed conversation header builds two rows beside an image spanning two. The full
		// header, one block up, builds three.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asOutputConversationHeaderCollapsed") )
		{
			if ( "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// Fallback for every placard/list/selection/header type not matched by a specific variant above
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.withAdditionalInfo") )
		{
			// Every action string listed here also has its own earlier block that accepts a null
			// variant, so for a null variant one of those blocks has already returned. This branch
			// is therefore reached only when variant equals the withAdditionalInfo name. Example:
			// variant null with "OUTPUT_LIST" returns from the OUTPUT_LIST block. The
			// withAdditionalInfo variant with "OUTPUT_LIST" fails each earlier variant test and
			// lands here.
			if ( "PLACARD_LIST".equals( actionstring ) || "PLACARD_CARD".equals( actionstring ) || "PLACARD_HEADER".equals( actionstring ) || "PLACARD_FOOTER".equals( actionstring ) || "OUTPUT_LIST".equals( actionstring ) || "OUTPUT_SELECTION".equals( actionstring ) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals( actionstring ) || "OUTPUT_CONVERSATION_HEADER".equals( actionstring ) || "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals( actionstring ) )
			{
				// All nine action strings go to one builder, the one named for PLACARD_LIST. It
				// uses a fixed-size XXS image and styles the third line with the ADDITIONAL
				// formatting class.
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_withAdditionalInfoPLACARD_LISTVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// Null tells the caller that this class has no layout for the variant and action pair.
		// Unknown, null or mismatched input never raises an exception here.
		return null;
	}

    /**
     * Builds the three-line placard: an image cell spanning three rows on the left, with primary,
     * secondary and context text stacked beside it. The rows go into theRowApi during this call,
     * and the returned updater writes the content later. Every row and cell setting below is a
     * constant, so the layout is the same for any instance passed in.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI theRowApi,
                                                                                     Object anInstance,
                                                                                     Object theValue,
                                                                                     N4TemplateBoxType theBoxType,
                                                                                     N4BasicTemplateStyleSetType theStyleSetType) {
        // Every cell view constructor below needs this Android Context, so it is fetched once from
        // the row API and reused for all seven views.
        Context context = theRowApi.getViewContext();
        TripleLineTemplateValueWithIdentityImage identityInstance = (TripleLineTemplateValueWithIdentityImage) anInstance;

        // The four content cells are declared here without initializers and are each assigned
        // exactly once, which makes them effectively final. That lets the anonymous updater
        // capture them. forRow and cellView are reassigned for each row and wrapper, so they serve
        // only during building.
        com.n4.framework.view.template.N4TemplateRow forRow;
        com.n4.framework.view.template.N4TemplateCellView cellView;
        com.n4.framework.view.template.N4TemplateImageCellView forImageCell;
        com.n4.framework.view.template.N4TemplateTextCellView forPrimaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forSecondaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forContextElement;

        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The image cell is size M with a square aspect ratio and centered vertical alignment. Its
        // picture is supplied only later, in updateTemplate.
        forImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        forImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        forImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(forImageCell);
        // The span of 3 equals the number of rows this method adds. Rows two and three each begin
        // with addCell(null), so the count is row 1: wrapper, row 2: null, row 3: null. Keep the
        // span and the number of null slots in step: span N needs N minus 1 placeholders.
        cellView.setRowSpan(3);
        forRow.addCell(cellView);
        // Reusing cellView is harmless because the image wrapper has already been passed to
        // addCell. Only the local variable moves to the new wrapper.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary cell uses PRIMARY formatting, left alignment, line spacing 2 and
        // text-baseline alignment. The secondary and context cells repeat these settings and
        // differ only in their formatting class.
        forPrimaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        forPrimaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forPrimaryElement.setLineSpacing(2);
        forPrimaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forPrimaryElement);
        forRow.addCell(cellView);
        // The first row is handed over before the second is built, and forRow then points at a
        // fresh N4TemplateRow. Rows reach theRowApi in primary, secondary, context order.
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null fills the slot under the spanning image. This keeps the secondary text in the same
        // position as the primary text in row one.
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forSecondaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        forSecondaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forSecondaryElement.setLineSpacing(2);
        forSecondaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forSecondaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The third line uses the CONTEXT formatting class. The updater fills it from
        // getContext().
        forContextElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        forContextElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forContextElement.setLineSpacing(2);
        forContextElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forContextElement);
        forRow.addCell(cellView);
        // After this call all three rows are in theRowApi. Neither this method nor its updater
        // adds any more.
        theRowApi.addRow(forRow);

        // The updater is the only thing returned. It closes over forImageCell and the three text
        // cells, so every later call writes into the same views built above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object forInstance, Object theItem, N4TemplateBoxType theBoxType, N4BasicTemplateStyleSetType theStyleSetType) {
                // The updater reads its own forInstance argument, not the anInstance seen during
                // building, so one built layout can be refilled for a different value. A value of
                // another class fails this cast with ClassCastException. A null value passes the
                // cast and then fails at the first getter call.
                TripleLineTemplateValueWithIdentityImage instance = (TripleLineTemplateValueWithIdentityImage) forInstance;
                // The icon ID comes from theItem, not from the template value. It is passed to
                // setImage together with that item and the value's identity image.
                String uidrIDForItem = N4IconHelper.getIconIDForObject(theItem);
                forImageCell.setImage(instance.getIdentityImage(), theItem, uidrIDForItem);
                N4TemplatePortionBuilder nameBuilder;

                // The temporal value and status level are set again on every call from constant
                // arguments. Each item therefore gets the same choice, whatever was shown in the
                // cell before.
                forPrimaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forPrimaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made for each cell on every call, so the spannable text
                // holds only the value appended here. The second argument to appendValue is null.
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getPrimaryInfo(), null);
                forPrimaryElement.setContent(nameBuilder.getSpannableText());

                forSecondaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forSecondaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getSecondaryInfo(), null);
                forSecondaryElement.setContent(nameBuilder.getSpannableText());

                // Unlike the primary and secondary cells, the context cell passes null instead of
                // NONE as the second argument of chooseValue. The third argument is NONE in both
                // cases.
                forContextElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                forContextElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getContext(), null);
                forContextElement.setContent(nameBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same three-row layout and updater as the PLACARD_LIST builder, statement for
     * statement. The two are independent copies, so editing one layout does not change the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI theRowApi,
                                                                                    Object anInstance,
                                                                                    Object theValue,
                                                                                    N4TemplateBoxType theBoxType,
                                                                                    N4BasicTemplateStyleSetType theStyleSetType) {
        // The Context from the row API is needed by every view constructor below and is not kept
        // after building.
        Context context = theRowApi.getViewContext();
        TripleLineTemplateValueWithIdentityImage identityInstance = (TripleLineTemplateValueWithIdentityImage) anInstance;

        com.n4.framework.view.template.N4TemplateRow forRow;
        com.n4.framework.view.template.N4TemplateCellView cellView;
        com.n4.framework.view.template.N4TemplateImageCellView forImageCell;
        com.n4.framework.view.template.N4TemplateTextCellView forPrimaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forSecondaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forContextElement;

        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        forImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        forImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(forImageCell);
        // The span of 3 matches the three rows added below. The null cells at the start of the
        // second and third rows are the two slots under this wrapper.
        cellView.setRowSpan(3);
        forRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forPrimaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        forPrimaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forPrimaryElement.setLineSpacing(2);
        forPrimaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forPrimaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder keeps the secondary text aligned with the primary text above it.
        // Without it, the secondary wrapper would take the first slot of the row.
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forSecondaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        forSecondaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forSecondaryElement.setLineSpacing(2);
        forSecondaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forSecondaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The second null slot, for the third row, which is the last row the image's span of 3
        // reaches.
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forContextElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        forContextElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forContextElement.setLineSpacing(2);
        forContextElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forContextElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);

        // Returns an updater that captures forImageCell and the three text cells. Each call
        // rewrites all four cells from the value passed to it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object forInstance, Object theItem, N4TemplateBoxType theBoxType, N4BasicTemplateStyleSetType theStyleSetType) {
                // The cast uses the updater's own argument, so the value can differ from the one
                // passed when the rows were built.
                TripleLineTemplateValueWithIdentityImage instance = (TripleLineTemplateValueWithIdentityImage) forInstance;
                // The icon ID is computed from theItem on every call and handed to setImage along
                // with the identity image.
                String uidrIDForItem = N4IconHelper.getIconIDForObject(theItem);
                forImageCell.setImage(instance.getIdentityImage(), theItem, uidrIDForItem);
                N4TemplatePortionBuilder nameBuilder;

                forPrimaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forPrimaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getPrimaryInfo(), null);
                forPrimaryElement.setContent(nameBuilder.getSpannableText());

                forSecondaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forSecondaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getSecondaryInfo(), null);
                forSecondaryElement.setContent(nameBuilder.getSpannableText());

                // The context line passes null as chooseValue's second argument, where the primary
                // and secondary lines pass NONE.
                forContextElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                forContextElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getContext(), null);
                forContextElement.setContent(nameBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same three-row layout as the list and card builders. With a null variant this is
     * the builder PLACARD_HEADER reaches, because its block comes before the action-enabled header
     * block.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI theRowApi,
                                                                                       Object anInstance,
                                                                                       Object theValue,
                                                                                       N4TemplateBoxType theBoxType,
                                                                                       N4BasicTemplateStyleSetType theStyleSetType) {
        Context context = theRowApi.getViewContext();
        TripleLineTemplateValueWithIdentityImage identityInstance = (TripleLineTemplateValueWithIdentityImage) anInstance;

        com.n4.framework.view.template.N4TemplateRow forRow;
        com.n4.framework.view.template.N4TemplateCellView cellView;
        com.n4.framework.view.template.N4TemplateImageCellView forImageCell;
        com.n4.framework.view.template.N4TemplateTextCellView forPrimaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forSecondaryElement;
        com.n4.framework.view.template.N4TemplateTextCellView forContextElement;

        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        forImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        forImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(forImageCell);
        // The image's span of 3 covers all three rows, which is why the next two rows start with
        // null.
        cellView.setRowSpan(3);
        forRow.addCell(cellView);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forPrimaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        forPrimaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forPrimaryElement.setLineSpacing(2);
        forPrimaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forPrimaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // First placeholder, under the spanning image in the second row.
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forSecondaryElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        forSecondaryElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forSecondaryElement.setLineSpacing(2);
        forSecondaryElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forSecondaryElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);
        forRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Second placeholder, under the spanning image in the third row.
        forRow.addCell(null);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        forContextElement = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        forContextElement.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        forContextElement.setLineSpacing(2);
        forContextElement.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(forContextElement);
        forRow.addCell(cellView);
        theRowApi.addRow(forRow);

        // The updater keeps references to the four content cells and fills them for each value
        // passed in.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object forInstance, Object theItem, N4TemplateBoxType theBoxType, N4BasicTemplateStyleSetType theStyleSetType) {
                // A wrong value type fails this cast with ClassCastException before any cell is
                // touched.
                TripleLineTemplateValueWithIdentityImage instance = (TripleLineTemplateValueWithIdentityImage) forInstance;
                String uidrIDForItem = N4IconHelper.getIconIDForObject(theItem);
                forImageCell.setImage(instance.getIdentityImage(), theItem, uidrIDForItem);
                N4TemplatePortionBuilder nameBuilder;

                forPrimaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forPrimaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getPrimaryInfo(), null);
                forPrimaryElement.setContent(nameBuilder.getSpannableText());

                forSecondaryElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                forSecondaryElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getSecondaryInfo(), null);
                forSecondaryElement.setContent(nameBuilder.getSpannableText());

                // Context-line chooseValue calls pass null as the middle argument. The other two
                // lines pass NONE there.
                forContextElement.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                forContextElement.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                nameBuilder = new N4TemplatePortionBuilder(instance);
                nameBuilder.appendValue(instance.getContext(), null);
                forContextElement.setContent(nameBuilder.getSpannableText());
            }
        };
    }


    /**
     * Builds the three-row header like the plain PLACARD_HEADER builder, with two additions: an
     * event action on the image cell, and the item handed to the image cell through setValue. It
     * is reached only when the variant names this builder explicitly.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardHeaderWithIdentityImageActionPLACARD_HEADERVariant1(N4TemplateRowAPI templateView, Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        // The Context is taken from templateView before any view is made, because each constructor
        // requires it.
        Context context = templateView.getViewContext();

        final TripleLineTemplateValueWithIdentityImage dataObjProportional = (TripleLineTemplateValueWithIdentityImage) value;

        // A template consists of rows and cells
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // identity image, first line
        N4TemplateCellView identityImageCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // identityImageCell is final because both the action setup below and the updater refer to
        // it.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The Function is cast to Function<Void, N4TemplateAction> and applied once with null,
        // which simply builds one N4TemplateAction. That object is created and attached at build
        // time, not on each update. Its arguments are FIRE_EVENT, TEXT_ONLY, two nulls, false, the
        // event name "editIdentityImage", false, NORMAL and null. setActions gets null as its
        // second argument.
        identityImageCell.setActions(((Function<Void, N4TemplateAction>) aVoid -> new N4TemplateAction(
                N4TemplateAction.Operation.FIRE_EVENT,
                N4TemplateAction.Variant.TEXT_ONLY,
                null,
                null,
                false,
                "editIdentityImage",
                false,
                N4TemplateAction.Type.NORMAL,
                null)).apply(null), null);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityImageCellView0.setContentView(identityImageCell);
        // The span of 3 matches row0, row1 and row2. Each of the two later rows starts with a null
        // slot.
        identityImageCellView0.setRowSpan(3);
        row0.addCell(identityImageCellView0);

        // primary info, first line
        N4TemplateCellView primaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView0.setContentView(primaryInfoCell);
        row0.addCell(primaryInfoCellView0);
        templateView.addRow(row0);

        // The second row is created only after row0 has been added to templateView, so rows are
        // added in the order they are built.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // no identity image cell on the second line, the first line's image spans it
        row1.addCell(null);

        // secondary info, second line
        N4TemplateCellView secondaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCellView0.setContentView(secondaryInfoCell);
        row1.addCell(secondaryInfoCellView0);

        templateView.addRow(row1);

        // The third row is built the same way as the second: a null slot first, then the text
        // cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // no identity image cell on the third line, the first line's image spans it
        row2.addCell(null);

        // context, third line
        N4TemplateCellView contextCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The context cell uses the CONTEXT formatting class. Its content comes from getContext()
        // on each update.
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView0.setContentView(contextCell);
        row2.addCell(contextCellView0);

        templateView.addRow(row2);

        // finish the template definition, hand it an updater class capable of filling the cell values
        N4TemplateProvider.TemplateUpdateProvider provider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                // The updater's value parameter shadows the outer value, so dataObj is the object
                // passed to this call, not the one seen during building.
                TripleLineTemplateValueWithIdentityImage dataObj = (TripleLineTemplateValueWithIdentityImage) value;
                String trackingAnalyticsString = N4IconHelper.getIconIDForObject(object);
                // The icon ID is derived from the item object and passed with it to setImage, next
                // to the identity image from the value.
                identityImageCell.setImage(dataObj.getIdentityImage(), object, trackingAnalyticsString);
                // Hands the image cell the same item that produced the icon ID. Only this builder
                // calls setValue, and only this builder's image cell carries an action.
                identityImageCell.setValue(object);

                // primary info, line 1
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(dataObj);
                builder0.appendValue(dataObj.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder0.getSpannableText());

                // secondary info, line 2
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(dataObj);
                builder1.appendValue(dataObj.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(builder1.getSpannableText());

                // context, line 3
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The context line's status level uses null as the middle chooseValue argument,
                // matching its temporal value call just above.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataObj);
                builder2.appendValue(dataObj.getContext(), null);
                contextCell.setContent(builder2.getSpannableText());
            }
        };
        // Only the updater is returned. The rows already live in templateView.
        return provider;
    }

    /**
     * Builds the same three-row layout as the header builder but without any action on the image
     * cell and without setValue. Reached for PLACARD_FOOTER.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI templateView, Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        // The Context is needed by all seven view constructors below.
        Context context = templateView.getViewContext();

        final TripleLineTemplateValueWithIdentityImage dataObjProportional = (TripleLineTemplateValueWithIdentityImage) value;

        // A template consists of rows and cells
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // identity image, first line
        N4TemplateCellView identityImageCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityImageCellView0.setContentView(identityImageCell);
        // The span of 3 matches the three rows added to templateView. The null cells in row1 and
        // row2 mark the slots under this wrapper.
        identityImageCellView0.setRowSpan(3);
        row0.addCell(identityImageCellView0);

        // primary info, first line
        N4TemplateCellView primaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView0.setContentView(primaryInfoCell);
        row0.addCell(primaryInfoCellView0);
        templateView.addRow(row0);

        // The second row is started only after row0 has been added, keeping the added rows in
        // build order.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // no identity image cell on the second line, the first line's image spans it
        row1.addCell(null);

        // secondary info, second line
        N4TemplateCellView secondaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCellView0.setContentView(secondaryInfoCell);
        row1.addCell(secondaryInfoCellView0);

        templateView.addRow(row1);

        // The third row is the last row covered by the span of 3.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // no identity image cell on the third line, the first line's image spans it
        row2.addCell(null);

        // context, third line
        N4TemplateCellView contextCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView0.setContentView(contextCell);
        row2.addCell(contextCellView0);

        templateView.addRow(row2);

        // finish the template definition, hand it an updater class capable of filling the cell values
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Each call rewrites the image and the three text cells from its own arguments, so the
            // same views can show successive values.
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                // The value argument is cast on every call. A null value reaches the getters below
                // and fails there.
                TripleLineTemplateValueWithIdentityImage dataObj = (TripleLineTemplateValueWithIdentityImage) value;
                String trackingAnalyticsString = N4IconHelper.getIconIDForObject(object);
                // The icon ID from the item object is passed with that object to setImage.
                identityImageCell.setImage(dataObj.getIdentityImage(), object, trackingAnalyticsString);

                // primary info, line 1
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(dataObj);
                builder0.appendValue(dataObj.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder0.getSpannableText());

                // secondary info, line 2
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(dataObj);
                builder1.appendValue(dataObj.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(builder1.getSpannableText());

                // context, line 3
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The context line's status level passes null as the second argument, unlike the
                // primary and secondary lines.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataObj);
                builder2.appendValue(dataObj.getContext(), null);
                contextCell.setContent(builder2.getSpannableText());
            }
        };
    }

    /**
     * Builds a single row: an image cell, then the primary text. The updater sets only the image
     * and the primary info. Secondary info and context are never read by this layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI templateView, Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        // The Context comes from templateView and is used by the two view constructors.
        Context context = templateView.getViewContext();

        final TripleLineTemplateValueWithIdentityImage dataObjProportional = (TripleLineTemplateValueWithIdentityImage) value;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // image
        N4TemplateCellView identityImageCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityImageCellView0.setContentView(identityImageCell);
        // This wrapper gets no setRowSpan, and only one row is added, so no null placeholder is
        // needed anywhere.
        row0.addCell(identityImageCellView0);

        // primary info
        N4TemplateCellView primaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView0.setContentView(primaryInfoCell);
        row0.addCell(primaryInfoCellView0);

        // The one row is added before the updater is created, so the layout is complete when the
        // method returns.
        templateView.addRow(row0);

        // finish the template definition, hand it an updater class capable of filling the cell values
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The updater captures identityImageCell and primaryInfoCell. It reads the value and
            // item passed on each call.
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                // The cast uses the updater's own value parameter, which shadows the outer value
                // parameter.
                TripleLineTemplateValueWithIdentityImage dataObj = (TripleLineTemplateValueWithIdentityImage) value;
                String trackingAnalyticsString = N4IconHelper.getIconIDForObject(object);
                // The icon ID is computed from the item on every call, then passed to setImage
                // with the item itself.
                identityImageCell.setImage(dataObj.getIdentityImage(), object, trackingAnalyticsString);

                // primary info, line 1
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level and temporal value are set from constants before the content is
                // replaced.
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(dataObj);
                builder0.appendValue(dataObj.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder0.getSpannableText());
            }
        };
    }

    /**
     * Builds one row holding only the primary text cell. The updater never calls getIdentityImage
     * and never uses its item argument, so N4IconHelper is not involved.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateView, Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateView.getViewContext();

        final TripleLineTemplateValueWithIdentityImage dataObjProportional = (TripleLineTemplateValueWithIdentityImage) value;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // primary info
        N4TemplateCellView primaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView0.setContentView(primaryInfoCell);
        // The single wrapper is the only cell in the row, so there is no image slot to reserve
        // with null.
        row0.addCell(primaryInfoCellView0);

        // The one row is added before the updater is built and returned.
        templateView.addRow(row0);

        // finish the template definition, hand it an updater class capable of filling the cell values
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The updater captures only primaryInfoCell, so each call changes just that one cell.
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                // Fails with ClassCastException if the value is not a
                // TripleLineTemplateValueWithIdentityImage. Its other arguments are ignored.
                TripleLineTemplateValueWithIdentityImage dataObj = (TripleLineTemplateValueWithIdentityImage) value;

                // primary info, line 1
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // A fresh builder follows, so the cell's text is only this call's primary info.
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(dataObj);
                builder0.appendValue(dataObj.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder0.getSpannableText());
            }
        };
    }


    /**
     * Builds two rows: an image cell spanning both, primary text beside it in the first row and
     * secondary text in the second. Unlike the placard builders, it creates all content cells and
     * wrappers first, then fills the rows, and hands both rows to rowAPI only at the end.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        // The Context is declared final but is used only while the cells are created.
        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;
        N4TemplateRow row_1_0;

        // The three content cells are declared without initializers and assigned once inside their
        // brace blocks, so they are effectively final and the updater can capture them.
        N4TemplateImageCellView cell_0_0_0;
        N4TemplateTextCellView cell_1_0_0;

        // The wrappers start as null and are reassigned below, so they are not effectively final.
        // The updater never refers to them, only to the content cells.
        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_1_0 = null;

        // create cell_0_0_0
        {
            // Size M image with a square aspect ratio and centered vertical alignment. The image
            // itself arrives in the updater.
            cell_0_0_0 = new N4TemplateImageCellView(context,
                    N4TemplateCellGraphicAPI.CellSize.M, 
                    null, 
                    null);
            cell_0_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        }

        // create cell_1_0_0
        {
            // The primary text cell is left-aligned with line spacing 2 and text-baseline vertical
            // alignment.
            cell_1_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            cell_1_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_1_0_0.setLineSpacing(2);
            cell_1_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);

            // The span of 2 equals the two rows of this layout, so row_1_0 needs exactly one null
            // placeholder.
            cell_0_0.setRowSpan(2);
        }

        // create cell_1_0
        {
            // The primary text gets its own wrapper, placed second in the first row.
            cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_1_0.setContentView(cell_1_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        // Adding the image wrapper before the primary wrapper puts the image in the leading slot
        // of the row.
        row_0_0.addCell(cell_0_0);
        row_0_0.addCell(cell_1_0);

        // The second row is created after the first row is filled, but neither row reaches rowAPI
        // until both are done.
        row_1_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        N4TemplateTextCellView cell_2_0_0;

        N4TemplateCellView cell_2_0 = null;

        // Null stands where cell_0_0's span reaches into the second row. The trailing comment
        // names that spanning wrapper.
        row_1_0.addCell(null); // cell_0_0

        // create cell_2_0_0
        {
            // The secondary cell uses the SECONDARY formatting class with the same alignment and
            // spacing as the primary cell.
            cell_2_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.SECONDARY);
            cell_2_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_2_0_0.setLineSpacing(2);
            cell_2_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_2_0
        {
            cell_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_2_0.setContentView(cell_2_0_0);
        }
        // With the null slot already in place, the secondary wrapper lands in the second slot of
        // row_1_0.
        row_1_0.addCell(cell_2_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);
        // The second row follows the first, so rowAPI receives the rows in display order.
        rowAPI.addRow(row_1_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The updater captures cell_0_0_0, cell_1_0_0 and cell_2_0_0. Each call rewrites the
            // image and both text lines.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                // This local shadows the build-time castedObject, so the updater reads the value
                // it is called with, not the one passed when the rows were built.
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update "identityImage" attribute in combination with "presentation"
                {
                    // presentation holds the icon ID derived from contextObject. It travels to
                    // setImage with that same object.
                    final String presentation = N4IconHelper.getIconIDForObject(contextObject);
                    
                    // The identity image comes from the value, while the item and icon ID come
                    // from contextObject.
                    cell_0_0_0.setImage(castedObject.getIdentityImage(), contextObject, presentation);
                }

                // update attributes
                cell_1_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                // Constant arguments, so each call sets the same status level whatever the
                // previous item was.
                cell_1_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    // A new builder per call keeps this cell's text limited to the current primary
                    // info.
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    cell_1_0_0.setContent(contentBuilder.getSpannableText());
                }

                // update attributes
                cell_2_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                cell_2_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    // Same pattern as the primary line, applied to getSecondaryInfo() for the
                    // second row.
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getSecondaryInfo(), null);
                    cell_2_0_0.setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds two rows with one text cell each and no image. With no spanning cell there are no
     * null placeholders. The updater writes the primary and secondary info only.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;
        N4TemplateRow row_1_0;

        // Both content cells are text cells, assigned once each, which lets the updater capture
        // them.
        N4TemplateTextCellView cell_0_0_0;
        N4TemplateTextCellView cell_1_0_0;

        // The wrappers are reassigned from null and stay local to building. The updater does not
        // use them.
        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_1_0 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateTextCellView(context, 
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            cell_0_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_0_0_0.setLineSpacing(2);
            cell_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_1_0_0
        {
            cell_1_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.SECONDARY);
            cell_1_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_1_0_0.setLineSpacing(2);
            cell_1_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);
        }

        // create cell_1_0
        {
            cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_1_0.setContentView(cell_1_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        // The first row holds only the primary wrapper.
        row_0_0.addCell(cell_0_0);

        // The second row holds only the secondary wrapper, with no leading null because no cell
        // spans into it.
        row_1_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        row_1_0.addCell(cell_1_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);
        // Rows are added after both are built, first row first.
        rowAPI.addRow(row_1_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The updater captures cell_0_0_0 and cell_1_0_0. Nothing else in the layout changes
            // on update.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                // Shadows the outer castedObject, so each call uses its own value argument.
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update attributes
                cell_0_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                // The primary cell's status level is set from constants before its content is
                // rebuilt.
                cell_0_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    cell_0_0_0.setContent(contentBuilder.getSpannableText());
                }

                // update attributes
                cell_1_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                cell_1_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    // A fresh builder produces the secondary line from getSecondaryInfo() alone.
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getSecondaryInfo(), null);
                    cell_1_0_0.setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds a single row: an image cell and the primary text side by side, with no row span. The
     * updater writes the image and primary info only.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;

        // Content cells are assigned once in their blocks, so the anonymous updater can capture
        // them.
        N4TemplateImageCellView cell_0_0_0;
        N4TemplateTextCellView cell_0_1_0;

        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_0_1 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateImageCellView(context,
                    N4TemplateCellGraphicAPI.CellSize.M, 
                    null, 
                    null);
            cell_0_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        }

        // create cell_0_1_0
        {
            cell_0_1_0 = new N4TemplateTextCellView(context, 
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            cell_0_1_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_0_1_0.setLineSpacing(2);
            cell_0_1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            // The image wrapper gets no setRowSpan here because the layout has just one row.
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);
        }

        // create cell_0_1
        {
            cell_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_1.setContentView(cell_0_1_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        // The image wrapper goes first, so the image leads the row and the text follows.
        row_0_0.addCell(cell_0_0);
        row_0_0.addCell(cell_0_1);

        // *** add rows ***
        rowAPI.addRow(row_0_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The updater refreshes the image and the primary text for each call.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                // The value passed to this call is cast, not the one seen at build time.
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update "identityImage" attribute in combination with "presentation"
                {
                    // The icon ID is derived from contextObject on every call, then passed to
                    // setImage.
                    final String presentation = N4IconHelper.getIconIDForObject(contextObject);
                    
                    cell_0_0_0.setImage(castedObject.getIdentityImage(), contextObject, presentation);
                }

                // update attributes
                cell_0_1_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                cell_0_1_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    // A new builder per call holds only the current primary info.
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    cell_0_1_0.setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds one row containing only the primary text cell. There is no image, so the updater
     * never reads getIdentityImage or contextObject.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;

        // The single content cell is assigned once and captured by the updater.
        N4TemplateTextCellView cell_0_0_0;

        N4TemplateCellView cell_0_0 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            cell_0_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_0_0_0.setLineSpacing(2);
            cell_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        // The row has exactly one wrapper and needs no placeholder.
        row_0_0.addCell(cell_0_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The updater rewrites the one text cell on each call.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                // A value of the wrong class fails here with ClassCastException.
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update attributes
                cell_0_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                cell_0_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    // The cell's text comes from a fresh builder holding only getPrimaryInfo().
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    cell_0_0_0.setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds the same two-row layout as the EDIT_DOUBLE_LINE builder: an image spanning two rows,
     * primary text in the first row and secondary text in the second. Reached through the
     * asEditMultiColumnTripleLine variant with the EDIT_MULTI_COLUMN_DOUBLE_LINE action.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnTripleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;
        N4TemplateRow row_1_0;

        // These content cells are assigned once each and are captured by the updater. Their
        // wrappers are not.
        N4TemplateImageCellView cell_0_0_0;
        N4TemplateTextCellView cell_1_0_0;

        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_1_0 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateImageCellView(context,
                    N4TemplateCellGraphicAPI.CellSize.M, 
                    null, 
                    null);
            cell_0_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        }

        // create cell_1_0_0
        {
            cell_1_0_0 = new N4TemplateTextCellView(context,
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            cell_1_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_1_0_0.setLineSpacing(2);
            cell_1_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);

            // The span of 2 matches row_0_0 and row_1_0, and row_1_0 starts with a single null.
            cell_0_0.setRowSpan(2);
        }

        // create cell_1_0
        {
            cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_1_0.setContentView(cell_1_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        row_0_0.addCell(cell_0_0);
        // The primary wrapper is added after the image wrapper, placing the text in the second
        // slot.
        row_0_0.addCell(cell_1_0);

        row_1_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        N4TemplateTextCellView cell_2_0_0;

        N4TemplateCellView cell_2_0 = null;

        // The null slot is the part of the row that cell_0_0 spans. The secondary wrapper goes
        // after it.
        row_1_0.addCell(null); // cell_0_0

        // create cell_2_0_0
        {
            cell_2_0_0 = new N4TemplateTextCellView(context, 
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.SECONDARY);
            cell_2_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_2_0_0.setLineSpacing(2);
            cell_2_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_2_0
        {
            cell_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_2_0.setContentView(cell_2_0_0);
        }
        // Adding after the null keeps the secondary text under the primary text.
        row_1_0.addCell(cell_2_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);
        // Both rows reach rowAPI only after the layout is complete, in top-to-bottom order.
        rowAPI.addRow(row_1_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The updater refreshes the image, primary and secondary cells for each value.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                // Shadows the outer castedObject, so only the value passed to this call is read.
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update "identityImage" attribute in combination with "presentation"
                {
                    final String presentation = N4IconHelper.getIconIDForObject(contextObject);
                    
                    // The item object supplies both the icon ID and the second argument of
                    // setImage.
                    cell_0_0_0.setImage(castedObject.getIdentityImage(), contextObject, presentation);
                }

                // update attributes
                cell_1_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                cell_1_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    cell_1_0_0.setContent(contentBuilder.getSpannableText());
                }

                // update attributes
                cell_2_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                cell_2_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    // A fresh builder for the second line, filled only with getSecondaryInfo().
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getSecondaryInfo(), null);
                    cell_2_0_0.setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds two rows of one text cell each and no image. The updater writes primary and secondary
     * info only.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI, Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
            N4BasicTemplateStyleSetType templateType) {

        final Context context = rowAPI.getViewContext();

        final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;

        // *** Row Creation ***
        N4TemplateRow row_0_0;
        N4TemplateRow row_1_0;

        // Both text cells are assigned once and are captured by the updater below.
        N4TemplateTextCellView cell_0_0_0;
        N4TemplateTextCellView cell_1_0_0;

        N4TemplateCellView cell_0_0 = null;
        N4TemplateCellView cell_1_0 = null;

        // create cell_0_0_0
        {
            cell_0_0_0 = new N4TemplateTextCellView(context, 
                    N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.PRIMARY);
            cell_0_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_0_0_0.setLineSpacing(2);
            cell_0_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_1_0_0
        {
            cell_1_0_0 = new N4TemplateTextCellView(context,
                     N4TemplateCellBaseContentAPI.CellSize.M, 
                    N4TemplateFormattingClass.SECONDARY);
            cell_1_0_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell_1_0_0.setLineSpacing(2);
            cell_1_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }

        // create cell_0_0
        {
            cell_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_0_0.setContentView(cell_0_0_0);
        }

        // create cell_1_0
        {
            cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell_1_0.setContentView(cell_1_0_0);
        }

        // create row_0_0

        row_0_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        // The first row has only the primary wrapper.
        row_0_0.addCell(cell_0_0);

        row_1_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        // The second row has only the secondary wrapper. No null is needed, since nothing spans
        // into it.
        row_1_0.addCell(cell_1_0);

        // *** add rows ***
        rowAPI.addRow(row_0_0);
        // The rows are handed over in order after both are complete.
        rowAPI.addRow(row_1_0);

        // compute dependency callback
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The updater rewrites both text cells on each call.
            @Override
            public void updateTemplate(Object targetObject, Object contextObject, N4TemplateBoxType templateBoxType,
                    N4BasicTemplateStyleSetType templateStyleType) {
                // Reads the current value from the updater's own argument.
                final TripleLineTemplateValueWithIdentityImage castedObject = (TripleLineTemplateValueWithIdentityImage) targetObject;


                // update attributes and contents

                // update attributes
                cell_0_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                cell_0_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getPrimaryInfo(), null);
                    cell_0_0_0.setContent(contentBuilder.getSpannableText());
                }

                // update attributes
                cell_1_0_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
                cell_1_0_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 

                // update "content" attribute with builder
                {
                    // The second line is rebuilt with a new builder holding only
                    // getSecondaryInfo().
                    N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(castedObject);
                    contentBuilder.appendValue(castedObject.getSecondaryInfo(), null);
                    cell_1_0_0.setContent(contentBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds one row, an image cell followed by the primary text, with no span. rowProvider
     * receives the row before the updater is created.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorDoubleSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        // These locals start as null and are assigned again below, so they are not effectively
        // final. That is why graphic and content are copied into final variables before the
        // anonymous updater is created.
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;
        N4TemplateImageCellView graphic = null;

        // T is only cast here. The updater declares its own T from its own value argument.
        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========

        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The image cell is size M, square and vertically centered. It gets its picture on update.
        graphic = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null); //(IdentityImage)
        graphic.setAspectRatio(AspectRatio.SQUARE_RATIO);
        graphic.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(graphic); //graphic
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content);
        row.addCell(cell);
        // The one row is complete and added. row and cell are not used after this.
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateImageCellView finalGraphic = graphic;
        // finalGraphic and f2 point at the same objects as graphic and content. Java lets the
        // anonymous class capture only final or effectively final locals, and graphic and content
        // were each assigned twice, first null and then the new view.
        final N4TemplateTextCellView f2 = content;
        // The updater writes the image and the primary text. Secondary info and context are not
        // shown in this layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This T shadows the outer T, so the updater uses the value passed to it, not the
                // build-time one.
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

                // set Graphics
                String id = N4IconHelper.getIconIDForObject(model);
                // The icon ID is derived from model on each call and passed with model to
                // setImage.
                finalGraphic.setImage(T.getIdentityImage(), model, id);
                // add all content
                {
                    f2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // One builder holds the single portion for this cell. It is created anew on
                    // each call, so earlier text does not remain.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C2: PRIMARY, 
                    {
                        // Only getPrimaryInfo() is appended, with null as its second argument.
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f2.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds one row holding only the primary text cell. The updater touches no image and ignores
     * model.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        // row, cell and content start as null and are reassigned, which is why content is copied
        // into f1 later for the updater.
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;

        // This cast runs at build time. The updater casts its own argument separately.
        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE-------

        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content); // primary content
        row.addCell(cell);
        // The single row is complete and added before the updater is returned.
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateTextCellView f1 = content;
        // f1 is the final copy of content that the anonymous class can capture, since content was
        // assigned twice.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Shadows the outer T, so each call reads the value passed to that call.
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;
                {
                    f1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // A new builder on each call holds only the current primary info.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C1: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f1.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds two rows: an image spanning both, primary text beside it in row one and secondary
     * text in row two. graphic, content and secondaryContent are copied to final locals before the
     * updater captures them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;
        // secondaryContent is initialised to null and assigned once later, so it too needs a final
        // copy before capture.
        N4TemplateTextCellView secondaryContent = null;
        N4TemplateImageCellView graphic = null;

        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: EDIT_EDITOR_PICKER_DOUBLE_LINE-------


        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        graphic = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null); //(IdentityImage)
        graphic.setAspectRatio(AspectRatio.SQUARE_RATIO);
        graphic.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(graphic); //graphic
        // The span of 2 matches the two rows added by this method. The second row's null fills the
        // slot under it.
        cell.setRowSpan(2);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content);
        row.addCell(cell);
        rowProvider.addRow(row);
        // row is reassigned to a fresh row after the first has already gone to rowProvider.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null keeps the secondary text in the second slot, under the primary text.
        row.addCell(null); //Empty cell
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryContent = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryContent.setLineSpacing(2);
        secondaryContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryContent); // secondary content
        row.addCell(cell);
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateImageCellView finalGraphic = graphic;
        final N4TemplateTextCellView f2 = content;
        // f22 is the final copy of secondaryContent for the updater, alongside finalGraphic and
        // f2.
        final N4TemplateTextCellView f22 = secondaryContent;
        // The updater refreshes the image and both text lines on every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Casts the updater's own value argument. A wrong class throws ClassCastException
                // here.
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

                // set Graphics
                String id = N4IconHelper.getIconIDForObject(model);
                // model supplies both the icon ID and the object passed to setImage.
                finalGraphic.setImage(T.getIdentityImage(), model, id);
                // add all content
                {
                    f2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C2: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f2.setContent(pb.getSpannableText());
                }
                {
                    f22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // A separate builder for the second line, so the primary and secondary texts
                    // never share portions.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // secondaryInfo: This is mapped by:
                    //  R2C2: , 
                    {
                        // Only getSecondaryInfo() is appended to this builder.
                        pb.appendValue(T.getSecondaryInfo(), null);
                    }
                    f22.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds two rows with one text cell each and no image. The updater writes primary and
     * secondary info and never reads model.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;
        N4TemplateTextCellView secondaryContent = null;

        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE-------

        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content); // primary content
        row.addCell(cell);
        rowProvider.addRow(row);
        // The second row is started after the first has gone to rowProvider.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // No null is added before this wrapper, because no cell spans into the second row.
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryContent = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryContent.setLineSpacing(2);
        secondaryContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryContent); // secondary content
        row.addCell(cell);
        // Both rows are now added, primary row first.
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateTextCellView f1 = content;
        // f1 and f2 are final copies of content and secondaryContent, which were assigned twice
        // and so cannot be captured directly.
        final N4TemplateTextCellView f2 = secondaryContent;
        // The updater rewrites both text cells from the value passed to it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Shadows the outer T with this call's value.
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;
                {
                    f1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C1: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f1.setContent(pb.getSpannableText());
                }
                {
                    f2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // A fresh builder per call for the secondary line.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // secondaryInfo: This is mapped by:
                    //  R2C1: , 
                    {
                        pb.appendValue(T.getSecondaryInfo(), null);
                    }
                    f2.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds one row: an image cell then the primary text, with no span. This is the same layout
     * as the editor-picker single-line builder. The updater sets the image and primary info only.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;
        N4TemplateImageCellView graphic = null;

        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: OUTPUT_SINGLE_LINE-------


        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Size M square image with centered vertical alignment. The picture arrives on update.
        graphic = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null); //(IdentityImage)
        graphic.setAspectRatio(AspectRatio.SQUARE_RATIO);
        graphic.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(graphic); //graphic
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content);
        row.addCell(cell);
        // The single row is complete and added to rowProvider.
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateImageCellView finalGraphic = graphic;
        // f2 is the capturable final copy of content, which was assigned twice.
        final N4TemplateTextCellView f2 = content;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The updater's T shadows the outer T, so the current value is used.
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

                // set Graphics
                String id = N4IconHelper.getIconIDForObject(model);
                // The icon ID is computed from model each call and passed to setImage with model.
                finalGraphic.setImage(T.getIdentityImage(), model, id);
                // add all content
                {
                    f2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C2: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f2.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds one row with only the primary text cell. The updater reads getPrimaryInfo() and
     * nothing else.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowProvider, Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context viewContext = rowProvider.getViewContext();

        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        N4TemplateTextCellView content = null;

        final TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;

        // ===== Rendering portion ========
        //-------Box type: OUTPUT_SINGLE_LINE_NO_IMAGE-------

        //rendering
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content.setLineSpacing(2);
        content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(content); // primary content
        row.addCell(cell);
        // The row holds a single wrapper and needs no placeholder.
        rowProvider.addRow(row);

        // ======  UPDATE PHASE =======
        // Updating all views
        final N4TemplateTextCellView f1 = content;
        // f1 is the final copy of content that the updater can capture.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Casts this call's value argument, shadowing the build-time T.
                TripleLineTemplateValueWithIdentityImage T = (TripleLineTemplateValueWithIdentityImage)value;
                {
                    f1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    f1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(T);
                    //add portions here
                    // primaryInfo: This is mapped by:
                    //  R1C1: PRIMARY, 
                    {
                        pb.appendValue(T.getPrimaryInfo(), null);
                    }
                    f1.setContent(pb.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds two rows: an image spanning both, primary text beside it and secondary text below.
     * The views are declared final at creation, so the updater captures them directly without
     * copies.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        // The Context is used only by the view constructors in this method.
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        // The wrapper and image cell are final from their declarations, so no copy is needed
        // before capture.
        final N4TemplateCellView cell_identityCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_identityCell.setContentView(identityCell);
        // The span of 2 matches the two rows, and the second row begins with one null.
        cell_identityCell.setRowSpan(2);
        row.addCell(cell_identityCell);
        // cellView is reused for each text wrapper. The updater never refers to it.
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        // The first row is complete and added before the second is built.
        provider.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null marks the slot under the spanning image, keeping the secondary text in the second
        // slot.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        // The updater's parameter object shadows the final outer parameter object, so the updater
        // uses the value passed to each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // A non-matching value class fails here before any cell changes.
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                // className holds the icon ID derived from modelObject. It is passed to setImage
                // together with modelObject.
                String className = N4IconHelper.getIconIDForObject(modelObject);
                identityCell.setImage(tvalue.getIdentityImage(), modelObject, className);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                // The secondary line repeats the primary line's steps with a fresh builder and
                // getSecondaryInfo().
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                secondaryValuePortionBuilder.appendValue(tvalue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryValuePortionBuilder.getSpannableText());
                }
        };

    }

    /**
     * Unlike the double-line layout, this one has no identity cell. The primary and secondary
     * text each sit alone in their own row, so the updater never reads the identity image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        // The text cell settings match the double-line builder's text cells exactly, so the
        // missing image column and the missing null placeholder are the only differences between
        // the two layouts.
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        // The second row starts with its text wrapper directly, since nothing spans into it.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        // The updater captures primaryCell and secondaryCell only.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // The updater's object parameter shadows the outer one, so each call reads its own
                // value.
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                secondaryValuePortionBuilder.appendValue(tvalue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryValuePortionBuilder.getSpannableText());
                }
        };

    }

    /**
     * Mirrors the double-line layout: text comes first and the image cell second, spanning both
     * rows, and both text cells are right-aligned. The updater sets the primary text, then the
     * image, then the secondary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // RIGHT alignment here, and on the secondary cell, puts the text against the image that
        // follows it.
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        // The image wrapper and cell are final at declaration and captured directly by the
        // updater.
        final N4TemplateCellView cell_identityCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_identityCell.setContentView(identityCell);
        // The span of 2 covers both rows. Its placeholder in the second row comes last, not first.
        cell_identityCell.setRowSpan(2);
        // Added after the primary wrapper, so the image takes the trailing slot of the first row.
        row.addCell(cell_identityCell);
        provider.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // The secondary text is right-aligned to match the primary line.
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        row.addCell(cellView);
        // The null slot is added after the secondary wrapper, at the trailing position the
        // spanning image occupies. In the left-image layouts the null comes first instead.
        row.addCell(null);
        provider.addRow(row);
        // The updater writes the primary text, image and secondary text from this call's
        // arguments.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Shadows the outer object parameter with the value passed in now.
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                // The icon ID is computed after the primary text is set. Each step writes a
                // different cell from its own inputs, so the order has no effect on the result.
                String className = N4IconHelper.getIconIDForObject(modelObject);
                identityCell.setImage(tvalue.getIdentityImage(), modelObject, className);
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                secondaryValuePortionBuilder.appendValue(tvalue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryValuePortionBuilder.getSpannableText());
                }
        };

    }

    /**
     * Builds one row: an image cell followed by the primary text, with no span. The updater writes
     * the image and primary info only.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        final N4TemplateCellView cell_identityCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_identityCell.setContentView(identityCell);
        // No setRowSpan is needed, because the layout has only this one row.
        row.addCell(cell_identityCell);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        // The single row is added to provider before the updater is returned.
        provider.addRow(row);
        // The updater captures identityCell and primaryCell, which are final from their
        // declarations.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                // The icon ID is derived from modelObject and passed with it to setImage.
                String className = N4IconHelper.getIconIDForObject(modelObject);
                identityCell.setImage(tvalue.getIdentityImage(), modelObject, className);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                }
        };

    }

    /**
     * This is a single row with only the primary text and no image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        // Uses the same primary cell settings as the other single-line builders. The updater reads
        // only getPrimaryInfo() and never calls N4IconHelper.
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        // The updater rewrites only primaryCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Casts the updater's own object argument, which shadows the outer parameter.
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                }
        };

    }

    /**
     * Builds two rows: an image spanning both, primary text beside it and secondary text below.
     * The code matches the OUTPUT_DOUBLE_LINE builder except for the method name.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI provider, Object value, final Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType)
    {
        final Context viewContext = provider.getViewContext();
        TripleLineTemplateValueWithIdentityImage sampleTemplateValue = (TripleLineTemplateValueWithIdentityImage)value;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = null;
        final N4TemplateCellView cell_identityCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_identityCell.setContentView(identityCell);
        // The span of 2 matches the two rows. The second row starts with one null.
        cell_identityCell.setRowSpan(2);
        row.addCell(cell_identityCell);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The placeholder under the spanning image keeps the secondary text aligned with the
        // primary text.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        row.addCell(cellView);
        provider.addRow(row);
        // The updater refreshes the image and both lines on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Reads the value passed to this call, not the build-time value.
                TripleLineTemplateValueWithIdentityImage tvalue = (TripleLineTemplateValueWithIdentityImage)object;
                String className = N4IconHelper.getIconIDForObject(modelObject);
                identityCell.setImage(tvalue.getIdentityImage(), modelObject, className);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                primaryValuePortionBuilder.appendValue(tvalue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryValuePortionBuilder.getSpannableText());
                // The secondary line uses its own fresh builder.
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(tvalue);
                secondaryValuePortionBuilder.appendValue(tvalue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryValuePortionBuilder.getSpannableText());
                }
        };

    }


	/**
	 * Builds two rows, each with one text cell, and no image. The parameter named styleSet holds
	 * the box type and basicStyleSet holds the style set, and the updater repeats those names.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object boundObject, Object identityObject, final N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
		final Context context = templateRowAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

		N4TemplateRow row;
		N4TemplateCellView cell;

		// The first row holds only the primary wrapper.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		// The second row is created after the first has been added, and holds no null because
		// nothing spans into it.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		// The updater captures primaryCell and secondaryCell and rewrites both on each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object boundObject, Object identityObject, N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
				// This local shadows the outer object, so the value passed to this call is used.
				TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder is made for the primary line.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getPrimaryInfo(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// portionBuilder is reassigned to a fresh builder, so the secondary line holds
				// only getSecondaryInfo() and none of the primary text.
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getSecondaryInfo(), null);
				secondaryCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds three rows: an image spanning three on the left, with primary, secondary and context
	 * text beside it. The updater writes all four cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI templateRowAPI, Object boundObject, Object identityObject, final N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
		final Context context = templateRowAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(imageCell);
		// The span of 3 matches the three rows. The second and third rows each start with null.
		cell.setRowSpan(3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		// The first row is added before cell and row are reused for the next row.
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The third line uses the CONTEXT formatting class and is filled from getContext().
		final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contextCell.setLineSpacing(2);
		contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contextCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		// The updater captures imageCell and the three text cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object boundObject, Object identityObject, N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
				TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

				// iconID comes from identityObject and is passed with it to setImage.
				String iconID = N4IconHelper.getIconIDForObject(identityObject);
				imageCell.setImage(object.getIdentityImage(), identityObject, iconID);

				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getPrimaryInfo(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder replaces the one used for the primary line.
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getSecondaryInfo(), null);
				secondaryCell.setContent(portionBuilder.getSpannableText());

				// The context line passes null as chooseValue's second argument. The other two
				// lines pass NONE there.
				contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getContext(), null);
				contextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the same three-row layout and updater as the OUTPUT_SUMMARY builder, statement for
	 * statement. The two are independent copies.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI templateRowAPI, Object boundObject, Object identityObject, final N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
		final Context context = templateRowAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(imageCell);
		// The span of 3 covers the three rows, each later row starting with null.
		cell.setRowSpan(3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contextCell.setLineSpacing(2);
		contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contextCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		// The updater rewrites the image and all three text lines for each value.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object boundObject, Object identityObject, N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
				// Casts this call's boundObject, shadowing the build-time one.
				TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

				// The icon ID is derived from identityObject, not from the template value.
				String iconID = N4IconHelper.getIconIDForObject(identityObject);
				imageCell.setImage(object.getIdentityImage(), identityObject, iconID);

				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getPrimaryInfo(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getSecondaryInfo(), null);
				secondaryCell.setContent(portionBuilder.getSpannableText());

				// The context line passes null, not NONE, as chooseValue's middle argument.
				contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getContext(), null);
				contextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds two rows with small row spacing S: an image spanning both, primary text beside it and
	 * secondary text below. There is no context line, so getContext() is never read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object boundObject, Object identityObject, final N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
		final Context context = templateRowAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

		N4TemplateRow row;
		N4TemplateCellView cell;

		// RowSpacing.S is used for both rows here. Every other builder in this file uses M.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(imageCell);
		// The span of 2 matches the two rows.
		cell.setRowSpan(2);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		// The second row also uses spacing S and starts with the null slot under the image.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

		// placeholder under the image cell spanning the rows
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryCell);
		row.addCell(cell);
		templateRowAPI.addRow(row);

		// The updater writes the image and two text lines.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object boundObject, Object identityObject, N4TemplateBoxType styleSet, N4BasicTemplateStyleSetType basicStyleSet) {
				TripleLineTemplateValueWithIdentityImage object = (TripleLineTemplateValueWithIdentityImage) boundObject;

				// The icon ID is computed from identityObject and passed with it to setImage.
				String iconID = N4IconHelper.getIconIDForObject(identityObject);
				imageCell.setImage(object.getIdentityImage(), identityObject, iconID);

				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getPrimaryInfo(), null);
				primaryCell.setContent(portionBuilder.getSpannableText());

				secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(object);
				portionBuilder.appendValue(object.getSecondaryInfo(), null);
				secondaryCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	
    /**
     * Builds three rows: an image spanning three, with primary, secondary and context text beside
     * it. All views are final at declaration and captured directly by the updater.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI rows, Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The Context is used only while the views are created.
        final Context viewContext = rows.getViewContext();
        final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage)data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    	imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    	imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // The span of 3 matches the three rows, and the next two rows each start with null.
        imageCellView.setRowSpan(3);
        row.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    	primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	primaryCell.setLineSpacing(2);
    	primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        rows.addRow(row);
        // The second row is a fresh object after the first has gone to rows.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    	secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	secondaryCell.setLineSpacing(2);
    	secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        row.addCell(secondaryCellView);
        rows.addRow(row);
        // The third row repeats the pattern with the null slot first.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        final N4TemplateCellView contextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    	contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	contextCell.setLineSpacing(2);
    	contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        row.addCell(contextCellView);
        rows.addRow(row);
        // The updater is assigned to contentView and returned at the end.
        N4TemplateProvider.TemplateUpdateProvider contentView = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            	
                // imageData, primaryData, secondaryData and contextData below are separate casts
                // of the same data argument, so all four refer to one object.
                final TripleLineTemplateValueWithIdentityImage imageData = (TripleLineTemplateValueWithIdentityImage)data;
                String iconId = N4IconHelper.getIconIDForObject(rowConfig);
                imageCell.setImage(imageData.getIdentityImage(), rowConfig, iconId);
                // Recasting the same argument gives the primary line a local name of its own. The
                // object is unchanged.
                final TripleLineTemplateValueWithIdentityImage primaryData = (TripleLineTemplateValueWithIdentityImage)data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(primaryData);
                primaryBuilder.appendValue(primaryData.getPrimaryInfo(),
                    null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                // The secondary line reads from the same data object through its own cast.
                final TripleLineTemplateValueWithIdentityImage secondaryData = (TripleLineTemplateValueWithIdentityImage)data;
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(secondaryData);
                secondaryBuilder.appendValue(secondaryData.getSecondaryInfo(),
                    null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage contextData = (TripleLineTemplateValueWithIdentityImage)data;
                // The context line passes null as chooseValue's second argument.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(contextData);
                contextBuilder.appendValue(contextData.getContext(),
                    null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
        // Only the updater is returned. The three rows are already in rows.
        return contentView;    }

    /**
     * Builds the same three-row layout and updater as the OUTPUT_FOOTER builder, statement for
     * statement. The two are independent copies.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputAnchorOUTPUT_ANCHORVariant1(final N4TemplateRowAPI rows, Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = rows.getViewContext();
        final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage)data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    	imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    	imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // The span of 3 covers the three rows, which is why rows two and three begin with null.
        imageCellView.setRowSpan(3);
        row.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    	primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	primaryCell.setLineSpacing(2);
    	primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the spanning image in the second row.
        row.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    	secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	secondaryCell.setLineSpacing(2);
    	secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        row.addCell(secondaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        final N4TemplateCellView contextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    	contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	contextCell.setLineSpacing(2);
    	contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        row.addCell(contextCellView);
        rows.addRow(row);
        // The updater writes all four cells from the data and rowConfig passed to each call.
        N4TemplateProvider.TemplateUpdateProvider contentView = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            	
                // The four casts in this updater all refer to the one data argument.
                final TripleLineTemplateValueWithIdentityImage imageData = (TripleLineTemplateValueWithIdentityImage)data;
                String iconId = N4IconHelper.getIconIDForObject(rowConfig);
                imageCell.setImage(imageData.getIdentityImage(), rowConfig, iconId);
                final TripleLineTemplateValueWithIdentityImage primaryData = (TripleLineTemplateValueWithIdentityImage)data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(primaryData);
                primaryBuilder.appendValue(primaryData.getPrimaryInfo(),
                    null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage secondaryData = (TripleLineTemplateValueWithIdentityImage)data;
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(secondaryData);
                secondaryBuilder.appendValue(secondaryData.getSecondaryInfo(),
                    null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage contextData = (TripleLineTemplateValueWithIdentityImage)data;
                // The context line passes null where the other lines pass NONE.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(contextData);
                contextBuilder.appendValue(contextData.getContext(),
                    null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
        // Returns the updater. The rows were added as they were built.
        return contentView;    }

    /**
     * Builds the same three-row layout and updater as the footer and anchor builders. This is the
     * builder OUTPUT_LIST reaches with a null variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputListOUTPUT_LISTVariant1(final N4TemplateRowAPI rows, Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = rows.getViewContext();
        final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage)data;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    	imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    	imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        // The span of 3 covers rows one to three.
        imageCellView.setRowSpan(3);
        row.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    	primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	primaryCell.setLineSpacing(2);
    	primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        row.addCell(primaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // First null slot, under the spanning image.
        row.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    	secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	secondaryCell.setLineSpacing(2);
    	secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        row.addCell(secondaryCellView);
        rows.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        final N4TemplateCellView contextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    	contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    	contextCell.setLineSpacing(2);
    	contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        row.addCell(contextCellView);
        rows.addRow(row);
        // The updater captures imageCell and the three text cells and rewrites them on each call.
        N4TemplateProvider.TemplateUpdateProvider contentView = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object rowConfig, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            	
                // A non-matching data class fails at this first cast.
                final TripleLineTemplateValueWithIdentityImage imageData = (TripleLineTemplateValueWithIdentityImage)data;
                String iconId = N4IconHelper.getIconIDForObject(rowConfig);
                imageCell.setImage(imageData.getIdentityImage(), rowConfig, iconId);
                final TripleLineTemplateValueWithIdentityImage primaryData = (TripleLineTemplateValueWithIdentityImage)data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(primaryData);
                primaryBuilder.appendValue(primaryData.getPrimaryInfo(),
                    null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage secondaryData = (TripleLineTemplateValueWithIdentityImage)data;
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(secondaryData);
                secondaryBuilder.appendValue(secondaryData.getSecondaryInfo(),
                    null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
                final TripleLineTemplateValueWithIdentityImage contextData = (TripleLineTemplateValueWithIdentityImage)data;
                // The context line passes null as the middle chooseValue argument.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(contextData);
                contextBuilder.appendValue(contextData.getContext(),
                    null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
        // Returns the updater that fills the rows built above.
        return contentView;    }



	/*
	 * Region for template fillers
	 */

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(final N4TemplateRowAPI templateAPI, Object someObject, Object appezeModel, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType basicStyleType) {
		// Builds the same three-row layout as the list builders, with the image spanning three
		// rows. The image and text cells are blank finals assigned inside the row blocks.
		final Context viewContext = templateAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;

		// These blank finals are each assigned exactly once in the blocks below. Java's
		// definite-assignment rules confirm that before the updater captures them, so an
		// assignment moved into a conditional branch would stop the code compiling.
		final N4TemplateImageCellView image10;
		final N4TemplateTextCellView text11;
		final N4TemplateTextCellView text12;
		final N4TemplateTextCellView text13;

		/* Row 1 */
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Image Cell */
			N4TemplateCellView transparentCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			image10 = new N4TemplateImageCellView(
				viewContext,
				N4TemplateCellGraphicAPI.CellSize.M, null, null);
			image10.setAspectRatio(AspectRatio.SQUARE_RATIO);
			image10.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			transparentCell.setContentView(image10);
			// The span of 3 matches the three rows. Rows two and three each pass a null
			// transparentCell.
			transparentCell.setRowSpan(3);
			row0.addCell(transparentCell);
			/* Text Cell: Primary Info */
			N4TemplateCellView templateCell12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text11 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			text11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text11.setLineSpacing(2);
			text11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell12.setContentView(text11);
			row0.addCell(templateCell12);
		}
		// The first row is added before the second block runs.
		templateAPI.addRow(row0);

		/* Row 2 */
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			// transparentCell is null here, so this is the same as addCell(null). It reserves the
			// slot under the image.
			row1.addCell(transparentCell);
			/* Text Cell: Secondary Info */
			N4TemplateCellView templateCell13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text12 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			text12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text12.setLineSpacing(2);
			text12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell13.setContentView(text12);
			row1.addCell(templateCell13);
		}
		templateAPI.addRow(row1);

		/* Row 3 */
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			// The second null slot, for the third row.
			row2.addCell(transparentCell);
			/* Text Cell: Context Info */
			N4TemplateCellView templateCell14 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text13 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			text13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text13.setLineSpacing(2);
			text13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell14.setContentView(text13);
			row2.addCell(templateCell14);
		}
		templateAPI.addRow(row2);


		/* Update Provider */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater fills image10 and the three text cells on each call.
			@Override
			public void updateTemplate(Object someObject, Object appezeModel, N4TemplateBoxType usedBoxType, N4BasicTemplateStyleSetType usedStyleSetType) {
				// Shadows the outer w, so the current value is used.
				TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;
				// icon id for the model
				final String ID = N4IconHelper.getIconIDForObject(appezeModel);
				// ID is the icon ID derived from appezeModel. It is passed with appezeModel to
				// setImage.
				image10.setImage(
						w.getIdentityImage(),
						appezeModel,
						ID);
				// cell text11
				text11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder per call holds only the primary info.
				N4TemplatePortionBuilder portions13 = new N4TemplatePortionBuilder(w);
				portions13.appendValue(w.getPrimaryInfo(), null); // no format for string values provided
				text11.setContent(portions13.getSpannableText());
				// cell text12
				text12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions14 = new N4TemplatePortionBuilder(w);
				portions14.appendValue(w.getSecondaryInfo(), null); // no format for string values provided
				text12.setContent(portions14.getSpannableText());
				// cell text13
				text13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The context cell passes null as chooseValue's middle argument.
				text13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portions15 = new N4TemplatePortionBuilder(w);
				portions15.appendValue(w.getContext(), null); // no format for string values provided
				text13.setContent(portions15.getSpannableText());
			}
		};
	}

	/**
	 * Builds the same three-row layout and updater as the OUTPUT_LIST_MULTI_COLUMN builder, using
	 * its own local names.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(final N4TemplateRowAPI templateAPI, Object someObject, Object appezeModel, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType basicStyleType) {
		final Context viewContext = templateAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;

		// Blank finals assigned once inside the row blocks, then captured by the updater.
		final N4TemplateImageCellView image20;
		final N4TemplateTextCellView text21;
		final N4TemplateTextCellView text22;
		final N4TemplateTextCellView text23;

		/* Row 1 */
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Image Cell */
			N4TemplateCellView transparentCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			image20 = new N4TemplateImageCellView(
				viewContext,
				N4TemplateCellGraphicAPI.CellSize.M, null, null);
			image20.setAspectRatio(AspectRatio.SQUARE_RATIO);
			image20.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			transparentCell.setContentView(image20);
			// The span of 3 covers all three rows.
			transparentCell.setRowSpan(3);
			row0.addCell(transparentCell);
			/* Text Cell: Primary Info */
			N4TemplateCellView templateCell22 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text21 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			text21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text21.setLineSpacing(2);
			text21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell22.setContentView(text21);
			row0.addCell(templateCell22);
		}
		templateAPI.addRow(row0);

		/* Row 2 */
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			// A null transparentCell reserves the slot under the image in row two.
			row1.addCell(transparentCell);
			/* Text Cell: Secondary Info */
			N4TemplateCellView templateCell23 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text22 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			text22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text22.setLineSpacing(2);
			text22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell23.setContentView(text22);
			row1.addCell(templateCell23);
		}
		templateAPI.addRow(row1);

		/* Row 3 */
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			// The same placeholder for row three.
			row2.addCell(transparentCell);
			/* Text Cell: Context Info */
			N4TemplateCellView templateCell24 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text23 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			text23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text23.setLineSpacing(2);
			text23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell24.setContentView(text23);
			row2.addCell(templateCell24);
		}
		templateAPI.addRow(row2);


		/* Update Provider */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Each call rewrites image20 and the three text cells.
			@Override
			public void updateTemplate(Object someObject, Object appezeModel, N4TemplateBoxType usedBoxType, N4BasicTemplateStyleSetType usedStyleSetType) {
				// Casts the value passed to this call.
				TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;
				// icon id for the model
				final String ID = N4IconHelper.getIconIDForObject(appezeModel); 
				// The identity image from the value, plus appezeModel and its icon ID.
				image20.setImage(
						w.getIdentityImage(),
						appezeModel,
						ID);
				// cell text21
				text21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions23 = new N4TemplatePortionBuilder(w);
				portions23.appendValue(w.getPrimaryInfo(), null); // no format for string values provided
				text21.setContent(portions23.getSpannableText());
				// cell text22
				text22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions24 = new N4TemplatePortionBuilder(w);
				portions24.appendValue(w.getSecondaryInfo(), null); // no format for string values provided
				text22.setContent(portions24.getSpannableText());
				// cell text23
				text23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// Context-line status level with null as the middle argument.
				text23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portions25 = new N4TemplatePortionBuilder(w);
				portions25.appendValue(w.getContext(), null); // no format for string values provided
				text23.setContent(portions25.getSpannableText());
			}
		};
	}

	/**
	 * Builds the same three-row layout and updater as the OUTPUT_NOTIFICATION builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(final N4TemplateRowAPI templateAPI, Object someObject, Object appezeModel, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType basicStyleType) {
		final Context viewContext = templateAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;

		// These four views are assigned once in the blocks below and captured by the updater.
		final N4TemplateImageCellView image30;
		final N4TemplateTextCellView text31;
		final N4TemplateTextCellView text32;
		final N4TemplateTextCellView text33;

		/* Row 1 */
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Image Cell */
			N4TemplateCellView transparentCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			image30 = new N4TemplateImageCellView(
				viewContext,
				N4TemplateCellGraphicAPI.CellSize.M, null, null);
			image30.setAspectRatio(AspectRatio.SQUARE_RATIO);
			image30.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			transparentCell.setContentView(image30);
			// The span of 3 matches the three rows.
			transparentCell.setRowSpan(3);
			row0.addCell(transparentCell);
			/* Text Cell: Primary Info */
			N4TemplateCellView templateCell32 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text31 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			text31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text31.setLineSpacing(2);
			text31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell32.setContentView(text31);
			row0.addCell(templateCell32);
		}
		templateAPI.addRow(row0);

		/* Row 2 */
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			// Null placeholder for row two under the spanning image.
			row1.addCell(transparentCell);
			/* Text Cell: Secondary Info */
			N4TemplateCellView templateCell33 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text32 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			text32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text32.setLineSpacing(2);
			text32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell33.setContentView(text32);
			row1.addCell(templateCell33);
		}
		templateAPI.addRow(row1);

		/* Row 3 */
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			// Null placeholder for row three.
			row2.addCell(transparentCell);
			/* Text Cell: Context Info */
			N4TemplateCellView templateCell34 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text33 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			text33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text33.setLineSpacing(2);
			text33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell34.setContentView(text33);
			row2.addCell(templateCell34);
		}
		templateAPI.addRow(row2);


		/* Update Provider */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater rewrites the image and all three lines for each value.
			@Override
			public void updateTemplate(Object someObject, Object appezeModel, N4TemplateBoxType usedBoxType, N4BasicTemplateStyleSetType usedStyleSetType) {
				TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;
				// icon id for the model
				final String ID = N4IconHelper.getIconIDForObject(appezeModel);
				// The icon ID and the image both depend on appezeModel, supplied on each call.
				image30.setImage(
						w.getIdentityImage(),
						appezeModel,
						ID);
				// cell text31
				text31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions33 = new N4TemplatePortionBuilder(w);
				portions33.appendValue(w.getPrimaryInfo(), null); // no format for string values provided
				text31.setContent(portions33.getSpannableText());
				// cell text32
				text32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text32.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions34 = new N4TemplatePortionBuilder(w);
				portions34.appendValue(w.getSecondaryInfo(), null); // no format for string values provided
				text32.setContent(portions34.getSpannableText());
				// cell text33
				text33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The context line passes null as the middle chooseValue argument.
				text33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portions35 = new N4TemplatePortionBuilder(w);
				portions35.appendValue(w.getContext(), null); // no format for string values provided
				text33.setContent(portions35.getSpannableText());
			}
		};
	}

	/**
	 * Builds two rows: an image spanning both, primary text beside it and secondary text below.
	 * There is no context line.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI templateAPI, Object someObject, Object appezeModel, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType basicStyleType) {
		final Context viewContext = templateAPI.getViewContext();
		final TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;

		// Three blank finals, one image and two text cells, assigned once each and captured by the
		// updater.
		final N4TemplateImageCellView image40;
		final N4TemplateTextCellView text41;
		final N4TemplateTextCellView text42;

		/* Row 1 */
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Image Cell */
			N4TemplateCellView transparentCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			image40 = new N4TemplateImageCellView(
				viewContext,
				N4TemplateCellGraphicAPI.CellSize.M, null, null);
			image40.setAspectRatio(AspectRatio.SQUARE_RATIO);
			image40.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			transparentCell.setContentView(image40);
			// The span of 2 matches the two rows, with one null in row two.
			transparentCell.setRowSpan(2);
			row0.addCell(transparentCell);
			/* Text Cell: Primary Info */
			N4TemplateCellView templateCell42 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text41 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			text41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text41.setLineSpacing(2);
			text41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell42.setContentView(text41);
			row0.addCell(templateCell42);
		}
		templateAPI.addRow(row0);

		/* Row 2 */
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			/* Placeholder for the column taken by the spanned image */
			N4TemplateCellView transparentCell = null;
			// The single placeholder in this layout.
			row1.addCell(transparentCell);
			/* Text Cell: Secondary Info */
			N4TemplateCellView templateCell43 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			text42 = new N4TemplateTextCellView(
					viewContext,
					N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			text42.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			text42.setLineSpacing(2);
			text42.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCell43.setContentView(text42);
			row1.addCell(templateCell43);
		}
		templateAPI.addRow(row1);


		/* Update Provider */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater writes the image and both text lines.
			@Override
			public void updateTemplate(Object someObject, Object appezeModel, N4TemplateBoxType usedBoxType, N4BasicTemplateStyleSetType usedStyleSetType) {
				TripleLineTemplateValueWithIdentityImage w = (TripleLineTemplateValueWithIdentityImage) someObject;
				// icon id for the model
				final String ID = N4IconHelper.getIconIDForObject(appezeModel);
				// The icon ID is derived from appezeModel and passed with it to setImage.
				image40.setImage(
						w.getIdentityImage(),
						appezeModel,
						ID);
				// cell text41
				text41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder portions43 = new N4TemplatePortionBuilder(w);
				portions43.appendValue(w.getPrimaryInfo(), null); // no format for string values provided
				text41.setContent(portions43.getSpannableText());
				// cell text42
				text42.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				text42.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder holds only getSecondaryInfo().
				N4TemplatePortionBuilder portions44 = new N4TemplatePortionBuilder(w);
				portions44.appendValue(w.getSecondaryInfo(), null); // no format for string values provided
				text42.setContent(portions44.getSpannableText());
			}
		};
	}


	/**
	 * ui_templates::TripleLineTemplateValueWithIdentityImage: template box of OUTPUT_TABLE | OUTPUT_FIELD
	 * FIELD (text)	| Primary Info
	 * FIELD (text)	| Secondary Info
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI template, Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Builds two rows, each with one right-aligned text cell, and no image. The updater writes
		// primary and secondary info.
		final Context context = template.getViewContext();
		final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;

// FIELD (text) | Primary Info 
// FIELD (text) | Secondary Info 
		final N4TemplateTextCellView primaryCell;
		{
		// Each brace block has its own row and c1View, so both blocks can declare the same names.
		// Only primaryCell and secondaryCell outlive the blocks.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// RIGHT alignment for both text rows. This is the only no-image layout here that
		// right-aligns.
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c1View.setContentView(primaryCell);
		row.addCell(c1View);
		template.addRow(row);
		}
		// A blank final assigned once in the next block, which makes it capturable by the updater.
		final N4TemplateTextCellView secondaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// Right-aligned like the primary cell above.
		secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryCell.setLineSpacing(2);
		secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c1View.setContentView(secondaryCell);
		row.addCell(c1View);
		template.addRow(row);
		}
		// The fully qualified type names the same TemplateUpdateProvider as the other builders.
		return new com.n4.framework.ui.templates.N4TemplateProvider.TemplateUpdateProvider() {

		// Each call rewrites both text cells from its own arguments.
		@Override
		public void updateTemplate(Object elementTypeDetails, Object dataModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			// Shadows the build-time identityImageDetails with this call's value.
			final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// FIELD (text) | Primary Info 
{
		primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		// Constant arguments, so each call makes the same status choice.
		primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getPrimaryInfo(), null);
		primaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Secondary Info 
{
		secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		// A separate builder for the second line.
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getSecondaryInfo(), null);
		secondaryCell.setContent(fieldTextBuilder.getSpannableText());
}
		}
		};
	}
	/**
	 * ui_templates::TripleLineTemplateValueWithIdentityImage: template box of OUTPUT_TEMPLATE_ACTIONLIST
	 * IMAGE	| ROWSPAN 3
	 * FIELD (text)	| Primary Info
	 * FIELD (text)	| Secondary Info
	 * FIELD (text)	| Context
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI template, Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Builds three rows: an image spanning three, with primary, secondary and context text
		// beside it. The views are blank finals assigned inside scoped blocks.
		final Context context = template.getViewContext();
		final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE 
		final N4TemplateImageCellView imageCell;
		// Assigned once in the first block together with imageCell. Both are captured by the
		// updater.
		final N4TemplateTextCellView primaryCell;
		{
		// Block-scoped row and wrappers. Only the content cells are used after building.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
			N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO); 
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			c1View.setContentView(imageCell);
			// The span of 3 matches the three rows, and each later row starts with null.
			c1View.setRowSpan(3); 
			row.addCell(c1View);
// FIELD (text) | Primary Info 
			N4TemplateCellView c3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryCell.setLineSpacing(2);
			primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c3View.setContentView(primaryCell);
			row.addCell(c3View);
		template.addRow(row);
		}
		// Assigned once in the second block.
		final N4TemplateTextCellView secondaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
// FIELD (text) | Secondary Info 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryCell.setLineSpacing(2);
			secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(secondaryCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		// Assigned once in the third block, which also adds the null slot first.
		final N4TemplateTextCellView contextCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
//Image part
// FIELD (text) | Context 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextCell.setLineSpacing(2);
			contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(contextCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		// The updater writes all four cells for each value.
		return new N4TemplateProvider.TemplateUpdateProvider() {

		// This method has no @Override annotation. It still implements the interface method, but
		// the compiler does not check the signature against it.
		public void updateTemplate(Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE
{
		// The icon ID is derived from dataModel, the second argument.
		String iconID = N4IconHelper.getIconIDForObject(dataModel);
		// The identity image from the value, with dataModel and its icon ID.
		imageCell.setImage( identityImageDetails .getIdentityImage(), dataModel, iconID ); 
}
// FIELD (text) | Primary Info 
{
		primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		// A fresh builder per call for the primary line.
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getPrimaryInfo(), null);
		primaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Secondary Info 
{
		secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getSecondaryInfo(), null);
		secondaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Context 
{
		// The context line passes null as chooseValue's second argument.
		contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getContext(), null);
		contextCell.setContent(fieldTextBuilder.getSpannableText());
}
		}
		};
	}
	/**
	 * ui_templates::TripleLineTemplateValueWithIdentityImage: template box of OUTPUT_LIST_ADDITEM
	 * IMAGE	| ROWSPAN 3
	 * FIELD (text)	| Primary Info
	 * FIELD (text)	| Secondary Info
	 * FIELD (text)	| Context
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI template, Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Builds the same three-row layout and updater as the OUTPUT_TEMPLATE_ACTIONLIST builder,
		// statement for statement.
		final Context context = template.getViewContext();
		final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE 
		final N4TemplateImageCellView imageCell;
		// Assigned once in the first block, then captured by the updater.
		final N4TemplateTextCellView primaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
			N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO); 
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			c1View.setContentView(imageCell);
			// The span of 3 covers the three rows.
			c1View.setRowSpan(3); 
			row.addCell(c1View);
// FIELD (text) | Primary Info 
			N4TemplateCellView c3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryCell.setLineSpacing(2);
			primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c3View.setContentView(primaryCell);
			row.addCell(c3View);
		template.addRow(row);
		}
		// Assigned once in the second block, after the null slot.
		final N4TemplateTextCellView secondaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
// FIELD (text) | Secondary Info 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryCell.setLineSpacing(2);
			secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(secondaryCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		// Assigned once in the third block.
		final N4TemplateTextCellView contextCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
//Image part
// FIELD (text) | Context 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextCell.setLineSpacing(2);
			contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(contextCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		// The updater rewrites the image and three text lines.
		return new N4TemplateProvider.TemplateUpdateProvider() {

		// Like the action-list updater, this method has no @Override annotation, so the compiler
		// does not check its signature.
		public void updateTemplate(Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE
{
		// The icon ID comes from dataModel on each call.
		String iconID = N4IconHelper.getIconIDForObject(dataModel);
		imageCell.setImage( identityImageDetails .getIdentityImage(), dataModel, iconID ); 
}
// FIELD (text) | Primary Info 
{
		primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getPrimaryInfo(), null);
		primaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Secondary Info 
{
		secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		// A new builder for the secondary line.
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getSecondaryInfo(), null);
		secondaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Context 
{
		// The context line passes null as the middle chooseValue argument.
		contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getContext(), null);
		contextCell.setContent(fieldTextBuilder.getSpannableText());
}
		}
		};
	}
	/**
	 * ui_templates::TripleLineTemplateValueWithIdentityImage: template box of OUTPUT_ACTIVITY_OBJECT
	 * IMAGE	| ROWSPAN 3
	 * FIELD (text)	| Primary Info
	 * FIELD (text)	| Secondary Info
	 * FIELD (text)	| Context
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI template, Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Builds the same three-row layout and updater as the action-list and add-item builders.
		final Context context = template.getViewContext();
		final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE 
		final N4TemplateImageCellView imageCell;
		// A blank final assigned in the first block.
		final N4TemplateTextCellView primaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
			N4TemplateCellView c1View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO); 
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			c1View.setContentView(imageCell);
			// The span of 3 matches the rows added to template.
			c1View.setRowSpan(3); 
			row.addCell(c1View);
// FIELD (text) | Primary Info 
			N4TemplateCellView c3View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryCell.setLineSpacing(2);
			primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c3View.setContentView(primaryCell);
			row.addCell(c3View);
		template.addRow(row);
		}
		final N4TemplateTextCellView secondaryCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//Image part
// FIELD (text) | Secondary Info 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryCell.setLineSpacing(2);
			secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(secondaryCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		// Assigned once in the third block after its null slot.
		final N4TemplateTextCellView contextCell;
		{
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
//Image part
// FIELD (text) | Context 
			row.addCell(null);
			N4TemplateCellView c2View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextCell.setLineSpacing(2);
			contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			c2View.setContentView(contextCell);
			row.addCell(c2View);
		template.addRow(row);
		}
		// The updater fills all four cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {

		// There is no @Override annotation, so the signature is not checked against the interface.
		public void updateTemplate(Object elementTypeDetails, Object dataModel, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
			final TripleLineTemplateValueWithIdentityImage identityImageDetails = (TripleLineTemplateValueWithIdentityImage) elementTypeDetails;
// IMAGE
{
		// The icon ID is derived from dataModel.
		String iconID = N4IconHelper.getIconIDForObject(dataModel);
		imageCell.setImage( identityImageDetails .getIdentityImage(), dataModel, iconID ); 
}
// FIELD (text) | Primary Info 
{
		primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getPrimaryInfo(), null);
		primaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Secondary Info 
{
		secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getSecondaryInfo(), null);
		secondaryCell.setContent(fieldTextBuilder.getSpannableText());
}
// FIELD (text) | Context 
{
		// The context line passes null as chooseValue's middle argument.
		contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
		contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
		final N4TemplatePortionBuilder fieldTextBuilder = new N4TemplatePortionBuilder(identityImageDetails);
		fieldTextBuilder.appendValue(identityImageDetails.getContext(), null);
		contextCell.setContent(fieldTextBuilder.getSpannableText());
}
		}
		};
	}

	
	/**
	 * Builds three rows: an image spanning three, with primary, secondary and context text. The
	 * updater is held in a blank final and returned at the end.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1( N4TemplateRowAPI api, Object value, Object contextValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
		
		// Assigned once near the end of the method, then returned.
		final N4TemplateProvider.TemplateUpdateProvider updater;
		N4TemplateRow row;
		final Context context = api.getViewContext();
		final TripleLineTemplateValueWithIdentityImage tvValue = (TripleLineTemplateValueWithIdentityImage) value;
		N4TemplateCellView cellViewWrapper;
		// Declared without initializer and assigned exactly once, so the updater can capture
		// imgCell even though it is not declared final.
		N4TemplateImageCellView imgCell;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		imgCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imgCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imgCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewWrapper.setContentView(imgCell);
		// The span of 3 matches the three rows. Rows two and three begin with null.
		cellViewWrapper.setRowSpan(3);
		row.addCell(cellViewWrapper);
		// cellViewWrapper is reused for each wrapper. Earlier wrappers have already been added to
		// their rows.
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(primaryCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
		// Null placeholder for the second row.
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondarySubTextCell.setLineSpacing(2);
		secondarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(secondarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null placeholder for the third row.
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView tertiarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		tertiarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		tertiarySubTextCell.setLineSpacing(2);
		tertiarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(tertiarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		// The updater captures imgCell, primaryCell, secondarySubTextCell and tertiarySubTextCell.
		updater = new N4TemplateProvider.TemplateUpdateProvider() {
			// The SuppressWarnings("hiding") annotation applies to the local value that follows,
			// which hides the enclosing method's parameter value. The updater therefore reads
			// rawVal, not the build-time object.
			@Override
			public void updateTemplate(Object rawVal, Object rawCtxtVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {@SuppressWarnings("hiding") 
				final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage) rawVal;
				// b is reassigned to a new builder for each cell, so each cell gets only its own
				// portion.
				N4TemplatePortionBuilder b;
				// The icon ID is derived from rawCtxtVal and passed with it to setImage.
				final String id = N4IconHelper.getIconIDForObject( rawCtxtVal );
				imgCell.setImage(value.getIdentityImage(), rawCtxtVal, id);
				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getPrimaryInfo(), null);
				primaryCell.setContent(b.getSpannableText());
				secondarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder for the secondary line.
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getSecondaryInfo(), null);
				secondarySubTextCell.setContent(b.getSpannableText());
				// The third line passes null as chooseValue's middle argument.
				tertiarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				tertiarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getContext(), null);
				tertiarySubTextCell.setContent(b.getSpannableText());
			}
		};
		return updater;
	}

	/**
	 * Builds the same three-row layout and updater as the OUTPUT_ACTIVITY_VALUE builder, statement
	 * for statement.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSelectionOUTPUT_SELECTIONVariant1( N4TemplateRowAPI api, Object value, Object contextValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
		
		// A blank final assigned once and returned.
		final N4TemplateProvider.TemplateUpdateProvider updater;
		N4TemplateRow row;
		final Context context = api.getViewContext();
		final TripleLineTemplateValueWithIdentityImage tvValue = (TripleLineTemplateValueWithIdentityImage) value;
		N4TemplateCellView cellViewWrapper;
		// Assigned once, so the updater can capture it without a final copy.
		N4TemplateImageCellView imgCell;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		imgCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imgCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imgCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewWrapper.setContentView(imgCell);
		// The span of 3 covers the three rows.
		cellViewWrapper.setRowSpan(3);
		row.addCell(cellViewWrapper);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(primaryCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
		// Null placeholder for row two under the image.
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondarySubTextCell.setLineSpacing(2);
		secondarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(secondarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView tertiarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		tertiarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		tertiarySubTextCell.setLineSpacing(2);
		tertiarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(tertiarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		// The updater rewrites the image and three text lines.
		updater = new N4TemplateProvider.TemplateUpdateProvider() {
			// The local value inside the updater hides the outer parameter value, as its
			// annotation notes.
			@Override
			public void updateTemplate(Object rawVal, Object rawCtxtVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {@SuppressWarnings("hiding") 
				final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage) rawVal;
				N4TemplatePortionBuilder b;
				// The icon ID is derived from rawCtxtVal each call.
				final String id = N4IconHelper.getIconIDForObject( rawCtxtVal );
				imgCell.setImage(value.getIdentityImage(), rawCtxtVal, id);
				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getPrimaryInfo(), null);
				primaryCell.setContent(b.getSpannableText());
				secondarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getSecondaryInfo(), null);
				secondarySubTextCell.setContent(b.getSpannableText());
				// The third line passes null as the middle chooseValue argument.
				tertiarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				tertiarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getContext(), null);
				tertiarySubTextCell.setContent(b.getSpannableText());
			}
		};
		return updater;
	}

	/**
	 * Builds the same layout and updater as the OUTPUT_SELECTION builder. The two are independent
	 * copies.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1( N4TemplateRowAPI api, Object value, Object contextValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
		
		// Assigned once below, then returned.
		final N4TemplateProvider.TemplateUpdateProvider updater;
		N4TemplateRow row;
		final Context context = api.getViewContext();
		final TripleLineTemplateValueWithIdentityImage tvValue = (TripleLineTemplateValueWithIdentityImage) value;
		N4TemplateCellView cellViewWrapper;
		N4TemplateImageCellView imgCell;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		imgCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imgCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imgCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewWrapper.setContentView(imgCell);
		// The span of 3 matches the three rows.
		cellViewWrapper.setRowSpan(3);
		row.addCell(cellViewWrapper);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryCell.setLineSpacing(2);
		primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(primaryCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
		// Null placeholder for the second row.
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondarySubTextCell.setLineSpacing(2);
		secondarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(secondarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		cellViewWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView tertiarySubTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		tertiarySubTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		tertiarySubTextCell.setLineSpacing(2);
		tertiarySubTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewWrapper.setContentView(tertiarySubTextCell);
		row.addCell(cellViewWrapper);
		api.addRow(row);
		// The updater fills all four cells from rawVal and rawCtxtVal.
		updater = new N4TemplateProvider.TemplateUpdateProvider() {
			// The hidden local value makes the updater read this call's rawVal.
			@Override
			public void updateTemplate(Object rawVal, Object rawCtxtVal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {@SuppressWarnings("hiding") 
				final TripleLineTemplateValueWithIdentityImage value = (TripleLineTemplateValueWithIdentityImage) rawVal;
				N4TemplatePortionBuilder b;
				// The icon ID is derived from rawCtxtVal.
				final String id = N4IconHelper.getIconIDForObject( rawCtxtVal );
				imgCell.setImage(value.getIdentityImage(), rawCtxtVal, id);
				primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getPrimaryInfo(), null);
				primaryCell.setContent(b.getSpannableText());
				secondarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getSecondaryInfo(), null);
				secondarySubTextCell.setContent(b.getSpannableText());
				// The context line passes null as the middle argument.
				tertiarySubTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				tertiarySubTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				b = new N4TemplatePortionBuilder(value);
				b.appendValue(value.getContext(), null);
				tertiarySubTextCell.setContent(b.getSpannableText());
			}
		};
		return updater;
	}


	//**********************************************************************************************
	// outputConversationHeader style
	//*********************************************************************************************/
	/** Contains:
	 * [ ICON (3 rows) | PRIMARY / SECONDARY / CONTEXT ] */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1 (N4TemplateRowAPI rootRow, Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
		// Builds three rows: an image spanning three, with primary, secondary and context text
		// beside it. Every view is declared with an initializer and never reassigned, so the
		// updater captures them as effectively final.
		Context viewContext = rootRow.getViewContext();

		/* Template 'outputConversationHeader' has 3 additional parameters (item, boxType and boxStyleSet) */
		TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Row 1 - Cell 1
		N4TemplateCellView cellView11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Size M square image, vertically centered. Its picture is set only in the updater.
		N4TemplateImageCellView imageView11 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageView11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView11.setContentView(imageView11);
		// The span of 3 matches row1, row2 and row3.
		cellView11.setRowSpan(3);
		row1.addCell(cellView11);

		// Row 1 - Cell 2
		N4TemplateCellView cellView12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary text cell, left-aligned with line spacing 2.
		N4TemplateTextCellView textView12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		textView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView12.setLineSpacing(2);
		textView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView12.setContentView(textView12);

		row1.addCell(cellView12);
		rootRow.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null reserves the slot under the spanning image in row2.
		row2.addCell(null);

		// Row 2 - Cell 1
		N4TemplateCellView cellView21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView21 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView21.setLineSpacing(2);
		textView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView21.setContentView(textView21);
		row2.addCell(cellView21);
		rootRow.addRow(row2);

		// Row 3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null reserves the same slot in row3.
		row3.addCell(null);

		// Row 3 - Cell 1
		N4TemplateCellView cellView31 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The third line uses the CONTEXT formatting class and is filled from getContext().
		N4TemplateTextCellView textView31 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		textView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView31.setLineSpacing(2);
		textView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView31.setContentView(textView31);
		row3.addCell(cellView31);
		rootRow.addRow(row3);

		// The updater rewrites the image and three text cells for each value.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
				/* Template 'outputConversationHeader' has 3 additional parameters (item, boxType and boxStyleSet) */
				TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

				// Row 1 - Cell 1
				String iconId = N4IconHelper.getIconIDForObject(itemData);
				// The icon ID from itemData goes to setImage together with itemData.
				imageView11.setImage(portionObject.getIdentityImage(), itemData, iconId);

				// Row 1 - Cell 2
				// Row 1 - Cell 2 - Set temporal and level
				textView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant arguments, so every call sets the same status level.
				textView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 1 - Cell 2 - Content
				N4TemplatePortionBuilder contentForTextView121 = new N4TemplatePortionBuilder(portionObject);
				contentForTextView121.appendValue(portionObject.getPrimaryInfo(), null);
				textView12.setContent(contentForTextView121.getSpannableText());

				// Row 2 - Cell 1
				// Row 2 - Cell 1 - Set temporal and level
				textView21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 2 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView21 = new N4TemplatePortionBuilder(portionObject);
				// A fresh builder holds only getSecondaryInfo().
				contentForTextView21.appendValue(portionObject.getSecondaryInfo(), null);
				textView21.setContent(contentForTextView21.getSpannableText());

				// Row 3 - Cell 1
				// Row 3 - Cell 1 - Set temporal and level
				textView31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The third line passes null as chooseValue's second argument, unlike the first
				// two lines.
				textView31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				// Row 3 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView31 = new N4TemplatePortionBuilder(portionObject);
				contentForTextView31.appendValue(portionObject.getContext(), null);
				textView31.setContent(contentForTextView31.getSpannableText());
			}
		};
	}

	//**********************************************************************************************
	// outputConversationHeaderCollapsed style
	//*********************************************************************************************/
	/** Contains:
	 * [ ICON (2 rows) | PRIMARY / SECONDARY ] */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1 (N4TemplateRowAPI rootRow, Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
		// Builds two rows: an image spanning two, with primary text beside it and secondary text
		// below. There is no context line.
		Context viewContext = rootRow.getViewContext();

		/* Template 'outputConversationHeaderCollapsed' has 3 additional parameters (item, boxType and boxStyleSet) */
		TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Row 1 - Cell 1
		N4TemplateCellView cellView11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Size M square image with centered vertical alignment.
		N4TemplateImageCellView imageView11 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		imageView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageView11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView11.setContentView(imageView11);
		// The span of 2 matches the two rows, with one null in row2.
		cellView11.setRowSpan(2);
		row1.addCell(cellView11);

		// Row 1 - Cell 2
		N4TemplateCellView cellView12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		textView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView12.setLineSpacing(2);
		textView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView12.setContentView(textView12);

		row1.addCell(cellView12);
		rootRow.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The only placeholder, under the spanning image.
		row2.addCell(null);

		// Row 2 - Cell 1
		N4TemplateCellView cellView21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView21 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView21.setLineSpacing(2);
		textView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView21.setContentView(textView21);
		row2.addCell(cellView21);
		rootRow.addRow(row2);

		// The updater writes the image and two text lines.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
				/* Template 'outputConversationHeaderCollapsed' has 3 additional parameters (item, boxType and boxStyleSet) */
				TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

				// Row 1 - Cell 1
				String iconId = N4IconHelper.getIconIDForObject(itemData);
				// The icon ID is derived from itemData and passed with it to setImage.
				imageView11.setImage(portionObject.getIdentityImage(), itemData, iconId);

				// Row 1 - Cell 2
				// Row 1 - Cell 2 - Set temporal and level
				textView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 1 - Cell 2 - Content
				N4TemplatePortionBuilder contentForTextView121 = new N4TemplatePortionBuilder(portionObject);
				contentForTextView121.appendValue(portionObject.getPrimaryInfo(), null);
				textView12.setContent(contentForTextView121.getSpannableText());

				// Row 2 - Cell 1
				// Row 2 - Cell 1 - Set temporal and level
				textView21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 2 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView21 = new N4TemplatePortionBuilder(portionObject);
				// Only getSecondaryInfo() goes into the second line.
				contentForTextView21.appendValue(portionObject.getSecondaryInfo(), null);
				textView21.setContent(contentForTextView21.getSpannableText());
			}
		};
	}

	//**********************************************************************************************
	// placardList style
	//*********************************************************************************************/
	/** Contains:
	 * [ ICON (3 rows) | PRIMARY / SECONDARY / ADDITIONAL ] */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_withAdditionalInfoPLACARD_LISTVariant1 (N4TemplateRowAPI rootRow, Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
		// Builds three rows with a fixed-size XXS image spanning all three, and primary, secondary
		// and additional text beside it. The third cell uses the ADDITIONAL formatting class but
		// is filled from getContext().
		Context viewContext = rootRow.getViewContext();

		/* Template 'withAdditionalInfo' has 3 additional parameters (item, boxType and boxStyleSet) */
		TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Row 1 - Cell 1
		N4TemplateCellView cellView11 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Unlike every other builder here, the wrapper is FIX_SIZE and the image is size XXS
		// rather than AUTO_SIZE and M.
		N4TemplateImageCellView imageView11 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
		imageView11.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageView11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView11.setContentView(imageView11);
		// The span of 3 matches the three rows, each of the later rows starting with null.
		cellView11.setRowSpan(3);
		row1.addCell(cellView11);

		// Row 1 - Cell 2
		N4TemplateCellView cellView12 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		textView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView12.setLineSpacing(2);
		textView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView12.setContentView(textView12);

		row1.addCell(cellView12);
		rootRow.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null slot under the spanning image in row2.
		row2.addCell(null);

		// Row 2 - Cell 1
		N4TemplateCellView cellView21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView textView21 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		textView21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView21.setLineSpacing(2);
		textView21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView21.setContentView(textView21);
		row2.addCell(cellView21);
		rootRow.addRow(row2);

		// Row 3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null slot under the spanning image in row3.
		row3.addCell(null);

		// Row 3 - Cell 1
		N4TemplateCellView cellView31 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// ADDITIONAL formatting class here. The other three-line builders use CONTEXT for this
		// cell.
		N4TemplateTextCellView textView31 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		textView31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textView31.setLineSpacing(2);
		textView31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView31.setContentView(textView31);
		row3.addCell(cellView31);
		rootRow.addRow(row3);

		// The updater rewrites the image and the three text cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object itemData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType boxStyleSet) {
				/* Template 'withAdditionalInfo' has 3 additional parameters (item, boxType and boxStyleSet) */
				TripleLineTemplateValueWithIdentityImage portionObject = (TripleLineTemplateValueWithIdentityImage) data;

				// Row 1 - Cell 1
				String iconId = N4IconHelper.getIconIDForObject(itemData);
				// The icon ID from itemData goes with itemData to setImage.
				imageView11.setImage(portionObject.getIdentityImage(), itemData, iconId);

				// Row 1 - Cell 2
				// Row 1 - Cell 2 - Set temporal and level
				textView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 1 - Cell 2 - Content
				N4TemplatePortionBuilder contentForTextView121 = new N4TemplatePortionBuilder(portionObject);
				// A fresh builder per call holds the primary info.
				contentForTextView121.appendValue(portionObject.getPrimaryInfo(), null);
				textView12.setContent(contentForTextView121.getSpannableText());

				// Row 2 - Cell 1
				// Row 2 - Cell 1 - Set temporal and level
				textView21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textView21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Row 2 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView21 = new N4TemplatePortionBuilder(portionObject);
				contentForTextView21.appendValue(portionObject.getSecondaryInfo(), null);
				textView21.setContent(contentForTextView21.getSpannableText());

				// Row 3 - Cell 1
				// Row 3 - Cell 1 - Set temporal and level
				textView31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The third line passes null as chooseValue's second argument.
				textView31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				// Row 3 - Cell 1 - Content
				N4TemplatePortionBuilder contentForTextView31 = new N4TemplatePortionBuilder(portionObject);
				// getContext() fills the ADDITIONAL-styled cell, so the content is the same as in
				// the CONTEXT-styled layouts and only the formatting class differs.
				contentForTextView31.appendValue(portionObject.getContext(), null);
				textView31.setContent(contentForTextView31.getSpannableText());
			}
		};
	}
}
