/*
 * Wraps one nullable Integer behind a getter and setter. The field is package-private, so code in
 * the same package can also reach it directly.
 */
package com.obdafen.boighor.model.quote;

public class QuoteBg {
    Integer quoteBgPath;

    public QuoteBg(Integer quoteBgPath) {
        this.quoteBgPath = quoteBgPath;
    }

    public Integer getQuoteBgPath() {
        return quoteBgPath;
    }

    public void setQuoteBgPath(Integer quoteBgPath) {
        this.quoteBgPath = quoteBgPath;
    }
}
