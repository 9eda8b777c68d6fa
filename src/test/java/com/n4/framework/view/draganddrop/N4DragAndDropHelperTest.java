/*
 * Checks, under Robolectric, that a view which supplies a drag preview from its drag-start
 * callback gets that preview shown. A screen holds the drag source and a previewing view. The
 * helper starts a drag without a drag view. The test then expects the preview to be added to the
 * screen and its content to be switched to draggable mode 256.
 */
package com.n4.framework.view.draganddrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.desktop.N4ScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class N4DragAndDropHelperTest {

    /** A view that shows its own preview as soon as a drag starts. */
    private static class PreviewingView extends N4FlowLayout implements N4DragDropInfoHandler {
        /**
         * The preview handed to each started drag; the test keeps the same instance so it can
         * check afterwards where the preview ended up.
         */
        private final N4ContainerView m_preview;

        PreviewingView(Context context, N4ContainerView preview) {
            super(context);
            m_preview = preview;
        }

        @Override
        public void onDragStarted(N4DragData dragData) {
            // Replaces the drag's view with this preview the moment the drag starts, which is the
            // path the test exercises.
            dragData.updateDragView(m_preview, false);
        }

        @Override
        public void onDragEnded(N4DragData dragData, boolean closeOverlay) {
        }
    }

    @Test
    public void aPreviewGivenToADragWithoutDragViewIsShown() {
        Context context = RuntimeEnvironment.getApplication();
        N4ScreenView screen = new N4ScreenView(context);
        N4FlowLayout source = new N4FlowLayout(context);
        // Gives the source a 100 by 40 size before the drag, since a view that was never laid out
        // has zero size.
        source.layout(0, 0, 100, 40);
        N4FlowLayout previewContent = new N4FlowLayout(context);
        N4ContainerView preview = new N4ContainerView(context, source, previewContent);
        screen.addView(source);
        screen.addView(new PreviewingView(context, preview));

        // The drag view argument is null, so the only view the drag can show is the one the
        // previewing view supplies.
        new N4DragAndDropHelper().startDrag(screen, source, source, null, new N4DragSourceInfo(), 0, 10, 10, 0);

        assertSame(screen, preview.getParent());
        assertEquals(256, previewContent.getDraggableMode());
    }
}
