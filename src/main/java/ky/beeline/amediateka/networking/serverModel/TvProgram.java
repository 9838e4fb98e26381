/*
 * Gson model for one day of a TV schedule: a date string plus its slots, read from the key
 * tv_program.
 */
package ky.beeline.amediateka.networking.serverModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TvProgram {
    String date;
    @SerializedName("tv_program")
    List<TvSlot> tvProgram;

    public String getDate() {
        return date;
    }

    public List<TvSlot> getTvProgram() {
        return tvProgram;
    }
}
