/*
 * Starts the whole program under Robolectric in a landscape 1280 by 800 dp configuration, then
 * builds template text cells with the template config of content size M and checks how they
 * measure. One test checks that a single-line text wraps to more lines and grows taller when the
 * width is halved, and that its font size is 18 scaled and rounded. The other compares the widths
 * of the same word written twice with different bold runs, to show that a font span changes only
 * its own run. Setup must finish before any cell is made, since the cells read the view options
 * and grid info it stores.
 */
package com.n4.framework.view.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View.MeasureSpec;

import com.n4.android.app.app.N4MainActivityNative;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateSpannable;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A template text cell lays out its text through the template spans, in the fonts of the template
 * style set that the program's content size M holds (read after the program's start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = "android/AndroidManifest.xml", qualifiers = "w1280dp-h800dp-land-mdpi")
public class N4TemplateTextCellViewTest {

    /**
     * Long enough that half its single-line width forces a wrap.
     */
    private static final String TEXT = "Espresso with oat milk and a double shot";

    private Activity m_activity;
    private N4ViewOptions m_viewOptions;
    private N4TemplateGridInfo m_gridInfo;

    @Before
    public void startTheProgram() {
        m_activity = Robolectric.buildActivity(N4MainActivityNative.class).setup().get();
        // Runs queued main-thread work for up to ten seconds of looper time, so the program's
        // startup has finished before the view options are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        m_viewOptions = N4Factory.getInstance().getViewOptions();
        N4ContentSizeConfig contentSize = m_viewOptions.getContentSizeConfig("M");
        N4ContentSizeConfig.N4TemplatesConfig templates = contentSize.get_Templates();
        m_gridInfo = new N4TemplateGridInfo(60, 0, 0, contentSize, null, templates, templates.get_Generic().get_M(), "OUTPUT_LIST");
    }

    private N4TemplateTextCellView cell(N4TemplateSpannable text) {
        // Each cell uses cell size M and the primary formatting class, matching the M template
        // config chosen in setup.
        N4TemplateTextCellView cell = new N4TemplateTextCellView(m_activity, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell.setMinLines(1);
        cell.updateViewWithConfig(m_viewOptions, null, m_gridInfo);
        cell.setContent(text);
        return cell;
    }

    private static void measure(N4TemplateTextCellView cell, int width) {
        // AT_MOST lets the cell shrink below the given width, which reveals the text's natural
        // single-line width; the unconstrained height lets the cell grow with its line count.
        cell.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Test
    public void aTextInTheStyleSetsFontBreaksIntoLinesInANarrowWidth() {
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(null);
        builder.appendString(TEXT);
        N4TemplateTextCellView cell = cell(builder.getSpannableText());

        // 1000 px is wide enough to hold the text on one line, so the measured width is the width
        // of that line.
        measure(cell, 1000);
        int lineWidth = cell.getMeasuredWidth();
        int lineHeight = cell.getMeasuredHeight();
        assertEquals(1, cell.m_contentView.getLineCount());
        // The cell's font size must be 18 scaled by the view options and rounded.
        assertEquals(Math.round(m_viewOptions.scaleFloat(18)), cell.getTemplateFontSize());

        // Half the single-line width cannot hold the text, so the text must wrap to at least two
        // lines and stay within that width.
        measure(cell, lineWidth / 2);
        assertTrue(cell.m_contentView.getLineCount() >= 2);
        assertTrue(cell.getMeasuredWidth() <= lineWidth / 2);
        assertTrue(cell.getMeasuredHeight() > lineHeight);
    }

    private N4TemplateTextCellView espressoTwice(boolean firstBold, boolean secondBold) {
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(null);
        for (boolean bold : new boolean[] { firstBold, secondBold }) {
            if (bold)
                builder.appendFont(null, N4TemplateFontSpan.FontTypeface.BOLD, null);
            builder.appendString("Espresso");
            if (bold)
                builder.endFont();
        }
        N4TemplateTextCellView cell = cell(builder.getSpannableText());
        measure(cell, 1000);
        return cell;
    }

    @Test
    public void aFontSpanSetsOnlyItsOwnRunInItsTypeface() {
        // Three widths: no bold, only the second run bold, and both runs bold; each extra bold run
        // must make the text wider.
        int book = espressoTwice(false, false).getMeasuredWidth();
        int oneBold = espressoTwice(false, true).getMeasuredWidth();
        int bothBold = espressoTwice(true, true).getMeasuredWidth();
        // the bold run is wider than in Book, and the run before the span stays in Book
        assertTrue(book < oneBold);
        assertTrue(oneBold < bothBold);
    }
}
