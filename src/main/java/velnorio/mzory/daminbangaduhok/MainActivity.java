/*
 * On start it checks MyPref for a stored town (bajer) or city, and with neither it forwards to
 * WelcomeActivity and finishes before any layout. Otherwise it makes sure five Bangdan rows exist,
 * calls updateAll, picks one of three title sets by the stored language and fills the drawer.
 * Drawer taps and a fresh launch both go through displayView, which swaps the fragment in
 * frame_container, marks the row and sets the title. A position indexes both titles and that
 * switch, so the two must stay in the same order. The ActionBarDrawerToggle is synced after
 * creation and on configuration changes, and it gets the first say on menu items.
 */
package velnorio.mzory.daminbangaduhok;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import velnorio.mzory.daminbangaduhok.databinding.DrawerListItemBinding;
import velnorio.mzory.daminbangaduhok.fragment.BajerFragment;
import velnorio.mzory.daminbangaduhok.fragment.BangFragment;
import velnorio.mzory.daminbangaduhok.fragment.BangdanFragment;
import velnorio.mzory.daminbangaduhok.fragment.BarnamaFragment;
import velnorio.mzory.daminbangaduhok.fragment.DuaFragment;
import velnorio.mzory.daminbangaduhok.fragment.ProtectFragment;
import velnorio.mzory.daminbangaduhok.fragment.QiblaFragmentMap;
import velnorio.mzory.daminbangaduhok.fragment.QuranFragment;
import velnorio.mzory.daminbangaduhok.fragment.RojFragment;
import velnorio.mzory.daminbangaduhok.fragment.WidgetFragment;
import velnorio.mzory.daminbangaduhok.fragment.ZkrFragment;

/**
 * Hosts every screen in frame_container and lists them in the drawer. With neither a town nor a
 * city stored it hands over to WelcomeActivity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * WelcomeActivity and the tests use the same file name, so all of them see the same keys.
     */
    public static final String MySharedPref = "MyPref";
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private final String KEY_CITY = "CITY";
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Filled in onCreate from titleIds. Index i is drawer row i and displayView position i.
     */
    private String[] titles;
    /**
     * One row per drawer entry, in displayView's order. The three columns are the string sets for
     * language index 0, index 1 and anything else. A new screen needs a row here and a case in
     * displayView.
     */
    private final int[][] titleIds = {
            {R.string.drawer_home, R.string.hdrawer_home, R.string.adrawer_home},
            {R.string.drawer_roj, R.string.hdrawer_roj, R.string.adrawer_roj},
            {R.string.drawer_bangdan, R.string.hdrawer_bangdan, R.string.adrawer_bangdan},
            {R.string.drawer_qibla, R.string.hdrawer_qibla, R.string.adrawer_qibla},
            {R.string.drawer_quran, R.string.hdrawer_quran, R.string.adrawer_quran},
            {R.string.drawer_dua, R.string.hdrawer_dua, R.string.adrawer_dua},
            {R.string.drawer_zkr, R.string.hdrawer_zkr, R.string.adrawer_zkr},
            {R.string.drawer_bajer, R.string.hdrawer_bajer, R.string.adrawer_bajer},
            {R.string.drawer_widget, R.string.hdrawer_widget, R.string.adrawer_widget},
            {R.string.drawer_protect, R.string.hdrawer_protect, R.string.adrawer_protect},
            {R.string.drawer_barnama, R.string.hdrawer_barnama, R.string.adrawer_barnama}};

    public MainActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences bajerPref = getSharedPreferences(MySharedPref, MODE_PRIVATE);
        // Either key being non-empty is enough to stay. OtherCityTest shows CITY alone being
        // stored for a typed or detected city.
        if (bajerPref.getString(KEY_BAJER, "").isEmpty() && bajerPref.getString(KEY_CITY, "").isEmpty()) {
            startActivity(new Intent(this, WelcomeActivity.class));
            // Returning here skips setContentView, so drawerToggle stays null on this path;
            // onPostCreate and onConfigurationChanged guard against that.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        // Rows 1..5 (one a prayer) are read by every alarm and settings path: off, no offset.
        BangdanDatabase db = new BangdanDatabase(this);
        // Starts counting after the rows already stored. A fresh database gets ids 1..5 and a full
        // one gets none; with 2 rows stored, ids 3, 4 and 5 are added.
        for (int id = db.readAll().size() + 1; id <= 5; id++) {
            db.createBangdan(new Bangdan(id, 1, 0, 0, 0, 0));
        }
        // Constructed for its effect; the instance is not kept.
        new updateAll(this);

        String[] lanAr = getResources().getStringArray(R.array.lanArray);
        String language = bajerPref.getString(KEY_LAN, "");
        // A language equal to lanArray[1] gives column 1. An empty or unknown value falls through
        // to column 2.
        int set = language.equals(lanAr[0]) ? 0 : language.equals(lanAr[1]) ? 1 : 2;
        titles = new String[titleIds.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(titleIds[i][set]);
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.list_slidermenu);
        drawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, R.id.title, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Binds to the recycled row when the ListView offers one, and inflates only when
                // convertView is null.
                DrawerListItemBinding row = convertView == null
                        ? DrawerListItemBinding.inflate(getLayoutInflater(), parent, false)
                        : DrawerListItemBinding.bind(convertView);
                // Because getView is overridden, the text comes straight from titles, and every
                // row gets the same icon.
                row.title.setText(titles[position]);
                row.icon.setImageResource(R.drawable.ic_drawer_row);
                return row.getRoot();
            }
        });
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                displayView(position);
            }
        });
        // Both descriptions are app_name; they are the accessibility texts for opening and closing
        // the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the earlier screen, so only a fresh start
        // shows position 0.
        if (savedInstanceState == null) {
            displayView(0);
        }
    }

    /**
     * Replaces the screen in frame_container with the one of the drawer row at position.
     */
    public void displayView(int position) {
        Fragment fragment;
        // position must be below titles.length (11), since titles[position] is read after the
        // switch. Position 0 lands in default and shows BangFragment.
        switch (position) {
            case 1: fragment = new RojFragment(); break;
            case 2: fragment = new BangdanFragment(); break;
            case 3: fragment = new QiblaFragmentMap(); break;
            case 4: fragment = new QuranFragment(); break;
            case 5: fragment = new DuaFragment(); break;
            case 6: fragment = new ZkrFragment(); break;
            case 7: fragment = new BajerFragment(); break;
            case 8: fragment = new WidgetFragment(); break;
            case 9: fragment = new ProtectFragment(); break;
            case 10: fragment = new BarnamaFragment(); break;
            default: fragment = new BangFragment(); break;
        }
        // commit is asynchronous, so the new fragment's views exist only after the main looper
        // runs. This is why the tests idle after calling this.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
        drawerList.setItemChecked(position, true);
        setTitle(titles[position]);
        drawerLayout.closeDrawer(drawerList);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer. Other items fall
        // through to the superclass.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
