/*
 * Evaluates a boolean expression given as a postfix list of Condition tokens with a stack.
 * Operands are pushed as they come, and each operator pops two operands, combines their string
 * values as booleans and pushes a synthetic Condition holding "true" or "false". Any malformed
 * input yields false rather than an exception.
 */
package so.plotline.insights.Helpers;

import java.util.List;
import java.util.Stack;

import so.plotline.insights.Models.Condition;

public class ExpressionEvaluator {
    public static boolean isOperatorToken(Condition token) {
        return token.type.equals("OPERATOR");
    }

    // Evaluates a postfix list of boolean operands and OR/AND operators
    public static boolean evaluateExpression(List<Condition> tokens) {
        Stack<Condition> stack = new Stack<>();
        // An empty token list evaluates to false.
        if (tokens.size() == 0) return false;
        for (Condition token : tokens) {
            if (isOperatorToken(token)) {
                // An operator needs two operands on the stack; a list such as [true, OR] is
                // malformed and returns false.
                if (stack.size() < 2) return false;
                Condition op2 = stack.pop();
                Condition op1 = stack.pop();

                // Operators are matched case-sensitively: only "OR" and "AND" are accepted
                switch (token.operator) {
                    case "OR":
                        // Boolean.parseBoolean reads anything other than a case-insensitive
                        // "true", null included, as false, so "yes" OR "TRUE" gives "true".
                        stack.push(new Condition("Evaluated", null, null, null, (Boolean.parseBoolean(op1.value) || Boolean.parseBoolean(op2.value)) ? "true" : "false", null));
                        break;
                    case "AND":
                        stack.push(new Condition("Evaluated", null, null, null, (Boolean.parseBoolean(op1.value) && Boolean.parseBoolean(op2.value)) ? "true" : "false", null));
                        break;
                    default:
                        return false;
                }
            } else {
                // Operands are pushed as they are
                stack.push(token);
            }
        }
        // Operands left over with no operator, as in [true, false], leave two entries and give
        // false.
        if (stack.size() != 1) return false;
        Condition finalResult = stack.pop();
        // Only an exact lowercase "true" or "false" counts here, so a lone operand "TRUE" returns
        // false even though parseBoolean would accept it.
        if (finalResult.value != null && (finalResult.value.equals("true") || finalResult.value.equals("false"))) {
            return Boolean.parseBoolean(finalResult.value);
        } else {
            return false;
        }
    }
}
