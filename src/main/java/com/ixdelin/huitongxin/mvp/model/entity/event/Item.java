/*
 * Mutable holder of an item's id, name and code, all supplied by the constructor and each
 * replaceable by its setter.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

public class Item {
    /**
     * Boxed Long, so a null id can be stored.
     */
    private Long itemId;
    private String itemName;
    private String itemCode;

    /**
     * Assigns the arguments as given, without checks.
     */
    public Item(Long itemId, String itemName, String itemCode) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemCode = itemCode;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
