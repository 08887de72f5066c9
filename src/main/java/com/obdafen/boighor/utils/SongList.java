/*
 * Holds the current track list and index in static fields shared across the process. setSongList
 * refills the same list object, so references obtained from getSongList see the new tracks.
 * position is stored without any range check.
 */
package com.obdafen.boighor.utils;

import com.obdafen.boighor.model.bookDetailsDataModel.Audiotrack;

import java.util.ArrayList;

public class SongList {
    public static ArrayList<Audiotrack> audioTrackArrayList=new ArrayList<>();
    public static int position;

    public static void setSongList(ArrayList<Audiotrack> songList){
        audioTrackArrayList.clear();
        audioTrackArrayList.addAll(songList);
    }

    public static ArrayList<Audiotrack> getSongList(){
        return audioTrackArrayList;
    }

    public static int getPosition() {
        return position;
    }

    public static void setPosition(int position) {
        SongList.position = position;
    }
}
