package core

/**
 * Marks an application that its dependency graph injects.
 */
interface InjectableApp
