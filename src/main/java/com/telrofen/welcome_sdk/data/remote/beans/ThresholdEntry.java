package com.telrofen.welcome_sdk.data.remote.beans;

/** One threshold of the session's configuration: its id, its name and its value. */
public class ThresholdEntry {

    private String id;
    private String name;
    private long value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
