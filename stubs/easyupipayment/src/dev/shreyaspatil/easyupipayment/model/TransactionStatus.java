/* Stand-in for the EasyUpiPayment library's transaction states (see EasyUpiPayment.java). */
package dev.shreyaspatil.easyupipayment.model;

public enum TransactionStatus {
    SUCCESS, FAILURE, SUBMITTED
}
