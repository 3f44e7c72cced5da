/*
 * Exposes getters only, with no setters or constructor arguments, so its private fields can be set
 * only by reflection, as a JSON converter such as Gson does. A field missing from the input stays
 * null, and createTimeUtc is a boxed Long that may be null.
 */
package com.zennedor.foodworkshopkitchen.bean;

/**
 * 报损/报溢记录
 */
public class LossSpillBean {
    private String type;
    private String productType;
    private String totalPrice;
    private String remarks;
    private String operationUserName;
    private Long createTimeUtc;

    public String getType() {
        return type;
    }

    public String getProductType() {
        return productType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getOperationUserName() {
        return operationUserName;
    }

    public Long getCreateTimeUtc() {
        return createTimeUtc;
    }
}
