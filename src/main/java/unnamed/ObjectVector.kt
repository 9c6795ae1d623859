/*
 * A list that stores its elements in the array it is given, copying them into a larger array when
 * that one is full.
 */
package unnamed

/** A growable list over an array that it starts with. */
class ObjectVector<T>(private var content: Array<T?>) {
    var size = 0
        private set

    fun add(element: T) {
        if (size == content.size) {
            // The new array has at least 16 slots, so a full array of 4 grows to 16 and a full
            // array of 20 grows to 40.
            content = content.copyOf(maxOf(16, size * 2))
        }
        content[size++] = element
    }

    @Suppress("UNCHECKED_CAST")
    fun removeAt(index: Int): T {
        val element = content[index] as T
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return element
    }
}
