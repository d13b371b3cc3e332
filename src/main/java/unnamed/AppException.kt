/*
 * Unchecked exception that carries only a message.
 */
package unnamed

class AppException(message: String) : RuntimeException(message)
