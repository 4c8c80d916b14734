/*
 * Holds auto-share FAQs in memory only, and each save replaces the whole list.
 */
package `in`.elveza.fragment.autoshare.data

class FaqLocalDataSourceImpl : FaqLocalDataSource {

  private val autoShareFaqList: MutableList<FaqData> = ArrayList()

  override fun getAutoShareFaqs(): List<FaqData> {
    // Returns the backing list itself rather than a copy.
    return autoShareFaqList
  }

  override fun saveAutoShareFaqs(faqList: List<FaqData>) {
    autoShareFaqList.clear()
    autoShareFaqList.addAll(faqList)
  }


}
