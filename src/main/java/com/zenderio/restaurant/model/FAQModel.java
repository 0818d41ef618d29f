package com.zenderio.restaurant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A help topic title shown in the FAQ screens.
 */
public class FAQModel {
    String mTitle;

    public FAQModel(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmTitle() {
        return mTitle;
    }

    /**
     * Builds a new list of the fixed help topics on every call.
     */
    public static List<FAQModel> getList() {
        // The titles are fixed English text in display order. They are not taken from the language
        // strings.
        List<FAQModel> faqModelList = new ArrayList<>();
        faqModelList.add(new FAQModel("Orders"));
        faqModelList.add(new FAQModel("Menu and stock"));
        faqModelList.add(new FAQModel("Printers"));
        faqModelList.add(new FAQModel("Account and payments"));
        return faqModelList;
    }
}
