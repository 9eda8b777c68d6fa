/*
 * Backs the media selection editor for a data object's identity images. The constructor wraps each
 * existing image reference in a media item, and cmdPersistImpl writes the edited item list back.
 * Persisting first creates a document in the current organization file for every item without a
 * reference. It then updates the object's identity image list and appends references to the new
 * documents. For a non-transient object with persistOnPDO set, the changes go through an edit set
 * whose commands are executed; otherwise the object's list is changed in place.
 * presentIdentityImageEditor builds this object and a frameset controller and shows them as a
 * context popup.
 */
package com.n4.framework.ui.media;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.ui.media.providers.enfore.N4EnforeMediaItem;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class N4IdentityImagesMediaCDO extends N4MediaSelectionCDO
{
    private static final long serialVersionUID = -3489243600430567089L;
    private static final String LOG_TAG = N4IdentityImagesMediaCDO.class.getSimpleName();
    /**
     * Chooses whether persisting runs edit-set commands for a stored object; it also takes part in
     * equality.
     */
    private boolean m_persistOnPDO;

    public N4IdentityImagesMediaCDO(PersistableDataObject pdo, boolean persistOnPDO)
    {
        this(pdo, persistOnPDO, ItemSize5.M);
    }

    public N4IdentityImagesMediaCDO(PersistableDataObject pdo, boolean persistOnPDO, ItemSize5 defaultItemSize)
    {
        // The pdo must implement HasIdentityImages, otherwise this cast throws ClassCastException
        // before the base constructor runs.
        super(pdo, defaultItemSize, ((HasIdentityImages) pdo).getIdentityImages().stream()
                .map(ref -> new N4EnforeMediaItem(ref, null)).collect(Collectors.toList()));
        m_persistOnPDO = persistOnPDO;
    }

    protected N4IdentityImagesMediaCDO(N4IdentityImagesMediaCDO source, int mode)
    {
        super(source, mode);
        m_persistOnPDO = source.m_persistOnPDO;
    }

    /**
     * Writes nothing, not even a type entry.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
    }

    /**
     * Same instance is equal at once; null or any object that is not an N4IdentityImagesMediaCDO,
     * or a subclass of it, is unequal. Otherwise the persist flag and base attributes are compared
     * strictly.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof N4IdentityImagesMediaCDO))
        {
            return false;
        }

        return attributesEquals((N4IdentityImagesMediaCDO) other, true);
    }

    /**
     * Same checks as strictEquals, but the base attributes are compared loosely.
     */
    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof N4IdentityImagesMediaCDO))
        {
            return false;
        }

        return attributesEquals((N4IdentityImagesMediaCDO) other, false);
    }

    protected boolean attributesEquals(N4IdentityImagesMediaCDO other, boolean strictEquals)
    {
        // The persist flag is compared first, so objects differing only in that flag are unequal
        // without consulting the base class.
        return (m_persistOnPDO == other.m_persistOnPDO) && super.attributesEquals(other, strictEquals);
    }

    @Override
    Promise<Void, ?> cmdPersistImpl()
    {
        // The first stage creates documents. It runs inside the promise for the current
        // organization file because each new document is filed under that file's reference.
        Promise<List<Document>, ?> promise = N4Environment
                .getCurrentOrganizationFile()
                .then(f -> {
                    // Sets the cached global entry under this key to null before any document is
                    // created.
                    N4Environment.setCachedGlobalData("new_RECEIPT", null);
                    DataList items = getMediaItems();
                    List<Promise<Document, ?>> list = new ArrayList<>(items.size());
                    PDORef<OrganizationFile> file = f.getDOReference(false);
                    items.forEach((Consumer<N4MediaItem>) item -> {
                        // Only items without a reference get a new document; items that already
                        // have one are left alone here.
                        if (item.getRef() == null)
                        {
                            list.add(N4MediaItemUtility.createDocument(item,
                                    file));
                        }
                    });
                    return Promise.all(list);
                }, Promise.emptyFailureHandler());

        return promise
                .then(
                        items -> {
                            PersistableDataObject pdo = getPdo();
                            // A transient object is always edited directly; an edit set is used
                            // only for a stored object with persistOnPDO set.
                            boolean isTransient = (ObjectState.TRANSIENT == pdo
                                    .getObjectState());
                            PersistingEditSet set = null;

                            if (!isTransient && m_persistOnPDO)
                            {
                                set = new PersistingEditSet();
                                // From here pdo is the edit set's mutable copy, so the list
                                // changes below become part of the set's commands.
                                pdo = set
                                        .<PersistableDataObject> getMutableObject(
                                                pdo);
                            }

                            DataList list = ((HasIdentityImages) pdo)
                                    .getIdentityImages();

                            // With no items left, the whole list is cleared. Otherwise only
                            // removed items of type N4EnforeMediaItem whose ID is found in the
                            // list are deleted.
                            if (getMediaItems().size() == 0)
                            {
                                list.clear();
                            }
                            else
                            {
                                // getByID reports the found index through this one-element array,
                                // and delete uses pos[0].
                                int[] pos = new int[1];
                                getRemovedMediaItems().forEach((N4MediaItem item) -> {
                                    if (item instanceof N4EnforeMediaItem)
                                    {
                                        N4EnforeMediaItem eItem = (N4EnforeMediaItem) item;
                                        if (null != list.getByID(eItem.getRef().getID(), pos))
                                        {
                                            list.delete(pos[0]);
                                        }
                                    }
                                });
                            }
                            // References to the newly created documents are appended to the end of
                            // the list, after the entries that remain.
                            items.forEach((document) -> {
                                list.push(document.getDOReference(false));
                            });

                            if (!isTransient && m_persistOnPDO)
                            {
                                try
                                {
                                    // Executes every command the edit set collected, combines them
                                    // into one promise and maps its success to Void. An exception
                                    // thrown while starting them becomes a failed promise.
                                    return Promise.all(set.getCommands().stream()
                                            .map(cmd -> CommandExecutor
                                                    .executeCommand(cmd))
                                            .collect(Collectors.toList()))
                                            .then(Promise.emptyVoidSuccessHandler(),
                                                    Promise.emptyAllAnyFailureHandler());
                                }
                                catch (Exception e)
                                {
                                    return Promise.failure(e);
                                }
                            }
                            else
                            {
                                // Without an edit set, the change stays on the object in memory
                                // and this stage returns null.
                                return null;
                            }
                        }, Promise.emptyAllAnyFailureHandler());

    }

    @Override
    Promise<Void, ?> cmdLoadThumbnails()
    {
        // Starts a thumbnail load for every current item and combines them into a single Void
        // promise.
        return Promise.all(getMediaItems().stream()
                .map(item -> item.loadThumbnail()).collect(Collectors.toList()))
                .then(Promise.emptyVoidSuccessHandler(),
                        Promise.emptyAllAnyFailureHandler());
    }

    @Override
    protected N4Object _createClone(int mode)
    {
        return new N4IdentityImagesMediaCDO(this, mode);
    }

    public static <T extends PersistableDataObject & HasIdentityImages> void presentIdentityImageEditor(
            T pdo, boolean persistOnPDO, Navigation navigation)
    {
        // Same as the full overload with no completion consumer.
        presentIdentityImageEditor(pdo, persistOnPDO, null, navigation);
    }

    public static <T extends PersistableDataObject & HasIdentityImages> void presentIdentityImageEditor(
            T pdo, boolean persistOnPDO, Consumer<Void> consumer,
            Navigation navigation)
    {
        N4IdentityImagesMediaCDO cdo = new N4IdentityImagesMediaCDO(pdo, persistOnPDO);
        String title = I18N.translateWithParams(
                "n4.ui.sharedappcomponents.media.editor.title.edit",
                I18N.asParameterMap("name",
                        N4CoreHelper.nameFromDataObject(pdo)));
        // The done handler runs cmdPersistImpl through the controller's asyncUI. Afterwards, on
        // the UI thread, it calls the optional consumer and pops the MAIN stack of the top layer.
        N4MediaSelectionFramesetViewController ctlr = new N4MediaSelectionFramesetViewController(cdo,
                title,
                (controller, action) -> controller.asyncUI.execute(() -> cdo.cmdPersistImpl(), null)
                        .then(v -> {
                            N4UISyncWithUIThread.syncWithUIThread(action, () -> {
                                if (consumer != null)
                                {
                                    try
                                    {
                                        // A failure in the caller's consumer is logged and
                                        // swallowed, so the editor is still popped.
                                        consumer.accept(null);
                                    }
                                    catch (Throwable throwable)
                                    {
                                        N4Log.e(LOG_TAG, throwable);
                                    }
                                }

                                action.getNavigation().getTopLayer()
                                        .getUIStackOfType(UIStackType.MAIN).pop();
                            });
                            return null;
                        }, Promise.emptyFailureHandler()));
        // Shows the controller as a context popup over the navigation's current top layer.
        navigation.presentAsContextPopup(ctlr, navigation.getTopLayer(), null, false);
    }
}
