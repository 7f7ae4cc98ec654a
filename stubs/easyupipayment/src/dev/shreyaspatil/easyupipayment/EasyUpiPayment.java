/*
 * Stand-in for the EasyUpiPayment library (dev.shreyaspatil.easyupipayment), which no registry
 * serves. It stands for a UPI payment service that can't be had here, so it always answers unpaid:
 * the listener hears a failed transaction. Only the members the app calls are here.
 */
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

public class EasyUpiPayment {
    private PaymentStatusListener listener;

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    /** No payment app can be reached, so the transaction fails. */
    public void startPayment() {
        listener.onTransactionCompleted(new TransactionDetails(TransactionStatus.FAILURE));
    }

    /** Takes the payment's details; nothing is paid, so none is kept. */
    public static class Builder {

        public Builder(Activity activity) {
        }

        public Builder with(PaymentApp app) {
            return this;
        }

        public Builder setPayeeVpa_2(String vpa) {
            return this;
        }

        public Builder setPayeeName_2(String name) {
            return this;
        }

        public Builder setPayeeMerchantCode_2(String code) {
            return this;
        }

        public Builder setTransactionId_2(String id) {
            return this;
        }

        public Builder setTransactionRefId_2(String id) {
            return this;
        }

        public Builder setDescription_2(String description) {
            return this;
        }

        public Builder setAmount_2(String amount) {
            return this;
        }

        public EasyUpiPayment build() {
            return new EasyUpiPayment();
        }
    }
}
