/*
 * Object element node built on N4FlowBoxType. It has a template-and-content container child at key
 * 13, read with getResourceObject, and an augmentation row at key 14, read with optResourceObject.
 * Its factory builds the nested N4TemplateAndContentContainerConfig for id 1191. That nested node
 * carries a single-bit useShareStyle state, a template child, and two more children read through
 * optResourceObject.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ObjectElementType extends N4FlowBoxType
{
    /**
     * The {@code N4TemplateAndContentContainerConfig} instance.
     */
    public static final int KEY_TemplateAndContentContainer = 13;
    /**
     * The {@code N4AugmentationRowType} instance.
     */
    public static final int KEY_AugmentationRow = 14;

    /**
     * Returns the {@code N4TemplateAndContentContainerConfig} instance.
     */
    public N4TemplateAndContentContainerConfig get_TemplateAndContentContainer()
    {
        return (N4TemplateAndContentContainerConfig)getResourceObject(KEY_TemplateAndContentContainer);
    }

    /**
     * Returns the {@code N4AugmentationRowType} instance.
     */
    public N4AugmentationRowType opt_AugmentationRow()
    {
        // Unlike the getter above, this goes through optResourceObject. If that returns null, the
        // cast passes it on, so callers of the opt_ accessors must allow for null.
        return (N4AugmentationRowType)optResourceObject(KEY_AugmentationRow);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key)
    {
        switch(key)
        {
            case KEY_TemplateAndContentContainer:
                return "TemplateAndContentContainer";
            case KEY_AugmentationRow:
                return "AugmentationRow";
            default:
                return super.getKeyName(key);
        }
    }

    /**
     * Only id 1191 is built here; the augmentation row's type has no case, and every other id goes
     * to N4FlowBoxType's factory.
     */
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch(key)
        {
            case 1191:
                return new N4TemplateAndContentContainerConfig();
            default:
                return super.createResourceObject(key);
        }
    }
    
    @Override
    public String getUIDLName()
    {
        return "ObjectElement";
    }
    

    /**
     * Its keys 13 to 15 reuse numbers the outer class also uses, so getKeyName(13) returns
     * "Template" here but "TemplateAndContentContainer" on N4ObjectElementType.
     */
    public static final class N4TemplateAndContentContainerConfig extends N4FlowBoxType
    {
        /**
         * The "useShareStyle" state.
         */
        public static final long STATE_useShareStyle_MASK = 0x0000010000000000L;
        /**
         * useShareStyle is a single flag at bit 40, so the state is set exactly when states &
         * STATE_useShareStyle_MASK is nonzero, and that masked value then equals this constant.
         */
        public static final long STATE_useShareStyle = STATE_useShareStyle_MASK;
        /**
         * The {@code N4ActionTemplateBoxType} instance.
         */
        public static final int KEY_Template = 13;
        /**
         * The {@code N4ActivityContentPreviewType} instance.
         */
        public static final int KEY_ContentPreview = 14;
        /**
         * The {@code N4ActivityRelatedObjectsType} instance.
         */
        public static final int KEY_RelatedObjects = 15;

        /**
         * Returns the {@code N4ActionTemplateBoxType} instance.
         */
        public N4ActionTemplateBoxType get_Template()
        {
            return (N4ActionTemplateBoxType)getResourceObject(KEY_Template);
        }

        /**
         * Returns the {@code N4ActivityContentPreviewType} instance.
         */
        public N4ActivityContentPreviewType opt_ContentPreview()
        {
            return (N4ActivityContentPreviewType)optResourceObject(KEY_ContentPreview);
        }

        /**
         * Returns the {@code N4ActivityRelatedObjectsType} instance.
         */
        public N4ActivityRelatedObjectsType opt_RelatedObjects()
        {
            return (N4ActivityRelatedObjectsType)optResourceObject(KEY_RelatedObjects);
        }

        /**
         * Unlike N4NumpadWidgetType, this class does not override checkStates, so no state of its
         * own is passed to checkRequiredState here. It still reads the state map and narrows
         * applyStates.
         */
        public void readStateMapData(BinaryReaderWriter source) throws N4ResourceException
        {
            readStateMap(source);
        }

        @Override
        public N4TemplateAndContentContainerConfig applyStates(N4States states) throws N4ResourceStateException
        {
            return (N4TemplateAndContentContainerConfig)super.applyStates(states);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getKeyName(int key)
        {
            switch(key)
            {
                case KEY_Template:
                    return "Template";
                case KEY_ContentPreview:
                    return "ContentPreview";
                case KEY_RelatedObjects:
                    return "RelatedObjects";
                default:
                    return super.getKeyName(key);
            }
        }
        
        @Override
        public String getUIDLName()
        {
            return "TemplateAndContentContainer";
        }
        
        /**
         * Returns true, matching the useShareStyle state declared above, whereas the outer
         * N4ObjectElementType does not override hasStates.
         */
        @Override
        public boolean hasStates()
        {
            return true;
        }
        

    }


}
