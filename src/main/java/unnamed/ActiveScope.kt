/*
 * Contract exposing whether something is active, plus its scope.
 */
package unnamed

interface ActiveScope {
    /**
     * 是否激活
     */
    val isActive: Boolean

    /**
     * 获取协程域
     */
    val scope: GlobalScopeMarker
}
