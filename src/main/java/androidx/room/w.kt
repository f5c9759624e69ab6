package androidx.room

import androidx.sqlite.db.r

abstract class w<T : Any>(database: p2) :
    d3(database) {

    abstract fun d(statement: r, entity: T)

    fun e(entity: T) {
        val stmt = a()
        try {
            d(stmt, entity)
            // The statement is released even when binding or execution throws.
            stmt.b0()
        } finally {
            c(stmt)
        }
    }

    /**
     * Returns the value of each execution in input order; an empty array gives an empty result
     * without executing.
     */
    fun f(entities: Array<out T>): Array<Long> {

        val stmt = a()
        try {
            val result = Array(entities.size) { 0L }
            var i = 0
            for (entity in entities) {
                d(stmt, entity)
                result[i++] = stmt.b0()
            }
            return result
        } finally {
            c(stmt)
        }
    }

}
