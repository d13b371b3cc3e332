/*
 * NullPointerException subclass exposing its no-argument and message constructors unchanged.
 */
package unnamed

class NullCheckException:NullPointerException {

    constructor() : super()

    constructor(s: String) : super(s)
}
