package aws

/**
 * Module of the AWS and analytics bindings; it holds no state.
 */
class AppDispatchers
