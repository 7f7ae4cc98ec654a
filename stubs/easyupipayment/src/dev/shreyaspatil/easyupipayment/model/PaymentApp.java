/* Stand-in for the EasyUpiPayment library's choice of payment app (see EasyUpiPayment.java). */
package dev.shreyaspatil.easyupipayment.model;

public enum PaymentApp {
    ALL
}
