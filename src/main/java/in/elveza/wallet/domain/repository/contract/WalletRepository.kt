/*
 * Declares the wallet data operations for coin balance, wallet history and purchase history, each
 * a suspend call returning a Flow of Resource-wrapped results that callers collect.
 */
package `in`.elveza.wallet.domain.repository.contract

import `in`.elveza.pojo.Resource
import `in`.elveza.wallet.data.WalletCoin
import `in`.elveza.wallet.data.WalletHistory
import `in`.elveza.wallet.data.WalletPurchaseHistoryResponse
import `in`.elveza.wallet.domain.WalletHistoryRequest
import `in`.elveza.wallet.domain.WalletPurchaseHistoryRequest
import kotlinx.coroutines.flow.Flow

interface WalletRepository {

    /**
     * The two flags only reach the implementation, which decides how refreshing and loader display
     * affect the emitted values.
     */
    suspend fun getCoins(isRefresh: Boolean,
                         showLoader: Boolean): Flow<Resource<WalletCoin>>

    suspend fun getWalletHistory(request: WalletHistoryRequest) : Flow<Resource<WalletHistory>>

    suspend fun getWalletPurchaseHistory(request: WalletPurchaseHistoryRequest): Flow<Resource<WalletPurchaseHistoryResponse>>

}
