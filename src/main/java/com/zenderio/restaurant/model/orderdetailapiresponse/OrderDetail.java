/*
 * Holds one item line of an order as Gson parses it: title, quantity, unit price, customer note,
 * line total and chosen options. All numbers are boxed, so a key missing from the JSON leaves null
 * rather than zero.
 */
package com.zenderio.restaurant.model.orderdetailapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One ordered item line: quantity, unit price, chosen options and the customer's note.
 */
public class OrderDetail {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("qty")
    @Expose
    private Integer qty;

    @SerializedName("item_price")
    @Expose
    private Double itemPrice;

    @SerializedName("item_instruction")
    @Expose
    private String item_instruction;

    /**
     * Has a setter but no getter in this class, so code here can assign the line total but not
     * read it back.
     */
    @SerializedName("total_price")
    @Expose
    private Double total_price;

    @SerializedName("item_options")
    @Expose
    private List<ItemOption> itemOptions;

    public String getTitle() {
        return title;
    }

    /**
     * Boxed: unboxing a null qty into an int throws NullPointerException.
     */
    public Integer getQty() {
        return qty;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public String getItem_instruction() {
        return item_instruction;
    }

    public void setTotal_price(Double total_price) {
        this.total_price = total_price;
    }

    public List<ItemOption> getItemOptions() {
        return itemOptions;
    }

}
