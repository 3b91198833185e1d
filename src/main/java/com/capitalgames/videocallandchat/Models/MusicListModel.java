/*
 * Gson fills name from the JSON key of the same name.
 */
package com.capitalgames.videocallandchat.Models;

/**
 * One entry of music.json, read by Gson.
 */
public class MusicListModel {
    public String name;
}
