package di.singleton

/**
 * The device contacts' source that the user repository is handed (DefaultInstanceFactory builds
 * it); the repository calls nothing on it yet.
 */
class ContactDataSource
