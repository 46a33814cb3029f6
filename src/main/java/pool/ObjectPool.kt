/*
 * A fixed-size LIFO pool: release pushes an instance unless full, acquire pops the last one
 * released, and an identity scan rejects double releases.
 */
package pool

import androidx.core.util.Pools.Pool

class ObjectPool<T : Any>(maxSize: Int) : Pool<T> {
    private val pool: Array<Any?>
    private var count: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            this.pool = arrayOfNulls(maxSize)
        }
    }

    /**
     * Identity comparison (===), scanning only the first count slots.
     */
    private operator fun contains(o: Any): Boolean {
        for (i in 0 until count) {
            if (pool[i] === o) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        } else {
            if (count < pool.size) {
                pool[count] = instance
                count++
                return true
            } else {
                // When full, the instance is not stored and false is returned.
                return false
            }
        }
    }

    override fun acquire(): T? {
        if (count > 0) {
            // With count 3 this returns pool[2], then clears that slot.
            val instance = pool[count-1] as T
            count--
            pool[count] = null
            return instance
        } else {
            return null
        }
    }
}
