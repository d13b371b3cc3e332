/*
 * Either a Success holding data or an Error holding ErrorInfo; since Error is a Resource<Nothing>,
 * it fits any Resource<T>.
 */
package unnamed

sealed interface Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>
    data class Error(val error: ErrorInfo) : Resource<Nothing>
}
