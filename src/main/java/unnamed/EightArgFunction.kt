/*
 * Typed eight-parameter form of ResultFunction, adding no members itself.
 */
package unnamed

interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> : ResultFunction<R>
