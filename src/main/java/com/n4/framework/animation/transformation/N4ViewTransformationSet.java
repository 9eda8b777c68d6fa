package com.n4.framework.animation.transformation;

import android.view.View;

import java.util.ArrayList;

/**
 * This class groups {@link N4ViewTransformation}s and nested {@link N4ViewTransformationSet}s
 * that are applied to a single target view. Nested sets share the target of this set.
 * If multiple {@link N4ViewTransformation}s change the same property, the order in which
 * they were added changes the final outcome.
 */
public class N4ViewTransformationSet extends N4Transformation
{
    /**
     * Both lists are created on the first add, so a null list just means nothing was added.
     * Duplicates are allowed and run once per entry.
     */
    private ArrayList<N4ViewTransformation> m_viewTransformations = null;
    private ArrayList<N4ViewTransformationSet> m_viewTransformationSets = null;
    private View m_targetView = null;

    /**
     * Sets the target view of this set and of all nested sets.
     *
     * @param target The N4 view
     */
    public void setTarget(View target)
    {
        // Reference comparison. Setting the same target again does no work and does not walk the
        // nested sets.
        if (m_targetView != target)
        {
            m_targetView = target;
            if (m_viewTransformationSets != null)
            {
                for (int i = 0, count = m_viewTransformationSets.size(); i < count; i++)
                {
                    // Recursive, so every level below this set ends up with the same target.
                    m_viewTransformationSets.get(i).setTarget(target);
                }
            }
        }
    }

    /**
     * Gets the current target view of the transformation set. This may return null if
     * no target has been set.
     *
     * @return The target view
     */
    public View getTarget()
    {
        return m_targetView;
    }

    /**
     * Adds the specified {@link N4ViewTransformation}
     *
     * @param transformation The transformation to add
     */
    public void addTransformation(N4ViewTransformation transformation)
    {
        if (m_viewTransformations == null)
        {
            // The initial capacity of 8 is only a sizing hint; the list grows past it as needed.
            m_viewTransformations = new ArrayList<>(8);
        }

        m_viewTransformations.add(transformation);
    }

    /**
     * Removes the specified {@link N4ViewTransformation}
     *
     * @param transformation The transformation to remove
     */
    public void removeTransformation(N4ViewTransformation transformation)
    {
        if (m_viewTransformations != null)
        {
            // Removes only the first matching entry. It does nothing if the transformation was
            // never added.
            m_viewTransformations.remove(transformation);
        }
    }

    /**
     * Adds the specified {@link N4ViewTransformationSet}
     *
     * @param transformation The transformation to add
     */
    public void addTransformationSet(N4ViewTransformationSet transformation)
    {
        if (m_viewTransformationSets == null)
        {
            m_viewTransformationSets = new ArrayList<>(8);
        }

        // The nested set adopts this set's current target, overwriting its own, even when that
        // target is null.
        transformation.setTarget(m_targetView);
        m_viewTransformationSets.add(transformation);
    }

    /**
     * Removes the specified {@link N4ViewTransformationSet}
     *
     * @param transformation The transformation to remove
     */
    public void removeTransformationSet(N4ViewTransformationSet transformation)
    {
        if (m_viewTransformationSets != null)
        {
            m_viewTransformationSets.remove(transformation);
            // The nested set loses its target even if it was not in the list. Re-adding it sets
            // the target again.
            transformation.setTarget(null);
        }
    }

    /**
     * Called to signal that the animation is starting
     */
    @Override
    public void onSetup()
    {
        // Without a target, nothing runs, including the nested sets.
        View target = m_targetView;
        if (target != null)
        {
            if (m_viewTransformations != null)
            {
                for (int i = 0, count = m_viewTransformations.size(); i < count; i++)
                {
                    // Direct transformations run before nested sets, each group in insertion
                    // order. That order decides the result when several of them set the same
                    // property.
                    m_viewTransformations.get(i).onSetup(target);
                }
            }

            if (m_viewTransformationSets != null)
            {
                for (int i = 0, count = m_viewTransformationSets.size(); i < count; i++)
                {
                    m_viewTransformationSets.get(i).onSetup();
                }
            }
        }
    }

    /**
     * Called to signal that animation has ended and should be reset
     */
    @Override
    public void onReset()
    {
        View target = m_targetView;
        if (target != null)
        {
            if (m_viewTransformations != null)
            {
                for (int i = 0, count = m_viewTransformations.size(); i < count; i++)
                {
                    // Resets run in the same order as setup, so the last reset of a shared
                    // property wins.
                    m_viewTransformations.get(i).onReset(target);
                }
            }

            if (m_viewTransformationSets != null)
            {
                for (int i = 0, count = m_viewTransformationSets.size(); i < count; i++)
                {
                    m_viewTransformationSets.get(i).onReset();
                }
            }
        }
    }

    /**
     * Applies the transformation for the given relative value to all children
     */
    @Override
    public void onTransformation(float relValue)
    {
        View target = m_targetView;
        if (target != null)
        {
            int i, count;

            if (m_viewTransformations != null)
            {
                for (i = 0, count = m_viewTransformations.size(); i < count; i++)
                {
                    m_viewTransformations.get(i).onTransformation(target, relValue);
                }
            }

            if (m_viewTransformationSets != null)
            {
                for (i = 0, count = m_viewTransformationSets.size(); i < count; i++)
                {
                    // Nested sets go through doTransformation rather than onTransformation.
                    m_viewTransformationSets.get(i).doTransformation(relValue);
                }
            }
        }
    }
}
