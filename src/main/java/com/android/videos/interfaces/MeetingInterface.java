package com.android.videos.interfaces;

public interface MeetingInterface {

    /*
     * Meeting Item Click Event
     */
    void onClickCallback(int position);
}
