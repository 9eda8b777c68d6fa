/*
 * Declares a content state field on bits 25 and 26: loading is 2^25 and error is 2^26.
 */
package com.n4.framework.uidl.generated;

public interface N4HasContentStateTrait
{
public static final long STATE_contentState_MASK = 100663296L;
public static final long STATE_contentState_contentStateError = 67108864L;
public static final long STATE_contentState_contentStateLoading = 33554432L;
}
