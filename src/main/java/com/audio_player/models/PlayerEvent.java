package com.audio_player.models;

/**
 * Posted on the EventBus by the player service: the event type (one of MediaPlayerWrapper's EVENT_*
 * names or Audio_Service.highlightMoveEvent), the sura and aya it concerns, and whether the player
 * is loading.
 */
public class PlayerEvent {
    private final String eventType;
    private int sura;
    private int aya;
    public boolean isLoading;

    public PlayerEvent(String eventType) {
        this.eventType = eventType;
    }

    public PlayerEvent(String eventType, int sura, int aya) {
        this.eventType = eventType;
        this.sura = sura;
        this.aya = aya;
    }

    public String getEventType() {
        return eventType;
    }
}
