/*
 * Keeps the template list in memory only, so it starts empty and is lost with this instance.
 */
package `in`.elveza.fragment.templateselectionpage.data

class SMSTemplateLocalDataSourceImpl: SMSTemplateLocalDataSource {

    private var templateList: List<SMSTemplate> = emptyList()

    override suspend fun getAvailableSMSTemplates(): List<SMSTemplate> = templateList

    override fun saveSMSTemplates(templateList: List<SMSTemplate>) {
        this.templateList = templateList
    }
}
