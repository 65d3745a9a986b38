package velnorio.mzory.daminbangaduhok;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Java code for reading database and retrieving data.
 */

public class DBHelper extends SQLiteOpenHelper {

    private static String TAG = "DataBaseHelper"; // Tag just for the LogCat window
    //destination path (location) of our database on device
    private static String DB_PATH = "";

    private static String DB_NAME ="mydb0308.db";// Database name
    private SQLiteDatabase mDataBase;
    private final Context mContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DBHelper(Context context) {

        super(context, DB_NAME, null, 1);// database version
        this.mContext = context;
        // DB_PATH is static and only set here, so the helper must be constructed before any method
        // that uses the path.
        DB_PATH = mContext.getDatabasePath(DB_NAME).getPath();

    }

    /**
     * Copies the database from the assets if it does not exist on the device yet.
     * */
    public void createDataBase() throws IOException{

        // The asset is copied only when no file exists yet. An existing file is never refreshed,
        // so a changed asset is picked up only under a new DB_NAME or after the file is removed.
        boolean dbExist = checkDataBase();

        if(!dbExist){

            try {

                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                mIOException.printStackTrace();
                // A failed copy is rethrown as an Error, not an IOException, so the declared
                // throws clause does not catch it.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    //Check that the database exists here: /data/data/your package/databases/Da Name
    private boolean checkDataBase(){

        File dbFile = new File(DB_PATH);
        if ( dbFile.exists() ) {
            return true ;
        }
        // The databases directory may not exist before the first open, and FileOutputStream cannot
        // create it.
        if ( !dbFile.getParentFile().exists() ) {
            dbFile.getParentFile().mkdirs();
        }
        // Leftover -shm and -wal journal files are deleted before a fresh copy, so SQLite cannot
        // apply them to the new file.
        File shmFile = new File( DB_PATH + "-shm" ) ;
        if ( shmFile.exists() ){
            shmFile.delete() ;
        }
        shmFile = new File( DB_PATH + "-wal" ) ;
        if ( shmFile.exists() ){
            shmFile.delete() ;
        }
        return false ;
    }

    //Copies your database from your local assets-folder to the system folder, from where it can be accessed and handled.
    //This is done by transfering bytestream.
    private void copyDataBase() throws IOException{

        // The copy goes to a side file that takes DB_PATH's name only when complete, so a copy
        // that fails partway leaves no database behind.
        String outFileName = DB_PATH + ".part";

        //Open your local db as the input stream and the db file as the output stream; both are
        //closed however the copy ends
        try (InputStream myInput = mContext.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // Copies the asset with the same name as DB_NAME to the side file in 1 KB chunks
            // until read reports the end of the stream.
            while ((length = myInput.read(buffer))>0){
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
        if (!new File(outFileName).renameTo(new File(DB_PATH)))
            throw new IOException("Cannot rename " + outFileName);

    }

    public void openDataBase() throws SQLException, IOException {
        //Open the database
        this.createDataBase(); // <--- Check file
        String myPath = DB_PATH;
        // The file is opened directly by path, so SQLiteOpenHelper's version handling, onCreate
        // and onUpgrade never run for it.
        mDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    public Cursor getData(String tablename, int day, int month) {
        return mDataBase.rawQuery("select * from " + tablename +" where day="+day+" and month="+month, null);
    }

    /**
     * Also closes the database that openDataBase opened by path, which the helper does not track.
     */
    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }

    /**
     * Left empty because the schema and data come from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
