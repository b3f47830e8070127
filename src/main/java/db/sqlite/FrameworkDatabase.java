/*
 * Adapts an Android SQLiteDatabase to the androidx SupportSQLiteDatabase interface. Most methods
 * pass straight through to the wrapped database. Queries go through rawQueryWithFactory with a
 * cursor factory, where the SupportSQLiteQuery binds its arguments into a SqliteProgram wrapper
 * around the framework's compiled query. compileStatement wraps results in SqliteStatement, and
 * delete and update build their SQL text and bind arguments by position through such a statement.
 * Transactions keep the framework order: begin, then setTransactionSuccessful, then
 * endTransaction.
 */
package db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import java.util.List;
import java.util.Locale;

import androidx.sqlite.db.SimpleSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FrameworkDatabase implements SupportSQLiteDatabase {

    /**
     * Passed to rawQueryWithFactory so the framework binds nothing itself; the real arguments are
     * bound by the query inside the cursor factory.
     */
    public static final String[] EMPTY_BIND_ARGS = new String[0];

    /**
     * The wrapped connection that every call is forwarded to; this class never opens it, but
     * close() closes it for all holders of the same object.
     */
    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final void execSQL(String sql) {
        this.database.execSQL(sql);
    }

    @Override
    public final SupportSQLiteStatement compileStatement(String sql) {
        // Each call compiles a new framework statement; the returned wrapper owns it and its
        // bindings start empty.
        SQLiteStatement compileStatement = this.database.compileStatement(sql);
        return new SqliteStatement(compileStatement);
    }

    @Override
    public final void setTransactionSuccessful() {
        // Must be called before endTransaction() for the transaction to commit; ending without it rolls back.
        this.database.setTransactionSuccessful();
    }

    @Override
    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public final void beginTransactionNonExclusive() {
        this.database.beginTransactionNonExclusive();
    }

    @Override
    public final void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public final void execSQL(String sql, Object[] bindArgs) {
        this.database.execSQL(sql, bindArgs);
    }

    @Override
    public final Cursor query(SupportSQLiteQuery supportQuery) {
        // The factory lets the query bind its arguments to the compiled program before the cursor is created.
        Cursor rawQueryWithFactory = this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                // Binding happens here, after compilation and before the cursor exists, so that
                // placeholder values written by bindTo land on this query's program.
                supportQuery.bindTo(new SqliteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        }, supportQuery.getSql(), EMPTY_BIND_ARGS, null);
        return rawQueryWithFactory;
    }

    @Override
    public final Cursor query(String sql) {
        // Same path as the SupportSQLiteQuery overload, with a query that carries no arguments.
        return query(new SimpleSQLiteQuery(sql, null));
    }

    @Override
    public final boolean inTransaction() {
        return this.database.inTransaction();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return this.database.isWriteAheadLoggingEnabled();
    }

    @Override
    public final List<Pair<String, String>> getAttachedDbs() {
        return this.database.getAttachedDbs();
    }

    @Override
    public final String getPath() {
        return this.database.getPath();
    }

    @Override
    public final void close() {
        this.database.close();
    }

    @Override
    public final boolean isOpen() {
        return this.database.isOpen();
    }
    @Override
    public final void beginTransactionWithListener(SQLiteTransactionListener listener) {
        this.database.beginTransactionWithListener(listener);
    }

    @Override
    public final void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        this.database.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public final boolean isDbLockedByCurrentThread() {
        return this.database.isDbLockedByCurrentThread();
    }

    @Override
    public final boolean yieldIfContendedSafely() {
        return this.database.yieldIfContendedSafely();
    }

    @Override
    public final boolean yieldIfContendedSafely(long sleepAfterYieldDelayMillis) {
        return this.database.yieldIfContendedSafely(sleepAfterYieldDelayMillis);
    }

    @Override
    public final int getVersion() {
        return this.database.getVersion();
    }

    @Override
    public final void setVersion(int version) {
        this.database.setVersion(version);
    }

    @Override
    public final long getMaximumSize() {
        return this.database.getMaximumSize();
    }

    @Override
    public final long setMaximumSize(long numBytes) {
        return this.database.setMaximumSize(numBytes);
    }

    @Override
    public final long getPageSize() {
        return this.database.getPageSize();
    }

    @Override
    public final void setPageSize(long numBytes) {
        this.database.setPageSize(numBytes);
    }

    @Override
    public final Cursor query(String sql, Object[] bindArgs) {
        // bindArgs are bound in array order to the ? placeholders, through the same factory path
        // as the overload above.
        return query(new SimpleSQLiteQuery(sql, bindArgs));
    }

    @Override
    public final Cursor query(SupportSQLiteQuery supportQuery, CancellationSignal cancellationSignal) {
        // Same binding path as query(SupportSQLiteQuery), but the signal is passed on so the
        // framework can cancel the running query.
        return this.database.rawQueryWithFactory((db, driver, editTable, query) -> {
            supportQuery.bindTo(new SqliteProgram(query));
            return new SQLiteCursor(driver, editTable, query);
        }, supportQuery.getSql(), EMPTY_BIND_ARGS, null, cancellationSignal);
    }

    @Override
    public final long insert(String table, int conflictAlgorithm, ContentValues values) {
        // conflictAlgorithm is one of the SQLiteDatabase.CONFLICT_* values; the framework returns
        // the new row id, or -1 when the insert fails.
        return this.database.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    /** Deletes the rows matching whereClause, its ? placeholders bound to whereArgs. */
    @Override
    public final int delete(String table, String whereClause, Object[] whereArgs) {
        // For example table "t" and clause "id=?" give "DELETE FROM t WHERE id=?"; a null or empty
        // clause leaves no WHERE, so every row of the table is deleted.
        String sql = "DELETE FROM " + table
                + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause);
        SupportSQLiteStatement statement = compileStatement(sql);
        // whereArgs are bound in order to the clause's placeholders, so their count and order must
        // match the ? marks.
        SimpleSQLiteQuery.bind(statement, whereArgs);
        // Returns the number of rows the statement deleted.
        return statement.executeUpdateDelete();
    }

    /**
     * Sets the given columns on the rows matching whereClause; the values are bound first, then
     * whereArgs.
     */
    @Override
    public final int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        // The prefix comes from CONFLICT_VALUES by index, so a conflictAlgorithm outside 0 to 5
        // throws ArrayIndexOutOfBoundsException. With 4, values {name:"a", age:3}, clause "id=?"
        // and whereArgs [7], the text becomes "UPDATE  OR IGNORE t SET name=?,age=? WHERE id=?"
        // and the arguments ["a", 3, 7].
        StringBuilder sql = new StringBuilder("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm])
                .append(table).append(" SET ");
        int valuesCount = values.size();
        // One slot for each column value, then one for each where argument; a null whereArgs adds
        // none.
        int bindCount = whereArgs == null ? valuesCount : valuesCount + whereArgs.length;
        Object[] bindArgs = new Object[bindCount];
        int i = 0;
        // The same loop writes each placeholder and its argument, so they stay paired whatever
        // order keySet() iterates in.
        for (String column : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(column).append("=?");
            bindArgs[i++] = values.get(column);
        }
        if (whereArgs != null) {
            // Where arguments go after the column values, matching the WHERE placeholders that
            // follow the SET list in the text.
            for (i = valuesCount; i < bindCount; i++) {
                bindArgs[i] = whereArgs[i - valuesCount];
            }
        }
        // Without a clause, every row of the table is updated.
        if (whereClause != null && !whereClause.isEmpty()) {
            sql.append(" WHERE ").append(whereClause);
        }
        SupportSQLiteStatement statement = compileStatement(sql.toString());
        SimpleSQLiteQuery.bind(statement, bindArgs);
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

    /** The OR clause of each SQLiteDatabase.CONFLICT_* value, by that value. */
    private static final String[] CONFLICT_VALUES =
            {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    @Override
    public final boolean isReadOnly() {
        return this.database.isReadOnly();
    }

    @Override
    public final boolean needUpgrade(int newVersion) {
        return this.database.needUpgrade(newVersion);
    }

    @Override
    public final void setLocale(Locale locale) {
        this.database.setLocale(locale);
    }

    @Override
    public final void setMaxSqlCacheSize(int cacheSize) {
        this.database.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public final void setForeignKeyConstraintsEnabled(boolean enabled) {
        this.database.setForeignKeyConstraintsEnabled(enabled);
    }

    @Override
    public final boolean enableWriteAheadLogging() {
        return this.database.enableWriteAheadLogging();
    }

    @Override
    public final void disableWriteAheadLogging() {
        this.database.disableWriteAheadLogging();
    }

    @Override
    public final boolean isDatabaseIntegrityOk() {
        return this.database.isDatabaseIntegrityOk();
    }
}
