package `in`.elveza.ledger_contacts.data.repository.impl

/**
 * A failure raised inside a repository flow, with a code telling why (1: no login token).
 */
class CustomException(message: String, val code: Int) : Exception(message)
