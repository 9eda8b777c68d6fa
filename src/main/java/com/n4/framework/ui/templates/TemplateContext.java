package com.n4.framework.ui.templates;

import com.n4.framework.lang.N4EnumObject;

/**
 * The contexts in which templates are rendered.
 */
public enum TemplateContext implements N4EnumObject
{
    /**
     * A single line with an image.
     */
    EDIT_SINGLE_LINE,

    /**
     * A single line without an image.
     */
    EDIT_SINGLE_LINE_NO_IMAGE,

    /**
     * A template with two lines and an image.
     */
    EDIT_DOUBLE_LINE,

    /**
     * A template with two lines and without an image.
     */
    EDIT_DOUBLE_LINE_NO_IMAGE,

    /** 
     * The context for multi-column template which has a single line and
     * a cell with picture is within each rows item.
     */
    EDIT_MULTI_COLUMN_SINGLE_LINE,

    /**
     * The context for multi-column template which has a single line and
     * a cell without picture is within each rows item.
     */
    EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE,

    /** 
     * The context for multi-column template which has a double line and
     * a cell with picture is within each rows item.
     */
    EDIT_MULTI_COLUMN_DOUBLE_LINE,

    /**
     * The context for multi-column template which has a double line and
     * a cell without picture is within each rows item.
     */
    EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE,

    /**
     * A single line with an image. Is used for the embedded editor field.
     */
    EDIT_EDITOR_PICKER_SINGLE_LINE,

    /**
     * A single line without an image. Is used for the embedded editor field.
     */
    EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE,

    /**
     * A template with two lines and an image for the embedded editor field.
     */
    EDIT_EDITOR_PICKER_DOUBLE_LINE,

    /**
     * A template with two lines and without an image for the embedded editor field.
     */
    EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE,

    /**
     * A single line with an image.
     */
    OUTPUT_SINGLE_LINE,

    /**
     * A single line without an image.
     */
    OUTPUT_SINGLE_LINE_NO_IMAGE,

    /**
     * A template with two lines and an image.
     */
    OUTPUT_DOUBLE_LINE,

    /**
     * A template with two lines and without an image.
     */
    OUTPUT_DOUBLE_LINE_NO_IMAGE,

    /**
     * A two line template with a right aligned value. It is indented to
     * be within a property list.
     */
    OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED,

    /**
     * The context for multi-column template which has a single line and
     * a cell with picture which is within a DataGrid item.
     */
    OUTPUT_MULTI_COLUMN_SINGLE_LINE,

    /**
     * The context for multi-column template which has a single line and
     * a cell without picture which is within a DataGrid item.
     */
    OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE,

    /** 
     * The context for multi-column template which has a double line and
     * a cell with picture which is within a DataGrid item.
     */
    OUTPUT_MULTI_COLUMN_DOUBLE_LINE,

    /**
     * The context for multi-column template which has a double line and
     * a cell without picture which is within a DataGrid item.
     */
    OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE,

    /**
     * A template to display summary text which might be then multiple lines.
     */
    OUTPUT_SUMMARY,

    /**
     * A small bold text with a muted colour. Intended to be used to label other elements.
     */
    OUTPUT_LABEL,

    /**
     * The minimal text representation of a button.
     */
    OUTPUT_BUTTON,

    /**
     * A template with two lines of text intended to be used for datagrid items. The second line is right
     * aligned and placed within the column of the item.
     */
    OUTPUT_DATAGRID_ITEM,

    /**
     * When used for a filedtemplate, renders a value but sets it as footer. When used for an item, reders
     * the two property values sums without rounding to all properties marked with decimals
     */
    OUTPUT_FOOTER,

    /**
     * Anchor is useoutput as template label. A iconData can be provided and will be rendered left of the anchor´s label
     */
    OUTPUT_ANCHOR,

    /**
     * A single line template used to render a list of values
     */
    OUTPUT_LIST,

    /**
     * A two column template with an image.
     * The first item is the admitted, the second the prescribed use. If properties are missing, the labels
     * are rendered and their values stay empty.
     */
    OUTPUT_LIST_MULTI_COLUMN,

    /**
     * A template for notifications.
     */
    OUTPUT_NOTIFICATION,

    /**
     * A template with width and height of the iconData and may contain one base64 image assigned to the
     * property iconData or a text. If both are set, the text is rendered as tooltip. If iconData and a
     * tooltip should be rendered, appropriate settings must be chosen in the BE.
     */
    OUTPUT_PIXELGRID_ITEM,

    /**
     * Menuitem is a template with two lines, the first is the label, the second the infoValue.
     */
    OUTPUT_MENUITEM,

    /**
     * An output specific to the table butput field. It renders one top and two following lines. All labels,
     * including the first, must be rendered. If the icon is missing, a placeholder must be rendered. If the
     * top label is emtpy, it needn´t be rendered.
     */
    OUTPUT_TABLEOUTPUTFIELD,

    /**
     * Template used to render a list actions. If icon is set an iconframe is rendered
     * on with a colour matching the trimmed first character of propertyName.
     * The infoValue is rendered in the secondary line
     */
    OUTPUT_TEMPLATE_ACTIONLIST,

    /**
     * A template with with an about an addition to a list. The label is rendered above and displayed in uppercase.
     * Used in all StructuredList additems.
     */
    OUTPUT_LIST_ADDITEM,

    /**
     * Template for rendering a summary line of an activity object (date, time, summary).
     */
    OUTPUT_ACTIVITY_OBJECT,

    /**
     * Template used to render a activity values in events history view (date, user, info).
     */
    OUTPUT_ACTIVITY_VALUE,

    /**
     * Supports ChoiceField elements.
     */
    OUTPUT_SELECTION,

    /**
     * Supports PropertyListField elements.
     */
    OUTPUT_SELECTION_CUSTOMIZABLE,

    /**
     * Conversation header.
     * Used with OutputFields.
     */
    OUTPUT_CONVERSATION_HEADER,

    /**
     * Conversation header - collapsed version.
     * Used with OutputFields.
     */
    OUTPUT_CONVERSATION_HEADER_COLLAPSED,

    /**
     * The field template for a card in the placard menu on the left side.
     */
    PLACARD_CARD,

    /**
     * A field in the placard menu which shall be rendered as list item.
     */
    PLACARD_LIST,

    /**
     * The field template for the footer element in the placard menu.
     */
    PLACARD_FOOTER,

    /**
     * The placard header with logo.
     */
    PLACARD_HEADER,

}
