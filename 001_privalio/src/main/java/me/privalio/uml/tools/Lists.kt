/*
 * Small collection helpers that turn a null list into an empty one, make unchecked casts, and fold
 * a flat list into consecutive pairs or a map.
 */
package me.privalio.uml.tools

fun <T> List<T>?.sure() = this ?: ArrayList<T>()
fun <T> Any?.array() = this as Array<T>
fun <T> Any?.cast() = this as T

/**
 * Elements are taken two at a time, so an odd-sized list drops its last element; five items give
 * two pairs.
 */
fun <T> pairs(list: List<T>) = ArrayList<Pair<T, T>>().also {
    for (i in 0 until (list.size / 2))
        it += list[i * 2] to list[i * 2 + 1]
}

fun <T> List<T>.pairsMap() = HashMap<T, T>().also {
    for (i in 0 until (size / 2))
        it[this[i * 2]] = this[i * 2 + 1]
}

fun <K, V> map(list: List<Pair<K, V>>) = HashMap<K, V>().also {
    for ((key, value) in list) {
        it[key] = value
    }
}

fun <T> List<T>.removeLast() = toMutableList().also {
    it.removeAt(it.lastIndex)
}
