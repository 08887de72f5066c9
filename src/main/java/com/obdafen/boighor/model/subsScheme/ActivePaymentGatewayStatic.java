/*
 * Keeps the same three gateway strings as ActivePaymentGateway, but in static fields, so one value
 * per name is shared by every caller in the process. Nothing fills them automatically: each getter
 * returns null until its setter has run, and a later set overwrites the earlier value.
 */
package com.obdafen.boighor.model.subsScheme;

public class ActivePaymentGatewayStatic {

    public ActivePaymentGatewayStatic() {

    }

    private static String payGpaySub;

    public static String getPayGpaySub() {
        return payGpaySub;
    }


    public static void setPayGpdobSub(String payGpdobSub) {
        ActivePaymentGatewayStatic.payGpdobSub = payGpdobSub;
    }

    private static String payGpdobSub;


    public static String getPayBkashSub() {
        return payBkashSub;
    }

    public static void setPayBkashSub(String payBkashSub) {
        ActivePaymentGatewayStatic.payBkashSub = payBkashSub;
    }

    private static String payBkashSub;

    public static void setPayGpaySub(String payGpaySub) {
        ActivePaymentGatewayStatic.payGpaySub = payGpaySub;
    }

    public static String getPayGpdobSub() {
        return payGpdobSub;
    }
}
