/*
 * A purchase to report: order, product, count, amount paid, currency, and whether it succeeded.
 */
package com.bralazo.common.funcInterface.gamereport;

public class GameReportPurchaseData {
    public String OrderId;
    public String productId;
    public String productName;
    public int productNum;
    public float payAmount;
    public String currency;
    public boolean success;
}
