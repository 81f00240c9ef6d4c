/*
 * Declares the purchase-record operations: read every stored record, bulk insert, and delete all
 * records or those for one order id.
 */
package app.dao;

import com.obralix.vpn.data.models.BillingPurchaseDetails;

import java.util.List;

public interface BillingPurchaseDao {

    List<BillingPurchaseDetails> getAllPurchases();

    void deleteAllPurchases();

    void insertPurchases(List<BillingPurchaseDetails> purchaseDetails);

    void deletePurchaseByOrderId(String orderId);
}
