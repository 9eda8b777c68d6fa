/*
 * Describes a preview item as a four-level chain of nested configs: ContentBox (key 14), then
 * ElementPreviewContainer (key 13 inside it), then ElementPreview (key 10 inside that). ContentBox
 * also holds an opt_ Label. At each level, createResourceObject maps one type id (1111, 1112,
 * 1113) to the next nested class and defers other ids to the superclass. get_ accessors go through
 * getResourceObject, while opt_ accessors use optResourceObject. ElementPreview mixes plain values
 * (a shadow object and two ints) with four child resource objects.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ElementPreviewItemType extends N4CollectionItemType
{
    /**
     * Key 14 is the only key this class declares. getKeyName(13), for instance, is answered by
     * N4CollectionItemType.
     */
    public N4ContentBoxConfig get_ContentBox()
    {
        return (N4ContentBoxConfig)getResourceObject(14);
    }

    public static final int KEY_ContentBox = 14;

    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // Reflection on getClass() keeps subclasses instantiating their own type; it needs a
            // public no-arg constructor, and failures are wrapped in N4ResourceException.
            return this.getClass().getConstructor().newInstance();
        }

        catch (Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }

    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_ContentBox:
                return "ContentBox"; //$NON-NLS-1$
        }
        return super.getKeyName(key);
    }

    // the argument is a resource type id, not a key
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            // Type id 1111 builds the nested N4ContentBoxConfig; any other id, such as 1112, is
            // resolved by N4CollectionItemType.
            case 1111:
                return new N4ContentBoxConfig();
        }
        return super.createResourceObject(key);
    }

    public String getUIDLName()
    {
        return "ElementPreviewItem";
    }

    public static final class N4ContentBoxConfig extends N4FlowBoxType
    {
        public N4ElementPreviewContainerConfig get_ElementPreviewContainer()
        {
            return (N4ElementPreviewContainerConfig)getResourceObject(13);
        }

        public static final int KEY_ElementPreviewContainer = 13;
        /**
         * Unlike the getter above, this one uses optResourceObject. That choice, set by the opt_
         * prefix, must match how Label is accessed elsewhere.
         */
        public N4ComplexLabelType opt_Label()
        {
            return (N4ComplexLabelType)optResourceObject(14);
        }

        public static final int KEY_Label = 14;

        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return this.getClass().getConstructor().newInstance();
            }

            catch (Exception ex)
            {
                throw new N4ResourceException(ex);
            }
        }

        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_ElementPreviewContainer:
                    return "ElementPreviewContainer"; //$NON-NLS-1$
                case KEY_Label:
                    return "Label"; //$NON-NLS-1$
            }
            return super.getKeyName(key);
        }

        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // Only the container is mapped here. Label is the shared N4ComplexLabelType, so
                // creating it from a type id falls to N4FlowBoxType.
                case 1112:
                    return new N4ElementPreviewContainerConfig();
            }
            return super.createResourceObject(key);
        }

        public String getUIDLName()
        {
            return "ContentBox";
        }

        /**
         * A styled box whose only child, ElementPreview, uses key 10 rather than 13. Key numbers
         * start fresh in every class and depend on its base type.
         */
        public static final class N4ElementPreviewContainerConfig extends N4StyledBoxType
        {
            public N4ElementPreviewConfig get_ElementPreview()
            {
                return (N4ElementPreviewConfig)getResourceObject(10);
            }

            public static final int KEY_ElementPreview = 10;

            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return this.getClass().getConstructor().newInstance();
                }

                catch (Exception ex)
                {
                    throw new N4ResourceException(ex);
                }
            }

            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_ElementPreview:
                        return "ElementPreview"; //$NON-NLS-1$
                }
                return super.getKeyName(key);
            }

            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    // Type id 1113 builds an N4ElementPreviewConfig, completing the id chain 1111,
                    // 1112, 1113 down the nesting.
                    case 1113:
                        return new N4ElementPreviewConfig();
                }
                return super.createResourceObject(key);
            }

            public String getUIDLName()
            {
                return "ElementPreviewContainer";
            }

            /**
             * An image box with plain values under keys 14 to 16 and child objects under keys 17
             * to 20. There is no createResourceObject override, so those children are built from
             * type ids by N4ImageBoxType.
             */
            public static final class N4ElementPreviewConfig extends N4ImageBoxType implements N4HasOuterShadowTrait
            {
                public N4OuterShadow get_outerShadow()
                {
                    // Uses the generic get rather than getResourceObject, so outerShadow is read
                    // as a plain value and cast to N4OuterShadow. This accessor is what the
                    // N4HasOuterShadowTrait interface is paired with.
                    return (N4OuterShadow)get(14);
                }

                public static final int KEY_outerShadow = 14;
                public int get_minWidth()
                {
                    // getInt returns a primitive int; what it yields for an absent value is
                    // decided by the base class.
                    return getInt(15);
                }

                public static final int KEY_minWidth = 15;
                public int get_minHeight()
                {
                    return getInt(16);
                }

                public static final int KEY_minHeight = 16;
                public N4TextBoxType get_PreviewTypeLabel()
                {
                    return (N4TextBoxType)getResourceObject(17);
                }

                public static final int KEY_PreviewTypeLabel = 17;
                public N4AugmentationRowTouchAreaType get_AugmentationRowTouchArea()
                {
                    return (N4AugmentationRowTouchAreaType)getResourceObject(18);
                }

                public static final int KEY_AugmentationRowTouchArea = 18;
                /**
                 * The last two children are fetched with optResourceObject, while PreviewTypeLabel
                 * and AugmentationRowTouchArea use getResourceObject.
                 */
                public N4AugmentationIndicatorType opt_AugmentationIndicator()
                {
                    return (N4AugmentationIndicatorType)optResourceObject(19);
                }

                public static final int KEY_AugmentationIndicator = 19;
                public N4AugmentationRowCloseButtonType opt_AugmentationRowCloseButton()
                {
                    return (N4AugmentationRowCloseButtonType)optResourceObject(20);
                }

                public static final int KEY_AugmentationRowCloseButton = 20;

                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return this.getClass().getConstructor().newInstance();
                    }

                    catch (Exception ex)
                    {
                        throw new N4ResourceException(ex);
                    }
                }

                /**
                 * Names cover all seven keys, 14 to 20, including the non-resource values. For
                 * example, getKeyName(16) returns "minHeight", and 13 goes to super.
                 */
                public String getKeyName(int key)
                {
                    switch (key)
                    {
                        case KEY_outerShadow:
                            return "outerShadow"; //$NON-NLS-1$
                        case KEY_minWidth:
                            return "minWidth"; //$NON-NLS-1$
                        case KEY_minHeight:
                            return "minHeight"; //$NON-NLS-1$
                        case KEY_PreviewTypeLabel:
                            return "PreviewTypeLabel"; //$NON-NLS-1$
                        case KEY_AugmentationRowTouchArea:
                            return "AugmentationRowTouchArea"; //$NON-NLS-1$
                        case KEY_AugmentationIndicator:
                            return "AugmentationIndicator"; //$NON-NLS-1$
                        case KEY_AugmentationRowCloseButton:
                            return "AugmentationRowCloseButton"; //$NON-NLS-1$
                    }
                    return super.getKeyName(key);
                }

                public String getUIDLName()
                {
                    return "ElementPreview";
                }
            }
        }
    }
}
