/*
 * Shows five editable text sections in one detail view: one holds a plain String and four hold
 * StructuredText built from tagged markup. The controller keeps each text in its own field. Each
 * field has a getter and a setter, and the setter goes through checkAndSetChangedValue. Each
 * section binds two-way to one of these fields by property name. createPlainTextSection and
 * createStructuredTextSection each build a section with its own editor, plus a provider that hands
 * back that editor, so getContent only chooses titles and binding names. The view declares no
 * appling: getApplingController returns null and shouldShowAppling returns false.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditor;
import com.n4.framework.ui_api.ui.editors.text.StructuredTextEditor;
import com.n4.framework.ui_api.ui.sections.text.N4PlainTextEditorProvider;
import com.n4.framework.ui_api.ui.sections.text.N4StructuredTextEditorProvider;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.ui_api.ui.sections.text.StructuredTextSection;
import com.n4.framework.ui_api.ui.sections.text.TextSection;

import java.util.Arrays;

public class N4TestTextController extends ContentViewController {

	/**
	 * Sample text for the plain section, the same lines that N4TestTextContentController uses.
	 */
	private String							m_plainText;
	/**
	 * Built from m_plainText in the constructor. setPlainText later replaces only the String
	 * reference, so after an edit this structured value keeps the old text and the two can differ.
	 */
	private StructuredText					m_structuredPlainText;
	/**
	 * Markup with nested emphasis, underline, mark, small and strike tags and inline icon images.
	 * The passage is written once in lower case and then again in upper case.
	 */
	private StructuredText					m_structuredFormattedText;
	/**
	 * Two sentences with anchor links: the first has bare links, the second has links inside
	 * emphasis.
	 */
	private StructuredText					m_structuredLinkText;
	/**
	 * One string that alternates the formatted passage and the link passage several times and ends
	 * on the formatted passage, so this section is far longer than the others.
	 */
	private StructuredText					m_structuredFormattedLongText;
	private static final long 				serialVersionUID = 970063010167111578L;

	
	public N4TestTextController() {
		title = "Text";
		m_plainText = "The quick brown fox jumps over the lazy dog and again the quick brown fox jumps over the lazy dog\n" +
				"Test ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcedfghijklmnopqrstuvwxyz1234567890\n" +
				"The quick brown fox\n" +
				"jumps over\n" +
				"the lazy dog\n" +
				"and again the quick brown fox\n" +
				"jumps over the lazy dog";
		// This must come after m_plainText is assigned; placed earlier, it would pass null to the
		// StructuredText constructor.
		m_structuredPlainText = new StructuredText(m_plainText);
		m_structuredFormattedText = new StructuredText("The <img src=\"icon://account\"/>" +
				"<u><em>quick</em> <mark style=\"allgood\">brown <em>fox</em> " +
				"jumps over the <small>lazy dog</small> and</u> again <strike>the <em>quick <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>brown</small> fox</em> " +
				"jumps over <small>the</mark> <em>lazy</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> dog</small></strike> " +
				"THE <img src=\"icon://account\"/>" +
				"<u><em>QUICK</em> <mark style=\"allgood\">BROWN <em>FOX</em> " +
				"JUMPS OVER THE <small>LAZY DOG</small> AND</u> AGAIN <strike>THE <em>QUICK <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>BROWN</small> FOX</em> " +
				"JUMPS OVER <small>THE</mark> <em>LAZY</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> DOG</small></strike>");
		m_structuredLinkText = new StructuredText("The quick brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a> jumps over the lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a>. The quick <em>brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a></em> jumps over the <em>lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a></em>.");
		m_structuredFormattedLongText = new StructuredText(
				"The <img src=\"icon://account\"/>" +
				"<u><em>quick</em> <mark style=\"allgood\">brown <em>fox</em> " +
				"jumps over the <small>lazy dog</small> and</u> again <strike>the <em>quick <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>brown</small> fox</em> " +
				"jumps over <small>the</mark> <em>lazy</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> dog</small></strike> " +
				"THE <img src=\"icon://account\"/>" +
				"<u><em>QUICK</em> <mark style=\"allgood\">BROWN <em>FOX</em> " +
				"JUMPS OVER THE <small>LAZY DOG</small> AND</u> AGAIN <strike>THE <em>QUICK <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>BROWN</small> FOX</em> " +
				"JUMPS OVER <small>THE</mark> <em>LAZY</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> DOG</small></strike>" +
				" " +
				"The quick brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a> jumps over the lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a>. The quick <em>brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a></em> jumps over the <em>lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a></em>." +
				"The <img src=\"icon://account\"/>" +
				"<u><em>quick</em> <mark style=\"allgood\">brown <em>fox</em> " +
				"jumps over the <small>lazy dog</small> and</u> again <strike>the <em>quick <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>brown</small> fox</em> " +
				"jumps over <small>the</mark> <em>lazy</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> dog</small></strike> " +
				"THE <img src=\"icon://account\"/>" +
				"<u><em>QUICK</em> <mark style=\"allgood\">BROWN <em>FOX</em> " +
				"JUMPS OVER THE <small>LAZY DOG</small> AND</u> AGAIN <strike>THE <em>QUICK <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>BROWN</small> FOX</em> " +
				"JUMPS OVER <small>THE</mark> <em>LAZY</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> DOG</small></strike>" +
				" " +
				"The quick brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a> jumps over the lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a>. The quick <em>brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a></em> jumps over the <em>lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a></em>." +
				"The <img src=\"icon://account\"/>" +
				"<u><em>quick</em> <mark style=\"allgood\">brown <em>fox</em> " +
				"jumps over the <small>lazy dog</small> and</u> again <strike>the <em>quick <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>brown</small> fox</em> " +
				"jumps over <small>the</mark> <em>lazy</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> dog</small></strike> " +
				"THE <img src=\"icon://account\"/>" +
				"<u><em>QUICK</em> <mark style=\"allgood\">BROWN <em>FOX</em> " +
				"JUMPS OVER THE <small>LAZY DOG</small> AND</u> AGAIN <strike>THE <em>QUICK <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>BROWN</small> FOX</em> " +
				"JUMPS OVER <small>THE</mark> <em>LAZY</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> DOG</small></strike>" +
				" " +
				"The quick brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a> jumps over the lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a>. The quick <em>brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a></em> jumps over the <em>lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a></em>." +
				"The <img src=\"icon://account\"/>" +
				"<u><em>quick</em> <mark style=\"allgood\">brown <em>fox</em> " +
				"jumps over the <small>lazy dog</small> and</u> again <strike>the <em>quick <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>brown</small> fox</em> " +
				"jumps over <small>the</mark> <em>lazy</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> dog</small></strike> " +
				"THE <img src=\"icon://account\"/>" +
				"<u><em>QUICK</em> <mark style=\"allgood\">BROWN <em>FOX</em> " +
				"JUMPS OVER THE <small>LAZY DOG</small> AND</u> AGAIN <strike>THE <em>QUICK <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>BROWN</small> FOX</em> " +
				"JUMPS OVER <small>THE</mark> <em>LAZY</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> DOG</small></strike>" +
				" " +
				"The quick brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a> jumps over the lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a>. The quick <em>brown <a href=\"https://en.wikipedia.org/wiki/Fox\">fox</a></em> jumps over the <em>lazy <a href=\"https://en.wikipedia.org/wiki/Dog\">dog</a></em>." +
				"The <img src=\"icon://account\"/>" +
				"<u><em>quick</em> <mark style=\"allgood\">brown <em>fox</em> " +
				"jumps over the <small>lazy dog</small> and</u> again <strike>the <em>quick <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>brown</small> fox</em> " +
				"jumps over <small>the</mark> <em>lazy</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> dog</small></strike> " +
				"THE <img src=\"icon://account\"/>" +
				"<u><em>QUICK</em> <mark style=\"allgood\">BROWN <em>FOX</em> " +
				"JUMPS OVER THE <small>LAZY DOG</small> AND</u> AGAIN <strike>THE <em>QUICK <small>" +
				" <img src=\"icon://inputfieldsmodifiercurrencydollar\"/>BROWN</small> FOX</em> " +
				"JUMPS OVER <small>THE</mark> <em>LAZY</em> <img src=\"icon://inputfieldsmodifiercurrencyeuro\"/> DOG</small></strike>");
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// Resolves at once with null, because every text is already set in the constructor.
		return Promise.when(null);
	}

	public void setPlainText(String plainText) {
		// "plainText" is the same string getContent gives to createPlainTextSection, so renaming
		// one means renaming the other.
		checkAndSetChangedValue("plainText", m_plainText, plainText, m_plainText -> this.m_plainText = m_plainText);
	}
	
	
	public String getPlainText() {
		return m_plainText;
	}
	
	public void setStructuredPlainText(StructuredText text) {
		// Each structured setter's property name matches the expression getContent gives to
		// createStructuredTextSection. Keep the two in step, or the section binds to no setter
		// here.
		checkAndSetChangedValue("structuredPlainText", m_structuredPlainText, text, m_structuredPlainText -> this.m_structuredPlainText = m_structuredPlainText);
	}
	
	
	public StructuredText getStructuredPlainText() {
		return m_structuredPlainText;
	}
	
	public void setStructuredFormattedText(StructuredText text) {
		checkAndSetChangedValue("structuredFormattedText", m_structuredFormattedText, text, 
				m_structuredFormattedText -> this.m_structuredFormattedText = m_structuredFormattedText);
	}
	
	
	public StructuredText getStructuredFormattedText() {
		return m_structuredFormattedText;
	}
	
	public void setStructuredLinkText(StructuredText text) {
		checkAndSetChangedValue("structuredLinkText", m_structuredLinkText, text, 
				m_structuredLinkText -> this.m_structuredLinkText = m_structuredLinkText);
	}
	
	
	public StructuredText getStructuredLinkText() {
		return m_structuredLinkText;
	}
	
	public void setStructuredFormattedLongText(StructuredText text) {
		checkAndSetChangedValue("structuredFormattedLongText", m_structuredFormattedLongText, text, 
				m_structuredFormattedLongText -> this.m_structuredFormattedLongText = m_structuredFormattedLongText);
	}
	
	
	public StructuredText getStructuredFormattedLongText() {
		return m_structuredFormattedLongText;
	}
	

	/**
	 * Builds one plain-text section bound two-way to the String property named by textBindingExpr;
	 * for example, "plainText" reaches getPlainText and setPlainText. Each call creates a new
	 * PlainTextEditor, so sections never share an editor.
	 */
	private final PlainTextSection createPlainTextSection(String title, String textBindingExpr) {
		PlainTextEditor textEditor = new PlainTextEditor();
		textEditor.prompt = "Enter Text";
		// canConfirm returns true, so confirm is never blocked. Both confirm and cancel resolve at
		// once with null.
		textEditor.delegate = new EditorDelegate<PlainTextEditor, String>() {

			@Override
			public Promise<String, ?> confirm(PlainTextEditor editor) {
				return Promise.when(null);
			}

			@Override
			public Promise<Void, ?> cancel(PlainTextEditor editor) {
				return Promise.when(null);
			}

			@Override
			public boolean canConfirm(PlainTextEditor editor) {
				return true;
			}
		};

		PlainTextSection plainTextSection = new PlainTextSection();
		plainTextSection.title = title;
		plainTextSection.canEditInPlace = true;
		// The provider ignores its argument and returns the editor captured above, so in-place
		// editing of this section always uses that one instance.
		plainTextSection.inPlaceEditorProvider = (new N4PlainTextEditorProvider() {
			@Override
			public PlainTextEditor getPlainTextEditor(PlainTextSection plainTextSection) {
				return textEditor;
			}
		});
		
		// The two-way binding lets an in-place edit reach the setter named by the expression. That
		// name also selects which getter the section displays.
		plainTextSection.binding = Bindings.bidiBind(this, textBindingExpr);
		return plainTextSection;
	}
	
	/**
	 * Same construction as createPlainTextSection, but with a StructuredTextEditor and a
	 * StructuredText property; for example, "structuredLinkText" maps to getStructuredLinkText and
	 * setStructuredLinkText.
	 */
	private final StructuredTextSection createStructuredTextSection(String title, String structuredTextBindingExpr) {
		StructuredTextEditor textEditor = new StructuredTextEditor();
		textEditor.prompt = "Enter Text";
		// As in the plain factory, confirm is always allowed, and both confirm and cancel resolve
		// at once with null.
		textEditor.delegate = new EditorDelegate<StructuredTextEditor, StructuredText>() {

			@Override
			public Promise<StructuredText, ?> confirm(StructuredTextEditor editor) {
				return Promise.when(null);
			}

			@Override
			public Promise<Void, ?> cancel(StructuredTextEditor editor) {
				return Promise.when(null);
			}

			@Override
			public boolean canConfirm(StructuredTextEditor editor) {
				return true;
			}
		};

		StructuredTextSection structuredTextSection = new StructuredTextSection();
		structuredTextSection.title = title;
		structuredTextSection.canEditInPlace = true;
		// Returns the editor captured above on every request, tying this section to its own editor
		// instance.
		structuredTextSection.inPlaceEditorProvider = (new N4StructuredTextEditorProvider() {
			@Override
			public StructuredTextEditor getStructuredTextEditor(StructuredTextSection structuredTextSection) {
				return textEditor;
			}
		});
		
		structuredTextSection.binding = Bindings.bidiBind(this, structuredTextBindingExpr);

		return structuredTextSection;
	}
	
	
	/**
	 * Builds one plain section and four structured sections through the factories, so each call
	 * produces new sections and new editors.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		
		PlainTextSection plainTextSection = createPlainTextSection("Plain Text", "plainText");
		
		StructuredTextSection structuredPlainSection = createStructuredTextSection("Structured Text Plain", "structuredPlainText");
						
		StructuredTextSection structuredFormattedSection = createStructuredTextSection("Structured Text Formatted", "structuredFormattedText");
			
		StructuredTextSection structuredLinkSection = createStructuredTextSection("Structured Text Link", "structuredLinkText");
		
		StructuredTextSection structuredFormattedLongSection = createStructuredTextSection("Structured Text Formatted Long", "structuredFormattedLongText");
		
		// The array order is the order in which the sections reach DetailContent. Arrays.asList
		// wraps the array in a fixed-size list, so adding or removing entries on it throws
		// UnsupportedOperationException.
		DetailContent detailContent = new DetailContent(Arrays.asList(new TextSection[] { plainTextSection, structuredPlainSection, 
				structuredFormattedSection, structuredLinkSection, structuredFormattedLongSection }));

		return detailContent;
	}

	/**
	 * This view supplies no appling controller; this pairs with shouldShowAppling returning false.
	 */
	@Override
	public ApplingController getApplingController() {
		return null;
	}

	@Override
	public boolean shouldShowAppling() {
		// Always false, so the view never asks for the appling that getApplingController does not
		// provide.
		return false;
	}

}
