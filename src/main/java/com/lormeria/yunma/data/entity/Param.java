/*
 * Holds nineteen String values, each behind a plain getter and setter, and toString prints them
 * all in declaration order. Because every field is a String, any value is held as text whatever
 * its name suggests, and a caller must parse it and handle null when it was never set. No setter
 * checks or trims its input. SysSetting holds one instance in its params field and embeds this
 * toString output in its own.
 */
package com.lormeria.yunma.data.entity;

public class Param {

    /**
     * Every field starts as null, since the class relies on the implicit no-argument constructor,
     * and stays null until its setter runs.
     */
    private String coupon_amount;
    private String phone_match;
    private String ck_tx_day;
    private String coupon_count;
    private String end_time;
    private String advance_pay_timeout;
    private String privacy_prolicy_version;
    private String privacy_prolicy_b_version;
    private String start_time;
    private String bill_send_url;
    private String elock_geteway_price;
    private String limit_amount;
    private String account_amount;
    private String identity;
    private String ck_tx_min_amount;
    private String combo_discount;
    private String ccb_pay_limit_amount;
    private String coupon_type;
    private String query_send_url;


    @Override
    public String toString() {
        // Each value is wrapped in single quotes by plain concatenation, so an unset field prints
        // as coupon_amount='null', which looks the same as a field holding the four-character text
        // null; an empty string prints as coupon_amount=''.
        return "Param{" +
                "coupon_amount='" + coupon_amount + '\'' +
                ", phone_match='" + phone_match + '\'' +
                ", ck_tx_day='" + ck_tx_day + '\'' +
                ", coupon_count='" + coupon_count + '\'' +
                ", end_time='" + end_time + '\'' +
                ", advance_pay_timeout='" + advance_pay_timeout + '\'' +
                ", privacy_prolicy_version='" + privacy_prolicy_version + '\'' +
                ", privacy_prolicy_b_version='" + privacy_prolicy_b_version + '\'' +
                ", start_time='" + start_time + '\'' +
                ", bill_send_url='" + bill_send_url + '\'' +
                ", elock_geteway_price='" + elock_geteway_price + '\'' +
                ", limit_amount='" + limit_amount + '\'' +
                ", account_amount='" + account_amount + '\'' +
                ", identity='" + identity + '\'' +
                ", ck_tx_min_amount='" + ck_tx_min_amount + '\'' +
                ", combo_discount='" + combo_discount + '\'' +
                ", ccb_pay_limit_amount='" + ccb_pay_limit_amount + '\'' +
                ", coupon_type='" + coupon_type + '\'' +
                ", query_send_url='" + query_send_url + '\'' +
                '}';
    }

    /**
     * Getters return the stored reference directly; since String is immutable the caller cannot
     * change the field through it, and null comes back as null.
     */
    public String getPrivacy_prolicy_b_version() {
        return privacy_prolicy_b_version;
    }

    /**
     * This field and privacy_prolicy_version are stored independently, so setting one leaves the
     * other as it was.
     */
    public void setPrivacy_prolicy_b_version(String privacy_prolicy_b_version) {
        this.privacy_prolicy_b_version = privacy_prolicy_b_version;
    }

    /**
     * Accessor names keep the underscored field names, so bean-style tools that derive property
     * names from getters see names like coupon_amount; renaming a field or its accessor changes
     * that name.
     */
    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getPhone_match() {
        return phone_match;
    }

    public void setPhone_match(String phone_match) {
        this.phone_match = phone_match;
    }

    public String getCk_tx_day() {
        return ck_tx_day;
    }

    public void setCk_tx_day(String ck_tx_day) {
        this.ck_tx_day = ck_tx_day;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAdvance_pay_timeout() {
        return advance_pay_timeout;
    }

    public void setAdvance_pay_timeout(String advance_pay_timeout) {
        this.advance_pay_timeout = advance_pay_timeout;
    }

    public String getPrivacy_prolicy_version() {
        return privacy_prolicy_version;
    }

    public void setPrivacy_prolicy_version(String privacy_prolicy_version) {
        this.privacy_prolicy_version = privacy_prolicy_version;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getBill_send_url() {
        return bill_send_url;
    }

    /**
     * The value is kept verbatim with no format check, so a malformed address is only noticed by
     * whatever later uses it.
     */
    public void setBill_send_url(String bill_send_url) {
        this.bill_send_url = bill_send_url;
    }

    public String getElock_geteway_price() {
        return elock_geteway_price;
    }

    public void setElock_geteway_price(String elock_geteway_price) {
        this.elock_geteway_price = elock_geteway_price;
    }

    public String getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    public String getAccount_amount() {
        return account_amount;
    }

    public void setAccount_amount(String account_amount) {
        this.account_amount = account_amount;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCk_tx_min_amount() {
        return ck_tx_min_amount;
    }

    public void setCk_tx_min_amount(String ck_tx_min_amount) {
        this.ck_tx_min_amount = ck_tx_min_amount;
    }

    public String getCombo_discount() {
        return combo_discount;
    }

    public void setCombo_discount(String combo_discount) {
        this.combo_discount = combo_discount;
    }

    public String getCcb_pay_limit_amount() {
        return ccb_pay_limit_amount;
    }

    public void setCcb_pay_limit_amount(String ccb_pay_limit_amount) {
        this.ccb_pay_limit_amount = ccb_pay_limit_amount;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getQuery_send_url() {
        return query_send_url;
    }

    /**
     * As with every setter here, a later call overwrites the earlier value without comparison, and
     * passing null clears the field.
     */
    public void setQuery_send_url(String query_send_url) {
        this.query_send_url = query_send_url;
    }
}
