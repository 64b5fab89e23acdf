/*
 * Serializable record of one betting tip, with result and goal predictions, both team names and
 * league details, and all fields are public Strings.
 */
package com.zenlaza.bets.common;

import java.io.Serializable;

public class Tips implements Serializable {

    public String id;
    public String bothscore;
    public String goals;
    public String homeScore;
    public String awayScore;
    public String drawScore;
    public String winner;
    public String details;
    public String leagueName1;
    public String countryImage1;
    public String team1;
    public String team2;


}
