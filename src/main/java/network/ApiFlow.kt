package network

/**
 * Marks a service method whose Flow or Observable return type ApiCallAdapter may claim.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiFlow
