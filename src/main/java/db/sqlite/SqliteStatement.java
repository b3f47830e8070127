/*
 * Wraps a framework SQLiteStatement so it can be used as a SupportSQLiteStatement. The superclass
 * keeps the same object for binding arguments, and this class uses it to run the statement, so
 * values bound through either view apply to the next execution.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteStatement extends SqliteProgram implements SupportSQLiteStatement {

    /**
     * The same object the superclass holds as its program, kept here with its statement type for
     * the execute methods.
     */
    public final SQLiteStatement statement;

    public SqliteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final void execute() {
        this.statement.execute();
    }

    @Override
    public final long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public final String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }

    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
