/*
 * Describes a box that shows a prompt when its content is empty. The only added child is Prompt, a
 * multiline structured text box with line spacing and a maximum line count. getResourceObject
 * fetches that child under KEY_Prompt. createResourceObject builds the nested N4PromptConfig when
 * asked for its creation id and leaves every other id to N4BoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4EmptyContentWithPromptType extends N4BoxType {

    public static final int KEY_Prompt = 8;

    public N4EmptyContentWithPromptType.N4PromptConfig get_Prompt() {
        // The cast requires the object stored under key 8 to be an N4PromptConfig; anything else
        // throws ClassCastException. A null result passes through the cast as null.
        return (N4EmptyContentWithPromptType.N4PromptConfig)this.getResourceObject(KEY_Prompt);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_Prompt:
                return "Prompt";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        switch (key) {
            // This id space differs from the KEY_ constants: the prompt config is built for 1219,
            // not for KEY_Prompt (8).
            case 1219:
                return new N4EmptyContentWithPromptType.N4PromptConfig();
            default:
                return super.createResourceObject(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "EmptyContentWithPrompt";
    }

    /**
     * Implements N4MultilineTrait by reading both values as ints from its own keys. The
     * FieldContextElement text config uses the same pair with the same numbers.
     */
    public static final class N4PromptConfig extends N4StructuredTextBoxType implements N4MultilineTrait {

        public static final int KEY_lineSpacing = 12;
        public static final int KEY_maxLines = 13;

        @Override
        public int get_lineSpacing() {
            return getInt(KEY_lineSpacing);
        }

        @Override
        public int get_maxLines() {
            return getInt(KEY_maxLines);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getKeyName(int key) {
            switch (key) {
                case KEY_lineSpacing:
                    return "lineSpacing";
                case KEY_maxLines:
                    return "maxLines";
                default:
                    return super.getKeyName(key);
            }
        }

        /**
         * createNewInstance needs this public no-arg constructor, because it instantiates through
         * getConstructor().
         */
        public N4PromptConfig() {
        }

        @Override
        public String getUIDLName() {
            return "Prompt";
        }
    }
}
