package lanritec.dependencyinjection.appservices

/**
 * Thrown when an operation is attempted on the main thread.
 */
class UIThreadException : Exception("Operatoin cannot be executed on main thread")
