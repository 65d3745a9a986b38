/*
 * Refreshes two home-screen widgets, a vertical layout and a horizontal one, with today's six
 * times, and schedules up to five exact alarms from those times. onStartCommand reads the chosen
 * language and the chosen bajerArray entry from the MyPref file, picks label strings by language,
 * and hands off to one of four set*Times methods, each reading its own family of monthly
 * string-array resources. The chosen method takes today's entry from each array and in some cases
 * shifts it by one or two minutes. It then writes the six strings to the BangPref file, fills both
 * RemoteViews, and sets an AlarmReceiver broadcast alarm for each slot whose Bangdan record has
 * state 0. State moves through instance fields, so the set*Times methods depend on onStartCommand
 * having filled day, month, the preference objects, the labels and bajerValue first; the service
 * then pushes both views and stops itself.
 */
package velnorio.mzory.daminbangaduhok.widget;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import velnorio.mzory.daminbangaduhok.AlarmReceiver;
import velnorio.mzory.daminbangaduhok.Alarms;
import velnorio.mzory.daminbangaduhok.Bangdan;
import velnorio.mzory.daminbangaduhok.BangdanDatabase;
import velnorio.mzory.daminbangaduhok.R;

import java.util.Calendar;

/**
 * A started service whose callbacks run on the app's main thread, so the whole refresh happens
 * there during a single onStartCommand call: resource loads, preference commits and database
 * reads.
 */
public class UpdateBangWidgetService extends Service {

