/*
 * Pairs an English month name with its two-digit month number. getList returns the twelve pairs in
 * calendar order, from January "01" to December "12".
 */
package com.zenderio.restaurant.model;

import java.util.ArrayList;
import java.util.List;

public class MonthModel {
    String mMonthName;
    /**
     * Kept as a string so the leading zero survives, for example "03" for March; storing it as an
     * int would turn that into 3.
     */
    String mMonthNumber;

    public MonthModel(String mMonthName, String mMonthNumber) {
        this.mMonthName = mMonthName;
        this.mMonthNumber = mMonthNumber;
    }

    public String getmMonthName() {
        return mMonthName;
    }

    public void setmMonthName(String mMonthName) {
        this.mMonthName = mMonthName;
    }

    public String getmMonthNumber() {
        return mMonthNumber;
    }

    public void setmMonthNumber(String mMonthNumber) {
        this.mMonthNumber = mMonthNumber;
    }

    /**
     * Builds a new list on every call, so a caller may change its copy without affecting other
     * callers. Index i holds month i+1; for example, index 2 is March with "03".
     */
    public static List<MonthModel> getList(){
        List<MonthModel> monthModelList=new ArrayList<>();
        monthModelList.add(new MonthModel("January","01"));
        monthModelList.add(new MonthModel("February","02"));
        monthModelList.add(new MonthModel("March","03"));
        monthModelList.add(new MonthModel("April","04"));
        monthModelList.add(new MonthModel("May","05"));
        monthModelList.add(new MonthModel("June","06"));
        monthModelList.add(new MonthModel("July","07"));
        monthModelList.add(new MonthModel("August","08"));
        monthModelList.add(new MonthModel("September","09"));
        monthModelList.add(new MonthModel("October","10"));
        monthModelList.add(new MonthModel("November","11"));
        monthModelList.add(new MonthModel("December","12"));
        return monthModelList;
    }
}
