/*
 * Serializable record of one match, with names, images, scores, timing, status, and league and
 * country details. It also has heading-related fields, and every field is a public String.
 */
package com.zenlaza.bets.common;

import java.io.Serializable;

public class Score implements Serializable {
    public String id;
    public String date;
    public String time;
    public String home_name;
    public String home_image_id;
    public String away_name;
    public String away_image_id;
    public String score;
    public String score1;
    public String score2;
    public String ht_score;
    public String ft_score;
    public String last_changed;
    public String status;
    public String match_live;
    public String league_id;
    public String league_name;
    /**
     * These fields are Strings like the rest; isHeading is not a boolean.
     */
    public String dateHeading;
    public String isHeading;
    public String header;
    public String group_name;
    public String country;



}
