package db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import java.util.List;

import l1.n_2;

import u1.a_2;
import u1.d;
import u1.e_2;

/**
 * Adapter that forwards every call unchanged to the wrapped framework SQLiteDatabase.
 */
public final class FrameworkDatabase implements a_2 {

    /**
     * Shared empty array passed to the framework query because arguments are bound inside the
     * cursor factory instead.
     */
    public static final String[] EMPTY_BIND_ARGS = new String[0];

    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final void r(String sql) {
        this.database.execSQL(sql);
    }

    @Override
    public final e_2 x(String sql) {
        SQLiteStatement compileStatement = this.database.compileStatement(sql);
        return new SqliteStatement(compileStatement);
    }

    @Override
    public final void i0() {
        // Must be called before h() for the transaction to commit; ending without it rolls back.
        this.database.setTransactionSuccessful();
    }

    @Override
    public final void i() {
        this.database.beginTransaction();
    }

    @Override
    public final void n0() {
        // Starts an immediate-mode transaction, so other connections can still read while it is
        // open.
        this.database.beginTransactionNonExclusive();
    }

    @Override
    public final void h() {
        this.database.endTransaction();
    }

    @Override
    public final void k0(String sql, Object[] bindArgs) {
        this.database.execSQL(sql, bindArgs);
    }

    @Override
    public final Cursor b0(d supportQuery) {
        // The factory lets the query bind its arguments to the compiled program before the cursor is created.
        Cursor rawQueryWithFactory = this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                supportQuery.e(new SqliteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        }, supportQuery.c(), EMPTY_BIND_ARGS, null);
        return rawQueryWithFactory;
    }

    @Override
    public final Cursor B0(String sql) {
        // Raw SQL is wrapped with null arguments and goes through the same factory path as bound
        // queries.
        return b0(new n_2(sql, null));
    }

    @Override
    public final boolean P() {
        return this.database.inTransaction();
    }

    @Override
    public final boolean c0() {
        return this.database.isWriteAheadLoggingEnabled();
    }

    @Override
    public final List<Pair<String, String>> n() {
        return this.database.getAttachedDbs();
    }

    @Override
    public final String N() {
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
}
