/*
 * Stores scanned printers in one SQLite table, one row per printer keyed by an auto-incremented
 * id. insertPrinterData adds a row from a ScannedPrinterModel, and ifExistsPrinter checks for an
 * existing row with the same target string. getPrinterList reads rows back as models, optionally
 * only those flagged default; the name or default flag of one row is changed by id, and rows are
 * deleted singly or all together. Each method gets its own database handle from SQLiteOpenHelper,
 * which creates the table on first open and drops and recreates it, losing all rows, when the
 * version passed to the constructor rises.
 */
package com.zenderio.restaurant.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenderio.restaurant.model.ScannedPrinterModel;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Counts rows visited by getPrinterList and is never reset, so two reads of a three-row table
     * leave it at 6.
     */
    int CountPrinter=0;
    /**
     * Changing this name makes SQLiteOpenHelper open a different file, so printers saved under the
     * old name are no longer read.
     */
    public static final String DATABASE_NAME = "Loop Bussiness.db";
    /**
     * These constants are used both in the create statement and in every query, so changing a
     * value changes the schema; existing databases only pick that up through a version bump and
     * onUpgrade.
     */
    public static final String TABLE_NAME_MANAGE_PRINTER = "ManagePrinter";
    public static final String COLUMN_PRINTER_ID = "PrinterId";
    public static final String COLUMN_PRINTER_DEVICE_TYPE = "PrinterDeviceType";
    public static final String COLUMN_PRINTER_TARGET = "PrinterTarget";
    public static final String COLUMN_PRINTER_NAME = "PrinterName";
    public static final String COLUMN_PRINTER_IP_ADDRESS = "PrinterIPAddress";
    public static final String COLUMN_PRINTER_MAC_ADDRESS = "PrinterMACAddress";
    public static final String COLUMN_PRINTER_BD_ADDRESS = "PrinterBDAddress";
    /**
     * Both flag columns hold 1 for true and 0 for false, written by the insert and update methods
     * and read back with a ==1 test.
     */
    public static final String COLUMN_PRINTER_IS_BLUETOOTH = "PrinterISBLUETOOTH";
    public static final String COLUMN_PRINTER_IS_DEFAULT = "PrinterISDEFAULT";


    public DBHelper(Context context) {
        // Schema version 2. Raising it makes SQLiteOpenHelper call onUpgrade on devices with an
        // older file.
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file has no schema yet. With AUTOINCREMENT, SQLite does not reuse ids
        // of deleted rows, so an id held elsewhere never comes to name a different printer. The
        // flag columns default to 0 when an insert omits them.
        db.execSQL(
                "create table "+TABLE_NAME_MANAGE_PRINTER+
                        "("+COLUMN_PRINTER_ID+" integer PRIMARY KEY AUTOINCREMENT ," +
                        ""+COLUMN_PRINTER_NAME+"  text," +
                        ""+COLUMN_PRINTER_DEVICE_TYPE+" int," +
                        ""+COLUMN_PRINTER_TARGET+" text," +
                        ""+COLUMN_PRINTER_IP_ADDRESS+" text," +
                        ""+COLUMN_PRINTER_MAC_ADDRESS+" text," +
                        ""+COLUMN_PRINTER_BD_ADDRESS+" text," +
                        ""+COLUMN_PRINTER_IS_DEFAULT+" int DEFAULT 0," +
                        ""+COLUMN_PRINTER_IS_BLUETOOTH+" int DEFAULT 0)"
        );
    }
    /*
     *This function check current table exist or not, if exist it will drop this table
     * and again call create function
     * */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop must come first because create table fails if the table already exists.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_MANAGE_PRINTER);
        onCreate(db);
    }

    /**
     * Builds one new row from the model. The id column is left out so SQLite assigns it; the
     * model's own id is only logged. Booleans become 1 or 0 to match the ==1 test in
     * getPrinterList. Nothing here rejects a repeated target; ifExistsPrinter is the separate
     * check for that.
     */
    public boolean insertPrinterData (ScannedPrinterModel scannedPrinterModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_PRINTER_DEVICE_TYPE, scannedPrinterModel.getDeviceType());
        contentValues.put(COLUMN_PRINTER_TARGET, scannedPrinterModel.getTarget());
        contentValues.put(COLUMN_PRINTER_NAME, scannedPrinterModel.getDeviceName());
        contentValues.put(COLUMN_PRINTER_IP_ADDRESS, scannedPrinterModel.getIpAddress());
        contentValues.put(COLUMN_PRINTER_MAC_ADDRESS, scannedPrinterModel.getMacAddress());
        contentValues.put(COLUMN_PRINTER_BD_ADDRESS, scannedPrinterModel.getBdAddress());
        if (scannedPrinterModel.isIs_bluetooth()){
            contentValues.put(COLUMN_PRINTER_IS_BLUETOOTH,1);
        }else {
            contentValues.put(COLUMN_PRINTER_IS_BLUETOOTH,0);
        }
        if (scannedPrinterModel.isIs_selected()){
            contentValues.put(COLUMN_PRINTER_IS_DEFAULT,1);
        }else {
            contentValues.put(COLUMN_PRINTER_IS_DEFAULT,0);
        }

        db.insert(TABLE_NAME_MANAGE_PRINTER, null, contentValues);

        Log.e("DatabasePrinterName", "PrintergetmPrinterID==>" + scannedPrinterModel.getmPrinterID());
        Log.e("DatabasePrinterName", "PrintergetDeviceType==>" + scannedPrinterModel.getDeviceType());
        Log.e("DatabasePrinterName", "PrintergetTarget==>" + scannedPrinterModel.getTarget());
        Log.e("DatabasePrinterName", "PrintergetDeviceName==>" + scannedPrinterModel.getDeviceName());
        Log.e("DatabasePrinterName", "PrintergetIpAddress==>" + scannedPrinterModel.getIpAddress());
        Log.e("DatabasePrinterName", "PrintergetMacAddress==>" + scannedPrinterModel.getMacAddress());
        Log.e("DatabasePrinterName", "PrintergetBdAddress==>" + scannedPrinterModel.getBdAddress());
        Log.e("DatabasePrinterName", "PrintergetBdAddress==>" + scannedPrinterModel.isIs_bluetooth());
        Log.e("DatabasePrinterName", "PrinterisIs_selected==>" + scannedPrinterModel.isIs_selected());

        return true;
    }


    /**
     * Reads every row in table order and turns each into a model. With isOnlyDefault true, all
     * rows are still read but only those whose default flag is 1 are kept. Example: rows with
     * flags 0, 1, 0 give three models for false and one for true. An empty table gives an empty
     * list, not null.
     */
    public List<ScannedPrinterModel> getPrinterList(boolean isOnlyDefault) {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<ScannedPrinterModel> array_list = new ArrayList<ScannedPrinterModel>();


        Cursor res = db.rawQuery("select * from " + TABLE_NAME_MANAGE_PRINTER, null);
        // moveToFirst returns false for an empty result, so the do-while, which would otherwise
        // read from an invalid position, is skipped.
        if (res.moveToFirst()){
            do {
                CountPrinter+=1;


                // Columns are found by name with getColumnIndex, so the column order of select *
                // does not matter. The id and device type come back as text and are parsed to int.
                int mPrinterID=Integer.parseInt(res.getString(res
                        .getColumnIndex(DBHelper.COLUMN_PRINTER_ID)));
                int mDeviceType=Integer.parseInt(res.getString(res
                        .getColumnIndex(DBHelper.COLUMN_PRINTER_DEVICE_TYPE)));
                String mTarget=(res.getString(res
                        .getColumnIndex(DBHelper.COLUMN_PRINTER_TARGET)));
                String mDeviceName=(res.getString(res
                        .getColumnIndex(DBHelper.COLUMN_PRINTER_NAME)));
                String mIpAddress=(res.getString(res
                        .getColumnIndex(DBHelper.COLUMN_PRINTER_IP_ADDRESS)));
                String mMacAddress=(res.getString(res
                        .getColumnIndex(DBHelper.COLUMN_PRINTER_MAC_ADDRESS)));
                String mBdAddress=(res.getString(res
                        .getColumnIndex(DBHelper.COLUMN_PRINTER_BD_ADDRESS)));
                // Only a stored 1 counts as true; 0 or any other number reads as false.
                Boolean mIs_bluetooth=res.getInt(res
                        .getColumnIndex(DBHelper.COLUMN_PRINTER_IS_BLUETOOTH))==1?true:false;
                Boolean mIs_selected=res.getInt(res
                        .getColumnIndex(DBHelper.COLUMN_PRINTER_IS_DEFAULT))==1?true:false;

                Log.e("DBHelpersize", "SearchModel Data "+mPrinterID+" , "+mDeviceName);

                if (isOnlyDefault) {
                    if (mIs_selected) {
                        array_list.add(new ScannedPrinterModel(mPrinterID,mDeviceType,mTarget,mDeviceName,mIpAddress,mMacAddress,mBdAddress,mIs_bluetooth,mIs_selected));
                    }
                }else {
                    array_list.add(new ScannedPrinterModel(mPrinterID,mDeviceType,mTarget,mDeviceName,mIpAddress,mMacAddress,mBdAddress,mIs_bluetooth,mIs_selected));

                }
            }while (res.moveToNext());

        }
        // Closing the cursor releases its row window; the database handle stays managed by the
        // helper.
        res.close();

        return array_list;
    }


    /**
     * Returns the number of rows removed. Because the id is the primary key, this is 1 if the row
     * existed and 0 otherwise. A null argument is unboxed for Integer.toString and throws
     * NullPointerException.
     */
    public Integer deletePrinterDataItem(Integer mPrinterId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_NAME_MANAGE_PRINTER,
                DBHelper.COLUMN_PRINTER_ID + " = ? ",
                new String[]{Integer.toString(mPrinterId)});
    }

    /**
     * Reports whether any row has exactly the model's target. SQLite's default = comparison on
     * text is exact and case-sensitive.
     */
    public boolean ifExistsPrinter(ScannedPrinterModel scannedPrinterModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        String targetExistsQuery = "SELECT "+COLUMN_PRINTER_TARGET+" FROM " + TABLE_NAME_MANAGE_PRINTER +" WHERE "
                + COLUMN_PRINTER_TARGET+ "= ?";


        Cursor cursor = db.rawQuery(targetExistsQuery,
                new String[]{String.valueOf(scannedPrinterModel.getTarget())});
        // A count above zero means at least one stored row already uses this target.
        boolean exists = (cursor.getCount() > 0);
        cursor.close();

        return exists;

    }

    /**
     * Empties the table but keeps it. Under AUTOINCREMENT, new ids continue after the highest id
     * ever used rather than restarting at 1.
     */
    public void  deletePrinterTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_NAME_MANAGE_PRINTER);

    }
    /**
     * Only the name column is in the ContentValues, so the other columns of that row stay as they
     * were. Returns true in every case; an unknown id just updates no row.
     */
    public boolean updatePrinterName (String mPrinterName,int mPrinterId){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_PRINTER_NAME, mPrinterName);
        db.update(TABLE_NAME_MANAGE_PRINTER, contentValues, COLUMN_PRINTER_ID + " = ? ",
                new String[]{Integer.toString(mPrinterId)});
        Log.e("updateTitle",  "updateTitle==>" + mPrinterName );
        Log.e("updateTitle",  "updateTitleid==>" + mPrinterId );
        return true;

    }
    /**
     * Sets or clears the flag on this one row only and leaves the other rows alone. Several rows
     * can therefore be default at once, and getPrinterList(true) then returns all of them.
     */
    public boolean updatePrinterDefaultState (int mPrinterID,boolean is_Default){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        if (is_Default){
            contentValues.put(COLUMN_PRINTER_IS_DEFAULT, 1);
        }else {
            contentValues.put(COLUMN_PRINTER_IS_DEFAULT, 0);
        }

        db.update(TABLE_NAME_MANAGE_PRINTER, contentValues, COLUMN_PRINTER_ID + " = ? ",
                new String[]{Integer.toString(mPrinterID)});
        Log.e("updateTitle",  "updateTitlestatus==>" + is_Default );
        Log.e("updateTitle",  "updateTitleidID==>" + mPrinterID );
        return true;

    }


}
