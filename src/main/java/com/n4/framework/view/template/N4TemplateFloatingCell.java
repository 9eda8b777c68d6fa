/*
 * Empty marker interface that tags badge and ribbon cells as floating.
 */
package com.n4.framework.view.template;

public interface N4TemplateFloatingCell
{
}
