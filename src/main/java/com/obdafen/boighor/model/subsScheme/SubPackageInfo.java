/*
 * Describes one subscription package as Gson reads it from the "data" array of a Subscheme. It
 * holds an id, type and names, a quantity limit and validity, details text, state flags, a nested
 * ActivePaymentGateway, a next payment date and an activation message. Prices come in four
 * variants (plain, _bn, _en and _usd), each with a matching _disc field, all kept as separate
 * strings. Nothing is computed or cross-checked, and a missing key leaves its field null.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubPackageInfo {

    /**
     * sub_pack_id and sub_pack_type are strings, so numeric JSON values arrive as text; for
     * example, 3 is read as "3". Compare them as strings.
     */
    @SerializedName("sub_pack_id")
    @Expose
    private String subPackId;
    @SerializedName("sub_pack_type")
    @Expose
    private String subPackType;
    @SerializedName("sub_pack_name")
    @Expose
    private String subPackName;
    /**
     * pack_qty_limit and pack_validity are kept as text. Any arithmetic on them needs parsing by
     * the caller, which fails on non-numeric values.
     */
    @SerializedName("pack_qty_limit")
    @Expose
    private String packQtyLimit;
    @SerializedName("pack_validity")
    @Expose
    private String packValidity;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("details_bn")
    @Expose
    private String detailsBn;
    @SerializedName("pack_price")
    @Expose
    private String packPrice;
    @SerializedName("pack_price_bn")
    @Expose
    private String packPriceBn;
    /**
     * sub_disable_type is a separate string beside is_disabled; the class keeps both without
     * relating them.
     */
    @SerializedName("sub_disable_type")
    @Expose
    private String subDisableType;
    /**
     * isDisabled and isSubscribed are Integer flags. A missing key gives null, and unboxing that
     * null into an int throws NullPointerException.
     */
    @SerializedName("is_disabled")
    @Expose
    private Integer isDisabled;
    @SerializedName("is_subscribed")
    @Expose
    private Integer isSubscribed;
    /**
     * Nested object mapped through ActivePaymentGateway's own keys. It is null when
     * "active_paymentgateway" is absent, so callers must check it before reading its gateway
     * strings.
     */
    @SerializedName("active_paymentgateway")
    @Expose
    private ActivePaymentGateway activePaymentGateway;
    /**
     * Price fields are declared in scattered places between accessors. Gson binds each one by its
     * annotated key, so their order does not matter.
     */
    @SerializedName("pack_price_bn_disc")
    @Expose
    private String packPriceBnDisc;

    public String getPackPriceDisc() {
        return packPriceDisc;
    }

    public void setPackPriceDisc(String packPriceDisc) {
        this.packPriceDisc = packPriceDisc;
    }

    public String getPackPriceUsd() {
        return packPriceUsd;
    }

    public void setPackPriceUsd(String packPriceUsd) {
        this.packPriceUsd = packPriceUsd;
    }

    @SerializedName("pack_price_disc")
    @Expose
    private String packPriceDisc;
    @SerializedName("pack_price_usd")
    @Expose
    private String packPriceUsd;

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    /**
     * Kept as the raw string from the JSON. No date parsing happens here, so any format check
     * falls to the caller.
     */
    @SerializedName("next_payment_date")
    @Expose
    private String nextPaymentDate;

    public String getActivationMsg() {
        return activationMsg;
    }

    public void setActivationMsg(String activationMsg) {
        this.activationMsg = activationMsg;
    }

    @SerializedName("activation_msg")
    @Expose
    private String activationMsg;

    public String getPackPriceEn() {
        return packPriceEn;
    }

    public void setPackPriceEn(String packPriceEn) {
        this.packPriceEn = packPriceEn;
    }

    public String getPackPriceEnDisc() {
        return packPriceEnDisc;
    }

    public void setPackPriceEnDisc(String packPriceEnDisc) {
        this.packPriceEnDisc = packPriceEnDisc;
    }

    public String getSubPackNameBn() {
        return subPackNameBn;
    }

    public void setSubPackNameBn(String subPackNameBn) {
        this.subPackNameBn = subPackNameBn;
    }

    public String getPackPriceUsdDisc() {
        return packPriceUsdDisc;
    }

    public void setPackPriceUsdDisc(String packPriceUsdDisc) {
        this.packPriceUsdDisc = packPriceUsdDisc;
    }

    @SerializedName("pack_price_en")
    @Expose
    private String packPriceEn;
    @SerializedName("pack_price_en_disc")
    @Expose
    private String packPriceEnDisc;
    @SerializedName("sub_pack_name_bn")
    @Expose
    private String subPackNameBn;
    /**
     * Pairs with pack_price_usd. As with the other _disc fields, nothing here chooses between the
     * plain price and the discounted one.
     */
    @SerializedName("pack_price_usd_disc")
    @Expose
    private String packPriceUsdDisc;

    public String getIsdiscounted() {
        return isdiscounted;
    }

    public void setIsdiscounted(String isdiscounted) {
        this.isdiscounted = isdiscounted;
    }

    /**
     * A String here, whereas Content reads the same key into a Boolean. A JSON true arrives as
     * "true", so tests must compare text rather than treat the value as a flag.
     */
    @SerializedName("isdiscounted")
    @Expose
    private String isdiscounted;

    public String getPackPriceBnDisc() {
        return packPriceBnDisc;
    }

    public void setPackPriceBnDisc(String packPriceBnDisc) {
        this.packPriceBnDisc = packPriceBnDisc;
    }

    public String getSubPackId() {
        return subPackId;
    }

    public void setSubPackId(String subPackId) {
        this.subPackId = subPackId;
    }

    public String getSubPackType() {
        return subPackType;
    }

    public void setSubPackType(String subPackType) {
        this.subPackType = subPackType;
    }

    public String getSubPackName() {
        return subPackName;
    }

    public void setSubPackName(String subPackName) {
        this.subPackName = subPackName;
    }

    public String getPackQtyLimit() {
        return packQtyLimit;
    }

    public void setPackQtyLimit(String packQtyLimit) {
        this.packQtyLimit = packQtyLimit;
    }

    public String getPackValidity() {
        return packValidity;
    }

    public void setPackValidity(String packValidity) {
        this.packValidity = packValidity;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetailsBn() {
        return detailsBn;
    }

    public void setDetailsBn(String detailsBn) {
        this.detailsBn = detailsBn;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(String packPrice) {
        this.packPrice = packPrice;
    }

    public String getPackPriceBn() {
        return packPriceBn;
    }

    public void setPackPriceBn(String packPriceBn) {
        this.packPriceBn = packPriceBn;
    }

    public String getSubDisableType() {
        return subDisableType;
    }

    public void setSubDisableType(String subDisableType) {
        this.subDisableType = subDisableType;
    }

    public Integer getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(Integer isDisabled) {
        this.isDisabled = isDisabled;
    }

    public Integer getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(Integer isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public ActivePaymentGateway getActivePaymentGateway() {
        return activePaymentGateway;
    }

    public void setActivePaymentGateway(ActivePaymentGateway activePaymentGateway) {
        this.activePaymentGateway = activePaymentGateway;
    }
}
