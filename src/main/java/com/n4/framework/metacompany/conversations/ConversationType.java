/*
 * Names sixteen kinds of conversation item, from messages and chats to polls, questions, reviews
 * and posts.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.lang.N4EnumObject;

public enum ConversationType implements N4EnumObject
{
	MESSAGE,
	COMMENT,
	DISCUSSION,
	CHAT,
	GROUP_CHAT,
	TOPIC_CHAT,
	CHAT_OF_GROUP,
	TOPIC_CHAT_OF_GROUP,
	COMMENT_CHAT,
	POLL,
	QUESTION,
	QUESTION_ANSWER,
	QUESTION_ANSWER_SUGGESTION,
	REVIEW,
	FOLLOW,
	POST;
}
