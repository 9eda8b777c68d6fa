/*
 * Describes the Root element, which has eleven child keys numbered 0 to 10, covering platform,
 * device, device context, content size, desktop, input methods, root views, overlays,
 * notifications and the input and output field components. Each get_ accessor fetches its child
 * through getResourceObject and casts it to the child's class. getKeyName maps the same keys back
 * to their UIDL names. Unlike the other elements here, it extends N4UIDLResourceElement directly
 * and overrides neither createResourceObject nor any state method.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4RootConfig extends N4UIDLResourceElement {
    /**
     * The keys run from 0 with no gaps. Adding a child needs a new constant, an accessor and a
     * case in getKeyName; without that case, its name falls through to the superclass.
     */
    public static final int KEY_Platform = 0;
    public static final int KEY_Device = 1;
    public static final int KEY_DeviceContext = 2;
    public static final int KEY_ContentSize = 3;
    public static final int KEY_Desktop = 4;
    public static final int KEY_InputMethods = 5;
    public static final int KEY_RootViews = 6;
    public static final int KEY_Overlays = 7;
    public static final int KEY_NotificationsAndAlerts = 8;
    public static final int KEY_InputFieldComponents = 9;
    public static final int KEY_OutputFieldComponents = 10;


    /**
     * The accessors differ only in key and cast type: Desktop and InputMethods are typed as the
     * shared N4DesktopType and N4InputMethodsType, the rest as their own config classes. A child
     * of another class under a key throws ClassCastException at the cast.
     */
    public N4PlatformConfig get_Platform() {
        return (N4PlatformConfig)this.getResourceObject(KEY_Platform);
    }

    public N4DeviceConfig get_Device() {
        return (N4DeviceConfig)this.getResourceObject(KEY_Device);
    }

    public N4DeviceContextConfig get_DeviceContext() {
        return (N4DeviceContextConfig)this.getResourceObject(KEY_DeviceContext);
    }

    public N4ContentSizeConfig get_ContentSize() {
        return (N4ContentSizeConfig)this.getResourceObject(KEY_ContentSize);
    }

    public N4DesktopType get_Desktop() {
        return (N4DesktopType)this.getResourceObject(KEY_Desktop);
    }

    public N4InputMethodsType get_InputMethods() {
        return (N4InputMethodsType)this.getResourceObject(KEY_InputMethods);
    }

    public N4RootViewsConfig get_RootViews() {
        return (N4RootViewsConfig)this.getResourceObject(KEY_RootViews);
    }

    public N4OverlaysConfig get_Overlays() {
        return (N4OverlaysConfig)this.getResourceObject(KEY_Overlays);
    }

    public N4NotificationsAndAlertsConfig get_NotificationsAndAlerts() {
        return (N4NotificationsAndAlertsConfig)this.getResourceObject(KEY_NotificationsAndAlerts);
    }

    public N4InputFieldComponentsConfig get_InputFieldComponents() {
        return (N4InputFieldComponentsConfig)this.getResourceObject(KEY_InputFieldComponents);
    }

    public N4OutputFieldComponentsConfig get_OutputFieldComponents() {
        return (N4OutputFieldComponentsConfig)this.getResourceObject(KEY_OutputFieldComponents);
    }

    //<editor-fold desc="generated code">
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Builds the runtime class reflectively and wraps any failure in N4ResourceException.
        try
        {
            return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        }
        catch(Exception e)
        {
            throw new N4ResourceException(e);
        }
    }


    @Override
    public String getKeyName(int key) {
        // Names every key from 0 to 10; only keys outside that range reach the superclass.
        switch(key) {
            case KEY_Platform:
                return "Platform";
            case KEY_Device:
                return "Device";
            case KEY_DeviceContext:
                return "DeviceContext";
            case KEY_ContentSize:
                return "ContentSize";
            case KEY_Desktop:
                return "Desktop";
            case KEY_InputMethods:
                return "InputMethods";
            case KEY_RootViews:
                return "RootViews";
            case KEY_Overlays:
                return "Overlays";
            case KEY_NotificationsAndAlerts:
                return "NotificationsAndAlerts";
            case KEY_InputFieldComponents:
                return "InputFieldComponents";
            case KEY_OutputFieldComponents:
                return "OutputFieldComponents";
            default:
                return super.getKeyName(key);
        }
    }
    //</editor-fold>
    //<editor-fold desc="generated code">
    @Override
    public String getUIDLName() {
        return "Root";
    }


    //</editor-fold>

}
