/*
 * Reply to the events call: a status, a message and a list of events. MainActivity shows each
 * Event's name and joins the meeting with its number and password.
 */
package com.android.videos.api_model;

import java.util.List;

public class EventsResponse {

    private String status;
    private String message;
    private List<Event> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Event> getData() {
        return data;
    }

    public static class Event {

        private String name;
        private String meeting_number;
        private String meeting_password;

        public String getName() {
            return name;
        }

        public String getMeeting_number() {
            return meeting_number;
        }

        public String getMeeting_password() {
            return meeting_password;
        }
    }
}
