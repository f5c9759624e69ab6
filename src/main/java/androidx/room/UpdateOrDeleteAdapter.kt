/*
 * handleAll rebinds one shared statement for each entity in order and releases it in finally. The
 * per-row counts from executeUpdateDelete are discarded.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

abstract class UpdateOrDeleteAdapter<T : Any>(database: RoomDatabase) :
    SharedSQLiteStatement(database) {

    abstract fun bind(statement: SupportSQLiteStatement, entity: T)

    fun handleAll(entityArray: Array<out T>) {
        val stmt = acquire()
        try {
            for (entity in entityArray) {
                bind(stmt, entity)
                stmt.executeUpdateDelete()
            }
        } finally {
            release(stmt)
        }
    }
}
