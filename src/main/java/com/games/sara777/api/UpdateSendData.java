/*
 * Request body for the profile update call (UPDATE on userProfile.php). It carries credentials,
 * payment handles, bank details, contact data and six extra result and extra strings. The
 * annotated fields map one-to-one to the listed JSON keys. The fields are set once in the
 * constructor and only read through getters.
 */
package com.games.sara777.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateSendData {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("subdomain")
    @Expose
    private String subdomain;
    @SerializedName("gpay")
    @Expose
    private String gpay;
    @SerializedName("phonepay")
    @Expose
    private String phonepay;
    @SerializedName("paytm")
    @Expose
    private String paytm;
    @SerializedName("bankname")
    @Expose
    private String bankname;
    @SerializedName("accountno")
    @Expose
    private String accountno;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("pass")
    @Expose
    private String pass;
    private String branch;
    private String result,result1;
    private String result2,result3,extra1,extra2;

    /**
     * Nineteen String parameters are assigned by position, so swapping two arguments compiles but
     * sends the values under the wrong keys.
     */
    public UpdateSendData(String mobile, String token, String subdomain, String gpay, String phonepay, String paytm, String bankname, String accountno, String ifsc, String name, String email, String pass, String branch, String result, String result1, String result2, String result3, String extra1, String extra2) {
        this.mobile = mobile;
        this.token = token;
        this.subdomain = subdomain;
        this.gpay = gpay;
        this.phonepay = phonepay;
        this.paytm = paytm;
        this.bankname = bankname;
        this.accountno = accountno;
        this.ifsc = ifsc;
        this.name = name;
        this.email = email;
        this.pass = pass;
        this.branch = branch;
        this.result = result;
        this.result1 = result1;
        this.result2 = result2;
        this.result3 = result3;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }


    public String getResult1() {
        return result1;
    }

    public String getResult2() {
        return result2;
    }

    public String getResult3() {
        return result3;
    }

    public String getResult() {
        return result;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getGpay() {
        return gpay;
    }

    public String getPhonepay() {
        return phonepay;
    }

    public String getPaytm() {
        return paytm;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountno() {
        return accountno;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPass() {
        return pass;
    }

    public String getBranch() {
        return branch;
    }
}
