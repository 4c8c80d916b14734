/*
 * Answers two permission questions for the signed-in user within the current company: whether they
 * hold the admin role, and whether they are the admin of the company's subscription. Both checks
 * read the current company first and return false when there is none.
 */
package `in`.elveza.common.repositories

import android.content.Context
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.Subscription
import `in`.elveza.pojo.User
import `in`.elveza.pojo.UserRole
import `in`.elveza.utils.Utils
import java.util.Objects

class UserRoleRepository(private val context: Context) {

    fun isAdminUser(): Boolean =
        CompanyObject.getCurrCompany(context)?.let { UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, it.companyId) }
            ?: false

    fun isCurrentUserSubscriptionAdmin(): Boolean {
        val currCompany: CompanyObject? = CompanyObject.getCurrCompany(context)
        return if (Objects.nonNull(currCompany)) {
            val currentUser = User.getCurrentUser(context)
            val subscription = Subscription.get(context, currCompany!!.subscriptionId)
            // The admin email starts as the company's userEmail and is replaced by the
            // subscription's adminUserEmail only when that subscription is found.
            var actualAdminEmail: String? = currCompany.userEmail
            if (Objects.nonNull(subscription)) {
                actualAdminEmail = subscription!!.adminUserEmail
            }
            // The result is true only when the current user has a non-empty email that equals the
            // admin email, ignoring case, and the subscription is not international.
            val isInternationalSubscription = Utils.isInternationalSubscription(context)
            //Only local users can be admin of a subscription.
            Objects.nonNull(currentUser)
                    && Utils.isNotEmpty(currentUser!!.email)
                    && currentUser.email.equals(actualAdminEmail, ignoreCase = true)
                    && !isInternationalSubscription
        } else {
            false
        }
    }
}
