/*
 * Kinds of media an item or search can request.
 */
package com.n4.framework.ui.media;

public enum N4MediaType
{
  IMAGE,
  VIDEO,
  AUDIO,
}
