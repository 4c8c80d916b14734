/*
 * Process-wide singleton that holds the payment state shared between screens: the current order
 * payment request and link, the latest payment settings, and a payment-success flag. Network
 * operations are thin pass-throughs to ElveZaServicev2, and their results come back only through
 * the caller's callback. getPaymentModeSettingsMap reads the settings to build its map.
 * getPermittedLedgerNames reads ledger data from Realm. All held state survives until clear()
 * resets it.
 */
package `in`.elveza.presenters

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import `in`.elveza.addbank.data.AddBankPaymentSettings
import `in`.elveza.addbank.data.PaymentSettingResponse
import `in`.elveza.analytics.Analytics
import `in`.elveza.dao.CustomerDao
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.payments.OrderPayment
import `in`.elveza.pojo.payments.OrderPaymentLink
import `in`.elveza.pojo.realm.Group
import `in`.elveza.request.PaymentCollectionRequest
import `in`.elveza.response.PaymentCollectionResponse
import `in`.elveza.response.PaymentDetailResponse
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.resourceFlow

object PaymentPresenter {

    /**
     * These are public, mutable fields on a singleton, so any caller can read or overwrite them,
     * and they persist until clear().
     */
    var orderPaymentRequest: OrderPayment? = null
    var orderPaymentLink: OrderPaymentLink? = null
    private val _paymentSettingResponse = MutableLiveData<PaymentSettingResponse>()
    val paymentSettingResponse: LiveData<PaymentSettingResponse> = _paymentSettingResponse
    /**
     * Starts false. setIsPaymentStatusSuccess can only set it to true, and only clear() sets it
     * back to false.
     */
    private val _isPaymentStatusSuccess = MutableLiveData<Boolean>(false)
    val isPaymentStatusSuccess: LiveData<Boolean> = _isPaymentStatusSuccess

    /**
     * postValue is safe to call from a background thread, but it delivers the value later on the
     * main thread. A read of paymentSettingResponse.value made right after this call may still
     * return the old response.
     */
    fun setPaymentSettingResponse(response: PaymentSettingResponse?){
        _paymentSettingResponse.postValue(response)
    }
    fun setIsPaymentStatusSuccess() {
        _isPaymentStatusSuccess.postValue(true)
    }

    /**
     * The map keeps insertion order. SharePaymentLink always comes first, followed by one entry
     * per payment option in list order. If no response is held, the map is just {SharePaymentLink:
     * "Disable"}.
     */
    fun getPaymentModeSettingsMap(): Map<String, String> {
        val paymentSetting: AddBankPaymentSettings? = this.paymentSettingResponse.value?.paymentSettings
        val isEnabledStringMap: MutableMap<String, String> = LinkedHashMap()
        if (paymentSetting?.sharePaymentLink == true) {
            isEnabledStringMap[Utils.convertIntoCamelCase("SharePaymentLink")] = "Enabled"
        } else {
            isEnabledStringMap[Utils.convertIntoCamelCase("SharePaymentLink")] = "Disable"
        }
        // If two display names give the same camel-case key, the later option overwrites the
        // value, but the key stays in its first position.
        paymentSettingResponse.value?.paymentSettings?.paymentOptions?.forEach {
            if (it.enabled) {
                isEnabledStringMap[Utils.convertIntoCamelCase(it.displayName)] =
                    "Enabled"
            } else {
                isEnabledStringMap[Utils.convertIntoCamelCase(it.displayName)] =
                    "Disable"
            }
        }
        return isEnabledStringMap
    }

    /**
     * This and the next four methods only forward to the service. They keep no state and do not
     * touch the fields above.
     */
    fun createOrder(
        orderPayment: OrderPayment,
        service: ElveZaServicev2,
        callback: ElveZaServicev2.GetPaymentLinkCallback,
    ) {
        service.createOrderPaymentLink(orderPayment, callback)
    }

    fun cancelOrder(
        payId: String,
        service: ElveZaServicev2,
        callback: ElveZaServicev2.CancelOrderCreatedCallBack,
    ) {
        service.cancelOrderPaymentLink(payId, callback)
    }

    fun getStatus(
        payId: String,
        service: ElveZaServicev2,
        callback: ElveZaServicev2.GetOrderCreatedStatusCallBack,
    ) {
        service.getPaymentLinkGeneratedStatus(payId, callback)
    }

    fun getPaymentDetails(
        service: ElveZaServicev2,
        company: CompanyObject,
        payId: String,
        callback: ElveZaServicev2.GenericResponseCallback<PaymentDetailResponse>,
    ) {
        service.getPaymentDetail(company, payId, callback)
    }

    fun getPaymentCollectionSetting(
        service: ElveZaServicev2,
        paymentRequest:PaymentCollectionRequest,
        callBack:ElveZaServicev2.GenericResponseCallback<PaymentCollectionResponse>
    ) {
        service.getPaymentCollections(paymentRequest,callBack)
    }

    /**
     * The names are read inside a flow and exposed as LiveData. An error is emitted only when no
     * Realm is available.
     */
    fun getPermittedLedgerNames(context: Context): LiveData<Resource<List<String>>> {
        return resourceFlow {
            val realm = RealmUtils.getCurrentRealm()
            val permittedLedgerNames = ArrayList<String>()
            if (realm == null) {
                emit(Resource.error("Realm not found"))
                return@resourceFlow
            }
            try {
                val permittedGroups = Group.getGroupListForFilter(context, realm, null, false, true)
                val permittedLedgers = CustomerDao.getByGroupList(realm, permittedGroups)
                permittedLedgers?.forEach { permittedLedgerNames.add(it.name) }
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logException(e)
            } finally {
                // The Realm is closed in finally, so it is released on both the success and the
                // failure path. The names are copied into plain Strings before the close.
                RealmUtils.close(realm)
            }
            emit(Resource.success(permittedLedgerNames))
        }.asLiveData()
    }
    fun clear(){
        orderPaymentLink = null
        orderPaymentRequest = null
        // Unlike the setters, these use setValue, so clear() must be called on the main thread.
        _paymentSettingResponse.value = null
        _isPaymentStatusSuccess.value = false
    }

}
