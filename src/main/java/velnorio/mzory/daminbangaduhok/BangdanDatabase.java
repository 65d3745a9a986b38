/*
 * Stores alarm settings as rows of bangdan_table in a SQLite database and maps them to and from
 * Bangdan objects. Each public method opens the writable database, runs one insert, query or
 * update, and closes it again, so no connection is kept between calls. Rows are matched by
 * bangdan_id, which has no key or unique constraint: readBangdan takes the first matching row and
 * updateBangdan rewrites every matching one. Only createBangdan adds rows.
 */
package velnorio.mzory.daminbangaduhok;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

public class BangdanDatabase extends SQLiteOpenHelper {

    /**
     * Any rise in this number runs onUpgrade, which drops the table and every stored setting with
     * it.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "BANGDAN";

    private static final String TABLE_NAME = "bangdan_table";
    private static final String BANGDAN_ID = "bangdan_id";
    private static final String STATE = "state";
    private static final String MODE = "mode";
    private static final String SOUND = "sound";
    private static final String S_LEVEL = "s_level";
    private static final String VIBRATE = "vibrate";

    private static final String[] COLUMN=
            {BANGDAN_ID , STATE ,MODE, SOUND , S_LEVEL } ;

    /**
     * readBangdan and readAll read columns 0 to 5 by position, so they depend on the column order
     * here.
     */
    String CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME +    " ( "+
            BANGDAN_ID +   " INTEGER , "+
            STATE +        " INTEGER, " +
            MODE +         " INTEGER, " +
            SOUND +        " INTEGER, " +
            S_LEVEL +      " INTEGER, " +
            VIBRATE +      " INTEGER" +      " )" ;

    public BangdanDatabase(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Recreates the table empty, so rows must be added again through createBangdan before
        // readBangdan can find them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
    // Creates a new bangdan
    public void createBangdan(Bangdan bangdan){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        String.valueOf(bangdan.getID());

        values.put(BANGDAN_ID , bangdan.getID());
        values.put(STATE , bangdan.getState());
        values.put(MODE, bangdan.getMode());
        values.put(SOUND, bangdan.getSound());
        values.put(S_LEVEL,bangdan.getS_level() );
        values.put(VIBRATE,bangdan.getVibrate() );
        // 3. insert
        db.insert(TABLE_NAME, null, values);
        // 4. close
        db.close();
    }

    /**
     * The id is an int, so only digits reach the query text. With no matching row, moveToFirst
     * leaves the cursor before the first row and reading column 0 throws, so the row must have
     * been created first. A NULL column makes parseInt throw.
     */
    public Bangdan readBangdan(int bangdanID ){
        SQLiteDatabase db = this.getWritableDatabase();
        // 2. build query
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME +
                " where " + BANGDAN_ID + " = "+ bangdanID ,null);

        // 3. if we got results get the first one
        if (cursor != null) cursor.moveToFirst();
        // 4. build bangdan object
        Bangdan bangdan = new Bangdan(
                Integer.parseInt(cursor.getString(0)),
                Integer.parseInt(cursor.getString(1)),
                Integer.parseInt(cursor.getString(2)),
                Integer.parseInt(cursor.getString(3)),
                Integer.parseInt(cursor.getString(4)),
                Integer.parseInt(cursor.getString(5))
        );
        cursor.close();
        db.close();
        return bangdan;
    }

    // Get all bangdans
    public List readAll()  {
            // Returns a raw list of Bangdan in the order the query returns rows; an empty table
            // gives an empty list.
            List bangdans = new LinkedList();

            // 1. build the query
            String query = "SELECT * FROM " + TABLE_NAME ;

            // 2. get reference to writable DB
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null);

            Bangdan bangdan = null;
            if (cursor.moveToFirst()) {
                do {
                    bangdan =  new Bangdan();
                    bangdan.setId(Integer.parseInt(cursor.getString(0)));
                    bangdan.setState(Integer.parseInt(cursor.getString(1)));
                    bangdan.setMode(Integer.parseInt(cursor.getString(2)));
                    bangdan.setSound(Integer.parseInt(cursor.getString(3)));
                    bangdan.setS_level(Integer.parseInt(cursor.getString(4)));
                    bangdan.setVibrate(Integer.parseInt(cursor.getString(5)));
                    // Add bangdan to list
                    bangdans.add(bangdan);
                } while (cursor.moveToNext());
            }
        cursor.close();
        db.close();
        return bangdans;
    }

    // Updating
    public int updateBangdan(Bangdan bangdan){
        // Writes all six columns of every row whose id matches, the id itself with the same value,
        // and returns how many rows changed; 0 means no such row, and none is inserted.
        // Alarms.cancelAlarm uses it to set state 1 and zero the last two fields.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BANGDAN_ID , bangdan.getID());
        values.put(STATE , bangdan.getState());
        values.put(MODE, bangdan.getMode());
        values.put(SOUND, bangdan.getSound());
        values.put(S_LEVEL,bangdan.getS_level() );
        values.put(VIBRATE,bangdan.getVibrate() );

        // 3. updating row
        int i = db.update(TABLE_NAME, //table
                values, // column/value
                BANGDAN_ID + " = ?", // selections
                new String[] { String.valueOf(bangdan.getID()) }); //selection args

        // 4. close
        db.close();
        return i;
    }
}
