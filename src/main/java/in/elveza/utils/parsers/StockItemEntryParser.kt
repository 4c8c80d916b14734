package `in`.elveza.utils.parsers

import `in`.elveza.pojo.data_entry.StockItemEntry
import `in`.elveza.pojo.room.StockItemEntry as RoomStockItemEntry

/**
 * Extension  method for Server Model
 * to parse it to DB Model
 */
fun StockItemEntry.parse(): RoomStockItemEntry = RoomStockItemEntry().also {
    // Only the fields assigned below are carried over. Every other room field keeps its
    // constructor default.
    it._id = _id
    it.name = name
    it.parentGroup = parentGroup
    it.serverUpdatedAt = serverUpdatedAt
    it.tallyUpdatedAt = tallyUpdatedAt
    it.companyId = companyId
    it.userId = userId
    it.userName = userName
    it.userEmail = userEmail
    it.isDeleted = isDeleted
    it.updatedAt = updatedAt
    it.createdAt = createdAt
    it.unit = unit
    it.desc = desc
    it.gstApplicable = gstApplicable
    it.hsnCode = hsnCode
    // The igst, cgst, sgst and cess values are copied as given. None is derived from the others
    // here.
    it.igst = igst
    it.cgst = cgst
    it.sgst = sgst
    it.cess = cess
    it.cessOnRate = cessOnRate
    it.status = status
    it.tallyErrorMessage = tallyErrorMessage
    it.tallyMasterId = tallyMasterId
    it.mrpDetails = mrpDetails
    it.standardCostList = standardCostList
    it.standardPriceList = standardPriceList
}

/**
 * Extension  method for List of Server Model
 * to parse it to DB Model
 */
fun List<StockItemEntry?>.parse(): List<RoomStockItemEntry> =
        this.mapNotNull { it?.parse() }
