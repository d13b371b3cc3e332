/*
 * A static helper that appends every element of one collection to a destination, which keeps its
 * own rules for duplicates.
 */
package unnamed

/**
 集合工具类。
 */
open class CollectionUtils : CollectionUtilsBase() {

    companion object {
        /**
         * 将指定集合中的所有元素添加到结果集合中。
         */
        @JvmStatic
        fun <T> addAll(elements: Collection<T>, destination: MutableCollection<in T>) {
            destination.addAll(elements)
        }
    }
}
