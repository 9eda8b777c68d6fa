package com.n4.framework.ui_api.ui.editors.text;

import com.n4.framework.text.StructuredText;

/**
 * A {@link TextEditBlockBase} that edits structured text (aka "rich text").
 * For a version that supports plain text, see {@link PlainTextEditBlock}.
 */
public class StructuredTextEditBlock extends TextEditBlockBase<StructuredText> {}
