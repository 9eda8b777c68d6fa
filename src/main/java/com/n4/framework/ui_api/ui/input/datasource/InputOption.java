/*
 * Mutable carrier for one selectable entry: a display label, the value it stands for, and optional
 * icon, header and extra-info strings. The two shorter constructors chain to the full one, leaving
 * every omitted string null.
 */
package com.n4.framework.ui_api.ui.input.datasource;

public class InputOption<T> {

    public String label;
    public T value;
    public String icon;
    public String header;
    public String additionalInfo;

    public InputOption(String label, T value, String icon, String header, String additionalInfo) {
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.header = header;
        this.additionalInfo = additionalInfo;
    }

    public InputOption(String label, T value) {
        this(label, value, null, null, null);
    }

    public InputOption(String label, T value, String icon) {
        this(label, value, icon, null, null);
    }

}
