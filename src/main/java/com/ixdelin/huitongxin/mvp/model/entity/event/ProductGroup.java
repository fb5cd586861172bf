/*
 * Groups a list of ProductResponse items under an id and an optional title, each settable after
 * construction.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

import android.support.annotation.Nullable;

import com.ixdelin.huitongxin.mvp.model.entity.response.ProductResponse;

import java.util.List;

public class ProductGroup {
    private String title;
    private Long id;
    private List<ProductResponse> products;

    public ProductGroup(@Nullable String title, Long id, List<ProductResponse> products) {
        this.title = title;
        this.id = id;
        this.products = products;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<ProductResponse> getProducts() {
        return products;
    }

    public void setProducts(List<ProductResponse> products) {
        this.products = products;
    }
}
