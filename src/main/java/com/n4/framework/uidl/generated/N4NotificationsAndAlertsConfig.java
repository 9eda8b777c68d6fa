/*
 * Typed accessors over a tree of notification and alert configuration nodes in the UIDL resource
 * model, rooted at NotificationsAndAlerts. Every class names its attributes and children with
 * integer KEY_ constants. Its getters pass these keys to the inherited getInt or
 * getResourceObject, and getKeyName turns them back into names, passing unknown keys to the
 * superclass. createResourceObject builds the nested classes from a separate set of numeric ids,
 * and createNewInstance makes a fresh object of the runtime class by reflection. The nesting runs
 * from the root to PopupAlert, then ContentContainer, then Title and Description.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

/**
 * Root node with five child slots keyed 0 to 4. Each getter casts what getResourceObject returns
 * for its key, so a slot holding an object of another class fails with ClassCastException in the
 * getter, while a null result passes through the cast unchanged.
 */
public class N4NotificationsAndAlertsConfig extends N4UIDLResourceElement
{
    /**
     * The {@code N4PopupAlertConfig} instance.
     */
    public static final int KEY_PopupAlert = 0;
    /**
     * The {@code N4PopoverNotificationConfig} instance.
     */
    public static final int KEY_PopoverNotification = 1;
    /**
     * The {@code N4BannerNotificationConfig} instance.
     */
    public static final int KEY_BannerNotification = 2;
    /**
     * The {@code N4NotificationOverlayType} instance.
     */
    public static final int KEY_NotificationOverlay = 3;
    /**
     * The {@code N4AsyncProgressNotificationPopupType} instance.
     */
    public static final int KEY_AsyncProgressNotificationPopup = 4;

    /**
     * Returns the {@code N4PopupAlertConfig} instance.
     */
    public N4PopupAlertConfig get_PopupAlert()
    {
        return (N4PopupAlertConfig)getResourceObject(KEY_PopupAlert);
    }

    /**
     * Returns the {@code N4PopoverNotificationConfig} instance.
     */
    public N4PopoverNotificationConfig get_PopoverNotification()
    {
        return (N4PopoverNotificationConfig)getResourceObject(KEY_PopoverNotification);
    }

    /**
     * Returns the {@code N4BannerNotificationConfig} instance.
     */
    public N4BannerNotificationConfig get_BannerNotification()
    {
        return (N4BannerNotificationConfig)getResourceObject(KEY_BannerNotification);
    }

    /**
     * Returns the {@code N4NotificationOverlayType} instance.
     */
    public N4NotificationOverlayType get_NotificationOverlay()
    {
        // This class's createResourceObject has no case that constructs N4NotificationOverlayType
        // or N4AsyncProgressNotificationPopupType, unlike the three config types returned by the
        // getters above.
        return (N4NotificationOverlayType)getResourceObject(KEY_NotificationOverlay);
    }

