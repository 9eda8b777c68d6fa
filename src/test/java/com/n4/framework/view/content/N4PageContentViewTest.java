/*
 * Checks that N4PageContentView keeps following its PageContent after setAPI, so that elements
 * added or removed on the page later appear in the view at the same index. With a background
 * image, that image's view is child 0 and every element view is shifted up by one. The captions
 * helper skips the background view so the expected lists compare element order only.
 */
package com.n4.framework.view.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.view.widget.N4HeroImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page view shows the page's elements in the page's order, behind its background image.
 */
@RunWith(RobolectricTestRunner.class)
public class N4PageContentViewTest {

    private static HeroImage image(String caption) {
        HeroImage image = new HeroImage();
        image.caption = caption;
        return image;
    }

    private static N4PageContentView view(PageContent page) {
        N4PageContentView view = new N4PageContentView(RuntimeEnvironment.getApplication());
        view.setAPI(page);
        return view;
    }

    /** The captions of the element views, in child order, without the background image. */
    private static List<String> captions(N4PageContentView view) {
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) != view.getBackgroundImageView()) {
                // Each remaining child is cast to N4HeroImageView, which holds because every
                // element in these tests is a HeroImage.
                captions.add(((N4HeroImageView) view.getChildAt(i)).getCaptionView().getText());
            }
        }
        return captions;
    }

    @Test
    public void anElementInsertedAtAnIndexIsShownAtThatIndex() {
        PageContent page = new PageContent();
        page.addElement(image("A"));
        page.addElement(image("B"));
        N4PageContentView view = view(page);

        // The element is added after the view was built, so only the view's response to the page
        // change can place it at index 1.
        page.addElement(image("C"), 1);

        assertEquals(List.of("A", "C", "B"), captions(view));
    }

    @Test
    public void withABackgroundImageElementsAreInsertedAndRemovedAtTheirIndex() {
        PageContent page = new PageContent();
        page.backgroundImage = image("background");
        page.addElement(image("A"));
        page.addElement(image("B"));
        N4PageContentView view = view(page);

        page.addElement(image("C"), 1);
        assertEquals(List.of("A", "C", "B"), captions(view));

        // Removing element 0 ("A") must remove child 1, not child 0, which leaves the background
        // view in first place.
        page.removeElement(0);
        assertEquals(List.of("C", "B"), captions(view));
        assertSame(view.getBackgroundImageView(), view.getChildAt(0));
    }
}
