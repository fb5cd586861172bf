/*
 * Min and max price strings, kept raw when stored and trimmed when read.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class PriceRange {
    private String minPrice;
    private String maxPrice;

    public PriceRange(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        // Example: "199.0" becomes "199", while "10.00" and "19.5" stay unchanged, because the
        // pattern matches only a final dot followed by one zero.
        return minPrice.replaceAll("\\.0$","");
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice.replaceAll("\\.0$","");
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
