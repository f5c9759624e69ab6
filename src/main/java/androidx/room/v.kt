package androidx.room

import androidx.sqlite.db.r

abstract class v<T : Any>(database: p2) :
    d3(database) {

    abstract fun d(statement: r, entity: T)

    /**
     * One prepared statement is bound and executed once per element, then released even if a bind
     * or execute throws.
     */
    fun e(entityArray: Array<out T>) {
        val stmt = a()
        try {
            for (entity in entityArray) {
                d(stmt, entity)
                stmt.l()
            }
        } finally {
            c(stmt)
        }
    }
}
