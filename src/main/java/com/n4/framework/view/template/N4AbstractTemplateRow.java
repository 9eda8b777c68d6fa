/*
 * Abstract base type that declares no fields or methods.
 */
package com.n4.framework.view.template;

public abstract class N4AbstractTemplateRow
{
}
