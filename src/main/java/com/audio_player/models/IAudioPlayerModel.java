package com.audio_player.models;

/**
 * Base of a playable item: its title and the link it streams from.
 */
public abstract class IAudioPlayerModel {
    protected String link = "";

    public abstract String getLink();

    public abstract String getTitle();
}
