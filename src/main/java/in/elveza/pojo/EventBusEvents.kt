/*
 * Nests a single stateless event object inside a sealed class.
 */
package `in`.elveza.pojo

sealed class EventBusEvents {
    object CurrentCompanyUpdatedEvent
}