    /**
     * Settings file opened in onStartCommand. It supplies the language under "LAN" and the chosen
     * bajerArray entry under "bajer"; both are read once per start.
     */
    private SharedPreferences bajerPref;
    /**
     * Name of that settings file; being public and static, it lets other classes open the same
     * file by this constant.
     */
    public static final String MySharedPref="MyPref";
    /**
     * Opened from the "widget" file and holds one display mode per layout. Every set*Times method
     * reads it, and only mode 0 lets text be written into that layout; 0 is also the value
     * returned when the key is missing.
     */
    private SharedPreferences widgetPre;
    /**
     * Created once per start from bangPref and shared by whichever set*Times method runs. Its
     * single commit applies all six time strings as one batch.
     */
    private SharedPreferences.Editor bangSharedPrefEditor;
    /**
     * Opened from the file named by BangSharedPreference; receives today's six times under SPEDA,
     * ROJHALAT, NIVRO, EVAR, MAXRAB and ASHA.
     */
    private SharedPreferences bangPref;
     /**
      * Only forwards to Service. Because onStartCommand below is overridden without calling super,
      * start requests are not routed through this method, so work placed here would not run on a
      * start.
      */
     @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
    /**
     * Performs the refresh synchronously; the intent, flags and startId are not read. The order of
     * steps matters: day, month, both settings, the labels, widgetPre and the BangPref editor go
     * into fields before the dispatch, because the set*Times methods read them all from fields
     * rather than parameters. The views those methods fill are pushed only after they return.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Naming each provider class lets updateAppWidget below apply one RemoteViews to every
        // placed instance of that provider at once, rather than to a single widget id.
        ComponentName myWidget = new ComponentName(UpdateBangWidgetService.this,BangWidget.class);
        ComponentName myWidgetH = new ComponentName(UpdateBangWidgetService.this,BangWidgetHor.class);

        AppWidgetManager manager = AppWidgetManager.getInstance(UpdateBangWidgetService.this);
        // Fresh views are built on each start, and updateAppWidget replaces each widget's views
        // wholesale. Any text view the chosen set*Times method leaves unset therefore shows the
        // layout's own default text afterwards, for example every view of a layout whose mode is
        // not 0.
        RemoteViews remoteViews=new RemoteViews(getApplicationContext().getPackageName(),R.layout.widget_layout);
        RemoteViews remoteViewsH=new RemoteViews(getApplicationContext().getPackageName(),R.layout.widget_layout_hor);

        // MONTH is zero-based in Calendar, hence the +1, so month runs 1–12 to match the switch
        // cases. day runs 1–31 and is later used as day - 1 to index the daily arrays; on 5 March
        // this gives month 3 and index 4. The date comes from the device clock in its default time
        // zone.
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = (calendar.get(Calendar.MONTH))+1;

        // Missing settings come back as empty strings rather than null, so the equals calls below
        // never run on null. A language matching neither lanArray[0] nor lanArray[1] falls through
        // to the last label set.
        bajerPref = this.getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);

        // Once the earlier tests fail, the dispatch below reads bajerAr up to index 15, so
        // bajerArray must hold at least 16 entries. The language test reads lanArray[0] and
        // lanArray[1], so lanArray needs at least 2; otherwise an ArrayIndexOutOfBoundsException
        // ends the start.
        bajerAr =getResources().getStringArray(R.array.bajerArray);
        lanArray = getResources().getStringArray(R.array.lanArray);
        bajerValue = bajerPref.getString("bajer","");
        lanValue=bajerPref.getString("LAN","");
        widgetPre = getSharedPreferences(SHARED_WIDGET, Context.MODE_PRIVATE);
        bangPref = this.getSharedPreferences(BangSharedPreference, Context.MODE_PRIVATE);
        bangSharedPrefEditor=bangPref.edit();

        // Chooses the six slot labels by language: lanArray[0] takes the unprefixed string ids,
        // lanArray[1] the h-prefixed ones, and any other value the a-prefixed ones. The labels are
        // only shown, never parsed.
        if(lanValue.equals(lanArray[0])){
            spedaName=getResources().getString(R.string.spe);
            rojName=getResources().getString(R.string.rojh);
            nivName=getResources().getString(R.string.niv);
            evaName=getResources().getString(R.string.eva);
            maxN=getResources().getString(R.string.max);
            ashName=getResources().getString(R.string.ash);
        }else if(lanValue.equals(lanArray[1])){
            spedaName=getResources().getString(R.string.hspe);
            rojName=getResources().getString(R.string.hrojh);
            nivName=getResources().getString(R.string.hniv);
            evaName=getResources().getString(R.string.heva);
            maxN=getResources().getString(R.string.hmax);
            ashName=getResources().getString(R.string.hash);
        }else {
            spedaName=getResources().getString(R.string.aspe);
            rojName=getResources().getString(R.string.arojh);
            nivName=getResources().getString(R.string.aniv);
            evaName=getResources().getString(R.string.aeva);
            maxN=getResources().getString(R.string.amax);
            ashName=getResources().getString(R.string.aash);
        }
        // Chooses the family of monthly arrays and, inside setTimes and ssetTimes, the minute
        // offset. Entries 0 and 3 to 7 go to setTimes, 1 to hsetTimes, and 15 to ksetTimes.
        // Everything else goes to ssetTimes, including entries 2 and 8 to 14 and a value matching
        // no entry. Tests run top to bottom, so if two entries held the same string the earlier
        // branch wins.
        if(bajerValue.equals(bajerAr[0]) || bajerValue.equals(bajerAr[3]) || bajerValue.equals(bajerAr[4]) || bajerValue.equals(bajerAr[5])|| bajerValue.equals(bajerAr[6])|| bajerValue.equals(bajerAr[7])) {
            setTimes(remoteViews,remoteViewsH);

        }else if(bajerValue.equals(bajerAr[1])) {
            hsetTimes(remoteViews,remoteViewsH);
        }else if(bajerValue.equals(bajerAr[15])) {
            ksetTimes(remoteViews,remoteViewsH);
        }else{
            ssetTimes(remoteViews,remoteViewsH);
        }


        // Pushed only after the set*Times call has filled the views. The vertical provider gets
        // widget_layout and the horizontal one widget_layout_hor, showing the same times in
        // different formats.
        manager.updateAppWidget(myWidget , remoteViews);
        manager.updateAppWidget(myWidgetH , remoteViewsH);
        sharedPreferences = getSharedPreferences("SharedValue" , Context.MODE_PRIVATE);
        // Stops the service once the views are pushed; alarms already handed to AlarmManager stay
        // scheduled after it stops.
        this.stopSelf();

        // After the process is killed the system may restart the service with a null intent, and
        // that is harmless here because the intent is never read in this method.
        return START_STICKY;
    }
    // Loads this month's times, applies the selected offset, shows them and sets alarms
    public  void setTimes(RemoteViews remoteViews,RemoteViews remoteViewsH){
        // Loads the six per-slot arrays for the current month from the unprefixed resources, one
        // string per day. month always lies in 1–12 because it comes from Calendar, so exactly one
        // case matches and all six fields are replaced on every call.
        switch (month){
            case 1:
                spedaArray = getResources().getStringArray(R.array.sp1);
                rojArray = getResources().getStringArray(R.array.ro1);
                nivArray = getResources().getStringArray(R.array.ni1);
                evaArray = getResources().getStringArray(R.array.ev1);
                maxArray = getResources().getStringArray(R.array.ma1);
                ashArray = getResources().getStringArray(R.array.as1);
                break;
            case 2:
                spedaArray = getResources().getStringArray(R.array.sp2);
                rojArray = getResources().getStringArray(R.array.ro2);
                nivArray = getResources().getStringArray(R.array.ni2);
                evaArray = getResources().getStringArray(R.array.ev2);
                maxArray = getResources().getStringArray(R.array.ma2);
                ashArray = getResources().getStringArray(R.array.as2);
                break;
            case 3:
                spedaArray = getResources().getStringArray(R.array.sp3);
                rojArray = getResources().getStringArray(R.array.ro3);
                nivArray = getResources().getStringArray(R.array.ni3);
                evaArray = getResources().getStringArray(R.array.ev3);
                maxArray = getResources().getStringArray(R.array.ma3);
                ashArray = getResources().getStringArray(R.array.as3);
                break;
            case 4:
                spedaArray = getResources().getStringArray(R.array.sp4);
                rojArray = getResources().getStringArray(R.array.ro4);
                nivArray = getResources().getStringArray(R.array.ni4);
                evaArray = getResources().getStringArray(R.array.ev4);
                maxArray = getResources().getStringArray(R.array.ma4);
                ashArray = getResources().getStringArray(R.array.as4);
                break;
            case 5:
                spedaArray = getResources().getStringArray(R.array.sp5);
                rojArray = getResources().getStringArray(R.array.ro5);
                nivArray = getResources().getStringArray(R.array.ni5);
                evaArray = getResources().getStringArray(R.array.ev5);
                maxArray = getResources().getStringArray(R.array.ma5);
                ashArray = getResources().getStringArray(R.array.as5);
                break;
            case 6:
                spedaArray = getResources().getStringArray(R.array.sp6);
                rojArray = getResources().getStringArray(R.array.ro6);
                nivArray = getResources().getStringArray(R.array.ni6);
                evaArray = getResources().getStringArray(R.array.ev6);
                maxArray = getResources().getStringArray(R.array.ma6);
                ashArray = getResources().getStringArray(R.array.as6);
                break;
            case 7:
                spedaArray = getResources().getStringArray(R.array.sp7);
                rojArray = getResources().getStringArray(R.array.ro7);
                nivArray = getResources().getStringArray(R.array.ni7);
                evaArray = getResources().getStringArray(R.array.ev7);
                maxArray = getResources().getStringArray(R.array.ma7);
                ashArray = getResources().getStringArray(R.array.as7);
                break;
            case 8:
                spedaArray = getResources().getStringArray(R.array.sp8);
                rojArray = getResources().getStringArray(R.array.ro8);
                nivArray = getResources().getStringArray(R.array.ni8);
                evaArray = getResources().getStringArray(R.array.ev8);
                maxArray = getResources().getStringArray(R.array.ma8);
                ashArray = getResources().getStringArray(R.array.as8);
                break;
            case 9:
                spedaArray = getResources().getStringArray(R.array.sp9);
                rojArray = getResources().getStringArray(R.array.ro9);
                nivArray = getResources().getStringArray(R.array.ni9);
                evaArray = getResources().getStringArray(R.array.ev9);
                maxArray = getResources().getStringArray(R.array.ma9);
                ashArray = getResources().getStringArray(R.array.as9);
                break;
            case 10:
                spedaArray = getResources().getStringArray(R.array.sp10);
                rojArray = getResources().getStringArray(R.array.ro10);
                nivArray = getResources().getStringArray(R.array.ni10);
                evaArray = getResources().getStringArray(R.array.ev10);
                maxArray = getResources().getStringArray(R.array.ma10);
                ashArray = getResources().getStringArray(R.array.as10);
                break;
            case 11:
                spedaArray = getResources().getStringArray(R.array.sp11);
                rojArray = getResources().getStringArray(R.array.ro11);
                nivArray = getResources().getStringArray(R.array.ni11);
                evaArray = getResources().getStringArray(R.array.ev11);
                maxArray = getResources().getStringArray(R.array.ma11);
                ashArray = getResources().getStringArray(R.array.as11);
                break;
            case 12:
                spedaArray = getResources().getStringArray(R.array.sp12);
                rojArray = getResources().getStringArray(R.array.ro12);
                nivArray = getResources().getStringArray(R.array.ni12);
                evaArray = getResources().getStringArray(R.array.ev12);
                maxArray = getResources().getStringArray(R.array.ma12);
                ashArray = getResources().getStringArray(R.array.as12);
                break;
        }

        // Times for today
        spes=spedaArray[day - 1];
        // Each array needs at least as many entries as the month has days; on the 31st, index 30
        // is read. Entries are expected as "HH:MM" because the offset, display and alarm code all
        // read them by position.
        rojs=rojArray[day - 1];
        nivs=nivArray[day - 1];
        evas=evaArray[day - 1];
        maxs=maxArray[day - 1];
        ashs=ashArray[day - 1];

        // bajerAr[3] moves every time one minute later. Hours come from characters 0–1 and minutes
        // from 3–4, so the colon at index 2 is skipped; a string of another shape throws
        // NumberFormatException or StringIndexOutOfBoundsException here.
        if(bajerValue.equals(bajerAr[3])){
            spedaHour=Integer.parseInt(spes.substring(0,2));
            spedaMinute =Integer.parseInt(spes.substring(3,5));
            rojHour=Integer.parseInt(rojs.substring(0,2));
            rojMinute =Integer.parseInt(rojs.substring(3,5));
            nivHour=Integer.parseInt(nivs.substring(0,2));
            nivMinute =Integer.parseInt(nivs.substring(3,5));
            evaHour=Integer.parseInt(evas.substring(0,2));
            evaMinute =Integer.parseInt(evas.substring(3,5));
            maxHour=Integer.parseInt(maxs.substring(0,2));
            maxMinute =Integer.parseInt(maxs.substring(3,5));
            ashHour=Integer.parseInt(ashs.substring(0,2));
            ashMinute =Integer.parseInt(ashs.substring(3,5));
            spedaMinute++;
            rojMinute++;
            nivMinute++;
            evaMinute++;
            maxMinute++;
            ashMinute++;
            // Carry: a minute past 59 adds one to the hour and wraps the minute. Example: "04:59"
            // gives minute 60, so the hour becomes 5 and the minute 60 % 60 = 0.
            if(spedaMinute>59){
                spedaHour++;
                spedaMinute=spedaMinute%60;
            }

            if(rojMinute>59){
                rojHour++;
                rojMinute=rojMinute%60;
            }

            if(nivMinute>59){
                nivHour++;
                nivMinute=nivMinute%60;
            }

            if(evaMinute>59){
                evaHour++;
                evaMinute=evaMinute%60;
            }

            if(maxMinute>59){
                maxHour++;
                maxMinute=maxMinute%60;
            }

            if(ashMinute>59){
                ashHour++;
                ashMinute=ashMinute%60;
            }

            // Rebuilds the strings. Minutes under 10 get a leading zero: 0 + "" is "0", so minute
            // 7 becomes "07". Every hour except niv's gets a leading "0" while niv's is written
            // bare, so a shifted "04:59" becomes "05:00" and niv hour 12 with minute 5 becomes
            // "12:05". The HH:MM shape that later code reads by position holds only while the
            // other hours are single-digit and niv's hour has two digits.
            spes="0"+spedaHour+":"+((spedaMinute)<10?0+""+spedaMinute:spedaMinute);
            rojs="0"+rojHour+":"+((rojMinute)<10?0+""+rojMinute:rojMinute);
            nivs=""+nivHour+":"+((nivMinute)<10?0+""+nivMinute:nivMinute);
            evas="0"+evaHour+":"+((evaMinute)<10?0+""+evaMinute:evaMinute);
            maxs="0"+maxHour+":"+((maxMinute)<10?0+""+maxMinute:maxMinute);
            ashs="0"+ashHour+":"+((ashMinute)<10?0+""+ashMinute:ashMinute);

        }else if(bajerValue.equals(bajerAr[4])|| bajerValue.equals(bajerAr[5]) || bajerValue.equals(bajerAr[6])){
            // 2 minutes earlier
            spedaHour=Integer.parseInt(spes.substring(0,2));
            spedaMinute =Integer.parseInt(spes.substring(3,5));
            rojHour=Integer.parseInt(rojs.substring(0,2));
            rojMinute =Integer.parseInt(rojs.substring(3,5));
            nivHour=Integer.parseInt(nivs.substring(0,2));
            nivMinute =Integer.parseInt(nivs.substring(3,5));
            evaHour=Integer.parseInt(evas.substring(0,2));
            evaMinute =Integer.parseInt(evas.substring(3,5));
            maxHour=Integer.parseInt(maxs.substring(0,2));
            maxMinute =Integer.parseInt(maxs.substring(3,5));
            ashHour=Integer.parseInt(ashs.substring(0,2));
            ashMinute =Integer.parseInt(ashs.substring(3,5));
            spedaMinute -= 2;
            rojMinute -= 2;
            nivMinute -= 2;
            evaMinute -= 2;
            maxMinute -= 2;
            ashMinute -= 2;
            // Borrow: a minute below zero takes one from the hour and adds 60. Example: "06:01"
            // minus two gives minute -1, so the hour becomes 5 and the minute 59, rebuilt as
            // "05:59".
            if(spedaMinute<0){
                spedaHour--;
                spedaMinute +=60;
            }
            if(rojMinute<0){
                rojHour--;
                rojMinute +=60;
            }
            if(nivMinute<0){
                nivHour--;
                nivMinute +=60;
            }
            if(evaMinute<0){
                evaHour--;
                evaMinute +=60;
            }
            if(maxMinute<0){
                maxHour--;
                maxMinute +=60;
            }
            if(ashMinute<0){
                ashHour--;
                ashMinute +=60;
            }
            // Rebuilt with the same padding rules as the one-minute-later branch, so the same
            // limits on hour width apply.
            spes="0"+spedaHour+":"+((spedaMinute)<10?0+""+spedaMinute:spedaMinute);
            rojs="0"+rojHour+":"+((rojMinute)<10?0+""+rojMinute:rojMinute);
            nivs=""+nivHour+":"+((nivMinute)<10?0+""+nivMinute:nivMinute);
            evas="0"+evaHour+":"+((evaMinute)<10?0+""+evaMinute:evaMinute);
            maxs="0"+maxHour+":"+((maxMinute)<10?0+""+maxMinute:maxMinute);
            ashs="0"+ashHour+":"+((ashMinute)<10?0+""+ashMinute:ashMinute);

        }else if(bajerValue.equals(bajerAr[7])){
            spedaHour=Integer.parseInt(spes.substring(0,2));
            spedaMinute =Integer.parseInt(spes.substring(3,5));
            rojHour=Integer.parseInt(rojs.substring(0,2));
            rojMinute =Integer.parseInt(rojs.substring(3,5));
            nivHour=Integer.parseInt(nivs.substring(0,2));
            nivMinute =Integer.parseInt(nivs.substring(3,5));
            evaHour=Integer.parseInt(evas.substring(0,2));
            evaMinute =Integer.parseInt(evas.substring(3,5));
            maxHour=Integer.parseInt(maxs.substring(0,2));
            maxMinute =Integer.parseInt(maxs.substring(3,5));
            ashHour=Integer.parseInt(ashs.substring(0,2));
            ashMinute =Integer.parseInt(ashs.substring(3,5));
            spedaMinute--;
            rojMinute--;
            nivMinute--;
            evaMinute--;
            maxMinute--;
            ashMinute--;
            if(spedaMinute<0){
                spedaHour--;
                spedaMinute +=60;
            }
            if(rojMinute<0){
                rojHour--;
                rojMinute +=60;
            }
            if(nivMinute<0){
                nivHour--;
                nivMinute +=60;
            }
            if(evaMinute<0){
                evaHour--;
                evaMinute +=60;
            }
            if(maxMinute<0){
                maxHour--;
                maxMinute +=60;
            }
            if(ashMinute<0){
                ashHour--;
                ashMinute +=60;
            }
            spes="0"+spedaHour+":"+((spedaMinute)<10?0+""+spedaMinute:spedaMinute);
            rojs="0"+rojHour+":"+((rojMinute)<10?0+""+rojMinute:rojMinute);
            nivs=""+nivHour+":"+((nivMinute)<10?0+""+nivMinute:nivMinute);
            evas="0"+evaHour+":"+((evaMinute)<10?0+""+evaMinute:evaMinute);
            maxs="0"+maxHour+":"+((maxMinute)<10?0+""+maxMinute:maxMinute);
            ashs="0"+ashHour+":"+((ashMinute)<10?0+""+ashMinute:ashMinute);
        }
        // Stores the final strings, after any offset, under BangPref; they are exactly the values
        // shown and scheduled below. commit writes to disk before returning, so the file is
        // current before the alarms are set.
        bangSharedPrefEditor.putString("SPEDA",spes);
        bangSharedPrefEditor.putString("ROJHALAT",rojs);
        bangSharedPrefEditor.putString("NIVRO",nivs);
        bangSharedPrefEditor.putString("EVAR",evas);
        bangSharedPrefEditor.putString("MAXRAB",maxs);
        bangSharedPrefEditor.putString("ASHA",ashs);

        bangSharedPrefEditor.commit();
        //Set times on two layouts
        int widget_mode_config=widgetPre.getInt(KEY_WIDGET_MODE, 0);
        // Only mode 0 fills the vertical layout. Labels go into the w* views and the times, as
        // "HH:MM", into the widget_* views.
        if( widget_mode_config== 0) {
            remoteViews.setTextViewText(R.id.wspeda,spedaName);
            remoteViews.setTextViewText(R.id.wrojhalat,rojName);
            remoteViews.setTextViewText(R.id.wnivro,nivName);
            remoteViews.setTextViewText(R.id.wevar,evaName);
            remoteViews.setTextViewText(R.id.wmaxrab,maxN);
            remoteViews.setTextViewText(R.id.washa,ashName);

            remoteViews.setTextViewText(R.id.widget_speda, spes);
            remoteViews.setTextViewText(R.id.widget_rojhalat, rojs);
            remoteViews.setTextViewText(R.id.widget_nivro, nivs);
            remoteViews.setTextViewText(R.id.widget_evar, evas);
            remoteViews.setTextViewText(R.id.widget_maxrab, maxs);
            remoteViews.setTextViewText(R.id.widget_asha, ashs);
        }
        int widget_mode_configH=widgetPre.getInt(KEY_WIDGET_MODE_HOR, 0);
        // The same check for the horizontal layout, read from its own key, so each layout can be
        // left unfilled independently of the other.
        if(widget_mode_configH== 0) {
            remoteViewsH.setTextViewText(R.id.wspeda,spedaName);
            remoteViewsH.setTextViewText(R.id.wrojhalat,rojName);
            remoteViewsH.setTextViewText(R.id.wnivro,nivName);
            remoteViewsH.setTextViewText(R.id.wevar,evaName);
            remoteViewsH.setTextViewText(R.id.wmaxrab,maxN);
            remoteViewsH.setTextViewText(R.id.washa,ashName);

            // Stacks hour and minute around a "--" line for the horizontal layout: "05:07" becomes
            // "05", "--" and "07" on three lines. The fixed positions 0–2 and 3–5 assume the HH:MM
            // shape.
            remoteViewsH.setTextViewText(R.id.widget_speda, spes.substring(0, 2) + "\n--\n" + spes.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_rojhalat, rojs.substring(0, 2) + "\n--\n" + rojs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_nivro, nivs.substring(0, 2) + "\n--\n" + nivs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_evar, evas.substring(0, 2) + "\n--\n" + evas.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_maxrab, maxs.substring(0, 2) + "\n--\n" + maxs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_asha, ashs.substring(0, 2) + "\n--\n" + ashs.substring(3, 5));
        }
        /*************/
        // Set alarms
        /************/

