package app.files.walk

/** Possible walking directions. */
public enum class WalkDirection {
    /** Depth first walk direction, directories are visited before their files. */
    TOP_DOWN,

    /** Depth first walk direction, directories are visited after their files. */
    BOTTOM_UP
}
