package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReference

/**
 * 函数引用实现，提供三种构造方式；
 * 以声明容器构造时，容器为类则 flags 为 0，否则为 1。
 */
open class AdaptedFunctionReference : FunctionReference {
    /**
     * The owner must also be a ClassSupplier, or the cast throws ClassCastException. flags is 0
     * for a class reference (ClassRef) and 1 otherwise.
     */
    constructor(
        arity: Int,
        ownerClass: MarkerInterface,
        name: String,
        signature: String
    ) : super(
        arity,
        CallableReference.NO_RECEIVER,
        (ownerClass as ClassSupplier).ownerClass,
        name,
        signature,
        if (ownerClass is ClassRef) 0 else 1
    )

    /**
     * This reference is unbound, with NO_RECEIVER. The caller supplies flags directly.
     */
    constructor(
        arity: Int,
        ownerClass: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, CallableReference.NO_RECEIVER, ownerClass, name, signature, flags)

    constructor(
        arity: Int,
        receiver: Any?,
        ownerClass: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, ownerClass, name, signature, flags)
}
