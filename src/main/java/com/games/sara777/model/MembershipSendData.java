/*
 * Carries a withdrawal request's seven strings to the server. The constructor assigns its
 * arguments positionally, so callers must pass them in declared order. The object has no getters
 * and exists only to be serialized.
 */
package com.games.sara777.model;

/**
 * Request body for payment.php asking for a withdrawal (type "withdraw").
 */
public class MembershipSendData {
    private String token;
    private String mobile;
    private String amount;
    private String mode;
    private String remark;
    private String subdomain;
    private String type;

    public MembershipSendData(String token, String mobile, String amount, String mode, String remark, String subdomain, String type) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.mode = mode;
        this.remark = remark;
        this.subdomain = subdomain;
        this.type = type;
    }

}
