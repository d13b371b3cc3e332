package unnamed

/** A one-argument callback (Kotlin Function1), so it goes wherever a (P) -> R is expected. */
interface Callback<in P, out R> : (P) -> R
