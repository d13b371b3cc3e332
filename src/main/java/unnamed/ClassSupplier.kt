package unnamed

/**
 * 提供声明所属的 Java 类。
 */
interface ClassSupplier : MarkerInterface {
    /**
     * AdaptedFunctionReference casts its MarkerInterface owner to this type to get the class.
     */
    val ownerClass: Class<*>
}
