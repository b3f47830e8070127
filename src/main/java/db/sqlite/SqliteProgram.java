package db.sqlite;

import android.database.sqlite.SQLiteProgram;

import u1.c_2;

/**
 * Binding adapter over a framework program; SQLite parameter indices start at 1.
 */
public class SqliteProgram implements c_2 {

    public final SQLiteProgram program;

    public SqliteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void q0(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public final void H(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void g0(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void D(int index) {
        this.program.bindNull(index);
    }

    @Override
    public final void s(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public final void close() {
        // Releases the program.
        this.program.close();
    }
}
