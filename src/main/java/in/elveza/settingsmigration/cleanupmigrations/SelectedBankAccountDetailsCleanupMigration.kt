/*
 * Moves the legacy selected bank account into the SELECTED_BANK_DETAILS setting as clean-up
 * version 2. It needs a current company. The bank name comes from the stored selected details when
 * that name is non-empty, else from a company-prefixed legacy config key. That name is matched
 * against the _id of bank-group customers in the company's Realm. The matched customer's bank
 * fields and name form the BankAccountDetails, which is written locally and queued as a dirty
 * unsaved setting tagged SHARE.
 */
package `in`.elveza.settingsmigration.cleanupmigrations

import android.content.Context
import android.text.TextUtils
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.dao.CustomerDao
import `in`.elveza.pojo.BankAccountDetails
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.realm.Customer
import `in`.elveza.settingsmigration.data.SettingModel
import `in`.elveza.settingsmigration.data.SettingsLocalDataSource
import `in`.elveza.settingsmigration.data.UnsavedSettingsDataSource
import `in`.elveza.settingsmigration.values.SettingTag
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.Utils

class SelectedBankAccountDetailsCleanupMigration(
	private val context: Context,
	private val settingsLocalDataSource: SettingsLocalDataSource,
	private val unsavedSettingsDataSource: UnsavedSettingsDataSource
) : CleanupMigration {
	override fun getVersion(): Int {
		return 2
	}


	override suspend fun cleanUp() {
		val company = CompanyObject.getCurrCompany(context) ?: return
		val companyId = company.companyId
		// Extract bank accounts
		val realm = RealmUtils.getRealm(companyId)
		val bankGroupCustomers = CustomerDao.getByGroupList(realm, Customer.getBankGroups())
		val selectedBankAccountDetails = Utils.getSelectedBankAccountDetails(context, companyId)
		// A null or empty bankName in the selected details falls through to the legacy key; for a
		// company id of 7 that key is 7_bank_name.
		var bankName = if (!TextUtils.isEmpty(selectedBankAccountDetails?.bankName)) {
			selectedBankAccountDetails?.bankName
		} else {
			LocalConfig.getStringValue(context, "${companyId}_bank_name")
		}
		if (bankName == null) return
		// When no bank-group customer has that _id, the migration ends without writing anything.
		val headOfAccount = bankGroupCustomers.find { bankName == it._id } ?: return
		// The bank fields are null when the customer has no bank; the customer's name fills the
		// last argument.
		val boBankAccountDetails = BankAccountDetails(
			headOfAccount.bank?.bankName,
			headOfAccount.bank?.bankDetails,
			headOfAccount.bank?.ifsCode,
			headOfAccount.bank?.branchName,
			headOfAccount.name
		)
		settingsLocalDataSource.putValueForKey(
			SettingsMigrationProperty.SELECTED_BANK_DETAILS,
			boBankAccountDetails
		)
		unsavedSettingsDataSource.putSetting(
			SettingsMigrationProperty.SELECTED_BANK_DETAILS.entity,
			SettingModel(
				key = SettingsMigrationProperty.SELECTED_BANK_DETAILS.remoteKey,
				value = boBankAccountDetails,
				tags = listOf(SettingTag.SHARE.tagText),
				0L
			),
			markAsDirty = true
		)
	}
}
