/*
 * A mutable box holding one value of any type, initially null.
 */
package unnamed

class ObjectHolder {
    @JvmField
    var value: Any? = null
}
