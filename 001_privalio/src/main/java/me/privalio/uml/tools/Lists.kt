package me.privalio.uml.tools

fun <T> sure(list: List<*>?) = (list ?: ArrayList<T>()) as List<T>
fun <T> array(any: Any?) = any as Array<T>
fun <T> cast(any: Any?) = any as T

/**
 * An odd trailing element is dropped, so [a, b, c] yields [(a, b)].
 */
fun <T> pairs(list: List<T>) = ArrayList<Pair<T, T>>().also {
    for (i in 0 until (list.size / 2))
        it += list[i * 2] to list[i * 2 + 1]
}

/**
 * A repeated key keeps the value from its later pair.
 */
fun <T> pairsMap(list: List<T>) = HashMap<T, T>().also {
    for (i in 0 until (list.size / 2))
        it[list[i * 2]] = list[i * 2 + 1]
}

fun <K, V> map(list: List<Pair<K, V>>) = HashMap<K, V>().also {
    for ((key, value) in list) {
        it[key] = value
    }
}

/**
 * Returns a shortened copy and leaves the receiver unchanged. An empty list throws.
 */
fun <T> List<T>.removeLast() = toMutableList().also {
    it.removeAt(it.lastIndex)
}!!
