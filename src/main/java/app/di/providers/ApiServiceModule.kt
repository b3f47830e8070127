package app.di.providers

/**
 * Module of the API service binding; it holds no state.
 */
class ApiServiceModule
