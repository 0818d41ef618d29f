package com.zenderio.restaurant.model.getlanguagelistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One app language, with a client-side selection flag for the language lists.
 */
public class PayloadGetLanguageListResponse {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Client-side state only; transient so Gson neither reads nor writes it.
     */
    private transient boolean selected;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this object. Parsing the list again resets every entry to false.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