    /**
     * Returns the {@code N4AsyncProgressNotificationPopupType} instance.
     */
    public N4AsyncProgressNotificationPopupType get_AsyncProgressNotificationPopup()
    {
        return (N4AsyncProgressNotificationPopupType)getResourceObject(KEY_AsyncProgressNotificationPopup);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // getClass() rather than a fixed class lets a subclass of this non-final class get an
            // instance of its own type. The call needs a public no-argument constructor, which
            // here is the implicit default one because no constructor is declared.
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            // catch (Exception) also covers InvocationTargetException, so an exception thrown
            // inside the constructor is wrapped too. Because the method declares no throws clause,
            // N4ResourceException has to be unchecked.
            throw new N4ResourceException(e);
        }
    }

    /**
     * Answers for keys 0 to 4 and hands every other key to the superclass, so these five numbers
     * take precedence over any name the superclass gives the same numbers. For example,
     * getKeyName(2) returns "BannerNotification".
     */
    public String getKeyName(int key)
    {
        switch(key)
        {
            case KEY_PopupAlert:
                return "PopupAlert";
            case KEY_PopoverNotification:
                return "PopoverNotification";
            case KEY_BannerNotification:
                return "BannerNotification";
            case KEY_NotificationOverlay:
                return "NotificationOverlay";
            case KEY_AsyncProgressNotificationPopup:
                return "AsyncProgressNotificationPopup";
            default:
                return super.getKeyName(key);
        }
    }

    /**
     * The ids matched here form a numbering separate from the KEY_ constants: the popup alert is
     * 1367 here but KEY_PopupAlert is 0. Only the three config classes nested in this class are
     * built here, and every other id goes to the superclass factory.
     */
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch(key)
        {
            case 1367:
                return new N4PopupAlertConfig();
            case 1371:
                return new N4PopoverNotificationConfig();
            case 1372:
                return new N4BannerNotificationConfig();
            default:
                return super.createResourceObject(key);
        }
    }
    
    @Override
    public String getUIDLName()
    {
        // The UIDL name is the class name without the N4 prefix and Config suffix, and each nested
        // class below returns its own name the same way.
        return "NotificationsAndAlerts";
    }
    

    /**
     * Banner node built by the root factory for id 1372. It declares keys 13 to 16 and does not
     * override createResourceObject, so any id it is asked to build goes to N4FlowBoxType's
     * factory.
     */
    public static final class N4BannerNotificationConfig extends N4FlowBoxType
    {
        /**
         * The "minHeight" attribute.
         */
        public static final int KEY_minHeight = 13;
        /**
         * The "maxHeight" attribute.
         */
        public static final int KEY_maxHeight = 14;
        /**
         * The {@code N4PlatformTemplateBoxType} instance.
         */
        public static final int KEY_Template = 15;
        /**
         * The {@code N4StyledBoxType} instance.
         */
        public static final int KEY_Handle = 16;

        /**
         * Returns the "minHeight" value.
         */
        public int get_minHeight()
        {
            // minHeight is key 13 and maxHeight key 14 here, while N4PopupAlertConfig uses 16 and
            // 15, so a key number has meaning only together with the class that reads it.
            return getInt(KEY_minHeight);
        }

        /**
         * Returns the "maxHeight" value.
         */
        public int get_maxHeight()
        {
            return getInt(KEY_maxHeight);
        }

        /**
         * Returns the {@code N4PlatformTemplateBoxType} instance.
         */
        public N4PlatformTemplateBoxType get_Template()
        {
            return (N4PlatformTemplateBoxType)getResourceObject(KEY_Template);
        }

        /**
         * Returns the {@code N4StyledBoxType} instance.
         */
        public N4StyledBoxType get_Handle()
        {
            return (N4StyledBoxType)getResourceObject(KEY_Handle);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                // The class is final, so getClass() always yields N4BannerNotificationConfig here.
                // The reflective call still relies on the implicit public no-argument constructor
                // of this public static nested class.
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        /**
         * getKeyName(14) returns "maxHeight" and getKeyName(16) returns "Handle". A key such as 12
         * has no case here and is named by N4FlowBoxType.
         */
        @Override
        public String getKeyName(int key)
        {
            switch(key)
            {
                case KEY_minHeight:
                    return "minHeight";
                case KEY_maxHeight:
                    return "maxHeight";
                case KEY_Template:
                    return "Template";
                case KEY_Handle:
                    return "Handle";
                default:
                    return super.getKeyName(key);
            }
        }
        
        @Override
        public String getUIDLName()
        {
            return "BannerNotification";
        }
        

    }


    /**
     * Popover node built by the root factory for id 1371. It adds only the Template child at key
     * 18 and does not override createResourceObject, so every id it is asked to build goes to
     * N4PopoverType's factory.
     */
    public static final class N4PopoverNotificationConfig extends N4PopoverType
    {
        /**
         * The {@code N4PlatformTemplateBoxType} instance.
         */
        public static final int KEY_Template = 18;

        /**
         * Returns the {@code N4PlatformTemplateBoxType} instance.
         */
        public N4PlatformTemplateBoxType get_Template()
        {
            return (N4PlatformTemplateBoxType) getResourceObject(KEY_Template);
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
                default:
                    return super.getKeyName(key);
            }
        }
        
        @Override
        public String getUIDLName()
        {
            return "PopoverNotification";
        }
        

    }


    /**
     * Popup alert node built by the root factory for id 1367, with maxHeight and minHeight
     * attributes at keys 15 and 16 and two child slots at keys 17 and 18.
     */
    public static final class N4PopupAlertConfig extends N4PopupType
    {
        /**
         * The "maxHeight" attribute.
         */
        public static final int KEY_maxHeight = 15;
        /**
         * The "minHeight" attribute.
         */
        public static final int KEY_minHeight = 16;
        /**
         * The {@code N4ContentContainerConfig} instance.
         */
        public static final int KEY_ContentContainer = 17;
        /**
         * The {@code N4PopupActionContainerType} instance.
         */
        public static final int KEY_ActionContainer = 18;

        /**
         * Returns the "maxHeight" value.
         */
        public int get_maxHeight()
        {
            return getInt(KEY_maxHeight);
        }

        /**
         * Returns the "minHeight" value.
         */
        public int get_minHeight()
        {
            return getInt(KEY_minHeight);
        }

        /**
         * Returns the {@code N4ContentContainerConfig} instance.
         */
        public N4ContentContainerConfig get_ContentContainer()
        {
            return (N4ContentContainerConfig)getResourceObject(KEY_ContentContainer);
        }

        /**
         * Returns the {@code N4PopupActionContainerType} instance.
         */
        public N4PopupActionContainerType get_ActionContainer()
        {
            return (N4PopupActionContainerType)getResourceObject(KEY_ActionContainer);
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
                // getKeyName(17) returns "ContentContainer", while keys 13 and 14 are not cases in
                // this class and are named by N4PopupType.
                case KEY_maxHeight:
                    return "maxHeight";
                case KEY_minHeight:
                    return "minHeight";
                case KEY_ContentContainer:
                    return "ContentContainer";
                case KEY_ActionContainer:
                    return "ActionContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch(key)
            {
                // Id 1368 builds the nested content container. No case here builds
                // N4PopupActionContainerType, and all other ids go to N4PopupType's factory.
                case 1368:
                    return new N4ContentContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }
        
        @Override
        public String getUIDLName()
        {
            return "PopupAlert";
        }
        

        /**
         * Content area of the popup alert, with five child slots at keys 13 to 17. Its factory
         * builds only Title for id 1369 and Description for id 1370. The template, icon and image
         * slots have no case here, and any other id goes to N4FlowBoxType.
         */
        public static final class N4ContentContainerConfig extends N4FlowBoxType
        {
            /**
             * The {@code N4TitleConfig} instance.
             */
            public static final int KEY_Title = 13;
            /**
             * The {@code N4DescriptionConfig} instance.
             */
            public static final int KEY_Description = 14;
            /**
             * The {@code N4PlatformTemplateBoxType} instance.
             */
            public static final int KEY_Template = 15;
            /**
             * The {@code N4IconBoxType} instance.
             */
            public static final int KEY_Icon = 16;
            /**
             * The {@code N4ImageBoxType} instance.
             */
            public static final int KEY_Image = 17;

            /**
             * Returns the {@code N4TitleConfig} instance.
             */
            public N4TitleConfig get_Title()
            {
                return (N4TitleConfig)getResourceObject(KEY_Title);
            }

            /**
             * Returns the {@code N4DescriptionConfig} instance.
             */
            public N4DescriptionConfig get_Description()
            {
                return (N4DescriptionConfig)getResourceObject(KEY_Description);
            }

            /**
             * Returns the {@code N4PlatformTemplateBoxType} instance.
             */
            public N4PlatformTemplateBoxType get_Template()
            {
                return (N4PlatformTemplateBoxType)getResourceObject(KEY_Template);
            }

            /**
             * Returns the {@code N4IconBoxType} instance.
             */
            public N4IconBoxType get_Icon()
            {
                return (N4IconBoxType)getResourceObject(KEY_Icon);
            }

            /**
             * Returns the {@code N4ImageBoxType} instance.
             */
            public N4ImageBoxType get_Image()
            {
                return (N4ImageBoxType)getResourceObject(KEY_Image);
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
                    case KEY_Title:
                        return "Title";
                    case KEY_Description:
                        return "Description";
                    case KEY_Template:
                        return "Template";
                    case KEY_Icon:
                        return "Icon";
                    case KEY_Image:
                        return "Image";
                    default:
                        return super.getKeyName(key);
                }
            }

            @Override
            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch(key)
                {
                    case 1369:
                        return new N4TitleConfig();
                    case 1370:
                        return new N4DescriptionConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }
            
            @Override
            public String getUIDLName()
            {
                return "ContentContainer";
            }
            

            /**
             * Title text node, built by the content container's factory for id 1369. It is
             * identical to N4DescriptionConfig apart from getUIDLName: both extend N4TextBoxType,
             * use keys 14 and 15 for lineSpacing and maxLines, and satisfy N4MultilineTrait
             * through the two overridden int getters.
             */
            public static final class N4TitleConfig extends N4TextBoxType implements N4MultilineTrait
            {
                /**
                 * The "lineSpacing" attribute.
                 */
                public static final int KEY_lineSpacing = 14;
                /**
                 * The "maxLines" attribute.
                 */
                public static final int KEY_maxLines = 15;

                @Override
                public int get_lineSpacing()
                {
                    return getInt(KEY_lineSpacing);
                }

                @Override
                public int get_maxLines()
                {
                    return getInt(KEY_maxLines);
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
                        case KEY_lineSpacing:
                            return "lineSpacing";
                        case KEY_maxLines:
                            return "maxLines";
                        default:
                            return super.getKeyName(key);
                    }
                }
                
                @Override
                public String getUIDLName()
                {
                    return "Title";
                }
                

            }


            /**
             * Mirrors N4TitleConfig key for key and is built for id 1370; only its UIDL name
             * differs.
             */
            public static final class N4DescriptionConfig extends N4TextBoxType implements N4MultilineTrait
            {
                /**
                 * The "lineSpacing" attribute.
                 */
                public static final int KEY_lineSpacing = 14;
                /**
                 * The "maxLines" attribute.
                 */
                public static final int KEY_maxLines = 15;

                @Override
                public int get_lineSpacing()
                {
                    return getInt(KEY_lineSpacing);
                }

                @Override
                public int get_maxLines()
                {
                    return getInt(KEY_maxLines);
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
                        case KEY_lineSpacing:
                            return "lineSpacing";
                        case KEY_maxLines:
                            return "maxLines";
                        default:
                            return super.getKeyName(key);
                    }
                }
                
                @Override
                public String getUIDLName()
                {
                    return "Description";
                }
                

            }


        }


    }


}
