package db.sqlite;

import android.database.sqlite.SQLiteStatement;

import u1.e_2;

/**
 * Keeps a typed reference for the execute calls while the superclass handles binding.
 */
public final class SqliteStatement extends SqliteProgram implements e_2 {

    public final SQLiteStatement statement;

    public SqliteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final long A0() {
        // Returns the new row ID, or -1 if the insert failed.
        return this.statement.executeInsert();
    }

    @Override
    public final int w() {
        // Returns the number of rows changed.
        return this.statement.executeUpdateDelete();
    }
}
