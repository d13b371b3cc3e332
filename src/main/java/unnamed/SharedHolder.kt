/*
 * Singleton with no members, built lazily and synchronized on first access.
 */
package unnamed

class SharedHolder {
    // 伴生对象
    companion object {
        // 延迟加载单例
        val instance by lazy { SharedHolder() }
    }
}
