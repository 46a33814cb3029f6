package app.util

// Creates an array of the given size whose component type matches that of reference.
fun <T> arrayOfNulls(reference: Array<T>, size: Int) : Array<T?> {
    // Element type comes from reference's runtime class; every slot starts as null.
    val arr = java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size)
    return arr as Array<T?>
}

fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex equal to size is accepted, as an exclusive end.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
