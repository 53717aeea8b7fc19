// Stand-in for the Pendo SDK's condition evaluator.
package sdk.pendo.io.utilities;

import sdk.pendo.io.events.ConditionData;

public final class ConditionEvaluator {
    public static boolean hasCondition(ConditionData condition) {
        return condition != null && condition.getName() != null && !condition.getName().isEmpty();
    }
}
