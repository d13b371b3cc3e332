/*
 * A linked-list head that doubles as an ActiveScope, always reports itself active and returns
 * itself as its scope.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListHead

class GlobalScopeMarker : LockFreeLinkedListHead(), ActiveScope  {
    override val isActive: Boolean get() = true

    override val scope: GlobalScopeMarker
        get() = this@GlobalScopeMarker

    override fun toString(): String = super.toString()
}
