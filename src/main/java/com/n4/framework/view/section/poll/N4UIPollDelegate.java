/*
 * Callbacks invoked around sending a vote from N4UIPoll.performVote.
 */
package com.n4.framework.view.section.poll;

public interface N4UIPollDelegate {

    void willPerformVote(N4UIPoll poll);
    void didPerformVote(N4UIPoll poll);
}
