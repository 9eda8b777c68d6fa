package com.n4.framework.view.template.content;

/**
 * Is a custom string builder class.
 *
 */
public class N4TemplateStringBuilder extends N4TemplateBuilderBase
{
    /**
     * Constructs a string builder instance with the specified value.
     */
    public N4TemplateStringBuilder(final Object p_value)
    {
        super(p_value);
    }

    /**
     * Returns the buffered text and then calls reset, so the builder can be reused for the next
     * string.
     */
    public final String getString()
    {
        final String result = getBufferContent();
        reset();
        return result;
    }
}
