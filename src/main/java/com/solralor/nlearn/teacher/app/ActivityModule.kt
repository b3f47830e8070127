package com.solralor.nlearn.teacher.app

/**
 * The application-level module handed to the root graph; its bindings live in the providers that
 * take it.
 */
class ActivityModule
