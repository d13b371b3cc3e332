/*
 * Stateless function object that is true for every non-null element.
 */
package unnamed

/** Accepts every element but null (CollectionsUtilKt's mapNotNull). */
object NotNullPredicate : (Any?) -> Boolean {
    override fun invoke(element: Any?): Boolean = element != null
}
