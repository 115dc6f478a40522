/*
 * Writable Extras that starts with the entries of another Extras and then stores new values by
 * key.
 */
package app.extras

class MutableExtras(initialExtras: Extras = Extras.EmptyExtras) : Extras() {
	init {
		map.putAll(initialExtras.map)
	}

	override fun get(key: Key): Any? = map[key]

	operator fun set(key: Key, value: Any?) = run { map[key] = value }
}
