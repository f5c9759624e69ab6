/*
 * Subclasses fill the shared statement for one entity through bind. insert and insertAll acquire
 * that statement, bind and execute it for each entity, and release it in finally.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

abstract class InsertionAdapter<T : Any>(database: RoomDatabase) :
    SharedSQLiteStatement(database) {

    abstract fun bind(statement: SupportSQLiteStatement, entity: T)

    fun insert(entity: T) {
        val stmt = acquire()
        try {
            bind(stmt, entity)
            stmt.executeInsert()
        } finally {
            release(stmt)
        }
    }

    fun insertAll(entities: Array<out T>): Array<Long> {

        val stmt = acquire()
        try {
            // result[i] receives the row id that executeInsert returns for entities[i]. An empty
            // input yields an empty array.
            val result = Array(entities.size) { 0L }
            var i = 0
            for (entity in entities) {
                bind(stmt, entity)
                result[i++] = stmt.executeInsert()
            }
            return result
        } finally {
            release(stmt)
        }
    }

}
