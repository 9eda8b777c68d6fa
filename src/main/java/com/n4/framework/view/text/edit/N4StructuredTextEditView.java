/*
 * Edits rich text held as plain text plus structured-text spans, exchanged with callers as
 * StructuredText. setText parses the StructuredText string into plain text and spans and installs
 * both in m_editText. getText scans the spans back into an export string. Key shortcuts wrap the
 * selection, or the word at the cursor, in a new span and then update the layout's spans.
 */
package com.n4.framework.view.text.edit;

import android.content.Context;
import android.view.KeyEvent;

import com.n4.framework.text.StructuredText;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.fields.input.editors.N4StructuredTextEditorView;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextBaseSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextExportScanner;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextLayout;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextSpannedTextParser;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextEMSpan;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextSmallSpan;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextStrikethroughSpan;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextUnderlineSpan;

public class N4StructuredTextEditView extends N4BaseTextEditView<N4StructuredTextLayout>
{
	public N4StructuredTextEditView(Context context)
	{
		super(context, new N4StructuredTextLayout());
	}

	public void setBoxView(N4StructuredTextEditorView boxView)
	{
		// The editor box becomes the layout's handler for structured-text styles.
		m_textLayout.structuredTextStyleHandler = boxView;
	}

	public void setText(StructuredText structuredText)
	{
		// A null StructuredText gives an empty editor.
		String text = structuredText != null ? structuredText.toString() : "";
		N4StructuredTextSpannedTextParser parser = new N4StructuredTextSpannedTextParser(text.length());
		parser.parseStructuredText(text);
		beginBatchEdit();
		// Old structured-text spans are removed before the parsed text and its spans go in. All
		// three steps sit inside one batch edit.
		m_editText.removeAllSpans(N4StructuredTextBaseSpan.class);
		m_editText.setTextString(parser.getText().toString());
		parser.applySpans(m_editText);
		endBatchEdit();
	}

	public StructuredText getText()
	{
		// Collects the N4StructuredTextSpan spans over the current text into the export string,
		// which becomes the returned StructuredText.
		N4StructuredTextExportScanner spanScanner = new N4StructuredTextExportScanner(m_editText.getCharSequence(), m_editText.getSpanCount() - 2);
		m_editText.scanSpans(spanScanner, N4StructuredTextSpan.class);
		return new StructuredText(spanScanner.getExportString());
	}

	private void applySpan(N4StructuredTextBaseSpan span)
	{
		beginBatchEdit();
		int selmin = getSelectionPosMin();
		int selmax = getSelectionPosMax();
		if(selmin == selmax)
		{
			// no selection: apply to the word at the cursor
			int[] minmax = new int[2];
			// If getWordBoundary reports a word, its start and end from minmax replace the empty
			// selection. Otherwise the range stays empty and no span is applied.
			if(getWordBoundary(selmin, minmax))
			{
				selmin = minmax[0];
				selmax = minmax[1];
			}
		}
		// A zero-length range applies nothing, but endBatchEdit still runs to close the batch
		// opened above.
		if(selmin != selmax)
		{
			span.setSpan(selmin, selmax);
			m_editText.applySpan(span, true);
			m_textLayout.doUpdateSpans(true);
		}
		endBatchEdit();
	}

	@Override public boolean onKeyShortcut(int keyCode, int metaState)
	{
		// Acts only when no modifier outside the shortcut mask is held. B, I, S and U each wrap
		// the range in their own span type. Any other key returns false so the caller can handle
		// it; N4InputHandlerHelper.doKeyShortcut then tries select all, copy, paste and cut.
		if (KeyEvent.metaStateHasNoModifiers(metaState & ~N4GlobalConfig.KEY_META_SHORTCUTS_MASK))
		{
			if (keyCode == KeyEvent.KEYCODE_B)
			{
				applySpan(new N4StructuredTextEMSpan());
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_I)
			{
				applySpan(new N4StructuredTextSmallSpan());
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_S)
			{
				applySpan(new N4StructuredTextStrikethroughSpan());
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_U)
			{
				applySpan(new N4StructuredTextUnderlineSpan());
				return true;
			}
		}
		return false;
	}
}
