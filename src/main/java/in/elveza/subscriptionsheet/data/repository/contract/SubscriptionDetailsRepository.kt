/*
 * Declares the source of plan details for a subscription, delivered over time as a flow of
 * Resource values.
 */
package `in`.elveza.subscriptionsheet.data.repository.contract

import `in`.elveza.pojo.Resource
import `in`.elveza.subscriptionsheet.data.models.PlanDetail
import kotlinx.coroutines.flow.Flow

interface SubscriptionDetailsRepository {
    fun getPlanDetails(subscriptionId: String?): Flow<Resource<List<PlanDetail>>>
}
