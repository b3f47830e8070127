package app.review.args

// Constants
const val IS_FOR_REVIEWED = "IS_FOR_REVIEWED"
