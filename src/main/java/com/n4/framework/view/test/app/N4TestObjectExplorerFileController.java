/*
 * Browses the local file system in slots. Slot 0 lists the root "/", and each later slot lists the
 * first item selected in the slot before it. Each SlotContent lists the non-hidden entries of one
 * directory and treats directories as non-leaves, so selecting one asks for a next slot. Selecting
 * a plain file calls showPreview, which sets that file's URI on the one PreviewContent shown in
 * the content area on the right. m_titles keeps one name per slot and is trimmed whenever a slot
 * is rebuilt.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ContentAreaLocation;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerSlotWidth;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentDelegate;
import com.n4.framework.ui_api.ui.content.preview.PreviewContent;
import com.n4.framework.ui_api.ui.content.preview.PreviewContentPagerLocation;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class N4TestObjectExplorerFileController extends ObjectExplorerViewController
{
    private static final long             serialVersionUID = -6244376820474293980L;
    private File                          m_root           = new File("/");
    /**
     * Holds one title per slot index, kept in step with getContentForSlot.
     */
    private List<String>                  m_titles         = new ArrayList<String>();

    /**
     * One preview controller for the controller's lifetime. showPreview changes its content in
     * place.
     */
    private PreviewContentViewController  m_previewContent;

    public N4TestObjectExplorerFileController()
    {
        title = "Object File Explorer";

        slotWidth = ObjectExplorerSlotWidth.S;

        // create the preview content
        m_previewContent = new PreviewContentViewController();
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }

    @Override
    public ObjectExplorerSlotContent<?> getContentForSlot(int index, Iterable<?> previousItems)
    {
        File content = null;
        // Slot 0 always lists the root. Later slots use only the first of previousItems, cast to
        // File. An empty previousItems would make next() throw NoSuchElementException.
        if (index == 0) {
            content = m_root;
        }
        else {
            Iterator<?> iterator = previousItems.iterator();
            content = (File) iterator.next();
        }

        SlotContent slotContent = new SlotContent(this, content);

        // hold the titles, remove old ones
        while (m_titles.size() > index) {
            m_titles.remove(index);
        }
        m_titles.add(content.getName());

        return slotContent;
    }

    @Override
    public String getTitleForSlot(int index)
    {
        // An index with no stored title yields an empty string.
        if (index < m_titles.size()) {
            return m_titles.get(index);
        }
        return "";
    }

    @Override
    public StructuredText getPromptForSlot(int index)
    {
        return new StructuredText("Empty Slot");
    }

    @Override
    public ActionItem[] getActionsForSlot(int index)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getContentAreaLocation()
     */
    @Override
    public ContentAreaLocation getContentAreaLocation()
    {
        return ContentAreaLocation.RIGHT;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getContentAreaController()
     */
    @Override
    public ContentViewController getContentAreaController()
    {
        // Always the same controller, so a preview set earlier stays until another file replaces
        // it.
        return m_previewContent;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getContentAreaPrompt()
     */
    @Override
    public StructuredText getContentAreaPrompt()
    {
        return new StructuredText("No Preview available");
    }

    public void showPreview(File file)
    {
        // Only the URL on the shared PreviewContent is changed. No invalidation call is made here.
        m_previewContent.getPreviewContent().setContentURL(file.toURI());
    }

    private final static class PreviewContentViewController extends ContentViewController
    {
        private static final long serialVersionUID = 3567549691630059382L;
        private PreviewContent    m_previewContent = new PreviewContent();

        public PreviewContentViewController()
        {
            m_previewContent.pagerLocation = PreviewContentPagerLocation.LEFT;
        }

        public PreviewContent getPreviewContent()
        {
            return m_previewContent;
        }

        @Override
        public Promise<Void, ?> setup()
        {
            return Promise.when(null);
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab selectedTab)
        {
            // The same instance is returned every time, so the URL set by showPreview is the one
            // displayed.
            return m_previewContent;
        }

        @Override
        public ApplingController getApplingController()
        {
            return null;
        }

        @Override
        public boolean shouldShowAppling()
        {
            return false;
        }
    }

    private static final class SlotContent extends ObjectExplorerSlotContent<File> implements
            EventDelegateHandler2<CollectionUI<File>, Iterable<File>, UIEventCause>
    {
        private N4TestObjectExplorerFileController m_controller;
        private List<File> m_fileList;

        public SlotContent(N4TestObjectExplorerFileController controller, File dir)
        {
            m_controller = controller;
            this.selectionMode = CollectionSelectionMode.SINGLE_SELECTION;
            this.onSelectionChanged.add(this);

            // now pick the list of files
            m_fileList = new ArrayList<File>();
            // listFiles returns null when dir is not a directory or cannot be read. In that case
            // the list stays empty and the empty text is shown.
            File[] files = dir.listFiles();
            if (files != null) {
                m_fileList.addAll(Arrays.asList(files));
            }

            int index = 0;
            // The index moves forward only when nothing was removed, because remove shifts the
            // later entries down. Hidden files and names starting with a dot that are longer than
            // one character are dropped, so a name of just "." would be kept.
            while (index < m_fileList.size()) {
                File file = m_fileList.get(index);
                if (file.isHidden() || (file.getName().length() > 1 && file.getName().charAt(0) == '.')) {
                    // remove from the list
                    m_fileList.remove(index);
                }
                else {
                    index += 1;
                }
            }

            CollectionDisplayModeList<File> listMode = new CollectionDisplayModeList<File>();
            listMode.itemSize = ItemSize3.S;
            listMode.addAnchorPosition = AddAnchorPosition.TOP;
            listMode.identifier = "List";
            listMode.emptyCollectionText = "Empty Source";
            this.displayMode = listMode;
            // The collection is set only after filtering, so hidden entries never reach the
            // display.
            this.setCollection(m_fileList);

            // directories open a further slot, files are leaves
            this.delegate = new ObjectExplorerSlotContentDelegate<File>()
            {
                @Override
                public void handleItemActivation(ObjectExplorerSlotContent<File> sender, File item)
                {
                }

                @Override
                public boolean canActivateItem(ObjectExplorerSlotContent<File> sender, File item)
                {
                    return false;
                }

                @Override
                public boolean needNextSlot(ObjectExplorerSlotContent<File> sender, Iterable<File> activeItems)
                {
                    for (File file : activeItems) {
                        if (!this.isLeaf(sender, file)) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public TemplateConfig<File> getTemplateConfigForItem(ObjectExplorerSlotContent<File> sender, File item)
                {
                    SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
                    // Each row shows only the file's name.
                    templateValue.setPrimaryInfo(item.getName());
                    return new TemplateConfig<File>(templateValue);
                }

                @Override
                public Promise<Void, ?> handleAddItem(ObjectExplorerSlotContent<File> sender, File item)
                {
                    return null;
                }

                @Override
                public ActionItem[] getContextMenu(ObjectExplorerSlotContent<File> sender, File item)
                {
                    return null;
                }

                @Override
                public boolean isLeaf(ObjectExplorerSlotContent<File> sender, File item)
                {
                    // Directories are non-leaves, so selecting one makes needNextSlot ask for
                    // another slot.
                    return !item.isDirectory();
                }

                @Override
                public void handleCustomMoreItemsAction(ObjectExplorerSlotContent<File> sender, Object securedObject)
                {
                    // nothing to do here
                }
            };
        }

        /*
         * (non-Javadoc)
         * @see com.n4.framework.ui_api.ui.events.EventDelegateHandler2#onEvent(java.lang.Object, java.lang.Object, java.lang.Object)
         */
        @Override
        public void onEvent(CollectionUI<File> securedObject1, Iterable<File> securedObject2, UIEventCause securedObject3)
        {
            Iterator<File> iterator = securedObject2.iterator();
            // Only the first selected file is considered, and it is null when the selection is
            // empty.
            File file = iterator.hasNext() ? iterator.next() : null;
            // Directories are not previewed; they open the next slot instead.
            if (file != null && !file.isDirectory()) {
                // let the controller take care of it
                m_controller.showPreview(file);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#getApplingController()
     */
    @Override
    public ApplingController getApplingController()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController#shouldShowAppling()
     */
    @Override
    public boolean shouldShowAppling()
    {
        return false;
    }

}
