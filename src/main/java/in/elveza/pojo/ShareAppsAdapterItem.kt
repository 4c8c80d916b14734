/*
 * Bundles a display name and icon with the ResolveInfo for a share target.
 */
package `in`.elveza.pojo

import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

data class ShareAppsAdapterItem(
    val name: String,
    val icon: Drawable,
    val resolveInfo: ResolveInfo
)
