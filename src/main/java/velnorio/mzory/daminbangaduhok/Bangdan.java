/*
 * Plain holder for one row of the bangdan settings table, with no checks on its values. Alarms
 * uses id 1 to 5 for the five prayers, treats state 0 as on and 1 as off, and adds mode as minutes
 * to the prayer time.
 */
package velnorio.mzory.daminbangaduhok;

public class Bangdan {

    private  int id, state, mode, sound, s_level, vibrate;

    public Bangdan(int id, int state, int mode, int sound, int s_level, int vibrate) {
        this.id = id;
        this.state= state;
        this.mode= mode;
        this.sound= sound;
        this.s_level = s_level ;
        this.vibrate = vibrate ;
    }
    /**
     * All fields are zero, which reads as an enabled prayer with no offset; readAll fills each
     * field by setter afterwards.
     */
    public Bangdan() {
        this.id = 0;
        this.state= 0;
        this.mode= 0;
        this.sound= 0;
        this.s_level = 0 ;
        this.vibrate = 0 ;
    }

    public int getID() {
        return id;
    }

    public int getState() {
        return state;
    }
    public int getMode() {
        return mode;
    }
    public int getSound() {
        return sound;
    }
    public int getS_level() {
        return s_level;
    }
    public int getVibrate() {
        return vibrate;
    }
    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
    public void setSound(int sound) {
        this.sound = sound;
    }
    public void setS_level(int s_level) {
        this.s_level = s_level;
    }
    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }
}
