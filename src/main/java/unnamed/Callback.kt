package unnamed

/** A one-argument callback, i.e. Kotlin's Function1 (Java callers see kotlin.jvm.functions.Function1). */
typealias Callback<P, R> = (P) -> R
