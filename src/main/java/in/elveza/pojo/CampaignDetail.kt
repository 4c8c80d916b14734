/*
 * Holds a campaign's id, name, start time and end time; the two times default to 0, not null.
 */
package `in`.elveza.pojo

data class CampaignDetail(
    val campaignId: String? = null,
    val name: String? = null,
    val startTime: Long? = 0,
    val endTime: Long? = 0
)