        intent = new Intent(getApplicationContext(),AlarmReceiver.class);
        // Alarm setup uses the system AlarmManager and opens a new BangdanDatabase on each run.
        // Only five slots get alarms, using speda, niv, eva, max and ash; rojs is stored and shown
        // but never scheduled.
        alarmManager= (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        bangdanDb=new BangdanDatabase(getApplicationContext());
        bangdan=bangdanDb.readBangdan(1);
        // cc starts at the current time and is shared by all five slots. Any field a slot does not
        // set carries over from the slot before it, or from now if no earlier slot ran. The date
        // stays today; a time that has already passed is set for tomorrow.
        Calendar cc=Calendar.getInstance();
        cc.setTimeInMillis(System.currentTimeMillis());

        bangdan=bangdanDb.readBangdan(1);
        // Slot 1 uses spes. A slot is scheduled only when its record's state is 0. For any other
        // state, nothing here cancels an alarm the slot may already have, so that alarm stays as
        // it was.
        if(bangdan.getState()==0) {
            // The one Intent object serves all five slots. Each slot overwrites the ID extra just
            // before wrapping the intent, so the value present at each getBroadcast call is the
            // slot's own number.
            intent.putExtra("ID", 1);
            // The request code equals the slot number, so the five slots map to five distinct
            // PendingIntents, and setExact for one slot replaces only that slot's earlier alarm.
            // With FLAG_MUTABLE and no FLAG_UPDATE_CURRENT, an existing PendingIntent for the slot
            // is returned as it is, and it already carries the same ID.
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_MUTABLE);

            // HOUR is the 12-hour field (0–11); speda is always in the morning.
            cc.set(Calendar.HOUR, Integer.parseInt(spes.substring(0, 2)));
            cc.set(Calendar.AM_PM, Calendar.AM);
            cc.set(Calendar.MINUTE, Integer.parseInt(spes.substring(3, 5)));
            // Seconds are zeroed so the alarm falls on the start of the minute; MILLISECOND keeps
            // the value taken from the current time.
            cc.set(Calendar.SECOND,0);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                // RTC_WAKEUP counts wall-clock milliseconds and wakes the device if it is asleep;
                // setExact asks for delivery at that moment rather than within a batching window.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }
        bangdan=bangdanDb.readBangdan(2);
        // Slot 2 uses nivs. "12:MM" is set as HOUR 0 with PM, that is 12:MM just after noon; any
        // other hour is taken as morning, so "11:50" becomes 11:50 AM. SECOND is not set in this
        // slot, so it is 0 if slot 1 ran and otherwise the current second.
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 2);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_MUTABLE);

            if(nivs.substring(0, 2).equals("12")) {
                cc.set(Calendar.HOUR, 0);
                cc.set(Calendar.MINUTE, Integer.parseInt(nivs.substring(3, 5)));
                cc.set(Calendar.AM_PM, Calendar.PM);
            }else {
                cc.set(Calendar.HOUR, Integer.parseInt(nivs.substring(0, 2)));
                cc.set(Calendar.MINUTE, Integer.parseInt(nivs.substring(3, 5)));
                cc.set(Calendar.AM_PM, Calendar.AM);
            }
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(3);
        // Slot 3 uses evas and, like slots 4 and 5, always PM. For example, "03:40" becomes HOUR 3
        // with PM, that is 15:40.
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 3);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(evas.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(evas.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(4);
        // Slot 4 uses maxs with the same PM rule; "06:10" becomes 18:10.
        if(bangdan.getState()==0) {
        intent.putExtra("ID", 4);
        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, intent, PendingIntent.FLAG_MUTABLE);

        cc.set(Calendar.HOUR, Integer.parseInt(maxs.substring(0, 2)));
        cc.set(Calendar.MINUTE, Integer.parseInt(maxs.substring(3, 5)));
        cc.set(Calendar.SECOND,0);
        cc.set(Calendar.AM_PM, Calendar.PM);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
        }else{
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
        }
    }

    bangdan=bangdanDb.readBangdan(5);
        // Slot 5 uses ashs, again as PM; "07:45" becomes 19:45. It sets hour, minute, second and
        // AM_PM itself, so only the date and milliseconds come from the shared Calendar.
        if(bangdan.getState()==0) {
        intent.putExtra("ID", 5);
        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 5, intent, PendingIntent.FLAG_MUTABLE);

        cc.set(Calendar.HOUR, Integer.parseInt(ashs.substring(0, 2)));
        cc.set(Calendar.MINUTE, Integer.parseInt(ashs.substring(3, 5)));
        cc.set(Calendar.SECOND,0);
        cc.set(Calendar.AM_PM, Calendar.PM);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
        }else{
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
        }
    }

}
    /**
     * Same steps as setTimes, but reads the h-prefixed monthly arrays and applies no minute
     * offset, so today's strings are stored, shown and scheduled exactly as the resources give
     * them. Reached only when the setting equals bajerAr[1].
     */
    public  void hsetTimes(RemoteViews remoteViews,RemoteViews remoteViewsH){
        // Month 1–12 picks the six h-prefixed arrays for that month. Each needs an entry for every
        // day of it, since index day - 1 is read next.
        switch (month){
            case 1:
                spedaArray = getResources().getStringArray(R.array.hsp1);
                rojArray = getResources().getStringArray(R.array.hro1);
                nivArray = getResources().getStringArray(R.array.hni1);
                evaArray = getResources().getStringArray(R.array.hev1);
                maxArray = getResources().getStringArray(R.array.hma1);
                ashArray = getResources().getStringArray(R.array.has1);
                break;
            case 2:
                spedaArray = getResources().getStringArray(R.array.hsp2);
                rojArray = getResources().getStringArray(R.array.hro2);
                nivArray = getResources().getStringArray(R.array.hni2);
                evaArray = getResources().getStringArray(R.array.hev2);
                maxArray = getResources().getStringArray(R.array.hma2);
                ashArray = getResources().getStringArray(R.array.has2);
                break;
            case 3:
                spedaArray = getResources().getStringArray(R.array.hsp3);
                rojArray = getResources().getStringArray(R.array.hro3);
                nivArray = getResources().getStringArray(R.array.hni3);
                evaArray = getResources().getStringArray(R.array.hev3);
                maxArray = getResources().getStringArray(R.array.hma3);
                ashArray = getResources().getStringArray(R.array.has3);
                break;
            case 4:
                spedaArray = getResources().getStringArray(R.array.hsp4);
                rojArray = getResources().getStringArray(R.array.hro4);
                nivArray = getResources().getStringArray(R.array.hni4);
                evaArray = getResources().getStringArray(R.array.hev4);
                maxArray = getResources().getStringArray(R.array.hma4);
                ashArray = getResources().getStringArray(R.array.has4);
                break;
            case 5:
                spedaArray = getResources().getStringArray(R.array.hsp5);
                rojArray = getResources().getStringArray(R.array.hro5);
                nivArray = getResources().getStringArray(R.array.hni5);
                evaArray = getResources().getStringArray(R.array.hev5);
                maxArray = getResources().getStringArray(R.array.hma5);
                ashArray = getResources().getStringArray(R.array.has5);
                break;
            case 6:
                spedaArray = getResources().getStringArray(R.array.hsp6);
                rojArray = getResources().getStringArray(R.array.hro6);
                nivArray = getResources().getStringArray(R.array.hni6);
                evaArray = getResources().getStringArray(R.array.hev6);
                maxArray = getResources().getStringArray(R.array.hma6);
                ashArray = getResources().getStringArray(R.array.has6);
                break;
            case 7:
                spedaArray = getResources().getStringArray(R.array.hsp7);
                rojArray = getResources().getStringArray(R.array.hro7);
                nivArray = getResources().getStringArray(R.array.hni7);
                evaArray = getResources().getStringArray(R.array.hev7);
                maxArray = getResources().getStringArray(R.array.hma7);
                ashArray = getResources().getStringArray(R.array.has7);
                break;
            case 8:
                spedaArray = getResources().getStringArray(R.array.hsp8);
                rojArray = getResources().getStringArray(R.array.hro8);
                nivArray = getResources().getStringArray(R.array.hni8);
                evaArray = getResources().getStringArray(R.array.hev8);
                maxArray = getResources().getStringArray(R.array.hma8);
                ashArray = getResources().getStringArray(R.array.has8);
                break;
            case 9:
                spedaArray = getResources().getStringArray(R.array.hsp9);
                rojArray = getResources().getStringArray(R.array.hro9);
                nivArray = getResources().getStringArray(R.array.hni9);
                evaArray = getResources().getStringArray(R.array.hev9);
                maxArray = getResources().getStringArray(R.array.hma9);
                ashArray = getResources().getStringArray(R.array.has9);
                break;
            case 10:
                spedaArray = getResources().getStringArray(R.array.hsp10);
                rojArray = getResources().getStringArray(R.array.hro10);
                nivArray = getResources().getStringArray(R.array.hni10);
                evaArray = getResources().getStringArray(R.array.hev10);
                maxArray = getResources().getStringArray(R.array.hma10);
                ashArray = getResources().getStringArray(R.array.has10);
                break;
            case 11:
                spedaArray = getResources().getStringArray(R.array.hsp11);
                rojArray = getResources().getStringArray(R.array.hro11);
                nivArray = getResources().getStringArray(R.array.hni11);
                evaArray = getResources().getStringArray(R.array.hev11);
                maxArray = getResources().getStringArray(R.array.hma11);
                ashArray = getResources().getStringArray(R.array.has11);
                break;
            case 12:
                spedaArray = getResources().getStringArray(R.array.hsp12);
                rojArray = getResources().getStringArray(R.array.hro12);
                nivArray = getResources().getStringArray(R.array.hni12);
                evaArray = getResources().getStringArray(R.array.hev12);
                maxArray = getResources().getStringArray(R.array.hma12);
                ashArray = getResources().getStringArray(R.array.has12);
                break;
        }
        // With no offset, the strings' shape comes from the resources alone. The display and alarm
        // code need a two-digit hour at 0–1, a colon at index 2 and two-digit minutes at 3–4.
        spes=spedaArray[day - 1];
        rojs=rojArray[day - 1];
        nivs=nivArray[day - 1];
        evas=evaArray[day - 1];
        maxs=maxArray[day - 1];
        ashs=ashArray[day - 1];

        // Stored under the same six keys as setTimes, so BangPref holds the times from the latest
        // start, whichever array family they came from.
        bangSharedPrefEditor.putString("SPEDA",spes);
        bangSharedPrefEditor.putString("ROJHALAT",rojs);
        bangSharedPrefEditor.putString("NIVRO",nivs);
        bangSharedPrefEditor.putString("EVAR",evas);
        bangSharedPrefEditor.putString("MAXRAB",maxs);
        bangSharedPrefEditor.putString("ASHA",ashs);

        bangSharedPrefEditor.commit();

        //Set times on two layouts
        int widget_mode_config=widgetPre.getInt(KEY_WIDGET_MODE, 0);
        // Times and labels go into the same views as in setTimes. Each call targets a different
        // view, so the order of the two groups makes no difference.
        if( widget_mode_config== 0) {
            remoteViews.setTextViewText(R.id.widget_speda, spes);
            remoteViews.setTextViewText(R.id.widget_rojhalat, rojs);
            remoteViews.setTextViewText(R.id.widget_nivro, nivs);
            remoteViews.setTextViewText(R.id.widget_evar, evas);
            remoteViews.setTextViewText(R.id.widget_maxrab, maxs);
            remoteViews.setTextViewText(R.id.widget_asha, ashs);

            remoteViews.setTextViewText(R.id.wspeda,spedaName);
            remoteViews.setTextViewText(R.id.wrojhalat,rojName);
            remoteViews.setTextViewText(R.id.wnivro,nivName);
            remoteViews.setTextViewText(R.id.wevar,evaName);
            remoteViews.setTextViewText(R.id.wmaxrab,maxN);
            remoteViews.setTextViewText(R.id.washa,ashName);
        }
        int widget_mode_configH=widgetPre.getInt(KEY_WIDGET_MODE_HOR, 0);
        if(widget_mode_configH== 0) {
            remoteViewsH.setTextViewText(R.id.widget_speda, spes.substring(0, 2) + "\n--\n" + spes.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_rojhalat, rojs.substring(0, 2) + "\n--\n" + rojs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_nivro, nivs.substring(0, 2) + "\n--\n" + nivs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_evar, evas.substring(0, 2) + "\n--\n" + evas.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_maxrab, maxs.substring(0, 2) + "\n--\n" + maxs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_asha, ashs.substring(0, 2) + "\n--\n" + ashs.substring(3, 5));

            remoteViewsH.setTextViewText(R.id.wspeda,spedaName);
            remoteViewsH.setTextViewText(R.id.wrojhalat,rojName);
            remoteViewsH.setTextViewText(R.id.wnivro,nivName);
            remoteViewsH.setTextViewText(R.id.wevar,evaName);
            remoteViewsH.setTextViewText(R.id.wmaxrab,maxN);
            remoteViewsH.setTextViewText(R.id.washa,ashName);
        }
        /*************/
        // Set alarms
        /************/

        intent = new Intent(getApplicationContext(),AlarmReceiver.class);
        alarmManager= (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        bangdanDb=new BangdanDatabase(getApplicationContext());
        bangdan=bangdanDb.readBangdan(1);
        Calendar cc=Calendar.getInstance();
        cc.setTimeInMillis(System.currentTimeMillis());

        bangdan=bangdanDb.readBangdan(1);
        // Slot scheduling mirrors setTimes: state 0 enables a slot, request code and ID equal the
        // slot number, and one Calendar is shared by all slots so they keep today's date.
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 1);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_MUTABLE);

            // HOUR is the 12-hour field (0–11); speda is always in the morning.
            cc.set(Calendar.HOUR, Integer.parseInt(spes.substring(0, 2)));
            cc.set(Calendar.AM_PM, Calendar.AM);
            cc.set(Calendar.MINUTE, Integer.parseInt(spes.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }
        bangdan=bangdanDb.readBangdan(2);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 2);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_MUTABLE);

            // Noon handling as in setTimes: "12:MM" becomes HOUR 0 with PM, and any other hour is
            // taken as morning.
            if(nivs.substring(0, 2).equals("12")) {
                cc.set(Calendar.HOUR, 0);
                cc.set(Calendar.MINUTE, Integer.parseInt(nivs.substring(3, 5)));
                cc.set(Calendar.AM_PM, Calendar.PM);
            }else {
                cc.set(Calendar.HOUR, Integer.parseInt(nivs.substring(0, 2)));
                cc.set(Calendar.MINUTE, Integer.parseInt(nivs.substring(3, 5)));
                cc.set(Calendar.AM_PM, Calendar.AM);
            }
            // In this method the niv slot zeroes its own seconds, so its time does not depend on
            // whether slot 1 ran.
            cc.set(Calendar.SECOND,0);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(3);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 3);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(evas.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(evas.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(4);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 4);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(maxs.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(maxs.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(5);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 5);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 5, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(ashs.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(ashs.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

    }
    /**
     * Same as hsetTimes but reads the k-prefixed monthly arrays; reached only when the setting
     * equals bajerAr[15]. No minute offset is applied, so the resource strings must already be in
     * HH:MM shape.
     */
    public  void ksetTimes(RemoteViews remoteViews,RemoteViews remoteViewsH){
        // Month 1–12 picks the k-prefixed arrays; as elsewhere, each needs one entry per day of
        // the month.
        switch (month){
            case 1:
                spedaArray = getResources().getStringArray(R.array.ksp1);
                rojArray = getResources().getStringArray(R.array.kro1);
                nivArray = getResources().getStringArray(R.array.kni1);
                evaArray = getResources().getStringArray(R.array.kev1);
                maxArray = getResources().getStringArray(R.array.kma1);
                ashArray = getResources().getStringArray(R.array.kas1);
                break;
            case 2:
                spedaArray = getResources().getStringArray(R.array.ksp2);
                rojArray = getResources().getStringArray(R.array.kro2);
                nivArray = getResources().getStringArray(R.array.kni2);
                evaArray = getResources().getStringArray(R.array.kev2);
                maxArray = getResources().getStringArray(R.array.kma2);
                ashArray = getResources().getStringArray(R.array.kas2);
                break;
            case 3:
                spedaArray = getResources().getStringArray(R.array.ksp3);
                rojArray = getResources().getStringArray(R.array.kro3);
                nivArray = getResources().getStringArray(R.array.kni3);
                evaArray = getResources().getStringArray(R.array.kev3);
                maxArray = getResources().getStringArray(R.array.kma3);
                ashArray = getResources().getStringArray(R.array.kas3);
                break;
            case 4:
                spedaArray = getResources().getStringArray(R.array.ksp4);
                rojArray = getResources().getStringArray(R.array.kro4);
                nivArray = getResources().getStringArray(R.array.kni4);
                evaArray = getResources().getStringArray(R.array.kev4);
                maxArray = getResources().getStringArray(R.array.kma4);
                ashArray = getResources().getStringArray(R.array.kas4);
                break;
            case 5:
                spedaArray = getResources().getStringArray(R.array.ksp5);
                rojArray = getResources().getStringArray(R.array.kro5);
                nivArray = getResources().getStringArray(R.array.kni5);
                evaArray = getResources().getStringArray(R.array.kev5);
                maxArray = getResources().getStringArray(R.array.kma5);
                ashArray = getResources().getStringArray(R.array.kas5);
                break;
            case 6:
                spedaArray = getResources().getStringArray(R.array.ksp6);
                rojArray = getResources().getStringArray(R.array.kro6);
                nivArray = getResources().getStringArray(R.array.kni6);
                evaArray = getResources().getStringArray(R.array.kev6);
                maxArray = getResources().getStringArray(R.array.kma6);
                ashArray = getResources().getStringArray(R.array.kas6);
                break;
            case 7:
                spedaArray = getResources().getStringArray(R.array.ksp7);
                rojArray = getResources().getStringArray(R.array.kro7);
                nivArray = getResources().getStringArray(R.array.kni7);
                evaArray = getResources().getStringArray(R.array.kev7);
                maxArray = getResources().getStringArray(R.array.kma7);
                ashArray = getResources().getStringArray(R.array.kas7);
                break;
            case 8:
                spedaArray = getResources().getStringArray(R.array.ksp8);
                rojArray = getResources().getStringArray(R.array.kro8);
                nivArray = getResources().getStringArray(R.array.kni8);
                evaArray = getResources().getStringArray(R.array.kev8);
                maxArray = getResources().getStringArray(R.array.kma8);
                ashArray = getResources().getStringArray(R.array.kas8);
                break;
            case 9:
                spedaArray = getResources().getStringArray(R.array.ksp9);
                rojArray = getResources().getStringArray(R.array.kro9);
                nivArray = getResources().getStringArray(R.array.kni9);
                evaArray = getResources().getStringArray(R.array.kev9);
                maxArray = getResources().getStringArray(R.array.kma9);
                ashArray = getResources().getStringArray(R.array.kas9);
                break;
            case 10:
                spedaArray = getResources().getStringArray(R.array.ksp10);
                rojArray = getResources().getStringArray(R.array.kro10);
                nivArray = getResources().getStringArray(R.array.kni10);
                evaArray = getResources().getStringArray(R.array.kev10);
                maxArray = getResources().getStringArray(R.array.kma10);
                ashArray = getResources().getStringArray(R.array.kas10);
                break;
            case 11:
                spedaArray = getResources().getStringArray(R.array.ksp11);
                rojArray = getResources().getStringArray(R.array.kro11);
                nivArray = getResources().getStringArray(R.array.kni11);
                evaArray = getResources().getStringArray(R.array.kev11);
                maxArray = getResources().getStringArray(R.array.kma11);
                ashArray = getResources().getStringArray(R.array.kas11);
                break;
            case 12:
                spedaArray = getResources().getStringArray(R.array.ksp12);
                rojArray = getResources().getStringArray(R.array.kro12);
                nivArray = getResources().getStringArray(R.array.kni12);
                evaArray = getResources().getStringArray(R.array.kev12);
                maxArray = getResources().getStringArray(R.array.kma12);
                ashArray = getResources().getStringArray(R.array.kas12);
                break;
        }
        spes=spedaArray[day - 1];
        rojs=rojArray[day - 1];
        nivs=nivArray[day - 1];
        evas=evaArray[day - 1];
        maxs=maxArray[day - 1];
        ashs=ashArray[day - 1];

        // Same six keys as the other methods, applied together by one commit.
        bangSharedPrefEditor.putString("SPEDA",spes);
        bangSharedPrefEditor.putString("ROJHALAT",rojs);
        bangSharedPrefEditor.putString("NIVRO",nivs);
        bangSharedPrefEditor.putString("EVAR",evas);
        bangSharedPrefEditor.putString("MAXRAB",maxs);
        bangSharedPrefEditor.putString("ASHA",ashs);

        bangSharedPrefEditor.commit();
        //Set times on two layouts
        int widget_mode_config=widgetPre.getInt(KEY_WIDGET_MODE, 0);
        if( widget_mode_config== 0) {
            remoteViews.setTextViewText(R.id.widget_speda, spes);
            remoteViews.setTextViewText(R.id.widget_rojhalat, rojs);
            remoteViews.setTextViewText(R.id.widget_nivro, nivs);
            remoteViews.setTextViewText(R.id.widget_evar, evas);
            remoteViews.setTextViewText(R.id.widget_maxrab, maxs);
            remoteViews.setTextViewText(R.id.widget_asha, ashs);

            remoteViews.setTextViewText(R.id.wspeda,spedaName);
            remoteViews.setTextViewText(R.id.wrojhalat,rojName);
            remoteViews.setTextViewText(R.id.wnivro,nivName);
            remoteViews.setTextViewText(R.id.wevar,evaName);
            remoteViews.setTextViewText(R.id.wmaxrab,maxN);
            remoteViews.setTextViewText(R.id.washa,ashName);
        }
        int widget_mode_configH=widgetPre.getInt(KEY_WIDGET_MODE_HOR, 0);
        if(widget_mode_configH== 0) {
            remoteViewsH.setTextViewText(R.id.widget_speda, spes.substring(0, 2) + "\n--\n" + spes.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_rojhalat, rojs.substring(0, 2) + "\n--\n" + rojs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_nivro, nivs.substring(0, 2) + "\n--\n" + nivs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_evar, evas.substring(0, 2) + "\n--\n" + evas.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_maxrab, maxs.substring(0, 2) + "\n--\n" + maxs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_asha, ashs.substring(0, 2) + "\n--\n" + ashs.substring(3, 5));

            remoteViewsH.setTextViewText(R.id.wspeda,spedaName);
            remoteViewsH.setTextViewText(R.id.wrojhalat,rojName);
            remoteViewsH.setTextViewText(R.id.wnivro,nivName);
            remoteViewsH.setTextViewText(R.id.wevar,evaName);
            remoteViewsH.setTextViewText(R.id.wmaxrab,maxN);
            remoteViewsH.setTextViewText(R.id.washa,ashName);
        }
        /*************/
        // Set alarms
        /************/

        intent = new Intent(getApplicationContext(),AlarmReceiver.class);
        alarmManager= (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        bangdanDb=new BangdanDatabase(getApplicationContext());
        bangdan=bangdanDb.readBangdan(1);
        Calendar cc=Calendar.getInstance();
        cc.setTimeInMillis(System.currentTimeMillis());

        bangdan=bangdanDb.readBangdan(1);
        // Scheduling as in hsetTimes: slot 1 in the morning, slot 2 with the noon rule, slots 3 to
        // 5 with PM. Each enabled slot's request code equals its number.
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 1);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_MUTABLE);

            // HOUR is the 12-hour field (0–11); speda is always in the morning.
            cc.set(Calendar.HOUR, Integer.parseInt(spes.substring(0, 2)));
            cc.set(Calendar.AM_PM, Calendar.AM);
            cc.set(Calendar.MINUTE, Integer.parseInt(spes.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }
        bangdan=bangdanDb.readBangdan(2);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 2);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_MUTABLE);

            if(nivs.substring(0, 2).equals("12")) {
                cc.set(Calendar.HOUR, 0);
                cc.set(Calendar.MINUTE, Integer.parseInt(nivs.substring(3, 5)));
                cc.set(Calendar.AM_PM, Calendar.PM);
            }else {
                cc.set(Calendar.HOUR, Integer.parseInt(nivs.substring(0, 2)));
                cc.set(Calendar.MINUTE, Integer.parseInt(nivs.substring(3, 5)));
                cc.set(Calendar.AM_PM, Calendar.AM);
            }
            cc.set(Calendar.SECOND,0);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(3);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 3);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(evas.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(evas.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(4);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 4);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(maxs.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(maxs.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(5);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 5);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 5, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(ashs.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(ashs.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

    }
    /**
     * Fallback for every setting not routed elsewhere. Reads the s-prefixed monthly arrays, then
     * may shift all six times together. Entry 12 shifts one minute later, 11 two earlier, 8 or 9
     * one earlier, and 10 or 13 two later. Any other value, including entries 2 and 14, leaves the
     * times as read.
     */
    public  void ssetTimes(RemoteViews remoteViews,RemoteViews remoteViewsH){
        // Month 1–12 picks the s-prefixed arrays; each needs one entry per day of the month, since
        // index day - 1 is read below.
        switch (month){
            case 1:
                spedaArray = getResources().getStringArray(R.array.ssp1);
                rojArray = getResources().getStringArray(R.array.sro1);
                nivArray = getResources().getStringArray(R.array.sni1);
                evaArray = getResources().getStringArray(R.array.sev1);
                maxArray = getResources().getStringArray(R.array.sma1);
                ashArray = getResources().getStringArray(R.array.sas1);
                break;
            case 2:
                spedaArray = getResources().getStringArray(R.array.ssp2);
                rojArray = getResources().getStringArray(R.array.sro2);
                nivArray = getResources().getStringArray(R.array.sni2);
                evaArray = getResources().getStringArray(R.array.sev2);
                maxArray = getResources().getStringArray(R.array.sma2);
                ashArray = getResources().getStringArray(R.array.sas2);
                break;
            case 3:
                spedaArray = getResources().getStringArray(R.array.ssp3);
                rojArray = getResources().getStringArray(R.array.sro3);
                nivArray = getResources().getStringArray(R.array.sni3);
                evaArray = getResources().getStringArray(R.array.sev3);
                maxArray = getResources().getStringArray(R.array.sma3);
                ashArray = getResources().getStringArray(R.array.sas3);
                break;
            case 4:
                spedaArray = getResources().getStringArray(R.array.ssp4);
                rojArray = getResources().getStringArray(R.array.sro4);
                nivArray = getResources().getStringArray(R.array.sni4);
                evaArray = getResources().getStringArray(R.array.sev4);
                maxArray = getResources().getStringArray(R.array.sma4);
                ashArray = getResources().getStringArray(R.array.sas4);
                break;
            case 5:
                spedaArray = getResources().getStringArray(R.array.ssp5);
                rojArray = getResources().getStringArray(R.array.sro5);
                nivArray = getResources().getStringArray(R.array.sni5);
                evaArray = getResources().getStringArray(R.array.sev5);
                maxArray = getResources().getStringArray(R.array.sma5);
                ashArray = getResources().getStringArray(R.array.sas5);
                break;
            case 6:
                spedaArray = getResources().getStringArray(R.array.ssp6);
                rojArray = getResources().getStringArray(R.array.sro6);
                nivArray = getResources().getStringArray(R.array.sni6);
                evaArray = getResources().getStringArray(R.array.sev6);
                maxArray = getResources().getStringArray(R.array.sma6);
                ashArray = getResources().getStringArray(R.array.sas6);
                break;
            case 7:
                spedaArray = getResources().getStringArray(R.array.ssp7);
                rojArray = getResources().getStringArray(R.array.sro7);
                nivArray = getResources().getStringArray(R.array.sni7);
                evaArray = getResources().getStringArray(R.array.sev7);
                maxArray = getResources().getStringArray(R.array.sma7);
                ashArray = getResources().getStringArray(R.array.sas7);
                break;
            case 8:
                spedaArray = getResources().getStringArray(R.array.ssp8);
                rojArray = getResources().getStringArray(R.array.sro8);
                nivArray = getResources().getStringArray(R.array.sni8);
                evaArray = getResources().getStringArray(R.array.sev8);
                maxArray = getResources().getStringArray(R.array.sma8);
                ashArray = getResources().getStringArray(R.array.sas8);
                break;
            case 9:
                spedaArray = getResources().getStringArray(R.array.ssp9);
                rojArray = getResources().getStringArray(R.array.sro9);
                nivArray = getResources().getStringArray(R.array.sni9);
                evaArray = getResources().getStringArray(R.array.sev9);
                maxArray = getResources().getStringArray(R.array.sma9);
                ashArray = getResources().getStringArray(R.array.sas9);
                break;
            case 10:
                spedaArray = getResources().getStringArray(R.array.ssp10);
                rojArray = getResources().getStringArray(R.array.sro10);
                nivArray = getResources().getStringArray(R.array.sni10);
                evaArray = getResources().getStringArray(R.array.sev10);
                maxArray = getResources().getStringArray(R.array.sma10);
                ashArray = getResources().getStringArray(R.array.sas10);
                break;
            case 11:
                spedaArray = getResources().getStringArray(R.array.ssp11);
                rojArray = getResources().getStringArray(R.array.sro11);
                nivArray = getResources().getStringArray(R.array.sni11);
                evaArray = getResources().getStringArray(R.array.sev11);
                maxArray = getResources().getStringArray(R.array.sma11);
                ashArray = getResources().getStringArray(R.array.sas11);
                break;
            case 12:
                spedaArray = getResources().getStringArray(R.array.ssp12);
                rojArray = getResources().getStringArray(R.array.sro12);
                nivArray = getResources().getStringArray(R.array.sni12);
                evaArray = getResources().getStringArray(R.array.sev12);
                maxArray = getResources().getStringArray(R.array.sma12);
                ashArray = getResources().getStringArray(R.array.sas12);
                break;
        }
        spes=spedaArray[day - 1];
        rojs=rojArray[day - 1];
        nivs=nivArray[day - 1];
        evas=evaArray[day - 1];
        maxs=maxArray[day - 1];
        ashs=ashArray[day - 1];
        // Clears the twelve hour and minute fields before any branch runs. Every branch that uses
        // them parses afresh, so the cleared values remain only when no offset applies, and then
        // they are not read.
        ashMinute =0;
        ashHour=0;
        maxHour=0;
        maxMinute =0;
        evaMinute =0;
        evaHour=0;
        nivMinute =0;
        nivHour=0;
        rojMinute =0;
        rojHour=0;
        spedaMinute =0;spedaHour=0;

        // Entry 12 moves every time one minute later, with carry into the hour as in setTimes;
        // "05:59" becomes "06:00".
        if(bajerValue.equals(bajerAr[12])){
            spedaHour=Integer.parseInt(spes.substring(0,2));
            spedaMinute =Integer.parseInt(spes.substring(3,5));
            rojHour=Integer.parseInt(rojs.substring(0,2));
            rojMinute =Integer.parseInt(rojs.substring(3,5));
            nivHour=Integer.parseInt(nivs.substring(0,2));
            nivMinute =Integer.parseInt(nivs.substring(3,5));
            evaHour=Integer.parseInt(evas.substring(0,2));
            evaMinute =Integer.parseInt(evas.substring(3,5));
            maxHour=Integer.parseInt(maxs.substring(0,2));
            maxMinute =Integer.parseInt(maxs.substring(3,5));
            ashHour=Integer.parseInt(ashs.substring(0,2));
            ashMinute =Integer.parseInt(ashs.substring(3,5));
            spedaMinute++;
            rojMinute++;
            nivMinute++;
            evaMinute++;
            maxMinute++;
            ashMinute++;
            if(spedaMinute>59){
                spedaHour++;
                spedaMinute=spedaMinute%60;
            }

            if(rojMinute>59){
                rojHour++;
                rojMinute=rojMinute%60;
            }

            if(nivMinute>59){
                nivHour++;
                nivMinute=nivMinute%60;
            }

            if(evaMinute>59){
                evaHour++;
                evaMinute=evaMinute%60;
            }

            if(maxMinute>59){
                maxHour++;
                maxMinute=maxMinute%60;
            }

            if(ashMinute>59){
                ashHour++;
                ashMinute=ashMinute%60;
            }
            // Padding as in setTimes: minutes under 10 get a zero, every hour except niv's gets a
            // leading "0", and niv's hour is written bare.
            spes="0"+spedaHour+":"+((spedaMinute)<10?0+""+spedaMinute:spedaMinute);
            rojs="0"+rojHour+":"+((rojMinute)<10?0+""+rojMinute:rojMinute);
            nivs=""+nivHour+":"+((nivMinute)<10?0+""+nivMinute:nivMinute);
            evas="0"+evaHour+":"+((evaMinute)<10?0+""+evaMinute:evaMinute);
            maxs="0"+maxHour+":"+((maxMinute)<10?0+""+maxMinute:maxMinute);
            ashs="0"+ashHour+":"+((ashMinute)<10?0+""+ashMinute:ashMinute);

        }else if(bajerValue.equals(bajerAr[11])){
            // Entry 11 moves every time two minutes earlier, borrowing from the hour when the
            // minute goes negative; "06:01" becomes "05:59".
            spedaHour=Integer.parseInt(spes.substring(0,2));
            spedaMinute =Integer.parseInt(spes.substring(3,5));
            rojHour=Integer.parseInt(rojs.substring(0,2));
            rojMinute =Integer.parseInt(rojs.substring(3,5));
            nivHour=Integer.parseInt(nivs.substring(0,2));
            nivMinute =Integer.parseInt(nivs.substring(3,5));
            evaHour=Integer.parseInt(evas.substring(0,2));
            evaMinute =Integer.parseInt(evas.substring(3,5));
            maxHour=Integer.parseInt(maxs.substring(0,2));
            maxMinute =Integer.parseInt(maxs.substring(3,5));
            ashHour=Integer.parseInt(ashs.substring(0,2));
            ashMinute =Integer.parseInt(ashs.substring(3,5));
            spedaMinute -= 2;
            rojMinute -= 2;
            nivMinute -= 2;
            evaMinute -= 2;
            maxMinute -= 2;
            ashMinute -= 2;
            if(spedaMinute<0){
                spedaHour--;
                spedaMinute +=60;
            }
            if(rojMinute<0){
                rojHour--;
                rojMinute +=60;
            }
            if(nivMinute<0){
                nivHour--;
                nivMinute +=60;
            }
            if(evaMinute<0){
                evaHour--;
                evaMinute +=60;
            }
            if(maxMinute<0){
                maxHour--;
                maxMinute +=60;
            }
            if(ashMinute<0){
                ashHour--;
                ashMinute +=60;
            }
            spes="0"+spedaHour+":"+((spedaMinute)<10?0+""+spedaMinute:spedaMinute);
            rojs="0"+rojHour+":"+((rojMinute)<10?0+""+rojMinute:rojMinute);
            nivs=""+nivHour+":"+((nivMinute)<10?0+""+nivMinute:nivMinute);
            evas="0"+evaHour+":"+((evaMinute)<10?0+""+evaMinute:evaMinute);
            maxs="0"+maxHour+":"+((maxMinute)<10?0+""+maxMinute:maxMinute);
            ashs="0"+ashHour+":"+((ashMinute)<10?0+""+ashMinute:ashMinute);
        }else if(bajerValue.equals(bajerAr[8]) || bajerValue.equals(bajerAr[9]) ){
            spedaHour=Integer.parseInt(spes.substring(0,2));
            spedaMinute =Integer.parseInt(spes.substring(3,5));
            rojHour=Integer.parseInt(rojs.substring(0,2));
            rojMinute =Integer.parseInt(rojs.substring(3,5));
            nivHour=Integer.parseInt(nivs.substring(0,2));
            nivMinute =Integer.parseInt(nivs.substring(3,5));
            evaHour=Integer.parseInt(evas.substring(0,2));
            evaMinute =Integer.parseInt(evas.substring(3,5));
            maxHour=Integer.parseInt(maxs.substring(0,2));
            maxMinute =Integer.parseInt(maxs.substring(3,5));
            ashHour=Integer.parseInt(ashs.substring(0,2));
            ashMinute =Integer.parseInt(ashs.substring(3,5));
            spedaMinute--;
            rojMinute--;
            nivMinute--;
            evaMinute--;
            maxMinute--;
            ashMinute--;
            if(spedaMinute<0){
                spedaHour--;
                spedaMinute +=60;
            }
            if(rojMinute<0){
                rojHour--;
                rojMinute +=60;
            }
            if(nivMinute<0){
                nivHour--;
                nivMinute +=60;
            }
            if(evaMinute<0){
                evaHour--;
                evaMinute +=60;
            }
            if(maxMinute<0){
                maxHour--;
                maxMinute +=60;
            }
            if(ashMinute<0){
                ashHour--;
                ashMinute +=60;
            }
            spes="0"+spedaHour+":"+((spedaMinute)<10?0+""+spedaMinute:spedaMinute);
            rojs="0"+rojHour+":"+((rojMinute)<10?0+""+rojMinute:rojMinute);
            nivs=""+nivHour+":"+((nivMinute)<10?0+""+nivMinute:nivMinute);
            evas="0"+evaHour+":"+((evaMinute)<10?0+""+evaMinute:evaMinute);
            maxs="0"+maxHour+":"+((maxMinute)<10?0+""+maxMinute:maxMinute);
            ashs="0"+ashHour+":"+((ashMinute)<10?0+""+ashMinute:ashMinute);
        }

        // Entries 10 and 13 move every time two minutes later. This test stands apart from the
        // chain above. If the array held the same string at index 10 or 13 and at 8, 9, 11 or 12,
        // both shifts would apply in turn, this one parsing the strings the first had just
        // rebuilt.
        if(bajerValue.equals(bajerAr[10]) || bajerValue.equals(bajerAr[13])){
            spedaHour=Integer.parseInt(spes.substring(0,2));
            spedaMinute =Integer.parseInt(spes.substring(3,5));
            rojHour=Integer.parseInt(rojs.substring(0,2));
            rojMinute =Integer.parseInt(rojs.substring(3,5));
            nivHour=Integer.parseInt(nivs.substring(0,2));
            nivMinute =Integer.parseInt(nivs.substring(3,5));
            evaHour=Integer.parseInt(evas.substring(0,2));
            evaMinute =Integer.parseInt(evas.substring(3,5));
            maxHour=Integer.parseInt(maxs.substring(0,2));
            maxMinute =Integer.parseInt(maxs.substring(3,5));
            ashHour=Integer.parseInt(ashs.substring(0,2));
            ashMinute =Integer.parseInt(ashs.substring(3,5));
            spedaMinute += 2;
            rojMinute += 2;
            nivMinute += 2;
            evaMinute += 2;
            maxMinute += 2;
            ashMinute += 2;


            // Carry: "04:59" plus two gives minute 61, so the hour becomes 5 and the minute 61 %
            // 60 = 1, rebuilt as "05:01".
            if(spedaMinute>59){
                spedaHour++;
                spedaMinute=spedaMinute%60;
            }

            if(rojMinute>59){
                rojHour++;
                rojMinute=rojMinute%60;
            }


            if(nivMinute>59){
                nivHour++;
                nivMinute=nivMinute%60;
            }

            if(evaMinute>59){
                evaHour++;
                evaMinute=evaMinute%60;
            }

            if(maxMinute>59){
                maxHour++;
                maxMinute=maxMinute%60;
            }

            if(ashMinute>59){
                ashHour++;
                ashMinute=ashMinute%60;
            }
            spes="0"+spedaHour+":"+((spedaMinute)<10?0+""+spedaMinute:spedaMinute);
            rojs="0"+rojHour+":"+((rojMinute)<10?0+""+rojMinute:rojMinute);
            nivs=""+nivHour+":"+((nivMinute)<10?0+""+nivMinute:nivMinute);
            evas="0"+evaHour+":"+((evaMinute)<10?0+""+evaMinute:evaMinute);
            maxs="0"+maxHour+":"+((maxMinute)<10?0+""+maxMinute:maxMinute);
            ashs="0"+ashHour+":"+((ashMinute)<10?0+""+ashMinute:ashMinute);
        }

        // Stores the shifted strings under the same six keys as the other methods. commit finishes
        // before the display and alarm code use the same values.
        bangSharedPrefEditor.putString("SPEDA",spes);
        bangSharedPrefEditor.putString("ROJHALAT",rojs);
        bangSharedPrefEditor.putString("NIVRO",nivs);
        bangSharedPrefEditor.putString("EVAR",evas);
        bangSharedPrefEditor.putString("MAXRAB",maxs);
        bangSharedPrefEditor.putString("ASHA",ashs);

        bangSharedPrefEditor.commit();

        //Set times on two layouts
        int widget_mode_config=widgetPre.getInt(KEY_WIDGET_MODE, 0);
        if( widget_mode_config== 0) {
            remoteViews.setTextViewText(R.id.widget_speda, spes);
            remoteViews.setTextViewText(R.id.widget_rojhalat, rojs);
            remoteViews.setTextViewText(R.id.widget_nivro, nivs);
            remoteViews.setTextViewText(R.id.widget_evar, evas);
            remoteViews.setTextViewText(R.id.widget_maxrab, maxs);
            remoteViews.setTextViewText(R.id.widget_asha, ashs);

            remoteViews.setTextViewText(R.id.wspeda,spedaName);
            remoteViews.setTextViewText(R.id.wrojhalat,rojName);
            remoteViews.setTextViewText(R.id.wnivro,nivName);
            remoteViews.setTextViewText(R.id.wevar,evaName);
            remoteViews.setTextViewText(R.id.wmaxrab,maxN);
            remoteViews.setTextViewText(R.id.washa,ashName);
        }
        int widget_mode_configH=widgetPre.getInt(KEY_WIDGET_MODE_HOR, 0);
        // The horizontal layout again splits each time at positions 0–2 and 3–5 around a "--"
        // line, so the shifted strings must keep the HH:MM shape.
        if(widget_mode_configH== 0) {
            remoteViewsH.setTextViewText(R.id.widget_speda, spes.substring(0, 2) + "\n--\n" + spes.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_rojhalat, rojs.substring(0, 2) + "\n--\n" + rojs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_nivro, nivs.substring(0, 2) + "\n--\n" + nivs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_evar, evas.substring(0, 2) + "\n--\n" + evas.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_maxrab, maxs.substring(0, 2) + "\n--\n" + maxs.substring(3, 5));
            remoteViewsH.setTextViewText(R.id.widget_asha, ashs.substring(0, 2) + "\n--\n" + ashs.substring(3, 5));

            remoteViewsH.setTextViewText(R.id.wspeda,spedaName);
            remoteViewsH.setTextViewText(R.id.wrojhalat,rojName);
            remoteViewsH.setTextViewText(R.id.wnivro,nivName);
            remoteViewsH.setTextViewText(R.id.wevar,evaName);
            remoteViewsH.setTextViewText(R.id.wmaxrab,maxN);
            remoteViewsH.setTextViewText(R.id.washa,ashName);
        }
        /*************/
        // Set alarms
        /************/

        intent = new Intent(getApplicationContext(),AlarmReceiver.class);
        alarmManager= (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        bangdanDb=new BangdanDatabase(getApplicationContext());
        bangdan=bangdanDb.readBangdan(1);
        Calendar cc=Calendar.getInstance();
        cc.setTimeInMillis(System.currentTimeMillis());

        // Slot scheduling as in the other methods; each enabled slot keeps its request code and ID
        // equal to its number.
        bangdan=bangdanDb.readBangdan(1);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 1);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_MUTABLE);

            // HOUR is the 12-hour field (0–11); speda is always in the morning.
            cc.set(Calendar.HOUR, Integer.parseInt(spes.substring(0, 2)));
            cc.set(Calendar.AM_PM, Calendar.AM);
            cc.set(Calendar.MINUTE, Integer.parseInt(spes.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }
        // Slot 2 with the noon rule. After the branch below, "12:10" is HOUR 0 with PM, that is
        // 12:10, and "11:40" is 11:40 AM.
        bangdan=bangdanDb.readBangdan(2);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 2);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(nivs.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(nivs.substring(3, 5)));

            if(nivs.substring(0, 2).equals("12")) {
                cc.set(Calendar.HOUR, 0);
                cc.set(Calendar.MINUTE, Integer.parseInt(nivs.substring(3, 5)));
                cc.set(Calendar.AM_PM, Calendar.PM);
            }else {
                cc.set(Calendar.HOUR, Integer.parseInt(nivs.substring(0, 2)));
                cc.set(Calendar.MINUTE, Integer.parseInt(nivs.substring(3, 5)));
                cc.set(Calendar.AM_PM, Calendar.AM);
            }
            cc.set(Calendar.SECOND,0);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        // Slots 3 to 5 use PM, so "04:20" becomes 16:20. Their alarms are set even when earlier
        // slots are disabled, taking the date from the shared Calendar.
        bangdan=bangdanDb.readBangdan(3);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 3);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(evas.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(evas.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(4);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 4);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(maxs.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(maxs.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

        bangdan=bangdanDb.readBangdan(5);
        if(bangdan.getState()==0) {
            intent.putExtra("ID", 5);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 5, intent, PendingIntent.FLAG_MUTABLE);

            cc.set(Calendar.HOUR, Integer.parseInt(ashs.substring(0, 2)));
            cc.set(Calendar.MINUTE, Integer.parseInt(ashs.substring(3, 5)));
            cc.set(Calendar.SECOND,0);
            cc.set(Calendar.AM_PM, Calendar.PM);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }else{
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(cc), pendingIntent);
            }
        }

    }

    /**
     * Registers a notification channel with id "bang", name "Bang" and high importance on Android
     * 8.0 (API 26) and later, where a notification must name a channel to be shown; on earlier
     * versions it does nothing. Registering an id that already exists only updates that channel's
     * name and description, so repeating the call does not create duplicates.
     */
    private void channel(Context context){
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            NotificationChannel mainChannel=new NotificationChannel("bang","Bang",NotificationManager.IMPORTANCE_HIGH);
            mainChannel.setDescription("Bang Channel");
            NotificationManager manager=context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(mainChannel);
        }
    }
    /**
     * Returning null means clients cannot bind; the service is used only through start requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return  null;
    }
  private static final String SharedValue="SharedValue";
  private static final String log="velnorio.mzory.daminbangaduhok1.widget";

    private SharedPreferences sharedPreferences;
    /**
     * Set in onStartCommand from the current date and read by all four set*Times methods; day is
     * 1–31 and month 1–12.
     */
    int day;
    int month;
    /**
     * Alarm-scheduling handles reassigned on every set*Times run. After a run, pendingIntent holds
     * the last slot scheduled and bangdan the record read for slot 5.
     */
    private BangdanDatabase bangdanDb;
    private Bangdan bangdan;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private Intent intent;
    /**
     * Name of the file that receives today's six times.
     */
    private final String BangSharedPreference="BangPref";
    //Keys
    private final String KEY_BAJER="bajer";
    private final String KEY_LAN="LAN";
    /**
     * The code above writes these same key names as literals rather than through the constants, so
     * renaming a key must be done in both places.
     */
    private final  String KEY_SPEDA="SPEDA";
    private final  String KEY_ROJHALAT="ROJHALAT";
    private final  String KEY_NIVRO="NIVRO";
    private final String KEY_EVAR="EVAR";
    private final String KEY_MAXRAB="MAXRAB";
    private final String KEY_ASHA="ASHA";
    private final String KEY_ID="ID";
    /**
     * Slot labels chosen by language in onStartCommand and written into the w* views by every
     * set*Times method.
     */
    String spedaName,rojName,nivName,evaName,maxN,ashName;
    /**
     * Scratch hour and minute per slot, filled by the offset branches of setTimes and ssetTimes
     * and turned back into strings there; hsetTimes and ksetTimes do not touch them.
     */
    int spedaHour,spedaMinute,rojHour,rojMinute,nivHour,nivMinute,evaHour,evaMinute,maxHour,maxMinute,ashHour,ashMinute;
    /**
     * The two settings read in onStartCommand; bajerValue also selects the offset inside setTimes
     * and ssetTimes.
     */
    String bajerValue,lanValue;
    /**
     * Today's six time strings in slot order. They are set by set*Times and then stored and shown,
     * and all except rojs are scheduled.
     */
    String spes,rojs,nivs,evas,maxs,ashs;
    /**
     * The per-slot daily arrays for the current month, replaced on each set*Times run, plus the
     * two settings arrays loaded in onStartCommand.
     */
    String[] spedaArray,rojArray,nivArray,evaArray,maxArray,ashArray,bajerAr,lanArray;
    /**
     * File and keys for the per-layout display modes: widget_mode for the vertical layout and
     * widget_mode_hor for the horizontal one.
     */
    private String SHARED_WIDGET="widget";
    private  String KEY_WIDGET_MODE="widget_mode";
    private String KEY_WIDGET_MODE_HOR="widget_mode_hor";

}
