/*
 * Thin use case that passes its two flags unchanged to WalletRepository.getCoins and returns the
 * resulting Flow of Resource states.
 */
package `in`.elveza.wallet.data.use_case

import `in`.elveza.pojo.Resource
import `in`.elveza.wallet.data.WalletCoin
import `in`.elveza.wallet.domain.repository.contract.WalletRepository
import kotlinx.coroutines.flow.Flow

class GetCoinsUseCase(private val repository: WalletRepository) {

    suspend operator fun invoke(forceRefresh: Boolean, useCache: Boolean): Flow<Resource<WalletCoin>> {
        return repository.getCoins(forceRefresh, useCache)
    }

}
