/*
 * Base for a keyed value bag, and EmptyExtras answers null for every key.
 */
package app.extras

abstract class Extras {
	val map = mutableMapOf<Key, Any?>()

	abstract operator fun get(key: Key): Any?

	object EmptyExtras : Extras() {
		override fun get(key: Key): Any? = null
	}

	interface Key
}
