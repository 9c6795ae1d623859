/*
 * Returns a list's first element, or null when the list is empty.
 */
package unnamed

object ListUtils {
    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = if (list.isEmpty()) null else list[0]
}
