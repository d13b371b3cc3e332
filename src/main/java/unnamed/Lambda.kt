package unnamed

/** The Kotlin lambda base class under the names the click handlers extend. */
typealias Lambda = kotlin.jvm.internal.Lambda<Any>

typealias LambdaBase<R> = kotlin.jvm.internal.Lambda<R>
