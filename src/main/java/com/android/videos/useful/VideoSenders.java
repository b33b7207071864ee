/*
 * Holds one attendee's id, name and whether they are sending video. Only the id has a getter.
 */
package com.android.videos.useful;

public class VideoSenders {

    private long attendeeId;
    private String name;
    private boolean sending;

    public VideoSenders(long attendeeId, String name, boolean sending) {
        this.attendeeId = attendeeId;
        this.name = name;
        this.sending = sending;
    }

    public long getAttendeeId() {
        return attendeeId;
    }
}
