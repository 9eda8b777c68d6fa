/*
 * Keeps what an activity actor carries and works out which data object that actor stands for. The
 * static lookup tries the reference's own data-object ref first, then the contact ref's object,
 * then the participant's contact ref, then the display object's reference, and stops at the first
 * non-null result. getNameOfDataObject and getReferencedObjectClass both build on that result, and
 * the block builder uses the static form on raw actors. The caller sets the share flag separately
 * after construction.
 */
package com.n4.framework.ui.activityfeed;

import com.n4.framework.metacompany.activitylog.ActivityRef;
import com.n4.framework.metacompany.activitylog.Actor;
import com.n4.framework.metacompany.activitylog.AugmentationDataSnapshot;
import com.n4.framework.metacompany.activitylog.ContentPreview;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4NameFromDataObject;

/**
 * Holds the display object, reference, augmentation data and content preview
 * copied from an {@link Actor}.
 */
public class N4UIActivityActor implements N4NameFromDataObject
{

    /**
     * Stays false unless setShare is called; the block builder sets it from the headline action
     * type.
     */
    private boolean m_share;
    private final DisplayObject m_displayObject;
    private final ActivityRef m_reference;
    private final AugmentationDataSnapshot m_augmentationDataSnapshot;
    private final ContentPreview m_contentPreview;

    /**
     * The actor must not be null; each of its four getters is called once here and the results go
     * into final fields.
     */
    public N4UIActivityActor(final Actor actor)
    {
        m_displayObject = actor.getDisplayObject();
        m_reference = actor.getReference();
        m_augmentationDataSnapshot = actor.getAugmentationDataSnapshot();
        m_contentPreview = actor.getContentPreview();
    }

    public DORef<?> getReferencedObject()
    {
        return getReferencedObject(m_reference, m_displayObject);
    }

    /**
     * Returns null when no reference resolves. An IDORef yields the target URI's IDO class; any
     * other DORef yields the PDO class.
     */
    public Class<?> getReferencedObjectClass()
    {
        DORef<?> ref = getReferencedObject();
        if (ref == null)
        {
            return null;
        }
        if (ref instanceof IDORef)
        {
            return ref.getTargetURI().getIdoClass();
        }
        return ref.getTargetURI().getPdoClass();
    }

    public DisplayObject getDisplayObject()
    {
        return m_displayObject;
    }

    public ActivityRef getReference()
    {
        return m_reference;
    }

    public void setShare(boolean hasShare)
    {
        m_share = hasShare;
    }

    public boolean getShare()
    {
        return m_share;
    }

    /**
     * @return the contentPreview
     */
    public ContentPreview getContentPreview()
    {
        return m_contentPreview;
    }

    /**
     * @return the augmentationDataSnapshot
     */
    public AugmentationDataSnapshot getAugmentationDataSnapshot()
    {
        return m_augmentationDataSnapshot;
    }

    @Override
    public String getNameOfDataObject()
    {
        return N4CoreHelper.nameFromDataObject(getReferencedObject());
    }

    /**
     * Static form for callers that hold only an Actor, such as the block grouping code; the actor
     * itself must not be null.
     */
    public static DORef<?> getReferencedObject(final Actor actor)
    {
        return getReferencedObject(actor.getReference(),
                actor.getDisplayObject());
    }

    /**
     * Returns null if reference is null or if every fallback comes up null. Example: with no
     * data-object ref and no contact ref, but a participant that has a contact ref, the
     * participant's contact object ref is returned and the display object is never consulted.
     */
    private static DORef<?> getReferencedObject(final ActivityRef reference,
            final DisplayObject displayObject)
    {
        if (reference == null)
        {
            return null;
        }
        // A direct data-object ref wins outright, and none of the fallbacks below are tried.
        DORef<?> actorRef = reference.getDataObjectRef();
        if (actorRef == null)
        {
            // check contact reference first
            if (reference.getContactRef() != null)
            {
                actorRef = reference.getContactRef().getContactObjRef();
            }
            if (actorRef == null)
            {
                final Participant participant = reference.getParticipant();
                // Reached only when the contact ref is absent or yields no object ref.
                if (participant != null && participant.getContactRef() != null)
                {
                    actorRef = participant.getContactRef().getContactObjRef();
                }
                if (actorRef == null && displayObject != null)
                {
                    // Last resort, used only when the reference gave no usable ref; the display
                    // object may be null here.
                    actorRef = displayObject.getReference();
                }
            }
        }
        return actorRef;
    }
}
