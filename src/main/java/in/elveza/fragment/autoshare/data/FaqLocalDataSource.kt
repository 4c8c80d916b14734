/*
 * Contract for reading and replacing the locally held list of auto-share FAQ entries.
 */
package `in`.elveza.fragment.autoshare.data

interface FaqLocalDataSource {

  fun getAutoShareFaqs(): List<FaqData>
  fun saveAutoShareFaqs(faqList: List<FaqData>)
}
