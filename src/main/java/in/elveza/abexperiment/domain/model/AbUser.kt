package `in`.elveza.abexperiment.domain.model

/**
 * Who the experiments are fetched for: the signed-in user's id, or an anonymous id before
 * sign-in.
 */
data class AbUser(
    val userId: String?,
    val anonymousId: String?
)
