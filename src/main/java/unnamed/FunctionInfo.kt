/*
 * A sealed view of a function as both a KCallable and a ResultFunction, adding flags for whether
 * it is inline, external, operator or infix.
 */
package unnamed

import kotlin.reflect.KCallable

// Function attributes
public sealed interface FunctionInfo<out R> : KCallable<R>, ResultFunction<R> {
    override val isSuspend: Boolean
    public val isInline: Boolean
    public val isExternal: Boolean
    public val isOperator: Boolean
    public val isInfix: Boolean
}
