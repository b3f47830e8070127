package app.data.db

import app.session.Clearable

/**
 * Local data kept on the device; clearAsync wipes it.
 */
interface DbHelper : Clearable
