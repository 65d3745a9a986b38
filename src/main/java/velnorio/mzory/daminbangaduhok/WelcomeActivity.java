/*
 * Shows three pages in a ViewPager2 (language, town, other city), which Adapter creates on demand.
 * A single next button drives the flow. Once both LAN and bajer are non-empty in MyPref it opens
 * MainActivity and finishes; until then it steps one page forward and stops at the last page.
 */
package velnorio.mzory.daminbangaduhok;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import velnorio.mzory.daminbangaduhok.fragment.WelcomeBajerFragment;
import velnorio.mzory.daminbangaduhok.fragment.WelcomeLanFragment;
import velnorio.mzory.daminbangaduhok.fragment.WelcomeLastFragment;

/**
 * First start: the language page, the town page and the other-city page. Once a language and a
 * town are stored, the next button opens MainActivity.
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * The same file name that MainActivity reads, so both see the same stored choices.
     */
    public static final String MySharedPref = "MyPref";
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private ViewPager2 pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        pager = findViewById(R.id.welcome_pager);
        pager.setAdapter(new Adapter(this));
        // The values are read inside the listener on each click, so anything committed after
        // onCreate is seen.
        final SharedPreferences bajerPref = getSharedPreferences(MySharedPref, MODE_PRIVATE);
        Button next = findViewById(R.id.welcome_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only language and town are checked here; a stored CITY alone does not pass.
                if (!bajerPref.getString(KEY_LAN, "").isEmpty() && !bajerPref.getString(KEY_BAJER, "").isEmpty()) {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                } else if (pager.getCurrentItem() < 2) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });
    }

    public static class Adapter extends FragmentStateAdapter {
        public Adapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0: return new WelcomeLanFragment();
                case 1: return new WelcomeBajerFragment();
                default: return new WelcomeLastFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Must match the cases in createFragment; every position from 2 on gives the last
            // page.
            return 3;
        }
    }
}
