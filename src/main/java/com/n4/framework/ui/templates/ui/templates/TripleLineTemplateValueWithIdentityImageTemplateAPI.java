package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Template API for the TripleLineTemplateValueWithIdentityImage template. Each variant name is
 * bound to one action string, except withAdditionalInfo, which covers several. The lookup returns
 * a lambda that forwards to the matching fillTemplateView method.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Picks a filler from the variant and the action string only; orm, ormType and valueType play
	 * no part in the choice. A known variant paired with an action string its block does not
	 * handle is never rerouted to another variant's filler. It falls through to null, or for the
	 * withAdditionalInfo name to that block's list.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor( final Object orm, final int ormType, final String actionstring, final int valueType, final String variant )
	{
		// A null variant means any variant: blocks are tried in source order and the first whose
		// action string matches wins. A non-null variant must equal the full qualified name
		// exactly, since String.equals is case-sensitive. So only its own block can match.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardList") )
		{
			// The literal is the receiver of equals, so a null actionstring fails every test and
			// the method ends in null instead of throwing.
			if ( "PLACARD_LIST".equals( actionstring ) )
			{
				// The returned lambda ignores this method's orm, ormType, actionstring and
				// valueType. The filler sees whatever arguments are passed when the lambda is
				// invoked. The parameters carry a 1 suffix because Java forbids lambda parameters
				// that redeclare the enclosing method's parameter names.
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardListPLACARD_LISTVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardCard") )
		{
			if ( "PLACARD_CARD".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardCardPLACARD_CARDVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// Keep this block ahead of the asPlacardHeaderWithIdentityImageAction block. Both test
		// PLACARD_HEADER, and the earlier one is the result for a null variant.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardHeader") )
		{
			if ( "PLACARD_HEADER".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardHeaderPLACARD_HEADERVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// PLACARD_HEADER is also matched by the asPlacardHeader block above, and that block comes
		// first. With a null variant the plain placard header filler always wins. This
		// identity-image-action filler is returned only when the caller names this variant
		// exactly. Moving this block above the other one would change what a null variant yields
		// for PLACARD_HEADER.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardHeaderWithIdentityImageAction") )
		{
			if ( "PLACARD_HEADER".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardHeaderWithIdentityImageActionPLACARD_HEADERVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asPlacardFooter") )
		{
			if ( "PLACARD_FOOTER".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardFooterPLACARD_FOOTERVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditSingleLine") )
		{
			if ( "EDIT_SINGLE_LINE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// The NoImage variants are keyed by their own action strings. EDIT_SINGLE_LINE therefore
		// never reaches this filler, even with a null variant. The same pairing holds for every
		// NoImage block below.
		if ( variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImage.asEditSingleLineNoImage") )
		{
			if ( "EDIT_SINGLE_LINE_NO_IMAGE".equals( actionstring ) )
			{
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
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
			// Each of these nine action strings is already matched by an earlier block when the
			// variant is null, so a null variant never reaches this test. The branch is taken only
			// when the variant is exactly the withAdditionalInfo name.
			if ( "PLACARD_LIST".equals( actionstring ) || "PLACARD_CARD".equals( actionstring ) || "PLACARD_HEADER".equals( actionstring ) || "PLACARD_FOOTER".equals( actionstring ) || "OUTPUT_LIST".equals( actionstring ) || "OUTPUT_SELECTION".equals( actionstring ) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals( actionstring ) || "OUTPUT_CONVERSATION_HEADER".equals( actionstring ) || "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals( actionstring ) )
			{
				// All nine action strings share one filler despite its PLACARD_LIST suffix. That
				// filler learns which action applies only from the actionstring1 argument given
				// when the lambda is invoked, not from this lookup.
				return (api, orm1, ormType1, actionstring1, valueType1)->fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_withAdditionalInfoPLACARD_LISTVariant1( api, orm1, ormType1, actionstring1, valueType1);
			}
		}
		// Reached for an unknown variant, a null or unlisted action string, or a known variant
		// given an action string its block does not handle. Null is the only signal here that this
		// template has no filler for the request.
		return null;
	}

}
