/*
 * Carries a sync detail, which may be null, and a flag for whether to show it forcefully.
 */
package `in`.elveza.fragment.datasync

import `in`.elveza.pojo.realm.SyncDetail

data class SyncDetailsViewData(
    val syncDetail: SyncDetail?,
    val showForcefully: Boolean
)
