/*
 * Wraps one text-color string. Both the constructor and setQuoteBgPath write their argument into
 * the single quoteTextColor field, which getQuoteTextColor returns.
 */
package com.obdafen.boighor.model.quote;

public class QuoteTextColor {
    String quoteTextColor;

    public QuoteTextColor(String quoteBgPath) {
        this.quoteTextColor = quoteBgPath;
    }

    public String getQuoteTextColor() {
        return quoteTextColor;
    }

    public void setQuoteBgPath(String quoteBgPath) {
        this.quoteTextColor = quoteBgPath;
    }
}
