package com.n4.framework.model.commands.mapping;

import java.util.function.Function;

/**
 * The condition of a MappingCommandDefinition: consume says whether the definition applies to the
 * target value. It is the checkCondition function of the definition, so apply calls consume.
 */
public interface MappingCommandConditionConsumer extends Function<Object, Boolean>
{
	Boolean consume(Object target);

	@Override
	default Boolean apply(Object target)
	{
		return consume(target);
	}
}
