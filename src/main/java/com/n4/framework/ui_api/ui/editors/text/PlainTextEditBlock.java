package com.n4.framework.ui_api.ui.editors.text;

/**
 * A {@link TextEditBlockBase} that edits plain text.
 * For a version that supports structured text (aka "rich text"), see {@link StructuredTextEditBlock}.
 */
public class PlainTextEditBlock extends TextEditBlockBase<String> {}
