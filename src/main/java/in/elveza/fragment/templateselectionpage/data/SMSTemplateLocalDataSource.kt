/*
 * Declares reading the stored SMS template list and replacing it wholesale.
 */
package `in`.elveza.fragment.templateselectionpage.data

interface SMSTemplateLocalDataSource {
    suspend fun getAvailableSMSTemplates(): List<SMSTemplate>
    fun saveSMSTemplates(templateList: List<SMSTemplate>)
}
