package unnamed

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** A query for a set of work ids: the first column of sql's rows, with args bound. */
class WorkQuery(@JvmField val db: SQLiteDatabase, @JvmField val sql: String, @JvmField val args: Array<String>) {
    companion object {
        /** Runs query on the IO dispatcher and gives back its distinct ids in order. */
        @JvmStatic
        fun fetch(query: WorkQuery, completion: Continuation<*>): Any? = runSuspending(completion) {
            withContext(Dispatchers.IO) {
                query.db.rawQuery(query.sql, query.args).use { cursor ->
                    LinkedHashSet<String>().apply { while (cursor.moveToNext()) add(cursor.getString(0)) }
                }
            }
        }
    }
}
