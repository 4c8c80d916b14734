/*
 * Groups voucher records of nine kinds: orders, journals, invoices, inventory, physical stock,
 * payroll, material, stock journals and transactions. Each kind is a map from a string key to its
 * record. None of the maps is initialised here, so any of them may be null.
 */
package in.elveza.pojo;

import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.Material;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.Payroll;
import in.elveza.pojo.realm.PhysicalStock;
import in.elveza.pojo.realm.StockJournal;
import in.elveza.pojo.realm.Transaction;

import java.util.Map;

public class Vouchers {

    public Map<String, Order> orders;

    public Map<String, Journal> journals;

    public Map<String, Invoice> invoices;

    public Map<String, InventoryVouchers> inventoryVouchers;

    public Map<String, PhysicalStock> physicalStockVouchers;

    public Map<String, Payroll> payroll;

    public Map<String, Material> material;

    public Map<String, StockJournal> stockJournals;

    public Map<String, Transaction> transactions;

}
