package n4.applications.shared.action;

import n4.applications.shared.app.N4Application;

/**
 * Instances of this class describe actions that
 * can be performed within an application.
 */
public class N4ActionDefinition {

    /**
     * Title of the action
     */
    public String title;
    
    /**
     * Description for the action
     */
    public String description;
    
    /**
     * The icon that should be used for the action
     */
    public String icon;
    
    /**
     * The identifier of the action.
     * 
     * @see {@link Action#getIdentifier()}
     */
    public String identifier;

    /**
     * <p>The entry point for the application.
     * This will be passed to set the entry point of the application
     * that contains the action.</p>
     * 
     * <p>If the action is an implementation of {@link Action},
     * this contains the class name of the action.</p>
     * 
     *  <p>If the action is any other kind of entry point,
     *  this contains whatever object is defined to be
     *  the entry point of the action</p>
     */
    public String entryPointIdentifier;
    
    /**
     * Convenience constructor for the definition of an action.
     * 
     * @param identifier the action's identifier
     * @param title the action's title
     * @param description some information about what this action does
     * @param icon an icon that can be used to identify this action
     * @param entryPointIdentifier the entry point of the application
     */
    public N4ActionDefinition(String identifier, String title, String description, String icon, String entryPointIdentifier) {
        // Values are stored as given, with no null checks.
        this.identifier = identifier;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.entryPointIdentifier = entryPointIdentifier;
    }

    /**
     * Convenience constructor for the definition of an action.
     * 
     * @param actionClass the action's class, whose name is used as identifier and entry point
     * @param messageResourceName the base name of the messages that should be used
     * @param icon an icon that can be used to identify this action
     */
    public N4ActionDefinition(Class<? extends N4Action> actionClass, String messageResourceName, String icon) {
        // Same value N4Action uses as its identifier, so the definition and the created action
        // match.
        String identifier = actionClass.getName();
        // translate joins base and key with no separator, so the simple-name fallback "FooAction"
        // looks up "FooActiontitle"; pass a base ending in "." for dotted keys.
        if (messageResourceName == null)
            messageResourceName = actionClass.getSimpleName();
        
        this.identifier = identifier;
        // With no translation the title is the literal key "title", and the description is
        // "description".
        this.title = N4Application.translate(messageResourceName, "title");
        this.description = N4Application.translate(messageResourceName, "description");
        this.icon = icon;
        this.entryPointIdentifier = identifier;
    }
}
